/*
 * Holds one detail row of a purchase record: payment event data such as due date, USD and JPY
 * percentages and amounts, rates, slip and invoice numbers. Values are only stored and returned,
 * and no getter or setter checks, converts or derives anything. Object fields start at null and
 * sEQ starts at -1, so an unset row can be told apart from one given a real sequence.
 * OW_SHIPBUILD_HDR keeps a list of these rows.
 */
package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Model:購入管理 明細
 */
public class OW_SHIPBUILD_DTL implements Serializable {

    /*-------------------------*/
    // プロパティー
    /*-------------------------*/

    /** イベントID */
    protected String eVENT_ID = null;

    /** 入金確定ステータス */
    protected String fIX_STATUS = null;

    /** USD割合 */
    protected Integer pERCENTAGE_USD = null;

    /** JPY割合 */
    protected Integer pERCENTAGE_JPY = null;

    /** USD入金額 */
    protected BigDecimal aMOUNT_USD = null;

    /** JPY入金額 */
    protected BigDecimal aMOUNT_JPY = null;

    /** 会社コード */
    protected String cOMPANY_CODE = null;

    /** 船コード */
    protected String vESSEL_CODE = null;

    /** イベント名 */
    protected String eVENT_NAME = null;

    /** イベントメモ */
    protected String eVENT_MEMO = null;

    /** 支払予定期日 */
    protected Date dUE_DATE = null;

    /** 伝票番号 */
    protected String dEN_NO = null;

    /** 請求書番号 */
    protected String sEI_NO = null;

    /** 請求設定日 */
    protected Date sEI_DATE = null;

    /** 備考 */
    protected String rEMARKS = null;

    /** SEQ */
    protected int sEQ = -1;

    /** 基軸通貨の金額 */
    protected BigDecimal amountBase = null;

    /** 伝票行番号 */
    protected Integer dEN_GYO_NO = null;

    /** 為替予約 */
    protected String eXCHANGE_CONTRACT = null;

    /** レート */
    protected BigDecimal rATE = null;

    /** 支払予定時のレート */
    protected BigDecimal dUE_DATE_RATE = null;

    
    /**
     * @return イベントメモ
     */
    public String getEVENT_MEMO() {
        return eVENT_MEMO;
    }

    
    /**
     * @return cOMPANY_CODE
     */
    public String getCOMPANY_CODE() {
        return cOMPANY_CODE;
    }

    /**
     * @param cOMPANY_CODE
     */
    public void setCOMPANY_CODE(String cOMPANY_CODE) {
        this.cOMPANY_CODE = cOMPANY_CODE;
    }

    /**
     * @return vESSEL_CODE
     */
    public String getVESSEL_CODE() {
        return vESSEL_CODE;
    }

    /**
     * @param vESSEL_CODE
     */
    public void setVESSEL_CODE(String vESSEL_CODE) {
        this.vESSEL_CODE = vESSEL_CODE;
    }

    /**
     * @return eVENT_ID
     */
    public String getEVENT_ID() {
        return eVENT_ID;
    }

    /**
     * @param eVENT_ID
     */
    public void setEVENT_ID(String eVENT_ID) {
        this.eVENT_ID = eVENT_ID;
    }

    /**
     * @return dUE_DATE
     */
    public Date getDUE_DATE() {
        return dUE_DATE;
    }

    /**
     * @param dUE_DATE
     */
    public void setDUE_DATE(Date dUE_DATE) {
        // Stores the caller's Date object itself rather than a copy, so changing that Date
        // afterwards also changes this row's due date.
        this.dUE_DATE = dUE_DATE;
    }

    /**
     * @return fIX_STATUS
     */
    public String getFIX_STATUS() {
        return fIX_STATUS;
    }

    /**
     * @param fIX_STATUS
     */
    public void setFIX_STATUS(String fIX_STATUS) {
        this.fIX_STATUS = fIX_STATUS;
    }

    /**
     * @return pERCENTAGE_USD
     */
    public Integer getPERCENTAGE_USD() {
        // Returns null when no USD percentage was set. The Integer wrapper keeps that null apart
        // from a real 0, and unboxing it into an int throws NullPointerException.
        return pERCENTAGE_USD;
    }

    /**
     * @param pERCENTAGE_USD
     */
    public void setPERCENTAGE_USD(Integer pERCENTAGE_USD) {
        // Stored as given, with no range or sum check; setting 60 here leaves pERCENTAGE_JPY
        // unchanged.
        this.pERCENTAGE_USD = pERCENTAGE_USD;
    }

    /**
     * @return pERCENTAGE_JPY
     */
    public Integer getPERCENTAGE_JPY() {
        return pERCENTAGE_JPY;
    }

    /**
     * @param pERCENTAGE_JPY
     */
    public void setPERCENTAGE_JPY(Integer pERCENTAGE_JPY) {
        this.pERCENTAGE_JPY = pERCENTAGE_JPY;
    }

