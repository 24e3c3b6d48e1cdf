/*
 * Drives the budget-entry dialog for one budget classification. It loads the classification's
 * amount unit and rounding kind from the server, labels twelve monthly amount fields starting at
 * the company's first fiscal month, and keeps the half-year and annual totals in step with the
 * months. It also validates the entry and packs it into a BGInfo for the caller. Every server call
 * goes through request(TARGET_SERVLET) with a "flag" send value naming the operation, and results
 * are read back through getResultDto or getResult. doItemChange decides which customer, employee
 * and management fields are open, and checkDialog relies on that state by requiring a value only
 * where a field's button is enabled. Closing the window, or disposeDialog when the dialog is not
 * settled, releases the server lock through unLock.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZANParam;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller half of the BG0030 dialog pair: it owns the dialog instance, which is given this
 * controller at construction, and holds the state fixed when the dialog opens: title id, budget
 * item level, attribute flags and rounding kind.
 */
public class BG0030CompilationOfBudgetInputDialogCtrl extends
        TAppletClientBase {

    /**
     * The view this controller drives; created once in the constructor and read or written by
     * every other method here.
     */
    protected BG0030CompilationOfBudgetInputDialog dialog;

    /**
     * Servlet name used by every request in this class; the "flag" send value chooses the
     * operation: "Dividion" in getBudgetInfo, "unlock" in unLock and "checkcode" in checkCode.
     */
    protected static final String TARGET_SERVLET = "BG0030CompilationOfBudgetInputServlet";

    /**
     * Word id of the dialog title as passed to the constructor; checkDialog compares it with
     * "C00977" and skips the server duplicate-key check when they are equal.
     */
    protected String strTitleID = "";

    /**
     * Rounding kind read from BG_SYU_MST by getBudgetInfo. setAmountEachMonth uses roundNum for 1,
     * truncateNum for 2 and ceilingNum for any other value, including the default 0 that remains
     * when getBudgetInfo fails.
     */
    protected int fraKbn;

    /**
     * Result of the latest checkCode call: true when the server reported that the key combination
     * already exists.
     */
    protected boolean isCheckCode;

    /**
     * Set by setValues; true only when it was called with flag "update", in which case every key
     * field is locked so only amounts can change.
     */
    protected boolean isUpdate;

    /**
     * Company settings taken from the login singleton when the controller is created; supplies the
     * company code, first fiscal month, currency digits and which management divisions are in use.
     */
    protected TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

    /**
     * Per-attribute flags from the caller, read by doItemChange: index 0 customer, 1 employee, 2
     * to 7 management codes 1 to 6, so the array needs at least eight entries.
     */
    protected boolean[] blnBudgetKbn;

    /**
     * Budget item level from the caller. init and setValues compare it with
     * BG_SYU_MST.KMK_KBN.ITEM and SUB to switch off the sub item or breakdown part of the
     * selector, and doItemChange compares it with the level actually chosen.
     */
    protected int intKmkKbn;

    /**
     * Program id written into each BG_ZAN built by getDataList.
     */
    protected static final String PRG_ID = "BG0030";

    /**
     * Login user code captured at construction and written into BG_ZAN as the user id.
     */
    protected String USER_ID = TClientLoginInfo.getInstance().getUserCode();

    /**
     * Twelve word ids for the month labels, looked up in init by (first fiscal month + offset) %
     * 12; the modulo assumes exactly twelve entries in this order.
     */
    protected String[] months = new String[] { "C03417", "C03406",
            "C03407", "C03408", "C03409", "C03410", "C03411", "C03412",
            "C03413", "C03414", "C03415", "C03416" };

    /**
     * Builds the dialog, hooks window closing, loads the classification named by strCodeText and
     * prepares the fields. Order matters: the dialog must exist before getBudgetInfo writes its
     * unit label, and intKmkKbn must be stored before init reads it.
     */
    public BG0030CompilationOfBudgetInputDialogCtrl(Frame parent,
            String strTitleIDNew, Date dtYear, String strCodeText,
            String strNameText, boolean[] blnBudgetKbn, int intKmkKbn) {
        // The dialog receives this controller, the title id, the year and the classification code
        // and name it displays.
        dialog = new BG0030CompilationOfBudgetInputDialog(parent, true, this,
                strTitleIDNew, dtYear, strCodeText, strNameText);

        strTitleID = strTitleIDNew;

        // Closing from the window frame counts as a cancel: the dialog is marked not settled,
        // hidden, and the server lock is released, the same steps disposeDialog takes on its
        // cancel path.
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent ev) {
                // isSettle() reads this flag, so a caller sees false after the window is closed
                // this way.
                dialog.isSettle = false;
                dialog.setVisible(false);

                // Runs after hiding so the lock is released even though the dialog no longer
                // shows; a failed unlock is only reported through errorHandler.
                unLock();
            }
        });

        // The boolean result is not checked; on failure errorHandler has already reported it,
        // fraKbn stays 0 and the unit label keeps the text the dialog gave it.
        getBudgetInfo(strCodeText);

        this.intKmkKbn = intKmkKbn;
        this.blnBudgetKbn = blnBudgetKbn;

        // init must follow the two assignments above, because it branches on intKmkKbn.
        init();

        // Focus starts on the department field, which is also the first field checkDialog
        // validates.
        dialog.ctrlDepartmentField.getField().requestFocus();
    }

    /**
     * Asks the server for the BG_SYU_MST record of bgSyuCode, shows its amount unit and keeps its
     * rounding kind. Returns false, after errorHandler, when request returns false or throws
     * IOException; returns true once the label and fraKbn are set.
     */
    protected boolean getBudgetInfo(String bgSyuCode) {
        // Both send values are added before request so they travel with this call.
        addSendValues("flag", "Dividion");
        addSendValues("bgSyuCode", bgSyuCode);

        try {
            if (!request(TARGET_SERVLET)) {
                errorHandler(dialog);
                return false;
            }
        } catch (IOException e) {
            errorHandler(dialog);
            return false;
        }

        // The record's KIN_KETA_KBN picks the unit label that checkDialog and getDataList later
        // turn back into a number.
        BG_SYU_MST bgSyuMst = super.getResultDto(BG_SYU_MST.class);

        if (bgSyuMst.getKIN_KETA_KBN() == BG_SYU_MST.KIN_KETA_KBN.ONE_KBN) {
            dialog.lblMoneyUnitText.setText("1");
        } else if (bgSyuMst.getKIN_KETA_KBN() == BG_SYU_MST.KIN_KETA_KBN.MILLENAR_KBN) {
            dialog.lblMoneyUnitText.setText("1,000");
        } else {
            // Any value other than ONE_KBN and MILLENAR_KBN lands here and shows 1,000,000.
            dialog.lblMoneyUnitText.setText("1,000,000");
        }

        // Stored for setAmountEachMonth, which picks its rounding method from it.
        fraKbn = bgSyuMst.getFRA_KBN();

        return true;
    }

    /**
     * Sets labels, formats and locked states before the dialog is shown. Month fields are labelled
     * in fiscal order, the item level narrows the account selector, and every attribute field
     * starts visible but unusable until doItemChange opens it. Every amount field is cleared to an
     * empty value.
     */
    protected void init() {
        int beginMonth = compInfo.getBeginningOfPeriodMonth();

        // Decimal places of the base currency, used only to build the numeric format below.
        int diget = compInfo.getCurrencyDigit(compInfo.getBaseCurrencyCode());

        // Field n gets the label at (beginMonth + n) % 12. With beginMonth 4, numBegainMonth shows
        // months[4], numBegainMonth8 shows months[0] and numBegainMonth11 shows months[3].
        dialog.numBegainMonth.setLabelText(getShortWord(months[beginMonth % 12]));
        dialog.numBegainMonth1
                .setLabelText(getShortWord(months[(beginMonth + 1) % 12]));
        dialog.numBegainMonth2
                .setLabelText(getShortWord(months[(beginMonth + 2) % 12]));
        dialog.numBegainMonth3
                .setLabelText(getShortWord(months[(beginMonth + 3) % 12]));
        dialog.numBegainMonth4
                .setLabelText(getShortWord(months[(beginMonth + 4) % 12]));
        dialog.numBegainMonth5
                .setLabelText(getShortWord(months[(beginMonth + 5) % 12]));
        dialog.numBegainMonth6
                .setLabelText(getShortWord(months[(beginMonth + 6) % 12]));
        dialog.numBegainMonth7
                .setLabelText(getShortWord(months[(beginMonth + 7) % 12]));
        dialog.numBegainMonth8
                .setLabelText(getShortWord(months[(beginMonth + 8) % 12]));
        dialog.numBegainMonth9
                .setLabelText(getShortWord(months[(beginMonth + 9) % 12]));
        dialog.numBegainMonth10
                .setLabelText(getShortWord(months[(beginMonth + 10) % 12]));
        dialog.numBegainMonth11
                .setLabelText(getShortWord(months[(beginMonth + 11) % 12]));

        // Only ITEM and SUB narrow the selector; any other level leaves both sub item and
        // breakdown available.
        if (intKmkKbn == BG_SYU_MST.KMK_KBN.ITEM)
        {
            dialog.ctrlAccountItemUnit.setSubItemEnableMode(false);
        } else if (intKmkKbn == BG_SYU_MST.KMK_KBN.SUB)
        {
            dialog.ctrlAccountItemUnit.setBreakDownItemEnableMode(false);
        }

        // Each attribute field is enabled but has its button off and its text not editable, so it
        // is shown yet cannot be filled; checkDialog treats a disabled button as not required.
        dialog.ctrlCustomerField.setEnabled(true);
        dialog.ctrlCustomerField.getButton().setEnabled(false);
        dialog.ctrlCustomerField.getField().setEditable(false);

        dialog.ctrlEmployeeField.setEnabled(true);
        dialog.ctrlEmployeeField.getButton().setEnabled(false);
        dialog.ctrlEmployeeField.getField().setEditable(false);

        dialog.ctrlManagement1Code.setEnabled(true);
        dialog.ctrlManagement1Code.getButton().setEnabled(false);
        dialog.ctrlManagement1Code.getField().setEditable(false);

        dialog.ctrlManagement2Code.setEnabled(true);
        dialog.ctrlManagement2Code.getButton().setEnabled(false);
        dialog.ctrlManagement2Code.getField().setEditable(false);

        dialog.ctrlManagement3Code.setEnabled(true);
        dialog.ctrlManagement3Code.getButton().setEnabled(false);
        dialog.ctrlManagement3Code.getField().setEditable(false);

        dialog.ctrlManagement4Code.setEnabled(true);
        dialog.ctrlManagement4Code.getButton().setEnabled(false);
        dialog.ctrlManagement4Code.getField().setEditable(false);

        dialog.ctrlManagement5Code.setEnabled(true);
        dialog.ctrlManagement5Code.getButton().setEnabled(false);
        dialog.ctrlManagement5Code.getField().setEditable(false);

        dialog.ctrlManagement6Code.setEnabled(true);
        dialog.ctrlManagement6Code.getButton().setEnabled(false);
        dialog.ctrlManagement6Code.getField().setEditable(false);

        // Integer part with thousands grouping, followed by whatever NumberFormatUtil builds for
        // the currency digits.
        String StrFormat = "#,###,###,"
                + NumberFormatUtil.makeNumberSharpFormat(diget);

        dialog.numBegainMonth.setNumericFormat(StrFormat);
        dialog.numBegainMonth.setValue("");
        dialog.numBegainMonth1.setNumericFormat(StrFormat);
        dialog.numBegainMonth1.setValue("");
        dialog.numBegainMonth2.setNumericFormat(StrFormat);
        dialog.numBegainMonth2.setValue("");
        dialog.numBegainMonth3.setNumericFormat(StrFormat);
        dialog.numBegainMonth3.setValue("");
        dialog.numBegainMonth4.setNumericFormat(StrFormat);
        dialog.numBegainMonth4.setValue("");
        dialog.numBegainMonth5.setNumericFormat(StrFormat);
        dialog.numBegainMonth5.setValue("");
        dialog.numBegainMonth6.setNumericFormat(StrFormat);
        dialog.numBegainMonth6.setValue("");
        dialog.numBegainMonth7.setNumericFormat(StrFormat);
        dialog.numBegainMonth7.setValue("");
        dialog.numBegainMonth8.setNumericFormat(StrFormat);
        dialog.numBegainMonth8.setValue("");
        dialog.numBegainMonth9.setNumericFormat(StrFormat);
        dialog.numBegainMonth9.setValue("");
        dialog.numBegainMonth10.setNumericFormat(StrFormat);
        dialog.numBegainMonth10.setValue("");
        dialog.numBegainMonth11.setNumericFormat(StrFormat);
        dialog.numBegainMonth11.setValue("");
        // The first-half and second-half totals get one more leading digit in their format and the
        // annual total two more, so they can show more integer digits than a single month.
        dialog.numFirstHalfYearPlan.setNumericFormat("#" + StrFormat);
        dialog.numFirstHalfYearPlan.setValue("");
        dialog.numSecondHalfYearPlan.setNumericFormat("#" + StrFormat);
        dialog.numSecondHalfYearPlan.setValue("");
        dialog.numYearPlan.setNumericFormat("##" + StrFormat);
        dialog.numYearPlan.setValue("");

        // The four quick-entry amounts read by setAmountEachMonth share the single-month format
        // and start empty.
        dialog.numAmountEachMoon.setNumericFormat(StrFormat);
        dialog.numAmountEachMoon.setValue("");
        dialog.numAmountForFirstHalfYear.setNumericFormat(StrFormat);
        dialog.numAmountForFirstHalfYear.setValue("");
        dialog.numAmountForSecondHalfYear.setNumericFormat(StrFormat);
        dialog.numAmountForSecondHalfYear.setValue("");
        dialog.numAnnullAmountTotal.setNumericFormat(StrFormat);
        dialog.numAnnullAmountTotal.setValue("");

        // Summary division "0" is set on the account selector's input parameter before any item is
        // chosen.
        dialog.ctrlAccountItemUnit.getInputParameter().setSummaryDivision("0");
    }

    /**
     * Makes the dialog visible; the outcome is read afterwards through isSettle.
     */
    protected void show() {
        dialog.setVisible(true);
    }

    /**
     * Returns the dialog's isSettle flag, which the window-closing handler and disposeDialog's
     * cancel path leave false.
     */
    protected boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * Handles leaving the dialog. When isSettle is set, the dialog hides only after checkDialog
     * passes and the user confirms message Q00004, and the server lock is not released on this
     * path. Otherwise it hides at once and calls unLock.
     */
    protected void disposeDialog() {
        if (dialog.isSettle) {
            // A failed check or a declined confirmation leaves the dialog open, with focus where
            // checkDialog put it.
            if (checkDialog()) {
                if (showConfirmMessage(dialog, "Q00004")) {
                    dialog.setVisible(false);
                }
            }
        } else
        {
            dialog.setVisible(false);

            // Releasing the lock happens only on the cancel path.
            unLock();
        }
    }

    /**
     * Asks the server to release the lock on this classification and fiscal year. Nothing is
     * returned: a successful request returns quietly, and a false result or IOException goes to
     * errorHandler.
     */
    protected void unLock() {
        // The classification comes from the selector's value and the year is formatted by
        // DateUtil.toYString, the same year format checkCode sends.
        String bgSyuCode = dialog.ctrlBudgetClassification.getValue();
        String strNenDo = DateUtil.toYString(dialog.dtObjectYear.getValue());

        addSendValues("flag", "unlock");
        addSendValues("bgSyuCode", bgSyuCode);
        addSendValues("strNenDo", strNenDo);

        try {
            if (request(TARGET_SERVLET)) {
                return;
            }

            errorHandler(dialog);

        } catch (IOException e) {
            errorHandler(dialog);
        }
    }

    /**
     * Asks the server whether a budget row with the full key now on screen already exists. The
     * fifteen key values (company, year, classification, department, three account levels,
     * customer, employee and six management codes) are read at call time and sent as one
     * BGDataParam.
     */
    protected boolean checkCode() {

        // The flag is added as a send value and the key as a DTO; both go with the same request.
        addSendValues("flag", "checkcode");

        BGDataParam param = new BGDataParam();
        param.setCompanyCode(compInfo.getCompanyCode());
        param.setStrYear(DateUtil.toYString(dialog.dtObjectYear.getValue()));
        param.setBgSyuCode(dialog.ctrlBudgetClassification.getField().getText());
        param.setDepCode(dialog.ctrlDepartmentField.getField().getText());
        param.setKmkCode(dialog.ctrlAccountItemUnit.getItemCode());
        param.setHkmCode(dialog.ctrlAccountItemUnit.getSubItemCode());
        param.setUkmCode(dialog.ctrlAccountItemUnit.getBreakDownItemCode());
        param.setTriCode(dialog.ctrlCustomerField.getField().getText());
        param.setEmpCode(dialog.ctrlEmployeeField.getField().getText());
        param.setKnrCode1(dialog.ctrlManagement1Code.getField().getText());
        param.setKnrCode2(dialog.ctrlManagement2Code.getField().getText());
        param.setKnrCode3(dialog.ctrlManagement3Code.getField().getText());
        param.setKnrCode4(dialog.ctrlManagement4Code.getField().getText());
        param.setKnrCode5(dialog.ctrlManagement5Code.getField().getText());
        param.setKnrCode6(dialog.ctrlManagement6Code.getField().getText());
        super.addSendDto(param);

        try {
            // A false result is reported through errorHandler and returns false, so checkDialog
            // continues as if the key were free.
            if (!request(TARGET_SERVLET)) {
                errorHandler(dialog);
                return false;
            }

        } catch (IOException e) {
            // An IOException is reported with message E00009 instead of the plain errorHandler
            // call used for a false result.
            super.errorHandler(dialog, e, "E00009");
            return false;
        }

        Map<String, String> map = getResult();

        // isExist is converted by BooleanUtil.toBoolean; the value is both kept in isCheckCode and
        // returned.
        isCheckCode = BooleanUtil.toBoolean(map.get("isExist"));
        return isCheckCode;
    }

    /**
     * Validates in a fixed order and stops at the first problem, showing a message and moving
     * focus to that field; returns true only when every check passes. Order: department, account
     * item, sub item and breakdown when editable, customer, employee, management 1 to 6, the
     * twelve month amounts, then the duplicate-key check on the server.
     */
    protected boolean checkDialog() {
        // One flag per management division, indexed 0 to 5 below, so the array must have at least
        // six entries.
        boolean[] mngViews = compInfo.isUseManageDivs();

        // Missing required values use message I00002 with the field's caption as argument: a fixed
        // word id here, or the selector button's text for account and management fields.
        if (Util.isNullOrEmpty(dialog.ctrlDepartmentField.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00467" });

            dialog.ctrlDepartmentField.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlAccountItemUnit.getItemCode())) {
            super
                    .showMessage(dialog, "I00002", new Object[] { dialog.ctrlAccountItemUnit.getTItemField().getButton().getText() });

            dialog.ctrlAccountItemUnit.getTItemField().requestTextFocus();
            return false;
        }

        // Sub item and breakdown are required only while their text fields are editable, a state
        // that init, setValues and the account selector control.
        if (dialog.ctrlAccountItemUnit.getTSubItemField().isEditable()) {
            if (Util.isNullOrEmpty(dialog.ctrlAccountItemUnit.getSubItemCode())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlAccountItemUnit.getTSubItemField().getButton().getText() });


                dialog.ctrlAccountItemUnit.getTSubItemField().requestTextFocus();
                return false;
            }
        }
        if (dialog.ctrlAccountItemUnit.getTBreakDownItemField().isEditable()) {
            if (Util.isNullOrEmpty(dialog.ctrlAccountItemUnit.getBreakDownItemCode())) {
                super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlAccountItemUnit.getTBreakDownItemField().getButton().getText() });

                dialog.ctrlAccountItemUnit.getTBreakDownItemField()
                        .requestTextFocus();
                return false;
            }
        }

        // Customer and employee are required only when doItemChange has enabled their buttons; a
        // locked field passes even when empty.
        if (Util.isNullOrEmpty(dialog.ctrlCustomerField.getValue())
                && dialog.ctrlCustomerField.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { "C00408" });

            dialog.ctrlCustomerField.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(dialog.ctrlEmployeeField.getValue())
                && dialog.ctrlEmployeeField.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { "C00246" });

            dialog.ctrlEmployeeField.requestTextFocus();
            return false;
        }

        // A management code is required only when the company uses that division and doItemChange
        // has enabled its button.
        if (mngViews[0]
                && Util.isNullOrEmpty(dialog.ctrlManagement1Code.getValue())
                && dialog.ctrlManagement1Code.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagement1Code.getButton().getText() });

            dialog.ctrlManagement1Code.requestTextFocus();
            return false;
        }

        if (mngViews[1]
                && Util.isNullOrEmpty(dialog.ctrlManagement2Code.getValue())
                && dialog.ctrlManagement2Code.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagement2Code.getButton().getText() });

            dialog.ctrlManagement2Code.requestTextFocus();
            return false;
        }

        if (mngViews[2]
                && Util.isNullOrEmpty(dialog.ctrlManagement3Code.getValue())
                && dialog.ctrlManagement3Code.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagement3Code.getButton().getText() });

            dialog.ctrlManagement3Code.requestTextFocus();
            return false;
        }

        if (mngViews[3]
                && Util.isNullOrEmpty(dialog.ctrlManagement4Code.getValue())
                && dialog.ctrlManagement4Code.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagement4Code.getButton().getText() });

            dialog.ctrlManagement4Code.requestTextFocus();
            return false;
        }

        if (mngViews[4]
                && Util.isNullOrEmpty(dialog.ctrlManagement5Code.getValue())
                && dialog.ctrlManagement5Code.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagement5Code.getButton().getText() });

            dialog.ctrlManagement5Code.requestTextFocus();
            return false;
        }

        if (mngViews[5]
                && Util.isNullOrEmpty(dialog.ctrlManagement6Code.getValue())
                && dialog.ctrlManagement6Code.getButton().isEnabled()) {
            super.showMessage(dialog, "I00002", new Object[] { dialog.ctrlManagement6Code.getButton().getText() });

            dialog.ctrlManagement6Code.requestTextFocus();
            return false;
        }

        // The unit label is turned back into a number so each month is checked at its full scaled
        // amount rather than as typed.
        BigDecimal amountUnit = DecimalUtil.toBigDecimal(dialog.lblMoneyUnitText
                .getText());
        // Each month in turn must stay within 13 digits after scaling by the unit; the first one
        // too wide gets W01085 and the focus.
        if (isOverPrecision(dialog.numBegainMonth.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth1.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth1.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth2.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth2.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth3.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth3.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth4.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth4.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth5.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth5.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth6.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth6.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth7.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth7.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth8.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth8.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth9.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth9.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth10.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth10.requestTextFocus();
            return false;
        }
        if (isOverPrecision(dialog.numBegainMonth11.getBigDecimalValue(),
                amountUnit)) {
            super.showMessage(dialog, "W01085", new Object[] {});

            dialog.numBegainMonth11.requestTextFocus();
            return false;
        }
        // The server check runs last, after every local check, and is skipped when the title id is
        // C00977. An existing key gives W01086 with focus on the department field.
        if (!strTitleID.equals("C00977")) {
            if (checkCode()) {
                super.showMessage(dialog, "W01086", new Object[] {});

                dialog.ctrlDepartmentField.requestTextFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when amount times amountUnit, with decimals dropped by DecimalUtil.truncateNum,
     * has more than 13 significant digits. With a unit of 1000, an entry of 9,999,999,999 becomes
     * 9,999,999,999,000, 13 digits, and passes; 10,000,000,000 becomes 10,000,000,000,000, 14
     * digits, and fails.
     */
    protected boolean isOverPrecision(BigDecimal amount, BigDecimal amountUnit) {
        // Truncation happens before the digit count, so fractional digits never count toward the
        // limit.
        amount = DecimalUtil.truncateNum(amount.multiply(amountUnit), 0);

        if (amount.precision() > 13) {
            return true;
        }

        return false;
    }

    /**
     * Packs the current entry into a BGInfo: one header for company, fiscal year and
     * classification, and a detail list holding a single BG_ZAN with the full key, the twelve
     * month amounts and the amount unit. It reads the fields as they are and validates nothing;
     * checkDialog is where missing keys and oversized amounts are rejected.
     */
    protected BGInfo getDataList() {
        BGInfo bgInfo = new BGInfo();

        bgInfo.getHeaderData().setKAI_CODE(compInfo.getCompanyCode());
        // The year here is the calendar's text, while unLock and checkCode send the year formatted
        // by DateUtil.toYString.
        bgInfo.getHeaderData()
                .setNENDO(dialog.dtObjectYear.getCalendar().getText());
        bgInfo.getHeaderData()
                .setBG_SYU_CODE(dialog.ctrlBudgetClassification.getField().getText());

        // Update kind 0, no fix date, no cancel date and lock kind 1 are fixed for every header
        // built here.
        bgInfo.getHeaderData().setBG_UPD_KBN(0);

        bgInfo.getHeaderData().setFIX_DATE(null);

        bgInfo.getHeaderData().setCAN_DATE(null);

        bgInfo.getHeaderData().setBG_HAITA_KBN(1);

        // The detail row repeats the header's company, year and classification and adds the
        // remaining key codes from the dialog fields.
        BG_ZAN bgZan = new BG_ZAN();
        bgZan.setKAI_CODE(compInfo.getCompanyCode());
        bgZan.setNENDO(dialog.dtObjectYear.getCalendar().getText());
        bgZan.setBG_SYU_CODE(dialog.ctrlBudgetClassification.getField().getText());
        bgZan.setDEP_CODE(dialog.ctrlDepartmentField.getField().getText());

        bgZan.setKMK_CODE(dialog.ctrlAccountItemUnit.getItemCode());

        bgZan.setHKM_CODE(dialog.ctrlAccountItemUnit.getSubItemCode());

        bgZan.setUKM_CODE(dialog.ctrlAccountItemUnit.getBreakDownItemCode());

        bgZan.setTRI_CODE(dialog.ctrlCustomerField.getField().getText());

        bgZan.setEMP_CODE(dialog.ctrlEmployeeField.getField().getText());

        bgZan.setKNR_CODE_1(dialog.ctrlManagement1Code.getField().getText());

        bgZan.setKNR_CODE_2(dialog.ctrlManagement2Code.getField().getText());

        bgZan.setKNR_CODE_3(dialog.ctrlManagement3Code.getField().getText());

        bgZan.setKNR_CODE_4(dialog.ctrlManagement4Code.getField().getText());

        bgZan.setKNR_CODE_5(dialog.ctrlManagement5Code.getField().getText());

        bgZan.setKNR_CODE_6(dialog.ctrlManagement6Code.getField().getText());
        // ZAN_1 to ZAN_12 follow field order, which starts at the first fiscal month, so ZAN_1
        // holds the first fiscal month rather than a fixed calendar month.
        bgZan.setZAN_1(dialog.numBegainMonth.getBigDecimalValue());
        bgZan.setZAN_2(dialog.numBegainMonth1.getBigDecimalValue());
        bgZan.setZAN_3(dialog.numBegainMonth2.getBigDecimalValue());
        bgZan.setZAN_4(dialog.numBegainMonth3.getBigDecimalValue());
        bgZan.setZAN_5(dialog.numBegainMonth4.getBigDecimalValue());
        bgZan.setZAN_6(dialog.numBegainMonth5.getBigDecimalValue());
        bgZan.setZAN_7(dialog.numBegainMonth6.getBigDecimalValue());
        bgZan.setZAN_8(dialog.numBegainMonth7.getBigDecimalValue());
        bgZan.setZAN_9(dialog.numBegainMonth8.getBigDecimalValue());
        bgZan.setZAN_10(dialog.numBegainMonth9.getBigDecimalValue());
        bgZan.setZAN_11(dialog.numBegainMonth10.getBigDecimalValue());
        bgZan.setZAN_12(dialog.numBegainMonth11.getBigDecimalValue());

        bgZan.setPRG_ID(PRG_ID);
        bgZan.setUSR_ID(USER_ID);
        // The unit label becomes an integer after its commas are removed: "1,000" gives 1000 and
        // "1,000,000" gives 1000000.
        bgInfo.setKetaKbn(Integer.parseInt(dialog.lblMoneyUnitText.getText()
                .replace(",", "")));

        // The detail list holds exactly one row.
        List<BG_ZAN> list = new ArrayList<BG_ZAN>();
        list.add(bgZan);
        bgInfo.setDetailData(list);

        return bgInfo;
    }

    /**
     * Fills the dialog from an existing budget row. Flag "update" sets isUpdate and locks every
     * key field so only amounts can be edited; any other flag leaves the key fields in their
     * current state. The half-year and annual totals are recomputed from the row's ZAN values, not
     * read from it.
     */
    protected void setValues(BG_ZANParam bg0030, String flag) {
        isUpdate = "update".equals(flag);

        dialog.ctrlDepartmentField.setValue(bg0030.getDEP_CODE());

        dialog.ctrlAccountItemUnit.setItemCode(bg0030.getKMK_CODE());

        // A blank sub item or breakdown code is not passed to the selector, leaving that part of
        // it untouched.
        if (!Util.isNullOrEmpty(bg0030.getHKM_CODE())) {
            dialog.ctrlAccountItemUnit.setSubItemCode(bg0030.getHKM_CODE());
        }

        // At the ITEM level the sub item text and button are switched off after the codes are set;
        // the SUB level treats the breakdown field the same way below.
        if (intKmkKbn == BG_SYU_MST.KMK_KBN.ITEM) {
            dialog.ctrlAccountItemUnit.getTSubItemField()
                    .getField()
                    .setEditable(false);
            dialog.ctrlAccountItemUnit.getTSubItemField()
                    .getButton()
                    .setEnabled(false);
        }
        if (!Util.isNullOrEmpty(bg0030.getUKM_CODE())) {
            dialog.ctrlAccountItemUnit.setBreakDownItemCode(bg0030.getUKM_CODE());
        }
        if (intKmkKbn == BG_SYU_MST.KMK_KBN.SUB) {
            dialog.ctrlAccountItemUnit.getTBreakDownItemField()
                    .getField()
                    .setEditable(false);
            dialog.ctrlAccountItemUnit.getTBreakDownItemField()
                    .getButton()
                    .setEnabled(false);
        }

        // Attribute codes are set whether or not doItemChange would open those fields.
        dialog.ctrlCustomerField.setValue(bg0030.getTRI_CODE());

        dialog.ctrlEmployeeField.setValue(bg0030.getEMP_CODE());

        dialog.ctrlManagement1Code.setValue(bg0030.getKNR_CODE_1());
        dialog.ctrlManagement2Code.setValue(bg0030.getKNR_CODE_2());
        dialog.ctrlManagement3Code.setValue(bg0030.getKNR_CODE_3());
        dialog.ctrlManagement4Code.setValue(bg0030.getKNR_CODE_4());
        dialog.ctrlManagement5Code.setValue(bg0030.getKNR_CODE_5());

        dialog.ctrlManagement6Code.setValue(bg0030.getKNR_CODE_6());

        // Each ZAN value must be non-null, since toString is called on it directly; the text goes
        // into the formatted month field.
        dialog.numBegainMonth.setValue(bg0030.getZAN_1().toString());

        dialog.numBegainMonth1.setValue(bg0030.getZAN_2().toString());

        dialog.numBegainMonth2.setValue(bg0030.getZAN_3().toString());

        dialog.numBegainMonth3.setValue(bg0030.getZAN_4().toString());

        dialog.numBegainMonth4.setValue(bg0030.getZAN_5().toString());

        dialog.numBegainMonth5.setValue(bg0030.getZAN_6().toString());

        dialog.numBegainMonth6.setValue(bg0030.getZAN_7().toString());

        dialog.numBegainMonth7.setValue(bg0030.getZAN_8().toString());

        dialog.numBegainMonth8.setValue(bg0030.getZAN_9().toString());

        dialog.numBegainMonth9.setValue(bg0030.getZAN_10().toString());

        dialog.numBegainMonth10.setValue(bg0030.getZAN_11().toString());

        dialog.numBegainMonth11.setValue(bg0030.getZAN_12().toString());

        // First half is ZAN_1 to ZAN_6 and second half ZAN_7 to ZAN_12; six months of 100 and six
        // of 50 give 600 and 300.
        dialog.numFirstHalfYearPlan.setValue(bg0030.getZAN_1()
                .add(bg0030.getZAN_2())
                .add(bg0030.getZAN_3())
                .add(bg0030.getZAN_4())
                .add(bg0030.getZAN_5())
                .add(bg0030.getZAN_6())
                .toString());

        dialog.numSecondHalfYearPlan.setValue(bg0030.getZAN_7()
                .add(bg0030.getZAN_8())
                .add(bg0030.getZAN_9())
                .add(bg0030.getZAN_10())
                .add(bg0030.getZAN_11())
                .add(bg0030.getZAN_12())
                .toString());

        // The annual total is built by reading both half-year fields back as text and parsing
        // them, so getValue must return plain numeric text here; the example above shows 900.
        dialog.numYearPlan.setValue(new BigDecimal(dialog.numFirstHalfYearPlan.getValue()).add(new BigDecimal(dialog.numSecondHalfYearPlan.getValue()))
                .toString());

        // In update mode focus goes to the first month, and each key control is made editable at
        // the composite level but with its button disabled and its text field read-only, leaving
        // it shown yet locked.
        if (isUpdate) {
            dialog.numBegainMonth.getField().requestFocus();

            dialog.ctrlBudgetClassification.setEditable(true);
            dialog.ctrlBudgetClassification.getButton().setEnabled(false);
            dialog.ctrlBudgetClassification.getField().setEditable(false);

            dialog.ctrlDepartmentField.setEditable(true);
            dialog.ctrlDepartmentField.getButton().setEnabled(false);
            dialog.ctrlDepartmentField.getField().setEditable(false);

            dialog.ctrlAccountItemUnit.getTItemField().setEditable(true);
            dialog.ctrlAccountItemUnit.getTItemField()
                    .getButton()
                    .setEnabled(false);
            dialog.ctrlAccountItemUnit.getTItemField()
                    .getField()
                    .setEditable(false);

            dialog.ctrlAccountItemUnit.getTSubItemField().setEditable(true);
            dialog.ctrlAccountItemUnit.getTSubItemField()
                    .getButton()
                    .setEnabled(false);
            dialog.ctrlAccountItemUnit.getTSubItemField()
                    .getField()
                    .setEditable(false);

            dialog.ctrlAccountItemUnit.getTBreakDownItemField()
                    .setEditable(true);
            dialog.ctrlAccountItemUnit.getTBreakDownItemField()
                    .getButton()
                    .setEnabled(false);
            dialog.ctrlAccountItemUnit.getTBreakDownItemField()
                    .getField()
                    .setEditable(false);

            dialog.ctrlCustomerField.setEditable(true);
            dialog.ctrlCustomerField.getButton().setEnabled(false);
            dialog.ctrlCustomerField.getField().setEditable(false);
            dialog.ctrlEmployeeField.setEditable(true);
            dialog.ctrlEmployeeField.getButton().setEnabled(false);
            dialog.ctrlEmployeeField.getField().setEditable(false);

            dialog.ctrlManagement1Code.setEditable(true);
            dialog.ctrlManagement1Code.getButton().setEnabled(false);
            dialog.ctrlManagement1Code.getField().setEditable(false);
            dialog.ctrlManagement2Code.setEditable(true);
            dialog.ctrlManagement2Code.getButton().setEnabled(false);
            dialog.ctrlManagement2Code.getField().setEditable(false);
            dialog.ctrlManagement3Code.setEditable(true);
            dialog.ctrlManagement3Code.getButton().setEnabled(false);
            dialog.ctrlManagement3Code.getField().setEditable(false);
            dialog.ctrlManagement4Code.setEditable(true);
            dialog.ctrlManagement4Code.getButton().setEnabled(false);
            dialog.ctrlManagement4Code.getField().setEditable(false);
            dialog.ctrlManagement5Code.setEditable(true);
            dialog.ctrlManagement5Code.getButton().setEnabled(false);
            dialog.ctrlManagement5Code.getField().setEditable(false);
            dialog.ctrlManagement6Code.setEditable(true);
            dialog.ctrlManagement6Code.getButton().setEnabled(false);
            dialog.ctrlManagement6Code.getField().setEditable(false);

        }
    }

    /**
     * Recomputes the first-half total from the first six month fields and the annual total from
     * that plus the current second-half field. Empty fields count as 0: months of 100, 200 and
     * four empty give 300, and with a second half of 450 the year shows 750.
     */
    protected void sumFirstHalfYear() {

        BigDecimal strBegainMonth = new BigDecimal((!dialog.numBegainMonth.getValue()
                .equals("")) ? dialog.numBegainMonth.getValue() : "0");

        BigDecimal strBegainMonth1 = new BigDecimal((!dialog.numBegainMonth1.getValue()
                .equals("")) ? dialog.numBegainMonth1.getValue() : "0");

        BigDecimal strBegainMonth2 = new BigDecimal((!dialog.numBegainMonth2.getValue()
                .equals("")) ? dialog.numBegainMonth2.getValue() : "0");

        BigDecimal strBegainMonth3 = new BigDecimal((!dialog.numBegainMonth3.getValue()
                .equals("")) ? dialog.numBegainMonth3.getValue() : "0");

        BigDecimal strBegainMonth4 = new BigDecimal((!dialog.numBegainMonth4.getValue()
                .equals("")) ? dialog.numBegainMonth4.getValue() : "0");

        BigDecimal strBegainMonth5 = new BigDecimal((!dialog.numBegainMonth5.getValue()
                .equals("")) ? dialog.numBegainMonth5.getValue() : "0");

        BigDecimal sumFirstHalfYear = strBegainMonth.add(strBegainMonth1)
                .add(strBegainMonth2)
                .add(strBegainMonth3)
                .add(strBegainMonth4)
                .add(strBegainMonth5);

        dialog.numFirstHalfYearPlan.getField().setValue(sumFirstHalfYear);
        // The second half is read as currently shown, so the annual total is only right if
        // sumSecoundHalfYear or setAmountEachMonth has kept it current.
        dialog.numYearPlan.getField()
                .setValue(sumFirstHalfYear.add(new BigDecimal((!dialog.numSecondHalfYearPlan.getValue()
                        .equals("")) ? dialog.numSecondHalfYearPlan.getValue() : "0")));
    }

    /**
     * Mirror of sumFirstHalfYear for the last six month fields: sets the second-half total, then
     * the annual total as that sum plus the shown first-half value, with empty fields read as 0.
     */
    protected void sumSecoundHalfYear() {
        BigDecimal strBegainMonth6 = new BigDecimal((!dialog.numBegainMonth6.getValue()
                .equals("")) ? dialog.numBegainMonth6.getValue() : "0");

        BigDecimal strBegainMonth7 = new BigDecimal((!dialog.numBegainMonth7.getValue()
                .equals("")) ? dialog.numBegainMonth7.getValue() : "0");

        BigDecimal strBegainMonth8 = new BigDecimal((!dialog.numBegainMonth8.getValue()
                .equals("")) ? dialog.numBegainMonth8.getValue() : "0");

        BigDecimal strBegainMonth9 = new BigDecimal((!dialog.numBegainMonth9.getValue()
                .equals("")) ? dialog.numBegainMonth9.getValue() : "0");

        BigDecimal strBegainMonth10 = new BigDecimal((!dialog.numBegainMonth10.getValue()
                .equals("")) ? dialog.numBegainMonth10.getValue() : "0");

        BigDecimal strBegainMonth11 = new BigDecimal((!dialog.numBegainMonth11.getValue()
                .equals("")) ? dialog.numBegainMonth11.getValue() : "0");

        BigDecimal sumSecoundHalfYear = strBegainMonth6.add(strBegainMonth7)
                .add(strBegainMonth8)
                .add(strBegainMonth9)
                .add(strBegainMonth10)
                .add(strBegainMonth11);

        dialog.numSecondHalfYearPlan.getField().setValue(sumSecoundHalfYear);

        dialog.numYearPlan.getField()
                .setValue(sumSecoundHalfYear.add(new BigDecimal((!dialog.numFirstHalfYearPlan.getValue()
                        .equals("")) ? dialog.numFirstHalfYearPlan.getValue() : "0")));
    }

    /**
     * Fills month fields from one of four quick-entry amounts chosen by optKbn: "Month" copies one
     * amount into all twelve, "Year" spreads the annual total over twelve, "FirstHalfYear" spreads
     * over the first six, and any other value spreads the second-half amount over the last six. A
     * spread amount is divided, brought to diget decimals by the fraKbn rounding kind, and the
     * leftover goes onto the later months one smallest currency unit at a time so the months add
     * back to the entered total.
     */
    protected void setAmountEachMonth(String optKbn) {
        // Decimal places of the base currency; 10^diget converts between amounts and smallest
        // units below, so with 2 digits one unit is 0.01.
        int diget = compInfo.getBaseCurrencyDigit();

        // Month: nothing is divided, so no rounding is needed; the halves are the amount times 6
        // and the year the amount times 12, so 1,000 a month gives 6,000, 6,000 and 12,000.
        if (optKbn.equals("Month")) {
            String StrAmount = dialog.numAmountEachMoon.getValue();

            dialog.numBegainMonth.setValue(StrAmount);
            dialog.numBegainMonth1.setValue(StrAmount);
            dialog.numBegainMonth2.setValue(StrAmount);
            dialog.numBegainMonth3.setValue(StrAmount);
            dialog.numBegainMonth4.setValue(StrAmount);
            dialog.numBegainMonth5.setValue(StrAmount);
            dialog.numBegainMonth6.setValue(StrAmount);
            dialog.numBegainMonth7.setValue(StrAmount);
            dialog.numBegainMonth8.setValue(StrAmount);
            dialog.numBegainMonth9.setValue(StrAmount);
            dialog.numBegainMonth10.setValue(StrAmount);
            dialog.numBegainMonth11.setValue(StrAmount);

            dialog.numFirstHalfYearPlan.getField()
                    .setValue(new BigDecimal(StrAmount).multiply(new BigDecimal(6)));
            dialog.numSecondHalfYearPlan.getField()
                    .setValue(new BigDecimal(StrAmount).multiply(new BigDecimal(6)));
            dialog.numYearPlan.getField()
                    .setValue(new BigDecimal(StrAmount).multiply(new BigDecimal(12)));

        } else if (optKbn.equals("Year")) {
            // Year: the total is first divided by 12 to diget + 1 decimals rounding down, and that
            // value is passed to the fraKbn-selected DecimalUtil method to reach diget decimals.
            String StrAmount = dialog.numAnnullAmountTotal.getValue();
            BigDecimal amount = new BigDecimal(0);
            // fraKbn 1 uses roundNum, 2 uses truncateNum and any other value ceilingNum.
            if (fraKbn == 1) {
                amount = DecimalUtil
                        .roundNum(new BigDecimal(StrAmount).divide(new BigDecimal(12),
                                diget + 1,
                                BigDecimal.ROUND_DOWN),
                                diget);
            } else if (fraKbn == 2) {
                amount = DecimalUtil
                        .truncateNum(new BigDecimal(StrAmount)
                                .divide(new BigDecimal(12),
                                        diget + 1,
                                        BigDecimal.ROUND_DOWN),
                                diget);
            } else {
                amount = DecimalUtil
                        .ceilingNum(new BigDecimal(StrAmount).divide(new BigDecimal(12),
                                diget + 1,
                                BigDecimal.ROUND_DOWN),
                                diget);
            }
            // remainder in smallest currency units, spread one unit each over the last months
            int balance = new BigDecimal(StrAmount).subtract(amount.multiply(new BigDecimal(12)))
                    .multiply(new BigDecimal(Math.pow(10, diget)))
                    .intValue();
            // minValue is one smallest unit carrying the sign of balance, for example +0.01 or
            // -0.01 with 2 digits, and stays 0 when nothing is left over.
            BigDecimal minValue = new BigDecimal(0);
            // balance / Math.abs(balance) is integer division, giving exactly 1 or -1.
            if (balance != 0) {
                minValue = new BigDecimal(balance / Math.abs(balance))
                        .divide(new BigDecimal(Math.pow(10, diget)));
            }
            // The first month always gets the plain amount; the month at 1-based position p gets
            // amount + minValue when 12 < p + |balance|, that is, the last |balance| months. With
            // diget 0 and a total of 1,000: an amount of 83 leaves balance 4, so months 9 to 12
            // get 84 (8 × 83 + 4 × 84 = 1,000); an amount of 84 leaves balance -8, so months 5 to
            // 12 get 83 (4 × 84 + 8 × 83 = 1,000).
            dialog.numBegainMonth.getField().setValue(amount);
            BigDecimal value = amount.add(12 < 2 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth1.getField().setValue(value);
            value = amount.add(12 < 3 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth2.getField().setValue(value);
            value = amount.add(12 < 4 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth3.getField().setValue(value);
            value = amount.add(12 < 5 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth4.getField().setValue(value);
            value = amount.add(12 < 6 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth5.getField().setValue(value);
            value = amount.add(12 < 7 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth6.getField().setValue(value);
            value = amount.add(12 < 8 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth7.getField().setValue(value);
            value = amount.add(12 < 9 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth8.getField().setValue(value);
            value = amount.add(12 < 10 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth9.getField().setValue(value);
            value = amount.add(12 < 11 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth10.getField().setValue(value);
            value = amount.add(12 < 12 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth11.getField().setValue(value);
            // Half-year totals are summed back from the month fields just written, while the
            // annual total is set to the entered amount itself.
            dialog.numFirstHalfYearPlan.getField()
                    .setValue(new BigDecimal(dialog.numBegainMonth.getValue()).add(new BigDecimal(dialog.numBegainMonth1.getValue()).add(new BigDecimal(dialog.numBegainMonth2.getValue()).add(new BigDecimal(dialog.numBegainMonth3.getValue()).add(new BigDecimal(dialog.numBegainMonth4.getValue()).add(new BigDecimal(dialog.numBegainMonth5.getValue())))))));

            dialog.numSecondHalfYearPlan.getField()
                    .setValue(new BigDecimal(dialog.numBegainMonth6.getValue()).add(new BigDecimal(dialog.numBegainMonth7.getValue()).add(new BigDecimal(dialog.numBegainMonth8.getValue()).add(new BigDecimal(dialog.numBegainMonth9.getValue()).add(new BigDecimal(dialog.numBegainMonth10.getValue()).add(new BigDecimal(dialog.numBegainMonth11.getValue())))))));
            dialog.numYearPlan.getField().setValue(new BigDecimal(StrAmount));
        } else if (optKbn.equals("FirstHalfYear")) {
            // FirstHalfYear: the same spread over six months into the first six fields. Month p of
            // 1 to 6 gets minValue when 6 < p + |balance|; with diget 0 and 100, an amount of 16
            // leaves balance 4, so months 3 to 6 get 17 (2 × 16 + 4 × 17 = 100).
            String StrAmount = dialog.numAmountForFirstHalfYear.getValue();
            BigDecimal amount = new BigDecimal(0);
            if (fraKbn == 1) {
                amount = DecimalUtil
                        .roundNum(new BigDecimal(StrAmount)
                                .divide(new BigDecimal(6),
                                        diget + 1,
                                        BigDecimal.ROUND_DOWN),
                                diget);
            } else if (fraKbn == 2) {
                amount = DecimalUtil
                        .truncateNum(new BigDecimal(StrAmount)
                                .divide(new BigDecimal(6),
                                        diget + 1,
                                        BigDecimal.ROUND_DOWN),
                                diget);
            } else {
                amount = DecimalUtil
                        .ceilingNum(new BigDecimal(StrAmount).divide(new BigDecimal(6),
                                diget + 1,
                                BigDecimal.ROUND_DOWN),
                                diget);
            }
            // balance counts the leftover in smallest units as in the Year case, but against six
            // times the amount.
            int balance = new BigDecimal(StrAmount).subtract(amount.multiply(new BigDecimal(6)))
                    .multiply(new BigDecimal(Math.pow(10, diget)))
                    .intValue();
            BigDecimal minValue = new BigDecimal(0);
            if (balance != 0) {
                minValue = new BigDecimal(balance / Math.abs(balance))
                        .divide(new BigDecimal(Math.pow(10, diget)));
            }
            dialog.numBegainMonth.getField().setValue(amount);
            BigDecimal value = amount.add(6 < 2 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth1.getField().setValue(value);
            value = amount.add(6 < 3 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth2.getField().setValue(value);
            value = amount.add(6 < 4 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth3.getField().setValue(value);
            value = amount.add(6 < 5 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth4.getField().setValue(value);
            value = amount.add(6 < 6 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth5.getField().setValue(value);
            // The first-half total becomes the entered amount and the year adds the shown second
            // half, with empty read as 0; second-half month fields are not touched.
            dialog.numFirstHalfYearPlan.getField()
                    .setValue(new BigDecimal(StrAmount));
            dialog.numYearPlan.getField()
                    .setValue(new BigDecimal(StrAmount).add(new BigDecimal((!dialog.numSecondHalfYearPlan.getValue()
                            .equals("")) ? dialog.numSecondHalfYearPlan.getValue() : "0")));
        } else {
            // Any other optKbn, the second-half case: the same spread writes the last six month
            // fields, with numBegainMonth6 taking the place of the first month.
            String StrAmount = dialog.numAmountForSecondHalfYear.getValue();
            BigDecimal amount = new BigDecimal(0);
            if (fraKbn == 1) {
                amount = DecimalUtil
                        .roundNum(new BigDecimal(StrAmount).divide(new BigDecimal(6),
                                diget + 1,
                                BigDecimal.ROUND_DOWN),
                                diget);
            } else if (fraKbn == 2) {
                amount = DecimalUtil
                        .truncateNum(new BigDecimal(StrAmount)
                                .divide(new BigDecimal(6),
                                        diget + 1,
                                        BigDecimal.ROUND_DOWN),
                                diget);
            } else {
                amount = DecimalUtil
                        .ceilingNum(new BigDecimal(StrAmount)
                                .divide(new BigDecimal(6),
                                        diget + 1,
                                        BigDecimal.ROUND_DOWN),
                                diget);
            }
            int balance = new BigDecimal(StrAmount).subtract(amount.multiply(new BigDecimal(6)))
                    .multiply(new BigDecimal(Math.pow(10, diget)))
                    .intValue();
            BigDecimal minValue = new BigDecimal(0);
            if (balance != 0) {
                minValue = new BigDecimal(balance / Math.abs(balance))
                        .divide(new BigDecimal(Math.pow(10, diget)));
            }
            dialog.numBegainMonth6.getField().setValue(amount);
            BigDecimal value = amount.add(6 < 2 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth7.getField().setValue(value);
            value = amount.add(6 < 3 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth8.getField().setValue(value);
            value = amount.add(6 < 4 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth9.getField().setValue(value);
            value = amount.add(6 < 5 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth10.getField().setValue(value);
            value = amount.add(6 < 6 + Math.abs(balance) ? minValue
                    : new BigDecimal(0));
            dialog.numBegainMonth11.getField().setValue(value);
            // The second-half total becomes the entered amount and the year adds the shown first
            // half; first-half month fields stay as they are.
            dialog.numSecondHalfYearPlan.getField()
                    .setValue(new BigDecimal(StrAmount));
            dialog.numYearPlan.getField()
                    .setValue(new BigDecimal(StrAmount).add(new BigDecimal((!dialog.numFirstHalfYearPlan.getValue()
                            .equals("")) ? dialog.numFirstHalfYearPlan.getValue() : "0")));
        }

    }

    /**
     * Opens or locks the customer, employee and management fields after the account selection
     * changes. It finds the level actually chosen, then either locks all of them or opens each one
     * whose budget flag and account input flag are both true, clearing those it locks on that
     * path. Any exception, such as a blnBudgetKbn array shorter than eight, goes to errorHandler.
     */
    protected void doItemChange() {
        try {
            // Chosen level: 1 for an item alone, 2 when an editable sub item has a code, 3 when an
            // editable breakdown has a code; the breakdown test runs second, so it wins when both
            // hold.
            int intChooseKbn = 1;
            if (dialog.ctrlAccountItemUnit.getTSubItemField().isEditable()
                    && !dialog.ctrlAccountItemUnit.getSubItemCode()
                            .equals("")) {
                intChooseKbn = 2;
            }

            if (dialog.ctrlAccountItemUnit.getTBreakDownItemField()
                    .isEditable()
                    && !dialog.ctrlAccountItemUnit.getBreakDownItemCode()
                            .equals("")) {
                intChooseKbn = 3;
            }
            if (!dialog.ctrlAccountItemUnit.getItemCode().equals("")) {
                AccountItemOutputParameter outputParameter = dialog.ctrlAccountItemUnit.getOutputParameter();
                // Fields stay locked when the chosen level differs from intKmkKbn and the chosen
                // account still has a level below it, judged by isIncludeSubItem for level 1 and
                // isIncludeBreakDownItem for level 2; a level 3 choice that differs from intKmkKbn
                // is always locked. An item chosen alone that has sub items, with intKmkKbn not 1,
                // keeps them locked.
                if (intChooseKbn != intKmkKbn
                        && (outputParameter.isIncludeSubItem() || intChooseKbn != 1)
                        && (outputParameter.isIncludeBreakDownItem() || intChooseKbn != 2)) {
                    // Locking here keeps any earlier values in the fields; only the open-or-lock
                    // path below clears them.
                    dialog.ctrlCustomerField.setEnabled(true);
                    dialog.ctrlCustomerField.getButton().setEnabled(false);
                    dialog.ctrlCustomerField.getField().setEditable(false);
                    dialog.ctrlEmployeeField.setEnabled(true);
                    dialog.ctrlEmployeeField.getButton().setEnabled(false);
                    dialog.ctrlEmployeeField.getField().setEditable(false);
                    dialog.ctrlManagement1Code.setEnabled(true);
                    dialog.ctrlManagement1Code.getButton().setEnabled(false);
                    dialog.ctrlManagement1Code.getField().setEditable(false);
                    dialog.ctrlManagement2Code.setEnabled(true);
                    dialog.ctrlManagement2Code.getButton().setEnabled(false);
                    dialog.ctrlManagement2Code.getField().setEditable(false);
                    dialog.ctrlManagement3Code.setEnabled(true);
                    dialog.ctrlManagement3Code.getButton().setEnabled(false);
                    dialog.ctrlManagement3Code.getField().setEditable(false);
                    dialog.ctrlManagement4Code.setEnabled(true);
                    dialog.ctrlManagement4Code.getButton().setEnabled(false);
                    dialog.ctrlManagement4Code.getField().setEditable(false);
                    dialog.ctrlManagement5Code.setEnabled(true);
                    dialog.ctrlManagement5Code.getButton().setEnabled(false);
                    dialog.ctrlManagement5Code.getField().setEditable(false);
                    dialog.ctrlManagement6Code.setEnabled(true);
                    dialog.ctrlManagement6Code.getButton().setEnabled(false);
                    dialog.ctrlManagement6Code.getField().setEditable(false);
                } else {
                    // Customer opens only when blnBudgetKbn[0] and the account's customer input
                    // flag are both true; otherwise it is locked and cleared, so no old code is
                    // left for getDataList or checkCode to read.
                    if (blnBudgetKbn[0] == true
                            && outputParameter.isIncludeCustomerInputFlag()) {
                        dialog.ctrlCustomerField.setEnabled(true);
                        dialog.ctrlCustomerField.getButton().setEnabled(true);
                        dialog.ctrlCustomerField.getField().setEditable(true);
                    } else {
                        dialog.ctrlCustomerField.setEnabled(true);
                        dialog.ctrlCustomerField.getButton().setEnabled(false);
                        dialog.ctrlCustomerField.getField().setEditable(false);
                        dialog.ctrlCustomerField.clear();
                    }
                    // The same rule follows for employee with blnBudgetKbn[1] and for management 1
                    // to 6 with blnBudgetKbn[2] to [7], each paired with the account's own input
                    // flag for that field.
                    if (blnBudgetKbn[1] == true
                            && outputParameter.isIncludeEmployeeInputFlag()) {
                        dialog.ctrlEmployeeField.setEnabled(true);
                        dialog.ctrlEmployeeField.getButton()
                                .setEnabled(true);
                        dialog.ctrlEmployeeField.getField()
                                .setEditable(true);
                    } else {
                        dialog.ctrlEmployeeField.setEnabled(true);
                        dialog.ctrlEmployeeField.getButton().setEnabled(false);
                        dialog.ctrlEmployeeField.getField().setEditable(false);
                        dialog.ctrlEmployeeField.clear();
                    }

                    if (blnBudgetKbn[2] == true
                            && outputParameter.isIncludeManagement1InputFlag()) {
                        dialog.ctrlManagement1Code.setEnabled(true);
                        dialog.ctrlManagement1Code.getButton()
                                .setEnabled(true);
                        dialog.ctrlManagement1Code.getField()
                                .setEditable(true);
                    } else {
                        dialog.ctrlManagement1Code.setEnabled(true);
                        dialog.ctrlManagement1Code.getButton().setEnabled(false);
                        dialog.ctrlManagement1Code.getField().setEditable(false);
                        dialog.ctrlManagement1Code.clear();
                    }

                    if (blnBudgetKbn[3] == true
                            && outputParameter.isIncludeManagement2InputFlag()) {
                        dialog.ctrlManagement2Code.setEnabled(true);
                        dialog.ctrlManagement2Code.getButton()
                                .setEnabled(true);
                        dialog.ctrlManagement2Code.getField()
                                .setEditable(true);
                    } else {
                        dialog.ctrlManagement2Code.setEnabled(true);
                        dialog.ctrlManagement2Code.getButton().setEnabled(false);
                        dialog.ctrlManagement2Code.getField().setEditable(false);
                        dialog.ctrlManagement2Code.clear();
                    }

                    if (blnBudgetKbn[4] == true
                            && outputParameter.isIncludeManagement3InputFlag()) {
                        dialog.ctrlManagement3Code.setEnabled(true);
                        dialog.ctrlManagement3Code.getButton()
                                .setEnabled(true);
                        dialog.ctrlManagement3Code.getField()
                                .setEditable(true);
                    } else {
                        dialog.ctrlManagement3Code.setEnabled(true);
                        dialog.ctrlManagement3Code.getButton().setEnabled(false);
                        dialog.ctrlManagement3Code.getField().setEditable(false);
                        dialog.ctrlManagement3Code.clear();
                    }

                    if (blnBudgetKbn[5] == true
                            && outputParameter.isIncludeManagement4InputFlag()) {
                        dialog.ctrlManagement4Code.setEnabled(true);
                        dialog.ctrlManagement4Code.getButton()
                                .setEnabled(true);
                        dialog.ctrlManagement4Code.getField()
                                .setEditable(true);
                    } else {
                        dialog.ctrlManagement4Code.setEnabled(true);
                        dialog.ctrlManagement4Code.getButton().setEnabled(false);
                        dialog.ctrlManagement4Code.getField().setEditable(false);
                        dialog.ctrlManagement4Code.clear();
                    }

                    if (blnBudgetKbn[6] == true
                            && outputParameter.isIncludeManagement5InputFlag()) {
                        dialog.ctrlManagement5Code.setEnabled(true);
                        dialog.ctrlManagement5Code.getButton()
                                .setEnabled(true);
                        dialog.ctrlManagement5Code.getField()
                                .setEditable(true);
                    } else {
                        dialog.ctrlManagement5Code.setEnabled(true);
                        dialog.ctrlManagement5Code.getButton().setEnabled(false);
                        dialog.ctrlManagement5Code.getField().setEditable(false);
                        dialog.ctrlManagement5Code.clear();
                    }

                    if (blnBudgetKbn[7] == true
                            && outputParameter.isIncludeManagement6InputFlag()) {
                        dialog.ctrlManagement6Code.setEnabled(true);
                        dialog.ctrlManagement6Code.getButton()
                                .setEnabled(true);
                        dialog.ctrlManagement6Code.getField()
                                .setEditable(true);
                    } else {
                        dialog.ctrlManagement6Code.setEnabled(true);
                        dialog.ctrlManagement6Code.getButton().setEnabled(false);
                        dialog.ctrlManagement6Code.getField().setEditable(false);
                        dialog.ctrlManagement6Code.clear();
                    }
                }
            } else {
                // No item chosen: every attribute field is locked and keeps its value, the same
                // state init sets.
                dialog.ctrlCustomerField.setEnabled(true);
                dialog.ctrlCustomerField.getButton().setEnabled(false);
                dialog.ctrlCustomerField.getField().setEditable(false);
                dialog.ctrlEmployeeField.setEnabled(true);
                dialog.ctrlEmployeeField.getButton().setEnabled(false);
                dialog.ctrlEmployeeField.getField().setEditable(false);
                dialog.ctrlManagement1Code.setEnabled(true);
                dialog.ctrlManagement1Code.getButton().setEnabled(false);
                dialog.ctrlManagement1Code.getField().setEditable(false);
                dialog.ctrlManagement2Code.setEnabled(true);
                dialog.ctrlManagement2Code.getButton().setEnabled(false);
                dialog.ctrlManagement2Code.getField().setEditable(false);
                dialog.ctrlManagement3Code.setEnabled(true);
                dialog.ctrlManagement3Code.getButton().setEnabled(false);
                dialog.ctrlManagement3Code.getField().setEditable(false);
                dialog.ctrlManagement4Code.setEnabled(true);
                dialog.ctrlManagement4Code.getButton().setEnabled(false);
                dialog.ctrlManagement4Code.getField().setEditable(false);
                dialog.ctrlManagement5Code.setEnabled(true);
                dialog.ctrlManagement5Code.getButton().setEnabled(false);
                dialog.ctrlManagement5Code.getField().setEditable(false);
                dialog.ctrlManagement6Code.setEnabled(true);
                dialog.ctrlManagement6Code.getButton().setEnabled(false);
                dialog.ctrlManagement6Code.getField().setEditable(false);
            }
        } catch (Exception e) {
            // Failures are reported on the dialog and leave the fields in whatever state they had
            // reached.
            super.errorHandler(dialog, e);
        }
    }
}
