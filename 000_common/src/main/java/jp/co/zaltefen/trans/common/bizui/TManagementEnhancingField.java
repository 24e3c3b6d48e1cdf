/*
 * Code field for a management item whose kind can be switched at run time. It starts as kind 1 on
 * KNR_MST. The setters only store the kind and the loan-customer flag; they trigger no lookup.
 */
package jp.co.zaltefen.trans.common.bizui;

import jp.co.zaltefen.trans.common.bizui.ctrl.TManagementEnhancingFieldCtrl;

/**
 * 管理項目の種類(1～6: 管理1～6、7: 取引先、8: 社員)を切り替えられるコードフィールド.
 */
public class TManagementEnhancingField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 管理項目の種類 */
	private int managementType = 1;

	/** 取引先を融資顧客として引くか */
	private boolean loanCustomer;

	/**
	 * コンストラクタ
	 */
	public TManagementEnhancingField() {
		super("KNR_MST", "KNR", new int[] { 1, 3, 4 });
		// This replaces the controller built by the base constructor. The base class's button and
		// verifier listeners read the ctrl field only when they fire, so they use this controller.
		ctrl = new TManagementEnhancingFieldCtrl(this);
	}

	/**
	 * @return 管理項目の種類
	 */
	public int getManagementType() {
		return managementType;
	}

	/**
	 * @param type 管理項目の種類
	 */
	public void setManagementType(int type) {
		this.managementType = type;
	}

	/**
	 * @return 取引先を融資顧客として引くか
	 */
	public boolean isLoanCustomer() {
		return loanCustomer;
	}

	/**
	 * @param bool 取引先を融資顧客として引くか
	 */
	public void setLoanCustomer(boolean bool) {
		this.loanCustomer = bool;
	}
}
