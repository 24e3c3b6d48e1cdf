package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;

/**
 * 定額法（2007年4月1日以降取得）.
 * 残存価額なしで取得価額 × 償却率（DeprRateGetter の定額法の表）を償却し、備忘価額（基軸通貨の最小単位）まで償却する。
 * 無形資産の定額法と同じ計算で、最終簿価だけが異なる。
 */
public class FixedAmountDepreciation extends OldFixedAmountIntangibleDepreciation {

	/**
	 * コンストラクタ
	 * @param kaiCode 会社コード
	 */
	public FixedAmountDepreciation(String kaiCode) {
		super(kaiCode);
	}

	/**
	 * 最終簿価（備忘価額）
	 * @return 基軸通貨の最小単位（小数点桁数 0 なら 1）
	 */
	@Override
	public BigDecimal getMemorandumValue() {
		return BigDecimal.ONE.movePointLeft(keyCurrencyDecimalPoint);
	}
}
