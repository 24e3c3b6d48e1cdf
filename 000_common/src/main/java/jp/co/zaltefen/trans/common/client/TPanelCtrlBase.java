package jp.co.zaltefen.trans.common.client;

import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 業務画面(パネル)のコントローラの基底クラス. クライアントの起動がコントローラを作り、その画面を表示する.
 */
public abstract class TPanelCtrlBase extends TAppletClientBase {

	/**
	 * @return 画面(ダイアログのコントローラなど、自分の画面を持たないものは null)
	 */
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * 処理中は画面を使えなくする.
	 *
	 * @param lock true:ロック
	 */
	public void locked(boolean lock) {
		getPanel().setEnabled(!lock);
	}

	/**
	 * 画面を親にしてメッセージを表示する.
	 *
	 * @param messageID メッセージID
	 */
	public void showMessage(String messageID) {
		showMessage(getPanel(), messageID);
	}

	/**
	 * 参照フィールドの入力を確かめる. 確かめる画面が上書きする.
	 *
	 * @param bfield 参照フィールド
	 * @return true:正しい
	 */
	protected boolean verifyInput(TButtonField bfield) {
		return true;
	}
}
