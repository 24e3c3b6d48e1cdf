/*
 * Wraps a labelled combo box so callers set and read the depreciation method as an int. The
 * conversion between that int and the selected entry is done by TFaDeprMethodComboBoxCtrl, which
 * is created in a field initializer before initComponents runs.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaDeprMethodComboBoxCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 償却方法　コンボボックスクラス
 */
public class TFaDeprMethodComboBox extends TLabelComboBox {

	/** serialVersionUID */
	private static final long serialVersionUID = -6026720673447537398L;

	/** コントローラ */
	protected TFaDeprMethodComboBoxCtrl ctrl = new TFaDeprMethodComboBoxCtrl(this);

	/**
	 * コンストラクタ
	 */
	public TFaDeprMethodComboBox() {
		initComponents();
	}

	/**
	 * 画面項目の設定
	 */
	protected void initComponents() {
		// サイズ
		this.setComboSize(150);
		// A label width of 0 and an empty message ID leave no room for a label, so only the
		// 150-pixel combo shows.
		this.setLabelSize(0);
		this.setLangMessageID("");

	}

	/**
	 * selectedDeprMethod設定
	 * 
	 * @param deprMethod 償却方法
	 */
	public void setSelectedDeprMethod(int deprMethod) {
		ctrl.setSelectedDeprMethod(deprMethod);
	}

	/**
	 * 選択したdeprMethodを取得
	 * 
	 * @return 償却方法
	 */
	public int getSelectedDeprMethod() {
		return ctrl.getSelectedDeprMethod();
	}
}
