/*
 * Holds two text values and exposes them as a two-slot list or as slash-joined text, with
 * dENSYU_CODE_NAMES first.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class JournalizingCheckListInit implements TInterfaceHasToObjectArray {

	/**
	 * Joins the two values with one slash between them and none in front. "A" and "B" give "A/B",
	 * and a fresh object gives "/".
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.dENSYU_CODE_NAMES).append("/");
		strBuff.append(this.sYS_KBN_NAMES);
		return strBuff.toString();
	}

	/**
	 * Slot 0 is dENSYU_CODE_NAMES and slot 1 is sYS_KBN_NAMES.
	 */
	public java.util.List<Object> toObjectArray() {
		java.util.List<Object> list = new java.util.ArrayList<Object>();
		list.add(this.dENSYU_CODE_NAMES);
		list.add(this.sYS_KBN_NAMES);
		return list;
	}

	/**
	 * Both fields start as empty strings, not null.
	 */
	private String dENSYU_CODE_NAMES = "";

	private String sYS_KBN_NAMES = "";

	public String getDENSYU_CODE_NAMES() {
		return this.dENSYU_CODE_NAMES;
	}

	public void setDENSYU_CODE_NAMES(String densyu_code_names) {
		this.dENSYU_CODE_NAMES = densyu_code_names;
	}

	public String getSYS_KBN_NAMES() {
		return this.sYS_KBN_NAMES;
	}

	public void setSYS_KBN_NAMES(String sys_kbn_names) {
		this.sYS_KBN_NAMES = sys_kbn_names;
	}
}
