package jp.co.zaltefen.trans.master.common;

import java.io.Serializable;

/**
 * コンボボックスの項目: 表示する文字列とその値
 */
public class TTextValue implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 表示文字列 */
	private String text;

	/** 値 */
	private String value;

	/**
	 * 値のない項目
	 * @param text 表示文字列
	 */
	public TTextValue(String text) {
		this(text, "");
	}

	/**
	 * @param text 表示文字列
	 * @param value 値
	 */
	public TTextValue(String text, String value) {
		this.text = text;
		this.value = value;
	}

	/**
	 * @return 値
	 */
	public String getValue() {
		return value;
	}

	/**
	 * コンボボックスに表示される文字列
	 * @return 表示文字列
	 */
	@Override
	public String toString() {
		return text;
	}
}
