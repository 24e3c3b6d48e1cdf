/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.extension.tx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.seasar.framework.exception.SQLRuntimeException;

/**
 * One database connection and transaction per request: begin() binds a connection to the thread,
 * commit()/rollback() end its work and end() closes it. The database comes from the settings
 * trans.db.url, trans.db.user and trans.db.password.
 */
public final class RequestTransaction {

	private static final ThreadLocal<Connection> CURRENT = new ThreadLocal<Connection>();

	private RequestTransaction() {
	}

	/** Binds a new connection (autocommit off) to this thread, unless one is bound already. */
	public static void begin() {
		if (CURRENT.get() != null) {
			return;
		}
		Connection con = open();
		try {
			con.setAutoCommit(false);
		} catch (SQLException e) {
			throw new SQLRuntimeException(e);
		}
		CURRENT.set(con);
	}

	/** Commits the work of this thread's connection. */
	public static void commit() {
		Connection con = CURRENT.get();
		if (con != null) {
			try {
				con.commit();
			} catch (SQLException e) {
				throw new SQLRuntimeException(e);
			}
		}
	}

	/** Rolls back the work of this thread's connection. */
	public static void rollback() {
		Connection con = CURRENT.get();
		if (con != null) {
			try {
				con.rollback();
			} catch (SQLException e) {
				throw new SQLRuntimeException(e);
			}
		}
	}

	/** Closes and unbinds this thread's connection (uncommitted work is rolled back). */
	public static void end() {
		Connection con = CURRENT.get();
		CURRENT.remove();
		if (con != null) {
			try {
				if (!con.getAutoCommit()) {
					con.rollback();
				}
				con.close();
			} catch (SQLException e) {
				throw new SQLRuntimeException(e);
			}
		}
	}

	/**
	 * A connection for one piece of work: the thread's bound connection (its close() does nothing,
	 * end() closes it), or else a new autocommit connection that the caller closes.
	 *
	 * @return connection
	 */
	public static Connection getConnection() {
		final Connection con = CURRENT.get();
		if (con == null) {
			return open();
		}
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
			(proxy, method, args) -> {
				if ("close".equals(method.getName()) && method.getParameterCount() == 0) {
					return null;
				}
				try {
					return method.invoke(con, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			});
	}

	private static Connection open() {
		String url = System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1");
		try {
			return DriverManager.getConnection(url, System.getProperty("trans.db.user", "sa"),
				System.getProperty("trans.db.password", ""));
		} catch (SQLException e) {
			throw new SQLRuntimeException(e);
		}
	}
}
