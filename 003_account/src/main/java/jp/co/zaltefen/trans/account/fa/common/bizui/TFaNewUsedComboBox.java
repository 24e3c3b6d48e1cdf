/*
 * Labelled combo box for the new/used category whose selection is read and set through
 * TFaNewUsedComboBoxCtrl. The box itself sets only label size 99, combo size 90 and message ID
 * C04101.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaNewUsedComboBoxCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 新規/使用済み区分コンボボックス
 */
public class TFaNewUsedComboBox extends TLabelComboBox {

	/** SerialVersionUID */
	private static final long serialVersionUID = 7963219727267962889L;

	// コントローラー
	private TFaNewUsedComboBoxCtrl ctrl = new TFaNewUsedComboBoxCtrl(this);

	/**
	 * コンストラクタ
	 */
	public TFaNewUsedComboBox() {

		// The ctrl field initializer runs before this body, so the controller already exists here.
		initComponents();

	}

	/**
	 * 以下、コンポーネント初期化
	 */
	private void initComponents() {

		this.setLabelSize(99);
		this.setLangMessageID("C04101");
		this.setComboSize(90);

	}

	/**
	 * 選択されている新規or使用済みの値を取得する
	 * 
	 * @return 新規/使用済み区分
	 */
	public int getSelectedUsedKbn() {

		return ctrl.getSelectedUsedKbn();

	}

	/**
	 * 新規or使用済みを選択状態にする
	 * 
	 * @param usedKbn 新規/使用済み区分
	 */
	public void setSelectedUsedKbn(int usedKbn) {

		ctrl.setSelectedUsedKbn(usedKbn);

	}

}
