/*
 * Holds one row of the AR_NHS_MST table as 19 mutable fields with getters and setters, mixing
 * String, Integer, Long and Date values. The row is rendered either as bracketed text through
 * toString or as an ordered value list through toObjectArray. No setter checks or converts its
 * input, and every field starts null. Both output methods walk the fields in the same declared
 * order, so a change to the field set means editing both methods in step.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * AR_NHSマスタのDto
 */
public class AR_NHS_MSTDto implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "AR_NHS_MST";

    private String kAI_CODE;

    private String nHS_IN_FOLDER;

    private String nHS_BAK_FOLDER;

    /**
     * Boxed Integer rather than int, so an unset length stays null instead of reading as 0, and
     * any caller that unboxes it must handle null.
     */
    private Integer nHS_REC_LENGTH;

    private String nHS_CRLF_KBN;

    /**
     * The two Long amounts are independent fields with no check between them, so a start value
     * above the end value, or either one null, is stored exactly as given.
     */
    private Long nHS_TESU_STR_KIN;

    private Long nHS_TESU_END_KIN;

    private String nHS_TESU_KMK_CODE;

    private String nHS_TESU_HKM_CODE;

    private String nHS_TESU_UKM_CODE;

    private String nHS_TESU_DEP_CODE;

    private String nHS_TESU_ZEI_CODE;

    /**
     * The audit Dates are held and returned by reference, so mutating a Date passed to setINP_DATE
     * or one obtained from getUPD_DATE also changes this object.
     */
    private Date iNP_DATE;

    private Date uPD_DATE;

    private String pRG_ID;

    private String uSR_ID;

    /**
     * These three fields come after the audit fields in both declaration and output order, so in
     * toObjectArray they sit at indexes 16 to 18, after uSR_ID at 15.
     */
    private String nHS_SEI_NO_INP_KBN;

    private String nHS_SEI_KBN;

    private String nHS_FORMAT_TYPE;

    public String getKAI_CODE() {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    public String getNHS_IN_FOLDER() {
        return nHS_IN_FOLDER;
    }

    public void setNHS_IN_FOLDER(String nHS_IN_FOLDER) {
        this.nHS_IN_FOLDER = nHS_IN_FOLDER;
    }

    public String getNHS_BAK_FOLDER() {
        return nHS_BAK_FOLDER;
    }

    public void setNHS_BAK_FOLDER(String nHS_BAK_FOLDER) {
        this.nHS_BAK_FOLDER = nHS_BAK_FOLDER;
    }

    public Integer getNHS_REC_LENGTH() {
        return nHS_REC_LENGTH;
    }

    public void setNHS_REC_LENGTH(Integer nHS_REC_LENGTH) {
        this.nHS_REC_LENGTH = nHS_REC_LENGTH;
    }

    public String getNHS_CRLF_KBN() {
        return nHS_CRLF_KBN;
    }

    public void setNHS_CRLF_KBN(String nHS_CRLF_KBN) {
        this.nHS_CRLF_KBN = nHS_CRLF_KBN;
    }

    public Long getNHS_TESU_STR_KIN() {
        return nHS_TESU_STR_KIN;
    }

    public void setNHS_TESU_STR_KIN(Long nHS_TESU_STR_KIN) {
        this.nHS_TESU_STR_KIN = nHS_TESU_STR_KIN;
    }

    public Long getNHS_TESU_END_KIN() {
        return nHS_TESU_END_KIN;
    }

    public void setNHS_TESU_END_KIN(Long nHS_TESU_END_KIN) {
        this.nHS_TESU_END_KIN = nHS_TESU_END_KIN;
    }

    public String getNHS_TESU_KMK_CODE() {
        return nHS_TESU_KMK_CODE;
    }

    public void setNHS_TESU_KMK_CODE(String nHS_TESU_KMK_CODE) {
        this.nHS_TESU_KMK_CODE = nHS_TESU_KMK_CODE;
    }

    public String getNHS_TESU_HKM_CODE() {
        return nHS_TESU_HKM_CODE;
    }

    public void setNHS_TESU_HKM_CODE(String nHS_TESU_HKM_CODE) {
        this.nHS_TESU_HKM_CODE = nHS_TESU_HKM_CODE;
    }

    public String getNHS_TESU_UKM_CODE() {
        return nHS_TESU_UKM_CODE;
    }

    public void setNHS_TESU_UKM_CODE(String nHS_TESU_UKM_CODE) {
        this.nHS_TESU_UKM_CODE = nHS_TESU_UKM_CODE;
    }

    public String getNHS_TESU_DEP_CODE() {
        return nHS_TESU_DEP_CODE;
    }

    public void setNHS_TESU_DEP_CODE(String nHS_TESU_DEP_CODE) {
        this.nHS_TESU_DEP_CODE = nHS_TESU_DEP_CODE;
    }

    public String getNHS_TESU_ZEI_CODE() {
        return nHS_TESU_ZEI_CODE;
    }

    public void setNHS_TESU_ZEI_CODE(String nHS_TESU_ZEI_CODE) {
        this.nHS_TESU_ZEI_CODE = nHS_TESU_ZEI_CODE;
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

    public String getNHS_SEI_NO_INP_KBN() {
        return nHS_SEI_NO_INP_KBN;
    }

    public void setNHS_SEI_NO_INP_KBN(String nHS_SEI_NO_INP_KBN) {
        this.nHS_SEI_NO_INP_KBN = nHS_SEI_NO_INP_KBN;
    }

    public String getNHS_SEI_KBN() {
        return nHS_SEI_KBN;
    }

    public void setNHS_SEI_KBN(String nHS_SEI_KBN) {
        this.nHS_SEI_KBN = nHS_SEI_KBN;
    }

    public String getNHS_FORMAT_TYPE() {
        return nHS_FORMAT_TYPE;
    }

    public void setNHS_FORMAT_TYPE(String nHS_FORMAT_TYPE) {
        this.nHS_FORMAT_TYPE = nHS_FORMAT_TYPE;
    }

    @Override
    public String toString() {
        // Each field is appended as "/name=value" between brackets. A null reference prints as
        // null, an Integer or Long prints its decimal digits, and a Date uses Date.toString, so a
        // record with kAI_CODE "01" and nHS_REC_LENGTH 120 starts
        // "[/kAI_CODE=01/nHS_IN_FOLDER=null/nHS_BAK_FOLDER=null/nHS_REC_LENGTH=120/...".
        StringBuffer buff = new StringBuffer("[");
        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/nHS_IN_FOLDER=").append(this.nHS_IN_FOLDER);
        buff.append("/nHS_BAK_FOLDER=").append(this.nHS_BAK_FOLDER);
        buff.append("/nHS_REC_LENGTH=").append(this.nHS_REC_LENGTH);
        buff.append("/nHS_CRLF_KBN=").append(this.nHS_CRLF_KBN);
        buff.append("/nHS_TESU_STR_KIN=").append(this.nHS_TESU_STR_KIN);
        buff.append("/nHS_TESU_END_KIN=").append(this.nHS_TESU_END_KIN);
        buff.append("/nHS_TESU_KMK_CODE=").append(this.nHS_TESU_KMK_CODE);
        buff.append("/nHS_TESU_HKM_CODE=").append(this.nHS_TESU_HKM_CODE);
        buff.append("/nHS_TESU_UKM_CODE=").append(this.nHS_TESU_UKM_CODE);
        buff.append("/nHS_TESU_DEP_CODE=").append(this.nHS_TESU_DEP_CODE);
        buff.append("/nHS_TESU_ZEI_CODE=").append(this.nHS_TESU_ZEI_CODE);
        buff.append("/iNP_DATE=").append(this.iNP_DATE);
        buff.append("/uPD_DATE=").append(this.uPD_DATE);
        buff.append("/pRG_ID=").append(this.pRG_ID);
        buff.append("/uSR_ID=").append(this.uSR_ID);
        buff.append("/nHS_SEI_NO_INP_KBN=").append(this.nHS_SEI_NO_INP_KBN);
        buff.append("/nHS_SEI_KBN=").append(this.nHS_SEI_KBN);
        buff.append("/nHS_FORMAT_TYPE=").append(this.nHS_FORMAT_TYPE);
        buff.append("]");

        return buff.toString();
    }

    @Override
    public List<Object> toObjectArray() {

        // A fresh list is built on every call, so adding to or clearing the result leaves the
        // fields untouched.
        List<Object> list = new ArrayList<Object>();

        // Exactly 19 entries go in declaration order, with nulls added as null elements rather
        // than skipped, so the list size never varies. A value is identified by its index alone,
        // for example nHS_TESU_STR_KIN at 5 and nHS_TESU_END_KIN at 6, so moving a line here
        // shifts every later index.
        list.add(this.kAI_CODE);
        list.add(this.nHS_IN_FOLDER);
        list.add(this.nHS_BAK_FOLDER);
        list.add(this.nHS_REC_LENGTH);
        list.add(this.nHS_CRLF_KBN);
        list.add(this.nHS_TESU_STR_KIN);
        list.add(this.nHS_TESU_END_KIN);
        list.add(this.nHS_TESU_KMK_CODE);
        list.add(this.nHS_TESU_HKM_CODE);
        list.add(this.nHS_TESU_UKM_CODE);
        list.add(this.nHS_TESU_DEP_CODE);
        list.add(this.nHS_TESU_ZEI_CODE);
        list.add(this.iNP_DATE);
        list.add(this.uPD_DATE);
        list.add(this.pRG_ID);
        list.add(this.uSR_ID);
        list.add(this.nHS_SEI_NO_INP_KBN);
        list.add(this.nHS_SEI_KBN);
        list.add(this.nHS_FORMAT_TYPE);

        return list;
    }
}
