package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Facade: searchTransaction and findClearance read, while doTransaction and doBalance write. This
 * doBalance returns nothing, unlike the int from Balance.doBalance.
 */
public interface TransactionFacade {

    /**
     * 取引情報取得。
     * 
     * @param condition 検索条件
     * @return 取得した情報
     */
    @SuppressWarnings("unchecked")
    public List<Object> searchTransaction(Map condition);

    /**
     * 取引処理。
     * 
     * @param condition 各種条件情報
     * @return 結果
     * @throws TException
     */
    public String doTransaction(Map<String, Object> condition) throws TException;

    /**
     * 取引先情報取得
     * 
     * @param condition 検索条件
     * @return 取得した情報
     * @throws TException 
     */
    @SuppressWarnings("unchecked")
    public List<Object> findClearance(Map condition) throws TException;

    /**
     * 支払明細の処理。
     * 
     * @param condition 各種条件情報
     * @throws TException
     */
    public void doBalance(Map<String, Object> condition) throws TException;

}
