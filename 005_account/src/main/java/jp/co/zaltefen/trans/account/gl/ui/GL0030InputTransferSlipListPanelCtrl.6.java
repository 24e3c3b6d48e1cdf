package jp.co.zaltefen.trans.account.gl.ui;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for GL0030InputTransferSlipListPanel. It fills the header, the detail row and the
 * buttons from result maps sent back by GL0030InputTransferSlipListServlet.
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

	protected String programId = getProgramCode();

	protected GL0030InputTransferSlipListPanel panel = null;

	protected String operation = null;

	protected String swkDenNo = "";

	protected String baseCurrencyNumberFormat = "#,##0";

	protected String rowCurrencyNumberFormat = "#,##0";

	protected String rowCurrencyCurDec = "0";

	protected String rowOperation = "";

	protected String taxRate = "0.0";

	protected String taxKbn = "2";

	protected String usKbn = "0";

	protected String oldDtSlipDate = "";

	protected String oldOccurrenceDate = "";

	protected String slipDateOperationFlg = "initial";

	protected void initDetailData(Map<String, String> map) {
		panel.ctrlAppropriateCompany.getButton().setEnabled(true);
		panel.ctrlAppropriateCompany.getField().setEditable(true);
		panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
		panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
		// The loaded code is recorded as the old text before changedDetailCompany runs.
		panel.ctrlAppropriateCompany.getField().pushOldText();
		changedDetailCompany();

		panel.ctrlAppropriateDepartment.setEnabled(true);
		panel.ctrlAppropriateDepartment.setEditable(true);
		// The department is kept only when the row's company is the login user's company. For any
		// other company it starts blank.
		if (!getLoginUserCompanyCode().equals(Util.avoidNull(map.get("KAI_CODE")))) {
			panel.ctrlAppropriateDepartment.setValue("");
			panel.ctrlAppropriateDepartment.setNoticeValue("");
		} else {
			panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
			panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
		}
		panel.ctrlAppropriateDepartment.getField().pushOldText();
		changedDetailDepartment();

		panel.ctrlItemUnit.clearCode();
		panel.txtRowMemoCode.setValue("");
		panel.txtRowMemo.setEditable(true);
		panel.txtRowMemo.setValue("");

		setCalendarComponent(panel.dtOccurrenceDate, null, false);

		panel.btnCurrency.setEnabled(false);

		panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
		panel.txtCurrencyCode.setEditable(false);

		panel.ctrlTaxDivision.setValue("");
		panel.ctrlTaxDivision.setNoticeValue("");
		panel.ctrlTaxDivision.getButton().setEnabled(false);
		panel.ctrlTaxDivision.setEditable(false);

		// The row is locked to the base currency, so the rate stays fixed at 1.0000.
		panel.numDtlRate.setValue("1.0000");
		panel.numDtlRate.setEditable(false);

		panel.rdoTaxInclusive.setEnabled(true);
		panel.rdoTaxExclusive.setEnabled(true);
		// A ZEI_KBN other than "0" or "1" leaves the previous tax-inclusive/exclusive selection
		// unchanged.
		String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
		if ("0".equals(strZeiKbn)) {
			panel.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(strZeiKbn)) {
			panel.rdoTaxInclusive.setSelected(true);
		}

		panel.rdoCredit.setEnabled(true);
		panel.rdoDebit.setEnabled(true);
		panel.rdoDebit.setSelected(true);

		panel.numDtlInputAmount.setEditable(true);
		panel.numDtlInputAmount.setEnabled(true);
		panel.numDtlInputAmount.setValue("");

		panel.numDtlTaxAmount.setEditable(false);
		panel.numDtlTaxAmount.setValue("");

		panel.numDtlBaseAmount.setEditable(false);
		panel.numDtlBaseAmount.setValue("");

		panel.ctrlCustomer.getButton().setEnabled(false);
		panel.ctrlCustomer.setEditable(false);
		panel.ctrlCustomer.setValue("");
		panel.ctrlCustomer.setNoticeValue("");

		panel.ctrlEmployee.getButton().setEnabled(false);
		panel.ctrlEmployee.setEditable(false);
		panel.ctrlEmployee.setValue("");
		panel.ctrlEmployee.setNoticeValue("");

		// Same rule for each management field 1 to 6. Only "1" shows it, labelled with KNR_NAME_n,
		// cleared and read-only. Any other value hides it.
		String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
		if ("0".equals(strKnrKbn1)) {
			panel.ctrlManagement1.setVisible(false);
		} else if ("1".equals(strKnrKbn1)) {
			panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
			panel.ctrlManagement1.setVisible(true);
			panel.ctrlManagement1.getButton().setEnabled(false);
			panel.ctrlManagement1.getField().setEditable(false);
			panel.ctrlManagement1.getNotice().setEditable(false);
			panel.ctrlManagement1.getField().setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setVisible(false);
		}

		String strKnrKbn2 = Util.avoidNull(map.get("KNR_KBN_2"));
		if ("0".equals(strKnrKbn2)) {
			panel.ctrlManagement2.setVisible(false);
		} else if ("1".equals(strKnrKbn2)) {
			panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
			panel.ctrlManagement2.setVisible(true);
			panel.ctrlManagement2.getButton().setEnabled(false);
			panel.ctrlManagement2.getField().setEditable(false);
			panel.ctrlManagement2.getNotice().setEditable(false);
			panel.ctrlManagement2.getField().setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setVisible(false);
		}

		String strKnrKbn3 = Util.avoidNull(map.get("KNR_KBN_3"));
		if ("0".equals(strKnrKbn3)) {
			panel.ctrlManagement3.setVisible(false);
		} else if ("1".equals(strKnrKbn3)) {
			panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
			panel.ctrlManagement3.setVisible(true);
			panel.ctrlManagement3.getButton().setEnabled(false);
			panel.ctrlManagement3.getField().setEditable(false);
			panel.ctrlManagement3.getNotice().setEditable(false);
			panel.ctrlManagement3.getField().setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setVisible(false);
		}

		String strKnrKbn4 = Util.avoidNull(map.get("KNR_KBN_4"));
		if ("0".equals(strKnrKbn4)) {
			panel.ctrlManagement4.setVisible(false);
		} else if ("1".equals(strKnrKbn4)) {
			panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
			panel.ctrlManagement4.setVisible(true);
			panel.ctrlManagement4.getButton().setEnabled(false);
			panel.ctrlManagement4.getField().setEditable(false);
			panel.ctrlManagement4.getNotice().setEditable(false);
			panel.ctrlManagement4.getField().setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setVisible(false);
		}

		String strKnrKbn5 = Util.avoidNull(map.get("KNR_KBN_5"));
		if ("0".equals(strKnrKbn5)) {
			panel.ctrlManagement5.setVisible(false);
		} else if ("1".equals(strKnrKbn5)) {
			panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
			panel.ctrlManagement5.setVisible(true);
			panel.ctrlManagement5.getButton().setEnabled(false);
			panel.ctrlManagement5.getField().setEditable(false);
			panel.ctrlManagement5.getNotice().setEditable(false);
			panel.ctrlManagement5.getField().setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setVisible(false);
		}

		String strKnrKbn6 = Util.avoidNull(map.get("KNR_KBN_6"));
		if ("0".equals(strKnrKbn6)) {
			panel.ctrlManagement6.setVisible(false);
		} else if ("1".equals(strKnrKbn6)) {
			panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
			panel.ctrlManagement6.setVisible(true);
			panel.ctrlManagement6.getButton().setEnabled(false);
			panel.ctrlManagement6.getField().setEditable(false);
			panel.ctrlManagement6.getNotice().setEditable(false);
			panel.ctrlManagement6.getField().setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setVisible(false);
		}

		panel.ctrlNonAccountingDetail.setEditableHm1(false);
		panel.ctrlNonAccountingDetail.setHm1Value("");
		panel.ctrlNonAccountingDetail.setEditableHm2(false);
		panel.ctrlNonAccountingDetail.setHm2Value("");
		panel.ctrlNonAccountingDetail.setEditableHm3(false);
		panel.ctrlNonAccountingDetail.setHm3Value("");

		// The receivable button is driven by sysKbn and the payable button by sysKbn1. These are
		// two separate keys.
		if ("AR".equals(map.get("sysKbn"))) {
			panel.btnAccountsReceivableBalance.setVisible(true);
			panel.btnAccountsReceivableBalance.setEnabled(true);
		} else {
			panel.btnAccountsReceivableBalance.setVisible(false);
		}

		if ("AP".equals(map.get("sysKbn1"))) {
			panel.btnAccountsPayableBalance.setVisible(true);
			panel.btnAccountsPayableBalance.setEnabled(true);
		} else {
			panel.btnAccountsPayableBalance.setVisible(false);
		}
		// The row currency reverts to the base format. Tax state returns to its field defaults
		// (rate 0.0, taxKbn 2, usKbn 0).
		rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		taxRate = "0.0";
		taxKbn = "2";
		usKbn = "0";
		oldOccurrenceDate = "";

		// The totals are recomputed after the detail row has been reset.
		calculateSumKin();
	}

	/**
	 * Returns false for W00084 and for W00085. For W00085 with an unrecognised flag, no message is
	 * shown but false is still returned. Any other code returns true.
	 */
	protected boolean initForConfirm(String strErrorCode, String strErrorFlag) {
		if ("W00084".equals(strErrorCode)) {
			showMessage(panel, "W00084", new Object[] { "C00910", "C00907" });
			return false;
		} else if ("W00085".equals(strErrorCode)) {
			if ("SYS_KBN".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00980" });
			} else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00911", "C00914" });
			} else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00911", "C00915" });
			} else if ("DEP_CODE".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00911", "C00916" });
			} else if ("DEN_SYU_CODE_013".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00912", "C00469", "C00917" });
			} else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00913", "C00697" });
			}
			return false;
		}
		return true;
	}

	protected void initHeadData(Map map) throws ParseException {
		if (slipDateOperationFlg != "fainaraiz") {
			Date slipFDate = DateUtil.toYMDDate((String) map.get("CLOSE_DATE"));
			setCalendarComponent(panel.dtSlipDate, slipFDate, true);
			oldDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);
		}


		panel.ctrlSlipNumber.setValue("");
		panel.ctrlSlipNumber.setEditable(false);

		// Editing is switched on only long enough to set the value. The count ends at 0 and
		// read-only.
		panel.numNumberOfSlipModify.setEditable(true);
		panel.numNumberOfSlipModify.setValue("0");
		panel.numNumberOfSlipModify.setEditable(false);

		panel.ctrlEvidenceNumber.setValue("");
		panel.ctrlEvidenceNumber.setEnabled(true);

		panel.txtSlipOutLineCode.setValue("");
		panel.txtSlipOutLineCode.setEnabled(true);
		panel.txtSlipOutLine.setValue("");
		panel.txtSlipOutLine.setEnabled(true);

		// PRINT_KBN "1" shows the print-stop box. Then PRINT_DEF "0" ticks it, "1" unticks it, and
		// any other value keeps the current state. Any other PRINT_KBN hides and unticks the box.
		if ("0".equals(map.get("PRINT_KBN"))) {
			panel.chkPrintSlipStop.setVisible(false);
			panel.chkPrintSlipStop.setSelected(false);
		} else if ("1".equals(map.get("PRINT_KBN"))) {
			panel.chkPrintSlipStop.setVisible(true);
			panel.chkPrintSlipStop.setEnabled(true);
			if ("0".equals(map.get("PRINT_DEF"))) {
				panel.chkPrintSlipStop.setSelected(true);
			} else if ("1".equals(map.get("PRINT_DEF"))) {
				panel.chkPrintSlipStop.setSelected(false);
			}
		} else {
			panel.chkPrintSlipStop.setVisible(false);
			panel.chkPrintSlipStop.setSelected(false);
		}

		panel.chkClosingEntry.setSelected(false);

		// The closing-entry box and stage are shown only when KEIRI_KBN is "1". The box is always
		// unticked first.
		if ("1".equals(map.get("KEIRI_KBN"))) {
			panel.chkClosingEntry.setVisible(true);
			panel.numClosingAccountsStage.setVisible(true);
			panel.numClosingAccountsStage.setValue("");
		} else {
			panel.chkClosingEntry.setVisible(false);
			panel.numClosingAccountsStage.setVisible(false);
		}

	}

	protected void initOtherData() {
		panel.btnNewSlip.setEnabled(true);
		panel.btnModifySlip.setEnabled(true);
		panel.btnCopySlip.setEnabled(true);
		panel.btnDeleteSlip.setEnabled(false);
		panel.btnSettleSlip.setEnabled(true);
		panel.btnJournalDictionary.setEnabled(true);
		panel.btnDisplaySetting.setEnabled(true);
		panel.btnNewRow.setEnabled(true);
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnSettleRow.setEnabled(true);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);

		panel.numDrAmountTotal.setNumberValue(0);
		panel.numDrTaxExAmountTotal.setNumberValue(0);
		panel.numCrAmountTotal.setNumberValue(0);
		panel.numCrTaxExAmountTotal.setNumberValue(0);
		panel.numDiffAmount.setNumberValue(0);

		panel.dtSlipDate.requestTextFocus();
	}

	/**
	 * Only an existFlag of exactly "0" counts as missing. Any other value, including no entry,
	 * returns true.
	 */
	protected boolean isExist(Map map, TButtonField bfield, String messageID) {
		if ("0".equals(map.get("existFlag"))) {
			showMessage(panel, "W00081", new Object[] { messageID });
			bfield.clearOldText();
			bfield.requestTextFocus();
			bfield.setNoticeValue("");
			return false;
		}

		return true;
	}

	/**
	 * Returns true when the company is blank, so true means the check failed. The message goes to
	 * the parent container.
	 */
	protected boolean isNullOrEmptyAppropriateCompany() {
		String strkaiCode = panel.ctrlAppropriateCompany.getValue();
		if (strkaiCode == null || "".equals(strkaiCode)) {
			showMessage(panel.getParent(), "I00002", new Object[] { "C00570" });
			panel.ctrlAppropriateCompany.grabFocus();
			return true;
		}
		return false;
	}

	/**
	 * Returns true and moves focus to the slip date when it has no value.
	 */
	protected boolean isNullOrEmptySlipDate() {
		if (panel.dtSlipDate.getValue() == null) {
			super.showMessage(panel, "W00034", new Object[] { "C00599" });
			panel.dtSlipDate.requestTextFocus();
			return true;
		}
		return false;
	}

	/**
	 * Asks the servlet for a new slip. If the request fails, it returns early and the screen is
	 * left as it was. Any exception is reported as E00009.
	 */
	protected void newSlipData() {
		try {
			String strFlag = "newSlip";
			addSendValues("flag", strFlag);
			addSendValues("prgId", programId);
			// The current slip number goes out as both denNo and denNoOld. It is cleared only
			// after the response has been applied.
			addSendValues("denNo", swkDenNo);
			addSendValues("denNoOld", swkDenNo);

			if (!request("GL0030InputTransferSlipListServlet")) {
				errorHandler(panel);
				return;
			}
			Map<String, String> map = getResult();

			clearHeader();

			clearDetail();

			// The header is filled before the detail. Both read the same result map.
			initHeadData(map);

			initDetailData(map);

			// A new slip starts with an empty journal detail table.
			setSwkDtlTable(new ArrayList<>());

			initOtherData();

			// Everything else is done before the per-slip state is reset, so that state ends empty
			// even if those calls changed it.
			setMapInitDetailData(map);
			slipDateOperationFlg = "initial";

			operation = "";
			swkDenNo = "";
			rowOperation = "";

			panel.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * A modified row is reset with the same rules as a new detail row.
	 */
	protected void setDetailDataByModifyValue(Map<String, String> map) {
		initDetailData(map);
	}

}
