/*
 * Drives a fixed-asset move screen: a main panel lists assets fetched from the server, and a modal
 * dialog records a new move of the selected asset or edits an existing one. Each server call adds
 * a send object and an "EVENT" value, then requests FA0030MoveServlet; a failed request throws
 * TException, which the click handlers pass to errorHandler. btnNew_Click and btnModify_Click set
 * the shared fields fa, moveFa and dialog, and initializeDialog sets mode. The dialog handlers and
 * getParamater read those fields, so they only work after one of those buttons has opened the
 * dialog. Execute and cancel send the result, close the dialog and rerun the search to refresh the
 * list.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaEstimatedLifeUnitScData;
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
 * 固定資産移動入力 コントローラ
 */
public class FA0030MovePanelCtrl extends FACtrl {

	/** 送信先サーブレット */
	protected static final String TARGET_SERVLET = "FA0030MoveServlet";

	/** 画面パネル */
	protected FA0030MovePanel panel;

	/** 新規・編集ダイアログ */
	protected FA0030MoveDialog dialog;

	/** 画面モード */
	protected enum Mode {
		/**
		 * NEW opens the dialog for the selected asset and sends "moveFa" on execute. MODIFY loads
		 * the existing move's counterpart asset and sends "modifyMoveFa".
		 */
		NEW,
		MODIFY
	}

	/** 固定資産 */
	protected Fa fa = null;

	/**
	 * Set only by btnModify_Click to the selected row's asset after a server reload.
	 * btnCancel_Click sends this object, so cancelling acts on the asset chosen for editing.
	 */
	protected Fa moveFa = null;

	/** ダイアログのモード */
	protected Mode mode;

