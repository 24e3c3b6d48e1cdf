package jp.co.zaltefen.trans.account.lm.logic.journal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 仕訳抽出キー
 */
public class JournalExtractionKey extends TransferBase {

	// 会社コード
	private String kaiCode = "";

	// 振替番号
	private String borrowingNo = "";

	// 資金区分
	private int capitalDivsion;

	// 連番
	private int consecutiveNum;

	/**
	 * @return borrowingNo
	 */
	public String getBorrowingNo() {
		return borrowingNo;
	}

	/**
	 * @param borrowingNo 振替番号
	 */
	public void setBorrowingNo(String borrowingNo) {
		// Null is stored as given. Only a key whose setter is never called keeps the empty-string
		// default.
		this.borrowingNo = borrowingNo;
	}

	/**
	 * @return capitalDivsion
	 */
	public int getCapitalDivsion() {
		return capitalDivsion;
	}

	/**
	 * @param capitalDivsion 資金区分
	 */
	public void setCapitalDivsion(int capitalDivsion) {
		// If never set, this reads 0, as does the sequence number, since neither int field has an
		// initializer.
		this.capitalDivsion = capitalDivsion;
	}

	/**
	 * @return consecutiveNum
	 */
	public int getConsecutiveNum() {
		return consecutiveNum;
	}

	/**
	 * @param consecutiveNum 連番
	 */
	public void setConsecutiveNum(int consecutiveNum) {
		this.consecutiveNum = consecutiveNum;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

}
