/*
 * Drives a modal edit dialog for one asset-kind master record, used for both adding and updating.
 * The constructor builds the dialog and fills its two combo boxes, and setValues then loads a
 * passed-in map and picks insert or update mode through updateflag. update() validates the fields
 * and, for inserts only, first posts a findrecord request. It then posts insert or update to the
 * same servlet and hides the dialog on success. Looking up the owner company, by button or on
 * losing focus, fills in the ledger name, both combo boxes and the two rates from the lookup
 * result.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * The base class supplies the send-value buffer, request, getResult, getWord, showMessage and
 * errorHandler used throughout.
 */
public class OW0160EditDisplayDialogCtrl extends TAppletClientBase {
    
    /**
     * Created once in the constructor; every method here reads or writes its controls.
     */
    private OW0160EditDisplayDialog dialog;
    /**
     * Sent as prgID with each insert or update request.
     */
    private static final String PROGRAM_ID = "OW0160";
    
    /**
     * Used only by doOwnerCompanyLostFocus for the findName lookup.
     */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";
    
    /**
     * Both findRecord and modify post to this servlet, and a flag value tells the requests apart.
     */
    private static final String TRAGET_SERVLET = "OW0160AssetKindMasterServlet";
    
    /**
     * Set to true only in setValues when the map's flag is "update", and nothing here sets it back
     * to false. It makes update() skip findRecord and send "update" instead of "insert".
     */
    private boolean  updateflag = false;
    /**
     * Holds the last prorate code loaded from a map or lookup. getDataList does not read this
     * field; it rebuilds the code from the combo selection.
     */
    String prorateCode = "1";
    String deprMethod = "1";
    
    /**
     * setLabelDataList must run after the dialog exists, because it fills the dialog's combo
     * boxes.
     */
    OW0160EditDisplayDialogCtrl(Frame parent, String title) {
        dialog = new OW0160EditDisplayDialog(parent, true, this, title);
        
        setLabelDataList();
        dialog.setSize(580, 440);
    }
    
    /**
     * The order of the items is the code mapping used elsewhere. Compensation items at indexes 0–3
     * stand for depreciation codes 1, 2, 4 and 5, and first-year items at indexes 0–1 stand for
     * prorate codes 1 and 2. removeAllItems keeps a repeated call from adding duplicate items.
     */
    void setLabelDataList() {
        
        TComboBox tcCompensation = dialog.ctrlCompensationMethod
            .getComboBox();
        tcCompensation.removeAllItems();
        tcCompensation.addItem(getWord("C00376"));
        tcCompensation.addItem(getWord("C02236"));
        tcCompensation.addItem(getWord("C02237"));
        tcCompensation.addItem(getWord("C02238"));
        
        TComboBox tcFirstYear = dialog.ctrlFirstYearCompensation
            .getComboBox();
        tcFirstYear.removeAllItems();
        tcFirstYear.addItem(getWord("C02234"));
        tcFirstYear.addItem(getWord("C02235"));
    }
    
    void show() {
        dialog.setVisible(true);
    }
    
