package jp.co.zaltefen.trans.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * クライアントのログ.
 */
public class ClientLogger {

	private static final Logger LOGGER = Logger.getLogger("trans.client");

	/**
	 * @param message デバッグ情報
	 */
	public static void debug(String message) {
		LOGGER.fine(message);
	}

	/**
	 * @param message エラー
	 * @param t 例外
	 */
	public static void error(String message, Throwable t) {
		LOGGER.log(Level.SEVERE, message, t);
	}
}
