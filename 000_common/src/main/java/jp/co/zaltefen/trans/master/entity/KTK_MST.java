package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * KTK_MST エンティティ
 */
public class KTK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KTK_MST";

	private String kAI_CODE;
	private String kTK_KMK_CODE;
	private String kTK_HKM_CODE;
	private String kTK_UKM_CODE;
	private String kTK_DEP_CODE;
	private String kTK_KAI_CODE;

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
	 * @return KTK_KMK_CODE
	 */
	public String getKTK_KMK_CODE() {
		return kTK_KMK_CODE;
	}

	/**
	 * @param kTK_KMK_CODE KTK_KMK_CODE
	 */
	public void setKTK_KMK_CODE(String kTK_KMK_CODE) {
		this.kTK_KMK_CODE = kTK_KMK_CODE;
	}

	/**
	 * @return KTK_HKM_CODE
	 */
	public String getKTK_HKM_CODE() {
		return kTK_HKM_CODE;
	}

	/**
	 * @param kTK_HKM_CODE KTK_HKM_CODE
	 */
	public void setKTK_HKM_CODE(String kTK_HKM_CODE) {
		this.kTK_HKM_CODE = kTK_HKM_CODE;
	}

	/**
	 * @return KTK_UKM_CODE
	 */
	public String getKTK_UKM_CODE() {
		return kTK_UKM_CODE;
	}

	/**
	 * @param kTK_UKM_CODE KTK_UKM_CODE
	 */
	public void setKTK_UKM_CODE(String kTK_UKM_CODE) {
		this.kTK_UKM_CODE = kTK_UKM_CODE;
	}

	/**
	 * @return KTK_DEP_CODE
	 */
	public String getKTK_DEP_CODE() {
		return kTK_DEP_CODE;
	}

	/**
	 * @param kTK_DEP_CODE KTK_DEP_CODE
	 */
	public void setKTK_DEP_CODE(String kTK_DEP_CODE) {
		this.kTK_DEP_CODE = kTK_DEP_CODE;
	}

	/**
	 * @return KTK_KAI_CODE
	 */
	public String getKTK_KAI_CODE() {
		return kTK_KAI_CODE;
	}

	/**
	 * @param kTK_KAI_CODE KTK_KAI_CODE
	 */
	public void setKTK_KAI_CODE(String kTK_KAI_CODE) {
		this.kTK_KAI_CODE = kTK_KAI_CODE;
	}
}
