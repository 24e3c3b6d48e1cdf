/*
 * Searches confirmed adjustment input rows by company, slip date and sihaNo.
 * getSearchByObvious_ARGS names the three parameters in the same order as the method.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceAdjustmentInputSearchObvious;

/**
 * 支払調整外為入力検索リスト(確定データ)
 * 
 */
public interface AbroadRemittanceAdjustmentInputSearchObviousDao {
    Class BEAN = AbroadRemittanceAdjustmentInputSearchObvious.class;

    /**
     * 検索(支払調整：外為入力)
     * 
     */
    /** パラメータ */
    public static final String getSearchByObvious_ARGS = "kaiCode, denDate, sihaNo";

    List<Object> getSearchByObvious(String kaiCode, Date denDate, String sihaNo);

}
