/*
 * Holds a single organization code string, empty until set, and exposes it through toString and
 * toObjectArray; TABLE names the table this bean is associated with.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * トランザクションBean(お客様情報)
 */
public class OrganizationCode implements TInterfaceHasToObjectArray {
	/** テーブル名 */
	public static final String TABLE = "KMK_MST";

	/** 組織コード */
	private String dPK_SSK = "";

	/**
	 * 組織コードのセット
	 * @param dPK_SSK
	 */
	public void setDPK_SSK(String dPK_SSK) {
		this.dPK_SSK = dPK_SSK;
	}

	/**
	 * 組織コードの取得
	 * @return 組織コード
	 */
	public String getDPK_SSK() {
		return dPK_SSK;
	}

	/**
	 * 文字列型変換
	 * @return    文字列
	 */
	@Override
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(dPK_SSK);

		return strBuff.toString();
	}

	/**
	 * 配列返信処理
	 * @return    配列
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// The list always has exactly one element, so callers reading by position find the code at
		// index 0.
		list.add(dPK_SSK);

		return list;
	}
}
