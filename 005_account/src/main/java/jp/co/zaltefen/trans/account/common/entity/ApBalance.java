/*
 * Holds one row of AP data as 24 mutable fields: company, supplier and account codes with short
 * names, slip date and number, line number, payment date, currency code, rate and decimal places,
 * two amounts, department, summary and payment number. Callers fill it through the setters and
 * read it through the getters; no setter checks or converts its value. toString and toObjectArray
 * emit the same fields in the same order, so a new field must be added to both at the same
 * position, or string output and list consumers will disagree on column positions.
 */
package jp.co.zaltefen.trans.account.common.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * AP調査依頼情報 Entity
 */
public class ApBalance implements TInterfaceHasToObjectArray {

    /** SQL テーブル名 */
    public static final String TABLE = "";

    // 会社コード
    private String kAI_CODE = "";
    // 会社名称（略称）
    private String kAI_NAME_S = "";
    // 取引先コード
    private String tRI_CODE = "";
    // 取引先名称（略称）
    private String tRI_NAME_S = "";
    // 伝票日付
    private Date dEN_DATE = null;
    // 伝票番号
    private String dEN_NO = "";
    // 行番号
    private int gYO_NO;
    // 明細摘要
    private String sEI_NO = "";
    // 科目コード
    private String kMK_CODE = "";
    // 科目略称
    private String kMK_NAME_S = "";
    // 補助科目コード
    private String hKM_CODE = "";
    // 補助名称（略称）
    private String hKM_NAME_S = "";
    // 内訳科目コード
    private String uKM_CODE = "";
    // 内訳科目（略称）
    private String uKM_NAME_S = "";
    // 支払日
    private Date sIHA_DATE = null;
    // 通貨コード
    private String cUR_CODE = "";
    // レート
    private double cUR_RATE;
    // 通貨小数桁
    private int dEC_KETA;
    // 日本円入金額
    private BigDecimal nON_SIHA_IN_KIN;
    // 支払金額
    private BigDecimal nON_SIHA_KIN;
    // 部門コード
    private String dEP_CODE;
    // 部門略称
    private String dEP_NAME_S;
    // 摘要
    private String tEK;
    // 支払番号
    private String sIHA_CODE;

