/*
 * Drives the screen that orders output of the consolidated cash flow statement: it loads defaults
 * from the servlet, wires lookup dialogs for the upper department and the department, checks the
 * entered conditions, and requests a preview or an Excel file. The constructor builds the panel,
 * runs initPanel at once to fill the level list, the dates and the organization codes, and queues
 * init on the event thread to attach the dialogs and verifiers. The hierarchy level selection
 * decides which department fields can be edited. Both output actions gather panel values through
 * getPanelData and download from the same servlet, with a flag naming the action.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.EventQueue;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結キャッシュ・フロー計算書出力指示画面のコントロールクラス
 */
public class PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static String PROGRAM_ID = "PC0050";

    /** 画面 */
    private PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel panel;

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "PC0050ConsolidatedStatementOfCashFlowsOutputInstructionServlet";

    /** 組織階層 */
    private String[] strHierarchicalLevel = getWordList(new String[] { "C00722", "C01751", "C01752", "C01753",
            "C01754", "C01755", "C01756", "C01757", "C01758", "C01759" });

    /**
     * コンストラクタ
     */
    public PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl() {

        try {
            panel = new PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel(this);

            // init is queued on the event dispatch thread instead of being run here, while
            // initPanel below runs at once inside this constructor.
            EventQueue.invokeLater(new Runnable() {

                public void run() {
                    init();
                }
            });

            // 画面初期化
            initPanel();

        } catch (Exception e) {
            // Any failure while building the screen is reported with message E00010.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 初期化
     */
    void init() {

        // 上位部門の参照ダイアログ
        final REFDialogCtrl refUp = new REFDialogCtrl(panel.ctrlUpperDepartment, panel.ctrlDepartment, panel
            .getParentFrame());
        // The upper department dialog is also given the department control, unlike the department
        // dialog below, which gets only its own field.
        refUp.setTargetServlet(TARGET_SERVLET);
        refUp.setTitleID("C10152");
        refUp.setColumnLabels("C10058", "C10062", "C10061");
        refUp.setShowsMsgOnError(false);

        // 検索条件を設定
        refUp.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                // comKey "up" marks an upper department search; downCode passes the department
                // typed so far, and levCode is the selected combo index, not its text, so the
                // third level is sent as 2.
                Map<String, Object> keys = new HashMap<String, Object>();
                keys.put("comKey", "up");
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("downCode", panel.ctrlDepartment.getField().getText());
                keys.put("orgCode", Util.avoidNull(panel.ctrlOrganizationCode.getComboBox().getSelectedItem()));
                keys.put("levCode", Util.avoidNull(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()));
                // The three hsnSgmKbn flags are always sent as "0", here and in the other key maps
                // of this class.
                keys.put("hsnSgmKbn1", "0");
                keys.put("hsnSgmKbn2", "0");
                keys.put("hsnSgmKbn3", "0");
                return keys;
            }
        });

        // 入力値チェック（名称が取得できない場合はフォーカスを戻す）
        panel.ctrlUpperDepartment.setInputVerifier(new TInputVerifier() {

            // refreshName looks up the name for the typed code; a non-empty code that yields a
            // blank name shows W00081 with the code, keeps focus in the field and returns false,
            // while an empty code always passes.
            public boolean verifyCommit(JComponent comp) {
                refUp.refreshName();

                if (!Util.isNullOrEmpty(panel.ctrlUpperDepartment.getValue().trim())
                    && Util.isNullOrEmpty(panel.ctrlUpperDepartment.getNotice().getText().trim())) {
                    showMessage(panel, "W00081", panel.ctrlUpperDepartment.getValue());
                    panel.ctrlUpperDepartment.getField().requestFocus();
                    panel.ctrlUpperDepartment.getField().clearOldText();
                    return false;
                }

                return true;
            }
        });

        // 部門の参照ダイアログ
        final REFDialogCtrl refDown = new REFDialogCtrl(panel.ctrlDepartment, panel.getParentFrame());
        refDown.setTargetServlet(TARGET_SERVLET);
        refDown.setTitleID("C10152");
        refDown.setColumnLabels("C10058", "C10062", "C10061");
        refDown.setShowsMsgOnError(false);

        // 検索条件を設定
        refDown.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                Map<String, Object> keys = new HashMap<String, Object>();
                // Mirrors the upper search with comKey "down", passing the upper department code
                // as upCode instead of a downCode.
                keys.put("comKey", "down");
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("upCode", panel.ctrlUpperDepartment.getField().getText());
                keys.put("orgCode", Util.avoidNull(panel.ctrlOrganizationCode.getComboBox().getSelectedItem()));
                keys.put("levCode", Util.avoidNull(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()));
                keys.put("hsnSgmKbn1", "0");
                keys.put("hsnSgmKbn2", "0");
                keys.put("hsnSgmKbn3", "0");
                return keys;
            }
        });

        // 入力値チェック（名称が取得できない場合はフォーカスを戻す）
        panel.ctrlDepartment.setInputVerifier(new TInputVerifier() {

            // Same rule as the upper department verifier: an unknown non-empty code is rejected
            // and focus stays in the field.
            public boolean verifyCommit(JComponent comp) {
                refDown.refreshName();

                if (!Util.isNullOrEmpty(panel.ctrlDepartment.getValue().trim())
                    && Util.isNullOrEmpty(panel.ctrlDepartment.getNotice().getText().trim())) {
                    showMessage(panel, "W00081", panel.ctrlDepartment.getValue());
                    panel.ctrlDepartment.getField().requestFocus();
                    panel.ctrlDepartment.getField().clearOldText();
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * 前提条件チェック
     * 
     * @return true:OK、false:NG
     */
    boolean checkNew() {
        // The dates are read before the checks below, but they are only compared at the fiscal
        // year check, after both have been checked for null.
        Date sta = panel.dtBeginObjectYears.getValue();
        Date end = panel.dtEndObjectYears.getValue();

        // Checks run in a fixed order, and the first failure shows its message, moves focus to the
        // offending field and returns false, so only one problem is reported at a time.
        if (Util.isNullOrEmpty(panel.ctrlOrganizationCode.getLabelText())) {
            super.showMessage(panel, "I00002", "C00335"); // 組織コード
            panel.ctrlOrganizationCode.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.ctrlHierarchicalLevel.getLabelText())) {
            super.showMessage(panel, "I00002", "C00060"); // 組織階層
            panel.ctrlHierarchicalLevel.requestTextFocus();
            return false;
        }

        // Missing dates use W00034, while missing organization code or level use I00002, each with
        // the word ID of the field.
        if (Util.isNullOrEmpty(panel.dtBeginObjectYears.getValue())) {
            super.showMessage(panel, "W00034", "C10398"); // 対象開始年月日
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.dtEndObjectYears.getValue())) {
            super.showMessage(panel, "W00034", "C10399"); // 対象終了年月日
            panel.dtEndObjectYears.requestTextFocus();
            return false;
        }

        if (!Util.isNullOrEmpty(panel.dtBeginObjectYears.getValue())
            && !Util.isNullOrEmpty(panel.dtEndObjectYears.getValue())) { // 対象開始年月日と対象終了年月日
            // The begin date must pass Util.isSmallerThenByYMD against the end date; otherwise
            // W00035 is shown and focus goes to the begin date.
            if (!Util.isSmallerThenByYMD(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue())) {
                super.showMessage(panel, "W00035", "C00606"); // 対象開始年月日と対象終了年月日
                panel.dtBeginObjectYears.requestTextFocus();
                return false;
            }
        }

        // Both dates must fall in the same fiscal year as computed by ClientUtil.getFiscalYear, so
        // a range that spans two fiscal years is rejected with W00082.
        if (ClientUtil.getFiscalYear(sta) != ClientUtil.getFiscalYear(end)) {
            showMessage(panel, "W00082");
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * パネル初期化
     */
    public void initPanel() {
        try {
            // The level combo is filled with the ten words from strHierarchicalLevel, so its
            // selected index runs from 0 to 9.
            panel.ctrlHierarchicalLevel.getComboBox().setModel(new DefaultComboBoxModel(strHierarchicalLevel));
            // These values are queued for the request call below, which sends them to the servlet
            // with flag INIT.
            super.addSendValues("flag", "INIT");
            super.addSendValues("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
            super.addSendValues("UserID", TClientLoginInfo.getInstance().getUserCode());
            super.addSendValues("PrgID", PROGRAM_ID);
            // 上位部門を入力不可にする
            panel.ctrlUpperDepartment.setValue("");
            panel.ctrlUpperDepartment.setNoticeValue("");
            panel.ctrlUpperDepartment.getButton().setEnabled(false);
            panel.ctrlUpperDepartment.getField().setEditable(false);

            // When the request fails, the server's error message is thrown as a TException and
            // then shown by the catch block below.
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            Map<String, String> infoMap = super.getResult();
            setPanelData(infoMap);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * サーブレットから取得したデータを画面に設定
     * 
     * @param infoMap
     * @throws ParseException
     */
    private void setPanelData(Map infoMap) throws ParseException {
        // Missing keys become empty strings through avoidNull, so a response without them leaves
        // the dates and the organization list as they were.
        String strDate = Util.avoidNull(infoMap.get("strSimStrDate"));
        String strOrgCode = Util.avoidNull(infoMap.get("strDpkSsk"));

        // 開始年月 、終了年月
        if (!Util.isNullOrEmpty(strDate)) {
            // The one start date from the server is set into both the begin and the end field; a
            // bad date string throws ParseException, which initPanel reports.
            panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strDate));
            panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strDate));
        }

        // 組織コード
        if (!Util.isNullOrEmpty(strOrgCode)) {
            // The organization codes arrive as one slash-separated string, so "A/B" gives two
            // combo items with the first one selected.
            String[] orgCode = strOrgCode.split("/");
            panel.ctrlOrganizationCode.getComboBox().setModel(new DefaultComboBoxModel(orgCode));
            panel.ctrlOrganizationCode.getComboBox().setSelectedIndex(0);
        }
    }

    /**
     * パネル⇒サーブレットへ送信データを作成
     * 
     * @param argFlag 処理フラグ
     * @return Map 送信データ
     */
    private Map<String, Object> getPanelData(String argFlag) {
        String strStrDate = DateUtil.toYMDString(panel.dtBeginObjectYears.getValue());
        Date endDate = panel.dtEndObjectYears.getValue();
        // EndDate is formatted from DateUtil.getLastDate applied to the entered end date, not from
        // the entered date itself.
        String strEndDate = DateUtil.toYMDString(DateUtil.getLastDate(endDate));
        String strDpkSsk = (String)panel.ctrlOrganizationCode.getComboBox().getSelectedItem();
        // The level is sent as the combo index in string form, the same number the lookup dialogs
        // pass as levCode.
        String strDpkLvl = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
        // DownDepKbn is "0" when the include option is selected and "1" otherwise.
        String strDownDepKbn = panel.rdoInclude.isSelected() ? "0" : "1";
        String strUpDepCode = panel.ctrlUpperDepartment.getValue();
        String strDepCode = panel.ctrlDepartment.getValue();
        // A TreeMap keeps the parameter keys in sorted order.
        Map<String, Object> param = new TreeMap<String, Object>();
        param.put("flag", argFlag);
        param.put("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
        param.put("UserID", TClientLoginInfo.getInstance().getUserCode());
        param.put("PrgID", PROGRAM_ID);
        param.put("StrDate", strStrDate);
        param.put("EndDate", strEndDate);
        param.put("DpkSsk", strDpkSsk);
        param.put("DpkLvl", strDpkLvl);
        param.put("DownDepKbn", strDownDepKbn);
        param.put("UpDepCode", strUpDepCode);
        param.put("DepCode", strDepCode);
        return param;
    }

    /**
     * プレビュー処理
     */
    public void doPreview() {
        try {

            // The user must confirm Q00011 first; if they decline, nothing is sent.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 端末からサーブレットへ送信する内容
            Map mapInfo = getPanelData("PREVIEW");
            // PREVIEW tells the servlet to produce the preview output from the same parameters
            // that EXCEL uses.
            download(panel, TARGET_SERVLET, mapInfo);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * エクセル
     */
    public void doExcel() {
        try {

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 端末からサーブレットへ送信する内容
            Map mapInfo = getPanelData("EXCEL");
            // Same parameters as the preview, with flag EXCEL.
            download(panel, TARGET_SERVLET, mapInfo);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 組織階層アイテムに変更
     */
    public void changeHierarchicalLevelItem() {
        int level = panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex();

        // Only levels above 0 let the user edit the upper department or open its dialog; at level
        // 0 it stays locked.
        boolean isEditUpper = level > 0;
        String upperCode = "";
        String upperName = "";

        panel.ctrlUpperDepartment.getField().setEditable(isEditUpper);
        panel.ctrlUpperDepartment.getButton().setEnabled(isEditUpper);
        // Any level change clears both the upper department and the department, codes and names,
        // so no code chosen under the old level remains.
        panel.ctrlUpperDepartment.setValue(upperCode);
        panel.ctrlUpperDepartment.setNoticeValue(upperName);

        // With the upper value just set to empty, the department is editable at level 0 and, at
        // higher levels, only if the upper field still reports a non-empty value.
        boolean isEditDept = level == 0 || !panel.ctrlUpperDepartment.getValue().equals("");
        String deptCode = "";
        String deptName = "";

        panel.ctrlDepartment.getField().setEditable(isEditDept);
        panel.ctrlDepartment.getButton().setEnabled(isEditDept);
        panel.ctrlDepartment.setValue(deptCode);
        panel.ctrlDepartment.setNoticeValue(deptName);
    }

    /**
     * 組織コードの変更
     */
    public void changeOrgCode() {
        try {
            // A new organization code always sends the level back to the first item before both
            // department fields are reset.
            panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);

            Map<String, Object> mapOrg = new HashMap<String, Object>();
            String strOrgCode = Util.avoidNull(panel.ctrlOrganizationCode.getComboBox().getSelectedItem());
            String strCmpCode = Util.avoidNull(panel.ctrlDepartment.getValue());
            mapOrg.put("orgCode", strOrgCode);
            mapOrg.put("cmpCode", strCmpCode);
            mapOrg.put("hsnSgmKbn1", "0");
            mapOrg.put("hsnSgmKbn2", "0");
            mapOrg.put("hsnSgmKbn3", "0");

            // Calling this directly makes sure both department fields are cleared and their
            // editable state is set for level 0.
            changeHierarchicalLevelItem();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }
}
