package jp.co.zaltefen.trans.owner.ui;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the loan schedule edit dialog.
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

    /** Schedule dialog */
    public OW0050ScheduleEditDisplayDialog dialogSchedule;

    /** Parent edit controller */
    public OW0050EditDisplayDialogCtrl editCtrl;

    /** Japanese yen currency code */
    protected final static String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /** US dollar currency code */
    protected final static String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** Conversion kind used when converting to dollars */
    public String convKbnJPY = "0";

    /** Conversion kind used when converting to yen */
    public String convKbnUSD = "0";

    /** Schedule rows */
    protected Vector<Vector> scheduleCell;

    /** Copy of the schedule rows */
    protected Vector<Vector> cellCopy;

    /** true when no schedule exists yet */
    public boolean IS_INSERT = false;

    /** Loan data number */
    public String loanDataNo = "";

    /** Delivery date */
    public Date deliveryDate = null;

    /** Row index of the delivery */
    public int deliveryIndex = -1;

    /** Remaining amount at delivery */
    public double finalRemainAmount = 0;

    /** Delivery end date */
    public Date deliveryEndDate = null;

    /** Currency conversion rate */
    public double curConvertRate = 0;

    /** Currency was reflected again */
    protected boolean reCurFlag = false;

    /** Index of the added row */
    int addRow = -1;

    /** Interest was reflected */
    boolean reflectionInterestFlag = false;

    /** Currency symbol before the last reflection */
    String oldCur = "$";

    /** Base currency symbol */
    protected String baseCur = "";

    /** Rows holding the loan amount */
    Vector<Vector> loanAmountCell;

    /** Currency was changed */
    protected boolean curFlag = false;

    /** Currency code of the loaded data */
    protected String initCurCode = "";

    /** Start index of the currency reflection */
    protected String curIndex = "";

    /** Payments before update */
    protected List<String> oldPayMentList = new LinkedList<String>();

    /** Currency symbol */
    public String cur = "";

    /**
     * Loads the schedule and refreshes the table.
     * 
     * @return true when a schedule was loaded
     */
    @SuppressWarnings("unchecked")
    public boolean refleshTable() throws IOException {

        try {
            scheduleCell = new Vector();
            cellCopy = new Vector();
            String kaiCode = dialogSchedule.ctrlOwnerCompany.getValue().trim();
            setScheduleFindCurInfo();
            super.clearSendValues();
            addSendValues("flag", "findSchedule");
            addSendValues("loanDataNo", Util.avoidNull(loanDataNo));
            addSendValues("kaiCode", Util.avoidNull(kaiCode));
            if (!request("OW0050LoansPayableMasterServlet")) {

                errorHandler(dialogSchedule.getParentFrame(), "W00081", new Object[0]);
                return false;
            }
            Iterator recordIte = getResultList().iterator();
            // An empty result means no schedule exists yet. scheduleCell and cellCopy stay empty
            // and IS_INSERT is left true.
            if (!recordIte.hasNext()) {
                IS_INSERT = true;
                return false;
            }
            loanAmountCell = new Vector();
            scheduleCell = new Vector();
            deliveryEndDate = null;
            // Set to -1 so that only the first delivery ("06") row of this load is marked. Any
            // later "06" rows are named but not marked.
            deliveryIndex = -1;
            String strEvent = "";
            Vector<String> colum = new Vector<String>();
            Vector<String> loanAmountColum = new Vector<String>();
            recordIte = getResultList().iterator();
            oldPayMentList = new LinkedList<String>();
            int row = 0;
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List)recordIte.next()).iterator();
                colum = new Vector<String>();
                loanAmountColum = new Vector<String>();
                // Sized to 18 so that set() can address columns 0 to 17. Vector.set throws for any
                // index at or beyond the current size.
                colum.setSize(18);
                String strStart = "";
                String strEnd = "";
                double loanAmount = 0;
                double payMent = 0;
                double interest = 0;
                String str = "";
                String strCur = "";
                if (dataIte.hasNext()) {
                    colum.set(0, DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString())));
                }
                if (dataIte.hasNext()) {
                    colum.set(1, DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString())));
                }
                // event code
                if (dataIte.hasNext()) {
                    strEvent = dataIte.next().toString();
                    setEvent(strEvent, colum);
                }
                // currency code
                if (dataIte.hasNext()) {
                    strCur = dataIte.next().toString();
                    initCurCode = strCur;
                    // USD
                    if (strCur.equals(USD)) {
                        colum.set(3, "$");
                    } else {
                        // JPY
                        colum.set(3, "\uFFE5");
                    }
                }
                // loan amount
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        loanAmount = Double.parseDouble(str);
                        colum.set(4, dblToString(strCur, loanAmount));
                        loanAmountColum.setSize(2);
                        loanAmountColum.set(0, strEvent);
                        loanAmountColum.set(1, str);
                    }

                }
                // payment
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        payMent = Double.parseDouble(str);
                        colum.set(5, dblToString(strCur, payMent));
                        // Column 16 keeps a second copy of the payment. reflectionCur converts
                        // from this copy, and doLumpRefund requires it to be non-empty.
                        colum.set(16, dblToString(strCur, payMent));
                        // oldPayMentList gets one entry per row, or "" when the payment is empty,
                        // so its index matches the row index. reflectionCur updates it by row
                        // index and doLumpRefund rebuilds it for the same reason.
                        oldPayMentList.add(dblToString(strCur, payMent));
                    } else {
                        (oldPayMentList).add("");
                    }
                }
                // remaining amount
                if (dataIte.hasNext()) {
                    // Unlike the optional columns, the remaining amount is parsed without an empty
                    // check. It must be numeric, and a NumberFormatException is not caught by this
                    // method.
                    double amount = Double.parseDouble(dataIte.next().toString());
                    colum.set(6, dblToString(strCur, amount));
                    // setEvent leaves deliveryIndex at 0 as a marker for the first "06" row. Here
                    // the marker becomes the real row index, and that row's remaining amount is
                    // kept as finalRemainAmount. Setting the marker relies on column 1 being
                    // filled before setEvent runs.
                    if (deliveryIndex == 0) {
                        deliveryIndex = row;
                        finalRemainAmount = amount;
                    }
                }
                // rate
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        // With several rows carrying a rate, curConvertRate keeps the last
                        // non-empty one.
                        curConvertRate = Double.parseDouble(str);
                        colum.set(7, dblToString2(str));
                    }
                }
                // Column 8 is also parsed unconditionally. reflectionCur converts it on every
                // changed row and doLumpRefund adds it to the payment.
                if (dataIte.hasNext()) {
                    double amount = Double.parseDouble(dataIte.next().toString());
                    colum.set(8, dblToString(strCur, amount));
                }
                // interest rate
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        colum.set(9, dblToString1(str));
                    }
                }
                // interest start date
                if (dataIte.hasNext()) {
                    str = "";
                    str = DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString()));
                    if (!Util.isNullOrEmpty(str)) {
                        strStart = str;
                        colum.set(10, str);
                    }
                }
                // interest end date and day count
                if (dataIte.hasNext()) {
                    str = "";
                    str = DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString()));
                    if (!Util.isNullOrEmpty(str)) {
                        strEnd = str;
                        colum.set(11, str);
                        if (!Util.isNullOrEmpty(strStart) && (!Util.isNullOrEmpty(strEnd))) {
                            // Whole days between the interest start and end dates. Milliseconds
                            // are divided by 86,400,000 and integer division drops any remainder.
                            // Example: 30 days apart gives 2,592,000,000 / 86,400,000 = 30.
                            long count = (DateUtil.toYMDDate(strEnd).getTime() - DateUtil.toYMDDate(strStart).getTime())
                                    / (24 * 3600 * 1000);
                            colum.set(12, String.valueOf(count));
                        }
                    }
                }
                // interest
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        interest = Double.parseDouble(str);
                        colum.set(13, dblToString(strCur, interest));
                    }
                }
                // total
                if (dataIte.hasNext()) {
                    // The record's own total field is only checked for presence and is never read.
                    // The total is recomputed from this row's loan amount, payment and interest,
                    // each 0 when empty. Example: 1000 + 200 + 15 gives 1215.
                    double total = 0;

                    total = loanAmount + payMent + interest;

                    colum.set(14, dblToString(strCur, total));

                }
                // StatusFlag
                colum.set(15, "Normal");
                // Event NUM
                colum.set(17, strEvent);
                if (loanAmountColum.size() == 2) {
                    loanAmountCell.add(loanAmountColum);
                }
                scheduleCell.add(row, colum);
                row++;

            }
            // The loaded schedule must contain a delivery row. Otherwise deliveryIndex is still -1
            // and elementAt throws ArrayIndexOutOfBoundsException, which the ParseException
            // handler does not catch.
            colum = scheduleCell.elementAt(deliveryIndex);
            // The display currency follows the parent loan dialog's combo box (index 0 is USD,
            // anything else is JPY). oldCur is set to match, so reflectionCur does nothing until a
            // different currency is chosen.
            if (editCtrl.dialogLoanCtrl.dialogLoan.ctrlCur.getComboBox().getSelectedIndex() == 0) {
                // USD
                cur = "$";
                oldCur = "$";
                baseCur = "$";
                dialogSchedule.ctrlCur.getComboBox().setSelectedIndex(0);

            } else {
                // JPY
                cur = "\uFFE5";
                oldCur = "\uFFE5";
                baseCur = "\uFFE5";
                dialogSchedule.ctrlCur.getComboBox().setSelectedIndex(1);
            }

            // rows with a loan amount carry no interest period
            for (int i = 0; i < scheduleCell.size(); i++) {
                colum = scheduleCell.elementAt(i);

                if (!Util.isNullOrEmpty(colum.elementAt(4))) {
                    colum.set(10, "");
                    colum.set(11, "");
                    colum.set(12, "");
                    colum.set(13, "");
                    scheduleCell.set(i, colum);
                }
            }

            setCellEdited();
            dialogSchedule.initTable();
            setDataList(copyCell(scheduleCell, 0));
            dialogSchedule.ssJournal.clearSelectedCells();
            dialogSchedule.ssJournal.setCurrentCell(0, -997);
        } catch (ParseException exception) {
            errorHandler(dialogSchedule.getParentFrame(), "E00009", new Object[0]);
            return false;

        }

        return true;
    }

    /**
     * Sets the event name of a schedule row.
     * 
     * @param strEvent event code
     * @param colum row
     * @throws ParseException
     */
    public void setEvent(String strEvent, Vector<String> colum) throws ParseException {
        if (strEvent.equals("00")) {
            colum.set(2, getWord("C02375"));
        } else if (strEvent.equals("01")) {
            colum.set(2, getWord("C02244"));
        } else if (strEvent.equals("02")) {
            colum.set(2, getWord("C02245"));
        } else if (strEvent.equals("03")) {
            colum.set(2, getWord("C02246"));
        } else if (strEvent.equals("04")) {
            colum.set(2, getWord("C02247"));
        } else if (strEvent.equals("05")) {
            colum.set(2, getWord("C02248"));
        } else if (strEvent.equals("06")) {
            // delivery
            colum.set(2, getWord("C02249"));
            if (deliveryIndex == -1) {
                deliveryIndex = 0;
                deliveryDate = DateUtil.toYMDDate(colum.elementAt(1));
            }
        } else if (Integer.parseInt(strEvent) >= 7) {
            colum.set(2, getWord("C02250"));
        }
    }

    /**
     * Sets the interest rate on the selected rows.
     */
    public void reflectionInterest() {
        if (!checkReflectionInterest()) {
            return;
        }
        int beginNO = Integer.parseInt(dialogSchedule.numBeginModifyObjectNo.getValue());
        int endNO = Integer.parseInt(dialogSchedule.numEndModifyObjectNo.getValue());
        String strInterest = dialogSchedule.numInterest.getValue();
        Vector<String> colum = new Vector<String>();
        // The start and end numbers are one-based and inclusive. Example: 2 to 4 updates rows at
        // indices 1, 2 and 3.
        for (int i = beginNO - 1; i < endNO; i++) {
            colum = scheduleCell.elementAt(i);
            // The interest rate is stored as entered, without the formatting applied when loading.
            colum.set(9, strInterest);
            scheduleCell.setElementAt(colum, i);
        }
        reflectionInterestFlag = true;
        setDataList(copyCell(scheduleCell, 0));
    }

    /**
     * Checks the input for the interest reflection.
     * 
     * @return True: valid False: check error
     */
    protected boolean checkReflectionInterest() {
        try {
            String strBeginModifyObjectNo = dialogSchedule.numBeginModifyObjectNo.getValue();
            String strEndModifyObjectNo = dialogSchedule.numEndModifyObjectNo.getValue();
            if (Util.isNullOrEmpty(strBeginModifyObjectNo)) {
                showMessage(dialogSchedule, "I00002", "C01142");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(strBeginModifyObjectNo) < 1) {
                showMessage(dialogSchedule, "W00065", "1", "9999");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }

            if (Util.isNullOrEmpty(strEndModifyObjectNo)) {
                showMessage(dialogSchedule, "I00002", "C01142");
                dialogSchedule.numEndModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(strEndModifyObjectNo) < 1) {
                showMessage(dialogSchedule, "W00065", "1", "9999");
                dialogSchedule.numEndModifyObjectNo.requestFocus();
                return false;
            }
            // the start number must not exceed the end number
            if (Integer.parseInt(strBeginModifyObjectNo) > Integer.parseInt(strEndModifyObjectNo)) {
                showMessage(dialogSchedule, "W00177", new Object[0]);
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            // Together with begin <= end, this keeps the whole range inside the schedule.
            if (Integer.parseInt(strEndModifyObjectNo) > scheduleCell.size()) {
                showMessage(dialogSchedule, "W00178", new Object[0]);
                return false;
            }
            if (Util.isNullOrEmpty(dialogSchedule.numInterest.getValue())) {
                showMessage(dialogSchedule, "I00002", "C00126");
                dialogSchedule.numInterest.requestFocus();
                return false;
            }
        } catch (Exception exception) {
            showMessage(dialogSchedule, "E00003", new Object[0]);
            return false;
        }
        return true;
    }

    /**
     * Converts the currency of the rows from the start number on.
     */
    public void reflectionCur() {
        if (!checkReflectionCur()) {
            return;
        }
        curConvertRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        String startNO = dialogSchedule.numBeginModifyObjectNo.getValue();

        if (Util.isNullOrEmpty(startNO)) {
            startNO = "1";
        }

        String strCur = "";
        String curKbn = "";
        String curCode = "";
        int cur_Code = dialogSchedule.ctrlCur.getComboBox().getSelectedIndex();
        // USD is paired with convKbnJPY and JPY with convKbnUSD as the conversion kind passed to
        // convertCur.
        if (cur_Code == 0) {
            // USD
            curCode = USD;
            strCur = "$";
            curKbn = convKbnJPY;
        } else if (cur_Code == 1) {
            // JPY
            curCode = JPY;
            strCur = "\uFFE5";
            curKbn = convKbnUSD;
        }
        // Reflecting the currency that was applied last is a no-op.
        if (strCur.equals(oldCur)) {
            return;
        }
        double chgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        // The zero-based start row is remembered only the first time. Later reflections keep the
        // first start.
        if (curIndex == null || curIndex.equals("")) {
            curIndex = String.valueOf(Integer.parseInt(dialogSchedule.numBeginModifyObjectNo.getValue()) - 1);
        }
        double loanAmount = 0;
        double payMentAmount = 0;
        double remAmount = 0;
        Vector<String> colum = new Vector<String>();
        String strFormat;
        for (int i = Integer.parseInt(startNO) - 1; i < scheduleCell.size(); i++) {
            colum = scheduleCell.elementAt(i);
            // Rows already in the target currency are skipped, so only rows still in the other
            // currency are converted.
            if (!strCur.equals(colum.elementAt(3))) {
                curFlag = true;
                reCurFlag = true;
                colum.set(3, strCur);
                // loan amount
                if (!Util.isNullOrEmpty(colum.elementAt(4))) {
                    loanAmount = Double.parseDouble(convertCur(curKbn, Double.parseDouble(colum.elementAt(4)), chgRate));
                    loanAmount = setAmountfraction(curCode, loanAmount);
                    colum.set(4, dblToString(curCode, loanAmount));
                }
                // payment
                if (!Util.isNullOrEmpty(colum.elementAt(5))) {
                    // The payment is converted from the copy in column 16, and the result is
                    // written to both columns 5 and 16.
                    payMentAmount = Double.parseDouble(convertCur(curKbn,
                                                                  Double.parseDouble(colum.elementAt(16)),
                                                                  chgRate));
                    payMentAmount = setAmountfraction(curCode, payMentAmount);
                    colum.set(5, dblToString(curCode, payMentAmount));
                    colum.set(16, dblToString(curCode, payMentAmount));
                    // Needs oldPayMentList to have an entry at row i. A shorter list makes set()
                    // throw IndexOutOfBoundsException.
                    oldPayMentList.set(i, dblToString(curCode, payMentAmount));
                }
                remAmount = Double.parseDouble(convertCur(curKbn, Double.parseDouble(colum.elementAt(8)), chgRate));
                remAmount = setAmountfraction(curCode, remAmount);
                colum.set(8, dblToString(curCode, remAmount));
                // rate
                strFormat = NumberFormatUtil.makeNumberFormat(2);
                // The rate is stored with two decimals and with grouping commas removed.
                colum.set(7, new DecimalFormat(strFormat).format(curConvertRate).toString().replace(",", ""));
                scheduleCell.setElementAt(colum, i);
            }
        }

        oldCur = strCur;

        setCellEdited();
        dialogSchedule.initTable();
        setDataList(copyCellCur(scheduleCell));
    }

    /**
     * Checks the input for the currency reflection.
     * 
     * @return True: valid False: check error
     */
    protected boolean checkReflectionCur() {
        try {
            String startNO = dialogSchedule.numBeginModifyObjectNo.getValue();
            if (Util.isNullOrEmpty(startNO)) {
                showMessage(dialogSchedule, "I00002", "C01142");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(startNO) < 1) {
                showMessage(dialogSchedule, "W00065", "1", "9999");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(startNO) > scheduleCell.size()) {
                showMessage(dialogSchedule, "W00178", new Object[0]);
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
                showMessage(dialogSchedule, "I00002", "C00556");
                dialogSchedule.numRate.requestFocus();
                return false;
            }
            return true;
        } catch (Exception exception) {
            showMessage(dialogSchedule, "E00003", new Object[0]);
            return false;
        }
    }

    /**
     * Repays the remainder at the given row in one sum and removes the later rows.
     * 
     * @param strNum row number
     */
    public void doLumpRefund(String strNum) {
        // Empty, non-numeric or out-of-range row numbers are ignored without a message.
        if (Util.isNullOrEmpty(strNum)) {
            return;
        }
        int i;
        try {
            i = Integer.parseInt(strNum) - 1;
        } catch (Exception e) {
            return;
        }
        if (i + 1 > scheduleCell.size()) {
            return;
        }
        Vector<String> colum = new Vector<String>();
        colum = scheduleCell.elementAt(i);
        String curCode = "";
        // Any symbol other than "$" is treated as JPY.
        if (colum.elementAt(3).equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }
        String str = colum.elementAt(16);

        if (Util.isNullOrEmpty(str)) {
            showMessage(dialogSchedule, "W00289", new Object[] { "C00997" });
            return;
        }
        // payment plus the remaining amount
        str = dblToString(curCode, Double.parseDouble(str) + Double.parseDouble(colum.elementAt(8)));
        colum.set(5, str);
        colum.set(16, str);
        colum.set(6, "0");
        colum.set(8, "0");
        // total
        double total = (Double.parseDouble(str) + Double.parseDouble(colum.elementAt(13)));

        colum.set(14, dblToString(curCode, total));

        scheduleCell.set(i, colum);
        // remove the rows after the repaid one
        for (int numRow = scheduleCell.size() - 1; i < numRow; numRow--) {
            scheduleCell.removeElementAt(numRow);
        }
        oldPayMentList = new LinkedList<String>();
        String strCur = "";
        // Rebuilds oldPayMentList to one entry per remaining row. A row with an empty symbol uses
        // the currency of the last row that had one.
        for (int j = 0; j < scheduleCell.size(); j++) {
            colum = new Vector<String>();
            colum = scheduleCell.get(j);
            if (!Util.isNullOrEmpty(colum.get(3))) {
                strCur = colum.get(3);
            }
            if (strCur.equals("$")) {
                curCode = USD;
            } else if (strCur.equals("\uFFE5")) {
                curCode = JPY;
            }
            if (!Util.isNullOrEmpty(colum.get(5))) {
                oldPayMentList.add(dblToString(curCode, Double.parseDouble(colum.get(5).replace(",", ""))));
            } else {
                oldPayMentList.add("");
            }
        }
        setDataList(copyCell(scheduleCell, 0));
    }

    /**
     * Adds a row after the given row.
     * 
     * @param nowRow current row
     */
    public void addRow(int nowRow) {
        // Commits the pending cell edit in the table before the current row is read.
        dialogSchedule.ssJournal.commitEdit(true);
        // The field records the table's current row plus one, which can differ from the nowRow
        // argument.
        addRow = dialogSchedule.ssJournal.getCurrentRow() + 1;
        Vector<String> nowColum = new Vector<String>();
        Vector<String> newColum = new Vector<String>();
        // The new row copies the dates, event, currency, columns 6 and 8, and the event number
        // from the row above. The loan amount and interest rate are left null, and the payment is
        // left empty.
        newColum.setSize(18);
        nowColum = scheduleCell.elementAt(nowRow);
        newColum.set(0, nowColum.elementAt(0));
        newColum.set(1, nowColum.elementAt(1));
        newColum.set(2, nowColum.elementAt(2));
        newColum.set(3, nowColum.elementAt(3));
        newColum.set(5, null);
        newColum.set(6, nowColum.elementAt(6));
        newColum.set(8, nowColum.elementAt(8));
        newColum.set(13, "");
        // StatusFlag
        newColum.set(15, "ADD");
        newColum.set(16, "");
        newColum.set(17, nowColum.elementAt(17));

        scheduleCell.insertElementAt(newColum, nowRow + 1);
        dialogSchedule.initTable();
        setDataList(copyCell(scheduleCell, 0));
        dialogSchedule.ssJournal.setRowSelection(nowRow + 1, nowRow + 1);
        // Focus moves to the interest column of the inserted row.
        dialogSchedule.ssJournal.setCurrentCell(nowRow + 1, 13);
    }

    /**
     * Checks the payment date against the neighbouring rows and sets it.
     * 
     * @param nowRow current row
     * @param strDate payment date
     * @return true: valid false: out of order
     */
    protected boolean checkBankPayMentDate(int nowRow, String strDate) {
        Vector<String> preColum = new Vector<String>();
        Vector<String> nextColum = new Vector<String>();
        Date previousDate = null;
        Date nextDate = null;
        Date nowDate;
        try {
            // An unparseable date is rejected without a message.
            nowDate = DateUtil.toYMDDate(strDate);
        } catch (Exception e) {
            return false;
        }
        if (nowRow != 0) {
            preColum = scheduleCell.elementAt(nowRow - 1);
        }
        // For the last row, nextColum is the row itself, and the after-check below is skipped.
        if (nowRow != scheduleCell.size() - 1) {
            nextColum = scheduleCell.elementAt(nowRow + 1);
        } else {
            nextColum = scheduleCell.elementAt(nowRow);
        }
        try {
            if (!Util.isNullOrEmpty(preColum)) {
                previousDate = DateUtil.toYMDDate(preColum.elementAt(1));
            }
            nextDate = DateUtil.toYMDDate(nextColum.elementAt(1));
        } catch (Exception e) {
            return false;
        }

        // unless this is the last row, the date must not be after the next row's
        if (nowRow != scheduleCell.size() - 1 && nowDate.after(nextDate)) {
            showMessage(dialogSchedule, "W00161", String.valueOf(nowRow + 2), String.valueOf(nowRow + 1));
            return false;
        }
        if (!Util.isNullOrEmpty(previousDate)) {
            // the date must not be before the previous row's
            if (nowDate.before(previousDate)) {
                showMessage(dialogSchedule, "W00161", String.valueOf(nowRow + 1), String.valueOf(nowRow));
                return false;
            }
        }
        Vector<String> Colum = new Vector<String>();
        Colum = scheduleCell.elementAt(nowRow);
        // Column 1 is written only after both neighbour checks pass.
        Colum.set(1, strDate);
        scheduleCell.set(nowRow, Colum);
        setDataList(copyCell(scheduleCell, 0));
        return true;
    }
}
