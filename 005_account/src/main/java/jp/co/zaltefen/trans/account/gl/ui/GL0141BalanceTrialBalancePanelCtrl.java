/*
 * Drives a search screen that sends date, organization, display-level, status and optional
 * management-code filters to one servlet and shows the returned rows as formatted text in a table.
 * Construction runs doInit, which loads the item-system name and the screen's starting values. It
 * also builds index-keyed maps so each entry in the three management combos lines up with fixed
 * column, table and key strings. transferServer gathers every option into one parameter map, which
 * goes either to an async search or to a preview or Excel download. The search records the display
 * level and combo choices in fields, and setDataList reads those fields later to decide which
 * table columns are hidden.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.account.gl.entity.T2GL0140;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class GL0141BalanceTrialBalancePanelCtrl extends TPanelCtrlBase {

    /**
     * Fallback program code, used when the program info gives an empty code.
     */
    public static final String PROGRAM_ID = "GL0140";

    /**
     * Only when prgID equals this value are the item-system field and the management combos
     * enabled and the management parameters added to requests.
     */
    public static final String PROGRAM_GL0250 = "GL0250";

    /**
     * Servlet name used by every request, async search and download in this class.
     */
    protected static final String TARGET_SERVLET = "GL0140BalanceTrialBalanceServlet";

    /**
     * A KNR_KBN_n value from the init result must equal this for the matching management entry to
     * be offered in the combos.
     */
    protected static final String KNR_KBN = "1";

    /**
     * Keys stored in CMB_MANAGEMENT; showManagementDialog, getManagementValue and
     * addTrialBalanceByMgParam compare against or send these keys.
     */
    protected static final String TRI = "TRI";

    protected static final String EMPL = "EMPL";

    protected static final String KNR1 = "KNR1";

    protected static final String KNR2 = "KNR2";

    protected static final String KNR3 = "KNR3";

    protected static final String KNR4 = "KNR4";

    protected static final String KNR5 = "KNR5";

    protected static final String KNR6 = "KNR6";

    /**
     * Starts at the fallback and is replaced in the constructor whenever the program info has a
     * non-empty code; it is sent as PrgID and gates the GL0250-only behaviour.
     */
    public String prgID = PROGRAM_ID;

    public GL0141BalanceTrialBalancePanel panel;

    /**
     * Maps a combo index to its key constant. Index 0 is the blank first entry and has no key, so
     * a lookup for it yields null.
     */
    protected Map<Integer, String> CMB_MANAGEMENT = new HashMap<Integer, String>();

    /**
     * Index-keyed column text for the swk side. Unlike CMB_MANAGEMENT, index 0 maps to the literal
     * string "null", so an unselected combo still adds an entry to the column list.
     */
    protected Map<Integer, String> siWaKeParam = new HashMap<Integer, String>();

    /**
     * Same layout as siWaKeParam, holding the zan-side column text, also with "null" at index 0.
     */
    protected Map<Integer, String> zanDaKaParam = new HashMap<Integer, String>();

    /**
     * The following four maps share CMB_MANAGEMENT's keys and are filled only for non-blank
     * entries. addTrialBalanceByMgParam reads the name, table and company-code entries for each
     * selected slot.
     */
    protected Map<Integer, String> kanRiCodeParam = new HashMap<Integer, String>();

    protected Map<Integer, String> kanRiNameParam = new HashMap<Integer, String>();

    protected Map<Integer, String> kanRiTableParam = new HashMap<Integer, String>();

    protected Map<Integer, String> kaiCodeParam = new HashMap<Integer, String>();

    /**
     * Display level from the last transferServer call: 0, 1 or 2 from rdoItem, rdoSubItem or the
     * remaining radio. setDataList uses it to hide table columns 2 and 3.
     */
    protected int intFlag = 0;

    /**
     * Combo indexes recorded by the last addTrialBalanceByMgParam call. They stay 0 unless prgID
     * is GL0250, which keeps table columns 4 to 6 hidden.
     */
    protected int kanriFlag1 = 0;

    protected int kanriFlag2 = 0;

    protected int kanriFlag3 = 0;

    /**
     * Heading texts taken from the init result, used for table columns 1 to 3.
     */
    protected String strKmkName = "";

    protected String strHkmName = "";

    protected String strUkmName = "";

    /**
     * Read once when the object is built and passed as the digit count to every amount formatted
     * in getOutPutData.
     */
    protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

    /**
     * Builds the panel first, because doInit and the error handler both need it. It then resolves
     * prgID and runs doInit; any failure is reported against the parent frame with a fixed message
     * code.
     */
    public GL0141BalanceTrialBalancePanelCtrl() {
        panel = new GL0141BalanceTrialBalancePanel(this);
        try {
            this.prgID = Util.isNullOrEmpty(super.getProgramInfo().getProgramCode()) ? PROGRAM_ID : super
                    .getProgramInfo().getProgramCode();

            doInit();
        } catch (Exception e) {
            errorHandler(this.panel.getParentFrame(), e, "E00010", new Object[0]);
        }

    }

    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * Keeps the settlement-division field in step with the radios. It is read-only while
     * rdoNormally is selected and is emptied then, so a stale number cannot remain after switching
     * back.
     */
    void selectClosingDivision() {

        boolean isNormalSelect = panel.rdoNormally.isSelected();

        panel.numSettlementDivision.setEditable(!isNormalSelect);

        if (isNormalSelect) {
            panel.numSettlementDivision.setValue("");
        }
    }

    /**
     * Order matters here. The item system is loaded first, then the init request runs, and
     * setInitInfo fills the combos and radios from its answer. clearDataList comes last so the
     * empty table uses the headings and combo texts just set.
     */
    public void doInit() {
        try {

            initItemSystem("00");

            // The item-system control and all three management combos are editable only for
            // GL0250; other program codes see them disabled.
            panel.ctrlItemSystem.setEnabled(PROGRAM_GL0250.equals(prgID));
            panel.cmbManagement0.setEnabled(PROGRAM_GL0250.equals(prgID));
            panel.cmbManagement1.setEnabled(PROGRAM_GL0250.equals(prgID));
            panel.cmbManagement2.setEnabled(PROGRAM_GL0250.equals(prgID));

            // FLAG "init" plus company, user and program, which must be added before the request
            // below.
            setupSendValues("init");

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            Map infoMap = super.getResult();

            setInitInfo(infoMap);

            clearDataList();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }

    }

    /**
     * Writes the code into the field and asks the servlet for its name, which is shown as the
     * notice value and handed to the organization control. Exceptions propagate, so doInit's
     * handler reports them.
     */
    protected void initItemSystem(String initCode) throws IOException, TException {
        panel.ctrlItemSystem.getField().setValue(initCode);

        addSendValues("FLAG", "GET_ITEM_SYSTEM");
        addSendValues("KaiCode", getLoginUserCompanyCode());
        addSendValues("ItemSystem", initCode);

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        Map resultMap = super.getResult();

        String strItemSystemName = Util.avoidNull(resultMap.get("ITEM_SYSTEM_NAME"));

        panel.ctrlItemSystem.setNoticeValue(strItemSystemName);

        panel.ctrlOrganizationUnit.setItemSystemCode(initCode);
    }

    /**
     * Returns true only when the entered code is non-empty and the servlet returns a non-empty
     * name for it. An empty code, an unknown code or an exception clears the field and returns
     * false, and the organization control keeps its previous code in those cases.
     */
    public boolean changeItemSystem() {
        try {

            String strItemSystemCode = panel.ctrlItemSystem.getValue();

            if (Util.isNullOrEmpty(strItemSystemCode)) {
                showMessage(panel, "I00002", new Object[] { "C00609" });
                panel.ctrlItemSystem.setNoticeValue("");
                panel.ctrlItemSystem.clearOldText();
                panel.ctrlItemSystem.requestTextFocus();
                return false;
            }

            addSendValues("FLAG", "GET_ITEM_SYSTEM");
            addSendValues("KaiCode", getLoginUserCompanyCode());
            addSendValues("ItemSystem", strItemSystemCode);

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            Map resultMap = super.getResult();

            String strItemSystemName = Util.avoidNull(resultMap.get("ITEM_SYSTEM_NAME"));

            panel.ctrlItemSystem.setNoticeValue(strItemSystemName);

            // An empty name is taken to mean the code was not found. The field is cleared, and the
            // item-system code of the organization control is not updated.
            if (Util.isNullOrEmpty(strItemSystemName)) {
                showMessage(panel.getParentFrame(), "W00081", new Object[] { "C00617" });
                panel.ctrlItemSystem.setValue("");
                panel.ctrlItemSystem.clearOldText();
                return false;

            }

            panel.ctrlOrganizationUnit.setItemSystemCode(strItemSystemCode);
            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
            panel.ctrlItemSystem.setValue("");
            panel.ctrlItemSystem.clearOldText();
            return false;
        }
    }

    /**
     * Search, preview and Excel all go through transferServer with different flags; preview and
     * Excel first ask for confirmation and stop if it is declined.
     */
    public void doSearch() {

        try {
            transferServer("search");

        } catch (Exception e) {
            super.errorHandler(e);
        }
    }

    public void doPreview() {

        try {

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[0])) {

                return;

            }

            transferServer("preview");
        } catch (Exception e) {
            errorHandler(e);
        }

    }

    public void doExcel() {

        try {

            if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[0])) {

                return;

            }

            transferServer("excel");

        } catch (Exception e) {
            super.errorHandler(e);
        }

    }

    /**
     * Collects every screen option into one TreeMap and routes it by flag. "excel" and "preview"
     * go through downloadAsync, "search" goes through requestAsync, and any other flag builds the
     * map but sends nothing.
     */
    protected void transferServer(String argFlag) {

        String strStrDate = DateUtil.toYMDString(panel.dtBeginObjectYears.getValue());

        Date endDate = panel.dtEndObjectYears.getValue();

        // The end date is passed through DateUtil.getLastDate before formatting, so the value sent
        // is not always the date the user picked.
        String strEndDate = DateUtil.toYMDString(DateUtil.getLastDate(endDate));

        String strDpkSsk = panel.ctrlOrganizationUnit.getOrganizationCode();

        String strDpkLvl = String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel());

        // "0" when the include radio of the organization control is selected, otherwise "1".
        String strDownDepKbn = panel.ctrlOrganizationUnit.getRdoInclude().isSelected() ? "0" : "1";

        String strUpDepCode = panel.ctrlOrganizationUnit.getUpperCodeField().getValue();

        String strDepCode = panel.ctrlOrganizationUnit.getCodeField().getValue();

        String strDispLvl;

        // intFlag is set here, at request time, so the column visibility in setDataList follows
        // the level chosen when the search started.
        if (panel.rdoItem.isSelected()) {
            strDispLvl = "0";
            this.intFlag = 0;
        } else if (panel.rdoSubItem.isSelected()) {
            strDispLvl = "1";
            this.intFlag = 1;
        } else {
            strDispLvl = "2";
            this.intFlag = 2;
        }

        String strUpdKbn;

        // Each checkbox sets its own digits of a three-character code. Both checked gives "123",
        // only chkEntry gives "100", only chkApprove gives "023", and neither gives "000".
        if (panel.chkEntry.isSelected() && panel.chkApprove.isSelected()) {
            strUpdKbn = "123";
        } else if (panel.chkEntry.isSelected()) {
            strUpdKbn = "100";
        } else if (panel.chkApprove.isSelected()) {
            strUpdKbn = "023";
        } else {
            strUpdKbn = "000";
        }

        String strKsnKbn;

        // Normal closing always sends "0". Otherwise the raw text of the settlement field is sent,
        // and checkNew limits it to 1 to 9.
        if (panel.rdoNormally.isSelected()) {

            int rgSelect = 0;

            strKsnKbn = Integer.toString(rgSelect);
        } else {
            strKsnKbn = panel.numSettlementDivision.getText();
        }

        Map param = new TreeMap<Object, Object>();

        param.put("FLAG", argFlag);
        param.put("KaiCode", getLoginUserCompanyCode());
        param.put("UserID", getLoginUserID());
        param.put("PrgID", prgID);

        param.put("StrDate", strStrDate);
        param.put("EndDate", strEndDate);
        param.put("ItemSystem", panel.ctrlItemSystem.getField().getText());
        param.put("DpkSsk", strDpkSsk);
        param.put("DpkLvl", strDpkLvl);
        param.put("DownDepKbn", strDownDepKbn);
        param.put("UpDepCode", strUpDepCode);
        param.put("DepCode", strDepCode);
        param.put("DispLvl", strDispLvl);
        param.put("UpdKbn", strUpdKbn);
        param.put("KsnKbn", strKsnKbn);

        // Management filters are added only for GL0250. For other program codes the map has no
        // Kanri keys, and the kanriFlag fields keep their earlier values.
        if (PROGRAM_GL0250.equals(prgID)) {
            addTrialBalanceByMgParam(param);
        }

        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {

            downloadAsync(panel, TARGET_SERVLET, param);

        } else if ("search".equals(argFlag)) {

            // The search copies the whole map into the send values, while the download path passes
            // the map directly.
            super.addSendValues(param);

            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                @Override
                public void after(boolean isSuccess) {

                    // The listener runs after the async call completes. A failure goes to the
                    // no-argument error handler and leaves the table as it was.
                    if (!isSuccess) {
                        errorHandler();
                        return;
                    }

                    List<T2GL0140> recordData = (List<T2GL0140>)getResultObject();

                    // An empty result clears the table to headings only and shows a message. The
                    // Excel button is enabled only when at least one row came back.
                    if (recordData.isEmpty()) {
                        clearDataList();

                        showMessage(panel, "W00100", new Object[0]);
                        return;
                    }

                    panel.btnExcel.setEnabled(true);

                    setDataList(getOutPutData(recordData));

                    // After filling the table, the first row is selected and the current cell is
                    // placed at row 0, column 0.
                    panel.ssTraialBalance.setRowSelection(0, 0);
                    panel.ssTraialBalance.setCurrentCell(0, 0);

                }
            });
        }
    }

    /**
     * Opens the lookup dialog already searched with the current code when there is one. On
     * confirmation, info[0] becomes the code and info[1] the notice text, and the code is also
     * pushed into the organization control.
     */
    public void showItemDialog() {

        try {

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KMK_TK_MST);

            if (!Util.isNullOrEmpty(panel.ctrlItemSystem.getValue())) {
                dialog.setCode(panel.ctrlItemSystem.getValue());
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {

                String[] info = dialog.getCurrencyInfo();

                panel.ctrlItemSystem.setValue(info[0]);
                panel.ctrlItemSystem.setNoticeValue(info[1]);

                panel.ctrlOrganizationUnit.setItemSystemCode(info[0]);
            }

            panel.ctrlItemSystem.getField().requestFocus();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * The dialog type is picked from the key of the combo's selected index. A begin field gets the
     * paired end field's value through setEndCode, and an end field gets the begin value through
     * setStartCode. Which pair is used depends on identity comparison with the panel's six fields.
     */
    public void showManagementDialog(TComboBox cmbManagement, TButtonField ctrlManagement) {

        try {

            REFDialogCtrl dialog = null;

            if (TRI.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST);

            } else if (EMPL.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);

            } else if (KNR1.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR1_MST);

            } else if (KNR2.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR2_MST);

            } else if (KNR3.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR3_MST);

            } else if (KNR4.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR4_MST);

            } else if (KNR5.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR5_MST);

            } else if (KNR6.equals(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()))) {

                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR6_MST);

            }

            if (panel.ctrlBegin0 == ctrlManagement) {
                dialog.setEndCode(panel.ctrlEnd0.getValue());
            } else if (panel.ctrlEnd0 == ctrlManagement) {
                dialog.setStartCode(panel.ctrlBegin0.getValue());
            } else if (panel.ctrlBegin1 == ctrlManagement) {
                dialog.setEndCode(panel.ctrlEnd1.getValue());
            } else if (panel.ctrlEnd1 == ctrlManagement) {
                dialog.setStartCode(panel.ctrlBegin1.getValue());
            } else if (panel.ctrlBegin2 == ctrlManagement) {
                dialog.setEndCode(panel.ctrlEnd2.getValue());
            } else if (panel.ctrlEnd2 == ctrlManagement) {
                dialog.setStartCode(panel.ctrlBegin2.getValue());
            }

            // With a code already typed, the dialog opens pre-searched on that code instead of
            // empty.
            if (!Util.isNullOrEmpty(ctrlManagement.getValue())) {
                dialog.setCode(ctrlManagement.getValue());
                dialog.searchData(false);
            }

            dialog.show();

            if (dialog.isSettle()) {

                String[] info = dialog.getCurrencyInfo();

                ctrlManagement.setValue(info[0]);
                ctrlManagement.setNoticeValue(info[1]);
            }

            // Focus returns to the field whether the dialog was confirmed or cancelled.
            ctrlManagement.getField().requestFocus(true);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * Looks up the typed code for the combo's current key. TB_FLAG is an empty string when the
     * blank entry is selected, because index 0 has no key. An empty or null answer clears only the
     * notice text; otherwise both code and name are replaced by the server's values. It returns
     * true on every path, including after an error has been reported.
     */
    public boolean getManagementValue(TComboBox cmbManagement, TButtonField buttonField) {

        if (CMB_MANAGEMENT != null) {
            try {
                String strTbFlag = Util.avoidNull(CMB_MANAGEMENT.get(cmbManagement.getSelectedIndex()));
                addSendValues("FLAG", "GET_MANAGEMENT_VALUE");
                addSendValues("KAI_CODE", getLoginUserCompanyCode());
                addSendValues("CODE", Util.avoidNull(buttonField.getValue()));
                addSendValues("TB_FLAG", strTbFlag);
                super.request(TARGET_SERVLET);
                Map resultMap = super.getResult();
                if (resultMap == null || resultMap.isEmpty()) {
                    buttonField.setNoticeValue("");
                } else {

                    String strCode = Util.avoidNull(resultMap.get("CODE"));
                    String strName = Util.avoidNull(resultMap.get("NAME"));

                    buttonField.setValue(strCode);
                    buttonField.setNoticeValue(strName);
                }
            } catch (Exception e) {
                errorHandler(panel.getParentFrame(), e);
            }
        }
        return true;
    }

    /**
     * Sets the button and the text editability to the same flag, and always empties the code and
     * notice text whether enabling or disabling.
     */
    public void setTButtonFieldEnable(TButtonField buttonField, boolean enabled) {
        buttonField.getButton().setEnabled(enabled);
        buttonField.getField().setEditable(enabled);
        buttonField.setValue("");
        buttonField.setNoticeValue("");
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a message and
     * focusing the offending field. Both dates are required, begin must pass isSmallerThenByYMD
     * against end, and both must fall in the same fiscal year. A settlement division is needed
     * only when rdoSettlement is selected.
     */
    public boolean checkNew() {

        Date beginDate = panel.dtBeginObjectYears.getValue();
        Date endDate = panel.dtEndObjectYears.getValue();

        if (panel.dtBeginObjectYears.getValue() == null) {

            super.showMessage(panel, "W00034", new Object[] { "C10398" });
            panel.dtBeginObjectYears.requestTextFocus();

            return false;
        }

        if (panel.dtEndObjectYears.getValue() == null) {

            super.showMessage(panel, "W00034", new Object[] { "C10399" });

            panel.dtEndObjectYears.requestTextFocus();

            return false;

        }

        if (!Util.isSmallerThenByYMD(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue())) {

            super.showMessage(panel, "W00035", new Object[] { "C00606" });

            panel.dtBeginObjectYears.requestTextFocus();

            return false;

        }

        if (ClientUtil.getFiscalYear(beginDate) != ClientUtil.getFiscalYear(endDate)) {

            showMessage(panel, "W00082", new Object[0]);
            panel.dtBeginObjectYears.requestTextFocus();

            return false;

        }

        if (panel.rdoSettlement.isSelected()) {

            if (Util.isNullOrEmpty(panel.numSettlementDivision.getText())) {

                super.showMessage(panel, "I00002", new Object[] { "C00610" });

                panel.numSettlementDivision.requestFocus();

                return false;
            }
            // "." and "-" are rejected before parseInt sees them. Otherwise the text must parse to
            // a value from 1 to 9; for example "0" and "10" both fail with the 1 to 9 range
            // message.
            if (".".equals(panel.numSettlementDivision.getText())
                || "-".equals(panel.numSettlementDivision.getText())
                || Integer.parseInt(panel.numSettlementDivision.getText()) <= 0
                || Integer.parseInt(panel.numSettlementDivision.getText()) > 9) {

                super.showMessage(panel, "W00065", new Object[] { "1", "9" });

                panel.numSettlementDivision.requestFocus();

                return false;
            }
        }

        // Each management pair must pass Util.isSmallerThen(begin, end); the first failing pair
        // takes focus on its begin field.
        if (!Util.isSmallerThen(panel.ctrlBegin0.getValue(), panel.ctrlEnd0.getValue())) {
            super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C00893" });
            panel.ctrlBegin0.getField().requestFocus(true);

            return false;
        }

        if (!Util.isSmallerThen(panel.ctrlBegin1.getValue(), panel.ctrlEnd1.getValue())) {
            super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C00894" });
            panel.ctrlBegin1.getField().requestFocus(true);

            return false;
        }

        if (!Util.isSmallerThen(panel.ctrlBegin2.getValue(), panel.ctrlEnd2.getValue())) {
            super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C00895" });
            panel.ctrlBegin2.getField().requestFocus(true);

            return false;
        }

        // Unselected combos get distinct placeholder indexes so they never count as duplicates
        int intSelIndex1 =
                panel.cmbManagement0.getSelectedIndex() == 0 ? 10 : panel.cmbManagement0.getSelectedIndex();
        // The combo holds at most nine entries (blank, two fixed, up to six KNR), so real indexes
        // run from 0 to 8 and 10, 11 and 12 never collide. For example, selections 2, 0, 2 become
        // 2, 11, 2, which fails the first test and focuses cmbManagement0.
        int intSelIndex2 =
                panel.cmbManagement1.getSelectedIndex() == 0 ? 11 : panel.cmbManagement1.getSelectedIndex();
        int intSelIndex3 =
                panel.cmbManagement2.getSelectedIndex() == 0 ? 12 : panel.cmbManagement2.getSelectedIndex();

        if (intSelIndex1 == intSelIndex2 || intSelIndex1 == intSelIndex3) {
            super.showMessage(panel.getParentFrame(), "W00120", new Object[] {});
            panel.cmbManagement0.requestFocus();

            return false;
        } else if (intSelIndex2 == intSelIndex3) {
            super.showMessage(panel.getParentFrame(), "W00120", new Object[] {});
            panel.cmbManagement1.requestFocus();

            return false;
        }
        return true;

    }

    /**
     * Sends the four values common to every request to the servlet, with the given FLAG.
     */
    protected void setupSendValues(String argFlag) {
        super.addSendValues("FLAG", argFlag);
        super.addSendValues("KaiCode", getLoginUserCompanyCode());
        super.addSendValues("UserID", getLoginUserID());
        super.addSendValues("PrgID", prgID);
    }

    /**
     * Applies the init result to the screen and fills the index-keyed maps behind the management
     * combos. It is meant to run once, because entries are put by index and the combos' index-0
     * keys are never removed.
     */
    protected void setInitInfo(Map infoMap) throws ParseException {

        String strDate = Util.avoidNull(infoMap.get("strSimStrDate"));

        String strOrgCode = Util.avoidNull(infoMap.get("strDpkSsk"));

        String strUtiwakeFlag = Util.avoidNull(infoMap.get("utiwakeFlag"));
        String strKessann = Util.avoidNull(infoMap.get("kessannValue"));

        strKmkName = Util.avoidNull(infoMap.get("KmkName"));
        strHkmName = Util.avoidNull(infoMap.get("HkmName"));
        strUkmName = Util.avoidNull(infoMap.get("UkmName"));

        // A single start date fills both begin and end, so the screen opens on a one-date range.
        if (!Util.isNullOrEmpty(strDate)) {
            panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strDate));
            panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strDate));
        }

        if (!Util.isNullOrEmpty(strOrgCode)) {
            // The organization value is a "/"-separated list. Each part becomes a combo option and
            // the first is selected; for example "A/B" gives two options with "A" selected.
            String[] orgCode = strOrgCode.split("/");

            panel.ctrlOrganizationUnit.getOrganizationComboBox()
                .getComboBox()
                .setModel(new DefaultComboBoxModel(orgCode));
            panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedIndex(0);

        }

        // Only an exact "0" hides the third display-level radio; an empty or other value leaves it
        // visible.
        if (!Util.isNullOrEmpty(strUtiwakeFlag) && "0".equals(strUtiwakeFlag)) {
            panel.rdoBreakDownItem.setVisible(false);
        }

        panel.rdoItem.setText(Util.avoidNull(infoMap.get("KmkName")));
        panel.rdoSubItem.setText(Util.avoidNull(infoMap.get("HkmName")));
        panel.rdoBreakDownItem.setText(Util.avoidNull(infoMap.get("UkmName")));

        // An empty or "0" value selects normal closing. Any other value selects settlement and
        // writes the value into the division field after it has been made editable.
        if (Util.isNullOrEmpty(strKessann) || "0".equals(strKessann)) {
            panel.rdoNormally.setSelected(true);
            selectClosingDivision();
        } else {
            panel.rdoSettlement.setSelected(true);
            selectClosingDivision();
            panel.numSettlementDivision.setText(strKessann);
        }

        List<String> lstCmbManagement = new ArrayList();

        int index = 0;

        // Index 0 is the blank combo entry. Only these two maps get a value for it, the literal
        // "null", which addTrialBalanceByMgParam then places in the column lists.
        siWaKeParam.put(index, "null");
        zanDaKaParam.put(index, "null");

        String[] strSiWaKeParam = { "swk.SWK_TRI_CODE", "swk.SWK_EMP_CODE", "swk.SWK_KNR_CODE_1",
                "swk.SWK_KNR_CODE_2", "swk.SWK_KNR_CODE_3", "swk.SWK_KNR_CODE_4", "swk.SWK_KNR_CODE_5",
                "swk.SWK_KNR_CODE_6" };
        String[] strZanDaKaParam = { "zan.KRZ_TRI_CODE", "zan.KRZ_EMP_CODE", "zan.KRZ_KNR_CODE_1",
                "zan.KRZ_KNR_CODE_2", "zan.KRZ_KNR_CODE_3", "zan.KRZ_KNR_CODE_4", "zan.KRZ_KNR_CODE_5",
                "zan.KRZ_KNR_CODE_6" };
        String[] strKanRiCodeParam = { "TRI.TRI_CODE", "EMP.EMP_CODE", "KNR1.KNR_CODE_1", "KNR2.KNR_CODE_2",
                "KNR3.KNR_CODE_3", "KNR4.KNR_CODE_4", "KNR5.KNR_CODE_5", "KNR6.KNR_CODE_6" };
        String[] strKanRiNameParam = { "TRI.TRI_NAME_S", "EMP.EMP_NAME_S", "KNR1.KNR_NAME_S_1",
                "KNR2.KNR_NAME_S_2", "KNR3.KNR_NAME_S_3", "KNR4.KNR_NAME_S_4", "KNR5.KNR_NAME_S_5",
                "KNR6.KNR_NAME_S_6" };
        String[] strKanRiTableParam = { "TRI_MST TRI", "EMP_MST EMP", "KNR1_MST KNR1", "KNR2_MST KNR2",
                "KNR3_MST KNR3", "KNR4_MST KNR4", "KNR5_MST KNR5", "KNR6_MST KNR6" };
        String[] strKaiCodeParam = { "TRI.KAI_CODE", "EMP.KAI_CODE", "KNR1.KAI_CODE", "KNR2.KAI_CODE",
                "KNR3.KAI_CODE", "KNR4.KAI_CODE", "KNR5.KAI_CODE", "KNR6.KAI_CODE" };

        // The first entry is the blank choice. The index increases only as entries are added, so
        // optional KNR entries that are skipped leave no gaps. For example, if only KNR_KBN_2 is
        // "1", KNR2 takes index 3 and every map uses key 3 for it.
        lstCmbManagement.add(getWord("C01748"));
        index++;

        lstCmbManagement.add(getWord("C00408"));
        CMB_MANAGEMENT.put(index, TRI);
        siWaKeParam.put(index, strSiWaKeParam[0]);
        zanDaKaParam.put(index, strZanDaKaParam[0]);
        kanRiCodeParam.put(index, strKanRiCodeParam[0]);
        kanRiNameParam.put(index, strKanRiNameParam[0]);
        kanRiTableParam.put(index, strKanRiTableParam[0]);
        kaiCodeParam.put(index, strKaiCodeParam[0]);
        index++;

        lstCmbManagement.add(getWord("C00246"));
        CMB_MANAGEMENT.put(index, EMPL);
        siWaKeParam.put(index, strSiWaKeParam[1]);
        zanDaKaParam.put(index, strZanDaKaParam[1]);
        kanRiCodeParam.put(index, strKanRiCodeParam[1]);
        kanRiNameParam.put(index, strKanRiNameParam[1]);
        kanRiTableParam.put(index, strKanRiTableParam[1]);
        kaiCodeParam.put(index, strKaiCodeParam[1]);
        index++;

        // Each optional entry needs its flag to equal "1". Its label comes from the matching
        // KNR_NAME_n value, and it uses array slot n+1 because slots 0 and 1 belong to the two
        // fixed entries.
        if (KNR_KBN.equals(Util.avoidNull(infoMap.get("KNR_KBN_1")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_1")));
            CMB_MANAGEMENT.put(index, KNR1);
            siWaKeParam.put(index, strSiWaKeParam[2]);
            zanDaKaParam.put(index, strZanDaKaParam[2]);
            kanRiCodeParam.put(index, strKanRiCodeParam[2]);
            kanRiNameParam.put(index, strKanRiNameParam[2]);
            kanRiTableParam.put(index, strKanRiTableParam[2]);
            kaiCodeParam.put(index, strKaiCodeParam[2]);
            index++;
        }

        if (KNR_KBN.equals(Util.avoidNull(infoMap.get("KNR_KBN_2")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_2")));
            CMB_MANAGEMENT.put(index, KNR2);
            siWaKeParam.put(index, strSiWaKeParam[3]);
            zanDaKaParam.put(index, strZanDaKaParam[3]);
            kanRiCodeParam.put(index, strKanRiCodeParam[3]);
            kanRiNameParam.put(index, strKanRiNameParam[3]);
            kanRiTableParam.put(index, strKanRiTableParam[3]);
            kaiCodeParam.put(index, strKaiCodeParam[3]);
            index++;
        }

        if (KNR_KBN.equals(Util.avoidNull(infoMap.get("KNR_KBN_3")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_3")));
            CMB_MANAGEMENT.put(index, KNR3);
            siWaKeParam.put(index, strSiWaKeParam[4]);
            zanDaKaParam.put(index, strZanDaKaParam[4]);
            kanRiCodeParam.put(index, strKanRiCodeParam[4]);
            kanRiNameParam.put(index, strKanRiNameParam[4]);
            kanRiTableParam.put(index, strKanRiTableParam[4]);
            kaiCodeParam.put(index, strKaiCodeParam[4]);
            index++;
        }

        if (KNR_KBN.equals(Util.avoidNull(infoMap.get("KNR_KBN_4")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_4")));
            CMB_MANAGEMENT.put(index, KNR4);
            siWaKeParam.put(index, strSiWaKeParam[5]);
            zanDaKaParam.put(index, strZanDaKaParam[5]);
            kanRiCodeParam.put(index, strKanRiCodeParam[5]);
            kanRiNameParam.put(index, strKanRiNameParam[5]);
            kanRiTableParam.put(index, strKanRiTableParam[5]);
            kaiCodeParam.put(index, strKaiCodeParam[5]);
            index++;
        }

        if (KNR_KBN.equals(Util.avoidNull(infoMap.get("KNR_KBN_5")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_5")));
            CMB_MANAGEMENT.put(index, KNR5);
            siWaKeParam.put(index, strSiWaKeParam[6]);
            zanDaKaParam.put(index, strZanDaKaParam[6]);
            kanRiCodeParam.put(index, strKanRiCodeParam[6]);
            kanRiNameParam.put(index, strKanRiNameParam[6]);
            kanRiTableParam.put(index, strKanRiTableParam[6]);
            kaiCodeParam.put(index, strKaiCodeParam[6]);
            index++;
        }

        if (KNR_KBN.equals(Util.avoidNull(infoMap.get("KNR_KBN_6")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_6")));
            CMB_MANAGEMENT.put(index, KNR6);
            siWaKeParam.put(index, strSiWaKeParam[7]);
            zanDaKaParam.put(index, strZanDaKaParam[7]);
            kanRiCodeParam.put(index, strKanRiCodeParam[7]);
            kanRiNameParam.put(index, strKanRiNameParam[7]);
            kanRiTableParam.put(index, strKanRiTableParam[7]);
            kaiCodeParam.put(index, strKaiCodeParam[7]);
            index++;
        }

        // All three combos show the same labels but get separate models, so each keeps its own
        // selection. Each starts on the blank entry with both of its code fields disabled and
        // cleared.
        String[] strsManagement = lstCmbManagement.toArray(new String[lstCmbManagement.size()]);

        panel.cmbManagement0.setModel(new DefaultComboBoxModel(strsManagement));
        panel.cmbManagement0.setSelectedIndex(0);
        setTButtonFieldEnable(panel.ctrlBegin0, false);
        setTButtonFieldEnable(panel.ctrlEnd0, false);

        panel.cmbManagement1.setModel(new DefaultComboBoxModel(strsManagement));
        panel.cmbManagement1.setSelectedIndex(0);
        setTButtonFieldEnable(panel.ctrlBegin1, false);
        setTButtonFieldEnable(panel.ctrlEnd1, false);

        panel.cmbManagement2.setModel(new DefaultComboBoxModel(strsManagement));
        panel.cmbManagement2.setSelectedIndex(0);
        setTButtonFieldEnable(panel.ctrlBegin2, false);
        setTButtonFieldEnable(panel.ctrlEnd2, false);

    }

    /**
     * Builds the management parameters for the three combos in slot order. Each slot always adds
     * its swk and zan column text to the column lists, even when it is blank. Range conditions and
     * the Table, Select, Where, GroupBy and OrderBy keys are added only for a non-blank slot. The
     * chosen indexes are also saved into kanriFlag1 to kanriFlag3 for setDataList.
     */
    protected void addTrialBalanceByMgParam(Map param) {

        StringBuffer swkState = new StringBuffer();
        StringBuffer zanState = new StringBuffer();

        StringBuffer swkColumn = new StringBuffer();
        StringBuffer zanColumn = new StringBuffer();

        int kanri1 = panel.cmbManagement0.getSelectedIndex();
        // For selections 1, 0, 0 the column lists end up as "swk.SWK_TRI_CODE,null,null" and the
        // zan-side equivalent, because index 0 maps to "null".
        swkColumn.append(siWaKeParam.get(kanri1));
        zanColumn.append(zanDaKaParam.get(kanri1));
        if (kanri1 != 0) {
            String begin0 = panel.ctrlBegin0.getValue();
            if (!Util.isNullOrEmpty(begin0)) {
                // Single quotes in the typed code are doubled before it goes between quotes. For
                // example, begin code A'B with index 1 appends " AND swk.SWK_TRI_CODE >= 'A''B'".
                // Empty bounds add no condition.
                swkState.append(" AND ").append(siWaKeParam.get(kanri1)).append(" >= '")
                    .append(begin0.replace("'", "''")).append("'");
                zanState.append(" AND ").append(zanDaKaParam.get(kanri1)).append(" >= '")
                    .append(begin0.replace("'", "''")).append("'");
            }
            String end0 = panel.ctrlEnd0.getValue();
            if (!Util.isNullOrEmpty(end0)) {
                swkState.append(" AND ").append(siWaKeParam.get(kanri1)).append(" <= '")
                    .append(end0.replace("'", "''")).append("'");
                zanState.append(" AND ").append(zanDaKaParam.get(kanri1)).append(" <= '")
                    .append(end0.replace("'", "''")).append("'");
            }

            // Where and GroupBy hold the company-code column and the name column for the selected
            // entry. The raw begin and end codes are also sent unchanged as BeginCode0 and
            // EndCode0.
            param.put("Table1", kanRiTableParam.get(kanri1));
            param.put("Select1", kanRiNameParam.get(kanri1));
            param.put("Where1", kaiCodeParam.get(kanri1));
            param.put("GroupBy1", kanRiNameParam.get(kanri1));
            param.put("OrderBy1", "TMP.TMP_KNR_CODE_1");
            param.put("BeginCode0", begin0);
            param.put("EndCode0", end0);
        }
        int kanri2 = panel.cmbManagement1.getSelectedIndex();
        swkColumn.append(",").append(siWaKeParam.get(kanri2));
        zanColumn.append(",").append(zanDaKaParam.get(kanri2));
        if (kanri2 != 0) {
            String begin1 = panel.ctrlBegin1.getValue();
            if (!Util.isNullOrEmpty(begin1)) {
                swkState.append(" AND ").append(siWaKeParam.get(kanri2)).append(" >= '")
                    .append(begin1.replace("'", "''")).append("'");
                zanState.append(" AND ").append(zanDaKaParam.get(kanri2)).append(" >= '")
                    .append(begin1.replace("'", "''")).append("'");
            }
            String end1 = panel.ctrlEnd1.getValue();
            if (!Util.isNullOrEmpty(end1)) {
                swkState.append(" AND ").append(siWaKeParam.get(kanri2)).append(" <= '")
                    .append(end1.replace("'", "''")).append("'");
                zanState.append(" AND ").append(zanDaKaParam.get(kanri2)).append(" <= '")
                    .append(end1.replace("'", "''")).append("'");
            }

            param.put("Table2", kanRiTableParam.get(kanri2));
            param.put("Select2", kanRiNameParam.get(kanri2));
            param.put("Where2", kaiCodeParam.get(kanri2));
            param.put("GroupBy2", kanRiNameParam.get(kanri2));
            param.put("OrderBy2", "TMP.TMP_KNR_CODE_2");
            param.put("BeginCode1", begin1);
            param.put("EndCode1", end1);
        }
        int kanri3 = panel.cmbManagement2.getSelectedIndex();
        swkColumn.append(",").append(siWaKeParam.get(kanri3));
        zanColumn.append(",").append(zanDaKaParam.get(kanri3));
        if (kanri3 != 0) {
            String begin2 = panel.ctrlBegin2.getValue();
            if (!Util.isNullOrEmpty(begin2)) {
                swkState.append(" AND ").append(siWaKeParam.get(kanri3)).append(" >= '")
                    .append(begin2.replace("'", "''")).append("'");
                zanState.append(" AND ").append(zanDaKaParam.get(kanri3)).append(" >= '")
                    .append(begin2.replace("'", "''")).append("'");
            }
            String end2 = panel.ctrlEnd2.getValue();
            if (!Util.isNullOrEmpty(end2)) {
                swkState.append(" AND ").append(siWaKeParam.get(kanri3)).append(" <= '")
                    .append(end2.replace("'", "''")).append("'");
                zanState.append(" AND ").append(zanDaKaParam.get(kanri3)).append(" <= '")
                    .append(end2.replace("'", "''")).append("'");
            }

            param.put("Table3", kanRiTableParam.get(kanri3));
            param.put("Select3", kanRiNameParam.get(kanri3));
            param.put("Where3", kaiCodeParam.get(kanri3));
            param.put("GroupBy3", kanRiNameParam.get(kanri3));
            param.put("OrderBy3", "TMP.TMP_KNR_CODE_3");
            param.put("BeginCode2", begin2);
            param.put("EndCode2", end2);
        }

        // Raw combo indexes go out as strings. Kanri1 to Kanri3 carry the key names instead, which
        // are empty for a blank slot because CMB_MANAGEMENT has no index 0.
        param.put("KanriFlag1", String.valueOf(kanri1));
        param.put("KanriFlag2", String.valueOf(kanri2));
        param.put("KanriFlag3", String.valueOf(kanri3));

        String strManagement0 = Util.avoidNull(CMB_MANAGEMENT.get(panel.cmbManagement0.getSelectedIndex()));
        String strManagement1 = Util.avoidNull(CMB_MANAGEMENT.get(panel.cmbManagement1.getSelectedIndex()));
        String strManagement2 = Util.avoidNull(CMB_MANAGEMENT.get(panel.cmbManagement2.getSelectedIndex()));

        param.put("Kanri1", strManagement0);
        param.put("Kanri2", strManagement1);
        param.put("Kanri3", strManagement2);
        // KanriState1 holds only the swk-side conditions and KanriState2 only the zan-side ones;
        // both are empty strings when no bounds were given.
        param.put("KanriState1", swkState.toString());
        param.put("KanriState2", zanState.toString());
        param.put("KanriCodeCol1", swkColumn.toString());
        param.put("KanriCodeCol2", zanColumn.toString());

        kanriFlag1 = kanri1;
        kanriFlag2 = kanri2;
        kanriFlag3 = kanri3;

    }

    /**
     * Turns each record into a 12-cell row. Columns 0 to 6 hold names, with nulls passed through
     * Util.avoidNull. Columns 7 to 11 hold five amounts formatted with baseDigit, and a null
     * amount takes the Util.avoidNull text instead of being formatted.
     */
    protected Vector<Vector> getOutPutData(List<T2GL0140> recordData) {

        Vector<Vector> cells = new Vector<Vector>();

        for (T2GL0140 bean : recordData) {
            Vector<String> colum = new Vector<String>();

            colum.add(0, Util.avoidNull(bean.getDEPNAME()));
            colum.add(1, Util.avoidNull(bean.getKMKNAME()));
            colum.add(2, Util.avoidNull(bean.getHKMNAME()));
            colum.add(3, Util.avoidNull(bean.getUKMNAME()));
            colum.add(4, Util.avoidNull(bean.getKNRNAME1()));
            colum.add(5, Util.avoidNull(bean.getKNRNAME2()));
            colum.add(6, Util.avoidNull(bean.getKNRNAME3()));
            BigDecimal objZenZan = bean.getZENZAN();
            colum.add(7, objZenZan == null ? Util.avoidNull(objZenZan) : NumberFormatUtil.formatNumber(
                objZenZan,
                baseDigit));
            BigDecimal objKari = bean.getDRKIN();
            colum.add(8, objKari == null ? Util.avoidNull(objKari) : NumberFormatUtil.formatNumber(
                objKari,
                baseDigit));
            BigDecimal objKashi = bean.getCRKIN();
            colum.add(9, objKashi == null ? Util.avoidNull(objKashi) : NumberFormatUtil.formatNumber(
                objKashi,
                baseDigit));
            BigDecimal objHassei = bean.getDONE();
            colum.add(10, objHassei == null ? Util.avoidNull(objHassei) : NumberFormatUtil.formatNumber(
                objHassei,
                baseDigit));
            BigDecimal objTouZan = bean.getTOGETU();
            colum.add(11, objTouZan == null ? Util.avoidNull(objTouZan) : NumberFormatUtil.formatNumber(
                objTouZan,
                baseDigit));

            cells.add(colum);
        }

        return cells;
    }

    /**
     * Shows an empty table but still rebuilds the headings and column visibility from the current
     * combos and flags.
     */
    protected void clearDataList() {
        setDataList(new Vector());
    }

    /**
     * Builds 12 headings: a fixed word, the three names from init, the current text of the three
     * combos, then five fixed words. Widths are 10 characters for columns 0 to 6 and 9 for the
     * five amount columns 7 to 11.
     */
    protected void setDataList(Vector cells) {

        List<String> title = new ArrayList<String>();
        title.add(getWord("C00467"));
        title.add(strKmkName);
        title.add(strHkmName);
        title.add(strUkmName);
        title.add((String)panel.cmbManagement0.getSelectedItem());
        title.add((String)panel.cmbManagement1.getSelectedItem());
        title.add((String)panel.cmbManagement2.getSelectedItem());
        title.add(getWord("C01817"));
        title.add(getWord("C00080"));
        title.add(getWord("C00068"));
        title.add(getWord("C01819"));
        title.add(getWord("C01818"));

        int numCols = title.size();

        String[] clabel = title.toArray(new String[numCols]);

        for (int i = 0; i < numCols; i++) {
            if (i < numCols - 5) {
                panel.ssTraialBalance.setCharWidth(i, 10);
            } else {
                panel.ssTraialBalance.setCharWidth(i, 9);
            }
        }

        // With intFlag 0, columns 2 and 3 are hidden; with 1, only column 3; with 2, neither.
        // Columns 4 to 6 are hidden for each management slot whose saved index is 0.
        panel.ssTraialBalance.setColumnHidden(2, this.intFlag == 0);
        panel.ssTraialBalance.setColumnHidden(3, this.intFlag != 2);
        panel.ssTraialBalance.setColumnHidden(4, this.kanriFlag1 == 0);
        panel.ssTraialBalance.setColumnHidden(5, this.kanriFlag2 == 0);
        panel.ssTraialBalance.setColumnHidden(6, this.kanriFlag3 == 0);
        panel.ssTraialBalance.setColumnLabelDisplay(true);

        panel.ssTraialBalance.setHorizSBPosition(1);
        panel.ssTraialBalance.setVertSBPosition(1);

        JCVectorDataSource ds = new JCVectorDataSource();

        // The style of cell (0, 4) is cloned so right alignment can be set without changing that
        // cell's own style object.
        CellStyleModel st = (CellStyleModel)panel.ssTraialBalance.getCellStyle(0, 4).clone();

        st.setHorizontalAlignment(JLabel.RIGHT);

        // With 12 columns this range starts at column 7, so the five amount columns are
        // right-aligned for every loaded row.
        panel.ssTraialBalance.setCellStyle(new JCCellRange(0, numCols - 5, cells.size(), numCols), st);

        ds.setColumnLabels(clabel);
        ds.setCells(cells);
        ds.deleteColumns(0, numCols);
        ds.setNumColumns(numCols);
        ds.setNumRows(cells.size());

        // Installing the new source replaces the previous rows in one step, with the labels, row
        // count and column count set above.
        panel.ssTraialBalance.setDataSource(ds);

    }

}
