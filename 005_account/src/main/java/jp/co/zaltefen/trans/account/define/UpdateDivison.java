package jp.co.zaltefen.trans.account.define;

/**
 * 更新区分
 */
public enum UpdateDivison {

	/** 登録依頼 */
	REGIST(1),

	/** 承認領域 */
	APPROVE_FIELD(2),

	/** 申請済 */
	APPROVE(3),

	/** 更新済 */
	UPDATE(4),

	/** 更新却下領域 */
	DENY_FIELD(11),

	/** 却下 */
	DENY_ACCOUNT(12);

	/** コード */
	private int updkbn;

	/**
	 * コンストラクタ
	 * @param upd
	 */
	private UpdateDivison(int upd) {
		this.updkbn = upd;
	}

	/**
	 * コード値から選択。
	 * @param _updkbn コード値
	 * @return UpdateDivison
	 */
	public static UpdateDivison get(int _updkbn) {

		// Keep these cases in step with the constructor codes, so get(x.getUpdkbn()) returns x.
		switch (_updkbn) {
			case 1:
				return REGIST;

			case 2:
				return APPROVE_FIELD;

			case 3:
				return APPROVE;

			case 4:
				return UPDATE;

			case 11:
				return DENY_FIELD;

			case 12:
				return DENY_ACCOUNT;

			// Unlisted codes, including 5 to 10, give null, so callers must check the result.
			default:
				return null;
		}
	}

	/**
	 * @return updkbn
	 */
	public int getUpdkbn() {
		return updkbn;
	}

}
