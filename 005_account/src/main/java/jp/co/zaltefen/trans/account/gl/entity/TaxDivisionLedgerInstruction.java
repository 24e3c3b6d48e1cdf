package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;

/**
 * 消費税区分別元帳 データ
 */
public class TaxDivisionLedgerInstruction implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 部門コード */
	private String dEP_CODE = "";

	/** 部門略称 */
	private String dEP_NAME_S = "";

	/** 消費税コード */
	private String zEI_CODE = "";

	/** 消費税名称 */
	private String zEI_NAME = "";

	/** 伝票日付 */
	private String dEN_DATE = "";

	/** 伝票番号 */
	private String dEN_NO = "";

	/** 科目名称 */
	private String kMK_NAME = "";

	/** 補助科目名称 */
	private String hKM_NAME = "";

	/** 内訳科目名称 */
	private String uKM_NAME = "";

	/** 借方金額 */
	private String kARIKATA_KIN = "";

	/** 借方消費税額 */
	private String kARIKATA_ZEIKIN = "";

	/** 貸方金額 */
	private String kASHIKATA_KIN = "";

	/** 貸方消費税額 */
	private String kASHIKATA_ZEIKIN = "";

	/** 行摘要 */
	private String gYO_TEK = "";

	/** 小数点以下桁数 */
	private String dEC_KETA = "";

	/** 集計部門コード */
	private String kJL_DEP_CODE = "";

	/** 集計部門レベル */
	private String kJL_LVL = "";

	/** 上位部門コード */
	private String kJL_UP_DEP_CODE = "";

	/** 決算段階区分 */
	private String kSD_KBN = "";

	/** 締め月 */
	private String sIM_MON = "";

	/** 科目名称（会社） */
	private String cMP_KMK_NAME = "";

	/** 補助科目名称（会社） */
	private String cMP_HKM_NAME = "";

	/** 内訳科目名称（会社） */
	private String cMP_UKM_NAME = "";

	/** 内訳管理区分（会社） */
	private String cMP_UKM_KBN = "";

	/**
	 * @return 部門コード
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dEP_CODE 部門コード
	 */
	public void setDEP_CODE(String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * @return 部門略称
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param dEP_NAME_S 部門略称
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * @return 消費税コード
	 */
	public String getZEI_CODE() {
		return zEI_CODE;
	}

	/**
	 * @param zEI_CODE 消費税コード
	 */
	public void setZEI_CODE(String zEI_CODE) {
		this.zEI_CODE = zEI_CODE;
	}

	/**
	 * @return 消費税名称
	 */
	public String getZEI_NAME() {
		return zEI_NAME;
	}

	/**
	 * @param zEI_NAME 消費税名称
	 */
	public void setZEI_NAME(String zEI_NAME) {
		this.zEI_NAME = zEI_NAME;
	}

	/**
	 * @return 伝票日付
	 */
	public String getDEN_DATE() {
		return dEN_DATE;
	}

	/**
	 * @param dEN_DATE 伝票日付
	 */
	public void setDEN_DATE(String dEN_DATE) {
		this.dEN_DATE = dEN_DATE;
	}

	/**
	 * @return 伝票番号
	 */
	public String getDEN_NO() {
		return dEN_NO;
	}

	/**
	 * @param dEN_NO 伝票番号
	 */
	public void setDEN_NO(String dEN_NO) {
		this.dEN_NO = dEN_NO;
	}

	/**
	 * @return 科目名称
	 */
	public String getKMK_NAME() {
		return kMK_NAME;
	}

	/**
	 * @param kMK_NAME 科目名称
	 */
	public void setKMK_NAME(String kMK_NAME) {
		this.kMK_NAME = kMK_NAME;
	}

	/**
	 * @return 補助科目名称
	 */
	public String getHKM_NAME() {
		return hKM_NAME;
	}

	/**
	 * @param hKM_NAME 補助科目名称
	 */
	public void setHKM_NAME(String hKM_NAME) {
		this.hKM_NAME = hKM_NAME;
	}

	/**
	 * @return 内訳科目名称
	 */
	public String getUKM_NAME() {
		return uKM_NAME;
	}

	/**
	 * @param uKM_NAME 内訳科目名称
	 */
	public void setUKM_NAME(String uKM_NAME) {
		this.uKM_NAME = uKM_NAME;
	}

	/**
	 * @return 借方金額
	 */
	public String getKARIKATA_KIN() {
		return kARIKATA_KIN;
	}

	/**
	 * @param kARIKATA_KIN 借方金額
	 */
	public void setKARIKATA_KIN(String kARIKATA_KIN) {
		this.kARIKATA_KIN = kARIKATA_KIN;
	}

	/**
	 * @return 借方消費税額
	 */
	public String getKARIKATA_ZEIKIN() {
		return kARIKATA_ZEIKIN;
	}

	/**
	 * @param kARIKATA_ZEIKIN 借方消費税額
	 */
	public void setKARIKATA_ZEIKIN(String kARIKATA_ZEIKIN) {
		this.kARIKATA_ZEIKIN = kARIKATA_ZEIKIN;
	}

	/**
	 * @return 貸方金額
	 */
	public String getKASHIKATA_KIN() {
		return kASHIKATA_KIN;
	}

	/**
	 * @param kASHIKATA_KIN 貸方金額
	 */
	public void setKASHIKATA_KIN(String kASHIKATA_KIN) {
		this.kASHIKATA_KIN = kASHIKATA_KIN;
	}

	/**
	 * @return 貸方消費税額
	 */
	public String getKASHIKATA_ZEIKIN() {
		return kASHIKATA_ZEIKIN;
	}

	/**
	 * @param kASHIKATA_ZEIKIN 貸方消費税額
	 */
	public void setKASHIKATA_ZEIKIN(String kASHIKATA_ZEIKIN) {
		this.kASHIKATA_ZEIKIN = kASHIKATA_ZEIKIN;
	}

	/**
	 * @return 行摘要
	 */
	public String getGYO_TEK() {
		return gYO_TEK;
	}

	/**
	 * @param gYO_TEK 行摘要
	 */
	public void setGYO_TEK(String gYO_TEK) {
		this.gYO_TEK = gYO_TEK;
	}

	/**
	 * @return 小数点以下桁数
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dEC_KETA 小数点以下桁数
	 */
	public void setDEC_KETA(String dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * @return 集計部門コード
	 */
	public String getKJL_DEP_CODE() {
		return kJL_DEP_CODE;
	}

	/**
	 * @param kJL_DEP_CODE 集計部門コード
	 */
	public void setKJL_DEP_CODE(String kJL_DEP_CODE) {
		this.kJL_DEP_CODE = kJL_DEP_CODE;
	}

	/**
	 * @return 集計部門レベル
	 */
	public String getKJL_LVL() {
		return kJL_LVL;
	}

	/**
	 * @param kJL_LVL 集計部門レベル
	 */
	public void setKJL_LVL(String kJL_LVL) {
		this.kJL_LVL = kJL_LVL;
	}

	/**
	 * @return 上位部門コード
	 */
	public String getKJL_UP_DEP_CODE() {
		return kJL_UP_DEP_CODE;
	}

	/**
	 * @param kJL_UP_DEP_CODE 上位部門コード
	 */
	public void setKJL_UP_DEP_CODE(String kJL_UP_DEP_CODE) {
		this.kJL_UP_DEP_CODE = kJL_UP_DEP_CODE;
	}

	/**
	 * @return 決算段階区分
	 */
	public String getKSD_KBN() {
		return kSD_KBN;
	}

	/**
	 * @param kSD_KBN 決算段階区分
	 */
	public void setKSD_KBN(String kSD_KBN) {
		this.kSD_KBN = kSD_KBN;
	}

	/**
	 * @return 締め月
	 */
	public String getSIM_MON() {
		return sIM_MON;
	}

	/**
	 * @param sIM_MON 締め月
	 */
	public void setSIM_MON(String sIM_MON) {
		this.sIM_MON = sIM_MON;
	}

	/**
	 * @return 科目名称（会社）
	 */
	public String getCMP_KMK_NAME() {
		return cMP_KMK_NAME;
	}

	/**
	 * @param cMP_KMK_NAME 科目名称（会社）
	 */
	public void setCMP_KMK_NAME(String cMP_KMK_NAME) {
		this.cMP_KMK_NAME = cMP_KMK_NAME;
	}

	/**
	 * @return 補助科目名称（会社）
	 */
	public String getCMP_HKM_NAME() {
		return cMP_HKM_NAME;
	}

	/**
	 * @param cMP_HKM_NAME 補助科目名称（会社）
	 */
	public void setCMP_HKM_NAME(String cMP_HKM_NAME) {
		this.cMP_HKM_NAME = cMP_HKM_NAME;
	}

	/**
	 * @return 内訳科目名称（会社）
	 */
	public String getCMP_UKM_NAME() {
		return cMP_UKM_NAME;
	}

	/**
	 * @param cMP_UKM_NAME 内訳科目名称（会社）
	 */
	public void setCMP_UKM_NAME(String cMP_UKM_NAME) {
		this.cMP_UKM_NAME = cMP_UKM_NAME;
	}

	/**
	 * @return 内訳管理区分（会社）
	 */
	public String getCMP_UKM_KBN() {
		return cMP_UKM_KBN;
	}

	/**
	 * @param cMP_UKM_KBN 内訳管理区分（会社）
	 */
	public void setCMP_UKM_KBN(String cMP_UKM_KBN) {
		this.cMP_UKM_KBN = cMP_UKM_KBN;
	}
}
