package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Contract for transaction slips: header and detail maintenance keyed by company code and slip
 * code, execution and its cancellation, automatic journal entry, and transfer and its reversal.
 * insert and update return a String result, and the delete methods take keys rather than an
 * entity. Implementations may return null from find for an unknown FindType.
 */
public interface Transaction {

    /**
     * 取引情報取得。
     * 
     * @param condition 検索条件
     * @return 取得した情報
     */
    @SuppressWarnings("unchecked")
    public List<Object> find(Map condition);

    /**
     * 新規登録。
     * 
     * @param condition 登録する情報
     * @return 結果
     * @throws TException
     */
    public String insert(Map condition) throws TException;

    /**
     * 取引変更。
     * 
     * @param condition 更新する情報
     * @return 結果
     * @throws TException
     */
    public String update(Map condition) throws TException;

    /**
     * 取引削除。
     * 
     * @param kaiCode 会社コード
     * @param denCode 伝票コード
     */
    public void delete(String kaiCode, String denCode);

    /**
     * 支払明細情報を取得。<br>
     * 主キーで検索。
     * 
     * @param kaiCode 会社コード
     * @param denCode 伝票コード
     * @return 取得した情報
     */
    @SuppressWarnings("unchecked")
    public List<Object> findTransactionHead(String kaiCode, String denCode);

    /**
     * 支払明細情報を登録。
     * 
     * @param obj 登録する情報
     */
    public void insertTransactionHead(Object obj);

    /**
     * 支払明細情報を変更。
     * 
     * @param obj 更新する情報
     */
    public void updateTransactionHead(Object obj);

    /**
     * 取引明細情報削除。<br>
     * 主キーで取引明細を削除。
     * 
     * @param kaiCode 会社コード
     * @param denCode 伝票コード
     */
    public void deleteTransactionHead(String kaiCode, String denCode);

    /**
     * 取引明細情報登録。
     * 
     * @param obj 挿入する情報
     */
    public void insertTransactionDetail(Object obj);

    /**
     * 支払明細情報を変更。
     * 
     * @param obj 更新する情報
     */
    public void updateTransactionDetail(Object obj);

    /**
     * 取引明細情報削除。<br>
     * 主キーで取引明細を削除。
     * 
     * @param kaiCode 会社コード
     * @param denCode 伝票コード
     */
    public void deleteTransactionDetail(String kaiCode, String denCode);

    /**
     * 執行取消し
     * 
     * @param condition 更新するHB_DEAL_HDR情報
     * @throws TException
     */
    public void approveCancellTransaction(Map condition) throws TException;

    /**
     * 執行
     * 
     * @param condition 更新するHB_DEAL_HDR情報
     * @throws TException
     */
    public void approveTransaction(Map condition) throws TException;

    /**
     * 自動仕訳
     * 
     * @param condition 伝票番号
     * @throws TException
     */
    public void changeAutomaticJournalPosition(Map condition) throws TException;

    /**
     * 振替先伝票を自動仕訳。<br>
     * 伝票のステータスは「仮」にする。
     * 
     * @param condition 振替先伝票番号
     * @throws TException
     */
    public void finishTransferPosition(Map condition) throws TException;

    /**
     * 振替戻し
     * 
     * @param condition 伝票番号
     * @throws TException
     */
    public void cancelTransferPosition(Map condition) throws TException;

    /**
     * 自らのEntity/Dto値を登録する。
     * 
     * @param entity 設定する親情報
     * @param detail 設定する明細情報
     */
    public void setValue(Object entity, Object detail);
}
