package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * KMK_TK_MST エンティティ
 */
public class KMK_TK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KMK_TK_MST";

	private String kAI_CODE;
	private String kMT_NAME;
	private String kMT_NAME_S;
	private String kMT_CODE;
	private String kMT_NAME_K;
	private String pRG_ID;
	private String uSR_ID;
	private Date iNP_DATE;
	private Date uPD_DATE;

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
	 * @return KMT_NAME
	 */
	public String getKMT_NAME() {
		return kMT_NAME;
	}

	/**
	 * @param kMT_NAME KMT_NAME
	 */
	public void setKMT_NAME(String kMT_NAME) {
		this.kMT_NAME = kMT_NAME;
	}

	/**
	 * @return KMT_NAME_S
	 */
	public String getKMT_NAME_S() {
		return kMT_NAME_S;
	}

	/**
	 * @param kMT_NAME_S KMT_NAME_S
	 */
	public void setKMT_NAME_S(String kMT_NAME_S) {
		this.kMT_NAME_S = kMT_NAME_S;
	}

	/**
	 * @return KMT_CODE
	 */
	public String getKMT_CODE() {
		return kMT_CODE;
	}

	/**
	 * @param kMT_CODE KMT_CODE
	 */
	public void setKMT_CODE(String kMT_CODE) {
		this.kMT_CODE = kMT_CODE;
	}

	/**
	 * @return KMT_NAME_K
	 */
	public String getKMT_NAME_K() {
		return kMT_NAME_K;
	}

	/**
	 * @param kMT_NAME_K KMT_NAME_K
	 */
	public void setKMT_NAME_K(String kMT_NAME_K) {
		this.kMT_NAME_K = kMT_NAME_K;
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
}
