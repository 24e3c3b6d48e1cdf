/*
 * Provides shared calculation helpers for long-term loan detail rows and leaves the two entry
 * calculations to subclasses. Nearly every helper reads the loan header held in baseInfo: the
 * interest calculation type, rate timing type, rounding type, day-count basis and bank holiday
 * handling. For that reason baseInfo, langCode and digit have to be assigned before any helper
 * runs. Interest is derived as principal × rate% × days ÷ 360 or 365 and then rounded as the
 * header says. Validation failures go through setErrMsg, which leaves the text in errMsg, and
 * callers then throw that text inside a TException.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.transaction.NotSupportedException;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * ローン伝票情報を扱うロジッククラス
 */
public abstract class LoanParticularLogicImpl implements LoanParticularLogic {

    /** 不正 */
    protected static final int UNJUST = 0;

    /** 不可能 */
    protected static final int IMPOSSIBLE = 1;

    /** 空白 */
    protected static final int BLANK = 2;

    /** 存在しません */
    protected static final int NOT_EXIST = 4;

    /** 利率コードが選択されていません。 */
    protected static final int NOT_SELECTED = 5;

    /** "振替～借入開始月" にて保存 */
    protected static final int STR_DATE = 6;

    /** エラーメッセージ */
    protected String errMsg;

    /** 言語コード */
    protected String langCode;

    /** 端数処理桁 */
    protected int digit;

    /** 再計算フラグ */
    protected boolean reFlag = false;

    /** ベース情報 */
    protected LM_LOAN_HDR baseInfo;

    /**
     * 特別情報計算の処理を行う。
     */
    public abstract LoanInfo calculateParticular(LoanInfo loan) throws TException, NotSupportedException;

    /**
     * 登録可能かの判定を行う。
     */
    public abstract LoanInfo calculateLoanInfo(LoanInfo slip) throws TException, NotSupportedException;

    /**
     * エラーメッセージを設定する
     * 
     * @param num 行
     * @param data 項目
     * @param msgKind メッセージ種別
     */
    protected void setErrMsg(int num, String data, int msgKind) {

        // Builds the localized warning into errMsg instead of returning it, so the caller must
        // read or throw errMsg right after this call. num is the row shown to the user; data is
        // translated through MessageUtil.getWord for the row-based kinds but passed as-is for
        // NOT_EXIST.
        switch (msgKind) {
            case UNJUST:
                // W01019=※ {0}行目: {1} が不正です。
                errMsg = MessageUtil.convertMessage(langCode, "W01019", String.valueOf(num), MessageUtil.getWord(langCode, data));
                break;
            case IMPOSSIBLE:
                // W01018=※ {0}行目: {1} が不可能です。
                errMsg = MessageUtil.convertMessage(langCode, "W01018", String.valueOf(num), MessageUtil.getWord(langCode, data));
                break;
            case BLANK:
                // W00180=※ {0}行目: {1} が空白です。
                errMsg = MessageUtil.convertMessage(langCode, "W00180", String.valueOf(num), MessageUtil.getWord(langCode, data));
                break;
            case NOT_EXIST:
                // W01028={0} が存在しません。
                errMsg = MessageUtil.convertMessage(langCode, "W01028", data);
                break;
            // NOT_SELECTED uses only the row number and STR_DATE uses neither argument, so data is
            // ignored for those kinds.
            case NOT_SELECTED:
                // W01099={0} 行目: 利率コードが選択されていません。
                errMsg = MessageUtil.convertMessage(langCode, "W01099", String.valueOf(num));
                break;
            case STR_DATE:
                // W01126= 借入開始月を振替～借入開始月指定にて保存して下さい。
                errMsg = MessageUtil.convertMessage(langCode, "W01126", new String[] {});
                break;
            // An unmatched kind leaves errMsg unchanged, so the message from an earlier call
            // remains.
            default:
                break;
        }
    }

