package jp.co.zaltefen.trans.account.lm.ui;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the loan payable registration screen: screen-state logic for
 * the principal and interest repayment controls, the helpers that read and
 * write their selections, number and date formatting and validation, and a
 * comparator that orders loan detail rows by sequence number.
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

    /**
     * Every method dereferences this field, so it must be assigned before any of them run.
     */
    protected LM0010LoanPayableRegPanel panel;

    /**
     * Locks or unlocks the principal and interest repayment controls of a tab
     * according to the selected repayment button.
     * 
     * @param scrKbn tab (0, 2 or 4)
     * @param btnKbn repayment button (2, 3 or other)
     */
	private void setPrincipalLock(int scrKbn, int btnKbn) {

        // Tab codes here are 0, 2 and 4, while the unit helpers take 1, 2 and 3 for the same tabs.
        // Any other tab code changes nothing.
        switch (scrKbn) {
            case 0:

                // Button 2 locks the principal schedule: cycle 1, the three refundment amounts
                // forced to 0, and the interest schedule left open for input.
                if (btnKbn == 2) {

                    panel.ctrlReturnUnitDivision.setEnabled(false);
                    panel.ctrlReturnCycle.setEditable(false);
                    panel.ctrlReturnCycle.setNumberValue(1);
                    panel.ctrlNo1Refundment.setEditable(false);
                    panel.ctrlAfter2TimesRefundment.setEditable(false);
                    panel.ctrlLastInningRefundment.setEditable(false);
                    // Amounts are zeroed after being made read-only, so no stale amount stays
                    // behind a control the user can no longer edit.
                    panel.ctrlNo1Refundment.setNumberValue(0);
                    panel.ctrlAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlLastInningRefundment.setNumberValue(0);
                    panel.ctrlInterestUnitDivision.setEnabled(true);
                    panel.ctrlInterestCycle.setEditable(true);
                    panel.dtInterestPeriodBegin.setEditable(true);
                    panel.dtInterestPeriodEnd.setEditable(true);

                } else if (btnKbn == 3) {

                    // The interest unit is set from the principal unit before the interest
                    // controls are disabled, so the locked interest combo shows the same unit as
                    // the principal.
                    setRepayInterestKbn(getRepayPrincipalKbn(1),
                                        1);

                    panel.ctrlInterestUnitDivision.setEnabled(false);
                    panel.ctrlInterestCycle.setEditable(false);
                    // The interest cycle and period are copied from the current principal values,
                    // so they only reflect what the principal controls hold at the moment of the
                    // click.
                    panel.ctrlInterestCycle.setNumberValue(panel.ctrlReturnCycle.getIntValue());
                    panel.dtInterestPeriodBegin.setEditable(false);
                    panel.dtInterestPeriodEnd.setEditable(false);
                    panel.dtInterestPeriodBegin.setValue(panel.dtReturnPeriodBegin.getValue());
                    panel.dtInterestPeriodEnd.setValue(panel.dtReturnPeriodEnd.getValue());
                    panel.ctrlNo1Refundment.setEditable(false);
                    panel.ctrlAfter2TimesRefundment.setEditable(false);
                    panel.ctrlLastInningRefundment.setEditable(false);
                    panel.ctrlNo1Refundment.setNumberValue(0);
                    panel.ctrlAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlLastInningRefundment.setNumberValue(0);
                    panel.ctrlReturnUnitDivision.setEnabled(true);
                    panel.ctrlReturnCycle.setEditable(true);

                } else {

                    // Any other button unlocks every control on the tab but keeps the values
                    // already entered, including any zeros left by buttons 2 or 3.
                    panel.ctrlReturnUnitDivision.setEnabled(true);
                    panel.ctrlReturnCycle.setEditable(true);
                    panel.ctrlInterestUnitDivision.setEnabled(true);
                    panel.ctrlInterestCycle.setEditable(true);
                    panel.dtInterestPeriodBegin.setEditable(true);
                    panel.dtInterestPeriodEnd.setEditable(true);
                    panel.ctrlNo1Refundment.setEditable(true);
                    panel.ctrlAfter2TimesRefundment.setEditable(true);
                    panel.ctrlLastInningRefundment.setEditable(true);
                }

                break;

            case 2:

                if (btnKbn == 2) {

                    panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(false);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(1);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);

                } else if (btnKbn == 3) {

                    // Same rule as the first tab: the interest unit follows the principal unit.
                    setRepayInterestKbn(getRepayPrincipalKbn(2),
                                        2);

                    panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(false);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(false);
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(false);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
                    panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);

                } else {

                    panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
                    panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);
                    panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);
                }

                break;

            case 4:

                if (btnKbn == 2) {

                    panel.ctrlSwapLoanReturnUnitDivision.setEnabled(false);
                    panel.ctrlSwapLoanReturnCycle.setEditable(false);
                    panel.ctrlSwapLoanReturnCycle.setNumberValue(1);
                    panel.ctrlSwapLoanNo1Refundment.setEditable(false);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
                    panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanInterestCycle.setEditable(true);
                    panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
                    panel.dtSwapLoanInterestPeriodEnd.setEditable(true);

                } else if (btnKbn == 3) {

                    // Same rule as the first tab: the interest unit follows the principal unit.
                    setRepayInterestKbn(getRepayPrincipalKbn(3),
                                        3);

                    panel.ctrlSwapLoanInterestUnitDivision.setEnabled(false);
                    panel.ctrlSwapLoanInterestCycle.setEditable(false);
                    panel.ctrlSwapLoanInterestCycle.setNumberValue(panel.ctrlSwapLoanReturnCycle.getIntValue());
                    panel.dtSwapLoanInterestPeriodBegin.setEditable(false);
                    panel.dtSwapLoanInterestPeriodEnd.setEditable(false);
                    panel.dtSwapLoanInterestPeriodBegin.setValue(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
                    panel.dtSwapLoanInterestPeriodEnd.setValue(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
                    panel.ctrlSwapLoanNo1Refundment.setEditable(false);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
                    panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
                    panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);
                    panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanReturnCycle.setEditable(true);

                } else {

                    panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanReturnCycle.setEditable(true);
                    panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
                    panel.ctrlSwapLoanInterestCycle.setEditable(true);
                    panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
                    panel.dtSwapLoanInterestPeriodEnd.setEditable(true);
                    panel.ctrlSwapLoanNo1Refundment.setEditable(true);
                    panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(true);
                    panel.ctrlSwapLoanLastInningRefundment.setEditable(true);
                }
        }
    }

    /**
     * Selects the principal repayment unit of a tab.
     * 
     * @param kbn index to select
     * @param swap tab (1, 2 or 3)
     */
	private void setRepayPrincipalKbn(int kbn, int swap) {

        switch (swap) {
            case 1:
                // setSelectedIndex takes a position in the combo list, not an item value.
                panel.ctrlReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case 2:
                panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case 3:
                panel.ctrlSwapLoanReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
        }
    }

    /**
     * Returns the selected principal repayment unit of a tab.
     * 
     * @param swap tab (1, 2 or 3)
     * @return kbn
     */
	private int getRepayPrincipalKbn(int swap) {

        int repay;

        switch (swap) {
            case 1:
                // The combo's selected item value is unboxed from Integer. A value of another type
                // throws ClassCastException, and a null selection throws NullPointerException.
                repay = (Integer) panel.ctrlReturnUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            case 2:
                repay = (Integer) panel.ctrlSwapBorrowedMoneyReturnUnitDivision
                    .getComboBox().getSelectedItemValue();
                break;
            case 3:
                repay = (Integer) panel.ctrlSwapLoanReturnUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            default:
                // An unknown tab returns 1 and reads no control.
                repay = 1;
                break;
        }

        return repay;
    }

    /**
     * Selects the interest repayment unit of a tab.
     * 
     * @param kbn index to select
     * @param swap tab (1, 2 or 3)
     */
	private void setRepayInterestKbn(int kbn, int swap) {

        switch (swap) {
            case 1:
                // setSelectedIndex takes a position in the combo list, not an item value.
                panel.ctrlInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case 2:
                panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
                break;
            case 3:
                panel.ctrlSwapLoanInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
        }
    }

    /**
     * Returns the selected interest repayment unit of a tab.
     * 
     * @param swap tab (1, 2 or 3)
     * @return kbn
     */
	private int getRepayInterestKbn(int swap) {

        int interest;

        switch (swap) {
            case 1:
                // The same Integer cast and null unboxing rules apply as for the principal unit.
                interest = (Integer) panel.ctrlInterestUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            case 2:
                interest = (Integer) panel.ctrlSwapBorrowedMoneyInterestUnitDivision
                    .getComboBox().getSelectedItemValue();
                break;
            case 3:
                interest = (Integer) panel.ctrlSwapLoanInterestUnitDivision.getComboBox()
                    .getSelectedItemValue();
                break;
            default:
                // An unknown tab returns 1 and reads no control.
                interest = 1;
                break;
        }

        return interest;
    }

    /**
     * Formats a number with the given decimal places; null gives an empty string.
     * 
     * @param bigDecimal
     * @param minority
     * @return Formated Number
     */
	private String formatNumber(BigDecimal bigDecimal, int minority) {

        BigDecimal checkCurrency = bigDecimal;
        // A null amount becomes an empty string, so blank fields show nothing instead of 0.
        if (bigDecimal == null) return "";

        return NumberFormatUtil.formatNumber(checkCurrency, minority);
    }

    /**
     * Converts a date to a calendar with its time part cleared.
     * 
     * @param date
     * @return cal
     */
	private Calendar dateToCalendar(Date date) {

        // Calendar.getInstance uses the default time zone and locale. A null date makes setTime
        // throw NullPointerException.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.MILLISECOND);
        cal.clear(Calendar.HOUR);

        return cal;
    }

    /**
     * Whether start is strictly smaller than end.
     * 
     * @param start
     * @param end
     * @return rpt
     */
	private boolean isSmallerThen(BigDecimal start, BigDecimal end) {

        boolean rpt = false;

        // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 count as equal and give false.
        int result = start.compareTo(end);

        // BigDecimal.compareTo returns only -1, 0 or 1. For example, start 5 and end 3 give 1,
        // which yields false.
        if (result == 1) {

            rpt = false;

        } else if (result == 0) {

            rpt = false;

        } else {

            rpt = true;
        }

        return rpt;
    }

    /**
     * Whether the string is a date between 1900/01/01 and 2099/12/31.
     * 
     * @param comperDate
     * @return result
     */
	public boolean isInputDate(String comperDate) {

        boolean result = false;
        Date compareDate;

        try {
            // Text that is not a date throws ParseException and gives false.
            compareDate = DateUtil.toYMDDate(comperDate);

            // The lower bound is checked first; the upper bound is checked only when it passes.
            if (Util.isSmallerThenByYMD(DateUtil.getDate(1900, 1, 1), compareDate)) {

                if (Util.isSmallerThenByYMD(compareDate, DateUtil.getDate(2099, 12, 31))) result = true;
            }

        } catch (ParseException ex) {

            // not a date
            result = false;
        }

        return result;
    }

    /**
     * Orders loan detail rows by sequence number.
     * 
     */
    private class SeqComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {

            // Every element must be an LM_LOAN_DTL, or the cast throws ClassCastException.
            Integer o1Int = ((LM_LOAN_DTL) o1).getLMD_SEQ_NO();
            Integer o2Int = ((LM_LOAN_DTL) o2).getLMD_SEQ_NO();

            // A null sequence number on the first row throws NullPointerException, and one on the
            // second row throws it inside compareTo. Equal numbers give 0, so a stable sort keeps
            // such rows in their existing order.
            return o1Int.compareTo(o2Int);
        }
    }

}
