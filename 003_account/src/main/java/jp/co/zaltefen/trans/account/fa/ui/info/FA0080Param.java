/*
 * Carries a company code and a reference date between screen and server as a serializable transfer
 * object, with plain getters and setters; both fields stay null until set.
 */
package jp.co.zaltefen.trans.account.fa.ui.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産一覧表兼減価償却費明細表発行情報のパラメータクラス
 */
public class FA0080Param extends TransferBase {

	private static final long serialVersionUID = 3247553188374325370L;

	/** 会社コード */
	private String kaiCode = null;

	/** 基準日付 */
	private Date denDate = null;

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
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

}
