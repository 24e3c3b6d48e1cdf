/*
 * Drives a screen that lists financing figures for each returned record over a span of at most
 * twelve months, showing two table rows per record and two columns per month. The constructor
 * fills the organization and hierarchy combos and sets both period dates from a date supplied by
 * the server. Field handlers then look up owner company, upper company and vessel names, and they
 * clear the fields that depend on them. A search or list output validates the form with
 * checkPanel, locks the controls and runs reflesh. reflesh fetches base rows into cells and
 * monthly sums into cellsSum, merges the sums into the month columns and hands the rows to the
 * table. Most requests clear the base class's shared send values before adding their own
 * parameters and calling request.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;

import java.awt.Cursor;
import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;


/**
 * Controller for the panel it creates. The panel's widgets are read and written directly through
 * its fields.
 */
public class OW0070FinancingTablePanelCtrl extends TPanelCtrlBase {

    private static final String PROGRAM_ID = "OW0070";

    /**
     * Serves the initial date, the search, the monthly-sum request and the list download. The flag
     * parameter tells these apart.
     */
    private static final String TRAGET_SERVLET = "OW0070FinancingTableServlet";

    /**
     * Used here only to load the organization code list at start-up.
     */
    private static final String FINDORG_SERVLET = "OW0080SettlementForecastTableServlet";

    /**
     * Serves name lookups for owner company, upper company and vessel codes, chosen by findType.
     */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    protected OW0070FinancingTablePanel panel;

    /**
     * Rows from the last search. Each server record yields two consecutive rows, so even indexes
     * hold a record's first row and odd indexes its second. getDataListAll writes monthly sums
     * into these rows in place.
     */
    protected Vector<Vector> cells = new Vector<Vector>();

    /**
     * Monthly sum rows from the last search. getDataListAll removes each row it merges, so after a
     * merge only unmatched rows remain.
     */
    protected Vector<Vector> cellsSum = new Vector<Vector>();

    /**
     * Size of cells after the last search: twice the record count, or zero when nothing came back
     * or a request failed. getDataList2 and getDataListAll skip their work when it is zero.
     */
    protected int viewNum = 0;

    public OW0070FinancingTablePanelCtrl() {
        // The panel must exist before the loaders run, because each one writes into its controls.
        // The hierarchy combo is filled before unlockBtn, which reads its selected index.
        try {
            panel = new OW0070FinancingTablePanel(this);
            getInitOrganizationCode();
            setInitHierarchicalLevel();
            initCloseDate();
            unlockBtn();
        } catch (Exception e) {

            // Any setup failure, including an IOException from the organization request, is
            // reported under E00010.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    public TPanelBusiness getPanel() {
        return this.panel;
    }

    /**
     * Asks the target servlet for a date string and sets both period ends to DateUtil.getFirstDate
     * of that date, so the initial span is a single month. A failed request or a parse error goes
     * to errorHandler and leaves the dates unset.
     */
    protected void initCloseDate() {
        try {
            addSendValues("flag", "initDate");
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }
            String simDate = (String) getResultObject();
            Date dateSimDate = DateUtil.toYMDDate(simDate);

            panel.dtBeginObjectPeriod.setValue(DateUtil.getFirstDate(dateSimDate));
            panel.dtEndObjectPeriod.setValue(DateUtil.getFirstDate(dateSimDate));

        } catch (Exception e) {
            errorHandler(panel);
        }
    }

