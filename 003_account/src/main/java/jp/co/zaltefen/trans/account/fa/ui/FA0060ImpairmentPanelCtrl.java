/*
 * Runs the fixed-asset impairment entry screen. It finds assets by asset group or by one asset
 * number and sub-number, and rejects the lookup when a later trade exists or a depreciation method
 * cannot be impaired. It then shows one table row per asset. An entered valuation total gives an
 * impairment loss against the summed unamortized balance, and both are spread over the rows in
 * proportion to each row's balance, with a post-impairment rate and salvage value per row. Results
 * go to FA0060ImpairmentServlet as new, modify or cancel events. The mode field decides how rows
 * and totals are built, so it must be set before they are.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoImpairmentRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.account.fa.ui.FA0060ImpairmentPanel.SC;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産 減損入力
 */
public class FA0060ImpairmentPanelCtrl extends FACtrl {

	/** servlet文字列 */
	protected static final String TARGET_SERVLET = "FA0060ImpairmentServlet";

	/**
	 * 処理モード<br>
	 * NEW…新規登録<br>
	 * MODIFY…変更<br>
	 */
	public enum Mode {

		/** 新規登録 */
		NEW,

		/** 変更 */
		MODIFY
	}

	/** 画面 */
	protected FA0060ImpairmentPanel panel = new FA0060ImpairmentPanel(this);

	/** 変更処理用資産検索画面 */
	protected TFaAssetNoImpairmentRefDialog dialog;

	/** 処理モード */
	protected Mode mode;

	/**
	 * コンストラクタ
	 */
	public FA0060ImpairmentPanelCtrl() {
		// Field initializers run before a constructor body in Java, so the panel field already
		// holds its panel when setup starts here.
		initializeMainPanel();
	}

