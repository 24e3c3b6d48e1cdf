package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * DEN_SYU_MST エンティティ
 */
public class DEN_SYU_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "DEN_SYU_MST";

	private String kAI_CODE;
	private String dEN_SYU_NAME;
	private int sWK_IN_KBN;
	private String dATA_KBN;
	private String dEN_SYU_CODE;
	private String sYS_KBN;
	private String dEN_SYU_NAME_S;
	private String dEN_SYU_NAME_K;
	private int tA_SYS_KBN;
	private int dAT_SAIBAN_FLG;
	private int tANI;
	private int zEI_KBN;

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
	 * @return DEN_SYU_NAME
	 */
	public String getDEN_SYU_NAME() {
		return dEN_SYU_NAME;
	}

	/**
	 * @param dEN_SYU_NAME DEN_SYU_NAME
	 */
	public void setDEN_SYU_NAME(String dEN_SYU_NAME) {
		this.dEN_SYU_NAME = dEN_SYU_NAME;
	}

	/**
	 * @return SWK_IN_KBN
	 */
	public int getSWK_IN_KBN() {
		return sWK_IN_KBN;
	}

	/**
	 * @param sWK_IN_KBN SWK_IN_KBN
	 */
	public void setSWK_IN_KBN(int sWK_IN_KBN) {
		this.sWK_IN_KBN = sWK_IN_KBN;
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
	 * @return DEN_SYU_CODE
	 */
	public String getDEN_SYU_CODE() {
		return dEN_SYU_CODE;
	}

	/**
	 * @param dEN_SYU_CODE DEN_SYU_CODE
	 */
	public void setDEN_SYU_CODE(String dEN_SYU_CODE) {
		this.dEN_SYU_CODE = dEN_SYU_CODE;
	}

	/**
	 * @return SYS_KBN
	 */
	public String getSYS_KBN() {
		return sYS_KBN;
	}

	/**
	 * @param sYS_KBN SYS_KBN
	 */
	public void setSYS_KBN(String sYS_KBN) {
		this.sYS_KBN = sYS_KBN;
	}

	/**
	 * @return DEN_SYU_NAME_S
	 */
	public String getDEN_SYU_NAME_S() {
		return dEN_SYU_NAME_S;
	}

	/**
	 * @param dEN_SYU_NAME_S DEN_SYU_NAME_S
	 */
	public void setDEN_SYU_NAME_S(String dEN_SYU_NAME_S) {
		this.dEN_SYU_NAME_S = dEN_SYU_NAME_S;
	}

	/**
	 * @return DEN_SYU_NAME_K
	 */
	public String getDEN_SYU_NAME_K() {
		return dEN_SYU_NAME_K;
	}

	/**
	 * @param dEN_SYU_NAME_K DEN_SYU_NAME_K
	 */
	public void setDEN_SYU_NAME_K(String dEN_SYU_NAME_K) {
		this.dEN_SYU_NAME_K = dEN_SYU_NAME_K;
	}

	/**
	 * @return TA_SYS_KBN
	 */
	public int getTA_SYS_KBN() {
		return tA_SYS_KBN;
	}

	/**
	 * @param tA_SYS_KBN TA_SYS_KBN
	 */
	public void setTA_SYS_KBN(int tA_SYS_KBN) {
		this.tA_SYS_KBN = tA_SYS_KBN;
	}

	/**
	 * @return DAT_SAIBAN_FLG
	 */
	public int getDAT_SAIBAN_FLG() {
		return dAT_SAIBAN_FLG;
	}

	/**
	 * @param dAT_SAIBAN_FLG DAT_SAIBAN_FLG
	 */
	public void setDAT_SAIBAN_FLG(int dAT_SAIBAN_FLG) {
		this.dAT_SAIBAN_FLG = dAT_SAIBAN_FLG;
	}

	/**
	 * @return TANI
	 */
	public int getTANI() {
		return tANI;
	}

	/**
	 * @param tANI TANI
	 */
	public void setTANI(int tANI) {
		this.tANI = tANI;
	}

	/**
	 * @return ZEI_KBN
	 */
	public int getZEI_KBN() {
		return zEI_KBN;
	}

	/**
	 * @param zEI_KBN ZEI_KBN
	 */
	public void setZEI_KBN(int zEI_KBN) {
		this.zEI_KBN = zEI_KBN;
	}
}
