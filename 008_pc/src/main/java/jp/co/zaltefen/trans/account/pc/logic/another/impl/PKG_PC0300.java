/*
 * Folds one subsidiary's imported journal rows for one year into the consolidated carry-forward
 * balances, through the single entry point PRO_PC0300, which H2 calls as a stored procedure. It
 * runs one joined query to convert every row at once. It checks every row before any balance is
 * written. It then adds each row's amount into PC_KRZ_ZAN, recomputes the monthly running balances
 * for the whole department, and only then deletes the imported rows. query, update and prepare are
 * thin JDBC helpers that bind arguments by position, and result builds the one-row status answer
 * returned on every path.
 */
package jp.co.zaltefen.trans.account.pc.logic.another.impl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * データベースの手続き PKG_PC0300_PRO_PC0300 (H2 の Java 関数、AnotherSystemDataReceiptDao.execute が呼ぶ).
 * 子会社(inKAI_CODE)の年度(inNendo)の他システム振替データ(PC_IF_SWK_DAT)を、連結科目変換(PC_KHN_MST)と
 * 連結取引先変換(PC_THN_MST)で連結のコードに直し、ログイン会社(inCmpCode)の連結の繰越残高(PC_KRZ_ZAN)の
 * 部門(グループ会社)inKAI_CODE に加えて、取り込んだデータを消す. 月度 0 の行は期首残高にする.
 * セグメント区分 n (1..3) のセグメントは、グループ会社(PC_BMN_MST)の個別セグメントの種類 HSN_SGM_KBN_n
 * (1:部門, 2:取引先, 3..8:管理1..6)の行のコードをセグメント変換(PC_HSN_MST)で直したもので、KRZ_KNR_CODE_n に入れる.
 * 変換のない科目は T_PC0300 に記録し、何も加えずに OUTSTATUS 1, OUTMSG W00081 を返す. データがなければ W00100.
 */
public final class PKG_PC0300 {

	private PKG_PC0300() {
	}

