package jp.co.zaltefen.trans2.ow.model.fp;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * Builds the summary rows in T_OW0270_TOTAL. The book and conn fields must be set before use,
 * because every statement reads the year range from book.
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** 財務シミュレーション情報 */
	protected FinancialProjectionBook book = null;

	/** コネクション */
	protected Connection conn = null;

	/**
	 * 予想損益計算書の①貸船料を作成する<br>
	 * <br>
	 * 以下のSQLの組み合わせで成り立つ<br>
	 * - 契約のある行を作成するSQL<br>
	 * - 契約のない予測部分の行を作成するSQL<br>
	 * <br>
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_1_1() throws Exception {

		// 表示項目の作成
		debug("detail-1-PL-①貸船料の作成");
		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,CODE_1 ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		// Inserted columns run from AMOUNT_1 to AMOUNT_(end-start-1), so AMOUNT_0 is never written
		// here. For example, start 2020 and end 2025 give AMOUNT_1 to AMOUNT_4. The SELECT loop
		// below must produce the same columns in the same order.
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.CUR_CODE ");
		sql.add("       ,ct.CODE_1 ");
		sql.add("       ,kmk.KOK_NAME AS NAME_1 ");
		sql.add("       ,kmk.KOK_NAME AS NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());

			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			// JPY headers use the rate directly, while other currencies use its reciprocal. A
			// missing or zero rate becomes a divisor of 1, which avoids division by zero. In the
			// JPY branch, a missing rate yields 0.
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END";

			// A zero or null contract amount gives 0 whatever the rate.
			sql.add("       ,CASE WHEN (NVL(ct." + col + ", 0)) <> 0 THEN ");
			sql.add("          (CASE WHEN ct.CUR_CODE = hdr.CUR_CODE ");
			sql.add("                   THEN NVL(ct." + col + ", 0) ");
			sql.add("                   ELSE NVL(ct." + col + ", 0) * " + rate);
			sql.add("          END) ");
			sql.add("             ELSE 0 ");
			sql.add("        END ");
			// Multiplies by the operating days. Without a matching hkd row the amount is 0.
			sql.add("      * (NVL(hkd." + col + ", 0)) AS " + col + " ");
		}
		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1010.toString());
		// 月毎の貸船料(ct)-JOIN
		List<String> addon = new ArrayList<String>();
		addon.add("CODE_1");
		addon.add("NUM_1");
		addon.add("CUR_CODE");
		sql.add(this.getSumDetailLeftJoinSQL(FPItem.H1020, "hdr", "ct", addon));
		// 日別稼働日数(hkd)-JOIN
		addon = new ArrayList<String>();
		addon.add("CODE_1");
		addon.add("NUM_1");
		sql.add(this.getSumDetailLeftJoinSQL(FPItem.H1051, "hdr", "hkd", addon));
		// These conditions extend the ON clause returned just above, so they must follow it
		// directly. They pair the days with the contract of the same CODE_1 and NUM_1.
		sql.add("                                AND hkd.CODE_1 = ct.CODE_1 ");
		sql.add("                                AND hkd.NUM_1  = ct.NUM_1 ");
		// 定点レート
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON  rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                 AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                 AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());
		sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL ");
		// This turns the ct LEFT JOIN into an inner one, keeping only vessels that have a
		// contract.
		sql.add(" AND    ct.CODE_1 IS NOT NULL ");
		this.execute(conn, sql);

		// 表示項目の作成
		debug("detail-1-PL-①貸船料の作成(予測部分)");
		sql = new FPSQLCreator();
		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,CODE_1 ");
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
		// A fixed CODE_1 marks this as the forecast row.
		sql.add("       ,'NoContract' CODE_1 ");
		sql.add("       ,kmk.KOK_NAME AS NAME_1 ");
		sql.add("       ,kmk.KOK_NAME AS NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());

			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END";

			sql.add("       ,(CASE WHEN fp.CUR_CODE = hdr.CUR_CODE ");
			sql.add("                 THEN NVL(fp." + col + ", 0) ");
			sql.add("                 ELSE NVL(fp." + col + ", 0) * " + rate);
			sql.add("          END) ");
			sql.add("      * (NVL(hkd." + col + ", 0)) AS " + col + " ");
		}
		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1010.toString());
		// 予測部分(fp)-JOIN
		addon = new ArrayList<String>();
		addon.add("CUR_CODE");
		sql.add(this.getSumDetailLeftJoinSQL(FPItem.H1030, "hdr", "fp", addon));

		// 日別稼働日数(hkd)-JOIN
		addon = new ArrayList<String>();
		addon.add("CODE_1");
		sql.add(this.getSumDetailLeftJoinSQL(FPItem.H1051, "hdr", "hkd", addon));
		// 定点レート
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON  rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                 AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                 AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());
		sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL ");
		// Keeps a row only where hkd has no CODE_1: either the vessel has no H1051 rows, or those
		// rows have a null CODE_1.
		sql.add(" AND    hkd.CODE_1 IS NULL ");
		this.execute(conn, sql);

	}

	/**
	 * 行項目の集計部分を作成
	 * 
	 * @param fpItem 対象項目
	 * @param hdr ヘッダーのエイリアス
	 * @param dtl 明細のエイリアス
	 * @return SQL文字列
	 */
	protected String getSumDetailLeftJoinSQL(FPItem fpItem, String hdr, String dtl) {
		return getSumDetailLeftJoinSQL(fpItem, hdr, dtl, new ArrayList<String>());
	}

	/**
	 * 行項目の集計部分を作成
	 * 
	 * @param fpItem 対象項目
	 * @param hdr ヘッダーのエイリアス
	 * @param dtl 明細のエイリアス
	 * @param addon 集計条件追加カラム(CODE_1, NUM_1, CUR_CODE等を入れる)
	 * @return SQL文字列
	 */
	protected String getSumDetailLeftJoinSQL(FPItem fpItem, String hdr, String dtl, List<String> addon) {

		FPSQLCreator sql = new FPSQLCreator();
		sql.add("  LEFT   JOIN (SELECT dtl.KAI_CODE ");
		sql.add("                     ,dtl.VESSEL_CODE ");
		for (String col : addon) {
			sql.add("                     ,dtl." + col);
		}
		// Sums AMOUNT_0 up to AMOUNT_(end-start-1), with nulls counted as 0.
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());
			sql.add("         ,SUM(NVL(dtl." + col + ", 0)) AS " + col + " ");
		}
		sql.add("              FROM   T_OW0270_TOTAL dtl ");
		sql.add("              INNER  JOIN T_OW0270_HDR hdr ON dtl.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                          AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("              WHERE  dtl.CFP_KMK_CODE = ? ", fpItem.toString());
		sql.add("              GROUP  BY dtl.KAI_CODE ");
		sql.add("                       ,dtl.VESSEL_CODE");
		// GROUP BY repeats the addon columns so it matches the select list. An empty addon gives
		// one row per company and vessel.
		for (String col : addon) {
			sql.add("                     ,dtl." + col);
		}
		// The dtl argument names the sub-select. Callers may append further AND conditions right
		// after this line.
		sql.add("                                       ) " + dtl + " ON  " + dtl + ".KAI_CODE = " + hdr + ".KAI_CODE ");
		sql.add("                                             AND " + dtl + ".VESSEL_CODE = " + hdr + ".VESSEL_CODE ");

		return sql.toSQL();
	}

	/**
	 * 子クラス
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

}
