package jp.co.zaltefen.trans.owner.model.shipBudget;

/**
 * The comparator orders errors within one row by declaration order, so reordering these constants
 * changes the sorted error list.
 */
public enum ShipBudgetError {

	/**
	 * 指定したファイルがありません
	 */
	FILE(0),

	/**
	 * 指定したキャッシュフロー項目に合わないタイプ
	 */
	AMOUNT_TYPE(1),

	/**
	 * 指定したキャッシュフロー項目が存在しない
	 */
	ITEM_NOT_EXISTS(2),

	/**
	 * データなし
	 */
	NO_DATA(3);

	/**
	 * 値
	 */
	public int value;

	/**
	 * コンストラクタ.
	 * 
	 * @param value 値
	 */
	ShipBudgetError(int value) {
		this.value = value;
	}

	/**
	 * コード取得.
	 * 
	 * @param value
	 * @return コード 該当無しの場合null
	 */
	public static ShipBudgetError getError(int value) {
		for (ShipBudgetError one : ShipBudgetError.values()) {
			if (one.value == value) {
				return one;
			}
		}
		return null;
	}
}
