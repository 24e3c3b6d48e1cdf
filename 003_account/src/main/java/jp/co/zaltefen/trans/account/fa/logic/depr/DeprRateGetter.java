/*
 * Looks up and derives depreciation rates from parallel BigDecimal tables indexed by statutory
 * useful life, where entry i holds the rate for a life of i + 1 years. Callers pick a table either
 * by the runtime class of a DepreciationMethod object or by an int method code from FaConst. In
 * the int form, the acquisition date picks between the current and the old table by comparison
 * with FaConst's law cut-over date. Separate lookups return the fixed-rate guarantee rate and
 * revised rate. For impairments, getAfterImpairmentRate normalises the impairment year and
 * dispatches to helpers that either re-index the straight-line tables by the years left or compute
 * a rate from book value over acquisition value.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * All fields and methods are static, so the class keeps no state between calls. Each plain lookup
 * turns estimatedLife into an index with intValue, which drops any fraction (5.9 becomes 5), and
 * then subtracts one. A life of zero, a negative life or one longer than the chosen table
 * therefore raises ArrayIndexOutOfBoundsException instead of returning a value.
 */
public class DeprRateGetter {
	// 減価償却方法の償却率テーブル

	/** 定額法・定額残存価額法の償却率(20070401以降) */
	public static final BigDecimal[] FIXED_AMOUNT_RATE = { new BigDecimal("0.999"), new BigDecimal("0.5"),
			new BigDecimal("0.334"), new BigDecimal("0.25"), new BigDecimal("0.2"), new BigDecimal("0.167"),
			new BigDecimal("0.143"), new BigDecimal("0.125"), new BigDecimal("0.112"), new BigDecimal("0.1"),
			new BigDecimal("0.091"), new BigDecimal("0.084"), new BigDecimal("0.077"), new BigDecimal("0.072"),
			new BigDecimal("0.067"), new BigDecimal("0.063"), new BigDecimal("0.059"), new BigDecimal("0.056"),
			new BigDecimal("0.053"), new BigDecimal("0.05"), new BigDecimal("0.048"), new BigDecimal("0.046"),
			new BigDecimal("0.044"), new BigDecimal("0.042"), new BigDecimal("0.04"), new BigDecimal("0.039"),
			new BigDecimal("0.038"), new BigDecimal("0.036"), new BigDecimal("0.035"), new BigDecimal("0.034"),
			new BigDecimal("0.033"), new BigDecimal("0.032"), new BigDecimal("0.031"), new BigDecimal("0.03"),
			new BigDecimal("0.029"), new BigDecimal("0.028"), new BigDecimal("0.028"), new BigDecimal("0.027"),
			new BigDecimal("0.026"), new BigDecimal("0.025"), new BigDecimal("0.025"), new BigDecimal("0.024"),
			new BigDecimal("0.024"), new BigDecimal("0.023"), new BigDecimal("0.023"), new BigDecimal("0.022"),
			new BigDecimal("0.022"), new BigDecimal("0.021"), new BigDecimal("0.021"), new BigDecimal("0.02"),
			new BigDecimal("0.02"), new BigDecimal("0.02"), new BigDecimal("0.019"), new BigDecimal("0.019"),
			new BigDecimal("0.019"), new BigDecimal("0.018"), new BigDecimal("0.018"), new BigDecimal("0.018"),
			new BigDecimal("0.017"), new BigDecimal("0.017"), new BigDecimal("0.017"), new BigDecimal("0.017"),
			new BigDecimal("0.016"), new BigDecimal("0.016"), new BigDecimal("0.016"), new BigDecimal("0.016"),
			new BigDecimal("0.015"), new BigDecimal("0.015"), new BigDecimal("0.015"), new BigDecimal("0.015"),
			new BigDecimal("0.015"), new BigDecimal("0.014"), new BigDecimal("0.014"), new BigDecimal("0.014"),
			new BigDecimal("0.014"), new BigDecimal("0.014"), new BigDecimal("0.013"), new BigDecimal("0.013"),
			new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.013"),
			new BigDecimal("0.013"), new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"),
			new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"),
			new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"),
			new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"),
			new BigDecimal("0.011"), new BigDecimal("0.01") };

