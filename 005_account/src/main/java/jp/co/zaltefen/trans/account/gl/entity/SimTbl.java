/*
 * Holds one date value kept as a string and exposes it only through a setter and a toString that
 * adds a trailing slash.
 */
package jp.co.zaltefen.trans.account.gl.entity;

/**
 * トランザクションBean(お客様情報)
 */
public class SimTbl {
	/** IN日付 */
	private String sIM_STR_DATE = "";

	/**
	 * IN日付のセット
	 * @param sIM_STR_DATE IN日付
	 */
	public void setSIM_STR_DATE(String sIM_STR_DATE) {
		this.sIM_STR_DATE = sIM_STR_DATE;
	}

	/**
	 * 文字列型変換
	 * @return    文字列
	 */
	@Override
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(sIM_STR_DATE).append("/");

		return strBuff.toString();
	}
}
