/*
 * Drives the management master screen: it owns the list panel and, for New, Edit and Copy, builds
 * a fresh modal entry dialog. Every server exchange follows the same pattern: put a condition or
 * bean and an EVENT value into the send buffer, call request on TARGET_SERVLET, and turn a false
 * result into a TException. The mode field records which button opened the dialog, and
 * execute-time validation reads it to decide whether to check for a duplicate code. Edit, copy and
 * delete reload the selected row's record from the server by its code. After a delete or a
 * successful save, the list is refreshed by running the search again.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産管理マスタ登録画面 コントローラー
 */
public class MF0090Management2MasterPanelCtrl extends FACtrl {

	/** 処理区分 */
	private enum Mode {
		/**
		 * NEW and COPY create records and trigger a duplicate-code check; MODIFY locks the code
		 * field.
		 */
		NEW, MODIFY, COPY
	}

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "MF0090Management2MasterServlet";

	/** 親パネル */
	private MF0090Management2MasterPanel panel = new MF0090Management2MasterPanel(this);

	/** 登録ダイアログ */
	private MF0090Management2MasterDialog dialog;

	/** 処理区分 */
	private Mode mode;

	/**
	 * コンストラクタ
	 */
	public MF0090Management2MasterPanelCtrl() {
		// パネル初期化
		initializeMainPanel();
	}

