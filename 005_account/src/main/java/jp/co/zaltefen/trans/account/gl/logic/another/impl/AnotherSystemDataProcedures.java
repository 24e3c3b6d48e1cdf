/*
 * Implements the H2 functions that check and import journal rows received from another system into
 * IF_SWK_DAT. The four public entry points lead to one check routine and one execute routine; the
 * GL0321 variants are narrowed to a single slip number, and their execute also clears matching
 * entries. check reads the target rows and collects {slip number, row number, message} errors for
 * date, account, department, duplicate slip number and debit/credit balance, then appends them to
 * ERR_DAT with a rising sequence. execute groups the same rows by slip, writes a GL_SWK_HDR row,
 * copies the detail rows into SWK_DTL, and then deletes the imported interface rows. Both return
 * the two-column OUTSTATUS/OUTMSG result built by result. execute does not repeat the checks, so
 * it relies on the rows having passed check first.
 */
package jp.co.zaltefen.trans.account.gl.logic.another.impl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.h2.tools.SimpleResultSet;

/**
 * 他システムデータ受入(GL0320)と受信残高更新(GL0321)のデータベース手続き(H2 の関数: スキーマの CREATE ALIAS
 * PKG_GL0320_1_SP_GL0320_1, PKG_GL0320_4_SP_GL0320_4, PKG_GL0321_1_SP_GL0321_1, PKG_GL0321_4_SP_GL0321_4).
 * 対象は IF_SWK_DAT の会社・システム区分・伝票種別・受付日(GL0321 は伝票番号も)の行.
 * チェックは伝票日付(yyyyMMdd、締日付より後)、科目(KMK_MST)、部門(BMN_MST)、貸借の一致、採番しないときの伝票番号の重複を見て、
 * 誤りを ERR_DAT に書く(エラー内容は項目名と値). 実行は伝票ごとに GL_SWK_HDR と SWK_DTL に登録し(採番フラグ 1 は採番)、
 * 取り込んだ行を消す. GL0321 の実行は、登録した明細と整理番号・科目が同じで貸借が逆の未消込の明細を、その伝票で消し込む.
 */
public final class AnotherSystemDataProcedures {

	private AnotherSystemDataProcedures() {
	}

	/** GL0320 のチェック: OUTSTATUS(0 正常 1 誤り), OUTMSG(W00100 対象なし、W00140 誤りあり) */
	public static ResultSet gl0320Check(Connection con, String cmpCode, String usrCode, String depCode, String denSyu,
		String ukeDate, String sysKbn, BigDecimal saibanFlg, BigDecimal tani, BigDecimal ken, String dataKbn, String simeDate)
		throws SQLException {
		// The GL0320 variant passes null as the slip number, so rows() selects every slip of the
		// receipt batch.
		return check(con, "GL0320", cmpCode, usrCode, denSyu, null, ukeDate, sysKbn, saibanFlg, dataKbn, simeDate);
	}

	/** GL0320 の実行: OUTSTATUS(0 正常 1 対象なし), OUTMSG */
	public static ResultSet gl0320Execute(Connection con, String cmpCode, String usrCode, String depCode, String denSyu,
		String ukeDate, String sysKbn, BigDecimal saibanFlg, BigDecimal tani, BigDecimal ken, String dataKbn, String simeDate)
		throws SQLException {
		// depCode is used only on the execute path, where it becomes the header department and is
		// passed to slip numbering.
		return execute(con, "GL0320", cmpCode, usrCode, depCode, denSyu, null, ukeDate, sysKbn, saibanFlg, dataKbn);
	}

	/** GL0321 のチェック(伝票番号 denNo の行) */
	public static ResultSet gl0321Check(Connection con, String cmpCode, String usrCode, String depCode, String denSyu,
		String denNo, String ukeDate, String sysKbn, BigDecimal saibanFlg, BigDecimal tani, BigDecimal ken, String dataKbn,
		String simeDate) throws SQLException {
		return check(con, "GL0321", cmpCode, usrCode, denSyu, denNo, ukeDate, sysKbn, saibanFlg, dataKbn, simeDate);
	}

	/** GL0321 の実行(伝票番号 denNo の行、登録して消し込む) */
	public static ResultSet gl0321Execute(Connection con, String cmpCode, String usrCode, String depCode, String denSyu,
		String denNo, String ukeDate, String sysKbn, BigDecimal saibanFlg, BigDecimal tani, BigDecimal ken, String dataKbn,
		String simeDate) throws SQLException {
		// GL0321 takes the same path with a slip number, which limits both the selection and the
		// final DELETE to that slip and switches on clearing.
		return execute(con, "GL0321", cmpCode, usrCode, depCode, denSyu, denNo, ukeDate, sysKbn, saibanFlg, dataKbn);
	}

