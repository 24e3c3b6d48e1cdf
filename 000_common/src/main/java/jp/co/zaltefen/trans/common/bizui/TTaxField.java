package jp.co.zaltefen.trans.common.bizui;

import java.util.List;

/**
 * 消費税(課税区分)フィールド. 引いた1件の売上/仕入区分(位置5)と税率(位置6)を持つ.
 */
public class TTaxField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** その他の税(税額を計算しない) */
	private boolean elseTax;

	/**
	 * コンストラクタ
	 */
	public TTaxField() {
		super("SZEI_MST", "ZEI", new int[] { 1, 3, 4 });
	}

	/**
	 * @param bool true: 売上の課税区分を引く
	 */
	public void setSales(boolean bool) {
		ctrl.setCondition("URI_ZEI_FLG", bool ? "1" : null);
	}

	/**
	 * @param bool true: 仕入の課税区分を引く
	 */
	public void setPurchase(boolean bool) {
		ctrl.setCondition("SIR_ZEI_FLG", bool ? "1" : null);
	}

	/**
	 * @param bool true: 売上の課税区分を引く
	 */
	public void setUsKbnSales(boolean bool) {
		setSales(bool);
	}

	/**
	 * @param bool true: 仕入の課税区分を引く
	 */
	public void setUsKbnPurchase(boolean bool) {
		setPurchase(bool);
	}

	/**
	 * @param bool その他の税か
	 */
	public void setElseTax(boolean bool) {
		this.elseTax = bool;
	}

	/**
	 * @return その他の税か
	 */
	public boolean isElseTax() {
		return elseTax;
	}

	/**
	 * @return 引いた課税区分が売上か
	 */
	public boolean isUsKbnSales() {
		List<?> row = ctrl.getRecord();
		return row != null && row.size() > 6 && "1".equals(String.valueOf(row.get(6)));
	}

	/**
	 * @return 引いた課税区分の税率(無ければnull)
	 */
	public Float getRate() {
		List<?> row = ctrl.getRecord();
		if (row == null || row.size() <= 5 || row.get(5) == null || String.valueOf(row.get(5)).trim().length() == 0) {
			return null;
		}
		return Float.valueOf(String.valueOf(row.get(5)).trim());
	}
}
