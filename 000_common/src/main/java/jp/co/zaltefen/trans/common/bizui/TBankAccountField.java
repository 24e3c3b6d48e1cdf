package jp.co.zaltefen.trans.common.bizui;

/**
 * 銀行口座フィールド.
 */
public class TBankAccountField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TBankAccountField() {
		super("AP_CBK_MST", "BNK", new int[] { 1, 4, 5 });
	}
}
