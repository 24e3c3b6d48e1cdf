/*
 * A TMasterField over ENV_MST. setBln makes it editable only for Boolean.TRUE, so null locks it
 * just as false does.
 */
package jp.co.zaltefen.trans.common.bizui;

/**
 * 計上会社フィールド.
 */
public class TAppropriateCompanyField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TAppropriateCompanyField() {
		super("ENV_MST", "KAI", new int[] { 0, 2, 2 });
	}

	/**
	 * @param bln true: 他社への計上を許す(会社コードの入力と参照を使える)
	 */
	public void setBln(Boolean bln) {
		setEditable(Boolean.TRUE.equals(bln));
	}
}
