package jp.co.zaltefen.trans.account.gl.logic.journal.close.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * 内容更新(GL0060)のデータベース手続き(H2 の関数: スキーマの CREATE ALIAS GL0060_MAIN, PKG_SLIP_MANAGER_EXOFF).
 */
public final class ContentsUpdateProcedures {

	private ContentsUpdateProcedures() {
	}

	/**
	 * 伝票日付までの承認済み(更新区分 3)の伝票を更新済み(4)にする.
	 *
	 * @return OUTSTATUS(0 正常 1 対象なし), OUTMSG(I00013 または W00100)
	 */
	public static ResultSet gl0060Main(Connection con, String cmpCode, Timestamp date, String usrId) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", Types.INTEGER, 10, 0);
		rs.addColumn("OUTMSG", Types.VARCHAR, 20, 0);
		if (isColumnList(con)) {
			return rs;
		}
		int count = 0;
		for (String table : new String[] { "SWK_DTL", "GL_SWK_HDR", "AP_SWK_HDR", "AR_SWK_HDR" }) {
			try (PreparedStatement ps = con.prepareStatement("UPDATE " + table
				+ " SET SWK_UPD_KBN = 4 WHERE KAI_CODE = ? AND SWK_DEN_DATE <= ? AND SWK_UPD_KBN = 3")) {
				ps.setString(1, cmpCode);
				ps.setTimestamp(2, date);
				count += ps.executeUpdate();
			}
		}
		rs.addRow(count > 0 ? 0 : 1, count > 0 ? "I00013" : "W00100");
		return rs;
	}

	/**
	 * プログラムの排他(BAT_CTL と HAITA_CTL のユーザの行)を解く.
	 *
	 * @return OUTCOUNT(解いた行数), OUTRESULT(空)
	 */
	public static ResultSet pkgSlipManagerExoff(Connection con, String companyCode, Timestamp slipDate, String programCode,
		String userCode) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTCOUNT", Types.INTEGER, 10, 0);
		rs.addColumn("OUTRESULT", Types.VARCHAR, 20, 0);
		if (isColumnList(con)) {
			return rs;
		}
		int count = 0;
		for (String sql : new String[] { "DELETE FROM BAT_CTL WHERE KAI_CODE = ? AND PRG_ID = ? AND USR_ID = ?",
			"DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND PRG_ID = ? AND USR_ID = ?" }) {
			try (PreparedStatement ps = con.prepareStatement(sql)) {
				ps.setString(1, companyCode);
				ps.setString(2, programCode);
				ps.setString(3, userCode);
				count += ps.executeUpdate();
			}
		}
		rs.addRow(count, "");
		return rs;
	}

	/** H2 が列だけを問う呼び出しか */
	private static boolean isColumnList(Connection con) throws SQLException {
		return "jdbc:columnlist:connection".equals(con.getMetaData().getURL());
	}
}
