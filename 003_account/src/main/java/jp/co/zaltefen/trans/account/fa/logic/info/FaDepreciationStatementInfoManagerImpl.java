/*
 * Fills the work table T_FA0110 with a fixed-asset depreciation statement for one company, book
 * and fiscal month, then returns the list produced by one of two DAO queries. getData clears the
 * table and inserts one detail row (ROW_TYPE 0) per asset, or per asset and department when
 * grouping by DEP_CODE. Each detail row is built from the latest trade of the period, the period's
 * trade sums and its depreciation sums. Optional later inserts add subtotal rows per management
 * level (ROW_TYPE 1 to 3) and per charge-department rows (ROW_TYPE 4), all of which read the
 * detail rows back. The private helpers turn each of the three management kinds into a code
 * expression, a name expression, a master join and a range filter, and these share table aliases
 * with the detail query. Values are written straight into the SQL text, strings through getParam,
 * and the statements must run in the order shown.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaDepreciationStatementDao;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FA明細表パターンマネージャー
 */
public class FaDepreciationStatementInfoManagerImpl implements FaDepreciationStatementInfoManager {

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementInfoManager#getData
	 *      (jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementSearchCondition)
	 */
	public List<FaDepreciationStatement> getData(FaDepreciationStatementSearchCondition condition) throws Exception {

		// テーブルを初期化
		String sql = " DELETE FROM T_FA0110 ";
		// The whole work table is emptied with no key, because the subtotal and charge-department
		// inserts read T_FA0110 itself. Rows left from an earlier run would otherwise be summed
		// into the new totals.
		DBUtil.execute(sql);

		// 年度
		int nendo = BizUtil.getFiscalYear(condition.getDenDate(), condition.getKaiCode());
		// 月度
		int tukido = BizUtil.getFiscalMonth(condition.getDenDate(), condition.getKaiCode());

		// 管理区分１，２，３のどれか償却計算グループ区分が「計算する」である場合、
		// 固定資産明細の償却計算グループ項目（DEP_CODE）をキーとして取得する。
		boolean isKnrDepGroup = condition.getKnrKbn1() == 1 || condition.getKnrKbn2() == 1
			|| condition.getKnrKbn3() == 1;

		// 管理区分1、管理区分2、管理区分3を設定
		sql = new StringBuilder(" INSERT INTO T_FA0110 (")
			.append("  KAI_CODE,")
			.append("  BOOK_NO,")
			.append("  KNR_CODE_1,")
			.append("  KNR_CODE_2,")
			.append("  KNR_CODE_3,")
			.append("  KNR_NAME_1,")
			.append("  KNR_NAME_2,")
			.append("  KNR_NAME_3,")
			.append("  ASSET_NO,")
			.append("  ASSET_SUB_NO,")
			.append("  ASSETKIND_CODE,")
			.append("  DEP_CODE,")
			.append("  ESTIMATED_LIFE,")
			.append("  DEPR_RATE,")
			.append("  TRANSACT_DATE,")
			.append("  TRANSACT_KBN,")
			.append("  TRADE_NO,")
			.append("  BEGIN_SYUTOKU_COST,")
			.append("  BEGIN_BOKA_COST,")
			.append("  BEGIN_LTD_DEPR_AMOUNT,")
			.append("  BEGIN_LTD_GENSON_AMOUNT,")
			.append("  INC_SYUTOKU_COST,")
			.append("  INC_BOKA_COST,")
			.append("  DEC_SYUTOKU_COST,")
			.append("  DEC_BOKA_COST,")
			.append("  END_SYUTOKU_COST,")
			.append("  END_BOKA_COST,")
			.append("  END_LTD_DEPR_AMOUNT,")
			.append("  END_LTD_GENSON_AMOUNT,")
			.append("  YTD_GENSON_AMOUNT,")
			.append("  PER_DEPR_AMOUNT,")
			.append("  YTD_DEPR_AMOUNT,")
			.append("  ROW_TYPE")
			.append("  )")
			.append("  SELECT")
			.append("  base.KAI_CODE, ")
			.append(Integer.toString(condition.getBookNo()))
			.append(", ")
			.append(getKnrColumnName(condition.getKnrKbn1()))
			.append(", ")
			.append(getKnrColumnName(condition.getKnrKbn2()))
			.append(", ")
			.append(getKnrColumnName(condition.getKnrKbn3()))
			.append(", ")
			.append(getKnrNameColumnName(condition.getKnrKbn1()))
			.append(", ")
			.append(getKnrNameColumnName(condition.getKnrKbn2()))
			.append(", ")
			.append(getKnrNameColumnName(condition.getKnrKbn3()))
			.append(", ")
			.append(" base.ASSET_NO, ")
			.append(" base.ASSET_SUB_NO, ")
			.append(" trade.ASSETKIND_CODE, ")
			.append(" currenttrade.DEP_CODE, ")
			.append(" currenttrade.ESTIMATED_LIFE, ")
			.append(" currenttrade.DEPR_RATE, ")
			.append(" currenttrade.TRANSACT_DATE, ")
			.append(" currenttrade.TRANSACT_KBN, ")
			.append(" currenttrade.TRADE_NO, ")
			.append(" trade.BEGIN_SYUTOKU_COST, ")
			.append(" trade.BEGIN_BOKA_COST, ")
			.append(" trade.BEGIN_LTD_DEPR_AMOUNT, ")
			.append(" trade.BEGIN_GENSON_COST, ")
			.append(" trade.INC_SYUTOKU_COST, ")
			.append(" trade.INC_BOKA_COST, ")
			.append(" trade.DEC_SYUTOKU_COST, ")
			.append(" trade.DEC_BOKA_COST, ")
			.append(" trade.END_SYUTOKU_COST, ")
			.append(" trade.BEGIN_BOKA_COST + trade.INC_BOKA_COST - trade.DEC_BOKA_COST")
			.append(" - NVL(depr.YTD_DEPR_AMOUNT, 0), ")
			.append(" trade.END_SYUTOKU_COST")
			.append(" - (trade.BEGIN_BOKA_COST + trade.INC_BOKA_COST - trade.DEC_BOKA_COST - NVL(depr.YTD_DEPR_AMOUNT, 0) + trade.END_LTD_GENSON_AMOUNT), ")
			.append(" trade.END_LTD_GENSON_AMOUNT, ")
			.append(" trade.YTD_GENSON_AMOUNT, ")
			.append(" NVL(depr.PER_DEPR_AMOUNT, 0), ")
			.append(" NVL(depr.YTD_DEPR_AMOUNT, 0), ")
			.append(" 0 ")
			.append(" FROM ")
			.append(" FA_BASE_DTL base ")
			.append(" INNER JOIN ( ")
			.append(" SELECT ")
			.append(" alltrade.* ")
			.append(" FROM ")
			.append(" FA_TRADE_DTL alltrade ")
			.append(" INNER JOIN ( ")
			.append(" SELECT ")
			.append(" KAI_CODE, ")
			.append(" TRADE_NO, ")
			.append(" BOOK_NO, ")
			.append(" ASSET_NO, ")
			.append(" ASSET_SUB_NO, ")
			.append(" ASSETKIND_CODE, ")
			.append(" TRANSACT_KBN, ")
			.append(" DEP_CODE, ")
			.append(" ROW_NUMBER() OVER ( ")
			.append(" PARTITION BY ")
			.append(" KAI_CODE, ")
			.append(" BOOK_NO, ")
			.append(" ASSET_NO, ")
			.append(" ASSET_SUB_NO, ")
			.append(" ASSETKIND_CODE ")
			.toString();
		// When any of the three kinds equals 1, DEP_CODE is added to the ROW_NUMBER partition, so
		// one latest trade is kept per asset and department instead of one per asset. The same
		// flag adds DEP_CODE to the trade and depreciation groupings and to their join keys below.
		// All of these must change together or rows would multiply or fail to match.
		if (isKnrDepGroup) {
			sql += " ,DEP_CODE ";
		}
		// Rows in each partition are ranked newest first by TRADE_NO, then by TRANSACT_KBN, so
		// ROW_NUMBER 1 marks the trade current as of the selected fiscal month. Only undeleted
		// trades of the company's fiscal year up to that month are ranked.
		sql += " ORDER BY "
			+ " TRADE_NO DESC, "
			+ " TRANSACT_KBN DESC "
			+ " ) ROW_NUMBER "
			+ " FROM "
			+ " FA_TRADE_DTL "
			+ " WHERE \tKAI_CODE = " + getParam(condition.getKaiCode())
			+ " AND   \tNENDO = " + Integer.toString(nendo);
		// The riron basis filters months on TUKIDO_T and the other basis on TUKIDO_S. The same
		// switch recurs in the trade sums and in the choice between DEPR_RIRON and DEPR_KEIJYO
		// columns, so one report uses one basis throughout.
		if (condition.isRironBase()) {
			sql += " AND\t\tTUKIDO_T <= " + Integer.toString(tukido);
		} else {
			sql += " AND\t\tTUKIDO_S <= " + Integer.toString(tukido);
		}
		// Joining back to FA_TRADE_DTL on the full key plus ROW_NUMBER = 1 yields the complete
		// latest trade row as currenttrade. The INNER JOINs that follow drop any asset that has no
		// trade in the period, an asset kind missing from FA_ASSKIND_MST, or a kind without
		// USE_KBN = 1 for the requested book.
		sql += " AND\t\tDEL_KBN = 0 "
			+ " ) lasttrade "
			+ " ON\t\talltrade.KAI_CODE = lasttrade.KAI_CODE "
			+ " AND \t\talltrade.TRADE_NO = lasttrade.TRADE_NO "
			+ " AND \t\talltrade.BOOK_NO = lasttrade.BOOK_NO "
			+ " AND \t\talltrade.ASSET_NO = lasttrade.ASSET_NO "
			+ " AND \t\talltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO "
			+ " AND \t\talltrade.ASSETKIND_CODE = lasttrade.ASSETKIND_CODE "
			+ " AND \t\talltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN "
			+ " AND \t\talltrade.DEP_CODE = lasttrade.DEP_CODE "
			+ " AND \t\tlasttrade.ROW_NUMBER = 1 "
			+ " ) currenttrade "
			+ " ON\t\tbase.KAI_CODE = currenttrade.KAI_CODE "
			+ " AND\t\tbase.ASSET_NO = currenttrade.ASSET_NO "
			+ " AND\t\tbase.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO "
			+ " AND\t\tcurrenttrade.BOOK_NO = " + Integer.toString(condition.getBookNo())
			+ " INNER JOIN FA_ASSKIND_MST assetkind "
			+ " ON\t\tcurrenttrade.KAI_CODE = assetkind.KAI_CODE "
			+ " AND\t\tcurrenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE "
			+ " INNER JOIN FA_ASSKIND_BOOK_MST assbook "
			+ " ON\t\tcurrenttrade.KAI_CODE = assbook.KAI_CODE "
			+ " AND\t\tcurrenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE "
			+ " AND\t\tassbook.BOOK_NO = " + Integer.toString(condition.getBookNo())
			+ " AND\t\tassbook.USE_KBN = " + Integer.toString(1)
			+ " INNER JOIN ( "
			+ " SELECT "
			+ " KAI_CODE, "
			+ " ASSET_NO, "
			+ " ASSET_SUB_NO, "
			+ " ASSETKIND_CODE, ";
		// The trade subquery sums every movement of the period per asset, and per department when
		// grouping by DEP_CODE, so several trades of one asset collapse into one row of totals.
		if (isKnrDepGroup) {
			sql += " DEP_CODE, ";

		}
		// BEGIN_LTD_DEPR_AMOUNT is BEGIN_SYUTOKU_COST − BEGIN_BOKA_COST − BEGIN_GENSON_COST; for
		// example 1000, 700 and 50 give 250. The end values are begin plus INC minus DEC. NVL
		// inside each SUM counts a missing amount as 0, so the row still contributes its other
		// amounts.
		sql += " SUM(NVL(BEGIN_SYUTOKU_COST, 0)) BEGIN_SYUTOKU_COST, "
			+ " SUM(NVL(BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, "
			+ " SUM(NVL(BEGIN_SYUTOKU_COST, 0) - NVL(BEGIN_BOKA_COST, 0) - NVL(BEGIN_GENSON_COST, 0)) BEGIN_LTD_DEPR_AMOUNT, "
			+ " SUM(NVL(BEGIN_GENSON_COST, 0)) BEGIN_GENSON_COST, "
			+ " SUM(NVL(INC_SYUTOKU_COST, 0)) INC_SYUTOKU_COST, "
			+ " SUM(NVL(INC_BOKA_COST, 0)) INC_BOKA_COST, "
			+ " SUM(NVL(DEC_SYUTOKU_COST, 0)) DEC_SYUTOKU_COST, "
			+ " SUM(NVL(DEC_BOKA_COST, 0)) DEC_BOKA_COST, "
			+ " SUM(NVL(BEGIN_SYUTOKU_COST, 0) + NVL(INC_SYUTOKU_COST, 0) - NVL(DEC_SYUTOKU_COST, 0)) END_SYUTOKU_COST, "
			+ " SUM(NVL(BEGIN_GENSON_COST, 0) + NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) END_LTD_GENSON_AMOUNT, "
			+ " SUM(NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) YTD_GENSON_AMOUNT "
			+ " FROM "
			+ " FA_TRADE_DTL "
			+ " WHERE \tKAI_CODE = " + getParam(condition.getKaiCode())
			+ " AND \t\tBOOK_NO = " + Integer.toString(condition.getBookNo())
			+ " AND   \tNENDO = " + Integer.toString(nendo);
		// This uses the same period filter as the latest-trade subquery, so the sums and the
		// chosen current trade cover the same months. It also restricts rows to the requested
		// book.
		if (condition.isRironBase()) {
			sql += " AND\t\tTUKIDO_T <= " + Integer.toString(tukido);
		} else {
			sql += " AND\t\tTUKIDO_S <= " + Integer.toString(tukido);
		}
		sql += " AND\t\tDEL_KBN = 0 "
			+ " GROUP BY "
			+ " KAI_CODE, "
			+ " ASSET_NO, "
			+ " ASSET_SUB_NO, "
			+ " ASSETKIND_CODE ";
		// The DEP_CODE grouping here must match the DEP_CODE join condition added below. Without
		// that match, each asset would join to every department's totals.
		if (isKnrDepGroup) {
			sql += ",DEP_CODE ";
		} sql += " ) trade "
			+ " ON  \tcurrenttrade.KAI_CODE = trade.KAI_CODE "
			+ " AND \tcurrenttrade.ASSET_NO = trade.ASSET_NO "
			+ " AND \tcurrenttrade.ASSET_SUB_NO = trade.ASSET_SUB_NO "
			+ " AND \tcurrenttrade.ASSETKIND_CODE = trade.ASSETKIND_CODE ";
		if (isKnrDepGroup) {
			sql += " AND\tcurrenttrade.DEP_CODE = trade.DEP_CODE ";
		}
		// The depreciation subquery is attached with LEFT OUTER JOIN. An asset without FA_DEPR_DTL
		// rows therefore still gets a detail row, and the select list's NVL calls turn its
		// PER_DEPR_AMOUNT and YTD_DEPR_AMOUNT into 0.
		sql += " LEFT OUTER JOIN ( "
			+ " SELECT "
			+ " KAI_CODE, "
			+ " ASSET_NO, "
			+ " ASSET_SUB_NO, "
			+ " ASSETKIND_CODE, ";
		if (isKnrDepGroup) {
			sql += " DEP_CODE, ";
		}
		// PER_DEPR_AMOUNT reads the single month column of the selected fiscal month. For example,
		// month 4 on the non-riron basis reads DEPR_KEIJYO_COST_4.
		if (condition.isRironBase()) {
			sql += " SUM(DEPR_RIRON_COST_" + Integer.toString(tukido) + ") PER_DEPR_AMOUNT, ";
		} else {
			sql += " SUM(DEPR_KEIJYO_COST_" + Integer.toString(tukido) + ") PER_DEPR_AMOUNT, ";
		}

		// This builds one SUM over month columns 1 through tukido for the year-to-date amount. For
		// tukido = 3 on the non-riron basis it yields SUM(DEPR_KEIJYO_COST_1 + DEPR_KEIJYO_COST_2
		// + DEPR_KEIJYO_COST_3). The string is kept and reused by the charge-department insert.
		String keijyoCost = "SUM(";
		for (int i = 1; i <= tukido; i++) {
			if (condition.isRironBase()) {
				keijyoCost += "DEPR_RIRON_COST_" + Integer.toString(i);
			} else {
				keijyoCost += "DEPR_KEIJYO_COST_" + Integer.toString(i);
			}
			// No separator is written after the last month, so the expression does not end with a
			// dangling plus.
			if (i != tukido) {
				keijyoCost += " + ";
			}
		}
		keijyoCost += ")";
		// FA_DEPR_DTL is filtered by company, book and fiscal year only. The month cut-off comes
		// from which columns are summed, not from a row filter.
		sql += keijyoCost
			+ " YTD_DEPR_AMOUNT "
			+ " FROM "
			+ " FA_DEPR_DTL "
			+ " WHERE \tKAI_CODE = " + getParam(condition.getKaiCode())
			+ " AND\t\tBOOK_NO = " + Integer.toString(condition.getBookNo())
			+ " AND\t\tNENDO = " + Integer.toString(nendo)
			+ " GROUP BY "
			+ " KAI_CODE, "
			+ " ASSET_NO, "
			+ " ASSET_SUB_NO, "
			+ " ASSETKIND_CODE ";
		if (isKnrDepGroup) {
			sql += ",DEP_CODE ";
		}
		// END_BOKA_COST is computed as BEGIN_BOKA_COST + INC_BOKA_COST − DEC_BOKA_COST − YTD
		// depreciation. END_LTD_DEPR_AMOUNT is END_SYUTOKU_COST − (END_BOKA_COST +
		// END_LTD_GENSON_AMOUNT). With END_SYUTOKU_COST 1000, BEGIN_BOKA_COST 600, no moves, 100
		// YTD depreciation and 50 END_LTD_GENSON_AMOUNT, end book is 500 and END_LTD_DEPR_AMOUNT
		// is 1000 − 550 = 450.
		sql += ") depr "
			+ " ON  \tcurrenttrade.KAI_CODE = depr.KAI_CODE "
			+ " AND \tcurrenttrade.ASSET_NO = depr.ASSET_NO "
			+ " AND \tcurrenttrade.ASSET_SUB_NO = depr.ASSET_SUB_NO "
			+ " AND \tcurrenttrade.ASSETKIND_CODE = depr.ASSETKIND_CODE ";
		if (isKnrDepGroup) {
			sql += " AND \tcurrenttrade.DEP_CODE = depr.DEP_CODE ";
		}
		// Master joins for the name columns go after all data subqueries and before WHERE. Each
		// call adds the join whose alias the getKnrNameColumnName expression for the same kind
		// refers to.
		sql += getKnrWhere(condition.getKnrKbn1());
		sql += getKnrWhere(condition.getKnrKbn2());
		sql += getKnrWhere(condition.getKnrKbn3());
		// Every optional condition below is appended to this WHERE, which is why each one starts
		// with AND.
		sql += " WHERE \tbase.KAI_CODE = " + getParam(condition.getKaiCode());

		// 資産番号(from)
		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			// This is a lower bound on the asset number alone. A sub-number bound is applied only
			// together with an asset number.
			sql += " AND\t\tbase.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
		}

