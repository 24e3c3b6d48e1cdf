package jp.co.zaltefen.trans.common.bizui;

/**
 * 支払方法フィールド.
 */
public class TPaymentMethodField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TPaymentMethodField() {
		super("AP_HOH_MST", "HOH", new int[] { 1, 3, 4 });
	}

	/**
	 * @param sihKbn 支払区分の条件
	 */
	public void setSerchSihKbn(String sihKbn) {
		ctrl.setCondition("SIH_KBN", sihKbn);
	}
}
