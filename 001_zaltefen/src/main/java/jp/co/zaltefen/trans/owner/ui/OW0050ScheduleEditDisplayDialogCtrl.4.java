package jp.co.zaltefen.trans.owner.ui;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * スケジュール編集ダイアログの制御.
 * 返済明細・利息明細の行を作成し、日付順に並べ替える.
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

    /** 通貨(Japan). */
    protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /** 通貨(US). */
    protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** 表示を行うセルの設定用Vector */
    protected Vector<Vector> scheduleCell;
    
    /** 納品検収日 */
    public Date deliveryDate = null;
    
    /** 納品検収日際の行 */
    public int deliveryIndex = -1;
    
    /** 最終返済日の前月残高 */
    public double finalRemainAmount = 0;
    
    /** 最終返済月 */
    public Date deliveryEndDate = null;
    
    /** 返済日が月末が否か */
    protected boolean repMonthEnd = false;
    
    /** 返済時額 */
    BigDecimal principalAmount;
    
    /** 通貨記号 */
    public String cur = "";
    
    /** 借入日 */
    public Date loanDate = null;
    
    /** 返済日 */
    public Date repaymentStart = null;
    
    /** 金利 */
    public double rate = 0;
    
    /** 返済方法  */
    public int repaymentMethod = 0;
    
    /** 返済間隔(月) */
    public int repaymentCycle = 1;
    
    /** 金利支払開始日 */
    public Date interestRepaymentStart = null;
    
    /** Interest Payment Interval(月) */   
    public int interestRepaymentCycle = 1;

    /** 最終回一括返済額 */
    public double balloonAmount = 0;
    
    /** 金利計算方法 */
    public int rateKbn = 1;
    
    /** 返済回数 */
    public int repaymentCount = 0;
    
    /** 返済情報 */
    public Vector<Vector> repayMentInfo;
    
    /** その他イベントとして明細を作成するか否か */
    protected boolean isOther = false;

    /**
     * 日付のComparator.
     * 
     */
    protected class DateComparator implements Comparator {

        /**
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(Object o1, Object o2) {
            Date o1Date = null;
            Date o2Date = null;

            try {
                // Both rows must hold a date string in column 1; rows are ordered by that date
                // alone.
                o1Date = DateUtil.toYMDDate((String) ((Vector)o1).elementAt(1));
                o2Date = DateUtil.toYMDDate((String) ((Vector)o2).elementAt(1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return o1Date.compareTo(o2Date);
        }
    }

    /**
     * 利息逆算処理
     * 
     * @param cell 逆算用data
     * @return 逆算後data
     * @throws ParseException 
     * @throws IOException 
     */ 
    public Vector setBeforeInterest(Vector<Vector> cell) throws ParseException, IOException {
        Vector<String> Colum = new Vector<String>();
        Colum.setSize(18);
        
        Colum = cell.elementAt(0);
        String eventID = Colum.elementAt(0);
        String loanEvent = Colum.elementAt(1);
        Date loanDt = DateUtil.toYMDDate(Colum.elementAt(2));
        // The loan's day of month is kept so a period that starts on a shortened February day can
        // return to that day afterwards, e.g. loan day 30 and a start of Feb 28 gives a next date
        // rebuilt with day 30.
        int day = DateUtil.getDay(loanDt);
        double loanAmnt = Double.parseDouble(Colum.elementAt(3));
        Date startDate = loanDt;
        Date endDate = null;
        int counter = 0;
        String curCode = "";
        // "$" selects the US dollar code for rounding and formatting; any other symbol is treated
        // as yen.
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }
        while (true) {
            // 納品検収日より大めの場合、実行しない
            if (loanDt.after(deliveryDate) != false) {
                break;
            }
            
            Colum = new Vector<String>();
            Colum.setSize(18);
            // The first pass writes the loan row itself: the amount goes in columns 4, 6, 8 and
            // 14, and the interest columns stay blank.
            if (counter == 0) {
                Colum.set(0,DateUtil.toYMDString(loanDt));
                Colum.set(1,DateUtil.toYMDString(loanDt));
                Colum.set(2,loanEvent);
                Colum.set(3,cur);
                Colum.set(4,dblToString(curCode, loanAmnt));
                Colum.set(5,"");   
                Colum.set(6,dblToString(curCode, loanAmnt));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode, loanAmnt));
                Colum.set(9,"");
                Colum.set(10,"");
                Colum.set(11,"");
                Colum.set(12,"");
                Colum.set(13,"");
                Colum.set(14,dblToString(curCode, loanAmnt));
                Colum.set(15,DateUtil.toYMDString(loanDt) + "");
                Colum.set(17,eventID);
                
                if (rateKbn == 1) {
                    endDate = startDate;                
                    
                }
                
            } else {
                // With rateKbn 1 the row is dated at the end of its interest period; with rateKbn
                // 0 it is dated at the start.
                if (rateKbn == 1) {
                    // 2月で数値小めかどう
                    if (DateUtil.getMonth(startDate) == 2 && DateUtil.getDay(startDate) < day) {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
                        // Rebuilds the date from the first eight characters of its formatted
                        // string plus the remembered loan day.
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8) + String.valueOf(day));
                    } else {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
                    }
                    // The last period is cut short so that it ends exactly on the delivery date.
                    if(endDate.after(deliveryDate)) {
                        endDate = deliveryDate;    
                    }
                    loanDt = endDate;         

                } else if (rateKbn == 0) {
                    loanDt = startDate;
                    if (DateUtil.getMonth(startDate) == 2 && DateUtil.getDay(startDate) < day) {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8) + String.valueOf(day));
                    } else {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);                
                    }
                    if(endDate.after(deliveryDate)) {
                        endDate = deliveryDate;    
                    }
                }
                
                Colum.set(0,DateUtil.toYMDString(loanDt));
                Colum.set(1,DateUtil.toYMDString(loanDt));
                Colum.set(2,loanEvent);
                Colum.set(3,cur);
                Colum.set(4,"");
                Colum.set(5,"");
                Colum.set(6,dblToString(curCode, loanAmnt));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode, loanAmnt));
                double tempRate = getCurrentRate(DateUtil.toYMDString(startDate));
                Colum.set(9,dblToString1(String.valueOf(tempRate)));
                Colum.set(10,DateUtil.toYMDString(startDate));
                Colum.set(11,DateUtil.toYMDString(endDate));
                // Whole days between the period dates, truncated, e.g. 1 Jan to 1 Feb gives 31.
                long days = (endDate.getTime()-startDate.getTime())/(24*60*60*1000);
                Colum.set(12,new DecimalFormat("##0").format(days).toString());
                double interest = getInterestCalculate(loanAmnt, days, tempRate);
                // Interest is rounded to the currency's fraction before it is stored, so every row
                // shows the rounded value.
                interest = setAmountfraction(curCode,interest);
                Colum.set(13,DecimalUtil.doubleToString(interest));
                Colum.set(14,DecimalUtil.doubleToString(interest));
                Colum.set(15,DateUtil.toYMDString(loanDt) + loanEvent);
                Colum.set(17,eventID);
                
                // 2月で数値小めかどう
                if (DateUtil.getMonth(startDate) == 2 && DateUtil.getDay(startDate) < day) {
                    startDate = DateUtil.addMonth(startDate,interestRepaymentCycle);
                    startDate = DateUtil.toYMDDate(DateUtil.toYMDString(startDate).subSequence(0, 8) + String.valueOf(day));
                } else {
                    startDate = DateUtil.addMonth(startDate,interestRepaymentCycle);
                }

                // The next period start is clipped to the delivery date as well. This makes the
                // exit test below true after the final, shortened period.
                if(startDate.after(deliveryDate)) {
                    startDate = deliveryDate;    
                }

            }
            counter++;
            cell.add(Colum);
            // The loop ends only once the next period start equals the delivery date exactly.
            if ((DateUtil.getMonth(startDate) == DateUtil.getMonth(deliveryDate))
                    && (startDate.equals(deliveryDate))) {
                break;
            }
        }

        // The input row at index 0 only supplied the loan data and is dropped here. The loan row
        // rebuilt at counter 0 stays, so the returned vector is the same object as the argument,
        // holding only generated rows.
        cell.removeElementAt(0);

        return cell;

    }
 
    /**
     * 元本、利息両更新
     * @return 正常化否
     * @throws IOException
     * @throws ParseException 
     */
    protected boolean getRapayMentAmountEqual() throws IOException, ParseException {
        String eventName = getWord("C02249");
        String eventId = "06";

        return repaymentDetailsMaking(eventName,eventId);

    }
    
    /**
     * 返済明細作成処理
     * 
     * @param eventName
     * @param eventId
     * @return 正常化否
     * @throws IOException
     * @throws ParseException 
     */
    protected boolean repaymentDetailsMaking(String eventName,String eventId) throws IOException, ParseException {
        String curCode = "";
        // When the schedule is built as an other event, the passed name and ID are replaced.
        if (isOther) {
            eventName = getWord("C02375");
            eventId = "00";
        }
        
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }

        int count = 0;
        double remainAmount = finalRemainAmount; 
        // Per-period rate is the annual rate scaled by the cycle in months, e.g. rate 6 with cycle
        // 3 gives 1.5.
        double tempRate = rate * repaymentCycle / 12;
        // Fixed instalment of principal plus interest, rounded per currency. Each row's principal
        // is this amount minus that period's interest.
        double principalAmoutSum = setAmountfraction(curCode, getTotalAmount(remainAmount,tempRate));
        double repAmount = 0;
        Date ProcessDate = repaymentStart;
        Date startDate = null;
        Date endDate = null;              
        int interestDays;
        Date bankDate;
        boolean isEndDetail = true;
        Vector<String> Colum = null;
        while (isEndDetail) {
            Colum = new Vector<String>();
            Colum.setSize(18);
            if (count == 0) {
                startDate = loanDate;
                // The first period runs from the loan date to one month after the first repayment
                // date.
                endDate = DateUtil.addMonth(ProcessDate, 1);
                interestDays = DateUtil.getDayCountFC(startDate, endDate);
                if (rateKbn == 0) {
                    bankDate = ProcessDate;
                } else {
                    bankDate = endDate;
                }

                double interest = getInterestCalculate(remainAmount,interestDays,tempRate);
                repAmount = principalAmoutSum - interest;
                remainAmount = remainAmount - repAmount;
                Colum.set(0,DateUtil.toYMDString(bankDate));
                Colum.set(1,DateUtil.toYMDString(bankDate));
                Colum.set(2,eventName);
                Colum.set(3,cur);
                Colum.set(4,"");
                Colum.set(5,dblToString(curCode,repAmount));   
                Colum.set(6,dblToString(curCode,remainAmount));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode,remainAmount));
                Colum.set(9,dblToString1(String.valueOf(rate)));
                Colum.set(10,"");
                Colum.set(11,"");
                Colum.set(12,"");
                Colum.set(13,"");
                Colum.set(14,"");
                Colum.set(15,"Normal");
                Colum.set(16,dblToString(curCode,repAmount));
                Colum.set(17,eventId);
                scheduleCell.add(Colum);
                count++;
            } else {
                ProcessDate = DateUtil.addMonth(ProcessDate, 1);

                // Month-end repayments snap both period dates to the last day of their month.
                if (repMonthEnd) {
                    ProcessDate = DateUtil.getLastDate(ProcessDate);
                }

                startDate = ProcessDate;
                endDate = DateUtil.addMonth(ProcessDate, 1);
                if (repMonthEnd) {
                    endDate = DateUtil.getLastDate(endDate);
                }
                interestDays = DateUtil.getDayCountFC(startDate, endDate);
                if (rateKbn == 0) {
                    bankDate = startDate;
                } else {
                    bankDate = endDate;
                }

                double interest = getInterestCalculate(remainAmount, interestDays, tempRate);
                double tempZan = remainAmount + interest - principalAmoutSum;
                // The last allowed instalment pays the whole remaining balance and ends the loop,
                // whatever the fixed amount is.
                if (count == repaymentCount - 1) {
                    repAmount = remainAmount;
                    remainAmount = 0;
                    isEndDetail = false;
                } else if(tempZan <= 0) {
                    repAmount = remainAmount;
                    remainAmount = 0;
                    isEndDetail = false;
                } else {
                    repAmount = principalAmoutSum - interest;
                    remainAmount = remainAmount - repAmount;
                }
                Colum.set(0,DateUtil.toYMDString(bankDate));
                Colum.set(1,DateUtil.toYMDString(bankDate));
                Colum.set(2,eventName);
                Colum.set(3,cur);
                Colum.set(4,"");
                Colum.set(5,dblToString(curCode,repAmount));
                Colum.set(6,dblToString(curCode,remainAmount));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode,remainAmount));
                Colum.set(9,dblToString1(String.valueOf(rate)));
                Colum.set(10,"");
                Colum.set(11,"");
                Colum.set(12,"");
                Colum.set(13,"");
                Colum.set(14,"");
                Colum.set(15,"Normal");
                Colum.set(16,dblToString(curCode,repAmount));
                Colum.set(17,eventId);
                scheduleCell.add(Colum);
                count++;

            }
        }
        
        // Read before sorting, so this is the last repayment row appended, which gives the end
        // point for the interest rows.
        Vector<String> lastRow = scheduleCell.get(scheduleCell.size() -1);
        Date finalDate = DateUtil.toYMDDate(lastRow.get(1));
        setInterestCells(finalDate,eventId,eventName);
        
        // Set to the end of the last repayment period.
        deliveryEndDate = endDate;
        // Sorting follows setInterestCells so that the rows it adds are put in date order too.
        Collections.sort(scheduleCell, new DateComparator());
        
        setInterestDetailC(curCode);
        
        return true;
    }

    /**
     * 最終行の金額を元本として計算結果の行に置き換える
     * @throws IOException 
     * @throws ParseException 
     */
    @SuppressWarnings("unchecked")
    protected void setTestAmount() throws ParseException, IOException{
        // scheduleCell must hold at least one row; its last row's column 4 is taken as the
        // principal.
        int index = scheduleCell.size();
        
        principalAmount = stringToBigDecimal((String) scheduleCell.get(index - 1).get(4));
        
        Vector<Vector<String>> list = getcalculate();
        
        scheduleCell.remove(scheduleCell.size()-1);
        // Marks where the calculated rows begin, after the replaced last row is removed.
        deliveryIndex = scheduleCell.size();
        for (int i = 0; i < list.size(); i++) {
            scheduleCell.add(list.get(i));
        }
    }

    /**
     * 初期元本設定
     * 
     * @return 正常化否
     * @throws ParseException 
     * @throws IOException 
     */
    public boolean setRepayMentAmountDetailA() throws ParseException, IOException {
        String eventName = getWord("C02249");
        String eventId = "06";

        return repaymentDetailsAddition(eventName, eventId);
    }


    /**
     * 返済明細作成処理
     * 
     * @param eventName
     * @param eventId 
     * @return　正常化否
     * @throws ParseException
     * @throws IOException 
     */
    public boolean repaymentDetailsAddition(String eventName,String eventId) throws ParseException, IOException {
        String curCode = "";
        Vector<String> Colum = new Vector<String>();
        int count = 0;
        double remainAmount = finalRemainAmount; 
        double repAmount = 0;
        Date loanDate_ = repaymentStart;
        Date termEnd_ = null;
        Date oldLoanDate = null;
        // The last repayment info row's column 1 gives the final term end. Each row holds the
        // instalment amount in column 0 and its term end in column 1.
        Colum = repayMentInfo.elementAt(repayMentInfo.size() -1);
        Date finalTermEnd = DateUtil.toYMDDate(Colum.elementAt(1));
        
        if (isOther) {
            eventName = getWord("C02375");
            eventId = "00";
        }
        
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }

        for (int i = 0; i < repayMentInfo.size(); i++) {
            Colum = new Vector<String>();
            Colum.setSize(18);
            Colum = repayMentInfo.elementAt(i);
            termEnd_ = DateUtil.toYMDDate(Colum.elementAt(1));
            repAmount = Double.parseDouble(Colum.elementAt(0));
            boolean isTermEnd = true;
            // If repaymentStart is after the first term end, no row is written here. The loop
            // below then writes the first row at repaymentStart itself, because count is still
            // zero.
            if (count == 0) {
                if (loanDate_.equals(termEnd_)) {
                    Colum = new Vector<String>();
                    Colum.setSize(18);
                    Colum.set(0, DateUtil.toYMDString(loanDate_));
                    Colum.set(1, DateUtil.toYMDString(loanDate_));
                    Colum.set(2, eventName);
                    Colum.set(3, cur);
                    Colum.set(4, "");
                    Colum.set(5, dblToString(curCode,repAmount));
                    remainAmount = remainAmount - repAmount;
                    Colum.set(6, dblToString(curCode,remainAmount));
                    Colum.set(7, "");
                    Colum.set(8, dblToString(curCode,remainAmount));
                    Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate_)))));
                    Colum.set(10, "");
                    Colum.set(11, "");
                    Colum.set(12, "");
                    Colum.set(13, "");
                    Colum.set(14, "");
                    Colum.set(15, "Normal");
                    Colum.set(16, dblToString(curCode,repAmount));
                    Colum.set(17, eventId);
                    scheduleCell.add(Colum);
                    count++;
                } else if(loanDate_.before(termEnd_)) {
                    Colum = new Vector<String>();
                    Colum.setSize(18);
                    Colum.set(0, DateUtil.toYMDString(loanDate_));
                    Colum.set(1, DateUtil.toYMDString(loanDate_));
                    Colum.set(2, eventName);
                    Colum.set(3, cur);
                    Colum.set(4, "");
                    Colum.set(5, dblToString(curCode,repAmount));
                    remainAmount = remainAmount - repAmount;
                    Colum.set(6, dblToString(curCode,remainAmount));
                    Colum.set(7, "");
                    Colum.set(8, dblToString(curCode,remainAmount));
                    Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate_)))));
                    Colum.set(10, "");
                    Colum.set(11, "");
                    Colum.set(12, "");
                    Colum.set(13, "");
                    Colum.set(14, "");
                    Colum.set(15, "Normal");
                    Colum.set(16, dblToString(curCode,repAmount));
                    Colum.set(17, eventId);
                    scheduleCell.add(Colum);
                    count++;
                }
            
                oldLoanDate = loanDate_;
            }
            
            while (isTermEnd) {
                oldLoanDate = loanDate_;
                if (count != 0) {
                    // The same February rule as above, restoring the day of repaymentStart after a
                    // shortened February date.
                    if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(repaymentStart)) {
                        loanDate_ = DateUtil.addMonth(loanDate_, repaymentCycle);
                        loanDate_ = DateUtil.toYMDDate(DateUtil.toYMDString(loanDate_).subSequence(0, 8) + String.valueOf(DateUtil.getDay(repaymentStart)));
                    } else {
                        loanDate_ = DateUtil.addMonth(loanDate_, repaymentCycle);
                    }

                    if(repMonthEnd){
                        loanDate_ = getMonthEnd(loanDate_);
                    }
                    
                    // For every term but the last, a date past the term end is undone, and the
                    // next term's amount continues from the last date posted.
                    if (i != repayMentInfo.size() - 1 && loanDate_.after(termEnd_)) {
                        loanDate_ = oldLoanDate;
                        break;
                    }
                    // When the balance is within the balloon amount plus one instalment, this row
                    // pays off the whole remainder.
                    if (remainAmount <= balloonAmount + repAmount) {
                        repAmount = remainAmount;
                    } else if (remainAmount <= repAmount) {
                        repAmount = remainAmount;
                    }
                }

                Colum = new Vector<String>();
                Colum.setSize(18);
                Colum.set(0, DateUtil.toYMDString(loanDate_));
                Colum.set(1, DateUtil.toYMDString(loanDate_));
                Colum.set(2, eventName);
                Colum.set(3, cur);
                Colum.set(4, "");
                Colum.set(5, dblToString(curCode,repAmount));
                remainAmount = remainAmount - repAmount;
                Colum.set(6, dblToString(curCode,remainAmount));
                Colum.set(7, "");
                Colum.set(8, dblToString(curCode,remainAmount));
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate_)))));
                Colum.set(10, "");
                Colum.set(11, "");
                Colum.set(12, "");
                Colum.set(13, "");
                Colum.set(14, "");
                Colum.set(15, "Normal");
                Colum.set(16, dblToString(curCode,repAmount));
                Colum.set(17, eventId);
                scheduleCell.add(Colum);
                count++;
                
                if (i == repayMentInfo.size() - 1) {
                    // An exact zero test. It works because paying the full remainder subtracts the
                    // balance from itself.
                    if (remainAmount == 0) {
                        isTermEnd = false;
                    }
                } else {
                    if (loanDate_.before(termEnd_)) {
                        isTermEnd = false;
                    }
                }
            }
            // A fully repaid balance ends processing of any further term rows.
            if (remainAmount == 0) {
                break;
            }

        }

        deliveryEndDate = finalTermEnd;
        
        // Special case: monthly principal and interest, repaymentMethod 0, and a different day of
        // month for each. Here interest rows are built separately from the repayment rows.
        if (repaymentMethod == 0 && repaymentCycle == 1 && interestRepaymentCycle == 1
                && !toDDString(repaymentStart).equals(toDDString(interestRepaymentStart))) {

            for (int i = deliveryIndex; i < scheduleCell.size(); i++) {
                Vector<String> row = scheduleCell.get(i);
                // Removes rows from deliveryIndex on whose columns 4 to 6 are all empty or zero.
                // The decrement keeps the index on the row that shifted into place.
                if (isNullorZero(row.get(4)) && isNullorZero(row.get(5)) && isNullorZero(row.get(6))) {
                    scheduleCell.remove(i);
                    i--;
                }
            }

            Vector<String> lastRow = scheduleCell.get(scheduleCell.size() -1);
            Date finalDate = DateUtil.toYMDDate(lastRow.get(1));
            setInterestCells(finalDate,eventId,eventName);
            Collections.sort(scheduleCell, new DateComparator());            
            
            setInterestDetailC(curCode);
            return true;
        }
        
        // Every other combination takes the standard interest-detail path.
        setInterestDetailA();
        return true;
    }

}
