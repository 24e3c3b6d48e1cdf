package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * SWK_DTL エンティティ
 */
public class SWK_DTL implements Serializable, Cloneable, TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "SWK_DTL";

	private String kAI_CODE;
	private int sWK_DC_KBN;
	private BigDecimal sWK_ZEI_KIN;
	private BigDecimal sWK_KIN;
	private int sWK_AUTO_KBN;
	private int sWK_TUKE_KBN;
	private Date sWK_KESI_DATE;
	private String sWK_KESI_DEN_NO;
	private Date sWK_SOUSAI_DATE;
	private String sWK_SOUSAI_DEN_NO;
	private String pRG_ID;
	private int sWK_UPD_KBN;
	private String sWK_KMK_CODE;
	private String sWK_HKM_CODE;
	private String sWK_UKM_CODE;
	private String sWK_DEP_CODE;
	private int sWK_ZEI_KBN;
	private BigDecimal sWK_ZEI_RATE = BigDecimal.ZERO;
	private BigDecimal sWK_IN_KIN;
	private BigDecimal sWK_IN_ZEI_KIN;
	private BigDecimal sWK_CUR_RATE;
	private BigDecimal sWK_DR_KIN;
	private BigDecimal sWK_CR_KIN;
	private String sWK_ZEI_CODE;
	private String sWK_GYO_TEK_CODE;
	private String sWK_GYO_TEK;
	private String sWK_TRI_CODE;
	private String sWK_EMP_CODE;
	private String sWK_KNR_CODE_1;
	private String sWK_KNR_CODE_2;
	private String sWK_KNR_CODE_3;
	private String sWK_KNR_CODE_4;
	private String sWK_KNR_CODE_5;
	private String sWK_KNR_CODE_6;
	private String sWK_HM_1;
	private String sWK_HM_2;
	private String sWK_HM_3;
	private String sWK_K_KAI_CODE;
	private String sWK_CUR_CODE;
	private Date hAS_DATE;
	private Date sWK_DEN_DATE;
	private String sWK_DEN_NO;
	private Integer sWK_GYO_NO;
	private String sWK_SEI_NO;
	private String sWK_DATA_KBN;
	private int sWK_KSN_KBN;
	private String sWK_AT_KMK_CODE;
	private String sWK_AT_HKM_CODE;
	private String sWK_AT_UKM_CODE;
	private String sWK_AT_DEP_CODE;
	private Date iNP_DATE;
	private Date uPD_DATE;
	private String uSR_ID;
	private int sWK_KESI_KBN;
	private String dEN_SYU_CODE;
	private int sWK_NENDO;
	private int sWK_TUKIDO;
	private String sWK_KMK_NAME;
	private String sWK_HKM_NAME;

	/** 小数点桁数 */
	private int digit;
	private String sWK_UKM_NAME;
	private String sWK_DEP_NAME;
	private String sWK_ZEI_NAME;
	private String sWK_TRI_NAME;
	private String sWK_EMP_NAME;
	private String sWK_KNR_NAME_1;
	private String sWK_KNR_NAME_2;
	private String sWK_KNR_NAME_3;
	private String sWK_KNR_NAME_4;
	private String sWK_KNR_NAME_5;
	private String sWK_KNR_NAME_6;
	private String sWK_K_KAI_NAME;
	private String sWK_APAR_KBN;
	private Date aP_DEN_DATE;
	private String aP_DEN_NO;
	private int aP_GYO_NO;
	private Date aR_DEN_DATE;
	private String aR_DEN_NO;
	private int aR_GYO_NO;
	private Date aR_DATE;
	private String aR_SEI_NO;
	private BigDecimal sWK_CR_KIN_G;
	private BigDecimal sWK_DR_KIN_G;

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
	 * @return SWK_DR_KIN
	 */
	public BigDecimal getSWK_DR_KIN() {
		return sWK_DR_KIN;
	}

	/**
	 * @param sWK_DR_KIN SWK_DR_KIN
	 */
	public void setSWK_DR_KIN(BigDecimal sWK_DR_KIN) {
		this.sWK_DR_KIN = sWK_DR_KIN;
	}

	/**
	 * @return SWK_CR_KIN
	 */
	public BigDecimal getSWK_CR_KIN() {
		return sWK_CR_KIN;
	}

	/**
	 * @param sWK_CR_KIN SWK_CR_KIN
	 */
	public void setSWK_CR_KIN(BigDecimal sWK_CR_KIN) {
		this.sWK_CR_KIN = sWK_CR_KIN;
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
	 * @return HAS_DATE
	 */
	public Date getHAS_DATE() {
		return hAS_DATE;
	}

	/**
	 * @param hAS_DATE HAS_DATE
	 */
	public void setHAS_DATE(Date hAS_DATE) {
		this.hAS_DATE = hAS_DATE;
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
	 * @return SWK_GYO_NO
	 */
	public Integer getSWK_GYO_NO() {
		return sWK_GYO_NO;
	}

	/**
	 * @param sWK_GYO_NO SWK_GYO_NO
	 */
	public void setSWK_GYO_NO(Integer sWK_GYO_NO) {
		this.sWK_GYO_NO = sWK_GYO_NO;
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
	 * @return SWK_KMK_NAME
	 */
	public String getSWK_KMK_NAME() {
		return sWK_KMK_NAME;
	}

	/**
	 * @param sWK_KMK_NAME SWK_KMK_NAME
	 */
	public void setSWK_KMK_NAME(String sWK_KMK_NAME) {
		this.sWK_KMK_NAME = sWK_KMK_NAME;
	}

	/**
	 * @return SWK_HKM_NAME
	 */
	public String getSWK_HKM_NAME() {
		return sWK_HKM_NAME;
	}

	/**
	 * @param sWK_HKM_NAME SWK_HKM_NAME
	 */
	public void setSWK_HKM_NAME(String sWK_HKM_NAME) {
		this.sWK_HKM_NAME = sWK_HKM_NAME;
	}

	/**
	 * @return SWK_UKM_NAME
	 */
	public String getSWK_UKM_NAME() {
		return sWK_UKM_NAME;
	}

	/**
	 * @param sWK_UKM_NAME SWK_UKM_NAME
	 */
	public void setSWK_UKM_NAME(String sWK_UKM_NAME) {
		this.sWK_UKM_NAME = sWK_UKM_NAME;
	}

	/**
	 * @return SWK_DEP_NAME
	 */
	public String getSWK_DEP_NAME() {
		return sWK_DEP_NAME;
	}

	/**
	 * @param sWK_DEP_NAME SWK_DEP_NAME
	 */
	public void setSWK_DEP_NAME(String sWK_DEP_NAME) {
		this.sWK_DEP_NAME = sWK_DEP_NAME;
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
	 * @return SWK_APAR_KBN
	 */
	public String getSWK_APAR_KBN() {
		return sWK_APAR_KBN;
	}

	/**
	 * @param sWK_APAR_KBN SWK_APAR_KBN
	 */
	public void setSWK_APAR_KBN(String sWK_APAR_KBN) {
		this.sWK_APAR_KBN = sWK_APAR_KBN;
	}

	/**
	 * @return AP_DEN_DATE
	 */
	public Date getAP_DEN_DATE() {
		return aP_DEN_DATE;
	}

	/**
	 * @param aP_DEN_DATE AP_DEN_DATE
	 */
	public void setAP_DEN_DATE(Date aP_DEN_DATE) {
		this.aP_DEN_DATE = aP_DEN_DATE;
	}

	/**
	 * @return AP_DEN_NO
	 */
	public String getAP_DEN_NO() {
		return aP_DEN_NO;
	}

	/**
	 * @param aP_DEN_NO AP_DEN_NO
	 */
	public void setAP_DEN_NO(String aP_DEN_NO) {
		this.aP_DEN_NO = aP_DEN_NO;
	}

	/**
	 * @return AP_GYO_NO
	 */
	public int getAP_GYO_NO() {
		return aP_GYO_NO;
	}

	/**
	 * @param aP_GYO_NO AP_GYO_NO
	 */
	public void setAP_GYO_NO(int aP_GYO_NO) {
		this.aP_GYO_NO = aP_GYO_NO;
	}

	/**
	 * @return AR_DEN_DATE
	 */
	public Date getAR_DEN_DATE() {
		return aR_DEN_DATE;
	}

	/**
	 * @param aR_DEN_DATE AR_DEN_DATE
	 */
	public void setAR_DEN_DATE(Date aR_DEN_DATE) {
		this.aR_DEN_DATE = aR_DEN_DATE;
	}

	/**
	 * @return AR_DEN_NO
	 */
	public String getAR_DEN_NO() {
		return aR_DEN_NO;
	}

	/**
	 * @param aR_DEN_NO AR_DEN_NO
	 */
	public void setAR_DEN_NO(String aR_DEN_NO) {
		this.aR_DEN_NO = aR_DEN_NO;
	}

	/**
	 * @return AR_GYO_NO
	 */
	public int getAR_GYO_NO() {
		return aR_GYO_NO;
	}

	/**
	 * @param aR_GYO_NO AR_GYO_NO
	 */
	public void setAR_GYO_NO(int aR_GYO_NO) {
		this.aR_GYO_NO = aR_GYO_NO;
	}

	/**
	 * @return AR_DATE
	 */
	public Date getAR_DATE() {
		return aR_DATE;
	}

	/**
	 * @param aR_DATE AR_DATE
	 */
	public void setAR_DATE(Date aR_DATE) {
		this.aR_DATE = aR_DATE;
	}

	/**
	 * @return AR_SEI_NO
	 */
	public String getAR_SEI_NO() {
		return aR_SEI_NO;
	}

	/**
	 * @param aR_SEI_NO AR_SEI_NO
	 */
	public void setAR_SEI_NO(String aR_SEI_NO) {
		this.aR_SEI_NO = aR_SEI_NO;
	}

	/**
	 * @return SWK_CR_KIN_G
	 */
	public BigDecimal getSWK_CR_KIN_G() {
		return sWK_CR_KIN_G;
	}

	/**
	 * @param sWK_CR_KIN_G SWK_CR_KIN_G
	 */
	public void setSWK_CR_KIN_G(BigDecimal sWK_CR_KIN_G) {
		this.sWK_CR_KIN_G = sWK_CR_KIN_G;
	}

	/**
	 * @return SWK_DR_KIN_G
	 */
	public BigDecimal getSWK_DR_KIN_G() {
		return sWK_DR_KIN_G;
	}

	/**
	 * @param sWK_DR_KIN_G SWK_DR_KIN_G
	 */
	public void setSWK_DR_KIN_G(BigDecimal sWK_DR_KIN_G) {
		this.sWK_DR_KIN_G = sWK_DR_KIN_G;
	}

	/**
	 * @param digit 通貨の小数点桁数(表の列ではない)
	 */
	public void setDigit(int digit) {
		this.digit = digit;
	}

	/**
	 * 伝票明細の並び(伝票入力が送る明細と同じ位置: 0-5 会社・伝票日付・番号・行・年度・月度, 6 請求書番号 ...
	 * 45 本位貨金額, 47 本位貨消費税, 48-50 消込, 51-52 相殺, 53 発生日, 54 伝票種別)
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		return Arrays.<Object> asList(kAI_CODE, sWK_DEN_DATE, sWK_DEN_NO, sWK_GYO_NO, sWK_NENDO, sWK_TUKIDO, sWK_SEI_NO,
			sWK_DC_KBN, sWK_KMK_CODE, sWK_HKM_CODE, sWK_UKM_CODE, sWK_DEP_CODE, sWK_ZEI_KBN, sWK_KIN, sWK_ZEI_KIN,
			sWK_ZEI_CODE, sWK_ZEI_RATE, sWK_GYO_TEK_CODE, sWK_GYO_TEK, sWK_TRI_CODE, sWK_EMP_CODE, sWK_KNR_CODE_1,
			sWK_KNR_CODE_2, sWK_KNR_CODE_3, sWK_KNR_CODE_4, sWK_KNR_CODE_5, sWK_KNR_CODE_6, sWK_HM_1, sWK_HM_2,
			sWK_HM_3, sWK_AUTO_KBN, sWK_DATA_KBN, sWK_UPD_KBN, sWK_KSN_KBN, sWK_AT_KMK_CODE, sWK_AT_HKM_CODE,
			sWK_AT_UKM_CODE, sWK_AT_DEP_CODE, iNP_DATE, uPD_DATE, pRG_ID, uSR_ID, sWK_K_KAI_CODE, sWK_CUR_CODE,
			sWK_CUR_RATE, sWK_IN_KIN, sWK_TUKE_KBN, sWK_IN_ZEI_KIN, sWK_KESI_KBN, sWK_KESI_DATE, sWK_KESI_DEN_NO,
			sWK_SOUSAI_DATE, sWK_SOUSAI_DEN_NO, hAS_DATE, dEN_SYU_CODE);
	}

	/**
	 * 全項目を写した複製
	 * @return 複製
	 */
	@Override
	public SWK_DTL clone() {
		try {
			return (SWK_DTL) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
