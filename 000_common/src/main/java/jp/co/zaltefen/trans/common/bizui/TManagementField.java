/*
 * Management code field on KNR_MST that limits lookups to one management slot by setting KNR_FLAG
 * to the given number, e.g. 3 gives "3".
 */
package jp.co.zaltefen.trans.common.bizui;

/**
 * 管理(1～6)フィールド.
 */
public class TManagementField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @param no 管理の番号(1～6)
	 */
	public TManagementField(int no) {
		super("KNR_MST", "KNR", new int[] { 1, 3, 4 });
		ctrl.setCondition("KNR_FLAG", String.valueOf(no));
	}
}
