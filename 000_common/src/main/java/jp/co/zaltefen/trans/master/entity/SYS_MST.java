package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * SYS_MST エンティティ
 */
public class SYS_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "SYS_MST";

	private String kAI_CODE;
	private String sYS_KBN;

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
}