	/**
	 * コンストラクタ
	 */
	public FA0030MovePanelCtrl() {

		// The panel is built first because initializeMainPanel and errorHandler both use it.
		try {
			this.panel = getPanel(this);

			// パネル初期化
			initializeMainPanel();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * メインパネル初期化
	 */
	public void initializeMainPanel() {
		// The New and Modify buttons start disabled and are enabled only after a search returns
		// rows.
		try {

			// ボタンの初期化
			setMainButtonEnabled(false);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 検索
	 */
	public void btnSearch_Click() {

		try {

			// A failed check returns before anything is cleared, so the previous result list and
			// button state stay as they were.
			if (!isInputRightWhenSearch()) {
				return;
			}

			// The buttons are disabled and the table is emptied before the request, so an empty or
			// failed search leaves no stale rows for New or Modify to act on.
			setMainButtonEnabled(false);

			setDataList(new Vector<Vector>());

			// get search conditon
			FaSearchConditon condition = getSearchCondition();

			// get Fa bean
			List<Fa> list = getFa(condition);

			// An empty result only shows a message and leaves the buttons disabled.
			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			// set view data
			setDataList(getConvertedToVectorData(list));

			// 最初の行を選択状態にする
			panel.ss.setRowSelection(0, 0);

			// 先頭を選択
			panel.ss.setCurrentCell(0, 0);

			// The buttons are enabled only once row 0 is current, so getSelectedFa always has a
			// current row to read its key columns from.
			setMainButtonEnabled(true);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * 新規
	 */
	public void btnNew_Click() {

		try {

			// get the selected Fa
			fa = getSelectedFa();

			// The asset is reloaded by key instead of being read from the table, so a null result
			// means it no longer exists on the server.
			if (fa == null) {
				showMessage(panel, "W00000", "選択された資産は削除されました。");
				return;
			}

			// A current cost of zero or less blocks a new move, because getMoveBoka needs a
			// non-zero cost to work out a share.
			if (fa.getFaAccountBook().getCurrentCost().compareTo(BigDecimal.ZERO) <= 0) {
				showMessage(panel, "I00001", "取得価額が0のため、これ以上の移動はできません。");
				return;
			}

			// get dialog
			dialog = getDialog(panel.getParentFrame(), true, this);

			// initialize dialog
			initializeDialog(fa, moveFa, Mode.NEW);

			// The dialog is modal, so this call blocks until btnReturn_Click or the execute and
			// cancel handlers hide it.
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * 編集
	 */
	public void btnModify_Click() {

		try {

			// get the selected Fa
			moveFa = getSelectedFa();

			if (moveFa == null) {
				showMessage(panel, "W00000", "選択された資産は削除されました。");
				return;
			}

			// Only rows whose current trade is a move-from or move-to can be edited. Any other
			// trade kind falls through to the message in the else branch.
			if (moveFa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN() == FaConst.TRADE_MOVE_FROM
				|| moveFa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN() == FaConst.TRADE_MOVE_TO) {

				// The server returns the move's counterpart asset, or null when it has none. That
				// result decides which refusal applies below.
				Fa moveFromFa = getMoveToFa(moveFa);
				// Editing a move-to row is refused while a counterpart exists. The message names
				// the source asset as ASSET_NO-ASSET_SUB_NO so the user can select it instead.
				if (FaConst.TRADE_MOVE_TO == moveFa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN()
					&& moveFromFa != null) {

					showMessage(panel, "I00001", "一部移動先は修正できません。修正する場合、移動元を選択してください。"
						+ "移動元資産番号:" + moveFromFa.getBase().getASSET_NO()
						+ "-"
						+ moveFromFa.getBase().getASSET_SUB_NO());

					return;
				} else if (moveFromFa != null
					&& !moveFa.getFaAccountBook().getCurrentTrade().getTRADE_NO().equals(
						moveFromFa.getFaAccountBook().getCurrentTrade().getTRADE_NO())) {

					String message = "一部移動先："
						+ moveFromFa.getBase().getASSET_NO()
						+ "-"
						+ moveFromFa.getBase().getASSET_SUB_NO()
						+ "は"
						+ DateUtil.toYMDString(moveFromFa.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE())
						+ "に"
						+ FaConst.getTradeName(moveFromFa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN())
						+ "が行われています。"
						+ "それより前に遡っての処理はできません。";

					showMessage(panel, "I00001", message);
					return;
				}
			} else {
				showMessage(panel, "移動以外は修正できません。");
				return;
			}

			// get dialog
			dialog = getDialog(panel.getParentFrame(), true, this);

			// fa becomes the pre-move state from "getBeforeFa", while moveFa keeps the moved
			// state. initializeDialog shows fields from the first and move values from the second.
			fa = getSelectedBeforeFa();

			// initialize dialog
			initializeDialog(fa, moveFa, Mode.MODIFY);

			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * ボタン使用可否
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		panel.btnNew.setEnabled(bln);
		panel.btnModify.setEnabled(bln);
	}

	/**
	 * 検証（検索）
	 * 
	 * @return true:正常
	 */
	protected boolean isInputRightWhenSearch() {

		// 処理チェック
		if (!panel.chkNew.isSelected() && !panel.chkModify.isSelected()) {
			// 処理区分を選択してください。
			showMessage(panel, "I00001", "処理区分を選択してください。");
			panel.chkNew.requestFocus();
			return false;
		}

		// 資産番号
		if (!panel.ctrlFaAssetNoRangeReferField.isBeginValueSmallerThanEndValue()) {
			// 資産番号開始 <= 資産番号終了にしてください。
			showMessage(panel, "W00001", "資産番号開始 <= 資産番号終了にしてください。");
			panel.ctrlFaAssetNoRangeReferField.getBeginField().assetNoField.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 資産検索の条件を取得
	 * 
	 * @return 条件
	 */
	protected FaSearchConditon getSearchCondition() {
		// The condition is scoped to the login company and the entered asset-number and sub-number
		// range, and it also carries the setDepr and fiscal-year settings.
		FaSearchConditon condition = new FaSearchConditon();

		// companyCode
		condition.setKaiCode(getLoginUserCompanyCode());

		condition.setAssetNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetNoValue());
		condition.setAssetNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetNoValue());
		condition.setAssetSubNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetSubNoValue());

		condition.setDepr(false);

		// 当年度に存在する資産のみ対象
		condition.setExistAtNendo(faControll.getFISCALYEAR());

		// 編集のみの場合、移動済の資産に限定
		if (!panel.chkNew.isSelected() && panel.chkModify.isSelected()) {
			condition.addCurrentTradeKbn(2);
			condition.addCurrentTradeKbn(3);
		}

		return condition;
	}

	/**
	 * 検索
	 * 
	 * @param condition
	 * @return List
	 * @throws Exception
	 */
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {

		// The condition object and the event name go out together in one request. The result is
		// cast unchecked to a list of Fa.
		super.addSendObject(condition);

		super.addSendValues("EVENT", "getFa");

		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		return (List<Fa>) super.getResultObject();

	}

	/**
	 * 変更移動時の元資産検索
	 * 
	 * @param condition
	 * @return List
	 * @throws Exception
	 */
	protected List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {

		// Same exchange as getFa, but with the "getBeforeFa" event, which modify mode uses to get
		// the asset as it was before its move.
		super.addSendObject(condition);

		super.addSendValues("EVENT", "getBeforeFa");

		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		return (List<Fa>) super.getResultObject();

	}

	/**
	 * 取得した資産リストをVectorcellsに変換
	 * 
	 * @param list
	 * @return Vector cells
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		// Cells are inserted with Vector.add(index, value), so the calls must follow
		// FA0030MovePanel.SC order without gaps. Otherwise an index can exceed the row's current
		// size and the add throws.
		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			Fa fa = list.get(row);

			Vector<String> rowData = new Vector<String>();

			// The display key joins asset number and sub-number; for example "A001" and "01" show
			// as "A001-01".
			rowData.add(FA0030MovePanel.SC.assetUtitNo.ordinal(), fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO());
			rowData.add(FA0030MovePanel.SC.assetName.ordinal(), fa.getBase().getASSET_NAME());
			rowData.add(FA0030MovePanel.SC.acqDate.ordinal(), DateUtil.toYMDString(fa.getBase().getSYUTOKU_DATE()));
			rowData.add(FA0030MovePanel.SC.tradeKbn.ordinal(), fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN_CHAR());

			// The move-date column is filled only when the current trade is a move-from or
			// move-to; other rows get an empty string.
			if (fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN() == FaConst.TRADE_MOVE_FROM
				|| fa.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN() == FaConst.TRADE_MOVE_TO) {
				rowData.add(FA0030MovePanel.SC.moveDate.ordinal(), DateUtil.toYMDString(fa.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE()));
			} else {
				rowData.add(FA0030MovePanel.SC.moveDate.ordinal(), "");
			}

			rowData.add(FA0030MovePanel.SC.assetKindCode.ordinal(), fa.getFaAccountBook().getCurrentTrade().getASSETKIND_CODE());
			rowData.add(FA0030MovePanel.SC.assetKindName.ordinal(), fa.getFaAccountBook().getCurrentTrade().getASSETKIND_NAME_S());
			rowData.add(FA0030MovePanel.SC.knrDepCode.ordinal(), fa.getFaAccountBook().getCurrentTrade().getDEP_CODE());
			rowData.add(FA0030MovePanel.SC.knrDepNames.ordinal(), fa.getFaAccountBook().getCurrentTrade().getDEP_NAME_S());
			// The cost is formatted with the company's base-currency decimal digits.
			rowData.add(FA0030MovePanel.SC.cost.ordinal(), NumberFormatUtil.formatNumber(fa.getFaAccountBook().getCurrentCost(),
				TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));

			// 資産番号(hiddenカラム)
			rowData.add(FA0030MovePanel.SC.assetNo.ordinal(), fa.getBase().getASSET_NO());

			// 資産枝番(hiddenカラム)
			rowData.add(FA0030MovePanel.SC.assetSubNo.ordinal(), fa.getBase().getASSET_SUB_NO());

			cells.add(row, rowData);
		}
		return cells;

	}

	/**
	 * set the converted data list to tables view
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector<Vector> cells) {
		// set the Vector data
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum, and the whole data source is replaced on each
		// call instead of being updated in place.
		ds.setNumColumns(FA0030MovePanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		// set data to tables
		panel.ss.setDataSource(ds);
	}

	/**
	 * get the Fa bean corresponding for the selected row of main panel tables.
	 * 
	 * @return choosedBean
	 * @throws Exception
	 */
	protected Fa getSelectedFa() throws Exception {

		TableDataModel modelDetails = panel.ss.getDataSource();

		// The key is read from the hidden columns of the current row, not from the joined display
		// column.
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0030MovePanel.SC.assetNo.ordinal());
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0030MovePanel.SC.assetSubNo.ordinal());

		// Search Condition
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		// get the selected Fa
		List<Fa> list = getFa(condition);

		// An empty or null result gives null, which both button handlers report as a deleted
		// asset. Otherwise the first match is used.
		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);

	}

	/**
	 * get the Fa bean corresponding for the selected row of main panel tables.
	 * 
	 * @return choosedBean
	 * @throws Exception
	 */
	protected Fa getSelectedBeforeFa() throws Exception {

		TableDataModel modelDetails = panel.ss.getDataSource();

		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0030MovePanel.SC.assetNo.ordinal());
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0030MovePanel.SC.assetSubNo.ordinal());

		// Search Condition
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		// get the selected Fa
		List<Fa> list = getBeforeFa(condition);

		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);

	}

	/**
	 * 移動先資産の取得
	 * 
	 * @param fa
	 * @return 移動先資産
	 * @throws Exception
	 */
	protected Fa getMoveToFa(Fa fa) throws Exception {

		// The asset itself is the send object. A null result means the server found no
		// counterpart, and both callers rely on that.
		super.addSendObject(fa);

		super.addSendValues("EVENT", "getMoveToFa");

		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		return (Fa) super.getResultObject();
	}

	/**
	 * ダイアログの初期化
	 * 
	 * @param bean
	 * @param moveFa
	 * @param mode
	 * @throws Exception
	 */
	protected void initializeDialog(Fa bean, Fa moveFa, Mode mode) throws Exception {

		// mode is stored so btnExecute_Click later knows which event to send.
		this.mode = mode;
		Fa moveToFa = null;

		// ダイアログのモード設定
		if (mode == Mode.NEW) {
			// set the dialog title for NEW mode
			dialog.setTitle("新規画面");
			// Cancelling a move is disabled in NEW mode, since no move exists yet to cancel.
			dialog.btnCancel.setEnabled(false);
		} else if (mode == Mode.MODIFY) {
			// set the dialog title for MODIFY mode
			dialog.setTitle("編集画面");
			// When the server reports no counterpart, the edited asset itself supplies the
			// move-side values below.
			moveToFa = getMoveToFa(moveFa);
			if (moveToFa == null) {
				moveToFa = moveFa;
			}
		}

		dialog.ctrlAssetsNo.setEditable(false);
		dialog.ctrlAssetsNo.setAssetNo(bean.getBase().getASSET_NO());
		dialog.ctrlAssetsNo.setAssetSubNo(bean.getBase().getASSET_SUB_NO());

		// 資産種類コード
		if (mode == Mode.NEW) {
			// In NEW mode this reads the field fa, which btnNew_Click also passes in as bean, so
			// both refer to the same asset.
			dialog.ctrlAssetsType.setValue(fa.getFaAccountBook().getCurrentTrade().getASSETKIND_CODE());
		} else {
			dialog.ctrlAssetsType.setValue(moveToFa.getFaAccountBook().getCurrentTrade().getASSETKIND_CODE());
		}

		// 資産名
		dialog.ctrlAssetName.setEditable(false);
		dialog.ctrlAssetName.setValue(bean.getBase().getASSET_NAME());

		// 項目
		dialog.ctrlItem1.setEditable(false);
		dialog.ctrlItem2.setEditable(false);
		dialog.ctrlItem3.setEditable(false);
		dialog.ctrlItem4.setEditable(false);

		dialog.ctrlItem1.setValue(bean.getBase().getITEM_1());
		dialog.ctrlItem2.setValue(bean.getBase().getITEM_2());
		dialog.ctrlItem3.setValue(bean.getBase().getITEM_3());
		dialog.ctrlItem4.setValue(bean.getBase().getITEM_4());

		// The asset-kind record is read back from the type control after its value is set. The
		// item labels, quantity editability, unit and estimated-life books below all depend on it.
		FaAssetKindMst assetKind = dialog.ctrlAssetsType.getAssetKindMst();
		dialog.ctrlItem1.setLabelText(assetKind.getITEM1_NAME());
		dialog.ctrlItem2.setLabelText(assetKind.getITEM2_NAME());
		dialog.ctrlItem3.setLabelText(assetKind.getITEM3_NAME());
		dialog.ctrlItem4.setLabelText(assetKind.getITEM4_NAME());

		// 構成・明細
		dialog.consDetField.setCons(bean.getBase().getCons());
		dialog.consDetField.setDet(bean.getBase().getDet());
		dialog.consDetField.setEditable(false);

		// 資産グループ
		dialog.ctrlAssetGrp.setEditable(false);
		dialog.ctrlAssetGrp.setValue(bean.getBase().getAssetGroup());

		// 管理Ⅰ～Ⅲ
		dialog.ctrlManagement1.setEditable(false);
		dialog.ctrlManagement2.setEditable(false);
		dialog.ctrlManagement3.setEditable(false);

		dialog.ctrlManagement1.setValue(bean.getBase().getKnr1());
		dialog.ctrlManagement2.setValue(bean.getBase().getKnr2());
		dialog.ctrlManagement3.setValue(bean.getBase().getKnr3());

		// 取得日
		dialog.dtAcqDate.setEditable(false);
		dialog.dtAcqDate.setValue(bean.getBase().getSYUTOKU_DATE());

		// 取得価額
		dialog.acqCost.setEditable(false);
		dialog.acqCost.setNumberValue(bean.getFaAccountBook().getCurrentCost());

		// 数量、単位
		dialog.ctrlNumber.setEditable(assetKind.isSuuUse());
		dialog.ctrlNoUnit.setText(assetKind.getUNIT_NAME());

		// 耐用年数
		dialog.estimatedLifeField.setAssetKindBook(assetKind);

		if (mode == Mode.NEW) {

			// 全額
			dialog.allPartSelectField.rdoAll.setSelected(true);
			rdoAll_Click();

			List<FA0030MoveDialog.SSData> list = new ArrayList<FA0030MoveDialog.SSData>();

			// One row is listed per book of the asset, with both cost columns left blank until a
			// move date is entered.
			for (FaBook book : bean.getFaBookList()) {
				FA0030MoveDialog.SSData rowData = dialog.new SSData();

				rowData.setBookNo(book.getBookNo());
				rowData.setBookName(book.getBookName());

				if (mode == Mode.NEW) {
					rowData.setMoveDateBookCost(null);
					rowData.setMoveBookCost(null);
				}
				list.add(rowData);
			}

			// SS表示
			setMoveDataList(list);

			// 耐用年数項目
			dialog.estimatedLifeField.setData(bean);
			
			// 管理部門
			dialog.ctrlManDept.setValue(bean.getFaAccountBook().getCurrentTrade().getDEP_CODE());

			// 負担率
			dialog.deprDepfield.setTradeSubDtlList(bean.getFaAccountBook().getCurrentTrade().getTradeSubDtlList());

			// 申告先
			dialog.ctrlReport.setValue(bean.getFaAccountBook().getCurrentTrade().getCITY_CODE());

		} else {
			// The all/part radio is restored by comparing costs. For example, fa at 1,000,000 and
			// the moved asset at 400,000 select the part option.
			if (moveToFa.getFaAccountBook().getCurrentCost().compareTo(fa.getFaAccountBook().getCurrentCost()) == 0) {
				// 全額
				dialog.allPartSelectField.rdoAll.setSelected(true);
				rdoAll_Click();
			} else {
				// 一部
				dialog.allPartSelectField.rdoPart.setSelected(true);
				rdoPart_Click();
			}

			// 移動日
			dialog.dtMoveDate.setValue(moveToFa.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE());

			// 数量
			if (assetKind.isSuuUse()) {
				dialog.ctrlNumber.setNumberValue(moveToFa.getFaAccountBook().getCurrentQuantity());
			}

			// 移動対象額
			dialog.moveCost.setNumberValue(moveToFa.getFaAccountBook().getCurrentCost());

			// 移動日による簿価取得
			// 移動対象帳簿データ再設定
			setMoveBoka();

			// 耐用年数項目
			dialog.estimatedLifeField.setData(moveToFa);

			// 管理部門
			dialog.ctrlManDept.setValue(moveToFa.getFaAccountBook().getCurrentTrade().getDEP_CODE());

			// 負担率
			dialog.deprDepfield.setTradeSubDtlList(moveToFa.getFaAccountBook().getCurrentTrade().getTradeSubDtlList());

			// 申告先
			dialog.ctrlReport.setValue(moveToFa.getFaAccountBook().getCurrentTrade().getCITY_CODE());

			// 摘要
			dialog.ctrlBrief.setValue(moveToFa.getFaAccountBook().getCurrentTrade().getTEK_CODE());
			dialog.ctrlBrief.setNoticeValue(moveToFa.getFaAccountBook().getCurrentTrade().getTEK());
		}

	}

	/**
	 * 取消
	 */
	public void btnCancel_Click() {

		try {

			// 検証
			if (!isInputRightWhenDelete()) {
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// The summary code and text entered in the dialog are copied onto moveFa's current
			// trade before it is sent with "cancelMoveFa".
			moveFa.getFaAccountBook().getCurrentTrade().setTEK_CODE(dialog.ctrlBrief.getValue());
			moveFa.getFaAccountBook().getCurrentTrade().setTEK(dialog.ctrlBrief.getNoticeValue());
			super.addSendObject(moveFa);

			super.addSendValues("EVENT", "cancelMoveFa");

			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			// 完了メッセージ
			showMessage(dialog.getParentFrame(), "I00013");

			// After success the dialog is hidden first, then the search is rerun so the list shows
			// the new state. On any exception the dialog is hidden after the error is shown.
			btnReturn_Click();

			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(dialog, "E00009");
			dialog.setVisible(false);
		}
	}

	/**
	 * 実行
	 */
	public void btnExecute_Click() {

		try {

			// 検証
			if (!isInputRightWhenExecute()) {
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {
				return;
			}

			// getParamater appends the new trades to fa and returns it, so fa becomes the send
			// object in both modes.
			super.addSendObject(getParamater());

			if (Mode.NEW == mode) {
				super.addSendValues("EVENT", "moveFa");
			} else {
				super.addSendValues("EVENT", "modifyMoveFa");
			}

			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			// 完了メッセージ
			showMessage(dialog.getParentFrame(), "I00013");

			btnReturn_Click();

			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(dialog, "E00009");
			dialog.setVisible(false);
		}
	}

	/**
	 * 戻る
	 */
	public void btnReturn_Click() {

		dialog.setVisible(false);

	}

	/**
	 * 移動日チェック
	 * 
	 * @return true:正常
	 */
	public boolean dtMoveDate_Verify() {

		// An empty date skips every check. The later setMoveBoka call then returns at once.
		if (!Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {

			int nendo = ClientUtil.getFiscalYear(dialog.dtMoveDate.getValue());

			// 当年度のみ登録可能
			if (faControll.getFISCALYEAR() != nendo) {
				// 移動日は当年度にしてください。
				showMessage(panel, "移動日は当年度にしてください。");
				dialog.dtMoveDate.requestTextFocus();
				return false;
			}

			// 移動日 <= 当月
			if (super.getFaCurrentDate().compareTo(dialog.dtMoveDate.getValue()) < 0) {
				// 移動日は当月以前にしてください。
				showMessage(dialog, "移動日は当月以前にしてください。");
				dialog.dtMoveDate.requestTextFocus();
				return false;
			}

			// 移動日が前回処理日より前→エラー
			FaTradeDtl currentTrade = fa.getFaAccountBook().getCurrentTrade();
			Date moveDate = dialog.dtMoveDate.getValue();

			Date lastTradeDate = currentTrade.getTRANSACT_DATE();

			// 変更過程による基準日補正
			if (FaConst.TRADE_MOVE_FROM != currentTrade.getTRANSACT_KBN()
				&& FaConst.TRADE_MOVE_TO != currentTrade.getTRANSACT_KBN()
				&& currentTrade.getTRANSACT_KBN() != FaConst.TRADE_BROUGHT_FORWARD) {
				// 移動以外の処理後は翌月以降のみ可能
				lastTradeDate = DateUtil.addDay(DateUtil.getLastDate(lastTradeDate), 1);
			}
			if (moveDate.compareTo(lastTradeDate) < 0) {

				String messege = DateUtil.toYMDString(currentTrade.getTRANSACT_DATE())
					+ "に"
					+ FaConst.getTradeName(currentTrade.getTRANSACT_KBN())
					+ "が行われています。"
					+ "それより前に遡っての処理はできません。";

				showMessage(dialog, messege);
				dialog.dtMoveDate.requestTextFocus();
				return false;
			}
		}

		setMoveBoka();

		return true;
	}

	/**
	 * 移動対象額チェック
	 * 
	 * @return true:正常
	 */
	public boolean moveCost_Verify() {

		// The value is never rejected here. The check only recomputes the per-book values for the
		// new amount.
		setMoveBoka();

		return true;
	}

	/**
	 * 全額ボタン
	 */
	public void rdoAll_Click() {

		// A full move uses the asset's whole current cost and quantity, and both fields are
		// locked.
		dialog.moveCost.setNumberValue(fa.getFaAccountBook().getCurrentCost());
		dialog.moveCost.setEditable(false);

		dialog.ctrlNumber.setNumberValue(fa.getFaAccountBook().getCurrentQuantity());
		dialog.ctrlNumber.setEditable(false);

		setMoveBoka();

	}

	/**
	 * 一部ボタン
	 */
	public void rdoPart_Click() {

		// The fields are unlocked but keep their current values until the user changes them.
		dialog.moveCost.setEditable(true);

		dialog.ctrlNumber.setEditable(true);

		setMoveBoka();

	}

	/**
	 * 移動日時点の帳簿価額と移動対象帳簿を再計算してSSに表示
	 */
	protected void setMoveBoka() {

		// Without a move date there is no month to read book values for, so the table is left as
		// it is.
		if (Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {
			return;
		}

		List<FA0030MoveDialog.SSData> list = new ArrayList<FA0030MoveDialog.SSData>();

		// The fiscal month of the move date minus one is passed to getBokaAt; for example, a date
		// in the third fiscal month passes 2.
		int tukido = ClientUtil.getFiscalMonth(dialog.dtMoveDate.getValue()) - 1;

		// 帳簿-------------------------
		for (FaBook book : fa.getFaBookList()) {
			FA0030MoveDialog.SSData rowData = dialog.new SSData();

			rowData.setBookNo(book.getBookNo());
			rowData.setBookName(book.getBookName());
			rowData.setMoveDateBookCost(book.getBokaAt(tukido));

			// 移動対象帳簿
			rowData.setMoveBookCost(getMoveBoka(dialog.acqCost.getBigDecimalValue(), dialog.moveCost
				.getBigDecimalValue(), rowData.getMoveDateBookCost()));

			list.add(rowData);
		}
		// SS表示
		setMoveDataList(list);

	}

	/**
	 * 
	 * @param cost 取得価額
	 * @param decCost 移動対象額
	 * @param boka 簿価
	 * @return 移動対象帳簿
	 */
	protected BigDecimal getMoveBoka(BigDecimal cost, BigDecimal decCost, BigDecimal boka) {

		// A null input, zero cost or zero book value gives null, which setMoveDataList shows as an
		// empty cell.
		if (cost == null || decCost == null || boka == null || cost.compareTo(BigDecimal.ZERO) == 0
			|| boka.compareTo(BigDecimal.ZERO) == 0) {
			return null;
		}

		// 計算

		BigDecimal moveRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

		return DecimalUtil.roundNum(boka.multiply(moveRate), TClientLoginInfo.getCompanyInfo()
			.getBaseCurrencyDigit());
	}

	/**
	 * 帳簿データをダイアログのSSに表示
	 * 
	 * @param list
	 */
	protected void setMoveDataList(List<FA0030MoveDialog.SSData> list) {

		// Cells are inserted by FA0030MoveDialog.SC ordinal, so the add calls must follow that
		// enum's order. Formatted text written here is parsed back later by getMoveSSValue.
		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			Vector<String> rowData = new Vector<String>();

			FA0030MoveDialog.SSData bean = list.get(row);

			rowData.add(FA0030MoveDialog.SC.bookNo.ordinal(), Integer.toString(bean.getBookNo()));
			rowData.add(FA0030MoveDialog.SC.bookName.ordinal(), bean.getBookName());

			if (bean.getMoveDateBookCost() != null) {
				rowData.add(FA0030MoveDialog.SC.moveDateBookCost.ordinal(), NumberFormatUtil.formatNumber(bean.getMoveDateBookCost(), TClientLoginInfo
					.getCompanyInfo().getBaseCurrencyDigit()));
			} else {
				rowData.add(FA0030MoveDialog.SC.moveDateBookCost.ordinal(), "");
			}

			if (bean.getMoveBookCost() != null) {
				rowData.add(FA0030MoveDialog.SC.moveBookCost.ordinal(), NumberFormatUtil.formatNumber(bean.getMoveBookCost(),
					TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));
			} else {
				rowData.add(FA0030MoveDialog.SC.moveBookCost.ordinal(), "");
			}

			cells.add(row, rowData);
		}

		// SS表示

		JCVectorDataSource ds = new JCVectorDataSource();

		ds.setNumColumns(FA0030MoveDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		dialog.ss.setDataSource(ds);

	}

	/**
	 * 検証（取消）
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean isInputRightWhenDelete() throws Exception {

		// 行摘要
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {
			// 行摘要を入力してください。
			showMessage(dialog, "行摘要を入力してください。");
			dialog.ctrlBrief.getNotice().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検証（実行）
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean isInputRightWhenExecute() throws Exception {

		// 資産種類
		if (Util.isNullOrEmpty(dialog.ctrlAssetsType.getValue())) {
			// 資産種類を入力してください。
			showMessage(dialog, "資産種類を入力してください。");
			dialog.ctrlAssetsType.requestTextFocus();
			return false;
		}

		// The asset kind currently chosen in the dialog supplies the depreciation methods compared
		// below.
		FaAssetKindMst newAssetKind = dialog.ctrlAssetsType.getAssetKindMst();

		// 耐用年数・償却方法
		List<TFaEstimatedLifeUnitScData> scDataList = dialog.estimatedLifeField.getData();
		for (TFaEstimatedLifeUnitScData data : scDataList) {

			// For each book row, the depreciation method of the chosen kind's matching book must
			// equal the row's method; otherwise the move is rejected.
			int beforeDeprMethod = newAssetKind.getAssetKindBookByBookNo(data.getBookNo()).getDEPR_METHOD();

			if (beforeDeprMethod != data.getDeprMethodInt()) {
				// 償却方法の変更はできません。
				showMessage(dialog, "償却方法の変更はできません。");
				dialog.ctrlAssetsType.requestTextFocus();
				return false;
			}
		}

		// 移動日
		if (Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {
			// 移動日を入力してください。
			showMessage(dialog, "移動日を入力してください。");
			dialog.dtMoveDate.requestTextFocus();
			return false;
		}

		// 移動対象額>0チェック
		if (Util.isNullOrEmpty(dialog.moveCost.getBigDecimalValue())
			|| dialog.moveCost.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {

			// 移動対象額が不正です。
			showMessage(dialog, "移動対象額が不正です。");
			dialog.moveCost.requestTextFocus();
			return false;

		}

		// 移動対象額を取得価額以下にチェック
		if (dialog.moveCost.getBigDecimalValue().compareTo(dialog.acqCost.getBigDecimalValue()) > 0) {
			// 移動対象額 <= 取得価額にしてください。
			showMessage(dialog, "移動対象額 <= 取得価額にしてください。");
			dialog.moveCost.requestTextFocus();
			return false;
		}

		// 数量
		if (dialog.ctrlAssetsType.getAssetKindMst().isSuuUse()) {

			// 数量の入力チェック
			if (dialog.ctrlNumber.getBigDecimalValue().compareTo(fa.getFaAccountBook().getCurrentQuantity()) > 0) {
				// 数量 <= 現在の数量にしてください。
				showMessage(dialog, "数量 <= 現在の数量にしてください。");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			}

			if (dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
				// 数量 > 0にしてください。
				showMessage(dialog, "数量 > 0にしてください。");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			}

		}

		// The estimated-life check applies only to depreciable asset types. A positive return
		// value reports a row that is still missing its life.
		if (newAssetKind.getASSETTYPE() == FaConst.ASSET_TYPE_DEPR) {

			// 耐用年数
			int estimatedLifeUnInputedRowNo = dialog.estimatedLifeField.isEstimatedLifeInputed();
			if (estimatedLifeUnInputedRowNo > 0) {
				// 耐用年数を入力してください。
				showMessage(dialog, "耐用年数を入力してください。");
				dialog.estimatedLifeField.requestFocus();
				return false;
			}
		}

		// 管理部門
		if (Util.isNullOrEmpty(dialog.ctrlManDept.getValue())) {
			// 管理部門を入力してください。
			showMessage(panel, "管理部門を入力してください。");
			dialog.ctrlManDept.requestTextFocus();
			return false;
		}

		// 負担率
		if (!dialog.deprDepfield.isAllocated100()) {
			// 負担率は100%にしてください。
			showMessage(panel, "負担率は100%にしてください。");
			dialog.deprDepfield.requestFocus();
			return false;
		}

		// 申告先
		if (Util.isNullOrEmpty(dialog.ctrlReport.getValue())) {
			// 申告先を入力してください。
			showMessage(panel, "申告先を入力してください。");
			dialog.ctrlReport.requestTextFocus();
			return false;
		}

		// 行摘要
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {
			// 行摘要を入力してください。
			showMessage(panel, "行摘要を入力してください。");
			dialog.ctrlBrief.getNotice().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * Send Paramater Make
	 * 
	 * @return send bean
	 */
	protected Fa getParamater() {

		// One new trade detail is appended to each book of fa, and the same fa object is returned.
		// fa therefore carries these trades after the call.
		List<TFaEstimatedLifeUnitScData> scDataList = dialog.estimatedLifeField.getData();

		for (FaBook book : fa.getFaBookList()) {
			FaTradeDtl trade = new FaTradeDtl();

			// 資産種類コード
			trade.setASSETKIND_CODE(dialog.ctrlAssetsType.getValue());

			// 移動日
			trade.setTRANSACT_DATE(dialog.dtMoveDate.getValue());

			// 移動対象額
			trade.setDEC_SYUTOKU_COST(dialog.moveCost.getBigDecimalValue());

			// 数量
			trade.setQUANTITY(dialog.ctrlNumber.getBigDecimalValue());

			// 移動対象額-今回移動対象帳簿
			FA0030MoveDialog.SSData ssData = getMoveSSValue(book.getBookNo());
			// The moved book value is read back from the dialog table, so it reflects the last
			// setMoveBoka run. An empty cell becomes zero.
			trade.setDEC_BOKA_COST(ssData.getMoveBookCost());

			// 帳簿Noが一致する耐用年数
			for (TFaEstimatedLifeUnitScData scData : scDataList) {
				if (scData.getBookNo() == book.getBookNo()) {
					trade.setESTIMATED_LIFE(scData.getEstimatedLife());
				}
			}

			// 管理部門
			trade.setDEP_CODE(dialog.ctrlManDept.getValue());

			// 負担率
			trade.setTradeSubDtlList(dialog.deprDepfield.getTradeSubDtlList());

			// 申告先
			trade.setCITY_CODE(dialog.ctrlReport.getValue());

			// 摘要コード
			trade.setTEK_CODE(dialog.ctrlBrief.getValue());

			// 摘要
			trade.setTEK(dialog.ctrlBrief.getNoticeValue());

			book.addTrade(trade);
		}

		return fa;

	}

	/**
	 * 
	 * @param bookNo
	 * @return SSデータ
	 */
	protected FA0030MoveDialog.SSData getMoveSSValue(int bookNo) {

		TableDataModel modelDetails = dialog.ss.getDataSource();

		for (int i = 0; i < modelDetails.getNumRows(); i++) {

			// The book-number cell holds text written by setMoveDataList, so it is parsed back to
			// int for comparison.
			int ssBookNo = Integer.parseInt((String) modelDetails.getTableDataItem(i, FA0030MoveDialog.SC.bookNo.ordinal()));

			if (bookNo == ssBookNo) {
				// The returned data carries only the book number and moved book cost; the other
				// fields stay unset.
				FA0030MoveDialog.SSData data = dialog.new SSData();

				data.setBookNo(ssBookNo);
				data.setMoveBookCost(getDecimalValue((String) modelDetails
					.getTableDataItem(i, FA0030MoveDialog.SC.moveBookCost.ordinal())));

				return data;
			}
		}

		// null is returned when no table row has the requested book number.
		return null;

	}

	/**
	 * 
	 * @param value
	 * @return BigDecimal値
	 */
	protected BigDecimal getDecimalValue(String value) {
		// Empty text counts as zero. Otherwise commas are removed before parsing, so "150,000"
		// becomes 150000.
		if (Util.isNullOrEmpty(value)) {
			return BigDecimal.ZERO;
		}

		return new BigDecimal(value.replace(",", ""));
	}

	/**
	 * get the panel
	 * 
	 * @return the panel
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * create a TPanelBusiness with the given controller.
	 * 
	 * @param ctrl
	 * @return TPanelBusiness
	 */
	protected FA0030MovePanel getPanel(FA0030MovePanelCtrl ctrl) {
		// The constructor calls this to create the main panel bound to this controller.
		return new FA0030MovePanel(ctrl);
	}

	/**
	 * create a modal dialog with this controller.
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 * @return FA0030MoveDialog
	 */
	protected FA0030MoveDialog getDialog(Frame parent, boolean modal, FA0030MovePanelCtrl ctrl) {
		// Always builds a modal dialog owned by the given frame and bound to this controller.
		return new FA0030MoveDialog(parent, true, this);
	}

}
