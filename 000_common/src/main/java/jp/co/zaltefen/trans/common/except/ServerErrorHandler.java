/*
 * Logs an exception caught on the server with its stack trace and returns, so the caller decides
 * how to go on.
 */
package jp.co.zaltefen.trans.common.except;

import jp.co.zaltefen.trans.common.log.ServerLogger;

/**
 * サーバで捕まえた例外の処理. 例外を記録して戻る(呼び出し側はその後の処理を続ける).
 */
public class ServerErrorHandler {

	/**
	 * @param e 例外
	 */
	public static void handledException(Throwable e) {
		ServerLogger.error(String.valueOf(e), e);
	}
}
