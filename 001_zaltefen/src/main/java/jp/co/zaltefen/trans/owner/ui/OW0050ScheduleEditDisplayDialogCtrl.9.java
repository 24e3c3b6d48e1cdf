package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the schedule edit display dialog. Reads the loan, repayment and refund tables and
 * the repayment settings from the edit dialogs and stores them in this class's fields.
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

    /**
     * ダイアログ.<br>
     */
    public OW0050ScheduleEditDisplayDialog dialogSchedule;

    /**
     * 左サイド情報Ctrl<br>
     */
    public OW0050EditDisplayDialogCtrl editCtrl;

    /** 納品日 */
    public Date deliveryDate = null;

    /** 通貨記号 */
    protected String baseCur = "";

    /** 借入金額明細セル */
    Vector<Vector> loanAmountCell;

    /** 通貨 */
    public String cur = "";

    /** 借入日 */
    public Date loanDate = null;

    /** LA日 */
    public Date loanDateLA = null;

    /** Contract1 */
    public Vector<Vector> contract1Cell;

    /** Contract2 */
    public Vector<Vector> contract2Cell;

    /** Contract3 */
    public Vector<Vector> contract3Cell;

    /** Keel */
    public Vector<Vector> keelCell;

    /** Launching */
    public Vector<Vector> launchingCell;

    /** その他の調整 */
    public Vector<Vector> adjustmentCell;

    /** 納品 */
    public Vector<Vector> deliveryCell;

    /** その他 */
    public Vector<Vector> othersCell;

    /** レート種別 0:変動 1:固定 */
    public int rateType = 0;

    /**
     * レート<br>
     */
    public double rate = 0.0;

    /** ベースレート値 */
    public double baseInputRate = 0.0;

    /** 銀行レート区分 02:LIBOR 03:TIBOR 04:その他 */
    protected String BankRateKbn = "02";

    /** 基準日数 */
    public int baseDays = 360;

    /** 端数処理区分 0:切捨て、1:切上げ、2:四捨五入 */
    public int fraction_Kbn = 0;

    /** 元金返済方法 */
    public int repaymentMethod = 0;

    /** 元金返済開始日 */
    public Date repaymentStart = null;

    /** 元金返済周期 */
    public int repaymentCycle = 1;

    /** 利息支払開始日 */
    public Date interestRepaymentStart = null;

    /** 利息支払周期 */
    public int interestRepaymentCycle = 1;

    /** バルーン金額 */
    public double balloonAmount = 0.0;

    /** 利息計算区分 0:先払 1:後払 */
    public int rateKbn = 1;

    /** 返済回数 */
    public int repaymentCount = 0;

    /** 返済金額設定 */
    public Vector<Vector> repayMentInfo;

    /**
     * 月末日を取得する<br>
     * 
     * @param paymentDate 支払日
     * @return 月末日
     */
    protected Date getMonthEnd(Date paymentDate) {
        // 月末日
        int lDay = DateUtil.getLastDay(DateUtil.getYear(paymentDate), DateUtil.getMonth(paymentDate));
        // YYYYMMDD形式に支払日を変換する
        String ymd8 = DateUtil.toYMDString(paymentDate);

        // lastDay
        ymd8 = ymd8.substring(0, 8) + String.valueOf(lDay);
        // If the built string does not parse, the input date is returned unchanged.
        try {
            paymentDate = DateUtil.toYMDDate(ymd8);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This is the month-end date, or the original date when parsing failed.
        return paymentDate;
    }

    /**
     * ダイアログから要素を取得<br>
     * 
     * @return 取得結果：true／false
     */
    public boolean getElement() {
        // Any exception in the body ends the method with false. This covers a non-numeric entry in
        // parseInt or parseDouble, a null table cell passed to toString, and a rejected delivery
        // date. Fields assigned before the failure keep their new values.
        try {
            // 金額明細の取得
            TableDataModel model;

            // 通貨の取得
            if (editCtrl.dialogLoanCtrl.dialogLoan.ctrlCur.getComboBox().getSelectedIndex() == 0) {
                // Combo index 0 gives the dollar sign, and any other index gives the yen sign. cur
                // and baseCur are always set to the same value.
                cur = "$";
                baseCur = "$";
            } else {
                cur = "\uffe5";
                baseCur = "\uffe5";
            }

            // LA日
            loanDateLA = editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue();

            // 開始日・借入実行日
            loanDate = editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue();

            // モデルの取得
            model = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();

            // A new vector is created for each row, so rows stored in different cells never share
            // an instance.
            Vector<String> Colum = new Vector<String>();

            // Only loanAmountCell is rebuilt on every call. The per-row vectors are reassigned
            // only when their row has both column 2 and column 3 filled. Otherwise they keep what
            // an earlier call stored, or null on the first call.
            loanAmountCell = new Vector<Vector>();
            Vector<String> loanAmountColum = new Vector<String>();

            // With balloon checked or purpose "3", only row 0 is read and stored in othersCell.
            // Rows 1 and up, and deliveryDate, are not touched.
            if (editCtrl.dialogLoanCtrl.dialogLoan.chkBalloon.isSelected()
                || dialogSchedule.ctrlPurpose.getValue().equals("3")) {
                // バルーンの時は一番目のデータ
                // 用途が"3"の時も一番目のデータ

                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(0, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(0, 3)))) {
                    // Columns 0 and 1 are not checked, so a null there throws and the method
                    // returns false.
                    othersCell = new Vector<Vector>();
                    Colum = new Vector<String>();

                    // バルーン・その他
                    loanAmountColum = new Vector<String>();
                    Colum.add(model.getTableDataItem(0, 0).toString());
                    Colum.add(model.getTableDataItem(0, 1).toString());
                    Colum.add(model.getTableDataItem(0, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(0, 3).toString()));
                    othersCell.add(Colum);

                    loanAmountColum.add(model.getTableDataItem(0, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(0, 3).toString()));
                    loanAmountCell.add(loanAmountColum);
                }
            } else {
                // Contract1
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(0, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(0, 3)))) {
                    // The drawdown table has fixed rows: 0 to 2 contracts, 3 keel, 4 launching, 5
                    // delivery, 6 and up adjustments. Each detail row keeps columns 0 to 3 with
                    // only the amount formatted. Each loanAmountCell row keeps column 0 and the
                    // formatted amount.
                    contract1Cell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(0, 0).toString());
                    Colum.add(model.getTableDataItem(0, 1).toString());
                    Colum.add(model.getTableDataItem(0, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(0, 3).toString()));

                    contract1Cell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(0, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(0, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Contract2
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(1, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(1, 3)))) {
                    contract2Cell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(1, 0).toString());
                    Colum.add(model.getTableDataItem(1, 1).toString());
                    Colum.add(model.getTableDataItem(1, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(1, 3).toString()));

                    contract2Cell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(1, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(1, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Contract3
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(2, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(2, 3)))) {
                    contract3Cell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(2, 0).toString());
                    Colum.add(model.getTableDataItem(2, 1).toString());
                    Colum.add(model.getTableDataItem(2, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(2, 3).toString()));

                    contract3Cell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(2, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(2, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Keel
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(3, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(3, 3)))) {
                    keelCell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(3, 0).toString());
                    Colum.add(model.getTableDataItem(3, 1).toString());
                    Colum.add(model.getTableDataItem(3, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(3, 3).toString()));

                    keelCell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(3, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(3, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Launching
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(4, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(4, 3)))) {
                    launchingCell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(4, 0).toString());
                    Colum.add(model.getTableDataItem(4, 1).toString());
                    Colum.add(model.getTableDataItem(4, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(4, 3).toString()));

                    launchingCell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(4, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(4, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // その他の調整
                if (model.getNumRows() > 6) {
                    // Rows 6 onward are adjustments and are taken without the empty check, so
                    // blank rows are copied too. They are added to loanAmountCell before the
                    // delivery row. The order is contracts, keel, launching, adjustments, then
                    // delivery, even though delivery is row 5.
                    adjustmentCell = new Vector<Vector>();
                    for (int i = 6; i < model.getNumRows(); i++) {
                        Colum = new Vector<String>();

                        Colum.add(model.getTableDataItem(i, 0).toString());
                        Colum.add(model.getTableDataItem(i, 1).toString());
                        Colum.add(model.getTableDataItem(i, 2).toString());
                        Colum.add(stringFormat(model.getTableDataItem(i, 3).toString()));

                        adjustmentCell.add(Colum);

                        loanAmountColum = new Vector<String>();

                        loanAmountColum.add(model.getTableDataItem(i, 0).toString());
                        loanAmountColum.add(stringFormat(model.getTableDataItem(i, 3).toString()));

                        loanAmountCell.add(loanAmountColum);
                    }
                }

                // 納品
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(5, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(5, 3)))) {
                    deliveryCell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(5, 0).toString());
                    Colum.add(model.getTableDataItem(5, 1).toString());
                    Colum.add(model.getTableDataItem(5, 2).toString());

                    // Column 2 is parsed a second time as the delivery date. If the parser rejects
                    // it, the method returns false with deliveryCell left empty, because the row
                    // is added only after this line.
                    deliveryDate = DateUtil.toYMDDate(model.getTableDataItem(5, 2).toString());

                    Colum.add(stringFormat(model.getTableDataItem(5, 3).toString()));

                    deliveryCell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(5, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(5, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

            }

            // 元金返済方法
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtc.isSelected()) {
                repaymentMethod = 0;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoOriginalInterestSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtcOriginalInterestSame.isSelected()) {
                repaymentMethod = 1;

                // The repayment count is required only for method 1. With method 0, repaymentCount
                // keeps its previous value.
                if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numNoOfRepayment.getValue())) {
                    showMessage(dialogSchedule, "I00002", new Object[] { "C01431" });
                    return false;
                } else {
                    // A non-numeric count throws here and is turned into false by the catch below.
                    repaymentCount =
                        Integer.parseInt(editCtrl.dialogRepaymentCtrl.dialogRepayment.numNoOfRepayment.getValue());
                }
            } else {
                // No radio button selected is treated like the same-principal methods.
                repaymentMethod = 0;
            }

            // バルーン金額
            if (!Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numBalloonAmount.getValue())) {
                // An empty balloon amount leaves balloonAmount at its previous value, which is 0.0
                // at first.
                balloonAmount =
                    Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numBalloonAmount.getValue());
            }

            // 元金返済開始日
            repaymentStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue();

            // 元金返済周期
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlRepaymentCycle.getComboBox().getSelectedIndex() == 1) {
                // 3 : 三か月
                repaymentCycle = 3;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlRepaymentCycle.getComboBox().getSelectedIndex() == 0) {
                // 1 : 一か月
                repaymentCycle = 1;
            } else {
                // Any index other than 0 or 1 falls back to a three-month cycle.
                repaymentCycle = 3;
            }

            // モデルの取得
            model = editCtrl.dialogRepaymentCtrl.dialogRepayment.ssRefundInfo.getDataSource();

            // 返済金額設定
            repayMentInfo = new Vector<Vector>();
            // Every refund row is copied, blank rows included. Column 0 is formatted and column 1
            // is kept as entered.
            for (int i = 0; i < model.getNumRows(); i++) {
                Colum = new Vector<String>();

                Colum.add(stringFormat(model.getTableDataItem(i, 0).toString()));
                Colum.add(model.getTableDataItem(i, 1).toString());

                repayMentInfo.add(Colum);
            }

            // 利息変動方法
            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue())) {
                // The rate is required for both fixed and floating rates, so it is checked before
                // the fixed radio button.
                showMessage(dialogSchedule, "I00002", new Object[] { "C01455" });
                return false;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoFix.isSelected()) {
                // 固定
                rateType = 1;
                rate = Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue());
            } else {
                // 変動
                rateType = 0;

                if (!Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRatePlus.getValue())) {
                    // A floating rate is the base plus the spread. For example, a base of 0.5 and
                    // a spread of 1.25 give a rate of 1.75. An empty spread leaves the rate equal
                    // to the base.
                    rate =
                        Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue())
                            + Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRatePlus.getValue());
                } else {
                    rate = Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue());
                }

                // BankRateKbn is set only for a floating rate. A fixed rate keeps the previous
                // value, which is "02" at first.
                if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoLibor.isSelected()) {
                    BankRateKbn = "02";
                } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoTibor.isSelected()) {
                    BankRateKbn = "03";
                } else {
                    BankRateKbn = "04";
                }

            }

            // ベースレート
            baseInputRate = Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue());

            // 利息支払周期
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 1) {
                // 3 : 三か月
                interestRepaymentCycle = 3;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 0) {
                // 1 : 一か月
                interestRepaymentCycle = 1;
            } else {
                // Any index other than 0 or 1 falls back to a three-month cycle.
                interestRepaymentCycle = 3;
            }

            // 利息支払開始日
            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                // Fields read above are already overwritten when this check fails.
                showMessage(dialogSchedule, "I00002", new Object[] { "C01407" });
                return false;
            } else {
                interestRepaymentStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue();
            }

            // 利息計算区分(先払・後払)
            // 0-先払ラジオボタン選択時、1-後払ラジオボタン選択時
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoPayFirst.isSelected()) {
                rateKbn = 0;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoPayLater.isSelected()) {
                rateKbn = 1;
            } else {
                // With neither radio button selected, this gives 0 (pay first), although the field
                // starts at 1.
                rateKbn = 0;
            }

            // 端数処理区分
            // 選択した値に応じて値を取得
            // 0-切捨て、1-切上げ、2-四捨五入

            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoRoundDown.isSelected()) {
                // 切捨て
                fraction_Kbn = 0;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoRoundUp.isSelected()) {
                // 切上げ
                fraction_Kbn = 1;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoHalfAdjust.isSelected()) {
                // 四捨五入
                fraction_Kbn = 2;
            } else {
                // 切捨て
                fraction_Kbn = 0;
            }

            // 日数区分
            // 360 -360日ラジオボタン選択時、 365 -365日ラジオボタン選択時

            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays360.isSelected()) {
                // 360
                baseDays = 360;
                // Every branch returns true here, so baseDays is the last value read. Any new step
                // must go above this block or it will never run.
                return true;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays365.isSelected()) {
                // 365
                baseDays = 365;
                return true;
            } else {
                // 既定値
                baseDays = 360;
                return true;
            }

        } catch (Exception ex) {
            // No message is shown for these failures. The caller only sees false.
            ex.printStackTrace();
            return false;
        }

    }
}
