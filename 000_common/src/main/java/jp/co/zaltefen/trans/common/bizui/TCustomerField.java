package jp.co.zaltefen.trans.common.bizui;

/**
 * 取引先フィールド.
 */
public class TCustomerField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TCustomerField() {
		super("TRI_MST", "TRI", new int[] { 1, 3, 4 });
	}

	/**
	 * @param bool true: 仕入先を引く
	 */
	public void setSiire(boolean bool) {
		ctrl.setCondition("SIIRE_FLG", bool ? "1" : null);
	}

	/**
	 * @param bool true: 得意先を引く
	 */
	public void setTokui(boolean bool) {
		ctrl.setCondition("TOKUI_FLG", bool ? "1" : null);
	}

	/**
	 * @param bool true: 融資顧客を引く
	 */
	public void setLoanCustomer(boolean bool) {
		ctrl.setCondition("LOAN_CUSTOMER", bool ? "1" : null);
	}
}
