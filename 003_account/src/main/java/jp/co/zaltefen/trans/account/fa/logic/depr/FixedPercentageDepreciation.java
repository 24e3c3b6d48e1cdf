/*
 * Computes one fiscal year of monthly declining-balance depreciation for an asset, overriding the
 * older method's depreciate. It gets an annual amount in one of two ways: from the rate already
 * stored after an impairment, or from DeprRateGetter's rate, guarantee rate and revised rate. It
 * then spreads that amount evenly over the months and caps each month so the running book value
 * stops at getMemorandumValue. Finally it writes the rate, revised cost and guarantee amount back
 * onto the year's trade record.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 定率法（2007年4月1日以降取得）.
 * 期首帳簿価額 × 償却率が償却保証額（取得価額 × 保証率）に満たない年度から、改定取得価額（その年度の期首帳簿価額）
 * × 改定償却率とする。残存価額はなく、備忘価額まで償却する。
 */
public class FixedPercentageDepreciation extends OldFixedPercentageDepreciation {

	/**
	 * コンストラクタ
	 * @param kaiCode 会社コード
	 */
	public FixedPercentageDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * 定率法の償却額を算出する。引数は旧定率法と同じ。
	 */
	@Override
	public FaDeprDtl depreciate(FaTradeDtl yearRecordDtl,
									BigDecimal bookXCost,
									BigDecimal topBookXCost,
									BigDecimal preMoneyPossibleValue,
									BigDecimal ltdGensonAmount,
									BigDecimal ytdGensonAmount,
									int bookStartTukido,
									int yearRecordStartTukido,
									BigDecimal useYears) {
		// 償却率
		BigDecimal deprRate = null;
		// 償却保証額
		BigDecimal assureCost = BigDecimal.ZERO;
		// 改定取得価額
		BigDecimal revCost = BigDecimal.ZERO;
		// 年償却額
		BigDecimal annualAmount = null;

		// A non-zero life-to-date impairment reuses the rate already on the record. In that case
		// assureCost and revCost stay zero and are written back as zero.
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			// 減損後の再計算：設定済みの償却率を使う
			deprRate = yearRecordDtl.getDEPR_RATE();
			BigDecimal base = topBookXCost;
			// When this year's impairment is non-zero, the base becomes the record's VALUE_AMOUNT
			// instead of the opening book value.
			if (ytdGensonAmount != null && ytdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
				base = yearRecordDtl.getVALUE_AMOUNT();
			}
			annualAmount = DecimalUtil.roundNum(base.multiply(deprRate), keyCurrencyDecimalPoint);
		} else {
			deprRate = DeprRateGetter.getDeprRare(this, useYears);
			// Guarantee amount = cost × guarantee rate, rounded to the key currency's decimals,
			// and compared with the first-rate annual amount below.
			assureCost = DecimalUtil.roundNum(bookXCost.multiply(DeprRateGetter.getFixedPercentageGuaranteeRate(useYears)),
												keyCurrencyDecimalPoint);
			annualAmount = DecimalUtil.roundNum(topBookXCost.multiply(deprRate), keyCurrencyDecimalPoint);

			// 前年度までに改定取得価額があればそれを、なければ償却保証額に満たない年度の期首帳簿価額を改定取得価額とする
			if (yearRecordDtl.getREV_COST() != null && yearRecordDtl.getREV_COST().compareTo(BigDecimal.ZERO) != 0) {
				// A revised cost carried on the record takes priority, so the switch to the
				// revised rate is kept in every later year.
				revCost = yearRecordDtl.getREV_COST();
			} else if (annualAmount.compareTo(assureCost) < 0) {
				// Example: opening book value 1000 at rate 0.2 gives 200. With a guarantee amount
				// of 250, 200 < 250, so 1000 becomes the revised cost.
				revCost = topBookXCost;
			}
			// Once a revised cost exists, the annual amount becomes revised cost × revised rate.
			// The same base is used each year from then on.
			if (revCost.compareTo(BigDecimal.ZERO) != 0) {
				deprRate = DeprRateGetter.getFixedPercentageReRate(useYears);
				annualAmount = DecimalUtil.roundNum(revCost.multiply(deprRate), keyCurrencyDecimalPoint);
			}
		}

		// 最終簿価（備忘価額）
		BigDecimal memorandumValue = getMemorandumValue();

		FaDeprDtl deprDtl = new FaDeprDtl();
		// 減価償累計額
		BigDecimal ruikeiAmount = BigDecimal.ZERO;

		// 償却計算開始月度から12月度まで、年償却額 × 経過月数 ÷ 12 － 前月までの累計
		for (int i = bookStartTukido; i <= 12; i++) {
			// Each month's amount is the cumulative share minus what earlier months took. Example:
			// annual 1000 from month 4: month 4 = 83, month 5 = 167 − 83 = 84.
			BigDecimal depreciationAmount = annualAmount.multiply(new BigDecimal(Integer.toString(i - bookStartTukido + 1)))
										.divide(new BigDecimal("12"), keyCurrencyDecimalPoint, BigDecimal.ROUND_HALF_UP);
			depreciationAmount = depreciationAmount.subtract(ruikeiAmount);

			BigDecimal possibleAmount = BigDecimal.ZERO;
			// Months before yearRecordStartTukido, or after the balance has reached the memorandum
			// value, book zero. ruikeiAmount still advances in those months, so later months keep
			// their cumulative share.
			if (i >= yearRecordStartTukido && preMoneyPossibleValue.compareTo(memorandumValue) > 0) {
				// 期首簿価残高 - 減価償却額 < 最終簿価の場合、最終簿価まで
				if (preMoneyPossibleValue.subtract(depreciationAmount).compareTo(memorandumValue) < 0) {
					// Example: balance 150, memorandum 1, month amount 200 gives 149, which leaves
					// exactly the memorandum value.
					possibleAmount = preMoneyPossibleValue.subtract(memorandumValue);
				} else {
					possibleAmount = depreciationAmount;
				}
			}

			deprDtl.setRironCostAt(i, possibleAmount);
			preMoneyPossibleValue = preMoneyPossibleValue.subtract(possibleAmount);
			ruikeiAmount = ruikeiAmount.add(depreciationAmount);
		}

		// Salvage and limit amounts are always zero for this method. The other three fields hold
		// whichever path was taken above.
		yearRecordDtl.setREV_COST(revCost);
		yearRecordDtl.setDEPR_RATE(deprRate);
		yearRecordDtl.setDEPR_ASSURE_COST(assureCost);
		yearRecordDtl.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		yearRecordDtl.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);

		return deprDtl;
	}
}
