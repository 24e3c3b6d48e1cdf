package jp.co.zaltefen.trans.account.pc.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 貸借勘定連結修正:自動消去検索Data.
 */
public class AutomaticErasingData extends TransferBase {

    /** 消去する  */
    private boolean hasErased;

    /** 呼出会社コード. */
    private String companyCode;

    /** 呼出会社名. */
    private String companyName;

    /** 貸借取引先(仕訳2コード). */
    private String customerCode;
    
    /** 計上会社コード. */
    private String placeCompanyCode;

    /** 計上会社名. */
    private String placeCompanyName;

    /** 連結科目コード. */
    private String consItemCode;

    /** 連結科目名. */
    private String consItemName;

    /** 連結科目内訳コード. */
    private String consSubItemCode;

    /** 連結科目内訳名. */
    private String consSubItemName;

    /** 連結BK科目コード. */
    private String consBdItemCode;

    /** 連結BK科目名. */
    private String consBdItemName;

    /** 管理コード1コード. */
    private String segment1Code;

    /** 管理コード1略称. */
    private String segment1Name;

    /** 管理コード2コード. */
    private String segment2Code;

    /** 管理コード2略称. */
    private String segment2Name;

    /** 管理コード3コード. */
    private String segment3Code;

    /** 管理コード3略称. */
    private String segment3Name;

    /** 残高 */
    private BigDecimal balanceAmount;

    /**
     * @return balanceAmount
     */
    public BigDecimal getBalanceAmount() {
        // The amount stays null until it is set or copied. Unlike BalanceCheck, no zero default is
        // applied, so callers must handle null.
        return balanceAmount;
    }

    /**
     * @param balanceAmount 設定する balanceAmount
     */
    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
    
    /**
     * @return the companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode the companyCode to set
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return the companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @param companyName the companyName to set
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * @return the consBdItemCode
     */
    public String getConsBdItemCode() {
        return consBdItemCode;
    }

    /**
     * @param consBkItemCode the consBkItemCode to set
     */
    public void setConsBdItemCode(String consBkItemCode) {
        // The parameter is spelled consBk but the value is stored in consBdItemCode. That is the
        // same field getConsBdItemCode returns.
        this.consBdItemCode = consBkItemCode;
    }

    /**
     * @return the consBdItemName
     */
    public String getConsBdItemName() {
        return consBdItemName;
    }

    /**
     * @param consBkItemName the consBkItemName to set
     */
    public void setConsBdItemName(String consBkItemName) {
        // The parameter is spelled consBk but the value is stored in consBdItemName.
        this.consBdItemName = consBkItemName;
    }

    /**
     * @return the consItemCode
     */
    public String getConsItemCode() {
        return consItemCode;
    }

    /**
     * @param consItemCode the consItemCode to set
     */
    public void setConsItemCode(String consItemCode) {
        this.consItemCode = consItemCode;
    }

    /**
     * @return the consItemName
     */
    public String getConsItemName() {
        return consItemName;
    }

    /**
     * @param consItemName the consItemName to set
     */
    public void setConsItemName(String consItemName) {
        this.consItemName = consItemName;
    }

    /**
     * @return the consSubItemCode
     */
    public String getConsSubItemCode() {
        return consSubItemCode;
    }

    /**
     * @param consSubItemCode the consSubItemCode to set
     */
    public void setConsSubItemCode(String consSubItemCode) {
        this.consSubItemCode = consSubItemCode;
    }

    /**
     * @return the consSubItemName
     */
    public String getConsSubItemName() {
        return consSubItemName;
    }

    /**
     * @param consSubItemName the consSubItemName to set
     */
    public void setConsSubItemName(String consSubItemName) {
        this.consSubItemName = consSubItemName;
    }

    /**
     * @return the customerCode
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode the customerCode to set
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return the hasErased
     */
    public boolean hasErased() {
        // The flag is false until setErased is called. The pair is named hasErased/setErased
        // rather than get/is. JavaBeans introspection therefore finds no readable property here,
        // only a write-only "erased".
        return hasErased;
    }

