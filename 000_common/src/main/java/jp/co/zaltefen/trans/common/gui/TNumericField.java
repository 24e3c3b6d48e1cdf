/*
 * Numeric text field that shows raw digits while focused and a DecimalFormat-formatted string once
 * focus leaves. The document enforces which characters and how many digits may be typed; this
 * class keeps the digit limit and the display pattern. Values come back with commas and outer
 * spaces stripped, so the formatted display never reaches callers, and getBigDecimal, getDouble
 * and getInt convert that string. setValue formats only when the field is unfocused, matching what
 * the focus listener would show.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.SwingConstants;

/**
 * 数値フィールド. 入力中は数字のまま、フォーカスが離れると書式(カンマ区切り等)で表示する.
 * getValue() と getText() はカンマを除いた数字("" は未入力)を返す.
 */
public class TNumericField extends TTextField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 数値ドキュメント */
	private final TNumericPlainDocument numericDocument;

	/** 表示書式 */
	private String numericFormat;

	/** 最大桁数(小数部を含む) */
	private int maxDigits;

	/** 表への貼り付けを使うか */
	private boolean useTablePaste;

	/** 貼り付け先のセル型 */
	private int[] cellTypes;

	/**
	 * コンストラクタ
	 */
	public TNumericField() {
		super();
		// Installed before any text is set, so typed and pasted text passes the numeric checks.
		numericDocument = new TNumericPlainDocument(this);
		setDocument(numericDocument);
		setHorizontalAlignment(SwingConstants.RIGHT);
		setImeMode(false);
		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// On focus the formatted text is replaced by the plain digits, e.g. "1,234"
				// becomes "1234".
				setTextDirect(getValue());
			}

			@Override
			public void focusLost(FocusEvent e) {
				setTextDirect(format(getValue()));
			}
		});
	}

	/**
	 * @param plain 数字
	 * @return 書式を当てた文字
	 */
	String format(String plain) {
		if (plain.length() == 0 || numericFormat == null || numericFormat.length() == 0) {
			return plain;
		}
		try {
			// With pattern "#,##0", "1234567" becomes "1,234,567"; partial input such as "-" makes
			// BigDecimal throw, and the plain text is kept.
			return new DecimalFormat(numericFormat).format(new BigDecimal(plain));
		} catch (RuntimeException e) {
			return plain;
		}
	}

	/**
	 * @return カンマを除いた数字(表示は書式のまま)
	 */
	@Override
	public String getText() {
		return super.getText().replace(",", "").trim();
	}

	/**
	 * @return カンマを除いた数字(未入力は "")
	 */
	@Override
	public String getValue() {
		return super.getValue().replace(",", "").trim();
	}

	/**
	 * @return カンマを除いた数字
	 */
	public String getPlainText() {
		return getValue();
	}

	@Override
	public void setValue(Object value) {
		String text = value == null ? "" : value.toString().replace(",", "").trim();
		if (value instanceof BigDecimal) {
			// toPlainString avoids exponent notation, so a BigDecimal of 1E+3 is written as
			// "1000", which the document accepts.
			text = ((BigDecimal) value).toPlainString();
		}
		super.setValue((Object) (hasFocus() ? text : format(text)));
	}

	/**
	 * @param value 値(null は空)
	 */
	public void setValue(BigDecimal value) {
		setValue((Object) value);
	}

	/**
	 * @param value 値
	 */
	public void setValue(int value) {
		setValue((Object) Integer.valueOf(value));
	}

	/**
	 * @param value 値(null は空)
	 */
	public void setNumber(BigDecimal value) {
		setValue(value);
	}

	/**
	 * @param value 値
	 */
	public void setNumber(int value) {
		setValue(value);
	}

	/**
	 * @return 値(未入力は null)
	 */
	public BigDecimal getBigDecimal() {
		String v = getValue();
		// A lone sign or point is valid in-progress input but not a number, so it is treated as
		// empty.
		if (v.length() == 0 || "-".equals(v) || ".".equals(v)) {
			return null;
		}
		return new BigDecimal(v);
	}

	/**
	 * @return 値(未入力は 0)
	 */
	public double getDouble() {
		BigDecimal v = getBigDecimal();
		return v == null ? 0d : v.doubleValue();
	}

	/**
	 * @param value 値
	 */
	public void setDouble(double value) {
		setValue(BigDecimal.valueOf(value));
	}

	/**
	 * @return 整数値(未入力は 0)
	 */
	public int getInt() {
		BigDecimal v = getBigDecimal();
		// intValue drops the fraction and keeps only the low 32 bits of larger values.
		return v == null ? 0 : v.intValue();
	}

	/**
	 * @param format 表示書式(DecimalFormat)
	 */
	public void setNumericFormat(String format) {
		this.numericFormat = format;
		if (!hasFocus()) {
			setTextDirect(format(getValue()));
		}
	}

	/**
	 * @param length 最大桁数(小数部を含む)
	 */
	@Override
	public void setMaxLength(int length) {
		// Keeps the current decimal limit; only the total digit count changes.
		setMaxLength(length, numericDocument.getDecimalPoint());
	}

	/**
	 * @param length 最大桁数(小数部を含む)
	 * @param decimalPoint 小数部の桁数
	 */
	public void setMaxLength(int length, int decimalPoint) {
		this.maxDigits = length;
		numericDocument.setLimit(length, decimalPoint);
	}

	/**
	 * @param decimalPoint 小数部の桁数(書式があれば、その小数部もこの桁数にする)
	 */
	public void setDecimalPoint(int decimalPoint) {
		// maxDigits stays 0 until a length is set, which the document treats as no total limit.
		numericDocument.setLimit(maxDigits, decimalPoint);
		if (numericFormat != null && numericFormat.length() > 0) {
			// Drops everything from the first point in the pattern and appends the new fraction:
			// "#,##0.00" with 3 becomes "#,##0.000", and with 0 it becomes "#,##0".
			setNumericFormat(numericFormat.replaceAll("\\..*$", "") + (decimalPoint > 0 ? "." + "0".repeat(decimalPoint) : ""));
		}
	}

	/**
	 * @return 小数部の桁数
	 */
	public int getDecimalPoint() {
		return numericDocument.getDecimalPoint();
	}

	/**
	 * @param bool true: 負数を入力させない
	 */
	public void setPositiveOnly(boolean bool) {
		numericDocument.setPositiveOnly(bool);
	}

	/**
	 * @param bool 表への貼り付けを使うか
	 */
	public void setUseTablePaste(boolean bool) {
		this.useTablePaste = bool;
	}

	/**
	 * @param cellTypes 貼り付け先のセル型
	 */
	public void setCellTypes(int[] cellTypes) {
		this.cellTypes = cellTypes;
	}
}
