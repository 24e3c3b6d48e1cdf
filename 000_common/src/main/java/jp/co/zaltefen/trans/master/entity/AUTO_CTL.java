package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * AUTO_CTL エンティティ
 */
public class AUTO_CTL implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AUTO_CTL";

	private String kAI_CODE;
	private String pRIFIX;
	private Date uPD_DATE;
	private String uSR_ID;
	private int lAST_NO;
	private Date iNP_DATE;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return PRIFIX
	 */
	public String getPRIFIX() {
		return pRIFIX;
	}

	/**
	 * @param pRIFIX PRIFIX
	 */
	public void setPRIFIX(String pRIFIX) {
		this.pRIFIX = pRIFIX;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID USR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @return LAST_NO
	 */
	public int getLAST_NO() {
		return lAST_NO;
	}

	/**
	 * @param lAST_NO LAST_NO
	 */
	public void setLAST_NO(int lAST_NO) {
		this.lAST_NO = lAST_NO;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param iNP_DATE INP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}
}
