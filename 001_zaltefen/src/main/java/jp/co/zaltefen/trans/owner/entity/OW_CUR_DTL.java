/*
 * Holds one row of the currency terms table for a loan: currency options, counts and allowances, a
 * day-count flag, account codes and a penalty code. Unlike the other entities in this package it
 * declares no interface, yet it offers the same toObjectArray and toString pair, and both walk all
 * sixteen fields in declaration order. Every field starts null, including the three numeric ones.
 * These are Float wrappers, so an unset value stays distinct from zero.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 為替情報テーブル
 */
public class OW_CUR_DTL {

    /** テーブル名 */
    public final static String TABLE = "OW_CUR_DTL";

    /** 会社コード */
    private String kaiCode;

    /** 船融資番号 */
    private String loanDataNo;

    /** Multi currency option */
    private String multiCurrency = null;

    /** Key currency */
    private String keyCurrency = null;

    /** Currency for repayment */
    private String repaymentCurrency = null;

    /** Changeable counts of key currency */
    private Float changeableCount = null;

    /** Fluctuation allowance of revaluation */
    private Float fluctuationAllowance = null;

    /** Ordinary prepayments allowable count */
    private Float prepaymentUpto = null;

    /** 0:Use 365 days in a year 1:Use 360 days in a year */
    private String bankCloseKbn = null;

    /** 入金口座 */
    private String inputAccountCode = null;

    /** 出金口座 */
    private String outputAccountCode = null;

    /** ペナルティ 0:No penalty 1:3month,2months,3months,6months */
    private String penalty = null;

    /** 作成日時 */
    private Date inpDate = null;

    /** 更新日 */
    private Date updDate = null;

    /** 作成プログラムID */
    private String prgId = null;

    /** 作成ユーザーID */
    private String usrId = null;

    /**
     * Object型配列で返します。
     * @return Object型配列
     */
    public List<Object> toObjectArray() {
        // Returns a new sixteen-entry list whose positions follow the field declarations.
        // changeableCount, fluctuationAllowance and prepaymentUpto sit at 5, 6 and 7 and may be
        // null; bankCloseKbn is at 8, penalty at 11, and the four audit fields at 12 to 15.
        // Inserting a field anywhere but the end shifts every later index.
        List<Object> list = new ArrayList<Object>();
        list.add(this.kaiCode);
        list.add(this.loanDataNo);
        list.add(this.multiCurrency);
        list.add(this.keyCurrency);
        list.add(this.repaymentCurrency);
        list.add(this.changeableCount);
        list.add(this.fluctuationAllowance);
        list.add(this.prepaymentUpto);
        list.add(this.bankCloseKbn);
        list.add(this.inputAccountCode);
        list.add(this.outputAccountCode);
        list.add(this.penalty);
        list.add(this.inpDate);
        list.add(this.updDate);
        list.add(this.prgId);
        list.add(this.usrId);
        return list;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Null fields print as null, and Float values print through Float.toString, so a count set
        // to 3f appears as 3.0. With only kaiCode "K" and loanDataNo "L1" set, the result is K/L1
        // followed by fourteen /null segments.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(this.kaiCode);
        buff.append("/").append(this.loanDataNo);
        buff.append("/").append(this.multiCurrency);
        buff.append("/").append(this.keyCurrency);
        buff.append("/").append(this.repaymentCurrency);
        buff.append("/").append(this.changeableCount);
        buff.append("/").append(this.fluctuationAllowance);
        buff.append("/").append(this.prepaymentUpto);
        buff.append("/").append(this.bankCloseKbn);
        buff.append("/").append(this.inputAccountCode);
        buff.append("/").append(this.outputAccountCode);
        buff.append("/").append(this.penalty);
        buff.append("/").append(this.inpDate);
        buff.append("/").append(this.updDate);
        buff.append("/").append(this.prgId);
        buff.append("/").append(this.usrId);
        buff.append("");
        return buff.toString();
    }

    /**
     * @return BANK_CLOSE_KBN
     */
    public String getBANK_CLOSE_KBN() {
        // Returns the flag exactly as stored. Nothing here maps it to a day count, and any string
        // is accepted, including values other than 0 and 1.
        return bankCloseKbn;
    }

    /**
     * @param bank_close_kbn BANK_CLOSE_KBN
     */
    public void setBANK_CLOSE_KBN(String bank_close_kbn) {
        bankCloseKbn = bank_close_kbn;
    }

