/*
 * Computes a depreciable-asset declaration value from two 80-entry rate tables indexed by useful
 * life minus one. getDeclarationValueAmount returns zero for excluded methods or missing input.
 * Otherwise, an asset acquired within one year before the declaration date uses its cost times the
 * first-year table rate, and a later year uses the previous declared value times one minus the
 * yearly table rate. The result is rounded with the chosen FractionMethod and raised to at least
 * 5% of cost, and getDeclarationDate supplies a declaration date of January 1 of the year after
 * the given year.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 償却資産申告の評価額計算
 */
public class DeprAssetDeclaration {

    /** 端数処理種別 */
    public enum FractionMethod {

        /** 切り上げ */
        ceiling,

        /** 四捨五入 */
        round,

        /** 切り捨て */
        truncate
    }

    /** 耐用年数別の減価率 */
    public static final BigDecimal[] DEPRECIATION_SALVEGE_RATE = {
        new BigDecimal("1.000"), new BigDecimal("0.684"),
        new BigDecimal("0.536"), new BigDecimal("0.438"),
        new BigDecimal("0.369"), new BigDecimal("0.319"),
        new BigDecimal("0.280"), new BigDecimal("0.250"),
        new BigDecimal("0.226"), new BigDecimal("0.206"),
        new BigDecimal("0.189"), new BigDecimal("0.175"),
        new BigDecimal("0.162"), new BigDecimal("0.152"),
        new BigDecimal("0.142"), new BigDecimal("0.134"),
        new BigDecimal("0.127"), new BigDecimal("0.120"),
        new BigDecimal("0.114"), new BigDecimal("0.109"),
        new BigDecimal("0.104"), new BigDecimal("0.099"),
        new BigDecimal("0.095"), new BigDecimal("0.092"),
        new BigDecimal("0.088"), new BigDecimal("0.085"),
        new BigDecimal("0.082"), new BigDecimal("0.079"),
        new BigDecimal("0.076"), new BigDecimal("0.074"),
        new BigDecimal("0.072"), new BigDecimal("0.069"),
        new BigDecimal("0.067"), new BigDecimal("0.066"),
        new BigDecimal("0.064"), new BigDecimal("0.062"),
        new BigDecimal("0.060"), new BigDecimal("0.059"),
        new BigDecimal("0.057"), new BigDecimal("0.056"),
        new BigDecimal("0.055"), new BigDecimal("0.053"),
        new BigDecimal("0.052"), new BigDecimal("0.051"),
        new BigDecimal("0.050"), new BigDecimal("0.049"),
        new BigDecimal("0.048"), new BigDecimal("0.047"),
        new BigDecimal("0.046"), new BigDecimal("0.045"),
        new BigDecimal("0.044"), new BigDecimal("0.043"),
        new BigDecimal("0.043"), new BigDecimal("0.042"),
        new BigDecimal("0.041"), new BigDecimal("0.040"),
        new BigDecimal("0.040"), new BigDecimal("0.039"),
        new BigDecimal("0.038"), new BigDecimal("0.038"),
        new BigDecimal("0.037"), new BigDecimal("0.036"),
        new BigDecimal("0.036"), new BigDecimal("0.035"),
        new BigDecimal("0.035"), new BigDecimal("0.034"),
        new BigDecimal("0.034"), new BigDecimal("0.033"),
        new BigDecimal("0.033"), new BigDecimal("0.032"),
        new BigDecimal("0.032"), new BigDecimal("0.032"),
        new BigDecimal("0.031"), new BigDecimal("0.031"),
        new BigDecimal("0.030"), new BigDecimal("0.030"),
        new BigDecimal("0.030"), new BigDecimal("0.029"),
        new BigDecimal("0.029"), new BigDecimal("0.028") };

