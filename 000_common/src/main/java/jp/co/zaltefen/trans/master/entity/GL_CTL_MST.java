package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * GL_CTL_MST エンティティ
 */
public class GL_CTL_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "GL_CTL_MST";

	private String kAI_CODE;
	private int kSD_KBN;
	private int kSN_NYU_KBN;
	private int eXC_RATE_KBN;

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
	 * @return KSD_KBN
	 */
	public int getKSD_KBN() {
		return kSD_KBN;
	}

	/**
	 * @param kSD_KBN KSD_KBN
	 */
	public void setKSD_KBN(int kSD_KBN) {
		this.kSD_KBN = kSD_KBN;
	}

	/**
	 * @return KSN_NYU_KBN
	 */
	public int getKSN_NYU_KBN() {
		return kSN_NYU_KBN;
	}

	/**
	 * @param kSN_NYU_KBN KSN_NYU_KBN
	 */
	public void setKSN_NYU_KBN(int kSN_NYU_KBN) {
		this.kSN_NYU_KBN = kSN_NYU_KBN;
	}

	/**
	 * @return EXC_RATE_KBN
	 */
	public int getEXC_RATE_KBN() {
		return eXC_RATE_KBN;
	}

	/**
	 * @param eXC_RATE_KBN EXC_RATE_KBN
	 */
	public void setEXC_RATE_KBN(int eXC_RATE_KBN) {
		this.eXC_RATE_KBN = eXC_RATE_KBN;
	}
}
