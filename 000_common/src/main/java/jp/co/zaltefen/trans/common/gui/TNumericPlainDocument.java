/*
 * Swing document that rejects any insertion whose resulting text is not a well-formed number
 * within the limits. insertString splices the new text into the current content and asks isValid;
 * partial inputs like "-" or "12." pass so typing can continue. The limits are a total digit count
 * and a fraction digit count, where a non-positive total or a negative fraction count means
 * unlimited; the bypass flag skips the check.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * 数値入力ドキュメント. 数字、小数点、負号(正数のみでなければ)と桁区切りのカンマだけを受け付け、
 * 全体の桁数と小数部の桁数を制限する.
 */
public class TNumericPlainDocument extends PlainDocument {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 入力先 */
	protected JTextComponent editor;

	/** 最大桁数(小数部を含む、0以下は無制限) */
	private int maxLength;

	/** 小数部の桁数(負は制限なし) */
	private int decimalPoint;

	/** 正数のみ */
	private boolean positiveOnly;

	/** プログラムからの設定中(制限しない) */
	boolean bypass;

	/**
	 * @param editor 入力先
	 */
	public TNumericPlainDocument(JTextComponent editor) {
		// These defaults mean no digit limit and any number of decimals.
		this(editor, 0, -1);
	}

	/**
	 * @param editor 入力先
	 * @param maxLength 最大桁数
	 */
	public TNumericPlainDocument(JTextComponent editor, int maxLength) {
		this(editor, maxLength, -1);
	}

	/**
	 * @param editor 入力先
	 * @param maxLength 最大桁数(小数部を含む)
	 * @param decimalPoint 小数部の桁数
	 */
	public TNumericPlainDocument(JTextComponent editor, int maxLength, int decimalPoint) {
		this.editor = editor;
		this.maxLength = maxLength;
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @param maxLength 最大桁数(小数部を含む)
	 * @param decimalPoint 小数部の桁数
	 */
	void setLimit(int maxLength, int decimalPoint) {
		this.maxLength = maxLength;
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return 小数部の桁数(負は制限なし)
	 */
	int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 小数部の桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @param bool true: 負数を入力させない
	 */
	public void setPositiveOnly(boolean bool) {
		this.positiveOnly = bool;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null || str.length() == 0) {
			return;
		}
		if (!bypass) {
			String now = getText(0, getLength());
			// The text is judged as it would look after the insertion, so a paste into the middle
			// is checked as a whole.
			String next = now.substring(0, offs) + str + now.substring(offs);
			if (!isValid(next)) {
				return;
			}
		}
		super.insertString(offs, str, a);
	}

	/**
	 * @param text 入力後の文字
	 * @return 数値として入力途中でも正しいか
	 */
	boolean isValid(String text) {
		String plain = text.replace(",", "");
		String sign = positiveOnly ? "" : "-?";
		if (!plain.matches(sign + "[0-9]*(\\.[0-9]*)?")) {
			return false;
		}
		int dot = plain.indexOf('.');
		// A fraction limit of zero forbids the point itself, not only the digits after it.
		if (dot >= 0 && decimalPoint == 0) {
			return false;
		}
		int decimals = dot < 0 ? 0 : plain.length() - dot - 1;
		if (decimalPoint >= 0 && decimals > decimalPoint) {
			return false;
		}
		int digits = plain.replace("-", "").replace(".", "").length();
		if (maxLength <= 0) {
			return true;
		}
		// The integer part is capped at maxLength minus decimalPoint: with 5 and 2, "123.45"
		// passes, but "1234.5" has four integer digits and fails.
		return digits <= maxLength && (decimalPoint < 0 || digits - decimals <= maxLength - decimalPoint);
	}
}
