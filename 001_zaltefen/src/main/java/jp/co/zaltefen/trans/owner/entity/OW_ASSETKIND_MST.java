/*
 * Holds one row of the OW_ASSETKIND_MST table, whose name the TABLE constant exposes, as plain
 * fields with getters and setters. toObjectArray flattens the eleven fields into a list in a fixed
 * order, and toString joins the same values with "/" for display. sHR_KBN starts as the string "0"
 * and bEGIN_COST as 0, while the other fields stay null until set.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class OW_ASSETKIND_MST implements TInterfaceHasToObjectArray {

    /** このエンティティに対応するテーブル名 */
    static public final String TABLE = "OW_ASSETKIND_MST";

    /** 会社コード */
    private String kAI_CODE;

    /** 資産種類 */
    private String aSSET_KIND;

    /** 種類名称 */
    private String aSSET_KIND_NAME;

    /** 種類略称S */
    private String aSSET_KIND_NAMES;

    /** 種類略称K */
    private String aSSET_KIND_NAMEK;

    /** 期首固定資産額 */
    private int bEGIN_COST;

    /** 償却対象外区分 */
    private String sHR_KBN = "0";

    /** 登録日時 */
    private Date iNP_DATE;

    /** 更新日時 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /**
     * Order is the contract here: index 0 is kAI_CODE and index 10 is uSR_ID, so a new field must
     * be inserted at its matching position, or every later index shifts.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(aSSET_KIND);
        list.add(aSSET_KIND_NAME);
        list.add(aSSET_KIND_NAMES);
        list.add(aSSET_KIND_NAMEK);
        // bEGIN_COST is an int, so this entry is an Integer that is never null and is 0 when
        // unset.
        list.add(bEGIN_COST);
        list.add(sHR_KBN);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        return list;
    }

    @Override
    public String toString() {
        // Prints the same eleven values in the same order as toObjectArray, with null printed as
        // "null". A fresh instance gives "null/null/null/null/null/0/0/null/null/null/null", where
        // the second 0 is the string default of sHR_KBN.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kAI_CODE);
        buff.append("/").append(aSSET_KIND);
        buff.append("/").append(aSSET_KIND_NAME);
        buff.append("/").append(aSSET_KIND_NAMES);
        buff.append("/").append(aSSET_KIND_NAMEK);
        buff.append("/").append(bEGIN_COST);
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

    public String getASSET_KIND_NAME() {
        return this.aSSET_KIND_NAME;
    }

    public void setASSET_KIND_NAME(String asset_kind_name) {
        this.aSSET_KIND_NAME = asset_kind_name;
    }

    public String getASSET_KIND_NAMEK() {
        return this.aSSET_KIND_NAMEK;
    }

    public void setASSET_KIND_NAMEK(String asset_kind_namek) {
        this.aSSET_KIND_NAMEK = asset_kind_namek;
    }

    public String getASSET_KIND_NAMES() {
        return this.aSSET_KIND_NAMES;
    }

    public void setASSET_KIND_NAMES(String asset_kind_names) {
        this.aSSET_KIND_NAMES = asset_kind_names;
    }

    /**
     * Because the field is an int, an unset value reads as 0, and a cost outside the int range
     * cannot be held.
     */
    public int getBEGIN_COST() {
        return this.bEGIN_COST;
    }

    public void setBEGIN_COST(int begin_cost) {
        this.bEGIN_COST = begin_cost;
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

    /**
     * Returns "0" until setSHR_KBN is called, since the field starts at "0". The setter accepts
     * null, which then reaches both toObjectArray and toString.
     */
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
