/*
 * Returns a new TCalculator on every call.
 */
package jp.co.zaltefen.trans2.model.calc;

/**
 * 金額の計算機を作る.
 */
public class TCalculatorFactory {

	/**
	 * @return 金額の計算機
	 */
	public static TCalculator getCalculator() {
		return new TCalculator();
	}
}
