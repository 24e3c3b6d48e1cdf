/*
 * Holds one department row (code, short name and kana name) as the single-row result or list
 * element of the level lookups, and exposes it both as a slash-joined string and as a
 * three-element list. Each field starts as an empty string, so getters return "" until a setter
 * stores another value, which may be null.
 */
package jp.co.zaltefen.trans.account.pc.common.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 部門・AP・FPコード指定テーブルと部門マスタ、会社マスタのビュー用Bean
 */
public class IndicationLevelPC implements TInterfaceHasToObjectArray {

	/** 部門コード */
	private String dEP_CODE = "";

	/** 部門名称（略称） */
	private String dEP_NAME_S = "";

	/** 部門名称（カナ） */
	private String dEP_NAME_K = "";

	/**
	 * コンストラクタ
	 */
	public IndicationLevelPC() {
		super();
	}

	/**
	 * dEP_CODEを設定します。
	 * @param dep_code dEP_CODE
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * dEP_NAME_Sを設定します。
	 * @param dep_name_s dEP_NAME_S
	 */
	public void setDEP_NAME_S(String dep_name_s) {
		dEP_NAME_S = dep_name_s;
	}

	/**
	 * dEP_NAME_Kを設定します。
	 * @param dep_name_k dEP_NAME_K
	 */
	public void setDEP_NAME_K(String dep_name_k) {
		dEP_NAME_K = dep_name_k;

	}

	/**
	 * dEP_CODE dEP_CODEを戻します。
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * dEP_NAME_S dEP_NAME_Sを戻します。
	 * @return dEP_NAME_S
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * dEP_NAME_K dEP_NAME_Kを戻します。
	 * @return dEP_NAME_K
	 */
	public String getDEP_NAME_K() {
		return dEP_NAME_K;
	}

	/**
	 * ToStringメソッド
	 */
	@Override
	public String toString() {
		// Joins the three fields with "/"; a field set to null appears as the text "null", for
		// example "D01/null/".
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(dEP_CODE).append("/");
		strBuff.append(dEP_NAME_S).append("/");
		strBuff.append(dEP_NAME_K);
		return strBuff.toString();
	}

	public List<Object> toObjectArray() {
		// Order is fixed as code, short name, kana name, so callers reading the list by position
		// rely on this sequence.
		List<Object> list = new ArrayList<Object>();
		list.add(dEP_CODE);
		list.add(dEP_NAME_S);
		list.add(dEP_NAME_K);
		return list;
	}
}
