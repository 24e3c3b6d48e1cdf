package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * KJL_MST エンティティ
 */
public class KJL_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KJL_MST";

	private String kAI_CODE;
	private String kJL_DEP_CODE;
	private Integer kJL_LVL;
	private String kJL_UP_DEP_CODE;
	private String kJL_USR_ID;
	private String kJL_KMT_CODE;
	private String kJL_DPK_SSK;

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
	 * @return KJL_DEP_CODE
	 */
	public String getKJL_DEP_CODE() {
		return kJL_DEP_CODE;
	}

	/**
	 * @param kJL_DEP_CODE KJL_DEP_CODE
	 */
	public void setKJL_DEP_CODE(String kJL_DEP_CODE) {
		this.kJL_DEP_CODE = kJL_DEP_CODE;
	}

	/**
	 * @return KJL_LVL
	 */
	public Integer getKJL_LVL() {
		return kJL_LVL;
	}

	/**
	 * @param kJL_LVL KJL_LVL
	 */
	public void setKJL_LVL(Integer kJL_LVL) {
		this.kJL_LVL = kJL_LVL;
	}

	/**
	 * @return KJL_UP_DEP_CODE
	 */
	public String getKJL_UP_DEP_CODE() {
		return kJL_UP_DEP_CODE;
	}

	/**
	 * @param kJL_UP_DEP_CODE KJL_UP_DEP_CODE
	 */
	public void setKJL_UP_DEP_CODE(String kJL_UP_DEP_CODE) {
		this.kJL_UP_DEP_CODE = kJL_UP_DEP_CODE;
	}

	/**
	 * @return KJL_USR_ID
	 */
	public String getKJL_USR_ID() {
		return kJL_USR_ID;
	}

	/**
	 * @param kJL_USR_ID KJL_USR_ID
	 */
	public void setKJL_USR_ID(String kJL_USR_ID) {
		this.kJL_USR_ID = kJL_USR_ID;
	}

	/**
	 * @return KJL_KMT_CODE
	 */
	public String getKJL_KMT_CODE() {
		return kJL_KMT_CODE;
	}

	/**
	 * @param kJL_KMT_CODE KJL_KMT_CODE
	 */
	public void setKJL_KMT_CODE(String kJL_KMT_CODE) {
		this.kJL_KMT_CODE = kJL_KMT_CODE;
	}

	/**
	 * @return KJL_DPK_SSK
	 */
	public String getKJL_DPK_SSK() {
		return kJL_DPK_SSK;
	}

	/**
	 * @param kJL_DPK_SSK KJL_DPK_SSK
	 */
	public void setKJL_DPK_SSK(String kJL_DPK_SSK) {
		this.kJL_DPK_SSK = kJL_DPK_SSK;
	}
}
