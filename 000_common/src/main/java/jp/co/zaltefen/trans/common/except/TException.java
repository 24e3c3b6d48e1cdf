package jp.co.zaltefen.trans.common.except;

/**
 * 業務例外. メッセージIDとその引数を持つ.
 */
public class TException extends Exception {

	private static final long serialVersionUID = 1L;

	/** メッセージID */
	private String messageID;

	/** メッセージ引数 */
	private Object[] messageArgs;

	public TException() {
		this((String) null);
	}

	/**
	 * @param messageID メッセージID
	 */
	public TException(String messageID) {
		this(messageID, new Object[0]);
	}

	/**
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public TException(String messageID, Object[] args) {
		super(messageID);
		this.messageID = messageID;
		this.messageArgs = args == null ? new Object[0] : args;
	}

	/**
	 * @param messageID メッセージID
	 * @param arg メッセージ引数(1つ)
	 */
	public TException(String messageID, String arg) {
		this(messageID, new Object[] { arg });
	}

	/**
	 * 原因の例外を包む. 原因が TException ならそのメッセージIDと引数を引き継ぐ.
	 * 
	 * @param cause 原因
	 */
	public TException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
		if (cause instanceof TException) {
			this.messageID = ((TException) cause).getMessageID();
			this.messageArgs = ((TException) cause).getMessageArgs();
		} else if (cause instanceof TRuntimeException) {
			this.messageID = ((TRuntimeException) cause).getMessageID();
			this.messageArgs = ((TRuntimeException) cause).getMessageArgs();
		} else {
			this.messageID = cause == null ? null : cause.toString();
			this.messageArgs = new Object[0];
		}
	}

	/**
	 * @param cause 原因
	 * @param messageID メッセージID
	 */
	public TException(Throwable cause, String messageID) {
		this(cause, messageID, new Object[0]);
	}

	/**
	 * @param cause 原因
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public TException(Throwable cause, String messageID, Object[] args) {
		super(messageID, cause);
		this.messageID = messageID;
		this.messageArgs = args == null ? new Object[0] : args;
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

	/**
	 * @return メッセージID(原因から引き継いだ場合はその文言)
	 */
	@Override
	public String getMessage() {
		return messageID;
	}
}
