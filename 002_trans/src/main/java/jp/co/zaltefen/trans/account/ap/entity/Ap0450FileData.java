/*
 * Holds one payment-request row of twelve fields, with the table name kept in TABLE, and outputs
 * it as slash-joined text or a positional list. Setters store values unchecked and getters return
 * them as held. toString and toObjectArray read the fields in declaration order. Both pass the
 * transfer date through DateUtil.toYMDString instead of handing over the Date, so the date leaves
 * this class as text while the count leaves as a number.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 支払依頼連携用
 */
public class Ap0450FileData implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "AP_CTL";

    private String cNT_UTK_NO;

    private String hFR_CBK_CODE;

    /**
     * Mutable Date held by reference: the getter returns, and the setter stores, the same object.
     * A caller that changes it afterwards therefore changes this row too.
     */
    private Date cNT_FURI_DATE;

    private String cNT_AP_ID;

    /**
     * Primitive long, so it defaults to 0 and never reaches either output as null.
     */
    private long cOUNT;

    private String cBK_IRAI_EMP_CODE;

    private String cBK_IRAI_NAME;

    private String cBK_BNK_CODE;

    private String bNK_KANA;

    private String cBK_STN_CODE;

    private String bNK_STN_KANA;

    private String hFR_HOH_CODE;

    /**
     * @return bNK_KANA
     */
    public String getBNK_KANA() {
        return this.bNK_KANA;
    }

    /**
     * @param bnk_kana 設定する bnk_kana
     */
    public void setBNK_KANA(String bnk_kana) {
        this.bNK_KANA = bnk_kana;
    }

    /**
     * @return bNK_STN_KANA
     */
    public String getBNK_STN_KANA() {
        return this.bNK_STN_KANA;
    }

    /**
     * @param bnk_stn_kana 設定する bnk_stn_kana
     */
    public void setBNK_STN_KANA(String bnk_stn_kana) {
        this.bNK_STN_KANA = bnk_stn_kana;
    }

    /**
     * @return cBK_BNK_CODE
     */
    public String getCBK_BNK_CODE() {
        return this.cBK_BNK_CODE;
    }

    /**
     * @param cbk_bnk_code 設定する cbk_bnk_code
     */
    public void setCBK_BNK_CODE(String cbk_bnk_code) {
        this.cBK_BNK_CODE = cbk_bnk_code;
    }

    /**
     * @return cBK_IRAI_EMP_CODE
     */
    public String getCBK_IRAI_EMP_CODE() {
        return this.cBK_IRAI_EMP_CODE;
    }

    /**
     * @param cbk_irai_emp_code 設定する cbk_irai_emp_code
     */
    public void setCBK_IRAI_EMP_CODE(String cbk_irai_emp_code) {
        this.cBK_IRAI_EMP_CODE = cbk_irai_emp_code;
    }

    /**
     * @return cBK_IRAI_NAME
     */
    public String getCBK_IRAI_NAME() {
        return this.cBK_IRAI_NAME;
    }

    /**
     * @param cbk_irai_name 設定する cbk_irai_name
     */
    public void setCBK_IRAI_NAME(String cbk_irai_name) {
        this.cBK_IRAI_NAME = cbk_irai_name;
    }

    /**
     * @return cBK_STN_CODE
     */
    public String getCBK_STN_CODE() {
        return this.cBK_STN_CODE;
    }

    /**
     * @param cbk_stn_code 設定する cbk_stn_code
     */
    public void setCBK_STN_CODE(String cbk_stn_code) {
        this.cBK_STN_CODE = cbk_stn_code;
    }

    /**
     * @return cNT_AP_ID
     */
    public String getCNT_AP_ID() {
        return this.cNT_AP_ID;
    }

    /**
     * @param cnt_ap_id 設定する cnt_ap_id
     */
    public void setCNT_AP_ID(String cnt_ap_id) {
        this.cNT_AP_ID = cnt_ap_id;
    }

    /**
     * @return cNT_FURI_DATE
     */
    public Date getCNT_FURI_DATE() {
        return this.cNT_FURI_DATE;
    }

    /**
     * @param cnt_furi_date 設定する cnt_furi_date
     */
    public void setCNT_FURI_DATE(Date cnt_furi_date) {
        this.cNT_FURI_DATE = cnt_furi_date;
    }

    /**
     * @return cNT_UTK_NO
     */
    public String getCNT_UTK_NO() {
        return this.cNT_UTK_NO;
    }

    /**
     * @param cnt_utk_no 設定する cnt_utk_no
     */
    public void setCNT_UTK_NO(String cnt_utk_no) {
        this.cNT_UTK_NO = cnt_utk_no;
    }

    /**
     * @return cOUNT
     */
    public long getCOUNT() {
        return this.cOUNT;
    }

    /**
     * @param count 設定する count
     */
    public void setCOUNT(long count) {
        this.cOUNT = count;
    }

    /**
     * @return hFR_CBK_CODE
     */
    public String getHFR_CBK_CODE() {
        return this.hFR_CBK_CODE;
    }

    /**
     * @param hfr_cbk_code 設定する hfr_cbk_code
     */
    public void setHFR_CBK_CODE(String hfr_cbk_code) {
        this.hFR_CBK_CODE = hfr_cbk_code;
    }

    /**
     * @return hFR_HOH_CODE
     */
    public String getHFR_HOH_CODE() {
        return this.hFR_HOH_CODE;
    }

    /**
     * @param hfr_hoh_code 設定する hfr_hoh_code
     */
    public void setHFR_HOH_CODE(String hfr_hoh_code) {
        this.hFR_HOH_CODE = hfr_hoh_code;
    }

    /**
     * 文字列化<br>
     * 
     * @return 文字列
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("");
        // Fields join with single slashes and no leading slash, so twelve fields give eleven
        // separators; a null String field prints as null.
        buff.append(this.cNT_UTK_NO);
        buff.append("/").append(this.hFR_CBK_CODE);
        // The date goes through DateUtil.toYMDString rather than Date.toString, so this text and
        // toObjectArray carry the same date string.
        buff.append("/").append(DateUtil.toYMDString(this.cNT_FURI_DATE));
        buff.append("/").append(this.cNT_AP_ID);
        // The long appends in decimal, 0 when never set.
        buff.append("/").append(this.cOUNT);
        buff.append("/").append(this.cBK_IRAI_EMP_CODE);
        buff.append("/").append(this.cBK_IRAI_NAME);
        buff.append("/").append(this.cBK_BNK_CODE);
        buff.append("/").append(this.bNK_KANA);
        buff.append("/").append(this.cBK_STN_CODE);
        buff.append("/").append(this.bNK_STN_KANA);
        buff.append("/").append(this.hFR_HOH_CODE);
        buff.append("");

        return buff.toString();
    }

    /**
     * Returns a new list of twelve entries in the same order as toString. The entries carry no
     * names, so they are told apart only by index, and reordering here shifts every later
     * position.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();

        list.add(this.cNT_UTK_NO);
        list.add(this.hFR_CBK_CODE);
        // The entry is the string DateUtil.toYMDString returns, not a Date object.
        list.add(DateUtil.toYMDString(this.cNT_FURI_DATE));
        list.add(this.cNT_AP_ID);
        // Autoboxed to a Long, so this entry is never null.
        list.add(this.cOUNT);
        list.add(this.cBK_IRAI_EMP_CODE);
        list.add(this.cBK_IRAI_NAME);
        list.add(this.cBK_BNK_CODE);
        list.add(this.bNK_KANA);
        list.add(this.cBK_STN_CODE);
        list.add(this.bNK_STN_KANA);
        list.add(this.hFR_HOH_CODE);

        return list;
    }
}
