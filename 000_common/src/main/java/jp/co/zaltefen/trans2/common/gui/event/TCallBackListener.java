package jp.co.zaltefen.trans2.common.gui.event;

/**
 * 参照フィールド等で値が決まった後に呼ばれるリスナ. 必要なメソッドだけを上書きする.
 */
public class TCallBackListener {

	/**
	 * 値が決まった後
	 */
	public void after() {
		// 既定では何もしない
	}

	/**
	 * 値が決まった後
	 * 
	 * @param isSuccess 値が決まった場合true
	 */
	public void after(boolean isSuccess) {
		// 既定では何もしない
	}

	/**
	 * 検証の後
	 * 
	 * @param isSuccess 検証が成功した場合true
	 * @return 検証結果
	 */
	public boolean afterVerify(boolean isSuccess) {
		return isSuccess;
	}
}
