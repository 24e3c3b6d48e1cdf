package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * HAITA_CTL エンティティ
 */
public class HAITA_CTL implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "HAITA_CTL";

	private String kAI_CODE;
	private String uSR_ID;
	private String sHORI_KBN;
	private String tRI_CODE;
	private String gYO_NO;
	private Date iNP_DATE;
	private String pRG_ID;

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
	 * @return SHORI_KBN
	 */
	public String getSHORI_KBN() {
		return sHORI_KBN;
	}

	/**
	 * @param sHORI_KBN SHORI_KBN
	 */
	public void setSHORI_KBN(String sHORI_KBN) {
		this.sHORI_KBN = sHORI_KBN;
	}

	/**
	 * @return TRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param tRI_CODE TRI_CODE
	 */
	public void setTRI_CODE(String tRI_CODE) {
		this.tRI_CODE = tRI_CODE;
	}

	/**
	 * @return GYO_NO
	 */
	public String getGYO_NO() {
		return gYO_NO;
	}

	/**
	 * @param gYO_NO GYO_NO
	 */
	public void setGYO_NO(String gYO_NO) {
		this.gYO_NO = gYO_NO;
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

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID PRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}
}
