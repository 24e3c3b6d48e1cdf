/*
 * Builds an aged receivables report in the temporary table T_AR0060 for one company, program and
 * user, entirely through SQL executed via DBUtil. doProcess runs a fixed sequence under a
 * class-wide lock. It loads the user's KJL_MST scope and the base currency, deletes earlier rows
 * for the same key, builds the shared INSERT column list, then calls insertTempTableT_AR0060. That
 * method inserts detail rows from AR_ZAN and, depending on updKbn, from AR_SWK_HDR, each split
 * into eight date ranges measured from the given date, then adds department and grand totals of
 * the second amount set for currencies other than the base currency. The steps pass state through
 * static fields, so they must run in this order within one locked run, and failures come back in
 * the returned map instead of being thrown.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Every working field is static, so all instances share one set of SQL builders, bind lists and
 * lookup results; doProcess guards them by locking the class object.
 */
public class PKG_AR0060Impl implements PKG_AR0060 {

	/**
	 * Level from the user's KJL_MST row, or null when no row was found; when set and non-zero,
	 * insertTempTableT_AR0060 restricts DPK_MST rows to the two codes below.
	 */
	private static Integer nKjlLvl = null;

	/**
	 * KJL_MST upper department code, bound against column DPK_LVL_(nKjlLvl - 1).
	 */
	private static String sKjlUprDepCD = null;

	/**
	 * KJL_MST department code, bound against column DPK_LVL_<nKjlLvl>.
	 */
	private static String sKjlDepCD = null;

	/**
	 * Company base currency; the department and grand total statements skip detail rows carrying
	 * this currency.
	 */
	private static String vCurCode;

	/**
	 * Shared INSERT head naming 26 target columns; every SELECT appended after it must produce
	 * values in exactly this count and order.
	 */
	private static StringBuilder vSqlInsert;

	/**
	 * Scratch text for the statement about to run; emptied after each execution.
	 */
	private static StringBuilder vSql;

	/**
	 * Bind values for vSql, added in placeholder order and cleared after each execution.
	 */
	private static List args;

	// 1 のとき仕訳データの登録を行わない
	private static int vSwkFlg = 0;

	/**
	 * 一時処理用テーブル（T_AR0060）に帳票データを作成します
	 * 
	 * @param param
	 * @return Map
	 */
	@Override
	public Map<String, Object> doProcess(AR0060Param param) {
		// The lock spans the whole run because the helper methods read and write the static
		// fields; two runs at once would otherwise mix each other's SQL text, bind values and
		// lookup results.
		synchronized (PKG_AR0060Impl.class) {

		Integer outStatus = 0;

		String outMsg = null;

		// New builders and a new list each run, because the clear calls inside the helpers happen
		// only on normal completion and a run that threw midway could have left text or values
		// behind.
		vSqlInsert = new StringBuilder();

		vSql = new StringBuilder();

		args = new LinkedList();

		Map<String, Object> map = new HashMap<String, Object>();

		// Order matters: the KJL_MST values and the currency must be loaded before the insert step
		// reads them, and the delete must precede the inserts because the totals sum every row
		// stored under this company, program and user.
		try {

			// KJL_MST のデータを取得します
			getKLJ_MST(param.getCompanyCode(), param.getUsrCode(), param.getDpkSskCode());

			// 基軸通貨コードを取得します
			getCUR_CODE(param.getCompanyCode());

			// 一時処理用テーブルの既存データを削除します
			deleteTempTableT_AR0060(param.getCompanyCode(), param.getProgId(), param.getUsrCode());

			// INSERT 文の先頭部分を作成します
			getInsert();

			// 一時処理用テーブルにデータを格納します
			insertTempTableT_AR0060(param.getCompanyCode(), param.getProgId(), param.getUsrCode(),
				param.getDepthLvl(), param.getDpkSskCode(), param.getUdrDepKbn(), param.getUprDepCode(),
				param.getDepCode(), param.getDate(), param.getUpdKbn());

		} catch (Exception e) {
			// Any exception ends up here, including a NullPointerException from a null udrDepKbn
			// or updKbn; getMessage can be null, so callers should test outStatus for -1 rather
			// than outMsg. Statements already executed before the failure are not undone by this
			// method.
			outMsg = e.getMessage();
			outStatus = -1;
			map.put("outMsg", outMsg);
			map.put("outStatus", outStatus);
			return map;
		}
		// On success outMsg stays null and outStatus is 0.
		map.put("outMsg", outMsg);
		map.put("outStatus", outStatus);
		return map;
		}
	}

	/**
	 * KJL_MST のデータを取得します
	 * 
	 * @param cmpCode
	 * @param usrId
	 * @param dPK_SSKCode
	 */
	private void getKLJ_MST(String cmpCode, String usrId, String dPK_SSKCode) {

		// The DAO is looked up from the Seasar2 singleton container at call time instead of being
		// injected into this class.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		KJL_MSTDao kljMstDao = (KJL_MSTDao) container.getComponent(KJL_MSTDao.class);

		// Lookup keys are company, user, the fixed value "00" and the report's dpkSskCode.
		KJL_MST typKljMst = kljMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(cmpCode, usrId, "00", dPK_SSKCode);

		// The three fields are cleared first and assigned only when a row is found.
		nKjlLvl = null;
		sKjlUprDepCD = null;
		sKjlDepCD = null;
		// Without a row the three fields stay null, and insertTempTableT_AR0060 then adds no
		// KJL-based restriction.
		if (!Util.isNullOrEmpty(typKljMst)) {
			nKjlLvl = typKljMst.getKJL_LVL();
			sKjlUprDepCD = typKljMst.getKJL_UP_DEP_CODE();
			sKjlDepCD = typKljMst.getKJL_DEP_CODE();
		}
	}

	/**
	 * 基軸通貨コードを取得します
	 * 
	 * @param cmpCode
	 */
	protected void getCUR_CODE(String cmpCode) {
		// Kept in a static field for the department and grand total statements at the end of
		// insertTempTableT_AR0060.
		vCurCode = BizUtil.getBaseCurrency(cmpCode);
	}

	/**
	 * DELETE 一時処理用テーブルの既存データを削除します
	 * 
	 * @param cmpCode
	 * @param progId
	 * @param usrCode
	 */
	protected void deleteTempTableT_AR0060(String cmpCode, String progId, String usrCode) {

		StringBuilder sql = new StringBuilder();

		// Only this company, program and user's rows are removed, leaving other runs' data; the
		// totals sum everything under this key, so leftover rows from an earlier run would be
		// counted again.
		sql.append("DELETE FROM T_AR0060").append("\n");
		sql.append("WHERE KAI_CODE = ?").append("\n");
		sql.append(" AND PRG_ID = ?").append("\n");
		sql.append(" AND USR_ID = ?").append("\n");

		DBUtil.execute(sql.toString(), new Object[] { cmpCode, progId, usrCode });
	}

