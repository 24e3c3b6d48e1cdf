/*
 * Builds the journal rows in IF_SWK_DAT for one deal slip and then adds their consumption-tax
 * rows, as two H2 functions that each return a one-row status set. csControl first handles rows
 * already present for the slip, deleting them only when again is 1. It then reads the deal kind
 * and the counter accounts, inserts the net detail rows, and adds one gross counter row.
 * ifCreateTax works only on rows already in IF_SWK_DAT for the slip, so calling it before
 * csControl finds nothing to tax. count and exec bind their arguments to the ? marks in the order
 * they are given.
 */
package jp.co.zaltefen.trans.agency.hb.logic.journal;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * 取引仕訳作成(PKG_HB0100_PRO_CS_CONTROL)と伝票入力タックス作成(SP_IF_CREATE_TAX)のデータベース手続き
 * (H2 の CREATE ALIAS: schema/009_hb.sql).
 * 仕訳は IF_SWK_DAT に伝票番号のまま作る(貸借区分 0:貸方 1:借方). 明細(HB_DEAL_DTL)は代理店勘定(HB_AC_MST)の科目で、
 * 相手の一行は基本情報(HB_PUBLIC_MST)の科目で立てる: 前渡金(0)・支払(1)は支払科目、代理店収入(2)は未収科目(明細が貸方)、
 * 振替(9)は未払科目. 伝票の金額は消費税込みなので、明細の行は税抜き(金額 - 消費税額)、相手の一行は伝票の金額(明細の合計)で立て、
 * 消費税の行は SP_IF_CREATE_TAX が明細と同じ貸借に足す.
 */
public final class HbJournalProcedures {

	/** 伝票の明細を税抜きの仕訳の行にする(? は貸借区分、自動区分、会社コード、伝票番号) */
	private static final String DETAIL = "INSERT INTO IF_SWK_DAT (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_UKE_DEP_CODE,"
		+ " SWK_TEK_CODE, SWK_TEK, SWK_SYO_EMP_CODE, SWK_SYS_KBN, SWK_DEN_SYU, SWK_UPD_KBN, SWK_KSN_KBN, SWK_KMK_CODE,"
		+ " SWK_HKM_CODE, SWK_UKM_CODE, SWK_DEP_CODE, SWK_TRI_CODE, SWK_EMP_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_DC_KBN,"
		+ " SWK_ZEI_CODE, SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_GYO_TEK_CODE, SWK_GYO_TEK, SWK_AUTO_KBN, SWK_KIN, SWK_IN_KIN)"
		+ " SELECT h.HDH_KAI_CODE, TO_CHAR(h.HDH_DATE, 'YYYY/MM/DD'), h.HDH_DEN_NO, d.HDD_GYO_NO, h.HDH_DEP_CODE,"
		+ " h.HDH_TEK_CODE, h.HDH_TEK, h.HDH_EMP_CODE, 'HB', TO_CHAR(h.HDH_DEAL_KBN), 1, 0, a.KMK_CODE, a.HKM_CODE, a.UKM_CODE,"
		+ " NVL(o.DEP_CODE, h.HDH_DEP_CODE), h.HDH_TRI_CODE, h.HDH_EMP_CODE, d.HDD_CUR_CODE, d.HDD_CUR_RATE, ?, d.HDD_ZEI_CODE,"
		+ " NVL(d.HDD_ZEI_KIN, 0), NVL(d.HDD_IN_ZEI_KIN, 0), d.HDD_GTEK_CODE, d.HDD_GTEK, ?,"
		+ " d.HDD_KIN - NVL(d.HDD_ZEI_KIN, 0), d.HDD_IN_KIN - NVL(d.HDD_IN_ZEI_KIN, 0)"
		+ " FROM HB_DEAL_HDR h JOIN HB_DEAL_DTL d ON d.HDD_KAI_CODE = h.HDH_KAI_CODE AND d.HDD_DEN_NO = h.HDH_DEN_NO"
		+ " LEFT JOIN HB_AC_MST a ON a.KAI_CODE = d.HDD_KAI_CODE AND a.AC_CODE = d.HDD_AC_CODE"
		+ " LEFT JOIN HB_OFFICE_MST o ON o.KAI_CODE = d.HDD_KAI_CODE AND o.OFFICE_CODE = d.HDD_OFFICE_CODE"
		+ " WHERE h.HDH_KAI_CODE = ? AND h.HDH_DEN_NO = ?";

