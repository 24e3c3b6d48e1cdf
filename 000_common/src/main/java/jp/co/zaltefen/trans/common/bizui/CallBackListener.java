package jp.co.zaltefen.trans.common.bizui;

/**
 * 部品の処理(参照、入力検証、値の設定)の前後に呼ばれるリスナ. 使う方だけを上書きする.
 */
public abstract class CallBackListener {

	/**
	 * 処理の前
	 */
	public void before() {
	}

	/**
	 * 処理の後
	 */
	public void after() {
	}

	/**
	 * 処理の後
	 *
	 * @param isSuccess 処理ができたか
	 */
	public void after(boolean isSuccess) {
	}
}
