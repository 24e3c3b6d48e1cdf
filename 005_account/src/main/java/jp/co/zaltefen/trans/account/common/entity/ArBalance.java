/*
 * Mutable data holder for one record of 27 values: company, trading partner, slip number and
 * dates, account codes and short names, currency, and several BigDecimal amounts. Each value has a
 * getter and setter pair named in upper-case underscore style, with no checks or derived values
 * between them. The same 27 fields, in declaration order, are exposed two ways: toString joins
 * them with "/" into one line, and toObjectArray returns them as a positional list through the
 * TInterfaceHasToObjectArray interface. Both outputs share the same field order, so code that
 * reads either one by position depends on it.
 */
package jp.co.zaltefen.trans.account.common.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 売掛残高TMPクラス
 */
public class ArBalance implements TInterfaceHasToObjectArray {

    /** 対応テーブル名 */
    public static final String TABLE = "";

    /** 会社コード */
    private String kaiCode = "";

    /** 会社略称 */
    private String kaiNameS = "";

    /** 取引先コード */
    private String triCode = "";

    /** 取引先略称 */
    private String triNameS = "";

    /** 伝票日付 */
    private java.util.Date denDate = null;

    /** 伝票番号 */
    private String denNo = "";

    /** 行番号 */
    private int gyoNo;

    /** 請求番号 */
    private String seiNo = "";

    /** 勘定科目コード */
    private String kmkCode = "";

    /** 勘定科目略称 */
    private String kmkNameS = "";

    /** 補助科目コード */
    private String hkmCode = "";

    /** 補助科目略称 */
    private String hkmNameS = "";

    /** 内訳科目コード */
    private String ukmCode = "";

    /** 内訳科目略称 */
    private String ukmNameS = "";

    /** 売掛日付 */
    private java.util.Date arDate = null;

    /** 通貨コード */
    private String curCode = "";

    /** 通貨レート */
    private double curRate;

    /** 小数点以下桁数 */
    private int decKeta;

    /** 未消込内貨額 */
    private BigDecimal nonKesiInKin;

    /** 未消込金額 */
    private BigDecimal nonKesiKin;

    /** 請求内貨額 */
    private BigDecimal seiInKin;

    /** 請求金額 */
    private BigDecimal seiKin;

    /** 消込内貨額 */
    private BigDecimal kesiInKin;

    /** 消込金額 */
    private BigDecimal kesiKin;

    /** 部門コード */
    private String depCode;

    /** 部門略称 */
    private String depNameS;

    /** 摘要 */
    private String tek;

    /**
     * @param value
     */
    public void setKAI_CODE(String value) {
        // The value is stored exactly as given, so passing null replaces the "" the field starts
        // with, and toString will then print "null" in that slot.
        kaiCode = value;
    }

    /**
     * @return kaiCode
     */
    public String getKAI_CODE() {
        return this.kaiCode;
    }

    /**
     * @param value
     */
    public void setKAI_NAME_S(String value) {
        kaiNameS = value;
    }

    /**
     * @return kaiNameS
     */
    public String getKAI_NAME_S() {
        return this.kaiNameS;
    }

    /**
     * @param value
     */
    public void setTRI_CODE(String value) {
        triCode = value;
    }

    /**
     * @return triCode
     */
    public String getTRI_CODE() {
        return this.triCode;
    }

    /**
     * @param value
     */
    public void setTRI_NAME_S(String value) {
        triNameS = value;
    }

    /**
     * @return triNameS
     */
    public String getTRI_NAME_S() {
        return this.triNameS;
    }

    /**
     * @param value
     */
    public void setDEN_DATE(java.util.Date value) {
        // The Date reference is kept, not copied, so later changes to the caller's Date object
        // also change what this record returns and prints.
        denDate = value;
    }

    /**
     * @return denDate
     */
    public java.util.Date getDEN_DATE() {
        return this.denDate;
    }

    /**
     * @param value
     */
    public void setDEN_NO(String value) {
        denNo = value;
    }

    /**
     * @return denNo
     */
    public String getDEN_NO() {
        return this.denNo;
    }

    /**
     * @param value
     */
    public void setGYO_NO(int value) {
        // The line number is a primitive int, so a record whose setter is never called reports 0
        // rather than an empty or null value.
        gyoNo = value;
    }

    /**
     * @return gyoNo
     */
    public int getGYO_NO() {
        return this.gyoNo;
    }

