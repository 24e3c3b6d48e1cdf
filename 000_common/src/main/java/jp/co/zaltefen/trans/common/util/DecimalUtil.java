package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal の変換と端数処理. 端数処理は符号によらず絶対値に対して行う
 * (四捨五入 HALF_UP、切り捨て DOWN、切り上げ UP).
 */
public class DecimalUtil {

	/**
	 * @param value 値
	 * @return null は 0
	 */
	public static BigDecimal avoidNull(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * @param value 数値・数字(桁区切りのカンマ可)
	 * @return BigDecimal(null・空は 0)
	 */
	public static BigDecimal toBigDecimal(Object value) {
		BigDecimal dec = toBigDecimalNULL(value);
		return dec == null ? BigDecimal.ZERO : dec;
	}

	/**
	 * @param value 数値・数字(桁区切りのカンマ可)
	 * @return BigDecimal(null・空は null)
	 */
	public static BigDecimal toBigDecimalNULL(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof Integer || value instanceof Long) {
			return BigDecimal.valueOf(((Number) value).longValue());
		}
		if (value instanceof Number) {
			return new BigDecimal(value.toString());
		}
		String s = Util.avoidNull(value).replace(",", "");
		return s.length() == 0 ? null : new BigDecimal(s);
	}

	/**
	 * @param value 数字
	 * @return 整数(null・空は 0)
	 */
	public static int toInt(String value) {
		return toBigDecimal(value).intValue();
	}

	/**
	 * @param value 値
	 * @return null か 0 か
	 */
	public static boolean isNullOrZero(BigDecimal value) {
		return value == null || value.signum() == 0;
	}

	/**
	 * @param value 値
	 * @return 0 か(null は false)
	 */
	public static boolean isZero(BigDecimal value) {
		return value != null && value.signum() == 0;
	}

	/**
	 * @param value 値
	 * @param digits 小数部の桁数
	 * @return 四捨五入した値(null は 0)
	 */
	public static BigDecimal roundNum(BigDecimal value, int digits) {
		return avoidNull(value).setScale(digits, RoundingMode.HALF_UP);
	}

	/**
	 * @param value 値
	 * @param digits 小数部の桁数
	 * @return 切り捨てた値(null は 0)
	 */
	public static BigDecimal truncateNum(BigDecimal value, int digits) {
		return avoidNull(value).setScale(digits, RoundingMode.DOWN);
	}

	/**
	 * @param value 値
	 * @param digits 小数部の桁数
	 * @return 切り上げた値(null は 0)
	 */
	public static BigDecimal ceilingNum(BigDecimal value, int digits) {
		return avoidNull(value).setScale(digits, RoundingMode.UP);
	}

	/**
	 * @param value 値
	 * @param digits 小数部の桁数
	 * @param mode 丸め方
	 * @return 丸めた値(null は 0)
	 */
	public static BigDecimal getEvenNum(BigDecimal value, int digits, RoundingMode mode) {
		return avoidNull(value).setScale(digits, mode);
	}

	/**
	 * @param dividend 割られる数
	 * @param divisor 割る数
	 * @param digits 小数部の桁数
	 * @return 商を四捨五入した値
	 */
	public static BigDecimal divideRound(BigDecimal dividend, BigDecimal divisor, int digits) {
		return avoidNull(dividend).divide(divisor, digits, RoundingMode.HALF_UP);
	}

	/**
	 * @param dividend 割られる数
	 * @param divisor 割る数
	 * @param digits 小数部の桁数
	 * @return 商を切り捨てた値
	 */
	public static BigDecimal divideTruncate(BigDecimal dividend, BigDecimal divisor, int digits) {
		return avoidNull(dividend).divide(divisor, digits, RoundingMode.DOWN);
	}

	/**
	 * @param dividend 割られる数
	 * @param divisor 割る数
	 * @param digits 小数部の桁数
	 * @return 商を切り上げた値
	 */
	public static BigDecimal divideCeiling(BigDecimal dividend, BigDecimal divisor, int digits) {
		return avoidNull(dividend).divide(divisor, digits, RoundingMode.UP);
	}

	/**
	 * @param base 底
	 * @param exponent 指数
	 * @return べき乗
	 */
	public static double calculatePower(double base, int exponent) {
		return Math.pow(base, exponent);
	}

	/**
	 * @param value 値
	 * @return 指数表記にしない文字列
	 */
	public static String doubleToString(double value) {
		return BigDecimal.valueOf(value).toPlainString();
	}
}
