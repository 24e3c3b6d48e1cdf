/*
 * Holds the parameters for the payment list call: twelve package-private fields with initializers,
 * plus a private langCode. The String fields start as empty strings and the two Timestamp fields
 * start as null, so an unset code reads as "" and not null. Every field has one getter and one
 * setter that read or store the value as given.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.sql.Timestamp;

/**
 * 支払一覧表（振込）ＡＰＩパラメータ
 */
public class AP0262Param {

    /** 会社コード */
    String cmpCode = "";

    /** 伝票日付FROM */
    Timestamp strDate = null;

    /** 伝票日付TO */
    Timestamp endDate = null;

    /** 更新区分 */
    String updKbn = "";

    /** 支払い手段 */
    String shihaState = "";

    /** 支払い区分 */
    String shihaKbn = "";

    /** 取引先コード */
    String tRI_CODE = "";

    /** 支払方法コード */
    String houCode = "";

    /** 銀行口座コード */
    String cbkCode = "";

    /** 対象部門 */
    String dEP_CODE = "";

    /** プログラムＩＤ */
    String progId = "";

    /** ユーザーコード*/
    String usrCode = "";

    /**
     * Unlike the other fields, langCode is private and has no initializer, so getLanguageCode
     * returns null until setLanguageCode is called.
     */
    private String langCode;

    public String getCmpCode() {
        return cmpCode;
    }

    /**
     * Setters store the argument unchanged, so passing null replaces the "" default with null.
     */
    public void setCmpCode(String inCmpCode) {
        cmpCode = inCmpCode;
    }

    public Timestamp getStrDate() {
        return strDate;
    }

    /**
     * The Timestamp reference is stored as passed, not copied. setEndDate behaves the same way,
     * and both dates stay null until set.
     */
    public void setStrDate(Timestamp inStrDate) {
        strDate = inStrDate;
    }

    public Timestamp getEndDate() {
        return endDate;
    }

    public void setEndDate(Timestamp inEndDate) {
        endDate = inEndDate;
    }

    public String getUpdKbn() {
        return updKbn;
    }

    public void setUpdKbn(String inUpdKbn) {
        updKbn = inUpdKbn;
    }

    public String getShihaState() {
        return shihaState;
    }

    public void setShihaState(String inShihaState) {
        shihaState = inShihaState;
    }

    public String getShihaKbn() {
        return shihaKbn;
    }

    public void setShihaKbn(String inShihaKbn) {
        shihaKbn = inShihaKbn;
    }

    public String getTRI_CODE() {
        return tRI_CODE;
    }

    public void setTRI_CODE(String inTRI_CODE) {
        tRI_CODE = inTRI_CODE;
    }

    public String getHouCode() {
        return houCode;
    }

    public void setHouCode(String inHouCode) {
        houCode = inHouCode;
    }

    public String getCbkCode() {
        return cbkCode;
    }

    public void setCbkCode(String inCbkCode) {
        cbkCode = inCbkCode;
    }

    public String getDEP_CODE() {
        return dEP_CODE;
    }

    public void setDEP_CODE(String inDEP_CODE) {
        dEP_CODE = inDEP_CODE;
    }

    public String getProgId() {
        return progId;
    }

    /**
     * progId starts as "" and is stored only as given here.
     */
    public void setProgId(String inProgId) {
        progId = inProgId;
    }

    public String getUsrCode() {
        return usrCode;
    }

    public void setUsrCode(String inUsrCode) {
        usrCode = inUsrCode;
    }

    /**
     * @param langCode 言語コード
     */
    public void setLanguageCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * @return 言語コード
     */
    public String getLanguageCode() {
        return this.langCode;
    }
}
