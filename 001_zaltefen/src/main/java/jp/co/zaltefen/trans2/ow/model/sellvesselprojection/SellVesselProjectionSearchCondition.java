/*
 * Carries the filter for sell-vessel summary searches: a company code and a from/to pair of vessel
 * codes, each a plain String that stays null until set. It also offers a clone, so a caller can
 * copy the filter before changing it.
 */
package jp.co.zaltefen.trans2.ow.model.sellvesselprojection;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 売船集計検索条件
 */
public class SellVesselProjectionSearchCondition extends TransferBase implements Cloneable {

    /**
     * コピー
     * 
     * @return SellVesselProjectionSearchCondition
     */
    @Override
    public SellVesselProjectionSearchCondition clone() {
        try {
            // The class implements Cloneable, and the checked CloneNotSupportedException is
            // wrapped in the unchecked TRuntimeException, so this override can declare no throws
            // clause.
            return (SellVesselProjectionSearchCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new TRuntimeException(ex);
        }
    }

    /** 会社コード */
    protected String companyCode;

    /**開始　船コード */
    protected String vesselCodeFrom;

    /**終了　船コード */
    protected String vesselCodeTo;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 設定する companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return vesselCodeFrom
     */
    public String getVesselCodeFrom() {
        // No check ties vesselCodeFrom to vesselCodeTo: either may be null, and the from code may
        // sort after the to code.
        return vesselCodeFrom;
    }

    /**
     * @param vesselCodeFrom 設定する vesselCodeFrom
     */
    public void setVesselCodeFrom(String vesselCodeFrom) {
        this.vesselCodeFrom = vesselCodeFrom;
    }

    /**
     * @return vesselCodeTo
     */
    public String getVesselCodeTo() {
        return vesselCodeTo;
    }

    /**
     * @param vesselCodeTo 設定する vesselCodeTo
     */
    public void setVesselCodeTo(String vesselCodeTo) {
        this.vesselCodeTo = vesselCodeTo;
    }

}
