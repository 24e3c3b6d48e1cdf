/*
 * Runs a maintenance screen for city/village master records. The main panel sends a code range to
 * a servlet, shows the matching rows in a table, and can delete the selected record or download a
 * list. A dialog created for new, modify or copy sends an entry request. Each server call queues
 * data on the superclass, names the servlet method in the "EVENT" value, and then calls request or
 * download. The dialog and mode fields are shared state: the click handlers set them before the
 * dialog opens, and the execute validation reads them.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaCitySearchConditon;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * FA市区町村マスタ(会計)のPanelコントロール
 */
public class MF0060CityVillageMasterPanelCtrl extends FACtrl {

    /**
     * メインパネル
     */
    protected MF0060CityVillageMasterPanel panel = new MF0060CityVillageMasterPanel(this);

    /**
     * ダイアログ
     */
    private MF0060CityVillageMasterDialog dialog;

    /**
     * 接続サーブレット
     */
    private static final String TARGET_SERVLET = "MF0060CityVillageMasterServlet";

    /**
     * 処理区分
     */
    private enum Mode {
        /**
         * 新規
         */
        NEW,
        /**
         * 修正
         */
        MODIFY,
        /**
         * 複写
         */
        COPY
    };

    /**
     * 処理区分
     */
    private Mode mode;

    /**
     * メインパネルを表示
     */
    public MF0060CityVillageMasterPanelCtrl() {
        // Runs at construction so that edit, copy and delete stay disabled until a search returns
        // rows.
        initializeMainPanel();
    }

    /**
     * 初期設定
     */
    public void initializeMainPanel() {
        try {
            setMainButtonEnabled(false);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }

    }

    /**
     * 作成ボタンクリック
     */
    public void btnNew_Click() {
        // The dialog must be created before getInitialFaCityMstValue, because that method reads
        // the dialog's date controls.
        dialog = new MF0060CityVillageMasterDialog(panel.getParentFrame(), true, this);

        FaCityMst bean = getInitialFaCityMstValue();

        // NEW mode makes the code field editable, and the bean holds only default dates.
        initializeEditPanel(bean, Mode.NEW);

        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

    }