	/**
	 * INSERT 一時処理用テーブルへの INSERT 文の先頭部分を作成します
	 */
	protected void getInsert() {

		// Appends rather than replaces, so it relies on doProcess having just created an empty
		// builder; a second call in the same run would duplicate the column list and break every
		// statement.
		vSqlInsert.append("INSERT INTO T_AR0060(").append("\n");
		vSqlInsert.append("KAI_CODE, PRG_ID, USR_ID,").append("\n");
		vSqlInsert.append("DEPCODE, DEPNAME, DENDATE, TRICODE, TRINAME,").append("\n");
		vSqlInsert.append("KIJITU_KIN, MONTH1_KIN, MONTH2_KIN, MONTH3_KIN,").append("\n");
		vSqlInsert.append("MONTH4_KIN, MONTH5_KIN, MONTH6_KIN, IKOU_KIN,").append("\n");
		vSqlInsert.append("KIJITU_KIN_C, MONTH1_KIN_C, MONTH2_KIN_C, MONTH3_KIN_C,").append("\n");
		vSqlInsert.append("MONTH4_KIN_C, MONTH5_KIN_C, MONTH6_KIN_C, IKOU_KIN_C,").append("\n");
		vSqlInsert.append("CURCODE, GOUKEI_FLG)").append("\n");
	}

