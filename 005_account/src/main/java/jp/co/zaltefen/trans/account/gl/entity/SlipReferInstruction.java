package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 伝票照会 一覧データ（0～15は表示列、16以降は非表示の制御値）
 */
public class SlipReferInstruction implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 伝票番号 */
	private String sWK_DEN_NO = "";

	/** 修正回数 */
	private String sWK_UPD_CNT = "";

	/** 伝票日付 */
	private String sWK_DEN_DATE = "";

	/** 証憑番号 */
	private String sWK_SEI_NO = "";

	/** 依頼部門略称 */
	private String iRAI_DEP_NAME_S = "";

	/** 入力者略称 */
	private String iRAI_EMP_NAME_S = "";

	/** 伝票摘要 */
	private String sWK_TEK = "";

	/** 伝票種類 */
	private String dEN_SYU_NAME = "";

	/** 更新区分 */
	private String sWK_UPD_KBN = "";

	/** 決算区分 */
	private String sWK_KSN_KBN = "";

	/** 取引先略称（単語C01619の列） */
	private String tRI_NAME_S = "";

	/** 通貨 */
	private String sWK_CUR_CODE = "";

	/** 金額 */
	private String sWK_KIN = "";

	/** 支払／入金日 */
	private String sWK_SIHA_DATE = "";

	/** 銀行口座 */
	private String cBK_NAME = "";

	/** 支払方法 */
	private String hOH_NAME = "";

	/** データ区分 */
	private String sWK_DATA_KBN = "";

	/** 依頼社員コード */
	private String sWK_IRAI_EMP_CODE = "";

	/** 金額の小数点以下桁数 */
	private String dEC_KETA = "";

	/** 伝票種別コード */
	private String dEN_SYU_CODE = "";

	/** 付替区分 */
	private String sWK_TUKE_KBN = "";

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
	 * @return 取引先略称（単語C01619の列）
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param tRI_NAME_S 取引先略称（単語C01619の列）
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * @return 通貨
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * @param sWK_CUR_CODE 通貨
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * @return 金額
	 */
	public String getSWK_KIN() {
		return sWK_KIN;
	}

	/**
	 * @param sWK_KIN 金額
	 */
	public void setSWK_KIN(String sWK_KIN) {
		this.sWK_KIN = sWK_KIN;
	}

	/**
	 * @return 支払／入金日
	 */
	public String getSWK_SIHA_DATE() {
		return sWK_SIHA_DATE;
	}

	/**
	 * @param sWK_SIHA_DATE 支払／入金日
	 */
	public void setSWK_SIHA_DATE(String sWK_SIHA_DATE) {
		this.sWK_SIHA_DATE = sWK_SIHA_DATE;
	}

	/**
	 * @return 銀行口座
	 */
	public String getCBK_NAME() {
		return cBK_NAME;
	}

	/**
	 * @param cBK_NAME 銀行口座
	 */
	public void setCBK_NAME(String cBK_NAME) {
		this.cBK_NAME = cBK_NAME;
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
	 * @return データ区分
	 */
	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	/**
	 * @param sWK_DATA_KBN データ区分
	 */
	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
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
	 * @return 金額の小数点以下桁数
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dEC_KETA 金額の小数点以下桁数
	 */
	public void setDEC_KETA(String dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * @return 伝票種別コード
	 */
	public String getDEN_SYU_CODE() {
		return dEN_SYU_CODE;
	}

	/**
	 * @param dEN_SYU_CODE 伝票種別コード
	 */
	public void setDEN_SYU_CODE(String dEN_SYU_CODE) {
		this.dEN_SYU_CODE = dEN_SYU_CODE;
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
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(sWK_DEN_NO);
		list.add(sWK_UPD_CNT);
		list.add(sWK_DEN_DATE);
		list.add(sWK_SEI_NO);
		list.add(iRAI_DEP_NAME_S);
		list.add(iRAI_EMP_NAME_S);
		list.add(sWK_TEK);
		list.add(dEN_SYU_NAME);
		list.add(sWK_UPD_KBN);
		list.add(sWK_KSN_KBN);
		list.add(tRI_NAME_S);
		list.add(sWK_CUR_CODE);
		list.add(sWK_KIN);
		list.add(sWK_SIHA_DATE);
		list.add(cBK_NAME);
		list.add(hOH_NAME);
		list.add(sWK_DATA_KBN);
		list.add(sWK_IRAI_EMP_CODE);
		list.add(dEC_KETA);
		list.add(dEN_SYU_CODE);
		list.add(sWK_TUKE_KBN);
		return list;
	}
}
