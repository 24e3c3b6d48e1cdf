/*
 * Lists ApCtlData rows for one company whose CNT_AP_ID begins with G: either all of them, or only
 * those with CNT_STR_KAKUTEI_DATE set and CNT_STR_AUT_DATE null. Both lists are sorted by
 * CNT_AP_ID, payment date and CNT_UTK_NO.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ApCtlData;

/**
 * 一括支払データDao
 * 
 */
public interface ApCtlDataDao {

    Class BEAN = ApCtlData.class;

    /** 検索（主キー指定） */
    public final static String getApCtlData_ARGS = "kaiCode";

    /** 検索条件 */
    public final static String getApCtlData_QUERY = "KAI_CODE = /*kaiCode*/ AND CNT_AP_ID LIKE 'G%' ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE,CNT_UTK_NO ";

    List<Object> getApCtlData(String kaiCode);

    /**
     * 支払情報取得（支払消込処理）
     */
    /** 検索（主キー指定） */
    public final static String getExternalPaymentBankTransferRequestInitData_QUERY = "KAI_CODE = /*kaiCode*/ AND CNT_AP_ID LIKE 'G%' AND CNT_STR_KAKUTEI_DATE IS NOT NULL AND CNT_STR_AUT_DATE IS NULL  ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_UTK_NO";

    List<Object> getExternalPaymentBankTransferRequestInitData(final String kaiCode);

}
