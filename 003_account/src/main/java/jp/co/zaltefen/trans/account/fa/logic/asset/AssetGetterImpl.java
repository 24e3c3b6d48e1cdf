/*
 * Loads a company's fixed assets and builds each into an Fa holding its base row plus, per book,
 * the list of trades and their sub rows. getFaBaseAndTrade turns a FaSearchConditon into one large
 * SQL join, binds values through bind, and folds the sorted rows into the Fa/FaBook/FaTradeDtl
 * tree in a single pass. getFa and the three-argument getFa call it and then attach a depreciation
 * list to each book through getDepr. getBaseDtl, getMaxNoFa and getDepr read through DAOs looked
 * up from the Seasar singleton container. getBeforeFa builds on getFa by dropping each book's
 * current trade and, when asked, running FaManager's depreciation simulation; the class has no
 * fields, so calls share no state.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans.account.fa.dao.FaDeprDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AssetGetterインターフェースの実装クラス
 */
public class AssetGetterImpl implements AssetGetter {

	/**
	 * Hands the whole search to FaBaseDtlDao.getData; the raw List cast, which needs the unchecked
	 * suppression, returns the DAO's list as List<FaBaseDtl> without checking its elements.
	 */
	@SuppressWarnings("unchecked")
	public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaBaseDtlDao dao = (FaBaseDtlDao) container.getComponent(FaBaseDtlDao.class);
		return (List) dao.getData(condition);
	}

	/**
	 * 指定会社における最大の資産番号を持つ、FaBaseDtlを取得します。
	 * 
	 * @param kaiCode
	 * @return Fa
	 */
	public Fa getMaxNoFa(String kaiCode) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaBaseDtlDao dao = (FaBaseDtlDao) container.getComponent(FaBaseDtlDao.class);
		// Same DAO query as the two-argument overload, with null in place of the asset number.
		FaBaseDtl bean = dao.getMaxAssetNo(kaiCode, null);
		// The bean is wrapped as returned, so a null from the DAO gives an Fa with a null base
		// rather than a null Fa.
		Fa fa = new Fa();
		fa.setBase(bean);
		return fa;
	}

	/**
	 * 指定した資産番号に該当する資産で、最大の枝番を持つ、FaBaseDtlを取得します。
	 * 
	 * @param kaiCode
	 * @param assetNo
	 * @return Fa
	 */
	public Fa getMaxNoFa(String kaiCode, String assetNo) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaBaseDtlDao dao = (FaBaseDtlDao) container.getComponent(FaBaseDtlDao.class);
		FaBaseDtl bean = dao.getMaxAssetNo(kaiCode, assetNo);
		Fa fa = new Fa();
		fa.setBase(bean);
		return fa;
	}

	/**
	 * Returns null, not an empty list, when no asset with trades matches, so callers must
	 * null-check; otherwise it may attach depreciation rows per book and may thin the list to one
	 * asset per asset group.
	 */
	public List<Fa> getFa(FaSearchConditon condition) throws Exception {

		List<Fa> faList = getFaBaseAndTrade(condition);
		if (faList == null || faList.size() == 0) {
			return null;
		}

		// 減価償却試行対応の為、値のセット
		if (condition.isDepr()) {
			// One DAO call per asset per book, keyed by company, asset number, sub-number and
			// book, and limited by the same nendoBefore year the trade query used.
			for (Fa bean : faList) {
				for (FaBook book : bean.getFaBookList()) {
					book.setDeprList(getDepr(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean.getBase()
						.getASSET_SUB_NO(), book.getBookNo(), condition.getNendoBefore()));
				}
			}
		}

		// 資産グループ別の場合分け
		if (condition.isGroupByAssetGroup()) {
			// Relies on the ORDER BY putting ASSET_GRP_CODE first when this flag is set, so equal
			// codes are adjacent; only the first Fa of each run is kept. Example: group codes G1,
			// G1, G2 yield the first G1 asset and the G2 asset.
			List<Fa> faListGroupByAssetGroup = new ArrayList<Fa>();
			// Starts as null so the first asset is always kept.
			String assetGroupCode = null;
			for (Fa fa : faList) {
				if (!Util.avoidNull(fa.getBase().getAssetGroup().getASSET_GRP_CODE()).equals(assetGroupCode)) {
					faListGroupByAssetGroup.add(fa);
				}
				// Updated after every asset, kept or not, so each asset is compared with the one
				// just before it.
				assetGroupCode = Util.avoidNull(fa.getBase().getAssetGroup().getASSET_GRP_CODE());
			}
			return faListGroupByAssetGroup;
		}

		return faList;
	}

	/**
	 * Reuses getFa with the same condition, so its null-on-empty rule, depreciation loading and
	 * group thinning all happen before the current trade is removed.
	 */
	public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {

		List<Fa> faList = getFa(condition);
		if (faList == null) {
			return null;
		}

		// 現在の取引を取引リストから除外する
		for (Fa fa : faList) {
			for (FaBook book : fa.getFaBookList()) {
				// The current trade is matched by trade number only, so every entry with that
				// number, whatever its TRANSACT_KBN, leaves the list.
				String tradeNo = Util.avoidNull(book.getCurrentTrade().getTRADE_NO());
				// A new list replaces the old one instead of removing entries in place, so the
				// list being iterated is never modified.
				List<FaTradeDtl> newTrade = new ArrayList<FaTradeDtl>();
				for (FaTradeDtl trade : book.getTradeList()) {
					if (!tradeNo.equals(Util.avoidNull(trade.getTRADE_NO()))) {
						newTrade.add(trade);
					}
				}
				book.setTradeList(newTrade);
			}
		}

		// The simulation runs only after the trade lists are trimmed, so FaManager sees each
		// asset's history without its current trade.
		if (condition.isDepr()) {

			S2Container container = SingletonS2ContainerFactory.getContainer();
			FaManager fm = (FaManager) container.getComponent(FaManager.class);

			for (Fa fa : faList) {
				// Assets whose account book has no current trade are not simulated and keep the
				// depreciation lists getFa loaded.
				if (fa.getFaAccountBook().getCurrentTrade() != null) {
					fm.simulateDepreciation(fa);
				}
			}
			return faList;
		}

		return faList;

	}

	/**
	 * Only the company and the two asset keys are set; every other filter keeps FaSearchConditon's
	 * default.
	 */
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception {
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);
		List<Fa> fa = getFaBaseAndTrade(condition);
		if (fa == null || fa.size() == 0) {
			return null;
		}

		for (Fa bean : fa) {
			for (FaBook book : bean.getFaBookList()) {
				// Depreciation is loaded here whatever isDepr says, with -1 as the year, the value
				// getFaBaseAndTrade treats as no year limit.
				book
					.setDeprList(getDepr(bean.getBase().getKAI_CODE(), bean.getBase().getASSET_NO(), bean.getBase()
						.getASSET_SUB_NO(), book.getBookNo(), -1));
			}
		}

		// Only the first asset is returned; with non-empty asset number and sub-number the
		// equality filters, and the loop's break on those two keys, leave at most one asset.
		return fa.get(0);
	}

	/**
	 * 資産マスターと対応している取引を取得します。内部使用。
	 * 
	 * @param condition
	 * @return List<Fa>
	 * @throws Exception
	 */
	private List<Fa> getFaBaseAndTrade(FaSearchConditon condition) throws Exception {
		// Holds finished Fa objects; the one still being built is added only after the row loop
		// ends.
		List<Fa> faList = new ArrayList<Fa>();
		Connection con = null;
		try {
			con = DBUtil.getConnection();

			List<Object> params = new ArrayList<Object>();

			// Base rows INNER JOIN trades, so an asset with no trade row never appears; master
			// tables are LEFT OUTER joins, so a missing master leaves its name columns null
			// instead of dropping the row.
			String sql = " SELECT " + " base.KAI_CODE, "
				+ " env.KAI_NAME, "
				+ " base.ASSET_NO, "
				+ " base.ASSET_SUB_NO, "
				+ " base.ASSET_NAME, "
				+ " base.ASSET_KBN, "
				+ " base.ITEM_1, "
				+ " base.ITEM_2, "
				+ " base.ITEM_3, "
				+ " base.ITEM_4, "
				+ " base.CONS_CODE, "
				+ " cons.CONS_NAME, "
				+ " cons.CONS_NAME_S, "
				+ " base.DET_CODE, "
				+ " det.DET_NAME, "
				+ " det.DET_NAME_S, "
				+ " base.ASSET_GRP_CODE, "
				+ " assetgrp.ASSET_GRP_NAME, "
				+ " assetgrp.ASSET_GRP_NAME_S, "
				+ " base.KNR_CODE_1, "
				+ " knr1.KNR_NAME_1, "
				+ " knr1.KNR_NAME_S_1, "
				+ " base.KNR_CODE_2, "
				+ " knr2.KNR_NAME_2, "
				+ " knr2.KNR_NAME_S_2, "
				+ " base.KNR_CODE_3, "
				+ " knr3.KNR_NAME_3, "
				+ " knr3.KNR_NAME_S_3, "
				+ " base.USE_KBN, "
				+ " base.SYUTOKU_DATE, "
				+ " base.SYUTOKU_COST, "
				+ " trade.TRADE_NO, "
				+ " trade.BOOK_NO, "
				+ " book.BOOK_NAME, "
				+ " trade.DEP_CODE, "
				+ " knrdep.DEP_NAME_S, "
				+ " trade.ASSET_ACT_FLG, "
				+ " trade.NENDO, "
				+ " trade.TUKIDO_T, "
				+ " trade.TUKIDO_S, "
				+ " trade.TRANSACT_DATE, "
				+ " trade.TRANSACT_KBN, "
				+ " trade.DEL_KBN, "
				+ " trade.ASSETKIND_CODE, "
				+ " asskind.ASSETKIND_NAME_S, "
				+ " asskindbook.DEPR_METHOD, "
				+ " asskind.ASSETTYPE, "
				+ " trade.DEPR_RATE, "
				+ " trade.QUANTITY, "
				+ " trade.ESTIMATED_LIFE, "
				+ " trade.CITY_CODE, "
				+ " trade.BUY_TRI_CODE, "
				+ " buytri.TRI_NAME BUY_TRI_NAME, "
				+ " trade.SYUTOKU_ZEI_CODE, "
				+ " trade.SYUTOKU_ZEI_KBN, "
				+ " trade.SYUTOKU_ZEI_KIN, "
				+ " trade.SELL_TRI_CODE, "
				+ " selltri.TRI_NAME SELL_TRI_NAME, "
				+ " trade.JYOBAIKYAKU_KIN, "
				+ " trade.BAIKYAKU_ZEI_CODE, "
				+ " trade.BAIKYAKU_ZEI_KBN, "
				+ " trade.BAIKYAKU_ZEI_KIN, "
				+ " trade.JYOBAIKYAKU_SONEKI_KIN, "
				+ " trade.IDO_BEFORE_ASSETKIND_CODE, "
				+ " trade.IDO_BEFORE_DEP_CODE, "

				+ " trade.VALUE_AMOUNT, "
				+ " trade.GENSON_DEPR_RATE, "
				+ " trade.GENSON_STATUS, "
				+ " trade.GENSON_STATUS_CODE, "
				+ " trade.TEK_CODE, "
				+ " trade.TEK, "
				+ " trade.BEGIN_SYUTOKU_COST, "
				+ " trade.BEGIN_DEPR_COST, "
				+ " trade.BEGIN_GENSON_COST, "
				+ " trade.BEGIN_BOKA_COST, "
				+ " trade.INC_SYUTOKU_COST, "
				+ " trade.INC_DEPR_COST, "
				+ " trade.INC_GENSON_COST, "
				+ " trade.INC_BOKA_COST, "
				+ " trade.DEC_SYUTOKU_COST, "
				+ " trade.DEC_DEPR_COST, "
				+ " trade.DEC_GENSON_COST, "
				+ " trade.DEC_BOKA_COST, "
				+ " trade.INC_BEGIN_BOKA_COST, "
				+ " trade.DEPR_ASSURE_COST, "
				+ " trade.REV_COST, "
				+ " trade.SALVAGE_AMOUNT, "
				+ " trade.DEPR_LIM_AMOUNT, "
				+ " trade.DEN_DATE, "
				+ " trade.DEN_NO, "
				+ " trade.SINKOKU_VALUE_AMOUNT, "
				+ " trade.CHANGE_BEGIN_BOKA_COST, "
				+ " trade.CHANGE_ESTIMATED_LIFE, "
				+ " subtrade.CHARGE_DEP_CODE, "
				+ " chargedep.DEP_NAME_S CHARGE_DEP_NAME_S, "
				+ " subtrade.CHARGE_RATE, "
				+ " base.STATUS_KBN "
				+ " FROM "
				+ " FA_BASE_DTL base "
				+ " INNER JOIN FA_TRADE_DTL trade "
				+ " ON	base.KAI_CODE = trade.KAI_CODE "
				+ " AND	base.ASSET_NO = trade.ASSET_NO "
				+ " AND	base.ASSET_SUB_NO = trade.ASSET_SUB_NO ";

			// These conditions extend the ON clause of the trade INNER JOIN, which filters an
			// inner join the same way WHERE would; they must be appended before the remaining JOIN
			// text.
			if (!condition.isIncludeDelTrade()) {
				sql += " AND	trade.DEL_KBN = 0 ";
			}

			// -1 means no year limit. Integers are concatenated, not bound, so these fragments add
			// nothing to params. Example: nendoBefore 2020 with syoriTukidoBefore 6 keeps every
			// trade up to 2019 and 2020 trades with TUKIDO_S up to 6.
			if (condition.getNendoBefore() != -1) {
				sql += " AND	trade.NENDO <= " + Integer.toString(condition.getNendoBefore());
				if (condition.getSyoriTukidoBefore() != -1) {
					sql += " AND	NOT (trade.NENDO = " + Integer.toString(condition.getNendoBefore())
						+ " AND	trade.TUKIDO_S > " + Integer.toString(condition.getSyoriTukidoBefore()) + ")";
				}
				// Same cut-off on TUKIDO_T; when both month limits are set, a trade in the
				// boundary year must pass both.
				if (condition.getTorihikiTukidoBefore() != -1) {
					sql += " AND	NOT (trade.NENDO = " + Integer.toString(condition.getNendoBefore())
						+ " AND	trade.TUKIDO_T > " + Integer.toString(condition.getTorihikiTukidoBefore()) + ")";
				}
			}
			// Keeps an asset only if some trade row of it, deleted or not, has the given year; the
			// asset's returned trades are not limited to that year.
			if (condition.getExistAtNendo() != -1) {
				sql += " AND	EXISTS ( " + " SELECT 1 "
					+ " FROM " + " FA_TRADE_DTL etrade "
					+ " WHERE base.KAI_CODE = etrade.KAI_CODE "
					+ " AND	base.ASSET_NO = etrade.ASSET_NO "
					+ " AND	base.ASSET_SUB_NO = etrade.ASSET_SUB_NO "
					+ " AND	etrade.NENDO = "
					+ Integer.toString(condition.getExistAtNendo())
					+ " ) ";
			}

			// FA_TRADE_SUB_DTL is inner joined on the full trade key including BOOK_NO and
			// TRANSACT_KBN, so a trade without sub rows is dropped and a trade with several sub
			// rows yields one result row per sub row.
			sql += " LEFT OUTER JOIN ENV_MST env "
				+ " ON	trade.KAI_CODE = env.KAI_CODE "
				+ " INNER JOIN FA_TRADE_SUB_DTL subtrade "
				+ " ON	trade.KAI_CODE = subtrade.KAI_CODE "
				+ " AND	trade.ASSET_NO = subtrade.ASSET_NO "
				+ " AND	trade.ASSET_SUB_NO = subtrade.ASSET_SUB_NO "
				+ " AND	trade.TRADE_NO = subtrade.TRADE_NO "
				+ " AND	trade.BOOK_NO = subtrade.BOOK_NO "
				+ " AND	trade.TRANSACT_KBN = subtrade.TRANSACT_KBN "
				+ " LEFT OUTER JOIN BMN_MST chargedep "
				+ " ON	subtrade.KAI_CODE = chargedep.KAI_CODE "
				+ " AND	subtrade.CHARGE_DEP_CODE = chargedep.DEP_CODE "
				+ " LEFT OUTER JOIN FA_CONS_MST cons "
				+ " ON	base.KAI_CODE = cons.KAI_CODE "
				+ " AND	base.CONS_CODE = cons.CONS_CODE "
				+ " LEFT OUTER JOIN FA_DET_MST det "
				+ " ON	base.KAI_CODE = det.KAI_CODE "
				+ " AND	base.DET_CODE = det.DET_CODE "
				+ " LEFT OUTER JOIN FA_ASSKIND_MST asskind "
				+ " ON	trade.KAI_CODE = asskind.KAI_CODE "
				+ " AND	trade.ASSETKIND_CODE = asskind.ASSETKIND_CODE "
				+ " LEFT OUTER JOIN FA_ASSKIND_BOOK_MST asskindbook "
				+ " ON	trade.KAI_CODE = asskindbook.KAI_CODE "
				+ " AND	trade.ASSETKIND_CODE = asskindbook.ASSETKIND_CODE "
				+ " AND	trade.BOOK_NO = asskindbook.BOOK_NO "
				+ " LEFT OUTER JOIN BMN_MST knrdep "
				+ " ON	trade.KAI_CODE = knrdep.KAI_CODE "
				+ " AND	trade.DEP_CODE = knrdep.DEP_CODE "
				+ " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgrp "
				+ " ON	base.KAI_CODE = assetgrp.KAI_CODE "
				+ " AND	base.ASSET_GRP_CODE = assetgrp.ASSET_GRP_CODE "
				+ " LEFT OUTER JOIN FA_KNR1_MST knr1 "
				+ " ON	base.KAI_CODE = knr1.KAI_CODE "
				+ " AND	base.KNR_CODE_1 = knr1.KNR_CODE_1 "
				+ " LEFT OUTER JOIN FA_KNR2_MST knr2 "
				+ " ON	base.KAI_CODE = knr2.KAI_CODE "
				+ " AND	base.KNR_CODE_2 = knr2.KNR_CODE_2 "
				+ " LEFT OUTER JOIN FA_KNR3_MST knr3 "
				+ " ON	base.KAI_CODE = knr3.KAI_CODE "
				+ " AND	base.KNR_CODE_3 = knr3.KNR_CODE_3 "
				+ " LEFT OUTER JOIN FA_BOOK_MST book "
				+ " ON	trade.KAI_CODE = book.KAI_CODE "
				+ " AND	trade.BOOK_NO = book.BOOK_NO "
				+ " LEFT OUTER JOIN TRI_MST buytri "
				+ " ON	trade.KAI_CODE = buytri.KAI_CODE "
				+ " AND	trade.BUY_TRI_CODE = buytri.TRI_CODE "
				+ " LEFT OUTER JOIN TRI_MST selltri "
				+ " ON	trade.KAI_CODE = selltri.KAI_CODE "
				+ " AND	trade.SELL_TRI_CODE = selltri.TRI_CODE ";

			// Each bind call appends its value to params and returns a placeholder, so params must
			// stay in the order the placeholders appear in the finished SQL text.
			sql += " WHERE base.KAI_CODE = " + bind(params, condition.getKaiCode());

			// Dates are bound as the strings DateUtil.toYMDString returns.
			if (!Util.isNullOrEmpty(condition.getAcqDateFrom())) {
				sql += " AND	base.SYUTOKU_DATE >= " + bind(params, DateUtil.toYMDString(condition.getAcqDateFrom()));
			}
			if (!Util.isNullOrEmpty(condition.getAcqDateTo())) {
				sql += " AND	base.SYUTOKU_DATE <= " + bind(params, DateUtil.toYMDString(condition.getAcqDateTo()));
			}
			if (!Util.isNullOrEmpty(condition.getAssetNo())) {
				sql += " AND	base.ASSET_NO = " + bind(params, condition.getAssetNo());
			}
			// Skipped when the prefix is empty or only '%' characters, since that would match
			// every asset number; otherwise a trailing '%' makes it a prefix match.
			if (!Util.isNullOrEmpty(condition.getAssetNoFront())
				&& !Util.isNullOrEmpty(condition.getAssetNoFront().replace("%", ""))) {
				sql += " AND	base.ASSET_NO LIKE " + bind(params, condition.getAssetNoFront() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
				sql += " AND	base.ASSET_NO >= " + bind(params, condition.getAssetNoFrom());
			}
			if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
				sql += " AND	base.ASSET_NO <= " + bind(params, condition.getAssetNoTo());
			}
			if (!Util.isNullOrEmpty(condition.getAssetSubNo())) {
				sql += " AND	base.ASSET_SUB_NO = " + bind(params, condition.getAssetSubNo());
			}
			if (!Util.isNullOrEmpty(condition.getAssetSubNoFront())
				&& !Util.isNullOrEmpty(condition.getAssetSubNoFront().replace("%", ""))) {
				sql += " AND	base.ASSET_SUB_NO LIKE " + bind(params, condition.getAssetSubNoFront() + "%");
			}
			// Lower bound on the compound key (asset number, sub-number), applied only when both
			// parts are given, binding assetNoFrom twice. Example: from 100/02 keeps 100/02 onward
			// and every sub-number of 101 and above. The plain ASSET_NO >= filter also applies.
			if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom()) && !Util.isNullOrEmpty(condition.getAssetNoFrom())) {
				sql += " AND	(base.ASSET_NO > " + bind(params, condition.getAssetNoFrom()) + " OR"
					+ "	(base.ASSET_NO = " + bind(params, condition.getAssetNoFrom()) + " AND"
					+ "	base.ASSET_SUB_NO >= " + bind(params, condition.getAssetSubNoFrom()) + "))";
			}
			// Upper bound on the compound key, the mirror of the block above, binding assetNoTo
			// twice.
			if (!Util.isNullOrEmpty(condition.getAssetSubNoTo()) && !Util.isNullOrEmpty(condition.getAssetNoTo())) {
				sql += " AND	(base.ASSET_NO < " + bind(params, condition.getAssetNoTo()) + " OR"
					+ "	(base.ASSET_NO = " + bind(params, condition.getAssetNoTo()) + " AND"
					+ "	base.ASSET_SUB_NO <= " + bind(params, condition.getAssetSubNoTo()) + "))";
			}
			// Unlike the number prefixes, no '%' is added, so the caller's value must carry its
			// own wildcards.
			if (!Util.isNullOrEmpty(condition.getAssetNameLike())
				&& !Util.isNullOrEmpty(condition.getAssetNameLike().replace("%", ""))) {
				sql += " AND	base.ASSET_NAME LIKE " + bind(params, condition.getAssetNameLike());
			}

			// Keeps assets that have a trade with this number, deleted or not; the asset's full
			// trade list is still returned.
			if (!Util.isNullOrEmpty(condition.getExistsTradeNo())) {
				sql += " AND	EXISTS ( " + " SELECT 1 "
					+ " FROM	FA_TRADE_DTL existsTrade "
					+ " WHERE	base.KAI_CODE = existsTrade.KAI_CODE "
					+ " AND	base.ASSET_NO = existsTrade.ASSET_NO "
					+ " AND	base.ASSET_SUB_NO = existsTrade.ASSET_SUB_NO "
					+ " AND	existsTrade.TRADE_NO = " + bind(params, condition.getExistsTradeNo()) + " ) ";
			}
			// The IN-list placeholders go into a separate string and list because they come after
			// the optional impairment-date placeholder in the SQL; tradeParams joins params only
			// after that date is bound, keeping values in placeholder order.
			if (condition.getCurrentTradeKbnList() != null && !condition.getCurrentTradeKbnList().isEmpty()) {
				List<Object> tradeParams = new ArrayList<Object>();
				String trade = "";
				for (int i = 0; i < condition.getCurrentTradeKbnList().size(); i++) {
					trade += bind(tradeParams, condition.getCurrentTradeKbnList().get(i));
					if (i != condition.getCurrentTradeKbnList().size() - 1) {
						trade += ", ";
					}
				}
				sql += " AND	EXISTS ( " + " SELECT 1 "
					+ " FROM	FA_CURRENT_TRADE_DTL_VIEW currentTrade "
					+ " WHERE	base.KAI_CODE = currentTrade.KAI_CODE "
					+ " AND	base.ASSET_NO = currentTrade.ASSET_NO "
					+ " AND	base.ASSET_SUB_NO = currentTrade.ASSET_SUB_NO ";

				// -1 means no book given, and the check falls back to FaConst.ACCOUNT_BOOK_NO. The
				// book number narrows only this subquery, not the trades returned.
				if (condition.getBookNo() != -1) {
					sql += " AND	currentTrade.BOOK_NO = " + Integer.toString(condition.getBookNo());
				} else {
					sql += " AND	currentTrade.BOOK_NO = " + Integer.toString(FaConst.ACCOUNT_BOOK_NO);
				}

				if (condition.getImpairmentDate() != null) {
					sql += " AND	currentTrade.TRANSACT_DATE = "
						+ bind(params, DateUtil.toYMDString(condition.getImpairmentDate()));
				}

				sql += " AND	currentTrade.TRANSACT_KBN IN (" + trade + ")) ";
				params.addAll(tradeParams);
			}
			// ASSET_KBN 1 and 2 are excluded unless their flag is set; rows with any other
			// ASSET_KBN value are never filtered here.
			if (!condition.isAsset()) {
				sql += " AND	base.ASSET_KBN <> 1 ";
			}
			if (!condition.isAssetSub()) {
				sql += " AND	base.ASSET_KBN <> 2 ";
			}
			if (!Util.isNullOrEmpty(condition.getAssetGroup())) {
				sql += " AND	base.ASSET_GRP_CODE = " + bind(params, condition.getAssetGroup());
			}
			// Prefix match with '%' appended; any '%' or '_' already in the value also acts as a
			// LIKE wildcard.
			if (!Util.isNullOrEmpty(condition.getAssetGroupFront())) {
				sql += " AND	base.ASSET_GRP_CODE LIKE " + bind(params, condition.getAssetGroupFront() + "%");
			}
			// Substring match on the short group name, with wildcards on both sides.
			if (!Util.isNullOrEmpty(condition.getAssetGroupNamesLike())) {
				sql += " AND	assetgrp.ASSET_GRP_NAME_S LIKE " + bind(params, "%" + condition.getAssetGroupNamesLike()
					+ "%");
			}

			// This order drives the single-pass grouping below: rows of one asset, then of one
			// book, then of one trade and transaction kind, must be adjacent. The group code comes
			// first only for the thinning step in getFa.
			sql += " ORDER BY ";
			if (condition.isGroupByAssetGroup()) {
				sql += " base.ASSET_GRP_CODE, ";
			}
			sql += " base.ASSET_NO, "
				+ " base.ASSET_SUB_NO, "
				+ " trade.BOOK_NO, "
				+ " trade.TRADE_NO, "
				+ " trade.TRANSACT_KBN, "
				+ " subtrade.CHARGE_DEP_CODE ";

			PreparedStatement statement = DBUtil.createPreparedStatement(con, sql);
			for (int i = 0; i < params.size(); i++) {
				Object value = params.get(i);
				// Nulls and Strings go through setString, so a null is bound as a string-typed
				// NULL; any other value, such as a transaction kind from the current-trade list,
				// goes through setObject. JDBC parameter indexes start at 1.
				if (value == null || value instanceof String) {
					statement.setString(i + 1, (String) value);
				} else {
					statement.setObject(i + 1, value);
				}
			}

			ResultSet rs = statement.executeQuery();

			// Key of the previous row; the starting null and -1 values make the first row open a
			// new asset, book and trade.
			String assetNo = null;
			String assetSubNo = null;
			int bookNo = -1;
			String tradeNo = null;
			int transactKbn = -1;
			Fa fa = null;
			FaBook book = null;
			FaTradeDtl tradeDtl = null;
			// Each row is one trade sub row. A change in asset number, sub-number, book, trade
			// number or transaction kind closes the trade; a change in the first three also closes
			// the book; in the first two, the asset. Example: rows A/1/book1/T1, A/1/book1/T1,
			// A/1/book2/T1 give one Fa with two books, the first trade holding two sub rows.
			while (rs.next()) {
				if (!Util.avoidNull(rs.getString("ASSET_NO")).equals(assetNo)
					|| !Util.avoidNull(rs.getString("ASSET_SUB_NO")).equals(assetSubNo)
					|| bookNo != rs.getInt("BOOK_NO")
					|| !Util.avoidNull(rs.getString("TRADE_NO")).equals(tradeNo)
					|| transactKbn != rs.getInt("TRANSACT_KBN")) {

					// Open objects are added only when replaced, so the trade, book and asset
					// still open after the last row must be added after the loop.
					if (tradeDtl != null) {
						book.addTrade(tradeDtl);
					}

					// The trade is mapped before its book may be replaced; it is added to
					// whichever book is open at the next trade break, which is its own book.
					tradeDtl = mappintTradeDtl(rs);

					if (!Util.avoidNull(rs.getString("ASSET_NO")).equals(assetNo)
						|| !Util.avoidNull(rs.getString("ASSET_SUB_NO")).equals(assetSubNo)
						|| bookNo != rs.getInt("BOOK_NO")) {

						if (book != null) {
							fa.addBook(book);
						}

						// Book number and name come from the first row of each book.
						book = new FaBook();
						book.setBookNo(rs.getInt("BOOK_NO"));
						book.setBookName(rs.getString("BOOK_NAME"));

						if (!Util.avoidNull(rs.getString("ASSET_NO")).equals(assetNo)
							|| !Util.avoidNull(rs.getString("ASSET_SUB_NO")).equals(assetSubNo)) {

							if (fa != null) {
								faList.add(fa);
							}
							fa = new Fa();
							// The base is mapped from the first row of each asset; later rows of
							// that asset add only trade and sub-row data.
							fa.setBase(mappingBase(rs));
						}
					}
				}
				// Runs for every row, break or not, so each row's charge department and rate
				// become one sub row of the open trade.
				tradeDtl.addFaTradeSubDtl(mappingTradeSubDtl(rs));
				assetNo = Util.avoidNull(rs.getString("ASSET_NO"));
				assetSubNo = Util.avoidNull(rs.getString("ASSET_SUB_NO"));
				bookNo = rs.getInt("BOOK_NO");
				tradeNo = Util.avoidNull(rs.getString("TRADE_NO"));
				transactKbn = rs.getInt("TRANSACT_KBN");
			}

			// No rows leaves book unset; the statement and result set are closed here because this
			// path returns early.
			if (book == null) {
				// 取引情報が無い場合は情報を返さない
				rs.close();
				DBUtil.close(statement);
				return null;
			}

			// Adds the objects left open after the last row, in the same trade, book, asset order
			// the loop uses.
			book.addTrade(tradeDtl);
			fa.addBook(book);
			faList.add(fa);
			rs.close();
			DBUtil.close(statement);
		} catch (SQLException e) {
			// 例外発生時にはそのまま例外をスロー
			throw e;
		} finally {
			// The connection is closed on every path, including after a SQLException.
			DBUtil.close(con);
		}
		return faList;
	}

	private FaBaseDtl mappingBase(ResultSet rs) throws Exception {
		// Maps the asset-level columns of the current row; each master object is created even when
		// its LEFT OUTER JOIN found nothing, leaving its names null, and all of them take the
		// asset's KAI_CODE.
		FaBaseDtl base = new FaBaseDtl();
		base.setKAI_CODE(rs.getString("KAI_CODE"));
		base.setASSET_NO(rs.getString("ASSET_NO"));
		base.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
		base.setASSET_NAME(rs.getString("ASSET_NAME"));
		base.setASSET_KBN(rs.getInt("ASSET_KBN"));
		base.setITEM_1(rs.getString("ITEM_1"));
		base.setITEM_2(rs.getString("ITEM_2"));
		base.setITEM_3(rs.getString("ITEM_3"));
		base.setITEM_4(rs.getString("ITEM_4"));

		FaConstructionMst cons = new FaConstructionMst();
		cons.setKAI_CODE(rs.getString("KAI_CODE"));
		cons.setCONS_CODE(rs.getString("CONS_CODE"));
		cons.setCONS_NAME(rs.getString("CONS_NAME"));
		cons.setCONS_NAME_S(rs.getString("CONS_NAME_S"));
		base.setCons(cons);

		FaDetailMst det = new FaDetailMst();
		det.setKAI_CODE(rs.getString("KAI_CODE"));
		det.setDET_CODE(rs.getString("DET_CODE"));
		det.setDET_NAME(rs.getString("DET_NAME"));
		det.setDET_NAME_S(rs.getString("DET_NAME_S"));
		base.setDet(det);

		FaAssetGroupMst assetGrp = new FaAssetGroupMst();
		assetGrp.setKAI_CODE(rs.getString("KAI_CODE"));
		assetGrp.setASSET_GRP_CODE(rs.getString("ASSET_GRP_CODE"));
		assetGrp.setASSET_GRP_NAME(rs.getString("ASSET_GRP_NAME"));
		assetGrp.setASSET_GRP_NAME_S(rs.getString("ASSET_GRP_NAME_S"));
		base.setAssetGroup(assetGrp);

		FaKnr1Mst knr1 = new FaKnr1Mst();
		knr1.setKAI_CODE(rs.getString("KAI_CODE"));
		knr1.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
		knr1.setKNR_NAME_1(rs.getString("KNR_NAME_1"));
		knr1.setKNR_NAME_S_1(rs.getString("KNR_NAME_S_1"));
		base.setKnr1(knr1);

		FaKnr2Mst knr2 = new FaKnr2Mst();
		knr2.setKAI_CODE(rs.getString("KAI_CODE"));
		knr2.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
		knr2.setKNR_NAME_2(rs.getString("KNR_NAME_2"));
		knr2.setKNR_NAME_S_2(rs.getString("KNR_NAME_S_2"));
		base.setKnr2(knr2);

		FaKnr3Mst knr3 = new FaKnr3Mst();
		knr3.setKAI_CODE(rs.getString("KAI_CODE"));
		knr3.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
		knr3.setKNR_NAME_3(rs.getString("KNR_NAME_3"));
		knr3.setKNR_NAME_S_3(rs.getString("KNR_NAME_S_3"));
		base.setKnr3(knr3);

		// Integer columns read with getInt become 0 when the column is SQL NULL.
		base.setUSE_KBN(rs.getInt("USE_KBN"));
		base.setSYUTOKU_DATE(rs.getDate("SYUTOKU_DATE"));
		base.setSYUTOKU_COST(rs.getBigDecimal("SYUTOKU_COST"));
		base.setSTATUS_KBN(rs.getInt("STATUS_KBN"));

		return base;
	}

	/**
	 * @param rs
	 * @return FaTradeDtl
	 * @throws Exception
	 */
	private FaTradeDtl mappintTradeDtl(ResultSet rs) throws Exception {
		// Maps the trade-level columns; names from LEFT OUTER joins such as KAI_NAME, DEP_NAME_S
		// and the asset-kind name are null when no master matches. DEPR_METHOD comes from the
		// asset-kind-per-book master, so it depends on BOOK_NO and reads 0 when that master is
		// missing.
		FaTradeDtl dtl = new FaTradeDtl();
		dtl.setKAI_CODE(rs.getString("KAI_CODE"));
		dtl.setKAI_NAME(rs.getString("KAI_NAME"));
		dtl.setTRADE_NO(rs.getString("TRADE_NO"));
		dtl.setBOOK_NO(rs.getInt("BOOK_NO"));
		dtl.setASSET_NO(rs.getString("ASSET_NO"));
		dtl.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
		dtl.setASSET_NAME(rs.getString("ASSET_NAME"));
		dtl.setDEP_CODE(rs.getString("DEP_CODE"));
		dtl.setDEP_NAME_S(rs.getString("DEP_NAME_S"));
		dtl.setASSET_ACT_FLG(rs.getInt("ASSET_ACT_FLG"));
		dtl.setNENDO(rs.getInt("NENDO"));
		dtl.setTUKIDO_T(rs.getInt("TUKIDO_T"));
		dtl.setTUKIDO_S(rs.getInt("TUKIDO_S"));
		dtl.setTRANSACT_DATE(rs.getDate("TRANSACT_DATE"));
		dtl.setTRANSACT_KBN(rs.getInt("TRANSACT_KBN"));
		dtl.setDEL_KBN(rs.getInt("DEL_KBN"));
		dtl.setASSETKIND_CODE(rs.getString("ASSETKIND_CODE"));
		dtl.setASSETKIND_NAME_S(rs.getString("ASSETKIND_NAME_S"));
		dtl.setDEPR_METHOD(rs.getInt("DEPR_METHOD"));
		dtl.setDEPR_RATE(rs.getBigDecimal("DEPR_RATE"));
		dtl.setASSETTYPE(rs.getInt("ASSETTYPE"));
		dtl.setQUANTITY(rs.getBigDecimal("QUANTITY"));
		dtl.setESTIMATED_LIFE(rs.getBigDecimal("ESTIMATED_LIFE"));
		dtl.setCITY_CODE(rs.getString("CITY_CODE"));
		dtl.setBUY_TRI_CODE(rs.getString("BUY_TRI_CODE"));
		dtl.setBUY_TRI_NAME(rs.getString("BUY_TRI_NAME"));
		dtl.setSYUTOKU_ZEI_CODE(rs.getString("SYUTOKU_ZEI_CODE"));
		dtl.setSYUTOKU_ZEI_KBN(rs.getInt("SYUTOKU_ZEI_KBN"));
		dtl.setSYUTOKU_ZEI_KIN(rs.getBigDecimal("SYUTOKU_ZEI_KIN"));
		dtl.setSELL_TRI_CODE(rs.getString("SELL_TRI_CODE"));
		dtl.setSELL_TRI_NAME(rs.getString("SELL_TRI_NAME"));
		dtl.setJYOBAIKYAKU_KIN(rs.getBigDecimal("JYOBAIKYAKU_KIN"));
		dtl.setBAIKYAKU_ZEI_CODE(rs.getString("BAIKYAKU_ZEI_CODE"));
		dtl.setBAIKYAKU_ZEI_KBN(rs.getInt("BAIKYAKU_ZEI_KBN"));
		dtl.setBAIKYAKU_ZEI_KIN(rs.getBigDecimal("BAIKYAKU_ZEI_KIN"));
		dtl.setJYOBAIKYAKU_SONEKI_KIN(rs.getBigDecimal("JYOBAIKYAKU_SONEKI_KIN"));
		dtl.setIDO_BEFORE_ASSETKIND_CODE(rs.getString("IDO_BEFORE_ASSETKIND_CODE"));
		dtl.setIDO_BEFORE_DEP_CODE(rs.getString("IDO_BEFORE_DEP_CODE"));

		dtl.setVALUE_AMOUNT(rs.getBigDecimal("VALUE_AMOUNT"));
		dtl.setGENSON_DEPR_RATE(rs.getBigDecimal("GENSON_DEPR_RATE"));
		dtl.setGENSON_STATUS(rs.getInt("GENSON_STATUS"));
		dtl.setGENSON_STATUS_CODE(rs.getString("GENSON_STATUS_CODE"));
		dtl.setTEK_CODE(rs.getString("TEK_CODE"));
		dtl.setTEK(rs.getString("TEK"));

		dtl.setBEGIN_SYUTOKU_COST(rs.getBigDecimal("BEGIN_SYUTOKU_COST"));
		dtl.setBEGIN_DEPR_COST(rs.getBigDecimal("BEGIN_DEPR_COST"));
		dtl.setBEGIN_GENSON_COST(rs.getBigDecimal("BEGIN_GENSON_COST"));
		dtl.setBEGIN_BOKA_COST(rs.getBigDecimal("BEGIN_BOKA_COST"));
		dtl.setINC_SYUTOKU_COST(rs.getBigDecimal("INC_SYUTOKU_COST"));
		dtl.setINC_DEPR_COST(rs.getBigDecimal("INC_DEPR_COST"));
		dtl.setINC_GENSON_COST(rs.getBigDecimal("INC_GENSON_COST"));
		dtl.setINC_BOKA_COST(rs.getBigDecimal("INC_BOKA_COST"));
		dtl.setDEC_SYUTOKU_COST(rs.getBigDecimal("DEC_SYUTOKU_COST"));
		dtl.setDEC_DEPR_COST(rs.getBigDecimal("DEC_DEPR_COST"));
		dtl.setDEC_GENSON_COST(rs.getBigDecimal("DEC_GENSON_COST"));
		dtl.setDEC_BOKA_COST(rs.getBigDecimal("DEC_BOKA_COST"));
		dtl.setINC_BEGIN_BOKA_COST(rs.getBigDecimal("INC_BEGIN_BOKA_COST"));
		dtl.setREV_COST(rs.getBigDecimal("REV_COST"));
		dtl.setDEPR_ASSURE_COST(rs.getBigDecimal("DEPR_ASSURE_COST"));
		dtl.setSALVAGE_AMOUNT(rs.getBigDecimal("SALVAGE_AMOUNT"));
		dtl.setDEPR_LIM_AMOUNT(rs.getBigDecimal("DEPR_LIM_AMOUNT"));

		dtl.setDEN_DATE(rs.getDate("DEN_DATE"));
		dtl.setDEN_NO(rs.getString("DEN_NO"));

		dtl.setSINKOKU_VALUE_AMOUNT(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));
		dtl.setCHANGE_BEGIN_BOKA_COST(rs.getBigDecimal("CHANGE_BEGIN_BOKA_COST"));
		dtl.setCHANGE_ESTIMATED_LIFE(rs.getBigDecimal("CHANGE_ESTIMATED_LIFE"));

		return dtl;
	}

	/**
	 * @param rs
	 * @return FaTradeSubDtl
	 * @throws Exception
	 */
	private FaTradeSubDtl mappingTradeSubDtl(ResultSet rs) throws Exception {
		// Maps the columns that differ within one trade; each result row yields one of these,
		// CHARGE_DEP_CODE being the last ORDER BY column.
		FaTradeSubDtl dtl = new FaTradeSubDtl();
		dtl.setKAI_CODE(rs.getString("KAI_CODE"));
		dtl.setTRADE_NO(rs.getString("TRADE_NO"));
		dtl.setTRANSACT_KBN(rs.getInt("TRANSACT_KBN"));
		dtl.setBOOK_NO(rs.getInt("BOOK_NO"));
		dtl.setASSET_NO(rs.getString("ASSET_NO"));
		dtl.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
		dtl.setCHARGE_DEP_CODE(rs.getString("CHARGE_DEP_CODE"));
		dtl.setCHARGE_DEP_NAME_S(rs.getString("CHARGE_DEP_NAME_S"));
		dtl.setCHARGE_RATE(rs.getBigDecimal("CHARGE_RATE"));
		return dtl;
	}

	/**
	 * 減価償却明細を取得します。内部使用。
	 * 
	 * @param kaiCode
	 * @param assetNo
	 * @param assetSubNo
	 * @param bookNo
	 * @param nendo
	 * @return List<FaDeprDtl>
	 */
	private List<FaDeprDtl> getDepr(String kaiCode, String assetNo, String assetSubNo, int bookNo, int nendo) {
		// Builds a condition with only these five values and returns the DAO's list as given; each
		// call does its own container lookup.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDeprDtlDao dao = (FaDeprDtlDao) container.getComponent(FaDeprDtlDao.class);
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(kaiCode);
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);
		condition.setBookNo(bookNo);
		condition.setNendoBefore(nendo);
		return dao.getData(condition);
	}

	/**
	 * バインド値をリストに追加し、プレースホルダを返します。
	 * 
	 * @param params
	 * @param value
	 * @return String
	 */
	private String bind(List<Object> params, Object value) {
		// The value and its placeholder are produced together, so they stay in step whenever the
		// SQL is built in text order; SQL built out of order needs a separate list, as the
		// current-trade block uses.
		params.add(value);
		return "?";
	}
}
