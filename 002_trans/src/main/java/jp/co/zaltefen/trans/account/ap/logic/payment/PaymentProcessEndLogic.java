package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

/**
 * 「支払い処理結果」処理インターフェース
 */
public interface PaymentProcessEndLogic {

    /**
     * T_CAP0010Listに該当データを取得する。
     * 
     * @param paraMap
     * @return List
     */
    List<Object> find(Map paraMap);

    /**
     * 振込依頼書データ作成
     * 
     * @param paraMap
     * @return Map
     */
    Map<String, Object> doExcute(Map paraMap);
}
