/*
 * Code entry field for the KMT_MST master, with key prefix KMT and result positions 1, 3 and 4.
 */
package jp.co.zaltefen.trans.common.bizui;

/**
 * 科目体系フィールド.
 */
public class TItemSystemField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TItemSystemField() {
		super("KMT_MST", "KMT", new int[] { 1, 3, 4 });
	}
}
