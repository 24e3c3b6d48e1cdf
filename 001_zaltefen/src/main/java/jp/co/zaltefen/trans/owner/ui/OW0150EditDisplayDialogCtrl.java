/*
 * Drives a modal-style edit dialog for one fixed-asset policy record per owner company, covering
 * asset and capital-expenditure numbering, fiscal year and period, ledger name, proration and
 * depreciation method. The constructor fills the combo boxes and defaults, setValues copies a
 * loaded record into the controls, and show displays the dialog. When the dialog settles,
 * disposeDialog validates the input with checkDialog and builds a request map with getDataList.
 * For a new record it first sends a duplicate check through findRecord, then sends the insert or
 * update through modify. The owner company code is resolved to a name either by a server lookup
 * when the field loses focus or by a picker dialog, and the last resolved code is cached in
 * OwnerCompany.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Frame;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Holds the dialog, the resolved-company cache and the edit-mode flag, and sends every server
 * request through the inherited send-value buffer and request call.
 */
public class OW0150EditDisplayDialogCtrl extends TAppletClientBase {

    /** Display Dialog View */
    private OW0150EditDisplayDialog dialog;

    /** Assing the Servlet Name */
    private static final String TRAGET_SERVLET = "OW0150FixedAssetPolicyMasterServlet";

    /** Assing the Servlet Name */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** Program ID */
    private static final String PROGRAM_ID = "OW0150";

    /** Owner Company variable */
    private String OwnerCompany;

    /** true when an existing record is being edited */
    private boolean isUpdateflag = false;

    /**
     * Constructor.
     * @param parent  Parent Frame
     * @param title Title
     */
    OW0150EditDisplayDialogCtrl(Frame parent, String title) {
        // create Dialog
        dialog = new OW0150EditDisplayDialog(parent, true, this, title);

        // set Values to each controlls
        setLabelDataList();
        // The combo boxes must already be filled by setLabelDataList, because setValues and
        // getDataList address their entries by index.
        dialog.setSize(680, 330);
        // The fiscal year starts blank and the periods-per-year field starts at 12, so a fresh
        // insert only needs the other fields.
        dialog.numFiscalYear.setValue(null);
        dialog.numAccountingPeriodNumber.setValue("12");
    }
    
    
    /**
     * Show the Main screen.
     * @param  isEnabledCurCode  If this value is set to true compCode button is enabled,otherwise it is disabled.
     * @param  insertFlag 1:insert
     */
    void show(boolean isEnabledCurCode, int insertFlag) {
    	// If insertFlag equal to 1,set default value to radiobutton.
    	if (insertFlag == 1) {
    		// Only an insert (insertFlag 1) presets both numbering groups to Manual; any other
    		// flag leaves the radio buttons as setValues or the defaults left them.
    		dialog.rdoAssetsNumberManagementManual.setSelected(true);
    		dialog.rdoAssetsExpendituresManagementManual.setSelected(true);
    	}
    	// The company code can be chosen only when the caller enables it; setValues later
    	// overrides this for an update by locking the field again.
    	dialog.ctrlOwnerCompany.getButton().setEnabled(isEnabledCurCode);
    	dialog.ctrlOwnerCompany.setEditable(isEnabledCurCode);
    	dialog.setVisible(Boolean.TRUE);
    }
    
