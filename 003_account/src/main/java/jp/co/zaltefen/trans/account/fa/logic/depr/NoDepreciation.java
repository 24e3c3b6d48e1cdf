/*
 * Handles assets that are not depreciated. It zeroes the current trade's revised cost, rate,
 * guarantee, salvage and limit fields, then merges no new detail into the book's depreciation
 * list, starting at the trade's depreciation start month. The comment there says this leaves those
 * months at zero.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;

/**
 * 非減価償却（土地など）. 償却開始月度以降の償却費をゼロとする。
 */
public class NoDepreciation extends DepreciationMethod {

	/**
	 * コンストラクタ
	 * @param companyCode 会社コード
	 */
	public NoDepreciation(String companyCode) {
		super(companyCode);
	}

	/**
	 * 資産を減価償却する（償却しない）.
	 * 
	 * @param book 資産
	 * @return 結果資産
	 */
	@Override
	public FaBook depreciate(FaBook book) {
		FaTradeDtl currentTrade = book.getCurrentTrade();

		currentTrade.setREV_COST(BigDecimal.ZERO);
		currentTrade.setDEPR_RATE(BigDecimal.ZERO);
		currentTrade.setDEPR_ASSURE_COST(BigDecimal.ZERO);
		currentTrade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		currentTrade.setDEPR_LIM_AMOUNT(BigDecimal.ZERO);

		// 新償却なし：その年度の明細の償却開始月度以降をゼロとする
		book.setDeprList(super.getMergedDeprList(book.getDeprList(),
			null,
			currentTrade.getNENDO(),
			super.getDeprStartTukido(currentTrade),
			currentTrade.getTUKIDO_S()));

		return book;
	}
}
