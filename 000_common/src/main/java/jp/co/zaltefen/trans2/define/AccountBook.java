/*
 * An enum of account book kinds with a single member, BOTH, whose code value is 0.
 */
package jp.co.zaltefen.trans2.define;

/**
 * 帳簿の区分.
 */
public enum AccountBook {
	/** 両方 */
	BOTH(0);

	/** コード値 */
	public final int value;

	private AccountBook(int value) {
		this.value = value;
	}
}
