/*
 * Drives a general-ledger listing screen: it builds the panel, loads the closing slip date,
 * company settings, account-system name and settlement division from GL0110LedgerPanelServlet, and
 * enables or locks controls according to the program ID. A search queues the filter values as send
 * values and fills the ledger table from an asynchronous reply, while Excel output and preview put
 * the same filters into a map for a download. Three fields carry state between methods: cmpMstMap
 * (filled by initCmpMst and read by createManagementDrop and initSpread), cmbManagementMap (combo
 * index to aggregation key, read when building parameters and choosing dialogs) and strsTitle
 * (column labels whose slots 2 to 4 each table build rewrites). initPanel must therefore run
 * initCmpMst before createManagementDrop, and initSpread before the first createTTable.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.account.common.ui.APDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.ARDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.GLDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 総勘定元帳画面Control
 */
public class GL0111LedgerPanelCtrl extends TPanelCtrlBase {

    /** servlet名 */
    private static final String TARGET_SERVLET = "GL0110LedgerPanelServlet";

    /** プログラムIDGL0110 */
    public static final String PROG01_ID = "GL0110";

    /** プログラムIDGL0120 */
    public static final String PROG02_ID = "GL0120";

    /** プログラムIDGL0130 */
    public static final String PROG03_ID = "GL0130";

    /** プログラムIDGL0230 */
    public static final String PROG04_ID = "GL0230";

    /** プログラムIDGL0240 */
    public static final String PROG05_ID = "GL0240";

    /** 管理区分（使用する） */
    public static final String KNR_KBN = "1";

    /** 取引先 */
    public static final String TRI = "TRI";

    /** 従業員 */
    public static final String EMPL = "EMPL";

    /** 管理1 */
    public static final String KNR1 = "KNR1";

    /** 管理2 */
    public static final String KNR2 = "KNR2";

    /** 管理3 */
    public static final String KNR3 = "KNR3";

    /** 管理4 */
    public static final String KNR4 = "KNR4";

    /** 管理5 */
    public static final String KNR5 = "KNR5";

    /** 管理6 */
    public static final String KNR6 = "KNR6";

    /** 画面 */
    public GL0111LedgerPanel panel = null;

    /** プログラムID */
    public String programId = null;

    /** 会社マスタ */
    private Map cmpMstMap = null;

    /** 集計区分・管理項目 */
    private Map cmbManagementMap = new HashMap();

    /** Spreadヘッダ名称 */
    private String[] strsTitle;

    /**
     * Data source built by the latest createTTable call; each call replaces it, so it never holds
     * more than the rows of the last search.
     */
    JCVectorDataSource ds;

    /**
     * コンストラクタ
     */
    public GL0111LedgerPanelCtrl() {

        // The panel receives this controller and is created before initPanel runs, because every
        // setup step below reads or writes its controls.
        panel = new GL0111LedgerPanel(this);
        // When the program code is null or empty, the screen behaves as GL0120; programId then
        // picks the control layout in initPanel and is sent as PROGRAM_ID with every search, Excel
        // or preview request.
        programId = Util.isNullOrEmpty(super.getProgramInfo().getProgramCode()) ? PROG02_ID : super.getProgramInfo()
                .getProgramCode();
        // Setup runs inside the constructor, so server requests are made while the controller is
        // being built and any failure is reported before the screen is shown.
        initPanel();

    }

    /**
     * 初期表示
     */
    public void initPanel() {
        // Any exception from the setup steps below is reported with message E00009 and the
        // remaining steps are skipped, leaving the screen partly initialised.
        try {
            // 決算仕訳日付
            if (!getSlipDate()) {
                // getSlipDate has already shown its own error, so setup stops here with the begin
                // and end dates not filled and nothing below applied.
                return;
            }
            // プログラムIDごとのコントロール制御
            if (PROG01_ID.equals(programId)) {
                // GL0110: account system locked, both item units limited to control division "04",
                // all three management combos and both breakdown radios disabled.
                panel.ctrlItemSystem.setEnabled(false);
                panel.pnlBeginItemUnit.getInputParameter().setGlItemCtrlDivision("04");
                panel.pnlEndItemUnit.getInputParameter().setGlItemCtrlDivision("04");
                panel.cmbManagement0.setEnabled(false);
                panel.cmbManagement1.setEnabled(false);
                panel.cmbManagement2.setEnabled(false);
                panel.rdoOutputBreakDownItem.setEnabled(false);
                panel.rdoNotOutputBreakDownItem.setEnabled(false);
                // Both dates are reset to today, which overrides the first-of-month and closing
                // dates that getSlipDate has just set.
                panel.dtBeginSlipDate.setValue(Util.getCurrentDate());
                panel.dtEndSlipDate.setValue(Util.getCurrentDate());
            } else if (PROG02_ID.equals(programId)) {
                // GL0120, which is also the fallback when no program code is set: sub-item entry
                // is turned off in both item units and the combos and radios are disabled.
                panel.ctrlItemSystem.setEnabled(false);
                panel.pnlBeginItemUnit.setSubItemEnableMode(false);
                panel.pnlEndItemUnit.setSubItemEnableMode(false);
                panel.cmbManagement0.setEnabled(false);
                panel.cmbManagement1.setEnabled(false);
                panel.cmbManagement2.setEnabled(false);
                panel.rdoOutputBreakDownItem.setEnabled(false);
                panel.rdoNotOutputBreakDownItem.setEnabled(false);
            } else if (PROG03_ID.equals(programId)) {
                // GL0130 keeps sub-item entry, disables the management combos and lets the
                // breakdown radios follow the company's isUseBreakDownItem setting.
                panel.ctrlItemSystem.setEnabled(false);
                panel.cmbManagement0.setEnabled(false);
                panel.cmbManagement1.setEnabled(false);
                panel.cmbManagement2.setEnabled(false);
                TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();
                panel.rdoOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
                panel.rdoNotOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
            } else if (PROG04_ID.equals(programId)) {
                // GL0230 makes the account system editable, turns off sub-items and disables the
                // breakdown radios; the management combos are not touched here.
                panel.ctrlItemSystem.setEnabled(true);
                panel.pnlBeginItemUnit.setSubItemEnableMode(false);
                panel.pnlEndItemUnit.setSubItemEnableMode(false);
                panel.rdoOutputBreakDownItem.setEnabled(false);
                panel.rdoNotOutputBreakDownItem.setEnabled(false);
            } else if (PROG05_ID.equals(programId)) {
                // GL0240 makes the account system editable and enables the breakdown radios only
                // when the company uses breakdown items; sub-items and combos are left as they
                // are. A program ID that matches none of the five branches keeps whatever state
                // the panel itself gives these controls.
                panel.ctrlItemSystem.setEnabled(true);
                TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();
                panel.rdoOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
                panel.rdoNotOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
            }
            // Whatever the program, both item units search with summary division "0".
            panel.pnlBeginItemUnit.getInputParameter().setSummaryDivision("0");
            panel.pnlEndItemUnit.getInputParameter().setSummaryDivision("0");
            // The four callbacks below keep the begin and end item ranges linked. Choosing a begin
            // item makes it the lower bound of the end-item lookup; if both units then hold the
            // same item, the begin sub-item lookup is capped at the end sub-item, e.g. begin 1000
            // chosen while the end unit holds 1000 with sub-item 20 caps begin sub-items at 20.
            panel.pnlBeginItemUnit.getTItemField().addCallControl(new CallBackListener() {

                @Override
                public void after() {
                    String itemCode = panel.pnlBeginItemUnit.getItemCode();
                    panel.pnlEndItemUnit.getTItemField().getInputParameter().setBeginCode(itemCode);
                    if (itemCode.equals(panel.pnlEndItemUnit.getItemCode())) {
                        String subCode = panel.pnlEndItemUnit.getSubItemCode();
                        panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode(subCode);
                    } else {
                        // When the items differ, sub-item bounds across the two units no longer
                        // apply, so both are cleared to "".
                        panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode("");
                        panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode("");
                    }
                }
            });
            // A begin sub-item becomes the lower bound of the end sub-item lookup, but only while
            // both units hold the same item.
            panel.pnlBeginItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

                @Override
                public void after() {
                    String bItemCode = panel.pnlBeginItemUnit.getItemCode();
                    String eItemCode = panel.pnlEndItemUnit.getItemCode();
                    if (bItemCode.equals(eItemCode)) {
                        String subCode = panel.pnlBeginItemUnit.getSubItemCode();
                        panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode(subCode);
                    }
                }
            });
            // Mirror of the begin-item callback: the end item becomes the upper bound of the
            // begin-item lookup, and equal items tie the end sub-item lookup to the begin
            // sub-item.
            panel.pnlEndItemUnit.getTItemField().addCallControl(new CallBackListener() {

                @Override
                public void after() {
                    String itemCode = panel.pnlEndItemUnit.getItemCode();
                    panel.pnlBeginItemUnit.getTItemField().getInputParameter().setEndCode(itemCode);
                    if (itemCode.equals(panel.pnlBeginItemUnit.getItemCode())) {
                        String subCode = panel.pnlBeginItemUnit.getSubItemCode();
                        panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode(subCode);
                    } else {
                        panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode("");
                        panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode("");
                    }
                }
            });
            // Mirror of the begin sub-item callback: with equal items, the end sub-item caps the
            // begin sub-item lookup.
            panel.pnlEndItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

