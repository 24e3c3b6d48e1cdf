/*
 * Holds the H2 functions behind the posting update and its unlock. gl0060Main copies approved
 * payable and receivable headers into their balance tables, adds approved details to the account
 * balance table, and then marks every approved row up to the slip date as updated.
 * pkgSlipManagerExoff removes the caller's lock rows. The copy and balance steps select by
 * SWK_UPD_KBN = 3, so they must run before the flag changes to 4; once flagged, the same slips are
 * not picked up again by a later run. addBalances groups details per balance key and fiscal
 * period, and addBalance adds each group into one KRZ_ZAN row, creating that row with zeros when
 * it is missing.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.close.impl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * 内容更新(GL0060)のデータベース手続き(H2 の関数: スキーマの CREATE ALIAS GL0060_MAIN, PKG_SLIP_MANAGER_EXOFF).
 */
public final class ContentsUpdateProcedures {

	private ContentsUpdateProcedures() {
	}

	/**
	 * 伝票日付までの承認済み(更新区分 3)の伝票を更新済み(4)にする. そのうち買掛計上の伝票(データ区分 23, 2T)は買掛残高
	 * (AP_ZAN、支払の一行)に、売掛計上の伝票(31)は売掛残高(AR_ZAN、請求の一行)になる: 買掛・売掛の画面は更新済みの伝票を残高から、
	 * 未更新の伝票をヘッダから読む. 伝票の明細は科目残高(KRZ_ZAN)に足す: 残高の帳票も更新済みの伝票を残高から読む.
	 *
	 * @return OUTSTATUS(0 正常 1 対象なし), OUTMSG(I00013 または W00100)
	 */
	public static ResultSet gl0060Main(Connection con, String cmpCode, Timestamp date, String usrId) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", Types.INTEGER, 10, 0);
		rs.addColumn("OUTMSG", Types.VARCHAR, 20, 0);
		// For the H2 column probe, the empty layout is returned without touching any table.
		if (isColumnList(con)) {
			return rs;
		}
		// Shared filter for the company's approved slips (update kind 3) dated on or before the
		// given date. It must match the later flag update so that exactly the copied slips are
		// flagged.
		String slips = " WHERE h.KAI_CODE = ? AND h.SWK_DEN_DATE <= ? AND h.SWK_UPD_KBN = 3";
		// Each payable slip becomes one AP_ZAN row with row number 1. Method and bank data come
		// from LEFT JOINs, so a missing master row leaves them null instead of dropping the slip.
		// Values bind as user, then company and date.
		update(con, "INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_DEN_DATE, ZAN_SEI_NO, ZAN_DATA_KBN, ZAN_DEP_CODE,"
			+ " ZAN_KMK_CODE, ZAN_SIHA_CODE, ZAN_TJK_CODE, ZAN_HOH_CODE, ZAN_NAI_CODE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN,"
			+ " ZAN_IN_SIHA_KIN, ZAN_HORYU_KBN, ZAN_SIHA_KBN, ZAN_SIHA_DATE, ZAN_FURI_CBK_CODE, ZAN_FURI_BNK_CODE, ZAN_FURI_STN_CODE,"
			+ " ZAN_KESAI_KBN, ZAN_TEK, ZAN_INP_DATE, PRG_ID, USR_ID) SELECT h.KAI_CODE, h.SWK_DEN_NO, 1, h.SWK_DEN_DATE,"
			+ " h.SWK_SEI_NO, h.SWK_DATA_KBN, h.SWK_DEP_CODE, h.SWK_KMK_CODE, h.SWK_TRI_CODE, h.SWK_TJK_CODE, h.SWK_HOH_CODE,"
			+ " hoh.HOH_NAI_CODE, h.SWK_CUR_CODE, h.SWK_CUR_RATE, h.SWK_SIHA_KIN, h.SWK_IN_SIHA_KIN, h.SWK_HORYU_KBN,"
			+ " h.SWK_SIHA_KBN, h.SWK_SIHA_DATE, h.SWK_CBK_CODE, cbk.CBK_BNK_CODE, cbk.CBK_STN_CODE, 0, h.SWK_TEK,"
			+ " CURRENT_TIMESTAMP, 'GL0060', ? FROM AP_SWK_HDR h"
			+ " LEFT JOIN AP_HOH_MST hoh ON hoh.KAI_CODE = h.KAI_CODE AND hoh.HOH_HOH_CODE = h.SWK_HOH_CODE"
			+ " LEFT JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = h.KAI_CODE AND cbk.CBK_CBK_CODE = h.SWK_CBK_CODE"
			+ slips + " AND h.SWK_DATA_KBN IN ('23', '2T')", usrId, cmpCode, date);
		// Each receivable slip becomes one AR_ZAN row with nothing cleared yet: blank clearing
		// number, clearing row 0 and cleared amounts 0. The customer name is null when TRI_MST has
		// no match.
		update(con, "INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO,"
			+ " ZAN_SEI_GYO_NO, ZAN_DATA_KBN, ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO, ZAN_KMK_CODE, ZAN_HKM_CODE, ZAN_UKM_CODE,"
			+ " ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_SEI_IN_KIN, ZAN_SEI_KIN, ZAN_KESI_IN_KIN, ZAN_KESI_KIN,"
			+ " ZAN_TRI_NAME, INP_DATE, PRG_ID, USR_ID) SELECT h.KAI_CODE, h.SWK_DEP_CODE, h.SWK_TRI_CODE, h.SWK_SEI_NO,"
			+ " h.SWK_DEN_DATE, h.SWK_DEN_NO, 1, h.SWK_DATA_KBN, ' ', 0, h.SWK_KMK_CODE, h.SWK_HKM_CODE, h.SWK_UKM_CODE,"
			+ " h.SWK_AR_DATE, h.SWK_CUR_CODE, h.SWK_CUR_RATE, h.SWK_IN_KIN, h.SWK_KIN, 0, 0, tri.TRI_NAME, CURRENT_TIMESTAMP,"
			+ " 'GL0060', ? FROM AR_SWK_HDR h LEFT JOIN TRI_MST tri ON tri.KAI_CODE = h.KAI_CODE AND tri.TRI_CODE = h.SWK_TRI_CODE"
			+ slips + " AND h.SWK_DATA_KBN = '31'", usrId, cmpCode, date);
		// Must run before the flag update, because addBalances also reads details with update kind
		// 3.
		addBalances(con, cmpCode, date);
		int count = 0;
		// The count adds the rows changed in all four tables, details included, so it only shows
		// whether anything was updated.
		for (String table : new String[] { "SWK_DTL", "GL_SWK_HDR", "AP_SWK_HDR", "AR_SWK_HDR" }) {
			try (PreparedStatement ps = con.prepareStatement("UPDATE " + table
				+ " SET SWK_UPD_KBN = 4 WHERE KAI_CODE = ? AND SWK_DEN_DATE <= ? AND SWK_UPD_KBN = 3")) {
				ps.setString(1, cmpCode);
				ps.setTimestamp(2, date);
				count += ps.executeUpdate();
			}
		}
		// Status is 0 with I00013 when any row changed, otherwise 1 with W00100.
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
		// The deleted-row counts of both tables are added together; OUTRESULT is always an empty
		// string.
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

