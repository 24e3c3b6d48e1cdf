package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 共通の小さな処理(null の扱い、比較、現在日時).
 */
public class Util {

	/** 金額の整数部の最大桁数 */
	public static final int AMOUNT_DIGITS = 13;

	/**
	 * @param obj 値
	 * @return 文字列にして前後の空白を除いたもの(null は "")
	 */
	public static String avoidNull(Object obj) {
		return obj == null ? "" : obj.toString().trim();
	}

	/**
	 * @param obj 値
	 * @return 文字列(空白は除かない、null は "")
	 */
	public static String avoidNullNT(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * @param obj 値
	 * @return 文字列(null は "")
	 */
	public static String safeNull(Object obj) {
		return avoidNullNT(obj);
	}

	/**
	 * @param str 文字列
	 * @return 空文字は null、それ以外はそのまま
	 */
	public static String emptyToNull(String str) {
		return str == null || str.length() == 0 ? null : str;
	}

	/**
	 * @param obj 値
	 * @return 整数(null・空は 0)
	 */
	public static int avoidNullAsInt(Object obj) {
		if (obj instanceof Number) {
			return ((Number) obj).intValue();
		}
		String s = avoidNull(obj);
		return s.length() == 0 ? 0 : new BigDecimal(s.replace(",", "")).intValue();
	}

	/**
	 * @param obj 値
	 * @return 数値(null・空は 0)
	 */
	public static float avoidNullAsFloat(Object obj) {
		if (obj instanceof Number) {
			return ((Number) obj).floatValue();
		}
		String s = avoidNull(obj);
		return s.length() == 0 ? 0f : Float.parseFloat(s.replace(",", ""));
	}

	/**
	 * @param obj 値
	 * @return null か、文字列にして空か
	 */
	public static boolean isNullOrEmpty(Object obj) {
		return obj == null || obj.toString().trim().length() == 0;
	}

	/**
	 * @param a 値
	 * @param b 値
	 * @return null どうしも等しいとする比較
	 */
	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * 範囲の開始と終了の大小を調べる. どちらかが空なら範囲の指定なしとして true.
	 * 
	 * @param begin 開始(文字列・数値・日付)
	 * @param end 終了
	 * @return 開始 <= 終了
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static boolean isSmallerThen(Object begin, Object end) {
		if (isNullOrEmpty(begin) || isNullOrEmpty(end)) {
			return true;
		}
		if (begin instanceof Comparable && begin.getClass().isInstance(end)) {
			return ((Comparable) begin).compareTo(end) <= 0;
		}
		return begin.toString().compareTo(end.toString()) <= 0;
	}

	/**
	 * 日付を年月日だけで比べる. どちらかが null なら true.
	 * 
	 * @param begin 開始日
	 * @param end 終了日
	 * @return 開始日 <= 終了日
	 */
	public static boolean isSmallerThenByYMD(Date begin, Date end) {
		if (begin == null || end == null) {
			return true;
		}
		return DateUtil.toYMDString(begin).compareTo(DateUtil.toYMDString(end)) <= 0;
	}

	/**
	 * @param a 日付
	 * @param b 日付
	 * @return 年月日が同じか(両方 null も同じ)
	 */
	public static boolean equalsByYMD(Date a, Date b) {
		return DateUtil.toYMDString(a).equals(DateUtil.toYMDString(b));
	}

	/**
	 * @param obj 値
	 * @return 数値として読めるか(桁区切りのカンマは除く)
	 */
	public static boolean isNumber(Object obj) {
		if (isNullOrEmpty(obj)) {
			return false;
		}
		try {
			new BigDecimal(obj.toString().trim().replace(",", ""));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * @param amount 金額
	 * @return 整数部が13桁を超えるか
	 */
	public static boolean isOverAmount(String amount) {
		return isOverAmount(amount, AMOUNT_DIGITS, 0);
	}

	/**
	 * 金額が 桁数 precision、小数部 scale 桁の数値に収まらないか(整数部が precision - scale 桁を超えるか).
	 * 
	 * @param amount 金額
	 * @param precision 全体の桁数
	 * @param scale 小数部の桁数
	 * @return 収まらないか
	 */
	public static boolean isOverAmount(String amount, int precision, int scale) {
		if (!isNumber(amount)) {
			return false;
		}
		BigDecimal dec = new BigDecimal(amount.trim().replace(",", "")).abs();
		return dec.setScale(0, java.math.RoundingMode.DOWN).toPlainString().length() > precision - scale
			&& dec.compareTo(BigDecimal.ONE) >= 0;
	}

	/**
	 * @param beginningMonth 期首月
	 * @param month 暦の月
	 * @return 会計月(期首月を1とする)
	 */
	public static int getFiscalMonth(int beginningMonth, int month) {
		return (month - beginningMonth + 12) % 12 + 1;
	}

	/**
	 * @return 現在日時
	 */
	public static Date getCurrentDate() {
		return new Date();
	}

	/**
	 * @return 今日(0時)
	 */
	public static Date getCurrentYMDDate() {
		Date now = new Date();
		return DateUtil.getDate(DateUtil.getYear(now), DateUtil.getMonth(now), DateUtil.getDay(now));
	}

	/**
	 * @return 現在日時 "yyyy/MM/dd HH:mm:ss"
	 */
	public static String getCurrentDateString() {
		return new SimpleDateFormat(DateUtil.YMDHMS).format(new Date());
	}

	/**
	 * @param lang 言語コード(書式は言語によらない)
	 * @return 現在日時 "yyyy/MM/dd HH:mm:ss"
	 */
	public static String getCurrentDateString(String lang) {
		return getCurrentDateString();
	}
}
