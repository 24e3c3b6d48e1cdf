package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社員払一括締
 */
public interface ExternalAcceptClose {

    /**
     * 初期処理
     * 
     * @param PrgID
     * @param inquiryCondition
     * @return List
     * @throws TException
     */
    public List<Object> init(String PrgID, Map<String, String> inquiryCondition) throws TException;

    /**
     * 締処理
     * 
     * @param inquiryCondition
     * @throws TException
     */
    public void close(Map<String, Object> inquiryCondition) throws TException;

    /**
     * 取消処理
     * 
     * @param inquiryCondition
     * @throws TException
     */
    public void cancel(Map<String, String> inquiryCondition) throws TException;
}
