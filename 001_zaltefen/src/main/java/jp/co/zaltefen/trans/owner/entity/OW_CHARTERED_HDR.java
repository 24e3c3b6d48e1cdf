/*
 * Holds one row of the chartered header table as plain mutable fields, with getters and setters
 * named after the columns and no validation on either side. Callers fill the object through the
 * setters, then read it back field by field, as one slash-joined string from toString, or as a
 * positional list from toObjectArray. Both outputs walk the twelve fields in the same fixed order,
 * so any code that reads the list by index depends on that order.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * チャーターヘッダ情報テーブル
 */
public class OW_CHARTERED_HDR implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "OW_CHARTERED_HDR";

    /** 会社コード */
    private String kaiCode = "";

    /** 船番 */
    private String vesselCode = "";

    /** 取引状態 */
    private String contractStatus;

    /** ブローカレッジ */
    private String brokrage;

    /** パーセンテージ */
    private double percentage;

    /** 通貨 */
    private String curCode;

    /** 包括金額 */
    private double amount;

    /** 備考 */
    private String remarks;

    /** 作成日時 */
    private Date inpDate;

    /** 更新日時 */
    private Date updDate;

    /** 作成プログラムID */
    private String prgId;

    /** 作成ユーザーID */
    private String usrId;

    /**
     * @return AMOUNT
     */
    public double getAMOUNT() {
        // Amount and percentage are primitives, so an unset value reads as 0.0 rather than null,
        // and a caller cannot tell "not entered" from a real zero.
        return amount;
    }

    /**
     * @param amount AMOUNT
     */
    public void setAMOUNT(double amount) {
        this.amount = amount;
    }

    /**
     * @return BROKRAGE
     */
    public String getBROKRAGE() {
        return brokrage;
    }

    /**
     * @param brokrage BROKRAGE
     */
    public void setBROKRAGE(String brokrage) {
        this.brokrage = brokrage;
    }

    /**
     * @return CONTRACT_STATUS
     */
    public String getCONTRACT_STATUS() {
        return contractStatus;
    }

    /**
     * @param contract_status CONTRACT_STATUS
     */
    public void setCONTRACT_STATUS(String contract_status) {
        this.contractStatus = contract_status;
    }

    /**
     * @return CUR_CODE
     */
    public String getCUR_CODE() {
        return curCode;
    }

    /**
     * @param cur_code CUR_CODE
     */
    public void setCUR_CODE(String cur_code) {
        this.curCode = cur_code;
    }

    /**
     * @return INP_DATE
     */
    public Date getINP_DATE() {
        return inpDate;
    }

    /**
     * @param inp_date INP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        // The entity keeps the caller's Date object itself, not a copy, so later changes to that
        // Date object show up here too.
        this.inpDate = inp_date;
    }

    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        // Starts as the empty string rather than null, as vesselCode does, so a fresh object
        // yields "" for both fields in toString and toObjectArray until they are set.
        return kaiCode;
    }

    /**
     * @param kai_code KAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        this.kaiCode = kai_code;
    }

    /**
     * @return PERCENTAGE
     */
    public double getPERCENTAGE() {
        return percentage;
    }

    /**
     * @param percentage PERCENTAGE
     */
    public void setPERCENTAGE(double percentage) {
        this.percentage = percentage;
    }

    /**
     * @return PRG_ID
     */
    public String getPRG_ID() {
        return prgId;
    }

    /**
     * @param prg_id PRG_ID
     */
    public void setPRG_ID(String prg_id) {
        this.prgId = prg_id;
    }

    /**
     * @return REMARKS
     */
    public String getREMARKS() {
        return remarks;
    }

    /**
     * @param remarks REMARKS
     */
    public void setREMARKS(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @return UPD_DATE
     */
    public Date getUPD_DATE() {
        return updDate;
    }

    /**
     * @param upd_date UPD_DATE
     */
    public void setUPD_DATE(Date upd_date) {
        this.updDate = upd_date;
    }

    /**
     * @return USR_ID
     */
    public String getUSR_ID() {
        return usrId;
    }

    /**
     * @param usr_id USR_ID
     */
    public void setUSR_ID(String usr_id) {
        this.usrId = usr_id;
    }

    /**
     * @return VESSEL_CODE
     */
    public String getVESSEL_CODE() {
        return vesselCode;
    }

    /**
     * @param vessel_code VESSEL_CODE
     */
    public void setVESSEL_CODE(String vessel_code) {
        this.vesselCode = vessel_code;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Each field after the first gets a slash in front of it. Null references print as the
        // text null, and doubles print in Java's default form. For a fresh object with kaiCode "A"
        // and vesselCode "V1" set, the result is
        // A/V1/null/null/0.0/null/0.0/null/null/null/null/null.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(this.kaiCode);
        buff.append("/").append(this.vesselCode);
        buff.append("/").append(this.contractStatus);
        buff.append("/").append(this.brokrage);
        buff.append("/").append(this.percentage);
        buff.append("/").append(this.curCode);
        buff.append("/").append(this.amount);
        buff.append("/").append(this.remarks);
        // Dates are rendered with Date.toString, so the text depends on the JVM's default time
        // zone.
        buff.append("/").append(this.inpDate);
        buff.append("/").append(this.updDate);
        buff.append("/").append(this.prgId);
        buff.append("/").append(this.usrId);
        buff.append("");
        return buff.toString();
    }

    /**
     * Object型配列で返します。
     * 
     * @return Object型配列
     */
    public List<Object> toObjectArray() {
        // Builds a new list on each call with exactly twelve entries. Percentage lands at index 4
        // and amount at index 6, both autoboxed to Double, while unset reference fields stay as
        // null entries. A new field must be added here at its matching position, or every later
        // index shifts.
        List<Object> list = new ArrayList<Object>();
        list.add(this.kaiCode);
        list.add(this.vesselCode);
        list.add(this.contractStatus);
        list.add(this.brokrage);
        list.add(this.percentage);
        list.add(this.curCode);
        list.add(this.amount);
        list.add(this.remarks);
        list.add(this.inpDate);
        list.add(this.updDate);
        list.add(this.prgId);
        list.add(this.usrId);
        return list;
    }
}
