/*
 * Carries one line of a receivable record, with slip date and number, department, customer,
 * currency with its decimal places and rate, amounts, account codes, a debit/credit code and line
 * number, as a data holder built on TransferBase. String fields other than gYO_TEK start as "",
 * while the Date and BigDecimal fields start as null and the int fields as 0. Setters store values
 * unchanged, so those starting values hold only until a setter is called. toString and
 * toObjectArray both walk the 18 fields in declaration order, the first as bracketed name=value
 * text and the second as a positional list.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * DB処理用DTO
 */

public class AccountsReceivableCollection extends TransferBase {

    /**
     * テーブル名を保持する。
     */
    public static final String TABLE = "";

    /**
     * 伝票日付
     */
    private Date dEN_DATE;

    /**
     * 伝票番号
     */
    private String dEN_NO = "";

    /**
     * 部門コード
     */
    private String dEP_CODE = "";

    /**
     * 部門略名
     */
    private String dEP_NAME_S = "";

    /**
     * 取引先コード
     */
    private String tRI_CODE = "";

    /**
     * 取引先略名
     */
    private String tRI_NAME = "";

    /**
     * 通貨コード
     */
    private String cUR_CODE = "";

    /**
     * 小数点以下桁数
     */
    private int dEC_KETA;

    /**
     * 残高(Default)
     */
    private BigDecimal iN_KIN;

    /**
     * 出金額
     */
    private BigDecimal kIN;

    /**
     * 摘要
     */
    private String gYO_TEK;

    /**
     * 消込伝票番号
     */
    private String kESI_DEN_NO = "";

    /**
     * 科目コード
     */
    private String kMK_CODE = "";

    /**
     * 補助科目コード
     */
    private String hKM_CODE = "";

    /**
     * 内訳科目コード
     */
    private String uKM_CODE = "";

    /**
     * 通貨レート
     */
    private BigDecimal cUR_RATE;

    /**
     * 借方/貸方区分
     */
    private int dC_KBN;

    /**
     * 行番号
     */
    private int gYO_NO;

    /**
     * DEN_DATEのGetter
     *
     * @return 伝票日付
     */
    public Date getDEN_DATE() {
        // The slip date starts null, unlike most string fields here that start as "".
        return dEN_DATE;
    }

    /**
     * DEN_DATEのSetter
     *
     * @param value 伝票日付
     */
    public void setDEN_DATE(Date value) {
        // Keeps the caller's mutable Date reference, not a copy.
        this.dEN_DATE = value;
    }

    /**
     * DEN_NOのGetter
     *
     * @return 伝票番号
     */
    public String getDEN_NO() {
        // Starts as "" but returns null after setDEN_NO(null), since the setter does not
        // substitute a default.
        return this.dEN_NO;
    }

    /**
     * DEN_NOのSetter
     *
     * @param value 伝票番号
     */
    public void setDEN_NO(String value) {
        // Stored as given, with no trimming or length check.
        this.dEN_NO = value;
    }

    /**
     * DEP_CODEのGetter
     *
     * @return 部門コード
     */
    public String getDEP_CODE() {
        return this.dEP_CODE;
    }

    /**
     * DEP_CODEのSetter
     *
     * @param value 部門コード
     */
    public void setDEP_CODE(String value) {
        this.dEP_CODE = value;
    }

    /**
     * DEP_NAME_SのGetter
     * 
     * @return 部門略名
     */
    public String getDEP_NAME_S() {
        return this.dEP_NAME_S;
    }

    /**
     * DEP_NAME_SのSetter
     * 
     * @param value 部門略名
     */
    public void setDEP_NAME_S(String value) {
        this.dEP_NAME_S = value;
    }

    /**
     * TRI_CODEのGetter
     *
     * @return 取引先コード
     */
    public String getTRI_CODE() {
        // Returns "" until set; a null argument to the setter replaces that default with null.
        return this.tRI_CODE;
    }

    /**
     * TRI_CODEのSetter
     *
     * @param value 取引先コード
     */
    public void setTRI_CODE(String value) {
        this.tRI_CODE = value;
    }

