package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {

	MG0270InputTransferSlipPatternListPanel panel;

	protected Map<String, String> startMap = null;

	protected String baseCurrencyCode = "";

	String taxRate = "";

	protected String oldOccurrenceDate = "";

	protected int intDecKeta = 0;

	protected int baseCurrencyCodeDigit = 0;

	protected String zeiKbn = "";

	/**
	 * taxDivisionLostFocus
	 */
	protected boolean taxDivisionLostFocus(TButtonField bfield) {

		// Returns false only when the lookup finds nothing for the tax code, after sending focus
		// back to it; a blank slip date returns true with no lookup.
		String zeiCode = bfield.getValue();

		try {
			if (!Util.isNullOrEmpty(zeiCode)) {

				if (this.slipDateIsBlank()) {
					return true;
				}

				addSendValues("flag", "findZeiInfo");
				addSendValues("zeiCode", Util.avoidNull(zeiCode));
				addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
				addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
				addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
				addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

				String kaiCode = panel.ctrlAppropriateCompany.getValue();
				addSendValues("kaiCode", kaiCode);

				// A blank amount is sent as "0" so the tax can still be computed on zero.
				String money = Util.avoidNull(panel.numInputAmount.getValue());
				if ("".equals(money)) {
					money = "0";
				}
				addSendValues("money", money);
				String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());

				if ("".equals(currencyCode)) {
					currencyCode = this.baseCurrencyCode;
				}

				addSendValues("currencyCode", currencyCode);
				if (panel.numRate.isEditable()) {
					// Grouping commas are removed, so "1,234.5" is sent as "1234.5"; no rate is
					// sent while the rate field is read-only.
					addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
				}
				if (panel.rdoTaxInclusive.isSelected()) {
					addSendValues("zeiFlag", "home");
				} else {
					addSendValues("zeiFlag", "foreign");
				}
				// The occurrence date falls back to the slip date.
				if (panel.dtOccurrenceDate.getValue() != null) {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
				} else {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
				}
				if (!request("MG0270InputTransferSlipPatternListServlet")) {
					errorHandler(panel);
				}
				Map<String, String> map = getResult();
				// An empty result is treated as an unknown tax code: name and tax amount are
				// cleared, the tax amount is locked, and focus goes back to the tax field.
				if (map.isEmpty()) {

					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.clearOldText();

					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
					return false;
				}
				bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
				// A result with only one entry is also rejected, and here the tax code itself is
				// cleared as well.
				if (1 < map.size()) {
					String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
					this.zeiKbn = Util.avoidNull(map.get("division"));
					panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
					// "0" locks the tax amount and "1" or "2" unlock it; any other division leaves
					// editability as it was.
					if ("0".equals(map.get("division"))) {
						panel.numInputConsumptionTaxAmount.setEditable(false);
					} else if ("1".equals(map.get("division"))) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					} else if ("2".equals(map.get("division"))) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					}
					// A blank taxRate becomes "0" so parseDouble gets a number; this zero-rate
					// check runs after the division branch, so a zero rate always blanks and locks
					// the tax amount whatever the division.
					this.taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
					if (Double.parseDouble(taxRate) == 0) {
						panel.numInputConsumptionTaxAmount.setValue("");
						panel.numInputConsumptionTaxAmount.setEditable(false);
					}
					// Formatted with the decimal places last stored by japaneseCurrency.
					kinGakuFieldFormat(this.intDecKeta, panel.numInputConsumptionTaxAmount);
				} else {
					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.setValue("");
					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
				}
			} else {
				bfield.setNoticeValue("");
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
			}
			// Totals are recalculated on every path except the not-found return.
			calculate();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * taxKeisan
	 */
	protected void taxKeisan() {
		try {
			if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
				return;
			}
			// Does nothing while the tax code or the slip date is blank.
			if (!this.slipDateIsBlank())
				this.findZeiInfo(panel.ctrlTaxDivision.getValue());
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * debitCreditKbn
	 */
	protected void debitCreditKbn() {
		// 金額计算
		try {
			calculate();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 设置日期component的值和可编辑状态
	 */
	protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
		tCalendar.setValue(value);
		tCalendar.setEditable(enable);
		tCalendar.setEnabled(enable);
	}

	/**
	 * 获取日期component的date值，根据日付格式的种类的不同，output也不同。
	 * 
	 * @param tCalendar 要获取的日期component
	 * @return String
	 */
	protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		if (null == date) {
			return "";
		}
		// 类型5：年月日时分
		if (tCalendar.getCalendarType() == 5) {
			return DateUtil.toYMDHMString(date);
		}
		return DateUtil.toYMDString(date);
	}

	/**
	 * dtOccurrenceDateLostFocus
	 */
	protected void dtOccurrenceDateLostFocus() {
		String strOccurrenceDate = panel.dtOccurrenceDate.getCalendar().getText();// 内容有没有变化
		if (!Util.isNullOrEmpty(strOccurrenceDate) && !this.oldOccurrenceDate.equals(strOccurrenceDate)) {
			String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
			String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
			try {
				// 非本位币时才处理
				if (!this.baseCurrencyCode.equals(panel.txtCurrencyCode.getText())) {
					processCurByCurCode(kaiCode, curCode);
					calculate();
				}
			} catch (IOException e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		}
		// Updated even when the new text is blank, so clearing the date and then typing the
		// earlier date again counts as a change and fetches the rate again.
		this.oldOccurrenceDate = strOccurrenceDate;
	}

	/**
	 * numRateFocusLost
	 */
	protected boolean numRateFocusLost() {
		try {
			if (!panel.numRate.isValueChanged()) {
				return true;
			}
			
			// A blank rate clears the tax and yen amounts, then processing goes on so a rate can
			// be looked up again when an amount is present.
			if (Util.isNullOrEmpty(panel.numRate.getValue())) {
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
			}
			if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
	
				// Unlike the other handlers, this returns false while the slip date is blank.
				if (this.slipDateIsBlank()) {
					return false;
				}
				japaneseCurrency();
				if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
					consumptionTax();
				} else {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}
				
			} else {
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
			}
	
			calculate();
			
		
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * inputAmountFocusLostActionPerformed
	 */
	protected void inputAmountFocusLostActionPerformed() {
		
		// An amount with no numeric change is only reformatted.
		if (!isValueChanged(panel.numInputAmount)) {
			kinGakuFieldFormat(this.intDecKeta, panel.numInputAmount);
			return;
		}
		
		try {
			if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
	
				if (this.slipDateIsBlank()) {
					return;
				}
				// Conversion to yen only happens once a currency code is entered.
				if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getText())) {
					japaneseCurrency();
	
				}
				if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
					consumptionTax();
					// Reapplies the division and rate kept from the last tax lookup to the amount
					// just recalculated.
					if ("0".equals(zeiKbn)) {
						panel.numInputConsumptionTaxAmount.setEditable(false);
					} else if ("1".equals(zeiKbn)) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					} else if ("2".equals(zeiKbn)) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					}
					if (Double.parseDouble(this.taxRate) == 0) {
						panel.numInputConsumptionTaxAmount.setValue("");
						panel.numInputConsumptionTaxAmount.setEditable(false);
					}
				} else {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}
			} else {
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
			}
			calculate();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * @throws IOException
	 */
	protected void japaneseCurrency() throws IOException {

		// Stores the currency's DEC_KETA in intDecKeta, which later formats the input and tax
		// amounts; the occurrence date is used when set, otherwise the slip date.
		addSendValues("flag", "findDecKeta");
		String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());// 会社コード
		addSendValues("kaiCode", kaiCode);
		String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());// 通貨コード
		addSendValues("curCode", curCode);
		String date =
				DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())
					? panel.dtSlipDate.getValue()
					: panel.dtOccurrenceDate.getValue());
		addSendValues("slipDate", date);

		if (!request("MG0270InputTransferSlipPatternListServlet")) {
			errorHandler(panel);
		}
		Map map = getResult();
		if (!map.isEmpty()) {// 计算金额

			int intDecKeta_ = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
			this.intDecKeta = intDecKeta_;

			String strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());// 入力金額
			String strRate = Util.avoidNull(panel.numRate.getValue().replaceAll(",", ""));// 换算率
			// A rate typed by the user is kept; a lookup happens only when the field is blank.
			if (Util.isNullOrEmpty(strRate)){
				if (panel.dtOccurrenceDate.getValue() != null) {// 日时发生日
					strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
				} else {
					strRate = getRate(curCode, panel.dtSlipDate.getValue());
				}
			}

			// A rate of "-1.0" or blank is treated as no rate: rate, yen and tax amounts are
			// cleared and locked, but the input amount is still formatted.
			if ("-1.0".equals(strRate) || Util.isNullOrEmpty(strRate)) {
				panel.numRate.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setEditable(false);
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
				kinGakuFieldFormat(intDecKeta_, panel.numInputAmount);
				return;
			}
			panel.numRate.setValue(strRate);// 换算率
			String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date, curCode, kaiCode);
			panel.numJapaneseCurrencyAmount.setValue(japaneseCurrency);
			// The yen amount can be edited only for a currency other than the base currency.
			boolean bol = this.baseCurrencyCode.equals(Util.avoidNull(panel.txtCurrencyCode.getValue()));
			panel.numJapaneseCurrencyAmount.setEditable(!(bol));// 日本円
		}
		// Runs even when the result map is empty, so the amount is then formatted with the decimal
		// places kept from an earlier lookup.
		kinGakuFieldFormat(intDecKeta, panel.numInputAmount);// 入力金額
		kinGakuFieldFormat(this.baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);// 日本円
	}

	/**
	 * @throws IOException
	 */
	protected void consumptionTax() throws IOException {
		// Same request as taxDivisionLostFocus, but the amount is sent without a "0" default; both
		// callers call this only when the amount is not blank.
		addSendValues("flag", "findZeiInfo");

		addSendValues("zeiCode", Util.avoidNull(panel.ctrlTaxDivision.getValue()));// 消費税コード
		addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 传票日时

		addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
		addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
		addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

		String kaiCode = panel.ctrlAppropriateCompany.getValue();
		addSendValues("kaiCode", kaiCode);// 会社コード

		String money = Util.avoidNull(panel.numInputAmount.getValue());// 入力金額
		addSendValues("money", money);
		String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());// 通貨コード
		if ("".equals(currencyCode)) {
			currencyCode = this.baseCurrencyCode;
		}
		addSendValues("currencyCode", currencyCode);
		if (panel.numRate.isEditable()) {
			addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", ""))); // 换算率
		}

		if (panel.rdoTaxInclusive.isSelected()) {
			addSendValues("zeiFlag", "home");
		} else {
			addSendValues("zeiFlag", "foreign");
		}
		if (panel.dtOccurrenceDate.getValue() != null) {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));// 日时发生日
		} else {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));// 日时发生日
		}
		if (!request("MG0270InputTransferSlipPatternListServlet")) {
			errorHandler(panel);
		}
		Map<String, String> map = getResult();
		if (!map.isEmpty()) {// 消費税金額
			// A single-entry result leaves the tax amount unchanged and only reformats it.
			if (1 < map.size()) {
				String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
				panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
				this.zeiKbn = Util.avoidNull(map.get("division"));
				this.taxRate = Util.avoidNull(map.get("taxRate"));
				if (Double.parseDouble(this.taxRate) == 0) {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}
				calculate();
			}
			kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);
		} else {
			panel.numInputConsumptionTaxAmount.setValue("");
		}
	}

	/**
	 * 判断金额有没有改变
	 * 
	 * @param tfield TLabelNumericField
	 * @return boolean
	 */
	protected boolean isValueChanged(TLabelNumericField tfield) {
		String oldText = tfield.getField().getOldText();
		// Blank text counts as 0 and compareTo ignores scale, so "" against "0", or "5" against
		// "5.00", counts as unchanged.
		BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));
		String text = tfield.getField().getText();
		BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));
		if (newValue.compareTo(oldValue) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * @param obj Object
	 * @param strDefault String
	 * @return String
	 */
	protected String obj2Str(Object obj, String strDefault) {
		String str = Util.avoidNull(obj);
		// Null and "" both give the default.
		return "".equals(str) ? strDefault : str;
	}

	/**
	 * @param dight int
	 * @param numField TLabelNumericField
	 */
	protected void kinGakuFieldFormat(int dight, TLabelNumericField numField) {
		// Blank values are left blank; the text is parsed without removing commas, unlike
		// kinGakuFormat.
		String strFormatForeign = NumberFormatUtil.makeNumberFormat(dight);
		String strText = numField.getValue();
		DecimalFormat formatter = new DecimalFormat(strFormatForeign);
		if (!Util.isNullOrEmpty(strText)) {
			numField.setValue(formatter.format(new BigDecimal(strText)));
		}
	}

	/**
	 * @description：日本円focusLost事件
	 */
	protected void numJapaneseCurrencyAmountFocusLost() {
		// 転換后の日本円
		kinGakuFieldFormat(this.baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);
		calculate();
	}

	/**
	 * @description：税金額focusLost事件
	 */
	protected void numInputConsumptionTaxAmountFocusLost() {
		// 税額
		kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);
		calculate();

	}

	/**
	 * processClosingEntry
	 */
	protected void processClosingEntry() {
		try {

			if (this.slipDateIsBlank()) {
				return;
			}

			if (panel.chkClosingEntry.isSelected()) {// 结账状态
				addSendValues("flag", "accountStage");
				addSendValues("kaiCode", super.getLoginUserCompanyCode());// 会社コード
				// 传票日时
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
				addSendValues("slipDate", strSlipDate);
				if (!request("MG0270InputTransferSlipPatternListServlet")) {
					errorHandler(panel);
				}
				Map<String, String> map = getResult();

				String strAccountStage = Util.avoidNull(map.get("KSN_KBN"));
				// Stage "10" is rejected and focus goes back to the slip date; any other stage is
				// shown read-only.
				if ("10".equals(strAccountStage)) {
					showMessage(panel, "W00139");
					panel.dtSlipDate.requestTextFocus();
				} else {
					panel.numClosingAccountsStage.setEditable(true);
					panel.numClosingAccountsStage.setValue(strAccountStage);
					panel.numClosingAccountsStage.setEditable(false);
				}
			} else {
				panel.numClosingAccountsStage.setValue("");
				panel.numClosingAccountsStage.setEditable(false);
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * @param intDecKeta_
	 * @param kinGaku
	 * @return String
	 */
	protected String kinGakuFormat(int intDecKeta_, String kinGaku) {
		String strFormat = NumberFormatUtil.makeNumberFormat(intDecKeta_);
		DecimalFormat formatter = new DecimalFormat(strFormat);
		if (!Util.isNullOrEmpty(kinGaku)) {
			// Commas are removed first, so "1,234" parses as 1234.
			return formatter.format(new BigDecimal(kinGaku.replace(",", "")));
		} else {
			return "";
		}

	}

	/**
	 * @param string
	 * @return 空文字列の場合は"0"
	 */
	protected String convertBlankStringToZero(String string) {
		if ("".equals(string)) {
			return "0";
		}
		return string;
	}

	/**
	 * @description:根据传票日时，判断过账状态
	 * @return Map<String, String>
	 */
	protected Map<String, String> checkSlipDate() {
		try {
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());// 会社コード

			// 传票日时
			String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
			addSendValues("slipDate", strSlipDate);
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				// The stage is sent only while closing entry is checked.
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}
			// startMap must be set before this runs; after an IOException the method returns null.
			addSendValues("cmpKisyu", Util.avoidNull(startMap.get("cmpKisyu")));

			if (!request("MG0270InputTransferSlipPatternListServlet")) {
				errorHandler(panel);
			}
			Map<String, String> map = getResult();

			return map;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return null;
	}

	protected String oldDtSlipDate = "";

	/**
	 * @description：传票日时focusLost事件
	 */
	protected void dtSlipDateLostFocus() {
		if (this.slipDateIsBlank()) {
			return;
		}
		String strDtSlipDate = panel.dtSlipDate.getCalendar().getText();// 内容有没有变化
		// 如果为结账状态
		if (!"".equals(strDtSlipDate) && !oldDtSlipDate.equals(strDtSlipDate) && panel.chkClosingEntry.isVisible()
			&& panel.chkClosingEntry.isSelected()) {
			try {
				addSendValues("flag", "accountStage");
				addSendValues("kaiCode", super.getLoginUserCompanyCode());// 会社コード
				// 传票日时
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
				addSendValues("slipDate", strSlipDate);
				if (!request("MG0270InputTransferSlipPatternListServlet")) {
					errorHandler(panel);
				}
				Map<String, String> map = getResult();
				int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
				int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));
				// 结账阶段超过上限
				if (accountStageMax < accountStage) {
					showMessage(panel, "W00139");
					panel.dtSlipDate.requestTextFocus();
				} else {
					panel.numClosingAccountsStage.setVisible(true);
					panel.numClosingAccountsStage.setEditable(true);
					panel.numClosingAccountsStage.setValue(accountStage);
					panel.numClosingAccountsStage.setEditable(false);
				}
			} catch (IOException e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		}
		// Updated even after the stage warning, so leaving the field again with the same date does
		// not repeat the lookup or the warning.
		oldDtSlipDate = strDtSlipDate;
	}

	protected void initByBtnRow() {
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);
		// Clears the journal row selection, with the row buttons disabled, before focus moves to
		// the department field.
		panel.ssJournal.setRowSelection(-999, 0);
		panel.ctrlAppropriateDepartment.requestTextFocus();
	}

}