	/** 定率法の償却率(20070401以降) */
	public static final BigDecimal[] FIXED_PERCENTAGE_RATE = { new BigDecimal("1.000"), new BigDecimal("1.000"),
			new BigDecimal("0.833"), new BigDecimal("0.625"), new BigDecimal("0.5"), new BigDecimal("0.417"),
			new BigDecimal("0.357"), new BigDecimal("0.313"), new BigDecimal("0.278"), new BigDecimal("0.25"),
			new BigDecimal("0.227"), new BigDecimal("0.208"), new BigDecimal("0.192"), new BigDecimal("0.179"),
			new BigDecimal("0.167"), new BigDecimal("0.156"), new BigDecimal("0.147"), new BigDecimal("0.139"),
			new BigDecimal("0.132"), new BigDecimal("0.125"), new BigDecimal("0.119"), new BigDecimal("0.114"),
			new BigDecimal("0.109"), new BigDecimal("0.104"), new BigDecimal("0.1"), new BigDecimal("0.096"),
			new BigDecimal("0.093"), new BigDecimal("0.089"), new BigDecimal("0.086"), new BigDecimal("0.083"),
			new BigDecimal("0.081"), new BigDecimal("0.078"), new BigDecimal("0.076"), new BigDecimal("0.074"),
			new BigDecimal("0.071"), new BigDecimal("0.069"), new BigDecimal("0.068"), new BigDecimal("0.066"),
			new BigDecimal("0.064"), new BigDecimal("0.063"), new BigDecimal("0.061"), new BigDecimal("0.06"),
			new BigDecimal("0.058"), new BigDecimal("0.057"), new BigDecimal("0.056"), new BigDecimal("0.054"),
			new BigDecimal("0.053"), new BigDecimal("0.052"), new BigDecimal("0.051"), new BigDecimal("0.05"),
			new BigDecimal("0.049"), new BigDecimal("0.048"), new BigDecimal("0.047"), new BigDecimal("0.046"),
			new BigDecimal("0.045"), new BigDecimal("0.045"), new BigDecimal("0.044"), new BigDecimal("0.043"),
			new BigDecimal("0.042"), new BigDecimal("0.042"), new BigDecimal("0.041"), new BigDecimal("0.04"),
			new BigDecimal("0.04"), new BigDecimal("0.039"), new BigDecimal("0.038"), new BigDecimal("0.038"),
			new BigDecimal("0.037"), new BigDecimal("0.037"), new BigDecimal("0.036"), new BigDecimal("0.036"),
			new BigDecimal("0.035"), new BigDecimal("0.035"), new BigDecimal("0.034"), new BigDecimal("0.034"),
			new BigDecimal("0.033"), new BigDecimal("0.033"), new BigDecimal("0.032"), new BigDecimal("0.032"),
			new BigDecimal("0.032"), new BigDecimal("0.031"), new BigDecimal("0.031"), new BigDecimal("0.03"),
			new BigDecimal("0.03"), new BigDecimal("0.03"), new BigDecimal("0.029"), new BigDecimal("0.029"),
			new BigDecimal("0.029"), new BigDecimal("0.028"), new BigDecimal("0.028"), new BigDecimal("0.028"),
			new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.027"),
			new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.026"),
			new BigDecimal("0.025"), new BigDecimal("0.025") };

