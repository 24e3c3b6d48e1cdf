/*
 * Stand-in for the Oracle server's reading of SQL, written for this project (the Oracle server can't be had; H2 in
 * Oracle mode runs the statements, but for the behaviours below).
 */
package org.seasar.extension.tx;

import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.SQLException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites a statement that H2 refused into the form H2 runs, the way Oracle reads it:
 * <ul>
 * <li>text {@code 'yyyy/MM/dd'} compared with a date is a date (Oracle's date format YYYY/MM/DD; H2 reads ISO
 * text only);</li>
 * <li>{@code TRUNC(date, 'dd')} is the date without its time (H2's TRUNC takes the date alone);</li>
 * <li>{@code date - date} is a number of days (H2 gives an interval, which takes no number): each subtraction whose
 * right side is not a number literal becomes {@code ORA_MINUS(a, b)} ({@link #minus});</li>
 * <li>a {@code ?} whose type H2 can't infer takes the type of the value bound to it ({@link #typed});</li>
 * <li>{@code LOCK TABLE t IN SHARE ROW EXCLUSIVE MODE [NOWAIT]} keeps other transactions from locking or changing
 * the table's rows until this one ends (H2 has no statement that locks a table): every row of the table is locked
 * for update, and with NOWAIT the statement fails at once where another transaction holds one of them.</li>
 * </ul>
 */
public final class OracleSql {

	/**
	 * H2's error codes: a date text it can't read, a wrong argument count, an unsupported feature, a conversion, a
	 * statement it can't parse
	 */
	private static final int INVALID_DATETIME = 22007;
	private static final int INVALID_PARAMETER_COUNT = 7001;
	private static final int FEATURE_NOT_SUPPORTED = 50100;
	private static final int DATA_CONVERSION = 22018;
	private static final int SYNTAX_ERROR = 42000;
	/** H2's error code for a parameter whose type it can't infer (Oracle takes the type from the bound value) */
	static final int UNKNOWN_DATA_TYPE = 50004;

	/** the function that the subtractions are rewritten to */
	static final String MINUS_ALIAS = "CREATE ALIAS IF NOT EXISTS ORA_MINUS FOR '" + OracleSql.class.getName() + ".minus'";

	private static final String DATE_TEXT = "\\d{4}-\\d{2}-\\d{2}.*";
	private static final Pattern SLASH_DATE = Pattern.compile("'(\\d{4})/(\\d{1,2})/(\\d{1,2})'");
	private static final Pattern TOKEN = Pattern.compile("\\s*(--[^\\n]*|/\\*.*?\\*/|'(?:[^']|'')*'"
		+ "|[A-Za-z_][\\w$#]*(?:\\s*\\.\\s*(?:[A-Za-z_][\\w$#]*|\"[^\"]*\"|\\*))*|\"[^\"]*\"(?:\\.\"[^\"]*\")*"
		+ "|\\d+(?:\\.\\d+)?|<=|>=|<>|!=|\\|\\||.)", Pattern.DOTALL);
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("SELECT", "FROM", "WHERE", "AND",
		"OR", "NOT", "WHEN", "THEN", "ELSE", "END", "CASE", "ON", "AS", "IN", "IS", "LIKE", "BETWEEN", "BY", "HAVING",
		"UNION", "ALL", "DISTINCT", "INTO", "VALUES", "SET", "JOIN", "LEFT", "RIGHT", "INNER", "OUTER", "GROUP",
		"ORDER", "ASC", "DESC", "EXISTS", "ESCAPE", "MINUS", "INTERSECT", "USING", "WITH", "UPDATE", "INSERT",
		"DELETE"));
	private static final Pattern LOCK_TABLE = Pattern.compile(
		"\\s*LOCK\\s+TABLE\\s+([\\w$#.]+)\\s+IN\\s+SHARE\\s+ROW\\s+EXCLUSIVE\\s+MODE(\\s+NOWAIT)?\\s*",
		Pattern.CASE_INSENSITIVE);

	private OracleSql() {
	}

	/**
	 * @param sql the statement H2 refused
	 * @param e H2's error
	 * @return the statement as H2 runs it, or null where no rewrite applies
	 */
	static String rewrite(String sql, SQLException e) {
		String message = String.valueOf(e.getMessage());
		String out = null;
		Matcher lock = LOCK_TABLE.matcher(sql);
		if (e.getErrorCode() == SYNTAX_ERROR && lock.matches()) {
			out = "CALL CARDINALITY(ARRAY(SELECT 1 FROM " + lock.group(1) + " FOR UPDATE"
				+ (lock.group(2) == null ? "" : " NOWAIT") + "))";
		} else if (e.getErrorCode() == INVALID_DATETIME) {
			Matcher m = SLASH_DATE.matcher(sql);
			StringBuffer s = new StringBuffer();
			while (m.find()) {
				m.appendReplacement(s, String.format("'%s-%02d-%02d'", m.group(1), Integer.parseInt(m.group(2)),
					Integer.parseInt(m.group(3))));
			}
			out = m.appendTail(s).toString();
		} else if (e.getErrorCode() == INVALID_PARAMETER_COUNT && message.contains("TRUNC")) {
			List<Object> nodes = parse(sql);
			truncToDay(nodes);
			out = text(nodes);
		} else if ((e.getErrorCode() == FEATURE_NOT_SUPPORTED || e.getErrorCode() == DATA_CONVERSION)
			&& message.contains("INTERVAL")) {
			List<Object> nodes = parse(sql);
			minus(nodes);
			out = text(nodes);
		}
		return sql.equals(out) ? null : out;
	}

	/**
	 * ORA_MINUS: Oracle's subtraction (H2 hands the values over as text).
	 *
	 * @param a minuend (number or date)
	 * @param b subtrahend (number or date)
	 * @return the days from b to a where both are dates, else a - b (null where either is null)
	 */
	public static BigDecimal minus(String a, String b) {
		if (a == null || b == null) {
			return null;
		}
		if (a.matches(DATE_TEXT) && b.matches(DATE_TEXT)) {
			long seconds = Duration.between(dateTime(b), dateTime(a)).getSeconds();
			return seconds % 86400 == 0 ? BigDecimal.valueOf(seconds / 86400)
				: BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(86400), MathContext.DECIMAL64);
		}
		return new BigDecimal(a).subtract(new BigDecimal(b));
	}

	/** @return the date (and time) of H2's text of a DATE or TIMESTAMP */
	private static LocalDateTime dateTime(String v) {
		return v.length() <= 10 ? LocalDate.parse(v).atStartOfDay() : LocalDateTime.parse(v.trim().replace(' ', 'T'));
	}

	/** the statement with each parameter marker cast to the SQL type of the value bound to it */
	static String typed(String sql, List<Object> params) {
		StringBuilder s = new StringBuilder();
		int p = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			int end = -1;
			if (c == '\'' || c == '"') {
				end = sql.indexOf(c, i + 1);
			} else if (sql.startsWith("--", i)) {
				end = sql.indexOf('\n', i);
			} else if (sql.startsWith("/*", i)) {
				end = sql.indexOf("*/", i) + 1;
			}
			if (end > i) {
				s.append(sql, i, end + 1);
				i = end;
			} else if (c == '?' && p < params.size()) {
				Object v = params.get(p++);
				s.append("CAST(? AS ").append(v instanceof Number ? (v instanceof Integer || v instanceof Long
					|| v instanceof Short ? "BIGINT" : "NUMERIC") : v instanceof java.sql.Date ? "DATE"
					: v instanceof java.util.Date ? "TIMESTAMP" : "VARCHAR").append(')');
			} else {
				s.append(c);
			}
		}
		return s.toString();
	}

	// ------------------------------------------------------------- the statement as nested nodes

	/** a group in parentheses, or CASE ... END: its first and last tokens and what stands between */
	private static final class Group {
		final List<Object> nodes = new ArrayList<Object>();
	}

	/** @return tokens (String, with the white space before them) and Groups */
	private static List<Object> parse(String sql) {
		List<List<Object>> stack = new ArrayList<List<Object>>();
		stack.add(new ArrayList<Object>());
		Matcher m = TOKEN.matcher(sql);
		while (m.find()) {
			String t = m.group();
			String word = m.group(1).toUpperCase();
			List<Object> top = stack.get(stack.size() - 1);
			if (word.equals("(") || word.equals("CASE")) {
				Group g = new Group();
				g.nodes.add(t);
				top.add(g);
				stack.add(g.nodes);
			} else {
				top.add(t);
				boolean closes = word.equals(")") ? !first(top).equals("CASE") : word.equals("END")
					&& first(top).equals("CASE");
				if (closes && stack.size() > 1) {
					stack.remove(stack.size() - 1);
				}
			}
		}
		return stack.get(0);
	}

	private static String first(List<Object> nodes) {
		return nodes.isEmpty() ? "" : word(nodes.get(0));
	}

	/** @return the token without the white space before it, upper case ("" for a Group) */
	private static String word(Object node) {
		return node instanceof String ? ((String) node).trim().toUpperCase() : "";
	}

	private static String text(List<Object> nodes) {
		StringBuilder s = new StringBuilder();
		for (Object n : nodes) {
			s.append(n instanceof Group ? text(((Group) n).nodes) : (String) n);
		}
		return s.toString();
	}

	/** drops the 'dd' of TRUNC(x, 'dd') */
	private static void truncToDay(List<Object> nodes) {
		for (int i = 0; i < nodes.size(); i++) {
			if (nodes.get(i) instanceof Group) {
				List<Object> g = ((Group) nodes.get(i)).nodes;
				truncToDay(g);
				int n = g.size();
				if (i > 0 && word(nodes.get(i - 1)).equals("TRUNC") && n > 3 && word(g.get(n - 2)).equals("'DD'")
					&& word(g.get(n - 3)).equals(",")) {
					g.subList(n - 3, n - 1).clear();
				}
			}
		}
	}

	// ------------------------------------------------------------- subtraction

	private static boolean isOperand(Object node) {
		String w = word(node);
		if (w.isEmpty() && !(node instanceof Group)) {
			return false;
		}
		return node instanceof Group || w.equals("?") || w.startsWith("'") || Character.isDigit(w.charAt(0))
			|| (Character.isLetter(w.charAt(0)) || w.startsWith("\"")) && !KEYWORDS.contains(w);
	}

	private static boolean isOperator(Object node) {
		String w = word(node);
		return w.equals("+") || w.equals("-") || w.equals("*") || w.equals("/") || w.equals("||");
	}

	/** rewrites each a - b of the nodes (and of the groups within) to ORA_MINUS(a, b) */
	private static void minus(List<Object> nodes) {
		for (Object n : nodes) {
			if (n instanceof Group) {
				minus(((Group) n).nodes);
			}
		}
		for (int i = 1; i < nodes.size() - 1; i++) {
			if (!word(nodes.get(i)).equals("-") || !isOperand(nodes.get(i - 1))) {
				continue;
			}
			int start = atomStart(nodes, i - 1);
			while (start > 1 && isOperator(nodes.get(start - 1)) && isOperand(nodes.get(start - 2))) {
				start = atomStart(nodes, start - 2);
			}
			int end = i + 1;
			if (word(nodes.get(end)).equals("-") || word(nodes.get(end)).equals("+")) {
				end++;
			}
			if (end >= nodes.size() || !isOperand(nodes.get(end))) {
				continue;
			}
			end = atomEnd(nodes, end);
			while (end + 2 < nodes.size() && (word(nodes.get(end + 1)).equals("*") || word(nodes.get(end + 1))
				.equals("/")) && isOperand(nodes.get(end + 2))) {
				end = atomEnd(nodes, end + 2);
			}
			if (end == i + 1 && word(nodes.get(end)).matches("\\d.*")) {
				continue; // date - days, number - number: H2 runs it
			}
			String a = text(nodes.subList(start, i));
			String b = text(nodes.subList(i + 1, end + 1));
			String lead = a.substring(0, a.length() - a.replaceAll("^\\s+", "").length());
			nodes.subList(start, end + 1).clear();
			nodes.add(start, lead + "ORA_MINUS(" + a.trim() + ", " + b.trim() + ")");
			i = start;
		}
	}

	/** @return where the operand ending at node i starts (a function's name before its arguments) */
	private static int atomStart(List<Object> nodes, int i) {
		boolean call = nodes.get(i) instanceof Group && word(((Group) nodes.get(i)).nodes.get(0)).equals("(");
		return call && i > 0 && word(nodes.get(i - 1)).matches("[A-Z_][\\w$#.]*") && !KEYWORDS.contains(word(
			nodes.get(i - 1))) ? i - 1 : i;
	}

	/** @return where the operand starting at node i ends (a function's arguments after its name) */
	private static int atomEnd(List<Object> nodes, int i) {
		return !(nodes.get(i) instanceof Group) && i + 1 < nodes.size() && nodes.get(i + 1) instanceof Group
			&& word(((Group) nodes.get(i + 1)).nodes.get(0)).equals("(") && word(nodes.get(i)).matches(
				"[A-Z_][\\w$#.]*") ? i + 1 : i;
	}
}
