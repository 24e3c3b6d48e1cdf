/*
 * Carries one row of a slip-number check result as twelve String fields, each starting as an empty
 * string, with plain getters and setters. toObjectArray turns the row into a list whose column
 * order differs from the order the fields are declared in, so callers that read the list by index
 * depend on that order.
 */
package jp.co.zaltefen.trans.account.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 伝票番号チェック用 Entityクラス
 */
public class ChkSlipNumber implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 更新区分 */
	private String sWK_DEN_NO = "";

	/**
	 * Slip date, kept as text like every other field; nothing here parses it or checks its format.
	 */
	private String sWK_DEN_DATE = "";

	private String sWK_TEK = "";

	/**
	 * Data class code, emitted eighth in the row, after the three request fields.
	 */
	private String sWK_DATA_KBN = "";

	private String sWK_DEN_SYU = "";

	private String sWK_DEP_CODE = "";

	private String sWK_CUR_CODE = "";

	/**
	 * Registration date, emitted as the last column of the row.
	 */
	private String iNP_DATE = "";

	/**
	 * Declared after the input date but placed fourth by toObjectArray, right after the summary.
	 */
	private String sWK_UPD_KBN = "";

	/** 依頼社員コード */
	private String sWK_IRAI_EMP_CODE = "";

	/** 依頼部門コード */
	private String sWK_IRAI_DEP_CODE = "";

	/** 排他区分 */
	private String sWK_SHR_KBN = "";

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
	 * @return 排他区分
	 */
	public String getSWK_SHR_KBN() {
		return sWK_SHR_KBN;
	}

	/**
	 * @param sWK_SHR_KBN 排他区分
	 */
	public void setSWK_SHR_KBN(String sWK_SHR_KBN) {
		this.sWK_SHR_KBN = sWK_SHR_KBN;
	}

	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	public String getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	public void setSWK_DEN_DATE(String sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	public String getSWK_TEK() {
		return sWK_TEK;
	}

	public void setSWK_TEK(String sWK_TEK) {
		this.sWK_TEK = sWK_TEK;
	}

	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	public String getSWK_DEN_SYU() {
		return sWK_DEN_SYU;
	}

	public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
		this.sWK_DEN_SYU = sWK_DEN_SYU;
	}

	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	public String getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(String iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @return 一覧の一行(伝票番号、伝票日付、摘要、更新区分、依頼者、依頼部門、承認区分、データ区分、伝票種別、計上部門、通貨、登録日)
	 */
	public List<Object> toObjectArray() {
		// Copies the fixed-size Arrays.asList view into an ArrayList so callers can add or remove
		// entries. A field set to null through its setter appears as a null element. A new column
		// must be inserted at its matching index here to keep the row aligned with the list
		// columns.
		return new ArrayList<Object>(Arrays.asList(sWK_DEN_NO, sWK_DEN_DATE, sWK_TEK, sWK_UPD_KBN, sWK_IRAI_EMP_CODE,
			sWK_IRAI_DEP_CODE, sWK_SHR_KBN, sWK_DATA_KBN, sWK_DEN_SYU, sWK_DEP_CODE, sWK_CUR_CODE, iNP_DATE));
	}
}
