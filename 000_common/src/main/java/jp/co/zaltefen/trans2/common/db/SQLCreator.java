package jp.co.zaltefen.trans2.common.db;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * SQL 文を組み立てる. 値を渡した断片は、その最初の "?" を値の SQL リテラル
 * (文字列は '' で囲み ' を重ねる、null は NULL)に置き換えてから足す.
 */
public class SQLCreator {

	/** 組み立て中の SQL */
	private final StringBuilder sql = new StringBuilder();

	/**
	 * @param fragment SQL の断片
	 * @return this
	 */
	public SQLCreator add(String fragment) {
		sql.append(fragment).append('\n');
		return this;
	}

	/**
	 * @param fragment "?" を1つ含む断片
	 * @param value 値(文字列・数値・日付、または値の集まり)
	 * @return this
	 */
	public SQLCreator add(String fragment, Object value) {
		return add(replace(fragment, toLiteral(value)));
	}

	/**
	 * "?" を前方一致の条件(LIKE '値%')にして足す.
	 *
	 * @param fragment "?" を1つ含む断片
	 * @param value 値
	 */
	public void addLikeFront(String fragment, String value) {
		add(replace(fragment, "LIKE " + toLiteral(value + "%")));
	}

	/**
	 * "?" を部分一致の条件(LIKE '%値%')にして足す.
	 *
	 * @param fragment "?" を1つ含む断片
	 * @param value 値
	 */
	public void addNLikeAmbi(String fragment, String value) {
		add(replace(fragment, "LIKE " + toLiteral("%" + value + "%")));
	}

	/**
	 * @param fragment "?" を1つ含む断片
	 * @param date 日付(日付だけ、時刻は 0時)
	 */
	public void addToDateParam(String fragment, Date date) {
		add(replace(fragment, date == null ? "NULL" : "DATE '" + new SimpleDateFormat("yyyy-MM-dd").format(date) + "'"));
	}

	/**
	 * @param fragment "?" を1つ含む断片
	 * @param date 日時(秒まで)
	 */
	public void addYMDHMS(String fragment, Date date) {
		add(replace(fragment,
			date == null ? "NULL" : "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date) + "'"));
	}

	/**
	 * @param values IN 句の値
	 */
	public void addIntInStatement(int[] values) {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(values[i]);
		}
		add(sb.append(')').toString());
	}

	/**
	 * 組み立てた SQL を捨てる.
	 */
	public void clear() {
		sql.setLength(0);
	}

	/**
	 * @return 組み立てた SQL
	 */
	public String toSQL() {
		return sql.toString();
	}

	@Override
	public String toString() {
		return toSQL();
	}

	private static String replace(String fragment, String literal) {
		int i = fragment.indexOf('?');
		return i < 0 ? fragment : fragment.substring(0, i) + literal + fragment.substring(i + 1);
	}

	/**
	 * @param value 値
	 * @return SQL リテラル
	 */
	static String toLiteral(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof Number) {
			return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
		}
		if (value instanceof Date) {
			return "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value) + "'";
		}
		if (value instanceof Collection) {
			StringBuilder sb = new StringBuilder();
			for (Object v : (Collection<?>) value) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(toLiteral(v));
			}
			return sb.toString();
		}
		return "'" + value.toString().replace("'", "''") + "'";
	}
}
