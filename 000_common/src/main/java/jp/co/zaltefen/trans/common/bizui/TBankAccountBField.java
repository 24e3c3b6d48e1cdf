/*
 * A TMasterField over AP_CBK_MST with the same constructor arguments as TBankAccountField, but
 * without its extra methods.
 */
package jp.co.zaltefen.trans.common.bizui;

/**
 * 銀行口座フィールド(支払側).
 */
public class TBankAccountBField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TBankAccountBField() {
		super("AP_CBK_MST", "BNK", new int[] { 1, 4, 5 });
	}
}
