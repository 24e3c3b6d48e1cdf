/*
 * Reads and writes one simulation version's inputs (a yearly rate, cost of sales, hire rates per
 * ship form, up rates per subject code, base rates per key rate) over a span of fiscal years, and
 * builds a spreadsheet from them. Each public method gets its own connection from DBUtil, builds
 * SQL with SQLCreator (bind values passed next to their placeholders), and closes the connection
 * in finally, wrapping failures in TException. Read methods map each row into a SimulationElements
 * bean through a mapping helper, generating one UNION ALL branch or one column per year from
 * strYear for yearTerm years. Entry methods insert one row per bean, delete methods remove a
 * version's rows from one table, and getExcel feeds all five readers into SimulationElementsExcel.
 */
package jp.co.zaltefen.trans2.ow.model.simulationelements;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.excel.SimulationElementsExcel;

/**
 * シミュレーション要素のマネージャ
 */
public class SimulationElementsManagerImpl extends TModel implements SimulationElementsManager {

	/**
	 * 引継ぎ期間を取得する
	 *
	 * @return int
	 * @throws TException
	 */
	@Override
	public int getTerm() throws TException {

		// Obtained before the try block, so a failure here is not wrapped by the catch below, and
		// finally only runs once a connection exists.
		Connection conn = DBUtil.getConnection();
		// Returned as is when OW_CTL_MST has no rows; with a term of 1 the per-year loops in
		// getRate and getSellCost add no extra years.
		int yearTerm = 1;

		try {

			SQLCreator sql = new SQLCreator();
			// No WHERE clause: the whole control table is read.
			sql.add("SELECT YEAR_TERM FROM OW_CTL_MST");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			// Each row overwrites yearTerm, so with several rows the last one read wins; the query
			// has no ORDER BY, so which row that is depends on the database.
			while (rs.next()) {

				bean = mappingTerm(rs);
				yearTerm = bean.getYearTerm();
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return yearTerm;

		} catch (Exception e) {
			// Catches every Exception, so SQL errors and runtime errors alike reach callers as
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * バージョンコードから日時を取得する
	 * 
	 * @param versionCode
	 * @return Date
	 * @throws TException
	 */
	@Override
	public Date getVersionInpDate(String versionCode) throws TException {

		Connection conn = DBUtil.getConnection();
		// Stays null when no OW_VERSION_MST row has the given version code.
		Date list = null;

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("SELECT");
			sql.add("  INP_DATE    ");
			sql.add("FROM OW_VERSION_MST ver");
			sql.add("WHERE 1 = 1");
			// SQLCreator receives the version code as the bind value for this line's placeholder,
			// not as SQL text.
			sql.add("  AND ver.VERSION_CODE = ? ", versionCode);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			// If more than one row matches, the last INP_DATE read is returned.
			while (rs.next()) {

				bean = mappingVersionInpDate(rs);
				list = bean.getVersionInpDate();
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * バージョンコードからバージョン名を取得する
	 * 
	 * @param versionName
	 * @return String
	 * @throws TException
	 */
	@Override
	public String getVersionName(String versionName) throws TException {

		// Despite the parameter name, the argument is matched against VERSION_CODE below, so
		// callers pass a version code.
		Connection conn = DBUtil.getConnection();
		// Null is returned when no row matches the code.
		String list = null;

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("SELECT");
			sql.add("  VERSION_NAME    ");
			sql.add("FROM OW_VERSION_MST ver");
			sql.add("WHERE 1 = 1");
			sql.add("  AND ver.VERSION_CODE = ? ", versionName);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			while (rs.next()) {

				bean = mappingVersionName(rs);
				list = bean.getVersionName();
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws SQLException
	 */
	private SimulationElements mappingVersionInpDate(ResultSet rs) throws SQLException {

		SimulationElements bean = new SimulationElements();

		// Read as a timestamp, so the time of day is kept; a SQL NULL gives a null date.
		bean.setVersionInpDate(rs.getTimestamp("INP_DATE"));

		return bean;
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws SQLException
	 */
	private SimulationElements mappingVersionName(ResultSet rs) throws SQLException {

		SimulationElements bean = new SimulationElements();
		
		// Only the name is mapped; the other bean fields stay at their defaults.
		bean.setVersionName(rs.getString("VERSION_NAME"));

		return bean;
	}	

	/**
	 * 引き継ぎRateの取得
	 *
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<SimulationElements> getRate(SimulationElementsSearchCondition condition) throws TException {

		// Each read method uses its own connection, so getExcel opens and closes five in turn.
		Connection conn = DBUtil.getConnection();
		List<SimulationElements> list = new ArrayList<SimulationElements>();

		try {

			SQLCreator sql = new SQLCreator();
			// Builds one SELECT per year glued with UNION ALL; example: strYear Y and yearTerm 3
			// give branches for Y, Y+1 and Y+2.
			sql.add("");
			sql.add("SELECT                  ");
			// The year is bound and put through TO_NUMBER so NENDO is numeric and present even
			// when nothing matches.
			sql.add("    TO_NUMBER(?) NENDO  ", condition.getStrYear());
			sql.add("  , RATE                ");
			// Selecting from DUAL with a LEFT JOIN yields at least one row per year: if no rate
			// exists for that version and year, RATE comes back null instead of the year being
			// dropped.
			sql.add("FROM DUAL LEFT JOIN OW_RATE_MST  ");
			sql.add("  ON VERSION_CODE = ?            ", condition.getVersionCode());
			sql.add("    AND NENDO     = TO_NUMBER(?) ", condition.getStrYear());
			// Fixed type '01' is the same value entryRate inserts, so rows written there are found
			// here.
			sql.add("    AND RATE_TYPE = '01'         ");

			// Starts at 1 because the first year is the SELECT above; a yearTerm of 0 or 1 adds no
			// branches.
			for (int i = 1; i < condition.getYearTerm(); i++) {
				sql.add("UNION ALL                       ");
				sql.add("SELECT                          ");
				// getStrYear() and i are both ints, so this is a numeric year, not string
				// concatenation.
				sql.add("    TO_NUMBER(?) NENDO          ", condition.getStrYear() + i);
				sql.add("  , RATE                        ");
				sql.add("FROM DUAL LEFT JOIN OW_RATE_MST ");
				sql.add("  ON VERSION_CODE = ?           ", condition.getVersionCode());
				sql.add("    AND NENDO     = TO_NUMBER(?) ", condition.getStrYear() + i);
				sql.add("    AND RATE_TYPE = '01'         ");
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			while (rs.next()) {

				// Each branch maps to one bean holding a single year and rate.
				bean = mappingRate(rs);

				list.add(bean);
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 売上原価の取得
	 *
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<SimulationElements> getSellCost(SimulationElementsSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<SimulationElements> list = new ArrayList<SimulationElements>();

		try {

			// Same UNION ALL shape as getRate, one branch per year, but with two amount columns
			// and no rate-type filter.
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("SELECT                 ");
			sql.add("    TO_NUMBER(?) NENDO ", condition.getStrYear());
			sql.add("  , AMOUNT_JPY         ");
			sql.add("  , AMOUNT_USD         ");
			// A year without a cost row still produces a row, with both amounts null.
			sql.add("FROM DUAL LEFT JOIN OW_SELL_COST_MST  ");
			sql.add("  ON VERSION_CODE = ?            ", condition.getVersionCode());
			sql.add("    AND NENDO     = TO_NUMBER(?) ", condition.getStrYear());

			// Starts at 1 because the base SELECT already covers strYear.
			for (int i = 1; i < condition.getYearTerm(); i++) {
				sql.add("UNION ALL                 ");
				sql.add("SELECT                    ");
				sql.add("    TO_NUMBER(?) NENDO    ", condition.getStrYear() + i);
				sql.add("  , AMOUNT_JPY            ");
				sql.add("  , AMOUNT_USD            ");
				sql.add("FROM DUAL LEFT JOIN OW_SELL_COST_MST  ");
				sql.add("  ON VERSION_CODE = ?            ", condition.getVersionCode());
				sql.add("    AND NENDO     = TO_NUMBER(?) ", condition.getStrYear() + i);
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			while (rs.next()) {

				// Each row becomes a bean with one year and both currency amounts.
				bean = mappingSellCost(rs);

				list.add(bean);
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 用船料率の取得
	 *
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<SimulationElements> getHrRate(SimulationElementsSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<SimulationElements> list = new ArrayList<SimulationElements>();

		try {

			// Pivots years into columns: one output row per ship form, column 1 is the "code:name"
			// text, then one column per year.
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("SELECT ");
			// The ':'-joined text is what entryHrRate later cuts with substring(0, 2) to recover
			// the ship form code.
			sql.add("    A.SHIP_FORM || ':' || A.SHIP_FORM_NAME SHIP_FORM ");

			// Runs yearTerm times over actual year values; example: strYear Y and yearTerm 3 add
			// three columns for Y, Y+1, Y+2, read back as columns 2, 3 and 4.
			for (int i = condition.getStrYear(); i < condition.getStrYear() + condition.getYearTerm(); i++) {
				// A scalar subquery yields null when no hire rate exists for that year and fails
				// the query if more than one row matches.
				sql.add("  , (SELECT HR_RT_DOLL                ");
				sql.add("     FROM   OW_HIRE_RATE_MST          ");
				sql.add("     WHERE NENDO        = ?           ", i);
				sql.add("       AND VERSION_CODE = ?           ", condition.getVersionCode());
				sql.add("       AND SHIP_FORM    = A.SHIP_FORM)", i);
			}

			sql.add("FROM OW_SHIP_FORM_MST A ");
			// Ordering by ship form code fixes the row order of the returned list.
			sql.add("ORDER BY A.SHIP_FORM ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			while (rs.next()) {

				// yearTerm and strYear are passed so the mapper reads exactly as many year columns
				// as were generated.
				bean = mappingHrRate(rs, condition.getYearTerm(), condition.getStrYear());

				list.add(bean);
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 登録売建Rateの取得
	 *
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<SimulationElements> getUpRate(SimulationElementsSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<SimulationElements> list = new ArrayList<SimulationElements>();

		try {

			SQLCreator sql = new SQLCreator();
			sql.add("");
			// Two leading columns (subject code and item name) precede the year columns here, so
			// year values start at column 3.
			sql.add("SELECT ");
			sql.add("    A.CFP_SUBJECT_CODE ");
			sql.add("   ,A.SHIP_COST_ITEM_NAME ");

			// One scalar subquery per year, keyed by the outer row's CFP_SUBJECT_CODE; a missing
			// rate gives null for that year.
			for (int i = condition.getStrYear(); i < condition.getStrYear() + condition.getYearTerm(); i++) {
				sql.add("  , (SELECT UP_RATE                              ");
				sql.add("     FROM   OW_UP_RATE_MST                       ");
				sql.add("     WHERE NENDO            = ?                  ", i);
				sql.add("       AND VERSION_CODE     = ?                  ", condition.getVersionCode());
				sql.add("       AND CFP_SUBJECT_CODE = A.CFP_SUBJECT_CODE)");
			}

			sql.add("FROM OW_KMK_LINK_MST A      ");
			// Limits the rows to the current company via getCompanyCode from TModel.
			sql.add("WHERE KAI_CODE = ?          ", getCompanyCode());
			sql.add("ORDER BY A.CFP_SUBJECT_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			while (rs.next()) {

				// mappingUpRate reads the year columns from index 3 to match the two leading
				// columns.
				bean = mappingUpRate(rs, condition.getYearTerm(), condition.getStrYear());

				list.add(bean);
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ベースレート
	 *
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<SimulationElements> getBaseRate(SimulationElementsSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<SimulationElements> list = new ArrayList<SimulationElements>();

		try {

			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("SELECT ");
			// The key rate code and name are joined with ':'; entryBaseRate splits the code back
			// out of this text.
			sql.add("    A.LM_KEY_RATE_KBN || ':' || A.LM_KEY_RATE_NAME KEY_RATE ");

			// Same per-year column pattern as getHrRate, keyed by LM_KEY_RATE_KBN.
			for (int i = condition.getStrYear(); i < condition.getStrYear() + condition.getYearTerm(); i++) {
				sql.add("  , (SELECT RATE                               ");
				sql.add("     FROM   OW_BASE_RATE_MST                   ");
				sql.add("     WHERE NENDO           = ?                 ", i);
				sql.add("       AND VERSION_CODE    = ?                 ", condition.getVersionCode());
				sql.add("       AND LM_KEY_RATE_KBN = A.LM_KEY_RATE_KBN)");
			}

			sql.add("FROM  LM_KEY_RATE A        ");
			// Only key rates of the current company are listed.
			sql.add("WHERE KAI_CODE = ?         ", getCompanyCode());
			sql.add("ORDER BY A.LM_KEY_RATE_KBN ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			SimulationElements bean;
			while (rs.next()) {

				// Year columns start at index 2, after the KEY_RATE text.
				bean = mappingBaseRate(rs, condition.getYearTerm(), condition.getStrYear());

				list.add(bean);
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * バージョンの情報を登録する
	 * 
	 * @param bean
	 * @param inpDate
	 * @throws TException
	 */
	@Override
	public void entryVersion(SimulationElements bean, Date inpDate) throws TException {

		// A single INSERT for the version master row on its own connection.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("INSERT INTO OW_VERSION_MST (");
			sql.add("    VERSION_CODE");
			sql.add("  , VERSION_NAME");
			sql.add("  , INP_DATE    ");
			sql.add("  , UPD_DATE    ");
			sql.add("  , PRG_ID      ");
			sql.add("  , USR_ID      ");
			sql.add(") VALUES (");
			sql.add("    ? ", bean.getVersionCode());
			sql.add("  , ? ", bean.getVersionName());
			// A null inpDate means a first registration: INP_DATE is now and UPD_DATE gets an
			// empty string. Otherwise the given inpDate (such as one read with getVersionInpDate)
			// is kept and UPD_DATE becomes now.
			if (inpDate == null) {
				sql.addYMDHMS("  , ?", getNow());
				sql.add(" , ?", "");
			} else {
				sql.addYMDHMS("  , ?", inpDate);
				sql.addYMDHMS("  , ?", getNow());
			}
			// Program and user codes come from TModel, so every row records who wrote it and from
			// where.
			sql.add("  , ?", getProgramCode());
			sql.add("  , ?", getUserCode());
			sql.add(")");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Rateを登録する
	 * 
	 * @param listRate
	 * @param inpDate
	 * @throws TException
	 */
	@Override
	public void entryRate(List<SimulationElements> listRate, Date inpDate) throws TException {

		// One connection is shared by all inserts in the loop; an empty list executes nothing.
		Connection conn = DBUtil.getConnection();

		try {

			// Each bean must carry a single year and value, and its own version code is used, not
			// a method argument.
			for (SimulationElements emp : listRate) {

				SQLCreator sql = new SQLCreator();

				sql.add("");
				sql.add("INSERT INTO OW_RATE_MST (");
				sql.add("    VERSION_CODE");
				sql.add("  , NENDO       ");
				sql.add("  , RATE_TYPE   ");
				sql.add("  , RATE        ");
				sql.add("  , INP_DATE    ");
				sql.add("  , UPD_DATE    ");
				sql.add("  , PRG_ID      ");
				sql.add("  , USR_ID      ");
				sql.add(") VALUES (      ");
				sql.add("    ? ", emp.getVersionCode());
				sql.add("  , ? ", emp.getYear());
				// Fixed type '01' matches the filter in getRate.
				sql.add("  , '01' ");
				sql.add("  , ? ", emp.getRate());
				// Same timestamp rule as entryVersion: null inpDate stamps INP_DATE now; otherwise
				// inpDate is kept and UPD_DATE is now.
				if (inpDate == null) {
					sql.addYMDHMS("  , ?", getNow());
					sql.add("  , ?", "");
				} else {
					sql.addYMDHMS("  , ?", inpDate);
					sql.addYMDHMS("  , ?", getNow());
				}
				sql.add("  , ?", getProgramCode());
				sql.add("  , ?", getUserCode());
				sql.add(")");
				// Runs each insert as soon as it is built.
				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 売上原価を登録する
	 * 
	 * @param listSellCost
	 * @param inpDate
	 * @throws TException
	 */
	@Override
	public void entrySellCost(List<SimulationElements> listSellCost, Date inpDate) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// One INSERT per bean, each holding one year's JPY and USD amounts, so beans from
			// getSellCost can be passed back directly.
			for (SimulationElements emp : listSellCost) {

				SQLCreator sql = new SQLCreator();

				sql.add("");
				sql.add("INSERT INTO OW_SELL_COST_MST (");
				sql.add("    VERSION_CODE");
				sql.add("  , NENDO       ");
				sql.add("  , AMOUNT_JPY  ");
				sql.add("  , AMOUNT_USD  ");
				sql.add("  , INP_DATE    ");
				sql.add("  , UPD_DATE    ");
				sql.add("  , PRG_ID      ");
				sql.add("  , USR_ID      ");
				sql.add(") VALUES (      ");
				sql.add("    ? ", emp.getVersionCode());
				sql.add("  , ? ", emp.getYear());
				sql.add("  , ? ", emp.getAmountJPY());
				sql.add("  , ? ", emp.getAmountUSD());

				// Same inpDate rule as the other entry methods.
				if (inpDate == null) {
					sql.addYMDHMS("  , ?", getNow());
					sql.add("  , ?", "");
				} else {
					sql.addYMDHMS("  , ?", inpDate);
					sql.addYMDHMS("  , ?", getNow());
				}
				sql.add("  , ?", getProgramCode());
				sql.add("  , ?", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 用船料率を登録する
	 * 
	 * @param listHrRate
	 * @param inpDate
	 * @throws TException
	 */
	@Override
	public void entryHrRate(List<SimulationElements> listHrRate, Date inpDate) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// Each bean must hold one year and one hire rate; rows from getHrRate carry per-year
			// lists and so must be split into one bean per year first.
			for (SimulationElements emp : listHrRate) {

				SQLCreator sql = new SQLCreator();

				sql.add("");
				sql.add("INSERT INTO OW_HIRE_RATE_MST (");
				sql.add("    VERSION_CODE");
				sql.add("  , NENDO       ");
				sql.add("  , SHIP_FORM   ");
				sql.add("  , HR_RT_DOLL  ");
				sql.add("  , INP_DATE    ");
				sql.add("  , UPD_DATE    ");
				sql.add("  , PRG_ID      ");
				sql.add("  , USR_ID      ");
				sql.add(") VALUES (");
				sql.add("    ? ", emp.getVersionCode());
				sql.add("  , ? ", emp.getYear());
				// Takes the first two characters of the "code:name" text built by getHrRate; a
				// shorter or null ship form throws, and the exception is wrapped in TException
				// below.
				sql.add("  , ? ", emp.getShipForm().substring(0, 2));
				sql.add("  , ? ", emp.getHrRate());
				// Same inpDate rule as the other entry methods.
				if (inpDate == null) {
					sql.addYMDHMS("  , ?", getNow());
					sql.add("  , ?", "");
				} else {
					sql.addYMDHMS("  , ?", inpDate);
					sql.addYMDHMS("  , ?", getNow());
				}
				sql.add("  , ?", getProgramCode());
				sql.add("  , ?", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 登録売建Rateを登録する
	 * 
	 * @param listUpRate
	 * @param inpDate
	 * @throws TException
	 */
	@Override
	public void entryUpRate(List<SimulationElements> listUpRate, Date inpDate) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// One INSERT per bean, each holding one year's up rate.
			for (SimulationElements emp : listUpRate) {

				SQLCreator sql = new SQLCreator();

				sql.add("");
				sql.add("INSERT INTO OW_UP_RATE_MST (");
				sql.add("    VERSION_CODE");
				sql.add("  , NENDO       ");
				sql.add("  , CFP_SUBJECT_CODE   ");
				sql.add("  , UP_RATE     ");
				sql.add("  , INP_DATE    ");
				sql.add("  , UPD_DATE    ");
				sql.add("  , PRG_ID      ");
				sql.add("  , USR_ID      ");
				sql.add(") VALUES (");
				sql.add("    ? ", emp.getVersionCode());
				sql.add("  , ? ", emp.getYear());
				// The ship cost item holds CFP_SUBJECT_CODE (see mappingUpRate), so no splitting
				// is needed, unlike the ship form and key rate.
				sql.add("  , ? ", emp.getShipCostItem());
				sql.add("  , ? ", emp.getUpRate());

				// Same inpDate rule as the other entry methods.
				if (inpDate == null) {
					sql.addYMDHMS("  , ?", getNow());
					sql.add("  , ?", "");
				} else {
					sql.addYMDHMS("  , ?", inpDate);
					sql.addYMDHMS("  , ?", getNow());
				}
				sql.add("  , ?", getProgramCode());
				sql.add("  , ?", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ベースレートを登録する
	 * 
	 * @param listBaseRate
	 * @param inpDate
	 * @throws TException
	 */
	@Override
	public void entryBaseRate(List<SimulationElements> listBaseRate, Date inpDate) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// One INSERT per bean, each holding one year's base rate.
			for (SimulationElements emp : listBaseRate) {

				SQLCreator sql = new SQLCreator();

				sql.add("");
				sql.add("INSERT INTO OW_BASE_RATE_MST (");
				sql.add("    VERSION_CODE   ");
				sql.add("  , NENDO          ");
				sql.add("  , LM_KEY_RATE_KBN");
				sql.add("  , RATE           ");
				sql.add("  , INP_DATE       ");
				sql.add("  , UPD_DATE       ");
				sql.add("  , PRG_ID         ");
				sql.add("  , USR_ID         ");
				sql.add(") VALUES (");
				sql.add("    ? ", emp.getVersionCode());
				sql.add("  , ? ", emp.getYear());
				// Cuts the code from the "code:name" text of getBaseRate: "AB:name" gives "AB"; a
				// one-character code "X:name" gives "X:" and the replace leaves "X".
				sql.add("  , ? ", emp.getKeyRate().substring(0, 2).replace(":", ""));
				sql.add("  , ? ", emp.getBaseRate());
				// Same inpDate rule as the other entry methods.
				if (inpDate == null) {
					sql.addYMDHMS("  , ?", getNow());
					sql.add("  , ?", "");
				} else {
					sql.addYMDHMS("  , ?", inpDate);
					sql.addYMDHMS("  , ?", getNow());
				}
				sql.add("  , ?", getProgramCode());
				sql.add("  , ?", getUserCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Rateを削除する
	 * 
	 * @param versionCode
	 * @throws TException
	 */
	@Override
	public void deleteRate(String versionCode) throws TException {

		// Removes every OW_RATE_MST row of the version, all years and rate types; no matching rows
		// is not an error for a SQL DELETE.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM    ");
			sql.add("    OW_RATE_MST");
			sql.add("WHERE");
			sql.add("    VERSION_CODE = ? ", versionCode);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 売上原価を削除する
	 * 
	 * @param versionCode
	 * @throws TException
	 */
	@Override
	public void deleteSellCost(String versionCode) throws TException {

		// Removes all cost-of-sales rows of the version, for every year.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM          ");
			sql.add("    OW_SELL_COST_MST ");
			sql.add("WHERE");
			sql.add("    VERSION_CODE = ? ", versionCode);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 用船料率を削除する
	 * 
	 * @param versionCode
	 * @throws TException
	 */
	@Override
	public void deleteHrRate(String versionCode) throws TException {

		// Removes all hire rate rows of the version, for every ship form and year.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM          ");
			sql.add("    OW_HIRE_RATE_MST ");
			sql.add("WHERE");
			sql.add("    VERSION_CODE = ? ", versionCode);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 登録売建レートを削除する
	 * 
	 * @param versionCode
	 * @throws TException
	 */
	@Override
	public void deleteUpRate(String versionCode) throws TException {

		// Removes all up rate rows of the version, for every subject code and year.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM        ");
			sql.add("    OW_UP_RATE_MST ");
			sql.add("WHERE");
			sql.add("    VERSION_CODE = ? ", versionCode);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ベースレートを削除する
	 * 
	 * @param versionCode
	 * @throws TException
	 */
	@Override
	public void deleteBaseRate(String versionCode) throws TException {

		// Removes all base rate rows of the version, for every key rate and year.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM          ");
			sql.add("    OW_BASE_RATE_MST ");
			sql.add("WHERE");
			sql.add("    VERSION_CODE = ? ", versionCode);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * バージョンマスタを削除する
	 * 
	 * @param versionCode
	 * @throws TException
	 */
	@Override
	public void deleteVersion(String versionCode) throws TException {

		// Removes only the version master row; the rate tables are cleared by their own delete
		// methods.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM OW_VERSION_MST ");
			sql.add("WHERE VERSION_CODE = ? ", versionCode);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * エクセルを作成する。用船料率が無い場合はnullを返す。
	 *
	 * @param condition
	 * @return byte[]
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(SimulationElementsSearchCondition condition) throws TException {
		try {
			// All five readers run with the same condition before any check, each on its own
			// connection.
			List<SimulationElements> listRate = getRate(condition);
			List<SimulationElements> listHrRate = getHrRate(condition);
			List<SimulationElements> listUpRate = getUpRate(condition);
			List<SimulationElements> listSellCost = getSellCost(condition);
			List<SimulationElements> listBaseRate = getBaseRate(condition);

			// getHrRate returns a list or throws, so only the empty case applies here: it happens
			// when OW_SHIP_FORM_MST has no rows, even if other data exists.
			if (listHrRate == null || listHrRate.isEmpty()) {
				return null;
			}

			// The current user's language is passed to the spreadsheet builder.
			SimulationElementsExcel exl = new SimulationElementsExcel(getUser().getLanguage());

			// The builder gets the condition plus all five lists and returns the workbook bytes.
			return exl.getExcel(condition, listRate, listHrRate, listUpRate, listSellCost, listBaseRate);
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws Exception
	 */
	protected SimulationElements mappingTerm(ResultSet rs) throws Exception {

		SimulationElements bean = new SimulationElements();

		// JDBC getInt returns 0 for SQL NULL, so a null YEAR_TERM becomes a term of 0.
		bean.setYearTerm(rs.getInt("YEAR_TERM"));

		return bean;
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws Exception
	 */
	protected SimulationElements mappingRate(ResultSet rs) throws Exception {
		SimulationElements bean = new SimulationElements();

		// NENDO is always present here because getRate selects it from the bound year, not from
		// the joined table.
		bean.setYear(rs.getInt("NENDO"));
		// Null when the LEFT JOIN in getRate found no rate for that year.
		bean.setRate(rs.getBigDecimal("RATE"));

		return bean;
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws Exception
	 */
	protected SimulationElements mappingSellCost(ResultSet rs) throws Exception {
		SimulationElements bean = new SimulationElements();

		bean.setYear(rs.getInt("NENDO"));
		// Both amounts are null when no cost row exists for that year.
		bean.setAmountJPY(rs.getBigDecimal("AMOUNT_JPY"));
		bean.setAmountUSD(rs.getBigDecimal("AMOUNT_USD"));

		return bean;
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws Exception
	 */
	protected SimulationElements mappingHrRate(ResultSet rs, int yearTerm, int strYear) throws Exception {
		SimulationElements bean = new SimulationElements();
		// The "code:name" text is stored whole; entryHrRate extracts the code.
		bean.setShipForm(rs.getString("SHIP_FORM"));

		List<BigDecimal> list = new ArrayList<BigDecimal>();

		for (int i = 0; i < yearTerm; i++) {
			// JDBC columns are 1-based and column 1 is SHIP_FORM, so year i is column 2 + i;
			// yearTerm must equal the count used to build the query, or the index runs past the
			// last column.
			list.add(rs.getBigDecimal(2 + i));
		}

		// Storing term and start year lets list index k be read as year strYear + k.
		bean.setYearTerm(yearTerm);
		bean.setStrYear(strYear);
		bean.setHrRateList(list);

		return bean;
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws Exception
	 */
	protected SimulationElements mappingUpRate(ResultSet rs, int yearTerm, int strYear) throws Exception {
		SimulationElements bean = new SimulationElements();
		// The subject code goes into the ship cost item field, which entryUpRate writes back to
		// CFP_SUBJECT_CODE.
		bean.setShipCostItem(rs.getString("CFP_SUBJECT_CODE"));
		bean.setShipCostItemName(rs.getString("SHIP_COST_ITEM_NAME"));

		List<BigDecimal> list = new ArrayList<BigDecimal>();

		for (int i = 0; i < yearTerm; i++) {
			// Offset 3 because columns 1 and 2 are the subject code and item name; example:
			// yearTerm 2 reads columns 3 and 4.
			list.add(rs.getBigDecimal(3 + i));
		}
		bean.setYearTerm(yearTerm);
		bean.setStrYear(strYear);
		bean.setUpRateList(list);

		return bean;
	}

	/**
	 * マッピング処理
	 *
	 * @param rs ResultSet
	 * @return SimulationElements
	 * @throws Exception
	 */
	protected SimulationElements mappingBaseRate(ResultSet rs, int yearTerm, int strYear) throws Exception {
		SimulationElements bean = new SimulationElements();
		// The "code:name" text is stored whole; entryBaseRate cuts the code out.
		bean.setKeyRate(rs.getString("KEY_RATE"));

		List<BigDecimal> list = new ArrayList<BigDecimal>();

		for (int i = 0; i < yearTerm; i++) {
			// Offset 2 because column 1 is KEY_RATE; each null year value stays null in the list.
			list.add(rs.getBigDecimal(2 + i));
		}

		bean.setYearTerm(yearTerm);
		bean.setStrYear(strYear);
		bean.setBaseRateList(list);

		return bean;
	}
}
