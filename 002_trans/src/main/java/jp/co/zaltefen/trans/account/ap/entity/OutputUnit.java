/*
 * Carries a BMN_MST department row, a code with S and K names, and emits them code first, then S,
 * then K, either as a slash-joined string or as a three-element list.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 出力部署マスタ
 */
public class OutputUnit implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "BMN_MST";

	private String dEP_CODE;

	private String dEP_NAME_S;

	private String dEP_NAME_K;

	/**
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code 設定する dEP_CODE
	 */
	public void setDEP_CODE(String dep_code) {
		this.dEP_CODE = dep_code;
	}

	/**
	 * @return dEP_NAME_K
	 */
	public String getDEP_NAME_K() {
		return dEP_NAME_K;
	}

	/**
	 * @param dep_name_k 設定する dEP_NAME_K
	 */
	public void setDEP_NAME_K(String dep_name_k) {
		this.dEP_NAME_K = dep_name_k;
	}

	/**
	 * @return dEP_NAME_S
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param dep_name_s 設定する dEP_NAME_S
	 */
	public void setDEP_NAME_S(String dep_name_s) {
		this.dEP_NAME_S = dep_name_s;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Created per call; the leading empty append keeps each line in one pattern, so only the
		// separator changes.
		StringBuffer buff = new StringBuffer("");

		// Example: code D1 with names S1 and K1 gives D1/S1/K1, and a null name prints as the text
		// null.
		buff.append("").append(dEP_CODE);
		buff.append("/").append(dEP_NAME_S);
		buff.append("/").append(dEP_NAME_K);

		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// Indexes 0 to 2 hold the code, S name and K name, the same order toString uses.
		list.add(dEP_CODE);
		list.add(dEP_NAME_S);
		list.add(dEP_NAME_K);

		return list;
	}
}