	/**
	 * 更新する明細を科目残高(KRZ_ZAN)の行(年度と、部門・科目・補助・内訳・取引先・社員・管理 1-6・通貨・決算段階・帳簿・調整の組)に足す.
	 * 年度と月度は伝票日付を会社の期首月(CMP_KISYU)で分ける. 月度の借方(KRZ_DR_n)・貸方(KRZ_CR_n)に金額を、その月度から期末までの
	 * 残高(KRZ_ZAN_n)に科目の貸借区分の向きの金額を足す(_G は外貨の金額). 期首の残高(KRZ_STR_SUM)は変えない.
	 */
	private static void addBalances(Connection con, String cmpCode, Timestamp date) throws SQLException {
		// Sixteen detail key columns; their order fixes both the SELECT positions and the matching
		// KRZ_ZAN columns.
		String keys = "d.SWK_DEP_CODE, d.SWK_KMK_CODE, d.SWK_HKM_CODE, d.SWK_UKM_CODE, d.SWK_TRI_CODE, d.SWK_EMP_CODE,"
			+ " d.SWK_KNR_CODE_1, d.SWK_KNR_CODE_2, d.SWK_KNR_CODE_3, d.SWK_KNR_CODE_4, d.SWK_KNR_CODE_5, d.SWK_KNR_CODE_6,"
			+ " d.SWK_CUR_CODE, d.SWK_KSN_KBN, d.SWK_BOOK_NO, d.SWK_ADJ_KBN";
		// Maps each detail column to its balance column by prefix, for example d.SWK_DEP_CODE to
		// KRZ_DEP_CODE.
		String[] columns = keys.replace("d.SWK_", "KRZ_").split(", ");
		String month = "MONTH(d.SWK_DEN_DATE)", kisyu = "NVL(c.CMP_KISYU, 1)";
		// Derives fiscal year and month from the company's first month, using 1 when CMP_KISYU is
		// null. Example with first month 4: a slip in month 2 gets year minus 1 and month MOD(2 -
		// 4 + 12, 12) + 1 = 11, while a slip in month 4 gets month 1.
		String period = "YEAR(d.SWK_DEN_DATE) - CASE WHEN " + month + " < " + kisyu + " THEN 1 ELSE 0 END, MOD(" + month + " - "
			+ kisyu + " + 12, 12) + 1";
		// After the keys come fiscal year, fiscal month and six sums: base debit, base credit,
		// foreign debit, foreign credit, then base and foreign amounts signed by the account's
		// side in KMK_MST, with the opposite side subtracted. The inner JOIN leaves out details
		// whose account is not in KMK_MST.
		String sql = "SELECT " + keys + ", " + period + ", SUM(CASE WHEN d.SWK_DC_KBN = 0 THEN d.SWK_KIN END),"
			+ " SUM(CASE WHEN d.SWK_DC_KBN = 1 THEN d.SWK_KIN END), SUM(CASE WHEN d.SWK_DC_KBN = 0 THEN d.SWK_IN_KIN END),"
			+ " SUM(CASE WHEN d.SWK_DC_KBN = 1 THEN d.SWK_IN_KIN END),"
			+ " SUM(CASE WHEN d.SWK_DC_KBN = k.DC_KBN THEN d.SWK_KIN ELSE -d.SWK_KIN END),"
			+ " SUM(CASE WHEN d.SWK_DC_KBN = k.DC_KBN THEN d.SWK_IN_KIN ELSE -d.SWK_IN_KIN END)"
			+ " FROM SWK_DTL d JOIN KMK_MST k ON k.KAI_CODE = d.KAI_CODE AND k.KMK_CODE = d.SWK_KMK_CODE"
			+ " LEFT JOIN CMP_MST c ON c.KAI_CODE = d.KAI_CODE"
			+ " WHERE d.KAI_CODE = ? AND d.SWK_DEN_DATE <= ? AND d.SWK_UPD_KBN = 3 GROUP BY " + keys + ", " + period;
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setString(1, cmpCode);
			ps.setTimestamp(2, date);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// The key layout matches the WHERE and INSERT built in addBalance: company,
					// fiscal year, then the sixteen key columns.
					Object[] key = new Object[columns.length + 2];
					key[0] = cmpCode;
					key[1] = rs.getObject(columns.length + 1);
					for (int i = 0; i < columns.length; i++) {
						key[i + 2] = rs.getObject(i + 1);
					}
					int tukido = rs.getInt(columns.length + 2);
					BigDecimal[] kin = new BigDecimal[6];
					for (int i = 0; i < kin.length; i++) {
						// A side with no rows gives a null SUM, which is taken as zero, so no kin
						// entry is ever null.
						kin[i] = rs.getBigDecimal(columns.length + 3 + i) == null ? BigDecimal.ZERO
							: rs.getBigDecimal(columns.length + 3 + i);
					}
					addBalance(con, columns, key, tukido, kin);
				}
			}
		}
	}

	/** 科目残高の一行(なければ零で作る)に月度の借方・貸方(基軸・外貨)と月度から期末までの残高(基軸・外貨)を足す */
	private static void addBalance(Connection con, String[] columns, Object[] key, int tukido, BigDecimal[] kin)
		throws SQLException {
		// IS NOT DISTINCT FROM lets null key columns match null, so details with empty codes add
		// into one shared row.
		StringBuilder where = new StringBuilder(" WHERE KAI_CODE = ? AND KRZ_NENDO = ?");
		// A new row starts with opening balances and every monthly column at 0, so the following
		// UPDATE can add onto it.
		StringBuilder insert = new StringBuilder("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_STR_SUM, KRZ_STR_SUM_G");
		StringBuilder values = new StringBuilder(") VALUES (?, ?, 0, 0");
		for (String column : columns) {
			where.append(" AND ").append(column).append(" IS NOT DISTINCT FROM ?");
			insert.append(", ").append(column);
			values.append(", ?");
		}
		StringBuilder set = new StringBuilder("UPDATE KRZ_ZAN SET");
		List<Object> args = new ArrayList<Object>();
		String[] months = { "KRZ_DR_", "KRZ_CR_", "KRZ_DR_G_", "KRZ_CR_G_" };
		for (int m = 1; m <= 12; m++) {
			for (String column : new String[] { "KRZ_ZAN_", "KRZ_ZAN_G_", months[0], months[1], months[2], months[3] }) {
				insert.append(", ").append(column).append(m);
				values.append(", 0");
			}
			// Only the fiscal month itself receives the debit and credit movements; the entries of
			// months line up with kin[0] to kin[3].
			for (int i = 0; i < months.length && m == tukido; i++) {
				set.append(args.isEmpty() ? " " : ", ").append(months[i]).append(m).append(" = NVL(").append(months[i]).append(m)
					.append(", 0) + ?");
				args.add(kin[i]);
			}
			// The balances of the fiscal month and every later month up to 12 take the signed
			// amounts kin[4] and kin[5]. For example, month 11 touches KRZ_ZAN_11, KRZ_ZAN_G_11,
			// KRZ_ZAN_12 and KRZ_ZAN_G_12. Because the movements are added first at m == tukido,
			// the leading comma always follows an assignment.
			for (int i = 0; i < 2 && m >= tukido; i++) {
				String column = (i == 0 ? "KRZ_ZAN_" : "KRZ_ZAN_G_") + m;
				set.append(", ").append(column).append(" = NVL(").append(column).append(", 0) + ?");
				args.add(kin[4 + i]);
			}
		}
		// Key values go last because the WHERE follows the SET in the statement.
		args.addAll(Arrays.asList(key));
		String sql = set.append(where).toString();
		// When no row matched, a zeroed row is inserted with the key and the same UPDATE runs
		// again; NVL also covers null columns in existing rows.
		if (update(con, sql, args.toArray()) == 0) {
			update(con, insert.append(values).append(")").toString(), key);
			update(con, sql, args.toArray());
		}
	}

	/** 文(INSERT, UPDATE)を値を引数にして実行する */
	private static int update(Connection con, String sql, Object... args) throws SQLException {
		// Returns the update count, which addBalance uses to detect a missing balance row.
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps.executeUpdate();
		}
	}

	/** H2 が列だけを問う呼び出しか */
	private static boolean isColumnList(Connection con) throws SQLException {
		// Every public function here checks this first and returns only its column layout when it
		// is true.
		return "jdbc:columnlist:connection".equals(con.getMetaData().getURL());
	}
}
