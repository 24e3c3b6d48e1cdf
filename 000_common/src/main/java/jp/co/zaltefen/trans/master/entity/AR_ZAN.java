package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * AR_ZAN エンティティ
 */
public class AR_ZAN implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AR_ZAN";

	private String kAI_CODE;
	private String zAN_DEP_CODE;
	private String zAN_TRI_CODE;
	private String zAN_SEI_NO;
	private Date zAN_SEI_DEN_DATE;
	private String zAN_SEI_DEN_NO;
	private String zAN_DATA_KBN;
	private Date zAN_KESI_DEN_DATE;
	private String zAN_KESI_DEN_NO;
	private int zAN_KESI_GYO_NO;
	private String zAN_KMK_CODE;
	private String zAN_HKM_CODE;
	private String zAN_UKM_CODE;
	private Date zAN_AR_DATE;
	private BigDecimal zAN_KESI_KIN;
	private String zAN_TRI_NAME;
	private Date iNP_DATE;
	private Date uPD_DATE;
	private String pRG_ID;
	private String uSR_ID;
	private String zAN_CUR_CODE;
	private BigDecimal zAN_CUR_RATE;
	private BigDecimal zAN_KESI_IN_KIN;
	private int zAN_SEI_GYO_NO;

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
	 * @return ZAN_DEP_CODE
	 */
	public String getZAN_DEP_CODE() {
		return zAN_DEP_CODE;
	}

	/**
	 * @param zAN_DEP_CODE ZAN_DEP_CODE
	 */
	public void setZAN_DEP_CODE(String zAN_DEP_CODE) {
		this.zAN_DEP_CODE = zAN_DEP_CODE;
	}

	/**
	 * @return ZAN_TRI_CODE
	 */
	public String getZAN_TRI_CODE() {
		return zAN_TRI_CODE;
	}

	/**
	 * @param zAN_TRI_CODE ZAN_TRI_CODE
	 */
	public void setZAN_TRI_CODE(String zAN_TRI_CODE) {
		this.zAN_TRI_CODE = zAN_TRI_CODE;
	}

	/**
	 * @return ZAN_SEI_NO
	 */
	public String getZAN_SEI_NO() {
		return zAN_SEI_NO;
	}

	/**
	 * @param zAN_SEI_NO ZAN_SEI_NO
	 */
	public void setZAN_SEI_NO(String zAN_SEI_NO) {
		this.zAN_SEI_NO = zAN_SEI_NO;
	}

	/**
	 * @return ZAN_SEI_DEN_DATE
	 */
	public Date getZAN_SEI_DEN_DATE() {
		return zAN_SEI_DEN_DATE;
	}

	/**
	 * @param zAN_SEI_DEN_DATE ZAN_SEI_DEN_DATE
	 */
	public void setZAN_SEI_DEN_DATE(Date zAN_SEI_DEN_DATE) {
		this.zAN_SEI_DEN_DATE = zAN_SEI_DEN_DATE;
	}

	/**
	 * @return ZAN_SEI_DEN_NO
	 */
	public String getZAN_SEI_DEN_NO() {
		return zAN_SEI_DEN_NO;
	}

	/**
	 * @param zAN_SEI_DEN_NO ZAN_SEI_DEN_NO
	 */
	public void setZAN_SEI_DEN_NO(String zAN_SEI_DEN_NO) {
		this.zAN_SEI_DEN_NO = zAN_SEI_DEN_NO;
	}

	/**
	 * @return ZAN_DATA_KBN
	 */
	public String getZAN_DATA_KBN() {
		return zAN_DATA_KBN;
	}

	/**
	 * @param zAN_DATA_KBN ZAN_DATA_KBN
	 */
	public void setZAN_DATA_KBN(String zAN_DATA_KBN) {
		this.zAN_DATA_KBN = zAN_DATA_KBN;
	}

	/**
	 * @return ZAN_KESI_DEN_DATE
	 */
	public Date getZAN_KESI_DEN_DATE() {
		return zAN_KESI_DEN_DATE;
	}

	/**
	 * @param zAN_KESI_DEN_DATE ZAN_KESI_DEN_DATE
	 */
	public void setZAN_KESI_DEN_DATE(Date zAN_KESI_DEN_DATE) {
		this.zAN_KESI_DEN_DATE = zAN_KESI_DEN_DATE;
	}

	/**
	 * @return ZAN_KESI_DEN_NO
	 */
	public String getZAN_KESI_DEN_NO() {
		return zAN_KESI_DEN_NO;
	}

	/**
	 * @param zAN_KESI_DEN_NO ZAN_KESI_DEN_NO
	 */
	public void setZAN_KESI_DEN_NO(String zAN_KESI_DEN_NO) {
		this.zAN_KESI_DEN_NO = zAN_KESI_DEN_NO;
	}

	/**
	 * @return ZAN_KESI_GYO_NO
	 */
	public int getZAN_KESI_GYO_NO() {
		return zAN_KESI_GYO_NO;
	}

	/**
	 * @param zAN_KESI_GYO_NO ZAN_KESI_GYO_NO
	 */
	public void setZAN_KESI_GYO_NO(int zAN_KESI_GYO_NO) {
		this.zAN_KESI_GYO_NO = zAN_KESI_GYO_NO;
	}

	/**
	 * @return ZAN_KMK_CODE
	 */
	public String getZAN_KMK_CODE() {
		return zAN_KMK_CODE;
	}

	/**
	 * @param zAN_KMK_CODE ZAN_KMK_CODE
	 */
	public void setZAN_KMK_CODE(String zAN_KMK_CODE) {
		this.zAN_KMK_CODE = zAN_KMK_CODE;
	}

	/**
	 * @return ZAN_HKM_CODE
	 */
	public String getZAN_HKM_CODE() {
		return zAN_HKM_CODE;
	}

	/**
	 * @param zAN_HKM_CODE ZAN_HKM_CODE
	 */
	public void setZAN_HKM_CODE(String zAN_HKM_CODE) {
		this.zAN_HKM_CODE = zAN_HKM_CODE;
	}

	/**
	 * @return ZAN_UKM_CODE
	 */
	public String getZAN_UKM_CODE() {
		return zAN_UKM_CODE;
	}

	/**
	 * @param zAN_UKM_CODE ZAN_UKM_CODE
	 */
	public void setZAN_UKM_CODE(String zAN_UKM_CODE) {
		this.zAN_UKM_CODE = zAN_UKM_CODE;
	}

	/**
	 * @return ZAN_AR_DATE
	 */
	public Date getZAN_AR_DATE() {
		return zAN_AR_DATE;
	}

	/**
	 * @param zAN_AR_DATE ZAN_AR_DATE
	 */
	public void setZAN_AR_DATE(Date zAN_AR_DATE) {
		this.zAN_AR_DATE = zAN_AR_DATE;
	}

	/**
	 * @return ZAN_KESI_KIN
	 */
	public BigDecimal getZAN_KESI_KIN() {
		return zAN_KESI_KIN;
	}

	/**
	 * @param zAN_KESI_KIN ZAN_KESI_KIN
	 */
	public void setZAN_KESI_KIN(BigDecimal zAN_KESI_KIN) {
		this.zAN_KESI_KIN = zAN_KESI_KIN;
	}

	/**
	 * @return ZAN_TRI_NAME
	 */
	public String getZAN_TRI_NAME() {
		return zAN_TRI_NAME;
	}

	/**
	 * @param zAN_TRI_NAME ZAN_TRI_NAME
	 */
	public void setZAN_TRI_NAME(String zAN_TRI_NAME) {
		this.zAN_TRI_NAME = zAN_TRI_NAME;
	}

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

	/**
	 * @return ZAN_CUR_CODE
	 */
	public String getZAN_CUR_CODE() {
		return zAN_CUR_CODE;
	}

	/**
	 * @param zAN_CUR_CODE ZAN_CUR_CODE
	 */
	public void setZAN_CUR_CODE(String zAN_CUR_CODE) {
		this.zAN_CUR_CODE = zAN_CUR_CODE;
	}

	/**
	 * @return ZAN_CUR_RATE
	 */
	public BigDecimal getZAN_CUR_RATE() {
		return zAN_CUR_RATE;
	}

	/**
	 * @param zAN_CUR_RATE ZAN_CUR_RATE
	 */
	public void setZAN_CUR_RATE(BigDecimal zAN_CUR_RATE) {
		this.zAN_CUR_RATE = zAN_CUR_RATE;
	}

	/**
	 * @return ZAN_KESI_IN_KIN
	 */
	public BigDecimal getZAN_KESI_IN_KIN() {
		return zAN_KESI_IN_KIN;
	}

	/**
	 * @param zAN_KESI_IN_KIN ZAN_KESI_IN_KIN
	 */
	public void setZAN_KESI_IN_KIN(BigDecimal zAN_KESI_IN_KIN) {
		this.zAN_KESI_IN_KIN = zAN_KESI_IN_KIN;
	}

	/**
	 * @return ZAN_SEI_GYO_NO
	 */
	public int getZAN_SEI_GYO_NO() {
		return zAN_SEI_GYO_NO;
	}

	/**
	 * @param zAN_SEI_GYO_NO ZAN_SEI_GYO_NO
	 */
	public void setZAN_SEI_GYO_NO(int zAN_SEI_GYO_NO) {
		this.zAN_SEI_GYO_NO = zAN_SEI_GYO_NO;
	}
}
