/*
 * Drives a screen for maintaining declaration master records keyed by city code within the login
 * user's company. Search fills a table from a code range. New, edit and copy each open a fresh
 * detail dialog and record the mode, which execute later reads to decide whether to check for a
 * duplicate. Delete, execute and Excel call the same servlet: the code queues an object and an
 * EVENT value, then calls request or download. The dialog field must be assigned before any method
 * that reads dialog controls.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeclareSearchCondition;
import jp.co.zaltefen.trans.account.fa.ui.MF0070FaDeclareMasterPanel.SC;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産 申告先マスタ登録パネル
 */
public class MF0070FaDeclareMasterPanelCtrl extends FACtrl {

	// 固定資産 申告先マスタ servlet
	private static final String TARGET_SERVLET = "MF0070FaDeclareMasterServlet";

	/** 画面 */
	private MF0070FaDeclareMasterPanel panel = new MF0070FaDeclareMasterPanel(this);

	/** モードの種類 */
	private enum Mode {
		/** 新規登録 */
		NEW,
		/** 修正 */
		MODIFY,
		/** コピー新規 */
		COPY
	}

	/** 子画面(明細) */
	private MF0070FaDeclareMasterDialog dialog;

	/**
	 * Set only by initializeEditPanel. isInputRightWhenExecute reads it to decide whether to run
	 * the duplicate check, and initializeEditPanel uses it for the dialog title and focus.
	 */
	private Mode mode;

	/**
	 * コンストラクター
	 */
	public MF0070FaDeclareMasterPanelCtrl() {
		// Edit, copy and delete stay disabled until a search returns at least one row.
		initializeMainPanel();
	}

