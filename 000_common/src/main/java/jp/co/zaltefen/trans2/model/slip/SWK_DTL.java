package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 仕訳明細(SWK_DTL の行)
 */
public class SWK_DTL implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** KAI_CODE */
	protected String KAI_CODE;

	/** SWK_DC_KBN */
	protected int SWK_DC_KBN;

	/** SWK_ZEI_KIN */
	protected BigDecimal SWK_ZEI_KIN;

	/** SWK_KIN */
	protected BigDecimal SWK_KIN;

	/** SWK_AUTO_KBN */
	protected int SWK_AUTO_KBN;

	/** SWK_TUKE_KBN */
	protected int SWK_TUKE_KBN;

	/** SWK_KESI_DATE */
	protected Date SWK_KESI_DATE;

	/** SWK_KESI_DEN_NO */
	protected String SWK_KESI_DEN_NO;

	/** SWK_SOUSAI_DATE */
	protected Date SWK_SOUSAI_DATE;

	/** SWK_SOUSAI_DEN_NO */
	protected String SWK_SOUSAI_DEN_NO;

	/** PRG_ID */
	protected String PRG_ID;

	/** SWK_UPD_KBN */
	protected int SWK_UPD_KBN;

	/** SWK_KMK_CODE */
	protected String SWK_KMK_CODE;

	/** SWK_HKM_CODE */
	protected String SWK_HKM_CODE;

	/** SWK_UKM_CODE */
	protected String SWK_UKM_CODE;

	/** SWK_DEP_CODE */
	protected String SWK_DEP_CODE;

	/** SWK_ZEI_KBN */
	protected int SWK_ZEI_KBN;

	/** SWK_ZEI_RATE */
	protected BigDecimal SWK_ZEI_RATE;

	/** SWK_IN_KIN */
	protected BigDecimal SWK_IN_KIN;

	/** SWK_IN_ZEI_KIN */
	protected BigDecimal SWK_IN_ZEI_KIN;

	/** SWK_CUR_RATE */
	protected BigDecimal SWK_CUR_RATE;

	/** SWK_ZEI_CODE */
	protected String SWK_ZEI_CODE;

	/** SWK_GYO_TEK_CODE */
	protected String SWK_GYO_TEK_CODE;

	/** SWK_GYO_TEK */
	protected String SWK_GYO_TEK;

	/** SWK_TRI_CODE */
	protected String SWK_TRI_CODE;

	/** SWK_EMP_CODE */
	protected String SWK_EMP_CODE;

	/** SWK_KNR_CODE_1 */
	protected String SWK_KNR_CODE_1;

	/** SWK_KNR_CODE_2 */
	protected String SWK_KNR_CODE_2;

	/** SWK_KNR_CODE_3 */
	protected String SWK_KNR_CODE_3;

	/** SWK_KNR_CODE_4 */
	protected String SWK_KNR_CODE_4;

	/** SWK_KNR_CODE_5 */
	protected String SWK_KNR_CODE_5;

	/** SWK_KNR_CODE_6 */
	protected String SWK_KNR_CODE_6;

	/** SWK_HM_1 */
	protected String SWK_HM_1;

	/** SWK_HM_2 */
	protected String SWK_HM_2;

	/** SWK_HM_3 */
	protected String SWK_HM_3;

	/** SWK_K_KAI_CODE */
	protected String SWK_K_KAI_CODE;

	/** SWK_CUR_CODE */
	protected String SWK_CUR_CODE;

	/** HAS_DATE */
	protected Date HAS_DATE;

	/** SWK_DEN_DATE */
	protected Date SWK_DEN_DATE;

	/** SWK_DEN_NO */
	protected String SWK_DEN_NO;

	/** SWK_GYO_NO */
	protected int SWK_GYO_NO;

	/** SWK_SEI_NO */
	protected String SWK_SEI_NO;

	/** SWK_DATA_KBN */
	protected String SWK_DATA_KBN;

	/** SWK_KSN_KBN */
	protected int SWK_KSN_KBN;

	/** SWK_AT_KMK_CODE */
	protected String SWK_AT_KMK_CODE;

	/** SWK_AT_HKM_CODE */
	protected String SWK_AT_HKM_CODE;

	/** SWK_AT_UKM_CODE */
	protected String SWK_AT_UKM_CODE;

	/** SWK_AT_DEP_CODE */
	protected String SWK_AT_DEP_CODE;

	/** INP_DATE */
	protected Date INP_DATE;

	/** UPD_DATE */
	protected Date UPD_DATE;

	/** USR_ID */
	protected String USR_ID;

	/** SWK_KESI_KBN */
	protected int SWK_KESI_KBN;

	/** DEN_SYU_CODE */
	protected String DEN_SYU_CODE;

	/** SWK_NENDO */
	protected int SWK_NENDO;

	/** SWK_TUKIDO */
	protected int SWK_TUKIDO;

	/** SWK_ADJ_KBN */
	protected String SWK_ADJ_KBN;

	/** SWK_BOOK_NO */
	protected String SWK_BOOK_NO;

	/** 部門(船)名称 */
	protected String SWK_DEP_NAME;

	/** 取引先名称 */
	protected String SWK_TRI_NAME;

	/** 社員名称 */
	protected String SWK_EMP_NAME;

	/** 管理1名称 */
	protected String SWK_KNR_NAME_1;

	/** 管理2名称 */
	protected String SWK_KNR_NAME_2;

	/** 管理3名称 */
	protected String SWK_KNR_NAME_3;

	/** 管理4名称 */
	protected String SWK_KNR_NAME_4;

	/** 管理5名称 */
	protected String SWK_KNR_NAME_5;

	/** 管理6名称 */
	protected String SWK_KNR_NAME_6;

	/** 会計帳簿 */
	protected AccountBook accountBook;

	/** 通貨区分 */
	protected CurrencyType currencyType;

	/** 科目 */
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
	 * @return SWK_KIN
	 */
	public BigDecimal getSWK_KIN() {
		return SWK_KIN;
	}

	/**
	 * @param SWK_KIN SWK_KIN
	 */
	public void setSWK_KIN(BigDecimal SWK_KIN) {
		this.SWK_KIN = SWK_KIN;
	}

	/**
	 * @param SWK_AUTO_KBN SWK_AUTO_KBN
	 */
	public void setSWK_AUTO_KBN(int SWK_AUTO_KBN) {
		this.SWK_AUTO_KBN = SWK_AUTO_KBN;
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
	 * @return SWK_ZEI_KBN
	 */
	public int getSWK_ZEI_KBN() {
		return SWK_ZEI_KBN;
	}

	/**
	 * @param SWK_ZEI_KBN SWK_ZEI_KBN
	 */
	public void setSWK_ZEI_KBN(int SWK_ZEI_KBN) {
		this.SWK_ZEI_KBN = SWK_ZEI_KBN;
	}

	/**
	 * @param SWK_ZEI_RATE SWK_ZEI_RATE
	 */
	public void setSWK_ZEI_RATE(BigDecimal SWK_ZEI_RATE) {
		this.SWK_ZEI_RATE = SWK_ZEI_RATE;
	}

	/**
	 * @return SWK_IN_KIN
	 */
	public BigDecimal getSWK_IN_KIN() {
		return SWK_IN_KIN;
	}

	/**
	 * @param SWK_IN_KIN SWK_IN_KIN
	 */
	public void setSWK_IN_KIN(BigDecimal SWK_IN_KIN) {
		this.SWK_IN_KIN = SWK_IN_KIN;
	}

	/**
	 * @param SWK_IN_ZEI_KIN SWK_IN_ZEI_KIN
	 */
	public void setSWK_IN_ZEI_KIN(BigDecimal SWK_IN_ZEI_KIN) {
		this.SWK_IN_ZEI_KIN = SWK_IN_ZEI_KIN;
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
	 * @return SWK_GYO_TEK
	 */
	public String getSWK_GYO_TEK() {
		return SWK_GYO_TEK;
	}

	/**
	 * @param SWK_GYO_TEK SWK_GYO_TEK
	 */
	public void setSWK_GYO_TEK(String SWK_GYO_TEK) {
		this.SWK_GYO_TEK = SWK_GYO_TEK;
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
	 * @param SWK_KNR_CODE_1 SWK_KNR_CODE_1
	 */
	public void setSWK_KNR_CODE_1(String SWK_KNR_CODE_1) {
		this.SWK_KNR_CODE_1 = SWK_KNR_CODE_1;
	}

	/**
	 * @param SWK_KNR_CODE_2 SWK_KNR_CODE_2
	 */
	public void setSWK_KNR_CODE_2(String SWK_KNR_CODE_2) {
		this.SWK_KNR_CODE_2 = SWK_KNR_CODE_2;
	}

	/**
	 * @param SWK_KNR_CODE_3 SWK_KNR_CODE_3
	 */
	public void setSWK_KNR_CODE_3(String SWK_KNR_CODE_3) {
		this.SWK_KNR_CODE_3 = SWK_KNR_CODE_3;
	}

	/**
	 * @param SWK_KNR_CODE_4 SWK_KNR_CODE_4
	 */
	public void setSWK_KNR_CODE_4(String SWK_KNR_CODE_4) {
		this.SWK_KNR_CODE_4 = SWK_KNR_CODE_4;
	}

	/**
	 * @param SWK_KNR_CODE_5 SWK_KNR_CODE_5
	 */
	public void setSWK_KNR_CODE_5(String SWK_KNR_CODE_5) {
		this.SWK_KNR_CODE_5 = SWK_KNR_CODE_5;
	}

	/**
	 * @param SWK_KNR_CODE_6 SWK_KNR_CODE_6
	 */
	public void setSWK_KNR_CODE_6(String SWK_KNR_CODE_6) {
		this.SWK_KNR_CODE_6 = SWK_KNR_CODE_6;
	}

	/**
	 * @return SWK_K_KAI_CODE
	 */
	public String getSWK_K_KAI_CODE() {
		return SWK_K_KAI_CODE;
	}

	/**
	 * @param SWK_K_KAI_CODE SWK_K_KAI_CODE
	 */
	public void setSWK_K_KAI_CODE(String SWK_K_KAI_CODE) {
		this.SWK_K_KAI_CODE = SWK_K_KAI_CODE;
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
	 * @return HAS_DATE
	 */
	public Date getHAS_DATE() {
		return HAS_DATE;
	}

	/**
	 * @param HAS_DATE HAS_DATE
	 */
	public void setHAS_DATE(Date HAS_DATE) {
		this.HAS_DATE = HAS_DATE;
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
	 * @return SWK_GYO_NO
	 */
	public int getSWK_GYO_NO() {
		return SWK_GYO_NO;
	}

	/**
	 * @param SWK_GYO_NO SWK_GYO_NO
	 */
	public void setSWK_GYO_NO(int SWK_GYO_NO) {
		this.SWK_GYO_NO = SWK_GYO_NO;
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
	 * @param SWK_KESI_KBN SWK_KESI_KBN
	 */
	public void setSWK_KESI_KBN(int SWK_KESI_KBN) {
		this.SWK_KESI_KBN = SWK_KESI_KBN;
	}

	/**
	 * @param DEN_SYU_CODE DEN_SYU_CODE
	 */
	public void setDEN_SYU_CODE(String DEN_SYU_CODE) {
		this.DEN_SYU_CODE = DEN_SYU_CODE;
	}

	/**
	 * @param SWK_NENDO SWK_NENDO
	 */
	public void setSWK_NENDO(int SWK_NENDO) {
		this.SWK_NENDO = SWK_NENDO;
	}

	/**
	 * @param SWK_TUKIDO SWK_TUKIDO
	 */
	public void setSWK_TUKIDO(int SWK_TUKIDO) {
		this.SWK_TUKIDO = SWK_TUKIDO;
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
	 * @param SWK_EMP_NAME 社員名称
	 */
	public void setSWK_EMP_NAME(String SWK_EMP_NAME) {
		this.SWK_EMP_NAME = SWK_EMP_NAME;
	}

	/**
	 * @param SWK_KNR_NAME_1 管理1名称
	 */
	public void setSWK_KNR_NAME_1(String SWK_KNR_NAME_1) {
		this.SWK_KNR_NAME_1 = SWK_KNR_NAME_1;
	}

	/**
	 * @param SWK_KNR_NAME_2 管理2名称
	 */
	public void setSWK_KNR_NAME_2(String SWK_KNR_NAME_2) {
		this.SWK_KNR_NAME_2 = SWK_KNR_NAME_2;
	}

	/**
	 * @param SWK_KNR_NAME_3 管理3名称
	 */
	public void setSWK_KNR_NAME_3(String SWK_KNR_NAME_3) {
		this.SWK_KNR_NAME_3 = SWK_KNR_NAME_3;
	}

	/**
	 * @param SWK_KNR_NAME_4 管理4名称
	 */
	public void setSWK_KNR_NAME_4(String SWK_KNR_NAME_4) {
		this.SWK_KNR_NAME_4 = SWK_KNR_NAME_4;
	}

	/**
	 * @param SWK_KNR_NAME_5 管理5名称
	 */
	public void setSWK_KNR_NAME_5(String SWK_KNR_NAME_5) {
		this.SWK_KNR_NAME_5 = SWK_KNR_NAME_5;
	}

	/**
	 * @param SWK_KNR_NAME_6 管理6名称
	 */
	public void setSWK_KNR_NAME_6(String SWK_KNR_NAME_6) {
		this.SWK_KNR_NAME_6 = SWK_KNR_NAME_6;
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
	 * @return 通貨区分
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType 通貨区分
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 科目
	 */
	public Item getItem() {
		return item;
	}


	/**
	 * @param dc 貸借
	 */
	public void setDC(Dc dc) {
		SWK_DC_KBN = dc.value;
	}

	/**
	 * @return 借方か
	 */
	public boolean isDR() {
		return SWK_DC_KBN == Dc.DEBIT.value;
	}

	/**
	 * 貸借を入れ替える
	 */
	public void reverseDC() {
		setDC(isDR() ? Dc.CREDIT : Dc.DEBIT);
	}

	/**
	 * @param item 科目(科目、補助科目、内訳科目のコードも設定する)
	 */
	public void setItem(Item item) {
		this.item = item;
		SWK_KMK_CODE = item == null ? null : item.getItemCode();
		SWK_HKM_CODE = item == null ? null : item.getSubItemCode();
		SWK_UKM_CODE = item == null ? null : item.getDetailItemCode();
	}

	/**
	 * @param tax 消費税コード
	 */
	public void setTax(String tax) {
		SWK_ZEI_CODE = tax;
	}

}
