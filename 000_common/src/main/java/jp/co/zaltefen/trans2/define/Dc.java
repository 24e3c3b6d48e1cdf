package jp.co.zaltefen.trans2.define;

/**
 * 貸借区分.
 */
public enum Dc {
	/** 借方 */
	DEBIT(0),
	/** 貸方 */
	CREDIT(1);

	/** コード値 */
	public final int value;

	private Dc(int value) {
		this.value = value;
	}
}
