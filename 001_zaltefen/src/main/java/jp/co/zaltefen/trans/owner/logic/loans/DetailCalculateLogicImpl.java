/*
 * Builds the row-by-row schedule of a loan from three sources: a drawdown row on the loan date,
 * principal repayment rows stepped by the repayment cycle, and interest-period rows stepped by the
 * interest cycle. The rows are merged into one date-ordered list, and rows sharing a date are
 * combined. Interest, payment totals and running balances are then computed in order, with each
 * row's balance feeding the next row's principal. Instance fields hold the loan parameters, event
 * labels, decimal places and fiscal-year start month for the current call. The finished list goes
 * to the LoanReCalculateLogic component from the container for final adjustment.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TEnvironmentException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.owner.dao.LNRepaymentRateDao;
import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;
import jp.co.zaltefen.trans.owner.entity.RepaymentList;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 計算処理のロジックを実装するクラス
 */
public class DetailCalculateLogicImpl implements DetailCalculateLogic {

	/** dao */
	private LNRepaymentRateDao dao;

	/** ベースの情報 */
	private BaseLoanParam baseInfo;

	/** セッション言語 */
	private String langCode;

	/** 小数点位置 */
	private int digit;

	/** 信用事由 */
	private String eventID;

	/** 事由名称 */
	private String eventName;

	/** 期首月 */
	private int initialMonth;

