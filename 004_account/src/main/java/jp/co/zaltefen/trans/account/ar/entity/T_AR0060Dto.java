/*
 * Carries one row of T_AR0060 data: a department code and name, a TRICODE and TRINAME, and eight
 * amounts (KIJITU, MONTH1 to MONTH6, IKOU) held twice, once plain and once in a parallel set whose
 * names end in _C, plus a CURCODE and the foreign-currency digit count. Every field starts
 * non-null, with strings at "" and amounts and the digit count at zero, so a new object can be
 * read or exported before any setter is called. Callers fill it through the setters and may zero
 * the whole _C set with resetAllForeignCurrency. They read it back as a debug string or as a
 * positional list from toObjectArray, both in the same field order.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * T_AR0060
 */
public class T_AR0060Dto implements TInterfaceHasToObjectArray {

    /** T_AR0060 */
    public static final String TABLE = "T_AR0060";

    /** DEPCODE */
    private String dEPCODE = "";

    /** DEPNAME */
    private String dEPNAME = "";

    /** TRICODE */
    private String tRICODE = "";

    /** TRINAME */
    private String tRINAME = "";

    /** KIJITU_KIN */
    private BigDecimal kIJITU_KIN = new BigDecimal(0);

    /** MONTH1_KIN */
    private BigDecimal mONTH1_KIN = new BigDecimal(0);

    /** MONTH2_KIN */
    private BigDecimal mONTH2_KIN = new BigDecimal(0);

    /** MONTH3_KIN */
    private BigDecimal mONTH3_KIN = new BigDecimal(0);

    /** MONTH4_KIN */
    private BigDecimal mONTH4_KIN = new BigDecimal(0);

    /** MONTH5_KIN */
    private BigDecimal mONTH5_KIN = new BigDecimal(0);

    /** MONTH6_KIN */
    private BigDecimal mONTH6_KIN = new BigDecimal(0);

    /** IKOU_KIN */
    private BigDecimal iKOU_KIN = new BigDecimal(0);

    /** KIJITU_KIN_C */
    private BigDecimal kIJITU_KIN_C = new BigDecimal(0);

    /** MONTH1_KIN_C */
    private BigDecimal mONTH1_KIN_C = new BigDecimal(0);

    /** MONTH2_KIN_C */
    private BigDecimal mONTH2_KIN_C = new BigDecimal(0);

    /** MONTH3_KIN_C */
    private BigDecimal mONTH3_KIN_C = new BigDecimal(0);

    /** MONTH4_KIN_C */
    private BigDecimal mONTH4_KIN_C = new BigDecimal(0);

    /** MONTH5_KIN_C */
    private BigDecimal mONTH5_KIN_C = new BigDecimal(0);

    /** MONTH6_KIN_C */
    private BigDecimal mONTH6_KIN_C = new BigDecimal(0);

    /** IKOU_KIN_C */
    private BigDecimal iKOU_KIN_C = new BigDecimal(0);

    /** CURCODE */
    private String cURCODE = "";

    /** 外貨桁数 */
    private int dIGIT_FOREIGN = 0;

    /**
     * @return cURCODE
     */
    public String getCURCODE() {
        // Returns "" rather than null until setCURCODE is called, because the field starts empty.
        return cURCODE;
    }

    /**
     * @param curcode cURCODE
     */
    public void setCURCODE(String curcode) {
        // Stores the argument as given with no null or blank check, so passing null replaces the
        // "" default and toString then prints the word null for this field.
        cURCODE = curcode;
    }

    /**
     * @return dEPCODE
     */
    public String getDEPCODE() {
        return dEPCODE;
    }

    /**
     * @param depcode dEPCODE
     */
    public void setDEPCODE(String depcode) {
        dEPCODE = depcode;
    }

    /**
     * @return dEPNAME
     */
    public String getDEPNAME() {
        return dEPNAME;
    }

    /**
     * @param depname dEPNAME
     */
    public void setDEPNAME(String depname) {
        dEPNAME = depname;
    }

    /**
     * @return 外貨桁数
     */
    public int getDIGIT_FOREIGN() {
        // Starts at 0 and, being an int, can never be null, unlike every other field here once its
        // setter has been given null.
        return dIGIT_FOREIGN;
    }

