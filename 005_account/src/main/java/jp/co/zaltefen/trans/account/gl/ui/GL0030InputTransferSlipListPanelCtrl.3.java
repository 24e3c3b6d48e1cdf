package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the transfer slip list panel: slip-entry checks, tax and amount totals, and the closing-stage
 * handling.
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

	/** Minimum amount */
	protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

	/** Maximum amount */
	protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

	/** Now Panel */
	protected GL0030InputTransferSlipListPanel panel = null;

	/** Row OperationFlag */
	protected String rowOperation = "";

	/** Row flag */
	protected int rowFlag = 0;

	/** Detail information */
	protected Map<String, String> mapInitDetailData = null;

	/** US */
	protected String usKbn = "0";

	/** Is Use BreakDown Item */
	protected boolean isUseBreakDownItem;

	/**
	 * Accounts Stage.
	 */
	protected void processClosingEntry() {
		try {
			if (panel.chkClosingEntry.isSelected()) {
				if (isNullOrEmptySlipDate()) {
					return;
				}

				String strFlag = "accountStage";
				String strKaiCode = getLoginUserCompanyCode();
				String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

				addSendValues("flag", strFlag);
				addSendValues("kaiCode", strKaiCode);
				addSendValues("slipDate", strSlipDate);

				if (!request("GL0030InputTransferSlipListServlet")) {
					errorHandler(panel);
				}

				Map<String, String> map = getResult();
				// KSN_KBN is the stage for the slip date and KSD_KBN is the highest stage allowed.
				int strAccountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
				int strMaxAccountStage = Util.avoidNullAsInt(map.get("KSD_KBN"));

				// A stage above the maximum is refused, and the stage field is left as it was.
				if (strMaxAccountStage < strAccountStage) {
					showMessage(panel, "W00139");
					panel.dtSlipDate.requestTextFocus();
				} else {
					panel.numClosingAccountsStage.setValue(strAccountStage);
				}
			} else {
				// Clearing the checkbox empties the stage.
				panel.numClosingAccountsStage.setValue("");
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Re-calculate Tax.
	 */
	protected void taxCalucration() {
		try {
			// When usKbn is "0" or empty, nothing is recalculated, and the totals are not
			// refreshed either.
			if ("0".equals(usKbn) || Util.isNullOrEmpty(usKbn)) {
				return;
			}

			if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
				return;
			}

			if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
				Map<String, String> map = getDetailDataByCurCode("changeTaxKeisan");
				setDetailDataByOther(map);
			} else {
				panel.numDtlTaxAmount.setValue("");
				panel.numDtlTaxAmount.setEditable(false);
			}

			calculateSumKin();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Change Debit Credit Kbn.
	 */
	protected void debitCreditKbn() {
		try {
			calculateSumKin();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Calculate Table Total Amount.
	 */
	protected void calculateSumKin() {

		// An over-limit base amount clears all three amount fields and returns before any total is
		// touched, so the shown totals keep their previous values.
		if (Util.isOverAmount(panel.numDtlBaseAmount.getValue())) {
			panel.numDtlInputAmount.setValue("");
			panel.numDtlTaxAmount.setValue("");
			panel.numDtlBaseAmount.setValue("");
			panel.numDtlInputAmount.requestTextFocus();
			return;
		}

		BigDecimal dtlDebitTotal = BigDecimal.ZERO;
		BigDecimal dtlDebitTaxTotal = BigDecimal.ZERO;
		BigDecimal dtlCreditTotal = BigDecimal.ZERO;
		BigDecimal dtlCreditTaxTotal = BigDecimal.ZERO;
		BigDecimal dtlTaxExDr = BigDecimal.ZERO;
		BigDecimal dtlTaxExCr = BigDecimal.ZERO;
		BigDecimal dtlBase = panel.numDtlBaseAmount.getBigDecimalValue();
		BigDecimal dtlTax = getDetailBaseTax();

		if (panel.rdoDebit.isSelected()) {
			dtlDebitTotal = dtlDebitTotal.add(dtlBase);
			dtlDebitTaxTotal = dtlDebitTaxTotal.add(dtlTax);
		} else {
			dtlCreditTotal = dtlCreditTotal.add(dtlBase);
			dtlCreditTaxTotal = dtlCreditTaxTotal.add(dtlTax);
		}

		// This returns zero here. Because the method is protected, a subclass can supply an amount
		// that is always counted on the credit side.
		dtlCreditTotal = dtlCreditTotal.add(getHm1NumValue());

		// Tax is added on top of the total only when it is not inclusive, because inclusive tax is
		// already part of the base amount.
		if (!panel.rdoTaxInclusive.isSelected()) {
			if (panel.rdoDebit.isSelected()) {
				dtlTaxExDr = dtlTaxExDr.add(dtlTax);
			} else {
				dtlTaxExCr = dtlTaxExCr.add(dtlTax);
			}
		}

		JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// A missing data source counts as no rows, and the totals then reflect only the detail
		// being entered.
		Vector<Vector> cells = ds == null ? new Vector(0) : ds.getCells();
		// Starts at -1 so the first increment gives 0, matching the zero-based row index held in
		// rowFlag.
		int count = -1;

		for (Vector rowVector : cells) {
			count++;

			// 現在修正中の行は除外
			if ("edt".equals(rowOperation) && (count == rowFlag)) {
				continue;
			}

			// Column 53 "0" marks a debit row; any other value is credit. Debit rows take their
			// base amount from column 18 and credit rows from column 21, while column 93 holds the
			// base tax for either side.
			boolean isDebit = "0".equals(rowVector.get(53));

			BigDecimal rowBase = DecimalUtil.toBigDecimal((String) rowVector.get(isDebit ? 18 : 21));
			BigDecimal rowBaseTax = DecimalUtil.toBigDecimal((String) rowVector.get(93));

			if (isDebit) {
				dtlDebitTotal = dtlDebitTotal.add(rowBase);
				dtlDebitTaxTotal = dtlDebitTaxTotal.add(rowBaseTax);
			} else {
				dtlCreditTotal = dtlCreditTotal.add(rowBase);
				dtlCreditTaxTotal = dtlCreditTaxTotal.add(rowBaseTax);
			}

			// 外税の行は税額を別に足しこむ
			if ("0".equals(rowVector.get(45))) {
				if (isDebit) {
					dtlTaxExDr = dtlTaxExDr.add(rowBaseTax);
				} else {
					dtlTaxExCr = dtlTaxExCr.add(rowBaseTax);
				}
			}

			// The same credit-side addition is made per row, with the amount taken from that row.
			dtlCreditTotal = dtlCreditTotal.add(getSpreadHm1NumValue(rowVector));
		}

		// Side totals are base plus exclusive tax, and the tax fields hold all tax. For example, a
		// debit of 1000 with exclusive tax 100 and a credit of 1100 with inclusive tax 100 give
		// 1100 on each side and a difference of 0.
		panel.numDrAmountTotal.setNumberValue(dtlDebitTotal.add(dtlTaxExDr));
		panel.numDrTaxExAmountTotal.setNumberValue(dtlDebitTaxTotal);
		panel.numCrAmountTotal.setNumberValue(dtlCreditTotal.add(dtlTaxExCr));
		panel.numCrTaxExAmountTotal.setNumberValue(dtlCreditTaxTotal);
		panel.numDiffAmount.setNumberValue(dtlDebitTotal.add(dtlTaxExDr).subtract(dtlCreditTotal.add(dtlTaxExCr)));
	}

	/**
	 * Get Input Amount.
	 * 
	 * @return Amount
	 */
	protected BigDecimal getHm1NumValue() {
		return BigDecimal.ZERO;
	}

	/**
	 * Get Input Amount.
	 * 
	 * @param rowVector
	 * @return Amount
	 */
	protected BigDecimal getSpreadHm1NumValue(Vector rowVector) {
		return BigDecimal.ZERO;
	}

	/**
	 * Get Base Pcf Conv Amount.
	 * 
	 * @return Base Pcf Conv Amount
	 */
	protected BigDecimal getDetailBaseTax() {
		BigDecimal inputTax = panel.numDtlTaxAmount.getBigDecimalValue();

		String kaiCode = panel.ctrlAppropriateCompany.getValue();
		String curCode = panel.txtCurrencyCode.getText();
		double rate = panel.numDtlRate.getDoubleValue();
		// The occurrence date is used when it is set; otherwise the slip date applies.
		String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate
			.getValue() : panel.dtOccurrenceDate.getValue());

		// The entered tax is converted at the detail rate, so it is on the same base as the other
		// amounts summed.
		return new BigDecimal(convertForeign(inputTax.toPlainString(), rate, date, curCode, kaiCode));
	}

	/**
	 * 「Insert」「修正」ボタン処理<br>
	 * 决算仕分情报输入Check <br>
	 * 如果check错误,false返回
	 * 
	 * @return true:OK, false:NG
	 */
	protected boolean checkSettleRowSlip() {

		String strCode = getWord("C00174");
		// Each check below returns right after appending, so the buffer never holds more than one
		// name.
		StringBuffer itemName = new StringBuffer("");

		if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00570" });
			panel.ctrlAppropriateCompany.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00571" });
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTItemField().getValue())) {
			itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_KMK_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlItemUnit.getTItemField().requestTextFocus();
			return false;
		}

		// Sub items and breakdown items are required only while their fields are editable.
		if (panel.ctrlItemUnit.getTSubItemField().isEditable()) {
			if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTSubItemField().getValue())) {
				itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_HKM_NAME"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
				return false;
			}
		}

		if (isUseBreakDownItem && panel.ctrlItemUnit.getTBreakDownItemField().isEditable()) {
			if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {
				itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_UKM_NAME"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
				return false;
			}
		}

		if (Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00665" });
			panel.txtCurrencyCode.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00556" });
			panel.numDtlRate.requestTextFocus();
			return false;
		} else if (!isPositiveNumber(panel.numDtlRate.getValue())) {
			super.showMessage(panel, "W00160");
			panel.numDtlRate.requestTextFocus();
			return false;
		}

		if (panel.ctrlTaxDivision.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00573" });
				panel.ctrlTaxDivision.requestTextFocus();
				return false;
			}
		}

		if (!Util.isNullOrEmpty(panel.numDtlInputAmount.getValue())) {
			if (!Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
				BigDecimal amount = new BigDecimal(panel.numDtlInputAmount.getValue()).abs();
				BigDecimal taxamount = new BigDecimal(panel.numDtlTaxAmount.getValue()).abs();
				// Tax must be strictly smaller than the amount in absolute value. 100 against 100
				// is rejected, while -100 against 10 passes.
				if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
					super.showMessage(panel, "W00261");
					panel.numDtlTaxAmount.requestFocus();
					return false;
				}
			}
		}

		String numJapaneseCurrencyAmount = obj2Str(panel.numDtlBaseAmount.getValue(), "0.0");
		// An empty base amount reads as "0.0", so it fails the same way as zero.
		if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {

			String msgId = "C00576";

			// When the base amount is not editable, the prompt and the focus point to the input
			// amount.
			if (panel.numDtlBaseAmount.isEditable() == false) {
				msgId = "C00574";
			}

			super.showMessage(panel, "I00002", new Object[] { msgId });

			if (panel.numDtlBaseAmount.isEditable() == false) {
				panel.numDtlInputAmount.requestTextFocus();
			} else {
				panel.numDtlBaseAmount.requestTextFocus();
			}

			return false;
		}

		if (panel.ctrlCustomer.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00786" });
				panel.ctrlCustomer.requestTextFocus();
				return false;
			}
		}

		if (panel.ctrlEmployee.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00697" });
				panel.ctrlEmployee.requestTextFocus();
				return false;
			}
		}

		// A management field is required only when it is both visible and has its button enabled,
		// and its label comes from the detail data.
		if (panel.ctrlManagement1.isVisible()) {
			if (panel.ctrlManagement1.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_1"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement1.requestTextFocus();
					return false;
				}
			}
		}

		if (panel.ctrlManagement2.isVisible()) {
			if (panel.ctrlManagement2.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_2"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement2.requestTextFocus();
					return false;
				}
			}
		}

		if (panel.ctrlManagement3.isVisible()) {
			if (panel.ctrlManagement3.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_3"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement3.requestTextFocus();
					return false;
				}
			}
		}

		if (panel.ctrlManagement4.isVisible()) {
			if (panel.ctrlManagement4.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_4"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement4.requestTextFocus();
					return false;
				}
			}
		}
		if (panel.ctrlManagement5.isVisible()) {
			if (panel.ctrlManagement5.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_5"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement5.requestTextFocus();
					return false;
				}
			}
		}
		if (panel.ctrlManagement6.isVisible()) {
			if (panel.ctrlManagement6.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_6"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement6.requestTextFocus();
					return false;
				}
			}
		}

		// The occurrence date is required only while its field is enabled.
		if (panel.dtOccurrenceDate.isEnabled()) {
			if (Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))) {
				super.showMessage(panel, "W00034", new Object[] { "C00431" });
				panel.dtOccurrenceDate.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * Check Pack Insert.
	 * 
	 * @return true:OK false:NG
	 */
	protected boolean checkSettleSlip() {

		// Error message parameter
		Object obj = null;

		// 伝票日付
		if (isNullOrEmptySlipDate()) {
			return false;
		}

		// 伝票日付Check
		Map<String, String> dateMap = checkSlipDate();

		// A null result means the server check could not be made, and it is reported with the same
		// message as a closed period in the else branch.
		if (dateMap != null) {
			// 会計期間状態チェック
			if ("wrong".equals(dateMap.get("close"))) {
				super.showMessage(panel, "W00138");
				panel.dtSlipDate.requestTextFocus();
				return false;
			}

			// 決算仕訳チェック
			if ("wrong".equals(dateMap.get("fiscal"))) {
				super.showMessage(panel, "W00139", obj);
				panel.dtSlipDate.requestTextFocus();
				return false;
			}

			// 日付チェック
			if ("wrong".equals(dateMap.get("monthDay"))) {
				super.showMessage(panel, "W00140");
				panel.dtSlipDate.requestTextFocus();
				return false;
			}

			Vector spreadData = panel.getDs().getCells();

			// 振替仕訳チェック
			for (int count = 0; count < spreadData.size(); count++) {
				String appropriateKaiCode = (String) ((Vector) spreadData.get(count)).get(0);

				// Rows for the login company were covered by checkSlipDate. Rows for any other
				// company re-check the same slip date against that company, once per row.
				if (!appropriateKaiCode.equals(super.getLoginUserCompanyCode())) {
					Map<String, String> transferDateMap = checkTransferSlipDate(appropriateKaiCode);

					if (transferDateMap == null) {
						super.showMessage(panel, "W00138");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

					// 会計期間状態チェック
					if ("wrong".equals(transferDateMap.get("close"))) {
						super.showMessage(panel, "W00138");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

					// 決算仕訳チェック
					if ("wrong".equals(transferDateMap.get("fiscal"))) {
						super.showMessage(panel, "W00139");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

					// 日付チェック
					if ("wrong".equals(transferDateMap.get("monthDay"))) {
						super.showMessage(panel, "W00140");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

				}

			}

			if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
				super.showMessage(panel, "I00002", new Object[] { "C00569" });
				panel.txtSlipOutLine.requestFocus();
				return false;
			}

			Vector<Vector> rowData = panel.getDs().getCells();
			if (rowData.size() == 0) {
				super.showMessage(panel, "I00002", new Object[] { "C01766" });
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}

			// 貸借Balance
			if (!isZeroNumDifference()) {
				super.showMessage(panel, "W00121");
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}

			// Tax Amount Check
			BigDecimal taxDR = BigDecimal.ZERO;
			BigDecimal taxCR = BigDecimal.ZERO;
			// Column 19 holds the tax, which may contain thousands separators. For example,
			// "1,234.5" adds 1234.5. Empty cells are skipped.
			for (Vector cell : rowData) {
				if (Util.isNullOrEmpty(cell.get(19))) {
					continue;
				}

				if ("0".equals(cell.get(53))) {
					taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
				} else {
					taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
				}
			}
			// Each side's tax total must lie within MIN to MAX. BigDecimal.compareTo returns only
			// -1, 0 or 1, so the equality tests hold.
			if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
				|| taxCR.compareTo(MAX) == 1) {
				super.showMessage(panel, "W00292");
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}
			// detailData Login KaiCodeによるCheck
			if (!chkLoginKaiCodeByDetailData()) {
				super.showMessage(panel, "W00122");
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}

			return true;
		} else {
			// システムError
			super.showMessage(panel, "W00138");
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
	}

	/**
	 * Get Slip Date.
	 * 
	 * @return Map
	 */
	protected Map<String, String> checkSlipDate() {

		try {
			// parameter settings
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());
			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);
			// Accounts Stage Entry
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}
			// 年度(取得情報の年度を参照)
			addSendValues("cmpKisyu", Util.avoidNull(mapInitDetailData.get("cmpKisyu")));

			// The result map is read whether or not the request succeeded.
			request("GL0030InputTransferSlipListServlet");

			Map<String, String> map = getResult();

			return map;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return null;
		}

	}

	/**
	 * Get Transfer Slip Date.
	 * 
	 * @param appropriateKaiCode
	 * @return Map
	 */
	protected Map<String, String> checkTransferSlipDate(String appropriateKaiCode) {

		try {
			// parameter settings
			addSendValues("flag", "checkSlipDate");
			// This differs from checkSlipDate only in the company code sent.
			addSendValues("kaiCode", Util.avoidNull(appropriateKaiCode));
			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);
			// Accounts Stage Entry
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}
			// 年度(取得情報の年度を参照)
			addSendValues("cmpKisyu", Util.avoidNull(mapInitDetailData.get("cmpKisyu")));

			request("GL0030InputTransferSlipListServlet");

			Map<String, String> map = getResult();

			return map;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return null;
		}

	}

	/**
	 * detailData Login KaiCode Check<br>
	 * <br>
	 * return true:OK false:NG
	 * 
	 * @return boolean
	 */
	protected boolean chkLoginKaiCodeByDetailData() {
		// The login code is converted with avoidNull before it is compared with column 0 of each
		// row.
		String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());

		Vector spreadData = panel.getDs().getCells();

		// Without a data source there is no login-company row, so the check fails.
		if (spreadData != null) {
			Vector rowData = null;
			for (int count = 0; count < spreadData.size(); count++) {
				// 社コードの入力Checkを行う
				rowData = (Vector) spreadData.get(count);
				if (strLoginKaiCode.equals(rowData.get(0))) {
					return true;
				}
			}
			// loginKaiCodeなしのため条件不整合
			return false;
		} else {
			// loginKaiCodeなしのため条件不整合
			return false;
		}
	}

	/**
	 * 表头部分清除方法
	 */
	protected void clearHeader() {
		// slip番号
		panel.ctrlSlipNumber.setValue("");
		// 伝票修正回数
		panel.numNumberOfSlipModify.setValue("0");
		// 証憑番号
		panel.ctrlEvidenceNumber.setValue("");
		// 件名
		panel.txtSlipOutLineCode.setValue("");
		// The slip outline code and the slip outline text are cleared together.
		panel.txtSlipOutLine.setValue("");
		// 決算仕訳
		panel.chkClosingEntry.setSelected(false);
		// 決算期
		panel.numClosingAccountsStage.setValue("0");
	}
}
