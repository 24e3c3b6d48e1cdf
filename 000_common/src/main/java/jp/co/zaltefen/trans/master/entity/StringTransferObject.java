/*
 * Wraps one string so it can be serialized and passed wherever a TInterfaceHasToObjectArray row is
 * expected; toObjectArray exposes the value as a one-column row.
 */
package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * StringTransferObject エンティティ
 */
public class StringTransferObject implements Serializable, TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	private String value;

	/**
	 * @return Value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value Value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return 値ひとつの並び(一覧の一行)
	 */
	public List<Object> toObjectArray() {
		// The returned list is immutable, always has exactly one element (null if no value was
		// set), and keeps the value read at call time.
		return Collections.<Object>singletonList(value);
	}
}
