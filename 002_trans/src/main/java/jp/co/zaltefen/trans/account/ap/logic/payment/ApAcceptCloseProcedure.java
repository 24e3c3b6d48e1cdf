/*
 * Implements two database procedures that build payment records from accounts-payable balances
 * (AP_ZAN) tagged with an acceptance number. proAp0130 first tags the matching balances with that
 * number and then builds from them; proAp0131 builds straight from balances that already carry it.
 * Both call make, which runs three INSERT ... SELECT statements over the tagged rows in a fixed
 * order, and exec, which binds positional arguments and runs one update. Each returns a one-row
 * result set of status and message, or only the two columns when the connection URL is the
 * column-listing one.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * 外部払の受入締めのデータベース手続き PKG_AP0130.PRO_AP0130 と PKG_AP0131.PRO_AP0131 (H2 の CREATE ALIAS: schema/002_trans.sql).
 * 支払日・支払区分の未決済で保留でない買掛残高(AP_ZAN)に受付番号を付け、支払明細(AP_HMS_DAT: 債務の科目・部門は残高の、
 * 補助科目・内訳科目・摘要は計上伝票 AP_SWK_HDR の)、
 * 支払先・方法・口座ごとの支払(AP_HSH_DAT: 金額は支払の通貨の)、
 * 支払先ごとの集計(AP_HSK_DAT: 振込は内外区分 12,13,18,19、手形は 15、現金は 11)を作る.
 * 結果は1行: OUTSTATUS("0" 正常)、OUTMSG(メッセージIDと引数のカンマ区切り).
 */
public final class ApAcceptCloseProcedure {

	/**
	 * Shared tail of the SELECT used by the two grouped inserts; its two placeholders come last,
	 * so callers pass the company code and acceptance number after every other argument.
	 */
	private static final String ZAN = " FROM AP_ZAN zan WHERE zan.KAI_CODE = ? AND zan.ZAN_UTK_NO = ?";

	private ApAcceptCloseProcedure() {
	}

	/**
	 * @param con 接続
	 * @param kaiCode 会社コード
	 * @param usrId ユーザID
	 * @param sihaKbn 支払区分
	 * @param sihaDate 支払日
	 * @param utkNo 受付番号
	 * @param furiDate 振込日
	 * @return OUTSTATUS, OUTMSG
	 * @throws SQLException SQL の失敗
	 */
	public static ResultSet proAp0130(Connection con, String kaiCode, String usrId, String sihaKbn, Timestamp sihaDate,
		String utkNo, Timestamp furiDate) throws SQLException {
		// The columns are defined before the URL check, so a column-listing call still sees the
		// result shape.
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", Types.VARCHAR, 10, 0);
		rs.addColumn("OUTMSG", Types.VARCHAR, 200, 0);
		// On the column-listing connection the method returns the columns with no row and runs no
		// SQL.
		if (con.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			return rs;
		}
		// Only balances with settlement flag 0, hold flag '0' and no acceptance number yet are
		// tagged, so a second run with the same date and division tags only rows added since the
		// first.
		int rows = exec(con, "UPDATE AP_ZAN SET ZAN_UTK_NO = ?, UPD_DATE = CURRENT_TIMESTAMP, USR_ID = ?"
			+ " WHERE KAI_CODE = ? AND ZAN_SIHA_DATE = ? AND ZAN_SIHA_KBN = ? AND ZAN_KESAI_KBN = 0"
			+ " AND ZAN_HORYU_KBN = '0' AND ZAN_UTK_NO IS NULL", utkNo, usrId, kaiCode, sihaDate, sihaKbn);
		// No tagged rows means nothing to build; status "1" with W00100 is returned and make is
		// skipped, so no empty detail rows are created.
		if (rows == 0) {
			rs.addRow("1", "W00100");
			return rs;
		}
		// make selects the rows by utkNo, so it must run after the UPDATE on the same connection
		// to see them.
		make(con, kaiCode, usrId, utkNo, furiDate, "AP0130");
		rs.addRow("0", "");
		return rs;
	}