	/**
	 * 画面を返す
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * パネル初期化
	 */
	protected void initializeMainPanel() {
		// Any failure during setup is reported through errorHandler with code E00009 instead of
		// being thrown to the caller.
		try {
			// ボタンが非活性化の画面初期値を設定する
			setMainButtonEnabled(false);

			// 減損日付表示初期値を設定する
			panel.dtDenDate.setValue(super.getFaCurrentDate());

			// 選択状態を設定する
			if (faControll.isAssetGroupUse()) {
				// 資産グループを使用する場合
				panel.rdoGroup.setSelected(true);
				// The click handler is called directly so the group field becomes editable and the
				// asset-number field read-only, just as a user click would do.
				rdoGroup_Click();
			} else {
				// 資産グループを使用しない場合
				panel.rdoGroup.setVisible(false);
				// The group radio is hidden, so single-asset lookup is the only way offered to
				// choose assets.
				panel.rdoOne.setSelected(true);
				rdoOne_Click();
			}

			// 取得価格を非活性化する
			panel.ctrlCost.setEditable(false);
			// 現在未償却残高を非活性化する
			panel.ctrlNowAmount.setEditable(false);
			// 減損損失を非活性化する
			panel.ctrlGensonAmount.setEditable(false);

			// 該当会社通貨桁数を取得する
			int keyCurrencyDegit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();

			// 取得価格桁数とフォーマットを設定する
			panel.ctrlCost.setMaxLength(17);
			// All four amount fields share a maximum length of 17 and a number format built from
			// the company base-currency digit count, so they show as many decimals as that count.
			panel.ctrlCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

			// 現在未償却残高の桁数とフォーマットを設定する
			panel.ctrlNowAmount.setMaxLength(17);
			panel.ctrlNowAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

			// 評価額の桁数とフォーマットを設定する
			panel.ctrlValue.setMaxLength(17);
			panel.ctrlValue.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

			// 減損損失の桁数とフォーマットを設定する
			panel.ctrlGensonAmount.setMaxLength(17);
			panel.ctrlGensonAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 検索ボタンを押す
	 */
	public void btnSearch_Click() {
		try {
			// A failed input check returns before mode or the table is touched, so the previous
			// result stays on screen.
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 新規に設定する
			mode = Mode.NEW;

			// メインボタンが非活性化の画面初期値を設定する
			setMainButtonEnabled(false);

			// 資産の一覧画面初期値を設定する
			setDataList(new Vector<Vector>());

			// 検索条件を設定する
			FaSearchConditon condition = getSearchCondition();

			// 検索する
			List<Fa> list = getFa(condition);

			// The table was already cleared and the buttons disabled above, so this and each later
			// rejection leave an empty table with execute disabled. Rows are set only after every
			// check passes.
			if (list == null || list.size() == 0) {
				// 該当データなし
				super.showMessage(panel, "I00022");
				return;
			}

			// 当期以降の取引チェック
			if (!isExistOtherTransaction(list, panel.dtDenDate.getValue())) {
				return;
			}

			// 対象資産の償却方法をチェックする
			if (!isExistImpossibleImpairmentDeprMethod(list)) {
				return;
			}

			// 資産の一覧画面に設定
			setDataList(getConvertedToVectorData(list));

			// 1行目をカレントに設定する
			panel.ssAsset.setRowSelection(0, 0);
			// setDataList must run before setFaValue. setFaValue ends in ctrlValue_Verify, which
			// writes the per-row amounts into the components that setDataList has just created.
			panel.ssAsset.setCurrentCell(0, 0);

			// 帳簿価額・未償却残高を計算する
			setFaValue(list, panel.dtDenDate.getValue());

			// 実行ボタンが活性化する
			panel.btnExecute.setEnabled(true);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 修正ボタンを押す
	 */
	public void btnModify_Click() {
		try {
			// 変更処理資産検索に表示
			dialog = new TFaAssetNoImpairmentRefDialog(panel.getParentFrame(), true);
			dialog.setVisible(true);

			List<Fa> list = dialog.getSelectedFa();

			// A null or empty selection leaves the screen and the mode unchanged.
			if (list == null || list.isEmpty()) {
				return;
			}

			// 修正できるかチェックする
			if (isModifiable(list)) {
				// モード:修正
				mode = Mode.MODIFY;

				// 減損日付に取引日付を設定する
				panel.dtDenDate.setValue(list.get(0).getFaAccountBook().getCurrentTrade().getTRANSACT_DATE());

				// The date comes from the first asset's current trade, and isModifiable has
				// already ensured that every selected asset shares that trade number. One asset
				// switches to single mode and fills in its number; several switch to group mode
				// using the first asset's group.
				if (list.size() == 1) {
					// ラジオボタン：単一資産が選択する
					panel.rdoOne.setSelected(true);
					rdoOne_Click();
					// 資産番号、資産枝番
					panel.assetNoField.setAssetNo(list.get(0).getBase().getASSET_NO());
					panel.assetNoField.setAssetSubNo(list.get(0).getBase().getASSET_SUB_NO());
				} else {
					// ラジオボタン：資産グループが選択する
					panel.rdoGroup.setSelected(true);
					rdoGroup_Click();
					// 資産グループ
					panel.ctrlAssetGrp.setValue(list.get(0).getBase().getAssetGroup());
				}

				// 行摘要
				panel.ctrlBrief.setValue(list.get(0).getFaAccountBook().getCurrentTrade().getTEK_CODE());
				// The brief code and text of the trade being modified are restored, because
				// execute and delete both refuse to run when the brief text is empty.
				panel.ctrlBrief.setNoticeValue(list.get(0).getFaAccountBook().getCurrentTrade().getTEK());

				// 資産の一覧画面に設定
				setDataList(getConvertedToVectorData(list));

				// 1行目をカレントに設定する
				panel.ssAsset.setRowSelection(0, 0);
				// Mode is already MODIFY here, so the rows and totals below add the stored loss
				// back into the unamortized balance and reuse the stored valuation.
				panel.ssAsset.setCurrentCell(0, 0);

				// 帳簿価額・未償却残高を計算する
				setFaValue(list, panel.dtDenDate.getValue());

				// 減損損失を計算する
				panel.ctrlGensonAmount.setNumberValue(panel.ctrlNowAmount.getBigDecimalValue().subtract(
					panel.ctrlValue.getBigDecimalValue()));

				// メインボタンを活性化する
				setMainButtonEnabled(true);
			}
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * 削除ボタンを押す
	 */
	public void btnDelete_Click() {
		try {
			// 削除時の入力チェックを行う
			if (!isInputRightWhenDelete()) {
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// 引数セット
			super.addSendObject(getParamater());
			super.addSendValues("EVENT", "cancelImpaireFa");

			// 送信
			if (!request(TARGET_SERVLET)) {
				// A failed request becomes a TException carrying the error message, which the
				// catch below reports as E00009.
				throw new TException(getErrorMessage());
			}

			// 完了メッセージを表示する
			showMessage(panel.getParentFrame(), "I00013");

			// Refreshes by searching again with the current date and asset inputs. This sets mode
			// to NEW and rebuilds the table from server data.
			btnSearch_Click();
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * 実行ボタンを押す
	 */
	public void btnExecute_Click() {
		try {
			// 実行時の入力チェックを行う
			if (!isInputRightWhenExecute()) {
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// 引数セット
			super.addSendObject(getParamater());
			// The mode left by the last search or modify picks the event: NEW sends impaireFa and
			// any other value sends modifyImpaireFa.
			if (Mode.NEW == mode) {
				super.addSendValues("EVENT", "impaireFa");

			} else {
				super.addSendValues("EVENT", "modifyImpaireFa");
			}

			// 送信
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			// 完了メッセージを表示する
			showMessage(panel.getParentFrame(), "I00013");

			// Reloads the assets as a NEW-mode search so the table shows their state after the
			// update.
			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 日付入力チェック
	 * 
	 * @return true：正常 false：異常
	 */
	public boolean dtDenDate_Verify() {

		// 減損日付チェック
		if (!Util.isNullOrEmpty(panel.dtDenDate.getValue())) {

			// 入力期が当期以外の場合、エラーメッセージを表示する
			int nendo = ClientUtil.getFiscalYear(panel.dtDenDate.getValue());
			// The date must fall in the fiscal year held by faControll and must not be later than
			// getFaCurrentDate. A blank date skips both checks and goes straight to the reset
			// check below.
			if (faControll.getFISCALYEAR() != nendo) {
				// 「減損日は当年度にしてください。」
				showMessage(panel, "減損日は当年度にしてください。");
				// フォーカスを設定する
				panel.dtDenDate.requestTextFocus();
				return false;
			}

			if (super.getFaCurrentDate().compareTo(panel.dtDenDate.getValue()) < 0) {
				// 「減損日は当月以前にしてください。」
				showMessage(panel.dtDenDate, "減損日は当月以前にしてください。");
				// フォーカスを設定する
				panel.dtDenDate.requestTextFocus();
				return false;
			}
		}

		TableDataModel model = panel.ssAsset.getDataSource();
		int rowNo = model.getNumRows();

		// Balances in the table were taken at the old date's month, so a changed date with rows
		// shown needs confirmation. Declining keeps focus on the date and returns false; accepting
		// clears the screen through initPanel.
		if (panel.dtDenDate.getCalendar().isValueChanged() && rowNo != 0) {
			// 「編集内容は初期化されます。宜しいですか？」
			if (!showConfirmMessage(panel.getParentFrame(), "編集内容は初期化されます。宜しいですか？")) {
				panel.dtDenDate.requestTextFocus();
				return false;
			}
			initPanel();
		}

		return true;
	}

	/**
	 * ラジオボタン：グループをクリックした
	 */
	public void rdoGroup_Click() {
		try {
			TableDataModel model = panel.ssAsset.getDataSource();
			int rowNo = model.getNumRows();

			// Asks for confirmation only when rows are shown and the asset-number button is
			// enabled. Declining reselects the single radio and runs its handler; accepting clears
			// the screen.
			if (rowNo != 0 && panel.assetNoField.button.isEnabled()) {

				// 「編集内容は初期化されます。宜しいですか？」
				if (!showConfirmMessage(panel.getParentFrame(), "編集内容は初期化されます。宜しいですか？")) {
					panel.rdoOne.setSelected(true);
					rdoOne_Click();
					return;
				}
				initPanel();
			}

			// 資産グループを活性化する
			panel.ctrlAssetGrp.setEditable(true);

			// 資産番号を非活性化する
			panel.assetNoField.setEditable(false);
			// getSearchCondition sends both the number fields and the group, so clearing the
			// number keeps a stale asset number out of a group search.
			panel.assetNoField.setAssetNo(null);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * ラジオボタン：単一を押す
	 */
	public void rdoOne_Click() {
		try {
			TableDataModel model = panel.ssAsset.getDataSource();
			int rowNo = model.getNumRows();

			if (rowNo != 0 && panel.ctrlAssetGrp.getButton().isEnabled()) {

				// 「編集内容は初期化されます。宜しいですか？」
				if (!showConfirmMessage(panel.getParentFrame(), "編集内容は初期化されます。宜しいですか？")) {
					panel.rdoGroup.setSelected(true);
					rdoGroup_Click();
					return;
				}
				initPanel();
			}

			// 資産グループを非活性化する
			panel.ctrlAssetGrp.setEditable(false);
			// An empty group value keeps getSearchCondition from sending a leftover group while
			// single mode is in use.
			panel.ctrlAssetGrp.setValue("");

			// 資産番号を活性化する
			panel.assetNoField.setEditable(true);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 評価額入力チェック
	 * 
	 * @return true：正常 false：異常
	 */
	public boolean ctrlValue_Verify() {
		try {
			TableDataModel model = panel.ssAsset.getDataSource();
			int rowNo = model.getNumRows();

			// With no rows there is nothing to allocate, so the loss field and the rows are left
			// as they are.
			if (rowNo != 0) {
				// A blank valuation counts as zero. For example, a balance of 1,000 with a blank
				// valuation gives a loss of 1,000.
				BigDecimal value = BigDecimal.ZERO;
				if (panel.ctrlValue.getBigDecimalValue() != null) {
					value = panel.ctrlValue.getBigDecimalValue();
				}

				// 現在未償却残高から評価額を引き算し、減損損失を設定する
				panel.ctrlGensonAmount.setNumberValue(panel.ctrlNowAmount.getBigDecimalValue().subtract(value));

				// 各資産に配分する
				allocateValue();
			}
			// Returns true whenever no exception occurs, whatever the amounts are. Range checks
			// are left to isInputRightWhenExecute.
			return true;
		} catch (Exception e) {
			errorHandler(panel, "E00009");
			return false;
		}
	}

	/**
	 * 画面を初期化する
	 */
	protected void initPanel() {
		// 資産グループをクリアする
		panel.ctrlAssetGrp.setValue("");

		// 資産番号 、枝番をクリアする
		panel.assetNoField.setAssetNo(null);

		// 取得価額を初期化する
		panel.ctrlCost.setNumberValue(BigDecimal.ZERO);

		// 現在未償却残高を初期化する
		panel.ctrlNowAmount.setNumberValue(BigDecimal.ZERO);

		// 評価額を初期化する
		panel.ctrlValue.setNumberValue(BigDecimal.ZERO);

		// 減損損失を初期化する
		panel.ctrlGensonAmount.setNumberValue(BigDecimal.ZERO);

		// メインボタンを非活性化する
		setMainButtonEnabled(false);

		// 資産の一覧画面初期値を設定する
		setDataList(new Vector<Vector>());
	}

	/**
	 * 評価額，減損損失，減損後残存価額，減損後償却率を配る
	 * 
	 * @throws Exception
	 */
	protected void allocateValue() throws Exception {

		// Per-row balances are read as strings from the table model, but results are written into
		// the row components, because getParamater and the execute checks read those components.
		TableDataModel model = panel.ssAsset.getDataSource();

		int digit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();
		// 評価額の合計
		BigDecimal totalValueAmount = avoidNull(panel.ctrlValue.getBigDecimalValue());

		// 残りを配分する評価額
		BigDecimal remainValueAmount = avoidNull(panel.ctrlValue.getBigDecimalValue());

		// 現在未償却残高の合計
		BigDecimal totalNowAmount = avoidNull(panel.ctrlNowAmount.getBigDecimalValue());

		// 減損損失の合計
		BigDecimal totalGensonAmount = avoidNull(panel.ctrlGensonAmount.getBigDecimalValue());

		// 残りを配分する減損損失
		BigDecimal remainGensonAmount = avoidNull(panel.ctrlGensonAmount.getBigDecimalValue());

		// 当期
		int nendo = ClientUtil.getFiscalYear(panel.dtDenDate.getValue());
		// 月度
		int tukido = ClientUtil.getFiscalMonth(panel.dtDenDate.getValue());

		// Each row gets total × row balance ÷ total balance, rounded half-up to the currency
		// digits, and the last row takes whatever remains so the rows add up exactly to the
		// totals. Example with 0 digits, a valuation of 100 and three rows of balance 1: the rows
		// get 33, 33, then 100 − 66 = 34.
		for (int i = 0; i < model.getNumRows(); i++) {

			// 資産の評価額
			BigDecimal valueAmount = BigDecimal.ZERO;

			// 資産の減損損失
			BigDecimal gensonAmount = BigDecimal.ZERO;

			// 未償却残高の比率で評価額，減損損失を計算する
			BigDecimal nowAmount = getDecimalValue((String) model.getTableDataItem(i, SC.nowAmount.ordinal()));

			// 評価額
			if (totalNowAmount.compareTo(BigDecimal.ZERO) != 0) {
				// Dividing by a zero total balance would throw, so in that case every row except
				// the last gets zero and the last row gets the whole remainder.
				valueAmount = totalValueAmount.multiply(nowAmount).divide(totalNowAmount, digit, BigDecimal.ROUND_HALF_UP);
			}

			// 減損損失
			if (totalNowAmount.compareTo(BigDecimal.ZERO) != 0) {
				gensonAmount = totalGensonAmount.multiply(nowAmount).divide(totalNowAmount, digit, BigDecimal.ROUND_HALF_UP);
			}

			// 最終行の場合は、残りを配分する。
			if (i == model.getNumRows() - 1) {

				// 評価額の残額を全部配分する
				valueAmount = remainValueAmount;

				// 減損損失の残額を全部配分する
				gensonAmount = remainGensonAmount;
			}

			// 評価額
			((TNumericField) panel.ssAsset.getComponent(i, SC.valueAmount.ordinal())).setNumber(valueAmount);

			// 減損損失
			((TNumericField) panel.ssAsset.getComponent(i, SC.gensonAmount.ordinal())).setNumber(gensonAmount);

			// 残り分
			remainValueAmount = remainValueAmount.subtract(valueAmount);
			// Subtracting what each row received carries rounding differences to the last row.
			// Only rows acquired before FaConst.LAW_DATE_20070401 with the fixed-amount or
			// fixed-rate method get a new salvage value here. Other rows keep their component's
			// salvage, and zero is passed for it to the rate lookup.
			remainGensonAmount = remainGensonAmount.subtract(gensonAmount);

			// 償却方法

			int deprMethod = Integer.parseInt((String) model.getTableDataItem(i, SC.deprMethodInt.ordinal()));

			// 取得日
			Date acqDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, SC.acqDate.ordinal()));

			// 減損後残存価額
			BigDecimal salvageAmountAfter = BigDecimal.ZERO;

			// 取得日が2007年4月1日より前で、償却方法が1または3の場合
			if (FaConst.LAW_DATE_20070401.compareTo(acqDate) > 0 && (FaConst.DEPR_METHOD_FIXEDAMOUNT == deprMethod || FaConst.DEPR_METHOD_FIXEDRATE == deprMethod)) {

				// 取得価額
				BigDecimal acqCost = getDecimalValue((String) model.getTableDataItem(i, SC.acqCost.ordinal()));

				// 減損後残存価額を設定する
				salvageAmountAfter = getSalvageAmountAfter(acqCost, valueAmount, digit);

				// 減損後残存価額
				((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal()))
					.setNumber(salvageAmountAfter);
			}

			// 耐用年数
			BigDecimal estimatedLife = new BigDecimal((String) model.getTableDataItem(i, SC.estimatedLife.ordinal()));

			// 取得年度
			int acqNendo = ClientUtil.getFiscalYear(acqDate);

			// 減損後償却率を取得する
			BigDecimal rate = DeprRateGetter.getAfterImpairmentRate(deprMethod, acqDate, estimatedLife, nendo, tukido,
				acqNendo, valueAmount, salvageAmountAfter);

			// A null rate from DeprRateGetter shows as blank. Any other rate is shown as a
			// percentage with one decimal, so 0.125 becomes 12.5%.
			if (rate == null) {
				// 減損後償却率の表示
				((TTextField) panel.ssAsset.getComponent(i, SC.deprRateAfter.ordinal())).setValue("");
			} else {
				// 減損後償却率の表示
				((TTextField) panel.ssAsset.getComponent(i, SC.deprRateAfter.ordinal())).setValue(NumberFormatUtil
					.formatNumber(rate.multiply(new BigDecimal("100")), 1)
					+ "%");
			}

		}

	}

	/**
	 * 償却方法1・3の資産に対して減損後残存価額を計算する<br>
	 * 減損後残存価額 <br>
	 * ： 評価額＞＝取得金額＊１０％の場合   取得金額＊１０％<br>
	 * ： 評価額＞＝取得金額＊５％の場合     取得金額＊５％<br>
	 * ： 評価額＜取得金額＊５％の場合       評価額<br>
	 * 
	 * @param acqCost
	 * @param valueAmount
	 * @param digit
	 * @return 減損後残存価額
	 */
	protected BigDecimal getSalvageAmountAfter(BigDecimal acqCost, BigDecimal valueAmount, int digit) {

		// 取得金額＊１０％
		BigDecimal cont10Per = DecimalUtil.roundNum(acqCost.multiply(new BigDecimal("0.1")), digit);

		// 取得金額＊５％
		BigDecimal cont5Per = DecimalUtil.roundNum(acqCost.multiply(new BigDecimal("0.05")), digit);

		// 評価額＞＝取得金額＊１０％の場合、取得金額＊１０％とする
		// 評価額＜取得金額＊５％の場合、評価額とする
		// 評価額＞＝取得金額＊５％の場合、取得金額＊５％とする
		if (valueAmount.compareTo(cont5Per) < 0) {
			// Both thresholds are rounded to the currency digits first. Example with a cost of
			// 1,000 and 0 digits: 10% is 100 and 5% is 50. A valuation of 40 returns 40, 50 or 70
			// returns 50, and 100 or 150 returns 100.
			return valueAmount;
		} else if (valueAmount.compareTo(cont10Per) < 0) {
			return cont5Per;
		} else {
			return cont10Per;
		}
	}

	/**
	 * メインボタンの活性制御を行う
	 * 
	 * @param bln true：活性 false：非活性
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Delete and execute are always switched together here. btnSearch_Click later enables only
		// execute, so delete stays off after a new search.
		panel.btnDelete.setEnabled(bln);
		panel.btnExecute.setEnabled(bln);
	}

	/**
	 * 検索ボタンを押した場合の入力チェックを行う
	 * 
	 * @return チェック結果
	 */
	protected boolean isInputRightWhenSearch() {
		// 減損日付
		if (Util.isNullOrEmpty(panel.dtDenDate.getValue())) {
			// 減損日を入力してください。
			showMessage(panel, "減損日を入力してください。");
			panel.dtDenDate.requestTextFocus();
			return false;
		}

		// 入力期が当期以外の場合、エラーメッセージを表示する
		int nendo = ClientUtil.getFiscalYear(panel.dtDenDate.getValue());
		// Applies the same year and month limits as dtDenDate_Verify, so a search is also held to
		// them.
		if (faControll.getFISCALYEAR() != nendo) {
			// 「減損日は当年度にしてください。」
			showMessage(panel, "減損日は当年度にしてください。");
			// フォーカスを設定する
			panel.dtDenDate.requestTextFocus();
			return false;
		}

		if (super.getFaCurrentDate().compareTo(panel.dtDenDate.getValue()) < 0) {
			// 「減損日は当月以前にしてください。」
			showMessage(panel, "減損日は当月以前にしてください。");
			// フォーカスを設定する
			panel.dtDenDate.requestTextFocus();
			return false;
		}

		// ラジオボタンがグループの場合
		if (panel.rdoGroup.isSelected() && Util.isNullOrEmpty(panel.ctrlAssetGrp.getValue())) {
			// 資産グループを入力してください。
			showMessage(panel, "資産グループを入力してください。");
			panel.ctrlAssetGrp.requestTextFocus();
			return false;
		}

		// ラジオボタンが単一の場合
		if (panel.rdoOne.isSelected()) {
			// 資産番号
			if (Util.isNullOrEmpty(panel.assetNoField.getAssetNo())) {
				// 資産番号を入力してください。
				showMessage(panel, "資産番号を入力してください。");
				panel.assetNoField.assetNoField.requestTextFocus();

				return false;
			}

			// 資産枝番
			if (Util.isNullOrEmpty(panel.assetNoField.getAssetSubNo())) {
				// 資産番号を入力してください。
				showMessage(panel, "資産番号を入力してください。");
				panel.assetNoField.assetSubNoField.requestTextFocus();

				return false;
			}
		}

		// Only the check for the selected radio applies. Group mode does not check the asset
		// number, and single mode needs both the number and the sub-number filled in.
		return true;
	}

	/**
	 * 当期以降の取引があった場合、エラーメッセージを表示する
	 * 
	 * @param list 取引情報
	 * @param date 減損日付
	 * @return true:処理可能 false:減損日付以降の取引があった場合
	 */
	protected boolean isExistOtherTransaction(List<Fa> list, Date date) {

		String messege = "";

		// Returns false at the first asset whose current trade date is later than the impairment
		// date, naming that asset, its trade date and its trade type. A trade on the same date
		// passes. True means no later trade was found.
		for (Fa fa : list) {
			// 減損日付＜最終取引日
			if (date.compareTo(fa.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE()) < 0) {

				messege = "資産番号" + fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO() + "："
					+ DateUtil.toYMDString(fa.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE()) + "に"
					+ FaConst.getTradeName(fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN()) + "が行われています。"
					+ "それより前に遡っての処理はできません。";

				showMessage(panel, messege);
				panel.dtDenDate.requestTextFocus();
				return false;

			}
		}

		return true;
	}

	/**
	 * 減損処理となる対象資産の償却方法をチェックする
	 * 
	 * @param list 対象資産
	 * @return true:処理可能 false:処理不可
	 */
	protected boolean isExistImpossibleImpairmentDeprMethod(List<Fa> list) {

		// Returns false at the first asset whose current trade uses FaConst.DEPR_METHOD_EQUAL or
		// DEPR_METHOD_LEASE, naming the asset and its method. True means every asset passed.
		for (Fa fa : list) {
			int deprMethod = fa.getFaAccountBook().getCurrentTrade().getDEPR_METHOD();
			if (FaConst.DEPR_METHOD_EQUAL == deprMethod || FaConst.DEPR_METHOD_LEASE == deprMethod) {
				// 償却方法が4または5の資産は減損できない
				String messege = "資産番号" + fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO() + "："
					+ "償却方法が" + FaConst.getDeprMethodName(deprMethod) + "の資産は減損できません。";
				showMessage(panel, messege);
				panel.dtDenDate.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * 資産リストに基づいて表示リストを取得する
	 * 
	 * @param list 資産リスト
	 * @return 表示リスト
	 */
	@SuppressWarnings("unchecked")
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		// 表示リスト
		Vector<Vector> cells = new Vector<Vector>();

		// 会社通貨の桁数を取得する
		int degit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();

		// 当期
		int nendo = ClientUtil.getFiscalYear(panel.dtDenDate.getValue());

		// 月度
		int tukido = ClientUtil.getFiscalMonth(panel.dtDenDate.getValue());

		// Each row is a Vector of strings indexed by SC ordinals. Vector.add at an index beyond
		// the current size throws, so these adds must follow the SC declaration order.
		for (int row = 0; row < list.size(); row++) {
			Fa fa = list.get(row);
			Vector<String> rowData = new Vector<String>();

			// 現在の取引
			FaTradeDtl currentTrade = fa.getFaAccountBook().getCurrentTrade();

			// 変更の場合、前回の取引
			FaTradeDtl preTrade = null;

			// Only MODIFY looks up the trade before the current one. Its salvage value and rate
			// show the asset's state before the impairment being edited.
			if (Mode.MODIFY == mode) {
				preTrade = fa.getFaAccountBook().getTradeBefore(currentTrade);
			}

			// 資産番号
			rowData.add(SC.assetUtitNo.ordinal(), fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO());

			// 資産名称
			rowData.add(SC.assetName.ordinal(), fa.getBase().getASSET_NAME());

			// 取得価格
			rowData.add(SC.acqCost.ordinal(), NumberFormatUtil.formatNumber(fa.getFaAccountBook().getCurrentCost(),
				degit));

			// NEW uses the book value at the impairment month and starts valuation and loss at 0.
			// MODIFY adds the stored loss back to that book value and shows the stored valuation
			// and loss as plain toString values without grouping commas; getDecimalValue can parse
			// both forms.
			if (Mode.NEW == mode) {
				// 未償却残高
				rowData.add(SC.nowAmount.ordinal(), NumberFormatUtil
					.formatNumber(fa.getFaAccountBook().getBokaAt(tukido), degit));

				// 評価額
				rowData.add(SC.valueAmount.ordinal(), "0");

				// 減損損失
				rowData.add(SC.gensonAmount.ordinal(), "0");

				// 残存価格
				rowData.add(SC.salvageAmount.ordinal(), NumberFormatUtil.formatNumber(avoidNull(currentTrade
					.getSALVAGE_AMOUNT()), degit));

			} else {
				// 未償却残高
				rowData.add(SC.nowAmount.ordinal(), NumberFormatUtil.formatNumber(fa.getFaAccountBook().getBokaAt(tukido)
					.add(avoidNull(currentTrade.getINC_GENSON_COST())), degit));

				// 評価額
				rowData.add(SC.valueAmount.ordinal(), avoidNull(currentTrade.getVALUE_AMOUNT()).toString());

				// 減損損失
				rowData.add(SC.gensonAmount.ordinal(), avoidNull(currentTrade.getINC_GENSON_COST()).toString());

				// 残存価格
				rowData.add(SC.salvageAmount.ordinal(), NumberFormatUtil.formatNumber(
					avoidNull(preTrade.getSALVAGE_AMOUNT()), degit));
			}

			// 償却方法
			rowData.add(SC.deprMethod.ordinal(), FaConst.getDeprMethodName(currentTrade.getDEPR_METHOD()));

			// 耐用年数
			if (currentTrade.getESTIMATED_LIFE() == null) {
				// A missing life is stored as an empty string rather than null.
				rowData.add(SC.estimatedLife.ordinal(), "");
			} else {
				rowData.add(SC.estimatedLife.ordinal(), currentTrade.getESTIMATED_LIFE().toString());
			}

			// 償却率
			if (Mode.NEW == mode) {
				// Both modes show the rate as a percentage with one decimal, or blank when the
				// rate is null.
				if (currentTrade.getDEPR_RATE() == null) {
					rowData.add(SC.deprRate.ordinal(), "");
				} else {
					rowData.add(SC.deprRate.ordinal(), NumberFormatUtil.formatNumber(currentTrade.getDEPR_RATE()
						.multiply(new BigDecimal("100")), 1)
						+ "%");
				}
			} else {
				if (preTrade.getDEPR_RATE() == null) {
					rowData.add(SC.deprRate.ordinal(), "");
				} else {
					rowData.add(SC.deprRate.ordinal(), NumberFormatUtil.formatNumber(preTrade.getDEPR_RATE()
						.multiply(new BigDecimal("100")), 1)
						+ "%");
				}
			}

			// 減損後残りの耐用年数を取得する
			if (currentTrade.getESTIMATED_LIFE() == null) {
				rowData.add(SC.estimatedLifeAfter.ordinal(), "");
			} else {
				// 取得年度
				int acqNendo = ClientUtil.getFiscalYear(fa.getBase().getSYUTOKU_DATE());

				// 残りの耐用年数を取得する
				int remainEstimatedLife = currentTrade.getESTIMATED_LIFE().intValue() - (nendo - acqNendo);

				// 残存耐用年数は０または負の場合、１とする
				if (remainEstimatedLife <= 0) {
					// Remaining life is the original life minus the fiscal years since the
					// acquisition year, with a floor of 1. A life of 10 acquired three years
					// earlier gives 7; a life of 2 acquired three years earlier gives −1, shown as
					// 1.
					remainEstimatedLife = 1;
				}

				rowData.add(SC.estimatedLifeAfter.ordinal(), Integer.toString(remainEstimatedLife));
			}

			// 減損後償却率と減損後残存価額
			if (Mode.NEW == mode) {
				// New rows start with a blank rate and a salvage of 0 until allocateValue fills
				// them in. MODIFY shows the current trade's stored rate and salvage.
				rowData.add(SC.deprRateAfter.ordinal(), "");
				rowData.add(SC.salvageAmountAfter.ordinal(), "0");
			} else {
				rowData.add(SC.deprRateAfter.ordinal(), NumberFormatUtil.formatNumber(currentTrade.getDEPR_RATE()
					.multiply(new BigDecimal("100")), 1)
					+ "%");
				rowData.add(SC.salvageAmountAfter.ordinal(), avoidNull(currentTrade.getSALVAGE_AMOUNT()).toString());
			}

			// 資産番号
			rowData.add(SC.assetNo.ordinal(), fa.getBase().getASSET_NO());

			// 資産枝番
			rowData.add(SC.assetSubNo.ordinal(), fa.getBase().getASSET_SUB_NO());

			// 取得年度
			rowData.add(SC.acqNendo.ordinal(), Integer.toString(ClientUtil.getFiscalYear(fa.getBase().getSYUTOKU_DATE())));

			// 償却方法
			rowData.add(SC.deprMethodInt.ordinal(), Integer.toString(currentTrade.getDEPR_METHOD()));

			// 取得日
			rowData.add(SC.acqDate.ordinal(), DateUtil.toYMDString(fa.getBase().getSYUTOKU_DATE()));

			// The trailing columns (number, sub-number, acquisition year, numeric method,
			// acquisition date) are read back later by allocateValue, nmSalvageAmountAfter_Verify
			// and getParamater.
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * 表示リストをデータテーブルに設定する
	 * 
	 * @param cells 表示リスト
	 */
	@SuppressWarnings("unchecked")
	protected void setDataList(Vector<Vector> cells) {
		// Replaces the whole data source, then places a component in each row for valuation, loss,
		// rate and salvage. Those components, not the model strings, hold the values that are
		// later changed and sent.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssAsset.setDataSource(ds);

		int degit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();

		for (int i = 0; i < cells.size(); i++) {

			// 評価額
			TNumericField nmValueAmount = new TNumericField();
			nmValueAmount.setOpaque(false);
			nmValueAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(degit));
			nmValueAmount.setEditable(false);
			nmValueAmount.setValue(cells.get(i).get(SC.valueAmount.ordinal()));

			panel.ssAsset.setComponent(i, SC.valueAmount.ordinal(), nmValueAmount);

			// 減損損失
			TNumericField gensonAmount = new TNumericField();
			gensonAmount.setOpaque(false);
			gensonAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(degit));
			gensonAmount.setEditable(false);
			gensonAmount.setValue(cells.get(i).get(SC.gensonAmount.ordinal()));

			panel.ssAsset.setComponent(i, SC.gensonAmount.ordinal(), gensonAmount);

			// 減損後償却率
			TTextField deprRateAfter = new TTextField();
			deprRateAfter.setOpaque(false);
			deprRateAfter.setEditable(false);
			deprRateAfter.setHorizontalAlignment(TTextField.RIGHT);
			deprRateAfter.setValue(cells.get(i).get(SC.deprRateAfter.ordinal()));

			panel.ssAsset.setComponent(i, SC.deprRateAfter.ordinal(), deprRateAfter);

			// 減損後残存価額
			TNumericField nmSalvageAmountAfter = new TNumericField();
			nmSalvageAmountAfter.setOpaque(false);
			nmSalvageAmountAfter.setNumericFormat(NumberFormatUtil.makeNumberFormat(degit));
			// The row index is stored as the component name so the verifier below can find its row
			// without capturing the non-final loop variable.
			nmSalvageAmountAfter.setName(Integer.toString(i));
			// The salvage string must parse as a plain number. This holds for the "0" of new rows
			// and for the toString value of modify rows.
			nmSalvageAmountAfter.setNumber(new BigDecimal((String) cells.get(i).get(SC.salvageAmountAfter.ordinal())));

			// 償却方法
			// 償却方法が3の場合、入力時に減損後償却率を再計算する
			int deprMethod = Integer.parseInt((String) cells.get(i).get(SC.deprMethodInt.ordinal()));

			// Only fixed-rate rows get a verifier, so editing salvage in other rows does not
			// recompute their rate.
			if (FaConst.DEPR_METHOD_FIXEDRATE == deprMethod) {
				nmSalvageAmountAfter.setInputVerifier(new TInputVerifier() {

					public boolean verifyCommit(JComponent comp) {
						return nmSalvageAmountAfter_Verify(Integer.parseInt(comp.getName()));
					}
				});
			}

			panel.ssAsset.setComponent(i, SC.salvageAmountAfter.ordinal(), nmSalvageAmountAfter);

		}
	}

	/**
	 * 減損後残存価額のInputVerify
	 * 
	 * @param rowNo
	 * @return true：正常 false：異常
	 */
	protected boolean nmSalvageAmountAfter_Verify(int rowNo) {
		// Recomputes one row's post-impairment rate from its allocated valuation and the edited
		// salvage, using the same inputs as allocateValue.
		try {

			TableDataModel model = panel.ssAsset.getDataSource();

			// 償却方法
			int deprMethod = Integer.parseInt((String) model.getTableDataItem(rowNo, SC.deprMethodInt.ordinal()));

			// 取得日
			Date acqDate = DateUtil.toYMDDate((String) model.getTableDataItem(rowNo, SC.acqDate.ordinal()));

			// 耐用年数
			BigDecimal estimatedLife = new BigDecimal((String) model.getTableDataItem(rowNo, SC.estimatedLife
				.ordinal()));

			// 当期
			int nendo = ClientUtil.getFiscalYear(panel.dtDenDate.getValue());

			// 月度
			int tukido = ClientUtil.getFiscalMonth(panel.dtDenDate.getValue());

			// 取得年度
			int acqNendo = ClientUtil.getFiscalYear(acqDate);

			// 評価額
			BigDecimal valueAmount = ((TNumericField) panel.ssAsset.getComponent(rowNo, SC.valueAmount.ordinal()))
				.getBigDecimal();

			// 減損後残存価額
			BigDecimal salvageAmountAfter = ((TNumericField) panel.ssAsset.getComponent(rowNo,
				SC.salvageAmountAfter.ordinal())).getBigDecimal();

			// 減損後償却率を取得する
			BigDecimal rate = DeprRateGetter.getAfterImpairmentRate(deprMethod, acqDate, estimatedLife, nendo, tukido,
				acqNendo, valueAmount, salvageAmountAfter);

			if (rate == null) {
				// 減損後償却率の表示
				((TTextField) panel.ssAsset.getComponent(rowNo, SC.deprRateAfter.ordinal())).setValue("");
			} else {
				// 減損後償却率の表示
				((TTextField) panel.ssAsset.getComponent(rowNo, SC.deprRateAfter.ordinal())).setValue(NumberFormatUtil
					.formatNumber(rate.multiply(new BigDecimal("100")), 1)
					+ "%");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Returns true even after an exception, which is only printed to the console.
		return true;
	}

	/**
	 * 帳簿価額（取得金額）、未償却残高（現在帳簿金額）、評価額を計算、設定する
	 * 
	 * @param list 資産情報
	 * @param date 減損年月
	 */
	protected void setFaValue(List<Fa> list, Date date) {

		// 月度
		int tukido = ClientUtil.getFiscalMonth(panel.dtDenDate.getValue());

		// Sums the current cost and the book value at the impairment month over all assets. MODIFY
		// also adds each stored loss back and sums the stored valuations, while NEW leaves the
		// valuation at 0.
		BigDecimal cost = BigDecimal.ZERO;
		BigDecimal nowAmount = BigDecimal.ZERO;
		BigDecimal valueAmount = BigDecimal.ZERO;

		// The ctrlValue_Verify call at the end derives the loss from these totals and allocates it
		// to rows, so the table components must already exist.
		for (Fa fa : list) {
			// 帳簿価額
			cost = cost.add(fa.getFaAccountBook().getCurrentCost());
			if (Mode.NEW == mode) {
				// 現在未償却残高
				nowAmount = nowAmount.add(fa.getFaAccountBook().getBokaAt(tukido));
			} else {
				// 現在未償却残高
				nowAmount = nowAmount.add(fa.getFaAccountBook().getBokaAt(tukido).add(
					avoidNull(fa.getFaAccountBook().getCurrentTrade().getINC_GENSON_COST())));

				// 評価額
				valueAmount = valueAmount.add(avoidNull(fa.getFaAccountBook().getCurrentTrade().getVALUE_AMOUNT()));
			}
		}

		// 帳簿価額
		panel.ctrlCost.setNumberValue(cost);

		// 現在未償却残高
		panel.ctrlNowAmount.setNumberValue(nowAmount);

		// 評価額
		panel.ctrlValue.setNumberValue(valueAmount);

		// 減損損失などを計算する
		ctrlValue_Verify();

	}

	/**
	 * 画面情報から検索条件を作成する<br>
	 * @return 検索条件情報
	 */
	protected FaSearchConditon getSearchCondition() {

		// The number fields and the group are always both sent, and the radio handlers clear
		// whichever one is not in use. faControll's fiscal year is passed as setExistAtNendo.
		FaSearchConditon condition = new FaSearchConditon();

		// 会社コード
		condition.setKaiCode(getLoginUserCompanyCode());

		// 資産番号
		condition.setAssetNo(panel.assetNoField.getAssetNo());

		// 資産枝番
		condition.setAssetSubNo(panel.assetNoField.getAssetSubNo());

		// 資産グループ
		condition.setAssetGroup(panel.ctrlAssetGrp.getValue());

		// 当期
		condition.setExistAtNendo(faControll.getFISCALYEAR());

		return condition;
	}

	/**
	 * 資産を検索する
	 * 
	 * @param condition 検索条件
	 * @return 資産リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {

		// Queues the condition with event getFa. On success the result object is cast to a list of
		// Fa; on failure a TException carries the error message.
		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFa");

		if (request(TARGET_SERVLET)) {

			return (List<Fa>) super.getResultObject();
		}

		throw new TException(getErrorMessage());
	}

	/**
	 * パラメータを取得する
	 * 
	 * @return 取引リスト
	 */
	protected List<FaTradeDtl> getParamater() {
		// Builds one FaTradeDtl per table row. Keys come from the model columns and amounts from
		// the row components, while the date and brief are the same for every row. SALVAGE_AMOUNT
		// carries the post-impairment salvage.
		List<FaTradeDtl> list = new ArrayList<FaTradeDtl>();
		TableDataModel model = panel.ssAsset.getDataSource();

		for (int i = 0; i < model.getNumRows(); i++) {
			FaTradeDtl bean = new FaTradeDtl();
			// 会社コード
			bean.setKAI_CODE(getLoginUserCompanyCode());

			// 資産番号
			bean.setASSET_NO((String) model.getTableDataItem(i, SC.assetNo.ordinal()));

			// 資産枝番
			bean.setASSET_SUB_NO((String) model.getTableDataItem(i, SC.assetSubNo.ordinal()));

			// 評価額
			bean.setVALUE_AMOUNT(((TNumericField) panel.ssAsset.getComponent(i, SC.valueAmount.ordinal()))
				.getBigDecimal());

			// 減損後残存価額
			bean.setSALVAGE_AMOUNT(((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal()))
				.getBigDecimal());

			// 取引日付
			bean.setTRANSACT_DATE(panel.dtDenDate.getValue());

			// 減損損失
			bean.setINC_GENSON_COST(((TNumericField) panel.ssAsset.getComponent(i, SC.gensonAmount.ordinal()))
				.getBigDecimal());

			// 行摘要
			bean.setTEK_CODE(panel.ctrlBrief.getValue());
			bean.setTEK(panel.ctrlBrief.getNoticeValue());

			list.add(bean);
		}

		return list;
	}

	/**
	 * 実行ボタンを押した場合の入力チェックを行う
	 * 
	 * @return チェック結果
	 */
	protected boolean isInputRightWhenExecute() {

		// 評価額 > 0
		if (panel.ctrlValue.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
			// 「評価額 > 0にしてください。」
			showMessage(panel, "評価額 > 0にしてください。");
			// Valuation must be above zero and then strictly below the unamortized balance, so the
			// loss is positive. With 0 digits, a balance of 1,000 allows valuations from 1 to 999.
			panel.ctrlValue.requestTextFocus();
			return false;
		}

		// 評価額 < 現在帳簿価額
		if (panel.ctrlValue.getBigDecimalValue().compareTo(panel.ctrlNowAmount.getBigDecimalValue()) >= 0) {
			// 「評価額 < 現在帳簿価額にしてください。」
			showMessage(panel, "評価額 < 現在帳簿価額にしてください。");
			panel.ctrlValue.requestTextFocus();
			return false;
		}

		// 行摘要
		if (Util.isNullOrEmpty(panel.ctrlBrief.getNoticeValue())) {
			showMessage(panel, "行摘要を入力してください。");
			panel.ctrlBrief.getNotice().requestFocus();
			return false;
		}

		// 減損後残存価額
		TableDataModel model = panel.ssAsset.getDataSource();

		// Only fixed-amount and fixed-rate rows are checked. Their salvage must be filled in and
		// must not exceed the row's allocated valuation, and the first failing row gets focus.
		for (int i = 0; i < model.getNumRows(); i++) {

			// 償却方法
			int deprMethod = Integer.parseInt((String) model.getTableDataItem(i, SC.deprMethodInt.ordinal()));
			if (FaConst.DEPR_METHOD_FIXEDAMOUNT == deprMethod || FaConst.DEPR_METHOD_FIXEDRATE == deprMethod) {

				// 評価額
				BigDecimal valueAmount = ((TNumericField) panel.ssAsset.getComponent(i, SC.valueAmount.ordinal()))
					.getBigDecimal();

				// 減損後残存価額
				BigDecimal salvageAmount = ((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter
					.ordinal())).getBigDecimal();

				// 減損後残存価額未入力チェックを行う
				if (salvageAmount == null) {
					// 減損後残存価額を入力してください。
					showMessage(panel, "減損後残存価額を入力してください。");
					((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal())).requestFocus();
					return false;
				}

				// 減損後残存価額<=評価額
				if (valueAmount.compareTo(salvageAmount) < 0) {
					showMessage(panel, "減損後残存価額 <= 評価額にしてください。");
					((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal())).requestFocus();
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 削除ボタンを押す場合の入力チェック<br>
	 * @return true：正常 false：異常
	 */
	protected boolean isInputRightWhenDelete() {

		// 行摘要
		if (Util.isNullOrEmpty(panel.ctrlBrief.getNoticeValue())) {
			// Delete needs only a brief text; amounts are not checked.
			showMessage(panel, "行摘要を入力してください。");
			panel.ctrlBrief.getNotice().requestFocus();
			return false;
		}

		return true;

	}

	/**
	 * 修正できるかチェックする
	 * 
	 * @return true:処理可能 false:最終取引でないトレードがある場合
	 * @throws Exception
	 */
	protected boolean isModifiable(List<Fa> faList) throws Exception {

		// Every selected asset must have the same current trade number as the first.
		String tradeNo = faList.get(0).getFaAccountBook().getCurrentTrade().getTRADE_NO();

		for (Fa fa : faList) {
			if (!tradeNo.equals(fa.getFaAccountBook().getCurrentTrade().getTRADE_NO())) {

				Fa errorFa = fa;

				// On a mismatch, the message names whichever asset's trade number sorts later as a
				// string. For example, if the first asset has "00012" and another has "00010", the
				// first asset is named, with its trade date and type.
				if (tradeNo.compareTo(fa.getFaAccountBook().getCurrentTrade().getTRADE_NO()) > 0) {
					errorFa = faList.get(0);
				}

				FaTradeDtl currentTrade = errorFa.getFaAccountBook().getCurrentTrade();

				String message = "資産番号：" + errorFa.getBase().getASSET_NO() + "-" + errorFa.getBase().getASSET_SUB_NO()
					+ "は" + DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()) + "に"
					+ FaConst.getTradeName(currentTrade.getTRANSACT_KBN()) + "が行われています。"
					+ "それより前に遡っての処理はできません。";

				showMessage(panel, message);
				return false;
			}
		}

		return true;
	}

	/**
	 * Nullを回避する
	 * 
	 * @param val
	 * @return BigDecimal型のValue
	 */
	protected BigDecimal avoidNull(BigDecimal val) {
		if (val == null) {
			return BigDecimal.ZERO;
		}

		return val;
	}

	/**
	 * カンマ区切りの文字列をBigDecimalに変換する
	 * 
	 * @param val
	 * @return BigDecimal
	 */
	protected BigDecimal getDecimalValue(String val) {
		if (val == null) {
			return BigDecimal.ZERO;
		}

		// Grouping commas are removed before parsing, so "1,234.5" becomes 1234.5, and null gives
		// zero.
		return new BigDecimal(val.replace(",", ""));
	}
}
