/*
 * Builds a loan repayment schedule from a loan header, then hands it to a recalculation component
 * taken from the Seasar container. calculateLoanInfo stores the header in the inherited baseInfo
 * field, which every helper reads instead of taking a parameter, so that field must be set before
 * any helper runs. Depending on the repayment method, the helpers make a borrowing row, principal
 * repayment rows and interest-period rows. They sort these by date, merge rows that fall on the
 * same day, and work out interest, payment totals and running balances. Zero-balance rows then
 * lose their interest, and the list and header go to the recalculation logic with its
 * recalculation flag switched on for that call.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.transaction.NotSupportedException;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Works on the inherited baseInfo header and passes the inherited langCode and digit on to the
 * recalculation component; of the entry points, only calculateLoanInfo does any calculation.
 */
public class DetailCalculateLogicImpl extends LoanParticularLogicImpl  {

    /*
     * 返済スケジュール(以下｢借入明細表｣と呼ぶ) の計算を行う
     *
     * 借入・元金返済・利息の明細を作成して日付順にマージし、
     * 残金・利息を計算した後、再計算ロジックで明細情報を作成する
     */
    @Override
    public LoanInfo calculateLoanInfo(LoanInfo loanInfo) throws TException, NotSupportedException {
        try {
            // 明細情報
            List<LM_LOAN_DTL> particularList;

            // 情報を初期化
            baseInfo = new LM_LOAN_HDR();
            // The empty header made just above is replaced at once; from here every helper reads
            // the loan's header through baseInfo, so this assignment has to come before
            // getParticular.
            baseInfo = loanInfo.getBaseLoan();

            // 明細情報を取得する
            particularList = getParticular();
            // 返済順序を設定する
            addRepayOrder(particularList);

            LM_LOAN_HDR returnbaseInfo = new LM_LOAN_HDR();
            // This is a plain reference assignment, so returnbaseInfo and baseInfo are the same
            // header object and a change through either is seen by both.
            returnbaseInfo = baseInfo;

            LoanInfo returnLoanInfo = new LoanInfo();
            returnLoanInfo.setPaticulars(particularList);
            returnLoanInfo.setBaseLoan(returnbaseInfo);
            // Clears the interest period of zero-balance rows unless the header's rate division is
            // INTEREST_RATE_KBN_LATTER; the rows are changed in place.
            returnLoanInfo = checkInterest(returnLoanInfo);

            S2Container container = SingletonS2ContainerFactory.getContainer();
            // The recalculation logic is fetched from the Seasar singleton container by its
            // implementation class and used through the LoanParticularLogic interface; language
            // and display digits are copied onto it before the call.
            LoanParticularLogic detailLogic = (LoanParticularLogic) container.getComponent(LoanReCalculateLogicImpl.class);

            detailLogic.setLangCode(this.langCode);
            detailLogic.setReCalcultateFlag(true);
            // 表示桁数を設定
            detailLogic.setDigit(this.digit);

            LoanInfo reLoanInfo = detailLogic.calculateParticular(returnLoanInfo);
            // The recalculation flag is on only for the duration of calculateParticular and is
            // switched back off once it returns.
            detailLogic.setReCalcultateFlag(false);

            return reLoanInfo;
        } catch (ParseException ex) {
            // Date parsing errors from the helpers reach the caller as an unchecked
            // TRuntimeException with message code C03225 and the cause as its argument.
            throw new TRuntimeException("C03225", new Object[] { ex });
        }
    }

