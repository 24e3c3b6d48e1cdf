/*
 * An enum for the rate conversion direction, with codes 0 and 1. CompanyManagerImpl maps only 1 to
 * DIVISION and any other value to MULTIPLICATION.
 */
package jp.co.zaltefen.trans2.define;

/**
 * 換算方式(0:掛け算、それ以外:割り算).
 */
public enum ConvertType {
	/** 掛け算 */
	MULTIPLICATION(0),
	/** 割り算 */
	DIVISION(1);

	/** コード値 */
	public final int value;

	private ConvertType(int value) {
		this.value = value;
	}
}
