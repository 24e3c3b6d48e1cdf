/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.extension.tx;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * The DataSource component of the container: its connections are those of {@link RequestTransaction#getConnection()}
 * (the request's own connection, whose close() leaves it open, or else a new one on the settings' database).
 */
public class RequestDataSource implements DataSource {

	public Connection getConnection() {
		return RequestTransaction.getConnection();
	}

	public Connection getConnection(String username, String password) {
		return getConnection();
	}

	public PrintWriter getLogWriter() {
		return null;
	}

	public void setLogWriter(PrintWriter out) {
	}

	public void setLoginTimeout(int seconds) {
	}

	public int getLoginTimeout() {
		return 0;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("not a wrapper");
	}

	public boolean isWrapperFor(Class<?> iface) {
		return false;
	}
}