    /**
     * Returns false, keeping the panel, when the panel flags a search or list output and the form
     * fails checkPanel. In every other case it returns true.
     */
    protected boolean disposePanel() {
        if (panel.isSearch && !this.checkPanel()) {
            return false;
        }
        if (panel.isListOutput && !this.checkPanel()) {
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: begin date present, end date
     * present, date order, span length, then vessel range. Each failure shows its message and puts
     * focus on the field concerned.
     */
    protected boolean checkPanel() {
        if (panel.dtBeginObjectPeriod.getValue() == null) {
            super.showMessage(panel, "W00034", "C02192");
            panel.dtBeginObjectPeriod.requestTextFocus();
            return false;
        }
        if (panel.dtEndObjectPeriod.getValue() == null) {
            super.showMessage(panel, "W00034", "C02193");
            panel.dtEndObjectPeriod.requestTextFocus();
            return false;
        }
        if ((panel.dtBeginObjectPeriod.getValue() != null) && (panel.dtEndObjectPeriod.getValue() != null)) {
            // The order is judged by Util.isSmallerThenByYMD on year, month and day. Any pair it
            // rejects gives W00035.
            if (!Util.isSmallerThenByYMD(panel.dtBeginObjectPeriod.getValue(), panel.dtEndObjectPeriod.getValue())) {
                super.showMessage(panel, "W00035", "C00921");
                panel.dtBeginObjectPeriod.requestTextFocus();
                return false;
            }
        }

        // getMonthNum counts months inclusively, so 2020/04 to 2021/03 gives 12 and passes, while
        // 2020/04 to 2021/04 gives 13 and is refused. This bound also limits how many month
        // columns getDataList1 and resetColTitle build.
        if (getMonthNum(panel.dtBeginObjectPeriod.getValue(), panel.dtEndObjectPeriod.getValue()) > 12) {
            super.showMessage(panel, "W00022");
            panel.dtBeginObjectPeriod.requestTextFocus();
            return false;
        }

        // The vessel codes are compared as strings by Util.isSmallerThen.
        if (!Util.isSmallerThen(panel.ctrlBeginVessel.getValue(), panel.ctrlEndVessel.getValue())) {
            super.showMessage(panel, "W00036", "C01479");
            panel.ctrlBeginVessel.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * Validation and the Q00011 confirmation come before anything is locked, so declining leaves
     * the form as it was.
     */
    protected void find() {
        try {
            boolean checkFlg = this.checkPanel();
            if (!checkFlg) {
                return;
            }

            if (!super.showConfirmMessage(panel, "Q00011")) {
                return;
            }

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Focus moves to the search button before the fields are disabled by lockBtn.
            panel.btnSearch.grabFocus();

            lockBtn();

            reflesh();

            // setDataList inside reflesh has already called unlockBtn, so on success the controls
            // are unlocked twice.
            this.unlockBtn();
        } catch (IOException e) {
            unlockBtn();
            errorHandler(panel.getParentFrame(), e, "E00009");
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Disables the action buttons, the lookup buttons, both combos and both dates while a request
     * runs. The owner, upper company and vessel text fields are not touched here.
     */
    protected void lockBtn() {
        panel.btnSearch.setEnabled(false);
        panel.btnListOutput.setEnabled(false);

        panel.ctrlBeginVessel.getButton().setEnabled(false);
        panel.ctrlEndVessel.getButton().setEnabled(false);
        panel.ctrlOwnerCompany.getButton().setEnabled(false);
        panel.ctrlUpperCompany.getButton().setEnabled(false);
        panel.ctrlOrganizationCode.setEnabled(false);
        panel.ctrlHierarchicalLevel.setEnabled(false);
        panel.dtBeginObjectPeriod.setEnabled(false);
        panel.dtEndObjectPeriod.setEnabled(false);
    }

    /**
     * Re-enables what lockBtn disabled, then applies the hierarchy rule. At level index 0 the
     * upper company field is switched off and the owner company field on. At any other level the
     * upper company field is switched on, and the owner field keeps its current editable and
     * enabled state, although its lookup button was enabled above.
     */
    protected void unlockBtn() {
        panel.btnSearch.setEnabled(true);
        panel.btnListOutput.setEnabled(true);

        panel.ctrlBeginVessel.getButton().setEnabled(true);
        panel.ctrlEndVessel.getButton().setEnabled(true);
        panel.ctrlOwnerCompany.getButton().setEnabled(true);
        panel.ctrlOrganizationCode.setEnabled(true);
        panel.ctrlHierarchicalLevel.setEnabled(true);
        panel.dtBeginObjectPeriod.setEnabled(true);
        panel.dtEndObjectPeriod.setEnabled(true);
        if (panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() == 0) {
            panel.ctrlUpperCompany.setEditable(false);
            panel.ctrlUpperCompany.setEnabled(false);
            panel.ctrlUpperCompany.getButton().setEnabled(false);
            panel.ctrlOwnerCompany.setEditable(true);
            panel.ctrlOwnerCompany.setEnabled(true);
            panel.ctrlOwnerCompany.getButton().setEnabled(true);

        } else {
            panel.ctrlUpperCompany.setEditable(true);
            panel.ctrlUpperCompany.setEnabled(true);
            panel.ctrlUpperCompany.getButton().setEnabled(true);

        }

    }

    /**
     * The order matters. getDataList1 fills cells and sets viewNum, getDataList2 relies on that
     * viewNum, and getDataListAll merges cellsSum into cells before the rows reach the table.
     */
    protected void reflesh() throws IOException {
        getDataList1();
        getDataList2();

        setDataList(getDataListAll());
    }

    /**
     * Reads the form, sends the find request and turns each returned record into two table rows
     * with zeroed month columns.
     */
    protected Vector getDataList1() throws IOException {
        String beginKaiCode = "";
        String endKaiCode = "";
        String kaiCode = "";
        beginKaiCode = panel.ctrlBeginVessel.getValue();
        endKaiCode = panel.ctrlEndVessel.getValue();
        kaiCode = getLoginUserCompanyCode();
        // Builds yyyy/MM/dd with zero padding and a yyyy/MM month key. Year 2020, month 4, day 1
        // gives 2020/04/01 and 2020/04.
        String BeginTempYear = String.valueOf(DateUtil.getYear(panel.dtBeginObjectPeriod.getValue()));
        String BeginTempMonth = String.valueOf(DateUtil.getMonth(panel.dtBeginObjectPeriod.getValue()));
        String BeginTempDay = String.valueOf(DateUtil.getDay(panel.dtBeginObjectPeriod.getValue()));
        if (BeginTempMonth.length() == 1) {
            BeginTempMonth = "0" + BeginTempMonth;
        }
        if (BeginTempDay.length() == 1) {
            BeginTempDay = "0" + BeginTempDay;
        }
        String BeginObjectPeriod = BeginTempYear + "/" + BeginTempMonth + "/" + BeginTempDay;
        String BeginObjectPeriodStr = BeginTempYear + "/" + BeginTempMonth;

        String EndTempYear = String.valueOf(DateUtil.getYear(panel.dtEndObjectPeriod.getValue()));
        String EndTempMonth = String.valueOf(DateUtil.getMonth(panel.dtEndObjectPeriod.getValue()));
        String EndTempDay = String.valueOf(DateUtil.getDay(panel.dtEndObjectPeriod.getValue()));
        if (EndTempMonth.length() == 1) {
            EndTempMonth = "0" + EndTempMonth;
        }
        if (EndTempDay.length() == 1) {
            EndTempDay = "0" + EndTempDay;
        }
        String EndObjectPeriod = EndTempYear + "/" + EndTempMonth + "/" + EndTempDay;
        String EndObjectPeriodStr = EndTempYear + "/" + EndTempMonth;

        String dpkDepCode = panel.ctrlOwnerCompany.getValue();
        String dpkSsk = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
        // dpkLvl is the raw combo index. Upper company lookups instead send the index minus one.
        String dpkLvl = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
        String upperCompany = panel.ctrlUpperCompany.getValue();

        // Titles and widths are replaced before the request, so they follow the new period even
        // when the request fails.
        panel.setColumnTitle(resetColTitle(BeginObjectPeriodStr, EndObjectPeriodStr),
            resetColWidths(BeginObjectPeriodStr, EndObjectPeriodStr));

        super.clearSendValues();
        super.addSendValues("flag", "find");
        super.addSendValues("beginVesselCode", Util.avoidNull(beginKaiCode));
        super.addSendValues("endVesselCode", Util.avoidNull(endKaiCode));
        super.addSendValues("kaiCode", Util.avoidNull(kaiCode));
        // BooleanUtil.toInt turns each radio selection into a numeric flag, which is sent as a
        // string.
        super.addSendValues("shipbuildingSimulation", String.valueOf(BooleanUtil
            .toInt(panel.rdoShipbuildingSimulationExclude.isSelected())));
        super.addSendValues("loanSimulation", String.valueOf(BooleanUtil.toInt(panel.rdoLoanSimulationExclude
            .isSelected())));
        super.addSendValues("eventFlag", String.valueOf(BooleanUtil.toInt(panel.rdoBeing.isSelected())));
        super.addSendValues("subordinateCompany", String.valueOf(BooleanUtil
            .toInt(panel.rdoSubordinateCompanyInclude.isSelected())));
        super.addSendValues("BeginObjectPeriod", Util.avoidNull(BeginObjectPeriod));
        super.addSendValues("EndObjectPeriod", Util.avoidNull(EndObjectPeriod));
        super.addSendValues("BeginObjectPeriodStr", Util.avoidNull(BeginObjectPeriodStr));
        super.addSendValues("EndObjectPeriodStr", Util.avoidNull(EndObjectPeriodStr));
        super.addSendValues("dpkDepCode", Util.avoidNull(dpkDepCode));
        super.addSendValues("dpkSsk", Util.avoidNull(dpkSsk));
        super.addSendValues("dpkLvl", Util.avoidNull(dpkLvl));
        super.addSendValues("upperCompany", Util.avoidNull(upperCompany));

        boolean rt = super.request(TRAGET_SERVLET);
        // On failure the rows are emptied and viewNum is zeroed, so getDataList2 and
        // getDataListAll then do nothing.
        if (!rt) {
            errorHandler(panel);
            cells.removeAllElements();
            viewNum = cells.size();
            return cells;
        }

        cells.removeAllElements();
        // Each record must supply at least 58 values: the first 29 form the first row and the next
        // 29 the second. With fewer, Iterator.next throws NoSuchElementException.
        Iterator recordIte = super.getResultList().iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<String> colum1 = new Vector<String>();
            Vector<String> colum2 = new Vector<String>();
            String temp = null;
            int column1 = 0;
            for (column1 = 0; column1 < 29; column1++) {
                temp = (String) dataIte.next();
                // Only the first row's column 3 is mapped through getType. The second row keeps
                // its raw value, which setDataList right-aligns.
                if (column1 == 3) {
                    temp = getType(temp);
                }
                colum1.add(column1, temp);
            }
            // For each month, inserting "0" and then "0.00" at index 27 leaves "0.00" at 27 and
            // "0" at 28, and it shifts the record's own columns 27 and 28 to the right. With a
            // three-month span the row has 35 entries and that original pair sits at 33 and 34.
            // These are the last two columns, which setDataList hides.
            for (int iMonthNum = 0; iMonthNum < getMonthNum(panel.dtBeginObjectPeriod.getValue(),
                panel.dtEndObjectPeriod.getValue()); iMonthNum++) {
                colum1.add(27, "0");
                colum1.add(27, "0.00");

            }
            cells.add(colum1);
            int column2 = 0;
            // The second row takes the next 29 values and receives the same month padding, so both
            // rows of a pair have equal length.
            for (column2 = 0; column2 < 29; column2++) {
                temp = (String) dataIte.next();
                colum2.add(column2, temp);
            }
            for (int iMonthNum = 0; iMonthNum < getMonthNum(panel.dtBeginObjectPeriod.getValue(),
                panel.dtEndObjectPeriod.getValue()); iMonthNum++) {
                colum2.add(27, "0");
                colum2.add(27, "0.00");

            }
            cells.add(colum2);
            row++;
        }
        viewNum = cells.size();

        // W00100 tells the user that the search returned no records.
        if (viewNum == 0) {
            super.showMessage(panel.getParentFrame(), "W00100");
        }

        return cells;
    }

    /**
     * Fetches monthly sums with the same parameters as getDataList1 but with flag findMonSum. It
     * must run after getDataList1 in the same reflesh, because it reads viewNum.
     */
    protected Vector getDataList2() throws IOException {

        // Without base rows there is nothing to merge into, so the request is skipped.
        if (viewNum == 0) {
            cellsSum.removeAllElements();
            return cellsSum;
        }

        String beginKaiCode = "";
        String endKaiCode = "";
        String kaiCode = "";
        beginKaiCode = panel.ctrlBeginVessel.getValue();
        endKaiCode = panel.ctrlEndVessel.getValue();
        kaiCode = getLoginUserCompanyCode();

        String BeginTempYear = String.valueOf(DateUtil.getYear(panel.dtBeginObjectPeriod.getValue()));
        String BeginTempMonth = String.valueOf(DateUtil.getMonth(panel.dtBeginObjectPeriod.getValue()));
        String BeginTempDay = String.valueOf(DateUtil.getDay(panel.dtBeginObjectPeriod.getValue()));
        if (BeginTempMonth.length() == 1) {
            BeginTempMonth = "0" + BeginTempMonth;
        }
        if (BeginTempDay.length() == 1) {
            BeginTempDay = "0" + BeginTempDay;
        }
        String BeginObjectPeriod = BeginTempYear + "/" + BeginTempMonth + "/" + BeginTempDay;
        String BeginObjectPeriodStr = BeginTempYear + "/" + BeginTempMonth;

        String EndTempYear = String.valueOf(DateUtil.getYear(panel.dtEndObjectPeriod.getValue()));
        String EndTempMonth = String.valueOf(DateUtil.getMonth(panel.dtEndObjectPeriod.getValue()));
        String EndTempDay = String.valueOf(DateUtil.getDay(panel.dtEndObjectPeriod.getValue()));
        if (EndTempMonth.length() == 1) {
            EndTempMonth = "0" + EndTempMonth;
        }
        if (EndTempDay.length() == 1) {
            EndTempDay = "0" + EndTempDay;
        }
        String EndObjectPeriod = EndTempYear + "/" + EndTempMonth + "/" + EndTempDay;
        String EndObjectPeriodStr = EndTempYear + "/" + EndTempMonth;

        String dpkDepCode = panel.ctrlOwnerCompany.getValue();
        String dpkSsk = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
        String dpkLvl = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
        String upperCompany = panel.ctrlUpperCompany.getValue();
        super.clearSendValues();
        super.addSendValues("flag", "findMonSum");
        super.addSendValues("beginVesselCode", Util.avoidNull(beginKaiCode));
        super.addSendValues("endVesselCode", Util.avoidNull(endKaiCode));
        super.addSendValues("kaiCode", Util.avoidNull(kaiCode));
        super.addSendValues("shipbuildingSimulation", String.valueOf(BooleanUtil
            .toInt(panel.rdoShipbuildingSimulationExclude.isSelected())));
        super.addSendValues("loanSimulation", String.valueOf(BooleanUtil.toInt(panel.rdoLoanSimulationExclude
            .isSelected())));
        super.addSendValues("eventFlag", String.valueOf(BooleanUtil.toInt(panel.rdoBeing.isSelected())));
        super.addSendValues("subordinateCompany", String.valueOf(BooleanUtil
            .toInt(panel.rdoSubordinateCompanyInclude.isSelected())));
        super.addSendValues("BeginObjectPeriod", Util.avoidNull(BeginObjectPeriod));
        super.addSendValues("EndObjectPeriod", Util.avoidNull(EndObjectPeriod));
        super.addSendValues("BeginObjectPeriodStr", Util.avoidNull(BeginObjectPeriodStr));
        super.addSendValues("EndObjectPeriodStr", Util.avoidNull(EndObjectPeriodStr));
        super.addSendValues("dpkDepCode", Util.avoidNull(dpkDepCode));
        super.addSendValues("dpkSsk", Util.avoidNull(dpkSsk));
        super.addSendValues("dpkLvl", Util.avoidNull(dpkLvl));
        super.addSendValues("upperCompany", Util.avoidNull(upperCompany));
        boolean rt = super.request(TRAGET_SERVLET);
        // A failure here also empties cells and zeroes viewNum, so the table is shown empty rather
        // than with rows missing their sums.
        if (!rt) {
            errorHandler(panel);
            cells.removeAllElements();
            cellsSum.removeAllElements();
            viewNum = cells.size();
            return cellsSum;
        }

        cellsSum.removeAllElements();
        Iterator recordIte = super.getResultList().iterator();
        int row = 0;
        // Each record is copied whole. getDataListAll reads index 0 and 1 as the match keys, index
        // 2 as a yyyyMM month and indexes 3 to 6 as the four values.
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<String> colum1 = new Vector<String>();

            int column1 = 0;
            while (dataIte.hasNext()) {
                colum1.add(column1, (String) dataIte.next());
                column1++;
            }
            cellsSum.add(colum1);
            row++;
        }
        return cellsSum;
    }

    /**
     * Writes each monthly sum into the month slot of the matching row pair. It returns cells
     * unchanged when there are no rows or no sums.
     */
    protected Vector getDataListAll() {
        if (viewNum == 0) {
            return cells;
        }
        if (cellsSum.size() == 0) {
            return cells;
        }
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMM");
        // Steps through two rows at a time. The key is column 0 of the first row together with
        // column 0 of the second row.
        for (int iCount = 0; iCount < cells.size(); iCount = iCount + 2) {
            String kaiCode = (String) cells.get(iCount).get(0);
            String vessCode = (String) cells.get(iCount + 1).get(0);
            for (int iNum = 0; iNum < cellsSum.size(); iNum++) {
                String kaiCodeTemp = (String) cellsSum.get(iNum).get(0);
                String vessCodeTemp = (String) cellsSum.get(iNum).get(1);
                // A sum row matches when its first two values equal that pair of keys.
                if (kaiCode.equals(kaiCodeTemp) && vessCode.equals(vessCodeTemp)) {
                    ParsePosition pos2 = new ParsePosition(0);
                    // The month is parsed as yyyyMM, for example 202006.
                    Date dtTemp = formatDate2.parse((String) cellsSum.get(iNum).get(2), pos2);
                    Date dtbegin = panel.dtBeginObjectPeriod.getValue();

                    // getMonthNum gives the month's 1-based position k in the span, so colNum = 2k
                    // - 1 and the values land at 25 + 2k and 26 + 2k. With begin 2020/04 and month
                    // 202006, k = 3 and colNum = 5, so the values go to columns 31 and 32, the
                    // third month slot.
                    int colNum = getMonthNum(dtbegin, dtTemp) * 2 - 1;
                    // Sum values 3 and 4 fill the first row's slot, and values 5 and 6 fill the
                    // second row's slot.
                    cells.get(iCount).set(26 + colNum, cellsSum.get(iNum).get(3));
                    cells.get(iCount).set(26 + colNum + 1, cellsSum.get(iNum).get(4));

                    cells.get(iCount + 1).set(26 + colNum, cellsSum.get(iNum).get(5));
                    cells.get(iCount + 1).set(26 + colNum + 1, cellsSum.get(iNum).get(6));
                    // The merged sum row is removed and iNum stepped back, so the row that slides
                    // into its index is still checked. Each sum row is used at most once, and
                    // later pairs scan a shorter list.
                    cellsSum.remove(iNum);
                    iNum--;
                }
            }
        }
        return cells;
    }

    /**
     * Checks a typed owner company code. Every change of owner clears both vessel fields, because
     * vessel lookups use the owner code as their company.
     */
    protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
        try {

            String code = bfield.getValue();
            // An empty code only clears the name and the vessels and is accepted.
            if (Util.isNullOrEmpty(code)) {
                bfield.setNoticeValue("");
                panel.ctrlBeginVessel.setValue("");
                panel.ctrlBeginVessel.setNoticeValue("");
                panel.ctrlEndVessel.setValue("");
                panel.ctrlEndVessel.setNoticeValue("");
                return true;
            }

            bfield.setNoticeValue("");
            panel.ctrlBeginVessel.setValue("");
            panel.ctrlBeginVessel.setNoticeValue("");
            panel.ctrlEndVessel.setValue("");
            panel.ctrlEndVessel.setNoticeValue("");
            
            String loginUserKaiCode = getLoginUserCompanyCode();

            String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
            // The lookup is scoped by the login company, the organization, the raw hierarchy index
            // and the upper company code.
            String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
            String upperCompanyCode = panel.ctrlUpperCompany.getValue();

            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_CURKAICODE");
            addSendValues("code", code);
            addSendValues("kaiCode", loginUserKaiCode);
            addSendValues("optParam1", organizationCode);
            addSendValues("optParam2", hierarchiLevel);
            addSendValues("optParam3", upperCompanyCode);
            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                // The trimmed code is written back to the field, and the looked-up name goes to
                // its notice.
                String ownercompany = code.trim();
                String ownercompanyname = Util.avoidNull(map.get("key"));
                bfield.setValue(ownercompany);
                bfield.setNoticeValue(ownercompanyname);
                panel.ctrlBeginVessel.requestTextFocus();
                return true;

            } else {
                // For an unknown code the name is cleared, clearOldText is called and focus
                // returns to the field. The method returns false.
                errorHandler(panel);
                bfield.setNoticeValue("");
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }

        } catch (IOException e) {
            // A communication failure clears the field and reports E00015, yet the method still
            // returns true.
            bfield.setValue("");
            bfield.setNoticeValue("");
            bfield.requestTextFocus();
            errorHandler(panel.getParentFrame(), e, "E00015");
            return true;
        }
    }

    /**
     * Opens the picker with the same scope as the typed lookup. Only a confirmed choice replaces
     * the code and clears the vessels, but focus returns to the field either way.
     */
    protected void doOwnerCompanyClick(TButtonField bfield) {

        try {
            String findType = "T_CURKAICODE";
            String kaiCode = getLoginUserCompanyCode();
            String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
            String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
            String optParam3 = panel.ctrlUpperCompany.getValue();

            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
                kaiCode, optParam1, optParam2, optParam3);
            dialog.show(true);
            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                panel.ctrlBeginVessel.setValue("");
                panel.ctrlBeginVessel.setNoticeValue("");
                panel.ctrlEndVessel.setValue("");
                panel.ctrlEndVessel.setNoticeValue("");
            }
            bfield.clearOldText();
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00015");
        }
    }

