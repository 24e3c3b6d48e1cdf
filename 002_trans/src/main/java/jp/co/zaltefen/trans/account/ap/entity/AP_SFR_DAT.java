package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 社員振込データ (テーブル AP_SFR_DAT)
 */
public class AP_SFR_DAT extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_SFR_DAT";

	private Date iNP_DATE;
	private String kAI_CODE;
	private String pRG_ID;
	private String sFR_CUR_CODE;
	private Date sFR_DEN_DATE;
	private String sFR_DEN_NO;
	private String sFR_DEP_CODE;
	private String sFR_EMP_CODE;
	private String sFR_FURI_BNK_CODE;
	private String sFR_FURI_CBK_CODE;
	private Date sFR_FURI_DATE;
	private BigDecimal sFR_FURI_KIN;
	private String sFR_FURI_STN_CODE;
	private int sFR_GYO_NO;
	private String sFR_HKM_CODE;
	private String sFR_HOH_CODE;
	private BigDecimal sFR_IN_KIN;
	private String sFR_IRAI_DEP_CODE;
	private String sFR_KMK_CODE;
	private Date sFR_SIHA_DATE;
	private String sFR_TEK;
	private String sFR_TEK_CODE;
	private String sFR_UKM_CODE;
	private String sFR_UTK_NO;
	private Date uPD_DATE;
	private String uSR_ID;

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param iNP_DATE INP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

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
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID PRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return SFR_CUR_CODE
	 */
	public String getSFR_CUR_CODE() {
		return sFR_CUR_CODE;
	}

	/**
	 * @param sFR_CUR_CODE SFR_CUR_CODE
	 */
	public void setSFR_CUR_CODE(String sFR_CUR_CODE) {
		this.sFR_CUR_CODE = sFR_CUR_CODE;
	}

	/**
	 * @return SFR_DEN_DATE
	 */
	public Date getSFR_DEN_DATE() {
		return sFR_DEN_DATE;
	}

	/**
	 * @param sFR_DEN_DATE SFR_DEN_DATE
	 */
	public void setSFR_DEN_DATE(Date sFR_DEN_DATE) {
		this.sFR_DEN_DATE = sFR_DEN_DATE;
	}

	/**
	 * @return SFR_DEN_NO
	 */
	public String getSFR_DEN_NO() {
		return sFR_DEN_NO;
	}

	/**
	 * @param sFR_DEN_NO SFR_DEN_NO
	 */
	public void setSFR_DEN_NO(String sFR_DEN_NO) {
		this.sFR_DEN_NO = sFR_DEN_NO;
	}

	/**
	 * @return SFR_DEP_CODE
	 */
	public String getSFR_DEP_CODE() {
		return sFR_DEP_CODE;
	}

	/**
	 * @param sFR_DEP_CODE SFR_DEP_CODE
	 */
	public void setSFR_DEP_CODE(String sFR_DEP_CODE) {
		this.sFR_DEP_CODE = sFR_DEP_CODE;
	}

	/**
	 * @return SFR_EMP_CODE
	 */
	public String getSFR_EMP_CODE() {
		return sFR_EMP_CODE;
	}

	/**
	 * @param sFR_EMP_CODE SFR_EMP_CODE
	 */
	public void setSFR_EMP_CODE(String sFR_EMP_CODE) {
		this.sFR_EMP_CODE = sFR_EMP_CODE;
	}

	/**
	 * @return SFR_FURI_BNK_CODE
	 */
	public String getSFR_FURI_BNK_CODE() {
		return sFR_FURI_BNK_CODE;
	}

	/**
	 * @param sFR_FURI_BNK_CODE SFR_FURI_BNK_CODE
	 */
	public void setSFR_FURI_BNK_CODE(String sFR_FURI_BNK_CODE) {
		this.sFR_FURI_BNK_CODE = sFR_FURI_BNK_CODE;
	}

	/**
	 * @return SFR_FURI_CBK_CODE
	 */
	public String getSFR_FURI_CBK_CODE() {
		return sFR_FURI_CBK_CODE;
	}

	/**
	 * @param sFR_FURI_CBK_CODE SFR_FURI_CBK_CODE
	 */
	public void setSFR_FURI_CBK_CODE(String sFR_FURI_CBK_CODE) {
		this.sFR_FURI_CBK_CODE = sFR_FURI_CBK_CODE;
	}

	/**
	 * @return SFR_FURI_DATE
	 */
	public Date getSFR_FURI_DATE() {
		return sFR_FURI_DATE;
	}

	/**
	 * @param sFR_FURI_DATE SFR_FURI_DATE
	 */
	public void setSFR_FURI_DATE(Date sFR_FURI_DATE) {
		this.sFR_FURI_DATE = sFR_FURI_DATE;
	}

	/**
	 * @return SFR_FURI_KIN
	 */
	public BigDecimal getSFR_FURI_KIN() {
		return sFR_FURI_KIN;
	}

	/**
	 * @param sFR_FURI_KIN SFR_FURI_KIN
	 */
	public void setSFR_FURI_KIN(BigDecimal sFR_FURI_KIN) {
		this.sFR_FURI_KIN = sFR_FURI_KIN;
	}

	/**
	 * @return SFR_FURI_STN_CODE
	 */
	public String getSFR_FURI_STN_CODE() {
		return sFR_FURI_STN_CODE;
	}

	/**
	 * @param sFR_FURI_STN_CODE SFR_FURI_STN_CODE
	 */
	public void setSFR_FURI_STN_CODE(String sFR_FURI_STN_CODE) {
		this.sFR_FURI_STN_CODE = sFR_FURI_STN_CODE;
	}

	/**
	 * @return SFR_GYO_NO
	 */
	public int getSFR_GYO_NO() {
		return sFR_GYO_NO;
	}

	/**
	 * @param sFR_GYO_NO SFR_GYO_NO
	 */
	public void setSFR_GYO_NO(int sFR_GYO_NO) {
		this.sFR_GYO_NO = sFR_GYO_NO;
	}

	/**
	 * @return SFR_HKM_CODE
	 */
	public String getSFR_HKM_CODE() {
		return sFR_HKM_CODE;
	}

	/**
	 * @param sFR_HKM_CODE SFR_HKM_CODE
	 */
	public void setSFR_HKM_CODE(String sFR_HKM_CODE) {
		this.sFR_HKM_CODE = sFR_HKM_CODE;
	}

	/**
	 * @return SFR_HOH_CODE
	 */
	public String getSFR_HOH_CODE() {
		return sFR_HOH_CODE;
	}

	/**
	 * @param sFR_HOH_CODE SFR_HOH_CODE
	 */
	public void setSFR_HOH_CODE(String sFR_HOH_CODE) {
		this.sFR_HOH_CODE = sFR_HOH_CODE;
	}

	/**
	 * @return SFR_IN_KIN
	 */
	public BigDecimal getSFR_IN_KIN() {
		return sFR_IN_KIN;
	}

	/**
	 * @param sFR_IN_KIN SFR_IN_KIN
	 */
	public void setSFR_IN_KIN(BigDecimal sFR_IN_KIN) {
		this.sFR_IN_KIN = sFR_IN_KIN;
	}

	/**
	 * @return SFR_IRAI_DEP_CODE
	 */
	public String getSFR_IRAI_DEP_CODE() {
		return sFR_IRAI_DEP_CODE;
	}

	/**
	 * @param sFR_IRAI_DEP_CODE SFR_IRAI_DEP_CODE
	 */
	public void setSFR_IRAI_DEP_CODE(String sFR_IRAI_DEP_CODE) {
		this.sFR_IRAI_DEP_CODE = sFR_IRAI_DEP_CODE;
	}

	/**
	 * @return SFR_KMK_CODE
	 */
	public String getSFR_KMK_CODE() {
		return sFR_KMK_CODE;
	}

	/**
	 * @param sFR_KMK_CODE SFR_KMK_CODE
	 */
	public void setSFR_KMK_CODE(String sFR_KMK_CODE) {
		this.sFR_KMK_CODE = sFR_KMK_CODE;
	}

	/**
	 * @return SFR_SIHA_DATE
	 */
	public Date getSFR_SIHA_DATE() {
		return sFR_SIHA_DATE;
	}

	/**
	 * @param sFR_SIHA_DATE SFR_SIHA_DATE
	 */
	public void setSFR_SIHA_DATE(Date sFR_SIHA_DATE) {
		this.sFR_SIHA_DATE = sFR_SIHA_DATE;
	}

	/**
	 * @return SFR_TEK
	 */
	public String getSFR_TEK() {
		return sFR_TEK;
	}

	/**
	 * @param sFR_TEK SFR_TEK
	 */
	public void setSFR_TEK(String sFR_TEK) {
		this.sFR_TEK = sFR_TEK;
	}

	/**
	 * @return SFR_TEK_CODE
	 */
	public String getSFR_TEK_CODE() {
		return sFR_TEK_CODE;
	}

	/**
	 * @param sFR_TEK_CODE SFR_TEK_CODE
	 */
	public void setSFR_TEK_CODE(String sFR_TEK_CODE) {
		this.sFR_TEK_CODE = sFR_TEK_CODE;
	}

	/**
	 * @return SFR_UKM_CODE
	 */
	public String getSFR_UKM_CODE() {
		return sFR_UKM_CODE;
	}

	/**
	 * @param sFR_UKM_CODE SFR_UKM_CODE
	 */
	public void setSFR_UKM_CODE(String sFR_UKM_CODE) {
		this.sFR_UKM_CODE = sFR_UKM_CODE;
	}

	/**
	 * @return SFR_UTK_NO
	 */
	public String getSFR_UTK_NO() {
		return sFR_UTK_NO;
	}

	/**
	 * @param sFR_UTK_NO SFR_UTK_NO
	 */
	public void setSFR_UTK_NO(String sFR_UTK_NO) {
		this.sFR_UTK_NO = sFR_UTK_NO;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID USR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
