/*
 * Rolls back one payment run for a company and contract number. It resets AP_ZAN balance rows,
 * checks that a matching AP_CTL record exists, and then deletes that number's rows from five
 * payment tables and from AP_CTL. doProcess calls the helpers in a fixed order. Each count helper
 * opens and releases its own connection, while updates and deletes go through DBUtil.execute. The
 * returned map holds OUTSTATUS, OUTTOTAL and OUTMSG: status 0 with the counted balance rows after
 * the deletes, or status 1, total 0 and the exception text when a TException is caught.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Implements AP0170 and holds no fields, so each doProcess call depends only on its arguments and
 * the database.
 */
public class AP0170Impl implements AP0170 {

	@Override
	public Map<String, Object> doProcess(String inCmpCode, String inInpUsrCode, String inZanSihaKbn, String inCntUkNo) {
		// Starts at -1; the code below replaces it with 1 in the catch block or with 0 after the
		// deletes.
		BigDecimal outSTATUS = new BigDecimal(-1);
		BigDecimal outTotal = new BigDecimal(0);
		String outMsg = "";
		Map<String, Object> map = new HashMap<String, Object>();

		int nNowDataCount = 0;
		int nNextDataCount = 0;
		int nDataCount = 0;
		int nEndHaitaCount = 0;
		// Only nTotalDataCount reaches the caller, as OUTTOTAL; the other counters feed into it or
		// drive the AP_CTL check.
		int nTotalDataCount = 0;

		try {

			// １．AP残高を更新
			// 本日支払分を編集

			// 1-1入力値の支払残高データ承認済データを抽出
			nNowDataCount = selectAP_ZAN1(inCmpCode, inZanSihaKbn, inCntUkNo);

			// 1-1-1残高削除処理
			updateAP_ZAN1(inCmpCode, inInpUsrCode, inZanSihaKbn, inCntUkNo);

			// 次回・休止以外の支払のみを編集

			// 1-2次回・休止以外の支払の承認済のデータを抽出
			nNextDataCount = selectAP_ZAN2(inCmpCode, inZanSihaKbn, inCntUkNo);

			// 1-2-1残高削除処理
			updateAP_ZAN2(inCmpCode, inInpUsrCode, inZanSihaKbn, inCntUkNo);

			// 削除件数を算出
			nDataCount = nNowDataCount + nNextDataCount;
			// Sums the two counts, each taken just before its own update. For example, 3 rows due
			// today plus 2 held or reduced rows give nDataCount 5 and OUTTOTAL 5.
			nTotalDataCount = nTotalDataCount + nDataCount;

			// ２．終了済契約対象抽出
			// ２-1 契約締めデータに対象データが存在しない場合はエラーを返し処理を終了する。
			nEndHaitaCount = selectAP_CTL(inCmpCode, inCntUkNo);
			// By this point both balance updates have already been issued. If no AP_CTL row
			// qualifies, W00275 is raised with the contract number as its argument, and the
			// deletes below are skipped.
			if (nEndHaitaCount < 1) {
				throw new TException("W00275", new Object[] { inCntUkNo });

			}
		} catch (TException ex) {
			// 文字列に編集
			outMsg = ex.getMessage();

			// ステータス
			outSTATUS = new BigDecimal(1);
			outTotal = new BigDecimal(0);

			// エラー結果を返却
			map.put("OUTSTATUS", outSTATUS);
			map.put("OUTTOTAL", outTotal);
			map.put("OUTMSG", outMsg);

			// This early return is the only path that skips step 3.
			return map;
		}

		// ３．削除抽出処理
		// ３-1 振込ファイルの削除
		// ３-2 支払編集リストの削除
		// ３-3 支払出力リストの削除
		// ３-4 外貨編集リストの削除
		// ３-5 伝票データの削除
		// ３-6 契約締めデータの削除
		deleteAP_HMS_DAT(inCmpCode, inCntUkNo);
		deleteAP_HSK_DAT(inCmpCode, inCntUkNo);
		deleteAP_HSH_DA(inCmpCode, inCntUkNo);
		deleteAP_HFR_DAT(inCmpCode, inCntUkNo);
		deleteAP_DEN_DAT(inCmpCode, inCntUkNo);
		// AP_CTL is deleted last, after the detail tables that use the same contract number.
		deleteAP_CTL(inCmpCode, inCntUkNo);

		// 処理件数設定
		outTotal = new BigDecimal(nTotalDataCount);

		// ステータスに０が設定されている場合は正常完了
		outSTATUS = new BigDecimal(0);

		// The caller reads these three keys. The message stays empty on success.
		map.put("OUTSTATUS", outSTATUS);
		map.put("OUTTOTAL", outTotal);
		map.put("OUTMSG", outMsg);

		return map;
	}