	/** 相手の一行(? は科目、補助、内訳、貸借区分、自動区分、会社コード、伝票番号) */
	private static final String COUNTER = "INSERT INTO IF_SWK_DAT (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_UKE_DEP_CODE,"
		+ " SWK_TEK_CODE, SWK_TEK, SWK_SYO_EMP_CODE, SWK_SYS_KBN, SWK_DEN_SYU, SWK_UPD_KBN, SWK_KSN_KBN, SWK_KMK_CODE,"
		+ " SWK_HKM_CODE, SWK_UKM_CODE, SWK_DEP_CODE, SWK_TRI_CODE, SWK_EMP_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_DC_KBN,"
		+ " SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_GYO_TEK, SWK_AUTO_KBN, SWK_KIN, SWK_IN_KIN)"
		+ " SELECT h.HDH_KAI_CODE, TO_CHAR(h.HDH_DATE, 'YYYY/MM/DD'), h.HDH_DEN_NO, NVL(MAX(d.HDD_GYO_NO), 0) + 1, h.HDH_DEP_CODE,"
		+ " h.HDH_TEK_CODE, h.HDH_TEK, h.HDH_EMP_CODE, 'HB', TO_CHAR(h.HDH_DEAL_KBN), 1, 0, ?, ?, ?, h.HDH_DEP_CODE,"
		+ " h.HDH_TRI_CODE, h.HDH_EMP_CODE, h.HDH_CUR_CODE, h.HDH_CUR_RATE, ?, 0, 0, h.HDH_TEK, ?,"
		+ " SUM(d.HDD_KIN), SUM(d.HDD_IN_KIN)"
		+ " FROM HB_DEAL_HDR h JOIN HB_DEAL_DTL d ON d.HDD_KAI_CODE = h.HDH_KAI_CODE AND d.HDD_DEN_NO = h.HDH_DEN_NO"
		+ " WHERE h.HDH_KAI_CODE = ? AND h.HDH_DEN_NO = ?"
		+ " GROUP BY h.HDH_KAI_CODE, h.HDH_DATE, h.HDH_DEN_NO, h.HDH_DEP_CODE, h.HDH_TEK_CODE, h.HDH_TEK, h.HDH_EMP_CODE,"
		+ " h.HDH_DEAL_KBN, h.HDH_TRI_CODE, h.HDH_CUR_CODE, h.HDH_CUR_RATE";

	/**
	 * Holds only static procedures, so it is never instantiated.
	 */
	private HbJournalProcedures() {
	}

