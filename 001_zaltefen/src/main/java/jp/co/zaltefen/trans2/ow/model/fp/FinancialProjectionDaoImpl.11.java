package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * Builds the balance-sheet and cash-flow detail rows of T_OW0270_TOTAL. Each step reads rows that
 * earlier steps wrote, so the call order matters. Each amount column AMOUNT_n holds the year
 * startYear + n, and the last year is endYear - 1. For example, start 2020 and end 2025 gives
 * AMOUNT_0 to AMOUNT_4.
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** Excelテンプレートに対応したBean */
	protected FinancialProjectionBook book = null;

	/**
	 * Every statement runs on this one connection, so all steps see each other's inserted rows.
	 */
	protected Connection conn = null;

	protected class FPSQLCreator extends SQLCreator {
		@Override
		public String toSQL() {
			return super.toSQL();
		}
	}

	/**
	 * Inserts the D2080 total as D2060 + D2070 for each company, vessel and currency. D2080 must
	 * exist before makeDetail_2_12 runs.
	 */
	protected void makeDetail_2_8() throws Exception {
		debug("detail-2-BS-⑧負債合計の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		// This list of insert columns and the SUM loop below must cover the same year range, or
		// the column counts will differ.
		for (int ii = book.getStartYear(); ii < book.getEndYear(); ii++) {
			sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int ii = book.getStartYear(); ii < book.getEndYear(); ii++) {
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D2060.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D2070.toString());
			// The CASE has no ELSE, but the WHERE clause admits only the two listed codes, so the
			// factor is always 1. NVL gives 0 instead of NULL when neither row has a value for
			// that year.
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", ii - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		// The join on a fixed code takes the target item's code and name from the master. If the
		// master has no such code, nothing is inserted.
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2080.toString());

		// "1 = 2" lets every code condition start with OR.
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2060.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2070.toString());
		sql.add("       ) ");
		// Rows without a vessel are left out of every detail total.
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * Copies AMOUNT_0 of the D2090 rows into every later year. This must run before
	 * makeDetail_2_11, which adds these amounts.
	 */
	protected void makeDetail_2_9() throws Exception {
		debug("detail-2-BS-⑨資本金→前年度からコピー");

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" UPDATE T_OW0270_TOTAL dtl ");
		// AMOUNT_1 is set here without a leading comma, so the loop below starts at offset 2. For
		// example, start 2020 and end 2024 sets AMOUNT_1, AMOUNT_2 and AMOUNT_3.
		sql.add(" SET AMOUNT_1 = AMOUNT_0 ");

		for (int ii = book.getStartYear() + 2; ii < book.getEndYear(); ii++) {
			String col = "AMOUNT_" + (ii - book.getStartYear());
			sql.add("       ," + col + " = AMOUNT_0 ");
		}
		sql.add(" WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.D2090.toString());

		execute(conn, sql);
	}

	/**
	 * Builds D2100 as a running balance. The opening value is NUM_2 of D2130 plus D2140, and each
	 * later year adds that year's D1170 amount. The rows are inserted from Java, one per group.
	 * This must run before makeDetail_2_11.
	 */
	protected void makeDetail_2_10() throws Exception {
		debug("detail-2-BS-⑩剰余金の作成(SELECT->INSERT)");

		Statement statement = null;
		ResultSet rs = null;

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		// ELSE 0 is needed here because the WHERE clause admits three codes and each column should
		// count only some of them.
		sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
		sql.add("              WHEN ? THEN NVL(dtl.NUM_2, 0) ", FPItem.D2130.toString());
		sql.add("              WHEN ? THEN NVL(dtl.NUM_2, 0) ", FPItem.D2140.toString());
		sql.add("              ELSE 0 ");
		sql.add("              END) AS AMOUNT_0 ");

		// From offset 1 on, only D1170 counts, so these columns hold each year's change, not a
		// balance.
		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {

			String col = "AMOUNT_" + (ii - book.getStartYear());
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN NVL(dtl." + col + ", 0) ", FPItem.D1170.toString());
			sql.add("              ELSE 0 ");
			sql.add("              END) AS " + col);
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("  INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2100.toString());

		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2130.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2140.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1170.toString());
		sql.add("       ) ");
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");
		sql.add("         ,dtl.CUR_CODE ");

		statement = DBUtil.getStatement(conn);
		rs = DBUtil.select(statement, sql);
		// Each result row is one company, vessel and currency group, and it gives one inserted
		// D2100 row.
		while (rs.next()) {

			List<BigDecimal> list = new ArrayList<BigDecimal>();
			for (int ii = 0; ii < book.getEndYear() - book.getStartYear(); ii++) {
				list.add(DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_" + ii)));
			}

			// 前計+当期
			for (int ii = 1; ii < book.getEndYear() - book.getStartYear(); ii++) {
				// Running total. For example, 100, 10, -5, 20 becomes 100, 110, 105, 125.
				list.set(ii, list.get(ii - 1).add(list.get(ii)));
			}

			// DBにINSERT
			sql = new FPSQLCreator();
			sql.add("");
			sql.add(" INSERT INTO T_OW0270_TOTAL ");
			sql.add(" ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,CFP_KMK_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,NAME_1 ");
			sql.add("   ,NAME_2 ");
			for (int ii = book.getStartYear(); ii < book.getEndYear(); ii++) {
				sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
			}
			sql.add(" ) ");
			sql.add(" VALUES ( ");
			sql.add("    ? ", rs.getString("KAI_CODE"));
			sql.add("   ,? ", rs.getString("VESSEL_CODE"));
			sql.add("   ,? ", rs.getString("CFP_KMK_CODE"));
			sql.add("   ,? ", rs.getString("CUR_CODE"));
			sql.add("   ,? ", rs.getString("NAME_1"));
			sql.add("   ,? ", rs.getString("NAME_2"));

			// The values are in offset order, matching the AMOUNT_ column list above.
			for (int ii = 0; ii < book.getEndYear() - book.getStartYear(); ii++) {
				sql.add("   ,? ", list.get(ii));
			}
			sql.add(" ) ");

			execute(conn, sql);
		}

		DBUtil.close(rs);
		DBUtil.close(statement);
	}

	/**
	 * Inserts D2110 as D2090 + D2100. It relies on makeDetail_2_9 and makeDetail_2_10 having run
	 * first.
	 */
	protected void makeDetail_2_11() throws Exception {
		debug("detail-2-BS-⑪資本合計の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int ii = book.getStartYear(); ii < book.getEndYear(); ii++) {
			sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int ii = book.getStartYear(); ii < book.getEndYear(); ii++) {
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D2090.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D2100.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", ii - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2110.toString());

		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2090.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2100.toString());
		sql.add("       ) ");
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * Inserts D2120 as D2080 + D2110. It needs makeDetail_2_8 and makeDetail_2_11 done first.
	 */
	protected void makeDetail_2_12() throws Exception {
		debug("detail-2-BS-⑫負債資本合計の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int ii = book.getStartYear(); ii < book.getEndYear(); ii++) {
			sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int ii = book.getStartYear(); ii < book.getEndYear(); ii++) {
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D2080.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D2110.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", ii - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2120.toString());

		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2080.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2110.toString());
		sql.add("       ) ");
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * Copies the D1010 amounts to D3010. There is no GROUP BY, so each source row gives its own
	 * inserted row.
	 */
	protected void makeDetail_3_1A() throws Exception {
		debug("detail-3-CF-直接法-①貸船料の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		// The cash-flow rows start at offset 1. AMOUNT_0 is not written here.
		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		// The select list must cover the same offsets as the insert column list above.
		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", ii - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3010.toString());
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1010.toString());
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * Copies the D1020 amounts to D3020, one inserted row per source row, from offset 1 on.
	 */
	protected void makeDetail_3_2A() throws Exception {
		debug("detail-3-CF-直接法-②船費の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", ii - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3020.toString());
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1020.toString());
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * Copies the D1030 amounts to D3030, one inserted row per source row, from offset 1 on.
	 */
	protected void makeDetail_3_3A() throws Exception {
		debug("detail-3-CF-直接法-③販管費の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", ii - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3030.toString());
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1030.toString());
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * Unlike the copies above, this step sums the D1160 rows, so each company, vessel and currency
	 * gets one D3035 row from offset 1 on.
	 */
	protected void makeDetail_3_4A() throws Exception {
		debug("detail-3-CF-直接法-④法人税等");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("   ,AMOUNT_? ", ii - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int ii = book.getStartYear() + 1; ii < book.getEndYear(); ii++) {
			sql.add("         ,SUM(NVL(dtl.AMOUNT_?, 0)) ", ii - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3035.toString());
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1160.toString());
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}
}
