/*
 * Registers a new asset. It numbers the asset and its sub-number when the company's control
 * settings allow it, stamps audit fields, and writes the base record. It then adds the first trade
 * of every book under one shared trade number. Fiscal year and period months come from the close
 * manager for the asset's company. userId and programId must be set before calling, since they are
 * written to the base record and to each trade.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import jp.co.zaltefen.trans.account.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 新規資産登録クラス
 */
public class AssetEntryImpl implements AssetEntry {

	/** ユーザーID */
	private String userId = null;

	/** プログラムID */
	private String programId = null;

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetEntry#entryNewFa(Fa)
	 */
	@Override
	public Fa entryNewFa(Fa fa) throws Exception {

		// The company's control settings decide which of the two numbering steps below apply.
		FaControll faControll = getFaControll(fa.getBase().getKAI_CODE());

		// 資産番号を自動採番する
		if (faControll.isTrueAssetNoAuto() && fa.getBase().getASSET_KBN() == FaConst.ASSET_KBN_TRUE
			&& Util.isNullOrEmpty(fa.getBase().getASSET_NO())) {
			// A new number is issued only when auto-numbering is on, the asset kind equals
			// ASSET_KBN_TRUE and no number was entered; a supplied number is kept as is.
			String assetNo = getNewAssetNo(fa.getBase().getKAI_CODE());
			fa.getBase().setASSET_NO(assetNo);
		}

		// 資産枝番を自動採番する
		if (faControll.isAssetNoAuto() && Util.isNullOrEmpty(fa.getBase().getASSET_SUB_NO())) {
			// This runs after the asset number step, so the sub-number is requested under the
			// number just assigned when one was issued.
			String assetSubNo = getNewAssetNo(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO());
			fa.getBase().setASSET_SUB_NO(assetSubNo);
		}

		// データ系設定
		fa.getBase().setINP_DATE(Util.getCurrentDate());
		fa.getBase().setUPD_DATE(Util.getCurrentDate());
		fa.getBase().setUSR_ID(userId);
		fa.getBase().setPRG_ID(programId);

		// 資産マスタの登録または更新
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaBaseDtlDao baseDao = (FaBaseDtlDao) container.getComponent(FaBaseDtlDao.class);
		// Update is tried first and insert runs only when no row matched, so registering an
		// existing base record overwrites it rather than adding a second row.
		int updateCount = baseDao.updateData(fa.getBase());
		if (updateCount == 0) {
			baseDao.insertData(fa.getBase());
		}

		// 一括取引番号を発行する
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
		String tradeNo = fa.getFaAccountBook().getCurrentTrade().getTRADE_NO();
		// A trade number already on the account book's current trade is reused; otherwise a new
		// one is issued. Either way, every book's trade receives the same number.
		if (Util.isNullOrEmpty(tradeNo)) {
			tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE());
		}

		// 取引明細の登録
		FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);
		for (FaBook book : fa.getFaBookList()) {
			// Only the first trade in each book's list is registered, so every book must hold at
			// least one trade.
			FaTradeDtl trade = book.getTradeList().get(0);
			trade.setKAI_CODE(fa.getBase().getKAI_CODE());
			trade.setTRADE_NO(tradeNo);
			trade.setBOOK_NO(book.getBookNo());
			trade.setASSET_NO(fa.getBase().getASSET_NO());
			trade.setASSET_SUB_NO(fa.getBase().getASSET_SUB_NO());
			trade.setNENDO(cm.getCurrentNendo(fa.getBase().getKAI_CODE()));
			// TUKIDO_T is the period month of the trade's own transaction date, while TUKIDO_S is
			// the company's current period month, so the two can differ.
			trade.setTUKIDO_T(cm.getTukido(fa.getBase().getKAI_CODE(), trade.getTRANSACT_DATE()));
			trade.setTUKIDO_S(cm.getCurrentTukido(fa.getBase().getKAI_CODE()));
			trade.setDEL_KBN(FaConst.TRADE_DEL_KBN_NORMAL);
			trade.setINP_DATE(Util.getCurrentDate());
			trade.setPRG_ID(programId);
			trade.setUSR_ID(userId);

			tradeManager.addTrade(trade);
		}

		return fa;
	}

	/**
	 * @param kaiCode
	 * @return 資産設定
	 */
	protected FaControll getFaControll(String kaiCode) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager logic = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
		return logic.getFaControllInfo(kaiCode);
	}

	/**
	 * @param kaiCode
	 * @return 資産番号の新規採番
	 */
	protected String getNewAssetNo(String kaiCode) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AssetNoManager logic = (AssetNoManager) container.getComponent(AssetNoManager.class);
		return logic.getNewAssetNo(kaiCode);
	}

	/**
	 * @param kaiCode
	 * @param assetNo
	 * @return 枝番の新規採番
	 */
	protected String getNewAssetNo(String kaiCode, String assetNo) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AssetNoManager logic = (AssetNoManager) container.getComponent(AssetNoManager.class);
		return logic.getNewAssetNo(kaiCode, assetNo);
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetEntry#setUserId(String)
	 */
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetEntry#setProgramId(String)
	 */
	@Override
	public void setProgramId(String programId) {
		this.programId = programId;
	}

}
