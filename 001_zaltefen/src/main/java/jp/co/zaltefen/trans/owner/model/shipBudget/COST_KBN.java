package jp.co.zaltefen.trans.owner.model.shipBudget;

/**
 * 費用区分
 */
public enum COST_KBN {

	/**
	 * マネージャ費用
	 */
	MANAGER("01"),

	/**
	 * オーナー費用
	 */
	OWNER("02");

	/**
	 * コード
	 */
	public String code;

	/**
	 * コンストラクタ.
	 * 
	 * @param code コード
	 */
	COST_KBN(String code) {
		this.code = code;
	}

	/**
	 * コード取得.
	 * 
	 * @param code
	 * @return 該当無し場合null
	 */
	public static COST_KBN get(String code) {
		// Linear search over both constants; a null or unknown code returns null rather than
		// throwing.
		for (COST_KBN one : COST_KBN.values()) {
			if (one.code.equals(code)) {
				return one;
			}
		}
		return null;
	}
}
