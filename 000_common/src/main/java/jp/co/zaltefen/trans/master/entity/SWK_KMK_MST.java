package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * SWK_KMK_MST エンティティ
 */
public class SWK_KMK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "SWK_KMK_MST";

	private String kAI_CODE;
	private String kMK_CODE;
	private String hKM_CODE;
	private String uKM_CODE;
	private String dEP_CODE;
	private int kMK_CNT;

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
	 * @return KMK_CODE
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kMK_CODE KMK_CODE
	 */
	public void setKMK_CODE(String kMK_CODE) {
		this.kMK_CODE = kMK_CODE;
	}

	/**
	 * @return HKM_CODE
	 */
	public String getHKM_CODE() {
		return hKM_CODE;
	}

	/**
	 * @param hKM_CODE HKM_CODE
	 */
	public void setHKM_CODE(String hKM_CODE) {
		this.hKM_CODE = hKM_CODE;
	}

	/**
	 * @return UKM_CODE
	 */
	public String getUKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * @param uKM_CODE UKM_CODE
	 */
	public void setUKM_CODE(String uKM_CODE) {
		this.uKM_CODE = uKM_CODE;
	}

	/**
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dEP_CODE DEP_CODE
	 */
	public void setDEP_CODE(String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * @return KMK_CNT
	 */
	public int getKMK_CNT() {
		return kMK_CNT;
	}

	/**
	 * @param kMK_CNT KMK_CNT
	 */
	public void setKMK_CNT(int kMK_CNT) {
		this.kMK_CNT = kMK_CNT;
	}
}
