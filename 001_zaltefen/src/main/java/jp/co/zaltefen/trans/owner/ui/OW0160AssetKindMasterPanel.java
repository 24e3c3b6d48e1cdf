/*
 * Configures the shared owner-company range list with twelve columns and forwards every button
 * press and owner-company field event to its controller, while also exposing the search button
 * under a second field name.
 */
package jp.co.zaltefen.trans.owner.ui;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * 資産種類マスタ - 一覧画面
 */
public class OW0160AssetKindMasterPanel extends OwCompanyRangeListPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private final OW0160AssetKindMasterPanelCtrl ctrl;

	/** 検索ボタン(コントロールはこの名前で読む) */
	final TButton btnSeach = btnSearch;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 処理コントロール
	 */
	public OW0160AssetKindMasterPanel(OW0160AssetKindMasterPanelCtrl ctrl) {
		super(new String[] { "C00596", "C00685", "C00654", "C01890", "C01881", "C01882", "C01040", "C00052", "C00753", "C00755", "C01163", "C01165" },
			new int[] { 10, 20, 10, 20, 20, 20, 12, 10, 10, 10, 8, 8 });
		// Field initializers run right after the base constructor returns, so by now btnSeach
		// refers to the very button the base class built as btnSearch; ctrl stays null until this
		// assignment.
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
