/*
 * Turns one receipt batch, given by company code and receipt number, into journal slips, detail
 * lines and clearing records. doProcess wraps doProcess_C1. doProcess_C1 first calls
 * getAP_CBK_MSTInfo, which loads the account, fee, tax and fallback codes into fields. It then
 * walks the AR_NYU_DAT rows in posting-date order, opening a GL_SWK_HDR slip for each new date and
 * adding SWK_DTL lines for each row. Rows flagged for clearing also copy their AR_KES_DAT rows
 * into AR_ZAN, using doProcess_C2 and getSWK_TEKByAR_SWK_HDR. Because the codes, slip number, line
 * counter, connection, statement and cursor are instance fields, calls on one instance share that
 * state.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * Keeps all working values in fields, so each call to doProcess overwrites what the previous call
 * left behind.
 */
public class PKG_AR0120Impl implements PKG_AR0120 {

	/**
	 * Slip number from BizUtil.getSlipNo, reused by every detail line until the posting date
	 * changes.
	 */
	String sDenNo;

	/**
	 * Fiscal year and month, recomputed for each receipt row from its posting date and
	 * param.getKisyu().
	 */
	int nNen, nTuki;

	/**
	 * Number of receipt rows handled, returned as OUTSYORICNT.
	 */
	int nSyoriCnt = 0;

	/**
	 * Line number inside the current slip; set to 0 when a header is written and incremented
	 * before each SWK_DTL insert, so the first line of a slip is 1.
	 */
	int nGYONO = 0;

	/**
	 * Codes read from AP_CBK_MST for the requested account code; they fill the first detail line
	 * of every receipt row.
	 */
	String sCbkKmk, sCbkHkm, sCbkUkm, sCbkDep;

	/**
	 * Read from CMP_MST; keeps its previous value when that table has no row for the company.
	 */
	String sCurCode;

	/**
	 * Codes read from AR_NHS_MST for the fee line; sTESZEI is also the key for the SZEI_MST rate
	 * lookup.
	 */
	String sTESKMK, sTESHKM, sTESUKM, sTESDEP, sTESZEI;

	/**
	 * Filled through getInt, so it always holds a whole number.
	 */
	float nZEI_RATE;

	/**
	 * Codes from the SWK_KMK_MST row with KMK_CNT 2, used on the tax line.
	 */
	String sZEIKMK, sZEIHKM, sZEIUKM, sZEI_CODE;

	/**
	 * Codes from the SWK_KMK_MST row with KMK_CNT 7, used on the line written for rows whose
	 * NYU_KESI_KBN is 0.
	 */
	String sKARIKAN, sKARIHKM, sKARIUKM, sKARICODE;

	/**
	 * Posting date of the slip opened last; a receipt row with a different date starts a new slip.
	 */
	Timestamp dKANJYODATE = null;

	/**
	 * Written and returned by getSWK_TEKByAR_SWK_HDR, then read by the clearing line text.
	 */
	String strArDenTek;

	/**
	 * Shared by getAP_CBK_MSTInfo and doProcess_C1; each query replaces statement and rs, so
	 * earlier cursors are not read again.
	 */
	Connection con = null;

	PreparedStatement statement;

	ResultSet rs = null;

	@Override
	public Map<String, Object> doProcess(AR0120Param param) {
		Map<String, Object> map1 = null;
		try {
			map1 = doProcess_C1(param);
		} catch (SQLException e) {
			ServerErrorHandler.handledException(e);
		} catch (TException e) {
			ServerErrorHandler.handledException(e);
		} catch (ParseException ex) {
			ServerErrorHandler.handledException(ex);
		}

		return map1;
	}

