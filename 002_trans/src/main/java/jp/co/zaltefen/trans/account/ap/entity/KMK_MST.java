/*
 * Carries one KMK_MST row, a code and two names, and emits them in the order code, then S name,
 * then K name, either as a slash-joined string or as a three-element list.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 科目マスタ(簡易版）エンティティー
 */
public class KMK_MST implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "KMK_MST";

	private String kMK_CODE;

	private String kMK_NAME_S;

	private String kMK_NAME_K;

	/**
	 * @return kMK_CODE
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kmk_code 設定する kMK_CODE
	 */
	public void setKMK_CODE(String kmk_code) {
		this.kMK_CODE = kmk_code;
	}

	/**
	 * @return kMK_NAME_K
	 */
	public String getKMK_NAME_K() {
		return kMK_NAME_K;
	}

	/**
	 * @param kmk_name_k 設定する kMK_NAME_K
	 */
	public void setKMK_NAME_K(String kmk_name_k) {
		this.kMK_NAME_K = kmk_name_k;
	}

	/**
	 * @return kMK_NAME_S
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * @param kmk_name_s 設定する kMK_NAME_S
	 */
	public void setKMK_NAME_S(String kmk_name_s) {
		this.kMK_NAME_S = kmk_name_s;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Example: code 100 with names A and B gives 100/A/B; an unset name prints as the text
		// null, giving 100/null/B.
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(kMK_CODE);
		buff.append("/").append(kMK_NAME_S);
		buff.append("/").append(kMK_NAME_K);

		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// Index 0 holds the code, 1 the S name and 2 the K name, the same order toString uses; the
		// accessors above list the K name first, but output order does not follow them.
		list.add(kMK_CODE);
		list.add(kMK_NAME_S);
		list.add(kMK_NAME_K);

		return list;
	}
}
