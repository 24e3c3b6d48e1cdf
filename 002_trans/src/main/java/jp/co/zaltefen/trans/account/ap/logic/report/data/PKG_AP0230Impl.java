/*
 * Builds an accounts-payable report for one company and user by filling two work tables with SQL
 * assembled in Java and run through DBUtil. doProcess first deletes the caller's earlier rows from
 * T1_AP0230 and T2_AP0230. Four steps then insert per-slip amounts from AP_ZAN and AP_SWK_HDR into
 * T2_AP0230, each tagged with a KEI_SIHA_FLG of '1', '2' or '3' chosen by date rules. A final step
 * totals those amounts by department, partner, subject and currency into T1_AP0230. Every insert
 * shares the filters built by getZanWhere or getSwkWhere, which both end in getComWhere, and each
 * builder appends bind values in the same order as the ? marks it writes.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Holds no instance fields, so each call builds its SQL text and bind list in local variables and
 * one instance can serve repeated runs.
 */
public class PKG_AP0230Impl implements PKG_AP0230 {
	
	/**
	 * Third lookup key passed to the KJL_MST query in getComWhere; the same value is used for
	 * every user and company.
	 */
	private static final String KMK_TK_CODE_STANDARD = "00";
	/**
	 * @see jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0230#doProcess(jp.co.zaltefen.trans.account.ap.logic.report.data.AP0230Param)
	 */
	@Override
	public Map<String, Object> doProcess(AP0230Param param) {

		// Never reassigned, so OMSG is always returned empty; a non-numeric PDPKLVL instead ends
		// the run with the IllegalArgumentException from getDpkLvl.
		String       oMsg      = "";
		// The steps below must keep this order: both work tables are cleared for this company and
		// user first so a rerun does not add to old sums, and all four T2_AP0230 inserts must
		// finish before insertT1_AP0230 reads and totals them.
		Map<String, Object> map  = new HashMap<String, Object>();
		

		// Clear T1_AP0230
		deleteT1_AP0230(param);

		// Clear T2_AP0230
		deleteT2_AP0230(param);

		// T2_AP0230
		insertT2_AP0230_1(param);

		// T2_AP0230
		insertT2_AP0230_2(param);

		// T2_AP0230
		insertT2_AP0230_3(param);
		
		// T2_AP0230
		insertT2_AP0230_4(param);

		// T1_AP0230
		insertT1_AP0230(param);

		// Output Parameter
		map.put("OMSG",         oMsg);

		return map;
	}

