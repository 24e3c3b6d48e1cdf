/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.extension.tx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.seasar.framework.exception.SQLRuntimeException;

/**
 * One database connection and transaction per request: begin() binds a connection to the thread,
 * commit()/rollback() end its work and end() closes it. The database comes from the settings
 * trans.db.url, trans.db.user and trans.db.password. The calls of logic components run through required().
 */
public final class RequestTransaction {

	private static final ThreadLocal<Connection> CURRENT = new ThreadLocal<Connection>();

	/** the components of instance="request" (S2Container) of this thread's request */
	private static final ThreadLocal<Map<Object, Object>> COMPONENTS = new ThreadLocal<Map<Object, Object>>();

	/** how deep this thread is in calls of logic components */
	private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

	private RequestTransaction() {
	}

	/**
	 * Runs one call of a logic component as Seasar2's required transaction: an exception that leaves the outermost
	 * call rolls back what the call wrote (to a savepoint of this thread's connection), a call that returns keeps it,
	 * and the calls within it join it.
	 *
	 * @param target component
	 * @param method method to call
	 * @param args arguments
	 * @return what the method returns
	 * @throws Throwable what the method throws
	 */
	public static Object required(Object target, Method method, Object[] args) throws Throwable {
		Connection con = DEPTH.get()[0] == 0 ? CURRENT.get() : null;
		Savepoint savepoint = con == null ? null : con.setSavepoint();
		DEPTH.get()[0]++;
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			if (savepoint != null) {
				con.rollback(savepoint);
			}
			throw e.getCause();
		} finally {
			DEPTH.get()[0]--;
		}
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
		COMPONENTS.set(new HashMap<Object, Object>());
	}

	/** @return the components of instance="request" of this thread's request (null outside a request) */
	public static Map<Object, Object> components() {
		return COMPONENTS.get();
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
		COMPONENTS.remove();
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
		Connection con = CURRENT.get();
		return con == null ? oracle(open(), true) : oracle(con, false);
	}

	private static volatile boolean minusDeclared;

	/**
	 * The connection as the statements expect the Oracle server to behave: a statement that H2 refuses for what
	 * only Oracle reads (see {@link OracleSql}) runs again as OracleSql rewrites it, and its results give NUMBER values
	 * as Oracle does (see {@link #numbers(Object)}).
	 */
	private static Connection oracle(Connection con, boolean closes) {
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
			(proxy, method, args) -> {
				if ("close".equals(method.getName()) && method.getParameterCount() == 0 && !closes) {
					return null;
				}
				Object result;
				try {
					result = retrying(con, method, args);
				} catch (SQLException e) {
					if (e.getErrorCode() != OracleSql.UNKNOWN_DATA_TYPE || !"prepareStatement".equals(method.getName())) {
						throw e;
					}
					return typedOnExecute((Connection) proxy, (String) args[0]);
				}
				if (result instanceof Statement) {
					Statement st = (Statement) result;
					return Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] { method.getReturnType() },
						(p, m, a) -> numbers(retrying(st, m, a)));
				}
				return result;
			});
	}

	/**
	 * @return the result, a result set read as Oracle gives NUMBER values: H2 gives a NUMBER column declared without
	 *         precision (and sums and arithmetic on it) as DECFLOAT, its trailing zeros dropped (700 as 7E+2), which
	 *         Oracle gives as 700
	 */
	private static Object numbers(Object result) {
		if (!(result instanceof ResultSet)) {
			return result;
		}
		ResultSet rs = (ResultSet) result;
		return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] { ResultSet.class }, (p, m, a) -> {
			Object v;
			try {
				v = m.invoke(rs, a);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (v instanceof String && m.getName().equals("getString") && ((String) v).contains("E+")) {
				Object n = a[0] instanceof Integer ? rs.getObject((Integer) a[0]) : rs.getObject((String) a[0]);
				return n instanceof BigDecimal ? ((BigDecimal) n).setScale(0).toString() : v;
			}
			return v instanceof BigDecimal && ((BigDecimal) v).scale() < 0 ? ((BigDecimal) v).setScale(0) : v;
		});
	}

	/**
	 * @return a statement that prepares the SQL, its parameters cast to the types of their values, when it runs
	 */
	private static PreparedStatement typedOnExecute(Connection con, String sql) {
		Map<Integer, Object> values = new TreeMap<Integer, Object>();
		PreparedStatement[] typed = new PreparedStatement[1];
		return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
			new Class<?>[] { PreparedStatement.class }, (proxy, method, args) -> {
				String name = method.getName();
				if (name.startsWith("set") && args != null && args.length > 1 && args[0] instanceof Integer) {
					values.put((Integer) args[0], name.equals("setNull") ? null : args[1]);
					return null;
				}
				if (typed[0] == null && name.equals("close")) {
					return null;
				}
				if (typed[0] == null || name.startsWith("execute")) {
					if (typed[0] != null) {
						typed[0].close();
					}
					typed[0] = con.prepareStatement(OracleSql.typed(sql, new ArrayList<Object>(values.values())));
					for (Map.Entry<Integer, Object> v : values.entrySet()) {
						typed[0].setObject(v.getKey(), v.getValue());
					}
				}
				try {
					return method.invoke(typed[0], args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			});
	}

	private static Object retrying(Object target, Method method, Object[] args) throws Throwable {
		for (int tries = 0;; tries++) {
			try {
				return method.invoke(target, args);
			} catch (InvocationTargetException e) {
				Throwable c = e.getCause();
				String sql = tries < 3 && c instanceof SQLException && args != null && args[0] instanceof String
					? OracleSql.rewrite((String) args[0], (SQLException) c) : null;
				if (sql == null) {
					throw c;
				}
				if (!minusDeclared && sql.contains("ORA_MINUS(")) {
					try (Connection con = open(); Statement st = con.createStatement()) {
						st.execute(OracleSql.MINUS_ALIAS);
					}
					minusDeclared = true;
				}
				args[0] = sql;
			}
		}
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
