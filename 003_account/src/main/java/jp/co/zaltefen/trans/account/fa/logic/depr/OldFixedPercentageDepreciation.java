/*
 * Computes one year of depreciation for the book's current trade detail by applying the rate
 * directly to the amount, with no salvage deducted, and records the monthly amounts in the book.
 * depreciate(FaBook) reads the costs, start months, opening balance and two carried-over amounts
 * from the book. It then calls the nine-argument depreciate, which returns per-month amounts and
 * writes the rate, salvage and limit into the trade detail. The caller then runs
 * setDefaultDeprDtl, allocateDepr and getMergedDeprList in turn and stores the merged list in the
 * book.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 当初定率法メソッド
 */
public class OldFixedPercentageDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * @param kaiCode
	 */
	public OldFixedPercentageDepreciation(String kaiCode) {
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
		// A null or zero upper-period amount falls back to the increase/decrease acquisition cost
		// up to TUKIDO_T, but only when the current cost is non-zero. The zero test ignores scale.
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
		BigDecimal preMoneyPossibleValue = null;
		// The opening balance is the upper-period amount when the detail starts in month 1 or at
		// the book's start month. Otherwise it is the book value of the month before the detail's
		// start.
		if (yearRecordStartTukido == 1 || yearRecordStartTukido == bookStartTukido) {
			// 年度別除却明細の償却開始月 = 1月⇒或いは年度単位異動明細の償却開始月 = 固定資産単位異動明細の償却開始月⇒期首簿価残高に帳簿対象金額（上期)とする。
			preMoneyPossibleValue = topBookXCost;
		} else {
			// 年度別除却明細の償却開始月≠1月または、年度単位異動明細の償却開始月≠固定資産単位異動明細の償却開始月⇒期首簿価残高に（償却開始月-1)の帳簿価格とする。
			preMoneyPossibleValue = faBook.getBokaAt(yearRecordStartTukido - 1);
		}

		// 翌期繰越増加償却額
		BigDecimal ltdGensonAmount = faBook.getLtdGensonAmount(yearRecordDtl.getTUKIDO_T());
		// 翌期繰越減価償却限度超過額
		BigDecimal ytdGensonAmount = faBook.getYtdGensonAmount(yearRecordDtl.getTUKIDO_T());

		// 減価償却計算
		FaDeprDtl deprDtl = depreciate(yearRecordDtl,
										bookXCost,
										topBookXCost,
										preMoneyPossibleValue,
										ltdGensonAmount,
										ytdGensonAmount,
										bookStartTukido,
										yearRecordStartTukido,
										useYears);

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


	/**
	 * 当初定率法の償却額を算出する。
	 * @param yearRecordDtl 年度別除却明細
	 * @param bookXCost 帳簿対象金額(取得価額)　：　毎年の取得価額ではなく、継続した金額で本法計算で使う取得価額の概念
	 * @param topBookXCost 毎年の帳簿対象金額(取得価額)
	 * @param preMoneyPossibleValue 期首簿価残高
	 * @param ltdGensonAmount 翌期繰越増加償却額
	 * @param ytdGensonAmount 翌期繰越減価償却限度超過額
	 * @param bookStartTukido 固定資産単位の償却開始月度
	 * @param yearRecordStartTukido 年度別除却明細の償却開始月度
	 * @param useYears 耐用年数
	 * @return 年度別除却明細の月別償却額
	 */
	public FaDeprDtl depreciate(FaTradeDtl yearRecordDtl,
									BigDecimal bookXCost,
									BigDecimal topBookXCost,
									BigDecimal preMoneyPossibleValue,
									BigDecimal ltdGensonAmount,
									BigDecimal ytdGensonAmount,
									int bookStartTukido,
									int yearRecordStartTukido,
									BigDecimal useYears) {
		// 本法定償却率
		BigDecimal deprRare = null;
		// 本法残存価格
		BigDecimal salvageAmount = null;
		// 本法償却額
		BigDecimal annualAmount = null;

		// 償却方法＝当初定率法指定をして、最新状態のデータから再計算の場合
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {

			// A non-zero carried-over increase amount means the rate and salvage already stored on
			// the detail are reused rather than derived again.
			deprRare = yearRecordDtl.getDEPR_RATE();
			salvageAmount = yearRecordDtl.getSALVAGE_AMOUNT();
			// With a non-zero carried-over excess amount, the annual charge is VALUE_AMOUNT ×
			// rate. Otherwise it is the upper-period amount × rate, with no salvage deducted, for
			// example 500,000 × 0.2 = 100,000.
			if (ytdGensonAmount != null && ytdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
				// 本法計算ベース＝国税特殊算出対象金額　×　償却率
				annualAmount = DecimalUtil.roundNum(yearRecordDtl.getVALUE_AMOUNT().multiply(deprRare), keyCurrencyDecimalPoint);
			} else {
				// 本法計算ベース＝帳簿対象金額（上期）　×　償却率
				annualAmount = DecimalUtil.roundNum(topBookXCost.multiply(deprRare), keyCurrencyDecimalPoint);
			}
		} else {
			// 法定償却率
			deprRare = DeprRateGetter.getDeprRare(this, useYears);
			// 法定残存価格⇒取得価額　×　10%
			salvageAmount = DecimalUtil.roundNum(bookXCost.multiply(new BigDecimal("0.1")), keyCurrencyDecimalPoint);
			// 本法計算ベース＝帳簿対象金額（上期）　×　償却率
			annualAmount = DecimalUtil.roundNum(topBookXCost.multiply(deprRare), keyCurrencyDecimalPoint);
		}

		// 全体限度額
		// 取得価額の5%
		BigDecimal zentaiKenFromDeprAmount = DecimalUtil.roundNum(bookXCost.multiply(new BigDecimal("0.05")), keyCurrencyDecimalPoint);

		// 帳簿対象金額（上期）≦全体限度額の場合
		if (topBookXCost.compareTo(zentaiKenFromDeprAmount) <= 0) {
			// 本法＝本法限度基準金額(取得価額*0.05) （端数処理）　÷　5
			annualAmount = zentaiKenFromDeprAmount.divide(new BigDecimal("5"), keyCurrencyDecimalPoint, BigDecimal.ROUND_HALF_UP);
		}

		// 最終簿価コード
		BigDecimal memorandumValue = super.getMemorandumValue();

		// Before this point, an upper-period amount at or under the 5% limit switches the annual
		// charge to one fifth of that limit: a cost of 1,000,000 gives a limit of 50,000 and a
		// charge of 10,000. The loop then books annual × months elapsed / 12, minus earlier
		// months. For 100,000 with no decimals this gives 8,333, then 16,667 - 8,333 = 8,334.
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
			BigDecimal possibleAmount = BigDecimal.ZERO;

			// 理論原価の設置
			if (i >= yearRecordStartTukido) {
				// 償却する月
				if (preMoneyPossibleValue.compareTo(memorandumValue) != 0 && preMoneyPossibleValue.compareTo(BigDecimal.ZERO) > 0) {
					// 当期期末簿価残高！＝最終簿価≠0より大きい
					// 帳簿対象金額（上期）≠0かつ、帳簿対象金額（上期）- 本法償却額≦全体償却限度額かつ、帳簿対象金額（上期）＞全体償却限度額（「断層仕訳」条件）
					// かつ、当期期末簿価残高 - 減価償却額 ≦全体償却限度額⇒本法償却額最後の償却金額を「当期期末簿価残高 - 全体償却限度額」と調整する
					if (topBookXCost.compareTo(BigDecimal.ZERO) != 0
						&& topBookXCost.subtract(annualAmount).compareTo(zentaiKenFromDeprAmount) <= 0
						&& topBookXCost.compareTo(zentaiKenFromDeprAmount) > 0) {
						// 当期期末簿価残高 - 減価償却額 ≦ 償却限度額の場合
						if (preMoneyPossibleValue.subtract(depreciationAmount).compareTo(zentaiKenFromDeprAmount) <= 0) {
							// This is the step case: the year would carry the balance across the
							// 5% limit, so the crossing month takes only the part above the limit.
							// With an upper amount of 60,000, a limit of 50,000 and 1,000 a month,
							// month ten takes 1,000 and later months take 0.
							possibleAmount = preMoneyPossibleValue.subtract(zentaiKenFromDeprAmount);
						} else {
							// The balance is still above the limit after this month, so the full
							// monthly charge applies.
							possibleAmount = depreciationAmount;
						}
					} else {
						//当期期末簿価残高 - 減価償却額 < 最終簿価
						if (preMoneyPossibleValue.subtract(depreciationAmount).compareTo(memorandumValue) < 0) {
							// 当期期末簿価残高 - 最終簿価 = 理論原価
							possibleAmount = preMoneyPossibleValue.subtract(memorandumValue);
						} else {
							// The balance stays at or above the memorandum value, so the full
							// monthly charge is booked.
							possibleAmount = depreciationAmount;
						}
					}
				} else {
					// A balance equal to the memorandum value, or one that is not positive, is
					// charged nothing.
					possibleAmount = BigDecimal.ZERO;
				}
			}

			// 月度別理論原価を設定
			deprDtl.setRironCostAt(i, possibleAmount);

			// 次月の月度開始残高
			preMoneyPossibleValue = preMoneyPossibleValue.subtract(possibleAmount);
			// 次月の期首減価残高
			ruikeiAmount = ruikeiAmount.add(depreciationAmount);

		}

		// 「上期」の初期化
		yearRecordDtl.setREV_COST(BigDecimal.ZERO);

		// 「償却率」を更新
		yearRecordDtl.setDEPR_RATE(deprRare);

		// 保証率に初期化
		yearRecordDtl.setDEPR_ASSURE_COST(BigDecimal.ZERO);

		// 「残存価格」を更新
		yearRecordDtl.setSALVAGE_AMOUNT(salvageAmount);

		// 限度額を更新
		yearRecordDtl.setDEPR_LIM_AMOUNT(zentaiKenFromDeprAmount);

		// The returned object holds only the monthly amounts, with zeros for months before the
		// detail's start. The rate, salvage and limit reach the caller through the detail's fields
		// set above.
		return deprDtl;
	}
}
