package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * SZEI_MST エンティティ
 */
public class SZEI_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "SZEI_MST";

	private String kAI_CODE;
	private int uS_KBN;
	private String zEI_CODE;
	private Float zEI_RATE;
	private String zEI_NAME_S;
	private String zEI_NAME;
	private String zEI_NAME_K;
	private String sZEI_KEI_KBN;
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
	 * @return US_KBN
	 */
	public int getUS_KBN() {
		return uS_KBN;
	}

	/**
	 * @param uS_KBN US_KBN
	 */
	public void setUS_KBN(int uS_KBN) {
		this.uS_KBN = uS_KBN;
	}

	/**
	 * @return ZEI_CODE
	 */
	public String getZEI_CODE() {
		return zEI_CODE;
	}

	/**
	 * @param zEI_CODE ZEI_CODE
	 */
	public void setZEI_CODE(String zEI_CODE) {
		this.zEI_CODE = zEI_CODE;
	}

	/**
	 * @return ZEI_RATE
	 */
	public Float getZEI_RATE() {
		return zEI_RATE;
	}

	/**
	 * @param zEI_RATE ZEI_RATE
	 */
	public void setZEI_RATE(Float zEI_RATE) {
		this.zEI_RATE = zEI_RATE;
	}

	/**
	 * @return ZEI_NAME_S
	 */
	public String getZEI_NAME_S() {
		return zEI_NAME_S;
	}

	/**
	 * @param zEI_NAME_S ZEI_NAME_S
	 */
	public void setZEI_NAME_S(String zEI_NAME_S) {
		this.zEI_NAME_S = zEI_NAME_S;
	}

	/**
	 * @return ZEI_NAME
	 */
	public String getZEI_NAME() {
		return zEI_NAME;
	}

	/**
	 * @param zEI_NAME ZEI_NAME
	 */
	public void setZEI_NAME(String zEI_NAME) {
		this.zEI_NAME = zEI_NAME;
	}

	/**
	 * @return ZEI_NAME_K
	 */
	public String getZEI_NAME_K() {
		return zEI_NAME_K;
	}

	/**
	 * @param zEI_NAME_K ZEI_NAME_K
	 */
	public void setZEI_NAME_K(String zEI_NAME_K) {
		this.zEI_NAME_K = zEI_NAME_K;
	}

	/**
	 * @return SZEI_KEI_KBN
	 */
	public String getSZEI_KEI_KBN() {
		return sZEI_KEI_KBN;
	}

	/**
	 * @param sZEI_KEI_KBN SZEI_KEI_KBN
	 */
	public void setSZEI_KEI_KBN(String sZEI_KEI_KBN) {
		this.sZEI_KEI_KBN = sZEI_KEI_KBN;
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
