/*
 * Drives a currency-option editing dialog for one loan record and moves its values to and from a
 * servlet. setValues must run first: it fills the read-only header fields and the lender grid from
 * the caller's map, and it stores the loan number and parent edit controller that the later calls
 * use. reflesh then requests the saved options and loads them into the controls. update validates
 * the input, asks for confirmation and posts the values gathered by getDataList through modify.
 * Bank-account fields are filled either from a lookup dialog or by a name request when they lose
 * focus, and the insert methods hide this dialog and hand control back to the parent controller.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dialog;
import java.io.IOException;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

public class OW0050CurOptionEditDisplayDialogCtrl extends TAppletClientBase {

    /**
     * Currency codes taken from the Japan and US locales, which give JPY and USD. The key-currency
     * and repayment combo boxes map index 0 to USD and index 1 to JPY.
     */
    protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    protected static final String PROGRAM_ID = "OW0050";

    protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

    protected static final String FINDNM_SERVLET = "CodeNameRefServlet";

    protected boolean isSettle = false;

    protected OW0050CurOptionEditDisplayDialog dialogCurOption;

    public OW0050EditDisplayDialogCtrl editCtrl;

    protected String loanDataNo = "";

    /**
     * Starts true, so the first save posts as an insert. It becomes false once reflesh finds a
     * stored row or modify succeeds, and later saves then post as updates.
     */
    protected boolean IS_INSERT = true;

    /**
     * Rows of string columns for the lender grid. The same vector is reused and emptied on each
     * setValues call.
     */
    protected Vector<Vector> cells = new Vector<Vector>();

    /**
     * Builds the dialog owned by parent, passes this controller to it, and fixes its size at 800
     * by 600.
     */
    public OW0050CurOptionEditDisplayDialogCtrl(Dialog parent) {
        dialogCurOption = new OW0050CurOptionEditDisplayDialog(parent, true, this);
        dialogCurOption.setSize(800, 600);
    }

    /**
     * Only toggles visibility; the argument is passed straight to setVisible.
     */
    protected void show(boolean isEnabledCurCode) {
        dialogCurOption.setVisible(isEnabledCurCode);
    }

    /**
     * The map must hold String values under the header keys, a "list" of row lists, plus
     * "loanDataNo" and "editCtrl". Every header control is filled and then locked, so these fields
     * cannot be edited here.
     */
    @SuppressWarnings("unchecked")
    protected void setValues(Map map) {

        dialogCurOption.ctrlLoanNo.setValue((String) map.get("loanNo"));
        dialogCurOption.ctrlLoanNo.setEditable(false);
        dialogCurOption.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
        dialogCurOption.ctrlOwnerCompany.setEditable(false);
        dialogCurOption.txtOwnerCompanyName.setValue(map.get("kaiName_S"));
        dialogCurOption.ctrlVessel.setValue((String) map.get("vesselCode"));
        dialogCurOption.ctrlVessel.setEditable(false);
        dialogCurOption.txtVesselName.setValue(map.get("vesselNames"));
        dialogCurOption.ctrlAgent.setValue((String) map.get("triCode"));
        dialogCurOption.ctrlAgent.setEditable(false);
        dialogCurOption.txtAgentName.setValue(map.get("triNames"));
        dialogCurOption.ctrlPurpose.setValue((String) map.get("yotCode"));
        dialogCurOption.ctrlPurpose.setEditable(false);
        dialogCurOption.txtPurpose.setValue(map.get("yotNames"));
        dialogCurOption.ctrlArranger.setValue((String) map.get("arranger"));
        dialogCurOption.ctrlArranger.setEditable(false);

        // Only a status of "01" selects the contract option. Any other value, including a missing
        // one, selects simulation, and both choices are then disabled.
        if ("01".equals(map.get("statusCode"))) {
            dialogCurOption.rdoContract.setSelected(true);
        } else {
            dialogCurOption.rdoSimulation.setSelected(true);
        }
        dialogCurOption.rdoContract.setEnabled(false);
        dialogCurOption.rdoSimulation.setEnabled(false);

        // Each element of "list" must itself be a List of Strings, or the casts below throw. For
        // example, [[A,B],[C,D]] becomes two grid rows of two columns each.
        Iterator recordIte = ((List) map.get("list")).iterator();

        // Cleared first, so a second setValues call replaces the rows instead of appending to
        // them.
        cells.clear();

        int row = 0;

        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<String> colum = new Vector<String>();
            int column = 0;

            while (dataIte.hasNext()) {
                colum.add(column, (String) dataIte.next());
                column++;
            }
            cells.add(row, colum);
            row++;
        }

        setDataList(cells);

        // Saved for reflesh, getDataList and the insert methods; those calls depend on setValues
        // having run first.
        loanDataNo = (String) map.get("loanDataNo");
        editCtrl = (OW0050EditDisplayDialogCtrl) map.get("editCtrl");

        dialogCurOption.ctrlOwnerCompany.setMaxLength(10);
    }

    /**
     * Hides this dialog and delegates to the parent controller's find method. Any exception,
     * including one from a missing editCtrl, is reported with W00083. The four methods below
     * follow the same pattern with a different find call.
     */
    protected void insertLoan() {

        try {
            show(false);
            editCtrl.findLoan();
        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "W00083");
        }
    }

    protected void insertRepayment() {

        try {
            show(false);
            editCtrl.findRepayment();
        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "W00083");
        }
    }

    protected void insertMemo() {

        try {
            show(false);
            editCtrl.findMemo();
        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "W00083");
        }
    }

    protected void insertFee() {

        try {
            show(false);
            editCtrl.findFee();
        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "W00083");
        }
    }

    protected void insertSchedule() {

        try {
            show(false);
            editCtrl.findSchedule();
        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "W00083");
        }
    }

    protected void disposeDialog() {
        dialogCurOption.setVisible(false);
    }

    /**
     * Both bank accounts are required. The first empty one gets an I00002 message and the focus,
     * and the method returns false without checking the other.
     */
    protected boolean checkDialog() {
        if (Util.isNullOrEmpty(dialogCurOption.ctrlCashInBankAccount.getValue())) {
            super.showMessage(dialogCurOption, "I00002", new Object[] { "C00647" });
            dialogCurOption.ctrlCashInBankAccount.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialogCurOption.ctrlCashOutBankAccount.getValue())) {
            super.showMessage(dialogCurOption, "I00002", new Object[] { "C00648" });
            dialogCurOption.ctrlCashOutBankAccount.requestTextFocus();
            return false;
        }
        return true;
    }

    protected boolean isSettle() {
        return dialogCurOption.isSettle;
    }

    /**
     * Steps in order: validate, confirm with Q00004, then post. The post only happens when both
     * earlier steps pass, and every exit except an exception returns the focus to the settle
     * button.
     */
    protected void update() {

        try {

            if (!checkDialog()) {
                return;
            }

            if (!showConfirmMessage(dialogCurOption, "Q00004")) {
                dialogCurOption.btnSettle.requestFocus();
                return;
            }

            if (!modify(getDataList(), IS_INSERT)) {
                dialogCurOption.btnSettle.requestFocus();
                return;
            }

            dialogCurOption.btnSettle.requestFocus();

        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "W00083");
        }
    }

    /**
     * Rebuilds the shared send buffer from a map whose keys match getDataList, and adds the
     * program and user IDs. The flag is "curInsert" or "curUpdate" depending on isInsert. A failed
     * request shows E00009 and returns false.
     */
    protected boolean modify(Map map, boolean isInsert) throws IOException {

        super.clearSendValues();
        super.addSendValues("flag", isInsert ? "curInsert" : "curUpdate");
        super.addSendValues("loanDataNo", (String) map.get("loanDataNo"));
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("mULTI_CURRENCY", (String) map.get("mULTI_CURRENCY"));
        super.addSendValues("kEY_CURRENCY", (String) map.get("kEY_CURRENCY"));
        super.addSendValues("rEPAYMENT_CURRENCY", (String) map.get("rEPAYMENT_CURRENCY"));
        super.addSendValues("bANK_CLOSE_KBN", (String) map.get("bANK_CLOSE_KBN"));
        super.addSendValues("cHANGEABLE_COUNT", (String) map.get("cHANGEABLE_COUNT"));
        super.addSendValues("fLUCTUATION_ALLOWANCE", (String) map.get("fLUCTUATION_ALLOWANCE"));
        super.addSendValues("pREPAYMENT_UPTO", (String) map.get("pREPAYMENT_UPTO"));
        super.addSendValues("pENALTY", (String) map.get("pENALTY"));
        super.addSendValues("iNPUT_ACCOUNT_CODE", (String) map.get("iNPUT_ACCOUNT_CODE"));
        super.addSendValues("oUTPUT_ACCOUNT_CODE", (String) map.get("oUTPUT_ACCOUNT_CODE"));
        super.addSendValues("prgID", PROGRAM_ID);
        super.addSendValues("usrID", getLoginUserID());

        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialogCurOption, "E00009");
            return false;
        }

        // After a successful post the record exists, so the next save through update is sent as
        // "curUpdate".
        IS_INSERT = false;

        return true;
    }

    /**
     * Sends a "findCur" request for the current loan number and owner company, then copies the
     * result into the controls. Each result row must have at least 14 string columns in the fixed
     * order read below.
     */
    @SuppressWarnings("unchecked")
    public void reflesh() throws IOException {

        String kaiCode = dialogCurOption.ctrlOwnerCompany.getValue().trim();
        addSendValues("flag", "findCur");
        addSendValues("loanDataNo", Util.avoidNull(loanDataNo));
        addSendValues("kaiCode", Util.avoidNull(kaiCode));
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialogCurOption, "E00009");
        }

        Iterator recordIte = getResultList().iterator();

        String iNNAME = "";
        String oUTNAME = "";
        String IN_BNK_NAME_S = "";
        String IN_BNK_STN_NAME_S = "";
        String OUT_BNK_NAME_S = "";
        String OUT_BNK_STN_NAME_S = "";
        String mULTI_CURRENCY = "";
        String kEY_CURRENCY = "";
        String rEPAYMENT_CURRENCY = "";
        String cHANGEABLE_COUNT = "";
        String fLUCTUATION_ALLOWANCE = "";
        String pREPAYMENT_UPTO = "";
        String bANK_CLOSE_KBN = "";
        String pENALTY = "";
        String iNPUT_ACCOUNT_CODE = "";
        String oUTPUT_ACCOUNT_CODE = "";
        int row = 0;
        // Every row overwrites the same locals, so only the last row's values reach the controls.
        // With no rows the locals stay empty and the defaults below apply: multi-currency checked,
        // both currencies at USD, and day-after selected.
        while (recordIte.hasNext()) {
            // A stored row means the record already exists. Later saves become updates, and the
            // parent controller's cur_Flag is cleared.
            IS_INSERT = false;
            editCtrl.cur_Flag = false;
            List dataList = (List) recordIte.next();

            IN_BNK_NAME_S = (String) dataList.get(0);
            IN_BNK_STN_NAME_S = (String) dataList.get(1);
            OUT_BNK_NAME_S = (String) dataList.get(2);
            OUT_BNK_STN_NAME_S = (String) dataList.get(3);
            mULTI_CURRENCY = (String) dataList.get(4);
            kEY_CURRENCY = (String) dataList.get(5);
            rEPAYMENT_CURRENCY = (String) dataList.get(6);
            cHANGEABLE_COUNT = (String) dataList.get(7);
            fLUCTUATION_ALLOWANCE = (String) dataList.get(8);
            pREPAYMENT_UPTO = (String) dataList.get(9);
            bANK_CLOSE_KBN = (String) dataList.get(10);
            pENALTY = (String) dataList.get(11);
            iNPUT_ACCOUNT_CODE = (String) dataList.get(12);
            oUTPUT_ACCOUNT_CODE = (String) dataList.get(13);

            // The display name is the bank name directly followed by the branch name, with no
            // separator.
            iNNAME = IN_BNK_NAME_S + IN_BNK_STN_NAME_S;
            oUTNAME = OUT_BNK_NAME_S + OUT_BNK_STN_NAME_S;
            row++;
        }
        // "01" means single currency and leaves the box unchecked; any other value checks it. This
        // is the inverse of getDataList, which writes "02" when the box is checked.
        if (mULTI_CURRENCY.equals("01")) {
            dialogCurOption.chkMultiCurrency.setSelected(false);
        } else {
            dialogCurOption.chkMultiCurrency.setSelected(true);
        }

        // JPY selects index 1. Every other code, including an empty one, falls to index 0, which
        // is USD.
        if (kEY_CURRENCY.equals(JPY)) {
            dialogCurOption.ctrlKeyCurrency.getComboBox().setSelectedIndex(1);
        } else {
            dialogCurOption.ctrlKeyCurrency.getComboBox().setSelectedIndex(0);
        }

        if (rEPAYMENT_CURRENCY.equals(JPY)) {
            dialogCurOption.ctrlRepaymentOn.getComboBox().setSelectedIndex(1);
        } else {
            dialogCurOption.ctrlRepaymentOn.getComboBox().setSelectedIndex(0);
        }

        // "01" selects day-before; any other value, including an empty one, selects day-after.
        if (bANK_CLOSE_KBN.equals("01")) {
            dialogCurOption.rdoDayBefore.setSelected(true);
        } else {
            dialogCurOption.rdoDayAfter.setSelected(true);
        }

        dialogCurOption.numTiming.setValue(cHANGEABLE_COUNT);
        dialogCurOption.numFluctuationAllowance.setValue(fLUCTUATION_ALLOWANCE);
        dialogCurOption.numPrepaymentUpto.setValue(pREPAYMENT_UPTO);
        dialogCurOption.ctrlPenalty.setValue(pENALTY);
        dialogCurOption.ctrlCashInBankAccount.setValue(iNPUT_ACCOUNT_CODE);
        dialogCurOption.ctrlCashInBankAccount.setNoticeValue(iNNAME);
        dialogCurOption.ctrlCashOutBankAccount.setValue(oUTPUT_ACCOUNT_CODE);
        dialogCurOption.ctrlCashOutBankAccount.setNoticeValue(oUTNAME);

        // Runs last, so an unchecked multi-currency box blanks the three numeric fields that were
        // just loaded and locks them.
        setValueEnable();
    }

    /**
     * The timing, fluctuation-allowance and prepayment fields apply only to multi-currency. When
     * the box is unchecked they are emptied and made read-only; when it is checked they become
     * editable again, with their values kept.
     */
    public void setValueEnable() {

        if (!dialogCurOption.chkMultiCurrency.isSelected()) {
            dialogCurOption.numTiming.setValue("");
            dialogCurOption.numFluctuationAllowance.setValue("");
            dialogCurOption.numPrepaymentUpto.setValue("");
            dialogCurOption.numTiming.setEditable(false);
            dialogCurOption.numFluctuationAllowance.setEditable(false);
            dialogCurOption.numPrepaymentUpto.setEditable(false);

        } else {
            dialogCurOption.numTiming.setEditable(true);
            dialogCurOption.numFluctuationAllowance.setEditable(true);
            dialogCurOption.numPrepaymentUpto.setEditable(true);
        }
    }

    /**
     * Sets the key currency from a code and puts the alternative combo at the opposite index: JPY
     * gives key 1 and alternative 0, and anything else gives key 0 and alternative 1. Both combos
     * are then disabled. A null code throws.
     */
    public void setAlternativeC(String strName) {
        if (strName.equals(JPY)) {
            dialogCurOption.ctrlKeyCurrency.getComboBox().setSelectedIndex(1);
            dialogCurOption.ctrlAlternativeC.getComboBox().setSelectedIndex(0);
        } else {
            dialogCurOption.ctrlKeyCurrency.getComboBox().setSelectedIndex(0);
            dialogCurOption.ctrlAlternativeC.getComboBox().setSelectedIndex(1);
        }

        dialogCurOption.ctrlKeyCurrency.setEnabled(false);
        dialogCurOption.ctrlAlternativeC.setEnabled(false);
    }

    /**
     * Collects the control values under the exact keys modify reads, encoding the controls back
     * into codes. For example, a checked multi-currency box, key index 1, repayment index 0 and
     * day-before give "02", JPY, USD and "01". The numeric fields are passed as they stand, so
     * they are empty when multi-currency is off.
     */
    protected Map getDataList() {

        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("loanDataNo", loanDataNo);
        map.put("kaiCode", dialogCurOption.ctrlOwnerCompany.getValue());
        if (dialogCurOption.chkMultiCurrency.isSelected()) {
            map.put("mULTI_CURRENCY", "02");
        } else {
            map.put("mULTI_CURRENCY", "01");
        }
        if (dialogCurOption.ctrlKeyCurrency.getComboBox().getSelectedIndex() == 0) {
            map.put("kEY_CURRENCY", USD);
        } else {
            map.put("kEY_CURRENCY", JPY);
        }
        if (dialogCurOption.ctrlRepaymentOn.getComboBox().getSelectedIndex() == 0) {
            map.put("rEPAYMENT_CURRENCY", USD);
        } else {
            map.put("rEPAYMENT_CURRENCY", JPY);
        }
        if (dialogCurOption.rdoDayBefore.isSelected()) {
            map.put("bANK_CLOSE_KBN", "01");
        } else {
            map.put("bANK_CLOSE_KBN", "02");
        }
        map.put("cHANGEABLE_COUNT", dialogCurOption.numTiming.getValue());
        map.put("fLUCTUATION_ALLOWANCE", dialogCurOption.numFluctuationAllowance.getValue());
        map.put("pREPAYMENT_UPTO", dialogCurOption.numPrepaymentUpto.getValue());
        map.put("pENALTY", dialogCurOption.ctrlPenalty.getValue());
        map.put("iNPUT_ACCOUNT_CODE", dialogCurOption.ctrlCashInBankAccount.getValue());
        map.put("oUTPUT_ACCOUNT_CODE", dialogCurOption.ctrlCashOutBankAccount.getValue());

        return map;
    }

    /**
     * Opens a code lookup of type T_CBKCODE limited to the owner company. If no company is set, it
     * shows I00003 instead and returns. When the lookup is settled, the selected code goes into
     * the field and the name into its notice text.
     */
    protected void doBtnCashInBankAccountClick(TButtonField bfield) {

        try {
            String findType = "T_CBKCODE";

            String kaiCode = dialogCurOption.ctrlOwnerCompany.getValue();


            String optParam1 = "";
            String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialogCurOption, "I00003", new Object[] { "C00633" });
                dialogCurOption.ctrlCashInBankAccount.requestTextFocus();
                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialogCurOption, findType, kaiCode,
                optParam1, optParam2, "");
            dialog1.show(true);

            // info[0] is taken as the code and info[1] as the display name.
            if (dialog1.isSettle()) {

                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                dialogCurOption.ctrlCashInBankAccount.requestTextFocus();
            }
        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "E00009");
        }
    }

    /**
     * Same lookup as the cash-in button, but it returns the focus to the cash-out field.
     */
    protected void doBtnCashOutBankAccountClick(TButtonField bfield) {

        try {
            String findType = "T_CBKCODE";

            String kaiCode = dialogCurOption.ctrlOwnerCompany.getValue();


            String optParam1 = "";
            String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialogCurOption, "I00003", new Object[] { "C00633" });
                dialogCurOption.ctrlCashOutBankAccount.requestTextFocus();
                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialogCurOption, findType, kaiCode,
                optParam1, optParam2, "");
            dialog1.show(true);

            if (dialog1.isSettle()) {

                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                dialogCurOption.ctrlCashOutBankAccount.requestTextFocus();
            }
        } catch (Exception e) {
            errorHandler(dialogCurOption, e, "E00009");
        }
    }

    /**
     * Clears the old name, then looks up the typed code with a "findName" request for T_CBKCODE
     * and shows the "key" entry of the result. An empty code skips the request and returns true. A
     * failed request shows W00081, clears the field's old text, refocuses it and returns false, so
     * the focus stays there. An IOException is reported with E00009 but still returns true.
     */
    protected boolean doCtrlCashInBankAccountFocus(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");

            String code = bfield.getValue();

            if (!Util.isNullOrEmpty(code)) {

                clearSendValues();
                addSendValues("flag", "findName");
                addSendValues("findType", "T_CBKCODE");
                addSendValues("code", code);
                addSendValues("kaiCode", dialogCurOption.ctrlOwnerCompany.getValue());
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = request(FINDNM_SERVLET);

                if (success) {
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                } else {
                    errorHandler(dialogCurOption, "W00081");
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    return false;
                }
            }
        } catch (IOException e) {
            errorHandler(dialogCurOption, e, "E00009");
        }
        return true;
    }

    /**
     * Same name lookup as the cash-in field, applied to the cash-out field.
     */
    protected boolean doCtrlCashOutBankAccountFocus(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");

            String code = bfield.getValue();

            if (!Util.isNullOrEmpty(code)) {

                clearSendValues();
                addSendValues("flag", "findName");
                addSendValues("findType", "T_CBKCODE");
                addSendValues("code", code);
                addSendValues("kaiCode", dialogCurOption.ctrlOwnerCompany.getValue());
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = request(FINDNM_SERVLET);

                if (success) {
                    Map map = getResult();
                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                } else {
                    errorHandler(dialogCurOption, "W00081");
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    return false;
                }
            }
        } catch (IOException e) {
            errorHandler(dialogCurOption, e, "E00009");
        }
        return true;
    }

    /**
     * Loads the row vectors into the grid's data source, sets the row count from the vector size,
     * binds the source to the grid, and puts the selection and current cell on the first cell.
     */
    protected void setDataList(Vector cells) {

        dialogCurOption.ssLendersds.setCells(cells);
        dialogCurOption.ssLendersds.setNumRows(cells.size());
        dialogCurOption.ssLenders.setDataSource(dialogCurOption.ssLendersds);
        dialogCurOption.ssLenders.setRowSelection(0, 0);
        dialogCurOption.ssLenders.setCurrentCell(0, 0);
    }
}
