package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Settlement contract: doBalance settles or cancels, find reads settlement data, and updateBalance
 * marks a settlement as executed.
 */
public interface Balance {

    /**
     * 新規登録。
     * 
     * @param condition 登録する情報
     * @return 結果
     * @throws TException
     * @throws ParseException
     */
    public int doBalance(Map condition) throws TException, ParseException;

    /**
     * 取引情報取得。
     * 
     * @param condition 検索条件
     * @return 取得した情報
     * @throws ParseException
     */
    @SuppressWarnings("unchecked")
    public List<Object> find(Map condition) throws ParseException;

    /**
     * 執行。
     * 
     * @param condition 更新する情報
     * @throws TException
     */
    public void updateBalance(Map condition) throws TException;
}
