package jp.co.zaltefen.trans.account.gl.ui;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 
 * The ui input panel for transfer slip <br>
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {
    /** The panel */
    MG0270InputTransferSlipPatternListPanel panel;
    /** row flag */
    protected String rowFlag = "";
    /** Initial detail data */
    protected Map<String, String> startMap = null;
    /** Base currency */
    protected String baseCurrencyCode = "";
    /** Number of decimal places in the base currency */
    protected int baseCurrencyCodeDigit = 0;
    /**
     * Calculation processing
     */
    protected void calculate() {
        // Total number of digits In case of overamount
        if (Util.isOverAmount(panel.numJapaneseCurrencyAmount.getValue())) {
            // An over-limit amount clears the three input fields and returns early. The totals
            // fields keep their previous values until the next calculate call.
            panel.numInputAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numJapaneseCurrencyAmount.setValue("");
            panel.numInputAmount.requestTextFocus();
            return;
        }
        // The amount on the debit side
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        // The consumption tax amount on the left side
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        // The amount of the credit side
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        // The consumption tax amount on the right side
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        // Amount difference
        BigDecimal numDifference = new BigDecimal("0");
        // The difference between the left tax
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        // The difference between the right tax
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        // Temporary variable
        BigDecimal num = null;
        // Japanese currency amount without separators
        String strJapaneseCurrencyAmount = obj2Str(panel.numJapaneseCurrencyAmount.getValue(), "0");
        // Separators are stripped because BigDecimal cannot parse "1,000". A blank field falls
        // back to "0".
        strJapaneseCurrencyAmount = strJapaneseCurrencyAmount.replaceAll(",", "");
        // Convert the amount of input consumption taxation to foreign currency and convert it to Japanese Yen
        String strInputConsumptionTaxAmount = obj2Str(panel.numInputConsumptionTaxAmount.getValue(), "0");
        strInputConsumptionTaxAmount = strInputConsumptionTaxAmount.replaceAll(",", "");
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        String curCode = "";
        double rate = Double.valueOf("1");
        String date = "";
        // Input tax is converted only when both a rate and a currency code are present. If either
        // is blank, the tax counts as zero, even if a tax amount was typed.
        if (!Util.isNullOrEmpty(panel.numRate.getValue()) && !Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
            kaiCode = panel.ctrlAppropriateCompany.getValue();
            curCode = (String) panel.txtCurrencyCode.getValue();
            rate = Double.valueOf(panel.numRate.getValue().replaceAll(",", ""));
            // The occurrence date takes priority for the conversion, and the slip date is used
            // when it is blank.
            date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())
                ? panel.dtSlipDate.getValue()
                : panel.dtOccurrenceDate.getValue());
            strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);
        } else {
            strInputConsumptionTaxAmount = "0";
        }
        if (panel.rdoDebit.isSelected()) {
            // Sum of debit side
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numDebitAmountTotal = numDebitAmountTotal.add(num);
            // The sum of the left tax
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
            // Difference amount
            if (panel.rdoTaxExclusive.isSelected()) {
                // Only tax-exclusive tax goes into the difference tax, so it is added on top of
                // the amount. Tax-inclusive tax is already part of the amount and is counted only
                // in the tax total.
                numLeftDifferenceTax = numLeftDifferenceTax.add(num);
            }
        } else {
            // Sum of credit side
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
            // The sum of the right tax
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
            // Difference amount
            if (panel.rdoTaxExclusive.isSelected()) {
                numRightDifferenceTax = numRightDifferenceTax.add(num);
            }
        }
        // With no data source or no cells, only the input fields count toward the totals.
        JCVectorDataSource ds = panel.getDs();
        Vector cells = null;
        if (ds != null) {
            cells = ds.getCells();
        }
        if (cells != null) {
            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);
                // rowFlag is empty when no grid row is being edited. Otherwise it must hold a row
                // index as digits, or parseInt throws. The edited row is skipped so it is not
                // counted twice.
                if (!"".equals(rowFlag) && (count == Integer.parseInt(rowFlag))) {
                    // The row being edited is already counted from the input fields above
                } else {
                    // The amount on the debit side
                    if ("0".equals(rowVector.get(53))) {
                        // Sum of debit side
                        num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                        numDebitAmountTotal = numDebitAmountTotal.add(num);
                        kaiCode = (rowVector.get(0)).toString();
                        curCode = (rowVector.get(15)).toString();
                        // A blank rate in column 16 counts as 1. A blank date in column 40 falls
                        // back to the header slip date.
                        rate = Double.valueOf(
                            Util.isNullOrEmpty((rowVector.get(16)).toString()) ? "1" : (rowVector.get(16)).toString()
                                .replaceAll(",", ""));
                        date = Util.isNullOrEmpty((rowVector.get(40)).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
                            .getValue()) : (rowVector.get(40)).toString();
                        num = new BigDecimal(convertForeign(
                            convertBlankStringToZero((rowVector.get(19)).toString().replaceAll(",", "")),
                            rate,
                            date,
                            curCode,
                            kaiCode));
                        // The sum of the left tax
                        numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
                        // Difference amount
                        if ((rowVector.get(10).toString()).equals(getWord("C00337"))) {
                            numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                        }
                    } else if ("1".equals(rowVector.get(53))) {
                        // The amount of the credit side
                        // Sum of credit side
                        num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                        numCreditAmountTotal = numCreditAmountTotal.add(num);
                        kaiCode = (rowVector.get(0)).toString();
                        curCode = (rowVector.get(15)).toString();
                        rate = Double.valueOf(
                            Util.isNullOrEmpty((rowVector.get(16)).toString()) ? "1" : (rowVector.get(16)).toString()
                                .replaceAll(",", ""));
                        date = Util.isNullOrEmpty((rowVector.get(40)).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
                            .getValue()) : (rowVector.get(40)).toString();
                        // Credit rows take their amount from column 21, but their tax comes from
                        // column 19, the same column debit rows use.
                        num = new BigDecimal(convertForeign(
                            convertBlankStringToZero((rowVector.get(19)).toString().replaceAll(",", "")),
                            rate,
                            date,
                            curCode,
                            kaiCode));
                        // The sum of the right tax
                        numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
                        // Difference amount
                        if ((rowVector.get(10).toString()).equals(getWord("C00337"))) {
                            numRightDifferenceTax = numRightDifferenceTax.add(num);
                        }
                    }
                }
            }
        }
        // Amount difference Difference amount calculation formula Difference amount = Left amount + Difference amount on the left tax - Right amount - Difference amount on the right tax
        num = numDebitAmountTotal.add(numLeftDifferenceTax);
        num = num.subtract(numCreditAmountTotal);
        num = num.subtract(numRightDifferenceTax);
        numDifference = num;
        // Set the results using the decimal places of the base currency
        // The amount on the debit side Left amount + Difference amount on the left tax
        panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDebitAmountTotal
            .add(numLeftDifferenceTax))));
        // The consumption tax amount on the left side
        panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
            String.valueOf(numLeftConsumptionTaxAmountTotal)));
        // The amount of the credit side Right amount + Difference amount on the right tax
        panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numCreditAmountTotal
            .add(numRightDifferenceTax))));
        // The consumption tax amount on the right side
        panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
            String.valueOf(numRightConsumptionTaxAmountTotal)));
        // Amount difference
        panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDifference)));
    }
 /**
     * Determine if the slip date is blank
     * @return true: blank
     */
    protected boolean slipDateIsBlank()
    {
    	// Only null is checked. Callers stop when this returns true, and focus goes back to the
    	// slip date.
    	if (panel.dtSlipDate.getValue() == null) {
    		super.showMessage(panel, "W00034","C00599");
      	   	panel.dtSlipDate.requestTextFocus();
      	   	return true;		
    	}
    	return false;
    }
    
    /**
     * Setting target company
     * 対象会社の設定 
     * @param bfield
     */
    protected void appropriateCompanySearch(TButtonField bfield) {
        try {
        	//伝票日付にブランクの場合を判断
        	if(slipDateIsBlank())return;
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 18);
            // The slip date is non-null here because of the blank check above.
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            // 伝票日付
            dialog.setSlipDate(strSlipDate);
            // 基軸通貨
            dialog.setCurCode(baseCurrencyCode);
            // The dialog is pre-searched with the current code only when the field is not blank.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                // Selection unchanged
                if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                    // Reselecting the same, unchanged company keeps the current detail.
                    return;
                }
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // A new company invalidates the detail, so it is cleared and refilled from
                // startMap.
                clearDetail();
                initDetailDataSet(startMap);
                // Specifying the company code of the company for entering the expense item
                panel.ctrlItemUnit.getInputParameter().setCompanyCode(info[0]);
                // The department is cleared whenever the chosen company differs from the login
                // user's company.
                if (!getLoginUserCompanyCode().equals(info[0])) {
                    panel.ctrlAppropriateDepartment.setValue("");
                    panel.ctrlAppropriateDepartment.setNoticeValue("");
                }
                // If replacement is refused, the field text is reverted and the detail is reset
                // again. Later steps still run.
                if(!isAppropriateCompanyReplace()){
                    this.showMessage(this.panel, "W00107");
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    bfield.setNoticeValue("");
                    initDetailDataSet(startMap);
                }
                // Runs after any department clearing so item edit mode follows the new state.
                changedDetailDepartment();
            }
            bfield.requestTextFocus();
        } catch (Exception e) {
            // Any exception from the dialog or the lookup is reported as E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
    /**
     * Search for appropriate company match
     * 対象会社の存在チェック
     * @param bfield
     */
    protected boolean cmpMstFocusLost(TButtonField bfield) {
        try {
            String kaiCode = bfield.getValue();
            if (!Util.isNullOrEmpty(kaiCode)) {
                // The base currency is sent with the lookup, matching what the search dialog
                // receives.
                addSendValues("flag", "findCmpInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", kaiCode);
                // Set  base currency
                addSendValues("curCode", baseCurrencyCode);
                if (!request("MG0270InputTransferSlipPatternListServlet")) {
                    errorHandler(panel);
                }
                Map map = getResult();
                // Any existFlag other than "0", including a missing one, counts as found.
                if (!"0".equals(map.get("existFlag"))) {
                    clearDetail();
                    initDetailDataSet(startMap);
                    bfield.setValue(kaiCode);
                    bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                    // Setting the company code for the Cost Item Entry Parameter
                    panel.ctrlItemUnit.getInputParameter().setCompanyCode(kaiCode);
                    if (!getLoginUserCompanyCode().equals(kaiCode)) {
                        panel.ctrlAppropriateDepartment.setValue("");
                        panel.ctrlAppropriateDepartment.setNoticeValue("");
                    }
                    if(!isAppropriateCompanyReplace()){
                        this.showMessage(this.panel, "W00107");
                        bfield.clearOldText();
                        bfield.setNoticeValue("");
                        bfield.requestTextFocus();      
                        initDetailDataSet(startMap);
                    }
                    changedDetailDepartment();
                } else {
                    showMessage(panel, "W00081", "C00570");
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    initDetailDataSet(startMap);
                }
            } else {
                // A blank company only resets the detail. Code and name are left as entered.
                initDetailDataSet(startMap);
            }
            // Totals are recalculated on every path, because changing the company resets the
            // detail.
            calculate();
            // This returns true even when the company is not found. It returns false only on
            // IOException, and in that case calculate is also skipped.
            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
    }
    /**
     * Department search
     * @param bfield
     */
    protected void appropriateDepartmentSearch(TButtonField bfield) {
        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 19);
            // The search is limited to the current company.
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            // Cancelling leaves the field untouched.
            if (!dialog.isSettle()) {
                return;
            }
            String[] info = dialog.getCurrencyInfo();
            bfield.setValue(info[0]);
            bfield.setNoticeValue(info[1]);
            // Item edit mode is refreshed only when the selection actually changed.
            if ((bfield.isValueChanged())) {
                changedDetailDepartment();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
    /**
     * Department existence check on focus lost
     * @param bfield
     */
    protected boolean depLostFocus(TButtonField bfield) {
        try {
            String depCode = bfield.getValue();
            if (!Util.isNullOrEmpty(depCode)) {
                addSendValues("flag", "findDepInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
                addSendValues("depCode", depCode);
                if (!request("MG0270InputTransferSlipPatternListServlet")) {
                    errorHandler(panel);
                }
                Map map = getResult();
                if (!"0".equals(map.get("existFlag"))) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
                } else {
                    // The name is cleared here so the check below sees a code with no name.
                    showMessage(panel, "W00081", "C00571");
                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    bfield.requestTextFocus();
                }
            } else {
                bfield.setNoticeValue("");
                bfield.clearOldText();
            }
            // This always runs, so item entry is locked or unlocked to match the department as it
            // now stands.
            changedDetailDepartment();
            // If there is an input error, focus is not detected
            String depName = bfield.getNoticeValue();
            // Returns true only when code and name are both blank or both set. A code with no
            // name, left by a failed lookup, returns false.
            if ((Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName))
                || (!Util.isNullOrEmpty(depCode) && !Util.isNullOrEmpty(depName))) {
                return true;
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return false;
    }
    /**
     * Update the company of cost item
     */
    protected void changedDetailCompany() {
        String compCode = panel.ctrlAppropriateCompany.getValue();
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);
    }
    /**
     * Update the department of cost item
     */
    protected void changedDetailDepartment() {
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();
        // A blank department always locks item entry.
        if (Util.isNullOrEmpty(depCode)) {
            // Not editable If the department becomes blank, it cannot be edited
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            // Edit mode is enabled only for a department that has a name. A code with a blank name
            // leaves edit mode as it was.
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            if (!(panel.ctrlItemUnit.isEditable())) {
                // Editable
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }
}