    /**
     * Runs the same validation, confirmation and search as find, so the table on screen reflects
     * the same parameters. It then requests a download from the target servlet with flag report.
     */
    protected void outptExcel() {
        try {
            boolean checkFlg = this.checkPanel();
            if (!checkFlg) {
                return;
            }

            if (!super.showConfirmMessage(panel, "Q00011")) {
                return;
            }

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            panel.btnListOutput.grabFocus();
            lockBtn();
            reflesh();
            // An empty result ends here. getDataList1 has already shown W00100 in that case.
            if (panel.ssFinancingTableList.getDataSource().getNumRows() == 0) {
                unlockBtn();
                return;
            }

            // The parameters are rebuilt exactly as in getDataList1, so the report is produced for
            // the same conditions as the search.
            String beginKaiCode = "";
            String endKaiCode = "";
            String kaiCode = "";
            beginKaiCode = panel.ctrlBeginVessel.getValue();
            endKaiCode = panel.ctrlEndVessel.getValue();
            kaiCode = getLoginUserCompanyCode();
            String BeginTempYear = String.valueOf(DateUtil.getYear(panel.dtBeginObjectPeriod.getValue()));
            String BeginTempMonth = String.valueOf(DateUtil.getMonth(panel.dtBeginObjectPeriod.getValue()));
            String BeginTempDay = String.valueOf(DateUtil.getDay(panel.dtBeginObjectPeriod.getValue()));
            if (BeginTempMonth.length() == 1) {
                BeginTempMonth = "0" + BeginTempMonth;
            }
            if (BeginTempDay.length() == 1) {
                BeginTempDay = "0" + BeginTempDay;
            }
            String BeginObjectPeriod = BeginTempYear + "/" + BeginTempMonth + "/" + BeginTempDay;
            String BeginObjectPeriodStr = BeginTempYear + "/" + BeginTempMonth;

            String EndTempYear = String.valueOf(DateUtil.getYear(panel.dtEndObjectPeriod.getValue()));
            String EndTempMonth = String.valueOf(DateUtil.getMonth(panel.dtEndObjectPeriod.getValue()));
            String EndTempDay = String.valueOf(DateUtil.getDay(panel.dtEndObjectPeriod.getValue()));
            if (EndTempMonth.length() == 1) {
                EndTempMonth = "0" + EndTempMonth;
            }
            if (EndTempDay.length() == 1) {
                EndTempDay = "0" + EndTempDay;
            }
            String EndObjectPeriod = EndTempYear + "/" + EndTempMonth + "/" + EndTempDay;
            String EndObjectPeriodStr = EndTempYear + "/" + EndTempMonth;

            String dpkDepCode = panel.ctrlOwnerCompany.getValue();
            String dpkSsk = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
            String dpkLvl = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
            String upperCompany = panel.ctrlUpperCompany.getValue();

            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("flag", "report");
            mapUrl.put("beginVesselCode", Util.avoidNull(beginKaiCode));
            mapUrl.put("endVesselCode", Util.avoidNull(endKaiCode));
            mapUrl.put("kaiCode", Util.avoidNull(kaiCode));
            mapUrl.put("shipbuildingSimulation", String.valueOf(BooleanUtil
                .toInt(panel.rdoShipbuildingSimulationExclude.isSelected())));
            mapUrl.put("loanSimulation", String.valueOf(BooleanUtil.toInt(panel.rdoLoanSimulationExclude.isSelected())));
            mapUrl.put("eventFlag", String.valueOf(BooleanUtil.toInt(panel.rdoBeing.isSelected())));
            mapUrl.put("subordinateCompany", String.valueOf(BooleanUtil
                .toInt(panel.rdoSubordinateCompanyInclude.isSelected())));
            mapUrl.put("BeginObjectPeriod", Util.avoidNull(BeginObjectPeriod));
            mapUrl.put("EndObjectPeriod", Util.avoidNull(EndObjectPeriod));
            mapUrl.put("BeginObjectPeriodStr", Util.avoidNull(BeginObjectPeriodStr));
            mapUrl.put("EndObjectPeriodStr", Util.avoidNull(EndObjectPeriodStr));
            mapUrl.put("dpkDepCode", Util.avoidNull(dpkDepCode));
            mapUrl.put("dpkSsk", Util.avoidNull(dpkSsk));
            mapUrl.put("dpkLvl", Util.avoidNull(dpkLvl));
            mapUrl.put("upperCompany", Util.avoidNull(upperCompany));

            // The base class download sends the map to the target servlet.
            super.download(panel, TRAGET_SERVLET, mapUrl);

            unlockBtn();
        } catch (Exception e) {
            unlockBtn();
            errorHandler(panel.getParentFrame(), e, "E00009");
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * A new organization clears every company and vessel chosen under it. The level returns to its
     * first entry when the combo has any items.
     */
    protected void changeOrganizationCode() {
        if (panel.ctrlHierarchicalLevel.getComboBox().getItemCount() > 0) {
            panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);
        }
        panel.ctrlOwnerCompany.setValue("");
        panel.ctrlOwnerCompany.setNoticeValue("");
        panel.ctrlUpperCompany.setValue("");
        panel.ctrlUpperCompany.setNoticeValue("");
        panel.ctrlBeginVessel.setValue("");
        panel.ctrlBeginVessel.setNoticeValue("");
        panel.ctrlEndVessel.setValue("");
        panel.ctrlEndVessel.setNoticeValue("");

    }

    /**
     * At level index 0 the owner company is entered directly. At any other level the owner field
     * stays disabled until an upper company is resolved by doUpperCompanyCodeLostFocus or
     * doUpperCompanyClick.
     */
    protected void changeHierarchicalLevel() {
        panel.ctrlUpperCompany.setValue("");
        panel.ctrlUpperCompany.setNoticeValue("");
        panel.ctrlOwnerCompany.setValue("");
        panel.ctrlOwnerCompany.setNoticeValue("");
        panel.ctrlBeginVessel.setValue("");
        panel.ctrlBeginVessel.setNoticeValue("");
        panel.ctrlEndVessel.setValue("");
        panel.ctrlEndVessel.setNoticeValue("");
        if (panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() == 0) {
            panel.ctrlUpperCompany.setEditable(false);
            panel.ctrlUpperCompany.setEnabled(false);
            panel.ctrlOwnerCompany.setEditable(true);
            panel.ctrlOwnerCompany.setEnabled(true);

        } else {
            panel.ctrlUpperCompany.setEditable(true);
            panel.ctrlUpperCompany.setEnabled(true);
            panel.ctrlOwnerCompany.setEditable(false);
            panel.ctrlOwnerCompany.setEnabled(false);
        }

    }

    /**
     * Each change of upper company clears and disables the owner company and clears the vessels.
     * An empty code returns true and leaves the owner disabled.
     */
    protected boolean doUpperCompanyCodeLostFocus(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");
            panel.ctrlOwnerCompany.setValue("");
            panel.ctrlOwnerCompany.setNoticeValue("");
            panel.ctrlOwnerCompany.setEditable(false);
            panel.ctrlOwnerCompany.setEnabled(false);

            panel.ctrlBeginVessel.setValue("");
            panel.ctrlBeginVessel.setNoticeValue("");
            panel.ctrlEndVessel.setValue("");
            panel.ctrlEndVessel.setNoticeValue("");

            String code = bfield.getValue();
            String loginUserKaiCode = getLoginUserCompanyCode();

            String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
            // Sends the combo index minus one, so index 3 sends 2, whereas owner company lookups
            // send the index itself.
            String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() - 1);

            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_UPKAICODE");
            addSendValues("code", code);
            addSendValues("kaiCode", loginUserKaiCode);
            addSendValues("optParam1", organizationCode);
            addSendValues("optParam2", hierarchiLevel);
            boolean success = request(FINDNM_SERVLET);

            // Only a resolved upper company re-enables the owner company field, which starts
            // empty.
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                panel.ctrlOwnerCompany.setEditable(true);
                panel.ctrlOwnerCompany.setEnabled(true);
                panel.ctrlOwnerCompany.setValue("");
                panel.ctrlOwnerCompany.setNoticeValue("");
                return true;
            }
            // For an unknown code the error is shown and focus returns to the field. The owner
            // company field stays disabled, and the method returns false.
            errorHandler(panel);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            // A communication failure is reported under E00009 and still returns true.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * A picker for upper companies, scoped by organization and by the level index minus one. A
     * confirmed choice enables an empty owner field and clears the vessels.
     */
    protected void doUpperCompanyClick(TButtonField bfield) {
        try {

            String findType = "T_UPKAICODE";
            String kaiCode = getLoginUserCompanyCode();

            String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
            String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() - 1);
            String optParam3 = "";

            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
                kaiCode, optParam1, optParam2, optParam3);
            dialog.show(true);
            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                panel.ctrlOwnerCompany.setEditable(true);
                panel.ctrlOwnerCompany.setEnabled(true);
                panel.ctrlOwnerCompany.setValue("");
                panel.ctrlOwnerCompany.setNoticeValue("");

