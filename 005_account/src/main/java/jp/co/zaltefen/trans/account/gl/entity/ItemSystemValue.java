/*
 * Holds one account record's four strings, namely code, name, short name and search name, each
 * starting empty; toString joins them with slashes and toObjectArray lists them in the same order,
 * code first.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 科目
 */
public class ItemSystemValue implements TInterfaceHasToObjectArray {

    /**
     * Table name exposed for callers; no method in this class reads it.
     */
    public static final String TABLE = "KMK_MST";

	/**
	 * 科目コード
	 */
	private String kMT_CODE = "";

	/**
	 * 科目名称
	 */
	private String kMT_NAME = "";

	/**
	 * 科目略称
	 */
	private String kMT_NAME_S = "";

	/**
	 * 科目検索名称
	 */
	private String kMT_NAME_K = "";

	public void setKMT_CODE(final String kMT_CODE) {
		this.kMT_CODE = kMT_CODE;
	}

	public void setKMT_NAME(final String kMT_NAME) {
		this.kMT_NAME = kMT_NAME;
	}

	public void setKMT_NAME_S(final String kMT_NAME_S) {
		this.kMT_NAME_S = kMT_NAME_S;
	}

	public void setKMT_NAME_K(final String kMT_NAME_K) {
		this.kMT_NAME_K = kMT_NAME_K;
	}

	public String getKMT_CODE() {
		return kMT_CODE;
	}

	public String getKMT_NAME() {
		return kMT_NAME;
	}

	public String getKMT_NAME_S() {
		return kMT_NAME_S;
	}

	public String getKMT_NAME_K() {
		return kMT_NAME_K;
	}

	@Override
	public String toString() {

		// Here the slash follows each of the first three values instead of preceding them, so an
		// instance with all four fields empty prints "///".
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.kMT_CODE).append("/");
		strBuff.append(this.kMT_NAME).append("/");
		strBuff.append(this.kMT_NAME_S).append("/");
		strBuff.append(this.kMT_NAME_K);
		return strBuff.toString();
	}

	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		list.add(this.kMT_CODE);
		list.add(this.kMT_NAME);
		list.add(this.kMT_NAME_S);
		list.add(this.kMT_NAME_K);

		return list;
	}
}
