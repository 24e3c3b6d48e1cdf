package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

/**
 * 支払締メインインターフェース
 */
public interface PaymentSettleMainLogic {

    /**
     * 支払処理制御を検索
     * 
     * @param map
     * @return 支払処理制御
     */
    @SuppressWarnings("rawtypes")
    public List<Object> find(Map map);

    /**
     * 処理を実行します。
     * 
     * @param map
     * @return 処理結果
     */
    @SuppressWarnings("rawtypes")
    public Map<String, Object> doExcute(Map map);
}
