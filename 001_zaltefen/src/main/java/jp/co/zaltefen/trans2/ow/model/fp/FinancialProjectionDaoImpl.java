/*
 * Builds a multi-year financial projection of P&L, balance sheet, cash flow and cover items for
 * vessels and their companies, working through two work tables: T_OW0270_HDR holds one row per
 * company or vessel sheet, and T_OW0270_TOTAL holds one row per sheet, item code and optional
 * sub-key, with yearly columns AMOUNT_0..AMOUNT_n. get() opens one connection, clears both tables,
 * fills the headers, then calls the make* steps in a fixed order, because each step reads item
 * rows that earlier steps wrote. Column AMOUNT_i holds year startYear + i, where startYear is the
 * requested fiscal year minus one, so AMOUNT_0 is the prior-year balance column. The condition,
 * book and conn fields carry state between the steps, so the steps only work when driven by get().
 * SQL text is built with FPSQLCreator.add, whose value replaces the ? in the text, even inside
 * names such as AMOUNT_?; setupBookData finally reads the joined result into the
 * FinancialProjectionBook.
 */
package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.FPItem;
import java.util.ArrayList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.SimulationDivision;
import java.util.HashMap;
import java.util.Map;
import java.util.Date;
import jp.co.zaltefen.trans.common.log.ClientLogger;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;

