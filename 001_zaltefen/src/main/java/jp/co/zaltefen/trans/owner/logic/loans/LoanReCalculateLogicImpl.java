/*
 * Recalculates a loan's detail rows in place. Each row's repayment is converted by its rate, and
 * balances and totals are rebuilt row by row. Rows are then sorted by bank date and those on the
 * same date merged, provisional interest periods and amounts are worked out, and interest rows
 * gather that interest into their amount, total, dates and days. calculateLoanInfo runs the
 * private steps in a fixed order, each taking the list the previous one returned; sortList builds
 * a new LinkedList while every other step returns the list it was given. The BaseLoanParam and
 * digit count are stored in fields at the start of each call and read by the helpers, so no helper
 * may run before that assignment.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;

/**
 * 借入金の内容を再計算するロジッククラス
 */
public class LoanReCalculateLogicImpl implements LoanReCalculateLogic {

    /** 借入ベース情報 */
    private BaseLoanParam baseInfo;

    /** 借入小数点以下桁数 */
    private int digit;

    /**
     * 明細のリストを再計算する
     */
    @Override
    public List<LoanDetail> calculateLoanInfo(BaseLoanParam loanInfo, List<LoanDetail> list) {

        // 借入ベース情報・小数点以下桁数を設定
        baseInfo = loanInfo;
        // digit is the number of decimal places getFraction passes to DecimalUtil for each
        // provisional interest amount; getInterest, getFraction, getBaseDay and the date helpers
        // all read baseInfo or digit.
        digit = baseInfo.getDecKeta();

        // 倍率換算
        List<LoanDetail> convertList = convertRate(list);

        // 金額再計算
        List<LoanDetail> figurePrincipal = principalReCalculate(convertList);

        // リスト順序変更,入金日が同じなら統合
        List<LoanDetail> mergedByBankDate = sortList(figurePrincipal);

        // 仮計算行追加
        List<LoanDetail> interestPrincipal = addTemporary(mergedByBankDate);

        // 借入金再計算
        List<LoanDetail> reCalculatedList = loanReCalculate(interestPrincipal);

        // リスト不表示処理
        List<LoanDetail> checkedList = checkNotInterest(reCalculatedList);

        // 倍率換算
        List<LoanDetail> returnedList = refreshRate(checkedList);

        // This is the list sortList built, so it can hold fewer rows than the input when rows on
        // the same bank date were merged; the LoanDetail objects in it are the caller's own,
        // changed in place.
        return returnedList;

    }

    /**
     * convertRateメソッドで、換えた倍率を元に戻す
     * 
     * @param list
     * @return
     */
    private List<LoanDetail> refreshRate(List<LoanDetail> list) {

        // Works on the given list itself; the same LoanDetail objects are changed and returned.
        List<LoanDetail> convertedList = list;

        // Undoes convertRate on the repayment and applies the same conversion to the balance,
        // interest and total computed in between, so every amount leaves in the row's original
        // unit.
        for (LoanDetail detail : convertedList) {

            // 外貨借入時のみ
            if (detail.getDetaliRateKbn() == LoanDetail.RATE_USD) {

                // 返済金額
                BigDecimal repayAmount = detail.getLMD_HEN_KIN();
                if (!isNullOrZero(repayAmount)) {
                    // Divides to 20 decimal places with ROUND_HALF_UP.
                    // LMD_HEN_RATE must be non-null and non-zero on these rows, or the division
                    // throws. Example: 100 converted at rate 150 is 15000, and 15000 / 150 gives
                    // back 100 with 20 decimal places.
                    BigDecimal convertRepay = repayAmount.divide(detail.getLMD_HEN_RATE(), 20, BigDecimal.ROUND_HALF_UP);
                    detail.setLMD_HEN_KIN(convertRepay);
                }

                // 残高
                BigDecimal zanAmount = detail.getLMD_ZAN_KIN();
                if (!isNullOrZero(zanAmount)) {
                    BigDecimal convertZan = zanAmount.divide(detail.getLMD_HEN_RATE(), 20, BigDecimal.ROUND_HALF_UP);
                    // The converted balance goes to LMD_RATE_ZAN_KIN while LMD_ZAN_KIN keeps the
                    // computed value; with a null or zero balance LMD_RATE_ZAN_KIN is left as it
                    // was.
                    detail.setLMD_RATE_ZAN_KIN(convertZan);
                }

                // 利息
                BigDecimal interestAmount = detail.getLMD_INTEREST_KIN();
                if (!isNullOrZero(interestAmount)) {
                    BigDecimal convertInterest = interestAmount.divide(detail.getLMD_HEN_RATE(), 20, BigDecimal.ROUND_HALF_UP);
                    detail.setLMD_INTEREST_KIN(convertInterest);
                }

                // 合計金額
                BigDecimal totalAmount = detail.getLMD_TOTAL_KIN();
                if (!isNullOrZero(totalAmount)) {
                    BigDecimal convertTotal = totalAmount.divide(detail.getLMD_HEN_RATE(), 20, BigDecimal.ROUND_HALF_UP);
                    detail.setLMD_TOTAL_KIN(convertTotal);
                }
            } else if (detail.getDetaliRateKbn() == LoanDetail.RATE_JPY) {// 倍率比較で借入の場合

                // 返済金額
                BigDecimal repayAmount = detail.getLMD_HEN_KIN();
                if (!isNullOrZero(repayAmount)) {
                    // BigDecimal multiplication is exact, so this side needs no scale or rounding
                    // mode; LMD_HEN_RATE must be non-null on these rows.
                    BigDecimal convertRepay = repayAmount.multiply(detail.getLMD_HEN_RATE());

                    detail.setLMD_HEN_KIN(convertRepay);
                }

                // 残高
                BigDecimal zanAmount = detail.getLMD_ZAN_KIN();
                if (!isNullOrZero(zanAmount)) {
                    BigDecimal convertZan = zanAmount.multiply(detail.getLMD_HEN_RATE());

                    detail.setLMD_RATE_ZAN_KIN(convertZan);
                }

                // 利息
                BigDecimal interestAmount = detail.getLMD_INTEREST_KIN();
                if (!isNullOrZero(interestAmount)) {
                    BigDecimal convertInterest = interestAmount.multiply(detail.getLMD_HEN_RATE());

                    detail.setLMD_INTEREST_KIN(convertInterest);
                }

                // 合計金額
                BigDecimal totalAmount = detail.getLMD_TOTAL_KIN();
                if (!isNullOrZero(totalAmount)) {
                    BigDecimal convertTotal = totalAmount.multiply(detail.getLMD_HEN_RATE());

                    detail.setLMD_TOTAL_KIN(convertTotal);
                }
            }
            // 通貨コードのみの場合
            if (detail.getDetaliRateKbn() == LoanDetail.NON_RATE) {
                // Rows without rate conversion still get LMD_RATE_ZAN_KIN, copied straight from
                // the balance even when it is null or zero. Rows of any other kind fall through
                // all three checks and keep their amounts.
                detail.setLMD_RATE_ZAN_KIN(detail.getLMD_ZAN_KIN());
            }
        }

        return convertedList;

    }

