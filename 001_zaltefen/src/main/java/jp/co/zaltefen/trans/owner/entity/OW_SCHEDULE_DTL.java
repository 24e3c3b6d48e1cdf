/*
 * Holds one row of the OW_SCHEDULE_DTL table as plain mutable fields, with a getter and a setter
 * for each column and no logic between them. toObjectArray hands out the 22 column values as a
 * positional list, and toString joins the same values with slashes in the same order, so both
 * methods line up one to one with the field declarations. Amounts, rates and codes are kept as
 * text and dates as java.util.Date, and nothing in the class parses, checks or copies them.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * equals and hashCode are not overridden, so two instances holding the same column values still
 * compare as different objects.
 */
public class OW_SCHEDULE_DTL implements TInterfaceHasToObjectArray {

    /** 
     * テーブル名
     */
    public static final String TABLE = "OW_SCHEDULE_DTL";

    /**
     * Date columns start as null. Setters store the caller's Date reference and getters return
     * that same reference, so changing the Date elsewhere also changes this row.
     */
    private Date PAYMENT_DATE = null;

    private Date BANK_PAYMENT_DATE = null;

    private String EVENT_ID;

    private String CUR_CODE;

    /**
     * Amount columns are strings, so no parsing, scale or range check happens here. Whatever text
     * or null was set is exactly what toObjectArray and toString carry.
     */
    private String LOAN_AMOUNT;

    private String PAYMENT_AMOUNT;

    private String KEY_CUR_REMAIN_AMOUNT;

    private String CUR_CONVERT_RATE;

    private String REMAIN_AMOUNT;

    private String RATE;

    private Date TERM_START = null;

    private Date TERM_END = null;

    private String INTEREST_AMOUNT;

    /**
     * KAI_CODE has no initializer and starts null, like every non-Date field here. The shipbuild
     * entities differ: their leading codes start as empty strings.
     */
    private String KAI_CODE;

    private String LOAN_DATA_NO;

    private String SCHEDULE_NO;

    private Date DEN_DATE = null;

    private String DEN_NO;

    private Date INP_DATE = null;

    private Date UPD_DATE = null;

    private String PRG_ID;

    private String USR_ID;


    /**
     * Builds a 22-element list in field declaration order: index 0 is PAYMENT_DATE, 13 is KAI_CODE
     * and 21 is USR_ID. Null columns are added as null elements rather than skipped, so the size
     * never changes and index-based readers depend on this exact order.
     */
    public List<Object> toObjectArray() {
        // A new list on each call means callers may modify the returned list without touching this
        // object's fields, though the Date elements are still the live references.
        List<Object> list = new ArrayList<Object>();
        list.add(PAYMENT_DATE);
        list.add(BANK_PAYMENT_DATE);
        list.add(EVENT_ID);
        list.add(CUR_CODE);
        list.add(LOAN_AMOUNT);
        list.add(PAYMENT_AMOUNT);
        list.add(KEY_CUR_REMAIN_AMOUNT);
        list.add(CUR_CONVERT_RATE);
        list.add(REMAIN_AMOUNT);
        list.add(RATE);
        list.add(TERM_START);
        list.add(TERM_END);
        list.add(INTEREST_AMOUNT);
        list.add(KAI_CODE);
        list.add(LOAN_DATA_NO);
        list.add(SCHEDULE_NO);
        list.add(DEN_DATE);
        list.add(DEN_NO);
        list.add(INP_DATE);
        list.add(UPD_DATE);
        list.add(PRG_ID);
        list.add(USR_ID);
        return list;
    }

    @Override
    public String toString() {
        // Appends the same 22 values in the same order as toObjectArray, joined by "/". A null
        // prints as the text null and a date in Date.toString form, so a fresh row prints null 22
        // times with 21 slashes between.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(PAYMENT_DATE);
        buff.append("/").append(BANK_PAYMENT_DATE);
        buff.append("/").append(EVENT_ID);
        buff.append("/").append(CUR_CODE);
        buff.append("/").append(LOAN_AMOUNT);
        buff.append("/").append(PAYMENT_AMOUNT);
        buff.append("/").append(KEY_CUR_REMAIN_AMOUNT);
        buff.append("/").append(CUR_CONVERT_RATE);
        buff.append("/").append(REMAIN_AMOUNT);
        buff.append("/").append(RATE);
        buff.append("/").append(TERM_START);
        buff.append("/").append(TERM_END);
        buff.append("/").append(INTEREST_AMOUNT);
        buff.append("/").append(KAI_CODE);
        buff.append("/").append(LOAN_DATA_NO);
        buff.append("/").append(SCHEDULE_NO);
        buff.append("/").append(DEN_DATE);
        buff.append("/").append(DEN_NO);
        buff.append("/").append(INP_DATE);
        buff.append("/").append(UPD_DATE);
        buff.append("/").append(PRG_ID);
        buff.append("/").append(USR_ID);
        buff.append("");
        return buff.toString();
    }

