package jp.co.zaltefen.trans.account.define;

/**
 * 支払区分
 */
public enum PaymentDivision {

	/** 臨時 */
	TEMPORARY("00"),

	/** 定時 */
	ONTIME("10");

	/** 区分値 */
	private String paymentDiv;

	/**
	 * コンストラクタ
	 * @param div 区分値
	 */
	private PaymentDivision(String div) {
		this.paymentDiv = div;
	}

	/**
	 * 区分値から支払区分を取得
	 * @param div 区分値
	 * @return 支払区分 (該当なしは null)
	 */
	public static PaymentDivision get(String div) {
		for (PaymentDivision value : values()) {
			if (value.paymentDiv.equals(div)) {
				return value;
			}
		}
		return null;
	}

	/**
	 * メッセージID取得
	 * @return メッセージID
	 */
	public String getWordID() {

		switch (this) {
			case TEMPORARY:
				return "C00555";
			case ONTIME:
				return "C00380";
			default:
				return "";
		}
	}

	/**
	 * @return 区分値
	 */
	public String getPaymentDiv() {
		return paymentDiv;
	}
}