	/**
	 * insert into temp_table 一時処理用テーブルにデータを格納します
	 * 
	 * @param cmpCode
	 * @param progId
	 * @param usrCode
	 * @param depthLvl
	 * @param dpkSskCode
	 * @param udrDepKbn
	 * @param uprDepCode
	 * @param depCode
	 * @param inDate
	 * @param updKbn
	 */
	protected void insertTempTableT_AR0060(String cmpCode, String progId, String usrCode, String depthLvl,
		String dpkSskCode, String udrDepKbn, String uprDepCode, String depCode,
		Timestamp inDate, String updKbn) {

		// depthLvl is concatenated into column names such as DPK_LVL_2, so anything other than
		// digits is rejected before SQL is built. A digit string too large for an int still
		// passes, and Integer.parseInt further down then throws when uprDepCode is given;
		// doProcess turns either exception into status -1.
		if (depthLvl == null || !depthLvl.matches("[0-9]+")) {
			throw new IllegalArgumentException("depthLvl: " + depthLvl);
		}

		// selectList and argsList are parallel: element i of argsList holds the bind values for
		// the placeholders of element i of selectList, in the same order.
		List selectList = new LinkedList();

		List argsList = new LinkedList();

		// STEP 1【伝票登録なし・期日未到来】
		StringBuilder vSqlSelect1 = new StringBuilder();

		List args1 = new LinkedList();

		vSqlSelect1.append("SELECT").append("\n");
		// The first three placeholders fill KAI_CODE, PRG_ID and USR_ID, so each inserted row
		// carries the key that the delete and the total statements filter on.
		vSqlSelect1.append("?,?,?,").append("\n");

		args1.add(cmpCode);
		args1.add(progId);
		args1.add(usrCode);

		// DEPCODE takes the DPK_LVL_<depthLvl> value of the DPK_MST row whose DPK_DEP_CODE is the
		// balance's department, so balances of several departments can share one code at that
		// level.
		vSqlSelect1.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect1.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect1.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect1.append("zan.ZAN_TRI_CODE, tri.TRI_NAME,").append("\n");
		// ZAN_SEI_KIN minus ZAN_KESI_KIN, each passed through AvoidNull(..., 0) before summing,
		// fills KIJITU_KIN for this first date range.
		vSqlSelect1.append("SUM(AvoidNull(zan.ZAN_SEI_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_KIN, 0)),")
			.append("\n");
		// Every step uses one layout: bucket k of 0 to 7 gets its sum after k zeros and is
		// followed by 7 - k zeros, and the _IN_ difference repeats the pattern in the _C columns,
		// giving 26 values.
		vSqlSelect1.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect1.append("SUM(AvoidNull(zan.ZAN_SEI_IN_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_IN_KIN,")
			.append("\n");
		// ZAN_CUR_CODE fills CURCODE and the trailing 0 goes to GOUKEI_FLG as a detail row; the
		// total statements write 1 and 2 there.
		vSqlSelect1.append(" 0)),0,0,0,0,0,0,0, zan.ZAN_CUR_CODE,0").append("\n");
		// TRI_MST is a left join on company and partner code, so a balance with no partner row
		// still appears, with a null TRI_NAME.
		vSqlSelect1.append("FROM AR_ZAN zan left join TRI_MST tri on").append("\n");
		vSqlSelect1.append("(zan.KAI_CODE = tri.KAI_CODE AND zan.ZAN_TRI_CODE = tri.TRI_CODE)").append("\n");
		// BMN_MST is joined on company only and DPK_MST is listed without a join condition; the
		// WHERE conditions below tie both to the balance row.
		vSqlSelect1.append("left join BMN_MST bmn on(zan.KAI_CODE = bmn.KAI_CODE), DPK_MST dpk").append("\n");
		vSqlSelect1.append("WHERE zan.KAI_CODE = ?").append("\n");

		args1.add(cmpCode);

		// First range: due dates on or before inDate.
		vSqlSelect1.append(" AND zan.ZAN_AR_DATE <= ?").append("\n");

		args1.add(inDate);

		vSqlSelect1.append(" AND zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect1.append(" AND dpk.DPK_SSK = ?").append("\n");

		args1.add(dpkSskCode);

		// Links the balance's department to its DPK_MST row; together with the DPK_SSK filter this
		// selects the hierarchy rows for the requested dpkSskCode.
		vSqlSelect1.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		// Balances whose department has no code at the requested level are excluded.
		vSqlSelect1.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		// Only the BMN_MST row whose DEP_CODE equals the level code survives, which supplies
		// DEP_NAME; when no such row exists the comparison fails on the outer join's nulls and the
		// balance is dropped.
		vSqlSelect1.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		// args1 now holds six values, matching the placeholders in order: three key values,
		// company, inDate and dpkSskCode.
		selectList.add(vSqlSelect1);
		argsList.add(args1);

		// STEP 2【伝票登録なし・期日1ヶ月経過】
		StringBuilder vSqlSelect2 = new StringBuilder();

		List args2 = new LinkedList();

		vSqlSelect2.append("SELECT").append("\n");
		vSqlSelect2.append(" ?,?,?,").append("\n");

		args2.add(cmpCode);
		args2.add(progId);
		args2.add(usrCode);

		vSqlSelect2.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect2.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect2.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect2.append("zan.ZAN_TRI_CODE, tri.TRI_NAME,").append("\n");
		// Second bucket: one zero, then the net amount into MONTH1_KIN.
		vSqlSelect2.append("0,SUM(AvoidNull(zan.ZAN_SEI_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_KIN, 0)),")
			.append("\n");
		vSqlSelect2.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect2.append("SUM(AvoidNull(zan.ZAN_SEI_IN_KIN,0)) - SUM(AvoidNull(zan.ZAN_KESI_IN_KIN,0))")
			.append("\n");
		vSqlSelect2.append(",0,0,0,0,0,0, zan.ZAN_CUR_CODE ,0").append("\n");
		vSqlSelect2.append("FROM AR_ZAN zan left join TRI_MST tri on(zan.KAI_CODE = tri.KAI_CODE AND ")
			.append("\n");
		vSqlSelect2.append("zan.ZAN_TRI_CODE = tri.TRI_CODE)left join BMN_MST bmn on").append("\n");
		vSqlSelect2.append("(zan.KAI_CODE = bmn.KAI_CODE), DPK_MST dpk WHERE zan.KAI_CODE = ?").append("\n");

		args2.add(cmpCode);

		// The lower bound is exclusive and the upper inclusive, so a due date equal to inDate
		// stays in the first step and neighbouring ranges never overlap.
		vSqlSelect2.append(" AND zan.ZAN_AR_DATE > ?").append("\n");

		args2.add(inDate);

		vSqlSelect2.append(" AND zan.ZAN_AR_DATE <= ?").append("\n");

		// DateUtil.addMonth moves inDate forward by whole months; its result is turned into a new
		// Timestamp for binding.
		args2.add(new Timestamp(DateUtil.addMonth(inDate, 1).getTime()));

		vSqlSelect2.append(" AND zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect2.append(" AND dpk.DPK_SSK = ?").append("\n");

		args2.add(dpkSskCode);

		vSqlSelect2.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect2.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect2.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect2);
		argsList.add(args2);

		// STEP 3 【伝票登録なし・期日2ヶ月経過】
		StringBuilder vSqlSelect3 = new StringBuilder();

		List args3 = new LinkedList();

		vSqlSelect3.append("SELECT ").append("\n");
		vSqlSelect3.append(" ?,?,?, ").append("\n");

		args3.add(cmpCode);
		args3.add(progId);
		args3.add(usrCode);

		vSqlSelect3.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect3.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect3.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect3.append("zan.ZAN_TRI_CODE, tri.TRI_NAME,").append("\n");
		// Third bucket: net amount into MONTH2_KIN.
		vSqlSelect3.append("0,0,SUM(AvoidNull(zan.ZAN_SEI_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_KIN, 0))")
			.append("\n");
		vSqlSelect3.append(",0,0,0,0,0,0,0, ").append("\n");
		vSqlSelect3
			.append(" SUM(AvoidNull(zan.ZAN_SEI_IN_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_IN_KIN, 0)),")
			.append("\n");
		vSqlSelect3.append(" 0,0,0,0,0, zan.ZAN_CUR_CODE,0 ").append("\n");
		vSqlSelect3.append(" FROM AR_ZAN zan left join TRI_MST tri on(zan.KAI_CODE = tri.KAI_CODE ").append("\n");
		vSqlSelect3.append(" AND zan.ZAN_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on(zan.KAI_CODE ").append(
			"\n");
		vSqlSelect3.append(" = bmn.KAI_CODE), DPK_MST dpk WHERE zan.KAI_CODE = ?").append("\n");

		args3.add(cmpCode);

		// Range after one month and up to two months past inDate; a due date 45 days after inDate
		// fails the first two steps and lands here, since one month is at most 31 days and two
		// months at least 59.
		vSqlSelect3.append(" AND zan.ZAN_AR_DATE > ?").append("\n");

		args3.add(new Timestamp(DateUtil.addMonth(inDate, 1).getTime()));

		vSqlSelect3.append(" AND zan.ZAN_AR_DATE <= ?").append("\n");

		args3.add(new Timestamp(DateUtil.addMonth(inDate, 2).getTime()));

		vSqlSelect3.append(" AND zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect3.append(" AND dpk.DPK_SSK = ?").append("\n");

		args3.add(dpkSskCode);

		vSqlSelect3.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect3.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect3.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE ").append("\n");

		selectList.add(vSqlSelect3);
		argsList.add(args3);

		// STEP 4【伝票登録なし・期日3ヶ月経過】
		StringBuilder vSqlSelect4 = new StringBuilder();

		List args4 = new LinkedList();

		vSqlSelect4.append("SELECT").append("\n");
		vSqlSelect4.append(" ?, ?,?,").append("\n");

		args4.add(cmpCode);
		args4.add(progId);
		args4.add(usrCode);

		vSqlSelect4.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect4.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect4.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect4.append("zan.ZAN_TRI_CODE, tri.TRI_NAME,").append("\n");
		// Fourth bucket: net amount into MONTH3_KIN for due dates after two and up to three months
		// past inDate.
		vSqlSelect4
			.append("0,0,0,SUM(AvoidNull(zan.ZAN_SEI_KIN,0)) - SUM(AvoidNull(zan.ZAN_KESI_KIN,0))")
			.append("\n");
		vSqlSelect4.append(" ,0,0,0,0,0,0,0,").append("\n");
		vSqlSelect4.append("SUM(AvoidNull(zan.ZAN_SEI_IN_KIN,0)) - SUM(AvoidNull(zan.ZAN_KESI_IN_KIN,0))")
			.append("\n");
		vSqlSelect4.append(",0,0,0,0, zan.ZAN_CUR_CODE ,0 ").append("\n");
		vSqlSelect4.append("FROM AR_ZAN zan left join TRI_MST tri on ( zan.KAI_CODE = tri.KAI_CODE ")
			.append("\n");
		vSqlSelect4.append(" AND zan.ZAN_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on (zan.KAI_CODE ")
			.append("\n");
		vSqlSelect4.append(" = bmn.KAI_CODE), DPK_MST dpk WHERE zan.KAI_CODE = ?").append("\n");

		args4.add(cmpCode);

		vSqlSelect4.append(" AND zan.ZAN_AR_DATE > ?").append("\n");

		args4.add(new Timestamp(DateUtil.addMonth(inDate, 2).getTime()));

		vSqlSelect4.append(" AND zan.ZAN_AR_DATE <= ?").append("\n");

		args4.add(new Timestamp(DateUtil.addMonth(inDate, 3).getTime()));

		vSqlSelect4.append(" AND zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect4.append(" AND dpk.DPK_SSK = ?").append("\n");

		args4.add(dpkSskCode);

		vSqlSelect4.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		vSqlSelect4.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect4.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect4);
		argsList.add(args4);

		// STEP 5【伝票登録なし・期日4ヶ月経過】
		StringBuilder vSqlSelect5 = new StringBuilder();

		List args5 = new LinkedList();

		vSqlSelect5.append("SELECT").append("\n");
		vSqlSelect5.append(" ?, ?,?,").append("\n");

		args5.add(cmpCode);
		args5.add(progId);
		args5.add(usrCode);

		vSqlSelect5.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect5.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect5.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect5.append("zan.ZAN_TRI_CODE, tri.TRI_NAME, 0,0,0,0,").append("\n");
		// Fifth bucket: MONTH4_KIN, for due dates after three and up to four months past inDate.
		vSqlSelect5.append("SUM(AvoidNull(zan.ZAN_SEI_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_KIN, 0)),")
			.append("\n");
		vSqlSelect5.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect5
			.append("SUM(AvoidNull(zan.ZAN_SEI_IN_KIN,0))-SUM(AvoidNull(zan.ZAN_KESI_IN_KIN,0)),")
			.append("\n");
		vSqlSelect5.append("0,0,0,zan.ZAN_CUR_CODE,0").append("\n");
		vSqlSelect5.append("FROM AR_ZAN zan left join TRI_MST tri on(zan.KAI_CODE = tri.KAI_CODE AND ")
			.append("\n");
		vSqlSelect5.append("zan.ZAN_TRI_CODE = tri.TRI_CODE)left join BMN_MST bmn on(zan.KAI_CODE ").append("\n");
		vSqlSelect5.append(" = bmn.KAI_CODE), DPK_MST dpk WHERE zan.KAI_CODE = ?").append("\n");

		args5.add(cmpCode);

		vSqlSelect5.append(" AND zan.ZAN_AR_DATE > ?").append("\n");

		args5.add(new Timestamp(DateUtil.addMonth(inDate, 3).getTime()));

		vSqlSelect5.append(" AND zan.ZAN_AR_DATE <= ?").append("\n");

		args5.add(new Timestamp(DateUtil.addMonth(inDate, 4).getTime()));

		vSqlSelect5.append(" AND zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect5.append(" AND dpk.DPK_SSK = ?").append("\n");

		args5.add(dpkSskCode);

		vSqlSelect5.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect5.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect5.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect5);
		argsList.add(args5);

		// STEP 6【伝票登録なし・期日5ヶ月経過】
		StringBuilder vSqlSelect6 = new StringBuilder();

		List args6 = new LinkedList();

		vSqlSelect6.append("SELECT").append("\n");
		vSqlSelect6.append(" ?,?,?,").append("\n");

		args6.add(cmpCode);
		args6.add(progId);
		args6.add(usrCode);

		vSqlSelect6.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect6.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect6.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect6.append("zan.ZAN_TRI_CODE, tri.TRI_NAME, 0,0,0,0,0,").append("\n");
		// Sixth bucket: MONTH5_KIN, for due dates after four and up to five months past inDate.
		vSqlSelect6.append("SUM(AvoidNull(zan.ZAN_SEI_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_KIN, 0)),")
			.append("\n");
		vSqlSelect6.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect6
			.append("SUM(AvoidNull(zan.ZAN_SEI_IN_KIN,0))-SUM(AvoidNull(zan.ZAN_KESI_IN_KIN,0)),")
			.append("\n");
		vSqlSelect6.append("0,0, zan.ZAN_CUR_CODE,0").append("\n");
		vSqlSelect6.append("FROM AR_ZAN zan left join TRI_MST tri on(zan.KAI_CODE = tri.KAI_CODE AND ")
			.append("\n");
		vSqlSelect6.append(" zan.ZAN_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on(zan.KAI_CODE ").append("\n");
		vSqlSelect6.append(" = bmn.KAI_CODE),DPK_MST dpk WHERE zan.KAI_CODE = ?").append("\n");

		args6.add(cmpCode);

		vSqlSelect6.append(" AND zan.ZAN_AR_DATE > ?").append("\n");

		args6.add(new Timestamp(DateUtil.addMonth(inDate, 4).getTime()));

		vSqlSelect6.append(" AND zan.ZAN_AR_DATE <= ?").append("\n");

		args6.add(new Timestamp(DateUtil.addMonth(inDate, 5).getTime()));

		vSqlSelect6.append(" AND zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect6.append(" AND dpk.DPK_SSK = ?").append("\n");

		args6.add(dpkSskCode);

		vSqlSelect6.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect6.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect6.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect6);
		argsList.add(args6);

		// STEP 7【伝票登録なし・期日6ヶ月経過】
		StringBuilder vSqlSelect7 = new StringBuilder();

		List args7 = new LinkedList();

		vSqlSelect7.append("SELECT ").append("\n");
		vSqlSelect7.append(" ?, ?,?,").append("\n");

		args7.add(cmpCode);
		args7.add(progId);
		args7.add(usrCode);

		vSqlSelect7.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect7.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect7.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect7.append("zan.ZAN_TRI_CODE, tri.TRI_NAME, 0,0,0,0,0,0,").append("\n");
		// Seventh bucket: MONTH6_KIN, for due dates after five and up to six months past inDate.
		vSqlSelect7.append("SUM(AvoidNull(zan.ZAN_SEI_KIN,0))-SUM(AvoidNull(zan.ZAN_KESI_KIN,0)),").append("\n");
		vSqlSelect7.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect7.append("SUM(AvoidNull(zan.ZAN_SEI_IN_KIN,0))-SUM(AvoidNull(zan.ZAN_KESI_IN_KIN,0)),")
			.append("\n");
		vSqlSelect7.append("0,zan.ZAN_CUR_CODE,0").append("\n");
		vSqlSelect7.append("FROM AR_ZAN zan left join TRI_MST tri on(zan.KAI_CODE = tri.KAI_CODE AND ")
			.append("\n");
		vSqlSelect7.append("zan.ZAN_TRI_CODE = tri.TRI_CODE)left join BMN_MST bmn on(zan.KAI_CODE = ")
			.append("\n");
		vSqlSelect7.append("bmn.KAI_CODE), DPK_MST dpk WHERE zan.KAI_CODE = ?").append("\n");

		args7.add(cmpCode);

		vSqlSelect7.append(" AND zan.ZAN_AR_DATE > ? ").append("\n");

		args7.add(new Timestamp(DateUtil.addMonth(inDate, 5).getTime()));

		vSqlSelect7.append(" AND zan.ZAN_AR_DATE <= ? ").append("\n");

		args7.add(new Timestamp(DateUtil.addMonth(inDate, 6).getTime()));

		vSqlSelect7.append(" AND zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect7.append(" AND dpk.DPK_SSK = ?").append("\n");

		args7.add(dpkSskCode);

		vSqlSelect7.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect7.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect7.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect7);
		argsList.add(args7);

		// STEP 8【伝票登録なし・期日6ヶ月超経過】
		StringBuilder vSqlSelect8 = new StringBuilder();

		List args8 = new LinkedList();

		vSqlSelect8.append("SELECT").append("\n");
		vSqlSelect8.append(" ?,?,?,").append("\n");

		args8.add(cmpCode);
		args8.add(progId);
		args8.add(usrCode);

		vSqlSelect8.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect8.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect8.append("zan.ZAN_AR_DATE,").append("\n");
		vSqlSelect8.append("zan.ZAN_TRI_CODE, tri.TRI_NAME, 0,0,0,0,0,0,0,").append("\n");
		// Last bucket: seven zeros put the net amount into IKOU_KIN.
		vSqlSelect8
			.append("SUM(AvoidNull(zan.ZAN_SEI_KIN, 0)) - SUM(AvoidNull(zan.ZAN_KESI_KIN, 0)),")
			.append("\n");
		vSqlSelect8.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect8.append("SUM(AvoidNull(zan.ZAN_SEI_IN_KIN,0))-SUM(AvoidNull(zan.ZAN_KESI_IN_KIN,0)),")
			.append("\n");
		vSqlSelect8.append("zan.ZAN_CUR_CODE,0").append("\n");
		vSqlSelect8.append("FROM AR_ZAN zan left join TRI_MST tri on (zan.KAI_CODE = tri.KAI_CODE AND ")
			.append("\n");
		vSqlSelect8.append("zan.ZAN_TRI_CODE = tri.TRI_CODE)left join BMN_MST bmn on (zan.KAI_CODE ").append("\n");
		vSqlSelect8.append(" = bmn.KAI_CODE), DPK_MST dpk WHERE zan.KAI_CODE = ?").append("\n");

		args8.add(cmpCode);

		// Open-ended range with no upper bound, so args8 has one date fewer than the middle steps.
		vSqlSelect8.append(" AND zan.ZAN_AR_DATE > ? ").append("\n");

		args8.add(new Timestamp(DateUtil.addMonth(inDate, 6).getTime()));

		vSqlSelect8.append(" AND zan.KAI_CODE = dpk.KAI_CODE ").append("\n");
		vSqlSelect8.append(" AND dpk.DPK_SSK = ? ").append("\n");

		args8.add(dpkSskCode);

		vSqlSelect8.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		vSqlSelect8.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect8.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect8);
		argsList.add(args8);

		StringBuilder vSqlGroup = new StringBuilder();

		// One row per level code, department name, due date, partner, partner name and currency;
		// balances sharing all of these are summed into one row.
		vSqlGroup.append("GROUP BY dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlGroup.append(", bmn.DEP_NAME, zan.ZAN_AR_DATE,").append("\n");
		vSqlGroup.append("zan.ZAN_TRI_CODE, tri.TRI_NAME, zan.ZAN_CUR_CODE HAVING ").append("\n");
		// Groups whose ZAN_SEI_KIN and ZAN_KESI_KIN sums cancel are dropped; the _IN_ amounts are
		// not tested by this condition.
		vSqlGroup.append("SUM(AvoidNull(zan.ZAN_SEI_KIN,0))- SUM(AvoidNull(zan.ZAN_KESI_KIN,0))<> 0").append("\n");

		StringBuilder vSqlWhere = new StringBuilder();

		List argsWhere = new LinkedList();

		// udrDepKbn "1" keeps only hierarchy rows whose DPK_LVL equals depthLvl; any other value
		// also keeps deeper levels. The level is bound as a string, and a null udrDepKbn throws
		// here.
		if (udrDepKbn.equals("1")) {
			vSqlWhere.append(" AND dpk.DPK_LVL = ?").append("\n");

			argsWhere.add(depthLvl);
		} else {
			vSqlWhere.append(" AND dpk.DPK_LVL >= ?").append("\n");

			argsWhere.add(depthLvl);
		}

		// The upper department is matched one level up; depthLvl "3" tests DPK_LVL_2.
		if (!Util.isNullOrEmpty(uprDepCode)) {
		// 上位部門が指定された場合
			vSqlWhere.append(" AND dpk.DPK_LVL_").append(Integer.parseInt(depthLvl) - 1).append("\n");
			vSqlWhere.append(" = ?").append("\n");

			argsWhere.add(uprDepCode);
		}

		// A chosen department is matched at the requested level itself.
		if (!Util.isNullOrEmpty(depCode)) {
		// 部門が指定された場合
			vSqlWhere.append(" AND dpk.DPK_LVL_").append(depthLvl).append("\n");
			vSqlWhere.append(" = ?").append("\n");

			argsWhere.add(depCode);
		}

		// When getKLJ_MST found a non-zero level, only rows under the user's department pass: with
		// nKjlLvl 2 the filter is DPK_LVL_1 = sKjlUprDepCD and DPK_LVL_2 = sKjlDepCD.
		if (!Util.isNullOrEmpty(nKjlLvl) && !nKjlLvl.equals(0)) {
			vSqlWhere.append(" AND dpk.DPK_LVL_").append(nKjlLvl - 1).append("\n");
			vSqlWhere.append(" = ?").append("\n");

			argsWhere.add(sKjlUprDepCD);

			vSqlWhere.append(" AND dpk.DPK_LVL_").append(nKjlLvl).append("\n");
			vSqlWhere.append(" = ?").append("\n");

			argsWhere.add(sKjlDepCD);
		}

		// Eight statements, one per bucket, each INSERT head, SELECT, shared filters, then GROUP
		// BY. Bind values follow that order, step values before argsWhere, which works because the
		// GROUP BY text has no placeholders.
		for (int i = 0; i <= 7; i++) {

			vSql.append(vSqlInsert).append(selectList.get(i)).append(vSqlWhere).append(vSqlGroup);
			args.addAll((Collection) argsList.get(i));
			args.addAll(argsWhere);

			DBUtil.execute(vSql.toString(), args);
			// vSql and args are emptied so the next bucket starts from fresh text and bindings.
			vSql.delete(0, vSql.length());
			args.clear();
		}

		// The step builders and lists are emptied rather than replaced, because the journal phase
		// appends its SELECTs to the same objects and leftover text would double every statement.
		vSqlSelect1.delete(0, vSqlSelect1.length());
		args1.clear();
		vSqlSelect2.delete(0, vSqlSelect2.length());
		args2.clear();
		vSqlSelect3.delete(0, vSqlSelect3.length());
		args3.clear();
		vSqlSelect4.delete(0, vSqlSelect4.length());
		args4.clear();
		vSqlSelect5.delete(0, vSqlSelect5.length());
		args5.clear();
		vSqlSelect6.delete(0, vSqlSelect6.length());
		args6.clear();
		vSqlSelect7.delete(0, vSqlSelect7.length());
		args7.clear();
		vSqlSelect8.delete(0, vSqlSelect8.length());
		args8.clear();

		selectList.clear();
		argsList.clear();

		// STEP 9
		vSqlGroup.delete(0, vSqlGroup.length());

		// Reset on every run because the flag is static and would otherwise keep a skip set by an
		// earlier run.
		vSwkFlg = 0;

		// updKbn の1～3文字目で仕訳の更新区分を絞り込みます
		if (updKbn.substring(0, 1).equals("1") && updKbn.substring(1, 2).equals("2") && updKbn.substring(2, 3).equals("3")) {
			// updKbn "123" keeps journal rows with SWK_UPD_KBN 1, 2, 11, 12 or 3. The condition
			// names the jnl alias, which only the journal statements have, so it can be added only
			// after the balance statements ran; it adds no placeholder, so argsWhere still lines
			// up.
			vSqlWhere.append(" AND jnl.SWK_UPD_KBN IN (1,2,11,12,3) ").append("\n");
		} else if (updKbn.substring(0, 1).equals("1") && updKbn.substring(1, 2).equals("0") && updKbn.substring(2, 3).equals("0")) {
			// updKbn "100" keeps SWK_UPD_KBN 1, 11 or 12.
			vSqlWhere.append(" AND jnl.SWK_UPD_KBN IN (1,11,12) ").append("\n");
		} else if (updKbn.substring(0, 1).equals("0") && updKbn.substring(1, 2).equals("2") && updKbn.substring(2, 3).equals("3")) {
			// updKbn "023" keeps SWK_UPD_KBN 2 or 3.
			vSqlWhere.append(" AND jnl.SWK_UPD_KBN IN (2,3) ").append("\n");
		} else {
			// Any other combination, such as "120", skips the journal statements. An updKbn
			// shorter than three characters can throw StringIndexOutOfBoundsException in the
			// substring calls, reported by doProcess as status -1.
			vSwkFlg = 1;
		}

		// STEP 10【伝票登録あり・期日未到来】
		vSqlSelect1.append("SELECT").append("\n");
		vSqlSelect1.append(" ?,?,?,").append("\n");

		args1.add(cmpCode);
		args1.add(progId);
		args1.add(usrCode);

		vSqlSelect1.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect1.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect1.append("jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect1.append("jnl.SWK_TRI_CODE, tri.TRI_NAME,").append("\n");
		// Journal amounts are summed as they stand, with no subtraction; the column layout
		// otherwise matches the balance steps, here filling KIJITU_KIN.
		vSqlSelect1.append("SUM(AvoidNull(jnl.SWK_KIN, 0)), ").append("\n");
		vSqlSelect1.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect1.append(" SUM(AvoidNull(jnl.SWK_IN_KIN, 0)), ").append("\n");
		vSqlSelect1.append(" 0,0,0,0,0,0,0, jnl.SWK_CUR_CODE ,0 ").append("\n");
		vSqlSelect1.append(" FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE ")
			.append("\n");
		vSqlSelect1.append(" AND jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on(jnl.KAI_CODE ")
			.append("\n");
		// Same company-only BMN_MST join and unconditioned DPK_MST as in the balance steps, tied
		// to the journal row in WHERE.
		vSqlSelect1.append(" = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ? ").append("\n");

		args1.add(cmpCode);

		// The same date ranges as the balance steps, now applied to SWK_AR_DATE.
		vSqlSelect1.append(" AND jnl.SWK_AR_DATE <= ?").append("\n");

		args1.add(inDate);

		vSqlSelect1.append(" AND jnl.KAI_CODE = dpk.KAI_CODE ").append("\n");
		vSqlSelect1.append(" AND dpk.DPK_SSK = ?").append("\n");

		args1.add(dpkSskCode);

		vSqlSelect1.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		// Only journal headers with SWK_DATA_KBN '31' are counted.
		vSqlSelect1.append(" AND jnl.SWK_DATA_KBN = '31' ").append("\n");
		vSqlSelect1.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect1.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect1);
		argsList.add(args1);

		// STEP 11【伝票登録あり・期日1ヶ月経過】
		vSqlSelect2.append("SELECT").append("\n");
		vSqlSelect2.append(" ?,?,?,").append("\n");

		args2.add(cmpCode);
		args2.add(progId);
		args2.add(usrCode);

		vSqlSelect2.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect2.append(" ,bmn.DEP_NAME,").append("\n");
		vSqlSelect2.append(" jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect2.append("jnl.SWK_TRI_CODE, tri.TRI_NAME,0, ").append("\n");
		// Journal MONTH1_KIN bucket, for due dates after inDate and up to one month past it.
		vSqlSelect2.append(" SUM(AvoidNull(jnl.SWK_KIN, 0)), ").append("\n");
		vSqlSelect2.append(" 0,0,0,0,0,0,0, ").append("\n");
		vSqlSelect2.append(" SUM(AvoidNull(jnl.SWK_IN_KIN, 0)),").append("\n");
		vSqlSelect2.append(" 0,0,0,0,0,0, jnl.SWK_CUR_CODE ,0 ").append("\n");
		vSqlSelect2.append("FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE ")
			.append("\n");
		vSqlSelect2.append(" AND jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on").append("\n");
		vSqlSelect2.append("(jnl.KAI_CODE = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ? ").append("\n");

		args2.add(cmpCode);

		vSqlSelect2.append(" AND jnl.SWK_AR_DATE > ?").append("\n");

		args2.add(inDate);

		vSqlSelect2.append(" AND jnl.SWK_AR_DATE <= ?").append("\n");

		args2.add(new Timestamp(DateUtil.addMonth(inDate, 1).getTime()));

		vSqlSelect2.append(" AND jnl.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect2.append(" AND dpk.DPK_SSK = ?").append("\n");

		args2.add(dpkSskCode);

		vSqlSelect2.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		vSqlSelect2.append(" AND jnl.SWK_DATA_KBN = '31' ").append("\n");
		vSqlSelect2.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect2.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect2);
		argsList.add(args2);

		// STEP 12 【伝票登録あり・期日2ヶ月経過】
		vSqlSelect3.append("SELECT").append("\n");
		vSqlSelect3.append(" ?,?,?,").append("\n");

		args3.add(cmpCode);
		args3.add(progId);
		args3.add(usrCode);

		vSqlSelect3.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect3.append(" ,bmn.DEP_NAME,").append("\n");
		vSqlSelect3.append(" jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect3.append("jnl.SWK_TRI_CODE, tri.TRI_NAME,0,0,").append("\n");
		// Journal MONTH2_KIN bucket, for due dates after one and up to two months past inDate.
		vSqlSelect3.append(" SUM(AvoidNull(jnl.SWK_KIN, 0)), ").append("\n");
		vSqlSelect3.append(" 0,0,0,0,0, 0,0, ").append("\n");
		vSqlSelect3.append(" SUM(AvoidNull(jnl.SWK_IN_KIN, 0)),").append("\n");
		vSqlSelect3.append(" 0,0,0,0,0, jnl.SWK_CUR_CODE ,0").append("\n");
		vSqlSelect3.append("FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE ").append("\n");
		vSqlSelect3.append(" AND jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on").append("\n");
		vSqlSelect3.append("(jnl.KAI_CODE = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ? ").append("\n");

		args3.add(cmpCode);

		vSqlSelect3.append(" AND jnl.SWK_AR_DATE > ?").append("\n");

		args3.add(new Timestamp(DateUtil.addMonth(inDate, 1).getTime()));

		vSqlSelect3.append(" AND jnl.SWK_AR_DATE <= ?").append("\n");

		args3.add(new Timestamp(DateUtil.addMonth(inDate, 2).getTime()));

		vSqlSelect3.append(" AND jnl.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect3.append(" AND dpk.DPK_SSK = ?").append("\n");

		args3.add(dpkSskCode);

		vSqlSelect3.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		vSqlSelect3.append(" AND jnl.SWK_DATA_KBN = '31' ").append("\n");
		vSqlSelect3.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect3.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect3);
		argsList.add(args3);

		// STEP 13【伝票登録あり・期日3ヶ月経過】
		vSqlSelect4.append("SELECT").append("\n");
		vSqlSelect4.append(" ?,?,?,").append("\n");

		args4.add(cmpCode);
		args4.add(progId);
		args4.add(usrCode);

		vSqlSelect4.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect4.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect4.append("jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect4.append("jnl.SWK_TRI_CODE, tri.TRI_NAME,0,0,0,").append("\n");
		// Journal MONTH3_KIN bucket, for due dates after two and up to three months past inDate.
		vSqlSelect4.append("SUM(AvoidNull(jnl.SWK_KIN, 0)), ").append("\n");
		vSqlSelect4.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect4.append("SUM(AvoidNull(jnl.SWK_IN_KIN, 0)),").append("\n");
		vSqlSelect4.append("0,0,0,0, jnl.SWK_CUR_CODE ,0 ").append("\n");
		vSqlSelect4.append("FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE ")
			.append("\n");
		vSqlSelect4.append(" AND jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on(jnl.KAI_CODE ")
			.append("\n");
		vSqlSelect4.append(" = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ?").append("\n");

		args4.add(cmpCode);

		vSqlSelect4.append(" AND jnl.SWK_AR_DATE > ?").append("\n");

		args4.add(new Timestamp(DateUtil.addMonth(inDate, 2).getTime()));

		vSqlSelect4.append(" AND jnl.SWK_AR_DATE <= ?").append("\n");

		args4.add(new Timestamp(DateUtil.addMonth(inDate, 3).getTime()));

		vSqlSelect4.append(" AND jnl.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect4.append(" AND dpk.DPK_SSK = ?").append("\n");

		args4.add(dpkSskCode);

		vSqlSelect4.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		vSqlSelect4.append(" AND jnl.SWK_DATA_KBN = '31' ").append("\n");
		vSqlSelect4.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect4.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect4);
		argsList.add(args4);

		// STEP 14【伝票登録あり・期日4ヶ月経過】
		vSqlSelect5.append("SELECT").append("\n");
		vSqlSelect5.append(" ?,?,?,").append("\n");

		args5.add(cmpCode);
		args5.add(progId);
		args5.add(usrCode);

		vSqlSelect5.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect5.append(" ,bmn.DEP_NAME,").append("\n");
		vSqlSelect5.append("jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect5.append("jnl.SWK_TRI_CODE, tri.TRI_NAME,0,0,0,0,").append("\n");
		// Journal MONTH4_KIN bucket, for due dates after three and up to four months past inDate.
		vSqlSelect5.append(" SUM(AvoidNull(jnl.SWK_KIN, 0)),").append("\n");
		vSqlSelect5.append(" 0,0,0, 0,0,0,0,").append("\n");
		vSqlSelect5.append("SUM(AvoidNull(jnl.SWK_IN_KIN, 0)), ").append("\n");
		vSqlSelect5.append(" 0,0,0, jnl.SWK_CUR_CODE ,0 ").append("\n");
		vSqlSelect5.append("FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE ")
			.append("\n");
		vSqlSelect5.append(" AND jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on").append("\n");
		vSqlSelect5.append("(jnl.KAI_CODE = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ? ").append("\n");

		args5.add(cmpCode);

		vSqlSelect5.append(" AND jnl.SWK_AR_DATE > ?").append("\n");

		args5.add(new Timestamp(DateUtil.addMonth(inDate, 3).getTime()));

		vSqlSelect5.append(" AND jnl.SWK_AR_DATE <= ?").append("\n");

		args5.add(new Timestamp(DateUtil.addMonth(inDate, 4).getTime()));

		vSqlSelect5.append(" AND jnl.KAI_CODE = dpk.KAI_CODE").append("\n");
		vSqlSelect5.append(" AND dpk.DPK_SSK = ?").append("\n");

		args5.add(dpkSskCode);

		vSqlSelect5.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		vSqlSelect5.append(" AND jnl.SWK_DATA_KBN = '31' ").append("\n");
		vSqlSelect5.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect5.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE").append("\n");

		selectList.add(vSqlSelect5);
		argsList.add(args5);

		// STEP 15 【伝票登録あり・期日5ヶ月経過】
		vSqlSelect6.append("SELECT").append("\n");
		vSqlSelect6.append(" ?,?,?,").append("\n");

		args6.add(cmpCode);
		args6.add(progId);
		args6.add(usrCode);

		vSqlSelect6.append(" dpk.DPK_LVL_").append(depthLvl).append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect6.append(" jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect6.append(" jnl.SWK_TRI_CODE, tri.TRI_NAME,0,0,0,0,0,").append("\n");
		// Journal MONTH5_KIN bucket, for due dates after four and up to five months past inDate.
		vSqlSelect6.append("SUM(AvoidNull(jnl.SWK_KIN, 0)),").append("\n");
		vSqlSelect6.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect6.append("SUM(AvoidNull(jnl.SWK_IN_KIN, 0)), ").append("\n");
		vSqlSelect6.append("0,0, jnl.SWK_CUR_CODE ,0").append("\n");
		vSqlSelect6.append("FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE AND ")
			.append("\n");
		vSqlSelect6.append(" jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on (jnl.KAI_CODE ").append("\n");
		vSqlSelect6.append(" = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ? ").append("\n");

		args6.add(cmpCode);

		vSqlSelect6.append(" AND jnl.SWK_AR_DATE > ?").append("\n");

		args6.add(new Timestamp(DateUtil.addMonth(inDate, 4).getTime()));

		vSqlSelect6.append(" AND jnl.SWK_AR_DATE <= ? ").append("\n");

		args6.add(new Timestamp(DateUtil.addMonth(inDate, 5).getTime()));

		vSqlSelect6.append(" AND jnl.KAI_CODE = dpk.KAI_CODE ").append("\n");
		vSqlSelect6.append(" AND dpk.DPK_SSK = ? ").append("\n");

		args6.add(dpkSskCode);

		vSqlSelect6.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect6.append(" AND jnl.SWK_DATA_KBN = '31'").append("\n");
		vSqlSelect6.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL ").append("\n");
		vSqlSelect6.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE ").append("\n");

		selectList.add(vSqlSelect6);
		argsList.add(args6);

		// STEP 16 【伝票登録あり・期日6ヶ月経過】
		vSqlSelect7.append("SELECT").append("\n");
		vSqlSelect7.append("?,?,?,").append("\n");

		args7.add(cmpCode);
		args7.add(progId);
		args7.add(usrCode);

		vSqlSelect7.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect7.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect7.append("jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect7.append("jnl.SWK_TRI_CODE, tri.TRI_NAME,0,0,0,0,0,0,").append("\n");
		// Journal MONTH6_KIN bucket, for due dates after five and up to six months past inDate.
		vSqlSelect7.append("SUM(AvoidNull(jnl.SWK_KIN, 0)),").append("\n");
		vSqlSelect7.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect7.append("SUM(AvoidNull(jnl.SWK_IN_KIN, 0)),").append("\n");
		vSqlSelect7.append("0, jnl.SWK_CUR_CODE ,0 ").append("\n");
		vSqlSelect7.append("FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE ")
			.append("\n");
		vSqlSelect7.append(" AND jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on").append("\n");
		vSqlSelect7.append("(jnl.KAI_CODE = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ? ").append("\n");

		args7.add(cmpCode);

		vSqlSelect7.append(" AND jnl.SWK_AR_DATE > ?").append("\n");

		args7.add(new Timestamp(DateUtil.addMonth(inDate, 5).getTime()));

		vSqlSelect7.append(" AND jnl.SWK_AR_DATE <= ?").append("\n");

		args7.add(new Timestamp(DateUtil.addMonth(inDate, 6).getTime()));

		vSqlSelect7.append(" AND jnl.KAI_CODE = dpk.KAI_CODE ").append("\n");
		vSqlSelect7.append(" AND dpk.DPK_SSK = ?").append("\n");

		args7.add(dpkSskCode);

		vSqlSelect7.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect7.append(" AND jnl.SWK_DATA_KBN = '31'").append("\n");
		vSqlSelect7.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect7.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE ").append("\n");

		selectList.add(vSqlSelect7);
		argsList.add(args7);

		// STEP 17【伝票登録あり・期日6ヶ月超経過】
		vSqlSelect8.append("SELECT").append("\n");
		vSqlSelect8.append("?,?,?,").append("\n");

		args8.add(cmpCode);
		args8.add(progId);
		args8.add(usrCode);

		vSqlSelect8.append("dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlSelect8.append(",bmn.DEP_NAME,").append("\n");
		vSqlSelect8.append("jnl.SWK_AR_DATE,").append("\n");
		vSqlSelect8.append("jnl.SWK_TRI_CODE, tri.TRI_NAME,0,0,0,0,0,0,0,").append("\n");
		// Journal IKOU_KIN bucket; the range below has no upper bound.
		vSqlSelect8.append("SUM(AvoidNull(jnl.SWK_KIN, 0)),").append("\n");
		vSqlSelect8.append("0,0,0,0,0,0,0,").append("\n");
		vSqlSelect8.append("SUM(AvoidNull(jnl.SWK_IN_KIN, 0)),").append("\n");
		vSqlSelect8.append("jnl.SWK_CUR_CODE ,0 ").append("\n");
		vSqlSelect8.append("FROM AR_SWK_HDR jnl left join TRI_MST tri on(jnl.KAI_CODE = tri.KAI_CODE ")
			.append("\n");
		vSqlSelect8.append(" AND jnl.SWK_TRI_CODE = tri.TRI_CODE) left join BMN_MST bmn on").append("\n");
		vSqlSelect8.append("(jnl.KAI_CODE = bmn.KAI_CODE), DPK_MST dpk WHERE jnl.KAI_CODE = ? ").append("\n");

		args8.add(cmpCode);

		vSqlSelect8.append(" AND jnl.SWK_AR_DATE > ?").append("\n");

		args8.add(new Timestamp(DateUtil.addMonth(inDate, 6).getTime()));

		vSqlSelect8.append(" AND jnl.KAI_CODE = dpk.KAI_CODE ").append("\n");
		vSqlSelect8.append(" AND dpk.DPK_SSK = ?").append("\n");

		args8.add(dpkSskCode);

		vSqlSelect8.append(" AND jnl.SWK_DEP_CODE = dpk.DPK_DEP_CODE").append("\n");
		vSqlSelect8.append(" AND jnl.SWK_DATA_KBN = '31'").append("\n");
		vSqlSelect8.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" IS NOT NULL").append("\n");
		vSqlSelect8.append(" AND dpk.DPK_LVL_").append(depthLvl).append(" = bmn.DEP_CODE ").append("\n");

		selectList.add(vSqlSelect8);
		argsList.add(args8);

		// Same grouping as the balance phase, taken from the journal columns.
		vSqlGroup.append("GROUP BY dpk.DPK_LVL_").append(depthLvl).append("\n");
		vSqlGroup.append(",bmn.DEP_NAME,jnl.SWK_AR_DATE,").append("\n");
		vSqlGroup.append("jnl.SWK_TRI_CODE, tri.TRI_NAME, jnl.SWK_CUR_CODE").append("\n");
		// Groups whose SWK_KIN sum is zero are dropped.
		vSqlGroup.append("HAVING SUM(AvoidNull(jnl.SWK_KIN,0))<> 0 ").append("\n");

		// With vSwkFlg 1 the journal statements are built but never executed, so only balance rows
		// feed the totals.
		if (vSwkFlg == 0) {

			for (int i = 0; i <= 7; i++) {
				vSql.append(vSqlInsert).append(selectList.get(i)).append(vSqlWhere).append(vSqlGroup);
				args.addAll((Collection) argsList.get(i));
				args.addAll(argsWhere);

				DBUtil.execute(vSql.toString(), args);
				vSql.delete(0, vSql.length());
				args.clear();
			}
		}

		// Cleared after the journal phase, whether or not its statements ran.
		vSqlSelect1.delete(0, vSqlSelect1.length());
		args1.clear();
		vSqlSelect2.delete(0, vSqlSelect2.length());
		args2.clear();
		vSqlSelect3.delete(0, vSqlSelect3.length());
		args3.clear();
		vSqlSelect4.delete(0, vSqlSelect4.length());
		args4.clear();
		vSqlSelect5.delete(0, vSqlSelect5.length());
		args5.clear();
		vSqlSelect6.delete(0, vSqlSelect6.length());
		args6.clear();
		vSqlSelect7.delete(0, vSqlSelect7.length());
		args7.clear();
		vSqlSelect8.delete(0, vSqlSelect8.length());
		args8.clear();

		selectList.clear();
		argsList.clear();

		vSqlGroup.delete(0, vSqlGroup.length());
		// vSqlWhere is cleared only now, after both phases have used it.
		vSqlWhere.delete(0, vSqlWhere.length());

		// 部門計
		StringBuilder vSqlSelectDep = new StringBuilder();

		List argsDep = new LinkedList();

		// Department totals are read back from T_AR0060 itself, so they cover balance and journal
		// detail rows alike.
		vSqlSelectDep.append("SELECT").append("\n");
		vSqlSelectDep.append("?,?,?,").append("\n");

		argsDep.add(cmpCode);
		argsDep.add(progId);
		argsDep.add(usrCode);

		// DEPCODE is kept, the name, date and partner columns get empty strings and the eight
		// base-currency buckets get zero; only the _C buckets are totalled.
		vSqlSelectDep.append("DEPCODE,'','','','',0,0,0,0,0,0,0,0,").append("\n");
		vSqlSelectDep
			.append("SUM(KIJITU_KIN_C),SUM(MONTH1_KIN_C), SUM(MONTH2_KIN_C),SUM(MONTH3_KIN_C)")
			.append("\n");
		vSqlSelectDep
			.append(",SUM(MONTH4_KIN_C),SUM(MONTH5_KIN_C), SUM(MONTH6_KIN_C), SUM(IKOU_KIN_C)")
			.append("\n");
		// GOUKEI_FLG 1 marks department total rows.
		vSqlSelectDep.append(",CURCODE,1 FROM T_AR0060").append("\n");
		// Rows in the base currency are left out; at this point only detail rows exist for this
		// key, because the delete at the start removed earlier totals.
		vSqlSelectDep.append("WHERE CURCODE<> ?").append("\n");

		argsDep.add(vCurCode);

		vSqlSelectDep.append(" AND KAI_CODE = ?").append("\n");

		argsDep.add(cmpCode);

		vSqlSelectDep.append(" AND PRG_ID = ?").append("\n");

		argsDep.add(progId);

		vSqlSelectDep.append(" AND USR_ID = ?").append("\n");

		argsDep.add(usrCode);

		// One row per department and currency, so amounts in different currencies are never added
		// together.
		vSqlSelectDep.append("GROUP BY DEPCODE, CURCODE ").append("\n");

		// Reuses the shared INSERT head; the statement's text is complete here and argsDep
		// supplies its seven bind values.
		vSql.append(vSqlInsert).append(vSqlSelectDep).append("\n");

		DBUtil.execute(vSql.toString(), argsDep);
		vSql.delete(0, vSql.length());
		vSqlSelectDep.delete(0, vSqlSelectDep.length());
		argsDep.clear();

		// 総合計
		StringBuilder vSqlSum = new StringBuilder();

		List argsSum = new LinkedList();

		vSqlSum.append("SELECT").append("\n");
		vSqlSum.append("?,?,?,").append("\n");

		argsSum.add(cmpCode);
		argsSum.add(progId);
		argsSum.add(usrCode);

		// All five text columns are empty and the base-currency buckets zero; GOUKEI_FLG 2 marks
		// the grand total.
		vSqlSum.append("'','','','','',0,0,0,0,0,0,0,0,").append("\n");
		vSqlSum.append("SUM(KIJITU_KIN_C), SUM(MONTH1_KIN_C), SUM(MONTH2_KIN_C),SUM(MONTH3_KIN_C),").append("\n");
		vSqlSum.append("SUM(MONTH4_KIN_C),SUM(MONTH5_KIN_C), SUM(MONTH6_KIN_C), SUM(IKOU_KIN_C)").append("\n");
		vSqlSum.append(",CURCODE,2 FROM T_AR0060").append("\n");
		vSqlSum.append("WHERE CURCODE<> ?").append("\n");

		argsSum.add(vCurCode);

		vSqlSum.append(" AND KAI_CODE = ?").append("\n");

		argsSum.add(cmpCode);

		vSqlSum.append(" AND PRG_ID = ?").append("\n");

		argsSum.add(progId);

		vSqlSum.append(" AND USR_ID = ?").append("\n");

		argsSum.add(usrCode);

		// Excluding GOUKEI_FLG 1 keeps the department totals just inserted from being counted
		// twice: detail rows of 100 and 50 in department A and 30 in B, all in one currency, give
		// department rows of 150 and 30 and a grand total of 180, not 360.
		vSqlSum.append(" AND GOUKEI_FLG <> 1").append("\n");
		// One grand total row per currency.
		vSqlSum.append("GROUP BY CURCODE").append("\n");

		vSql.append(vSqlInsert).append(vSqlSum).append("\n");

		DBUtil.execute(vSql.toString(), argsSum);
		vSqlSum.delete(0, vSqlSum.length());
		argsSum.clear();

		vSql.delete(0, vSql.length());
		// vSqlInsert is emptied so a later getInsert call appends to an empty builder.
		vSqlInsert.delete(0, vSqlInsert.length());
	}

}
