package jp.co.zaltefen.trans.account.fa.logic.depr;

/**
 * 定額法（無形固定資産、2007年4月1日以降取得）.
 * 計算は旧定額法（無形）と同じで、償却率は DeprRateGetter が定額法の表から取る。
 */
public class FixedAmountIntangibleDepreciation extends OldFixedAmountIntangibleDepreciation {

	/**
	 * コンストラクタ
	 * @param kaiCode 会社コード
	 */
	public FixedAmountIntangibleDepreciation(String kaiCode) {
		super(kaiCode);
	}
}
