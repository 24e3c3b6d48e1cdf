package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * 支払伝票のヘッダ(AP_SWK_HDR の行)
 */
public class SWK_HDR implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** SWK_IRAI_DATE */
	protected Date SWK_IRAI_DATE;

	/** SWK_KMK_CODE */
	protected String SWK_KMK_CODE;

	/** SWK_HKM_CODE */
	protected String SWK_HKM_CODE;

	/** SWK_UKM_CODE */
	protected String SWK_UKM_CODE;

	/** SWK_DEP_CODE */
	protected String SWK_DEP_CODE;

	/** SWK_HORYU_KBN */
	protected int SWK_HORYU_KBN;

	/** SWK_KARI_DR_DEN_NO */
	protected String SWK_KARI_DR_DEN_NO;

	/** SWK_KESAI_KBN */
	protected int SWK_KESAI_KBN;

	/** SWK_UKE_DEP_CODE */
	protected String SWK_UKE_DEP_CODE;

	/** SWK_UPD_KBN */
	protected int SWK_UPD_KBN;

	/** SWK_IRAI_EMP_CODE */
	protected String SWK_IRAI_EMP_CODE;

	/** SWK_IRAI_DEP_CODE */
	protected String SWK_IRAI_DEP_CODE;

	/** SWK_KARI_DEP_CODE */
	protected String SWK_KARI_DEP_CODE;

	/** SWK_SHR_KBN */
	protected int SWK_SHR_KBN;

	/** SWK_KSN_KBN */
	protected int SWK_KSN_KBN;

	/** PRG_ID */
	protected String PRG_ID;

	/** SWK_IN_KEIHI_KIN */
	protected BigDecimal SWK_IN_KEIHI_KIN;

	/** SWK_SYS_KBN */
	protected String SWK_SYS_KBN;

	/** SWK_TUKE_KBN */
	protected int SWK_TUKE_KBN;

	/** SWK_UPD_CNT */
	protected int SWK_UPD_CNT;

	/** SWK_SSY_DATE */
	protected Date SWK_SSY_DATE;

	/** SWK_KARI_CUR_CODE */
	protected String SWK_KARI_CUR_CODE;

	/** SWK_KARI_CUR_RATE */
	protected BigDecimal SWK_KARI_CUR_RATE;

	/** SWK_KEIHI_KIN */
	protected BigDecimal SWK_KEIHI_KIN;

	/** SWK_DEN_NO */
	protected String SWK_DEN_NO;

	/** USR_ID */
	protected String USR_ID;

	/** SWK_SIHA_DATE */
	protected Date SWK_SIHA_DATE;

	/** SWK_HOH_CODE */
	protected String SWK_HOH_CODE;

	/** SWK_CBK_CODE */
	protected String SWK_CBK_CODE;

	/** UPD_DATE */
	protected Date UPD_DATE;

	/** SWK_DEN_DATE */
	protected Date SWK_DEN_DATE;

	/** SWK_UTK_NO */
	protected String SWK_UTK_NO;

	/** SWK_CUR_CODE */
	protected String SWK_CUR_CODE;

	/** SWK_TEK_CODE */
	protected String SWK_TEK_CODE;

	/** SWK_DATA_KBN */
	protected String SWK_DATA_KBN;

	/** SWK_EMP_CODE */
	protected String SWK_EMP_CODE;

	/** SWK_TRI_CODE */
	protected String SWK_TRI_CODE;

	/** SWK_TJK_CODE */
	protected String SWK_TJK_CODE;

	/** SWK_SEI_NO */
	protected String SWK_SEI_NO;

	/** SWK_TEK */
	protected String SWK_TEK;

	/** SWK_BEFORE_DEN_NO */
	protected String SWK_BEFORE_DEN_NO;

	/** SWK_SYO_EMP_CODE */
	protected String SWK_SYO_EMP_CODE;

	/** SWK_SYO_DATE */
	protected Date SWK_SYO_DATE;

	/** INP_DATE */
	protected Date INP_DATE;

	/** SWK_CUR_RATE */
	protected BigDecimal SWK_CUR_RATE;

	/** SWK_DEN_SYU */
	protected String SWK_DEN_SYU;

	/** SWK_INP_DATE */
	protected Date SWK_INP_DATE;

	/** SWK_SIHA_KBN */
	protected int SWK_SIHA_KBN;

	/** SWK_KARI_KIN */
	protected BigDecimal SWK_KARI_KIN;

	/** SWK_SIHA_KIN */
	protected BigDecimal SWK_SIHA_KIN;

	/** SWK_KARI_CR_DEN_NO */
	protected String SWK_KARI_CR_DEN_NO;

	/** SWK_IN_KARI_KIN */
	protected BigDecimal SWK_IN_KARI_KIN;

	/** SWK_IN_SIHA_KIN */
	protected BigDecimal SWK_IN_SIHA_KIN;

	/** SWK_INV_CUR_CODE */
	protected String SWK_INV_CUR_CODE;

	/** SWK_INV_CUR_RATE */
	protected BigDecimal SWK_INV_CUR_RATE;

	/** SWK_INV_KIN */
	protected BigDecimal SWK_INV_KIN;

	/** 部門(船)名称 */
	protected String SWK_DEP_NAME;

	/** 取引先名称 */
	protected String SWK_TRI_NAME;

	/** 依頼社員名称 */
	protected String SWK_IRAI_EMP_NAME;

	/** 依頼部門名称 */
	protected String SWK_IRAI_DEP_NAME;

	/** 承認社員名称 */
	protected String SWK_SYO_EMP_NAME;

	/** 通貨の小数点以下桁数 */
	protected int SWK_CUR_DEC_KETA;

	/** 会計帳簿 */
	protected AccountBook accountBook;

	/** 取引先の支払条件 */
	protected PaymentSetting paymentSetting;

	/** 支払方法 */
	protected PaymentMethod paymentMethod;

	/** 社内口座 */
	protected BankAccount bankAccount;

	/** 伝票摘要 */
	protected Remark remark;

	/** 科目(ヘッダの科目) */
	protected Item item;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param KAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @param SWK_IRAI_DATE SWK_IRAI_DATE
	 */
	public void setSWK_IRAI_DATE(Date SWK_IRAI_DATE) {
		this.SWK_IRAI_DATE = SWK_IRAI_DATE;
	}

	/**
	 * @return SWK_KMK_CODE
	 */
	public String getSWK_KMK_CODE() {
		return SWK_KMK_CODE;
	}

	/**
	 * @param SWK_KMK_CODE SWK_KMK_CODE
	 */
	public void setSWK_KMK_CODE(String SWK_KMK_CODE) {
		this.SWK_KMK_CODE = SWK_KMK_CODE;
	}

	/**
	 * @return SWK_HKM_CODE
	 */
	public String getSWK_HKM_CODE() {
		return SWK_HKM_CODE;
	}

	/**
	 * @param SWK_HKM_CODE SWK_HKM_CODE
	 */
	public void setSWK_HKM_CODE(String SWK_HKM_CODE) {
		this.SWK_HKM_CODE = SWK_HKM_CODE;
	}

	/**
	 * @return SWK_UKM_CODE
	 */
	public String getSWK_UKM_CODE() {
		return SWK_UKM_CODE;
	}

	/**
	 * @param SWK_UKM_CODE SWK_UKM_CODE
	 */
	public void setSWK_UKM_CODE(String SWK_UKM_CODE) {
		this.SWK_UKM_CODE = SWK_UKM_CODE;
	}

	/**
	 * @return SWK_DEP_CODE
	 */
	public String getSWK_DEP_CODE() {
		return SWK_DEP_CODE;
	}

	/**
	 * @param SWK_DEP_CODE SWK_DEP_CODE
	 */
	public void setSWK_DEP_CODE(String SWK_DEP_CODE) {
		this.SWK_DEP_CODE = SWK_DEP_CODE;
	}

	/**
	 * @param SWK_UKE_DEP_CODE SWK_UKE_DEP_CODE
	 */
	public void setSWK_UKE_DEP_CODE(String SWK_UKE_DEP_CODE) {
		this.SWK_UKE_DEP_CODE = SWK_UKE_DEP_CODE;
	}

	/**
	 * @return SWK_UPD_KBN
	 */
	public int getSWK_UPD_KBN() {
		return SWK_UPD_KBN;
	}

	/**
	 * @param SWK_UPD_KBN SWK_UPD_KBN
	 */
	public void setSWK_UPD_KBN(int SWK_UPD_KBN) {
		this.SWK_UPD_KBN = SWK_UPD_KBN;
	}

	/**
	 * @param SWK_IRAI_EMP_CODE SWK_IRAI_EMP_CODE
	 */
	public void setSWK_IRAI_EMP_CODE(String SWK_IRAI_EMP_CODE) {
		this.SWK_IRAI_EMP_CODE = SWK_IRAI_EMP_CODE;
	}

	/**
	 * @param SWK_IRAI_DEP_CODE SWK_IRAI_DEP_CODE
	 */
	public void setSWK_IRAI_DEP_CODE(String SWK_IRAI_DEP_CODE) {
		this.SWK_IRAI_DEP_CODE = SWK_IRAI_DEP_CODE;
	}

	/**
	 * @return SWK_SHR_KBN
	 */
	public int getSWK_SHR_KBN() {
		return SWK_SHR_KBN;
	}

	/**
	 * @param SWK_SHR_KBN SWK_SHR_KBN
	 */
	public void setSWK_SHR_KBN(int SWK_SHR_KBN) {
		this.SWK_SHR_KBN = SWK_SHR_KBN;
	}

	/**
	 * @return SWK_KSN_KBN
	 */
	public int getSWK_KSN_KBN() {
		return SWK_KSN_KBN;
	}

	/**
	 * @param SWK_KSN_KBN SWK_KSN_KBN
	 */
	public void setSWK_KSN_KBN(int SWK_KSN_KBN) {
		this.SWK_KSN_KBN = SWK_KSN_KBN;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param PRG_ID PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/**
	 * @param SWK_SYS_KBN SWK_SYS_KBN
	 */
	public void setSWK_SYS_KBN(String SWK_SYS_KBN) {
		this.SWK_SYS_KBN = SWK_SYS_KBN;
	}

	/**
	 * @return SWK_TUKE_KBN
	 */
	public int getSWK_TUKE_KBN() {
		return SWK_TUKE_KBN;
	}

	/**
	 * @param SWK_TUKE_KBN SWK_TUKE_KBN
	 */
	public void setSWK_TUKE_KBN(int SWK_TUKE_KBN) {
		this.SWK_TUKE_KBN = SWK_TUKE_KBN;
	}

	/**
	 * @return SWK_UPD_CNT
	 */
	public int getSWK_UPD_CNT() {
		return SWK_UPD_CNT;
	}

	/**
	 * @param SWK_UPD_CNT SWK_UPD_CNT
	 */
	public void setSWK_UPD_CNT(int SWK_UPD_CNT) {
		this.SWK_UPD_CNT = SWK_UPD_CNT;
	}

	/**
	 * @return SWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return SWK_DEN_NO;
	}

	/**
	 * @param SWK_DEN_NO SWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String SWK_DEN_NO) {
		this.SWK_DEN_NO = SWK_DEN_NO;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param USR_ID USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/**
	 * @param SWK_SIHA_DATE SWK_SIHA_DATE
	 */
	public void setSWK_SIHA_DATE(Date SWK_SIHA_DATE) {
		this.SWK_SIHA_DATE = SWK_SIHA_DATE;
	}

	/**
	 * @return SWK_HOH_CODE
	 */
	public String getSWK_HOH_CODE() {
		return SWK_HOH_CODE;
	}

	/**
	 * @param SWK_HOH_CODE SWK_HOH_CODE
	 */
	public void setSWK_HOH_CODE(String SWK_HOH_CODE) {
		this.SWK_HOH_CODE = SWK_HOH_CODE;
	}

	/**
	 * @return SWK_CBK_CODE
	 */
	public String getSWK_CBK_CODE() {
		return SWK_CBK_CODE;
	}

	/**
	 * @param SWK_CBK_CODE SWK_CBK_CODE
	 */
	public void setSWK_CBK_CODE(String SWK_CBK_CODE) {
		this.SWK_CBK_CODE = SWK_CBK_CODE;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @param UPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * @return SWK_DEN_DATE
	 */
	public Date getSWK_DEN_DATE() {
		return SWK_DEN_DATE;
	}

	/**
	 * @param SWK_DEN_DATE SWK_DEN_DATE
	 */
	public void setSWK_DEN_DATE(Date SWK_DEN_DATE) {
		this.SWK_DEN_DATE = SWK_DEN_DATE;
	}

	/**
	 * @return SWK_CUR_CODE
	 */
	public String getSWK_CUR_CODE() {
		return SWK_CUR_CODE;
	}

	/**
	 * @param SWK_CUR_CODE SWK_CUR_CODE
	 */
	public void setSWK_CUR_CODE(String SWK_CUR_CODE) {
		this.SWK_CUR_CODE = SWK_CUR_CODE;
	}

	/**
	 * @return SWK_TEK_CODE
	 */
	public String getSWK_TEK_CODE() {
		return SWK_TEK_CODE;
	}

	/**
	 * @param SWK_TEK_CODE SWK_TEK_CODE
	 */
	public void setSWK_TEK_CODE(String SWK_TEK_CODE) {
		this.SWK_TEK_CODE = SWK_TEK_CODE;
	}

	/**
	 * @return SWK_DATA_KBN
	 */
	public String getSWK_DATA_KBN() {
		return SWK_DATA_KBN;
	}

	/**
	 * @param SWK_DATA_KBN SWK_DATA_KBN
	 */
	public void setSWK_DATA_KBN(String SWK_DATA_KBN) {
		this.SWK_DATA_KBN = SWK_DATA_KBN;
	}

	/**
	 * @return SWK_EMP_CODE
	 */
	public String getSWK_EMP_CODE() {
		return SWK_EMP_CODE;
	}

	/**
	 * @param SWK_EMP_CODE SWK_EMP_CODE
	 */
	public void setSWK_EMP_CODE(String SWK_EMP_CODE) {
		this.SWK_EMP_CODE = SWK_EMP_CODE;
	}

	/**
	 * @return SWK_TRI_CODE
	 */
	public String getSWK_TRI_CODE() {
		return SWK_TRI_CODE;
	}

	/**
	 * @param SWK_TRI_CODE SWK_TRI_CODE
	 */
	public void setSWK_TRI_CODE(String SWK_TRI_CODE) {
		this.SWK_TRI_CODE = SWK_TRI_CODE;
	}

	/**
	 * @return SWK_TJK_CODE
	 */
	public String getSWK_TJK_CODE() {
		return SWK_TJK_CODE;
	}

	/**
	 * @param SWK_TJK_CODE SWK_TJK_CODE
	 */
	public void setSWK_TJK_CODE(String SWK_TJK_CODE) {
		this.SWK_TJK_CODE = SWK_TJK_CODE;
	}

	/**
	 * @return SWK_SEI_NO
	 */
	public String getSWK_SEI_NO() {
		return SWK_SEI_NO;
	}

	/**
	 * @param SWK_SEI_NO SWK_SEI_NO
	 */
	public void setSWK_SEI_NO(String SWK_SEI_NO) {
		this.SWK_SEI_NO = SWK_SEI_NO;
	}

	/**
	 * @return SWK_TEK
	 */
	public String getSWK_TEK() {
		return SWK_TEK;
	}

	/**
	 * @param SWK_TEK SWK_TEK
	 */
	public void setSWK_TEK(String SWK_TEK) {
		this.SWK_TEK = SWK_TEK;
	}

	/**
	 * @param SWK_SYO_EMP_CODE SWK_SYO_EMP_CODE
	 */
	public void setSWK_SYO_EMP_CODE(String SWK_SYO_EMP_CODE) {
		this.SWK_SYO_EMP_CODE = SWK_SYO_EMP_CODE;
	}

	/**
	 * @param SWK_SYO_DATE SWK_SYO_DATE
	 */
	public void setSWK_SYO_DATE(Date SWK_SYO_DATE) {
		this.SWK_SYO_DATE = SWK_SYO_DATE;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param INP_DATE INP_DATE
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/**
	 * @return SWK_CUR_RATE
	 */
	public BigDecimal getSWK_CUR_RATE() {
		return SWK_CUR_RATE;
	}

	/**
	 * @param SWK_CUR_RATE SWK_CUR_RATE
	 */
	public void setSWK_CUR_RATE(BigDecimal SWK_CUR_RATE) {
		this.SWK_CUR_RATE = SWK_CUR_RATE;
	}

	/**
	 * @return SWK_DEN_SYU
	 */
	public String getSWK_DEN_SYU() {
		return SWK_DEN_SYU;
	}

	/**
	 * @param SWK_DEN_SYU SWK_DEN_SYU
	 */
	public void setSWK_DEN_SYU(String SWK_DEN_SYU) {
		this.SWK_DEN_SYU = SWK_DEN_SYU;
	}

	/**
	 * @return SWK_INP_DATE
	 */
	public Date getSWK_INP_DATE() {
		return SWK_INP_DATE;
	}

	/**
	 * @param SWK_INP_DATE SWK_INP_DATE
	 */
	public void setSWK_INP_DATE(Date SWK_INP_DATE) {
		this.SWK_INP_DATE = SWK_INP_DATE;
	}

	/**
	 * @param SWK_SIHA_KBN SWK_SIHA_KBN
	 */
	public void setSWK_SIHA_KBN(int SWK_SIHA_KBN) {
		this.SWK_SIHA_KBN = SWK_SIHA_KBN;
	}

	/**
	 * @return SWK_SIHA_KIN
	 */
	public BigDecimal getSWK_SIHA_KIN() {
		return SWK_SIHA_KIN;
	}

	/**
	 * @param SWK_SIHA_KIN SWK_SIHA_KIN
	 */
	public void setSWK_SIHA_KIN(BigDecimal SWK_SIHA_KIN) {
		this.SWK_SIHA_KIN = SWK_SIHA_KIN;
	}

	/**
	 * @return SWK_IN_SIHA_KIN
	 */
	public BigDecimal getSWK_IN_SIHA_KIN() {
		return SWK_IN_SIHA_KIN;
	}

	/**
	 * @param SWK_IN_SIHA_KIN SWK_IN_SIHA_KIN
	 */
	public void setSWK_IN_SIHA_KIN(BigDecimal SWK_IN_SIHA_KIN) {
		this.SWK_IN_SIHA_KIN = SWK_IN_SIHA_KIN;
	}

	/**
	 * @return 部門(船)名称
	 */
	public String getSWK_DEP_NAME() {
		return SWK_DEP_NAME;
	}

	/**
	 * @param SWK_DEP_NAME 部門(船)名称
	 */
	public void setSWK_DEP_NAME(String SWK_DEP_NAME) {
		this.SWK_DEP_NAME = SWK_DEP_NAME;
	}

	/**
	 * @return 取引先名称
	 */
	public String getSWK_TRI_NAME() {
		return SWK_TRI_NAME;
	}

	/**
	 * @param SWK_TRI_NAME 取引先名称
	 */
	public void setSWK_TRI_NAME(String SWK_TRI_NAME) {
		this.SWK_TRI_NAME = SWK_TRI_NAME;
	}

	/**
	 * @param SWK_IRAI_EMP_NAME 依頼社員名称
	 */
	public void setSWK_IRAI_EMP_NAME(String SWK_IRAI_EMP_NAME) {
		this.SWK_IRAI_EMP_NAME = SWK_IRAI_EMP_NAME;
	}

	/**
	 * @param SWK_IRAI_DEP_NAME 依頼部門名称
	 */
	public void setSWK_IRAI_DEP_NAME(String SWK_IRAI_DEP_NAME) {
		this.SWK_IRAI_DEP_NAME = SWK_IRAI_DEP_NAME;
	}

	/**
	 * @param SWK_SYO_EMP_NAME 承認社員名称
	 */
	public void setSWK_SYO_EMP_NAME(String SWK_SYO_EMP_NAME) {
		this.SWK_SYO_EMP_NAME = SWK_SYO_EMP_NAME;
	}

	/**
	 * @param SWK_CUR_DEC_KETA 通貨の小数点以下桁数
	 */
	public void setSWK_CUR_DEC_KETA(int SWK_CUR_DEC_KETA) {
		this.SWK_CUR_DEC_KETA = SWK_CUR_DEC_KETA;
	}

	/**
	 * @return 会計帳簿
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook 会計帳簿
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return 取引先の支払条件
	 */
	public PaymentSetting getPaymentSetting() {
		return paymentSetting;
	}

	/**
	 * @param paymentSetting 取引先の支払条件
	 */
	public void setPaymentSetting(PaymentSetting paymentSetting) {
		this.paymentSetting = paymentSetting;
	}

	/**
	 * @return 支払方法
	 */
	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * @param paymentMethod 支払方法
	 */
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/**
	 * @return 社内口座
	 */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/**
	 * @param bankAccount 社内口座
	 */
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * @return 伝票摘要
	 */
	public Remark getRemark() {
		return remark;
	}

	/**
	 * @return 科目(ヘッダの科目)
	 */
	public Item getItem() {
		return item;
	}

	/**
	 * @param item 科目(ヘッダの科目。科目、補助科目、内訳科目のコードも設定する)
	 */
	public void setItem(Item item) {
		this.item = item;
		SWK_KMK_CODE = item == null ? null : item.getItemCode();
		SWK_HKM_CODE = item == null ? null : item.getSubItemCode();
		SWK_UKM_CODE = item == null ? null : item.getDetailItemCode();
	}

	/**
	 * @return 伝票の状態(更新区分)
	 */
	public SlipState getSlipState() {
		for (SlipState state : SlipState.values()) {
			if (state.value == SWK_UPD_KBN) {
				return state;
			}
		}
		return null;
	}

}
