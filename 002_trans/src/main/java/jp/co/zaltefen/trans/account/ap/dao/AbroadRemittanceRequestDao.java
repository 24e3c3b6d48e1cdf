/*
 * Loads the initial remittance request list, filtered by company, payment date, utkNo and sihaKbn,
 * each named by position in its _ARGS.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceRequest;

/**
 * 支払：海外送金請求一覧
 * 
 */
public interface AbroadRemittanceRequestDao {
    Class BEAN = AbroadRemittanceRequest.class;

    /** （初期表示用）海外送金請求一覧取得 */
    public static final String getAbroadRemittanceRequestData_ARGS = "kaiCode, sihaDate, utkNo, sihaKbn";

    List<Object> getAbroadRemittanceRequestData(String kaiCode, Date sihaDate, final String utkNo,
            final String sihaKbn);
}
