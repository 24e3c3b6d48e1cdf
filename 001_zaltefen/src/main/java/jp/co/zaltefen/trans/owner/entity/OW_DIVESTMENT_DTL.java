/*
 * Holds one planned vessel sale row: company and vessel codes, a contract status, the sale year
 * and month, an expected price and its currency, plus audit fields. Callers set values through
 * setters that store them unchecked. They read them back by getter, as a slash-joined string, or
 * as an eleven-entry positional list, and the string and the list share one field order.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Year and price are primitives, so both read as 0 until set and can never be null in either
 * output.
 */
public class OW_DIVESTMENT_DTL implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "OW_DIVESTMENT_DTL";

    /** 会社コード */
    private String kaiCode;

    /** 船番 */
    private String vesselCode;

    /** 取引状態 */
    private String contractStatus;

    /** 売却年 */
    private int divestmentYear;

    /**
     * 売却月<br>
     * <br>
     * <code>divestment</code> コードフィールド
     */
    private String divestment;

    /** 見込価格 */
    private long divestAmount;

    /** 通貨 */
    private String divestCur;

    /** 作成日時 */
    private Date inpDate;

    /** 更新日 */
    private Date updDate;

    /** 作成プログラムID */
    private String prgId;

    /** 作成ユーザーID */
    private String usrId;

    /**
     * @return contractStatus
     */
    public String getCONTRACT_STATUS() {
        return this.contractStatus;
    }

    /**
     * @return divestAmount
     */
    public long getDIVEST_AMOUNT() {
        return this.divestAmount;
    }

    /**
     * @return divestCur
     */
    public String getDIVEST_CUR() {
        return this.divestCur;
    }

    /**
     * @return divestment
     */
    public String getDIVESTMENT() {
        return this.divestment;
    }

    /**
     * @return divestmentYear
     */
    public int getDIVESTMENT_YEAR() {
        return this.divestmentYear;
    }

    /**
     * @return inpDate
     */
    public Date getINP_DATE() {
        return this.inpDate;
    }

    /**
     * @return kaiCode
     */
    public String getKAI_CODE() {
        return this.kaiCode;
    }

    /**
     * @return prgId
     */
    public String getPRG_ID() {
        return this.prgId;
    }

    /**
     * @return updDate
     */
    public Date getUPD_DATE() {
        return this.updDate;
    }

    /**
     * @return usrId
     */
    public String getUSR_ID() {
        return this.usrId;
    }

    /**
     * @return vesselCode
     */
    public String getVESSEL_CODE() {
        return this.vesselCode;
    }

    /**
     * @param contractStatus
     */
    public void setCONTRACT_STATUS(String contractStatus) {
        // Every setter parameter here shares its field's name, so the this qualifier on each
        // assignment is required. Without it, the parameter would be assigned to itself and the
        // field would stay unchanged.
        this.contractStatus = contractStatus;
    }

    /**
     * @param divestAmount
     */
    public void setDIVEST_AMOUNT(long divestAmount) {
        // A long holds whole numbers only, so a caller must round or truncate a price with a
        // fractional part before passing it in.
        this.divestAmount = divestAmount;
    }

    /**
     * @param divestCur
     */
    public void setDIVEST_CUR(String divestCur) {
        this.divestCur = divestCur;
    }

    /**
     * @param divestment
     */
    public void setDIVESTMENT(String divestment) {
        // Stored as a free-form string; nothing here checks that it is a valid month or relates it
        // to DIVESTMENT_YEAR.
        this.divestment = divestment;
    }

    /**
     * @param divestmentYear
     */
    public void setDIVESTMENT_YEAR(int divestmentYear) {
        this.divestmentYear = divestmentYear;
    }

    /**
     * @param inpDate
     */
    public void setINP_DATE(Date inpDate) {
        this.inpDate = inpDate;
    }

    /**
     * @param kaiCode
     */
    public void setKAI_CODE(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @param prgId
     */
    public void setPRG_ID(String prgId) {
        this.prgId = prgId;
    }

    /**
     * @param updDate
     */
    public void setUPD_DATE(Date updDate) {
        this.updDate = updDate;
    }

    /**
     * @param usrId
     */
    public void setUSR_ID(String usrId) {
        this.usrId = usrId;
    }

    /**
     * @param vesselCode
     */
    public void setVESSEL_CODE(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // For an object with only kaiCode "K1" and vesselCode "V9" set, the result is
        // K1/V9/null/0/null/0/null/null/null/null/null. The two zeros come from the int year and
        // the long price.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(this.kaiCode);
        buff.append("/").append(this.vesselCode);
        buff.append("/").append(this.contractStatus);
        buff.append("/").append(this.divestmentYear);
        buff.append("/").append(this.divestment);
        buff.append("/").append(this.divestAmount);
        buff.append("/").append(this.divestCur);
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
        // Returns a fresh list of eleven entries. divestmentYear is boxed to Integer at index 3
        // and divestAmount to Long at index 5, so readers must cast those positions to those
        // types, not to Double as with the amounts in the other entities here.
        List<Object> list = new ArrayList<Object>();
        list.add(this.kaiCode);
        list.add(this.vesselCode);
        list.add(this.contractStatus);
        list.add(this.divestmentYear);
        list.add(this.divestment);
        list.add(this.divestAmount);
        list.add(this.divestCur);
        list.add(this.inpDate);
        list.add(this.updDate);
        list.add(this.prgId);
        list.add(this.usrId);
        return list;
    }
}