    /**
     * 計算はここでは対応しない
     */
    @Override
    public LoanInfo calculateParticular(LoanInfo loanInfo, boolean reCalcFlg) throws TException, NotSupportedException {
        // The two-argument form does no calculation in this class and throws the unchecked
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * 明細情報を取得する
     */
    private List<LM_LOAN_DTL> getParticular() throws ParseException, TException {
        List<LM_LOAN_DTL> calculatedloanList = new LinkedList<LM_LOAN_DTL>();
        // Every branch builds and returns its own list, each starting with the row from
        // getFirstRow, so the empty list created above is never the result.
        switch (baseInfo.getLMH_HEN_HOH()) {
            case 1:
                // 元金均等
                calculatedloanList = calculatePrincipalFlatRate();
                break;
            case 2:
                // 一括
                calculatedloanList = calculatePackageRate();
                break;
            case 3:
                // 元利均等
                calculatedloanList = calculateLoanFlatRate();
                break;
            default:
                // その他は元金均等として計算
                calculatedloanList = calculatePrincipalFlatRate();
        }

        return calculatedloanList;
    }

    /**
     * 元金均等明細情報計算
     * 
     * @throws ParseException
     * @throws TException
     */
    private List<LM_LOAN_DTL> calculatePrincipalFlatRate() throws ParseException, TException {
        List<LM_LOAN_DTL> loanList = new LinkedList<LM_LOAN_DTL>();
        // The borrowing row goes in first, then the principal rows, then the interest rows.
        // Collections.sort is stable, so rows with equal dates keep this order, and that order
        // decides which row mergeLoanDto fills in.
        loanList.add(getFirstRow());

        List<LM_LOAN_DTL> repayList = getPrincipalRepayList();
        List<LM_LOAN_DTL> loanRepayList = getLoanRepayList();

        loanList.addAll(repayList);
        loanList.addAll(loanRepayList);

        // After sorting, rows on the same SIHA date become one row, so a principal repayment and
        // an interest period paid on the same day end up as a single row carrying both flags.
        loanList = sortList(loanList);

        // Runs on the merged list because each row's opening principal is the previous row's
        // balance.
        loanList = getInterestCalculateList(loanList);

        // Runs last and changes only the interest flag; amounts already stored on those rows stay
        // as they are.
        loanList = getFlag(loanList);

        return loanList;
    }

    /**
     * 利率がnullもしくは0の場合、利息区分を2に設定する
     * 
     * @param loanList リスト
     * @return リスト
     */
    private List<LM_LOAN_DTL> getFlag(List<LM_LOAN_DTL> loanList) {
        // Marks rows whose rate is null or zero as interest-free (INTEREST_KBN 2), in place, and
        // returns the same list.
        for (LM_LOAN_DTL dtl : loanList) {
            if (isNullOrZero(dtl.getLMD_RATE())) {
                dtl.setLMD_INTEREST_KBN(2);
            }
        }
        return loanList;
    }

    /**
     * 利息計算・残金の計算を行う
     * 
     * @param loanList
     * @return
     */
    private List<LM_LOAN_DTL> getInterestCalculateList(List<LM_LOAN_DTL> loanList) {

        // For each row in date order, the opening principal is the row's own KARI_KIN when it is a
        // borrowing row (INT_KBN 1); otherwise it is the previous row's ZAN_KIN, so index 0 must
        // be a borrowing row. Interest is computed on that opening principal, TOTAL_KIN is
        // repayment plus interest, and ZAN_KIN is principal minus repayment. Example: opening
        // 1,000, HEN_KIN 300 and interest 5 give TOTAL 305 and ZAN 700. With HEN_KIN 1,200
        // instead, the repayment is capped to 1,000, ZAN becomes 0 and TOTAL 1,005.
        for (int i = 0; i < loanList.size(); i++) {
            // 利息：初期値
            BigDecimal interest = BigDecimal.ZERO;
            // 返済元本（初期化）
            BigDecimal repayPrincipal = BigDecimal.ZERO;
            // 借入元本（初期化）
            BigDecimal principalSum;

            // 借入区分が借入の場合、借入金額を取得する。
            // 借入区分が借入以外の場合、一つ前の残高をセットする
            if (loanList.get(i).getLMD_INT_KBN() == 1) {
                // A borrowing row takes its own KARI_KIN as the principal; it is not added to the
                // previous balance.
                principalSum = loanList.get(i).getLMD_KARI_KIN();
            } else {
                // Reads the balance stored in the previous iteration, so rows must be processed
                // strictly in list order.
                principalSum = loanList.get(i - 1).getLMD_ZAN_KIN();
            }

            // 返済区分が返済の場合、返済金額を取得する
            if (loanList.get(i).getLMD_OUT_KBN() == 1) {
                repayPrincipal = loanList.get(i).getLMD_HEN_KIN();
            }

            // 利息区分が利息の場合、利息を計算する
            if (loanList.get(i).getLMD_INTEREST_KBN() == 1) {
                // 利息計算メソッド呼び出し
                interest = getInterest(principalSum, loanList.get(i).getLMD_RATE(),
                                       loanList.get(i).getLMD_DAYS());
                // 利息金額セット
                loanList.get(i).setLMD_INTEREST_KIN(interest);
            }

            // 返済区分が返済or利息区分が利息の場合
            if (loanList.get(i).getLMD_OUT_KBN() == 1
                || loanList.get(i).getLMD_INTEREST_KBN() == 1) {
                // 返済金額 = 返済元本 + 利息
                BigDecimal paymentLoan = repayPrincipal.add(interest);
                // 返済金額セット
                loanList.get(i).setLMD_TOTAL_KIN(paymentLoan);
            }

            // 借入元本 - 返済元本を計算する
            BigDecimal SubtractedPrincipalSum = principalSum.subtract(repayPrincipal);
            // 計算した残金が0未満の場合
            if (SubtractedPrincipalSum.compareTo(BigDecimal.ZERO) == -1) {
                // 返済金額に一つ前の残高をセットする
                loanList.get(i).setLMD_HEN_KIN(principalSum);
                // 残金に0をセットする
                loanList.get(i).setLMD_ZAN_KIN(BigDecimal.ZERO);
                // 返済金額は（前回残高＋利息）
                loanList.get(i).setLMD_TOTAL_KIN(principalSum.add(interest));
            } else {
                // 残金に計算した借入残金をセットする
                loanList.get(i).setLMD_ZAN_KIN(SubtractedPrincipalSum);
            }
        }

        // すべての返済情報・借入情報・利息情報が空白の場合、リストから取り除く
        List<LM_LOAN_DTL> returnLoanList = new LinkedList<LM_LOAN_DTL>();
        // Rows with no repayment, interest or borrowing amount are left out of the returned list
        // only; the balance chain has already been computed through them, so leaving them out
        // changes no other row.
        for (LM_LOAN_DTL loan : loanList) {
            if (isNullOrZero(loan.getLMD_HEN_KIN())
                && isNullOrZero(loan.getLMD_INTEREST_KIN())
                && isNullOrZero(loan.getLMD_KARI_KIN())) {
            } else {
                returnLoanList.add(loan);
            }
        }

        // 利息区分が1の場合のみ、最終行の利息設定を行う
        if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER) {
            // With the LATTER rate division, the last row of the unfiltered list is switched to an
            // interest row at the header rate if it is a repayment row without interest. The row
            // objects are shared with the returned list, so the change shows there when that row
            // was kept. Its interest amount is not computed here.
            for (int i = 0; i < loanList.size(); i++) {
                // 最終行が返済で利息なしの場合
                if (i == loanList.size() - 1
                    && loanList.get(i).getLMD_OUT_KBN() == 1
                    && loanList.get(i).getLMD_INTEREST_KBN() == 2) {
                    // 利息区分を1を設定する
                    loanList.get(i).setLMD_INTEREST_KBN(1);
                    // 利率をベース情報からセットする
                    loanList.get(i).setLMD_RATE(baseInfo.getLMH_RATE());
                }
            }
            // Both paths return the same filtered list.
            return returnLoanList;
        }
        return returnLoanList;
    }