    /**
     * Set Search Result Values to Main screen.
     * @param map
     * @throws ParseException 
     */
    void setValues(Map map) throws ParseException {
        if (map != null) {

            // The stored value is compared with the localized word for C00387, and a match selects
            // Manual; any other value, including a missing one, selects Automatic.
            if (getWord("C00387").equals(map.get("trueAssetNoKbn"))) {
                dialog.rdoAssetsNumberManagementManual.setSelected(true);
            } else {
                dialog.rdoAssetsNumberManagementAutomatic.setSelected(true);
            }
            
            dialog.numAssetsNumberManagementDigits.setValue((String) map.get("trueAssetNoLen"));

            if (getWord("C00387").equals(map.get("capExpend"))) {
                dialog.rdoAssetsExpendituresManagementManual.setSelected(true);
            } else {
                dialog.rdoAssetsExpendituresManagementAutomatic.setSelected(true);
            }
            
            dialog.numAssetsExpendituresManagementDigits.setValue((String) map.get("capExpendLen"));
            // The map must carry a fiscalYear entry, because toString is called on it directly and
            // a missing entry throws NullPointerException; its text is parsed back into a year
            // date for the field.
            dialog.numFiscalYear.setValue(DateUtil.toYDate(map.get("fiscalYear").toString()));
            dialog.numAccountingPeriod.setValue((String) map.get("fiscalPeriod"));
            dialog.ctrlLedgerName.setValue((String) map.get("bookName"));
            dialog.numAccountingPeriodNumber.setValue((String) map.get("periodsPerYear"));

            // The combo is chosen by label text, with entries in the order setLabelDataList added
            // them: C02234 gives index 1, C02235 gives index 2, and anything else gives the blank
            // index 0, which checkDialog then rejects.
            if (getWord("C02234").equals(map.get("prorateCode"))) {
                dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(1);
            } else if (getWord("C02235").equals(map.get("prorateCode"))) {
                dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(2);
            } else {
                dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(0);
            }

            // The same label matching is used for depreciation: C00376, C02236, C02237 and C02238
            // give indexes 1 to 4, and an unmatched value falls back to the blank entry.
            if (getWord("C00376").equals(map.get("deprMethod"))) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(1);
            } else if (getWord("C02236").equals(map.get("deprMethod"))) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(2);
            } else if (getWord("C02237").equals(map.get("deprMethod"))) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(3);
            } else if (getWord("C02238").equals(map.get("deprMethod"))) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(4);
            } else {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(0);
            }
            
            dialog.numCompensationLimitRate.setValue((String) map.get("deprLimRate"));
            dialog.numSalvageValueRate.setValue((String) map.get("salvageRate"));

            // In edit mode the company key is locked, because isUpdateflag later makes
            // disposeDialog skip the duplicate check and send an update for this same company.
            if (map.get("flag") == "update") {
                // The flag is only ever set to true here and is never cleared, so this controller
                // stays in update mode from then on.
                isUpdateflag = true;
                dialog.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
                dialog.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName"));
                dialog.ctrlOwnerCompany.getButton().setEnabled(false);
                dialog.ctrlOwnerCompany.setEditable(false);
                // Set Focus at first radiobutton.
                dialog.rdoAssetsNumberManagementManual.requestFocus();
            } else {
                // When not editing, the loaded code is cached as already resolved, so leaving the
                // field without changing it does not trigger another name lookup.
                OwnerCompany = (String) map.get("kaiCode");
                dialog.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
                dialog.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName"));
                dialog.ctrlOwnerCompany.getButton().setEnabled(true);
                dialog.ctrlOwnerCompany.setEditable(true);
                dialog.ctrlOwnerCompany.requestTextFocus();
            }

        } else {
            // With no record map at all, only focus is set, and the fields keep their constructor
            // defaults.
            dialog.ctrlOwnerCompany.requestTextFocus();
        }
        // The length limits are applied on every call, whether or not a map was given. For
        // example, asset number digits allow two characters, which covers the valid range of 1 to
        // 10 that checkDialog enforces.
        dialog.ctrlOwnerCompany.setMaxLength(10);
        dialog.numAssetsNumberManagementDigits.setMaxLength(2);
        dialog.numAssetsExpendituresManagementDigits.setMaxLength(1);
        dialog.numAccountingPeriod.setMaxLength(2);
        dialog.ctrlLedgerName.setMaxLength(10);
        dialog.numAccountingPeriodNumber.setMaxLength(2);
        dialog.numCompensationLimitRate.setMaxLength(3);
        dialog.numSalvageValueRate.setMaxLength(3);
        
    }

    
    /**
     * If dialog was closed,this method will be executed.
     */
    void disposeDialog() {
        // Does the work when the dialog closes. Clearing isSettle on any failed step keeps the
        // dialog open and makes isSettle report that nothing was saved.
        try {

            // create event when cancelled
            if (!dialog.isSettle) {
                // A cancel just hides the dialog, with no validation and no request.
                dialog.setVisible(false);
                return;
            }
            // check Display dialog
            if (!checkDialog()) {
                dialog.isSettle = false;
                return;
            }
            // Check Duplicate values
            if (!isUpdateflag) {
                // The duplicate check runs only for inserts. If the server rejects it, focus goes
                // back to the company code, which is the record key.
                if (!findRecord(getDataList())) {
                    dialog.isSettle = false;
                    dialog.ctrlOwnerCompany.requestTextFocus();
                    return;
                }

            }

            // modify
            if (!modify(getDataList(), !isUpdateflag)) {
                dialog.isSettle = false;
                dialog.btnReturn.requestFocus();
                return;
            }
            // The dialog is hidden only after a successful save, with isSettle still true, so the
            // caller can tell that the record was written.
            dialog.setVisible(false);
        } catch (IOException e) {
            // A transport failure reports E00009. isSettle is left unchanged and the dialog stays
            // visible.
            errorHandler(dialog.getParentFrame(), e, "E00009", new Object[] { });
        }
    }

   
    /**
     * Get values whether Dialog was closed by Return or Cancel.
     * 
     * @return true or false values
     */
    boolean isSettle() {
        // True means the user confirmed and, once disposeDialog has finished, the save went
        // through; false means a cancel or a failed step.
        return dialog.isSettle;
    }

    /**
     * Check Display dialog
     * 
     * @return boolean
     */
    boolean checkDialog() {
        // C00633:Owner Company
        if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())) {
            // Each check stops at the first problem: it shows I00002 with the field's label code,
            // focuses that field and returns false, so the user sees one message at a time.
            super.showMessage(dialog, "I00002", new Object[] { "C00633" });
            dialog.ctrlOwnerCompany.requestTextFocus();
            return false;
        }

        // C00749:Size of Asset Number
        String assetsNumDigits = dialog.numAssetsNumberManagementDigits.getValue();
        // Dots are turned into spaces and trimmed, so an entry such as "5." becomes "5" before
        // Integer.parseInt. The cleaned text is written back to the field, and that is the value
        // getDataList sends.
        assetsNumDigits = assetsNumDigits.replace('.', ' ').trim();
        dialog.numAssetsNumberManagementDigits.setValue(assetsNumDigits);
        if (Util.isNullOrEmpty(assetsNumDigits)) {            
            super.showMessage(dialog, "I00002", new Object[] { "C00749" });
            dialog.numAssetsNumberManagementDigits.requestTextFocus();
            return false;
        }
        // W00065: value out of range
        if (Integer.parseInt(assetsNumDigits) > 10 || Integer.parseInt(assetsNumDigits) < 1) {
            // W00065 receives the allowed bounds as arguments, here 1 and 10 digits for the asset
            // number.
            super.showMessage(dialog, "W00065", new Object[] { "1", "10" });
            dialog.numAssetsNumberManagementDigits.requestTextFocus();
            return false;
        }
        // C00750:Size of Asset Expenditures
        if (Util.isNullOrEmpty(dialog.numAssetsExpendituresManagementDigits.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00750" });
            dialog.numAssetsExpendituresManagementDigits.requestTextFocus();
            return false;
        }
        // W00065: value out of range
        if (Integer.parseInt(dialog.numAssetsExpendituresManagementDigits.getValue()) > 8
                || Integer.parseInt(dialog.numAssetsExpendituresManagementDigits.getValue()) < 0) {
            // Capital-expenditure digits may be 0 to 8, so 0 passes here, unlike the asset number,
            // which needs at least 1.
            super.showMessage(dialog, "W00065", new Object[] { "0", "8" });
            dialog.numAssetsExpendituresManagementDigits.requestTextFocus();
            return false;
        }
        // C00052:Fiscal Year       
        if (Util.isNullOrEmpty(DateUtil.toYString(dialog.numFiscalYear.getValue()))) {
            super.showMessage(dialog, "I00002", new Object[] { "C00052" });
            dialog.numFiscalYear.requestTextFocus();
            return false;
        }
        // C00752:Accounting Period
        if (Util.isNullOrEmpty(dialog.numAccountingPeriod.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00752" });
            dialog.numAccountingPeriod.requestTextFocus();
            return false;
        }
        // W00065: value out of range
        if(dialog.numAccountingPeriod.getIntValue() < 1 || dialog.numAccountingPeriod.getIntValue() > 12) {
        	super.showMessage(dialog, "W00065", new Object[] { "1", "12" });
            dialog.numAccountingPeriod.requestTextFocus();
        	return false;
        }
        // C00753:Ledger Name
        if (Util.isNullOrEmpty(dialog.ctrlLedgerName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00753" });
            dialog.ctrlLedgerName.requestTextFocus();
            return false;
        }
        // C00755:Periods per Year
        if (Util.isNullOrEmpty(dialog.numAccountingPeriodNumber.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00755" });
            dialog.numAccountingPeriodNumber.requestTextFocus();
            return false;
        }
        // W00065: value out of range
        if (Integer.parseInt(dialog.numAccountingPeriodNumber.getValue()) < 1
                || Integer.parseInt(dialog.numAccountingPeriodNumber.getValue()) > 12) {
            super.showMessage(dialog, "W00065", new Object[] { "1", "12" });
            dialog.numAccountingPeriodNumber.requestTextFocus();
            return false;
        }
        // C01163:First Year Compensation
        if (dialog.ctrlFirstYearCompensation.getComboBox().getSelectedIndex() == 0) {
            super.showMessage(dialog, "I00002", new Object[] { "C01163" });
            dialog.ctrlFirstYearCompensation.requestTextFocus();
            return false;
        }
        // C01165:Compensation Method
        if (dialog.ctrlCompensationMethod.getComboBox().getSelectedIndex() == 0) {
            super.showMessage(dialog, "I00002", new Object[] { "C01165" });
            dialog.ctrlCompensationMethod.requestTextFocus();
            return false;
        }
       
        // The two rate fields are not checked here; getDataList sends "0" when either is blank.
        return true;
    }

    /**
     * Get Insert/Update Details
     * @return Details
     */
    Map getDataList() {
        // Builds the request values from the current controls. The fiscalYear entry holds the year
        // control's raw value, which findRecord and modify cast to Date, so that control must
        // return a Date.
        Map<String, Object> map = new TreeMap<String, Object>();

        // avoidNull keeps the key from being null even when the code field is empty.
        map.put("kaiCode", Util.avoidNull(dialog.ctrlOwnerCompany.getValue()));
        map.put("kaiName", dialog.ctrlOwnerCompany.getNoticeValue());

        // The numbering flag is sent as the integer form of the Automatic radio state, not as the
        // label text that setValues compares against.
        map.put("trueAssetNoKbn",
                String.valueOf(BooleanUtil.toInt(dialog.rdoAssetsNumberManagementAutomatic.isSelected())));

        map.put("trueAssetNoLen", dialog.numAssetsNumberManagementDigits.getValue());

        map.put("capExpend",
                String.valueOf(BooleanUtil.toInt(dialog.rdoAssetsExpendituresManagementAutomatic.isSelected())));

        map.put("capExpendLen", dialog.numAssetsExpendituresManagementDigits.getValue());

        map.put("fiscalYear", dialog.numFiscalYear.getValue());

        map.put("fiscalPeriod", dialog.numAccountingPeriod.getValue());

        map.put("bookName", dialog.ctrlLedgerName.getValue());

        map.put("periodsPerYear", dialog.numAccountingPeriodNumber.getValue());

        // An empty rate is sent as "0" rather than blank; for example, an empty salvage field goes
        // out as salvageRate "0".
        if (Util.isNullOrEmpty(dialog.numCompensationLimitRate.getValue())) {
            map.put("deprLimRate", "0");
        } else {
            map.put("deprLimRate", dialog.numCompensationLimitRate.getValue());
        }

        if (Util.isNullOrEmpty(dialog.numSalvageValueRate.getValue())) {
            map.put("salvageRate", "0");
        } else {
            map.put("salvageRate", dialog.numSalvageValueRate.getValue());
        }

        TComboBox tcFirstYear = dialog.ctrlFirstYearCompensation.getComboBox();
        int iFirstYear = tcFirstYear.getSelectedIndex();
        // The proration code is the combo index itself, so index 2 sends "2" and the blank entry
        // sends an empty string.
        if (iFirstYear != 0) {
            map.put("prorateCode", String.valueOf(iFirstYear));
        } else {
            map.put("prorateCode", "");
        }

        TComboBox tcCompensation = dialog.ctrlCompensationMethod.getComboBox();
        int iCompensation = tcCompensation.getSelectedIndex();
        // Depreciation indexes map to codes that skip 3: index 3 sends "4" and index 4 sends "5",
        // while index 0 sends an empty string.
        if (iCompensation == 1) {
            map.put("deprMethod", "1");
        } else if (iCompensation == 2) {
            map.put("deprMethod", "2");
        } else if (iCompensation == 3) {
            map.put("deprMethod", "4");
        } else if (iCompensation == 4) {
            map.put("deprMethod", "5");
        } else {
            map.put("deprMethod", "");
        }

        return map;
    }
    
    
    /**
     * When Owner Company Field was lost focus,this method will executed.
     * 
     * @param bfield
     * @return boolean
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {

        // Resolves a typed company code to its name. OwnerCompany caches the last resolved code so
        // an unchanged field skips the server call; the return value reports whether the lookup
        // step passed.
        try {
            String code = bfield.getValue();
            // Check whether Field is null or key found
            if (Util.isNullOrEmpty(code)) {
                OwnerCompany = "";
                bfield.setNoticeValue("");
                return true; 
            }

            // The comparison trims the typed code, so " A1 " matches a cached "A1" and no request
            // is sent.
            if (!Util.isNullOrEmpty(OwnerCompany) && OwnerCompany.equals(code.trim())) {
                return true;
            }
            
            // The old name is cleared before the lookup, so a failed lookup never leaves a stale
            // name shown next to a new code.
            bfield.setNoticeValue("");

            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            
            // set request Data before servlet request
            clearSendValues();
            // find flAG              
            addSendValues("flag", "findName");
            
            // param 1 key type
            addSendValues("findType", "T_KAICODE");
            
            // param 2 CODE Value
            addSendValues("code", code);

            // param 3 Company Code
            addSendValues("kaiCode", "");

            // param 4 Optional Parameter
            addSendValues("optParam1", "");

            // param 5 Optional Parameter
            addSendValues("optParam2", "");
            
            // The name lookup goes to the shared code-name service, with the key type T_KAICODE
            // and the typed code.
            boolean success = request(FINDNM_SERVLET);

            if (success) {
                // get Result Map from Server
                Map map = getResult();
                // The resolved name is read from the result's "key" entry, and only then is the
                // trimmed code cached as resolved.
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                OwnerCompany = code.trim();
                return true;
            }
            // A rejected code is reported, then the field's old text is cleared and focus returns
            // to it. The false result marks the entry as invalid.
            errorHandler(dialog);
            bfield.clearOldText();
            bfield.setNoticeValue("");
            bfield.requestTextFocus();
            OwnerCompany = "";
            return false;

        } catch (IOException e) {
            // On a transport failure the code itself is wiped and the cache reset, but true is
            // returned after the E00015 report.
            bfield.setValue("");
            bfield.setNoticeValue("");
            bfield.requestTextFocus();
            OwnerCompany = "";
            errorHandler(dialog, e, "E00015", new Object[] { });
            return true;
        }

    }

    /**
     * When Owner Company Field button was Clicked,this method will executed.
     * 
     * @param bfield
     */
    void doOwnerCompanyClick(TButtonField bfield) {
        // Opens the code picker for company codes with empty extra parameters and copies back the
        // chosen entry only when the picker was confirmed.
        try {
            String findType = "T_KAICODE";
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";

            CodeNameRefDisplayDialogCtrl dialog1 =
                    new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1, optParam2, "");
            dialog1.show(true);

            if (dialog1.isSettle()) {
                String[] info = dialog1.getSelectedInfo();
                // Entry 0 of the selection is the code and entry 1 is its name. Caching the code
                // in OwnerCompany keeps the next focus loss from looking it up again.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                dialog.ctrlOwnerCompany.requestTextFocus();
                OwnerCompany = info[0];
            }
        } catch (Exception e) {
            // Any exception from the picker, not only I/O, is reported as E00015, and the field is
            // left unchanged.
            errorHandler(dialog, e, "E00015", new Object[] { });
        }

    }


    /**
     * Search and get Details from DB
     *  
     * @throws IOException
     */
    private boolean findRecord(Map map) throws IOException {
        //request will add request(values) to servlet
        super.clearSendValues();
        // The buffer is cleared first and then filled with every record field under the findrecord
        // flag, so the server can check the proposed record before an insert.
        super.addSendValues("flag", "findrecord");
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("kaiName", (String) map.get("kaiName"));
        super.addSendValues("trueAssetNoKbn", (String) map.get("trueAssetNoKbn"));
        super.addSendValues("trueAssetNoLen", (String) map.get("trueAssetNoLen"));
        super.addSendValues("capExpend", (String) map.get("capExpend"));
        super.addSendValues("capExpendLen", (String) map.get("capExpendLen"));
        // The year is sent as year text converted from the Date in the map.
        super.addSendValues("fiscalYear", DateUtil.toYString((Date) map.get("fiscalYear")));
        super.addSendValues("fiscalPeriod", (String) map.get("fiscalPeriod"));
        super.addSendValues("bookName", (String) map.get("bookName"));
        super.addSendValues("periodsPerYear", (String) map.get("periodsPerYear"));
        super.addSendValues("prorateCode", (String) map.get("prorateCode"));
        super.addSendValues("deprMethod", (String) map.get("deprMethod"));
        super.addSendValues("deprLimRate", (String) map.get("deprLimRate"));
        super.addSendValues("salvageRate", (String) map.get("salvageRate"));
        // Input and update timestamps are both taken from the client clock when the request is
        // built, together with the program ID and the login user.
        super.addSendValues("inpDate", DateUtil.toYMDHMSString(new Date()));
        super.addSendValues("updDate", DateUtil.toYMDHMSString(new Date()));
        super.addSendValues("prgId", PROGRAM_ID);
        super.addSendValues("usrId", getLoginUserID());

        // A false result is reported through errorHandler and stops disposeDialog before it calls
        // modify.
        boolean success = super.request(TRAGET_SERVLET);
        if (!success) {
            errorHandler(dialog);
            return false;
        }
        return true;
    }
     
    /**
     * Modify Details
     *  
     * @param map
     * @param isInsert
     * @return statue
     * @throws IOException
     */
    boolean modify(Map map, boolean isInsert) throws IOException {
        
        // Sends the same set of keys as findRecord, with the flag chosen by isInsert.
        super.addSendValues("flag", isInsert ? "insert" : "update");
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("kaiName", (String) map.get("kaiName"));
        super.addSendValues("trueAssetNoKbn", (String) map.get("trueAssetNoKbn"));
        super.addSendValues("trueAssetNoLen", (String) map.get("trueAssetNoLen"));
        super.addSendValues("capExpend", (String) map.get("capExpend"));
        super.addSendValues("capExpendLen", (String) map.get("capExpendLen"));
        super.addSendValues("fiscalYear", DateUtil.toYString((Date) map.get("fiscalYear")));
        super.addSendValues("fiscalPeriod", (String) map.get("fiscalPeriod"));
        super.addSendValues("bookName", (String) map.get("bookName"));
        super.addSendValues("periodsPerYear", (String) map.get("periodsPerYear"));
        super.addSendValues("prorateCode", (String) map.get("prorateCode"));
        super.addSendValues("deprMethod", (String) map.get("deprMethod"));
        super.addSendValues("deprLimRate", (String) map.get("deprLimRate"));
        super.addSendValues("salvageRate", (String) map.get("salvageRate"));
        super.addSendValues("inpDate", DateUtil.toYMDHMSString(new Date()));
        super.addSendValues("updDate", DateUtil.toYMDHMSString(new Date()));
        super.addSendValues("prgId", PROGRAM_ID);
        super.addSendValues("usrId", getLoginUserID());

        // On failure disposeDialog keeps the dialog open and moves focus to the Return button.
        boolean success = super.request(TRAGET_SERVLET);
        if (!success) {
            errorHandler(dialog);
            return false;
        }
        return true;
    }
    
    /**
	 * Set Labels to combobox
	 */
    void setLabelDataList() {
		// Compensation Method
        TComboBox tcCompensation = dialog.ctrlCompensationMethod.getComboBox();
        // The item order fixes the index-to-code mapping shared by setValues, checkDialog and
        // getDataList. The blank first item is index 0, which checkDialog rejects as no selection.
        tcCompensation.removeAllItems();
        tcCompensation.addItem("");
        tcCompensation.addItem(getWord("C00376"));
        tcCompensation.addItem(getWord("C02236"));
        tcCompensation.addItem(getWord("C02237"));
        tcCompensation.addItem(getWord("C02238"));
        
        // First Year Compensation
        TComboBox tcFirstYear = dialog.ctrlFirstYearCompensation.getComboBox();
        // Same layout as above: index 0 is blank, and indexes 1 and 2 carry the C02234 and C02235
        // labels.
        tcFirstYear.removeAllItems();
        tcFirstYear.addItem("");
        tcFirstYear.addItem(getWord("C02234"));
        tcFirstYear.addItem(getWord("C02235"));
     }

    /**
	 * doAccountingPeriod_lostFocus
	 * 
	 * @return always true
	 */
	boolean doAccountingPeriodLostFocus() {
		// Performs no check and always lets focus leave the accounting period field; its range is
		// checked only in checkDialog.
		return true;
	}
	

	/**
	 * doAccountingPeriodNumber_lostFocus
	 * 
	 * @return always true
	 */
	boolean doAccountingPeriodNumberLostFocus() {
		// Performs no check either; the 1 to 12 range of periods per year is enforced only when
		// the dialog is confirmed.
		return true;
	}

}
