/*
 * Builds a depreciation schedule for fixed assets in the work table T_FA0120 and returns it
 * through the DAO. getData first empties the table. It then selects one trade per asset for the
 * company, book and fiscal period, applying optional asset-number and management-category ranges.
 * For each selected asset it loads the asset, simulates depreciation for the starting year and
 * five carried-forward years, and inserts one detail row (ROW_TYPE 0) holding
 * getRironYtdDeprAmount and getBokaAt at month 12 for years 0 to 5. Subtotal rows (ROW_TYPE 1 to
 * 3) follow for each management category that is set. The private helpers map a category code to a
 * code column, a name column, a join clause and a range filter, and getKnrColumnName,
 * getKnrNameColumnName and getKnrWhere must agree on table aliases.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaDepreciationScheduleDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetBroughtForward;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産償却予定表情報作成クラス.
 * 
 */
public class FaDepreciationScheduleInfoManagerImpl implements FaDepreciationScheduleInfoManager {

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleInfoManager#getData
	 * (jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleSearchCondition)
	 */
	@Override
	public List<FaDepreciationSchedule> getData(FaDepreciationScheduleSearchCondition condition) throws Exception {

		// The container supplies FaManager, AssetBroughtForward and, after the connection is
		// closed, the DAO that reads the final result.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// コネクションを取得
		Connection con = DBUtil.getConnection();

		// SQL文：作成したSQL文をに格納
		String sql = null;

		try {
			// The fiscal year and month come from the slip date and company code. nendo is the
			// first schedule year (column suffix 0), and tukido caps the trades that are
			// considered.
			int nendo = BizUtil.getFiscalYear(condition.getDenDate(), condition.getKaiCode());
			int tukido = BizUtil.getFiscalMonth(condition.getDenDate(), condition.getKaiCode());
			// The company's initial fiscal month is used as the month of each carry-forward date
			// in the loop below.
			int kisyuMonth = BizUtil.getInitialMonth(condition.getKaiCode());

			// Every row in the work table is removed, not only this company's rows, so rows from
			// an earlier run cannot leak into the subtotals built later.
			sql = " DELETE FROM T_FA0120 ";
			DBUtil.execute(sql);

			// SQL文を作成
			sql = " SELECT "//
				+ " trade.KAI_CODE, "//
				+ " trade.ASSET_NO, "//
				+ " trade.ASSET_SUB_NO, "//
				+ " trade.NENDO "//
				+ " FROM "//
				+ " ( "//
				+ " SELECT "//
				+ " alltrade.* "//
				+ " FROM "//
				+ " FA_TRADE_DTL alltrade "//
				+ " INNER JOIN ( "//
				+ " SELECT "//
				+ " tra.KAI_CODE, "//
				+ " tra.TRADE_NO, "//
				+ " tra.BOOK_NO, "//
				+ " tra.ASSET_NO, "//
				+ " tra.ASSET_SUB_NO, "//
				+ " tra.TRANSACT_KBN, "//

				+ " ROW_NUMBER() OVER ( "//
				+ " PARTITION BY "//
				+ " tra.KAI_CODE, "//
				+ " tra.BOOK_NO, "//
				+ " tra.ASSET_NO, "//
				+ " tra.ASSET_SUB_NO "//
				+ " ORDER BY "//
				+ " tra.NENDO, "//
				+ " tra.TRADE_NO DESC, "//
				+ " tra.TRANSACT_KBN DESC "//
				+ " ) ROW_NUMBER "//

				+ " FROM "//
				+ " FA_TRADE_DTL tra "//
				+ " WHERE\t" + "tra.KAI_CODE = " + getParam(condition.getKaiCode())//

				+ " AND   " + "tra.NENDO >= " + Integer.toString(nendo);

			// 理論残のとき
			if (condition.isRironBase()) {
				// Under the isRironBase option, trades are limited by TUKIDO_T. Otherwise TUKIDO_S
				// is used. The same switch chooses which "before" month is set on the per-asset
				// search condition.
				sql += " AND\ttra.TUKIDO_T <= " + Integer.toString(tukido);

			} else {
				sql += " AND\ttra.TUKIDO_S <= " + Integer.toString(tukido);
			}
			// ROW_NUMBER orders by ascending NENDO, then descending TRADE_NO and TRANSACT_KBN.
			// Keeping row 1 therefore picks, per book and asset, the trade from the earliest
			// qualifying year with the highest trade number.
			sql += " AND\ttra.DEL_KBN = 0 " //
				+ " AND\ttra.BOOK_NO = " + Integer.toString(condition.getBookNo()) //
				+ " ) lasttrade " //
				+ " ON\talltrade.KAI_CODE = lasttrade.KAI_CODE " //
				+ " AND \talltrade.TRADE_NO = lasttrade.TRADE_NO " //
				+ " AND \talltrade.BOOK_NO = lasttrade.BOOK_NO " //
				+ " AND \talltrade.ASSET_NO = lasttrade.ASSET_NO " //
				+ " AND \talltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO " //
				+ " AND \talltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN " //
				+ " AND \tlasttrade.ROW_NUMBER = 1 " //
				+ " ) trade " //
				+ " INNER JOIN FA_ASSKIND_MST assetkind " //
				+ " ON\ttrade.KAI_CODE = assetkind.KAI_CODE " //
				+ " AND\ttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE " //
				+ " INNER JOIN FA_ASSKIND_BOOK_MST assbook " //
				+ " ON\ttrade.KAI_CODE = assbook.KAI_CODE " //
				+ " AND\ttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE " //
				+ " AND\tassbook.BOOK_NO = " + Integer.toString(condition.getBookNo()) //
				+ " AND\tassbook.USE_KBN = " + Integer.toString(1) //
				+ " INNER JOIN FA_BASE_DTL base " //
				+ " ON\ttrade.KAI_CODE = base.KAI_CODE " //
				+ " AND\ttrade.ASSET_NO = base.ASSET_NO " //
				+ " AND\ttrade.ASSET_SUB_NO = base.ASSET_SUB_NO " //
				+ " LEFT OUTER JOIN KMK_MST kmk " //
				+ " ON\tassetkind.KAI_CODE = kmk.KAI_CODE " //
				+ " AND\tassetkind.KOS_KMK_CODE = kmk.KMK_CODE " //
				+ " LEFT OUTER JOIN BMN_MST bmn " //
				+ " ON\ttrade.KAI_CODE = bmn.KAI_CODE " //
				+ " AND\ttrade.DEP_CODE = bmn.DEP_CODE " //
				+ " WHERE\ttrade.KAI_CODE = " + getParam(condition.getKaiCode());

			// 資産番号範囲
			if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
				// A lower bound on the asset number alone. It is applied even when no sub number
				// is given.
				sql += " AND\ttrade.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
			}
			// With both parts given, this forms a compound lower bound. For from ('A001','02'),
			// ('A001','01') is excluded while ('A002','00') is kept. A sub number given without an
			// asset number is ignored.
			if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom()) && !Util.isNullOrEmpty(condition.getAssetNoFrom())) {
				sql += " AND\t(trade.ASSET_NO > " + getParam(condition.getAssetNoFrom());
				sql += " OR\t(trade.ASSET_NO = " + getParam(condition.getAssetNoFrom());
				sql += " AND\ttrade.ASSET_SUB_NO >= " + getParam(condition.getAssetSubNoFrom()) + "))";
			}
			if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
				// An upper bound on the asset number alone.
				sql += " AND\ttrade.ASSET_NO <= " + getParam(condition.getAssetNoTo());
			}
			// This is the mirror of the lower bound. For to ('A005','03'), ('A005','04') is
			// excluded while ('A004','99') is kept.
			if (!Util.isNullOrEmpty(condition.getAssetSubNoTo()) && !Util.isNullOrEmpty(condition.getAssetNoTo())) {
				sql += " AND\t(trade.ASSET_NO < " + getParam(condition.getAssetNoTo());
				sql += " OR\t(trade.ASSET_NO = " + getParam(condition.getAssetNoTo());
				sql += " AND\ttrade.ASSET_SUB_NO <= " + getParam(condition.getAssetSubNoTo()) + "))";
			}

			// 管理区分の範囲指定
			sql += getKnrKbnWhereSql(condition.getKnrKbn1(), condition.getKnrFrom1(), condition.getKnrTo1());
			// Each of the three category slots adds its own range. A slot with code none, or with
			// both bounds empty, adds nothing.
			sql += getKnrKbnWhereSql(condition.getKnrKbn2(), condition.getKnrFrom2(), condition.getKnrTo2());
			sql += getKnrKbnWhereSql(condition.getKnrKbn3(), condition.getKnrFrom3(), condition.getKnrTo3());

			// SQL実行
			PreparedStatement statement = DBUtil.createPreparedStatement(con, sql);

			// Each result row identifies one asset together with the fiscal year of its chosen
			// trade.
			ResultSet rs = statement.executeQuery();

			// Both components are fetched once and reused for every asset in the loop.
			FaManager fm = (FaManager) container.getComponent(FaManager.class);
			AssetBroughtForward abf = (AssetBroughtForward) container.getComponent(AssetBroughtForward.class);

			// Rows are processed one at a time, and each asset's detail row is inserted before the
			// next row is read.
			while (rs.next()) {
				// A fresh condition is built for each asset, so settings from one asset never
				// carry over to the next.
				FaSearchConditon sc = new FaSearchConditon();
				sc.setKaiCode(condition.getKaiCode());
				sc.setAssetNo(rs.getString("ASSET_NO"));
				sc.setAssetSubNo(rs.getString("ASSET_SUB_NO"));
				sc.setBookNo(condition.getBookNo());
				// The fiscal year of the trade chosen by the query bounds which trades getFa
				// loads.
				sc.setNendoBefore(rs.getInt("NENDO"));

				if (condition.isRironBase()) {
					sc.setTorihikiTukidoBefore(tukido);
				} else {
					sc.setSyoriTukidoBefore(tukido);
				}

				// Only the first Fa in the list is used. When the list is null or empty, the asset
				// gets no row and so adds nothing to any subtotal.
				List<Fa> faList = fm.getFa(sc);

				if (faList != null && !faList.isEmpty()) {
					// 償却シミュレーションする
					Fa fa = faList.get(0);
					// Date, kind and rate are read here, before the loop reassigns fa, so the
					// inserted row keeps them as they were on the trade current at the start.
					String transactDate = DateUtil.toYMDString(fa.getBookByBookNo(condition.getBookNo()).getCurrentTrade()
						.getTRANSACT_DATE());
					int transactKbn = fa.getBookByBookNo(condition.getBookNo()).getCurrentTrade().getTRANSACT_KBN();
					BigDecimal deprRate = fa.getBookByBookNo(condition.getBookNo()).getCurrentTrade().getDEPR_RATE();

					// This first simulation covers the starting year. Its result is the input to
					// the first carry-forward.
					fm.simulateDepreciation(fa);

					// シミュレーション計算後のFaを繰越データのベースに使う
					for (int i = 1; i <= 5; i++) {
						// The loop runs five times. With nendo 2020 it carries forward into fiscal
						// years 2021 to 2025, each dated day 1 of the initial month.
						Date broughtForwardDate = DateUtil.getDate(nendo + i, kisyuMonth, 1);

						// 繰越し
						fa = abf.getBroughtForwardFa(fa, broughtForwardDate);

						for (FaBook book : fa.getFaBookList()) {
							// Every book's current trade, not only the selected book's, gets its
							// fiscal year as its trade number. For example, NENDO 2022 becomes
							// "2022".
							book.getCurrentTrade().setTRADE_NO(Integer.toString(book.getCurrentTrade().getNENDO()));
						}

						// 償却シミュレーション
						fm.simulateDepreciation(fa);
					}

					// 計算結果を取得
					FaBook book = fa.getBookByBookNo(condition.getBookNo());
					// After the loop, fa holds the last carried-forward asset, so book and trade
					// hold the final simulated state. getKnrWhere reads the same trade for its
					// join values.
					FaTradeDtl trade = book.getCurrentTrade();

					// Insert文を作成
					sql = " INSERT INTO T_FA0120 ( "//
						+ " KAI_CODE, "//
						+ " BOOK_NO, "//
						+ " KNR_CODE_1, "//
						+ " KNR_CODE_2, "//
						+ " KNR_CODE_3, "//
						+ " KNR_NAME_1, "//
						+ " KNR_NAME_2, "//
						+ " KNR_NAME_3, "//
						+ " ASSET_NO, "//
						+ " ASSET_SUB_NO, "//
						+ " DEP_CODE, "//
						+ " ASSETKIND_CODE, "//
						+ " TRANSACT_DATE, "//
						+ " TRANSACT_KBN, "//
						+ " ESTIMATED_LIFE, "//
						+ " DEPR_RATE, "//
						+ " DEPR_0_COST, "//
						+ " BOKA_0_COST, "//
						+ " DEPR_1_COST, "//
						+ " BOKA_1_COST, "//
						+ " DEPR_2_COST, "//
						+ " BOKA_2_COST, "//
						+ " DEPR_3_COST, "//
						+ " BOKA_3_COST, "//
						+ " DEPR_4_COST, "//
						+ " BOKA_4_COST, "//
						+ " DEPR_5_COST, "//
						+ " BOKA_5_COST, "//
						+ " ROW_TYPE "//
						+ " ) "//
						+ " SELECT "
						+ getParam(fa.getBase().getKAI_CODE()) + ", "//
						+ Integer.toString(condition.getBookNo()) + ", "//
						+ getKnrColumnName(condition.getKnrKbn1()) + ", "//
						+ getKnrColumnName(condition.getKnrKbn2()) + ", "//
						+ getKnrColumnName(condition.getKnrKbn3()) + ", "//
						+ getKnrNameColumnName(condition.getKnrKbn1()) + ", "//
						+ getKnrNameColumnName(condition.getKnrKbn2()) + ", "//
						+ getKnrNameColumnName(condition.getKnrKbn3()) + ", "//
						+ getParam(fa.getBase().getASSET_NO()) + ", "//
						+ getParam(fa.getBase().getASSET_SUB_NO()) + ", "//
						+ getParam(trade.getDEP_CODE()) + ", "//
						+ getParam(trade.getASSETKIND_CODE()) + ", "//
						+ getParam(transactDate) + ", "//
						+ Integer.toString(transactKbn) + ", ";

					// A missing life or rate is written as SQL NULL instead of the text "null".
					if (trade.getESTIMATED_LIFE() != null) {
						sql += trade.getESTIMATED_LIFE().toString() + ", ";
					} else {
						sql += " NULL, ";
					}

					if (deprRate != null) {
						sql += deprRate.toString() + ", ";
					} else {
						sql += " NULL, ";
					}

					// 登録値
					for (int i = 0; i <= 5; i++) {
						// Each pass appends a DEPR_i_COST/BOKA_i_COST pair in the same order as
						// the column list. With nendo 2020, i = 0 reads fiscal 2020 month 12 and i
						// = 5 reads 2025 month 12.
						sql += book.getRironYtdDeprAmount(nendo + i, 12).toString() + ", " //
							+ book.getBokaAt(nendo + i, 12).toString() + ", ";
					}
					// ROW_TYPE 0 marks a detail row. The INSERT ... SELECT from FA_BASE_DTL adds a
					// row only when the base record exists, and the joins supply the category
					// codes and names chosen above.
					sql += " 0 "
						// 行詳細を設定
						+ " FROM "//
						+ " FA_BASE_DTL base "//
						+ getKnrWhere(condition.getKnrKbn1(), fa, condition.getBookNo())//
						+ getKnrWhere(condition.getKnrKbn2(), fa, condition.getBookNo())//
						+ getKnrWhere(condition.getKnrKbn3(), fa, condition.getBookNo())//
						+ " WHERE\tbase.KAI_CODE = " + getParam(fa.getBase().getKAI_CODE()) //
						+ " AND\tbase.ASSET_NO = " + getParam(fa.getBase().getASSET_NO()) //
						+ " AND\tbase.ASSET_SUB_NO = " + getParam(fa.getBase().getASSET_SUB_NO());

					// Insert文実行
					DBUtil.execute(sql);
				}
			}

			// The result set and statement are closed on the normal path. The connection is closed
			// in the finally block.
			rs.close();
			DBUtil.close(statement);

		} catch (SQLException e) {
			// 例外発生時にはそのまま例外をスロー
			throw e;

		} finally {
			// The connection is closed even on failure. The subtotal inserts and the DAO read
			// below run after this point.
			DBUtil.close(con);
		}

		// 管理区分により集計処理
		// 1つ目の管理区分
		if (condition.getKnrKbn1() != 0) {
			// This runs before the other subtotals, so at this point the table holds only detail
			// rows and needs no ROW_TYPE filter. For example, detail rows with KNR_CODE_1 'A' and
			// DEPR_0_COST 100 and 50 give one row of type 1 with 150.
			sql = " INSERT INTO T_FA0120 ( "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " DEPR_0_COST, "//
				+ " BOKA_0_COST, "//
				+ " DEPR_1_COST, "//
				+ " BOKA_1_COST, "//
				+ " DEPR_2_COST, "//
				+ " BOKA_2_COST, "//
				+ " DEPR_3_COST, "//
				+ " BOKA_3_COST, "//
				+ " DEPR_4_COST, "//
				+ " BOKA_4_COST, "//
				+ " DEPR_5_COST, "//
				+ " BOKA_5_COST, "//
				+ " ROW_TYPE "//
				+ " ) "//
				+ " SELECT "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " SUM(DEPR_0_COST), "//
				+ " SUM(BOKA_0_COST), "//
				+ " SUM(DEPR_1_COST), "//
				+ " SUM(BOKA_1_COST), "//
				+ " SUM(DEPR_2_COST), "//
				+ " SUM(BOKA_2_COST), "//
				+ " SUM(DEPR_3_COST), "//
				+ " SUM(BOKA_3_COST), "//
				+ " SUM(DEPR_4_COST), "//
				+ " SUM(BOKA_4_COST), "//
				+ " SUM(DEPR_5_COST), "//
				+ " SUM(BOKA_5_COST), "//

				// 集計行は、ROW_TYPE＝１
				+ " 1 "//
				+ " FROM "//
				+ " T_FA0120 "//
				+ " GROUP BY "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1 ";

			// Insert文実行
			DBUtil.execute(sql);
		}

		// ２つ目の管理区分
		if (condition.getKnrKbn2() != 0) {
			// This sums only the detail rows. Without the ROW_TYPE = 0 filter, the type 1
			// subtotals already in the table would be counted a second time.
			sql = " INSERT INTO T_FA0120 ( "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " KNR_CODE_2, "//
				+ " DEPR_0_COST, "//
				+ " BOKA_0_COST, "//
				+ " DEPR_1_COST, "//
				+ " BOKA_1_COST, "//
				+ " DEPR_2_COST, "//
				+ " BOKA_2_COST, "//
				+ " DEPR_3_COST, "//
				+ " BOKA_3_COST, "//
				+ " DEPR_4_COST, "//
				+ " BOKA_4_COST, "//
				+ " DEPR_5_COST, "//
				+ " BOKA_5_COST, "//
				+ " ROW_TYPE "//
				+ " ) "//
				+ " SELECT "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " KNR_CODE_2, "//
				+ " SUM(DEPR_0_COST), "//
				+ " SUM(BOKA_0_COST), "//
				+ " SUM(DEPR_1_COST), "//
				+ " SUM(BOKA_1_COST), "//
				+ " SUM(DEPR_2_COST), "//
				+ " SUM(BOKA_2_COST), "//
				+ " SUM(DEPR_3_COST), "//
				+ " SUM(BOKA_3_COST), "//
				+ " SUM(DEPR_4_COST), "//
				+ " SUM(BOKA_4_COST), "//
				+ " SUM(DEPR_5_COST), "//
				+ " SUM(BOKA_5_COST), "//

				// 集計行は、ROW_TYPE＝２
				+ " 2 "//
				+ " FROM "//
				+ " T_FA0120 "//
				+ " WHERE ROW_TYPE = 0 "//
				+ " GROUP BY "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " KNR_CODE_2 ";

			// Insert文実行
			DBUtil.execute(sql);
		}

		// ３つ目の管理区分
		if (condition.getKnrKbn3() != 0) {
			// The same filter keeps the type 1 and type 2 subtotals out of the sums. Each group of
			// three codes yields one type 3 row.
			sql = " INSERT INTO T_FA0120 ( "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " KNR_CODE_2, "//
				+ " KNR_CODE_3, "//
				+ " DEPR_0_COST, "//
				+ " BOKA_0_COST, "//
				+ " DEPR_1_COST, "//
				+ " BOKA_1_COST, "//
				+ " DEPR_2_COST, "//
				+ " BOKA_2_COST, "//
				+ " DEPR_3_COST, "//
				+ " BOKA_3_COST, "//
				+ " DEPR_4_COST, "//
				+ " BOKA_4_COST, "//
				+ " DEPR_5_COST, "//
				+ " BOKA_5_COST, "//
				+ " ROW_TYPE "//
				+ " ) "//
				+ " SELECT "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " KNR_CODE_2, "//
				+ " KNR_CODE_3, "//
				+ " SUM(DEPR_0_COST), "//
				+ " SUM(BOKA_0_COST), "//
				+ " SUM(DEPR_1_COST), "//
				+ " SUM(BOKA_1_COST), "//
				+ " SUM(DEPR_2_COST), "//
				+ " SUM(BOKA_2_COST), "//
				+ " SUM(DEPR_3_COST), "//
				+ " SUM(BOKA_3_COST), "//
				+ " SUM(DEPR_4_COST), "//
				+ " SUM(BOKA_4_COST), "//
				+ " SUM(DEPR_5_COST), "//
				+ " SUM(BOKA_5_COST), "//

				// 集計行は、ROW_TYPE＝３
				+ " 3 "//
				+ " FROM "//
				+ " T_FA0120 "//
				+ " WHERE ROW_TYPE = 0 "//
				+ " GROUP BY "//
				+ " KAI_CODE, "//
				+ " BOOK_NO, "//
				+ " KNR_CODE_1, "//
				+ " KNR_CODE_2, "//
				+ " KNR_CODE_3 ";

			// Insert文実行
			DBUtil.execute(sql);
		}

		// The DAO is fetched only after every insert has run, so it sees both the detail rows and
		// the subtotal rows.
		FaDepreciationScheduleDao dao = (FaDepreciationScheduleDao) container
			.getComponent(FaDepreciationScheduleDao.class);

		// 明細出力
		if (condition.getOutputType() == FaDepreciationScheduleSearchCondition.DEPR_DETAIL) {
			// When the output type is not DEPR_DETAIL, the result is grouped by asset kind
			// instead.
			return dao.getData();

		} else {
			// 資産種別別集計
			return dao.getDataGroupByAssetKind();
		}
	}

	/**
	 * 指定された管理区分の項目名を返す
	 * 
	 * @param knrKbn
	 * @return カラム名
	 */
	private String getKnrColumnName(int knrKbn) {
		// 0:指定なし 1:部門 2:科目 3:資産種別 4～6:資産台帳の項目 7～9:管理コード
		if (knrKbn == FaDepreciationScheduleSearchCondition.KNR_KBN_NONE) {
			// Returns a column expression for the given category, used both in the selection WHERE
			// clause and in the INSERT's SELECT list. The aliases bmn, kmk and assetkind must be
			// joined in whichever query uses the expression. Code none returns the literal NULL,
			// so the code column is left empty.
			return "NULL";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "bmn.DEP_CODE";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KMK == knrKbn) {
			return "kmk.KMK_CODE";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "assetkind.ASSETKIND_CODE";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "base.CONS_CODE";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_DET == knrKbn) {
			return "base.DET_CODE";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "base.ASSET_GRP_CODE";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return "base.KNR_CODE_1";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return "base.KNR_CODE_2";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return "base.KNR_CODE_3";
		}

		// Values outside the listed constants return null.
		return null;
	}

	/**
	 * 指定された管理区分の名称項目名を返す
	 * 
	 * @param knrKbn
	 * @return カラム名
	 */
	private String getKnrNameColumnName(int knrKbn) {
		// Returns the name column that matches a category. Aliases such as cons, det, assetgroup
		// and knr1 to knr3 are joined only by getKnrWhere, so these expressions fit only the
		// INSERT statement. Code none returns the literal NULL.
		if (knrKbn == FaDepreciationScheduleSearchCondition.KNR_KBN_NONE) {
			return "NULL";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "bmn.DEP_NAME";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KMK == knrKbn) {
			return "kmk.KMK_NAME";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "assetkind.ASSETKIND_NAME";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "cons.CONS_NAME";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_DET == knrKbn) {
			return "det.DET_NAME";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "assetgroup.ASSET_GRP_NAME";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return "knr1.KNR_NAME_1";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return "knr2.KNR_NAME_2";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return "knr3.KNR_NAME_3";
		}

		// Values outside the listed constants return null.
		return null;
	}

	/**
	 * knrKbnに応じた結合句を返す
	 * 
	 * @param knrKbn
	 * @param fa
	 * @param bookNo
	 * @return SQL
	 */
	private String getKnrWhere(int knrKbn, Fa fa, int bookNo) {
		// Returns a join clause for the INSERT ... SELECT from FA_BASE_DTL base, adding the alias
		// that getKnrColumnName and getKnrNameColumnName refer to. Department, account and
		// asset-kind joins match on literals taken from the current trade of the given book, so
		// the name joined is that of the code written into the row. The other categories join on
		// base columns.
		String kaiCode = fa.getBase().getKAI_CODE();
		FaTradeDtl trade = fa.getBookByBookNo(bookNo).getCurrentTrade();

		if (knrKbn == FaDepreciationScheduleSearchCondition.KNR_KBN_NONE) {
			// No category means no join is needed. The empty string is safe to concatenate.
			return "";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_BMN == knrKbn) {
			return " LEFT OUTER JOIN BMN_MST bmn " //
				+ " ON\tbmn.KAI_CODE = " + getParam(kaiCode) //
				+ " AND\tbmn.DEP_CODE = " + getParam(trade.getDEP_CODE());

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KMK == knrKbn) {
			// The account name comes through two joins: the asset kind row found from the trade,
			// then KMK_MST matched on its KOS_KMK_CODE.
			return " LEFT OUTER JOIN FA_ASSKIND_MST assKindKmk " //
				+ " ON\tassKindKmk.KAI_CODE = " + getParam(kaiCode) //
				+ " AND\tassKindKmk.ASSETKIND_CODE = " + getParam(trade.getASSETKIND_CODE())
				+ " LEFT OUTER JOIN KMK_MST kmk " //
				+ " ON\tassKindKmk.KAI_CODE = kmk.KAI_CODE " //
				+ " AND\tassKindKmk.KOS_KMK_CODE = kmk.KMK_CODE ";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return " LEFT OUTER JOIN FA_ASSKIND_MST assetkind " //
				+ " ON\tassetkind.KAI_CODE = " + getParam(kaiCode) //
				+ " AND\tassetkind.ASSETKIND_CODE = " + getParam(trade.getASSETKIND_CODE());

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_CONS == knrKbn) {
			return " LEFT OUTER JOIN FA_CONS_MST cons " //
				+ " ON\tbase.KAI_CODE = cons.KAI_CODE " //
				+ " AND\tbase.CONS_CODE = cons.CONS_CODE ";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_DET == knrKbn) {
			return " LEFT OUTER JOIN FA_DET_MST det " //
				+ " ON\tbase.KAI_CODE = det.KAI_CODE " //
				+ " AND\tbase.DET_CODE = det.DET_CODE ";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup " //
				+ " ON\tbase.KAI_CODE = assetgroup.KAI_CODE " //
				+ " AND\tbase.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE ";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR1_MST knr1 " //
				+ " ON\tbase.KAI_CODE = knr1.KAI_CODE " //
				+ " AND\tbase.KNR_CODE_1 = knr1.KNR_CODE_1 ";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR2_MST knr2 " //
				+ " ON\tbase.KAI_CODE = knr2.KAI_CODE " //
				+ " AND\tbase.KNR_CODE_2 = knr2.KNR_CODE_2 ";

		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR3_MST knr3 " //
				+ " ON\tbase.KAI_CODE = knr3.KAI_CODE " //
				+ " AND\tbase.KNR_CODE_3 = knr3.KNR_CODE_3 ";
		}

		// Values outside the listed constants return null.
		return null;
	}

	/**
	 * 管理区分の範囲指定SQLを作成する
	 * 
	 * @param knrKbn
	 * @param codeFrom
	 * @param codeTo
	 * @return SQL
	 */
	private String getKnrKbnWhereSql(int knrKbn, String codeFrom, String codeTo) {
		// Builds the AND conditions that bound one category slot, using the same column expression
		// as the INSERT. For example, category department with from "100" and an empty to gives "
		// AND bmn.DEP_CODE >= '100'".
		if (knrKbn == FaDepreciationScheduleSearchCondition.KNR_KBN_NONE) {
			return "";
		}
		// With both bounds empty, the slot does not filter at all.
		if (Util.isNullOrEmpty(codeFrom) && Util.isNullOrEmpty(codeTo)) {
			return "";
		}

		// 条件式
		String sql = "";

		// SQLを作成
		String culumnName = getKnrColumnName(knrKbn);

		// Each bound is added separately, so either one alone gives a one-sided range.
		if (!Util.isNullOrEmpty(codeFrom)) {
			sql += " AND\t\t" + culumnName + " >= " + getParam(codeFrom);
		}

		if (!Util.isNullOrEmpty(codeTo)) {
			sql += " AND\t\t" + culumnName + " <= " + getParam(codeTo);
		}

		return sql;
	}

	/**
	 * 渡されたパラメータを囲み文字をつけた状態で返す
	 * 
	 * @param param
	 * @return 囲み文字をつけたパラメータ
	 */
	private String getParam(String param) {
		// 値中の囲み文字はエスケープする
		if (param == null) {
			// A null value becomes the unquoted SQL keyword NULL, so a comparison written with it
			// matches no rows.
			return "NULL";
		}
		// Each single quote is doubled before the value is wrapped in quotes. For example, ab'c
		// becomes 'ab''c'.
		String escaped = param.replace("'", "''");
		return "'" + escaped + "'";
	}
}