	/**
	 * 伝票一枚の仕訳を IF_SWK_DAT に作る. 既にあれば、再作成(again 1)のときだけ作り直す.
	 *
	 * @param con 接続
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 * @param kbn 自動仕訳起票区分
	 * @param again 再作成扱い区分(1:作り直す)
	 * @param prgId プログラムID
	 * @param usrId ユーザID
	 * @param updDate 更新日付
	 * @return OUTSTRERRCODE("0" 正常)、OUTSTRERRMSG(伝票番号)
	 * @throws SQLException SQL の失敗
	 */
	public static ResultSet csControl(Connection con, String kaiCode, String denNo, BigDecimal kbn, BigDecimal again,
		String prgId, String usrId, String updDate) throws SQLException {
		// The two columns are declared before the first return, so the column-list call below
		// still sees them.
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTRERRCODE", Types.VARCHAR, 10, 0);
		rs.addColumn("OUTSTRERRMSG", Types.VARCHAR, 200, 0);
		// H2 first calls a function alias with a connection whose URL is this value, only to learn
		// the result columns. Returning the empty set answers that call without touching any
		// table.
		if (con.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			return rs;
		}
		// When rows already exist and again is null or anything but 1, the procedure returns code
		// "1" with the slip number and leaves those rows as they are. With again 1 they are
		// deleted first, so the inserts below do not add a second set of lines.
		if (count(con, "SELECT COUNT(*) FROM IF_SWK_DAT WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", kaiCode, denNo) > 0) {
			if (again == null || again.intValue() != 1) {
				rs.addRow("1", denNo);
				return rs;
			}
			exec(con, "DELETE FROM IF_SWK_DAT WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", kaiCode, denNo);
		}
		// The LEFT JOIN still returns the header when the company has no HB_PUBLIC_MST row. In
		// that case every account column is null and the check below stops the procedure.
		PreparedStatement ps = con.prepareStatement("SELECT h.HDH_DEAL_KBN, p.PAY_KMK_CODE, p.PAY_HKM_CODE, p.PAY_UKM_CODE,"
			+ " p.DEC_AR_KMK_CODE, p.DEC_AR_HKM_CODE, p.DEC_AR_UMK_CODE, p.DEC_AP_KMK_CODE, p.DEC_AP_HKM_CODE, p.DEC_AP_UKM_CODE"
			+ " FROM HB_DEAL_HDR h LEFT JOIN HB_PUBLIC_MST p ON p.KAI_CODE = h.HDH_KAI_CODE"
			+ " WHERE h.HDH_KAI_CODE = ? AND h.HDH_DEN_NO = ?");
		// Holds the counter account's code, sub-account and breakdown code, in that order, for the
		// COUNTER parameters.
		String[] account = new String[3];
		int dealKbn;
		try {
			ps.setString(1, kaiCode);
			ps.setString(2, denNo);
			ResultSet h = ps.executeQuery();
			// Either case returns "1" with the slip number: no header, or a null pay account in
			// column 2. The column-2 test applies whatever the deal kind is.
			if (!h.next() || h.getString(2) == null) {
				rs.addRow("1", denNo);
				return rs;
			}
			dealKbn = h.getInt(1);
			// Column index of the first of three consecutive account columns. Kind 2 reads columns
			// 5 to 7 (DEC_AR) and kind 9 reads columns 8 to 10 (DEC_AP). Any other kind reads
			// columns 2 to 4 (PAY). For example, dealKbn 9 gives from 8, and the loop reads
			// columns 8, 9 and 10.
			int from = dealKbn == 2 ? 5 : dealKbn == 9 ? 8 : 2;
			for (int i = 0; i < 3; i++) {
				account[i] = h.getString(from + i);
			}
		} finally {
			// Closing in finally releases the statement and its result set on the early return as
			// well.
			ps.close();
		}
		// A null kbn is stored as "0". toPlainString keeps the value free of exponent notation, so
		// 1E+1 becomes "10".
		String auto = kbn == null ? "0" : kbn.toPlainString();
		// Kind 2 puts the detail lines on the credit side (0). Every other kind puts them on the
		// debit side (1). The counter line always takes the opposite side, 1 - detailDc.
		int detailDc = dealKbn == 2 ? 0 : 1;
		// The arguments must follow the order of the ? marks in DETAIL: side, auto flag, company,
		// slip.
		exec(con, DETAIL, detailDc, auto, kaiCode, denNo);
		exec(con, COUNTER, account[0], account[1], account[2], 1 - detailDc, auto, kaiCode, denNo);
		// "0" with an empty message marks success.
		rs.addRow("0", "");
		return rs;
	}

