/*
 * Configures the shared owner-company range list with fourteen columns and passes each button
 * press and each owner-company field event straight to its controller. It keeps no state beyond
 * the controller reference, and which controller method answers which button is fixed here.
 */
package jp.co.zaltefen.trans.owner.ui;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * 固定資産ポリシーマスタ - 一覧画面
 */
public class OW0150FixedAssetPolicyMasterPanel extends OwCompanyRangeListPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private final OW0150FixedAssetPolicyMasterPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 処理コントロール
	 */
	public OW0150FixedAssetPolicyMasterPanel(OW0150FixedAssetPolicyMasterPanelCtrl ctrl) {
		// Labels and widths pair up by position, fourteen of each; the base class sizes its data
		// source from the label count, so both arrays must change together.
		super(new String[] { "C00596", "C00685", "C01316", "C00749", "C01104", "C00750", "C00052", "C00752", "C00753", "C00755", "C01163", "C01165", "C00754", "C00756" },
			new int[] { 10, 20, 10, 8, 10, 8, 10, 10, 10, 10, 8, 8, 8, 8 });
		this.ctrl = ctrl;
	}

	@Override
	void btnNewActionPerformed() {
		ctrl.insert();
	}

	@Override
	void btnSearchPressed() {
		ctrl.find();
	}

	@Override
	void btnEditActionPerformed() {
		ctrl.update();
	}

	@Override
	void btnCopyActionPerformed() {
		ctrl.copy();
	}

	@Override
	void btnDeleteActionPerformed() {
		ctrl.delete();
	}

	@Override
	void btnListOutputPressed() {
		ctrl.outptExcel();
	}

	@Override
	boolean ownerCompanyLostFocus(TButtonField field) {
		return ctrl.doOwnerCompanyLostFocus(field);
	}

	@Override
	void ownerCompanyClick(TButtonField field) {
		ctrl.doOwnerCompanyClick(field);
	}
}
