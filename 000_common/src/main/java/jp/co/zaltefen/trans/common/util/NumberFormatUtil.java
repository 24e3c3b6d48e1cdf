package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数値の表示書式. 桁区切りのカンマと、指定の小数部桁数(四捨五入)で表示する.
 */
public class NumberFormatUtil {

	/**
	 * @param digits 小数部の桁数
	 * @return "#,##0.00" の形の書式(小数部は桁数どおり 0 で埋める)
	 */
	public static String makeNumberFormat(int digits) {
		StringBuilder sb = new StringBuilder("#,##0");
		if (digits > 0) {
			sb.append('.');
			for (int i = 0; i < digits; i++) {
				sb.append('0');
			}
		}
		return sb.toString();
	}

	/**
	 * @param digits 小数部の最大桁数
	 * @return "#,##0.##" の形の書式(小数部の末尾の 0 は表示しない)
	 */
	public static String makeNumberSharpFormat(int digits) {
		StringBuilder sb = new StringBuilder("#,##0");
		if (digits > 0) {
			sb.append('.');
			for (int i = 0; i < digits; i++) {
				sb.append('#');
			}
		}
		return sb.toString();
	}

	/**
	 * @param value 数値・数字(カンマ可)
	 * @return 数値(null・空は null)
	 */
	private static BigDecimal toDecimal(Object value) {
		if (value instanceof Double || value instanceof Float) {
			return BigDecimal.valueOf(((Number) value).doubleValue());
		}
		return DecimalUtil.toBigDecimalNULL(value);
	}

	private static String format(Object value, String pattern) {
		BigDecimal dec = toDecimal(value);
		if (dec == null) {
			return "";
		}
		DecimalFormat format = new DecimalFormat(pattern);
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(dec);
	}

	/**
	 * @param value 数値・数字
	 * @return カンマ区切り、小数なし(null・空は "")
	 */
	public static String formatNumber(Object value) {
		return formatNumber(value, 0);
	}

	/**
	 * @param value 数値・数字
	 * @param digits 小数部の桁数
	 * @return カンマ区切り、小数部は桁数どおり(null・空は "")
	 */
	public static String formatNumber(Object value, int digits) {
		return format(value, makeNumberFormat(digits));
	}

	/**
	 * @param value 数値
	 * @param digits 小数部の桁数
	 * @return カンマ区切り、小数部は桁数どおり
	 */
	public static String formatNumber(double value, int digits) {
		return formatNumber(Double.valueOf(value), digits);
	}

	/**
	 * @param value 数値・数字
	 * @param digits 小数部の桁数(数値か数字)
	 * @return カンマ区切り、小数部は桁数どおり(null・空は "")
	 */
	public static String formatNumber(Object value, Object digits) {
		return formatNumber(value, Util.avoidNullAsInt(digits));
	}

	/**
	 * @param value 数値・数字
	 * @param digits 小数部の桁数
	 * @return カンマなし、小数部は桁数どおり(null・空は "")
	 */
	public static String formatNumberNonComma(Object value, int digits) {
		return format(value, makeNumberFormat(digits).replace(",", ""));
	}
}
