/*
 * Switches one master-field controller among masters by the panel's management type. Before each
 * check or reference list, selectMaster picks the master and resets the conditions, then the base
 * verify or dialog runs. Type 7 reads TRI_MST, type 8 reads EMP_MST, and any other type reads
 * KNR_MST filtered by KNR_FLAG.
 */
package jp.co.zaltefen.trans.common.bizui.ctrl;

import jp.co.zaltefen.trans.common.bizui.TManagementEnhancingField;

/**
 * 管理項目フィールドのコントローラ. 種類に応じたマスタ(管理1～6、取引先、社員)を引く.
 */
public class TManagementEnhancingFieldCtrl extends TMasterFieldCtrl {

	/** フィールド */
	private final TManagementEnhancingField panel;

	/**
	 * @param panel フィールド
	 */
	public TManagementEnhancingFieldCtrl(TManagementEnhancingField panel) {
		super(panel, "KNR_MST", "KNR", new int[] { 1, 3, 4 });
		this.panel = panel;
	}

	/**
	 * 種類に応じてマスタを選ぶ.
	 */
	private void selectMaster() {
		int type = panel.getManagementType();
		// Both type-specific conditions are cleared first, so a condition left from the previous
		// type is never sent with a different master.
		setCondition("KNR_FLAG", null);
		setCondition("LOAN_CUSTOMER", null);
		if (type == 7) {
			setMaster("TRI_MST", "TRI", new int[] { 1, 3, 4 });
			setCondition("LOAN_CUSTOMER", panel.isLoanCustomer() ? "1" : null);
		} else if (type == 8) {
			setMaster("EMP_MST", "EMP", new int[] { 1, 3, 4 });
		} else {
			setMaster("KNR_MST", "KNR", new int[] { 1, 3, 4 });
			// Example: type 3 reads KNR_MST with KNR_FLAG=3.
			setCondition("KNR_FLAG", String.valueOf(type));
		}
	}

	/**
	 * Routed through selectMaster so the master matches the panel's current type, which can change
	 * between calls.
	 */
	@Override
	public boolean verify() {
		return managementLostFocus();
	}

	/**
	 * Same routing as verify, so the list shows the master for the current type.
	 */
	@Override
	public void showDialog() {
		managementMouseClicked();
	}

	/**
	 * 参照ボタン: 一覧を開く.
	 */
	public void managementMouseClicked() {
		selectMaster();
		super.showDialog();
	}

	/**
	 * 入力検証: コードを確かめ名称を出す.
	 * 
	 * @return true: フォーカス移動可
	 */
	public boolean managementLostFocus() {
		selectMaster();
		return super.verify();
	}
}
