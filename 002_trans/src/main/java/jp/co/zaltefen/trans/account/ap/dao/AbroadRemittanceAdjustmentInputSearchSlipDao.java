/*
 * Searches unconfirmed slip rows for adjustment input by company code alone, with the single
 * parameter bound under the name kaiCode.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceAdjustmentInputSearchSlip;

/**
 * 支払調整外為入力検索リスト(未確定伝票)
 * 
 */
public interface AbroadRemittanceAdjustmentInputSearchSlipDao {
    Class BEAN = AbroadRemittanceAdjustmentInputSearchSlip.class;

    /**
     * 検索(外為入力:自由伝票)
     * 
     */
    /** パラメータ */
    public static final String getSearchDaoBySlip_ARGS = "kaiCode";

    List<Object> getSearchDaoBySlip(String kaiCode);
}