	/** 旧定額法・旧定額残存価額法の償却率（20070331以前） */
	public static final BigDecimal[] OLD_FIXED_AMOUNT_RATE = { new BigDecimal("0.999"), new BigDecimal("0.5"),
			new BigDecimal("0.333"), new BigDecimal("0.25"), new BigDecimal("0.2"), new BigDecimal("0.166"),
			new BigDecimal("0.142"), new BigDecimal("0.125"), new BigDecimal("0.111"), new BigDecimal("0.1"),
			new BigDecimal("0.09"), new BigDecimal("0.083"), new BigDecimal("0.076"), new BigDecimal("0.071"),
			new BigDecimal("0.066"), new BigDecimal("0.062"), new BigDecimal("0.058"), new BigDecimal("0.055"),
			new BigDecimal("0.052"), new BigDecimal("0.05"), new BigDecimal("0.048"), new BigDecimal("0.046"),
			new BigDecimal("0.044"), new BigDecimal("0.042"), new BigDecimal("0.04"), new BigDecimal("0.039"),
			new BigDecimal("0.037"), new BigDecimal("0.036"), new BigDecimal("0.035"), new BigDecimal("0.034"),
			new BigDecimal("0.033"), new BigDecimal("0.032"), new BigDecimal("0.031"), new BigDecimal("0.03"),
			new BigDecimal("0.029"), new BigDecimal("0.028"), new BigDecimal("0.027"), new BigDecimal("0.027"),
			new BigDecimal("0.026"), new BigDecimal("0.025"), new BigDecimal("0.025"), new BigDecimal("0.024"),
			new BigDecimal("0.024"), new BigDecimal("0.023"), new BigDecimal("0.023"), new BigDecimal("0.022"),
			new BigDecimal("0.022"), new BigDecimal("0.021"), new BigDecimal("0.021"), new BigDecimal("0.02"),
			new BigDecimal("0.02"), new BigDecimal("0.02"), new BigDecimal("0.019"), new BigDecimal("0.019"),
			new BigDecimal("0.019"), new BigDecimal("0.018"), new BigDecimal("0.018"), new BigDecimal("0.018"),
			new BigDecimal("0.017"), new BigDecimal("0.017"), new BigDecimal("0.017"), new BigDecimal("0.017"),
			new BigDecimal("0.016"), new BigDecimal("0.016"), new BigDecimal("0.016"), new BigDecimal("0.016"),
			new BigDecimal("0.015"), new BigDecimal("0.015"), new BigDecimal("0.015"), new BigDecimal("0.015"),
			new BigDecimal("0.014"), new BigDecimal("0.014"), new BigDecimal("0.014"), new BigDecimal("0.014"),
			new BigDecimal("0.014"), new BigDecimal("0.014"), new BigDecimal("0.013"), new BigDecimal("0.013"),
			new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.013"),
			new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"),
			new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"),
			new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"),
			new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"),
			new BigDecimal("0.011") };

	/** 旧定率法の償却率(20070331以前) */
	public static final BigDecimal[] OLD_FIXED_PERCENTAGE_RATE = { new BigDecimal("0.999"), new BigDecimal("0.684"),
			new BigDecimal("0.536"), new BigDecimal("0.438"), new BigDecimal("0.369"), new BigDecimal("0.319"),
			new BigDecimal("0.28"), new BigDecimal("0.25"), new BigDecimal("0.226"), new BigDecimal("0.206"),
			new BigDecimal("0.189"), new BigDecimal("0.175"), new BigDecimal("0.162"), new BigDecimal("0.152"),
			new BigDecimal("0.142"), new BigDecimal("0.134"), new BigDecimal("0.127"), new BigDecimal("0.12"),
			new BigDecimal("0.114"), new BigDecimal("0.109"), new BigDecimal("0.104"), new BigDecimal("0.099"),
			new BigDecimal("0.095"), new BigDecimal("0.092"), new BigDecimal("0.088"), new BigDecimal("0.085"),
			new BigDecimal("0.082"), new BigDecimal("0.079"), new BigDecimal("0.076"), new BigDecimal("0.074"),
			new BigDecimal("0.072"), new BigDecimal("0.069"), new BigDecimal("0.067"), new BigDecimal("0.066"),
			new BigDecimal("0.064"), new BigDecimal("0.062"), new BigDecimal("0.06"), new BigDecimal("0.059"),
			new BigDecimal("0.057"), new BigDecimal("0.056"), new BigDecimal("0.055"), new BigDecimal("0.053"),
			new BigDecimal("0.052"), new BigDecimal("0.051"), new BigDecimal("0.05"), new BigDecimal("0.049"),
			new BigDecimal("0.048"), new BigDecimal("0.047"), new BigDecimal("0.046"), new BigDecimal("0.045"),
			new BigDecimal("0.044"), new BigDecimal("0.043"), new BigDecimal("0.043"), new BigDecimal("0.042"),
			new BigDecimal("0.041"), new BigDecimal("0.04"), new BigDecimal("0.04"), new BigDecimal("0.039"),
			new BigDecimal("0.038"), new BigDecimal("0.038"), new BigDecimal("0.037"), new BigDecimal("0.036"),
			new BigDecimal("0.036"), new BigDecimal("0.035"), new BigDecimal("0.035"), new BigDecimal("0.034"),
			new BigDecimal("0.034"), new BigDecimal("0.033"), new BigDecimal("0.032"), new BigDecimal("0.032"),
			new BigDecimal("0.032"), new BigDecimal("0.032"), new BigDecimal("0.031"), new BigDecimal("0.031"),
			new BigDecimal("0.03"), new BigDecimal("0.03"), new BigDecimal("0.03"), new BigDecimal("0.029"),
			new BigDecimal("0.029"), new BigDecimal("0.028"), new BigDecimal("0.028"), new BigDecimal("0.028"),
			new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.026"), new BigDecimal("0.026"),
			new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.025"),
			new BigDecimal("0.025"), new BigDecimal("0.025"), new BigDecimal("0.025"), new BigDecimal("0.024"),
			new BigDecimal("0.024"), new BigDecimal("0.024"), new BigDecimal("0.023"), new BigDecimal("0.023"),
			new BigDecimal("0.023") };
	