    /**
     * リストを支払日付順にソートし、同日の明細をマージするメソッド
     * 
     * @param list
     * @return
     */
    private List<LM_LOAN_DTL> sortList(List<LM_LOAN_DTL> list) {
        // The sort is stable, so rows with equal SIHA dates keep the order in which they were
        // added.
        Collections.sort(list, new DateComparator());
        List<LM_LOAN_DTL> insertList = new LinkedList<LM_LOAN_DTL>();
        // Each row is folded into the next row with the same date, and a row is added to the
        // result only when the date changes or the end is reached. Example: dates A, B, B, C give
        // A, then the second B merged with the first, then C. With fewer than two rows the loop
        // body never runs and the result is empty.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getLMD_SIHA_DATE().equals(list.get(i - 1).getLMD_SIHA_DATE())) {
                // The later row is kept and filled from the earlier one, which is not added; the
                // merged row can absorb a third row on the same date in the next step.
                list.set(i, mergeLoanDto(list.get(i), list.get(i - 1)));
            } else {
                insertList.add(list.get(i - 1));
            }
            // 最終行の場合、挿入処理
            if ((list.size() - 1) == i) {
                // At the last index the row is always added; when it matched, it is merged with
                // the previous row a second time, which under the rules in mergeLoanDto leaves it
                // unchanged.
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
     * リストを支払日付順にソートし、銀行営業日が同日の明細をマージするメソッド
     * 
     * @param list
     * @return
     */
    private List<LM_LOAN_DTL> sortListForUniformly(List<LM_LOAN_DTL> list) {
        // Sorts by SIHA date as sortList does but groups by BNK_DATE, so rows whose payment dates
        // differ yet fall on the same bank business day are merged; only neighbours after the sort
        // are compared.
        Collections.sort(list, new DateComparator());
        List<LM_LOAN_DTL> insertList = new LinkedList<LM_LOAN_DTL>();
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getLMD_BNK_DATE().equals(list.get(i - 1).getLMD_BNK_DATE())) {
                list.set(i, mergeLoanDto(list.get(i), list.get(i - 1)));
            } else {
                insertList.add(list.get(i - 1));
            }
            // 最終行の場合、挿入処理
            if ((list.size() - 1) == i) {
                if (list.get(i).getLMD_BNK_DATE().equals(list.get(i - 1).getLMD_BNK_DATE())) {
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
     * ダブルのLMD_DTL の設定補充メソッド
     * 
     * @param o1
     * @param o2
     * @return
     */
    private LM_LOAN_DTL mergeLoanDto(LM_LOAN_DTL o1, LM_LOAN_DTL o2) {
        // o1 itself is updated and returned; o2 is only read.
        LM_LOAN_DTL loanDto = o1;
        // The flags hold 1 or 2 in the rows this class builds, so "differ" means one of them is 1
        // and the merged flag becomes 1, in effect an OR. Example: a borrowing row (INT_KBN 1,
        // INTEREST_KBN 2) merged with an interest row (INT_KBN 2, INTEREST_KBN 1) gives INT_KBN 1
        // and INTEREST_KBN 1.
        if (o1.getLMD_INT_KBN() != o2.getLMD_INT_KBN()) {
            loanDto.setLMD_INT_KBN(1);
        }
        // HEN_KIN is compared with != on the BigDecimal references, so OUT_KBN becomes 1 unless
        // both rows are null or hold the same object.
        if (o1.getLMD_HEN_KIN() != o2.getLMD_HEN_KIN()) {
            loanDto.setLMD_OUT_KBN(1);
        }
        if (o1.getLMD_INTEREST_KBN() != o2.getLMD_INTEREST_KBN()) {
            loanDto.setLMD_INTEREST_KBN(1);
        }
        // From here only gaps are filled: a value already in o1 is kept over o2's, and for DAYS a
        // value of 0 counts as unset.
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
     * 元利均等明細情報計算
     * 
     * @throws ParseException
     * @throws TException
     */
    private List<LM_LOAN_DTL> calculateLoanFlatRate() throws ParseException, TException {
        List<LM_LOAN_DTL> loanList = new LinkedList<LM_LOAN_DTL>();
        loanList.add(getFirstRow());

        // When LMH_HEN_HOH equals HEN_HOH_INTEREST_UNIFORMITY, getLoanRepayList builds the
        // interest periods from the repayment start, end and cycle, so they can meet the principal
        // rows on the same bank days.
        List<LM_LOAN_DTL> repayList = getLoanRepayList();
        List<LM_LOAN_DTL> principalList = getPrincipalRepayList();
        loanList.addAll(repayList);
        loanList.addAll(principalList);
        // Merged by bank business day, so a principal row and an interest row landing on the same
        // bank day become one row that both repays and charges interest.
        loanList = sortListForUniformly(loanList);

        // 返済回数
        int repaymentCount = getRepaymentCount();
        // 毎回返済金額
        BigDecimal BaseRepaymentSum = getPaymentRateSum(repaymentCount);
        // 返済回数
        int interestRepayCount = 0;

        // 返済・利息計算処理
        for (int i = 0; i < loanList.size(); i++) {
            // The balance starts from the header's LMH_IN_KIN at index 0 and from the previous
            // row's ZAN_KIN after that; the first row's KARI_KIN is not read here.
            BigDecimal principalSum;
            if (i == 0) {
                // 一番オリジナル
                principalSum = baseInfo.getLMH_IN_KIN();

                // A pure borrowing row at index 0 only records the opening balance; no interest or
                // repayment is worked out for it.
                if (loanList.get(i).getLMD_INTEREST_KBN() == 2
                    && loanList.get(i).getLMD_OUT_KBN() == 2) {
                    loanList.get(i).setLMD_ZAN_KIN(principalSum);
                    continue;
                }
            } else {
                // 一つ前の借入残額
                principalSum = loanList.get(i - 1).getLMD_ZAN_KIN();
            }

            // 利息計算初期化 利息計算を変数にセット
            BigDecimal loanRateSum = BigDecimal.ZERO;
            // No interest is charged on a zero balance, so rows after the pay-off end up with zero
            // interest and are cleared or dropped by the filter below.
            if (principalSum.signum() != 0) {
                loanRateSum = getInterest(principalSum,
                                          loanList.get(i).getLMD_RATE(),
                                          loanList.get(i).getLMD_DAYS());
            }

            // In a repayment row the fixed instalment is split, with principal part = instalment −
            // interest. Example: instalment 106,619, balance 1,200,000 and interest 12,000 give a
            // principal part of 94,619 and a new balance of 1,105,381. If the principal part is
            // larger than the balance, the whole balance is repaid and the total is balance plus
            // interest. A non-repayment row keeps the balance and charges interest only.
            BigDecimal LoanpaymentAmount;
            BigDecimal SubtractedPrincipalSum;
            BigDecimal PaymentSum;

            // 返済区分が2以外の場合、返済額を計算する
            if (loanList.get(i).getLMD_OUT_KBN() != 2) {
                // 返済回数(カウント)回数
                interestRepayCount = interestRepayCount + 1;
                // 毎回支払金額
                PaymentSum = BaseRepaymentSum.subtract(loanRateSum);
                // 借入残高計算
                SubtractedPrincipalSum = principalSum.subtract(PaymentSum);

                // 残高＜０の場合
                if (SubtractedPrincipalSum.compareTo(BigDecimal.valueOf(0)) == -1) {
                    // 返済金額（借入残高）
                    PaymentSum = principalSum;
                    // 新しい借入残高
                    principalSum = BigDecimal.ZERO;
                    // 返済金額 計算
                    LoanpaymentAmount = PaymentSum.add(loanRateSum);
                } else { // 残高≧０の場合
                    // Ordinary instalment: this is neither the last row nor the last counted
                    // repayment, so the balance drops by the principal part and the total stays
                    // the fixed instalment.
                    if (!(i == loanList.size() - 1 || interestRepayCount == repaymentCount)) {
                        // 借入残高
                        principalSum = principalSum.subtract(PaymentSum);
                        // 返済金額 計算
                        LoanpaymentAmount = PaymentSum.add(loanRateSum);
                    } else {
                        // 最終返済時の端数チェック
                        BigDecimal checkSum = principalSum.subtract(PaymentSum.add(loanRateSum));
                        // Both branches pay off the whole remaining balance, so the last
                        // instalment takes up any rounding gap and ZAN_KIN ends at zero; the total
                        // is then that balance plus interest, not the fixed instalment.
                        if (checkSum.compareTo(BigDecimal.valueOf(0)) == 1) {
                            // 返済金額（残高）
                            PaymentSum = principalSum;
                            // 新しい借入残高
                            principalSum = BigDecimal.ZERO;
                        } else {
                            PaymentSum = principalSum;
                            principalSum = BigDecimal.ZERO;
                        }
                        // 返済金額 計算
                        LoanpaymentAmount = PaymentSum.add(loanRateSum);
                    }
                }

                // 支払金額
                loanList.get(i).setLMD_HEN_KIN(PaymentSum);
                // 利息金額
                loanList.get(i).setLMD_INTEREST_KIN(loanRateSum);
                // 借入残高
                loanList.get(i).setLMD_ZAN_KIN(principalSum);
                // 支払合計金額
                loanList.get(i).setLMD_TOTAL_KIN(LoanpaymentAmount);
            } else {
                // 利息金額
                loanList.get(i).setLMD_INTEREST_KIN(loanRateSum);
                // 借入残高
                loanList.get(i).setLMD_ZAN_KIN(principalSum);
                // 支払合計金額
                loanList.get(i).setLMD_TOTAL_KIN(loanRateSum);
            }

            // 利息区分が0で、返済回数に達した場合、ループを終える
            if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
                // With the EARLY rate division, the loop ends once the counted repayments reach
                // repaymentCount, because setting i to the size stops the loop. Later rows get no
                // balance or total and are removed by the filter below.
                if (interestRepayCount == repaymentCount) {
                    i = loanList.size();
                }
            }

        }
        // すべての返済情報・借入情報・利息情報が空白の場合、リストから取り除く
        List<LM_LOAN_DTL> returnLoanList = new LinkedList<LM_LOAN_DTL>();
        for (LM_LOAN_DTL loan : loanList) {
            // Rows that carry no interest lose their interest flag, period dates, days and rate,
            // so they show up as plain repayment or borrowing rows.
            if (isNullOrZero(loan.getLMD_INTEREST_KIN())) {
                loan.setLMD_INTEREST_KBN(2);
                // 日数クリア
                loan.setLMD_DAYS(0);
                // 開始終了日付クリア
                loan.setLMD_STR_DATE(null);
                loan.setLMD_END_DATE(null);
                // 利率クリア
                loan.setLMD_RATE(null);
            }
            // A row is dropped when it has no repayment, interest or borrowing amount, or when
            // both its total and balance are null or zero. This removes interest rows after the
            // pay-off as well as rows left unprocessed by an early stop.
            if ((isNullOrZero(loan.getLMD_HEN_KIN())
                 && isNullOrZero(loan.getLMD_INTEREST_KIN())
                 && isNullOrZero(loan.getLMD_KARI_KIN()))
                || (isNullOrZero(loan.getLMD_TOTAL_KIN()) 
                    && isNullOrZero(loan.getLMD_ZAN_KIN()))) {
            } else {
                returnLoanList.add(loan);
            }
        }
        return returnLoanList;
    }

    /**
     * 一括返済明細情報計算
     * 
     * @throws ParseException
     * @throws TException
     */
    private List<LM_LOAN_DTL> calculatePackageRate() throws ParseException, TException {
        List<LM_LOAN_DTL> loanList = new LinkedList<LM_LOAN_DTL>();
        loanList.add(getFirstRow());

        // The lump-sum row repays the whole LMH_IN_KIN on LMH_END_DATE; an interest row whose SIHA
        // date equals that date is merged into it.
        LM_LOAN_DTL loanPayment = new LM_LOAN_DTL();
        loanPayment.setLMD_INT_KBN(2);
        loanPayment.setLMD_OUT_KBN(1);
        loanPayment.setLMD_INTEREST_KBN(2);
        loanPayment.setLMD_SIHA_DATE(baseInfo.getLMH_END_DATE());
        // 支払日付：休日・土曜日の場合、直近営業日へ変更
        loanPayment.setLMD_BNK_DATE(getBankWorkDay(baseInfo.getLMH_END_DATE()));

        // 返済金額：初回借入金額
        loanPayment.setLMD_HEN_KIN(baseInfo.getLMH_IN_KIN());
        loanPayment.setLMD_DEL_FLG(0);
        loanPayment.setLMD_CALC_FLG(0);
        loanList.add(loanPayment);
        loanList.addAll(getLoanRepayList());

        loanList = sortList(loanList);
        // With no borrowing beyond the first row, the lump-sum row takes the balance to exactly
        // zero, and any later row has zero principal.
        loanList = getInterestCalculateList(loanList);

        return loanList;

    }

    /**
     * 初回金額明細作成
     * 
     * @return
     * @throws TException
     */
    private LM_LOAN_DTL getFirstRow() throws TException {
        // 明細テーブル情報
        LM_LOAN_DTL loanAmount = new LM_LOAN_DTL();
        loanAmount.setKAI_CODE(baseInfo.getKAI_CODE());
        loanAmount.setLMD_KARI_NO(baseInfo.getLMH_KARI_NO());
        loanAmount.setLMD_CAPITAL_KBN(baseInfo.getLMH_CAPITAL_KBN());
        // These flags mark a pure borrowing row: it borrows LMH_IN_KIN on LMH_KARI_DATE, repays
        // nothing and carries no interest period.
        loanAmount.setLMD_INT_KBN(1);
        loanAmount.setLMD_OUT_KBN(2);
        loanAmount.setLMD_INTEREST_KBN(2);

        // 借入日付のまま設定
        loanAmount.setLMD_SIHA_DATE(baseInfo.getLMH_KARI_DATE());

        // 支払日付：休日・土曜日の場合、直近営業日へ変更
        loanAmount.setLMD_BNK_DATE(getBankWorkDay(baseInfo.getLMH_KARI_DATE()));

        // 借入金額：初回借入金額
        loanAmount.setLMD_KARI_KIN(baseInfo.getLMH_IN_KIN());
        loanAmount.setLMD_DEL_FLG(0);
        loanAmount.setLMD_CALC_FLG(0);

        return loanAmount;
    }

    /**
     * 元金返済情報を作成する
     * 
     * @return
     * @throws TException
     */
    private List<LM_LOAN_DTL> getPrincipalRepayList() throws TException {
        // 返済期間開始日
        Date startRepayDate = baseInfo.getLMH_STR_DATE();
        // 返済終了日
        Date endRepayDate = baseInfo.getLMH_END_DATE();

        // 返済期間開始日 calender
        Calendar repayCalender;
        // 返済期間開始日 date
        Date repayDate;
        // Calender 変換
        repayCalender = dateToCalendar(startRepayDate);

        // 元金返済明細リスト
        List<LM_LOAN_DTL> repayList = new LinkedList<LM_LOAN_DTL>();
        LM_LOAN_DTL priRepayList;
        // 条件を満たすまで繰り返す
        boolean dateOverFlag = true;
        // Counts the rows already built and is compared with repaymentCount before being
        // incremented, so at most repaymentCount + 1 rows are made.
        int repayCount = 0;
        // Calender.ADD の引数
        int addDate = 0;
        // カレンダー加算増加用
        Calendar cal;
        // 月末フラグ
        boolean isLastDate = false;

        // 月・年の場合、開始日が月末かどうか判定
        if (baseInfo.getLMH_HEN_KBN() == LM_LOAN_HDR.HEN_KBN_MONTH || baseInfo.getLMH_HEN_KBN() == LM_LOAN_HDR.HEN_KBN_YEARS) {
            // For month or year cycles, a start date on the last day of its month makes every
            // later date snap to the end of its month.
            Date lastDate = DateUtil.getLastDate(startRepayDate);
            if (Util.equalsByYMD(lastDate, startRepayDate)) {
                isLastDate = true;
            }
        }

        // 返済金額がセットされているかどうかを判断
        boolean isRepaySet;
        // When LMH_HEN_KIN_1 is null or zero, every row repays LMH_HEN_KIN_9. Otherwise the first
        // row repays HEN_KIN_1, the last HEN_KIN_9 and the rest HEN_KIN_2.
        if (isNullOrZero(baseInfo.getLMH_HEN_KIN_1())) {
            isRepaySet = false;
        } else {
            isRepaySet = true;
        }

        // 返済周期区分からカレンダー加算単位を決定する
        switch (baseInfo.getLMH_HEN_KBN()) {
            case 0:
                // 日
                addDate = Calendar.DATE;
                break;

            case 1:
                // 月
                addDate = Calendar.MONTH;
                break;

            case 2:
                // 年
                addDate = Calendar.YEAR;
                break;
            default:
                break;
        }

        // 返済回数
        int repaymentCount = getRepaymentCount();

        // An empty list only means there are no principal rows; the callers still add the
        // borrowing and interest rows.
        if (repaymentCount == 0) {
            return repayList;
        }

        // 返済額の設定
        BigDecimal repaySum = baseInfo.getLMH_HEN_KIN_9();

        // Each pass builds the row for the current calendar date and then moves the calendar on.
        // The loop ends when that date passes LMH_END_DATE or when the count is reached.
        while (dateOverFlag) {
            priRepayList = new LM_LOAN_DTL();
            priRepayList.setKAI_CODE(baseInfo.getKAI_CODE());
            priRepayList.setLMD_KARI_NO(baseInfo.getLMH_KARI_NO());
            priRepayList.setLMD_CAPITAL_KBN(baseInfo.getLMH_CAPITAL_KBN());
            priRepayList.setLMD_INT_KBN(2);
            priRepayList.setLMD_OUT_KBN(1);
            priRepayList.setLMD_INTEREST_KBN(2);
            // HEN_KINはロジックで付ける
            repayDate = repayCalender.getTime();
            priRepayList.setLMD_SIHA_DATE(repayDate);

            // 支払日付：休日・土曜日の場合、直近営業日へ変更
            priRepayList.setLMD_BNK_DATE(getBankWorkDay(repayDate));
            priRepayList.setLMD_DEL_FLG(0);
            priRepayList.setLMD_CALC_FLG(0);

            // 日付超え後を処理
            if (Util.isSmallerThenByYMD(endRepayDate, repayDate)) {
                // The row that overshoots is pulled back onto the end date and becomes the last
                // row.
                priRepayList.setLMD_SIHA_DATE(endRepayDate);
                priRepayList.setLMD_BNK_DATE(getBankWorkDay(endRepayDate));
                dateOverFlag = false;
            }

            // Adds LMH_CYCLE months on a copy, then restores the start date's day of month, which
            // Calendar clamps in short months. Month 2 stays clamped, and a day of 31 becomes 30
            // in months 4, 6, 9 and 11. Example: start Jan 31, monthly, gives Feb 28 or 29, then
            // Mar 31 restored, then Apr 30, then May 31.
            if (addDate == Calendar.MONTH) {
                cal = Calendar.getInstance();
                cal.setTime(repayCalender.getTime());
                // The day comes from LMH_STR_DATE each time, not from the previous date, so one
                // clamped month does not shift all the months after it.
                int day = DateUtil.getDay(baseInfo.getLMH_STR_DATE());
                cal.add(Calendar.MONTH, baseInfo.getLMH_CYCLE());
                if (day != DateUtil.getDay(cal.getTime())) {
                    if (DateUtil.getMonth(cal.getTime()) != 2) {
                        if (day == 31 && (DateUtil.getMonth(cal.getTime()) == 4
                            || DateUtil.getMonth(cal.getTime()) == 6
                            || DateUtil.getMonth(cal.getTime()) == 9
                            || DateUtil.getMonth(cal.getTime()) == 11)) {
                            cal.set(Calendar.DATE, 30);
                        } else {
                            cal.set(Calendar.DATE, day);
                        }
                    }
                }

                repayCalender = cal;
            } else {
                repayCalender.add(addDate, baseInfo.getLMH_CYCLE());
            }

            // The month-end snap runs after the advance. Example: a start on Apr 30 gives May 31,
            // then Jun 30.
            if (isLastDate) {
                repayDate = repayCalender.getTime();
                repayCalender = dateToCalendar(DateUtil.getLastDate(repayDate));
            }

            // 返済回数に達した場合、終了
            if (repaymentCount == repayCount) {
                // Checked after the date-over test, so the amount choice below treats the row as
                // last in either case.
                dateOverFlag = false;
            }

            // 返済金額を設定する
            if (!isRepaySet) {
                // 全部同額返済で設定
                priRepayList.setLMD_HEN_KIN(repaySum);
            } else {
                // The first row gets HEN_KIN_1 even when it is also the last row.
                if (repayCount == 0) {
                    // 初回返済
                    priRepayList.setLMD_HEN_KIN(baseInfo.getLMH_HEN_KIN_1());
                } else if (!dateOverFlag) {
                    priRepayList.setLMD_HEN_KIN(baseInfo.getLMH_HEN_KIN_9());
                } else {
                    priRepayList.setLMD_HEN_KIN(baseInfo.getLMH_HEN_KIN_2());
                }
            }
            repayList.add(priRepayList);
            repayCount++;
        }

        return repayList;
    }

    /**
     * 利息返済情報作成
     * 
     * @return
     * @throws ParseException
     * @throws TException
     */
    private List<LM_LOAN_DTL> getLoanRepayList() throws ParseException, TException {
        // 返済期間開始日
        Date startRepayDate;
        // 返済期間終了日
        Date endRepayDate;
        // 返済周期
        int repayCycle;
        // 返済周期区分
        int repayCycleKbn;

        // 元利均等の場合
        if (baseInfo.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_INTEREST_UNIFORMITY) {
            // With HEN_HOH_INTEREST_UNIFORMITY, the interest periods follow the repayment start,
            // end, cycle and unit. Otherwise the separate interest fields are used, and the
            // interest dates are converted through DateUtil.toYMDDate.
            startRepayDate = baseInfo.getLMH_STR_DATE();
            endRepayDate = baseInfo.getLMH_END_DATE();
            repayCycle = baseInfo.getLMH_CYCLE();
            repayCycleKbn = baseInfo.getLMH_HEN_KBN();
        } else {
            startRepayDate = DateUtil.toYMDDate(baseInfo.getLMH_INTEREST_STR_DATE());
            endRepayDate = DateUtil.toYMDDate(baseInfo.getLMH_INTEREST_END_DATE());
            repayCycle = baseInfo.getLMH_INTEREST_CYCLE();
            repayCycleKbn = baseInfo.getLMH_INTEREST_UNIT_KBN();
        }

        // 利息明細リスト
        List<LM_LOAN_DTL> repayList = new LinkedList<LM_LOAN_DTL>();
        // 明細
        LM_LOAN_DTL priRepayList;

        // 最初のフラグ
        boolean isfirstFlag = true;
        // カレンダー加算する量
        int addDate = 0;
        // 利息期間の日付
        Calendar increaseRepayDate;
        // カレンダー加算増加用
        Calendar cal;

        // 利息用開始日設定
        Date previousRowEndDate = null;

        // 月末フラグ
        boolean isLastDate = false;

        // 月・年の場合、開始日が月末かどうか判定
        if (repayCycleKbn == 1 || repayCycleKbn == 2) {
            Date lastDate = DateUtil.getLastDate(startRepayDate);
            if (Util.equalsByYMD(lastDate, startRepayDate)) {
                isLastDate = true;
            }
        }

        // 返済周期区分からカレンダー加算単位を決定する
        switch (repayCycleKbn) {
            case 0:
                // 日
                addDate = Calendar.DATE;
                break;

            case 1:
                // 月
                addDate = Calendar.MONTH;
                break;

            case 2:
                // 年
                addDate = Calendar.YEAR;
                break;
            default:
                break;
        }

        // 条件を満たすまで繰り返す
        boolean isdateOver = true;

        // 開始日
        Date processingDate = null;
        // 利息用開始日
        Date startLoanPayDate = null;
        // 終了日
        Date endLoanPayDate = null;

        // カレンダー処理
        increaseRepayDate = dateToCalendar(startRepayDate);

        // Each pass makes one interest row covering one period. The calendar holds the end of the
        // latest period, and the loop ends only when it passes endRepayDate; that row is then
        // clamped to endRepayDate.
        while (isdateOver) {
            processingDate = null;
            startLoanPayDate = null;
            endLoanPayDate = null;

            // 利息明細
            priRepayList = new LM_LOAN_DTL();
            // 初回であれば初回利息開始日を取得して設定
            if (isfirstFlag) {
                // 返済開始日が借入日以降の場合、借入日から返済開始日までを利息期間とする
                if (!Util.isSmallerThenByYMD(increaseRepayDate.getTime(), baseInfo.getLMH_KARI_DATE())) {
                    // When the schedule starts on or after the borrowing date, the first period
                    // runs from the borrowing date up to the schedule start. The calendar is not
                    // advanced, so the next period starts the day after the schedule start.
                    processingDate = baseInfo.getLMH_KARI_DATE();
                    startLoanPayDate = getFirstLoanPaymentDay(processingDate);
                    endLoanPayDate = startRepayDate;
                    isfirstFlag = false;
                } else {
                    // When the schedule starts before the borrowing date, the first period starts
                    // at the schedule start and ends one cycle later.
                    processingDate = increaseRepayDate.getTime();
                    startLoanPayDate = getFirstLoanPaymentDay(processingDate);

                    // The same day-of-month restore as in getPrincipalRepayList. The day is taken
                    // from the period start date and the step from the period cycle.
                    if (addDate == Calendar.MONTH) {
                        cal = Calendar.getInstance();
                        cal.setTime(increaseRepayDate.getTime());
                        int day = DateUtil.getDay(startRepayDate);
                        cal.add(Calendar.MONTH, repayCycle);
                        if (day != DateUtil.getDay(cal.getTime())) {
                            if (DateUtil.getMonth(cal.getTime()) != 2) {
                                if (day == 31 && (DateUtil.getMonth(cal.getTime()) == 4
                                    || DateUtil.getMonth(cal.getTime()) == 6
                                    || DateUtil.getMonth(cal.getTime()) == 9
                                    || DateUtil.getMonth(cal.getTime()) == 11)) {
                                    cal.set(Calendar.DATE, 30);
                                } else {
                                    cal.set(Calendar.DATE, day);
                                }
                            }
                        }
                        increaseRepayDate = cal;
                    } else {
                        increaseRepayDate.add(addDate, repayCycle);
                    }

                    if (isLastDate) {
                        increaseRepayDate = dateToCalendar(DateUtil.getLastDate(increaseRepayDate.getTime()));
                    }

                    endLoanPayDate = increaseRepayDate.getTime();
                    isfirstFlag = false;
                }

            } else {
                processingDate = increaseRepayDate.getTime();
                // Later periods start the day after the previous period's end, so consecutive
                // periods do not overlap.
                startLoanPayDate = DateUtil.addDay(processingDate, 1);

                if (addDate == Calendar.MONTH) {
                    cal = Calendar.getInstance();
                    cal.setTime(increaseRepayDate.getTime());
                    int day = DateUtil.getDay(startRepayDate);
                    cal.add(Calendar.MONTH, repayCycle);
                    if (day != DateUtil.getDay(cal.getTime())) {
                        if (DateUtil.getMonth(cal.getTime()) != 2) {
                            if (day == 31 && (DateUtil.getMonth(cal.getTime()) == 4
                                || DateUtil.getMonth(cal.getTime()) == 6
                                || DateUtil.getMonth(cal.getTime()) == 9
                                || DateUtil.getMonth(cal.getTime()) == 11)) {
                                cal.set(Calendar.DATE, 30);
                            } else {
                                cal.set(Calendar.DATE, day);
                            }
                        }
                    }
                    increaseRepayDate = cal;
                } else {
                    increaseRepayDate.add(addDate, repayCycle);
                }

                if (isLastDate) {
                    increaseRepayDate = dateToCalendar(DateUtil.getLastDate(increaseRepayDate.getTime()));
                }

                endLoanPayDate = increaseRepayDate.getTime();
            }

            priRepayList.setKAI_CODE(baseInfo.getKAI_CODE());
            priRepayList.setLMD_KARI_NO(baseInfo.getLMH_KARI_NO());
            priRepayList.setLMD_CAPITAL_KBN(baseInfo.getLMH_CAPITAL_KBN());
            priRepayList.setLMD_INT_KBN(2);
            priRepayList.setLMD_OUT_KBN(2);
            priRepayList.setLMD_INTEREST_KBN(1);

            // 利息開始日
            priRepayList.setLMD_STR_DATE(startLoanPayDate);
            priRepayList.setLMD_END_DATE(endLoanPayDate);
            // 日数
            priRepayList.setLMD_DAYS(DateUtil.getDayCountFC(startLoanPayDate, endLoanPayDate));
            // 支払日付
            priRepayList.setLMD_SIHA_DATE(getLoanPaymentDate(processingDate, endLoanPayDate));
            // While the calendar has not passed endRepayDate, the bank date follows this period's
            // end; past it, the bank date is based on endRepayDate.
            if (!Util.isSmallerThenByYMD(endRepayDate, increaseRepayDate.getTime())) {
                // 支払日付：休日・土曜日の場合、直近営業日へ変更
                priRepayList.setLMD_BNK_DATE(getBankWorkDay(getLoanPaymentDate(processingDate,
                                                                               endLoanPayDate)));
            } else {
                // 支払日付：休日・土曜日の場合、直近営業日へ変更
                priRepayList.setLMD_BNK_DATE(getBankWorkDay(getLoanPaymentDate(processingDate,
                                                                               endRepayDate)));
            }

            // 元利均等の場合、利息期間を前行の終了日翌日から営業日までとする
            if (baseInfo.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_INTEREST_UNIFORMITY) {
                // For equal instalments, each period starts the day after the previous row's
                // stored end, and that end is moved to its bank business day, so the days counted
                // match the bank payment dates. Example: if a period end moves two days later to a
                // business day, those two days belong to that period and the next period starts
                // the day after.
                if (previousRowEndDate != null) {
                    priRepayList.setLMD_STR_DATE(DateUtil.addDay(previousRowEndDate, 1));
                }
                priRepayList.setLMD_DAYS(DateUtil.getDayCountFC(priRepayList.getLMD_STR_DATE(),
                                                                getBankWorkDay(endLoanPayDate)));
                priRepayList.setLMD_END_DATE(getBankWorkDay(endLoanPayDate));
            }

            // Every interest row takes the single header rate LMH_RATE.
            priRepayList.setLMD_RATE(baseInfo.getLMH_RATE());
            priRepayList.setLMD_DEL_FLG(0);
            priRepayList.setLMD_CALC_FLG(0);

            // 日付超え以降の処理は終了日付を返済終了日付に設定する
            if (Util.isSmallerThenByYMD(endRepayDate, increaseRepayDate.getTime())) {
                // 終了日修正
                endLoanPayDate = endRepayDate;
                // 終了日修正
                priRepayList.setLMD_END_DATE(endLoanPayDate);
                // 支払日付：本来の終了日付を設定する
                priRepayList.setLMD_SIHA_DATE(getLoanPaymentDate(processingDate, endLoanPayDate));
                // 日数修正
                priRepayList.setLMD_DAYS(DateUtil.getDayCountFC(startLoanPayDate, endLoanPayDate));

                // For equal instalments the last row repeats the bank-day adjustment, this time
                // against endRepayDate.
                if (baseInfo.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_INTEREST_UNIFORMITY) {
                    if (previousRowEndDate != null) {
                        priRepayList.setLMD_STR_DATE(DateUtil.addDay(previousRowEndDate, 1));
                    }
                    priRepayList.setLMD_END_DATE(getBankWorkDay(endRepayDate));
                    priRepayList.setLMD_DAYS(DateUtil.getDayCountFC(priRepayList.getLMD_STR_DATE(),
                                                                    getBankWorkDay(endLoanPayDate)));
                }

                // 支払日付：休日・土曜日の場合、直近営業日へ変更
                priRepayList.setLMD_BNK_DATE(getBankWorkDay(getLoanPaymentDate(processingDate,
                                                                               endLoanPayDate)));
                isdateOver = false;
            }

            // 最終日付を保存
            previousRowEndDate = priRepayList.getLMD_END_DATE();

            // previousRowEndDate was read from the row after all adjustments, so the next row
            // continues from the bank-day end.
            repayList.add(priRepayList);
        }
        return repayList;
    }

    /**
     * 返済回数取得
     * 
     * @return 返済回数
     */
    private int getRepaymentCount() {
        Date startDate = baseInfo.getLMH_STR_DATE();
        Date endDate = baseInfo.getLMH_END_DATE();
        int repayCount;

        // Counts the days, months or years between LMH_STR_DATE and LMH_END_DATE according to
        // LMH_HEN_KBN; any other value counts 0, which yields 1 below.
        switch (baseInfo.getLMH_HEN_KBN()) {
            // 日
            case 0:
                repayCount = DateUtil.getDayCountFC(startDate, endDate);

                break;
            // 月
            case 1:
                repayCount = DateUtil.getMonthCount(DateUtil.getYear(startDate),
                                                    DateUtil.getMonth(startDate),
                                                    DateUtil.getYear(endDate),
                                                    DateUtil.getMonth(endDate));
                break;
            // 年
            case 2:
                repayCount = DateUtil.getYear(endDate) - DateUtil.getYear(startDate);
                break;
            default:
                repayCount = 0;
        }

        // The span is divided by LMH_CYCLE, truncated, and then 1 is added. Example: yearly, with
        // end year minus start year 5 and cycle 2, gives 5 / 2 = 2.5, truncated to 2, result 3. A
        // cycle of 0 makes the division throw ArithmeticException.
        BigDecimal repay = intToBigDecimal(repayCount).divide(
                                                              intToBigDecimal(baseInfo.getLMH_CYCLE()),
                                                              20,
                                                              BigDecimal.ROUND_DOWN);
        repayCount = DecimalUtil.truncateNum(repay, 0).intValue();
        repayCount = repayCount + 1;
        return repayCount;
    }

    /**
     * 毎回返済金額計算
     * 
     * @param repayCount
     * @return 毎回返済金額
     */
    private BigDecimal getPaymentRateSum(int repayCount) {
        // LMH_RATE is a percentage and is divided by 100 into a fraction, then scaled to one
        // period. A daily cycle scales by LMH_CYCLE / getBaseDay(), a monthly one by LMH_CYCLE /
        // 12 (computed in double), and a yearly one by LMH_CYCLE. Any other LMH_HEN_KBN keeps the
        // annual fraction.
        BigDecimal loanRate = baseInfo.getLMH_RATE().divide(
                                                            BigDecimal.valueOf(Double.valueOf(100).doubleValue()));
        BigDecimal kinri;
        BigDecimal addOne;
        BigDecimal jyousuu;
        BigDecimal paymentSum;

        switch (baseInfo.getLMH_HEN_KBN()) {
            // 日
            case 0:
                loanRate = loanRate.multiply(intToBigDecimal(baseInfo.getLMH_CYCLE()).divide(getBaseDay(),
                                                                                             20,
                                                                                             BigDecimal.ROUND_CEILING));
                break;
            // 月
            case 1:
                loanRate = loanRate.multiply(BigDecimal.valueOf(Double.valueOf(baseInfo.getLMH_CYCLE()).doubleValue()
                        / Double.valueOf(12).doubleValue()));
                break;
            // 年
            case 2:
                loanRate = loanRate.multiply(BigDecimal.valueOf(Double.valueOf(baseInfo.getLMH_CYCLE()).doubleValue()));
                break;
            default:
                break;
        }

        // 返済金額（毎回） 計算
        // baseInfo.getLMH_IN_KIN() * loanRate / (1 - (1 + loanRate) ^ -repayCount)
        // 返済金額 金利 = KIN * kinri
        kinri = baseInfo.getLMH_IN_KIN().multiply(loanRate);
        // (1 + loanRate)
        addOne = BigDecimal.valueOf(1).add(loanRate);
        // 1 - (1 + loanRate) ^ -repayCount
        jyousuu = BigDecimal.valueOf(1).subtract(doubleToBigDecimal(getPow(addOne, -repayCount)));
        // kinri / (1 - (1 + loanRate) ^ -repayCount)
        paymentSum = kinri.divide(jyousuu, 20, BigDecimal.ROUND_UP);
        // 小数点処理
        paymentSum = getFraction(paymentSum);

        // Example: 1,200,000 at 12% with monthly cycle 1 and 12 payments gives 0.01 per period.
        // 1.01^-12 is about 0.887449, so 12,000 / 0.112551 is about 106,618.55 before getFraction
        // rounds it. A zero rate makes the divisor zero and the division throws
        // ArithmeticException.
        return paymentSum;
    }

    /**
     * Unless the rate division is LATTER, strips the interest period from every row whose balance
     * is null or zero: flag 2, dates and days cleared, interest and rate set to zero. The rows are
     * changed in place and the same LoanInfo is returned.
     */
    private LoanInfo checkInterest(LoanInfo reLoanInfo) {
        if (reLoanInfo.getBaseLoan().getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER) return reLoanInfo;
        for (LM_LOAN_DTL detail : reLoanInfo.getPaticulars()) {
            if (DecimalUtil.isNullOrZero(detail.getLMD_ZAN_KIN())) {
                detail.setLMD_INTEREST_KBN(2);
                detail.setLMD_STR_DATE(null);
                detail.setLMD_END_DATE(null);
                detail.setLMD_DAYS(0);
                detail.setLMD_INTEREST_KIN(BigDecimal.ZERO);
                detail.setLMD_RATE(BigDecimal.ZERO);
            }
        }
        return reLoanInfo;
    }

    /**
     * SIHA_DATE(LM_LOAN_DTL DATE)で日付でDtoをソートするクラス
     */
    private class DateComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            Date o1Date = ((LM_LOAN_DTL) o1).getLMD_SIHA_DATE();
            Date o2Date = ((LM_LOAN_DTL) o2).getLMD_SIHA_DATE();
            // Orders by SIHA date only, casting the raw arguments to LM_LOAN_DTL; a row with a
            // null SIHA date throws NullPointerException.
            return o1Date.compareTo(o2Date);
        }
    }

    @Override
    public LoanInfo calculateParticular(LoanInfo loanInfo) throws NotSupportedException {
        // The one-argument form does no calculation here either and throws the checked
        // NotSupportedException.
        throw new NotSupportedException();
    }

    @Override
    public void setDigit(int digit) {
        // Stored so that calculateLoanInfo can pass the display digits on to the recalculation
        // component.
        this.digit = digit;
    }

}
