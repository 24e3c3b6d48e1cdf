package jp.co.zaltefen.trans.owner.model.shipBudget;

public enum ShipType {

	/**
	 * PCC計画運航
	 */
	PCC("01", "C02253"),

	/**
	 * PC設計運航
	 */
	PC("02", "C02254"),

	/**
	 * BC傭船運航
	 */
	BC("03", "C02255"),

	/**
	 * CONTAINER/JV
	 */
	CONTAINER("04", "C02256"),

	/**
	 * crude oil タンカー変動型運航
	 */
	CRUDE("05", "C02257");

	/**
	 * コード
	 */
	public String code;

	/**
	 * WordID
	 */
	public String wordID;

	/**
	 * コンストラクタ.
	 * 
	 * @param code コード
	 * @param wordID WordID
	 */
	ShipType(String code, String wordID) {
		this.code = code;
		this.wordID = wordID;
	}

	/**
	 * コード取得.
	 * 
	 * @param code
	 * @return コード 該当無しの場合null
	 */
	public static ShipType get(String code) {
		for (ShipType one : ShipType.values()) {
			if (one.code.equals(code)) {
				return one;
			}
		}
		return null;
	}

	/**
	 * 単位のWordID取得
	 * 
	 * @return WordID
	 */
	public String getUnitWordID() {
		// PCC and CONTAINER share one unit word ID, and PC, BC and CRUDE share another. The empty
		// default remains only for a constant added without a branch.
		String unitWordID = "";

		// PCC計画運航　又は　CONTAINER/JV
		if (equals(PCC) || equals(CONTAINER)) {
			unitWordID = "C02242";
		}
		// PC設計運航又はBC傭船運航又はcrude oil タンカー変動型運航
		else if (equals(PC) || equals(BC) || equals(CRUDE)) {
			unitWordID = "C02243";
		}

		return unitWordID;
	}

}
