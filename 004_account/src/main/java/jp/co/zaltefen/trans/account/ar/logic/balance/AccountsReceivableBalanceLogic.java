package jp.co.zaltefen.trans.account.ar.logic.balance;

import java.util.List;
import java.util.Map;

/**
 * ロジックのインターフェース
 */
public interface AccountsReceivableBalanceLogic {

    /**
     * 残高情報を取得する。
     * 
     * @param conditionMap
     * @return List
     */
    public List<Object> getBalanceList(Map<String, Object> conditionMap);

    /**
     * DTO消込データ
     * 
     * @param statementData
     */
    public void erasingCash(List statementData);

}
