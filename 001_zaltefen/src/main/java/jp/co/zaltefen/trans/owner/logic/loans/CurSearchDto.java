/*
 * Holds the company code and loan number that pick out one loan. Being Serializable with
 * serialVersionUID fixed at 1, its stored form must stay compatible when fields change.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * 差額登録のDTO
 */
public class CurSearchDto implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	public static final String TABLE = "RepaymentListDto";

	/** 会社コード */
	private String kaiCode;

	/** ローンNo */
	private String loanDataNo;

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return loanDataNo
	 */
	public String getLoanDataNo() {
		return loanDataNo;
	}

	/**
	 * @param loanDataNo 設定する loanDataNo
	 */
	public void setLoanDataNo(String loanDataNo) {
		this.loanDataNo = loanDataNo;
	}

	/**
	 * オブジェクトを文字列として出力します。
	 */
	@Override
	public String toString() {
		// Writes the loan number first and then the company code, e.g. A100/01; an unset value
		// prints as null.
		StringBuffer buff = new StringBuffer();
		buff.append("");
		buff.append(loanDataNo);
		buff.append("/");
		buff.append(kaiCode);
		buff.append("");
		return buff.toString();
	}
}
