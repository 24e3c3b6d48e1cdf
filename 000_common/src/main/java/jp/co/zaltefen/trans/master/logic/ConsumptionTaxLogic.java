package jp.co.zaltefen.trans.master.logic;

/**
 * 消費税マスタの検索ロジック
 */
public interface ConsumptionTaxLogic extends CommonLogic {
}