	private static ResultSet check(Connection con, String prgId, String cmpCode, String usrCode, String denSyu, String denNo,
		String ukeDate, String sysKbn, BigDecimal saibanFlg, String dataKbn, String simeDate) throws SQLException {
		// When H2 asks only for the result columns, the two-column layout is returned with no row
		// and no table is touched.
		if (isColumnList(con)) {
			return result(0, null);
		}
		// No interface rows for the key gives status 1 with W00100, and ERR_DAT is not written.
		List<Map<String, Object>> rows = rows(con, cmpCode, sysKbn, denSyu, ukeDate, denNo);
		if (rows.isEmpty()) {
			return result(1, "W00100");
		}
		// Each error is {slip number, row number, message}; slip-level balance errors use row
		// number 0.
		List<Object[]> errors = new ArrayList<Object[]>();
		// Holds the running debit-minus-credit per slip; the LinkedHashMap keeps slips in row
		// order, so balance errors follow that order.
		Map<String, BigDecimal> balance = new LinkedHashMap<String, BigDecimal>();
		for (Map<String, Object> r : rows) {
			String no = (String) r.get("SWK_DEN_NO");
			Object gyo = r.get("SWK_GYO_NO");
			// Slashes are stripped, so both yyyy/MM/dd and yyyyMMdd text are accepted.
			String date = Util.avoidNull(r.get("SWK_DEN_DATE")).replace("/", "");
			// Equal-length yyyyMMdd strings compare in calendar order, so a slip dated on or
			// before the closing date is an error, as is any date that toDate rejects.
			if (toDate(date) == null || date.compareTo(Util.avoidNull(simeDate)) <= 0) {
				errors.add(new Object[] { no, gyo, "SWK_DEN_DATE: " + date });
			}
			if (!exists(con, "SELECT 1 FROM KMK_MST WHERE KAI_CODE = ? AND KMK_CODE = ?", cmpCode, r.get("SWK_KMK_CODE"))) {
				errors.add(new Object[] { no, gyo, "SWK_KMK_CODE: " + Util.avoidNull(r.get("SWK_KMK_CODE")) });
			}
			// The department is optional: only a non-empty code is looked up in BMN_MST.
			if (!Util.isNullOrEmpty(r.get("SWK_DEP_CODE"))
				&& !exists(con, "SELECT 1 FROM BMN_MST WHERE KAI_CODE = ? AND DEP_CODE = ?", cmpCode, r.get("SWK_DEP_CODE"))) {
				errors.add(new Object[] { no, gyo, "SWK_DEP_CODE: " + r.get("SWK_DEP_CODE") });
			}
			// The first row of each slip registers it in balance, so the duplicate-number lookup
			// runs once per slip. With numbering on, the lookup is skipped because a new number is
			// assigned in execute.
			if (!balance.containsKey(no)) {
				balance.put(no, BigDecimal.ZERO);
				if (!isNumbering(saibanFlg)
					&& exists(con, "SELECT 1 FROM GL_SWK_HDR WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", cmpCode, no)) {
					errors.add(new Object[] { no, gyo, "SWK_DEN_NO: " + no });
				}
			}
			BigDecimal kin = r.get("SWK_KIN") == null ? BigDecimal.ZERO : (BigDecimal) r.get("SWK_KIN");
			// A null amount counts as zero; DC_KBN 0 adds and any other value subtracts. Example:
			// a debit of 1000 and a credit of 900 leave 100, which is reported below as SWK_KIN:
			// 100 with row number 0.
			balance.put(no, balance.get(no).add(((Number) r.get("SWK_DC_KBN")).intValue() == 0 ? kin : kin.negate()));
		}
		for (Map.Entry<String, BigDecimal> e : balance.entrySet()) {
			if (e.getValue().signum() != 0) {
				errors.add(new Object[] { e.getKey(), 0, "SWK_KIN: " + e.getValue().toPlainString() });
			}
		}
		// With no errors the result is status 0 with an empty message, and ERR_DAT is left
		// unchanged.
		if (errors.isEmpty()) {
			return result(0, "");
		}
		// ERR_DAT sequences are counted per company and receipt date, so new rows continue after
		// the current maximum. For example, with a maximum of 5, three errors get 6, 7 and 8.
		Timestamp uke = timestamp(ukeDate);
		List<Map<String, Object>> max = query(con, "SELECT NVL(MAX(SEQ), 0) AS SEQ FROM ERR_DAT WHERE KAI_CODE = ? AND UKE_DATE = ?",
			cmpCode, uke);
		int seq = ((Number) max.get(0).get("SEQ")).intValue();
		for (Object[] e : errors) {
			update(con, "INSERT INTO ERR_DAT (KAI_CODE, UKE_DATE, SEQ, SYS_KBN, DATA_KBN, DEN_NO, GYO_NO, ERR_TXT, INP_DATE, PRG_ID,"
				+ " USR_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, ?, ?)", cmpCode, uke, ++seq, sysKbn, dataKbn, e[0], e[1], e[2],
				prgId, usrCode);
		}
		// Any error gives status 1 with W00140; the interface rows are kept because only execute
		// deletes them.
		return result(1, "W00140");
	}

