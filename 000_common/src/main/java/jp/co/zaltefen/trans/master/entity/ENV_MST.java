package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * ENV_MST エンティティ
 */
public class ENV_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "ENV_MST";

	private String kAI_CODE;
	private String kAI_NAME;
	private String kAI_NAME_S;
	private String jYU_1;
	private String jYU_2;
	private String tEL;
	private String zIP;
	private String jYU_KANA;
	private String fAX;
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
	 * @return KAI_NAME
	 */
	public String getKAI_NAME() {
		return kAI_NAME;
	}

	/**
	 * @param kAI_NAME KAI_NAME
	 */
	public void setKAI_NAME(String kAI_NAME) {
		this.kAI_NAME = kAI_NAME;
	}

	/**
	 * @return KAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * @param kAI_NAME_S KAI_NAME_S
	 */
	public void setKAI_NAME_S(String kAI_NAME_S) {
		this.kAI_NAME_S = kAI_NAME_S;
	}

	/**
	 * @return JYU_1
	 */
	public String getJYU_1() {
		return jYU_1;
	}

	/**
	 * @param jYU_1 JYU_1
	 */
	public void setJYU_1(String jYU_1) {
		this.jYU_1 = jYU_1;
	}

	/**
	 * @return JYU_2
	 */
	public String getJYU_2() {
		return jYU_2;
	}

	/**
	 * @param jYU_2 JYU_2
	 */
	public void setJYU_2(String jYU_2) {
		this.jYU_2 = jYU_2;
	}

	/**
	 * @return TEL
	 */
	public String getTEL() {
		return tEL;
	}

	/**
	 * @param tEL TEL
	 */
	public void setTEL(String tEL) {
		this.tEL = tEL;
	}

	/**
	 * @return ZIP
	 */
	public String getZIP() {
		return zIP;
	}

	/**
	 * @param zIP ZIP
	 */
	public void setZIP(String zIP) {
		this.zIP = zIP;
	}

	/**
	 * @return JYU_KANA
	 */
	public String getJYU_KANA() {
		return jYU_KANA;
	}

	/**
	 * @param jYU_KANA JYU_KANA
	 */
	public void setJYU_KANA(String jYU_KANA) {
		this.jYU_KANA = jYU_KANA;
	}

	/**
	 * @return FAX
	 */
	public String getFAX() {
		return fAX;
	}

	/**
	 * @param fAX FAX
	 */
	public void setFAX(String fAX) {
		this.fAX = fAX;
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
