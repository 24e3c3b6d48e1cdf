package jp.co.zaltefen.trans.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.seasar.extension.tx.RequestTransaction;
import org.seasar.framework.exception.SQLRuntimeException;

/**
 * JDBC の操作. 接続は要求のトランザクションのもの(要求の外では自動コミットの接続).
 */
public class DBUtil {

	/**
	 * @return 接続
	 */
	public static Connection getConnection() {
		return RequestTransaction.getConnection();
	}

	/**
	 * @param conn 接続
	 * @param sql "?" を含む SQL
	 * @param args "?" に順に入れる値
	 * @return 値を設定した文
	 * @throws SQLException 作れない
	 */
	public static PreparedStatement createPreparedStatement(Connection conn, String sql, Object... args)
		throws SQLException {
		PreparedStatement statement = conn.prepareStatement(sql);
		for (int i = 0; args != null && i < args.length; i++) {
			Object arg = args[i];
			if (arg instanceof Date && !(arg instanceof java.sql.Date) && !(arg instanceof Timestamp)) {
				arg = new Timestamp(((Date) arg).getTime());
			}
			statement.setObject(i + 1, arg);
		}
		return statement;
	}

	/**
	 * @param conn 接続
	 * @param sql "?" を含む SQL
	 * @param args "?" に順に入れる値
	 * @return 値を設定した文
	 * @throws SQLException 作れない
	 */
	public static PreparedStatement createPreparedStatement(Connection conn, String sql, List<?> args)
		throws SQLException {
		return createPreparedStatement(conn, sql, args == null ? null : args.toArray());
	}

	/**
	 * 更新の SQL を実行する.
	 * 
	 * @param sql "?" を含む SQL
	 * @param args "?" に順に入れる値
	 * @return 件数
	 */
	public static int execute(String sql, Object... args) {
		Connection conn = getConnection();
		try {
			PreparedStatement statement = createPreparedStatement(conn, sql, args);
			try {
				return statement.executeUpdate();
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new SQLRuntimeException(e);
		} finally {
			close(conn);
		}
	}

	/**
	 * 更新の SQL を実行する.
	 * 
	 * @param sql "?" を含む SQL
	 * @param args "?" に順に入れる値
	 * @return 件数
	 */
	public static int execute(String sql, List<?> args) {
		return execute(sql, args == null ? null : args.toArray());
	}

	/**
	 * LIKE 検索の値にする.
	 * 
	 * @param value 入力値
	 * @param type 1:前方一致、2・4:部分一致、3:後方一致
	 * @return LIKE の値(null・空は "")
	 */
	public static String getLikeStatement(String value, int type) {
		if (value == null || value.length() == 0) {
			return "";
		}
		switch (type) {
			case 1:
				return value + "%";
			case 3:
				return "%" + value;
			default:
				return "%" + value + "%";
		}
	}

	/**
	 * @param conn 閉じる接続(null 可)
	 */
	public static void close(Connection conn) {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				throw new SQLRuntimeException(e);
			}
		}
	}

	/**
	 * @param statement 閉じる文(null 可)
	 */
	public static void close(Statement statement) {
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				throw new SQLRuntimeException(e);
			}
		}
	}

	/**
	 * @param rs 閉じる結果(null 可)
	 */
	public static void close(ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				throw new SQLRuntimeException(e);
			}
		}
	}

	/**
	 * @param conn 閉じる接続(null 可)
	 * @param statement 閉じる文(null 可)
	 */
	public static void close(Connection conn, Statement statement) {
		close(statement);
		close(conn);
	}
}
