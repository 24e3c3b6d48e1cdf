/*
 * Holds one row of the AR_CTL table as plain mutable fields with paired getters and setters, and
 * exposes the row in two forms: toString gives log-style text and toObjectArray gives an ordered
 * list of values. No setter validates or defaults its input, and every field starts null and stays
 * null until its setter runs.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * AR_CTLテーブルのDto
 */
public class AR_CTLDto implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "AR_CTL";

    private String kAI_CODE;

    private String cNT_NYU_UTK_NO;

    private String cNT_CBK_CODE;

    /**
     * This Date field and the other Date fields below are stored and returned by reference, so a
     * caller that mutates a Date it passed in or got back also changes this object.
     */
    private Date cNT_FROM_DATE;

    private Date cNT_END_DATE;

    private Date cNT_TORIKOMI_DATE;

    private Date cNT_DENPYO_DATE;

    private Date iNP_DATE;

    private Date uPD_DATE;

    private String pRG_ID;

    private String uSR_ID;

    public String getKAI_CODE() {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    public String getCNT_NYU_UTK_NO() {
        return cNT_NYU_UTK_NO;
    }

    public void setCNT_NYU_UTK_NO(String cNT_NYU_UTK_NO) {
        this.cNT_NYU_UTK_NO = cNT_NYU_UTK_NO;
    }

    public String getCNT_CBK_CODE() {
        return cNT_CBK_CODE;
    }

    public void setCNT_CBK_CODE(String cNT_CBK_CODE) {
        this.cNT_CBK_CODE = cNT_CBK_CODE;
    }

    public Date getCNT_FROM_DATE() {
        return cNT_FROM_DATE;
    }

    public void setCNT_FROM_DATE(Date cNT_FROM_DATE) {
        this.cNT_FROM_DATE = cNT_FROM_DATE;
    }

    public Date getCNT_END_DATE() {
        return cNT_END_DATE;
    }

    public void setCNT_END_DATE(Date cNT_END_DATE) {
        this.cNT_END_DATE = cNT_END_DATE;
    }

    public Date getCNT_TORIKOMI_DATE() {
        return cNT_TORIKOMI_DATE;
    }

    public void setCNT_TORIKOMI_DATE(Date cNT_TORIKOMI_DATE) {
        this.cNT_TORIKOMI_DATE = cNT_TORIKOMI_DATE;
    }

    public Date getCNT_DENPYO_DATE() {
        return cNT_DENPYO_DATE;
    }

    public void setCNT_DENPYO_DATE(Date cNT_DENPYO_DATE) {
        this.cNT_DENPYO_DATE = cNT_DENPYO_DATE;
    }

    public Date getINP_DATE() {
        return iNP_DATE;
    }

    public void setINP_DATE(Date iNP_DATE) {
        this.iNP_DATE = iNP_DATE;
    }

    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    public void setUPD_DATE(Date uPD_DATE) {
        this.uPD_DATE = uPD_DATE;
    }

    public String getPRG_ID() {
        return pRG_ID;
    }

    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    public String getUSR_ID() {
        return uSR_ID;
    }

    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    @Override
    public String toString() {
        // Each field is appended as "/name=value" inside brackets, and StringBuffer.append prints
        // a null reference as the text null, so a DTO with only kAI_CODE set to "01" renders as
        // "[/kAI_CODE=01/cNT_NYU_UTK_NO=null/...]", while Dates use Date.toString.
        StringBuffer buff = new StringBuffer("[");
        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/cNT_NYU_UTK_NO=").append(this.cNT_NYU_UTK_NO);
        buff.append("/cNT_CBK_CODE=").append(this.cNT_CBK_CODE);
        buff.append("/cNT_FROM_DATE=").append(this.cNT_FROM_DATE);
        buff.append("/cNT_END_DATE=").append(this.cNT_END_DATE);
        buff.append("/cNT_TORIKOMI_DATE=").append(this.cNT_TORIKOMI_DATE);
        buff.append("/cNT_DENPYO_DATE=").append(this.cNT_DENPYO_DATE);
        buff.append("/iNP_DATE=").append(this.iNP_DATE);
        buff.append("/uPD_DATE=").append(this.uPD_DATE);
        buff.append("/pRG_ID=").append(this.pRG_ID);
        buff.append("/uSR_ID=").append(this.uSR_ID);
        buff.append("]");

        return buff.toString();
    }

    @Override
    public List<Object> toObjectArray() {

        // A new list is built on every call, so callers may add to or clear the result without
        // touching this object's fields.
        List<Object> list = new ArrayList<Object>();

        // Values go in field-declaration order and nulls are kept as null entries, giving exactly
        // 11 elements every time; a value's index is its only link to its field, so inserting or
        // reordering a line here shifts every later position (for example uSR_ID is at index 10).
        list.add(this.kAI_CODE);
        list.add(this.cNT_NYU_UTK_NO);
        list.add(this.cNT_CBK_CODE);
        list.add(this.cNT_FROM_DATE);
        list.add(this.cNT_END_DATE);
        list.add(this.cNT_TORIKOMI_DATE);
        list.add(this.cNT_DENPYO_DATE);
        list.add(this.iNP_DATE);
        list.add(this.uPD_DATE);
        list.add(this.pRG_ID);
        list.add(this.uSR_ID);

        return list;
    }
}
