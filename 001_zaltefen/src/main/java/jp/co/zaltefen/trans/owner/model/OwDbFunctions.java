package jp.co.zaltefen.trans.owner.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

/**
 * The database functions that the part's SQL calls by the names of the Oracle packages PKG_CMP_MST and
 * PKG_RATE_MST, and Oracle's TO_NUMBER, which H2 lacks, as H2 Java functions (CREATE ALIAS in
 * schema/001_zaltefen.sql). The fiscal year of a company
 * starts with the month CMP_MST.CMP_KISYU and takes the calendar year it starts in.
 */
public final class OwDbFunctions {

	private OwDbFunctions() {
	}

	/** the first month of the company's fiscal year (1 when the company has none) */
	private static int kisyu(Connection con, String kaiCode) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SELECT CMP_KISYU FROM CMP_MST WHERE KAI_CODE = ?")) {
			ps.setString(1, kaiCode);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getInt(1) >= 1 && rs.getInt(1) <= 12 ? rs.getInt(1) : 1;
			}
		}
	}

	/**
	 * @return the fiscal year (nendo) of the date, or null
	 */
	public static Integer getNendo(Connection con, String kaiCode, Date date) throws SQLException {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int month = c.get(Calendar.MONTH) + 1;
		return c.get(Calendar.YEAR) - (month < kisyu(con, kaiCode) ? 1 : 0);
	}

	/**
	 * @return the month of the date counted in its fiscal year (1 for the first month), or null
	 */
	public static Integer getTukido(Connection con, String kaiCode, Date date) throws SQLException {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return (c.get(Calendar.MONTH) + 1 - kisyu(con, kaiCode) + 12) % 12 + 1;
	}

	/**
	 * @param yearOrDate a fiscal year (yyyy) or a date (yyyy-MM-dd...)
	 * @return the first day of that fiscal year, or of the fiscal year of the date; null for null
	 */
	public static Date getKisyuDate(Connection con, String kaiCode, String yearOrDate) throws SQLException {
		if (yearOrDate == null || yearOrDate.trim().isEmpty()) {
			return null;
		}
		String s = yearOrDate.trim();
		int year = s.length() <= 4 ? Integer.parseInt(s) : getNendo(con, kaiCode, Date.valueOf(s.substring(0, 10)));
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, kisyu(con, kaiCode) - 1, 1);
		return new Date(c.getTimeInMillis());
	}

	/**
	 * @return the rate of the currency on the date (the latest of RATE_MST from then on back); 1 for the base
	 *         currency; null when the currency has no rate
	 */
	public static BigDecimal getCurRate(Connection con, String kaiCode, String curCode, Date date, String baseCurCode)
		throws SQLException {
		if (curCode == null) {
			return null;
		}
		if (curCode.equals(baseCurCode)) {
			return BigDecimal.ONE;
		}
		try (PreparedStatement ps = con.prepareStatement("SELECT CUR_RATE FROM RATE_MST WHERE KAI_CODE = ? AND CUR_CODE = ?"
			+ " AND STR_DATE <= ? ORDER BY STR_DATE DESC")) {
			ps.setString(1, kaiCode);
			ps.setString(2, curCode);
			ps.setDate(3, date != null ? date : new Date(System.currentTimeMillis()));
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getBigDecimal(1) : null;
			}
		}
	}

	/**
	 * @return the number the text writes (Oracle's TO_NUMBER), or null for null or blank
	 */
	public static BigDecimal toNumber(String text) {
		return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
	}
}
