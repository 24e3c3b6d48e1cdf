/*
 * Search condition for loan data, made of a vessel code, a company code and a loan data number. It
 * is Serializable, so it can be passed between tiers. toString joins the three values as
 * "vesslCode/kaiCode/loanDataNo", with null printed as "null". TABLE holds the same string as
 * LoanListDto.TABLE.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * AP名：ローン情報検索Dto
 * 機能名：検索条件Dtoクラス
 */
public class LoanSearchDto implements Serializable {

    /**
     * Fixed at 1L, so Java serialization does not check whether the fields of the sender's class
     * match the receiver's.
     */
    private static final long serialVersionUID = 1L;

    /**
     * テーブル名（スプレッドシート・カラム情報 使用）<br>
     */
    public static final String TABLE = "LoanListDto";

    private String vesslCode;

    private String kaiCode;
    
    /**
	 * ローンデータ番号。
	 */
	 private String loanDataNo;
    
    /**
     * @return vesslCode
     */
    public String getVesslCode() {
        return vesslCode;
    }

    /**
     * @param vesslCode セットする vesslCode
     */
    public void setVesslCode(String vesslCode) {
        this.vesslCode = vesslCode;
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode セットする kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return ローン情報検索条件文字列
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("");
        buff.append(vesslCode);
        buff.append("" + "/" + "");
        buff.append(kaiCode);
        buff.append("" + "/" + "");
        buff.append(loanDataNo);
        buff.append("");
        return buff.toString();
    }

    /**
     * @return loanDataNo を戻します。
     */
    public String getLoanDataNo() {
        return loanDataNo;
    }

    /**
     * @param loanDataNo loanDataNo を設定します。
     */
    public void setLoanDataNo(String loanDataNo) {
        this.loanDataNo = loanDataNo;
    }
}