	/** 定率法の保証率 */
	public static final BigDecimal[] FIXED_PERCENTAGE_GUARANTEE_RATE = { new BigDecimal("0.0"), new BigDecimal("0.0"),
			new BigDecimal("0.02789"), new BigDecimal("0.05274"), new BigDecimal("0.06249"), new BigDecimal("0.05776"),
			new BigDecimal("0.05496"), new BigDecimal("0.05111"), new BigDecimal("0.04731"), new BigDecimal("0.04448"),
			new BigDecimal("0.04123"), new BigDecimal("0.0387"), new BigDecimal("0.03633"), new BigDecimal("0.03389"),
			new BigDecimal("0.03217"), new BigDecimal("0.03063"), new BigDecimal("0.02905"), new BigDecimal("0.02757"),
			new BigDecimal("0.02616"), new BigDecimal("0.02517"), new BigDecimal("0.02408"), new BigDecimal("0.02296"),
			new BigDecimal("0.02226"), new BigDecimal("0.02157"), new BigDecimal("0.02058"), new BigDecimal("0.01989"),
			new BigDecimal("0.01902"), new BigDecimal("0.01866"), new BigDecimal("0.01803"), new BigDecimal("0.01766"),
			new BigDecimal("0.01688"), new BigDecimal("0.01655"), new BigDecimal("0.01585"), new BigDecimal("0.01532"),
			new BigDecimal("0.01532"), new BigDecimal("0.01494"), new BigDecimal("0.01425"), new BigDecimal("0.01393"),
			new BigDecimal("0.0137"), new BigDecimal("0.01317"), new BigDecimal("0.01306"), new BigDecimal("0.01261"),
			new BigDecimal("0.01248"), new BigDecimal("0.0121"), new BigDecimal("0.01175"), new BigDecimal("0.01175"),
			new BigDecimal("0.01153"), new BigDecimal("0.01126"), new BigDecimal("0.01102"), new BigDecimal("0.01072"),
			new BigDecimal("0.01053"), new BigDecimal("0.01036"), new BigDecimal("0.01028"), new BigDecimal("0.01015"),
			new BigDecimal("0.01007"), new BigDecimal("0.00961"), new BigDecimal("0.00952"), new BigDecimal("0.00945"),
			new BigDecimal("0.00934"), new BigDecimal("0.00895"), new BigDecimal("0.00892"), new BigDecimal("0.00882"),
			new BigDecimal("0.00847"), new BigDecimal("0.00847"), new BigDecimal("0.00847"), new BigDecimal("0.00828"),
			new BigDecimal("0.00828"), new BigDecimal("0.0081"), new BigDecimal("0.008"), new BigDecimal("0.00771"),
			new BigDecimal("0.00771"), new BigDecimal("0.00751"), new BigDecimal("0.00751"), new BigDecimal("0.00738"),
			new BigDecimal("0.00738"), new BigDecimal("0.00726"), new BigDecimal("0.00726"), new BigDecimal("0.00716"),
			new BigDecimal("0.00693"), new BigDecimal("0.00693"), new BigDecimal("0.00683"), new BigDecimal("0.00683"),
			new BigDecimal("0.00673"), new BigDecimal("0.00653"), new BigDecimal("0.00653"), new BigDecimal("0.00645"),
			new BigDecimal("0.00627"), new BigDecimal("0.00627"), new BigDecimal("0.0062"), new BigDecimal("0.00603"),
			new BigDecimal("0.00649"), new BigDecimal("0.00632"), new BigDecimal("0.00615"), new BigDecimal("0.00598"),
			new BigDecimal("0.00594"), new BigDecimal("0.00578"), new BigDecimal("0.00563"), new BigDecimal("0.00549"),
			new BigDecimal("0.00549"), new BigDecimal("0.00546") };