    /**
     * 倍率に応じて返済金額を換算する。 外貨借入なら返済額*倍率、倍率比較で借入なら返済額/倍率
     * 最後にrefreshRateメソッドで元に戻す。
     * 
     * @param list
     * @return
     */
    private List<LoanDetail> convertRate(List<LoanDetail> list) {

        // Changes the rows in place and converts only LMD_HEN_KIN, so principalReCalculate and
        // loanReCalculate compute balances, totals and interest from the converted repayment, and
        // refreshRate later converts all of them back.
        List<LoanDetail> convertList = list;
        for (LoanDetail detail : convertList) {
            // 外貨借入時のみ
            if (detail.getDetaliRateKbn() == LoanDetail.RATE_USD) {
                // 返済金額
                BigDecimal repayAmount = detail.getLMD_HEN_KIN();
                if (!isNullOrZero(repayAmount)) {
                    BigDecimal convertRepay = repayAmount.multiply(detail.getLMD_HEN_RATE());

                    detail.setLMD_HEN_KIN(convertRepay);
                }
            } else if (detail.getDetaliRateKbn() == LoanDetail.RATE_JPY) {// 倍率比較で借入の場合
                // 返済金額(倍率比較で借入の場合は返済で上がってきた額を借入通貨に戻す)
                BigDecimal repayAmount = detail.getLMD_HEN_KIN();
                if (!isNullOrZero(repayAmount)) {
                    // The quotient carries scale 20: 15000 at rate 150 becomes
                    // 100.00000000000000000000, which refreshRate multiplies back to 15000 with
                    // the same trailing zeros.
                    BigDecimal convertRepay = repayAmount.divide(detail.getLMD_HEN_RATE(), 20, BigDecimal.ROUND_HALF_UP);

                    detail.setLMD_HEN_KIN(convertRepay);

                }
            }
        }
        return convertList;
    }

    /**
     * 借入の金額を再計算する。 返済金額をTOTALに入れる 残高を再計算する
     * 
     * @param painciaplList
     * @return 再計算したリスト
     */
    private List<LoanDetail> principalReCalculate(List<LoanDetail> painciaplList) {
        // 借入金額明細
        List<LoanDetail> loanList = painciaplList;
        // 元金
        BigDecimal principalsum = BigDecimal.ZERO;
        // total
        BigDecimal repayment = BigDecimal.ZERO;

        // 金額明細を1行づつ計算する
        for (int i = 0; i < loanList.size(); i++) {
            // 利息の値を一時的に保管する
            BigDecimal interest = BigDecimal.ZERO;
            // 返済の場合
            if (loanList.get(i).getLMD_OUT_KBN() == 1) {
                // 1つ目の行は引き算しない
                if (i != 0) {
                    // 元金=前行の残高-現在行(返済金額)
                    principalsum = loanList.get(i - 1).getLMD_ZAN_KIN().subtract(loanList.get(i).getLMD_HEN_KIN());
                }
                // 利息に入金がある場合は利息をセットする
                if (!isNullOrZero(loanList.get(i).getLMD_INTEREST_KIN())) {
                    // interest is reset to zero for every row, so a null or zero LMD_INTEREST_KIN
                    // adds nothing; the add below needs a non-null LMD_HEN_KIN on every repayment
                    // row.
                    interest = loanList.get(i).getLMD_INTEREST_KIN();
                }
                // 合計=利息+返済額
                repayment = loanList.get(i).getLMD_HEN_KIN().add(interest);
                // 合計をセット
                loanList.get(i).setLMD_TOTAL_KIN(repayment);
                // 残高をセット
                loanList.get(i).setLMD_ZAN_KIN(principalsum);
            }
            // 借入の場合
            if (loanList.get(i).getLMD_OUT_KBN() == 2) {

                // 1つ目の行ではない場合
                if (i != 0) {
                    // 残高の値を代入してる
                    principalsum = loanList.get(i - 1).getLMD_ZAN_KIN();
                } else if (i == 0) {
                    // A borrowing row on top keeps its own balance as the starting principal,
                    // while a repayment row on top leaves principalsum at ZERO and so closes with
                    // balance 0. Later borrowing rows carry the row above's balance unchanged and
                    // do not add LMD_KARI_KIN.
                    principalsum = loanList.get(i).getLMD_ZAN_KIN();
                }
                // 利息の入金がある場合は利息をセットする
                if (!isNullOrZero(loanList.get(i).getLMD_INTEREST_KIN())) {
                    interest = loanList.get(i).getLMD_INTEREST_KIN();
                }

                // 残高をセット
                loanList.get(i).setLMD_ZAN_KIN(principalsum);
                // 合計をセット
                loanList.get(i).setLMD_TOTAL_KIN(interest);
            }

            // 最終行に達した時(1行目のみの場合は前行がない)
            if (i != 0 && i == loanList.size() - 1) {
                // 残高が残っている場合
                if (principalsum.compareTo(BigDecimal.ZERO) == 1) {
                    // 前行の残高を返済し、残高を0とする
                    loanList.get(i).setLMD_HEN_KIN(loanList.get(i - 1).getLMD_ZAN_KIN());
                    // compareTo returning 1 means greater than zero. The last row then repays the
                    // previous row's balance and closes at zero. Its LMD_TOTAL_KIN becomes that
                    // repayment plus the row's interest.
                    loanList.get(i).setLMD_ZAN_KIN(BigDecimal.ZERO);
                    // Example: balance 1000 on row 0, row 1 repays 300 giving 700, and the last
                    // row repays 200, leaving principalsum 500 > 0, so its LMD_HEN_KIN becomes
                    // 700, balance 0, total 700 plus its interest. Rows whose LMD_OUT_KBN is
                    // neither 1 nor 2 are untouched, but principalsum carries over to them and the
                    // last-row check uses it.
                    loanList.get(i).setLMD_TOTAL_KIN(loanList.get(i).getLMD_HEN_KIN().add(interest));
                }
            }
        }

        // Returns the same list, with each row's balance and total rewritten.
        return loanList;
    }

