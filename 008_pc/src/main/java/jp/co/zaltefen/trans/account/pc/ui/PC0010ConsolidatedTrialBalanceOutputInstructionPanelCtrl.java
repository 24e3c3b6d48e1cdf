/*
 * Builds the controller for a Swing panel that collects conditions for a consolidated trial
 * balance and sends them to one servlet for an Excel download or a preview. The constructor
 * creates the panel and resolves the program ID. It then runs doInit at once, which fills the
 * hierarchy level list, requests initial data with flag "init" and applies the returned date,
 * organization codes and radio labels. It also queues init on the event thread, which wires the
 * upper and lower department lookups so that each sends the other's current code as a key. The
 * hierarchy level decides which department fields can be edited. Excel and preview first ask for
 * confirmation, then transferServer turns the panel state into a parameter map for download.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.EventQueue;
import java.io.IOException;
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
 * 連結試算表出力指示
 */
public class PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /**
     * Fallback program ID, used when getProgramCode returns null or empty.
     */
    private static final String PROGRAM_ID = "PC0010";

    /** 処理対象プログラムID */
    private static final String PROGRAM_PC0090 = "PC0090";

    /**
     * One servlet serves the initial data request, both department lookup dialogs and the output
     * download.
     */
    private static final String TARGET_SERVLET = "PC0010ConsolidatedTrialBalanceOutputInstructionServlet";

    /**
     * Replaced in the constructor by the launching program code when one exists; it is sent as
     * PrgID and decides intFlag1 in transferServer.
     */
    private String prgID = "PC0010";

    /**
     * Created first in the constructor; every other method reads and writes its controls.
     */
    private PC0010ConsolidatedTrialBalanceOutputInstructionPanel panel;

    /** 階層レベル */
    private String[] strHierarchicalLevel = getWordList(new String[] { "C00722", "C01751", "C01752", "C01753",
        "C01754", "C01755", "C01756", "C01757", "C01758", "C01759" });

    /**
     * コンストラクタ。
     */
    public PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl() {

        try {

            panel = new PC0010ConsolidatedTrialBalanceOutputInstructionPanel(this);

            // For example, a launch code of "PC0090" is kept as is and later makes intFlag1 equal
            // 1, while an empty code falls back to "PC0010".
            prgID = Util.isNullOrEmpty(getProgramCode()) ? PROGRAM_ID : getProgramCode();

            // init runs later on the event dispatch thread, so the lookups and verifiers are
            // attached after the constructor and doInit have finished.
            EventQueue.invokeLater(new Runnable() {

                public void run() {
                    init();
                }
            });

            // Runs synchronously inside the constructor, so the initial server data is loaded
            // before the queued init runs.
            doInit();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 画面が表示時のイベント
     */
    private void init() {

        // The upper department lookup is bound to both the upper and the lower department
        // controls, so its search can be narrowed by the lower code.
        REFDialogCtrl refUp = new REFDialogCtrl(panel.ctrlUpperDepartment, panel.ctrlDepartment, panel
            .getParentFrame());
        refUp.setTargetServlet(TARGET_SERVLET);
        refUp.setTitleID("C10152");
        refUp.setColumnLabels("C10058", "C10062", "C10061");
        refUp.setShowsMsgOnError(false);
        refUp.setREFListener(new REFAdapter() {

            // Supplies the search keys for each lookup: "up" selects the upper-department query,
            // and the current department code, organization and level index narrow the candidates.
            public Map primaryKeysAppending() {

                Map keys = new HashMap();
                keys.put("comKey", "up");
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("downCode", panel.ctrlDepartment.getField().getText());
                keys.put("orgCode", Util.avoidNull(panel.ctrlOrganizationCode.getComboBox().getSelectedItem()));
                // The level is sent as the combo's selected index, not its text, so index 0 is the
                // first word in the hierarchy list.
                keys.put("levCode", Util.avoidNull(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex()));
                keys.put("hsnSgmKbn1", "0");
                keys.put("hsnSgmKbn2", "0");
                keys.put("hsnSgmKbn3", "0");

                return keys;
            }

        });

        panel.ctrlUpperDepartment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // The name is refreshed before the check below, so an empty notice means the code
                // just entered did not resolve.
                refUp.refreshName();// 修正・追加した場合、必ず名称更新

                // 上位部門コードが入力され、名称がとれない場合
                if (!Util.isNullOrEmpty(panel.ctrlUpperDepartment.getValue().trim())
                    && Util.isNullOrEmpty(panel.ctrlUpperDepartment.getNotice().getText().trim())) {
                    // Shows W00081 with the entered code, puts focus back on the field and clears
                    // its old text; returning false rejects the commit.
                    showMessage(panel, "W00081", panel.ctrlUpperDepartment.getValue());

                    // 部門コードクリア
                    panel.ctrlUpperDepartment.getField().requestFocus();
                    panel.ctrlUpperDepartment.getField().clearOldText();

                    return false;
                }

                // An empty code, or one whose name was found, is accepted.
                return true;
            }
        });

        // The lower department lookup mirrors the upper one, but it sends comKey "down" and passes
        // the upper code as upCode.
        REFDialogCtrl refDown = new REFDialogCtrl(panel.ctrlDepartment, panel.getParentFrame());
        refDown.setTargetServlet(TARGET_SERVLET);
        refDown.setTitleID("C10152");
        refDown.setColumnLabels("C10058", "C10062", "C10061");
        refDown.setShowsMsgOnError(false);
        refDown.setREFListener(new REFAdapter() {

            public Map primaryKeysAppending() {

                Map keys = new HashMap();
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

        // Same rule as the upper field: a non-empty code with no name found is rejected and focus
        // stays on the department field.
        panel.ctrlDepartment.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                refDown.refreshName();// 修正・追加した場合、必ず名称更新

                // 部門コードが入力され、名称がとれない場合
                if (!Util.isNullOrEmpty(panel.ctrlDepartment.getValue().trim())
                    && Util.isNullOrEmpty(panel.ctrlDepartment.getNotice().getText().trim())) {
                    showMessage(panel, "W00081", panel.ctrlDepartment.getValue());

                    // 部門コードクリア
                    panel.ctrlDepartment.getField().requestFocus();
                    panel.ctrlDepartment.getField().clearOldText();
                    return false;
                }
                return true;
            }
        });

    }

    /**
     * 画面初期化処理
     */
    private void doInit() {

        try {

            // 階層レベル
            panel.ctrlHierarchicalLevel.getComboBox().setModel(new DefaultComboBoxModel(strHierarchicalLevel));

            // Queues flag "init" with the company, user and program ID for the request below.
            setupSendValues("init");

            // 上位部門ボタン,上位部門コードを無効化
            panel.ctrlUpperDepartment.setValue("");
            // The upper department starts cleared and locked, which matches the default level
            // index 0 where changeHierarchicalLevelItem would also lock it.
            panel.ctrlUpperDepartment.setNoticeValue("");
            panel.ctrlUpperDepartment.getButton().setEnabled(false);
            panel.ctrlUpperDepartment.getField().setEditable(false);

            // 初期データを取得
            if (!request(TARGET_SERVLET)) {
                // A failed request is raised as a TException with the server message and is
                // reported by the catch block below.
                throw new TException(getErrorMessage());
            }

            Map infoMap = super.getResult();

            // Applies the map returned by the init request to the panel's dates, organization list
            // and radios.
            setInitInfo(infoMap);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 組織コード変更時の処理
     */
    protected void changeOrgCode() {

        // Changing the organization resets the level to index 0 and then reapplies the department
        // field rules, which clears both department codes.
        try {

            // 階層レベルを初期化(インデックス０にセット)
            panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);

            Map mapOrg = new HashMap();
            String strOrgCode = Util.avoidNull(panel.ctrlOrganizationCode.getComboBox().getSelectedItem());
            String strCmpCode = Util.avoidNull(panel.ctrlDepartment.getValue());

            mapOrg.put("orgCode", strOrgCode);
            mapOrg.put("cmpCode", strCmpCode);
            mapOrg.put("hsnSgmKbn1", "0");
            mapOrg.put("hsnSgmKbn2", "0");
            mapOrg.put("hsnSgmKbn3", "0");

            // 上位部門ボタンの変更
            changeHierarchicalLevelItem();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 階層レベルボタンの変更
     */
    protected void changeHierarchicalLevelItem() {
        // The selected index is the level: 0 is the first entry and higher indexes are deeper
        // levels.
        int level = panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex();

        // 上位部門ボタン,上位部門コードの設定
        boolean isEditUpper = level > 0;
        String upperCode = "";
        String upperName = "";
        // The upper department can be edited only when level > 0; on every call its code and name
        // are cleared.
        panel.ctrlUpperDepartment.getField().setEditable(isEditUpper);
        panel.ctrlUpperDepartment.getButton().setEnabled(isEditUpper);
        panel.ctrlUpperDepartment.setValue(upperCode);
        panel.ctrlUpperDepartment.setNoticeValue(upperName);

        // 部門ボタン,部門コードの設定
        boolean isEditDept = (level == 0) || (!panel.ctrlUpperDepartment.getValue().equals(""));
        String deptCode = "";
        String deptName = "";
        // With the upper code just set to empty, the department field stays editable only at level
        // 0; for example, level 2 locks it and clears its code and name.
        panel.ctrlDepartment.getField().setEditable(isEditDept);
        panel.ctrlDepartment.getButton().setEnabled(isEditDept);
        panel.ctrlDepartment.setValue(deptCode);
        panel.ctrlDepartment.setNoticeValue(deptName);
    }

    /**
     * 初期化データセット
     * 
     * @param infoMap
     * @throws ParseException
     */
    private void setInitInfo(Map infoMap) throws ParseException {
        // Reads the init response; a missing key becomes an empty string through avoidNull, and
        // the matching setting below is skipped.
        String strDate = Util.avoidNull(infoMap.get("strSimStrDate"));
        String strOrgCode = Util.avoidNull(infoMap.get("strDpkSsk"));
        String strCmpHkmKbnFlag = Util.avoidNull(infoMap.get("CmpHkmKbn"));
        String strUtiwakeFlag = Util.avoidNull(infoMap.get("utiwakeFlag"));

        // □対象期間
        if (!Util.isNullOrEmpty(strDate)) {
            // Both the begin and end of the period start at the same server date.
            panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strDate));
            panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strDate));
        }

        // ●組織コード
        if (!Util.isNullOrEmpty(strOrgCode)) {
            // Organization codes arrive slash-separated; for example "A/B" gives two entries, and
            // the first one is selected.
            String[] orgCode = strOrgCode.split("/");
            panel.ctrlOrganizationCode.getComboBox().setModel(new DefaultComboBoxModel(orgCode));
            panel.ctrlOrganizationCode.getComboBox().setSelectedIndex(0);
        }

        // ◎設定指定
        // ●連結子会社指定
        if (!Util.isNullOrEmpty(strCmpHkmKbnFlag)) {
            // A flag of "0" hides the consolidated subsidiary radio; any other non-empty value
            // leaves its visibility unchanged.
            if ("0".equals(strCmpHkmKbnFlag)) {
                panel.rdoConsolidatedSub.setVisible(false);
            }
        }
        // ●内訳項目表示
        if (!Util.isNullOrEmpty(strUtiwakeFlag)) {
            // Likewise, a flag of "0" hides the breakdown item radio.
            if ("0".equals(strUtiwakeFlag)) {
                panel.rdoBreakDownItem.setVisible(false);
            }
        }

        // The first radio uses a fixed word, while the other two labels come from the server's
        // HkmName and UkmName values.
        panel.rdoConsolidatedItem.setText(getWord("C10066"));
        panel.rdoConsolidatedSub.setText(Util.avoidNull(infoMap.get("HkmName")));
        panel.rdoBreakDownItem.setText(Util.avoidNull(infoMap.get("UkmName")));

    }

    /**
     * 送信値設定
     * 
     * @param argFlag
     */
    private void setupSendValues(String argFlag) {

        // flag 処理フラグ
        super.addSendValues("flag", argFlag);
        // The server receives the company and user from the login info, plus the resolved program
        // ID.
        super.addSendValues("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
        super.addSendValues("UserID", TClientLoginInfo.getInstance().getUserCode());
        super.addSendValues("PrgID", prgID);

    }

    /**
     * パネル取得
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * エクセル出力
     */
    protected void doExcel() {

        try {

            // If the user declines Q00011, the method returns and nothing is sent.
            if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            transferServer("excel");

        } catch (Exception e) {
            super.errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * プレビュー
     */
    protected void doPreview() {

        try {
            // Same confirmation as doExcel; only the flag passed to transferServer differs.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            transferServer("preview");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }

    }

    /**
     * エクセル・プレビュー出力サーバ通信処理
     * 
     * @param argFlag
     * @throws TException
     * @throws IOException
     */
    private void transferServer(String argFlag) throws TException, IOException {

        // 対象期間
        String strStrDate = DateUtil.toYMDString(panel.dtBeginObjectYears.getValue());
        // The begin date is formatted as entered, while the end date passes through
        // DateUtil.getLastDate before it is formatted.
        Date endDate = panel.dtEndObjectYears.getValue();
        String strEndDate = DateUtil.toYMDString(DateUtil.getLastDate(endDate));

        // 組織階層ID
        String strDpkSsk = (String) panel.ctrlOrganizationCode.getComboBox().getSelectedItem();

        // 階層レベル
        String strDpkLvl = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());

        // 下位部門指定 ラジオ
        String strDownDepKbn = panel.rdoSubordinateDepartmentInclude.isSelected() ? "0" : "1";

        // 連結仕訳指定 ラジオ
        String strLjKbn = panel.rdoConsolidatedEntryDivisionInclude.isSelected() ? "0" : "1";

        // 上位部門コード
        String strUpDepCode = panel.ctrlUpperDepartment.getValue();

        // 部門コード
        String strDepCode = panel.ctrlDepartment.getValue();

        // 表示階層レベル
        String strDispLvl;
        // DispLvl is "0" for the consolidated item radio, "1" for the consolidated subsidiary
        // radio and "2" otherwise, which covers the breakdown item radio.
        if (panel.rdoConsolidatedItem.isSelected()) {
            strDispLvl = "0";
        } else if (panel.rdoConsolidatedSub.isSelected()) {
            strDispLvl = "1";
        } else {
            strDispLvl = "2";
        }

        // 残高区分
        String strKsnKbn = "9";

        String strUpdKbn;
        // The same radio drives two values: when "include" is selected, LjKbn is "0" and UpdKbn is
        // "123"; otherwise LjKbn is "1" and UpdKbn is "000".
        if (panel.rdoConsolidatedEntryDivisionInclude.isSelected()) {
            strUpdKbn = "123";
        } else {
            strUpdKbn = "000";
        }

        // 処理区分判断(PC0010:0 / PC0090:1)
        int intFlag1 = 0;

        // intFlag1 is 1 only when running as PC0090, and 0 for PC0010 or any other ID.
        if (PROGRAM_PC0090.equals(prgID)) {
            intFlag1 = 1;
        }

        // TreeMap keeps the parameter keys in sorted order; every value is a String except
        // intFlag1, which is an Integer.
        Map param = new TreeMap();

        param.put("flag", argFlag);
        param.put("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
        param.put("UserID", TClientLoginInfo.getInstance().getUserCode());
        param.put("PrgID", prgID);
        param.put("StrDate", strStrDate);
        param.put("EndDate", strEndDate);
        param.put("DpkSsk", strDpkSsk);
        param.put("DpkLvl", strDpkLvl);
        param.put("DownDepKbn", strDownDepKbn);
        param.put("UpDepCode", strUpDepCode);
        param.put("DepCode", strDepCode);
        param.put("DispLvl", strDispLvl);
        param.put("UpdKbn", strUpdKbn);
        param.put("KsnKbn", strKsnKbn);
        param.put("LjKbn", strLjKbn);
        param.put("intFlag1", intFlag1);

        // doExcel and doPreview pass "excel" and "preview", so they both take the download branch;
        // any other flag is queued and sent as a normal request.
        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
            download(panel, TARGET_SERVLET, param); // 送信
        } else {
            super.addSendValues(param);

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
        }
    }

    /**
     * 入力チェック
     * 
     * @return 入力が正しい場合true
     */
    protected boolean checkNew() {
        // Both dates are read up front for the fiscal year check at the end.
        Date beginDate = panel.dtBeginObjectYears.getValue();
        Date endDate = panel.dtEndObjectYears.getValue();

        // 組織コード
        if (Util.isNullOrEmpty(panel.ctrlOrganizationCode.getLabelText())) {
            // The checks run in a fixed order: organization, level, begin date, end date, date
            // order and fiscal year. The first one that fails shows its message, focuses the field
            // and returns false.
            super.showMessage(panel, "I00002", "C00335");
            panel.ctrlOrganizationCode.requestTextFocus();
            return false;
        }

        // 階層レベル
        if (Util.isNullOrEmpty(panel.ctrlHierarchicalLevel.getLabelText())) {
            super.showMessage(panel, "I00002", "C00060");
            panel.ctrlHierarchicalLevel.requestTextFocus();
            return false;
        }

        // 対象期間(自)
        if (Util.isNullOrEmpty(panel.dtBeginObjectYears.getValue())) {
            super.showMessage(panel, "W00034", "C10398");
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        // 対象期間(至)
        if (Util.isNullOrEmpty(panel.dtEndObjectYears.getValue())) {
            super.showMessage(panel, "W00034", "C10399");
            panel.dtEndObjectYears.requestTextFocus();
            return false;
        }

        // 対象期間
        if (!Util.isNullOrEmpty(panel.dtBeginObjectYears.getValue())
            && !Util.isNullOrEmpty(panel.dtEndObjectYears.getValue())
            && !Util.isSmallerThenByYMD(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue())) {
            // If isSmallerThenByYMD reports that the begin date is not before the end date, the
            // method shows W00035 and focuses the begin date.
            super.showMessage(panel, "W00035", "C00606");
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        // 開始日と終了日が同じ年度であること
        if (ClientUtil.getFiscalYear(beginDate) != ClientUtil.getFiscalYear(endDate)) {
            // The begin and end dates must fall in the same fiscal year according to
            // ClientUtil.getFiscalYear.
            showMessage(panel, "W00082");
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        // Reached only when every check above has passed.
        return true;
    }

}