	/** 定率法の改定償却率 */
	public static final BigDecimal[] FIXED_PERCENTAGE_RE_RATE = { new BigDecimal("1.0"), new BigDecimal("1.0"),
			new BigDecimal("1.0"), new BigDecimal("1.0"), new BigDecimal("1.0"), new BigDecimal("0.5"),
			new BigDecimal("0.5"), new BigDecimal("0.334"), new BigDecimal("0.334"), new BigDecimal("0.334"),
			new BigDecimal("0.25"), new BigDecimal("0.25"), new BigDecimal("0.2"), new BigDecimal("0.2"),
			new BigDecimal("0.2"), new BigDecimal("0.167"), new BigDecimal("0.167"), new BigDecimal("0.143"),
			new BigDecimal("0.143"), new BigDecimal("0.143"), new BigDecimal("0.125"), new BigDecimal("0.125"),
			new BigDecimal("0.112"), new BigDecimal("0.112"), new BigDecimal("0.112"), new BigDecimal("0.1"),
			new BigDecimal("0.1"), new BigDecimal("0.091"), new BigDecimal("0.091"), new BigDecimal("0.084"),
			new BigDecimal("0.084"), new BigDecimal("0.084"), new BigDecimal("0.077"), new BigDecimal("0.077"),
			new BigDecimal("0.072"), new BigDecimal("0.072"), new BigDecimal("0.072"), new BigDecimal("0.067"),
			new BigDecimal("0.067"), new BigDecimal("0.067"), new BigDecimal("0.063"), new BigDecimal("0.063"),
			new BigDecimal("0.059"), new BigDecimal("0.059"), new BigDecimal("0.059"), new BigDecimal("0.056"),
			new BigDecimal("0.056"), new BigDecimal("0.053"), new BigDecimal("0.053"), new BigDecimal("0.053"),
			new BigDecimal("0.05"), new BigDecimal("0.05"), new BigDecimal("0.048"), new BigDecimal("0.048"),
			new BigDecimal("0.046"), new BigDecimal("0.046"), new BigDecimal("0.046"), new BigDecimal("0.044"),
			new BigDecimal("0.044"), new BigDecimal("0.044"), new BigDecimal("0.042"), new BigDecimal("0.042"),
			new BigDecimal("0.042"), new BigDecimal("0.04"), new BigDecimal("0.039"), new BigDecimal("0.039"),
			new BigDecimal("0.038"), new BigDecimal("0.038"), new BigDecimal("0.038"), new BigDecimal("0.038"),
			new BigDecimal("0.036"), new BigDecimal("0.036"), new BigDecimal("0.035"), new BigDecimal("0.035"),
			new BigDecimal("0.034"), new BigDecimal("0.034"), new BigDecimal("0.033"), new BigDecimal("0.033"),
			new BigDecimal("0.033"), new BigDecimal("0.032"), new BigDecimal("0.032"), new BigDecimal("0.031"),
			new BigDecimal("0.031"), new BigDecimal("0.031"), new BigDecimal("0.03"), new BigDecimal("0.03"),
			new BigDecimal("0.03"), new BigDecimal("0.029"), new BigDecimal("0.029"), new BigDecimal("0.029"),
			new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.027"),
			new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.027"),
			new BigDecimal("0.026"), new BigDecimal("0.026") };
	
