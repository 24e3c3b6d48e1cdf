/*
 * Controller for the journal check list instruction screen, which gathers report conditions and
 * requests the report. Construction builds the panel and runs init. init labels the slip type
 * table and makes two synchronous requests: initField loads update class, department and employee
 * defaults into the controls, and initDetail loads the slip types into the table with a checkbox
 * in column 0 of each row. Department and employee codes are resolved to names when their field
 * loses focus, or are chosen in reference dialogs. download runs checkPanel, asks for
 * confirmation, and sends a parameter map built from the panel through downloadAsync; the procFlg
 * value tells the servlet which operation each request wants.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳チェックリスト(指示)
 */
public class GL0080JournalizingCheckListInstructionPanelCtrl extends TPanelCtrlBase {

    /** ユーザーコード */
    private static final String USR_CODE = "UsrCode";

    /** 伝票種類コード */
    private static final String DEN_SYU_CODE = "DenSyuCode";

    /** 入力処理終了年月 */
    private static final String INPUT_END_YM = "InputEndYM";

    /** 入力処理開始年月 */
    private static final String INPUT_BEGIN_YM = "InputBeginYM";

    /** 帳票種類 */
    private static final String TYOU_SYU = "TyouSyu";

    /** 更新区分 */
    private static final String UPDATE_KBN = "UpdateKbn";

    /** 伝票処理終了年月 */
    private static final String END_SLIP_DATE = "EndSlipDate";

    /** 伝票処理開始年月 */
    private static final String BEGIN_SLIP_DATE = "BeginSlipDate";

    /**
     * クライアントのリクエスト先
     */
    protected static final String TARGET_SERVLET = "GL0080JournalizingCheckListServlet";

    /**
     * The process flag values below are sent under the procFlg key to choose the servlet
     * operation.
     */
    private static final String PROCESS_FLG_GET_DEP_NAME_S = "getDepNameS";

    private static final String PROCESS_FLG_GET_EMP_NAME_S = "getEmpNameS";

    private static final String PROCESS_FLG_INIT_FIELD = "initField";

    private static final String PROCESS_FLG_INIT_DETAIL = "initDetail";

    /** 印刷 */
    static final String PROCESS_FLG_PRINT = "print";

    /** プレビュー */
    static final String PROCESS_FLG_PREVIEW = "preview";

    /** Excel */
    static final String PROCESS_FLG_EXCEL = "excel";

    private static final String PROCESS_FLAG = "procFlg";

    /**
     * These keys are used both when sending values and when reading reply maps, so they must match
     * the servlet's names.
     */
    protected static final String UPD_KBN = "UpdKbn";

    protected static final String DEP_CODE = "DepCode";

    protected static final String DEP_NAME_S = "DepNameS";

    protected static final String EMP_CODE = "EmpCode";

    protected static final String EMP_NAME_S = "EmpNameS";

    private static final String KAI_CODE = "KaiCode";

    /** 自画面のパネル */
    protected GL0080JournalizingCheckListInstructionPanel panel;

