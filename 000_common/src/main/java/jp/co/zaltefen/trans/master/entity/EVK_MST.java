package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * EVK_MST エンティティ
 */
public class EVK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "EVK_MST";

	private String kAI_CODE;
	private int dPK_LVL;
	private String dPK_SSK;
	private String dPK_DEP_CODE;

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
	 * @return DPK_LVL
	 */
	public int getDPK_LVL() {
		return dPK_LVL;
	}

	/**
	 * @param dPK_LVL DPK_LVL
	 */
	public void setDPK_LVL(int dPK_LVL) {
		this.dPK_LVL = dPK_LVL;
	}

	/**
	 * @return DPK_SSK
	 */
	public String getDPK_SSK() {
		return dPK_SSK;
	}

	/**
	 * @param dPK_SSK DPK_SSK
	 */
	public void setDPK_SSK(String dPK_SSK) {
		this.dPK_SSK = dPK_SSK;
	}

	/**
	 * @return DPK_DEP_CODE
	 */
	public String getDPK_DEP_CODE() {
		return dPK_DEP_CODE;
	}

	/**
	 * @param dPK_DEP_CODE DPK_DEP_CODE
	 */
	public void setDPK_DEP_CODE(String dPK_DEP_CODE) {
		this.dPK_DEP_CODE = dPK_DEP_CODE;
	}
}
