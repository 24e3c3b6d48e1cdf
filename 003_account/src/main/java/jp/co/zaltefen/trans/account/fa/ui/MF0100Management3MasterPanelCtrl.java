/*
 * Drives the management-3 master screen: the main panel searches records by code range into a
 * grid, and a modal detail dialog creates, modifies or copies one record. Each server call adds
 * parameters plus an EVENT value and sends them to one servlet; a failed request becomes a
 * TException that each button handler catches and reports with E00009. The dialog and mode fields
 * are shared state: a handler builds a fresh dialog, initializeEditPanel records the mode, and the
 * execute check reads it. After a successful delete or save the search reruns to refresh the grid.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr3MasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産コントロールマスタ情報 3マスタ画面コントローラクラス
 * 
 */
public class MF0100Management3MasterPanelCtrl extends FACtrl {

    /**
     * Every request and the list download go to this servlet; the EVENT value sent with the
     * parameters selects the operation.
     */
    private static final String TARGET_SERVLET = "MF0100Management3MasterServlet";

    /** メイン画面 */
    private MF0100Management3MasterPanel panel;

    /** 詳細画面 */
    private MF0100Management3MasterDialog dialog;

    /** 詳細画面明細での処理モード */
    private Mode mode;

    /**
     * 詳細画面明細での処理モード
     */
    private enum Mode {

        /** 新規 */
        NEW,

        /** 修正 */
        MODIFY,

        /** コピー */
        COPY

    }

    /**
     * コンストラクタ
     */
    public MF0100Management3MasterPanelCtrl() {
        // The panel is created before initialization because initializeMainPanel enables and
        // disables its buttons.
        panel = new MF0100Management3MasterPanel(this);
        initializeMainPanel();
    }

    /**
     * 画面の取得
     * 
     * @return 画面
     */
    public TPanelBusiness getPanel() {
        return panel;

    }

