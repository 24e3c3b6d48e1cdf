package jp.co.zaltefen.trans.account.lm.ui;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the loan payable registration panel. checkPanel validates each section
 * of the panel in turn and shows a message on the first empty or out-of-range field.
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

	/** 画面 */
	protected LM0010LoanPayableRegPanel panel;

	/** LM_CTL_MST */
	protected LM_CTL_MST ctlMst;

	/** 管理項目名称 */
	protected String[] mngNames;

	/**
	 * 各パネル毎に定義された各種チェック処理を行う<br>
	 * 入力チェックが正しいかを行う
	 * 
	 * @param index
	 * @return true:入力チェックOK false:入力チェックNG
	 */
	public boolean checkPanel(int index) {

		// 借入番号
		if (Util.isNullOrEmpty(panel.ctrlBorrowingNo.getValue())) {
			// Every check below follows the same pattern: show one message, move focus to the
			// field, and return false. Only the first problem found is reported. These three
			// fields are checked for every index. An index other than 0, 2 or 4 is checked on
			// these three alone and then returns true.
			super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C01895" });// 借入番号を入力してください。
			panel.ctrlBorrowingNo.requestTextFocus();
			return false;
		}

		// 証書番号
		if (Util.isNullOrEmpty(panel.ctrlManagementNumber.getValue())) {
			super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02857" }); // 証書番号を入力してください。
			panel.ctrlManagementNumber.requestTextFocus();
			return false;
		}

		// 要約
		if (Util.isNullOrEmpty(panel.ctrlOutLine.getValue())) {
			super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00384" });// 要約を入力してください。
			panel.ctrlOutLine.requestTextFocus();
			return false;
		}

		// 借入体 SRC Start
		if (index == 0) {
			// 借入体
			if (Util.isNullOrEmpty(panel.ctrBorrowingCustomer.getValue())) {
				// This section serves index 0 and passes 1 to getPrincipalKbn,
				// getRepayPrincipalKbn and getRepayInterestKbn. The sections for index 2 and index
				// 4 pass 2 and 3.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02690" });// 借入体を入力してください。
				panel.ctrBorrowingCustomer.requestTextFocus();
				return false;
			}

			// 借入目的
			if (Util.isNullOrEmpty(panel.ctrlPurpose.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00533" });// 借入目的を入力してください。
				panel.ctrlPurpose.requestTextFocus();
				return false;
			}

			// 取引銀行口座
			if (Util.isNullOrEmpty(panel.ctrlBankAccount.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00857" });// 取引銀行口座を入力してください。
				panel.ctrlBankAccount.requestTextFocus();
				return false;
			}

			// 充当部門
			if (Util.isNullOrEmpty(panel.ctrlAppropriatingDepartment.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00863" });// 充当部門を入力してください。
				panel.ctrlAppropriatingDepartment.requestTextFocus();
				return false;
			}

			// 借入日
			if (Util.isNullOrEmpty(panel.dtBorrowedMoneyDay.getValue())) {
				// 借入日を入力してください。
				showMessage(panel, "I00002", new Object[] { "C02815" });
				panel.dtBorrowedMoneyDay.requestTextFocus();
				return false;
			}

			// 通貨
			if (Util.isNullOrEmpty(panel.ctrlExchange.getCurrencyField().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00371" }); // 通貨を入力してください。
				panel.ctrlExchange.getCurrencyField().requestTextFocus();
				return false;
			}

			// 運用利率(％)
			if (Util.isNullOrEmpty(panel.ctrlInterest.getValue())) {
				// The rate is tested here only as text, so a typed zero gets past this check. It
				// is then rejected by the range check further down with the same message.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlInterest.requestTextFocus();
				return false;
			}

			// レート
			if (Util.isNullOrEmpty(panel.ctrlExchange.getNumRate().getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00556" });// レートを入力してください。
				panel.ctrlExchange.getNumRate().requestTextFocus();
				return false;
			}
			// 外貨金額
			if (Util.isNullOrEmpty(panel.ctrlExchange.getNumInputAmount().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			// 本位通貨金額
			if (Util.isNullOrEmpty(panel.ctrlExchange.getNumBaseCurrencyAmount().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02887" });// 本位通貨金額を入力してください。
				panel.ctrlExchange.getNumBaseCurrencyAmount().requestTextFocus();
				return false;
			}

			// 運用利率の範囲チェック
			if (isSmallerThen(panel.ctrlInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
				// This runs only after the rate text was found non-empty, so getBigDecimalValue
				// has something to read. Any value that isSmallerThen ranks below 0.0001 is
				// refused with the required-field message, not a range message.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlInterest.requestTextFocus();
				return false;
			}
			// The arguments are swapped against the check above: a rate that 99.999999 ranks below
			// is refused. The accepted band is therefore from 0.0001 up to 99.999999.
			if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlInterest.getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlInterest.requestTextFocus();
				return false;
			}

			// 管理
			if (ctlMst.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlManagement1Code.getValue())) {
				// A management code is required only when ctlMst turns on its flag. The && skips
				// mngNames when the flag is off. When flags 1 to 6 are on, ctlMst must be non-null
				// and mngNames must hold at least six entries, index 0 to 5 for codes 1 to 6. The
				// message argument is the name itself, not a word code.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[0] });
				panel.ctrlManagement1Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlManagement2Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[1] });
				panel.ctrlManagement2Code.requestTextFocus();
				return false;
			}

			if (ctlMst.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlManagement3Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[2] });
				panel.ctrlManagement3Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlManagement4Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[3] });
				panel.ctrlManagement4Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlManagement5Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[4] });
				panel.ctrlManagement5Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlManagement6Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[5] });
				panel.ctrlManagement6Code.requestTextFocus();
				return false;
			}
			// ----- 元本リパッケージ START -----//
			// 一括返済の場合はチェック対象外
			if (getPrincipalKbn(1) != 2) {
				// The return cycle is skipped only when getPrincipalKbn(1) is 2. A null or zero
				// cycle is refused here, before the bound checks. Those checks therefore never see
				// null, and the lowest accepted value is above zero.
				if (DecimalUtil.isNullOrZero(panel.ctrlReturnCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02692" });// 返済周期を入力してください。
					panel.ctrlReturnCycle.requestTextFocus();
					return false;
				}

				// Only kinds 0 and 1 have an upper bound. Any other repay kind accepts any
				// non-zero cycle.
				if (getRepayPrincipalKbn(1) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlReturnCycle.getBigDecimalValue(), new BigDecimal(32))) {
						// Upper bound for kind 0: 31 passes and 32 is refused.
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlReturnCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayPrincipalKbn(1) == 1) {
					// 月割りの場合は13未満のみ入力可能
					if (!isSmallerThen(panel.ctrlReturnCycle.getBigDecimalValue(), new BigDecimal(13))) {
						// Upper bound for kind 1: 12 passes and 13 is refused.
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlReturnCycle.requestTextFocus();
						return false;
					}
				}
			}

			// Both return period dates sit outside the guard above. They are required even when
			// getPrincipalKbn(1) is 2 and the cycle was skipped.
			if (Util.isNullOrEmpty(panel.dtReturnPeriodBegin.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03071" });// 返済期間（開始）を入力してください
				panel.dtReturnPeriodBegin.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(panel.dtReturnPeriodEnd.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03072" });// 返済期間（終了）を入力してください
				panel.dtReturnPeriodEnd.requestTextFocus();
				return false;
			}

			// The borrowing date was already required above, and the return start has just been
			// required, so both values are present here. In this section the borrowing-date check
			// runs before the start/end order check. In the index 2 and 4 sections the order is
			// reversed, so the message shown first differs when both rules fail.
			if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(), panel.dtReturnPeriodBegin.getValue())) {
				// {0}{1}は{2}以前の日付を入力してください。
				showMessage(panel, "W00149", new Object[] { "", "C02815", "C03071" });
				panel.dtReturnPeriodBegin.requestTextFocus();
				return false;
			}

			// The two emptiness tests in this condition always pass at this point, because the
			// checks just above return on an empty start or end. The result rests on
			// isSmallerThenByYMD alone.
			if (!Util.isNullOrEmpty(panel.dtReturnPeriodBegin.getValue())
					&& !Util.isNullOrEmpty(panel.dtReturnPeriodEnd.getValue())
					&& !Util.isSmallerThenByYMD(panel.dtReturnPeriodBegin.getValue(), panel.dtReturnPeriodEnd.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
				// Focus here goes through requestFocus on the date field, not requestTextFocus as
				// elsewhere.
				panel.dtReturnPeriodBegin.requestFocus();
				return false;
			}
			// ----- 元本リパッケージ END -----//

			// ----- 利息リパッケージ START -----//
			// 随時返済の場合はチェック対象外
			if (getPrincipalKbn(1) != 3) {
				// This guard keys on the principal kind, not the interest kind. When
				// getPrincipalKbn(1) is 3, the interest cycle, its bounds and both interest period
				// dates are all skipped.
				if (DecimalUtil.isNullOrZero(panel.ctrlInterestCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02872" });// 利息周期を入力してください。
					panel.ctrlInterestCycle.requestTextFocus();
					return false;
				}

				if (getRepayInterestKbn(1) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlInterestCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlInterestCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayInterestKbn(1) == 1) {
					if (!isSmallerThen(panel.ctrlInterestCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlInterestCycle.requestTextFocus();
						return false;
					}
				}

				// The interest period dates are required only inside the guard above. They are not
				// needed when the principal kind is 3.
				if (Util.isNullOrEmpty(panel.dtInterestPeriodBegin.getValue())) {
					// 利息期間（開始）を入力してください。
					super.showMessage(panel, "I00002", new Object[] { "C03337" });
					panel.dtInterestPeriodBegin.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.dtInterestPeriodEnd.getValue())) {
					// 利息期間（終了）を入力してください
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03338" });
					panel.dtInterestPeriodEnd.requestTextFocus();
					return false;
				}

				if (!Util.isNullOrEmpty(panel.dtInterestPeriodBegin.getValue())
						&& !Util.isNullOrEmpty(panel.dtInterestPeriodEnd.getValue())
						&& !Util.isSmallerThenByYMD(panel.dtInterestPeriodBegin.getValue(), panel.dtInterestPeriodEnd.getValue())) {
					super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
					panel.dtInterestPeriodBegin.requestFocus();
					return false;
				}

				// Unlike the return period, the interest start is compared with the borrowing date
				// only after the start/end order check has passed.
				if (!Util.isSmallerThenByYMD(panel.dtBorrowedMoneyDay.getValue(), panel.dtInterestPeriodBegin.getValue())) {
					// {0}{1}は{2}以前の日付を入力してください。
					showMessage(panel, "W00149", new Object[] { "", "C02815", "C03337" });
					panel.dtInterestPeriodBegin.requestTextFocus();
					return false;
				}
			}
			// ----- 利息リパッケージ END -----//
		}
		// 借入体 SRC End

		// 借換借入 SRC Start
		if (index == 2) {

			// 借入体
			if (Util.isNullOrEmpty(panel.ctrSwapBorrowedMoneyBorrowingCustomer.getValue())) {
				// This section serves index 2. It passes 2 to the kind getters and checks the same
				// rules as index 0, with the differences noted below.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02690" });// 借入体を入力してください。
				panel.ctrSwapBorrowedMoneyBorrowingCustomer.requestTextFocus();
				return false;
			}

			// 借入目的
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoenyPurpose.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00533" });// 借入目的を入力してください。
				panel.ctrlSwapBorrowedMoenyPurpose.requestTextFocus();
				return false;
			}

			// 取引銀行口座
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyBankAccount.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00857" });// 取引銀行口座を入力してください。
				panel.ctrlSwapBorrowedMoneyBankAccount.requestTextFocus();
				return false;
			}

			// 充当部門
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00863" });// 充当部門を入力してください。
				panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.requestTextFocus();
				return false;
			}

			// 借入日
			if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue())) {
				// 借入日を入力してください。
				showMessage(panel, "I00002", new Object[] { "C02815" });
				panel.dtSwapBorrowedMoneyBorrowedMoneyday.requestTextFocus();
				return false;
			}

			// 通貨
			if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getCurrencyField().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00371" }); // 通貨を入力してください。
				panel.ctrlSwapBExchange.getCurrencyField().requestTextFocus();
				return false;
			}

			// 運用利率(％)
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue())) {
				// Here the rate is read as a number, and null or zero is refused at once. Index 0
				// only tests the text at this point.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
				return false;
			}

			// レート
			if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getNumRate().getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00556" });// レートを入力してください。
				panel.ctrlSwapBExchange.getNumRate().requestTextFocus();
				return false;
			}

			// 外貨金額
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue())) {
				// The foreign amount must be non-zero in this section. Index 0 only requires it to
				// be non-empty.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapBExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			// An amount that isSmallerThen ranks below 1 is refused, so 0.5 fails here even though
			// the check above passed it.
			if (isSmallerThen(panel.ctrlSwapBExchange.getNumInputAmount().getBigDecimalValue(), new BigDecimal(1))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapBExchange.getNumInputAmount().requestTextFocus();
				return false;
			}

			// 本位通貨金額
			if (Util.isNullOrEmpty(panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02887" });// 本位通貨金額を入力してください。
				panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().requestTextFocus();
				return false;
			}

			// 運用利率の範囲チェック
			if (isSmallerThen(panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
				return false;
			}

			if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlSwapBorrowedMoneyInterest.getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapBorrowedMoneyInterest.requestTextFocus();
				return false;
			}

			// 管理
			if (ctlMst.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement1Code.getValue())) {
				// Same rule as index 0: the flag from ctlMst decides, and mngNames[0] to [5] name
				// codes 1 to 6.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[0] });
				panel.ctrlSwapBorrowedMoneyManagement1Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement2Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[1] });
				panel.ctrlSwapBorrowedMoneyManagement2Code.requestTextFocus();
				return false;
			}

			if (ctlMst.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement3Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[2] });
				panel.ctrlSwapBorrowedMoneyManagement3Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement4Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[3] });
				panel.ctrlSwapBorrowedMoneyManagement4Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement5Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[4] });
				panel.ctrlSwapBorrowedMoneyManagement5Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyManagement6Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[5] });
				panel.ctrlSwapBorrowedMoneyManagement6Code.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ START -----//
			// 一括返済の場合はチェック対象外
			if (getPrincipalKbn(2) != 2) {
				// This is skipped only when getPrincipalKbn(2) is 2. Zero is refused before the
				// kind-0 and kind-1 upper bounds of 31 and 12 are applied.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02692" });// 返済周期を入力してください。
					panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
					return false;
				}

				if (getRepayPrincipalKbn(2) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayPrincipalKbn(2) == 1) {
					// 月割りの場合は13未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyReturnCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyReturnCycle.requestTextFocus();
						return false;
					}
				}
			}

			if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03071" });// 返済期間（開始）を入力してください
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03072" });// 返済期間（終了）を入力してください
				panel.dtSwapBorrowedMoneyReturnPeriodEnd.requestTextFocus();
				return false;
			}
			// Here the start/end order is checked before the borrowing date is compared with the
			// return start. This is the reverse of the index 0 order.
			if (!Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())
					&& !Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue())
					&& !Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue(), panel.dtSwapBorrowedMoneyReturnPeriodEnd
					.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestFocus();
				return false;
			}

			if (!Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue(),
					panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue())) {
				// {0}{1}は{2}以前の日付を入力してください。
				showMessage(panel, "W00149", new Object[] { "", "C02815", "C03071" });
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ END -----//

			// 返済方法
			if (getPrincipalKbn(2) == 1 || getPrincipalKbn(2) == 4) {
				// The post-maturity repayment is required only when the principal kind is 1 or 4.
				// Null and zero are both refused. Index 0 has no such check.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyLastInningRefundment.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02868" });// 期限後返済を入力してください。
					panel.ctrlSwapBorrowedMoneyLastInningRefundment.requestTextFocus();
					return false;
				}
			}

			// ----- 利息リパッケージ START -----//
			// 随時返済の場合はチェック対象外
			if (getPrincipalKbn(2) != 3) {
				// As in index 0, this is keyed on getPrincipalKbn(2). A principal kind of 3 skips
				// the whole interest block, including the interest period dates.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02872" });// 利息周期を入力してください。
					panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
					return false;
				}

				if (getRepayInterestKbn(2) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayInterestKbn(2) == 1) {
					if (!isSmallerThen(panel.ctrlSwapBorrowedMoneyInterestCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapBorrowedMoneyInterestCycle.requestTextFocus();
						return false;
					}
				}

				if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())) {
					// 利息期間（開始）を入力してください。
					super.showMessage(panel, "I00002", new Object[] { "C03337" });
					panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())) {
					// 利息期間（終了）を入力してください
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03338" });
					panel.dtSwapBorrowedMoneyInterestPeriodEnd.requestTextFocus();
					return false;
				}

				if (!Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())
						&& !Util.isNullOrEmpty(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())
						&& !Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue(),
						panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue())) {

					super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
					panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestFocus();

					return false;
				}

				if (!Util.isSmallerThenByYMD(panel.dtSwapBorrowedMoneyBorrowedMoneyday.getValue(),
						panel.dtSwapBorrowedMoneyInterestPeriodBegin.getValue())) {
					// {0}{1}は{2}以前の日付を入力してください。
					showMessage(panel, "W00149", new Object[] { "", "C02815", "C03337" });
					panel.dtSwapBorrowedMoneyInterestPeriodBegin.requestTextFocus();
					return false;
				}
			}
			// ----- 利息リパッケージ END -----//
		}
		// 借換借入 SRC End

		// 借換ローン SRC Start
		if (index == 4) {
			// 借入体
			if (Util.isNullOrEmpty(panel.ctrSwapLoanBorrowingCustomer.getValue())) {
				// This section serves index 4 and passes 3 to the kind getters. Its rules match
				// the index 2 section field for field.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02690" });// 借入体を入力してください。
				panel.ctrSwapLoanBorrowingCustomer.requestTextFocus();
				return false;
			}

			// 借入目的
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanPurpose.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00533" });// 借入目的を入力してください。
				panel.ctrlSwapLoanPurpose.requestTextFocus();
				return false;
			}

			// 取引銀行口座
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanBankAccount.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00857" });// 取引銀行口座を入力してください。
				panel.ctrlSwapLoanBankAccount.requestTextFocus();
				return false;
			}

			// 充当部門
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanAppropriatingDepartment.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00863" });// 充当部門を入力してください。
				panel.ctrlSwapLoanAppropriatingDepartment.requestTextFocus();
				return false;
			}

			// 借入日
			if (Util.isNullOrEmpty(panel.dtSwapLoanBorrowedMoneyday.getValue())) {
				// 借入日を入力してください。
				showMessage(panel, "I00002", new Object[] { "C02815" });
				panel.dtSwapLoanBorrowedMoneyday.requestTextFocus();
				return false;
			}

			// 通貨
			if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getCurrencyField().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00371" }); // 通貨を入力してください。
				panel.ctrlSwapLExchange.getCurrencyField().requestTextFocus();
				return false;
			}

			// 運用利率(％)
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanInterest.getBigDecimalValue())) {
				// A null or zero rate stops here before the range checks, as in the index 2
				// section.
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapLoanInterest.requestTextFocus();
				return false;
			}

			// レート
			if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getNumRate().getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00556" });// レートを入力してください。
				panel.ctrlSwapLExchange.getNumRate().requestTextFocus();
				return false;
			}
			// 外貨金額
			if (DecimalUtil.isNullOrZero(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapLExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			// Same floor as index 2: an amount that isSmallerThen ranks below 1 is refused, even
			// when it is non-zero.
			if (isSmallerThen(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue(), new BigDecimal(1))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02696" });// 外貨金額を入力してください。
				panel.ctrlSwapLExchange.getNumInputAmount().requestTextFocus();
				return false;
			}
			// 本位通貨金額
			if (Util.isNullOrEmpty(panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02887" });// 本位通貨金額を入力してください。
				panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().requestTextFocus();
				return false;
			}
			// 運用利率の範囲チェック
			if (isSmallerThen(panel.ctrlSwapLoanInterest.getBigDecimalValue(), new BigDecimal(0.0001))) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapLoanInterest.requestTextFocus();
				return false;
			}
			// The upper end of the rate band is 99.999999, compared with the arguments swapped, as
			// in the other sections.
			if (isSmallerThen(new BigDecimal(99.999999), panel.ctrlSwapLoanInterest.getBigDecimalValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00126" });// 運用利率を入力してください。
				panel.ctrlSwapLoanInterest.requestTextFocus();
				return false;
			}

			// 管理
			if (ctlMst.isLM_KNR_KBN_1() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement1Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[0] });
				panel.ctrlSwapLoanManagement1Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_2() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement2Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[1] });
				panel.ctrlSwapLoanManagement2Code.requestTextFocus();
				return false;
			}

			if (ctlMst.isLM_KNR_KBN_3() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement3Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[2] });
				panel.ctrlSwapLoanManagement3Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_4() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement4Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[3] });
				panel.ctrlSwapLoanManagement4Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_5() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement5Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[4] });
				panel.ctrlSwapLoanManagement5Code.requestTextFocus();
				return false;
			}
			if (ctlMst.isLM_KNR_KBN_6() && Util.isNullOrEmpty(panel.ctrlSwapLoanManagement6Code.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { mngNames[5] });
				panel.ctrlSwapLoanManagement6Code.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ START -----//
			// 一括返済の場合はチェック対象外
			if (getPrincipalKbn(3) != 2) {
				// Skipped only when getPrincipalKbn(3) is 2. Kinds 0 and 1 then cap the cycle at
				// 31 and 12.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanReturnCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02692" });// 返済周期を入力してください。
					panel.ctrlSwapLoanReturnCycle.requestTextFocus();
					return false;
				}

				if (getRepayPrincipalKbn(3) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapLoanReturnCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanReturnCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayPrincipalKbn(3) == 1) {
					// 月割りの場合は13未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapLoanReturnCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanReturnCycle.requestTextFocus();
						return false;
					}
				}
			}

			// The return period dates are required whatever the principal kind, because they sit
			// outside the guard above.
			if (Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodBegin.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03071" });// 返済期間（開始）を入力してください
				panel.dtSwapLoanReturnPeriodBegin.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodEnd.getValue())) {
				super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03072" });// 返済期間（終了）を入力してください
				panel.dtSwapLoanReturnPeriodEnd.requestTextFocus();
				return false;
			}

			if (!Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodBegin.getValue())
					&& !Util.isNullOrEmpty(panel.dtSwapLoanReturnPeriodEnd.getValue())
					&& !Util.isSmallerThenByYMD(panel.dtSwapLoanReturnPeriodBegin.getValue(), panel.dtSwapLoanReturnPeriodEnd.getValue())) {
				super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
				panel.dtSwapLoanReturnPeriodBegin.requestFocus();
				return false;
			}

			// This runs after the start/end order check. When both rules fail, the period-order
			// message is the one the user sees.
			if (!Util.isSmallerThenByYMD(panel.dtSwapLoanBorrowedMoneyday.getValue(), panel.dtSwapLoanReturnPeriodBegin.getValue())) {
				// {0}{1}は{2}以前の日付を入力してください。
				showMessage(panel, "W00149", new Object[] { "", "C02815", "C03071" });
				panel.dtSwapLoanReturnPeriodBegin.requestTextFocus();
				return false;
			}

			// ----- 元本リパッケージ END -----//

			// 返済方法
			if (getPrincipalKbn(3) == 1 || getPrincipalKbn(3) == 4) {
				// This is required only for principal kinds 1 and 4, and a zero value counts as
				// missing.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanLastInningRefundment.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02868" });// 期限後返済を入力してください。
					panel.ctrlSwapLoanLastInningRefundment.requestTextFocus();
					return false;
				}
			}

			// ----- 利息リパッケージ START -----//
			// 随時返済の場合はチェック対象外
			if (getPrincipalKbn(3) != 3) {
				// Keyed on the principal kind, so kind 3 skips the interest cycle and both
				// interest period dates.
				if (DecimalUtil.isNullOrZero(panel.ctrlSwapLoanInterestCycle.getBigDecimalValue())) {
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C02872" });// 利息周期を入力してください。
					panel.ctrlSwapLoanInterestCycle.requestTextFocus();
					return false;
				}

				if (getRepayInterestKbn(3) == 0) {
					// 日割りの場合は32未満のみ入力可能
					if (!isSmallerThen(panel.ctrlSwapLoanInterestCycle.getBigDecimalValue(), new BigDecimal(32))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "31" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanInterestCycle.requestTextFocus();
						return false;
					}
				} else if (getRepayInterestKbn(3) == 1) {
					if (!isSmallerThen(panel.ctrlSwapLoanInterestCycle.getBigDecimalValue(), new BigDecimal(13))) {
						super.showMessage(panel.getParentFrame(), "W00065", new Object[] { "1", "12" });// {0}以上{1}未満の値を入力してください。
						panel.ctrlSwapLoanInterestCycle.requestTextFocus();
						return false;
					}
				}

				if (Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodBegin.getValue())) {
					// 利息期間（開始）を入力してください。
					super.showMessage(panel, "I00002", new Object[] { "C03337" });
					panel.dtSwapLoanInterestPeriodBegin.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodEnd.getValue())) {
					// 利息期間（終了）を入力してください
					super.showMessage(panel.getParentFrame(), "I00002", new Object[] { "C03338" });
					panel.dtSwapLoanInterestPeriodEnd.requestTextFocus();
					return false;
				}

				if (!Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodBegin.getValue())
						&& !Util.isNullOrEmpty(panel.dtSwapLoanInterestPeriodEnd.getValue())
						&& !Util.isSmallerThenByYMD(panel.dtSwapLoanInterestPeriodBegin.getValue(), panel.dtSwapLoanInterestPeriodEnd.getValue())) {

					super.showMessage(panel, "W00035", new Object[] { "" });// 日付の期間指定が正しくありません。
					panel.dtSwapLoanInterestPeriodBegin.requestFocus();

					return false;
				}

				// The borrowing date is guaranteed non-empty by the earlier check in this section.
				// The interest start is guaranteed non-empty by the check just above.
				if (!Util.isSmallerThenByYMD(panel.dtSwapLoanBorrowedMoneyday.getValue(), panel.dtSwapLoanInterestPeriodBegin.getValue())) {
					// {0}{1}は{2}以前の日付を入力してください。
					showMessage(panel, "W00149", new Object[] { "", "C02815", "C03337" });
					panel.dtSwapLoanInterestPeriodBegin.requestTextFocus();
					return false;
				}
			}
			// ----- 利息リパッケージ END -----//
		}
		// 借換ローン SRC End

		return true;
	}
	
}