    /**
     * @param hasErased the hasErased to set
     */
    public void setErased(boolean hasErased) {
        this.hasErased = hasErased;
    }

    /**
     * @return the placeCompanyCode
     */
    public String getPlaceCompanyCode() {
        return placeCompanyCode;
    }

    /**
     * @param placeCompanyCode the placeCompanyCode to set
     */
    public void setPlaceCompanyCode(String placeCompanyCode) {
        this.placeCompanyCode = placeCompanyCode;
    }

    /**
     * @return the placeCompanyName
     */
    public String getPlaceCompanyName() {
        return placeCompanyName;
    }

    /**
     * @param placeCompanyName the placeCompanyName to set
     */
    public void setPlaceCompanyName(String placeCompanyName) {
        this.placeCompanyName = placeCompanyName;
    }

    /**
     * @return the segment1Code
     */
    public String getSegment1Code() {
        return segment1Code;
    }

    /**
     * @param segment1Code the segment1Code to set
     */
    public void setSegment1Code(String segment1Code) {
        this.segment1Code = segment1Code;
    }

    /**
     * @return the segment1Name
     */
    public String getSegment1Name() {
        return segment1Name;
    }

    /**
     * @param segment1Name the segment1Name to set
     */
    public void setSegment1Name(String segment1Name) {
        this.segment1Name = segment1Name;
    }

    /**
     * @return the segment2Code
     */
    public String getSegment2Code() {
        return segment2Code;
    }

    /**
     * @param segment2Code the segment2Code to set
     */
    public void setSegment2Code(String segment2Code) {
        this.segment2Code = segment2Code;
    }

    /**
     * @return the segment2Name
     */
    public String getSegment2Name() {
        return segment2Name;
    }

    /**
     * @param segment2Name the segment2Name to set
     */
    public void setSegment2Name(String segment2Name) {
        this.segment2Name = segment2Name;
    }

    /**
     * @return the segment3Code
     */
    public String getSegment3Code() {
        return segment3Code;
    }

    /**
     * @param segment3Code the segment3Code to set
     */
    public void setSegment3Code(String segment3Code) {
        this.segment3Code = segment3Code;
    }

    /**
     * @return the segment3Name
     */
    public String getSegment3Name() {
        return segment3Name;
    }

    /**
     * @param segment3Name the segment3Name to set
     */
    public void setSegment3Name(String segment3Name) {
        this.segment3Name = segment3Name;
    }

    /**
     * 連結残高の内容を反映する（消去フラグは変更しない）
     * 
     * @param connectionBalance 連結残高
     */
    public void reflectFromConnectionBalance(ConnectionBalance connectionBalance) {
        // Copies every field except hasErased, so an erase choice made on this row survives a
        // refresh from the connection balance. Null values in the source overwrite current values.
        // A null argument throws NullPointerException on the first getter, before any field has
        // changed.
        this.companyCode = connectionBalance.getCompanyCode();
        this.companyName = connectionBalance.getCompanyName();
        this.customerCode = connectionBalance.getCustomerCode();
        this.placeCompanyCode = connectionBalance.getPlaceCompanyCode();
        this.placeCompanyName = connectionBalance.getPlaceCompanyName();
        this.consItemCode = connectionBalance.getConsItemCode();
        this.consItemName = connectionBalance.getConsItemName();
        this.consSubItemCode = connectionBalance.getConsSubItemCode();
        this.consSubItemName = connectionBalance.getConsSubItemName();
        this.consBdItemCode = connectionBalance.getConsBdItemCode();
        this.consBdItemName = connectionBalance.getConsBdItemName();
        this.segment1Code = connectionBalance.getSegment1Code();
        this.segment1Name = connectionBalance.getSegment1Name();
        this.segment2Code = connectionBalance.getSegment2Code();
        this.segment2Name = connectionBalance.getSegment2Name();
        this.segment3Code = connectionBalance.getSegment3Code();
        this.segment3Name = connectionBalance.getSegment3Name();
        // The BigDecimal reference is shared rather than copied. This is harmless because
        // BigDecimal is immutable.
        this.balanceAmount = connectionBalance.getBalanceAmount();
    }

}
