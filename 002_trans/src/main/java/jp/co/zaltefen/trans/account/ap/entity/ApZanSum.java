/*
 * Holds one accounts-payable balance row for a company, payee and slip: a payment date, invoiced,
 * cleared and accrued amounts, each in base and in currency, and two summed balance totals. Values
 * come in only through setters and go out through getters, the slash-joined text of toString, or
 * the sorted key map of toObjectMap. The two sum fields appear in toString and have their own
 * accessors but are left out of the map, so code that reads rows as maps sees only the ten
 * per-slip values. No field is checked or derived from another, and all start as null.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * AP残合計
 */
public class ApZanSum {

    /** 支払先コード */
    private String  payeeCode;
    /** 会社コード */
    private String  companyCode;
    /** 伝票番号 */
    private String  slipNumber;

    /** 支払日 **/
    private Date paymentDate;

    /** 請求金額 */
    private BigDecimal invoiceAmount;
    /** 通貨請求金額 */
    private BigDecimal currencyInvoiceAmount;

    /** 消込金額 */
    private BigDecimal finishAmount;
    /** 通貨消込金額 */
    private BigDecimal currencyFinishAmount;

    /** 発生金額 */
    private BigDecimal accruedAmount;
    /** 通貨発生金額 */
    private BigDecimal currencyAccruedAmount;


    /** 支払残金額合計 */
    private BigDecimal  sUM_ZAN_IN_SIHA_KIN;

    /** 残金額合計 */
    private BigDecimal  sUM_ZAN_KIN;

    /**
     * @return paymentDate
     */
    public Date getPaymentDate() {
        return paymentDate;
    }

    /**
     * @param paymentDate setPaymentDate
     */
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * @return accruedAmount
     */
    public BigDecimal getAccruedAmount() {
        return accruedAmount;
    }

    /**
     * @param accruedAmount setAccruedAmount
     */
    public void setAccruedAmount(BigDecimal accruedAmount) {
        this.accruedAmount = accruedAmount;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode setCompanyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return currencyAccruedAmount
     */
    public BigDecimal getCurrencyAccruedAmount() {
        return currencyAccruedAmount;
    }

    /**
     * @param currencyAccruedAmount setCurrencyAccruedAmount
     */
    public void setCurrencyAccruedAmount(BigDecimal currencyAccruedAmount) {
        this.currencyAccruedAmount = currencyAccruedAmount;
    }

    /**
     * @return currencyFinishAmount
     */
    public BigDecimal getCurrencyFinishAmount() {
        return currencyFinishAmount;
    }

    /**
     * @param currencyFinishAmount setCurrencyFinishAmount
     */
    public void setCurrencyFinishAmount(BigDecimal currencyFinishAmount) {
        this.currencyFinishAmount = currencyFinishAmount;
    }

    /**
     * @return currencyInvoiceAmount
     */
    public BigDecimal getCurrencyInvoiceAmount() {
        return currencyInvoiceAmount;
    }

    /**
     * @param currencyInvoiceAmount setCurrencyInvoiceAmount
     */
    public void setCurrencyInvoiceAmount(BigDecimal currencyInvoiceAmount) {
        this.currencyInvoiceAmount = currencyInvoiceAmount;
    }

    /**
     * @return finishAmount
     */
    public BigDecimal getFinishAmount() {
        return finishAmount;
    }

    /**
     * @param finishAmount setFinishAmount
     */
    public void setFinishAmount(BigDecimal finishAmount) {
        this.finishAmount = finishAmount;
    }

    /**
     * @return invoiceAmount
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    /**
     * @param invoiceAmount setInvoiceAmount
     */
    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    /**
     * @return payeeCode
     */
    public String getPayeeCode() {
        return payeeCode;
    }

    /**
     * @param payeeCode setPayeeCode
     */
    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    /**
     * @return slipNumber
     */
    public String getSlipNumber() {
        return slipNumber;
    }

    /**
     * @param slipNumber setSlipNumber
     */
    public void setSlipNumber(String slipNumber) {
        this.slipNumber = slipNumber;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Writes twelve fields in a fixed order, company first and the two totals last, separated
        // by "/". A null field is written as the word null, so a row with only companyCode "C1"
        // set renders as C1 followed by eleven "/null" parts.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(this.companyCode);
        buff.append("/").append(this.payeeCode);
        buff.append("/").append(this.slipNumber);
        buff.append("/").append(this.paymentDate);
        buff.append("/").append(this.invoiceAmount);
        buff.append("/").append(this.currencyInvoiceAmount);
        buff.append("/").append(this.finishAmount);
        buff.append("/").append(this.currencyFinishAmount);
        buff.append("/").append(this.accruedAmount);
        buff.append("/").append(this.currencyAccruedAmount);
        buff.append("/").append(this.sUM_ZAN_IN_SIHA_KIN);
        buff.append("/").append(this.sUM_ZAN_KIN);
        return buff.toString();
    }

    /**
     * この行をキーで管理するMapに変換
     * 
     * @return {@link TreeMap}
     */
    public Map toObjectMap() {
        // TreeMap orders entries by key text, not by insertion order, so iteration gives
        // AccruedAmount, CompanyCode, CurrencyAccruedAmount and so on alphabetically. Null amounts
        // are stored as null values, which works because every key is a fixed non-null string.
        Map map = new TreeMap();

        // Key names are fixed strings that readers of the map must match exactly, and renaming one
        // also moves its sort position.
        map.put("CompanyCode", companyCode);
        map.put("PayeeCode", payeeCode);
        map.put("SlipNumber", slipNumber);
        map.put("PaymentDate", paymentDate);
        map.put("InvoiceAmount", invoiceAmount);
        map.put("CurrencyInvoiceAmount", currencyInvoiceAmount);
        map.put("FinishAmount", finishAmount);
        map.put("CurrencyFinishAmount", currencyFinishAmount);
        map.put("AccruedAmount", accruedAmount);
        map.put("CurrencyAccruedAmount", currencyAccruedAmount);

        // sUM_ZAN_IN_SIHA_KIN and sUM_ZAN_KIN are never put in the map, so it always holds exactly
        // ten entries.
        return map;
    }


    /**
     * Under JavaBeans naming the property is SUM_ZAN_IN_SIHA_KIN, because a name whose first two
     * letters are upper case is kept as it is, so any mapping by property name must use that
     * spelling.
     */
    public BigDecimal getSUM_ZAN_IN_SIHA_KIN() {
        return sUM_ZAN_IN_SIHA_KIN;
    }


    /**
     * Stores the value with no null or scale check; a value set here shows in toString but never
     * in toObjectMap.
     */
    public void setSUM_ZAN_IN_SIHA_KIN(BigDecimal sum_zan_in_siha_kin) {
        sUM_ZAN_IN_SIHA_KIN = sum_zan_in_siha_kin;
    }


    public BigDecimal getSUM_ZAN_KIN() {
        return sUM_ZAN_KIN;
    }


    /**
     * Same as the other total: it shows in toString but not in the map.
     */
    public void setSUM_ZAN_KIN(BigDecimal sum_zan_kin) {
        sUM_ZAN_KIN = sum_zan_kin;
    }

}
