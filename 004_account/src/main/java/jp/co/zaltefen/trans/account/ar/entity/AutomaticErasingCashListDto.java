/*
 * Holds one receipt row for an automatic-clearing list in plain fields with getters and setters,
 * and flattens it in two ways. toString joins the values with slashes, and toObjectArray returns
 * them as a list for callers of TInterfaceHasToObjectArray. Both methods emit the same sixteen
 * values in the same order, so a column added or moved in one must be matched in the other. No
 * method checks or converts values, and whatever a setter stores is passed through unchanged.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * The String fields start as "", so a fresh instance shows no "null" text for them.
 * nYU_KANJYO_DATE starts as null and nYU_KIN as 0.0, so until they are set those two show as
 * "null" and "0.0".
 */
public class AutomaticErasingCashListDto implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "AR_KES_DAT";

    /** 入金消込区分 */
    private String nYU_KESI_KBN = "";

    /** 学習フラグ */
    private String sTUDY_FLAG = "";

    /** 入金依頼人名 */
    private String nYU_IRAI_NAME = "";

    /** 入金金額 */
    private double nYU_KIN;

    /** 入金手数料 */
    private String nYU_TESU_KIN = "";

    /** 入金勘定日 */
    private Date nYU_KANJYO_DATE;

    /** 入金銀行コード */
    private String nYU_CBK_CODE = "";

    /** 入金銀行名 */
    private String bNK_NAME_S = "";

    /** 支店名(略) */
    private String bNK_STN_NAME_S = "";

    /** 入金振込銀行 */
    private String nYU_SMK_BNK_NAME = "";

    /** 入金振込支店 */
    private String nYU_SMK_STN_NAME = "";

    /**
     * This code field has no doc comment. It is the twelfth value emitted by toString and
     * toObjectArray, right after the two transfer bank and branch name fields.
     */
    private String nYU_TRI_CODE = "";

    /**
     * Emitted thirteenth by both flattening methods, and nYU_GYO_NO below is emitted fourteenth.
     */
    private String nYU_UTK_NO = "";

    /**
     * Kept as a String, so leading zeros or non-numeric text are stored exactly as given.
     */
    private String nYU_GYO_NO = "";

    /** 操作フラグ */
    private String hANDLE_FLAG = "";

    /** 自動フラグ */
    private String aUTO_FLAG = "";

    public String getAUTO_FLAG() {
        return aUTO_FLAG;
    }

    public void setAUTO_FLAG(String auto_flag) {
        aUTO_FLAG = auto_flag;
    }

    public String getHANDLE_FLAG() {
        return hANDLE_FLAG;
    }

    public void setHANDLE_FLAG(String handle_flag) {
        hANDLE_FLAG = handle_flag;
    }

    public String getBNK_NAME_S() {
        return bNK_NAME_S;
    }

    public void setBNK_NAME_S(String bnk_name_s) {
        bNK_NAME_S = bnk_name_s;
    }

    public String getBNK_STN_NAME_S() {
        return bNK_STN_NAME_S;
    }

    public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
        bNK_STN_NAME_S = bnk_stn_name_s;
    }

    public String getSTUDY_FLAG() {
        return sTUDY_FLAG;
    }

    public void setSTUDY_FLAG(String study_flag) {
        sTUDY_FLAG = study_flag;
    }

    public String getNYU_CBK_CODE() {
        return nYU_CBK_CODE;
    }

    public void setNYU_CBK_CODE(String nyu_cbk_code) {
        nYU_CBK_CODE = nyu_cbk_code;
    }

    public String getNYU_GYO_NO() {
        return nYU_GYO_NO;
    }

    public void setNYU_GYO_NO(String nyu_gyo_no) {
        nYU_GYO_NO = nyu_gyo_no;
    }

    public String getNYU_IRAI_NAME() {
        return nYU_IRAI_NAME;
    }

    public void setNYU_IRAI_NAME(String nyu_irai_name) {
        nYU_IRAI_NAME = nyu_irai_name;
    }

    public String getNYU_KESI_KBN() {
        return nYU_KESI_KBN;
    }

    public void setNYU_KESI_KBN(String nyu_kesi_kbn) {
        nYU_KESI_KBN = nyu_kesi_kbn;
    }

    public String getNYU_SMK_BNK_NAME() {
        return nYU_SMK_BNK_NAME;
    }

    public void setNYU_SMK_BNK_NAME(String nyu_smk_bnk_name) {
        nYU_SMK_BNK_NAME = nyu_smk_bnk_name;
    }

    public String getNYU_SMK_STN_NAME() {
        return nYU_SMK_STN_NAME;
    }

    public void setNYU_SMK_STN_NAME(String nyu_smk_stn_name) {
        nYU_SMK_STN_NAME = nyu_smk_stn_name;
    }

    /**
     * The fee is held as text while nYU_KIN is a double, so nothing here can add or compare the
     * two without parsing the fee first.
     */
    public String getNYU_TESU_KIN() {
        return nYU_TESU_KIN;
    }

    public void setNYU_TESU_KIN(String nyu_tesu_kin) {
        nYU_TESU_KIN = nyu_tesu_kin;
    }

    public String getNYU_TRI_CODE() {
        return nYU_TRI_CODE;
    }

    public void setNYU_TRI_CODE(String nyu_tri_code) {
        nYU_TRI_CODE = nyu_tri_code;
    }

    public String getNYU_UTK_NO() {
        return nYU_UTK_NO;
    }

    public void setNYU_UTK_NO(String nyu_utk_no) {
        nYU_UTK_NO = nyu_utk_no;
    }

    /**
     * Returns the stored Date reference itself, so a caller that changes the returned Date also
     * changes this object.
     */
    public Date getNYU_KANJYO_DATE() {
        return nYU_KANJYO_DATE;
    }

    public void setNYU_KANJYO_DATE(Date nyu_kanjyo_date) {
        nYU_KANJYO_DATE = nyu_kanjyo_date;
    }

    public double getNYU_KIN() {
        return nYU_KIN;
    }

    /**
     * Takes a primitive, so the amount can never be null and reads as 0.0 until it is set.
     */
    public void setNYU_KIN(double nyu_kin) {
        nYU_KIN = nyu_kin;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds "v1/v2/.../v16" with no leading or trailing slash, because the first value gets
        // an empty prefix. With only nYU_KIN set to 1500, the result is "///1500.0//null" followed
        // by ten slashes. A String field set to null also prints "null", so the text cannot tell
        // null apart from the literal word.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(nYU_KESI_KBN);
        buff.append("/").append(sTUDY_FLAG);
        buff.append("/").append(nYU_IRAI_NAME);
        // A double is appended in Double.toString form: 1500 becomes "1500.0", and 10000000
        // becomes "1.0E7".
        buff.append("/").append(nYU_KIN);
        buff.append("/").append(nYU_TESU_KIN);
        buff.append("/").append(nYU_KANJYO_DATE);
        buff.append("/").append(nYU_CBK_CODE);
        buff.append("/").append(bNK_NAME_S);
        buff.append("/").append(bNK_STN_NAME_S);
        buff.append("/").append(nYU_SMK_BNK_NAME);
        buff.append("/").append(nYU_SMK_STN_NAME);
        buff.append("/").append(nYU_TRI_CODE);
        buff.append("/").append(nYU_UTK_NO);
        buff.append("/").append(nYU_GYO_NO);
        buff.append("/").append(hANDLE_FLAG);
        buff.append("/").append(aUTO_FLAG);
        buff.append("");
        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    @Override
    public List<Object> toObjectArray() {
        // Builds a new list on each call with sixteen entries in toString's order. Null fields are
        // added as null elements rather than skipped, so each index always refers to the same
        // field.
        List<Object> list = new ArrayList<Object>();
        list.add(nYU_KESI_KBN);
        list.add(sTUDY_FLAG);
        list.add(nYU_IRAI_NAME);
        // The primitive is autoboxed, so this slot always holds a Double and never null.
        list.add(nYU_KIN);
        list.add(nYU_TESU_KIN);
        list.add(nYU_KANJYO_DATE);
        list.add(nYU_CBK_CODE);
        list.add(bNK_NAME_S);
        list.add(bNK_STN_NAME_S);
        list.add(nYU_SMK_BNK_NAME);
        list.add(nYU_SMK_STN_NAME);
        list.add(nYU_TRI_CODE);
        list.add(nYU_UTK_NO);
        list.add(nYU_GYO_NO);
        list.add(hANDLE_FLAG);
        list.add(aUTO_FLAG);
        return list;
    }

}
