package jp.co.zaltefen.trans.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * サーバのログ.
 */
public class ServerLogger {

	private static final Logger LOGGER = Logger.getLogger("trans.server");

	/**
	 * @param message デバッグ情報
	 */
	public static void debug(String message) {
		LOGGER.fine(message);
	}

	/**
	 * @param message 警告
	 */
	public static void warning(String message) {
		LOGGER.warning(message);
	}

	/**
	 * @param message エラー
	 * @param t 例外
	 */
	public static void error(String message, Throwable t) {
		LOGGER.log(Level.SEVERE, message, t);
	}
}
