/*
 * Holds one row of OW_LENDERS_DTL as a mutable bean of eight fields, all null at first, each with
 * a getter and setter that store or return the reference as given. toObjectArray and toString walk
 * the same eight fields in the same order, from kAI_CODE to uSR_ID, so adding or moving a field
 * means changing both methods together.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 銀行雑データEntity
 */
public class OW_LENDERS_DTL {

    /** テーブル名 */
    public static final String TABLE = "OW_LENDERS_DTL";

    /** 会社コード KAI_CODE */
    private String kAI_CODE = null;

    /** ローンデーター番号 LOAN_DATA_NO */
    private String lOAN_DATA_NO = null;

    /** 銀行コード TRI_CODE */
    private String tRI_CODE = null;

    /** 銀行比率 TRI_RATE */
    private Float tRI_RATE = null;

    /** 登録日 INP_DATE */
    private Date iNP_DATE = null;

    /** 更新日 UPD_DATE */
    private Date uPD_DATE = null;

    /** 更新プログラムID PRG_ID */
    private String pRG_ID = null;

    /** 更新者 USR_ID */
    private String uSR_ID = null;

    /**
     * Builds a new list on each call. Null fields stay in it as null entries, so the list always
     * holds eight items and each position is fixed by this order.
     */
    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();

        list.add(kAI_CODE);
        list.add(lOAN_DATA_NO);
        list.add(tRI_CODE);
        list.add(tRI_RATE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);

        return list;
    }

    @Override
    public String toString() {

        // Joins the same eight fields with "/". A null field prints as the text null: code A1 and
        // loan L9 with all else unset gives A1/L9/null/null/null/null/null/null.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kAI_CODE);
        buff.append("/").append(lOAN_DATA_NO);
        buff.append("/").append(tRI_CODE);
        buff.append("/").append(tRI_RATE);
        buff.append("/").append(iNP_DATE);
        buff.append("/").append(uPD_DATE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        buff.append("");

        return buff.toString();
    }

    public Date getINP_DATE() {
        return iNP_DATE;
    }

    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    public String getKAI_CODE() {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    public String getLOAN_DATA_NO() {
        return lOAN_DATA_NO;
    }

    public void setLOAN_DATA_NO(String loan_data_no) {
        lOAN_DATA_NO = loan_data_no;
    }

    public String getPRG_ID() {
        return pRG_ID;
    }

    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    public String getTRI_CODE() {
        return tRI_CODE;
    }

    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    /**
     * Returns the boxed Float, which is null until a value is set. Unboxing it to a float while
     * null throws NullPointerException.
     */
    public Float getTRI_RATE() {
        return tRI_RATE;
    }

    public void setTRI_RATE(Float tri_rate) {
        tRI_RATE = tri_rate;
    }

    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    public String getUSR_ID() {
        return uSR_ID;
    }

    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }
}
