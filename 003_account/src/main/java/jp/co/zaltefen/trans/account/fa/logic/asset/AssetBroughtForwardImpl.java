/*
 * Builds a carry-forward trade for each book of an asset. Each new trade copies the current
 * trade's header, classification and depreciation settings, and is dated at the carry-forward date
 * in the first month of the next fiscal year. Book cost, book value and accumulated impairment are
 * read from the book as of month 12 and become the opening balances. The declaration valuation
 * uses a fraction method from a settings object that the constructor loads once into a static
 * field shared by all instances. userId and programId should be set before building so they are
 * stamped on every new row.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.util.Date;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprAssetDeclaration;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConfigManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産繰越バッチクラス
 */
public class AssetBroughtForwardImpl implements AssetBroughtForward {

	/** ユーザーID */
	private String userId = null;

	/** プログラムID */
	private String programId = null;

	/** 償却資産申告書設定 */
	private static FaConfig config = null;

	/** 会社単位の端数処理方式（償却資産申告書） */
	static DeprAssetDeclaration.FractionMethod deprAssetDeclarationFractionMethod;

	/**
	 * コンストラクタ
	 * @throws Exception
	 */
	public AssetBroughtForwardImpl() throws Exception {
		// Loading here ensures the static config is populated before getBroughtForwardTrade reads
		// the field directly instead of calling this method.
		getConfig();
	}

