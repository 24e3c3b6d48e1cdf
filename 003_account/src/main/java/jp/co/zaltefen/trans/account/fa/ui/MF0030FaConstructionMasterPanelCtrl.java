/*
 * Runs the construction-use master maintenance screen: it searches records on a code range, shows
 * them in a table, and opens a modal dialog to add, edit or copy one, or deletes the selected row.
 * Each server call queues an object and an EVENT value through the inherited send helpers, then
 * posts them to a single servlet with request or download. Edit, copy and delete re-fetch the
 * selected row from the server by its code rather than reading the table. The dialog and the mode
 * field are replaced on each new, edit or copy click and are read later by the execute and close
 * handlers.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 構造用途マスタコントロール
 */
public class MF0030FaConstructionMasterPanelCtrl extends FACtrl {

    /**  サーブレット名 */
    private static final String TARGET_SERVLET = "MF0030FaConstructionMasterServlet";

    /** ダイアログの表示モード */
    private enum Mode {
        /** 新規 */
        NEW,
        /** 編集 */
        MODIFY,
        /** 複写 */
        COPY
    }

    /** 本体パネル */
    private MF0030FaConstructionMasterPanel panel = new MF0030FaConstructionMasterPanel(this);

    /** 入力パネル */
    private MF0030FaConstructionMasterDialog dialog;

    /** ダイアログの表示モード */
    private MF0030FaConstructionMasterPanelCtrl.Mode mode;

    /**
     * コンストラクタ
     */
    public MF0030FaConstructionMasterPanelCtrl() {
        // Runs once at construction, so the screen's buttons are set before the panel is first
        // shown.
        initializeMainPanel();
    }

    /**
     * 本体パネルを返す
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 本体パネルを初期表示
     */
    public void initializeMainPanel() {
        try {
            // Row-level buttons start disabled because no search result is shown yet; only a
            // search with hits turns them back on.
            setMainButtonEnabled(false);

            // When the control master allows construction use, the method stops here and new,
            // search and Excel stay available.
            if (faControll.isConsUse()) {
                return;
            }

            // 構造用途を使用しない設定の場合、全ボタンを使用不可にする
            super.showMessage(panel, "I00001", new Object[] { "固定資産コントロールマスタで使用不可となっております。" });
            // Otherwise every button, including new, search and Excel, is disabled, so the screen
            // cannot be used at all.
            setAllMainButtonEnabled(false);
        } catch (Exception e) {
            // A failure while reading the control setting also leaves the row-level buttons off
            // and reports the shared error code.
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
            return;
        }
    }

    /**
     * 新規ボタン処理
     */
    public void btnNew_Click() {
        // The dialog must exist before the initial bean is built, because the default dates come
        // from the dialog's date controls.
        dialog = new MF0030FaConstructionMasterDialog(panel.getParentFrame(), true, this);

        // The new bean has no code or names, so the dialog opens with empty text fields and the
        // widest date range its calendars allow.
        FaConstructionMst bean = getInitialFaConstructionMstValue();

        initializeEditPanel(bean, MF0030FaConstructionMasterPanelCtrl.Mode.NEW);

        // Passing null centres the dialog on the screen rather than on the parent frame.
        dialog.setLocationRelativeTo(null);
        // The dialog is modal (true in the constructor), so this call does not return until it is
        // hidden by close or after a successful execute.
        dialog.setVisible(true);
    }