/**
 * 算定表の取得
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** その他 */
	protected static final String OTHER = "OTHER";

	/** 百万 */
	protected static final BigDecimal MILLION = new BigDecimal(1000000);

	/** 千 */
	protected static final BigDecimal THOUSAND = new BigDecimal(1000);

	/** 一時テーブルSQL */
	protected class FPSQLCreator extends SQLCreator {

		/**
		 * Delegates unchanged to SQLCreator.toSQL; the subclass gives the statements built here
		 * their own type, which the static execute(Connection, SQLCreator) accepts as a plain
		 * SQLCreator.
		 */
		@Override
		public String toSQL() {
			return super.toSQL();
		}
	}

	/** condition */
	protected FinancialProjectionGetterCondition condition = null;

	/** 出力区分 */
	public static class OUTPUT_KBN {

		/** ヘッダ */
		public static int HEADER = 0;

		/** PL */
		public static int PL = 1;

		/** BS */
		public static int BS = 2;

		/** CF */
		public static int CF = 3;

	}

	/** 算定表 */
	protected FinancialProjectionBook book = null;

	/** conn */
	protected Connection conn = null;

	/**
	 * Returns null when makeHeaders inserts no vessel header row, meaning no shipbuilding header
	 * passes the company, vessel, currency and contract filters; the finally block closes the
	 * connection in that case too. Any exception other than TException is wrapped in a TException.
	 */
	@Override
	public FinancialProjectionBook get(FinancialProjectionGetterCondition condition_) throws TException {

		// The connection is obtained before the try block, so a failure here has nothing to close;
		// every step below works on this shared conn field rather than on a parameter.
		conn = DBUtil.getConnection();

		try {

			// Kept in a field because makeHeaders, the detail steps and setupBookData all read the
			// filters, display level, version and amount unit from it; each call overwrites it, so
			// calls on one instance must not overlap.
			condition = condition_;

			// getBook empties both work tables and fixes startYear and endYear; every loop over
			// the year columns below depends on that range, so this call has to come first.
			book = getBook();

			int count = makeHeaders();

			// makeHeaders counts only the vessel headers it inserts, not the company copies, so an
			// empty selection stops the run before any detail work.
			if (count == 0) {
				return null;
			}

			// Balance rows go in before any projection step: their AMOUNT_0 and NUM_1/NUM_2 values
			// are summed by the BS totals, read by retained earnings, and they create the OTHER
			// rows for vessels that have no header.
			makeDetailBalance();

			// Header items come next because most detail steps read them: the H1000 rates convert
			// currencies, the H1010 base rates price variable loans, and the H1020 contract rows
			// must exist before makeHeaderYearDaysDetails counts days from them.
			makeHeaderOwnerRateDetails();
			// 借入

			makeHeaderLoanDetails();

			// 契約

			makeHeaderContractDetails();

			// 傭船

			makeHeaderCharteredDetails();

			// Off-Hire

			makeHeaderOffHireDetails();

			// 年間日数

			makeHeaderYearDaysDetails();

			// 日本円

			makeHeaderJPYFeeDetails();

			// 米ドル

			makeHeaderUSDFeeDetails();

			// 1 : P&L

			makeDetail_1_1();

			// The P&L steps run in item order because the subtotal steps (1_7, 1_11, 1_15, 1_16,
			// 1_17) sum rows that the steps before them have already inserted.
			makeDetail_1_2();

			makeDetail_1_3();

			makeDetail_1_4();

			makeDetail_1_5();

			makeDetail_1_6();

			makeDetail_1_7();

			makeDetail_1_8();

			makeDetail_1_9();

			makeDetail_1_10();

			makeDetail_1_11();

			makeDetail_1_12();

			makeDetail_1_13();

			makeDetail_1_14();

			makeDetail_1_15();

			makeDetail_1_16();

			makeDetail_1_17();

			// 3 : Cashflow

			if (book.isDirectCashflow()) {

				// Direct method: the cash-flow lines copy the P&L revenue, cost and tax rows, and
				// these CFP_KBN 1 items are the ones shown by setupBookData.
				makeDetail_3_1A();

				makeDetail_3_2A();

				makeDetail_3_3A();

				makeDetail_3_4A();

				makeDetail_3_5A();

			} else {

				// Indirect method: starts from net profit and adds back depreciation and interest,
				// removing the sale gain; setupBookData shows the CFP_KBN 2 items.
				makeDetail_3_1B();

				makeDetail_3_2B();

				makeDetail_3_3B();

				makeDetail_3_4B();

				makeDetail_3_5B();
			}

			// 2 : BS

			makeDetail_2_2();

			// Construction in progress (makeDetail_2_2, just above) and vessel book value are
			// built before the investing cash flow, because makeDetail_3_6 takes their
			// year-on-year changes.
			makeDetail_2_3();

			makeDetail_3_6();

			makeDetail_3_7();

			makeDetail_3_8();

			// Uses the D1080 interest rows, so it relies on the P&L block having run before it.
			makeDetail_3_9();

			makeDetail_3_10();

			makeDetail_3_11();

			// Needs the D3140 net cash flow from makeDetail_3_11 and the D2010 prior-year cash
			// balances; its D3160 rows are later copied into balance-sheet cash by makeDetail_2_1,
			// which is why BS cash is built after the cash flow.
			makeDetail_3_12_AND_13();

			FPSQLCreator sql;

			debug("OTHER-期首現預金当年度の値を設定する。値：現預金の前年度の値");

			// No cash flow is computed for OTHER rows, the vessels without a header, so their
			// opening and closing cash for the first projected year (AMOUNT_1) are raised by the
			// prior-year cash balance of the OTHER rows with the same company and CODE_1.
			sql = getItemCopy(FPItem.D2010, FPItem.D3150, OTHER, OTHER);

			execute(conn, sql);

			debug("OTHER-期末現預金当年度の値を設定する。値：現預金の前年度の値");

			sql = getItemCopy(FPItem.D2010, FPItem.D3160, OTHER, OTHER);

			execute(conn, sql);

			debug("OTHER-(期末現預金、期首現預金)は前年度のコピー");

			// getNendoCopy(1, ...) copies that AMOUNT_1 into AMOUNT_2..AMOUNT_yearTerm, so opening
			// and closing cash of OTHER rows stay flat over the term.
			sql = getNendoCopy(1, FPItem.D3150, OTHER);

			execute(conn, sql);

			sql = getNendoCopy(1, FPItem.D3160, OTHER);

			execute(conn, sql);

			// Inserts D2010 cash rows from every D3160 row with a vessel code, OTHER rows
			// included, one cash row per closing-cash row.
			makeDetail_2_1();

			debug("OTHER-現預金は前年度のコピー");

			// Every OTHER D2010 row then gets its AMOUNT_0 in all later years; the rows that
			// makeDetail_2_1 just inserted have no AMOUNT_0 and end up NULL, so the balance row
			// carries the flat prior-year cash.
			sql = getNendoCopy(0, FPItem.D2010, OTHER);

			execute(conn, sql);

			// The remaining BS items follow the balance-sheet order, because the totals D2050,
			// D2080, D2110 and D2120 read rows filled by the steps before them.
			makeDetail_2_4();

			makeDetail_2_5();

			makeDetail_2_6();

			makeDetail_2_7();

			makeDetail_2_8();

			makeDetail_2_9();

			makeDetail_2_10();

			makeDetail_2_11();

			makeDetail_2_12();

			// Company sheets (VESSEL_CODE NULL) exist only when the display level is not VESSEL;
			// for them every non-header row of the company's vessels and OTHER rows is summed in
			// one insert.
			if (condition.getDisplayLevel() != DisplayLevel.VESSEL) {
				debug("明細計算したレコードを会社毎にコピー");
				FPSQLCreator where = new FPSQLCreator();
				// ヘッダ以外
				where.add(" AND   kmk.OUTPUT_KBN <> ? ", OUTPUT_KBN.HEADER);
				// With isSum true the copy groups by codes, names, numbers and dates, so rows that
				// share these keys across vessels merge into one company row per item and
				// currency.
				String companyCopy = getCompanyCopySQL(true, where.toSQL());
				execute(conn, companyCopy);

			}

			// Adds OTHER sheet headers where needed and loads all headers and details into the
			// book; it must run last because it reads the finished work tables.
			setupBookData();

			return book;

		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			// Checked exceptions from JDBC or from the steps reach the caller only as TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 不要な会社計を削除する
	 *
	 * @param itemCodes
	 * @throws TException 例外
	 */
	protected void clearCompanyTotal(List<String> itemCodes) throws TException {
		debug("不要な会社計をクリア");
		final FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		// Deletes only company-level rows (VESSEL_CODE NULL) of the listed item codes, leaving
		// vessel and OTHER rows; the list is passed to add() as the value for IN ?, so its
		// rendering depends on SQLCreator.
		sql.add(" DELETE FROM T_OW0270_TOTAL ");
		sql.add(" WHERE  VESSEL_CODE IS NULL ");
		sql.add(" AND    CFP_KMK_CODE IN ? ", itemCodes);
		execute(conn, sql);
	}

	/**
	 * @return 算定表
	 * @throws Exception
	 */
	protected FinancialProjectionBook getBook() throws Exception {

		// createBook is an overridable factory, so a subclass can supply its own book type while
		// keeping this setup.
		book = createBook();

		book.setTitle(getWord("COW065"));

		book.setMaxRowCount(0);

		book.setCondition(condition);

		debug("一時テーブルのクリア");
		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		// Both work tables are emptied before any insert, because none of the later inserts checks
		// for existing rows and leftovers would be summed again.
		sql.add(" DELETE FROM T_OW0270_HDR ");
		execute(conn, sql);
		// 合計
		sql = new FPSQLCreator();
		sql.add("");
		sql.add(" DELETE FROM T_OW0270_TOTAL ");
		execute(conn, sql);

		debug("ブック情報取得");

		sql = new FPSQLCreator();
		sql.add("");
		sql.add(" SELECT YEAR_TERM ");
		sql.add("       ,HOUJIN_RATE ");
		sql.add("       ,VESSEL_LINK_KBN ");
		sql.add("       ,CFP_KBN ");
		sql.add("       ,INP_DATE ");
		sql.add("       ,UPD_DATE ");
		sql.add("       ,PRG_ID ");
		sql.add("       ,USR_ID ");
		sql.add(" FROM   OW_CTL_MST ");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		// Only the first control row is mapped; if OW_CTL_MST is empty, mappingBook is skipped and
		// the book keeps whatever year range createBook gave it.
		if (rs.next()) {

			mappingBook(rs);
		}

		// Result set and statement are closed here explicitly, since only the connection is closed
		// by get()'s finally block.
		DBUtil.close(rs);
		DBUtil.close(statement);

		return book;
	}

	/**
	 * @param rs
	 * @throws Exception
	 */
	protected void mappingBook(ResultSet rs) throws Exception {

		// Version code and name come from the request, not from the control table, and are the
		// version filter for every rate, cost and up-rate master read later.
		book.setVersionCode(condition.getVersionCode());

		book.setVersionName(condition.getVersionName());

		book.setYearTerm(rs.getInt("YEAR_TERM"));

		book.setCorporateTaxRate(rs.getBigDecimal("HOUJIN_RATE"));

		// CFP_KBN 1 selects the direct cash-flow method and any other value the indirect one;
		// setupBookData then shows items with CFP_KBN 1 or 2 to match.
		book.setDirectCashflow(rs.getInt("CFP_KBN") == 1);

		book.setYearTerm(rs.getInt("YEAR_TERM"));

		// The vessel link division decides which loan and balance columns carry the vessel code,
		// as read by getLoanVesselColumn and getBalanceVesselColumn.
		book.setVesselLink(ManagementDivision.getDivision(rs.getInt("VESSEL_LINK_KBN")));

		// 対象年度の範囲

		book.setStartYear(condition.getFiscalYear() - 1);

		book.setEndYear(condition.getFiscalYear() + book.getYearTerm());

	}

    /**
     * 合算区分
     */
    public static class SUM_KBN {

        /** 入力項目 */
        public static int INPUT = 0;

        /** 合算 */
        public static int SUM = 1;

        /** 表示のみ */
        public static int SHOW = 2;

        /** 空白区分 */
        public static int BLANK = 3;
    }

    /**
     * データ準備
     * 
     * @throws Exception 
     */
    protected void setupBookData() throws Exception {
        // Creates an OTHER sheet header for each company whose OTHER rows hold at least one
        // non-zero amount; without a header row the final cross join could never show those rows.
        debug("最終取得前-OTHER部分の(集計)があれば、ヘッダー登録");
        FPSQLCreator sql = new FPSQLCreator();
        sql.add("");
        sql.add(" INSERT INTO T_OW0270_HDR ");
        sql.add("   (KAI_CODE ");
        sql.add("   ,KAI_NAME ");
        sql.add("   ,VESSEL_CODE ");
        sql.add("   ,VESSEL_NAME ");
        sql.add("   ,CUR_CODE ");
        sql.add("   ,DEC_KETA ");
        sql.add("   ,CMP_KISYU ");
        sql.add("   ) ");
        sql.add(" SELECT ");
        sql.add("    dtl.KAI_CODE ");
        sql.add("   ,env.KAI_NAME ");
        sql.add("   ,'OTHER' VESSEL_CODE ");
        sql.add("   ,'OTHER' VESSEL_NAME ");
        sql.add("   ,dtl.CUR_CODE ");
        sql.add("   ,cur.DEC_KETA ");
        sql.add("   ,cmp.CMP_KISYU ");
        sql.add(" FROM  T_OW0270_TOTAL dtl ");
        sql.add(" INNER JOIN ENV_MST env ON env.KAI_CODE = dtl.KAI_CODE ");
        sql.add(" INNER JOIN CMP_MST cmp ON cmp.KAI_CODE = dtl.KAI_CODE ");
        sql.add(" LEFT JOIN CUR_MST cur ON  cur.KAI_CODE = cmp.KAI_CODE ");
        sql.add("                       AND cur.CUR_CODE = cmp.CUR_CODE ");
        sql.add(" WHERE dtl.VESSEL_CODE = 'OTHER' ");
        // NOT EXISTS stops a second OTHER header for a company that already has one, since the
        // final query would otherwise list its rows twice.
        sql.add(" AND   NOT EXISTS (SELECT 1 FROM T_OW0270_HDR hdr WHERE hdr.KAI_CODE = dtl.KAI_CODE AND hdr.VESSEL_CODE = 'OTHER') ");
        sql.add(" GROUP BY ");
        sql.add("    dtl.KAI_CODE ");
        sql.add("   ,env.KAI_NAME ");
        sql.add("   ,dtl.CUR_CODE ");
        sql.add("   ,cur.DEC_KETA ");
        sql.add("   ,cmp.CMP_KISYU ");
        sql.add(" HAVING ");
        // MIN(LEAST(0, a0..an)) drops below zero when any amount is negative, and MAX(GREATEST(0,
        // ...)) rises above zero when any is positive, so only all-zero or NULL groups are
        // skipped; amounts 0, -5, 0 give LEAST -5 and the header is created.
        sql.add("    MIN(LEAST(0 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
        }
        sql.add("         )) <> 0 ");
        sql.add(" OR MAX(GREATEST(0 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
        }
        sql.add("          )) <> 0 ");
        execute(conn, sql);

        debug("最終取得-SQL");
        sql = new FPSQLCreator();
        sql.add("");
        // Two selects joined by UNION ALL: the first returns header items (OUTPUT_KBN 0) row by
        // row with their codes, numbers and dates; the second sums PL, BS and CF rows per item,
        // currency and names, so those items show one line per sheet.
        sql.add(" SELECT hdr.KAI_CODE ");
        sql.add("       ,hdr.KAI_NAME ");
        sql.add("       ,hdr.VESSEL_CODE ");
        sql.add("       ,hdr.VESSEL_NAME ");
        sql.add("       ,hdr.SHIP_TYPE ");
        sql.add("       ,hdr.SHIP_TYPE_NAME ");
        sql.add("       ,hdr.DELIVERY_DATE ");
        sql.add("       ,hdr.CUR_CODE AS KEY_CUR_CODE ");
        sql.add("       ,hdr.DEC_KETA AS KEY_DEC_KETA ");
        sql.add("       ,hdr.CMP_KISYU ");
        sql.add("       ,hdr.CFP_KMK_CODE ");
        sql.add("       ,hdr.OUTPUT_KBN ");
        sql.add("       ,hdr.SUM_KBN ");
        sql.add("       ,hdr.CFP_KBN ");
        sql.add("       ,hdr.HYJ_KBN ");
        sql.add("       ,hdr.ODR ");
        sql.add("       ,hdr.SIGN_KBN ");
        // VESSEL_ODR puts vessel sheets first (1), then OTHER (2), then the company sheet (3)
        // within each company.
        sql.add("       ,CASE WHEN hdr.VESSEL_CODE IS NULL THEN 3 ");
        sql.add("             WHEN hdr.VESSEL_CODE = 'OTHER' THEN 2 ");
        sql.add("             ELSE 1 END VESSEL_ODR ");
        sql.add("       ,dtl.CUR_CODE ");
        sql.add("       ,cur.DEC_KETA ");
        sql.add("       ,dtl.CODE_1 ");
        sql.add("       ,dtl.CODE_2 ");
        sql.add("       ,dtl.NAME_1 ");
        sql.add("       ,dtl.NAME_2 ");
        sql.add("       ,dtl.NUM_1 ");
        sql.add("       ,dtl.NUM_2 ");
        sql.add("       ,dtl.DATE_1 ");
        sql.add("       ,dtl.DATE_2 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // A SIGN_KBN other than 0 flips every year's sign, so a stored 120 shows as -120;
            // mappingDetail reads SIGN_KBN again to know which sign to clear on tax rows.
            sql.add("       ,CASE WHEN NVL(hdr.SIGN_KBN, 0) = 0 THEN 1 ELSE -1 END ");
            sql.add("       * NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
            sql.add("       AS AMOUNT_? ", year - book.getStartYear());
        }
        sql.add(" FROM   (SELECT hdr.KAI_CODE ");
        sql.add("               ,hdr.KAI_NAME ");
        sql.add("               ,hdr.VESSEL_CODE ");
        sql.add("               ,hdr.VESSEL_NAME ");
        sql.add("               ,hdr.SHIP_TYPE ");
        sql.add("               ,hdr.SHIP_TYPE_NAME ");
        sql.add("               ,hdr.DELIVERY_DATE ");
        sql.add("               ,hdr.CUR_CODE ");
        sql.add("               ,hdr.DEC_KETA ");
        sql.add("               ,hdr.CMP_KISYU ");
        sql.add("               ,kmk.CFP_KMK_CODE ");
        sql.add("               ,kmk.OUTPUT_KBN ");
        sql.add("               ,kmk.SUM_KBN ");
        sql.add("               ,kmk.CFP_KBN ");
        sql.add("               ,kmk.HYJ_KBN ");
        sql.add("               ,kmk.ODR ");
        sql.add("               ,kmk.SIGN_KBN ");
        sql.add("         FROM   T_OW0270_HDR hdr ");
        // Every header row is paired with every item of OW_KMK_MST, so each sheet carries the full
        // item layout; the LEFT JOIN then brings in the amounts where rows exist.
        sql.add("               ,OW_KMK_MST   kmk) hdr ");
        sql.add(" LEFT   JOIN T_OW0270_TOTAL dtl ON  dtl.CFP_KMK_CODE = hdr.CFP_KMK_CODE ");
        sql.add("                                AND dtl.KAI_CODE = hdr.KAI_CODE ");
        // NVL(..., ' ') lets company headers, whose VESSEL_CODE is NULL, meet their NULL-vessel
        // total rows, which plain equality would never match.
        sql.add("                                AND NVL(dtl.VESSEL_CODE, ' ') = NVL(hdr.VESSEL_CODE, ' ') ");
        sql.add(" LEFT   JOIN CUR_MST cur ON  cur.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                         AND cur.CUR_CODE = dtl.CUR_CODE ");
        // Items bound to a cash-flow method show only for the book's method (1 direct, 2
        // indirect); items with NULL CFP_KBN always show.
        sql.add(" WHERE  (hdr.CFP_KBN = ? OR hdr.CFP_KBN IS NULL) ", (book.isDirectCashflow() ? 1 : 2));
        // Header items appear only where a total row exists; PL, BS and CF items appear on every
        // sheet, with zeros from the NVL where no row exists.
        sql.add(" AND    (hdr.OUTPUT_KBN <> ? OR dtl.CFP_KMK_CODE IS NOT NULL) ", OUTPUT_KBN.HEADER);
        sql.add(" AND    hdr.HYJ_KBN = 1 ");
        sql.add(" AND    hdr.OUTPUT_KBN = 0 ");
        // COMPANY level keeps only company sheets and VESSEL level only vessel and OTHER sheets;
        // any other level keeps both.
        if (condition.getDisplayLevel() == DisplayLevel.COMPANY) {
            sql.add(" AND    hdr.VESSEL_CODE IS NULL ");
        } else if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
            sql.add(" AND    hdr.VESSEL_CODE IS NOT NULL ");
        }
        sql.add("UNION ALL");
        sql.add(" SELECT hdr.KAI_CODE ");
        sql.add("       ,hdr.KAI_NAME ");
        sql.add("       ,hdr.VESSEL_CODE ");
        sql.add("       ,hdr.VESSEL_NAME ");
        sql.add("       ,hdr.SHIP_TYPE ");
        sql.add("       ,hdr.SHIP_TYPE_NAME ");
        sql.add("       ,hdr.DELIVERY_DATE ");
        sql.add("       ,hdr.CUR_CODE AS KEY_CUR_CODE ");
        sql.add("       ,hdr.DEC_KETA AS KEY_DEC_KETA ");
        sql.add("       ,hdr.CMP_KISYU ");
        sql.add("       ,hdr.CFP_KMK_CODE ");
        sql.add("       ,hdr.OUTPUT_KBN ");
        sql.add("       ,hdr.SUM_KBN ");
        sql.add("       ,hdr.CFP_KBN ");
        sql.add("       ,hdr.HYJ_KBN ");
        sql.add("       ,hdr.ODR ");
        sql.add("       ,hdr.SIGN_KBN ");
        sql.add("       ,CASE WHEN hdr.VESSEL_CODE IS NULL THEN 3 ");
        sql.add("             WHEN hdr.VESSEL_CODE = 'OTHER' THEN 2 ");
        sql.add("             ELSE 1 END VESSEL_ODR ");
        sql.add("       ,dtl.CUR_CODE ");
        sql.add("       ,cur.DEC_KETA ");
        sql.add("       ,NULL CODE_1 ");
        sql.add("       ,NULL CODE_2 ");
        sql.add("       ,dtl.NAME_1 ");
        sql.add("       ,dtl.NAME_2 ");
        sql.add("       ,NULL NUM_1 ");
        sql.add("       ,NULL NUM_2 ");
        sql.add("       ,NULL DATE_1 ");
        sql.add("       ,NULL DATE_2 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("       ,CASE WHEN NVL(hdr.SIGN_KBN, 0) = 0 THEN 1 ELSE -1 END ");
            // Summing here merges the several rows of one item per sheet, such as the contract and
            // NoContract revenue rows, into a single line.
            sql.add("       * SUM(NVL(dtl.AMOUNT_?, 0)) ", year - book.getStartYear());
            sql.add("       AS AMOUNT_? ", year - book.getStartYear());
        }
        sql.add(" FROM   (SELECT hdr.KAI_CODE ");
        sql.add("               ,hdr.KAI_NAME ");
        sql.add("               ,hdr.VESSEL_CODE ");
        sql.add("               ,hdr.VESSEL_NAME ");
        sql.add("               ,hdr.SHIP_TYPE ");
        sql.add("               ,hdr.SHIP_TYPE_NAME ");
        sql.add("               ,hdr.DELIVERY_DATE ");
        sql.add("               ,hdr.CUR_CODE ");
        sql.add("               ,hdr.DEC_KETA ");
        sql.add("               ,hdr.CMP_KISYU ");
        sql.add("               ,kmk.CFP_KMK_CODE ");
        sql.add("               ,kmk.OUTPUT_KBN ");
        sql.add("               ,kmk.SUM_KBN ");
        sql.add("               ,kmk.CFP_KBN ");
        sql.add("               ,kmk.HYJ_KBN ");
        sql.add("               ,kmk.ODR ");
        sql.add("               ,kmk.SIGN_KBN ");
        sql.add("         FROM   T_OW0270_HDR hdr ");
        sql.add("               ,OW_KMK_MST   kmk) hdr ");
        sql.add(" LEFT   JOIN T_OW0270_TOTAL dtl ON  dtl.CFP_KMK_CODE = hdr.CFP_KMK_CODE ");
        sql.add("                                AND dtl.KAI_CODE = hdr.KAI_CODE ");
        sql.add("                                AND NVL(dtl.VESSEL_CODE, ' ') = NVL(hdr.VESSEL_CODE, ' ') ");
        sql.add(" LEFT   JOIN CUR_MST cur ON  cur.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                         AND cur.CUR_CODE = dtl.CUR_CODE ");
        sql.add(" WHERE  (hdr.CFP_KBN = ? OR hdr.CFP_KBN IS NULL) ", (book.isDirectCashflow() ? 1 : 2));
        sql.add(" AND    (hdr.OUTPUT_KBN <> ? OR dtl.CFP_KMK_CODE IS NOT NULL) ", OUTPUT_KBN.HEADER);
        sql.add(" AND    hdr.HYJ_KBN = 1 ");
        sql.add(" AND    hdr.OUTPUT_KBN <> 0 ");
        if (condition.getDisplayLevel() == DisplayLevel.COMPANY) {
            sql.add(" AND    hdr.VESSEL_CODE IS NULL ");
        } else if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
            sql.add(" AND    hdr.VESSEL_CODE IS NOT NULL ");
        }
        sql.add(" GROUP BY ");
        sql.add("        hdr.KAI_CODE ");
        sql.add("       ,hdr.KAI_NAME ");
        sql.add("       ,hdr.VESSEL_CODE ");
        sql.add("       ,hdr.VESSEL_NAME ");
        sql.add("       ,hdr.SHIP_TYPE ");
        sql.add("       ,hdr.SHIP_TYPE_NAME ");
        sql.add("       ,hdr.DELIVERY_DATE ");
        sql.add("       ,hdr.CUR_CODE ");
        sql.add("       ,hdr.DEC_KETA ");
        sql.add("       ,hdr.CMP_KISYU ");
        sql.add("       ,hdr.CFP_KMK_CODE ");
        sql.add("       ,hdr.OUTPUT_KBN ");
        sql.add("       ,hdr.SUM_KBN ");
        sql.add("       ,hdr.CFP_KBN ");
        sql.add("       ,hdr.HYJ_KBN ");
        sql.add("       ,hdr.ODR ");
        sql.add("       ,hdr.SIGN_KBN ");
        sql.add("       ,dtl.CUR_CODE ");
        sql.add("       ,cur.DEC_KETA ");
        sql.add("       ,dtl.NAME_1 ");
        sql.add("       ,dtl.NAME_2 ");
        // The ORDER BY covers both halves of the union, and the header-grouping loop below depends
        // on rows arriving sorted by company and vessel.
        sql.add(" ORDER  BY KAI_CODE ");
        sql.add("          ,VESSEL_ODR ");
        sql.add("          ,VESSEL_CODE ");
        sql.add("          ,ODR ");
        sql.add("          ,CODE_1 ");
        sql.add("          ,CODE_2 ");
        sql.add("          ,NAME_1 ");
        sql.add("          ,NAME_2 ");
        sql.add("          ,NUM_1 ");
        sql.add("          ,NUM_2 ");

        // Holds yearTerm + 1 years from startYear, one per AMOUNT column; each header gets its own
        // copy of the list.
        List<Integer> years = new ArrayList<Integer>();
        int year = book.getStartYear();
        for (int i = 0; i <= book.getYearTerm(); i++) {
            years.add(year++);
        }

        Statement statement = DBUtil.getStatement(conn);
        ResultSet rs = DBUtil.select(statement, sql);

        String key = "";
        while (rs.next()) {
            // A new header starts whenever the company/vessel pair changes; a NULL vessel
            // concatenates as "null", so the company sheet still has a key of its own.
            String currentKey = rs.getString("KAI_CODE") + "<>" + rs.getString("VESSEL_CODE");
            if (!key.equals(currentKey)) {
                FinancialProjectionHeader hdr = mappingHeader(rs);
                hdr.setYears(new ArrayList<Integer>(years));
                book.addHeader(hdr);
                key = currentKey;
            }
            // Every row becomes a detail appended to the book after the header it belongs to.
            FinancialProjectionDetail dtl = mappingDetail(rs);
            book.addDetail(dtl);
        }

        DBUtil.close(rs);
        DBUtil.close(statement);
    }

    /**
     * DBから取得した値で、ヘッダーを設定する
     * 
     * @param rs
     * @return OW内部統制ヘッダー
     * @throws Exception 
     */
    protected FinancialProjectionHeader mappingHeader(ResultSet rs) throws Exception {
        FinancialProjectionHeader hdr = createHeader();
        hdr.setSpcCode(rs.getString("KAI_CODE"));
        hdr.setSpcName(rs.getString("KAI_NAME"));
        hdr.setVesselCode(rs.getString("VESSEL_CODE"));
        hdr.setVesselName(rs.getString("VESSEL_NAME"));
        hdr.setVesselTypeCode(rs.getString("SHIP_TYPE"));
        hdr.setVesselTypeName(rs.getString("SHIP_TYPE_NAME"));
        hdr.setDeliveryDate(rs.getDate("DELIVERY_DATE"));
        hdr.setKeyCurrencyCode(rs.getString("KEY_CUR_CODE"));
        // KEY_DEC_KETA is the decimal places of the company currency, distinct from the per-row
        // DEC_KETA that mappingDetail uses.
        hdr.setKeyDecimalPoint(rs.getInt("KEY_DEC_KETA"));
        hdr.setInitialMonth(rs.getInt("CMP_KISYU"));
        // Example: company "A1" with vessel "V9" gives sheet name "A1-V9"; a company or
        // NULL-vessel row keeps "A1".
        String sheetName = rs.getString("KAI_CODE");
        if (!Util.isNullOrEmpty(rs.getString("VESSEL_CODE"))) {
            sheetName += "-" + rs.getString("VESSEL_CODE");
        }
        hdr.setSheetName(sheetName);
        return hdr;
    }

    /**
     * DBから取得した値で、詳細データを設定する
     * 
     * @param rs 
     * @return OW内部統制詳細
     * @throws Exception
     */
    protected FinancialProjectionDetail mappingDetail(ResultSet rs) throws Exception {

        FinancialProjectionDetail dtl = createDetail();
        // Title and subtitle depend on the item code and SUM_KBN, built by getTitle and
        // getSubTitle from CODE_1, NAME_1, NAME_2, NUM_1 and the dates.
        dtl.setTitle(getTitle(rs));
        dtl.setSubTitle(getSubTitle(rs));

        int outputKbn = rs.getInt("OUTPUT_KBN");
        int sumKbn = rs.getInt("SUM_KBN");
        int signKbn = rs.getInt("SIGN_KBN");
        String cfpCode = rs.getString("CFP_KMK_CODE");
        // DEC_KETA is the decimal places of the row's own currency, looked up by the detail's
        // CUR_CODE, which can differ from the sheet currency.
        int digits = rs.getInt("DEC_KETA");

        dtl.setDecimalPoint(digits);

        // BLANK rows render as blank lines and SHOW rows as titles without subtitle; INPUT and SUM
        // rows are detail lines.
        if (sumKbn == SUM_KBN.BLANK) {
            dtl.setRowType(FinancialProjectionDetail.RowType.Blank);
        } else if (sumKbn == SUM_KBN.SHOW) {
            dtl.setRowType(FinancialProjectionDetail.RowType.Title);
            dtl.setSubTitle(null);
        } else {
            dtl.setRowType(FinancialProjectionDetail.RowType.Detail);
        }

        // Set for every non-header item and for header amount items; it is never cleared inside
        // the loop, so once set it also applies to the remaining years of the same row.
        boolean isComputeWithAmountUnit = false;
        List<Object> values = new ArrayList<Object>();
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            int index = year - book.getStartYear();
            BigDecimal amount = rs.getBigDecimal("AMOUNT_" + index);

            if (outputKbn != OUTPUT_KBN.HEADER) {
                isComputeWithAmountUnit = true;
            } else {
                // Header items are looked up by code; an unknown code or a NULL amount leaves the
                // flag and decimal point untouched.
                FPItem type = FPItem.get(cfpCode);
                if (amount != null && type != null) {
                    // 表紙項目ごとに、小数点位置または金額単位の換算を決める
                    switch (type) {
                        case H1000:
                            // H1000 rates get the fixed header decimal point and are never scaled
                            // by the amount unit.
                            dtl.setDecimalPoint(getHeaderRateDecimalPoint());
                            break;
                        case H1020:
                        case H1030:
                        case H1060:
                        case H1070:
                            // Contract hire, forecast hire and both SG&A fees are money and follow
                            // the amount unit; unlisted header items such as H1010 and the day
                            // counts H1040 to H1051 keep raw values.
                            isComputeWithAmountUnit = true;
                            break;
                        default:
                            break;
                    }
                }
            }

            if (isComputeWithAmountUnit) {
                // A NULL amount becomes 0 before scaling, so converted cells show 0 instead of
                // blank.
                amount = DecimalUtil.avoidNull(amount);
                // 金額単位で換算する
                switch (condition.getAmountUnit()) {
                    case MILLION:
                        amount = DecimalUtil.divideRound(amount, MILLION, 15);
                        break;
                    case THOUSAND:
                        amount = DecimalUtil.divideRound(amount, THOUSAND, 15);
                        break;
                    default:
                        break;
                }
            }

            if (FPItem.H1010 == FPItem.get(cfpCode)) {
                // Loan rows hold formatted strings such as a rate plus "%" instead of numbers, so
                // the values list mixes String and BigDecimal entries.
                values.add(formatLoanRate(DecimalUtil.avoidNull(amount)));
            } else if (outputKbn == OUTPUT_KBN.BS || index != 0) {
                values.add(amount);
            } else {
                values.add(null);
            }
        }

        // Tax rows D1160 and D3035 show 0 instead of a tax refund: with SIGN_KBN NORMAL a negative
        // value is cleared, and with the sign reversed in the query a positive one is, so
        // -3,000,000 under NORMAL shows 0.
        if (FPItem.D1160 == FPItem.get(cfpCode) || FPItem.D3035 == FPItem.get(cfpCode)) {
            for (int i = 0; i < values.size(); i++) {
                BigDecimal num = (BigDecimal) values.get(i);

                if (DecimalUtil.avoidNull(num).signum() == (signKbn == SIGN_KBN.NORMAL ? -1 : 1)) {
                    values.set(i, BigDecimal.ZERO);
                }
            }
        }

        dtl.setValues(values);
        return dtl;
    }

    /**
     * 表紙の小数点位置取得
     * 
     * @return 小数点位置
     */
    protected int getHeaderRateDecimalPoint() {
        // Fixed two decimal places for the H1000 rates on the cover; a subclass can override it.
        return 2;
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
		// Inserts one header per shipbuilding row that passes the filters, carrying the company
		// currency and decimals, the first month of the company year (CMP_KISYU) and, where a sale
		// record exists, the sale year, month position, date, currency and amount.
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

		// The fiscal year and month position of the sale come from PKG_CMP_MST for the company;
		// the detail steps use SELL_TUKIDO as a count of months, e.g. SELL_TUKIDO / 12.
		sql.add("       ,PKG_CMP_MST.getNendo(hdr.KAI_CODE,  sell.SELL_SHIP_YM) AS SELL_NENDO  ");
        sql.add("       ,PKG_CMP_MST.getTukido(hdr.KAI_CODE, sell.SELL_SHIP_YM) AS SELL_TUKIDO ");
        // The last day of the sale month becomes the sale date that ends the operating-day counts.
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

		// LEFT JOIN, so a vessel without a sale record keeps NULL sale columns, which the later
		// CASE expressions treat as not sold by falling to their ELSE branches.
		sql.add(" LEFT JOIN OW_SELL_SHIP_MST sell ");
		sql.add(" ON  sell.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" AND sell.VESSEL_CODE = hdr.VESSEL_CODE ");

		sql.add(" LEFT JOIN CUR_MST cur ");
		sql.add(" ON  cur.KAI_CODE = cmp.KAI_CODE ");
		sql.add(" AND cur.CUR_CODE = cmp.CUR_CODE ");

		// Only companies keeping books in JPY or USD are projected; the conversion CASE
		// expressions below tell only JPY from USD.
		sql.add(" WHERE cmp.CUR_CODE IN ('JPY', 'USD') ");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add(" AND hdr.KAI_CODE = ? ", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add(" AND hdr.VESSEL_CODE = ? ", condition.getVesselCode());
		}
		// When simulations are excluded, only shipbuilding rows with the contract status value of
		// ContractStatus.CONTRACT are taken.
		if (SimulationDivision.EXCLUDE == condition.getSimulation()) {
			sql.add(" AND hdr.CONTRACT_STATUS = ? ", ContractStatus.CONTRACT.value);
		}

		// The returned count covers this vessel insert only, so get() returns null exactly when no
		// vessel qualifies.
		count = execute(conn, sql);

		// 会社出力必要の場合、データをコピー
		if (condition.getDisplayLevel() != DisplayLevel.VESSEL) {
			debug("会社出力必要の場合、データをコピー");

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
		// Writes H1000 rate rows for every header row, company rows included: one row per
		// RATE_TYPE, kept in CODE_1, with the version's rate for each year; OW_RATE_MST is not
		// filtered by company, so every sheet gets the same rates.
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
			// The INSERT maps select columns by position, so the RATE_ aliases play no part; a
			// year without a rate row sums to 0. Later steps join these rows as rate and multiply
			// on JPY sheets, divide on USD sheets.
			sql.add("       ,SUM(CASE WHEN rate.NENDO = ? THEN rate.RATE ELSE 0 END) AS RATE_" + year, year);
		}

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

		// NULL when the vessel link is not a department or management division; the loan rows then
		// join by company only.
		String vesselColumn = getLoanVesselColumn();

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		// One H1010 row per loan (LMH_KARI_NO in CODE_1), with the key-rate name in NAME_2, the
		// spread in NUM_1 and each year's base rate from OW_BASE_RATE_MST for the loan's key-rate
		// type and version.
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
		// Without a vessel column each loan joins every header of its company, company rows
		// included; with one it joins only the vessel whose code equals that loan column.
		if (!Util.isNullOrEmpty(vesselColumn)) {
			sql.add("                           AND t.VESSEL_CODE = hdr." + vesselColumn);
		}
		sql.add(" LEFT  JOIN LM_KEY_RATE keyrate ");
		sql.add(" ON keyrate.KAI_CODE = hdr.KAI_CODE ");
		sql.add(" AND keyrate.LM_KEY_RATE_KBN = hdr.LM_KEY_RATE_KBN ");
		sql.add(" LEFT  JOIN OW_BASE_RATE_MST rate ");
		sql.add(" ON rate.LM_KEY_RATE_KBN = hdr.LM_KEY_RATE_KBN ");
		sql.add(" AND rate.VERSION_CODE = ? ", book.getVersionCode());
		// The year range sits in the ON clause, so a loan without base-rate rows still gets a row,
		// and every year sums to 0.
		sql.add(" AND rate.NENDO >= ? ", book.getStartYear());
		sql.add(" AND rate.NENDO < ?  ", book.getEndYear());
		// The same capital and contract filter is used again by the interest, long-term debt and
		// debt-change steps, so all of them see the same set of loans.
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
        // One H1020 row per charter contract of a header vessel, with the contract number in
        // CODE_1, currency in NAME_2 and CUR_CODE, period in DATE_1 and DATE_2, SEQ in NUM_1 and
        // the daily rate in the years it covers.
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

        // Amounts start at AMOUNT_1: contracts fill projected years only, never the prior-year
        // column.
        for (int i = book.getStartYear() + 1; i < book.getEndYear(); i++) {
            sql.add("   ,AMOUNT_? ", (i - book.getStartYear()));
        }

        sql.add(" ) ");
        sql.add(" SELECT hire.KAI_CODE ");
        sql.add("       ,hire.VSL_CODE ");
        sql.add("       ,kmk.CFP_KMK_CODE ");
        sql.add("       ,hire.CNT_NO ");
        sql.add("       ,kmk.KOK_NAME ");
        // A contract with a non-zero yen rate counts as JPY, otherwise USD; getSubTitle reads
        // NAME_2 to pick the word shown.
        sql.add("       ,CASE WHEN NVL(hire.HR_RT_YEN, 0) <> 0 THEN 'JPY' ELSE 'USD' END ");
        sql.add("       ,CASE WHEN NVL(hire.HR_RT_YEN, 0) <> 0 THEN 'JPY' ELSE 'USD' END ");
        sql.add("       ,hire.\"FROM\" ");
        // The end date is cut to the day before the earliest later contract of the same vessel
        // that starts on or after this end, so days are not counted twice; TO 2025-06-30 with a
        // next FROM of 2025-06-30 gives 2025-06-29, while a next FROM of 2025-07-01 leaves
        // 2025-06-30.
        sql.add("       ,LEAST(");
        sql.add("        NVL((SELECT MIN(TRUNC(hire2.\"FROM\", 'dd') - 1) ");
        sql.add("             FROM   OW_CHARTERED_DTL_HIRE hire2 ");
        sql.add("             WHERE  hire2.KAI_CODE = hire.KAI_CODE ");
        sql.add("             AND    hire2.VSL_CODE = hire.VSL_CODE ");
        sql.add("             AND    TRUNC(hire2.\"FROM\", 'dd') >= TRUNC(hire.\"TO\", 'dd')), hire.\"TO\") ");
        sql.add("        ,hire.\"TO\") ");
        // SEQ becomes NUM_1, the key by which makeHeaderYearDaysDetails and makeDetail_1_1 pair
        // each contract with its day counts.
        sql.add("       ,hire.SEQ ");

        for (int i = book.getStartYear() + 1; i < book.getEndYear(); i++) {
            // A year holds the daily rate when it lies between the fiscal years of FROM and TO,
            // otherwise NULL. With startYear 2023, a contract from fiscal 2024 to 2025 fills
            // AMOUNT_1 and AMOUNT_2 and leaves later columns NULL.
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
        // Keeps contracts of CNT_TYPE 1 whose fiscal years reach at least startYear + 1 and start
        // before endYear, so only contracts touching the projected years are listed.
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
		// One H1030 row per vessel with the forecast USD daily hire for its ship form and version,
		// per year; a missing year, or a form without any master row, sums to 0.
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
		sql.add(" FROM   T_OW0270_HDR t ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ");
		sql.add(" ON kmk.CFP_KMK_CODE = ? ", cfpItemCode);
		sql.add(" LEFT JOIN  OW_HIRE_RATE_MST cfprate ");
		sql.add(" ON  t.SHIP_TYPE = cfprate.SHIP_FORM ");
		sql.add(" AND cfprate.VERSION_CODE = ? ", condition.getVersionCode());
		sql.add(" WHERE  1 = 1 ");
		sql.add(" AND    t.VESSEL_CODE IS NOT NULL ");
		sql.add(" GROUP BY t.KAI_CODE ");
		sql.add("         ,t.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);

	}

    /**
     * ヘッダーOff-Hire情報の作成
     * 
     * @throws Exception
     */
    protected void makeHeaderOffHireDetails() throws Exception {
        debug("ヘッダーOff-Hire情報の作成");

        FPSQLCreator sql = new FPSQLCreator();

        sql.add("");
        // One H1040 row per vessel holding the planned off-hire days of each year, taken from the
        // vessel's estimate rows.
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        sql.add(" SELECT t.KAI_CODE "); // 会社コード
        sql.add("       ,t.VESSEL_CODE "); // 船舶コード
        sql.add("       ,kmk.CFP_KMK_CODE "); // 項目コード
        sql.add("       ,kmk.KOK_NAME "); // 項目名称 OW_KMK_MST
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 金額m
            sql.add(" ,CASE WHEN t.VESSEL_CODE IS NULL ");
            sql.add("       THEN NULL ");
            // Per year: estimates after the sale year count 0; in the sale year only months up to
            // SELL_TUKIDO count, so SELL_TUKIDO 3 adds OFF_HIRE_1 to OFF_HIRE_3; an earlier or
            // unsold estimate year counts all twelve months; any other year gives 0.
            sql.add("       ELSE SUM(CASE WHEN hdr.EST_YEAR > t.SELL_NENDO THEN 0 ");
            sql.add("                     WHEN hdr.EST_YEAR = t.SELL_NENDO AND hdr.EST_YEAR = ? THEN 0 ", year);
            for (int month = 1; month <= 12; month++) {
                // Each month term adds OFF_HIRE_m only when m is not later than the sale month
                // position.
                sql.add("  + (CASE WHEN ? <= t.SELL_TUKIDO ", month); // 売却月以前の月のみ
                sql.add("          THEN hdr.OFF_HIRE_? ", month); // OFF_HIRE_Mo
                sql.add("          ELSE 0 END) ");
            }
            sql.add("                     WHEN (hdr.EST_YEAR < t.SELL_NENDO ");
            sql.add("                       OR  t.SELL_NENDO IS NULL) ");
            sql.add("                       AND hdr.EST_YEAR = ? THEN ", year); // 年度
            sql.add("                 hdr.OFF_HIRE_1 + hdr.OFF_HIRE_2 + hdr.OFF_HIRE_3 + ");
            sql.add("                 hdr.OFF_HIRE_4 + hdr.OFF_HIRE_5 + hdr.OFF_HIRE_6 + ");
            sql.add("                 hdr.OFF_HIRE_7 + hdr.OFF_HIRE_8 + hdr.OFF_HIRE_9 + ");
            sql.add("                 hdr.OFF_HIRE_10 + hdr.OFF_HIRE_11 + hdr.OFF_HIRE_12 ");
            sql.add("                ELSE 0 END) ");
            sql.add("  END " + "AS OFF_HIRE_" + year); // 金額m（年度）
        }
        sql.add(" FROM   T_OW0270_HDR t "); // ヘッダー情報
        sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.H1040.toString());
        // LEFT JOIN, so a vessel without estimate rows still gets an off-hire row, with 0 in every
        // year.
        sql.add(" LEFT JOIN OW_SHIP_ESTIMATE_HDR hdr ON  t.KAI_CODE = hdr.KAI_CODE "); // 船舶別Off-Hire情報
        sql.add("                                    AND t.VESSEL_CODE = hdr.VESSEL_CODE ");
        sql.add(" WHERE  1 = 1 ");
        sql.add(" AND    t.VESSEL_CODE IS NOT NULL "); // マルチ以外
        sql.add(" GROUP BY t.KAI_CODE "); // 会社コード
        sql.add("         ,t.VESSEL_CODE "); // 船舶コード
        sql.add("         ,kmk.CFP_KMK_CODE "); // 項目コード
        sql.add("         ,kmk.KOK_NAME "); // 項目名称
        execute(conn, sql);
    }

    /**
     * ヘッダー稼働日数情報の作成
     * 
     * @throws Exception
     */
    protected void makeHeaderYearDaysDetails() throws Exception {
        // Builds the day counts in four stages: contracted days per contract, uncontracted days,
        // off-hire subtracted from those rows, then a yearly total capped at the year length.
        debug("ヘッダー契約傭船料情報による本稼動日数の作成");

        // 契約のある部分作成
        FPSQLCreator sql = new FPSQLCreator();

        sql.add("");
        // One H1051 row per vessel and contract row; a vessel without contracts still gets one
        // row, through the LEFT JOIN, with NULL CODE_1 and NUM_1.
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,CODE_1 "); // コード1
        sql.add("   ,NAME_1 "); // 名称1
        sql.add("   ,CUR_CODE "); // 通貨コード
        sql.add("   ,DATE_1 "); // 契約の開始日
        sql.add("   ,DATE_2 "); // 契約の終了日
        sql.add("   ,NUM_1 "); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        sql.add(" SELECT hdr.KAI_CODE "); // 会社コード
        sql.add("       ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("       ,? ", FPItem.H1051.toString()); // 本稼動日数
        sql.add("       ,hire.CODE_1 "); // コード1
        sql.add("       ,? ", getWord("COW107")); // 名称1
        sql.add("       ,NVL(hire.CUR_CODE, hdr.CUR_CODE) "); // 通貨コード
        // Without a contract the period defaults to the start of startYear through the day before
        // the start of endYear + 1.
        sql.add("       ,NVL(hire.DATE_1, ");
        sql.add("            PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?)    ) AS DATE_1", book.getStartYear()); // 契約の開始日
        sql.add("       ,NVL(hire.DATE_2, ");
        sql.add("            PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) - 1) AS DATE_2 ", book.getEndYear() + 1); // 契約の終了日
        sql.add("       ,hire.NUM_1 "); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            // 金額m
            sql.add(" ,GREATEST(");
            // Days in a year = min(sale date or contract end, day before next year start, contract
            // end) - max(delivery or contract start, year start, contract start) + 1, at least 0.
            // For a year running 2024-04-01 to 2025-03-31, a contract 2024-10-01 to 2026-03-31,
            // earlier delivery and no sale: 2025-03-31 - 2024-10-01 + 1 = 182. With NULL contract
            // dates, LEAST and GREATEST return NULL.
            sql.add("        LEAST(NVL(hdr.SELL_SHIP_YM, TRUNC(hire.DATE_2,'dd')) "); // 売却日
            sql.add("             ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) - 1 ", year + 1); // 来年の起算日 - 1
            sql.add("             ,TRUNC(hire.DATE_2,'dd')) "); // 契約の終了日
            sql.add("      - GREATEST(NVL(hdr.DELIVERY_DATE, TRUNC(hire.DATE_1,'dd')) "); // 引渡日
            sql.add("                ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) ", year); // 今年の起算日
            sql.add("                ,TRUNC(hire.DATE_1, 'dd')) "); // 契約の開始日
            sql.add("      + 1 ");
            sql.add("       ,0) ");
        }
        sql.add(" FROM   T_OW0270_HDR hdr "); // ヘッダー情報
        sql.add(" LEFT JOIN T_OW0270_TOTAL hire ON  hire.KAI_CODE = hdr.KAI_CODE ");
        sql.add("                               AND hire.VESSEL_CODE = hdr.VESSEL_CODE ");
        sql.add("                               AND hire.CFP_KMK_CODE = ? ", FPItem.H1020.toString()); // 傭船料
        sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL "); // マルチ以外
        sql.add(" ORDER BY hdr.KAI_CODE "); // 会社コード
        sql.add("         ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("         ,hire.CODE_1 "); // コード1
        sql.add("         ,hire.NUM_1 "); // 行KEY

        execute(conn, sql);

        // Adds one row per vessel for the days no contract covers; it sums the stage-one rows just
        // written, so it must follow them.
        debug("ヘッダー契約傭船料情報による契約無し部分の予測本稼動日数の作成");

        sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        sql.add("   ,DATE_1 "); // 開始日
        sql.add("   ,DATE_2 "); // 終了日
        sql.add("   ,NUM_1 "); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        sql.add("   SELECT hdr.KAI_CODE "); // 会社コード
        sql.add("         ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("         ,? CFP_KMK_CODE ", FPItem.H1051.toString()); // 本稼動日数
        sql.add("         ,? NAME_1 ", getWord("COW108")); // 名称1
        sql.add("         ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?)     AS DATE_1 ", book.getStartYear()); // 開始日(当年の起算日)
        sql.add("         ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) - 1 AS DATE_2 ", book.getEndYear() + 1); // 終了日(来年の起算日 - 1)
        // The fixed row key 1000001 marks the uncontracted row and sorts it after contract rows
        // with smaller sequence numbers.
        sql.add("         ,? ", 1000001); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            // 金額m
            String kisyu = "PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, " + year + ")";
            // After the sale year the count is 0; in the sale year the span ends at the sale date;
            // otherwise it runs to the next year start. Contracted days are subtracted, with 0 as
            // the floor: a 365-day year with 182 contracted days leaves 183. With no sale,
            // SELL_NENDO is NULL, both tests fail and the full year is used.
            sql.add("         ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year); // ヘッダー情報.売却年度
            sql.add("               WHEN ? = hdr.SELL_NENDO THEN ", year); // ヘッダー情報.売却年度
            sql.add("           GREATEST(");
            sql.add("                    hdr.SELL_SHIP_YM "); // 売却日
            sql.add("                  - GREATEST(NVL(hdr.DELIVERY_DATE, " + kisyu + ") "); // 引渡日
            sql.add("                            ," + kisyu + ") "); // 今年の起算日
            sql.add("                  - SUM(NVL(AMOUNT_?, 0)) ", year - book.getStartYear()); // 契約分の本稼動日数
            sql.add("                   ,0) ");
            sql.add("               ELSE ");
            sql.add("           GREATEST(");
            sql.add("                    PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) ", year + 1); // 来年の起算日
            sql.add("                  - GREATEST(NVL(hdr.DELIVERY_DATE, " + kisyu + ") "); // 引渡日
            sql.add("                            ," + kisyu + ") "); // 今年の起算日
            sql.add("                  - SUM(NVL(AMOUNT_?, 0)) ", year - book.getStartYear()); // 契約分の本稼動日数
            sql.add("                   ,0) ");
            sql.add("          END ");
        }
        // Reads the stage-one rows per vessel; grouping by the sale and delivery columns keeps
        // them available for the CASE.
        sql.add("   FROM   T_OW0270_TOTAL dtl "); // 合計一時テーブル
        sql.add("   INNER JOIN T_OW0270_HDR hdr ON  dtl.KAI_CODE = hdr.KAI_CODE ");
        sql.add("                              AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");
        sql.add("   WHERE dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
        sql.add("   GROUP BY hdr.KAI_CODE "); // 会社コード
        sql.add("           ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("           ,hdr.SELL_NENDO "); // 売却年度
        sql.add("           ,hdr.SELL_SHIP_YM "); // 売却月日
        sql.add("           ,hdr.DELIVERY_DATE "); // 引渡完了日

        execute(conn, sql);

        // Off-hire days are then taken from the day rows one row at a time until none are left, so
        // the total operating days shrink by the off-hire count.
        debug("ヘッダー本稼動日数の一番若い日数からOff-Hire日数を減らす");

        sql = new FPSQLCreator();
        sql.add("");
        sql.add(" SELECT ");
        sql.add("        KAI_CODE "); // 会社コード
        sql.add("       ,VESSEL_CODE "); // 船舶コード
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            String col = "AMOUNT_" + (year - book.getStartYear());
            sql.add("       ,NVL(offhire." + col + ", 0) AS " + col);// 金額m
        }
        sql.add(" FROM   T_OW0270_TOTAL offhire ");
        sql.add(" WHERE  offhire.CFP_KMK_CODE = ? ", FPItem.H1040.toString());
        sql.add(" ORDER BY  offhire.KAI_CODE ");
        sql.add("          ,offhire.VESSEL_CODE ");

        Statement statement = DBUtil.getStatement(conn);

        ResultSet rs = DBUtil.select(statement, sql);

        while (rs.next()) {
            // Index 0 of this list is AMOUNT_1, the first projected year, as for the day lists
            // read below.
            List<BigDecimal> offHireList = mappingDaysList(rs);
            sql = new FPSQLCreator();
            // No ORDER BY here, so the day rows are consumed in whatever order the database
            // returns them.
            sql.add(" SELECT *  ");
            sql.add(" FROM  T_OW0270_TOTAL dtl");
            sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
            sql.add(" AND   dtl.KAI_CODE = ? ", rs.getString("KAI_CODE"));
            sql.add(" AND   dtl.VESSEL_CODE = ? ", rs.getString("VESSEL_CODE"));
            Statement stSub = DBUtil.getStatement(conn);
            ResultSet rsSub = DBUtil.select(stSub, sql);
            while (rsSub.next()) {
                int rownum = rsSub.getInt("NUM_1");
                List<BigDecimal> daysList1 = mappingDaysList(rsSub);
                // The untouched copy is needed because the off-hire balance must fall by the row's
                // original days, not by what remains after the subtraction.
                List<BigDecimal> daysList2 = new ArrayList<BigDecimal>(daysList1);

                // Example: off-hire 10 and row days 5 leave the row 0 and off-hire 5; a next row
                // of 100 days becomes 95 and the off-hire is used up.
                daysList1 = mergeDays(offHireList, daysList1);
                offHireList = mergeDays(daysList2, offHireList);

                sql = new FPSQLCreator();
                sql.add("");
                sql.add(" UPDATE T_OW0270_TOTAL dtl ");
                // List index i is written to AMOUNT_(i+1), matching how mappingDaysList read the
                // columns.
                sql.add(" SET dtl.AMOUNT_1 = ? ", daysList1.get(0));
                for (int year = book.getStartYear() + 2; year < book.getEndYear(); year++) {
                    String col = "AMOUNT_" + (year - book.getStartYear());
                    sql.add("    ,dtl." + col + " = ? ", daysList1.get(year - book.getStartYear() - 1));
                }
                sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
                sql.add(" AND   dtl.KAI_CODE = ? ", rs.getString("KAI_CODE"));
                sql.add(" AND   dtl.VESSEL_CODE = ? ", rs.getString("VESSEL_CODE"));
                sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL "); // マルチ以外
                // A NULL NUM_1 reads as 0 through getInt and matches no row; such a row counted 0
                // days after avoidNull, so the off-hire balance is not reduced by it.
                sql.add(" AND   dtl.NUM_1 = ? ", rownum);

                execute(conn, sql);

                // Stops at the first point where every year's off-hire is used up, leaving the
                // remaining day rows unchanged.
                if (isAllZero(offHireList)) {
                    break;
                }
            }
            // Closed once per vessel, since a new sub-statement is opened for every off-hire row.
            DBUtil.close(rsSub);
            DBUtil.close(stSub);
        }

        DBUtil.close(rs);
        DBUtil.close(statement);

        // Writes the H1050 yearly total per vessel, which setupBookData shows as the operating
        // days.
        debug("ヘッダー稼働日数情報の作成");

        sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        // 本稼動日数の合計（年間日数を上限とする）
        sql.add("   SELECT KAI_CODE "); // 会社コード
        sql.add("         ,VESSEL_CODE "); // 船舶コード
        sql.add("         ,? CFP_KMK_CODE ", FPItem.H1050.toString()); // 項目コード
        sql.add("         ,kmk.CFP_KMK_NAME AS NAME_1 "); // 名称1

        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 金額m
            int nendo = year - book.getStartYear();
            // Each year is the summed day rows, at most the year length: 370 counted days in a
            // 365-day year give 365. The loop includes AMOUNT_0, which the day rows never fill, so
            // it is 0.
            sql.add("         ,LEAST(SUM(NVL(dtl.AMOUNT_?, 0)) ", nendo);
            sql.add("                   ,");
            sql.add("          PKG_CMP_MST.getKisyuDate(dtl.KAI_CODE, ?)  ", year + 1); // 来年の起算日
            sql.add("        - PKG_CMP_MST.getKisyuDate(dtl.KAI_CODE, ?)) ", year); // 今年の起算日
        }
        sql.add("   FROM   T_OW0270_TOTAL dtl ");
        sql.add("   LEFT JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.H1050.toString());
        sql.add("   WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
        sql.add("   GROUP BY KAI_CODE "); // 会社コード
        sql.add("           ,VESSEL_CODE "); // 船舶コード
        sql.add("           ,kmk.CFP_KMK_NAME "); // 名称1
        execute(conn, sql);
    }

    /**
     * listに変更
     * 
     * @param rs
     * @return list
     * @throws Exception
     */
    protected List<BigDecimal> mappingDaysList(ResultSet rs) throws Exception {
        // Reads AMOUNT_1..AMOUNT_n into a list whose index 0 is AMOUNT_1; NULLs become 0, so the
        // day arithmetic never meets null.
        List<BigDecimal> list = new ArrayList<BigDecimal>();
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            list.add(DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_" + (year - book.getStartYear()))));
        }
        return list;
    }

    /**
     * toの各要素からfromの同じ位置の要素を減らす（0未満は0）
     * 
     * @param from
     * @param to
     * @return to
     */
    protected List<BigDecimal> mergeDays(List<BigDecimal> from, List<BigDecimal> to) {
        // Subtracts in place and returns the same list, clamping negatives to 0: [5, 100] minus
        // [10, 10] gives [0, 90]. Iterates over from.size(), so to must be at least as long.
        for (int i = 0; i < from.size(); i++) {
            BigDecimal num = to.get(i).subtract(from.get(i));
            if (num.compareTo(BigDecimal.ZERO) == -1) {
                num = BigDecimal.ZERO;
            }
            to.set(i, num);
        }
        return to;
    }

    /**
     * @param list
     * @return true or false
     */
    protected boolean isAllZero(List<BigDecimal> list) {
        // Treats null and zero alike; an empty list counts as all zero.
        for (BigDecimal num : list) {
            if (DecimalUtil.isNullOrZero(num)) continue;
            return false;
        }
        return true;
    }

    /**
     * 販管費（１隻＠）円情報の作成
     * 
     * @throws Exception
     */
    protected void makeHeaderJPYFeeDetails() throws Exception {

        // H1060 rows hold the yearly yen SG&A from OW_SELL_COST_MST for the version; the master is
        // not joined by company or vessel, so each header gets the sum of all its rows for that
        // year. Company rows get one too, unless the display level is VESSEL.
        String cfpItemCode = FPItem.H1060.toString();

        debug("ヘッダー販管費（１隻＠）円情報の作成");

        FPSQLCreator sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        sql.add("   ,NAME_2 "); // 名称2（通貨コード）
        sql.add("   ,CUR_CODE "); // 通貨コード
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");
        sql.add(" SELECT t.KAI_CODE "); // 会社コード
        sql.add("       ,t.VESSEL_CODE "); // 船舶コード
        sql.add("       ,kmk.CFP_KMK_CODE ");
        sql.add("       ,kmk.KOK_NAME "); // 項目名称 OW_KMK_MST
        sql.add("       ,'JPY' AS NAME_2 "); // 名称2（通貨コード）
        sql.add("       ,'JPY' AS CUR_CODE ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 金額m
            sql.add("       ,SUM(CASE WHEN sell.NENDO = ? THEN sell.AMOUNT_JPY ELSE 0 END) AS AMOUNT_" + year, year);// 年度
        }
        sql.add(" FROM   OW_SELL_COST_MST sell ");
        sql.add("       ,T_OW0270_HDR t "); // ヘッダー情報
        sql.add("       ,OW_KMK_MST kmk ");
        sql.add(" WHERE  kmk.CFP_KMK_CODE = ? ", cfpItemCode);
        sql.add(" AND    sell.VERSION_CODE = ? ", book.getVersionCode());
        if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
            sql.add(" AND    t.VESSEL_CODE IS NOT NULL "); // マルチ以外
        }
        sql.add(" GROUP BY t.KAI_CODE "); // 会社コード
        sql.add("         ,t.VESSEL_CODE "); // 船舶コード
        sql.add("         ,kmk.CFP_KMK_CODE "); // 項目コード
        sql.add("         ,kmk.KOK_NAME "); // 項目名称

        execute(conn, sql);
    }

	/**
	 * USD counterpart of makeHeaderJPYFeeDetails, writing H1070 rows from AMOUNT_USD with the same
	 * row set and sums.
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
		for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");

		sql.add(" SELECT t.KAI_CODE ");
		sql.add("       ,t.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,kmk.KOK_NAME ");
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
		if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
			sql.add(" AND    t.VESSEL_CODE IS NOT NULL ");
		}
		sql.add(" GROUP BY t.KAI_CODE ");
		sql.add("         ,t.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	protected void makeDetailBalance() throws Exception {
		FPSQLCreator sql;
		debug("明細前年度残高登録の作成");
		// Without a vessel column no balance can be tied to a vessel, so no balance rows, opening
		// amounts or OTHER rows are written.
		String vesselColumn = getBalanceVesselColumn();
		// 残高用の船項目が設定されていない場合、処理しない
		if (Util.isNullOrEmpty(vesselColumn)) {
			debug("船項目設定していないため、残高登録なし");
			return;
		}
		// 船ごとの前年度残高の登録（ヘッダーにない船は OTHER とする）
		sql = new FPSQLCreator();
		sql.add("");
		// One row per company-master vessel and every PL, BS and CF item; vessels absent from the
		// headers are filed as OTHER. For BS items NUM_1 is the opening of startYear, NUM_2 the
		// opening of startYear + 1 and AMOUNT_0 the month-12 balance of startYear; other items get
		// 0.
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
		// A vessel is OTHER when its company and code have no header row, i.e. when the LEFT JOIN
		// to T_OW0270_HDR finds nothing.
		sql.add("         ,CASE WHEN hdr.KAI_CODE IS NULL ");
		sql.add("               THEN 'OTHER' ");
		sql.add("               ELSE vsl.VESSEL_CODE ");
		sql.add("           END AS VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,cmp.CUR_CODE ");
		// CODE_1 keeps the real vessel code, so several OTHER vessels stay separate rows and
		// getItemCopy can match them by CODE_1.
		sql.add("         ,vsl.VESSEL_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan1.KRZ_STR_SUM, 0)) ELSE 0 END AS NUM_1 ");
		sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan2.KRZ_STR_SUM, 0)) ELSE 0 END AS NUM_2 ");
		sql.add("         ,CASE WHEN kmk.OUTPUT_KBN = 2 THEN SUM(NVL(zan1.KRZ_ZAN_12, 0)) ELSE 0 END AS AMOUNT_0 ");
		sql.add("   FROM   CM_VESSEL_MST vsl");
		sql.add("   INNER  JOIN CMP_MST cmp ON cmp.KAI_CODE = vsl.KAI_CODE ");
		// Joining every non-header item gives each vessel a row per item even without balances, so
		// later steps always find a row to sum or update.
		sql.add("   INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
		sql.add("   LEFT   JOIN (SELECT vsl.KAI_CODE ");
		sql.add("                      ,vsl.VESSEL_CODE ");
		sql.add("                      ,kmk.CFP_KMK_CODE ");
		sql.add("                      ,SUM(NVL(zan.KRZ_STR_SUM, 0)) KRZ_STR_SUM ");
		sql.add("                      ,SUM(NVL(zan.KRZ_ZAN_12, 0)) KRZ_ZAN_12 ");
		sql.add("                FROM   KRZ_ZAN zan ");
		sql.add("                INNER  JOIN CM_VESSEL_MST vsl ON  zan.KAI_CODE = vsl.KAI_CODE ");
		sql.add("                                              AND zan." + vesselColumn + " = vsl.VESSEL_CODE ");
		sql.add("                INNER  JOIN OW_KMK_MST kmk ON kmk.OUTPUT_KBN <> 0 ");
		// OW_KMK_CNV_MST maps a company's item to an account code with optional sub-codes; a NULL
		// HKM_CODE or UKM_CODE accepts any value.
		sql.add("                LEFT   JOIN OW_KMK_CNV_MST cnv ON  cnv.KAI_CODE = zan.KAI_CODE ");
		sql.add("                                               AND cnv.CFP_KMK_CODE = kmk.CFP_KMK_CODE ");
		sql.add("                WHERE  1 = 1 ");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("                AND   vsl.KAI_CODE = ? ", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add("                AND   vsl.VESSEL_CODE = ? ", condition.getVesselCode());
		}
		// The first subquery reads the balances of startYear: opening sum and month-12 balance.
		sql.add("                AND    zan.KRZ_NENDO = ? ", book.getStartYear());
		sql.add("                AND    zan.KRZ_BOOK_NO = 1 ");
		sql.add("                AND    zan.KRZ_ADJ_KBN IN (0, 1) ");
		sql.add("                AND    zan.KRZ_KMK_CODE = cnv.KMK_CODE ");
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
		// The second subquery reads only the opening sum of startYear + 1, used by makeDetail_2_10
		// as opening retained earnings.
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
			sql.add("         ,? VESSEL_CODE ", "OTHER");
			sql.add("         ,kmk.CFP_KMK_CODE ");
			sql.add("         ,cmp.CUR_CODE ");
			// This second 'OTHER' sits in the CODE_1 position, so CODE_1 is 'OTHER' too; the alias
			// has no effect on a positional INSERT.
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
		// Contracted hire revenue D1010: per vessel and contract row, the daily rate in the sheet
		// currency times that contract's operating days from H1051 for each year, with CODE_1
		// keeping the contract number.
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

			// On a JPY sheet a USD rate is multiplied by the H1000 rate; on a USD sheet a JPY rate
			// is divided by it, a missing or zero rate counting as 1. Example: 20,000 USD per day
			// at 150 for 182 days gives 20,000 × 150 × 182 = 546,000,000.
			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END";

			// A year where the contract has no rate yields 0, whatever the day count.
			sql.add("       ,CASE WHEN (NVL(ct." + col + ", 0)) <> 0 THEN ");
			sql.add("          (CASE WHEN ct.CUR_CODE = hdr.CUR_CODE ");
			sql.add("                   THEN NVL(ct." + col + ", 0) ");
			sql.add("                   ELSE NVL(ct." + col + ", 0) * " + rate);
			sql.add("          END) ");
			sql.add("             ELSE 0 ");
			sql.add("        END ");
			sql.add("      * (NVL(hkd." + col + ", 0)) AS " + col + " ");
		}
		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1010.toString());
		// 月毎の貸船料(ct)-JOIN
		List<String> addon = new ArrayList<String>();
		addon.add("CODE_1");
		addon.add("NUM_1");
		addon.add("CUR_CODE");
		// The contract join sums per contract number, sequence and currency, so each contract
		// keeps its own rate.
		sql.add(this.getSumDetailLeftJoinSQL(FPItem.H1020, "hdr", "ct", addon));
		// 日別稼働日数(hkd)-JOIN
		addon = new ArrayList<String>();
		addon.add("CODE_1");
		addon.add("NUM_1");
		sql.add(this.getSumDetailLeftJoinSQL(FPItem.H1051, "hdr", "hkd", addon));
		// These conditions extend the ON clause that getSumDetailLeftJoinSQL ends with, pairing
		// each contract with its own day row.
		sql.add("                                AND hkd.CODE_1 = ct.CODE_1 ");
		sql.add("                                AND hkd.NUM_1  = ct.NUM_1 ");
		// 定点レート
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON  rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                 AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                 AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());
		sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL ");
		// Keeps only rows that found a contract, leaving uncontracted time to the forecast insert
		// below.
		sql.add(" AND    ct.CODE_1 IS NOT NULL ");
		this.execute(conn, sql);

		// 表示項目の作成
		debug("detail-1-PL-①貸船料の作成(予測部分)");
		// Forecast revenue for uncontracted time: the forecast USD rate (H1030) in the sheet
		// currency times the days of the NULL-CODE_1 day rows, i.e. the uncontracted row and the
		// day row of a vessel without contracts, under CODE_1 'NoContract'.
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
		// Day rows grouped by CODE_1 leave one group per contract plus one for NULL; only the NULL
		// group, the uncontracted days, is priced here.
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
		// Without extra grouping columns the join yields one summed row per company and vessel.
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

		// Builds a LEFT JOIN to a subquery summing every AMOUNT column of one item per company,
		// vessel and addon columns. The subquery matches headers by VESSEL_CODE equality, so
		// company rows (NULL vessel) never contribute. The text ends inside the ON clause, so
		// callers can append more AND conditions.
		FPSQLCreator sql = new FPSQLCreator();
		sql.add("  LEFT   JOIN (SELECT dtl.KAI_CODE ");
		sql.add("                     ,dtl.VESSEL_CODE ");
		for (String col : addon) {
			sql.add("                     ,dtl." + col);
		}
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
		for (String col : addon) {
			sql.add("                     ,dtl." + col);
		}
		// The alias passed in names the joined subquery; the hdr argument names the outer table
		// the join refers to.
		sql.add("                                       ) " + dtl + " ON  " + dtl + ".KAI_CODE = " + hdr + ".KAI_CODE ");
		sql.add("                                             AND " + dtl + ".VESSEL_CODE = " + hdr + ".VESSEL_CODE ");

		return sql.toSQL();
	}

	protected void makeDetail_1_2() throws Exception {

		// The first projected year is built on its own, since it has no previous row to grow from
		// and uses the input amounts only.
		int year = book.getStartYear() + 1;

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
		sql.add(" SELECT hdr.KAI_CODE ");
		sql.add("       ,hdr.VESSEL_CODE ");
		sql.add("       ,kmk.CFP_KMK_CODE ");
		sql.add("       ,hdr.CUR_CODE ");
		// CODE_1 is the cost subject, CODE_2 flags whether any estimate input exists, and
		// NUM_1/NUM_2 carry the raw yearly yen and dollar totals.
		sql.add("       ,uprate.CFP_SUBJECT_CODE ");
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

		// Sale factor: 0 after the sale year, SELL_TUKIDO / 12 in it (0.5 for a sale in month 6),
		// and 1 otherwise, including for unsold vessels.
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
		// In the first year a subject gets a row only when estimate input exists for it.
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

			// Each later year is a separate INSERT, so it can read, as prev, the row the previous
			// year's INSERT has just written for the same subject.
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
			// For later years CODE_2 counts the estimate rows, NUM_1 holds the year and NUM_2 the
			// up rate used.
			sql.add("       ,SUM(CASE WHEN dtl.KAI_CODE IS NULL THEN 0 ELSE 1 END) CODE_2 ");

			sql.add("       ,? ", year);

			sql.add("       ,MAX(uprate.UP_RATE) ");
			sql.add("       ,kmk.KOK_NAME AS NAME_1 ");
			sql.add("       ,kmk.KOK_NAME AS NAME_2 ");

			sql.add("       ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year);
			sql.add("             WHEN ? = hdr.SELL_NENDO ", year);
			sql.add("             THEN hdr.SELL_TUKIDO / 12 ");
			sql.add("             ELSE 1 END ");

			// With estimate rows the converted inputs are used; otherwise last year's amount grows
			// by UP_RATE percent, so 1,000,000 at 3 gives 1,030,000. The sale factor applies on
			// top, so once a year is 0 after the sale, later growth stays 0.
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
			sql.add("                     SUM(" + prevCol + " * (1 + uprate.UP_RATE / 100)) ");
			sql.add("                 END, 0) AS " + col + " ");

			sql.add(" FROM   T_OW0270_HDR hdr ");
			sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1020.toString());
			sql.add(" INNER  JOIN OW_UP_RATE_MST uprate ON uprate.VERSION_CODE = ? ", book.getVersionCode());
			sql.add("                                  AND uprate.NENDO = ? ", year);
			// 昨年結果
			sql.add(getSumDetailLeftJoinSQL(FPItem.D1020, "hdr", "prev", addon));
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
			// Later years take every subject of the up-rate master for that year; a subject
			// without prior amount or input gets 0.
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

	protected void makeDetail_1_3() throws Exception {

		// D1030 SG&A per vessel: the yen fee (H1060) through rateJPY plus the dollar fee (H1070)
		// through rateUSD, scaled by the sale factor. On a JPY sheet at 150, 10,000,000 yen plus
		// 50,000 dollars gives 17,500,000.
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

	protected void makeDetail_1_4() throws Exception {

		// D1040 depreciation from the fixed-asset records whose asset number is the vessel code: 0
		// after the sale year, the full twelve theoretical monthly costs before it or when unsold,
		// and in the sale year only the months up to SELL_TUKIDO.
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
			sql.add("             WHEN ? < hdr.SELL_NENDO OR hdr.SELL_NENDO IS NULL ", year);
			sql.add("             THEN SUM(CASE WHEN depr.NENDO = ? ", year);
			sql.add("                           THEN depr.DEPR_RIRON_COST_1 + depr.DEPR_RIRON_COST_2 + depr.DEPR_RIRON_COST_3 ");
			sql.add("                              + depr.DEPR_RIRON_COST_4 + depr.DEPR_RIRON_COST_5 + depr.DEPR_RIRON_COST_6 ");
			sql.add("                              + depr.DEPR_RIRON_COST_7 + depr.DEPR_RIRON_COST_8 + depr.DEPR_RIRON_COST_9 ");
			sql.add("                              + depr.DEPR_RIRON_COST_10+ depr.DEPR_RIRON_COST_11+ depr.DEPR_RIRON_COST_12 ");
			sql.add("                           ELSE 0 ");
			sql.add("                           END) ");
			sql.add("             ELSE ");
			sql.add("      CASE ");
			// One WHEN per possible sale month: SELL_TUKIDO 3 sums DEPR_RIRON_COST_1 to
			// DEPR_RIRON_COST_3 of that year.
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

	/**
	 * 1-PL-⑤その他営業収益→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_5() {

		// Only logs; no step in this class writes projected-year amounts for D1050, so it adds 0
		// to the operating profit in makeDetail_1_7.
		debug("detail-1-PL-⑤その他営業収益→前年度のみ、当年度以降はゼロ");

	}

	/**
	 * 1-PL-⑥その他営業費用→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_6() {

		// Only logs; D1060 likewise has no projected-year amounts from this class and subtracts
		// nothing in makeDetail_1_7.
		debug("detail-1-PL-⑥その他営業費用→前年度のみ、当年度以降はゼロ");
	}

	/**
	 * 1-PL-⑦営業利益の作成
	 *
	 * @throws Exception
	 */
	protected void makeDetail_1_7() throws Exception {

		// D1070 operating profit = D1010 - D1020 - D1030 - D1040 + D1050 - D1060 per vessel and
		// currency; revenue 500, ship costs 200, SG&A 50 and depreciation 100 give 150.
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
			// The CASE has no ELSE; the WHERE below lets only the six listed items through, so
			// every summed row has a sign.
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
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1070.toString());

		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1010.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1020.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1030.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1040.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1050.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D1060.toString());
		sql.add("       ) ");

		// Company rows are excluded here and arrive later through the company copy in get(), so
		// they are not counted twice.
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

		// The loan column holding the vessel code decides whether loans are tied to vessels or
		// only to companies.
		String vesselColumn = getLoanVesselColumn();

		String selectColumn = "";
		String joinWhereColumn = "";

		if (!Util.isNullOrEmpty(vesselColumn)) {
			selectColumn = "                  ,hdr." + vesselColumn + " AS VESSEL_CODE ";
			joinWhereColumn = "                                        AND t.VESSEL_CODE = " + vesselColumn;

		} else {
			selectColumn = "                  ,NULL AS VESSEL_CODE ";
			joinWhereColumn = "";
		}

		// Fixed-rate loans: each installment's stated interest is put into the years it covers,
		// converted to the sheet currency where the loan currency differs.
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

			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END";

			sql.add("       ,SUM(");
			sql.add("            (CASE WHEN loan.LMH_CUR_CODE = hdr.CUR_CODE ");
			sql.add("                 THEN 1 ");
			sql.add("                 ELSE " + rate);
			sql.add("             END) * ");
			// When an interest period straddles a year start (strDays > 0 and endDays > 0), the
			// row's year gets endDays/days of the interest and the year before gets strDays/days.
			// Period 2025-02-01 to 2025-05-31 (120 days) across a 2025-04-01 start, interest
			// 1,200,000: 610,000 to the row's year and 590,000 to the earlier year.
			sql.add("                  (CASE WHEN loan.NENDO = ? ", year);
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

		// For fixed-rate loans the row's year comes from the bank date; the variable part below
		// uses the end date instead.
		sql.add("                  ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, dtl.LMD_BNK_DATE) AS NENDO ");
		// strDays counts days from the period start to the start of the year holding the end date;
		// endDays counts from that year start through the end date; days is the whole period.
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
		sql.add("            AND    hdr.LMH_INT_CON = 0 ");

		sql.add("        ) loan ");
		sql.add("            ON loan.KAI_CODE = hdr.KAI_CODE ");
		sql.add("           AND loan.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString());

		sql.add(" GROUP BY hdr.KAI_CODE ");
		sql.add("         ,hdr.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,kmk.KOK_NAME ");
		sql.add("         ,hdr.CUR_CODE ");

		execute(conn, sql);

		// Variable-rate loans: the interest is recomputed from each year's base rate plus the loan
		// spread, applied to an amount backed out of the recorded interest.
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
			// Base rate per year comes from the loan's H1010 row, matched by loan number, and the
			// spread from the loan header.
			sql.add("           * (NVL(baserate." + col + ", 0) + NVL(loan.LMH_SPRD_RATE, 0))");
			sql.add("           * CASE WHEN loan.LMH_CUR_CODE <> hdr.CUR_CODE THEN " + rate);
			sql.add("                                                         ELSE 1 END ");
			// Rounded to the sheet currency's decimal places after summing all installments.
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
		// The recorded interest divided by the recorded rate plus spread: 300,000 at 2 + 1 gives
		// 100,000, which at a later base rate 2.5 plus spread 1 yields 350,000.
		sql.add("                   ,NVL(LMD_INTEREST_KIN, 0) / NVL(dtl.LMD_RATE + dtl.LMD_SPRD_RATE, 1) ZAN_KIN  ");

		sql.add("             FROM   T_OW0270_HDR t  ");
		sql.add("             INNER JOIN LM_LOAN_HDR hdr  ON t.KAI_CODE = hdr.KAI_CODE  ");

		// With a vessel column the loan header is joined to the vessel header through it; without
		// one this line adds nothing.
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
		// Installments whose backed-out amount is 0 are skipped, so they add no rows to the sum.
		sql.add("                    AND loan.ZAN_KIN <> 0 ");

		sql.add(" LEFT   JOIN T_OW0270_TOTAL baserate ON baserate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                    AND baserate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                    AND baserate.CFP_KMK_CODE = ? ", FPItem.H1010.toString());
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

		// Only logs; D1090 gets no projected-year amounts from this class and adds 0 in
		// makeDetail_1_11.
		debug("detail-1-PL-⑨その他営業外収益→前年度のみ、当年度以降はゼロ");

	}

	/**
	 * 1-PL-⑩その他営業費用→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_10() {

		// Only logs; D1100 gets no projected-year amounts from this class and subtracts nothing in
		// makeDetail_1_11.
		debug("detail-1-PL-⑩その他営業費用→前年度のみ、当年度以降はゼロ");

	}

	/**
	 * 1-PL-⑪経常利益の作成
	 *
	 * @throws Exception
	 */
	protected void makeDetail_1_11() throws Exception {

		// D1110 ordinary profit = D1070 - D1080 + D1090 - D1100 per vessel; operating profit 150
		// and interest 30 give 120.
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

	/**
	 * detail-1-PL-⑫売却損益の作成
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_1_12() throws Exception {

		// D1120 sale gain in the sale year: sale proceeds in the sheet currency minus book value
		// at sale, i.e. opening book value of the sale year less depreciation up to the sale
		// month. Proceeds 800, opening book 900 and depreciation 150 give 800 - (900 - 150) = 50.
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

			String rate = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rate += "            THEN NVL(rate." + col + ", 0) ";
			rate += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rate += "        END" ;

			sql.add("        ,SUM(CASE WHEN hdr.SELL_NENDO = ? ", y);
			sql.add("                  THEN CASE WHEN hdr.SELL_CUR_CODE = hdr.CUR_CODE ");
			sql.add("                            THEN 1 ");
			sql.add("                            ELSE " + rate);
			sql.add("                       END ");
			sql.add("                    * NVL(hdr.SELL_IN_KIN, 0) ");
			// The book value is computed inline from the two joined subqueries, both limited to
			// the vessel's sale year.
			sql.add("                    - (trade.BEGIN_BOKA_COST - depr.RIRON_KIN) ");
			sql.add("                  ELSE 0 ");
			sql.add("             END) AS " + col);
		}

		sql.add("  FROM   T_OW0270_HDR hdr ");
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
		// Depreciation up to the sale month: SELL_TUKIDO 4 sums DEPR_RIRON_COST_1 to
		// DEPR_RIRON_COST_4.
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

		sql.add("  WHERE  hdr.VESSEL_CODE IS NOT NULL ");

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
		// Only logs; D1130 gets no projected-year amounts from this class and adds 0 in
		// makeDetail_1_15.
		debug("detail-1-PL-⑬その他特別利益→前年度のみ、当年度以降はゼロ");
	}

	/**
	 * detail-1-PL-⑭その他特別損失→前年度のみ、当年度以降はゼロ
	 */
	protected void makeDetail_1_14() {
		// Only logs; D1140 gets no projected-year amounts from this class and subtracts nothing in
		// makeDetail_1_15.
		debug("detail-1-PL-⑭その他特別損失→前年度のみ、当年度以降はゼロ");
	}

	/**
	 * detail-1-PL-⑮税引前利益の作成
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_1_15() throws Exception {

		// D1150 pre-tax profit = D1110 + D1120 + D1130 - D1140 per vessel; ordinary profit 120 and
		// a sale gain 50 give 170.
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

			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D1110.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D1120.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D1130.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D1140.toString());
			sql.add(	  "              END * NVL(dtl.AMOUNT_?, 0)) ", y - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D1150.toString());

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

		// D1160 tax = pre-tax profit × corporate tax rate / 100, with the rate from the control
		// table: 100,000,000 at 30 gives 30,000,000. A loss gives a negative tax, which
		// makeDetail_1_17 ignores and mappingDetail shows as 0.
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

		// D1170 net profit = D1150 minus D1160, the tax subtracted only where positive; pre-tax
		// -10,000,000 with tax -3,000,000 stays -10,000,000.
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

		// D2010 cash for projected years is copied row by row from D3160 closing cash, so it
		// depends on makeDetail_3_12_AND_13 having run.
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
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", y - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2010.toString());

		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D3160.toString());

		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * 2-2. 『建設仮勘定』の作成 <br>
	 */
	protected void makeDetail_2_2() throws Exception {

		// D2020 construction in progress per vessel: prior balance plus shipbuilding payments due
		// each year, accumulated, and set to 0 from the delivery year on.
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

		// Prior-year balances from makeDetailBalance, keyed as company<>vessel with a NULL vessel
		// as empty text, so header vessels can look up their own balance.
		Map<String, BigDecimal> balanceMap = new HashMap<String, BigDecimal>();
		while (rs.next()) {
			// 会社+船舶
			String key = rs.getString("KAI_CODE") + "<>" + Util.avoidNull(rs.getString("VESSEL_CODE"));
			balanceMap.put(key, rs.getBigDecimal("AMOUNT_0"));
		}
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

			// A payment row whose EXCHANGE_CONTRACT is '02' uses its own RATE; any other row uses
			// the H1000 rate of the year.
			String rate = " NVL(CASE WHEN dtl.EXCHANGE_CONTRACT = '02' ";
			rate += "                THEN dtl.RATE ";
			rate += "                ELSE rate." + col;
			rate += "           END, 0) ";

			String rateJPY = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rateJPY += "            THEN 1 ";
			rateJPY += "            ELSE 1 / CASE WHEN " + rate + " = 0 THEN 1 ELSE " + rate + " END ";
			rateJPY += "        END";

			String rateUSD = " CASE WHEN hdr.CUR_CODE = 'USD' ";
			rateUSD += "            THEN 1 ";
			rateUSD += "            ELSE " + rate;
			rateUSD += "        END";

			sql.add("       ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year);
			sql.add("             WHEN ? = hdr.SELL_NENDO ", year);
			sql.add("             THEN hdr.SELL_TUKIDO / 12 ");
			sql.add("             ELSE 1 END ");

			// Only payments whose due date falls in the year are counted there, each currency
			// converted into the sheet currency.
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
		// Only payments due on or before delivery are construction cost; later ones are left out.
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

			// The fiscal year of delivery, from which the balance is cleared.
			int nendo = rs.getInt("NENDO");

			List<BigDecimal> list = new ArrayList<BigDecimal>();
			for (int i = 1; i < book.getEndYear() - book.getStartYear(); i++) {
				list.add(DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_" + i)));
			}

			String key = rs.getString("KAI_CODE") + "<>" + Util.avoidNull(rs.getString("VESSEL_CODE"));
			BigDecimal prev = DecimalUtil.avoidNull(balanceMap.get(key));

			// Example: balance 100 and payments 50 and 30 in the first two years give 150 and 180;
			// if delivery falls in the third year, that year and later years are 0.
			list.set(0, list.get(0).add(prev));

			for (int i = 1; i < list.size(); i++) {
				list.set(i, list.get(i).add(list.get(i - 1)));
			}

			for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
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

			// The list index i-1 is written to AMOUNT_i, so the first projected year lands in
			// AMOUNT_1.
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

			execute(conn, sql);

		}

		DBUtil.close(rs);
		DBUtil.close(statement);
	}

	/**
	 * 2-3.『船舶』の作成 <br>
	 */
	protected void makeDetail_2_3() throws Exception {

		// D2030 vessel book value at the end of each year: the opening book value of the following
		// year, from fixed-asset trades after delivery.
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

			// The book value is 0 from the sale year on; an unsold vessel (NULL SELL_NENDO) keeps
			// it.
			sql.add("       ,CASE WHEN ? >= hdr.SELL_NENDO ", year);
			sql.add("             THEN 0 ");
			sql.add("             ELSE 1 END ");
			// A year takes the trades with NENDO one greater, so 2025 shows the opening book value
			// of 2026.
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

		// D2040 other assets are held at the prior-year balance: AMOUNT_0 is copied into every
		// projected year.
		debug("detail-2-BS-④その他資産→前年度からコピー");

		/*
		 * D2040その他資産
		 */
		// SQLの作成

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" UPDATE T_OW0270_TOTAL dtl ");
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

		// D2050 total assets = D2010 + D2020 + D2030 + D2040 per vessel for every column, AMOUNT_0
		// included, which holds the prior-year balances.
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
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME ");

		execute(conn, sql);
	}

	/**
	 * 2-6. 『長期借入金』の作成 <br>
	 */
	protected void makeDetail_2_6() throws Exception {

		// D2060 long-term debt per vessel and year: the remaining principal after the last
		// installment of each loan banked in that year, summed over the loans.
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
			// A year sums the remaining principal of the installment picked for that year; a year
			// without an installment gives 0.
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
		sql.add("                     ," + (Util.isNullOrEmpty(vesselColumn) ? "NULL" : "h2." + vesselColumn) + " VESSEL_CODE");
		sql.add("                     ,PKG_CMP_MST.getNendo(d2.KAI_CODE, d2.LMD_BNK_DATE) AS NENDO ");
		// MAX of the sequence number picks each loan's last installment per year, which the join
		// below uses to fetch its remaining principal.
		sql.add("                     ,MAX(d2.LMD_SEQ_NO) AS LMD_SEQ_NO ");
		sql.add("              FROM   LM_LOAN_HDR h2 ");
		sql.add("              INNER JOIN T_OW0270_HDR hdr ON hdr.KAI_CODE = h2.KAI_CODE ");
		if (!Util.isNullOrEmpty(vesselColumn)) {
			sql.add("                                       AND hdr.VESSEL_CODE = h2." + vesselColumn);
		}
		sql.add("              INNER JOIN LM_LOAN_DTL d2 ON h2.KAI_CODE = d2.KAI_CODE ");
		sql.add("                                       AND h2.LMH_KARI_NO = d2.LMD_KARI_NO ");
		sql.add("                                       AND h2.LMH_CAPITAL_KBN = d2.LMD_CAPITAL_KBN ");
		sql.add("              WHERE  h2.LMH_CAPITAL_KBN = 1 ");
		sql.add("              AND    h2.CONTRACT_KBN = 0 ");
		sql.add("              GROUP BY d2.KAI_CODE ");
		sql.add("                      ,d2.LMD_KARI_NO ");
		sql.add("                      ,d2.LMD_CAPITAL_KBN ");
		if (!Util.isNullOrEmpty(vesselColumn)) {
			sql.add("                      ,h2." + vesselColumn + "");
		}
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

		// D2070 other liabilities are held at the prior-year balance in every projected year.
		debug("detail-2-BS-⑦その他負債→前年度からコピー");

		/*
		 * D2070その他負債
		 */
		// SQLの作成

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" UPDATE T_OW0270_TOTAL dtl ");
		sql.add(" SET AMOUNT_1 = AMOUNT_0 ");
		for (int year = book.getStartYear() + 2; year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());
			sql.add("       ," + col + " = AMOUNT_0 ");
		}
		sql.add(" WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.D2070.toString());

		execute(conn, sql);

	}

	protected void makeDetail_2_8() throws Exception {
		// D2080 total liabilities = D2060 + D2070 per vessel, prior year included.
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
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", ii - book.getStartYear());
		}

		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D2080.toString());

		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2060.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D2070.toString());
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

	protected void makeDetail_2_9() throws Exception {
		// D2090 capital is held at the prior-year balance in every projected year.
		debug("detail-2-BS-⑨資本金→前年度からコピー");

		FPSQLCreator sql = new FPSQLCreator();

		sql.add("");
		sql.add(" UPDATE T_OW0270_TOTAL dtl ");
		sql.add(" SET AMOUNT_1 = AMOUNT_0 ");

		for (int ii = book.getStartYear() + 2; ii < book.getEndYear(); ii++) {
			String col = "AMOUNT_" + (ii - book.getStartYear());
			sql.add("       ," + col + " = AMOUNT_0 ");
		}
		sql.add(" WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.D2090.toString());

		execute(conn, sql);
	}

	protected void makeDetail_2_10() throws Exception {
		// D2100 retained earnings: opening amount plus net profit, accumulated year by year and
		// inserted per vessel.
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

		sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
		// The opening comes from NUM_2 of D2130 and D2140, the startYear + 1 opening balances set
		// by makeDetailBalance.
		sql.add("              WHEN ? THEN NVL(dtl.NUM_2, 0) ", FPItem.D2130.toString());
		sql.add("              WHEN ? THEN NVL(dtl.NUM_2, 0) ", FPItem.D2140.toString());
		sql.add("              ELSE 0 ");
		sql.add("              END) AS AMOUNT_0 ");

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
		while (rs.next()) {

			List<BigDecimal> list = new ArrayList<BigDecimal>();
			for (int ii = 0; ii < book.getEndYear() - book.getStartYear(); ii++) {
				list.add(DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_" + ii)));
			}

			// 前計+当期
			for (int ii = 1; ii < book.getEndYear() - book.getStartYear(); ii++) {
				// Running total: opening 500 and net profits 100 and -50 give 500, 600, 550.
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

			for (int ii = 0; ii < book.getEndYear() - book.getStartYear(); ii++) {
				sql.add("   ,? ", list.get(ii));
			}
			sql.add(" ) ");

			execute(conn, sql);
		}

		DBUtil.close(rs);
		DBUtil.close(statement);
	}

	protected void makeDetail_2_11() throws Exception {
		// D2110 total equity = D2090 + D2100 per vessel.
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

	protected void makeDetail_2_12() throws Exception {
		// D2120 liabilities plus equity = D2080 + D2110 per vessel, prior year included.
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

	protected void makeDetail_3_1A() throws Exception {
		// Direct method: operating receipts D3010 are the hire revenue rows copied one for one.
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
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3010.toString());
		sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.D1010.toString());
		sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	protected void makeDetail_3_2A() throws Exception {
		// Direct method: ship cost payments D3020 copy the D1020 rows one for one.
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

	protected void makeDetail_3_3A() throws Exception {
		// Direct method: SG&A payments D3030 copy the D1030 rows one for one.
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

	protected void makeDetail_3_4A() throws Exception {
		// Direct method: D3035 tax rows are the D1160 tax summed per vessel and currency.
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

	/**
	 * detail-3-CF-直接法-⑤営業キャッシュフローの作成
	 * @throws Exception
	 */
	protected void makeDetail_3_5A() throws Exception {

		// D3080 operating cash flow (direct) = D3010 - D3020 - D3030 - D3035, the tax subtracted
		// only where positive; receipts 500, costs 200 and 50 and tax 30 give 220.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) { // 年度
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) { // 年度
			String col = "AMOUNT_" + (year - book.getStartYear());
			// 金額が正の場合のみ減算対象とする
			String chosei = " CASE WHEN NVL(dtl." + col + ", 0) > 0 THEN 1 ELSE 0 END ";
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D3010.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D3020.toString());
			sql.add("              WHEN ? THEN -1 ", FPItem.D3030.toString());
			sql.add("              WHEN ? THEN -1 * " + chosei, FPItem.D3035.toString());
			sql.add("              END * NVL(dtl." + col + ", 0)) ");
		}
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3080.toString()); // 営業キャッシュフロー
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3010.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3020.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3030.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3035.toString());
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
	 * detail-3-CF-間接法-①当期純利益の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_1B() throws Exception {

		// Indirect method: D3040 starts from the D1170 net profit rows.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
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

		// Indirect method: D3050 adds back the D1040 depreciation, which costs no cash.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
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

		// Indirect method: D3060 adds back the D1080 interest, which is counted under financing.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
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

		// Indirect method: D3070 takes the D1120 sale gain, which is removed from the operating
		// side because the proceeds go to investing.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			sql.add("         ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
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

		// D3080 operating cash flow (indirect) = D3040 + D3050 + D3060 - D3070; net profit 100,
		// depreciation 100, interest 30 and sale gain 50 give 180.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) { // 年度
			sql.add("   ,AMOUNT_? ", year - book.getStartYear());
		}
		sql.add(" ) ");
		sql.add("   SELECT dtl.KAI_CODE ");
		sql.add("         ,dtl.VESSEL_CODE ");
		sql.add("         ,kmk.CFP_KMK_CODE ");
		sql.add("         ,dtl.CUR_CODE ");
		sql.add("         ,kmk.KOK_NAME NAME_1 ");
		sql.add("         ,kmk.KOK_NAME NAME_2 ");
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) { // 年度
			sql.add("         ,SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN  1 ", FPItem.D3040.toString()); // 当期純利益（間接法）
			sql.add("              WHEN ? THEN  1 ", FPItem.D3050.toString()); // 減価償却費（間接法）
			sql.add("              WHEN ? THEN  1 ", FPItem.D3060.toString()); // 支払利息（間接法）
			sql.add("              WHEN ? THEN -1 ", FPItem.D3070.toString()); // 売却損益（間接法）
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) ", year - book.getStartYear());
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

		// D3090 asset acquisition = change in construction in progress + change in vessel book
		// value + depreciation. CIP 100 to 0, vessel 0 to 950 and depreciation 50 give 900; from
		// the sale year on it is 0.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) { // 年度
			// col0 is the previous year's column, so the first projected year compares with the
			// prior-year balance in AMOUNT_0.
			String col0 = "NVL(dtl.AMOUNT_" + (year - book.getStartYear() - 1) + ", 0)"; // 前年度
			String col1 = "NVL(dtl.AMOUNT_" + (year - book.getStartYear()) + ", 0)"; //当年度
			sql.add("         ,CASE WHEN ? >= hdr.SELL_NENDO ", year); // 売却年度以降は0
			sql.add("             THEN 0 ");
			sql.add("             ELSE 1 END ");
			sql.add("        * SUM(CASE dtl.CFP_KMK_CODE ");
			sql.add("              WHEN ? THEN " + col1 + " - " + col0, FPItem.D2020.toString());
			sql.add("              WHEN ? THEN " + col1 + " - " + col0, FPItem.D2030.toString());
			sql.add("              WHEN ? THEN " + col1, FPItem.D1040.toString());
			sql.add("              END) AS AMOUNT_? ", year - book.getStartYear());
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
		sql.add("         ,hdr.SELL_NENDO ");

		execute(conn, sql);
	}

	/**
	 * detail-3-CF-⑦固定資産売却の作成
	 * @throws Exception
	 */
	protected void makeDetail_3_7() throws Exception {

		// D3100 sale proceeds in the sheet currency, only in the sale year.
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
		for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
			String col = "AMOUNT_" + (year - book.getStartYear());
			String rateVal = " CASE WHEN hdr.CUR_CODE = 'JPY' ";
			rateVal += "            THEN NVL(rate." + col + ", 0) ";
			rateVal += "            ELSE 1 / CASE WHEN NVL(rate." + col + ", 0) = 0 THEN 1 ELSE rate." + col + " END ";
			rateVal += "        END";
			sql.add("         ,CASE WHEN hdr.SELL_NENDO = ? ", year);
			sql.add("               THEN ");
			sql.add("                    CASE WHEN hdr.SELL_CUR_CODE = hdr.CUR_CODE ");
			sql.add("                         THEN 1 ");
			sql.add("                         ELSE " + rateVal);
			sql.add("                    END * NVL(hdr.SELL_IN_KIN, 0) ");
			sql.add("               ELSE 0 ");
			sql.add("          END AS " + col);
		}
		sql.add(" FROM   T_OW0270_HDR hdr ");
		sql.add(" INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3100.toString()); // 固定資産売却
		sql.add(" LEFT   JOIN T_OW0270_TOTAL rate ON rate.KAI_CODE = hdr.KAI_CODE ");
		sql.add("                                AND rate.VESSEL_CODE = hdr.VESSEL_CODE ");
		sql.add("                                AND rate.CFP_KMK_CODE = ? ", FPItem.H1000.toString()); // レート
		sql.add(" WHERE hdr.VESSEL_CODE IS NOT NULL ");

		execute(conn, sql);
	}

	/**
	 * ⑧投資キャッシュフロー
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_3_8() throws Exception {

		// D3110 investing cash flow = -D3090 + D3100: acquisitions leave cash, sale proceeds bring
		// it in.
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
			sql.add("              WHEN ? THEN -1 ", FPItem.D3090.toString());
			sql.add("              WHEN ? THEN  1 ", FPItem.D3100.toString());
			sql.add("              END * NVL(dtl.AMOUNT_?, 0)) "//
				, (year - book.getStartYear()));
		}

		// from
		sql.add("   FROM   T_OW0270_TOTAL dtl ");
		sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.D3110.toString());

		// conditions
		sql.add(" WHERE (1 = 2 ");
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3090.toString());
		sql.add("        OR dtl.CFP_KMK_CODE = ? ", FPItem.D3100.toString());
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
	 * ⑨借入金増減
	 * 
	 * @throws Exception
	 */
	protected void makeDetail_3_9() throws Exception {

		// D3120 per vessel and year = repayments minus borrowings banked that year plus the year's
		// D1080 interest; makeDetail_3_10 negates it into financing cash flow.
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
			// The interest is added only in years with loan rows, once per joined loan-year row.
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
		sql.add("                  ,PKG_CMP_MST.getNendo(hdr.KAI_CODE, dtl.LMD_BNK_DATE) AS NENDO ");
		// Repaid principal minus newly borrowed principal, so borrowing 0 and repaying 100 gives
		// 100.
		sql.add("                  ,SUM(NVL(LMD_HEN_K_KIN, 0) - NVL(LMD_KARI_K_KIN, 0)) KIN ");
		sql.add("            FROM   LM_LOAN_HDR hdr ");
		sql.add("            INNER  JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
		sql.add("                                       AND hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
		sql.add("                                       AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
		if (!Util.isNullOrEmpty(vesselColumn)) {
			// With a vessel column only loans of header vessels are read; without one the loans
			// join by company alone.
			sql.add("            INNER JOIN T_OW0270_HDR h ON h.KAI_CODE = hdr.KAI_CODE ");
			sql.add(new StringBuilder()
				.append("                                     AND h.VESSEL_CODE = hdr.").append(vesselColumn).toString());
		}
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

		// D3130 financing cash flow = -D3120, so repayments 100 plus interest 20 give -120.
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

		// D3140 net cash flow = D3080 + D3110 + D3130 per vessel.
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

		// D3150 opening and D3160 closing cash per vessel header, computed in Java from the
		// prior-year cash balance and the yearly net cash flow.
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

		// The prior-year cash comes from the D2010 balance rows; net cash flow has no prior-year
		// value, so AMOUNT_0 of net is 0.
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

			// The prior year's closing cash is the cash balance itself, and its opening stays 0.
			listEnd.set(0, listEnd.get(0).add(bscash));

			for (int i = 1; i < book.getEndYear() - book.getStartYear(); i++) {

				// Each year opens at the last closing and closes at opening plus net flow: cash
				// 300 and flows 50 and -20 give openings 0, 300, 350 and closings 300, 350, 330.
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

    /**
     * 船別データを会社データ(船コードなし)としてコピーするSQL。
     * @param isSum 合算かどうか
     * @param where 対象を決めるWhere句
     * @return SQL
     */
    protected String getCompanyCopySQL(boolean isSum, String where) {

        // 指定のデータをすべて「会社」にコピーする
        FPSQLCreator sql = new FPSQLCreator();
        // Copies vessel rows, OTHER included, to company rows with VESSEL_CODE NULL; isSum decides
        // whether rows sharing all key columns are summed or copied one for one.
        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL ");
        sql.add(" ( ");
        sql.add("    KAI_CODE ");
        sql.add("   ,VESSEL_CODE ");
        sql.add("   ,CFP_KMK_CODE ");
        sql.add("   ,CUR_CODE ");
        sql.add("   ,CODE_1 ");
        sql.add("   ,CODE_2 ");
        sql.add("   ,NAME_1 ");
        sql.add("   ,NAME_2 ");
        sql.add("   ,NUM_1 ");
        sql.add("   ,NUM_2 ");
        sql.add("   ,DATE_1 ");
        sql.add("   ,DATE_2 ");

        // 金額
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", year - book.getStartYear());
        }
        sql.add(" ) ");
        sql.add("   SELECT dtl.KAI_CODE ");
        sql.add("         ,NULL VESSEL_CODE ");
        sql.add("         ,dtl.CFP_KMK_CODE ");
        sql.add("         ,dtl.CUR_CODE ");
        sql.add("         ,dtl.CODE_1 ");
        // 社コピー用コード
        sql.add("         ,dtl.CODE_2 || ' COPY' ");
        sql.add("         ,dtl.NAME_1 ");
        sql.add("         ,dtl.NAME_2 ");
        sql.add("         ,dtl.NUM_1 ");
        sql.add("         ,dtl.NUM_2 ");
        sql.add("         ,dtl.DATE_1 ");
        sql.add("         ,dtl.DATE_2 ");

        // 金額
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 合算の場合だけSumする
            if (isSum) {
                // When summing, only rows with identical codes, names, numbers and dates are
                // merged, per company, item and currency.
                sql.add("         ,SUM(AMOUNT_?) ", year - book.getStartYear());
            } else {
                sql.add("         ,AMOUNT_? ", year - book.getStartYear());
            }
        }

        sql.add("   FROM   T_OW0270_TOTAL dtl ");
        sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = dtl.CFP_KMK_CODE ");
        // Source rows always have a vessel code, so company rows already present are never copied
        // again; the caller's where text is appended after this.
        sql.add(" WHERE dtl.VESSEL_CODE IS NOT NULL ");
        sql.add(where);

        // 合算の場合のみ以下の追加
        if (isSum) {
            sql.add("   GROUP BY ");
            sql.add("          dtl.KAI_CODE ");
            sql.add("         ,dtl.CFP_KMK_CODE ");
            sql.add("         ,dtl.CUR_CODE ");
            sql.add("         ,dtl.CODE_1 ");
            sql.add("         ,dtl.CODE_2 ");
            sql.add("         ,dtl.NAME_1 ");
            sql.add("         ,dtl.NAME_2 ");
            sql.add("         ,dtl.NUM_1 ");
            sql.add("         ,dtl.NUM_2 ");
            sql.add("         ,dtl.DATE_1 ");
            sql.add("         ,dtl.DATE_2 ");
        }

        return sql.toSQL();
    }

    /**
     * 指定年度の金額を以降の年度へ複写
     * 
     * @param src 複写元年度
     * @param item 項目
     * @param vesselCode 船コード
     * @return 発行するSQLクリエイター
     */
    protected FPSQLCreator getNendoCopy(int src, FPItem item, String vesselCode) {
        String srcCol = "AMOUNT_" + src;

        FPSQLCreator sql = new FPSQLCreator();
        sql.add("");
        sql.add(" UPDATE T_OW0270_TOTAL dtl ");
        // Sets each later column to the source column: src 1 with yearTerm 5 copies AMOUNT_1 into
        // AMOUNT_2 to AMOUNT_5.
        sql.add(new StringBuilder(" SET AMOUNT_? = ").append(srcCol).toString(), src + 1);
        for (int i = src + 2; i <= book.getYearTerm(); i++) {
            sql.add(new StringBuilder("       ,AMOUNT_? = ").append(srcCol).toString(), i);
        }
        sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", item.toString());
        sql.add(" AND   dtl.VESSEL_CODE = ? ", vesselCode);

        return sql;
    }

    /**
     * 項目に対して、ある項目を複写
     * 
     * @param src 複写元項目
     * @param target 複写先項目
     * @return 発行するSQL
     */
    protected FPSQLCreator getItemCopy(FPItem src, FPItem target) {
        // Without vessel codes the copy stays within each row's own vessel.
        return getItemCopy(src, target, null, null);
    }

    /**
     * 項目に対して、ある項目を複写
     * 
     * @param src 複写元項目
     * @param target 複写先項目
     * @param fromVessel 複写元船コード
     * @param toVessel 複写先船コード
     * @return 発行するSQL
     */
    protected FPSQLCreator getItemCopy(FPItem src, FPItem target, String fromVessel, String toVessel) {
        // Adds to AMOUNT_1 of each target row the summed AMOUNT_0 of source rows with the same
        // company and CODE_1, so a prior-year balance becomes the opening of the first projected
        // year.
        FPSQLCreator sql = new FPSQLCreator();
        sql.add("");
        // 複写先項目のAMOUNT_1に複写元項目のAMOUNT_0を加算する
        sql.add(" UPDATE T_OW0270_TOTAL dtl ");
        sql.add(" SET AMOUNT_1 = NVL(AMOUNT_1, 0) ");

        sql.add("              + (SELECT SUM(NVL(AMOUNT_0, 0)) ");
        sql.add("                 FROM   T_OW0270_TOTAL dtl2 ");
        sql.add("                 WHERE  dtl2.KAI_CODE = dtl.KAI_CODE ");
        // A fromVessel reads the source from that vessel code; otherwise the target row's own
        // vessel is used.
        if (!Util.isNullOrEmpty(fromVessel)) {
            sql.add("                 AND    dtl2.VESSEL_CODE =  ? ", fromVessel);
        } else {
            sql.add("                 AND    dtl2.VESSEL_CODE =  dtl.VESSEL_CODE ");
        }

        sql.add("                 AND    dtl2.CODE_1 = dtl.CODE_1 ");
        sql.add("                 AND    dtl2.CFP_KMK_CODE = ?) ", src.toString());
        sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", target.toString());

        if (!Util.isNullOrEmpty(toVessel)) {
            sql.add(" AND   dtl.VESSEL_CODE = ? ", toVessel);
        }

        return sql;
    }

    /**
     * インスタンス化のみ
     * 
     * @return FinancialProjectionBook
     */
    protected FinancialProjectionBook createBook() {
        // Overridable factory, so subclasses can supply their own book type.
        return new FinancialProjectionBook();
    }

    /**
     * インスタンス化のみ
     * 
     * @return FinancialProjectionHeader
     */
    protected FinancialProjectionHeader createHeader() {
        // Overridable factory for the header objects that mappingHeader fills.
        return new FinancialProjectionHeader();
    }

    /**
     * インスタンス化のみ
     * 
     * @return FinancialProjectionDetail
     */
    protected FinancialProjectionDetail createDetail() {
        // Overridable factory for the detail objects that mappingDetail fills.
        return new FinancialProjectionDetail();
    }

    /**
     * 非表示・合算・明細で使用するセルのタイトルを取得する<br>
     * CODE_1とNAME_1からタイトルを生成
     * 
     * @param rs ResultSet
     * @return タイトル
     * @throws Exception
     */
    public String getTitle(ResultSet rs) throws Exception {
        // An item code missing from FPItem gets an empty title.
        FPItem fp = FPItem.get(rs.getString("CFP_KMK_CODE"));
        if (fp == null) {
            return "";
        }

        int sumkbn = rs.getInt("SUM_KBN");
        String code1 = Util.avoidNullNT(rs.getString("CODE_1")); // コード
        String name1 = Util.avoidNullNT(rs.getString("NAME_1")); // 名称

        switch (fp) {
            case H1010:
            case H1020:
                // Loan and contract rows show the name with the loan or contract number:
                // "Loan(L001)" style.
                return name1 + "(" + code1 + ")";

            default:
                // Summed rows get no title; every other SUM_KBN shows NAME_1.
                if (sumkbn != SUM_KBN.SUM) {
                    // 合算の場合を除き、タイトルは名称のみ
                    return Util.avoidNull(name1);
                } else {
                    // 合算の場合は表示なし
                    return "";
                }
        }
    }

    /**
     * 明細で使用するセルのサブタイトルを取得する<br>
     * NAME_2、NUM_1、DATE_1、DATE_2からサブタイトルを生成
     * 
     * @param rs ResultSet
     * @return サブタイトル
     * @throws Exception
     */
    public String getSubTitle(ResultSet rs) throws Exception {

        // An item code missing from FPItem gets an empty subtitle.
        FPItem fp = FPItem.get(rs.getString("CFP_KMK_CODE"));
        if (fp == null) {
            return "";
        }

        int sumkbn = rs.getInt("SUM_KBN");

        String name2 = Util.avoidNullNT(rs.getString("NAME_2"));
        BigDecimal num1 = rs.getBigDecimal("NUM_1");
        Date d1 = rs.getDate("DATE_1");
        Date d2 = rs.getDate("DATE_2");

        switch (fp) {
            case H1010:
                // The key-rate name is fitted to 20 characters by StringUtil, then the formatted
                // spread follows.
                return StringUtil.leftBX(StringUtil.fill(name2, 20, ' '), 20) + formatLoanRate(num1);

            case H1020:
                String name = "";
                // 名称2がJPYかどうかで表示する語を切り替える
                if ("JPY".equals(name2)) {
                    name = getWord("COW039");
                } else {
                    name = getWord("COW027");
                }
                // 左詰8バイトで表示
                String left = StringUtil.leftBX(StringUtil.fill(name, 8, ' '), 8);
                // Adds the contract period, e.g. a word then "(start～end)" built by
                // DateUtil.toYMDString.
                return left + "(" + DateUtil.toYMDString(d1) + "～" + DateUtil.toYMDString(d2) + ")";

            case H1030:
                return getWord("COW027");

            case H1060:
            case H1070:
                return name2;

            default:
                // Non-input rows show NAME_2; input rows show no subtitle.
                if (sumkbn != SUM_KBN.INPUT) {
                    // 入力項目以外は名称2を表示する
                    return name2;
                } else {
                    // 入力項目ではサブタイトル表示なし
                    return "";
                }
        }
    }

    /**
     * 利率をフォーマットする
     * 
     * @param num 利率
     * @return フォーマット後の利率
     */
    protected String formatLoanRate(BigDecimal num) {

        // Passes 6 as the digit argument to NumberFormatUtil and appends "%".
        return NumberFormatUtil.formatNumber(num, 6) + "%";
    }

    /**
     * 借入金の接続先となる船コードカラムを取得
     * 
     * @return 借入金の接続先となる船コードカラム
     */
    protected String getLoanVesselColumn() {
        // Maps the vessel link division to the LM_LOAN_HDR column that holds the vessel code.
        switch (book.getVesselLink()) {
            // department
            case Department:
                return "LMH_BMN_CODE";
            // Management
            case Management1:
                return "LMH_KNR_CODE_1";
            case Management2:
                return "LMH_KNR_CODE_2";
            case Management3:
                return "LMH_KNR_CODE_3";
            case Management4:
                return "LMH_KNR_CODE_4";
            case Management5:
                return "LMH_KNR_CODE_5";
            case Management6:
                return "LMH_KNR_CODE_6";
            // Any other division yields null, which callers treat as "loans not tied to vessels".
            default:
                return null;
        }
    }

    /**
     * 債権債務残高の接続先となる船コードカラムを取得
     * 
     * @return 債権債務残高の接続先となる船コードカラム
     */
    protected String getBalanceVesselColumn() {
        // Maps the vessel link division to the KRZ_ZAN column holding the vessel code; null makes
        // makeDetailBalance write nothing.
        switch (book.getVesselLink()) {
            // department
            case Department:
                return "KRZ_DEP_CODE";
            // Management
            case Management1:
                return "KRZ_KNR_CODE_1";
            case Management2:
                return "KRZ_KNR_CODE_2";
            case Management3:
                return "KRZ_KNR_CODE_3";
            case Management4:
                return "KRZ_KNR_CODE_4";
            case Management5:
                return "KRZ_KNR_CODE_5";
            case Management6:
                return "KRZ_KNR_CODE_6";
            default:
                return null;
        }
    }

    /**
     * Executes the query. 
     * 
     * @param conn
     * @param sql the query
     * @return The count returned by the execution.
     * @throws TException
     */
    protected static int execute(Connection conn, SQLCreator sql) throws TException {
        // Renders the creator to text, with its values already in it, and runs it through the
        // string overload.
        return execute(conn, sql.toSQL());
    }

    /**
     * Executes the query. 
     * 
     * @param conn
     * @param sql the query string
     * @return The count returned by the execution.
     * @throws TException
     */
    protected static int execute(Connection conn, String sql) throws TException {
        // Returns the row count from DBUtil and logs it, so each step's effect shows in the debug
        // log.
        int count = DBUtil.execute(conn, sql);
        debugCount("データ件数＝" + count);
        return count;
    }

    protected static void debug(String str) {
        // Step headings are logged with a leading "■" so they stand apart from the row-count
        // lines.
        ClientLogger.debug("■" + str);
    }

    protected static void debugCount(String str) {
        // Row counts are indented under the step heading.
        ClientLogger.debug("    □" + str);
    }

    /**
     * 非表示区分
     */
    public static class HYJ_KBN {

        /** 非表示 */
        public static int HIDE = 0;

        /** 表示 */
        public static int SHOW = 1;
    }

    /**
     * 符号反転区分
     */
    public static class SIGN_KBN {

        /** 通常 */
        public static int NORMAL = 0;

        /** 反転 */
        public static int REVERSE = 1;
    }

}
