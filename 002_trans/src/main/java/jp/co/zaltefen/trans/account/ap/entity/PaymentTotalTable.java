/*
 * Holds one payment summary row from T_AP0290 as plain fields. These are the payment category,
 * scheduled date, payment code and name, account number, bank and branch names, supplier code and
 * name, currency, payment amount, decimal digit count and a row type. Setters store values as
 * given and getters return them, with no validation or derivation. toString joins all 14 fields
 * with slashes, and toObjectArray returns them as a new list in the same order, with the date
 * converted by DateUtil.toYMDString. Position in the list is the only key to each value.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Entity : T_AP0290(支払集計表)
 */
public class PaymentTotalTable implements TInterfaceHasToObjectArray {

    /** ビュー名 */
    public static final String TABLE = "T_AP0290";

    /** 支払区分 */
    private String sIHA_KBN;

    /** 支払予定日 */
    private Date sIHA_DATE;

    /** 伝票区分負担区分 */
    private String uTK_NO;

    /** 支払コード */
    private String hOH_CODE;

    /** 支払名漢字 */
    private String hOH_HOH_NAME;

    /** 預金番号 */
    private String kOZA_CODE;

    /** 銀行名漢字略称 */
    private String bNK_NAME_S;

    /** 支店名漢字略称 */
    private String bNK_STN_NAME_S;

    /** 仕入先コード */
    private String tRI_CODE;

    /** 仕入先名漢字 */
    private String tRI_NAME;

    /** 通貨 */
    private String cURCODE;

    /** 支払金額 */
    private BigDecimal sIHA_KIN;

    /** 小数点桁数 */
    private int dEC_KETA;

    /** 行タイプ */
    private String rOW_TYPE;

    /**
     * 銀行名漢字略称を取得
     * @return String
     */
    public String getBNK_NAME_S() {
        return bNK_NAME_S;
    }

    /**
     * 銀行名漢字略称を設定
     * @param bnk_name_s
     */
    public void setBNK_NAME_S(String bnk_name_s) {
        bNK_NAME_S = bnk_name_s;
    }

    /**
     * 支店名漢字略称を取得
     * @return String
     */
    public String getBNK_STN_NAME_S() {
        return bNK_STN_NAME_S;
    }

