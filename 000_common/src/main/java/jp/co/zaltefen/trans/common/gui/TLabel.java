package jp.co.zaltefen.trans.common.gui;

import javax.swing.JLabel;

/**
 * ラベル. 表示文字を単語IDで持つ.
 */
public class TLabel extends JLabel implements TInterfaceLangMessageID {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 単語ID */
	private String langMessageID;

	/**
	 * 表示文字を単語IDで設定する.
	 * 
	 * @param id 単語ID
	 */
	public void setLangMessageID(String id) {
		this.langMessageID = id;
		setText(TGuiUtil.getWord(id));
	}

	/**
	 * @return 単語ID
	 */
	public String getLangMessageID() {
		return langMessageID;
	}
}
