package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * スケジュール編集表示ダイアログのコントローラ
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

    /** スケジュールDIALOG */
    public OW0050ScheduleEditDisplayDialog dialogSchedule;

    /** 基本情報操作 */
    public OW0050EditDisplayDialogCtrl editCtrl;

    /** JPYを設定 */
    protected final static String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /** USDを設定 */
    protected final static String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** JPY小数点桁数 */
    public String decKetaJPY = "0";

    /** USD小数点桁数 */
    public String decKetaUSD = "0";

    /** スケジュールを変更してから最後にデータリスト */
    protected Vector<Vector> scheduleCell;

    /** スケジュールデータのコピー */
    protected Vector<Vector> cellCopy;

    /** 基本情報最終自動配賦インデックス */
    public int deliveryIndex = -1;

    /** false：スケジュール再計算を表しない true：スケジュールを変更してから再計算を表す */
    protected boolean ScheduleFlag = false;

    /** false：データベースに基づく情報を計算しだすこと True：手動で基本情報を変更して再計算すること */
    protected boolean reCalculateFlag = false;

    /** 手動で編集するセルのリスト */
    public Vector<Vector> editCell = new Vector<Vector>();

    /** true：外貨符号は表される、false：表されない */
    protected boolean curFlag = false;

    /** 初期通貨コード */
    protected String initCurCode = "";

    /** true：返済日は月末を表す */
    protected boolean repMonthEnd = false;

    /** true：利払日は月末を表す */
    protected boolean interMonthEnd = false;

    /** 外貨符号 */
    public String cur = "";

    /** 端数区分 */
    public int fraction_Kbn = 0;

    /** 返済方式 */
    public int repaymentMethod = 0;

    /** 1回目返済日 */
    public Date repaymentStart = null;

    /** スケジュール返済パターン情報リスト */
    public Vector<Vector> repayMentInfo;

    /**
     * 日付の入力チェック
     * 
     * @return true：入力チェックを通過した false：チェック通過しないこと。
     */
    public boolean checkDate() {
        // Each empty date is reported before any comparison, so before() and after() below never
        // see a missing value.
        try {
            if (Util.isNullOrEmpty(editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C01420" });
                return false;
            }

            if (Util.isNullOrEmpty(editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C01376" });
                return false;
            }

            if (editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue().before(
                editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue())) {
                showMessage(dialogSchedule, "W00149", new Object[] { "", "C01376", "C01420" });
                return false;
            }

            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C02209" });
                return false;
            }

            if (editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue().after(
                editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                showMessage(dialogSchedule,
                    "W00228",
                    new Object[] { "",
                            "C01420",
                            "C02209" });
                return false;
            }

            TableDataModel model = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();
            // Row 5, column 2 is read before the loop, so the drawdown table needs at least six
            // rows and a String there. Any exception is caught below as a failed check.
            Date delDate = DateUtil.toYMDDate((String) model.getTableDataItem(5, 2));
            // The loop stops at the first row whose column 2 is filled in. That date must not be
            // earlier than dtDateOfLA, and later rows are never compared.
            for (int i = 0; i < model.getNumRows(); i++) {
                if (Util.isNullOrEmpty(model.getTableDataItem(i, 2))) {
                    if (i < 5) {
                        if (!Util.isNullOrEmpty(model.getTableDataItem(i, 2))) {
                            if (DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()).after(delDate)) {
                                showMessage(dialogSchedule,
                                    "W00157",
                                    new Object[] { String.valueOf(i + 1), "" });
                                return false;
                            }
                        }
                    } else if (i > 5) {
                        if (!Util.isNullOrEmpty(model.getTableDataItem(i, 2))) {
                            if (DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()).after(delDate)
                                || DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()).equals(delDate)) {
                                showMessage(dialogSchedule,
                                    "W00157",
                                    new Object[] { String.valueOf(i + 1), "" });
                                return false;
                            }
                        }
                    }
                } else {
                    if (editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue().after(
                        DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()))) {
                        showMessage(dialogSchedule,
                            "W00149",
                            new Object[] { "", "C02206", "C01376" });
                        return false;
                    }
                    break;
                }
            }

            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C01459" });
                return false;
            }

            Date repStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue();
            Date interStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue();
            int repmentDay = Integer
                .parseInt(DateUtil.toYMDString(repStart).substring(8, 10));
            int repmentLastDay = DateUtil.getLastDay(DateUtil.getYear(repStart), DateUtil.getMonth(repStart));
            int interestDay = Integer
                .parseInt(DateUtil.toYMDString(interStart).substring(8, 10));
            int interestLastDay = DateUtil.getLastDay(DateUtil.getYear(interStart), DateUtil.getMonth(interStart));

            // These flags are only ever set to true; nothing in this class sets them back to
            // false.
            if (repmentDay == repmentLastDay) {
                repMonthEnd = true;
            }

            if (interestDay == interestLastDay) {
                interMonthEnd = true;
            }

            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue().before(
                editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                showMessage(dialogSchedule,
                    "W00149",
                    new Object[] { "", "C02209", "C01459" });
                return false;
            }

            // Selection index 1 of the interest cycle combo turns on the alignment checks below.
            // They only apply when repaymentMethod is not 0.
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 1) {
                int repLastDay = DateUtil.getLastDay(DateUtil.getYear(repStart), DateUtil.getMonth(repStart));
                int repDay = Integer.parseInt(DateUtil.toYMDString(repStart).substring(8, 10));
                int interLastDay = DateUtil.getLastDay(DateUtil.getYear(interStart), DateUtil.getMonth(interStart));
                int interDay = Integer.parseInt(DateUtil.toYMDString(interStart).substring(8, 10));

                // When both dates are month-end, their day numbers may differ (30 vs 31), so only
                // the 3-month year-month alignment is checked.
                if (repLastDay == repDay && interLastDay == interDay) {
                    if (repaymentMethod != 0) {
                        String strInterStart = DateUtil.toYMDString(interStart);
                        String strRepStart = DateUtil.toYMDString(repStart);
                        // The "< 0" test works on text because the year-month prefix is
                        // zero-padded. The interest start steps forward 3 months while its
                        // year-month is before the repayment start's, then the two must be equal.
                        // For example, interest month 1 and repayment month 7 pass via 1, 4, 7,
                        // but repayment month 8 goes 1, 4, 7, 10 and fails.
                        while (strInterStart.substring(0, 8).compareTo(strRepStart.substring(0, 8)) < 0) {
                            interStart = DateUtil.addMonth(interStart, 3);
                            strInterStart = DateUtil.toYMDString(interStart);
                        }
                        if (!strInterStart.substring(0, 8).equals(strRepStart.substring(0, 8))) {
                            showMessage(dialogSchedule, "W00227", new Object[] { "", "C02203",
                                    "C02204" });
                            return false;
                        }
                    }
                } else {
                    if (repaymentMethod != 0) {
                        if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue())
                            || Util
                                .isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                            return false;
                        }

                        String strRepStartDD = DateUtil.toYMDString(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue());
                        String strIntStartDD = DateUtil.toYMDString(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue());

                        // When the dates are not both month-end, their day-of-month must be
                        // identical before the 3-month alignment check runs.
                        if (!strRepStartDD.substring(8, 10).equals(strIntStartDD.substring(8, 10))) {
                            showMessage(dialogSchedule, "W00148", new Object[] { "", "C02203",
                                    "C02204" });
                            return false;
                        } else {
                            String strInterStart = DateUtil.toYMDString(interStart);
                            String strRepStart = DateUtil.toYMDString(repStart);
                            while (strInterStart.substring(0, 8).compareTo(strRepStart.substring(0, 8)) < 0) {
                                interStart = DateUtil.addMonth(interStart, 3);
                                strInterStart = DateUtil.toYMDString(interStart);
                            }
                            if (!strInterStart.substring(0, 8).equals(strRepStart.substring(0, 8))) {
                                showMessage(dialogSchedule, "W00227", new Object[] { "", "C02203",
                                        "C02204" });
                                return false;
                            }
                        }
                    }
                }
            }

            // そんなスケジュールパターンが存在すれば
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtc.isSelected()) {
                // 1回目返済日が各パターンの期間終了日より前であることをチェックする
                for (int i = 0; i < repayMentInfo.size(); i++) {
                    // Element 1 of each pattern row is parsed as the term end date. The
                    // repaymentStart field, not the dialog value, must be smaller by YMD than
                    // every term end.
                    Vector<String> Colum = repayMentInfo.elementAt(i);
                    Date termEnd_ = DateUtil.toYMDDate(Colum.elementAt(1));
                    if (!Util.isSmallerThenByYMD(repaymentStart, termEnd_)) {
                        showMessage(dialogSchedule, "W00231", new Object[] { "C01474", "C01459" });
                        return false;
                    }

                }
            }
            return true;
        } catch (Exception e) {
            // Any exception, including a parse error on a date string, fails the check without
            // showing a message.
            return false;
        }
    }

    /**
     * 基軸通貨、振替通貨フォーマット変換(戻り値：String)
     * 
     * @param curCode 通貨コード
     * @param dbl 数字データ
     * @return String (文字列データ)
     */
    public String dblToString(String curCode, double dbl) {
        int i = 0;
        if (curCode.equals(JPY)) {
            i = Integer.parseInt(decKetaJPY);
        } else if (curCode.equals(USD)) {
            i = Integer.parseInt(decKetaUSD);
        }
        String strFormat = NumberFormatUtil.makeNumberFormat(i);
        // Any grouping commas the format produces are removed. Codes other than JPY and USD use 0
        // decimals.
        return new DecimalFormat(strFormat).format(dbl).toString().replace(",", "");
    }

    /**
     * 小数点以下6桁のフォーマット変換
     * 
     * @param str 文字列データ
     * @return 変換後の文字列データ
     */
    public String dblToString1(String str) {
        String strTemp = "";
        if (!Util.isNullOrEmpty(str)) {
            strTemp = str;
            // Always six decimals, e.g. "1.5" becomes "1.500000". DecimalFormat rounds half-even,
            // and null or empty input is returned unchanged.
            strTemp = new DecimalFormat("#0.000000").format(Double.parseDouble(strTemp)).toString();
        } else {
            strTemp = str;
        }
        return strTemp;
    }

    /**
     * 小数点以下6桁のフォーマット変換
     * 
     * @param str 文字列データ
     * @return 変換後の文字列データ
     */
    public String dblToString2(String str) {
        String strTemp = "";
        if (!Util.isNullOrEmpty(str)) {
            strTemp = str;
            // Same output as dblToString1; the extra "#" in the pattern only sets minimum integer
            // digits, which is still 1.
            strTemp = new DecimalFormat("##0.000000").format(Double.parseDouble(strTemp)).toString();
        } else {
            strTemp = str;
        }
        return strTemp;
    }

    /**
     * 基軸通貨、振替通貨フォーマット変換(戻り値：String)
     * 
     * @param curCode 通貨コード
     * @param str 文字列データ
     * @return String (文字列データ)
     */
    public String dblToString(String curCode, String str) {
        if (!Util.isNullOrEmpty(str)) {
            int i = 0;
            if (curCode.equals(JPY)) {
                i = Integer.parseInt(decKetaJPY);
            } else if (curCode.equals(USD)) {
                i = Integer.parseInt(decKetaUSD);
            }
            String strFormat = NumberFormatUtil.makeNumberFormat(i);
            // Commas are stripped before parsing, so already-formatted input is accepted. Unlike
            // the double overload, the output keeps the format's grouping.
            return new DecimalFormat(strFormat).format(Double.parseDouble(str.replace(",", ""))).toString();
        } else {
            return str;
        }
    }

    /**
     * 整数部のフォーマット変換（小数部はそのまま付ける）
     * 
     * @param str 入力文字列
     * @return 出力文字列
     */
    public String dblToString3(String str) {
        String strTemp = str;
        String strTemp1 = "";
        // The string is split at the first "."; a "." at index 0 does not split it. The integer
        // part is reformatted and the fraction is appended verbatim, so "1234.50" keeps ".50"
        // exactly.
        if (str.indexOf(".") > 0) {
            strTemp = str.substring(0, str.indexOf("."));
            strTemp1 = str.substring(str.indexOf("."));
        }
        if (!Util.isNullOrEmpty(str)) {
            strTemp = new DecimalFormat("").format(Double.parseDouble(strTemp)).toString();
            strTemp += strTemp1;
            return strTemp;
        } else {
            return str;
        }
    }

    /**
     * format変換（カンマを除く）
     * 
     * @param str 文字列データ
     * @return カンマを除いた文字列データ
     */
    public String stringFormat(String str) {
        if (!Util.isNullOrEmpty(str)) {
            return str.replace(",", "");
        } else {
            return str;
        }
    }

    /**
     * 文字列(String)から数値(double)に変換(戻り値:double)
     * 
     * @param str 文字列型
     * @return double
     */
    protected double StringTodouble(String str) {
        // Null and "" both read as 0; grouping commas are stripped before parsing.
        if (str == null) {
            return 0.00;
        } else if (str.equals("")) {
            return 0.00;
        } else {
            return Double.parseDouble(str.replace(",", ""));
        }
    }

    /**
     * チェック日期
     * 
     * @param sYear 年
     * @param sMon 月
     * @param sDay 日
     * @return チェックResult
     */
    public int chkDate(String sYear, String sMon, String sDay) {
        // The table is local, so the February 29 adjustment never carries over into another call.
        int[] aTable = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
        Calendar cal = Calendar.getInstance();
        try {
            // 空白の場合
            if (sYear.equals("") && sMon.equals("") && sDay.equals("")) {
                return 0;
            }
            // 年月日のいずれかが空白の場合
            if ((sYear.equals("")) || (sMon.equals("")) || (sDay.equals(""))) {
                return -1;
            }
            int iYear = Integer.parseInt(sYear);
            // The year must be four digits, 1000 to 9999.
            if (chkYear(sYear) <= 0) {
                return -1;
            }
            // 閏年か否かチェック
            if (((GregorianCalendar) cal).isLeapYear(iYear)) {
                aTable[1] = 29;
            }
            // 月日範囲チェック
            if ((1 > Integer.parseInt(sMon)) || (Integer.parseInt(sMon) > 12) || (1 > Integer.parseInt(sDay))
                || (Integer.parseInt(sDay) > aTable[Integer.parseInt(sMon) - 1])) {
                return -1;
            } else {
                return 1;
            }

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * チェック年
     * 
     * @param sYear チェック年
     * @return チェックResult
     */
    public int chkYear(String sYear) {
        if (sYear.equals("")) {
            return 0;
        }

        try {
            int iYear = Integer.parseInt(sYear);
            // Returns 0 for "", -1 outside 1000..9999 or for non-integers, and 1 otherwise.
            if (iYear > 9999 || iYear < 1000) {
                return -1;
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 開始日付と終了日付の間の月数を返す(戻り値：int)
     * 
     * @param date1 開始日付
     * @param date2 終了日付
     * @return 開始日付と終了日付の間の月数
     */
    public int getInterval(Date date1, Date date2) {
        int interval = 0;
        try {
            String str1 = DateUtil.toYMDString(date1);
            String str2 = DateUtil.toYMDString(date2);

            // Days are ignored; only calendar months are counted. From year Y month 11 to year Y+1
            // month 2 gives 1*12 + (2 - 11) = 3.
            int year = Integer.parseInt(str2.substring(0, 4)) - Integer.parseInt(str1.substring(0, 4));
            int month = Integer.parseInt(str2.substring(5, 7)) - Integer.parseInt(str1.substring(5, 7));

            interval = year * 12 + month;
            return interval;

        } catch (Exception e) {
            e.printStackTrace();
            // A formatting or parse failure yields 0, the same as dates in the same month.
            return 0;
        }
    }

    /**
     * セルのコピー
     * 
     * @param cell コピーセル
     * @param flag 0:スケジュールを入力処理を表す | 1：スケジュールを変更してから処理を入力表す
     * @return コピーしたデータリスト
     */
    public Vector<Vector> copyCell(Vector<Vector> cell, int flag) {
        // cellCopy is replaced on every call. Each row gets a new Vector, so editing the copy
        // leaves the source rows untouched.
        cellCopy = new Vector<Vector>();
        Vector<String> Column = new Vector<String>();
        Vector<String> ColumnCopy = new Vector<String>();
        String str = "";
        String curCode = "";
        String baseCurCode = "";

        if (this.cur.equals("$")) {
            baseCurCode = USD; // 基軸通貨 外貨 USD
        } else {
            baseCurCode = JPY; // 基軸通貨 内貨 JPY
        }

        for (int i = 0; i < cell.size(); i++) {
            Column = new Vector<String>();
            Column = cell.elementAt(i);

            // A row's currency comes from column 3: "$" selects USD, anything else JPY. The base
            // currency for column 6 is chosen the same way from this.cur.
            if (Column.elementAt(3).equals("$")) {
                curCode = USD;
            } else {
                curCode = JPY;
            }

            ColumnCopy = new Vector<String>();
            for (int j = 0; j < Column.size(); j++) {
                str = Column.elementAt(j);

                // 外貨符号は表される場合
                if (curFlag) {
                    // 返済金額/利息/利息余額の小数点は振替通貨小数点で表す
                    if ((j == 4 || j == 5 || j == 8)) {
                        if (!Util.isNullOrEmpty(str)) {
                            str = dblToString(curCode, str);
                        }
                    }

                    // 上端端数/不足金/充当額の場合：再計算する場合、振替通貨で表す：再計算しない場合、初期通貨で表す
                    if ((j == 13 || j == 14 || j == 16)) {
                        if (!Util.isNullOrEmpty(str)) {
                            if (this.reCalculateFlag) {
                                str = dblToString(curCode, str);
                            } else {
                                str = dblToString(this.initCurCode, str);
                            }
                        }
                    }

                    // 元本残高基軸通貨小数点は表される
                    if (j == 6) {
                        str = dblToString(baseCurCode, str);
                    }

                    // 経過日数小数点は表される
                    if (j == 9) {
                        if (!Util.isNullOrEmpty(str)) {
                            str = dblToString1(str);
                        }
                    }

                } else {
                    // 適用レートを除き、数字データformat変換処理データ係る
                    if (flag == 0) { // スケジュールを入力処理

                        if (j == 4 || j == 5 || j == 8 || j == 13 || j == 14 || j == 16) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = dblToString(curCode, str);
                            }
                        }

                        // 元本残高基軸通貨小数点は表される
                        if (j == 6) {
                            str = dblToString(baseCurCode, str);
                        }

                        // 経過日数小数点は表される
                        if (j == 9) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = dblToString1(str);
                            }
                        }

                    } else { // スケジュールを変更してから処理を入力

                        // After a schedule change, values are only stripped of commas and are not
                        // rounded to any currency's decimals.
                        if (j == 4 || j == 5 || j == 6 || j == 8 || j == 13 || j == 14 || j == 16) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = stringFormat(str);
                            }
                        }

                        // 経過日数のカンマを除く
                        if (j == 9) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = stringFormat(str);
                            }
                        }
                    }
                }
                ColumnCopy.add(str);
            }
            this.cellCopy.add(ColumnCopy);
        }
        return this.cellCopy;

    }

    /**
     * セルのコピー-セルの通貨符号の変化する時、
     * 
     * @param cell コピーセル
     * @return コピーしたデータリスト
     */
    public Vector<Vector> copyCellCur(Vector<Vector> cell) {
        cellCopy = new Vector<Vector>();
        Vector<String> Column = new Vector<String>();
        Vector<String> ColumnCopy = new Vector<String>();
        String str = "";
        String curCode = "";
        for (int i = 0; i < cell.size(); i++) {
            Column = new Vector<String>();
            Column = cell.elementAt(i);
            if (Column.elementAt(3).equals("$")) {
                curCode = USD;
            } else {
                curCode = JPY;
            }
            ColumnCopy = new Vector<String>();
            for (int j = 0; j < Column.size(); j++) {
                str = Column.elementAt(j);

                // Only columns 4, 5 and 8 are rounded to the row currency's decimals. Columns 6,
                // 13 and 14 reformat just their integer part, and column 16 passes through
                // unchanged.
                if ((j == 4 || j == 5 || j == 8)) {
                    if (!Util.isNullOrEmpty(str)) {
                        str = dblToString(curCode, str);
                    }
                }

                if ((j == 6 || j == 13 || j == 14)) {
                    if (!Util.isNullOrEmpty(str)) {
                        str = dblToString3(str);
                    }
                }

                ColumnCopy.add(str);
            }
            this.cellCopy.add(ColumnCopy);
        }
        return this.cellCopy;

    }

    /**
     * 端数区分に従って金額の端数を処理する
     * 
     * @param curCode 通貨コード
     * @param amount 金額
     * @return amount 金額
     */
    public double setAmountfraction(String curCode, double amount) {
        String strAmount = "";
        int i = 0;
        // Currencies other than JPY and USD are processed with 0 decimal places.
        if (curCode.equals(JPY)) {
            i = Integer.parseInt(decKetaJPY);
        } else if (curCode.equals(USD)) {
            i = Integer.parseInt(decKetaUSD);
        }

        // 切り捨て
        if (this.fraction_Kbn == 0) {
            strAmount = DecimalUtil.truncateNum(new BigDecimal(amount), i).toString();
        } else if (this.fraction_Kbn == 1) {
            // 繰り上げ
            strAmount = DecimalUtil.ceilingNum(new BigDecimal(amount), i).toString();
        } else if (this.fraction_Kbn == 2) {
            // 四捨五入
            strAmount = String.valueOf(DecimalUtil.roundNum(new BigDecimal(amount), i));
        }

        return Double.parseDouble(strAmount);
    }

    /**
     * 操作セルセットを設定
     */
    public void setCellEdited() {
        // editCell is rebuilt on every call. For each row 0..deliveryIndex it adds a pair of row
        // index and "1" when column 4 is filled, and always a pair with "5". When deliveryIndex is
        // -1 the list stays empty.
        editCell = new Vector<Vector>();
        Vector<String> Column1 = new Vector<String>();
        Vector<String> Column2 = new Vector<String>();
        for (int i = 0; i <= this.deliveryIndex; i++) {
            Column1 = this.scheduleCell.elementAt(i);
            if (!Util.isNullOrEmpty(Column1.elementAt(4))) { // 返済金額
                Column2 = new Vector<String>();
                Column2.add(String.valueOf(i));
                Column2.add("1");
                editCell.add(Column2);
            }

            Column2 = new Vector<String>();
            Column2.add(String.valueOf(i));
            Column2.add("5");
            editCell.add(Column2);

        }
    }

    /**
     * 金額の換算(String)
     * 
     * @param strConvKbn 換算区分（1：乗算、0：除算）
     * @param amount 基準値
     * @param tempRate 換算レート
     * @return 換算値
     */
    public String convertCur(String strConvKbn, double amount, double tempRate) {
        String str = "";
        // "1" multiplies and "0" divides; any other code returns "". String.valueOf may give forms
        // like "1.0E7", and division by a zero rate gives "Infinity" or "NaN".
        if (strConvKbn.equals("1")) {
            str = String.valueOf((amount * tempRate));
        } else if (strConvKbn.equals("0")) {
            str = String.valueOf((amount / tempRate));
        }
        return str;
    }

    /**
     * スケジュールテーブルデータリスト設定
     * 
     * @param cells データリスト
     */
    protected void setDataList(Vector<Vector> cells) {
        // Trimming of trailing all-zero rows happens only after a schedule change or a manual
        // recalculation.
        if (ScheduleFlag || reCalculateFlag) {
            cells = cellTreat(cells);
        }

        Vector<String> colum = new Vector<String>();
        String str = "";
        if (!curFlag) { // 外貨換算計算
            // Without the currency-symbol display, column 5 of every row after deliveryIndex is
            // overwritten in place with column 16. Rows therefore need at least 17 elements.
            for (int i = deliveryIndex + 1; i < cells.size(); i++) {
                colum = new Vector<String>();
                colum.setSize(18);
                colum = cells.get(i);
                str = colum.get(16);
                colum.set(5, str);
                cells.set(i, colum);
            }
        }
        // Flags are cleared after each display, so the next call neither trims rows nor skips the
        // column copy unless they are set again.
        this.curFlag = false;
        this.ScheduleFlag = false;
        this.reCalculateFlag = false;
        dialogSchedule.ds.setCells(cells);
        dialogSchedule.ds.setNumRows(cells.size());
        // Only the first 17 columns are shown, even if row vectors hold more.
        dialogSchedule.ds.setNumColumns(17);
        dialogSchedule.ssJournal.setDataSource(dialogSchedule.ds);
        // 先頭行を選択する
        dialogSchedule.ssJournal.setRowSelection(0, 0);
        dialogSchedule.ssJournal.setCurrentCell(0, 0);
    }

    /**
     * スケジュールテーブルデータ加工
     * 
     * @param cells データリスト
     * @return cells データリスト
     */
    protected Vector<Vector> cellTreat(Vector<Vector> cells) {
        Vector<String> colum = new Vector<String>();
        // Rows up to deliveryIndex are kept as they are. At the first later row whose amounts are
        // all zero or blank, that row and every row after it are removed from the caller's vector.
        for (int i = deliveryIndex + 1; i < cells.size(); i++) {
            colum = cells.get(i);
            if (!checkCell(colum)) {
                int count = cells.size() - i;
                for (int j = 0; j < count; j++) {
                    cells.removeElementAt(cells.size() - 1);
                }
                break;
            }
        }
        return cells;
    }

    /**
     * 行金額をチェックする
     * 
     * @param colum 調べる必要も行データ
     * @return true:いずれかの金額が0以外 false:すべての金額が0または空白
     */
    protected boolean checkCell(Vector<String> colum) {
        // Only columns 4, 5, 6, 8, 13 and 14 count; column 16 is ignored. Commas are stripped
        // first, and any other non-numeric text throws NumberFormatException.
        double returnMoney = 0.0;
        if (!Util.isNullOrEmpty(colum.get(4))) {
            returnMoney = Double.parseDouble(colum.get(4).replace(",", ""));
            if (returnMoney != 0.0) { // 返済金額
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(5))) {
            returnMoney = Double.parseDouble(colum.get(5).replace(",", ""));
            if (returnMoney != 0.0) { // 利息
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(6))) {
            returnMoney = Double.parseDouble(colum.get(6).replace(",", ""));
            if (returnMoney != 0.0) { // 元本残高
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(8))) {
            returnMoney = Double.parseDouble(colum.get(8).replace(",", ""));
            if (returnMoney != 0.0) { // 利息余額
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(13))) {
            returnMoney = Double.parseDouble(colum.get(13).replace(",", ""));
            if (returnMoney != 0.0) { // 上端端数
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(14))) {
            returnMoney = Double.parseDouble(colum.get(14).replace(",", ""));
            if (returnMoney != 0.0) { // 不足金
                return true;
            }
        }

        return false;
    }

}
