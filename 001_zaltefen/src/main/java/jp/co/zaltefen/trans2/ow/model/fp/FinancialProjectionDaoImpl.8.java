package jp.co.zaltefen.trans2.ow.model.fp;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * 見込計上財政状態推移表（PL等）作成
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** 帳票用データBook */
	protected FinancialProjectionBook book = null;

	/** コネクション */
	protected Connection conn = null;

	/**
	 * 見込計上財政状態用SQLCreatorクラス.
	 */
	protected class FPSQLCreator extends SQLCreator {

		/**
		 * SQL文字列作成
		 */
		@Override
		public String toSQL() {
			return super.toSQL();
		}

	}

	/**
	 * 1-PL-⑤その他営業収益→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_5() {

		// Nothing is inserted here, so this item has no AMOUNT_1 onward rows to feed the totals.
		debug("detail-1-PL-⑤その他営業収益→前年度のみ、当年度以降はゼロ");

	}

	/**
	 * 1-PL-⑥その他営業費用→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_6() {

		debug("detail-1-PL-⑥その他営業費用→前年度のみ、当年度以降はゼロ");
	}

	/**
	 * 1-PL-⑦営業利益の作成
	 *
	 * @throws Exception
	 */
	protected void makeDetail_1_7() throws Exception {

		debug("detail-1-PL-⑦営業利益の作成");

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

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			// D1010 and D1050 are added, while D1020, D1030, D1040 and D1060 are subtracted. NVL
			// counts a missing amount as 0.
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D1010.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1020.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1030.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1040.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D1050.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1060.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", year - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		// The name comes from the D1070 master row. Without that row nothing is inserted.
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1070.toString());

		// 1 = 2 starts the condition as false, so each item code below adds exactly one OR.
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1010.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1020.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1030.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1040.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1050.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1060.toString());
		sql.add("       ) ");

		// Rows without a vessel are left out of the total.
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
	 * 1-PL-⑧支払利息の作成
	 *
	 * @throws Exception
	 */
	protected void makeDetail_1_8() throws Exception {

		debug("detail-1-PL-⑧支払利息の作成");

		// When no column is returned, VESSEL_CODE is NULL and the loan join never matches. Every
		// header row still gets a D1080 row, with zero amounts.
		String vesselColumn = getLoanVesselColumn();

		String selectColumn = "";
		String joinWhereColumn = "";

		if (!Util.isNullOrEmpty(vesselColumn)) {
			selectColumn = "                  ,hdr." + vesselColumn + " AS VESSEL_CODE ";
			// Only the variable-rate query uses joinWhereColumn. The fixed-rate subquery reads
			// LM_LOAN_HDR without it.
			joinWhereColumn = "                                        AND t.VESSEL_CODE = " + vesselColumn;

		} else {
			selectColumn = "                  ,NULL AS VESSEL_CODE ";
			joinWhereColumn = "";
		}

		debug("detail-1-PL-⑧支払利息の作成 金利条件＝0:固定");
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

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,hdr.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {

			String col = "AMOUNT_" + (year - book.getStartYear());

			// JPY rows multiply by the H1000 rate and other currencies divide by it. A missing or
			// zero rate divides by 1, so the division never fails. This applies only when the loan
			// currency differs from the row currency.
			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END";

			sql.add("       ,SUM(");
			sql.add("            (CASE WHEN loan.LMH_CUR_CODE = hdr.CUR_CODE ");
			sql.add("                 THEN 1 ");
			sql.add("                 ELSE " + rate);
			sql.add("             END) * ");
			sql.add("                  (CASE WHEN loan.NENDO = ? ", year);
			// When both parts are positive, the endDays/days share stays in the loan's own NENDO.
			// The strDays/days share goes to the year before, through the NENDO = year + 1 branch
			// below. With 30/30/60 each year gets half the interest.
			sql.add("                        THEN CASE WHEN strDays > 0 AND endDays > 0 ");
			sql.add("                                  THEN endDays / days * NVL(loan.INTEREST_IN_KIN, 0)  ");
			sql.add("                                  ELSE NVL(loan.INTEREST_IN_KIN, 0) END ");
			sql.add("                        ELSE 0  ");
			sql.add("                   END  ");
			sql.add("                 + CASE WHEN loan.NENDO = ? ", year + 1);
			sql.add("                        THEN CASE WHEN strDays > 0 AND endDays > 0 ");
			sql.add("                                  THEN strDays / days * NVL(loan.INTEREST_IN_KIN, 0)  ");
			sql.add("                                  ELSE 0 END ");
			sql.add("                        ELSE 0  ");
			sql.add("                   END) ");
			sql.add("            ) AS " + col);
		}

		sql.add(" FROM  T_OW0270_HDR hdr ");
		sql.add(" INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1080.toString());

		sql.add(" LEFT JOIN (SELECT hdr.KAI_CODE ");

		sql.add(selectColumn);

		sql.add("                  ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, dtl.LMD_BNK_DATE) AS NENDO ");
		// strDays and endDays split a detail period at getKisyuDate of its end date, and strDays +
		// endDays always equals days. Example: start 2 Mar, end 30 Apr, getKisyuDate giving 1 Apr:
		// strDays 30, endDays 30, days 60.
		sql.add("                  ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, dtl.LMD_END_DATE) - dtl.LMD_STR_DATE strDays ");
		sql.add("                  ,dtl.LMD_END_DATE - PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, dtl.LMD_END_DATE) + 1 endDays ");
		sql.add("                  ,NVL(dtl.LMD_END_DATE - dtl.LMD_STR_DATE, 0) + 1 days ");
		sql.add("                  ,hdr.LMH_CUR_CODE ");
		sql.add("                  ,(NVL(LMD_INTEREST_KIN, 0)) INTEREST_IN_KIN ");

		sql.add("            FROM   LM_LOAN_HDR hdr ");
		sql.add("            INNER  JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
		sql.add("                                       AND hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
		sql.add("                                       AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
		sql.add("                                       AND dtl.LMD_STR_DATE IS NOT NULL  ");

		sql.add("            WHERE  hdr.LMH_CAPITAL_KBN = 1 ");
		sql.add("            AND    hdr.CONTRACT_KBN = 0 ");
		// This query takes LMH_INT_CON = 0 only, and the second query takes 1.
		sql.add("            AND    hdr.LMH_INT_CON = 0 ");

		sql.add("        ) loan ");
		sql.add("            ON loan.KAI_CODE = hdr.KAI_CODE ");
		sql.add("           AND loan.VESSEL_CODE = hdr.VESSEL_CODE ");
		// Rate rows are H1000 entries of T_OW0270_TOTAL, so they must exist before this method
		// runs.
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());

		sql.add(" GROUP BY hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");
		sql.add("         ,hdr.CUR_CODE ");

		execute(conn, sql);

		// Both queries insert D1080 rows for the same header rows, so a vessel can hold two D1080
		// rows. makeDetail_1_11 sums all of them.
		debug("detail-1-PL-⑧支払利息の作成 金利条件＝1:変動");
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

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,hdr.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {

			String col = "AMOUNT_" + (year - book.getStartYear());

			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END";

			sql.add("       ,ROUND(");
			sql.add("        SUM((CASE WHEN loan.NENDO = ? ", year);
			sql.add("                  THEN CASE WHEN strDays > 0 AND endDays > 0 ");
			sql.add("                            THEN endDays / days * NVL(loan.ZAN_KIN, 0)  ");
			sql.add("                            ELSE NVL(loan.ZAN_KIN, 0) END ");
			sql.add("                  ELSE 0  ");
			sql.add("             END  ");
			sql.add("           + CASE WHEN loan.NENDO = ? ", year + 1);
			sql.add("                  THEN CASE WHEN strDays > 0 AND endDays > 0 ");
			sql.add("                            THEN strDays / days * NVL(loan.ZAN_KIN, 0)  ");
			sql.add("                            ELSE 0 END ");
			sql.add("                  ELSE 0  ");
			sql.add("             END) ");
			sql.add("           * (NVL(baserate." + col + ", 0) + NVL(loan.LMH_SPRD_RATE, 0))");
			sql.add("           * CASE WHEN loan.LMH_CUR_CODE <> hdr.CUR_CODE THEN " + rate);
			sql.add("                                                         ELSE 1 END ");
			// Only the variable-rate amounts are rounded, to hdr.DEC_KETA places. DEC_KETA is in
			// the GROUP BY because it is used outside the aggregate.
			sql.add("           ), hdr.DEC_KETA) AS " + col);
		}

		sql.add(" FROM  T_OW0270_HDR hdr ");
		sql.add(" INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1080.toString());

		sql.add("  LEFT JOIN (SELECT hdr.KAI_CODE  ");

		sql.add(selectColumn);

		sql.add("                   ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, dtl.LMD_END_DATE) AS NENDO  ");
		sql.add("                   ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, dtl.LMD_END_DATE) - dtl.LMD_STR_DATE strDays ");
		sql.add("                   ,dtl.LMD_END_DATE - PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, dtl.LMD_END_DATE) + 1 endDays ");
		sql.add("                   ,NVL(dtl.LMD_END_DATE - dtl.LMD_STR_DATE, 0) + 1 days ");
		sql.add("                   ,dtl.LMD_STR_DATE ");
		sql.add("                   ,dtl.LMD_END_DATE ");
		sql.add("                   ,hdr.LMH_CUR_CODE ");
		sql.add("                   ,hdr.LMH_SPRD_RATE  ");
		sql.add("                   ,hdr.LMH_KARI_NO ");
		// Dividing interest by the rate plus spread gives a base amount. The base is then
		// multiplied by the projected H1010 rate plus LMH_SPRD_RATE. Example: interest 300 at 0.03
		// gives 10000, and at 0.025 + 0.01 it becomes 350. If either rate is null, the interest
		// itself is used as the base.
		sql.add("                   ,NVL(LMD_INTEREST_KIN, 0) / NVL(dtl.LMD_RATE + dtl.LMD_SPRD_RATE, 1) ZAN_KIN  ");

		sql.add("             FROM   T_OW0270_HDR t  ");
		sql.add("             INNER JOIN LM_LOAN_HDR hdr  ON t.KAI_CODE = hdr.KAI_CODE  ");

		sql.add(joinWhereColumn);

		sql.add("             INNER  JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE  ");
		sql.add("                                        AND hdr.LMH_KARI_NO = dtl.LMD_KARI_NO  ");
		sql.add("                                        AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
		sql.add("                                        AND dtl.LMD_STR_DATE IS NOT NULL  ");
		sql.add("             WHERE  hdr.LMH_CAPITAL_KBN = 1  ");
		sql.add("             AND    hdr.CONTRACT_KBN = 0  ");
		sql.add("             AND    hdr.LMH_INT_CON = 1  ");
		sql.add("             ) loan  ON loan.KAI_CODE = hdr.KAI_CODE  ");
		sql.add("                    AND loan.VESSEL_CODE = hdr.VESSEL_CODE ");
		// Loans whose base is zero add nothing and are left out of the join.
		sql.add("                    AND loan.ZAN_KIN <> 0 ");

		sql.add(" LEFT   JOIN T_OW0270_TOTAL baserate ON baserate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                    AND baserate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                    AND baserate.CFP_KMK_CODE = ? ", FPItem.H1010.toString());
		// Each loan takes its own H1010 row by loan number, so the base rate can differ per loan.
		sql.add("                                    AND baserate.CODE_1 = loan.LMH_KARI_NO ");

		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());

		sql.add(" GROUP BY hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");
		sql.add("         ,hdr.CUR_CODE ");
		sql.add("         ,hdr.DEC_KETA ");

		execute(conn, sql);

	}

	/**
	 * 1-PL-⑨その他営業外収益→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_9() {

		debug("detail-1-PL-⑨その他営業外収益→前年度のみ、当年度以降はゼロ");

	}

	/**
	 * 1-PL-⑩その他営業費用→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_10() {

		debug("detail-1-PL-⑩その他営業費用→前年度のみ、当年度以降はゼロ");

	}

	/**
	 * 1-PL-⑪経常利益の作成
	 *
	 * @throws Exception
	 */
	protected void makeDetail_1_11() throws Exception {

		debug("detail-1-PL-⑪経常利益の作成");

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

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");

		// 前年度以外だけその年度に対応する列名を設定
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			// This reads D1070 rows from makeDetail_1_7 and D1080 rows from makeDetail_1_8, so
			// both must run before this method.
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D1070.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1080.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D1090.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1100.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", year - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1110.toString());

		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1070.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1080.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1090.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1100.toString());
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
}