    /**
     * @param value kAI_CODE
     */
    public void setKAI_CODE(String value) {
        // Passing null replaces the empty-string default. toString then prints "null" for this
        // field, and toObjectArray puts a null element in the list.
        kAI_CODE = value;
    }
    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }
    /**
     * @param value kAI_NAME_S
     */
    public void setKAI_NAME_S(String value) {
        kAI_NAME_S = value;
    }
    /**
     * @return kAI_NAME_S
     */
    public String getKAI_NAME_S() {
        return kAI_NAME_S;
    }
    /**
     * @param value 取引先コード
     */
    public void setTRI_CODE(String value) {
        tRI_CODE = value;
    }
    /**
     * @return 取引先コード
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }
    /**
     * @param value 取引先名称（略称）
     */
    public void setTRI_NAME_S(String value) {
        tRI_NAME_S = value;
    }
    /**
     * @return 取引先名称（略称）
     */
    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }
    /**
     * @param value 伝票日付
     */
    public void setDEN_DATE(Date value) {
        // The Date reference is stored as given, so a caller that later mutates the same Date
        // object also changes this field.
        dEN_DATE = value;
    }
    /**
     * @return 伝票日付
     */
    public Date getDEN_DATE() {
        return dEN_DATE;
    }
    /**
     * @param value 伝票番号
     */
    public void setDEN_NO(String value) {
        dEN_NO = value;
    }
    /**
     * @return 伝票番号
     */
    public String getDEN_NO() {
        return dEN_NO;
    }
    /**
     * @param value 行番号
     */
    public void setGYO_NO(int value) {
        gYO_NO = value;
    }
    /**
     * @return 行番号
     */
    public int getGYO_NO() {
        return gYO_NO;
    }
    /**
     * @param value 明細摘要
     */
    public void setSEI_NO(String value) {
        sEI_NO = value;
    }
    /**
     * @return 明細摘要
     */
    public String getSEI_NO() {
        return sEI_NO;
    }
    /**
     * @param value 科目コード
     */
    public void setKMK_CODE(String value) {
        kMK_CODE = value;
    }
    /**
     * @return 科目コード
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }
    /**
     * @param value 科目名（略称）
     */
    public void setKMK_NAME_S(String value) {
        kMK_NAME_S = value;
    }
    /**
     * @return 科目名（略称）
     */
    public String getKMK_NAME_S() {
        return kMK_NAME_S;
    }
    /**
     * @param value 補助科目コード
     */
    public void setHKM_CODE(String value) {
        hKM_CODE = value;
    }
    /**
     * @return 補助科目コード
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }
    /**
     * @param value 補助科目名称（略称）
     */
    public void setHKM_NAME_S(String value) {
        hKM_NAME_S = value;
    }
    /**
     * @return 補助科目名称（略称）
     */
    public String getHKM_NAME_S() {
        return hKM_NAME_S;
    }
    /**
     * @param value 内訳科目コード
     */
    public void setUKM_CODE(String value) {
        uKM_CODE = value;
    }
    /**
     * @return 内訳科目コード
     */
    public String getUKM_CODE() {
        return uKM_CODE;
    }
    /**
     * @param value 内訳科目名（略称）
     */
    public void setUKM_NAME_S(String value) {
        uKM_NAME_S = value;
    }
    /**
     * @return 内訳科目名（略称）
     */
    public String getUKM_NAME_S() {
        return uKM_NAME_S;
    }
    /**
     * @param value 支払日
     */
    public void setSIHA_DATE(Date value) {
        sIHA_DATE = value;
    }
    /**
     * @return 支払日
     */
    public Date getSIHA_DATE() {
        return sIHA_DATE;
    }
    /**
     * @param value 通貨コード
     */
    public void setCUR_CODE(String value) {
        cUR_CODE = value;
    }
    /**
     * @return 通貨コード
     */
    public String getCUR_CODE() {
        return cUR_CODE;
    }
    /**
     * @param value レート
     */
    public void setCUR_RATE(double value) {
        // The rate is a binary double, so values such as 0.1 are not stored exactly. It defaults
        // to 0.0 when unset.
        cUR_RATE = value;
    }
    /**
     * @return レート
     */
    public double getCUR_RATE() {
        return cUR_RATE;
    }
    /**
     * @param value 通貨小数桁
     */
    public void setDEC_KETA(int value) {
        // Stored only. Nothing here uses it to scale or round the two BigDecimal amounts.
        dEC_KETA = value;
    }
    /**
     * @return 通貨小数桁
     */
    public int getDEC_KETA() {
        return dEC_KETA;
    }
    /**
     * @param value 日本円入金額
     */
    public void setNON_SIHA_IN_KIN(BigDecimal value) {
        // This amount has no initializer and stays null until set, unlike the String fields
        // declared earlier in the class.
        nON_SIHA_IN_KIN = value;
    }
    /**
     * @return 日本円入金額
     */
    public BigDecimal getNON_SIHA_IN_KIN() {
        return nON_SIHA_IN_KIN;
    }
    /**
     * @param value 支払金額
     */
    public void setNON_SIHA_KIN(BigDecimal value) {
        nON_SIHA_KIN = value;
    }
    /**
     * @return 支払金額
     */
    public BigDecimal getNON_SIHA_KIN() {
        return nON_SIHA_KIN;
    }
    /**
     * @param value 部門コード
     */
    public void setDEP_CODE(String value) {
        // Unlike the earlier String fields, the department code, department name, summary and
        // payment number start as null rather than "".
        dEP_CODE = value;
    }
    /**
     * @return 部門コード
     */
    public String getDEP_CODE() {
        return dEP_CODE;
    }
    /**
     * @param value 部門略称
     */
    public void setDEP_NAME_S(String value) {
        dEP_NAME_S = value;
    }
    /**
     * @return 部門略称
     */
    public String getDEP_NAME_S() {
        return dEP_NAME_S;
    }
    /**
     * @param value 摘要
     */
    public void setTEK(String value) {
        tEK = value;
    }
    /**
     * @return 摘要
     */
    public String getTEK() {
        return tEK;
    }
    /**
     * @param value 支払番号
     */
    public void setSIHA_CODE(String value) {
        sIHA_CODE = value;
    }
    /**
     * @return 支払番号
     */
    public String getSIHA_CODE() {
        return sIHA_CODE;
    }

    /**
     * 全項目を「/」区切りで連結した文字列
     */
    @Override
    public String toString() {
        // Builds one line with 24 values and 23 "/" separators. For example, if only the company
        // code is "01" and nothing else was set, the string starts "01//" (empty strings for the
        // two names after it, from their "" defaults) and ends "/null/null/null/null" from the
        // four fields that default to null.
        StringBuffer strBuff = new StringBuffer("");

        // A value that itself contains "/" is not escaped, so the joined string cannot be split
        // back into fields reliably.
        strBuff.append(this.kAI_CODE).append("/");
        strBuff.append(this.kAI_NAME_S).append("/");
        strBuff.append(this.tRI_CODE).append("/");
        strBuff.append(this.tRI_NAME_S).append("/");
        // Appending a Date uses Date's default toString format and the JVM's default time zone,
        // not a business date format. An unset date prints as "null".
        strBuff.append(this.dEN_DATE).append("/");
        strBuff.append(this.dEN_NO).append("/");
        strBuff.append(this.gYO_NO).append("/");
        strBuff.append(this.sEI_NO).append("/");
        strBuff.append(this.kMK_CODE).append("/");
        strBuff.append(this.kMK_NAME_S).append("/");
        strBuff.append(this.hKM_CODE).append("/");
        strBuff.append(this.hKM_NAME_S).append("/");
        strBuff.append(this.uKM_CODE).append("/");
        strBuff.append(this.uKM_NAME_S).append("/");
        strBuff.append(this.sIHA_DATE).append("/");
        strBuff.append(this.cUR_CODE).append("/");
        // A double is appended using Double.toString, so a rate of 1.0 prints as "1.0" and a very
        // large or very small rate prints in E notation.
        strBuff.append(this.cUR_RATE).append("/");
        strBuff.append(this.dEC_KETA).append("/");
        strBuff.append(this.nON_SIHA_IN_KIN).append("/");
        strBuff.append(this.nON_SIHA_KIN).append("/");
        strBuff.append(this.dEP_CODE).append("/");
        strBuff.append(this.dEP_NAME_S).append("/");
        strBuff.append(this.tEK).append("/");
        // The last field has no trailing "/", so the separator count stays one less than the field
        // count.
        strBuff.append(this.sIHA_CODE);

        return strBuff.toString();
    }

    /**
     * リストに詰める
     * 
     * @return リスト
     */
    public List<Object> toObjectArray() {

        // A new list is built on every call, so changes a caller makes to the returned list do not
        // affect this object's fields.
        List<Object> list = new ArrayList<Object>();

        // Element order matches toString and the field declarations. Index 0 is the company code
        // and index 23 is the payment number.
        list.add(kAI_CODE);
        list.add(kAI_NAME_S);
        list.add(tRI_CODE);
        list.add(tRI_NAME_S);
        list.add(dEN_DATE);
        list.add(dEN_NO);
        // The int line number is autoboxed to Integer, so this element is never null and holds 0
        // when unset.
        list.add(gYO_NO);
        list.add(sEI_NO);
        list.add(kMK_CODE);
        list.add(kMK_NAME_S);
        list.add(hKM_CODE);
        list.add(hKM_NAME_S);
        list.add(uKM_CODE);
        list.add(uKM_NAME_S);
        list.add(sIHA_DATE);
        list.add(cUR_CODE);
        // The rate is autoboxed to Double and the decimal places at the next element to Integer.
        // Consumers must cast by position rather than assume every element is a String.
        list.add(cUR_RATE);
        list.add(dEC_KETA);
        // Both amounts are added as they are, so these elements are null when the setters were
        // never called.
        list.add(nON_SIHA_IN_KIN);
        list.add(nON_SIHA_KIN);
        list.add(dEP_CODE);
        list.add(dEP_NAME_S);
        list.add(tEK);
        list.add(sIHA_CODE);

        return list;
    }

}