	/**
	 * @return OUTSTATUS(0:正常), OUTMSG(メッセージID) の一行
	 */
	public static ResultSet PRO_PC0300(Connection con, BigDecimal inNendo, String inCmpCode, String inKaiCode,
		String inInpUsrCode, String inInpDepCode) throws SQLException {
		if ("jdbc:columnlist:connection".equals(con.getMetaData().getURL())) {
			// H2 が列を知るためだけに呼ぶとき
			return result(0, null);
		}
		// B links the subsidiary (I.KAI_CODE) to its group-company row under the login company.
		// Each Hn then matches segment slot n, and the CASE picks which source column holds that
		// slot's code, based on B.HSN_SGM_KBN_n.
		StringBuilder segment = new StringBuilder(" LEFT JOIN PC_BMN_MST B ON B.KAI_CODE = ? AND B.DEP_CODE = I.KAI_CODE");
		for (int n = 1; n <= 3; n++) {
			segment.append(" LEFT JOIN PC_HSN_MST H").append(n).append(" ON H").append(n).append(".KAI_CODE = B.KAI_CODE AND H").append(n)
				.append(".KNR_KBN = ").append(n).append(" AND H").append(n).append(".HSN_KAI_CODE = I.KAI_CODE AND H").append(n)
				.append(".HSN_SGM_KBN = B.HSN_SGM_KBN_").append(n).append(" AND H").append(n).append(".HSN_SGM_CODE = CASE B.HSN_SGM_KBN_")
				.append(n).append(" WHEN 1 THEN I.SWK_DEP_CODE WHEN 2 THEN I.SWK_TRI_CODE");
			// Kinds 3..8 map to source columns 1..6 through m + 2. For example, if B.HSN_SGM_KBN_2
			// is 4, then H2 compares HSN_SGM_CODE with I.SWK_KNR_CODE_2.
			for (int m = 1; m <= 6; m++) {
				segment.append(" WHEN ").append(m + 2).append(" THEN I.SWK_KNR_CODE_").append(m);
			}
			segment.append(" END");
		}
		// LEFT JOINs keep unconverted rows, so a null r[4] flags a missing account conversion.
		// NVL(..., ' ') lets a null sub or detail code match a null. The three inCmpCode arguments
		// bind the K, T and B joins in that order, followed by the WHERE company and year.
		List<Object[]> rows = query(con, "SELECT I.SWK_TUKIDO, I.SWK_DC_KBN, I.SWK_KIN, I.SWK_KMK_CODE, K.KHN_KMK_CODE, K.KHN_HKM_CODE,"
			+ " K.KHN_UKM_CODE, T.TRI_CODE, H1.HSN_KNR_CODE, H2.HSN_KNR_CODE, H3.HSN_KNR_CODE FROM PC_IF_SWK_DAT I"
			+ " LEFT JOIN PC_KHN_MST K ON K.KAI_CODE = ? AND K.KHN_KAI_CODE = I.KAI_CODE AND K.KMK_CODE = I.SWK_KMK_CODE"
			+ " AND NVL(K.HKM_CODE, ' ') = NVL(I.SWK_HKM_CODE, ' ') AND NVL(K.UKM_CODE, ' ') = NVL(I.SWK_UKM_CODE, ' ')"
			+ " LEFT JOIN PC_THN_MST T ON T.KAI_CODE = ? AND T.THN_KAI_CODE = I.KAI_CODE AND T.THN_TRI_CODE = I.SWK_TRI_CODE"
			+ segment + " WHERE I.KAI_CODE = ? AND I.SWK_NENDO = ?", inCmpCode, inCmpCode, inCmpCode, inKaiCode, inNendo);
		// Status 1 is returned with nothing written and nothing deleted.
		if (rows.isEmpty()) {
			return result(1, "W00100");
		}
		// The check covers all rows before any balance is touched, so one unconverted row blocks
		// the whole import. One T_PC0300 row is written per failing source row, so an account
		// repeated across rows is logged repeatedly.
		boolean error = false;
		for (Object[] r : rows) {
			if (r[4] == null) {
				update(con, "INSERT INTO T_PC0300 (KAI_CODE, USR_ID, ERR_TXT) VALUES (?, ?, ?)", inCmpCode, inInpUsrCode,
					"W00081/" + r[3]);
				error = true;
			}
		}
		// The imported rows are kept here, so the run can be repeated once the conversion master
		// is filled.
		if (error) {
			return result(1, "W00081");
		}
		for (Object[] r : rows) {
			int month = ((Number) r[0]).intValue();
			// A null amount adds zero but still creates the balance row.
			BigDecimal kin = r[2] == null ? BigDecimal.ZERO : (BigDecimal) r[2];
			// The order must match the placeholders in where, with the company, year and
			// department first.
			Object[] key = { inCmpCode, inNendo, inKaiCode, r[4], r[5], r[6], r[7], r[8], r[9], r[10] };
			String where = " WHERE KAI_CODE = ? AND KRZ_NENDO = ? AND KRZ_DEP_CODE = ? AND KRZ_KMK_CODE = ?"
				+ " AND NVL(KRZ_HKM_CODE, ' ') = NVL(?, ' ') AND NVL(KRZ_UKM_CODE, ' ') = NVL(?, ' ') AND NVL(KRZ_TRI_CODE, ' ') = NVL(?, ' ')"
				+ " AND NVL(KRZ_KNR_CODE_1, ' ') = NVL(?, ' ') AND NVL(KRZ_KNR_CODE_2, ' ') = NVL(?, ' ') AND NVL(KRZ_KNR_CODE_3, ' ') = NVL(?, ' ')";
			// The row is created first so the UPDATE below always has a target. Source rows with
			// the same converted key accumulate into one row.
			if (query(con, "SELECT 1 FROM PC_KRZ_ZAN" + where, key).isEmpty()) {
				update(con, "INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE,"
					+ " KRZ_TRI_CODE, KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, INP_DATE, PRG_ID, USR_ID)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, 'PC0300', ?)", inCmpCode, inNendo, inKaiCode, r[4], r[5], r[6], r[7],
					r[8], r[9], r[10], inInpUsrCode);
			}
			// For example, month 3 with DC_KBN 0 targets KRZ_DR_3, month 3 with any other DC_KBN
			// targets KRZ_CR_3, and month 0 targets KRZ_STR_SUM. The column name is concatenated
			// because identifiers cannot be bound.
			String column = month == 0 ? "KRZ_STR_SUM" : (((Number) r[1]).intValue() == 0 ? "KRZ_DR_" : "KRZ_CR_") + month;
			Object[] args = new Object[key.length + 1];
			// For an opening balance a credit counts negative, so month 0, credit, 500 adds -500.
			// Slot 0 feeds the SET placeholder and key follows for the WHERE.
			args[0] = month == 0 && ((Number) r[1]).intValue() != 0 ? kin.negate() : kin;
			System.arraycopy(key, 0, args, 1, key.length);
			update(con, "UPDATE PC_KRZ_ZAN SET " + column + " = NVL(" + column + ", 0) + ?, UPD_DATE = SYSDATE" + where, args);
		}
		// 月ごとの残高: 期首残高に借方 - 貸方を積む(貸方の科目は逆). 読む側(PC0050 など)は金額の NULL を 0 と読まないので、
		// 空の期首残高・借方・貸方は 0 にする
		StringBuilder zan = new StringBuilder("UPDATE PC_KRZ_ZAN Z SET KRZ_STR_SUM = NVL(KRZ_STR_SUM, 0)");
		// sum grows each pass, so KRZ_ZAN_2 = start + (DR_1 - CR_1)*S + (DR_2 - CR_2)*S.
		String sum = "NVL(KRZ_STR_SUM, 0)";
		for (int m = 1; m <= 12; m++) {
			sum += " + (NVL(KRZ_DR_" + m + ", 0) - NVL(KRZ_CR_" + m + ", 0)) * S";
			zan.append(", KRZ_DR_").append(m).append(" = NVL(KRZ_DR_").append(m).append(", 0), KRZ_CR_").append(m).append(" = NVL(KRZ_CR_")
				.append(m).append(", 0), KRZ_ZAN_").append(m).append(" = ").append(sum);
		}
		// A DC_KBN of 0, or no account row, gives 1 - 0 = 1. A DC_KBN of 1 gives 1 - 2 = -1, which
		// flips debit minus credit.
		String sign = "(SELECT 1 - 2 * NVL(MAX(K.DC_KBN), 0) FROM PC_KMK_MST K WHERE K.KAI_CODE = Z.KAI_CODE AND K.KMK_CODE = Z.KRZ_KMK_CODE)";
		// The placeholder S is swapped for the sign subquery. Every row of this company, year and
		// department is recalculated, not only the rows touched above.
		update(con, zan.toString().replace(" * S", " * " + sign) + " WHERE KAI_CODE = ? AND KRZ_NENDO = ? AND KRZ_DEP_CODE = ?",
			inCmpCode, inNendo, inKaiCode);
		// The delete runs last, so the source rows disappear only after all balances are written.
		update(con, "DELETE FROM PC_IF_SWK_DAT WHERE KAI_CODE = ? AND SWK_NENDO = ?", inKaiCode, inNendo);
		return result(0, "");
	}

	private static ResultSet result(int status, String msg) {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", java.sql.Types.INTEGER, 10, 0);
		rs.addColumn("OUTMSG", java.sql.Types.VARCHAR, 200, 0);
		rs.addRow(status, msg);
		return rs;
	}

	/**
	 * All rows are read into memory as Object arrays indexed from 0, and the statement and result
	 * set are closed before returning.
	 */
	private static List<Object[]> query(Connection con, String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = prepare(con, sql, args); ResultSet rs = ps.executeQuery()) {
			List<Object[]> list = new ArrayList<Object[]>();
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Object[] row = new Object[n];
				for (int i = 0; i < n; i++) {
					row[i] = rs.getObject(i + 1);
				}
				list.add(row);
			}
			return list;
		}
	}

	private static void update(Connection con, String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = prepare(con, sql, args)) {
			ps.executeUpdate();
		}
	}

	private static PreparedStatement prepare(Connection con, String sql, Object... args) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}
}
