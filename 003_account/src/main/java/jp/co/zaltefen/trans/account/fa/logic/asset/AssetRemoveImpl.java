/*
 * Records the removal of a fixed asset by completing, for each of its books, the trade row already
 * held as the book's current trade and adding it through TradeManager; it also cancels a removal
 * through TradeManager. Each row gets one shared trade number, key fields from the asset base and
 * attributes copied from the trade before it. It also gets a negated quantity, period fields from
 * FaCloseManager, and amounts prorated by the ratio of removed acquisition cost. The protected
 * helpers all compute that same ratio; some return the removed share and others what remains.
 * setUserId and setProgramId should be called first, since their values are stamped on every added
 * row and passed on when cancelling.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.slip.FaSlipIssuer;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 除却処理Impl
 */
public class AssetRemoveImpl implements AssetRemove {

	/** ユーザーID */
	protected String userId = null;

	/** プログラムID */
	protected String programId = null;

	/**
	 * 除却処理
	 */
	public void removeFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 取引番号取得
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
		// One trade number is drawn before the loop, so every book's row and its sub detail rows
		// carry the same number.
		String tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE());

		// 通貨小数点
		int keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(fa.getBase().getKAI_CODE());

		// 締処理情報
		FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);

		// 資産種類情報
		FaAssetKindInfoManager akm = (FaAssetKindInfoManager) container.getComponent(FaAssetKindInfoManager.class);

		// 除却処理
		for (FaBook book : fa.getFaBookList()) {

			// TRANSACT_DATE, QUANTITY, DEC_SYUTOKU_COST and DEC_BOKA_COST are read from this
			// current trade without being set here, so the caller must fill them in; preTrade
			// supplies the values that carry over.
			FaTradeDtl trade = book.getCurrentTrade();
			FaTradeDtl preTrade = book.getTradeBefore(trade);

			// KEY項目
			trade.setKAI_CODE(fa.getBase().getKAI_CODE());
			trade.setTRADE_NO(tradeNo);
			trade.setBOOK_NO(book.getBookNo());
			trade.setASSET_NO(fa.getBase().getASSET_NO());
			trade.setASSET_SUB_NO(fa.getBase().getASSET_SUB_NO());

			// 除却前データ
			trade.setDEP_CODE(preTrade.getDEP_CODE());
			trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
			trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());

			// 数量は除却分だけマイナス
			if (trade.getQUANTITY() != null) {
				// A removed quantity of 3 is stored as -3.
				trade.setQUANTITY(trade.getQUANTITY().multiply(new BigDecimal("-1")));
			}

			trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
			trade.setCITY_CODE(preTrade.getCITY_CODE());

			// 年月計算
			trade.setNENDO(cm.getCurrentNendo(fa.getBase().getKAI_CODE()));
			// TUKIDO_T comes from this row's own transaction date, while NENDO and TUKIDO_S come
			// from the company's current close period.
			trade.setTUKIDO_T(cm.getTukido(fa.getBase().getKAI_CODE(), trade.getTRANSACT_DATE()));
			trade.setTUKIDO_S(cm.getCurrentTukido(fa.getBase().getKAI_CODE()));

			// 追加データ
			trade.setTRANSACT_KBN(FaConst.TRADE_REMOVE);// 除却
			trade.setDEL_KBN(FaConst.TRADE_DEL_KBN_NORMAL);
			// Needs DEC_SYUTOKU_COST on the current trade; the result is the negated removed share
			// of the opening book value.
			trade.setINC_BEGIN_BOKA_COST(getIncBeginCost(book, keyCurrencyDecimalPoint));

			// 実績取得
			if (preTrade.getREV_COST() != null) {
				trade.setREV_COST(getRevCost(book, preTrade.getREV_COST(), keyCurrencyDecimalPoint));
			}

			// 会計簿データ場合の値設定
			if (FaConst.ACCOUNT_BOOK_NO == book.getBookNo()) {

				// Rate, residual value, impairment and salvage are set only on the account book's
				// row; rows of other books leave these fields untouched here.
				trade.setDEPR_RATE(preTrade.getDEPR_RATE());

				if (preTrade.getVALUE_AMOUNT() != null) {
					trade.setVALUE_AMOUNT(getValue(book, preTrade.getVALUE_AMOUNT(), keyCurrencyDecimalPoint));
				}

				// 月次減損取得
				BigDecimal ltdGensonAmount = fa.getFaAccountBook().getLtdGensonAmount(trade.getTUKIDO_T());
				if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
					trade.setDEC_GENSON_COST(getDecGensonAmount(book, ltdGensonAmount, keyCurrencyDecimalPoint));
				}

				if (preTrade.getSALVAGE_AMOUNT() != null) {
					trade.setSALVAGE_AMOUNT(getValue(book, preTrade.getSALVAGE_AMOUNT(), keyCurrencyDecimalPoint));
				}
			}

			// 減少簿価が０、かつ直接償却仕訳の資産種類の場合、伝票を発行しない
			if (BigDecimal.ZERO.equals(trade.getDEC_BOKA_COST())) {
				// The asset kind is read with the previous trade's kind code, the same code copied
				// onto this row above.
				FaAssetKindMst assetKind = akm.getFaAssetKindInfo(fa.getBase().getKAI_CODE(), preTrade
						.getASSETKIND_CODE());
				if (FaSlipIssuer.isDirectDepreciationJournal(assetKind)) {
					trade.setDEN_NO("NOTISSUE");
				}
			}

			// 税務上の予定残存価額
			if (preTrade.getSINKOKU_VALUE_AMOUNT() != null) {
				trade.setSINKOKU_VALUE_AMOUNT(getSinkokuValueAmount(book, preTrade.getSINKOKU_VALUE_AMOUNT(),
						keyCurrencyDecimalPoint));
			}

			// 残存年数（変更後）
			trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());

			// 帳簿価額（変更後）
			if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
				trade.setCHANGE_BEGIN_BOKA_COST(getChangeBeginBokaCost(book, preTrade.getCHANGE_BEGIN_BOKA_COST(),
						keyCurrencyDecimalPoint));
			}

			// 登録者
			trade.setINP_DATE(Util.getCurrentDate());
			trade.setPRG_ID(programId);
			trade.setUSR_ID(userId);

			// The previous trade's sub detail rows are re-stamped with the new trade number and
			// audit fields, with UPD_DATE cleared, then attached to this row so they are added
			// with it.
			for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {
				subTrade.setTRADE_NO(tradeNo);
				subTrade.setINP_DATE(Util.getCurrentDate());
				subTrade.setUPD_DATE(null);
				subTrade.setPRG_ID(programId);
				subTrade.setUSR_ID(userId);
			}
			trade.setTradeSubDtlList(preTrade.getTradeSubDtlList());

			// 取引明細追加
			tradeManager.addTrade(trade);
		}

	}

	/**
	 * 期首実績償却取得
	 * @param book
	 * @param keyCurrencyDecimalPoint
	 * @return 期首実績償却
	 */
	protected BigDecimal getIncBeginCost(FaBook book, int keyCurrencyDecimalPoint) {

		// 比例
		BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
		// The ratio is DEC_SYUTOKU_COST / (DEC_SYUTOKU_COST + book.getCurrentCost()) to 10 places,
		// half-up. For example 300 and 700 give 0.3, so an opening book value of 1000 yields 300,
		// rounded to the currency digits and returned as -300. The divide throws
		// ArithmeticException when the two costs sum to zero.
		BigDecimal cost = decCost.add(book.getCurrentCost());
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		// 期首実績償却
		BigDecimal beginCost = book.getBeginBokaCost();
		
		BigDecimal decBeginCost = beginCost.multiply(decRate);
		decBeginCost = DecimalUtil.roundNum(decBeginCost, keyCurrencyDecimalPoint);

		// マイナス
		decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));

		return decBeginCost;
	}

	/**
	 * 実績取得
	 * @param book
	 * @param revCost
	 * @param keyCurrencyDecimalPoint
	 * @return 実績
	 */
	protected BigDecimal getRevCost(FaBook book, BigDecimal revCost, int keyCurrencyDecimalPoint) {

		// 比例
		BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
 		BigDecimal cost = decCost.add(book.getCurrentCost());
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		
		BigDecimal decRevCost = revCost.multiply(decRate);
		decRevCost = DecimalUtil.roundNum(decRevCost, keyCurrencyDecimalPoint);
		// Returns what is left after the removed share is taken off: revCost 500 at ratio 0.3
		// gives 150, so 350 is returned.
		decRevCost = revCost.subtract(decRevCost);

		return decRevCost;
	}

	/**
	 * 税務上の予定残存価額取得
	 * @param book
	 * @param sinkokuValueAmount
	 * @param keyCurrencyDecimalPoint
	 * @return 税務上の予定残存価額
	 */
	protected BigDecimal getSinkokuValueAmount(FaBook book, BigDecimal sinkokuValueAmount, int keyCurrencyDecimalPoint) {

		// 比例
		BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
		BigDecimal cost = decCost.add(book.getCurrentCost());
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		
		BigDecimal decSinkokuValueAmount = sinkokuValueAmount.multiply(decRate);
		decSinkokuValueAmount = DecimalUtil.roundNum(decSinkokuValueAmount, keyCurrencyDecimalPoint);
		// As in getRevCost, the result is the remainder after the prorated share is subtracted.
		decSinkokuValueAmount = sinkokuValueAmount.subtract(decSinkokuValueAmount);

		return decSinkokuValueAmount;
	}

	/**
	 * 按分後の残額取得
	 * @param book
	 * @param value
	 * @param keyCurrencyDecimalPoint
	 * @return 按分後の残額
	 */
	protected BigDecimal getValue(FaBook book, BigDecimal value, int keyCurrencyDecimalPoint) {

		// 比例
		BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
		BigDecimal cost = decCost.add(book.getCurrentCost());
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

		BigDecimal decValue = value.multiply(decRate);
		decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);
		// Used for both VALUE_AMOUNT and SALVAGE_AMOUNT; returns the remainder, e.g. 100 at ratio
		// 0.3 leaves 70.
		decValue = value.subtract(decValue);

		return decValue;
	}

	/**
	 * 月次減損取得
	 * @param book
	 * @param ltdGensonAmount
	 * @param keyCurrencyDecimalPoint
	 * @return 月次減損
	 */
	protected BigDecimal getDecGensonAmount(FaBook book, BigDecimal ltdGensonAmount, int keyCurrencyDecimalPoint) {

		// 比例
		BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
		BigDecimal cost = decCost.add(book.getCurrentCost());
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

		BigDecimal decValue = ltdGensonAmount.multiply(decRate);
		// Unlike the other remainder helpers, this returns the prorated share itself with its sign
		// kept: 200 at ratio 0.3 gives 60.
		decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);

		return decValue;
	}

	/**
	 * 帳簿価額（変更後）
	 * @param book
	 * @param value
	 * @param keyCurrencyDecimalPoint
	 * @return 帳簿価額（変更後）
	 */
	protected BigDecimal getChangeBeginBokaCost(FaBook book, BigDecimal value, int keyCurrencyDecimalPoint) {

		// 比例
		BigDecimal decCost = book.getCurrentTrade().getDEC_SYUTOKU_COST();
		BigDecimal cost = decCost.add(book.getCurrentCost());
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

		BigDecimal decValue = value.multiply(decRate);
		decValue = DecimalUtil.roundNum(decValue, keyCurrencyDecimalPoint);
		// Remainder again: a changed opening book value of 1000 at ratio 0.3 leaves 700.
		decValue = value.subtract(decValue);

		return decValue;
	}

	/**
	 * 除却取消処理
	 */
	public void cancelRemoveFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 取消
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
		// userId and programId are handed to TradeManager before the cancel, so they must be set
		// on this object beforehand.
		tradeManager.setUserId(userId);
		tradeManager.setProgramId(programId);
		// Trade number, TEK_CODE and TEK are read from the account book's current trade; removeFa
		// gave every book's row that same trade number.
		tradeManager.cancelTrade(fa.getBase().getKAI_CODE(), fa.getFaAccountBook().getCurrentTrade().getTRADE_NO(), fa
				.getFaAccountBook().getCurrentTrade().getTEK_CODE(), fa.getFaAccountBook().getCurrentTrade().getTEK());

	}

	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		// Stored and later written as USR_ID on each added trade and sub detail row.
		this.userId = userId;
	}

	/**
	 * @param programId The programId to set.
	 */
	public void setProgramId(String programId) {
		this.programId = programId;
	}

}
