package jp.co.zaltefen.trans2.ow.model.fp;

import java.sql.Connection;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.FPItem;
import jp.co.zaltefen.trans2.ow.define.SimulationDivision;

/**
 * 決算予測DAO実装
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** 抽出条件*/
	protected FinancialProjectionGetterCondition condition = null;

	/** 出力するシミュレーション*/
	protected FinancialProjectionBook book = null;

	/** コネクション*/
	protected Connection conn = null;

	/**
	 * SQL作成クラス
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
	 * ヘッダー情報作成
	 * @return count
	 * @throws Exception
	 */
	protected int makeHeaders() throws Exception {

		int count = 0;

		debug("ヘッダー情報作成");

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_HDR ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,KAI_NAME ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,VESSEL_NAME ");
		sql.add("   ,SHIP_TYPE ");
		sql.add("   ,SHIP_TYPE_NAME ");
		sql.add("   ,DELIVERY_DATE ");
		sql.add("   ,CUR_CODE ");
		sql.add("   ,DEC_KETA ");
		sql.add("   ,CMP_KISYU ");

        sql.add("   ,SELL_NENDO ");
        sql.add("   ,SELL_TUKIDO ");
        sql.add("   ,SELL_SHIP_YM ");
        sql.add("   ,SELL_CUR_CODE ");
        sql.add("   ,SELL_IN_KIN ");

		sql.add("   ) ");

		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,env.KAI_NAME ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,vsl.VESSEL_NAME ");
		sql.add("       ,hdr.SHIP_FORM ");
		sql.add("       ,shiptype.SHIP_FORM_NAME AS SHIP_TYPE_NAME ");
		sql.add("       ,hdr.DELIVERY_DATE ");
		sql.add("       ,cmp.CUR_CODE ");
		sql.add("       ,cur.DEC_KETA ");
		sql.add("       ,cmp.CMP_KISYU ");

		sql.add("       ,PKG_CMP_MST.getNendo(hdr.KAI_CODE,  sell.SELL_SHIP_YM) AS SELL_NENDO  ");
        sql.add("       ,PKG_CMP_MST.getTukido(hdr.KAI_CODE, sell.SELL_SHIP_YM) AS SELL_TUKIDO ");
        // This stores the month-end date of the sell month.
        sql.add("       ,LAST_DAY(sell.SELL_SHIP_YM) AS SELL_SHIP_YM ");
        sql.add("       ,sell.CUR_CODE AS SELL_CUR_CODE ");
        sql.add("       ,sell.SELL_KIN AS SELL_IN_KIN ");

		sql.add(" FROM  OW_SHIPBUILD_HDR hdr  ");

		sql.add(" INNER JOIN ENV_MST env ");
		sql.add(" ON env.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" INNER JOIN CMP_MST cmp ");
		sql.add(" ON cmp.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" INNER JOIN SIM_CTL sim ");
		sql.add(" ON sim.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" INNER JOIN CM_VESSEL_MST vsl ");
		sql.add(" ON vsl.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add(" AND EXISTS (SELECT 1 ");
		sql.add("             FROM   OW_SHIPBUILD_HDR chk ");
		sql.add("             WHERE  chk.KAI_CODE = vsl.KAI_CODE ");
		sql.add("             AND    chk.VESSEL_CODE = vsl.VESSEL_CODE) ");
        sql.add(" LEFT JOIN OW_SHIP_FORM_MST shiptype ");
        sql.add(" ON shiptype.SHIP_FORM = hdr.SHIP_FORM ");

		// A vessel with several sell rows yields one header row for each. With none, the SELL_
		// columns stay null.
		sql.add(" LEFT JOIN OW_SELL_SHIP_MST sell ");
		sql.add(" ON  sell.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" AND sell.VESSEL_CODE = hdr.VESSEL_CODE ");

		sql.add(" LEFT JOIN CUR_MST cur ");
		sql.add(" ON  cur.KAI_CODE = cmp.KAI_CODE ");
		sql.add(" AND cur.CUR_CODE = cmp.CUR_CODE ");

		// Only companies whose currency is JPY or USD are taken.
		sql.add(" WHERE cmp.CUR_CODE IN ('JPY', 'USD') ");
		// An empty company or vessel code means no filter on that column.
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add(" AND hdr.KAI_CODE = ? ", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add(" AND hdr.VESSEL_CODE = ? ", condition.getVesselCode());
		}
		// EXCLUDE keeps only contracted vessels.
		if (SimulationDivision.EXCLUDE == condition.getSimulation()) {
			sql.add(" AND hdr.CONTRACT_STATUS = ? ", ContractStatus.CONTRACT.value);
		}

		// count covers only the vessel rows; the company rows inserted below are not included.
		count = execute(conn, sql);

		// 会社出力必要の場合、データをコピー
		if (condition.getDisplayLevel() != DisplayLevel.VESSEL) {
			debug("会社出力必要の場合、データをコピー");

			// This must run after the vessel insert because it reads the rows just written.
			// DISTINCT leaves one row per company, currency, decimal places and fiscal start, with
			// the vessel columns null.
			sql = new FPSQLCreator();

			sql.add("");
			sql.add(" INSERT INTO T_OW0270_HDR ");
			sql.add("   (KAI_CODE ");
			sql.add("   ,KAI_NAME ");
			sql.add("   ,VESSEL_CODE ");
			sql.add("   ,VESSEL_NAME ");
			sql.add("   ,SHIP_TYPE ");
			sql.add("   ,SHIP_TYPE_NAME ");
			sql.add("   ,DELIVERY_DATE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,DEC_KETA ");
			sql.add("   ,CMP_KISYU ");
			sql.add("   ) ");
			sql.add(" SELECT DISTINCT ");
			sql.add("    KAI_CODE ");
			sql.add("   ,KAI_NAME ");
			sql.add("   ,NULL VESSEL_CODE ");
			sql.add("   ,NULL VESSEL_NAME ");
			sql.add("   ,NULL SHIP_TYPE ");
			sql.add("   ,NULL SHIP_TYPE_NAME ");
			sql.add("   ,NULL DELIVERY_DATE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,DEC_KETA ");
			sql.add("   ,CMP_KISYU ");
			sql.add(" FROM T_OW0270_HDR ");

			execute(conn, sql);
		}

		return count;
	}

	/**
	 * 決算予測レートマスタ情報作成
	 * @throws Exception
	 */
	protected void makeHeaderOwnerRateDetails() throws Exception {
		final String cfpItemCode = FPItem.H1000.toString();

		debug("決算予測レートマスタ情報作成");

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CODE_1 ");
		sql.add("   ,NAME_1 ");

		// The end year is exclusive and columns are indexed from the start year. Start 2020 and
		// end 2023 give AMOUNT_0..AMOUNT_2 for 2020..2022. The SELECT below must yield the same
		// number of columns in the same order, because the insert maps by position and ignores the
		// RATE_ aliases.
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
		}

		sql.add(" ) ");
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,rate.RATE_TYPE ");
		sql.add("       ,kmk.KOK_NAME ");

		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("       ,SUM(CASE WHEN rate.NENDO = ? THEN rate.RATE ELSE 0 END) AS RATE_" + year, year);
		}

		// This reads back T_OW0270_HDR, so makeHeaders must run first. Without a join condition,
		// each header row, including company rows with a null vessel, gets one row per rate type.
		sql.add(" FROM  T_OW0270_HDR hdr ");
		sql.add("      ,OW_RATE_MST rate ");
		sql.add("      ,OW_KMK_MST kmk ");

		sql.add(" WHERE rate.VERSION_CODE = ? ", book.getVersionCode());
		sql.add(" AND   kmk.CFP_KMK_CODE = ? ", cfpItemCode);
		sql.add(" GROUP BY hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,rate.RATE_TYPE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);

	}

	/**
	 * ヘッダー貸出金利
	 * @throws Exception
	 */
	protected void makeHeaderLoanDetails() throws Exception {
		debug("ヘッダー貸出金利情報の作成");

		// When this is empty, loans join on company only, so each loan repeats for every header
		// row of that company.
		String vesselColumn = getLoanVesselColumn();

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO T_OW0270_TOTAL ");
		sql.add(" ( ");
		sql.add("    KAI_CODE ");
		sql.add("   ,VESSEL_CODE ");
		sql.add("   ,CFP_KMK_CODE ");
		sql.add("   ,CODE_1 ");
		sql.add("   ,NAME_1 ");
		sql.add("   ,NAME_2 ");
		sql.add("   ,NUM_1 ");

		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
		}

		sql.add(" ) ");
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,t.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.LMH_KARI_NO ");
		sql.add("       ,kmk.KOK_NAME ");
		sql.add("       ,keyrate.LM_KEY_RATE_NAME ");
		sql.add("       ,hdr.LMH_SPRD_RATE ");

		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("       ,SUM(CASE WHEN rate.NENDO = ? THEN rate.RATE ELSE 0 END) AS RATE_" + year, year);
		}

		sql.add(" FROM   LM_LOAN_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ");
		sql.add(" ON kmk.CFP_KMK_CODE = ? ", FPItem.H1010.toString());
		sql.add(" INNER JOIN T_OW0270_HDR t ");
		sql.add(" ON  t.KAI_CODE = hdr.KAI_CODE ");
		if (!Util.isNullOrEmpty(vesselColumn)) {
			sql.add("                           AND t.VESSEL_CODE = hdr." + vesselColumn);
		}
		sql.add(" LEFT  JOIN LM_KEY_RATE keyrate ");
		sql.add(" ON keyrate.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" AND keyrate.LM_KEY_RATE_KBN = hdr.LM_KEY_RATE_KBN ");
		// The version and year limits sit in the ON clause, so a loan with no matching base rate
		// still yields a row, with every amount 0.
		sql.add(" LEFT  JOIN OW_BASE_RATE_MST rate ");
		sql.add(" ON rate.LM_KEY_RATE_KBN = hdr.LM_KEY_RATE_KBN ");
		sql.add(" AND rate.VERSION_CODE = ? ", book.getVersionCode());
		sql.add(" AND rate.NENDO >= ? ", book.getStartYear());
		sql.add(" AND rate.NENDO < ?  ", book.getEndYear());
		sql.add(" WHERE  hdr.LMH_CAPITAL_KBN = 1 ");
		sql.add(" AND    hdr.CONTRACT_KBN = 0 ");

		sql.add(" GROUP BY hdr.KAI_CODE ");
		sql.add("         ,t.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,hdr.LMH_KARI_NO ");
		sql.add("         ,kmk.KOK_NAME ");
		sql.add("         ,keyrate.LM_KEY_RATE_NAME ");
		sql.add("         ,hdr.LMH_SPRD_RATE ");
		sql.add(" ORDER BY hdr.LMH_KARI_NO ");

		execute(conn, sql);

		// 会社出力必要の場合、データをコピー
		if (condition.getDisplayLevel() != DisplayLevel.VESSEL) {
			debug("会社出力必要の場合、データをコピー");

			// This limits the company copy to the H1010 rows, so items inserted earlier are not
			// copied again.
			FPSQLCreator where = new FPSQLCreator();
			where.add(" AND   dtl.CFP_KMK_CODE = ? ", FPItem.H1010.toString());
			String companyCopy = getCompanyCopySQL(false, where.toSQL());
			execute(conn, companyCopy);
		}

	}

	/**
	 * ヘッダー契約傭船料情報の作成
	 * @throws Exception
	 */
	protected void makeHeaderContractDetails() throws Exception {

		debug("ヘッダー契約傭船料情報の作成");

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL ");
        sql.add(" ( ");
        sql.add("    KAI_CODE ");
        sql.add("   ,VESSEL_CODE ");
        sql.add("   ,CFP_KMK_CODE ");
        sql.add("   ,CODE_1 ");
        sql.add("   ,NAME_1 ");
        sql.add("   ,NAME_2 ");
        sql.add("   ,CUR_CODE ");
        sql.add("   ,DATE_1 ");
        sql.add("   ,DATE_2 ");
        sql.add("   ,NUM_1 ");

        // Amounts start at startYear + 1, so AMOUNT_0 stays unset here. Start 2020 and end 2023
        // fill AMOUNT_1 and AMOUNT_2. This range must match the value loop below.
        for (int i = book.getStartYear() + 1; i < book.getEndYear(); i++) {
            sql.add("   ,AMOUNT_? ", (i - book.getStartYear()));
        }

        sql.add(" ) ");
        sql.add(" SELECT hire.KAI_CODE ");
        sql.add("       ,hire.VSL_CODE ");
        sql.add("       ,kmk.CFP_KMK_CODE ");
        sql.add("       ,hire.CNT_NO ");
        sql.add("       ,kmk.KOK_NAME ");
        // The currency is JPY when a nonzero yen rate exists, otherwise USD. The yearly amounts
        // below follow the same rule.
        sql.add("       ,CASE WHEN NVL(hire.HR_RT_YEN, 0) <> 0 THEN 'JPY' ELSE 'USD' END ");
        sql.add("       ,CASE WHEN NVL(hire.HR_RT_YEN, 0) <> 0 THEN 'JPY' ELSE 'USD' END ");
        sql.add("       ,hire.\"FROM\" ");
        // DATE_2 ends the day before the next hire of the same vessel that starts on or after this
        // hire's TO date, but never later than TO. With no such hire, NVL falls back to TO.
        // Example: TO 10 Apr and a next FROM of 10 Apr give 9 Apr. A next FROM of 20 Apr gives 19
        // Apr, so LEAST keeps 10 Apr.
        sql.add("       ,LEAST(");
        sql.add("        NVL((SELECT MIN(TRUNC(hire2.\"FROM\", 'dd') - 1) ");
        sql.add("             FROM   OW_CHARTERED_DTL_HIRE hire2 ");
        sql.add("             WHERE  hire2.KAI_CODE = hire.KAI_CODE ");
        sql.add("             AND    hire2.VSL_CODE = hire.VSL_CODE ");
        sql.add("             AND    TRUNC(hire2.\"FROM\", 'dd') >= TRUNC(hire.\"TO\", 'dd')), hire.\"TO\") ");
        sql.add("        ,hire.\"TO\") ");
        sql.add("       ,hire.SEQ ");

        for (int i = book.getStartYear() + 1; i < book.getEndYear(); i++) {
            // A year shows the hire rate only when that fiscal year lies within FROM..TO, and NULL
            // otherwise. Rows are not summed, so each hire SEQ keeps its own row.
            sql.add("       ,CASE WHEN (PKG_CMP_MST.getNendo(hire.KAI_CODE, hire.\"FROM\") <= ? ", i);
            sql.add("               AND PKG_CMP_MST.getNendo(hire.KAI_CODE, hire.\"TO\") >= ?) ", i);
            sql.add("             THEN CASE WHEN NVL(hire.HR_RT_YEN, 0) <> 0 ");
            sql.add("                       THEN hire.HR_RT_YEN ");
            sql.add("                       ELSE hire.HR_RT_DOLL ");
            sql.add("                  END ");
            sql.add("             ELSE NULL END ");
        }

        sql.add(" FROM   OW_CHARTERED_DTL_HIRE hire ");
        sql.add(" INNER  JOIN OW_KMK_MST kmk ");
        sql.add(" ON kmk.CFP_KMK_CODE = ? ", FPItem.H1020.toString());
        sql.add(" INNER JOIN T_OW0270_HDR t ");
        sql.add(" ON  t.KAI_CODE = hire.KAI_CODE ");
        sql.add(" AND t.VESSEL_CODE = hire.VSL_CODE ");
        sql.add(" WHERE  hire.CNT_TYPE = 1 ");
        sql.add("  AND ( ");
        // Together the two branches keep hires whose fiscal years overlap startYear + 1 up to, but
        // not including, endYear.
        sql.add("      (PKG_CMP_MST.getNendo(hire.KAI_CODE, hire.\"FROM\") <= ? ", book.getStartYear() + 1);
        sql.add("   AND PKG_CMP_MST.getNendo(hire.KAI_CODE, hire.\"TO\") >= ?) ", book.getStartYear() + 1);
        sql.add("  OR  (PKG_CMP_MST.getNendo(hire.KAI_CODE, hire.\"FROM\") < ? ", book.getEndYear());
        sql.add("   AND PKG_CMP_MST.getNendo(hire.KAI_CODE, hire.\"TO\") >= ?) ", book.getStartYear() + 1);
        sql.add("      ) ");
        sql.add(" ORDER BY hire.KAI_CODE ");
        sql.add("         ,hire.VSL_CODE ");
        sql.add("         ,hire.CNT_NO ");
        sql.add("         ,hire.SEQ ");

		execute(conn, sql);

        // 会社出力必要の場合、データをコピー
        if (condition.getDisplayLevel() != DisplayLevel.VESSEL) {
			debug("会社出力必要の場合、データをコピー");

            FPSQLCreator where = new FPSQLCreator();
            where.add(" AND   dtl.CFP_KMK_CODE = ? ", FPItem.H1020.toString());
			String companyCopy = getCompanyCopySQL(false, where.toSQL());
			execute(conn, companyCopy);
		}

	}

	/**
	 * ヘッダー予測傭船料情報の作成
	 * @throws Exception
	 */
	protected void makeHeaderCharteredDetails() throws Exception {

		debug("ヘッダー予測傭船料情報の作成");

		String cfpItemCode = FPItem.H1030.toString();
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
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", (year - book.getStartYear()));
		}
		sql.add(" ) ");
		sql.add(" SELECT t.KAI_CODE ");
		sql.add("       ,t.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,kmk.KOK_NAME ");
		sql.add("       ,'USD' AS NAME_2 ");
		sql.add("       ,'USD' AS CUR_CODE ");
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add(" ,CASE WHEN t.VESSEL_CODE IS NULL ");
            sql.add("       THEN NULL ");
            sql.add("        ELSE SUM(CASE WHEN cfprate.NENDO = ? THEN cfprate.HR_RT_DOLL ELSE 0 END) ", year);
            sql.add("  END AS RATE_" + year);
		}
		// Rates are matched on ship type, and the LEFT JOIN keeps vessels without a rate, giving 0
		// for each year.
		sql.add(" FROM   T_OW0270_HDR t ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ");
		sql.add(" ON kmk.CFP_KMK_CODE = ? ", cfpItemCode);
		sql.add(" LEFT JOIN  OW_HIRE_RATE_MST cfprate ");
		sql.add(" ON  t.SHIP_TYPE = cfprate.SHIP_FORM ");
		sql.add(" AND cfprate.VERSION_CODE = ? ", condition.getVersionCode());
		sql.add(" WHERE  1 = 1 ");
		// Only vessel rows get forecast hire, and no company copy follows.
		sql.add(" AND    t.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY t.KAI_CODE ");
		sql.add("         ,t.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);

	}

}
