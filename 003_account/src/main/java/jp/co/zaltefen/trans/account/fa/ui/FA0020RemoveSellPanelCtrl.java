/*
 * Drives the fixed-asset removal and sale screen. A search panel lists assets fetched from
 * FA0020RemoveSellServlet, and a modal dialog records a new removal or sale, edits an existing
 * one, or cancels it. Every server call queues a send object and an EVENT value, then calls
 * request(TARGET_SERVLET) and throws TException when that returns false. openDialog sets the
 * fields fa, removeFa, trade and mode, and the dialog's click and verify handlers read them later,
 * so those handlers only work once openDialog has built the dialog. Each change to the date,
 * amount, tax or all/part choice recomputes per-book figures through setRemoveBoka into the dialog
 * table, and getParamater later reads the book cost back from that table.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産除売却画面
 */
public class FA0020RemoveSellPanelCtrl extends FACtrl {

	/**
	 * 処理区分
	 */
	public enum Trade {

		/** 除却 */
		REMOVE,

		/** 売却 */
		SELL
	};

	/**
	 * モード
	 */
	public enum Mode {

		/** 新規モード */
		NEW,

		/** 修正モード */
		MODIFY
	};

	/** sevletまたは、clientのクラス名 */
	protected static final String TARGET_SERVLET = "FA0020RemoveSellServlet";

	/** панель */
	protected FA0020RemoveSellPanel panel;

	/** диалог */
	protected FA0020RemoveSellDialog dialog;

	/** 資産情報 */
	protected Fa fa = null;

	/** 除却情報 */
	protected Fa removeFa = null;

	/** 処理区分 */
	protected Trade trade;

	/** モード */
	protected Mode mode;

	/**
	 * コンストラクタ。
	 */
	public FA0020RemoveSellPanelCtrl() {
		try {

			// initializeMainPanel
			panel = new FA0020RemoveSellPanel(this);
			// Row buttons stay disabled until a search returns rows; any exception while building
			// the panel is reported through errorHandler with code E00009 rather than propagated.
			initializeMainPanel();

		} catch (Exception e) {

			errorHandler(panel, "E00009");
		}
	}

