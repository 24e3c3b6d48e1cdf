package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * ApSlipUnit エンティティ
 */
public class ApSlipUnit implements Serializable {

	private static final long serialVersionUID = 1L;

	private String kAI_CODE;
	private String dEN_NO;
	private Date dEN_DATE;
	private Date hDR_SIHA_DATE;
	private String hDR_EMP_NAME;
	private String hDR_TEK;
	private int uPD_KBN;
	private int hDR_SHR_KBN;
	private String hDR_KARI_DR_DEN_NO;
	private String hDR_EMP_CODE;
	private BigDecimal hDR_SIHA_KIN;
	private String hDR_DEP_CODE;
	private String dATA_KBN;
	private Date tMP_PAY_DATE;
	private String hDR_CUR_CODE;
	private BigDecimal hDR_KARI_KIN;
	private BigDecimal hDR_IN_KARI_KIN;
	private String hDR_CUR_DEC_KETA;
	private BigDecimal hDR_KEIHI_KIN;
	private BigDecimal hDR_IN_SIHA_KIN;
	private String sEI_NO;
	private BigDecimal hDR_SSY_KARI_KIN;
	private BigDecimal hDR_SSY_KARI_IN_KIN;
	private Integer hDR_UPD_CNT;
	private String hDR_DEP_NAME;
	private String hDR_HOH_CODE;
	private String hDR_CBK_CODE;
	private String bASE_CUR_DEC_KETA;
	private BigDecimal hDR_CUR_RATE;
	private String hDR_KARI_CUR_CODE;
	private BigDecimal hDR_KARI_CUR_RATE;
	private String hDR_TEK_CODE;
	private int kSN_KBN;
	private int sWK_AUTO_KBN;
	private int sWK_GYO_NO;
	private int sWK_NENDO;
	private int sWK_TUKIDO;
	private int sWK_DC_KBN;
	private String sWK_KMK_CODE;
	private String sWK_KMK_NAME_S;
	private String sWK_HKM_CODE;
	private String sWK_HKM_NAME_S;
	private String sWK_UKM_CODE;
	private String sWK_UKM_NAME_S;
	private String sWK_DEP_CODE;
	private String sWK_DEP_NAME_S;
	private int sWK_ZEI_KBN;
	private BigDecimal sWK_ZEI_KIN;
	private String sWK_ZEI_CODE;
	private String sWK_ZEI_NAME;
	private BigDecimal sWK_ZEI_RATE;
	private BigDecimal sWK_KIN;
	private String sWK_GYO_TEK_CODE;
	private String sWK_GYO_TEK;
	private String sWK_TRI_CODE;
	private String sWK_TRI_NAME;
	private String sWK_EMP_CODE;
	private String sWK_EMP_NAME;
	private String sWK_KNR_CODE_1;
	private String sWK_KNR_NAME_1;
	private String sWK_KNR_CODE_2;
	private String sWK_KNR_NAME_2;
	private String sWK_KNR_CODE_3;
	private String sWK_KNR_NAME_3;
	private String sWK_KNR_CODE_4;
	private String sWK_KNR_NAME_4;
	private String sWK_KNR_CODE_5;
	private String sWK_KNR_NAME_5;
	private String sWK_KNR_CODE_6;
	private String sWK_KNR_NAME_6;
	private String sWK_HM_1;
	private String sWK_HM_2;
	private String sWK_HM_3;
	private String sWK_AT_KMK_CODE;
	private String sWK_AT_HKM_CODE;
	private String sWK_AT_UKM_CODE;
	private String sWK_AT_DEP_CODE;
	private String pRG_ID;
	private String uSR_ID;
	private String sWK_K_KAI_CODE;
	private String sWK_K_KAI_NAME;
	private String sWK_CUR_CODE;
	private BigDecimal sWK_CUR_RATE;
	private BigDecimal sWK_IN_KIN;
	private int sWK_TUKE_KBN;
	private BigDecimal sWK_IN_ZEI_KIN;
	private int sWK_KESI_KBN;
	private Date sWK_KESI_DATE;
	private String sWK_KESI_DEN_NO;
	private Date sWK_SOUSAI_DATE;
	private String sWK_SOUSAI_DEN_NO;
	private Date sWK_HAS_DATE;
	private String dEN_SYU;
	private Date hDR_SSY_DATE;
	private String hDR_UKE_DEP_CODE;
	private String bASE_CUR_CODE;
	private String kAI_NAME;
	private String hDR_KMK_CODE;
	private String hDR_HKM_CODE;
	private String hDR_UKM_CODE;
	private String hDR_IRAI_DEP_CODE;
	private String hDR_CBK_BNK_CODE;
	private String hDR_CBK_STN_CODE;
	private String sWK_CUR_DEC_KETA;
	private String dEN_SYU_NAME_K;
	private String hDR_IRAI_DEP_NAME_S;
	private String hDR_IRAI_EMP_CODE;
	private String hDR_IRAI_EMP_NAME_S;
	private String hDR_EMP_NAME_S;
	private String hDR_HOH_NAME;
	private String hDR_CBK_YKN_KBN;
	private String hDR_CBK_BANK_NAME;
	private String hDR_CBK_BANK_STN_NAME;
	private String sWK_KNR_NAME_S_1;
	private String sWK_KNR_NAME_S_4;
	private String sWK_TRI_NAME_S;
	private String sWK_KNR_NAME_S_2;
	private String sWK_KNR_NAME_S_5;
	private String sWK_EMP_NAME_S;
	private String sWK_KNR_NAME_S_3;
	private String sWK_KNR_NAME_S_6;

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
	 * @return DEN_NO
	 */
	public String getDEN_NO() {
		return dEN_NO;
	}

	/**
	 * @param dEN_NO DEN_NO
	 */
	public void setDEN_NO(String dEN_NO) {
		this.dEN_NO = dEN_NO;
	}

	/**
	 * @return DEN_DATE
	 */
	public Date getDEN_DATE() {
		return dEN_DATE;
	}

	/**
	 * @param dEN_DATE DEN_DATE
	 */
	public void setDEN_DATE(Date dEN_DATE) {
		this.dEN_DATE = dEN_DATE;
	}