	/**
	 * 伝票の仕訳の消費税を行にする: 消費税額のある行ごとに、同じ貸借で、税の売上仕入区分(SZEI_MST.US_KBN)の自動仕訳科目
	 * (SWK_KMK_MST.KMK_CNT: 売上 1 は仮受消費税 3、仕入 2 は仮払消費税 2)の行を足す.
	 *
	 * @param con 接続
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 * @return OUTSTATUS(空: 正常)、OUTMSG
	 * @throws SQLException SQL の失敗
	 */
	public static ResultSet ifCreateTax(Connection con, String kaiCode, String denNo) throws SQLException {
		// The columns are declared before the column-list check for the same reason as in
		// csControl.
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", Types.VARCHAR, 10, 0);
		rs.addColumn("OUTMSG", Types.VARCHAR, 200, 0);
		if (con.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			return rs;
		}
		// Both the check and the insert below share this FROM/WHERE clause, so they look at
		// exactly the same rows. Only rows with a non-zero tax amount qualify, which leaves out
		// the counter line (its tax is 0) and tax lines added earlier. An US_KBN other than 1 or
		// 2, or a tax code with no SZEI_MST row, leaves k null.
		String taxed = " FROM IF_SWK_DAT s LEFT JOIN SZEI_MST z ON z.KAI_CODE = s.KAI_CODE AND z.ZEI_CODE = s.SWK_ZEI_CODE"
			+ " LEFT JOIN SWK_KMK_MST k ON k.KAI_CODE = s.KAI_CODE AND k.KMK_CNT = CASE z.US_KBN WHEN 1 THEN 3 WHEN 2 THEN 2 END"
			+ " WHERE s.KAI_CODE = ? AND s.SWK_DEN_NO = ? AND NVL(s.SWK_ZEI_KIN, 0) <> 0";
		// If any taxed row has no automatic tax account, the procedure returns "1" with the slip
		// number before inserting anything. Tax lines are therefore added for all taxed rows or
		// for none.
		if (count(con, "SELECT COUNT(*)" + taxed + " AND k.KMK_CODE IS NULL", kaiCode, denNo) > 0) {
			rs.addRow("1", denNo);
			return rs;
		}
		exec(con, "INSERT INTO IF_SWK_DAT (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_UKE_DEP_CODE, SWK_TEK_CODE,"
			+ " SWK_TEK, SWK_SYO_EMP_CODE, SWK_SYS_KBN, SWK_DEN_SYU, SWK_UPD_KBN, SWK_KSN_KBN, SWK_KMK_CODE, SWK_HKM_CODE,"
			+ " SWK_UKM_CODE, SWK_DEP_CODE, SWK_TRI_CODE, SWK_EMP_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_DC_KBN, SWK_ZEI_KIN,"
			+ " SWK_IN_ZEI_KIN, SWK_GYO_TEK, SWK_AUTO_KBN, SWK_KIN, SWK_IN_KIN)"
			+ " SELECT s.KAI_CODE, s.SWK_DEN_DATE, s.SWK_DEN_NO, (SELECT MAX(m.SWK_GYO_NO) FROM IF_SWK_DAT m WHERE m.KAI_CODE ="
			+ " s.KAI_CODE AND m.SWK_DEN_NO = s.SWK_DEN_NO) + ROW_NUMBER() OVER (ORDER BY s.SWK_GYO_NO), s.SWK_UKE_DEP_CODE,"
			+ " s.SWK_TEK_CODE, s.SWK_TEK, s.SWK_SYO_EMP_CODE, s.SWK_SYS_KBN, s.SWK_DEN_SYU, s.SWK_UPD_KBN, s.SWK_KSN_KBN,"
			+ " k.KMK_CODE, k.HKM_CODE, k.UKM_CODE, NVL(k.DEP_CODE, s.SWK_DEP_CODE), s.SWK_TRI_CODE, s.SWK_EMP_CODE,"
			+ " s.SWK_CUR_CODE, s.SWK_CUR_RATE, s.SWK_DC_KBN, 0, 0, s.SWK_GYO_TEK, s.SWK_AUTO_KBN, s.SWK_ZEI_KIN, s.SWK_IN_ZEI_KIN"
			+ taxed, kaiCode, denNo);
		// An empty status marks success.
		rs.addRow("", "");
		return rs;
	}

	/**
	 * Binds the arguments from position 1 in the order given and returns the first column of the
	 * first row. This suits the COUNT(*) queries above, which always return one row.
	 */
	private static int count(Connection con, String sql, Object... args) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet r = ps.executeQuery();
			r.next();
			return r.getInt(1);
		} finally {
			ps.close();
		}
	}

	/**
	 * Binds the arguments like count and returns the number of rows changed.
	 */
	private static int exec(Connection con, String sql, Object... args) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
}
