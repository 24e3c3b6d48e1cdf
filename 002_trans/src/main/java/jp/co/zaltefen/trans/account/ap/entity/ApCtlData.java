/*
 * Holds a payment date plus cNT_UTK_NO and cNT_AP_ID for the table named in TABLE, and outputs
 * them as slash-joined text or a three-entry list.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 支払依頼管理連携用
 */
public class ApCtlData implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "AP_CTL";

    private Date cNT_CUR_SIHA_DATE;

    private String cNT_UTK_NO;

    private String cNT_AP_ID;

    /**
     * @return cNT_AP_ID を戻します。
     */
    public String getCNT_AP_ID() {
        return cNT_AP_ID;
    }

    /**
     * @param cnt_ap_id cNT_AP_IDを設定。
     */
    public void setCNT_AP_ID(String cnt_ap_id) {
        cNT_AP_ID = cnt_ap_id;
    }

    /**
     * @return cNT_UTK_NO を戻します。
     */
    public String getCNT_UTK_NO() {
        return cNT_UTK_NO;
    }

    /**
     * @param cnt_utk_no cNT_UTK_NO を設定。
     */
    public void setCNT_UTK_NO(String cnt_utk_no) {
        cNT_UTK_NO = cnt_utk_no;
    }

    /**
     * @return CNT_CUR_SIHA_DATE
     */
    public Date getCNT_CUR_SIHA_DATE() {
        return this.cNT_CUR_SIHA_DATE;
    }

    /**
     * @param cnt_cur_siha_date 設定する CNT_CUR_SIHA_DATE
     */
    public void setCNT_CUR_SIHA_DATE(Date cnt_cur_siha_date) {
        this.cNT_CUR_SIHA_DATE = cnt_cur_siha_date;
    }

    /**
     * 文字列化<br>
     * 
     * @return 文字列
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("");
        // The raw Date appends through Date.toString, giving date and time in the default time
        // zone; toObjectArray instead formats it with DateUtil.toYMDString, so the two outputs
        // show the date differently.
        buff.append(this.cNT_CUR_SIHA_DATE);
        buff.append("/").append(this.cNT_UTK_NO);
        buff.append("/").append(this.cNT_AP_ID);
        buff.append("");

        return buff.toString();
    }

    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();

        // The date becomes a string here, so index 0 holds text and the two identifiers follow at
        // 1 and 2.
        list.add(DateUtil.toYMDString(this.cNT_CUR_SIHA_DATE));
        list.add(this.cNT_UTK_NO);
        list.add(this.cNT_AP_ID);

        return list;
    }
}
