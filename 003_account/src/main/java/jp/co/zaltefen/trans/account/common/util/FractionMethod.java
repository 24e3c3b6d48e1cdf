package jp.co.zaltefen.trans.account.common.util;

/**
 * 端数処理
 */
public enum FractionMethod {
	
	/** 切り上げ */
	ceiling,

	/** 四捨五入 */
	round,

	/** 切り捨て */
	truncate;

	
	/**
	 * 端数処理の取得
	 * 
	 * @param fractionMethod 端数処理 
	 * @return 端数処理
	 */
	public static FractionMethod getFractionMethod(String fractionMethod) {
		// Only the exact lower-case constant names match; anything else, including null, returns
		// null.
		if ("truncate".equals(fractionMethod)) return truncate;
		if ("ceiling".equals(fractionMethod)) return ceiling;
		if ("round".equals(fractionMethod)) return round;
		return null;
	}

}
