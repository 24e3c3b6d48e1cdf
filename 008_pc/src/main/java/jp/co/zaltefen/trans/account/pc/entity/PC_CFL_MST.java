/*
 * Holds one row of the PC_CFL_MST table as a mutable bean of nineteen private fields with a getter
 * and setter each, plus toString and toObjectArray. Both read-out methods visit the fields in the
 * same order, declaration order, so the text and the list line up position by position. Code and
 * name pairs such as kMK_CODE and kMK_NAME, or rNZ_CODE and rNZ_NAME, are separate fields that
 * nothing keeps in step. countRow is a String counter carried alongside the row values and
 * included in both outputs. No call order is needed.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * CFL Master Entity
 */
public class PC_CFL_MST implements TInterfaceHasToObjectArray {

    /** テーブル名称 */
    public static final String TABLE = "PC_CFL_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** CFLコード */
    private String cFL_CODE = "";

    /** CFL名称 */
    private String cFL_NAME;

    /** CFL略称 */
    private String cFL_NAME_S;

    /** CFLカナ名称 */
    private String cFL_NAME_K;

    /** 科目コード */
    private String kMK_CODE;

    /** 科目名 */
    private String kMK_NAME;

    /** GAKU_HYG区分 */
    private int gAKU_HYG_KBN;

    /** CFL区分 */
    private int cFL_KBN;

    /** RNZコード */
    private String rNZ_CODE;

    /** RNZ名 */
    private String rNZ_NAME;

    /** 集計区分 */
    private int sUM_KBN;

    /** ZEI_CNT区分 */
    private int zEI_CNT_KBN;

    /** CASH_CNT区分 */
    private int cASH_CNT_KBN;

    /** 登録日付 */
    private Date iNP_DATE;

    /** 更新日付 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /** COUNT */
    private String countRow = "0";

    /**
     * @return cASH_CNT_KBN
     */
    public int getCASH_CNT_KBN() {
        // Reads 0 until set, as do the other int fields cFL_KBN, gAKU_HYG_KBN, sUM_KBN and
        // zEI_CNT_KBN, since Java zeroes uninitialized int fields.
        return cASH_CNT_KBN;
    }

    /**
     * @param cash_cnt_kbn
     */
    public void setCASH_CNT_KBN(int cash_cnt_kbn) {
        cASH_CNT_KBN = cash_cnt_kbn;
    }

    /**
     * @return cFL_CODE
     */
    public String getCFL_CODE() {
        // Returns "" on a fresh instance, since this field and kAI_CODE start empty while the
        // other String fields start as null.
        return cFL_CODE;
    }

    /**
     * @param cfl_code
     */
    public void setCFL_CODE(String cfl_code) {
        cFL_CODE = cfl_code;
    }

    /**
     * @return cFL_KBN
     */
    public int getCFL_KBN() {
        return cFL_KBN;
    }

    /**
     * @param cfl_kbn
     */
    public void setCFL_KBN(int cfl_kbn) {
        cFL_KBN = cfl_kbn;
    }

    /**
     * @return cFL_NAME
     */
    public String getCFL_NAME() {
        return cFL_NAME;
    }

    /**
     * @param cfl_name
     */
    public void setCFL_NAME(String cfl_name) {
        cFL_NAME = cfl_name;
    }

    /**
     * @return cFL_NAME_K
     */
    public String getCFL_NAME_K() {
        return cFL_NAME_K;
    }

    /**
     * @param cfl_name_k
     */
    public void setCFL_NAME_K(String cfl_name_k) {
        cFL_NAME_K = cfl_name_k;
    }

    /**
     * @return cFL_NAME_S
     */
    public String getCFL_NAME_S() {
        return cFL_NAME_S;
    }

    /**
     * @param cfl_name_s
     */
    public void setCFL_NAME_S(String cfl_name_s) {
        cFL_NAME_S = cfl_name_s;
    }

    /**
     * @return gAKU_HYG_KBN
     */
    public int getGAKU_HYG_KBN() {
        return gAKU_HYG_KBN;
    }