    /**
     * 無利息月の考慮<br>
     */
    protected List<LM_LOAN_DTL> checkNotInterest(List<LM_LOAN_DTL> dtlList) {
        // Acts only when the header's interest calculation type is 2. Rows are changed in place,
        // and the same list is returned in every case.
        Date preDate = null;
        Date currentDate = null;
        BigDecimal principalSum, interest;

        // 利息計算区分が2の場合
        if (2 == baseInfo.getLMH_CALC_KBN()) {
            // 無利息月が発生しているか調べる
            for (int i = 0; i < dtlList.size(); i++) {
                LM_LOAN_DTL ld = dtlList.get(i);

                // A row is recalculated only if its calculation flag is 0, its interest type is 1
                // and its current interest is above zero. Other rows are skipped and take no part
                // in the date chaining below.
                if (ld.getLMD_CALC_FLG() == 0 && ld.getLMD_INTEREST_KBN() == 1
                    && ld.getLMD_INTEREST_KIN().compareTo(BigDecimal.ZERO) == 1) {

                    // The first qualifying row keeps its own start date. Each later one starts the
                    // day after the end date given to the previous qualifying row, so the periods
                    // join with no gap or overlap.
                    if (Util.isNullOrEmpty(preDate)) {
                        // 先頭の返済日の場合
                        currentDate = ld.getLMD_STR_DATE();
                    } else {
                        currentDate = DateUtil.addDay(preDate, 1);
                    }

                    // This branch runs only for calculation type 2, so getLastLoanPaymentDay
                    // always moves the end back one day here. A row ending on the 31st ends on the
                    // 30th, and the next qualifying row starts on the 31st.
                    preDate = getLastLoanPaymentDay(ld.getLMD_END_DATE());

                    ld.setLMD_STR_DATE(currentDate);
                    ld.setLMD_END_DATE(preDate);
                    ld.setLMD_DAYS(DateUtil.getDayCountFC(currentDate, preDate));

                    // 元金額
                    if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
                        // 明細の元金基準
                        principalSum = dtlList.get(i).getLMD_ZAN_KIN();
                    } else {
                        // For rate timing other than EARLY, the principal is the balance of the
                        // row just before in the list, whether or not that row qualifies. The
                        // borrowed amount is used when there is no such row, that is, for the
                        // first row or a one-row list.
                        if (dtlList.size() == 1) {
                            // 借入金額基準
                            principalSum = baseInfo.getLMH_IN_KIN();
                        } else {
                            if (i > 0) {
                                // 前明細の残高基準
                                principalSum = dtlList.get(i - 1).getLMD_ZAN_KIN();
                            } else {
                                // 借入金額基準
                                principalSum = baseInfo.getLMH_IN_KIN();
                            }
                        }

                    }

                    // 利息の算出
                    interest = BigDecimal.ZERO;
                    // The stored interest and the row total both use the rounded value: total =
                    // repayment amount (passed through DecimalUtil.avoidNull) + stored interest.
                    interest = getInterest(principalSum, ld.getRate(), ld.getLMD_DAYS());

                    // 設定されている端数処理
                    ld.setLMD_INTEREST_KIN(getFraction(interest));

                    // 合計金額
                    ld.setLMD_TOTAL_KIN(DecimalUtil.avoidNull(ld.getLMD_HEN_KIN()).add(getFraction(interest)));
                }

            }
            return dtlList;
        }
        return dtlList;
    }

    /**
     * 返済優先順位の付加
     */
    protected void addRepayOrder(List<LM_LOAN_DTL> loanList) {

        // Numbers the rows 1, 2, 3… in list order and copies the header's company code, capital
        // type and loan number onto each row. It also collects the repayment amounts of rows whose
        // output type is 1, to fill the header's first, second and last repayment fields.
        List<BigDecimal> repayList = new LinkedList();
        BigDecimal first = BigDecimal.ZERO;
        BigDecimal second = BigDecimal.ZERO;
        BigDecimal last = BigDecimal.ZERO;

        int count = 1;
        for (LM_LOAN_DTL list : loanList) {
            list.setLMD_SEQ_NO(count);
            list.setKAI_CODE(baseInfo.getKAI_CODE());
            list.setLMD_CAPITAL_KBN(baseInfo.getLMH_CAPITAL_KBN());
            list.setLMD_KARI_NO(baseInfo.getLMH_KARI_NO());

            // 返済総合計算用
            if (list.getLMD_OUT_KBN() == 1) {
                repayList.add(list.getLMD_HEN_KIN());
            }

            count++;
        }

        // 返済金額の検索
        if (repayList.size() == 1) {
            // One collected amount fills all three fields, and with two the second also serves as
            // the last. With none, all three stay zero. From three up, amounts 100, 200, 300, 400
            // give 100, 200 and 400.
            first = repayList.get(0);
            second = repayList.get(0);
            last = repayList.get(0);
        } else if (repayList.size() == 2) {
            first = repayList.get(0);
            second = repayList.get(1);
            last = repayList.get(1);
        } else if (repayList.size() >= 3) {
            first = repayList.get(0);
            second = repayList.get(1);
            last = repayList.get(repayList.size() - 1);
        }

        // 返済順位ごとの金額
        baseInfo.setLMH_HEN_KIN_1(first);
        baseInfo.setLMH_HEN_KIN_2(second);
        baseInfo.setLMH_HEN_KIN_9(last);
    }

    /**
     * ローンの支払日を返します。
     * 
     * @param startpayDate 支払い開始日
     * @param endpayDate 支払い終了日
     */
    protected Date getLoanPaymentDate(Date startpayDate, Date endpayDate) {
        // Picks which end of a period a rate applies to: the start date for EARLY timing, the end
        // date for timing 1, otherwise null.
        Date payDate = null;
        if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
            // 区分0の場合、支払い開始日が適用日
            payDate = startpayDate;
        } else if (1 == baseInfo.getLMH_INTEREST_RATE_KBN()) {
            // 区分1の場合、支払い終了日が適用日
            payDate = endpayDate;
        }
        return payDate;
    }

    /**
     * ローンの最初の支払日を返します。
     * 
     * @param loanDate 開始日
     * @return 最初の支払日
     */
    protected Date getFirstLoanPaymentDay(Date loanDate) {
        Date startLoanDate;

        if (1 == baseInfo.getLMH_CALC_KBN()) {
            /**
             * 計算区分1の場合、入力した日付の次の日から計算する。
             */
            startLoanDate = DateUtil.addDay(loanDate, 1);
        } else {
            /**
             * それ以外の場合、入力した日付から計算する。
             */
            startLoanDate = loanDate;
        }
        return startLoanDate;
    }

    /**
     * ローンの最後の支払日を返します。
     * 
     * @param loanDate 支払日
     * @return 最後の支払日
     */
    protected Date getLastLoanPaymentDay(Date loanDate) {
        Date endLoanDate;

        // With calculation type 2 the last interest day is the day before the given date;
        // otherwise it is the date itself. Together with getFirstLoanPaymentDay: type 1 drops the
        // start day, type 2 drops the end day, and any other type keeps both.
        if (2 == baseInfo.getLMH_CALC_KBN()) {
            /**
             * 計算区分2の場合、入力した日付の前日とする。
             */
            endLoanDate = DateUtil.addDay(loanDate, -1);
        } else {
            /**
             * それ以外の場合、入力した日付とする。
             */
            endLoanDate = loanDate;
        }
        return endLoanDate;
    }

    /**
     * 利息計算metod<br>
     * 0:切捨 1:切上 2:四捨五入
     * 
     * @param principalSum 計算基準（元金金額）
     * @param loanRate 利率
     * @param term 計算対象日数
     * @return BigDecimal 計算された値
     */
    protected BigDecimal getInterest(BigDecimal principalSum, BigDecimal loanRate, int term) {

        // A null or zero rate returns zero before principalSum is read, so only in that case is a
        // null principal accepted.
        if (isNullOrZero(loanRate)) {
            return BigDecimal.ZERO;
        }

        // Example: a principal of 1,000,000 at 3.65% for 30 days on a 365-day basis gives
        // 1,000,000 × 0.0365 × 30 ÷ 365 = 3,000. Dividing by 100 always terminates, so this
        // unscaled divide cannot throw.
        BigDecimal kinnri = loanRate.divide(intToBigDecimal(100));
        BigDecimal baseRate = principalSum.multiply(kinnri).multiply(intToBigDecimal(term));
        // The day-basis division keeps 20 decimal places, rounding toward positive infinity.
        // getFraction then applies the header's rounding at digit places.
        BigDecimal loanRateSum = baseRate.divide(this.getBaseDay(), 20, BigDecimal.ROUND_CEILING);

        // 端数処理
        loanRateSum = getFraction(loanRateSum);
        return loanRateSum;
    }

    /**
     * 利息計算metod(端数処理しない場合)<br>
     * 
     * @param principalSum 計算基準（元金金額）
     * @param loanRate 利率
     * @param term 計算対象日数
     * @return BigDecimal 計算された値
     */
    protected BigDecimal getInterestNoFraction(BigDecimal principalSum, BigDecimal loanRate, int term) {

        if (isNullOrZero(loanRate)) {
            return BigDecimal.ZERO;
        }

        BigDecimal kinnri = loanRate.divide(intToBigDecimal(100));
        BigDecimal baseRate = principalSum.multiply(kinnri).multiply(intToBigDecimal(term));
        return baseRate.divide(this.getBaseDay(), 20, BigDecimal.ROUND_CEILING);
    }

    /**
     * 端数処理を行う<br>
     * 0:切捨 1:切上 2:四捨五入
     * 
     * @param paramNum 端数処理対象値
     * @return 端数処理を行った値
     */
    protected BigDecimal getFraction(BigDecimal paramNum) {

        BigDecimal returnNum = null;

        // Rounding type 0 truncates, 1 rounds up and 2 rounds. Any unknown type falls back to the
        // same rounding as 2.
        switch (baseInfo.getLMH_FRACTION()) {
            // 切捨
            case 0:
                returnNum = DecimalUtil.truncateNum(paramNum, digit);
                break;
            // 切上
            case 1:
                returnNum = DecimalUtil.ceilingNum(paramNum, digit);
                break;
            // 四捨五入
            case 2:
                returnNum = DecimalUtil.roundNum(paramNum, digit);
                break;
            default:
                returnNum = DecimalUtil.roundNum(paramNum, digit);
                break;
        }
        return returnNum;
    }

    /**
     * 利息算定の際の基準日数を返す
     * 
     * @return 基準日数
     */
    protected BigDecimal getBaseDay() {

        BigDecimal baseDayCount;
        // Only BASE_DAY_365 gives 365; every other header value, unknown ones included, gives 360.
        if (baseInfo.getLMH_BASE_DAY() == LM_LOAN_HDR.BASE_DAY_365) {
            baseDayCount = new BigDecimal("365");
        } else {
            baseDayCount = new BigDecimal("360");
        }
        return baseDayCount;
    }

    /**
     * 引き数の日付を前営業日・翌営業日のいずれかに置き換える
     * 
     * @param repayDay 初期の返済日
     * @return 実際に返済する返済日
     */
    protected Date getBankWorkDay(Date repayDay) throws TException {

        // Moves a repayment date to the previous business day (BNK_KBN_EVE) or, otherwise, to the
        // next one, using the company calendar. The date itself and every day passed over must be
        // in the calendar. Any gap raises a TException naming the missing year-month.
        Date BusinessDay;
        // 返済日がカレンダーに登録されていない場合
        if (!BizUtil.isRegisteredCalender(baseInfo.getKAI_CODE(), DateUtil.toYMDString(repayDay))) {
            setErrMsg(0, DateUtil.toYMString(repayDay), NOT_EXIST);
            throw new TException(errMsg);
        } else if (baseInfo.getLMH_BNK_KBN() == LM_LOAN_HDR.BNK_KBN_EVE) {
            // 前営業日の場合
            BusinessDay = BizUtil.getPreviousBusinessDay(baseInfo.getKAI_CODE(), DateUtil.toYMDString(repayDay), 0);
            if (BusinessDay == null) {
                // When no earlier business day is found, the message names the month before the
                // repayment date; the next-day branch below names the month after.
                setErrMsg(0, DateUtil.toYMString(DateUtil.addMonth(repayDay, -1)), NOT_EXIST);
                throw new TException(errMsg);
            } else {
                // 返済日から営業日までの間にカレンダーマスタに存在しない日がないか調べる
                int count = DateUtil.getDayCount(BusinessDay, repayDay);
                // Walks backward from the day before repayDay, checking count − 1 days toward the
                // business day, and stops at the first date not in the calendar.
                for (int i = 1; i < count; i++) {
                    Date chkDate = DateUtil.addDay(repayDay, -i);
                    if (!BizUtil.isRegisteredCalender(baseInfo.getKAI_CODE(), DateUtil.toYMDString(chkDate))) {
                        setErrMsg(0, DateUtil.toYMString(chkDate), NOT_EXIST);
                        throw new TException(errMsg);
                    }
                }
                return BusinessDay;
            }
        } else {
            // 翌営業日の場合
            BusinessDay = BizUtil.getNextBusinessDay(baseInfo.getKAI_CODE(), DateUtil.toYMDString(repayDay), 0);
            if (BusinessDay == null) {
                setErrMsg(0, DateUtil.toYMString(DateUtil.addMonth(repayDay, 1)), NOT_EXIST);
                throw new TException(errMsg);
            } else {
                // 返済日から営業日までの間にカレンダーマスタに存在しない日がないか調べる
                int count = DateUtil.getDayCount(repayDay, BusinessDay);
                // The same gap check, walking forward from the day after repayDay.
                for (int i = 1; i < count; i++) {
                    Date chkDate = DateUtil.addDay(repayDay, i);
                    if (!BizUtil.isRegisteredCalender(baseInfo.getKAI_CODE(), DateUtil.toYMDString(chkDate))) {
                        setErrMsg(0, DateUtil.toYMString(chkDate), NOT_EXIST);
                        throw new TException(errMsg);
                    }
                }
                return BusinessDay;
            }
        }
    }

    /**
     * Dateを時・分・秒・ミリ秒をクリアしたCalendarオブジェクトに変換する。
     * 
     * @param date
     * @return date
     */
    protected Calendar dateToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.MILLISECOND);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        return cal;
    }

    /**
     * 型が違うためdouble型変数をBigDecimal型変数に変換
     * 
     * @param doubleItem
     * @return BigDecimal
     */
    protected BigDecimal doubleToBigDecimal(double doubleItem) {
        // Both 0.0 and -0.0 compare equal to 0 and give BigDecimal.ZERO. Converting through
        // String.valueOf keeps the short decimal form, so 0.1 becomes 0.1 and not the long binary
        // expansion that new BigDecimal(double) gives.
        if (doubleItem == 0) {
            return BigDecimal.ZERO;
        } else {
            return new BigDecimal(String.valueOf(doubleItem));
        }
    }

    /**
     * ローン返済額計算用
     * 
     * @param value BigDecimal型
     * @param count 累乗の数
     * @return doubleNum 累乗した値
     */
    protected double getPow(BigDecimal value, double count) {
        return Math.pow(value.doubleValue(), count);
    }

    /**
     * 型が違うためint型変数をBigDecimal型変数に変換
     * 
     * @param intItem
     * @return BigDecimal
     */
    protected BigDecimal intToBigDecimal(int intItem) {
        // Every int is exactly representable as a double, so the result equals the int with scale
        // 0; for example, 100 becomes 100.
        return new BigDecimal(Double.valueOf(intItem).doubleValue());
    }

    /**
     * NULLまたは「0」の場合trueを返す
     * 
     * @param obj 対象オブジェクト
     * @return true:NULLまたは「0」の場合 false:それ以外の場合
     */
    protected boolean isNullOrZero(BigDecimal obj) {
        // compareTo makes zero at any scale, such as 0.00, count as zero; equals would treat 0.00
        // and 0 as different.
        if (obj == null) {
            return true;
        } else if (obj.compareTo(BigDecimal.ZERO) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return LangCode
     */
    public String getLangCode() {
        return langCode;
    }

    /**
     * @param langCode セットする langCode
     */
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * フラグのセッタ
     * 
     * @param flag
     */
    public void setReCalcultateFlag(boolean flag) {
        reFlag = flag;
    }
}
