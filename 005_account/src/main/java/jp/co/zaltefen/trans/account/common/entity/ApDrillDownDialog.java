package jp.co.zaltefen.trans.account.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * AP伝票ドリルダウン 検索結果（一覧の並び：伝票ヘッダ、固有項目、明細、小数点以下桁数）
 */
public class ApDrillDownDialog implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 伝票番号 */
	private String sWK_DEN_NO = "";

	/** 修正回数 */
	private String sWK_UPD_CNT = "";

	/** 伝票日付 */
	private String sWK_DEN_DATE = "";

	/** 伝票種類 */
	private String dEN_SYU_NAME = "";

	/** 伝票摘要コード */
	private String sWK_TEK_CODE = "";

	/** 伝票摘要 */
	private String sWK_TEK = "";

	/** 依頼部門コード */
	private String sWK_IRAI_DEP_CODE = "";

	/** 依頼部門略称 */
	private String iRAI_DEP_NAME_S = "";

	/** 入力者コード */
	private String sWK_IRAI_EMP_CODE = "";

	/** 入力者略称 */
	private String iRAI_EMP_NAME_S = "";

	/** 決算区分 */
	private String sWK_KSN_KBN = "";

	/** 更新区分 */
	private String sWK_UPD_KBN = "";

	/** 支払先コード */
	private String sIHA_TRI_CODE = "";

	/** 支払先銀行名 */
	private String bNK_NAME = "";

	/** 支払先支店名 */
	private String bNK_STN_NAME = "";

	/** 支払通貨 */
	private String sIHA_CUR_CODE = "";

	/** 支払金額 */
	private String sIHA_KIN = "";

	/** 支払日 */
	private String sIHA_DATE = "";

	/** 支払方法 */
	private String hOH_NAME = "";

	/** 振出銀行口座コード */
	private String cBK_CODE = "";

	/** 振出銀行口座名称 */
	private String cBK_NAME = "";

	/** 証憑番号 */
	private String sWK_SEI_NO = "";

	/** 科目コード */
	private String sWK_KMK_CODE = "";

	/** 補助科目コード */
	private String sWK_HKM_CODE = "";

	/** 内訳科目コード */
	private String sWK_UKM_CODE = "";

	/** 消費税コード */
	private String sWK_ZEI_CODE = "";

	/** 税区分 */
	private String sWK_ZEI_KBN = "";

	/** 通貨コード */
	private String sWK_CUR_CODE = "";

	/** レート */
	private String sWK_CUR_RATE = "";

	/** 外貨借方金額 */
	private String dR_IN_KIN = "";

	/** 邦貨借方金額 */
	private String dR_KIN = "";

	/** 外貨貸方金額 */
	private String cR_IN_KIN = "";

	/** 邦貨貸方金額 */
	private String cR_KIN = "";

	/** 外貨消費税額 */
	private String sWK_IN_ZEI_KIN = "";

	/** 邦貨消費税額 */
	private String sWK_ZEI_KIN = "";

	/** 本線対応部分外貨金額 */
	private String hON_IN_KIN = "";

	/** 行摘要 */
	private String sWK_GYO_TEK = "";

	/** 内訳摘要 */
	private String sWK_UKM_TEK = "";

	/** 仕訳種類 */
	private String sWK_SYU = "";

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

	/** 赤伝相殺年月日 */
	private String sWK_AKA_DATE = "";

	/** 非会計明細１ */
	private String sWK_HM_1 = "";

	/** 非会計明細２ */
	private String sWK_HM_2 = "";

	/** 非会計明細３ */
	private String sWK_HM_3 = "";

	/** 支払金額の小数点以下桁数 */
	private String sIHA_DEC_KETA = "";

	/** 明細通貨の小数点以下桁数 */
	private String dEC_KETA = "";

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
	 * @return 修正回数
	 */
	public String getSWK_UPD_CNT() {
		return sWK_UPD_CNT;
	}

	/**
	 * @param sWK_UPD_CNT 修正回数
	 */
	public void setSWK_UPD_CNT(String sWK_UPD_CNT) {
		this.sWK_UPD_CNT = sWK_UPD_CNT;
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
	 * @return 伝票種類
	 */
	public String getDEN_SYU_NAME() {
		return dEN_SYU_NAME;
	}

	/**
	 * @param dEN_SYU_NAME 伝票種類
	 */
	public void setDEN_SYU_NAME(String dEN_SYU_NAME) {
		this.dEN_SYU_NAME = dEN_SYU_NAME;
	}

	/**
	 * @return 伝票摘要コード
	 */
	public String getSWK_TEK_CODE() {
		return sWK_TEK_CODE;
	}

	/**
	 * @param sWK_TEK_CODE 伝票摘要コード
	 */
	public void setSWK_TEK_CODE(String sWK_TEK_CODE) {
		this.sWK_TEK_CODE = sWK_TEK_CODE;
	}

	/**
	 * @return 伝票摘要
	 */
	public String getSWK_TEK() {
		return sWK_TEK;
	}

	/**
	 * @param sWK_TEK 伝票摘要
	 */
	public void setSWK_TEK(String sWK_TEK) {
		this.sWK_TEK = sWK_TEK;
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
	 * @return 依頼部門略称
	 */
	public String getIRAI_DEP_NAME_S() {
		return iRAI_DEP_NAME_S;
	}

	/**
	 * @param iRAI_DEP_NAME_S 依頼部門略称
	 */
	public void setIRAI_DEP_NAME_S(String iRAI_DEP_NAME_S) {
		this.iRAI_DEP_NAME_S = iRAI_DEP_NAME_S;
	}

	/**
	 * @return 入力者コード
	 */
	public String getSWK_IRAI_EMP_CODE() {
		return sWK_IRAI_EMP_CODE;
	}

	/**
	 * @param sWK_IRAI_EMP_CODE 入力者コード
	 */
	public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
		this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
	}

	/**
	 * @return 入力者略称
	 */
	public String getIRAI_EMP_NAME_S() {
		return iRAI_EMP_NAME_S;
	}

	/**
	 * @param iRAI_EMP_NAME_S 入力者略称
	 */
	public void setIRAI_EMP_NAME_S(String iRAI_EMP_NAME_S) {
		this.iRAI_EMP_NAME_S = iRAI_EMP_NAME_S;
	}

	/**
	 * @return 決算区分
	 */
	public String getSWK_KSN_KBN() {
		return sWK_KSN_KBN;
	}

	/**
	 * @param sWK_KSN_KBN 決算区分
	 */
	public void setSWK_KSN_KBN(String sWK_KSN_KBN) {
		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	/**
	 * @return 更新区分
	 */
	public String getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	/**
	 * @param sWK_UPD_KBN 更新区分
	 */
	public void setSWK_UPD_KBN(String sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	/**
	 * @return 支払先コード
	 */
	public String getSIHA_TRI_CODE() {
		return sIHA_TRI_CODE;
	}

	/**
	 * @param sIHA_TRI_CODE 支払先コード
	 */
	public void setSIHA_TRI_CODE(String sIHA_TRI_CODE) {
		this.sIHA_TRI_CODE = sIHA_TRI_CODE;
	}

	/**
	 * @return 支払先銀行名
	 */
	public String getBNK_NAME() {
		return bNK_NAME;
	}

	/**
	 * @param bNK_NAME 支払先銀行名
	 */
	public void setBNK_NAME(String bNK_NAME) {
		this.bNK_NAME = bNK_NAME;
	}

	/**
	 * @return 支払先支店名
	 */
	public String getBNK_STN_NAME() {
		return bNK_STN_NAME;
	}

	/**
	 * @param bNK_STN_NAME 支払先支店名
	 */
	public void setBNK_STN_NAME(String bNK_STN_NAME) {
		this.bNK_STN_NAME = bNK_STN_NAME;
	}

	/**
	 * @return 支払通貨
	 */
	public String getSIHA_CUR_CODE() {
		return sIHA_CUR_CODE;
	}

	/**
	 * @param sIHA_CUR_CODE 支払通貨
	 */
	public void setSIHA_CUR_CODE(String sIHA_CUR_CODE) {
		this.sIHA_CUR_CODE = sIHA_CUR_CODE;
	}

	/**
	 * @return 支払金額
	 */
	public String getSIHA_KIN() {
		return sIHA_KIN;
	}

	/**
	 * @param sIHA_KIN 支払金額
	 */
	public void setSIHA_KIN(String sIHA_KIN) {
		this.sIHA_KIN = sIHA_KIN;
	}

	/**
	 * @return 支払日
	 */
	public String getSIHA_DATE() {
		return sIHA_DATE;
	}

	/**
	 * @param sIHA_DATE 支払日
	 */
	public void setSIHA_DATE(String sIHA_DATE) {
		this.sIHA_DATE = sIHA_DATE;
	}

	/**
	 * @return 支払方法
	 */
	public String getHOH_NAME() {
		return hOH_NAME;
	}

	/**
	 * @param hOH_NAME 支払方法
	 */
	public void setHOH_NAME(String hOH_NAME) {
		this.hOH_NAME = hOH_NAME;
	}

	/**
	 * @return 振出銀行口座コード
	 */
	public String getCBK_CODE() {
		return cBK_CODE;
	}

	/**
	 * @param cBK_CODE 振出銀行口座コード
	 */
	public void setCBK_CODE(String cBK_CODE) {
		this.cBK_CODE = cBK_CODE;
	}

	/**
	 * @return 振出銀行口座名称
	 */
	public String getCBK_NAME() {
		return cBK_NAME;
	}

	/**
	 * @param cBK_NAME 振出銀行口座名称
	 */
	public void setCBK_NAME(String cBK_NAME) {
		this.cBK_NAME = cBK_NAME;
	}

	/**
	 * @return 証憑番号
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @param sWK_SEI_NO 証憑番号
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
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
	 * @return 税区分
	 */
	public String getSWK_ZEI_KBN() {
		return sWK_ZEI_KBN;
	}

	/**
	 * @param sWK_ZEI_KBN 税区分
	 */
	public void setSWK_ZEI_KBN(String sWK_ZEI_KBN) {
		this.sWK_ZEI_KBN = sWK_ZEI_KBN;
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
	 * @return レート
	 */
	public String getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	/**
	 * @param sWK_CUR_RATE レート
	 */
	public void setSWK_CUR_RATE(String sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	/**
	 * @return 外貨借方金額
	 */
	public String getDR_IN_KIN() {
		return dR_IN_KIN;
	}

	/**
	 * @param dR_IN_KIN 外貨借方金額
	 */
	public void setDR_IN_KIN(String dR_IN_KIN) {
		this.dR_IN_KIN = dR_IN_KIN;
	}

	/**
	 * @return 邦貨借方金額
	 */
	public String getDR_KIN() {
		return dR_KIN;
	}

	/**
	 * @param dR_KIN 邦貨借方金額
	 */
	public void setDR_KIN(String dR_KIN) {
		this.dR_KIN = dR_KIN;
	}

	/**
	 * @return 外貨貸方金額
	 */
	public String getCR_IN_KIN() {
		return cR_IN_KIN;
	}

	/**
	 * @param cR_IN_KIN 外貨貸方金額
	 */
	public void setCR_IN_KIN(String cR_IN_KIN) {
		this.cR_IN_KIN = cR_IN_KIN;
	}

	/**
	 * @return 邦貨貸方金額
	 */
	public String getCR_KIN() {
		return cR_KIN;
	}

	/**
	 * @param cR_KIN 邦貨貸方金額
	 */
	public void setCR_KIN(String cR_KIN) {
		this.cR_KIN = cR_KIN;
	}

	/**
	 * @return 外貨消費税額
	 */
	public String getSWK_IN_ZEI_KIN() {
		return sWK_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_IN_ZEI_KIN 外貨消費税額
	 */
	public void setSWK_IN_ZEI_KIN(String sWK_IN_ZEI_KIN) {
		this.sWK_IN_ZEI_KIN = sWK_IN_ZEI_KIN;
	}

	/**
	 * @return 邦貨消費税額
	 */
	public String getSWK_ZEI_KIN() {
		return sWK_ZEI_KIN;
	}

	/**
	 * @param sWK_ZEI_KIN 邦貨消費税額
	 */
	public void setSWK_ZEI_KIN(String sWK_ZEI_KIN) {
		this.sWK_ZEI_KIN = sWK_ZEI_KIN;
	}

	/**
	 * @return 本線対応部分外貨金額
	 */
	public String getHON_IN_KIN() {
		return hON_IN_KIN;
	}

	/**
	 * @param hON_IN_KIN 本線対応部分外貨金額
	 */
	public void setHON_IN_KIN(String hON_IN_KIN) {
		this.hON_IN_KIN = hON_IN_KIN;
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
	 * @return 内訳摘要
	 */
	public String getSWK_UKM_TEK() {
		return sWK_UKM_TEK;
	}

	/**
	 * @param sWK_UKM_TEK 内訳摘要
	 */
	public void setSWK_UKM_TEK(String sWK_UKM_TEK) {
		this.sWK_UKM_TEK = sWK_UKM_TEK;
	}

	/**
	 * @return 仕訳種類
	 */
	public String getSWK_SYU() {
		return sWK_SYU;
	}

	/**
	 * @param sWK_SYU 仕訳種類
	 */
	public void setSWK_SYU(String sWK_SYU) {
		this.sWK_SYU = sWK_SYU;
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
	 * @return 赤伝相殺年月日
	 */
	public String getSWK_AKA_DATE() {
		return sWK_AKA_DATE;
	}

	/**
	 * @param sWK_AKA_DATE 赤伝相殺年月日
	 */
	public void setSWK_AKA_DATE(String sWK_AKA_DATE) {
		this.sWK_AKA_DATE = sWK_AKA_DATE;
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
	 * @return 支払金額の小数点以下桁数
	 */
	public String getSIHA_DEC_KETA() {
		return sIHA_DEC_KETA;
	}

	/**
	 * @param sIHA_DEC_KETA 支払金額の小数点以下桁数
	 */
	public void setSIHA_DEC_KETA(String sIHA_DEC_KETA) {
		this.sIHA_DEC_KETA = sIHA_DEC_KETA;
	}

	/**
	 * @return 明細通貨の小数点以下桁数
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dEC_KETA 明細通貨の小数点以下桁数
	 */
	public void setDEC_KETA(String dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(sWK_DEN_NO);
		list.add(sWK_UPD_CNT);
		list.add(sWK_DEN_DATE);
		list.add(dEN_SYU_NAME);
		list.add(sWK_TEK_CODE);
		list.add(sWK_TEK);
		list.add(sWK_IRAI_DEP_CODE);
		list.add(iRAI_DEP_NAME_S);
		list.add(sWK_IRAI_EMP_CODE);
		list.add(iRAI_EMP_NAME_S);
		list.add(sWK_KSN_KBN);
		list.add(sWK_UPD_KBN);
		list.add(sIHA_TRI_CODE);
		list.add(bNK_NAME);
		list.add(bNK_STN_NAME);
		list.add(sIHA_CUR_CODE);
		list.add(sIHA_KIN);
		list.add(sIHA_DATE);
		list.add(hOH_NAME);
		list.add(cBK_CODE);
		list.add(cBK_NAME);
		list.add(sWK_SEI_NO);
		list.add(sWK_KMK_CODE);
		list.add(sWK_HKM_CODE);
		list.add(sWK_UKM_CODE);
		list.add(sWK_ZEI_CODE);
		list.add(sWK_ZEI_KBN);
		list.add(sWK_CUR_CODE);
		list.add(sWK_CUR_RATE);
		list.add(dR_IN_KIN);
		list.add(dR_KIN);
		list.add(cR_IN_KIN);
		list.add(cR_KIN);
		list.add(sWK_IN_ZEI_KIN);
		list.add(sWK_ZEI_KIN);
		list.add(hON_IN_KIN);
		list.add(sWK_GYO_TEK);
		list.add(sWK_UKM_TEK);
		list.add(sWK_SYU);
		list.add(sWK_KNR_CODE_1);
		list.add(sWK_KNR_CODE_2);
		list.add(sWK_KNR_CODE_3);
		list.add(sWK_KNR_CODE_4);
		list.add(sWK_KNR_CODE_5);
		list.add(sWK_KNR_CODE_6);
		list.add(sWK_AKA_DATE);
		list.add(sWK_HM_1);
		list.add(sWK_HM_2);
		list.add(sWK_HM_3);
		list.add(sIHA_DEC_KETA);
		list.add(dEC_KETA);
		return list;
	}
}
