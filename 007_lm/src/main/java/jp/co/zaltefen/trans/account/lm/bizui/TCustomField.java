/*
 * Customer lookup field, a TManagementEnhancingField that installs its own TCustomFieldCtrl as
 * controller and turns on the loan customer properties when constructed.
 */
package jp.co.zaltefen.trans.account.lm.bizui;

import jp.co.zaltefen.trans.account.lm.bizui.ctrl.TCustomFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.TManagementEnhancingField;

/**
 * 顧客クラス
 */
public class TCustomField extends TManagementEnhancingField {

	private static final long serialVersionUID = 1L;

	// 区分
	public static final int TYPE_USE = 9;

	/**
	 * コンストラクタ
	 */
	public TCustomField() {
		super.ctrl = new TCustomFieldCtrl(this);
		// 融資顧客対応用プロパティを可視化する
		setLoanCustomer(true);
	}
}
