package jp.co.zaltefen.trans.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日付の変換・計算. 文字列の書式は "yyyy/MM/dd"(年月は "yyyy/MM"、年は "yyyy").
 */
public class DateUtil {

	/** 年月日 */
	public static final String YMD = "yyyy/MM/dd";

	/** 年月 */
	public static final String YM = "yyyy/MM";

	/** 年 */
	public static final String Y = "yyyy";

	/** 年月日時分秒 */
	public static final String YMDHMS = "yyyy/MM/dd HH:mm:ss";

	/** 年月日時分 */
	public static final String YMDHM = "yyyy/MM/dd HH:mm";

	/** 時分秒 */
	public static final String HMS = "HH:mm:ss";

	private static String format(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 書式どおりに解析する. 区切りの "-" は "/" と同じに扱い、秒の小数部は無視する.
	 */
	private static Date parse(String str, String pattern) throws ParseException {
		if (str == null || str.trim().length() == 0) {
			return null;
		}
		String s = str.trim().replace('-', '/');
		int dot = s.indexOf('.');
		if (dot > 0) {
			s = s.substring(0, dot);
		}
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setLenient(false);
		return f.parse(s);
	}

	private static Calendar calendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM/dd"(null は "")
	 */
	public static String toYMDString(Date date) {
		return format(date, YMD);
	}

	/**
	 * @param lang 言語コード(書式は言語によらない)
	 * @param date 日付
	 * @return "yyyy/MM/dd"(null は "")
	 */
	public static String toYMDString(String lang, Date date) {
		return toYMDString(date);
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM"(null は "")
	 */
	public static String toYMString(Date date) {
		return format(date, YM);
	}

	/**
	 * @param date 日付
	 * @return "yyyy"(null は "")
	 */
	public static String toYString(Date date) {
		return format(date, Y);
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM/dd HH:mm:ss"(null は "")
	 */
	public static String toYMDHMSString(Date date) {
		return format(date, YMDHMS);
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM/dd HH:mm"(null は "")
	 */
	public static String toYMDHMString(Date date) {
		return format(date, YMDHM);
	}

	/**
	 * @param date 日付
	 * @return "HH:mm:ss"(null は "")
	 */
	public static String toHMSString(Date date) {
		return format(date, HMS);
	}

	/**
	 * @param lang 言語コード(書式は言語によらない)
	 * @param date 日付
	 * @return "HH:mm:ss"(null は "")
	 */
	public static String toHMSString(String lang, Date date) {
		return toHMSString(date);
	}

	/**
	 * @param date 日付
	 * @return 英語表記の年月日(例 "Jan 05, 2009")
	 */
	public static String toEnYMDString(Date date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date);
	}

	/**
	 * @param str "yyyy/MM/dd"
	 * @return 日付(null・空は null)
	 * @throws ParseException 日付でない
	 */
	public static Date toYMDDate(String str) throws ParseException {
		return parse(str, YMD);
	}

	/**
	 * @param date 日時
	 * @return その日の 0時(null は null)
	 */
	public static Date toYMDDate(Date date) {
		return date == null ? null : getDate(getYear(date), getMonth(date), getDay(date));
	}

	/**
	 * @param str "yyyy/MM"
	 * @return その月の1日(null・空は null)
	 * @throws ParseException 年月でない
	 */
	public static Date toYMDate(String str) throws ParseException {
		return parse(str, YM);
	}

	/**
	 * @param str "yyyy"
	 * @return その年の1月1日(null・空は null)
	 * @throws ParseException 年でない
	 */
	public static Date toYDate(String str) throws ParseException {
		return parse(str, Y);
	}

	/**
	 * @param str "yyyy/MM/dd HH:mm:ss"
	 * @return 日時(null・空は null)
	 * @throws ParseException 日時でない
	 */
	public static Date toYMDHMSDate(String str) throws ParseException {
		return parse(str, YMDHMS);
	}

	/**
	 * @param str "yyyy/MM/dd HH:mm"
	 * @return 日時(null・空は null)
	 * @throws ParseException 日時でない
	 */
	public static Date toYMDHMDate(String str) throws ParseException {
		return parse(str, YMDHM);
	}

	/**
	 * 日時・年月日・年月・年のどの書式の文字列も日付にする.
	 * 
	 * @param str 文字列
	 * @return 日付(null・空は null)
	 * @throws ParseException どの書式にも合わない
	 */
	public static Date toDate(String str) throws ParseException {
		if (str == null || str.trim().length() == 0) {
			return null;
		}
		String s = str.trim();
		String[] patterns = { YMDHMS, YMDHM, YMD, YM, Y };
		for (String p : patterns) {
			if (s.replace('-', '/').split("[/: ]").length == p.split("[/: ]").length) {
				return parse(s, p);
			}
		}
		throw new ParseException(str, 0);
	}

	/**
	 * @param str 文字列
	 * @return "yyyy/MM/dd" の正しい日付か
	 */
	public static boolean isDate(String str) {
		if (str == null || !str.trim().matches("\\d{4}[/-]\\d{1,2}[/-]\\d{1,2}")) {
			return false;
		}
		try {
			parse(str, YMD);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * @param str 文字列
	 * @return "yyyy/MM/dd" の正しい日付か
	 */
	public static boolean isYMDDate(String str) {
		return isDate(str);
	}

	/**
	 * @param date 日付
	 * @return Timestamp(null は null)
	 */
	public static Timestamp toTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

	/**
	 * @param year 年
	 * @param month 月(1～12)
	 * @param day 日
	 * @return その日の 0時
	 */
	public static Date getDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day);
		return cal.getTime();
	}

	/**
	 * @param date 日付
	 * @return 年
	 */
	public static int getYear(Date date) {
		return calendar(date).get(Calendar.YEAR);
	}

	/**
	 * @param date 日付
	 * @return 月(1～12)
	 */
	public static int getMonth(Date date) {
		return calendar(date).get(Calendar.MONTH) + 1;
	}

	/**
	 * @param date 日付
	 * @return 日
	 */
	public static int getDay(Date date) {
		return calendar(date).get(Calendar.DAY_OF_MONTH);
	}

	private static Date add(Date date, int field, int amount) {
		Calendar cal = calendar(date);
		cal.add(field, amount);
		return cal.getTime();
	}

	/**
	 * @param date 日付
	 * @param years 加える年数
	 * @return 日付
	 */
	public static Date addYear(Date date, int years) {
		return add(date, Calendar.YEAR, years);
	}

	/**
	 * 月を加える. 月末を越える日はその月の末日になる.
	 * 
	 * @param date 日付
	 * @param months 加える月数
	 * @return 日付
	 */
	public static Date addMonth(Date date, int months) {
		return add(date, Calendar.MONTH, months);
	}

	/**
	 * @param date 日付
	 * @param days 加える日数
	 * @return 日付
	 */
	public static Date addDay(Date date, int days) {
		return add(date, Calendar.DATE, days);
	}

	/**
	 * @param date 日付
	 * @param seconds 加える秒数
	 * @return 日付
	 */
	public static Date addSecond(Date date, int seconds) {
		return add(date, Calendar.SECOND, seconds);
	}

	/**
	 * @param date 日付
	 * @return その月の1日(0時)
	 */
	public static Date getFirstDate(Date date) {
		return getDate(getYear(date), getMonth(date), 1);
	}

	/**
	 * @param date 日付
	 * @return その月の末日(0時)
	 */
	public static Date getLastDate(Date date) {
		return getLastDate(getYear(date), getMonth(date));
	}

	/**
	 * @param year 年
	 * @param month 月(1～12)
	 * @return その月の末日(0時)
	 */
	public static Date getLastDate(int year, int month) {
		return getDate(year, month, getLastDay(year, month));
	}

	/**
	 * @param year 年
	 * @param month 月(1～12)
	 * @return その月の日数
	 */
	public static int getLastDay(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, 1);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 開始日から終了日までの日数(時刻は見ない、終了日 - 開始日).
	 * 
	 * @param from 開始日
	 * @param to 終了日
	 * @return 日数
	 */
	public static int getDayCount(Date from, Date to) {
		long f = getDate(getYear(from), getMonth(from), getDay(from)).getTime();
		long t = getDate(getYear(to), getMonth(to), getDay(to)).getTime();
		return (int) Math.round((t - f) / (1000d * 60 * 60 * 24));
	}

	/**
	 * 開始日時から終了日時までの日数を時刻まで含めて求める.
	 * 
	 * @param from 開始日時
	 * @param to 終了日時
	 * @param digits 小数部の桁数(四捨五入)
	 * @return 日数
	 */
	public static BigDecimal getDayCount(Date from, Date to, int digits) {
		return BigDecimal.valueOf(to.getTime() - from.getTime()).divide(BigDecimal.valueOf(1000L * 60 * 60 * 24),
			digits, RoundingMode.HALF_UP);
	}

	/**
	 * 開始日から終了日までの日数(両端、終了日 - 開始日 + 1).
	 * 
	 * @param from 開始日
	 * @param to 終了日
	 * @return 日数
	 */
	public static int getDayCountFC(Date from, Date to) {
		return getDayCount(from, to) + 1;
	}

	/**
	 * 開始年月から終了年月までの月数(終了 - 開始).
	 * 
	 * @param fromYear 開始年
	 * @param fromMonth 開始月
	 * @param toYear 終了年
	 * @param toMonth 終了月
	 * @return 月数
	 */
	public static int getMonthCount(int fromYear, int fromMonth, int toYear, int toMonth) {
		return (toYear - fromYear) * 12 + (toMonth - fromMonth);
	}

	/**
	 * 西暦年を和暦(昭和・平成・令和)の年にする.
	 * 
	 * @param year 西暦年
	 * @return 和暦の年
	 */
	public static int toJpERA(int year) {
		if (year >= 2019) {
			return year - 2018;
		}
		return year >= 1989 ? year - 1988 : year - 1925;
	}
}