    /** 耐用年数別の取得初年度の残存率 */
    public static final BigDecimal[] DEPRECIATION_SALVEGE_RATE_FIRST = {
        new BigDecimal("0.500"), new BigDecimal("0.658"),
        new BigDecimal("0.732"), new BigDecimal("0.781"),
        new BigDecimal("0.815"), new BigDecimal("0.840"),
        new BigDecimal("0.860"), new BigDecimal("0.875"),
        new BigDecimal("0.887"), new BigDecimal("0.897"),
        new BigDecimal("0.905"), new BigDecimal("0.912"),
        new BigDecimal("0.919"), new BigDecimal("0.924"),
        new BigDecimal("0.929"), new BigDecimal("0.933"),
        new BigDecimal("0.936"), new BigDecimal("0.940"),
        new BigDecimal("0.943"), new BigDecimal("0.945"),
        new BigDecimal("0.948"), new BigDecimal("0.950"),
        new BigDecimal("0.952"), new BigDecimal("0.954"),
        new BigDecimal("0.956"), new BigDecimal("0.957"),
        new BigDecimal("0.959"), new BigDecimal("0.960"),
        new BigDecimal("0.962"), new BigDecimal("0.963"),
        new BigDecimal("0.964"), new BigDecimal("0.965"),
        new BigDecimal("0.966"), new BigDecimal("0.967"),
        new BigDecimal("0.968"), new BigDecimal("0.969"),
        new BigDecimal("0.970"), new BigDecimal("0.970"),
        new BigDecimal("0.971"), new BigDecimal("0.972"),
        new BigDecimal("0.972"), new BigDecimal("0.973"),
        new BigDecimal("0.974"), new BigDecimal("0.974"),
        new BigDecimal("0.975"), new BigDecimal("0.975"),
        new BigDecimal("0.976"), new BigDecimal("0.976"),
        new BigDecimal("0.977"), new BigDecimal("0.977"),
        new BigDecimal("0.978"), new BigDecimal("0.978"),
        new BigDecimal("0.978"), new BigDecimal("0.979"),
        new BigDecimal("0.979"), new BigDecimal("0.980"),
        new BigDecimal("0.980"), new BigDecimal("0.980"),
        new BigDecimal("0.981"), new BigDecimal("0.981"),
        new BigDecimal("0.981"), new BigDecimal("0.982"),
        new BigDecimal("0.982"), new BigDecimal("0.982"),
        new BigDecimal("0.982"), new BigDecimal("0.983"),
        new BigDecimal("0.983"), new BigDecimal("0.983"),
        new BigDecimal("0.983"), new BigDecimal("0.984"),
        new BigDecimal("0.984"), new BigDecimal("0.984"),
        new BigDecimal("0.984"), new BigDecimal("0.984"),
        new BigDecimal("0.985"), new BigDecimal("0.985"),
        new BigDecimal("0.985"), new BigDecimal("0.985"),
        new BigDecimal("0.985"), new BigDecimal("0.986") };

