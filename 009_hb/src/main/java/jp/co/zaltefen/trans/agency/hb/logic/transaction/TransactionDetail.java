package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Detail-line contract: lookup, and marking a line as printed.
 */
public interface TransactionDetail {

    /**
     * 取引明細情報取得。
     * 
     * @param condition 検索条件
     * @return 取得した情報
     */
    @SuppressWarnings("unchecked")
    public List<Object> find(Map condition);

    /**
     * 取引明細 印刷区分変更。
     * 
     * @param condition 更新する情報
     * @throws TException
     */
    public void updatePrintKbn(Map condition) throws TException;

}
