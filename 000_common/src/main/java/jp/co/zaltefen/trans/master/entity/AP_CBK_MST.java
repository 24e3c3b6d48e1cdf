package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * AP_CBK_MST エンティティ
 */
public class AP_CBK_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_CBK_MST";

	private String kAI_CODE;
	private String cBK_BNK_CODE;
	private String cBK_STN_CODE;
	private int cBK_YKN_KBN;
	private String cBK_YKN_NO;
	private String cBK_KMK_CODE;
	private String cBK_HKM_CODE;
	private String cBK_UKM_CODE;
	private String cBK_DEP_CODE;
	private String cUR_CODE;
	private String cBK_CBK_CODE;
	private String cBK_NAME;
	private String cBK_IRAI_EMP_CODE;
	private String cBK_IRAI_NAME;
	private String cBK_IRAI_NAME_J;
	private String cBK_IRAI_NAME_E;
	private int cBK_EMP_FB_KBN;
	private int cBK_OUT_FB_KBN;
	private String bNK_NAME_S;
	private String bNK_STN_NAME_S;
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
	 * @return CBK_BNK_CODE
	 */
	public String getCBK_BNK_CODE() {
		return cBK_BNK_CODE;
	}

	/**
	 * @param cBK_BNK_CODE CBK_BNK_CODE
	 */
	public void setCBK_BNK_CODE(String cBK_BNK_CODE) {
		this.cBK_BNK_CODE = cBK_BNK_CODE;
	}

	/**
	 * @return CBK_STN_CODE
	 */
	public String getCBK_STN_CODE() {
		return cBK_STN_CODE;
	}

	/**
	 * @param cBK_STN_CODE CBK_STN_CODE
	 */
	public void setCBK_STN_CODE(String cBK_STN_CODE) {
		this.cBK_STN_CODE = cBK_STN_CODE;
	}

	/**
	 * @return CBK_YKN_KBN
	 */
	public int getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cBK_YKN_KBN CBK_YKN_KBN
	 */
	public void setCBK_YKN_KBN(int cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	/**
	 * @return CBK_YKN_NO
	 */
	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * @param cBK_YKN_NO CBK_YKN_NO
	 */
	public void setCBK_YKN_NO(String cBK_YKN_NO) {
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	/**
	 * @return CBK_KMK_CODE
	 */
	public String getCBK_KMK_CODE() {
		return cBK_KMK_CODE;
	}

	/**
	 * @param cBK_KMK_CODE CBK_KMK_CODE
	 */
	public void setCBK_KMK_CODE(String cBK_KMK_CODE) {
		this.cBK_KMK_CODE = cBK_KMK_CODE;
	}

	/**
	 * @return CBK_HKM_CODE
	 */
	public String getCBK_HKM_CODE() {
		return cBK_HKM_CODE;
	}

	/**
	 * @param cBK_HKM_CODE CBK_HKM_CODE
	 */
	public void setCBK_HKM_CODE(String cBK_HKM_CODE) {
		this.cBK_HKM_CODE = cBK_HKM_CODE;
	}

	/**
	 * @return CBK_UKM_CODE
	 */
	public String getCBK_UKM_CODE() {
		return cBK_UKM_CODE;
	}

	/**
	 * @param cBK_UKM_CODE CBK_UKM_CODE
	 */
	public void setCBK_UKM_CODE(String cBK_UKM_CODE) {
		this.cBK_UKM_CODE = cBK_UKM_CODE;
	}

	/**
	 * @return CBK_DEP_CODE
	 */
	public String getCBK_DEP_CODE() {
		return cBK_DEP_CODE;
	}

	/**
	 * @param cBK_DEP_CODE CBK_DEP_CODE
	 */
	public void setCBK_DEP_CODE(String cBK_DEP_CODE) {
		this.cBK_DEP_CODE = cBK_DEP_CODE;
	}

	/**
	 * @return CUR_CODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @param cUR_CODE CUR_CODE
	 */
	public void setCUR_CODE(String cUR_CODE) {
		this.cUR_CODE = cUR_CODE;
	}

	/**
	 * @return CBK_CBK_CODE
	 */
	public String getCBK_CBK_CODE() {
		return cBK_CBK_CODE;
	}

	/**
	 * @param cBK_CBK_CODE CBK_CBK_CODE
	 */
	public void setCBK_CBK_CODE(String cBK_CBK_CODE) {
		this.cBK_CBK_CODE = cBK_CBK_CODE;
	}

	/**
	 * @return CBK_NAME
	 */
	public String getCBK_NAME() {
		return cBK_NAME;
	}

	/**
	 * @param cBK_NAME CBK_NAME
	 */
	public void setCBK_NAME(String cBK_NAME) {
		this.cBK_NAME = cBK_NAME;
	}

	/**
	 * @return CBK_IRAI_EMP_CODE
	 */
	public String getCBK_IRAI_EMP_CODE() {
		return cBK_IRAI_EMP_CODE;
	}

	/**
	 * @param cBK_IRAI_EMP_CODE CBK_IRAI_EMP_CODE
	 */
	public void setCBK_IRAI_EMP_CODE(String cBK_IRAI_EMP_CODE) {
		this.cBK_IRAI_EMP_CODE = cBK_IRAI_EMP_CODE;
	}

	/**
	 * @return CBK_IRAI_NAME
	 */
	public String getCBK_IRAI_NAME() {
		return cBK_IRAI_NAME;
	}

	/**
	 * @param cBK_IRAI_NAME CBK_IRAI_NAME
	 */
	public void setCBK_IRAI_NAME(String cBK_IRAI_NAME) {
		this.cBK_IRAI_NAME = cBK_IRAI_NAME;
	}

	/**
	 * @return CBK_IRAI_NAME_J
	 */
	public String getCBK_IRAI_NAME_J() {
		return cBK_IRAI_NAME_J;
	}

	/**
	 * @param cBK_IRAI_NAME_J CBK_IRAI_NAME_J
	 */
	public void setCBK_IRAI_NAME_J(String cBK_IRAI_NAME_J) {
		this.cBK_IRAI_NAME_J = cBK_IRAI_NAME_J;
	}

	/**
	 * @return CBK_IRAI_NAME_E
	 */
	public String getCBK_IRAI_NAME_E() {
		return cBK_IRAI_NAME_E;
	}

	/**
	 * @param cBK_IRAI_NAME_E CBK_IRAI_NAME_E
	 */
	public void setCBK_IRAI_NAME_E(String cBK_IRAI_NAME_E) {
		this.cBK_IRAI_NAME_E = cBK_IRAI_NAME_E;
	}

	/**
	 * @return CBK_EMP_FB_KBN
	 */
	public int getCBK_EMP_FB_KBN() {
		return cBK_EMP_FB_KBN;
	}

	/**
	 * @param cBK_EMP_FB_KBN CBK_EMP_FB_KBN
	 */
	public void setCBK_EMP_FB_KBN(int cBK_EMP_FB_KBN) {
		this.cBK_EMP_FB_KBN = cBK_EMP_FB_KBN;
	}

	/**
	 * @return CBK_OUT_FB_KBN
	 */
	public int getCBK_OUT_FB_KBN() {
		return cBK_OUT_FB_KBN;
	}

	/**
	 * @param cBK_OUT_FB_KBN CBK_OUT_FB_KBN
	 */
	public void setCBK_OUT_FB_KBN(int cBK_OUT_FB_KBN) {
		this.cBK_OUT_FB_KBN = cBK_OUT_FB_KBN;
	}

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