	/**
	 * @param dao
	 */
	public DetailCalculateLogicImpl(LNRepaymentRateDao dao) {
		// The DAO is used only in getCurrentRate, to look up floating rates.
		this.dao = dao;
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.loans.DetailCalculateLogic#calculateLoanInfo()
	 */
	@Override
	public List<LoanDetail> calculateLoanInfo(BaseLoanParam loanInfo) {

		// 初期化
		this.baseInfo = loanInfo;
		// The parameters are kept in a field that every helper below reads, so one instance serves
		// one calculation at a time.
		initEventId();
		// 期首月取得
		initInitialMonth();

		// 基本データ計算
		List<LoanDetail> particularList = calculatePrincipalFlatRate();
		
		// The computed rows are not returned directly; they are passed with the parameters to the
		// re-calculation component, and its result becomes the return value.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// 再計算ロジック取得
		LoanReCalculateLogic detailLogic = (LoanReCalculateLogic) container.getComponent(LoanReCalculateLogic.class);


		// 計算したデータを調整
		return detailLogic.calculateLoanInfo(baseInfo, particularList);
	}

	/**
	 * 信用事由と事由名称初期化。
	 */
	private void initEventId() {

		// 信用
		if (baseInfo.isEventKbn()) {
			// 事由名称を信用借入に設定
			eventName = MessageUtil.getWord(langCode, "C02375");
			// Both branches take the same event ID from the parameters; only the label word
			// depends on the flag.
			eventID = baseInfo.getEventId();

		} else {
			// 事由名称を借入に設定
			eventName = MessageUtil.getWord(langCode, "C02249");
			eventID = baseInfo.getEventId();
		}
		// 小数位置
		this.digit = baseInfo.getDecKeta();
	}

	/**
	 * 期首月取得
	 * @throws TEnvironmentException 会社が存在しない場合
	 */
	private void initInitialMonth() {

		// The company master supplies the month in which the company's fiscal year starts, which
		// getFiscalYear uses when floating rates are searched.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		CMP_MSTDao cmpdao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);

		CMP_MST cmpMst = cmpdao.getCMP_MST_ByKaicode(baseInfo.getKAI_CODE());

		// 会社コードが存在しない場合
		if (cmpMst == null) {
			// An unknown company code stops the whole calculation before any rows are built, and
			// the exception carries the code.
			throw new TEnvironmentException("W00084", new Object[] { "C00910", baseInfo.getKAI_CODE() });
		}

		this.initialMonth = cmpMst.getCMP_KISYU();
	}

	/**
	 * 基本データ計算
	 * @return 基本データ結果
	 */
	private List<LoanDetail> calculatePrincipalFlatRate() {

		List<LoanDetail> loanList = new LinkedList<LoanDetail>();

		// The drawdown row carries the loan date and the borrowed amount, so its balance seeds the
		// running balances of later rows.
		loanList.add(getFirstRow());

		// 返済ルート作成
		List<LoanDetail> repayList = getPrincipalRepayList();

		// Order matters here: getPrincipalRepayList stores the interest end date, and
		// getLoanRepayList reads it as its stopping point.
		List<LoanDetail> loanRepayList = getLoanRepayList();

		loanList.addAll(repayList);

		loanList.addAll(loanRepayList);

		// 返済データ並び替え
		loanList = sortList(loanList);

		// 利息の計算
		loanList = getInterestCalculateList(loanList);

		// DB項目を設定
		loanList = getFlag(loanList);

		return loanList;
	}

	/**
	 * フラグ、DB項目値を設定
	 * @param loanList ・基本データ結果
	 * @return 基本データ結果
	 */
	private List<LoanDetail> getFlag(List<LoanDetail> loanList) {

		// Only the first row of the merged list is treated as the drawdown row. Its total becomes
		// the principal minus any repayment and interest on it, and its borrowed amount is reset
		// to the principal amount. For example, a principal of 1,000,000 with nothing repaid on
		// that date gives a total of 1,000,000.
		boolean isFirst = true;
		for (LoanDetail dtl : loanList) {

			if (isFirst) {

				BigDecimal zan = baseInfo.getPrincipalAmount();
				BigDecimal hen = avoidNullDecimal(dtl.getLMD_HEN_KIN());
				BigDecimal interest = avoidNullDecimal(dtl.getLMD_INTEREST_KIN());

				// 借入後借入残高
				dtl.setLMD_TOTAL_KIN(zan.subtract(hen).subtract(interest));
				dtl.setLMD_KARI_KIN(baseInfo.getPrincipalAmount());

				isFirst = false;
			}

			// DB項目
			dtl.setEventId(eventID);
			dtl.setEventName(eventName);
			dtl.setCurCode(baseInfo.getLMH_CUR_CODE());

			// 返済後借入残高
			dtl.setLMD_RATE_ZAN_KIN(dtl.getLMD_ZAN_KIN());

			// 金利計算初期値
			if (isNullOrZero(dtl.getLMD_RATE())) {
				// Rows with a null or zero rate are marked as having no interest (2), whatever
				// their earlier flag.
				dtl.setLMD_INTEREST_KBN(2);
			}

		}

		return loanList;
	}

	/**
	 * 各項目(発生増減借入/発生増減返済/発生増減利息)から合算し、
	 * 合算して最後の発生の場合計金額と減借入後残高金額からリストを設定
	 * @param loanList 返済ルート情報のリスト
	 * @return 基本データ結果
	 */
	private List<LoanDetail> getInterestCalculateList(List<LoanDetail> loanList) {

		// 利息計算
		for (int i = 0; i < loanList.size(); i++) {

			// A row's principal is its own borrowed amount when its INT_KBN is 1, as on the
			// drawdown row, and otherwise the balance the previous row left. Rows must therefore
			// be processed in date order.
			BigDecimal interest = BigDecimal.ZERO;
			BigDecimal repayPrincipal = BigDecimal.ZERO;
			BigDecimal principalSum;

			// 遡及の場合
			if (loanList.get(i).getLMD_INT_KBN() == 1) {
				principalSum = loanList.get(i).getLMD_KARI_KIN();
			} else {
				principalSum = loanList.get(i - 1).getLMD_ZAN_KIN();
			}

			// 返済の場合
			if (loanList.get(i).getLMD_OUT_KBN() == 1) {
				// Only rows flagged as repayments (OUT_KBN 1) reduce the principal.
				repayPrincipal = loanList.get(i).getLMD_HEN_KIN();
			}

			// 利息区分が 「利息あり」 の場合
			if (loanList.get(i).getLMD_INTEREST_KBN() == 1) {
				// 利息計算
				interest = getInterest(principalSum, loanList.get(i).getLMD_RATE(), loanList.get(i).getLMD_DAYS());

				// 利息
				loanList.get(i).setLMD_INTEREST_KIN(interest);

			}

			// 当月支払金額
			if (loanList.get(i).getLMD_OUT_KBN() == 1 || loanList.get(i).getLMD_INTEREST_KBN() == 1) {
				// The total is repaid principal plus interest; repaying 300 with 12 of interest
				// gives 312. Rows that are neither repayments nor interest rows keep their earlier
				// total.
				BigDecimal paymentLoan = repayPrincipal.add(interest);

				loanList.get(i).setLMD_TOTAL_KIN(paymentLoan);
			}

			// 当月残高
			BigDecimal SubtractedPrincipalSum = principalSum.subtract(repayPrincipal);

			// 当月残高がマイナスの場合
			if (SubtractedPrincipalSum.compareTo(BigDecimal.ZERO) == -1) {
				// A repayment larger than the principal is capped. With a principal of 100 and a
				// repayment of 300, the row repays 100, leaves a zero balance, and totals 100 plus
				// interest.
				loanList.get(i).setLMD_HEN_KIN(principalSum);
				loanList.get(i).setLMD_ZAN_KIN(BigDecimal.ZERO);
				loanList.get(i).setLMD_TOTAL_KIN(principalSum.add(interest));
			} else {
				loanList.get(i).setLMD_ZAN_KIN(SubtractedPrincipalSum);
			}
		}
		// Rows whose repayment, interest and borrowed amounts are all null or zero are left out of
		// the result, but their balances were still passed on to the next row above.
		List<LoanDetail> returnLoanList = new LinkedList<LoanDetail>();
		
		// 全部が0の場合、出力しない。
		for (LoanDetail loan : loanList) {
			if (!(isNullOrZero(loan.getLMD_HEN_KIN()) && isNullOrZero(loan.getLMD_INTEREST_KIN()) && isNullOrZero(loan
					.getLMD_KARI_KIN()))) {
				returnLoanList.add(loan);
			}
		}

		// 利息計算区分＝１の場合、最後のデータが返済かつ利息区分＝２（利息なし）なら　→　１（利息あり）
		if (baseInfo.getLMH_INTEREST_RATE_KBN() == 1) {
			// When interest kind is 1, the last row of the unfiltered list is switched to carry
			// interest at the base rate if it is a repayment without interest. This runs after the
			// interest pass above. Both lists hold the same objects, so the change shows in the
			// result if that row was kept.
			for (int i = 0; i < loanList.size(); i++) {
				if (i == loanList.size() - 1 && loanList.get(i).getLMD_OUT_KBN() == 1
						&& loanList.get(i).getLMD_INTEREST_KBN() == 2) {
					loanList.get(i).setLMD_INTEREST_KBN(1);
					loanList.get(i).setLMD_RATE(baseInfo.getLMH_RATE());
				}

			}

			return returnLoanList;
		}

		return returnLoanList;
	}

	/**
	 * リストを日付から並び替え、同じ日付のデータを合算する。
	 * @param list 基本データ結果
	 * @return 基本データ結果
	 */
	private List<LoanDetail> sortList(List<LoanDetail> list) {

		// 基本データ結果リストを発生日にて並び替え。
		Collections.sort(list, new DateComparator());


		// Sorting is by payment date, and then neighbouring rows with equal dates are combined,
		// except on the loan date, where rows stay separate. A row is appended only once its
		// successor has a different date, so a merged group is carried forward in position i. For
		// dates A, B, B, C the output is A, the merged B, and C.
		List<LoanDetail> insertList = new LinkedList<LoanDetail>();

		// 各項目(発生増減借入/発生増減返済/発生増減利息)から合算
		for (int i = 1; i < list.size(); i++) {
			// 同じ日付の場合
			// ・合算
			// 借入データの発生（借入金）場合
			// ・単行
			if (list.get(i).getLMD_SIHA_DATE().equals(list.get(i - 1).getLMD_SIHA_DATE())
					&& !list.get(i).getLMD_SIHA_DATE().equals(baseInfo.getLMH_KARI_DATE())) {

				// The later row absorbs the earlier one and replaces it in place, so the next
				// comparison sees the merged row.
				list.set(i, mergeLoanDto(list.get(i), list.get(i - 1)));
			} else {
				insertList.add(list.get(i - 1));
			}
			// リスト最後の処理
			if (list.size() - 1 == i) {
				// The last row has no successor to trigger its append, so it is appended here,
				// first merged with its predecessor when they share a date.
				if (list.get(i).getLMD_SIHA_DATE().equals(list.get(i - 1).getLMD_SIHA_DATE())) {
					list.set(i, mergeLoanDto(list.get(i), list.get(i - 1)));
					insertList.add(list.get(i));
				} else {
					insertList.add(list.get(i));
				}
			}

		}

		return insertList;
	}

	/**
	 * 合算処理
	 * @param o1 LoanDto
	 * @param o2 LoanDto
	 * @return LoanDto
	 */
	private LoanDetail mergeLoanDto(LoanDetail o1, LoanDetail o2) {

		// o1 is changed in place and returned. Its INT_KBN and interest flags become 1 when the
		// two rows differ, and its null borrowed and repaid amounts, rate, interest dates and zero
		// day count are filled from o2.
		LoanDetail loanDto = o1;

		if (o1.getLMD_INT_KBN() != o2.getLMD_INT_KBN()) {
			loanDto.setLMD_INT_KBN(1);
		}

		if (o1.getLMD_HEN_KIN() != o2.getLMD_HEN_KIN()) {
			loanDto.setLMD_OUT_KBN(1);
		}

		if (o1.getLMD_INTEREST_KBN() != o2.getLMD_INTEREST_KBN()) {
			loanDto.setLMD_INTEREST_KBN(1);
		}

		if (o1.getLMD_KARI_KIN() == null && o2.getLMD_KARI_KIN() != null) {
			loanDto.setLMD_KARI_KIN(o2.getLMD_KARI_KIN());
		}

		if (o1.getLMD_HEN_KIN() == null && o2.getLMD_HEN_KIN() != null) {
			loanDto.setLMD_HEN_KIN(o2.getLMD_HEN_KIN());
		}

		if (o1.getLMD_RATE() == null && o2.getLMD_RATE() != null) {
			loanDto.setLMD_RATE(o2.getLMD_RATE());
		}

		if (o1.getLMD_STR_DATE() == null && o2.getLMD_STR_DATE() != null) {
			loanDto.setLMD_STR_DATE(o2.getLMD_STR_DATE());
		}

		if (o1.getLMD_END_DATE() == null && o2.getLMD_END_DATE() != null) {
			loanDto.setLMD_END_DATE(o2.getLMD_END_DATE());
		}

		if (o1.getLMD_DAYS() == 0 && o2.getLMD_DAYS() != 0) {
			loanDto.setLMD_DAYS(o2.getLMD_DAYS());
		}

		return loanDto;
	}

	/**
	 * 第一行の作成
	 * @return 基本データ結果
	 */
	private LoanDetail getFirstRow() {

		// INT_KBN 1 makes getInterestCalculateList take this row's principal from its own borrowed
		// amount. The row is neither a repayment nor an interest row (both 2).
		LoanDetail loanAmount = new LoanDetail();

		// 遡及
		loanAmount.setLMD_INT_KBN(1);

		// 返済
		loanAmount.setLMD_OUT_KBN(2);

		// 利息
		loanAmount.setLMD_INTEREST_KBN(2);

		// 仕払い日
		loanAmount.setLMD_SIHA_DATE(baseInfo.getLMH_KARI_DATE());

		// 銀行日
		loanAmount.setLMD_BNK_DATE(baseInfo.getLMH_KARI_DATE());

		// 借入金
		loanAmount.setLMD_KARI_KIN(baseInfo.getLMH_IN_KIN());

		return loanAmount;
	}

	/**
	 * 返済ルート作成
	 * @return 基本データ結果
	 */
	private List<LoanDetail> getPrincipalRepayList() {

		/** 返済開始日付 */
		Date startRepayDate = baseInfo.getLMH_STR_DATE();
		// Repayment dates begin at the repayment start date and advance by the cycle in months.
		// When the start falls on a month end, every later date is moved to its month end as well.
		Calendar repayCalender = dateToCalendar(startRepayDate);

		/** 基本データ結果 */
		List<LoanDetail> repayList = new LinkedList<LoanDetail>();
		boolean isLastDate = false;

		// 起算日の月末と返済開始日付の月末
		Date lastDate = DateUtil.getLastDate(startRepayDate);

		// 返済開始日付と起算日の月末が同じ場合
		if (Util.equalsByYMD(lastDate, startRepayDate)) {
			// 末日フラグ
			isLastDate = true;
		}

		/** 月足し処理フラグ */
		int addDate = Calendar.MONTH;
		int repayCount = 0;

		boolean dateOverFlag = true;

		/** 元金の金額合算 */
		BigDecimal amountSum = baseInfo.getLMH_KIN();

		/** 返済情報 */
		List<RepaymentList> repaymentList = baseInfo.getRepayInfo();
		
		/** 繰り返し回数 */
		int maxRepayCount = repaymentList.size();

		/** 返済日 */
		Date repayDate;

		/** 返済金額 */
		BigDecimal repayAmount;

		// The schedule needs at least one entry. Each entry's amount applies until the generated
		// date reaches that entry's date, and then the next entry takes over; the index never
		// passes the last entry. With a balance of 1000, a zero Bln_Amount and 300 per period, the
		// rows repay 300, 300, 300 and then the remaining 100.
		repayDate = repaymentList.get(0).getReDate();
		repayAmount = repaymentList.get(0).getRepaySum();

		/** 日付が最終まで処理フラグ */
		while (dateOverFlag) {

			LoanDetail priRepayList = new LoanDetail();

			// 遡及
			priRepayList.setLMD_INT_KBN(2);

			// 返済
			priRepayList.setLMD_OUT_KBN(1);

			// 利息
			priRepayList.setLMD_INTEREST_KBN(2);

			// 仕払い日
			priRepayList.setLMD_SIHA_DATE(repayCalender.getTime());

			// 銀行日
			priRepayList.setLMD_BNK_DATE(repayCalender.getTime());

			// 起算日がFrom返済計算日また、To返済計算日の場合、繰り返し回数は変更しない。
			if (Util.isSmallerThenByYMD(repayCalender.getTime(), repayDate)) {
				repayAmount = repaymentList.get(repayCount).getRepaySum();

				// 繰り返し回数は一回を足す
			} else {
				if (repayCount < maxRepayCount - 1) {
					repayCount++;
				}
				repayAmount = repaymentList.get(repayCount).getRepaySum();
				repayDate = repaymentList.get(repayCount).getReDate();
			}

			// 返済後の借入残高がプラスの場合
			if (amountSum.subtract(baseInfo.getBln_Amount()).subtract(repayAmount).compareTo(BigDecimal.ZERO) != -1
					&& amountSum.subtract(baseInfo.getBln_Amount()).subtract(repayAmount).compareTo(BigDecimal.ZERO) != 0) {

				// 最後の返済情報で返済日に達した場合、残金を全額返済
				if (!Util.isSmallerThenByYMD(repayCalender.getTime(), repayDate) && repayCount == maxRepayCount - 1) {
					// On the last schedule entry, once its date is reached with money still owing,
					// the whole remaining balance is repaid on that entry's date and the loop
					// ends. That date also becomes the interest end date.
					repayAmount = amountSum;
					priRepayList.setLMD_SIHA_DATE(repayDate);
					priRepayList.setLMD_BNK_DATE(repayDate);
					dateOverFlag = false;
					baseInfo.setLMH_INTEREST_END_DATE(repayDate);
				}

				// 返済後の借入残高が0以下の場合、残金を全額返済
			} else {
				// When this repayment would leave nothing above Bln_Amount, the whole balance is
				// repaid instead; a balance of 100 against an amount of 300 gives a final
				// repayment of 100. The loop ends, and this date becomes the interest end date.
				repayAmount = amountSum;
				dateOverFlag = false;
				baseInfo.setLMH_INTEREST_END_DATE(repayCalender.getTime());
			}

			// 残金として保存
			amountSum = amountSum.subtract(repayAmount);

			// 元金
			priRepayList.setLMD_HEN_KIN(repayAmount);

			// 日付が最終まで処理フラグ
			if (dateOverFlag) {
				// 次の返済日付設定
				repayCalender.add(addDate, baseInfo.getLMH_CYCLE());

				// After each step the date is snapped to the month end, so a start on the 31st
				// does not drift to the 28th after passing a short month.
				if (isLastDate) {
					repayCalender = dateToCalendar(DateUtil.getLastDate(repayCalender.getTime()));
				}
			}

			repayList.add(priRepayList);
		}

		return repayList;
	}

	/**
	 * 借入金利ルート作成
	 * @return 基本データ結果
	 */
	private List<LoanDetail> getLoanRepayList() {

		/** 末日フラグ */
		boolean isLastDate = false;
		/** 返済開始日付 */
		Date startRepayDate = baseInfo.getLMH_INTEREST_STR_DATE();
		// The end date is the one getPrincipalRepayList stored. Periods step by the interest cycle
		// in months and follow month ends when the interest start date is a month end.
		Date endRepayDate = baseInfo.getLMH_INTEREST_END_DATE();
		int repayCycle = baseInfo.getLMH_INTEREST_CYCLE();

		// 起算日の月末と返済開始日付の月末
		Date lastDate = DateUtil.getLastDate(startRepayDate);

		// 返済開始日付と起算日の月末が同じ場合
		if (Util.equalsByYMD(lastDate, startRepayDate)) {
			// 末日フラグ
			isLastDate = true;
		}

		/** 基本データ結果 */
		List<LoanDetail> repayList = new LinkedList<LoanDetail>();
		/** 月足し処理フラグ */
		int addDate = Calendar.MONTH;

		boolean isfirstFlag = true;

		/** 日付が最終まで処理フラグ */
		boolean isdateOver = true;

		Calendar increaseRepayDate = dateToCalendar(startRepayDate);

		/** 日付が最終まで処理フラグ */
		while (isdateOver) {
			/** 処理日付 */
			Date processingDate = null;
			/** 金利期間開始日 */
			Date startLoanPayDate = null;
			/** 金利期間終了日 */
			Date endLoanPayDate = null;
			// Each row is an interest row (INTEREST_KBN 1) covering one period. The first period
			// whose cursor passes the interest end date is cut off at that date, its days and
			// payment dates are recomputed, and no further rows follow.
			LoanDetail priRepayList = new LoanDetail();

			// When the interest start date is on or after the loan date, the first period runs
			// from the day after the loan date to the interest start date, and the cursor stays
			// put so the next period follows directly. Otherwise the first period runs from the
			// day after the interest start date to one cycle later.
			if (isfirstFlag) {

				// 起算日が初回計算日以降の場合
				if (!Util.isSmallerThenByYMD(increaseRepayDate.getTime(), baseInfo.getLMH_KARI_DATE())) {

					// 処理日 = 起算日
					// 金利開始日 = 処理日の翌日
					// 金利終了日 = 1回返済日付
					processingDate = baseInfo.getLMH_KARI_DATE();
					startLoanPayDate = getFirstLoanPaymentDay(processingDate);
					endLoanPayDate = startRepayDate;
					isfirstFlag = false;

				} else {

					/** 処理日 =  初回計算日 */
					// 金利開始日 = 処理日の翌日
					// 金利終了日 = 2回返済日付
					processingDate = increaseRepayDate.getTime();

					/** 金利開始日取得 */
					startLoanPayDate = getFirstLoanPaymentDay(processingDate);
					increaseRepayDate.add(addDate, repayCycle);

					if (isLastDate) {
						increaseRepayDate = dateToCalendar(DateUtil.getLastDate(increaseRepayDate.getTime()));
					}

					endLoanPayDate = increaseRepayDate.getTime();

					isfirstFlag = false;
				}

			} else {

				// 処理日 = 次の処理日
				// 金利開始日 = 金利終了日+1
				// 金利終了日 = 次の次返済日付
				processingDate = increaseRepayDate.getTime();
				// Each later period starts the day after the previous end and runs one cycle
				// further, so periods neither overlap nor leave gaps.
				startLoanPayDate = DateUtil.addDay(processingDate, 1);
				increaseRepayDate.add(addDate, repayCycle);

				if (isLastDate) {
					increaseRepayDate = dateToCalendar(DateUtil.getLastDate(increaseRepayDate.getTime()));
				}

				endLoanPayDate = increaseRepayDate.getTime();
			}

			// 遡及
			priRepayList.setLMD_INT_KBN(2);
			// 返済
			priRepayList.setLMD_OUT_KBN(2);
			// 利息
			priRepayList.setLMD_INTEREST_KBN(1);
			// 借入データの金利開始日付
			priRepayList.setLMD_STR_DATE(startLoanPayDate);
			// 借入データの金利終了日付
			priRepayList.setLMD_END_DATE(endLoanPayDate);
			// 借入データ日数
			priRepayList.setLMD_DAYS(DateUtil.getDayCountFC(startLoanPayDate, endLoanPayDate));
			// 借入データの仕払い日
			priRepayList.setLMD_SIHA_DATE(getLoanPaymentDate(processingDate, endLoanPayDate));
			// 借入データの銀行日
			priRepayList.setLMD_BNK_DATE(getLoanPaymentDate(processingDate, endLoanPayDate));
			// 借入データの利率
			priRepayList.setLMD_RATE(getCurrentRate(startLoanPayDate));

			// 終了日
			if (Util.isSmallerThenByYMD(endRepayDate, increaseRepayDate.getTime())) {

				// 借入データの金利終了日付
				priRepayList.setLMD_END_DATE(endRepayDate);

				// 借入データの仕払い日
				priRepayList.setLMD_SIHA_DATE(getLoanPaymentDate(processingDate, endRepayDate));

				// 借入データ日数
				priRepayList.setLMD_DAYS(DateUtil.getDayCountFC(startLoanPayDate, endRepayDate));

				// 借入データの銀行日
				priRepayList.setLMD_BNK_DATE(getLoanPaymentDate(processingDate, endRepayDate));

				// 日付ループ終了
				isdateOver = false;
			}

			repayList.add(priRepayList);

		}

		return repayList;
	}

	/**
	 * 必要な金利を取得して返す
	 * @param interestDate 履息計算日
	 * @return 基本データ結果
	 */
	private BigDecimal getCurrentRate(Date interestDate) {

		// With libor_flag 1 the base rate is returned unchanged. Otherwise the floating rate for
		// the fiscal year of the period start and the loan's rate type is added, so a base of 1.5
		// plus a looked-up 0.25 gives 1.75. If no floating rate is found, the base rate alone is
		// used.
		BigDecimal rate = baseInfo.getLMH_RATE();
		// 固定金利の場合、指定利率を返す
		if (baseInfo.getLibor_flag() == 1) {
			return rate;
		}

		// 変動金利基準の場合、変動金利を検索し、その値を返す
		RepaymentRateSearchDto dto = new RepaymentRateSearchDto();
		dto.setFiscalYear(getFiscalYear(interestDate));
		dto.setRateType(baseInfo.getLMH_LIBOR_KBN());
		RepaymentRateListDto dto1 = dao.getRepaymentRateList(dto);

		if (dto1 == null) {
			return rate;
		}

		BigDecimal Fixed = BigDecimal.ZERO;
		Fixed = new BigDecimal(dto1.getRATE());

		return rate.add(Fixed);
	}

	/**
	 * 期首月を基準に年度を返す
	 * @param date ・検索日
	 * @return 年度
	 */
	private int getFiscalYear(Date date) {

		// Months before the fiscal start month belong to the previous fiscal year. With a start
		// month of 4 and a reported month of 2, year Y becomes Y - 1; a month of 4 or later keeps
		// Y.
		int year = DateUtil.getYear(date);
		int month = DateUtil.getMonth(date);

		if (this.initialMonth > month) {
			year--;
		}

		return year;
	}

	/**
	 * 該当項目は発生月日（SIHA_DATE）で ソートをする。
	 */
	private class DateComparator implements Comparator {

		/**
		 * Rows with equal dates keep their relative order because Collections.sort is stable. The
		 * merge in sortList relies on this order: drawdown row first, then principal rows, then
		 * interest rows.
		 */
		@Override
		public int compare(Object o1, Object o2) {

			// 比較対象1の発生月日
			Date o1Date = ((LoanDetail) o1).getLMD_SIHA_DATE();
			// 比較対象2の発生月日
			Date o2Date = ((LoanDetail) o2).getLMD_SIHA_DATE();
			// 日付による比較する
			return o1Date.compareTo(o2Date);
		}
	}

	/**
	 * 「利息あり」で利息金額がない場合、「利息なし」にセット。
	 * @param list ・借入情報
	 * @return 基本データ結果
	 */
	protected List<LoanDetail> checkNotInterest(List<LoanDetail> list) {

		// The list is updated in place, and the same list is returned. Each interest row with a
		// null or zero interest amount becomes a no-interest row, with its rate, days, interest
		// dates and amount cleared.
		List<LoanDetail> checkList = list;
		for (LoanDetail loanDtl : checkList) {
			// 利息区分：「履息あり」
			if (loanDtl.getLMD_INTEREST_KBN() == 1) {
				// 利息金額：「0又」は「ＮＵＬ」
				if (isNullOrZero(loanDtl.getLMD_INTEREST_KIN())) {
					loanDtl.setLMD_INTEREST_KBN(2);
					loanDtl.setLMD_RATE(null);
					loanDtl.setLMD_DAYS(0);

					loanDtl.setLMD_END_DATE(null);
					loanDtl.setLMD_STR_DATE(null);

					loanDtl.setLMD_INTEREST_KIN(null);

				}
			}
		}

		return checkList;
	}

	/**
	 * 「履息計算」の区分によって、処理月日、または処理月日の翌月日を返す
	 * @param startpayDate ・処理月日
	 * @param endpayDate ・処理月日の翌月日
	 * @return 基本データ結果
	 */
	private Date getLoanPaymentDate(Date startpayDate, Date endpayDate) {

		// Interest kind 0 dates the row at the start of the interest period and kind 1 at its end;
		// any other kind gives null.
		Date payDate = null;

		// 履息計算区分：「月次」の場合、処理月日を返す
		if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0) {
			payDate = startpayDate;
		} else if (1 == baseInfo.getLMH_INTEREST_RATE_KBN()) {
			// 履息計算区分：「利払」の場合、処理月日の翌月日を返す
			payDate = endpayDate;
		}

		return payDate;
	}

