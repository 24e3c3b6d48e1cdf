/*
 * Builds a fixed-asset ledger for one company, book and period by rebuilding the work table
 * T_FA0100 with SQL and then reading it back through FaLedgerDao. getData empties the table, gets
 * the fiscal year and month from the condition's date and company, and runs one INSERT ... SELECT
 * that writes a detail row per asset with ROW_TYPE 0. It then adds subtotal rows with ROW_TYPE 1,
 * 2 and 3 for each management level in use, summed from those detail rows. The private helpers
 * turn management kbn values into column expressions, optional master joins and range filters, and
 * quote string values for embedding in the SQL text. The work table is the only state shared
 * between steps, so the delete, the detail insert and the subtotal inserts must run in that order
 * before the DAO query.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaLedgerDao;
import jp.co.zaltefen.trans.account.fa.entity.FaLedger;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaLedgerInfoManagerImpl implements FaLedgerInfoManager {

	@Override
	public List<FaLedger> getData(FaLedgerSearchCondition condition) throws Exception {

		// 全削除
		String sql = " DELETE FROM T_FA0100 ";

		// Deletes every row, with no company filter, so each call starts from an empty work table
		// and the subtotal inserts below only see rows written by this call's detail insert.
		DBUtil.execute(sql);

		// nendo selects the year's trade and depreciation rows; tukido caps the TUKIDO_T or
		// TUKIDO_S month column and also sets how many monthly depreciation columns go into
		// DEPR_AMOUNT further down.
		int nendo = BizUtil.getFiscalYear(condition.getDenDate(), condition.getKaiCode());

		int tukido = BizUtil.getFiscalMonth(condition.getDenDate(), condition.getKaiCode());

		// メイン処理 INSERT
		sql = new StringBuilder(//
				" INSERT INTO T_FA0100 ( ")//
				.append(" KAI_CODE, ")//
				.append(" BOOK_NO, ")//
				.append(" KNR_CODE_1, ")//
				.append(" KNR_CODE_2, ")//
				.append(" KNR_CODE_3, ")//
				.append(" KNR_NAME_1, ")//
				.append(" KNR_NAME_2, ")//
				.append(" KNR_NAME_3, ")//
				.append(" ASSET_NO, ")//
				.append(" ASSET_SUB_NO, ")//
				.append(" ASSETKIND_CODE, ")//
				.append(" TRANSACT_DATE, ")//
				.append(" TRANSACT_KBN, ")//
				.append(" QUANTITY, ")//
				.append(" ESTIMATED_LIFE, ")//
				.append(" DEPR_RATE, ")//
				.append(" SYUTOKU_COST, ")//
				.append(" SALVAGE_AMOUNT, ")//
				.append(" DEPR_LIM_AMOUNT, ")//
				.append(" BEGIN_BOKA_COST, ")//
				.append(" NOW_AMOUNT, ")//
				.append(" DEPR_ASSURE_COST, ")//
				.append(" REV_COST, ")//
				.append(" YTD_DEPR_AMOUNT, ")//
				.append(" LTD_DEPR_AMOUNT, ")//
				.append(" YTD_GENSON_AMOUNT, ")//
				.append(" LTD_GENSON_AMOUNT, ")//
				.append(" CITY_CODE, ")//
				.append(" TRI_CODE, ")//
				.append(" DEP_CODE, ")//
				.append(" ROW_TYPE ")//
				.append(" ) ")//
				.append(" SELECT ")//
				.append(" base.KAI_CODE, ")//
				.append(Integer.toString(condition.getBookNo())).append(", ")//
				.append(getKnrColumnName(condition.getKnrKbn1())).append(", ")//
				.append(getKnrColumnName(condition.getKnrKbn2())).append(", ")//
				.append(getKnrColumnName(condition.getKnrKbn3())).append(", ")//
				.append(getKnrNameColumnName(condition.getKnrKbn1())).append(", ")//
				.append(getKnrNameColumnName(condition.getKnrKbn2())).append(", ")//
				.append(getKnrNameColumnName(condition.getKnrKbn3())).append(", ")//
				.append(" base.ASSET_NO, ")//
				.append(" base.ASSET_SUB_NO, ")//
				.append(" currenttrade.ASSETKIND_CODE, ")//
				.append(" currenttrade.TRANSACT_DATE, ")//
				.append(" currenttrade.TRANSACT_KBN, ")//
				.append(" tradey.QUANTITY, ")//
				.append(" currenttrade.ESTIMATED_LIFE, ")//
				.append(" currenttrade.DEPR_RATE, ")//
				.append(" tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST - tradey.DEC_SYUTOKU_COST, ")//
				.append(" currenttrade.SALVAGE_AMOUNT, ")//
				.append(" currenttrade.DEPR_LIM_AMOUNT, ")//
				.append(" tradey.BEGIN_BOKA_COST, ")//
				.append(" tradey.BEGIN_BOKA_COST + tradey.INC_BOKA_COST - tradey.DEC_BOKA_COST - NVL(depr.DEPR_AMOUNT, 0), ")//
				.append(" currenttrade.DEPR_ASSURE_COST, ")//
				.append(" currenttrade.REV_COST, ")//
				.append(" depr.YTD_DEPR_AMOUNT, ")//
				.append(" tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST - tradey.DEC_SYUTOKU_COST - ")//
				.append(" tradey.BEGIN_BOKA_COST - tradey.INC_BOKA_COST + tradey.DEC_BOKA_COST + NVL(depr.DEPR_AMOUNT, 0) - tradey.LTD_GENSON_AMOUNT, ")//
				.append(" tradey.YTD_GENSON_AMOUNT, ")//
				.append(" tradey.LTD_GENSON_AMOUNT, ")//
				.append(" currenttrade.CITY_CODE, ")//
				.append(" CASE ")//
				.append(" WHEN currenttrade.TRANSACT_KBN = 1 THEN BUY_TRI_CODE ")//
				.append(" WHEN currenttrade.TRANSACT_KBN = 4 THEN SELL_TRI_CODE ")//
				.append(" ELSE NULL ")//
				.append(" END, ")//
				.append(" currenttrade.DEP_CODE, ")//
				.append(" 0 ")//
				.append(" FROM ")//
				.append(" FA_BASE_DTL base ").append(" INNER JOIN ( ")//
				.append(" SELECT ")//
				.append(" alltrade.* ")//
				.append(" FROM ")//
				.append(" FA_TRADE_DTL alltrade ").append(" INNER JOIN ( ")//
				.append(" SELECT ")//
				.append(" KAI_CODE, ")//
				.append(" TRADE_NO, ")//
				.append(" BOOK_NO, ")//
				.append(" ASSET_NO, ")//
				.append(" ASSET_SUB_NO, ")//
				.append(" TRANSACT_KBN, ")//
				.append(" ROW_NUMBER() OVER ( ")//
				.append(" PARTITION BY ")//
				.append(" KAI_CODE, ")//
				.append(" BOOK_NO, ")//
				.append(" ASSET_NO, ")//
				.append(" ASSET_SUB_NO ")//
				.append(" ORDER BY ")//
				.append(" TRADE_NO DESC, ")//
				.append(" TRANSACT_KBN DESC ")//
				.append(" ) ROW_NUMBER ")//
				.append(" FROM ")//
				.append(" FA_TRADE_DTL ")//
				.append(" WHERE 	KAI_CODE = ").append(getParam(condition.getKaiCode()))//
				.append(" AND   	NENDO = ").append(Integer.toString(nendo))//
				.toString();

		// The rironBase flag picks TUKIDO_T when set and TUKIDO_S otherwise; the same choice is
		// repeated for tradey, the increase/decrease filter and the transaction-type filter, and
		// it also picks DEPR_RIRON_COST_n or DEPR_KEIJYO_COST_n, so every part of the query stays
		// on one basis.
		if (condition.isRironBase()) {
			sql += new StringBuilder(//
					" AND		TUKIDO_T <= ").append(Integer.toString(tukido))//
					.toString();
		} else {
			sql += new StringBuilder(//
					" AND		TUKIDO_S <= ").append(Integer.toString(tukido))//
					.toString();
		}

		// Closes lasttrade: ROW_NUMBER is partitioned by company, book, asset and sub-number and
		// ordered by TRADE_NO then TRANSACT_KBN descending, so row 1 is the latest undeleted trade
		// in the year up to tukido. Joining it back on the full key gives currenttrade, one row
		// per asset for this book; for trades 5 and 7 of one asset only 7 remains. The inner joins
		// to assetkind and assbook with USE_KBN 1 drop any asset whose kind lacks those master
		// rows.
		sql += new StringBuilder(//
				" AND		DEL_KBN = 0 ")//
				.append(" ) lasttrade ")//
				.append(" ON	alltrade.KAI_CODE = lasttrade.KAI_CODE ")//
				.append(" AND 	alltrade.TRADE_NO = lasttrade.TRADE_NO ")//
				.append(" AND 	alltrade.BOOK_NO = lasttrade.BOOK_NO ")//
				.append(" AND 	alltrade.ASSET_NO = lasttrade.ASSET_NO ")//
				.append(" AND 	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ")//
				.append(" AND 	alltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN ")//
				.append(" AND 	lasttrade.ROW_NUMBER = 1 ")//
				.append(" ) currenttrade ")//
				.append(" ON		base.KAI_CODE = currenttrade.KAI_CODE ")//
				.append(" AND		base.ASSET_NO = currenttrade.ASSET_NO ")//
				.append(" AND		base.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO ")//
				.append(" AND		currenttrade.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))//
				.append(" INNER JOIN FA_ASSKIND_MST assetkind ")//
				.append(" ON		currenttrade.KAI_CODE = assetkind.KAI_CODE ")//
				.append(" AND		currenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE ")//
				.append(" INNER JOIN FA_ASSKIND_BOOK_MST assbook ")//
				.append(" ON		currenttrade.KAI_CODE = assbook.KAI_CODE ")//
				.append(" AND		currenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ")//
				.append(" AND		assbook.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))//
				.append(" AND		assbook.USE_KBN = ").append(Integer.toString(1))//
				.append(" INNER JOIN ( ")//
				.append(" SELECT ")//
				.append(" KAI_CODE, ")//
				.append(" ASSET_NO, ")//
				.append(" ASSET_SUB_NO, ")//
				.append(" SUM(QUANTITY)QUANTITY, ")//
				.append(" SUM(NVL(BEGIN_SYUTOKU_COST, 0)) BEGIN_SYUTOKU_COST, ")//
				.append(" SUM(NVL(INC_SYUTOKU_COST, 0)) INC_SYUTOKU_COST, ")//
				.append(" SUM(NVL(DEC_SYUTOKU_COST, 0)) DEC_SYUTOKU_COST, ")//
				.append(" SUM(NVL(BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, ")//
				.append(" SUM(NVL(INC_BOKA_COST, 0)) INC_BOKA_COST, ")//
				.append(" SUM(NVL(DEC_BOKA_COST, 0)) DEC_BOKA_COST, ")//
				.append(" SUM(NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) YTD_GENSON_AMOUNT, ")//
				.append(" SUM(NVL(BEGIN_GENSON_COST, 0) + NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) LTD_GENSON_AMOUNT ")//
				.append(" FROM ")//
				.append(" FA_TRADE_DTL ")//
				.append(" WHERE 	KAI_CODE = ").append(getParam(condition.getKaiCode()))//
				.append(" AND 		BOOK_NO = ").append(Integer.toString(condition.getBookNo()))//
				.append(" AND   	NENDO = ").append(Integer.toString(nendo))//
				.toString();

		// tradey sums the same year's undeleted trades for this book up to tukido, grouped per
		// asset; NVL(..., 0) inside each SUM keeps one missing amount from making the total null.
		if (condition.isRironBase()) {
			sql += new StringBuilder(//
					" AND		TUKIDO_T <= ").append(Integer.toString(tukido))//
					.toString();
		} else {
			sql += new StringBuilder(//
					" AND		TUKIDO_S <= ").append(Integer.toString(tukido))//
					.toString();
		}

		// After tradey comes the depr subquery, whose select list is finished by the keijyoCost
		// text built next.
		sql += new StringBuilder(//
				" AND		DEL_KBN = 0 ")//
				.append(" GROUP BY ")//
				.append(" KAI_CODE, ")//
				.append(" ASSET_NO, ")//
				.append(" ASSET_SUB_NO ")//
				.append(" ) tradey ")//
				.append(" ON  	base.KAI_CODE = tradey.KAI_CODE   ")//
				.append(" AND 	base.ASSET_NO = tradey.ASSET_NO   ")//
				.append(" AND 	base.ASSET_SUB_NO = tradey.ASSET_SUB_NO ")//
				.append(" LEFT OUTER JOIN ( ")//
				.append(" SELECT ")//
				.append(" KAI_CODE, ")//
				.append(" ASSET_NO, ")//
				.append(" ASSET_SUB_NO, ")//
				.toString();

		// DEPR_AMOUNT adds only months 1 through tukido: with tukido 3 and rironBase unset it
		// becomes SUM(DEPR_KEIJYO_COST_1 + DEPR_KEIJYO_COST_2 + DEPR_KEIJYO_COST_3) DEPR_AMOUNT.
		// The i != tukido check keeps a trailing plus off the last term.
		String keijyoCost = "SUM(";
		for (int i = 1; i <= tukido; i++) {
			if (condition.isRironBase()) {
				keijyoCost += new StringBuilder("DEPR_RIRON_COST_").append(Integer.toString(i)).toString();
			} else {
				keijyoCost += new StringBuilder("DEPR_KEIJYO_COST_").append(Integer.toString(i)).toString();
			}

			if (i != tukido) {
				keijyoCost += new StringBuilder(" + ").toString();
			}
		}

		keijyoCost += new StringBuilder(") DEPR_AMOUNT, ").toString();

		// YTD_DEPR_AMOUNT always adds all twelve monthly columns whatever tukido is, so it can be
		// larger than DEPR_AMOUNT when later months already hold values.
		keijyoCost += new StringBuilder(" SUM( ").toString();

		if (condition.isRironBase()) {
			keijyoCost += new StringBuilder(//
					" DEPR_RIRON_COST_1 + ")//
					.append(" DEPR_RIRON_COST_2 + ")//
					.append(" DEPR_RIRON_COST_3 + ")//
					.append(" DEPR_RIRON_COST_4 + ")//
					.append(" DEPR_RIRON_COST_5 + ")//
					.append(" DEPR_RIRON_COST_6 + ")//
					.append(" DEPR_RIRON_COST_7 + ")//
					.append(" DEPR_RIRON_COST_8 + ")//
					.append(" DEPR_RIRON_COST_9 + ")//
					.append(" DEPR_RIRON_COST_10 + ")//
					.append(" DEPR_RIRON_COST_11 + ")//
					.append(" DEPR_RIRON_COST_12 ")//
					.toString();
		} else {
			keijyoCost += new StringBuilder(//
					" DEPR_KEIJYO_COST_1 + ")//
					.append(" DEPR_KEIJYO_COST_2 + ")//
					.append(" DEPR_KEIJYO_COST_3 + ")//
					.append(" DEPR_KEIJYO_COST_4 + ")//
					.append(" DEPR_KEIJYO_COST_5 + ")//
					.append(" DEPR_KEIJYO_COST_6 + ")//
					.append(" DEPR_KEIJYO_COST_7 + ")//
					.append(" DEPR_KEIJYO_COST_8 + ")//
					.append(" DEPR_KEIJYO_COST_9 + ")//
					.append(" DEPR_KEIJYO_COST_10 + ")//
					.append(" DEPR_KEIJYO_COST_11 + ")//
					.append(" DEPR_KEIJYO_COST_12 ")//
					.toString();
		}

		// DEPR_AMOUNT feeds the select list written earlier: NOW_AMOUNT is BEGIN_BOKA + INC_BOKA -
		// DEC_BOKA - DEPR_AMOUNT, and LTD_DEPR_AMOUNT is the cost (BEGIN + INC - DEC_SYUTOKU)
		// minus NOW_AMOUNT minus LTD_GENSON_AMOUNT. With cost 1000, book values netting 600,
		// DEPR_AMOUNT 100 and genson 50, NOW_AMOUNT is 500 and LTD_DEPR_AMOUNT is 450.
		sql += keijyoCost;

		// depr is a LEFT OUTER JOIN, so an asset with no FA_DEPR_DTL row for this book and year
		// still appears; its DEPR_AMOUNT is null, which the NVL calls in the select list treat as
		// 0, while YTD_DEPR_AMOUNT is stored as null.
		sql += new StringBuilder(//
				" ) YTD_DEPR_AMOUNT ")//
				.append(" FROM ")//
				.append(" FA_DEPR_DTL ")//
				.append(" WHERE 	KAI_CODE = ").append(getParam(condition.getKaiCode()))//
				.append(" AND		BOOK_NO = ").append(Integer.toString(condition.getBookNo()))//
				.append(" AND		NENDO = ").append(Integer.toString(nendo))//
				.append(" GROUP BY ")//
				.append(" KAI_CODE, ")//
				.append(" ASSET_NO, ")//
				.append(" ASSET_SUB_NO ")//
				.append(" ) depr ")//
				.append(" ON  	base.KAI_CODE = depr.KAI_CODE ")//
				.append(" AND 	base.ASSET_NO = depr.ASSET_NO ")//
				.append(" AND 	base.ASSET_SUB_NO = depr.ASSET_SUB_NO ")//
				.toString();

		// The optional master joins come after all inner joins because they refer to the base,
		// currenttrade and assetkind aliases, and before WHERE; each supplies the alias that
		// getKnrNameColumnName used in the select list for the same kbn.
		sql += getKnrWhere(condition.getKnrKbn1());
		sql += getKnrWhere(condition.getKnrKbn2());
		sql += getKnrWhere(condition.getKnrKbn3());

		// Every later filter is appended with AND, so this WHERE has to be added first; string
		// values go through getParam for quoting.
		sql += new StringBuilder(//
				" WHERE 	base.KAI_CODE = ").append(getParam(condition.getKaiCode()))//
				.toString();

		// Asset number bounds are inclusive and each side is optional.
		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			// 固定資産番号From
			sql += new StringBuilder(" AND		base.ASSET_NO >= ")//
					.append(getParam(condition.getAssetNoFrom()))//
					.toString();
		}

		// A sub-number bound is applied only together with an asset number bound and then works on
		// the pair: with From A10 and sub-number 03, A10/02 is excluded while A10/03 and A11/01
		// pass. A sub-number given alone is ignored.
		if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom()) && !Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			// 枝番From
			sql += new StringBuilder(" AND		(base.ASSET_NO > ")//
					.append(getParam(condition.getAssetNoFrom()))//
					.append(" OR		(base.ASSET_NO = ")//
					.append(getParam(condition.getAssetNoFrom()))//
					.append(" AND		base.ASSET_SUB_NO >= ")//
					.append(getParam(condition.getAssetSubNoFrom()))//
					.append("))")//
					.toString();
		}

		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			// 固定資産番号To
			sql += new StringBuilder(" AND		base.ASSET_NO <= ")//
					.append(getParam(condition.getAssetNoTo()))//
					.toString();
		}

		// Mirror of the lower bound: with To A20 and sub-number 05, A20/06 is excluded while
		// A20/05 and A19/99 pass.
		if (!Util.isNullOrEmpty(condition.getAssetSubNoTo()) && !Util.isNullOrEmpty(condition.getAssetNoTo())) {
			// 枝番To
			sql += new StringBuilder(" AND		(base.ASSET_NO < ")//
					.append(getParam(condition.getAssetNoTo()))//
					.append(" OR		(base.ASSET_NO = ")//
					.append(getParam(condition.getAssetNoTo()))//
					.append(" AND		base.ASSET_SUB_NO <= ")//
					.append(getParam(condition.getAssetSubNoTo()))//
					.append("))")//
					.toString();
		}

		// INC_DEC_ALL adds no increase/decrease filter at all.
		if (condition.getIncDec() != FaLedgerSearchCondition.INC_DEC_ALL) {

			// Value 1 keeps only assets with an undeleted trade in an earlier fiscal year, so
			// assets whose first trade falls in nendo drop out.
			if (1 == condition.getIncDec()) {
				// 当年度の新規取得分を除く
				sql += new StringBuilder(" AND	EXISTS ( ")//
						.append(" SELECT	1 ")//
						.append(" FROM 		FA_TRADE_DTL tradeincdec ")//
						.append(" WHERE 	base.KAI_CODE = tradeincdec.KAI_CODE ")//
						.append(" AND		base.ASSET_NO = tradeincdec.ASSET_NO ")//
						.append(" AND		base.ASSET_SUB_NO = tradeincdec.ASSET_SUB_NO ")//
						.append(" AND		tradeincdec.NENDO < ").append(Integer.toString(nendo))//
						.append(" AND		tradeincdec.DEL_KBN = 0 ")//
						.append(" ) ")//
						.toString();

			} else {
				// 増減存高のみ表示
				sql += new StringBuilder(" AND	EXISTS ( ")//
						.append(" SELECT	1 ")//
						.append(" FROM 		FA_TRADE_DTL tradeincdec ")//
						.append(" WHERE 	base.KAI_CODE = tradeincdec.KAI_CODE ")//
						.append(" AND		base.ASSET_NO = tradeincdec.ASSET_NO ")//
						.append(" AND		base.ASSET_SUB_NO = tradeincdec.ASSET_SUB_NO ")//
						.append(" AND		tradeincdec.NENDO = ").append(Integer.toString(nendo))//
						.append(" AND		tradeincdec.DEL_KBN = 0 ")//
						.toString();

				// Any value other than INC_DEC_ALL and 1 needs an undeleted trade in nendo up to
				// tukido, on the same month column as the rest of the query.
				if (condition.isRironBase()) {
					sql += new StringBuilder(" AND		tradeincdec.TUKIDO_T <= ")//
							.append(Integer.toString(tukido))//
							.toString();
				} else {
					sql += new StringBuilder(" AND		tradeincdec.TUKIDO_S <= ")//
							.append(Integer.toString(tukido))//
							.toString();
				}

				// 2 further needs that trade to carry a nonzero INC_SYUTOKU_COST, and 3 a nonzero
				// DEC_SYUTOKU_COST; other values keep the plain existence test.
				if (2 == condition.getIncDec()) {
					sql += new StringBuilder(" AND		NVL(tradeincdec.INC_SYUTOKU_COST, 0) <> 0 ").toString();
				}

				if (3 == condition.getIncDec()) {
					sql += new StringBuilder(" AND		NVL(tradeincdec.DEC_SYUTOKU_COST, 0) <> 0 ").toString();
				}

				// Closes the EXISTS only after the optional amount test, so the month bound and
				// the amount test apply to the same trade row.
				sql += new StringBuilder(") ").toString();
			}
		}

		// With all five transaction flags set no transaction-type filter is added; otherwise the
		// chosen kinds become an IN list.
		if (!(condition.isOngoing() //
				&& condition.isAcq() //
				&& condition.isMove() //
				&& condition.isRemove() //
		&& condition.isImpair())) {

			// Flags map to TRANSACT_KBN values: ongoing 0, acq 1, move 2 and 3, remove 5 and 4,
			// impair 6. With ongoing and remove set the list is 0, 5, 4.
			List<Integer> tradeList = new ArrayList<Integer>();

			if (condition.isOngoing()) {
				tradeList.add(0);
			}

			if (condition.isAcq()) {
				tradeList.add(1);
			}

			if (condition.isMove()) {
				tradeList.add(2);
				tradeList.add(3);
			}

			if (condition.isRemove()) {
				tradeList.add(5);
				tradeList.add(4); // 売却
			}

			if (condition.isImpair()) {
				tradeList.add(6);
			}

			// Joins the values with a comma and space, none after the last; order has no effect
			// inside IN.
			String transactKbn = "";
			for (int i = 0; i < tradeList.size(); i++) {
				transactKbn += Integer.toString(tradeList.get(i));

				if (i != tradeList.size() - 1) {
					transactKbn += ", ";
				}
			}

			// Keeps an asset when any undeleted trade of this book, year and month range has a
			// listed TRANSACT_KBN; that trade need not be the one chosen for currenttrade.
			sql += new StringBuilder(" AND		EXISTS ( ")//
					.append(" SELECT	1 ")//
					.append(" FROM 		FA_TRADE_DTL trade ")//
					.append(" WHERE 	base.KAI_CODE = trade.KAI_CODE ")//
					.append(" AND		base.ASSET_NO = trade.ASSET_NO ")//
					.append(" AND		base.ASSET_SUB_NO = trade.ASSET_SUB_NO ")//
					.append(" AND		trade.NENDO = ").append(Integer.toString(nendo))//
					.toString();

			if (condition.isRironBase()) {
				sql += new StringBuilder(" AND		trade.TUKIDO_T <= ")//
						.append(Integer.toString(tukido))//
						.toString();
			} else {
				sql += new StringBuilder(" AND		trade.TUKIDO_S <= ")//
						.append(Integer.toString(tukido))//
						.toString();
			}

			// An empty list becomes IN (NULL), which no row satisfies, so clearing all five flags
			// leaves no detail rows.
			sql += new StringBuilder(" AND		trade.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))//
					.append(" AND		trade.DEL_KBN = 0 ")//
					.append(" AND		trade.TRANSACT_KBN IN (").append(Util.isNullOrEmpty(transactKbn) ? "NULL" : transactKbn).append(")")//
					.append(") ")//
					.toString();

		}

		// 管理区分1 の範囲指定
		sql += getKnrKbnWhereSql(condition.getKnrKbn1(), condition.getKnrFrom1(), condition.getKnrTo1());

		// 管理区分2 の範囲指定
		sql += getKnrKbnWhereSql(condition.getKnrKbn2(), condition.getKnrFrom2(), condition.getKnrTo2());

		// 管理区分3 の範囲指定
		sql += getKnrKbnWhereSql(condition.getKnrKbn3(), condition.getKnrFrom3(), condition.getKnrTo3());

		// メイン処理 INSERT
		DBUtil.execute(sql);

		// ROW_TYPE 1 subtotals by the first code. It runs first, while the table holds only
		// ROW_TYPE 0 rows, so it needs no ROW_TYPE filter; code columns 2 and 3 and all asset
		// columns stay null.
		if (condition.getKnrKbn1() != 0) {
			// 管理区分1 合計
			sql = " INSERT INTO T_FA0100 ( " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " SYUTOKU_COST, " //
					+ " SALVAGE_AMOUNT, " //
					+ " DEPR_LIM_AMOUNT, " //
					+ " BEGIN_BOKA_COST, " //
					+ " NOW_AMOUNT, " //
					+ " DEPR_ASSURE_COST, " //
					+ " REV_COST, " //
					+ " YTD_DEPR_AMOUNT, " //
					+ " LTD_DEPR_AMOUNT, " //
					+ " YTD_GENSON_AMOUNT, " //
					+ " LTD_GENSON_AMOUNT, " //
					+ " ROW_TYPE " //
					+ " ) " //
					+ " SELECT " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " SUM(SYUTOKU_COST), " //
					+ " SUM(SALVAGE_AMOUNT), " //
					+ " SUM(DEPR_LIM_AMOUNT), " //
					+ " SUM(BEGIN_BOKA_COST), " //
					+ " SUM(NOW_AMOUNT), " //
					+ " SUM(DEPR_ASSURE_COST), " //
					+ " SUM(REV_COST), " //
					+ " SUM(YTD_DEPR_AMOUNT), " //
					+ " SUM(LTD_DEPR_AMOUNT), " //
					+ " SUM(YTD_GENSON_AMOUNT), " //
					+ " SUM(LTD_GENSON_AMOUNT), " //
					+ " 1 " //
					+ " FROM " //
					+ " T_FA0100 " //
					+ " GROUP BY " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1 ";

			DBUtil.execute(sql);
		}

		// ROW_TYPE 2 subtotals by codes 1 and 2; the ROW_TYPE = 0 filter keeps the ROW_TYPE 1 rows
		// already inserted out of these sums.
		if (condition.getKnrKbn2() != 0) {
			// 管理区分2 合計
			sql = " INSERT INTO T_FA0100 ( " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " KNR_CODE_2, " //
					+ " SYUTOKU_COST, " //
					+ " SALVAGE_AMOUNT, " //
					+ " DEPR_LIM_AMOUNT, " //
					+ " BEGIN_BOKA_COST, " //
					+ " NOW_AMOUNT, " //
					+ " DEPR_ASSURE_COST, " //
					+ " REV_COST, " //
					+ " YTD_DEPR_AMOUNT, " //
					+ " LTD_DEPR_AMOUNT, " //
					+ " YTD_GENSON_AMOUNT, " //
					+ " LTD_GENSON_AMOUNT, " //
					+ " ROW_TYPE " //
					+ " ) " //
					+ " SELECT " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " KNR_CODE_2, " //
					+ " SUM(SYUTOKU_COST), " //
					+ " SUM(SALVAGE_AMOUNT), " //
					+ " SUM(DEPR_LIM_AMOUNT), " //
					+ " SUM(BEGIN_BOKA_COST), " //
					+ " SUM(NOW_AMOUNT), " //
					+ " SUM(DEPR_ASSURE_COST), " //
					+ " SUM(REV_COST), " //
					+ " SUM(YTD_DEPR_AMOUNT), " //
					+ " SUM(LTD_DEPR_AMOUNT), " //
					+ " SUM(YTD_GENSON_AMOUNT), " //
					+ " SUM(LTD_GENSON_AMOUNT), " //
					+ " 2 " //
					+ " FROM " //
					+ " T_FA0100 " //
					+ " WHERE ROW_TYPE = 0 " //
					+ " GROUP BY " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " KNR_CODE_2 ";

			DBUtil.execute(sql);
		}

		// ROW_TYPE 3 subtotals by all three codes, again over detail rows only so neither earlier
		// subtotal level is counted.
		if (condition.getKnrKbn3() != 0) {
			// 管理区分3 合計
			sql = " INSERT INTO T_FA0100 ( " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " KNR_CODE_2, " //
					+ " KNR_CODE_3, " //
					+ " SYUTOKU_COST, " //
					+ " SALVAGE_AMOUNT, " //
					+ " DEPR_LIM_AMOUNT, " //
					+ " BEGIN_BOKA_COST, " //
					+ " NOW_AMOUNT, " //
					+ " DEPR_ASSURE_COST, " //
					+ " REV_COST, " //
					+ " YTD_DEPR_AMOUNT, " //
					+ " LTD_DEPR_AMOUNT, " //
					+ " YTD_GENSON_AMOUNT, " //
					+ " LTD_GENSON_AMOUNT, " //
					+ " ROW_TYPE " //
					+ " ) " //
					+ " SELECT " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " KNR_CODE_2, " //
					+ " KNR_CODE_3, " //
					+ " SUM(SYUTOKU_COST), " //
					+ " SUM(SALVAGE_AMOUNT), " //
					+ " SUM(DEPR_LIM_AMOUNT), " //
					+ " SUM(BEGIN_BOKA_COST), " //
					+ " SUM(NOW_AMOUNT), " //
					+ " SUM(DEPR_ASSURE_COST), " //
					+ " SUM(REV_COST), " //
					+ " SUM(YTD_DEPR_AMOUNT), " //
					+ " SUM(LTD_DEPR_AMOUNT), " //
					+ " SUM(YTD_GENSON_AMOUNT), " //
					+ " SUM(LTD_GENSON_AMOUNT), " //
					+ " 3 " //
					+ " FROM " //
					+ " T_FA0100 " //
					+ " WHERE ROW_TYPE = 0 " //
					+ " GROUP BY " //
					+ " KAI_CODE, " //
					+ " BOOK_NO, " //
					+ " KNR_CODE_1, " //
					+ " KNR_CODE_2, " //
					+ " KNR_CODE_3 ";

			DBUtil.execute(sql);
		}

		// The DAO is taken from the Seasar singleton container and reads the rows written above.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaLedgerDao dao = (FaLedgerDao) container.getComponent(FaLedgerDao.class);

		List<FaLedger> list = null;
		// LEDGER_DETAIL uses dao.getData; every other output type uses the grouping by asset kind.
		if (condition.getOutputType() == FaLedgerSearchCondition.LEDGER_DETAIL) {
			list = dao.getData();
		} else {
			list = dao.getDataGroupByAssetKind();
		}

		return list;
	}

	/**
	 * Makes a SQL string literal by doubling each single quote and wrapping the result in quotes:
	 * AB'C becomes 'AB''C'.
	 */
	private String getParam(String param) {
		// シングルクォートをエスケープして文字列リテラル化
		String escaped = param == null ? null : param.replace("'", "''");
		return new StringBuilder("'").append(escaped).append("'").toString();
	}

	/**
	 * Maps a kbn to the expression that yields its code in the main query; KNR_KBN_NONE gives the
	 * literal NULL so the column list keeps its shape. The same expression is what
	 * getKnrKbnWhereSql filters on.
	 */
	private String getKnrColumnName(int knrKbn) {

		if (knrKbn == FaLedgerSearchCondition.KNR_KBN_NONE) {
			return "NULL";
		} else if (FaLedgerSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "currenttrade.DEP_CODE";
		} else if (FaLedgerSearchCondition.KNR_KBN_KMK == knrKbn) {
			return "assetkind.KOS_KMK_CODE";
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "currenttrade.ASSETKIND_CODE";
		} else if (FaLedgerSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "base.CONS_CODE";
		} else if (FaLedgerSearchCondition.KNR_KBN_DET == knrKbn) {
			return "base.DET_CODE";
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "base.ASSET_GRP_CODE";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return "base.KNR_CODE_1";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return "base.KNR_CODE_2";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return "base.KNR_CODE_3";
		}

		return null;
	}

	/**
	 * Name counterpart of getKnrColumnName: aliases such as bmn or knr1 exist only through the
	 * join getKnrWhere adds for the same kbn, while KNR_KBN_ASSETKIND reads assetkind, which the
	 * main query already inner-joins.
	 */
	private String getKnrNameColumnName(int knrKbn) {

		if (knrKbn == FaLedgerSearchCondition.KNR_KBN_NONE) {
			return "NULL";
		} else if (FaLedgerSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "bmn.DEP_NAME";
		} else if (FaLedgerSearchCondition.KNR_KBN_KMK == knrKbn) {
			return "kmk.KMK_NAME";
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "assetkind.ASSETKIND_NAME";
		} else if (FaLedgerSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "cons.CONS_NAME";
		} else if (FaLedgerSearchCondition.KNR_KBN_DET == knrKbn) {
			return "det.DET_NAME";
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "assetgroup.ASSET_GRP_NAME";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return "knr1.KNR_NAME_1";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return "knr2.KNR_NAME_2";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return "knr3.KNR_NAME_3";
		}

		return null;
	}

	/**
	 * Returns the LEFT OUTER JOIN that supplies the name column for a kbn; being outer, it keeps
	 * an asset whose code has no master row and leaves its name null. NONE and ASSETKIND need no
	 * join, so both give an empty string.
	 */
	private String getKnrWhere(int knrKbn) {

		if (knrKbn == FaLedgerSearchCondition.KNR_KBN_NONE) {
			return "";
		} else if (FaLedgerSearchCondition.KNR_KBN_BMN == knrKbn) {
			return " LEFT OUTER JOIN BMN_MST bmn " //
					+ " ON	currenttrade.KAI_CODE = bmn.KAI_CODE " //
					+ " AND	currenttrade.DEP_CODE = bmn.DEP_CODE ";
		} else if (FaLedgerSearchCondition.KNR_KBN_KMK == knrKbn) {
			return " LEFT OUTER JOIN KMK_MST kmk " //
					+ " ON	assetkind.KAI_CODE = kmk.KAI_CODE " //
					+ " AND	assetkind.KOS_KMK_CODE = kmk.KMK_CODE ";
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "";
		} else if (FaLedgerSearchCondition.KNR_KBN_CONS == knrKbn) {
			return " LEFT OUTER JOIN FA_CONS_MST cons " //
					+ " ON	base.KAI_CODE = cons.KAI_CODE " //
					+ " AND	base.CONS_CODE = cons.CONS_CODE ";
		} else if (FaLedgerSearchCondition.KNR_KBN_DET == knrKbn) {
			return " LEFT OUTER JOIN FA_DET_MST det " //
					+ " ON	base.KAI_CODE = det.KAI_CODE " //
					+ " AND	base.DET_CODE = det.DET_CODE ";
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup " //
					+ " ON	base.KAI_CODE = assetgroup.KAI_CODE " //
					+ " AND	base.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE ";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR1_MST knr1 " //
					+ " ON	base.KAI_CODE = knr1.KAI_CODE " //
					+ " AND	base.KNR_CODE_1 = knr1.KNR_CODE_1 ";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR2_MST knr2 " //
					+ " ON	base.KAI_CODE = knr2.KAI_CODE " //
					+ " AND	base.KNR_CODE_2 = knr2.KNR_CODE_2 ";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR3_MST knr3 " //
					+ " ON	base.KAI_CODE = knr3.KAI_CODE " //
					+ " AND	base.KNR_CODE_3 = knr3.KNR_CODE_3 ";
		}

		return null;
	}

	/**
	 * Builds inclusive range conditions on the kbn's code column, either bound optional: From 100
	 * alone gives AND column >= '100'. Returns an empty string when the kbn is NONE or both bounds
	 * are blank.
	 */
	private String getKnrKbnWhereSql(int knrKbn, String codeFrom, String codeTo) {

		if (knrKbn == FaLedgerSearchCondition.KNR_KBN_NONE) {
			return "";
		}

		if (Util.isNullOrEmpty(codeFrom) && Util.isNullOrEmpty(codeTo)) {
			return "";
		}

		String sql = "";

		String culumnName = getKnrColumnName(knrKbn);
		if (!Util.isNullOrEmpty(codeFrom)) {
			sql += new StringBuilder(" AND		").append(culumnName)//
					.append(" >= ").append(getParam(codeFrom)).toString();
		}

		if (!Util.isNullOrEmpty(codeTo)) {
			sql += new StringBuilder(" AND		").append(culumnName)//
					.append(" <= ").append(getParam(codeTo)).toString();
		}

		return sql;
	}

}
