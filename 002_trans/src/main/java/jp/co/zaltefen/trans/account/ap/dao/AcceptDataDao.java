package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AcceptData;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;

/**
 * 受入情報の開き処理
 * 
 */
public interface AcceptDataDao {

    Class BEAN = AcceptData.class;

    public final static String getAcceptData_ARGS = "param, naiCode";

    /**
     * The PaymentParam is bound under the name param and the internal code of the payments under naiCode.
     */
    List<AcceptData> getAcceptData(PaymentParam param, String naiCode);
}
