package jp.co.zaltefen.trans.common.except;

/**
 * サーバへの要求が失敗したことを表す例外.
 */
public class TRequestException extends TException {

	private static final long serialVersionUID = 1L;

	public TRequestException() {
		super();
	}

	/**
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public TRequestException(String messageID, Object[] args) {
		super(messageID, args);
	}

	/**
	 * @param cause 原因
	 */
	public TRequestException(Throwable cause) {
		super(cause);
	}
}
