/*
 * Logs an exception caught on the client, then shows it in an error dialog whose title is the
 * message ID. The ID and arguments come from a TException or TRuntimeException that carries an ID;
 * any other exception uses UNEXPECTED with no arguments.
 */
package jp.co.zaltefen.trans.common.except;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import jp.co.zaltefen.trans.common.log.ClientLogger;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * クライアントで捕まえた例外の処理. 記録してメッセージ(ID と引数)を表示する.
 */
public class ClientErrorHandler {

	/** メッセージIDのない例外に出すメッセージ(予期せぬエラー) */
	private static final String UNEXPECTED = "E00009";

	/**
	 * @param e 例外
	 */
	public static void handledException(Throwable e) {
		ClientLogger.error(String.valueOf(e), e);
		String id = UNEXPECTED;
		Object[] args = new Object[0];
		// A T exception whose ID is null, such as one built with the no-argument constructor, also
		// falls back to UNEXPECTED.
		if (e instanceof TException && ((TException) e).getMessageID() != null) {
			id = ((TException) e).getMessageID();
			args = ((TException) e).getMessageArgs();
		} else if (e instanceof TRuntimeException && ((TRuntimeException) e).getMessageID() != null) {
			id = ((TRuntimeException) e).getMessageID();
			args = ((TRuntimeException) e).getMessageArgs();
		}
		// On a headless JVM nothing is shown, and the log entry is the only record.
		if (!GraphicsEnvironment.isHeadless()) {
			JOptionPane.showMessageDialog(null, MessageUtil.convertMessage(null, id, args), id,
				JOptionPane.ERROR_MESSAGE);
		}
	}
}
