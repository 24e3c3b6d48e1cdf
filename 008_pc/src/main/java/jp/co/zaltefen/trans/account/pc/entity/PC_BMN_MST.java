/*
 * Holds one row of the PC_BMN_MST table as a mutable bean of eighteen private fields, each read
 * and written through a plain getter and setter, plus two read-out methods. toString renders every
 * field as a bracketed, slash-separated name=value text in declaration order. toObjectArray copies
 * the same eighteen values into a fresh list in its own fixed positional order. No method depends
 * on another and no call order is needed; an instance simply keeps whatever the setters last
 * stored.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Department Master Entity
 */
public class PC_BMN_MST implements TInterfaceHasToObjectArray {

    /** テーブル名称 */
    public static final String TABLE = "PC_BMN_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 部門コード */
    private String dEP_CODE = "";

    /** 部門名称 */
    private String dEP_NAME;

    /** 部門略称 */
    private String dEP_NAME_S;

    /** 部門カナ名称 */
    private String dEP_NAME_K;

    /** 部門区分 */
    private int dEP_KBN;

    /** HSN_SGM区分1 */
    private int hSN_SGM_KBN_1;

    /** HSN_SGM区分2 */
    private int hSN_SGM_KBN_2;

    /** HSN_SGM区分3 */
    private int hSN_SGM_KBN_3;

    /** 取引先コード */
    private String pC_TRI_CODE;

    /** 取引先名称 */
    private String pC_TRI_NAME;

    /** 入力区分 */
    private int iNP_KBN;

    /** 有効開始日 */
    private Date sTR_DATE;

    /** 有効終了日 */
    private Date eND_DATE;

    /** 登録日付 */
    private Date iNP_DATE;

    /** 更新日付 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /**
     * @return dEP_CODE
     */
    public String getDEP_CODE() {
        // Returns "" until setDEP_CODE is called, because this field and kAI_CODE are the only
        // String fields given an empty start value; the other String fields start as null.
        return dEP_CODE;
    }

    /**
     * @param dep_code
     */
    public void setDEP_CODE(String dep_code) {
        // Stores the argument as given with no trimming or check, so passing null replaces the
        // empty default and later shows as "null" in toString.
        dEP_CODE = dep_code;
    }

    /**
     * @return dEP_KBN
     */
    public int getDEP_KBN() {
        // Reads 0 until set, since Java zeroes an uninitialized int field; iNP_KBN and the three
        // HSN_SGM values start the same way, so an unset kind cannot be told apart from an
        // explicit 0.
        return dEP_KBN;
    }

    /**
     * @param dep_kbn
     */
    public void setDEP_KBN(int dep_kbn) {
        dEP_KBN = dep_kbn;
    }

    /**
     * @return dEP_NAME
     */
    public String getDEP_NAME() {
        return dEP_NAME;
    }

    /**
     * @param dep_name
     */
    public void setDEP_NAME(String dep_name) {
        dEP_NAME = dep_name;
    }

    /**
     * @return dEP_NAME_K
     */
    public String getDEP_NAME_K() {
        return dEP_NAME_K;
    }

    /**
     * @param dep_name_k
     */
    public void setDEP_NAME_K(String dep_name_k) {
        dEP_NAME_K = dep_name_k;
    }

    /**
     * @return dEP_NAME_S
     */
    public String getDEP_NAME_S() {
        return dEP_NAME_S;
    }

    /**
     * @param dep_name_s
     */
    public void setDEP_NAME_S(String dep_name_s) {
        dEP_NAME_S = dep_name_s;
    }

    /**
     * @return eND_DATE
     */
    public Date getEND_DATE() {
        // Returns the stored Date object itself, not a copy, so a caller that mutates it also
        // changes this entity.
        return eND_DATE;
    }

    /**
     * @param end_date
     */
    public void setEND_DATE(Date end_date) {
        // Keeps the caller's reference; a later change to that Date object by the caller shows
        // through this entity and through toObjectArray.
        eND_DATE = end_date;
    }

    /**
     * @return hSN_SGM_KBN_1
     */
    public int getHSN_SGM_KBN_1() {
        return hSN_SGM_KBN_1;
    }

    /**
     * @param hsn_sgm_kbn_1
     */
    public void setHSN_SGM_KBN_1(int hsn_sgm_kbn_1) {
        hSN_SGM_KBN_1 = hsn_sgm_kbn_1;
    }

    /**
     * @return hSN_SGM_KBN_2
     */
    public int getHSN_SGM_KBN_2() {
        return hSN_SGM_KBN_2;
    }

    /**
     * @param hsn_sgm_kbn_2
     */
    public void setHSN_SGM_KBN_2(int hsn_sgm_kbn_2) {
        hSN_SGM_KBN_2 = hsn_sgm_kbn_2;
    }

