/*
 * Builds foreign-currency revaluation slips for one company and user, then posts them to the
 * journal header and detail tables. doProcess first clears the company's work rows in
 * T_GL0410_SLIP. When the update flag is 1 it also deletes earlier posted slips of kinds '01A' and
 * '01B'. It then calls the PKG_EXCHANGE_BALANCE component from the S2Container and checks that
 * T_GL0410 holds rows for the company and user. It fills T_GL0410_SLIP in a fixed order (balance
 * lines, recomputed balance lines, gain or loss lines, then next-day copies of rows with EXC_FLG
 * '1') and writes headers to GL_SWK_HDR and lines to SWK_DTL. A single args list carries the bind
 * values for each statement and is emptied after every execute.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Implementation of PKG_GL0410 whose public entry point is doProcess. getCommaString and
 * escapeQuote build the few parts of one statement that are written into the SQL text instead of
 * being bound as parameters.
 */
public class PKG_GL0410Impl implements PKG_GL0410
{

	private static ForeignEvaluationSlipMakingInstructionDto dto;

	private static List args;

	/**
	 * Runs the whole revaluation for paramDto and returns a status string. It returns "W00100"
	 * when T_GL0410 has no rows for the company and user, "W00103" on the slip-number branches
	 * below, and "" after every insert has run. Every early return happens after some statements
	 * have already executed. Any exception, including the NullPointerException from unboxing a
	 * null getUpdKbn(), is wrapped in a TException.
	 */
	public String doProcess(ForeignEvaluationSlipMakingInstructionDto paramDto) throws TException
	{
		String outStatus;
		try {
			ForeignEvaluationSlipMakingInstructionDto dto = new ForeignEvaluationSlipMakingInstructionDto();
			// Bind values are appended in the same order as the ? placeholders are written into
			// each statement. Adding or moving a placeholder means moving its args.add call to the
			// matching position.
			List args = new LinkedList();

			dto = paramDto;

			// Starts empty and is only changed on the slip-number branches, so an empty string is
			// what a completed run returns.
			outStatus = "";

			// Current time, used as the request date and input date on both headers and as
			// INP_DATE on every detail line.
			Timestamp nowdate = new Timestamp(Util.getCurrentDate().getTime());

			// The day after the exchange date. The copied rows and their header are dated with it,
			// e.g. an exchange date of the 10th dates the copies the 11th.
			Timestamp nextDate = new Timestamp(DateUtil.addDay(dto.getExchangeYMDate(), 1).getTime());

			StringBuilder deleteTGL0410 = new StringBuilder();
			deleteTGL0410.append(" DELETE ").append("\n");
			deleteTGL0410.append(" FROM T_GL0410_SLIP ").append("\n");
			deleteTGL0410.append(" WHERE KAI_CODE = ? ").append("\n");

			// Work rows are removed by company alone, not by user. The later inserts and the final
			// SWK_DTL copy read T_GL0410_SLIP by company too, so they rely on this delete leaving
			// only this run's rows.
			DBUtil.execute(deleteTGL0410.toString(), new Object[] { dto.getCompanyCode() });
			
			// Update mode 1 removes posted slips of kinds '01A' and '01B' dated on or after the
			// exchange date. A rerun for the same date then does not leave the older headers and
			// lines next to the new ones.
			if (dto.getUpdKbn().intValue() == 1) {

				StringBuilder deleteGlSwkHdr = new StringBuilder();
				deleteGlSwkHdr.append(" DELETE ").append("\n");
				deleteGlSwkHdr.append(" FROM   GL_SWK_HDR ").append("\n");
				deleteGlSwkHdr.append(" WHERE  KAI_CODE = ? ").append("\n");
				args.add(dto.getCompanyCode());
				deleteGlSwkHdr.append(" AND    SWK_DEN_DATE >= ? ").append("\n");
				args.add(dto.getExchangeYMDate());
				deleteGlSwkHdr.append(" AND   SWK_DEN_SYU IN ('01A', '01B') ").append("\n");

				// The array is taken from args before args is cleared. The next statement reuses
				// the same list and would otherwise receive these values ahead of its own.
				Object[] argumentGlSwkHdr = args.toArray(new Object[args.size()]);
				DBUtil.execute(deleteGlSwkHdr.toString(), argumentGlSwkHdr);
				args.clear();

				StringBuilder deleteSwkDtl = new StringBuilder();
				deleteSwkDtl.append(" DELETE ");
				deleteSwkDtl.append(" FROM   SWK_DTL ").append("\n");
				deleteSwkDtl.append(" WHERE  KAI_CODE = ? ").append("\n");
				args.add(dto.getCompanyCode());
				deleteSwkDtl.append(" AND   SWK_DEN_DATE >= ? ").append("\n");
				args.add(dto.getExchangeYMDate());
				// The detail table keeps the slip kind in DEN_SYU_CODE, where the header uses
				// SWK_DEN_SYU, so both deletes filter the same two kinds.
				deleteSwkDtl.append(" AND   DEN_SYU_CODE IN ('01A', '01B') ").append("\n");

				Object[] argumentSwkDtl = args.toArray(new Object[args.size()]);
				DBUtil.execute(deleteSwkDtl.toString(), argumentSwkDtl);
				args.clear();
			}

			// Stays 0 for the whole run. It is bound to KSN_KBN in the three slip inserts and to
			// SWK_KSN_KBN in the main header.
			int numKsnKbn = 0;

			S2Container container = SingletonS2ContainerFactory.getContainer();
			// The balance component is fetched from the S2Container singleton on each call.
			PKG_EXCHANGE_BALANCE logic = (PKG_EXCHANGE_BALANCE)container.getComponent(PKG_EXCHANGE_BALANCE.class);
			BalanceParam param = new BalanceParam();
			param.setCompanyCode(dto.getCompanyCode());
			// The exchange date is passed to the component as a formatted string, while the SQL
			// below binds the date value itself.
			param.setExchangeYMDate(DateUtil.toYMDHMSString(dto.getExchangeYMDate()));
			// Empty item codes are passed as both ends of the item code range.
			param.setItemCodeFrom("");
			param.setItemCodeTo("");
			param.setUserCode(dto.getUserCode());
			param.setProgramId(dto.getProgramId());

			// This call runs before the count below. The count then decides whether T_GL0410 has
			// anything to post for this company and user.
			logic.exchangeBalance(param);

			Connection con = null;
			try {
				// A separate connection is taken from DBUtil only for the count. The finally block
				// closes it on every path out of this block.
				con = DBUtil.getConnection();
				StringBuilder selectT_Gl0410 = new StringBuilder();
				selectT_Gl0410.append(" SELECT COUNT(1) ").append("\n");
				selectT_Gl0410.append(" FROM T_GL0410 ").append("\n");
				selectT_Gl0410.append(" WHERE KAI_CODE = ? ").append("\n");
				args.add(dto.getCompanyCode());
				selectT_Gl0410.append(" AND USR_ID = ? ").append("\n");
				args.add(dto.getUserCode());

				// createPreparedStatement takes the args list itself, whereas DBUtil.execute
				// elsewhere receives an array built from it.
				PreparedStatement statement = DBUtil.createPreparedStatement(con, selectT_Gl0410.toString(), args);
				ResultSet rs = statement.executeQuery();
				args.clear();
				// Both a missing result row and a count of 0 end the run with "W00100". The result
				// set and statement are closed before returning, and finally closes the
				// connection.
				if (rs.next() == false || rs.getInt(1) == 0) {
					rs.close();
					DBUtil.close(statement);

					return "W00100";
				}
				rs.close();
				DBUtil.close(statement);
			} catch (SQLException e) {
				// SQL errors during the count become a TException carrying the code "E00015".
				throw new TException(e, "E00015");
			} finally {
				DBUtil.close(con);
			}
			// First slip insert: one row per T_GL0410 row of this company and user, joined to its
			// KMK_MST row. KIN takes the before balance, IN_KIN takes the foreign balance, and
			// DEN_NO is '1' with GYO_NO 1.
			StringBuilder strSqlT_Gl0410_Slip = new StringBuilder();
			strSqlT_Gl0410_Slip.append(" INSERT INTO T_GL0410_SLIP ( ").append("\n");
			strSqlT_Gl0410_Slip.append(" KAI_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" DEN_DATE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" DEN_NO, ").append("\n");
			strSqlT_Gl0410_Slip.append(" GYO_NO, ").append("\n");
			strSqlT_Gl0410_Slip.append(" DC_KBN, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KMK_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" HKM_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" UKM_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" DEP_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KIN, ").append("\n");
			strSqlT_Gl0410_Slip.append(" IN_KIN, ").append("\n");
			strSqlT_Gl0410_Slip.append(" SWK_TEK, ").append("\n");
			strSqlT_Gl0410_Slip.append(" TRI_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" EMP_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KNR_CODE_1, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KNR_CODE_2, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KNR_CODE_3, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KNR_CODE_4, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KNR_CODE_5, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KNR_CODE_6, ").append("\n");
			strSqlT_Gl0410_Slip.append(" DATA_KBN, ").append("\n");
			strSqlT_Gl0410_Slip.append(" KSN_KBN, ").append("\n");
			strSqlT_Gl0410_Slip.append(" CUR_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" CUR_RATE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" EXC_FLG, ").append("\n");
			strSqlT_Gl0410_Slip.append(" ODR_KEY1, ").append("\n");
			strSqlT_Gl0410_Slip.append(" ODR_KEY2, ").append("\n");
			strSqlT_Gl0410_Slip.append(" ODR_KEY3, ").append("\n");
			strSqlT_Gl0410_Slip.append(" ODR_KEY4, ").append("\n");
			strSqlT_Gl0410_Slip.append(" ODR_KEY5 ").append("\n");
			strSqlT_Gl0410_Slip.append(" ) ").append("\n");
			strSqlT_Gl0410_Slip.append(" SELECT ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KAI_CODE, ").append("\n");
			// The ? is the exchange date bound for DEN_DATE. '1' and 1 are the fixed DEN_NO and
			// GYO_NO of this insert.
			strSqlT_Gl0410_Slip.append(" ?, '1', 1,").append("\n");
			args.add(dto.getExchangeYMDate());
			strSqlT_Gl0410_Slip.append(" CASE ").append("\n");
			// DC_KBN is the opposite of the KMK_MST value: 0 gives 1 and 1 gives 0. Any other
			// value yields NULL because the CASE has no ELSE.
			strSqlT_Gl0410_Slip.append(" WHEN kmk.DC_KBN = 0  THEN 1 ").append("\n");
			strSqlT_Gl0410_Slip.append(" WHEN kmk.DC_KBN = 1  THEN 0 ").append("\n");
			strSqlT_Gl0410_Slip.append(" END, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KMK_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.HKM_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.UKM_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.DEP_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.BEFORE_KEY_BALANCE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.FOREIGN_BALANCE,  ").append("\n");
			strSqlT_Gl0410_Slip.append(" ?, ").append("\n");
			args.add(dto.getInTek());
			strSqlT_Gl0410_Slip.append(" tmp.TRI_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.EMP_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KNR_CODE_1, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KNR_CODE_2, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KNR_CODE_3, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KNR_CODE_4, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KNR_CODE_5, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.KNR_CODE_6, ").append("\n");
			strSqlT_Gl0410_Slip.append(" '14', ").append("\n");
			strSqlT_Gl0410_Slip.append(" ?, ").append("\n");
			args.add(numKsnKbn);
			strSqlT_Gl0410_Slip.append(" tmp.CUR_CODE, ").append("\n");
			// CUR_RATE is NULL on these rows, while the second insert fills it from tmp.RATE.
			strSqlT_Gl0410_Slip.append(" NULL, ").append("\n");
			strSqlT_Gl0410_Slip.append(" kmk.EXC_FLG, ").append("\n");
			// ODR_KEY1 to ODR_KEY4 repeat KMK_CODE, HKM_CODE, UKM_CODE and CUR_CODE of the
			// T_GL0410 row, and ODR_KEY5 is 0. The SWK_DTL line numbering sorts on these keys
			// later.
			strSqlT_Gl0410_Slip.append(" tmp.KMK_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.HKM_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.UKM_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" tmp.CUR_CODE, ").append("\n");
			strSqlT_Gl0410_Slip.append(" 0 ").append("\n");
			strSqlT_Gl0410_Slip.append(" FROM ").append("\n");
			strSqlT_Gl0410_Slip.append(" T_GL0410 tmp ").append("\n");
			strSqlT_Gl0410_Slip.append(" INNER JOIN KMK_MST kmk ").append("\n");
			strSqlT_Gl0410_Slip.append(" ON  tmp.KAI_CODE = kmk.KAI_CODE ").append("\n");
			strSqlT_Gl0410_Slip.append(" AND  tmp.KMK_CODE = kmk.KMK_CODE ").append("\n");
			// Only rows of this company and user are read, the same filter the count check used.
			strSqlT_Gl0410_Slip.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
			args.add(dto.getCompanyCode());
			strSqlT_Gl0410_Slip.append(" AND  tmp.USR_ID = ? ").append("\n");
			args.add(dto.getUserCode());

			Object[] argument_Gl0410_Slip = args.toArray(new Object[args.size()]);
			DBUtil.execute(strSqlT_Gl0410_Slip.toString(), argument_Gl0410_Slip);
			args.clear();

			// Second slip insert: the same T_GL0410 rows again, now with GYO_NO 2, the after
			// balance as KIN and tmp.RATE as CUR_RATE.
			StringBuilder strSqlZan = new StringBuilder();
			strSqlZan.append(" INSERT INTO T_GL0410_SLIP ( ").append("\n");
			strSqlZan.append(" KAI_CODE, ").append("\n");
			strSqlZan.append(" DEN_DATE, ").append("\n");
			strSqlZan.append(" DEN_NO, ").append("\n");
			strSqlZan.append(" GYO_NO, ").append("\n");
			strSqlZan.append(" DC_KBN, ").append("\n");
			strSqlZan.append(" KMK_CODE, ").append("\n");
			strSqlZan.append(" HKM_CODE, ").append("\n");
			strSqlZan.append(" UKM_CODE, ").append("\n");
			strSqlZan.append(" DEP_CODE, ").append("\n");
			strSqlZan.append(" KIN, ").append("\n");
			strSqlZan.append(" IN_KIN, ").append("\n");
			strSqlZan.append(" SWK_TEK, ").append("\n");
			strSqlZan.append(" TRI_CODE, ").append("\n");
			strSqlZan.append(" EMP_CODE, ").append("\n");
			strSqlZan.append(" KNR_CODE_1, ").append("\n");
			strSqlZan.append(" KNR_CODE_2, ").append("\n");
			strSqlZan.append(" KNR_CODE_3, ").append("\n");
			strSqlZan.append(" KNR_CODE_4, ").append("\n");
			strSqlZan.append(" KNR_CODE_5, ").append("\n");
			strSqlZan.append(" KNR_CODE_6, ").append("\n");
			strSqlZan.append(" DATA_KBN, ").append("\n");
			strSqlZan.append(" KSN_KBN, ").append("\n");
			strSqlZan.append(" CUR_CODE, ").append("\n");
			strSqlZan.append(" CUR_RATE, ").append("\n");
			strSqlZan.append(" EXC_FLG, ").append("\n");
			strSqlZan.append(" ODR_KEY1, ").append("\n");
			strSqlZan.append(" ODR_KEY2, ").append("\n");
			strSqlZan.append(" ODR_KEY3, ").append("\n");
			strSqlZan.append(" ODR_KEY4, ").append("\n");
			strSqlZan.append(" ODR_KEY5 ").append("\n");
			strSqlZan.append(" ) ").append("\n");
			strSqlZan.append(" SELECT ").append("\n");
			strSqlZan.append(" tmp.KAI_CODE, ").append("\n");
			// DEN_NO '1' again, so these lines join the first insert's lines in the main slip.
			strSqlZan.append(" ?, '1', 2, ").append("\n");
			args.add(dto.getExchangeYMDate());
			strSqlZan.append(" CASE ").append("\n");
			// For a KMK_MST DC_KBN of 0 or 1, every branch yields that same value, e.g. a balance
			// of -500 with DC_KBN 1 still gives 1. Any other DC_KBN passes through when the
			// balance is zero or positive and gives NULL when it is negative.
			strSqlZan.append(" WHEN tmp.AFTER_KEY_BALANCE >= 0 THEN kmk.DC_KBN ").append("\n");
			strSqlZan.append(" WHEN tmp.AFTER_KEY_BALANCE < 0 AND kmk.DC_KBN = 0 THEN 0 ").append("\n");
			strSqlZan.append(" WHEN tmp.AFTER_KEY_BALANCE < 0 AND kmk.DC_KBN = 1 THEN 1 ").append("\n");
			strSqlZan.append(" END, ").append("\n");
			strSqlZan.append(" tmp.KMK_CODE, ").append("\n");
			strSqlZan.append(" tmp.HKM_CODE, ").append("\n");
			strSqlZan.append(" tmp.UKM_CODE, ").append("\n");
			strSqlZan.append(" tmp.DEP_CODE, ").append("\n");

			// KIN is AFTER_KEY_BALANCE as stored, sign included. IN_KIN repeats FOREIGN_BALANCE as
			// in the first insert.
			strSqlZan.append(" tmp.AFTER_KEY_BALANCE, ").append("\n");
			strSqlZan.append(" tmp.FOREIGN_BALANCE, ").append("\n");
			strSqlZan.append(" ?, ").append("\n");
			args.add(dto.getInTek());
			strSqlZan.append(" tmp.TRI_CODE, ").append("\n");
			strSqlZan.append(" tmp.EMP_CODE, ").append("\n");
			strSqlZan.append(" tmp.KNR_CODE_1, ").append("\n");
			strSqlZan.append(" tmp.KNR_CODE_2, ").append("\n");
			strSqlZan.append(" tmp.KNR_CODE_3, ").append("\n");
			strSqlZan.append(" tmp.KNR_CODE_4, ").append("\n");
			strSqlZan.append(" tmp.KNR_CODE_5, ").append("\n");
			strSqlZan.append(" tmp.KNR_CODE_6, ").append("\n");
			strSqlZan.append(" '14', ").append("\n");
			strSqlZan.append(" ?, ").append("\n");
			args.add(numKsnKbn);
			strSqlZan.append(" tmp.CUR_CODE, ").append("\n");
			strSqlZan.append(" tmp.RATE, ").append("\n");
			strSqlZan.append(" kmk.EXC_FLG, ").append("\n");
			strSqlZan.append(" tmp.KMK_CODE, ").append("\n");
			strSqlZan.append(" tmp.HKM_CODE, ").append("\n");
			strSqlZan.append(" tmp.UKM_CODE, ").append("\n");
			strSqlZan.append(" tmp.CUR_CODE, ").append("\n");
			strSqlZan.append(" 0 ").append("\n");
			strSqlZan.append(" FROM ").append("\n");
			strSqlZan.append(" T_GL0410 tmp ").append("\n");
			strSqlZan.append(" INNER JOIN KMK_MST kmk ").append("\n");
			strSqlZan.append(" ON  tmp.KAI_CODE = kmk.KAI_CODE ").append("\n");
			strSqlZan.append(" AND  tmp.KMK_CODE = kmk.KMK_CODE ").append("\n");
			strSqlZan.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
			args.add(dto.getCompanyCode());
			strSqlZan.append(" AND  tmp.USR_ID = ? ").append("\n");
			args.add(dto.getUserCode());

			Object[] argumentZan = args.toArray(new Object[args.size()]);
			DBUtil.execute(strSqlZan.toString(), argumentZan);
			args.clear();


			// Third slip insert: one gain-or-loss row per group of T_GL0410 rows sharing KAI_CODE,
			// KMK_CODE, HKM_CODE, UKM_CODE, DEP_CODE and CUR_CODE, with DEN_NO '1' and GYO_NO 3.
			StringBuilder strSqlLoss = new StringBuilder();
			strSqlLoss.append(" INSERT INTO T_GL0410_SLIP ( ").append("\n");
			strSqlLoss.append(" KAI_CODE, ").append("\n");
			strSqlLoss.append(" DEN_DATE, ").append("\n");
			strSqlLoss.append(" DEN_NO, ").append("\n");
			strSqlLoss.append(" GYO_NO, ").append("\n");
			strSqlLoss.append(" DC_KBN, ").append("\n");
			strSqlLoss.append(" KMK_CODE, ").append("\n");
			strSqlLoss.append(" HKM_CODE, ").append("\n");
			strSqlLoss.append(" UKM_CODE, ").append("\n");
			strSqlLoss.append(" DEP_CODE, ").append("\n");
			strSqlLoss.append(" KIN, ").append("\n");
			strSqlLoss.append(" IN_KIN, ").append("\n");
			strSqlLoss.append(" SWK_TEK, ").append("\n");
			strSqlLoss.append(" TRI_CODE, ").append("\n");
			strSqlLoss.append(" EMP_CODE, ").append("\n");
			strSqlLoss.append(" KNR_CODE_1, ").append("\n");
			strSqlLoss.append(" KNR_CODE_2, ").append("\n");
			strSqlLoss.append(" KNR_CODE_3, ").append("\n");
			strSqlLoss.append(" KNR_CODE_4, ").append("\n");
			strSqlLoss.append(" KNR_CODE_5, ").append("\n");
			strSqlLoss.append(" KNR_CODE_6, ").append("\n");
			strSqlLoss.append(" DATA_KBN, ").append("\n");
			strSqlLoss.append(" KSN_KBN, ").append("\n");
			strSqlLoss.append(" CUR_CODE, ").append("\n");
			strSqlLoss.append(" CUR_RATE, ").append("\n");
			strSqlLoss.append(" EXC_FLG, ").append("\n");
			strSqlLoss.append(" ODR_KEY1, ").append("\n");
			strSqlLoss.append(" ODR_KEY2, ").append("\n");
			strSqlLoss.append(" ODR_KEY3, ").append("\n");
			strSqlLoss.append(" ODR_KEY4, ").append("\n");
			strSqlLoss.append(" ODR_KEY5 ").append("\n");
			strSqlLoss.append(" ) ").append("\n");
			strSqlLoss.append(" SELECT ").append("\n");
			strSqlLoss.append(" tmp.KAI_CODE, ").append("\n");
			strSqlLoss.append(" ?, '1',3, ").append("\n");
			args.add(dto.getExchangeYMDate());
			strSqlLoss.append(" CASE ").append("\n");
			// Net is EXCHANGE_GAIN minus EXCHANGE_LOSS. A positive net gives DC_KBN 1 and the gain
			// codes, and zero or negative gives 0 and the loss codes. For example, gain 300 and
			// loss 120 give net 180 on side 1, while gain 100 and loss 250 give -150 on side 0.
			strSqlLoss.append(" WHEN tmp.EXCHANGE_GAIN - tmp.EXCHANGE_LOSS > 0 THEN 1 ").append("\n");
			strSqlLoss.append(" ELSE 0 ").append("\n");
			strSqlLoss.append(" END, ").append("\n");
			strSqlLoss.append(" CASE ").append("\n");
			strSqlLoss.append(" WHEN tmp.EXCHANGE_GAIN - tmp.EXCHANGE_LOSS > 0 THEN ").append(
					"'" + escapeQuote(dto.getexchangeGainKmk()) + "'");
			strSqlLoss.append(" ELSE  ").append("'" + escapeQuote(dto.getexchangeLossKmk()) + "'");
			strSqlLoss.append(" END, ").append("\n");
			strSqlLoss.append(" CASE ").append("\n");
			// HKM and UKM codes pass through getCommaString, so a null or empty code becomes SQL
			// NULL in that column.
			strSqlLoss.append(" WHEN tmp.EXCHANGE_GAIN - tmp.EXCHANGE_LOSS > 0 THEN ").append(
					getCommaString(dto.getexchangeGainHkm()));
			strSqlLoss.append(" ELSE  ").append(getCommaString(dto.getexchangeLossHkm()));
			strSqlLoss.append(" END, ").append("\n");
			strSqlLoss.append(" CASE ").append("\n");
			strSqlLoss.append(" WHEN tmp.EXCHANGE_GAIN - tmp.EXCHANGE_LOSS > 0 THEN ").append(
					getCommaString(dto.getexchangeGainUkm()));
			strSqlLoss.append(" ELSE  ").append(getCommaString(dto.getexchangeLossUkm()));
			strSqlLoss.append(" END, ").append("\n");
			strSqlLoss.append(" tmp.DEP_CODE, ").append("\n");
			// KIN and IN_KIN both get the absolute net, so gain 100 and loss 250 put 150 in each.
			// The direction is carried only by DC_KBN.
			strSqlLoss.append(" ABS(tmp.EXCHANGE_GAIN - tmp.EXCHANGE_LOSS), ").append("\n");
			strSqlLoss.append(" ABS(tmp.EXCHANGE_GAIN - tmp.EXCHANGE_LOSS), ").append("\n");
			strSqlLoss.append(" ?, ").append("\n");
			args.add(dto.getInTek());
			// TRI_CODE, EMP_CODE and the six KNR_CODE columns are left NULL on these rows.
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" NULL, ").append("\n");
			strSqlLoss.append(" '14', ").append("\n");
			strSqlLoss.append(" ?, ").append("\n");
			args.add(numKsnKbn);
			// CUR_CODE is the dto's base currency code, bound here, and CUR_RATE is the literal 1.
			strSqlLoss.append(" ?, ").append("\n");
			args.add(dto.getBaseCurCode());
			strSqlLoss.append(" 1, ").append("\n");
			strSqlLoss.append(" kmk.EXC_FLG, ").append("\n");
			// The order keys take the group's own KMK_CODE, HKM_CODE, UKM_CODE and CUR_CODE, not
			// the gain or loss codes, and ODR_KEY5 is 1. In SWK_DTL this row therefore sorts after
			// the GYO_NO 1 and 2 rows that share its keys and DEP_CODE.
			strSqlLoss.append(" tmp.KMK_CODE, ").append("\n");
			strSqlLoss.append(" tmp.HKM_CODE, ").append("\n");
			strSqlLoss.append(" tmp.UKM_CODE, ").append("\n");
			strSqlLoss.append(" tmp.CUR_CODE, ").append("\n");
			strSqlLoss.append(" 1 ").append("\n");
			strSqlLoss.append(" FROM ").append("\n");
			strSqlLoss.append(" ( ").append("\n");
			strSqlLoss.append(" SELECT ").append("\n");
			strSqlLoss.append(" KAI_CODE, ").append("\n");
			strSqlLoss.append(" KMK_CODE, ").append("\n");
			strSqlLoss.append(" HKM_CODE, ").append("\n");
			strSqlLoss.append(" UKM_CODE, ").append("\n");
			strSqlLoss.append(" DEP_CODE, ").append("\n");
			strSqlLoss.append(" CUR_CODE, ").append("\n");
			// Gains and losses are summed per group first, so several T_GL0410 rows with the same
			// codes produce one gain-or-loss row.
			strSqlLoss.append(" SUM(EXCHANGE_GAIN) EXCHANGE_GAIN, ").append("\n");
			strSqlLoss.append(" SUM(EXCHANGE_LOSS) EXCHANGE_LOSS ").append("\n");
			strSqlLoss.append(" FROM ").append("\n");
			strSqlLoss.append(" T_GL0410 ").append("\n");
			strSqlLoss.append(" WHERE KAI_CODE = ? ").append("\n");
			args.add(dto.getCompanyCode());
			strSqlLoss.append(" AND  USR_ID = ? ").append("\n");
			args.add(dto.getUserCode());
			strSqlLoss.append(" GROUP BY ").append("\n");
			strSqlLoss.append(" KAI_CODE, ").append("\n");
			strSqlLoss.append(" KMK_CODE, ").append("\n");
			strSqlLoss.append(" HKM_CODE, ").append("\n");
			strSqlLoss.append(" UKM_CODE, ").append("\n");
			strSqlLoss.append(" DEP_CODE, ").append("\n");
			strSqlLoss.append(" CUR_CODE ").append("\n");
			strSqlLoss.append(" ) tmp ").append("\n");
			strSqlLoss.append(" INNER JOIN KMK_MST kmk ").append("\n");
			strSqlLoss.append(" ON  tmp.KAI_CODE = kmk.KAI_CODE ").append("\n");
			strSqlLoss.append(" AND  tmp.KMK_CODE = kmk.KMK_CODE ").append("\n");
			// Only groups where both sums are 0 are skipped. A group with gain 200 and loss 200 is
			// kept and gets net 0, the loss codes, side 0 and amounts of 0.
			strSqlLoss.append(" WHERE  tmp.EXCHANGE_GAIN <> 0 ").append("\n");
			strSqlLoss.append(" OR  tmp.EXCHANGE_LOSS <> 0 ").append("\n");

			Object[] argumentLoss = args.toArray(new Object[args.size()]);
			DBUtil.execute(strSqlLoss.toString(), argumentLoss);
			args.clear();

			// Fourth insert: copies of the rows already in T_GL0410_SLIP whose EXC_FLG is '1'. It
			// reads what the three inserts above wrote, so it has to run after them.
			StringBuilder strSqlCancel = new StringBuilder();
			strSqlCancel.append(" INSERT INTO T_GL0410_SLIP ( ").append("\n");
			strSqlCancel.append(" KAI_CODE, ").append("\n");
			strSqlCancel.append(" DEN_DATE, ").append("\n");
			strSqlCancel.append(" DEN_NO, ").append("\n");
			strSqlCancel.append(" GYO_NO, ").append("\n");
			strSqlCancel.append(" DC_KBN, ").append("\n");
			strSqlCancel.append(" KMK_CODE, ").append("\n");
			strSqlCancel.append(" HKM_CODE, ").append("\n");
			strSqlCancel.append(" UKM_CODE, ").append("\n");
			strSqlCancel.append(" DEP_CODE, ").append("\n");
			strSqlCancel.append(" KIN, ").append("\n");
			strSqlCancel.append(" IN_KIN, ").append("\n");
			strSqlCancel.append(" SWK_TEK, ").append("\n");
			strSqlCancel.append(" TRI_CODE, ").append("\n");
			strSqlCancel.append(" EMP_CODE, ").append("\n");
			strSqlCancel.append(" KNR_CODE_1, ").append("\n");
			strSqlCancel.append(" KNR_CODE_2, ").append("\n");
			strSqlCancel.append(" KNR_CODE_3, ").append("\n");
			strSqlCancel.append(" KNR_CODE_4, ").append("\n");
			strSqlCancel.append(" KNR_CODE_5, ").append("\n");
			strSqlCancel.append(" KNR_CODE_6, ").append("\n");
			strSqlCancel.append(" DATA_KBN, ").append("\n");
			strSqlCancel.append(" KSN_KBN, ").append("\n");
			strSqlCancel.append(" CUR_CODE, ").append("\n");
			strSqlCancel.append(" CUR_RATE, ").append("\n");
			strSqlCancel.append(" EXC_FLG, ").append("\n");
			strSqlCancel.append(" ODR_KEY1, ").append("\n");
			strSqlCancel.append(" ODR_KEY2, ").append("\n");
			strSqlCancel.append(" ODR_KEY3, ").append("\n");
			strSqlCancel.append(" ODR_KEY4, ").append("\n");
			strSqlCancel.append(" ODR_KEY5 ").append("\n");
			strSqlCancel.append(" ) ").append("\n");
			strSqlCancel.append(" SELECT ").append("\n");
			strSqlCancel.append(" tmp.KAI_CODE, ").append("\n");
			// Copies take the next day as DEN_DATE and DEN_NO '2' while keeping their GYO_NO.
			strSqlCancel.append(" ?, '2', ").append("\n");
			args.add(nextDate);
			strSqlCancel.append(" tmp.GYO_NO, ").append("\n");
			strSqlCancel.append(" CASE ").append("\n");
			// The side is flipped: 0 becomes 1, and any other value, NULL included, becomes 0.
			strSqlCancel.append(" WHEN tmp.DC_KBN = 0 THEN 1 ").append("\n");
			strSqlCancel.append(" ELSE 0 ").append("\n");
			strSqlCancel.append(" END, ").append("\n");
			strSqlCancel.append(" tmp.KMK_CODE, ").append("\n");
			strSqlCancel.append(" tmp.HKM_CODE, ").append("\n");
			strSqlCancel.append(" tmp.UKM_CODE, ").append("\n");
			strSqlCancel.append(" tmp.DEP_CODE, ").append("\n");
			strSqlCancel.append(" tmp.KIN, ").append("\n");
			strSqlCancel.append(" tmp.IN_KIN, ").append("\n");
			strSqlCancel.append(" ?, ").append("\n");
			// Copies get the dto's separate cancel description, while the original rows carry
			// getInTek.
			args.add(dto.getInTekCancel());
			strSqlCancel.append(" tmp.TRI_CODE, ").append("\n");
			strSqlCancel.append(" tmp.EMP_CODE, ").append("\n");
			strSqlCancel.append(" tmp.KNR_CODE_1, ").append("\n");
			strSqlCancel.append(" tmp.KNR_CODE_2, ").append("\n");
			strSqlCancel.append(" tmp.KNR_CODE_3, ").append("\n");
			strSqlCancel.append(" tmp.KNR_CODE_4, ").append("\n");
			strSqlCancel.append(" tmp.KNR_CODE_5, ").append("\n");
			strSqlCancel.append(" tmp.KNR_CODE_6, ").append("\n");
			// DATA_KBN is '15' here against '14' in the inserts above, and KSN_KBN is the literal
			// 0.
			strSqlCancel.append(" '15', ").append("\n");
			strSqlCancel.append(" 0, ").append("\n");
			strSqlCancel.append(" tmp.CUR_CODE, ").append("\n");
			strSqlCancel.append(" tmp.CUR_RATE, ").append("\n");
			// EXC_FLG is NULL on the copies while all five order keys are carried over. Each copy
			// therefore sorts like its source row within DEN_NO '2'.
			strSqlCancel.append(" NULL, ").append("\n");
			strSqlCancel.append(" tmp.ODR_KEY1, ").append("\n");
			strSqlCancel.append(" tmp.ODR_KEY2, ").append("\n");
			strSqlCancel.append(" tmp.ODR_KEY3, ").append("\n");
			strSqlCancel.append(" tmp.ODR_KEY4, ").append("\n");
			strSqlCancel.append(" tmp.ODR_KEY5 ").append("\n");
			strSqlCancel.append(" FROM ").append("\n");
			strSqlCancel.append(" T_GL0410_SLIP tmp ").append("\n");
			strSqlCancel.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
			args.add(dto.getCompanyCode());
			// The gain-or-loss rows carry EXC_FLG from the KMK_MST row of their group, so they are
			// copied whenever that flag is '1'.
			strSqlCancel.append(" AND  tmp.EXC_FLG = '1' ").append("\n");

			Object[] argumentCancel = args.toArray(new Object[args.size()]);
			// The returned count decides below whether a second slip number, a second header and a
			// second setOtherItem call are needed.
			int numCancelRowCount = DBUtil.execute(strSqlCancel.toString(), argumentCancel);
			args.clear();

			// Slip number for the DEN_NO '1' rows, requested with the exchange date formatted by
			// toYMDHMSString.
			String strDenNo = BizUtil.getSlipNo(dto.getCompanyCode(), dto.getUserCode(), dto.getDepCode(), "GL", DateUtil
					.toYMDHMSString(dto.getExchangeYMDate()), 1);
			// On this branch the work rows are already in T_GL0410_SLIP, but no header or detail
			// row has been written yet.
			if (strDenNo == "") {
				outStatus = "W00103";
				return outStatus;
			}
			String strCancelDenNo = "";
			if (numCancelRowCount > 0) {
				// The second number is requested for the day after the exchange date, matching the
				// DEN_DATE given to the copies.
				strCancelDenNo = BizUtil.getSlipNo(dto.getCompanyCode(), dto.getUserCode(), dto.getDepCode(), "GL",
						DateUtil.toYMDHMSString(DateUtil.addDay(dto.getExchangeYMDate(), 1)), 1);
				if (strCancelDenNo == "") {
					outStatus = "W00103";
					return outStatus;
				}
			}

			// Header of the main slip, dated on the exchange date with SWK_DATA_KBN '14' and
			// SWK_DEN_SYU '01A'. SWK_BEFORE_DEN_NO holds the second slip number, or "" when there
			// are no copies.
			StringBuilder strSqlGlSwkHdr = new StringBuilder();
			strSqlGlSwkHdr.append(" INSERT INTO GL_SWK_HDR ( ").append("\n");
			strSqlGlSwkHdr.append(" KAI_CODE, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_DEN_DATE, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_DEN_NO, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_DATA_KBN, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_TEK, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_BEFORE_DEN_NO, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_UPD_KBN, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_IRAI_EMP_CODE, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_IRAI_DEP_CODE, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_IRAI_DATE, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_SHR_KBN, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_KSN_KBN, ").append("\n");
			strSqlGlSwkHdr.append(" INP_DATE, ").append("\n");
			strSqlGlSwkHdr.append(" PRG_ID, ").append("\n");
			strSqlGlSwkHdr.append(" USR_ID, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_SYS_KBN, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_DEN_SYU, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_TUKE_KBN, ").append("\n");
			strSqlGlSwkHdr.append(" SWK_UPD_CNT ").append("\n");
			strSqlGlSwkHdr.append(" ) VALUES ( ").append("\n");
			strSqlGlSwkHdr.append(" ?,").append("\n");
			args.add(dto.getCompanyCode());
			strSqlGlSwkHdr.append(" ?,").append("\n");
			args.add(dto.getExchangeYMDate());
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(strDenNo);
			strSqlGlSwkHdr.append(" '14', ").append("\n");
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(dto.getInTek());
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(strCancelDenNo);
			strSqlGlSwkHdr.append(" 1, ").append("\n");
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(dto.getEmpCode());
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(dto.getDepCode());
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			// The same timestamp fills SWK_IRAI_DATE here and INP_DATE two values later.
			args.add(nowdate);
			strSqlGlSwkHdr.append(" 0, ").append("\n");
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(numKsnKbn);
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(nowdate);
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(dto.getProgramId());
			strSqlGlSwkHdr.append(" ?, ").append("\n");
			args.add(dto.getUserCode());
			strSqlGlSwkHdr.append(" 'GL', ").append("\n");
			strSqlGlSwkHdr.append(" '01A', ").append("\n");
			strSqlGlSwkHdr.append(" 0, ").append("\n");
			strSqlGlSwkHdr.append(" 0 ").append("\n");
			strSqlGlSwkHdr.append(" ) ").append("\n");

			Object[] argumentGlSwkHdr = args.toArray(new Object[args.size()]);
			DBUtil.execute(strSqlGlSwkHdr.toString(), argumentGlSwkHdr);
			args.clear();
			// Header of the copy slip, written only when copies exist. It is dated the next day
			// with SWK_DATA_KBN '15' and SWK_DEN_SYU '01B', and strCancelDenNo fills both
			// SWK_DEN_NO and SWK_BEFORE_DEN_NO.
			if (numCancelRowCount > 0) {
				StringBuilder strSqlCancelGlSwkHdr = new StringBuilder();
				strSqlCancelGlSwkHdr.append(" INSERT INTO GL_SWK_HDR ( ").append("\n");
				strSqlCancelGlSwkHdr.append(" KAI_CODE, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_DEN_DATE, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_DEN_NO, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_DATA_KBN, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_TEK, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_BEFORE_DEN_NO, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_UPD_KBN, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_IRAI_EMP_CODE, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_IRAI_DEP_CODE, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_IRAI_DATE, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_SHR_KBN, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_KSN_KBN, ").append("\n");
				strSqlCancelGlSwkHdr.append(" INP_DATE, ").append("\n");
				strSqlCancelGlSwkHdr.append(" PRG_ID, ").append("\n");
				strSqlCancelGlSwkHdr.append(" USR_ID, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_SYS_KBN, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_DEN_SYU, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_TUKE_KBN, ").append("\n");
				strSqlCancelGlSwkHdr.append(" SWK_UPD_CNT ").append("\n");
				strSqlCancelGlSwkHdr.append(" ) VALUES ( ").append("\n");
				strSqlCancelGlSwkHdr.append(" ?,").append("\n");
				args.add(dto.getCompanyCode());
				strSqlCancelGlSwkHdr.append(" ?,").append("\n");
				args.add(nextDate);
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(strCancelDenNo);
				strSqlCancelGlSwkHdr.append(" '15', ").append("\n");
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(dto.getInTekCancel());
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(strCancelDenNo);
				strSqlCancelGlSwkHdr.append(" 1, ").append("\n");
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(dto.getEmpCode());
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(dto.getDepCode());
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(nowdate);
				strSqlCancelGlSwkHdr.append(" 0, ").append("\n");
				// SWK_KSN_KBN is the literal 0 here, the same value numKsnKbn carries in the main
				// header.
				strSqlCancelGlSwkHdr.append(" 0, ").append("\n");
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(nowdate);
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(dto.getProgramId());
				strSqlCancelGlSwkHdr.append(" ?, ").append("\n");
				args.add(dto.getUserCode());
				strSqlCancelGlSwkHdr.append(" 'GL', ").append("\n");
				strSqlCancelGlSwkHdr.append(" '01B', ").append("\n");
				strSqlCancelGlSwkHdr.append(" 0, ").append("\n");
				strSqlCancelGlSwkHdr.append(" 0 ").append("\n");
				strSqlCancelGlSwkHdr.append(" ) ").append("\n");

				Object[] argumentCancelGlSwkHdr = args.toArray(new Object[args.size()]);
				DBUtil.execute(strSqlCancelGlSwkHdr.toString(), argumentCancelGlSwkHdr);
				args.clear();
			}

			// Fiscal year and month are looked up separately for the exchange date and for the
			// next day, because the copy lines are dated one day later and the two days can fall
			// in different fiscal periods.
			int numNendo = BizUtil.getFiscalYear(dto.getExchangeYMDate(), dto.getCompanyCode());
			int numTukido = BizUtil.getFiscalMonth(dto.getExchangeYMDate(), dto.getCompanyCode());

			int numCancelNendo = BizUtil.getFiscalYear(DateUtil.addDay(dto.getExchangeYMDate(), 1), dto
					.getCompanyCode());
			int numCancelTukido = BizUtil.getFiscalMonth(DateUtil.addDay(dto.getExchangeYMDate(), 1), dto
					.getCompanyCode());
			// Copies every T_GL0410_SLIP row of the company into SWK_DTL. DEN_NO '1' rows take
			// strDenNo, the exchange-date fiscal values and DEN_SYU_CODE '01A'. All other rows
			// take the copy number, the next-day fiscal values and '01B'.
			StringBuilder strSqlSwkDtl = new StringBuilder();
			strSqlSwkDtl.append(" INSERT INTO SWK_DTL ( ").append("\n");
			strSqlSwkDtl.append(" KAI_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_DEN_DATE, ").append("\n");
			strSqlSwkDtl.append(" SWK_DEN_NO, ").append("\n");
			strSqlSwkDtl.append(" SWK_GYO_NO, ").append("\n");
			strSqlSwkDtl.append(" SWK_NENDO, ").append("\n");
			strSqlSwkDtl.append(" SWK_TUKIDO, ").append("\n");
			strSqlSwkDtl.append(" SWK_DC_KBN, ").append("\n");
			strSqlSwkDtl.append(" SWK_KMK_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_HKM_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_UKM_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_DEP_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_ZEI_KBN, ").append("\n");
			strSqlSwkDtl.append(" SWK_KIN, ").append("\n");
			strSqlSwkDtl.append(" SWK_ZEI_KIN, ").append("\n");
			strSqlSwkDtl.append(" SWK_ZEI_RATE, ").append("\n");
			strSqlSwkDtl.append(" SWK_GYO_TEK, ").append("\n");
			strSqlSwkDtl.append(" SWK_TRI_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_EMP_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_KNR_CODE_1, ").append("\n");
			strSqlSwkDtl.append(" SWK_KNR_CODE_2, ").append("\n");
			strSqlSwkDtl.append(" SWK_KNR_CODE_3, ").append("\n");
			strSqlSwkDtl.append(" SWK_KNR_CODE_4, ").append("\n");
			strSqlSwkDtl.append(" SWK_KNR_CODE_5, ").append("\n");
			strSqlSwkDtl.append(" SWK_KNR_CODE_6, ").append("\n");
			strSqlSwkDtl.append(" SWK_AUTO_KBN, ").append("\n");
			strSqlSwkDtl.append(" SWK_DATA_KBN, ").append("\n");
			strSqlSwkDtl.append(" SWK_UPD_KBN, ").append("\n");
			strSqlSwkDtl.append(" SWK_KSN_KBN, ").append("\n");
			strSqlSwkDtl.append(" INP_DATE, ").append("\n");
			strSqlSwkDtl.append(" PRG_ID, ").append("\n");
			strSqlSwkDtl.append(" USR_ID, ").append("\n");
			strSqlSwkDtl.append(" SWK_K_KAI_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_CUR_CODE, ").append("\n");
			strSqlSwkDtl.append(" SWK_CUR_RATE, ").append("\n");
			strSqlSwkDtl.append(" SWK_IN_KIN, ").append("\n");
			strSqlSwkDtl.append(" SWK_TUKE_KBN, ").append("\n");
			strSqlSwkDtl.append(" SWK_IN_ZEI_KIN, ").append("\n");
			strSqlSwkDtl.append(" SWK_KESI_KBN, ").append("\n");
			strSqlSwkDtl.append(" DEN_SYU_CODE ").append("\n");
			strSqlSwkDtl.append(" ) ").append("\n");
			strSqlSwkDtl.append(" SELECT ").append("\n");
			strSqlSwkDtl.append(" tmp.KAI_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.DEN_DATE, ").append("\n");
			strSqlSwkDtl.append(" CASE ").append("\n");
			strSqlSwkDtl.append(" WHEN tmp.DEN_NO = '1' THEN ? ").append("\n");
			args.add(strDenNo);
			strSqlSwkDtl.append(" ELSE ? ").append("\n");
			args.add(strCancelDenNo);
			strSqlSwkDtl.append(" END, ").append("\n");
			strSqlSwkDtl.append(" ROW_NUMBER() OVER ( ").append("\n");
			strSqlSwkDtl.append(" PARTITION BY ").append("\n");
			strSqlSwkDtl.append(" tmp.DEN_NO ").append("\n");
			strSqlSwkDtl.append(" ORDER BY ").append("\n");
			strSqlSwkDtl.append(" tmp.ODR_KEY1, ").append("\n");
			strSqlSwkDtl.append(" tmp.ODR_KEY2, ").append("\n");
			strSqlSwkDtl.append(" tmp.ODR_KEY3, ").append("\n");
			strSqlSwkDtl.append(" tmp.DEP_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.ODR_KEY4, ").append("\n");
			strSqlSwkDtl.append(" tmp.ODR_KEY5, ").append("\n");
			strSqlSwkDtl.append(" tmp.GYO_NO ").append("\n");
			strSqlSwkDtl.append(" ), ").append("\n");
			strSqlSwkDtl.append(" CASE ").append("\n");
			strSqlSwkDtl.append(" WHEN tmp.DEN_NO = '1' THEN ? ").append("\n");
			args.add(numNendo);
			strSqlSwkDtl.append(" ELSE ? ").append("\n");
			args.add(numCancelNendo);
			strSqlSwkDtl.append(" END, ").append("\n");
			strSqlSwkDtl.append(" CASE ").append("\n");
			strSqlSwkDtl.append(" WHEN tmp.DEN_NO = '1' THEN ? ").append("\n");
			args.add(numTukido);

			strSqlSwkDtl.append(" ELSE ? ").append("\n");
			args.add(numCancelTukido);

			strSqlSwkDtl.append(" END, ").append("\n");
			strSqlSwkDtl.append(" tmp.DC_KBN, ").append("\n");
			strSqlSwkDtl.append(" tmp.KMK_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.HKM_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.UKM_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.DEP_CODE, ").append("\n");
			// SWK_ZEI_KBN is the literal 2, and both the tax amount and the tax rate are 0 on
			// every line.
			strSqlSwkDtl.append(" 2, ").append("\n");
			strSqlSwkDtl.append(" tmp.KIN, ").append("\n");
			strSqlSwkDtl.append(" 0, ").append("\n");
			strSqlSwkDtl.append(" 0, ").append("\n");
			strSqlSwkDtl.append(" tmp.SWK_TEK, ").append("\n");
			strSqlSwkDtl.append(" tmp.TRI_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.EMP_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.KNR_CODE_1, ").append("\n");
			strSqlSwkDtl.append(" tmp.KNR_CODE_2, ").append("\n");
			strSqlSwkDtl.append(" tmp.KNR_CODE_3, ").append("\n");
			strSqlSwkDtl.append(" tmp.KNR_CODE_4, ").append("\n");
			strSqlSwkDtl.append(" tmp.KNR_CODE_5, ").append("\n");
			strSqlSwkDtl.append(" tmp.KNR_CODE_6, ").append("\n");
			strSqlSwkDtl.append(" 0, ").append("\n");
			strSqlSwkDtl.append(" tmp.DATA_KBN, ").append("\n");
			// SWK_UPD_KBN is the literal 1, the same value both headers carry.
			strSqlSwkDtl.append(" 1, ").append("\n");
			strSqlSwkDtl.append(" tmp.KSN_KBN, ").append("\n");
			strSqlSwkDtl.append(" ?, ").append("\n");
			args.add(nowdate);
			strSqlSwkDtl.append(" ?, ").append("\n");
			args.add(dto.getProgramId());
			strSqlSwkDtl.append(" ?, ").append("\n");
			args.add(dto.getUserCode());
			// SWK_K_KAI_CODE repeats the row's own company code.
			strSqlSwkDtl.append(" tmp.KAI_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.CUR_CODE, ").append("\n");
			strSqlSwkDtl.append(" tmp.CUR_RATE, ").append("\n");
			strSqlSwkDtl.append(" tmp.IN_KIN, ").append("\n");
			strSqlSwkDtl.append(" 0, ").append("\n");
			strSqlSwkDtl.append(" 0, ").append("\n");
			strSqlSwkDtl.append(" 0, ").append("\n");
			strSqlSwkDtl.append(" CASE ").append("\n");
			strSqlSwkDtl.append(" WHEN tmp.DEN_NO = '1' THEN '01A' ").append("\n");
			strSqlSwkDtl.append(" ELSE '01B' ").append("\n");
			strSqlSwkDtl.append(" END ").append("\n");
			strSqlSwkDtl.append(" FROM ").append("\n");
			strSqlSwkDtl.append(" T_GL0410_SLIP tmp  ").append("\n");
			// The filter is by company only, the same scope as the delete at the start of the run.
			strSqlSwkDtl.append(" WHERE KAI_CODE = ? ").append("\n");
			args.add(dto.getCompanyCode());

			Object[] argumentSwkDtl = args.toArray(new Object[args.size()]);
			DBUtil.execute(strSqlSwkDtl.toString(), argumentSwkDtl);
			args.clear();

			// setOtherItem runs once for each slip number written: always for the main slip, and
			// for the copy slip only when copies were inserted.
			BizUtil.setOtherItem(dto.getCompanyCode(), strDenNo);

			if (numCancelRowCount > 0) {
				BizUtil.setOtherItem(dto.getCompanyCode(), strCancelDenNo);
			}
		} catch (Exception ex) {
			throw new TException(ex);
		}

		return outStatus;
	}

	/**
	 * Turns an optional code into SQL text. Null or empty gives the unquoted word null, and
	 * anything else is quoted with inner quotes doubled, e.g. A'B becomes 'A''B'.
	 */
	private String getCommaString(String value)
	{
		if (Util.isNullOrEmpty(value)) {
			return "null";
		}
		return "'" + escapeQuote(value) + "'";
	}

	/** Doubles single quotes so the value can be embedded in a SQL string literal. */
	private String escapeQuote(String value)
	{
		// A null value is returned as null rather than as an empty string.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

}