	/**
	 * @return HDR_SIHA_DATE
	 */
	public Date getHDR_SIHA_DATE() {
		return hDR_SIHA_DATE;
	}

	/**
	 * @param hDR_SIHA_DATE HDR_SIHA_DATE
	 */
	public void setHDR_SIHA_DATE(Date hDR_SIHA_DATE) {
		this.hDR_SIHA_DATE = hDR_SIHA_DATE;
	}

	/**
	 * @return HDR_EMP_NAME
	 */
	public String getHDR_EMP_NAME() {
		return hDR_EMP_NAME;
	}

	/**
	 * @param hDR_EMP_NAME HDR_EMP_NAME
	 */
	public void setHDR_EMP_NAME(String hDR_EMP_NAME) {
		this.hDR_EMP_NAME = hDR_EMP_NAME;
	}

	/**
	 * @return HDR_TEK
	 */
	public String getHDR_TEK() {
		return hDR_TEK;
	}

	/**
	 * @param hDR_TEK HDR_TEK
	 */
	public void setHDR_TEK(String hDR_TEK) {
		this.hDR_TEK = hDR_TEK;
	}

	/**
	 * @return UPD_KBN
	 */
	public int getUPD_KBN() {
		return uPD_KBN;
	}

	/**
	 * @param uPD_KBN UPD_KBN
	 */
	public void setUPD_KBN(int uPD_KBN) {
		this.uPD_KBN = uPD_KBN;
	}

	/**
	 * @return HDR_SHR_KBN
	 */
	public int getHDR_SHR_KBN() {
		return hDR_SHR_KBN;
	}

	/**
	 * @param hDR_SHR_KBN HDR_SHR_KBN
	 */
	public void setHDR_SHR_KBN(int hDR_SHR_KBN) {
		this.hDR_SHR_KBN = hDR_SHR_KBN;
	}

	/**
	 * @return HDR_KARI_DR_DEN_NO
	 */
	public String getHDR_KARI_DR_DEN_NO() {
		return hDR_KARI_DR_DEN_NO;
	}

	/**
	 * @param hDR_KARI_DR_DEN_NO HDR_KARI_DR_DEN_NO
	 */
	public void setHDR_KARI_DR_DEN_NO(String hDR_KARI_DR_DEN_NO) {
		this.hDR_KARI_DR_DEN_NO = hDR_KARI_DR_DEN_NO;
	}

	/**
	 * @return HDR_EMP_CODE
	 */
	public String getHDR_EMP_CODE() {
		return hDR_EMP_CODE;
	}

	/**
	 * @param hDR_EMP_CODE HDR_EMP_CODE
	 */
	public void setHDR_EMP_CODE(String hDR_EMP_CODE) {
		this.hDR_EMP_CODE = hDR_EMP_CODE;
	}

	/**
	 * @return HDR_SIHA_KIN
	 */
	public BigDecimal getHDR_SIHA_KIN() {
		return hDR_SIHA_KIN;
	}

	/**
	 * @param hDR_SIHA_KIN HDR_SIHA_KIN
	 */
	public void setHDR_SIHA_KIN(BigDecimal hDR_SIHA_KIN) {
		this.hDR_SIHA_KIN = hDR_SIHA_KIN;
	}

	/**
	 * @return HDR_DEP_CODE
	 */
	public String getHDR_DEP_CODE() {
		return hDR_DEP_CODE;
	}