	/**
	 * パネルを返す
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * パネル初期化処理
	 */
	public void initializeMainPanel() {

		// The panel field is initialised before this constructor-time call runs, so the messages
		// have a parent. If the control master is missing or this category is switched off, every
		// control is disabled; otherwise only the row-dependent buttons are disabled until a
		// search returns rows.
		try {
			// 固定資産コントロールマスタは取得が必須
			if (faControll == null) {
				super.showMessage(panel, "I00001", new Object[] { "固定資産コントロールマスタ情報の取得に失敗しました。" });
				setAllEnabled(false);
				return;
			}

			// 管理区分２使用可否チェック
			if (!faControll.isKnrKbn2Use()) {
				setAllEnabled(false);
				// メッセージ：I00001
				super.showMessage(panel, "I00001", new Object[] { "C03945" });
				return;
			}
			setMainButtonEnabled(false);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 新規ボタンのアクション
	 */
	public void btnNew_Click() {
		// The dialog must exist before getInitialFaKnr2MstValue is called, because the default
		// dates are read from its calendars.
		dialog = new MF0090Management2MasterDialog(panel.getParentFrame(), true, this);
		FaKnr2Mst bean = getInitialFaKnr2MstValue();
		initializeEditPanel(bean, Mode.NEW);
		// The dialog is centred on the screen. Because it was built modal, setVisible(true) blocks
		// until btnClose_Click hides it.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);

	}

	/**
	 * 検索ボタンのアクション
	 */
	public void btnSearch_Click() {

		try {
			if (!isInputRightWhenSearch()) {
				return;
			}
			// Buttons are disabled and the table is cleared before the request. A failed or empty
			// search therefore leaves no stale rows or enabled buttons.
			setMainButtonEnabled(false);
			setDataList(new Vector<Vector>());
			// 管理コントロールマスタ取得
			List<FaKnr2Mst> list = getKnr2Mst(getSearchCondition());

			// 検索結果が無い場合は、メッセージを表示
			if (list == null || list.size() == 0) {
				// メッセージ：I00022
				super.showMessage(panel, "I00022");
				return;
			}
			setDataList(getConvertedToVectorData(list));
			// Selecting row 0 gives getSelectedValue a current row as soon as edit, copy and
			// delete become enabled.
			panel.ssFaKnr2.setRowSelection(0, 0);
			panel.ssFaKnr2.setCurrentCell(0, 0);
			setMainButtonEnabled(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 変更ボタンのアクション
	 */
	public void btnEdit_Click() {
		try {
			// A null result means the record for the selected code no longer exists on the server.
			FaKnr2Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				// メッセージ：I00038
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = new MF0090Management2MasterDialog(panel.getParentFrame(), true, this);
			initializeEditPanel(bean, Mode.MODIFY);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 複写ボタンのアクション
	 */
	public void btnCopy_Click() {
		try {
			FaKnr2Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				// メッセージ：I00038
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = new MF0090Management2MasterDialog(panel.getParentFrame(), true, this);
			initializeEditPanel(bean, Mode.COPY);

			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 削除ボタンのアクション
	 */
	public void btnDelete_Click() {
		try {
			// Confirmation is asked before the selection is checked.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 処理を実行しますか？
				return;
			}
			FaKnr2Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				// メッセージ：I00038
				super.showMessage(panel, "I00038");
				return;
			}

			deleteKnr2Mst(bean);
			showMessage(panel.getParentFrame(), "I00013");
			// Re-running the search refreshes the list and resets the button states after the
			// delete.
			btnSearch_Click();

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * マスタ一覧出力ボタン押下
	 */
	public void btnListOutput_Click() {
		try {
			// 画面で入力値整合性チェックを行う。
			if (!isInputRightWhenSearch()) {
				return;
			}
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 処理を実行しますか？
				return;
			}
			// The list-output request sends the same condition as a search, but with a different
			// event, and receives it through download. Unlike the other handlers, a failure here
			// leaves the main buttons as they were.
			super.addSendObject(getSearchCondition());
			super.addSendValues("EVENT", "outputFaKnr2MasterData");
			download(panel, TARGET_SERVLET);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * メインボタンの活性状態
	 * 
	 * @param bln
	 */
	private void setMainButtonEnabled(boolean bln) {
		// Only the buttons that need a selected row are toggled; new, search and output stay as
		// they are.
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
	}

	/**
	 * 全ボタンの活性状態
	 * 
	 * @param bln
	 */
	private void setAllEnabled(boolean bln) {
		panel.btnNew.setEnabled(bln);
		panel.btnSearch.setEnabled(bln);
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
		panel.btnListOutput.setEnabled(bln);
		// The code range input is disabled as well, so a screen disabled at start-up cannot be
		// used to search.
		panel.knr2RangeField.setEnabled(bln);
	}

	/**
	 * 検索実行前の入力チェック
	 * 
	 * @return true(成功)、false(失敗)
	 */
	private boolean isInputRightWhenSearch() {
		// 管理コード
		if (!panel.knr2RangeField.isBeginValueSmallerThanEndValue()) {
			// The warning names the configured category, and focus returns to the start of the
			// range.
			super.showMessage(panel, "W00036", new Object[] { faControll.getKNR_NAME_2() });
			panel.knr2RangeField.getBeginField().getField().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 検索条件を作成
	 * 
	 * @return
	 */
	private FaKnr2MasterSearchCondition getSearchCondition() {
		FaKnr2MasterSearchCondition condition = new FaKnr2MasterSearchCondition();
		// The scope is the login user's company and the code range typed on the panel.
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setCodeFrom(panel.knr2RangeField.getBeginValue());
		condition.setCodeTo(panel.knr2RangeField.getEndValue());
		return condition;
	}

	/**
	 * 検索管理コントロールマスタを取得
	 * 
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	private List<FaKnr2Mst> getKnr2Mst(FaKnr2MasterSearchCondition condition) throws Exception {
		super.addSendObject(condition);
		// イベントセット
		super.addSendValues("EVENT", "getFaKnr2MasterData");
		// 送信
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
		// The unchecked cast trusts the servlet to return a list of FaKnr2Mst for this event.
		@SuppressWarnings("unchecked")
		List<FaKnr2Mst> list = (List<FaKnr2Mst>) super.getResultObject();
		return list;
	}

	/**
	 * 情報返還
	 * 
	 * @param list
	 * @return
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaKnr2Mst> list) {
		Vector<Vector> cells = new Vector<Vector>();
		for (int row = 0; row < list.size(); row++) {
			FaKnr2Mst bean = list.get(row);
			Vector<String> rowData = new Vector<String>();
			// Vector.add(index, value) inserts at that position and throws if the index is beyond
			// the current size. These six calls therefore place each value in its column only when
			// SC declares the constants in this same order.
			rowData.add(MF0090Management2MasterPanel.SC.knr2Code.ordinal(), bean.getKNR_CODE_2());
			rowData.add(MF0090Management2MasterPanel.SC.knr2Name.ordinal(), bean.getKNR_NAME_2());
			rowData.add(MF0090Management2MasterPanel.SC.knr2Names.ordinal(), bean.getKNR_NAME_S_2());
			rowData.add(MF0090Management2MasterPanel.SC.knr2Namek.ordinal(), bean.getKNR_NAME_K_2());
			// Dates are shown as year-month-day strings.
			rowData.add(MF0090Management2MasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			rowData.add(MF0090Management2MasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));
			cells.add(row, rowData);

		}
		return cells;
	}

	/**
	 * データのセット
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum, so the table width always matches the columns
		// built in getConvertedToVectorData.
		ds.setNumColumns(MF0090Management2MasterPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssFaKnr2.setDataSource(ds);
	}

	/**
	 * 選択された情報を返還
	 * 
	 * @return
	 * @throws Exception
	 */
	private FaKnr2Mst getSelectedValue() throws Exception {
		TableDataModel modelDetails = panel.ssFaKnr2.getDataSource();
		// Only the code column of the current row is read; the full record comes from a new server
		// query.
		String Knr2Code = (String) modelDetails.getTableDataItem(panel.ssFaKnr2.getCurrentRow(),
				MF0090Management2MasterPanel.SC.knr2Code.ordinal());
		return getKnr2Mst(getLoginUserCompanyCode(), Knr2Code);
	}

	/**
	 * 管理コントロールマスタを取得
	 * 
	 * @param kaiCode 会社コード
	 * @param Knr2Code 管理コード
	 * @return
	 * @throws Exception
	 */
	private FaKnr2Mst getKnr2Mst(String kaiCode, String Knr2Code) throws Exception {
		FaKnr2MasterSearchCondition condition = new FaKnr2MasterSearchCondition();
		condition.setKaiCode(kaiCode);
		// Using the same code as both range bounds turns the range search into a single-record
		// lookup. It returns the first match, or null when nothing is found.
		condition.setCodeFrom(Knr2Code);
		condition.setCodeTo(Knr2Code);

		List<FaKnr2Mst> list = getKnr2Mst(condition);

		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);

	}

	/**
	 * 管理コントロールマスタを削除
	 * 
	 * @param bean 固定資産管理コントロールマスタ
	 * @throws Exception
	 */
	private void deleteKnr2Mst(FaKnr2Mst bean) throws Exception {
		super.addSendValues("EVENT", "deleteFaKnr2MasterData");
		super.addSendObject(bean);
		// 送信
		if (!request(TARGET_SERVLET)) {
			// The deleted bean is the copy freshly loaded from the server, not the values shown in
			// the table.
			throw new TException(getErrorMessage());
		}
	}

	/**
	 * 固定資産管理コントロールマスタの初期情報を設定します。
	 * 
	 * @return FaKnr2Mst
	 */
	private FaKnr2Mst getInitialFaKnr2MstValue() {
		FaKnr2Mst bean = new FaKnr2Mst();
		// A new record defaults to the calendars' minimum and maximum dates, so it starts valid
		// over the widest range the controls allow.
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
		return bean;
	}

	/**
	 * ダイアログ（固定資産管理コントロールマスタ登録画面）を初期化します。
	 * 
	 * @param bean 固定資産管理コントロールマスタ
	 * @param newMode 処理区分
	 */
	private void initializeEditPanel(FaKnr2Mst bean, Mode newMode) {
		// The mode is kept for isInputRightWhenExecute. COPY makes no setEditable call, so the
		// code field keeps the default state of the newly built dialog.
		this.mode = newMode;
		dialog.ctrlManagementCode.setValue(bean.getKNR_CODE_2());
		dialog.ctrlManagementName.setValue(bean.getKNR_NAME_2());
		dialog.ctrlManagementAbbreviationName.setValue(bean.getKNR_NAME_S_2());
		dialog.ctrlManagementNameForSearch.setValue(bean.getKNR_NAME_K_2());
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		if (Mode.NEW == newMode) {
			dialog.setTitle(getWord("C01698")); // 新規
			dialog.ctrlManagementCode.setEditable(true);
		}

		if (Mode.MODIFY == newMode) {
			dialog.setTitle(getWord("C00977")); // 変更
			dialog.ctrlManagementCode.setEditable(false);
		}

		if (Mode.COPY == newMode) {
			dialog.setTitle(getWord("C01738")); // 複写
		}
	}

	/**
	 * ダイアログの登録ボタンのアクション
	 */
	public void btnExecute_Click() {
		try {
			if (!isInputRightWhenExecute()) {
				return;
			}
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 処理を実行しますか？
				return;
			}

			// New, modify and copy all send the same event, and the bean carries no mode.
			super.addSendObject(getParamater());
			// イベントセット
			super.addSendValues("EVENT", "entryFaKnr2Master");
			// 送信
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			showMessage(panel.getParentFrame(), "I00013");

			// The dialog is hidden first, so the refreshed list is what the user sees after the
			// modal call returns.
			btnClose_Click();
			btnSearch_Click();

		} catch (Exception e) {
			// On failure the dialog stays open with the user's input intact.
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 閉じるボタンのアクション
	 */
	public void btnClose_Click() {
		dialog.setVisible(false);
	}

	/**
	 * ダイアログの登録ボタン押下後のデータ入力チェック。
	 * 
	 * @return 入力値がすべて正常ならtrue
	 * @throws Exception
	 */
	private boolean isInputRightWhenExecute() throws Exception {

		// Checks run in field order and stop at the first failure, showing the message over the
		// dialog and moving focus to that field.
		if (Util.isNullOrEmpty(dialog.ctrlManagementCode.getValue())) { // 管理コード
			// メッセージ：I00002
			showMessage(dialog, "I00002", dialog.ctrlManagementCode.getLabelText());
			dialog.ctrlManagementCode.requestTextFocus();
			return false;
		}

		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 新規モード、複写モードの場合は、一覧に情報が無いかチェックする。
			FaKnr2Mst bean = getKnr2Mst(getLoginUserCompanyCode(), dialog.ctrlManagementCode.getValue());
			if (!Util.isNullOrEmpty(bean)) {
				// 管理コードが既に存在します。
				showMessage(dialog, "W00005", dialog.ctrlManagementCode.getLabelText());
				dialog.ctrlManagementCode.requestTextFocus();
				return false;
			}

		}

		if (Util.isNullOrEmpty(dialog.ctrlManagementName.getValue())) { // 管理名称
			// メッセージ：I00002
			showMessage(dialog, "I00002", dialog.ctrlManagementName.getLabelText());
			dialog.ctrlManagementName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlManagementAbbreviationName.getValue())) { // 管理略称
			// メッセージ：I00002
			showMessage(dialog, "I00002", dialog.ctrlManagementAbbreviationName.getLabelText());
			dialog.ctrlManagementAbbreviationName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlManagementNameForSearch.getValue())) { // 管理検索名称
			// メッセージ：I00002
			showMessage(dialog, "I00002", dialog.ctrlManagementNameForSearch.getLabelText());
			dialog.ctrlManagementNameForSearch.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) { // 開始日
			// メッセージ：I00002
			showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) { // 終了日
			// メッセージ：I00002
			showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
			dialog.dtEndDate.requestFocus();
			return false;
		}

		// The date range is checked only after both dates are known to be present. On failure,
		// focus goes to the begin date.
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			// 開始日と終了日の大小チェック
			showMessage(dialog, "W00035");
			dialog.dtBeginDate.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 登録情報を作成
	 * 
	 * @return
	 */
	private FaKnr2Mst getParamater() {
		FaKnr2Mst bean = new FaKnr2Mst();
		// The record is built from the dialog fields plus the login company code and user ID. In
		// MODIFY mode the locked code field ensures the update targets the record that was loaded.
		bean.setKAI_CODE(getLoginUserCompanyCode());
		bean.setKNR_CODE_2(dialog.ctrlManagementCode.getValue());
		bean.setKNR_NAME_2(dialog.ctrlManagementName.getValue());
		bean.setKNR_NAME_S_2(dialog.ctrlManagementAbbreviationName.getValue());
		bean.setKNR_NAME_K_2(dialog.ctrlManagementNameForSearch.getValue());
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		bean.setEND_DATE(dialog.dtEndDate.getValue());
		bean.setUSR_ID(getLoginUserID());
		return bean;
	}

}