    /**
     * 選択状態のアイテムがCheckBoxのクリック周辺の場合は再度選択状態にする
     */
    protected ItemListener cbxListener = new ItemListener() {

        // Changing any checkbox reselects only the table's current row, so clicking a checkbox
        // keeps that row selected.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.getSsSlipTypeList().getCurrentRow();
            panel.getSsSlipTypeList().setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * コンストラクター
     */
    public GL0080JournalizingCheckListInstructionPanelCtrl() {

        // The panel must exist before init, because init writes into its data source and controls.
        panel = new GL0080JournalizingCheckListInstructionPanel(this);

        init();
    }

    /**
     * 画面上の構成部品群を提供します。
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面の初期化
     */
    protected void init() {

        //伝票チェックテーブルの列名の設定
        String[] slipTypelabel = { "", getWord("C00917"), getWord("C00980") };
        // The first label is blank because column 0 holds the checkboxes. The three labels match
        // the three columns that setDataList fixes.
        panel.ds.setColumnLabels(slipTypelabel);

        //帳票種類
        // 初期表示設定
        initField();

        //伝票種類
        initDetail();
    }

    /**
     * 画面初期の情報取得
     */
    protected void initField() {

        // ここの内容で状態「初期表示」を持つ。
        Map mapField = getInitField();
        // A null map means the request failed or raised IOException. The controls then keep their
        // default state and the preview and Excel buttons are not enabled here.
        if (mapField == null) {
            return;
        }

        // 初期表示 - プレビューボタン
        panel.getBtnPreview().setEnabled(true);

        // 初期表示 - EXCELボタン
        panel.getBtnExcel().setEnabled(true);

        // 初期表示 - 帳票種類
        panel.getRdoJournalizingCheckList().setSelected(true);

        // 初期表示 - 入力業務(開始年月、終了年月)

        final Date dtCurrentDate = Util.getCurrentDate();
        // All four range fields start at the same current date, so an untouched screen already has
        // both ranges filled.
        panel.setDtBeginInputDate(dtCurrentDate);
        panel.setDtEndInputDate(dtCurrentDate);

        // 初期表示 - 伝票業務(開始年月、終了年月)
        panel.setDtBeginSlipDate(dtCurrentDate);
        panel.setDtEndSlipDate(dtCurrentDate);

        // 初期表示 - 差戻・未処理
        panel.getChkEntry().setSelected(true);

        // 初期表示 - 依頼部門(ボタン,テキストボックス,名称)
        String strUpdKbn = Util.avoidNull(mapField.get(UPD_KBN));
        // UpdKbn controls locking. The department button and field are usable only for "0", and
        // the employee button and field are usable for anything except "1". So "0" unlocks both,
        // "1" locks both, and "2" locks the department but leaves the employee usable.
        panel.getCtrlRequestDepartment().getButton().setEnabled(("0".equals(strUpdKbn)));

        String strDepCode = Util.avoidNull(mapField.get(DEP_CODE));
        panel.getCtrlRequestDepartment().getField().setValue(strDepCode);
        panel.getCtrlRequestDepartment().getField().setEditable(("0".equals(strUpdKbn)));

        String strDepNameS = Util.avoidNull(mapField.get(DEP_NAME_S));
        panel.getCtrlRequestDepartment().setNoticeValue(strDepNameS);
        // The name notices are read-only; they change only through server lookups or dialog
        // selections.
        panel.getCtrlRequestDepartment().getNotice().setEditable(false);

        // 初期表示 - 入力者(ボタン,テキストボックス,名称)
        panel.getCtrlInputEmployee().getButton().setEnabled(!"1".equals(strUpdKbn));

        String strEmpCode = Util.avoidNull(mapField.get(EMP_CODE));
        panel.getCtrlInputEmployee().getField().setValue(strEmpCode);
        panel.getCtrlInputEmployee().getField().setEditable(!"1".equals(strUpdKbn));

        String strEmpNameS = Util.avoidNull(mapField.get(EMP_NAME_S));
        panel.getCtrlInputEmployee().setNoticeValue(strEmpNameS);
        panel.getCtrlInputEmployee().getNotice().setEditable(false);

    }

    /**
     * 初期情報の取得
     * 
     * @return Map 初期情報
     */
    protected Map getInitField() {

        try {

            // 識別フラグのセット
            super.addSendValues(PROCESS_FLAG, PROCESS_FLG_INIT_FIELD);
            super.addSendValues(KAI_CODE, this.getLoginUserCompanyCode());
            super.addSendValues(USR_CODE, this.getLoginUserID());

            if (!super.request(TARGET_SERVLET)) {
                this.errorHandler(panel);
                return null;
            }

            // The reply map is returned to initField, which treats a null result as failure.
            return getResult();

        } catch (IOException e) {
            // 異常処理
            this.errorHandler(e);
            return null;
        }
    }

    /**
     * 伝票種類の設定値取得
     */
    private void initDetail() {
        try {
            // 識別フラグのセット
            this.addSendValues(PROCESS_FLAG, PROCESS_FLG_INIT_DETAIL);
            this.addSendValues(KAI_CODE, this.getLoginUserCompanyCode());
            if (!super.request(TARGET_SERVLET)) {
                this.errorHandler(panel.getParentFrame());
                return;
            }

            // Each record becomes one table row with false at index 0 and the record's values from
            // index 1 on. For example, a record [A, B] becomes [false, A, B], which fits the three
            // table columns.
            List resultList = (List) this.getResultList();

            int row = 0;
            Vector cells = new Vector();
            Iterator recordIte = resultList.iterator();
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                Vector colum = new Vector();
                // The false placeholder sits under the checkbox component that setDataList later
                // places in column 0.
                colum.add(0, false);
                int column = 0;
                while (dataIte.hasNext()) {
                    colum.add(column + 1, dataIte.next());
                    column++;
                }
                cells.add(row, colum);
                row++;
            }

            setDataList(cells);

        } catch (IOException e) {
            // 異常処理
            this.errorHandler(e);
        }
    }