	/**
	 * 画面を返す
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期状態を設定
	 */
	public void initializeMainPanel() {
		// Both paths disable the row buttons, so a failure still leaves them off and E00009 is
		// shown.
		try {
			// 一覧関連ボタンを押下不可として設定
			setMainButtonEnabled(false);
		} catch (Exception e) {
			// 一覧関連ボタンを押下不可として設定
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 新規ボタンー押下
	 */
	public void btnNew_Click() {

		// 明細ダイアログ作成
		dialog = new MF0070FaDeclareMasterDialog(panel.getParentFrame(), true, this);

		// ダイアログの画面項目初期化
		FaDeclareMst bean = getInitialFaDeclareMstValue();
		// getInitialFaDeclareMstValue reads date limits from the dialog's calendars, so the dialog
		// must be created first; on the first click the field would otherwise be null and throw a
		// NullPointerException.
		initializeEditPanel(bean, Mode.NEW);

		// ダイアログ表示
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * 検索ボタンー押下
	 */
	public void btnSearch_Click() {
		// The range is validated before anything changes, so a bad range leaves the current table
		// and buttons untouched.
		try {
			if (!isInputRightWhenSearch()) {
				return;
			}
			setMainButtonEnabled(false);
			// Clearing first means a search that finds nothing, or that throws, leaves an empty
			// table rather than stale rows.
			setDataList(new Vector());
			List<FaDeclareMst> list = getDeclareMst(getSearchCondition());
			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}
			// Beanのリスト⇒Vector
			setDataList(getConvertedToVectorData(list));
			// Selecting cell (0,0) gives edit, copy and delete a current row to read the city code
			// from.
			panel.ssDec.setRowSelection(0, 0);
			panel.ssDec.setCurrentCell(0, 0);
			setMainButtonEnabled(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 編集ボタンー押下
	 */
	public void btnEdit_Click() {
		// The record is fetched again from the server by the city code in the current row, so the
		// dialog shows stored values rather than the table's display strings. A null result, for
		// example when the row was removed meanwhile, shows I00038.
		try {
			// 選択された明細のcode取得
			FaDeclareMst bean = getSelectedValue();
			// 選択した明細が存在というチェック
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			// 明細ダイアログ作成
			dialog = new MF0070FaDeclareMasterDialog(panel.getParentFrame(), true, this);

			// ダイアログの画面項目初期化
			initializeEditPanel(bean, Mode.MODIFY);

			// ダイアログ表示
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * コピー新規ボタンー押下
	 */
	public void btnCopy_Click() {
		// Copy pre-fills the dialog from the selected record. Because COPY mode runs the duplicate
		// check on execute, the city code must be changed to one that is not already stored.
		try {
			// 選択された明細のcode取得
			FaDeclareMst bean = getSelectedValue();
			// 選択した明細が存在というチェック
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = new MF0070FaDeclareMasterDialog(panel.getParentFrame(), true, this);

			// ダイアログの画面項目初期化
			initializeEditPanel(bean, Mode.COPY);

			// ダイアログ表示
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 削除ボタンー押下
	 */
	public void btnDelete_Click() {
		// Confirmation is asked before the selection is checked. After a successful delete the
		// search is re-run with the current range, which reselects row 0 or disables the buttons
		// if nothing remains.
		try {
			// 確認メッセージの表示
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 選択された明細のcode取得
			FaDeclareMst bean = getSelectedValue();
			// 選択した明細が存在というチェック
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}
			deleteDeclareMst(bean);
			showMessage(panel.getParentFrame(), "I00013");
			// 一覧を更新
			btnSearch_Click();
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * Excelボタンー押下
	 */
	public void btnExcel_Click() {
		// Uses the same range check and condition as search, but calls download instead of
		// request. The catch leaves the button states as they were.
		try {
			if (!isInputRightWhenSearch()) {
				return;
			}
			// Excel出力の場合、'確認メッセージを表示'する。
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Excel出力する
			super.addSendObject(getSearchCondition());
			super.addSendValues("EVENT", "outputFaDeclareMasterData");
			download(panel, TARGET_SERVLET);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 一覧関連ボタンを押下可能／不可として設定
	 * @param b
	 */
	private void setMainButtonEnabled(boolean b) {
		// Only the buttons that act on a selected row are toggled; new and search are not touched
		// here.
		panel.btnEdit.setEnabled(b);
		panel.btnCopy.setEnabled(b);
		panel.btnDelete.setEnabled(b);
	}

	/**
	 * 検索時、チェック<br>
	 *
	 * @return true:OK false:NG
	 */
	private boolean isInputRightWhenSearch() {
		// 入力範囲
		if (!panel.decRangeField.isBeginValueSmallerThanEndValue()) {
			// Reports W00036 with word C03924 and moves focus to the start field of the range.
			super.showMessage(panel, "W00036", "C03924");
			panel.decRangeField.getBeginField().getField().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * getSearchCondition<br>
	 *
	 * @return search条件
	 */
	private FaDeclareSearchCondition getSearchCondition() {
		// The company code comes from the login user, so both search and Excel output are scoped
		// to that company.
		FaDeclareSearchCondition condition = new FaDeclareSearchCondition();
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setCodeFrom(panel.decRangeField.getBeginValue());
		condition.setCodeTo(panel.decRangeField.getEndValue());
		return condition;
	}

	/**
	 * 申告先マスタを取得する
	 *
	 * @param condition
	 * @return 取得したリスト
	 * @throws Exception
	 */
	private List<FaDeclareMst> getDeclareMst(FaDeclareSearchCondition condition) throws Exception {
		// Queues the condition and EVENT, then sends them. A failed request raises a TException
		// with the base error message, which each button handler catches and reports as E00009.
		// The result is cast unchecked to a list of beans.
		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFaDeclareMasterData");
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
		return (List<FaDeclareMst>) super.getResultObject();
	}

	/**
	 * Bean(申告先マスタ)のリストを、Vectorにコンバートする<br>
	 *
	 * @param list
	 * @return 変換後格納Vector
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaDeclareMst> list) {
		// Each row vector is filled with add(index, value). This only works while each index
		// equals the vector's current size, so these lines must follow the declaration order of
		// SC. If cityName were ordinal 0 and cityCode 1, the first add(1, ...) on an empty vector
		// would throw ArrayIndexOutOfBoundsException. Flags go in through the ByChar getters and
		// dates as YMD strings.
		Vector<Vector> cells = new Vector<Vector>();

		// 申告先マスタのloop
		for (int row = 0; row < list.size(); row++) {
			FaDeclareMst bean = list.get(row);
			Vector<String> rowData = new Vector<String>();
			rowData.add(SC.cityCode.ordinal(), bean.getCITY_CODE());
			rowData.add(SC.cityName.ordinal(), bean.getCITY_NAME());
			rowData.add(SC.ownName.ordinal(), bean.getOWN_NAME());
			rowData.add(SC.ownCode.ordinal(), bean.getOWN_CODE());
			rowData.add(SC.ownNames.ordinal(), bean.getOWN_NAME_S());
			rowData.add(SC.assetAdr1.ordinal(), bean.getASSET_ADR1());
			rowData.add(SC.assetAdr2.ordinal(), bean.getASSET_ADR2());
			rowData.add(SC.assetAdr3.ordinal(), bean.getASSET_ADR3());
			rowData.add(SC.borrowAsset.ordinal(), bean.getBorrowAssetByChar());
			rowData.add(SC.rentName.ordinal(), bean.getRENT_NAME());
			rowData.add(SC.possessKbn.ordinal(), bean.getPossesstByChar());
			rowData.add(SC.reference1.ordinal(), bean.getREFERENCE1());
			rowData.add(SC.reference2.ordinal(), bean.getREFERENCE2());
			rowData.add(SC.reference3.ordinal(), bean.getREFERENCE3());
			rowData.add(SC.reference4.ordinal(), bean.getREFERENCE4());
			rowData.add(SC.reference5.ordinal(), bean.getREFERENCE5());
			rowData.add(SC.reference6.ordinal(), bean.getREFERENCE6());
			rowData.add(SC.reference7.ordinal(), bean.getREFERENCE7());
			rowData.add(SC.valueDisp.ordinal(), bean.getValueDispByChar());
			rowData.add(SC.taxStanDisp.ordinal(), bean.getTaxStanDispByChar());
			rowData.add(SC.decisiveDisp.ordinal(), bean.getDecisiveDispByChar());
			rowData.add(SC.strDate.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			rowData.add(SC.endDate.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));
			// row always equals cells.size() here, so this appends.
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * 一覧に表示するため、データをセットする
	 *
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {
		// The column count comes from SC, so every row must hold one entry per SC constant. An
		// empty vector produces a table with zero rows.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssDec.setDataSource(ds);
	}

	/**
	 * テーブルで選択された行の申告先マスタをとる
	 *
	 * @return 選択された申告先マスタ
	 * @throws Exception
	 */
	private FaDeclareMst getSelectedValue() throws Exception {
		// 申告先マスタの表
		TableDataModel modelDetails = panel.ssDec.getDataSource();
		// Only the city code column is read. The full record comes from the server, not from the
		// table cells.
		String code = (String) modelDetails.getTableDataItem(panel.ssDec.getCurrentRow(),
			SC.cityCode.ordinal());
		return getDeclareMst(getLoginUserCompanyCode(), code);
	}

	/**
	 * 申告先マスタを取得する
	 *
	 * @param kaiCode 会社code
	 * @param code 申告先code
	 * @return 申告先マスタ
	 * @throws Exception
	 */
	private FaDeclareMst getDeclareMst(String kaiCode, String code) throws Exception {
		// Setting both range ends to the same code gives an exact-match lookup. The first element
		// is returned, or null if none is found. Selection re-fetch and the duplicate check both
		// rely on this.
		FaDeclareSearchCondition condition = new FaDeclareSearchCondition();
		condition.setKaiCode(kaiCode);
		condition.setCodeFrom(code);
		condition.setCodeTo(code);
		List<FaDeclareMst> list = getDeclareMst(condition);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * 申告先マスタを削除する
	 *
	 * @param bean
	 * @throws Exception
	 */
	private void deleteDeclareMst(FaDeclareMst bean) throws Exception {
		// The whole bean re-fetched by getSelectedValue is sent with the delete event. A failed
		// request throws, so the success message and refresh are skipped.
		super.addSendValues("EVENT", "deleteFaDeclareMstData");
		super.addSendObject(bean);
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
	}

	/**
	 * 新規登録の画面項目の初期値を作成する
	 */
	private FaDeclareMst getInitialFaDeclareMstValue() {
		// These codes follow the mapping in initializeEditPanel: borrowed asset 1 selects "have",
		// possession 0 selects own, and display flags 1 select "show". The dates cover the full
		// span the dialog's calendars allow.
		FaDeclareMst bean = new FaDeclareMst();
		// 借地の状態：あり
		bean.setBORROW_ASSET(1);
		// 所属区分：自社
		bean.setPOSSESS_KBN(0);
		// 評価額：表示
		bean.setVALUE_DISP(1);
		// 正価：表示
		bean.setDECISIVE_DISP(1);
		// 課税標準額：表示
		bean.setTAX_STAN_DISP(1);
		// 開始適用期間に、'期間定義の開始'をセットする
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		// 終了適用期間 に、'期間定義の終了'をセットする
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
		return bean;
	}

	/**
	 * 明細ダイアログの画面項目を初期化する
	 *
	 * @param bean
	 * @param modeKbn
	 */
	private void initializeEditPanel(FaDeclareMst bean, Mode modeKbn) {
		// Each three-way radio group maps stored codes this way: 1 and 0 pick the first two
		// buttons, and any other value picks the third. getParamater writes 2 for the third
		// button, so a stored 3 would appear as the third option and be saved back as 2. The
		// possession group instead maps 0 to own and 1 to the second button.
		mode = modeKbn;
		// 市名・償却資産申告書提出先
		dialog.ctrlFaCityReferField.setValue(bean.getCITY_CODE());
		// 氏名・名称(被用)
		dialog.ctrlDeclareName.setValue(bean.getOWN_NAME());
		// 連絡先等
		dialog.ctrlOwnCode.setValue(bean.getOWN_CODE());
		// 連絡先区分
		dialog.ctrlOwnNameS.setValue(bean.getOWN_NAME_S());
		// 住所１
		dialog.ctrlAdr1.setValue(bean.getASSET_ADR1());
		// 住所２
		dialog.ctrlAdr2.setValue(bean.getASSET_ADR2());
		// 住所3
		dialog.ctrlAdr3.setValue(bean.getASSET_ADR3());
		// 借地
		// あり
		if (1 == bean.getBORROW_ASSET()) {
			dialog.rdoDebitAssetHave.setSelected(true);
		}
		// なし
		else if (bean.getBORROW_ASSET() == 0) {
			dialog.rdoDebitAssetNoHave.setSelected(true);
		}
		// その他
		else {
			dialog.rdoDebitAssetElse.setSelected(true);
		}
		// 氏名等
		dialog.txtAreaNameEtc.setText(bean.getRENT_NAME());
		// 所有区分
		// 自社
		if (bean.getPOSSESS_KBN() == 0) {
			dialog.rdoOwnBelong.setSelected(true);
		}
		// 借地
		else if (1 == bean.getPOSSESS_KBN()) {
			dialog.rdoDebit.setSelected(true);
		}
		// その他
		else {
			dialog.rdoOwnKbnElse.setSelected(true);
		}
		// 摘要１
		dialog.ctrlRemaks1.setValue(bean.getREFERENCE1());
		// 摘要2
		dialog.ctrlRemaks2.setValue(bean.getREFERENCE2());
		// 摘要3
		dialog.ctrlRemaks3.setValue(bean.getREFERENCE3());
		// 摘要4
		dialog.ctrlRemaks4.setValue(bean.getREFERENCE4());
		// 摘要5
		dialog.ctrlRemaks5.setValue(bean.getREFERENCE5());
		// 摘要6
		dialog.ctrlRemaks6.setValue(bean.getREFERENCE6());
		// 摘要7
		dialog.ctrlRemaks7.setValue(bean.getREFERENCE7());
		// 評価額
		// 表示
		if (1 == bean.getVALUE_DISP()) {
			dialog.rdoEvlAmtHave.setSelected(true);
		}
		// 非表示
		else if (bean.getVALUE_DISP() == 0) {
			dialog.rdoEvlAmtNoHave.setSelected(true);
		}
		// 金額表示なし
		else {
			dialog.rdoEvlAmtNoShow.setSelected(true);
		}
		// 正価
		// 表示
		if (1 == bean.getDECISIVE_DISP()) {
			dialog.rdoPriceHave.setSelected(true);
		}
		// 非表示
		else if (bean.getDECISIVE_DISP() == 0) {
			dialog.rdoPriceNoHave.setSelected(true);
		}
		// 金額表示なし
		else {
			dialog.rdoPriceNoShow.setSelected(true);
		}
		// 課税標準額
		// 表示
		if (1 == bean.getTAX_STAN_DISP()) {
			dialog.rdoTaxAmtHave.setSelected(true);
		}
		// 非表示
		else if (bean.getTAX_STAN_DISP() == 0) {
			dialog.rdoTaxAmtNoHave.setSelected(true);
		}
		// 金額表示なし
		else {
			dialog.rdoTaxAmtNoShow.setSelected(true);
		}
		// 開始適用期間
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		// 終了適用期間
		dialog.dtEndDate.setValue(bean.getEND_DATE());
		// 画面名の設定、コントロールの設定
		// 新規登録
		if (Mode.NEW == mode) {
			// Each mode sets its own title word. NEW makes the city code editable and focuses it.
			// MODIFY locks the city code, since records are located by it, and focuses the name.
			// COPY only sets the title and focus.
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlFaCityReferField.setEditable(true);
			dialog.ctrlFaCityReferField.requestTextFocus();
		}
		// 修正
		if (Mode.MODIFY == mode) {
			dialog.setTitle(getWord("C00977"));
			dialog.ctrlFaCityReferField.setEditable(false);
			dialog.ctrlDeclareName.requestTextFocus();
		}
		// コピー新規
		if (Mode.COPY == mode) {
			dialog.setTitle(getWord("C01738"));
			dialog.ctrlFaCityReferField.requestTextFocus();
		}
	}

	/**
	 * 実行ボタンー押下
	 */
	public void btnExecute_Click() {
		// The same entry event is sent for new, modify and copy; mode is not part of the request.
		// After success the dialog is hidden and then the list is refreshed with the current
		// range.
		try {
			if (!isInputRightWhenExecute()) {
				return;
			}
			// 確認メッセージの表示
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 申告先マスタを登録する
			super.addSendObject(getParamater());
			super.addSendValues("EVENT", "entryFaDeclareMaster");
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}
			showMessage(panel.getParentFrame(), "I00013");
			// ダイアログを閉じる
			btnClose_Click();
			// 一覧の更新
			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 閉じるボタンー押下
	 */
	public void btnClose_Click() {
		// The dialog is only hidden. It stays in the field until the next new, edit or copy click
		// replaces it.
		dialog.setVisible(false);
	}

	/**
	 * 実行時、チェック<br>
	 *
	 * @return true:OK false:NG
	 * @throws Exception
	 */
	private boolean isInputRightWhenExecute() throws Exception {
		// 市名・償却資産申告書提出先の必須チェック
		if (Util.isNullOrEmpty(dialog.ctrlFaCityReferField.getValue())) {
			// Checks run in a fixed order and stop at the first failure. Each missing required
			// value shows I00002 with that field's word and moves focus to it.
			showMessage(dialog, "I00002", "C03926");
			dialog.ctrlFaCityReferField.requestTextFocus();
			return false;
		}
		// 新規登録、コピー新規の場合
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 市名・償却資産申告書提出先の重複チェック
			FaDeclareMst bean = getDeclareMst(getLoginUserCompanyCode(), dialog.ctrlFaCityReferField.getValue());
			if (!Util.isNullOrEmpty(bean)) {
				showMessage(dialog, "W00005", "C03926");
				dialog.ctrlFaCityReferField.requestTextFocus();
				return false;
			}
		}

		// 氏名・名称(被用)
		if (Util.isNullOrEmpty(dialog.ctrlDeclareName.getValue())) {
			showMessage(dialog, "I00002", "C03927");
			dialog.ctrlDeclareName.requestTextFocus();
			return false;
		}
		// 開始適用期間の入力チェック
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
			dialog.dtBeginDate.requestFocus();
			return false;
		}
		// 終了適用期間の入力チェック
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
			dialog.dtEndDate.requestFocus();
			return false;
		}
		// 適用期間の大小比較
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			showMessage(dialog, "W00035");
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 申告先マスタを登録する
	 *
	 * @return 引数
	 */
	private FaDeclareMst getParamater() {
		// Builds a new bean only from dialog controls, plus the login company code and user ID.
		// Radio buttons map back to the codes 1, 0 and 2, with possession using 0, 1 and 2. Line
		// feeds are removed from the name text area, so "A\nB" is stored as "AB".
		FaDeclareMst bean = new FaDeclareMst();
		// 登録条件-会社code
		bean.setKAI_CODE(getLoginUserCompanyCode());
		// 登録条件-市
		bean.setCITY_CODE(dialog.ctrlFaCityReferField.getValue());
		// 氏名・名称(被用)
		bean.setOWN_NAME(dialog.ctrlDeclareName.getValue());
		// 連絡先等
		bean.setOWN_CODE(dialog.ctrlOwnCode.getValue());
		// 連絡先区分
		bean.setOWN_NAME_S(dialog.ctrlOwnNameS.getValue());
		// 住所１
		bean.setASSET_ADR1(dialog.ctrlAdr1.getValue());
		// 住所２
		bean.setASSET_ADR2(dialog.ctrlAdr2.getValue());
		// 住所3
		bean.setASSET_ADR3(dialog.ctrlAdr3.getValue());
		// 借地
		// あり
		if (dialog.rdoDebitAssetHave.isSelected()) {
			bean.setBORROW_ASSET(1);
		}
		// なし
		else if (dialog.rdoDebitAssetNoHave.isSelected()) {
			bean.setBORROW_ASSET(0);
		}
		// その他
		else {
			bean.setBORROW_ASSET(2);
		}
		// 氏名等
		bean.setRENT_NAME(dialog.txtAreaNameEtc.getText().replace("\n", ""));
		// 所有区分
		// 自社
		if (dialog.rdoOwnBelong.isSelected()) {
			bean.setPOSSESS_KBN(0);
		}
		// 借地
		else if (dialog.rdoDebit.isSelected()) {
			bean.setPOSSESS_KBN(1);
		}
		// その他
		else {
			bean.setPOSSESS_KBN(2);
		}
		// 摘要1
		bean.setREFERENCE1(dialog.ctrlRemaks1.getValue());
		// 摘要2
		bean.setREFERENCE2(dialog.ctrlRemaks2.getValue());
		// 摘要3
		bean.setREFERENCE3(dialog.ctrlRemaks3.getValue());
		// 摘要4
		bean.setREFERENCE4(dialog.ctrlRemaks4.getValue());

		// 摘要5
		bean.setREFERENCE5(dialog.ctrlRemaks5.getValue());
		// 摘要6
		bean.setREFERENCE6(dialog.ctrlRemaks6.getValue());
		// 摘要7
		bean.setREFERENCE7(dialog.ctrlRemaks7.getValue());
		// 評価額
		if (dialog.rdoEvlAmtHave.isSelected()) {
			bean.setVALUE_DISP(1);
		}
		// 非表示
		else if (dialog.rdoEvlAmtNoHave.isSelected()) {
			bean.setVALUE_DISP(0);
		}
		// 金額表示なし
		else {
			bean.setVALUE_DISP(2);
		}
		// 正価
		if (dialog.rdoPriceHave.isSelected()) {
			bean.setDECISIVE_DISP(1);
		}
		// 非表示
		else if (dialog.rdoPriceNoHave.isSelected()) {
			bean.setDECISIVE_DISP(0);
		}
		// 金額表示なし
		else {
			bean.setDECISIVE_DISP(2);
		}
		// 課税標準額
		if (dialog.rdoTaxAmtHave.isSelected()) {
			bean.setTAX_STAN_DISP(1);
		}
		// 非表示
		else if (dialog.rdoTaxAmtNoHave.isSelected()) {
			bean.setTAX_STAN_DISP(0);
		}
		// 金額表示なし
		else {
			bean.setTAX_STAN_DISP(2);
		}
		// 開始適用期間
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		// 終了適用期間
		bean.setEND_DATE(dialog.dtEndDate.getValue());
		// 更新者
		bean.setUSR_ID(getLoginUserID());

		return bean;
	}

}
