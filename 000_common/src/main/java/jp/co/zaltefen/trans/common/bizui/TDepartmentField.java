package jp.co.zaltefen.trans.common.bizui;

/**
 * 部門フィールド. 既定は入力部門だけを引く.
 */
public class TDepartmentField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TDepartmentField() {
		super("BMN_MST", "DEP", new int[] { 1, 3, 4 });
		setSumDepartment(false);
	}

	/**
	 * @param bool true: 集計部門も引く
	 */
	public void setSumDepartment(boolean bool) {
		ctrl.setCondition("BMN_KBN", bool ? "" : "0");
	}

	/**
	 * @param bool true: 無いコードを拒む
	 */
	public void setChekcMode(boolean bool) {
		setCheckMode(bool);
	}
}
