/*
 * Carries one purchase detail for processing by pairing an OW_SHIPBUILD_HDR with one
 * OW_SHIPBUILD_DTL. It adds what posting that row needs: currency code, decimal places for the key
 * and posting amounts, input amount, rate, key amount, payment setting, method, bank account,
 * tekCode and tekNames, company and a byte array. Values are only stored and returned, so nothing
 * here computes keyAmount from inputAmount and rate, or rounds to digits. clone gives a copy whose
 * fields a caller can reassign without touching the original's fields.
 */
package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * 購入データ明細
 */
public class ShipBuildDetail extends TransferBase implements Cloneable {

    /**
     * コピー
     * 
     * @return ShipBuildDetail
     */
    @Override
    public ShipBuildDetail clone() {
        try {
            // The checked CloneNotSupportedException is wrapped in the unchecked
            // TRuntimeException, so this override can declare no throws clause; the class
            // implements Cloneable.
            return (ShipBuildDetail) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new TRuntimeException(ex);
        }
    }

    /** ヘッダ */
    protected OW_SHIPBUILD_HDR header = null;

    /** 明細 */
    protected OW_SHIPBUILD_DTL detail = null;

    /** キー小数点以下桁数 */
    protected int keyDigits = 0;

    /** 計上小数点以下桁数 */
    protected int digits = 0;

    /** 計上通貨コード */
    protected String currencyCode = null;

    /** 入力金額 */
    protected BigDecimal inputAmount = null;

    /** 計上レート */
    protected BigDecimal rate = null;

    /** 金額(キー通貨) */
    protected BigDecimal keyAmount = null;

    /** 支払条件 */
    protected PaymentSetting paymentSetting = null;

    /** 支払方法 */
    protected PaymentMethod paymentMethod = null;

    /** 振込先 */
    protected BankAccount bankAccount = null;

    /** 摘要コード */
    protected String tekCode = null;

    /** 摘要名 */
    protected String tekNames = null;

    /** 会社 */
    protected Company company = null;

    /** データ */
    protected byte[] data = null;

    /**
     * @return OW_SHIPBUILD_HDR
     */
    public OW_SHIPBUILD_HDR getHeader() {
        return header;
    }

    /**
     * @param header
     */
    public void setHeader(OW_SHIPBUILD_HDR header) {
        // Stores the header reference as given. The detail is a separate field, so nothing checks
        // that it belongs to this header's list.
        this.header = header;
    }

    /**
     * @return detail
     */
    public OW_SHIPBUILD_DTL getDetail() {
        return detail;
    }

    /**
     * @param detail
     */
    public void setDetail(OW_SHIPBUILD_DTL detail) {
        this.detail = detail;
    }

    /**
     * @return keyDigits
     */
    public int getKeyDigits() {
        // keyDigits and digits both start at 0, so an unset instance reports zero decimal places
        // for both amounts.
        return keyDigits;
    }

    /**
     * @param keyDigits
     */
    public void setKeyDigits(int keyDigits) {
        this.keyDigits = keyDigits;
    }

    /**
     * @return digits
     */
    public int getDigits() {
        return digits;
    }

    /**
     * @param digits
     */
    public void setDigits(int digits) {
        this.digits = digits;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return inputAmount
     */
    public BigDecimal getInputAmount() {
        return inputAmount;
    }

    /**
     * @param inputAmount
     */
    public void setInputAmount(BigDecimal inputAmount) {
        // Setting inputAmount leaves keyAmount and rate as they were; the class holds them side by
        // side with no link.
        this.inputAmount = inputAmount;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * @param rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * @return keyAmount
     */
    public BigDecimal getKeyAmount() {
        return keyAmount;
    }

    /**
     * @param keyAmount
     */
    public void setKeyAmount(BigDecimal keyAmount) {
        // keyAmount is stored as passed, with no rounding to keyDigits.
        this.keyAmount = keyAmount;
    }

    /**
     * @return paymentSetting
     */
    public PaymentSetting getPaymentSetting() {
        return paymentSetting;
    }

    /**
     * @param paymentSetting
     */
    public void setPaymentSetting(PaymentSetting paymentSetting) {
        this.paymentSetting = paymentSetting;
    }

    /**
     * @return paymentMethod
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * @param paymentMethod
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * @return bankAccount
     */
    public BankAccount getBankAccount() {
        return bankAccount;
    }

    /**
     * @param bankAccount
     */
    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * @return tekCode
     */
    public String getTekCode() {
        return tekCode;
    }

    /**
     * @param tekCode
     */
    public void setTekCode(String tekCode) {
        // tekCode and tekNames are set one at a time, and neither is looked up from the other.
        this.tekCode = tekCode;
    }

    /**
     * @return tekNames
     */
    public String getTekNames() {
        return tekNames;
    }

    /**
     * @param tekNames
     */
    public void setTekNames(String tekNames) {
        this.tekNames = tekNames;
    }

    /**
     * @return company
     */
    public Company getCompany() {
        return company;
    }

    /**
     * @param company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return data
     */
    public byte[] getData() {
        // Returns the stored array itself, not a copy, so writing into it changes this object's
        // data; it is null until setData is called.
        return data;
    }

    /**
     * @param data
     */
    public void setData(byte[] data) {
        // Keeps the caller's array, so the caller and this object share the same bytes afterwards.
        this.data = data;
    }

}
