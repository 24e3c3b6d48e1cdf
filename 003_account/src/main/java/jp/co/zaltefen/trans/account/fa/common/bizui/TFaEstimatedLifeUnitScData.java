package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 耐用年数行データ保管用
 * 
 */
public class TFaEstimatedLifeUnitScData extends TransferBase {

    /** SerialVersionUID */
    private static final long serialVersionUID = -8004145914312920430L;

    /** 帳簿No */
    protected int bookNo;

    /** 帳簿 */
    protected String bookName;

    /** 耐用年数 */
    protected BigDecimal estimatedLife;

    /** 償却率 */
    protected BigDecimal deprRate;

    /** 均等償却月数 */
    protected String deprMethod;
    
    /** 均等償却月数(少数) */
    protected int deprMethodInt;
    
    /** 固定資産種類(少数) */
    protected int assetType;

    /**
     * @return assetType
     */
    public int getAssetType() {
        // One table row. The fields follow the columns of TFaEstimatedLifeUnit.SC.
        return assetType;
    }

    /**
     * @param typeKbn セットする assetType
     */
    public void setAssetType(int typeKbn) {
        // The parameter typeKbn is stored in assetType.
        this.assetType = typeKbn;
    }

    /**
     * @return deprMethodInt
     */
    public int getDeprMethodInt() {
        return deprMethodInt;
    }

    /**
     * @param deprMethodInt セットする deprMethodInt
     */
    public void setDeprMethodInt(int deprMethodInt) {
        // deprMethodInt is set separately from the String deprMethod; nothing here keeps the two
        // consistent.
        this.deprMethodInt = deprMethodInt;
    }

    /**
     * @return bookName
     */
    public String getBookName() {
        return bookName;
    }

    /**
     * @param bookName セットする bookName
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * @return bookNo
     */
    public int getBookNo() {
        return bookNo;
    }

    /**
     * @param bookNo セットする bookNo
     */
    public void setBookNo(int bookNo) {
        // bookNo, deprMethodInt and assetType are int and read 0 when never set. The BigDecimal
        // and String fields read null.
        this.bookNo = bookNo;
    }

    /**
     * @return deprMethod
     */
    public String getDeprMethod() {
        return deprMethod;
    }

    /**
     * @param deprMethod セットする deprMethod
     */
    public void setDeprMethod(String deprMethod) {
        this.deprMethod = deprMethod;
    }

    /**
     * @return deprRate
     */
    public BigDecimal getDeprRate() {
        return deprRate;
    }

    /**
     * @param deprRate セットする deprRate
     */
    public void setDeprRate(BigDecimal deprRate) {
        this.deprRate = deprRate;
    }
    
    /**
     * @return estimatedLife
     */
    public BigDecimal getEstimatedLife() {
        return estimatedLife;
    }

    /**
     * @param estimatedLife セットする estimatedLife
     */
    public void setEstimatedLife(BigDecimal estimatedLife) {
        this.estimatedLife = estimatedLife;
    }

}
