package jp.co.zaltefen.trans.owner.model.shipBudget;

/**
 * get() compares the int code, not the ordinal, and an unmatched code yields null instead of an
 * exception.
 */
public enum InputStatus {

	/**
	 * Excel以外で入力するDB
	 */
	DEFAULT(0),
	/**
	 * Excelインポートして入力する
	 */
	INPUT(1),
	/**
	 * シミュレーション
	 */
	SIMULATE(2);

	/**
	 * 値
	 */
	public int code;

	/**
	 * コンストラクタ.
	 * 
	 * @param code 値
	 */
	InputStatus(int code) {
		this.code = code;
	}

	/**
	 * コード取得.
	 * 
	 * @param code
	 * @return コード 該当無しの場合null
	 */
	public static InputStatus get(int code) {
		for (InputStatus one : InputStatus.values()) {
			if (one.code == code) {
				return one;
			}
		}
		return null;
	}
}
