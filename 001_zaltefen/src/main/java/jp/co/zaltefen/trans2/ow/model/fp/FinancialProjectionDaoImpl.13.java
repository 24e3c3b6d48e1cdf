package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * ファイナンシャルプロジェクション Dao実装クラス<br>
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** 帳簿情報 */
	protected FinancialProjectionBook book = null;

	/** コネクション */
	protected Connection conn = null;

	/**
	 * FPDao用のSQLCreator
	 */
	protected class FPSQLCreator extends SQLCreator {

		// methodを公開
		@Override
		public String toSQL() {
			return super.toSQL();
		}
	}

	/**
	 * ⑧投資キャッシュフロー
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_3_8() throws Exception {

		// Must run after the rows coded D3090 and D3100 exist, and before makeDetail_3_11, which
		// reads the D3110 rows written here.
		debug("detail-3-CF-⑧投資キャッシュフローの作成");

		FPSQLCreator sql = new FPSQLCreator();

		// 指定年度の年数回数分、繰り返す
		// ただし、年度は期間の自年度 + 1 から 至年度のみ

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		// Only the years after the start year are written, so AMOUNT_0 is left out. With a start
		// year of 2020 and an end year of 2024, the columns are AMOUNT_1 to AMOUNT_3.
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			// The year offset becomes the column suffix, so the year after the start writes
			// AMOUNT_1.
			sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			// D3090 is subtracted and D3100 is added. The WHERE clause lets only these two codes
			// through, so the CASE never yields NULL.
			sql.add("              WHEN ? THEN -1 ", FPItem.D3090.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D3100.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) "//
				, (year - book.getStartYear()));
		}

		// from
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		// This join only supplies the target code and name. If OW_KMK_MST has no D3110 row, the
		// join is empty and nothing is inserted.
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3110.toString());

		// conditions
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3090.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3100.toString());
		sql.add("       ) ");
		// Rows without a vessel are not summed.
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		// group by
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * ⑨借入金増減
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_3_9() throws Exception {

		// Reads the D1080 rows and writes D3120, which makeDetail_3_10 reads, so it must run
		// before that method.
		debug("detail-3-CF-⑨借入金増減の作成");
		
		// ローン管理船カラム
		String vesselColumn = getLoanVesselColumn();

		// サブクエリの変数
		String selectColumn = "";
		String groupbyColumn = "";
		String whereColumn = "";
		
		// 設定されている場合は、複数条件用のSQL構文を作成
		if (!Util.isNullOrEmpty(vesselColumn)) {
			// 複数船舶
			selectColumn = new StringBuilder()
				.append("                  ,hdr.").append(vesselColumn).append(" AS VESSEL_CODE ")
				.toString();
			groupbyColumn = new StringBuilder()
				.append("                    ,hdr.").append(vesselColumn).toString();
			// Loan totals are matched to each header row by vessel only when a loan vessel column
			// is set. Otherwise they are matched by company alone.
			whereColumn = "           AND loan.VESSEL_CODE = hdr.VESSEL_CODE ";
		} else {
			// 単一船舶
			selectColumn = "                  ,NULL AS VESSEL_CODE ";
			groupbyColumn = "";
			whereColumn = "";
		}

		FPSQLCreator sql = new FPSQLCreator();

		// 指定年度の年数回数分、繰り返す
		// ただし、年度は期間の自年度 + 1 から 至年度のみ

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
		}
		sql.add(" ) ");

		sql.add("   SELECT hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,hdr.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			String col = new StringBuilder().append("AMOUNT_").append((year - book.getStartYear())).toString();
			// KIN is repayments minus borrowings for that fiscal year. The D1080 amount is added
			// inside the CASE, so it is counted once for the matching year and not once per joined
			// loan row. If a year has no loan row, that year's amount is 0, and its D1080 amount
			// is dropped too.
			sql.add("       ,SUM(CASE WHEN loan.NENDO = ? ", year);
			sql.add("                 THEN NVL(loan.KIN, 0) ");
			sql.add(new StringBuilder().append("                    + NVL(dtl.").append(col).append(", 0) ").toString());
			sql.add("                 ELSE 0 ");
			sql.add(new StringBuilder()
				.append("            END)  AS ").append(col).toString());

		}

		// from
		sql.add(" FROM  T_OW0270_HDR hdr ");
		sql.add(" INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3120.toString());

		// left join 借入・返済金額
		sql.add(" LEFT JOIN (SELECT hdr.KAI_CODE ");
		sql.add(selectColumn);
		// Loan details are grouped by the fiscal year of their bank date, so the outer CASE can
		// pick each year by NENDO.
		sql.add("                  ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, dtl.LMD_BNK_DATE) AS NENDO ");
		sql.add("                  ,SUM(NVL(LMD_HEN_K_KIN, 0) - NVL(LMD_KARI_K_KIN, 0)) KIN ");
		sql.add("            FROM   LM_LOAN_HDR hdr ");
		sql.add("            INNER  JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
		sql.add("                                       AND hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
		sql.add("                                       AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
		sql.add("            INNER JOIN T_OW0270_HDR h ON h.KAI_CODE = hdr.KAI_CODE ");
		sql.add(new StringBuilder()
			.append("                                     AND h.VESSEL_CODE = hdr.").append(vesselColumn).toString());
		sql.add("            WHERE  hdr.LMH_CAPITAL_KBN = 1 ");
		sql.add("            AND    hdr.CONTRACT_KBN = 0 ");
		sql.add("            GROUP BY hdr.KAI_CODE ");
		sql.add(groupbyColumn);
		sql.add("                    ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, dtl.LMD_BNK_DATE)) loan ");
		sql.add("            ON loan.KAI_CODE = hdr.KAI_CODE ");
		sql.add(whereColumn);

		// left join D1080の集計
		sql.add(" LEFT   JOIN ( ");
		sql.add("              SELECT ");
		sql.add("                     dtl.KAI_CODE ");
		sql.add("                    ,dtl.VESSEL_CODE ");

		// This starts at AMOUNT_0, but the outer select reads only AMOUNT_1 onward.
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			String col = new StringBuilder().append("AMOUNT_").append((year - book.getStartYear())).toString();
			sql.add(new StringBuilder()
				.append("                    ,SUM(NVL(dtl.").append(col).append(", 0)) AS ").append(col).toString());
		}

		sql.add("              FROM   T_OW0270_TOTAL dtl ");
		sql.add("              WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1080.toString());
		sql.add("              GROUP BY ");
		sql.add("                     dtl.KAI_CODE ");
		sql.add("                    ,dtl.VESSEL_CODE ");
		sql.add("             ) dtl ON dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                  AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");

		sql.add(" GROUP BY hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");
		sql.add("         ,hdr.CUR_CODE ");

		execute(conn, sql);
	}

	/**
	 * ⑩財務キャッシュフロー
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_3_10() throws Exception {

		// Reads the D3120 rows from makeDetail_3_9 and writes their negated sum as D3130.
		debug("detail-3-CF-⑩財務キャッシュフローの作成");

		FPSQLCreator sql = new FPSQLCreator();

		// 指定年度の年数回数分、繰り返す
		// ただし、年度は期間の自年度 + 1 から 至年度のみ

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN -1 ", FPItem.D3120.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) "//
				, (year - book.getStartYear()));
		}

		// from
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3130.toString());

		// conditions
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3120.toString());
		sql.add("       ) ");
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		// group by
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * ⑪ネットキャッシュフロー
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_3_11() throws Exception {

		// Adds D3080, D3110 and D3130 into D3140. This needs makeDetail_3_8 and makeDetail_3_10 to
		// have run first.
		debug("detail-3-CF-⑪ネットキャッシュフローの作成");

		FPSQLCreator sql = new FPSQLCreator();

		// 指定年度の年数回数分、繰り返す
		// ただし、年度は期間の自年度 + 1 から 至年度のみ

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
		}
		sql.add(" ) ");

		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D3080.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D3110.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D3130.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) "//
				, (year - book.getStartYear()));
		}

		// from
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3140.toString());

		// conditions
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3080.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3110.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3130.toString());
		sql.add("       ) ");
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		// group by
		sql.add(" GROUP BY ");
		sql.add("          dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * ⑫期首現預金・⑬期末現預金
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_3_12_AND_13() throws Exception {

		// Needs the D3140 rows from makeDetail_3_11. The end year must be after the start year:
		// with no years, both lists are empty and set(0) throws.
		debug("detail-3-CF-⑫期首現預金・⑬期末現預金の作成(SELECT->INSERT)");

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add("   SELECT hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk1.CFP_KMK_CODE AS CFP_KMK_CODE_BEGIN ");
		sql.add("         ,kmk2.CFP_KMK_CODE AS CFP_KMK_CODE_END ");
		sql.add("         ,hdr.CUR_CODE ");
		sql.add("         ,kmk1.KOK_NAME CFP_KMK_NAME_BEGIN ");
		sql.add("         ,kmk2.KOK_NAME CFP_KMK_NAME_END ");

		// Only the start-year balance-sheet cash is used. It becomes the opening balance of the
		// running total.
		sql.add("         ,NVL(bscash.AMOUNT_0, 0) AS AMOUNT_BS_CASH ");
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			String col = new StringBuilder().append("AMOUNT_").append((year - book.getStartYear())).toString();
			sql.add(new StringBuilder().append("         ,NVL(net.").append(col).append(", 0) AS ").append(col).append(" ").toString());
		}

		// from
		sql.add("  FROM   T_OW0270_HDR hdr ");
		sql.add("  INNER JOIN OW_KMK_MST kmk1 ON kmk1.CFP_KMK_CODE = ? ", FPItem.D3150.toString());
		sql.add("  INNER JOIN OW_KMK_MST kmk2 ON kmk2.CFP_KMK_CODE = ? ", FPItem.D3160.toString());

		// join 1. 貸借対照表
		sql.add(getSumDetailLeftJoinSQL(FPItem.D2010, "hdr", "bscash"));
		// join 2. ⑪
		sql.add(getSumDetailLeftJoinSQL(FPItem.D3140, "hdr", "net"));

		// condition
		sql.add(" WHERE hdr.VESSEL_CODE IS NOT NULL ");

		Statement statement;
		ResultSet rs;

		statement = DBUtil.getStatement(conn);
		rs = DBUtil.select(statement, sql);

		while (rs.next()) {

			List<BigDecimal> listBegin = new ArrayList<BigDecimal>();
			List<BigDecimal> listEnd = new ArrayList<BigDecimal>();

			BigDecimal bscash = DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_BS_CASH"));
			for (int i = 0; i < book.getEndYear() - book.getStartYear(); i++) {
				listBegin.add(BigDecimal.ZERO);
				listEnd.add(DecimalUtil.avoidNull(rs.getBigDecimal(new StringBuilder().append("AMOUNT_").append(i).toString())));
			}

			// Year 0 has a beginning balance of zero. Its end balance is that year's net amount
			// plus the balance-sheet cash.
			listEnd.set(0, listEnd.get(0).add(bscash));

			// Each year begins with the previous year's end balance and adds its own net amount.
			// With bscash 100 and net amounts 0, 20 and -5, the beginnings are 0, 100 and 120, and
			// the ends are 100, 120 and 115.
			for (int i = 1; i < book.getEndYear() - book.getStartYear(); i++) {

				listBegin.set(i, listEnd.get(i - 1));
				listEnd.set(i, listBegin.get(i).add(listEnd.get(i)));
			}

			// INSERT⑫期首現預金
			debug("detail-3-CF-⑫期首現預金の作成");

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
			// Unlike the other items, the beginning and end rows also write AMOUNT_0.
			for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
				sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
			}
			sql.add(" ) ");
			sql.add(" VALUES ( ");
			sql.add("    ? ", rs.getString("KAI_CODE"));
			sql.add("   ,? ", rs.getString("VESSEL_CODE"));
			sql.add("   ,? ", rs.getString("CFP_KMK_CODE_BEGIN"));
			sql.add("   ,? ", rs.getString("CUR_CODE"));
			sql.add("   ,? ", rs.getString("CFP_KMK_NAME_BEGIN"));
			// NAME_1 and NAME_2 both take the item name, as in the other items.
			sql.add("   ,? ", rs.getString("CFP_KMK_NAME_BEGIN"));
			for (int i = 0; i < book.getEndYear() - book.getStartYear(); i++) {
				sql.add("   ,? ", listBegin.get(i));
			}
			sql.add(" ) ");

			execute(conn, sql);

			// INSERT⑬期末現預金

			debug("detail-3-CF-⑬期末現預金の作成");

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
			for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
				sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
			}
			sql.add(" ) ");
			sql.add(" VALUES ( ");
			sql.add("    ? ", rs.getString("KAI_CODE"));
			sql.add("   ,? ", rs.getString("VESSEL_CODE"));
			sql.add("   ,? ", rs.getString("CFP_KMK_CODE_END"));
			sql.add("   ,? ", rs.getString("CUR_CODE"));
			sql.add("   ,? ", rs.getString("CFP_KMK_NAME_END"));
			sql.add("   ,? ", rs.getString("CFP_KMK_NAME_END"));
			for (int i = 0; i < book.getEndYear() - book.getStartYear(); i++) {
				sql.add("   ,? ", listEnd.get(i));
			}
			sql.add(" ) ");

			execute(conn, sql);
		}

		DBUtil.close(rs);
		DBUtil.close(statement);
	}
}
