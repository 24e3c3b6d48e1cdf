/*
 * Carries out fixed-asset operations: entry, modification, deletion, removal, sale, transfer and
 * impairment, plus their cancellations. Each method takes a worker component from the Seasar2
 * singleton container, hands it the user and program IDs held on this object, and delegates the
 * work. Most write operations then call depreciate, which reloads the asset by company code, asset
 * number and sub number, recalculates its depreciation and saves it. Most modify operations copy
 * TEK and TEK_CODE from the input's current trade onto the stored asset, undo the stored
 * operation, and then redo it with the input. setUserId and setProgramId start out null, so they
 * need to be called before any write.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetDelete;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetEntry;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetGetter;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetImpairment;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetMove;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetRemove;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetSell;
import jp.co.zaltefen.trans.account.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans.account.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaManagerImpl implements FaManager {

	/** ユーザID */
	private String userId = null;
	/** プログラムID */
	private String programId = null;

	@Override
	public Fa entryNewFa(Fa fa) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 登録COMPの生成
		AssetEntry logic = (AssetEntry) container.getComponent(AssetEntry.class);
		// The component gets the IDs before entryNewFa runs, so the entry is made with the
		// caller's user and program IDs.
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 登録
		Fa rtFa = logic.entryNewFa(fa);
		// fa is reassigned so that depreciate reads its keys from the asset returned by the entry,
		// not from the input object.
		fa = rtFa;
		// 償却計算
		depreciate(fa);

		return rtFa;
	}

	@Override
	public void modifyFa(Fa fa) throws Exception {

		// 前伝票取得
		Fa preFa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());

		// The stored asset takes the input's TEK and TEK_CODE before deletion, so deleteFa acts on
		// those values; entryNewFa then registers the input and recalculates its depreciation.
		preFa.getFaAccountBook().getCurrentTrade().setTEK(fa.getFaAccountBook().getCurrentTrade().getTEK());
		preFa.getFaAccountBook().getCurrentTrade().setTEK_CODE(fa.getFaAccountBook().getCurrentTrade().getTEK_CODE());

		// 削除
		deleteFa(preFa);

		// 登録
		entryNewFa(fa);

	}

	@Override
	public void modifyFaBaseInfo(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 資産マスタ基本情報の入力COMPの生成
		FaBaseDtlDao baseDao = (FaBaseDtlDao) container.getComponent(FaBaseDtlDao.class);

		// These audit fields are stamped here because updateData writes fa.getBase() as given. No
		// depreciation recalculation follows this update.
		fa.getBase().setUSR_ID(userId);
		fa.getBase().setPRG_ID(programId);
		fa.getBase().setUPD_DATE(Util.getCurrentDate());

		// 更新
		baseDao.updateData(fa.getBase());

	}

	@Override
	public void deleteFa(Fa fa) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 削除COMPの生成
		AssetDelete logic = (AssetDelete) container.getComponent(AssetDelete.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 削除
		logic.deleteFa(fa);

	}

	@Override
	public void removeFa(Fa fa) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 除去COMPの生成
		AssetRemove logic = (AssetRemove) container.getComponent(AssetRemove.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 除去
		logic.removeFa(fa);

		// depreciate reloads the asset by its keys, so the recalculation uses the stored state
		// after removal, not the passed object.
		depreciate(fa);
	}

	@Override
	public void cancelRemoveFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 除去COMPの生成
		AssetRemove logic = (AssetRemove) container.getComponent(AssetRemove.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 除去キャンセル
		logic.cancelRemoveFa(fa);

		depreciate(fa);
	}

	@Override
	public void modifyRemoveFa(Fa fa) throws Exception {

		// 変更対象取得
		Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());

		modifyfa.getFaAccountBook().getCurrentTrade().setTEK_CODE(
			fa.getFaAccountBook().getCurrentTrade().getTEK_CODE());
		modifyfa.getFaAccountBook().getCurrentTrade()
			.setTEK(fa.getFaAccountBook().getCurrentTrade().getTEK());

		// 取消処理
		cancelRemoveFa(modifyfa);

		// 除去処理
		removeFa(fa);
	}

	@Override
	public void sellFa(Fa fa) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 売却COMPの生成
		AssetSell logic = (AssetSell) container.getComponent(AssetSell.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 売却
		logic.sellFa(fa);

		depreciate(fa);
	}

	@Override
	public void cancelSellFa(Fa fa) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 売却COMPの生成
		AssetSell logic = (AssetSell) container.getComponent(AssetSell.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 売却キャンセル
		logic.cancelSellFa(fa);

		depreciate(fa);
	}

	@Override
	public void modifySellFa(Fa fa) throws Exception {

		// 変更対象取得
		Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());

		// The same pattern as modifyRemoveFa: the stored sale is cancelled with the input's TEK
		// and TEK_CODE, then sellFa is run with the input.
		modifyfa.getFaAccountBook().getCurrentTrade().setTEK_CODE(
			fa.getFaAccountBook().getCurrentTrade().getTEK_CODE());
		modifyfa.getFaAccountBook().getCurrentTrade()
			.setTEK(fa.getFaAccountBook().getCurrentTrade().getTEK());

		// 取消処理
		cancelSellFa(modifyfa);

		// 売却処理
		sellFa(fa);

	}

	@Override
	public void moveFa(Fa fa) throws Exception {
		// 全額の振替か
		boolean isAll = false;

		// 元資産の取得
		Fa preFa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());

		// preFa is read before moveFaFrom, so it holds the cost before the transfer. For example,
		// a current cost of 500000 with DEC_SYUTOKU_COST 500000 sets isAll; a cost of 300000
		// leaves it false.
		if (preFa.getFaAccountBook()
			.getCurrentCost().compareTo(fa.getFaAccountBook().getCurrentTrade().getDEC_SYUTOKU_COST()) == 0) {
			isAll = true;
		}

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 振替COMPの生成
		AssetMove logic = (AssetMove) container.getComponent(AssetMove.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 振替元の作成
		Fa movedFaFrom = logic.moveFaFrom(fa);

		depreciate(movedFaFrom);

		// 振替先の作成
		Fa movedFaTo = logic.moveFaTo(fa, isAll);
		depreciate(movedFaTo);
	}

	@Override
	public void cancelMoveFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 取引の再計算対象資産の取得
		TradeManager tm = (TradeManager) container.getComponent(TradeManager.class);
		// The trade rows are read before cancelMoveFa, so the destination assets are collected
		// while the transfer still exists.
		List<FaTradeDtl> tradeList = tm.getTrade(fa.getBase().getKAI_CODE(), fa.getFaAccountBook().getCurrentTrade()
			.getTRADE_NO());

		List<Fa> cancelFaList = new ArrayList<Fa>();
		for (FaTradeDtl trade : tradeList) {

			// 振替元の資産自身は除く
			if (!fa.getBase().getASSET_SUB_NO().equals(trade.getASSET_SUB_NO())) {
				Fa moveToFa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
				cancelFaList.add(moveToFa);
			}

		}

		// 振替COMPの生成
		AssetMove logic = (AssetMove) container.getComponent(AssetMove.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 振替キャンセル
		logic.cancelMoveFa(fa);

		// The source asset is reloaded and recalculated, while each destination gets
		// cancelDepreciate on the object loaded before the cancellation.
		depreciate(fa);

		// 償却キャンセル
		for (Fa cancelFa : cancelFaList) {
			cancelDepreciate(cancelFa);
		}
	}

	@Override
	public void modifyMoveFa(Fa fa) throws Exception {

		// 変更対象取得
		Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());

		// 取消処理
		cancelMoveFa(modifyfa);

		// 振替処理
		moveFa(fa);
	}

	@Override
	public Fa getMoveToFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 取引の対象資産の取得
		TradeManager tm = (TradeManager) container.getComponent(TradeManager.class);
		List<FaTradeDtl> tradeList = tm.getTrade(fa.getBase().getKAI_CODE(), fa.getFaAccountBook().getCurrentTrade()
			.getTRADE_NO());

		// Stays null if the trade has no rows, or if every row shares the source's sub number.
		// Otherwise it holds only the first other asset found.
		Fa moveToFa = null;
		for (FaTradeDtl trade : tradeList) {

			// 振替元の資産自身は除く
			if (!fa.getBase().getASSET_SUB_NO().equals(trade.getASSET_SUB_NO())) {
				moveToFa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
				break;
			}

		}

		return moveToFa;
	}

	@Override
	public void impaireFa(List<Fa> fa) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 減損COMPの生成
		AssetImpairment logic = (AssetImpairment) container.getComponent(AssetImpairment.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 減損
		logic.impaireFa(fa);

		// Each asset is recalculated in list order after the batch impairment. If one call throws,
		// the remaining assets are not recalculated.
		for (Fa oneFa : fa) {
			depreciate(oneFa);
		}
	}

	@Override
	public void cancelImpaireFa(List<Fa> fa) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 減損COMPの生成
		AssetImpairment logic = (AssetImpairment) container.getComponent(AssetImpairment.class);
		logic.setUserId(userId);
		logic.setProgramId(programId);

		// 減損キャンセル
		logic.cancelImpaireFa(fa);

		for (Fa oneFa : fa) {
			depreciate(oneFa);
		}

	}

	@Override
	public void modifyImpaireFa(List<Fa> fa) throws Exception {

		// 変更対象取得
		List<Fa> faList = new ArrayList<Fa>();
		// Builds the stored counterpart of each input asset with the input's TEK fields, cancels
		// them as one batch, and then impairs the input list.
		for (Fa oneFa : fa) {
			Fa modifyfa = getFa(oneFa.getBase().getKAI_CODE(), oneFa.getBase().getASSET_NO(), oneFa
				.getBase().getASSET_SUB_NO());

			modifyfa.getFaAccountBook().getCurrentTrade().setTEK_CODE(
				oneFa.getFaAccountBook().getCurrentTrade().getTEK_CODE());
			modifyfa.getFaAccountBook().getCurrentTrade().setTEK(
				oneFa.getFaAccountBook().getCurrentTrade().getTEK());

			faList.add(modifyfa);
		}

		// 取消処理
		cancelImpaireFa(faList);

		// 減損処理
		impaireFa(fa);
	}

	@Override
	public void depreciate(Fa fa) throws Exception {

		// The argument supplies only the keys; the calculation runs on a freshly loaded asset, and
		// depreciater.depreciate returns the object that gets saved.
		fa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 償却COMPの生成
		Depreciater depreciater = (Depreciater) container.getComponent(Depreciater.class);

		// 償却計算
		fa = depreciater.depreciate(fa);

		// The IDs are set only before saveDepreciation; the calculation step does not receive
		// them.
		depreciater.setUserId(userId);
		depreciater.setProgramId(programId);

		// 保存
		depreciater.saveDepreciation(fa);

	}

	/**
	 * Not part of the interface. Unlike depreciate, it uses the passed object as it is, without
	 * reloading it.
	 */
	public void cancelDepreciate(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 償却COMP
		Depreciater depreciater = (Depreciater) container.getComponent(Depreciater.class);

		// 償却キャンセル
		depreciater.cancelDepreciate(fa);

		depreciater.setUserId(userId);
		depreciater.setProgramId(programId);

		// 保存
		depreciater.saveDepreciation(fa);

	}

	/**
	 * The returned Fa is discarded and saveDepreciation is never called, so nothing is saved here.
	 */
	@Override
	public void simulateDepreciation(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 償却COMPの生成
		Depreciater depreciater = (Depreciater) container.getComponent(Depreciater.class);

		// 償却計算
		depreciater.depreciate(fa);

	}

	/**
	 * The read methods below hand each query straight to AssetGetter and set no user or program
	 * IDs.
	 */
	@Override
	public List<Fa> getFa(FaSearchConditon condition) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		AssetGetter logic = (AssetGetter) container.getComponent(AssetGetter.class);

		return logic.getFa(condition);
	}

	@Override
	public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		AssetGetter logic = (AssetGetter) container.getComponent(AssetGetter.class);

		return logic.getBeforeFa(condition);
	}

	@Override
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		AssetGetter logic = (AssetGetter) container.getComponent(AssetGetter.class);

		return logic.getFa(kaiCode, assetNo, assetSubNo);
	}

	@Override
	public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AssetGetter logic = (AssetGetter) container.getComponent(AssetGetter.class);
		return logic.getBaseDtl(condition);

	}

	/**
	 * Stored on this object and passed to each component by every later write call.
	 */
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public void setProgramId(String programId) {
		this.programId = programId;
	}

}