    /**
     * 申告評価額の計算
     * 
     * @param cost 取得価額
     * @param preDeclarationValueAmount 前年度の申告評価額
     * @param estimatedLife 耐用年数
     * @param acqDate 取得日
     * @param declaretionDate 申告基準日
     * @param decimalPoint 小数点以下の桁数
     * @param fractionMethod 小数点以下の丸め方
     * @param deprMethod 減価償却方法
     * @return 申告評価額
     */
    public static BigDecimal getDeclarationValueAmount(BigDecimal cost,
        BigDecimal preDeclarationValueAmount, BigDecimal estimatedLife,
        Date acqDate, Date declaretionDate, int decimalPoint,
        FractionMethod fractionMethod, int deprMethod) {

        // 償却方法が0または5の場合は対象外
        if (deprMethod == 0 || deprMethod == 5) {
            // Methods 0 and 5 yield zero before any other input is checked, so such assets need no
            // cost or dates.
            return BigDecimal.ZERO;
        }

        if (cost == null || estimatedLife == null || acqDate == null || declaretionDate == null) {
            // A missing required value yields zero rather than an exception.
            // preDeclarationValueAmount is not checked here and is read only in the later-year
            // branch, where it must be non-null.
            return BigDecimal.ZERO;
        }

        if (estimatedLife.intValue() == 0) {
            // A life of 0 would index -1 below, and intValue truncates, so a life such as 0.5 also
            // lands here. Lives from 1 to 80 match the table lengths; a larger life throws
            // ArrayIndexOutOfBoundsException at the lookup.
            return BigDecimal.ZERO;
        }

        // 申告基準日の1年前より後に取得した場合は初年度
        boolean isFirst;
        // The comparison is inclusive: an asset acquired exactly one year before the declaration
        // date, or earlier, is a later year, and anything acquired after that day is first-year.
        if (acqDate.compareTo(DateUtil.addYear(declaretionDate, -1)) <= 0) {
            isFirst = false;
        } else {
            isFirst = true;
        }

        BigDecimal deprSalRate = null; // 残存率
        BigDecimal declarationValueAmount = null; // 申告評価額

        // 初年度の場合の計算
        if (isFirst) {

            // 取得価額に初年度の残存率を掛ける
            deprSalRate = DEPRECIATION_SALVEGE_RATE_FIRST[estimatedLife.intValue() - 1];
            // 申告評価額計算
            if (FractionMethod.ceiling == fractionMethod) { // 切り上げ
                // Example: cost 1,000,000 with life 5 reads index 4, which is 0.815, giving
                // 815,000 before rounding to decimalPoint places.
                declarationValueAmount = DecimalUtil.ceilingNum(
                        cost.multiply(deprSalRate),
                        decimalPoint);
            } else if (FractionMethod.round == fractionMethod) { // 四捨五入
                declarationValueAmount = DecimalUtil.roundNum(
                        cost.multiply(deprSalRate),
                        decimalPoint);
            } else if (FractionMethod.truncate == fractionMethod) { // 切り捨て
                declarationValueAmount = DecimalUtil.truncateNum(
                        cost.multiply(deprSalRate),
                        decimalPoint);
            }

        } else {

            // 2年目以降の場合

            // 残存率を求める
            deprSalRate = BigDecimal.ONE.subtract(DEPRECIATION_SALVEGE_RATE[estimatedLife.intValue() - 1]);

            // 申告評価額計算
            if (FractionMethod.ceiling == fractionMethod) { // 切り上げ
                // Example: life 5 reads index 4, which is 0.369, so the factor is 0.631, and a
                // previous value of 815,000 becomes 514,265.
                declarationValueAmount = DecimalUtil.ceilingNum(
                        preDeclarationValueAmount.multiply(deprSalRate),
                        decimalPoint);
            } else if (FractionMethod.round == fractionMethod) { // 四捨五入
                declarationValueAmount = DecimalUtil.roundNum(
                        preDeclarationValueAmount.multiply(deprSalRate),
                        decimalPoint);
            } else if (FractionMethod.truncate == fractionMethod) { // 切り捨て
                declarationValueAmount = DecimalUtil
                        .truncateNum(
                                preDeclarationValueAmount.multiply(deprSalRate),
                                decimalPoint);
            }
        }

        // The floor is rounded to whole units (scale 0) whatever decimalPoint is, using the same
        // FractionMethod as the amount.
        BigDecimal minimumValue = null;
        // 取得価額の5%

        // 最低評価額計算
        if (FractionMethod.ceiling == fractionMethod) { // 切り上げ
            // Example: cost 1,000,000 gives a floor of 50,000.
            minimumValue = DecimalUtil.ceilingNum(
                    cost.multiply(new BigDecimal("0.05")),
                    0);
        } else if (FractionMethod.round == fractionMethod) { // 四捨五入
            minimumValue = DecimalUtil.roundNum(
                    cost.multiply(new BigDecimal("0.05")),
                    0);
        } else if (FractionMethod.truncate == fractionMethod) { // 切り捨て
            minimumValue = DecimalUtil.truncateNum(
                    cost.multiply(new BigDecimal("0.05")),
                    0);
        }

        // 取得価額の5%を下限とする
        if (minimumValue.compareTo(declarationValueAmount) > 0) {
            // Continuing the examples, 815,000 and 514,265 exceed 50,000 and stand. Once a value
            // sits at the floor, feeding 50,000 back in gives 31,550, which is raised to 50,000
            // again.
            declarationValueAmount = minimumValue;
        }

        return declarationValueAmount;
    }

    /**
     * 申告基準日（翌年1月1日）を返す
     * 
     * @param nendo 年度
     * @return 申告基準日
     */
    public static Date getDeclarationDate(int nendo) {

        // The date is January 1 of nendo + 1. Used as declaretionDate, it makes assets acquired
        // after January 1 of nendo first-year and those acquired on or before it later years.
        return DateUtil.getDate(nendo + 1, 1, 1);
    }
}
