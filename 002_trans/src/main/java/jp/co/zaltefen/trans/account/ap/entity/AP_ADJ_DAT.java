package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 海外送金調整データ (テーブル AP_ADJ_DAT)
 */
public class AP_ADJ_DAT extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_ADJ_DAT";

	private String aDJ_ACT_CUR_CODE;
	private BigDecimal aDJ_ACT_IN_KIN;
	private BigDecimal aDJ_ACT_KIN;
	private BigDecimal aDJ_ACT_RATE;
	private String aDJ_CBK_CODE;
	private Integer aDJ_DC_KBN;
	private Date aDJ_DEN_DATE;
	private String aDJ_DEP_CODE;
	private BigDecimal aDJ_EXC_KIN;
	private String aDJ_DEN_NO;
	private Integer aDJ_GYO_NO;
	private String aDJ_HKM_CODE;
	private String aDJ_KMK_CODE;
	private String aDJ_PLN_CUR_CODE;
	private BigDecimal aDJ_PLN_IN_KIN;
	private BigDecimal aDJ_PLN_KIN;
	private String aDJ_SIHA_DEN_NO;
	private String aDJ_SIHA_KBN;
	private String aDJ_UKM_CODE;
	private String aDJ_UTK_NO;
	private Date iNP_DATE;
	private String kAI_CODE;
	private String pRG_ID;
	private Date uPD_DATE;
	private String uSR_ID;

	/**
	 * @return ADJ_ACT_CUR_CODE
	 */
	public String getADJ_ACT_CUR_CODE() {
		return aDJ_ACT_CUR_CODE;
	}

	/**
	 * @param aDJ_ACT_CUR_CODE ADJ_ACT_CUR_CODE
	 */
	public void setADJ_ACT_CUR_CODE(String aDJ_ACT_CUR_CODE) {
		this.aDJ_ACT_CUR_CODE = aDJ_ACT_CUR_CODE;
	}

	/**
	 * @return ADJ_ACT_IN_KIN
	 */
	public BigDecimal getADJ_ACT_IN_KIN() {
		return aDJ_ACT_IN_KIN;
	}

	/**
	 * @param aDJ_ACT_IN_KIN ADJ_ACT_IN_KIN
	 */
	public void setADJ_ACT_IN_KIN(BigDecimal aDJ_ACT_IN_KIN) {
		this.aDJ_ACT_IN_KIN = aDJ_ACT_IN_KIN;
	}

	/**
	 * @return ADJ_ACT_KIN
	 */
	public BigDecimal getADJ_ACT_KIN() {
		return aDJ_ACT_KIN;
	}

	/**
	 * @param aDJ_ACT_KIN ADJ_ACT_KIN
	 */
	public void setADJ_ACT_KIN(BigDecimal aDJ_ACT_KIN) {
		this.aDJ_ACT_KIN = aDJ_ACT_KIN;
	}

	/**
	 * @return ADJ_ACT_RATE
	 */
	public BigDecimal getADJ_ACT_RATE() {
		return aDJ_ACT_RATE;
	}

	/**
	 * @param aDJ_ACT_RATE ADJ_ACT_RATE
	 */
	public void setADJ_ACT_RATE(BigDecimal aDJ_ACT_RATE) {
		this.aDJ_ACT_RATE = aDJ_ACT_RATE;
	}

	/**
	 * @return ADJ_CBK_CODE
	 */
	public String getADJ_CBK_CODE() {
		return aDJ_CBK_CODE;
	}

	/**
	 * @param aDJ_CBK_CODE ADJ_CBK_CODE
	 */
	public void setADJ_CBK_CODE(String aDJ_CBK_CODE) {
		this.aDJ_CBK_CODE = aDJ_CBK_CODE;
	}

	/**
	 * @return ADJ_DC_KBN
	 */
	public Integer getADJ_DC_KBN() {
		return aDJ_DC_KBN;
	}

	/**
	 * @param aDJ_DC_KBN ADJ_DC_KBN
	 */
	public void setADJ_DC_KBN(Integer aDJ_DC_KBN) {
		this.aDJ_DC_KBN = aDJ_DC_KBN;
	}

	/**
	 * @return ADJ_DEN_DATE
	 */
	public Date getADJ_DEN_DATE() {
		return aDJ_DEN_DATE;
	}

	/**
	 * @param aDJ_DEN_DATE ADJ_DEN_DATE
	 */
	public void setADJ_DEN_DATE(Date aDJ_DEN_DATE) {
		this.aDJ_DEN_DATE = aDJ_DEN_DATE;
	}

	/**
	 * @return ADJ_DEP_CODE
	 */
	public String getADJ_DEP_CODE() {
		return aDJ_DEP_CODE;
	}

	/**
	 * @param aDJ_DEP_CODE ADJ_DEP_CODE
	 */
	public void setADJ_DEP_CODE(String aDJ_DEP_CODE) {
		this.aDJ_DEP_CODE = aDJ_DEP_CODE;
	}

	/**
	 * @return ADJ_EXC_KIN
	 */
	public BigDecimal getADJ_EXC_KIN() {
		return aDJ_EXC_KIN;
	}

	/**
	 * @param aDJ_EXC_KIN ADJ_EXC_KIN
	 */
	public void setADJ_EXC_KIN(BigDecimal aDJ_EXC_KIN) {
		this.aDJ_EXC_KIN = aDJ_EXC_KIN;
	}

	/**
	 * @return ADJ_GYO_NO
	 */
	public Integer getADJ_GYO_NO() {
		return aDJ_GYO_NO;
	}

	/**
	 * @param aDJ_GYO_NO ADJ_GYO_NO
	 */
	public void setADJ_GYO_NO(Integer aDJ_GYO_NO) {
		this.aDJ_GYO_NO = aDJ_GYO_NO;
	}

	/**
	 * @return ADJ_HKM_CODE
	 */
	public String getADJ_HKM_CODE() {
		return aDJ_HKM_CODE;
	}

	/**
	 * @param aDJ_HKM_CODE ADJ_HKM_CODE
	 */
	public void setADJ_HKM_CODE(String aDJ_HKM_CODE) {
		this.aDJ_HKM_CODE = aDJ_HKM_CODE;
	}

	/**
	 * @return ADJ_KMK_CODE
	 */
	public String getADJ_KMK_CODE() {
		return aDJ_KMK_CODE;
	}

	/**
	 * @param aDJ_KMK_CODE ADJ_KMK_CODE
	 */
	public void setADJ_KMK_CODE(String aDJ_KMK_CODE) {
		this.aDJ_KMK_CODE = aDJ_KMK_CODE;
	}

	/**
	 * @return ADJ_PLN_CUR_CODE
	 */
	public String getADJ_PLN_CUR_CODE() {
		return aDJ_PLN_CUR_CODE;
	}

	/**
	 * @param aDJ_PLN_CUR_CODE ADJ_PLN_CUR_CODE
	 */
	public void setADJ_PLN_CUR_CODE(String aDJ_PLN_CUR_CODE) {
		this.aDJ_PLN_CUR_CODE = aDJ_PLN_CUR_CODE;
	}

	/**
	 * @return ADJ_PLN_IN_KIN
	 */
	public BigDecimal getADJ_PLN_IN_KIN() {
		return aDJ_PLN_IN_KIN;
	}

	/**
	 * @param aDJ_PLN_IN_KIN ADJ_PLN_IN_KIN
	 */
	public void setADJ_PLN_IN_KIN(BigDecimal aDJ_PLN_IN_KIN) {
		this.aDJ_PLN_IN_KIN = aDJ_PLN_IN_KIN;
	}

	/**
	 * @return ADJ_PLN_KIN
	 */
	public BigDecimal getADJ_PLN_KIN() {
		return aDJ_PLN_KIN;
	}

	/**
	 * @param aDJ_PLN_KIN ADJ_PLN_KIN
	 */
	public void setADJ_PLN_KIN(BigDecimal aDJ_PLN_KIN) {
		this.aDJ_PLN_KIN = aDJ_PLN_KIN;
	}

	/**
	 * @return ADJ_SIHA_DEN_NO
	 */
	public String getADJ_SIHA_DEN_NO() {
		return aDJ_SIHA_DEN_NO;
	}

	/**
	 * @param aDJ_SIHA_DEN_NO ADJ_SIHA_DEN_NO
	 */
	public void setADJ_SIHA_DEN_NO(String aDJ_SIHA_DEN_NO) {
		this.aDJ_SIHA_DEN_NO = aDJ_SIHA_DEN_NO;
	}

	/**
	 * @return ADJ_SIHA_KBN
	 */
	public String getADJ_SIHA_KBN() {
		return aDJ_SIHA_KBN;
	}

	/**
	 * @param aDJ_SIHA_KBN ADJ_SIHA_KBN
	 */
	public void setADJ_SIHA_KBN(String aDJ_SIHA_KBN) {
		this.aDJ_SIHA_KBN = aDJ_SIHA_KBN;
	}

	/**
	 * @return ADJ_UKM_CODE
	 */
	public String getADJ_UKM_CODE() {
		return aDJ_UKM_CODE;
	}

	/**
	 * @param aDJ_UKM_CODE ADJ_UKM_CODE
	 */
	public void setADJ_UKM_CODE(String aDJ_UKM_CODE) {
		this.aDJ_UKM_CODE = aDJ_UKM_CODE;
	}

	/**
	 * @return ADJ_UTK_NO
	 */
	public String getADJ_UTK_NO() {
		return aDJ_UTK_NO;
	}

	/**
	 * @param aDJ_UTK_NO ADJ_UTK_NO
	 */
	public void setADJ_UTK_NO(String aDJ_UTK_NO) {
		this.aDJ_UTK_NO = aDJ_UTK_NO;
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
	 * @return ADJ_DEN_NO
	 */
	public String getADJ_DEN_NO() {
		return aDJ_DEN_NO;
	}

	/**
	 * @param aDJ_DEN_NO ADJ_DEN_NO
	 */
	public void setADJ_DEN_NO(String aDJ_DEN_NO) {
		this.aDJ_DEN_NO = aDJ_DEN_NO;
	}
}
