package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * GL_SWK_PTN_HDR エンティティ
 */
public class GL_SWK_PTN_HDR implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "GL_SWK_PTN_HDR";

	private String kAI_CODE;
	private Date sWK_DEN_DATE;
	private String sWK_DEN_NO;
	private Integer sWK_UPD_CNT;
	private String sWK_SEI_NO;
	private String sWK_TEK_CODE;
	private String sWK_TEK;
	private int sWK_KSN_KBN;
	private String sWK_KMK_CODE;
	private String sWK_HKM_CODE;
	private String sWK_UKM_CODE;
	private String sWK_DEP_CODE;
	private String sWK_TRI_CODE;
	private BigDecimal sWK_KIN;
	private String sWK_DATA_KBN;
	private BigDecimal sWK_IN_KIN;
	private String sWK_CUR_CODE;
	private BigDecimal sWK_CUR_RATE;
	private String sWK_DEN_SYU;
	private String sWK_BEFORE_DEN_NO;
	private int sWK_SHR_KBN;
	private String pRG_ID;
	private String uSR_ID;
	private Date sWK_IRAI_DATE;
	private Date iNP_DATE;
	private String sWK_SYS_KBN;
	private String sWK_SYO_EMP_CODE;
	private Date sWK_SYO_DATE;
	private Date uPD_DATE;
	private String sWK_EMP_CODE;
	private String sWK_UKE_DEP_CODE;
	private int sWK_UPD_KBN;
	private String sWK_IRAI_EMP_CODE;
	private String sWK_IRAI_DEP_CODE;
	private int sWK_TUKE_KBN;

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
	 * @return SWK_DEN_DATE
	 */
	public Date getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	/**
	 * @param sWK_DEN_DATE SWK_DEN_DATE
	 */
	public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * @return SWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @param sWK_DEN_NO SWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * @return SWK_UPD_CNT
	 */
	public Integer getSWK_UPD_CNT() {
		return sWK_UPD_CNT;
	}

	/**
	 * @param sWK_UPD_CNT SWK_UPD_CNT
	 */
	public void setSWK_UPD_CNT(Integer sWK_UPD_CNT) {
		this.sWK_UPD_CNT = sWK_UPD_CNT;
	}

	/**
	 * @return SWK_SEI_NO
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @param sWK_SEI_NO SWK_SEI_NO
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * @return SWK_TEK_CODE
	 */
	public String getSWK_TEK_CODE() {
		return sWK_TEK_CODE;
	}

	/**
	 * @param sWK_TEK_CODE SWK_TEK_CODE
	 */
	public void setSWK_TEK_CODE(String sWK_TEK_CODE) {
		this.sWK_TEK_CODE = sWK_TEK_CODE;
	}

	/**
	 * @return SWK_TEK
	 */
	public String getSWK_TEK() {
		return sWK_TEK;
	}

	/**
	 * @param sWK_TEK SWK_TEK
	 */
	public void setSWK_TEK(String sWK_TEK) {
		this.sWK_TEK = sWK_TEK;
	}

	/**
	 * @return SWK_KSN_KBN
	 */
	public int getSWK_KSN_KBN() {
		return sWK_KSN_KBN;
	}

	/**
	 * @param sWK_KSN_KBN SWK_KSN_KBN
	 */
	public void setSWK_KSN_KBN(int sWK_KSN_KBN) {
		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	/**
	 * @return SWK_KMK_CODE
	 */
	public String getSWK_KMK_CODE() {
		return sWK_KMK_CODE;
	}

	/**
	 * @param sWK_KMK_CODE SWK_KMK_CODE
	 */
	public void setSWK_KMK_CODE(String sWK_KMK_CODE) {
		this.sWK_KMK_CODE = sWK_KMK_CODE;
	}

	/**
	 * @return SWK_HKM_CODE
	 */
	public String getSWK_HKM_CODE() {
		return sWK_HKM_CODE;
	}

	/**
	 * @param sWK_HKM_CODE SWK_HKM_CODE
	 */
	public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
		this.sWK_HKM_CODE = sWK_HKM_CODE;
	}

	/**
	 * @return SWK_UKM_CODE
	 */
	public String getSWK_UKM_CODE() {
		return sWK_UKM_CODE;
	}

	/**
	 * @param sWK_UKM_CODE SWK_UKM_CODE
	 */
	public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
		this.sWK_UKM_CODE = sWK_UKM_CODE;
	}

	/**
	 * @return SWK_DEP_CODE
	 */
	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	/**
	 * @param sWK_DEP_CODE SWK_DEP_CODE
	 */
	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	/**
	 * @return SWK_TRI_CODE
	 */
	public String getSWK_TRI_CODE() {
		return sWK_TRI_CODE;
	}

	/**
	 * @param sWK_TRI_CODE SWK_TRI_CODE
	 */
	public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
		this.sWK_TRI_CODE = sWK_TRI_CODE;
	}

	/**
	 * @return SWK_KIN
	 */
	public BigDecimal getSWK_KIN() {
		return sWK_KIN;
	}

	/**
	 * @param sWK_KIN SWK_KIN
	 */
	public void setSWK_KIN(BigDecimal sWK_KIN) {
		this.sWK_KIN = sWK_KIN;
	}

	/**
	 * @return SWK_DATA_KBN
	 */
	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	/**
	 * @param sWK_DATA_KBN SWK_DATA_KBN
	 */
	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	/**
	 * @return SWK_IN_KIN
	 */
	public BigDecimal getSWK_IN_KIN() {
		return sWK_IN_KIN;
	}

	/**
	 * @param sWK_IN_KIN SWK_IN_KIN
	 */
	public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
		this.sWK_IN_KIN = sWK_IN_KIN;
	}

	/**
	 * @return SWK_CUR_CODE
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * @param sWK_CUR_CODE SWK_CUR_CODE
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * @return SWK_CUR_RATE
	 */
	public BigDecimal getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	/**
	 * @param sWK_CUR_RATE SWK_CUR_RATE
	 */
	public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	/**
	 * @return SWK_DEN_SYU
	 */
	public String getSWK_DEN_SYU() {
		return sWK_DEN_SYU;
	}

	/**
	 * @param sWK_DEN_SYU SWK_DEN_SYU
	 */
	public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
		this.sWK_DEN_SYU = sWK_DEN_SYU;
	}

	/**
	 * @return SWK_BEFORE_DEN_NO
	 */
	public String getSWK_BEFORE_DEN_NO() {
		return sWK_BEFORE_DEN_NO;
	}

	/**
	 * @param sWK_BEFORE_DEN_NO SWK_BEFORE_DEN_NO
	 */
	public void setSWK_BEFORE_DEN_NO(String sWK_BEFORE_DEN_NO) {
		this.sWK_BEFORE_DEN_NO = sWK_BEFORE_DEN_NO;
	}

	/**
	 * @return SWK_SHR_KBN
	 */
	public int getSWK_SHR_KBN() {
		return sWK_SHR_KBN;
	}

	/**
	 * @param sWK_SHR_KBN SWK_SHR_KBN
	 */
	public void setSWK_SHR_KBN(int sWK_SHR_KBN) {
		this.sWK_SHR_KBN = sWK_SHR_KBN;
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
	 * @return SWK_IRAI_DATE
	 */
	public Date getSWK_IRAI_DATE() {
		return sWK_IRAI_DATE;
	}

	/**
	 * @param sWK_IRAI_DATE SWK_IRAI_DATE
	 */
	public void setSWK_IRAI_DATE(Date sWK_IRAI_DATE) {
		this.sWK_IRAI_DATE = sWK_IRAI_DATE;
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
	 * @return SWK_SYS_KBN
	 */
	public String getSWK_SYS_KBN() {
		return sWK_SYS_KBN;
	}

	/**
	 * @param sWK_SYS_KBN SWK_SYS_KBN
	 */
	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
		this.sWK_SYS_KBN = sWK_SYS_KBN;
	}

	/**
	 * @return SWK_SYO_EMP_CODE
	 */
	public String getSWK_SYO_EMP_CODE() {
		return sWK_SYO_EMP_CODE;
	}

	/**
	 * @param sWK_SYO_EMP_CODE SWK_SYO_EMP_CODE
	 */
	public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {
		this.sWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
	}

	/**
	 * @return SWK_SYO_DATE
	 */
	public Date getSWK_SYO_DATE() {
		return sWK_SYO_DATE;
	}

	/**
	 * @param sWK_SYO_DATE SWK_SYO_DATE
	 */
	public void setSWK_SYO_DATE(Date sWK_SYO_DATE) {
		this.sWK_SYO_DATE = sWK_SYO_DATE;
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
	 * @return SWK_EMP_CODE
	 */
	public String getSWK_EMP_CODE() {
		return sWK_EMP_CODE;
	}

	/**
	 * @param sWK_EMP_CODE SWK_EMP_CODE
	 */
	public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
		this.sWK_EMP_CODE = sWK_EMP_CODE;
	}

	/**
	 * @return SWK_UKE_DEP_CODE
	 */
	public String getSWK_UKE_DEP_CODE() {
		return sWK_UKE_DEP_CODE;
	}

	/**
	 * @param sWK_UKE_DEP_CODE SWK_UKE_DEP_CODE
	 */
	public void setSWK_UKE_DEP_CODE(String sWK_UKE_DEP_CODE) {
		this.sWK_UKE_DEP_CODE = sWK_UKE_DEP_CODE;
	}

	/**
	 * @return SWK_UPD_KBN
	 */
	public int getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	/**
	 * @param sWK_UPD_KBN SWK_UPD_KBN
	 */
	public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	/**
	 * @return SWK_IRAI_EMP_CODE
	 */
	public String getSWK_IRAI_EMP_CODE() {
		return sWK_IRAI_EMP_CODE;
	}

	/**
	 * @param sWK_IRAI_EMP_CODE SWK_IRAI_EMP_CODE
	 */
	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
		this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	/**
	 * @return SWK_IRAI_DEP_CODE
	 */
	public String getSWK_IRAI_DEP_CODE() {
		return sWK_IRAI_DEP_CODE;
	}

	/**
	 * @param sWK_IRAI_DEP_CODE SWK_IRAI_DEP_CODE
	 */
	public void setSWK_IRAI_DEP_CODE(String sWK_IRAI_DEP_CODE) {
		this.sWK_IRAI_DEP_CODE = sWK_IRAI_DEP_CODE;
	}

	/**
	 * @return SWK_TUKE_KBN
	 */
	public int getSWK_TUKE_KBN() {
		return sWK_TUKE_KBN;
	}

	/**
	 * @param sWK_TUKE_KBN SWK_TUKE_KBN
	 */
	public void setSWK_TUKE_KBN(int sWK_TUKE_KBN) {
		this.sWK_TUKE_KBN = sWK_TUKE_KBN;
	}
}
