package jp.co.zaltefen.trans.account.define;

/**
 * 税抜/税込区分
 */
public enum TaxDivision {

	/** 税抜 */
	TAX_EXCLUSIVE(0),

	/** 税込 */
	TAX_INCLUSIVE(1),

	/** 非課税 */
	TAX_FREE(2);

	/** */
	private int taxDiv;

	/**
	 * コンストラクタ
	 * @param div
	 */
	private TaxDivision(int div) {
		this.taxDiv = div;
	}

	/**
	 * メッセージID取得
	 * @return メッセージID
	 */
	public String getWordID() {

		switch (this) {
			case TAX_EXCLUSIVE:
				return "C00337";
			case TAX_INCLUSIVE:
				return "C00023";
			case TAX_FREE:
				return "C01971";
			// Reached only by a constant added without its own case here; callers would then get
			// an empty word ID.
			default:
				return "";
		}
	}

	/**
	 * @return taxDiv
	 */
	public int getTaxDiv() {
		return taxDiv;
	}

}
