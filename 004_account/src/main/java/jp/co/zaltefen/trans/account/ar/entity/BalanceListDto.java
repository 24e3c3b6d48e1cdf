/*
 * Extends the AR_ZANDto balance record with display fields (names, debit and credit amounts, bank
 * data, flags) and flattens the combined row. toString and toObjectArray each mix this class's
 * thirteen fields with eleven values read through the parent getters, giving twenty-four values in
 * one fixed order. The two methods list the same values in the same order, so they must be edited
 * together. Values are passed through as stored, and nothing is validated or computed.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Only iRAI_NAME, tRI_NAME_S and the two bank name fields start as "". cHECK_FLAG, both BigDecimal
 * amounts, dEP_NAME, kMK_NAME_S, sWK_CBK_CODE, nYU_TESU_KBN and both flags are null until set, and
 * they print as "null" in toString.
 */
public class BalanceListDto extends AR_ZANDto {

    /** チェック */
    private String cHECK_FLAG;

    /** 依頼人名 */
    private String iRAI_NAME = "";

    /** 取引先名(略) */
    private String tRI_NAME_S = "";

    /** 借方 */
    private BigDecimal uNDER_CASE_CASH;

    /** 貸方 */
    private BigDecimal hAVE_CASE_CASH;

    /** 部門名 */
    private String dEP_NAME;

    /** 科目名(略) */
    private String kMK_NAME_S;

    /** 銀行口座 */
    private String sWK_CBK_CODE;

    /** 銀行名(略) */
    private String bNK_NAME_S = "";

    /** 支店名(略) */
    private String bNK_STN_NAME_S = "";

    /** 振込手数料区分 */
    private Integer nYU_TESU_KBN;

    /** 操作フラグ */
    private String hANDLE_FLAG;

    /** 自動フラグ */
    private String aUTO_FLAG;

    public String getAUTO_FLAG() {
        return aUTO_FLAG;
    }

    public void setAUTO_FLAG(String auto_flag) {
        aUTO_FLAG = auto_flag;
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

    public String getCHECK_FLAG() {
        return cHECK_FLAG;
    }

    public void setCHECK_FLAG(String check_flag) {
        cHECK_FLAG = check_flag;
    }

    public String getDEP_NAME() {
        return dEP_NAME;
    }

    public void setDEP_NAME(String dep_name) {
        dEP_NAME = dep_name;
    }

    public String getHANDLE_FLAG() {
        return hANDLE_FLAG;
    }

    public void setHANDLE_FLAG(String handle_flag) {
        hANDLE_FLAG = handle_flag;
    }

    public String getIRAI_NAME() {
        return iRAI_NAME;
    }

    public void setIRAI_NAME(String irai_name) {
        iRAI_NAME = irai_name;
    }

    public String getKMK_NAME_S() {
        return kMK_NAME_S;
    }

    public void setKMK_NAME_S(String kmk_name_s) {
        kMK_NAME_S = kmk_name_s;
    }

    /**
     * A boxed Integer, so the fee category can be null, and unboxing a null here into an int
     * throws NullPointerException.
     */
    public Integer getNYU_TESU_KBN() {
        return nYU_TESU_KBN;
    }

    public void setNYU_TESU_KBN(Integer nyu_tesu_kbn) {
        nYU_TESU_KBN = nyu_tesu_kbn;
    }

    public String getSWK_CBK_CODE() {
        return sWK_CBK_CODE;
    }

    public void setSWK_CBK_CODE(String swk_cbk_code) {
        sWK_CBK_CODE = swk_cbk_code;
    }

    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }

    public void setTRI_NAME_S(String tri_name_s) {
        tRI_NAME_S = tri_name_s;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference does not let callers change
     * this object's amount.
     */
    public BigDecimal getHAVE_CASE_CASH() {
        return hAVE_CASE_CASH;
    }

    public void setHAVE_CASE_CASH(BigDecimal have_case_cash) {
        hAVE_CASE_CASH = have_case_cash;
    }

    public BigDecimal getUNDER_CASE_CASH() {
        return uNDER_CASE_CASH;
    }

    public void setUNDER_CASE_CASH(BigDecimal under_case_cash) {
        uNDER_CASE_CASH = under_case_cash;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Unlike the sibling DTOs, every value gets a "/" prefix, including the first, so the text
        // starts with a slash. With only cHECK_FLAG set to "1", it begins "/1///null/null/" and is
        // followed by the parent's date value.
        StringBuffer buff = new StringBuffer("");
        buff.append("/").append(cHECK_FLAG);
        buff.append("/").append(iRAI_NAME);
        buff.append("/").append(tRI_NAME_S);
        // BigDecimal prints through its own toString, which keeps the scale it was created with.
        // For example, new BigDecimal("1E+3") prints "1E+3", not "1000".
        buff.append("/").append(uNDER_CASE_CASH);
        buff.append("/").append(hAVE_CASE_CASH);
        // Parent values are placed among this class's fields rather than grouped together. The
        // date comes after the amounts, and the code and invoice values come after the department
        // name, so the order is not simply child fields then parent fields.
        buff.append("/").append(super.getZAN_AR_DATE());
        buff.append("/").append(dEP_NAME);
        buff.append("/").append(super.getZAN_TRI_CODE());
        buff.append("/").append(super.getZAN_SEI_NO());
        buff.append("/").append(super.getZAN_SEI_DEN_DATE());
        buff.append("/").append(super.getZAN_SEI_DEN_NO());
        buff.append("/").append(super.getZAN_SEI_GYO_NO());
        buff.append("/").append(kMK_NAME_S);
        buff.append("/").append(sWK_CBK_CODE);
        buff.append("/").append(bNK_NAME_S);
        buff.append("/").append(bNK_STN_NAME_S);
        buff.append("/").append(super.getZAN_DEP_CODE());
        buff.append("/").append(super.getZAN_KMK_CODE());
        buff.append("/").append(super.getZAN_NYU_GYO_NO());
        buff.append("/").append(nYU_TESU_KBN);
        buff.append("/").append(hANDLE_FLAG);
        buff.append("/").append(aUTO_FLAG);
        buff.append("/").append(super.getZAN_HKM_CODE());
        buff.append("/").append(super.getZAN_UKM_CODE());
        buff.append("");
        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    @Override
    public List<Object> toObjectArray() {
        // Replaces the parent's toObjectArray. Each call builds a fresh 24-element list in
        // toString's order and keeps null entries, so indexes stay fixed: index 0 is cHECK_FLAG,
        // index 5 is getZAN_AR_DATE() and index 23 is getZAN_UKM_CODE().
        List<Object> list = new ArrayList<Object>();
        list.add(cHECK_FLAG);
        list.add(iRAI_NAME);
        list.add(tRI_NAME_S);
        list.add(uNDER_CASE_CASH);
        list.add(hAVE_CASE_CASH);
        list.add(super.getZAN_AR_DATE());
        list.add(dEP_NAME);
        list.add(super.getZAN_TRI_CODE());
        list.add(super.getZAN_SEI_NO());
        list.add(super.getZAN_SEI_DEN_DATE());
        list.add(super.getZAN_SEI_DEN_NO());
        list.add(super.getZAN_SEI_GYO_NO());
        list.add(kMK_NAME_S);
        list.add(sWK_CBK_CODE);
        list.add(bNK_NAME_S);
        list.add(bNK_STN_NAME_S);
        list.add(super.getZAN_DEP_CODE());
        list.add(super.getZAN_KMK_CODE());
        list.add(super.getZAN_NYU_GYO_NO());
        // Added as a boxed Integer, or as null if the category was never set.
        list.add(nYU_TESU_KBN);
        list.add(hANDLE_FLAG);
        list.add(aUTO_FLAG);
        list.add(super.getZAN_HKM_CODE());
        list.add(super.getZAN_UKM_CODE());
        return list;
    }
}