    /**
     * 仮計算に必要な利息計算行の開始日・終了日・利率のセットを行う
     * 
     * @param tempList
     * @return tempList
     */
    private List<LoanDetail> setInterestDate(List<LoanDetail> tempList) {
        // Fills StartRepayDate, EndRepayDate and rate only on interest rows (LMD_INTEREST_KBN 1);
        // other rows are left for setRepayPrincipalList. Changes the list in place.
        List<LoanDetail> loanList = tempList;
        // Number of interest rows handled so far; zero marks the first, whose period starts the
        // day after LMH_KARI_DATE instead of chaining to an earlier interest row.
        int InterestCount = 0;
        // リスト件数判定
        for (int i = 0; i < loanList.size(); i++) {
            Date startDate = null;
            Date endDate = null;

            // Worked case for an LMH_INTEREST_RATE_KBN other than 0, with a borrowing row on top:
            // loan date Jan 1 and interest rows paid Jan 31 and Feb 28, neither last. The first
            // gets Jan 2 to Jan 31; the second starts the day after the first's end, Feb 1, and
            // ends Feb 28.
            if (loanList.get(i).getLMD_INTEREST_KBN() == 1) {
                if (InterestCount == 0) {
                    // 初回の利息は借入日の翌日から開始
                    startDate = getFirstLoanPaymentDay(baseInfo.getLMH_KARI_DATE());
                    // 最終行の場合
                    if (loanList.size() - 1 == i) {

                        // When the first interest row is also the last row, its period runs from
                        // the day after the loan date to its own LMD_END_DATE whatever
                        // LMH_INTEREST_RATE_KBN is.
                        endDate = loanList.get(i).getLMD_END_DATE();

                    } else if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0) {
                        // 元金返済方式の処理
                        // 一旦終了日をセット
                        endDate = loanList.get(i).getLMD_END_DATE();
                        // 元金返済方式は利息の後ろに返済がくるため利息取得後、すぐ行を走査する
                        for (int j = i + 1; j < loanList.size(); j++) {
                            // With LMH_INTEREST_RATE_KBN 0 the period runs forward to the next
                            // interest row's bank date, or to the row's own LMD_END_DATE when none
                            // follows; setting j to size stops at the nearest. Loan date Jan 1,
                            // this row paid Jan 31 and the next interest Feb 28 give Jan 2 to Feb
                            // 28.
                            if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
                                // 終了日に次の利息の入金日を取得
                                endDate = loanList.get(j).getLMD_BNK_DATE();
                                // リストオーバー
                                j = loanList.size();
                            }
                        }
                    } else {// 客返済方式の処理
                        // Only when the first interest row is also the top row does its period
                        // start on its own bank date, so start and end are then the same day.
                        if (i == 0) {
                            // 先頭行の場合は利息の入金日をStartにセット
                            startDate = loanList.get(i).getLMD_BNK_DATE();
                        }
                        // 利息の入金日をENDにセット
                        endDate = loanList.get(i).getLMD_BNK_DATE();
                    }

                } else if (loanList.size() - 1 != i) {// 2回目の利息以降で最終行にたっしていない場合
                    // For LMH_INTEREST_RATE_KBN 0, later interest rows cover the day after their
                    // own bank date up to the next interest row's bank date: paid Feb 28 with the
                    // next interest on Mar 31 gives Mar 1 to Mar 31.
                    if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0) {
                        // 元金返済方式の処理
                        // スタートに自分の入金日の翌日をセット
                        startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
                        // 一旦終了日をセット
                        endDate = loanList.get(i).getLMD_END_DATE();
                        // 元金返済方式は利息の後ろに返済が来るため、利息取得後すぐ行を走査する
                        for (int j = i + 1; j < loanList.size(); j++) {
                            if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
                                // 次の利息の入金日を終了日にセット
                                endDate = loanList.get(j).getLMD_BNK_DATE();
                                // リストオーバー
                                j = loanList.size();
                            }
                        }
                    } else {
                        // For other LMH_INTEREST_RATE_KBN values the period chains backward from
                        // the EndRepayDate already set on the nearest earlier interest row, which
                        // exists because InterestCount is above zero; setting j to -1 stops the
                        // scan.
                        for (int j = i - 1; j >= 0; j--) {
                            if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
                                // 前の利息の終了日の翌日を開始日にセット
                                startDate = DateUtil.addDay(loanList.get(j).getEndRepayDate(), 1);
                                // 最も近い前の利息が取得できた時点でループ終了
                                j = -1;
                            }
                        }
                        endDate = loanList.get(i).getLMD_BNK_DATE();
                    }
                } else if (loanList.size() - 1 == i) {// 最終行の場合
                    // An interest row after the first that is also the last row ends on its own
                    // LMD_END_DATE, not its bank date, in both schemes.
                    if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0) {
                        // 元金返済方式の処理
                        startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
                        // 終了日をセット
                        endDate = loanList.get(i).getLMD_END_DATE();
                    } else {
                        for (int j = i - 1; j >= 0; j--) {
                            if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
                                // 前の利息の終了日の翌日を開始日にセット
                                startDate = DateUtil.addDay(loanList.get(j).getEndRepayDate(), 1);
                                // 最も近い前の利息が取得できた時点でループ終了
                                j = -1;
                            }
                        }
                        // 終了日をセット
                        endDate = loanList.get(i).getLMD_END_DATE();
                    }
                }

                // セット
                // 開始日
                loanList.get(i).setStartRepayDate(startDate);
                // 終了日
                loanList.get(i).setEndRepayDate(endDate);
                // 利率
                loanList.get(i).setRate(loanList.get(i).getLMD_RATE());

                // カウントのインクリメント
                InterestCount++;
            }
        }
        return loanList;
    }

    /**
     * 仮計算に必要な元金行のセットを行う
     * 
     * @param TemporaryList
     * @return tempList
     */
    private List<LoanDetail> setRepayPrincipalList(List<LoanDetail> TemporaryList) {

        // Handles repayment rows that are not interest rows, and must run after setInterestDate,
        // whose periods and rates it searches and may shorten. Each such row has both dates
        // overwritten, with null when no case applies, so accountTempInterest then skips it.
        List<LoanDetail> loanList = TemporaryList;
        // リスト件数判定
        for (int i = 0; i < loanList.size(); i++) {
            Date startDate = null;
            Date endDate = null;
            // 金額区分が支払かつ金額区分が利息以外の場合
            if (loanList.get(i).getLMD_OUT_KBN() == 1 && loanList.get(i).getLMD_INTEREST_KBN() != 1) {
                // 最終行の場合
                if (loanList.size() - 1 == i) {
                    // On the last row only LMH_INTEREST_RATE_KBN 0 gets a period; for other values
                    // start and end stay null and the row gets no provisional interest.
                    if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0) {
                        // スタートに現在行の入金日の翌日をセット
                        startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
                        // 利息配列から繰越利率を働かせる必要がある
                        for (int j = i - 1; j >= 0; j--) {
                            // Looks back for an interest row whose period, as
                            // Util.isSmallerThenByYMD compares it, holds this row's bank date.
                            // This row takes that rate and the end the row directly above had, not
                            // the end of the matched row j, and the row above is cut back to end
                            // on this bank date. With no match endDate stays null.
                            if (loanList.get(j).getLMD_INTEREST_KBN() == 1
                                    && Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList.get(i)
                                            .getLMD_BNK_DATE())
                                    && Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
                                            .getEndRepayDate())) {
                                // 終了前の物を代入しておく
                                endDate = loanList.get(i - 1).getEndRepayDate();
                                // 利率を乗っ取る
                                loanList.get(i).setRate(loanList.get(j).getRate());
                                // ひとつ前の終了日を現在行の入金日に書き直さないといけない
                                loanList.get(i - 1).setEndRepayDate(loanList.get(i).getLMD_BNK_DATE());

                                // 一旦ループを抜ける
                                j = -1;
                            }
                        }
                    }
                } else {// 最終行以外の場合
                    // When LMH_INTEREST_RATE_KBN is not 0, a repayment looks ahead for the
                    // interest row whose period holds its bank date and takes the front of it:
                    // interest Feb 1 to Feb 28 and a repayment paid Feb 10 give the repayment Feb
                    // 1 to Feb 10 and move the interest start to Feb 11. The top row does this
                    // only when the value is exactly 1.
                    if (i != 0) {// 2回目以降の場合
                        // Worked case: interest row directly above with period Jan 2 to Feb 28 and
                        // this repayment paid Feb 10; the interest row becomes Jan 2 to Feb 10 and
                        // this row Feb 11 to Feb 28 at the interest row's rate.
                        if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0) {// 利息が客返済方式の場合
                            // スタートに現在行の入金日の翌日をセット
                            startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
                            // 利息配列から繰越利率を働かせる必要がある
                            for (int j = i - 1; j >= 0; j--) {
                                if (loanList.get(j).getLMD_INTEREST_KBN() == 1
                                        && Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList
                                                .get(i).getLMD_BNK_DATE())
                                        && Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
                                                .getEndRepayDate())) {
                                    // 終了日をいっかい入れておく
                                    endDate = loanList.get(i - 1).getEndRepayDate();
                                    // 利率を乗っ取る
                                    loanList.get(i).setRate(loanList.get(j).getRate());
                                    // ひとつ前の終了日を現在行の入金日に書き直さないといけない
                                    loanList.get(i - 1).setEndRepayDate(loanList.get(i).getLMD_BNK_DATE());

                                    // 一旦ループを抜ける
                                    j = -1;
                                }
                            }
                        } else {// 利息が元金返済方式の場合
                            // 後ろに向かって読みに行く
                            for (int j = i + 1; j < loanList.size(); j++) {
                                // 次の利息の開始日から終了日までで現在行の入金日が含まれている場合
                                if (loanList.get(j).getLMD_INTEREST_KBN() == 1
                                        && Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList
                                                .get(i).getLMD_BNK_DATE())
                                        && Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
                                                .getEndRepayDate())) {

                                    // 次の利息の開始日をスタートに適用
                                    startDate = loanList.get(j).getStartRepayDate();
                                    // 現在行の入金日を終了日に適用させる
                                    endDate = loanList.get(i).getLMD_BNK_DATE();
                                    // 次の利息の明細の開始日は現在明細の入金日の翌日にする
                                    loanList.get(j).setStartRepayDate(DateUtil.addDay(endDate, 1));
                                    // 利率は利息明細のものを参照するため、ここで利率を適用
                                    loanList.get(i).setRate(loanList.get(j).getLMD_RATE());

                                    // リストオーバー
                                    j = loanList.size();
                                }
                            }
                        }

                    } else {// 初回の場合

                        // 利息が客返済方式の場合
                        if (baseInfo.getLMH_INTEREST_RATE_KBN() == 1) {
                            // 後ろに向かって読みに行く
                            for (int j = i + 1; j < loanList.size(); j++) {
                                // 次の利息の開始日から終了日までで現在行の入金日が含まれている場合
                                if (loanList.get(j).getLMD_INTEREST_KBN() == 1
                                        && Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList
                                                .get(i).getLMD_BNK_DATE())
                                        && Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
                                                .getEndRepayDate())) {
                                    // 次の利息の開始日をスタートに適用
                                    startDate = loanList.get(j).getStartRepayDate();
                                    // 現在行の入金日を終了日に適用させる
                                    endDate = loanList.get(i).getLMD_BNK_DATE();
                                    // 利息明細の開始日は現在明細の入金日の翌日にする
                                    loanList.get(j).setStartRepayDate(DateUtil.addDay(endDate, 1));

                                    // 利率は利息明細のものを参照するため、ここで利率を適用

                                    loanList.get(i).setRate(loanList.get(j).getLMD_RATE());
                                    // リストオーバー
                                    j = loanList.size();
                                }
                            }
                        }
                    }
                }

                // セット
                // 開始日
                loanList.get(i).setStartRepayDate(startDate);
                // 終了日
                loanList.get(i).setEndRepayDate(endDate);
            }
        }

        return loanList;
    }

    /**
     * 仮計算用の利息を計算してセットする
     * 
     * @param TemporaryList
     * @return tempList
     */
    private List<LoanDetail> accountTempInterest(List<LoanDetail> TemporaryList) {
        // Computes provisional interest only for rows left with a start, end and rate by the two
        // steps before; the others keep whatever TermCount and interest they had.
        List<LoanDetail> loanList = TemporaryList;
        // リスト件数判定
        for (int i = 0; i < loanList.size(); i++) {
            Date startDate = loanList.get(i).getStartRepayDate();
            Date endDate = loanList.get(i).getEndRepayDate();

            // 終了日、開始日、利率はすべてnull以外の場合
            if (startDate != null && endDate != null && loanList.get(i).getRate() != null) {

                // By default the balance on the row itself, after its own repayment, is charged.
                BigDecimal remainingPayment = loanList.get(i).getLMD_ZAN_KIN();
                // 取得する残金が客返済方式の場合は前行の残金を取得する
                if (baseInfo.getLMH_INTEREST_RATE_KBN() == 1 && i != 0) {
                    // For LMH_INTEREST_RATE_KBN 1 the balance from the row above is charged
                    // instead; the top row always uses its own.
                    remainingPayment = loanList.get(i - 1).getLMD_ZAN_KIN();
                }

                // 取得する残金が元金返済の場合は前行の残金を取得する
                if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0 && baseInfo.getLMH_HEN_HOH() == 1 && i != 0) {
                    // For LMH_INTEREST_RATE_KBN 0 the row above is used only when LMH_HEN_HOH is
                    // 1; any other LMH_INTEREST_RATE_KBN value keeps the row's own balance.
                    remainingPayment = loanList.get(i - 1).getLMD_ZAN_KIN();
                }

                // The day count from DateUtil.getDayCountFC is stored in TermCount, which
                // getInterest multiplies by.
                loanList.get(i).setTermCount(DateUtil.getDayCountFC(startDate, endDate));
                loanList.get(i).setInterest(
                        getInterest(remainingPayment, loanList.get(i).getRate(), loanList.get(i).getTermCount()));
            }
        }

        return loanList;
    }

    /**
     * 借入、返済計算を行う際にテンポラリ行を追加する 借入日から利息に関わる項目と、元金に関わる項目のテンポラリをセットする
     * 
     * @param TemporaryList ソートを行った後のすべてのデータが格納されたもの
     * @return 仮計算行を追加したリスト
     */
    private List<LoanDetail> addTemporary(List<LoanDetail> TemporaryList) {

        // The three steps must run in this order: setRepayPrincipalList searches and trims the
        // interest periods setInterestDate sets, and accountTempInterest reads the dates and rates
        // both leave. All three change the same rows and return the same list.
        List<LoanDetail> loanListInterest;
        List<LoanDetail> loanListPrincipal;

        // 利息起算日・終了日を追加
        loanListInterest = setInterestDate(TemporaryList);

        // 元金関連の利息起算日・終了日を追加
        loanListPrincipal = setRepayPrincipalList(loanListInterest);

        // 仮の利息を計算
        loanListPrincipal = accountTempInterest(loanListPrincipal);

        // 仮計算行を追加したものを返す
        return loanListPrincipal;

    }

    /**
     * 借入金再計算
     * 
     * @param reCalculateList
     * @return
     */
    private List<LoanDetail> loanReCalculate(List<LoanDetail> reCalculateList) {

        // 明細行
        List<LoanDetail> loanList = reCalculateList;

        // 利息計算方式が客返済の場合
        if (baseInfo.getLMH_INTEREST_RATE_KBN() == 0) {
            // リスト件数分繰り返す
            for (int i = 0; i < loanList.size(); i++) {

                // 利息区分が利息の場合
                if (loanList.get(i).getLMD_INTEREST_KBN() == 1) {
                    // With LMH_INTEREST_RATE_KBN 0 each interest row collects forward: its own
                    // provisional interest plus that of every non-interest row down to the next
                    // interest row, and its period runs from the day after its bank date to that
                    // next row's bank date.
                    Date startDate = null;
                    Date endDate = null;
                    // Bank date of the last non-interest row after this one, used as the end when
                    // no further interest row exists.
                    Date tempDate = null;
                    // 利息合計にまず自分の利息を入れる
                    BigDecimal addedInterest = loanList.get(i).getInterest();
                    // 金額
                    BigDecimal repayPrincipal = BigDecimal.ZERO;

                    // 開始日の設定
                    // 最初に自分自身の入金日+1を設定する
                    startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);

                    // 最初の行の場合は利息の開始日をそのまま入れる
                    if (i == 0) {
                        // The top row keeps the start setInterestDate gave it, the day after
                        // LMH_KARI_DATE.
                        startDate = loanList.get(i).getStartRepayDate();
                    }

                    // 次の利息行までの仮利息を加算する
                    for (int j = i + 1; j < loanList.size(); j++) {
                        // 利息行を見つけた場合
                        if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
                            endDate = loanList.get(j).getLMD_BNK_DATE();
                            // リストオーバー
                            j = loanList.size();
                        } else {
                            // 利息の加算
                            if (!isNullOrZero(loanList.get(j).getInterest())) {
                                // Rows with null or zero provisional interest add nothing.
                                // Example: own interest 80, then repayment rows with 50 and 0
                                // before the next interest row give LMD_INTEREST_KIN 130 and
                                // LMD_TOTAL_KIN 130 plus the row's own repayment.
                                addedInterest = addedInterest.add(loanList.get(j).getInterest());
                            }
                            tempDate = loanList.get(j).getLMD_BNK_DATE();
                        }
                    }

                    // 金額のセット
                    // 利息のセット
                    loanList.get(i).setLMD_INTEREST_KIN(addedInterest);
                    if (!isNullOrZero(loanList.get(i).getLMD_HEN_KIN())) {
                        // 返済金額がある場合はrepayPrincipalに入れる
                        repayPrincipal = loanList.get(i).getLMD_HEN_KIN();
                    }
                    // 返済金額と利息の合計金額を足す
                    // totalを設定
                    loanList.get(i).setLMD_TOTAL_KIN(repayPrincipal.add(addedInterest));

                    loanList.get(i).setLMD_STR_DATE(startDate);

                    // 例外処理 終了日が決められなかった場合(最下行)自分の終了日をセットする
                    if (endDate == null) {
                        // For the last interest row the end is the bank date of the last
                        // non-interest row after it, or its own LMD_END_DATE when there is none.
                        endDate = loanList.get(i).getLMD_END_DATE();
                        if (tempDate != null) {
                            endDate = tempDate;
                        }
                    }
                    // 日付のセット
                    loanList.get(i).setLMD_END_DATE(endDate);

                    // 日数のセット
                    loanList.get(i).setLMD_DAYS(DateUtil.getDayCountFC(startDate, endDate));

                }
            }

            // 元金返済方式の際
        } else {
            // リスト件数分繰り返す
            for (int i = 0; i < loanList.size(); i++) {
                // 利息区分が利息の場合
                if (loanList.get(i).getLMD_INTEREST_KBN() == 1) {
                    // For other LMH_INTEREST_RATE_KBN values each interest row collects backward:
                    // its own provisional interest plus that of non-interest rows above it up to
                    // the previous interest row, with a period ending on its own bank date.
                    Date startDate = null;
                    Date endDate = null;
                    Date tempStartDate = null;
                    // 終了日は自分の入金日
                    endDate = loanList.get(i).getLMD_BNK_DATE();

                    // 利息合計にまず自分の利息を入れる
                    BigDecimal addedInterest = loanList.get(i).getInterest();
                    // 金額
                    BigDecimal repayPrincipal = BigDecimal.ZERO;

                    // 前の利息行までさかのぼって仮利息を加算する
                    if (i != 0) {
                        // Worked case: borrowing row Jan 1, repayment Feb 10 with provisional
                        // interest 50, interest row Feb 28 with 80 and no interest row above. The
                        // scan adds 50 plus any interest on the top row and leaves tempStartDate
                        // at Jan 2, so the row gets Jan 2 to Feb 28 and LMD_INTEREST_KIN 130.
                        for (int j = i - 1; j >= 0; j--) {
                            // 自分より上の行で利息が見つかった場合はそこから探索を終了
                            if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
                                // 開始日の決定
                                startDate = DateUtil.addDay(loanList.get(j).getLMD_BNK_DATE(), 1);
                                // ループを終わらせるためにj=-1を入れる
                                j = -1;
                            } else {
                                // 利息の加算
                                if (!isNullOrZero(loanList.get(j).getInterest())) {
                                    addedInterest = addedInterest.add(loanList.get(j).getInterest());
                                }
                                // 上に利息が無い場合のバックアップとしてtempStartDateに入金日の翌日を入れておく
                                tempStartDate = DateUtil.addDay(loanList.get(j).getLMD_BNK_DATE(), 1);
                                // 一番上の行の場合はLMD_BNK_DATEからgetFirstLoanPaymentDayで求める
                                if (j == 0) {
                                    // getFirstLoanPaymentDay also adds one day, so the top row
                                    // gives the same date as the line above.
                                    tempStartDate = getFirstLoanPaymentDay(loanList.get(j).getLMD_BNK_DATE());
                                }
                            }
                        }
                    }
                    // 利息のセット
                    loanList.get(i).setLMD_INTEREST_KIN(addedInterest);
                    if (!isNullOrZero(loanList.get(i).getLMD_HEN_KIN())) {
                        // 返済金額がある場合はrepayPrincipalに入れる
                        repayPrincipal = loanList.get(i).getLMD_HEN_KIN();
                    }
                    // 返済金額と利息の合計金額を足す
                    // totalを設定
                    loanList.get(i).setLMD_TOTAL_KIN(repayPrincipal.add(addedInterest));
                    // 行の終了日はここで確定することができるため
                    loanList.get(i).setLMD_END_DATE(endDate);

                    // 開始日を定義することができなかった場合
                    if (startDate == null) {
                        // With no rows above, the top row keeps its current LMD_STR_DATE.
                        startDate = loanList.get(i).getLMD_STR_DATE();// 一旦そのまま
                        // tempStartDateがnullでない場合その値で設定する
                        if (tempStartDate != null) {
                            startDate = tempStartDate;
                        }
                    }

                    loanList.get(i).setLMD_STR_DATE(startDate);

                    // 日数のセット
                    loanList.get(i).setLMD_DAYS(DateUtil.getDayCountFC(startDate, endDate));
                }
            }
        }
        // 再計算済むリストを返す
        return loanList;
    }

    /**
     * 明細のソートをして同一入金日の行を統合する <br>
     * 入金日順にソートをかけ、入金日付が同日の場合、最終的に1行にまとめる<br>
     * ただし、支払日が起算日(LMD_SIHA_DATE = LMH_KARI_DATE)と一致する明細は統合しない(最終行を除く)
     * 
     * @param list
     * @return 明細のリスト順が並び替わったもの
     */

    private List<LoanDetail> sortList(List<LoanDetail> list) {
        // Sorts the caller's list in place by bank date; Collections.sort is stable, so rows on
        // one date keep their input order, and in a merge the later row is o1 and the earlier o2.
        // A null bank date makes the comparator throw.
        Collections.sort(list, new DateComparator());

        // 返却用リストを用意
        List<LoanDetail> insertList = new LinkedList<LoanDetail>();

        // 明細が１件のみの場合はそのまま(下のループは 1 行目から始まる)
        if (list.size() == 1) {
            // An empty list gives an empty result, since neither this branch nor the loop adds
            // anything. Example: rows dated Jan 10, Jan 10, Jan 20, none with LMD_SIHA_DATE equal
            // to LMH_KARI_DATE, give two rows: the second Jan 10 row with the first merged in,
            // then the Jan 20 row.
            insertList.add(list.get(0));
        }

        // sort後の行のループ
        for (int i = 1; i < list.size(); i++) {
            // 統合すべきかを判定
            if (list.get(i).getLMD_BNK_DATE().equals(list.get(i - 1).getLMD_BNK_DATE())
                    && !list.get(i).getLMD_SIHA_DATE().equals(baseInfo.getLMH_KARI_DATE())) {

                // 前行を現在行に統合する
                list.set(i, mergeLoanDto(list.get(i), list.get(i - 1)));

            } else {
                // Row i-1 is emitted only when row i does not absorb it. A run of same-date rows
                // therefore collapses into its last row. A row whose LMD_SIHA_DATE equals
                // LMH_KARI_DATE stays separate from the row before it, unless it is the last row.
                insertList.add(list.get(i - 1));
            }
            // 最終行の場合は統合できる場合とそうでない場合で処理が変わる
            if (list.size() - 1 == i) {
                // 前行と同日の場合 merge
                if (list.get(i).getLMD_BNK_DATE().equals(list.get(i - 1).getLMD_BNK_DATE())
                        && list.get(i).getLMD_SIHA_DATE().equals(baseInfo.getLMH_KARI_DATE())) {
                    // The last row also absorbs a row before it with the same bank date that the
                    // LMD_SIHA_DATE check above kept apart; that row, emitted above, is taken back.
                    list.set(i, mergeLoanDto(list.get(i), list.get(i - 1)));
                    insertList.remove(insertList.size() - 1);
                    insertList.add(list.get(i));
                } else {
                    // 統合すべきでない場合はそのまま入れる
                    insertList.add(list.get(i));
                }
            }
        }
        // 次処理のためにリストを返す
        return insertList;
    }

    /**
     * 2つの明細を統合する
     * 
     * @param o1 統合先の明細
     * @param o2 統合元の明細
     * @return LoanDetail 統合した明細
     */
    private LoanDetail mergeLoanDto(LoanDetail o1, LoanDetail o2) {
        // o1 is changed in place and returned; because loanDto is o1, each check after a setter
        // reads the value just written, not o1's original.
        LoanDetail loanDto = o1;

        // 区分がo1とo2で異なる場合は1
        if (o1.getLMD_INT_KBN() != o2.getLMD_INT_KBN()) {
            // null値は考慮しない(NOT NULL)
            loanDto.setLMD_INT_KBN(1);
        }

        // 返済金額がo1かo2にある場合は支払区分を1
        if (!isNullOrZero(o1.getLMD_HEN_KIN()) || !isNullOrZero(o2.getLMD_HEN_KIN())) {
            // The amounts are read by value: a row whose repayment is neither null nor 0 is a
            // payment, so the merged row is one when either row repays. Two rows without a
            // repayment leave LMD_OUT_KBN unchanged.
            loanDto.setLMD_OUT_KBN(1);
        }

        // 利息区分 どちらかが利息である場合は 1
        if (o1.getLMD_INTEREST_KBN() != o2.getLMD_INTEREST_KBN()) {

            // As with LMD_INT_KBN, kinds that already match are left alone, so two rows of kind 2
            // stay 2.
            loanDto.setLMD_INTEREST_KBN(1);
        }
        // 借入金額がnullか0の場合に上書きする
        if (isNullOrZero(o1.getLMD_KARI_KIN()) && !isNullOrZero(o2.getLMD_KARI_KIN())) {
            loanDto.setLMD_KARI_KIN(o2.getLMD_KARI_KIN());
        }
        // 返済金額はo1が無ければo2のもの
        // 両方返済の場合は返済の合計値
        if (isNullOrZero(o1.getLMD_HEN_KIN()) && !isNullOrZero(o2.getLMD_HEN_KIN())) {

            loanDto.setLMD_HEN_KIN(o2.getLMD_HEN_KIN());

        } else if (o1.getLMD_OUT_KBN() == 1
                && o2.getLMD_OUT_KBN() == 1) {// 両方支払いの場合
            // Because o1's LMD_OUT_KBN may have just been set to 1, the sum also runs when o1 was
            // not a payment but had an amount: o1 200 of kind 2 with o2 300 of kind 1 gives 500,
            // while an o1 with no amount simply takes o2's 300.
            loanDto.setLMD_HEN_KIN(avoidNullDecimal(o1.getLMD_HEN_KIN()).add(avoidNullDecimal(o2.getLMD_HEN_KIN())));
        }

        // 利率はどっちかしかない前提
        if (isNullOrZero(o1.getLMD_RATE()) && !isNullOrZero(o2.getLMD_RATE())) {
            // Rate, start date, end date and days share one rule: o1's value stays unless it is
            // empty (null, zero, or 0 days) and o2 has one.
            loanDto.setLMD_RATE(o2.getLMD_RATE());
        }
        // 利息になってる場合スタート日はどっちかにしかはいってない
        if (o1.getLMD_STR_DATE() == null && o2.getLMD_STR_DATE() != null) {
            loanDto.setLMD_STR_DATE(o2.getLMD_STR_DATE());

        }
        // 終了日がo1に無い場合はo2のものを入れる
        if (o1.getLMD_END_DATE() == null && o2.getLMD_END_DATE() != null) {
            loanDto.setLMD_END_DATE(o2.getLMD_END_DATE());
        }
        if (o1.getLMD_DAYS() == 0 && o2.getLMD_DAYS() != 0) {
            loanDto.setLMD_DAYS(o2.getLMD_DAYS());
        }

        // 利息が両方に存在していた場合
        if (o1.getLMD_INTEREST_KBN() == 1 && o2.getLMD_INTEREST_KBN() == 1) {

            // 開始日はo2のもの
            if (o1.getLMD_STR_DATE() != null && o2.getLMD_STR_DATE() != null) {

                loanDto.setLMD_STR_DATE(o2.getLMD_STR_DATE());

            }
            // 終了日はo1のまま
            // 日数は両方の足し算
            if (o1.getLMD_DAYS() != 0 && o2.getLMD_DAYS() != 0) {

                // When both rows are interest rows, the earlier row's start is used, the later
                // row's end stays, and the day counts are added.
                loanDto.setLMD_DAYS(o1.getLMD_DAYS() + o2.getLMD_DAYS());

            }
        }

        return loanDto;
    }

    /**
     * 明細を入金日で比較する
     */
    private class DateComparator implements Comparator {
        // 2つのオブジェクトを入金日で比較するメソッド
        @Override
        public int compare(Object obj1, Object obj2) {
            Date o1Date = ((LoanDetail) obj1).getLMD_BNK_DATE();
            Date o2Date = ((LoanDetail) obj2).getLMD_BNK_DATE();

            // Date.compareTo orders by instant, so rows on the same day with different times sort
            // apart, and sortList's equals check does not merge them.
            return o1Date.compareTo(o2Date);
        }
    }

    /**
     * nullを0に置き換える
     * 
     * @param value
     * @return 渡された値がnullなら0を返す
     */
    private BigDecimal avoidNullDecimal(BigDecimal value) {
        // Lets mergeLoanDto add two repayments when either is null.
        BigDecimal nullBig = value;
        if (nullBig == null) {
            nullBig = BigDecimal.ZERO;
        }
        return nullBig;
    }

    /**
     * 端数処理
     * 
     * @param paramNum 金額
     * @return 端数処理タイプに合わせた金額
     */
    private BigDecimal getFraction(BigDecimal paramNum) {
        BigDecimal returnNum;

        // LMH_FRACTION picks the DecimalUtil helper applied at digit decimal places; 2 and any
        // unlisted code use the same helper.
        int fraction = baseInfo.getLMH_FRACTION();
        switch (fraction) {

            case 0:
                // 切捨て
                returnNum = DecimalUtil.truncateNum(paramNum, digit);
                break;

            case 1:
                // 切り上げ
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
    
    // 利息計算の基準日数
    private BigDecimal getBaseDay() {
    	// Only exactly 365 gives 365; every other value, including 0, gives 360.
    	BigDecimal baseDayCount;
    	// 利息計算基準日数が365日の場合
        if (baseInfo.getBaseDay()==365) {                   
            baseDayCount = new BigDecimal("365");
        } else {
           baseDayCount = new BigDecimal("360");
        }
        return baseDayCount;
    }

    /**
     * 利息が0の明細行の設定を除外する 利息金額が0の場合、日数、利率、期間、利息をクリアする
     * 開始日が設定されている明細は開始日を1日戻す
     * 
     * @param list
     * @return 利息が0の場合設定を削除した後のオブジェクトを返す
     */
    protected List<LoanDetail> checkNotInterest(List<LoanDetail> list) {

        // Works in place and returns the same list. Interest rows whose LMD_INTEREST_KIN is null
        // or zero become kind 2 and lose their rate, days, period and interest.
        // 行分ループ
        for (LoanDetail loanDtl : list) {
            // 利息の場合のみ処理
            if (loanDtl.getLMD_INTEREST_KBN() == 1) {
                // 利息がnullか0の明細行の場合
                if (isNullOrZero(loanDtl.getLMD_INTEREST_KIN())) {
                    // 利息区分を変更
                    loanDtl.setLMD_INTEREST_KBN(2);
                    // 利率・日数・期間・利息をクリアする
                    loanDtl.setLMD_RATE(null);
                    // A cleared row shows 0 days and no dates, rate or interest, while its
                    // repayment and LMD_TOTAL_KIN are kept.
                    loanDtl.setLMD_DAYS(0);
                    loanDtl.setLMD_END_DATE(null);
                    loanDtl.setLMD_STR_DATE(null);
                    loanDtl.setLMD_INTEREST_KIN(null);
                }
            }
            // 利息起算日(開始日)は-1をする
            if (loanDtl.getLMD_STR_DATE() != null) {
                // Applies to every row with a start date, so a start stored as the day after the
                // loan date ends up showing the loan date itself, e.g. Jan 2 becomes Jan 1.
                loanDtl.setLMD_STR_DATE(DateUtil.addDay(loanDtl.getLMD_STR_DATE(), -1));
            }
        }
        return list;
    }

    /**
     * 引数の日付の翌日を返す
     * 
     * @param loanDate
     * @return
     */
    private Date getFirstLoanPaymentDay(Date loanDate) {
        Date startLoanDate;
        // 翌日
        startLoanDate = DateUtil.addDay(loanDate, 1);
        return startLoanDate;
    }

    /**
     * 利息を算出する
     * 
     * @param principalSum
     * @param loanRate
     * @param term
     * @return 小数点以下桁数を考慮して今計算した利息を返す
     */
    private BigDecimal getInterest(BigDecimal principalSum, BigDecimal loanRate, int term) {

        // 利率がnullか0の場合は処理しない
        if (isNullOrZero(loanRate)) {
            // A missing or zero rate means no interest, whatever the balance and term.
            return BigDecimal.ZERO;
        }

        // Dividing by 100 always terminates, so this divide with no scale or rounding mode does
        // not throw; 1.5 becomes 0.015.
        BigDecimal kinnri = loanRate.divide(intToBigDecimal(100));
        // Example: balance 1000000, rate 1.5 and 30 days give 1000000 × 0.015 × 30 = 450000, which
        // divided by 365 is 1232.8767…, kept to 20 places rounding toward positive infinity and
        // then passed to getFraction.
        BigDecimal baseRate = principalSum.multiply(kinnri).multiply(intToBigDecimal(term));

        // 利息計算の基準日数(365日または360日)で割る
        BigDecimal loanRateSum = baseRate.divide(getBaseDay(), 20, BigDecimal.ROUND_CEILING);
        // 小数点以下の端数処理
        loanRateSum = getFraction(loanRateSum);
        return loanRateSum;
    }

    /**
     * int型の数字をBigDecimal型に変換する
     * 
     * @param intItem
     * @return 変換した値
     */
    private BigDecimal intToBigDecimal(int intItem) {
        // Goes through a double, which holds every int exactly, so the value equals the int with
        // scale 0.
        return new BigDecimal(Double.valueOf(intItem));
    }
    
    /**
     * BigDecimalがNullの場合Trueか、値が0の場合Trueを返す
     * 
     * @param obj
     * @return objがnullの場合 もしくは obj == 0の場合はtrueを返す それ以外はfalse
     */
    private boolean isNullOrZero(BigDecimal obj) {

        if (obj == null) {
            return true;
        }

        // compareTo ignores scale, so 0.00 and 0E-20 count as zero, which equals would not.
        if (obj.compareTo(BigDecimal.ZERO) == 0) {
            return true;
        }

        return false;
    }
}
