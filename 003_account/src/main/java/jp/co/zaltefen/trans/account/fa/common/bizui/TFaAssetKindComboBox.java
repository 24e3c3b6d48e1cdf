/*
 * Combo box for picking an asset kind with no visible label; the selection is read and written as
 * an int through a controller that owns the item handling.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetKindComboBoxCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 *資産種類コンボボックス
 */
public class TFaAssetKindComboBox extends TLabelComboBox {

	/**  */
	private static final long serialVersionUID = -6026720673447537398L;

	/** コントローラ */
	private TFaAssetKindComboBoxCtrl ctrl;

	/**
	 * コンストラクタ
	 */
	public TFaAssetKindComboBox() {

		// The controller is built before the sizes are set, so it exists before initComponents
		// changes the base component.
		ctrl = new TFaAssetKindComboBoxCtrl(this);
		initComponents();
	}

	/**
	 * コンポーネントの初期化処理
	 */
	private void initComponents() {

		setComboSize(150);
		// A zero label width and an empty message ID leave only the 150-pixel combo visible.
		setLabelSize(0);
		setLangMessageID("");
	}

	/**
	 * 選択値を設定
	 * 
	 * @param assetKind
	 */
	public void setSelectedAssetKind(int assetKind) {

		ctrl.setSelectedAssetKind(assetKind);
	}

	/**
	 * 選択された値取得
	 * 
	 * @return 選択された資産種類
	 */
	public int getSelectedAssetKind() {

		return ctrl.getSelectedAssetKind();
	}

}