	/**
	 * 償却率取得
	 * 
	 * @param deprMethod 減価償却方法
	 * @param estimatedLife 法定耐用年数
	 * @return 償却率
	 */
	public static BigDecimal getDeprRare(DepreciationMethod deprMethod, BigDecimal estimatedLife) {
		// 法定耐用年数の基準で償却率を取得
		if (deprMethod instanceof FixedAmountDepreciation) {
			// 定額法（有形資産）
			return FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
		} else if (deprMethod instanceof OldFixedAmountDepreciation) {
			// 旧定額法（有形資産）
			return OLD_FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
		} else if (deprMethod instanceof FixedAmountIntangibleDepreciation) {
			// 定額法（無形資産）
			return FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
		} else if (deprMethod instanceof OldFixedAmountIntangibleDepreciation) {
			// 旧定額法（無形資産）
			return OLD_FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
		} else if (deprMethod instanceof FixedPercentageDepreciation) {
			// 定率法
			return FIXED_PERCENTAGE_RATE[estimatedLife.intValue() - 1];
		} else if (deprMethod instanceof OldFixedPercentageDepreciation) {
			// 旧定率法
			return OLD_FIXED_PERCENTAGE_RATE[estimatedLife.intValue() - 1];
		}
		// Reached when deprMethod matches none of the instanceof tests, including when it is null,
		// since instanceof is false for null. The caller then gets null rather than an exception,
		// so it must check the result. Tangible and intangible straight-line classes share one
		// table per era, so they yield equal rates for an equal life.
		return null;
	}

	/**
	 * 償却率取得
	 * 
	 * @param deprMethod 減価償却方法
	 * @param estimatedLife 法定耐用年数
	 * @param acqDate 取得日
	 * @return 償却率
	 */
	public static BigDecimal getDeprRare(int deprMethod, BigDecimal estimatedLife, Date acqDate) {

		// 取得年月日が2007/04/01以降かで償却率テーブルを切り替える
		if (deprMethod == FaConst.DEPR_METHOD_FIXEDAMOUNT) {
			// 定額法
			if(acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0){
				// The test is compareTo >= 0, so an acquisition on the cut-over day itself counts
				// as new and uses the current straight-line table. For example, life 5 maps to
				// index 4, which is 0.2.
				return FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
			} else {
				// Earlier acquisitions read the old straight-line table. Life 5 still gives 0.2
				// here, but life 3 gives 0.333 where the current table has 0.334, so the date
				// matters for some lives only.
				return OLD_FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
			}
		} else if (deprMethod == FaConst.DEPR_METHOD_FIXEDAMOUNT_MUKEI) {
			// The intangible code applies the same date rule to the same two tables as the
			// tangible straight-line code, so both codes return equal rates for equal life and
			// date.
			if(acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0){
				// Same index rule as the tangible branch: life minus one into the current
				// straight-line table.
				return FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
			} else {
				// Same index rule into the old straight-line table for acquisitions before the
				// cut-over.
				return OLD_FIXED_AMOUNT_RATE[estimatedLife.intValue() - 1];
			}
		} else if (deprMethod == FaConst.DEPR_METHOD_FIXEDRATE) {
			// 定率法
			if(acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0){
				// In the current fixed-rate table the first two entries are both 1.000. Life 10
				// maps to index 9, which is 0.25.
				return FIXED_PERCENTAGE_RATE[estimatedLife.intValue() - 1];
			} else {
				// The old fixed-rate table starts at 0.999 and falls more slowly. Life 10 maps to
				// index 9, which is 0.206 here against 0.25 in the current table.
				return OLD_FIXED_PERCENTAGE_RATE[estimatedLife.intValue() - 1];
			}
		}
		// Any code other than the three handled ones returns null without reading acqDate. A null
		// acqDate is therefore dereferenced, and throws NullPointerException, only when the code
		// is recognised.
		return null;
	}
	
	/**
	 * 保証率取得
	 * 
	 * @param estimatedLife 法定耐用年数
	 * @return 保証率
	 */
	public static BigDecimal getFixedPercentageGuaranteeRate(BigDecimal estimatedLife){
		// Uses the same life-minus-one index as the rate tables. Lives 1 and 2 give 0.0, life 5
		// gives 0.06249 and life 10 gives 0.04448. The result does not depend on the acquisition
		// date or the method.
		return FIXED_PERCENTAGE_GUARANTEE_RATE[estimatedLife.intValue() - 1];
	}
	
	/**
	 * 改定償却率の取得
	 * 
	 * @param estimatedLife 法定耐用年数
	 * @return 定率法用改定償却率
	 */
	public static BigDecimal getFixedPercentageReRate(BigDecimal estimatedLife) {
		// Uses the same life-minus-one index. Lives 1 to 5 all give 1.0, life 6 gives 0.5, and
		// life 10 maps to index 9, which is 0.334.
		return FIXED_PERCENTAGE_RE_RATE[estimatedLife.intValue() - 1];
	}

