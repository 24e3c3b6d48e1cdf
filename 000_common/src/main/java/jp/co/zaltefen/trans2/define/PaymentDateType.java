/*
 * An enum of payment date kinds with a single member, TEMPORARY, whose code value is 0.
 */
package jp.co.zaltefen.trans2.define;

/**
 * 支払日の区分.
 */
public enum PaymentDateType {
	/** 臨時 */
	TEMPORARY(0);

	/** コード値 */
	public final int value;

	private PaymentDateType(int value) {
		this.value = value;
	}
}
