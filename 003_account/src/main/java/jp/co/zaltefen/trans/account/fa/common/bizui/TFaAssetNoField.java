/*
 * Text field for an asset number whose width and maximum length come from the digit count in a
 * FaControll record. The field has no visible label and rejects spaces. The controller is created
 * with the field, and initComponent must be called explicitly afterwards with a non-null record.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetNoFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.gui.TLabelField;

/**
 * 資産番号テキストフィールド
 */
public class TFaAssetNoField extends TLabelField {

	/**  */
	private static final long serialVersionUID = -5864316249626157414L;

	/** コントローラ */
	private TFaAssetNoFieldCtrl ctrl = new TFaAssetNoFieldCtrl(this);

	/**
	 * コンポーネントの初期化処理
	 * 
	 * @param bean 資産番号の桁数を持つ設定
	 */
	public void initComponent(FaControll bean) {

		setLangMessageID("");
		setLabelHAlignment(SwingConstants.LEFT);
		// Width grows 8 pixels per digit plus 12; for a length of 10 that gives 12 + 80 = 92.
		setFieldSize(12 + bean.getTRUEASSETNO_LEN() * 8);
		setLabelSize(0);
		setImeMode(false);
		setMaxLength(bean.getTRUEASSETNO_LEN());

		// 空白入力を許可しない
		field.setAllowedSpace(false);
	}

	/**
	 * コントローラーの取得
	 * 
	 * @return ctrl
	 */
	public TFaAssetNoFieldCtrl getCtrl() {

		return ctrl;
	}

	/**
	 * コントローラーの設定
	 * 
	 * @param ctrl setする ctrl
	 */
	public void setCtrl(TFaAssetNoFieldCtrl ctrl) {

		this.ctrl = ctrl;
	}
	
	/**
	 * 自動採番は入力不可
	 */
	public void setEditableAuto() {
		// Delegates to the controller, which holds the rule for auto-numbered assets.
		ctrl.setEditableAuto();
	}

}