	/**
	 * 減損後の償却率を取得する。
	 * 
	 * @param deprMethod 減価償却方法
	 * @param acqDate 取得日
	 * @param estimatedLife 法定耐用年数
	 * @param impairmentNendo 減損年度
	 * @param impairmentTukido 減損月度
	 * @param acqNendo 取得年度
	 * @param valueAmount 取得価額
	 * @param salvageAmount 前期末帳簿価額
	 * @return 償却率
	 */
	public static BigDecimal getAfterImpairmentRate(int deprMethod, Date acqDate, BigDecimal estimatedLife, int impairmentNendo, int impairmentTukido, int acqNendo,
			BigDecimal valueAmount, BigDecimal salvageAmount) {

		// 12月度の減損は翌年度として扱う
		int gensonNendo = impairmentNendo;
		// Only month 12 moves the impairment into the next year; months 1 to 11 keep
		// impairmentNendo as given. For example, year 3 with month 12 becomes year 4, which
		// shortens the remaining life the helpers compute by one.
		if (impairmentTukido == 12) {
			// The adjusted year, not the raw impairmentNendo, is what every helper below receives
			// as its impairment year.
			gensonNendo = gensonNendo + 1;
		}

		// 定額法・定額残存価額法・無形資産
		if (FaConst.DEPR_METHOD_FIXEDAMOUNT == deprMethod
				|| FaConst.DEPR_METHOD_FIXEDAMOUNT_MUKEI == deprMethod) {
			// 取得年月日が2007/04/01以降か判定
			if(acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0){
				// The current straight-line table is re-indexed by remaining life. The date test
				// uses compareTo >= 0, as in the plain lookup.
				return getFixAmountAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife); 
			}
			else{
				// Acquisitions before the cut-over read the old straight-line table with the same
				// remaining-life index.
				return getOldFixAmountAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife); 
			}
		}
		// 定率法
		else if (FaConst.DEPR_METHOD_FIXEDRATE == deprMethod) {

			// 取得年月日が2007/04/01以降か判定
			if(acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0){
				// The fixed-rate path computes its rate from book values rather than reading a
				// table. This is the only path where valueAmount and salvageAmount are used.
				return getOldFixPercentageAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife, valueAmount, salvageAmount);
			}
			else{
				return getOldFixPercentageAfterImpairmentRate(acqNendo, gensonNendo, estimatedLife, valueAmount, salvageAmount);
			}
		}

		// Codes other than the straight-line and fixed-rate ones return null. The year adjustment
		// above has no effect in that case.
		return null;

	}

	/**
	 * 償却率取得(減損後/定額法)
	 * 
	 * 償却率の計算を行う
	 * 
	 * @param acqNendo 取得時年度
	 * @param impairmentNendo 減損時年度
	 * @param estimatedLife 法定耐用年数
	 * @return BigDecimal 償却率
	 */
	public static BigDecimal getFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife) {
		// 残存年数 ＝ 法定耐用年数 – (減損計上年度 - 取得年度) – 1
		int remainEstimatedLife = estimatedLife.intValue() - (impairmentNendo - acqNendo) - 1;
		// The minus one turns the remaining years into a zero-based index. With life 10,
		// acquisition year 1 and impairment year 4, the value is 10 - 3 - 1 = 6, and index 6 holds
		// the 7-year rate. If impairmentNendo is below acqNendo, the index grows past life minus
		// one and can run off the table.
		if (remainEstimatedLife < 0) {
			// Once the elapsed years reach or exceed the life, the index is pinned to 0, so the
			// first entry, 0.999, is returned instead of a negative-index exception.
			remainEstimatedLife = 0;
		}
		// For the example above, index 6 gives 0.143.
		return FIXED_AMOUNT_RATE[remainEstimatedLife];
	}

	
	/**
	 * 償却率取得(減損後/旧定額法)
	 * 
	 * 償却率の計算を行う
	 * 
	 * @param acqNendo 取得時年度
	 * @param impairmentNendo 減損時年度
	 * @param estimatedLife 法定耐用年数
	 * @return BigDecimal 償却率
	 */
	public static BigDecimal getOldFixAmountAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife) {
		// 残存年数 ＝ 法定耐用年数 – (減損計上年度 - 取得年度) – 1
		int remainEstimatedLife = estimatedLife.intValue() - (impairmentNendo - acqNendo) - 1;
		// Same formula as the current straight-line helper. Life 10 with 3 elapsed years gives
		// index 6.
		if (remainEstimatedLife < 0) {
			// Clamped to index 0 for the same reason, giving the old table's first entry, 0.999.
			remainEstimatedLife = 0;
		}
		// For the example above, the old table's index 6 gives 0.142, one thousandth below the
		// current table.
		return OLD_FIXED_AMOUNT_RATE[remainEstimatedLife];
	}
	/**
	 * 償却率取得(減損後/旧定率法)
	 * 
	 * 償却率の計算を行う
	 * 
	 * @param acqNendo 取得時年度
	 * @param impairmentNendo 減損時年度
	 * @param estimatedLife 法定耐用年数
	 * @param valueAmount 取得価額
	 * @param salvageAmount 前期末帳簿価額
	 * @return BigDecimal 償却率
	 */
	public static BigDecimal getOldFixPercentageAfterImpairmentRate(int acqNendo, int impairmentNendo, BigDecimal estimatedLife, BigDecimal valueAmount,
			BigDecimal salvageAmount) {
		// 残存年数 ＝ 法定耐用年数 – (減損計上年度 - 取得年度)
		int remainEstimatedLife = estimatedLife.intValue() - (impairmentNendo - acqNendo);
		// There is no minus one here because the value is a divisor and exponent, not an index.
		// Life 10 with 3 elapsed years gives 7 remaining years.
		if (remainEstimatedLife <= 0) {
			// A remaining life of zero or less becomes 1. This prevents division by zero below,
			// and with exponent 1 the rate reduces to 1 minus the book-value ratio.
			remainEstimatedLife = 1;
		}

		// A zero acquisition value would make the division below throw ArithmeticException, so
		// zero is returned first. compareTo treats 0.00 and 0 as equal, so any scale of zero takes
		// this path.
		if (BigDecimal.ZERO.compareTo(valueAmount) == 0) {
			// Returned before salvageAmount is read, so a null salvageAmount goes unnoticed when
			// valueAmount is zero.
			return BigDecimal.ZERO;
		}
		// 償却率 ＝ 1 －（前期末帳簿価額÷取得価額）の（残存年数）分の1乗

		// 前期末帳簿価額÷取得価額
		BigDecimal deprRate = salvageAmount.divide(valueAmount, 10, BigDecimal.ROUND_HALF_UP);
		// 残存年数分の1
		BigDecimal bunbo = BigDecimal.ONE.divide(new BigDecimal(remainEstimatedLife), 10, BigDecimal.ROUND_HALF_UP);
		// (前期末帳簿価額÷取得価額)の残存年数分の1乗
		deprRate = new BigDecimal(Math.pow(deprRate.doubleValue(), bunbo.doubleValue()));
		// 1－(前期末帳簿価額÷取得価額)の残存年数分の1乗
		deprRate = BigDecimal.ONE.subtract(deprRate);
		// 小数点第3位四捨五入
		deprRate = DecimalUtil.roundNum(deprRate, 3);

		// Take value 1000, book value 400 and 2 remaining years. The ratio is 0.4 and the exponent
		// is 0.5, so pow gives about 0.632456 and the rate before rounding is about 0.367544. The
		// exponent is a 10-digit reciprocal and pow works in double, so the result is not exact
		// for lives such as 3. A negative ratio makes pow return NaN, which the BigDecimal
		// constructor rejects with NumberFormatException.
		return deprRate;
	}
	
	/**
	 * 残存率取得
	 * 
	 * @param estimatedLife 法定耐用年数
	 * @return 残存率
	 */
	public static BigDecimal getDeprSalvegeRate(BigDecimal estimatedLife){
		
		//１－旧定率法【定率法の対象資産】の償却率
		return BigDecimal.ONE.subtract(OLD_FIXED_PERCENTAGE_RATE[estimatedLife.intValue() - 1]);

	}

}