	/**
	 * @return 資産設定
	 * @throws Exception
	 */
	protected FaConfig getConfig() throws Exception {

		// The settings are fetched from the container only while the static field is null, so
		// later calls and later instances reuse the cached object.
		if (config == null) {
			// 資産設定の取得
			S2Container container = SingletonS2ContainerFactory.getContainer();
			FaConfigManager fcm = (FaConfigManager) container.getComponent(FaConfigManager.class);
			config = fcm.getFaConfig();
			if (config == null) {
				// A null result is turned into an exception, so construction fails instead of
				// leaving the config unset for the valuation step.
				throw new Exception("償却資産申告書評価額の端数処理方式取得に失敗しました。");
			}
		}

		return config;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetBroughtForward#getBroughtForwardFa(jp.co.zaltefen.trans.account.fa.entity.Fa, java.util.Date)
	 */
	@Override
	public Fa getBroughtForwardFa(Fa fa, Date broughtForwardDate) throws Exception {
		// The new trade is appended to each book in turn, so the same Fa passed in is modified and
		// returned.
		for (FaBook book : fa.getFaBookList()) {
			// ﾌﾞｯｸ単位で、account_fa_trade_dtlのインスタンスを作成
			FaTradeDtl trade = getBroughtForwardTrade(fa, book, broughtForwardDate);
			book.addTrade(trade);
		}

		return fa;
	}

	/**
	 * @param fa
	 * @param book
	 * @param broughtForwardDate
	 * @return 繰越のTrade
	 * @throws Exception
	 */
	protected FaTradeDtl getBroughtForwardTrade(Fa fa, FaBook book, Date broughtForwardDate) throws Exception {

		FaTradeDtl trade = new FaTradeDtl();
		FaTradeDtl currentTrade = book.getCurrentTrade();

		// ヘッダの設定
		trade.setKAI_CODE(currentTrade.getKAI_CODE());
		// The trade number is deliberately left null here; this method does not assign one.
		trade.setTRADE_NO(null);
		trade.setBOOK_NO(currentTrade.getBOOK_NO());
		trade.setASSET_NO(currentTrade.getASSET_NO());
		trade.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
		trade.setDEP_CODE(currentTrade.getDEP_CODE());
		// The carried trade belongs to the following fiscal year (current year N gives N+1) and
		// starts at month 1 for both TUKIDO_T and TUKIDO_S below.
		trade.setNENDO(currentTrade.getNENDO() + 1); // 繰越の年度

		trade.setTUKIDO_T(1); // 繰越の期
		trade.setTRANSACT_DATE(broughtForwardDate); // 繰越日
		trade.setTUKIDO_S(1); // 繰越の期間月度
		trade.setTRANSACT_KBN(FaConst.TRADE_BROUGHT_FORWARD);
		// Quantity and acquisition cost come from the book's current totals, not from the current
		// trade's fields.
		trade.setQUANTITY(book.getCurrentQuantity());

		trade.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());
		trade.setDEPR_METHOD(currentTrade.getDEPR_METHOD());
		trade.setESTIMATED_LIFE(currentTrade.getESTIMATED_LIFE());

		trade.setBEGIN_SYUTOKU_COST(book.getCurrentCost());
		// Month 12 is the last month of the year being closed, so its book value becomes the new
		// year's opening value; accumulated impairment is taken at the same month below.
		trade.setBEGIN_BOKA_COST(book.getBokaAt(12)); // 期首の簿価
		trade.setCITY_CODE(currentTrade.getCITY_CODE());
		trade.setREV_COST(currentTrade.getREV_COST());
		trade.setVALUE_AMOUNT(currentTrade.getVALUE_AMOUNT());
		trade.setBEGIN_GENSON_COST(book.getLtdGensonAmount(12)); // 期首の減損累計

		trade.setDEPR_RATE(currentTrade.getDEPR_RATE());
		trade.setSALVAGE_AMOUNT(currentTrade.getSALVAGE_AMOUNT());

		// After this copy, the declaration valuation is recomputed for the next year's declaration
		// date from the current cost and the previous declared amount, using the cached config's
		// fraction method.
		trade.setBUY_TRI_CODE(currentTrade.getBUY_TRI_CODE());

		// 償却資産申告書様式[各年度の評価額]設定
		trade.setSINKOKU_VALUE_AMOUNT(DeprAssetDeclaration.getDeclarationValueAmount(book.getCurrentCost(),
			currentTrade.getSINKOKU_VALUE_AMOUNT(), currentTrade.getESTIMATED_LIFE(), fa.getBase().getSYUTOKU_DATE(),
			DeprAssetDeclaration.getDeclarationDate(currentTrade.getNENDO() + 1), 0, config
				.getDeclarationFractionMethod(), currentTrade.getDEPR_METHOD()));

		trade.setCHANGE_ESTIMATED_LIFE(currentTrade.getCHANGE_ESTIMATED_LIFE());
		trade.setCHANGE_BEGIN_BOKA_COST(currentTrade.getCHANGE_BEGIN_BOKA_COST());
		// Input date, user and program are stamped at build time, and the sub-details below
		// receive the same stamps.
		trade.setINP_DATE(Util.getCurrentDate());
		trade.setUSR_ID(userId);
		trade.setPRG_ID(programId);

		// 償却負担部門の設定
		for (FaTradeSubDtl subTrade : currentTrade.getTradeSubDtlList()) {
			// Each charge department split of the current trade is copied into a fresh sub-detail,
			// keeping its department and rate, so the carried trade holds its own rows.
			FaTradeSubDtl newSubTrade = new FaTradeSubDtl();
			newSubTrade.setKAI_CODE(subTrade.getKAI_CODE());
			newSubTrade.setBOOK_NO(subTrade.getBOOK_NO());
			newSubTrade.setASSET_NO(subTrade.getASSET_NO());
			newSubTrade.setASSET_SUB_NO(subTrade.getASSET_SUB_NO());
			newSubTrade.setCHARGE_DEP_CODE(subTrade.getCHARGE_DEP_CODE());
			newSubTrade.setCHARGE_DEP_NAME_S(subTrade.getCHARGE_DEP_NAME_S());
			newSubTrade.setCHARGE_RATE(subTrade.getCHARGE_RATE());
			newSubTrade.setINP_DATE(Util.getCurrentDate());
			newSubTrade.setUSR_ID(userId);
			newSubTrade.setPRG_ID(programId);
			trade.addFaTradeSubDtl(newSubTrade);
		}

		return trade;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetBroughtForward#setUserId(String)
	 */
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetBroughtForward#setProgramId(String)
	 */
	@Override
	public void setProgramId(String programId) {
		this.programId = programId;
	}
}
