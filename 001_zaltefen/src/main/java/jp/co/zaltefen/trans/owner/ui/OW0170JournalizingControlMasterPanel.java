/*
 * Configures the shared owner-company range list with eighteen columns whose widths alternate 10
 * and 20, and forwards each button press to its controller. The owner-company field hooks go to
 * doKaiCodelostFocus and doKaiCodeSearch, and the focus result from the first is passed back
 * unchanged.
 */
package jp.co.zaltefen.trans.owner.ui;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * 仕訳コントロールマスタ - 一覧画面
 */
public class OW0170JournalizingControlMasterPanel extends OwCompanyRangeListPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private final OW0170JournalizingControlMasterCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 処理コントロール
	 */
	public OW0170JournalizingControlMasterPanel(OW0170JournalizingControlMasterCtrl ctrl) {
		// Eighteen labels and eighteen widths, matched by position; the base class gives the data
		// source 18 columns from the label count.
		super(new String[] { "C00596", "C00685", "C00571", "C00863", "C00763", "C01125", "C00765", "C01128", "C00767", "C01127", "C00764", "C01228", "C00766", "C01231", "C00768", "C01230", "C01827", "C01481" },
			new int[] { 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20 });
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
