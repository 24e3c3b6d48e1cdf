/*
 * A document filter that sends inserts and replacements down one path. It drops characters
 * rejected by the space rule, the per-character regex or the prohibited characters, then truncates
 * the rest to the room left under maxLength. The bypass flag lets callers set text without any
 * filtering.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * キー入力の制限(最大文字数、空白、禁止文字、正規表現). プログラムからの設定は制限しない.
 */
class TTextFilter extends DocumentFilter {

	/** 最大文字数(0以下は無制限) */
	int maxLength;

	/** 空白を許すか */
	boolean allowedSpace = true;

	/** 禁止文字 */
	String[] prohibitionWords;

	/** 1文字ごとに一致すべき正規表現 */
	String regex;

	/** プログラムからの設定中 */
	boolean bypass;

	@Override
	public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, text, attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		if (!bypass && text != null) {
			text = accept(text);
			if (maxLength > 0) {
				// The text being replaced counts as freed room: with maxLength 10, document length
				// 8 and 2 selected characters replaced by "abcdef", room is 4 and "abcd" is
				// inserted.
				int room = maxLength - (fb.getDocument().getLength() - length);
				if (room <= 0) {
					text = "";
				} else if (text.length() > room) {
					text = text.substring(0, room);
				}
			}
		}
		fb.replace(offset, length, text, attrs);
	}

	/**
	 * @param text 入力
	 * @return 許される文字だけ
	 */
	private String accept(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			String c = text.substring(i, i + 1);
			if (!allowedSpace && (" ".equals(c) || "\u3000".equals(c))) {
				continue;
			}
			if (regex != null && !c.matches(regex)) {
				continue;
			}
			// Each entry is compared with a single character, so only one-character entries can
			// ever match.
			if (prohibitionWords != null && java.util.Arrays.asList(prohibitionWords).contains(c)) {
				continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
