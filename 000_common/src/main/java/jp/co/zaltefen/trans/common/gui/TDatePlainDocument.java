/*
 * Document for date fields that rejects any insertion with a character other than a digit or '/',
 * or that would take the text past 10 characters.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * 日付入力ドキュメント. 数字と "/" だけを "yyyy/MM/dd" の10文字まで受け付ける.
 */
public class TDatePlainDocument extends PlainDocument {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 最大文字数 */
	private static final int MAX_LENGTH = 10;

	/** 入力先 */
	protected JTextComponent editor;

	/**
	 * @param editor 入力先
	 */
	public TDatePlainDocument(JTextComponent editor) {
		this.editor = editor;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		// The whole insertion is dropped, not trimmed: pasting 11 digits into an empty field
		// inserts nothing.
		if (str == null || !str.matches("[0-9/]*") || getLength() + str.length() > MAX_LENGTH) {
			return;
		}
		super.insertString(offs, str, a);
	}
}