    /**
     * 印刷、PDFプレビュー、Excelのボタン押下時に実行されます。<br>
     */
    protected void download(String flag) {

        // Validation runs before the confirmation, so the user is never asked to confirm invalid
        // conditions.
        if (!checkPanel()) {
            return;
        }

        // 実行確認メッセージ
        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
            return;
        }
        
        // The given flag travels inside the map as procFlg. These values go in a fresh map passed
        // to downloadAsync, not through addSendValues.
        downloadAsync(panel, TARGET_SERVLET, this.getSendValues(flag));
    }

    /**
     * 帳票出力のリクエストパラメータを作成する
     * 
     * @param strProcessFlg
     * @return リクエストパラメータ
     */
    private Map<String, Object> getSendValues(String strProcessFlg) {

        // Each call builds a new map from the panel's current state. Slip type codes and update
        // classes are HTML-escaped with StringUtil, and all four dates are sent as YMD strings.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put(PROCESS_FLAG, strProcessFlg);

        // 帳票種類
        map.put(TYOU_SYU, panel.getTyouSyu());
        // 会社コード 
        map.put(KAI_CODE, this.getLoginUserCompanyCode());
        // 伝票種類コード
        map.put(DEN_SYU_CODE, StringUtil.toHTMLEscapeString(panel.getDenSyuCodes()));
        // 更新区分
        map.put(UPDATE_KBN, StringUtil.toHTMLEscapeString(panel.getUpdateKbns()));
        // 入力処理開始年月
        map.put(INPUT_BEGIN_YM, DateUtil.toYMDString(panel.getDtBeginInputDate().getValue()));
        // 入力処理終了年月
        map.put(INPUT_END_YM, DateUtil.toYMDString(panel.getDtEndInputDate().getValue()));
        // 伝票処理開始年月
        map.put(BEGIN_SLIP_DATE, DateUtil.toYMDString(panel.getDtBeginSlipDate().getValue()));
        // 伝票処理終了年月
        map.put(END_SLIP_DATE, DateUtil.toYMDString(panel.getDtEndSlipDate().getValue()));
        // 依頼部門コード
        map.put(DEP_CODE, panel.getCtrlRequestDepartment().getValue());

        // 入力者コード
        map.put(EMP_CODE, panel.getCtrlInputEmployee().getValue());

        return map;
    }

    /**
     * 依頼部門コードボタンクリック時処理
     */
    protected void btnDepClicked() {

        // 部門参照ダイアログを開く
        REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);

        // 会社コード設定
        dialog.setKaiCode(this.getLoginUserCompanyCode());

        // 初期検索条件設定
        if (!Util.isNullOrEmpty(panel.getCtrlRequestDepartment().getValue())) {
            // When a code is already entered, the dialog opens already searched with that code.
            dialog.setCode(String.valueOf(panel.getCtrlRequestDepartment().getValue()));
            dialog.searchData(false);
        }

        dialog.show();

        // 選択後の処理
        if (dialog.isSettle()) {
            // Element 0 is used as the department code and element 1 as its short name. Without a
            // settled selection the control keeps its current values.
            String[] info = dialog.getCurrencyInfo();

            // 部門コード設定
            panel.getCtrlRequestDepartment().setValue(info[0]);

            // 部門略称設定
            panel.getCtrlRequestDepartment().setNoticeValue(info[1]);
        }

        // 部門コードの入力欄にフォーカスを移す
        panel.getCtrlRequestDepartment().getField().requestFocus();
    }

    /**
     * 依頼部門Fieldフォーカス移動
     * 
     * @return boolean true:フォーカス移動前チェックが正常 / false:フォーカス移動前チェックが異常
     */
    protected boolean txtDepLostFocus() {

        try {

            String strDepCode = panel.getCtrlRequestDepartment().getValue();

            // 部門コードが空の場合は、部門名称を自動クリアする
            if (Util.isNullOrEmpty(strDepCode)) {
                // An empty code clears the control and passes the check without contacting the
                // server.
                panel.getCtrlRequestDepartment().clear();
                return true;
            }

            String strKaiCode = super.getLoginUserCompanyCode();

            // 識別フラグのセット
            super.addSendValues(PROCESS_FLAG, PROCESS_FLG_GET_DEP_NAME_S);
            super.addSendValues(KAI_CODE, strKaiCode);
            super.addSendValues(DEP_CODE, strDepCode);

            if (!super.request(TARGET_SERVLET)) {
                this.errorHandler();

                return false;
            }

            // Only a null name counts as "not found" here. Unlike the employee lookup, an empty
            // string would be shown as the name.
            Map data = getResult();
            // サーバからの戻り値を取得
            String strDepNameS = (String) data.get(DEP_NAME_S);

            // 該当する部門データなし
            if (strDepNameS == null) {

                // After the W00081 warning, the field goes back to its previous code and regains
                // focus, and false reports the failed check.
                super.showMessage(panel, "W00081", new Object[] { "C01812" }); // 部門コード

                // 旧コードへ戻す
                panel.getCtrlRequestDepartment().clearOldText();
                panel.getCtrlRequestDepartment().requestTextFocus();

                return false;
            }

            // 部門名称設定
            panel.getCtrlRequestDepartment().setNoticeValue(strDepNameS);

            return true;

        } catch (IOException e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
            panel.getCtrlRequestDepartment().getField().requestFocus();
            // On IOException this path returns true, so the focus move is accepted. The employee
            // path returns false in the same case.
            return true;
        }

    }

    /**
     * 入力者コードボタンクリック時処理
     */
    protected void btnEmpClicked() {

        // 社員参照ダイアログを開く
        REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);

        // 会社コード設定
        dialog.setKaiCode(this.getLoginUserCompanyCode());

        // 初期検索条件設定
        if (!Util.isNullOrEmpty(panel.getCtrlInputEmployee().getValue())) {
            dialog.setCode(String.valueOf(panel.getCtrlInputEmployee().getValue()));
            dialog.searchData(false);
        }

        dialog.show();

        // 選択後の処理
        if (dialog.isSettle()) {
            String[] info = dialog.getCurrencyInfo();

            // 社員コード設定
            panel.getCtrlInputEmployee().setValue(info[0]);

            // 社員略称設定
            panel.getCtrlInputEmployee().setNoticeValue(info[1]);
        }

        // 社員コードの入力欄にフォーカスを移す
        panel.getCtrlInputEmployee().getField().requestFocus();
    }

    /**
     * 入力者Fieldフォーカス移動
     * 
     * @return boolean true:フォーカス移動前チェックが正常 / false:フォーカス移動前チェックが異常
     */
    protected boolean txtEmpLostFocus() {

        try {

            String strEmpCode = panel.getCtrlInputEmployee().getValue();

            if (Util.isNullOrEmpty(strEmpCode)) {
                // 社員名称自動クリア
                panel.getCtrlInputEmployee().clear();

                return true;
            }

            // 識別フラグのセット
            super.addSendValues(PROCESS_FLAG, PROCESS_FLG_GET_EMP_NAME_S);
            super.addSendValues(KAI_CODE, this.getLoginUserCompanyCode());
            super.addSendValues(EMP_CODE, strEmpCode);

            if (!this.request(TARGET_SERVLET)) {
                this.errorHandler();

                return false;
            }

            Map data = getResult();
            // サーバからの戻り値を取得
            String strEmpNameS = (String) data.get(EMP_NAME_S);

            // 該当する社員データなし
            if (Util.isNullOrEmpty(strEmpNameS)) {

                super.showMessage(panel, "W00081", new Object[] { "C02214" }); // 社員コード

                // 旧コードへ戻す
                panel.getCtrlInputEmployee().clearOldText();
                panel.getCtrlInputEmployee().requestTextFocus();

                return false;
            }

            // 社員名称設定
            panel.getCtrlInputEmployee().setNoticeValue(strEmpNameS);

            return true;

        } catch (IOException e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
            panel.getCtrlInputEmployee().requestTextFocus();
            // On a communication error the field regains focus and false rejects the focus move.
            return false;
        }
    }

    /**
     * データリストの設定
     * 
     * @param data 伝票種類データリスト
     */
    protected void setDataList(Vector data) {

        // The column count is fixed at 3 and the row count follows the vector size. The data
        // source is set on the table before checkboxes are placed in its rows.
        panel.getDs().setCells(data);
        panel.getDs().setNumColumns(3);
        panel.getDs().setNumRows(data.size());

        panel.getSsSlipTypeList().setDataSource(panel.getDs());

        // データから、画面のテーブルのコンポーネントの設定
        for (int i = 0; i < data.size(); i++) {
            Vector<String> colum = (Vector<String>) data.get(i);

            // Rows built by initDetail always hold at least the leading false, so each of them
            // gets a centered, transparent checkbox that is wired to cbxListener.
            if (colum != null && colum.size() > 0) {
                TCheckBox tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                tCheckBox.addItemListener(cbxListener);
                panel.getSsSlipTypeList().setComponent(i, 0, tCheckBox);
            }
        }

    }

    /**
     * チェック処理
     * 
     * @return boolean true:正常 false:異常
     */
    boolean checkPanel() {

        Date beginDate = panel.getDtBeginInputDate().getValue();
        Date endDate = panel.getDtEndInputDate().getValue();
        Date beginSlipDate = panel.getDtBeginSlipDate().getValue();
        Date endSlipDate = panel.getDtEndSlipDate().getValue();
        boolean isInput = false;
        boolean isSlip = false;

        // 処理年月のチェック
        isInput = !Util.isNullOrEmpty(beginDate) && !Util.isNullOrEmpty(endDate);
        // A range counts only when both ends are set. For example, with both input dates filled
        // and the slip end empty, isInput is true and isSlip false: the first check passes and the
        // slip range is ignored.
        isSlip = !Util.isNullOrEmpty(beginSlipDate) && !Util.isNullOrEmpty(endSlipDate);

        // 処理年月を入力してください。
        if (!isInput && !isSlip) {
            String word = getWord("C00677") + " " + getWord("C00599");
            super.showMessage(panel, "I00003", new Object[] { word });
            panel.getDtBeginInputDate().requestTextFocus();
            return false;
        }

        // ～のチェック
        // - 入力業務
        if (isInput && !Util.isSmallerThenByYMD(beginDate, endDate)) {
            // Each complete range must satisfy Util.isSmallerThenByYMD(begin, end). The first
            // failing range is reported and its begin field receives focus.
            super.showMessage(panel, "W00035", new Object[] { "C00677" });
            panel.getDtBeginInputDate().requestTextFocus();
            return false;
        }
        // - 伝票業務
        if (isSlip && !Util.isSmallerThenByYMD(beginSlipDate, endSlipDate)) {
            super.showMessage(panel, "W00035", new Object[] { "C00599" });
            panel.getDtBeginSlipDate().requestTextFocus();
            return false;
        }

        // 更新区分チェック
        if (panel.getChkApprove().isEnabled()) {
            if (!panel.getChkApprove().isSelected() && !panel.getChkEntry().isSelected()
                    && !panel.getChkUpdate().isSelected()) {

                super.showMessage(panel, "I00003", new Object[] { "C01069" }); // 更新区分
                panel.getChkEntry().requestFocus();
                return false;
            }
        }

        boolean modCheckFlag = false;
        TableDataModel slipModel = panel.getSsSlipTypeList().getDataSource();

        // データが一行も選択していない場合
        for (int nomRow = 0; nomRow < slipModel.getNumRows(); nomRow++) {
            // The check casts column 0 of every row to TCheckBox, which relies on setDataList
            // having placed one there. The loop stops at the first checked slip type.
            Boolean isSelected = ((TCheckBox) panel.getSsSlipTypeList().getComponent(nomRow, 0)).isSelected();
            if (isSelected) {

                modCheckFlag = true;
                break;
            }
        }

        if (!modCheckFlag) {

            // If no slip type is checked, the table receives focus and the download is stopped.
            super.showMessage(panel, "I00003", new Object[] { "C00917" }); // 伝票種類
            panel.getSsSlipTypeList().requestFocus(true);
            return false;
        }

        return true;
    }
}
