package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * TEK_MST エンティティ
 */
public class TEK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "TEK_MST";

	private String kAI_CODE;
	private String tEK_NAME;
	private int tEK_KBN;
	private String tEK_CODE;
	private String dATA_KBN;
	private String tEK_NAME_K;
	private Date sTR_DATE;
	private Date eND_DATE;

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
	 * @return TEK_NAME
	 */
	public String getTEK_NAME() {
		return tEK_NAME;
	}

	/**
	 * @param tEK_NAME TEK_NAME
	 */
	public void setTEK_NAME(String tEK_NAME) {
		this.tEK_NAME = tEK_NAME;
	}

	/**
	 * @return TEK_KBN
	 */
	public int getTEK_KBN() {
		return tEK_KBN;
	}

	/**
	 * @param tEK_KBN TEK_KBN
	 */
	public void setTEK_KBN(int tEK_KBN) {
		this.tEK_KBN = tEK_KBN;
	}

	/**
	 * @return TEK_CODE
	 */
	public String getTEK_CODE() {
		return tEK_CODE;
	}

	/**
	 * @param tEK_CODE TEK_CODE
	 */
	public void setTEK_CODE(String tEK_CODE) {
		this.tEK_CODE = tEK_CODE;
	}

	/**
	 * @return DATA_KBN
	 */
	public String getDATA_KBN() {
		return dATA_KBN;
	}

	/**
	 * @param dATA_KBN DATA_KBN
	 */
	public void setDATA_KBN(String dATA_KBN) {
		this.dATA_KBN = dATA_KBN;
	}

	/**
	 * @return TEK_NAME_K
	 */
	public String getTEK_NAME_K() {
		return tEK_NAME_K;
	}

	/**
	 * @param tEK_NAME_K TEK_NAME_K
	 */
	public void setTEK_NAME_K(String tEK_NAME_K) {
		this.tEK_NAME_K = tEK_NAME_K;
	}

	/**
	 * @return STR_DATE
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * @param sTR_DATE STR_DATE
	 */
	public void setSTR_DATE(Date sTR_DATE) {
		this.sTR_DATE = sTR_DATE;
	}

	/**
	 * @return END_DATE
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param eND_DATE END_DATE
	 */
	public void setEND_DATE(Date eND_DATE) {
		this.eND_DATE = eND_DATE;
	}
}
