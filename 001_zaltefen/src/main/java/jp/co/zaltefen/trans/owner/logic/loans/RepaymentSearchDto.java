/*
 * Serializable search holder for a loan data number and a company code, with plain accessors and a
 * toString of the form loanDataNo/kaiCode.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * クライアントから送られてくる返済予定表検索のオブジェクトです。
 * 
 */
public class RepaymentSearchDto implements Serializable {

    /** シリアルバージョン */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the text "RepaymentListDto"; nothing in this class reads it.
     */
    public static final String TABLE = "RepaymentListDto";

    /** 返済：借入データ番号 */
    private String loanDataNo;

    /** 返済：会社コード */
    private String kaiCode;

    /**
     * @return loanDataNo
     */
    public String getLoanDataNo() {
        // Returns the stored reference unchanged; null until setLoanDataNo runs.
        return loanDataNo;
    }

    /**
     * @param loanDataNo loanDataNo
     */
    public void setLoanDataNo(String loanDataNo) {
        this.loanDataNo = loanDataNo;
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * (非 Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // For example, "L01" and "K1" give "L01/K1", and null values print "null". Unlike
        // RepaymentFixSearchDto, a slash separates the two values.
        buff.append("").append(this.loanDataNo).append("/").append(kaiCode).append("");

        return buff.toString();
    }
}
