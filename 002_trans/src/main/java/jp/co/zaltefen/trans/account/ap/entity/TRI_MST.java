/*
 * Carries one row of TRI_MST as three nullable strings: a code, a short name and a kana name.
 * toString and toObjectArray emit them as code, short name, then kana name, which is not the order
 * the getters and setters are declared in.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * SQL定義クラス<br>
 * 取引先マスタテーブルTRI_MST
 * 
 */
public class TRI_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "TRI_MST";

	/**
	 * 取引先コード
	 */
	private String tRI_CODE;

	/**
	 * 取引先名称（略称）
	 */
	private String tRI_NAME_S;

	/**
	 * 取引先名称（カナ）
	 */
	private String tRI_NAME_K;

	/**
	 * @return TRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param tri_code
	 */
	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}

	/**
	 * @return TRI_NAME_K
	 */
	public String getTRI_NAME_K() {
		return tRI_NAME_K;
	}

	/**
	 * @param tri_name_k
	 */
	public void setTRI_NAME_K(String tri_name_k) {
		tRI_NAME_K = tri_name_k;
	}

	/**
	 * @return TRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param tri_name_s
	 */
	public void setTRI_NAME_S(String tri_name_s) {
		tRI_NAME_S = tri_name_s;
	}

	/**
	 * データの文字列表現を返す
	 * 
	 * @return String
	 */
	@Override
	public String toString() {

		StringBuffer buff = new StringBuffer("");

		// A null field is written as the text null, so code T01 with no names gives
		// "T01/null/null".
		buff.append("").append(tRI_CODE);
		buff.append("/").append(tRI_NAME_S);
		buff.append("/").append(tRI_NAME_K);

		return buff.toString();
	}

	/**
	 * 自身のデータをArrayListに詰めて返します.<br>
	 * <br>
	 * 
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();
		// The list always holds three entries, nulls included, at indexes 0 to 2.
		list.add(tRI_CODE);
		list.add(tRI_NAME_S);
		list.add(tRI_NAME_K);

		return list;
	}

}