    /**
     * @return CHANGEABLE_COUNT
     */
    public Float getCHANGEABLE_COUNT() {
        // Returns the wrapper itself, so unboxing a null result into a float throws
        // NullPointerException.
        return changeableCount;
    }

    /**
     * @param changeable_count CHANGEABLE_COUNT
     */
    public void setCHANGEABLE_COUNT(Float changeable_count) {
        // Accepts null to clear the value. A Float holds only about seven significant digits, so a
        // decimal count or allowance may not come back exactly as written.
        changeableCount = changeable_count;
    }

    /**
     * @return FLUCTUATION_ALLOWANCE
     */
    public Float getFLUCTUATION_ALLOWANCE() {
        return fluctuationAllowance;
    }

    /**
     * @param fluctuation_allowance FLUCTUATION_ALLOWANCE
     */
    public void setFLUCTUATION_ALLOWANCE(Float fluctuation_allowance) {
        fluctuationAllowance = fluctuation_allowance;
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
        // Stores the caller's Date object rather than a copy, so any later change to that object
        // is visible here.
        inpDate = inp_date;
    }

    /**
     * @return INPUT_ACCOUNT_CODE
     */
    public String getINPUT_ACCOUNT_CODE() {
        return inputAccountCode;
    }

    /**
     * @param input_account_code INPUT_ACCOUNT_CODE
     */
    public void setINPUT_ACCOUNT_CODE(String input_account_code) {
        inputAccountCode = input_account_code;
    }

    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        return kaiCode;
    }

    /**
     * @param kai_code KAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        kaiCode = kai_code;
    }

    /**
     * @return KEY_CURRENCY
     */
    public String getKEY_CURRENCY() {
        return keyCurrency;
    }

    /**
     * @param key_currency KEY_CURRENCY
     */
    public void setKEY_CURRENCY(String key_currency) {
        keyCurrency = key_currency;
    }

    /**
     * @return LOAN_DATA_NO
     */
    public String getLOAN_DATA_NO() {
        return loanDataNo;
    }

    /**
     * @param loan_data_no LOAN_DATA_NO
     */
    public void setLOAN_DATA_NO(String loan_data_no) {
        loanDataNo = loan_data_no;
    }

    /**
     * @return MULTI_CURRENCY
     */
    public String getMULTI_CURRENCY() {
        return multiCurrency;
    }

    /**
     * @param multi_currency MULTI_CURRENCY
     */
    public void setMULTI_CURRENCY(String multi_currency) {
        multiCurrency = multi_currency;
    }

    /**
     * @return OUTPUT_ACCOUNT_CODE
     */
    public String getOUTPUT_ACCOUNT_CODE() {
        return outputAccountCode;
    }

    /**
     * @param output_account_code OUTPUT_ACCOUNT_CODE
     */
    public void setOUTPUT_ACCOUNT_CODE(String output_account_code) {
        outputAccountCode = output_account_code;
    }

    /**
     * @return PENALTY
     */
    public String getPENALTY() {
        return penalty;
    }

    /**
     * @param penalty PENALTY
     */
    public void setPENALTY(String penalty) {
        // The parameter shares the field's name, so the this qualifier is what makes this an
        // assignment to the field. The other setters in this class use distinct underscore
        // parameter names and need no qualifier.
        this.penalty = penalty;
    }

    /**
     * @return PREPAYMENT_UPTO
     */
    public Float getPREPAYMENT_UPTO() {
        return prepaymentUpto;
    }

    /**
     * @param prepayment_upto PREPAYMENT_UPTO
     */
    public void setPREPAYMENT_UPTO(Float prepayment_upto) {
        // Stored without range checks, so a negative or fractional allowable count is kept as
        // given.
        prepaymentUpto = prepayment_upto;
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
        prgId = prg_id;
    }

    /**
     * @return REPAYMENT_CURRENCY
     */
    public String getREPAYMENT_CURRENCY() {
        return repaymentCurrency;
    }

    /**
     * @param repayment_currency REPAYMENT_CURRENCY
     */
    public void setREPAYMENT_CURRENCY(String repayment_currency) {
        repaymentCurrency = repayment_currency;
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
        updDate = upd_date;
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
        usrId = usr_id;
    }
}
