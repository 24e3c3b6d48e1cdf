/*
 * A multi-line text area whose document gets a TTextFilter in the constructor, which caps typed
 * input at a maximum length; TGuiUtil stores and reads its tab order and tab enablement.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.JTextArea;
import javax.swing.text.AbstractDocument;

/**
 * テキストエリア.
 */
public class TTextArea extends JTextArea implements TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 入力制限 */
	private final TTextFilter filter = new TTextFilter();

	/**
	 * コンストラクタ
	 */
	public TTextArea() {
		super();
		((AbstractDocument) getDocument()).setDocumentFilter(filter);
	}

	/**
	 * @param length 最大文字数
	 */
	public void setMaxLength(int length) {
		// The new limit applies from the next insert or replace on; text already in the area is
		// not trimmed.
		filter.maxLength = length;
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
