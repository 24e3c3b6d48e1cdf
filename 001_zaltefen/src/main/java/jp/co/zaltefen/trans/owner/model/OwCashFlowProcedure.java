/*
 * Builds a one-column-pair result set before doing any work and returns it with no rows when H2
 * only probes the function for its columns. On a real call it first finds the last simulated
 * fiscal year, then adds projected rows one year at a time, then deletes projected rows past a
 * vessel's divestment year. It finishes by adding the single success row.
 */
package jp.co.zaltefen.trans.owner.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * 資金繰りのデータベース手続き PKG_OWCASHFLOW.PRO_OWCASHFLOW (H2 の CREATE ALIAS PKG_OWCASHFLOW_PRO_OWCASHFLOW:
 * schema/001_zaltefen.sql). SettlementForecastTableManager が一時表 T_(プログラムID)_00 に入れた後で呼ぶ
 * (10.入金・固定費・営業外収益・特別損益): 経費 UP 率のマスタ(OW0110)で AUTO UP の科目を、出力年度の次から
 * シミュレーションの最後の年度まで、前年度の額 × (1 + UP_RATE / 100) で延ばす(その年度に行のある科目は除く).
 * そのあと、除却(OW_DIVESTMENT_DTL: 除却シミュレーションのときは契約状態 01 のもの)の年度を過ぎた船の見込の行
 * (予算、用船、借入...のどの手順が入れたものも)を除く.
 * 結果は1行: OUTSTRERR("0" 正常)、OUTSTRMSG.
 */
public final class OwCashFlowProcedure {

	private OwCashFlowProcedure() {
	}

	/**
	 * 引数は SettlementForecastCashFlowDto の in の項目の順.
	 *
	 * @return OUTSTRERR, OUTSTRMSG
	 * @throws SQLException SQL の失敗
	 */
	public static ResultSet proOwCashFlow(Connection con, String kaiCode, String kbn, BigDecimal nendo, BigDecimal tukido,
		String outputKbn, String dpkSsk, String dpkLvl, String lowDepKbn, String upDepCode, String depCode,
		String buildSimKbn, String loanSimKbn, String divSimKbn, String updKbn, String curCode, String progId,
		String usrCode) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTRERR", Types.VARCHAR, 10, 0);
		rs.addColumn("OUTSTRMSG", Types.VARCHAR, 200, 0);
		// H2 calls a Java function that returns a ResultSet once on a connection with this URL
		// only to learn its columns, so returning here keeps that probe from inserting or deleting
		// anything.
		if (con.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			return rs;
		}
		// The work table name is made by joining progId into the SQL text, so every statement
		// below acts on the table for that program ID.
		String t = "T_" + progId + "_00";
		// Parameters 1 and 2 both take the target year, 6 the year before it and 7 the target year
		// again for the NOT EXISTS check. Rows for the year before are summed per company, vessel
		// and subject and multiplied by the rate; for example, 1000 at UP_RATE 5 gives 1050. New
		// rows get TMP_INDEX 3 and TMP_NO 1.
		String sql = "INSERT INTO " + t + " (TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT,"
			+ " TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, TMP_LOGIN_KAICODE, TMP_LOGIN_USRID)"
			+ " SELECT p.TMP_KAICODE, p.TMP_VESSEL, ?, ?, 3, p.TMP_SUBJECT, ?, SUM(p.TMP_AMOUNT) * (1 + k.UP_RATE / 100),"
			+ " MAX(p.TMP_DCKBN), 1, p.TMP_LOGIN_KAICODE, p.TMP_LOGIN_USRID"
			+ " FROM " + t + " p INNER JOIN OW_CFP_KMK_BASE_MST k ON k.CFP_SUBJECT_CODE = p.TMP_SUBJECT AND k.AUTO_UP = 1"
			+ " WHERE p.TMP_LOGIN_KAICODE = ? AND p.TMP_LOGIN_USRID = ? AND p.TMP_NENDO = ?"
			+ " AND NOT EXISTS (SELECT 1 FROM " + t + " n WHERE n.TMP_LOGIN_KAICODE = p.TMP_LOGIN_KAICODE"
			+ " AND n.TMP_LOGIN_USRID = p.TMP_LOGIN_USRID AND n.TMP_KAICODE = p.TMP_KAICODE AND n.TMP_VESSEL = p.TMP_VESSEL"
			+ " AND n.TMP_SUBJECT = p.TMP_SUBJECT AND n.TMP_NENDO = ?)"
			+ " GROUP BY p.TMP_KAICODE, p.TMP_VESSEL, p.TMP_SUBJECT, k.UP_RATE, p.TMP_LOGIN_KAICODE, p.TMP_LOGIN_USRID";
		// With no control row, or a null MAX, last stays equal to nendo and the loop below runs
		// zero times.
		int last = nendo.intValue();
		try (PreparedStatement ps = con.prepareStatement(
			"SELECT MAX(NENDO) FROM T_OWCASHFLOW_SIM_CTL WHERE LOGIN_KAICODE = ? AND LOGIN_USRID = ?")) {
			ps.setString(1, kaiCode);
			ps.setString(2, usrCode);
			try (ResultSet r = ps.executeQuery()) {
				if (r.next() && r.getObject(1) != null) {
					last = r.getInt(1);
				}
			}
		}
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			// Years must go in order because each year reads the rows inserted for the year
			// before, so growth compounds: 1000 at 5 percent becomes 1050, then 1102.5.
			for (int year = nendo.intValue() + 1; year <= last; year++) {
				ps.setInt(1, year);
				ps.setInt(2, year);
				ps.setString(3, outputKbn);
				ps.setString(4, kaiCode);
				ps.setString(5, usrCode);
				ps.setInt(6, year - 1);
				ps.setInt(7, year);
				ps.executeUpdate();
			}
		}
		// Only rows with TMP_INDEX 3 for this login are deleted, and only when the vessel's
		// divestment year is earlier than the row's year; with divSimKbn "1" only contracts in
		// status 01 count.
		try (PreparedStatement ps = con.prepareStatement("DELETE FROM " + t + " p WHERE p.TMP_LOGIN_KAICODE = ?"
			+ " AND p.TMP_LOGIN_USRID = ? AND p.TMP_INDEX = 3 AND EXISTS (SELECT 1 FROM OW_DIVESTMENT_DTL d"
			+ " WHERE d.KAI_CODE = p.TMP_KAICODE AND d.VESSEL_CODE = p.TMP_VESSEL AND d.DIVESTMENT_YEAR < p.TMP_NENDO"
			+ ("1".equals(divSimKbn) ? " AND d.CONTRACT_STATUS = '01'" : "") + ")")) {
			ps.setString(1, kaiCode);
			ps.setString(2, usrCode);
			ps.executeUpdate();
		}
		// Success is the only row ever added; a failing statement throws SQLException instead of
		// producing an error row.
		rs.addRow("0", "");
		return rs;
	}
}
