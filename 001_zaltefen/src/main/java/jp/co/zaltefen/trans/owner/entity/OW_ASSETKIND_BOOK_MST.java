/*
 * Holds one row of the OW_ASSETKIND_BOOK_MST table, whose name the TABLE constant exposes, as
 * plain fields with getters and setters. toObjectArray flattens the twelve fields into a list in a
 * fixed order, and toString joins the same values in the same order with "/" between them. bOOK_NO
 * starts at 1 and the other int fields start at 0, while the object fields stay null until set.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class OW_ASSETKIND_BOOK_MST implements TInterfaceHasToObjectArray {

    /** このエンティティに対応するテーブル名 */
    static public final String TABLE = "OW_ASSETKIND_BOOK_MST";

    /** 会社コード */
    private String kAI_CODE;

    /** 資産種類 */
    private String aSSET_KIND;

    /** 台帳区分 */
    private int bOOK_NO = 1;    // 標準 1

    /** 按分区分 */
    private int pRORATE_CODE;

    /** 計算区分 */
    private int dEPR_METHOD;

    /** 償却限度額率 */
    private Double dEPR_LIM_RATE;

    /** 残存価格率 */
    private Double sALVAGE_RATE;

    /** 償却対象外区分 */
    private String sHR_KBN;

    /** 登録日時 */
    private Date iNP_DATE;

    /** 更新日時 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /**
     * Order is the contract here: index 0 is kAI_CODE and index 11 is uSR_ID, so a new field must
     * be inserted at its matching position, and reordering these lines changes what every later
     * index means.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(aSSET_KIND);
        // The int fields are autoboxed to Integer, so these three entries are never null, while
        // the Double rates, strings and dates go into the list as null when unset.
        list.add(bOOK_NO);
        list.add(pRORATE_CODE);
        list.add(dEPR_METHOD);
        list.add(dEPR_LIM_RATE);
        list.add(sALVAGE_RATE);
        list.add(sHR_KBN);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        return list;
    }

    @Override
    public String toString() {
        // Prints the same twelve values in the same order as toObjectArray, with null printed as
        // "null". A fresh instance gives "null/null/1/0/0/null/null/null/null/null/null/null".
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kAI_CODE);
        buff.append("/").append(aSSET_KIND);
        buff.append("/").append(bOOK_NO);
        buff.append("/").append(pRORATE_CODE);
        buff.append("/").append(dEPR_METHOD);
        buff.append("/").append(dEPR_LIM_RATE);
        buff.append("/").append(sALVAGE_RATE);
        buff.append("/").append(sHR_KBN);
        buff.append("/").append(iNP_DATE);
        buff.append("/").append(uPD_DATE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        buff.append("");
        return buff.toString();
    }

    public String getASSET_KIND() {
        return this.aSSET_KIND;
    }

    public void setASSET_KIND(String asset_kind) {
        this.aSSET_KIND = asset_kind;
    }

    /**
     * Returns 1 unless setBOOK_NO has been called, because the field is initialised to 1 rather
     * than the int default of 0.
     */
    public int getBOOK_NO() {
        return this.bOOK_NO;
    }

    public void setBOOK_NO(int book_no) {
        this.bOOK_NO = book_no;
    }

    /**
     * The rates are boxed Double, so unlike the int fields they can be null, and a caller that
     * unboxes them must check for null first.
     */
    public Double getDEPR_LIM_RATE() {
        return this.dEPR_LIM_RATE;
    }

    public void setDEPR_LIM_RATE(Double depr_lim_rate) {
        this.dEPR_LIM_RATE = depr_lim_rate;
    }

    public int getDEPR_METHOD() {
        return this.dEPR_METHOD;
    }

    public void setDEPR_METHOD(int depr_method) {
        this.dEPR_METHOD = depr_method;
    }

    public Date getINP_DATE() {
        return this.iNP_DATE;
    }

    public void setINP_DATE(Date inp_date) {
        this.iNP_DATE = inp_date;
    }

    public String getKAI_CODE() {
        return this.kAI_CODE;
    }

    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    public String getPRG_ID() {
        return this.pRG_ID;
    }

    public void setPRG_ID(String prg_id) {
        this.pRG_ID = prg_id;
    }

    public int getPRORATE_CODE() {
        return this.pRORATE_CODE;
    }

    public void setPRORATE_CODE(int prorate_code) {
        this.pRORATE_CODE = prorate_code;
    }

    public Double getSALVAGE_RATE() {
        return this.sALVAGE_RATE;
    }

    public void setSALVAGE_RATE(Double salvage_rate) {
        this.sALVAGE_RATE = salvage_rate;
    }

    public String getSHR_KBN() {
        return this.sHR_KBN;
    }

    public void setSHR_KBN(String shr_kbn) {
        this.sHR_KBN = shr_kbn;
    }

    public Date getUPD_DATE() {
        return this.uPD_DATE;
    }

    public void setUPD_DATE(Date upd_date) {
        this.uPD_DATE = upd_date;
    }

    public String getUSR_ID() {
        return this.uSR_ID;
    }

    public void setUSR_ID(String usr_id) {
        this.uSR_ID = usr_id;
    }

}