    /**
     * @param gaku_hyg_kbn
     */
    public void setGAKU_HYG_KBN(int gaku_hyg_kbn) {
        gAKU_HYG_KBN = gaku_hyg_kbn;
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
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * @return kMK_CODE
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    /**
     * @param kmk_code
     */
    public void setKMK_CODE(String kmk_code) {
        // Setting the code does not touch kMK_NAME; the name must be set on its own or it stays
        // null.
        kMK_CODE = kmk_code;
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
     * @return rNZ_CODE
     */
    public String getRNZ_CODE() {
        return rNZ_CODE;
    }

    /**
     * @param rnz_code
     */
    public void setRNZ_CODE(String rnz_code) {
        // Like setKMK_CODE, this leaves rNZ_NAME unchanged, so the code and name can disagree if
        // only one is set.
        rNZ_CODE = rnz_code;
    }

    /**
     * @return sUM_KBN
     */
    public int getSUM_KBN() {
        return sUM_KBN;
    }

    /**
     * @param sum_kbn
     */
    public void setSUM_KBN(int sum_kbn) {
        sUM_KBN = sum_kbn;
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
     * @return zEI_CNT_KBN
     */
    public int getZEI_CNT_KBN() {
        return zEI_CNT_KBN;
    }

    /**
     * @param zei_cnt_kbn
     */
    public void setZEI_CNT_KBN(int zei_cnt_kbn) {
        zEI_CNT_KBN = zei_cnt_kbn;
    }

    /**
     * @return countRow
     */
    public String getCountRow() {
        // countRow starts as the text "0", not null, and is never parsed or checked here, so it
        // holds whatever string was last set.
        return countRow;
    }

    /**
     * @param countRow セット
     */
    public void setCountRow(String countRow) {
        // Accepts any string, including null or non-numeric text; no conversion to a number
        // happens in this class.
        this.countRow = countRow;
    }

    /**
     * @return String
     */
    public String getKMK_NAME() {
        return kMK_NAME;
    }

    /**
     * @param kmk_name セット
     */
    public void setKMK_NAME(String kmk_name) {
        kMK_NAME = kmk_name;
    }

    /**
     * @return String
     */
    public String getRNZ_NAME() {
        return rNZ_NAME;
    }

    /**
     * @param rnz_name セット
     */
    public void setRNZ_NAME(String rnz_name) {
        rNZ_NAME = rnz_name;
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
        buff.append("/cFL_NAME_S=").append(cFL_NAME_S);
        buff.append("/cFL_NAME_K=").append(cFL_NAME_K);
        buff.append("/kMK_CODE=").append(kMK_CODE);
        buff.append("/kMK_NAME=").append(kMK_NAME);
        buff.append("/gAKU_HYG_KBN=").append(gAKU_HYG_KBN);
        buff.append("/cFL_KBN=").append(cFL_KBN);
        buff.append("/rNZ_CODE=").append(rNZ_CODE);
        buff.append("/rNZ_NAME=").append(rNZ_NAME);
        buff.append("/sUM_KBN=").append(sUM_KBN);
        buff.append("/zEI_CNT_KBN=").append(zEI_CNT_KBN);
        buff.append("/cASH_CNT_KBN=").append(cASH_CNT_KBN);
        // countRow sits between cASH_CNT_KBN and iNP_DATE, the same slot it takes in
        // toObjectArray, and a fresh instance prints "/countRow=0".
        buff.append("/countRow=").append(countRow);
        // Dates are appended through Date.toString, so they print in the JVM default time zone.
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
        // elements are still the objects the fields hold.
        List<Object> list = new ArrayList<Object>();

        list.add(kAI_CODE);
        list.add(cFL_CODE);
        list.add(cFL_NAME);
        list.add(cFL_NAME_S);
        list.add(cFL_NAME_K);
        list.add(kMK_CODE);
        list.add(kMK_NAME);
        // The int fields are boxed to Integer as they are added, at indexes 7, 8, 11, 12 and 13.
        list.add(gAKU_HYG_KBN);
        list.add(cFL_KBN);
        list.add(rNZ_CODE);
        list.add(rNZ_NAME);
        list.add(sUM_KBN);
        list.add(zEI_CNT_KBN);
        list.add(cASH_CNT_KBN);
        // countRow goes in at index 14 as a String, not a number; the four trailing fields follow
        // at 15 to 18, so the list always has 19 entries. Inserting or moving an entry shifts
        // every later index.
        list.add(countRow);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);

        return list;
    }

}
