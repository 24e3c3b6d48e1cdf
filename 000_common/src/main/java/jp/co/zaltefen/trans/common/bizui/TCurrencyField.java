/*
 * Code entry field for the CUR_MST master, with key prefix CUR and result positions 1, 3 and 4.
 */
package jp.co.zaltefen.trans.common.bizui;

/**
 * 通貨フィールド.
 */
public class TCurrencyField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TCurrencyField() {
		super("CUR_MST", "CUR", new int[] { 1, 3, 4 });
	}
}
