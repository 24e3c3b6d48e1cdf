package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.text.ParseException;
import java.util.Vector;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the loan-payable registration panel. Fills the headers from a base loan record
 * and handles currency changes for the principal and swap sections.
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

	/** 画面 */
	protected LM0010LoanPayableRegPanel panel;

	/**
	 * 元本−初期表示
	 */
	protected void setPrincipalHeader() {
		try {

			// Key 1 of the swap map is the principal section; keys 2 and 3 fill the swap sections
			// in the methods below. With no base loan, nothing on the panel is touched.
			if (panel.getSwapMap().get(1).getBaseLoan() != null) {
				LM_LOAN_HDR hdr = panel.getSwapMap().get(1).getBaseLoan();

				panel.ctrlBorrowingNo.setValue(hdr.getLMH_KARI_NO());
				panel.ctrlManagementNumber.setValue(hdr.getLMH_KNR_NO());

				setRollOver(hdr.getLMH_ROLL_KBN());
				panel.ctrlOutLine.setValue(hdr.getLMH_TEK());
				setSwapKbn(hdr.getLMH_SWAP_KBN());

				panel.ctrlFormerBorrowedMoneyNumber.setValue(hdr.getLMH_MOTO_NO());
				panel.ctrBorrowingCustomer.setValue(hdr.getLMH_TRI_CODE());
				panel.ctrlPurpose.setValue(hdr.getLMH_USE_CODE());
				panel.ctrlBankAccount.setValue(hdr.getLMH_KOZA_CODE());
				panel.ctrlAppropriatingDepartment.setValue(hdr.getLMH_BMN_CODE());
				panel.dtBorrowedMoneyDay.setValue(hdr.getLMH_KARI_DATE());
				setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 1);
				setBalloonKbn(hdr.getLMH_BLN_KBN(), 1);

				panel.ctrlExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
				// Null amounts and rates go through avoidNull before reaching the numeric fields.
				panel.ctrlExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
				panel.ctrlExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
				panel.ctrlExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_KIN()));

				panel.ctrlInterest.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_RATE()));
				setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 1);
				setInterestCalKbn(hdr.getLMH_CALC_KBN(), 1);
				setYearsKbn(hdr.getLMH_BASE_DAY(), 1);
				setFractionKbn(hdr.getLMH_FRACTION(), 1);
				setRateCondition(hdr.getLMH_INT_CON(), 1);

				// Each management code is set only when present, so an empty code leaves whatever
				// the field already shows.
				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())) {
					panel.ctrlManagement1Code.setValue(hdr.getLMH_KNR_CODE_1());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())) {
					panel.ctrlManagement2Code.setValue(hdr.getLMH_KNR_CODE_2());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())) {
					panel.ctrlManagement3Code.setValue(hdr.getLMH_KNR_CODE_3());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())) {
					panel.ctrlManagement4Code.setValue(hdr.getLMH_KNR_CODE_4());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())) {
					panel.ctrlManagement5Code.setValue(hdr.getLMH_KNR_CODE_5());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())) {
					panel.ctrlManagement6Code.setValue(hdr.getLMH_KNR_CODE_6());
				}

				setPrincipalKbn(hdr.getLMH_HEN_HOH(), 1);
				setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 1);
				panel.dtReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
				setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 1);
				panel.dtReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
				panel.dtInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
				panel.dtInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
				panel.ctrlReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
				panel.ctrlInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
				panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
				panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
				panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));

				panel.DenNo.setValue(hdr.getLMH_DEN_NO());
				panel.DenDate.setValue(hdr.getLMH_DEN_DATE());
			}

		} catch (ParseException e) {
			// A ParseException stops the fill part way. Fields set before the failing step keep
			// their new values, and the rest keep their old ones.
			errorHandler(panel, e);
		}

	}

	/**
	 * 元本−通貨変更時
	 */
	@SuppressWarnings("unchecked")
	protected void changedPrincipalCurrency() {
		// Pushes any cell still being edited into the data source first, so the value typed there
		// is reformatted with the rest instead of being left out of the rows read below.
		panel.ssPrincipalDtl.commitEdit(true);

		int digit = panel.ctrlExchange.getDigit();

		// フォーマットの切り替え
		panel.ctrlNo1Refundment.setDecimalPoint(digit);
		panel.ctrlLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlAfter2TimesRefundment.setDecimalPoint(digit);
		JCStringCellEditor ce = (JCStringCellEditor) panel.stylePrincipal.getCellEditor();
		TNumericPlainDocument doc = (TNumericPlainDocument) ce.getDocument();
		// The editor's document is shared through the style, so changing it alters input precision
		// for every cell that uses stylePrincipal.
		doc.setDecimalPoint(digit);
		// Re-applies the style after its document changed, so columns 7 and 14 pick up the new
		// decimal places.
		panel.ssPrincipalDtl.setCellStyle(-997, 7, panel.stylePrincipal);
		panel.ssPrincipalDtl.setCellStyle(-997, 14, panel.stylePrincipal);

		// Amount columns of the principal detail table that follow the currency's decimal places.
		// Keep this list in step with the columns given the numeric style above.
		int[] colMon = { 7, 8, 9, 14, 15 };

		// フォーマット整形
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();

		Vector<Vector<String>> body = ds.getCells();

		// Every row must hold a TCheckBox in column 2; any other component there makes the cast
		// throw.
		for (int row = 0; row < ds.getNumRows(); row++) {

			boolean statusRepay = ((TCheckBox) panel.ssPrincipalDtl.getComponent(row, 2)).isSelected();

			// Column 8 stays editable only on rows whose column 2 box is ticked. All other rows
			// get the read-only style, which is refreshed here because the row style would
			// otherwise keep the previous state.
			panel.ssPrincipalDtl.setCellStyle(row, 8, statusRepay ? panel.stylePrincipal : panel.styleNotEdit);

			Vector<String> vc = body.get(row);

			for (int col : colMon) {
				// Null or empty cells become "" rather than being formatted. Non-empty amounts are
				// reformatted to the new currency's digit count, so a value entered under one
				// currency is shown with the other's precision.
				vc.set(col, Util.isNullOrEmpty(vc.get(col)) ? "" : NumberFormatUtil.formatNumber(vc.get(col), Integer.valueOf(digit)));
			}

		}

		// The row vectors were changed in place. Writing them back and resetting the data source
		// makes the table redraw with the new text.
		ds.setCells(body);
		panel.ssPrincipalDtl.resetDataSource(ds);
	}

	/**
	 * スワップ借入 割引−初期表示
	 */

	protected void setSwapBHeader() {
		try {
			// Key 2 of the swap map feeds this section; without a base loan the fields are left as
			// they are.
			if (panel.getSwapMap().get(2).getBaseLoan() != null) {
				LM_LOAN_HDR hdr = panel.getSwapMap().get(2).getBaseLoan();

				panel.ctrSwapBorrowedMoneyBorrowingCustomer.setValue(hdr.getLMH_TRI_CODE());
				panel.ctrlSwapBorrowedMoenyPurpose.setValue(hdr.getLMH_USE_CODE());
				panel.ctrlSwapBorrowedMoneyBankAccount.setValue(hdr.getLMH_KOZA_CODE());
				panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.setValue(hdr.getLMH_BMN_CODE());
				panel.dtSwapBorrowedMoneyBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
				setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 2);
				setBalloonKbn(hdr.getLMH_BLN_KBN(), 2);

				panel.ctrlSwapBExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());

				panel.ctrlSwapBExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
				// Besides the rate in NumRate, the swap sections also load the separate rate
				// LMH_CUR_RATE_S into the rate field, which the principal section does not.
				panel.ctrlSwapBExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
				panel.ctrlSwapBExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
				panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().setNumberValue(
						DecimalUtil.avoidNull(hdr.getLMH_KIN()));

				panel.ctrlSwapBorrowedMoneyInterest.setNumberValue(hdr.getLMH_RATE());
				setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 2);
				setInterestCalKbn(hdr.getLMH_CALC_KBN(), 2);
				setYearsKbn(hdr.getLMH_BASE_DAY(), 2);
				setFractionKbn(hdr.getLMH_FRACTION(), 2);
				setRateCondition(hdr.getLMH_INT_CON(), 2);

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())) {
					panel.ctrlSwapBorrowedMoneyManagement1Code.setValue(hdr.getLMH_KNR_CODE_1());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())) {
					panel.ctrlSwapBorrowedMoneyManagement2Code.setValue(hdr.getLMH_KNR_CODE_2());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())) {
					panel.ctrlSwapBorrowedMoneyManagement3Code.setValue(hdr.getLMH_KNR_CODE_3());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())) {
					panel.ctrlSwapBorrowedMoneyManagement4Code.setValue(hdr.getLMH_KNR_CODE_4());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())) {
					panel.ctrlSwapBorrowedMoneyManagement5Code.setValue(hdr.getLMH_KNR_CODE_5());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())) {
					panel.ctrlSwapBorrowedMoneyManagement6Code.setValue(hdr.getLMH_KNR_CODE_6());
				}

				setPrincipalKbn(hdr.getLMH_HEN_HOH(), 2);
				setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 2);
				setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 2);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
				panel.dtSwapBorrowedMoneyReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr
						.getLMH_INTEREST_STR_DATE()));
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
				panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
				panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(hdr
						.getLMH_HEN_KIN_2()));
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(hdr
						.getLMH_HEN_KIN_9()));
				panel.DenDateSwapB.setValue(hdr.getLMH_DEN_DATE());
				panel.DenNoSwapB.setValue(hdr.getLMH_DEN_NO());
			}
		} catch (ParseException e) {
			// A failure here leaves the fields filled before the failing step in place.
			errorHandler(panel, e);
		}
	}

	/**
	 * スワップ借入 割引−通貨変更時
	 */
	@SuppressWarnings("unchecked")
	protected void changedSwapBCurrency() {
		// Commits the pending cell edit before reformatting, for the same reason as in the
		// principal table.
		panel.ssSwapBDtl.commitEdit(true);
		// フォーマットの切り替え
		int digit = panel.ctrlSwapBExchange.getDigit();

		panel.ctrlSwapBorrowedMoneyNo1Refundment.setDecimalPoint(digit);
		panel.ctrlSwapBorrowedMoneyLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setDecimalPoint(digit);
		JCStringCellEditor ce = (JCStringCellEditor) panel.styleSwapB.getCellEditor();
		TNumericPlainDocument doc = (TNumericPlainDocument) ce.getDocument();
		// This changes the document shared by styleSwapB, so it affects every cell with that
		// style.
		doc.setDecimalPoint(digit);
		panel.ssSwapBDtl.setCellStyle(-997, 7, panel.styleSwapB);
		panel.ssSwapBDtl.setCellStyle(-997, 14, panel.styleSwapB);

		// Same amount columns as the principal table; the swap table is assumed to share that
		// layout.
		int[] colMon = { 7, 8, 9, 14, 15 };

		// フォーマット整形
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();

		Vector<Vector<String>> body = ds.getCells();

		for (int row = 0; row < ds.getNumRows(); row++) {

			// As in the principal table, column 2 must be a TCheckBox, and only ticked rows may
			// edit column 8.
			boolean statusRepay = ((TCheckBox) panel.ssSwapBDtl.getComponent(row, 2)).isSelected();

			panel.ssSwapBDtl.setCellStyle(row, 8, statusRepay ? panel.styleSwapB : panel.styleNotEdit);

			Vector<String> vc = body.get(row);

			for (int col : colMon) {

				// Empty cells stay "" and the others are reformatted to the swap currency's digit
				// count.
				vc.set(col, Util.isNullOrEmpty(vc.get(col)) ? "" : NumberFormatUtil.formatNumber(vc.get(col), Integer.valueOf(digit)));
			}

		}

		ds.setCells(body);
		panel.ssSwapBDtl.resetDataSource(ds);
	}

	/**
	 * スワップ 借入 借入－初期表示
	 */
	protected void setSwapLHeader() {

		try {
			// Key 3 of the swap map feeds this section; without a base loan the fields are left as
			// they are.
			if (panel.getSwapMap().get(3).getBaseLoan() != null) {
				LM_LOAN_HDR hdr = panel.getSwapMap().get(3).getBaseLoan();

				panel.ctrSwapLoanBorrowingCustomer.setValue(hdr.getLMH_TRI_CODE());
				panel.ctrlSwapLoanPurpose.setValue(hdr.getLMH_USE_CODE());
				panel.ctrlSwapLoanBankAccount.setValue(hdr.getLMH_KOZA_CODE());
				panel.ctrlSwapLoanAppropriatingDepartment.setValue(hdr.getLMH_BMN_CODE());
				panel.dtSwapLoanBorrowedMoneyday.setValue(hdr.getLMH_KARI_DATE());
				setBankHolidayKbn(hdr.getLMH_BNK_KBN(), 3);
				setBalloonKbn(hdr.getLMH_BLN_KBN(), 3);

				panel.ctrlSwapLExchange.getCurrencyField().setValue(hdr.getLMH_CUR_CODE());
				panel.ctrlSwapLExchange.getNumRate().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE()));
				panel.ctrlSwapLExchange.getRateField().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_CUR_RATE_S()));
				panel.ctrlSwapLExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_IN_KIN()));
				panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().setNumberValue(
						DecimalUtil.avoidNull(hdr.getLMH_KIN()));
				panel.ctrlSwapLoanInterest.setNumberValue(hdr.getLMH_RATE());
				setInterestKbn(hdr.getLMH_INTEREST_RATE_KBN(), 3);
				setInterestCalKbn(hdr.getLMH_CALC_KBN(), 3);
				setYearsKbn(hdr.getLMH_BASE_DAY(), 3);
				setFractionKbn(hdr.getLMH_FRACTION(), 3);
				setRateCondition(hdr.getLMH_INT_CON(), 3);

				// Codes are copied only when non-empty, so existing values survive an empty code.
				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_1())) {
					panel.ctrlSwapLoanManagement1Code.setValue(hdr.getLMH_KNR_CODE_1());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_2())) {
					panel.ctrlSwapLoanManagement2Code.setValue(hdr.getLMH_KNR_CODE_2());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_3())) {
					panel.ctrlSwapLoanManagement3Code.setValue(hdr.getLMH_KNR_CODE_3());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_4())) {
					panel.ctrlSwapLoanManagement4Code.setValue(hdr.getLMH_KNR_CODE_4());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_5())) {
					panel.ctrlSwapLoanManagement5Code.setValue(hdr.getLMH_KNR_CODE_5());
				}

				if (!Util.isNullOrEmpty(hdr.getLMH_KNR_CODE_6())) {
					panel.ctrlSwapLoanManagement6Code.setValue(hdr.getLMH_KNR_CODE_6());
				}

				setPrincipalKbn(hdr.getLMH_HEN_HOH(), 3);
				setRepayPrincipalKbn(hdr.getLMH_HEN_KBN(), 3);
				setRepayInterestKbn(hdr.getLMH_INTEREST_UNIT_KBN(), 3);
				panel.dtSwapLoanReturnPeriodBegin.setValue(hdr.getLMH_STR_DATE());
				panel.dtSwapLoanReturnPeriodEnd.setValue(hdr.getLMH_END_DATE());
				panel.dtSwapLoanInterestPeriodBegin.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_STR_DATE()));
				panel.dtSwapLoanInterestPeriodEnd.setValue(DateUtil.toYMDDate(hdr.getLMH_INTEREST_END_DATE()));
				panel.ctrlSwapLoanReturnCycle.setNumberValue(hdr.getLMH_CYCLE());
				panel.ctrlSwapLoanInterestCycle.setNumberValue(hdr.getLMH_INTEREST_CYCLE());
				panel.ctrlSwapLoanNo1Refundment.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_1()));
				panel.ctrlSwapLoanAfter2TimesRefundment
						.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_2()));
				panel.ctrlSwapLoanLastInningRefundment
						.setNumberValue(DecimalUtil.avoidNull(hdr.getLMH_HEN_KIN_9()));
				panel.DenNoSwapL.setValue(hdr.getLMH_DEN_NO());
				panel.DenDateSwapL.setValue(hdr.getLMH_DEN_DATE());
			}

		} catch (ParseException e) {
			// A failure here leaves the fields filled before the failing step in place.
			errorHandler(panel, e);
		}

	}

}