                @Override
                public void after() {
                    String bItemCode = panel.pnlBeginItemUnit.getItemCode();
                    String eItemCode = panel.pnlEndItemUnit.getItemCode();
                    if (bItemCode.equals(eItemCode)) {
                        String subCode = panel.pnlEndItemUnit.getSubItemCode();
                        panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode(subCode);
                    }
                }
            });

            // 科目体系
            initItemSystem("00");
            // 会社マスタ
            initCmpMst();
            // Spread
            initSpread();
            // 集計区分・コンボボックス
            createManagementDrop();
            // 内訳科目を出力しない
            panel.rdoNotOutputBreakDownItem.setSelected(true);
            // 決算
            panel.rdoSettlement.setSelected(true);
            // Applies the settlement selection to the division field so it is editable;
            // getSettlementDivision below may switch the screen back to normal.
            radioSettlementChange();
            // getSettlementDivision has already reported any error, so the checkbox reset and the
            // empty table below are skipped when it fails.
            if (!getSettlementDivision()) {
                return;
            }
            // Both checkboxes start cleared, so ENTRY and APPROVE are sent as "0" until the user
            // ticks them.
            panel.chkEntry.setSelected(false);
            panel.chkApprove.setSelected(false);
            // Passing null cells makes createTTable show an empty table with headers and a
            // disabled drill-down button; it relies on strsTitle from initSpread.
            createTTable(this.panel.ssLedger, null);
        } catch (Exception e) {
            // Message E00009 is used for every exception raised during setup, whichever step threw
            // it.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 集計区分・コンボボックス
     */
    private void createManagementDrop() {
        // Builds the combo labels and cmbManagementMap in step, so each combo index maps to one
        // aggregation key. Index 0 gets label C01748 and no map entry, index 1 is TRI and 2 is
        // EMPL, and each management slot n whose KNR_KBN_n equals "1" takes the next free index;
        // with only slots 2 and 5 in use, index 3 maps to KNR2 and index 4 to KNR5.
        List lstCmbManagement = new ArrayList();
        int index = 0;
        lstCmbManagement.add(getWord("C01748"));
        index++;
        lstCmbManagement.add(getWord("C00408"));
        cmbManagementMap.put(index, TRI);
        index++;
        lstCmbManagement.add(getWord("C00246"));
        cmbManagementMap.put(index, EMPL);
        index++;
        // Reads cmpMstMap directly, so initCmpMst must have filled it before this method runs.
        if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_1")))) {
            lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_1")));
            cmbManagementMap.put(index, KNR1);
            index++;
        }
        if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_2")))) {
            lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_2")));
            cmbManagementMap.put(index, KNR2);
            index++;
        }
        if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_3")))) {
            lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_3")));
            cmbManagementMap.put(index, KNR3);
            index++;
        }
        if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_4")))) {
            lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_4")));
            cmbManagementMap.put(index, KNR4);
            index++;
        }
        if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_5")))) {
            lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_5")));
            cmbManagementMap.put(index, KNR5);
            index++;
        }
        if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_6")))) {
            lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_6")));
            cmbManagementMap.put(index, KNR6);
            index++;
        }

        String[] strsManagement = { "" };
        if (lstCmbManagement != null && lstCmbManagement.size() > 0) {
            strsManagement = new String[lstCmbManagement.size()];
            for (int i = 0; i < lstCmbManagement.size(); i++) {
                strsManagement[i] = Util.avoidNull(lstCmbManagement.get(i));
            }
        }
        // The three combos get the same label array but separate models, so their selections stay
        // independent; a DefaultComboBoxModel built from an array starts with its first element
        // selected.
        panel.cmbManagement0.setModel(new DefaultComboBoxModel(strsManagement));
        panel.cmbManagement0.setSelectedIndex(0);
        // All six management code fields start in non-edit mode; nothing in this controller
        // switches them back on.
        panel.ctrlBegin0.setEditMode(false);
        panel.ctrlEnd0.setEditMode(false);
        panel.cmbManagement1.setModel(new DefaultComboBoxModel(strsManagement));
        panel.ctrlBegin1.setEditMode(false);
        panel.ctrlEnd1.setEditMode(false);
        panel.cmbManagement2.setModel(new DefaultComboBoxModel(strsManagement));
        panel.ctrlBegin2.setEditMode(false);
        panel.ctrlEnd2.setEditMode(false);
    }

    /**
     * 会社マスタマップを取得
     * 
     * @throws IOException
     */
    public void initCmpMst() throws IOException {

        // Asks the servlet for the company master of the login company; the result is read through
        // getResult right after the request.
        addSendValues("KAI_CODE", getLoginUserCompanyCode());
        addSendValues("FLAG", "GET_CMP_MST");

        request(TARGET_SERVLET);
        // A fresh map is created on each call, so keys the server omits come back as null instead
        // of keeping older values.
        cmpMstMap = new HashMap();
        // Only the fifteen keys copied below are kept; anything else in the reply is dropped.
        Map tempMap = getResult();
        cmpMstMap.put("CMP_KMK_NAME", tempMap.get("CMP_KMK_NAME"));
        cmpMstMap.put("CMP_HKM_NAME", tempMap.get("CMP_HKM_NAME"));
        cmpMstMap.put("KNR_KBN_1", tempMap.get("KNR_KBN_1"));
        cmpMstMap.put("KNR_NAME_1", tempMap.get("KNR_NAME_1"));
        cmpMstMap.put("KNR_KBN_2", tempMap.get("KNR_KBN_2"));
        cmpMstMap.put("KNR_NAME_2", tempMap.get("KNR_NAME_2"));
        cmpMstMap.put("KNR_KBN_3", tempMap.get("KNR_KBN_3"));
        cmpMstMap.put("KNR_NAME_3", tempMap.get("KNR_NAME_3"));
        cmpMstMap.put("KNR_KBN_4", tempMap.get("KNR_KBN_4"));
        cmpMstMap.put("KNR_NAME_4", tempMap.get("KNR_NAME_4"));
        cmpMstMap.put("KNR_KBN_5", tempMap.get("KNR_KBN_5"));
        cmpMstMap.put("KNR_NAME_5", tempMap.get("KNR_NAME_5"));
        cmpMstMap.put("KNR_KBN_6", tempMap.get("KNR_KBN_6"));
        cmpMstMap.put("KNR_NAME_6", tempMap.get("KNR_NAME_6"));
        cmpMstMap.put("CMP_UKM_NAME", tempMap.get("CMP_UKM_NAME"));
    }

    /**
     * Spreadヘッダ名称
     */
    private void initSpread() {

        // One label per table column, indexed by column number. Most entries are word codes
        // translated by getWordList; entries 1, 11 and 12 take company-defined names from
        // cmpMstMap, and entries 2 to 4 are blank placeholders that createTTable fills with the
        // selected combo labels.
        String[] clabel = { "C00467", // 0
                (cmpMstMap == null ? "" : Util.avoidNull(cmpMstMap.get("CMP_KMK_NAME"))), // 1
                "", // 2
                "", // 3
                "", // 4
                "C00599", // 5
                "C00605", // 6
                "C00863", // 7
                "C00001", // 8
                "C00408", // 9
                "C00371", // 10
                (cmpMstMap == null ? "" : Util.avoidNull(cmpMstMap.get("CMP_HKM_NAME"))), // 11
                (cmpMstMap == null ? "" : Util.avoidNull(cmpMstMap.get("CMP_UKM_NAME"))), // 12
                "C01808", // 13
                "C01809", // 14
                "C01810", // 15
                "C01556", // 16
                "C01558", // 17
                "C01811", // 18
                "C00119", // 19
                "C01178", // 20
                "C00917", // 21
                "C01069", // 22
                "C00567", // 23
        };
        this.strsTitle = getWordList(clabel);
        TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();
        // Column 12 (breakdown item) is hidden when the company does not use breakdown items,
        // whatever the program ID.
        panel.ssLedger.setColumnHidden(12, !cinfo.isUseBreakDownItem());
    }

    /**
     * 科目体系フィールドの表示設定
     * 
     * @param initCode
     * @throws IOException
     * @throws TException
     */
    private void initItemSystem(String initCode) throws IOException, TException {
        // The code is put into the field before the lookup, so it stays there even if the request
        // fails.
        panel.ctrlItemSystem.getField().setValue(initCode);

        // クエリ文字送信
        addSendValues("FLAG", "GET_ITEM_SYSTEM");
        addSendValues("KAI_CODE", this.getLoginUserCompanyCode());
        addSendValues("ITEM_SYSTEM_CODE", initCode);

        // A failed request becomes a TException carrying the servlet's error message, which
        // initPanel catches and reports.
        if (!request(TARGET_SERVLET)) {
            throw new TException(this.getErrorMessage());
        }
        // 検索結果取得
        Map resultMap = getResult();

        String strItemSystemName = Util.avoidNull(resultMap.get("ITEM_SYSTEM_NAME")); // 科目体系名称
        panel.ctrlItemSystem.setNoticeValue(strItemSystemName);
        // The detail output unit is told the account system code so its department lookup follows
        // it.
        panel.pnlDetailOutputUnit.setItemSystemCode(initCode);// 部門コントロールに送信

    }

    /**
     * 科目体系が変わった時の処理
     * 
     * @return 処理できればTRUE
     */
    public boolean changeItemSystem() {

        try {
            // Returns true only when the code is non-empty and the servlet returns a non-empty
            // name for it; an empty code, a failed request, an unknown code and any exception all
            // return false, and every path except a failed request clears the notice name.
            String strItemSystemCode = panel.ctrlItemSystem.getField().getText();
            // 未入力の場合
            if (Util.isNullOrEmpty(strItemSystemCode)) {
                // An empty code is rejected before any request is made, and focus returns to the
                // field.
                showMessage(panel, "I00002", "C00609"); // 科目体系
                panel.ctrlItemSystem.setNoticeValue("");
                panel.ctrlItemSystem.clearOldText();
                panel.ctrlItemSystem.requestTextFocus();
                return false;
            }

            // クエリ文字送信
            addSendValues("FLAG", "GET_ITEM_SYSTEM");
            addSendValues("KAI_CODE", this.getLoginUserCompanyCode());
            addSendValues("ITEM_SYSTEM_CODE", strItemSystemCode);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
                return false;
            }
            // 検索結果取得
            Map resultMap = getResult();
            String strItemSystemName = Util.avoidNull(resultMap.get("ITEM_SYSTEM_NAME")); // 科目体系名称
            panel.ctrlItemSystem.setNoticeValue(strItemSystemName);
            // 該当がないとき
            if (Util.isNullOrEmpty(strItemSystemName)) {
                // An empty name from the server is treated as "no such account system".
                showMessage(panel.getParentFrame(), "W00081", "C00617"); // 科目体系
                panel.ctrlItemSystem.setNoticeValue("");
                panel.ctrlItemSystem.clearOldText();
                return false;
            }
            // The detail output unit follows the new code only after the lookup succeeds.
            panel.pnlDetailOutputUnit.setItemSystemCode(strItemSystemCode);
            return true;

        } catch (Exception e) {
            // On an exception the field is cleared of its notice name and old text, as on the
            // other failure paths.
            errorHandler(panel.getParentFrame(), e, "E00009");
            panel.ctrlItemSystem.setNoticeValue("");
            panel.ctrlItemSystem.clearOldText();
            return false;
        }
    }

    /**
     * 決算仕訳日付を取得
     * 
     * @return 処理できればTRUE
     */
    private boolean getSlipDate() {

        // ログインユーザの会社コード
        String strKaiCode = getLoginUserCompanyCode();
        // The company code is the only parameter besides the request flag.
        addSendValues("FLAG", "GET_SLIP_DATE");
        addSendValues("KAI_CODE", strKaiCode);

        String strSlipDate = null;

        try {
            request(TARGET_SERVLET);

            // 検索結果取得
            Map resultMap = getResult();
            // A missing SLIP_DATE becomes "" and then a null Date on the next line.
            strSlipDate = Util.avoidNull(resultMap.get("SLIP_DATE"));
            // Here the text is turned into a Date only when it is non-empty.
            Date slipDate = ("".equals(strSlipDate) ? null : DateUtil.toYMDDate(strSlipDate));
            Calendar cal = Calendar.getInstance();
            cal.setTime(slipDate);
            // The begin date is day 1 of the slip date's month and the end date is the slip date
            // itself, e.g. a slip date on day 17 gives a range from day 1 to day 17 of that month.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            panel.dtBeginSlipDate.getCalendar().setValue(cal.getTime());
            panel.dtEndSlipDate.getCalendar().setValue(slipDate);

        } catch (Exception e) {
            // Any failure here returns false, which makes initPanel stop its setup.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        } finally {
            // Send values are cleared whether or not the request succeeded, so the next request
            // starts with an empty parameter set.
            clearSendValues();
        }
        return true;
    }

    /**
     * 決算区分を取得
     * 
     * @return 処理できればTRUE
     */
    private boolean getSettlementDivision() {

        // ログインユーザの会社コード
        String strKaiCode = getLoginUserCompanyCode();
        // Requests the current settlement division for the login company.
        addSendValues("FLAG", "GET_KSD_KBN");
        addSendValues("KAI_CODE", strKaiCode);

        String strKsdKbn = null;

        try {
            request(TARGET_SERVLET);
            // 検索結果取得
            Map resultMap = getResult();
            strKsdKbn = Util.avoidNull(resultMap.get("KSD_KBN"));
            // An empty or "0" division selects the normal radio, and radioSettlementChange then
            // blanks and locks the division field.
            if (Util.isNullOrEmpty(strKsdKbn) || "0".equals(strKsdKbn)) {
                panel.rdoNormally.setSelected(true);
                // The early return still passes through the finally block, so the send values are
                // cleared on this path too.
                radioSettlementChange();
                return true;
            }
            // Any other value, e.g. "3", selects settlement, makes the field editable and shows
            // the value in it.
            panel.rdoSettlement.setSelected(true);
            radioSettlementChange();
            panel.numSettlementDivision.setText(strKsdKbn);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        } finally {
            // Cleared on success and failure alike.
            clearSendValues();
        }
        return true;
    }

    /**
     * 【集計区分】が「取引先」、「従業員」、「管理1」～「管理6」のいずれか場合
     * 
     * @param tcomboBox コンボボックス
     * @param tbuttonField
     * @return 処理できればTRUE
     */
    public boolean getManagementValue(TComboBox tcomboBox, TButtonField tbuttonField) {

        // The map is created at field declaration, so this branch is taken on every call; the
        // method returns true unless the request throws.
        if (cmbManagementMap != null) {

            // 集計区分
            String strTbFlag = Util.avoidNull(cmbManagementMap.get(tcomboBox.getSelectedIndex()));

            // ログインユーザの会社コード
            String strKaiCode = getLoginUserCompanyCode();

            // TB_FLAG is the key stored for the combo's current index (TRI, EMPL or KNR1 to KNR6),
            // and CODE is whatever the user typed in the field.
            addSendValues("FLAG", "GET_MANAGEMENT_VALUE");
            addSendValues("KAI_CODE", strKaiCode);

            String strParamCode = Util.avoidNull(tbuttonField.getField().getText());

            addSendValues("CODE", strParamCode);
            addSendValues("TB_FLAG", strTbFlag);

            try {

                request(TARGET_SERVLET);

                String strCode = null;
                String strName = null;

                // 検索結果取得
                Map resultMap = getResult();

                // A non-empty reply rewrites both the code and the notice name; an empty reply
                // clears only the name and leaves the typed code in place.
                if (resultMap != null && !resultMap.isEmpty()) {
                    strCode = Util.avoidNull(resultMap.get("CODE"));
                    strName = Util.avoidNull(resultMap.get("NAME"));
                    tbuttonField.getField().setText(strCode);
                    tbuttonField.setNoticeValue(strName);
                } else {
                    tbuttonField.setNoticeValue("");
                }

            } catch (Exception e) {
                errorHandler(panel.getParentFrame(), e, "E00009");
                // Only an exception returns false; a code that is not found still returns true.
                return false;
            } finally {
                // Cleared on every path, so the next request starts with no leftover parameters.
                clearSendValues();
            }

            return true;
        }
        return true;
    }

    /**
     * 科目体系フィールドのポップアップボタンを押した時の処理
     */
    public void showItemDialog() {
        try {
            // 科目体系マスタダイアログ表示
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KMK_TK_MST);
            // A code already in the field is used to pre-run the dialog search.
            if (!Util.isNullOrEmpty(panel.ctrlItemSystem.getValue())) {
                dialog.setCode(String.valueOf(panel.ctrlItemSystem.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            // ダイアログからデータが取れた場合は表示
            if (dialog.isSettle()) {
                // The dialog's first element is taken as the code and the second as the name.
                String[] info = dialog.getCurrencyInfo();
                panel.ctrlItemSystem.setValue(info[0]);
                panel.ctrlItemSystem.setNoticeValue(info[1]);
                // The detail output unit follows the chosen code, as it does after a successful
                // changeItemSystem.
                panel.pnlDetailOutputUnit.setItemSystemCode(info[0]);
            }
            panel.ctrlItemSystem.getField().requestFocus(true); // フォーカス設定

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 管理コントロールのポップアップボタン押下時の処理
     * 
     * @param cmbManagement
     * @param ctrlManagement
     */
    public void showManagementDialog(TComboBox cmbManagement, TButtonField ctrlManagement) {
        try {
            // The master dialog type is chosen from the aggregation key stored for the combo's
            // current index.
            REFDialogCtrl dialog = null;
            if (TRI.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST);
            } else if (EMPL.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);
            } else if (KNR1.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR1_MST);
            } else if (KNR2.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR2_MST);
            } else if (KNR3.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR3_MST);
            } else if (KNR4.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR4_MST);
            } else if (KNR5.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR5_MST);
            } else if (KNR6.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR6_MST);
            }

            // Narrows the dialog to the other end of the same range: a begin field's dialog is
            // capped by its end field, and an end field's dialog is floored by its begin field.
            // Only the pair that contains ctrlManagement matches.
            if (panel.ctrlBegin0 == ctrlManagement) {
                dialog.setEndCode(panel.ctrlEnd0.getValue());
            } else if (panel.ctrlEnd0 == ctrlManagement) {
                dialog.setStartCode(panel.ctrlBegin0.getValue());
            }
            if (panel.ctrlBegin1 == ctrlManagement) {
                dialog.setEndCode(panel.ctrlEnd1.getValue());
            } else if (panel.ctrlEnd1 == ctrlManagement) {
                dialog.setStartCode(panel.ctrlBegin1.getValue());
            }
            if (panel.ctrlBegin2 == ctrlManagement) {
                dialog.setEndCode(panel.ctrlEnd2.getValue());
            } else if (panel.ctrlEnd2 == ctrlManagement) {
                dialog.setStartCode(panel.ctrlBegin2.getValue());
            }
            // A code already in the field is used to pre-run the dialog search.
            if (!Util.isNullOrEmpty(ctrlManagement.getValue())) {
                dialog.setCode(String.valueOf(ctrlManagement.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            // ダイアログからデータが取れた場合は表示
            if (dialog.isSettle()) {
                // On settle, the first two elements fill the code and the notice name.
                String[] info = dialog.getCurrencyInfo();
                ctrlManagement.setValue(info[0]);
                ctrlManagement.setNoticeValue(info[1]);
            }

            ctrlManagement.getField().requestFocus(); // フォーカス設定

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 画面を取得
     * 
     * @return 画面
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 決算ラジオボタンイベント
     */
    public void radioSettlementChange() {
        // The division field is editable only while settlement is selected.
        panel.numSettlementDivision.setEditable(panel.rdoSettlement.isSelected());
        if (panel.rdoNormally.isSelected()) {
            // Switching to normal clears the value, and the search parameters then send "0" for
            // the division.
            panel.numSettlementDivision.setValue("");
        }
    }

    /**
     * 一覧検索
     * 
     * @param isShowMessage
     */
    public void search(boolean isShowMessage) {

        // Validation and confirmation run before any parameter is queued, so a rejected search
        // sends nothing.
        try {
            if (!checkNew()) {
                return;
            }

            // The confirmation prompt appears only when the caller asks for it; otherwise the
            // search starts at once.
            if (isShowMessage && !showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // Runs when the asynchronous request finishes; a failure goes to errorHandler without
            // touching the table.
            TAsyncListener listener = new TAsyncListener() {

                public void after(boolean isSuccess) {
                    try {
                        if (!isSuccess) {
                            errorHandler();
                            return;
                        }

                        // Each element is one ledger row held as a List read by fixed positions in
                        // getSpreadData.
                        List resultList = getResultList();

                        // データ格納
                        createTTable(panel.ssLedger, getSpreadData(resultList));

                        // For an empty list getSpreadData returns null and shows W00100, which
                        // createTTable turns into an empty table, so focus goes back to the begin
                        // date.
                        if (resultList.isEmpty()) {
                            // 取得データが0件の場合
                            panel.dtBeginSlipDate.requestTextFocus();
                        } else {
                            // デフォルトで1行目を選択させる
                            panel.ssLedger.setRowSelection(0, 0);
                            // createTTable has already selected the first row; it is selected
                            // again here after the data is in place.
                            panel.ssLedger.setCurrentCell(0, 0);
                        }
                    } catch (Exception e) {
                        // Errors raised while building rows, such as a non-numeric record kind,
                        // are reported here, and the table keeps what it showed before.
                        errorHandler(e);
                    }
                }
            };

            // All filter values are queued first, then FLAG, and only then is the request sent, so
            // every parameter travels with this one request.
            prepareSearchParam();
            addSendValues("FLAG", "SEARCH");
            requestAsync(TARGET_SERVLET, listener);

        } catch (Exception e) {
            errorHandler(e, "E00009");
        }
    }

    /**
     * EXCEL出力
     */
    public void outputExcel() {

        try {
            if (!checkNew()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // The map variant carries the same filters as a search, plus FLAG "EXCEL", and is
            // handed to a download instead of the table.
            Map<String, Object> mapUrl = prepareSearchURLParam();
            mapUrl.put("FLAG", "EXCEL");

            // The download runs asynchronously against the same servlet that serves the search.
            downloadAsync(panel, TARGET_SERVLET, mapUrl);

        } catch (Exception e) {

            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * ドリルダウン
     */
    public void drillDownPopUp() {

        try {
            // ログインユーザの会社コード
            String strKaiCode = getLoginUserCompanyCode();
            // Reads hidden values straight from the current table model: column 5 is the slip
            // date, 6 the slip number and 23 the data kind.
            TableDataModel tdm = this.panel.ssLedger.getDataSource();
            int nIndex = panel.ssLedger.getCurrentRow();
            // getCurrentRow returning -999 is treated as "no row selected", and a message is shown
            // instead of opening a dialog.
            if (nIndex == -999) {
                showConfirmMessage(panel.getParentFrame(), "W00141");
                return;
            }

            // 伝票日付
            String strDenDate = Util.avoidNull(tdm.getTableDataItem(nIndex, 5));
            // Column 5 was written by getSpreadData with DateUtil.toYMDString and is parsed back
            // with DateUtil.toYMDDate.
            Date denDate = DateUtil.toYMDDate(strDenDate);

            // 伝票番号
            String strDenNo = Util.avoidNull(tdm.getTableDataItem(nIndex, 6));

            // データ区分
            String strDataKbn = Util.avoidNull(tdm.getTableDataItem(nIndex, 23));

            // Data kinds "21" to "23" open the AP dialog and "31" opens the AR dialog; every other
            // kind opens the GL dialog, which alone also receives the data kind.
            if ("23".equals(strDataKbn) || "22".equals(strDataKbn) || "21".equals(strDataKbn)) {
                APDrillDownDialogCtrl dialog = new APDrillDownDialogCtrl(panel.getParentFrame(), strKaiCode, denDate,
                    strDenNo);
                dialog.show();
            } else if ("31".equals(strDataKbn)) {
                ARDrillDownDialogCtrl dialog = new ARDrillDownDialogCtrl(panel.getParentFrame(), strKaiCode, denDate,
                    strDenNo);
                dialog.show();
            } else {
                // ドリルダウンダイアログ
                GLDrillDownDialogCtrl dialog = new GLDrillDownDialogCtrl(panel.getParentFrame(), strKaiCode, denDate,
                    strDenNo, strDataKbn);
                dialog.show();
            }
        } catch (ParseException e) {
            // Only ParseException from the date conversion is caught here.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * プレビュー
     */
    public void showPreview() {
        // Same flow as outputExcel but with FLAG "REPORT"; errors are reported against the panel
        // rather than its parent frame.
        try {
            if (!checkNew()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // Builds the same filter map as outputExcel, so preview and Excel output always use
            // identical conditions.
            Map<String, Object> mapUrl = prepareSearchURLParam();
            mapUrl.put("FLAG", "REPORT");

            downloadAsync(panel, TARGET_SERVLET, mapUrl);

        } catch (Exception e) {

            // Any exception raised here is reported through the panel and nothing is downloaded.
            errorHandler(panel, e);
        }
    }

    /**
     * SpreadするデータVectorを取得
     * 
     * @param lstResultData 検索結果
     * @return SpreadするデータVector
     * @throws Exception
     */
    private Vector getSpreadData(List lstResultData) throws Exception {

        // 会社情報
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

        // 当日残高を出力
        boolean isViewDayBalance = compInfo.isLedgerEachDayBalanceView();

        // 基軸通貨小数点桁数
        int baseDigit = compInfo.getBaseCurrencyDigit();

        // 基軸通貨コード
        String strBaseCurrency = compInfo.getBaseCurrencyCode();

        // Returns null rather than an empty vector when there are no rows, after showing W00100;
        // createTTable accepts null.
        Vector cells = null;
        if (lstResultData != null && lstResultData.size() > 0) {
            cells = new Vector();
            Iterator recordIte = lstResultData.iterator();
            int row = 0;
            while (recordIte.hasNext()) {
                // Each record is read by position: 30 is the record kind, 29 the sort key, 36 the
                // display order, 9 the currency code and 51 the currency decimal digits.
                List recordList = (List) recordIte.next();
                Vector colum = new Vector();

                // ***** 出力不要の項目も取得している為、条件の取得 *****

                // REC_KBN:レコード区分
                int reck = Integer.parseInt(Util.avoidNull(recordList.get(30)));

                // ORDER_KOMOKU:ソートキー（合計か否かの判断に使用）
                int ordk = Integer.parseInt(Util.avoidNull(recordList.get(29)));

                // ORDER_HYOUJI:表示順コード
                int ordh = Integer.parseInt(Util.avoidNull(recordList.get(36)));

                // 通貨コード
                String strCurCode = Util.avoidNull(recordList.get(9));

                // 判定用
                boolean isEqualCur = strCurCode.equals(strBaseCurrency) || Util.isNullOrEmpty(strBaseCurrency);
                // Row classes come from three integers parsed from positions 30, 29 and 36; an
                // empty or non-numeric value there throws NumberFormatException, which the search
                // listener reports. With kind 2: sort 2 and order 3 is isKei, sort 2 and order 2
                // is isHassei, sort other than 2 and order 2 is isCurKuri, and sort and order both
                // other than 2 set isZenKuri and isBaseKurikoshi.
                boolean isKei = reck == 2 && ordk == 2 && ordh == 3;
                boolean isZenKuri = reck == 2 && ordk != 2 && ordh != 2;
                boolean isCurKuri = reck == 2 && ordk != 2 && ordh == 2;
                boolean isHassei = reck == 2 && ordk == 2 && ordh == 2;
                // Kind 3 with sort key 2 and order 2 marks isNikkei rows, whose slip date is
                // blanked below.
                boolean isNikkei = reck == 3 && ordk == 2 && ordh == 2;
                boolean isBaseKurikoshi = reck == 2 && ordk != 2 && ordh != 2;

                // Vector positions 0 to 23 are the displayed columns and do not follow record
                // order, e.g. column 1 comes from record position 8 and columns 22 and 23 from
                // positions 24 and 23.
                colum.add(0, Util.avoidNull(recordList.get(1)));
                colum.add(1, Util.avoidNull(recordList.get(8)));// 科目
                colum.add(2, Util.avoidNull(recordList.get(2)));// 管理1
                colum.add(3, Util.avoidNull(recordList.get(3)));// 管理2
                colum.add(4, Util.avoidNull(recordList.get(4)));// 管理3
                // 伝票日付
                String strDenDate = Util.avoidNull(recordList.get(5));
                // The date is normalised through DateUtil, and empty dates and isNikkei rows show
                // "".
                strDenDate = (Util.isNullOrEmpty(strDenDate) || isNikkei) ? ""
                    : DateUtil.toYMDString(DateUtil.toYMDDate(strDenDate));
                colum.add(5, strDenDate);
                // 伝票番号
                colum.add(6, Util.avoidNull(recordList.get(6)));
                colum.add(7, Util.avoidNull(recordList.get(7)));// 行番号
                // Columns 8 and 9 come from record positions 48 and 50.
                colum.add(8, Util.avoidNull(recordList.get(48)));
                colum.add(9, Util.avoidNull(recordList.get(50)));// 取引先

                String curCode = Util.avoidNull(recordList.get(9));
                colum.add(10, curCode);// 伝票通貨
                colum.add(11, Util.avoidNull(recordList.get(11)));// 補助科目
                colum.add(12, Util.avoidNull(recordList.get(13)));// 内訳科目

                // Columns 13 and 14 always use the base currency's decimal digits.
                colum.add(13, NumberFormatUtil.formatNumber(recordList.get(14), baseDigit));

                colum.add(14, NumberFormatUtil.formatNumber(recordList.get(15), baseDigit));

                // 当日残高
                String transKin = (String) recordList.get(16);
                // The per-day balance is blank when it is empty, and also on isHassei rows when
                // the company turns per-day balance display off.
                if ((isHassei && !isViewDayBalance) || Util.isNullOrEmpty(transKin)) {
                    transKin = "";
                } else {
                    transKin = NumberFormatUtil.formatNumber(transKin, baseDigit);
                }
                colum.add(15, transKin);

                // 通貨小数点桁数
                String digit = (String) recordList.get(51);

                // Columns 16 and 17 use the row currency's digit count from position 51 and are
                // blank on isZenKuri rows.
                colum.add(16, isZenKuri ? "" : NumberFormatUtil.formatNumber(recordList.get(17), digit));

                colum.add(17, isZenKuri ? "" : NumberFormatUtil.formatNumber(recordList.get(18), digit));

                // 取引金額（伝票通貨）
                String transKinG = (String) recordList.get(19);
                // Branches in order: an isCurKuri row in the base currency (or with no currency)
                // shows a formatted "0"; a foreign-currency amount that is not isZenKuri shows
                // with its own digits (isHassei rows only when per-day balance display is on);
                // other rows that are not isHassei, isCurKuri or isKei become blank; the rest show
                // the amount, or "0" if empty, with base digits. Example: kind 2, sort 1, order 1
                // sets isZenKuri, fails the first two tests and ends blank in the third.
                if (isCurKuri && (isEqualCur || Util.isNullOrEmpty(curCode))) {
                    // 当日繰越の場合は 0 固定
                    transKinG = NumberFormatUtil.formatNumber("0", baseDigit);
                } else if (!isZenKuri && (isViewDayBalance || !isHassei) && !Util.isNullOrEmpty(transKinG)
                    && !isEqualCur && !isBaseKurikoshi) {
                    // Reached only for foreign-currency rows with a non-empty amount.
                    transKinG = NumberFormatUtil.formatNumber(transKinG, digit);
                } else if (!isHassei && !isCurKuri && !isKei && (!isNikkei || isBaseKurikoshi)) {
                    // 出力しない条件
                    transKinG = "";
                } else {
                    // 特定の条件の場合はヌルなら 0 を入れる
                    transKinG = NumberFormatUtil.formatNumber(Util.isNullOrEmpty(transKinG) ? "0" : transKinG,
                        baseDigit);
                }
                // Column 18 holds the value chosen by the branches above.
                colum.add(18, transKinG);

                String gyotek = Util.avoidNull(recordList.get(20));
                // On currency carry-forward rows the currency code is appended after a space, e.g.
                // description "Carried" with currency USD becomes "Carried USD".
                if (isCurKuri) {
                    gyotek += (" " + curCode);
                }
                colum.add(19, gyotek); // 行摘要

                // Columns 20 to 23 come from positions 21, 22, 24 and 23; column 23 (data kind)
                // drives which dialog drillDownPopUp opens.
                colum.add(20, Util.avoidNull(recordList.get(21)));// 計上部門
                colum.add(21, Util.avoidNull(recordList.get(22)));// 証憑番号
                colum.add(22, Util.avoidNull(recordList.get(24)));// 備考＋通貨
                colum.add(23, Util.avoidNull(recordList.get(23)));// データ区分
                // 処理可否
                colum.add(24, BooleanUtil.toString(isHassei));

                // Rows are stored in result order because row is the iteration count. Each vector
                // also has a position 24, past the 24 displayed columns, holding the isHassei flag
                // that ctrlDrillDown reads.
                cells.add(row, colum);
                row++;
            }

        } else {
            showMessage(panel, "W00100");
        }

        return cells;
    }

    /**
     * 検索条件を設定(URL用)
     * 
     * @return Map
     */
    private Map<String, Object> prepareSearchURLParam() {

        // Builds the same keys as prepareSearchParam but into a map for the download calls; it
        // touches no send values.
        Map<String, Object> map = new HashMap();

        // ログインユーザの会社コード
        String strKaiCode = getLoginUserCompanyCode();
        map.put("KAI_CODE", strKaiCode);

        // ログインユーザのユーザID
        String strUserId = getLoginUserID();
        map.put("USER_ID", strUserId);

        // ログインユーザの言語
        String strLang = getLoginLanguage();
        map.put("LANGUAGE", strLang);

        // プログラムID
        map.put("PROGRAM_ID", programId);

        // 伝票日付（開始）
        Date beginSlipDate = panel.dtBeginSlipDate.getValue();
        // Dates are sent as YMDHMS strings, and a cleared date field becomes a null value under
        // its key.
        String strBeginSlipDate = beginSlipDate == null ? null : DateUtil.toYMDHMSString(beginSlipDate);
        map.put("BEGIN_SLIP_DATE", strBeginSlipDate);

        // 伝票日付（終了）
        Date endSlipDate = panel.dtEndSlipDate.getValue();
        String strEndSlipDate = endSlipDate == null ? null : DateUtil.toYMDHMSString(endSlipDate);
        map.put("END_SLIP_DATE", strEndSlipDate);

        // 決算区分
        String strSettlementDivision = panel.rdoSettlement.isSelected() ? panel.numSettlementDivision.getText() : "0";
        // This map variant reads the division with getText, while prepareSearchParam uses
        // getValue; normal mode sends "0".
        map.put("SETTLEMENT_DIVISION", strSettlementDivision);

        // Checkbox state becomes "1" when ticked and "0" otherwise; APPROVE below follows the same
        // rule.
        String strEntry = panel.chkEntry.isSelected() ? "1" : "0";
        map.put("ENTRY", strEntry);

        String strApprove = panel.chkApprove.isSelected() ? "1" : "0";
        map.put("APPROVE", strApprove);

        // 組織コード
        String strKmkCode = panel.pnlDetailOutputUnit.getOrganizationCode();
        // The organisation code is taken as returned, without avoidNull.
        map.put("ORG_CODE", strKmkCode);

        // 階層レベル
        String strHierarchicalLevel = Util.avoidNull(panel.pnlDetailOutputUnit.getHierarchicalLevel());
        map.put("HIERARCHICAL_LEVEL", strHierarchicalLevel);

        // 下位部門
        String strSubordinateDepartment = panel.pnlDetailOutputUnit.getRdoInclude().isSelected() ? "0" : "1";
        // "0" means lower departments are included and "1" means they are not.
        map.put("SUB_ORDINATE_DEPARTMENT", strSubordinateDepartment);

        // 上位部門
        String strUpperDepartment = Util.avoidNull(panel.pnlDetailOutputUnit.getUpperCodeField().getField().getText());
        map.put("UPPER_DEPARTMENT", strUpperDepartment);

        // 部門
        String strDepartment = Util.avoidNull(panel.pnlDetailOutputUnit.getCodeField().getField().getText());
        map.put("DEPARTMENT", strDepartment);

        // 科目体系
        String strItemSystem = Util.avoidNull(panel.ctrlItemSystem.getField().getText());
        map.put("ITEM_SYSTEM", strItemSystem);

        // 科目コード（ITEMから）
        String strBeginItem = Util.avoidNull(panel.pnlBeginItemUnit.getItemCode());
        map.put("BEGIN_ITEM", strBeginItem);

        // 科目コード（ITEMまで）
        String strEndItem = Util.avoidNull(panel.pnlEndItemUnit.getItemCode());
        map.put("END_ITEM", strEndItem);

        // 【SUB ITEMから】
        String strBeginSubItem = Util.avoidNull(panel.pnlBeginItemUnit.getSubItemCode());
        map.put("BEGIN_SUB_ITEM", strBeginSubItem);

        // 【SUB ITEMまで】
        String strEndSubItem = Util.avoidNull(panel.pnlEndItemUnit.getSubItemCode());
        map.put("END_SUB_ITEM", strEndSubItem);

        // The key is added only when both breakdown radios are enabled; after initPanel that
        // happens only for GL0130 and GL0240 when the company uses breakdown items, because
        // GL0110, GL0120 and GL0230 disable the radios.
        if (panel.rdoOutputBreakDownItem.isEnabled() && panel.rdoNotOutputBreakDownItem.isEnabled()) {
            // 出力する、出力しない
            String strOutputBreakDownItem = panel.rdoOutputBreakDownItem.isSelected() ? "1" : "0";
            map.put("OUTPUT_BREAKDOWN_ITEM", strOutputBreakDownItem);
        }

        // 【管理1】
        String strManagement0 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement0.getSelectedIndex()));
        // Each MANAGEMENT_n value is the key stored for its combo's index; index 0 has no stored
        // key.
        map.put("MANAGEMENT_0", strManagement0);

        // 管理コード（から）
        String strBegin0 = Util.avoidNull(panel.ctrlBegin0.getField().getText());
        map.put("BEGIN_0", strBegin0);

        // 管理コード（まで）
        String strEnd0 = Util.avoidNull(panel.ctrlEnd0.getField().getText());
        map.put("END_0", strEnd0);

        // 【管理2】
        String strManagement1 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement1.getSelectedIndex()));
        map.put("MANAGEMENT_1", strManagement1);

        // 管理コード（から）
        String strBegin1 = Util.avoidNull(panel.ctrlBegin1.getField().getText());
        map.put("BEGIN_1", strBegin1);

        // 管理コード（まで）
        String strEnd1 = Util.avoidNull(panel.ctrlEnd1.getField().getText());
        map.put("END_1", strEnd1);

        // 【管理3】
        String strManagement2 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement2.getSelectedIndex()));
        map.put("MANAGEMENT_2", strManagement2);

        // 管理コード（から）
        String strBegin2 = Util.avoidNull(panel.ctrlBegin2.getField().getText());
        map.put("BEGIN_2", strBegin2);

        // 管理コード（まで）
        String strEnd2 = Util.avoidNull(panel.ctrlEnd2.getField().getText());
        map.put("END_2", strEnd2);

        // The caller adds FLAG to the returned map before downloading.
        return map;
    }

    /**
     * 検索条件を設定(SERVLET用)
     */
    private void prepareSearchParam() {

        // ログインユーザの会社コード
        String strKaiCode = getLoginUserCompanyCode();
        // Values are appended to the pending send values and nothing is cleared first; search adds
        // FLAG afterwards and then sends.
        addSendValues("KAI_CODE", strKaiCode);

        // ログインユーザのユーザID
        String strUserId = getLoginUserID();
        addSendValues("USER_ID", strUserId);

        // ログインユーザの言語
        String strLang = getLoginLanguage();
        addSendValues("LANGUAGE", strLang);

        // プログラムID
        addSendValues("PROGRAM_ID", programId);

        // 伝票日付（開始）
        Date beginSlipDate = panel.dtBeginSlipDate.getValue();
        String strBeginSlipDate = beginSlipDate == null ? null : DateUtil.toYMDHMSString(beginSlipDate);
        // A null date is queued as null, the same as in the map variant.
        addSendValues("BEGIN_SLIP_DATE", strBeginSlipDate);

        // 伝票日付（終了）
        Date endSlipDate = panel.dtEndSlipDate.getValue();
        String strEndSlipDate = endSlipDate == null ? null : DateUtil.toYMDHMSString(endSlipDate);
        addSendValues("END_SLIP_DATE", strEndSlipDate);

        // 決算区分
        String strSettlementDivision = panel.rdoSettlement.isSelected() ? Util.avoidNull(panel.numSettlementDivision
            .getValue()) : "0";
        // Normal mode sends "0"; settlement sends the field's value, made non-null by avoidNull.
        addSendValues("SETTLEMENT_DIVISION", strSettlementDivision);

        String strEntry = panel.chkEntry.isSelected() ? "1" : "0";
        // "1" when ticked and "0" otherwise, as in the map variant; APPROVE follows the same rule.
        addSendValues("ENTRY", strEntry);

        String strApprove = panel.chkApprove.isSelected() ? "1" : "0";
        addSendValues("APPROVE", strApprove);

        // 組織コード
        String strKmkCode = panel.pnlDetailOutputUnit.getOrganizationCode();
        addSendValues("ORG_CODE", strKmkCode);

        // 階層レベル
        String strHierarchicalLevel = Util.avoidNull(panel.pnlDetailOutputUnit.getHierarchicalLevel());
        addSendValues("HIERARCHICAL_LEVEL", strHierarchicalLevel);

        // 下位部門
        String strSubordinateDepartment = panel.pnlDetailOutputUnit.getRdoInclude().isSelected() ? "0" : "1";
        // Same inverted mapping as the map variant: "0" when lower departments are included.
        addSendValues("SUB_ORDINATE_DEPARTMENT", strSubordinateDepartment);

        // 上位部門
        String strUpperDepartment = Util.avoidNull(panel.pnlDetailOutputUnit.getUpperCodeField().getField().getText());
        addSendValues("UPPER_DEPARTMENT", strUpperDepartment);

        // 部門
        String strDepartment = Util.avoidNull(panel.pnlDetailOutputUnit.getCodeField().getField().getText());
        addSendValues("DEPARTMENT", strDepartment);

        // 科目体系
        String strItemSystem = Util.avoidNull(panel.ctrlItemSystem.getField().getText());
        addSendValues("ITEM_SYSTEM", strItemSystem);

        // 科目コード（ITEMから）
        String strBeginItem = Util.avoidNull(panel.pnlBeginItemUnit.getItemCode());
        addSendValues("BEGIN_ITEM", strBeginItem);

        // 科目コード（ITEMまで）
        String strEndItem = Util.avoidNull(panel.pnlEndItemUnit.getItemCode());
        addSendValues("END_ITEM", strEndItem);

        // 【SUB ITEMから】
        String strBeginSubItem = Util.avoidNull(panel.pnlBeginItemUnit.getSubItemCode());
        addSendValues("BEGIN_SUB_ITEM", strBeginSubItem);

        // 【SUB ITEMまで】
        String strEndSubItem = Util.avoidNull(panel.pnlEndItemUnit.getSubItemCode());
        addSendValues("END_SUB_ITEM", strEndSubItem);

        if (panel.rdoOutputBreakDownItem.isEnabled() && panel.rdoNotOutputBreakDownItem.isEnabled()) {
            // 出力する、出力しない
            String strOutputBreakDownItem = panel.rdoOutputBreakDownItem.isSelected() ? "1" : "0";
            // Queued only when both breakdown radios are enabled.
            addSendValues("OUTPUT_BREAKDOWN_ITEM", strOutputBreakDownItem);
        }

        // 【管理1】
        String strManagement0 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement0.getSelectedIndex()));
        // Key for the combo's current index; index 0 has no stored key.
        addSendValues("MANAGEMENT_0", strManagement0);

        // 管理コード（から）
        String strBegin0 = Util.avoidNull(panel.ctrlBegin0.getField().getText());
        addSendValues("BEGIN_0", strBegin0);

        // 管理コード（まで）
        String strEnd0 = Util.avoidNull(panel.ctrlEnd0.getField().getText());
        addSendValues("END_0", strEnd0);

        // 【管理2】
        String strManagement1 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement1.getSelectedIndex()));
        addSendValues("MANAGEMENT_1", strManagement1);

        // 管理コード（から）
        String strBegin1 = Util.avoidNull(panel.ctrlBegin1.getField().getText());
        addSendValues("BEGIN_1", strBegin1);

        // 管理コード（まで）
        String strEnd1 = Util.avoidNull(panel.ctrlEnd1.getField().getText());
        addSendValues("END_1", strEnd1);

        // 【管理3】
        String strManagement2 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement2.getSelectedIndex()));
        addSendValues("MANAGEMENT_2", strManagement2);

        // 管理コード（から）
        String strBegin2 = Util.avoidNull(panel.ctrlBegin2.getField().getText());
        addSendValues("BEGIN_2", strBegin2);

        // 管理コード（まで）
        String strEnd2 = Util.avoidNull(panel.ctrlEnd2.getField().getText());
        addSendValues("END_2", strEnd2);
    }

    /**
     * 検索結果を表示
     * 
     * @param ssLedger TTable
     * @param cells Vector
     */
    public void createTTable(TTable ssLedger, Vector cells) {

        // Null is accepted and treated as no rows, which is how initPanel and empty searches clear
        // the table.
        if (cells == null) {
            cells = new Vector(0);
        }
        // A new data source is made on every call instead of updating the old one.
        ds = new JCVectorDataSource();
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        // Drill-down is possible only when at least one row exists; ctrlDrillDown later narrows
        // this per row.
        if (cells.size() > 0) {
            panel.btnDrillDown.setEnabled(true);
        } else {
            panel.btnDrillDown.setEnabled(false);
        }

        // 表示する列数を設定する
        ds.setNumColumns(24);

        // Header slots 2 to 4 take the combo labels current at build time, so a combo changed
        // after a search relabels the columns only on the next build.
        this.strsTitle[2] = Util.avoidNull(panel.cmbManagement0.getSelectedItem());
        this.strsTitle[3] = Util.avoidNull(panel.cmbManagement1.getSelectedItem());
        this.strsTitle[4] = Util.avoidNull(panel.cmbManagement2.getSelectedItem());
        // strsTitle must already exist from initSpread, because its slots are written here.
        ds.setColumnLabels(this.strsTitle);

        // A management column is hidden while its combo is at index 0, the entry with no
        // aggregation key.
        ssLedger.setColumnHidden(2, panel.cmbManagement0.getSelectedIndex() == 0);
        ssLedger.setColumnHidden(3, panel.cmbManagement1.getSelectedIndex() == 0);
        ssLedger.setColumnHidden(4, panel.cmbManagement2.getSelectedIndex() == 0);

        // The new data source takes effect only here, after labels and hidden columns are set.
        ssLedger.setDataSource(ds);
        // Rows are counted from the data source now attached to the table, so an empty result
        // leaves nothing selected.
        if (ssLedger.getDataSource() != null && ssLedger.getDataSource().getNumRows() > 0) {
            panel.ssLedger.setRowSelection(0, 0);
            panel.ssLedger.setCurrentCell(0, 0);
        }
    }

    /**
     * 入力チェック
     * 
     * @return true:OK false:NG
     */
    public boolean checkNew() {
        // Checks run in screen order and stop at the first failure, which shows a message and puts
        // focus on the offending field.
        Date beginDate = panel.dtBeginSlipDate.getValue();
        Date endDate = panel.dtEndSlipDate.getValue();

        if (beginDate == null) {
            // WARNING_INPUT_ERROR_UNSPECIFIED
            showMessage(panel, "W00034", (Object) "C00599"); // 日付

            panel.dtBeginSlipDate.requestTextFocus();
            return false;
        }

        if (endDate == null) {
            // WARNING_INPUT_ERROR_UNSPECIFIED
            showMessage(panel, "W00034", "C00599"); // 日付

            panel.dtEndSlipDate.requestTextFocus();
            return false;
        }

        // Both dates must pass Util.isSmallerThenByYMD in begin, end order, or W00035 is shown.
        if (!Util.isSmallerThenByYMD(beginDate, endDate)) {
            // WARNING_INPUT_ERROR_LARGER
            showMessage(panel, "W00035", "C00599"); // 日付

            panel.dtBeginSlipDate.requestTextFocus();
            return false;
        }

        // 開始日付と終了日付の会計年度が異なる場合はエラー
        if (ClientUtil.getFiscalYear(beginDate) != ClientUtil.getFiscalYear(endDate)) {
            // A range that crosses fiscal years, as judged by ClientUtil.getFiscalYear, is
            // rejected.
            showMessage(panel, "W00082");

            panel.dtBeginSlipDate.requestTextFocus();
            return false;
        }

        // The account system must hold a value before any search or output.
        if (Util.isNullOrEmpty(panel.ctrlItemSystem.getValue())) {
            // WARNING_INPUT_ERROR_UNSPECIFIED
            showMessage(panel, "I00002", "C00609"); // 科目体系

            panel.ctrlItemSystem.requestTextFocus();
            return false;
        }

        // The begin item must not sort after the end item; when both are the same item, the
        // sub-item range is checked the same way.
        if (!Util.isSmallerThen(panel.pnlBeginItemUnit.getItemCode(), panel.pnlEndItemUnit.getItemCode())) {
            showMessage(panel, "W00036", panel.pnlBeginItemUnit.getTItemField().getButtonText());// 科目

            panel.pnlBeginItemUnit.getTItemField().requestTextFocus();
            return false;
        } else if (panel.pnlBeginItemUnit.getItemCode().equals(panel.pnlEndItemUnit.getItemCode())) {
            if (!Util.isSmallerThen(panel.pnlBeginItemUnit.getSubItemCode(), panel.pnlEndItemUnit.getSubItemCode())) {
                showMessage(panel, "W00036", panel.pnlBeginItemUnit.getTSubItemField().getButtonText()); // 補助科目

                panel.pnlBeginItemUnit.getTSubItemField().requestTextFocus();
                return false;
            }
        }

        // A management range is checked only while its combo is enabled and not at index 0.
        if (panel.cmbManagement0.isEnabled() && panel.cmbManagement0.getSelectedIndex() != 0) {
            if (!Util.isSmallerThen(panel.ctrlBegin0.getValue(), panel.ctrlEnd0.getValue())) {
                showMessage(panel, "W00036", "C00893"); // 管理1

                panel.ctrlBegin0.requestTextFocus();
                return false;
            }
        }

        if (panel.cmbManagement1.isEnabled() && panel.cmbManagement1.getSelectedIndex() != 0) {
            if (!Util.isSmallerThen(panel.ctrlBegin1.getValue(), panel.ctrlEnd1.getValue())) {
                showMessage(panel, "W00036", "C00894"); // 管理2

                panel.ctrlBegin1.requestTextFocus();
                return false;
            }
        }

        if (panel.cmbManagement2.isEnabled() && panel.cmbManagement2.getSelectedIndex() != 0) {
            if (!Util.isSmallerThen(panel.ctrlBegin2.getValue(), panel.ctrlEnd2.getValue())) {
                showMessage(panel, "W00036", "C00895"); // 管理3

                panel.ctrlBegin2.requestTextFocus();
                return false;
            }
        }

        // Index 0 is swapped for 10, 11 and 12 so combos left at index 0 never collide with each
        // other or with a real entry, since the combos hold at most nine entries (indexes 0 to 8).
        // Example: combo 0 at 1 (TRI), combo 1 at 0 (treated as 11) and combo 2 at 1 give 1 == 1,
        // so W00120 is shown and focus goes to combo 0.
        int intSelIndex1 = panel.cmbManagement0.getSelectedIndex() == 0 ? 10 : panel.cmbManagement0.getSelectedIndex();
        int intSelIndex2 = panel.cmbManagement1.getSelectedIndex() == 0 ? 11 : panel.cmbManagement1.getSelectedIndex();
        int intSelIndex3 = panel.cmbManagement2.getSelectedIndex() == 0 ? 12 : panel.cmbManagement2.getSelectedIndex();

        if (intSelIndex1 == intSelIndex2 || intSelIndex1 == intSelIndex3) {
            super.showMessage(panel.getParentFrame(), "W00120"); // 同じ項目を選択することはできません

            panel.cmbManagement0.requestFocusInWindow();
            return false;
        } else if (intSelIndex2 == intSelIndex3) {
            super.showMessage(panel.getParentFrame(), "W00120"); // 同じ項目を選択することはできません

            panel.cmbManagement2.requestFocusInWindow();
            return false;
        }

        // The division is validated only in settlement mode; normal mode sends "0".
        if (panel.rdoSettlement.isSelected()) {
            if (Util.isNullOrEmpty(panel.numSettlementDivision.getText())) {
                // WARNING_INPUT_ERROR_UNSPECIFIED
                showMessage(panel, "I00002", "C00610"); // 決算区分

                panel.numSettlementDivision.requestFocus();
                return false;
            }

            // The division must be one character from 1 to 9. A longer text fails the length test
            // before parsing, "." and "-" are caught before parseInt, and "0" parses to 0 and
            // fails the lower bound.
            if (panel.numSettlementDivision.getText().length() > 1
                || ".".equals(panel.numSettlementDivision.getText())
                || "-".equals(panel.numSettlementDivision.getText())
                || Integer.parseInt(panel.numSettlementDivision.getText()) <= 0
                || Integer.parseInt(panel.numSettlementDivision.getText()) > 9) {

                // 1～9の範囲外
                showMessage(panel, "W00065", "1", "9");

                panel.numSettlementDivision.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * ドリルダウンボタン制御処理(明細行選択時)
     */
    public void ctrlDrillDown() {
        // Reads position 24 of the current row, the isHassei flag that getSpreadData stored as
        // text.
        TableDataModel tdm = panel.ssLedger.getDataSource();
        int nIndex = panel.ssLedger.getCurrentRow();

        String isHassei = Util.avoidNull(tdm.getTableDataItem(nIndex, 24));
        // Drill-down is enabled only on rows whose stored flag converts to true.
        this.panel.btnDrillDown.setEnabled(BooleanUtil.toBoolean(isHassei));
    }

    /**
     * 会社情報を取得
     * 
     * @param kaiCode
     * @return 会社情報
     */
    public Map getCompanyInfo(String kaiCode) {
        // Sends the same GET_CMP_MST request as initCmpMst, but for any company code, and returns
        // the raw result map without copying keys.
        addSendValues("FLAG", "GET_CMP_MST");
        addSendValues("KAI_CODE", kaiCode);
        try {
            request(TARGET_SERVLET);
        } catch (IOException ex) {
            // An IOException is reported with E00009, and the result is still returned.
            super.errorHandler(panel, ex, "E00009");
        }
        return super.getResult();
    }
}
