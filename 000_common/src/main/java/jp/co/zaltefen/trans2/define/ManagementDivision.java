package jp.co.zaltefen.trans2.define;

/**
 * 管理の区分(部門、管理区分1～6).
 */
public enum ManagementDivision {
	/** 部門 */
	Department(0),
	/** 管理1 */
	Management1(1),
	/** 管理2 */
	Management2(2),
	/** 管理3 */
	Management3(3),
	/** 管理4 */
	Management4(4),
	/** 管理5 */
	Management5(5),
	/** 管理6 */
	Management6(6);

	/** コード値 */
	public final int value;

	private ManagementDivision(int value) {
		this.value = value;
	}

	/**
	 * @param value コード値
	 * @return 区分(該当なしは null)
	 */
	public static ManagementDivision getDivision(int value) {
		for (ManagementDivision d : values()) {
			if (d.value == value) {
				return d;
			}
		}
		return null;
	}
}