    /**
     * @param digit_foreign 外貨桁数
     */
    public void setDIGIT_FOREIGN(int digit_foreign) {
        // No range check is made, so a negative or very large count is stored as it is.
        dIGIT_FOREIGN = digit_foreign;
    }

    /**
     * @return iKOU_KIN
     */
    public BigDecimal getIKOU_KIN() {
        return iKOU_KIN;
    }

    /**
     * @param ikou_kin iKOU_KIN
     */
    public void setIKOU_KIN(BigDecimal ikou_kin) {
        // Each amount setter keeps the reference it receives without checking it, so null can
        // replace the zero default; resetAllForeignCurrency only restores the _C amounts, never
        // plain ones such as this.
        iKOU_KIN = ikou_kin;
    }

    /**
     * @return iKOU_KIN_C
     */
    public BigDecimal getIKOU_KIN_C() {
        return iKOU_KIN_C;
    }

    /**
     * @param ikou_kin_c iKOU_KIN_C
     */
    public void setIKOU_KIN_C(BigDecimal ikou_kin_c) {
        iKOU_KIN_C = ikou_kin_c;
    }

    /**
     * @return kIJITU_KIN
     */
    public BigDecimal getKIJITU_KIN() {
        // Amount getters hand back the stored BigDecimal itself; BigDecimal is immutable, so a
        // caller cannot change this object's amount through the returned value.
        return kIJITU_KIN;
    }

    /**
     * @param kijitu_kin kIJITU_KIN
     */
    public void setKIJITU_KIN(BigDecimal kijitu_kin) {
        kIJITU_KIN = kijitu_kin;
    }

    /**
     * @return kIJITU_KIN_C
     */
    public BigDecimal getKIJITU_KIN_C() {
        return kIJITU_KIN_C;
    }

    /**
     * @param kijitu_kin_c kIJITU_KIN_C
     */
    public void setKIJITU_KIN_C(BigDecimal kijitu_kin_c) {
        kIJITU_KIN_C = kijitu_kin_c;
    }

    /**
     * @return mONTH1_KIN
     */
    public BigDecimal getMONTH1_KIN() {
        return mONTH1_KIN;
    }

    /**
     * @param month1_kin mONTH1_KIN
     */
    public void setMONTH1_KIN(BigDecimal month1_kin) {
        mONTH1_KIN = month1_kin;
    }

    /**
     * @return mONTH1_KIN_C
     */
    public BigDecimal getMONTH1_KIN_C() {
        return mONTH1_KIN_C;
    }

    /**
     * @param month1_kin_c mONTH1_KIN_C
     */
    public void setMONTH1_KIN_C(BigDecimal month1_kin_c) {
        mONTH1_KIN_C = month1_kin_c;
    }

    /**
     * @return mONTH2_KIN
     */
    public BigDecimal getMONTH2_KIN() {
        return mONTH2_KIN;
    }

    /**
     * @param month2_kin mONTH2_KIN
     */
    public void setMONTH2_KIN(BigDecimal month2_kin) {
        mONTH2_KIN = month2_kin;
    }

    /**
     * @return mONTH2_KIN_C
     */
    public BigDecimal getMONTH2_KIN_C() {
        return mONTH2_KIN_C;
    }

    /**
     * @param month2_kin_c mONTH2_KIN_C
     */
    public void setMONTH2_KIN_C(BigDecimal month2_kin_c) {
        mONTH2_KIN_C = month2_kin_c;
    }

    /**
     * @return mONTH3_KIN
     */
    public BigDecimal getMONTH3_KIN() {
        return mONTH3_KIN;
    }

    /**
     * @param month3_kin mONTH3_KIN
     */
    public void setMONTH3_KIN(BigDecimal month3_kin) {
        mONTH3_KIN = month3_kin;
    }

    /**
     * @return mONTH3_KIN_C
     */
    public BigDecimal getMONTH3_KIN_C() {
        return mONTH3_KIN_C;
    }

