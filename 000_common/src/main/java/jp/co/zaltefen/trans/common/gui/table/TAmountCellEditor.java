/*
 * A table cell editor for amounts, shown right-aligned. The TNumericPlainDocument it installs
 * enforces the total and decimal digit limits. Its value is the typed number re-formatted with
 * thousands separators and exactly digit decimal places.
 */
package jp.co.zaltefen.trans.common.gui.table;

import com.klg.jclass.cell.editors.JCStringCellEditor;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 金額セルエディタ. 桁数と小数桁を制限して入力させ、カンマ区切りの金額を値にする.
 */
public class TAmountCellEditor extends JCStringCellEditor {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 表 */
	protected TTable table;

	/** 小数部の桁数 */
	private final int digit;

	/**
	 * @param table 表
	 * @param maxLength 最大桁数(小数部を含む)
	 * @param digit 小数部の桁数
	 */
	public TAmountCellEditor(TTable table, int maxLength, int digit) {
		this(table, maxLength, digit, false);
	}

	/**
	 * @param table 表
	 * @param maxLength 最大桁数(小数部を含む)
	 * @param digit 小数部の桁数
	 * @param positiveOnly 正数のみ
	 */
	public TAmountCellEditor(TTable table, int maxLength, int digit, boolean positiveOnly) {
		super();
		this.table = table;
		this.digit = digit;
		TNumericPlainDocument document = new TNumericPlainDocument(this, maxLength, digit);
		document.setPositiveOnly(positiveOnly);
		setDocument(document);
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * @return カンマ区切りの金額(未入力は "")
	 */
	@Override
	public Object getCellEditorValue() {
		String plain = getText().replace(",", "").trim();
		// A lone sign or decimal point is unfinished input and, like empty text, yields "" instead
		// of reaching BigDecimal.
		if (plain.length() == 0 || "-".equals(plain) || ".".equals(plain)) {
			return "";
		}
		// With digit 2 the pattern becomes "#,##0.00", so "1234567.5" turns into "1,234,567.50";
		// with digit 0 it stays "#,##0".
		StringBuilder pattern = new StringBuilder("#,##0");
		for (int i = 0; i < digit; i++) {
			pattern.append(i == 0 ? ".0" : "0");
		}
		return new DecimalFormat(pattern.toString()).format(new BigDecimal(plain));
	}
}