	/**
	 * Mainパネルを初期化
	 */
	public void initializeMainPanel() {
		try {

			// Edit, remove and sell all act on the selected row, so they start disabled and only
			// btnSearch_Click turns them on after rows load.
			setMainButtonEnabled(false);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 検索ボタン押下時処理
	 */
	public void btnSearch_Click() {

		try {

			// 入力チェック
			if (!isInputRightWhenSearch()) {

				return;
			}

			// Disabling and clearing first means a failed or empty search leaves no stale rows and
			// no enabled row actions.
			setMainButtonEnabled(false);

			// 一覧クリア
			setDataList(new Vector<Vector>());

			// 検索
			FaSearchConditon condition = getSearchCondition();
			List<Fa> list = getFa(condition);

			// An empty or null result shows I00022 and returns with the row buttons still
			// disabled.
			if (list == null || list.size() == 0) {

				super.showMessage(panel, "I00022");
				return;

			}

			setDataList(getConvertedToVectorData(list));

			// Selects the first row so getSelectedFa has a current row when edit, remove or sell
			// is pressed next.
			panel.ss.setRowSelection(0, 0);
			panel.ss.setCurrentCell(0, 0);

			setMainButtonEnabled(true);

		} catch (Exception e) {

			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 除却ボタン押下時処理
	 */
	public void btnRemove_Click() {
		try {

			// モード＝新規
			openDialog(Trade.REMOVE, Mode.NEW);

		} catch (Exception e) {

			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 売却ボタン押下時処理
	 */
	public void btnSell_Click() {
		try {

			// モード＝新規
			openDialog(Trade.SELL, Mode.NEW);

		} catch (Exception e) {

			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 編集ボタン押下時処理
	 */
	public void btnEdit_Click() {
		// The asset is fetched again from the server by the row's numbers instead of being taken
		// from the table text, so an asset deleted since the search comes back null.
		try {

			// 選択された行の資産情報
			fa = getSelectedFa();

			// データが削除されているかのチェック
			if (fa == null) {

				showMessage(panel, "W00000", "選択された資産は削除されました。");

				return;
			}

			// Only assets whose current trade is a removal or sale can be edited; this branch
			// picks which dialog to reopen in MODIFY mode, and openDialog fetches the asset again
			// itself.
			if (FaConst.TRADE_REMOVE == fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN()) {

				// 除却日ダイアログ表示（修正モード）
				openDialog(Trade.REMOVE, Mode.MODIFY);

			} else if (FaConst.TRADE_SELL == fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN()) {

				// 売却日ダイアログ表示（修正モード）
				openDialog(Trade.SELL, Mode.MODIFY);

			} else {

				showMessage(panel, "除却、売却以外は修正できません。");
			}

		} catch (Exception e) {

			errorHandler(panel, "E00009");
		}

	}

	/**
	 * 取消ボタン押下時処理（除売却ダイアログ）
	 */
	public void btnCancel_Click() {

		try {

			// 入力チェック 除却、売却取消用
			if (!isInputRightWhenDelete()) {

				return;
			}

			// 削除確認
			if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {

				return;
			}
			// 行摘要をセット
			removeFa.getFaAccountBook().getCurrentTrade().setTEK_CODE(dialog.ctrlBrief.getValue());
			// removeFa was loaded by openDialog in MODIFY mode; its current trade receives the
			// brief code and text from the dialog before being sent, since cancel takes no other
			// inputs.
			removeFa.getFaAccountBook().getCurrentTrade().setTEK(dialog.ctrlBrief.getNoticeValue());
			// 除売却情報送信
			super.addSendObject(removeFa);

			// The EVENT value chosen from trade tells the servlet which cancellation to run; any
			// trade other than REMOVE is sent as a sale cancel.
			if (Trade.REMOVE == trade) {

				super.addSendValues("EVENT", "cancelRemoveFa");

			} else {

				super.addSendValues("EVENT", "cancelSellFa");
			}

			// doPostメソッドコール
			if (!request(TARGET_SERVLET)) {

				throw new TException(this.getErrorMessage());
			}

			// After the success message the dialog is hidden and the search rerun with the panel's
			// current conditions, so the list reflects the change and row 0 is selected again.
			showMessage(dialog.getParentFrame(), "I00013");

			// ダイアログを閉じる
			btnReturn_Click();

			// 一覧再検索
			btnSearch_Click();

		} catch (Exception e) {

			errorHandler(dialog, "E00009");
			// The dialog is hidden even on failure, so the user has to reopen it from the panel.
			dialog.setVisible(false);
		}
	}

	/**
	 * 実行ボタン押下時処理（除売却ダイアログ）
	 */
	public void btnExecute_Click() {

		try {

			// 入力チェック 除却、売却用
			if (!isInputRightWhenExecute()) {

				return;
			}

			// 実行するか尋ねる
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// パラメータ取得
			super.addSendObject(getParamater());

			// getParamater has already appended a new trade to each book of fa; the four EVENT
			// values, split by trade and mode, select new removal, modified removal, new sale or
			// modified sale.
			if (Trade.REMOVE == trade) {

				if (Mode.NEW == mode) {

					super.addSendValues("EVENT", "removeFa");

				} else {

					super.addSendValues("EVENT", "modifyRemoveFa");
				}

			} else {

				if (Mode.NEW == mode) {

					super.addSendValues("EVENT", "sellFa");

				} else {

					super.addSendValues("EVENT", "modifySellFa");
				}
			}

			// doPostメソッドコール
			if (!request(TARGET_SERVLET)) {
				throw new TException(this.getErrorMessage());
			}

			showMessage(panel.getParentFrame(), "I00013");

			// ダイアログを閉じる
			btnReturn_Click();

			// 一覧再検索
			btnSearch_Click();

		} catch (Exception e) {

			errorHandler(panel, "E00009");
			dialog.setVisible(false);
		}
	}

	/**
	 * 閉じるボタン押下時処理（除売却ダイアログ）
	 */
	public void btnReturn_Click() {

		dialog.setVisible(false);
	}

	/**
	 * 全て選択時処理
	 */
	public void rdoAll_Click() {

		// 除却額＝取得価額
		dialog.removeAmount.setNumberValue(fa.getFaAccountBook().getCurrentCost());
		// Choosing all fixes the target amount to fa's whole current cost and quantity and locks
		// both fields, then refreshes the per-book figures.
		dialog.removeAmount.setEditable(false);
		dialog.ctrlNumber.setNumberValue(fa.getFaAccountBook().getCurrentQuantity());
		dialog.ctrlNumber.setEditable(false);

		// 除却簿価再計算
		setRemoveBoka();
	}

	/**
	 * 一部選択時処理
	 */
	public void rdoPart_Click() {

		// 除却額入力可
		dialog.removeAmount.setEditable(true);
		// Quantity is editable only when the asset kind uses quantities (isSuuUse); the amount
		// becomes freely editable and is validated later in isInputRightWhenExecute.
		dialog.ctrlNumber.setEditable(dialog.ctrlAssetsType.getAssetKindMst().isSuuUse());

		// 除却簿価再計算
		setRemoveBoka();
	}

	/**
	 * 除却日 フォーカス離脱イベント
	 * @return true:成功
	 */
	public boolean dtRemoveDate_Verify() {

		// 入力チェック
		if (!Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			// ラベル文字取得
			String dateCaption = "除却日";
			// The caption only changes the wording of the messages below; the same date field
			// serves both trades.
			if (Trade.SELL == trade) {
				dateCaption = "売却日";
			}

			// 入力された日付の年度を取得
			int nendo = ClientUtil.getFiscalYear(dialog.dtRemoveDate.getValue());
			// システムの年度と一致しない場合
			if (faControll.getFISCALYEAR() != nendo) {

				showMessage(dialog, dateCaption + "は当年度にしてください。");

				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}

			// 入力された日付の処理日付の取得
			if (super.getFaCurrentDate().compareTo(dialog.dtRemoveDate.getValue()) < 0) {

				// A date later than getFaCurrentDate fails; an equal date passes because compareTo
				// returns 0.
				showMessage(dialog, dateCaption + "は当月以前にしてください。");

				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}

			// 選択された行の資産情報
			FaTradeDtl currentTrade = fa.getFaAccountBook().getCurrentTrade();

			// 入力された日付が取引情報よりも前の場合
			Date removeDate = dialog.dtRemoveDate.getValue();
			// The date may not precede the date of fa's current trade. In MODIFY mode fa comes
			// from getSelectedBeforeFa, not getSelectedFa. Example: a last trade dated the 10th
			// rejects the 9th with a message naming that date and trade kind.
			if (removeDate.compareTo(currentTrade.getTRANSACT_DATE()) < 0) {

				String messege = DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()) + "に"
									+ FaConst.getTradeName(currentTrade.getTRANSACT_KBN()) + "が行われています。"
									+ "それより前に遡っての処理はできません。";
				showMessage(dialog, messege);

				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}
		}

		// 除却簿価再計算
		setRemoveBoka();

		// An empty date skips every check and passes; setRemoveBoka then returns without touching
		// the table.
		return true;
	}

	/**
	 * 除却額 フォーカス離脱イベント
	 * @return true:成功
	 */
	public boolean removeCost_Verify() {

		// 除却簿価再計算
		setRemoveBoka();
		// The amount, sale price, tax code and tax amount handlers only recompute and never reject
		// input; validation waits for isInputRightWhenExecute.
		return true;
	}

	/**
	 * 売却金額 フォーカス離脱イベント
	 * @return true:成功
	 */
	public boolean sellAmount_Verify() {

		// 除却簿価再計算
		setRemoveBoka();
		return true;
	}

	/**
	 * 税コード フォーカス離脱イベント
	 * @return true:成功
	 */
	public boolean tax_Verify() {

		// 除却簿価再計算
		setRemoveBoka();
		return true;
	}

	/**
	 * 税込選択イベント
	 */
	public void rdoIn_Click() {

		// 税率、税金計算
		dialog.amountUnit.calculateTax();

		// 除却簿価再計算
		setRemoveBoka();

	}

	/**
	 * 税抜選択イベント
	 */
	public void rdoOut_Click() {

		// 税率、税金計算
		dialog.amountUnit.calculateTax();

		// 除却簿価再計算
		setRemoveBoka();
	}

	/**
	 * 消費税金額 フォーカス離脱イベント
	 * @return true:成功
	 */
	public boolean taxKin_Verify() {

		// 除却簿価再計算
		setRemoveBoka();
		return true;
	}

	/**
	 * 除却簿価再計算
	 */
	protected void setRemoveBoka() {

		// 除却日が入力されていない場合
		if (Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {
			// Book values depend on the date's fiscal month, so nothing is recomputed until a date
			// exists and the table keeps its previous contents.
			return;
		}

		// Builds one row per book of fa, in getFaBookList order, and replaces the whole dialog
		// table at the end.
		List<FA0020RemoveSellDialog.SSData> list = new ArrayList<FA0020RemoveSellDialog.SSData>();

		// 除却日月
		int tukido = ClientUtil.getFiscalMonth(dialog.dtRemoveDate.getValue());

		for (FaBook book : fa.getFaBookList()) {

			// データ
			FA0020RemoveSellDialog.SSData rowData = dialog.new SSData();

			// 帳簿番号
			rowData.setBookNo(book.getBookNo());
			// 帳簿名
			rowData.setBookName(book.getBookName());
			// 除却日簿価
			rowData.setRetirementDateBookCost(book.getBokaAt(tukido));
			// 除却簿価
			rowData.setRetirementBookCost(getDecBoka(dialog.acqCost.getBigDecimalValue(),
								dialog.removeAmount.getBigDecimalValue(),
								rowData.getRetirementDateBookCost()));
			// 除却損or売却損
			if (Trade.REMOVE == trade) {
				// For a removal the loss column equals the removed book cost, which is null when
				// getDecBoka returned null, so the cell shows blank.
				rowData.setLossOnRetirement(rowData.getRetirementBookCost());
			} else {

				// For a sale the column is the sale amount minus the removed book cost, a missing
				// amount counting as zero. Example: amount 200,000 and book cost 150,000 give
				// 50,000; with a null book cost the amount is shown unchanged.
				BigDecimal sellProfit = dialog.amountUnit.getMainItemKeyValue();
				if (sellProfit == null) {
					sellProfit = BigDecimal.ZERO;
				}

				if (rowData.getRetirementBookCost() != null) {
					sellProfit = sellProfit.subtract(rowData.getRetirementBookCost());
				}

				rowData.setLossOnRetirement(sellProfit);
			}

			list.add(rowData);
		}

		setRemoveDataList(list);
	}

	/**
	 * ダイアログ表示（モード切替）
	 * @param trade 処理モード
	 * @param mode モード
	 * @throws Exception
	 */
	protected void openDialog(Trade trade, Mode mode) throws Exception {

		// 処理区分
		this.trade = trade;
		// 新規・修正モード
		this.mode = mode;

		// MODIFY loads two views of the same asset: fa from getSelectedBeforeFa supplies base
		// figures and limits, removeFa from getSelectedFa the current trade to edit or cancel. NEW
		// loads only fa.
		if (Mode.MODIFY == mode) {

			// 選択された行の資産情報
			fa = this.getSelectedBeforeFa();
			removeFa = this.getSelectedFa();

		} else {

			// 選択された行の資産情報
			fa = this.getSelectedFa();
		}

		// データが削除されているかのチェック
		if (fa == null) {

			// A null asset means the server returned nothing for the selected row's asset number
			// and sub number.
			showMessage(panel, "W00000", "選択された資産は削除されました。");

			return;
		}

		// In NEW mode an asset whose current cost is zero or below opens no dialog; MODIFY skips
		// this check.
		if (Mode.NEW == mode && fa.getFaAccountBook().getCurrentCost().compareTo(BigDecimal.ZERO) <= 0) {

			showMessage(panel, "I00001", "取得価額が0のため、これ以上の除売却はできません。");

			return;
		}

		// A new dialog is built on each open, so entered values never carry over; it must exist
		// before initializeRemoveDialog and the handlers it calls, which all write to dialog.
		dialog = new FA0020RemoveSellDialog(panel.getParentFrame(), true, this, trade);

		// dialogデータ初期化
		initializeRemoveDialog(fa, removeFa, mode);

		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * 取得価額・除売却分取得価額・現在の簿価より、除売却分の簿価を算出
	 * @param cost 取得価額
	 * @param decCost 除売却分取得価額
	 * @param boka 現在の簿価
	 * @return BigDecimal 除売却分の簿価
	 */
	protected BigDecimal getDecBoka(BigDecimal cost, BigDecimal decCost, BigDecimal boka) {

		// Any missing input returns null, which the dialog table shows as a blank cell.
		if (cost == null || decCost == null || boka == null) {

			return null;
		}

		// Zero cost would divide by zero and zero book value has nothing to share out, so both
		// return null rather than 0.
		if (cost.compareTo(BigDecimal.ZERO) == 0 || boka.compareTo(BigDecimal.ZERO) == 0) {

			return null;
		}

		// The rate is the removed share of cost to ten decimals, half-up, then applied to the book
		// value and rounded to the company's base currency digits. Example: cost 1,000,000,
		// removed 250,000, book value 600,000 give rate 0.2500000000 and result 150,000.
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		return DecimalUtil.roundNum(boka.multiply(decRate),
									TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit());
	}

	/**
	 * 入力チェック（除却、売却取り消し） ※共通部
	 * @return true:成功
	 * @throws Exception
	 */
	protected boolean isInputRightWhenDelete() throws Exception {
		// 行摘要チェック
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {
			// Cancellation only requires the brief text; the date and amounts are not checked.
			showMessage(dialog, "行摘要を入力してください。");
			dialog.ctrlBrief.getNotice().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 入力チェック（除却、売却） ※共通部
	 * @return true:成功
	 * @throws Exception
	 */
	protected boolean isInputRightWhenExecute() throws Exception {

		// Checks run in screen order and stop at the first failure, moving focus to that field:
		// date, amount, quantity, brief, then the sale-only fields.
		String tradeCaption = "除却";
		if (Trade.SELL == trade) {
			tradeCaption = "売却";
		}

		// --------------------
		// 日付入力チェック
		// --------------------
		if (Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			showMessage(dialog, tradeCaption + "日を入力してください。");

			dialog.dtRemoveDate.requestTextFocus();
			return false;
		}

		// --------------------
		// 対象価額入力チェック
		// --------------------
		if (Util.isNullOrEmpty(dialog.removeAmount.getBigDecimalValue())
					|| dialog.removeAmount.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {

			showMessage(dialog, tradeCaption + "対象価額が不正です。");

			dialog.removeAmount.requestTextFocus();
			return false;
		}

		// 対象価額と取得価額の比較(対象価額 <= 取得価額にしてください。)
		if (dialog.removeAmount.getBigDecimalValue().compareTo(dialog.acqCost.getBigDecimalValue()) > 0) {

			// The target amount must be above zero and may equal but not exceed the cost shown in
			// acqCost, which in MODIFY mode is the current cost of the fa from
			// getSelectedBeforeFa.
			showMessage(dialog, tradeCaption + "対象価額 <= 取得価額にしてください。");

			dialog.removeAmount.requestTextFocus();
			return false;
		}

		// 資産種別 数量使用フラグが「ON」
		if (dialog.ctrlAssetsType.getAssetKindMst().isSuuUse()) {

			// 数量 <= 現在の数量にしてください。
			if (dialog.ctrlNumber.getBigDecimalValue() != null
					&& dialog.ctrlNumber.getBigDecimalValue().compareTo(fa.getFaAccountBook().getCurrentQuantity()) > 0) {

				// Quantity is checked only for kinds that use it: a value above fa's current
				// quantity fails first, then a missing or non-positive one. Example: current
				// quantity 10 rejects 12 and 0 and accepts 10.
				showMessage(dialog, tradeCaption + "数量 <= 現在の数量にしてください。");

				dialog.ctrlNumber.requestTextFocus();
				return false;
			}

			// 数量 > 0
			if (Util.isNullOrEmpty(dialog.ctrlNumber.getBigDecimalValue())
					|| dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {

				showMessage(dialog, tradeCaption + "数量 > 0にしてください。");

				dialog.ctrlNumber.requestTextFocus();
				return false;
			}
		}

		// 行摘要チェック
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {

			showMessage(dialog, "行摘要を入力してください。");

			dialog.ctrlBrief.getNotice().requestFocus();
			return false;
		}


		// 売却情報
		if (Trade.SELL == trade) {
			if (Util.isNullOrEmpty(dialog.ctrlCustomer.getValue())) {

				// A sale also needs a customer, a positive amount in the kin field, and a tax code
				// whenever the tax field is editable.
				showMessage(dialog, "売却先を入力してください。");

				dialog.ctrlCustomer.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.amountUnit.getKinField().getBigDecimalValue())
					|| dialog.amountUnit.getKinField().getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {

				showMessage(dialog, "売却価額が不正です。");

				dialog.amountUnit.getKinField().requestTextFocus();
				return false;
			}

			if (dialog.amountUnit.getTaxField().getField().isEditable()
					&& Util.isNullOrEmpty(dialog.amountUnit.getTaxField().getValue())) {

				showMessage(dialog, "税区分を入力してください。");
				dialog.amountUnit.getTaxField().requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * パラメータ取得
	 * @return パラメータ
	 */
	protected Fa getParamater() {

		// Adds one new FaTradeDtl to every book of the shared fa and returns fa itself. Date,
		// amount, customer, tax, quantity and brief are the same for all books; only the removed
		// book cost differs per book.
		for (FaBook book : fa.getFaBookList()) {

			FaTradeDtl trade = new FaTradeDtl();
			// 日付
			trade.setTRANSACT_DATE(dialog.dtRemoveDate.getValue());
			// 取得価額
			trade.setDEC_SYUTOKU_COST(dialog.removeAmount.getBigDecimalValue());
			// 帳簿の除却簿価
			FA0020RemoveSellDialog.SSData ssData = getRemoveSSValue(book.getBookNo());
			// The book cost comes from the dialog table text rather than a fresh calculation, so
			// it matches what the user last saw; a blank cell becomes zero through
			// getDecimalValue.
			trade.setDEC_BOKA_COST(ssData.getRetirementBookCost());
			// 売却先
			trade.setSELL_TRI_CODE(dialog.ctrlCustomer.getValue());
			// 除売却金額
			trade.setJYOBAIKYAKU_KIN(dialog.amountUnit.getMainItemKeyValue());
			// 税区分
			trade.setBAIKYAKU_ZEI_KBN(dialog.amountUnit.getZeiKbn());
			// 税金額
			trade.setBAIKYAKU_ZEI_KIN(dialog.amountUnit.getTaxKinField().getBigDecimalValue());
			// 税コード
			trade.setBAIKYAKU_ZEI_CODE(dialog.amountUnit.getTaxField().getValue());
			// 数量
			trade.setQUANTITY(dialog.ctrlNumber.getBigDecimalValue());
			// 行摘要
			trade.setTEK_CODE(dialog.ctrlBrief.getValue());
			trade.setTEK(dialog.ctrlBrief.getNoticeValue());

			// 帳簿に取引情報をセット
			book.addTrade(trade);
		}

		return fa;
	}

	/**
	 * 除却情報取得
	 * @param bookNo 帳簿番号
	 * @return SSData 除却情報
	 */
	protected FA0020RemoveSellDialog.SSData getRemoveSSValue(int bookNo) {

		// Scans the rows of dialog.ss for the book number parsed from the bookNo column text and
		// returns null when no row matches.
		TableDataModel modelDetails = dialog.ss.getDataSource();

		for (int i = 0; i < modelDetails.getNumRows(); i++) {

			// 一覧の帳簿番号
			int ssBookNo = Integer.parseInt((String) modelDetails.getTableDataItem(i, FA0020RemoveSellDialog.SC.bookNo
								.ordinal()));

			if (bookNo == ssBookNo) {

				FA0020RemoveSellDialog.SSData data = dialog.new SSData();
				data.setBookNo(ssBookNo);
				// Only the book number and removed book cost are filled; the other SSData fields
				// stay unset.
				data.setRetirementBookCost(getDecimalValue((String) modelDetails.getTableDataItem(i,
									FA0020RemoveSellDialog.SC.retirementBookCost
														.ordinal())));
				return data;
			}

		}

		return null;
	}

	/**
	 * ","を省いて、数値を返す
	 * @param value 文字列
	 * @return 数値
	 */
	protected BigDecimal getDecimalValue(String value) {

		// Blank text counts as zero. Example: "1,234,567" loses its commas and yields 1234567;
		// text holding any other symbol makes the BigDecimal constructor throw
		// NumberFormatException.
		if (Util.isNullOrEmpty(value)) {
			return BigDecimal.ZERO;
		}

		return new BigDecimal(value.replace(",", ""));
	}

	/**
	 * 当パネル取得
	 * @return TPanelBusiness 当パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * ライン選択時の明細ボタンの変更
	 * @param bln 押下可能不可能フラグ
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// The three row actions share one flag, so they are always enabled or disabled together.
		panel.btnEdit.setEnabled(bln);
		panel.btnRemove.setEnabled(bln);
		panel.btnSell.setEnabled(bln);
	}

	/**
	 * 入力チェック（検索時）
	 * @return true:成功
	 */
	protected boolean isInputRightWhenSearch() {

		// 処理区分が未選択の場合
		if ((!panel.chkNew.isSelected()) && (!panel.chkModify.isSelected())) {

			// At least one of chkNew and chkModify must be checked.
			showMessage(panel, "I00001", "処理区分を選択してください。");

			panel.chkNew.requestFocus();
			return false;
		}

		// 資産番号開始<=資産番号終了
		if (!panel.ctrlFaAssetNoRangeReferField.isBeginValueSmallerThanEndValue()) {

			// Rejects an asset number range whose start is after its end.
			this.showMessage(panel, "W00001", "資産番号開始 <= 資産番号終了にしてください。");

			panel.ctrlFaAssetNoRangeReferField.getBeginField().assetNoField.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件セット
	 * @return 検索条件
	 */
	protected FaSearchConditon getSearchCondition() {

		// The condition is always limited to the login company and the fiscal year in faControll
		// and excludes depreciation; the asset number and sub number bounds come from the range
		// field.
		FaSearchConditon condition = new FaSearchConditon();

		// ログインユーザーの会社コード
		condition.setKaiCode(this.getLoginUserCompanyCode());

		// 資産番号開始
		condition.setAssetNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetNoValue());
		// 資産番号終了
		condition.setAssetNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetNoValue());
		// 枝番開始
		condition.setAssetSubNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetSubNoValue());
		// 枝番終了
		condition.setAssetSubNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetSubNoValue());
		// 減価償却処理は除外
		condition.setDepr(false);
		// 検索対象年度
		condition.setExistAtNendo(this.faControll.getFISCALYEAR());

		// 処理区分設定
		if (!panel.chkNew.isSelected() && panel.chkModify.isSelected()) {

			// 取引区分
			// 除却済み
			condition.addCurrentTradeKbn(5);
			// 売却済み
			condition.addCurrentTradeKbn(4);
		}

		// Only when chkModify alone is checked is the search narrowed to the two trade codes
		// above; with chkNew checked, alone or with chkModify, no trade filter is added.
		return condition;
	}

	/**
	 * 除却売却画面の一覧取得
	 * @param condition
	 * @return メイン画面に表示するデータ
	 * @throws Exception
	 */
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {

		// The condition and EVENT are queued before request; the reply is read with
		// getResultObject and cast unchecked to List<Fa>.
		this.addSendObject(condition);
		this.addSendValues("EVENT", "getFa");

		// doPostメソッドコール
		if (!request(TARGET_SERVLET)) {
			throw new TException(this.getErrorMessage());
		}

		@SuppressWarnings("unchecked")
		List<Fa> list = (List<Fa>) super.getResultObject();

		return list;
	}

	/**
	 * 除売却前の資産情報
	 * @param condition
	 * @return 資産情報List
	 * @throws Exception
	 */
	protected List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {

		// Same request pattern as getFa, but with EVENT getBeforeFa.
		this.addSendObject(condition);
		this.addSendValues("EVENT", "getBeforeFa");

		// doPostメソッドコール
		if (!request(TARGET_SERVLET)) {
			throw new TException(this.getErrorMessage());
		}

		@SuppressWarnings("unchecked")
		List<Fa> list = (List<Fa>) super.getResultObject();

		return list;
	}

	/**
	 * ライン選択時の資産情報取得
	 * @return 資産情報
	 * @throws Exception
	 */
	protected Fa getSelectedFa() throws Exception {

		// Reads the asset number and sub number columns at the current row of panel.ss and queries
		// for exactly that asset; the first result is used if several come back.
		TableDataModel modelDetails = panel.ss.getDataSource();

		// 資産番号
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
							FA0020RemoveSellPanel.SC.assetNo.ordinal());
		// 枝番
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
							FA0020RemoveSellPanel.SC.assetSubNo.ordinal());
		FaSearchConditon condition = new FaSearchConditon();

		// ログインユーザーの会社コード
		condition.setKaiCode(this.getLoginUserCompanyCode());

		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		List<Fa> list = getFa(condition);

		if (list == null || list.size() == 0) {

			return null;
		}

		return list.get(0);
	}

	/**
	 * 除売却前の資産情報取得 (除却、売却修正のみ)
	 * @return 資産情報
	 * @throws Exception
	 */
	protected Fa getSelectedBeforeFa() throws Exception {

		// Same lookup as getSelectedFa but through getBeforeFa; only openDialog in MODIFY mode
		// calls it.
		TableDataModel modelDetails = panel.ss.getDataSource();

		// 資産番号
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
							FA0020RemoveSellPanel.SC.assetNo.ordinal());
		// 枝番
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
							FA0020RemoveSellPanel.SC.assetSubNo.ordinal());
		FaSearchConditon condition = new FaSearchConditon();

		// ログインユーザーの会社コード
		condition.setKaiCode(this.getLoginUserCompanyCode());
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		List<Fa> list = getBeforeFa(condition);

		if (list == null || list.size() == 0) {

			return null;
		}

		return list.get(0);
	}

	/**
	 * メイン画面に表示するデータを、Vector型に変換する
	 * @param list メイン画面に表示するデータ
	 * @return メイン画面に表示するデータをVector
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		Vector<Vector> cells = new Vector<Vector>();

		// Each Vector.add(index, value) inserts at an SC ordinal, so the calls must run in
		// ascending ordinal order for each value to land in its own column.
		for (int row = 0; row < list.size(); row++) {

			Fa fa = list.get(row);

			// 資産アイテムクラス
			Vector<String> rowData = new Vector<String>();

			// 資産ユニットナンバー
			rowData.add(FA0020RemoveSellPanel.SC.assetUtitNo.ordinal(),
							fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO());
			// 資産名
			rowData.add(FA0020RemoveSellPanel.SC.assetName.ordinal(), fa.getBase().getASSET_NAME());
			// 取得日
			rowData.add(FA0020RemoveSellPanel.SC.acqDate.ordinal(),
							DateUtil.toYMDString(fa.getBase().getSYUTOKU_DATE()));
			// 取引区分
			rowData.add(FA0020RemoveSellPanel.SC.tradeKbn.ordinal(),
							fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN_CHAR());

			// 取引日(除却・売却以外＝空)
			if (fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN() == FaConst.TRADE_REMOVE
								|| fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN() == FaConst.TRADE_SELL) {

				// 除却・売却の場合
				rowData.add(FA0020RemoveSellPanel.SC.removeDate.ordinal(),
								DateUtil.toYMDString(fa.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE()));

			} else {
				// Rows whose current trade is neither removal nor sale show a blank date.
				rowData.add(FA0020RemoveSellPanel.SC.removeDate.ordinal(), "");
			}
			// 資産種別コード
			rowData.add(FA0020RemoveSellPanel.SC.assetKindCode.ordinal(),
							fa.getFaAccountBook().getCurrentTrade().getASSETKIND_CODE());
			// 資産種別名
			rowData.add(FA0020RemoveSellPanel.SC.assetKindName.ordinal(),
							fa.getFaAccountBook().getCurrentTrade().getASSETKIND_NAME_S());
			// 管理部門コード
			rowData.add(FA0020RemoveSellPanel.SC.knrDepCode.ordinal(),
							fa.getFaAccountBook().getCurrentTrade().getDEP_CODE());
			// 管理部門名
			rowData.add(FA0020RemoveSellPanel.SC.knrDepNames.ordinal(),
							fa.getFaAccountBook().getCurrentTrade().getDEP_NAME_S());
			// 取得価額
			rowData.add(FA0020RemoveSellPanel.SC.cost.ordinal(),
							NumberFormatUtil.formatNumber(fa.getFaAccountBook().getCurrentCost(),
									TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));

			// 除売却金額(売却時のみ)
			if (fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN() == FaConst.TRADE_SELL) {

				// 除売却金額
				rowData.add(FA0020RemoveSellPanel.SC.removeAmount.ordinal(),
								NumberFormatUtil.formatNumber(fa.getFaAccountBook().getCurrentTrade().getJYOBAIKYAKU_KIN(),
										TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));

			} else {
					// Only sales show an amount; every other trade leaves the cell blank.
					rowData.add(FA0020RemoveSellPanel.SC.removeAmount.ordinal(), "");
			}

			// 資産番号
			rowData.add(FA0020RemoveSellPanel.SC.assetNo.ordinal(), fa.getBase().getASSET_NO());
			// 枝番
			rowData.add(FA0020RemoveSellPanel.SC.assetSubNo.ordinal(), fa.getBase().getASSET_SUB_NO());

			// 一行をCellsにセット
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * メイン画面のデータセット
	 * @param cells メイン画面に表示するデータ
	 */
	protected void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the panel's SC enum, so a new column needs a new SC constant
		// and a matching add in getConvertedToVectorData.
		ds.setNumColumns(FA0020RemoveSellPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		panel.ss.setDataSource(ds);
	}

	/**
	 * 除売却ダイアログ初期化
	 * @param bean 資産情報
	 * @param removeFa 除売却情報
	 * @param mode モード
	 * @throws Exception
	 */
	protected void initializeRemoveDialog(Fa bean, Fa removeFa, Mode mode) throws Exception {

		// タイトル設定
		if (mode == Mode.NEW) {

			// btnCancel_Click sends removeFa, which only MODIFY mode loads, so cancel is disabled
			// for a new entry.
			dialog.setTitle("新規画面");
			dialog.btnCancel.setEnabled(false);

		} else if (mode == Mode.MODIFY) {

			dialog.setTitle("編集画面");
		}

		// These asset fields are filled from bean and locked, so they only display the asset being
		// processed.
		dialog.ctrlAssetsNo.setEditable(false);
		dialog.ctrlAssetsNo.setAssetNo(bean.getBase().getASSET_NO());
		dialog.ctrlAssetsNo.setAssetSubNo(bean.getBase().getASSET_SUB_NO());

		dialog.ctrlAssetsType.setEditable(false);
		dialog.ctrlAssetsType.setValue(bean.getFaAccountBook().getCurrentTrade().getASSETKIND_CODE());

		dialog.ctrlAssetName.setEditable(false);
		dialog.ctrlAssetName.setValue(bean.getBase().getASSET_NAME());

		dialog.ctrlItem1.setEditable(false);
		dialog.ctrlItem2.setEditable(false);
		dialog.ctrlItem3.setEditable(false);
		dialog.ctrlItem4.setEditable(false);
		dialog.ctrlItem1.setValue(bean.getBase().getITEM_1());
		dialog.ctrlItem2.setValue(bean.getBase().getITEM_2());
		dialog.ctrlItem3.setValue(bean.getBase().getITEM_3());
		dialog.ctrlItem4.setValue(bean.getBase().getITEM_4());

		// The kind master is read from ctrlAssetsType after its value was set above, so item
		// labels, unit name and the quantity flag follow the asset's current kind code.
		FaAssetKindMst assetKind = dialog.ctrlAssetsType.getAssetKindMst();
		dialog.ctrlItem1.setLabelText(assetKind.getITEM1_NAME());
		dialog.ctrlItem2.setLabelText(assetKind.getITEM2_NAME());
		dialog.ctrlItem3.setLabelText(assetKind.getITEM3_NAME());
		dialog.ctrlItem4.setLabelText(assetKind.getITEM4_NAME());

		dialog.consDetField.setCons(bean.getBase().getCons());
		dialog.consDetField.setDet(bean.getBase().getDet());
		dialog.consDetField.setEditable(false);

		dialog.ctrlAssetGrp.setEditable(false);
		dialog.ctrlAssetGrp.setValue(bean.getBase().getAssetGroup());

		dialog.ctrlManagement1.setEditable(false);
		dialog.ctrlManagement2.setEditable(false);
		dialog.ctrlManagement3.setEditable(false);
		dialog.ctrlManagement1.setValue(bean.getBase().getKnr1());
		dialog.ctrlManagement2.setValue(bean.getBase().getKnr2());
		dialog.ctrlManagement3.setValue(bean.getBase().getKnr3());

		dialog.dtAcqDate.setEditable(false);

		dialog.dtAcqDate.setValue(bean.getBase().getSYUTOKU_DATE());

		dialog.acqCost.setEditable(false);
		dialog.acqCost.setNumberValue(bean.getFaAccountBook().getCurrentCost());

		dialog.ctrlNumber.setEditable(assetKind.isSuuUse());
		dialog.ctrlNoUnit.setText(assetKind.getUNIT_NAME());

		// 税欄設定、消費税金額は入力不可
		dialog.amountUnit.setTaxFieldConfig(true, false);
		dialog.amountUnit.getTaxKinField().setEditable(false);

		if (mode == Mode.NEW) {

			// New entries start with all selected; rdoAll_Click fills amount and quantity from the
			// fa field, which openDialog passed in as bean.
			dialog.allPartSelectField.rdoAll.setSelected(true);

			this.rdoAll_Click();

			// データ
			List<FA0020RemoveSellDialog.SSData> list = new ArrayList<FA0020RemoveSellDialog.SSData>();

			for (FaBook book : bean.getFaBookList()) {

				FA0020RemoveSellDialog.SSData rowData = dialog.new SSData();

				// 帳簿番号
				rowData.setBookNo(book.getBookNo());

				// 帳簿名
				rowData.setBookName(book.getBookName());

				// 新規時は初期化
				if (mode == Mode.NEW) {

					// 除却日簿価
					rowData.setRetirementDateBookCost(null);
					// 除却簿価
					rowData.setRetirementBookCost(null);
					// 除却損or売却損
					rowData.setLossOnRetirement(null);
				}

				list.add(rowData);
			}

			// Replaces the table with one row per book carrying only number and name, so the cost
			// columns start blank.
			setRemoveDataList(list);

		} else {

			FaTradeDtl currentTrade = removeFa.getFaAccountBook().getCurrentTrade();

			// A zero current cost on removeFa selects all, anything else selects part;
			// removeAmount is overwritten below with the recorded amount either way. Example: cost
			// 0 selects all, 750,000 selects part.
			if (removeFa.getFaAccountBook().getCurrentCost().compareTo(BigDecimal.ZERO) == 0) {

				dialog.allPartSelectField.rdoAll.setSelected(true);
				rdoAll_Click();

			} else {

				dialog.allPartSelectField.rdoPart.setSelected(true);
				rdoPart_Click();
			}

			// 除売却日
			dialog.dtRemoveDate.setValue(removeFa.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE());

			// 売却先
			dialog.ctrlCustomer.setValue(currentTrade.getSELL_TRI_CODE());
			// 除却額
			dialog.removeAmount.setNumberValue(currentTrade.getDEC_SYUTOKU_COST());

			// 金額
			// 税区分が1の場合、金額に税額を足して表示
			if (1 == removeFa.getFaAccountBook().getCurrentTrade().getBAIKYAKU_ZEI_KBN()) {
				// With tax kind 1 the field shows amount plus tax. Example: amount 100,000 and tax
				// 10,000 display 110,000; other kinds show the stored amount alone when it is
				// present.
				dialog.amountUnit.getKinField().setNumberValue(currentTrade.getJYOBAIKYAKU_KIN()
						.add(currentTrade.getBAIKYAKU_ZEI_KIN()));
			} else if (currentTrade.getJYOBAIKYAKU_KIN() != null) {
				dialog.amountUnit.getKinField().setNumberValue(currentTrade.getJYOBAIKYAKU_KIN());
			}
			// 税コード
			dialog.amountUnit.getTaxField().setValue(currentTrade.getBAIKYAKU_ZEI_CODE());
			// 税区分
			dialog.amountUnit.setZeiKbn(currentTrade.getBAIKYAKU_ZEI_KBN());
			// 消費税金額
			if (currentTrade.getBAIKYAKU_ZEI_KIN() != null) {
				dialog.amountUnit.getTaxKinField().setNumberValue(currentTrade.getBAIKYAKU_ZEI_KIN());
			}

			// 数量
			if (currentTrade.getQUANTITY() != null) {

				// The stored quantity is negated for display. Example: stored -3 shows 3, which
				// isInputRightWhenExecute then compares with fa's current quantity. setRemoveBoka
				// runs after this because it reads the restored date, amounts and amountUnit.
				dialog.ctrlNumber.setNumberValue(currentTrade.getQUANTITY().multiply(new BigDecimal("-1")));
			}

			// 除却簿価再計算
			setRemoveBoka();

			// 行摘要
			dialog.ctrlBrief.setValue(currentTrade.getTEK_CODE());
			dialog.ctrlBrief.setNoticeValue(currentTrade.getTEK());
		}

		// 管理部門コード
		dialog.ctrlManDept.setValue(bean.getFaAccountBook().getCurrentTrade().getDEP_CODE());
		// The department comes from bean's current trade in both modes and stays locked.
		dialog.ctrlManDept.setEditable(false);
	}

	/**
	 * 除却時の一覧に表示するデータをセット
	 * @param list
	 */
	protected void setRemoveDataList(List<FA0020RemoveSellDialog.SSData> list) {

		// Cell格納用
		Vector<Vector> cells = new Vector<Vector>();

		// Null figures become blank cells and others are formatted to the base currency digits;
		// getRemoveSSValue later reads the retirementBookCost text back and strips its grouping
		// commas.
		for (int row = 0; row < list.size(); row++) {

			Vector<String> rowData = new Vector<String>();

			// 帳簿
			FA0020RemoveSellDialog.SSData bean = list.get(row);

			// 帳簿番号
			rowData.add(FA0020RemoveSellDialog.SC.bookNo.ordinal(), Integer.toString(bean.getBookNo()));

			// 帳簿名
			rowData.add(FA0020RemoveSellDialog.SC.bookName.ordinal(), bean.getBookName());

			// 除却日簿価
			if (bean.getRetirementDateBookCost() != null) {
				rowData.add(FA0020RemoveSellDialog.SC.retirementDateBookCost.ordinal(),
									NumberFormatUtil.formatNumber(bean.getRetirementDateBookCost(),
									TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));
			} else {
				rowData.add(FA0020RemoveSellDialog.SC.retirementDateBookCost.ordinal(), "");
			}

			// 除却簿価
			if (bean.getRetirementBookCost() != null) {
				rowData.add(FA0020RemoveSellDialog.SC.retirementBookCost.ordinal(),
									NumberFormatUtil.formatNumber(bean.getRetirementBookCost(),
									TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));
			} else {
				rowData.add(FA0020RemoveSellDialog.SC.retirementBookCost.ordinal(), "");
			}

			// 除却損or売却益
			if (bean.getLossOnRetirement() != null) {
				rowData.add(FA0020RemoveSellDialog.SC.lossOnRetirement.ordinal(),
									NumberFormatUtil.formatNumber(bean.getLossOnRetirement(),
									TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));
			} else {
				rowData.add(FA0020RemoveSellDialog.SC.lossOnRetirement.ordinal(), "");
			}

			// 一行をCellsにセット
			cells.add(row, rowData);
		}

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count follows the dialog's SC enum, so the add calls above must cover every
		// ordinal in ascending order.
		ds.setNumColumns(FA0020RemoveSellDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		dialog.ss.setDataSource(ds);
	}
}
