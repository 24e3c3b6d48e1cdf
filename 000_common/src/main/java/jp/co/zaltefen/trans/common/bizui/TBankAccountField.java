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

	/**
	 * @param bool true: 社員向けFBの口座(CBK_EMP_FB_KBN=1)だけを引く
	 */
	public void setEmpKbn(boolean bool) {
		ctrl.setCondition("CBK_EMP_FB_KBN", bool ? "1" : null);
	}
}
