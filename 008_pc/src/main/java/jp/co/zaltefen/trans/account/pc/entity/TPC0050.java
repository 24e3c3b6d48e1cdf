/*
 * Row holder for the T_PC0050 table: eleven strings covering a department, a project, five
 * amounts, a currency code and a decimal-place count, all kept as text. Every field starts as an
 * empty string and has one setter and one getter with no checks. toString and toObjectArray emit
 * the fields in the same fixed order, so a position in one matches the same position in the other.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class TPC0050 implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T_PC0050";

	/** 部門コード */
	private String tMP_DEP_CODE = "";

	/** 部門名 */
	private String tMP_DEP_NAME = "";

	/** プロジェクトコード */
	private String tMP_CFL_CODE = "";

	/** プロジェクト名 */
	private String tMP_CFL_NAME = "";

	/** 前年残高 */
	private String tMP_ZEN_ZAN = "";

	/** 加算金額 */
	private String tMP_KASAN_KIN = "";

	/** 減算金額 */
	private String tMP_GENSAN_KIN = "";

	/** 差引金額 */
	private String sUB_KIN = "";

	/** 合計金額 */
	private String aDD_KIN = "";

	/** 通貨コード */
	private String tMP_CUR_CODE = "";

	/** 小数点 */
	private String tMP_DEC_KETA = "";

	/**
	 * Setters accept any value, including null, which then replaces the empty-string default.
	 */
	public void setTMP_DEP_CODE(String tMP_DEP_CODE) {
		this.tMP_DEP_CODE = tMP_DEP_CODE;
	}

	public void setTMP_DEP_NAME(String tMP_DEP_NAME) {
		this.tMP_DEP_NAME = tMP_DEP_NAME;
	}

	public void setTMP_CFL_CODE(String tMP_CFL_CODE) {
		this.tMP_CFL_CODE = tMP_CFL_CODE;
	}

	public void setTMP_CFL_NAME(String tMP_CFL_NAME) {
		this.tMP_CFL_NAME = tMP_CFL_NAME;
	}

	/**
	 * Amounts are stored as given; nothing here parses them or checks that they are numeric, and
	 * the difference and total are set separately rather than derived from the other amounts.
	 */
	public void setTMP_ZEN_ZAN(String tMP_ZEN_ZAN) {
		this.tMP_ZEN_ZAN = tMP_ZEN_ZAN;
	}

	public void setTMP_KASAN_KIN(String tMP_KASAN_KIN) {
		this.tMP_KASAN_KIN = tMP_KASAN_KIN;
	}

	public void setTMP_GENSAN_KIN(String tMP_GENSAN_KIN) {
		this.tMP_GENSAN_KIN = tMP_GENSAN_KIN;
	}

	public void setSUB_KIN(String sUB_KIN) {
		this.sUB_KIN = sUB_KIN;
	}

	public void setADD_KIN(String aDD_KIN) {
		this.aDD_KIN = aDD_KIN;
	}

	public void setTMP_CUR_CODE(String tMP_CUR_CODE) {
		this.tMP_CUR_CODE = tMP_CUR_CODE;
	}

	/**
	 * The decimal-place count is only stored; nothing in this class applies it to the amounts.
	 */
	public void setTMP_DEC_KETA(String tMP_DEC_KETA) {
		this.tMP_DEC_KETA = tMP_DEC_KETA;
	}

	public String getTMP_DEP_CODE() {
		return tMP_DEP_CODE;
	}

	public String getTMP_DEP_NAME() {
		return tMP_DEP_NAME;
	}

	public String getTMP_CFL_CODE() {
		return tMP_CFL_CODE;
	}

	public String getTMP_CFL_NAME() {
		return tMP_CFL_NAME;
	}

	public String getTMP_ZEN_ZAN() {
		return tMP_ZEN_ZAN;
	}

	public String getTMP_KASAN_KIN() {
		return tMP_KASAN_KIN;
	}

	public String getTMP_GENSAN_KIN() {
		return tMP_GENSAN_KIN;
	}

	public String getSUB_KIN() {
		return sUB_KIN;
	}

	public String getADD_KIN() {
		return aDD_KIN;
	}

	public String getTMP_CUR_CODE() {
		return tMP_CUR_CODE;
	}

	public String getTMP_DEC_KETA() {
		return tMP_DEC_KETA;
	}

	@Override
	public String toString() {
		// Joins the eleven fields with '/' between them and none after the last, giving ten
		// separators; a null field prints as the word null.
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(tMP_DEP_CODE).append("/");
		strBuff.append(tMP_DEP_NAME).append("/");
		strBuff.append(tMP_CFL_CODE).append("/");
		strBuff.append(tMP_CFL_NAME).append("/");
		strBuff.append(tMP_ZEN_ZAN).append("/");
		strBuff.append(tMP_KASAN_KIN).append("/");
		strBuff.append(tMP_GENSAN_KIN).append("/");
		strBuff.append(sUB_KIN).append("/");
		strBuff.append(aDD_KIN).append("/");
		strBuff.append(tMP_CUR_CODE).append("/");
		strBuff.append(tMP_DEC_KETA);

		return strBuff.toString();
	}

	public List<Object> toObjectArray() {

		// A new list per call, in declaration order from index 0, department code, to index 10,
		// decimal places; callers binding by position depend on this order.
		List<Object> list = new ArrayList<Object>();

		list.add(tMP_DEP_CODE);
		list.add(tMP_DEP_NAME);
		list.add(tMP_CFL_CODE);
		list.add(tMP_CFL_NAME);
		list.add(tMP_ZEN_ZAN);
		list.add(tMP_KASAN_KIN);
		list.add(tMP_GENSAN_KIN);
		list.add(sUB_KIN);
		list.add(aDD_KIN);
		list.add(tMP_CUR_CODE);
		list.add(tMP_DEC_KETA);

		return list;
	}

}