    /**
     * @return aMOUNT_USD
     */
    public BigDecimal getAMOUNT_USD() {
        return aMOUNT_USD;
    }

    /**
     * @param aMOUNT_USD
     */
    public void setAMOUNT_USD(BigDecimal aMOUNT_USD) {
        this.aMOUNT_USD = aMOUNT_USD;
    }

    /**
     * @return aMOUNT_JPY
     */
    public BigDecimal getAMOUNT_JPY() {
        return aMOUNT_JPY;
    }

    /**
     * @param aMOUNT_JPY
     */
    public void setAMOUNT_JPY(BigDecimal aMOUNT_JPY) {
        this.aMOUNT_JPY = aMOUNT_JPY;
    }

    /**
     * @return sEQ
     */
    public int getSEQ() {
        // Returns -1 until setSEQ is called, because the field starts at -1 instead of the int
        // default of 0.
        return sEQ;
    }

    /**
     * @param sEQ
     */
    public void setSEQ(int sEQ) {
        // Any int is accepted, including -1, so after setSEQ(-1) the row reads the same as one
        // never given a sequence.
        this.sEQ = sEQ;
    }

    /**
     * @return イベント名
     */
    public String getEVENT_NAME() {
        return eVENT_NAME;
    }

    /**
     * @param eVENT_NAME
     */
    public void setEVENT_NAME(String eVENT_NAME) {
        this.eVENT_NAME = eVENT_NAME;
    }

    /**
     * @param eVENT_MEMO
     */
    public void setEVENT_MEMO(String eVENT_MEMO) {
        this.eVENT_MEMO = eVENT_MEMO;
    }

    /**
     * @return eXCHANGE_CONTRACT
     */
    public String getEXCHANGE_CONTRACT() {
        return eXCHANGE_CONTRACT;
    }

    /**
     * @param exchangeContract
     */
    public void setEXCHANGE_CONTRACT(String exchangeContract) {
        // No this. prefix is needed, because the parameter name exchangeContract differs from the
        // field name eXCHANGE_CONTRACT.
        eXCHANGE_CONTRACT = exchangeContract;
    }

    /**
     * @return rATE
     */
    public BigDecimal getRATE() {
        return rATE;
    }

    /**
     * @param rate
     */
    public void setRATE(BigDecimal rate) {
        // Here too the parameter rate differs in case from the field rATE, so the plain assignment
        // reaches the field.
        rATE = rate;
    }

    /**
     * @return 伝票番号
     */
    public String getDEN_NO() {
        return dEN_NO;
    }

    /**
     * @param dEN_NO
     */
    public void setDEN_NO(String dEN_NO) {
        this.dEN_NO = dEN_NO;
    }

    /**
     * @return 請求書番号
     */
    public String getSEI_NO() {
        return sEI_NO;
    }

    /**
     * @param sEI_NO
     */
    public void setSEI_NO(String sEI_NO) {
        this.sEI_NO = sEI_NO;
    }

    /**
     * @return 請求設定日
     */
    public Date getSEI_DATE() {
        return sEI_DATE;
    }

    /**
     * @param sEI_DATE
     */
    public void setSEI_DATE(Date sEI_DATE) {
        // Like the due date, the invoice date is kept by reference.
        this.sEI_DATE = sEI_DATE;
    }

    /**
     * @return 備考
     */
    public String getREMARKS() {
        return rEMARKS;
    }

    /**
     * @param rEMARKS
     */
    public void setREMARKS(String rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

    /**
     * @return amountBase
     */
    public BigDecimal getAmountBase() {
        return amountBase;
    }

    /**
     * @param amountBase the amountBase to set
     */
    public void setAmountBase(BigDecimal amountBase) {
        // amountBase is kept apart from aMOUNT_USD and aMOUNT_JPY; setting it does not recompute
        // them, nor do they recompute it.
        this.amountBase = amountBase;
    }

    /**
     * @return 支払予定時のレート
     */
    public BigDecimal getDUE_DATE_RATE() {
        return dUE_DATE_RATE;
    }

    /**
     * @param dUE_DATE_RATE the dUE_DATE_RATE to set
     */
    public void setDUE_DATE_RATE(BigDecimal dUE_DATE_RATE) {
        // dUE_DATE_RATE is a separate field from rATE, so one row can hold both rates at once.
        this.dUE_DATE_RATE = dUE_DATE_RATE;
    }
    
    /**
     * @return 伝票行番号
     */
    public Integer getDEN_GYO_NO() {
        return dEN_GYO_NO;
    }

    /**
     * @param DEN_GYO_NO
     */
    public void setDEN_GYO_NO(Integer DEN_GYO_NO) {
        // The parameter DEN_GYO_NO differs from the field dEN_GYO_NO in its first letter, so the
        // assignment without this. still writes the field.
        dEN_GYO_NO = DEN_GYO_NO;
    }

}
