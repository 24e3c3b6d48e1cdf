/*
 * An enum of currency kinds with a single member, KEY, whose code value is 0.
 */
package jp.co.zaltefen.trans2.define;

/**
 * 通貨の種類.
 */
public enum CurrencyType {
	/** 基軸通貨 */
	KEY(0);

	/** コード値 */
	public final int value;

	private CurrencyType(int value) {
		this.value = value;
	}
}
