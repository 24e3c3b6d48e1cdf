package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * DEL_DTL エンティティ
 */
public class DEL_DTL implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "DEL_DTL";

	private String kAI_CODE;
	private String dEL_DEN_NO;
	private Date iNP_DATE;
	private Date uPD_DATE;
	private Date dEL_DEN_DATE;
	private String pRG_ID;
	private String uSR_ID;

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
	 * @return DEL_DEN_NO
	 */
	public String getDEL_DEN_NO() {
		return dEL_DEN_NO;
	}

	/**
	 * @param dEL_DEN_NO DEL_DEN_NO
	 */
	public void setDEL_DEN_NO(String dEL_DEN_NO) {
		this.dEL_DEN_NO = dEL_DEN_NO;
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

	/**
	 * @return DEL_DEN_DATE
	 */
	public Date getDEL_DEN_DATE() {
		return dEL_DEN_DATE;
	}

	/**
	 * @param dEL_DEN_DATE DEL_DEN_DATE
	 */
	public void setDEL_DEN_DATE(Date dEL_DEN_DATE) {
		this.dEL_DEN_DATE = dEL_DEN_DATE;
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
}