    /**
     * @param month3_kin_c mONTH3_KIN_C
     */
    public void setMONTH3_KIN_C(BigDecimal month3_kin_c) {
        mONTH3_KIN_C = month3_kin_c;
    }

    /**
     * @return mONTH4_KIN
     */
    public BigDecimal getMONTH4_KIN() {
        return mONTH4_KIN;
    }

    /**
     * @param month4_kin mONTH4_KIN
     */
    public void setMONTH4_KIN(BigDecimal month4_kin) {
        mONTH4_KIN = month4_kin;
    }

    /**
     * @return mONTH4_KIN_C
     */
    public BigDecimal getMONTH4_KIN_C() {
        return mONTH4_KIN_C;
    }

    /**
     * @param month4_kin_c mONTH4_KIN_C
     */
    public void setMONTH4_KIN_C(BigDecimal month4_kin_c) {
        mONTH4_KIN_C = month4_kin_c;
    }

    /**
     * @return mONTH5_KIN
     */
    public BigDecimal getMONTH5_KIN() {
        return mONTH5_KIN;
    }

    /**
     * @param month5_kin mONTH5_KIN
     */
    public void setMONTH5_KIN(BigDecimal month5_kin) {
        mONTH5_KIN = month5_kin;
    }

    /**
     * @return mONTH5_KIN_C
     */
    public BigDecimal getMONTH5_KIN_C() {
        return mONTH5_KIN_C;
    }

    /**
     * @param month5_kin_c mONTH5_KIN_C
     */
    public void setMONTH5_KIN_C(BigDecimal month5_kin_c) {
        mONTH5_KIN_C = month5_kin_c;
    }

    /**
     * @return mONTH6_KIN
     */
    public BigDecimal getMONTH6_KIN() {
        return mONTH6_KIN;
    }

    /**
     * @param month6_kin mONTH6_KIN
     */
    public void setMONTH6_KIN(BigDecimal month6_kin) {
        mONTH6_KIN = month6_kin;
    }

    /**
     * @return mONTH6_KIN_C
     */
    public BigDecimal getMONTH6_KIN_C() {
        return mONTH6_KIN_C;
    }

    /**
     * @param month6_kin_c mONTH6_KIN_C
     */
    public void setMONTH6_KIN_C(BigDecimal month6_kin_c) {
        mONTH6_KIN_C = month6_kin_c;
    }

    /**
     * @return tRICODE
     */
    public String getTRICODE() {
        return tRICODE;
    }

    /**
     * @param tricode tRICODE
     */
    public void setTRICODE(String tricode) {
        tRICODE = tricode;
    }

    /**
     * @return tRINAME
     */
    public String getTRINAME() {
        return tRINAME;
    }

    /**
     * @param triname tRINAME
     */
    public void setTRINAME(String triname) {
        tRINAME = triname;
    }

    /**
     * 通貨有りの全項目について0セットする
     */
    public void resetAllForeignCurrency() {
        // Zeroes only the eight _C amounts and leaves the plain amounts, codes, names, CURCODE and
        // digit count as they are; for example, a row with MONTH1_KIN 500 and MONTH1_KIN_C 500
        // ends with 500 and 0. The same BigDecimal.ZERO instance goes into all eight fields, which
        // works because a BigDecimal cannot be modified, and it has the same value and scale as
        // the new BigDecimal(0) defaults, so equals treats them alike.
        this.kIJITU_KIN_C = BigDecimal.ZERO;
        this.mONTH1_KIN_C = BigDecimal.ZERO;
        this.mONTH2_KIN_C = BigDecimal.ZERO;
        this.mONTH3_KIN_C = BigDecimal.ZERO;
        this.mONTH4_KIN_C = BigDecimal.ZERO;
        this.mONTH5_KIN_C = BigDecimal.ZERO;
        this.mONTH6_KIN_C = BigDecimal.ZERO;
        this.iKOU_KIN_C = BigDecimal.ZERO;
    }

