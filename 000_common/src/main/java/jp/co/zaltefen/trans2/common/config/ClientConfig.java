package jp.co.zaltefen.trans2.common.config;

/**
 * trans2 のクライアント設定(trans の ClientConfig と同じ設定を読む).
 */
public class ClientConfig {

	/**
	 * @param key キー
	 * @return 設定値が "true" か
	 */
	public static boolean isFlagOn(String key) {
		return jp.co.zaltefen.trans.common.config.ClientConfig.isFlagOn(key);
	}
}