                panel.ctrlBeginVessel.setValue("");
                panel.ctrlBeginVessel.setNoticeValue("");
                panel.ctrlEndVessel.setValue("");
                panel.ctrlEndVessel.setNoticeValue("");

            }
            bfield.clearOldText();
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Loads the organization list for the login company and this program id. If the request fails,
     * the combo keeps whatever items it had.
     */
    protected void getInitOrganizationCode() throws IOException {

        String loginUserKaiCode = getLoginUserCompanyCode();

        clearSendValues();
        addSendValues("flag", "initOrganizationCode");
        addSendValues("loginUserKaiCode", loginUserKaiCode);
        addSendValues("prgID", PROGRAM_ID);
        if (!request(FINDORG_SERVLET)) {
            errorHandler(panel);
            return;
        }

        setOrganizationCode(getResultList());

    }

    /**
     * Defines ten levels. Index 0 is the entry that switches the upper company field off in
     * unlockBtn and changeHierarchicalLevel, and indexes 1 to 9 take words C01751 to C01759.
     */
    protected void setInitHierarchicalLevel() {
        String[] value = new String[10];
        value[0] = getWord("C00722");
        value[1] = getWord("C01751");
        value[2] = getWord("C01752");
        value[3] = getWord("C01753");
        value[4] = getWord("C01754");
        value[5] = getWord("C01755");
        value[6] = getWord("C01756");
        value[7] = getWord("C01757");
        value[8] = getWord("C01758");
        value[9] = getWord("C01759");
        setHierarchicalLevel(value);
    }

    /**
     * Builds the header list from 27 fixed titles in panel.clabel, two titles per month of the
     * span, and two trailing titles for the record's own last two columns, which setDataList
     * hides.
     */
    protected ArrayList<String> resetColTitle(String Bengin, String End) {
        ArrayList<String> listTemp = new ArrayList<String>();
        for (int i = 0; i < 27; i++) {
            listTemp.add(panel.clabel[i]);
        }
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM");
        java.text.ParsePosition pos = new ParsePosition(0);
        java.text.ParsePosition pos1 = new ParsePosition(0);
        // Both arguments are yyyy/MM, so parsing yields the first day of each month and the loop
        // below runs once per month, counting both ends.
        Date dtBengin = formatDate.parse(Bengin, pos);
        Date dtEnd = formatDate.parse(End, pos1);
        GregorianCalendar grc = new GregorianCalendar();
        grc.setTime(dtBengin);
        Date newDate = grc.getTime();
        // 2020/11 to 2021/02 yields 2020/11, 2020/12, 2021/01 and 2021/02. That is eight month
        // titles and 37 titles in all.
        while (!grc.getTime().after(dtEnd)) {

            String strMouth = String.valueOf(DateUtil.getMonth(grc.getTime()));
            if (strMouth.length() == 1) {
                strMouth = "0" + strMouth;
            }
            String strTemp = String.valueOf(DateUtil.getYear(grc.getTime())) + "/" + strMouth;
            listTemp.add(strTemp + this.getWord("C01867"));
            listTemp.add(strTemp + this.getWord("C01868"));
            grc.add(GregorianCalendar.MONTH, 1);
        }
        listTemp.add("C01886");
        listTemp.add("C01887");

        return listTemp;
    }

    /**
     * Takes the 29 base widths from panel.columnWidths and adds two widths of 15 per month. Its
     * length is therefore 29 + 2n, equal to the title count 27 + 2n + 2 and to the row length from
     * getDataList1.
     */
    protected int[] resetColWidths(String Bengin, String End) {
        ArrayList<Integer> listTemp = new ArrayList<Integer>();
        for (int i = 0; i < 29; i++) {
            listTemp.add(panel.columnWidths[i]);
        }
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM");
        java.text.ParsePosition pos = new ParsePosition(0);
        java.text.ParsePosition pos1 = new ParsePosition(0);
        Date dtBengin = formatDate.parse(Bengin, pos);
        Date dtEnd = formatDate.parse(End, pos1);
        GregorianCalendar grc = new GregorianCalendar();
        grc.setTime(dtBengin);
        Date newDate = grc.getTime();
        while (!grc.getTime().after(dtEnd)) {
            // Each month inserts at index 26, which pushes the base entries from 26 onward to the
            // right.
            listTemp.add(26, 15);
            listTemp.add(26, 15);
            grc.add(GregorianCalendar.MONTH, 1);

        }
        int[] colWidths = new int[listTemp.size()];
        for (int i = 0; i < listTemp.size(); i++) {
            colWidths[i] = listTemp.get(i);
        }
        return colWidths;
    }

    /**
     * Counts months inclusively from dateBegin's month to dateEnd's month, ignoring days. The
     * terms reduce to (monthEnd - monthBegin) + 12 * (yearEnd - yearBegin) + 1. For 2020/11 to
     * 2021/02 this is 12 - 11 + 1 + 2 + 0 = 4, and for the same month it is 1.
     */
    protected int getMonthNum(Date dateBegin, Date dateEnd) {
        int iNum = 0;
        iNum = 12 - DateUtil.getMonth(dateBegin) + 1 + DateUtil.getMonth(dateEnd)
            + (DateUtil.getYear(dateEnd) - DateUtil.getYear(dateBegin) - 1) * 12;
        return iNum;
    }

    /**
     * Normalizes a date string through DateUtil. Null, empty or unparseable input gives an empty
     * string.
     */
    protected String toDateForm(String inDate) {
        String returnDate = "";

        if (Util.isNullOrEmpty(inDate)) {
            returnDate = "";
        } else {
            try {
                returnDate = DateUtil.toYMDString(DateUtil.toYMDDate(inDate));
            } catch (ParseException e) {
                returnDate = "";
            }
        }

        return returnDate;
    }

    /**
     * Loads the rows into the table's data source, then sets per-column alignment, column
     * visibility and the initial selection.
     */
    protected void setDataList(Vector cells) {
        panel.ds.setCells(cells);
        panel.ds.setNumRows(cells.size());
        panel.ssFinancingTableList.setDataSource(panel.ds);
        CellStyleModel stDefault = panel.ssFinancingTableList.getDefaultCellStyle();
        CellStyleModel stCenter = new JCCellStyle(stDefault);
        stCenter.setHorizontalAlignment(JLabel.CENTER);
        // Column 3 and every third column from 7 to 22 are centred. The two columns between each
        // pair of centred columns, from 5 to 26, are right-aligned.
        panel.ssFinancingTableList.setCellStyle(-997, 3, stCenter);
        panel.ssFinancingTableList.setCellStyle(-997, 7, stCenter);
        panel.ssFinancingTableList.setCellStyle(-997, 10, stCenter);
        panel.ssFinancingTableList.setCellStyle(-997, 13, stCenter);
        panel.ssFinancingTableList.setCellStyle(-997, 16, stCenter);
        panel.ssFinancingTableList.setCellStyle(-997, 19, stCenter);
        panel.ssFinancingTableList.setCellStyle(-997, 22, stCenter);
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(JLabel.RIGHT);
        panel.ssFinancingTableList.setCellStyle(-997, 5, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 6, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 8, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 9, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 11, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 12, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 14, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 15, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 17, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 18, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 20, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 21, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 23, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 24, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 25, stRight);
        panel.ssFinancingTableList.setCellStyle(-997, 26, stRight);

        // Every month column from 27 onward is right-aligned, however many the span adds.
        for (int iColnum = 27; iColnum < panel.ssFinancingTableList.getDataSource().getNumColumns(); iColnum++) {

            panel.ssFinancingTableList.setCellStyle(-997, iColnum, stRight);
        }

        // Columns 1 to N-3 are shown. The last two, the record's own trailing pair moved there by
        // the month inserts, are hidden.
        for (int jColnum = 1; jColnum < panel.ssFinancingTableList.getDataSource().getNumColumns() - 2; jColnum++) {

            panel.ssFinancingTableList.setColumnHidden(jColnum, false);
        }
        panel.ssFinancingTableList.setColumnHidden(panel.ssFinancingTableList.getDataSource().getNumColumns() - 1,
            true);
        panel.ssFinancingTableList.setColumnHidden(panel.ssFinancingTableList.getDataSource().getNumColumns() - 2,
            true);
        // The controls are unlocked here too, so every caller of setDataList ends with the form
        // enabled.
        this.unlockBtn();
        if (cells.size() > 0) {
            // Odd rows are each record's second row, whose column 3 is not mapped by getType, so
            // that cell is right-aligned instead of centred.
            for (int i = 1; i < cells.size(); i = i + 2) {
                panel.ssFinancingTableList.setCellStyle(i, 3, stRight);
            }
            // Selection and the current cell move to the first cell only when there is data.
            panel.ssFinancingTableList.clearSelectedCells();
            panel.ssFinancingTableList.setRowSelection(0, 0);
            panel.ssFinancingTableList.setCurrentCell(0, 0);
        }
    }

    /**
     * Maps the codes 01 to 05 to display words. Null or empty becomes an empty string, and any
     * other value passes through unchanged.
     */
    protected String getType(String strIn) {
        String tempType = "";
        tempType = strIn;
        if (Util.isNullOrEmpty(tempType)) {
            tempType = "";
        }
        if (tempType.equals("01")) {
            tempType = this.getWord("C02253");
        } else if (tempType.equals("02")) {
            tempType = this.getWord("C02254");
        } else if (tempType.equals("03")) {
            tempType = this.getWord("C02255");
        } else if (tempType.equals("04")) {
            tempType = this.getWord("C02256");
        } else if (tempType.equals("05")) {
            tempType = this.getWord("C02257");
        }
        return tempType;
    }

    /**
     * Vessel codes are looked up under the owner company, so an owner must be set. Without one the
     * method shows I00003, keeps focus on the vessel field and returns false.
     */
    protected boolean doVesselLostFocus(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");

            String code = bfield.getValue();
            // An empty vessel code is accepted with its name cleared.
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            String kaiCode = panel.ctrlOwnerCompany.getValue();


            if (!Util.isNullOrEmpty(kaiCode)) {

                clearSendValues();
                addSendValues("flag", "findName");
                addSendValues("findType", "T_VESSCODE");
                addSendValues("code", code);
                addSendValues("kaiCode", kaiCode);
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");
                boolean success = request(FINDNM_SERVLET);
                // A failed lookup leaves the name blank but still returns true, and no error is
                // shown.
                if (success) {
                    Map map = getResult();

                    bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                }
                return true;

            } else {
                showMessage(panel, "I00003", "C00633");
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            // A communication failure is reported under E00009 and returns true.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * Opens the vessel picker for the owner company. The begin field's picker receives the end
     * vessel code as endCode, and the end field's picker receives the begin vessel code as
     * startCode.
     */
    protected void doVesselActionClick(TButtonField bfield) {

        try {
            String findType = "T_VESSCODE";

            String kaiCode = panel.ctrlOwnerCompany.getValue();

            String optParam1 = "";
            String optParam2 = "";
            String startCode = "";
            String endCode = "";

            // Without an owner company the picker is not opened, and focus goes to the owner field
            // instead.
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(panel, "I00003", "C00633");
                panel.ctrlOwnerCompany.requestTextFocus();
                return;
            }
            if (bfield == panel.ctrlBeginVessel) {
                startCode = "";
                endCode = panel.ctrlEndVessel.getValue();
            } else {
                startCode = panel.ctrlBeginVessel.getValue();
                endCode = "";
            }

            CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
                startCode, endCode, kaiCode, optParam1, optParam2, "");
            dialog.show(true);
            if (dialog.isSettle()) {
                String[] info = dialog.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }
            bfield.clearOldText();
            bfield.requestTextFocus();
        } catch (Exception e) {
            // After an error, focus still returns to the vessel field.
            errorHandler(panel.getParentFrame(), e, "E00009");
            bfield.clearOldText();
            bfield.requestTextFocus();
        }
    }

    /**
     * Replaces the combo items with element 1 of each record, in list order.
     */
    protected void setOrganizationCode(List list) {
        panel.ctrlOrganizationCode.getComboBox().removeAllItems();
        for (int i = 0; i < list.size(); i++) {
            panel.ctrlOrganizationCode.getComboBox().addItem(((List) list.get(i)).get(1).toString());
            
        }
    }

    /**
     * Replaces the level combo items with the given words, in array order, so the combo index
     * equals the array index.
     */
    protected void setHierarchicalLevel(String[] value) {
        panel.ctrlHierarchicalLevel.getComboBox().removeAllItems();
        for (int i = 0; i < value.length; i++) {
            panel.ctrlHierarchicalLevel.getComboBox().addItem(value[i]);
        }
    }
}
