package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * AP_HOH_MST エンティティ
 */
public class AP_HOH_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_HOH_MST";

	private String kAI_CODE;
	private String hOH_NAI_CODE;
	private String hOH_KMK_CODE;
	private String hOH_HKM_CODE;
	private String hOH_UKM_CODE;
	private String hOH_DEP_CODE;
	private String hOH_HOH_CODE;
	private String hOH_HOH_NAME;
	private String hOH_HOH_NAME_K;
	private int hOH_SIH_KBN;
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
	 * @return HOH_NAI_CODE
	 */
	public String getHOH_NAI_CODE() {
		return hOH_NAI_CODE;
	}

	/**
	 * @param hOH_NAI_CODE HOH_NAI_CODE
	 */
	public void setHOH_NAI_CODE(String hOH_NAI_CODE) {
		this.hOH_NAI_CODE = hOH_NAI_CODE;
	}

	/**
	 * @return HOH_KMK_CODE
	 */
	public String getHOH_KMK_CODE() {
		return hOH_KMK_CODE;
	}

	/**
	 * @param hOH_KMK_CODE HOH_KMK_CODE
	 */
	public void setHOH_KMK_CODE(String hOH_KMK_CODE) {
		this.hOH_KMK_CODE = hOH_KMK_CODE;
	}

	/**
	 * @return HOH_HKM_CODE
	 */
	public String getHOH_HKM_CODE() {
		return hOH_HKM_CODE;
	}

	/**
	 * @param hOH_HKM_CODE HOH_HKM_CODE
	 */
	public void setHOH_HKM_CODE(String hOH_HKM_CODE) {
		this.hOH_HKM_CODE = hOH_HKM_CODE;
	}

	/**
	 * @return HOH_UKM_CODE
	 */
	public String getHOH_UKM_CODE() {
		return hOH_UKM_CODE;
	}

	/**
	 * @param hOH_UKM_CODE HOH_UKM_CODE
	 */
	public void setHOH_UKM_CODE(String hOH_UKM_CODE) {
		this.hOH_UKM_CODE = hOH_UKM_CODE;
	}

	/**
	 * @return HOH_DEP_CODE
	 */
	public String getHOH_DEP_CODE() {
		return hOH_DEP_CODE;
	}

	/**
	 * @param hOH_DEP_CODE HOH_DEP_CODE
	 */
	public void setHOH_DEP_CODE(String hOH_DEP_CODE) {
		this.hOH_DEP_CODE = hOH_DEP_CODE;
	}

	/**
	 * @return HOH_HOH_CODE
	 */
	public String getHOH_HOH_CODE() {
		return hOH_HOH_CODE;
	}

	/**
	 * @param hOH_HOH_CODE HOH_HOH_CODE
	 */
	public void setHOH_HOH_CODE(String hOH_HOH_CODE) {
		this.hOH_HOH_CODE = hOH_HOH_CODE;
	}

	/**
	 * @return HOH_HOH_NAME
	 */
	public String getHOH_HOH_NAME() {
		return hOH_HOH_NAME;
	}

	/**
	 * @param hOH_HOH_NAME HOH_HOH_NAME
	 */
	public void setHOH_HOH_NAME(String hOH_HOH_NAME) {
		this.hOH_HOH_NAME = hOH_HOH_NAME;
	}

	/**
	 * @return HOH_HOH_NAME_K
	 */
	public String getHOH_HOH_NAME_K() {
		return hOH_HOH_NAME_K;
	}

	/**
	 * @param hOH_HOH_NAME_K HOH_HOH_NAME_K
	 */
	public void setHOH_HOH_NAME_K(String hOH_HOH_NAME_K) {
		this.hOH_HOH_NAME_K = hOH_HOH_NAME_K;
	}

	/**
	 * @return HOH_SIH_KBN
	 */
	public int getHOH_SIH_KBN() {
		return hOH_SIH_KBN;
	}

	/**
	 * @param hOH_SIH_KBN HOH_SIH_KBN
	 */
	public void setHOH_SIH_KBN(int hOH_SIH_KBN) {
		this.hOH_SIH_KBN = hOH_SIH_KBN;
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
