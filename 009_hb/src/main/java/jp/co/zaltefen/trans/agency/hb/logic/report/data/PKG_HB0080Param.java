package jp.co.zaltefen.trans.agency.hb.logic.report.data;

import java.sql.Timestamp;

/**
 * Input shared by both operations. Cancellation reads only kaiCode, adjNo, prgID, usrID and
 * updDate. Settlement also reads shipCode, decDate, indtmYMD, cashDate and seiNo.
 */
public class PKG_HB0080Param {

	// 会社コード
	private String kaiCode;
	// 伝票日付
	private Timestamp indtmYMD;
	// 船コード
	private String shipCode;
	// 決算計上日
	private Timestamp decDate;
	// 資金日付
	private Timestamp cashDate;
	// 請求番号
	private String seiNo;
	// 精算番号（パラメータの配船伝票番号）
	private String adjNo;
	// プログラムID
	private String prgID;
	// ユーザーID
	private String usrID;
	// 更新日付
	private Timestamp updDate;

	/**
	 * @return Returns the adjNo.
	 */
	public String getAdjNo() {
		// Stored as AD_DEN_NO in the header and as HDD_AD_DEN_NO on each settled line.
		// Cancellation finds both by this value.
		return adjNo;
	}

	/**
	 * @param instrAdjNo
	 *            The adjNo to set.
	 */
	public void setAdjNo(String instrAdjNo) {
		this.adjNo = instrAdjNo;
	}

	/**
	 * @return Returns the cashDate.
	 */
	public Timestamp getCashDate() {
		return cashDate;
	}

	/**
	 * @param indtmCashDate
	 *            The cashDate to set.
	 */
	public void setCashDate(Timestamp indtmCashDate) {
		this.cashDate = indtmCashDate;
	}

	/**
	 * @return Returns the decDate.
	 */
	public Timestamp getDecDate() {
		// Written to each settled line as HDD_AD_DATE and to the header as AD_DECISION_DATE.
		return decDate;
	}

	/**
	 * @param indtmDecDate
	 *            The decDate to set.
	 */
	public void setDecDate(Timestamp indtmDecDate) {
		this.decDate = indtmDecDate;
	}

	/**
	 * @return Returns the indtmYMD.
	 */
	public Timestamp getIndtmYMD() {
		return indtmYMD;
	}

	/**
	 * @param indtmYMD
	 *            The indtmYMD to set.
	 */
	public void setIndtmYMD(Timestamp indtmYMD) {
		this.indtmYMD = indtmYMD;
	}

	/**
	 * @return Returns the kaiCode.
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param instrKaiCode
	 *            The kaiCode to set.
	 */
	public void setKaiCode(String instrKaiCode) {
		this.kaiCode = instrKaiCode;
	}

	/**
	 * @return Returns the prgID.
	 */
	public String getPrgID() {
		return prgID;
	}

	/**
	 * @param instrPrgID
	 *            The prgID to set.
	 */
	public void setPrgID(String instrPrgID) {
		this.prgID = instrPrgID;
	}

	/**
	 * @return Returns the seiNo.
	 */
	public String getSeiNo() {
		return seiNo;
	}

	/**
	 * @param instrSeiNo
	 *            The seiNo to set.
	 */
	public void setSeiNo(String instrSeiNo) {
		this.seiNo = instrSeiNo;
	}

	/**
	 * @return Returns the shipCode.
	 */
	public String getShipCode() {
		return shipCode;
	}

	/**
	 * @param instrShipCode
	 *            The shipCode to set.
	 */
	public void setShipCode(String instrShipCode) {
		this.shipCode = instrShipCode;
	}

	/**
	 * @return Returns the updDate.
	 */
	public Timestamp getUpdDate() {
		// Lock stamp: only detail lines whose HDD_UPD_DATE is not later than this are updated. Not
		// used for the header.
		return updDate;
	}

	/**
	 * @param instrUpdDate
	 *            The updDate to set.
	 */
	public void setUpdDate(Timestamp instrUpdDate) {
		this.updDate = instrUpdDate;
	}

	/**
	 * @return Returns the usrID.
	 */
	public String getUsrID() {
		return usrID;
	}

	/**
	 * @param instrUsrID
	 *            The usrID to set.
	 */
	public void setUsrID(String instrUsrID) {
		this.usrID = instrUsrID;
	}

}
