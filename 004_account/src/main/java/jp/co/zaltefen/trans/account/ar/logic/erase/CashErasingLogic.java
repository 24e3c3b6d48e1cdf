/*
 * Declares a single operation that runs cash-receipt erasing from a condition map.
 */
package jp.co.zaltefen.trans.account.ar.logic.erase;

import java.util.Map;

/**
 * 入金消込のサービスクラス。
 */
public interface CashErasingLogic {

	void erasingCash(Map<String, Object> conditionMap);

}
