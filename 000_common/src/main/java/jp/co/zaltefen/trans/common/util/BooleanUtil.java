package jp.co.zaltefen.trans.common.util;

/**
 * 真偽値とフラグ("1"/"0"、1/0)の変換.
 */
public class BooleanUtil {

	/**
	 * @param value 真偽値
	 * @return true は "1"、false は "0"
	 */
	public static String toString(boolean value) {
		return value ? "1" : "0";
	}

	/**
	 * @param value 真偽値
	 * @return true は 1、false は 0
	 */
	public static int toInt(boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * @param value フラグ
	 * @return 0 以外は true
	 */
	public static boolean toBoolean(int value) {
		return value != 0;
	}

	/**
	 * @param value フラグ("1"/"0" または "true"/"false")
	 * @return "1" と "true" は true、それ以外(null を含む)は false
	 */
	public static boolean toBoolean(String value) {
		String s = Util.avoidNull(value);
		return "1".equals(s) || "true".equalsIgnoreCase(s);
	}
}