    /**
     * @return hSN_SGM_KBN_3
     */
    public int getHSN_SGM_KBN_3() {
        return hSN_SGM_KBN_3;
    }

    /**
     * @param hsn_sgm_kbn_3
     */
    public void setHSN_SGM_KBN_3(int hsn_sgm_kbn_3) {
        hSN_SGM_KBN_3 = hsn_sgm_kbn_3;
    }

    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param inp_date
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * @return iNP_KBN
     */
    public int getINP_KBN() {
        return iNP_KBN;
    }

    /**
     * @param inp_kbn
     */
    public void setINP_KBN(int inp_kbn) {
        iNP_KBN = inp_kbn;
    }

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code
     */
    public void setKAI_CODE(String kai_code) {
        // Like every setter here, this accepts null and overwrites the field unconditionally.
        kAI_CODE = kai_code;
    }

    /**
     * @return pC_TRI_CODE
     */
    public String getPC_TRI_CODE() {
        return pC_TRI_CODE;
    }

    /**
     * @param pc_tri_code
     */
    public void setPC_TRI_CODE(String pc_tri_code) {
        pC_TRI_CODE = pc_tri_code;
    }

    /**
     * @return pC_TRI_NAME
     */
    public String getPC_TRI_NAME() {
        return pC_TRI_NAME;
    }

    /**
     * @param pc_tri_name
     */
    public void setPC_TRI_NAME(String pc_tri_name) {
        pC_TRI_NAME = pc_tri_name;
    }

    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param prg_id
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * @return sTR_DATE
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * @param str_date
     */
    public void setSTR_DATE(Date str_date) {
        sTR_DATE = str_date;
    }

    /**
     * @return uPD_DATE
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param upd_date
     */
    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    /**
     * @return uSR_ID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param usr_id
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // Builds the text in declaration order; for example a fresh instance starts
        // "[/kAI_CODE=/dEP_CODE=/dEP_NAME=null", because the two code fields begin as empty
        // strings and the other object fields as null.
        StringBuffer buff = new StringBuffer("[");

        buff.append("/kAI_CODE=").append(kAI_CODE);
        buff.append("/dEP_CODE=").append(dEP_CODE);
        buff.append("/dEP_NAME=").append(dEP_NAME);
        buff.append("/dEP_NAME_S=").append(dEP_NAME_S);
        buff.append("/dEP_NAME_K=").append(dEP_NAME_K);
        // int fields append as plain decimal numbers, so an unset kind prints 0.
        buff.append("/dEP_KBN=").append(dEP_KBN);
        buff.append("/hSN_SGM_KBN_1=").append(hSN_SGM_KBN_1);
        buff.append("/hSN_SGM_KBN_2=").append(hSN_SGM_KBN_2);
        buff.append("/hSN_SGM_KBN_3=").append(hSN_SGM_KBN_3);
        buff.append("/pC_TRI_CODE=").append(pC_TRI_CODE);
        buff.append("/pC_TRI_NAME=").append(pC_TRI_NAME);
        buff.append("/iNP_KBN=").append(iNP_KBN);
        // Dates are appended through Date.toString, so they print in the JVM default time zone.
        buff.append("/sTR_DATE=").append(sTR_DATE);
        buff.append("/eND_DATE=").append(eND_DATE);
        buff.append("/iNP_DATE=").append(iNP_DATE);
        buff.append("/uPD_DATE=").append(uPD_DATE);
        buff.append("/pRG_ID=").append(pRG_ID);
        buff.append("/uSR_ID=").append(uSR_ID);

        buff.append("]");

        return buff.toString();
    }

    /**
     * 定義フィールド値を絶対インデックス順に返します。
     * 
     * @see TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {

        // A new ArrayList is built on each call, so callers may add or remove entries without
        // touching the entity; the Date elements, however, are the same objects the fields hold.
        List<Object> list = new ArrayList<Object>();

        list.add(kAI_CODE);
        list.add(dEP_CODE);
        list.add(dEP_NAME);
        list.add(dEP_NAME_S);
        list.add(dEP_NAME_K);
        // From here the order leaves the declaration order used by toString: dEP_KBN is index 5
        // and iNP_KBN index 6, ahead of the three HSN_SGM values at 7 to 9. The int values are
        // boxed to Integer.
        list.add(dEP_KBN);
        list.add(iNP_KBN);
        list.add(hSN_SGM_KBN_1);
        list.add(hSN_SGM_KBN_2);
        list.add(hSN_SGM_KBN_3);
        list.add(pC_TRI_CODE);
        list.add(pC_TRI_NAME);
        // sTR_DATE lands at index 12 and eND_DATE at 13; null fields are added as null entries, so
        // the list always holds 18 elements, the last being uSR_ID at index 17. Inserting or
        // moving an entry shifts every later index.
        list.add(sTR_DATE);
        list.add(eND_DATE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);

        return list;
    }

}
