/*
 * Holds the three code strings of one AP_CBK_MST row and offers them in two forms: a slash-joined
 * string for logging and an ordered list through toObjectArray. Both forms put the fields in the
 * same order: KMK, HKM, UKM.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * ヘッダ 科目補助マスター情報
 */
public class AP_CBK_MST implements TInterfaceHasToObjectArray {

   //テーブル名
    public static final String TABLE = "AP_CBK_MST";


	//科目コード
	private String cBK_KMK_CODE;

	//補助科目コード
	private String cBK_HKM_CODE;

	//内訳科目コード
	private String cBK_UKM_CODE;

	//ログ出力時文字列
	@Override
	public String toString() {
		// Every field gets a leading "/", so the result starts with a slash. A null field prints
		// as "null"; for example, codes "100", null and "3" give "/100/null/3".
		StringBuffer buff = new StringBuffer("");
		buff.append("/").append(this.cBK_KMK_CODE);
		buff.append("/").append(this.cBK_HKM_CODE);
		buff.append("/").append(this.cBK_UKM_CODE);
		return buff.toString();
	}
	/**
	 * Objectの配列に変換
	 */
	public List<Object> toObjectArray() {
		// The list always holds three entries in the order KMK, HKM, UKM. A null field stays null
		// in the list rather than being dropped.
		List<Object> list = new ArrayList<Object>();
		list.add(cBK_KMK_CODE);
		list.add(cBK_HKM_CODE);
		list.add(cBK_UKM_CODE);
		return list;
	}
	/**
	 * @return cBK_HKM_CODE
	 */
	public String getCBK_HKM_CODE() {
		return this.cBK_HKM_CODE;
	}

	/**
	 * @param CBK_HKM_CODE 設定する cBK_HKM_CODE
	 */
	public void setCBK_HKM_CODE(String CBK_HKM_CODE) {
	    this.cBK_HKM_CODE = CBK_HKM_CODE;
	}

	/**
	 * @return cBK_KMK_CODE
	 */
	public String getCBK_KMK_CODE() {
		return this.cBK_KMK_CODE;
	}

	/**
	 * @param CBK_KMK_CODE 設定する cBK_KMK_CODE
	 */
	public void setCBK_KMK_CODE(String CBK_KMK_CODE) {
	    this.cBK_KMK_CODE = CBK_KMK_CODE;
	}

	/**
	 * @return cBK_UKM_CODE
	 */
	public String getCBK_UKM_CODE() {
	    return this.cBK_UKM_CODE;
	}

	/**
	 * @param CBK_UKM_CODE 設定する cBK_UKM_CODE
	 */
	public void setCBK_UKM_CODE(String CBK_UKM_CODE) {
	    this.cBK_UKM_CODE = CBK_UKM_CODE;
	}
}