    /**
     * TRI_NAMEのGetter
     *
     * @return 取引先略名
     */
    public String getTRI_NAME() {
        return this.tRI_NAME;
    }

    /**
     * TRI_NAMEのSetter
     *
     * @param value 取引先略名
     */
    public void setTRI_NAME(String value) {
        this.tRI_NAME = value;
    }

    /**
     * CUR_CODEのGetter
     *
     * @return 通貨コード
     */
    public String getCUR_CODE() {
        // No check that the code matches dEC_KETA or cUR_RATE; the three are independent fields.
        return this.cUR_CODE;
    }

    /**
     * CUR_CODEのSetter
     *
     * @param value 通貨コード
     */
    public void setCUR_CODE(String value) {
        this.cUR_CODE = value;
    }

    /**
     * DEC_KETAのGetter
     *
     * @return 小数点以下桁数
     */
    public int getDEC_KETA() {
        // Primitive int, so this is 0 when never set and cannot be null.
        return this.dEC_KETA;
    }

    /**
     * DEC_KETAのSetter
     *
     * @param value 小数点以下桁数
     */
    public void setDEC_KETA(int value) {
        // Any int is accepted, including negative values; nothing here uses it to scale iN_KIN or
        // kIN.
        this.dEC_KETA = value;
    }

    /**
     * IN_KINのGetter
     *
     * @return 残高(Default)
     */
    public BigDecimal getIN_KIN() {
        // BigDecimal is immutable, so sharing the returned reference cannot change the stored
        // amount; null means unset.
        return this.iN_KIN;
    }

    /**
     * IN_KINのSetter
     *
     * @param value 残高(Default)
     */
    public void setIN_KIN(BigDecimal value) {
        this.iN_KIN = value;
    }

    /**
     * KINのGetter
     *
     * @return 出金額
     */
    public BigDecimal getKIN() {
        // Independent of iN_KIN; this class does not subtract or compare the two amounts.
        return this.kIN;
    }

    /**
     * KINのSetter
     *
     * @param value 出金額
     */
    public void setKIN(BigDecimal value) {
        this.kIN = value;
    }

    /**
     * GYO_TEKのGetter
     *
     * @return 摘要
     */
    public String getGYO_TEK() {
        // Unlike the other string fields, gYO_TEK has no "" initialiser, so it is null until set.
        return this.gYO_TEK;
    }

    /**
     * GYO_TEKのSetter
     *
     * @param value 摘要
     */
    public void setGYO_TEK(String value) {
        this.gYO_TEK = value;
    }

    /**
     * KESI_DEN_NOのGetter
     *
     * @return 消込伝票番号
     */
    public String getKESI_DEN_NO() {
        // Returns "" until set; nothing here links it to dEN_NO.
        return this.kESI_DEN_NO;
    }

    /**
     * KESI_DEN_NOのSetter
     *
     * @param value 消込伝票番号
     */
    public void setKESI_DEN_NO(String value) {
        this.kESI_DEN_NO = value;
    }

    /**
     * KMK_CODEのGetter
     *
     * @return 科目コード
     */
    public String getKMK_CODE() {
        return this.kMK_CODE;
    }

    /**
     * KMK_CODEのSetter
     *
     * @param value 科目コード
     */
    public void setKMK_CODE(String value) {
        this.kMK_CODE = value;
    }

    /**
     * HKM_CODEのGetter
     *
     * @return 補助科目コード
     */
    public String getHKM_CODE() {
        return this.hKM_CODE;
    }

    /**
     * HKM_CODEのSetter
     *
     * @param value 補助科目コード
     */
    public void setHKM_CODE(String value) {
        this.hKM_CODE = value;
    }

    /**
     * UKM_CODEのGetter
     *
     * @return 内訳科目コード
     */
    public String getUKM_CODE() {
        return this.uKM_CODE;
    }

    /**
     * UKM_CODEのSetter
     *
     * @param value 内訳科目コード
     */
    public void setUKM_CODE(String value) {
        this.uKM_CODE = value;
    }

