package jp.co.zaltefen.trans2.ow.model.fp;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * Fills T_OW0270_TOTAL using INSERT ... SELECT statements built from the header T_OW0270_HDR and
 * from master and balance tables. condition, book and conn start as null and are used unchecked,
 * so they must be set before any method runs.
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** 出力条件 */
	protected FinancialProjectionGetterCondition condition = null;

	/** ファイナンシャル・プロジェクション */
	protected FinancialProjectionBook book = null;

	/** DBコネクション */
	protected Connection conn = null;

	protected class FPSQLCreator extends SQLCreator {

		@Override
		public String toSQL() {
			// Only delegates, so the SQL text is exactly that of SQLCreator.
			return super.toSQL();
		}

	}

	/**
	 * Inserts one row per header company and vessel for item H1070, with per-year sums of
	 * AMOUNT_USD for the book's version. Reads T_OW0270_HDR, so the header must be filled first.
	 */
	protected void makeHeaderUSDFeeDetails() throws Exception {

		String cfpItemCode = FPItem.H1070.toString();

		debug("ヘッダー販管費（１隻＠）ドル情報の作成");

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		sql.add("   ,CUR_CODE ");
		// Years run from the start year inclusive to the end year exclusive. A start of S and an
		// end of S+3 give three amount columns, offsets 0 to 2.
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add(" SELECT t.KAI_CODE ");
		sql.add("       ,t.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,kmk.KOK_NAME ");
		// Name and currency are fixed to USD because the amounts come from AMOUNT_USD.
		sql.add("       ,'USD' AS NAME_2 ");
		sql.add("       ,'USD' AS CUR_CODE ");
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("       ,SUM(CASE WHEN sell.NENDO = ? " +
					"THEN sell.AMOUNT_USD ELSE 0 END) AS AMOUNT_" + year, year);
		}
		sql.add(" FROM   OW_SELL_COST_MST sell ");
		sql.add("       ,T_OW0270_HDR t ");
		sql.add("       ,OW_KMK_MST kmk ");
		sql.add(" WHERE  kmk.CFP_KMK_CODE = ? ", cfpItemCode);
		sql.add(" AND    sell.VERSION_CODE = ? ", book.getVersionCode());
		// At vessel level, header rows without a vessel are left out.
		if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
			sql.add(" AND    t.VESSEL_CODE IS NOT NULL ");
		}
		sql.add(" GROUP BY t.KAI_CODE ");
		sql.add("         ,t.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * Inserts balance rows per vessel and item, and at levels other than vessel also per company
	 * for balances with no vessel. Both inserts read T_OW0270_HDR, so it must be filled before
	 * this method runs.
	 */
	protected void makeDetailBalance() throws Exception {
		FPSQLCreator sql;
		debug("明細前年度残高登録の作成");
		String vesselColumn = getBalanceVesselColumn();
		// 残高用の船項目が設定されていない場合、処理しない
		if (Util.isNullOrEmpty(vesselColumn)) {
			debug("船項目設定していないため、残高登録なし");
			return;
		}
		// 船ごとの前年度残高の登録（ヘッダーにない船は OTHER とする）
		sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,CODE_1 ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		sql.add("   ,NUM_1 ");
		sql.add("   ,NUM_2 ");
		sql.add("   ,AMOUNT_0) ");
		sql.add("   SELECT vsl.KAI_CODE ");
		// A vessel missing from the header is stored as OTHER, while CODE_1 keeps its real code.
		// So a company can have several OTHER rows per item, one per vessel.
		sql.add("         ,CASE WHEN hdr.KAI_CODE IS NULL ");
		sql.add("               THEN 'OTHER' ");
		sql.add("               ELSE vsl.VESSEL_CODE ");
		sql.add("           END AS VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,cmp.CUR_CODE ");
		sql.add("         ,vsl.VESSEL_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		// Only items with OUTPUT_KBN 2 carry amounts. Other non-zero items are still inserted,
		// with zeros.
		sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan1.KRZ_STR_SUM, 0)) ELSE 0 END AS NUM_1 ");
		sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan2.KRZ_STR_SUM, 0)) ELSE 0 END AS NUM_2 ");
		sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan1.KRZ_ZAN_12, 0)) ELSE 0 END AS AMOUNT_0 ");
		sql.add("   FROM   CM_VESSEL_MST vsl");
		sql.add("   INNER  JOIN CMP_MST cmp ON cmp.KAI_CODE = vsl.KAI_CODE ");
		// Every item is joined to every vessel, so each vessel and item gets a row even with no
		// balance. The NVL sums then give 0.
		sql.add("   INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
		sql.add("   LEFT   JOIN (SELECT vsl.KAI_CODE ");
		sql.add("                      ,vsl.VESSEL_CODE ");
		sql.add("                      ,kmk.CFP_KMK_CODE ");
		sql.add("                      ,SUM(NVL(zan.KRZ_STR_SUM, 0)) KRZ_STR_SUM ");
		sql.add("                      ,SUM(NVL(zan.KRZ_ZAN_12, 0)) KRZ_ZAN_12 ");
		sql.add("                FROM   KRZ_ZAN zan ");
		sql.add("                INNER  JOIN CM_VESSEL_MST vsl ON  zan.KAI_CODE = vsl.KAI_CODE ");
		// The balance column name is put into the SQL text rather than bound, so it must name a
		// column of KRZ_ZAN. The early return above keeps an empty name out of this join.
		sql.add("                                              AND zan." + vesselColumn + " = vsl.VESSEL_CODE ");
		sql.add("                INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
		sql.add("                LEFT   JOIN OW_KMK_CNV_MST cnv ON  cnv.KAI_CODE = zan.KAI_CODE ");
		sql.add("                                               AND cnv.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
		sql.add("                WHERE  1 = 1 ");
		// The company and vessel filters are repeated in each subquery and in the outer query. The
		// outer ones limit the vessels listed, and the inner ones limit the balances summed.
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("                AND   vsl.KAI_CODE = ? ", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("                AND   vsl.VESSEL_CODE = ? ", condition.getVesselCode());
		}
		// zan1 reads the start year and zan2 the year after. With start year Y, NUM_1 and AMOUNT_0
		// come from year Y and NUM_2 from Y+1.
		sql.add("                AND    zan.KRZ_NENDO = ? ", book.getStartYear());
		sql.add("                AND    zan.KRZ_BOOK_NO = 1 ");
		sql.add("                AND    zan.KRZ_ADJ_KBN IN (0, 1) ");
		// This test makes the LEFT JOIN to cnv act as an inner join, because a null cnv.KMK_CODE
		// fails it. Balances with no conversion row add nothing.
		sql.add("                AND    zan.KRZ_KMK_CODE = cnv.KMK_CODE ");
		// A null HKM_CODE or UKM_CODE in the conversion row matches any value.
		sql.add("                AND   (zan.KRZ_HKM_CODE = cnv.HKM_CODE OR cnv.HKM_CODE IS NULL) ");
		sql.add("                AND   (zan.KRZ_UKM_CODE = cnv.UKM_CODE OR cnv.UKM_CODE IS NULL) ");
		sql.add("                GROUP BY ");
		sql.add("                       vsl.KAI_CODE ");
		sql.add("                      ,vsl.VESSEL_CODE ");
		sql.add("                      ,kmk.CFP_KMK_CODE ");
		sql.add("               ) zan1 ON zan1.KAI_CODE = vsl.KAI_CODE ");
		sql.add("                     AND zan1.VESSEL_CODE = vsl.VESSEL_CODE ");
		sql.add("                     AND zan1.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
		sql.add("   LEFT   JOIN (SELECT vsl.KAI_CODE ");
		sql.add("                      ,vsl.VESSEL_CODE ");
		sql.add("                      ,kmk.CFP_KMK_CODE ");
		sql.add("                      ,SUM(NVL(zan.KRZ_STR_SUM, 0)) KRZ_STR_SUM ");
		sql.add("                FROM   KRZ_ZAN zan ");
		sql.add("                INNER  JOIN CM_VESSEL_MST vsl ON  zan.KAI_CODE = vsl.KAI_CODE ");
		sql.add("                                              AND zan." + vesselColumn + " = vsl.VESSEL_CODE ");
		sql.add("                INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
		sql.add("                LEFT   JOIN OW_KMK_CNV_MST cnv ON  cnv.KAI_CODE = zan.KAI_CODE ");
		sql.add("                                               AND cnv.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
		sql.add("                WHERE  1 = 1 ");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("                AND   vsl.KAI_CODE = ? ", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("                AND   vsl.VESSEL_CODE = ? ", condition.getVesselCode());
		}
		sql.add("                AND    zan.KRZ_NENDO = ? ", book.getStartYear() + 1);
		sql.add("                AND    zan.KRZ_BOOK_NO = 1 ");
		sql.add("                AND    zan.KRZ_ADJ_KBN IN (0, 1) ");
		sql.add("                AND    zan.KRZ_KMK_CODE = cnv.KMK_CODE ");
		sql.add("                AND   (zan.KRZ_HKM_CODE = cnv.HKM_CODE OR cnv.HKM_CODE IS NULL) ");
		sql.add("                AND   (zan.KRZ_UKM_CODE = cnv.UKM_CODE OR cnv.UKM_CODE IS NULL) ");
		sql.add("                GROUP BY ");
		sql.add("                       vsl.KAI_CODE ");
		sql.add("                      ,vsl.VESSEL_CODE ");
		sql.add("                      ,kmk.CFP_KMK_CODE ");
		sql.add("               ) zan2 ON zan2.KAI_CODE = vsl.KAI_CODE ");
		sql.add("                     AND zan2.VESSEL_CODE = vsl.VESSEL_CODE ");
		sql.add("                     AND zan2.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
		sql.add("   LEFT   JOIN T_OW0270_HDR hdr ON hdr.KAI_CODE = vsl.KAI_CODE ");
		sql.add("                               AND hdr.VESSEL_CODE = vsl.VESSEL_CODE ");
		sql.add("   WHERE 1 = 1 ");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("   AND   vsl.KAI_CODE = ? ", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("   AND   vsl.VESSEL_CODE = ? ", condition.getVesselCode());
		}
		sql.add("   GROUP  BY vsl.KAI_CODE ");
		sql.add("            ,vsl.VESSEL_CODE ");
		// hdr.KAI_CODE is grouped so that the OTHER test in the select list can read it.
		sql.add("            ,hdr.KAI_CODE ");
		sql.add("            ,kmk.CFP_KMK_CODE ");
		sql.add("            ,cmp.CUR_CODE ");
		sql.add("            ,kmk.KOK_NAME ");
		sql.add("            ,kmk.OUTPUT_KBN ");
		execute(conn, sql);
		// 船単位の表示以外では、船項目が空の残高を会社ごとに OTHER として登録する
		if (condition.getDisplayLevel() != DisplayLevel.VESSEL) {
			debug("明細前年度残高登録の作成(船項目が必須ではない場合)");
			sql = new FPSQLCreator();
			sql.add("");
			sql.add(" INSERT INTO T_OW0270_TOTAL ");
			sql.add("   (KAI_CODE ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,CFP_KMK_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,CODE_1 ");
			sql.add("   ,NAME_1 ");
			sql.add("   ,NAME_2 ");
			sql.add("   ,NUM_1 ");
			sql.add("   ,NUM_2 ");
			sql.add("   ,AMOUNT_0) ");
			sql.add("   SELECT hdr.KAI_CODE ");
			// Both VESSEL_CODE and CODE_1 are OTHER here. This sets these rows apart from the
			// OTHER rows of vessels missing from the header, which keep a vessel code in CODE_1.
			sql.add("         ,? VESSEL_CODE ", "OTHER");
			sql.add("         ,kmk.CFP_KMK_CODE ");
			sql.add("         ,cmp.CUR_CODE ");
			sql.add("         ,? VESSEL_CODE ", "OTHER");
			sql.add("         ,kmk.KOK_NAME NAME_1 ");
			sql.add("         ,kmk.KOK_NAME NAME_2 ");
			sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan1.KRZ_STR_SUM, 0)) ELSE 0 END AS NUM_1 ");
			sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan2.KRZ_STR_SUM, 0)) ELSE 0 END AS NUM_2 ");
			sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan1.KRZ_ZAN_12, 0)) ELSE 0 END AS AMOUNT_0 ");
			sql.add("   FROM  (SELECT DISTINCT KAI_CODE FROM T_OW0270_HDR) hdr ");
			sql.add("   INNER  JOIN CMP_MST cmp ON cmp.KAI_CODE = hdr.KAI_CODE ");
			sql.add("   INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
			sql.add("   LEFT   JOIN (SELECT hdr.KAI_CODE ");
			sql.add("                      ,? VESSEL_CODE ", "OTHER");
			sql.add("                      ,kmk.CFP_KMK_CODE ");
			sql.add("                      ,SUM(NVL(zan.KRZ_STR_SUM, 0)) KRZ_STR_SUM ");
			sql.add("                      ,SUM(NVL(zan.KRZ_ZAN_12, 0)) KRZ_ZAN_12 ");
			sql.add("                FROM   KRZ_ZAN zan ");
			sql.add("                INNER  JOIN (SELECT DISTINCT KAI_CODE FROM T_OW0270_HDR) hdr ");
			sql.add("                                              ON  zan.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                                              AND zan." + vesselColumn + " IS NULL ");
			sql.add("                INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
			sql.add("                LEFT   JOIN OW_KMK_CNV_MST cnv ON  cnv.KAI_CODE = zan.KAI_CODE ");
			sql.add("                                               AND cnv.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
			sql.add("                WHERE  1 = 1 ");
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("                AND   hdr.KAI_CODE = ? ", condition.getCompanyCode());
			}
			sql.add("                AND    zan.KRZ_NENDO = ? ", book.getStartYear());
			sql.add("                AND    zan.KRZ_BOOK_NO = 1 ");
			sql.add("                AND    zan.KRZ_ADJ_KBN IN (0, 1) ");
			sql.add("                AND    zan.KRZ_KMK_CODE = cnv.KMK_CODE ");
			sql.add("                AND   (zan.KRZ_HKM_CODE = cnv.HKM_CODE OR cnv.HKM_CODE IS NULL) ");
			sql.add("                AND   (zan.KRZ_UKM_CODE = cnv.UKM_CODE OR cnv.UKM_CODE IS NULL) ");
			sql.add("                GROUP BY ");
			sql.add("                       hdr.KAI_CODE ");
			sql.add("                      ,kmk.CFP_KMK_CODE ");
			sql.add("               ) zan1 ON zan1.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                     AND zan1.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
			sql.add("   LEFT   JOIN (SELECT hdr.KAI_CODE ");
			sql.add("                      ,? VESSEL_CODE ", "OTHER");
			sql.add("                      ,kmk.CFP_KMK_CODE ");
			sql.add("                      ,SUM(NVL(zan.KRZ_STR_SUM, 0)) KRZ_STR_SUM ");
			sql.add("                FROM   KRZ_ZAN zan ");
			sql.add("                INNER  JOIN (SELECT DISTINCT KAI_CODE FROM T_OW0270_HDR) hdr ");
			sql.add("                                              ON  zan.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                                              AND zan." + vesselColumn + " IS NULL ");
			sql.add("                INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
			sql.add("                LEFT   JOIN OW_KMK_CNV_MST cnv ON  cnv.KAI_CODE = zan.KAI_CODE ");
			sql.add("                                               AND cnv.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
			sql.add("                WHERE  1 = 1 ");
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("                AND   hdr.KAI_CODE = ? ", condition.getCompanyCode());
			}
			sql.add("                AND    zan.KRZ_NENDO = ? ", book.getStartYear() + 1);
			sql.add("                AND    zan.KRZ_BOOK_NO = 1 ");
			sql.add("                AND    zan.KRZ_ADJ_KBN IN (0, 1) ");
			sql.add("                AND    zan.KRZ_KMK_CODE = cnv.KMK_CODE ");
			sql.add("                AND   (zan.KRZ_HKM_CODE = cnv.HKM_CODE OR cnv.HKM_CODE IS NULL) ");
			sql.add("                AND   (zan.KRZ_UKM_CODE = cnv.UKM_CODE OR cnv.UKM_CODE IS NULL) ");
			sql.add("                GROUP BY ");
			sql.add("                       hdr.KAI_CODE ");
			sql.add("                      ,kmk.CFP_KMK_CODE ");
			sql.add("               ) zan2 ON zan2.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                     AND zan2.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
			sql.add("   WHERE 1 = 1 ");
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("   AND   hdr.KAI_CODE = ? ", condition.getCompanyCode());
			}
			sql.add("   GROUP  BY hdr.KAI_CODE ");
			sql.add("            ,kmk.CFP_KMK_CODE ");
			sql.add("            ,cmp.CUR_CODE ");
			sql.add("            ,kmk.KOK_NAME ");
			sql.add("            ,kmk.OUTPUT_KBN ");
			execute(conn, sql);
		}
	}

}