	/**
	 * @param hDR_DEP_CODE HDR_DEP_CODE
	 */
	public void setHDR_DEP_CODE(String hDR_DEP_CODE) {
		this.hDR_DEP_CODE = hDR_DEP_CODE;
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
	 * @return TMP_PAY_DATE
	 */
	public Date getTMP_PAY_DATE() {
		return tMP_PAY_DATE;
	}

	/**
	 * @param tMP_PAY_DATE TMP_PAY_DATE
	 */
	public void setTMP_PAY_DATE(Date tMP_PAY_DATE) {
		this.tMP_PAY_DATE = tMP_PAY_DATE;
	}

	/**
	 * @return HDR_CUR_CODE
	 */
	public String getHDR_CUR_CODE() {
		return hDR_CUR_CODE;
	}

	/**
	 * @param hDR_CUR_CODE HDR_CUR_CODE
	 */
	public void setHDR_CUR_CODE(String hDR_CUR_CODE) {
		this.hDR_CUR_CODE = hDR_CUR_CODE;
	}

	/**
	 * @return HDR_KARI_KIN
	 */
	public BigDecimal getHDR_KARI_KIN() {
		return hDR_KARI_KIN;
	}

	/**
	 * @param hDR_KARI_KIN HDR_KARI_KIN
	 */
	public void setHDR_KARI_KIN(BigDecimal hDR_KARI_KIN) {
		this.hDR_KARI_KIN = hDR_KARI_KIN;
	}

	/**
	 * @return HDR_IN_KARI_KIN
	 */
	public BigDecimal getHDR_IN_KARI_KIN() {
		return hDR_IN_KARI_KIN;
	}

	/**
	 * @param hDR_IN_KARI_KIN HDR_IN_KARI_KIN
	 */
	public void setHDR_IN_KARI_KIN(BigDecimal hDR_IN_KARI_KIN) {
		this.hDR_IN_KARI_KIN = hDR_IN_KARI_KIN;
	}

	/**
	 * @return HDR_CUR_DEC_KETA
	 */
	public String getHDR_CUR_DEC_KETA() {
		return hDR_CUR_DEC_KETA;
	}

	/**
	 * @param hDR_CUR_DEC_KETA HDR_CUR_DEC_KETA
	 */
	public void setHDR_CUR_DEC_KETA(String hDR_CUR_DEC_KETA) {
		this.hDR_CUR_DEC_KETA = hDR_CUR_DEC_KETA;
	}

	/**
	 * @return HDR_KEIHI_KIN
	 */
	public BigDecimal getHDR_KEIHI_KIN() {
		return hDR_KEIHI_KIN;
	}

	/**
	 * @param hDR_KEIHI_KIN HDR_KEIHI_KIN
	 */
	public void setHDR_KEIHI_KIN(BigDecimal hDR_KEIHI_KIN) {
		this.hDR_KEIHI_KIN = hDR_KEIHI_KIN;
	}

	/**
	 * @return HDR_IN_SIHA_KIN
	 */
	public BigDecimal getHDR_IN_SIHA_KIN() {
		return hDR_IN_SIHA_KIN;
	}

	/**
	 * @param hDR_IN_SIHA_KIN HDR_IN_SIHA_KIN
	 */
	public void setHDR_IN_SIHA_KIN(BigDecimal hDR_IN_SIHA_KIN) {
		this.hDR_IN_SIHA_KIN = hDR_IN_SIHA_KIN;
	}

	/**
	 * @return SEI_NO
	 */
	public String getSEI_NO() {
		return sEI_NO;
	}

	/**
	 * @param sEI_NO SEI_NO
	 */
	public void setSEI_NO(String sEI_NO) {
		this.sEI_NO = sEI_NO;
	}

	/**
	 * @return HDR_SSY_KARI_KIN
	 */
	public BigDecimal getHDR_SSY_KARI_KIN() {
		return hDR_SSY_KARI_KIN;
	}

	/**
	 * @param hDR_SSY_KARI_KIN HDR_SSY_KARI_KIN
	 */
	public void setHDR_SSY_KARI_KIN(BigDecimal hDR_SSY_KARI_KIN) {
		this.hDR_SSY_KARI_KIN = hDR_SSY_KARI_KIN;
	}

	/**
	 * @return HDR_SSY_KARI_IN_KIN
	 */
	public BigDecimal getHDR_SSY_KARI_IN_KIN() {
		return hDR_SSY_KARI_IN_KIN;
	}

	/**
	 * @param hDR_SSY_KARI_IN_KIN HDR_SSY_KARI_IN_KIN
	 */
	public void setHDR_SSY_KARI_IN_KIN(BigDecimal hDR_SSY_KARI_IN_KIN) {
		this.hDR_SSY_KARI_IN_KIN = hDR_SSY_KARI_IN_KIN;
	}

	/**
	 * @return HDR_UPD_CNT
	 */
	public Integer getHDR_UPD_CNT() {
		return hDR_UPD_CNT;
	}

	/**
	 * @param hDR_UPD_CNT HDR_UPD_CNT
	 */
	public void setHDR_UPD_CNT(Integer hDR_UPD_CNT) {
		this.hDR_UPD_CNT = hDR_UPD_CNT;
	}

	/**
	 * @return HDR_DEP_NAME
	 */
	public String getHDR_DEP_NAME() {
		return hDR_DEP_NAME;
	}

	/**
	 * @param hDR_DEP_NAME HDR_DEP_NAME
	 */
	public void setHDR_DEP_NAME(String hDR_DEP_NAME) {
		this.hDR_DEP_NAME = hDR_DEP_NAME;
	}

	/**
	 * @return HDR_HOH_CODE
	 */
	public String getHDR_HOH_CODE() {
		return hDR_HOH_CODE;
	}

	/**
	 * @param hDR_HOH_CODE HDR_HOH_CODE
	 */
	public void setHDR_HOH_CODE(String hDR_HOH_CODE) {
		this.hDR_HOH_CODE = hDR_HOH_CODE;
	}

	/**
	 * @return HDR_CBK_CODE
	 */
	public String getHDR_CBK_CODE() {
		return hDR_CBK_CODE;
	}

	/**
	 * @param hDR_CBK_CODE HDR_CBK_CODE
	 */
	public void setHDR_CBK_CODE(String hDR_CBK_CODE) {
		this.hDR_CBK_CODE = hDR_CBK_CODE;
	}

	/**
	 * @return BASE_CUR_DEC_KETA
	 */
	public String getBASE_CUR_DEC_KETA() {
		return bASE_CUR_DEC_KETA;
	}

	/**
	 * @param bASE_CUR_DEC_KETA BASE_CUR_DEC_KETA
	 */
	public void setBASE_CUR_DEC_KETA(String bASE_CUR_DEC_KETA) {
		this.bASE_CUR_DEC_KETA = bASE_CUR_DEC_KETA;
	}

	/**
	 * @return HDR_CUR_RATE
	 */
	public BigDecimal getHDR_CUR_RATE() {
		return hDR_CUR_RATE;
	}

	/**
	 * @param hDR_CUR_RATE HDR_CUR_RATE
	 */
	public void setHDR_CUR_RATE(BigDecimal hDR_CUR_RATE) {
		this.hDR_CUR_RATE = hDR_CUR_RATE;
	}

	/**
	 * @return HDR_KARI_CUR_CODE
	 */
	public String getHDR_KARI_CUR_CODE() {
		return hDR_KARI_CUR_CODE;
	}

	/**
	 * @param hDR_KARI_CUR_CODE HDR_KARI_CUR_CODE
	 */
	public void setHDR_KARI_CUR_CODE(String hDR_KARI_CUR_CODE) {
		this.hDR_KARI_CUR_CODE = hDR_KARI_CUR_CODE;
	}

	/**
	 * @return HDR_KARI_CUR_RATE
	 */
	public BigDecimal getHDR_KARI_CUR_RATE() {
		return hDR_KARI_CUR_RATE;
	}

	/**
	 * @param hDR_KARI_CUR_RATE HDR_KARI_CUR_RATE
	 */
	public void setHDR_KARI_CUR_RATE(BigDecimal hDR_KARI_CUR_RATE) {
		this.hDR_KARI_CUR_RATE = hDR_KARI_CUR_RATE;
	}

	/**
	 * @return HDR_TEK_CODE
	 */
	public String getHDR_TEK_CODE() {
		return hDR_TEK_CODE;
	}

	/**
	 * @param hDR_TEK_CODE HDR_TEK_CODE
	 */
	public void setHDR_TEK_CODE(String hDR_TEK_CODE) {
		this.hDR_TEK_CODE = hDR_TEK_CODE;
	}

	/**
	 * @return KSN_KBN
	 */
	public int getKSN_KBN() {
		return kSN_KBN;
	}

	/**
	 * @param kSN_KBN KSN_KBN
	 */
	public void setKSN_KBN(int kSN_KBN) {
		this.kSN_KBN = kSN_KBN;
	}

	/**
	 * @return SWK_AUTO_KBN
	 */
	public int getSWK_AUTO_KBN() {
		return sWK_AUTO_KBN;
	}

	/**
	 * @param sWK_AUTO_KBN SWK_AUTO_KBN
	 */
	public void setSWK_AUTO_KBN(int sWK_AUTO_KBN) {
		this.sWK_AUTO_KBN = sWK_AUTO_KBN;
	}

	/**
	 * @return SWK_GYO_NO
	 */
	public int getSWK_GYO_NO() {
		return sWK_GYO_NO;
	}

	/**
	 * @param sWK_GYO_NO SWK_GYO_NO
	 */
	public void setSWK_GYO_NO(int sWK_GYO_NO) {
		this.sWK_GYO_NO = sWK_GYO_NO;
	}

	/**
	 * @return SWK_NENDO
	 */
	public int getSWK_NENDO() {
		return sWK_NENDO;
	}

	/**
	 * @param sWK_NENDO SWK_NENDO
	 */
	public void setSWK_NENDO(int sWK_NENDO) {
		this.sWK_NENDO = sWK_NENDO;
	}

	/**
	 * @return SWK_TUKIDO
	 */
	public int getSWK_TUKIDO() {
		return sWK_TUKIDO;
	}

	/**
	 * @param sWK_TUKIDO SWK_TUKIDO
	 */
	public void setSWK_TUKIDO(int sWK_TUKIDO) {
		this.sWK_TUKIDO = sWK_TUKIDO;
	}

	/**
	 * @return SWK_DC_KBN
	 */
	public int getSWK_DC_KBN() {
		return sWK_DC_KBN;
	}

	/**
	 * @param sWK_DC_KBN SWK_DC_KBN
	 */
	public void setSWK_DC_KBN(int sWK_DC_KBN) {
		this.sWK_DC_KBN = sWK_DC_KBN;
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
	 * @return SWK_KMK_NAME_S
	 */
	public String getSWK_KMK_NAME_S() {
		return sWK_KMK_NAME_S;
	}

	/**
	 * @param sWK_KMK_NAME_S SWK_KMK_NAME_S
	 */
	public void setSWK_KMK_NAME_S(String sWK_KMK_NAME_S) {
		this.sWK_KMK_NAME_S = sWK_KMK_NAME_S;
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
	 * @return SWK_HKM_NAME_S
	 */
	public String getSWK_HKM_NAME_S() {
		return sWK_HKM_NAME_S;
	}

	/**
	 * @param sWK_HKM_NAME_S SWK_HKM_NAME_S
	 */
	public void setSWK_HKM_NAME_S(String sWK_HKM_NAME_S) {
		this.sWK_HKM_NAME_S = sWK_HKM_NAME_S;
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
	 * @return SWK_UKM_NAME_S
	 */
	public String getSWK_UKM_NAME_S() {
		return sWK_UKM_NAME_S;
	}

	/**
	 * @param sWK_UKM_NAME_S SWK_UKM_NAME_S
	 */
	public void setSWK_UKM_NAME_S(String sWK_UKM_NAME_S) {
		this.sWK_UKM_NAME_S = sWK_UKM_NAME_S;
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
	 * @return SWK_DEP_NAME_S
	 */
	public String getSWK_DEP_NAME_S() {
		return sWK_DEP_NAME_S;
	}

	/**
	 * @param sWK_DEP_NAME_S SWK_DEP_NAME_S
	 */
	public void setSWK_DEP_NAME_S(String sWK_DEP_NAME_S) {
		this.sWK_DEP_NAME_S = sWK_DEP_NAME_S;
	}

	/**
	 * @return SWK_ZEI_KBN
	 */
	public int getSWK_ZEI_KBN() {
		return sWK_ZEI_KBN;
	}

	/**
	 * @param sWK_ZEI_KBN SWK_ZEI_KBN
	 */
	public void setSWK_ZEI_KBN(int sWK_ZEI_KBN) {
		this.sWK_ZEI_KBN = sWK_ZEI_KBN;
	}

	/**
	 * @return SWK_ZEI_KIN
	 */
	public BigDecimal getSWK_ZEI_KIN() {
		return sWK_ZEI_KIN;
	}

	/**
	 * @param sWK_ZEI_KIN SWK_ZEI_KIN
	 */
	public void setSWK_ZEI_KIN(BigDecimal sWK_ZEI_KIN) {
		this.sWK_ZEI_KIN = sWK_ZEI_KIN;
	}

	/**
	 * @return SWK_ZEI_CODE
	 */
	public String getSWK_ZEI_CODE() {
		return sWK_ZEI_CODE;
	}

	/**
	 * @param sWK_ZEI_CODE SWK_ZEI_CODE
	 */
	public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {
		this.sWK_ZEI_CODE = sWK_ZEI_CODE;
	}

	/**
	 * @return SWK_ZEI_NAME
	 */
	public String getSWK_ZEI_NAME() {
		return sWK_ZEI_NAME;
	}

	/**
	 * @param sWK_ZEI_NAME SWK_ZEI_NAME
	 */
	public void setSWK_ZEI_NAME(String sWK_ZEI_NAME) {
		this.sWK_ZEI_NAME = sWK_ZEI_NAME;
	}

	/**
	 * @return SWK_ZEI_RATE
	 */
	public BigDecimal getSWK_ZEI_RATE() {
		return sWK_ZEI_RATE;
	}

	/**
	 * @param sWK_ZEI_RATE SWK_ZEI_RATE
	 */
	public void setSWK_ZEI_RATE(BigDecimal sWK_ZEI_RATE) {
		this.sWK_ZEI_RATE = sWK_ZEI_RATE;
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
	 * @return SWK_GYO_TEK_CODE
	 */
	public String getSWK_GYO_TEK_CODE() {
		return sWK_GYO_TEK_CODE;
	}

	/**
	 * @param sWK_GYO_TEK_CODE SWK_GYO_TEK_CODE
	 */
	public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {
		this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
	}

	/**
	 * @return SWK_GYO_TEK
	 */
	public String getSWK_GYO_TEK() {
		return sWK_GYO_TEK;
	}

	/**
	 * @param sWK_GYO_TEK SWK_GYO_TEK
	 */
	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
		this.sWK_GYO_TEK = sWK_GYO_TEK;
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
	 * @return SWK_TRI_NAME
	 */
	public String getSWK_TRI_NAME() {
		return sWK_TRI_NAME;
	}

	/**
	 * @param sWK_TRI_NAME SWK_TRI_NAME
	 */
	public void setSWK_TRI_NAME(String sWK_TRI_NAME) {
		this.sWK_TRI_NAME = sWK_TRI_NAME;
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
	 * @return SWK_EMP_NAME
	 */
	public String getSWK_EMP_NAME() {
		return sWK_EMP_NAME;
	}

	/**
	 * @param sWK_EMP_NAME SWK_EMP_NAME
	 */
	public void setSWK_EMP_NAME(String sWK_EMP_NAME) {
		this.sWK_EMP_NAME = sWK_EMP_NAME;
	}

	/**
	 * @return SWK_KNR_CODE_1
	 */
	public String getSWK_KNR_CODE_1() {
		return sWK_KNR_CODE_1;
	}

	/**
	 * @param sWK_KNR_CODE_1 SWK_KNR_CODE_1
	 */
	public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
		this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
	}

	/**
	 * @return SWK_KNR_NAME_1
	 */
	public String getSWK_KNR_NAME_1() {
		return sWK_KNR_NAME_1;
	}

	/**
	 * @param sWK_KNR_NAME_1 SWK_KNR_NAME_1
	 */
	public void setSWK_KNR_NAME_1(String sWK_KNR_NAME_1) {
		this.sWK_KNR_NAME_1 = sWK_KNR_NAME_1;
	}

	/**
	 * @return SWK_KNR_CODE_2
	 */
	public String getSWK_KNR_CODE_2() {
		return sWK_KNR_CODE_2;
	}

	/**
	 * @param sWK_KNR_CODE_2 SWK_KNR_CODE_2
	 */
	public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {
		this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
	}

	/**
	 * @return SWK_KNR_NAME_2
	 */
	public String getSWK_KNR_NAME_2() {
		return sWK_KNR_NAME_2;
	}

	/**
	 * @param sWK_KNR_NAME_2 SWK_KNR_NAME_2
	 */
	public void setSWK_KNR_NAME_2(String sWK_KNR_NAME_2) {
		this.sWK_KNR_NAME_2 = sWK_KNR_NAME_2;
	}

	/**
	 * @return SWK_KNR_CODE_3
	 */
	public String getSWK_KNR_CODE_3() {
		return sWK_KNR_CODE_3;
	}

	/**
	 * @param sWK_KNR_CODE_3 SWK_KNR_CODE_3
	 */
	public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {
		this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
	}

	/**
	 * @return SWK_KNR_NAME_3
	 */
	public String getSWK_KNR_NAME_3() {
		return sWK_KNR_NAME_3;
	}

	/**
	 * @param sWK_KNR_NAME_3 SWK_KNR_NAME_3
	 */
	public void setSWK_KNR_NAME_3(String sWK_KNR_NAME_3) {
		this.sWK_KNR_NAME_3 = sWK_KNR_NAME_3;
	}

	/**
	 * @return SWK_KNR_CODE_4
	 */
	public String getSWK_KNR_CODE_4() {
		return sWK_KNR_CODE_4;
	}

	/**
	 * @param sWK_KNR_CODE_4 SWK_KNR_CODE_4
	 */
	public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {
		this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
	}

	/**
	 * @return SWK_KNR_NAME_4
	 */
	public String getSWK_KNR_NAME_4() {
		return sWK_KNR_NAME_4;
	}

	/**
	 * @param sWK_KNR_NAME_4 SWK_KNR_NAME_4
	 */
	public void setSWK_KNR_NAME_4(String sWK_KNR_NAME_4) {
		this.sWK_KNR_NAME_4 = sWK_KNR_NAME_4;
	}

	/**
	 * @return SWK_KNR_CODE_5
	 */
	public String getSWK_KNR_CODE_5() {
		return sWK_KNR_CODE_5;
	}

	/**
	 * @param sWK_KNR_CODE_5 SWK_KNR_CODE_5
	 */
	public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {
		this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
	}

	/**
	 * @return SWK_KNR_NAME_5
	 */
	public String getSWK_KNR_NAME_5() {
		return sWK_KNR_NAME_5;
	}

	/**
	 * @param sWK_KNR_NAME_5 SWK_KNR_NAME_5
	 */
	public void setSWK_KNR_NAME_5(String sWK_KNR_NAME_5) {
		this.sWK_KNR_NAME_5 = sWK_KNR_NAME_5;
	}

	/**
	 * @return SWK_KNR_CODE_6
	 */
	public String getSWK_KNR_CODE_6() {
		return sWK_KNR_CODE_6;
	}

	/**
	 * @param sWK_KNR_CODE_6 SWK_KNR_CODE_6
	 */
	public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {
		this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
	}

	/**
	 * @return SWK_KNR_NAME_6
	 */
	public String getSWK_KNR_NAME_6() {
		return sWK_KNR_NAME_6;
	}

	/**
	 * @param sWK_KNR_NAME_6 SWK_KNR_NAME_6
	 */
	public void setSWK_KNR_NAME_6(String sWK_KNR_NAME_6) {
		this.sWK_KNR_NAME_6 = sWK_KNR_NAME_6;
	}

	/**
	 * @return SWK_HM_1
	 */
	public String getSWK_HM_1() {
		return sWK_HM_1;
	}

	/**
	 * @param sWK_HM_1 SWK_HM_1
	 */
	public void setSWK_HM_1(String sWK_HM_1) {
		this.sWK_HM_1 = sWK_HM_1;
	}

	/**
	 * @return SWK_HM_2
	 */
	public String getSWK_HM_2() {
		return sWK_HM_2;
	}

	/**
	 * @param sWK_HM_2 SWK_HM_2
	 */
	public void setSWK_HM_2(String sWK_HM_2) {
		this.sWK_HM_2 = sWK_HM_2;
	}

	/**
	 * @return SWK_HM_3
	 */
	public String getSWK_HM_3() {
		return sWK_HM_3;
	}

	/**
	 * @param sWK_HM_3 SWK_HM_3
	 */
	public void setSWK_HM_3(String sWK_HM_3) {
		this.sWK_HM_3 = sWK_HM_3;
	}

	/**
	 * @return SWK_AT_KMK_CODE
	 */
	public String getSWK_AT_KMK_CODE() {
		return sWK_AT_KMK_CODE;
	}

	/**
	 * @param sWK_AT_KMK_CODE SWK_AT_KMK_CODE
	 */
	public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {
		this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
	}

	/**
	 * @return SWK_AT_HKM_CODE
	 */
	public String getSWK_AT_HKM_CODE() {
		return sWK_AT_HKM_CODE;
	}

	/**
	 * @param sWK_AT_HKM_CODE SWK_AT_HKM_CODE
	 */
	public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {
		this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
	}

	/**
	 * @return SWK_AT_UKM_CODE
	 */
	public String getSWK_AT_UKM_CODE() {
		return sWK_AT_UKM_CODE;
	}

	/**
	 * @param sWK_AT_UKM_CODE SWK_AT_UKM_CODE
	 */
	public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {
		this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
	}

	/**
	 * @return SWK_AT_DEP_CODE
	 */
	public String getSWK_AT_DEP_CODE() {
		return sWK_AT_DEP_CODE;
	}

	/**
	 * @param sWK_AT_DEP_CODE SWK_AT_DEP_CODE
	 */
	public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {
		this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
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
	 * @return SWK_K_KAI_CODE
	 */
	public String getSWK_K_KAI_CODE() {
		return sWK_K_KAI_CODE;
	}

	/**
	 * @param sWK_K_KAI_CODE SWK_K_KAI_CODE
	 */
	public void setSWK_K_KAI_CODE(String sWK_K_KAI_CODE) {
		this.sWK_K_KAI_CODE = sWK_K_KAI_CODE;
	}

	/**
	 * @return SWK_K_KAI_NAME
	 */
	public String getSWK_K_KAI_NAME() {
		return sWK_K_KAI_NAME;
	}

	/**
	 * @param sWK_K_KAI_NAME SWK_K_KAI_NAME
	 */
	public void setSWK_K_KAI_NAME(String sWK_K_KAI_NAME) {
		this.sWK_K_KAI_NAME = sWK_K_KAI_NAME;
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

	/**
	 * @return SWK_IN_ZEI_KIN
	 */
	public BigDecimal getSWK_IN_ZEI_KIN() {
		return sWK_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_IN_ZEI_KIN SWK_IN_ZEI_KIN
	 */
	public void setSWK_IN_ZEI_KIN(BigDecimal sWK_IN_ZEI_KIN) {
		this.sWK_IN_ZEI_KIN = sWK_IN_ZEI_KIN;
	}

	/**
	 * @return SWK_KESI_KBN
	 */
	public int getSWK_KESI_KBN() {
		return sWK_KESI_KBN;
	}

	/**
	 * @param sWK_KESI_KBN SWK_KESI_KBN
	 */
	public void setSWK_KESI_KBN(int sWK_KESI_KBN) {
		this.sWK_KESI_KBN = sWK_KESI_KBN;
	}

	/**
	 * @return SWK_KESI_DATE
	 */
	public Date getSWK_KESI_DATE() {
		return sWK_KESI_DATE;
	}

	/**
	 * @param sWK_KESI_DATE SWK_KESI_DATE
	 */
	public void setSWK_KESI_DATE(Date sWK_KESI_DATE) {
		this.sWK_KESI_DATE = sWK_KESI_DATE;
	}

	/**
	 * @return SWK_KESI_DEN_NO
	 */
	public String getSWK_KESI_DEN_NO() {
		return sWK_KESI_DEN_NO;
	}

	/**
	 * @param sWK_KESI_DEN_NO SWK_KESI_DEN_NO
	 */
	public void setSWK_KESI_DEN_NO(String sWK_KESI_DEN_NO) {
		this.sWK_KESI_DEN_NO = sWK_KESI_DEN_NO;
	}

	/**
	 * @return SWK_SOUSAI_DATE
	 */
	public Date getSWK_SOUSAI_DATE() {
		return sWK_SOUSAI_DATE;
	}

	/**
	 * @param sWK_SOUSAI_DATE SWK_SOUSAI_DATE
	 */
	public void setSWK_SOUSAI_DATE(Date sWK_SOUSAI_DATE) {
		this.sWK_SOUSAI_DATE = sWK_SOUSAI_DATE;
	}

	/**
	 * @return SWK_SOUSAI_DEN_NO
	 */
	public String getSWK_SOUSAI_DEN_NO() {
		return sWK_SOUSAI_DEN_NO;
	}

	/**
	 * @param sWK_SOUSAI_DEN_NO SWK_SOUSAI_DEN_NO
	 */
	public void setSWK_SOUSAI_DEN_NO(String sWK_SOUSAI_DEN_NO) {
		this.sWK_SOUSAI_DEN_NO = sWK_SOUSAI_DEN_NO;
	}

	/**
	 * @return SWK_HAS_DATE
	 */
	public Date getSWK_HAS_DATE() {
		return sWK_HAS_DATE;
	}

	/**
	 * @param sWK_HAS_DATE SWK_HAS_DATE
	 */
	public void setSWK_HAS_DATE(Date sWK_HAS_DATE) {
		this.sWK_HAS_DATE = sWK_HAS_DATE;
	}

	/**
	 * @return DEN_SYU
	 */
	public String getDEN_SYU() {
		return dEN_SYU;
	}

	/**
	 * @param dEN_SYU DEN_SYU
	 */
	public void setDEN_SYU(String dEN_SYU) {
		this.dEN_SYU = dEN_SYU;
	}

	/**
	 * @return HDR_SSY_DATE
	 */
	public Date getHDR_SSY_DATE() {
		return hDR_SSY_DATE;
	}

	/**
	 * @param hDR_SSY_DATE HDR_SSY_DATE
	 */
	public void setHDR_SSY_DATE(Date hDR_SSY_DATE) {
		this.hDR_SSY_DATE = hDR_SSY_DATE;
	}

	/**
	 * @return HDR_UKE_DEP_CODE
	 */
	public String getHDR_UKE_DEP_CODE() {
		return hDR_UKE_DEP_CODE;
	}

	/**
	 * @param hDR_UKE_DEP_CODE HDR_UKE_DEP_CODE
	 */
	public void setHDR_UKE_DEP_CODE(String hDR_UKE_DEP_CODE) {
		this.hDR_UKE_DEP_CODE = hDR_UKE_DEP_CODE;
	}

	/**
	 * @return BASE_CUR_CODE
	 */
	public String getBASE_CUR_CODE() {
		return bASE_CUR_CODE;
	}

	/**
	 * @param bASE_CUR_CODE BASE_CUR_CODE
	 */
	public void setBASE_CUR_CODE(String bASE_CUR_CODE) {
		this.bASE_CUR_CODE = bASE_CUR_CODE;
	}

	/**
	 * @return KAI_NAME
	 */
	public String getKAI_NAME() {
		return kAI_NAME;
	}

	/**
	 * @param kAI_NAME KAI_NAME
	 */
	public void setKAI_NAME(String kAI_NAME) {
		this.kAI_NAME = kAI_NAME;
	}

	/**
	 * @return HDR_KMK_CODE
	 */
	public String getHDR_KMK_CODE() {
		return hDR_KMK_CODE;
	}

	/**
	 * @param hDR_KMK_CODE HDR_KMK_CODE
	 */
	public void setHDR_KMK_CODE(String hDR_KMK_CODE) {
		this.hDR_KMK_CODE = hDR_KMK_CODE;
	}

	/**
	 * @return HDR_HKM_CODE
	 */
	public String getHDR_HKM_CODE() {
		return hDR_HKM_CODE;
	}

	/**
	 * @param hDR_HKM_CODE HDR_HKM_CODE
	 */
	public void setHDR_HKM_CODE(String hDR_HKM_CODE) {
		this.hDR_HKM_CODE = hDR_HKM_CODE;
	}

	/**
	 * @return HDR_UKM_CODE
	 */
	public String getHDR_UKM_CODE() {
		return hDR_UKM_CODE;
	}

	/**
	 * @param hDR_UKM_CODE HDR_UKM_CODE
	 */
	public void setHDR_UKM_CODE(String hDR_UKM_CODE) {
		this.hDR_UKM_CODE = hDR_UKM_CODE;
	}

	/**
	 * @return HDR_IRAI_DEP_CODE
	 */
	public String getHDR_IRAI_DEP_CODE() {
		return hDR_IRAI_DEP_CODE;
	}

	/**
	 * @param hDR_IRAI_DEP_CODE HDR_IRAI_DEP_CODE
	 */
	public void setHDR_IRAI_DEP_CODE(String hDR_IRAI_DEP_CODE) {
		this.hDR_IRAI_DEP_CODE = hDR_IRAI_DEP_CODE;
	}

	/**
	 * @return HDR_CBK_BNK_CODE
	 */
	public String getHDR_CBK_BNK_CODE() {
		return hDR_CBK_BNK_CODE;
	}

	/**
	 * @param hDR_CBK_BNK_CODE HDR_CBK_BNK_CODE
	 */
	public void setHDR_CBK_BNK_CODE(String hDR_CBK_BNK_CODE) {
		this.hDR_CBK_BNK_CODE = hDR_CBK_BNK_CODE;
	}

	/**
	 * @return HDR_CBK_STN_CODE
	 */
	public String getHDR_CBK_STN_CODE() {
		return hDR_CBK_STN_CODE;
	}

	/**
	 * @param hDR_CBK_STN_CODE HDR_CBK_STN_CODE
	 */
	public void setHDR_CBK_STN_CODE(String hDR_CBK_STN_CODE) {
		this.hDR_CBK_STN_CODE = hDR_CBK_STN_CODE;
	}

	/**
	 * @return SWK_CUR_DEC_KETA
	 */
	public String getSWK_CUR_DEC_KETA() {
		return sWK_CUR_DEC_KETA;
	}

	/**
	 * @param sWK_CUR_DEC_KETA SWK_CUR_DEC_KETA
	 */
	public void setSWK_CUR_DEC_KETA(String sWK_CUR_DEC_KETA) {
		this.sWK_CUR_DEC_KETA = sWK_CUR_DEC_KETA;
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
	 * @return HDR_IRAI_DEP_NAME_S
	 */
	public String getHDR_IRAI_DEP_NAME_S() {
		return hDR_IRAI_DEP_NAME_S;
	}

	/**
	 * @param hDR_IRAI_DEP_NAME_S HDR_IRAI_DEP_NAME_S
	 */
	public void setHDR_IRAI_DEP_NAME_S(String hDR_IRAI_DEP_NAME_S) {
		this.hDR_IRAI_DEP_NAME_S = hDR_IRAI_DEP_NAME_S;
	}

	/**
	 * @return HDR_IRAI_EMP_CODE
	 */
	public String getHDR_IRAI_EMP_CODE() {
		return hDR_IRAI_EMP_CODE;
	}

	/**
	 * @param hDR_IRAI_EMP_CODE HDR_IRAI_EMP_CODE
	 */
	public void setHDR_IRAI_EMP_CODE(String hDR_IRAI_EMP_CODE) {
		this.hDR_IRAI_EMP_CODE = hDR_IRAI_EMP_CODE;
	}

	/**
	 * @return HDR_IRAI_EMP_NAME_S
	 */
	public String getHDR_IRAI_EMP_NAME_S() {
		return hDR_IRAI_EMP_NAME_S;
	}

	/**
	 * @param hDR_IRAI_EMP_NAME_S HDR_IRAI_EMP_NAME_S
	 */
	public void setHDR_IRAI_EMP_NAME_S(String hDR_IRAI_EMP_NAME_S) {
		this.hDR_IRAI_EMP_NAME_S = hDR_IRAI_EMP_NAME_S;
	}

	/**
	 * @return HDR_EMP_NAME_S
	 */
	public String getHDR_EMP_NAME_S() {
		return hDR_EMP_NAME_S;
	}

	/**
	 * @param hDR_EMP_NAME_S HDR_EMP_NAME_S
	 */
	public void setHDR_EMP_NAME_S(String hDR_EMP_NAME_S) {
		this.hDR_EMP_NAME_S = hDR_EMP_NAME_S;
	}

	/**
	 * @return HDR_HOH_NAME
	 */
	public String getHDR_HOH_NAME() {
		return hDR_HOH_NAME;
	}

	/**
	 * @param hDR_HOH_NAME HDR_HOH_NAME
	 */
	public void setHDR_HOH_NAME(String hDR_HOH_NAME) {
		this.hDR_HOH_NAME = hDR_HOH_NAME;
	}

	/**
	 * @return HDR_CBK_YKN_KBN
	 */
	public String getHDR_CBK_YKN_KBN() {
		return hDR_CBK_YKN_KBN;
	}

	/**
	 * @param hDR_CBK_YKN_KBN HDR_CBK_YKN_KBN
	 */
	public void setHDR_CBK_YKN_KBN(String hDR_CBK_YKN_KBN) {
		this.hDR_CBK_YKN_KBN = hDR_CBK_YKN_KBN;
	}

	/**
	 * @return HDR_CBK_BANK_NAME
	 */
	public String getHDR_CBK_BANK_NAME() {
		return hDR_CBK_BANK_NAME;
	}

	/**
	 * @param hDR_CBK_BANK_NAME HDR_CBK_BANK_NAME
	 */
	public void setHDR_CBK_BANK_NAME(String hDR_CBK_BANK_NAME) {
		this.hDR_CBK_BANK_NAME = hDR_CBK_BANK_NAME;
	}

	/**
	 * @return HDR_CBK_BANK_STN_NAME
	 */
	public String getHDR_CBK_BANK_STN_NAME() {
		return hDR_CBK_BANK_STN_NAME;
	}

	/**
	 * @param hDR_CBK_BANK_STN_NAME HDR_CBK_BANK_STN_NAME
	 */
	public void setHDR_CBK_BANK_STN_NAME(String hDR_CBK_BANK_STN_NAME) {
		this.hDR_CBK_BANK_STN_NAME = hDR_CBK_BANK_STN_NAME;
	}

	/**
	 * @return SWK_KNR_NAME_S_1
	 */
	public String getSWK_KNR_NAME_S_1() {
		return sWK_KNR_NAME_S_1;
	}

	/**
	 * @param sWK_KNR_NAME_S_1 SWK_KNR_NAME_S_1
	 */
	public void setSWK_KNR_NAME_S_1(String sWK_KNR_NAME_S_1) {
		this.sWK_KNR_NAME_S_1 = sWK_KNR_NAME_S_1;
	}

	/**
	 * @return SWK_KNR_NAME_S_4
	 */
	public String getSWK_KNR_NAME_S_4() {
		return sWK_KNR_NAME_S_4;
	}

	/**
	 * @param sWK_KNR_NAME_S_4 SWK_KNR_NAME_S_4
	 */
	public void setSWK_KNR_NAME_S_4(String sWK_KNR_NAME_S_4) {
		this.sWK_KNR_NAME_S_4 = sWK_KNR_NAME_S_4;
	}

	/**
	 * @return SWK_TRI_NAME_S
	 */
	public String getSWK_TRI_NAME_S() {
		return sWK_TRI_NAME_S;
	}

	/**
	 * @param sWK_TRI_NAME_S SWK_TRI_NAME_S
	 */
	public void setSWK_TRI_NAME_S(String sWK_TRI_NAME_S) {
		this.sWK_TRI_NAME_S = sWK_TRI_NAME_S;
	}

	/**
	 * @return SWK_KNR_NAME_S_2
	 */
	public String getSWK_KNR_NAME_S_2() {
		return sWK_KNR_NAME_S_2;
	}

	/**
	 * @param sWK_KNR_NAME_S_2 SWK_KNR_NAME_S_2
	 */
	public void setSWK_KNR_NAME_S_2(String sWK_KNR_NAME_S_2) {
		this.sWK_KNR_NAME_S_2 = sWK_KNR_NAME_S_2;
	}

	/**
	 * @return SWK_KNR_NAME_S_5
	 */
	public String getSWK_KNR_NAME_S_5() {
		return sWK_KNR_NAME_S_5;
	}

	/**
	 * @param sWK_KNR_NAME_S_5 SWK_KNR_NAME_S_5
	 */
	public void setSWK_KNR_NAME_S_5(String sWK_KNR_NAME_S_5) {
		this.sWK_KNR_NAME_S_5 = sWK_KNR_NAME_S_5;
	}

	/**
	 * @return SWK_EMP_NAME_S
	 */
	public String getSWK_EMP_NAME_S() {
		return sWK_EMP_NAME_S;
	}

	/**
	 * @param sWK_EMP_NAME_S SWK_EMP_NAME_S
	 */
	public void setSWK_EMP_NAME_S(String sWK_EMP_NAME_S) {
		this.sWK_EMP_NAME_S = sWK_EMP_NAME_S;
	}

	/**
	 * @return SWK_KNR_NAME_S_3
	 */
	public String getSWK_KNR_NAME_S_3() {
		return sWK_KNR_NAME_S_3;
	}

	/**
	 * @param sWK_KNR_NAME_S_3 SWK_KNR_NAME_S_3
	 */
	public void setSWK_KNR_NAME_S_3(String sWK_KNR_NAME_S_3) {
		this.sWK_KNR_NAME_S_3 = sWK_KNR_NAME_S_3;
	}

	/**
	 * @return SWK_KNR_NAME_S_6
	 */
	public String getSWK_KNR_NAME_S_6() {
		return sWK_KNR_NAME_S_6;
	}

	/**
	 * @param sWK_KNR_NAME_S_6 SWK_KNR_NAME_S_6
	 */
	public void setSWK_KNR_NAME_S_6(String sWK_KNR_NAME_S_6) {
		this.sWK_KNR_NAME_S_6 = sWK_KNR_NAME_S_6;
	}
}
