package jp.co.zaltefen.trans2.ow.model.fp;
import java.sql.Connection;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * Builds the projection by inserting one T_OW0270_TOTAL row per company, vessel and item code.
 * Later steps read rows written by earlier steps, so the order of the calls matters.
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** 帳票オーダー */
	protected FinancialProjectionBook book = null;

	/** DBコネクション */
	protected Connection conn = null;

	/**
	 * 内部SQL用
	 */
	protected class FPSQLCreator extends SQLCreator {
		@Override
		public String toSQL() {
			return super.toSQL();
		}
	};

	/**
	 * detail-1-PL-⑫売却損益の作成
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_1_12() throws Exception {

		debug("detail-1-PL-⑫売却損益の作成");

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
		// Year columns run from the year after the start year up to the year before the end year.
		// Start 2020 and end 2024 give AMOUNT_1 to AMOUNT_3. With endYear <= startYear + 1 no
		// amount column is written.
		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {
			sql.add("   ,AMOUNT_? ", y - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("  SELECT hdr.KAI_CODE ");
		sql.add("        ,hdr.VESSEL_CODE ");
		sql.add("        ,kmk.CFP_KMK_CODE ");
		sql.add("        ,hdr.CUR_CODE ");
		sql.add("        ,kmk.KOK_NAME AS NAME_1 ");
		sql.add("        ,kmk.KOK_NAME AS NAME_2 ");

		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {

			String col = "AMOUNT_" + (y - book.getStartYear());

			// JPY headers multiply the sale amount by the year's rate and other currencies divide
			// by it. Rates come from the H1000 rows of T_OW0270_TOTAL, which must be inserted
			// before this runs.
			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			// A missing or zero rate becomes a divisor of 1, so a non-JPY header never divides by
			// zero; for a JPY header a missing rate gives 0 and so a zero amount.
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END" ;

			// Only the column whose year equals the sale year gets the gain; every other year gets
			// 0.
			sql.add("        ,SUM(CASE WHEN hdr.SELL_NENDO = ? ", y);
			sql.add("                  THEN CASE WHEN hdr.SELL_CUR_CODE = hdr.CUR_CODE ");
			sql.add("                            THEN 1 ");
			sql.add("                            ELSE " + rate);
			sql.add("                       END ");
			sql.add("                    * NVL(hdr.SELL_IN_KIN, 0) ");
			// Gain or loss is the converted sale amount minus book value, where book value is the
			// opening book cost less depreciation up to the sale month.
			sql.add("                    - (trade.BEGIN_BOKA_COST - depr.RIRON_KIN) ");
			sql.add("                  ELSE 0 ");
			sql.add("             END) AS " + col);
		}

		sql.add("  FROM   T_OW0270_HDR hdr ");
		// A constant-code inner join supplies the item code and name. If the master row is
		// missing, nothing is inserted.
		sql.add("  INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1120.toString());

		sql.add("  LEFT   JOIN (SELECT hdr.KAI_CODE ");
		sql.add("                     ,hdr.VESSEL_CODE ");
		sql.add("                     ,SUM(NVL(trade.BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST ");
		sql.add("               FROM   FA_TRADE_DTL trade ");
		sql.add("               INNER JOIN T_OW0270_HDR hdr ON  hdr.KAI_CODE = trade.KAI_CODE ");
		sql.add("                                           AND hdr.VESSEL_CODE = trade.ASSET_NO ");
		sql.add("                                           AND hdr.SELL_NENDO = trade.NENDO ");
		sql.add("               WHERE  trade.BOOK_NO = 1 ");
		sql.add("               AND    trade.SWK_BOOK_NO = 1 ");
		sql.add("               GROUP  BY hdr.KAI_CODE ");
		sql.add("                        ,hdr.VESSEL_CODE ");
		sql.add("                        ) trade ON  hdr.KAI_CODE = trade.KAI_CODE ");
		sql.add("                                AND hdr.VESSEL_CODE = trade.VESSEL_CODE ");

		sql.add("  LEFT   JOIN (SELECT hdr.KAI_CODE ");
		sql.add("                     ,hdr.VESSEL_CODE ");
		sql.add("                     ,SUM( ");
		sql.add("      CASE ");
		// Depreciation up to the sale month: SELL_TUKIDO = 3 gives 0 + DEPR_RIRON_COST_1 +
		// DEPR_RIRON_COST_2 + DEPR_RIRON_COST_3. A month outside 1 to 12 matches no branch and
		// yields NULL.
		for(int m = 1; m <= 12; m++) {
			sql.add("      WHEN hdr.SELL_TUKIDO = ? ", m);
			sql.add("      THEN 0 ");
			for(int i = 1; i <= m; i++) {
				sql.add(" + depr.DEPR_RIRON_COST_? ", i);
			}
		}
		sql.add("      END ");
		sql.add("                         ) RIRON_KIN ");
		sql.add("               FROM   FA_DEPR_DTL depr ");
		sql.add("               INNER JOIN T_OW0270_HDR hdr ON  hdr.KAI_CODE = depr.KAI_CODE ");
		sql.add("                                           AND hdr.VESSEL_CODE = depr.ASSET_NO ");
		sql.add("                                           AND hdr.SELL_NENDO = depr.NENDO ");
		sql.add("               WHERE  depr.BOOK_NO = 1 ");
		sql.add("               AND    depr.SWK_BOOK_NO = 1 ");
		sql.add("               GROUP  BY hdr.KAI_CODE ");
		sql.add("                        ,hdr.VESSEL_CODE ");
		sql.add("                        ) depr ON  hdr.KAI_CODE = depr.KAI_CODE ");
		sql.add("                               AND hdr.VESSEL_CODE = depr.VESSEL_CODE ");

		sql.add("  LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                 AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                 AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());

		// Headers without a vessel code are left out of the projection.
		sql.add("  WHERE  hdr.VESSEL_CODE IS NOT NULL ");

		// SELL_NENDO and SELL_TUKIDO are grouping keys, so each distinct sale year and month of a
		// vessel gives its own row.
		sql.add("  GROUP  BY hdr.KAI_CODE ");
		sql.add("           ,hdr.VESSEL_CODE ");
		sql.add("           ,hdr.SELL_NENDO ");
		sql.add("           ,hdr.SELL_TUKIDO ");
		sql.add("           ,kmk.CFP_KMK_CODE ");
		sql.add("           ,kmk.KOK_NAME ");
		sql.add("           ,hdr.CUR_CODE ");

		execute(conn, sql);
	}

	/**
	 * detail-1-PL-⑬その他特別利益→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_13() {
		debug("detail-1-PL-⑬その他特別利益→前年度のみ、当年度以降はゼロ");
	}

	/**
	 * detail-1-PL-⑭その他特別損失→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_14() {
		debug("detail-1-PL-⑭その他特別損失→前年度のみ、当年度以降はゼロ");
	}

	/**
	 * detail-1-PL-⑮税引前利益の作成
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_1_15() throws Exception {

		debug("detail-1-PL-⑮税引前利益の作成");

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
		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {
			sql.add("   ,AMOUNT_? ", y - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {

			// Pre-tax profit is D1110 + D1120 + D1130 - D1140. Those rows must already be in
			// T_OW0270_TOTAL, so this step runs after them.
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D1110.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D1120.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D1130.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1140.toString());
			sql.add(	  "              END * NVL(dtl.AMOUNT_?, 0)) ", y - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1150.toString());

		// "1 = 2" is never true, so each item code can follow on its own OR line.
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1110.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1120.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1130.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1140.toString());
		sql.add(       "       ) ");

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
	 * detail-1-PL-⑯法人税率等の作成
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_1_16() throws Exception {

		debug("detail-1-PL-⑯法人税率等の作成");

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
		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {
			sql.add("   ,AMOUNT_? ", y - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {

			sql.add("         ,SUM(NVL(dtl.AMOUNT_?, 0) ", y - book.getStartYear());
			// The corporate tax rate is a percentage: a profit of 1,000,000 at rate 30 gives
			// 300,000.
			sql.add("                         * ? / 100 ", book.getCorporateTaxRate());
			sql.add("             ) AS AMOUNT_? ", y - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1160.toString());

		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1150.toString());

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
	 * detail-1-PL-⑰当期純利益の作成
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_1_17() throws Exception {

		debug("detail-1-PL-⑰当期純利益の作成");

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
		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {
			sql.add("   ,AMOUNT_? ", y - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {

			String col = "AMOUNT_" + (y - book.getStartYear());

			// Tax is subtracted only when that year's tax amount is positive. With tax 300 on a
			// profit of 1000 the result is 700; with tax -150 on a loss of -500 the result stays
			// -500.
			String tax = " CASE WHEN NVL(dtl." + col + ", 0) > 0 THEN 1 ELSE 0 END ";

			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D1150.toString());
			sql.add("              WHEN ? THEN -1 * " + tax, FPItem.D1160.toString());
			sql.add(	  "              END * NVL(dtl." + col + ", 0)) ");
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1170.toString());

		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1150.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1160.toString());
		sql.add(       "       ) ");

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
	 * detail-2-BS-①現預金の作成
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_2_1() throws Exception {

		debug("detail-2-BS-①現預金の作成");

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
		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {
			sql.add("   ,AMOUNT_? ", y - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		for (int y = book.getStartYear() + 1; y < book.getEndYear(); y++) {
			// Each D3160 row is copied as is with no grouping, so duplicate D3160 rows for one
			// vessel give duplicate cash rows. D3160 must be written before this step.
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", y - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2010.toString());

		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D3160.toString());

		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

}