    /**
     * T_AR0060
     *
     * @see java.lang.Object#toString()
     * @return T_AR0060 内容
     */
    @SuppressWarnings("boxing")
    @Override
    public String toString() {

        // Builds one bracketed line with each field as /name=value in declaration order, for
        // example [/dEPCODE=01/dEPNAME=...], ending with /dIGIT_FOREIGN=2]; null fields print as
        // null, and amounts print through BigDecimal.toString, which uses exponent notation for
        // some scales.
        StringBuffer buff = new StringBuffer("[");
        buff.append("/dEPCODE=").append(this.dEPCODE);
        buff.append("/dEPNAME=").append(this.dEPNAME);
        buff.append("/tRICODE=").append(this.tRICODE);
        buff.append("/tRINAME=").append(this.tRINAME);
        buff.append("/kIJITU_KIN=").append(this.kIJITU_KIN);
        buff.append("/mONTH1_KIN=").append(this.mONTH1_KIN);
        buff.append("/mONTH2_KIN=").append(this.mONTH2_KIN);
        buff.append("/mONTH3_KIN=").append(this.mONTH3_KIN);
        buff.append("/mONTH4_KIN=").append(this.mONTH4_KIN);
        buff.append("/mONTH5_KIN=").append(this.mONTH5_KIN);
        buff.append("/mONTH6_KIN=").append(this.mONTH6_KIN);
        buff.append("/iKOU_KIN=").append(this.iKOU_KIN);
        // The _C amounts follow the plain ones in the same KIJITU, MONTH1 to MONTH6, IKOU
        // sequence, so the n-th amount of one set pairs with the n-th amount of the other.
        buff.append("/kIJITU_KIN_C=").append(this.kIJITU_KIN_C);
        buff.append("/mONTH1_KIN_C=").append(this.mONTH1_KIN_C);
        buff.append("/mONTH2_KIN_C=").append(this.mONTH2_KIN_C);
        buff.append("/mONTH3_KIN_C=").append(this.mONTH3_KIN_C);
        buff.append("/mONTH4_KIN_C=").append(this.mONTH4_KIN_C);
        buff.append("/mONTH5_KIN_C=").append(this.mONTH5_KIN_C);
        buff.append("/mONTH6_KIN_C=").append(this.mONTH6_KIN_C);
        buff.append("/iKOU_KIN_C=").append(this.iKOU_KIN_C);
        buff.append("/cURCODE=").append(this.cURCODE);
        // The int is appended directly, so this entry never prints as null.
        buff.append("/dIGIT_FOREIGN=").append(this.dIGIT_FOREIGN);
        buff.append("]");
        return buff.toString();
    }

    /**
     * インスタンスの値を出力する
     *
     * @return インスタンスの値
     */
    @Override
    public List<Object> toObjectArray() {

        // Returns a new 22-element list on each call, so callers may add to or remove from it
        // without touching this object, though the String and BigDecimal elements are the same
        // references as the fields.
        List<Object> list = new ArrayList<Object>();
        // Positions are fixed: 0 to 3 are department code, department name, TRICODE and TRINAME, 4
        // to 11 the plain amounts, 12 to 19 the _C amounts, 20 CURCODE and 21 the digit count;
        // inserting or moving a line shifts every later index for any caller that reads by
        // position.
        list.add(this.dEPCODE);
        list.add(this.dEPNAME);
        list.add(this.tRICODE);
        list.add(this.tRINAME);
        list.add(this.kIJITU_KIN);
        list.add(this.mONTH1_KIN);
        list.add(this.mONTH2_KIN);
        list.add(this.mONTH3_KIN);
        list.add(this.mONTH4_KIN);
        list.add(this.mONTH5_KIN);
        list.add(this.mONTH6_KIN);
        list.add(this.iKOU_KIN);
        list.add(this.kIJITU_KIN_C);
        list.add(this.mONTH1_KIN_C);
        list.add(this.mONTH2_KIN_C);
        list.add(this.mONTH3_KIN_C);
        list.add(this.mONTH4_KIN_C);
        list.add(this.mONTH5_KIN_C);
        list.add(this.mONTH6_KIN_C);
        list.add(this.iKOU_KIN_C);
        list.add(this.cURCODE);
        // Boxed to an Integer because the list holds objects; it is the one element that can never
        // be null.
        list.add(Integer.valueOf(this.dIGIT_FOREIGN));
        return list;
    }
}
