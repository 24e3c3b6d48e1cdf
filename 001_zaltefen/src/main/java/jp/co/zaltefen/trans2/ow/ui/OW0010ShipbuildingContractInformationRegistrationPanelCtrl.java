/*
 * Runs a screen for shipbuilding contract records. A search panel lists one table row per
 * scheduled payment detail of each record, and an edit dialog is where a record's header fields
 * and its detail schedule are entered, checked and saved. Main-view buttons open the dialog
 * through createEditView and initEditView. Edits in the detail table pass through the table
 * adapter into rate lookup, amount, conversion and total recalculation, and Settle runs
 * checkDialog, builds the record with inputEditShipBuildData, saves it and redraws the main rows.
 * Shared controller state covers the edit mode, the key currency, the loaded details, cached JPY
 * and USD data and one event combo reused for code/name lookups.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.OwnerContractType;
import jp.co.zaltefen.trans2.ow.define.ShipStatus;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationManager;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipForm;
import jp.co.zaltefen.trans2.ow.model.shiptype.ShipType;
import jp.co.zaltefen.trans2.ow.ui.OW0010ShipbuildingContractInformationRegistrationPanel.SC;

/**
 * Controller for the shipbuilding contract information registration screen
 */
public class OW0010ShipbuildingContractInformationRegistrationPanelCtrl extends TController implements
    TExclusive, TExclusiveControlMethod {

    /** Main view */
    public OW0010ShipbuildingContractInformationRegistrationPanel mainView = null;

    /** Edit dialog */
    public OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog editView = null;

    /** Decimal places of the rate */
    protected final Integer RATE_DECIMAL = 4;

    /** Default blank */
    protected static final String DEFAULT_BLANK = "";

    /** Default zero */
    protected static final String DEFAULT_ZERO = "0";

    /** Checkbox value: not selected */
    protected final String CHECKBOX_NON_SELECT = "01";

    /** Checkbox value: selected */
    protected final String CHECKBOX_SELECT = "02";

    /** Rate used when no rate is found */
    protected static final String NORMAL_RATE = "1.00";

    /** Max length of short memo */
    protected static final Integer SHORT_MEMO = 20;

    /** Max length of yard and flag */
    protected static final Integer YARD_MEMO = 30;

    /** Max length of middle memo */
    protected static final Integer MIDDLE_MEMO = 40;

    /** Max length of remarks */
    protected static final Integer OVERSIZE_MEMO = 80;

    /** Event code of delivery */
    protected static final String EVENT_DELIVERY = "06";

    /** Event combo box */
    protected TComboBox cboEvent = createEventComboBox();

    /** Key currency of the company */
    protected Currency keyCurrency = null;

    /** Details loaded for editing */
    protected List<OW_SHIPBUILD_DTL> DETAIL_LIST = new ArrayList<OW_SHIPBUILD_DTL>();

    /**
     * USD currency data of the login company, filled by getCurrencyInfo and read for its decimal
     * places and code; getUSDDecimal reloads it when it is still null.
     */
    protected Currency uSDInfo = null;

    /**
     * JPY currency data of the login company, filled by getCurrencyInfo and read for its decimal
     * places and code; getJPYDecimal reloads it when it is still null.
     */
    protected Currency jPYInfo = null;

    /** Columns of the detail table */
    protected enum SHEET {
        /**
         * Declaration order matters: each amount column sits right after its percentage column
         * because setAmount writes the amount to col + 1, and the ordinal of lastCol (14) sizes
         * every row array built for the detail table.
         */
        event, eventMemo, status, dueDate,
        percentUSD, amountUSD,
        percentJPY, amountJPY,
        exchangeContract, exRate,
        /**
         * USDamountJPY always holds the row's USD-side figure and JPYamountUSD the JPY-side
         * figure: the typed amount goes into its own currency's column and the rate conversion
         * into the other, as setCurrencyAmountOf and setDetailTblValue fill them.
         */
        USDamountJPY, JPYamountUSD,
        remark, denNo,
        lastCol
    }

    /** Edit mode */
    protected Mode mode = null;

    /** Edit mode */
    protected enum Mode {

        /** New */
        NEW,

        /** Modify */
        MODIFY,

        /** Copy */
        COPY
    }

    /**
     * Starts the screen
     */
    public void start() {
        // The view must exist before initMainView touches its controls, and createMainView also
        // attaches the button listeners; any failure in either step goes to errorHandler instead
        // of propagating.
        try {
            createMainView();
            initMainView();

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Creates the main view
     */
    protected void createMainView() {
        mainView = new OW0010ShipbuildingContractInformationRegistrationPanel();

        // Listeners are attached once per main view; the edit dialog gets its own in
        // createEditView because a new dialog is built for each New, Modify or Copy.
        addMainViewEvent();
    }

    /**
     * Reads both currencies from the login company; called at start-up and again by getUSDDecimal
     * or getJPYDecimal when a field is still null.
     */
    protected void getCurrencyInfo() {
        jPYInfo = getCompany().getJPY();
        uSDInfo = getCompany().getUSD();
    }

    /**
     * Initializes the main view
     */
    protected void initMainView() {
        // Modify, Copy and Delete start disabled because they act on a selected table row, which
        // only exists after a search.
        try {
            // Buttons that need a search result
            setMainButtonEnabled(false);

            // Currency data is loaded first so that later formatting and conversion have their
            // decimal places available.
            getCurrencyInfo();
            // Ship type combo
            TComboBox cboType = createShipTypeComboBox(false, true);
            // The search combos include a blank first item so ship type and form can be left
            // unrestricted; only the model of the temporary combo is borrowed.
            mainView.cboShipType.getComboBox().setModel(cboType.getModel());

            // Ship form combo
            TComboBox cboForm = createShipFormComboBox(true);
            mainView.cboShipForm.getComboBox().setModel(cboForm.getModel());

            // Building contract date range
            mainView.ctrlContractDateRange.clear();

            // Delivery date range
            mainView.ctrlDeliveryDateRange.dateFrom.setValue(Util.getCurrentYMDDate());
            // The delivery range defaults to today onward with no upper bound, while the contract
            // date range starts empty.
            mainView.ctrlDeliveryDateRange.dateTo.clear();

            // Company
            mainView.ctrlOwnerVessel.ctrlCompanyReference.code.requestFocus();

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Creates the ship form combo
     * 
     * @return combo
     */
    protected TComboBox createShipFormComboBox() {
        // The edit dialog uses this form without a blank item, so initEditView can select index 0
        // as a real ship form.
        return createShipFormComboBox(false);
    }

    /**
     * Creates the ship form combo
     * 
     * @param needBlank true: add a blank item
     * @return combo
     */
    protected TComboBox createShipFormComboBox(boolean needBlank) {
        // combo
        TComboBox combo = new TComboBox();

        // value
        String value = null;

        // text
        String text = null;

        // Ship forms
        List<ShipForm> list = getShipForm();

        // blank
        if (needBlank) {
            // The blank item carries a null value under a blank text, ahead of all ship forms.
            combo.addTextValueItem(null, DEFAULT_BLANK);
        }

        // Each form adds its code as the item value and its name as the display text, in the order
        // the server returned them.
        for (ShipForm form : list) {

            value = form.getShipForm();

            text = form.getShipFormNames();

            combo.addTextValueItem(value, text);
        }

        return combo;
    }

    /**
     * Creates the ship type combo
     * 
     * @param isShipUnit true: unit of the selected ship type
     * @return combo
     */
    protected TComboBox createShipTypeComboBox(boolean isShipUnit) {
        // Delegates with no blank item; isShipUnit true narrows the list to the ship type
        // currently selected in the edit dialog.
        return createShipTypeComboBox(isShipUnit, false);
    }

    /**
     * Creates the ship type combo
     * 
     * @param isShipUnit true: unit of the selected ship type
     * @param needBlank true: add a blank item
     * @return combo
     */
    protected TComboBox createShipTypeComboBox(boolean isShipUnit, boolean needBlank) {
        // combo
        TComboBox combo = new TComboBox();

        // value
        String value = DEFAULT_BLANK;

        // text
        String text = DEFAULT_BLANK;

        // Ship types
        List<ShipType> list = getShipType(isShipUnit);

        // blank
        if (needBlank) {
            combo.addTextValueItem(null, DEFAULT_BLANK);
        }

        for (ShipType type : list) {

            value = type.getShipType();

            text = type.getShipTypeNames();

            combo.addTextValueItem(value, text);
        }

        return combo;
    }

    /**
     * Gets the ship forms
     * 
     * @return ship forms
     */
    protected List<ShipForm> getShipForm() {
        List<ShipForm> list = null;

        try {
            // Asks the model class for all ship forms; on a TException the error is reported and
            // null is returned to the caller.
            list = (List<ShipForm>) request(getShipBuildModelClass(), "getShipFormList");

        } catch (TException ex) {
            errorHandler(ex);
        }

        return list;
    }

    /**
     * Gets the ship types
     * 
     * @param isShipUnit true: unit of the selected ship type
     * @return ship types
     */
    protected List<ShipType> getShipType(Boolean isShipUnit) {
        ShipType condition = new ShipType();

        List<ShipType> list = null;

        // The unit lookup reads the edit dialog's combo, so isShipUnit true needs editView to
        // exist; the main view's combo is built with false and does not touch it.
        try {
            // ship unit
            if (isShipUnit) {

                // Selected ship type as condition
                condition.setShipType((String) editView.cboShipType.getComboBox().getSelectedItemValue());

                // The server returns records for the selected type; setCapacityUnit reads only the
                // first entry's unit.
                list = (List<ShipType>) request(getShipBuildModelClass(), "getShipTypeUnit", condition);
            } else {
                list = (List<ShipType>) request(getShipBuildModelClass(), "getShipTypeList");
            }

        } catch (TException ex) {
            errorHandler(ex);
        }

        return list;
    }

    /**
     * Creates the edit dialog
     */
    protected void createEditView() {
        // A fresh dialog is built for each New, Modify and Copy, bound to the login company and
        // the main view's parent frame; initEditView then resets mode and keyCurrency for it.
        editView = new OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog(getCompany(),
            mainView.getParentFrame(), true);

        addEditViewEvent();
    }

    /**
     * USD format
     */
    protected String getUSDFormat() {

        // Builds a number pattern from the USD decimal places through NumberFormatUtil.
        int decimalPoint = getUSDDecimal();

        return NumberFormatUtil.makeNumberSharpFormat(decimalPoint);
    }

    protected int getUSDDecimal() {
        // Lazy load guard: initMainView normally fills the currency fields, but this lets
        // formatting and conversion work if reached first.
        if (Util.isNullOrEmpty(uSDInfo)) {
            getCurrencyInfo();
        }

        return uSDInfo.getDecimalPoint();
    }

    protected int getJPYDecimal() {

        // Same lazy load guard as getUSDDecimal, for the JPY data.
        if (Util.isNullOrEmpty(jPYInfo)) {
            getCurrencyInfo();
        }
        return jPYInfo.getDecimalPoint();
    }

    /**
     * JPY format
     */
    protected String getJPYFormat() {

        int decimalPoint = getJPYDecimal();

        return NumberFormatUtil.makeNumberSharpFormat(decimalPoint);
    }

    /**
     * Creates the event combo
     */
    protected TComboBox createEventComboBox() {
        // Runs from the cboEvent field initializer, so the event list is fetched while the
        // controller is being constructed, before start is called.
        TComboBox combo = new TComboBox();

        String value = null;
        String text = null;
        try {
            // Get the ship events
            List<OW_SHIPBUILD_DTL> list = (List<OW_SHIPBUILD_DTL>) request(getShipBuildModelClass(), "getShipEvent");

            // Index 0 is always a blank item with a null value; addTblDefaultRows selects it for
            // inserted rows, so a fresh row starts without an event and checkDialog rejects it
            // until one is chosen.
            combo.addTextValueItem(null, DEFAULT_BLANK);

            // Event IDs become the item values and event names the display texts;
            // setDetailTblValue and inputEditShipBuildData use this mapping in both directions.
            for (OW_SHIPBUILD_DTL event : list) {
                value = event.getEVENT_ID();
                text = event.getEVENT_NAME();
                combo.addTextValueItem(value, text);
            }

        } catch (TException ex) {
            errorHandler(ex);
        }

        return combo;
    }

    /**
     * Inserts or overwrites a row of default values
     * 
     * @param ss table
     * @param inputRow row
     * @param isInsert true: insert, false: overwrite
     */
    protected void addTblDefaultRows(TTable ss, int inputRow, Boolean isInsert) {

        // The shared cboEvent serves as a lookup here, so selecting an index changes its current
        // selection for every later user of that combo.
        TComboBox event = cboEvent;

        // Default status
        String status = getWord(ShipStatus.ESTIMATE.getName());

        // Insert picks the blank first item; overwrite picks the last event in the list.
        if (isInsert) {
            // first item
            event.setSelectedIndex(0);
        } else {
            int cboListCount = event.getModel().getSize();

            // last item
            event.setSelectedIndex(cboListCount - 1);
        }

        // One cell per SHEET column; lastCol is not a real column, so its ordinal equals the
        // column count.
        Object[] defaultRow = new Object[SHEET.lastCol.ordinal()];
        defaultRow[SHEET.event.ordinal()] = event.getSelectedTextValue();
        defaultRow[SHEET.eventMemo.ordinal()] = DEFAULT_BLANK;
        defaultRow[SHEET.status.ordinal()] = status;
        defaultRow[SHEET.dueDate.ordinal()] = DEFAULT_BLANK;

        defaultRow[SHEET.percentUSD.ordinal()] = DEFAULT_ZERO;
        defaultRow[SHEET.amountUSD.ordinal()] = DEFAULT_ZERO;

        defaultRow[SHEET.percentJPY.ordinal()] = DEFAULT_ZERO;
        defaultRow[SHEET.amountJPY.ordinal()] = DEFAULT_ZERO;

        // The exchange contract starts unchecked as 0, the same encoding setDetailTblValue uses
        // for '01', and the rate starts at zero so checkDialog rejects the row until a due-date
        // lookup or manual entry sets one.
        defaultRow[SHEET.exchangeContract.ordinal()] = 0;
        defaultRow[SHEET.exRate.ordinal()] = DEFAULT_ZERO;
        defaultRow[SHEET.USDamountJPY.ordinal()] = BigDecimal.ZERO;
        defaultRow[SHEET.JPYamountUSD.ordinal()] = BigDecimal.ZERO;
        defaultRow[SHEET.remark.ordinal()] = DEFAULT_BLANK;
        defaultRow[SHEET.denNo.ordinal()] = DEFAULT_BLANK;

        if (isInsert) {
            ss.insertRow(inputRow, defaultRow);
        } else {
            ss.modifyRow(inputRow, defaultRow);
        }
    }

    /**
     * Settle button clicked
     */
    protected void btnSettle_Click() {

        editView.btnSettle.transferFocus();

        try {
            // Check the entered data
            if (!checkDialog()) {
                return;
            }

            // Modify keeps company and vessel locked in the dialog, so only New and Copy can
            // collide with an existing record of the same company and vessel.
            if (mode != Mode.MODIFY && isDuplicatingRecord()) {
                super.showMessage(editView, "W00118", new Object[] { "C03518" });
                editView.ctrlOwnVessel.ctrlVesselReference.requestTextFocus();
                return;
            }
            // The user may decline the save; focus returns to Settle and the dialog stays open.
            if (!showConfirmMessage(editView, "Q00004")) {
                editView.btnSettle.requestFocus();
                return;
            }

            // Built only after every check passes, since checkDialog also normalises cells (zero
            // percentages, one currency per row) that this conversion parses.
            OW_SHIPBUILD_HDR list = inputEditShipBuildData();

            // Copy is saved as a new record exactly like New; only Modify updates the existing
            // record.
            if (mode == Mode.NEW || mode == Mode.COPY) {

                request(getShipBuildModelClass(), "entry", list);

            } else {

                request(getShipBuildModelClass(), "modify", list);
            }

            // Close dialog
            editView.setVisible(false);

            // Row to insert and row to focus
            int intRow = 0;
            int intFocus = 0;

            // New and Copy rows are appended after the current last row, and the first new row
            // gets the selection.
            if (mode == Mode.NEW || mode == Mode.COPY) {
                intRow = mainView.tbl.getRowCount();
                intFocus = intRow;
            } else {

                // Modify replaces the record's rows in place: old rows with the same company and
                // vessel are removed and the new details are inserted from the lowest removed
                // index, so the record keeps its position.
                ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
                condition.setCompanyCode(list.getCOMPANY_CODE());
                condition.setVesselCode(list.getVESSEL_CODE());

                // Remove the old rows of the record
                int row = deleteSpreadRow(condition);

                intRow = row;
                intFocus = intRow;
            }

            // One main-table row per saved detail, each repeating the header columns; intRow
            // advances so details keep their dialog order. Example: a record at rows 3 to 5 saved
            // with 4 details fills rows 3 to 6.
            for (OW_SHIPBUILD_DTL dtl : list.getSHIPBUILD_DTL()) {
                mainView.tbl.insertRow(intRow++, convertToMainTblArray(list, dtl));
            }

            mainView.tbl.setRowSelection(intFocus);

            // checkDialog requires at least one detail row, so the table is not empty here and the
            // row buttons can be enabled.
            setMainButtonEnabled(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Checks whether the record can be deleted
     * 
     * @param condition condition
     * @return true: deletable
     * @throws Exception
     */
    protected boolean checkDeleteRow(ShipBuildSearchCondition condition) throws Exception {

        // Rows of the record that already have a slip
        int maxRow = mainView.tbl.getRowCount();
        // Any table row of this record carrying a slip number blocks deletion; the first one found
        // ends the scan with a warning.
        for (int row = 0; row <= maxRow - 1; row++) {
            if (mainView.tbl.getRowValueAt(row, SC.companyCode).equals(condition.getCompanyCode())
                && mainView.tbl.getRowValueAt(row, SC.vesselCode).equals(condition.getVesselCode())) {
                if (!Util.isNullOrEmpty(mainView.tbl.getRowValueAt(row, SC.denNo))) {
                    super.showMessage(editView, "W01100", new Object[] { "COW089" });
                    return false;
                }
            }
        }

        // A second check on the server: when isExist answers true for this company and vessel,
        // deletion is refused with a message.
        boolean isExist = (Boolean) request(getShipBuildModelClass(), "isExist", condition);
        if (isExist) {
            super.showMessage(editView, "W00001", new Object[] { "I00592" });
            return false;
        }
        return true;
    }

    /**
     * Removes the rows of the record from the main table
     * 
     * @return first removed row
     */
    protected int deleteSpreadRow(ShipBuildSearchCondition condition) {

        int maxRow = mainView.tbl.getRowCount();
        int intRow = 0;
        // Walks backward so removing a row never shifts the indices still to be visited; intRow
        // ends at the smallest matching index. Example: matches at 3, 4 and 5 are removed as 5, 4,
        // 3 and 3 is returned; with no match 0 is returned.
        for (int row = maxRow - 1; row >= 0; row--) {
            if (mainView.tbl.getRowValueAt(row, SC.companyCode).equals(condition.getCompanyCode())
                && mainView.tbl.getRowValueAt(row, SC.vesselCode).equals(condition.getVesselCode())) {
                mainView.tbl.removeRow(row);
                intRow = row;
            }
        }
        return intRow;
    }

    /**
     * Asks the server for the code stored under the dialog's company and vessel; a null or empty
     * answer means no record exists yet and false is returned.
     */
    protected Boolean isDuplicatingRecord() {
        ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
        condition.setCompanyCode(editView.ctrlOwnVessel.getCompanyCode());
        condition.setVesselCode(editView.ctrlOwnVessel.getVesselCode());
        try {
            String hdr = (String) request(getShipBuildModelClass(), "getCode", condition);
            if (hdr == null || hdr.isEmpty()) {
                return false;
            }
        } catch (TException e) {
            errorHandler(e);
        }
        return true;
    }

    /**
     * Checks the entered data
     * 
     * @return true: no error
     * @throws Exception
     */
    protected boolean checkDialog() throws Exception {

        // Builder
        if (Util.isNullOrEmpty(editView.ctrlBuilderReference.getCode())) {
            // Required header fields are checked in screen order; only the first failure is
            // reported, with focus moved to that field.
            super.showMessage(editView, "W01040", new Object[] { "C01846" });
            editView.ctrlBuilderReference.requestTextFocus();
            return false;
        }

        // Seller
        if (Util.isNullOrEmpty(editView.ctrlSellerReference.getCode())) {
            super.showMessage(editView, "W01040", new Object[] { "C01465" });
            editView.ctrlSellerReference.requestTextFocus();
            return false;
        }

        // Company
        if (Util.isNullOrEmpty(editView.ctrlOwnVessel.getCompanyCode())) {
            super.showMessage(editView, "W01040", new Object[] { "C03722" });
            editView.ctrlOwnVessel.ctrlCompanyReference.requestTextFocus();
            return false;
        }

        // Vessel
        if (Util.isNullOrEmpty(editView.ctrlOwnVessel.getVesselCode())) {
            super.showMessage(editView, "W01040", new Object[] { "C00922" });
            editView.ctrlOwnVessel.ctrlVesselReference.requestTextFocus();
            return false;
        }

        // Hull No.
        if (Util.isNullOrEmpty(editView.ctrlHullNo.getValue())) {
            super.showMessage(editView, "W01040", new Object[] { "C01403" });
            editView.ctrlHullNo.requestTextFocus();
            return false;
        }

        // Capacity
        if (Util.isNullOrEmpty(editView.numCapacity.getValue())) {
            super.showMessage(editView, "W01040", new Object[] { "C01355" });
            editView.numCapacity.requestTextFocus();
            return false;
        }

        // Capacity must parse as a whole number; a non-numeric value throws NumberFormatException,
        // which reaches the catch in btnSettle_Click.
        Long temp = Long.parseLong(editView.numCapacity.getValue());

        // A capacity of 1 or less is rejected, so 2 is the smallest accepted value.
        if (temp <= 1) {
            super.showMessage(editView, "W00150", new Object[] { "", "C01355", "1" });
            editView.numCapacity.requestTextFocus();
            return false;
        }

        // LWT
        if (Util.isNullOrEmpty(editView.numLWT.getValue())) {
            super.showMessage(editView, "W01040", new Object[] { "COW118" });
            editView.numLWT.requestTextFocus();
            return false;
        }

        // Built date
        if (Util.isNullOrEmpty(editView.dateBuilt.getValue())) {
            super.showMessage(editView, "W00034", new Object[] { "C01353" });
            editView.dateBuilt.requestTextFocus();
            return false;
        }

        // Delivery date
        if (Util.isNullOrEmpty(editView.dateDeliveryDate.getValue())) {
            super.showMessage(editView, "W00034", new Object[] { "COW037" });
            editView.dateDeliveryDate.requestTextFocus();
            return false;
        }

        // Contract price JPY or USD
        BigDecimal tempJPY = editView.numContractPriceJPY.getBigDecimalValue();
        BigDecimal tempUSD = editView.numContractPriceUSD.getBigDecimalValue();

        // Only the sum of both prices is tested: 0 USD with 500,000 JPY passes, while 0 and 0, or
        // a negative total, fails.
        if (BigDecimal.ZERO.compareTo(tempJPY.add(tempUSD)) >= 0) {
            super.showMessage(editView, "W00167", new Object[] { "" });
            editView.numContractPriceUSD.requestTextFocus();
            return false;
        }

        // Detail table
        TTable ss = editView.detailTbl;

        // true: a delivery event exists
        Boolean blnEvent = false;

        int rowCount = ss.getRowCount();
        {
            // The detail schedule must contain at least one row; focus goes to the add button
            // otherwise.
            if (rowCount <= 0) {
                super.showMessage(editView, "W01040", new Object[] { "COW228" });
                editView.btnAdd.requestFocus();
                return false;
            }

            // Rows are checked top to bottom and the loop also rewrites cells, so rows before a
            // failing row may already be normalised when false is returned.
            for (int intRow = 0; intRow < rowCount; intRow++) {

                // Event
                if (Util.isNullOrEmpty(ss.getModelComboBoxValueAt(intRow, SHEET.event))) {
                    super.showMessage(editView, "W00216", new Object[] { "COW067" });
                    ss.requestFocus(intRow, SHEET.event);
                    return false;
                }

                // Due date
                if (Util.isNullOrEmpty(ss.getRowValueAt(intRow, SHEET.dueDate))) {
                    super.showMessage(editView, "W01040", new Object[] { "C01387" });
                    ss.requestFocus(intRow, SHEET.dueDate);
                    return false;
                }

                // Rate
                if (Util.isNullOrEmpty(ss.getRowDecimalValueAt(intRow, SHEET.exRate))
                    || BigDecimal.ZERO.compareTo(ss.getRowDecimalValueAt(intRow, SHEET.exRate)) == 0) {
                    // A rate that is empty or exactly zero is rejected, because calculateAmount
                    // treats a zero rate as no conversion.
                    super.showMessage(editView, "W01040", new Object[] { "C01873" });
                    ss.requestFocus(intRow, SHEET.exRate);
                    return false;
                }

                // Event memo length
                if (!checkTableNumberOfWord(intRow, SHEET.eventMemo, SHORT_MEMO)) {
                    // monitoringTextMemo shows its own length message, so only the focus is set
                    // here.
                    ss.requestFocus(intRow, SHEET.eventMemo);
                    return false;
                }

                // Remarks length
                if (!checkTableNumberOfWord(intRow, SHEET.remark, MIDDLE_MEMO)) {
                    ss.requestFocus(intRow, SHEET.remark);
                    return false;
                }

                // Keep only one currency: USD if it has an amount, otherwise JPY
                if (Util.isNullOrEmpty(ss.getRowValueAt(intRow, SHEET.amountUSD))
                    || BigDecimal.ZERO.compareTo(ss.getRowDecimalValueAt(intRow, SHEET.amountUSD)) == 0) {

                    // A row keeps a single currency: if the USD amount is empty or zero the USD
                    // cells are zeroed, otherwise the JPY cells are. Example: USD 100,000 and JPY
                    // 5,000,000 on one row keeps only the USD side.
                    ss.setRowValueAt(DEFAULT_ZERO, intRow, SHEET.percentUSD);
                    ss.setRowValueAt(DEFAULT_ZERO, intRow, SHEET.amountUSD);
                } else {

                    ss.setRowValueAt(DEFAULT_ZERO, intRow, SHEET.percentJPY);
                    ss.setRowValueAt(DEFAULT_ZERO, intRow, SHEET.amountJPY);

                }

                // Empty percentages become '0' because inputEditShipBuildData parses them with
                // Integer.parseInt, which cannot parse an empty or null cell.
                if (Util.isNullOrEmpty(ss.getRowValueAt(intRow, SHEET.percentUSD))) {
                    ss.setRowValueAt(DEFAULT_ZERO, intRow, SHEET.percentUSD);
                }
                if (Util.isNullOrEmpty(ss.getRowValueAt(intRow, SHEET.percentJPY))) {
                    ss.setRowValueAt(DEFAULT_ZERO, intRow, SHEET.percentJPY);
                }

                // USD or JPY amount is required
                BigDecimal detailUSD = ss.getRowDecimalValueAt(intRow, SHEET.amountUSD);
                BigDecimal detailJPY = ss.getRowDecimalValueAt(intRow, SHEET.amountJPY);

                // After normalisation at least one side must be non-zero; a row with neither
                // amount is rejected with focus on the USD amount.
                if (DecimalUtil.isZero(detailUSD) && DecimalUtil.isZero(detailJPY)) {
                    super.showMessage(editView, "W01040", new Object[] { "C02608" });
                    ss.requestFocus(intRow, SHEET.amountUSD);
                    return false;
                }

                // Due dates must be in ascending order
                if (!checkDueDate(intRow)) {
                    return false;
                }

                // Delivery event
                String eventCode = String.valueOf(ss.getModelComboBoxValueAt(intRow, SHEET.event));

                // Any row carrying the delivery event code satisfies the requirement checked after
                // the loop.
                if (eventCode.compareTo(EVENT_DELIVERY) == 0) {
                    blnEvent = true;
                }

            }
        }

        // Without a delivery row the schedule is refused and focus goes to the event cell of the
        // last row.
        if (!blnEvent) {
            super.showMessage(editView, "W01066", new Object[] { "COW221", "C01441" });
            ss.requestFocus(editView.detailTbl.getRowCount() - 1, SHEET.event);
            return false;
        }

        // Totals
        setSumCurrencyAmountOf();

        // Reached only when every row passed; the totals were refreshed just above from the
        // normalised rows.
        return true;
    }

    /**
     * Checks the length of a table cell
     * 
     * @param row row index
     * @param column column
     * @param form max length
     * @return true: within the limit
     */
    protected boolean checkTableNumberOfWord(int row, SHEET column, Integer form) {

        // The cell is read as a String and the column title becomes the field name in the length
        // message.
        TTable ss = this.editView.detailTbl;

        // value
        String value = (String) (ss.getRowValueAt(row, column));

        // name
        String name = ss.getColumnTitle(column);

        return monitoringTextMemo(name, value, form);
    }

    /**
     * Checks that the due date is after the due date of the previous row
     * 
     * @param intRow row index
     * @return true: no error
     * @throws Exception
     */
    protected boolean checkDueDate(int intRow) throws Exception {
        TTable ss = this.editView.detailTbl;

        // first row
        if (intRow == 0) {
            // The first row has no earlier date to compare with.
            return true;
        }

        // due date of this row
        Date nowDate = DateUtil.toYMDDate(String.valueOf(ss.getRowValueAt(intRow, SHEET.dueDate)));

        // due date of the previous row
        Date beforeDate = DateUtil.toYMDDate(String.valueOf(ss.getRowValueAt(intRow - 1, SHEET.dueDate)));

        // The previous row's due date must pass Util.isSmallerThenByYMD against this row's; the
        // message gets the 1-based numbers of both rows. Example: intRow 2, the third row, reports
        // rows 2 and 3.
        if (!Util.isSmallerThenByYMD(beforeDate, nowDate)) {
            super.showMessage(editView, "W01152", new Object[] { "", intRow, intRow + 1 });
            ss.requestFocus(intRow, SHEET.dueDate);
            return false;
        }
        return true;
    }

    /**
     * Sets the totals of amounts and converted amounts
     */
    protected void setSumCurrencyAmountOf() {
        // Totals of amounts
        setSumAmount();

        // Detail table
        TTable ss = editView.detailTbl;

        // Amount totals come first through setSumAmount; the loop then totals the converted
        // columns, with sumUSD and sumJPY holding only the current row while the AmountOf
        // variables accumulate.
        BigDecimal sumUSD = BigDecimal.ZERO;
        BigDecimal sumJPY = BigDecimal.ZERO;

        BigDecimal sumUSDAmountOf = BigDecimal.ZERO;
        BigDecimal sumJPYAmountOf = BigDecimal.ZERO;

        // Clear the totals
        editView.numJPYAmountUSD.setValue("");
        // Clearing first means an empty table leaves both converted totals blank.
        editView.numUSDAmountJPY.setValue("");

        if (ss.getRowCount() == 0) {
            return;
        }

        for (int intRow = 0; intRow <= ss.getRowCount() - 1; intRow++) {

            // null counts as zero
            sumUSD = Util.isNullOrEmpty(ss.getRowDecimalValueAt(intRow, SHEET.USDamountJPY)) ? BigDecimal.ZERO : ss
                .getRowDecimalValueAt(intRow, SHEET.USDamountJPY);
            sumJPY = Util.isNullOrEmpty(ss.getRowDecimalValueAt(intRow, SHEET.JPYamountUSD)) ? BigDecimal.ZERO : ss
                .getRowDecimalValueAt(intRow, SHEET.JPYamountUSD);

            // JPY-side column values feed numJPYAmountUSD and USD-side values feed
            // numUSDAmountJPY. Example: rows converting to 150,000 and 300,000 JPY show 450,000
            // there.
            sumJPYAmountOf = sumJPYAmountOf.add(sumJPY);
            sumUSDAmountOf = sumUSDAmountOf.add(sumUSD);
        }

        // A total of zero is shown as blank rather than as 0.
        if (BigDecimal.ZERO.compareTo(sumJPYAmountOf) == 0 || Util.isNullOrEmpty(sumJPYAmountOf)) {
            editView.numJPYAmountUSD.setValue("");
        } else {
            editView.numJPYAmountUSD.setValue(sumJPYAmountOf);
        }
        if (BigDecimal.ZERO.compareTo(sumUSDAmountOf) == 0 || Util.isNullOrEmpty(sumUSDAmountOf)) {
            editView.numUSDAmountJPY.setValue("");
        } else {
            editView.numUSDAmountJPY.setValue(sumUSDAmountOf);
        }
    }

    /**
     * Sets the totals of USD and JPY amounts
     */
    protected void setSumAmount() {

        // Detail table
        TTable ss = editView.detailTbl;

        // Sums the typed USD and JPY amounts separately, skipping empty cells; a zero total leaves
        // its field blank because the fields are cleared first.
        int intRow = 0;

        BigDecimal sumAmountUSD = BigDecimal.ZERO;
        BigDecimal sumAmountJPY = BigDecimal.ZERO;

        // Clear the totals
        editView.numAmountUSD.setValue("");
        editView.numAmountJPY.setValue("");

        if (ss.getRowCount() == 0) {
            return;
        }

        for (intRow = 0; intRow <= ss.getRowCount() - 1; intRow++) {

            // skip null
            if (!Util.isNullOrEmpty(ss.getRowDecimalValueAt(intRow, SHEET.amountUSD))) {
                sumAmountUSD = sumAmountUSD.add(ss.getRowDecimalValueAt(intRow, SHEET.amountUSD));
            }
            if (!Util.isNullOrEmpty(ss.getRowDecimalValueAt(intRow, SHEET.amountJPY))) {
                sumAmountJPY = sumAmountJPY.add(ss.getRowDecimalValueAt(intRow, SHEET.amountJPY));
            }
        }

        // usd
        if (BigDecimal.ZERO.compareTo(sumAmountUSD) != 0) {
            editView.numAmountUSD.setValue(sumAmountUSD);
        }

        // jpy
        if (BigDecimal.ZERO.compareTo(sumAmountJPY) != 0) {
            editView.numAmountJPY.setValue(sumAmountJPY);
        }

    }

    /**
     * Rounding mode from the exchange fraction setting of the company
     * 
     * @return RoundingMode
     */
    protected RoundingMode getRoundingMode() {

        // Maps the company's exchange fraction setting to the RoundingMode used by setAmount and
        // calculateAmount. Example for 100.005 kept to two decimals: TRUNCATE gives 100.00,
        // ROUND_UP 100.01, ROUND_OFF 100.01.
        ExchangeFraction fraction = getCompany().getAccountConfig().getExchangeFraction();
        RoundingMode rounding = null;

        switch (fraction) {
            case TRUNCATE:
                rounding = RoundingMode.FLOOR;
                break;
            case ROUND_UP:
                rounding = RoundingMode.CEILING;
                break;
            case ROUND_OFF:
                rounding = RoundingMode.HALF_UP;
                break;

            // Any other setting leaves the mode null.
            default:
                break;
        }

        return rounding;
    }

    /**
     * Close button clicked
     */
    protected void btnClose_Click() {
        // Hide the dialog
        editView.setVisible(false);
    }

    /**
     * Add row button clicked
     */
    protected void btnAdd_Click() {

        // Detail table
        TTable ss = editView.detailTbl;

        // New rows go right after the selected row, or at the end when nothing is selected; the
        // new row's event cell then gets the focus.
        int addRow = 0;

        // After the selected row, or at the end
        if (ss.getSelectedRow() < 0) {
            addRow = ss.getRowCount();
        } else {
            addRow = ss.getSelectedRow() + 1;
        }

        addTblDefaultRows(ss, addRow, true);

        ss.requestFocus(addRow, SHEET.event);

    }

    /**
     * Delete row button clicked
     */
    protected void btnDel_Click() {

        // Detail table
        TTable ss = editView.detailTbl;

        // Does nothing without a selection, and asks for confirmation with No as the default
        // button.
        int intRow = ss.getSelectedRow();

        // no row selected
        if (intRow < 0) {
            return;
        }
        if (!showConfirmMessage(editView, FocusButton.NO, "Q00007")) {
            return;
        }

        // A row with a slip number cannot be removed; it stays and a warning is shown.
        String strDenNo = (String) ss.getRowValueAt(intRow, SHEET.denNo);

        // Rows without a slip can be deleted
        if (Util.isNullOrEmpty(strDenNo)) {
            // After removal the totals are recomputed and focus goes to the row above, or to the
            // new first row when the top row was removed and rows remain.
            ss.removeRow(intRow);

            setSumCurrencyAmountOf();

            if (intRow > 0) {
                ss.requestFocus(intRow - 1, SHEET.event);
            } else if (ss.getRowCount() > 0) {
                ss.requestFocus(0, SHEET.event);
            }
        } else {
            super.showMessage(editView, "W01100", new Object[] { "COW066" });
            ss.requestFocus(intRow, SHEET.event);
        }

    }

    /**
     * Adds the events of the edit dialog
     */
    protected void addEditViewEvent() {

        // Settle and Close show the wait cursor on the main view while they run; the default
        // cursor is restored once the handler returns.
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                btnSettle_Click();

                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                btnClose_Click();

                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        editView.btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnAdd_Click();
            }
        });

        editView.btnDel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btnDel_Click();
            }
        });

        // Choosing a ship type refreshes the capacity unit text.
        editView.cboShipType.getComboBox().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                setCapacityUnit();
            }
        });

        // Performance guarantee checkbox
        editView.chkPerformanceGuarantee.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Toggles editability of the guarantee memo; unchecking also clears the memo.
                isTextPerformanceGuaranteeEditable(editView.chkPerformanceGuarantee.isSelected());
            }

        });

        // Security checkbox
        editView.chkSecurity.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                isTextSecurityEditable(editView.chkSecurity.isSelected());
            }

        });

        // Company changed
        editView.ctrlOwnVessel.ctrlCompanyReference.addCallBackListener(new TCallBackListener() {

            /**
             * @see jp.co.zaltefen.trans2.common.gui.event.TCallBackListener#afterVerify(boolean)
             */
            @Override
            public boolean afterVerify(boolean flag) {
                // When verification failed (flag false) nothing is changed; every path of this
                // listener returns true.
                if (!flag) {
                    return true;
                }

                // Key currency
                Company company = editView.ctrlOwnVessel.getCompanyEntity();
                // Nothing changes when the chosen company has no key currency configured.
                if (company == null || company.getAccountConfig() == null
                    || company.getAccountConfig().getKeyCurrency() == null) {
                    return true;
                }
                Currency currency = company.getAccountConfig().getKeyCurrency();
                // Same key currency code as before: rows keep their exchange contract flags.
                if (keyCurrency.getCode().equals(currency.getCode())) {
                    return true;
                }
                // A new key currency replaces the controller's keyCurrency, which
                // isKeyCurrencyAmount and isCellEditableManager read, and every row's exchange
                // contract flag is unchecked.
                keyCurrency = currency;
                // Clear the exchange contracts when the key currency changes
                for (int i = 0; i < editView.detailTbl.getRowCount(); i++) {
                    editView.detailTbl.setRowValueAt(false, i, SHEET.exchangeContract);
                }

                return true;
            }
        });

        // Each free-text field gets a verifier whose verifyCommit fails while the text is longer
        // than its limit: yard and flag 30, delivery period and the guarantee and security memos
        // 40, remarks 80 characters.
        editView.ctrlYard.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {

                return monitoringTextMemo(editView.ctrlYard.getLangMessageID(),
                    editView.ctrlYard.getValue(),
                    YARD_MEMO);
            }
        });

        editView.ctrlFlag.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {

                return monitoringTextMemo(editView.ctrlFlag.getLangMessageID(),
                    editView.ctrlFlag.getValue(),
                    YARD_MEMO);
            }
        });

        editView.ctrlDeliveryPeriod.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {

                return monitoringTextMemo(editView.ctrlDeliveryPeriod.getLangMessageID(),
                    editView.ctrlDeliveryPeriod.getValue(),
                    MIDDLE_MEMO);
            }
        });

        editView.txtPerformanceGuarantee.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {

                // The memo texts take their field name for the warning from the label's message
                // ID.
                return monitoringTextMemo(editView.lblPerformance.getLangMessageID(),
                    editView.txtPerformanceGuarantee.getText(),
                    MIDDLE_MEMO);
            }
        });

        editView.txtSecurity.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {

                return monitoringTextMemo(editView.lblSecurity.getLangMessageID(),
                    editView.txtSecurity.getText(),
                    MIDDLE_MEMO);
            }
        });

        editView.ctrlRemarks.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent c) {

                return monitoringTextMemo(editView.ctrlRemarks.getLangMessageID(),
                    editView.ctrlRemarks.getValue(),
                    OVERSIZE_MEMO);
            }
        });

        // The adapter wires the detail table to this controller: edit permission comes from
        // isCellEditableManager and every committed cell change is routed by column below.
        editView.detailTbl.setAdapter(new TTableAdapter() {

            /**
             * @see jp.co.zaltefen.trans2.common.gui.TTableAdapter#isCellEditable(int, int)
             */
            @Override
            public boolean isCellEditable(int row, int column) {

                return isCellEditableManager(row, column);

            }

            /**
             * @see jp.co.zaltefen.trans2.common.gui.TTableAdapter#changedValueAt(java.lang.Object, java.lang.Object, int,
             *      int)
             */
            @Override
            public void changedValueAt(Object before, Object after, int row, int column) {
                // Due date changes fetch a rate, percentages derive amounts, amounts derive
                // converted values and rate changes re-convert; memo edits only warn, since the
                // return of monitoringTextMemo is ignored and the long text stays until
                // checkDialog.
                if (column == SHEET.dueDate.ordinal()) {
                    setExRate(before, after, row);
                } else if (column == SHEET.eventMemo.ordinal()) {
                    monitoringTextMemo(editView.detailTbl.getColumnTitle(SHEET.eventMemo), (String) after, SHORT_MEMO);
                } else if (column == SHEET.percentUSD.ordinal()) {
                    setAmount(after, row, column);
                } else if (column == SHEET.percentJPY.ordinal()) {
                    setAmount(after, row, column);
                } else if (column == SHEET.amountUSD.ordinal()) {
                    setCurrencyAmountOf(after, row, column);
                } else if (column == SHEET.amountJPY.ordinal()) {
                    setCurrencyAmountOf(after, row, column);
                } else if (column == SHEET.exRate.ordinal()) {
                    changedExRate(row);
                } else if (column == SHEET.remark.ordinal()) {
                    monitoringTextMemo(editView.detailTbl.getColumnTitle(SHEET.remark), (String) after, MIDDLE_MEMO);
                }
            }

        });
    }

    /**
     * Checks the length of a text
     * 
     * @param name name
     * @param value value
     * @param form max length
     * @return true: within the limit
     */
    protected boolean monitoringTextMemo(String name, String value, int form) {

        // empty is allowed
        if (Util.isNullOrEmpty(value)) {
            // Empty or null text always passes; length is counted in Java chars, so a limit of 20
            // accepts exactly 20.
            return true;
        }

        if (value.length() > form) {
            // A warning naming the field is shown and false returned; callers decide whether that
            // blocks input.
            super.showMessage(editView, "I00381", new Object[] { name });
            return false;
        }
        return true;
    }

    /**
     * Sets the rate of the due date
     * 
     * @param before value before
     * @param after value after
     * @param row row
     */
    protected void setExRate(Object before, Object after, int row) {

        // Company
        String companyCode = editView.ctrlOwnVessel.getCompanyCode();

        // Only when a company is set and the date changed
        if (Util.isNullOrEmpty(companyCode) || before.equals(after) || Util.isNullOrEmpty(after)) {
            // No lookup without a company, when the date value is unchanged, or when it was
            // cleared.
            return;
        }

        // Text that DateUtil.isDate rejects, or that then fails to parse, is ignored and the
        // previous rate stays.
        if (!DateUtil.isDate(String.valueOf(after))) {
            return;
        }

        Date dueDate = null;

        try {
            dueDate = DateUtil.toDate(String.valueOf(after));
        } catch (ParseException e1) {
            return;
        }

        try {
            // Gets the company's rate for the due date; an empty or zero answer falls back to
            // NORMAL_RATE (1.00) so the row stays convertible.
            String maxRate = (String) request(ShipbuildContractInfomationManager.class,
                "getRateAt",
                companyCode,
                dueDate);

            if (Util.isNullOrEmpty(maxRate) || BigDecimal.ZERO.compareTo(DecimalUtil.toBigDecimal(maxRate)) == 0) {
                editView.detailTbl.setRowValueAt(NORMAL_RATE, row, SHEET.exRate);
            } else {
                editView.detailTbl.setRowValueAt(maxRate, row, SHEET.exRate);
            }
        } catch (Exception ex) {
            // On a failed request the error is reported and the rate cell keeps its previous
            // value.
            errorHandler(ex);
        }
    }

    /**
     * Recalculates the converted amount after the rate changed
     * 
     * @param row row index
     */
    protected void changedExRate(int row) {

        // Detail table
        TTable ss = editView.detailTbl;

        // Re-converts the row with the new rate: a positive JPY amount is used when present,
        // otherwise the USD amount, matching the one-currency-per-row rule.
        BigDecimal decAmountJPY = BigDecimal.ZERO;
        BigDecimal decAmountUSD = BigDecimal.ZERO;

        decAmountJPY = DecimalUtil.toBigDecimal(ss.getRowValueAt(row, SHEET.amountJPY));
        decAmountUSD = DecimalUtil.toBigDecimal(ss.getRowValueAt(row, SHEET.amountUSD));

        // JPY if it has an amount, otherwise USD
        if (!Util.isNullOrEmpty(decAmountJPY) && BigDecimal.ZERO.compareTo(decAmountJPY) < 0) {
            setCurrencyAmountOf(decAmountJPY, row, SHEET.amountJPY.ordinal());
        } else {
            setCurrencyAmountOf(decAmountUSD, row, SHEET.amountUSD.ordinal());
        }
    }

    /**
     * Sets the converted amount of a row
     * 
     * @param after entered value
     * @param row row index
     * @param col column index
     */
    protected void setCurrencyAmountOf(Object after, int row, int col) {

        // Detail table
        TTable ss = editView.detailTbl;

        int intCol = 0;
        int intOwnCol = 0;
        boolean isMultiply = false;

        BigDecimal decAmount = BigDecimal.ZERO;
        BigDecimal decRate = BigDecimal.ZERO;

        // Runs first so that for a key-currency row the exchange contract is reset and the rate
        // reloaded before the rate is read below.
        checkKeyCurrencyAmount(row);

        // Editing JPY: the JPY value goes to JPYamountUSD and its division by the rate to
        // USDamountJPY. Editing USD: the USD value goes to USDamountJPY and its product with the
        // rate to JPYamountUSD.
        if (col == SHEET.amountJPY.ordinal()) {
            // JPY to USD
            intCol = SHEET.USDamountJPY.ordinal();
            intOwnCol = SHEET.JPYamountUSD.ordinal();
            // divide
            isMultiply = false;
        } else {
            // USD to JPY
            intCol = SHEET.JPYamountUSD.ordinal();
            intOwnCol = SHEET.USDamountJPY.ordinal();

            // multiply
            isMultiply = true;
        }

        decAmount = DecimalUtil.toBigDecimal(after);

        decRate = ss.getRowDecimalValueAt(row, SHEET.exRate);

        ss.setRowValueAt(decAmount, row, intOwnCol);

        // Example: USD 1,000 at rate 150 stores 1,000 on the USD side and 150,000 on the JPY side,
        // rounded to JPY decimals, then all totals refresh. A zero or missing amount or rate sets
        // the converted cell to zero and refreshes only the amount totals.
        if (decAmount != null && BigDecimal.ZERO.compareTo(decAmount) != 0 && decRate != null
            && BigDecimal.ZERO.compareTo(decRate) != 0) {
            ss.setRowValueAt(calculateAmount(decAmount, decRate, isMultiply), row, intCol);

            setSumCurrencyAmountOf();
        } else {
            ss.setRowValueAt(BigDecimal.ZERO, row, intCol);

            setSumAmount();
        }
    }

    /**
     * Sets the amount from the percentage of the contract price
     * 
     * @param after entered value
     * @param row row index
     * @param col column index
     */
    protected void setAmount(Object after, int row, int col) {
        TTable ss = editView.detailTbl;

        // Contract price
        Object obj = null;

        String strAmount = DEFAULT_ZERO;

        BigDecimal decAmount = BigDecimal.ZERO;

        BigDecimal decContractMoney = BigDecimal.ZERO;

        BigDecimal decPercent = new BigDecimal("100");

        // Decimal places of the currency
        int digit = 0;

        // Derives the amount as a percentage of the dialog's contract price in the same currency
        // and writes it into the next column.
        RoundingMode rounding = getRoundingMode();

        // No percentage: amount is zero
        if (Util.isNullOrEmpty(after)) {
            // An empty percentage zeroes the amount and stops.
            ss.setRowValueAt(DEFAULT_ZERO, row, col + 1);
            return;
        }

        // The USD percentage uses the USD contract price and USD decimals; the other caller, the
        // JPY percentage, uses the JPY price and decimals.
        if (col == SHEET.percentUSD.ordinal()) {
            obj = editView.numContractPriceUSD.getValue();

            digit = getUSDDecimal();

        } else {
            obj = editView.numContractPriceJPY.getValue();

            digit = getJPYDecimal();

        }

        // No contract price: amount is zero
        if (Util.isNullOrEmpty(obj)) {
            // Without a contract price in that currency the amount is zero.
            ss.setRowValueAt(DEFAULT_ZERO, row, col + 1);
            return;
        }

        decContractMoney = DecimalUtil.toBigDecimal(obj);

        // Dividing by 100 always terminates, so the unscaled BigDecimal.divide is exact. Example:
        // USD price 2,500,000 at 10 percent gives 0.10 × 2,500,000 = 250,000, rounded to USD
        // decimals with the company rounding.
        decPercent = DecimalUtil.toBigDecimal(after).divide(decPercent);

        decAmount = DecimalUtil.getEvenNum(decContractMoney.multiply(decPercent), digit, rounding);

        strAmount = String.valueOf(decAmount);

        // The amount column follows the percentage column
        ss.setRowValueAt(strAmount, row, col + 1);

        // The new amount can make the row a key-currency row, which resets its exchange contract
        // and rate.
        checkKeyCurrencyAmount(row);
    }

    /**
     * Resets the exchange contract and rate when the row is in the key currency
     * 
     * @param row row index
     */
    protected void checkKeyCurrencyAmount(int row) {

        // Detail table
        TTable ss = editView.detailTbl;

        try {
            // For a key-currency row the exchange contract is forced unchecked and the rate
            // re-fetched; a fixed parsed date is passed as the previous value so the
            // before.equals(after) guard in setExRate lets the lookup run, unless the due date is
            // that same date.
            if (isKeyCurrencyAmount(row, ss)) {
                ss.setRowValueAt(0, row, SHEET.exchangeContract);

                setExRate(DateUtil.toDate("1990/01/01"), ss.getRowValueAt(row, SHEET.dueDate), row);
            }
        } catch (ParseException e) {
            errorHandler(e);
        }

    }

    /**
     * Whether the amount of the row is in the key currency
     * 
     * @param row row index
     * @param ss table
     * @return true: key currency
     */
    protected boolean isKeyCurrencyAmount(int row, TTable ss) {

        // The row's currency is JPY when its JPY amount is non-zero, then USD overrides when its
        // USD amount is non-zero; the result is compared with keyCurrency, which initEditView sets
        // before any rows exist.
        String curCode = DEFAULT_BLANK;

        // JPY
        if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(ss.getRowValueAt(row, SHEET.amountJPY)))) {
            curCode = jPYInfo.getCode();
        }

        // USD
        if (!DecimalUtil.isNullOrZero(DecimalUtil.toBigDecimal(ss.getRowValueAt(row, SHEET.amountUSD)))) {
            curCode = uSDInfo.getCode();
        }

        if (keyCurrency.getCode().equals(curCode)) {
            return true;
        }

        return false;
    }

    /**
     * Whether a cell of the detail table is editable
     * 
     * @param row row
     * @param col column
     * @return true: editable, false: not editable
     */
    protected boolean isCellEditableManager(int row, int col) {

        // Detail table
        TTable ss = editView.detailTbl;

        // Rows with a slip
        if (!Util.isNullOrEmpty(ss.getValueAt(row, SHEET.denNo))) {
            // A row with a slip number is read-only in every column.
            return false;
        }

        // Status
        if (col == SHEET.status.ordinal()) {
            // Status, both converted amounts and the slip number are set only by code, never
            // edited by hand.
            return false;
        }

        // Converted amounts and slip No.
        if (col == SHEET.USDamountJPY.ordinal() || col == SHEET.JPYamountUSD.ordinal()
            || col == SHEET.denNo.ordinal()) {
            return false;
        }

        // Exchange contract and rate are not editable for the key currency
        if (col == SHEET.exchangeContract.ordinal() || col == SHEET.exRate.ordinal()) {
            // Exchange contract and rate are locked for key-currency rows, whose rate comes from
            // setExRate.
            if (isKeyCurrencyAmount(row, ss)) {
                return false;
            }
        }

        // USD is editable only without a JPY amount
        if (col == SHEET.amountUSD.ordinal() || col == SHEET.percentUSD.ordinal()) {

            // A USD cell is editable only while the JPY amount is empty or zero, and the JPY
            // branch below mirrors this, so a row takes one currency once an amount is entered.
            // Example: a row with JPY 5,000,000 locks percentUSD and amountUSD.
            if (Util.isNullOrEmpty(ss.getRowValueAt(row, SHEET.amountJPY))) {
                return true;
            }

            if (DecimalUtil.isZero(DecimalUtil.toBigDecimal(ss.getRowValueAt(row, SHEET.amountJPY)))) {
                return true;
            }
            return false;
        }

        // JPY is editable only without a USD amount
        if (col == SHEET.amountJPY.ordinal() || col == SHEET.percentJPY.ordinal()) {

            if (Util.isNullOrEmpty(ss.getRowValueAt(row, SHEET.amountUSD))) {
                return true;
            }

            if (DecimalUtil.isZero(DecimalUtil.toBigDecimal(ss.getRowValueAt(row, SHEET.amountUSD)))) {
                return true;
            }
            return false;
        }

        // All remaining columns, such as event, due date and the memos, are editable.
        return true;
    }

    /**
     * Sets the capacity unit of the selected ship type
     */
    protected void setCapacityUnit() {

        // Ship type
        Object type = editView.cboShipType.getComboBox().getSelectedItemValue();

        // A blank selection leaves the unit text unchanged.
        if (Util.isNullOrEmpty(type)) {
            return;
        }

        // Only the first returned record is read; a unit code of 0 shows UNIT and any other value
        // shows DWT.
        List<ShipType> list = getShipType(true);

        // unit type
        int unitCode = list.get(0).getShipTypeUnit();

        if (unitCode == 0) {
            editView.txtCapacityUnit.setText("UNIT");
        } else {
            editView.txtCapacityUnit.setText("DWT");
        }
    }

    /**
     * New button clicked
     */
    protected void btnNew_Click() {

        try {
            // New opens an empty dialog: initEditView with no record keeps the login company and
            // loads no values.
            createEditView();

            initEditView(Mode.NEW, null);

            editView.setVisible(true);

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Initializes the edit dialog
     * 
     * @param mode Mode.NEW: new, Mode.MODIFY: modify, Mode.COPY: copy
     * @param hdr data to show
     * @throws TException
     */
    protected void initEditView(Mode mode, OW_SHIPBUILD_HDR hdr) throws TException {

        // The mode is stored on the controller because btnSettle_Click and setDetailTblValue
        // branch on it later; the key currency below comes from the record's own company, fetched
        // through CompanyManager, or from the login company for New.
        this.mode = mode;

        // Company
        Company company = hdr == null ? getCompany() : (Company) request(CompanyManager.class, "get",
            new Object[] { hdr.getCOMPANY_CODE() });

        // Key currency
        keyCurrency = company.getAccountConfig().getKeyCurrency();

        // Defaults for New; Modify and Copy overwrite them in setDialogValue.
        editView.ctrlStatus.setSelectON(ContractStatus.CONTRACT);
        editView.ctrlContractType.setSelectON(OwnerContractType.OPERATING);

        // Ship type combo
        editView.cboShipType.getComboBox().setModel(createShipTypeComboBox(false).getModel());
        // These dialog combos have no blank item, so index 0 is a real ship type and ship form.
        editView.cboShipType.setSelectedIndex(0);

        // Ship form combo
        editView.cboShipForm.getComboBox().setModel(createShipFormComboBox().getModel());
        editView.cboShipForm.setSelectedIndex(0);

        // Totals are not editable
        editView.numAmountUSD.setEditable(false);
        // Totals are derived and stay read-only; the memo texts stay read-only until
        // setDialogValue or their checkboxes enable them.
        editView.numAmountJPY.setEditable(false);
        editView.numUSDAmountJPY.setEditable(false);
        editView.numJPYAmountUSD.setEditable(false);
        editView.txtPerformanceGuarantee.setEditable(false);
        editView.txtSecurity.setEditable(false);

        // New
        if (Mode.NEW == this.mode) {

            editView.setTitle(getWord("C01698"));

        } else if (Mode.MODIFY == this.mode || Mode.COPY == this.mode) {

            if (Mode.MODIFY == this.mode) {
                // Modify locks the company and vessel that identify the record.
                editView.setTitle(getWord("C00977"));

                // Company and vessel
                editView.ctrlOwnVessel.ctrlCompanyReference.setEditable(false);
                editView.ctrlOwnVessel.ctrlVesselReference.setEditable(false);

                // Details with a slip lock status, contract type and seller
                for (OW_SHIPBUILD_DTL dtl : hdr.getSHIPBUILD_DTL()) {
                    // If any detail already has a slip number, contract status, contract type and
                    // seller are locked for the whole record.
                    if (!Util.isNullOrEmpty(dtl.getDEN_NO())) {
                        editView.ctrlStatus.setEnabled(false);

                        editView.ctrlContractType.setEnabled(false);

                        editView.ctrlSellerReference.setEditable(false);
                    }
                }
            } else {

                // Copy leaves company and vessel editable; btnSettle_Click then checks the chosen
                // pair for an existing record.
                editView.setTitle(getWord("C01738"));

                // Company and vessel
                editView.ctrlOwnVessel.ctrlCompanyReference.setEditable(true);
                editView.ctrlOwnVessel.ctrlVesselReference.setEditable(true);
            }

            // Header values are filled first, then the detail rows, then the totals once the rows
            // exist.
            setDialogValue(hdr);

            setDetailTblValue(hdr.getSHIPBUILD_DTL());

            // The loaded details are kept so inputEditShipBuildData can copy slip fields the table
            // does not show back onto the saved rows.
            DETAIL_LIST = hdr.getSHIPBUILD_DTL();

            setSumCurrencyAmountOf();

        }
    }

    /**
     * Sets the detail table
     * 
     * @param list details
     */
    protected void setDetailTblValue(List<OW_SHIPBUILD_DTL> list) {
        // Detail table
        TTable ss = editView.detailTbl;

        // Rows are placed in list order starting at index 0.
        int intRow = 0;
        for (OW_SHIPBUILD_DTL dtl : list) {
            Object[] detail = new Object[SHEET.lastCol.ordinal()];

            // event
            TComboBox event = cboEvent;
            // The shared event combo translates the stored event ID into the display text shown in
            // the event column.
            event.setSelectedItemValue(dtl.getEVENT_ID());
            detail[SHEET.event.ordinal()] = event.getSelectedTextValue();

            detail[SHEET.eventMemo.ordinal()] = dtl.getEVENT_MEMO();

            // The stored fix status code becomes its display word through ShipStatus.
            ShipStatus status = ShipStatus.get(dtl.getFIX_STATUS());
            detail[SHEET.status.ordinal()] = getWord(ShipStatus.getName(status));

            detail[SHEET.dueDate.ordinal()] = dtl.getDUE_DATE();

            detail[SHEET.percentUSD.ordinal()] = dtl.getPERCENTAGE_USD();

            detail[SHEET.amountUSD.ordinal()] = dtl.getAMOUNT_USD();

            detail[SHEET.percentJPY.ordinal()] = dtl.getPERCENTAGE_JPY();

            detail[SHEET.amountJPY.ordinal()] = dtl.getAMOUNT_JPY();
            // A stored '01' means unchecked and becomes 0; any other stored value becomes 1.
            detail[SHEET.exchangeContract.ordinal()] = CHECKBOX_NON_SELECT.equals(dtl.getEXCHANGE_CONTRACT()) ? 0 : 1;

            // rate
            detail[SHEET.exRate.ordinal()] = dtl.getRATE();

            // Converted amounts
            if (dtl.getAMOUNT_JPY() != null && BigDecimal.ZERO.compareTo(dtl.getAMOUNT_JPY()) != 0) {
                detail[SHEET.USDamountJPY.ordinal()] = calculateAmount(dtl.getAMOUNT_JPY(), dtl.getRATE(), false);
                detail[SHEET.JPYamountUSD.ordinal()] = dtl.getAMOUNT_JPY();
            } else {
                detail[SHEET.USDamountJPY.ordinal()] = dtl.getAMOUNT_USD();
                detail[SHEET.JPYamountUSD.ordinal()] = calculateAmount(dtl.getAMOUNT_USD(), dtl.getRATE(), true);
            }

            detail[SHEET.remark.ordinal()] = dtl.getREMARKS();

            // A copy has no slip yet
            if (mode == Mode.COPY) {
                // A copy drops slip numbers and resets each detail to the estimate status, so
                // every copied row is editable and deletable.
                detail[SHEET.denNo.ordinal()] = DEFAULT_BLANK;
                detail[SHEET.status.ordinal()] = getWord(ShipStatus.ESTIMATE.getName());
            } else {
                detail[SHEET.denNo.ordinal()] = dtl.getDEN_NO();
            }

            // Add a row, then overwrite it with the detail
            addTblDefaultRows(ss, intRow, true);

            ss.modifyRow(intRow, detail);

            intRow++;
        }
    }

    /**
     * Sets the header values to the edit dialog
     * 
     * @param hdr header
     */
    protected void setDialogValue(OW_SHIPBUILD_HDR hdr) {
        // Status
        ContractStatus status = ContractStatus.get(hdr.getCONTRACT_STATUS());
        // Stored codes on the header are turned back into the status and contract type selections.
        editView.ctrlStatus.setSelectON(status);

        // Contract type
        OwnerContractType type = OwnerContractType.get(hdr.getCONTRACT_TYPE());
        editView.ctrlContractType.setSelectON(type);

        // Builder
        editView.ctrlBuilderReference.setCode(hdr.getBUILDER_CODE());
        editView.ctrlBuilderReference.name.setValue(hdr.getBUILDER_NAME());

        // Sold
        editView.chkSold.setSelected(BooleanUtil.toBoolean(hdr.getSOLD_FLG()));

        // Shipyard
        editView.ctrlYard.setValue(hdr.getYARD());

        // Hull No.
        editView.ctrlHullNo.setValue(hdr.getHULL_NO());

        // Ship type
        editView.cboShipType.setSelectedItemValue(hdr.getSHIP_TYPE());

        // Ship form
        editView.cboShipForm.setSelectedItemValue(hdr.getSHIP_FORM());

        // Capacity
        editView.numCapacity.setNumberValue(hdr.getCAPACITY());

        // DWT
        editView.numDWT.setNumberValue(hdr.getDWT());

        // LWT
        editView.numLWT.setNumberValue(hdr.getLWT());

        // Flag
        editView.ctrlFlag.setValue(hdr.getSHIP_FLAG());

        // Seller
        editView.ctrlSellerReference.setCode(hdr.getSELLER_CODE());
        editView.ctrlSellerReference.name.setValue(hdr.getSELLER_NAME());

        // Company and vessel
        editView.ctrlOwnVessel.ctrlCompanyReference.setCode(hdr.getCOMPANY_CODE());
        editView.ctrlOwnVessel.ctrlCompanyReference.name.setValue(hdr.getCOMPANY_NAME());
        editView.ctrlOwnVessel.ctrlVesselReference.setCode(hdr.getVESSEL_CODE());
        editView.ctrlOwnVessel.ctrlVesselReference.name.setValue(hdr.getVESSEL_NAME());
        editView.ctrlOwnVessel.ctrlVesselReference.setCompanyCode(hdr.getCOMPANY_CODE());
        // Building contract date
        editView.dateContract.setValue(hdr.getBUILDING_CONTRACT_DATE());

        // Built date
        editView.dateBuilt.setValue(hdr.getBUILT_DATE());

        // Delivery date
        editView.dateDeliveryDate.setValue(hdr.getDELIVERY_DATE());

        // Delivery period
        editView.ctrlDeliveryPeriod.setValue(hdr.getDELIVERY_PERIOD());

        // Contract price USD
        editView.numContractPriceUSD.setNumberValue(hdr.getCONTRACT_PRICE_USD());

        // Contract price JPY
        editView.numContractPriceJPY.setNumberValue(hdr.getCONTRACT_PRICE_JPY());

        // Totals
        editView.numAmountUSD.setNumber(BigDecimal.ZERO);
        // Totals start at zero; initEditView recomputes them from the rows after
        // setDetailTblValue.
        editView.numAmountJPY.setNumber(BigDecimal.ZERO);
        editView.numUSDAmountJPY.setNumber(BigDecimal.ZERO);
        editView.numJPYAmountUSD.setNumber(BigDecimal.ZERO);

        // Performance guarantee
        if (CHECKBOX_NON_SELECT.equals(hdr.getPERFORMANCE_GUARANTEE())) {
            // A stored '01' means unchecked and makes the memo read-only; any other value counts
            // as checked.
            editView.chkPerformanceGuarantee.setSelected(false);
            isTextPerformanceGuaranteeEditable(false);
        } else {
            editView.chkPerformanceGuarantee.setSelected(true);
            isTextPerformanceGuaranteeEditable(true);
        }
        // Performance guarantee memo
        editView.txtPerformanceGuarantee.setText(hdr.getPERFORMANCE_GUARANTEE_MEMO());

        // Security
        if (CHECKBOX_NON_SELECT.equals(hdr.getSECURITY())) {
            editView.chkSecurity.setSelected(false);
            isTextSecurityEditable(false);
        } else {
            editView.chkSecurity.setSelected(true);
            isTextSecurityEditable(true);
        }
        // Security memo
        editView.txtSecurity.setText(hdr.getSECURITY_MEMO());

        // Remarks
        editView.ctrlRemarks.setValue(hdr.getREMARKS());
    }

    /**
     * Sets the security text editable, clears it when not
     * 
     * @param flg true: editable
     */
    protected void isTextSecurityEditable(boolean flg) {
        // Disabling also clears the text, so an unchecked box leaves an empty memo in the dialog.
        editView.txtSecurity.setEditable(flg);
        if (!flg) {
            editView.txtSecurity.clear();
        }
    }

    /**
     * Sets the performance guarantee text editable, clears it when not
     * 
     * @param flg true: editable
     */
    protected void isTextPerformanceGuaranteeEditable(boolean flg) {

        editView.txtPerformanceGuarantee.setEditable(flg);

        if (!flg) {
            editView.txtPerformanceGuarantee.clear();
        }

    }

    /**
     * Search button clicked
     */
    protected void btnSearch_Click() {

        try {
            // Check the condition
            if (!checkCondition()) {
                return;
            }

            // Clear the table
            mainView.tbl.removeRow();

            // The row buttons stay disabled unless the new search returns data.
            setMainButtonEnabled(false);

            ShipBuildSearchCondition condition = getSearchCondition();

            List<OW_SHIPBUILD_HDR> list = getShipbuildingInfo(condition);

            // No data
            if (list == null || list.isEmpty()) {
                showMessage(mainView.getParentFrame(), "I00022", new Object[0]);
            } else {
                // One row per detail
                for (OW_SHIPBUILD_HDR hdr : list) {
                    for (OW_SHIPBUILD_DTL dtl : hdr.getSHIPBUILD_DTL()) {
                        Object[] rowData = convertToMainTblArray(hdr, dtl);
                        mainView.tbl.addRow(rowData);
                    }

                }

                setMainButtonEnabled(true);

                // Select the first row
                mainView.tbl.setRowSelection(0);
            }

        } catch (Exception ex) {
            errorHandler(ex);
        }

    }

    /**
     * Checks the search condition
     * 
     * @return true: no error
     */
    protected boolean checkCondition() {

        // DWT range
        if (!Util.isSmallerThen(mainView.ctrlBeginDWT.getValue(), mainView.ctrlEndDWT.getValue())) {
            // The DWT from value must pass Util.isSmallerThen against the DWT to value; otherwise
            // the search is refused with focus on the lower bound.
            showMessage(mainView, "I00587", new Object[0]);
            mainView.ctrlBeginDWT.requestFocus();
            return false;

        }

        // Date ranges
        if (!mainView.ctrlContractDateRange.isSmallerFrom()) {
            // Each date range must pass isSmallerFrom on its from and to dates.
            showMessage(mainView, "W00035", new Object[] { "COW134" });
            mainView.ctrlContractDateRange.dateFrom.requestFocus();
            return false;
        }

        if (!mainView.ctrlDeliveryDateRange.isSmallerFrom()) {
            showMessage(mainView, "W00035", new Object[] { "COW221" });
            mainView.ctrlDeliveryDateRange.dateFrom.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Converts a header and a detail to a row of the main table
     * 
     * @param hdr header
     * @param dtl detail
     * @return row
     */
    protected Object[] convertToMainTblArray(OW_SHIPBUILD_HDR hdr, OW_SHIPBUILD_DTL dtl) {

        // Builds one main-table row from a header and one of its details; raw codes are kept in
        // the _nondisplay columns next to their display words.
        Object[] list = new Object[SC.lastCol.ordinal()];

        // Status
        list[SC.status_nondisplay.ordinal()] = hdr.getCONTRACT_STATUS();
        ContractStatus status = ContractStatus.get(hdr.getCONTRACT_STATUS());
        // Stored codes for status and contract type are translated into display words through
        // getWord.
        list[SC.status.ordinal()] = getWord(status.getName());

        // Contract type
        list[SC.contractType_nondisplay.ordinal()] = hdr.getCONTRACT_TYPE();
        OwnerContractType type = OwnerContractType.get(hdr.getCONTRACT_TYPE());
        list[SC.contractType.ordinal()] = getWord(type.getName());

        // Hull No.
        list[SC.hullNo.ordinal()] = hdr.getHULL_NO();

        // Ship type
        list[SC.shipType_nondisplay.ordinal()] = hdr.getSHIP_TYPE();
        list[SC.shipType.ordinal()] = hdr.getSHIP_TYPE_NAME();

        // Ship form
        list[SC.shipForm_nondisplay.ordinal()] = hdr.getSHIP_FORM();
        list[SC.shipForm.ordinal()] = hdr.getSHIP_FORM_NAME();

        // Capacity
        list[SC.capacity.ordinal()] = formatNonDecimal(hdr.getCAPACITY());

        // DWT
        list[SC.dwt.ordinal()] = formatNonDecimal(hdr.getDWT());

        // LWT
        list[SC.lwt.ordinal()] = formatNonDecimal(hdr.getLWT());

        // Vessel
        list[SC.vesselCode.ordinal()] = hdr.getVESSEL_CODE();
        list[SC.vesselName.ordinal()] = hdr.getVESSEL_NAME();

        // Company
        list[SC.companyCode.ordinal()] = hdr.getCOMPANY_CODE();
        list[SC.companyName.ordinal()] = hdr.getCOMPANY_NAME();

        // Building contract date
        list[SC.buildingContract.ordinal()] = DateUtil.toYMDString(hdr.getBUILDING_CONTRACT_DATE());

        // Built date
        list[SC.builtDate.ordinal()] = DateUtil.toYMDString(hdr.getBUILT_DATE());

        // Delivery date
        list[SC.deliveryDate.ordinal()] = DateUtil.toYMDString(hdr.getDELIVERY_DATE());

        // Delivery period
        list[SC.deliveryPeriod.ordinal()] = hdr.getDELIVERY_PERIOD();

        // Builder
        list[SC.builderCode.ordinal()] = hdr.getBUILDER_CODE();
        list[SC.builderName.ordinal()] = hdr.getBUILDER_NAME();

        // Shipyard
        list[SC.yard.ordinal()] = hdr.getYARD();

        // Flag
        list[SC.flag.ordinal()] = hdr.getSHIP_FLAG();

        // Seller
        list[SC.sellerCode.ordinal()] = hdr.getSELLER_CODE();
        list[SC.sellerName.ordinal()] = hdr.getSELLER_NAME();

        // Contract price USD
        list[SC.contractPriceUSD.ordinal()] = formatUSD(hdr.getCONTRACT_PRICE_USD());

        // Contract price JPY
        list[SC.contractPriceJPY.ordinal()] = formatJPY(hdr.getCONTRACT_PRICE_JPY());

        // Performance guarantee
        if (CHECKBOX_NON_SELECT.equals(hdr.getPERFORMANCE_GUARANTEE())) {
            // A stored '01' picks the first word, any other value the second; the security and
            // exchange contract columns below follow the same rule.
            list[SC.performanceGuarantee.ordinal()] = getWord("COW014");
        } else {
            list[SC.performanceGuarantee.ordinal()] = getWord("COW015");
        }
        // Performance guarantee memo
        list[SC.performanceGuaranteeMemo.ordinal()] = hdr.getPERFORMANCE_GUARANTEE_MEMO();

        // Security
        if (CHECKBOX_NON_SELECT.equals(hdr.getSECURITY())) {
            list[SC.security.ordinal()] = getWord("COW019");
        } else {
            list[SC.security.ordinal()] = getWord("COW020");
        }
        // Security memo
        list[SC.securityMemo.ordinal()] = hdr.getSECURITY_MEMO();

        // Remarks
        list[SC.remarks.ordinal()] = hdr.getREMARKS();

        // Event
        list[SC.eventCode_nondisplay.ordinal()] = dtl.getEVENT_ID();
        list[SC.eventName.ordinal()] = dtl.getEVENT_NAME();

        // Due date
        list[SC.dueDate.ordinal()] = DateUtil.toYMDString(dtl.getDUE_DATE());

        // Detail status
        list[SC.detailStatusCode_nondisplay.ordinal()] = dtl.getFIX_STATUS();

        ShipStatus shipStatus = ShipStatus.get(dtl.getFIX_STATUS());
        list[SC.detailStatus.ordinal()] = getWord(ShipStatus.getName(shipStatus));

        // USD percentage
        list[SC.percentageUSD.ordinal()] = dtl.getPERCENTAGE_USD();

        // USD amount
        list[SC.amountUSD.ordinal()] = formatUSD(dtl.getAMOUNT_USD());

        // JPY percentage and amount
        list[SC.percentageJPY.ordinal()] = dtl.getPERCENTAGE_JPY();
        list[SC.amountJPY.ordinal()] = formatJPY(dtl.getAMOUNT_JPY());

        // Exchange contract
        if (CHECKBOX_NON_SELECT.equals(dtl.getEXCHANGE_CONTRACT())) {
            list[SC.exchangeContract.ordinal()] = getWord("COW034");
        } else {
            list[SC.exchangeContract.ordinal()] = getWord("COW035");
        }
        // Rate
        list[SC.rate.ordinal()] = NumberFormatUtil.formatNumber(dtl.getRATE(), RATE_DECIMAL);

        // JPY converted to USD
        list[SC.USDAmountOfJPY.ordinal()] = formatUSD(calculateAmount(dtl.getAMOUNT_JPY(), dtl.getRATE(), false));

        // USD converted to JPY
        list[SC.JPYAmountOfUSD.ordinal()] = formatJPY(calculateAmount(dtl.getAMOUNT_USD(), dtl.getRATE(), true));

        // Slip No.
        list[SC.denNo.ordinal()] = dtl.getDEN_NO();

        return list;
    }

    /**
     * Formats a value without decimals
     * 
     * @param value value
     * @return null or formatted value
     */
    protected Object formatNonDecimal(BigDecimal value) {
        // Null or empty values stay null so the cell shows nothing instead of 0.
        if (Util.isNullOrEmpty(value)) {
            return null;
        }
        return NumberFormatUtil.formatNumber(value, 0);
    }

    /**
     * Rate format
     */
    protected String getRateFormat() {

        // Rates use the fixed RATE_DECIMAL places rather than a currency's decimals.
        int decimalPoint = RATE_DECIMAL;

        return NumberFormatUtil.makeNumberSharpFormat(decimalPoint);
    }

    /**
     * Formats a JPY value
     */
    protected String formatJPY(BigDecimal value) {
        int digit = getJPYDecimal();

        return NumberFormatUtil.formatNumber(value, digit);
    }

    /**
     * Formats a USD value
     */
    protected String formatUSD(BigDecimal value) {
        int digit = getUSDDecimal();

        return NumberFormatUtil.formatNumber(value, digit);
    }

    /**
     * Converts an amount with the rate
     * 
     * @param amount amount
     * @param rate rate
     * @param isMultiply true: USD to JPY (multiply), false: JPY to USD (divide)
     * @return converted amount, zero when amount or rate is null or zero
     */
    protected BigDecimal calculateAmount(BigDecimal amount, BigDecimal rate, Boolean isMultiply) {

        // The result scale follows the target currency: JPY decimals when multiplying USD into
        // JPY, USD decimals when dividing JPY into USD.
        int decimalPoint = 0;

        RoundingMode rounding = getRoundingMode();

        BigDecimal calAmount = BigDecimal.ZERO;

        // Decimal places of the target currency
        if (isMultiply) {
            decimalPoint = getJPYDecimal();
        } else {
            decimalPoint = getUSDDecimal();
        }

        // A null or zero amount or rate returns zero without converting, which also keeps the
        // division below from dividing by zero.
        if (amount == null || BigDecimal.ZERO.compareTo(amount) == 0 || rate == null
            || BigDecimal.ZERO.compareTo(rate) == 0) {
            return calAmount;
        }
        if (isMultiply) {
            // Multiplication is rounded through DecimalUtil.getEvenNum; division uses
            // BigDecimal.divide with scale and mode directly. Example with two USD decimals and
            // HALF_UP: 1,000,000 JPY / 150 = 6,666.666… becomes 6,666.67, or 6,666.66 with FLOOR.
            calAmount = DecimalUtil.getEvenNum(amount.multiply(rate), decimalPoint, rounding);
        } else {
            calAmount = amount.divide(rate, decimalPoint, rounding);
        }

        return calAmount;
    }

    /**
     * Modify button clicked
     */
    protected void btnModify_Click() {
        try {
            // Selected record
            List<OW_SHIPBUILD_HDR> list = getSelectedShipbuilding();

            createEditView();

            // Locks the record by company and vessel before opening the dialog; unlockAll is
            // requested after setVisible returns.
            ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
            List<String> ownerCompanyList = new ArrayList<String>();
            List<String> vesselList = new ArrayList<String>();
            // Only the first returned record is edited; the condition is the selected row's
            // company and vessel.
            OW_SHIPBUILD_HDR hdr = list.get(0);
            ownerCompanyList.add(hdr.getCOMPANY_CODE());
            vesselList.add(hdr.getVESSEL_CODE());
            condition.setOwnerCompanyList(ownerCompanyList);
            condition.setVesselList(vesselList);
            request(getShipBuildModelClass(), "lock", condition);

            initEditView(Mode.MODIFY, list.get(0));

            editView.setVisible(true);

            request(getShipBuildModelClass(), "unlockAll");
        } catch (Exception e) {
            errorHandler(e);

        }

    }

    /**
     * Gets the record of the selected row
     */
    protected List<OW_SHIPBUILD_HDR> getSelectedShipbuilding() throws Exception {
        ShipBuildSearchCondition condition = getSelectedCondition();

        // Throws I00193 when the selected company and vessel no longer return a record; the button
        // handlers report it through errorHandler.
        List<OW_SHIPBUILD_HDR> list = getShipbuildingInfo(condition);

        if (list == null || list.isEmpty()) {

            // No corresponding data
            throw new TException("I00193");
        }
        return list;
    }

    /**
     * Copy button clicked
     */
    protected void btnCopy_Click() {
        try {
            // Selected record
            List<OW_SHIPBUILD_HDR> list = getSelectedShipbuilding();

            createEditView();

            initEditView(Mode.COPY, list.get(0));

            editView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Delete button clicked
     */
    protected void btnDelete_Click() {
        try {
            // Deletion needs checkDeleteRow to pass, then a confirmation with No as default; the
            // server delete runs before the table rows are removed, so a failing request leaves
            // the table unchanged.
            ShipBuildSearchCondition condition = getSelectedCondition();

            if (!checkDeleteRow(condition)) {
                return;
            }

            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            delete(condition);

            // Remove from the table
            deleteSpreadRow(condition);

            // The row buttons are disabled once the table is empty.
            if (mainView.tbl.getRowCount() == 0) {
                setMainButtonEnabled(false);
            }

            showMessage(mainView.getParentFrame(), "I00013", new Object[0]);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Condition of the selected row
     * 
     * @return company code and vessel code of the selected row
     */
    protected ShipBuildSearchCondition getSelectedCondition() {
        ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
        // The selected row's company and vessel identify the record; String.valueOf turns the cell
        // objects into codes.
        condition.setCompanyCode(String.valueOf(mainView.tbl.getSelectedRowValueAt(SC.companyCode)));
        condition.setVesselCode(String.valueOf(mainView.tbl.getSelectedRowValueAt(SC.vesselCode)));
        return condition;
    }

    /**
     * Locks and deletes the record
     * 
     * @param condition condition
     * @throws Exception
     */
    protected void delete(ShipBuildSearchCondition condition) throws Exception {
        // The lock request takes lists, so the single company and vessel are wrapped in
        // one-element lists on the same condition object before lock and delete are requested.
        List<String> ownerCompanyList = new ArrayList<String>();
        List<String> vesselList = new ArrayList<String>();
        ownerCompanyList.add(condition.getCompanyCode());
        vesselList.add(condition.getVesselCode());
        condition.setOwnerCompanyList(ownerCompanyList);
        condition.setVesselList(vesselList);
        request(getShipBuildModelClass(), "lock", condition);
        request(getShipBuildModelClass(), "delete", condition);
    }

    /**
     * Model class
     * 
     * @return model class
     */
    protected Class getShipBuildModelClass() {

        // Search, save, lock, delete and Excel requests name the model through this method.
        return ShipbuildContractInfomationManager.class;
    }

    /**
     * Excel button clicked
     */
    protected void btnExcel_Click() {

        try {
            // The export uses the current search fields, not the rows in the table; an empty
            // result also clears the table and disables the row buttons.
            if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
                return;
            }
            ShipBuildSearchCondition condition = getSearchCondition();

            byte[] data = (byte[]) request(getShipBuildModelClass(), "getExcel", new Object[] { condition });

            // No data
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");

                mainView.tbl.removeRow();

                setMainButtonEnabled(false);
                return;
            }

            // The returned bytes are previewed as an .xls file named after a message word.
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C00332") + ".xls");
        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Search condition from the main view
     * 
     * @return search condition
     */
    protected ShipBuildSearchCondition getSearchCondition() {

        // Codes and combo values are passed as they are, including empty ones; DWT bounds are set
        // only when entered.
        ShipBuildSearchCondition condition = new ShipBuildSearchCondition();

        // Company and vessel
        condition.setCompanyCode(mainView.ctrlOwnerVessel.getCompanyCode());
        condition.setVesselCode(mainView.ctrlOwnerVessel.getVesselCode());
        // Seller
        condition.setSellerCode(mainView.ctrlSeller.getCode());

        // Builder
        condition.setBuilderCode(mainView.ctrlBuilder.getCode());

        // Ship type
        condition.setShipType((String) mainView.cboShipType.getSelectedItemValue());

        // Ship form
        condition.setShipForm((String) mainView.cboShipForm.getSelectedItemValue());

        // DWT
        if (!Util.isNullOrEmpty(mainView.ctrlBeginDWT.getValue())) {
            condition.setDwtFrom(mainView.ctrlBeginDWT.getBigDecimalValue());
        }

        if (!Util.isNullOrEmpty(mainView.ctrlEndDWT.getValue())) {
            condition.setDwtTo(mainView.ctrlEndDWT.getBigDecimalValue());
        }

        // Building contract date
        condition.setContractFrom(mainView.ctrlContractDateRange.dateFrom.getValue());
        condition.setContractTo(mainView.ctrlContractDateRange.dateTo.getValue());

        // Delivery date
        condition.setDeliveryFrom(mainView.ctrlDeliveryDateRange.dateFrom.getValue());
        condition.setDeliveryTo(mainView.ctrlDeliveryDateRange.dateTo.getValue());

        // Sold
        condition.setSoldFlag(BooleanUtil.toInt(mainView.chkSold.isSelected()));

        return condition;

    }

    /**
     * Gets the shipbuilding records
     * 
     * @return records
     * @param condition condition
     */
    protected List<OW_SHIPBUILD_HDR> getShipbuildingInfo(ShipBuildSearchCondition condition) throws Exception {

        List<OW_SHIPBUILD_HDR> list;

        // The model's get returns full records with their detail lists; search, modify and copy
        // all read through here.
        list = (List<OW_SHIPBUILD_HDR>) request(getShipBuildModelClass(), "get", condition);

        return list;
    }

    /**
     * Adds the events of the main view
     */
    protected void addMainViewEvent() {

        // Each button runs its handler under the wait cursor; every handler catches its own
        // exceptions, so the cursor reset line is reached.
        mainView.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                btnNew_Click();
                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

        });

        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * Enables the buttons that need a selected row
     * 
     * @param boo true: enabled
     */
    protected void setMainButtonEnabled(boolean boo) {
        // Delete
        mainView.btnDelete.setEnabled(boo);

        // Modify
        mainView.btnModify.setEnabled(boo);

        // Copy
        mainView.btnCopy.setEnabled(boo);

    }

    /**
     * Main panel
     * 
     * @return panel
     */
    public TPanelBusiness getPanel() {
        // Returns the main view, which exists only after start has created it.
        return mainView;
    }

    /**
     * Builds the record from the edit dialog
     * 
     * @return entered record
     * @throws Exception
     */
    protected OW_SHIPBUILD_HDR inputEditShipBuildData() throws Exception {

        // Detail table
        TTable ss = editView.detailTbl;

        // header
        OW_SHIPBUILD_HDR hdr = new OW_SHIPBUILD_HDR();

        { // Company
            // Company and vessel codes and names come from the dialog and are repeated on every
            // detail row below.
            hdr.setCOMPANY_CODE(editView.ctrlOwnVessel.getCompanyCode());
            hdr.setCOMPANY_NAME(editView.ctrlOwnVessel.ctrlCompanyReference.getNames());

            // Vessel
            hdr.setVESSEL_CODE(editView.ctrlOwnVessel.getVesselCode());
            hdr.setVESSEL_NAME(editView.ctrlOwnVessel.ctrlVesselReference.getNames());

        }

        hdr.setCONTRACT_STATUS(editView.ctrlStatus.getSelected().value);

        hdr.setCONTRACT_TYPE(editView.ctrlContractType.getSelected().value);

        hdr.setHULL_NO(editView.ctrlHullNo.getValue());
        // The stored ship type is the combo value through String.valueOf, and the name is the
        // selected item's text through convertTextValue.
        hdr.setSHIP_TYPE(String.valueOf(editView.cboShipType.getSelectedItemValue()));

        hdr.setSHIP_TYPE_NAME(convertTextValue(editView.cboShipType.getComboBox().getModel().getSelectedItem()));

        hdr.setSHIP_FORM(String.valueOf(editView.cboShipForm.getSelectedItemValue()));

        hdr.setSHIP_FORM_NAME(convertTextValue(editView.cboShipForm.getComboBox().getModel().getSelectedItem()));
        hdr.setCAPACITY(editView.numCapacity.getBigDecimalValue());

        hdr.setBUILDING_CONTRACT_DATE(editView.dateContract.getValue());
        hdr.setBUILT_DATE(editView.dateBuilt.getValue());

        hdr.setBUILDER_CODE(editView.ctrlBuilderReference.getCode());
        hdr.setBUILDER_NAME(editView.ctrlBuilderReference.getNames());

        hdr.setYARD(editView.ctrlYard.getValue());
        hdr.setSHIP_FLAG(editView.ctrlFlag.getValue());

        hdr.setSELLER_CODE(editView.ctrlSellerReference.getCode());
        hdr.setSELLER_NAME(editView.ctrlSellerReference.getNames());

        hdr.setCONTRACT_PRICE_USD(editView.numContractPriceUSD.getBigDecimalValue());
        // Contract prices are taken as entered; the next two fields, contract assignment and
        // refund guarantee, are not on this dialog and are always saved as '01'.
        hdr.setCONTRACT_PRICE_JPY(editView.numContractPriceJPY.getBigDecimalValue());

        // Contract assignment: not selected
        hdr.setCONTRACT_ASSIGNMENT(CHECKBOX_NON_SELECT);

        // Refund guarantee: not selected
        hdr.setREFUND_GUARANTEE(CHECKBOX_NON_SELECT);

        hdr.setREMARKS(editView.ctrlRemarks.getValue());

        // DWT
        hdr.setDWT(DecimalUtil.toBigDecimalNULL(editView.numDWT.getValue()));

        // LWT
        hdr.setLWT(editView.numLWT.getBigDecimalValue());

        // Delivery date
        hdr.setDELIVERY_DATE(editView.dateDeliveryDate.getValue());

        // Delivery period
        hdr.setDELIVERY_PERIOD(editView.ctrlDeliveryPeriod.getValue());

        // A memo is copied only when its checkbox is checked; otherwise just '01' is stored and
        // the memo field is left unset.
        if (editView.chkPerformanceGuarantee.isSelected()) {
            // Performance guarantee
            hdr.setPERFORMANCE_GUARANTEE(CHECKBOX_SELECT);
            // Performance guarantee memo
            hdr.setPERFORMANCE_GUARANTEE_MEMO(editView.txtPerformanceGuarantee.getText());
        } else {
            hdr.setPERFORMANCE_GUARANTEE(CHECKBOX_NON_SELECT);

        }

        if (editView.chkSecurity.isSelected()) {
            // Security
            hdr.setSECURITY(CHECKBOX_SELECT);
            // Security memo
            hdr.setSECURITY_MEMO(editView.txtSecurity.getText());
        } else {
            hdr.setSECURITY(CHECKBOX_NON_SELECT);
        }

        hdr.setSOLD_FLG(BooleanUtil.toInt(editView.chkSold.isSelected()));

        // Details
        List<OW_SHIPBUILD_DTL> list = new ArrayList<OW_SHIPBUILD_DTL>();

        // One detail per table row in table order; checkDialog has already normalised the cells
        // this loop parses, including the percentages read with Integer.parseInt.
        for (int intRow = 0; intRow < ss.getRowCount(); intRow++) {
            OW_SHIPBUILD_DTL dtl = new OW_SHIPBUILD_DTL();

            { // Company
                dtl.setCOMPANY_CODE(editView.ctrlOwnVessel.getCompanyCode());

                // Vessel
                dtl.setVESSEL_CODE(editView.ctrlOwnVessel.getVesselCode());

            }

            // Event code and name
            dtl.setEVENT_ID(String.valueOf(ss.getModelComboBoxValueAt(intRow, SHEET.event)));

            TComboBox combo = cboEvent;
            // The shared event combo turns the row's event code back into its name.
            combo.setSelectedItemValue(ss.getModelComboBoxValueAt(intRow, SHEET.event));
            dtl.setEVENT_NAME(convertTextValue(combo.getSelectedItem()));

            // Due date
            dtl.setDUE_DATE(DateUtil.toYMDDate(String.valueOf(ss.getRowValueAt(intRow, SHEET.dueDate))));

            // Status
            String shipStatus = ShipStatus.getCode(String.valueOf(ss.getRowValueAt(intRow, SHEET.status)));
            // The status word shown in the table is mapped back to its code through
            // ShipStatus.getCode.
            dtl.setFIX_STATUS(shipStatus);

            // USD percentage
            dtl.setPERCENTAGE_USD(Integer.parseInt(String.valueOf(ss.getRowValueAt(intRow, SHEET.percentUSD))));

            // USD
            dtl.setAMOUNT_USD(ss.getRowDecimalValueAt(intRow, SHEET.amountUSD));

            // JPY percentage
            dtl.setPERCENTAGE_JPY(Integer.parseInt(String.valueOf(ss.getRowValueAt(intRow, SHEET.percentJPY))));

            // JPY
            dtl.setAMOUNT_JPY(ss.getRowDecimalValueAt(intRow, SHEET.amountJPY));

            // Event memo
            if (Util.isNullOrEmpty(ss.getRowValueAt(intRow, SHEET.eventMemo))) {
                dtl.setEVENT_MEMO(DEFAULT_BLANK);
            } else {
                dtl.setEVENT_MEMO(String.valueOf(ss.getRowValueAt(intRow, SHEET.eventMemo)));
            }

            // Exchange contract
            if (BooleanUtil.toBoolean(String.valueOf(ss.getRowValueAt(intRow, SHEET.exchangeContract)))) {
                // The flag cell may hold 0/1 or a boolean; its string form goes through
                // BooleanUtil.toBoolean, and a true result stores CHECKBOX_SELECT.
                dtl.setEXCHANGE_CONTRACT(CHECKBOX_SELECT);
            } else {
                dtl.setEXCHANGE_CONTRACT(CHECKBOX_NON_SELECT);
            }

            // Rate
            dtl.setRATE(ss.getRowDecimalValueAt(intRow, SHEET.exRate));

            if (Util.isNullOrEmpty(ss.getRowValueAt(intRow, SHEET.remark))) {
                dtl.setREMARKS(DEFAULT_BLANK);
            } else {
                dtl.setREMARKS(String.valueOf(ss.getRowValueAt(intRow, SHEET.remark)));
            }

            // Slip No.
            if (Util.isNullOrEmpty(ss.getRowValueAt(intRow, SHEET.denNo))) {
                // Empty slip numbers are saved as blank, so the comparison below never meets a
                // null on this side.
                dtl.setDEN_NO(DEFAULT_BLANK);
            } else {
                dtl.setDEN_NO(String.valueOf(ss.getRowValueAt(intRow, SHEET.denNo)));
            }

            // Keep the slip data of the loaded detail with the same slip No.
            for (OW_SHIPBUILD_DTL save : DETAIL_LIST) {
                // Slip fields the table does not show (SEI_NO, SEI_DATE, DEN_GYO_NO, amount base)
                // are copied from the loaded detail whose slip number matches; unmatched rows
                // leave them unset, and when several loaded details match the last one wins.
                if (!Util.isNullOrEmpty(save.getDEN_NO())) {
                    if (save.getDEN_NO().compareTo(dtl.getDEN_NO()) == 0) {

                        dtl.setSEI_NO(save.getSEI_NO());
                        dtl.setSEI_DATE(save.getSEI_DATE());
                        dtl.setDEN_GYO_NO(save.getDEN_GYO_NO());
                        dtl.setAmountBase(save.getAmountBase());
                    }
                }
            }
            list.add(dtl);
        }

        hdr.setSHIPBUILD_DTL(list);

        return hdr;

    }

    /**
     * Converts a combo item to its text
     * 
     * @param value item
     * @return text
     */
    protected String convertTextValue(Object value) {
        String strReturn = null;

        // A TTextValue gives its display text through toString; any other item is cast to String.
        if (value instanceof TComboBox.TTextValue) {
            TComboBox.TTextValue textValue = (TComboBox.TTextValue) value;

            strReturn = textValue.toString();
        } else {
            strReturn = (String) value;
        }

        return strReturn;
    }

    /**
     * Requests unlockAll from the model class; cancelExclude calls this.
     */
    protected void unlockAll() throws TException {
        request(getShipBuildModelClass(), "unlockAll");
    }

    /**
     * Nothing runs when exclusive control starts; locks are requested in btnModify_Click and
     * delete.
     */
    public void exclude() {
    }

    public void cancelExclude() throws TException {
        unlockAll();
    }

    /**
     * The controller serves as its own exclusive control method.
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        return this;
    }
}
