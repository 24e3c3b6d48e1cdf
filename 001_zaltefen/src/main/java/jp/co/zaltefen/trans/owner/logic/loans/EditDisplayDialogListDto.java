/*
 * Carries three values, a code, a Float rate and a name, each with a getter and setter.
 * toObjectArray returns them in a fixed order (code, rate, name), so callers that read by position
 * depend on it. toString puts a slash before each value, so code A, rate 1.5 and name N print as
 * /A/1.5/N, and null fields print as null.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 編集表示ダイアログのリストDto
 */
public class EditDisplayDialogListDto implements TInterfaceHasToObjectArray {

	/** 表示辞書表名 */
	public static final String TABLE = "EditDisplayDialogListDto";

	/**
	 * 返済ルートコード
	 */
	private String tRI_CODE;

	/**
	 * 定率
	 */
	private Float tRI_RATE;

	/**
	 * 返済ルート名称
	 */
	private String tRI_NAME;

	/**
	 * 文字列表現を返す
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("/").append(tRI_CODE);
		buff.append("/").append(tRI_RATE);
		buff.append("/").append(tRI_NAME);
		buff.append("");
		return buff.toString();

	}

	/**
	 * このクラス属性はリストとして返す
	 *
	 * @return 属性リスト
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();

		list.add(tRI_CODE);
		list.add(tRI_RATE);
		list.add(tRI_NAME);

		return list;
	}

	/**
	 * tRI_CODEを取得する
	 *
	 * @return tRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * tRI_CODEを設定する
	 *
	 * @param tri_code tRI_CODE
	 */
	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}

	/**
	 * tRI_RATEを取得する
	 *
	 * @return tRI_RATE
	 */
	public Float getTRI_RATE() {
		return tRI_RATE;
	}

	/**
	 * tRI_RATEを設定する
	 *
	 * @param tri_rate tRI_RATE
	 */
	public void setTRI_RATE(Float tri_rate) {
		tRI_RATE = tri_rate;
	}

	/**
	 * tRI_NAMEを取得する
	 *
	 * @return tRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * tRI_NAMEを設定する
	 *
	 * @param tri_name tRI_NAME
	 */
	public void setTRI_NAME(String tri_name) {
		tRI_NAME = tri_name;
	}
}