	/**
	 * Deletes this user's rows from T1_AP0230.
	 * 
	 * @param param
	 */
	protected void deleteT1_AP0230(AP0230Param param) {

		// Bind values are added right after the text holding their ?, so the list order matches
		// the marks; every builder in this class follows the same pattern.
		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(" DELETE FROM T1_AP0230 ").append("\n");
		// Rows are scoped by program id, company and user, so report rows of other users in the
		// shared table are left in place.
		sql.append(" WHERE 	PRG_ID 		= 'AP0230' ").append("\n");
		sql.append(" AND	KAI_CODE	= ? ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" AND	USR_ID		= ? ").append("\n");
		args.add(param.getPUSER_CODE());

		DBUtil.execute(sql.toString(), args);

	}

	/**
	 * Deletes this user's rows from T2_AP0230.
	 * 
	 * @param param
	 */
	protected void deleteT2_AP0230(AP0230Param param) {

		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(" DELETE FROM T2_AP0230 ").append("\n");
		// Same scope as deleteT1_AP0230; without it insertT1_AP0230 would also total T2 rows left
		// by an earlier run for this user.
		sql.append(" WHERE 	PRG_ID 		= 'AP0230' ").append("\n");
		sql.append(" AND	KAI_CODE	= ? ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" AND	USR_ID		= ? ").append("\n");
		args.add(param.getPUSER_CODE());

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * T2_AP0230
	 * 
	 * @param param
	 */
	protected void insertT2_AP0230_1(AP0230Param param) {

		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		// The INSERT has no column list, so the nine selected values must follow the column order
		// of T2_AP0230; the reads of that table here use KAI_CODE, PRG_ID, USR_ID, KEI_SIHA_FLG,
		// TMP_KIN, TMP_KIN_G, TMP_DENNO, TMP_GYONO and TMP_KIN_FLG.
		sql.append(" INSERT INTO T2_AP0230 ").append("\n");
		sql.append(" SELECT ").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); // PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" '1', ").append("\n"); // KEI_SIHA_FLG
		// Each amount is summed through the AvoidNull database function with 0 as its second
		// argument, and the function name is qualified by the prefix returned from ServerConfig.
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_KIN,0)), ").append("\n");
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_IN_SIHA_KIN,0)), ").append("\n");
		sql.append(" zan.ZAN_DEN_NO , ").append("\n");
		sql.append(" zan.ZAN_GYO_NO, ").append("\n");
		// Every T2 insert writes 1 as its last value, and insertT1_AP0230 keeps only T2 rows whose
		// TMP_KIN_FLG is not 0.
		sql.append(" 1 ").append("\n");
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_ZAN zan LEFT OUTER JOIN DPK_MST dpk ").append("\n");//現残高テーブル
		sql.append(" ON zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		sql.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk  ").append("\n");
		sql.append(" ON zan.KAI_CODE = kmk.KAI_CODE  ").append("\n");
		sql.append(" AND zan.ZAN_KMK_CODE = kmk.KMK_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn  ").append("\n");
		// BMN_MST is joined on company alone; getZanWhere narrows it to one department by
		// comparing DEP_CODE with the DPK_LVL_ column of the chosen level.
		sql.append(" ON zan.KAI_CODE = bmn.KAI_CODE ").append("\n");

		// getZanWhere opens the WHERE clause, so the date conditions that follow start with AND.
		getZanWhere(param, args, sql);
		// Flag '1' from the balance table: lines dated before PSTRDATE whose ZAN_JSK_DATE is empty
		// or on or after PSTRDATE.
		sql.append(" AND zan.ZAN_DEN_DATE	< ? ").append("\n");
		args.add(param.getPSTRDATE());
		// A null ZAN_JSK_DATE is replaced by PSTRDATE itself, which always passes the >= test, so
		// lines without that date are kept; this is why PSTRDATE is bound three times in this
		// block.
		sql.append(" AND CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN ? ELSE zan.ZAN_JSK_DATE END ").append("\n");
		args.add(param.getPSTRDATE());
		sql.append(" >= ? ").append("\n");
		args.add(param.getPSTRDATE());
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" zan.ZAN_DEN_NO ,	zan.ZAN_GYO_NO  ").append("\n");
		// UNION ALL keeps rows from both sources even when identical; both SELECTs must yield the
		// same nine columns in the same order.
		sql.append(" UNION ALL  ").append("\n");
		sql.append(" SELECT ").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); //PGMID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" '1', ").append("\n"); // 残高区分
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(a.SWK_SIHA_KIN,0)), ").append("\n");
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(a.SWK_IN_SIHA_KIN,0)), ").append("\n");
		sql.append(" a.SWK_DEN_NO , ").append("\n");
		// Header slips have no line number, so 1 is stored; insertT1_AP0230 joins these rows back
		// with 1 = tmp.TMP_GYONO.
		sql.append(" 1, ").append("\n");
		sql.append(" 1 ").append("\n");
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_SWK_HDR a LEFT OUTER JOIN DPK_MST dpk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= dpk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_DEP_CODE	= dpk.DPK_DEP_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= kmk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_KMK_CODE	= kmk.KMK_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
		sql.append(" ON   a.KAI_CODE		= bmn.KAI_CODE ").append("\n");

		// getSwkWhere also adds the SWK_UPD_KBN filter, which the balance-table half does not
		// have.
		getSwkWhere(param, args, sql);
		sql.append(" AND a.SWK_DEN_DATE	< ? ").append("\n");
		args.add(param.getPSTRDATE());
		// Only header slips whose SWK_DATA_KBN is '23' or '2T' are counted, here and in the flag
		// '2' and '3' inserts.
		sql.append(" AND a.SWK_DATA_KBN IN ('23','2T') ").append("\n");
		// Grouped by slip number alone, so each header slip yields one T2 row for this flag.
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" a.SWK_DEN_NO ").append("\n");

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * T2_AP0230
	 * 
	 * @param param
	 */
	protected void insertT2_AP0230_2(AP0230Param param) {

		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(" INSERT INTO T2_AP0230 ").append("\n");
		sql.append(" SELECT ").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); // PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" '1', ").append("\n"); // KEI_SIHA_FLG
		// The sums are negated and stored under flag '1': balance lines dated on or after PSTRDATE
		// but with ZAN_JSK_DATE before it lower the flag '1' total, e.g. a line summing to 500 is
		// stored as -500.
		sql.append(" -1 * SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_KIN,0)), ").append("\n");
		sql.append(" -1 * SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_IN_SIHA_KIN,0)), ").append("\n");
		sql.append(" zan.ZAN_DEN_NO , ").append("\n");
		sql.append(" zan.ZAN_GYO_NO, ").append("\n");
		sql.append(" 1 ").append("\n");
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_ZAN zan LEFT OUTER JOIN DPK_MST dpk ").append("\n");//現残高テーブル
		sql.append(" ON zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		sql.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk  ").append("\n");
		sql.append(" ON zan.KAI_CODE = kmk.KAI_CODE  ").append("\n");
		sql.append(" AND zan.ZAN_KMK_CODE = kmk.KMK_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn  ").append("\n");
		sql.append(" ON zan.KAI_CODE = bmn.KAI_CODE ").append("\n");

		getZanWhere(param, args, sql);
		sql.append(" AND zan.ZAN_DEN_DATE >= ?  ").append("\n");
		args.add(param.getPSTRDATE());
		// A null ZAN_JSK_DATE makes this comparison unknown, so only lines that carry a date
		// before PSTRDATE are taken.
		sql.append(" AND zan.ZAN_JSK_DATE < ?  ").append("\n");
		args.add(param.getPSTRDATE());
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" zan.ZAN_DEN_NO ,	zan.ZAN_GYO_NO  ").append("\n");

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * T2_AP0230
	 * 
	 * @param param
	 */
	protected void insertT2_AP0230_3(AP0230Param param) {

		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(" INSERT INTO T2_AP0230 ").append("\n");
		sql.append(" SELECT ").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); // PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" '2', ").append("\n"); // KEI_SIHA_FLG
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_KIN,0)), ").append("\n");
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_IN_SIHA_KIN,0)), ").append("\n");
		sql.append(" zan.ZAN_DEN_NO , ").append("\n");
		sql.append(" zan.ZAN_GYO_NO, ").append("\n");
		sql.append(" 1 ").append("\n");
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_ZAN zan LEFT OUTER JOIN DPK_MST dpk ").append("\n");//現残高テーブル
		sql.append(" ON zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		sql.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk  ").append("\n");
		sql.append(" ON zan.KAI_CODE = kmk.KAI_CODE  ").append("\n");
		sql.append(" AND zan.ZAN_KMK_CODE = kmk.KMK_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn  ").append("\n");
		sql.append(" ON zan.KAI_CODE = bmn.KAI_CODE ").append("\n");

		getZanWhere(param, args, sql);
		// Flag '2' takes slips dated from PSTRDATE to PENDDATE with both ends included, so a slip
		// dated on PENDDATE is counted.
		sql.append(" AND zan.ZAN_DEN_DATE	>= ? ").append("\n");
		args.add(param.getPSTRDATE());
		sql.append(" AND zan.ZAN_DEN_DATE	<= ? ").append("\n");
		args.add(param.getPENDDATE());
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" zan.ZAN_DEN_NO ,	zan.ZAN_GYO_NO  ").append("\n");
		// The header half applies the same inclusive slip-date range to AP_SWK_HDR.
		sql.append(" UNION ALL  ").append("\n");
		sql.append(" SELECT").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); //PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" '2', ").append("\n"); // KEI_SIHA_FLG
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(a.SWK_SIHA_KIN,0)), ").append("\n");
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(a.SWK_IN_SIHA_KIN,0)), ").append("\n");
		sql.append(" a.SWK_DEN_NO , ").append("\n");
		sql.append(" 1, ").append("\n");
		sql.append(" 1 ").append("\n");
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_SWK_HDR a LEFT OUTER JOIN DPK_MST dpk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= dpk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_DEP_CODE	= dpk.DPK_DEP_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= kmk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_KMK_CODE	= kmk.KMK_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
		sql.append(" ON   a.KAI_CODE		= bmn.KAI_CODE ").append("\n");

		getSwkWhere(param, args, sql);
		sql.append(" AND a.SWK_DEN_DATE	>= ? ").append("\n");
		args.add(param.getPSTRDATE());
		sql.append(" AND a.SWK_DEN_DATE	<= ? ").append("\n");
		args.add(param.getPENDDATE());
		sql.append(" AND a.SWK_DATA_KBN IN ('23','2T') ").append("\n");
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" a.SWK_DEN_NO ").append("\n");

		DBUtil.execute(sql.toString(), args);
	}
	
	/**
	 * T2_AP0230
	 * 
	 * @param param
	 */
	protected void insertT2_AP0230_4(AP0230Param param) {

		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(" INSERT INTO T2_AP0230 ").append("\n");
		sql.append(" SELECT ").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); // PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" '3', ").append("\n"); // KEI_SIHA_FLG
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_KIN,0)), ").append("\n");
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(zan.ZAN_IN_SIHA_KIN,0)), ").append("\n");
		sql.append(" zan.ZAN_DEN_NO , ").append("\n");
		sql.append(" zan.ZAN_GYO_NO, ").append("\n");
		sql.append(" 1 ").append("\n");
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_ZAN zan LEFT OUTER JOIN DPK_MST dpk ").append("\n");//現残高テーブル
		sql.append(" ON zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		sql.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk  ").append("\n");
		sql.append(" ON zan.KAI_CODE = kmk.KAI_CODE  ").append("\n");
		sql.append(" AND zan.ZAN_KMK_CODE = kmk.KMK_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn  ").append("\n");
		sql.append(" ON zan.KAI_CODE = bmn.KAI_CODE ").append("\n");

		getZanWhere(param, args, sql);
		// Flag '3' is dated by ZAN_JSK_DATE for balance lines and by SWK_SIHA_DATE for header
		// slips rather than by slip date, again from PSTRDATE to PENDDATE inclusive.
		sql.append(" AND zan.ZAN_JSK_DATE	>= ? ").append("\n");
		args.add(param.getPSTRDATE());
		sql.append(" AND zan.ZAN_JSK_DATE	<= ? ").append("\n");
		args.add(param.getPENDDATE());
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" zan.ZAN_DEN_NO ,	zan.ZAN_GYO_NO  ").append("\n");
		sql.append(" UNION ALL  ").append("\n");
		sql.append(" SELECT ").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); //PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" '3', ").append("\n"); // KEI_SIHA_FLG
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(a.SWK_SIHA_KIN,0)), ").append("\n");
		sql.append(" SUM(").append(ServerConfig.getTableSpaceName()).append("AvoidNull(a.SWK_IN_SIHA_KIN,0)), ").append("\n");
		sql.append(" a.SWK_DEN_NO , ").append("\n");
		sql.append(" 1, ").append("\n");
		sql.append(" 1 ").append("\n");
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_SWK_HDR a LEFT OUTER JOIN DPK_MST dpk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= dpk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_DEP_CODE	= dpk.DPK_DEP_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= kmk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_KMK_CODE	= kmk.KMK_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
		sql.append(" ON   a.KAI_CODE		= bmn.KAI_CODE ").append("\n");

		getSwkWhere(param, args, sql);
		sql.append(" AND a.SWK_SIHA_DATE	>= ? ").append("\n");
		args.add(param.getPSTRDATE());
		sql.append(" AND a.SWK_SIHA_DATE	<= ? ").append("\n");
		args.add(param.getPENDDATE());
		sql.append(" AND a.SWK_DATA_KBN IN ('23','2T') ").append("\n");
		// Header slips count toward flag '3' only when SWK_KESAI_KBN is 2; flags '1' and '2' have
		// no such condition.
		sql.append(" AND a.SWK_KESAI_KBN    = 2 ").append("\n");
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" a.SWK_DEN_NO ").append("\n");

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * T1_AP0230
	 * 
	 * @param param
	 */
	protected void insertT1_AP0230(AP0230Param param) {

		List args = new LinkedList();
		StringBuilder sql = new StringBuilder();

		// Also positional: company, program id, user, department, department name, six partner and
		// subject columns ordered by PSORT, currency, eight amounts, SUM_CODE, the partner code,
		// DEC_KETA and sixteen '0' values.
		sql.append(" INSERT INTO T1_AP0230 ").append("\n");
		sql.append(" SELECT ").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); // PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		// The department column is the DPK_LVL_ column named by PDPKLVL; e.g. PDPKLVL "3" selects
		// dpk.DPK_LVL_3, so rows roll up to the code held in that column.
		sql.append(" dpk.DPK_LVL_").append(getDpkLvl(param)).append("\n");
		sql.append(" , ").append("\n");
		sql.append(" bmn.DEP_NAME, ").append("\n");
		// PSORT "0" puts the partner code and names ahead of the subject code and name; any other
		// value puts the subject first. PSORT must not be null, since equals is called on it.
		if (param.getPSORT().equals("0")) {
			sql.append(" zan.ZAN_SIHA_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME , ").append("\n");
			sql.append(" tri.JIG_NAME , ").append("\n");
			sql.append(" zan.ZAN_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME , ").append("\n");
			// The empty string keeps both orders at six columns so every later position lines up.
			sql.append(" '', ").append("\n"); // No Use
		} else {
			sql.append(" zan.ZAN_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME , ").append("\n");
			sql.append(" '', ").append("\n"); // No Use
			sql.append(" zan.ZAN_SIHA_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME , ").append("\n");
			sql.append(" tri.JIG_NAME , ").append("\n");
		}
		sql.append(" zan.ZAN_CUR_CODE, ").append("\n");
		// KEI_SIHA_FLG has no alias and comes from the joined T2_AP0230 rows; each CASE sends a
		// row's amount only to the column for its own flag.
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		// Balance column: flag '1' plus flag '2' minus flag '3'. Example: flag '1' rows of 1200
		// and -200 sum to 1000, flag '2' is 300 and flag '3' is 500, giving 1000 + 300 - 500 =
		// 800.
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END) ").append("\n");
		sql.append(" + SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END) ").append("\n");
		sql.append(" - SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		// Same calculation for the TMP_KIN_G amounts.
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END) ").append("\n");
		sql.append(" + SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END) ").append("\n");
		sql.append(" - SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		sql.append(" tri.SUM_CODE , ").append("\n");
		sql.append(" zan.ZAN_SIHA_CODE, ").append("\n");
		sql.append(" cur.DEC_KETA, ").append("\n");
		sql.append(" '0','0','0','0', ").append("\n"); // No Use
		sql.append(" '0','0','0','0', ").append("\n"); // No Use
		sql.append(" '0','0','0','0', ").append("\n"); // No Use
		sql.append(" '0','0','0','0' ").append("\n"); // No Use
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_ZAN zan LEFT OUTER JOIN DPK_MST dpk ").append("\n");//現残高テーブル
		sql.append(" ON zan.KAI_CODE = dpk.KAI_CODE").append("\n");
		sql.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk  ").append("\n");
		sql.append(" ON zan.KAI_CODE = kmk.KAI_CODE  ").append("\n");
		sql.append(" AND zan.ZAN_KMK_CODE = kmk.KMK_CODE  ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn  ").append("\n");
		sql.append(" ON zan.KAI_CODE = bmn.KAI_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN TRI_MST tri  ").append("\n");
		sql.append(" ON zan.ZAN_SIHA_CODE	= tri.TRI_CODE ").append("\n");
		sql.append(" AND zan.KAI_CODE	= tri.KAI_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN CUR_MST cur  ").append("\n");
		sql.append(" ON zan.KAI_CODE	= cur.KAI_CODE ").append("\n");
		sql.append(" AND zan.ZAN_CUR_CODE	= cur.CUR_CODE ").append("\n");
		// T2_AP0230 is joined by slip number, line number and company, so each balance line picks
		// up every flag row written for it.
		sql.append(" LEFT OUTER JOIN T2_AP0230  tmp  ").append("\n");
		sql.append(" ON zan.ZAN_DEN_NO 	= tmp.TMP_DENNO ").append("\n");
		sql.append(" AND zan.ZAN_GYO_NO	= tmp.TMP_GYONO ").append("\n");
		sql.append(" AND zan.KAI_CODE	= tmp.KAI_CODE ").append("\n");

		getZanWhere(param, args, sql);
		// Because tmp columns are tested in WHERE, lines with no matching T2 row are dropped, so
		// only lines chosen by the four earlier inserts appear.
		sql.append(" AND tmp.TMP_KIN_FLG	<> 0 ").append("\n");
		sql.append(" AND tmp.PRG_ID = 'AP0230' ").append("\n");
		// Only this user's T2 rows are read, so T2 rows of other users running the same program
		// are not added in.
		sql.append(" AND tmp.USR_ID = ? ").append("\n");
		args.add(param.getPUSER_CODE());
		// The GROUP BY lists every non-aggregated SELECT column and switches on PSORT the same way
		// as the SELECT list.
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" dpk.DPK_LVL_").append(getDpkLvl(param)).append("\n");
		sql.append(" , ").append("\n");
		sql.append(" bmn.DEP_NAME, ").append("\n");
		if (param.getPSORT().equals("0")) {
			sql.append(" zan.ZAN_SIHA_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME , ").append("\n");
			sql.append(" tri.JIG_NAME , ").append("\n");
			sql.append(" zan.ZAN_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME, ").append("\n");
		} else {
			sql.append(" zan.ZAN_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME, ").append("\n");
			sql.append(" zan.ZAN_SIHA_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME, ").append("\n");
			sql.append(" tri.JIG_NAME, ").append("\n");
		}
		sql.append(" zan.ZAN_CUR_CODE,	tri.SUM_CODE, ").append("\n");
		sql.append(" zan.ZAN_SIHA_CODE,	cur.DEC_KETA ").append("\n");
		// The second half reads header slips; its column list must match the first half position
		// for position.
		sql.append(" UNION ALL  ").append("\n");
		sql.append(" SELECT").append("\n");
		sql.append(" ?, ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" 'AP0230', ").append("\n"); //PGM_ID
		sql.append(" ?, ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" dpk.DPK_LVL_").append(getDpkLvl(param)).append("\n");
		sql.append(" , ").append("\n");
		sql.append(" bmn.DEP_NAME, ").append("\n");
		if (param.getPSORT().equals("0")) {
			// The header half takes the partner from SWK_TRI_CODE where the balance half uses
			// ZAN_SIHA_CODE.
			sql.append(" a.SWK_TRI_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME, ").append("\n");
			sql.append(" tri.JIG_NAME, ").append("\n");
			sql.append(" a.SWK_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME, ").append("\n");
			sql.append(" '', ").append("\n"); // No Use
		} else {
			sql.append(" a.SWK_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME, ").append("\n");
			sql.append(" '', ").append("\n"); // No Use
			sql.append(" a.SWK_TRI_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME, ").append("\n");
			sql.append(" tri.JIG_NAME, ").append("\n");
		}
		sql.append(" a.SWK_CUR_CODE, ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END) ").append("\n");
		sql.append(" + SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END) ").append("\n");
		sql.append(" - SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN,0) ELSE 0 END), ").append("\n");
		sql.append(" SUM(CASE WHEN KEI_SIHA_FLG = '1' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END) ").append("\n");
		sql.append(" + SUM(CASE WHEN KEI_SIHA_FLG = '2' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END) ").append("\n");
		sql.append(" - SUM(CASE WHEN KEI_SIHA_FLG = '3' THEN ").append(ServerConfig.getTableSpaceName()).append("AvoidNull(tmp.TMP_KIN_G,0) ELSE 0 END), ").append("\n");
		sql.append(" tri.SUM_CODE, ").append("\n");
		sql.append(" a.SWK_TRI_CODE, ").append("\n");
		sql.append(" cur.DEC_KETA, ").append("\n");
		sql.append(" '0','0','0','0', ").append("\n"); // No Use
		sql.append(" '0','0','0','0', ").append("\n"); // No Use
		sql.append(" '0','0','0','0', ").append("\n"); // No Use
		sql.append(" '0','0','0','0' ").append("\n"); // No Use 
		sql.append(" FROM  ").append("\n");
		sql.append(" AP_SWK_HDR a LEFT OUTER JOIN DPK_MST dpk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= dpk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_DEP_CODE	= dpk.DPK_DEP_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST kmk ").append("\n");
		sql.append(" ON   a.KAI_CODE		= kmk.KAI_CODE ").append("\n");
		sql.append(" AND  a.SWK_KMK_CODE	= kmk.KMK_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
		sql.append(" ON   a.KAI_CODE		= bmn.KAI_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN TRI_MST tri  ").append("\n");
		sql.append(" ON a.SWK_TRI_CODE	= tri.TRI_CODE ").append("\n");
		sql.append(" AND a.KAI_CODE	= tri.KAI_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN CUR_MST cur  ").append("\n");
		sql.append(" ON a.KAI_CODE	= cur.KAI_CODE ").append("\n");
		sql.append(" AND a.SWK_CUR_CODE 	= cur.CUR_CODE ").append("\n");
		sql.append(" LEFT OUTER JOIN T2_AP0230  tmp  ").append("\n");
		sql.append(" ON a.SWK_DEN_NO 	= tmp.TMP_DENNO ").append("\n");
		// Header rows were written to T2 with line number 1, so they are matched on that constant.
		sql.append(" AND 1 = tmp.TMP_GYONO ").append("\n");
		sql.append(" AND a.KAI_CODE	= tmp.KAI_CODE ").append("\n");

		getSwkWhere(param, args, sql);
		sql.append(" AND tmp.TMP_KIN_FLG	<> 0 ").append("\n");
		sql.append(" AND tmp.PRG_ID = 'AP0230' ").append("\n");
		sql.append(" AND tmp.USR_ID = ? ").append("\n");
		args.add(param.getPUSER_CODE());
		sql.append(" GROUP BY  ").append("\n");
		sql.append(" dpk.DPK_LVL_").append(getDpkLvl(param)).append("\n");
		sql.append(" ,		 ").append("\n");
		sql.append(" bmn.DEP_NAME, ").append("\n");
		if (param.getPSORT().equals("0")) {
			sql.append(" a.SWK_TRI_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME, ").append("\n");
			sql.append(" tri.JIG_NAME, ").append("\n");
			sql.append(" a.SWK_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME, ").append("\n");
		} else {
			sql.append(" a.SWK_KMK_CODE, ").append("\n");
			sql.append(" kmk.KMK_NAME, ").append("\n");
			sql.append(" a.SWK_TRI_CODE, ").append("\n");
			sql.append(" tri.TRI_NAME, ").append("\n");
			sql.append(" tri.JIG_NAME, ").append("\n");
		}
		sql.append(" a.SWK_CUR_CODE,	tri.SUM_CODE, ").append("\n");
		sql.append(" a.SWK_TRI_CODE,	cur.DEC_KETA ").append("\n");

		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * @param param
	 * @param args
	 * @param sql
	 */
	protected void getZanWhere(final AP0230Param param, final List args,
			final StringBuilder sql) {
		// Opens the WHERE clause for every AP_ZAN query; the caller must have joined dpk, kmk and
		// bmn, and appends further conditions after it with AND.
		sql.append(" WHERE zan.KAI_CODE		= ? ").append("\n");
		args.add(param.getPKAICODE());
		// Rows are limited to the department set whose DPK_SSK equals PDPKSSK, the same value used
		// for the KJL_MST lookup.
		sql.append(" AND   dpk.DPK_SSK			= ? ").append("\n");
		args.add(param.getPDPKSSK());
		// Only subjects whose KMK_CNT_AP is '01' are reported.
		sql.append(" AND   kmk.KMK_CNT_AP		= '01' ").append("\n");
		// Linking bmn.DEP_CODE to the DPK_LVL_ column of the chosen level is what gives each row a
		// single department name, since the BMN_MST join matches on company alone.
		sql.append(" AND   dpk.DPK_LVL_").append(getDpkLvl(param))
				.append("\n");
		sql.append(" = bmn.DEP_CODE ").append("\n");

		// Optional filters: a null or empty PTRICODE or PKMKCODE adds neither a condition nor a
		// bind value.
		if (!Util.isNullOrEmpty(param.getPTRICODE())) {
			sql.append(" AND zan.ZAN_SIHA_CODE = ? ").append("\n");
			args.add(param.getPTRICODE());
		}
		if (!Util.isNullOrEmpty(param.getPKMKCODE())) {
			sql.append(" AND zan.ZAN_KMK_CODE = ? ").append("\n");
			args.add(param.getPKMKCODE());
		}

		// Department filters shared with the header query are appended last.
		getComWhere(param, args, sql);

	}

	/**
	 * @param param
	 * @param args
	 * @param sql
	 */
	protected void getSwkWhere(AP0230Param param, List args, StringBuilder sql) {
		// Counterpart of getZanWhere for AP_SWK_HDR, using SWK_TRI_CODE and SWK_KMK_CODE for the
		// optional filters.
		sql.append(" WHERE a.KAI_CODE		= ? ").append("\n");
		args.add(param.getPKAICODE());
		sql.append(" AND   dpk.DPK_SSK		= ? ").append("\n");
		args.add(param.getPDPKSSK());
		sql.append(" AND   kmk.KMK_CNT_AP	= '01' ").append("\n");
		sql.append(" AND   dpk.DPK_LVL_").append(getDpkLvl(param))
				.append("\n");
		sql.append(" = bmn.DEP_CODE ").append("\n");

		if (!Util.isNullOrEmpty(param.getPTRICODE())) {
			sql.append(" AND   a.SWK_TRI_CODE = ? ").append("\n");
			args.add(param.getPTRICODE());
		}

		if (!Util.isNullOrEmpty(param.getPKMKCODE())) {
			sql.append(" AND   a.SWK_KMK_CODE = ? ").append("\n");
			args.add(param.getPKMKCODE());
		}

		// PUPDKBN picks the SWK_UPD_KBN set: "1004" keeps 1, 11 and 12; "0234" keeps 2 and 3;
		// "0004" keeps all but 1, 2, 3, 4, 11 and 12; any other value keeps 1, 2, 3, 11 and 12.
		// PUPDKBN must not be null.
		if (param.getPUPDKBN().equals("1004")) {
			sql.append(" AND   a.SWK_UPD_KBN IN (1,11,12) ").append("\n");
		} else if (param.getPUPDKBN().equals("0234")) {
			sql.append(" AND   a.SWK_UPD_KBN IN (2,3) ").append("\n");
		} else if (param.getPUPDKBN().equals("0004")) {
			sql.append(" AND   a.SWK_UPD_KBN NOT IN (1,2,3,4,11,12) ")
					.append("\n");
		} else {
			sql.append(" AND   a.SWK_UPD_KBN IN (1,2,3,11,12) ").append("\n");
		}

		getComWhere(param, args, sql);

	}

	/**
	 * @param param
	 * @param args
	 * @param sql
	 */
	protected void getComWhere(AP0230Param param, List args, StringBuilder sql) {

		// The KJL_MST row for this company, user, the "00" key and PDPKSSK is fetched on every
		// call, so one doProcess run looks it up once for each of its nine WHERE clauses.
		KJL_MST typKjlMst = getKJL_MST(param.getPKAICODE(), param
				.getPUSER_CODE(), KMK_TK_CODE_STANDARD, param.getPDPKSSK());

		// With PLOWDEP "1" only departments whose own DPK_LVL equals PDPKLVL are kept; PLOWDEP
		// must not be null.
		if (param.getPLOWDEP().equals("1")) {
			sql.append("  AND   dpk.DPK_LVL = ? ").append("\n");
			args.add(param.getPDPKLVL());
		}

		// Without explicit department filters, restrict to the user's permitted department
		if (Util.isNullOrEmpty(param.getPUPPERDEPCODE())
				&& Util.isNullOrEmpty(param.getPDEPCODE())
				&& !Util.isNullOrEmpty(typKjlMst)
				&& !Util.isNullOrEmpty(typKjlMst.getKJL_DEP_CODE())) {

			// The permitted department is matched at the level stored in KJL_LVL, not at PDPKLVL;
			// e.g. KJL_LVL 1 adds dpk.DPK_LVL_1 = KJL_DEP_CODE.
			sql.append(" AND   dpk.DPK_LVL_").append(
					String.valueOf(typKjlMst.getKJL_LVL())).append("\n");
			sql.append(" = ? ").append("\n");
			args.add(typKjlMst.getKJL_DEP_CODE());

		}

		// An upper department is matched one level above PDPKLVL: PDPKLVL "3" compares
		// dpk.DPK_LVL_2 with PUPPERDEPCODE.
		if (!Util.isNullOrEmpty(param.getPUPPERDEPCODE())) {
			sql
					.append(" AND   dpk.DPK_LVL_").append(
							String.valueOf(Integer.parseInt(param.getPDPKLVL()) -1 )).append(
							"\n");
			sql.append(" = ? ").append("\n");
			args.add(param.getPUPPERDEPCODE());

		}

		// A department code is matched at PDPKLVL itself; when PUPPERDEPCODE is also given, both
		// conditions apply together.
		if (!Util.isNullOrEmpty(param.getPDEPCODE())) {
			sql.append(" AND   dpk.DPK_LVL_").append(getDpkLvl(param))
					.append("\n");
			sql.append(" = ? ").append("\n");
			args.add(param.getPDEPCODE());

		}

	}
	
	/**
	 * Get KJL_MST entity
	 * 
	 * @param inCmpCode
	 * @param inUsrCode
	 * @param kmkTkCodeStandard
	 * @param inDPK_SSKCode
	 * @return KJL_MSTのEntity
	 */
	protected KJL_MST getKJL_MST(String inCmpCode, String inUsrCode,
			String kmkTkCodeStandard, String inDPK_SSKCode) {
		// The DAO is taken from the Seasar2 singleton container on each call, so that container
		// must be initialised before doProcess runs.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		KJL_MSTDao dao =  (KJL_MSTDao) container
				.getComponent(KJL_MSTDao.class);

		// getComWhere tests the returned entity with Util.isNullOrEmpty before reading its fields.
		return dao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(
				inCmpCode, inUsrCode, kmkTkCodeStandard, inDPK_SSKCode);
	}

	/**
	 * Returns the department hierarchy level used as the DPK_LVL_ column suffix.
	 * 
	 * @param param
	 * @return level digits
	 */
	private static String getDpkLvl(AP0230Param param) {
		// The level is spliced into column names rather than bound, so it must be digits only: "2"
		// gives DPK_LVL_2, while null, "" or "2a" throws before the statement being built is
		// executed, after the two deletes in doProcess have already run.
		String lvl = param.getPDPKLVL();
		if (lvl == null || !lvl.matches("[0-9]+")) {
			throw new IllegalArgumentException("PDPKLVL");
		}
		return lvl;
	}


}
