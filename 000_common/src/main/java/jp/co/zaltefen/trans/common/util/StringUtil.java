package jp.co.zaltefen.trans.common.util;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 文字列の切り出し・連結・分割. バイト数は全角2バイト(Windows-31J)で数える.
 */
public class StringUtil {

	/** バイト数を数える文字コード */
	private static final Charset BYTE_CHARSET = Charset.forName("Windows-31J");

	/** 配列を1つの値にするときの区切り */
	private static final String DELIMITER = ",";

	/** toHTMLEscapeString の要素の区切り(カンマを含まない. エスケープした要素の "&" の後ろは ";" でないので要素の中には現れない) */
	private static final String HTML_ESCAPE_DELIMITER = "&;";

	/**
	 * @param c 文字
	 * @return バイト数
	 */
	private static int byteLength(char c) {
		return String.valueOf(c).getBytes(BYTE_CHARSET).length;
	}

	/**
	 * 左から指定バイト数までを切り出す. 全角文字を途中で切らない.
	 * 
	 * @param str 文字列
	 * @param bytes バイト数
	 * @return 切り出した文字列(null は "")
	 */
	public static String leftBX(String str, int bytes) {
		if (str == null) {
			return "";
		}
		int total = 0;
		for (int i = 0; i < str.length(); i++) {
			total += byteLength(str.charAt(i));
			if (total > bytes) {
				return str.substring(0, i);
			}
		}
		return str;
	}

	/**
	 * 右から指定バイト数までを切り出す. 全角文字を途中で切らない.
	 * 
	 * @param str 文字列
	 * @param bytes バイト数
	 * @return 切り出した文字列(null は "")
	 */
	public static String rightBX(String str, int bytes) {
		if (str == null) {
			return "";
		}
		int total = 0;
		for (int i = str.length() - 1; i >= 0; i--) {
			total += byteLength(str.charAt(i));
			if (total > bytes) {
				return str.substring(i + 1);
			}
		}
		return str;
	}

	/**
	 * 指定バイト数になるまで右に文字を埋める.
	 * 
	 * @param str 文字列
	 * @param bytes バイト数
	 * @param c 埋める文字
	 * @return 埋めた文字列
	 */
	public static String fill(String str, int bytes, char c) {
		StringBuilder sb = new StringBuilder(str == null ? "" : str);
		int len = sb.toString().getBytes(BYTE_CHARSET).length;
		while (len < bytes) {
			sb.append(c);
			len += byteLength(c);
		}
		return sb.toString();
	}

	/**
	 * 指定文字数ごとに改行を入れる.
	 * 
	 * @param length 1行の文字数
	 * @param str 文字列
	 * @return 改行を入れた文字列
	 */
	public static String appendLineSeparator(int length, String str) {
		if (str == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i += length) {
			if (i > 0) {
				sb.append("\n");
			}
			sb.append(str, i, Math.min(str.length(), i + length));
		}
		return sb.toString();
	}

	/**
	 * @param str 文字列
	 * @return 先頭の空白を除いた文字列
	 */
	public static String leftTrim(String str) {
		if (str == null) {
			return "";
		}
		int i = 0;
		while (i < str.length() && Character.isWhitespace(str.charAt(i))) {
			i++;
		}
		return str.substring(i);
	}

	/**
	 * @param str 文字列
	 * @return 英小文字を含まないか
	 */
	public static boolean isUpperCase(String str) {
		return str != null && str.equals(str.toUpperCase());
	}

	/**
	 * 画面の入力値を送信用の値にする(null は ""、前後の空白を除く).
	 * 
	 * @param str 入力値
	 * @return 送信する値
	 */
	public static String convertPrm(String str) {
		return str == null ? "" : str.trim();
	}

	/**
	 * 区切り文字で分割する. 要素は区切り文字か末尾で終わる: 間の空の要素は残し、最後の区切り文字の後ろの空は要素にしない
	 * ("a||b|" は a, "", b、"" は要素なし).
	 * 
	 * @param str 文字列
	 * @param delimiter 区切り文字
	 * @return 要素(null は空の配列)
	 */
	public static String[] split(String str, String delimiter) {
		String[] items = splitAll(str, delimiter);
		return items.length > 0 && items[items.length - 1].isEmpty() ? Arrays.copyOf(items, items.length - 1) : items;
	}

	/**
	 * 区切り文字で分割する. 空の要素もすべて残す(連結した値を元の配列に戻す).
	 * 
	 * @param str 文字列
	 * @param delimiter 区切り文字
	 * @return 要素(null は空の配列)
	 */
	private static String[] splitAll(String str, String delimiter) {
		if (str == null) {
			return new String[0];
		}
		return str.split(Pattern.quote(delimiter), -1);
	}

	/**
	 * @param array 要素
	 * @return カンマ区切りの文字列
	 */
	public static String toCommaString(String[] array) {
		return join(array, ",");
	}

	/**
	 * @param str カンマ区切りの文字列
	 * @return 要素
	 */
	public static String[] toArrayByComma(String str) {
		return splitAll(str, ",");
	}

	/**
	 * @param str カンマ区切りの数字
	 * @return 整数の配列
	 */
	public static int[] toIntArrayByComma(String str) {
		String[] values = toArrayByComma(str);
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = Util.avoidNullAsInt(values[i]);
		}
		return result;
	}

	/**
	 * @param array 要素
	 * @return 区切り文字で連結した文字列
	 */
	public static String toDelimitString(String[] array) {
		return join(array, DELIMITER);
	}

	/**
	 * @param array 要素
	 * @return 区切り文字で連結した文字列
	 */
	public static String toDelimitString(int[] array) {
		String[] values = new String[array == null ? 0 : array.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = String.valueOf(array[i]);
		}
		return toDelimitString(values);
	}

	/**
	 * @param str toDelimitString で作った文字列
	 * @return 要素
	 */
	public static String[] toArrayFromDelimitString(String str) {
		return splitAll(str, DELIMITER);
	}

	private static String join(String[] array, String delimiter) {
		if (array == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(delimiter);
			}
			sb.append(Util.avoidNullNT(array[i]));
		}
		return sb.toString();
	}

	/**
	 * 配列を1つの値にする. 各要素の "&" と "," をエスケープして "&;" で連結する(値はカンマを含まず、カンマ区切りの値の要素にできる).
	 * 
	 * @param array 要素
	 * @return 1つの値
	 */
	public static String toHTMLEscapeString(String[] array) {
		if (array == null) {
			return "";
		}
		String[] escaped = new String[array.length];
		for (int i = 0; i < array.length; i++) {
			escaped[i] = Util.avoidNullNT(array[i]).replace("&", "&amp;").replace(",", "&#44;");
		}
		return join(escaped, HTML_ESCAPE_DELIMITER);
	}

	/**
	 * @param list 要素
	 * @return 1つの値
	 */
	public static String toHTMLEscapeString(List<?> list) {
		String[] array = new String[list == null ? 0 : list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = Util.avoidNullNT(list.get(i));
		}
		return toHTMLEscapeString(array);
	}

	/**
	 * toHTMLEscapeString で作った値を元の配列に戻す.
	 * 
	 * @param str 1つの値
	 * @return 要素(null は空の配列)
	 */
	public static String[] toArrayFromHTMLEscapeString(String str) {
		String[] array = splitAll(str, HTML_ESCAPE_DELIMITER);
		for (int i = 0; i < array.length; i++) {
			array[i] = array[i].replace("&#44;", ",").replace("&amp;", "&");
		}
		return array;
	}
}
