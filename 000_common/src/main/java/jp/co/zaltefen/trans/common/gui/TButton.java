/*
 * Swing button whose text comes from a word ID looked up in the login language. Helpers bind a
 * shortcut key for the whole window or the Enter key, and join the TGuiUtil tab order through
 * client properties.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.JButton;

/**
 * ボタン. 表示文字を単語IDで持ち、ショートカットキーで押せる.
 */
public class TButton extends JButton implements TInterfaceLangMessageID, TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 単語ID */
	private String langMessageID;

	/**
	 * コンストラクタ
	 */
	public TButton() {
		super();
		// Zero margins leave the whole button area for the text.
		setMargin(new java.awt.Insets(0, 0, 0, 0));
	}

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

	/**
	 * ショートカットキー(画面のどこでもこのキーでボタンを押す)
	 * 
	 * @param key キー(KeyEvent.VK_F1等)
	 */
	public void setShortcutKey(int key) {
		TGuiUtil.setShortcutKey(this, 0, key);
	}

	/**
	 * ショートカットキー
	 * 
	 * @param modifierKey 修飾キー(KeyEvent.VK_CONTROL等)
	 * @param key キー
	 */
	public void setShortcutKey(int modifierKey, int key) {
		TGuiUtil.setShortcutKey(this, modifierKey, key);
	}

	/**
	 * Enterキーでもボタンを押せるようにする.
	 * 
	 * @param bool true: Enterで押す
	 */
	public void setEnterFocusable(boolean bool) {
		javax.swing.KeyStroke enter = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0);
		if (bool) {
			// The binding is WHEN_FOCUSED, so Enter clicks this button only while it has focus.
			getInputMap(WHEN_FOCUSED).put(enter, "enterClick");
			getActionMap().put("enterClick", new javax.swing.AbstractAction() {

				private static final long serialVersionUID = 1L;

				public void actionPerformed(java.awt.event.ActionEvent e) {
					doClick();
				}
			});
		} else {
			// Only the key binding is removed; the action stays in the action map, but no key maps
			// to it.
			getInputMap(WHEN_FOCUSED).remove(enter);
		}
	}

	/**
	 * 閉じる(取消)ボタンとする: 入力中の項目の検証をせずに押せる.
	 * 
	 * @param bool true: 閉じるボタン
	 */
	public void setForClose(boolean bool) {
		// With verification off for this target, clicking the button does not run the
		// InputVerifier of the focused field. A close button therefore works even while that field
		// holds invalid input.
		setVerifyInputWhenFocusTarget(!bool);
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