    /**
     * メイン画面の初期化<BR>
     * 画面の制御データを基に画面の表示を変化させる<BR>
     */
    public void initializeMainPanel() {
        // Edit, copy and delete start disabled because they act on the grid's current row, which
        // exists only after a search returns rows.
        try {
            // Without control data, or when management-3 use is off, every button and the range
            // field are disabled and the method stops early.
            if (faControll == null) {
                super.showMessage(panel, "I00001", "固定資産コントロールマスタ情報の取得に失敗しました。");
                setAllEnabled(false);
                return;
            }

            if (!faControll.isKnrKbn3Use()) {
                setAllEnabled(false);
                super.showMessage(panel, "I00001", "C03945");
                return;
            }

            // 詳細操作に必要
            setMainButtonEnabled(false);

        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 新規作成ボタン押下<BR>
     * 詳細画面を開き、検索条件をクリアする<BR>
     */
    public void btnNew_Click() {
        // A new dialog is built on every open, and it must exist before getInitialFaKnr3MstValue,
        // which reads its calendars' date bounds.
        dialog = new MF0100Management3MasterDialog(panel.getParentFrame(), true, this);

        FaKnr3Mst bean = getInitialFaKnr3MstValue();
        initializeEditPanel(bean, Mode.NEW);
        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call returns only after execute or close hides it.
        dialog.setVisible(true);
    }

    /**
     * 検索ボタン押下<BR>
     * 条件に応じて管理３マスタの情報を取得し、マルチ表示する<BR>
     */
    public void btnSearch_Click() {
        try {
            // 入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // Buttons are disabled and the grid emptied before querying, so a failed or empty
            // search leaves no stale rows and no active edit, copy or delete.
            setMainButtonEnabled(false);

            // 前回データをクリアする。
            setDataList(new Vector());

            // 検索
            List<FaKnr3Mst> list = getKnr3Mst(getSearchCondition());

            // Null and empty results are handled alike: message I00022 is shown and the detail
            // buttons stay disabled.
            if (list == null || list.size() == 0) {
                super.showMessage(panel, "I00022");
                return;
            }

            // 検索結果をマルチに表示
            setDataList(getConvertedToVectorData(list));

            // 1行目にカーソルを合わせる。
            panel.ssFaKnr3.setRowSelection(0, 0);
            // Row 0 becomes the current row, giving getSelectedValue a row to read.
            panel.ssFaKnr3.setCurrentCell(0, 0);

            setMainButtonEnabled(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 修正ボタン押下<BR>
     * 選択明細の管理３マスタの情報を取得し、その情報を基に詳細画面を開く<BR>
     */
    public void btnEdit_Click() {
        try {
            // Reloads the record from the server by the selected row's code instead of using the
            // grid text; null means no record matches that code.
            FaKnr3Mst bean = getSelectedValue();
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }
            dialog = new MF0100Management3MasterDialog(panel.getParentFrame(), true, this);
            initializeEditPanel(bean, Mode.MODIFY);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * コピーボタン押下<BR>
     * 選択明細の管理３マスタの情報を取得し、その情報を基に詳細画面を開く<BR>
     * 登録処理時は新規となる<BR>
     */
    public void btnCopy_Click() {

        try {
            FaKnr3Mst bean = getSelectedValue();
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }
            dialog = new MF0100Management3MasterDialog(panel.getParentFrame(), true, this);
            initializeEditPanel(bean, Mode.COPY);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 削除ボタン押下 <BR>
     * 選択明細の管理３マスタの情報を、システムより削除<BR>
     */
    public void btnDelete_Click() {

        try {
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            FaKnr3Mst bean = getSelectedValue();
            if (Util.isNullOrEmpty(bean)) {
                super.showMessage(panel, "I00038");
                return;
            }

            deleteKnr3Mst(bean);

            // 削除完了
            showMessage(panel.getParentFrame(), "I00013");

            // Rerunning the search with the current range rebuilds the grid and resets the button
            // states after the deletion.
            btnSearch_Click();
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");
        }
    }

    /**
     * リスト出力ボタン押下<BR>
     * 条件に応じて管理３マスタの情報を取得し、ダウンロードする<BR>
     */
    public void btnListOutput_Click() {

        try {
            // 入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // リスト出力パラメータ設定
            super.addSendObject(getSearchCondition());
            // The same condition used by search is sent, but the response is downloaded through
            // download rather than read as a result object.
            super.addSendValues("EVENT", "outputFaKnr3MasterData");

            download(panel, TARGET_SERVLET);

        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }

    }

    /**
     * メイン画面の詳細操作ボタンの有効無効を変える
     * 
     * @param bln 有効無効
     */
    private void setMainButtonEnabled(boolean bln) {
        // Only the three buttons that need a selected row are changed.
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
    }

    /**
     * 全ての操作ボタンの有効無効を変える
     * 
     * @param bln
     */
    private void setAllEnabled(boolean bln) {
        // Also disables the code range field, leaving nothing on the main screen usable.
        panel.btnNew.setEnabled(bln);
        panel.btnSearch.setEnabled(bln);
        panel.btnEdit.setEnabled(bln);
        panel.btnCopy.setEnabled(bln);
        panel.btnDelete.setEnabled(bln);
        panel.btnListOutput.setEnabled(bln);
        panel.knr3RangeField.setEnabled(bln);
    }

    /**
     * 検索時の入力検証
     * 
     * @return true:正常か？
     */
    private boolean isInputRightWhenSearch() {
        // 管理３大小チェック
        if (!panel.knr3RangeField.isBeginValueSmallerThanEndValue()) {
            // W00036 is filled with the configured management-3 name, and focus returns to the
            // begin field for correction.
            super.showMessage(panel, "W00036", faControll.getKNR_NAME_3());
            panel.knr3RangeField.getBeginField().getField().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 検索条件を取得
     * 
     * @return 検索条件
     */
    private FaKnr3MasterSearchCondition getSearchCondition() {
        FaKnr3MasterSearchCondition condition = new FaKnr3MasterSearchCondition();
        // The company code comes from the login user, so searches cover only that company; from
        // and to are taken from the range field as entered.
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setCodeFrom(panel.knr3RangeField.getBeginValue());
        condition.setCodeTo(panel.knr3RangeField.getEndValue());

        return condition;
    }

    /**
     * 固定資産コントロールの管理３マスタの情報を取得
     * 
     * @param condition
     * @return 固定資産コントロールの管理３マスタの情報のリスト
     * @throws Exception 例外処理
     */
    private List<FaKnr3Mst> getKnr3Mst(FaKnr3MasterSearchCondition condition) throws Exception {
        // Parameters are added first and the result object is read only after request succeeds.
        super.addSendObject(condition);
        super.addSendValues("EVENT", "getFaKnr3MasterData");

        if (!request(TARGET_SERVLET)) {
            // A failed request becomes a TException carrying the error message, which each calling
            // handler catches.
            throw new TException(getErrorMessage());
        }

        return (List<FaKnr3Mst>) super.getResultObject();
    }

    /**
     * 管理３マスタのListをマルチ表示用に変換
     * 
     * @param list 管理３マスタのList
     * @return マルチ表示用に変換されたList
     */
    private Vector<Vector> getConvertedToVectorData(List<FaKnr3Mst> list) {
        Vector<Vector> cells = new Vector<Vector>();

        // Each record becomes one row of six strings, with both dates formatted by
        // DateUtil.toYMDString.
        for (int row = 0; row < list.size(); row++) {
            FaKnr3Mst bean = list.get(row);
            Vector<String> rowData = new Vector<String>();

            // Vector.add(index, value) inserts at that position and throws if the index exceeds
            // the current size, so the SC ordinals used here must allow this order of insertion.
            rowData.add(MF0100Management3MasterPanel.SC.knr3Code.ordinal(), bean.getKNR_CODE_3());
            rowData.add(MF0100Management3MasterPanel.SC.knr3Name.ordinal(), bean.getKNR_NAME_3());
            rowData.add(MF0100Management3MasterPanel.SC.knr3Names.ordinal(), bean.getKNR_NAME_S_3());
            rowData.add(MF0100Management3MasterPanel.SC.knr3Namek.ordinal(), bean.getKNR_NAME_K_3());
            rowData.add(MF0100Management3MasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
            rowData.add(MF0100Management3MasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

            cells.add(row, rowData);
        }

        return cells;
    }

    /**
     * マルチ表示に検索情報をセット
     * 
     * @param cells 検索情報
     */
    private void setDataList(Vector<Vector> cells) {
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count equals the number of SC constants; an empty vector gives zero rows,
        // which is how search clears the grid.
        ds.setNumColumns(MF0100Management3MasterPanel.SC.values().length);

        // 取得した内容をJCVectorDataSourceに設定
        ds.setNumRows(cells.size());
        ds.setCells(cells);

        panel.ssFaKnr3.setDataSource(ds);
    }

    /**
     * マルチ選択データから管理３マスタの情報を取得
     * 
     * @return 管理３マスタの情報
     * @throws Exception 例外処理
     */
    private FaKnr3Mst getSelectedValue() throws Exception {
        // マルチより選択明細のセルNO.を取得
        TableDataModel modelDetails = panel.ssFaKnr3.getDataSource();

        // Reads the code column of the current row; the cells are the strings built by
        // getConvertedToVectorData.
        String Knr3Code = (String) modelDetails.getTableDataItem(panel.ssFaKnr3.getCurrentRow(),
                MF0100Management3MasterPanel.SC.knr3Code.ordinal());

        // 管理３事前情報取得
        return getKnr3Mst(getLoginUserCompanyCode(), Knr3Code);
    }

    /**
     * 固定資産コントロールマスタ管理３の情報を取得
     * 
     * @param kaiCode 会社コード
     * @param Knr3Code コード
     * @return 固定資産コントロールマスタ管理３の情報
     * @throws Exception 例外処理
     */
    private FaKnr3Mst getKnr3Mst(String kaiCode, String Knr3Code) throws Exception {
        // Single-code lookup reuses the range search with from and to both set to the code, e.g.
        // code A01 gives the range A01..A01; the first match or null is returned.
        FaKnr3MasterSearchCondition condition = new FaKnr3MasterSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(Knr3Code);
        condition.setCodeTo(Knr3Code);

        List<FaKnr3Mst> list = getKnr3Mst(condition);

        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 指定の固定資産コントロールの管理３マスタの情報を削除
     * 
     * @param bean
     * @throws Exception 例外処理
     */
    private void deleteKnr3Mst(FaKnr3Mst bean) throws Exception {
        super.addSendValues("EVENT", "deleteFaKnr3MasterData");
        super.addSendObject(bean);

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }
    }

    /**
     * 詳細画面の初期値を取得
     * 
     * @return 詳細画面の初期値
     */
    private FaKnr3Mst getInitialFaKnr3MstValue() {

        FaKnr3Mst bean = new FaKnr3Mst();

        // New records default to the widest range the calendars allow: their minimum date as begin
        // and maximum date as end.
        bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
        bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

        return bean;
    }

    /**
     * 詳細画面初期化
     * 
     * @param bean
     * @param editMode Mode
     */
    private void initializeEditPanel(FaKnr3Mst bean, Mode editMode) {

        // Stored for isInputRightWhenExecute, which runs the duplicate-code check only in NEW and
        // COPY.
        mode = editMode;

        dialog.ctrlManagementCode.setValue(bean.getKNR_CODE_3());
        dialog.ctrlManagementName.setValue(bean.getKNR_NAME_3());
        dialog.ctrlManagementAbbreviationName.setValue(bean.getKNR_NAME_S_3());
        dialog.ctrlManagementNameForSearch.setValue(bean.getKNR_NAME_K_3());
        dialog.dtBeginDate.setValue(bean.getSTR_DATE());
        dialog.dtEndDate.setValue(bean.getEND_DATE());

        if (Mode.NEW == editMode) {
            dialog.setTitle(getWord("C01698")); // 新規作成
            dialog.ctrlManagementCode.setEditable(true);
        }
        if (Mode.MODIFY == editMode) {
            dialog.setTitle(getWord("C00977")); // 修正
            // In MODIFY the code is locked, so the update keeps the same code; COPY sets no
            // editable state and keeps the copied code, which already exists, so the duplicate
            // check rejects it until a different code is entered.
            dialog.ctrlManagementCode.setEditable(false);
        }
        if (Mode.COPY == editMode) {
            dialog.setTitle(getWord("C01738")); // コピー
        }
    }

    /**
     * 詳細画面、実行ボタン押下<BR>
     */
    public void btnExecute_Click() {

        try {

            // 入力チェック
            if (!isInputRightWhenExecute()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // One event, entryFaKnr3Master, is sent for NEW, MODIFY and COPY alike.
            super.addSendObject(getParamater());
            super.addSendValues("EVENT", "entryFaKnr3Master");

            // On success the dialog is hidden and the search rerun, so the grid shows the saved
            // data; a failure throws before that and leaves the dialog open.
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            // 完了
            showMessage(panel.getParentFrame(), "I00013");

            // 詳細画面を閉じる。
            btnClose_Click();

            // 画面データ更新
            btnSearch_Click();

        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 詳細画面の終了ボタン押下<BR>
     * 詳細画面を閉じる<BR>
     */
    public void btnClose_Click() {
        // Only hides the dialog; each later open builds a new one.
        dialog.setVisible(false);
    }

    /**
     * 詳細画面明細での、実行時の入力チェック<BR>
     * 
     * @return true:入力に問題なし
     * @throws Exception 例外処理
     */
    private boolean isInputRightWhenExecute() throws Exception {

        // コード
        if (Util.isNullOrEmpty(dialog.ctrlManagementCode.getValue())) {
            // Checks run in field order and stop at the first failure, showing the message over
            // the dialog with the field's label and focusing that field.
            showMessage(dialog, "I00002", dialog.ctrlManagementCode.getLabelText());
            dialog.ctrlManagementCode.requestTextFocus();
            return false;
        }

        // コードの重複チェック
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // Looks up the entered code for the login company; any record found means the code is
            // taken, and W00005 is shown.
            FaKnr3Mst bean = getKnr3Mst(getLoginUserCompanyCode(), dialog.ctrlManagementCode.getValue());
            if (Util.isNullOrEmpty(bean)) {// 重複していなかったらOK

            } else {// 重複していたらNG
                showMessage(dialog, "W00005", dialog.ctrlManagementCode.getLabelText());
                dialog.ctrlManagementCode.requestTextFocus();
                return false;
            }
        }

        // 名称チェック
        if (Util.isNullOrEmpty(dialog.ctrlManagementName.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlManagementName.getLabelText());
            dialog.ctrlManagementName.requestTextFocus();
            return false;
        }
        // 略称チェック
        if (Util.isNullOrEmpty(dialog.ctrlManagementAbbreviationName.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlManagementAbbreviationName.getLabelText());
            dialog.ctrlManagementAbbreviationName.requestTextFocus();
            return false;
        }
        // カナチェック
        if (Util.isNullOrEmpty(dialog.ctrlManagementNameForSearch.getValue())) {
            showMessage(dialog, "I00002", dialog.ctrlManagementNameForSearch.getLabelText());
            dialog.ctrlManagementNameForSearch.requestTextFocus();
            return false;
        }
        // 開始期日チェック
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
            dialog.dtBeginDate.requestFocus();
            return false;
        }
        // 終了期日チェック
        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
            dialog.dtEndDate.requestFocus();
            return false;
        }
        // 期日整合性チェック
        if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {

            // Dates that fail Util.isSmallerThenByYMD(begin, end) get W00035, with focus on the
            // begin date.
            showMessage(dialog, "W00035");
            dialog.dtBeginDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * パラメータの取得
     * 
     * @return 登録パラメータ
     */
    private FaKnr3Mst getParamater() {
        FaKnr3Mst bean = new FaKnr3Mst();
        // Company and user ID come from the login, not the dialog; the remaining values are read
        // from the dialog fields as entered.
        bean.setKAI_CODE(getLoginUserCompanyCode());
        bean.setKNR_CODE_3(dialog.ctrlManagementCode.getValue());
        bean.setKNR_NAME_3(dialog.ctrlManagementName.getValue());
        bean.setKNR_NAME_S_3(dialog.ctrlManagementAbbreviationName.getValue());
        bean.setKNR_NAME_K_3(dialog.ctrlManagementNameForSearch.getValue());
        bean.setSTR_DATE(dialog.dtBeginDate.getValue());
        bean.setEND_DATE(dialog.dtEndDate.getValue());
        bean.setUSR_ID(getLoginUserID());
        return bean;
    }

}
