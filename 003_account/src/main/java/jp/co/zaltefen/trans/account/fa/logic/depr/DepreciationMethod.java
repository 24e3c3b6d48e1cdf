/*
 * Abstract base for the asset depreciation methods: each subclass implements depreciate, and the
 * shared helpers here pick the current trade record, derive cost, start month and book value,
 * split a year's twelve monthly theoretical amounts across charge departments, and merge them into
 * the asset's depreciation details. The constructor reads the base-currency decimal digits for the
 * company once, while acqDate starts null and is filled through setAcqDate.
 * EqualAmountDepreciation, for one, computes a FaDeprDtl, then calls setDefaultDeprDtl,
 * allocateDepr and getMergedDeprList, and the last of these ends with setKeijyoAmount to fill the
 * posted amounts.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 償却方法
 */
public abstract class DepreciationMethod {

	/** 機軸通貨小数点桁数 */
	protected int keyCurrencyDecimalPoint;

	/** 取得日 */
	protected Date acqDate = null;

	/**
	 * コンストラクタ.
	 * 
	 * @param companyCode
	 */
	public DepreciationMethod(String companyCode) {
		// Scale in decimal places for base-currency amounts, read once per instance;
		// getMemorandumValue and the subclasses' rounding use it.
		keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(companyCode);
	}

	/**
	 * 資産を減価償却する.
	 * 
	 * @param fabook 資産
	 * @return 結果資産
	 */
	abstract public FaBook depreciate(FaBook fabook);

	/**
	 * 現在の履歴を取得する.
	 * 
	 * @param tradeList 資産履歴リスト
	 * @return 現在の履歴
	 */
	public FaTradeDtl getCurrentTrade(List<FaTradeDtl> tradeList) {
		// Null or empty input gives null rather than throwing.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// The trade with the highest TRADE_NO wins, ordered by compareTo on TRADE_NO.
		FaTradeDtl currentTrade = tradeList.get(0);
		for (FaTradeDtl trade : tradeList) {
			if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) > 0) {
				currentTrade = trade;
			}

