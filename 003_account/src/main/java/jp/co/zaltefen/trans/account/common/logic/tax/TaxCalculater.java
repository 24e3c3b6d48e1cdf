/*
 * Computes the consumption tax for one line amount. It first returns zero when the amount, the tax
 * class or the tax master rules tax out. Otherwise it works out the raw tax to ten decimal places,
 * using the exclusive or the inclusive formula, and rounds it to the currency's decimal digits.
 * The rounding rule comes from the company master, chosen by whether the tax master entry is for
 * sales or purchases.
 */
package jp.co.zaltefen.trans.account.common.logic.tax;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

/**
 * 税額を計算するクラス。
 */
public class TaxCalculater {
	
	/**
	 * 税額の計算
	 * 
	 * @param amount 明細金額 
	 * @param zeiKbn 消費税区分
	 * @param zei 税マスタ
	 * @param cmpMst 会社マスタ
	 * @param currencyMaster 通貨マスタ
	 * 
	 * @return 税額計算の結果
	 */
	public static BigDecimal getTaxAmount(BigDecimal amount, int zeiKbn, SZEI_MST zei, CMP_MST cmpMst,
		CUR_MST currencyMaster) {

		if (null == amount) return BigDecimal.ZERO;
		// 税区分なし場合
		if (AccountConst.ZEI_KBN_NONE == zeiKbn) return BigDecimal.ZERO;
		// 税マスタなし場合
		if ((null == zei) || (AccountConst.ZEI_US_KBN_NONE == zei.getUS_KBN()) || (null == zei.getZEI_RATE())) return BigDecimal.ZERO;

		BigDecimal taxAmount = null;

		if (zeiKbn == AccountConst.ZEI_KBN_OUT) {
			// Exclusive tax is amount × rate / 100; for example 1000 at rate 10 gives 10000 / 100
			// = 100. Scale 10 keeps intermediate precision, and mode 5 is BigDecimal's
			// ROUND_HALF_DOWN.
			taxAmount = amount.multiply(new BigDecimal(zei.getZEI_RATE().toString()));
			taxAmount = taxAmount.divide(new BigDecimal("100"), 10, 5);
		} else {
			// Every zeiKbn other than OUT reaches this branch, including IN and any unknown code.
			// Inclusive tax is amount × rate / (rate + 100); for example 1100 at rate 10 gives
			// 11000 / 110 = 100.
			taxAmount = amount.multiply(new BigDecimal(zei.getZEI_RATE().toString()));
			taxAmount = taxAmount.divide(new BigDecimal(zei.getZEI_RATE().toString()).add(new BigDecimal("100")),
				10, 5);
		}

		int fraction = 0;
		// Sales entries use the company's KU_KBN rule. Every other US_KBN value, including
		// purchase, uses KB_KBN.
		if (AccountConst.ZEI_US_KBN_URI == zei.getUS_KBN()) {
			fraction = cmpMst.getKU_KBN();
		} else {
			fraction = cmpMst.getKB_KBN();
		}

		switch (fraction) {
			// 切捨て
			case AccountConst.ZEI_FRACTION_ROUND_DOWN:
				taxAmount = DecimalUtil.truncateNum(taxAmount, currencyMaster.getDEC_KETA());
				break;
			// 切上げ
			case AccountConst.ZEI_FRACTION_ROUND_UP:
				taxAmount = DecimalUtil.ceilingNum(taxAmount, currencyMaster.getDEC_KETA());
				break;
			// 四捨五入
			case AccountConst.ZEI_FRACTION_ROUND_HALF_UP:
			// Any fraction code other than the round-down and round-up codes falls through to
			// roundNum, so an unexpected company setting still gets rounded.
			default:
				taxAmount = DecimalUtil.roundNum(taxAmount, currencyMaster.getDEC_KETA());
				break;
		}

		return taxAmount;
	}
}
