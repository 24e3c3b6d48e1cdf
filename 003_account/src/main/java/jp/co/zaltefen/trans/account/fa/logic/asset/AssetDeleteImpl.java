/*
 * Deletes an asset by first cancelling the trade behind its account book's current trade. Each
 * book's depreciation list is then recomputed, from month 1 of that trade's fiscal year up to the
 * company's current period month, and all lists are saved. userId and programId must be set
 * beforehand, since they are passed to both the trade manager and the depreciater.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans.account.fa.logic.depr.DepreciationMethod;
import jp.co.zaltefen.trans.account.fa.logic.depr.DepreciationMethodFactory;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産削除ロジック
 */
public class AssetDeleteImpl implements AssetDelete {

	/** ユーザID */
	private String userId = null;

	/** プログラムID */
	private String programId = null;

	/**
	 * コンストラクタ
	 */
	public AssetDeleteImpl() {
		// Do Nothing
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetDelete#deleteFa(Fa)
	 */
	@Override
	public void deleteFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
		tradeManager.setUserId(userId);
		tradeManager.setProgramId(programId);
		// The account book's current trade supplies the trade number and the description code and
		// text passed to the cancel.
		tradeManager.cancelTrade(fa.getBase().getKAI_CODE(), fa.getFaAccountBook().getCurrentTrade().getTRADE_NO(),
			fa.getFaAccountBook().getCurrentTrade().getTEK_CODE(), fa.getFaAccountBook().getCurrentTrade().getTEK());

		FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);
		// Read once before the loop, because every book of the asset shares the company's current
		// period month.
		int tukidoS = cm.getCurrentTukido(fa.getBase().getKAI_CODE());
		for (FaBook book : fa.getFaBookList()) {
			// A method is chosen per book from company, asset kind, acquisition date and book
			// number, and its merge is called with null as the second list over months 1 to
			// tukidoS of the trade's year.
			DepreciationMethodFactory dmFactory = new DepreciationMethodFactory();
			DepreciationMethod dm = dmFactory.getDepreciationMethod(book.getCurrentTrade().getKAI_CODE(), book
				.getCurrentTrade().getASSETKIND_CODE(), fa.getBase().getSYUTOKU_DATE(), book.getBookNo());

			// 削除用の償却リストと今の償却リストをマージしてbookにセット
			book.setDeprList(dm.getMergedDeprList(book.getDeprList(), null, book.getCurrentTrade().getNENDO(),
				1, tukidoS));
		}

		Depreciater depreciater = (Depreciater) container.getComponent(Depreciater.class);
		depreciater.setUserId(userId);
		depreciater.setProgramId(programId);
		// Persists the recomputed lists for every book of the asset in one call.
		depreciater.saveDepreciation(fa);
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetDelete#setUserId(String)
	 */
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.asset.AssetDelete#setProgramId(String)
	 */
	@Override
	public void setProgramId(String programId) {
		this.programId = programId;
	}

}
