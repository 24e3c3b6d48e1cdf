package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing slip pattern panel. Every server lookup goes to
 * MG0260InputReversingSlipPatternListServlet, with the "flag" send value choosing the operation
 * and the answer read back through getResult().
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {


    protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

    /**
     * Compared with the currency code field to decide whether the rate is fixed at 1 and the base
     * amount locked. It is also the currency sent for tax lookups when no currency code is
     * entered.
     */
    protected String baseCurrencyCode = "";

    /**
     * Last tax rate returned by a tax lookup, kept as the server's string.
     */
    String taxRate = "";

    /**
     * Decimal digits of the currently applied currency. Set by processCurByCurCode and used to
     * format the consumption tax amount.
     */
    protected int intDecKeta = 0;

    /**
     * Decimal digits used to format the base-currency amount field.
     */
    protected int baseCurrencyCodeDigit = 0;

    /**
     * Last tax division returned by a tax lookup.
     */
    protected String zeiKbn = "";

	/**
	 * Looks up a management item name for the slip date and company. Only the flags kari1 to kari6
	 * add the entered code; any other flag sends the request without a knrCode.
	 */
	protected Map<String, String> getManagementName(TButtonField btnField, String knrFlg) throws IOException {

		String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());

        addSendValues("flag", "findKnrName");
		addSendValues("knrFlg", knrFlg);
		addSendValues("slipDate", strSlipDate);
		addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());

        if ("kari1".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari2".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari3".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari4".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari5".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());

        } else if ("kari6".equals(knrFlg)) {
            addSendValues("knrCode", btnField.getValue());
        }

        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }

        return getResult();
	}

	/**
	 * Opens the employee dialog for the company and slip date. When the field already holds a
	 * code, the dialog is pre-searched with it. On confirm, info[0] becomes the field value and
	 * info[1] its displayed name.
	 */
	protected void employSearch(TButtonField btnField) {

		try {

			if (slipDateIsBlank())
			{
				return;
			}

			// dialog type 9: employee
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(),
											9);

	        dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
	        String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
	        dialog.setSlipDate(strSlipDate);

			if(!Util.isNullOrEmpty(btnField.getValue()))
			{
				dialog.setCode(String.valueOf(btnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				btnField.setValue(info[0]);
                btnField.setNoticeValue(info[1]);
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
	/**
	 * Checks a typed employee code on focus loss. Returns false only when the server reports
	 * existFlag "0"; the field is then cleared and refocused, so the user cannot leave it holding
	 * an unknown code. An empty code, a blank slip date or an IOException all return true.
	 */
	protected boolean employeeLostFocus(TButtonField btnField) {
	    String employeeCode = btnField.getValue();
    	try {
    		if (Util.isNullOrEmpty(employeeCode))
    		{
    			btnField.setNoticeValue("");
    			return true;
    		}
    		else
    		{
    			if (slipDateIsBlank())
    			{
    				return true;
    			}

           		addSendValues("flag", "findEmployeeName");
                addSendValues("kaiCode", Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue()));
                addSendValues("employeeCode", employeeCode);
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

                if (!request("MG0260InputReversingSlipPatternListServlet")) {
                    errorHandler(panel);
                }

                Map result = getResult();
                // Any existFlag other than "0", including a missing one, counts as found.
                if (!"0".equals(result.get("existFlag")))
                {
                    btnField.setNoticeValue(Util.avoidNull(result.get("EMP_NAME_S")));
                    return true;
                }
                else
                {
                    showMessage(panel, "W00081", new Object[] { "C00697"} );
            		btnField.clearOldText();
                    btnField.requestTextFocus();
                    btnField.setNoticeValue("");
                    return false;
                }
    		}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * Same flow as employSearch, but the dialog also gets the item, sub-item and breakdown codes.
	 */
	protected void customerSearch(TButtonField btnField) {

		try {
            if (slipDateIsBlank())
            {
            return;
            }

			// dialog type 8: customer
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(),
									   8);
            dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);


			dialog.setKmkCode(this.panel.ctrlItemUnit.getTItemField().getValue());
			dialog.setHkmCode(this.panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue());

			if(!Util.isNullOrEmpty(btnField.getValue()))
			{
				dialog.setCode(String.valueOf(btnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
                btnField.setValue(info[0]);
                btnField.setNoticeValue(info[1]);
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Customer version of employeeLostFocus: only existFlag "0" rejects the code and keeps focus
	 * in the field.
	 */
	protected boolean customerLostFocus(TButtonField btnField) {
	    String customerCode = btnField.getValue();
    	try {
    		if (Util.isNullOrEmpty(customerCode))
    		{
    			btnField.setNoticeValue("");
    			return true;
    		} else {
    			Map result = findCustomer(customerCode);
    			if (!"0".equals(result.get("existFlag"))) {
    				btnField.setNoticeValue(Util.avoidNull(result.get("TRI_NAME_S")));
    				return true;
    			} else {
                    showMessage(panel, "W00081", new Object[] { "C00786" } );
            		btnField.clearOldText();
            		btnField.setNoticeValue("");
                    btnField.requestTextFocus();
                    return false;
                }
    		}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

    /**
     * Sends the item, sub-item and breakdown codes along with the customer code, company and slip
     * date.
     */
    protected Map findCustomer(String customerCode) throws IOException {

        addSendValues("flag", "findCustomerName");

        addSendValues("kaiCode", this.panel.ctrlAppropriateCompany.getValue());
        addSendValues("triCode", customerCode);
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

		addSendValues("kmkCode", this.panel.ctrlItemUnit.getItemCode());
		addSendValues("hkmCode", this.panel.ctrlItemUnit.getSubItemCode());
		addSendValues("ukmCode", this.panel.ctrlItemUnit.getBreakDownItemCode());

        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }
        return getResult();
    }

    /**
     * On confirm, the chosen currency is applied through processCurByCurCode and the amounts are
     * recalculated.
     */
    protected void currencyMstSearch() {

        try {
            if (slipDateIsBlank())
            {
                return;
            }

            String strSlipDate;

            // dialog type 6: currency
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(),
                                                   6);

            dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));

            strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());


            // occurrence date takes precedence over the slip date
            String date=DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
            date=Util.isNullOrEmpty(date)?strSlipDate:date;
            dialog.setSlipDate(date);

            if(!Util.isNullOrEmpty(this.panel.txtCurrencyCode.getValue()))
            {
                dialog.setCode(String.valueOf(this.panel.txtCurrencyCode.getValue()));
                dialog.searchData(false);
            }

            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();

                this.panel.txtCurrencyCode.setValue(info[0]);
                // This local holds the company code, which is what processCurByCurCode takes as
                // its first argument.
                String currencyCode = this.panel.ctrlAppropriateCompany.getValue();

                processCurByCurCode(currencyCode, info[0]);

                calculate();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }


    /**
     * Returns the result of processCurByCurCode, so false keeps focus on an unknown currency. An
     * IOException yields true.
     */
    protected boolean currencyCodeFocusLost() {
        try {
            String kaiCode = this.panel.ctrlAppropriateCompany.getValue();
            String currencyCode = this.panel.txtCurrencyCode.getText();
            return processCurByCurCode(kaiCode, currencyCode);
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * Applies a currency. It fetches the currency's decimal digits, sets or fetches the rate,
     * converts the input amount to the base currency, reformats the fields, reruns the tax lookup
     * and recalculates. Returns false only when the currency lookup comes back empty. With a blank
     * currency or company code it only recalculates.
     */
    protected boolean processCurByCurCode(String kaiCode, String curCode)
            throws IOException {

        String strInputAmountTemp = "";
        BigDecimal bdInputAmountTemp = null;

        if (!Util.isNullOrEmpty(curCode) && !Util.isNullOrEmpty(kaiCode)) {

            addSendValues("flag", "findDecKeta");

            addSendValues("kaiCode", Util.avoidNull(kaiCode));
            addSendValues("curCode", Util.avoidNull(curCode));

            // The occurrence date wins over the slip date here and for the rate below. This same
            // date is passed to convertForeign.
            String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue()
                                                                                                    : panel.dtOccurrenceDate.getValue());
            addSendValues("slipDate", date);

            if (!request("MG0260InputReversingSlipPatternListServlet")) {
                errorHandler(panel);
            }
            Map result = getResult();

            // An empty result means the currency was not found for this company and date.
            if (!result.isEmpty()) {
                int digit = Integer.parseInt(Util.avoidNull(result.get("DEC_KETA")));
                intDecKeta = digit;

                strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());
                // A blank input amount counts as zero for the checks below, but the blank string
                // itself is what gets copied into the base amount field.
                if ("".equals(strInputAmountTemp)) {
                    bdInputAmountTemp = new BigDecimal("0");
                } else {
                    bdInputAmountTemp = new BigDecimal(strInputAmountTemp);
                }

                String strJapaneseCurrencyAmount = "";

                // Base currency: the rate is fixed at 1.0000 and the base amount mirrors the input
                // amount; both are locked.
                if (baseCurrencyCode.equals(this.panel.txtCurrencyCode.getValue()))
                    {
                    this.panel.numRate.setValue("1.0000");
                    this.panel.numRate.setEditable(false);

                    this.panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                    this.panel.numJapaneseCurrencyAmount.setEditable(false);

                } else {
                    String strRate = "";
                    if(panel.dtOccurrenceDate.getValue()!=null){
                        strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
                    }else{
                        strRate = getRate(curCode, panel.dtSlipDate.getValue());
                    }
                    // "-1.0" means no rate was found
                    if ("-1.0".equals(strRate)) {
                        // With no rate the user must type one. Until then the base amount and tax
                        // are cleared and locked.
                        this.panel.numRate.setValue("");
                        this.panel.numRate.setEditable(true);
                        this.panel.numJapaneseCurrencyAmount.setValue("");
                        this.panel.numJapaneseCurrencyAmount.setEditable(false);
                        this.panel.numInputConsumptionTaxAmount.setValue("");
                        this.panel.numInputConsumptionTaxAmount.setEditable(false);
                    } else {
                        this.panel.numRate.setEditable(true);
                        this.panel.numRate.setValue(strRate);
                        // The rate is shown with four decimals.
                        kinGakuFieldFormat(4, this.panel.numRate);
                        // A zero amount is copied as it is instead of going through
                        // convertForeign.
                        if (DecimalUtil.isZero(bdInputAmountTemp)) {
                            this.panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                            this.panel.numJapaneseCurrencyAmount.setEditable(true);
                        } else {
                            strJapaneseCurrencyAmount = convertForeign(strInputAmountTemp,Double.parseDouble(strRate),date,curCode,kaiCode);
                            this.panel.numJapaneseCurrencyAmount.setValue(strJapaneseCurrencyAmount);
                            this.panel.numJapaneseCurrencyAmount.setEditable(true);
                        }
                    }
                }

                // The input amount uses the chosen currency's digits, and the base amount uses the
                // base currency's digits.
                kinGakuFieldFormat(digit, this.panel.numInputAmount);

                kinGakuFieldFormat(baseCurrencyCodeDigit, this.panel.numJapaneseCurrencyAmount);

                // Tax is recomputed only when a tax division is set and an amount was entered.
                if (!(Util.isNullOrEmpty(this.panel.ctrlTaxDivision.getValue()))&& !"".equals(strInputAmountTemp)) {
                    zeiKeisai(this.panel.ctrlTaxDivision.getValue());
                }


                calculate();

                return true;
            } else {
                showMessage(panel, "W00081", new Object[] { "C00665" } );
                this.panel.txtCurrencyCode.clearOldText();
                this.panel.txtCurrencyCode.requestFocus();

                return false;
            }

        }

        calculate();

        return true;
    }

    protected String getRate(String curCode,Date slipDate) throws IOException {

        addSendValues("flag", "findRate");

        String kaiCode = this.panel.ctrlAppropriateCompany.getValue();

        addSendValues("kaiCode", kaiCode);
        addSendValues("curCode", curCode);
        addSendValues("occurDate", DateUtil.toYMDHMSString(slipDate));

        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }
        Map result = getResult();

        String strRate = Util.avoidNull(result.get("CUR_RATE"));

        return strRate;
    }


    /**
     * Opens the tax dialog. On confirm it loads the tax details for the chosen code under a wait
     * cursor.
     */
    protected void szeiMstSearch(TButtonField btnField) {

        try {
            if (slipDateIsBlank())
            {
                return;
            }

            // dialog type 7: consumption tax
            REFDialogCtrl dialog = new REFDialogCtrl(panel
                    .getParentFrame(), 7);

            dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setKmkCode(this.panel.ctrlItemUnit.getTItemField().getValue());
            dialog.setHkmCode(this.panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(this.panel.ctrlItemUnit.getTBreakDownItemField()
                    .getValue());

            if (!Util.isNullOrEmpty(btnField.getValue())) {
                dialog.setCode(String.valueOf(btnField.getValue()));
                dialog.searchData(false);
            }

            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                btnField.setValue(info[0]);
                btnField.setNoticeValue(info[1]);

                this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                findZeiInfo(info[0]);
                this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Fetches tax details for a code and applies them to the tax name and tax amount fields. A
     * blank amount is sent as "0", and a blank currency as baseCurrencyCode.
     */
    protected void findZeiInfo(String code) throws IOException {

        addSendValues("flag", "findZeiInfo");

        addSendValues("zeiCode", Util.avoidNull(code));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        addSendValues("kmkCode", Util.avoidNull(this.panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        String kaiCode = Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        String money = Util.avoidNull(panel.numInputAmount.getValue());
        if ("".equals(money)) {
            money = "0";
        }
        addSendValues("money", money);

        String strCurrencyCode = Util.avoidNull(this.panel.txtCurrencyCode.getText());
        if ("".equals(strCurrencyCode)) {
            strCurrencyCode = baseCurrencyCode;
        }

        // The rate is sent only while the rate field is editable, which excludes the base-currency
        // case. Commas are stripped, so "1,234.5678" is sent as "1234.5678".
        if (this.panel.numRate.isEditable()) {
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }

        addSendValues("currencyCode", strCurrencyCode);

        // "home" is sent when tax-inclusive is selected, otherwise "foreign".
        if (this.panel.rdoTaxInclusive.isSelected()) {

            addSendValues("zeiFlag", "home");

        } else {
            addSendValues("zeiFlag", "foreign");
        }
        // Occurrence date when set, otherwise slip date, the same rule as the rate lookup.
        if(panel.dtOccurrenceDate.getValue()!=null){
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        }else{
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }

        Map result = getResult();

        if (!result.isEmpty()) {

            this.panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(result.get("ZEI_NAME_S")));

            // More than one entry means tax details came back. A result holding a single entry is
            // handled like an unknown code below, which clears the name set just above.
            if (result.size() > 1) {

                String szeiMoney = Util.avoidNull(result.get("szeiMoney"));
                // With no input amount the computed tax is not shown.
                if (Util.isNullOrEmpty(this.panel.numInputAmount.getValue())) {
                    szeiMoney = "";
                }

                this.panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                zeiKbn = Util.avoidNull(result.get("division"));

                // Division "0" locks the tax amount, and "1" and "2" unlock it. Any other value
                // leaves editability unchanged.
                if ("0".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);
                }else if ("1".equals(result.get("division"))){
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);
                }else if ("2".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);
                }

                taxRate = Util.avoidNull(result.get("taxRate"));

                // A zero rate overrides the division: the tax amount is cleared and locked.
                if (Double.parseDouble(Util.avoidNull(result.get("taxRate"))) == 0) {
                    this.panel.numInputConsumptionTaxAmount.setValue("");
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                calculate();
                // Formatted after calculate() using the current currency's digits.
                kinGakuFieldFormat(intDecKeta, this.panel.numInputConsumptionTaxAmount);

        } else {

                this.panel.ctrlTaxDivision.setNoticeValue("");
                this.panel.numInputConsumptionTaxAmount.setValue("");
                this.panel.numInputConsumptionTaxAmount.setEditable(false);

                this.panel.ctrlTaxDivision.requestTextFocus();

                calculate();

        }
        } else {

            // Unknown tax code: the name and tax amount are cleared and focus returns to the tax
            // field.
            this.panel.ctrlTaxDivision.setNoticeValue("");

            this.panel.numInputConsumptionTaxAmount.setValue("");
            this.panel.numInputConsumptionTaxAmount.setEditable(false);

            this.panel.ctrlTaxDivision.requestTextFocus();

            calculate();
        }
    }


    /**
     * Reruns the tax lookup after a currency or rate change, sending the same values as
     * findZeiInfo. Unlike findZeiInfo, it leaves the tax name alone, does not blank the tax for an
     * empty amount, and does not call calculate(); processCurByCurCode calls that afterwards.
     */
    protected void zeiKeisai(String code) throws IOException {

        addSendValues("flag", "findZeiInfo");

        addSendValues("zeiCode", Util.avoidNull(code));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        addSendValues("kmkCode", Util.avoidNull(this.panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        String kaiCode = Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        String money = Util.avoidNull(panel.numInputAmount.getValue());
        if ("".equals(money)) {
            money = "0";
        }

        addSendValues("money", money);

        String strCurrencyCode = Util.avoidNull(this.panel.txtCurrencyCode.getText());
        if ("".equals(strCurrencyCode)) {
            strCurrencyCode = baseCurrencyCode;
        }

        if (panel.numRate.isEditable()) {

            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));

        }

        addSendValues("currencyCode", strCurrencyCode);

        if (this.panel.rdoTaxInclusive.isSelected()) {

            addSendValues("zeiFlag", "home");
        } else {
            addSendValues("zeiFlag", "foreign");
        }
        if(panel.dtOccurrenceDate.getValue()!=null){
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        }else{
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }

        Map result = getResult();


        if (!result.isEmpty()) {

            if (result.size() > 1) {

                String szeiMoney = Util.avoidNull(result.get("szeiMoney"));
                zeiKbn = Util.avoidNull(result.get("division"));

                this.panel.numInputConsumptionTaxAmount.setValue(szeiMoney);

                if ("0".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);

                }else if ("1".equals(result.get("division"))){
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);

                }else if ("2".equals(result.get("division"))) {
                    this.panel.numInputConsumptionTaxAmount.setEditable(true);
               }

                // The rate goes through convertBlankStringToZero before being parsed and compared
                // with zero.
                taxRate = convertBlankStringToZero(Util.avoidNull(result.get("taxRate")));

                // A zero rate overrides the division and clears and locks the tax amount.
                if (Double.parseDouble(taxRate) == 0) {
                    this.panel.numInputConsumptionTaxAmount.setValue("");
                    this.panel.numInputConsumptionTaxAmount.setEditable(false);

                }

                kinGakuFieldFormat(intDecKeta, this.panel.numInputConsumptionTaxAmount);

            }


        } else {

            this.panel.numInputConsumptionTaxAmount.setValue("");
            this.panel.numInputConsumptionTaxAmount.setEditable(false);
        }
    }

}
