package jp.co.zaltefen.trans.common.bizui;

/**
 * 摘要フィールド. コードで摘要を引き、摘要の文字は直接も入力できる.
 */
public class TSlipMemoField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @param type 摘要区分(0: 伝票摘要、1: 行摘要)
	 */
	public TSlipMemoField(int type) {
		super("TEK_MST", "TEK", new int[] { 3, 4, 5 });
		ctrl.setCondition("TEK_KBN", String.valueOf(type));
		setNoticeEditable(true);
		getNotice().setImeMode(true);
	}

	/**
	 * @param type 摘要区分(0: 伝票摘要、1: 行摘要)
	 */
	public void setMemoType(int type) {
		ctrl.setCondition("TEK_KBN", String.valueOf(type));
	}

	/**
	 * @param dataKbn データ区分(摘要の検索条件)
	 */
	public void setSlipDataType(String dataKbn) {
		ctrl.setCondition("DATA_KBN", dataKbn);
	}
}