    /**
     * @param value
     */
    public void setSEI_NO(String value) {
        seiNo = value;
    }

    /**
     * @return seiNo
     */
    public String getSEI_NO() {
        return this.seiNo;
    }

    /**
     * @param value
     */
    public void setKMK_CODE(String value) {
        kmkCode = value;
    }

    /**
     * @return kmkCode
     */
    public String getKMK_CODE() {
        return this.kmkCode;
    }

    /**
     * @param value
     */
    public void setKMK_NAME_S(String value) {
        kmkNameS = value;
    }

    /**
     * @return kmkNameS
     */
    public String getKMK_NAME_S() {
        return this.kmkNameS;
    }

    /**
     * @param value
     */
    public void setHKM_CODE(String value) {
        hkmCode = value;
    }

    /**
     * @return hkmCode
     */
    public String getHKM_CODE() {
        return this.hkmCode;
    }

    /**
     * @param value
     */
    public void setHKM_NAME_S(String value) {
        hkmNameS = value;
    }

    /**
     * @return hkmNameS
     */
    public String getHKM_NAME_S() {
        return this.hkmNameS;
    }

    /**
     * @param value
     */
    public void setUKM_CODE(String value) {
        ukmCode = value;
    }

    /**
     * @return ukmCode
     */
    public String getUKM_CODE() {
        return this.ukmCode;
    }

    /**
     * @param value
     */
    public void setUKM_NAME_S(String value) {
        ukmNameS = value;
    }

    /**
     * @return ukmNameS
     */
    public String getUKM_NAME_S() {
        return this.ukmNameS;
    }

    /**
     * @param value
     */
    public void setAR_DATE(java.util.Date value) {
        arDate = value;
    }

    /**
     * @return arDate
     */
    public java.util.Date getAR_DATE() {
        return this.arDate;
    }

    /**
     * @param value
     */
    public void setCUR_CODE(String value) {
        curCode = value;
    }

    /**
     * @return curCode
     */
    public String getCUR_CODE() {
        return this.curCode;
    }

    /**
     * @param value
     */
    public void setCUR_RATE(double value) {
        // The rate is a primitive double that starts at 0.0; it is stored as given and not checked
        // against the currency code or the amounts.
        curRate = value;
    }

    /**
     * @return curRate
     */
    public double getCUR_RATE() {
        return this.curRate;
    }

    /**
     * @param value
     */
    public void setDEC_KETA(int value) {
        // Digit count stored as given; no shown code here applies it to round or scale the
        // BigDecimal amounts.
        decKeta = value;
    }

    /**
     * @return decKeta
     */
    public int getDEC_KETA() {
        return this.decKeta;
    }

    /**
     * @param value
     */
    public void setNON_KESI_IN_KIN(BigDecimal value) {
        // The BigDecimal amount fields have no initializer, so each one stays null until its
        // setter is called; readers must allow for null.
        nonKesiInKin = value;
    }

    /**
     * @return nonKesiInKin
     */
    public BigDecimal getNON_KESI_IN_KIN() {
        return this.nonKesiInKin;
    }

    /**
     * @param value
     */
    public void setNON_KESI_KIN(BigDecimal value) {
        nonKesiKin = value;
    }

    /**
     * @return nonKesiKin
     */
    public BigDecimal getNON_KESI_KIN() {
        return this.nonKesiKin;
    }

    /**
     * @param value
     */
    public void setSEI_IN_KIN(BigDecimal value) {
        seiInKin = value;
    }

    /**
     * @return seiInKin
     */
    public BigDecimal getSEI_IN_KIN() {
        return this.seiInKin;
    }

    /**
     * @param value
     */
    public void setSEI_KIN(BigDecimal value) {
        seiKin = value;
    }

    /**
     * @return seiKin
     */
    public BigDecimal getSEI_KIN() {
        return this.seiKin;
    }

    /**
     * @param value
     */
    public void setKESI_IN_KIN(BigDecimal value) {
        kesiInKin = value;
    }

    /**
     * @return kesiInKin
     */
    public BigDecimal getKESI_IN_KIN() {
        return this.kesiInKin;
    }

    /**
     * @param value
     */
    public void setKESI_KIN(BigDecimal value) {
        kesiKin = value;
    }

    /**
     * @return kesiKin
     */
    public BigDecimal getKESI_KIN() {
        return this.kesiKin;
    }

