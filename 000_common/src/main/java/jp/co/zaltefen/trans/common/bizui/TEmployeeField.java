/*
 * Code entry field for the EMP_MST master, with key prefix EMP and result positions 1, 3 and 4.
 */
package jp.co.zaltefen.trans.common.bizui;

/**
 * 社員フィールド.
 */
public class TEmployeeField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TEmployeeField() {
		super("EMP_MST", "EMP", new int[] { 1, 3, 4 });
	}
}