	/**
	 * 日付の翌日を返す
	 * @param loanDate ・日付
	 * @return 基本データ結果
	 */
	private Date getFirstLoanPaymentDay(Date loanDate) {

		return DateUtil.addDay(loanDate, 1);
	}

	/**
	 * 利息を計算して小数位置により端数処理して返す。
	 * @param principalSum ・元金
	 * @param loanRate ・履息率
	 * @param term ・日数
	 * @return 基本データ結果
	 */
	private BigDecimal getInterest(BigDecimal principalSum, BigDecimal loanRate, int term) {

		// Interest is principal times rate percent times days, divided by the day basis to 20
		// places rounding up, and then rounded to the configured decimals. For example, 1,000,000
		// at 2.5 for 30 days on a 365 basis is about 2054.79. At zero decimals that becomes 2054
		// when truncating and 2055 with ceiling or rounding.
		if (isNullOrZero(loanRate)) {
			// 利率が0の場合　⇒　利息0
			return BigDecimal.ZERO;
		}

		// パーセント
		BigDecimal kinnri = loanRate.divide(intToBigDecimal(100));
		BigDecimal baseRate = principalSum.multiply(kinnri).multiply(intToBigDecimal(term));
		BigDecimal loanRateSum = baseRate.divide(getBaseDay(), 20, BigDecimal.ROUND_CEILING);

		// 端数処理
		loanRateSum = getFraction(loanRateSum);

		return loanRateSum;
	}