    /**
     * @param value
     */
    public void setDEP_CODE(String value) {
        // Unlike the code and short-name fields above, the department code, department short name
        // and tek fields have no "" initializer, so they start as null.
        depCode = value;
    }

    /**
     * @return depCode
     */
    public String getDEP_CODE() {
        return this.depCode;
    }

    /**
     * @param value
     */
    public void setDEP_NAME_S(String value) {
        depNameS = value;
    }

    /**
     * @return depNameS
     */
    public String getDEP_NAME_S() {
        return this.depNameS;
    }

    /**
     * @param value
     */
    public void setTEK(String value) {
        tek = value;
    }

    /**
     * @return tek
     */
    public String getTEK() {
        return this.tek;
    }

    /**
     * @return String
     */
    @Override
    public String toString() {

        // Each of the 27 fields is appended in declaration order, with "/" between them and none
        // after the last, giving 26 separators. Null values print as "null" and empty strings as
        // nothing, so a kaiCode of "A1" with the default kaiNameS begins "A1//".
        StringBuffer strBuff = new StringBuffer("");

        strBuff.append(kaiCode).append("/");
        strBuff.append(kaiNameS).append("/");
        strBuff.append(triCode).append("/");
        strBuff.append(triNameS).append("/");
        // Dates are appended through Date.toString, so this part of the text follows the JVM
        // default time zone, and an unset date prints as "null".
        strBuff.append(denDate).append("/");
        strBuff.append(denNo).append("/");
        strBuff.append(gyoNo).append("/");
        strBuff.append(seiNo).append("/");
        strBuff.append(kmkCode).append("/");
        strBuff.append(kmkNameS).append("/");
        strBuff.append(hkmCode).append("/");
        strBuff.append(hkmNameS).append("/");
        strBuff.append(ukmCode).append("/");
        strBuff.append(ukmNameS).append("/");
        strBuff.append(arDate).append("/");
        strBuff.append(curCode).append("/");
        // The double is printed with Double.toString, so 110.5 appears as "110.5" and 12345678.0
        // appears in exponent form as "1.2345678E7".
        strBuff.append(curRate).append("/");
        strBuff.append(decKeta).append("/");
        // BigDecimal values print through BigDecimal.toString, which keeps their scale, so 100
        // stored with scale 2 prints as "100.00".
        strBuff.append(nonKesiInKin).append("/");
        strBuff.append(nonKesiKin).append("/");
        strBuff.append(seiInKin).append("/");
        strBuff.append(seiKin).append("/");
        strBuff.append(kesiInKin).append("/");
        strBuff.append(kesiKin).append("/");
        strBuff.append(depCode).append("/");
        strBuff.append(depNameS).append("/");
        // The last field gets no trailing separator; a field added to the class must also be added
        // above this line to keep the layout complete.
        strBuff.append(tek);

        return strBuff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A new list is built on each call, so changes to the list do not reach this record's
        // fields. The order matches toString exactly, and consumers read entries by position
        // (index 0 is kaiCode, index 26 is tek). Inserting a field in the middle shifts every
        // later index.
        List<Object> list = new ArrayList<Object>();

        list.add(this.kaiCode);
        list.add(this.kaiNameS);
        list.add(this.triCode);
        list.add(this.triNameS);
        list.add(this.denDate);
        list.add(this.denNo);
        // gyoNo, curRate and decKeta are autoboxed here to Integer, Double and Integer, so these
        // positions are never null, unlike the object fields around them.
        list.add(this.gyoNo);
        list.add(this.seiNo);
        list.add(this.kmkCode);
        list.add(this.kmkNameS);
        list.add(this.hkmCode);
        list.add(this.hkmNameS);
        list.add(this.ukmCode);
        list.add(this.ukmNameS);
        list.add(this.arDate);
        list.add(this.curCode);
        list.add(this.curRate);
        list.add(this.decKeta);
        // Amount fields that were never set are added as null elements. The list always has 27
        // entries, whatever the field values are.
        list.add(this.nonKesiInKin);
        list.add(this.nonKesiKin);
        list.add(this.seiInKin);
        list.add(this.seiKin);
        list.add(this.kesiInKin);
        list.add(this.kesiKin);
        list.add(this.depCode);
        list.add(this.depNameS);
        list.add(this.tek);

        // The returned list holds the same Date and BigDecimal references as the fields, so a
        // change to a shared Date through either one shows in the other.
        return list;
    }

}
