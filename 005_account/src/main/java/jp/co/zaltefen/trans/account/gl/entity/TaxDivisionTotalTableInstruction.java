package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;

/**
 * 消費税区分別集計表 データ
 */
public class TaxDivisionTotalTableInstruction implements Serializable {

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

	/** 消費税率 */
	private String zEI_RATE = "";

	/** 売上仕入区分 */
	private String uS_KBN = "";

	/** 科目名称 */
	private String kMK_NAME = "";

	/** 補助科目名称 */
	private String hKM_NAME = "";

	/** 内訳科目名称 */
	private String uKM_NAME = "";

	/** 税込金額 */
	private String kOMIKIN = "";

	/** 税込消費税額 */
	private String kOMIZEI = "";

	/** 税抜金額 */
	private String nUKIKIN = "";

	/** 税抜消費税額 */
	private String nUKIZEI = "";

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
	 * @return 消費税率
	 */
	public String getZEI_RATE() {
		return zEI_RATE;
	}

	/**
	 * @param zEI_RATE 消費税率
	 */
	public void setZEI_RATE(String zEI_RATE) {
		this.zEI_RATE = zEI_RATE;
	}

	/**
	 * @return 売上仕入区分
	 */
	public String getUS_KBN() {
		return uS_KBN;
	}

	/**
	 * @param uS_KBN 売上仕入区分
	 */
	public void setUS_KBN(String uS_KBN) {
		this.uS_KBN = uS_KBN;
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
	 * @return 税込金額
	 */
	public String getKOMIKIN() {
		return kOMIKIN;
	}

	/**
	 * @param kOMIKIN 税込金額
	 */
	public void setKOMIKIN(String kOMIKIN) {
		this.kOMIKIN = kOMIKIN;
	}

	/**
	 * @return 税込消費税額
	 */
	public String getKOMIZEI() {
		return kOMIZEI;
	}

	/**
	 * @param kOMIZEI 税込消費税額
	 */
	public void setKOMIZEI(String kOMIZEI) {
		this.kOMIZEI = kOMIZEI;
	}

	/**
	 * @return 税抜金額
	 */
	public String getNUKIKIN() {
		return nUKIKIN;
	}

	/**
	 * @param nUKIKIN 税抜金額
	 */
	public void setNUKIKIN(String nUKIKIN) {
		this.nUKIKIN = nUKIKIN;
	}

	/**
	 * @return 税抜消費税額
	 */
	public String getNUKIZEI() {
		return nUKIZEI;
	}

	/**
	 * @param nUKIZEI 税抜消費税額
	 */
	public void setNUKIZEI(String nUKIZEI) {
		this.nUKIZEI = nUKIZEI;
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
