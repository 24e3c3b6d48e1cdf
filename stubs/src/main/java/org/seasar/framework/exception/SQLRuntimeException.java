/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.framework.exception;

import java.sql.SQLException;

/**
 * An SQLException raised by a DAO call, passed on unchecked.
 */
public class SQLRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param cause the database error
	 */
	public SQLRuntimeException(SQLException cause) {
		super(cause.getMessage(), cause);
	}

	/**
	 * @param cause the database error
	 * @param sql the statement that failed
	 */
	public SQLRuntimeException(SQLException cause, String sql) {
		super(cause.getMessage() + " [SQL] " + sql, cause);
	}
}
