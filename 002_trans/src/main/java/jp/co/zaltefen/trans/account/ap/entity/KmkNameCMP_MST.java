/*
 * Holds a KAI_CODE and CMP_KMK_NAME pair for the CMP_MST table and outputs them either as a
 * code/name string or as a two-element list, with the code first in both.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 会社マスタ（科目名称）エンティティー
 */
public class KmkNameCMP_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "CMP_MST";

	private String kAI_CODE;

	private String cMP_KMK_NAME;

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code 設定する kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return cMP_KMK_NAME
	 */
	public String getCMP_KMK_NAME() {
		return cMP_KMK_NAME;
	}

	/**
	 * @param cmp_kmk_name 設定する cMP_KMK_NAME
	 */
	public void setCMP_KMK_NAME(String cmp_kmk_name) {
		this.cMP_KMK_NAME = cmp_kmk_name;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");

		// Example: code 01 with name X gives 01/X, and an unset field appears as the text null.
		buff.append("").append(kAI_CODE);
		buff.append("/").append(cMP_KMK_NAME);

		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// The code stays at index 0 and the name at index 1, matching the toString order.
		list.add(kAI_CODE);
		list.add(cMP_KMK_NAME);

		return list;
	}
}
