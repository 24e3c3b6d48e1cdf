package jp.co.zaltefen.trans.common.gui.message;

/**
 * 確認ダイアログで初期フォーカスを持つボタン.
 */
public enum FocusButton {
	/** はい */
	YES,
	/** いいえ */
	NO
}
