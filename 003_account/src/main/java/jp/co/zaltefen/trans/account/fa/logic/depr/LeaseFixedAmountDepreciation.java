/*
 * Depreciates a lease asset straight-line over ESTIMATED_LIFE months for one fiscal year. Each
 * month books the growth in cost × elapsed months ÷ lease months, counted from the acquisition
 * month and capped by the remaining book value. The last lease month takes whatever remains. The
 * monthly amounts are then allocated by department and merged into the book's depreciation list,
 * with the method-specific fields on the current trade reset to zero.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * リース資産（リース期間定額法）.
 * 耐用年数をリース期間の月数とし、取得価額 × 取得月からの経過月数 ÷ リース期間の月数までを償却する（残存価額なし）。
 */
public class LeaseFixedAmountDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * @param companyCode 会社コード
	 */
	public LeaseFixedAmountDepreciation(String companyCode) {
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
		if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0)
			&& cost != null && cost.compareTo(BigDecimal.ZERO) != 0) {
			// With no opening book value but a non-zero cost, the starting balance comes from
			// getIncreaseAndDecreaseSyutokuCost for the trade's TUKIDO_T.
			beginBoka = book.getIncreaseAndDecreaseSyutokuCost(currentTrade.getTUKIDO_T());
		}

		// 償却開始月度
		int deprFromTukido = super.getDeprStartTukido(book);
		// 現在の履歴から償却開始月度
		int deprFromTradeTukido = super.getDeprStartTukido(currentTrade);

		// 現在の帳簿価格
		BigDecimal currentBoka = beginBoka;
		// When the current trade starts after month 1 and later than the book's own start month,
		// the balance is the book value just before the trade's month. This keeps earlier months
		// from being deducted twice.
		if (deprFromTradeTukido != 1 && deprFromTradeTukido != deprFromTukido) {
			currentBoka = book.getBokaAt(deprFromTradeTukido - 1);
		}

		// リース期間（月数）
		BigDecimal leaseMonths = currentTrade.getESTIMATED_LIFE();
		int acqNendo = BizUtil.getFiscalYear(acqDate, currentTrade.getKAI_CODE());
		int acqTukido = BizUtil.getFiscalMonth(acqDate, currentTrade.getKAI_CODE());

		FaDeprDtl deprDtl = new FaDeprDtl();
		// Example: acquired in fiscal month 10 of the previous year, this is month 3, giving
		// elapsed = 12 + 3 − 10 + 1 = 6.
		for (int tukido = deprFromTukido; tukido <= 12; tukido++) {
			// 取得月からの経過月数
			int elapsed = (currentTrade.getNENDO() - acqNendo) * 12 + tukido - acqTukido + 1;

			BigDecimal rironCost = BigDecimal.ZERO;
			// Months before the trade's start, before acquisition, or with nothing left to
			// depreciate book zero.
			if (tukido >= deprFromTradeTukido && elapsed >= 1 && currentBoka.compareTo(BigDecimal.ZERO) > 0) {
				if (elapsed >= leaseMonths.intValue()) {
					// リース期間の最終月以降は残額
					rironCost = currentBoka;
				} else {
					// Differencing two rounded cumulative amounts keeps the total exact. Example:
					// cost 1000 over 3 months gives cumulative 333 and 667, so the months get 333
					// and 334, and month 3 takes the remaining 333.
					rironCost = getLeaseAmount(cost, elapsed, leaseMonths).subtract(getLeaseAmount(cost, elapsed - 1, leaseMonths));
					if (currentBoka.compareTo(rironCost) < 0) {
						rironCost = currentBoka;
					}
				}
			}

			deprDtl.setRironCostAt(tukido, rironCost);
			currentBoka = currentBoka.subtract(rironCost);
		}

		// 初期化
		currentTrade.setREV_COST(BigDecimal.ZERO);
		currentTrade.setDEPR_RATE(BigDecimal.ZERO);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);

		// The method-specific fields are zeroed first, and only then does setDefaultDeprDtl run on
		// the trade with the monthly detail.
		super.setDefaultDeprDtl(currentTrade, deprDtl);

		// 部門毎に按分し、資産に償却履歴を設定
		book.setDeprList(super.getMergedDeprList(book.getDeprList(),
			super.allocateDepr(currentTrade, deprDtl, keyCurrencyDecimalPoint),
			currentTrade.getNENDO(),
			deprFromTradeTukido,
			currentTrade.getTUKIDO_S()));

		return book;
	}

	/**
	 * 経過月数までの償却累計額（取得価額 × 経過月数 ÷ リース期間の月数）
	 */
	private BigDecimal getLeaseAmount(BigDecimal cost, int elapsed, BigDecimal leaseMonths) {
		// Divides to 10 places before rounding to the currency's decimals, so leaseMonths must not
		// be zero.
		return DecimalUtil.roundNum(cost.multiply(new BigDecimal(elapsed)).divide(leaseMonths, 10, BigDecimal.ROUND_HALF_UP),
									keyCurrencyDecimalPoint);
	}
}
