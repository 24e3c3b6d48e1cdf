package jp.co.zaltefen.trans2.ow.model.fp;

import java.sql.Connection;

import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * 財務予測DAO実装
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** 財務予測ブック */
	protected FinancialProjectionBook book = null;

	/** DBコネクション */
	protected Connection conn = null;

	/**
	 * SQLCreator
	 */
	protected class FPSQLCreator extends SQLCreator {

		/**
		 * @see jp.co.zaltefen.trans2.common.db.SQLCreator#toSQL()
		 */
		@Override
		public String toSQL() {
			return super.toSQL();
		}

	}

	/**
	 * detail-3-CF-直接法-⑤営業キャッシュフローの作成
	 * @throws Exception
	 */
	protected void makeDetail_3_5A() throws Exception {

		debug("detail-3-CF-直接法-⑤営業キャッシュフローの作成");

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
		// Only years strictly between the start and end year are produced. Column n is the year
		// minus the start year, so for start 2020 and end 2025 this fills AMOUNT_1 to AMOUNT_4. If
		// the end year is at most one past the start, no amount columns are listed.
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) { // 年度
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		// INSERT ... SELECT matches columns by position. The amount columns selected below must
		// come from a loop with the same bounds and order as this list.
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) { // 年度
			String col = "AMOUNT_" + (faseward_year - book.getStartYear());
			// 金額が正の場合のみ減算対象とする
			String chosei = " CASE WHEN NVL(dtl." + col + ", 0) > 0 THEN 1 ELSE 0 END ";
			// The CASE has no ELSE, but the WHERE clause admits only the four listed codes, so it
			// never yields NULL.
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D3010.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D3020.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D3030.toString());
			sql.add("              WHEN ? THEN -1 * " + chosei, FPItem.D3035.toString());
			sql.add("              END * NVL(dtl." + col + ", 0)) ");
		}
		// This reads the D3010 to D3035 rows already in T_OW0270_TOTAL, so those rows must be
		// inserted before this runs.
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		// The join is on a constant code and only supplies the name. With no master row for D3080
		// nothing is inserted, and each extra master row adds another output row.
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3080.toString()); // 営業キャッシュフロー
		// Starting with the false "1 = 2" lets every item code be added as an identical OR line.
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3010.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3020.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3030.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3035.toString());
		sql.add("       ) ");
		// Rows without a vessel code are left out of every total built in this class.
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		// KOK_NAME is selected without aggregation, so it has to be grouped as well.
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * detail-3-CF-間接法-①当期純利益の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_1B() throws Exception {

		debug("detail-3-CF-間接法-①当期純利益の作成");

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
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			// The D1170 amounts are copied unchanged under code D3040, with NULL stored as 0.
			// Steps 2B to 4B do the same for their own source codes.
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", faseward_year - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3040.toString()); // 当期純利益（間接法）
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1170.toString()); // 当期純利益
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * detail-3-CF-間接法-②減価償却費の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_2B() throws Exception {

		debug("detail-3-CF-間接法-②減価償却費の作成");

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
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", faseward_year - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3050.toString()); // 減価償却費（間接法）
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1040.toString()); // 減価償却費
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * detail-3-CF-間接法-③支払利息の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_3B() throws Exception {

		debug("detail-3-CF-間接法-③支払利息の作成");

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
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", faseward_year - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3060.toString()); // 支払利息（間接法）
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1080.toString()); // 支払利息
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * detail-3-CF-間接法-④売却損益の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_4B() throws Exception {

		debug("detail-3-CF-間接法-④売却損益の作成");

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
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", faseward_year - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3070.toString()); // 売却損益（間接法）
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1120.toString()); // 売却損益
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * detail-3-CF-間接法-⑤営業キャッシュフローの作成
	 * @throws Exception
	 */
	protected void makeDetail_3_5B() throws Exception {

		// This reads the D3040 to D3070 rows written by makeDetail_3_1B to makeDetail_3_4B. It
		// must run after them, or the missing items count as nothing.
		debug("detail-3-CF-間接法-⑤営業キャッシュフローの作成");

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
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) { // 年度
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) { // 年度
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D3040.toString()); // 当期純利益（間接法）
			sql.add("              WHEN ? THEN  1 ", FPItem.D3050.toString()); // 減価償却費（間接法）
			sql.add("              WHEN ? THEN  1 ", FPItem.D3060.toString()); // 支払利息（間接法）
			// The sale gain or loss is the only item subtracted. For example, 100 + 20 + 5 - 8 =
			// 117.
			sql.add("              WHEN ? THEN -1 ", FPItem.D3070.toString()); // 売却損益（間接法）
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", faseward_year - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3080.toString()); // 営業キャッシュフロー
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3040.toString());

		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3050.toString());

		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3060.toString());

		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3070.toString());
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
	 * detail-3-CF-⑥固定資産取得の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_6() throws Exception {

		debug("detail-3-CF-⑥固定資産取得の作成");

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
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) { // 年度
			// For the first year the previous column is AMOUNT_0, so the table must hold that
			// column.
			String col0 = "NVL(dtl.AMOUNT_" + (faseward_year - book.getStartYear() - 1) + ", 0)"; // 前年度
			String col1 = "NVL(dtl.AMOUNT_" + (faseward_year - book.getStartYear()) + ", 0)"; //当年度
			// If SELL_NENDO is NULL the comparison is not true and the factor stays 1, so every
			// year counts. From the sale year onward the amount is forced to 0.
			sql.add("         ,CASE WHEN ? >= hdr.SELL_NENDO ", faseward_year); // 売却年度以降は0
			sql.add("             THEN 0 ");
			sql.add("             ELSE 1 END ");
			sql.add("        * SUM(CASE dtl.CFP_KMK_CODE ");
			// D2020 and D2030 contribute their change from the previous year. For example,
			// AMOUNT_2 50 and AMOUNT_1 30 give 20. D1040 contributes its current-year value as is.
			sql.add("              WHEN ? THEN " + col1 + " - " + col0, FPItem.D2020.toString());
			sql.add("              WHEN ? THEN " + col1 + " - " + col0, FPItem.D2030.toString());
			sql.add("              WHEN ? THEN " + col1, FPItem.D1040.toString());
			sql.add("              END) AS AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3090.toString()); // 固定資産取得
		sql.add("   INNER JOIN T_OW0270_HDR hdr ON hdr.KAI_CODE = dtl.KAI_CODE ");
		sql.add("                              AND hdr.VESSEL_CODE = dtl.VESSEL_CODE ");
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2020.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2030.toString());

		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1040.toString());
		sql.add("       ) ");
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");
		// SELL_NENDO is used outside the SUM, so it must be grouped; one value per vessel header
		// keeps one row per group.
		sql.add("         ,hdr.SELL_NENDO ");

		execute(conn, sql);
	}

	/**
	 * detail-3-CF-⑦固定資産売却の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_7() throws Exception {

		debug("detail-3-CF-⑦固定資産売却の作成");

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
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			sql.add("   ,AMOUNT_? ", faseward_year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,hdr.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int faseward_year = book.getStartYear() + 1; faseward_year < book.getEndYear(); faseward_year++) {
			String col = "AMOUNT_" + (faseward_year - book.getStartYear());
			// When the header currency is JPY, the rate is a multiplier. A missing rate gives 0,
			// so the sale amount becomes 0.
			String rateVal = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rateVal += "            THEN NVL(rate." + col + ", 0) ";
			// Otherwise the sale amount is divided by the rate. A NULL or zero rate is treated as
			// 1, which avoids division by zero and leaves the amount unconverted. For rate 150, a
			// sale of 150000 becomes 1000.
			rateVal += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rateVal += "        END";
			// The sale amount goes only into the column of the sale year; every other year is 0.
			sql.add("         ,CASE WHEN hdr.SELL_NENDO = ? ", faseward_year);
			sql.add("               THEN ");
			// No rate is applied when the sale currency equals the header currency.
			sql.add("                    CASE WHEN hdr.SELL_CUR_CODE = hdr.CUR_CODE ");
			sql.add("                         THEN 1 ");
			sql.add("                         ELSE " + rateVal);
			sql.add("                    END * NVL(hdr.SELL_IN_KIN, 0) ");
			sql.add("               ELSE 0 ");
			sql.add("          END AS " + col);
		}
		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3100.toString()); // 固定資産売却
		// A LEFT JOIN keeps vessels that have no H1000 rate row; their rate columns are NULL and
		// are handled by the CASE above.
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString()); // レート
		sql.add(" WHERE hdr.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

}