    /**
     * 検索ボタン処理
     */
    public void btnSearch_Click() {
        try {
            // 入力条件チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // Row buttons are disabled before the query so they stay off if nothing is found or
            // the request fails.
            setMainButtonEnabled(false);

            // 明細部初期化
            setDataList(new Vector<Vector>());

            // 検索
            List<FaConstructionMst> list = getConstructionMst(getSearchCondition());

            // 存在判定
            if (list == null || list.size() == 0) {
                super.showMessage(panel, "I00022");
                return;
            }

            // 検索結果を表に表示する
            setDataList(getConvertedToVectorData(list));

            // Selecting and focusing row 0 gives edit, copy and delete a current row, since
            // getSelectedValue reads the code from the table's current row.
            panel.ssFaCons.setRowSelection(0, 0);// 0行の選択されるように
            panel.ssFaCons.setCurrentCell(0, 0); // フォーカスを0行目に設定する

            // Reached only when at least one row was found, which is the only path that re-enables
            // edit, copy and delete.
            setMainButtonEnabled(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 編集ボタン処理
     */
    public void btnEdit_Click() {
        try {
            // 選択行取得
            FaConstructionMst bean = getSelectedValue();

            // The record is fetched again by code, so a null here means no row with that code
            // exists on the server any more, for example after another user's delete.
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "選択したデータは削除されました。");
                return;
            }

            // 編集
            dialog = new MF0030FaConstructionMasterDialog(panel.getParentFrame(), true, this);

            // Modify mode makes the code field read-only, so the save keeps the same key.
            initializeEditPanel(bean, MF0030FaConstructionMasterPanelCtrl.Mode.MODIFY);

            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 複写ボタン処理
     */
    public void btnCopy_Click() {
        try {
            // 選択行取得
            FaConstructionMst bean = getSelectedValue();

            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "選択したデータは削除されました。");
                return;
            }

            // 複写
            dialog = new MF0030FaConstructionMasterDialog(panel.getParentFrame(), true, this);

            // Copy fills the dialog with the selected record's values but skips the duplicate-code
            // check only for modify, so the user must enter a code not yet in use.
            initializeEditPanel(bean, MF0030FaConstructionMasterPanelCtrl.Mode.COPY);

            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 削除ボタン処理
     */
    public void btnDelete_Click() {
        try {
            // 削除確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 選択行取得
            FaConstructionMst bean = getSelectedValue();

            // 削除
            deleteConstructionMst(bean);

            // 完了メッセージ表示
            showMessage(panel.getParentFrame(), "I00013");

            // 表示更新
            btnSearch_Click();
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * ExcelDLボタン処理
     */
    public void btnExcel_Click() {
        try {
            // 入力条件チェック
            if (!isInputRightWhenSearch()) {
                return;
            }
            // ダウンロード確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 検索条件
            super.addSendObject(getSearchCondition());

            // The same search condition as the table is sent, so the download covers the same code
            // range and company as a search would.
            super.addSendValues("EVENT", "outputFaConstructionMasterData");

            // Excelダウンロード
            download(panel, TARGET_SERVLET);

        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 本体ボタンのEnabeld制御
     * 
     * @param bln
     */
    private void setMainButtonEnabled(boolean bln) {
        // Only the three row-dependent buttons are toggled; new, search and Excel keep their
        // state.
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
    }

    /**
     * 本体ボタンのEnabeld制御
     * 
     * @param bln
     */
    private void setAllMainButtonEnabled(boolean bln) {
        panel.btnNew.setEnabled(bln);
        panel.btnSearch.setEnabled(bln);
        panel.btnExcel.setEnabled(bln);

        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
    }

    /**
     * 検索実行時の入力チェックを行う。
     * 
     * @return true:正常
     */
    private boolean isInputRightWhenSearch() {

        // The range field rejects a start code greater than the end code, so the server never
        // receives an inverted range.
        if (!panel.consRangeField.isBeginValueSmallerThanEndValue()) {
            panel.consRangeField.getBeginField().getField().requestFocus();
            super.showMessage(panel, "W00036", new Object[] { "構造用途" });
            return false;
        }

        return true;
    }

    /**
     * 検索条件抽出
     * 
     * @return 検索条件
     */
    private FaConstructionMasterSearchCondition getSearchCondition() {
        FaConstructionMasterSearchCondition condition = new FaConstructionMasterSearchCondition();
        // The company code always comes from the logged-in user, so searches never cross
        // companies.
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setCodeFrom(panel.consRangeField.getBeginValue());
        condition.setCodeTo(panel.consRangeField.getEndValue());

        return condition;
    }

    /**
     * 検索条件に対応する構造用途マスタを取得する
     * 
     * @param condition 検索条件
     * @return 構造用途マスタリスト
     * @throws Exception
     */
    private List<FaConstructionMst> getConstructionMst(FaConstructionMasterSearchCondition condition) throws Exception {
        // The condition and event name are queued on the inherited request state and sent together
        // by request.
        super.addSendObject(condition);
        super.addSendValues("EVENT", "getFaConstructionMasterData");
        // A false result from request is turned into a TException carrying the server message,
        // which the calling button handler catches.
        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        @SuppressWarnings("unchecked")
        List<FaConstructionMst> list = (List<FaConstructionMst>) super.getResultObject();
        return list;
    }

    /**
     * 表示データ生成
     * 
     * @param list 構造用途マスタリスト
     * @return 表示データ
     */
    private Vector<Vector> getConvertedToVectorData(List<FaConstructionMst> list) {
        Vector<Vector> cells = new Vector<Vector>();

        for (int row = 0; row < list.size(); row++) {
            FaConstructionMst bean = list.get(row);

            Vector<String> rowData = new Vector<String>();

            // Vector.add at an index only works when that index is no larger than the current
            // size, so the SC ordinals must run 0 to 5 in the order of these calls.
            rowData.add(MF0030FaConstructionMasterPanel.SC.consCode.ordinal(), bean.getCONS_CODE());
            rowData.add(MF0030FaConstructionMasterPanel.SC.consName.ordinal(), bean.getCONS_NAME());
            rowData.add(MF0030FaConstructionMasterPanel.SC.consNames.ordinal(), bean.getCONS_NAME_S());
            rowData.add(MF0030FaConstructionMasterPanel.SC.consNamek.ordinal(), bean.getCONS_NAME_K());
            // Dates are shown as year-month-day strings; the table keeps only these strings, which
            // is why selection re-fetches the full record.
            rowData.add(MF0030FaConstructionMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
            rowData.add(MF0030FaConstructionMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

            cells.add(row, rowData);
        }

        return cells;
    }

    /**
     * 検索結果の表示
     * 
     * @param cells 行
     */
    private void setDataList(Vector<Vector> cells) {
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count follows the SC enum, so adding a constant there changes the table width
        // without touching this method.
        ds.setNumColumns(MF0030FaConstructionMasterPanel.SC.values().length);
        // An empty vector yields zero rows, which is how the search clears the table before
        // querying.
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        panel.ssFaCons.setDataSource(ds);
    }

    /**
     * 選択された構造用途マスタを返す
     * 
     * @return 対象
     * @throws Exception
     */
    private FaConstructionMst getSelectedValue() throws Exception {
        TableDataModel modelDetails = panel.ssFaCons.getDataSource();

        // The code is read from the column at SC.consCode of the current row; with an empty table
        // the row index may be invalid and the exception is handled by the calling button.
        String consCode = (String) modelDetails.getTableDataItem(panel.ssFaCons.getCurrentRow(),
            MF0030FaConstructionMasterPanel.SC.consCode.ordinal());

        return getConstructionMst(getLoginUserCompanyCode(), consCode);
    }

    /**
     * 指定の構造用途コードで、構造用途マスタを返す
     * 
     * @param kaiCode
     * @param consCode
     * @return 構造用途マスタ
     * @throws Exception
     */
    private FaConstructionMst getConstructionMst(String kaiCode, String consCode) throws Exception {
        FaConstructionMasterSearchCondition condition = new FaConstructionMasterSearchCondition();
        condition.setKaiCode(kaiCode);
        // Setting from and to to the same code turns the range search into an exact lookup, e.g.
        // from "A01" to "A01" returns at most that one code.
        condition.setCodeFrom(consCode);
        condition.setCodeTo(consCode);

        List<FaConstructionMst> list = getConstructionMst(condition);

        if (list != null && list.size() != 0) {
            // Only the first hit is used; with an exact-code range, more than one row is not
            // expected.
            return list.get(0);
        }

        return null;
    }

    /**
     * 指定の構造用途マスタを削除する
     * 
     * @param bean 構造用途マスタ
     * @throws Exception
     */
    private void deleteConstructionMst(FaConstructionMst bean) throws Exception {
        // Unlike the other requests, the event value is queued before the bean here; both are sent
        // together by request.
        super.addSendValues("EVENT", "deleteFaConstructionMasterData");
        super.addSendObject(bean);
        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }
    }

    /**
     * 初期値のFaConstructionMstを返す
     * 
     * @return FaConstructionMst
     */
    private FaConstructionMst getInitialFaConstructionMstValue() {
        FaConstructionMst bean = new FaConstructionMst();

        // Uses the calendar's minimum and maximum dates so a new record starts valid over the
        // widest allowed period.
        bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
        bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

        return bean;
    }

    /**
     * 画面を初期化する
     * 
     * @param bean FaConstructionMst
     * @param Mode 起動モード
     */
    private void initializeEditPanel(FaConstructionMst bean, MF0030FaConstructionMasterPanelCtrl.Mode Mode) {

        // The mode is kept in a field because the execute check runs later, after the modal dialog
        // returns control to the user.
        this.mode = Mode;

        // All six fields are overwritten from the bean, so a dialog reused after copy or edit
        // would not keep stale values.
        dialog.txConsCode.setValue(bean.getCONS_CODE());
        dialog.txConsName.setValue(bean.getCONS_NAME());
        dialog.txConsNames.setValue(bean.getCONS_NAME_S());
        dialog.txConsNamek.setValue(bean.getCONS_NAME_K());
        dialog.dtBeginDate.setValue(bean.getSTR_DATE());
        dialog.dtEndDate.setValue(bean.getEND_DATE());

        // 起動モードにより、制御する
        if (MF0030FaConstructionMasterPanelCtrl.Mode.NEW == Mode) {
            dialog.setTitle("新規画面");
            // Only new mode unlocks the code field explicitly; copy leaves it as the newly built
            // dialog sets it.
            dialog.txConsCode.setEditable(true);
        }

        if (MF0030FaConstructionMasterPanelCtrl.Mode.MODIFY == Mode) {
            dialog.setTitle("編集画面");
            dialog.txConsCode.setEditable(false);
        }

        if (MF0030FaConstructionMasterPanelCtrl.Mode.COPY == Mode) {
            dialog.setTitle("複写画面");
        }
    }

    /**
     * 実行ボタン処理
     */
    public void btnExecute_Click() {

        try {
            // Field checks, including the duplicate-code lookup for new and copy, run before the
            // confirmation prompt.
            if (!isInputRightWhenExecute()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // The same entry event is used for new, modify and copy; the bean from getParamater
            // carries the key and values.
            super.addSendObject(getParamater());
            super.addSendValues("EVENT", "entryFaConstructionMaster");
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            showMessage(panel.getParentFrame(), "I00013");
            // ダイアログをクローズする
            btnClose_Click();

            // 本体を更新する
            btnSearch_Click();

        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * クローズボタン処理
     */
    public void btnClose_Click() {
        // Hiding the modal dialog releases the blocked setVisible(true) call in the handler that
        // opened it.
        dialog.setVisible(false);
    }

    /**
     * 実行するチェック
     * 
     * @return true:正常
     */
    private boolean isInputRightWhenExecute() throws Exception {
        // 構造用途コード
        if (Util.isNullOrEmpty(dialog.txConsCode.getValue())) {
            // Required fields are checked in screen order, and focus moves to the first empty one
            // so the user can correct it directly.
            showMessage(dialog, "I00002", new Object[] { "構造用途コード" });
            dialog.txConsCode.requestFocus();
            return false;
        }

        // 構造用途名称
        if (Util.isNullOrEmpty(dialog.txConsName.getValue())) {
            showMessage(dialog, "I00002", new Object[] { "構造用途名称" });
            dialog.txConsName.requestFocus();
            return false;
        }

        // 構造用途略称
        if (Util.isNullOrEmpty(dialog.txConsNames.getValue())) {
            showMessage(dialog, "I00002", new Object[] { "構造用途略称" });
            dialog.txConsNames.requestFocus();
            return false;
        }

        // 構造用途検索名称
        if (Util.isNullOrEmpty(dialog.txConsNamek.getValue())) {
            showMessage(dialog, "I00002", new Object[] { "構造用途検索名称" });
            dialog.txConsNamek.requestFocus();
            return false;
        }

        // 開始年月日
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            showMessage(dialog, "I00002", new Object[] { "開始年月日" });
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        // 終了年月日
        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            showMessage(dialog, "I00002", new Object[] { "終了年月日" });
            dialog.dtEndDate.requestFocus();
            return false;
        }

        // 新規、複写起動時、構造用途コードの存在チェック
        if (MF0030FaConstructionMasterPanelCtrl.Mode.NEW == mode
            || MF0030FaConstructionMasterPanelCtrl.Mode.COPY == mode) {

            // The lookup hits the server with the company and the typed code; any record found
            // means the key is already taken.
            FaConstructionMst bean = getConstructionMst(getLoginUserCompanyCode(), dialog.txConsCode.getValue());

            if (!Util.isNullOrEmpty(bean)) {
                showMessage(dialog, "指定の構造用途コードは既に存在します。");
                dialog.txConsCode.requestFocus();
                return false;
            }
        }

        // 開始年月日<=終了年月日
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            showMessage(dialog, "開始年月日 <= 終了年月日にしてください。");
            dialog.dtEndDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * パラメータの取得
     * 
     * @return 構造用途マスタ
     */
    private FaConstructionMst getParamater() {
        FaConstructionMst bean = new FaConstructionMst();

        // Company and user ID come from the login session, not from the dialog, so the user cannot
        // change them.
        bean.setKAI_CODE(getLoginUserCompanyCode());
        bean.setCONS_CODE(dialog.txConsCode.getValue());

        bean.setCONS_NAME(dialog.txConsName.getValue());
        bean.setCONS_NAME_S(dialog.txConsNames.getValue());
        bean.setCONS_NAME_K(dialog.txConsNamek.getValue());

        bean.setSTR_DATE(dialog.dtBeginDate.getValue());
        bean.setEND_DATE(dialog.dtEndDate.getValue());

        bean.setUSR_ID(getLoginUserID());

        return bean;
    }
}
