/*
 * Serializable search holder for a fiscal year and a rate type. The accessors store values
 * unchanged, and toString prints them as year/type.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * レート用の検索のオブジェクトです。
 * 
 */
public class RepaymentRateSearchDto implements Serializable {

    /** 返済：レート */
    public static final String TABLE = "RepaymentRateListDto";

    /** シリアルバージョン */
    private static final long serialVersionUID = 1L;

    /** 事業年度 */
    private int fiscalYear;

    /** レート・タイプ */
    private String rateType;

    /**
     * @return 事業年度
     */
    public int getFiscalYear() {
        // fiscalYear is a primitive int, so it is never null and reads 0 until set.
        return fiscalYear;
    }

    /**
     * @param fiscalYear 事業年度
     */
    public void setFiscalYear(int fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    /**
     * @return レート・タイプ
     */
    public String getRateType() {
        // Returns the stored rate type, null until setRateType runs.
        return rateType;
    }

    /**
     * @param rateType レート・タイプ
     */
    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    /**
     * (非 Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The empty-string appends on either side add nothing; only the year, a slash and the type
        // appear.
        StringBuffer buff = new StringBuffer();

        buff.append("");
        // The int prints in decimal, so an unset object gives "0/null".
        buff.append(fiscalYear);
        buff.append("/");
        buff.append(rateType);
        buff.append("");

        return buff.toString();
    }

}