	private static ResultSet execute(Connection con, String prgId, String cmpCode, String usrCode, String depCode,
		String denSyu, String denNo, String ukeDate, String sysKbn, BigDecimal saibanFlg, String dataKbn) throws SQLException {
		if (isColumnList(con)) {
			return result(0, null);
		}
		// Groups rows by incoming slip number. Because rows() sorts by slip and row number, each
		// list is in row order and the map keeps the slip order.
		Map<String, List<Map<String, Object>>> slips = new LinkedHashMap<String, List<Map<String, Object>>>();
		for (Map<String, Object> r : rows(con, cmpCode, sysKbn, denSyu, ukeDate, denNo)) {
			String no = (String) r.get("SWK_DEN_NO");
			if (!slips.containsKey(no)) {
				slips.put(no, new ArrayList<Map<String, Object>>());
			}
			slips.get(no).add(r);
		}
		// Nothing to import gives the same status 1 with W00100 as check.
		if (slips.isEmpty()) {
			return result(1, "W00100");
		}
		for (Map.Entry<String, List<Map<String, Object>>> slip : slips.entrySet()) {
			// The first, lowest-numbered row supplies the header fields such as reference number,
			// description and approval data.
			Map<String, Object> h = slip.getValue().get(0);
			String date = Util.avoidNull(h.get("SWK_DEN_DATE")).replace("/", "");
			// Precondition: the date must parse, as check verifies; execute does not test it
			// again.
			Date slipDate = toDate(date);
			// Numbering flag 1 takes a new number from BizUtil.getSlipNo for this slip's date;
			// otherwise the incoming number is kept.
			String no = isNumbering(saibanFlg) ? BizUtil.getSlipNo(cmpCode, usrCode, depCode, denSyu, date, 1) : slip.getKey();
			// Header totals add only the debit rows (DC_KBN 0), with base and foreign amounts kept
			// separate and null amounts counted as zero. For a balanced slip this equals the
			// credit total.
			BigDecimal kin = BigDecimal.ZERO;
			BigDecimal inKin = BigDecimal.ZERO;
			for (Map<String, Object> r : slip.getValue()) {
				if (((Number) r.get("SWK_DC_KBN")).intValue() == 0) {
					kin = kin.add(r.get("SWK_KIN") == null ? BigDecimal.ZERO : (BigDecimal) r.get("SWK_KIN"));
					inKin = inKin.add(r.get("SWK_IN_KIN") == null ? BigDecimal.ZERO : (BigDecimal) r.get("SWK_IN_KIN"));
				}
			}
			// The header department is the caller's depCode, not a value from the interface row.
			// The update count starts at 0, and approval or request dates that fail to parse are
			// stored as null.
			update(con, "INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_SEI_NO, SWK_TEK_CODE, SWK_TEK,"
				+ " SWK_DEP_CODE, SWK_UKE_DEP_CODE, SWK_KIN, SWK_IN_KIN, SWK_DATA_KBN, SWK_UPD_KBN, SWK_KSN_KBN, SWK_SYO_EMP_CODE,"
				+ " SWK_SYO_DATE, SWK_IRAI_EMP_CODE, SWK_IRAI_DEP_CODE, SWK_IRAI_DATE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_SYS_KBN,"
				+ " SWK_DEN_SYU, SWK_UPD_CNT, INP_DATE, PRG_ID, USR_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, 0, SYSDATE, ?, ?)", cmpCode, new Timestamp(slipDate.getTime()), no, h.get("SWK_SEI_NO"),
				h.get("SWK_TEK_CODE"), h.get("SWK_TEK"), depCode, h.get("SWK_UKE_DEP_CODE"), kin, inKin, dataKbn,
				h.get("SWK_UPD_KBN"), h.get("SWK_KSN_KBN"), h.get("SWK_SYO_EMP_CODE"), timestamp(h.get("SWK_SYO_DATE")),
				h.get("SWK_IRAI_EMP_CODE"), h.get("SWK_IRAI_DEP_CODE"), timestamp(h.get("SWK_IRAI_DATE")), h.get("SWK_CUR_CODE"),
				h.get("SWK_CUR_RATE"), sysKbn, denSyu, prgId, usrCode);
			// Details are copied in one INSERT ... SELECT, with slip number, date, data kind,
			// fiscal year and fiscal month replaced by bound values. The WHERE still filters on
			// slip.getKey() because the interface rows carry the incoming number. The twelve
			// values bind in order: seven in the select list, then five filters.
			update(con, "INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_DEN_DATE, SWK_KMK_CODE, SWK_HKM_CODE,"
				+ " SWK_UKM_CODE, SWK_DEP_CODE, SWK_TRI_CODE, SWK_EMP_CODE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN,"
				+ " SWK_IN_ZEI_KIN, SWK_ZEI_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_GYO_TEK_CODE, SWK_GYO_TEK, SWK_KNR_CODE_1,"
				+ " SWK_KNR_CODE_2, SWK_KNR_CODE_3, SWK_KNR_CODE_4, SWK_KNR_CODE_5, SWK_KNR_CODE_6, SWK_HM_1, SWK_HM_2, SWK_HM_3,"
				+ " SWK_AUTO_KBN, SWK_AT_KMK_CODE, SWK_AT_HKM_CODE, SWK_AT_UKM_CODE, SWK_AT_DEP_CODE, SWK_K_KAI_CODE, SWK_SEI_NO,"
				+ " SWK_DATA_KBN, SWK_UPD_KBN, SWK_KSN_KBN, DEN_SYU_CODE, SWK_NENDO, SWK_TUKIDO, INP_DATE, PRG_ID, USR_ID)"
				+ " SELECT KAI_CODE, ?, SWK_GYO_NO, SWK_DC_KBN, ?, SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE, SWK_DEP_CODE,"
				+ " SWK_TRI_CODE, SWK_EMP_CODE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_ZEI_CODE,"
				+ " SWK_CUR_CODE, SWK_CUR_RATE, SWK_GYO_TEK_CODE, SWK_GYO_TEK, SWK_KNR_CODE_1, SWK_KNR_CODE_2, SWK_KNR_CODE_3,"
				+ " SWK_KNR_CODE_4, SWK_KNR_CODE_5, SWK_KNR_CODE_6, SWK_HM_1, SWK_HM_2, SWK_HM_3, SWK_AUTO_KBN, SWK_AT_KMK_CODE,"
				+ " SWK_AT_HKM_CODE, SWK_AT_UKM_CODE, SWK_AT_DEP_CODE, SWK_K_KAI_CODE, SWK_SEI_NO, ?, SWK_UPD_KBN, SWK_KSN_KBN,"
				+ " SWK_DEN_SYU, ?, ?, SYSDATE, ?, ? FROM IF_SWK_DAT WHERE KAI_CODE = ? AND SWK_SYS_KBN = ? AND SWK_DEN_SYU = ?"
				+ " AND SWK_UKE_DATE = ? AND SWK_DEN_NO = ?", no, new Timestamp(slipDate.getTime()), dataKbn,
				BizUtil.getFiscalYear(slipDate, cmpCode), BizUtil.getFiscalMonth(slipDate, cmpCode), prgId, usrCode, cmpCode,
				sysKbn, denSyu, ukeDate, slip.getKey());
			// This step must run after the new details are inserted, because the EXISTS subquery
			// matches against them. Values bind in order: clearing date, new slip number, company,
			// then the new number twice (once to exclude the slip itself and once for the EXISTS).
			if ("GL0321".equals(prgId)) {
				// 消込: 整理番号と科目が同じで貸借が逆の、ほかの伝票の未消込の明細
				update(con, "UPDATE SWK_DTL D SET SWK_KESI_KBN = 1, SWK_KESI_DATE = ?, SWK_KESI_DEN_NO = ? WHERE D.KAI_CODE = ?"
					+ " AND D.SWK_DEN_NO <> ? AND D.SWK_KESI_DEN_NO IS NULL AND EXISTS (SELECT 1 FROM SWK_DTL N WHERE"
					+ " N.KAI_CODE = D.KAI_CODE AND N.SWK_DEN_NO = ? AND N.SWK_SEI_NO = D.SWK_SEI_NO AND N.SWK_KMK_CODE ="
					+ " D.SWK_KMK_CODE AND N.SWK_DC_KBN <> D.SWK_DC_KBN)", new Timestamp(slipDate.getTime()), no, cmpCode, no, no);
			}
		}
		StringBuilder where = new StringBuilder(" WHERE KAI_CODE = ? AND SWK_SYS_KBN = ? AND SWK_DEN_SYU = ? AND SWK_UKE_DATE = ?");
		// The interface rows are deleted only after every slip has been written. For GL0321 the
		// extra slip-number filter keeps the rest of the batch in place.
		update(con, "DELETE FROM IF_SWK_DAT" + where + (denNo == null ? "" : " AND SWK_DEN_NO = ?"),
			denNo == null ? new Object[] { cmpCode, sysKbn, denSyu, ukeDate } : new Object[] { cmpCode, sysKbn, denSyu, ukeDate, denNo });
		return result(0, "");
	}

