package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * Fills T_OW0270_TOTAL rows per company and vessel. AMOUNT_n holds the value for startYear + n,
 * and AMOUNT_0 is the start year.
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** ヘッダーデータ */
	protected FinancialProjectionBook book = null;

	/** コネクション */
	protected Connection conn = null;

	/**
	 * SQL作成クラス
	 */
	protected class FPSQLCreator extends SQLCreator {

		/**
		 * @return SQL
		 */
		@Override
		public String toSQL() {
			return super.toSQL();
		}

	}

	/**
	 * 2-2. 『建設仮勘定』の作成 <br>
	 */
	protected void makeDetail_2_2() throws Exception {

		debug("detail-2-BS-②建設仮勘定の作成");

		/*
		 * D2020建設仮勘定残額
		 */
		// SQLの作成

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add("  SELECT dtl.KAI_CODE ");
		sql.add("        ,dtl.VESSEL_CODE ");
		sql.add("        ,SUM(NVL(dtl.AMOUNT_0, 0)) AMOUNT_0 ");
		sql.add("  FROM   T_OW0270_TOTAL dtl ");
		sql.add("  WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.D2020.toString());
		sql.add("  GROUP  BY dtl.KAI_CODE ");
		sql.add("           ,dtl.VESSEL_CODE ");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		Map<String, BigDecimal> balanceMap = new HashMap<String, BigDecimal>();
		while (rs.next()) {
			// 会社+船舶
			String key = rs.getString("KAI_CODE") + "<>" + Util.avoidNull(rs.getString("VESSEL_CODE"));
			// GROUP BY gives one row per company and vessel, so put never overwrites. A null
			// vessel code becomes part of the key through avoidNull.
			balanceMap.put(key, rs.getBigDecimal("AMOUNT_0"));
		}
		// Both are closed before the variables are reused for the second query.
		DBUtil.close(rs);
		DBUtil.close(statement);

		sql = new FPSQLCreator();

		sql.add("");
		sql.add("  SELECT hdr.KAI_CODE ");
		sql.add("        ,hdr.VESSEL_CODE ");
		sql.add("        ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, DELIVERY_DATE) NENDO ");
		sql.add("        ,kmk.CFP_KMK_CODE ");
		sql.add("        ,hdr.CUR_CODE ");
		sql.add("        ,kmk.KOK_NAME AS NAME_1 ");
		sql.add("        ,kmk.KOK_NAME AS NAME_2 ");

		// 各年度を作成
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {

			String col = "AMOUNT_" + (year - book.getStartYear());

			// Contract '02' uses the detail's own RATE; any other contract uses that year's column
			// of the H1000 row for the vessel.
			String rate = " NVL(CASE WHEN dtl.EXCHANGE_CONTRACT = '02' ";
			rate += "                THEN dtl.RATE ";
			rate += "                ELSE rate." + col;
			rate += "           END, 0) ";

			String rateJPY = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rateJPY += "            THEN 1 ";
			// For a non-JPY header a JPY amount is divided by the rate. A rate of 0 (including a
			// missing one, via the NVL above) is replaced by 1 so the division cannot fail.
			rateJPY += "            ELSE 1 / CASE WHEN " + rate + " = 0 THEN 1 ELSE " + rate + " END ";
			rateJPY += "        END";

			String rateUSD = " CASE WHEN hdr.CUR_CODE = 'USD' ";
			rateUSD += "            THEN 1 ";
			// For a non-USD header a USD amount is multiplied by the rate, so a missing rate makes
			// the USD part count 0.
			rateUSD += "            ELSE " + rate;
			rateUSD += "        END";

			// Sale-year factor: years after SELL_NENDO count 0, the sale year counts SELL_TUKIDO /
			// 12 (6 gives 0.5), and earlier years count in full.
			sql.add("       ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year);
			sql.add("             WHEN ? = hdr.SELL_NENDO ", year);
			sql.add("             THEN hdr.SELL_TUKIDO / 12 ");
			sql.add("             ELSE 1 END ");

			sql.add("       * SUM(CASE WHEN PKG_CMP_MST.getNendo(hdr.KAI_CODE, dtl.DUE_DATE) = ? ", year);
			sql.add("                      THEN NVL(dtl.AMOUNT_USD, 0) ");
			sql.add("                         * " + rateUSD);
			sql.add("                         + NVL(dtl.AMOUNT_JPY, 0) ");
			sql.add("                         * " + rateJPY);
			sql.add("                      ELSE 0 ");
			sql.add("             END) AS " + col);

		}

		sql.add("  FROM   T_OW0270_HDR hdr ");
		sql.add("  INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2020.toString());
		sql.add("  LEFT   JOIN OW_SHIPBUILD_DTL dtl ON dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                      AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");
		// Only installments due on or before delivery add to the balance.
		sql.add("                                      AND dtl.DUE_DATE <= hdr.DELIVERY_DATE ");
		sql.add("  LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                 AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                 AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());
		sql.add("  WHERE  hdr.VESSEL_CODE IS NOT NULL ");
		sql.add("  GROUP  BY hdr.KAI_CODE ");
		sql.add("           ,hdr.VESSEL_CODE ");
		sql.add("           ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, DELIVERY_DATE) ");
		sql.add("           ,hdr.SELL_NENDO ");
		sql.add("           ,hdr.SELL_TUKIDO ");
		sql.add("           ,kmk.CFP_KMK_CODE ");
		sql.add("           ,kmk.KOK_NAME ");
		sql.add("           ,hdr.CUR_CODE ");

		statement = DBUtil.getStatement(conn);
		rs = DBUtil.select(statement, sql);

		while (rs.next()) {

			int nendo = rs.getInt("NENDO");

			List<BigDecimal> list = new ArrayList<BigDecimal>();
			// Reads AMOUNT_1 .. AMOUNT_(end-start-1), the same columns the loop above selects, so
			// list index i holds AMOUNT_(i+1).
			for (int i = 1; i < book.getEndYear() - book.getStartYear(); i++) {
				list.add(DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_" + i)));
			}

			String key = rs.getString("KAI_CODE") + "<>" + Util.avoidNull(rs.getString("VESSEL_CODE"));
			BigDecimal prev = DecimalUtil.avoidNull(balanceMap.get(key));

			// The opening D2020 balance (AMOUNT_0) is added to the first projected year, and the
			// loop below then turns each year's additions into a running balance. With start 2020,
			// end 2024, prev 100 and additions 10, 20, 30 the list becomes 110, 130, 160. This
			// needs endYear > startYear + 1; otherwise the list is empty and get(0) throws.
			list.set(0, list.get(0).add(prev));

			for (int i = 1; i < list.size(); i++) {
				list.set(i, list.get(i).add(list.get(i - 1)));
			}

			for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
				// From the delivery year on, the balance is zero. Index year - startYear - 1 maps
				// year to its list slot, so with delivery in 2023 the example above becomes 110,
				// 130, 0.
				if (year >= nendo) { // 引渡年度以降
					list.set(year - book.getStartYear() - 1, BigDecimal.ZERO); // 0にする
				}
			}

			// SQLの作成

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

			// Column AMOUNT_i gets list element i-1; both loops must run over the same list size.
			for (int i = 1; i <= list.size(); i++) {
				sql.add("   ,AMOUNT_? ", i);
			}

			sql.add(" ) ");
			sql.add(" VALUES ( ");
			sql.add("    ? ", rs.getString("KAI_CODE"));
			sql.add("   ,? ", rs.getString("VESSEL_CODE"));
			sql.add("   ,? ", rs.getString("CFP_KMK_CODE"));
			sql.add("   ,? ", rs.getString("CUR_CODE"));
			sql.add("   ,? ", rs.getString("NAME_1"));
			sql.add("   ,? ", rs.getString("NAME_2"));

			for (int i = 0; i < list.size(); i++) {
				sql.add("   ,? ", list.get(i));
			}

			sql.add(" ) ");

			// Each row is inserted while the result set is still open on the same connection.
			execute(conn, sql);

		}

		DBUtil.close(rs);
		DBUtil.close(statement);
	}

	/**
	 * 2-3.『船舶』の作成 <br>
	 */
	protected void makeDetail_2_3() throws Exception {

		debug("detail-2-BS-③船舶の作成");

		/*
		 * D2030船舶
		 */
		// SQLの作成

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

		// 各年度を作成
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}

		sql.add(" ) ");
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.CUR_CODE ");
		sql.add("       ,kmk.KOK_NAME AS NAME_1 ");
		sql.add("       ,kmk.KOK_NAME AS NAME_2 ");

		// 各年度を作成
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {

			String col = "AMOUNT_" + (year - book.getStartYear());

			// Unlike the construction balance, the vessel value is zero from the sale year itself
			// onward, with no part-year factor.
			sql.add("       ,CASE WHEN ? >= hdr.SELL_NENDO ", year);
			sql.add("             THEN 0 ");
			sql.add("             ELSE 1 END ");
			// A book value at the start of fiscal year NENDO is reported as the balance of year
			// NENDO - 1.
			sql.add("      * SUM(CASE WHEN (dtl.NENDO - 1) = ? ", year);
			sql.add("                     THEN NVL(dtl.BEGIN_BOKA_COST, 0) ");
			sql.add("                 ELSE 0 ");
			sql.add("            END) AS " + col);

		}

		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2030.toString());
		sql.add(" LEFT   JOIN FA_TRADE_DTL dtl ON dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                     AND dtl.ASSET_NO = hdr.VESSEL_CODE ");
		sql.add("                                     AND dtl.BOOK_NO = 1 ");
		sql.add("                                     AND dtl.SWK_BOOK_NO = 1 ");
		// Only book 1 and journal book 1 trades on or after delivery are counted.
		sql.add("                                     AND dtl.TRANSACT_DATE >= hdr.DELIVERY_DATE ");
		sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP  BY hdr.KAI_CODE ");
		sql.add("          ,hdr.VESSEL_CODE ");
		sql.add("          ,hdr.SELL_NENDO ");
		sql.add("          ,hdr.SELL_TUKIDO ");
		sql.add("          ,kmk.CFP_KMK_CODE ");
		sql.add("          ,kmk.KOK_NAME ");
		sql.add("          ,hdr.CUR_CODE ");

		execute(conn, sql);
	}

	/**
	 * 2-4.『その他資産』の作成 <br>
	 */
	protected void makeDetail_2_4() throws Exception {

		debug("detail-2-BS-④その他資産→前年度からコピー");

		/*
		 * D2040その他資産
		 */
		// SQLの作成

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" UPDATE T_OW0270_TOTAL dtl ");
		// AMOUNT_1 is set here, so the loop starts at startYear + 2. The D2040 row must already
		// exist with its AMOUNT_0, which is copied into every projected year.
		sql.add(" SET AMOUNT_1 = AMOUNT_0 ");
		for (int year = book.getStartYear() + 2; year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());
			sql.add("       ," + col + " = AMOUNT_0 ");
		}
		sql.add(" WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.D2040.toString());

		execute(conn, sql);

	}

	/**
	 * 2-5. 『資産合計』の作成<br>
	 */
	protected void makeDetail_2_5() throws Exception {

		debug("detail-2-BS-⑤資産合計の作成");

		// SQLの作成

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

		// 各年度を作成
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}

		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		// Unlike the other items, the total includes AMOUNT_0. D2010 to D2040 must already be
		// inserted before this runs.
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {

			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D2010.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D2020.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D2030.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D2040.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", year - book.getStartYear());

		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2050.toString());
		// 1 = 2 lets every item condition start with OR. The CASE has no ELSE, but the WHERE keeps
		// only D2010 to D2040, so every row gets factor 1.
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2010.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2020.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2030.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2040.toString());
		sql.add("       ) ");
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		// Rows are grouped by currency, so items of one vessel in different currencies give
		// separate totals.
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * 2-6. 『長期借入金』の作成 <br>
	 */
	protected void makeDetail_2_6() throws Exception {

		debug("detail-2-BS-⑥長期借入金の作成");

		/*
		 * D2060長期借入金
		 */

		// 借入ヘッダーの船舶列名
		String vesselColumn = getLoanVesselColumn();

		// SQLの作成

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

		// 各年度を作成
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}

		sql.add(" ) ");
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.CUR_CODE ");
		sql.add("       ,kmk.KOK_NAME AS NAME_1 ");
		sql.add("       ,kmk.KOK_NAME AS NAME_2 ");

		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			// Only years that have a loan detail get a balance; other years sum to 0.
			sql.add("       ,SUM(CASE WHEN d2.NENDO = ? ", year);
			sql.add("                 THEN NVL(loandtl.LMD_ZAN_K_KIN, 0) ");
			sql.add("                 ELSE 0 ");
			sql.add("            END) AS AMOUNT_? ", year - book.getStartYear());
		}

		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2060.toString());
		sql.add(" LEFT   JOIN (SELECT  d2.KAI_CODE ");
		sql.add("                     ,d2.LMD_KARI_NO ");
		sql.add("                     ,d2.LMD_CAPITAL_KBN ");
		// The column name comes from getLoanVesselColumn and is written into the SQL text, not
		// bound.
		sql.add("                     ,h2." + vesselColumn + " VESSEL_CODE");
		sql.add("                     ,PKG_CMP_MST.getNendo(d2.KAI_CODE, d2.LMD_BNK_DATE) AS NENDO ");
		// For each loan and fiscal year of LMD_BNK_DATE, the highest sequence number marks the
		// last detail of that year. Its remaining balance is joined below and summed over the
		// vessel's loans.
		sql.add("                     ,MAX(d2.LMD_SEQ_NO) AS LMD_SEQ_NO ");
		sql.add("              FROM   LM_LOAN_HDR h2 ");
		// Joining the header here limits loans to vessels present in T_OW0270_HDR.
		sql.add("              INNER JOIN T_OW0270_HDR hdr ON hdr.KAI_CODE = h2.KAI_CODE ");
		sql.add("                                       AND hdr.VESSEL_CODE = h2." + vesselColumn);
		sql.add("              INNER JOIN LM_LOAN_DTL d2 ON h2.KAI_CODE = d2.KAI_CODE ");
		sql.add("                                       AND h2.LMH_KARI_NO = d2.LMD_KARI_NO ");
		sql.add("                                       AND h2.LMH_CAPITAL_KBN = d2.LMD_CAPITAL_KBN ");
		// Only loans with capital flag 1 and contract flag 0 are counted.
		sql.add("              WHERE  h2.LMH_CAPITAL_KBN = 1 ");
		sql.add("              AND    h2.CONTRACT_KBN = 0 ");
		sql.add("              GROUP BY d2.KAI_CODE ");
		sql.add("                      ,d2.LMD_KARI_NO ");
		sql.add("                      ,d2.LMD_CAPITAL_KBN ");
		sql.add("                      ,h2." + vesselColumn + "");
		sql.add("                      ,PKG_CMP_MST.getNendo(d2.KAI_CODE, d2.LMD_BNK_DATE)");
		sql.add("              ) d2 ON  d2.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                   AND d2.VESSEL_CODE = hdr.VESSEL_CODE ");

		sql.add(" LEFT   JOIN LM_LOAN_DTL loandtl ON loandtl.KAI_CODE = d2.KAI_CODE ");
		sql.add("                                AND loandtl.LMD_KARI_NO = d2.LMD_KARI_NO ");
		sql.add("                                AND loandtl.LMD_CAPITAL_KBN = d2.LMD_CAPITAL_KBN ");
		sql.add("                                AND loandtl.LMD_SEQ_NO = d2.LMD_SEQ_NO ");

		sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP  BY hdr.KAI_CODE ");
		sql.add("          ,hdr.VESSEL_CODE ");
		sql.add("          ,kmk.CFP_KMK_CODE ");
		sql.add("          ,kmk.KOK_NAME ");
		sql.add("          ,hdr.CUR_CODE ");

		execute(conn, sql);

	}

	/**
	 * 2-7.『その他負債』の作成 <br>
	 */
	protected void makeDetail_2_7() throws Exception {

		debug("detail-2-BS-⑦その他負債→前年度からコピー");

		/*
		 * D2070その他負債
		 */
		// SQLの作成

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" UPDATE T_OW0270_TOTAL dtl ");
		// Same copy as for D2040: the D2070 row must already exist, and its AMOUNT_0 fills every
		// projected year.
		sql.add(" SET AMOUNT_1 = AMOUNT_0 ");
		for (int year = book.getStartYear() + 2; year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());
			sql.add("       ," + col + " = AMOUNT_0 ");
		}
		sql.add(" WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.D2070.toString());

		execute(conn, sql);

	}

}
