package jp.co.zaltefen.trans.owner.ui;

import java.io.IOException;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * Controller of the schedule edit display dialog. Builds the interest detail rows of a schedule.
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

    /** JPY */
    protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /** USD */
    protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** 入力.投融資実行日 */
    public Date deliveryDate = null;

    /** 入力.最終残存残高 */
    public double finalRemainAmount = 0;

    /** 入力.月末返済チェックボックス */
    protected boolean repMonthEnd = false;

    /** 入力.月末利払チェックボックス */
    protected boolean interMonthEnd = false;

    /** 入力.通貨コード */
    public String cur = "";

    /** 入力.返済方法区分 */
    public int repaymentMethod = 0;

    /** 入力.返済期日開始 */
    public Date repaymentStart = null;

    /** 入力.利払日開始 */
    public Date interestRepaymentStart = null;

    /** 入力.利払周期 */
    public int interestRepaymentCycle = 1;

    /** 入力.取引条件パターン */
    public int rateKbn = 1;

    /** 入力.投融資リロジックイベント区分 */
    protected String eventDelivery = "06";

    /**
     * Specify interest setting.
     *
     * @param interestCycle Interest collection cycle
     * @param mDele Loan Record Information
     * @param Colum2 Final Record Information
     * @return Setting Information
     * @throws ParseException
     * @throws IOException
     */
    public Vector setInterestDetailA(int interestCycle, Vector<String> mDele, Vector<String> Colum2) throws ParseException,
                                                                                                     IOException {

        // Builds the middle rows between this row (mDele) and the final row (Colum2), then fills
        // Colum2's interest fields in place and appends it last. mDele itself is never added.
        // mDele needs a date at index 1 and the schedule number at 2, plus a numeric balance at 6
        // in the second branch. Colum2 needs at least 17 slots, with a date at 1 and numbers at 6
        // and 16 where they are read, or parsing throws.
        Vector<Vector> cell = new Vector<Vector>();

        Vector<String> Colum = new Vector<String>();
        long days = 0;
        double interest = 0;
        double remAmount = 0; // Amount after repayment
        Date startDate = null;
        Date endDate = null;
        Date loanDate1 = DateUtil.toYMDDate(mDele.elementAt(1));  // この行のInterest start date
        Date loanDate2 = DateUtil.toYMDDate(Colum2.elementAt(1));// 最終行のInterest start date
        int counter = 0;
        String curCode = "";
        // Only "$" selects USD amount formatting; every other value formats as JPY.
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }

        // A row before the repayment start gets interest-only periods: an optional leading period
        // from the delivery date, then one row per cycle up to the repayment start. Otherwise rows
        // step from this row's date toward the final row.
        if (loanDate1.before(repaymentStart)) {
            // 残存残高を変数にいれる
            remAmount = finalRemainAmount;
            // When interest collection starts on the repayment start, no leading row is made.
            // endDate becomes the delivery date instead, so the first designated-rate loop row
            // starts there.
            if (!interestRepaymentStart.equals(repaymentStart)) {
                Date loanDate_ = interestRepaymentStart;
                startDate = deliveryDate; // Disbursement
                if ((rateKbn == 1)) {
                    // 借入日:指定利率を利用 イベント区分06
                    endDate = loanDate_;
                } else if (rateKbn == 0) {
                    // 借入日:基準利率を利用 イベント区分06
                    // 日付整理
                    if (interestRepaymentCycle == 1) {
                        if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                            // 利払日.月が2月かつ日 < 利払日.日
                            endDate = DateUtil.addMonth(loanDate_, 1);
                            // Keeps the first eight characters of the YMD string, which this code
                            // takes as the year and month with separators, and appends the
                            // interest start day. This restores a day that February cut short.
                            // With a start day of 31 and a date of 2024/02/29, one month on lands
                            // in March and the day becomes 31, giving 2024/03/31.
                            endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                         + String.valueOf(DateUtil.getDay(interestRepaymentStart)));// Interest settlement
                            // date
                        } else {
                            endDate = DateUtil.addMonth(loanDate_, 1);// Interest settlement date
                        }
                    } else {
                        if (!interestRepaymentStart.equals(repaymentStart)) {

                            if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                                // 利払日.月が2月かつ日 < 利払日.日
                                endDate = DateUtil.addMonth(loanDate_, 3);// Interest settlement date
                                // 利払日.日をセット
                                endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                             + String.valueOf(DateUtil.getDay(interestRepaymentStart)));
                            } else {
                                // Whenever the interestRepaymentCycle field is anything other than
                                // 1, the first base-rate period runs three months, whatever that
                                // field holds.
                                endDate = DateUtil.addMonth(loanDate_, 3);
                            }

                        } else {
                            // 利払日==返済期日開始
                            endDate = interestRepaymentStart;
                        }
                    }
                }
                // 月末設定
                if (interMonthEnd) {
                    // 月末
                    endDate = getMonthEnd(endDate);
                }
                // endDate.exceed repaymentstart date
                if (endDate.after(repaymentStart)) {
                    // Applied after the month-end step, so moving to month end cannot carry the
                    // leading period past the repayment start.
                    endDate = repaymentStart;
                }

                // A fresh vector per row, sized to 18 because Vector.set throws
                // ArrayIndexOutOfBoundsException beyond the current size. Slots 4, 5, 7 and 16
                // stay null in generated rows.
                Colum = new Vector<String>();
                Colum.setSize(18);
                // Collection and repayment dates are both the first interest date, while the
                // period itself runs from the delivery date.
                Colum.set(0, DateUtil.toYMDString(loanDate_)); // Interest Collection Date
                Colum.set(1, DateUtil.toYMDString(loanDate_)); // Repayment Date
                Colum.set(2, mDele.elementAt(2)); // Schedule No
                Colum.set(3, cur);
                Colum.set(6, dblToString(curCode, remAmount));
                Colum.set(8, dblToString(curCode, remAmount));
                // The rate is looked up for the period's start date, and the same lookup feeds the
                // interest below.
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(startDate)))));
                Colum.set(10, DateUtil.toYMDString(startDate)); // Interest start

                Colum.set(11, DateUtil.toYMDString(endDate)); // Interest end date
                // Days calculation
                days = (endDate.getTime() - startDate.getTime()) / 86400000L;
                // Whole days from the millisecond difference, truncated toward zero. For example,
                // 2024/01/31 to 2024/03/31 gives 60.
                Colum.set(12, String.valueOf(days));
                // Interest Amount Calculation
                interest = getInterestCalculate(finalRemainAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(startDate)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                // Interest Amount Display
                Colum.set(13, DecimalUtil.doubleToString(interest));
                // Interest + Reduction Amount Remaining
                Colum.set(14, DecimalUtil.doubleToString(interest));
                // Every generated row is marked Normal and carries the event category, which
                // defaults to 06.
                Colum.set(15, "Normal"); // Interest Repayment/Deposit
                Colum.set(17, eventDelivery); // Logic EventCategory

                cell.add(Colum);

            } else {
                // 返済期日開始と利払開始が同一
                endDate = deliveryDate;
            }

            // Number of interest collections between the interest start and the repayment start, less one.
            counter = getInterval(interestRepaymentStart, repaymentStart) / interestCycle - 1;

            // Set the interest collection date of the first record.
            Date loanDate_ = interestRepaymentStart;
            // For each interest collection
            for (int i = 0; i < counter; i++) {
                // Set the next interest collection date with the interest collection cycle added to the interest collection date.
                Colum = new Vector<String>();
                Colum.setSize(18);
                // counter is the interval divided by the cycle with integer division, less one. An
                // interval of 12 and a cycle of 3 gives 3 rows. At zero or below the loop is
                // skipped, and the final row starts from the endDate set above.
                if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                    // 計算日付.月が2月か計算日付.日<利払日.日
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                    // 利払日.日をセット
                    loanDate_ = DateUtil.toYMDDate(DateUtil.toYMDString(loanDate_).subSequence(0, 8)
                                                   + String.valueOf(DateUtil.getDay(interestRepaymentStart)));// Interest settlement date
                } else {
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                }

                // The designated rate chains periods, each starting where the previous one ended.
                // The base rate starts on the new collection date and runs one cycle ahead of it.
                if ((rateKbn == 1)) {
                    // Borrowing date: Use of designated interest rate EventCategory 06

                    // The previous interest end date becomes the interest start date.
                    startDate = endDate;
                    // Set the next interest collection date as interest end date
                    endDate = loanDate_;

                } else if (rateKbn == 0) {
                    // 借入日:基準利率を利用 イベントコード06
                    startDate = loanDate_;
                    // 次の日付計算
                    if (DateUtil.getMonth(loanDate_) == 2
                        && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);
                        // 利払日.日をセット
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                     + String.valueOf(DateUtil.getDay(interestRepaymentStart)));
                        // Interest settlement date
                    } else {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);// Interest settlement date
                    }
                }
                // 月末設定
                if (interMonthEnd) {
                    // 月末
                    startDate = getMonthEnd(startDate);
                    // In this branch month-end alignment follows the interest month-end flag. The
                    // second branch and this branch's final row follow the repayment month-end
                    // flag instead.
                    loanDate_ = getMonthEnd(loanDate_);
                    endDate = getMonthEnd(endDate);
                }

                // endDate.exceed repaymentstart date
                if (endDate.after(repaymentStart)) {
                    endDate = repaymentStart;
                    // Setting i to counter ends the loop after this row. The row whose end was cut
                    // back to the repayment start is still added, and no later period follows.
                    i = counter;
                }
                // Set interest collection date
                Colum.set(0, DateUtil.toYMDString(loanDate_));
                // Set Repayment Date
                Colum.set(1, DateUtil.toYMDString(loanDate_)); // Repayment Date
                Colum.set(2, mDele.elementAt(2)); // Schedule No
                Colum.set(3, cur);
                Colum.set(6, dblToString(curCode, remAmount));
                Colum.set(8, dblToString(curCode, remAmount));
                // Set Rate
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(startDate)))));
                // Set interest start date
                Colum.set(10, DateUtil.toYMDString(startDate)); // Interest start
                // Set interest end date
                Colum.set(11, DateUtil.toYMDString(endDate)); // Interest end date

                // Days calculation
                days = (endDate.getTime() - startDate.getTime()) / 86400000L;
                Colum.set(12, String.valueOf(days));

                // 金利計算
                interest = getInterestCalculate(finalRemainAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(startDate)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                // Interest Amount Displayed
                Colum.set(13, DecimalUtil.doubleToString(interest));
                // Interest + Reduction Amount Remaining
                Colum.set(14, DecimalUtil.doubleToString(interest));
                Colum.set(15, "Normal"); // Interest Repayment/Deposit
                Colum.set(17, eventDelivery); // Logic EventCategory
                cell.add(Colum);

            }

            // Rate of the last row
            Colum2.set(9, String.valueOf(getCurrentRate(DateUtil.toYMDString(endDate))));

            // Colum2 is changed in place, so the caller's vector holds these values afterwards.
            // Under the designated rate the final period runs from the last computed end date to
            // the final row's date.
            if ((rateKbn == 1)) {
                // Borrowing date: Use of designated interest rate EventCategory 06
                Colum2.set(10, DateUtil.toYMDString(endDate));// Start of interest
                Colum2.set(11, DateUtil.toYMDString(loanDate2));// Interest end date
                // Interest Repayment Duration Calculation
                days = (loanDate2.getTime() - endDate.getTime()) / 86400000L;
                Colum2.set(12, String.valueOf(days));
            } else {
                // 借入日:基準利率を利用
                Colum2.set(10, DateUtil.toYMDString(loanDate2));// Start of interest
                // When the final row falls on the repayment start, its interest begins at the last
                // computed end date rather than at its own date.
                if (repaymentStart.equals(loanDate2)) {
                    Colum2.set(10, DateUtil.toYMDString(endDate));// Start of interest
                }
                Date tempDate = loanDate2;
                // 日付計算
                if (DateUtil.getMonth(tempDate) == 2
                    && DateUtil.getDay(tempDate) < DateUtil.getDay(interestRepaymentStart)) {
                    // The final row steps by the interestRepaymentCycle field, not by the
                    // interestCycle argument used for the rows above.
                    tempDate = DateUtil.addMonth(tempDate, interestRepaymentCycle);
                    // 利払日.日をセット
                    tempDate = DateUtil.toYMDDate(DateUtil.toYMDString(tempDate).subSequence(0, 8)
                                                  + String.valueOf(DateUtil.getDay(interestRepaymentStart)));
                    // Interest settlement date
                } else {
                    tempDate = DateUtil.addMonth(tempDate, interestRepaymentCycle);
                }
                // 月末設定
                if (repMonthEnd) {
                    // 月末
                    tempDate = getMonthEnd(tempDate);
                }
                Colum2.set(11, DateUtil.toYMDString(tempDate));// Interest end date
                // Counted from the same start that slot 10 holds, so days and the displayed period
                // agree.
                if (repaymentStart.equals(loanDate2)) {
                    // 日数 = (利払最終日 - 利払開始日)
                    days = (tempDate.getTime() - endDate.getTime()) / 86400000L;
                } else {
                    // 日数 = (利払最終日 - 最終利払日)
                    days = (tempDate.getTime() - loanDate2.getTime()) / 86400000L;
                }
                Colum2.set(12, String.valueOf(days)); // Days
            }

            // The base rate charges the final period on Colum2's own balance at index 6. The
            // designated rate uses finalRemainAmount, as the rows above do.
            if (rateKbn == 0) {
                interest = getInterestCalculate(Double.parseDouble(Colum2.elementAt(6)),
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(endDate)));
            } else {
                interest = getInterestCalculate(finalRemainAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(endDate)));
            }
            // Interest amount (decimal point display adjustment)
            interest = setAmountfraction(curCode, interest);

            // Interest Amount Displayed
            Colum2.set(13, String.valueOf(interest));
            // Only repayment method 0 adds the interest to the balance at index 16. For other
            // methods slot 14 keeps whatever Colum2 already held.
            if (repaymentMethod == 0) {
                // Nominal Remaining = Nominal Remaining + Interest
                Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16)) + interest));
            }
            cell.add(Colum2);

            return cell;
        } else {

            // Number of interest collections between this row and the last row, less one.
            counter = getInterval(loanDate1, loanDate2) / interestCycle - 1;

            // Set the interest collection date of the first record.
            Date loanDate_ = DateUtil.toYMDDate(mDele.elementAt(1));
            // Start and end both begin at this row's date, so the first designated-rate period
            // starts there.
            endDate = loanDate_;
            startDate = endDate;
            // For each interest collection
            for (int i = 0; i < counter; i++) {
                // Set the next interest collection date with the interest collection cycle added to the interest collection date.
                Colum = new Vector<String>();
                Colum.setSize(18);
                // Reread on every pass, so all middle rows carry this row's balance unchanged.
                // Interest here is charged on it, not on finalRemainAmount.
                remAmount = Double.parseDouble(mDele.elementAt(6)); // スケジュール初期値に代入
                // This branch restores the repayment start day, not the interest start day. Its
                // end dates are never capped at the repayment start.
                if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(repaymentStart)) {
                    // 計算日付.月が2月か計算日付.日<返済期日.日
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                    // 返済期日.日をセット
                    loanDate_ = DateUtil.toYMDDate(DateUtil.toYMDString(loanDate_).subSequence(0, 8)
                                                   + String.valueOf(DateUtil.getDay(repaymentStart)));// Interest settlement date
                } else {
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                }

                if ((rateKbn == 1)) {
                    // Borrowing date: Use of designated interest rate EventCategory 06

                    // The previous interest end date becomes the interest start date.
                    startDate = endDate;

                    // Set the next interest collection date as interest end date
                    endDate = loanDate_;

                } else if (rateKbn == 0) {
                    // 借入日:基準利率を利用 イベント区分 06

                    // 利払い期間を日数計算に使用する
                    startDate = loanDate_;

                    // 日付計算
                    if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(repaymentStart)) {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);
                        // 返済期日.日をセット
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                     + String.valueOf(DateUtil.getDay(repaymentStart)));
                        // Interest settlement date
                    } else {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);// Interest settlement date
                    }
                }
                // 月末設定
                if (repMonthEnd) {
                    // 月末
                    loanDate_ = getMonthEnd(loanDate_);
                    startDate = getMonthEnd(startDate);
                    endDate = getMonthEnd(endDate);
                }

                // Set interest collection date
                Colum.set(0, DateUtil.toYMDString(loanDate_));
                // Set Repayment Date
                Colum.set(1, DateUtil.toYMDString(loanDate_)); // Repayment Date
                Colum.set(2, mDele.elementAt(2)); // Schedule No
                Colum.set(3, cur);
                Colum.set(6, dblToString(curCode, remAmount));
                Colum.set(8, dblToString(curCode, remAmount));
                // Set Rate
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(startDate)))));
                // Set interest start date
                Colum.set(10, DateUtil.toYMDString(startDate)); // Interest start
                // Set interest end date
                Colum.set(11, DateUtil.toYMDString(endDate)); // Interest end date
                // Days calculation
                days = (endDate.getTime() - startDate.getTime()) / 86400000L;
                Colum.set(12, String.valueOf(days));

                // 金利計算
                // Interest Amount Calculation
                interest = getInterestCalculate(remAmount, // スケジュール初期値
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(startDate)));

                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                // Interest Amount Display
                Colum.set(13, DecimalUtil.doubleToString(interest));
                // Interest + Reduction Amount Remaining
                Colum.set(14, DecimalUtil.doubleToString(interest));
                Colum.set(15, "Normal"); // Interest Repayment/Deposit
                Colum.set(17, eventDelivery); // Logic EventCategory
                cell.add(Colum);
            }

            // Amount after repayment
            if ((rateKbn == 1)) {
                // Borrowing date: Use of designated interest rate EventCategory06
                remAmount = Double.parseDouble(mDele.elementAt(6));
            } else if (rateKbn == 0) {
                // Borrowing date: Use of base interest rate EventCategory 06
                remAmount = Double.parseDouble(Colum2.elementAt(6));
            }
            // Last row
            if ((rateKbn == 1)) {
                // Borrowing date: Use of designated rate EventCategory 06

                Colum2.set(9, String.valueOf(getCurrentRate(DateUtil.toYMDString(endDate))));
                Colum2.set(10, DateUtil.toYMDString(endDate));// Start of interest
                Colum2.set(11, DateUtil.toYMDString(loanDate2));// Interest end date
                // 日数 = (利払最終日 - 利払開始日)
                days = (loanDate2.getTime() - endDate.getTime()) / 86400000L;
                Colum2.set(12, String.valueOf(days));
                // Interest Amount Calculation
                interest = getInterestCalculate(remAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(endDate)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                Colum2.set(13, DecimalUtil.doubleToString(interest));
                // Nominal Remaining = Nominal Balance + Interest
                if (repaymentMethod == 0) {
                    Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16)) + interest));
                }
                cell.add(Colum2);
            } else if (rateKbn == 0) {
                // Borrowing date: Use of base interest rate EventCategory06

                Colum2.set(9, String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate2))));
                // Under the base rate the final period starts on the final row's own date. With
                // the repayment month-end flag the end is the month end one cycle later, and the
                // February day restore is skipped.
                Colum2.set(10, DateUtil.toYMDString(loanDate2));// Interest start date
                // 利払日・月末設定
                if (repMonthEnd) {
                    // 月末
                    Colum2.set(11, DateUtil.toYMDString(getMonthEnd(DateUtil.addMonth(loanDate2,
                                                                                      interestRepaymentCycle))));
                } else {
                    // Interest end date = interest start date + cycle
                    if (DateUtil.getMonth(loanDate2) == 2 && DateUtil.getDay(loanDate2) < DateUtil.getDay(repaymentStart)) {
                        // 利払日.月が2月か利払日.日<返済日.日
                        endDate = DateUtil.addMonth(loanDate2, interestRepaymentCycle);
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                     + String.valueOf(DateUtil.getDay(repaymentStart)));// Interest end date
                    } else {
                        endDate = DateUtil.addMonth(loanDate2, interestRepaymentCycle);// Interest end
                        // date
                    }
                    // 利払最終日
                    Colum2.set(11, DateUtil.toYMDString(endDate));
                }
                // Days calculation
                days = (DateUtil.toYMDDate(Colum2.get(11)).getTime() - loanDate2.getTime()) / 86400000L;
                // Days are read back from slot 11, so both end-date paths above share one count.
                Colum2.set(12, String.valueOf(days));
                // Interest Amount Calculation
                interest = getInterestCalculate(remAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(loanDate2)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                Colum2.set(13, DecimalUtil.doubleToString(interest));
                // Nominal Remaining = Nominal Balance + Interest
                if (repaymentMethod == 0) {
                    Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16)) + interest));
                }
                cell.add(Colum2);
                return cell;
            } else {
                // Other patterns: the last row has no interest period
                Colum2.set(9, String.valueOf(getCurrentRate(Colum2.get(1))));
                // For any rateKbn other than 0 or 1, the final row gets a rate for its own date
                // but no period and no interest. Slot 14 is just the slot 16 balance formatted,
                // and slot 13 keeps its prior value.
                Colum2.set(10, ""); // Interest Start
                Colum2.set(11, ""); // Interest end date
                Colum2.set(12, ""); // Days
                Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16))));
                cell.add(Colum2);
                return cell;
            }

            // Reached only under the designated rate; the other two cases return above.
            return cell;
        }

    }

}
