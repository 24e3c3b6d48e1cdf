/*
 * Holds one row of the PC_CFL_SUM_MST table as a mutable bean of eleven private fields with a
 * getter and setter each, plus toString and toObjectArray. Both read-out methods visit the fields
 * in declaration order, so the text and the list line up position by position. cFL_ODR is kept as
 * a BigDecimal and cFL_HYJ_KBN as an int. No method depends on another and no call order is
 * needed.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * CFL Sum Master Entity
 */
public class PC_CFL_SUM_MST implements TInterfaceHasToObjectArray {

    /** テーブル名称 */
    public static final String TABLE = "PC_CFL_SUM_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** CFLコード */
    private String cFL_CODE = "";

    /** CFL名 */
    private String cFL_NAME;

    /** CFL集計コード */
    private String cFL_SUM_CODE;

    /** CFL集計名 */
    private String cFL_SUM_NAME;

    /** 表示順 */
    private BigDecimal cFL_ODR;

    /** 表示区分 */
    private int cFL_HYJ_KBN;

    /** 登録日付 */
    private Date iNP_DATE;

    /** 更新日付 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /**
     * @return cFL_CODE
     */
    public String getCFL_CODE() {
        // Returns "" on a fresh instance, since this field and kAI_CODE start empty while the
        // other String fields start as null.
        return cFL_CODE;
    }

    /**
     * @param cfl_code セット
     */
    public void setCFL_CODE(String cfl_code) {
        cFL_CODE = cfl_code;
    }

    /**
     * @return cFL_HYJ_KBN
     */
    public int getCFL_HYJ_KBN() {
        // Reads 0 until set, because Java zeroes an uninitialized int field.
        return cFL_HYJ_KBN;
    }

    /**
     * @param cfl_hyj_kbn セット
     */
    public void setCFL_HYJ_KBN(int cfl_hyj_kbn) {
        cFL_HYJ_KBN = cfl_hyj_kbn;
    }

    /**
     * @return cFL_ODR
     */
    public BigDecimal getCFL_ODR() {
        // Null until set; BigDecimal is immutable, so handing out the stored reference lets no
        // caller change it.
        return cFL_ODR;
    }

    /**
     * @param cfl_odr セット
     */
    public void setCFL_ODR(BigDecimal cfl_odr) {
        // Accepts null; a null value prints as "null" in toString and goes into toObjectArray as a
        // null entry.
        cFL_ODR = cfl_odr;
    }

    /**
     * @return cFL_SUM_CODE
     */
    public String getCFL_SUM_CODE() {
        return cFL_SUM_CODE;
    }

    /**
     * @param cfl_sum_code セット
     */
    public void setCFL_SUM_CODE(String cfl_sum_code) {
        cFL_SUM_CODE = cfl_sum_code;
    }

    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param inp_date セット
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code セット
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param prg_id セット
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * @return uPD_DATE
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param upd_date セット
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
     * @param usr_id セット
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    /**
     * @return String
     */
    public String getCFL_NAME() {
        return cFL_NAME;
    }

    /**
     * @param cfl_name セット
     */
    public void setCFL_NAME(String cfl_name) {
        cFL_NAME = cfl_name;
    }

    /**
     * @return String
     */
    public String getCFL_SUM_NAME() {
        // cFL_SUM_NAME is set apart from cFL_SUM_CODE; changing the code does not update the name.
        return cFL_SUM_NAME;
    }

    /**
     * @param cfl_sum_name セット
     */
    public void setCFL_SUM_NAME(String cfl_sum_name) {
        cFL_SUM_NAME = cfl_sum_name;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // Builds the text in declaration order; a fresh instance starts
        // "[/kAI_CODE=/cFL_CODE=/cFL_NAME=null", because the two code fields begin as empty
        // strings and the other object fields as null.
        StringBuffer buff = new StringBuffer("[");

        buff.append("/kAI_CODE=").append(kAI_CODE);
        buff.append("/cFL_CODE=").append(cFL_CODE);
        buff.append("/cFL_NAME=").append(cFL_NAME);
        buff.append("/cFL_SUM_CODE=").append(cFL_SUM_CODE);
        buff.append("/cFL_SUM_NAME=").append(cFL_SUM_NAME);
        // BigDecimal.toString can use exponent notation, so a value built from "1E+3" prints as
        // 1E+3 rather than 1000.
        buff.append("/cFL_ODR=").append(cFL_ODR);
        buff.append("/cFL_HYJ_KBN=").append(cFL_HYJ_KBN);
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

        // A new ArrayList is built on each call, so callers may change the list freely; the Date
        // and BigDecimal elements are the same objects the fields hold.
        List<Object> list = new ArrayList<Object>();

        list.add(kAI_CODE);
        list.add(cFL_CODE);
        list.add(cFL_NAME);
        list.add(cFL_SUM_CODE);
        list.add(cFL_SUM_NAME);
        // cFL_ODR stays a BigDecimal at index 5, and cFL_HYJ_KBN is boxed to Integer at index 6;
        // the list always has 11 entries, ending with uSR_ID at index 10.
        list.add(cFL_ODR);
        list.add(cFL_HYJ_KBN);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);

        return list;
    }

}
