package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

/**
 * 支払処理実効制御共通
 */
public interface PaymentProcessLogic {

    /**
     * 支払処理の制御データ(Dao)
     *
     * @param map
     * @return List<Object>
     */
    @SuppressWarnings("rawtypes")
    public List<Object> find(Map map);

    /**
     * 処理実行
     *
     * @param map
     * @return Map<String, Object>
     */
    @SuppressWarnings("rawtypes")
    public Map<String, Object> doExcute(Map map);
}
