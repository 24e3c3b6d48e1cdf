/*
 * A single-line text field that passes typed input through a TTextFilter and tracks whether its
 * value has changed since it gained focus. The filter is attached only to documents of exactly the
 * PlainDocument class. Values set by the program go through setTextDirect, which turns on the
 * bypass flag of the filter, and of a numeric document, for the duration of setText. A focus
 * listener records the current value as the baseline, and isValueChanged compares against it,
 * treating a missing baseline as a change.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * テキストフィールド. 最大文字数、IME、タブ順、入力制限を持ち、フォーカスを得た時の値と比べて変更を判定する.
 */
public class TTextField extends JTextField implements TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 入力制限 */
	final TTextFilter filter = new TTextFilter();

	/** フォーカスを得た時の値(null: 変更ありとみなす) */
	private String oldText;

	/** setValueで値を置き換えた時に前回値をクリアするか */
	private boolean clearOldValueByReplacedText;

	/**
	 * コンストラクタ
	 */
	public TTextField() {
		super();
		installFilter(getDocument());
		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Temporary focus changes, such as switching to another window and back, do not
				// reset the baseline, so edits made before the switch still count as changes.
				if (!e.isTemporary()) {
					pushOldText();
				}
			}
		});
	}

	@Override
	public void setDocument(Document doc) {
		super.setDocument(doc);
		// The filter is attached again whenever the document is replaced; if this runs inside the
		// superclass constructor, field initializers have not run yet and filter is null, which
		// installFilter's guard skips, and the constructor's own call then covers that document.
		installFilter(doc);
	}

	private void installFilter(Document doc) {
		// 数値/日付ドキュメントは自身で入力を制限する
		if (filter != null && doc instanceof AbstractDocument && ((AbstractDocument) doc).getDocumentFilter() == null
				&& doc.getClass() == javax.swing.text.PlainDocument.class) {
			((AbstractDocument) doc).setDocumentFilter(filter);
		}
	}

	/**
	 * @return 値(null にならない)
	 */
	public String getValue() {
		String text = getText();
		return text == null ? "" : text;
	}

	/**
	 * @param value 値(null は空)
	 */
	public void setValue(String value) {
		setValue((Object) value);
	}

	/**
	 * @param value 値(null は空、他は toString)
	 */
	public void setValue(Object value) {
		setTextDirect(value == null ? "" : value.toString());
		// With this flag on, setting a value from the program clears the baseline, so the next
		// isValueChanged reports a change even when the text is unchanged.
		if (clearOldValueByReplacedText) {
			oldText = null;
		}
	}

	/**
	 * 入力制限を通さずに文字を設定する.
	 * 
	 * @param text 文字
	 */
	void setTextDirect(String text) {
		Document doc = getDocument();
		filter.bypass = true;
		if (doc instanceof TNumericPlainDocument) {
			((TNumericPlainDocument) doc).bypass = true;
		}
		try {
			setText(text);
		} finally {
			filter.bypass = false;
			if (doc instanceof TNumericPlainDocument) {
				((TNumericPlainDocument) doc).bypass = false;
			}
		}
	}

	/**
	 * 値を空にする.
	 */
	public void clear() {
		setValue("");
	}

	/**
	 * @return フォーカスを得た時から値が変わったか
	 */
	public boolean isValueChanged() {
		// Example: with baseline "abc", typing "abd" gives true; typing back to "abc" gives false.
		return oldText == null || !oldText.equals(getValue());
	}

	/**
	 * 今の値を前回値として記録する.
	 */
	public void pushOldText() {
		oldText = getValue();
	}

	/**
	 * @return 前回値(無ければ null)
	 */
	public String getOldText() {
		return oldText;
	}

	/**
	 * @return 未入力か
	 */
	public boolean isEmpty() {
		return getValue().length() == 0;
	}

	/**
	 * @param bool 編集可かつ有効
	 */
	public void setEditableEnabled(boolean bool) {
		setEditable(bool);
		setEnabled(bool);
	}

	/**
	 * 前回値をクリアする(次の判定は変更ありになる).
	 */
	public void clearOldText() {
		oldText = null;
	}

	/**
	 * @param bool true: setValueで前回値をクリアする
	 */
	public void setClearOldValueByReplesedText(boolean bool) {
		this.clearOldValueByReplacedText = bool;
	}

	/**
	 * @param length 最大文字数
	 */
	public void setMaxLength(int length) {
		filter.maxLength = length;
	}

	/**
	 * @return 最大文字数
	 */
	public int getMaxLength() {
		return filter.maxLength;
	}

	/**
	 * @param bool true: IME(全角入力)を使う
	 */
	public void setImeMode(boolean bool) {
		enableInputMethods(bool);
	}

	/**
	 * @param bool false: 空白を入力させない
	 */
	public void setAllowedSpace(boolean bool) {
		filter.allowedSpace = bool;
	}

	/**
	 * @param words 入力させない文字
	 */
	public void setProhibitionWords(String[] words) {
		filter.prohibitionWords = words;
	}

	/**
	 * @param regex 入力できる文字(1文字ごとの正規表現)
	 */
	public void setRegex(String regex) {
		filter.regex = regex;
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
