package jp.co.zaltefen.trans2.common.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.seasar.extension.tx.RequestTransaction;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * trans2 の JDBC 操作. 接続は要求のトランザクションのもの(要求の外では自動コミットの接続).
 */
public class DBUtil {

	/** SQL 実行エラーのメッセージID */
	private static final String SQL_ERROR = "E00015";

	/**
	 * @return 接続
	 */
	public static Connection getConnection() {
		return RequestTransaction.getConnection();
	}

	/**
	 * @param conn 接続
	 * @return 文
	 * @throws SQLException 作れない
	 */
	public static Statement getStatement(Connection conn) throws SQLException {
		return conn.createStatement();
	}

	/**
	 * @param statement 文
	 * @param sql 検索の SQL
	 * @return 結果
	 * @throws SQLException 実行できない
	 */
	public static ResultSet select(Statement statement, SQLCreator sql) throws SQLException {
		return statement.executeQuery(sql.toSQL());
	}

	/**
	 * @param sql 更新の SQL
	 * @return 件数
	 * @throws TException 実行できない
	 */
	public static int execute(SQLCreator sql) throws TException {
		Connection conn = getConnection();
		try {
			return execute(conn, sql);
		} finally {
			close(conn);
		}
	}

	/**
	 * @param conn 接続
	 * @param sql 更新の SQL
	 * @return 件数
	 * @throws TException 実行できない
	 */
	public static int execute(Connection conn, SQLCreator sql) throws TException {
		return execute(conn, sql.toSQL());
	}

	/**
	 * @param conn 接続
	 * @param sql 更新の SQL
	 * @return 件数
	 * @throws TException 実行できない
	 */
	public static int execute(Connection conn, String sql) throws TException {
		try {
			Statement statement = conn.createStatement();
			try {
				return statement.executeUpdate(sql);
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new TException(e, SQL_ERROR);
		}
	}

	/**
	 * @param conn 接続
	 * @param sql 数値を1つ返す検索の SQL
	 * @return 最初の行の最初の列(行がなければ 0)
	 * @throws TException 実行できない
	 */
	public static int selectOneInt(Connection conn, String sql) throws TException {
		try {
			Statement statement = conn.createStatement();
			try {
				ResultSet rs = statement.executeQuery(sql);
				return rs.next() ? rs.getInt(1) : 0;
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new TException(e, SQL_ERROR);
		}
	}

	/**
	 * @param conn 閉じる接続(null 可)
	 */
	public static void close(Connection conn) {
		jp.co.zaltefen.trans.common.util.DBUtil.close(conn);
	}

	/**
	 * @param statement 閉じる文(null 可)
	 */
	public static void close(Statement statement) {
		jp.co.zaltefen.trans.common.util.DBUtil.close(statement);
	}

	/**
	 * @param rs 閉じる結果(null 可)
	 */
	public static void close(ResultSet rs) {
		jp.co.zaltefen.trans.common.util.DBUtil.close(rs);
	}
}
