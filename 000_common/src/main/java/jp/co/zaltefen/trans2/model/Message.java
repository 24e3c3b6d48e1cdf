package jp.co.zaltefen.trans2.model;

import java.io.Serializable;

/**
 * メッセージID とその引数.
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	/** メッセージID */
	private final String messageID;

	/** 引数 */
	private final Object[] args;

	/**
	 * @param messageID メッセージID
	 * @param args 引数
	 */
	public Message(String messageID, Object... args) {
		this.messageID = messageID;
		this.args = args == null ? new Object[0] : args;
	}

	/**
	 * @return メッセージID
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * @return 引数
	 */
	public Object[] getArgs() {
		return args;
	}
}