			// Among equal numbers a TRADE_MOVE_TO record replaces whatever was picked, and among
			// several such records the last in list order wins; e.g. numbers 1, 2, 2 (move-to)
			// select the third. The first element compares equal to itself, so it is kept when it
			// is a move-to.
			if (trade.getTRADE_NO().compareTo(currentTrade.getTRADE_NO()) == 0
				&& trade.getTRANSACT_KBN() == FaConst.TRADE_MOVE_TO) {
				// 同じ履歴番号なら、取引区分3を優先とする
				currentTrade = trade;
			}
		}

		return currentTrade;
	}

	/**
	 * 現在の取得価格.
	 * 
	 * @param tradeList
	 * @return 現在の取得価格（年度が現在の履歴と同じ履歴の取得原価の合計）
	 */
	public BigDecimal getCurrentCost(List<FaTradeDtl> tradeList) {
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Only trades in the same fiscal year (NENDO) as the current trade count, and null amounts
		// count as zero; e.g. one trade with begin 1000, inc 200, dec 50 and another with inc 100
		// gives 1250.
		int nendo = getCurrentTrade(tradeList).getNENDO();

		BigDecimal cost = BigDecimal.ZERO;
		for (FaTradeDtl trade : tradeList) {
			if (nendo == trade.getNENDO()) {
				cost = cost.add(avoidNullBigDecimal(trade.getBEGIN_SYUTOKU_COST()));
				cost = cost.add(avoidNullBigDecimal(trade.getINC_SYUTOKU_COST()));
				cost = cost.subtract(avoidNullBigDecimal(trade.getDEC_SYUTOKU_COST()));
			}
		}
		return cost;
	}

	/**
	 * 減価償却累計額
	 * 
	 * @param tradeList 資産履歴リスト
	 * @param deprList 減価償却履歴リスト
	 * @param tukido 対象月度
	 * @return 減価償却累計額
	 */
	public BigDecimal getLtdDeprAmountAt(List<FaTradeDtl> tradeList, List<FaDeprDtl> deprList,
		int tukido) {
		FaTradeDtl currentTrade = getCurrentTrade(tradeList);

		// Starts from the current trade's opening accumulated depreciation, then adds the
		// theoretical cost of months 1 to tukido from every detail in deprList, with no filter by
		// year or department.
		BigDecimal ltdDeprAmount = avoidNullBigDecimal(currentTrade.getBEGIN_DEPR_COST());

		// 償却費
		for (int i = 1; i <= tukido; i++) {
			for (FaDeprDtl deprDtl : deprList) {
				ltdDeprAmount = ltdDeprAmount.add(avoidNullBigDecimal(deprDtl.getRironCostAt(i)));
			}
		}

		// 期首償却累計額以外の償却累計額
		for (FaTradeDtl trade : tradeList) {
			// 増価
			ltdDeprAmount = ltdDeprAmount.add(avoidNullBigDecimal(trade.getINC_DEPR_COST()));

			// 減価
			ltdDeprAmount = ltdDeprAmount.subtract(avoidNullBigDecimal(trade.getDEC_DEPR_COST()));
		}

		// Increases and decreases of accumulated depreciation come from every trade in tradeList
		// whatever its month, so the tukido limit applies only to the monthly cost part.
		return ltdDeprAmount;
	}

	/**
	 * 償却開始月度.
	 * 
	 * @param trade
	 * @return 償却開始月度
	 */
	public int getDeprStartTukido(FaTradeDtl trade) {
		// Removal, sale and impairment records begin depreciating the month after their TUKIDO_T;
		// e.g. a sale in month 5 starts at 6, while any other kind starts in its own month.
		if (FaConst.TRADE_REMOVE == trade.getTRANSACT_KBN()
			|| FaConst.TRADE_SELL == trade.getTRANSACT_KBN()
			|| FaConst.TRADE_IMPAIRMENT == trade.getTRANSACT_KBN()//
		) {
			// 取引区分が4、5、6の場合の償却開始月度は、「月度＋１」とする
			return trade.getTUKIDO_T() + 1;
		}

		return trade.getTUKIDO_T();
	}

	/**
	 * BigDecimalのnullをさける、nullの場合ゼロを作成する.
	 * 
	 * @param value
	 * @return result not null
	 */
	private BigDecimal avoidNullBigDecimal(BigDecimal value) {
		if (value == null) {
			// Null amounts are read as zero so the summing loops above can add without checks.
			return new BigDecimal(0);
		}
		return value;
	}

	/**
	 * 減価償却明細の初期化する.
	 * 
	 * @param currentTrade
	 * @return 減価償却明細
	 */
	public FaDeprDtl getDefaultDeprDtl(FaTradeDtl currentTrade) {
		// Builds a fresh detail carrying only the key fields of the trade; no monthly amounts are
		// set here, and allocateDepr fills them per department.
		FaDeprDtl deprDtl = new FaDeprDtl();
		deprDtl.setKAI_CODE(currentTrade.getKAI_CODE());
		deprDtl.setNENDO(currentTrade.getNENDO());
		deprDtl.setBOOK_NO(currentTrade.getBOOK_NO());
			deprDtl.setASSET_NO(currentTrade.getASSET_NO());
		deprDtl.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
		deprDtl.setDEP_CODE(currentTrade.getDEP_CODE());
			deprDtl.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());
		return deprDtl;
	}

	/**
	 * 減価償却明細の初期化する.
	 * 
	 * @param currentTrade
	 * @param deprDtl 減価償却明細
	 */
	public void setDefaultDeprDtl(FaTradeDtl currentTrade, FaDeprDtl deprDtl) {
		deprDtl.setKAI_CODE(currentTrade.getKAI_CODE());
		deprDtl.setNENDO(currentTrade.getNENDO());
		deprDtl.setBOOK_NO(currentTrade.getBOOK_NO());
			deprDtl.setASSET_NO(currentTrade.getASSET_NO());
		deprDtl.setASSET_SUB_NO(currentTrade.getASSET_SUB_NO());
		deprDtl.setDEP_CODE(currentTrade.getDEP_CODE());
			deprDtl.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());

		// For a move-to record, e.g. TUKIDO_T 4, months 1 to 3 of the detail are zeroed, while
		// months from TUKIDO_T on keep their amounts.
		if (FaConst.TRADE_MOVE_TO == currentTrade.getTRANSACT_KBN()) {
			// 取引区分3の場合、当月度より前の理論償却費をゼロとする
			for (int i = 1; i < currentTrade.getTUKIDO_T(); i++) {
				deprDtl.setRironCostAt(i, BigDecimal.ZERO);
			}
		}
	}

	/**
	 * 資産の期償却月数.
	 * 
	 * @param book 資産
	 * @return 期償却月数
	 */
	public int getAnnDeprMonthCount(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();

		int deprMonthCount = 0;
		for (FaTradeDtl trade : book.getTradeList()) {

			if (currentTrade.getNENDO() != trade.getNENDO())
				continue;

			// Months before the current year's acquisition month are not counted; e.g. acquisition
			// in month 4 gives 12 - 3 = 9. If several acquisition trades fall in that year the
			// last one counts, and with none the result is 12.
			if (FaConst.TRADE_ACQUISITION == trade.getTRANSACT_KBN()) {
				deprMonthCount = trade.getTUKIDO_T() - 1;
			}
		}

		return 12 - deprMonthCount;
	}

	/**
	 * 償却開始月度.
	 * 
	 * @param book
	 * @return 償却開始月度
	 */
	public int getDeprStartTukido(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();

		for (FaTradeDtl trade : book.getTradeList()) {

			if (currentTrade.getNENDO() != trade.getNENDO())
				continue;

			// Returns the month of the first acquisition trade in the current year, or 1 when no
			// acquisition trade falls in that year.
			if (FaConst.TRADE_ACQUISITION == trade.getTRANSACT_KBN()) {
				return trade.getTUKIDO_T();
			}
		}

		return 1;
	}

	/**
	 * 減価償却を部門毎に按分する.
	 * 
	 * @param trade
	 * @param depr
	 * @param keyCurrencyDegit
	 * @return 減価償却
	 */
	public List<FaDeprDtl> allocateDepr(FaTradeDtl trade, FaDeprDtl depr, int keyCurrencyDegit) {

		List<FaDeprDtl> deprList = new ArrayList<FaDeprDtl>();

		// CHARGE_RATE is taken as a percentage, hence the divisor 100.
		BigDecimal bunbo = new BigDecimal("100");
		for (int i = 0; i < trade.getTradeSubDtlList().size(); i++) {
			FaTradeSubDtl tradeSub = trade.getTradeSubDtlList().get(i);

			FaDeprDtl deprDtl = getDefaultDeprDtl(trade);
			deprDtl.setCHARGE_DEP_CODE(tradeSub.getCHARGE_DEP_CODE());

			for (int tukido = 1; tukido <= 12; tukido++) {

				BigDecimal deprAmount = depr.getRironCostAt(tukido);

				// 最後の部門は按分済み金額との差額とする
				if (i == trade.getTradeSubDtlList().size() - 1) {
					// The last department takes the total minus what earlier ones got, so rounding
					// leftovers land there and the parts sum to the total; e.g. 1000 at rates
					// 33.33, 33.33, 33.34 with zero digits gives 333, 333 and 334. A single
					// department gets the full amount whatever its rate.
					deprAmount = deprAmount.subtract(getSumDeprAmountAt(deprList, tukido));

				} else {
					deprAmount = deprAmount.multiply(tradeSub.getCHARGE_RATE());
					// Rounded half up to keyCurrencyDegit places, the caller's digits rather than
					// the field.
					deprAmount = deprAmount.divide(bunbo, keyCurrencyDegit, BigDecimal.ROUND_HALF_UP);
				}

				deprDtl.setRironCostAt(tukido, deprAmount);
			}
			deprList.add(deprDtl);
		}

		return deprList;
	}

	/**
	 * 月度毎の償却費合計を取得する.
	 * 
	 * @param deprList 計算後の償却履歴
	 * @param tukido 月度
	 * @return 償却費
	 */
	private BigDecimal getSumDeprAmountAt(List<FaDeprDtl> deprList, int tukido) {

		// Sums only departments already allocated, which excludes the one now being built.
		BigDecimal rt = BigDecimal.ZERO;
		for (FaDeprDtl depr : deprList) {

			rt = rt.add(depr.getRironCostAt(tukido));
		}

		return rt;
	}

	/**
	 * 資産に償却履歴を変更する.
	 * 
	 * @param deprList 旧償却
	 * @param newDeprList 新償却
	 * @param nendo 対象年度
	 * @param deprStartMonth 償却開始月度
	 * @param keijyoTukido 計上月度
	 * @return 償却履歴
	 */
	public List<FaDeprDtl> getMergedDeprList(List<FaDeprDtl> deprList,
		List<FaDeprDtl> newDeprList, int nendo, int deprStartMonth, int keijyoTukido) {

		// 新規履歴かの結びつけ
		if (newDeprList != null) {
			// A new detail matches an old one when year, DEP_CODE, ASSETKIND_CODE and
			// CHARGE_DEP_CODE are all equal; matched old details get months deprStartMonth to 12
			// overwritten and keep earlier months. deprList is changed in place and must accept
			// add.
			for (FaDeprDtl newDepr : newDeprList) {
				boolean isExists = false;
				for (FaDeprDtl oldDepr : deprList) {
					if (newDepr.getNENDO() == oldDepr.getNENDO() //
						&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE()) //
						&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE()) //
						&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE()) //
					) {

						for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
							oldDepr.setRironCostAt(tukido, newDepr.getRironCostAt(tukido));
						}

						isExists = true;
					}
				}

				// 追加
				if (!isExists) {
					// Unmatched new details are appended, so the second pass below finds them
					// matched and leaves them as they are.
					deprList.add(newDepr);
				}
			}
		}

		// 明細リストの調整　※対象月度のみ計上する
		for (FaDeprDtl oldDepr : deprList) {
			// Old details of the target year that no new detail matches, such as a charge
			// department no longer present, get zero from deprStartMonth on.
			if (nendo == oldDepr.getNENDO()) {
				boolean isExists = false;

				if (newDeprList != null) {
					for (FaDeprDtl newDepr : newDeprList) {

						if (newDepr.getNENDO() == oldDepr.getNENDO() //
							&& newDepr.getDEP_CODE().equals(oldDepr.getDEP_CODE())//
							&& newDepr.getASSETKIND_CODE().equals(oldDepr.getASSETKIND_CODE())//
							&& newDepr.getCHARGE_DEP_CODE().equals(oldDepr.getCHARGE_DEP_CODE())//
						) {
							isExists = true;
						}
					}
				}

				if (!isExists) {
					// 新償却にない明細は償却開始月度以降をゼロとする
					for (int tukido = deprStartMonth; tukido <= 12; tukido++) {
						oldDepr.setRironCostAt(tukido, BigDecimal.ZERO);
					}
				}
			}
		}

		// 表示用の計上過去残を作成
		deprList = setKeijyoAmount(deprList, nendo, keijyoTukido);

		return deprList;

	}

	/**
	 * 計上費を作成する.
	 * 
	 * @param deprList 償却履歴
	 * @param nendo 年度
	 * @param keijyoTukido 計上月度
	 * @return 償却履歴リスト
	 */
	public List<FaDeprDtl> setKeijyoAmount(List<FaDeprDtl> deprList, int nendo, int keijyoTukido) {

		// 表示用の計上過去残を作成
		for (FaDeprDtl depr : deprList) {
			if (nendo == depr.getNENDO()) {

				// Months after keijyoTukido take their theoretical amount as posted amount, and
				// months before it keep what was already posted.
				for (int tukido = keijyoTukido + 1; tukido <= 12; tukido++) {
					depr.setKeijyoCostAt(tukido, depr.getRironCostAt(tukido));
				}

				BigDecimal keijyoTotal = BigDecimal.ZERO;
				for (int tukido = 1; tukido < keijyoTukido; tukido++) {
					keijyoTotal = keijyoTotal.add(depr.getKeijyoCostAt(tukido));
				}

				BigDecimal rironTotal = BigDecimal.ZERO;
				for (int tukido = 1; tukido <= keijyoTukido; tukido++) {
					rironTotal = rironTotal.add(depr.getRironCostAt(tukido));
				}

				// The posting month takes the theoretical total through that month minus what was
				// posted earlier, so any catch-up lands there; e.g. keijyoTukido 3, theoretical
				// 100 a month, posted 100 and 0 in months 1 and 2 gives 300 - 100 = 200.
				depr.setKeijyoCostAt(keijyoTukido, rironTotal.subtract(keijyoTotal));
			}
		}
		return deprList;
	}

	/**
	 * <br>
	 * [機 能 説 明] メモリー値取得処理<br>
	 * [必須引数説明] なし<br>
	 * [返 り 値]<br>
	 * [処 理 概 要] 例：keyCurrencyDecimalPoint = 1の場合 メモリー値 = 0.1 keyCurrencyDecimalPoint = 2の場合 メモリー値
	 * = 0.01 <br>
	 * [備 考] <br>
	 */
	public BigDecimal getMemorandumValue() {

		// Multiplies ten by 0.1 one more time than keyCurrencyDecimalPoint, so 2 digits takes
		// three steps to about 0.01 before DecimalUtil.truncateNum cuts it to 2 places.
		BigDecimal rt = BigDecimal.TEN;
		BigDecimal zeroPointOne = new BigDecimal(0.1);

		// メモリー値取得
		for (int i = 0; i <= keyCurrencyDecimalPoint; i++) {
			rt = rt.multiply(zeroPointOne);
		}

		// 丸めて出力
		return DecimalUtil.truncateNum(rt, keyCurrencyDecimalPoint);

	}

	/**
	 * 現在の帳簿
	 * @param book
	 * @return 現在の帳簿
	 */
	public BigDecimal getCurrentBoka(FaBook book) {

		// Book value at the month before the current trade's start month plus the change recorded
		// at the start month; e.g. a sale with TUKIDO_T 5 starts at 6, so month 5's value plus
		// month 6's change.
		BigDecimal currentBoka = null;

		// 期首帳簿金額
		currentBoka =
			book.getBokaAt(getDeprStartTukido(book.getCurrentTrade()) - 1);

		// 期首以外帳簿の予定を算出
		currentBoka =
			currentBoka.add(book
				.getIncreaseAndDecreaseBokaCostAt(getDeprStartTukido(book
					.getCurrentTrade())));

		return currentBoka;
	}

	/**
	 * @return keyCurrencyDecimalPoint
	 */
	public int getKeyCurrencyDecimalPoint() {
		return keyCurrencyDecimalPoint;
	}

	/**
	 * @param keyCurrencyDecimalPoint 設定する keyCurrencyDecimalPoint
	 */
	public void setKeyCurrencyDecimalPoint(int keyCurrencyDecimalPoint) {
		this.keyCurrencyDecimalPoint = keyCurrencyDecimalPoint;
	}

	/**
	 * @return acqDate
	 */
	public Date getAcqDate() {
		return acqDate;
	}

	/**
	 * @param acqDate 設定する acqDate
	 */
	public void setAcqDate(Date acqDate) {
		this.acqDate = acqDate;
	}

}
