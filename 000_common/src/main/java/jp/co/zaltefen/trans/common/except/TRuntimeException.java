/*
 * Unchecked exception that carries a message ID and arguments, the unchecked counterpart of
 * TException. Both error handlers read the ID from it to choose the message they show or log.
 */
package jp.co.zaltefen.trans.common.except;

/**
 * 非検査の業務例外. メッセージIDとその引数を持つ.
 */
public class TRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** メッセージID */
	private String messageID;

	/** メッセージ引数 */
	private Object[] messageArgs = new Object[0];

	public TRuntimeException() {
		super();
	}

	/**
	 * @param messageID メッセージID
	 */
	public TRuntimeException(String messageID) {
		this(messageID, null);
	}

	/**
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public TRuntimeException(String messageID, Object[] args) {
		super(messageID);
		this.messageID = messageID;
		// A null argument array is stored as an empty one, so message formatting always gets an
		// array from these constructors.
		this.messageArgs = args == null ? new Object[0] : args;
	}

	/**
	 * 原因の例外を包む. 原因が TException ならそのメッセージIDと引数を引き継ぐ.
	 * 
	 * @param cause 原因
	 */
	public TRuntimeException(Throwable cause) {
		super(cause);
		if (cause instanceof TException) {
			this.messageID = ((TException) cause).getMessageID();
			this.messageArgs = ((TException) cause).getMessageArgs();
		} else if (cause instanceof TRuntimeException) {
			this.messageID = ((TRuntimeException) cause).getMessageID();
			this.messageArgs = ((TRuntimeException) cause).getMessageArgs();
		} else {
			// For any other cause the ID becomes cause.toString(), e.g. "java.io.IOException: x".
			// ClientErrorHandler then shows that text as the ID rather than falling back to its
			// unexpected-error message.
			this.messageID = cause == null ? null : cause.toString();
		}
	}

	/**
	 * @param cause 原因
	 * @param messageID メッセージID
	 */
	public TRuntimeException(Throwable cause, String messageID) {
		super(messageID, cause);
		this.messageID = messageID;
	}

	/**
	 * @return メッセージID
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * @return メッセージ引数
	 */
	public Object[] getMessageArgs() {
		return messageArgs;
	}

	@Override
	public String getMessage() {
		// Returns the ID instead of the Throwable message, so String.valueOf(e) in the handlers
		// prints the class name followed by the ID.
		return messageID;
	}
}
