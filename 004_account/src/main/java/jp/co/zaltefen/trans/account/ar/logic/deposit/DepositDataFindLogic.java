package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.util.List;
import java.util.Map;

/**
 * 入金データ照会ロジックのインターフェース
 */
public interface DepositDataFindLogic {

    /**
     * ロジックより、現金データを取得する。
     * 
     * @param conditionMap
     * @param kind
     * @return List
     */
    public List<Object> getCashList(Map<String, Object> conditionMap, String kind);

}