	/** 対象の行(伝票番号、行番号の順) */
	private static List<Map<String, Object>> rows(Connection con, String cmpCode, String sysKbn, String denSyu, String ukeDate,
		String denNo) throws SQLException {
		String sql = "SELECT * FROM IF_SWK_DAT WHERE KAI_CODE = ? AND SWK_SYS_KBN = ? AND SWK_DEN_SYU = ? AND SWK_UKE_DATE = ?";
		// GL0320 reads the whole batch ordered by slip and row number; GL0321 adds the slip-number
		// filter, so ordering by row number is enough.
		return denNo == null ? query(con, sql + " ORDER BY SWK_DEN_NO, SWK_GYO_NO", cmpCode, sysKbn, denSyu, ukeDate)
			: query(con, sql + " AND SWK_DEN_NO = ? ORDER BY SWK_GYO_NO", cmpCode, sysKbn, denSyu, ukeDate, denNo);
	}

	/** 採番フラグ 1: 伝票番号を採番する */
	private static boolean isNumbering(BigDecimal saibanFlg) {
		// Null or any value other than 1 keeps the incoming numbers; intValue drops any fraction
		// before the comparison.
		return saibanFlg != null && saibanFlg.intValue() == 1;
	}

	/** @return yyyyMMdd の日付(不正なら null) */
	private static Date toDate(String text) {
		// Any text that is not exactly eight characters is rejected before parsing.
		if (text == null || text.length() != 8) {
			return null;
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		// Strict parsing rejects out-of-range fields such as month 13 or day 32 instead of rolling
		// them into the next month.
		f.setLenient(false);
		try {
			return f.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	private static Timestamp timestamp(Object text) {
		// Accepts slash-separated or plain yyyyMMdd text; null or unparsable input becomes a null
		// column value.
		Date d = toDate(Util.avoidNull(text).replace("/", ""));
		return d == null ? null : new Timestamp(d.getTime());
	}

	private static ResultSet result(int status, String msg) {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", Types.INTEGER, 10, 0);
		rs.addColumn("OUTMSG", Types.VARCHAR, 200, 0);
		// A row is added only when msg is given, so result(0, null) yields just the column layout
		// for the H2 probe.
		if (msg != null) {
			rs.addRow(status, msg);
		}
		return rs;
	}

	/** H2 が列だけを問う呼び出しか */
	private static boolean isColumnList(Connection con) throws SQLException {
		// H2 passes a connection with this URL when it only asks for a function's result columns.
		return "jdbc:columnlist:connection".equals(con.getMetaData().getURL());
	}

	private static boolean exists(Connection con, String sql, Object... args) throws SQLException {
		// Returns true when the lookup finds at least one row; used for the master lookups and the
		// duplicate-number check.
		return !query(con, sql, args).isEmpty();
	}

	private static List<Map<String, Object>> query(Connection con, String sql, Object... args) throws SQLException {
		// Each row becomes a map keyed by column label and holding the JDBC object. The statement
		// and result set are closed before the list is returned.
		try (PreparedStatement ps = prepare(con, sql, args); ResultSet rs = ps.executeQuery()) {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				Map<String, Object> row = new HashMap<String, Object>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					row.put(md.getColumnLabel(i), rs.getObject(i));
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
			// Arguments bind by position starting at 1, so every SQL string's placeholders must
			// match the argument order.
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}
}
