package jp.co.zaltefen.trans.common.client;

/**
 * 非同期要求(requestAsync)の終了を受け取る.
 */
public interface TAsyncListener {

	/**
	 * 要求が終わったとき(画面のスレッドで)呼ばれる.
	 *
	 * @param isSuccess true:成功
	 */
	void after(boolean isSuccess);
}
