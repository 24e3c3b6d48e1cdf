/*
 * An exception whose message is shown to the user as a warning.
 */
package jp.co.zaltefen.trans2.common.exception;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 警告として利用者に知らせる例外.
 */
public class TWarningException extends TException {

	private static final long serialVersionUID = 1L;

	public TWarningException() {
		super();
	}
}
