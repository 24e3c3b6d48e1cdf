package jp.co.zaltefen.trans.account.lm.ui;
import java.math.BigDecimal;
import java.util.ArrayList;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * Controller for the loan payable registration panel. It works on three tabs: principal, swap
 * borrowed money and swap loan. baseCurrencyCode is read once from the login company when the
 * controller is created, and every clear routine resets the currency field to it.
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	protected LM0010LoanPayableRegPanel panel;

	/** コントロールマスタ */
	protected LM_CTL_MST ctlMst;

	/** 基軸通貨 */
	protected String baseCurrencyCode = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode();

	/**
	 * スワップ貸付の内容をDtoに詰める
	 */
	private void getSwapLHeaderData() {

		// A new header is built on each call, so fields skipped below keep whatever LM_LOAN_HDR
		// sets by default. The argument 3 passed to each getXxxKbn picks the swap loan radio
		// groups, matching setXxxKbn(…, 3) in clearSwapLHeader.
		LM_LOAN_HDR hd = new LM_LOAN_HDR();

		// 会社コード
		hd.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

		// 資本取引区分
		hd.setLMH_CAPITAL_KBN(3);

		// 借入NO
		hd.setLMH_KARI_NO(panel.ctrlBorrowingNo.getValue());

		// 管理番号
		hd.setLMH_KNR_NO(panel.ctrlManagementNumber.getValue());

		// 借換区分
		hd.setLMH_ROLL_KBN(getRollOver());

		// 借換元借入れNO
		if (getRollOver() == 1) {
			// The former borrowing number is copied only when the roll over flag is 1. For any
			// other value it stays at the header default, even if the field still holds text.
			hd.setLMH_MOTO_NO(panel.ctrlFormerBorrowedMoneyNumber.getValue());
		}

		// 摘要
		hd.setLMH_TEK(panel.ctrlOutLine.getValue());

		// スワップ区分
		hd.setLMH_SWAP_KBN(getSwapKbn());

		// 借入先コード
		hd.setLMH_TRI_CODE(panel.ctrSwapLoanBorrowingCustomer.getValue());

		// 借入資金使途コード
		hd.setLMH_USE_CODE(panel.ctrlSwapLoanPurpose.getValue());

		// 借入銀行コード
		hd.setLMH_KOZA_CODE(panel.ctrlSwapLoanBankAccount.getValue());

		// 部門コード
		hd.setLMH_BMN_CODE(panel.ctrlSwapLoanAppropriatingDepartment.getValue());

		// 借入年月日
		hd.setLMH_KARI_DATE(panel.dtSwapLoanBorrowedMoneyday.getValue());

		// 銀行休日区分
		hd.setLMH_BNK_KBN(getBankHolidayKbn(3));

		// バルーン区分
		hd.setLMH_BLN_KBN(getBalloonKbn(3));

		// 通貨コード
		hd.setLMH_CUR_CODE(panel.ctrlSwapLExchange.getCurrencyField().getValue());

		// 通貨レート
		hd.setLMH_CUR_RATE(panel.ctrlSwapLExchange.getNumRate().getBigDecimalValue());

		// 通貨レート（検算用）
		hd.setLMH_CUR_RATE_S(panel.ctrlSwapLExchange.getRateField().getBigDecimalValue());

		// 外貨
		hd.setLMH_IN_KIN(panel.ctrlSwapLExchange.getNumInputAmount().getBigDecimalValue());

		// 借入金額
		hd.setLMH_KIN(panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().getBigDecimalValue());

		// 年利率
		hd.setLMH_RATE(panel.ctrlSwapLoanInterest.getBigDecimalValue());

		// 金利区分
		hd.setLMH_INTEREST_RATE_KBN(getInterestKbn(3));

		// 利息計算区分
		hd.setLMH_CALC_KBN(getInterestCalKbn(3));

		// 基礎日数区分
		hd.setLMH_BASE_DAY(getYearsKbn(3));

		// 端数区分
		hd.setLMH_FRACTION(getFractionKbn(3));

		// 金利条件
		hd.setLMH_INT_CON(getRateCondition(3));

		// 管理
		if (ctlMst.isLM_KNR_KBN_1())
			hd.setLMH_KNR_CODE_1(panel.ctrlSwapLoanManagement1Code.getValue());
		// Each of the six management codes is copied only when the control master turns that slot
		// on. A slot that is turned off stays at the header default, even if its field has a
		// value.
		if (ctlMst.isLM_KNR_KBN_2())
			hd.setLMH_KNR_CODE_2(panel.ctrlSwapLoanManagement2Code.getValue());
		if (ctlMst.isLM_KNR_KBN_3())
			hd.setLMH_KNR_CODE_3(panel.ctrlSwapLoanManagement3Code.getValue());
		if (ctlMst.isLM_KNR_KBN_4())
			hd.setLMH_KNR_CODE_4(panel.ctrlSwapLoanManagement4Code.getValue());
		if (ctlMst.isLM_KNR_KBN_5())
			hd.setLMH_KNR_CODE_5(panel.ctrlSwapLoanManagement5Code.getValue());
		if (ctlMst.isLM_KNR_KBN_6())
			hd.setLMH_KNR_CODE_6(panel.ctrlSwapLoanManagement6Code.getValue());

		// 返済方法
		hd.setLMH_HEN_HOH(getPrincipalKbn(3));

		// 返済区分
		hd.setLMH_HEN_KBN(getRepayPrincipalKbn(3));

		// 返済期間（開始）
		hd.setLMH_STR_DATE(panel.dtSwapLoanReturnPeriodBegin.getValue());

		// 返済期間（終了）
		hd.setLMH_END_DATE(panel.dtSwapLoanReturnPeriodEnd.getValue());

		// 利息期間（開始）
		hd.setLMH_INTEREST_STR_DATE(DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodBegin.getValue()));

		// 利息期間（終了）
		hd.setLMH_INTEREST_END_DATE(DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodEnd.getValue()));

		// 利息計算期間区分
		hd.setLMH_INTEREST_UNIT_KBN(getRepayInterestKbn(3));

		// 返済周期
		hd.setLMH_CYCLE(panel.ctrlSwapLoanReturnCycle.getIntValue());

		// 利息計算周期
		hd.setLMH_INTEREST_CYCLE(panel.ctrlSwapLoanInterestCycle.getIntValue());

		// 1回目返済金額
		hd.setLMH_HEN_KIN_1(panel.ctrlSwapLoanNo1Refundment.getBigDecimalValue());

		// 2回目以降返済金額
		hd.setLMH_HEN_KIN_2(panel.ctrlSwapLoanAfter2TimesRefundment.getBigDecimalValue());

		// 最終回返済金額
		hd.setLMH_HEN_KIN_9(panel.ctrlSwapLoanLastInningRefundment.getBigDecimalValue());

		// 伝番
		hd.setLMH_DEN_NO(panel.DenNoSwapL.getText());

		// 計上年月日
		hd.setLMH_DEN_DATE(panel.DenDateSwapL.getValue());

		// The header is handed to the panel and nothing is returned. Callers must read the swap
		// loan header back from the panel.
		panel.setSwapLoanHeaderInfo(hd);

	}

	/**
	 * 借入元本の情報をクリアする
	 */
	private void clearPrincipalHeader() {

		// 明細の内訳にリセットボタン有効
		panel.btnBreakDownDetailsReset.setEnabled(true);

		// 借入№
		panel.ctrlBorrowingNo.setValue("");

		// 管理No.
		panel.ctrlManagementNumber.setValue("");

		// 借換区分
		setRollOver(0);

		// 摘要
		panel.ctrlOutLine.setValue("");

		// スワップ区分
		setSwapKbn(0);

		// 借換元借入れNO
		panel.ctrlFormerBorrowedMoneyNumber.setValue("");

		// 借入先
		panel.ctrBorrowingCustomer.setValue("");

		// 借入資金使途
		panel.ctrlPurpose.setValue("");

		// 借入銀行
		panel.ctrlBankAccount.setValue("");

		// 部門
		panel.ctrlAppropriatingDepartment.setValue("");

		// 借入日
		panel.dtBorrowedMoneyDay.setValue(null);

		// 銀行休日区分
		setBankHolidayKbn(1, 1);

		// バルーン
		setBalloonKbn(0, 1);

		// 外貨
		panel.ctrlExchange.getCurrencyField().setValue(baseCurrencyCode);
		// The principal tab zeroes only the input and base currency amounts and leaves the rate
		// field as it is. The two swap tabs also zero the rate field.
		panel.ctrlExchange.getNumInputAmount().setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));
		panel.ctrlExchange.getNumBaseCurrencyAmount().setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 年利率
		panel.ctrlInterest.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 金利区分
		setInterestKbn(1, 1);

		// 利息計算
		setInterestCalKbn(1, 1);

		// 基礎日数
		setYearsKbn(2, 1);

		// 端数処理
		setFractionKbn(0, 1);

		// 金利条件
		setRateCondition(1, 1);

		// 管理1～6
		panel.ctrlManagement1Code.setValue("");
		panel.ctrlManagement2Code.setValue("");
		panel.ctrlManagement3Code.setValue("");
		panel.ctrlManagement4Code.setValue("");
		panel.ctrlManagement5Code.setValue("");
		panel.ctrlManagement6Code.setValue("");

		// 返済方法
		setPrincipalKbn(1, 1);

		// 返済区分
		setRepayPrincipalKbn(1, 1);

		// 返済期間（開始）
		panel.dtReturnPeriodBegin.setValue(null);

		// 返済期間（終了）
		panel.dtReturnPeriodEnd.setValue(null);

		// 利息期間（開始）
		panel.dtInterestPeriodBegin.setValue(null);

		// 利息期間（終了）
		panel.dtInterestPeriodEnd.setValue(null);

		// 利息計算期間区分
		setRepayInterestKbn(1, 1);

		// 返済周期
		panel.ctrlReturnCycle.setNumberValue(1);

		// 利息計算周期
		panel.ctrlInterestCycle.setNumberValue(1);

		// 1回目返済金額
		panel.ctrlNo1Refundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 2回目以降返済金額
		panel.ctrlAfter2TimesRefundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 最終回返済金額
		panel.ctrlLastInningRefundment.setNumberValue(DecimalUtil.avoidNull(BigDecimal.ZERO));

		// 計上年月日
		panel.DenDate.setValue(null);

		// 伝票番号
		panel.DenNo.setValue("");

		// 明細
		setTableDs(new ArrayList<>(), 1);

		// 変更内容（開始）
		panel.ctrlModificationObejctNoBegin.setNumberValue(1);

		// 変更内容（終了）
		panel.ctrlModificationObejctNoEnd.setNumberValue(1);

		// 変更後元金返済
		panel.ctrlRevisionCapitalReturn.setNumberValue(0);

		// 変更後利率
		panel.ctrlRevisionInterestRate.setNumberValue(0);

		// 借換 Roll Over
		panel.chkRollOver.setEnabled(false);
	}

	/**
	 * スワップ借入金の情報をクリアする
	 */
	private void clearSwapBHeader() {

		// 明細の内訳にリセットボタン有効
		panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(true);

		// 借入先
		panel.ctrSwapBorrowedMoneyBorrowingCustomer.setValue("");

		// 借入資金使途
		panel.ctrlSwapBorrowedMoenyPurpose.setValue("");

		// 借入銀行
		panel.ctrlSwapBorrowedMoneyBankAccount.setValue("");

		// 部門
		panel.ctrlSwapBorrowedMoneyAppropriatingDepartment.setValue("");

		// 借入日
		panel.dtSwapBorrowedMoneyBorrowedMoneyday.setValue(null);

		// 銀行休日区分
		setBankHolidayKbn(1, 2);

		// バルーン
		setBalloonKbn(0, 2);

		// 外貨
		panel.ctrlSwapBExchange.getCurrencyField().setValue(baseCurrencyCode);
		// Across all three tabs the reset defaults are kept in step: balloon 0, bank holiday 1,
		// interest 1, interest calculation 1, base days 2, fraction 0, rate condition 1, repayment
		// 1 and cycles 1. If a default changes on one tab, change it on the others too.
		panel.ctrlSwapBExchange.getRateField().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapBExchange.getNumInputAmount().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapBExchange.getNumBaseCurrencyAmount().setNumberValue(BigDecimal.ZERO);

		// 年利率
		panel.ctrlSwapBorrowedMoneyInterest.setNumberValue(BigDecimal.ZERO);

		// 金利区分
		setInterestKbn(1, 2);

		// 利息計算
		setInterestCalKbn(1, 2);

		// 基礎日数
		setYearsKbn(2, 2);

		// 端数処理
		setFractionKbn(0, 2);

		// 金利条件
		setRateCondition(1, 2);

		// 管理1～6
		panel.ctrlSwapBorrowedMoneyManagement1Code.setValue("");
		// The swap borrowed money tab uses 2 for the radio group setters but 3 for setTableDs. The
		// table numbering (1, 3, 5) is separate from the tab numbering (1, 2, 3).
		panel.ctrlSwapBorrowedMoneyManagement2Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement3Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement4Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement5Code.setValue("");
		panel.ctrlSwapBorrowedMoneyManagement6Code.setValue("");

		// 返済方法
		setPrincipalKbn(1, 2);

		// 返済区分
		setRepayPrincipalKbn(1, 2);

		// 返済期間（開始）
		panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue(null);

		// 返済期間（終了）
		panel.dtSwapBorrowedMoneyReturnPeriodEnd.setValue(null);

		// 利息期間（開始）
		panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(null);

		// 利息期間（終了）
		panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(null);

		// 利息計算期間区分
		setRepayInterestKbn(1, 2);

		// 返済周期
		panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(1);

		// 利息計算周期
		panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(1);		

		// 1回目返済金額
		panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(BigDecimal.ZERO);

		// 2回目以降返済金額
		panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(BigDecimal.ZERO);

		// 最終回返済金額
		panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(BigDecimal.ZERO);

		// 明細
		setTableDs(new ArrayList<>(), 3);

		// 変更内容（開始）
		panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setNumberValue(1);

		// 変更内容（終了）
		panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setNumberValue(1);

		// 変更後元金返済
		panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setNumberValue(0);

		// 変更後利率
		panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setNumberValue(0);

		// 計上年月日
		panel.DenDateSwapB.setValue(null);

		// 伝票番号
		panel.DenNoSwapB.setValue("");
	}

	/**
	 * スワップ貸付の情報をクリアする
	 */
	private void clearSwapLHeader() {

		// 明細の内訳にリセットボタン有効
		panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(true);

		// 借入先
		panel.ctrSwapLoanBorrowingCustomer.setValue("");

		// 借入資金使途
		panel.ctrlSwapLoanPurpose.setValue("");

		// 借入銀行
		panel.ctrlSwapLoanBankAccount.setValue("");

		// 部門
		panel.ctrlSwapLoanAppropriatingDepartment.setValue("");

		// 借入日
		panel.dtSwapLoanBorrowedMoneyday.setValue(null);

		// 銀行休日区分
		setBankHolidayKbn(1, 3);

		// バルーン
		setBalloonKbn(0, 3);

		// 外貨
		panel.ctrlSwapLExchange.getCurrencyField().setValue(baseCurrencyCode);
		// The swap loan tab uses 3 for the radio group setters and 5 for its detail table.
		panel.ctrlSwapLExchange.getRateField().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapLExchange.getNumInputAmount().setNumberValue(BigDecimal.ZERO);
		panel.ctrlSwapLExchange.getNumBaseCurrencyAmount().setNumberValue(BigDecimal.ZERO);

		// 年利率
		panel.ctrlSwapLoanInterest.setNumberValue(BigDecimal.ZERO);

		// 金利区分
		setInterestKbn(1, 3);

		// 利息計算
		setInterestCalKbn(1, 3);

		// 基礎日数
		setYearsKbn(2, 3);

		// 端数処理
		setFractionKbn(0, 3);

		// 金利条件
		setRateCondition(1, 3);

		// 管理1～6
		panel.ctrlSwapLoanManagement1Code.setValue("");
		// The borrowing number, management number, roll over, swap kind and outline are shared
		// header fields. Only clearPrincipalHeader resets them, so clearing a swap tab leaves them
		// as they were.
		panel.ctrlSwapLoanManagement2Code.setValue("");
		panel.ctrlSwapLoanManagement3Code.setValue("");
		panel.ctrlSwapLoanManagement4Code.setValue("");
		panel.ctrlSwapLoanManagement5Code.setValue("");
		panel.ctrlSwapLoanManagement6Code.setValue("");

		// 返済方法
		setPrincipalKbn(1, 3);

		// 返済区分
		setRepayPrincipalKbn(1, 3);

		// 返済期間（開始）
		panel.dtSwapLoanReturnPeriodBegin.setValue(null);

		// 返済期間（終了）
		panel.dtSwapLoanReturnPeriodEnd.setValue(null);

		// 利息期間（開始）
		panel.dtSwapLoanInterestPeriodBegin.setValue(null);

		// 利息期間（終了）
		panel.dtSwapLoanInterestPeriodEnd.setValue(null);

		// 利息計算期間区分
		setRepayInterestKbn(1, 3);

		// 返済周期
		panel.ctrlSwapLoanReturnCycle.setNumberValue(1);

		// 利息計算周期
		panel.ctrlSwapLoanInterestCycle.setNumberValue(1);

		// 1回目返済金額
		panel.ctrlSwapLoanNo1Refundment.setNumberValue(BigDecimal.ZERO);

		// 2回目以降返済金額
		panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(BigDecimal.ZERO);

		// 最終回返済金額
		panel.ctrlSwapLoanLastInningRefundment.setNumberValue(BigDecimal.ZERO);

		// 明細
		setTableDs(new ArrayList<>(), 5);

		// 変更内容（開始）
		panel.ctrlSwapLoanDetailsModificationObejctNoBegin.setNumberValue(1);

		// 変更内容（終了）
		panel.ctrlSwapLoanDetailsModificationObejctNoEnd.setNumberValue(1);

		// 変更後元金返済
		panel.ctrlSwapLoanDetailsRevisionCapitalReturn.setNumberValue(0);

		// 変更後利率
		panel.ctrlSwapLoanDetailsRevisionInterestRate.setNumberValue(0);

		// 伝番
		panel.DenNoSwapL.setValue("");

		// 計上年月日
		panel.DenDateSwapL.setValue(null);

	}

}
