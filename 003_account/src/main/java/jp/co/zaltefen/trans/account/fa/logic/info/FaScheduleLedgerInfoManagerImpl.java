/*
 * Builds a fixed-asset schedule ledger for one company and book by filling the work table T_FA0150
 * and then reading it back through FaScheduleLedgerDao. getData first clears the table and
 * bulk-inserts one detail row per trade record, joined with depreciation totals. When the
 * requested end year lies beyond the control master's fiscal year, or no end date is given, it
 * projects later years by repeatedly bringing each asset forward and simulating depreciation. It
 * then adjusts kind-3 rows paired with kind-2 rows, can record the year each asset reaches its
 * memorandum value, and adds summed rows per asset number and year. The private helpers build
 * quoted literals and management-code range filters that are spliced into the SQL text.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaScheduleLedgerDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetBroughtForward;
import jp.co.zaltefen.trans.account.fa.logic.depr.DepreciationMethod;
import jp.co.zaltefen.trans.account.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Holds no fields; all intermediate results live in T_FA0150, which getData empties with an
 * unrestricted DELETE at the start of each call.
 */
public class FaScheduleLedgerInfoManagerImpl implements
		FaScheduleLedgerInfoManager {

	/**
	 * Runs in a fixed order: DELETE, bulk INSERT, optional projection, kind-3 update, optional
	 * terminate-year search, summary INSERT, then the DAO read. The connection taken at the start
	 * is used only by the two SELECT cursors, and it is closed in one of three places depending on
	 * which optional blocks run.
	 */
	@Override
	public List<FaScheduleLedger> getData(FaScheduleLedgerSearchCondition condition) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		Connection con = DBUtil.getConnection();
		// Removes every row, not only this company's, so the table holds only this call's results.
		String sql = " DELETE FROM T_FA0150 ";

		DBUtil.execute(sql);

		// nendoFrom stays 0 when no start date is given, and then no lower year filter is
		// appended.
		int nendoFrom = 0;
		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {
			nendoFrom = BizUtil.getFiscalYear(condition.getDenDateFrom(), condition.getKaiCode());
		}
		// Without an end date the range is open: year 2099 and month 12 admit every month of every
		// year up to 2099, and the projection block below runs.
		int nendoTo = 2099;
		int tukidoTo = 12;
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			nendoTo = BizUtil.getFiscalYear(condition.getDenDateTo(), condition.getKaiCode());
			tukidoTo = BizUtil.getFiscalMonth(condition.getDenDateTo(), condition.getKaiCode());
		}
		// Written back onto the condition, which is later handed to the DAO.
		condition.setNendoTo(nendoTo);
		condition.setTukidoTo(tukidoTo);

		// Its FISCALYEAR decides whether projection is needed and where the terminate-year search
		// starts.
		FaControll faControll = getFaControll(condition.getKaiCode());

		// Detail rows get ROW_TYPE 0, DEPR_MONTH 0 and TRUE_ASSET_TERMINATE_NENDO 0. BASE_COST is
		// computed only for transaction kinds 0 and 1, taking the first matching CASE branch. For
		// example, method 1 on an asset acquired before the cutoff, with begin cost 1000, increase
		// 200 and salvage 100, gives 1100. For kinds 0, 1 and 3, NOW_AMOUNT is begin book value
		// plus increase, minus decrease, minus year-to-date depreciation; other kinds carry only
		// the net book change.
		sql = new StringBuilder()
				.append(" INSERT INTO T_FA0150 (")
				.append("  KAI_CODE,")
				.append("  BOOK_NO,")
				.append("  TRUE_ASSET_TERMINATE_NENDO,")
				.append("  ASSET_NO,")
				.append("  ASSET_SUB_NO,")
				.append("  TRADE_NO,")
				.append("  NENDO,")
				.append("  ASSETKIND_CODE,")
				.append("  TRANSACT_DATE,")
				.append("  TRANSACT_KBN,")
				.append("  QUANTITY,")
				.append("  ESTIMATED_LIFE,")
				.append("  DEPR_RATE,")
				.append("  SYUTOKU_COST,")
				.append("  INC_DEC_SYUTOKU_COST,")
				.append("  AFTER_SYUTOKU_COST,")
				.append("  BEGIN_COST,")
				.append("  DEPR_MONTH,")
				.append("  BASE_COST,")
				.append("  ANN_DEPR_AMOUNT,")
				.append("  YTD_DEPR_AMOUNT,")
				.append("  INC_DEC_BOKA_AMOUNT,")
				.append("  NOW_AMOUNT,")
				.append("  ROW_TYPE")
				.append("  )")
				.append("  SELECT")
				.append("  base.KAI_CODE, ")
				.append(Integer.toString(condition.getBookNo())).append(", ")
				.append(" 0, ")
				.append(" base.ASSET_NO, ")
				.append(" base.ASSET_SUB_NO, ")
				.append(" trade.TRADE_NO, ")
				.append(" trade.NENDO, ")
				.append(" trade.ASSETKIND_CODE, ")
				.append(" trade.TRANSACT_DATE, ")
				.append(" trade.TRANSACT_KBN, ")
				.append(" trade.QUANTITY, ")
				.append(" trade.ESTIMATED_LIFE, ")
				.append(" trade.DEPR_RATE, ")
				.append(" NVL(trade.BEGIN_SYUTOKU_COST, 0), ")
				.append(" NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0), ")
				.append(" 0, ")
				.append(" NVL(trade.BEGIN_BOKA_COST, 0), ")
				.append(" 0, ")
				.append(" CASE ")
				.append(" WHEN trade.TRANSACT_KBN IN (0, 1) THEN ")
				.append(" CASE ")
				.append(" WHEN NVL(trade.BEGIN_GENSON_COST, 0) <> 0 THEN trade.VALUE_AMOUNT ")
				.append(" WHEN NVL(trade.CHANGE_BEGIN_BOKA_COST, 0) <> 0 THEN trade.CHANGE_BEGIN_BOKA_COST ")
				.append(" WHEN asskindbook.DEPR_METHOD = 0 THEN 0 ")
				.append(" WHEN asskindbook.DEPR_METHOD = 1 AND base.SYUTOKU_DATE < '2007/04/01' THEN ")
				.append(" NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.SALVAGE_AMOUNT, 0) ")
				.append(" WHEN asskindbook.DEPR_METHOD = 3 AND trade.TRANSACT_KBN = 0 THEN trade.BEGIN_BOKA_COST ")
				.append(" ELSE NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) ")
				.append(" END ")
				.append(" ELSE 0 ")
				.append(" END,")
				.append(" CASE WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN NVL(depr.ANN_DEPR_AMOUNT, 0) ELSE 0 END, ")
				.append(" CASE WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN NVL(depr.YTD_DEPR_AMOUNT, 0) ELSE 0 END,")
				.append(" NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0), ")
				.append(" CASE ")
				.append(" WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN ")
				.append(" NVL(trade.BEGIN_BOKA_COST, 0) + NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0) - NVL(depr.YTD_DEPR_AMOUNT, 0) ")
				.append(" ELSE ")
				.append(" NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0) ")
				.append(" END, ")
				.append(" 0 ")
				.append(" FROM ")
				.append(" FA_BASE_DTL base ")
				.append(" INNER JOIN FA_TRADE_DTL trade ")
				.append(" ON	base.KAI_CODE = trade.KAI_CODE ")
				.append(" AND	base.ASSET_NO = trade.ASSET_NO ")
				.append(" AND	base.ASSET_SUB_NO = trade.ASSET_SUB_NO ")
				.append(" AND	trade.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))	// 帳簿番号
				.append(" AND	trade.DEL_KBN = 0 ").toString();			// 削除区分
		// The year filters are appended into the ON clause of the trade join, which is still open
		// at this point.
		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {			// 伝票日付ひ開始
			sql += new StringBuilder().append(" AND	trade.NENDO >= ").append(Integer.toString(nendoFrom)).toString();
		}
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {			// 伝票日付ひ終了
			sql += new StringBuilder().append(" AND	trade.NENDO <= ").append(Integer.toString(nendoTo)).toString();
			// The month limit applies only in the end year: with tukidoTo 6, trades in nendoTo
			// need month 6 or less, while earlier years allow all 12. TUKIDO_T is compared when
			// isRironBase is true, TUKIDO_S otherwise.
			if (condition.isRironBase()) {
				sql += new StringBuilder()
						.append(" AND	trade.TUKIDO_T <= ")
						.append(" CASE ")
						.append(" WHEN trade.NENDO = ").append(Integer.toString(nendoTo)).append(" THEN ").append(Integer.toString(tukidoTo))
						.append(" ELSE 12 ")
						.append(" END ").toString();
			}else{
				sql += new StringBuilder()
						.append(" AND	trade.TUKIDO_S <= ")
						.append(" CASE ")
						.append(" WHEN trade.NENDO = ").append(Integer.toString(nendoTo)).append(" THEN ").append(Integer.toString(tukidoTo))
						.append(" ELSE 12 ")
						.append(" END ").toString();
			}
		}
		// Only asset kinds whose book master has USE_KBN 1 are joined. currenttrade then numbers
		// each company, book, asset and sub-number group by TRADE_NO and then TRANSACT_KBN, both
		// descending, so row 1 is the latest trade. Its columns feed the management-code filters
		// through getKnrColumnName.
		sql += new StringBuilder()
				.append(" INNER JOIN FA_ASSKIND_BOOK_MST asskindbook ")
				.append(" ON	trade.KAI_CODE = asskindbook.KAI_CODE ")
				.append(" AND	trade.ASSETKIND_CODE = asskindbook.ASSETKIND_CODE ")
				.append(" AND	trade.BOOK_NO = asskindbook.BOOK_NO ")
				.append(" AND	asskindbook.USE_KBN = ").append(Integer.toString(1))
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
				.append(" TRANSACT_KBN, ")
				.append(" ROW_NUMBER() OVER ( ")
				.append(" PARTITION BY ")
				.append(" KAI_CODE, ")
				.append(" BOOK_NO, ")
				.append(" ASSET_NO, ")
				.append(" ASSET_SUB_NO ")
				.append(" ORDER BY ")
				.append(" TRADE_NO DESC, ")
				.append(" TRANSACT_KBN DESC ")
				.append(" ) ROW_NUMBER ")
				.append(" FROM ")
				.append(" FA_TRADE_DTL ")
				.append(" WHERE 	KAI_CODE = ").append(getParam(condition.getKaiCode())).toString();

		// The same end-year and month cut is repeated inside the ranking subquery, so the latest
		// trade is chosen among trades up to the end date rather than among all trades.
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {			// 伝票日付ひ終了
			sql += new StringBuilder().append(" AND   	NENDO <= ").append(Integer.toString(nendoTo)).toString();
			if (condition.isRironBase()) {
				sql += new StringBuilder()
						.append(" AND	TUKIDO_T <= ")
						.append(" CASE ")
						.append(" WHEN NENDO = ").append(Integer.toString(nendoTo)).append(" THEN ").append(Integer.toString(tukidoTo))
						.append(" ELSE 12 ")
						.append(" END ").toString();
			}else{
				sql += new StringBuilder()
						.append(" AND	TUKIDO_S <= ")
						.append(" CASE ")
						.append(" WHEN NENDO = ").append(Integer.toString(nendoTo)).append(" THEN ").append(Integer.toString(tukidoTo))
						.append(" ELSE 12 ")
						.append(" END ").toString();
			}
		}

		// Only ranking rows numbered 1 are kept, and currenttrade is limited to the requested
		// book, so it holds the latest trade of each asset in that book.
		sql += new StringBuilder()
				.append(" AND		DEL_KBN = 0 ")		// 削除区分
				.append(" ) lasttrade ")
				.append(" ON	alltrade.KAI_CODE = lasttrade.KAI_CODE ")
				.append(" AND 	alltrade.TRADE_NO = lasttrade.TRADE_NO ")
				.append(" AND 	alltrade.BOOK_NO = lasttrade.BOOK_NO ")
				.append(" AND 	alltrade.ASSET_NO = lasttrade.ASSET_NO ")
				.append(" AND 	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ")
				.append(" AND 	alltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN ")
				.append(" AND 	lasttrade.ROW_NUMBER = 1 ")
				.append(" ) currenttrade ")
				.append(" ON	base.KAI_CODE = currenttrade.KAI_CODE ")
				.append(" AND	base.ASSET_NO = currenttrade.ASSET_NO ")
				.append(" AND	base.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO ")
				.append(" AND	currenttrade.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))
				.append(" INNER JOIN FA_ASSKIND_MST assetkind ")
				.append(" ON	currenttrade.KAI_CODE = assetkind.KAI_CODE ")
				.append(" AND	currenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE ")
				.append(" LEFT OUTER JOIN ( ")
				.append(" SELECT ")
				.append(" KAI_CODE, ")
				.append(" NENDO, ")
				.append(" SUM(").toString();

		// Chooses which family of twelve monthly columns in FA_DEPR_DTL is summed, matching the
		// TUKIDO_T or TUKIDO_S choice above.
		String columnName = null;
		if (condition.isRironBase()) {
			columnName = "DEPR_RIRON_COST_";
		}else{
			columnName = "DEPR_KEIJYO_COST_";
		}
		// Produces COLUMN_1 + ... + COLUMN_12 with no trailing plus; this sum becomes
		// ANN_DEPR_AMOUNT.
		for (int i = 1; i <= 12; i++) {
			sql += new StringBuilder().append(columnName).append(Integer.toString(i)).toString();
			if (i != 12) {
				sql += " + ";
			}
		}
		// YTD_DEPR_AMOUNT counts whole years for years before nendoTo, and only months 1 to
		// tukidoTo within nendoTo itself.
		sql += new StringBuilder() //1年間
				.append(" ) ANN_DEPR_AMOUNT, ")
				.append(" SUM( ")
				.append(" CASE ")
				.append(" WHEN NENDO < ").append(Integer.toString(nendoTo)).append(" THEN ").toString(); //今までの年度の場合

		for (int i = 1; i <= 12; i++) {
			sql += new StringBuilder().append(columnName).append(Integer.toString(i)).toString();
			if (i != 12) {
				sql += " + ";
			}
		}
		sql += " ELSE ";
		// With tukidoTo 3 the ELSE branch is COLUMN_1 + COLUMN_2 + COLUMN_3; with the default of
		// 12 it equals the annual sum.
		for (int i = 1; i <= tukidoTo; i++) {
			sql += new StringBuilder().append(columnName).append(Integer.toString(i)).toString();
			if (i != tukidoTo) { //現年度の場合
				sql += " + ";
			}
		}
		// depr is grouped per company, year, asset and sub number and left-joined on the trade's
		// year, so trades without depreciation rows get 0 through the NVL calls.
		sql += new StringBuilder() //現年度　期末時点の累計
				.append(" END) YTD_DEPR_AMOUNT, ")
				.append(" ASSET_NO, ")
				.append(" ASSET_SUB_NO ")
				.append(" FROM ")
				.append(" FA_DEPR_DTL ")
				.append(" WHERE KAI_CODE = ").append(getParam(condition.getKaiCode()))
				.append(" AND	BOOK_NO = ").append(Integer.toString(condition.getBookNo()))
				.append(" GROUP BY ")
				.append(" KAI_CODE, ")
				.append(" NENDO, ")
				.append(" ASSET_NO, ")
				.append(" ASSET_SUB_NO ")
				.append(" ) depr ")
				.append(" ON	trade.KAI_CODE = depr.KAI_CODE ")
				.append(" AND	trade.ASSET_NO = depr.ASSET_NO ")
				.append(" AND	trade.ASSET_SUB_NO = depr.ASSET_SUB_NO ")
				.append(" AND	trade.NENDO = depr.NENDO ").toString();

		// Starts the outer WHERE; every string value is embedded as a quoted literal through
		// getParam.
		sql += new StringBuilder()
				.append(" WHERE	base.KAI_CODE = ").append(getParam(condition.getKaiCode())).toString();
		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			sql += " AND	base.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
		}
		// Sub-number bounds apply only together with an asset-number bound, and the pair is
		// compared in order. Starting from asset A with sub number 2 keeps all assets above A,
		// plus asset A with sub number 2 or higher.
		if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom()) && !Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			sql += " AND	(base.ASSET_NO > " + getParam(condition.getAssetNoFrom())
					+ " OR	(base.ASSET_NO = " + getParam(condition.getAssetNoFrom())
					+ " AND	base.ASSET_SUB_NO >= " + getParam(condition.getAssetSubNoFrom()) + "))";
		}
		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			sql += " AND	base.ASSET_NO <= " + getParam(condition.getAssetNoTo());
		}
		if (!Util.isNullOrEmpty(condition.getAssetSubNoTo()) && !Util.isNullOrEmpty(condition.getAssetNoTo())) {
			sql += " AND	(base.ASSET_NO < " + getParam(condition.getAssetNoTo())
					+ " OR	(base.ASSET_NO = " + getParam(condition.getAssetNoTo())
					+ " AND	base.ASSET_SUB_NO <= " + getParam(condition.getAssetSubNoTo()) + "))";
		}

		// Each of the three management-code filters adds nothing when its kind is KNR_KBN_NONE or
		// both of its bounds are empty.
		sql += new StringBuilder().append(getKnrKbnWhereSql(condition.getKnrKbn1(), condition.getKnrFrom1(), condition.getKnrTo1())).toString();
		sql += new StringBuilder().append(getKnrKbnWhereSql(condition.getKnrKbn2(), condition.getKnrFrom2(), condition.getKnrTo2())).toString();
		sql += new StringBuilder().append(getKnrKbnWhereSql(condition.getKnrKbn3(), condition.getKnrFrom3(), condition.getKnrTo3())).toString();

		DBUtil.execute(sql);

		// Projection runs when the end year is after the control master's fiscal year, or when
		// there is no end date (end year 2099); otherwise the stored rows already cover the
		// period.
		if (faControll.getFISCALYEAR() < nendoTo || Util.isNullOrEmpty(condition.getDenDateTo())) { //現年度以前の年を指定したらシミュレーションは不要です
			try {
				// Finds the last year already in the table for each asset and sub number;
				// projection starts the year after it.
				sql = " SELECT "
						+ " tmp.KAI_CODE, "
						+ " tmp.ASSET_NO, "
						+ " tmp.ASSET_SUB_NO, "
						+ " MAX(tmp.NENDO) NENDO "
						+ " FROM "
						+ " T_FA0150 tmp "
						+ " GROUP BY "
						+ " tmp.KAI_CODE, "
						+ " tmp.ASSET_NO, "
						+ " tmp.ASSET_SUB_NO "
						+ " ORDER BY "
						+ " tmp.ASSET_NO, "
						+ " tmp.ASSET_SUB_NO ";

				PreparedStatement statement = DBUtil.createPreparedStatement(con, sql);
				ResultSet rs = statement.executeQuery();
				// The components, company master and factory are fetched once and reused for every
				// asset.
				FaManager fm = (FaManager) container.getComponent(FaManager.class);
				AssetBroughtForward abf = (AssetBroughtForward) container.getComponent(AssetBroughtForward.class);
				CMP_MST cmpMst = getCmpMst(condition.getKaiCode());
				DepreciationMethodFactory factory = new DepreciationMethodFactory();

				while (rs.next()) {
					FaSearchConditon sc = new FaSearchConditon();
					sc.setKaiCode(condition.getKaiCode());
					sc.setAssetNo(rs.getString("ASSET_NO"));
					sc.setAssetSubNo(rs.getString("ASSET_SUB_NO"));
					sc.setBookNo(condition.getBookNo());

					List<Fa> faList = fm.getFa(sc);

					// Assets for which getFa returns nothing are skipped; only the first Fa is
					// used.
					if (faList != null && faList.isEmpty() == false) {
						Fa fa = faList.get(0);
						DepreciationMethod dm = factory.getDepreciationMethod(
								fa.getBase().getKAI_CODE(),
								fa.getBookByBookNo(condition.getBookNo()).getCurrentTrade().getDEPR_METHOD(),
								fa.getBase().getSYUTOKU_DATE(),
								condition.getBookNo());
						// Projection for this asset stops once its book value at month 12 is at or
						// below this value.
						BigDecimal memorandumValue = dm.getMemorandumValue();
						// If the last stored year is N and nendoTo is N+3, up to three years (N+1
						// to N+3) are projected, fewer if the stop check triggers first.
						int startNendo = rs.getInt("NENDO") + 1;
						for (int nendo = startNendo; nendo <= nendoTo; nendo++) {
							// 簿価とメモリ価格に同等の場合終了
							if (memorandumValue.compareTo(fa.getBookByBookNo(condition.getBookNo()).getBokaAt(12)) >= 0) {
								break;
							}
							// 次年度の繰越を処理
							Date broughtForwardDate = DateUtil.getDate(nendo, cmpMst.getCMP_KISYU(), 1);
							// Each pass replaces fa with the asset brought forward to the date
							// that DateUtil.getDate builds from nendo, CMP_KISYU and 1, so each
							// year builds on the previous projection.
							fa = abf.getBroughtForwardFa(fa, broughtForwardDate);
							// Each book's current trade number is set to its year as text, so the
							// inserted row's TRADE_NO shows the projected year.
							for (FaBook book : fa.getFaBookList()) {
								book.getCurrentTrade().setTRADE_NO(Integer.toString(book.getCurrentTrade().getNENDO()));
							}
							// 次年度のシミュレーションを行う
							fm.simulateDepreciation(fa);
							// After simulateDepreciation, the requested book and its current trade
							// hold the projected year's figures used in this INSERT.
							FaBook book = fa.getBookByBookNo(condition.getBookNo());
							FaTradeDtl trade = book.getCurrentTrade();
							// Projected rows use ROW_TYPE 0 like detail rows, but with DEPR_MONTH
							// 1, zero cost changes and zero book change. Null quantity, life or
							// rate are written as the SQL keyword NULL.
							sql = new StringBuilder()
									.append(" INSERT INTO T_FA0150 (")
									.append("  KAI_CODE,")
									.append("  BOOK_NO,")
									.append("  TRUE_ASSET_TERMINATE_NENDO,")
									.append("  ASSET_NO,")
									.append("  ASSET_SUB_NO,")
									.append("  TRADE_NO,")
									.append("  NENDO,")
									.append("  ASSETKIND_CODE,")
									.append("  TRANSACT_DATE,")
									.append("  TRANSACT_KBN,")
									.append("  QUANTITY,")
									.append("  ESTIMATED_LIFE,")
									.append("  DEPR_RATE,")
									.append("  SYUTOKU_COST,")
									.append("  INC_DEC_SYUTOKU_COST,")
									.append("  AFTER_SYUTOKU_COST,")
									.append("  BEGIN_COST,")
									.append("  DEPR_MONTH,")
									.append("  BASE_COST,")
									.append("  ANN_DEPR_AMOUNT,")
									.append("  YTD_DEPR_AMOUNT,")
									.append("  INC_DEC_BOKA_AMOUNT,")
									.append("  NOW_AMOUNT,")
									.append("  ROW_TYPE")
									.append("  ) VALUES ")
									.append(" ( ").append(getParam(fa.getBase().getKAI_CODE())).append(", ")
									.append(Integer.toString(condition.getBookNo())).append(", ")
									.append(" 0, ")
									.append(getParam(fa.getBase().getASSET_NO())).append(", ")
									.append(getParam(fa.getBase().getASSET_SUB_NO())).append(", ")
									.append(getParam(trade.getTRADE_NO())).append(", ")
									.append(Integer.toString(trade.getNENDO())).append(", ")
									.append(getParam(trade.getASSETKIND_CODE())).append(", ")
									.append(getParam(DateUtil.toYMDString(trade.getTRANSACT_DATE()))).append(", ")
									.append(Integer.toString(trade.getTRANSACT_KBN())).append(", ").toString();
							if (trade.getQUANTITY() == null) {
								sql += " NULL, ";
							}else{
								sql += trade.getQUANTITY().toString()  + ", ";
							}
							if (trade.getESTIMATED_LIFE() == null) {
								sql += " NULL, ";
							}else{
								sql += trade.getESTIMATED_LIFE().toString()  + ", ";
							}
							if (trade.getDEPR_RATE() == null) {
								sql += " NULL, ";
							}else{
								sql += trade.getDEPR_RATE().toString()  + ", ";
							}
							// SYUTOKU_COST takes the book's current cost and BEGIN_COST its
							// beginning book value.
							sql += book.getCurrentCost().toString() + ", "
									+ " 0, "											// 異動
									+ " 0, "
									+ book.getBeginBokaCost() + ", " 						// 期首簿価
									+ " 1, ";

							// Picks the base by first match: positive BEGIN_GENSON_COST uses
							// VALUE_AMOUNT, then positive CHANGE_BEGIN_BOKA_COST is used, then
							// zero for no depreciation. Next, fixed-amount assets acquired before
							// FaConst.LAW_DATE_20070401 use begin acquisition cost less any
							// salvage, fixed-rate uses begin book value, and anything else uses
							// begin acquisition cost. For example, fixed-amount with cost 1000 and
							// salvage 100 gives 900.
							BigDecimal baseCost = BigDecimal.ZERO;
							if (trade.getBEGIN_GENSON_COST() != null && trade.getBEGIN_GENSON_COST().compareTo(BigDecimal.ZERO) > 0) {
								baseCost = trade.getVALUE_AMOUNT();
							}else if (trade.getCHANGE_BEGIN_BOKA_COST() != null && trade.getCHANGE_BEGIN_BOKA_COST().compareTo(BigDecimal.ZERO) > 0) {
								baseCost = trade.getCHANGE_BEGIN_BOKA_COST();
							}else if (trade.getDEPR_METHOD() == FaConst.DEPR_METHOD_NONE) { // 償却なし
								baseCost = BigDecimal.ZERO;
							}else if (trade.getDEPR_METHOD() == FaConst.DEPR_METHOD_FIXEDAMOUNT && fa.getBase().getSYUTOKU_DATE().compareTo(FaConst.LAW_DATE_20070401) < 0) { // 2007年3月31日以前に取得
								baseCost = trade.getBEGIN_SYUTOKU_COST();
								if (trade.getSALVAGE_AMOUNT() != null) {
									baseCost = baseCost.subtract(trade.getSALVAGE_AMOUNT());
								}
							}else if (trade.getDEPR_METHOD() == FaConst.DEPR_METHOD_FIXEDRATE) {
								baseCost = trade.getBEGIN_BOKA_COST();
							}else{
								baseCost = trade.getBEGIN_SYUTOKU_COST();
							}
							// ANN_DEPR_AMOUNT is the twelve-month total from
							// getRironYtdDeprAmount, used whether or not isRironBase is set.
							sql += baseCost.toString() + ", " 								// 償却基礎
									+ book.getRironYtdDeprAmount(nendo, 12).toString() + ", ";		// 年間償却額

							// Only the final projected year is cut at tukidoTo; earlier projected
							// years take all 12 months.
							BigDecimal ytdDeprAmount = null;
							if (nendo == nendoTo) {
								ytdDeprAmount = book.getRironYtdDeprAmount(nendo, tukidoTo);
							}else{
								ytdDeprAmount = book.getRironYtdDeprAmount(nendo, 12);
							}

							// A begin book value of 1000 with year-to-date depreciation of 250
							// gives NOW_AMOUNT 750.
							BigDecimal nowAmount = book.getBeginBokaCost().subtract(ytdDeprAmount);

							sql += ytdDeprAmount.toString() + ", "
									+ " 0, "
									+ nowAmount.toString() + ", "
									+ " 0 "
									+ " ) ";

							DBUtil.execute(sql);
						}
					}
				}

				rs.close();
				DBUtil.close(statement);

			} catch (Exception e) {
				// Rethrown unchanged; the finally block still runs.
				throw e;
			} finally {
				// The connection is kept open when the terminate-year block below needs it for its
				// own query.
				if (!condition.isCalculateTrueAssetTerminateNendo()) {
					DBUtil.close(con);
				}
			}
		}

		// Kind-3 rows whose trade number also has a kind-2 row get their depreciation zeroed and
		// added back to NOW_AMOUNT. Right-hand sides in SET read the row's values before the
		// update, so NOW 900 with YTD 100 becomes NOW 1000 and YTD 0.
		sql = " UPDATE T_FA0150 "
				+ " SET "
				+ " ANN_DEPR_AMOUNT = 0, "
				+ " YTD_DEPR_AMOUNT = 0, "
				+ " NOW_AMOUNT = NOW_AMOUNT + YTD_DEPR_AMOUNT "
				+ " WHERE TRANSACT_KBN = 3 "
				+ " AND	EXISTS ("
				+ " SELECT 1 "
				+ " FROM	T_FA0150 tmp "
				+ " WHERE T_FA0150.KAI_CODE = tmp.KAI_CODE "
				+ " AND	T_FA0150.ASSET_NO = tmp.ASSET_NO "
				+ " AND	T_FA0150.ASSET_SUB_NO = tmp.ASSET_SUB_NO "
				+ " AND	T_FA0150.TRADE_NO = tmp.TRADE_NO "
				+ " AND	tmp.TRANSACT_KBN = 2 "
				+ " ) ";

		DBUtil.execute(sql);

		// For each asset, searches forward for the last year before its book value reaches the
		// memorandum value, and writes that year into TRUE_ASSET_TERMINATE_NENDO.
		if (condition.isCalculateTrueAssetTerminateNendo()) {

			try {
				// Picks base assets with ASSET_KBN 1 that have any row in T_FA0150 with the same
				// company and asset number; the sub number is not part of the EXISTS match.
				sql = " SELECT "
						+ " base.KAI_CODE, "
						+ " base.ASSET_NO, "
						+ " base.ASSET_SUB_NO "
						+ " FROM "
						+ " FA_BASE_DTL base "
						+ " WHERE EXISTS ("
						+ " SELECT 1 "
						+ " FROM T_FA0150 tmp "
						+ " WHERE base.KAI_CODE = tmp.KAI_CODE "
						+ " AND	base.ASSET_NO = tmp.ASSET_NO "
						+ " ) "
						+ " AND	base.ASSET_KBN = 1 "
						+ " GROUP BY "
						+ " base.KAI_CODE, "
						+ " base.ASSET_NO, "
						+ " base.ASSET_SUB_NO "
						+ " ORDER BY base.ASSET_NO ";
				PreparedStatement statement = DBUtil.createPreparedStatement(con, sql);
				ResultSet rs = statement.executeQuery();
				FaManager fm = (FaManager) container.getComponent(FaManager.class);
				AssetBroughtForward abf = (AssetBroughtForward) container.getComponent(AssetBroughtForward.class);
				CMP_MST cmpMst = getCmpMst(condition.getKaiCode());
				DepreciationMethodFactory factory = new DepreciationMethodFactory();

				while (rs.next()) {
					FaSearchConditon sc = new FaSearchConditon();
					sc.setKaiCode(condition.getKaiCode());
					sc.setAssetNo(rs.getString("ASSET_NO"));
					sc.setAssetSubNo(rs.getString("ASSET_SUB_NO"));
					sc.setBookNo(condition.getBookNo());
					List<Fa> faList = fm.getFa(sc);
					if (faList != null && faList.isEmpty() == false) {
						Fa fa = faList.get(0);
						DepreciationMethod dm = factory.getDepreciationMethod(
								fa.getBase().getKAI_CODE(),
								fa.getBookByBookNo(condition.getBookNo()).getCurrentTrade().getDEPR_METHOD(),
								fa.getBase().getSYUTOKU_DATE(),
								condition.getBookNo());
						BigDecimal memorandumValue = dm.getMemorandumValue();
						// The search starts the year after the control master's fiscal year,
						// regardless of nendoTo and of any rows projected above.
						int nendo = faControll.getFISCALYEAR() + 1;
						// No year limit: the loop ends only when the book value at month 12 falls
						// to or below the memorandum value.
						while (true) {
							// 簿価とメモリ価格に同等の場合終了
							if (memorandumValue.compareTo(fa.getBookByBookNo(condition.getBookNo()).getBokaAt(12)) >= 0) {
								// Writes nendo - 1, the last year brought forward. With fiscal
								// year F, passing the check on the first test writes F; passing it
								// after two simulated years writes F + 2. The update applies to
								// every row of that asset and sub number.
								sql = " UPDATE T_FA0150 "
										+ " SET TRUE_ASSET_TERMINATE_NENDO = " + Integer.toString(nendo - 1)
										+ " WHERE KAI_CODE = " + getParam(condition.getKaiCode())
										+ " AND	ASSET_NO = " + getParam(fa.getBase().getASSET_NO())
										+ " AND	ASSET_SUB_NO = " + getParam(fa.getBase().getASSET_SUB_NO());

								DBUtil.execute(sql);
								break;
							}
							// 次年度の繰越を処理
							Date broughtForwardDate = DateUtil.getDate(nendo, cmpMst.getCMP_KISYU(), 1);
							// Same bring-forward and simulate step as the projection loop, but
							// nothing is inserted; only the Fa in memory advances.
							fa = abf.getBroughtForwardFa(fa, broughtForwardDate);
							for (FaBook book : fa.getFaBookList()) {
								book.getCurrentTrade().setTRADE_NO(Integer.toString(book.getCurrentTrade().getNENDO()));
							}
							// 次年度のシミュレーションを行う

							fm.simulateDepreciation(fa);
							nendo++;
						}
					}
				}

				rs.close();
				DBUtil.close(statement);

			} catch (Exception e) {
				throw e;
			} finally {
				// Closes the connection that the projection block's finally left open.
				DBUtil.close(con);
			}
		} else if (!(faControll.getFISCALYEAR() < nendoTo || Util.isNullOrEmpty(condition.getDenDateTo()))) {
			DBUtil.close(con);
		}

		// Adds ROW_TYPE 1 summary rows, one per company, book, asset number, year and asset kind,
		// summing across sub numbers; AFTER_SYUTOKU_COST is acquisition cost plus its change. It
		// runs last, so only ROW_TYPE 0 rows are summed and the kind-3 adjustment is already
		// included.
		sql = " INSERT INTO T_FA0150 ("
				+ " KAI_CODE,"
				+ " BOOK_NO,"
				+ " ASSET_NO,"
				+ " NENDO,"
				+ " ASSETKIND_CODE,"
				+ " AFTER_SYUTOKU_COST,"
				+ " BEGIN_COST,"
				+ " ANN_DEPR_AMOUNT,"
				+ " YTD_DEPR_AMOUNT,"
				+ " INC_DEC_BOKA_AMOUNT,"
				+ " NOW_AMOUNT,"
				+ " ROW_TYPE"
				+ " ) "
				+ " SELECT"
				+ " KAI_CODE,"
				+ " BOOK_NO,"
				+ " ASSET_NO,"
				+ " NENDO,"
				+ " ASSETKIND_CODE,"
				+ " SUM(NVL(SYUTOKU_COST, 0) + NVL(INC_DEC_SYUTOKU_COST, 0)),"
				+ " SUM(NVL(BEGIN_COST, 0)),"
				+ " SUM(NVL(ANN_DEPR_AMOUNT, 0)),"
				+ " SUM(NVL(YTD_DEPR_AMOUNT, 0)),"
				+ " SUM(NVL(INC_DEC_BOKA_AMOUNT, 0)),"
				+ " SUM(NVL(NOW_AMOUNT, 0)),"
				+ " 1 "
				+ " FROM "
				+ " T_FA0150 "
				+ " GROUP BY "
				+ " KAI_CODE,"
				+ " BOOK_NO,"
				+ " ASSET_NO,"
				+ " NENDO,"
				+ " ASSETKIND_CODE";

		DBUtil.execute(sql);

		// The DAO reads the rebuilt table, with the condition now holding nendoTo and tukidoTo.
		FaScheduleLedgerDao dao = (FaScheduleLedgerDao) container.getComponent(FaScheduleLedgerDao.class);
		return dao.getData(condition);
	}

	/**
	 * For example, it's becomes 'it''s'. A null param yields the quoted text null, because
	 * StringBuilder appends null as that word.
	 */
	private String getParam(String param) {
		// single quotes are doubled so the value stays inside the SQL literal
		return new StringBuilder().append("'").append(param == null ? null : param.replace("'", "''")).append("'").toString();
	}

	/**
	 * Maps a management-code kind to a column qualified with aliases from getData's main query
	 * (currenttrade, assetkind, base), so the result only works inside that query. KNR_KBN_NONE
	 * gives the text NULL, and any kind not listed gives Java null.
	 */
	private String getKnrColumnName(int knrKbn) {

		if (knrKbn == FaScheduleLedgerSearchCondition.KNR_KBN_NONE) {
			return "NULL";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "currenttrade.DEP_CODE";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_KMK == knrKbn) {
			return "assetkind.KOS_KMK_CODE";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "currenttrade.ASSETKIND_CODE";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "base.CONS_CODE";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_DET == knrKbn) {
			return "base.DET_CODE";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "base.ASSET_GRP_CODE";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return "base.KNR_CODE_1";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return "base.KNR_CODE_2";
		}else if (FaScheduleLedgerSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return "base.KNR_CODE_3";
		}
		return null;
	}

	/**
	 * Builds an AND condition with >= for codeFrom and/or one with <= for codeTo; setting only
	 * codeTo gives a single upper-bound condition. Returns an empty string when the kind is none
	 * or both bounds are empty.
	 */
	private String getKnrKbnWhereSql(int knrKbn, String codeFrom, String codeTo) {

		if (knrKbn == FaScheduleLedgerSearchCondition.KNR_KBN_NONE) {
			return "";
		}
		if (Util.isNullOrEmpty(codeFrom) && Util.isNullOrEmpty(codeTo)) {
			return "";
		}

		String sql = "";
		String culumnName = getKnrColumnName(knrKbn);
		if (!Util.isNullOrEmpty(codeFrom)) {
			sql += new StringBuilder().append(" AND		").append(culumnName).append(" >= ").append(getParam(codeFrom)).toString();
		}
		if (!Util.isNullOrEmpty(codeTo)) {
			sql += new StringBuilder().append(" AND		").append(culumnName).append(" <= ").append(getParam(codeTo)).toString();
		}
		return sql;
	}

	/**
	 * @param kaiCode
	 * @return 固定資産コントロールマスタ
	 */
	protected FaControll getFaControll(String kaiCode) {

		// Resolves FaControllInfoManager from the singleton container on each call and returns its
		// record for the company; getData reads its FISCALYEAR.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		FaControllInfoManager manager = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);

		return manager.getFaControllInfo(kaiCode);
	}
	
	/**
	 * Loads the company master; getData uses only its CMP_KISYU, as the second argument of
	 * DateUtil.getDate when building each brought-forward date.
	 */
	protected CMP_MST getCmpMst(String kaiCode){
		
		S2Container container = SingletonS2ContainerFactory.getContainer();

		CMP_MSTDao dao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);

		return dao.getCMP_MST_ByKaicode(kaiCode);
	}
}