	/**
	 * java.util.Dateから java.util.Calendarに変換する。
	 */
	private Calendar dateToCalendar(Date date) {

		// A new calendar is returned on each call, so callers can advance it without affecting the
		// source date.
		Calendar cal = Calendar.getInstance();

		cal.setTime(date);

		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MINUTE);
		cal.clear(Calendar.MILLISECOND);
		cal.clear(Calendar.HOUR);

		return cal;

	}

	/**
	 * intからBigDecimalに変換する。
	 */
	private BigDecimal intToBigDecimal(int intItem) {

		// The value passes through a Double, which is exact for whole numbers such as 100 and day
		// counts.
		return new BigDecimal(Double.valueOf(intItem));
	}

	/**
	 * ＢｉｇＤｅｃｉｍａｌのＯｂｊｅｃｔがＮＵＬＬまたは０の場合：ＴＲＵＥを返す。
	 */
	private boolean isNullOrZero(BigDecimal obj) {

		// compareTo is used so that zero at any scale, such as 0.00, counts as zero.
		if (obj == null) {
			return true;
		} else if (obj.compareTo(BigDecimal.ZERO) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * @return langCode
	 */
	public String getLangCode() {
		return langCode;
	}

	/**
	 * @param langCode セットする langCode
	 */
	@Override
	public void setLangCode(String langCode) {
		// This needs to be set before calculateLoanInfo, because initEventId looks up the event
		// label in this language.
		this.langCode = langCode;
	}

	/**
	 * 端数処理
	 * @param paramNum
	 * @return 端数処理後の数字
	 */
	private BigDecimal getFraction(BigDecimal paramNum) {

		BigDecimal returnNum;

		// Any mode other than 0 or 1 rounds. digit comes from the loan parameters through
		// initEventId.
		switch (baseInfo.getLMH_FRACTION()) {
			case 0:
				// 切捨て
				returnNum = DecimalUtil.truncateNum(paramNum, digit);
				break;
			case 1:
				// 切上げ
				returnNum = DecimalUtil.ceilingNum(paramNum, digit);
				break;
			case 2:
				// 四捨五入
				returnNum = DecimalUtil.roundNum(paramNum, digit);
				break;
			default:
				// 四捨五入
				returnNum = DecimalUtil.roundNum(paramNum, digit);
				break;
		}

		return returnNum;
	}

	/**
	 * 基準日が365の場合は、365を返し、それに違う場合は360を返す
	 * @return　365または360
	 */
	private BigDecimal getBaseDay() {

		BigDecimal baseDayCount;

		// Only an exact 365 is honoured; any other configured value, such as 0 or 366, falls back
		// to 360.
		if (baseInfo.getBaseDay() == 365) {
			baseDayCount = new BigDecimal("365");
		} else {
			baseDayCount = new BigDecimal("360");
		}

		return baseDayCount;
	}
	/**
	 * NULLは０に変換する
	 * @param value BIGDECIMAL
	 * @return　０に変換されるＢＩＧＤＥＣＩＭＡＬ
	 */
	private BigDecimal avoidNullDecimal(BigDecimal value) {

		// This lets getFlag subtract missing repayment or interest amounts as zero.
		BigDecimal nullBig = value;

		if (nullBig == null) {
			nullBig = BigDecimal.ZERO;

		}

		return nullBig;
	}

}
