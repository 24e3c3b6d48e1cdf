package jp.co.zaltefen.trans2.define;

/**
 * 換算の端数処理(会社マスタの RATE_KBN: 0 切り捨て、1 切り上げ、2 四捨五入).
 */
public enum ExchangeFraction {
	/** 切り捨て */
	TRUNCATE(0),
	/** 切り上げ */
	ROUND_UP(1),
	/** 四捨五入 */
	ROUND_OFF(2);

	/** コード値 */
	public final int value;

	private ExchangeFraction(int value) {
		this.value = value;
	}
}
