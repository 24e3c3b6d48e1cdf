/*
 * Records the sale of a fixed asset by completing, for each of its books, the trade row held as
 * the book's current trade and adding it through TradeManager; it also cancels a sale through
 * TradeManager. Each row gets one shared trade number, key fields from the asset base and values
 * carried from the previous trade. It also gets a negated quantity, period fields from
 * FaCloseManager, and amounts prorated by the share of acquisition cost sold. Unlike removal, no
 * slip-suppression check is made. setUserId and setProgramId should be called first, since their
 * values are stamped on every added row and passed on when cancelling.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 売却処理Impl
 */
public class AssetSellImpl implements AssetSell {

	/** ユーザーID */
	protected String userId = null;

	/** プログラムID */
	protected String programId = null;

	/**
	 * 売却処理
	 */
	public void sellFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 取引番号取得
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
		// Drawn once before the loop, so all books' rows and their sub detail rows share this
		// trade number.
		String tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE());

		// 通貨小数点
		int keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(fa.getBase().getKAI_CODE());

		// 締処理情報
		FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);

		// 売却処理
		for (FaBook book : fa.getFaBookList()) {

			// TRANSACT_DATE, QUANTITY and DEC_SYUTOKU_COST are read from this current trade
			// without being set here, so the caller must fill them in beforehand.
			FaTradeDtl trade = book.getCurrentTrade();
			FaTradeDtl preTrade = book.getTradeBefore(trade);

			// KEY項目
			trade.setKAI_CODE(fa.getBase().getKAI_CODE());
			trade.setTRADE_NO(tradeNo);
			trade.setBOOK_NO(book.getBookNo());
			trade.setASSET_NO(fa.getBase().getASSET_NO());
			trade.setASSET_SUB_NO(fa.getBase().getASSET_SUB_NO());

			// 売却前データ
			trade.setDEP_CODE(preTrade.getDEP_CODE());
			trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
			trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());

			// 数量は売却分だけマイナス
			if (trade.getQUANTITY() != null) {
				// A sold quantity of 2 is stored as -2.
				trade.setQUANTITY(trade.getQUANTITY().multiply(new BigDecimal("-1")));
			}

			trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
			trade.setCITY_CODE(preTrade.getCITY_CODE());

			// 年月計算
			trade.setNENDO(cm.getCurrentNendo(fa.getBase().getKAI_CODE()));
			// TUKIDO_T follows this row's transaction date; NENDO and TUKIDO_S come from the
			// current close period.
			trade.setTUKIDO_T(cm.getTukido(fa.getBase().getKAI_CODE(), trade.getTRANSACT_DATE()));
			trade.setTUKIDO_S(cm.getCurrentTukido(fa.getBase().getKAI_CODE()));

			// 追加データ
			trade.setTRANSACT_KBN(FaConst.TRADE_SELL);// 売却
			trade.setDEL_KBN(FaConst.TRADE_DEL_KBN_NORMAL);

			// Negated sold share of the opening book value; needs DEC_SYUTOKU_COST on the current
			// trade.
			trade.setINC_BEGIN_BOKA_COST(getIncBeginCost(book, keyCurrencyDecimalPoint));

			// 実績取得
			if (preTrade.getREV_COST() != null) {
				trade.setREV_COST(getRevCost(book, preTrade.getREV_COST(), keyCurrencyDecimalPoint));
			}

			// Only the account book's row gets the rate, residual value, impairment and salvage
			// amounts; other books' rows leave these fields untouched here.
			if (FaConst.ACCOUNT_BOOK_NO == book.getBookNo()) {

				trade.setDEPR_RATE(preTrade.getDEPR_RATE());

				if (preTrade.getVALUE_AMOUNT() != null) {
					trade.setVALUE_AMOUNT(getValue(book, preTrade.getVALUE_AMOUNT(), keyCurrencyDecimalPoint));
				}

				// Looked up by TUKIDO_T, so it must come after that field is set; null or zero
				// leaves DEC_GENSON_COST unchanged.
				BigDecimal ltdGensonAmount = fa.getFaAccountBook().getLtdGensonAmount(trade.getTUKIDO_T());
				if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
					trade.setDEC_GENSON_COST(getDecGensonAmount(book, ltdGensonAmount, keyCurrencyDecimalPoint));
				}

				if (preTrade.getSALVAGE_AMOUNT() != null) {
					trade.setSALVAGE_AMOUNT(getValue(book, preTrade.getSALVAGE_AMOUNT(), keyCurrencyDecimalPoint));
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

			// The previous trade's sub detail rows get the new trade number and audit fields, with
			// UPD_DATE cleared, and are then attached to this row.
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
		// The ratio is DEC_SYUTOKU_COST / (DEC_SYUTOKU_COST + book.getCurrentCost()), 10 places,
		// half-up. For example 250 and 750 give 0.25, so an opening book value of 800 yields 200,
		// returned as -200. A zero sum makes the divide throw ArithmeticException.
		BigDecimal cost = decCost.add(book.getCurrentCost());
		BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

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
		// Remainder after the sold share: revCost 400 at ratio 0.25 gives 100, so 300 is returned.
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
		// Returns the remainder after the prorated share, as getRevCost does.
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
		// Serves VALUE_AMOUNT and SALVAGE_AMOUNT; e.g. 80 at ratio 0.25 leaves 60.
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
		// Returns the prorated share itself, not a remainder: 120 at ratio 0.25 gives 30.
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
		// Remainder: a changed opening book value of 800 at ratio 0.25 leaves 600.
		decValue = value.subtract(decValue);

		return decValue;
	}

	/**
	 * 売却取消処理
	 */
	public void cancelSellFa(Fa fa) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 取消
		TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
		// TradeManager receives the current userId and programId before cancelling, so set them on
		// this object first.
		tradeManager.setUserId(userId);
		tradeManager.setProgramId(programId);
		// Uses the account book's current trade number, TEK_CODE and TEK; sellFa gave all books'
		// rows that same number.
		tradeManager.cancelTrade(fa.getBase().getKAI_CODE(), fa.getFaAccountBook().getCurrentTrade().getTRADE_NO(), fa
				.getFaAccountBook().getCurrentTrade().getTEK_CODE(), fa.getFaAccountBook().getCurrentTrade().getTEK());

	}

	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @param programId The programId to set.
	 */
	public void setProgramId(String programId) {
		// Stored and later written as PRG_ID on each added trade and sub detail row.
		this.programId = programId;
	}

}