    /**
     * With a null map no field is filled and the dialog opens in insert mode. Otherwise the keys
     * beginCost, bookName, prorateCode and deprMethod must be present, because equals is called on
     * their values directly.
     */
    void setValues(Map dataList) {
        
        if (dataList != null) {
            dialog.ctrlCompany.setValue((String)dataList.get("kaiCode"));
            dialog.ctrlCompany.setNoticeValue((String)dataList.get("kaiName_s"));
            dialog.ctrlAssetsKindCode.setValue((String)dataList.get("assetKind"));
            dialog.ctrlAssetsKindName.setValue((String) dataList.get("assetKind_Name"));
            dialog.ctrlAssetsKindAbbreviatedName.setValue((String) dataList.get("assetKind_Names"));
            dialog.ctrlAssetsKindNameForSearch.setValue((String) dataList.get("assetKind_Namek"));
            
            // The incoming beginCost is compared with display words from getWord, while
            // getDataList sends "1" or "0". If it matches neither word, the radio selection is
            // left as it was.
            if (dataList.get("beginCost").equals(getWord("C01276"))) {
                dialog.rdoInputCan.setSelected(true);
                
            } else if (dataList.get("beginCost").equals(getWord("C01279"))) {
                dialog.rdoInputCannot.setSelected(true);
            }
            String bookName = (String) dataList.get("bookName");
            if(bookName.equals("")){
                bookName = " ";
            }
            dialog.ctrlLedgerName.setValue(bookName);
            prorateCode = (String) dataList.get("prorateCode");
            
            // Only codes "1" and "2" change the selection. For example, "2" selects index 1, and
            // any other code keeps whatever was already selected.
            if (prorateCode.equals("1")) {
                dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(0);
            } else if (prorateCode.equals("2")) {
                dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(1);
            }
            
            deprMethod = (String) dataList.get("deprMethod");
            
            // Maps depreciation codes to combo indexes, with "4" going to index 2 and "5" to index
            // 3. Code "3" or any unknown code leaves the current selection unchanged.
            if (deprMethod.equals("1")) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(0);
            } else if (deprMethod.equals("2")) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(1);
            } else if (deprMethod.equals("4")) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(2);
            } else if (deprMethod.equals("5")) {
                dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(3);
            }
            dialog.numCompensationLimitRate.setValue((String) dataList.get("deprLimRate"));
            dialog.numSalvageValueRate.setValue((String) dataList.get("salvageRate"));
        }
        // In update mode the company lookup button, the company code and the asset-kind code are
        // locked, so the request keeps the key of the record that was loaded. Focus then goes to
        // the name field.
        if (dataList != null
            && "update".equals(dataList.get("flag"))) {
            updateflag = true;
            dialog.ctrlCompany.getButton().setEnabled(false);
            dialog.ctrlCompany.setEditable(false);
            dialog.ctrlAssetsKindCode.setEditable(false);
            dialog.ctrlAssetsKindName.getField().pushOldText();
            dialog.ctrlAssetsKindName.requestTextFocus();
        } else {
            dialog.ctrlCompany.getButton().setEnabled(true);
            dialog.ctrlCompany.setEditable(true);
            dialog.ctrlAssetsKindCode.setEditable(true);
            dialog.ctrlCompany.getField().pushOldText();
            dialog.ctrlCompany.requestTextFocus();
        }
        // Length limits are applied in both modes, including when the map is null.
        dialog.ctrlCompany.setMaxLength(10);
        dialog.ctrlAssetsKindCode.setMaxLength(10);
        dialog.ctrlAssetsKindName.setMaxLength(40);
        dialog.ctrlAssetsKindAbbreviatedName.setMaxLength(20);
        dialog.ctrlAssetsKindNameForSearch.setMaxLength(40);
    }
    
    /**
     * Steps run in a fixed order: validate, check for duplicates (inserts only), then save.
     * getDataList is called anew for each request, so both requests carry the current field
     * contents. Any exception goes to errorHandler with message W00083.
     */
    void update() {
        try {
            
            if (!checkDialog()) {
                dialog.isSettle = false;
                return;
            }
            
            if ( updateflag == false) {
                // On insert, a failed findrecord request keeps the dialog open, marks it unsettled
                // and returns focus to the company field.
                if (!findRecord(getDataList())) {
                    dialog.isSettle = false;
                    dialog.ctrlCompany.requestTextFocus();
                    return;
                }
            }
            
            // The negation turns updateflag into modify's isInsert argument. A failed save leaves
            // the dialog open with focus on the return button and does not change isSettle here.
            if (!modify(getDataList(), !updateflag)) {
                dialog.btnReturn.requestFocus();
                return;
            }
            disposeDialog();
        } catch (Exception e) {
            errorHandler(dialog, e, "W00083");
        }
    }
    
    void disposeDialog() {
        dialog.setVisible(false);
    }
    
    /**
     * Sends every field with flag "findrecord" and returns only whether the request succeeded; no
     * result map is read. On failure errorHandler(dialog) reports the error before false is
     * returned.
     */
    private boolean findRecord(Map dataList) throws IOException {
        // Clearing first keeps parameters from an earlier request out of this one.
        super.clearSendValues();
        
        
        addSendValues("flag", "findrecord");
        addSendValues("kaiCode", (String) dataList.get("kaiCode"));
        addSendValues("kaiName_s", (String) dataList.get("kaiName_s"));
        addSendValues("assetKind", (String) dataList.get("assetKind"));
        addSendValues("assetKind_Name", (String) dataList.get("assetKind_Name"));
        addSendValues("assetKind_Names", (String) dataList.get("assetKind_Names"));
        addSendValues("assetKind_Namek", (String) dataList.get("assetKind_Namek"));
        addSendValues("beginCost", (String) dataList.get("beginCost"));
        addSendValues("bookName", (String) dataList.get("bookName"));
        addSendValues("prorateCode", (String) dataList.get("prorateCode"));
        addSendValues("deprMethod", (String) dataList.get("deprMethod"));
        addSendValues("deprLimRate", (String) dataList.get("deprLimRate"));
        addSendValues("salvageRate", (String) dataList.get("salvageRate"));
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }
        return true;
    }
    
    /**
     * Sends the same fields as findRecord plus the program and login user IDs. The flag is
     * "insert" when isInsert is true and "update" otherwise.
     */
    private boolean modify(Map dataList, boolean isInsert) throws IOException {
        
        super.clearSendValues();
        
        
        addSendValues("flag", isInsert ? "insert"
            : "update");
        addSendValues("kaiCode", (String) dataList.get("kaiCode"));
        addSendValues("kaiName_s", (String) dataList.get("kaiName_s"));
        addSendValues("assetKind", (String) dataList.get("assetKind"));
        addSendValues("assetKind_Name", (String) dataList.get("assetKind_Name"));
        addSendValues("assetKind_Names", (String) dataList.get("assetKind_Names"));
        addSendValues("assetKind_Namek", (String) dataList.get("assetKind_Namek"));
        addSendValues("beginCost", (String) dataList.get("beginCost"));
        addSendValues("bookName", (String) dataList.get("bookName"));
        addSendValues("prorateCode", (String) dataList.get("prorateCode"));
        addSendValues("deprMethod", (String) dataList.get("deprMethod"));
        addSendValues("deprLimRate", (String) dataList.get("deprLimRate"));
        addSendValues("salvageRate", (String) dataList.get("salvageRate"));
        addSendValues("prgID", PROGRAM_ID);
        addSendValues("usrID", getLoginUserID());
        
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialog);
            return false;
        }
        return true;
    }
    
    /**
     * Returns the flag kept on the dialog. update() sets it to false on validation or
     * duplicate-check failure, so callers read it after show() returns.
     */
    boolean isSettle() {
        return dialog.isSettle;
    }
    /**
     * Checks the required fields in screen order and stops at the first empty one. It shows
     * message I00002 with that field's label code and puts focus on that field. The ledger name,
     * both combo boxes and the radio buttons are not checked.
     */
    boolean checkDialog() {
        
        
        
        if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00596" });
            dialog.ctrlCompany.requestTextFocus();
            return false;
        }
        
        if (Util.isNullOrEmpty(dialog.ctrlAssetsKindCode.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C01103" });
            dialog.ctrlAssetsKindCode.requestTextFocus();
            return false;
        }
        
        if (Util.isNullOrEmpty(dialog.ctrlAssetsKindName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00873" });
            dialog.ctrlAssetsKindName.requestTextFocus();
            return false;
        }
        
        if (Util.isNullOrEmpty(dialog.ctrlAssetsKindAbbreviatedName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00758" });
            dialog.ctrlAssetsKindAbbreviatedName.requestTextFocus();
            return false;
        }
        
        if (Util.isNullOrEmpty(dialog.ctrlAssetsKindNameForSearch.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00160" });
            dialog.ctrlAssetsKindNameForSearch.requestTextFocus();
            return false;
        }
        
        if (Util.isNullOrEmpty(dialog.numCompensationLimitRate.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00754" });
            dialog.numCompensationLimitRate.requestTextFocus();
            return false;
        }

        
        if (Util.isNullOrEmpty(dialog.numSalvageValueRate.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00756" });
            dialog.numSalvageValueRate.requestTextFocus();
            return false;
        }
        
        return true;
    }
    
    /**
     * Uses the same keys setValues reads, but beginCost comes out as "1" or "0" rather than a
     * display word.
     */
    Map getDataList() {
        Map dataList = new TreeMap();
        dataList.put("kaiCode", dialog.ctrlCompany.getValue());
        dataList.put("kaiName_s", dialog.ctrlCompany.getNoticeValue());
        dataList.put("assetKind", dialog.ctrlAssetsKindCode.getValue());
        dataList.put("assetKind_Name", dialog.ctrlAssetsKindName
            .getValue());
        dataList.put("assetKind_Names",dialog.ctrlAssetsKindAbbreviatedName
            .getValue());
        dataList.put("assetKind_Namek",dialog.ctrlAssetsKindNameForSearch
            .getValue());
        TComboBox tcFirstYear = dialog.ctrlFirstYearCompensation
            .getComboBox();
        int iFirstYear = tcFirstYear.getSelectedIndex();
        // The prorate code is the selected index plus one. For example, index 1 gives "2", and no
        // selection (index -1) gives "0".
        dataList.put("prorateCode", String.valueOf((iFirstYear + 1)));
        if (dialog.rdoInputCan.isSelected()) {
            dataList.put("beginCost", "1");
        } else {
            dataList.put("beginCost", "0");
        }
        
        TComboBox tcCompensation = dialog.ctrlCompensationMethod
            .getComboBox();
        // If the index is outside 0–3, for example -1 when nothing is selected, no deprMethod key
        // is added, and the later get in findRecord or modify returns null.
        int iCompensation = tcCompensation.getSelectedIndex();
        
        // combo index to depreciation method code (3 is not used)
        if (iCompensation == 0) {
            dataList.put("deprMethod", "1");
            
        } else if (iCompensation == 1) {
            dataList.put("deprMethod", "2");
            
        } else if (iCompensation == 2) {
            dataList.put("deprMethod", "4");
            
        } else if (iCompensation == 3) {
            dataList.put("deprMethod", "5");
        }
        dataList.put("bookName", dialog.ctrlLedgerName.getValue());
        dataList.put("deprLimRate", (dialog.numCompensationLimitRate
            .getValue()));
        dataList.put("salvageRate", (dialog.numSalvageValueRate
            .getValue()));
        return dataList;
    }
    
    /**
     * Opens the code-name reference dialog for find type T_PLANBOOK13. If it is settled, positions
     * 0, 1, 3, 4, 5, 6 and 7 of the returned array fill the code, name, ledger name, prorate code,
     * depreciation code and the two rates; position 2 is not read. Focus returns to the code field
     * whether or not a row was chosen, and exceptions are reported with E00009.
     */
    void doOwnerCompanyClick(TButtonField bfield, TLabelField ctrlLedgerName, TLabelNumericField deprLimRate, TLabelNumericField salvageRate) {
        try {
            CodeNameRefDisplayDialogCtrl dialogCtrl
            = new CodeNameRefDisplayDialogCtrl(dialog, "T_PLANBOOK13","","","","");
            dialogCtrl.show(true);
            if (dialogCtrl.isSettle()) {
                String[] info = dialogCtrl.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                ctrlLedgerName.setValue(info[3]);
                prorateCode = info[4];
                
                if (prorateCode.equals("1")) {
                    dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(0);
                } else if (prorateCode.equals("2")) {
                    dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(1);
                }
                
                deprMethod = info[5];
                
                if (deprMethod.equals("1")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(0);
                } else if (deprMethod.equals("2")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(1);
                } else if (deprMethod.equals("4")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(2);
                } else if (deprMethod.equals("5")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(3);
                }
                deprLimRate.setValue(info[6]);
                salvageRate.setValue(info[7]);
            }
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(dialog, e, "E00009");
        }
    }
    
    /**
     * Returns false only when the lookup request fails; an empty code and an IOException both
     * return true.
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield, TLabelField ctrlLedgerName, TLabelNumericField deprLimRate, TLabelNumericField salvageRate) {
        try {
            
            // The old company name is cleared first so it never stays next to a code that has
            // changed.
            bfield.setNoticeValue("");
            
            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            
            clearSendValues();
            // The lookup uses the same find type as the reference dialog, with empty company and
            // optional parameters.
            addSendValues("flag", "findName");
            addSendValues("findType", "T_PLANBOOK13");
            addSendValues("code", code);
            addSendValues("kaiCode","");
            addSendValues("optParam1","");
            addSendValues("optParam2","");
            
            boolean success = request(FINDNM_SERVLET);
            if (success) {
                Map map = getResult();
                // The result map gives the name under "key" and the ledger name, prorate code,
                // depreciation code and two rates under other1 to other5, each passed through
                // Util.avoidNull. The codes then go through the same combo mapping as setValues.
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                ctrlLedgerName.setValue(Util.avoidNull(map.get("other1")));
                prorateCode = Util.avoidNull(map.get("other2"));
                
                if (prorateCode.equals("1")) {
                    dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(0);
                } else if (prorateCode.equals("2")) {
                    dialog.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(1);
                }
                deprMethod = Util.avoidNull(map.get("other3"));
                
                if (deprMethod.equals("1")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(0);
                } else if (deprMethod.equals("2")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(1);
                } else if (deprMethod.equals("4")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(2);
                } else if (deprMethod.equals("5")) {
                    dialog.ctrlCompensationMethod.getComboBox().setSelectedIndex(3);
                }
                deprLimRate.setValue(Util.avoidNull(map.get("other4")));
                salvageRate.setValue(Util.avoidNull(map.get("other5")));

                return true;
            }
            
            // After the error is shown, the old text, company name and ledger name are cleared and
            // focus goes back to the code. The rates and combo selections keep their earlier
            // values.
            errorHandler(dialog);

            bfield.clearOldText();
            bfield.setNoticeValue("");
            ctrlLedgerName.setValue("");
            bfield.requestTextFocus();
            return false;
            
        } catch (IOException e) {
            bfield.setValue("");
            bfield.setNoticeValue("");
            ctrlLedgerName.setValue("");
            bfield.requestTextFocus();
            errorHandler(dialog, e, "E00009");
            return true;
        }
    }
}
