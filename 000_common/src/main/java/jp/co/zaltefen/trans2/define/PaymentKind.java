package jp.co.zaltefen.trans2.define;

/**
 * 支払の種類.
 */
public enum PaymentKind {
	/** 現金 */
	EX_PAY_CASH(0),
	/** 消込 */
	EX_PAY_ERASE(1),
	/** 相殺 */
	EX_PAY_OFFSET(2),
	/** 海外送金 */
	EX_PAY_REMITTANCE_ABROAD(3),
	/** その他 */
	OTHER(9);

	/** コード値 */
	public final int value;

	private PaymentKind(int value) {
		this.value = value;
	}
}
