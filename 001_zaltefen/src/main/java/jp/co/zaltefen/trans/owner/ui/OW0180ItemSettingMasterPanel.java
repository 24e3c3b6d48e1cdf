/*
 * Configures the shared owner-company range list with ten columns whose widths alternate 10 and
 * 20, and forwards each button press to its controller. Owner-company field changes and lookups go
 * to doKaiCodelostFocus and doKaiCodeSearch, and the boolean from the first is returned as is.
 */
package jp.co.zaltefen.trans.owner.ui;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * 財務科目設定マスタ - 一覧画面
 */
public class OW0180ItemSettingMasterPanel extends OwCompanyRangeListPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private final OW0180ItemSettingMasterPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 処理コントロール
	 */
	public OW0180ItemSettingMasterPanel(OW0180ItemSettingMasterPanelCtrl ctrl) {
		// Ten labels and ten widths, matched by position, so the data source gets ten columns.
		super(new String[] { "C00596", "C00685", "C01473", "C01828", "C00572", "C00700", "C00602", "C00701", "C00603", "C00702" },
			new int[] { 10, 20, 10, 20, 10, 20, 10, 20, 10, 20 });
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
		return ctrl.doKaiCodelostFocus(field);
	}

	@Override
	void ownerCompanyClick(TButtonField field) {
		ctrl.doKaiCodeSearch(field);
	}
}
