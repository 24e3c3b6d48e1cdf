/*
 * Vessel master list screen built on the shared owner-company range list panel. It supplies the
 * column labels and widths, and forwards each button press and owner-company field event from the
 * base panel to its ctrl.
 */
package jp.co.zaltefen.trans.owner.ui;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * 船情報マスタメンテナンス - 一覧画面
 */
public class OW0130VesselMasterPanel extends OwCompanyRangeListPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private final OW0130VesselMasterPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 処理コントロール
	 */
	public OW0130VesselMasterPanel(OW0130VesselMasterPanelCtrl ctrl) {
		// The six label IDs pair with the six widths, so the two arrays must stay the same length.
		// ctrl is assigned only after super returns.
		super(new String[] { "C00596", "C01920", "C00638", "C00924", "C00925", "C00926" },
			new int[] { 10, 20, 10, 20, 20, 20 });
		this.ctrl = ctrl;
	}

	@Override
	void btnNewActionPerformed() {
		ctrl.insert();
	}

	@Override
	void btnSearchPressed() {
		ctrl.findByKey();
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
