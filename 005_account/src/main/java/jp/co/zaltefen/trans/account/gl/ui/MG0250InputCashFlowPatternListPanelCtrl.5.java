package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the cash flow pattern list panel. Fills the detail input fields
 * from a selected row, and recalculates the debit, credit and consumption tax totals.
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

	/** Cash flow pattern list panel */
	protected MG0250InputCashFlowPatternListPanel panel;

	/** Flag of edited row */
	protected int rowFlag = 0;

	/** Base currency code */
	protected String baseCurrencyCode = "";

	/** Tax rate */
	protected String taxRate = "";

	/** Flag for recording the consumption tax calculation method */
	protected String taxKbn = "2";

	/** Initial occurrence date */
	protected String oldOccurrenceDate = "";

	/** Number of decimal places of the detail currency */
	protected int detailintDecKeta = 0;

	/** Number of decimal places of the base currency */
	protected int baseCurrencyCodeDigit = 0;

	/** Operation type */
	protected String rowOperation = "initial";

	/** Non-accounting item 1 (required flag) */
	protected String hmFlg1 = "";

	/** Non-accounting item 2 (required flag) */
	protected String hmFlg2 = "";

	/** Non-accounting item 3 (required flag) */
	protected String hmFlg3 = "";

	/**
	 * Set current row data into detail.
	 * 
	 * @param currentRow row data
	 * @throws ParseException
	 */
	protected void setCurrentRowToDetailPosition(Vector<String> currentRow) throws ParseException {

		// When column 75 is blank, detailintDecKeta keeps the value from the previously loaded
		// row.
		if (!Util.isNullOrEmpty(currentRow.get(75))) {

			// Number of decimal places of the foreign currency
			detailintDecKeta = Integer.valueOf(currentRow.get(75));
		}

		// Appropriate company
		panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
		panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));

		// Appropriate department code
		panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(true);
		panel.ctrlDetail1AppropriateDepartment.getField().setEditable(true);
		panel.ctrlDetail1AppropriateDepartment.setValue(currentRow.get(2));
		panel.ctrlDetail1AppropriateDepartment.setNoticeValue(currentRow.get(3));

		// Item code
		panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
		panel.ctrlDetailItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
		panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(true);
		panel.ctrlDetailItemUnit.getTItemField().getField().setEditable(true);
		panel.ctrlDetailItemUnit.getTItemField().setValue(currentRow.get(4));

		// The break down code is set only when a sub item code exists. When the sub item is blank,
		// neither field is written here.
		if (!Util.isNullOrEmpty(currentRow.get(6))) {
			// Sub item code
			panel.ctrlDetailItemUnit.getTSubItemField().setValue(currentRow.get(6));

			if (!Util.isNullOrEmpty(currentRow.get(8))) {
				// Break down code
				panel.ctrlDetailItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
			}
		}

		// Description 1 code
		panel.txtRowMemoCode.setValue(currentRow.get(22));

		// Description 1
		panel.txtRowMemo.setValue(currentRow.get(23));

		// Currency code
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			// Editable control
			panel.txtDetail1CurrencyCode.setEditable(true);

			// Assign the empty string to the control
			panel.txtDetail1CurrencyCode.setValue("");

			// Disable buttons
			panel.btnDetail1Currency.setEnabled(false);

			// Disable text field
			panel.txtDetail1CurrencyCode.setEditable(false);
		} else {
			panel.btnDetail1Currency.setEnabled(true);
			panel.txtDetail1CurrencyCode.setEditable(true);
			panel.txtDetail1CurrencyCode.setValue(currentRow.get(15));
		}

		// Exchange rate
		if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
			// The rate is fixed at 1.0000 when the detail currency is the base currency.
			panel.numDetail1Rate.setValue("1.0000");
			panel.numDetail1Rate.setEditable(false);
		} else {
			// A foreign currency row with a blank rate is shown with rate 1.0000 and locked.
			if (Util.isNullOrEmpty(currentRow.get(16))) {
				panel.numDetail1Rate.setValue("1.0000");
				panel.numDetail1Rate.setEditable(false);
			} else {
				panel.numDetail1Rate.setValue(currentRow.get(16));
				panel.numDetail1Rate.setEditable(true);
			}
		}

		// Occurrence date
		if (Util.isNullOrEmpty(currentRow.get(40))) {
			panel.dtOccurrenceDate.setValue(null);
		} else {
			// The stored date uses "-" separators; they are changed to "/" before
			// DateUtil.toYMDDate parses it. A parse failure propagates as ParseException.
			String date = currentRow.get(40).replace("-", "/");

			panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// Tax calculation
		if ("0".equals(currentRow.get(45))) {
			// Tax-exclusive

			panel.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(currentRow.get(45))) {
			// Tax-inclusive

			panel.rdoTaxInclusive.setSelected(true);
		}

		// Debit or credit
		if ("0".equals(currentRow.get(53))) {
			panel.rdoDebit.setSelected(true);
		} else if ("1".equals(currentRow.get(53))) {
			panel.rdoCredit.setSelected(true);
		}

		// Tax class
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			panel.ctrlTaxDivision.setValue("");
			panel.ctrlTaxDivision.setNoticeValue("");
		} else {
			panel.ctrlTaxDivision.setValue(currentRow.get(11));
			panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
			// Stores the loaded tax class as the field's previous text.
			panel.ctrlTaxDivision.getField().pushOldText();
		}

		// Selection-control customer
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			panel.ctrlCustomer.setValue("");
			panel.ctrlCustomer.setNoticeValue("");
		} else {
			panel.ctrlCustomer.setValue(currentRow.get(24));
			panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
		}

		// Selection control - employee
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			panel.ctrlEmployee.setValue("");
			panel.ctrlEmployee.setNoticeValue("");
		} else {
			panel.ctrlEmployee.setValue(currentRow.get(26));
			panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}

		// Selection control - Management 1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			panel.ctrlManagement1.setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setValue(currentRow.get(28));
			panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}

		// Selection control - Management 2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			panel.ctrlManagement2.setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setValue(currentRow.get(30));
			panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}

		// Selection control - Management 3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			panel.ctrlManagement3.setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setValue(currentRow.get(32));
			panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}

		// Selection control - Management 4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			panel.ctrlManagement4.setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setValue(currentRow.get(34));
			panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}

		// Selection control - Management 5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			panel.ctrlManagement5.setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setValue(currentRow.get(36));
			panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}

		// Selection control - Management 6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			panel.ctrlManagement6.setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setValue(currentRow.get(38));
			panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}

		// Non-accounting item 1
		if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
			// A non-accounting value is loaded only when its flag in column 76, 77 or 78 is "1".
			// Any other value, including null, clears the field.
			panel.ctrlNonAccountingDetail.setHm1Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
		}

		// Non-accounting item 2
		if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
			panel.ctrlNonAccountingDetail.setHm2Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
		}

		// Non-accounting item 3
		if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
			panel.ctrlNonAccountingDetail.setHm3Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
		}

		// Tax rate
		taxRate = Util.avoidNull(currentRow.get(13)).replaceAll("%", "");

		// Make the consumption tax amount entry field editable by default
		panel.numInputConsumptionTaxAmount.setEditable(true);

		// No tax to be calculated
		if ("2".equals(currentRow.get(45))) {
			// Column 45 holds "0" for tax-exclusive, "1" for tax-inclusive and "2" for no tax.
			// With no tax, the tax amount is cleared and locked.
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);

			// Tax-exclusive or tax-inclusive
		} else if ("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45))) {

			// The tax rate has "%" removed, and a blank rate is treated as zero. The tax amount
			// from column 19 is shown only when the rate is non-zero.
			if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0) {

				// Set the consumption tax amount to the input field
				panel.numInputConsumptionTaxAmount.setValue(currentRow.get(19));

			} else {

				// Disable the tax input field if the tax rate is zero
				panel.numInputConsumptionTaxAmount.setEditable(false);

			}

			// Others
		} else {
			// Any value in column 45 other than "0", "1" or "2" is treated like no tax.
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
		}

		// Tax calculation method
		taxKbn = Util.avoidNull(currentRow.get(45));

		// Input amount
		panel.numDetail2InputAmount.setEditable(true);

		// A debit row takes its input amount from column 17 and a credit row from column 20. If
		// that amount is blank, the yen amount in column 18 or 21 is used instead.
		if ("0".equals(currentRow.get(53))) {

			if ("".equals(currentRow.get(17))) {
				panel.numDetail2InputAmount.setValue(currentRow.get(18));
			} else {
				panel.numDetail2InputAmount.setValue(currentRow.get(17));
			}

			// Amount in yen
			panel.numDetail2JapaneseCurrencyAmount.setValue(currentRow.get(18));
		} else if ("1".equals(currentRow.get(53))) {

			if ("".equals(currentRow.get(20))) {
				panel.numDetail2InputAmount.setValue(currentRow.get(21));
			} else {
				panel.numDetail2InputAmount.setValue(currentRow.get(20));
			}

			// Amount in yen
			panel.numDetail2JapaneseCurrencyAmount.setValue(currentRow.get(21));
		}

		// The yen amount can be edited only when the row currency differs from the base currency.
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			panel.numDetail2JapaneseCurrencyAmount.setEditable(false);
		} else {
			panel.numDetail2JapaneseCurrencyAmount.setEditable(true);
		}

		// Non-accounting item 1 (Mandatory / Blank / Optional)
		hmFlg1 = currentRow.get(76);

		// Non-accounting item 2 (Mandatory / Blank / Optional)
		hmFlg2 = currentRow.get(77);

		// Non-accounting item 3 (Mandatory / Blank / Optional)
		hmFlg3 = currentRow.get(78);

		// Records the occurrence date as the control shows it after loading the row, in YMDHMS
		// string form.
		oldOccurrenceDate = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
	}

	/**
	 * Calculate
	 */
	protected void calculate() {

		// Headder: amount in yen
		if (Util.isOverAmount(panel.numHeadderlJapaneseCurrencyAmount.getValue())) {
			// Clear the values
			panel.numHeadderInputAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
			// An over-limit header amount resets both header fields to zero, formatted to the base
			// currency digits. It returns before any total is updated.
			panel.numHeadderlJapaneseCurrencyAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
			// Set focus to the headder:input amount field
			panel.numHeadderInputAmount.requestTextFocus();
			return;
		}

		// Detail 2: amount in yen
		if (Util.isOverAmount(panel.numDetail2JapaneseCurrencyAmount.getValue())) {
			// Clear the values
			panel.numDetail2InputAmount.setValue("");
			// An over-limit detail amount clears the input, tax and yen fields and returns without
			// updating any totals.
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numDetail2JapaneseCurrencyAmount.setValue("");
			// Set focus to the detail 2 input amount field
			panel.numDetail2InputAmount.requestTextFocus();
			return;
		}

		// Row data
		JCVectorDataSource ds = panel.getDs();
		Vector<?> v = null;

		// Obtain data source
		if (ds != null) {
			// With no data source, only the header and the edited detail are totalled.
			v = ds.getCells();
		}

		BigDecimal numDebitAmountTotal = new BigDecimal("0"); // Debit amount total
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0"); // Left
																			// consumption
																			// tax
																			// total
		BigDecimal numDifference = new BigDecimal("0"); // Difference
		BigDecimal numCreditAmountTotal = new BigDecimal("0"); // Credit amount
																// total
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0"); // Right
																			// consumption
																			// tax
																			// total
		BigDecimal num = null;
		// Left/Right difference tax
		BigDecimal numLeftDifferenceTax = new BigDecimal("0");
		BigDecimal numRightDifferenceTax = new BigDecimal("0");
		String strHeadderJapaneseCurrencyAmount = getKin(panel.numHeadderlJapaneseCurrencyAmount.getValue());
		String strDetailJapaneseCurrencyAmount = getKin(panel.numDetail2JapaneseCurrencyAmount.getValue());
		String strInputConsumptionTaxAmount = getKin(panel.numInputConsumptionTaxAmount.getValue());
		// Commas are removed so the amount can be parsed as a number.
		strInputConsumptionTaxAmount = strInputConsumptionTaxAmount.replaceAll(",", "");
		String kaiCode = panel.ctrlAppropriateCompany.getValue();
		String curCode = "";
		double rate = Double.valueOf("1");
		String date = "";

		// Tax is converted only when both a rate and a currency code are present. Otherwise the
		// edited detail's tax counts as zero in the totals.
		if (!Util.isNullOrEmpty(panel.numDetail1Rate.getValue())
			&& !Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {

			kaiCode = panel.ctrlAppropriateCompany.getValue();
			curCode = (String) panel.txtDetail1CurrencyCode.getValue();
			rate = Double.valueOf(panel.numDetail1Rate.getValue().replaceAll(",", ""));
			// A blank occurrence date falls back to the slip date for the conversion.
			date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate
				.getValue() : panel.dtOccurrenceDate.getValue());

			// Call the method for conversion
			strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);

		} else {

			strInputConsumptionTaxAmount = "0";

		}

		// A receipt puts the header yen amount on the debit side and a payment puts it on the
		// credit side. With neither selected, the header is not counted.
		if (panel.rdoCashIn.isSelected()) { // Receipt

			num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
			numDebitAmountTotal = numDebitAmountTotal.add(num);

		} else if (panel.rdoCashOut.isSelected()) { // Payment

			num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
			numCreditAmountTotal = numCreditAmountTotal.add(num);
		}

		if (v != null) {
			Vector<?> vc = null;

			// Total all the data
			for (int count = 0; count < v.size(); count++) {

				// Skip the row currently editing
				if ("modifyRow".equals(rowOperation) && count == rowFlag) {
					// The row under edit is skipped because its current values are added from the
					// detail fields further down; counting it here as well would count it twice.
					continue;
				}

				// Obtain row data
				vc = (Vector<?>) v.get(count);

				// Row columns match those read in setCurrentRowToDetailPosition: 53 is debit "0"
				// or credit "1", 18 and 21 are the yen amounts and 19 is the tax. Rows with any
				// other value in column 53 are ignored.
				if ("0".equals(vc.get(53))) { // Debit

					// Total of debit amount
					num = new BigDecimal(getKin((String) vc.get(18)));

					numDebitAmountTotal = numDebitAmountTotal.add(num);

					// The consumption tax amount of debit items
					kaiCode = vc.get(0).toString();
					curCode = vc.get(15).toString();
					// A blank rate in column 16 counts as 1, and a blank date in column 40 falls
					// back to the slip date, as for the edited detail.
					rate = Double.valueOf(Util.isNullOrEmpty(vc.get(16).toString()) ? "1" : vc.get(16).toString()
						.replaceAll(",", ""));
					date = Util.isNullOrEmpty(vc.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
						.getValue()) : vc.get(40).toString();

					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(vc.get(19).toString().replaceAll(",", "")),
						rate,
						date,
						curCode,
						kaiCode));
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

					// Left difference tax
					if (vc.get(10).toString().equals(getWord("C00337"))) {
						numLeftDifferenceTax = numLeftDifferenceTax.add(num);
					}

				} else if ("1".equals(vc.get(53))) { // Credit

					// Total of credit amount
					num = new BigDecimal(getKin((String) vc.get(21)));

					numCreditAmountTotal = numCreditAmountTotal.add(num);

					// Total for credit consumption tax amount
					kaiCode = vc.get(0).toString();
					curCode = vc.get(15).toString();
					rate = Double.valueOf(Util.isNullOrEmpty(vc.get(16).toString()) ? "1" : vc.get(16).toString()
						.replaceAll(",", ""));
					date = Util.isNullOrEmpty(vc.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
						.getValue()) : vc.get(40).toString();

					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(vc.get(19).toString().replaceAll(",", "")),
						rate,
						date,
						curCode,
						kaiCode));
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

					// Right difference tax
					if (vc.get(10).toString().equals(getWord("C00337"))) {
						numRightDifferenceTax = numRightDifferenceTax.add(num);
					}
				}
			}
		}

		// The row being edited is counted from the detail fields, not from the table. If neither
		// debit nor credit is selected, it is left out of every total.
		if (panel.rdoDebit.isSelected()) {

			// Detail 2: Debit
			num = new BigDecimal(strDetailJapaneseCurrencyAmount);
			numDebitAmountTotal = numDebitAmountTotal.add(num);

			// Consumption tax amount
			num = new BigDecimal(strInputConsumptionTaxAmount);

			// Left consumption tax total
			numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

			// Left difference tax
			if (panel.rdoTaxExclusive.isSelected()) {
				numLeftDifferenceTax = numLeftDifferenceTax.add(num);
			}

		} else if (panel.rdoCredit.isSelected()) {

			// Detail 2: Credit
			num = new BigDecimal(strDetailJapaneseCurrencyAmount);
			numCreditAmountTotal = numCreditAmountTotal.add(num);

			// Consumption tax amount
			num = new BigDecimal(strInputConsumptionTaxAmount);

			// Right consumption tax total
			numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

			// Right difference tax
			if (panel.rdoTaxExclusive.isSelected()) {
				numRightDifferenceTax = numRightDifferenceTax.add(num);
			}
		}

		// Difference
		num = numDebitAmountTotal.add(numLeftDifferenceTax); // Debit total +
																// left
																// difference
																// tax
		num = num.subtract(numCreditAmountTotal); // - Credit total
		// Difference = (debit total + left difference tax) - (credit total + right difference
		// tax). For example, debit 1000 with left difference tax 80 and credit 1000 with none
		// gives 80.
		num = num.subtract(numRightDifferenceTax); // - Right difference tax
		numDifference = num;

		// Total of debit amount
		panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, numDebitAmountTotal.add(
			numLeftDifferenceTax).toString()));

		// Left consumption amount
		panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
			numLeftConsumptionTaxAmountTotal.toString()));

		// Total of credit amount
		panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, numCreditAmountTotal.add(
			numRightDifferenceTax).toString()));

		// Right consumption tax total
		panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
			numRightConsumptionTaxAmountTotal.toString()));

		// Difference
		panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, numDifference.toString()));
	}
}
