package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * StringTransferObject エンティティ
 */
public class StringTransferObject implements Serializable {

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
}