    public Date getBANK_PAYMENT_DATE() {
        return BANK_PAYMENT_DATE;
    }

    /**
     * Parameters are lower-case forms of the upper-case field names. Java names are
     * case-sensitive, so nothing is shadowed and this. only makes the target explicit.
     */
    public void setBANK_PAYMENT_DATE(Date bank_payment_date) {
        this.BANK_PAYMENT_DATE = bank_payment_date;
    }

    public String getCUR_CODE() {
        return CUR_CODE;
    }

    public void setCUR_CODE(String cur_code) {
        this.CUR_CODE = cur_code;
    }

    public String getCUR_CONVERT_RATE() {
        return CUR_CONVERT_RATE;
    }

    public void setCUR_CONVERT_RATE(String cur_convert_rate) {
        this.CUR_CONVERT_RATE = cur_convert_rate;
    }

    public Date getDEN_DATE() {
        return DEN_DATE;
    }

    public void setDEN_DATE(Date den_date) {
        this.DEN_DATE = den_date;
    }

    public String getDEN_NO() {
        return DEN_NO;
    }

    public void setDEN_NO(String den_no) {
        this.DEN_NO = den_no;
    }

    public String getEVENT_ID() {
        return EVENT_ID;
    }

    public void setEVENT_ID(String event_id) {
        this.EVENT_ID = event_id;
    }

    public Date getINP_DATE() {
        return INP_DATE;
    }

    public void setINP_DATE(Date inp_date) {
        this.INP_DATE = inp_date;
    }

    /**
     * Returns the stored string as is. A caller that needs a number must parse it and handle null
     * or non-numeric text itself.
     */
    public String getINTEREST_AMOUNT() {
        return INTEREST_AMOUNT;
    }

    public void setINTEREST_AMOUNT(String interest_amount) {
        this.INTEREST_AMOUNT = interest_amount;
    }

    public String getKAI_CODE() {
        return KAI_CODE;
    }

    public void setKAI_CODE(String kai_code) {
        this.KAI_CODE = kai_code;
    }

    public String getKEY_CUR_REMAIN_AMOUNT() {
        return KEY_CUR_REMAIN_AMOUNT;
    }

    public void setKEY_CUR_REMAIN_AMOUNT(String key_cur_remain_amount) {
        this.KEY_CUR_REMAIN_AMOUNT = key_cur_remain_amount;
    }

    public String getLOAN_AMOUNT() {
        return LOAN_AMOUNT;
    }

    public void setLOAN_AMOUNT(String loan_amount) {
        this.LOAN_AMOUNT = loan_amount;
    }

    public String getLOAN_DATA_NO() {
        return LOAN_DATA_NO;
    }

    public void setLOAN_DATA_NO(String loan_data_no) {
        this.LOAN_DATA_NO = loan_data_no;
    }

    public String getPAYMENT_AMOUNT() {
        return PAYMENT_AMOUNT;
    }

    public void setPAYMENT_AMOUNT(String payment_amount) {
        this.PAYMENT_AMOUNT = payment_amount;
    }

    public Date getPAYMENT_DATE() {
        return PAYMENT_DATE;
    }

    public void setPAYMENT_DATE(Date payment_date) {
        this.PAYMENT_DATE = payment_date;
    }

    public String getPRG_ID() {
        return PRG_ID;
    }

    public void setPRG_ID(String prg_id) {
        this.PRG_ID = prg_id;
    }

    /**
     * RATE, like CUR_CONVERT_RATE, is text, and nothing here fixes its decimal format.
     */
    public String getRATE() {
        return RATE;
    }

    public void setRATE(String rate) {
        this.RATE = rate;
    }

    public String getREMAIN_AMOUNT() {
        return REMAIN_AMOUNT;
    }

    public void setREMAIN_AMOUNT(String remain_amount) {
        this.REMAIN_AMOUNT = remain_amount;
    }

    public String getSCHEDULE_NO() {
        return SCHEDULE_NO;
    }

    public void setSCHEDULE_NO(String schedule_no) {
        this.SCHEDULE_NO = schedule_no;
    }

    public Date getTERM_END() {
        return TERM_END;
    }

    public void setTERM_END(Date term_end) {
        this.TERM_END = term_end;
    }

    public Date getTERM_START() {
        return TERM_START;
    }

    /**
     * TERM_START and TERM_END are set independently, and nothing here keeps the start before the
     * end.
     */
    public void setTERM_START(Date term_start) {
        this.TERM_START = term_start;
    }

    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    public void setUPD_DATE(Date upd_date) {
        this.UPD_DATE = upd_date;
    }

    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * USR_ID is the last value in both toObjectArray and toString. A new column added after it
     * must go at the end of both to keep them aligned.
     */
    public void setUSR_ID(String usr_id) {
        this.USR_ID = usr_id;
    }
}
