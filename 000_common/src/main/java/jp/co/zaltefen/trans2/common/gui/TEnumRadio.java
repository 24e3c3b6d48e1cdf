package jp.co.zaltefen.trans2.common.gui;

/**
 * ラジオボタンで選ぶ列挙型.
 */
public interface TEnumRadio {

	/**
	 * @return ラジオボタンに表示する単語ID
	 */
	public String getName();
}
