/*
 * Settles and unsettles dealing detail rows for one ship and company through JDBC. adustment reads
 * unsettled HB_DEAL_DTL rows joined to HB_AC_MST and HB_DEAL_HDR, marks each row settled under the
 * settlement number and sums the amounts by deal kind. If at least one row was marked, it inserts
 * one HB_ADJ_HDR row with the three totals and the user's department code. cancellation works in a
 * fixed order: it first moves the matching HB_ADJ_HDR row to state 9, then returns the linked
 * detail rows to unsettled. Detail updates use the caller's update timestamp as an optimistic
 * lock, and a mismatch raises a TException message code.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class PKG_HB0080Impl implements PKG_HB0080 {

	/**
	 * 精算処理を行う。<br>
	 */
	@Override
	public void adustment(
			PKG_HB0080Param instrPkgParam)
			throws TException {

		// DBコネクション
		Connection con = null;

		// The department code is read first through a separate DBUtil.getConnection call; an
		// unknown user gives an empty string, and the header is still inserted with that value.
		try {

			con = DBUtil.getConnection();

			// 部門コードを取得する
			String strDepCode = getDepCodeByUserMst(instrPkgParam.getUsrID(), instrPkgParam.getKaiCode());
			
			// ＳＱＬ作成
			StringBuilder sql = new StringBuilder();

			// システム日付
			Timestamp sysDate = new Timestamp(
					Util.getCurrentDate().getTime());

			sql.append("").append("\n");
			// Selects deal kind, amount, slip number and line number; the last two identify the
			// detail row that updateHB_DEAL_DTL marks settled.
			sql.append("SELECT	h.HDH_DEAL_KBN,	d.HDD_KIN,d.HDD_DEN_NO,	d.HDD_GYO_NO ")
					.append("\n");
			sql.append("FROM HB_DEAL_DTL d, HB_AC_MST a, HB_DEAL_HDR h ").append(
					"\n");
			sql.append("WHERE d.HDD_AC_CODE = a.AC_CODE ").append("\n");
			sql.append("AND	d.HDD_KAI_CODE = a.KAI_CODE").append("\n");
			// Only account types below 9 and headers whose HDH_UPD_KBN is at least 2 take part,
			// and rows with HDD_COMP_KBN other than 0 are skipped, so rows marked settled by an
			// earlier run are not picked up again.
			sql.append("AND	a.AC_TYPE < 9	-- 一般管理費以外").append("\n");
			sql.append("AND	h.HDH_UPD_KBN >= 2").append("\n");
			sql.append("AND	d.HDD_DEN_NO =	h.HDH_DEN_NO").append("\n");
			sql.append("AND	d.HDD_KAI_CODE = h.HDH_KAI_CODE").append("\n");
			sql.append("AND	d.HDD_COMP_KBN = 0	-- 未精算").append("\n");
			// Bind order follows the placeholders: ship code first, then company code.
			sql.append("AND	d.HDD_SHIP_CODE = ? ").append("\n");
			sql.append("AND	d.HDD_KAI_CODE = ? ").append("\n");

			// SQL文を生成
			PreparedStatement statement = DBUtil.createPreparedStatement(con,
					sql.toString(), new Object[] { instrPkgParam.getShipCode(),
							instrPkgParam.getKaiCode() });

			ResultSet rs = statement.executeQuery();

			// 資金額合計
			BigDecimal numFund = BigDecimal.ZERO;

			// 支払額合計
			BigDecimal numPayout = BigDecimal.ZERO;

			// 収益額合計
			BigDecimal numProfit = BigDecimal.ZERO;

			// 更新件数
			int numCount = 0;

			// Each row is added to one total and updated at once, so an optimistic lock failure in
			// updateHB_DEAL_DTL stops the loop after earlier rows were already sent their updates.
			while (rs.next()) {
				// Deal kind 0 goes to funds, 2 to profit and any other value to payout; rows
				// (0,100), (2,30) and (1,50) give fund 100, profit 30 and payout 50.
				if (rs.getInt(1) == 0) {
					// 資金合計
					numFund = numFund.add(rs.getBigDecimal(2));
				} else if (rs.getInt(1) == 2) {
					// 収益合計
					numProfit = numProfit.add(rs.getBigDecimal(2));
				} else {
					// 支払合計
					numPayout = numPayout.add(rs.getBigDecimal(2));
				}

				// 配船費用明細情報テーブルへのUPDATE
				updateHB_DEAL_DTL(instrPkgParam.getDecDate(), instrPkgParam.getAdjNo(), instrPkgParam
						.getPrgID(), instrPkgParam.getUsrID(), instrPkgParam.getUpdDate(),
						rs.getInt(4), rs.getString(3), instrPkgParam.getKaiCode(), sysDate);

				// Counts marked rows; the header insert below runs only when this is above zero.
				numCount += 1;
			}
			rs.close();
			DBUtil.close(statement);

			// 条件にヒットするデータがない場合INSERTしない
			if (numCount > 0) {
				// 配船情報登録処理
				insertHB_ADJ_HDR(instrPkgParam.getKaiCode(), instrPkgParam.getIndtmYMD(), instrPkgParam.getAdjNo(), instrPkgParam
						.getShipCode(), numFund, numPayout, numProfit, instrPkgParam.getDecDate(), instrPkgParam
						.getCashDate(), instrPkgParam.getSeiNo(), strDepCode, instrPkgParam.getUsrID(), instrPkgParam
						.getPrgID(), sysDate);
			}

		} catch (SQLException e) {
			// Any SQLException is rethrown as TException with message code E00015 and no message
			// arguments.
			throw new TException(e, "E00015", new Object[0]);
		} finally {
			// Runs on success and failure alike.
			DBUtil.close(con);
		}
	}

	/**
	 * 部門コード取得
	 */
	protected String getDepCodeByUserMst(String instrUsrID,
			String instrKaiCode) throws TException {

		// DBコネクション
		Connection con = null;
		// 部門コード
		String strDepCode = "";
		// Returns DEP_CODE from the first matching row for the user and company, or the empty
		// string when no USR_MST row matches.
		try {

			con = DBUtil.getConnection();

			// ＳＱＬ作成
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT DEP_CODE").append("\n");
			sql.append("FROM USR_MST").append("\n");
			sql.append("WHERE USR_CODE = ? ").append("\n");
			sql.append("AND KAI_CODE = ? ").append("\n");

			// SQL文を生成
			PreparedStatement statement = DBUtil.createPreparedStatement(con,
					sql.toString(), new Object[] { instrUsrID, instrKaiCode });

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				strDepCode = rs.getString(1);
			}
			rs.close();
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e, "E00015", new Object[0]);
		} finally {
			DBUtil.close(con);
		}

		return strDepCode;
	}

	/**
	 * 配船費用明細情報テーブルへのUPDATE
	 */
	protected void updateHB_DEAL_DTL(Timestamp indtmDecDate,
			String instrAdjNo, String instrPrgID, String instrUsrID,
			Timestamp instrUpdDate, int recHDD_GYO_NO,
			String recHDD_DEN_NO, String instrKaiCode, Timestamp sysDate)
			throws TException {

		// Marks one detail row settled (HDD_COMP_KBN 1) with the decision date and settlement
		// number, and stamps sysDate as its new update date.
		StringBuilder sql = new StringBuilder();
		List<Object> args = new LinkedList<Object>();

		sql.append("UPDATE HB_DEAL_DTL SET").append("\n");
		sql.append("HDD_COMP_KBN = 1,").append("\n");
		sql.append("HDD_AD_DATE	= ?,").append("\n");
		sql.append("HDD_AD_DEN_NO =	?,").append("\n");
		sql.append("HDD_UPD_DATE = ?,").append("\n");
		sql.append("HDD_PRG_ID = ?,").append("\n");
		sql.append("HDD_USR_ID = ?").append("\n");
		// Optimistic lock: the row matches only if its update date is not later than the caller's
		// timestamp, so a row changed after that time is not updated.
		sql.append("WHERE HDD_UPD_DATE <= ?").append("\n");
		sql.append("AND HDD_GYO_NO = ?").append("\n");
		sql.append("AND	HDD_DEN_NO = ?").append("\n");
		sql.append("AND	HDD_KAI_CODE = ?").append("\n");

		// Arguments follow placeholder order: the five SET values, then update date, line number,
		// slip number and company for the WHERE clause.
		args.add(indtmDecDate);
		args.add(instrAdjNo);
		args.add(sysDate);
		args.add(instrPrgID);
		args.add(instrUsrID);
		args.add(instrUpdDate);
		args.add(recHDD_GYO_NO);
		args.add(recHDD_DEN_NO);
		args.add(instrKaiCode);

		// SQL実行
		int updateCount = DBUtil.execute(sql.toString(), args);
		// Zero rows means the row changed after the caller's timestamp or no longer matches, which
		// raises W00229.
		if (updateCount == 0) {
			// 排他チェックエラー
			throw new TException("W00229");
		}
	}

	/**
	 * 配船情報登録処理
	 */
	protected void insertHB_ADJ_HDR(String instrKaiCode,
			Timestamp indtmYMD, String instrAdjNo, String instrShipCode,
			BigDecimal numFund, BigDecimal numPayout,
			BigDecimal numProfit, Timestamp indtmDecDate,
			Timestamp indtmCashDate, String instrSeiNo,
			String strDepCode, String instrUsrID, String instrPrgID,
			Timestamp sysDate) {

		// Writes one settlement header; the SQL fixes AD_UPD_KBN at 0 and AD_UPD_DATE at NULL, so
		// the 15 arguments fill the other 15 columns in order.
		StringBuilder sql = new StringBuilder();
		List<Object> args = new LinkedList<Object>();

		sql.append("INSERT INTO HB_ADJ_HDR(").append("\n");
		sql.append("AD_KAI_CODE, AD_DEN_DATE, AD_DEN_NO, AD_SHIP_CODE,")
				.append("\n");
		sql.append("AD_FUND, AD_PAYOUT, AD_PROFIT, AD_DECISION_DATE, AD_CASH_DATE,")
				.append("\n");
		sql.append("AD_UPD_KBN, AD_SEI_NO, AD_DEP_CODE,	AD_EMP_CODE,")
				.append("\n");
		sql.append("AD_INP_DATE, AD_UPD_DATE, AD_PRG_ID, AD_USR_ID )").append(
				"\n");
		sql.append("VALUES(").append("\n");
		sql.append("?,	?,	?,	?,").append("\n");
		sql.append("?,	?,	?,	?,	?,").append("\n");
		sql.append("0,	?,	?,	?,").append("\n");
		sql.append("?, NULL, ?,	 ? )").append("\n");

		args.add(instrKaiCode);
		args.add(indtmYMD);
		args.add(instrAdjNo);
		args.add(instrShipCode);
		args.add(numFund);
		args.add(numPayout);
		args.add(numProfit);
		args.add(indtmDecDate);
		args.add(indtmCashDate);
		args.add(instrSeiNo);
		args.add(strDepCode);
		// The user ID fills AD_EMP_CODE here and AD_USR_ID at the end; sysDate fills AD_INP_DATE.
		args.add(instrUsrID);
		args.add(sysDate);
		args.add(instrPrgID);
		args.add(instrUsrID);

		// SQL実行
		DBUtil.execute(sql.toString(), args);

	}

	/**
	 * 精算の取消を行う。<br>
	 */
	@Override
	public void cancellation(PKG_HB0080Param instrPkgParam)
			throws TException {

		// システム日付
		Timestamp sysDate = new Timestamp(Util.getCurrentDate().getTime());

		// 精算ヘッダの取消
		execClearanceCancellation_1(instrPkgParam, sysDate);

		// 明細を未精算に戻す
		execClearanceCancellation_2(instrPkgParam, sysDate);
	}

	/**
	 * 精算ヘッダを取消状態に更新する。<br>
	 */
	protected void execClearanceCancellation_1(PKG_HB0080Param instrPkgParam, Timestamp sysDate)
			throws TException {

		// DBコネクション
		Connection con = null;

		// ＳＱＬ作成
		StringBuilder sql = new StringBuilder();
		// 更新件数
		int numUpdCnt = 0;

		// Counts header rows for the settlement number before updating, so that a failed update
		// can be reported as either no header at all or a header not in state 0.
		try {

			con = DBUtil.getConnection();

			sql.append("SELECT	COUNT(*) CNT").append("\n");
			sql.append("	FROM	HB_ADJ_HDR").append("\n");
			sql.append("	WHERE	AD_DEN_NO	=	?").append("\n");
			sql.append("	AND	AD_KAI_CODE	=	?").append("\n");

			// SQL文を生成
			PreparedStatement statement = DBUtil.createPreparedStatement(con,
					sql.toString(), new Object[] { instrPkgParam.getAdjNo(),
							instrPkgParam.getKaiCode() });

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				numUpdCnt = rs.getInt(1);
			}
			rs.close();
			DBUtil.close(statement);

		} catch (SQLException e) {
			throw new TException(e, "E00015", new Object[0]);
		} finally {
			DBUtil.close(con);
		}

		List<Object> args = new LinkedList<Object>();
		// The builder is emptied and reused for the UPDATE; the connection used for the count is
		// already closed.
		sql.delete(0, sql.length());
		sql.append("UPDATE HB_ADJ_HDR SET").append("\n");
		sql.append("	AD_UPD_KBN	=	9,").append("\n");
		sql.append("	AD_UPD_DATE	=	?,").append("\n");
		sql.append("	AD_PRG_ID	=	?,").append("\n");
		sql.append("	AD_USR_ID	=	?").append("\n");
		// Only a header in state 0 moves to 9, so cancelling an already cancelled header updates
		// nothing.
		sql.append("WHERE	AD_UPD_KBN	=	0").append("\n");
		sql.append("AND	AD_DEN_NO	=	?").append("\n");
		sql.append("AND	AD_KAI_CODE	=	?").append("\n");

		args.add(sysDate);
		args.add(instrPkgParam.getPrgID());
		args.add(instrPkgParam.getUsrID());
		args.add(instrPkgParam.getAdjNo());
		args.add(instrPkgParam.getKaiCode());

		// SQL実行
		int updateCount = DBUtil.execute(sql.toString(), args);
		// When nothing is updated, a count of 0 gives W00229, and a positive count (the header
		// exists but its state is not 0) gives W00270.
		if (updateCount == 0) {
			// 排他チェックエラー
			if (numUpdCnt == 0) {
				throw new TException("W00229");
			} else {
				throw new TException("W00270");
			}
		}
	}

	/**
	 * 精算番号に紐づく明細を未精算に戻す。<br>
	 */
	protected void execClearanceCancellation_2(PKG_HB0080Param instrPkgParam, Timestamp sysDate)
			throws TException {

		// DBコネクション
		Connection con = null;

		// ＳＱＬ作成
		StringBuilder sql = new StringBuilder();
		// 更新件数
		int numUpdCnt = 0;

		// Counts every detail row linked to the settlement number, whatever its update date, for
		// comparison with the number the lock-guarded update touches.
		try {

			con = DBUtil.getConnection();

			sql.append("SELECT	COUNT(*) CNT").append("\n");
			sql.append("	FROM	HB_DEAL_DTL").append("\n");
			sql.append("	WHERE	HDD_AD_DEN_NO =	?").append("\n");
			sql.append("	AND	HDD_KAI_CODE = ?").append("\n");

			// SQL文を生成
			PreparedStatement statement = DBUtil.createPreparedStatement(con,
					sql.toString(), new Object[] { instrPkgParam.getAdjNo(),
							instrPkgParam.getKaiCode() });

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				numUpdCnt = rs.getInt(1);
			}
			rs.close();
			DBUtil.close(statement);

		} catch (SQLException e) {
			throw new TException(e, "E00015", new Object[0]);
		} finally {
			DBUtil.close(con);
		}

		List<Object> args = new LinkedList<Object>();
		sql.delete(0, sql.length());
		sql.append("UPDATE HB_DEAL_DTL SET").append("\n");
		// Resets the completion flag and clears the settlement date and number, so the rows match
		// adustment's unsettled filter again.
		sql.append("	HDD_COMP_KBN	=	0,").append("\n");
		sql.append("	HDD_AD_DATE	=	NULL,").append("\n");
		sql.append("	HDD_AD_DEN_NO	=	NULL,").append("\n");
		sql.append("	HDD_UPD_DATE	=	?,").append("\n");
		sql.append("	HDD_PRG_ID	=	?,").append("\n");
		sql.append("	HDD_USR_ID	=	?").append("\n");
		// Same optimistic lock as updateHB_DEAL_DTL, using the caller's update timestamp.
		sql.append("WHERE	HDD_UPD_DATE	<=	?").append("\n");
		sql.append("AND	HDD_AD_DEN_NO	=	?").append("\n");
		sql.append("AND	HDD_KAI_CODE	=	?").append("\n");

		args.add(sysDate);
		args.add(instrPkgParam.getPrgID());
		args.add(instrPkgParam.getUsrID());
		args.add(instrPkgParam.getUpdDate());
		args.add(instrPkgParam.getAdjNo());
		args.add(instrPkgParam.getKaiCode());

		// SQL実行
		int updateCount = DBUtil.execute(sql.toString(), args);
		// Every linked row must be reverted: with 3 linked rows, one of them changed after the
		// caller's timestamp, only 2 update and W00229 is thrown; with no linked rows both counts
		// are 0 and the check passes.
		if (updateCount != numUpdCnt) {
			// 排他チェックエラー
			throw new TException("W00229");
		}

	}

}
