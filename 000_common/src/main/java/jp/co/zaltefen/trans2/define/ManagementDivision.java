package jp.co.zaltefen.trans2.define;

/**
 * 管理の区分(部門、管理区分1～6).
 */
public enum ManagementDivision {
	/** 部門 */
	Department(1),
	/** 管理1 */
	Management1(2),
	/** 管理2 */
	Management2(3),
	/** 管理3 */
	Management3(4),
	/** 管理4 */
	Management4(5),
	/** 管理5 */
	Management5(6),
	/** 管理6 */
	Management6(7);

	/** コード値(OW0230 が OW_CTL_MST.VESSEL_LINK_KBN に保存する、一覧の位置 + 1) */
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
