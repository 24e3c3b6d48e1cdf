package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * Report layout that keeps running totals for balance, conversion amount and interest for two
 * periods. Each total is also split into principal, swap + and swap −. The totals live in fields,
 * so an instance carries state from one write to the next.
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

    /** Style：右寄せ */
    private JCTextStyle rightStyle = createRightStyle(8);

    /**
     * Base year. setYear returns it for months up to December and the following year for months
     * after that.
     */
    private int intObjYear;

    /** 1期首残高 */
    private BigDecimal firstZanKin1 = BigDecimal.ZERO;

    /** 2期首残高 */
    private BigDecimal firstZanKin2 = BigDecimal.ZERO;

    /** 1期の依頼日集計行残高 */
    private BigDecimal[] zanKinSubSum1 = new BigDecimal[7];

    /** 2期の依頼日集計行残高 */
    private BigDecimal[] zanKinSubSum2 = new BigDecimal[7];

    /** 依頼日別残高 */
    private BigDecimal[] zanKinSum = new BigDecimal[7];

    /** 1期の変換日集計行変換金額 */
    private BigDecimal[] henKinSubSum1 = new BigDecimal[7];

    /** 2期の変換日集計行変換金額 */
    private BigDecimal[] henKinSubSum2 = new BigDecimal[7];

    /** 依頼日別変換金額 */
    private BigDecimal[] henKinSum = new BigDecimal[7];

    /** 1期の利払日集計行支払利息 */
    private BigDecimal[] interestKinSubSum1 = new BigDecimal[7];

    /** 2期の利払日集計行支払利息 */
    private BigDecimal[] interestKinSubSum2 = new BigDecimal[7];

    /** 利払日別支払利息 */
    private BigDecimal[] interestKinSum = new BigDecimal[7];

    /**
     * Period 1 total of conversion amount, cleared by sortClean(1).
     */
    private BigDecimal henKinYearSubSum1 = BigDecimal.ZERO;

    /**
     * Period 2 total of conversion amount, cleared by sortClean(2).
     */
    private BigDecimal henKinYearSubSum2 = BigDecimal.ZERO;

    /** 期別支払利息1 */
    private BigDecimal interestKinYear1 = BigDecimal.ZERO;

    /** 期別支払利息2 */
    private BigDecimal interestKinYear2 = BigDecimal.ZERO;

    /** 1期首残高元金 */
    private BigDecimal firstZanKin1Principal = BigDecimal.ZERO;

    /** 2期首残高元金 */
    private BigDecimal firstZanKin2Principal = BigDecimal.ZERO;

    /** 1期の依頼日集計行残高元金 */
    private BigDecimal[] zanKinSubSum1Principal = new BigDecimal[7];

    /** 2期の依頼日集計行残高元金 */
    private BigDecimal[] zanKinSubSum2Principal = new BigDecimal[7];

    /** 依頼日別残高元金 */
    private BigDecimal[] zanKinSumPrincipal = new BigDecimal[7];

    /** 1期の変換日集計行変換金額元金 */
    private BigDecimal[] henKinSubSum1Principal = new BigDecimal[7];

    /** 2期の変換日集計行変換金額元金 */
    private BigDecimal[] henKinSubSum2Principal = new BigDecimal[7];

    /** 依頼日別変換金額元金 */
    private BigDecimal[] henKinSumPrincipal = new BigDecimal[7];

    /** 1期の利払日集計行支払利息元金 */
    private BigDecimal[] interestKinSubSum1Principal = new BigDecimal[7];

    /** 2期の利払日集計行支払利息元金 */
    private BigDecimal[] interestKinSubSum2Principal = new BigDecimal[7];

    /** 利払日別支払利息元金 */
    private BigDecimal[] interestKinSumPrincipal = new BigDecimal[7];

    /**
     * Principal part of henKinYearSubSum1, cleared by sortClean(1).
     */
    private BigDecimal henKinYearSubSum1Principal = BigDecimal.ZERO;

    /**
     * Principal part of henKinYearSubSum2, cleared by sortClean(2).
     */
    private BigDecimal henKinYearSubSum2Principal = BigDecimal.ZERO;

    /** 期別支払利息1元金 */
    private BigDecimal interestKinYear1Principal = BigDecimal.ZERO;

    /** 期別支払利息2元金 */
    private BigDecimal interestKinYear2Principal = BigDecimal.ZERO;

    /** 1期首残高スワップ+ */
    private BigDecimal firstZanKin1SwapDebt = BigDecimal.ZERO;

    /** 2期首残高スワップ+ */
    private BigDecimal firstZanKin2SwapDebt = BigDecimal.ZERO;

    /** 1期の依頼日集計行残高スワップ+ */
    private BigDecimal[] zanKinSubSum1SwapDebt = new BigDecimal[7];

    /** 2期の依頼日集計行残高スワップ+ */
    private BigDecimal[] zanKinSubSum2SwapDebt = new BigDecimal[7];

    /** 依頼日別残高スワップ+ */
    private BigDecimal[] zanKinSumSwapDebt = new BigDecimal[7];

    /** 1期の変換日集計行変換金額スワップ+ */
    private BigDecimal[] henKinSubSum1SwapDebt = new BigDecimal[7];

    /** 2期の変換日集計行変換金額スワップ+ */
    private BigDecimal[] henKinSubSum2SwapDebt = new BigDecimal[7];

    /** 依頼日別変換金額スワップ+ */
    private BigDecimal[] henKinSumSwapDebt = new BigDecimal[7];

    /** 1期の利払日集計行支払利息スワップ+ */
    private BigDecimal[] interestKinSubSum1SwapDebt = new BigDecimal[7];

    /** 2期の利払日集計行支払利息スワップ+ */
    private BigDecimal[] interestKinSubSum2SwapDebt = new BigDecimal[7];

    /** 利払日別支払利息スワップ+ */
    private BigDecimal[] interestKinSumSwapDebt = new BigDecimal[7];

    /**
     * Swap + part of henKinYearSubSum1, cleared by sortClean(1).
     */
    private BigDecimal henKinYearSubSum1SwapDebt = BigDecimal.ZERO;

    /**
     * Swap + part of henKinYearSubSum2, cleared by sortClean(2).
     */
    private BigDecimal henKinYearSubSum2SwapDebt = BigDecimal.ZERO;

    /** 期別支払利息1スワップ+ */
    private BigDecimal interestKinYear1SwapDebt = BigDecimal.ZERO;

    /** 期別支払利息2スワップ+ */
    private BigDecimal interestKinYear2SwapDebt = BigDecimal.ZERO;

    /** 1期首残高スワップ- */
    private BigDecimal firstZanKin1SwapCredit = BigDecimal.ZERO;

    /** 2期首残高スワップ- */
    private BigDecimal firstZanKin2SwapCredit = BigDecimal.ZERO;

    /** 1期の依頼日集計行残高スワップ- */
    private BigDecimal[] zanKinSubSum1SwapCredit = new BigDecimal[7];

    /** 2期の依頼日集計行残高スワップ- */
    private BigDecimal[] zanKinSubSum2SwapCredit = new BigDecimal[7];

    /** 1期の変換日集計行変換金額スワップ- */
    private BigDecimal[] henKinSubSum1SwapCredit = new BigDecimal[7];

    /** 2期の変換日集計行変換金額スワップ- */
    private BigDecimal[] henKinSubSum2SwapCredit = new BigDecimal[7];

    /** 1期の利払日集計行支払利息スワップ- */
    private BigDecimal[] interestKinSubSum1SwapCredit = new BigDecimal[7];

    /** 2期の利払日集計行支払利息スワップ- */
    private BigDecimal[] interestKinSubSum2SwapCredit = new BigDecimal[7];

    /**
     * Swap − part of henKinYearSubSum1, cleared by sortClean(1).
     */
    private BigDecimal henKinYearSubSum1SwapCredit = BigDecimal.ZERO;

    /**
     * Swap − part of henKinYearSubSum2, cleared by sortClean(2).
     */
    private BigDecimal henKinYearSubSum2SwapCredit = BigDecimal.ZERO;

    /** 期別支払利息1スワップ- */
    private BigDecimal interestKinYear1SwapCredit = BigDecimal.ZERO;

    /** 期別支払利息2スワップ- */
    private BigDecimal interestKinYear2SwapCredit = BigDecimal.ZERO;


    /** 小数点位数 */
    private int currencyDigit;

    /**
     * リセット
     * 
     * @param flg
     */
    private void sortClean(int flg) {
        // Only one period's totals are cleared here. The per-day arrays shared by both periods
        // (zanKinSum, henKinSum, interestKinSum and their principal and swap splits) keep their
        // values. Any flg other than 1 or 2 changes nothing.
        if (flg == 1) {
            firstZanKin1 = BigDecimal.ZERO;
            firstZanKin1Principal = BigDecimal.ZERO;
            firstZanKin1SwapDebt = BigDecimal.ZERO;
            firstZanKin1SwapCredit = BigDecimal.ZERO;
            // The bound 7 must match the length of every total array.
            for (int i = 0; i < 7; i++) {
                zanKinSubSum1[i] = BigDecimal.ZERO;
                henKinSubSum1[i] = BigDecimal.ZERO;
                interestKinSubSum1[i] = BigDecimal.ZERO;
                zanKinSubSum1Principal[i] = BigDecimal.ZERO;
                zanKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
                zanKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
                interestKinSubSum1Principal[i] = BigDecimal.ZERO;
                interestKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
                interestKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
                henKinSubSum1Principal[i] = BigDecimal.ZERO;
                henKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
                henKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            }
            henKinYearSubSum1 = BigDecimal.ZERO;
            interestKinYear1 = BigDecimal.ZERO;
            henKinYearSubSum1Principal = BigDecimal.ZERO;
            henKinYearSubSum1SwapDebt = BigDecimal.ZERO;
            henKinYearSubSum1SwapCredit = BigDecimal.ZERO;
            interestKinYear1Principal = BigDecimal.ZERO;
            interestKinYear1SwapDebt = BigDecimal.ZERO;
            interestKinYear1SwapCredit = BigDecimal.ZERO;
        } else if (flg == 2) {
            firstZanKin2 = BigDecimal.ZERO;
            firstZanKin2Principal = BigDecimal.ZERO;
            firstZanKin2SwapDebt = BigDecimal.ZERO;
            firstZanKin2SwapCredit = BigDecimal.ZERO;
            // The bound 7 must match the length of every total array.
            for (int i = 0; i < 7; i++) {
                zanKinSubSum2[i] = BigDecimal.ZERO;
                henKinSubSum2[i] = BigDecimal.ZERO;
                interestKinSubSum2[i] = BigDecimal.ZERO;
                zanKinSubSum2Principal[i] = BigDecimal.ZERO;
                zanKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
                zanKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
                interestKinSubSum2Principal[i] = BigDecimal.ZERO;
                interestKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
                interestKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
                henKinSubSum2Principal[i] = BigDecimal.ZERO;
                henKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
                henKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            }
            henKinYearSubSum2 = BigDecimal.ZERO;
            interestKinYear2 = BigDecimal.ZERO;
            henKinYearSubSum2Principal = BigDecimal.ZERO;
            henKinYearSubSum2SwapDebt = BigDecimal.ZERO;
            interestKinYear2Principal = BigDecimal.ZERO;
            interestKinYear2SwapDebt = BigDecimal.ZERO;
            henKinYearSubSum2SwapCredit = BigDecimal.ZERO;
            interestKinYear2SwapCredit = BigDecimal.ZERO;
        }
    }

    /**
     * 列計算を出力します。
     * 
     * @param row 出力行
     * @param col 出力列
     * @param bigNum 集計する数
     * @param jcPage 書き出すPageTable
     * @throws EndOfFrameException
     */
    private void writeColmn(int row, int col, BigDecimal bigNum, JCPageTable jcPage) throws EndOfFrameException {
        // A null amount prints a blank cell, which keeps "no value" apart from a printed zero.
        if (bigNum != null) {
            // The number of decimal places follows currencyDigit, which must be set before the
            // first cell is written.
            jcPage.getCellFrame(row, col).print(rightStyle, NumberFormatUtil.formatNumber(bigNum.toString(), currencyDigit));
        } else {
            jcPage.getCellFrame(row, col).print(rightStyle, "");
        }
    }

    /**
     * First month of the 12-month span read by setMonth and setYear.
     */
    private int beginMonth = 0;

    /**
     * 開始月から12か月分の月を返します。
     * 
     * @return 月の配列
     */
    private int[] setMonth() {
        int[] tmpMonth = new int[12];

        for (int i = 0; i < 12; i++) {
            // Months past December wrap to the start of the year. For example, beginMonth 4 gives
            // 4 to 12, then 1, 2, 3. beginMonth is expected to be 1 to 12, and the default 0 would
            // yield months 0 to 11.
            if (beginMonth + i <= 12) {
                tmpMonth[i] = beginMonth + i;
            } else {
                tmpMonth[i] = beginMonth + i - 12;
            }
        }
        return tmpMonth;
    }

    /**
     * 列計算を集計します。
     * 
     * @param kinPrincipal 元金
     * @param kinSwapDebt スワップ+
     * @param kinSwapCredit スワップ-
     * @return BigDecimal 集計の結果
     */
    private BigDecimal computeKin(BigDecimal kinPrincipal, BigDecimal kinSwapDebt, BigDecimal kinSwapCredit) {
        BigDecimal bigKinPrincipal = new BigDecimal(0);
        BigDecimal bigKinSwapDebt = new BigDecimal(0);
        BigDecimal bigKinSwapCredit = new BigDecimal(0);
        bigKinPrincipal = kinPrincipal;
        bigKinSwapDebt = kinSwapDebt;
        bigKinSwapCredit = kinSwapCredit;
        // A missing component counts as zero, so a null input never throws here.
        if (bigKinPrincipal == null) {
            bigKinPrincipal = BigDecimal.ZERO;
        }
        if (bigKinSwapDebt == null) {
            bigKinSwapDebt = BigDecimal.ZERO;
        }
        if (bigKinSwapCredit == null) {
            bigKinSwapCredit = BigDecimal.ZERO;
        }

        // The result is principal plus swap + minus swap −, for example 1000 + 50 - 20 = 1030.
        BigDecimal bigKin = bigKinPrincipal.add(bigKinSwapDebt).subtract(bigKinSwapCredit);

        return bigKin;
    }

    /**
     * デフォルト値のセット
     */
    private void setZero() {
        // Every total array starts filled with null, so this must run before any add on their
        // elements. The bound 7 must match the length of the arrays.
        for (int i = 0; i < 7; i++) {
            zanKinSubSum1[i] = BigDecimal.ZERO;
            zanKinSubSum2[i] = BigDecimal.ZERO;
            zanKinSum[i] = BigDecimal.ZERO;
            henKinSubSum1[i] = BigDecimal.ZERO;
            henKinSubSum2[i] = BigDecimal.ZERO;
            henKinSum[i] = BigDecimal.ZERO;
            interestKinSubSum1[i] = BigDecimal.ZERO;
            interestKinSubSum2[i] = BigDecimal.ZERO;
            interestKinSum[i] = BigDecimal.ZERO;

            zanKinSubSum1Principal[i] = BigDecimal.ZERO;
            zanKinSubSum2Principal[i] = BigDecimal.ZERO;
            zanKinSumPrincipal[i] = BigDecimal.ZERO;
            henKinSubSum1Principal[i] = BigDecimal.ZERO;
            henKinSubSum2Principal[i] = BigDecimal.ZERO;
            henKinSumPrincipal[i] = BigDecimal.ZERO;
            interestKinSubSum1Principal[i] = BigDecimal.ZERO;
            interestKinSubSum2Principal[i] = BigDecimal.ZERO;
            interestKinSumPrincipal[i] = BigDecimal.ZERO;

            zanKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
            zanKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
            zanKinSumSwapDebt[i] = BigDecimal.ZERO;
            henKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
            henKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
            henKinSumSwapDebt[i] = BigDecimal.ZERO;
            interestKinSubSum1SwapDebt[i] = BigDecimal.ZERO;
            interestKinSubSum2SwapDebt[i] = BigDecimal.ZERO;
            interestKinSumSwapDebt[i] = BigDecimal.ZERO;

            zanKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            zanKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            zanKinSumSwapCredit[i] = BigDecimal.ZERO;
            henKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            henKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            henKinSumSwapCredit[i] = BigDecimal.ZERO;
            interestKinSubSum1SwapCredit[i] = BigDecimal.ZERO;
            interestKinSubSum2SwapCredit[i] = BigDecimal.ZERO;
            interestKinSumSwapCredit[i] = BigDecimal.ZERO;

        }
    }

    /**
     * 年の動的セット
     * 
     * @param i
     * @return tmpYear
     */
    private int setYear(int i) {
        // 年の動的セット
        int tmpYear = 0;
        // This uses the same boundary as setMonth, so each month keeps the right year. With
        // beginMonth 4, index 9 is month 1 and falls in intObjYear + 1.
        if (beginMonth + i <= 12) {
            tmpYear = intObjYear;
        } else {
            tmpYear = intObjYear + 1;
        }

        return tmpYear;
    }

    /**
     * 太線のスタイルを作成します。
     * 
     * @return 太線スタイル
     */
    private JCDrawStyle createMastBoldLineStyle() {
        JCDrawStyle drawStyle = new JCDrawStyle();

        drawStyle.setLineType(2);
        drawStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.04));

        return drawStyle;
    }

    /**
     * 太線を描きます。
     * 
     * @param row 太線を描く行
     */
    private void setMastBoldRowBorder(int row) {

        // The border applies to the whole row, so the row must already exist in jcPageTable.
        jcPageTable.getRow(row).setBorderStyle(mastBoldLineStyle);
    }

    /**
     * 線を描きます。
     * 
     * @param row 太線を描く行
     */
    private void setBoldRowBorder(int row) {

        jcPageTable.getRow(row).setBorderStyle(boldLineStyle);
    }

}
