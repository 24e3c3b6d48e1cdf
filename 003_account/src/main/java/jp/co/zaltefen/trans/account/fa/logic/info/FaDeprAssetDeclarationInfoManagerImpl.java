/*
 * Builds depreciable-asset declarations for a company, book and fiscal year, one declaration per
 * city code. getData empties the work table T_FA0140 and fills it with per-asset detail rows
 * computed from FA_TRADE_DTL. It then adds per-kind subtotals and per-city totals that are summed
 * from rows already in the table, so the three inserts must run in that order. Finally it reads
 * the table back, joined with company, declaration and asset masters and ordered by city and row
 * type. Each run of rows with one city becomes a FaDeprAssetDeclaration: its cover carries the
 * subtotals and totals, and its increase and decrease lists carry the detail rows. The protected
 * helpers map the current result-set row onto each entity and derive the date window from the
 * company's initial month, which they get from FaCloseManager.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclaration;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationCover;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationDec;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationInc;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Holds no fields; each getData call opens its own connection and rebuilds T_FA0140 from empty.
 */
@SuppressWarnings("resource")
public class FaDeprAssetDeclarationInfoManagerImpl implements
	FaDeprAssetDeclarationInfoManager {

	/**
	 * Returns one declaration per distinct city code in the filtered result, in city-code order,
	 * or an empty list when no row matches. Any exception is rethrown unchanged once the
	 * connection has been closed.
	 */
	@Override
	public List<FaDeprAssetDeclaration> getData(FaDeprAssetDeclarationSearchCondition condition) throws Exception {


		// This connection serves only the final SELECT; the DELETE and INSERTs go through
		// DBUtil.execute, which is not given it.
		Connection con = DBUtil.getConnection();

		List<FaDeprAssetDeclaration> list = new ArrayList<FaDeprAssetDeclaration>();

		try {
			// Empties the work table first because the subtotal and total inserts below aggregate
			// every row in it, so leftover rows from an earlier run would be counted again.
			String sql = " DELETE FROM T_FA0140 ";
			DBUtil.execute(sql);

			// For nendo 2008 with initial month 4, these give a brought-forward date of
			// 2008-04-01, a declaration date of 2009-01-01 and a previous declaration date of
			// 2008-01-01. With initial month 1, the declaration date is 2009-01-01 and the
			// previous one 2008-01-01.
			Date lastBroughtForwardDate = getLastBroughtForwardDate(
					condition.getKaiCode(), condition.getNendo());
			Date declarationDate = getDeclarationDate(
					condition.getKaiCode(), condition.getNendo());
			// One year before the declaration date; the year's trades fall between this date and
			// declarationDate.
			Date preDeclarationDate = DateUtil.addYear(
					declarationDate, -1);

			// Detail rows (ROW_TYPE 0): per asset, cost at declaration date and increase/decrease during the year
			sql = new StringBuilder(" INSERT INTO T_FA0140").append(" ").append(
					" (").append(" ").append(" KAI_CODE, ")
					.append(" BOOK_NO, ").append(" ASSET_NO, ").append(
							" ASSET_SUB_NO, ").append(" DEPR_KIND, ").append(
							" CITY_CODE,").append(" ")
					.append(" COST,").append(" ").append(" PRE_INC_COST,")
					.append(" ").append(" PRE_DEC_COST,").append(" ").append(
							" PRE_PRE_COST,").append(" ").append(
							" SINKOKU_VALUE_AMOUNT, ").append(
							" ESTIMATED_LIFE, ").append(" TRANSACT_KBN, ")
					.append(" QUANTITY, ").append(" DEC_QUANTITY, ").append(
							" ROW_TYPE ").append(" ) ").append(
							" SELECT ").append(" tmp2.KAI_CODE, ").append(
							Integer.toString(condition.getBookNo())).append(
							", ").append(" tmp2.ASSET_NO, ").append(
							" tmp2.ASSET_SUB_NO, ").append(
							" tmp2.DEPR_KIND, ").append(" tmp2.CITY_CODE, ")
					.append(" tmp2.COST, ").append(
							" CASE WHEN tmp2.INC_DEC_COST > 0 THEN tmp2.INC_DEC_COST ELSE 0 END, ")
					.append(
							" CASE WHEN tmp2.INC_DEC_COST < 0 THEN -tmp2.INC_DEC_COST ELSE 0 END, ")
					.append(" tmp2.PRE_PRE_COST, ").append(
							" NVL(sinkoku.SINKOKU_VALUE_AMOUNT, 0), ").append(
							" sinkoku.ESTIMATED_LIFE, ").append(
							" tmp2.TRANSACT_KBN, ").append(" tmp2.QUANTITY, ")
					.append(" -tmp2.DEC_QUANTITY, ").append(" 0 ").append(
							" FROM").append(" ( ").append(" SELECT ").append(
							" tmp.KAI_CODE, ").append(" tmp.ASSET_NO, ")
					.append(" tmp.ASSET_SUB_NO, ").append(" tmp.DEPR_KIND, ")
					.append(" tmp.CITY_CODE, ").append(
							" SUM(tmp.COST) COST, ").append(
							" SUM(tmp.INC_DEC_COST) INC_DEC_COST, ").append(
							" SUM(tmp.COST) - SUM(tmp.INC_DEC_COST) PRE_PRE_COST, ")
					.append(" SUM(tmp.QUANTITY) QUANTITY, ").append(
							" SUM(tmp.DEC_QUANTITY) DEC_QUANTITY, ").append(
							" SUM(tmp.TRANSACT_KBN) TRANSACT_KBN ").append(
							" FROM ").append(" ( ").toString();
			// First branch of the union gives each asset's balance (begin plus increase minus
			// decrease of acquisition cost) and its quantity. It reads trades dated on or after
			// the brought-forward date that fall in the year's window. Kinds 1, 2 and 3 count when
			// dated after preDeclarationDate up to and including declarationDate; kinds 0, 4 and 5
			// count from preDeclarationDate up to but excluding declarationDate. Only asset kinds
			// with SINKOKUKBN 1 that this book uses (USE_KBN 1) take part, and HAVING drops assets
			// whose balance sums to zero.
			sql = sql
					+ new StringBuilder(" SELECT ").append(" trade.KAI_CODE, ")
							.append(" trade.ASSET_NO, ").append(
									" trade.ASSET_SUB_NO, ").append(
									" asskind.DEPR_KIND, ").append(
									" trade.CITY_CODE, ").append(
									" SUM(NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0)) COST, ")
							.append(" 0 INC_DEC_COST, ").append(
									" SUM(NVL(trade.QUANTITY, 0)) QUANTITY, ")
							.append(" 0 DEC_QUANTITY, ").append(
									" 0 TRANSACT_KBN ").append(" FROM ").append(
									" FA_TRADE_DTL trade ").append(
									" INNER JOIN FA_ASSKIND_MST asskind ")
							.append(
									" ON	trade.KAI_CODE = asskind.KAI_CODE ")
							.append(
									" AND	trade.ASSETKIND_CODE = asskind.ASSETKIND_CODE ")
							.append(" AND	asskind.SINKOKUKBN = ").append(
									Integer.toString(1)).append(" ").append(
									" INNER JOIN FA_ASSKIND_BOOK_MST assbook ")
							.append(
									" ON	trade.KAI_CODE = assbook.KAI_CODE ")
							.append(
									" AND	trade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ")
							.append(" AND	assbook.BOOK_NO = ").append(
									Integer.toString(condition.getBookNo()))
							.append(" ").append(" AND	assbook.USE_KBN = ")
							.append(Integer.toString(1)).append(" ").append(
									" WHERE trade.KAI_CODE = ").append(
									getParam(condition.getKaiCode())).append(
									" ").append(" AND   trade.BOOK_NO = ")
							.append(
									Integer.toString(condition.getBookNo()))
							.append(" ").append(" AND   trade.DEL_KBN = 0 ")
							.append(" AND	trade.TRANSACT_DATE >= ").append(
									getParam(DateUtil
											.toYMDString(lastBroughtForwardDate)))
							.append(" ").append(" AND	((trade.TRANSACT_KBN IN (1, 2, 3) ")
							.append(" AND	trade.TRANSACT_DATE > ").append(
									getParam(DateUtil
											.toYMDString(preDeclarationDate)))
							.append(" ").append(" AND	trade.TRANSACT_DATE <= ")
							.append(getParam(DateUtil
									.toYMDString(declarationDate))).append(
									") ").append(" OR	(trade.TRANSACT_KBN IN (0, 4, 5) ").append(
									" AND	trade.TRANSACT_DATE >= ").append(
									getParam(DateUtil
											.toYMDString(preDeclarationDate)))
							.append(" ").append(" AND	trade.TRANSACT_DATE < ")
							.append(getParam(DateUtil
									.toYMDString(declarationDate))).append("))")
							.append(" ").append(" GROUP BY ").append(
									" trade.KAI_CODE, ").append(
									" trade.ASSET_NO, ").append(
									" trade.ASSET_SUB_NO, ").append(
									" asskind.DEPR_KIND, ").append(
									" trade.CITY_CODE ").append(
									" HAVING SUM(NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0)) <> 0 ")
							.toString();
			// Second branch gives the year's net increase minus decrease per asset, with the
			// summed quantity as DEC_QUANTITY and the highest trade kind. Kind 0 is not selected
			// here, so such trades add to COST but not to INC_DEC_COST, and the brought-forward
			// lower bound is not applied. Assets with a zero net are dropped.
			sql = sql
					+ new StringBuilder(" UNION ALL ").append(" SELECT ")
							.append(" trade.KAI_CODE, ").append(
									" trade.ASSET_NO, ").append(
									" trade.ASSET_SUB_NO, ").append(
									" asskind.DEPR_KIND, ").append(
									" trade.CITY_CODE, ").append(" 0 COST, ")
							.append(
									" SUM(NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0)) INC_DEC_COST, ")
							.append(" 0 QUANTITY, ").append(
									" SUM(NVL(trade.QUANTITY, 0)) DEC_QUANTITY, ")
							.append(" MAX(trade.TRANSACT_KBN) TRANSACT_KBN ")
							.append(" FROM ").append(
									" FA_TRADE_DTL trade ").append(
									" INNER JOIN FA_ASSKIND_MST asskind ")
							.append(
									" ON	trade.KAI_CODE = asskind.KAI_CODE ")
							.append(
									" AND	trade.ASSETKIND_CODE = asskind.ASSETKIND_CODE ")
							.append(" AND	asskind.SINKOKUKBN = ").append(
									Integer.toString(1)).append(" ").append(
									" INNER JOIN FA_ASSKIND_BOOK_MST assbook ")
							.append(
									" ON	trade.KAI_CODE = assbook.KAI_CODE ")
							.append(
									" AND	trade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ")
							.append(" AND	assbook.BOOK_NO = ").append(
									Integer.toString(condition.getBookNo()))
							.append(" ").append(" AND	assbook.USE_KBN = ")
							.append(Integer.toString(1)).append(" ").append(
									" WHERE trade.KAI_CODE = ").append(
									getParam(condition.getKaiCode())).append(
									" ").append(" AND   trade.BOOK_NO = ")
							.append(
									Integer.toString(condition.getBookNo()))
							.append(" ").append(" AND   trade.DEL_KBN = 0 ")
							.append(" AND	((trade.TRANSACT_KBN IN (1, 2, 3) ").append(
									" AND	trade.TRANSACT_DATE > ").append(
									getParam(DateUtil
											.toYMDString(preDeclarationDate)))
							.append(" ").append(" AND	trade.TRANSACT_DATE <= ")
							.append(getParam(DateUtil
									.toYMDString(declarationDate))).append(
									") ").append(" OR	(trade.TRANSACT_KBN IN (4, 5) ").append(
									" AND	trade.TRANSACT_DATE >= ").append(
									getParam(DateUtil
											.toYMDString(preDeclarationDate)))
							.append(" ").append(" AND	trade.TRANSACT_DATE < ")
							.append(getParam(DateUtil
									.toYMDString(declarationDate))).append("))")
							.append(" ").append(" GROUP BY ").append(
									" trade.KAI_CODE, ").append(
									" trade.ASSET_NO, ").append(
									" trade.ASSET_SUB_NO, ").append(
									" asskind.DEPR_KIND, ").append(
									" trade.CITY_CODE ").append(
									" HAVING SUM(NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0)) <> 0 ")
							.toString();
			// Merges both branches per asset, kind and city; PRE_PRE_COST is the balance before
			// the year's movement, so COST 500 with INC_DEC_COST 200 gives 300. The outer SELECT
			// splits INC_DEC_COST by sign: 200 gives PRE_INC_COST 200 and PRE_DEC_COST 0, while
			// -150 gives 0 and 150. DEC_QUANTITY has its sign flipped, so a summed -2 is stored as
			// 2. TRANSACT_KBN is 0 from the first branch plus the maximum from the second.
			sql = sql
					+ new StringBuilder(" ) tmp ").append(" GROUP BY ")
							.append(" tmp.KAI_CODE, ").append(" tmp.ASSET_NO, ")
							.append(" tmp.ASSET_SUB_NO, ").append(
									" tmp.DEPR_KIND, ").append(" tmp.CITY_CODE ")
							.append(" ) tmp2 ").toString();
			// Declared value and life are taken from the latest trade of each asset
			sql = sql
					+ new StringBuilder(" LEFT OUTER JOIN ( ").append(
							" SELECT ").append(" alltrade.KAI_CODE, ").append(
							" alltrade.ASSET_NO, ").append(
							" alltrade.ASSET_SUB_NO, ").append(
							" alltrade.SINKOKU_VALUE_AMOUNT, ").append(
							" allasskind.DEPR_KIND, ").append(
							" alltrade.CITY_CODE, ").append(
							" alltrade.ESTIMATED_LIFE ").append(" FROM ")
							.append(" FA_TRADE_DTL alltrade ").append(
									" INNER JOIN FA_ASSKIND_MST allasskind ")
							.append(
									" ON	alltrade.KAI_CODE = allasskind.KAI_CODE ")
							.append(
									" AND	alltrade.ASSETKIND_CODE = allasskind.ASSETKIND_CODE ")
							.append(" INNER JOIN ( ").append(" SELECT ").append(
									" strade.KAI_CODE, ").append(
									" strade.TRADE_NO, ").append(
									" strade.BOOK_NO, ").append(
									" strade.ASSET_NO, ").append(
									" strade.ASSET_SUB_NO, ").append(
									" strade.TRANSACT_KBN, ").append(
									" sasskind.DEPR_KIND, ").append(
									" strade.CITY_CODE, ").append(
									" ROW_NUMBER() OVER ( ").append(
									" PARTITION BY ").append(
									" strade.KAI_CODE, ").append(
									" strade.BOOK_NO, ").append(
									" strade.ASSET_NO, ").append(
									" strade.ASSET_SUB_NO, ").append(
									" sasskind.DEPR_KIND, ").append(
									" strade.CITY_CODE ").append(
									" ORDER BY ").append(
									" strade.TRADE_NO DESC, ").append(
									" strade.TRANSACT_KBN DESC ").append(
									" ) ROW_NUMBER ").append(" FROM ").append(
									" FA_TRADE_DTL strade ").append(
									" INNER JOIN FA_ASSKIND_MST sasskind ")
							.append(
									" ON	strade.KAI_CODE = sasskind.KAI_CODE ")
							.append(
									" AND	strade.ASSETKIND_CODE = sasskind.ASSETKIND_CODE ")
							.append(" WHERE strade.KAI_CODE = ").append(
									getParam(condition.getKaiCode())).append(
									" ").append(" AND	strade.BOOK_NO = ")
							.append(
									Integer.toString(condition.getBookNo()))
							.append(" ").append(" AND	strade.DEL_KBN = 0 ")
							.append(" AND	((strade.TRANSACT_KBN IN (1, 2, 3) ").append(
									" AND	strade.TRANSACT_DATE <= ").append(
									getParam(DateUtil
											.toYMDString(declarationDate)))
							.append(") ").append(" OR	(strade.TRANSACT_KBN IN (0, 4, 5) ").append(
									" AND	strade.TRANSACT_DATE < ").append(
									getParam(DateUtil
											.toYMDString(declarationDate)))
							.append(")) ").append(" ) lasttrade ").append(
									" ON	alltrade.KAI_CODE = lasttrade.KAI_CODE ").append(
									" AND 	alltrade.TRADE_NO = lasttrade.TRADE_NO ").append(
									" AND 	alltrade.BOOK_NO = lasttrade.BOOK_NO ").append(
									" AND 	alltrade.ASSET_NO = lasttrade.ASSET_NO ").append(
									" AND 	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ").append(
									" AND 	alltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN ").append(
									" AND	allasskind.KAI_CODE = lasttrade.KAI_CODE ").append(
									" AND	allasskind.DEPR_KIND = lasttrade.DEPR_KIND ").append(
									" AND 	alltrade.CITY_CODE = lasttrade.CITY_CODE ").append(
									" AND 	lasttrade.ROW_NUMBER = 1 ").append(
									" ) sinkoku ").append(
									" ON	tmp2.KAI_CODE = sinkoku.KAI_CODE ").append(
									" AND	tmp2.ASSET_NO = sinkoku.ASSET_NO ").append(
									" AND	tmp2.ASSET_SUB_NO = sinkoku.ASSET_SUB_NO ").append(
									" AND	tmp2.DEPR_KIND = sinkoku.DEPR_KIND ").append(
									" AND	tmp2.CITY_CODE = sinkoku.CITY_CODE ")
							.toString();
			// In the left-joined sinkoku subquery, the latest trade per asset, kind and city is
			// the one with the highest TRADE_NO, then the highest TRANSACT_KBN. It must be dated
			// up to the declaration date (kinds 1, 2, 3 inclusive; 0, 4, 5 exclusive), with no
			// lower bound. Assets without such a trade get SINKOKU_VALUE_AMOUNT 0 through NVL and
			// a null ESTIMATED_LIFE.
			DBUtil.execute(sql);

			// Subtotal rows (ROW_TYPE 1) per city and depreciation kind
			sql = " INSERT INTO T_FA0140" + " " + " (" + " " + " KAI_CODE, "
					+ " BOOK_NO, " + " DEPR_KIND, " + " CITY_CODE, " + " COST, "
					+ " PRE_INC_COST, " + " PRE_DEC_COST, " + " PRE_PRE_COST, "
					+ " SINKOKU_VALUE_AMOUNT, " + " ROW_TYPE " + " ) "
					+ " SELECT " + " KAI_CODE, " + " BOOK_NO, "
					+ " DEPR_KIND, " + " CITY_CODE, " + " SUM(NVL(COST, 0)), "
					+ " SUM(NVL(PRE_INC_COST, 0)), "
					+ " SUM(NVL(PRE_DEC_COST, 0)), "
					+ " SUM(NVL(PRE_PRE_COST, 0)), "
					+ " SUM(NVL(SINKOKU_VALUE_AMOUNT, 0)), " + " 1 " + " FROM "
					+ " T_FA0140 " + " GROUP BY " + " KAI_CODE, "
					+ " BOOK_NO, " + " DEPR_KIND, " + " CITY_CODE ";
			// Runs while the table holds only ROW_TYPE 0 rows, so each subtotal sums the detail
			// rows of one book, depreciation kind and city; life, quantities and TRANSACT_KBN are
			// not set on these rows.
			DBUtil.execute(sql);

			// Total rows (ROW_TYPE 2) per city
			sql = " INSERT INTO T_FA0140" + " " + " (" + " " + " KAI_CODE, "
					+ " BOOK_NO, " + " DEPR_KIND, " + " CITY_CODE, " + " COST, "
					+ " PRE_INC_COST, " + " PRE_DEC_COST, " + " PRE_PRE_COST, "
					+ " SINKOKU_VALUE_AMOUNT, " + " ROW_TYPE " + " ) "
					+ " SELECT " + " KAI_CODE, " + " BOOK_NO, " + " 0, "
					+ " CITY_CODE, " + " SUM(NVL(COST, 0)), "
					+ " SUM(NVL(PRE_INC_COST, 0)), "
					+ " SUM(NVL(PRE_DEC_COST, 0)), "
					+ " SUM(NVL(PRE_PRE_COST, 0)), "
					+ " SUM(NVL(SINKOKU_VALUE_AMOUNT, 0)), " + " 2 " + " FROM "
					+ " T_FA0140 " + " WHERE ROW_TYPE = 1 " + " GROUP BY "
					+ " KAI_CODE, " + " BOOK_NO, " + " CITY_CODE ";
			// Sums only the ROW_TYPE 1 rows so that detail rows are not counted twice, and writes
			// DEPR_KIND as 0 on each per-city total.
			DBUtil.execute(sql);

			// Reads every row type back with the company's FA_CTL row, the city's FA_DECLARE_MST
			// row and the asset's FA_BASE_DTL row. FA_CTL is an inner join, so a company without
			// an FA_CTL row yields no rows and an empty list.
			sql = " SELECT " + " tmp.KAI_CODE, " + " tmp.ASSET_NO, "
					+ " tmp.ASSET_SUB_NO, " + " base.ASSET_NAME, "
					+ " base.SYUTOKU_DATE, " + " base.USE_KBN, "
					+ " tmp.DEPR_KIND, tmp.CITY_CODE, " + " tmp.COST, "
					+ " tmp.PRE_INC_COST, " + " tmp.PRE_DEC_COST, "
					+ " tmp.PRE_PRE_COST, " + " tmp.SINKOKU_VALUE_AMOUNT, "
					+ " tmp.ESTIMATED_LIFE, " + " tmp.QUANTITY, "
					+ " tmp.DEC_QUANTITY, " + " tmp.TRANSACT_KBN, "
					+ " tmp.ROW_TYPE, " + " dec.OWN_NAME DECLARE_TO, "
					+ " dec.ASSET_ADR1, " + " dec.ASSET_ADR2, "
					+ " dec.ASSET_ADR3, " + " dec.BORROW_ASSET, "
					+ " dec.RENT_NAME, " + " dec.POSSESS_KBN, "
					+ " dec.REFERENCE1, " + " dec.REFERENCE2, "
					+ " dec.REFERENCE3, " + " dec.REFERENCE4, "
					+ " dec.REFERENCE5, " + " dec.REFERENCE6, "
					+ " dec.REFERENCE7, " + " dec.VALUE_DISP, "
					+ " dec.DECISIVE_DISP, " + " dec.TAX_STAN_DISP, "
					+ " dec.OWN_NAME_S, " + " ctl.OWN_ADDRESS, "
					+ " ctl.OWN_TEL_NO, " + " ctl.OWN_NAME, "
					+ " ctl.FIRM_NAME, " + " ctl.WORK_KIND, "
					+ " ctl.CAPITAL, " + " ctl.WORK_START, "
					+ " ctl.CHARGE_NAME, " + " ctl.CHARGE_TEL_NO, "
					+ " ctl.TAX_NAME, " + " ctl.TAX_TEL_NO, "
					+ " ctl.CUT_ESTIMATE, " + " ctl.ADD_DEPR, "
					+ " ctl.NO_TAX, " + " ctl.SPECIAL_TAX, "
					+ " ctl.CON_DEPR, " + " ctl.DEPR_METHOD, "
					+ " ctl.BLUE_STATE " + " FROM " + " T_FA0140 tmp "
					+ " INNER JOIN FA_CTL ctl "
					+ " ON	tmp.KAI_CODE = ctl.KAI_CODE " + " LEFT OUTER JOIN "
					+ " FA_DECLARE_MST dec " + " ON	tmp.KAI_CODE = dec.KAI_CODE "
					+ " AND	tmp.CITY_CODE = dec.CITY_CODE "
					+ " LEFT OUTER JOIN " + " FA_BASE_DTL base "
					+ " ON	tmp.KAI_CODE = base.KAI_CODE "
					+ " AND	tmp.ASSET_NO = base.ASSET_NO "
					+ " AND	tmp.ASSET_SUB_NO = base.ASSET_SUB_NO ";

			sql = sql + " WHERE tmp.KAI_CODE = "
					+ getParam(condition.getKaiCode());

			// An empty or null bound leaves that side of the city-code range open; both bounds are
			// inclusive and compare as strings.
			if ( !Util.isNullOrEmpty(condition.getDeclarationFrom())) {
				sql = sql + " AND	tmp.CITY_CODE >= "
						+ getParam(condition.getDeclarationFrom());
			}

			if ( !Util.isNullOrEmpty(condition.getDeclarationTo())) {
				sql = sql + " AND	tmp.CITY_CODE <= "
						+ getParam(condition.getDeclarationTo());
			}

			// The loop below relies on this order: all rows of one city are contiguous, and within
			// a city the detail rows come first, then the subtotals by kind, then the total with
			// kind 0.
			sql = sql + " ORDER BY " + " tmp.CITY_CODE, "
					+ " tmp.ROW_TYPE, " + " tmp.DEPR_KIND, " + " tmp.ASSET_NO, "
					+ " tmp.ASSET_SUB_NO ";

			// The statement has no placeholders; every value is already quoted into the SQL text
			// through getParam.
			PreparedStatement statement = DBUtil.createPreparedStatement(con,
					sql);
			ResultSet rs = statement.executeQuery();

			// Holds the declaration being filled for the current city; cityCode is the city of the
			// previous row and is null before the first row.
			FaDeprAssetDeclaration assetDeclaration = null;
			String cityCode = null;
			int rowType;
			while (rs.next()) {
				// A new declaration starts whenever the city changes
				if ( !Util.avoidNull(rs.getString("CITY_CODE")).equals(cityCode)) {

					// Skips the add on the first row, where no declaration has been built yet. The
					// cover is taken from the first row of each city, since the FA_CTL and
					// FA_DECLARE_MST columns are joined by company and city and so are the same on
					// every row of that city.
					if (cityCode != null) {
						list.add(assetDeclaration);
					}
					assetDeclaration = getFaDeprAssetDeclaration(rs);
					assetDeclaration.setCover(getFaDeprAssetDeclarationCover(
							rs, condition));
				}
				rowType = rs.getInt("ROW_TYPE");

				// Subtotal and total rows go to the cover as amount groups; the total's group
				// carries DEPR_KIND 0.
				if (rowType != 0) {
					assetDeclaration.getCover().addAmountGroupByAssetKind(
						getAmountGroupByAssetKind(rs, assetDeclaration
							.getCover()));
				} else {

					// A detail row becomes an increase entry when its cost at the declaration date
					// is positive, and a decrease entry when its decrease over the year is
					// positive. One row can yield both or neither; COST 0 with PRE_DEC_COST 100
					// gives only a decrease.
					if (rs.getBigDecimal("COST") != null
						&& rs.getBigDecimal("COST").compareTo(
							BigDecimal.ZERO) > 0) {
						assetDeclaration
							.addFaDeprAssetDeclarationInc(getFaDeprAssetDeclarationInc(
								rs, condition));
					}
					if (rs.getBigDecimal("PRE_DEC_COST") != null
						&& rs.getBigDecimal("PRE_DEC_COST").compareTo(
							BigDecimal.ZERO) > 0) {
						assetDeclaration
							.addFaDeprAssetDeclarationDec(getFaDeprAssetDeclarationDec(rs));
					}
				}

				// Stored after Util.avoidNull so the comparison on the next row uses the same
				// normalised form.
				cityCode = Util.avoidNull(rs.getString("CITY_CODE"));
			}
			// Adds the last city's declaration, which no city change follows; it is null when the
			// query returned no rows.
			if (assetDeclaration != null) {
				list.add(assetDeclaration);
			}

			rs.close();
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw e;

		} finally {
			DBUtil.close(con);

		}
	}

	/**
	 * Starts a declaration for the current row's city with the display flags and short owner name
	 * from FA_DECLARE_MST. When the left join found no master row, getInt yields 0 and getString
	 * yields null.
	 */
	protected FaDeprAssetDeclaration getFaDeprAssetDeclaration(ResultSet rs)
		throws Exception {
		FaDeprAssetDeclaration ad = new FaDeprAssetDeclaration();

		FaDeclareMst declareMst = new FaDeclareMst();
		declareMst.setVALUE_DISP(rs.getInt("VALUE_DISP"));
		declareMst.setDECISIVE_DISP(rs.getInt("DECISIVE_DISP"));
		declareMst.setTAX_STAN_DISP(rs.getInt("TAX_STAN_DISP"));
		declareMst.setCITY_CODE(rs.getString("CITY_CODE"));
		declareMst.setOWN_NAME_S(rs.getString("OWN_NAME_S"));

		ad.setDeclareMst(declareMst);

		return ad;
	}

	/**
	 * Fills the cover from the current row and the condition. String columns pass through
	 * Util.avoidNull, while CAPITAL and WORK_START are set as read and may be null. The declare
	 * year, month and day come from the current date at call time, not from the fiscal year.
	 */
	protected FaDeprAssetDeclarationCover getFaDeprAssetDeclarationCover(
		ResultSet rs, FaDeprAssetDeclarationSearchCondition condition)
		throws Exception {
		FaDeprAssetDeclarationCover cover = new FaDeprAssetDeclarationCover();

		cover.setKaiCode(Util.avoidNull(rs.getString("KAI_CODE")));
		// Offsets the fiscal year by 1987, so nendo 2008 is stored as 21.
		cover.setNendo(condition.getNendo() - 1987);
		cover.setDeclareYear(DateUtil.toJpERA(DateUtil.getYear(Util
			.getCurrentDate())));
		cover.setDeclareMonth(DateUtil.getMonth(Util.getCurrentDate()));
		cover.setDeclareDay(DateUtil.getDay(Util.getCurrentDate()));
		cover.setDeclareTo(Util.avoidNull(rs.getString("DECLARE_TO")));
		cover.setOwnAddress(Util.avoidNull(rs.getString("OWN_ADDRESS")));
		cover.setOwnTelNo(Util.avoidNull(rs.getString("OWN_TEL_NO")));
		cover.setOwnName(Util.avoidNull(rs.getString("OWN_NAME")));
		cover.setFirmName(Util.avoidNull(rs.getString("FIRM_NAME")));
		cover.setWorkKind(Util.avoidNull(rs.getString("WORK_KIND")));
		cover.setCapital(rs.getBigDecimal("CAPITAL"));
		cover.setWorkStartDate(rs.getDate("WORK_START"));
		cover.setChargeName(Util.avoidNull(rs.getString("CHARGE_NAME")));
		cover.setChargeTelNo(Util.avoidNull(rs.getString("CHARGE_TEL_NO")));
		cover.setTaxName(Util.avoidNull(rs.getString("TAX_NAME")));
		cover.setTaxTelNo(Util.avoidNull(rs.getString("TAX_TEL_NO")));
		// The integer flags read as 0 when their column is null.
		cover.setCurEstimate(rs.getInt("CUT_ESTIMATE"));
		cover.setAddDepr(rs.getInt("ADD_DEPR"));
		cover.setNoTax(rs.getInt("NO_TAX"));
		cover.setSpecialTax(rs.getInt("SPECIAL_TAX"));
		cover.setConDepr(rs.getInt("CON_DEPR"));
		cover.setDeprMethod(rs.getInt("DEPR_METHOD"));
		cover.setBlueState(rs.getInt("BLUE_STATE"));
		cover.setAssetAdr1(Util.avoidNull(rs.getString("ASSET_ADR1")));
		cover.setAssetAdr2(Util.avoidNull(rs.getString("ASSET_ADR2")));
		cover.setAssetAdr3(Util.avoidNull(rs.getString("ASSET_ADR3")));
		cover.setBorrowAsset(rs.getInt("BORROW_ASSET"));
		cover.setRentName(Util.avoidNull(rs.getString("RENT_NAME")));
		cover.setPossessKbn(rs.getInt("POSSESS_KBN"));
		cover.setReference1(Util.avoidNull(rs.getString("REFERENCE1")));
		cover.setReference2(Util.avoidNull(rs.getString("REFERENCE2")));
		cover.setReference3(Util.avoidNull(rs.getString("REFERENCE3")));
		cover.setReference4(Util.avoidNull(rs.getString("REFERENCE4")));
		cover.setReference5(Util.avoidNull(rs.getString("REFERENCE5")));
		cover.setReference6(Util.avoidNull(rs.getString("REFERENCE6")));
		cover.setReference7(Util.avoidNull(rs.getString("REFERENCE7")));

		return cover;
	}

	/**
	 * Builds one per-kind amount group for a subtotal or total row; it is an inner-class instance,
	 * so it is created through the cover it will be added to.
	 */
	protected FaDeprAssetDeclarationCover.AmountGroupByAssetKind getAmountGroupByAssetKind(
		ResultSet rs, FaDeprAssetDeclarationCover cover) throws Exception {
		FaDeprAssetDeclarationCover.AmountGroupByAssetKind amountGroupByAssetKind = cover.new AmountGroupByAssetKind();

		amountGroupByAssetKind.setDeprKind(rs.getInt("DEPR_KIND"));
		amountGroupByAssetKind.setPrepreCost(rs.getBigDecimal("PRE_PRE_COST"));
		amountGroupByAssetKind.setPreDecCost(rs.getBigDecimal("PRE_DEC_COST"));
		amountGroupByAssetKind.setPreIncCost(rs.getBigDecimal("PRE_INC_COST"));
		amountGroupByAssetKind.setCost(rs.getBigDecimal("COST"));
		// Value, fixed and tax amounts all start from the same summed SINKOKU_VALUE_AMOUNT.
		amountGroupByAssetKind.setValueAmount(rs
			.getBigDecimal("SINKOKU_VALUE_AMOUNT"));
		amountGroupByAssetKind.setFixAmount(rs
			.getBigDecimal("SINKOKU_VALUE_AMOUNT"));
		amountGroupByAssetKind.setTaxAmount(rs
			.getBigDecimal("SINKOKU_VALUE_AMOUNT"));

		return amountGroupByAssetKind;
	}

	/**
	 * Maps a detail row to an increase entry; the acquisition date comes from FA_BASE_DTL and the
	 * quantity is the asset's summed QUANTITY from the balance branch.
	 */
	protected FaDeprAssetDeclarationInc getFaDeprAssetDeclarationInc(
		ResultSet rs, FaDeprAssetDeclarationSearchCondition condition)
		throws Exception {
		FaDeprAssetDeclarationInc inc = new FaDeprAssetDeclarationInc();

		// Same offset as on the cover: nendo 2008 gives 21.
		inc.setDeclareNendo(condition.getNendo() - 1987);
		inc.setAssetNo(Util.avoidNull(rs.getString("ASSET_NO")));
		inc.setAssetSubNo(Util.avoidNull(rs.getString("ASSET_SUB_NO")));
		inc.setDeprKind(rs.getInt("DEPR_KIND"));
		inc.setAssetName(Util.avoidNull(rs.getString("ASSET_NAME")));
		inc.setQuantity(rs.getBigDecimal("QUANTITY"));

		Date syutokuDate = rs.getDate("SYUTOKU_DATE");
		// Calendar.ERA index of the acquisition date in the Japanese imperial calendar; only
		// indices 1 to 4 set a name, and any other index leaves the era name unset.
		int jpEra = getJPEra(syutokuDate);
		if (1 == jpEra) {

			inc.setNengo("明治");
		} else if (2 == jpEra) {

			inc.setNengo("大正");
		} else if (3 == jpEra) {

			inc.setNengo("昭和");
		} else if (4 == jpEra) {

			inc.setNengo("平成");
		}
		inc.setYear(DateUtil.toJpERA(DateUtil.getYear(syutokuDate)));
		inc.setMonth(DateUtil.getMonth(syutokuDate));

		// An acquisition on January 1st is reported as December of the previous year
		if (DateUtil.getMonth(syutokuDate) == 1
			&& DateUtil.getDay(syutokuDate) == 1) {
			// If the converted year of a January 1 acquisition is 21, it is reported as year 20,
			// month 12; the era name stays the one computed from the actual date.
			inc.setYear(inc.getYear() - 1);
			inc.setMonth(12);
		}

		inc.setCost(rs.getBigDecimal("COST"));
		inc.setEstimatedLife(rs.getBigDecimal("ESTIMATED_LIFE"));
		// The salvage rate is looked up only when the latest trade supplied a life; otherwise it
		// stays unset.
		if (inc.getEstimatedLife() != null) {
			inc.setSalvageRate(DeprRateGetter.getDeprSalvegeRate(inc
				.getEstimatedLife()));
		}
		// Both the value and tax amounts come from the latest trade's declared value.
		inc.setValueAmount(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));
		inc.setTaxAmount(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));

		// Holds the highest trade kind of the year's movement for this asset, or 0 when there was
		// none, because the detail insert adds 0 to the second branch's maximum.
		int transactKbn = rs.getInt("TRANSACT_KBN");
		// An acquisition is split into new or used by the asset's USE_KBN, and a move-in gets its
		// own reason; any other kind leaves the reason unset.
		if (FaConst.TRADE_ACQUISITION == transactKbn) {

			int useKbn = rs.getInt("USE_KBN");
			if (FaConst.USE_KBN_NEW == useKbn) {

				inc.setIncReason(FaConst.INC_REASON_NEW_ACQUISITION);
			} else {

				inc.setIncReason(FaConst.INC_REASON_USED_ACQUISITION);
			}
		} else if (FaConst.TRADE_MOVE_TO == transactKbn) {

			inc.setIncReason(FaConst.INC_REASON_MOVE);
		}

		return inc;
	}

	/**
	 * Maps a detail row to a decrease entry whose quantity is the sign-flipped DEC_QUANTITY and
	 * whose cost is the year's net decrease PRE_DEC_COST.
	 */
	protected FaDeprAssetDeclarationDec getFaDeprAssetDeclarationDec(
		ResultSet rs) throws Exception {
		FaDeprAssetDeclarationDec dec = new FaDeprAssetDeclarationDec();

		dec.setAssetNo(Util.avoidNull(rs.getString("ASSET_NO")));
		dec.setAssetSubNo(Util.avoidNull(rs.getString("ASSET_SUB_NO")));
		dec.setDeprKind(rs.getInt("DEPR_KIND"));
		dec.setAssetName(Util.avoidNull(rs.getString("ASSET_NAME")));
		dec.setQuantity(rs.getBigDecimal("DEC_QUANTITY"));

		Date syutokuDate = rs.getDate("SYUTOKU_DATE");
		int jpEra = getJPEra(syutokuDate);
		if (1 == jpEra) {

			dec.setNengo("明治");
		} else if (2 == jpEra) {

			dec.setNengo("大正");
		} else if (3 == jpEra) {

			dec.setNengo("昭和");
		} else if (4 == jpEra) {

			dec.setNengo("平成");
		}
		dec.setYear(DateUtil.toJpERA(DateUtil.getYear(syutokuDate)));
		dec.setMonth(DateUtil.getMonth(syutokuDate));

		// An acquisition on January 1st is reported as December of the previous year
		if (DateUtil.getMonth(syutokuDate) == 1
			&& DateUtil.getDay(syutokuDate) == 1) {
			// As for increases, the year and month shift back but the era name does not.
			dec.setYear(dec.getYear() - 1);
			dec.setMonth(12);
		}

		dec.setCost(rs.getBigDecimal("PRE_DEC_COST"));
		dec.setEstimatedLife(rs.getBigDecimal("ESTIMATED_LIFE"));

		// Sale, removal and move-out each map to their own reason; any other kind leaves the
		// reason unset.
		int transactKbn = rs.getInt("TRANSACT_KBN");
		if (FaConst.TRADE_SELL == transactKbn) {

			dec.setDecReason(FaConst.DEC_REASON_SELL);
		} else if (FaConst.TRADE_REMOVE == transactKbn) {

			dec.setDecReason(FaConst.DEC_REASON_REMOVE);
		} else if (FaConst.TRADE_MOVE_FROM == transactKbn) {

			dec.setDecReason(FaConst.DEC_REASON_MOVE);
		}

		return dec;
	}

	/**
	 * Returns the first day of the company's initial month in year nendo. FaCloseManager is
	 * fetched from the Seasar singleton container on each call, so the container must already be
	 * initialised when getData runs.
	 */
	protected Date getLastBroughtForwardDate(String kaiCode, int nendo)
		throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCloseManager fcm = (FaCloseManager) container
			.getComponent(FaCloseManager.class);
		return DateUtil.getDate(nendo, fcm
			.getInitialMonth(kaiCode), 1);
	}

	/**
	 * January 1 of nendo + 1, whatever the initial month.
	 */
	protected Date getDeclarationDate(String kaiCode, int nendo)
		throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCloseManager fcm = (FaCloseManager) container
			.getComponent(FaCloseManager.class);
		Date declarationDate = null;
		if (fcm.getInitialMonth(kaiCode) == 1) {

			declarationDate = DateUtil.getDate(nendo + 1, 1, 1);
		} else {

			declarationDate = DateUtil.getDate(nendo + 1, 1, 1);
		}
		return declarationDate;
	}

	/** Quotes a value as an SQL string literal, doubling embedded quotes. */
	private String getParam(String param) {
		// String.valueOf turns a null argument into the text null, so it becomes the literal
		// 'null'; a value a'b becomes 'a''b'.
		return new StringBuilder("'").append(String.valueOf(param).replace("'", "''")).append("'").toString();
	}

	/**
	 * The ja_JP_JP locale makes Calendar.getInstance return the Japanese imperial calendar, whose
	 * ERA field gives the index that the callers map to era names.
	 */
	protected int getJPEra(Date date) {
		Calendar cal = Calendar.getInstance(new Locale("ja", "JP", "JP"));
		cal.setTime(date);
		return cal.get(Calendar.ERA);
	}
}
