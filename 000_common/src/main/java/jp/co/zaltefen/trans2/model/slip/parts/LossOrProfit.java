package jp.co.zaltefen.trans2.model.slip.parts;



/**
 * LossOrProfit
 */
public interface LossOrProfit  {
}
