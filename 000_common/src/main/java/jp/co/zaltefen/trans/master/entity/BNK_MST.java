package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * BNK_MST エンティティ
 */
public class BNK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "BNK_MST";

	private String bNK_NAME_S;
	private String bNK_STN_NAME_S;
	private String bNK_CODE;
	private String bNK_STN_CODE;
	private String bNK_KANA;
	private String bNK_NAME_K;
	private String bNK_STN_KANA;
	private String bNK_STN_NAME_K;
	private Date sTR_DATE;
	private Date eND_DATE;

	/**
	 * @return BNK_NAME_S
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * @param bNK_NAME_S BNK_NAME_S
	 */
	public void setBNK_NAME_S(String bNK_NAME_S) {
		this.bNK_NAME_S = bNK_NAME_S;
	}

	/**
	 * @return BNK_STN_NAME_S
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * @param bNK_STN_NAME_S BNK_STN_NAME_S
	 */
	public void setBNK_STN_NAME_S(String bNK_STN_NAME_S) {
		this.bNK_STN_NAME_S = bNK_STN_NAME_S;
	}

	/**
	 * @return BNK_CODE
	 */
	public String getBNK_CODE() {
		return bNK_CODE;
	}

	/**
	 * @param bNK_CODE BNK_CODE
	 */
	public void setBNK_CODE(String bNK_CODE) {
		this.bNK_CODE = bNK_CODE;
	}

	/**
	 * @return BNK_STN_CODE
	 */
	public String getBNK_STN_CODE() {
		return bNK_STN_CODE;
	}

	/**
	 * @param bNK_STN_CODE BNK_STN_CODE
	 */
	public void setBNK_STN_CODE(String bNK_STN_CODE) {
		this.bNK_STN_CODE = bNK_STN_CODE;
	}

	/**
	 * @return BNK_KANA
	 */
	public String getBNK_KANA() {
		return bNK_KANA;
	}

	/**
	 * @param bNK_KANA BNK_KANA
	 */
	public void setBNK_KANA(String bNK_KANA) {
		this.bNK_KANA = bNK_KANA;
	}

	/**
	 * @return BNK_NAME_K
	 */
	public String getBNK_NAME_K() {
		return bNK_NAME_K;
	}

	/**
	 * @param bNK_NAME_K BNK_NAME_K
	 */
	public void setBNK_NAME_K(String bNK_NAME_K) {
		this.bNK_NAME_K = bNK_NAME_K;
	}

	/**
	 * @return BNK_STN_KANA
	 */
	public String getBNK_STN_KANA() {
		return bNK_STN_KANA;
	}

	/**
	 * @param bNK_STN_KANA BNK_STN_KANA
	 */
	public void setBNK_STN_KANA(String bNK_STN_KANA) {
		this.bNK_STN_KANA = bNK_STN_KANA;
	}

	/**
	 * @return BNK_STN_NAME_K
	 */
	public String getBNK_STN_NAME_K() {
		return bNK_STN_NAME_K;
	}

	/**
	 * @param bNK_STN_NAME_K BNK_STN_NAME_K
	 */
	public void setBNK_STN_NAME_K(String bNK_STN_NAME_K) {
		this.bNK_STN_NAME_K = bNK_STN_NAME_K;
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
