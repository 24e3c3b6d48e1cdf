package jp.co.zaltefen.trans.common.gui;

/**
 * 表示文字をメッセージ(単語)IDで持つ部品.
 */
public interface TInterfaceLangMessageID {

	/**
	 * @param id 単語ID
	 */
	void setLangMessageID(String id);
}
