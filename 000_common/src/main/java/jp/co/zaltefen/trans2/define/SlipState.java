package jp.co.zaltefen.trans2.define;

/**
 * 伝票の更新区分.
 */
public enum SlipState {
	/** 登録 */
	ENTRY(1),
	/** 現場承認 */
	FIELD_APPROVE(2),
	/** 承認 */
	APPROVE(3),
	/** 更新 */
	UPDATE(4);

	/** コード値 */
	public final int value;

	private SlipState(int value) {
		this.value = value;
	}
}