		// 枝番(from)
		if (!Util.isNullOrEmpty(condition.getAssetNoFrom()) && !Util.isNullOrEmpty(condition.getAssetSubNoFrom())) {
			// This is a combined lower bound on ASSET_NO and ASSET_SUB_NO. With from A001 and 02,
			// A001-01 is excluded while A001-02 and A002-01 are kept. A sub number given without
			// an asset number is ignored.
			sql += " AND\t\t(base.ASSET_NO > " + getParam(condition.getAssetNoFrom())
				+ " OR\t\t(base.ASSET_NO = " + getParam(condition.getAssetNoFrom())
				+ " AND\t\tbase.ASSET_SUB_NO >= " + getParam(condition.getAssetSubNoFrom())
				+ "))";
		}

		// 資産番号(to)
		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			// This is an upper bound on the asset number alone, inclusive of the bound value.
			sql += " AND\t\tbase.ASSET_NO <= " + getParam(condition.getAssetNoTo());
		}

		// 枝番(to)
		if (!Util.isNullOrEmpty(condition.getAssetNoTo()) && !Util.isNullOrEmpty(condition.getAssetSubNoTo())) {
			// This is the upper-bound counterpart. With to A005 and 03, A004-09 and A005-03 are
			// kept while A005-04 is excluded.
			sql += " AND\t\t(base.ASSET_NO < " + getParam(condition.getAssetNoTo())
				+ " OR\t\t(base.ASSET_NO = " + getParam(condition.getAssetNoTo())
				+ " AND\t\tbase.ASSET_SUB_NO <= " + getParam(condition.getAssetSubNoTo())
				+ "))";
		}

		// 管理区分Where文生成
		sql += getKnrKbnWhereSql(condition.getKnrKbn1(), condition.getKnrFrom1(), condition.getKnrTo1());
		// Each kind's range is tested against the same expression that fills its KNR_CODE column,
		// so the filter compares exactly the values the work table receives.
		sql += getKnrKbnWhereSql(condition.getKnrKbn2(), condition.getKnrFrom2(), condition.getKnrTo2());
		sql += getKnrKbnWhereSql(condition.getKnrKbn3(), condition.getKnrFrom3(), condition.getKnrTo3());

		// 取得したデータをInsert
		DBUtil.execute(sql);

		// 管理区分１が「集計する」の場合、集計します。
		if (condition.getKnrKbn1() != 0) {
			// These are level-one subtotal rows (ROW_TYPE 1), grouped by KNR_CODE_1. No ROW_TYPE
			// filter is needed because only detail rows exist at this point. Moving this insert
			// after the level-two or level-three inserts would count those rows twice.
			sql = " INSERT INTO T_FA0110 ("
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  BEGIN_SYUTOKU_COST,"
				+ "  BEGIN_BOKA_COST,"
				+ "  BEGIN_LTD_DEPR_AMOUNT,"
				+ "  BEGIN_LTD_GENSON_AMOUNT,"
				+ "  INC_SYUTOKU_COST,"
				+ "  INC_BOKA_COST,"
				+ "  DEC_SYUTOKU_COST,"
				+ "  DEC_BOKA_COST,"
				+ "  END_SYUTOKU_COST,"
				+ "  END_BOKA_COST,"
				+ "  END_LTD_DEPR_AMOUNT,"
				+ "  END_LTD_GENSON_AMOUNT,"
				+ "  YTD_GENSON_AMOUNT,"
				+ "  PER_DEPR_AMOUNT,"
				+ "  YTD_DEPR_AMOUNT,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  SUM(BEGIN_SYUTOKU_COST),"
				+ "  SUM(BEGIN_BOKA_COST),"
				+ "  SUM(BEGIN_LTD_DEPR_AMOUNT),"
				+ "  SUM(BEGIN_LTD_GENSON_AMOUNT),"
				+ "  SUM(INC_SYUTOKU_COST),"
				+ "  SUM(INC_BOKA_COST),"
				+ "  SUM(DEC_SYUTOKU_COST),"
				+ "  SUM(DEC_BOKA_COST),"
				+ "  SUM(END_SYUTOKU_COST),"
				+ "  SUM(END_BOKA_COST),"
				+ "  SUM(END_LTD_DEPR_AMOUNT),"
				+ "  SUM(END_LTD_GENSON_AMOUNT),"
				+ "  SUM(YTD_GENSON_AMOUNT),"
				+ "  SUM(PER_DEPR_AMOUNT),"
				+ "  SUM(YTD_DEPR_AMOUNT),"
				+ "  1"
				+ "  FROM"
				+ "  T_FA0110"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1 ";
			DBUtil.execute(sql);
		}

		// 管理区分２が「集計する」の場合、集計します。
		if (condition.getKnrKbn2() != 0) {
			// Level-two subtotals (ROW_TYPE 2) group by the first two codes. They read only
			// ROW_TYPE 0 rows, which leaves out the level-one rows just written.
			sql = " INSERT INTO T_FA0110 ("
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  KNR_CODE_2,"
				+ "  BEGIN_SYUTOKU_COST,"
				+ "  BEGIN_BOKA_COST,"
				+ "  BEGIN_LTD_DEPR_AMOUNT,"
				+ "  BEGIN_LTD_GENSON_AMOUNT,"
				+ "  INC_SYUTOKU_COST,"
				+ "  INC_BOKA_COST,"
				+ "  DEC_SYUTOKU_COST,"
				+ "  DEC_BOKA_COST,"
				+ "  END_SYUTOKU_COST,"
				+ "  END_BOKA_COST,"
				+ "  END_LTD_DEPR_AMOUNT,"
				+ "  END_LTD_GENSON_AMOUNT,"
				+ "  YTD_GENSON_AMOUNT,"
				+ "  PER_DEPR_AMOUNT,"
				+ "  YTD_DEPR_AMOUNT,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  KNR_CODE_2,"
				+ "  SUM(BEGIN_SYUTOKU_COST),"
				+ "  SUM(BEGIN_BOKA_COST),"
				+ "  SUM(BEGIN_LTD_DEPR_AMOUNT),"
				+ "  SUM(BEGIN_LTD_GENSON_AMOUNT),"
				+ "  SUM(INC_SYUTOKU_COST),"
				+ "  SUM(INC_BOKA_COST),"
				+ "  SUM(DEC_SYUTOKU_COST),"
				+ "  SUM(DEC_BOKA_COST),"
				+ "  SUM(END_SYUTOKU_COST),"
				+ "  SUM(END_BOKA_COST),"
				+ "  SUM(END_LTD_DEPR_AMOUNT),"
				+ "  SUM(END_LTD_GENSON_AMOUNT),"
				+ "  SUM(YTD_GENSON_AMOUNT),"
				+ "  SUM(PER_DEPR_AMOUNT),"
				+ "  SUM(YTD_DEPR_AMOUNT),"
				+ "  2"
				+ "  FROM"
				+ "  T_FA0110"
				+ "  WHERE ROW_TYPE = 0"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  KNR_CODE_2 ";
			DBUtil.execute(sql);
		}

		// 管理区分３が「集計する」の場合、集計します。
		if (condition.getKnrKbn3() != 0) {
			// Level-three subtotals (ROW_TYPE 3) work the same way over all three codes, again
			// reading only detail rows.
			sql = " INSERT INTO T_FA0110 ("
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  KNR_CODE_2,"
				+ "  KNR_CODE_3,"
				+ "  BEGIN_SYUTOKU_COST,"
				+ "  BEGIN_BOKA_COST,"
				+ "  BEGIN_LTD_DEPR_AMOUNT,"
				+ "  BEGIN_LTD_GENSON_AMOUNT,"
				+ "  INC_SYUTOKU_COST,"
				+ "  INC_BOKA_COST,"
				+ "  DEC_SYUTOKU_COST,"
				+ "  DEC_BOKA_COST,"
				+ "  END_SYUTOKU_COST,"
				+ "  END_BOKA_COST,"
				+ "  END_LTD_DEPR_AMOUNT,"
				+ "  END_LTD_GENSON_AMOUNT,"
				+ "  YTD_GENSON_AMOUNT,"
				+ "  PER_DEPR_AMOUNT,"
				+ "  YTD_DEPR_AMOUNT,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  KNR_CODE_2,"
				+ "  KNR_CODE_3,"
				+ "  SUM(BEGIN_SYUTOKU_COST),"
				+ "  SUM(BEGIN_BOKA_COST),"
				+ "  SUM(BEGIN_LTD_DEPR_AMOUNT),"
				+ "  SUM(BEGIN_LTD_GENSON_AMOUNT),"
				+ "  SUM(INC_SYUTOKU_COST),"
				+ "  SUM(INC_BOKA_COST),"
				+ "  SUM(DEC_SYUTOKU_COST),"
				+ "  SUM(DEC_BOKA_COST),"
				+ "  SUM(END_SYUTOKU_COST),"
				+ "  SUM(END_BOKA_COST),"
				+ "  SUM(END_LTD_DEPR_AMOUNT),"
				+ "  SUM(END_LTD_GENSON_AMOUNT),"
				+ "  SUM(YTD_GENSON_AMOUNT),"
				+ "  SUM(PER_DEPR_AMOUNT),"
				+ "  SUM(YTD_DEPR_AMOUNT),"
				+ "  3"
				+ "  FROM"
				+ "  T_FA0110"
				+ "  WHERE ROW_TYPE = 0"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  KNR_CODE_2,"
				+ "  KNR_CODE_3 ";
			DBUtil.execute(sql);
		}

		// 振替部門ごと
		if (condition.isChargeDep()) {
			// This step splits each detail asset's depreciation by charge department. FA_DEPR_DTL
			// rows of the year are joined to the ROW_TYPE 0 work rows of the same asset. Each
			// CHARGE_DEP_CODE becomes its own ROW_TYPE 4 row carrying codes, names, depreciation
			// amounts and the rate; cost columns are not set.
			sql = " INSERT INTO T_FA0110 ("
				+ "  KAI_CODE,"
				+ "  BOOK_NO,"
				+ "  KNR_CODE_1,"
				+ "  KNR_CODE_2,"
				+ "  KNR_CODE_3,"
				+ "  KNR_NAME_1,"
				+ "  KNR_NAME_2,"
				+ "  KNR_NAME_3,"
				+ "  ASSET_NO,"
				+ "  ASSET_SUB_NO,"
				+ "  ASSETKIND_CODE,"
				+ "  DEP_CODE,"
				+ "  PER_DEPR_AMOUNT,"
				+ "  YTD_DEPR_AMOUNT,"
				+ "  CHARGE_DEP_CODE,"
				+ "  CHARGE_RATE,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  depr.KAI_CODE,"
				+ "  depr.BOOK_NO,"
				+ "  tmp.KNR_CODE_1,"
				+ "  tmp.KNR_CODE_2,"
				+ "  tmp.KNR_CODE_3,"
				+ "  tmp.KNR_NAME_1,"
				+ "  tmp.KNR_NAME_2,"
				+ "  tmp.KNR_NAME_3,"
				+ "  depr.ASSET_NO,"
				+ "  depr.ASSET_SUB_NO,"
				+ "  depr.ASSETKIND_CODE,"
				+ "  tmp.DEP_CODE, ";

			// The month amount uses the same basis switch and month column as PER_DEPR_AMOUNT in
			// the detail insert.
			if (condition.isRironBase()) {
				sql += " SUM(depr.DEPR_RIRON_COST_" + Integer.toString(tukido) + "), ";
			} else {
				sql += " SUM(depr.DEPR_KEIJYO_COST_" + Integer.toString(tukido) + "), ";
			}

			// keijyoCost is the year-to-date SUM built earlier, reused so both inserts total the
			// same months on the same basis.
			sql += keijyoCost + ", "
				+ " depr.CHARGE_DEP_CODE, "
				+ " trade.CHARGE_RATE, "
				+ " 4 "
				+ " FROM "
				+ " FA_DEPR_DTL depr "
				+ " INNER JOIN T_FA0110 tmp "
				+ " ON \t\tdepr.KAI_CODE = tmp.KAI_CODE "
				+ " AND\t\tdepr.BOOK_NO = tmp.BOOK_NO "
				+ " AND\t\tdepr.ASSET_NO = tmp.ASSET_NO "
				+ " AND\t\tdepr.ASSET_SUB_NO = tmp.ASSET_SUB_NO "
				+ " AND\t\tdepr.ASSETKIND_CODE = tmp.ASSETKIND_CODE ";
			// When grouping by department, a depreciation row must match the department stored in
			// whichever KNR_CODE slot holds kind 1. Without this condition, an asset with several
			// department detail rows would pair every department with every row.
			if (isKnrDepGroup) {
				if (condition.getKnrKbn1() == 1) {
					sql += " AND\t\tdepr.DEP_CODE = tmp.KNR_CODE_1 ";
				}
				if (condition.getKnrKbn2() == 1) {
					sql += " AND\t\tdepr.DEP_CODE = tmp.KNR_CODE_2 ";
				}
				if (condition.getKnrKbn3() == 1) {
					sql += " AND\t\tdepr.DEP_CODE = tmp.KNR_CODE_3 ";
				}
			}
			// CHARGE_RATE comes from FA_TRADE_SUB_DTL for the detail row's current trade and the
			// same charge department. Because the join is outer, the rate is null when no such sub
			// row exists, and the row is still written.
			sql += " AND\t\ttmp.ROW_TYPE = 0 "
				+ " LEFT OUTER JOIN FA_TRADE_SUB_DTL trade "
				+ " ON      tmp.KAI_CODE = trade.KAI_CODE "
				+ " AND     tmp.BOOK_NO = trade.BOOK_NO "
				+ " AND     tmp.TRADE_NO = trade.TRADE_NO "
				+ " AND     tmp.ASSET_NO = trade.ASSET_NO "
				+ " AND     tmp.ASSET_SUB_NO = trade.ASSET_SUB_NO "
				+ " AND     tmp.TRANSACT_KBN = trade.TRANSACT_KBN "
				+ " AND     depr.CHARGE_DEP_CODE = trade.CHARGE_DEP_CODE "
				+ " WHERE \tdepr.KAI_CODE = " + getParam(condition.getKaiCode())
				+ " AND\t\tdepr.BOOK_NO = " + Integer.toString(condition.getBookNo())
				+ " AND   \tdepr.NENDO = " + Integer.toString(nendo)
				+ " GROUP BY "
				+ " depr.KAI_CODE, "
				+ " depr.BOOK_NO, "
				+ " tmp.KNR_CODE_1, "
				+ " tmp.KNR_CODE_2, "
				+ " tmp.KNR_CODE_3, "
				+ " tmp.KNR_NAME_1, "
				+ " tmp.KNR_NAME_2, "
				+ " tmp.KNR_NAME_3, "
				+ " depr.ASSET_NO, "
				+ " depr.ASSET_SUB_NO, "
				+ " depr.ASSETKIND_CODE, "
				+ " tmp.DEP_CODE, "
				+ " depr.CHARGE_DEP_CODE, "
				+ " trade.CHARGE_RATE ";
			DBUtil.execute(sql);
		}

		// The DAO is looked up from the Seasar singleton container on each call.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDepreciationStatementDao dao = (FaDepreciationStatementDao) container
			.getComponent(FaDepreciationStatementDao.class);

		List<FaDepreciationStatement> list = null;
		// LEDGER_DETAIL uses dao.getData(). Every other output type uses the per-asset-kind query.
		if (condition.getOutputType() == FaDepreciationStatementSearchCondition.LEDGER_DETAIL) {
			// 明細

			list = dao.getData();

		} else {
			// 資産種類ごと

			list = dao.getDataGroupByAssetKind();

		}
		return list;

	}

	/**
	 * 管理区分一時テーブルの項目名取得
	 *
	 * @param knrKbn 管理区分
	 * @return 項目名
	 */
	private String getKnrColumnName(int knrKbn) {
		// This returns the SQL expression placed in a KNR_CODE column of the detail insert, also
		// used as the range-filter target. KNR_KBN_NONE yields the literal NULL, so the select
		// list keeps its fixed column count. The aliases currenttrade, assetkind and base belong
		// to the detail query, so the result fits only there.
		if (knrKbn == FaDepreciationStatementSearchCondition.KNR_KBN_NONE) {
			return "NULL";
		}

		if (FaDepreciationStatementSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "currenttrade.DEP_CODE";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KMK == knrKbn) {
			return "assetkind.KOS_KMK_CODE";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "currenttrade.ASSETKIND_CODE";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "base.CONS_CODE";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_DET == knrKbn) {
			return "base.DET_CODE";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "base.ASSET_GRP_CODE";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return "base.KNR_CODE_1";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return "base.KNR_CODE_2";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return "base.KNR_CODE_3";
		}
		return null;
	}

	/**
	 * 管理区分名称の項目名取得
	 *
	 * @param knrKbn 管理区分
	 * @return 項目名
	 */
	private String getKnrNameColumnName(int knrKbn) {
		// This returns the name expression for a kind. Except for assetkind, which the detail
		// query always joins, each alias exists only through the LEFT OUTER JOIN that getKnrWhere
		// adds for the same kind. The two methods must therefore be edited together.
		if (knrKbn == FaDepreciationStatementSearchCondition.KNR_KBN_NONE) {
			return "NULL";
		}

		if (FaDepreciationStatementSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "bmn.DEP_NAME";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KMK == knrKbn) {
			return "kmk.KMK_NAME";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "assetkind.ASSETKIND_NAME";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "cons.CONS_NAME";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_DET == knrKbn) {
			return "det.DET_NAME";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "assetgroup.ASSET_GRP_NAME";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return "knr1.KNR_NAME_1";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return "knr2.KNR_NAME_2";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return "knr3.KNR_NAME_3";
		}
		return null;
	}

	/**
	 * 管理区分情報取得Sql
	 *
	 * @param knrKbn 管理区分
	 * @return Sql
	 */
	private String getKnrWhere(int knrKbn) {
		// This returns the master join that supplies a kind's name column, or an empty string when
		// none is needed. KNR_KBN_NONE has no name, and the asset-kind name comes from assetkind,
		// which is already joined. Outer joins keep assets whose code has no master row; their
		// name is then null.
		if (knrKbn == FaDepreciationStatementSearchCondition.KNR_KBN_NONE) {
			return "";
		}

		if (FaDepreciationStatementSearchCondition.KNR_KBN_BMN == knrKbn) {
			return " LEFT OUTER JOIN BMN_MST bmn "
				+ " ON\tcurrenttrade.KAI_CODE = bmn.KAI_CODE "
				+ " AND\tcurrenttrade.DEP_CODE = bmn.DEP_CODE ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KMK == knrKbn) {
			return " LEFT OUTER JOIN KMK_MST kmk "
				+ " ON\tassetkind.KAI_CODE = kmk.KAI_CODE "
				+ " AND\tassetkind.KOS_KMK_CODE = kmk.KMK_CODE ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_CONS == knrKbn) {
			return " LEFT OUTER JOIN FA_CONS_MST cons "
				+ " ON\tbase.KAI_CODE = cons.KAI_CODE "
				+ " AND\tbase.CONS_CODE = cons.CONS_CODE ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_DET == knrKbn) {
			return " LEFT OUTER JOIN FA_DET_MST det "
				+ " ON\tbase.KAI_CODE = det.KAI_CODE "
				+ " AND\tbase.DET_CODE = det.DET_CODE ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup "
				+ " ON\tbase.KAI_CODE = assetgroup.KAI_CODE "
				+ " AND\tbase.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR1_MST knr1 "
				+ " ON\tbase.KAI_CODE = knr1.KAI_CODE "
				+ " AND\tbase.KNR_CODE_1 = knr1.KNR_CODE_1 ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR2_MST knr2 "
				+ " ON\tbase.KAI_CODE = knr2.KAI_CODE "
				+ " AND\tbase.KNR_CODE_2 = knr2.KNR_CODE_2 ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR3_MST knr3 "
				+ " ON\tbase.KAI_CODE = knr3.KAI_CODE "
				+ " AND\tbase.KNR_CODE_3 = knr3.KNR_CODE_3 ";
		}
		return null;
	}

	/**
	 * 管理区分情報取得Sql
	 *
	 * @param knrKbn 管理区分
	 * @param codeFrom コードFrom
	 * @param codeTo コードTo
	 * @return Sql
	 */
	private String getKnrKbnWhereSql(int knrKbn, String codeFrom, String codeTo) {
		// This builds inclusive range conditions on the kind's code expression, and either bound
		// may be given alone. Nothing is added for KNR_KBN_NONE or when both bounds are empty.
		if (knrKbn == FaDepreciationStatementSearchCondition.KNR_KBN_NONE) {
			return "";
		}

		if (Util.isNullOrEmpty(codeFrom) && Util.isNullOrEmpty(codeTo)) {
			return "";
		}

		String sql = "";

		String culumnName = getKnrColumnName(knrKbn);

		// For KNR_KBN_KMK with from 100 and to 199, the result is AND assetkind.KOS_KMK_CODE >=
		// '100' AND assetkind.KOS_KMK_CODE <= '199'.
		if (!Util.isNullOrEmpty(codeFrom)) {
			sql += " AND\t\t" + culumnName + " >= " + getParam(codeFrom);
		}
		if (!Util.isNullOrEmpty(codeTo)) {
			sql += " AND\t\t" + culumnName + " <= " + getParam(codeTo);
		}

		return sql;
	}

	/**
	 * シングルクォート付きのパラメータ
	 *
	 * @param param パラメータ
	 * @return シングルクォート付きのパラメータ
	 */
	private String getParam(String param) {
		// 文字列内のシングルクォートをエスケープ
		String escaped = param == null ? null : param.replace("'", "''");
		// This wraps the value as an SQL string literal after doubling each embedded single quote,
		// so it's becomes 'it''s'.
		return "'" + escaped + "'";
	}
}
