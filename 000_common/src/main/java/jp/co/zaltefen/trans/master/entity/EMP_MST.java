package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * EMP_MST エンティティ
 */
public class EMP_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "EMP_MST";

	private String kAI_CODE;
	private String eMP_FURI_BNK_CODE;
	private String eMP_FURI_STN_CODE;
	private String eMP_CBK_CODE;
	private String eMP_NAME_S;
	private String eMP_CODE;
	private String eMP_NAME;
	private String eMP_NAME_K;
	private String eMP_YKN_NO;
	private int eMP_KOZA_KBN;
	private String eMP_YKN_KANA;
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
	 * @return EMP_FURI_BNK_CODE
	 */
	public String getEMP_FURI_BNK_CODE() {
		return eMP_FURI_BNK_CODE;
	}

	/**
	 * @param eMP_FURI_BNK_CODE EMP_FURI_BNK_CODE
	 */
	public void setEMP_FURI_BNK_CODE(String eMP_FURI_BNK_CODE) {
		this.eMP_FURI_BNK_CODE = eMP_FURI_BNK_CODE;
	}

	/**
	 * @return EMP_FURI_STN_CODE
	 */
	public String getEMP_FURI_STN_CODE() {
		return eMP_FURI_STN_CODE;
	}

	/**
	 * @param eMP_FURI_STN_CODE EMP_FURI_STN_CODE
	 */
	public void setEMP_FURI_STN_CODE(String eMP_FURI_STN_CODE) {
		this.eMP_FURI_STN_CODE = eMP_FURI_STN_CODE;
	}

	/**
	 * @return EMP_CBK_CODE
	 */
	public String getEMP_CBK_CODE() {
		return eMP_CBK_CODE;
	}

	/**
	 * @param eMP_CBK_CODE EMP_CBK_CODE
	 */
	public void setEMP_CBK_CODE(String eMP_CBK_CODE) {
		this.eMP_CBK_CODE = eMP_CBK_CODE;
	}

	/**
	 * @return EMP_NAME_S
	 */
	public String getEMP_NAME_S() {
		return eMP_NAME_S;
	}

	/**
	 * @param eMP_NAME_S EMP_NAME_S
	 */
	public void setEMP_NAME_S(String eMP_NAME_S) {
		this.eMP_NAME_S = eMP_NAME_S;
	}

	/**
	 * @return EMP_CODE
	 */
	public String getEMP_CODE() {
		return eMP_CODE;
	}

	/**
	 * @param eMP_CODE EMP_CODE
	 */
	public void setEMP_CODE(String eMP_CODE) {
		this.eMP_CODE = eMP_CODE;
	}

	/**
	 * @return EMP_NAME
	 */
	public String getEMP_NAME() {
		return eMP_NAME;
	}

	/**
	 * @param eMP_NAME EMP_NAME
	 */
	public void setEMP_NAME(String eMP_NAME) {
		this.eMP_NAME = eMP_NAME;
	}

	/**
	 * @return EMP_NAME_K
	 */
	public String getEMP_NAME_K() {
		return eMP_NAME_K;
	}

	/**
	 * @param eMP_NAME_K EMP_NAME_K
	 */
	public void setEMP_NAME_K(String eMP_NAME_K) {
		this.eMP_NAME_K = eMP_NAME_K;
	}

	/**
	 * @return EMP_YKN_NO
	 */
	public String getEMP_YKN_NO() {
		return eMP_YKN_NO;
	}

	/**
	 * @param eMP_YKN_NO EMP_YKN_NO
	 */
	public void setEMP_YKN_NO(String eMP_YKN_NO) {
		this.eMP_YKN_NO = eMP_YKN_NO;
	}

	/**
	 * @return EMP_KOZA_KBN
	 */
	public int getEMP_KOZA_KBN() {
		return eMP_KOZA_KBN;
	}

	/**
	 * @param eMP_KOZA_KBN EMP_KOZA_KBN
	 */
	public void setEMP_KOZA_KBN(int eMP_KOZA_KBN) {
		this.eMP_KOZA_KBN = eMP_KOZA_KBN;
	}

	/**
	 * @return EMP_YKN_KANA
	 */
	public String getEMP_YKN_KANA() {
		return eMP_YKN_KANA;
	}

	/**
	 * @param eMP_YKN_KANA EMP_YKN_KANA
	 */
	public void setEMP_YKN_KANA(String eMP_YKN_KANA) {
		this.eMP_YKN_KANA = eMP_YKN_KANA;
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
