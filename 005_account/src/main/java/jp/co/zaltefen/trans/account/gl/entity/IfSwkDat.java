package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 他システム仕訳データ Entityクラス
 */
public class IfSwkDat implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "IF_SWK_DAT";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 伝票日付 */
	private String sWK_DEN_DATE = "";

	/** 伝票番号 */
	private String sWK_DEN_NO = "";

	/** 行番号 */
	private String sWK_GYO_NO = "";

	/** 受付部門コード */
	private String sWK_UKE_DEP_CODE = "";

	/** 摘要コード */
	private String sWK_TEK_CODE = "";

	/** 摘要 */
	private String sWK_TEK = "";

	/** 承認者コード */
	private String sWK_SYO_EMP_CODE = "";

	/** 承認日付 */
	private String sWK_SYO_DATE = "";

	/** 依頼社員コード */
	private String sWK_IRAI_EMP_CODE = "";

	/** 依頼部門コード */
	private String sWK_IRAI_DEP_CODE = "";

	/** 依頼日付 */
	private String sWK_IRAI_DATE = "";

	/** システム区分 */
	private String sWK_SYS_KBN = "";

	/** 伝票種別 */
	private String sWK_DEN_SYU = "";

	/** 更新区分 */
	private int sWK_UPD_KBN = 0;

	/** 決算区分 */
	private int sWK_KSN_KBN = 0;

	/** 科目コード */
	private String sWK_KMK_CODE = "";

	/** 補助科目コード */
	private String sWK_HKM_CODE = "";

	/** 内訳科目コード */
	private String sWK_UKM_CODE = "";

	/** 計上部門コード */
	private String sWK_DEP_CODE = "";

	/** 取引先コード */
	private String sWK_TRI_CODE = "";

	/** 社員コード */
	private String sWK_EMP_CODE = "";

	/** 通貨コード */
	private String sWK_CUR_CODE = "";

	/** 通貨レート */
	private BigDecimal sWK_CUR_RATE = null;

	/** 貸借区分 */
	private int sWK_DC_KBN = 0;

	/** 税区分 */
	private Integer sWK_ZEI_KBN = 0;

	/** 消費税額 */
	private BigDecimal sWK_ZEI_KIN = null;

	/** 消費税コード */
	private String sWK_ZEI_CODE = "";

	/** 行摘要コード */
	private String sWK_GYO_TEK_CODE = "";

	/** 行摘要 */
	private String sWK_GYO_TEK = "";

	/** 管理１コード */
	private String sWK_KNR_CODE_1 = "";

	/** 管理２コード */
	private String sWK_KNR_CODE_2 = "";

	/** 管理３コード */
	private String sWK_KNR_CODE_3 = "";

	/** 管理４コード */
	private String sWK_KNR_CODE_4 = "";

	/** 管理５コード */
	private String sWK_KNR_CODE_5 = "";

	/** 管理６コード */
	private String sWK_KNR_CODE_6 = "";

	/** 非会計明細１ */
	private String sWK_HM_1 = "";

	/** 非会計明細２ */
	private String sWK_HM_2 = "";

	/** 非会計明細３ */
	private String sWK_HM_3 = "";

	/** 自動仕訳区分 */
	private String sWK_AUTO_KBN = "";

	/** 発生日 */
	private String hAS_DATE = "";

	/** 相手科目コード */
	private String sWK_AT_KMK_CODE = "";

	/** 相手補助科目コード */
	private String sWK_AT_HKM_CODE = "";

	/** 相手内訳科目コード */
	private String sWK_AT_UKM_CODE = "";

	/** 相手部門コード */
	private String sWK_AT_DEP_CODE = "";

	/** 計上会社コード */
	private String sWK_K_KAI_CODE = "";

	/** 請求書番号 */
	private String sWK_SEI_NO = "";

	/** 邦貨金額 */
	private BigDecimal sWK_KIN = null;

	/** 入力金額 */
	private BigDecimal sWK_IN_KIN = null;

	/** 支払区分 */
	private String sWK_SIHA_KBN = "";

	/** 支払日 */
	private String sWK_SIHA_DATE_AP = "";

	/** 支払方法コード */
	private String sWK_HOH_CODE_AP = "";

	/** 保留区分 */
	private String sWK_HORYU_KBN = "";

	/** 支払条件コード */
	private String sWK_TJK_CODE = "";

	/** 入金予定日 */
	private String sWK_AR_DATE = "";

	/** 受付日付 */
	private String sWK_UKE_DATE = "";

	/** 銀行口座コード */
	private String sWK_CBK_CODE = "";

	/** 付替区分 */
	private String sWK_TUKE_KBN = "";

	/** 入力消費税額 */
	private BigDecimal sWK_IN_ZEI_KIN = null;

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 会社コード
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 伝票日付
	 */
	public String getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	/**
	 * @param sWK_DEN_DATE 伝票日付
	 */
	public void setSWK_DEN_DATE(String sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * @return 伝票番号
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @param sWK_DEN_NO 伝票番号
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * @return 行番号
	 */
	public String getSWK_GYO_NO() {
		return sWK_GYO_NO;
	}

	/**
	 * @param sWK_GYO_NO 行番号
	 */
	public void setSWK_GYO_NO(String sWK_GYO_NO) {
		this.sWK_GYO_NO = sWK_GYO_NO;
	}

	/**
	 * @return 受付部門コード
	 */
	public String getSWK_UKE_DEP_CODE() {
		return sWK_UKE_DEP_CODE;
	}

	/**
	 * @param sWK_UKE_DEP_CODE 受付部門コード
	 */
	public void setSWK_UKE_DEP_CODE(String sWK_UKE_DEP_CODE) {
		this.sWK_UKE_DEP_CODE = sWK_UKE_DEP_CODE;
	}

	/**
	 * @return 摘要コード
	 */
	public String getSWK_TEK_CODE() {
		return sWK_TEK_CODE;
	}

	/**
	 * @param sWK_TEK_CODE 摘要コード
	 */
	public void setSWK_TEK_CODE(String sWK_TEK_CODE) {
		this.sWK_TEK_CODE = sWK_TEK_CODE;
	}

	/**
	 * @return 摘要
	 */
	public String getSWK_TEK() {
		return sWK_TEK;
	}

	/**
	 * @param sWK_TEK 摘要
	 */
	public void setSWK_TEK(String sWK_TEK) {
		this.sWK_TEK = sWK_TEK;
	}

	/**
	 * @return 承認者コード
	 */
	public String getSWK_SYO_EMP_CODE() {
		return sWK_SYO_EMP_CODE;
	}

	/**
	 * @param sWK_SYO_EMP_CODE 承認者コード
	 */
	public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {
		this.sWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
	}

	/**
	 * @return 承認日付
	 */
	public String getSWK_SYO_DATE() {
		return sWK_SYO_DATE;
	}

	/**
	 * @param sWK_SYO_DATE 承認日付
	 */
	public void setSWK_SYO_DATE(String sWK_SYO_DATE) {
		this.sWK_SYO_DATE = sWK_SYO_DATE;
	}

	/**
	 * @return 依頼社員コード
	 */
	public String getSWK_IRAI_EMP_CODE() {
		return sWK_IRAI_EMP_CODE;
	}

	/**
	 * @param sWK_IRAI_EMP_CODE 依頼社員コード
	 */
	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
		this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	/**
	 * @return 依頼部門コード
	 */
	public String getSWK_IRAI_DEP_CODE() {
		return sWK_IRAI_DEP_CODE;
	}

	/**
	 * @param sWK_IRAI_DEP_CODE 依頼部門コード
	 */
	public void setSWK_IRAI_DEP_CODE(String sWK_IRAI_DEP_CODE) {
		this.sWK_IRAI_DEP_CODE = sWK_IRAI_DEP_CODE;
	}

	/**
	 * @return 依頼日付
	 */
	public String getSWK_IRAI_DATE() {
		return sWK_IRAI_DATE;
	}

	/**
	 * @param sWK_IRAI_DATE 依頼日付
	 */
	public void setSWK_IRAI_DATE(String sWK_IRAI_DATE) {
		this.sWK_IRAI_DATE = sWK_IRAI_DATE;
	}

	/**
	 * @return システム区分
	 */
	public String getSWK_SYS_KBN() {
		return sWK_SYS_KBN;
	}

	/**
	 * @param sWK_SYS_KBN システム区分
	 */
	public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
		this.sWK_SYS_KBN = sWK_SYS_KBN;
	}

	/**
	 * @return 伝票種別
	 */
	public String getSWK_DEN_SYU() {
		return sWK_DEN_SYU;
	}

	/**
	 * @param sWK_DEN_SYU 伝票種別
	 */
	public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
		this.sWK_DEN_SYU = sWK_DEN_SYU;
	}

	/**
	 * @return 更新区分
	 */
	public int getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	/**
	 * @param sWK_UPD_KBN 更新区分
	 */
	public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	/**
	 * @return 決算区分
	 */
	public int getSWK_KSN_KBN() {
		return sWK_KSN_KBN;
	}

	/**
	 * @param sWK_KSN_KBN 決算区分
	 */
	public void setSWK_KSN_KBN(int sWK_KSN_KBN) {
		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	/**
	 * @return 科目コード
	 */
	public String getSWK_KMK_CODE() {
		return sWK_KMK_CODE;
	}

	/**
	 * @param sWK_KMK_CODE 科目コード
	 */
	public void setSWK_KMK_CODE(String sWK_KMK_CODE) {
		this.sWK_KMK_CODE = sWK_KMK_CODE;
	}

	/**
	 * @return 補助科目コード
	 */
	public String getSWK_HKM_CODE() {
		return sWK_HKM_CODE;
	}

	/**
	 * @param sWK_HKM_CODE 補助科目コード
	 */
	public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
		this.sWK_HKM_CODE = sWK_HKM_CODE;
	}

	/**
	 * @return 内訳科目コード
	 */
	public String getSWK_UKM_CODE() {
		return sWK_UKM_CODE;
	}

	/**
	 * @param sWK_UKM_CODE 内訳科目コード
	 */
	public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
		this.sWK_UKM_CODE = sWK_UKM_CODE;
	}

	/**
	 * @return 計上部門コード
	 */
	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	/**
	 * @param sWK_DEP_CODE 計上部門コード
	 */
	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	/**
	 * @return 取引先コード
	 */
	public String getSWK_TRI_CODE() {
		return sWK_TRI_CODE;
	}

	/**
	 * @param sWK_TRI_CODE 取引先コード
	 */
	public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
		this.sWK_TRI_CODE = sWK_TRI_CODE;
	}

	/**
	 * @return 社員コード
	 */
	public String getSWK_EMP_CODE() {
		return sWK_EMP_CODE;
	}

	/**
	 * @param sWK_EMP_CODE 社員コード
	 */
	public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
		this.sWK_EMP_CODE = sWK_EMP_CODE;
	}

	/**
	 * @return 通貨コード
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * @param sWK_CUR_CODE 通貨コード
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * @return 通貨レート
	 */
	public BigDecimal getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	/**
	 * @param sWK_CUR_RATE 通貨レート
	 */
	public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	/**
	 * @return 貸借区分
	 */
	public int getSWK_DC_KBN() {
		return sWK_DC_KBN;
	}

	/**
	 * @param sWK_DC_KBN 貸借区分
	 */
	public void setSWK_DC_KBN(int sWK_DC_KBN) {
		this.sWK_DC_KBN = sWK_DC_KBN;
	}

	/**
	 * @return 税区分
	 */
	public Integer getSWK_ZEI_KBN() {
		return sWK_ZEI_KBN;
	}

	/**
	 * @param sWK_ZEI_KBN 税区分
	 */
	public void setSWK_ZEI_KBN(Integer sWK_ZEI_KBN) {
		this.sWK_ZEI_KBN = sWK_ZEI_KBN;
	}

	/**
	 * @return 消費税額
	 */
	public BigDecimal getSWK_ZEI_KIN() {
		return sWK_ZEI_KIN;
	}

	/**
	 * @param sWK_ZEI_KIN 消費税額
	 */
	public void setSWK_ZEI_KIN(BigDecimal sWK_ZEI_KIN) {
		this.sWK_ZEI_KIN = sWK_ZEI_KIN;
	}

	/**
	 * @return 消費税コード
	 */
	public String getSWK_ZEI_CODE() {
		return sWK_ZEI_CODE;
	}

	/**
	 * @param sWK_ZEI_CODE 消費税コード
	 */
	public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {
		this.sWK_ZEI_CODE = sWK_ZEI_CODE;
	}

	/**
	 * @return 行摘要コード
	 */
	public String getSWK_GYO_TEK_CODE() {
		return sWK_GYO_TEK_CODE;
	}

	/**
	 * @param sWK_GYO_TEK_CODE 行摘要コード
	 */
	public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {
		this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
	}

	/**
	 * @return 行摘要
	 */
	public String getSWK_GYO_TEK() {
		return sWK_GYO_TEK;
	}

	/**
	 * @param sWK_GYO_TEK 行摘要
	 */
	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
		this.sWK_GYO_TEK = sWK_GYO_TEK;
	}

	/**
	 * @return 管理１コード
	 */
	public String getSWK_KNR_CODE_1() {
		return sWK_KNR_CODE_1;
	}

	/**
	 * @param sWK_KNR_CODE_1 管理１コード
	 */
	public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
		this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
	}

	/**
	 * @return 管理２コード
	 */
	public String getSWK_KNR_CODE_2() {
		return sWK_KNR_CODE_2;
	}

	/**
	 * @param sWK_KNR_CODE_2 管理２コード
	 */
	public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {
		this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
	}

	/**
	 * @return 管理３コード
	 */
	public String getSWK_KNR_CODE_3() {
		return sWK_KNR_CODE_3;
	}

	/**
	 * @param sWK_KNR_CODE_3 管理３コード
	 */
	public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {
		this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
	}

	/**
	 * @return 管理４コード
	 */
	public String getSWK_KNR_CODE_4() {
		return sWK_KNR_CODE_4;
	}

	/**
	 * @param sWK_KNR_CODE_4 管理４コード
	 */
	public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {
		this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
	}

	/**
	 * @return 管理５コード
	 */
	public String getSWK_KNR_CODE_5() {
		return sWK_KNR_CODE_5;
	}

	/**
	 * @param sWK_KNR_CODE_5 管理５コード
	 */
	public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {
		this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
	}

	/**
	 * @return 管理６コード
	 */
	public String getSWK_KNR_CODE_6() {
		return sWK_KNR_CODE_6;
	}

	/**
	 * @param sWK_KNR_CODE_6 管理６コード
	 */
	public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {
		this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
	}

	/**
	 * @return 非会計明細１
	 */
	public String getSWK_HM_1() {
		return sWK_HM_1;
	}

	/**
	 * @param sWK_HM_1 非会計明細１
	 */
	public void setSWK_HM_1(String sWK_HM_1) {
		this.sWK_HM_1 = sWK_HM_1;
	}

	/**
	 * @return 非会計明細２
	 */
	public String getSWK_HM_2() {
		return sWK_HM_2;
	}

	/**
	 * @param sWK_HM_2 非会計明細２
	 */
	public void setSWK_HM_2(String sWK_HM_2) {
		this.sWK_HM_2 = sWK_HM_2;
	}

	/**
	 * @return 非会計明細３
	 */
	public String getSWK_HM_3() {
		return sWK_HM_3;
	}

	/**
	 * @param sWK_HM_3 非会計明細３
	 */
	public void setSWK_HM_3(String sWK_HM_3) {
		this.sWK_HM_3 = sWK_HM_3;
	}

	/**
	 * @return 自動仕訳区分
	 */
	public String getSWK_AUTO_KBN() {
		return sWK_AUTO_KBN;
	}

	/**
	 * @param sWK_AUTO_KBN 自動仕訳区分
	 */
	public void setSWK_AUTO_KBN(String sWK_AUTO_KBN) {
		this.sWK_AUTO_KBN = sWK_AUTO_KBN;
	}

	/**
	 * @return 発生日
	 */
	public String getHAS_DATE() {
		return hAS_DATE;
	}

	/**
	 * @param hAS_DATE 発生日
	 */
	public void setHAS_DATE(String hAS_DATE) {
		this.hAS_DATE = hAS_DATE;
	}

	/**
	 * @return 相手科目コード
	 */
	public String getSWK_AT_KMK_CODE() {
		return sWK_AT_KMK_CODE;
	}

	/**
	 * @param sWK_AT_KMK_CODE 相手科目コード
	 */
	public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {
		this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
	}

	/**
	 * @return 相手補助科目コード
	 */
	public String getSWK_AT_HKM_CODE() {
		return sWK_AT_HKM_CODE;
	}

	/**
	 * @param sWK_AT_HKM_CODE 相手補助科目コード
	 */
	public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {
		this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
	}

	/**
	 * @return 相手内訳科目コード
	 */
	public String getSWK_AT_UKM_CODE() {
		return sWK_AT_UKM_CODE;
	}

	/**
	 * @param sWK_AT_UKM_CODE 相手内訳科目コード
	 */
	public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {
		this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
	}

	/**
	 * @return 相手部門コード
	 */
	public String getSWK_AT_DEP_CODE() {
		return sWK_AT_DEP_CODE;
	}

	/**
	 * @param sWK_AT_DEP_CODE 相手部門コード
	 */
	public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {
		this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
	}

	/**
	 * @return 計上会社コード
	 */
	public String getSWK_K_KAI_CODE() {
		return sWK_K_KAI_CODE;
	}

	/**
	 * @param sWK_K_KAI_CODE 計上会社コード
	 */
	public void setSWK_K_KAI_CODE(String sWK_K_KAI_CODE) {
		this.sWK_K_KAI_CODE = sWK_K_KAI_CODE;
	}

	/**
	 * @return 請求書番号
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @param sWK_SEI_NO 請求書番号
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * @return 邦貨金額
	 */
	public BigDecimal getSWK_KIN() {
		return sWK_KIN;
	}

	/**
	 * @param sWK_KIN 邦貨金額
	 */
	public void setSWK_KIN(BigDecimal sWK_KIN) {
		this.sWK_KIN = sWK_KIN;
	}

	/**
	 * @return 入力金額
	 */
	public BigDecimal getSWK_IN_KIN() {
		return sWK_IN_KIN;
	}

	/**
	 * @param sWK_IN_KIN 入力金額
	 */
	public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
		this.sWK_IN_KIN = sWK_IN_KIN;
	}

	/**
	 * @return 支払区分
	 */
	public String getSWK_SIHA_KBN() {
		return sWK_SIHA_KBN;
	}

	/**
	 * @param sWK_SIHA_KBN 支払区分
	 */
	public void setSWK_SIHA_KBN(String sWK_SIHA_KBN) {
		this.sWK_SIHA_KBN = sWK_SIHA_KBN;
	}

	/**
	 * @return 支払日
	 */
	public String getSWK_SIHA_DATE_AP() {
		return sWK_SIHA_DATE_AP;
	}

	/**
	 * @param sWK_SIHA_DATE_AP 支払日
	 */
	public void setSWK_SIHA_DATE_AP(String sWK_SIHA_DATE_AP) {
		this.sWK_SIHA_DATE_AP = sWK_SIHA_DATE_AP;
	}

	/**
	 * @return 支払方法コード
	 */
	public String getSWK_HOH_CODE_AP() {
		return sWK_HOH_CODE_AP;
	}

	/**
	 * @param sWK_HOH_CODE_AP 支払方法コード
	 */
	public void setSWK_HOH_CODE_AP(String sWK_HOH_CODE_AP) {
		this.sWK_HOH_CODE_AP = sWK_HOH_CODE_AP;
	}

	/**
	 * @return 保留区分
	 */
	public String getSWK_HORYU_KBN() {
		return sWK_HORYU_KBN;
	}

	/**
	 * @param sWK_HORYU_KBN 保留区分
	 */
	public void setSWK_HORYU_KBN(String sWK_HORYU_KBN) {
		this.sWK_HORYU_KBN = sWK_HORYU_KBN;
	}

	/**
	 * @return 支払条件コード
	 */
	public String getSWK_TJK_CODE() {
		return sWK_TJK_CODE;
	}

	/**
	 * @param sWK_TJK_CODE 支払条件コード
	 */
	public void setSWK_TJK_CODE(String sWK_TJK_CODE) {
		this.sWK_TJK_CODE = sWK_TJK_CODE;
	}

	/**
	 * @return 入金予定日
	 */
	public String getSWK_AR_DATE() {
		return sWK_AR_DATE;
	}

	/**
	 * @param sWK_AR_DATE 入金予定日
	 */
	public void setSWK_AR_DATE(String sWK_AR_DATE) {
		this.sWK_AR_DATE = sWK_AR_DATE;
	}

	/**
	 * @return 受付日付
	 */
	public String getSWK_UKE_DATE() {
		return sWK_UKE_DATE;
	}

	/**
	 * @param sWK_UKE_DATE 受付日付
	 */
	public void setSWK_UKE_DATE(String sWK_UKE_DATE) {
		this.sWK_UKE_DATE = sWK_UKE_DATE;
	}

	/**
	 * @return 銀行口座コード
	 */
	public String getSWK_CBK_CODE() {
		return sWK_CBK_CODE;
	}

	/**
	 * @param sWK_CBK_CODE 銀行口座コード
	 */
	public void setSWK_CBK_CODE(String sWK_CBK_CODE) {
		this.sWK_CBK_CODE = sWK_CBK_CODE;
	}

	/**
	 * @return 付替区分
	 */
	public String getSWK_TUKE_KBN() {
		return sWK_TUKE_KBN;
	}

	/**
	 * @param sWK_TUKE_KBN 付替区分
	 */
	public void setSWK_TUKE_KBN(String sWK_TUKE_KBN) {
		this.sWK_TUKE_KBN = sWK_TUKE_KBN;
	}

	/**
	 * @return 入力消費税額
	 */
	public BigDecimal getSWK_IN_ZEI_KIN() {
		return sWK_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_IN_ZEI_KIN 入力消費税額
	 */
	public void setSWK_IN_ZEI_KIN(BigDecimal sWK_IN_ZEI_KIN) {
		this.sWK_IN_ZEI_KIN = sWK_IN_ZEI_KIN;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(sWK_DEN_DATE);
		list.add(sWK_DEN_NO);
		list.add(sWK_GYO_NO);
		list.add(sWK_UKE_DEP_CODE);
		list.add(sWK_TEK_CODE);
		list.add(sWK_TEK);
		list.add(sWK_SYO_EMP_CODE);
		list.add(sWK_SYO_DATE);
		list.add(sWK_IRAI_EMP_CODE);
		list.add(sWK_IRAI_DEP_CODE);
		list.add(sWK_IRAI_DATE);
		list.add(sWK_SYS_KBN);
		list.add(sWK_DEN_SYU);
		list.add(sWK_UPD_KBN);
		list.add(sWK_KSN_KBN);
		list.add(sWK_KMK_CODE);
		list.add(sWK_HKM_CODE);
		list.add(sWK_UKM_CODE);
		list.add(sWK_DEP_CODE);
		list.add(sWK_TRI_CODE);
		list.add(sWK_EMP_CODE);
		list.add(sWK_CUR_CODE);
		list.add(sWK_CUR_RATE);
		list.add(sWK_DC_KBN);
		list.add(sWK_ZEI_KBN);
		list.add(sWK_ZEI_KIN);
		list.add(sWK_ZEI_CODE);
		list.add(sWK_GYO_TEK_CODE);
		list.add(sWK_GYO_TEK);
		list.add(sWK_KNR_CODE_1);
		list.add(sWK_KNR_CODE_2);
		list.add(sWK_KNR_CODE_3);
		list.add(sWK_KNR_CODE_4);
		list.add(sWK_KNR_CODE_5);
		list.add(sWK_KNR_CODE_6);
		list.add(sWK_HM_1);
		list.add(sWK_HM_2);
		list.add(sWK_HM_3);
		list.add(sWK_AUTO_KBN);
		list.add(hAS_DATE);
		list.add(sWK_AT_KMK_CODE);
		list.add(sWK_AT_HKM_CODE);
		list.add(sWK_AT_UKM_CODE);
		list.add(sWK_AT_DEP_CODE);
		list.add(sWK_K_KAI_CODE);
		list.add(sWK_SEI_NO);
		list.add(sWK_KIN);
		list.add(sWK_IN_KIN);
		list.add(sWK_SIHA_KBN);
		list.add(sWK_SIHA_DATE_AP);
		list.add(sWK_HOH_CODE_AP);
		list.add(sWK_HORYU_KBN);
		list.add(sWK_TJK_CODE);
		list.add(sWK_AR_DATE);
		list.add(sWK_UKE_DATE);
		list.add(sWK_CBK_CODE);
		list.add(sWK_TUKE_KBN);
		list.add(sWK_IN_ZEI_KIN);
		return list;
	}
}
