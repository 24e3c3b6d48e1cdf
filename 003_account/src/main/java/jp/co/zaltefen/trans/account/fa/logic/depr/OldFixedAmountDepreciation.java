/*
 * Computes one year of straight-line depreciation for the book's current trade detail and stores
 * the monthly amounts in the book. depreciate(FaBook) reads the costs, start months and opening
 * balance from the book and passes them to the ten-argument depreciate. That method returns
 * per-month amounts and writes the rate, salvage and limit into the trade detail. The caller then
 * runs setDefaultDeprDtl, allocateDepr and getMergedDeprList in turn, each step taking the
 * previous step's result.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 定額法（指定）に定義
 */
public class OldFixedAmountDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * @param kaiCode
	 */
	public OldFixedAmountDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * 減価償却を行う。
	 * 
	 * @param faBook FA帳簿
	 * @return 減価償却計算後のFA帳簿
	 */
	@Override
	public FaBook depreciate(FaBook faBook) {
		// 年度別除却明細
		FaTradeDtl yearRecordDtl = faBook.getCurrentTrade();

		// 帳簿対象金額(取得価額)
		BigDecimal bookXCost = faBook.getCurrentCost();
		// 帳簿対象金額(上期)
		BigDecimal topBookXCost = faBook.getBeginBokaCostPartOfCurrentCost();
		// A null or zero upper-period amount is replaced by the increase/decrease acquisition cost
		// up to TUKIDO_T, but only when the current cost itself is non-zero. BigDecimal compareTo
		// ignores scale, so 0.00 counts as zero here.
		if (topBookXCost == null || topBookXCost.compareTo(BigDecimal.ZERO) == 0) {
			if (faBook.getCurrentCost() != null && faBook.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
				topBookXCost = faBook.getIncreaseAndDecreaseSyutokuCost(yearRecordDtl.getTUKIDO_T());
			}
		}
		// 償却開始月度(固定資産単位)
		int bookStartTukido = super.getDeprStartTukido(faBook);
		// 償却開始月度（年度別除却単位）
		int yearRecordStartTukido = super.getDeprStartTukido(yearRecordDtl);

		// 耐用年数
		BigDecimal useYears = yearRecordDtl.getESTIMATED_LIFE();

		// 期首簿価残高
		BigDecimal beginnerBooka = null;
		// The opening balance is the upper-period amount when the detail starts in month 1 or at
		// the book's own start month. Otherwise it is the book value of the month before: a detail
		// starting in month 7 on a book starting in month 4 opens with the month-6 value.
		if (yearRecordStartTukido == 1 || yearRecordStartTukido == bookStartTukido) {
			// 年度別除却明細の償却開始月 = 1月⇒或いは年度単位異動明細の償却開始月 = 固定資産単位異動明細の償却開始月⇒期首簿価残高に帳簿対象金額（上期)とする。
			beginnerBooka = topBookXCost;
		} else {
			// 年度別除却明細の償却開始月≠1月または、年度単位異動明細の償却開始月≠固定資産単位異動明細の償却開始月⇒期首簿価残高に（償却開始月-1)の帳簿価格とする。
			beginnerBooka = faBook.getBokaAt(yearRecordStartTukido - 1);
		}

		// 翌期繰越増加償却額
		BigDecimal ltdGensonAmount = faBook.getLtdGensonAmount(yearRecordDtl.getTUKIDO_T());

		// 増加償却での最新取得価額
		BigDecimal newestCost = yearRecordDtl.getCHANGE_BEGIN_BOKA_COST();

		// 増加償却での最新耐用年数
		BigDecimal changeUseYears = yearRecordDtl.getCHANGE_ESTIMATED_LIFE();

		// 減価償却計算
		FaDeprDtl deprDtl = depreciate(yearRecordDtl,
										bookXCost,
										topBookXCost,
										beginnerBooka,
										ltdGensonAmount,
										bookStartTukido,
										yearRecordStartTukido,
										useYears,
										newestCost,
										changeUseYears);

		// 償却明細初期化
		setDefaultDeprDtl(yearRecordDtl, deprDtl);

		//減価償却を月別に配分
		List<FaDeprDtl> allockatedDeprList = super.allocateDepr(yearRecordDtl, deprDtl, keyCurrencyDecimalPoint);

		// 月度別の償却リストを設置
		faBook.setDeprList(super.getMergedDeprList(faBook.getDeprList(),
													allockatedDeprList,
													yearRecordDtl.getNENDO(),
													super.getDeprStartTukido(yearRecordDtl),
													yearRecordDtl.getTUKIDO_S()));

		return faBook;
	}

	public FaDeprDtl depreciate(FaTradeDtl yearRecordDtl,
									BigDecimal bookXCost,
									BigDecimal topBookXCost,
									BigDecimal beginnerBooka,
									BigDecimal ltdGensonAmount,
									int bookStartTukido,
									int yearRecordStartTukido,
									BigDecimal useYears,
									BigDecimal beginBookaCost,
									BigDecimal changeTaiyo) {
		// 本法定償却率
		BigDecimal deprRare = null;
		// 本法残存価格
		BigDecimal salvageAmount = null;
		// 本法償却限度額
		BigDecimal zentaiKenFromDeprAmount = null;
		// 本法計算ベース
		BigDecimal kiyoAmount = null;

		// 取得価額の5%
		zentaiKenFromDeprAmount = DecimalUtil.roundNum(bookXCost.multiply(new BigDecimal("0.05")), keyCurrencyDecimalPoint);

		// 償却方法＝当初定率法指定をして、最新状態のデータから再計算の場合
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			// 法定償却率を再設定（当初定率法）
			deprRare = yearRecordDtl.getDEPR_RATE();
			// 再設定する法定残存価格
			salvageAmount = yearRecordDtl.getSALVAGE_AMOUNT();
			// 本法計算ベース＝国税算出対象金額 - 本法残存価格
			kiyoAmount = yearRecordDtl.getVALUE_AMOUNT().subtract(salvageAmount);
		} else {
			// In a fresh calculation the rate comes from the useful life, salvage is 10% of cost
			// and the base is cost minus salvage. For a cost of 1,000,000 this gives salvage
			// 100,000, base 900,000 and a 5% limit of 50,000.
			deprRare = DeprRateGetter.getDeprRare(this, useYears);
			// 再設定する法定残存価格
			salvageAmount = DecimalUtil.roundNum(bookXCost.multiply(new BigDecimal("0.1")), keyCurrencyDecimalPoint);
			// 本法計算ベース＝取得価額　- 本法残存価格
			kiyoAmount = bookXCost.subtract(salvageAmount);
		}

		// A non-zero CHANGE_BEGIN_BOKA_COST replaces the rate and salvage chosen above.
		// The comparison ignores scale, so a zero stored as 0.00 does not enter this branch.
		if (beginBookaCost != null && beginBookaCost.compareTo(BigDecimal.ZERO) != 0) {
			// 年度別除却よる場合
			// 償却方法「取得価額参照」の場合
			// 再設定する耐用年数により、償却率をセット
			deprRare = DeprRateGetter.getDeprRare(this, changeTaiyo);
			// 再設定する法定残存価格
			salvageAmount = DecimalUtil.roundNum(bookXCost.multiply(new BigDecimal("0.1")), keyCurrencyDecimalPoint);

			// かつ、帳簿対象金額（上期）＞再設定の法定残存価格（取得価額*10%)の場合
			if (beginBookaCost.compareTo(salvageAmount) > 0) {
				// Example: cost 1,000,000 and a new value of 300,000 give a base of 300,000 -
				// 100,000 = 200,000.
				kiyoAmount = beginBookaCost.subtract(salvageAmount);
			} else {
				// At or below the 10% salvage, the 5% limit is deducted instead. A new value of
				// 80,000 gives 80,000 - 50,000 = 30,000.
				kiyoAmount = beginBookaCost.subtract(zentaiKenFromDeprAmount);
			}
		}

		// 本法＝償却計算基準金額　×　償却率
		BigDecimal annualAmount = DecimalUtil.roundNum(kiyoAmount.multiply(deprRare), keyCurrencyDecimalPoint);

		// 帳簿対象金額（上期）≦全体限度額の場合
		if (topBookXCost.compareTo(zentaiKenFromDeprAmount) <= 0) {
			// 本法＝本法限度基準金額(取得価額*0.05) （端数処理）　÷　5
			annualAmount = zentaiKenFromDeprAmount.divide(new BigDecimal("5"), keyCurrencyDecimalPoint, BigDecimal.ROUND_HALF_UP);
		}

		// 最終簿価コード
		BigDecimal memorandumValue = super.getMemorandumValue();

		// Each month's charge is the cumulative annualAmount × months elapsed / 12, minus what
		// earlier months took, so rounding errors are spread out. With 1,000 and no decimals,
		// month 1 gets 83 and month 2 gets 167 - 83 = 84. The divisor stays 12, so a schedule
		// starting in month 4 covers 9/12 of the year.
		FaDeprDtl deprDtl = new FaDeprDtl();
		// 減価償累計額
		BigDecimal ruikeiAmount = BigDecimal.ZERO;

		// 償却計算開始月度から12月度まで
		for (int i = bookStartTukido; i <= 12; i++) {
			// 減価償却額
			BigDecimal depreciationAmount = annualAmount.multiply(new BigDecimal(Integer.toString(i - bookStartTukido + 1)))
										.divide(new BigDecimal("12"), keyCurrencyDecimalPoint, BigDecimal.ROUND_HALF_UP);
			// 減価償却額
			depreciationAmount = depreciationAmount.subtract(ruikeiAmount);

			// 理論原価の初期化
			BigDecimal rironCost = BigDecimal.ZERO;

			// Months before the detail's own start record zero and leave the balance untouched.
			// ruikeiAmount still grows, so later charges stay on the book's monthly schedule.
			if (i >= yearRecordStartTukido) {
				// 償却する月
				if (beginnerBooka.compareTo(memorandumValue) != 0 && beginnerBooka.compareTo(BigDecimal.ZERO) > 0) {
					// 当期期末簿価残高！＝最終簿価≠0より大きい
					// 期首簿価に≠0かつ、期首簿価残高- 本法償却額≦全体償却限度額かつ、期首簿価残高＞全体償却限度額（「断層仕訳」条件）
					// かつ、当期期末簿価残高 - 減価償却額 ≦全体償却限度額⇒本法償却額最後の償却金額を「当期期末簿価残高 - 全体償却限度額」と調整する
					if (topBookXCost.compareTo(BigDecimal.ZERO) != 0
						&& topBookXCost.subtract(annualAmount).compareTo(zentaiKenFromDeprAmount) <= 0
						&& topBookXCost.compareTo(zentaiKenFromDeprAmount) > 0) {
						// 当期期末簿価残高 - 減価償却額 ≦ 償却限度額の場合
						if (beginnerBooka.subtract(depreciationAmount).compareTo(zentaiKenFromDeprAmount) <= 0) {
							// This is the step case: this year would carry the balance across the
							// 5% limit, so the crossing month takes only what brings the balance
							// down to the limit. With an upper amount of 60,000, a limit of 50,000
							// and 1,000 a month, month ten takes 51,000 - 50,000 = 1,000 and later
							// months take 0.
							rironCost = beginnerBooka.subtract(zentaiKenFromDeprAmount);
						} else {
							rironCost = depreciationAmount;
						}
					} else {
						//当期期末簿価残高 - 減価償却額 < 最終簿価
						if (beginnerBooka.subtract(depreciationAmount).compareTo(memorandumValue) < 0) {
							// 当期期末簿価残高 - 最終簿価(備忘記念)  = 理論原価
							rironCost = beginnerBooka.subtract(memorandumValue);
						} else {
							// The balance stays at or above the memorandum value, so the full
							// monthly charge is booked. The branch above stops the balance exactly
							// at that value instead.
							rironCost = depreciationAmount;
						}
					}
				} else {
					// A balance equal to the memorandum value, or one that is not positive, is
					// charged nothing.
					rironCost = BigDecimal.ZERO;
				}
			}

			// 月度別理論原価を設定
			deprDtl.setRironCostAt(i, rironCost);

			// 次月の月度開始残高
			beginnerBooka = beginnerBooka.subtract(rironCost);

			// 次月の期首減価残高
			ruikeiAmount = ruikeiAmount.add(depreciationAmount);
		}

		// 上期償却金額の初期化
		yearRecordDtl.setREV_COST(BigDecimal.ZERO);

		// 償却率を更新
		yearRecordDtl.setDEPR_RATE(deprRare);

		// 「保証率」を初期化
		yearRecordDtl.setDEPR_ASSURE_COST(BigDecimal.ZERO);

		// 「残存価格」を更新
		yearRecordDtl.setSALVAGE_AMOUNT(salvageAmount);

		// 限度額を更新
		yearRecordDtl.setDEPR_LIM_AMOUNT(zentaiKenFromDeprAmount);

		// The returned detail holds only the monthly amounts. The rate, salvage and limit chosen
		// here reach the caller through the yearRecordDtl fields set just above.
		return deprDtl;
	}

}
