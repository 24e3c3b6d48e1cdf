package jp.co.zaltefen.trans2.ow.model.fp;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	protected FinancialProjectionBook book = null;

	protected Connection conn = null;

	protected class FPSQLCreator extends SQLCreator {

		@Override
		public String toSQL() {
			return super.toSQL();
		}
	}

	/**
	 * Inserts the vessel cost rows (D1020) into T_OW0270_TOTAL with one INSERT per year, each
	 * filling only its own AMOUNT_n column. Years must run in ascending order because each later
	 * year reads the previous year's rows. The H1000 rate rows must already be in T_OW0270_TOTAL
	 * before this runs.
	 */
	protected void makeDetail_1_2() throws Exception {

		int year = book.getStartYear() + 1;

		// The first projected year always maps to AMOUNT_1.
		String col = "AMOUNT_" + (year - book.getStartYear());

		// 通貨別の換算式
		String rateJPY = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
		rateJPY += "            THEN 1 ";
		// A rate of 0 or no rate is treated as 1, so yen amounts then pass through unconverted.
		// With a rate of 150, a USD vessel's 1,500,000 yen becomes 10,000.
		rateJPY += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
		rateJPY += "        END";

		String rateUSD = " CASE WHEN hdr.CUR_CODE = 'USD' ";
		rateUSD += "            THEN 1 ";
		// With no rate, dollar amounts count as 0 for a non-USD vessel. With a rate of 150, a JPY
		// vessel's 100 dollars becomes 15,000.
		rateUSD += "            ELSE NVL(rate." + col + ", 0) ";
		rateUSD += "        END";

		debug("detail-1-PL-②船費の作成[年度:" + year + "]");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");

		// 2 船費の作成
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,CODE_1 ");
		sql.add("   ,CODE_2 ");
		sql.add("   ,NUM_1 ");
		sql.add("   ,NUM_2 ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		sql.add("   ," + col);
		sql.add(" ) ");
		// The SELECT list maps to the column list by position, not by alias, so the JPY and USD
		// totals land in NUM_1 and NUM_2.
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.CUR_CODE ");
		sql.add("       ,uprate.CFP_SUBJECT_CODE ");
		// The WHERE filter keeps only rows with a detail, so this is always 1 in the first year.
		sql.add("       ,MAX(CASE WHEN dtl.KAI_CODE IS NULL THEN 0 ELSE 1 END) CODE_2 ");

		sql.add("       ,SUM(0 ");

		for (int i = 1; i <= 12; i++) {
			sql.add("+ NVL(dtl.AMOUNT_YEN_" + i + ", 0) ");
		}
		sql.add("            ) AS JPY ");

		sql.add("       ,SUM(0 ");

		for (int i = 1; i <= 12; i++) {
			sql.add("+ NVL(dtl.AMOUNT_DOLL_" + i + ", 0) ");
		}
		sql.add("           ) AS USD ");

		sql.add("       ,kmk.KOK_NAME AS NAME_1 ");
		sql.add("       ,kmk.KOK_NAME AS NAME_2 ");

		// Years after the sale year give 0. The sale year is scaled by SELL_TUKIDO/12, so month 3
		// gives 0.25. Earlier years or a null SELL_NENDO fall to ELSE and count in full.
		sql.add("       ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year);
		sql.add("             WHEN ? = hdr.SELL_NENDO ", year);
		sql.add("             THEN hdr.SELL_TUKIDO / 12 ");
		sql.add("             ELSE 1 END ");

		sql.add("     * (SUM(0 ");
		for (int i = 1; i <= 12; i++) {
			sql.add("+ NVL(dtl.AMOUNT_YEN_" + i + ", 0) * " + rateJPY);
		}
		sql.add("            ) ");
		sql.add("      + SUM(0 ");
		for (int i = 1; i <= 12; i++) {
			sql.add("+ NVL(dtl.AMOUNT_DOLL_" + i + ", 0) * " + rateUSD);
		}
		sql.add("           )) AS " + col);

		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1020.toString());
		sql.add(" INNER  JOIN OW_UP_RATE_MST uprate ON uprate.VERSION_CODE = ? ", book.getVersionCode());
		sql.add("                                  AND uprate.NENDO = ? ", year);
		sql.add(" LEFT   JOIN OW_SHIP_ESTIMATE_DTL dtl ON dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                     AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                     AND dtl.SIMULATE_FLG = 1 ");
		sql.add("                                     AND dtl.TARGET_YEAR = ? ", year);
		sql.add("                                     AND dtl.SUBJECT_CODE = uprate.CFP_SUBJECT_CODE ");
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());
		sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL ");
		// This makes the LEFT JOIN act as an inner join, so subjects without simulated details get
		// no first-year row.
		sql.add(" AND    dtl.KAI_CODE IS NOT NULL ");
		sql.add(" GROUP  BY hdr.KAI_CODE ");
		sql.add("          ,hdr.VESSEL_CODE ");
		sql.add("          ,hdr.SELL_NENDO ");
		sql.add("          ,hdr.SELL_TUKIDO ");
		sql.add("          ,kmk.CFP_KMK_CODE ");
		sql.add("          ,kmk.KOK_NAME ");
		sql.add("          ,hdr.CUR_CODE ");
		sql.add("          ,uprate.CFP_SUBJECT_CODE ");

		execute(conn, sql);

		List<String> addon = new ArrayList<String>();
		addon.add("CUR_CODE");
		addon.add("CODE_1");

		// 3年目以降
		for (year = book.getStartYear() + 2; year < book.getEndYear(); year++) {

			// This reads the previous year's column, and a null there counts as 0.
			String prevCol = "NVL(prev.AMOUNT_" + (year - book.getStartYear() - 1) + ", 0)";

			col = "AMOUNT_" + (year - book.getStartYear());

			// 通貨別の換算式
			rateJPY = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rateJPY += "            THEN 1 ";
			rateJPY += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rateJPY += "        END";

			rateUSD = " CASE WHEN hdr.CUR_CODE = 'USD' ";
			rateUSD += "            THEN 1 ";
			rateUSD += "            ELSE NVL(rate." + col + ", 0) ";
			rateUSD += "        END";

			debug("detail-1-PL-②船費の作成[年度:" + year + "]");

			sql = new FPSQLCreator();
			sql.add("");

			// 2 船費の作成
			sql.add(" INSERT INTO T_OW0270_TOTAL ");
			sql.add(" ( ");
			sql.add("    KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,CFP_KMK_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,CODE_1 ");
			sql.add("   ,CODE_2 ");
			sql.add("   ,NUM_1 ");
			sql.add("   ,NUM_2 ");
			sql.add("   ,NAME_1 ");
			sql.add("   ,NAME_2 ");
			sql.add("   ," + col);
			sql.add(" ) ");
			sql.add(" SELECT hdr.KAI_CODE ");
			sql.add("       ,hdr.VESSEL_CODE ");
			sql.add("       ,kmk.CFP_KMK_CODE ");
			sql.add("       ,hdr.CUR_CODE ");
			sql.add("       ,uprate.CFP_SUBJECT_CODE ");
			sql.add("       ,SUM(CASE WHEN dtl.KAI_CODE IS NULL THEN 0 ELSE 1 END) CODE_2 ");

			// In later years, by position, NUM_1 holds the year and NUM_2 the up rate.
			sql.add("       ,? ", year);

			sql.add("       ,MAX(uprate.UP_RATE) ");
			sql.add("       ,kmk.KOK_NAME AS NAME_1 ");
			sql.add("       ,kmk.KOK_NAME AS NAME_2 ");

			sql.add("       ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year);
			sql.add("             WHEN ? = hdr.SELL_NENDO ", year);
			sql.add("             THEN hdr.SELL_TUKIDO / 12 ");
			sql.add("             ELSE 1 END ");

			// The count of matching details decides between converted input amounts and growth
			// from last year's value.
			sql.add("      * NVL(CASE WHEN SUM(CASE WHEN dtl.KAI_CODE IS NULL ");
			sql.add("                               THEN 0 ");
			sql.add("                               ELSE 1 ");
			sql.add("                          END) <> 0 ");
			sql.add("                 THEN ");

			// 円・ドル入力有りの場合
			sql.add("                     SUM(0 ");
			for (int i = 1; i <= 12; i++) {
				sql.add("+ NVL(dtl.AMOUNT_YEN_" + i + ", 0) * " + rateJPY);
			}
			sql.add("                     ) + ");
			sql.add("                     SUM(0 ");
			for (int i = 1; i <= 12; i++) {
				sql.add("+ NVL(dtl.AMOUNT_DOLL_" + i + ", 0) * " + rateUSD);
			}
			sql.add("                     ) ");

			// 円・ドル入力無しの場合、昨年の値を利用する上昇分と計算
			sql.add("                 ELSE ");
			// Growth from last year: 1,000 with an UP_RATE of 3 gives 1,030.
			sql.add("                     SUM(" + prevCol + " * (1 + uprate.UP_RATE / 100)) ");
			sql.add("                 END, 0) AS " + col + " ");

			sql.add(" FROM   T_OW0270_HDR hdr ");
			sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1020.toString());
			sql.add(" INNER  JOIN OW_UP_RATE_MST uprate ON uprate.VERSION_CODE = ? ", book.getVersionCode());
			sql.add("                                  AND uprate.NENDO = ? ", year);
			// 昨年結果
			sql.add(getSumDetailLeftJoinSQL(FPItem.D1020, "hdr", "prev", addon));
			// This starts with AND, so it extends the join condition built just above and must
			// stay directly after it.
			sql.add("                                 AND uprate.CFP_SUBJECT_CODE = prev.CODE_1 ");
			sql.add(" LEFT   JOIN OW_SHIP_ESTIMATE_DTL dtl ON dtl.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                                     AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");
			sql.add("                                     AND dtl.SIMULATE_FLG = 1 ");
			sql.add("                                     AND dtl.TARGET_YEAR = ? ", year);
			sql.add("                                     AND dtl.SUBJECT_CODE = uprate.CFP_SUBJECT_CODE ");
			// レート
			sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
			sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());
			sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL ");
			sql.add(" GROUP  BY hdr.KAI_CODE ");
			sql.add("          ,hdr.VESSEL_CODE ");
			sql.add("          ,hdr.SELL_NENDO ");
			sql.add("          ,hdr.SELL_TUKIDO ");
			sql.add("          ,kmk.CFP_KMK_CODE ");
			sql.add("          ,kmk.KOK_NAME ");
			sql.add("          ,hdr.CUR_CODE ");
			sql.add("          ,uprate.CFP_SUBJECT_CODE ");

			execute(conn, sql);
		}
	}

	/**
	 * Inserts one sales and admin cost row (D1030) per vessel, filling all year columns at once.
	 * The yen (H1060) and dollar (H1070) totals are converted by that year's H1000 rate and
	 * prorated by the sale year. Those rows must exist before this runs.
	 */
	protected void makeDetail_1_3() throws Exception {

		debug("detail-1-PL-③販管費の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");

		// 3 販管費の作成
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		// This loop must produce the same years as the SELECT loop below, since values map to
		// columns by position.
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.CUR_CODE ");
		sql.add("       ,kmk.KOK_NAME NAME_1 ");
		sql.add("       ,kmk.KOK_NAME NAME_2 ");

		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());

			// 通貨別の換算式
			String rateJPY = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rateJPY += "            THEN 1 ";
			rateJPY += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rateJPY += "        END";

			String rateUSD = " CASE WHEN hdr.CUR_CODE = 'USD' ";
			rateUSD += "            THEN 1 ";
			rateUSD += "            ELSE NVL(rate." + col + ", 0) ";
			rateUSD += "        END";

			sql.add("       ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year);
			sql.add("             WHEN ? = hdr.SELL_NENDO ", year);
			sql.add("             THEN hdr.SELL_TUKIDO / 12 ");
			sql.add("             ELSE 1 END ");

			sql.add("      * SUM(NVL(yen." + col + ",  0) * " + rateJPY);
			sql.add("          + NVL(doll." + col + ", 0) * " + rateUSD);
			sql.add("           ) AS " + col + " ");
		}

		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1030.toString());
		sql.add(" LEFT   JOIN T_OW0270_TOTAL yen ON  yen.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND yen.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND yen.CFP_KMK_CODE = ? ", FPItem.H1060.toString());
		sql.add(" LEFT   JOIN T_OW0270_TOTAL doll ON doll.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND doll.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND doll.CFP_KMK_CODE = ? ", FPItem.H1070.toString());
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());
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
	 * Inserts one depreciation row (D1040) per vessel from FA_DEPR_DTL book 1, with no currency
	 * conversion.
	 */
	protected void makeDetail_1_4() throws Exception {

		debug("detail-1-PL-④減価償却費の作成");

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");

		// 4 減価償却費の作成
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.CUR_CODE ");
		sql.add("       ,kmk.KOK_NAME NAME_1 ");
		sql.add("       ,kmk.KOK_NAME NAME_2 ");

		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("       ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year);
			// Here a null SELL_NENDO is tested explicitly and gets the full twelve months of that
			// year.
			sql.add("             WHEN ? < hdr.SELL_NENDO OR hdr.SELL_NENDO IS NULL ", year);
			sql.add("             THEN SUM(CASE WHEN depr.NENDO = ? ", year);
			sql.add("                           THEN depr.DEPR_RIRON_COST_1 + depr.DEPR_RIRON_COST_2 + depr.DEPR_RIRON_COST_3 ");
			sql.add("                              + depr.DEPR_RIRON_COST_4 + depr.DEPR_RIRON_COST_5 + depr.DEPR_RIRON_COST_6 ");
			sql.add("                              + depr.DEPR_RIRON_COST_7 + depr.DEPR_RIRON_COST_8 + depr.DEPR_RIRON_COST_9 ");
			sql.add("                              + depr.DEPR_RIRON_COST_10+ depr.DEPR_RIRON_COST_11+ depr.DEPR_RIRON_COST_12 ");
			sql.add("                           ELSE 0 ");
			sql.add("                           END) ");
			sql.add("             ELSE ");
			// In the sale year only months 1 to SELL_TUKIDO are summed, so month 4 takes COST_1 to
			// COST_4. A SELL_TUKIDO outside 1 to 12 matches no WHEN and gives null.
			sql.add("      CASE ");
			for (int i = 1; i <= 12; i++) {
				sql.add("      WHEN hdr.SELL_TUKIDO = ? ", i);
				sql.add("      THEN SUM(CASE WHEN depr.NENDO = ? ", year);
				sql.add("                 THEN 0 ");
				for (int j = 1; j <= i; j++) {
					sql.add(" + depr.DEPR_RIRON_COST_? ", j);
				}
				sql.add("                 ELSE 0 ");
				sql.add("                 END) ");
			}
			sql.add("      END ");
			sql.add(" END AS AMOUNT_? ", year - book.getStartYear());
		}

		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1040.toString());
		sql.add(" LEFT JOIN FA_DEPR_DTL depr ON depr.KAI_CODE = hdr.KAI_CODE ");
		// The vessel code is matched as the asset number.
		sql.add("                           AND depr.ASSET_NO = hdr.VESSEL_CODE ");
		sql.add("                           AND depr.BOOK_NO = 1 ");
		sql.add("                           AND depr.SWK_BOOK_NO = 1 ");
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
}
