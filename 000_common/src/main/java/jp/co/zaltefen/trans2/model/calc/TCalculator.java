package jp.co.zaltefen.trans2.model.calc;

/**
 * 金額の計算機.
 */
public class TCalculator {
}
