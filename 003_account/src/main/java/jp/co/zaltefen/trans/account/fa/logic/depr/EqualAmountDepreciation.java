/*
 * Equal-amount depreciation: spreads this year's share of cost, the part the elapsed years of the
 * useful life require minus what is already depreciated, evenly over the months of the fiscal
 * year. depreciate(FaBook) gathers cost, opening book value and start months from the book, picks
 * the book value to count down, and calls the detailed overload to get twelve monthly theoretical
 * amounts. It then stamps keys on the result, splits it by department and merges it into the
 * book's details, using the current trade's TUKIDO_S as posting month.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 均等償却
 */
public class EqualAmountDepreciation extends DepreciationMethod {

	public EqualAmountDepreciation(String companyCode) {
		super(companyCode);
	}

	/**
	 * 資産を減価償却する.
	 * 
	 * @param book 資産
	 * @return 結果資産
	 */
	@Override
	public FaBook depreciate(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();

		BigDecimal cost = book.getCurrentCost();

		BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost();

		// 期首帳簿金額がない場合、期中の増減取得価格を使う
		if((beginBoka==null 
		        || beginBoka.compareTo(BigDecimal.ZERO)==0) 
		     && book.getCurrentCost()!=null && book.getCurrentCost().compareTo(BigDecimal.ZERO)!=0){
		    // With no opening book value but a non-zero cost, the increase and decrease of
		    // acquisition cost taken at the current trade's month serves as the starting value.
		    beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 償却開始月度
		int deprFromTukido = super.getDeprStartTukido(book);

		// 現在の履歴から償却開始月度
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 耐用年数
		int estimatedLife = currentTrade.getESTIMATED_LIFE().intValue();

		// 現在の帳簿価格
		BigDecimal currentBoka = null;
		// A start month of 1 counts down from the opening value. When the current trade starts
		// later than the book's start, e.g. acquisition in month 4 and a sale at 7 starting at 8,
		// the book value at month 7 is used; when both start months match, the opening value is
		// used.
		if (deprFromTradeTukido == 1) {

			currentBoka = beginBoka;

		} else {
			if (deprFromTradeTukido != deprFromTukido) {
				// 現在の履歴が期中から償却開始の場合
				currentBoka = book.getBokaAt(deprFromTradeTukido - 1);

			} else {
				// 期首または期中開始
				currentBoka = beginBoka;
			}

		}

		// 償却計算
		FaDeprDtl deprDtl = depreciate(acqDate,
			currentTrade,
			cost,
			beginBoka,
			currentBoka,
			deprFromTukido,
			deprFromTradeTukido,
			estimatedLife);

		// Stamps the key fields on the computed detail and zeroes months before a move-to record's
		// month.
		super.setDefaultDeprDtl(currentTrade, deprDtl);

		// 部門毎に按分
		List<FaDeprDtl> deprList =
			super.allocateDepr(currentTrade, deprDtl, super.keyCurrencyDecimalPoint);

		// 資産に償却履歴を設定
		book.setDeprList(super.getMergedDeprList(book.getDeprList(),
			deprList,
			currentTrade.getNENDO(),
			super.getDeprStartTukido(currentTrade),
			currentTrade.getTUKIDO_S()));

		return book;
	}

	/**
	 * 償却計算
	 * 
	 * @param acqDate 取得日
	 * @param currentTrade 現在の履歴
	 * @param cost 現在の取得価格
	 * @param beginBoka 期首帳簿金額
	 * @param currentBoka 現在の帳簿価格
	 * @param deprFromTukido 償却開始月度
	 * @param deprFromTradeTukido 現在の履歴から償却開始月度
	 * @param estimatedLife 耐用年数
	 * @return 償却明細
	 */
	public FaDeprDtl depreciate(Date acqDate, FaTradeDtl currentTrade, BigDecimal cost,
		BigDecimal beginBoka, BigDecimal currentBoka, int deprFromTukido, int deprFromTradeTukido,
		int estimatedLife) {

		// 償却年計算
		int acqNendo = BizUtil.getFiscalYear(acqDate, currentTrade.getKAI_CODE());
		int acqTukido = BizUtil.getFiscalMonth(acqDate, currentTrade.getKAI_CODE());
		// Counts fiscal years from acquisition inclusively; e.g. acquired in year N and
		// depreciated in year N+2 gives 3.
		int deprYearCount = currentTrade.getNENDO() - acqNendo + 1;
		BigDecimal deprMonth = new BigDecimal("12");
		// 取得年の場合、取得月度から月数を算出する
		if (deprYearCount == 1) {
			// In the acquisition year only months from acqTukido to 12 are spread over; e.g. month
			// 4 gives 9.
			deprMonth = new BigDecimal(Integer.toString((12 - acqTukido + 1)));
		}

		// 年償却金額（取得価格 × 償却年数 ÷ 耐用年数）
		BigDecimal annDeprAmount = DecimalUtil.roundNum(//
			cost//
				.multiply(new BigDecimal(deprYearCount)) //
				.divide(new BigDecimal(estimatedLife), 4), //
			keyCurrencyDecimalPoint);

		// 償却累計額
		BigDecimal ltdDeprAmount = cost.subtract(beginBoka);
		// The first figure is the cumulative depreciation due by the end of this year; the 4 in
		// divide is the rounding-mode code for HALF_UP, keeping the product's scale, before
		// roundNum to currency digits. Subtracting what is already depreciated, cost minus opening
		// value, leaves this year's amount; e.g. cost 1200, life 4, year 2 gives 600, and opening
		// value 900 leaves 300.
		annDeprAmount = annDeprAmount.subtract(ltdDeprAmount);

		// deprAmount 累計振替額
		// monthlyAmount 月毎振替額
		FaDeprDtl deprDtl = new FaDeprDtl();
		BigDecimal deprAmount = BigDecimal.ZERO;
		for (int fromTukido = deprFromTukido; fromTukido <= 12; fromTukido++) {

			// 月毎振替額 = 年償却金額 × 経過月数 ÷ 償却月数 － 前月までの累計振替額
			BigDecimal monthlyAmount = annDeprAmount.multiply(
				new BigDecimal(Integer.toString(fromTukido - deprFromTukido + 1)))
				.divide(deprMonth, keyCurrencyDecimalPoint, 4);
			// Each month takes the rounded cumulative share minus the share already assigned, so
			// rounding differences carry into later months; e.g. 100 over 12 at zero digits gives
			// 8, then 17 - 8 = 9.
			monthlyAmount = monthlyAmount.subtract(deprAmount);

			// 理論残償却額
			BigDecimal rironCost = BigDecimal.ZERO;
			// Months before the current trade's start get zero; a month that would take the book
			// value below zero takes only what remains, and a value at or below zero takes
			// nothing.
			if (fromTukido >= deprFromTradeTukido) {
				if (currentBoka.compareTo(BigDecimal.ZERO) <= 0) {
					rironCost = BigDecimal.ZERO;
				} else if (currentBoka.subtract(monthlyAmount).compareTo(BigDecimal.ZERO) < 0) {
					rironCost = currentBoka;
				} else {
					rironCost = monthlyAmount;
				}

			}

			deprDtl.setRironCostAt(fromTukido, rironCost);

			currentBoka = currentBoka.subtract(rironCost);
			// deprAmount advances by the full share even in zero months, so later months are not
			// enlarged by months skipped before the trade start.
			deprAmount = deprAmount.add(monthlyAmount);
		}

		// 初期化
		currentTrade.setREV_COST(BigDecimal.ZERO);
		// REV_COST and the rate, guarantee, salvage and limit fields of the passed trade are set
		// to zero, so the trade object changes as a side effect.
		currentTrade.setDEPR_RATE(BigDecimal.ZERO);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);

		return deprDtl;
	}

}
