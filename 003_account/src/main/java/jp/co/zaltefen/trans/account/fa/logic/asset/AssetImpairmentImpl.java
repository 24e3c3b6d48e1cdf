/*
 * Records impairment trades for a batch of assets, cancels them, and computes the depreciation
 * rate that applies after impairment. Recording fills each asset's account-book current trade from
 * the trade before it, under one trade number issued for the whole batch. It sets the
 * post-impairment rate and book-value decrease, then adds the trade through the trade manager.
 * Cancellation reverses only the trade number on the first asset's current trade. userId and
 * programId are stamped on the rows, so they must be set first.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産減損ロジッククラス
 */
public class AssetImpairmentImpl implements AssetImpairment {

	/** ユーザーID */
	protected String userId = null;

	/** プログラムID */
	protected String programId = null;

	/**
	 * コンストラクタ
	 */
	public AssetImpairmentImpl() {
		// Do Nothing
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetImpairment#impaireFa(java.util.List)
	 */
	@Override
	public void impaireFa(List<Fa> fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
		// The company code comes from the first asset, so the list must be non-empty; one trade
		// number is issued for that company and reused for every asset.
		String kaiCode = fa.get(0).getBase().getKAI_CODE();
		String tradeNo = tradeManager.getTradeNo(kaiCode);
		FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);

		for(Fa oneFa : fa){

			FaBook book = oneFa.getFaAccountBook();
			FaTradeDtl trade = book.getCurrentTrade();
			// The previous trade supplies the department, kind, life, method and other attributes
			// that the impairment trade carries over unchanged.
			FaTradeDtl preTrade = book.getTradeBefore(trade);

			// trade情報の入力

			trade.setKAI_CODE(oneFa.getBase().getKAI_CODE());
			trade.setTRADE_NO(tradeNo);
			trade.setBOOK_NO(book.getBookNo());
			trade.setASSET_NO(oneFa.getBase().getASSET_NO());
			trade.setASSET_SUB_NO(oneFa.getBase().getASSET_SUB_NO());
			trade.setDEP_CODE(preTrade.getDEP_CODE());
			trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
			trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());
			// Quantity on the impairment trade is set to zero.
			trade.setQUANTITY(BigDecimal.ZERO);
			trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
			trade.setCITY_CODE(preTrade.getCITY_CODE());

			// 日付系設定
			trade.setNENDO(cm.getCurrentNendo(oneFa.getBase().getKAI_CODE()));
			// 月度
			int tukido = cm.getTukido(oneFa.getBase().getKAI_CODE(), trade.getTRANSACT_DATE());
			trade.setTUKIDO_T(tukido);
			// 期間月度を設定する
			trade.setTUKIDO_S(cm.getCurrentTukido(oneFa.getBase().getKAI_CODE()));

			trade.setDEPR_METHOD(preTrade.getDEPR_METHOD());
			trade.setTRANSACT_KBN(FaConst.TRADE_IMPAIRMENT);
			trade.setDEL_KBN(FaConst.TRADE_DEL_KBN_NORMAL);
			trade.setREV_COST(preTrade.getREV_COST());
			// The rate is computed from this same current trade, so the year and period month set
			// just above must already be in place.
			trade.setDEPR_RATE(getAfterImpairmentDeprRate(oneFa));
			// The impairment amount already entered on the trade as INC_GENSON_COST is also
			// recorded as the book-value decrease.
			trade.setDEC_BOKA_COST(trade.getINC_GENSON_COST());

			trade.setSINKOKU_VALUE_AMOUNT(preTrade.getSINKOKU_VALUE_AMOUNT());
			trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());
			trade.setCHANGE_BEGIN_BOKA_COST(preTrade.getCHANGE_BEGIN_BOKA_COST());

			trade.setINP_DATE(Util.getCurrentDate());
			trade.setPRG_ID(programId);
			trade.setUSR_ID(userId);

			// subtradeの入力
			for(FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()){
				// The previous trade's own sub-detail objects are restamped with the new trade
				// number, input date, user and program, and UPD_DATE is cleared; the same list is
				// then attached to the new trade.
				subTrade.setTRADE_NO(tradeNo);
				subTrade.setINP_DATE(Util.getCurrentDate());
				subTrade.setUPD_DATE(null);
				subTrade.setPRG_ID(programId);
				subTrade.setUSR_ID(userId);
			}

			trade.setTradeSubDtlList(preTrade.getTradeSubDtlList());

			tradeManager.addTrade(trade);
		}

	}


	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetImpairment#cancelImpaireFa(java.util.List)
	 */
	@Override
	public void cancelImpaireFa(List<Fa> fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);

		//tradeManagerに必要な値を代入
		tradeManager.setUserId(userId);
		tradeManager.setProgramId(programId);

		// Only the first asset's company, trade number and description code and text are passed,
		// and one cancel call is made for the whole list.
		tradeManager.cancelTrade(
				fa.get(0).getBase().getKAI_CODE(),
				fa.get(0).getFaAccountBook().getCurrentTrade().getTRADE_NO(),
				fa.get(0).getFaAccountBook().getCurrentTrade().getTEK_CODE(),
				fa.get(0).getFaAccountBook().getCurrentTrade().getTEK());
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetImpairment#getAfterImpairmentDeprRate(Fa)
	 */
	@Override
	public BigDecimal getAfterImpairmentDeprRate(Fa fa) throws Exception {
		FaTradeDtl currentTrade = fa.getFaAccountBook().getCurrentTrade();
		// The acquisition fiscal year for the company is passed to the rate lookup together with
		// the current trade's year and period month.
		int acqNendo = BizUtil.getFiscalYear(fa.getBase().getSYUTOKU_DATE(), currentTrade.getKAI_CODE());

		// A missing useful life is passed as zero instead of null.
		BigDecimal estimatedLife = BigDecimal.ZERO;
		if (currentTrade.getESTIMATED_LIFE() != null) {
			estimatedLife = currentTrade.getESTIMATED_LIFE();
		}

		// The account book's depreciation method, acquisition date, value amount and salvage
		// amount also feed the rate lookup.
		return DeprRateGetter.getAfterImpairmentRate(fa.getFaAccountBook().getCurrentTrade().getDEPR_METHOD()
			, fa.getBase().getSYUTOKU_DATE(), estimatedLife, currentTrade.getNENDO(), currentTrade.getTUKIDO_T(), acqNendo
			, currentTrade.getVALUE_AMOUNT(), currentTrade.getSALVAGE_AMOUNT());
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetImpairment#setUserId(String)
	 */
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetImpairment#setProgramId(String)
	 */
	@Override
	public void setProgramId(String programId) {
		this.programId = programId;
	}

}
