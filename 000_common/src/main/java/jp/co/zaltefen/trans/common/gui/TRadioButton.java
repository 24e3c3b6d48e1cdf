/*
 * A Swing radio button whose label comes from TGuiUtil.getWord for a stored word ID, and which
 * also carries a free integer index. Its tab-order number and tab-enabled flag are not fields
 * here; they are read and written through TGuiUtil with the button itself as the argument.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.JRadioButton;

/**
 * ラジオボタン. 表示文字を単語IDで持つ.
 */
public class TRadioButton extends JRadioButton implements TInterfaceLangMessageID, TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 単語ID */
	private String langMessageID;

	/** インデックス */
	private int index;

	/**
	 * コンストラクタ
	 */
	public TRadioButton() {
		super();
	}


	/**
	 * 表示文字を単語IDで設定する.
	 * 
	 * @param id 単語ID
	 */
	public void setLangMessageID(String id) {
		this.langMessageID = id;
		// The ID is kept so getLangMessageID returns it, while the button shows only the word
		// looked up for it.
		setText(TGuiUtil.getWord(id));
	}

	/**
	 * @return 単語ID
	 */
	public String getLangMessageID() {
		return langMessageID;
	}

	/**
	 * @return インデックス
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param index インデックス
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public int getTabControlNo() {
		return TGuiUtil.getTabControlNo(this);
	}

	public void setTabControlNo(int no) {
		TGuiUtil.setTabControlNo(this, no);
	}

	public boolean isTabEnabled() {
		return TGuiUtil.isTabEnabled(this);
	}

	public void setTabEnabled(boolean bool) {
		TGuiUtil.setTabEnabled(this, bool);
	}
}