	/**
	 * Returns a map with one key, OUTSYORICNT, holding the row count as a String. Any exception
	 * from the master lookups, slip numbering or SQL propagates to doProcess.
	 */
	protected Map<String, Object> doProcess_C1(AR0120Param param) throws SQLException, TException, ParseException {

		// The counters and the last slip date are reset per call, because the instance keeps them in fields.
		nSyoriCnt = 0;
		nGYONO = 0;
		dKANJYODATE = null;
		// 戻り値マップ
		Map<String, Object> map = new HashMap<String, Object>();

		// Must come before the connection is opened below: it assigns con and statement itself
		// and, on success, closes that connection at its end. The line after it therefore gets a
		// fresh connection.
		getAP_CBK_MSTInfo(param.getKAI_CODE(), param.getKozaCode());

		con = DBUtil.getConnection();

		// SQL文
		StringBuilder sql = new StringBuilder();

		// バインド
		List<Object> args = new LinkedList<Object>();

		// システム日付　
		Timestamp sysDate = new Timestamp(Util.getCurrentDate().getTime());

		// SIM_STR_DATE plus SIM_MON months gives the earliest posting date allowed. For example, a
		// start in month 4 with SIM_MON 3 gives month 7 of the same year.
		sql.append("SELECT SIM_STR_DATE, SIM_MON FROM SIM_CTL WHERE KAI_CODE = ?");

		statement = DBUtil.createPreparedStatement(con, sql.toString(), param.getKAI_CODE());

		rs = statement.executeQuery();

		Date nyuKanJyoDate = null;
		if (rs.next()) {
			Date simStrDate = DateUtil.toYMDDate(rs.getString(1));
			int simMon = rs.getInt(2);
			nyuKanJyoDate = DateUtil.addMonth(simStrDate, simMon);
		}

		// This floor date is bound twice into the CASE of the next query.
		Timestamp tsNyuKanJyoDate = new Timestamp(DateUtil.toYMDDate(nyuKanJyoDate).getTime());

		sql.delete(0, sql.length());

		sql.append("\n");
		sql.append("SELECT		dat.KAI_CODE,		dat.NYU_UTK_NO,		dat.NYU_GYO_NO,").append("\n");
		// A receipt dated before the floor is posted on the floor date instead; later dates are
		// kept as they are.
		sql.append("            		CASE WHEN dat.NYU_KANJYO_DATE < ?").append("\n");
		sql.append("                    		THEN ?").append("\n");
		sql.append("                    		ELSE dat.NYU_KANJYO_DATE").append("\n");
		sql.append("            		END NYU_KANJYO_DATE,").append("\n");
		sql.append("            		dat.NYU_KIN,").append("\n");
		sql.append("		dat.NYU_TESU_KIN,	dat.NYU_ZEI_KIN,	dat.NYU_KESI_KBN,	dat.NYU_IRAI_NAME").append("\n");

		// The join to SIM_CTL only keeps rows of companies that have a SIM_CTL row; none of its
		// columns are selected.
		sql.append("FROM		AR_NYU_DAT dat, SIM_CTL sim").append("\n");
		sql.append("WHERE		dat.KAI_CODE	=	sim.KAI_CODE").append("\n");
		sql.append("AND		dat.KAI_CODE	=	?").append("\n");
		sql.append("AND		dat.NYU_UTK_NO	=	?").append("\n");
		// Rows with a non-zero NYU_JOGAI_KBN are left out of posting, but the final AR_NYU_DAT
		// update still marks them.
		sql.append("AND		dat.NYU_JOGAI_KBN   =	0").append("\n");
		// Sorting by date keeps rows of one date together, so each date gets exactly one header.
		// Rows earlier than the floor all sort ahead of later ones, so mapping them to the floor
		// keeps them contiguous. Within a date, NYU_KESI_KBN DESC puts the clearing rows first.
		sql.append("ORDER BY	dat.KAI_CODE,	dat.NYU_UTK_NO,	dat.NYU_KANJYO_DATE,	").append(
				"dat.NYU_KESI_KBN DESC,	dat.NYU_GYO_NO").append("\n");

		// Bind order follows the placeholders: floor date for the comparison, floor date for the
		// THEN branch, company code, receipt number.
		statement = DBUtil.createPreparedStatement(con, sql.toString(), tsNyuKanJyoDate, tsNyuKanJyoDate, param
				.getKAI_CODE(), param.getUtkNo());

		rs = statement.executeQuery();

		while (rs.next()) {

			String kaiCode = Util.avoidNull(rs.getString(1));
			Long nyuKin = rs.getLong(5);
			String nyuIraiName = Util.avoidNull(rs.getString(9));
			Long nyuTesuKin = rs.getLong(6);
			Long nyuZeiKin = rs.getLong(7);
			int nyuKesiKbn = rs.getInt(8);
			int nyuGyoNo = rs.getInt(3);
			String nyuUtkNo = Util.avoidNull(rs.getString(2));

			// Normalized through toYMDDate so it can be compared with dKANJYODATE and bound as
			// SWK_DEN_DATE.
			Timestamp ts_nyuKanJyoDate = new Timestamp(DateUtil.toYMDDate(rs.getDate(4)).getTime());

			String str_nyuKanJyoDate = Util.avoidNull(rs.getDate(4));

			// After the reset, dKANJYODATE is null, so equals returns false and the first row
			// always opens a slip; the right operand is then not evaluated. For example, rows
			// dated D1, D1, D2 give two headers, with lines numbered from 1 in each.
			if (!ts_nyuKanJyoDate.equals(dKANJYODATE) || dKANJYODATE.equals(null)) {

				// 伝票番号を採番
				sDenNo = BizUtil.getSlipNo(param.getKAI_CODE(), param.getUsrCode(), param.getDepCode(), "AR",
						str_nyuKanJyoDate, 1);

				// A null or empty slip number ends the run with W00102; rows already inserted in
				// this call are not removed here.
				if (sDenNo.equals(null) || sDenNo.equals("")) {

					throw new TException("W00102");

				} else {

					sql.delete(0, sql.length());

					// Header values fixed in the SQL: SWK_DATA_KBN '13', SWK_UPD_KBN 3,
					// SWK_SYS_KBN 'AR' and SWK_DEN_SYU '03A'. The detail lines reuse the same data
					// and type codes.
					sql.append("	INSERT INTO GL_SWK_HDR (").append("\n");
					sql.append(
							"		KAI_CODE,		SWK_DEN_DATE ,		SWK_DEN_NO,		SWK_SEI_NO,		SWK_KMK_CODE,		SWK_HKM_CODE,")
							.append("\n");
					sql.append(
							"		SWK_UKM_CODE,		SWK_DEP_CODE,		SWK_TRI_CODE,		SWK_EMP_CODE,		SWK_KIN,		SWK_DATA_KBN,")
							.append("\n");
					sql.append(
							"		SWK_UKE_DEP_CODE,	SWK_TEK_CODE,		SWK_TEK,		SWK_BEFORE_DEN_NO,	SWK_UPD_KBN,		SWK_SYO_EMP_CODE,")
							.append("\n");
					sql.append(
							"		SWK_SYO_DATE,		SWK_IRAI_EMP_CODE,	SWK_IRAI_DEP_CODE,	SWK_IRAI_DATE,		SWK_SHR_KBN,		SWK_KSN_KBN,")
							.append("\n");
					sql.append(
							"		INP_DATE,		UPD_DATE,		PRG_ID,			USR_ID,			SWK_CUR_CODE,		SWK_CUR_RATE,")
							.append("\n");
					sql.append(
							"		SWK_IN_KIN,		SWK_SYS_KBN,		SWK_DEN_SYU,		SWK_TUKE_KBN,		SWK_UPD_CNT)")
							.append("\n");
					sql.append("	VALUES	(").append("\n");
					sql.append(
							"		?,		?,		?,			?,		NULL,		NULL,").append(
							"\n");
					sql.append(
							"		NULL,		NULL,		NULL,			NULL,		NULL,		'13',").append(
							"\n");
					sql.append(
							"		?,		NULL,		'入金自動伝票',		NULL,		3,		?,").append(
							"\n");
					sql.append(
							"		?,		?,		?,			?,		0,		0,").append(
							"\n");
					sql.append(
							"		?,		NULL,		?,			?,		NULL,		NULL,").append(
							"\n");
					sql.append(
							"		NULL,		'AR',		'03A',			0,		0)").append("\n");

					// Thirteen binds in placeholder order: company, date, slip number, receipt
					// number as SWK_SEI_NO, department and employee for UKE_DEP and SYO_EMP,
					// SYO_DATE, IRAI employee, department and date, INP_DATE, program and user.
					args.clear();
					args.add(kaiCode);
					args.add(ts_nyuKanJyoDate);
					args.add(sDenNo);
					args.add(param.getUtkNo());
					args.add(param.getDepCode());
					args.add(param.getEmpCode());
					args.add(sysDate);
					args.add(param.getEmpCode());
					args.add(param.getDepCode());
					args.add(sysDate);
					args.add(sysDate);
					args.add(param.getProgId());
					args.add(param.getUsrCode());

					DBUtil.execute(sql.toString(), args);

					// Set only after the header insert succeeds; the counter restarts so the new
					// slip's lines begin at 1.
					dKANJYODATE = ts_nyuKanJyoDate;
					nGYONO = 0;
				}
			}

			// Splits the date column's text on "-", reading index 0 as year and index 1 as month.
			String[] nyuKanjyoDate = rs.getString(4).split("-");

			// Shifts the calendar month to a fiscal month from the start month. With Kisyu 4,
			// month 6 gives the same year and month 3 (6-4+1), while month 2 gives the previous
			// year and month 11 (2-4+13).
			if (Integer.parseInt(nyuKanjyoDate[1]) < param.getKisyu().intValue()) {
				nNen = Integer.parseInt(nyuKanjyoDate[0]) - 1;
				nTuki = Integer.parseInt(nyuKanjyoDate[1]) - param.getKisyu().intValue() + 13;
			} else {
				nNen = Integer.parseInt(nyuKanjyoDate[0]);
				nTuki = Integer.parseInt(nyuKanjyoDate[1]) - param.getKisyu().intValue() + 1;
			}

			// 伝票行no
			nGYONO++;

			// The builder and the args list are reused by every statement, so each insert clears
			// both first.
			sql.delete(0, sql.length());

			// 預金データ
			sql.append("INSERT INTO SWK_DTL (").append("\n");
			// Deposit line: SWK_DC_KBN 0, AP_CBK_MST codes, and the full NYU_KIN as both SWK_KIN
			// and SWK_IN_KIN, at a fixed SWK_CUR_RATE of 1.
			sql.append(
					"	KAI_CODE,		SWK_DEN_DATE ,		SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		SWK_TUKIDO,")
					.append("\n");
			sql.append(
					"	SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
					.append("\n");
			sql.append(
					"	SWK_ZEI_KBN,		SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE,		SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,")
					.append("\n");
			sql.append(
					"	SWK_GYO_TEK,		SWK_TRI_CODE,		SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
					.append("\n");
			sql.append(
					"	SWK_KNR_CODE_4,		SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
					.append("\n");
			sql.append(
					"	SWK_AUTO_KBN,		SWK_DATA_KBN,		SWK_UPD_KBN,		SWK_KSN_KBN,		SWK_AT_KMK_CODE,    SWK_AT_HKM_CODE,")
					.append("\n");
			sql.append(
					"	SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	INP_DATE,           	UPD_DATE,		PRG_ID,			USR_ID,")
					.append("\n");
			sql.append(
					"	SWK_K_KAI_CODE,		SWK_CUR_CODE,       	SWK_CUR_RATE,		SWK_IN_KIN,        	SWK_TUKE_KBN,      	SWK_IN_ZEI_KIN,")
					.append("\n");
			sql.append("	SWK_KESI_KBN,		DEN_SYU_CODE)").append("\n");

			sql.append("VALUES	(").append("\n");
			sql.append("		?,		?,		?,		?,		?,		?,").append("\n");
			sql.append("		?,		0,		?,		?,		?,		?,").append("\n");
			sql.append("		NULL,		?,		0,		NULL,		0,		NULL,").append("\n");
			sql.append("		?,		NULL,		NULL,		NULL,		NULL,		NULL,").append("\n");
			sql.append("		NULL,		NULL,		NULL,		NULL,		NULL,		NULL,").append("\n");
			sql.append("		0,		'13',		3,		0,		NULL,		NULL,").append("\n");
			sql.append("		NULL,		NULL,		?,		NULL,		?,		?,").append("\n");
			sql.append("		?,	    	?,		1,		?,		0,		0,").append("\n");
			sql.append("		0,		'03A' )").append("\n");

			args.clear();

			// Nineteen binds, matching the question marks row by row; INP_DATE gets the system
			// time and UPD_DATE stays NULL.
			args.add(param.getKAI_CODE());
			args.add(ts_nyuKanJyoDate);
			args.add(sDenNo);
			args.add(nGYONO);
			args.add(nNen);
			args.add(nTuki);
			args.add(param.getUtkNo());
			args.add(sCbkKmk);
			args.add(sCbkHkm);
			args.add(sCbkUkm);
			args.add(sCbkDep);
			args.add(nyuKin);
			// Line text is the fixed prefix followed by NYU_IRAI_NAME, which avoidNull turns into
			// "" when null.
			args.add("入金自動伝票" + nyuIraiName);
			args.add(sysDate);
			args.add(param.getProgId());
			args.add(param.getUsrCode());
			args.add(kaiCode);
			args.add(sCurCode);
			args.add(nyuKin);

			DBUtil.execute(sql.toString(), args);

			// SWK_DTL(振込手数料)
			if (nyuTesuKin > 0) {

				// Fee line, written only when NYU_TESU_KIN is positive. It has SWK_ZEI_KBN 1 and
				// stores the fee net of tax. For example, a fee of 440 with tax 40 gives SWK_KIN
				// 400 and SWK_ZEI_KIN 40.
				nGYONO++;
				sql.delete(0, sql.length());

				sql.append("INSERT INTO SWK_DTL (").append("\n");
				sql
						.append(
								"	KAI_CODE,		SWK_DEN_DATE ,		SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		SWK_TUKIDO,")
						.append("\n");
				sql
						.append(
								"	SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_ZEI_KBN,		SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE,		SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_GYO_TEK,		SWK_TRI_CODE,		SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
						.append("\n");
				sql
						.append(
								"	SWK_KNR_CODE_4,		SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
						.append("\n");
				sql
						.append(
								"	SWK_AUTO_KBN,		SWK_DATA_KBN,		SWK_UPD_KBN,		SWK_KSN_KBN,		SWK_AT_KMK_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_AT_HKM_CODE,	SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	INP_DATE,").append("\n");
				sql
						.append(
								"	UPD_DATE,		PRG_ID,			USR_ID,			SWK_K_KAI_CODE,		SWK_CUR_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_CUR_RATE,		SWK_IN_KIN,        	SWK_TUKE_KBN,      	SWK_IN_ZEI_KIN,    	SWK_KESI_KBN,		DEN_SYU_CODE)")
						.append("\n");

				sql.append("VALUES	(").append("\n");
				sql.append("	?,	  	?,			?,			?,			?,			?,").append("\n");
				sql.append("	?,		0,			?,			?,			?,			?,").append("\n");
				sql.append("	1,		?,			?,			?,			?,			NULL,").append("\n");
				sql.append("	?,		NULL,			NULL,			NULL,			NULL,			NULL,").append("\n");
				sql.append("	NULL,		NULL,			NULL,			NULL,			NULL,			NULL,").append("\n");
				sql.append("	0,		'13',			3,			0,			NULL,").append("\n");
				sql.append("	NULL,		NULL,			NULL,			?,").append("\n");
				sql.append("	NULL,		?,			?,			?,			?,").append("\n");
				sql.append("	1,		?,			0,			?,			0,			'03A' )").append("\n");

				args.clear();
				args.add(kaiCode);
				args.add(ts_nyuKanJyoDate);
				args.add(sDenNo);
				args.add(nGYONO);
				args.add(nNen);
				args.add(nTuki);
				args.add(param.getUtkNo());
				args.add(sTESKMK);
				args.add(sTESHKM);
				args.add(sTESUKM);
				args.add(sTESDEP);
				args.add(nyuTesuKin - nyuZeiKin);
				args.add(nyuZeiKin);
				// Tax code and rate come from AR_NHS_MST and SZEI_MST; the float rate is bound as
				// a Float.
				args.add(sTESZEI);
				args.add(nZEI_RATE);
				args.add("入金自動伝票" + nyuIraiName);
				args.add(sysDate);
				args.add(param.getProgId());
				args.add(param.getUsrCode());
				args.add(kaiCode);
				args.add(sCurCode);
				args.add(nyuTesuKin - nyuZeiKin);
				args.add(nyuZeiKin);

				DBUtil.execute(sql.toString(), args);
			}

			// SWK_DTL(消費税)
			if (nyuZeiKin > 0) {

				// Tax line, written whenever NYU_ZEI_KIN is positive, whether or not a fee line
				// was written. The fourth code, read from the DEP_CODE column, fills SWK_DEP_CODE.
				nGYONO++;
				sql.delete(0, sql.length());

				sql.append("INSERT INTO SWK_DTL (").append("\n");
				sql
						.append(
								"	KAI_CODE,		SWK_DEN_DATE ,		SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		SWK_TUKIDO,")
						.append("\n");
				sql
						.append(
								"	SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_ZEI_KBN,		SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE,		SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_GYO_TEK,		SWK_TRI_CODE,		SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
						.append("\n");
				sql
						.append(
								"	SWK_KNR_CODE_4,		SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
						.append("\n");
				sql
						.append(
								"	SWK_AUTO_KBN,		SWK_DATA_KBN,		SWK_UPD_KBN,		SWK_KSN_KBN,		SWK_AT_KMK_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_AT_HKM_CODE,	SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	INP_DATE,").append("\n");
				sql
						.append(
								"	UPD_DATE,		PRG_ID,			USR_ID,			SWK_K_KAI_CODE,		SWK_CUR_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_CUR_RATE,		SWK_IN_KIN,        	SWK_TUKE_KBN,      	SWK_IN_ZEI_KIN,    	SWK_KESI_KBN,		DEN_SYU_CODE)")
						.append("\n");

				sql.append("VALUES	(").append("\n");
				sql.append("	?,			?,			?,			?,			?,			?,").append("\n");
				sql.append("	?,			0,			?,			?,			?,			?,").append("\n");
				sql.append("	NULL,			?,			0,			NULL,			0,			NULL,").append("\n");
				sql.append("	?,			NULL,			NULL,			NULL,			NULL,			NULL,").append(
						"\n");
				sql
						.append("	NULL,			NULL,			NULL,			NULL,			NULL,			NULL,")
						.append("\n");
				sql.append("	0,			'13',			3,			0,			NULL,").append("\n");
				sql.append("	NULL,			NULL,			NULL,			?,").append("\n");
				sql.append("	NULL,			?,			?,			?,			?,").append("\n");
				sql.append("	1,			?,			0,			0,			0,			'03A' ) ").append("\n");

				args.clear();
				args.add(kaiCode);
				args.add(ts_nyuKanJyoDate);
				args.add(sDenNo);
				args.add(nGYONO);
				args.add(nNen);
				args.add(nTuki);
				args.add(param.getUtkNo());
				args.add(sZEIKMK);
				args.add(sZEIHKM);
				args.add(sZEIUKM);
				args.add(sZEI_CODE);
				args.add(nyuZeiKin);
				args.add("入金自動伝票" + nyuIraiName);
				args.add(sysDate);
				args.add(param.getProgId());
				args.add(param.getUsrCode());
				args.add(kaiCode);
				args.add(sCurCode);
				args.add(nyuZeiKin);

				DBUtil.execute(sql.toString(), args);
			}

			// Sub procedure
			if (nyuKesiKbn == 1) {

				// C2のSQL

				ResultSet rs1 = doProcess_C2(param.getKAI_CODE(), nyuGyoNo, param.getUtkNo());

				// SELECT * is read by position, so indexes 1 to 34 here depend on the AR_KES_DAT
				// column order.
				while (rs1.next()) {

					Timestamp ZAN_SEI_DEN_DATE = new Timestamp(DateUtil.toYMDHMSDate(rs1.getString(5)).getTime());
					String ZAN_SEI_DEN_NO = Util.avoidNull(rs1.getString(6));

					String rec2KAI_CODE = Util.avoidNull(rs1.getString(1));
					String rec2ZAN_KMK_CODE = Util.avoidNull(rs1.getString(12));
					String rec2ZAN_HKM_CODE = Util.avoidNull(rs1.getString(13));
					String rec2ZAN_UKM_CODE = Util.avoidNull(rs1.getString(14));
					String rec2ZAN_DEP_CODE = Util.avoidNull(rs1.getString(2));

					BigDecimal avoidNull = new BigDecimal(0);
					// This amount becomes SWK_KIN and SWK_IN_KIN on the clearing line and
					// ZAN_KESI_KIN in AR_ZAN.
					Object rec2ZAN_KESI_KIN = avoidNull(avoidNull.add(rs1.getBigDecimal(17)));

					String rec2ZAN_TRI_CODE = Util.avoidNull(rs1.getString(3));
					String rec2ZAN_SEI_NO = Util.avoidNull(rs1.getString(4));
					Timestamp rec2ZAN_SEI_DEN_DATE = new Timestamp(DateUtil.toYMDHMSDate(rs1.getString(5)).getTime());
					String rec2ZAN_SEI_DEN_NO = Util.avoidNull(rs1.getString(6));
					// getLong and getInt return primitives, so a SQL NULL arrives as 0 and
					// avoidNull passes it through unchanged.
					Object rec2ZAN_SEI_GYO_NO = avoidNull(rs1.getLong(7));
					String rec2ZAN_DATA_KBN = Util.avoidNull(rs1.getString(8));

					Timestamp rec2ZAN_AR_DATE = new Timestamp(DateUtil.toYMDHMSDate(rs1.getString(15)).getTime());

					BigDecimal avoidNull1 = new BigDecimal(0);
					Object rec2ZAN_SEI_KIN = avoidNull(avoidNull1.add(rs1.getBigDecimal(16)));

					String rec2ZAN_TRI_NAME = Util.avoidNull(rs1.getString(18));
					Object rec2ZAN_SOUSAI_FLG = avoidNull(rs1.getInt(23));
					Object rec2ZAN_SOUSAI_DATE = avoidNull(DateUtil.toYMDHMSDate(rs1.getString(24)));
					String rec2ZAN_SIHA_KBN = Util.avoidNull(rs1.getString(25));
					String rec2ZAN_UTK_NO = Util.avoidNull(rs1.getString(26));
					String rec2ZAN_CBK_CODE = Util.avoidNull(rs1.getString(27));
					String rec2ZAN_CUR_CODE = Util.avoidNull(rs1.getString(28));
					Object rec2ZAN_CUR_RATE = avoidNull(rs1.getLong(29));
					Object rec2ZAN_SEI_IN_KIN = avoidNull(rs1.getLong(30));
					Object rec2ZAN_KESI_IN_KIN = avoidNull(rs1.getLong(31));
					String rec2ZAN_NYU_UTK_NO = Util.avoidNull(rs1.getString(32));
					Object rec2ZAN_NYU_GYO_NO = avoidNull(rs1.getInt(33));
					Object rec2ZAN_NYU_KESI_KIN = avoidNull(rs1.getLong(34));

					// -- SWK_DTL(消込データ)
					strArDenTek = getSWK_TEKByAR_SWK_HDR(param.getKAI_CODE(), ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO);

					// Clearing line: SWK_DC_KBN 1, with the codes and trading partner of the
					// AR_KES_DAT row. Its twenty binds follow the placeholders, one more than the
					// other lines because SWK_TRI_CODE is bound.
					nGYONO++;
					sql.delete(0, sql.length());

					sql.append("INSERT INTO SWK_DTL (").append("\n");
					sql
							.append(
									"	KAI_CODE,		SWK_DEN_DATE ,		SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		SWK_TUKIDO,")
							.append("\n");
					sql
							.append(
									"	SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
							.append("\n");
					sql
							.append(
									"	SWK_ZEI_KBN,		SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE,		SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,")
							.append("\n");
					sql
							.append(
									"	SWK_GYO_TEK,		SWK_TRI_CODE,		SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
							.append("\n");
					sql
							.append(
									"	SWK_KNR_CODE_4,		SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
							.append("\n");
					sql
							.append(
									"	SWK_AUTO_KBN,		SWK_DATA_KBN,		SWK_UPD_KBN,		SWK_KSN_KBN,		SWK_AT_KMK_CODE,")
							.append("\n");
					sql
							.append(
									"	SWK_AT_HKM_CODE,	SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	INP_DATE,").append("\n");
					sql
							.append(
									"	UPD_DATE,		PRG_ID,			USR_ID,			SWK_K_KAI_CODE,		SWK_CUR_CODE,")
							.append("\n");
					sql
							.append(
									"	SWK_CUR_RATE,		SWK_IN_KIN,        	SWK_TUKE_KBN,      	SWK_IN_ZEI_KIN,    	SWK_KESI_KBN,		DEN_SYU_CODE)")
							.append("\n");

					sql.append("VALUES (").append("\n");
					sql.append("	?,		?,		?,		?,		?,		?,").append("\n");
					sql.append("	?,		1,		?,		?,		?,		?,").append("\n");
					sql.append("	NULL,		?,		0,		NULL,		0,		NULL,").append("\n");
					sql.append("	?,").append("\n");
					sql.append("	?,		NULL,		NULL,		NULL,		NULL,").append("\n");
					sql.append("	NULL,		NULL,		NULL,		NULL,		NULL,		NULL,").append("\n");
					sql.append("	0,		'13',		3,		0,		NULL,").append("\n");
					sql.append("	NULL,		NULL,		NULL,		?,").append("\n");
					sql.append("	NULL,		?,		?,		?,		?,").append("\n");
					sql.append("	1,		?,		0,		0,		0,		'03A' )").append("\n");

					args.clear();
					args.add(rec2KAI_CODE);
					args.add(ts_nyuKanJyoDate);
					args.add(sDenNo);
					args.add(nGYONO);
					args.add(nNen);
					args.add(nTuki);
					args.add(param.getUtkNo());
					args.add(rec2ZAN_KMK_CODE);
					args.add(rec2ZAN_HKM_CODE);
					args.add(rec2ZAN_UKM_CODE);
					args.add(rec2ZAN_DEP_CODE);
					args.add(rec2ZAN_KESI_KIN);
					// 入金自動伝票:消込み(rec2ZAN_SEI_NO)　ARヘッダの摘要
					String str = "入金自動伝票" + rec2ZAN_SEI_NO + " " + strArDenTek;
					// The combined text is cut so its byte length stays near 80; see subStringB
					// for how the limit can be passed by one character.
					args.add(subStringB(str, 80));
					args.add(rec2ZAN_TRI_CODE);
					args.add(sysDate);
					args.add(param.getProgId());
					args.add(param.getUsrCode());
					args.add(rec2KAI_CODE);
					args.add(sCurCode);
					args.add(rec2ZAN_KESI_KIN);

					// SQL
					DBUtil.execute(sql.toString(), args);

					// -- AR_ZAN

					sql.delete(0, sql.length());

					// Copies the clearing row into AR_ZAN. The ZAN_KESI_DEN_DATE, ZAN_KESI_DEN_NO
					// and ZAN_KESI_GYO_NO columns point at the SWK_DTL line just written, since
					// nGYONO has not moved since then.
					sql.append("INSERT INTO AR_ZAN (").append("\n");
					sql
							.append(
									"	KAI_CODE,		ZAN_DEP_CODE,		ZAN_TRI_CODE,		ZAN_SEI_NO,		ZAN_SEI_DEN_DATE,	ZAN_SEI_DEN_NO,		ZAN_SEI_GYO_NO,")
							.append("\n");
					sql
							.append(
									"	ZAN_DATA_KBN,		ZAN_KESI_DEN_DATE,	ZAN_KESI_DEN_NO,	ZAN_KESI_GYO_NO,	ZAN_KMK_CODE,		ZAN_HKM_CODE,		ZAN_UKM_CODE,")
							.append("\n");
					sql
							.append(
									"	ZAN_AR_DATE,		ZAN_SEI_KIN,		ZAN_KESI_KIN,		ZAN_TRI_NAME,		INP_DATE,		UPD_DATE,		PRG_ID,")
							.append("\n");
					sql
							.append(
									"	USR_ID,			ZAN_SOUSAI_FLG,		ZAN_SOUSAI_DATE,	ZAN_SIHA_KBN,		ZAN_UTK_NO,		ZAN_CBK_CODE,		ZAN_CUR_CODE,")
							.append("\n");
					sql
							.append(
									"	ZAN_CUR_RATE,		ZAN_SEI_IN_KIN,		ZAN_KESI_IN_KIN,	ZAN_NYU_UTK_NO,		ZAN_NYU_GYO_NO,		ZAN_NYU_KESI_KIN)")
							.append("\n");
					sql.append("VALUES (").append("\n");
					sql.append("	?,  		?,   		?,  		?,		?,		?,		?,").append("\n");
					sql.append("	?,		?,		?,		?,		?,		?,		?,").append("\n");
					sql.append("	?,		?,		?,		?,		?,		NULL,		?,").append("\n");
					sql.append("	?,		?,		?,		?,		?,		?,		?,").append("\n");
					sql.append("	?,		?,		?,		?,		?,		? )").append("\n");

					args.clear();
					args.add(rec2KAI_CODE);
					args.add(rec2ZAN_DEP_CODE);
					args.add(rec2ZAN_TRI_CODE);
					args.add(rec2ZAN_SEI_NO);
					args.add(rec2ZAN_SEI_DEN_DATE);
					args.add(rec2ZAN_SEI_DEN_NO);
					args.add(rec2ZAN_SEI_GYO_NO);
					args.add(rec2ZAN_DATA_KBN);
					args.add(ts_nyuKanJyoDate);
					args.add(sDenNo);
					args.add(nGYONO);
					args.add(rec2ZAN_KMK_CODE);
					args.add(rec2ZAN_HKM_CODE);
					args.add(rec2ZAN_UKM_CODE);
					args.add(rec2ZAN_AR_DATE);
					args.add(rec2ZAN_SEI_KIN);
					args.add(rec2ZAN_KESI_KIN);
					args.add(rec2ZAN_TRI_NAME);
					args.add(sysDate);
					args.add(param.getProgId());
					args.add(param.getUsrCode());
					args.add(rec2ZAN_SOUSAI_FLG);
					args.add(rec2ZAN_SOUSAI_DATE);
					args.add(rec2ZAN_SIHA_KBN);
					args.add(rec2ZAN_UTK_NO);
					args.add(rec2ZAN_CBK_CODE);
					args.add(rec2ZAN_CUR_CODE);
					args.add(rec2ZAN_CUR_RATE);
					args.add(rec2ZAN_SEI_IN_KIN);
					args.add(rec2ZAN_KESI_IN_KIN);
					args.add(rec2ZAN_NYU_UTK_NO);
					args.add(rec2ZAN_NYU_GYO_NO);
					args.add(rec2ZAN_NYU_KESI_KIN);

					// SQL
					DBUtil.execute(sql.toString(), args);

				}

				// UPDATE AR_ZAN
				sql.delete(0, sql.length());

				// Runs once per receipt row with NYU_KESI_KBN 1, after all its clearing rows are
				// copied. It blanks the receipt link columns on every AR_ZAN row of this company whose
				// ZAN_NYU_UTK_NO equals this receipt number.
				sql.append("UPDATE AR_ZAN SET").append("\n");
				sql.append("	UPD_DATE=?,").append("\n");
				sql.append("    PRG_ID=?,").append("\n");
				sql.append("    USR_ID=?,").append("\n");
				sql.append("    ZAN_NYU_UTK_NO='',").append("\n");
				sql.append("    ZAN_NYU_GYO_NO='',").append("\n");
				sql.append("    ZAN_NYU_KESI_KIN=''").append("\n");
				sql.append("WHERE ZAN_NYU_UTK_NO=?").append("\n");
				sql.append("AND KAI_CODE=?").append("\n");

				args.clear();

				args.add(sysDate);
				args.add(param.getProgId());
				args.add(param.getUsrCode());
				args.add(nyuUtkNo);
				args.add(param.getKAI_CODE());

				DBUtil.execute(sql.toString(), args);

				// Closes the cursor and statement that doProcess_C2 returned.
				PreparedStatement statement1 = (PreparedStatement) rs1.getStatement();
				rs1.close();
				DBUtil.close(statement1);

			}// SUB PROCEDURE END----------

			// Rows with NYU_KESI_KBN 0 get one credit line for the full NYU_KIN, using the KMK_CNT
			// 7 codes. Rows with any value other than 0 or 1 get no credit-side line at all.
			if (nyuKesiKbn == 0) {
				// SWK_DTL(消込なし)
				nGYONO++;
				sql.delete(0, sql.length());

				sql.append("INSERT INTO SWK_DTL (").append("\n");
				sql
						.append(
								"	KAI_CODE,		SWK_DEN_DATE ,		SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		SWK_TUKIDO,")
						.append("\n");
				sql
						.append(
								"	SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_ZEI_KBN,		SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE,		SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_GYO_TEK,		SWK_TRI_CODE,		SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
						.append("\n");
				sql
						.append(
								"	SWK_KNR_CODE_4,		SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
						.append("\n");
				sql
						.append(
								"	SWK_AUTO_KBN,		SWK_DATA_KBN,		SWK_UPD_KBN,		SWK_KSN_KBN,		SWK_AT_KMK_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_AT_HKM_CODE,	SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	INP_DATE,").append("\n");
				sql
						.append(
								"	UPD_DATE,		PRG_ID,			USR_ID,			SWK_K_KAI_CODE,		SWK_CUR_CODE,")
						.append("\n");
				sql
						.append(
								"	SWK_CUR_RATE,		SWK_IN_KIN,        	SWK_TUKE_KBN,      	SWK_IN_ZEI_KIN,    	SWK_KESI_KBN,		DEN_SYU_CODE)")
						.append("\n");

				sql.append("VALUES (").append("\n");
				sql.append("	?,		?,		?,		?,		?,		?,").append("\n");
				sql.append("	?,		1,		?,		?,		?,		?,").append("\n");
				sql.append("	NULL,		?,		0,		NULL,		0,		NULL,").append("\n");
				sql.append("	?,		NULL,		NULL,		NULL,		NULL,		NULL,").append("\n");
				sql.append("	NULL,		NULL,		NULL,		NULL,		NULL,		NULL,").append("\n");
				sql.append("	0,		'13',		3,		0,		NULL,").append("\n");
				sql.append("	NULL,		NULL,		NULL,		?,").append("\n");
				sql.append("	NULL,		?,		?,		?,		?,").append("\n");
				sql.append("	1,		?,		0,		0,		0,		'03A')").append("\n");
				args.clear();

				args.add(kaiCode);
				args.add(ts_nyuKanJyoDate);
				args.add(sDenNo);
				args.add(nGYONO);
				args.add(nNen);
				args.add(nTuki);
				args.add(param.getUtkNo());
				args.add(sKARIKAN);
				args.add(sKARIHKM);
				args.add(sKARIUKM);
				args.add(sKARICODE);
				args.add(nyuKin);
				args.add("入金自動伝票" + nyuIraiName);
				args.add(sysDate);
				args.add(param.getProgId());
				args.add(param.getUsrCode());
				args.add(kaiCode);
				args.add(sCurCode);
				args.add(nyuKin);

				DBUtil.execute(sql.toString(), args);
			} // 消込区分が０の時終了

			// Counts receipt rows, not the lines or slips written for them.
			nSyoriCnt++;

		}

		// UPDATE-- AR_NYU_DAT-----i
		sql.delete(0, sql.length());

		// Runs even when the query returned no rows. It flags every AR_NYU_DAT row of this company
		// and receipt number, whatever its NYU_JOGAI_KBN.
		sql.append("UPDATE	AR_NYU_DAT SET").append("\n");
		sql.append("	NYU_UPD_KBN = 1,").append("\n");
		sql.append("    UPD_DATE = ?,").append("\n");
		sql.append("    PRG_ID = ?,").append("\n");
		sql.append("    USR_ID = ?").append("\n");
		sql.append("WHERE	KAI_CODE	= ?").append("\n");
		sql.append("AND	NYU_UTK_NO 	= ?").append("\n");

		args.clear();

		args.add(sysDate);
		args.add(param.getProgId());
		args.add(param.getUsrCode());
		args.add(param.getKAI_CODE());
		args.add(param.getUtkNo());

		DBUtil.execute(sql.toString(), args);

		// UPDATE---AR_CTL-------

		sql.delete(0, sql.length());

		// Stamps the AR_CTL row for this receipt number with the system time as CNT_DENPYO_DATE.
		sql.append("UPDATE	AR_CTL SET").append("\n");
		sql.append("	CNT_DENPYO_DATE = ?,").append("\n");
		sql.append("    UPD_DATE = ?,").append("\n");
		sql.append("    PRG_ID = ?,").append("\n");
		sql.append("    USR_ID = ?").append("\n");
		sql.append("WHERE	KAI_CODE	= ?").append("\n");
		sql.append("AND	CNT_NYU_UTK_NO = ?").append("\n");

		args.clear();

		args.add(sysDate);
		args.add(sysDate);
		args.add(param.getProgId());
		args.add(param.getUsrCode());
		args.add(param.getKAI_CODE());
		args.add(param.getUtkNo());

		DBUtil.execute(sql.toString(), args);

		rs.close();

		// Closes the connection opened at the start of this method, together with the statement of
		// the receipt query.
		DBUtil.close(con, statement);

		map.put("OUTSYORICNT", String.valueOf(nSyoriCnt));

		return map;

	}

	// --C2--
	protected ResultSet doProcess_C2(String inKAI_CODE, int c_GYONO, String inUtkNo) {
		ResultSet rs1 = null;

		try {
			Connection con1 = null;

			con1 = DBUtil.getConnection();

			StringBuilder sql = new StringBuilder();

			sql.append("SELECT  	*").append("\n");
			sql.append("FROM		AR_KES_DAT").append("\n");
			sql.append("WHERE		KAI_CODE	= 	?").append("\n");
			sql.append("AND		ZAN_NYU_GYO_NO	=	?").append("\n");
			sql.append("AND		ZAN_NYU_UTK_NO  = 	?").append("\n");

			PreparedStatement statement1 = DBUtil.createPreparedStatement(con1, sql.toString(), inKAI_CODE, c_GYONO,
					inUtkNo);

			rs1 = statement1.executeQuery();

		} catch (SQLException ex) {

			ServerErrorHandler.handledException(ex);

		}

		return rs1;

	}

	// --C3--
	protected String getSWK_TEKByAR_SWK_HDR(String inKAI_CODE, Object ZAN_SEI_DEN_DATE, Object ZAN_SEI_DEN_NO) {

		ResultSet rs1 = null;
		Connection con1 = null;
		PreparedStatement statement1 = null;

		try {

			con1 = DBUtil.getConnection();

			StringBuilder sql = new StringBuilder();

			sql.delete(0, sql.length());
			sql.append("SELECT 	SWK_TEK").append("\n");
			sql.append("	FROM	AR_SWK_HDR").append("\n");
			sql.append("	WHERE	KAI_CODE = ?").append("\n");
			sql.append("	AND	SWK_DEN_DATE  = ?").append("\n");
			sql.append("	AND	SWK_DEN_NO = ?").append("\n");

			statement1 = DBUtil.createPreparedStatement(con1, sql.toString(), inKAI_CODE, ZAN_SEI_DEN_DATE,
					ZAN_SEI_DEN_NO);

			rs1 = statement1.executeQuery();

			if (rs1.next()) {

				strArDenTek = rs1.getString(1);

			} else {

				strArDenTek = "";
			}

		} catch (SQLException ex) {

			ServerErrorHandler.handledException(ex);

		} finally {

			// Releases the cursor, statement and connection opened here, whether or not the query
			// succeeded.
			try {
				rs1.close();
				DBUtil.close(con1, statement1);

			} catch (SQLException ex) {

				ServerErrorHandler.handledException(ex);

			}
		}

		// Returns the field, so after a handled SQLException the caller gets whatever value the
		// previous call left there.
		return strArDenTek;

	}

	// --C4--
	protected void getAP_CBK_MSTInfo(String inKAI_CODE, String inKozaCode) throws SQLException, TException {

		con = DBUtil.getConnection();

		// SQL文
		StringBuilder sql = new StringBuilder();

		sql.append("SELECT	CBK_KMK_CODE,	CBK_HKM_CODE,	CBK_UKM_CODE,	CBK_DEP_CODE").append("\n");
		sql.append("	FROM	AP_CBK_MST").append("\n");
		sql.append("	WHERE	KAI_CODE	=	?").append("\n");
		sql.append("	AND     CBK_CBK_CODE	=	? ").append("\n");

		statement = DBUtil.createPreparedStatement(con, sql.toString(), inKAI_CODE, inKozaCode);

		rs = statement.executeQuery();

		if (rs.next()) {

			sCbkKmk = Util.avoidNull(rs.getString(1));
			sCbkHkm = Util.avoidNull(rs.getString(2));
			sCbkUkm = Util.avoidNull(rs.getString(3));
			sCbkDep = Util.avoidNull(rs.getString(4));

		} else {

			// W00173: the account code has no AP_CBK_MST row, and none of the later lookups run.
			throw new TException("W00173");
		}

		// ----CMP_MST-----
		sql.delete(0, sql.length());
		sql.append("SELECT CUR_CODE").append("\n");
		sql.append("FROM   CMP_MST").append("\n");
		sql.append("WHERE  KAI_CODE = ?").append("\n");

		statement = DBUtil.createPreparedStatement(con, sql.toString(), inKAI_CODE);

		rs = statement.executeQuery();

		// A missing CMP_MST row is not an error; sCurCode keeps its earlier value.
		if (rs.next()) {
			sCurCode = Util.avoidNull(rs.getString(1));
		}

		// ----NHS_MST
		sql.delete(0, sql.length());

		sql
				.append("	SELECT	NHS_TESU_KMK_CODE,	NHS_TESU_HKM_CODE,	NHS_TESU_UKM_CODE,	NHS_TESU_DEP_CODE,	NHS_TESU_ZEI_CODE")
				.append("\n");
		sql.append("	FROM	AR_NHS_MST").append("\n");
		sql.append("	WHERE   KAI_CODE = ?").append("\n");

		statement = DBUtil.createPreparedStatement(con, sql.toString(), inKAI_CODE);

		rs = statement.executeQuery();

		if (rs.next()) {

			sTESKMK = Util.avoidNull(rs.getString(1));
			sTESHKM = Util.avoidNull(rs.getString(2));
			sTESUKM = Util.avoidNull(rs.getString(3));
			sTESDEP = Util.avoidNull(rs.getString(4));
			sTESZEI = Util.avoidNull(rs.getString(5));

		} else {

			throw new TException("W00174");
		}

		sql.delete(0, sql.length());
		sql.append("	SELECT  ZEI_RATE").append("\n");
		sql.append("	FROM	SZEI_MST").append("\n");
		sql.append("	WHERE 	KAI_CODE = ?").append("\n");
		sql.append("	AND	ZEI_CODE = ?").append("\n");

		// Uses the tax code just read from AR_NHS_MST; a missing rate throws W00175.
		statement = DBUtil.createPreparedStatement(con, sql.toString(), inKAI_CODE, sTESZEI);

		rs = statement.executeQuery();

		if (rs.next()) {

			nZEI_RATE = rs.getInt(1);

		} else {

			throw new TException("W00175");
		}

		sql.delete(0, sql.length());
		sql.append("	SELECT	KMK_CODE, HKM_CODE, UKM_CODE ,DEP_CODE").append("\n");
		sql.append("	FROM	SWK_KMK_MST").append("\n");
		sql.append("	WHERE	KAI_CODE = ?").append("\n");
		// Only the first row is read if several match; a missing row throws W00176.
		sql.append("	AND	KMK_CNT = 2").append("\n");

		statement = DBUtil.createPreparedStatement(con, sql.toString(), inKAI_CODE);

		rs = statement.executeQuery();

		if (rs.next()) {

			sZEIKMK = Util.avoidNull(rs.getString(1));
			sZEIHKM = Util.avoidNull(rs.getString(2));
			sZEIUKM = Util.avoidNull(rs.getString(3));
			sZEI_CODE = Util.avoidNull(rs.getString(4));

		} else {

			throw new TException("W00176");
		}

		sql.delete(0, sql.length());
		sql.append("	SELECT	KMK_CODE, HKM_CODE ,UKM_CODE ,DEP_CODE").append("\n");
		sql.append("	FROM	SWK_KMK_MST").append("\n");
		sql.append("	WHERE	KAI_CODE = ?").append("\n");
		// A missing row throws the same W00176 as the KMK_CNT 2 lookup, so the two cases share one
		// message code.
		sql.append("	AND	KMK_CNT = 7").append("\n");

		statement = DBUtil.createPreparedStatement(con, sql.toString(), inKAI_CODE);

		rs = statement.executeQuery();

		if (rs.next()) {

			sKARIKAN = Util.avoidNull(rs.getString(1));
			sKARIHKM = Util.avoidNull(rs.getString(2));
			sKARIUKM = Util.avoidNull(rs.getString(3));
			sKARICODE = Util.avoidNull(rs.getString(4));

			// Closes the shared connection only after the last lookup succeeds; doProcess_C1 then
			// opens its own.
			rs.close();
			DBUtil.close(con, statement);

		} else {

			throw new TException("W00176");
		}

	}

	/**
	 * Returns "" for null and the argument itself otherwise, so a null value gets bound as an
	 * empty string.
	 */
	public Object avoidNull(Object obj) {

		if (obj == null)
			return "";
		else
			return obj;
	}

	/**
	 * Cuts by byte count, using String.getBytes() with the platform default charset. Whole
	 * characters are added while the running count is still below toCount, so the last one can
	 * pass the limit. With toCount 5 and 2-byte characters, the counts go 2, 4, 6: three
	 * characters, 6 bytes. Null input gives "".
	 */
	public String subStringB(String str, int toCount) {

		String reStr = "";
		if (str == null)
			return "";

		char tempChar[] = str.toCharArray();
		// reInt is the running byte total of the characters already copied to reStr.
		for (int i = 0, reInt = 0; i < tempChar.length; i++) {
			if (toCount > reInt) {
				String s = String.valueOf(tempChar[i]);
				byte[] b = s.getBytes();
				reInt += b.length;
				reStr += tempChar[i];
			} else {
				break;
			}
		}
		return reStr;
	}

}
