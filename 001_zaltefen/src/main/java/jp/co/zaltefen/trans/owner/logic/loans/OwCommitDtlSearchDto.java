/*
 * Serializable pair of search keys, KAI_CODE and LOAN_DATA_NO, set and read through plain
 * accessors. toString joins them with a slash.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * 金銭消費貸借契約明細検索のオブジェクトです。
 *
 */

public class OwCommitDtlSearchDto implements Serializable {

    /** KAI_CODE */
    private String kAI_CODE;
    /** LOAN_DATA_NO */
    private String lOAN_DATA_NO;

    /** シリアルバージョン */
    private static final long serialVersionUID = 2979636632855689999L;

    public String getKAI_CODE() {
        return this.kAI_CODE;
    }

    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    public String getLOAN_DATA_NO() {
        return this.lOAN_DATA_NO;
    }

    public void setLOAN_DATA_NO(String loan_data_no) {
        this.lOAN_DATA_NO = loan_data_no;
    }

    /*
     * (非 Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        StringBuffer buff = new StringBuffer("");

        // For example, "K1" and "L01" give "K1/L01", and an unset object gives "null/null".
        buff.append("").append(kAI_CODE);
        buff.append("/").append(lOAN_DATA_NO);

        buff.append("");

        return buff.toString();
    }

}
