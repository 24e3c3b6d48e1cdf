package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 定額法（無形固定資産）のメソッド
 */
public class OldFixedAmountIntangibleDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * @param kaiCode
	 */
	public OldFixedAmountIntangibleDepreciation(String kaiCode) {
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
		// The first-half amount found here only sets the opening balance. The annual amount in
		// this class does not use it.
		if (topBookXCost == null || topBookXCost.compareTo(BigDecimal.ZERO) == 0) {
			if (faBook.getCurrentCost() != null && faBook.getCurrentCost().compareTo(BigDecimal.ZERO) != 0) {
				topBookXCost = faBook.getIncreaseAndDecreaseSyutokuCost(yearRecordDtl.getTUKIDO_T());
			}
		}
		
		// 償却開始月度(固定資産単位)
		int bookStartTukido = super.getDeprStartTukido(faBook);
		// 償却開始月度（年度別除却単位）
		int yearStartTukido = super.getDeprStartTukido(yearRecordDtl);

		// 耐用年数
		BigDecimal useYears = yearRecordDtl.getESTIMATED_LIFE();

		// 期首簿価残高
		BigDecimal preMoneyPossibleValue = null;
		// The opening balance follows the same rule as the tangible methods: the first-half
		// amount, or the book value for the month before the record's start.
		if (yearStartTukido == 1 || yearStartTukido == bookStartTukido) {
			// 年度別除却明細の償却開始月 = 1月⇒或いは年度単位異動明細の償却開始月 = 固定資産単位異動明細の償却開始月⇒期首簿価残高に帳簿対象金額（上期)とする。
			preMoneyPossibleValue = topBookXCost;
		} else {
			// 年度別除却明細の償却開始月≠1月または、年度単位異動明細の償却開始月≠固定資産単位異動明細の償却開始月⇒期首簿価残高に（償却開始月-1)の帳簿価格とする。
			preMoneyPossibleValue = faBook.getBokaAt(yearStartTukido - 1);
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
										preMoneyPossibleValue,
										ltdGensonAmount,
										bookStartTukido,
										yearStartTukido,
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
													yearStartTukido,
													yearRecordDtl.getTUKIDO_S()));
		// The same book is returned, with its depreciation list replaced.
		return faBook;
	}


	/**
	 * 定額法（無形－指定）の償却額を算出する。
	 * 
	 * @param yearRecordDtl 年度別除却明細
	 * @param bookXCost 帳簿対象金額(取得価額)
	 * @param preMoneyPossibleValue 期首簿価残高
	 * @param ltdGensonAmount 翌期繰越増加償却額
	 * @param bookStartTukido 償却開始月度
	 * @param yearStartTukido 年度別除却明細の償却開始月度
	 * @param useYears 耐用年数
	 * @param newestCost 増加償却での最新取得価額
	 * @param changeUseYears 増加償却での最新耐用年数
	 * @return 年度別除却明細の月別償却額
	 */
	public FaDeprDtl depreciate(FaTradeDtl yearRecordDtl,
									BigDecimal bookXCost,
									BigDecimal preMoneyPossibleValue,
									BigDecimal ltdGensonAmount,
									int bookStartTukido,
									int yearStartTukido,
									BigDecimal useYears,
									BigDecimal newestCost,
									BigDecimal changeUseYears) {

		// 本法定償却率
		BigDecimal deprRare = null;
		// 本法計算ベース
		BigDecimal calculateBase = null;

		// 償却方法＝当初定率法指定をして、最新状態のデータから再計算の場合
		if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
			// In recalculation, the stored rate is reused.
			deprRare = yearRecordDtl.getDEPR_RATE();
			// The base is VALUE_AMOUNT with no salvage deducted.
			calculateBase = yearRecordDtl.getVALUE_AMOUNT();
		} else {
			// 法定償却率
			deprRare = DeprRateGetter.getDeprRare(this, useYears);
			// 本法計算ベース＝取得価額
			calculateBase = bookXCost;
		}


		// A non-zero newestCost replaces both the rate, taken from changeUseYears, and the base. A
		// zero stored with decimals such as 0.00 does not enter here.
		if (newestCost != null && newestCost.compareTo(BigDecimal.ZERO) != 0) {
			// 年度別除却による場合

			// 再設定した耐用年数により、償却率をセット
			deprRare = DeprRateGetter.getDeprRare(this, changeUseYears);
			// 本法計算ベース＝増加償却での最新取得価額
			calculateBase = newestCost;

		}

		// 再設定する法定残存価格
		BigDecimal salvageAmount = BigDecimal.ZERO;
		// 本法償却限度額
		BigDecimal zentaiKenFromDeprAmount = BigDecimal.ZERO;
		// 本法＝本法計算基準金額　×　償却率（端数処理）
		BigDecimal annualAmount = DecimalUtil.roundNum(calculateBase.multiply(deprRare), keyCurrencyDecimalPoint);
		// 最終簿価コード
		BigDecimal memorandumValue = getMemorandumValue();

		FaDeprDtl deprDtl = new FaDeprDtl();
		// 減価償累計額
		BigDecimal ruikeiAmount = BigDecimal.ZERO;

		// 償却計算開始月度から12月度まで
		for (int i = bookStartTukido; i <= 12; i++) {
			// 減価償却額
			BigDecimal depreciationAmount = annualAmount.multiply(new BigDecimal(Integer.toString(i - bookStartTukido + 1)))
										.divide(new BigDecimal("12"), keyCurrencyDecimalPoint, BigDecimal.ROUND_HALF_UP);
			// 減価償却額＝当期計上額 - 累計額
			depreciationAmount = depreciationAmount.subtract(ruikeiAmount);

			// 理論減価
			BigDecimal possibleAmount = BigDecimal.ZERO;

			// Months before yearStartTukido are charged zero, while the cumulative share still
			// grows.
			if (i >= yearStartTukido) {
				// 理論原価の設置
				if (preMoneyPossibleValue.compareTo(memorandumValue) != 0 && preMoneyPossibleValue.compareTo(BigDecimal.ZERO) > 0) {
					// 最終簿価！＝期首簿価残高かつ、期首簿価残高＞Ｏ
					//　期首簿価残高 - 減価償却額 < 最終簿価の場合
					if (preMoneyPossibleValue.subtract(depreciationAmount).compareTo(memorandumValue) < 0) {
						// 期首簿価残高 - 最終簿価 = 理論原価
						possibleAmount = preMoneyPossibleValue.subtract(memorandumValue);
					} else {
						// The full monthly share is taken when the balance stays at or above the
						// final book value.
						possibleAmount = depreciationAmount;
					}
				} else {
					// Nothing is charged when the balance equals the final book value or is not
					// positive.
					possibleAmount = BigDecimal.ZERO;
				}

			}

			// 月度別理論原価を設定
			deprDtl.setRironCostAt(i, possibleAmount);

			// 当期期末簿価残高 = 期首簿価残高 - 理論減価
			preMoneyPossibleValue = preMoneyPossibleValue.subtract(possibleAmount);

			// 次月の期首減価残高
			ruikeiAmount = ruikeiAmount.add(depreciationAmount);
		}

		// 「上期」欄を初期化
		yearRecordDtl.setREV_COST(BigDecimal.ZERO);

		// 償却率を変更
		yearRecordDtl.setDEPR_RATE(deprRare);

		// 「保証率」を初期化
		yearRecordDtl.setDEPR_ASSURE_COST(BigDecimal.ZERO);

		// 「残存価格」を初期化
		yearRecordDtl.setSALVAGE_AMOUNT(salvageAmount);

		// 限度額を初期化
		yearRecordDtl.setDEPR_LIM_AMOUNT(zentaiKenFromDeprAmount);

		// Salvage and limit are written back as zero, since intangibles keep no residual.
		return deprDtl;
	}

	/**
	 * 最終簿価
	 * @return　最終簿価
	 */
	@Override
	public BigDecimal getMemorandumValue() {
		// A final book value of zero lets intangibles depreciate fully. For example, balance 3,000
		// against a monthly share of 5,000 is charged 3,000.
		return BigDecimal.ZERO;
	}
}
