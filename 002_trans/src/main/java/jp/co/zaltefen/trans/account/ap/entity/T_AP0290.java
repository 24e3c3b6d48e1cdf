/*
 * Holds one row of the T_AP0290 table, with a getter and setter for each of its twelve fields, and
 * renders that row in two ways. toString joins the fields with slashes for display, and
 * toObjectArray returns the same values as a list. Both walk the fields in one fixed order, from
 * the company code to the row type. Both pass the payment date through DateUtil.toYMDString
 * instead of handing out the Date, so any caller that reads the list by position depends on that
 * order.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 仕払伝票
 */
public class T_AP0290 implements TInterfaceHasToObjectArray {

    /**
     * Table name made public for outside code; nothing in this class reads it.
     */
    public static final String TABLE = "T_AP0290";

    private String kAI_CODE;

    private String pRG_ID;

    private String uSR_ID;

    //支払区分
    private String sIHA_KBN;

    //支払日
    private Date sIHA_DATE;

    //受付Ｎｏ．
    private String uTK_NO;

    //支払方法コード
    private String hOH_CODE;

    /**
     * 口座コード
     */
    private String kOZA_CODE;

    /**
     * 取引先　
     */
    private String tRI_CODE;

    /**
     * 通貨
     */
    private String cURCODE;

    /**
     * 金額
     */
    private BigDecimal sIHA_KIN;

    //行種別
    private String rOW_TYPE;

    /**
     * Every field starts as null and gets a value only through its setter.
     */
    public T_AP0290() {
        super();
    }

    public String getCURCODE() {
        return cURCODE;
    }

    public void setCURCODE(String curcode) {
        cURCODE = curcode;
    }

    public String getHOH_CODE() {
        return hOH_CODE;
    }

    public void setHOH_CODE(String hoh_code) {
        hOH_CODE = hoh_code;
    }

    public String getKAI_CODE() {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    public String getKOZA_CODE() {
        return kOZA_CODE;
    }

    public void setKOZA_CODE(String koza_code) {
        kOZA_CODE = koza_code;
    }

    public String getPRG_ID() {
        return pRG_ID;
    }

    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    public String getROW_TYPE() {
        return rOW_TYPE;
    }

    public void setROW_TYPE(String row_type) {
        rOW_TYPE = row_type;
    }

    public Date getSIHA_DATE() {
        return sIHA_DATE;
    }

    public void setSIHA_DATE(Date siha_date) {
        sIHA_DATE = siha_date;
    }

    public String getSIHA_KBN() {
        return sIHA_KBN;
    }

    public void setSIHA_KBN(String siha_kbn) {
        sIHA_KBN = siha_kbn;
    }

    public BigDecimal getSIHA_KIN() {
        return sIHA_KIN;
    }

    public void setSIHA_KIN(BigDecimal siha_kin) {
        sIHA_KIN = siha_kin;
    }

    public String getTRI_CODE() {
        return tRI_CODE;
    }

    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    public String getUSR_ID() {
        return uSR_ID;
    }

    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    public String getUTK_NO() {
        return uTK_NO;
    }

    public void setUTK_NO(String utk_no) {
        uTK_NO = utk_no;
    }

    /**
     * Appends all twelve fields in the same order as toObjectArray, each after a slash except the
     * first; a null String or BigDecimal field prints as the text null, because that is how
     * StringBuffer.append writes a null reference.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer("");

        // 会社コード
        buff.append("").append(kAI_CODE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);

        buff.append("/").append(sIHA_KBN);
        // The payment date is formatted by DateUtil rather than by Date.toString, so this slot has
        // the same text as index 4 of toObjectArray.
        buff.append("/").append(DateUtil.toYMDString(sIHA_DATE));
        buff.append("/").append(uTK_NO);
        buff.append("/").append(hOH_CODE);
        buff.append("/").append(kOZA_CODE);
        buff.append("/").append(tRI_CODE);
        buff.append("/").append(cURCODE);
        // The amount is written by BigDecimal.toString, which can use exponent notation for some
        // scales, so this slot may not be a plain digit string.
        buff.append("/").append(sIHA_KIN);
        buff.append("/").append(rOW_TYPE);

        buff.append("");

        return buff.toString();
    }

    /**
     * Builds a new list on each call with twelve entries. Index 4 is the formatted date string
     * rather than a Date, index 10 is the BigDecimal amount itself and index 11 is the row type;
     * null fields stay as null entries.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(pRG_ID);
        list.add(uSR_ID);

        list.add(sIHA_KBN);
        list.add(DateUtil.toYMDString(sIHA_DATE));
        list.add(uTK_NO);
        list.add(hOH_CODE);
        list.add(kOZA_CODE);
        list.add(tRI_CODE);
        list.add(cURCODE);
        list.add(sIHA_KIN);
        list.add(rOW_TYPE);

        return list;
    }

}