	/**
	 * 外部払の支払依頼のデータベース手続き PKG_AP0131.PRO_AP0131: 受付番号を付けた買掛残高(AP0131 が付ける)から支払明細・支払・集計を作る.
	 *
	 * @param con 接続
	 * @param kaiCode 会社コード
	 * @param usrId ユーザID
	 * @param sihaDate 支払日 (振込日にもなる)
	 * @param utkNo 受付番号
	 * @return OUTSTATUS, OUTMSG
	 * @throws SQLException SQL の失敗
	 */
	public static ResultSet proAp0131(Connection con, String kaiCode, String usrId, Timestamp sihaDate, String utkNo)
		throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", Types.VARCHAR, 10, 0);
		rs.addColumn("OUTMSG", Types.VARCHAR, 200, 0);
		if (con.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			return rs;
		}
		// No tagging happens here and sihaDate is used as the transfer date; if no balance carries
		// utkNo, the inserts add nothing and the status is still "0".
		make(con, kaiCode, usrId, utkNo, sihaDate, "AP0131");
		rs.addRow("0", "");
		return rs;
	}

	/** 受付番号の買掛残高から AP_HMS_DAT, AP_HSH_DAT, AP_HSK_DAT を作る */
	private static void make(Connection con, String kaiCode, String usrId, String utkNo, Timestamp furiDate, String prgId)
		throws SQLException {
		// One detail row per tagged balance; the LEFT OUTER JOIN keeps balances without a matching
		// slip header, leaving sub-item, breakdown item and memo null. The credit columns copy the
		// balance amounts and the debit columns are 0. Bind order is prgId, usrId, kaiCode, utkNo.
		exec(con, "INSERT INTO AP_HMS_DAT (KAI_CODE, HMS_UTK_NO, HMS_SIHA_CODE, HMS_TJK_CODE, HMS_CBK_CODE, HMS_DEN_NO,"
			+ " HMS_GYO_NO, HMS_DEN_DATE, HMS_SEI_NO, HMS_DEP_CODE, HMS_SIHA_HOU_CODE, HMS_CUR_CODE, HMS_KIN, HMS_IN_KIN,"
			+ " HMS_CR_KIN, HMS_DR_KIN, HMS_IN_CR_KIN, HMS_IN_DR_KIN, HMS_HORYU_KBN, HMS_SIHA_DATE, HMS_KMK_CODE, HMS_HKM_CODE,"
			+ " HMS_UKM_CODE, HMS_SIHA_DEP_CODE, HMS_TEK, INP_DATE, PRG_ID, USR_ID)"
			+ " SELECT zan.KAI_CODE, zan.ZAN_UTK_NO, zan.ZAN_SIHA_CODE, zan.ZAN_TJK_CODE, zan.ZAN_FURI_CBK_CODE,"
			+ " zan.ZAN_DEN_NO, zan.ZAN_GYO_NO, zan.ZAN_DEN_DATE, zan.ZAN_SEI_NO, zan.ZAN_DEP_CODE, zan.ZAN_HOH_CODE,"
			+ " zan.ZAN_CUR_CODE, zan.ZAN_KIN, zan.ZAN_IN_SIHA_KIN, zan.ZAN_KIN, 0, zan.ZAN_IN_SIHA_KIN, 0, zan.ZAN_HORYU_KBN,"
			+ " zan.ZAN_SIHA_DATE, zan.ZAN_KMK_CODE, hdr.SWK_HKM_CODE, hdr.SWK_UKM_CODE, zan.ZAN_DEP_CODE, hdr.SWK_TEK,"
			+ " CURRENT_TIMESTAMP, ?, ? FROM AP_ZAN zan LEFT OUTER JOIN AP_SWK_HDR hdr ON hdr.KAI_CODE = zan.KAI_CODE"
			+ " AND hdr.SWK_DEN_NO = zan.ZAN_DEN_NO WHERE zan.KAI_CODE = ? AND zan.ZAN_UTK_NO = ?", prgId, usrId, kaiCode, utkNo);
		// One payment row per payee, terms, method, drawing account and currency; the non-key
		// columns use MAX, and the amount is the sum of ZAN_IN_SIHA_KIN. Example: balances of 100
		// and 250 with the same keys give one row of 350.
		exec(con, "INSERT INTO AP_HSH_DAT (KAI_CODE, HSH_UTK_NO, HSH_SIHA_CODE, HSH_TJK_CODE, HSH_SIHA_HOH_CODE, HSH_NAI_CODE,"
			+ " HSH_CBK_CODE, HSH_CUR_CODE, HSH_DEP_CODE, HSH_SIHA_KBN, HSH_SIHA_DATE, HSH_FURI_DATE, HSH_SIHA_KIN, INP_DATE,"
			+ " PRG_ID, USR_ID) SELECT zan.KAI_CODE, zan.ZAN_UTK_NO, zan.ZAN_SIHA_CODE, zan.ZAN_TJK_CODE, zan.ZAN_HOH_CODE,"
			+ " MAX(zan.ZAN_NAI_CODE), zan.ZAN_FURI_CBK_CODE, zan.ZAN_CUR_CODE, MAX(zan.ZAN_DEP_CODE), MAX(zan.ZAN_SIHA_KBN),"
			+ " MAX(zan.ZAN_SIHA_DATE), ?, SUM(zan.ZAN_IN_SIHA_KIN), CURRENT_TIMESTAMP, ?, ?" + ZAN
			+ " GROUP BY zan.KAI_CODE, zan.ZAN_UTK_NO, zan.ZAN_SIHA_CODE, zan.ZAN_TJK_CODE, zan.ZAN_HOH_CODE,"
			+ " zan.ZAN_FURI_CBK_CODE, zan.ZAN_CUR_CODE", furiDate, prgId, usrId, kaiCode, utkNo);
		// One summary row per payee, terms and currency, summing ZAN_KIN; a balance whose
		// ZAN_NAI_CODE is not 11, 12, 13, 15, 18 or 19 counts in HSK_SEI_KIN and HSK_SIHA_KIN but
		// in none of the three split columns. HSK_ZEN_ZAN is always 0.
		exec(con, "INSERT INTO AP_HSK_DAT (KAI_CODE, HSK_UTK_NO, HSK_SIHA_CODE, HSK_TJK_CODE, HSK_CUR_CODE, HSK_SIHA_KBN,"
			+ " HSK_SIHA_DATE, HSK_FURI_DATE, HSK_FURI_CBK_CODE, HSK_ZEN_ZAN, HSK_SEI_KIN, HSK_SIHA_KIN, HSK_FURI_KIN,"
			+ " HSK_TEGATA_KIN, HSK_GEN_KIN, INP_DATE, PRG_ID, USR_ID)"
			+ " SELECT zan.KAI_CODE, zan.ZAN_UTK_NO, zan.ZAN_SIHA_CODE, zan.ZAN_TJK_CODE, zan.ZAN_CUR_CODE,"
			+ " MAX(zan.ZAN_SIHA_KBN), MAX(zan.ZAN_SIHA_DATE), ?, MAX(zan.ZAN_FURI_CBK_CODE), 0, SUM(zan.ZAN_KIN), SUM(zan.ZAN_KIN),"
			+ " SUM(CASE WHEN zan.ZAN_NAI_CODE IN ('12', '13', '18', '19') THEN zan.ZAN_KIN ELSE 0 END),"
			+ " SUM(CASE WHEN zan.ZAN_NAI_CODE = '15' THEN zan.ZAN_KIN ELSE 0 END),"
			+ " SUM(CASE WHEN zan.ZAN_NAI_CODE = '11' THEN zan.ZAN_KIN ELSE 0 END),"
			+ " CURRENT_TIMESTAMP, ?, ?" + ZAN + " GROUP BY zan.KAI_CODE, zan.ZAN_UTK_NO, zan.ZAN_SIHA_CODE,"
			+ " zan.ZAN_TJK_CODE, zan.ZAN_CUR_CODE", furiDate, prgId, usrId, kaiCode, utkNo);
	}

	/**
	 * Binds the arguments by position, starting at 1, so args must follow the placeholder order;
	 * try-with-resources closes the statement even when executeUpdate throws.
	 */
	private static int exec(Connection con, String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps.executeUpdate();
		}
	}
}
