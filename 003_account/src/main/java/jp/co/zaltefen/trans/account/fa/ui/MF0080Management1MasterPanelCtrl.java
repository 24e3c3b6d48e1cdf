/*
 * Drives a master maintenance screen made of a search list panel and a modal edit dialog. Each
 * server call is queued with the inherited addSendObject and addSendValues and then sent by
 * request or download to one servlet, with the EVENT value choosing the operation. Search fills
 * the table. Edit, Copy and Delete first re-read the selected row's record by its code, and New,
 * Edit and Copy each build a fresh dialog and set mode, which the save check reads to decide
 * whether to look for a duplicate code. After a successful save or delete the list is searched
 * again.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans.account.fa.ui.MF0080Management1MasterPanel.SC;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MF0080Management1MasterPanelCtrl extends FACtrl {

	private static final String TARGET_SERVLET = "MF0080Management1MasterServlet";

	/**
	 * Created with this controller at field initialization, before the constructor runs
	 * initializeMainPanel.
	 */
	private MF0080Management1MasterPanel panel = new MF0080Management1MasterPanel(this);

	/**
	 * Replaced by each New, Edit or Copy; btnExecute_Click and btnClose_Click act on the most
	 * recent one, so they need a dialog to have been opened first.
	 */
	private MF0080Management1MasterDialog dialog;

	/**
	 * Set by initializeEditPanel and read in isInputRightWhenExecute.
	 */
	private Mode mode;

	private enum Mode {
		NEW, MODIFY, COPY
	};

	public MF0080Management1MasterPanelCtrl() {
		initializeMainPanel();
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * メインパネルの初期化
	 * 
	 */
	public void initializeMainPanel() {
		try {
			// Without the control master, the new, search, edit, copy, delete and list output
			// buttons and the range field are disabled, and the method returns early.
			if (faControll == null) {
				super.showMessage(panel, "I00001", new Object[] { "固定資産コントロールマスタ情報の取得に失敗しました。" });
				setAllEnabled(false);
				return;
			}

			// 管理区分1を使用しない場合
			if (!faControll.isKnrKbn1Use()) {
				setAllEnabled(false);
				super.showMessage(panel, "I00001", new Object[] { "C03945" });
				return;
			}

			// メインボタンの状態変更
			setMainButtonEnabled(false);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	public void btnNew_Click() {
		// The dialog must exist before getInitialFaKnr1MstValue, which reads the minimum and
		// maximum dates from its calendars.
		dialog = new MF0080Management1MasterDialog(panel.getParentFrame(), true, this);

		FaKnr1Mst bean = getInitialFaKnr1MstValue();
		initializeEditPanel(bean, Mode.NEW);

		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	public void btnSearch_Click() {
		try {
			// 入力内容チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 画面ボタンの状態変更
			setMainButtonEnabled(false);
			// The table is cleared before the request, so an empty or failed search leaves an
			// empty table with the row buttons disabled.
			setDataList(new Vector<Vector>());

			// マスタ情報の取得
			List<FaKnr1Mst> list = getKnr1Mst(getSearchCondition());
			// 該当データがない場合
			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			// スプレッド画面にマスタ情報を表示
			setDataList(getConvertedToVectorData(list));

			// 先頭行を選択し、画面ボタンの状態変更
			panel.ssFaKnr1.setRowSelection(0, 0);
			panel.ssFaKnr1.setCurrentCell(0, 0);
			setMainButtonEnabled(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	public void btnEdit_Click() {
		try {

			FaKnr1Mst bean = getSelectedValue();
			// getKnr1Mst returns null when the selected code no longer matches a server record.
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = new MF0080Management1MasterDialog(panel.getParentFrame(), true, this);
			initializeEditPanel(bean, Mode.MODIFY);

			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	public void btnCopy_Click() {
		try {

			FaKnr1Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = new MF0080Management1MasterDialog(panel.getParentFrame(), true, this);
			initializeEditPanel(bean, Mode.COPY);

			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	public void btnDelete_Click() {
		try {
			// 確認
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FaKnr1Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			deleteKnr1Mst(bean);
			showMessage(panel.getParentFrame(), "I00013");

			// The refreshed search re-selects row 0; if no rows remain it shows the no-data
			// message and the row buttons stay disabled.
			btnSearch_Click();
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	public void btnListOutput_Click() {
		try {
			// 入力内容チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 確認
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			super.addSendObject(getSearchCondition());
			super.addSendValues("EVENT", "outputFaKnr1MasterData");
			// The same search condition as the list is sent with a different EVENT, and the result
			// is taken by download instead of request.
			download(panel, TARGET_SERVLET);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	private void setMainButtonEnabled(boolean bln) {
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
	}

	private void setAllEnabled(boolean bln) {
		panel.btnNew.setEnabled(bln);
		panel.btnSearch.setEnabled(bln);
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
		panel.btnListOutput.setEnabled(bln);
		panel.knr1RangeField.setEnabled(bln);
	}

	private boolean isInputRightWhenSearch() {
		// The range field checks that the start code is not above the end code; on failure focus
		// goes to the start field.
		if (!panel.knr1RangeField.isBeginValueSmallerThanEndValue()) {
			// 範囲の開始が終了より大きい場合
			super.showMessage(panel, "W00036", new Object[] { faControll.getKNR_NAME_1() });
			panel.knr1RangeField.getBeginField().getField().requestFocus();
			return false;
		}

		return true;
	}

	private FaKnr1MasterSearchCondition getSearchCondition() {
		FaKnr1MasterSearchCondition condition = new FaKnr1MasterSearchCondition();
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setCodeFrom(panel.knr1RangeField.getBeginValue());
		condition.setCodeTo(panel.knr1RangeField.getEndValue());
		return condition;
	}

	private List<FaKnr1Mst> getKnr1Mst(FaKnr1MasterSearchCondition condition) throws Exception {
		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFaKnr1MasterData");

		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		// The servlet result is cast without checking, so a different result type surfaces only
		// when elements are read.
		@SuppressWarnings("unchecked")
		List<FaKnr1Mst> list = (List<FaKnr1Mst>) super.getResultObject();
		return list;
	}

	private Vector<Vector> getConvertedToVectorData(List<FaKnr1Mst> list) {
		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {
			FaKnr1Mst bean = list.get(row);

			Vector<String> rowData = new Vector<String>();
			// Vector.add(index, value) throws if the index exceeds the current size, so these
			// inserts rely on the SC ordinals being reached in order from 0.
			rowData.add(SC.knr1Code.ordinal(), bean.getKNR_CODE_1());
			rowData.add(SC.knr1Name.ordinal(), bean.getKNR_NAME_1());
			rowData.add(SC.knr1Names.ordinal(), bean.getKNR_NAME_S_1());
			rowData.add(SC.knr1Namek.ordinal(), bean.getKNR_NAME_K_1());
			rowData.add(SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			rowData.add(SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

			cells.add(row, rowData);
		}
		return cells;
	}

	private void setDataList(Vector<Vector> cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count follows the number of SC constants, matching the six cells built per
		// row.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssFaKnr1.setDataSource(ds);
	}

	private FaKnr1Mst getSelectedValue() throws Exception {
		TableDataModel modelDetails = panel.ssFaKnr1.getDataSource();
		// The code is read from the key column of the current row and used to reload the full
		// record from the server.
		String Knr1Code = (String) modelDetails.getTableDataItem(panel.ssFaKnr1.getCurrentRow(), SC.knr1Code
			.ordinal());
		return getKnr1Mst(getLoginUserCompanyCode(), Knr1Code);
	}

	private FaKnr1Mst getKnr1Mst(String kaiCode, String Knr1Code) throws Exception {
		FaKnr1MasterSearchCondition condition = new FaKnr1MasterSearchCondition();
		condition.setKaiCode(kaiCode);
		// Setting from and to to the same code restricts the search to that code; the first record
		// found, or null, is returned.
		condition.setCodeFrom(Knr1Code);
		condition.setCodeTo(Knr1Code);

		List<FaKnr1Mst> list = getKnr1Mst(condition);
		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);
	}

	private void deleteKnr1Mst(FaKnr1Mst bean) throws Exception {
		super.addSendValues("EVENT", "deleteFaKnr1MasterData");
		super.addSendObject(bean);

		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
	}

	private FaKnr1Mst getInitialFaKnr1MstValue() {
		FaKnr1Mst bean = new FaKnr1Mst();
		// A new record starts with the widest range the calendars allow, from their minimum date
		// to their maximum date.
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
		return bean;
	}

	private void initializeEditPanel(FaKnr1Mst bean, Mode targetMode) {
		this.mode = targetMode;

		dialog.ctrlManagementCode.setValue(bean.getKNR_CODE_1());
		dialog.ctrlManagementName.setValue(bean.getKNR_NAME_1());
		dialog.ctrlManagementAbbreviationName.setValue(bean.getKNR_NAME_S_1());
		dialog.ctrlManagementNameForSearch.setValue(bean.getKNR_NAME_K_1());
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		if (Mode.NEW == targetMode) {
			// The title follows the mode; NEW makes the code editable and MODIFY locks it, since
			// the code identifies the record being updated.
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlManagementCode.setEditable(true);
		}

		if (Mode.MODIFY == targetMode) {
			dialog.setTitle(getWord("C00977"));
			dialog.ctrlManagementCode.setEditable(false);
		}

		if (Mode.COPY == targetMode) {
			dialog.setTitle(getWord("C01738"));
		}
	}

	/**
	 * 登録・更新ボタン制御
	 * 
	 */
	public void btnExecute_Click() {
		try {
			// 入力内容チェック
			if (!isInputRightWhenExecute()) {
				return;
			}

			// 確認
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			super.addSendObject(getParamater());
			super.addSendValues("EVENT", "entryFaKnr1Master");

			// A failed request is turned into a TException so the catch below reports it.
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			showMessage(panel.getParentFrame(), "I00013");

			// The dialog is hidden first, then the list is searched again to show the saved data.
			btnClose_Click();
			btnSearch_Click();
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	public void btnClose_Click() {
		dialog.setVisible(false);
	}

	private boolean isInputRightWhenExecute() throws Exception {
		// 管理コード
		if (Util.isNullOrEmpty(dialog.ctrlManagementCode.getValue())) {
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementCode.getLabelText() });
			dialog.ctrlManagementCode.requestTextFocus();
			return false;
		}

		// NEW and COPY both register the entered code as a new record, so an existing record with
		// that code is rejected.
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 同じコードが既に登録されていないかチェック
			FaKnr1Mst bean = getKnr1Mst(getLoginUserCompanyCode(), dialog.ctrlManagementCode.getValue());
			if (!Util.isNullOrEmpty(bean)) {
				showMessage(dialog, "W00005", new Object[] { dialog.ctrlManagementCode.getLabelText() });
				dialog.ctrlManagementCode.requestTextFocus();
				return false;
			}
		}

		// 管理名称
		if (Util.isNullOrEmpty(dialog.ctrlManagementName.getValue())) {
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementName.getLabelText() });
			dialog.ctrlManagementName.requestTextFocus();
			return false;
		}

		// 管理略称
		if (Util.isNullOrEmpty(dialog.ctrlManagementAbbreviationName.getValue())) {
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementAbbreviationName.getLabelText() });
			dialog.ctrlManagementAbbreviationName.requestTextFocus();
			return false;
		}

		// 管理検索名称
		if (Util.isNullOrEmpty(dialog.ctrlManagementNameForSearch.getValue())) {
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagementNameForSearch.getLabelText() });
			dialog.ctrlManagementNameForSearch.requestTextFocus();
			return false;
		}

		// 有効開始日
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			showMessage(dialog, "I00002", new Object[] { dialog.dtBeginDate.getLabelText() });
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		// 有効終了日
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", new Object[] { dialog.dtEndDate.getLabelText() });
			dialog.dtEndDate.requestFocus();
			return false;
		}

		// 有効開始日 ≦ 有効終了日 でない場合
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			showMessage(dialog, "W00035");
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * The record sent for saving combines the dialog's values with the login user's company code
	 * and user ID.
	 */
	private FaKnr1Mst getParamater() {
		FaKnr1Mst bean = new FaKnr1Mst();

		bean.setKAI_CODE(getLoginUserCompanyCode());
		bean.setKNR_CODE_1(dialog.ctrlManagementCode.getValue());
		bean.setKNR_NAME_1(dialog.ctrlManagementName.getValue());
		bean.setKNR_NAME_S_1(dialog.ctrlManagementAbbreviationName.getValue());
		bean.setKNR_NAME_K_1(dialog.ctrlManagementNameForSearch.getValue());
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		bean.setEND_DATE(dialog.dtEndDate.getValue());
		bean.setUSR_ID(getLoginUserID());
		return bean;
	}

}