	/**
	 * １．AP残高を更新を処理（本日支払分を編集）
	 * @param inCmpCode
	 * @param inZanSihaKbn
	 * @param inCntUkNo
	 * @return
	 * @throws TException
	 */
	protected int selectAP_ZAN1(String inCmpCode, String inZanSihaKbn, String inCntUkNo) throws TException {

		// Counts the rows that updateAP_ZAN1 targets. The WHERE clause repeats that update's
		// filter, so the count matches the rows the update changes at the time of the query.
		int nNowDataCount = 0;

		Connection con = null;

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		try {

			// Each count helper opens its own connection here, and the finally block releases it
			// whether or not the query succeeds.
			con = DBUtil.getConnection();

			sql.append(" SELECT   COUNT(*) ").append("\n");
			sql.append(" FROM     AP_ZAN ").append("\n");
			sql.append(" WHERE  	 KAI_CODE = ? ").append("\n");
			args.add(inCmpCode);
			sql.append(" AND      ZAN_SIHA_KBN = ? ").append("\n");
			args.add(inZanSihaKbn);
			sql.append(" AND      ZAN_UTK_NO = ? ").append("\n");
			args.add(inCntUkNo);
			sql.append(" AND      ZAN_KESAI_KBN = 2 ").append("\n");
			sql.append(" AND      ZAN_HORYU_KBN = 0 ").append("\n");
			sql.append(" AND      ZAN_SIHA_KAGEN_KBN = 0 ").append("\n");

			PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);

			ResultSet rs = statement.executeQuery();

			// COUNT(*) returns exactly one row, so no matching rows gives 0, not an empty result.
			if (rs.next()) {
				nNowDataCount = Util.avoidNullAsInt(rs.getInt(1));
			}

			rs.close();

			DBUtil.close(statement);

		} catch (SQLException e) {

			// A database error is wrapped as E00015 with no message arguments, and doProcess turns
			// it into the status 1 result.
			throw new TException(e, "E00015", new Object[] {});

		} finally {
			// コネクション解放
			DBUtil.close(con);
		}
		return nNowDataCount;
	}

	/**
	 * 1-1-1残高削除処理
	 * @param inCmpCode
	 * @param inInpUsrCode
	 * @param inZanSihaKbn
	 * @param inCntUkNo
	 */
	protected void updateAP_ZAN1(String inCmpCode, String inInpUsrCode, String inZanSihaKbn, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();
		// For approved rows that are neither held nor reduced, moves ZAN_KESAI_KBN from 2 to 3 and
		// sets ZAN_LIST_KBN to 1. It also stamps the update time, the program id and the user.
		sql.append(" UPDATE AP_ZAN SET ").append("\n");
		sql.append(" ZAN_KESAI_KBN      = 3, ").append("\n");
		sql.append(" ZAN_LIST_KBN       = 1, ").append("\n");
		sql.append(" UPD_DATE           = ?, ").append("\n");
		// Values are appended in the same order as the ? placeholders: UPD_DATE, USR_ID, KAI_CODE,
		// ZAN_SIHA_KBN, ZAN_UTK_NO. Reordering the SQL without reordering args would bind values
		// to the wrong columns.
		args.add(new Timestamp(Util.getCurrentDate().getTime()));
		sql.append(" PRG_ID       	   = 'AP0170', ").append("\n");
		sql.append(" USR_ID             = ? ").append("\n");
		args.add(inInpUsrCode);
		sql.append(" WHERE  KAI_CODE            = ? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND    ZAN_SIHA_KBN        = ? ").append("\n");
		args.add(inZanSihaKbn);
		sql.append(" AND    ZAN_UTK_NO          = ? ").append("\n");
		args.add(inCntUkNo);
		sql.append(" AND    ZAN_KESAI_KBN       = 2 ").append("\n");
		sql.append(" AND    ZAN_HORYU_KBN       = 0 ").append("\n");
		sql.append(" AND    ZAN_SIHA_KAGEN_KBN  = 0 ").append("\n");

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * 1-2 次回・休止以外の支払の承認済データを抽出
	 * @param inCmpCode
	 * @param inZanSihaKbn
	 * @param inCntUkNo
	 * @return
	 * @throws TException
	 */
	protected int selectAP_ZAN2(String inCmpCode, String inZanSihaKbn, String inCntUkNo) throws TException {

		int nNextDataCount = 0;

		Connection con = null;

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		try {

			con = DBUtil.getConnection();

			// Counts approved rows where either the hold flag or the reduce flag is 1. This set is
			// disjoint from selectAP_ZAN1's set, which needs both flags to be 0, so the two counts
			// never overlap.
			sql.append(" SELECT   COUNT(*) ").append("\n");
			sql.append(" FROM     AP_ZAN ").append("\n");
			sql.append(" WHERE    KAI_CODE            = ? ").append("\n");
			args.add(inCmpCode);
			sql.append(" AND      ZAN_SIHA_KBN        = ? ").append("\n");
			args.add(inZanSihaKbn);
			sql.append(" AND      ZAN_UTK_NO          = ? ").append("\n");
			args.add(inCntUkNo);
			sql.append(" AND      ZAN_KESAI_KBN       = 2 ").append("\n");
			// The parentheses keep the OR inside the other conditions. Without them, AND binds
			// tighter, and any row with ZAN_SIHA_KAGEN_KBN = 1 would match whatever its company or
			// contract number.
			sql.append(" AND     (ZAN_HORYU_KBN       = 1 ").append("\n");
			sql.append(" OR       ZAN_SIHA_KAGEN_KBN  = 1) ").append("\n");

			PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				nNextDataCount = Util.avoidNullAsInt(rs.getInt(1));
			}

			rs.close();

			DBUtil.close(statement);

		} catch (SQLException e) {

			throw new TException(e, "E00015", new Object[] {});

		} finally {
			// コネクション解放
			DBUtil.close(con);
		}

		return nNextDataCount;
	}

	/**
	 * 1-2-1残高削除処理
	 * @param inCmpCode
	 * @param inInpUsrCode
	 * @param inZanSihaKbn
	 * @param inCntUkNo
	 */
	protected void updateAP_ZAN2(String inCmpCode, String inInpUsrCode, String inZanSihaKbn, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE AP_ZAN SET ").append("\n");
		// Unlike updateAP_ZAN1, which sets 3, this update sets held or reduced rows back to
		// ZAN_KESAI_KBN 0, while still marking ZAN_LIST_KBN 1 and stamping time and user.
		sql.append(" ZAN_KESAI_KBN       = 0, ").append("\n");
		sql.append(" ZAN_LIST_KBN        = 1, ").append("\n");
		sql.append(" UPD_DATE            =?, ").append("\n");
		args.add(new Timestamp(Util.getCurrentDate().getTime()));
		sql.append(" PRG_ID              = 'AP0170', ").append("\n");
		sql.append(" USR_ID              = ? ").append("\n");
		args.add(inInpUsrCode);
		sql.append(" WHERE   KAI_CODE            = ? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND     ZAN_SIHA_KBN        = ? ").append("\n");
		args.add(inZanSihaKbn);
		sql.append(" AND     ZAN_UTK_NO          = ? ").append("\n");
		args.add(inCntUkNo);
		sql.append(" AND     ZAN_KESAI_KBN       = 2 ").append("\n");
		// Same grouping as in selectAP_ZAN2. It must stay identical so the update changes exactly
		// the rows that were counted.
		sql.append(" AND    (ZAN_HORYU_KBN       = 1 ").append("\n");
		sql.append(" OR      ZAN_SIHA_KAGEN_KBN  = 1) ").append("\n");

		DBUtil.execute(sql.toString(), args);
	}

	/***
	 * ２．終了済契約対象抽出処理
	 * @param inCmpCode
	 * @param inCntUkNo
	 * @return
	 * @throws TException
	 */
	protected int selectAP_CTL(String inCmpCode, String inCntUkNo) throws TException {

		int nEndHaitaCount = 0;

		Connection con = null;

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		try {

			con = DBUtil.getConnection();

			// A row qualifies when CNT_STR_END_DATE is null, CNT_STR_AUT_DATE is set, and at least
			// one of the two FB dates is set. For example, a row with CNT_STR_FB_DATE null,
			// CNT_STR_GS_FB_DATE set, CNT_STR_AUT_DATE set and no end date counts as 1.
			sql.append("  SELECT   COUNT(*) ").append("\n");
			sql.append("     FROM     AP_CTL ").append("\n");
			sql.append("     WHERE    KAI_CODE	  	= ? ").append("\n");
			args.add(inCmpCode);
			sql.append("     AND      CNT_UTK_NO       	= ? ").append("\n");
			args.add(inCntUkNo);
			sql.append("    AND      CNT_STR_END_DATE	IS NULL ").append("\n");
			sql.append("    AND     (CNT_STR_FB_DATE	IS NOT NULL ").append("\n");
			sql.append("    OR       CNT_STR_GS_FB_DATE	IS NOT NULL) ").append("\n");
			sql.append("    AND      CNT_STR_AUT_DATE	IS NOT NULL ").append("\n");

			PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				nEndHaitaCount = Util.avoidNullAsInt(rs.getInt(1));
			}

			rs.close();

			DBUtil.close(statement);

		} catch (SQLException e) {

			throw new TException(e, "E00015", new Object[] {});

		} finally {
			// コネクション解放
			DBUtil.close(con);
		}

		return nEndHaitaCount;
	}

	/**
	 * ３-1 振込ファイルの削除
	 * @param inCmpCode
	 * @param inCntUkNo
	 */
	protected void deleteAP_HMS_DAT(String inCmpCode, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		// Removes every AP_HMS_DAT row for the company and number, with no status filter. A repeat
		// call with the same number removes nothing further and raises no error from this SQL.
		sql.append(" DELETE	FROM AP_HMS_DAT ").append("\n");
		sql.append(" WHERE	KAI_CODE		=	? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND		HMS_UTK_NO		=	? ").append("\n");
		args.add(inCntUkNo);

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * ３-2 支払編集リストの削除
	 * @param inCmpCode
	 * @param inCntUkNo
	 */
	protected void deleteAP_HSK_DAT(String inCmpCode, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		// Same key-only delete, on HSK_UTK_NO.
		sql.append(" DELETE FROM AP_HSK_DAT ").append("\n");
		sql.append(" WHERE	KAI_CODE    	= ? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND		HSK_UTK_NO     	= ? ").append("\n");
		args.add(inCntUkNo);

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * ３-3 支払出力リストの削除
	 * @param inCmpCode
	 * @param inCntUkNo
	 */
	protected void deleteAP_HSH_DA(String inCmpCode, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		// Targets table AP_HSH_DAT, keyed by HSH_UTK_NO.
		sql.append(" DELETE FROM AP_HSH_DAT ").append("\n");
		sql.append(" WHERE	KAI_CODE	= ? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND		HSH_UTK_NO     	= ? ").append("\n");
		args.add(inCntUkNo);

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * ３-4 外貨編集リストの削除
	 * @param inCmpCode
	 * @param inCntUkNo
	 */
	protected void deleteAP_HFR_DAT(String inCmpCode, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		// Same key-only delete, on HFR_UTK_NO.
		sql.append(" DELETE FROM AP_HFR_DAT ").append("\n");
		sql.append(" WHERE	KAI_CODE    	= ? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND		HFR_UTK_NO     	= ? ").append("\n");
		args.add(inCntUkNo);

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * ３-5 伝票データの削除
	 * @param inCmpCode
	 * @param inCntUkNo
	 */
	protected void deleteAP_DEN_DAT(String inCmpCode, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		// Same key-only delete, on DEN_UTK_NO.
		sql.append(" DELETE FROM AP_DEN_DAT ").append("\n");
		sql.append(" WHERE	KAI_CODE    	= ? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND		DEN_UTK_NO     	= ? ").append("\n");
		args.add(inCntUkNo);

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * ３-6 契約締めデータの削除
	 * @param inCmpCode
	 * @param inCntUkNo
	 */
	protected void deleteAP_CTL(String inCmpCode, String inCntUkNo) {

		List<Object> args = new LinkedList<Object>();
		StringBuilder sql = new StringBuilder();

		// Uses the same CNT_UTK_NO key as selectAP_CTL but without its date conditions. Every
		// AP_CTL row for the number is removed, including rows that did not count toward the
		// check.
		sql.append(" DELETE FROM AP_CTL ").append("\n");
		sql.append(" WHERE	KAI_CODE      	= ? ").append("\n");
		args.add(inCmpCode);
		sql.append(" AND		CNT_UTK_NO	= ? ").append("\n");
		args.add(inCntUkNo);

		DBUtil.execute(sql.toString(), args);
	}
}
