/*
 * Holds one code and two name strings and hands them out as a three-item list in the order code,
 * name_S, name_K. All fields start null and no setter checks its argument, so the list may carry
 * nulls.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * REFEntity
 */
public class REFEntity implements TInterfaceHasToObjectArray {

	/** code */
	private String code;

	/** name_S */
	private String name_S;

	/** name_K */
	private String name_K;

	/**
	 * @return code
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * @param value code
	 */
	public void setCode(String value) {
		this.code = value;
	}

	/**
	 * @return name_S
	 */
	public String getName_S() {
		return this.name_S;
	}

	/**
	 * @param value name_S
	 */
	public void setName_S(String value) {
		this.name_S = value;
	}

	/**
	 * @return name_K
	 */
	public String getName_K() {
		return this.name_K;
	}

	/**
	 * @param value name_K
	 */
	public void setName_K(String value) {
		this.name_K = value;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// A fresh list is built on each call, so a caller may change it without affecting this
		// object.
		List<Object> list = new ArrayList<Object>();
		list.add(this.getCode());
		list.add(this.getName_S());
		list.add(this.getName_K());
		return list;
	}

}