    /**
     * CUR_RATEのGetter
     *
     * @return 通貨レート
     */
    public BigDecimal getCUR_RATE() {
        // Null until set; nothing in this class applies the rate to the amounts.
        return this.cUR_RATE;
    }

    /**
     * CUR_RATEのSetter
     *
     * @param value 通貨レート
     */
    public void setCUR_RATE(BigDecimal value) {
        this.cUR_RATE = value;
    }

    /**
     * DC_KBNのGetter
     *
     * @return 借方/貸方区分
     */
    public int getDC_KBN() {
        // Primitive int defaulting to 0; the meaning of each value is not defined in this class.
        return this.dC_KBN;
    }

    /**
     * DC_KBNのSetter
     *
     * @param value 借方/貸方区分
     */
    public void setDC_KBN(int value) {
        this.dC_KBN = value;
    }

    /**
     * GYO_NOのGetter
     *
     * @return 行番号
     */
    public int getGYO_NO() {
        // Defaults to 0 when never set.
        return this.gYO_NO;
    }

    /**
     * GYO_NOのSetter
     *
     * @param value 行番号
     */
    public void setGYO_NO(int value) {
        this.gYO_NO = value;
    }

    /**
     * String型変換
     */
    public String toString() {

        // Opens with "[" and closes at the end, so an empty object renders as
        // "[/dEN_DATE=null/dEN_NO=/dEP_CODE=..." with blanks for "" strings and 0 for ints.
        StringBuffer buff = new StringBuffer("[");

        buff.append("/" + "dEN_DATE" + "=").append(this.dEN_DATE);
        buff.append("/" + "dEN_NO" + "=").append(this.dEN_NO);
        buff.append("/" + "dEP_CODE" + "=").append(this.dEP_CODE);
        buff.append("/" + "dEP_NAME_S" + "=").append(this.dEP_NAME_S);
        buff.append("/" + "tRI_CODE" + "=").append(this.tRI_CODE);
        buff.append("/" + "tRI_NAME" + "=").append(this.tRI_NAME);
        buff.append("/" + "cUR_CODE" + "=").append(this.cUR_CODE);
        // The int is appended as digits, for example "/dEC_KETA=2".
        buff.append("/" + "dEC_KETA" + "=").append(this.dEC_KETA);
        buff.append("/" + "iN_KIN" + "=").append(this.iN_KIN);
        buff.append("/" + "kIN" + "=").append(this.kIN);
        buff.append("/" + "gYO_TEK" + "=").append(this.gYO_TEK);
        buff.append("/" + "kESI_DEN_NO" + "=").append(this.kESI_DEN_NO);
        buff.append("/" + "kMK_CODE" + "=").append(this.kMK_CODE);
        buff.append("/" + "hKM_CODE" + "=").append(this.hKM_CODE);
        buff.append("/" + "uKM_CODE" + "=").append(this.uKM_CODE);
        buff.append("/" + "cUR_RATE" + "=").append(this.cUR_RATE);
        buff.append("/" + "dC_KBN" + "=").append(this.dC_KBN);
        buff.append("/" + "gYO_NO" + "=").append(this.gYO_NO);
        // Closing bracket that pairs with the "[" used to create the buffer.
        buff.append("]");

        return buff.toString();

    }
    

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A new list on each call; positions follow the field declaration order used in toString.
        List<Object> list = new ArrayList<Object>();
        list.add(dEN_DATE);
        list.add(dEN_NO);
        list.add(dEP_CODE);
        list.add(dEP_NAME_S);
        list.add(tRI_CODE);
        list.add(tRI_NAME);
        list.add(cUR_CODE);
        // The int fields are autoboxed to Integer when added, so these entries are never null,
        // unlike the BigDecimal ones.
        list.add(dEC_KETA);
        list.add(iN_KIN);
        list.add(kIN);
        list.add(gYO_TEK);
        list.add(kESI_DEN_NO);
        list.add(kMK_CODE);
        list.add(hKM_CODE);
        list.add(uKM_CODE);
        list.add(cUR_RATE);
        list.add(dC_KBN);
        list.add(gYO_NO);

        // Returns 18 entries, from index 0 for dEN_DATE to index 17 for gYO_NO.
        return list;
    }

}
