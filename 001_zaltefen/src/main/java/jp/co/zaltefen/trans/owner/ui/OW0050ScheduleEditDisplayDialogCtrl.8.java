package jp.co.zaltefen.trans.owner.ui;

import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Edits a repayment schedule held as rows of 18-column vectors. Column 3 holds the currency
 * symbol: "$" or the fullwidth yen sign. Columns 5 and 16 hold the principal repaid, 6 the balance
 * in baseCur, and 7 the rate handed to convertCur. Column 8 holds the balance in the row's own
 * currency, 9 the interest rate, 10 and 11 the start and end dates, 13 the interest, 14 the total
 * payment and 15 a row marker.
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

    public OW0050ScheduleEditDisplayDialog dialogSchedule;

    /**
     * ISO code "JPY", from the Japan locale.
     */
    protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /**
     * ISO code "USD", from the US locale.
     */
    protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    protected Vector<Vector> scheduleCell;

    /**
     * At -1, every row passes the row >= deliveryIndex + 1 test in calculate2.
     */
    public int deliveryIndex = -1;

    protected String baseCur = "";

    Vector<Vector> loanAmountCell;

    /**
     * Denominator of the day count in calculate(double, String, int).
     */
    public int baseDays = 360;

    /**
     * 0 selects the first branch of calculate(int). Any other value selects the second.
     */
    public int repaymentMethod = 0;

    /**
     * With 1, the last row also gets interest in the first branch of calculate(int). With 0, other
     * rows charge interest on the balance left after their own principal.
     */
    public int rateKbn = 1;

    /**
     * The last row whose column 0 matches eventID wins. The result is 0 when none match. eventID
     * must not be null.
     */
    public double getLoanAmount(String eventID) {
        double loanamount = 0;
        for (int r = 0; r < loanAmountCell.size(); r++) {
            if (eventID.equals(((Vector) loanAmountCell.get(r)).get(0).toString())) {
                loanamount = Double.parseDouble(((Vector) loanAmountCell.get(r)).get(1).toString());
            }
        }
        return loanamount;
    }

    public String calculate(double amount, String strRate, int days) {

        String strInterest = "";

        // Simple interest on a baseDays year. For example, 1,000,000 at "3.6" for 30 days with
        // baseDays 360 gives 1,000,000 × 0.036 × 30 / 360 = 3000, returned as "3000.0". A
        // non-numeric strRate throws NumberFormatException.
        strInterest = String.valueOf(amount * (Double.parseDouble(strRate) / 100) * days / baseDays);

        return strInterest;

    }

    /**
     * Recomputes interest and totals from row to the last row. Row must be at least 1, because
     * each row starts from the balance in column 8 of the row before it. Empty rate cells keep the
     * rate read for an earlier row, and in the first branch an empty date pair keeps the previous
     * day count.
     */
    public void calculate(int row) throws ParseException {
        Vector<String> Colum;
        Vector<String> Colum1;
        Vector<String> Colum2;
        double remAmount = 0;
        double interAmount = 0;
        double payInterest = 0;
        double totalAmount = 0;
        long days = 0;
        double tempRate = 0;
        double tempChgRate = 0;
        // The dialog rate is the fallback conversion rate until a row supplies its own.
        if (!Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
            tempChgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        }

        Colum = new Vector();
        Colum1 = new Vector();
        Colum2 = new Vector();

        Colum.setSize(18);
        Colum = (Vector) scheduleCell.elementAt(row - 1);
        String curCode = "";
        if (Colum.elementAt(3).equals("$")) {
            curCode = USD;
        } else if (Colum.elementAt(3).equals("\uffe5")) {
            curCode = JPY;
        }

        if (repaymentMethod == 0) {
            Colum1 = new Vector();
            Colum2 = new Vector();
            for (int r = row; r < scheduleCell.size(); r++) {
                remAmount = 0;
                interAmount = 0;
                Colum1 = new Vector();
                Colum2 = new Vector();
                Colum1.setSize(18);
                Colum2.setSize(18);

                Colum1 = (Vector) scheduleCell.elementAt(r - 1);
                Colum2 = (Vector) scheduleCell.elementAt(r);

                // Rows with no principal, no repayment cell and no start date are skipped, as are
                // rows marked "ADD".
                if ((Util.isNullOrEmpty(Colum2.get(4)) && Util.isNullOrEmpty(Colum2.get(5)) && Util.isNullOrEmpty(Colum2
                    .get(10)))
                    || Colum2.get(15).equals("ADD")) {
                    continue;
                }
                if (!Util.isNullOrEmpty(Colum2.elementAt(9))) {
                    tempRate = Double.parseDouble(stringFormat((String) Colum2.elementAt(9)));
                }
                // In this branch the conversion rate comes from the following row's column 7. The
                // last row keeps the rate already held.
                if (r != scheduleCell.size() - 1) {
                    if (!Util.isNullOrEmpty((String) ((Vector) scheduleCell.get(r + 1)).get(7))) {
                        tempChgRate = Double.parseDouble((String) ((Vector) scheduleCell.get(r + 1)).get(7));
                    }
                }
                remAmount = Double.parseDouble(stringFormat((String) Colum1.elementAt(8)));
                // When the currency changes between rows, the previous balance is converted first.
                // As elsewhere in this class, "0" is passed when converting out of dollars and "1"
                // when converting into dollars.
                if (!Colum2.get(3).equals(Colum1.elementAt(3))) {
                    if (Colum1.elementAt(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    }
                }

                // Number of days between the start date (column 10) and the end date (column 11)
                if (!Util.isNullOrEmpty(Colum2.elementAt(11)) && !Util.isNullOrEmpty(Colum2.elementAt(10))) {
                    // Whole days between the two dates. Integer division drops any partial day.
                    // For example, 2,592,000,000 ms / 86,400,000 gives 30. The divisor fits in an
                    // int, and the long difference keeps the result a long.
                    days = (DateUtil.toYMDDate((String) Colum2.elementAt(11)).getTime()
                        - DateUtil.toYMDDate((String) Colum2.elementAt(10)).getTime()) / (1000 * 60 * 60 * 24);
                }
                if (Colum2.elementAt(3).equals("$")) {
                    curCode = USD;
                } else if (Colum2.elementAt(3).equals("\uffe5")) {
                    curCode = JPY;
                }
                // The last row repays the whole remaining balance and leaves columns 6 and 8 at
                // zero.
                if (r == scheduleCell.size() - 1) {
                    totalAmount = remAmount;
                    Colum2.setElementAt(dblToString(curCode, remAmount), 5);
                    Colum2.setElementAt("0", 6);
                    Colum2.setElementAt("0", 8);
                    if (rateKbn == 1) {
                        interAmount = getInterestCalculate(remAmount, days, tempRate);
                        interAmount = setAmountfraction(curCode, interAmount);
                    }

                    Colum2.setElementAt(dblToString(curCode, interAmount), 13);
                    Colum2.setElementAt(dblToString(curCode, totalAmount + interAmount), 14);
                    Colum2.setElementAt(dblToString(curCode, remAmount), 16);
                } else {
                    if (!Util.isNullOrEmpty(Colum2.elementAt(5))) {
                        // With rateKbn 0, interest runs on the balance after this row's principal
                        // is taken off.
                        if (rateKbn == 0) {
                            interAmount = getInterestCalculate(remAmount - StringTodouble(Colum2.elementAt(5)),
                                days,
                                tempRate);
                            interAmount = setAmountfraction(curCode, interAmount);
                        } else {
                            interAmount = getInterestCalculate(remAmount, days, tempRate);
                            interAmount = setAmountfraction(curCode, interAmount);
                        }

                        // Column 16 is parsed without stripping commas, so it must hold plain
                        // numeric text.
                        totalAmount = Double.parseDouble(Colum2.elementAt(16)) + interAmount;
                        totalAmount = setAmountfraction(curCode, totalAmount);
                    } else {
                        interAmount = getInterestCalculate(remAmount, days, tempRate);
                        interAmount = setAmountfraction(curCode, interAmount);
                        totalAmount = interAmount;
                    }
                    if (!Util.isNullOrEmpty((String) Colum1.elementAt(16))) {
                        remAmount = remAmount - StringTodouble(Colum2.elementAt(16));
                    }

                    Colum2.setElementAt(dblToString(curCode, interAmount), 13);
                    Colum2.setElementAt(dblToString(curCode, totalAmount), 14);
                }
                scheduleCell.setElementAt(Colum2, r);
            }

        } else {
            totalAmount = 0;
            double repAmount = 0;

            for (int r = row; r < scheduleCell.size(); r++) {

                Colum = new Vector();
                Colum1 = new Vector();

                Colum.setSize(18);

                Colum = (Vector) scheduleCell.elementAt(r);
                Colum1 = (Vector) scheduleCell.elementAt(r - 1);
                repAmount = 0;
                totalAmount = 0;
                payInterest = 0;
                interAmount = 0;
                remAmount = 0;
                days = 0;

                // This branch skips only rows marked "ADD", not empty rows.
                if (Colum.get(15).equals("ADD")) {
                    continue;
                }
                if (Colum.elementAt(3).equals("$")) {
                    curCode = USD;
                } else if (Colum.elementAt(3).equals("\uffe5")) {
                    curCode = JPY;
                }
                if (!Util.isNullOrEmpty(Colum.elementAt(9))) {
                    tempRate = Double.parseDouble(Colum.elementAt(9));
                }
                if (!Util.isNullOrEmpty(Colum.elementAt(7))) {
                    tempChgRate = Double.parseDouble(stringFormat((String) Colum.elementAt(7)));
                }
                remAmount = Double.parseDouble(stringFormat((String) Colum1.elementAt(8)));
                if (!Colum.get(3).equals(Colum1.elementAt(3))) {
                    if (Colum1.elementAt(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    }
                }
                // Here the last row always carries interest, whatever rateKbn is.
                if (r == scheduleCell.size() - 1) {
                    Colum.setElementAt(dblToString(curCode, remAmount), 5);
                    Colum.setElementAt(dblToString(curCode, remAmount), 16);
                    Colum.setElementAt("0", 6);
                    Colum.setElementAt("0", 8);

                    if (!Util.isNullOrEmpty(Colum.elementAt(11)) && !Util.isNullOrEmpty(Colum.elementAt(10))) {
                        days = (DateUtil.toYMDDate((String) Colum.elementAt(11)).getTime()
                            - DateUtil.toYMDDate((String) Colum.elementAt(10)).getTime()) / (1000 * 60 * 60 * 24);
                    }

                    payInterest = getInterestCalculate(remAmount, days, tempRate);
                    payInterest = setAmountfraction(curCode, payInterest);
                    Colum.setElementAt(dblToString(curCode, payInterest), 13);
                    totalAmount = remAmount + payInterest;
                    Colum.setElementAt(dblToString(curCode, totalAmount), 14);

                } else {
                    if (!Util.isNullOrEmpty(Colum.elementAt(11)) && !Util.isNullOrEmpty(Colum.elementAt(10))) {
                        days = (DateUtil.toYMDDate((String) Colum.elementAt(11)).getTime()
                            - DateUtil.toYMDDate((String) Colum.elementAt(10)).getTime()) / (1000 * 60 * 60 * 24);
                    }
                    interAmount = getTermInterestCalculate(remAmount, days, tempRate);
                    interAmount = setAmountfraction(curCode, interAmount);
                    payInterest = getInterestCalculate(remAmount, days, tempRate);
                    // Column 16 is parsed before the emptiness check below, so it must already
                    // hold a number.
                    repAmount = Double.parseDouble(Colum.get(16));
                    // With no principal, the row's total is its interest alone.
                    if (Util.isNullOrEmpty(Colum.elementAt(5)) || Util.isNullOrEmpty(Colum.elementAt(16))) {
                        Colum.setElementAt(dblToString(curCode, payInterest), 13);
                        Colum.setElementAt(dblToString(curCode, payInterest), 14);
                    } else {
                        Colum.setElementAt(dblToString(curCode, payInterest), 13);
                        totalAmount = repAmount + payInterest;
                        Colum.setElementAt(dblToString(curCode, totalAmount), 14);
                    }
                }
                scheduleCell.setElementAt(Colum, r);
            }
        }
    }

    /**
     * Applies the repayment str entered on row, then carries the new balance into row + 1. The
     * last row is left untouched. str must parse as a number.
     */
    public void calculate2(int row, String str) {
        Vector<String> Colum;
        Vector<String> Colum1;
        Colum = new Vector();
        Colum.setSize(18);
        Colum = (Vector) scheduleCell.elementAt(row - 1);

        double remAmount = 0;
        double interAmount = 0;
        double tempChgRate = 0;
        if (!Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
            tempChgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        }
        String curCode = "";
        if (row != scheduleCell.size() - 1) {

            // Rows up to deliveryIndex start from a zero balance rather than the previous row's.
            if (row >= deliveryIndex + 1) {
                // Commas are stripped because column 8 may hold formatted text.
                remAmount = Double.parseDouble(Colum.elementAt(8).replace(",", ""));
                if (!Util.isNullOrEmpty((String) ((Vector) scheduleCell.elementAt(row)).get(7))) {
                    tempChgRate = Double.parseDouble((String) ((Vector) scheduleCell.elementAt(row)).get(7));
                }
                if (!((Vector) scheduleCell.elementAt(row - 1)).get(3).equals(
                    ((Vector) scheduleCell.elementAt(row)).get(3))) {
                    if (((Vector) scheduleCell.elementAt(row)).get(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    }
                }
            }

            Colum = new Vector();

            Colum = (Vector) scheduleCell.elementAt(row);
            if (Colum.elementAt(3).equals("$")) {
                curCode = USD;
            } else if (Colum.elementAt(3).equals("\uffe5")) {
                curCode = JPY;
            }
            remAmount = remAmount - Double.parseDouble(str);
            if (!Util.isNullOrEmpty((String) ((Vector) scheduleCell.elementAt(row)).get(7))) {
                tempChgRate = Double.parseDouble((String) ((Vector) scheduleCell.elementAt(row)).get(7));
            }
            // Column 6 is kept in baseCur, so a row in the other currency is converted before
            // being written.
            if (!Colum.get(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))), 6);
                } else {
                    Colum.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))), 6);
                }

            } else {
                Colum.setElementAt(dblToString(curCode, remAmount), 6);
            }
            Colum.setElementAt(dblToString(curCode, remAmount), 8);
            Colum.setElementAt(str, 16);
            Colum.setElementAt(str, 5);
            // The row's total is the new repayment plus the interest already in column 13.
            Colum.setElementAt(dblToString(curCode, Double.parseDouble(str) + Double.parseDouble((String) Colum.get(13))),
                14);
            scheduleCell.setElementAt(Colum, row);

            Colum1 = (Vector) scheduleCell.elementAt(row + 1);

            if (!Util.isNullOrEmpty(Colum1.elementAt(7))) {
                tempChgRate = Double.parseDouble(stringFormat((String) Colum1.elementAt(7)));
            }
            if (Colum1.elementAt(3).equals("$")) {
                curCode = USD;
            } else {
                curCode = JPY;
            }
            if (!Colum1.get(3).equals(Colum.get(3))) {
                if (Colum1.get(3).equals("$")) {
                    remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                } else {
                    remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                }
            }
            // The carried balance is re-parsed from its currency-formatted text before the next
            // row's repayment is taken off.
            remAmount = Double.parseDouble(dblToString(curCode, remAmount));
            remAmount = remAmount - Double.parseDouble((String) Colum1.get(16));
            if (!Colum1.elementAt(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum1.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                        6);
                } else {
                    Colum1.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                        6);
                }

            } else {
                Colum1.setElementAt(dblToString(curCode, remAmount), 6);
            }
            // When the next row's currency differs from baseCur, its own balance is derived back
            // from the base-currency figure just written to column 6.
            if (!Colum1.elementAt(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum1.setElementAt(dblToString(curCode, Double.parseDouble(convertCur("0", Double.parseDouble((String) Colum1
                        .get(6)), tempChgRate))), 8);
                } else {
                    Colum1.setElementAt(dblToString(curCode, Double.parseDouble(convertCur("1", Double.parseDouble((String) Colum1
                        .get(6)), tempChgRate))), 8);
                }

            } else {
                Colum1.setElementAt(dblToString(curCode, remAmount), 8);
            }
            if (!Util.isNullOrEmpty((String) Colum1.get(16))) {
                Colum1.setElementAt(dblToString(curCode, Double.parseDouble((String) Colum1.get(16)) + interAmount),
                    14);
            } else {
                Colum1.setElementAt(dblToString(curCode, interAmount), 14);
            }

            scheduleCell.setElementAt(Colum1, row + 1);
        }
    }

    /**
     * Rebuilds the balances from row to the end, then makes the last row repay whatever remains so
     * the schedule closes.
     */
    public void reCalculateBalance(int row) {

        Vector<String> Colum1;
        Vector<String> Colum2;
        double remAmount = 0;
        double tempChgRate = 0;
        double repAmount = 0;
        String curCode = "";

        for (int r = row; r < scheduleCell.size(); r++) {
            Colum1 = new Vector();
            Colum2 = new Vector();
            Colum1 = (Vector) scheduleCell.elementAt(r - 1);
            Colum2 = (Vector) scheduleCell.elementAt(r);

            // The dialog rate is re-read on every pass, so a row without its own rate uses the
            // dialog rate and not the previous row's.
            if (!Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
                tempChgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
            }
            if (Colum2.elementAt(3).equals("$")) {
                curCode = USD;
            } else if (Colum2.elementAt(3).equals("\uffe5")) {
                curCode = JPY;
            }

            if (r != scheduleCell.size() - 1) {
                remAmount = Double.parseDouble(Colum1.elementAt(8).replace(",", ""));
                if (!Util.isNullOrEmpty((String) ((Vector) scheduleCell.elementAt(r)).get(7))) {
                    tempChgRate = Double.parseDouble((String) ((Vector) scheduleCell.elementAt(r)).get(7));
                }
                if (!((Vector) scheduleCell.elementAt(r - 1)).get(3).equals(
                    ((Vector) scheduleCell.elementAt(r)).get(3))) {
                    if (((Vector) scheduleCell.elementAt(r)).get(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    }
                }
                // The repayment is subtracted only when the row has principal in column 5.
                if (!Util.isNullOrEmpty((String) Colum2.get(5))) {
                    repAmount = Double.parseDouble((String) Colum2.get(16));
                }
                remAmount = remAmount - repAmount;
                if (!Colum2.get(3).equals(baseCur)) {
                    if (baseCur.equals("$")) {
                        Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))), 6);
                    } else {
                        Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))), 6);
                    }

                } else {
                    Colum2.setElementAt(dblToString(curCode, remAmount), 6);
                }
                Colum2.setElementAt(dblToString(curCode, remAmount), 8);
                scheduleCell.setElementAt(Colum2, r);
            } else {

                Colum1 = (Vector) scheduleCell.elementAt(r - 1);
                Colum2 = (Vector) scheduleCell.elementAt(r);
                remAmount = Double.parseDouble(Colum1.elementAt(8).replace(",", ""));
                if (!Util.isNullOrEmpty((String) ((Vector) scheduleCell.elementAt(r)).get(7))) {
                    tempChgRate = Double.parseDouble((String) ((Vector) scheduleCell.elementAt(r)).get(7));
                }
                if (!((Vector) scheduleCell.elementAt(r - 1)).get(3).equals(
                    ((Vector) scheduleCell.elementAt(r)).get(3))) {
                    if (((Vector) scheduleCell.elementAt(r)).get(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    }
                }
                // On the last row, columns 5 and 16 are written in baseCur when the row's currency
                // differs from it.
                if (!Colum2.get(3).equals(baseCur)) {
                    if (baseCur.equals("$")) {
                        Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                            5);
                        Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                            16);
                    } else {
                        Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                            5);
                        Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                            16);
                    }
                } else {
                    Colum2.setElementAt(dblToString(curCode, remAmount), 5);
                    Colum2.setElementAt(dblToString(curCode, remAmount), 16);
                }
                scheduleCell.setElementAt(Colum2, r);
            }
        }
        // When row is past the end, the loop above does nothing, and only the last row is
        // recomputed from the one before it. The schedule needs at least two rows here.
        if (row >= (scheduleCell.size())) {

            Colum1 = (Vector) scheduleCell.elementAt(scheduleCell.size() - 2);
            Colum2 = (Vector) scheduleCell.elementAt(scheduleCell.size() - 1);
            remAmount = Double.parseDouble(Colum1.elementAt(8).replace(",", ""));
            if (!Util.isNullOrEmpty((String) ((Vector) scheduleCell.elementAt(scheduleCell.size() - 1)).get(7))) {
                tempChgRate = Double.parseDouble((String) ((Vector) scheduleCell.elementAt(scheduleCell.size() - 1))
                    .get(7));
            }
            if (!((Vector) scheduleCell.elementAt(scheduleCell.size() - 2)).get(3).equals(
                ((Vector) scheduleCell.elementAt(scheduleCell.size() - 1)).get(3))) {
                if (((Vector) scheduleCell.elementAt(scheduleCell.size() - 1)).get(3).equals("$")) {
                    remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                } else {
                    remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                }
            }
            if (!Colum2.get(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum2
                        .setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))), 5);
                    Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                        16);
                } else {
                    Colum2
                        .setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))), 5);
                    Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                        16);
                }
            } else {
                Colum2.setElementAt(dblToString(curCode, remAmount), 5);
                Colum2.setElementAt(dblToString(curCode, remAmount), 16);
            }
            scheduleCell.setElementAt(Colum2, scheduleCell.size() - 1);
        }

    }

}
