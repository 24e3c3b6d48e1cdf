/*
 * Carries one row of currency master data as five text columns: a currency code, two names, a
 * decimal-places value and a rate currency code, under the table name held in TABLE. toObjectArray
 * returns the five values as a list in declaration order, and toString joins the same five with
 * "/". Both orders are fixed, so adding or moving a column means changing both methods together.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 通貨レートマスタ
 */
public class CUR_RATE_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "CUR_MST";

	private String cUR_CUR_CODE;

	private String cUR_CUR_NAME_S;

	private String cUR_CUR_NAME_K;

	/**
	 * Kept as a String like the other columns; nothing here parses it or checks its range.
	 */
	private String cUR_DEC_KETA;

	private String rATE_CUR_CODE;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.cUR_CUR_CODE);
		buff.append("/").append(this.cUR_CUR_NAME_S);
		buff.append("/").append(this.cUR_CUR_NAME_K);
		buff.append("/").append(this.cUR_DEC_KETA);
		buff.append("/").append(this.rATE_CUR_CODE);
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// The capacity of 5 matches the five values added. Null fields are added as null elements,
		// so the list always has five entries in the same positions regardless of which fields are
		// set.
		List<Object> list = new ArrayList<Object>(5);

		list.add(cUR_CUR_CODE);
		list.add(cUR_CUR_NAME_S);
		list.add(cUR_CUR_NAME_K);
		list.add(cUR_DEC_KETA);
		list.add(rATE_CUR_CODE);

		return list;
	}

	/**
	 * @return cUR_CUR_CODE
	 */
	public String getCUR_CUR_CODE() {
		return cUR_CUR_CODE;
	}

	/**
	 * @param cur_cur_code セットする cur_cur_code
	 */
	public void setCUR_CUR_CODE(String cur_cur_code) {
		cUR_CUR_CODE = cur_cur_code;
	}

	/**
	 * @return cUR_CUR_NAME_K
	 */
	public String getCUR_CUR_NAME_K() {
		return cUR_CUR_NAME_K;
	}

	/**
	 * @param cur_cur_name_k セットする cur_cur_name_k
	 */
	public void setCUR_CUR_NAME_K(String cur_cur_name_k) {
		cUR_CUR_NAME_K = cur_cur_name_k;
	}

	/**
	 * @return cUR_CUR_NAME_S
	 */
	public String getCUR_CUR_NAME_S() {
		return cUR_CUR_NAME_S;
	}

	/**
	 * @param cur_cur_name_s セットする cur_cur_name_s
	 */
	public void setCUR_CUR_NAME_S(String cur_cur_name_s) {
		cUR_CUR_NAME_S = cur_cur_name_s;
	}

	/**
	 * @return cUR_DEC_KETA
	 */
	public String getCUR_DEC_KETA() {
		return cUR_DEC_KETA;
	}

	/**
	 * @param cur_dec_keta セットする cur_dec_keta
	 */
	public void setCUR_DEC_KETA(String cur_dec_keta) {
		cUR_DEC_KETA = cur_dec_keta;
	}

	/**
	 * @return rATE_CUR_CODE
	 */
	public String getRATE_CUR_CODE() {
		return rATE_CUR_CODE;
	}

	/**
	 * @param rate_cur_code セットする rate_cur_code
	 */
	public void setRATE_CUR_CODE(String rate_cur_code) {
		rATE_CUR_CODE = rate_cur_code;
	}

}
