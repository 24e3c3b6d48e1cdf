/*
 * An enum of customer kinds with a single member, NONE, whose code value is 0.
 */
package jp.co.zaltefen.trans2.define;

/**
 * 取引先の区分.
 */
public enum CustomerType {
	/** なし */
	NONE(0);

	/** コード値 */
	public final int value;

	private CustomerType(int value) {
		this.value = value;
	}
}