    /**
     * 支店名漢字略称を設定
     * @param bnk_stn_name_s
     */
    public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
        bNK_STN_NAME_S = bnk_stn_name_s;
    }

    /**
     * 通貨を取得
     * @return String
     */
    public String getCURCODE() {
        // The currency code is emitted at index 10, just before the amount it applies to.
        return cURCODE;
    }

    /**
     * 通貨を設定
     * @param curcode
     */
    public void setCURCODE(String curcode) {
        cURCODE = curcode;
    }

    /**
     * 小数点桁数を取得
     * @return int
     */
    public int getDEC_KETA() {
        // As a primitive int, this reads 0 if setDEC_KETA was never called; sIHA_KIN is not
        // rescaled to it anywhere in this class.
        return dEC_KETA;
    }

    /**
     * 小数点桁数を設定
     * @param dec_keta
     */
    public void setDEC_KETA(int dec_keta) {
        dEC_KETA = dec_keta;
    }

    /**
     * 支払コードを取得
     * @return String
     */
    public String getHOH_CODE() {
        return hOH_CODE;
    }

    /**
     * 支払コードを設定
     * @param hoh_code
     */
    public void setHOH_CODE(String hoh_code) {
        hOH_CODE = hoh_code;
    }

    /**
     * 支払名漢字を取得
     * @return String
     */
    public String getHOH_HOH_NAME() {
        return hOH_HOH_NAME;
    }

    /**
     * 支払名漢字を設定
     * @param hoh_hoh_name
     */
    public void setHOH_HOH_NAME(String hoh_hoh_name) {
        hOH_HOH_NAME = hoh_hoh_name;
    }

    /**
     * 預金番号を取得
     * @return String
     */
    public String getKOZA_CODE() {
        // Because the account number is a String, leading zeros are kept; it is emitted at index
        // 5.
        return kOZA_CODE;
    }

    /**
     * 預金番号を設定
     * @param koza_code
     */
    public void setKOZA_CODE(String koza_code) {
        kOZA_CODE = koza_code;
    }

    /**
     * 行タイプを取得
     * @return String
     */
    public String getROW_TYPE() {
        // The row type is free text with no set of values checked here; it is emitted last, at
        // index 13.
        return rOW_TYPE;
    }

    /**
     * 行タイプを設定
     * @param row_type
     */
    public void setROW_TYPE(String row_type) {
        rOW_TYPE = row_type;
    }

    /**
     * 支払予定日を取得
     * @return Date
     */
    public Date getSIHA_DATE() {
        // The same mutable Date object held by the entity is returned, so changing it changes the
        // row.
        return sIHA_DATE;
    }

    /**
     * 支払予定日を設定
     * @param siha_date
     */
    public void setSIHA_DATE(Date siha_date) {
        sIHA_DATE = siha_date;
    }

    /**
     * 支払区分を取得
     * @return String
     */
    public String getSIHA_KBN() {
        return sIHA_KBN;
    }

    /**
     * 支払区分を設定
     * @param siha_kbn
     */
    public void setSIHA_KBN(String siha_kbn) {
        sIHA_KBN = siha_kbn;
    }

    /**
     * 支払金額を取得
     * @return BigDecimal
     */
    public BigDecimal getSIHA_KIN() {
        // The amount is returned exactly as set, unscaled, and goes into the list unformatted at
        // index 11.
        return sIHA_KIN;
    }

    /**
     * 支払金額を設定
     * @param siha_kin
     */
    public void setSIHA_KIN(BigDecimal siha_kin) {
        sIHA_KIN = siha_kin;
    }

    /**
     * 仕入先コードを取得
     * @return String
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * 仕入先コードを設定
     * @param tri_code
     */
    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    /**
     * 仕入先名漢字を取得
     * @return String
     */
    public String getTRI_NAME() {
        return tRI_NAME;
    }

    /**
     * 仕入先名漢字を設定
     * @param tri_name
     */
    public void setTRI_NAME(String tri_name) {
        tRI_NAME = tri_name;
    }

    /**
     * 伝票区分負担区分を取得
     * @return String
     */
    public String getUTK_NO() {
        return uTK_NO;
    }

    /**
     * 伝票区分負担区分を設定
     * @param utk_no
     */
    public void setUTK_NO(String utk_no) {
        uTK_NO = utk_no;
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toString()
     */
    @Override
    public String toString() {
        // Emits the 14 fields in toObjectArray's order. A null field prints as null, and an
        // unescaped / in a name such as tRI_NAME makes the line split into more than 14 parts.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(sIHA_KBN);
        buff.append("/").append(DateUtil.toYMDString(sIHA_DATE));
        buff.append("/").append(uTK_NO);
        buff.append("/").append(hOH_CODE);
        buff.append("/").append(hOH_HOH_NAME);
        buff.append("/").append(kOZA_CODE);
        buff.append("/").append(bNK_NAME_S);
        buff.append("/").append(bNK_STN_NAME_S);
        buff.append("/").append(tRI_CODE);
        buff.append("/").append(tRI_NAME);
        buff.append("/").append(cURCODE);
        buff.append("/").append(sIHA_KIN);
        // As an example, with dEC_KETA set to 2 and rOW_TYPE unset, the line ends with /2/null.
        buff.append("/").append(dEC_KETA);
        buff.append("/").append(rOW_TYPE);
        buff.append("");
        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // Each call builds a fresh list of exactly 14 entries. Index 1 is the converted date, 11
        // the raw amount, 12 the digit count and 13 the row type.
        List<Object> list = new ArrayList<Object>();
        list.add(sIHA_KBN);
        list.add(DateUtil.toYMDString(sIHA_DATE));
        list.add(uTK_NO);
        list.add(hOH_CODE);
        list.add(hOH_HOH_NAME);
        list.add(kOZA_CODE);
        list.add(bNK_NAME_S);
        list.add(bNK_STN_NAME_S);
        list.add(tRI_CODE);
        list.add(tRI_NAME);
        list.add(cURCODE);
        list.add(sIHA_KIN);
        // The int is autoboxed to an Integer here, so an unset count appears as 0, not null.
        list.add(dEC_KETA);
        list.add(rOW_TYPE);
        return list;
    }
}
