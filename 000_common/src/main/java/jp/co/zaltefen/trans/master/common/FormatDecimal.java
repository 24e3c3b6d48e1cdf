package jp.co.zaltefen.trans.master.common;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * 少数点の整形
 *
 */
public class FormatDecimal {

	/** 数値型値 */
	BigDecimal value = null;

	/** 整数定数値 */
	int intValue;

	/** 文字列型値 */
	String strValue = null;

	/** フォーマット変換オブジェクト */
	DecimalFormat decimalFormat = null;

	/**
	 * @param value
	 * @param format : フォーマット
	 *
	 */
	public FormatDecimal(int value, String format) {
		intValue = value;
		decimalFormat = new DecimalFormat(format);
		// The int goes through BigInteger so DecimalFormat formats it exactly; e.g. 1234 with
		// "#,##0" gives "1,234".
		strValue = decimalFormat.format(new BigInteger(String.valueOf(value)));
	}
	
	/**
	 * @param value
	 * @param format : フォーマット
	 *
	 */
	public FormatDecimal(BigDecimal value, String format) {
		this.value = value;
		decimalFormat = new DecimalFormat(format);
		// Formatted once here; getFormatValue returns only this stored string.
		strValue = decimalFormat.format(value);
	}
	
	/**
	 * 文字列型値の取得
	 * @return 文字列型値
	 */
	public String getFormatValue() {
		return strValue;
	}
}