    /**
     * 検索ボタンクリック
     */
    public void btnSearch_Click() {

        try {

            // 検索条件の判定
            if (!isInputRightWhenSearch()) {
                // An invalid range returns before the table is cleared, so the previous results
                // stay shown.
                return;
            }

            // データの表示初期化
            setMainButtonEnabled(false);
            // The table is cleared and the buttons disabled before the request, so an empty or
            // failed search leaves no stale rows that could be edited or deleted.
            setDataList(new Vector<Vector>());

            // データ取得
            List<FaCityMst> list = getFaCityMst(getSearchCondition());

            // データなし場合
            if (list == null || list.size() == 0) {
                // With no data, message I00022 is shown and the row buttons stay disabled.
                super.showMessage(panel, "I00022");
                return;
            }

            // データ作成
            setDataList(getConvertedToVectorData(list));

            // Selecting row 0 gives getSelectedValue a current row if edit, copy or delete is
            // clicked right away.
            panel.ssFaCity.setRowSelection(0, 0);
            panel.ssFaCity.setCurrentCell(0, 0);

            // ボタンenabled制御
            setMainButtonEnabled(true);

        } catch (Exception e) {
            // Any failure, including a TException from a failed request, disables the row buttons
            // and reports E00009.
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 修正ボタンクリック
     */
    public void btnEdit_Click() {

        try {
            // The record is fetched again from the servlet by the code in the selected row, so the
            // dialog shows server data rather than table text; the result is null if that code no
            // longer exists.
            FaCityMst bean = getSelectedValue();

            // 未選択の場合
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            dialog = new MF0060CityVillageMasterDialog(panel.getParentFrame(), true, this);

            // MODIFY locks the code field, which is why isInputRightWhenExecute skips the
            // duplicate check in this mode.
            initializeEditPanel(bean, Mode.MODIFY);

            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * コピーボタンクリック
     */
    public void btnCopy_Click() {

        try {

            FaCityMst bean = getSelectedValue();

            // 未選択の場合
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            dialog = new MF0060CityVillageMasterDialog(panel.getParentFrame(), true, this);

            // COPY sets only the title, so the code field keeps the new dialog's default
            // editability; the duplicate-code check on execute applies to COPY.
            initializeEditPanel(bean, Mode.COPY);

            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 削除ボタンクリック
     */
    public void btnDelete_Click() {

        try {

            // Confirmation is asked before the selected record is looked up, so when no record is
            // found the user confirms first and then sees I00038.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            FaCityMst bean = getSelectedValue();

            // 未選択の場合
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            deleteFaCityMst(bean);

            showMessage(panel.getParentFrame(), "I00013");

            // Re-running the search with the current range refreshes the table and the button
            // state after the deletion.
            btnSearch_Click();

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 出力ボタンクリック
     */
    public void btnListOutput_Click() {
        try {
            // The list output uses the same range check and search condition as the table search,
            // but the servlet event is outputFaCityMasterData and the result goes through
            // download.
            if (!isInputRightWhenSearch()) return;
            // 確認ダイアログ出力
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            super.addSendObject(getSearchCondition());
            super.addSendValues("EVENT", "outputFaCityMasterData"); // サーブレット内のメソッド名

            download(panel, TARGET_SERVLET);
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * メインパネルのボタンEnabled切替
     *
     * @param enabled
     */
    private void setMainButtonEnabled(boolean enabled) {
        // Only the row-dependent buttons are toggled; new, search and output stay as they are.
        panel.btnEdit.setEnabled(enabled);
        panel.btnCopy.setEnabled(enabled);
        panel.btnDelete.setEnabled(enabled);
    }

    /**
     * 検索条件の判定
     *
     * @return false:エラーの場合
     */
    private boolean isInputRightWhenSearch() {
        // A reversed range puts focus on the begin field and shows W00036 with word C03928 as its
        // parameter.
        if (!panel.cityRangeField.isBeginValueSmallerThanEndValue()) {
            // 値が大小関係が誤ってエラーメッセージ表示によて、
            // コントロールフォカスセット
            panel.cityRangeField.getBeginField().getField().requestFocus();

            super.showMessage(panel, "W00036", "C03928");
            return false;
        }

        return true;
    }

    /**
     * 画面条件設定
     *
     * @return 検索条件
     */
    private FaCitySearchConditon getSearchCondition() {
        FaCitySearchConditon bean = new FaCitySearchConditon();
        bean.setCodeFrom(panel.cityRangeField.getBeginValue());
        bean.setCodeTo(panel.cityRangeField.getEndValue());
        return bean;
    }

    /**
     * 市区町村マスタ情報を取得
     *
     * @param bean 画面条件
     * @return 市区町村マスタ情報
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private List<FaCityMst> getFaCityMst(FaCitySearchConditon bean) throws Exception {
        // If request returns false, the servlet's error message is raised as a TException, which
        // each calling click handler turns into E00009.
        super.addSendObject(bean);
        super.addSendValues("EVENT", "getFaCityMasterData"); // サーブレット内のメソッド名

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        // An unchecked cast: the servlet's result object is taken as the list of records.
        return (List<FaCityMst>) super.getResultObject();
    }

    /**
     * 入力データコンバーター
     *
     * @param list 入力データ
     * @return ベクターデータタイプ 出力データ
     */
    private Vector<Vector> getConvertedToVectorData(List<FaCityMst> list) {
        Vector<Vector> cells = new Vector<Vector>();
        for (int row = 0; row < list.size(); row++) {
            FaCityMst bean = list.get(row);

            Vector<String> rowData = new Vector<String>();
            // Vector.add(index, element) places each value at its SC column ordinal, so these five
            // constants must be ordinals 0 to 4 in this order; an index above the current size
            // throws, and a lower one shifts cells that were already added.
            rowData.add(MF0060CityVillageMasterPanel.SC.cityCode.ordinal(), bean.getCITY_CODE());
            rowData.add(MF0060CityVillageMasterPanel.SC.cityName.ordinal(), bean.getCITY_NAME());
            rowData.add(MF0060CityVillageMasterPanel.SC.cityNamek.ordinal(), bean.getCITY_NAME_K());

            // Dates become display strings through DateUtil.toYMDString, so the table holds only
            // Strings.
            rowData.add(MF0060CityVillageMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
            rowData.add(MF0060CityVillageMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));
            // Here row always equals cells.size(), so this call appends.
            cells.add(row, rowData);
        }
        return cells;
    }

    /**
     * パネルの表示
     *
     * @param cells 表示情報
     */
    private void setDataList(Vector<Vector> cells) {
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count comes from the SC enum, so it matches the row vectors built from the
        // same ordinals.
        ds.setNumColumns(MF0060CityVillageMasterPanel.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        panel.ssFaCity.setDataSource(ds);
    }

    /**
     * 選択した内容取得
     *
     * @return FaCityMst
     * @throws Exception
     */
    private FaCityMst getSelectedValue() throws Exception {
        // Reads the code cell of the current row; the cast relies on getConvertedToVectorData
        // storing Strings.
        TableDataModel modelDetails = panel.ssFaCity.getDataSource();
        String faCityCode =
                (String) modelDetails.getTableDataItem(panel.ssFaCity.getCurrentRow(), MF0060CityVillageMasterPanel.SC.cityCode
                        .ordinal());

        return getFaCityMst(faCityCode);
    }

    /**
     * コードより市区町村情報を取得
     *
     * @param cityCode コード
     * @return 市区町村情報
     * @throws Exception
     */
    private FaCityMst getFaCityMst(String cityCode) throws Exception {
        FaCitySearchConditon condition = new FaCitySearchConditon();
        // Using the code as both bounds turns the range search into an exact-code lookup.
        condition.setCodeFrom(cityCode);
        condition.setCodeTo(cityCode);
        List<FaCityMst> list = getFaCityMst(condition);
        // Returns null when nothing matches; if several records match, only the first is used.
        if (list == null || list.size() == 0) return null;
        return list.get(0);
    }

    /**
     * 市区町村マスタを削除
     *
     * @param bean 市区町村マスタ情報
     * @throws Exception
     */
    private void deleteFaCityMst(FaCityMst bean) throws Exception {
        // The whole bean is sent, and the servlet decides which fields identify the record to
        // delete.
        super.addSendValues("EVENT", "deleteFaCityMasterData"); // サーブレット内のメソッド名
        super.addSendObject(bean);

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }
    }

    // **************************************************************//
    // ***************************メインパネル終了!****************************//
    // **************************************************************//

    // **************************************************************//
    // ***************************編集画面開始!********************************//
    // **************************************************************//

    /**
     * 編集画面初期設定値
     *
     * @return 市区町村マスタbean
     */
    private FaCityMst getInitialFaCityMstValue() {
        FaCityMst bean = new FaCityMst();
        // A new record defaults to the widest period the date controls' calendars allow.
        bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
        bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
        return bean;
    }

    /**
     * 編集パネルの内容設定
     *
     * @param bean 市区町村マスタ情報
     * @param editMode 処理区分
     */
    private void initializeEditPanel(FaCityMst bean, Mode editMode) {

        // The mode is kept in a field so that isInputRightWhenExecute can later tell NEW and COPY
        // apart from MODIFY.
        mode = editMode;

        dialog.ctrlCityVillageCode.setValue(bean.getCITY_CODE());
        dialog.ctrlCityVillageName.setValue(bean.getCITY_NAME());
        dialog.ctrlCityVillageFictitiousName.setValue(bean.getCITY_NAME_K());

        dialog.dtBeginDate.setValue(bean.getSTR_DATE());
        dialog.dtEndDate.setValue(bean.getEND_DATE());

        if (Mode.NEW == editMode) {
            dialog.setTitle(getWord("C01698"));
            dialog.ctrlCityVillageCode.setEditable(true);
        }

        if (Mode.MODIFY == editMode) {
            dialog.setTitle(getWord("C00977"));
            dialog.ctrlCityVillageCode.setEditable(false);
        }

        if (Mode.COPY == editMode) {
            dialog.setTitle(getWord("C01738"));
        }
    }

    /**
     * 実行ボタンクリック
     */
    public void btnExecute_Click() {

        try {
            // Validation runs first, then confirmation, then a single entryFaCityMaster request;
            // no mode is sent with the bean, so that event receives the same request shape for
            // new, modify and copy.
            if (!isInputRightWhenExecute()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            super.addSendObject(getParamater());
            super.addSendValues("EVENT", "entryFaCityMaster"); // サーブレット内のメソッド名

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            showMessage(panel.getParentFrame(), "I00013");

            // The dialog is hidden before the search refreshes the table, and the refresh uses the
            // main panel's range, so a saved record appears only if its code falls within that
            // range.
            btnClose_Click();

            btnSearch_Click();

        } catch (Exception e) {
            // Unlike the main panel handlers, this catch leaves the row buttons as they are and
            // reports E00009.
            errorHandler(panel, "E00009");
        }

    }

    /**
     * 閉じるボタンクリック
     */
    public void btnClose_Click() {
        // Only hides the dialog; each new, edit or copy click creates a fresh one.
        dialog.setVisible(false);
    }

    /**
     * 実行パラメータ判定
     *
     * @return 判定結果
     * @throws Exception
     */
    private boolean isInputRightWhenExecute() throws Exception {

        // 市区町村コード
        if (Util.isNullOrEmpty(dialog.ctrlCityVillageCode.getValue())) {
            // The required fields are checked in screen order; the first empty one shows I00002
            // with its label, gets focus, and stops the validation.
            showMessage(dialog, "I00002", dialog.ctrlCityVillageCode.getLabelText());
            dialog.ctrlCityVillageCode.requestTextFocus();
            return false;
        }

        // 市区町村名
        if (Util.isNullOrEmpty(dialog.ctrlCityVillageName.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlCityVillageName.getLabelText());
            dialog.ctrlCityVillageName.requestTextFocus();
            return false;
        }

        // 市区町村名(カナ)
        if (Util.isNullOrEmpty(dialog.ctrlCityVillageFictitiousName.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlCityVillageFictitiousName.getLabelText());
            dialog.ctrlCityVillageFictitiousName.requestTextFocus();
            return false;
        }

        // 適用開始日
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        // 適用終了日
        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
            dialog.dtEndDate.requestFocus();
            return false;
        }

        // 作成または複写時
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // For NEW and COPY, an exact-code lookup that finds a record means the code already
            // exists, so W00005 is shown.
            FaCityMst bean = getFaCityMst(dialog.ctrlCityVillageCode.getValue());
            if (!Util.isNullOrEmpty(bean)) {
                showMessage(dialog, "W00005", dialog.ctrlCityVillageCode.getLabelText());
                dialog.ctrlCityVillageCode.requestTextFocus();
                return false;
            }
        }

        // 開始日、終了日大小チェック
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            showMessage(dialog, "W00035");
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 編集内容を取得
     *
     * @return 編集内容のbean
     */
    private FaCityMst getParamater() {
        FaCityMst bean = new FaCityMst();
        bean.setCITY_CODE(dialog.ctrlCityVillageCode.getValue());
        bean.setCITY_NAME(dialog.ctrlCityVillageName.getValue());
        bean.setCITY_NAME_K(dialog.ctrlCityVillageFictitiousName.getValue());
        bean.setSTR_DATE(dialog.dtBeginDate.getValue());
        bean.setEND_DATE(dialog.dtEndDate.getValue());
        // The logged-in user's ID is attached so that the entry request carries who made the
        // change.
        bean.setUSR_ID(getLoginUserID());
        return bean;
    }

    // **************************************************************//
    // ***************************編集画面終了!********************************//
    // **************************************************************//
    /**
     * @return panel
     */
    public TPanelBusiness getPanel() {
        // Returns the main panel, not the dialog.
        return panel;
    }
}
