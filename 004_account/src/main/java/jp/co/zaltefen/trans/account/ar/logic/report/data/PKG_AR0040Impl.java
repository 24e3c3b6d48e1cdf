/*
 * Builds report rows for one company, program and user entirely in SQL, staging them in
 * T_AR0040_WORK and publishing a summed copy to T_AR0040. doProcess runs a fixed sequence. It
 * reads the previous close date and derives an update-category condition from it. It clears both
 * tables for the caller's keys, then loads '31' balance rows and '32' rows from AR_ZAN and, when
 * allowed, '31' header rows from AR_SWK_HDR. It removes slips that net to zero, adds derived
 * amount rows, and aggregates. Each step from the zero-balance delete onward reads rows that
 * earlier steps wrote, so the order of calls cannot change.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * Every statement is built in a StringBuilder with a parallel paramList. Each value is added right
 * after its '?' is appended, so the list order matches the placeholder order and DBUtil.execute
 * can bind them by position. Adding a condition in the middle of a statement therefore means
 * adding its value at the same point in the list. The shared state between steps is the caller's
 * slice of T_AR0040_WORK, the close date and the condition builder.
 */
public class PKG_AR0040Impl implements PKG_AR0040 {

	/**
	 * outStatus is never reassigned, so the method returns "0" whenever it returns at all;
	 * failures surface only as exceptions from the helpers. getSimeDate runs first, so a parse
	 * failure of the close date stops the run before either delete has touched the tables. Both
	 * deletes must come before the loads so that a rerun starts from an empty slice instead of
	 * adding to old rows.
	 */
	@Override
	public String doProcess(AR0040Param param) throws ParseException {

		// ------------------------------------
		// ローカル変数
		// ------------------------------------
		int vSwkFlg = 0;
		// Receives the SWK_UPD_KBN condition built by getCheck. Only insertT_AR0040_WORK3 reads
		// it, through getSqlWhere with "swk". That call runs only when getCheck returned 0, which
		// is exactly when getCheck appended a condition, so the builder is never empty when it is
		// used.
		StringBuilder checkSql = new StringBuilder();
		// 出力パラメータ
		String outStatus = "0";

		// 前回の締め日付を取得
		Date dtmSimeDate = getSimeDate(param.getInCmpCode());

		// ======================================================================
		// データチェック処理
		// 更新区分のチェックを行う
		// ======================================================================
		vSwkFlg = getCheck(param, checkSql, vSwkFlg, dtmSimeDate);

		// ======================================================================
		// 内部ワークテーブルのデータ消去
		// ======================================================================
		deleteT_AR0040_WORK1(param);

		// ======================================================================
		// 表示ワークテーブルのデータ消去
		// ======================================================================
		deleteT_AR0040(param);

		// ======================================================================
		// 内部ワークテーブルへ残高データを格納
		// ======================================================================
		insertT_AR0040_WORK1(param, checkSql);

		// ======================================================================
		// 内部ワークテーブルへ支払(実行)データを格納
		// ======================================================================
		insertT_AR0040_WORK2(param, checkSql, dtmSimeDate);

		// ======================================================================
		// 内部ワークテーブルへ営業会計(未転記時のみ,転記済時のみ)データを格納
		// ======================================================================
		if (vSwkFlg == 0) {
			// getCheck returns 1 when the report date is on or before the close date, or when the
			// update category's first three characters are not 123, 023 or 100. In those cases no
			// AR_SWK_HDR rows are loaded; e.g. a close date equal to the report date leaves only
			// AR_ZAN data in the report.
			insertT_AR0040_WORK3(param, checkSql, dtmSimeDate);
		}

		// ======================================================================
		// 指定日付の月初より前に消し込まれ、残高が0円になった伝票を削除する
		// ======================================================================
		deleteT_AR0040_WORK2(param);

		// ======================================================================
		// 内部ワークテーブルへ消込データを格納
		// ======================================================================
		insertT_AR0040_WORK4(param);

		// ======================================================================
		// 表示ワークテーブルへ実行データを格納
		// ======================================================================
		insertT_AR0040_WORK5(param);

		// ======================================================================
		// 表示ワークテーブルへ残高データを格納
		// ======================================================================
		insertT_AR0040_WORK6(param);

		// ======================================================================
		// 明細行単位に集計をかける
		// ======================================================================
		insertT_AR0040(param);

		return outStatus;
	}

	/**
	 * 初期処理（残高） 内部ワークテーブルのデータ消去
	 * 
	 * @param param
	 */
	protected void deleteT_AR0040_WORK1(AR0040Param param) {

		// Removes only the slice keyed by program, company and user, so rows of other users and
		// programs in the shared work table are untouched. Every insert below stamps the same
		// three keys onto its rows.
		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(" DELETE FROM T_AR0040_WORK ").append("\n");
		sql.append(" WHERE PRG_ID = ? ").append("\n");
		paramList.add(param.getInProgId());
		sql.append(" AND KAI_CODE = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		sql.append(" AND USR_ID = ? ").append("\n");
		paramList.add(param.getInUsrCode());

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * 初期処理（Temp） Temp表示ワークテーブルのデータ消去
	 * 
	 * @param param
	 */
	protected void deleteT_AR0040(AR0040Param param) {
		// Clears the caller's previous summary rows in T_AR0040 using the same three keys.
		// insertT_AR0040 refills exactly this slice at the end of doProcess; without this delete,
		// old and new summaries would sit side by side.
		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(" DELETE FROM T_AR0040 ").append("\n");
		sql.append(" WHERE PRG_ID = ? ").append("\n");
		paramList.add(param.getInProgId());
		sql.append(" AND KAI_CODE = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		sql.append(" AND USR_ID = ? ").append("\n");
		paramList.add(param.getInUsrCode());

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * insert文1
	 * 
	 * @return insert文
	 */
	protected String getInsert() {
		// Column list shared by insertT_AR0040_WORK1, WORK2 and WORK3. Their SELECT lists fill
		// these 28 columns purely by position, so adding or reordering a column here needs the
		// same change in all three SELECTs. TMP_S_IN_KIN and TMP_S_KIN receive the '31' amounts,
		// TMP_K_IN_KIN and TMP_K_KIN the '32' sums, TMP_IN_KIN and TMP_KIN the derived rows of
		// WORK4 and WORK5, and TMP_IN and TMP those of WORK6.
		return " INSERT INTO T_AR0040_WORK ( KAI_CODE, PRG_ID, USR_ID, TMP_DPKLVL"
			+ ", TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME, TMP_DENDATE, TMP_S_DENNO"
			+ ", TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE, TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO"
			+ ", TMP_DATA_KBN, TMP_CUR_CODE, TMP_S_IN_KIN" + ",	TMP_S_KIN, TMP_K_IN_KIN, TMP_K_KIN, TMP_IN_KIN"
			+ ",	TMP_KIN, TMP_IN, TMP, TMP_JIGNAME ) ";
	}

	/**
	 * 内部ワークテーブルへ残高データを格納
	 * 
	 * @param param
	 * @param SQL_WHERE
	 */
	protected void insertT_AR0040_WORK1(AR0040Param param, StringBuilder SQL_WHERE) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(getInsert()).append("\n");
		// These four placeholders come first in the text, so their values are bound first:
		// company, program, user and depth level, the last stored as TMP_DPKLVL.
		sql.append("SELECT ?, ?, ?, ?").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		paramList.add(param.getInDepthLvl());
		// The depth level is also pasted into a column name, so a level of 3 selects d.DPK_LVL_3
		// as TMP_DEP_CODE and joins BMN_MST on it below. The value must therefore form an existing
		// DPK_LVL_n column.
		sql.append(", d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(",	b.DEP_NAME,		z.ZAN_TRI_CODE,		t.TRI_NAME,		").append("\n");
		sql.append("z.ZAN_SEI_DEN_DATE, z.ZAN_SEI_DEN_NO, ").append("\n");
		sql.append(" z.ZAN_SEI_GYO_NO, z.ZAN_SEI_NO, z.ZAN_AR_DATE, ").append("\n");
		sql.append("z.ZAN_KMK_CODE, k.KMK_NAME, ").append("\n");
		sql.append("  z.ZAN_KESI_DEN_DATE, z.ZAN_KESI_DEN_NO, z.ZAN_DATA_KBN, ").append("\n");
		sql.append("z.ZAN_CUR_CODE,	").append("\n");
		// Null amounts are stored as 0. The other six amount columns start at 0 because these rows
		// carry only the slip-side amounts.
		sql.append("CASE WHEN z.ZAN_SEI_IN_KIN IS NULL THEN 0 ELSE z.ZAN_SEI_IN_KIN END, ").append("\n");
		sql.append("CASE WHEN z.ZAN_SEI_KIN IS NULL THEN 0 ELSE z.ZAN_SEI_KIN END,").append("\n");
		sql.append("0,		0,		").append("\n");
		sql.append("0,		0,		0,		0,		t.JIG_NAME	 ").append("\n");
		// Account and customer masters are outer-joined, so a missing master row leaves KMK_NAME,
		// TRI_NAME or JIG_NAME null instead of dropping the balance row. DPK_MST is joined by the
		// comma list and the WHERE, so a balance row whose department has no DPK_MST entry for the
		// given DPK_SSK is dropped.
		sql.append("FROM	AR_ZAN z LEFT OUTER JOIN KMK_MST k ").append("\n");
		sql.append("ON	z.ZAN_KMK_CODE = k.KMK_CODE ").append("\n");
		sql.append("AND	z.KAI_CODE = k.KAI_CODE  ").append("\n");
		sql.append("LEFT OUTER JOIN TRI_MST t ").append("\n");
		sql.append("ON	z.ZAN_TRI_CODE = t.TRI_CODE ").append("\n");
		sql.append("AND	z.KAI_CODE = t.KAI_CODE,").append("\n");
		sql.append("DPK_MST d LEFT OUTER JOIN BMN_MST b ").append("\n");
		sql.append("ON d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(" =	b.DEP_CODE	").append("\n");
		sql.append("AND	d.KAI_CODE = b.KAI_CODE ").append("\n");
		sql.append("WHERE	z.ZAN_DEP_CODE		=	d.DPK_DEP_CODE	").append("\n");
		sql.append("AND	z.KAI_CODE		=	d.KAI_CODE		").append("\n");
		sql.append("AND	d.DPK_SSK		=	?	").append("\n");
		paramList.add(param.getInDPK_SSKCode());						// 部門識別コード
		// Only AR_ZAN rows of category '31' whose slip date is on or before the report date are
		// loaded. TMP_DATA_KBN keeps the '31', which the later '31'/'32' logic depends on.
		sql.append("AND	z.ZAN_DATA_KBN		=	'31'	").append("\n");
		sql.append("AND	z.ZAN_SEI_DEN_DATE	<=	?	").append("\n");
		paramList.add(param.getInDenDate());							// 日付
		sql.append("AND	z.KAI_CODE		=	?	").append("\n");
		paramList.add(param.getInCmpCode());							// 会社コード
		// Adds the optional customer, account, upper-department and department filters plus the
		// depth-level filter. With "zan" the update-category builder is not appended, so SQL_WHERE
		// does not affect this load.
		getSqlWhere("zan", param, SQL_WHERE, paramList, sql);

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * 内部ワークテーブルへ支払(実行)データを格納
	 * 
	 * @param param
	 * @param SQL_WHERE
	 * @param dtmSimeDate
	 */
	protected void insertT_AR0040_WORK2(AR0040Param param, StringBuilder SQL_WHERE, Date dtmSimeDate) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(getInsert()).append("\n");
		sql.append("SELECT  ?, ?, ?, ?").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		paramList.add(param.getInDepthLvl());
		sql.append(", d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(",	b.DEP_NAME,		z.ZAN_TRI_CODE,		t.TRI_NAME,		").append("\n");
		sql.append("z.ZAN_SEI_DEN_DATE, z.ZAN_SEI_DEN_NO, ").append("\n");
		sql.append(" z.ZAN_SEI_GYO_NO, z.ZAN_SEI_NO, z.ZAN_AR_DATE, ").append("\n");
		// Every row from this load gets category '32' whatever its ZAN_DATA_KBN is. Later steps
		// identify these rows only by that literal.
		sql.append("z.ZAN_KMK_CODE,			k.KMK_NAME,			z.ZAN_KESI_DEN_DATE,	z.ZAN_KESI_DEN_NO,	'32',	")
			.append("\n");
		sql.append("z.ZAN_CUR_CODE,	").append("\n");
		sql.append("0,		0,	").append("\n");
		// Slip-side amounts are 0, and the ZAN_KESI amounts are summed per GROUP BY group. For
		// example, two AR_ZAN rows with the same slip and the same ZAN_KESI_DEN_NO holding 3000
		// and 2000 become one '32' row with 5000.
		sql.append("SUM(z.ZAN_KESI_IN_KIN),	SUM(z.ZAN_KESI_KIN),		").append("\n");
		sql.append("0,		0,		0,		0,		t.JIG_NAME	 ").append("\n");
		sql.append("FROM AR_ZAN z  ").append("\n");
		sql.append(" LEFT OUTER JOIN  ").append("\n");
		// Headers from GL_SWK_HDR and AR_SWK_HDR are matched to AR_ZAN by company and
		// ZAN_KESI_DEN_NO. Their only use is the gl.SWK_UPD_KBN test that getUpdKbnCheck may add.
		// Being an outer join, it keeps AR_ZAN rows that have no header.
		sql.append(" (SELECT KAI_CODE,SWK_DEN_NO,SWK_UPD_KBN ").append("\n");
		sql.append(" FROM GL_SWK_HDR ").append("\n");
		sql.append(" UNION ALL ").append("\n");
		sql.append(" SELECT KAI_CODE,SWK_DEN_NO,SWK_UPD_KBN ").append("\n");
		sql.append(" FROM AR_SWK_HDR ) gl ").append("\n");
		sql.append(" ON z.KAI_CODE = gl.KAI_CODE ").append("\n");
		sql.append(" AND z.ZAN_KESI_DEN_NO = gl.SWK_DEN_NO ").append("\n");
		sql.append(" LEFT OUTER JOIN KMK_MST k ").append("\n");
		sql.append("ON	z.ZAN_KMK_CODE = k.KMK_CODE ").append("\n");
		sql.append("AND	z.KAI_CODE = k.KAI_CODE  ").append("\n");
		sql.append("LEFT OUTER JOIN TRI_MST t ").append("\n");
		sql.append("ON	z.ZAN_TRI_CODE = t.TRI_CODE ").append("\n");
		sql.append("AND	z.KAI_CODE = t.KAI_CODE,").append("\n");
		sql.append("DPK_MST d LEFT OUTER JOIN BMN_MST b ").append("\n");
		sql.append("ON d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(" =	b.DEP_CODE	").append("\n");
		sql.append("AND	d.KAI_CODE = b.KAI_CODE ").append("\n");
		sql.append("WHERE	z.ZAN_DEP_CODE		=	d.DPK_DEP_CODE	").append("\n");
		sql.append("AND	z.KAI_CODE		=	d.KAI_CODE		").append("\n");
		sql.append("AND	d.DPK_SSK		=	?	").append("\n");
		paramList.add(param.getInDPK_SSKCode());						// 部門識別コード
		// Rows whose ZAN_KESI_DEN_DATE is null fail this comparison and are not loaded. Rows dated
		// after the report date are not loaded either.
		sql.append("AND	z.ZAN_KESI_DEN_DATE	<=	?	").append("\n");
		paramList.add(param.getInDenDate());							// 日付
		sql.append("AND	z.KAI_CODE		=	?	").append("\n");
		paramList.add(param.getInCmpCode());							// 会社コード
		getSqlWhere("zan", param, SQL_WHERE, paramList, sql);
		// getUpdKbnCheck adds no bind values, so appending it after getSqlWhere keeps paramList
		// aligned. When it returns an IN list, AR_ZAN rows without a matching header have a null
		// gl.SWK_UPD_KBN and are excluded as well.
		sql.append(getUpdKbnCheck(param, dtmSimeDate));					// 更新区分による整合性チェック
		// The grouping column is built from the same depth level as the SELECT list, so the
		// selected department column is also a grouping column.
		sql.append(" GROUP BY	d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(",z.ZAN_DEP_CODE, b.DEP_NAME, z.ZAN_TRI_CODE, t.TRI_NAME, z.ZAN_SEI_DEN_DATE,	").append("\n");
		sql.append(" z.ZAN_SEI_DEN_NO	, z.ZAN_SEI_NO, z.ZAN_AR_DATE,k.KMK_NAME, ").append("\n");
		sql.append(" z.ZAN_KESI_DEN_NO, z.ZAN_SEI_GYO_NO, z.ZAN_KMK_CODE, ").append("\n");
		sql.append(" z.ZAN_KESI_DEN_DATE, z.ZAN_CUR_CODE, z.ZAN_KESI_DEN_DATE, t.JIG_NAME	").append("\n");

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * 内部ワークテーブルへ営業会計(未転記時のみ,転記済時のみ)データを格納
	 * 
	 * @param param
	 * @param SQL_WHERE
	 * @param dtmSimeDate
	 */
	protected void insertT_AR0040_WORK3(AR0040Param param, StringBuilder SQL_WHERE, Date dtmSimeDate) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		sql.append(getInsert()).append("\n");
		sql.append("SELECT ?, ?, ?, ?").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		paramList.add(param.getInDepthLvl());
		sql.append(", d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(",	b.DEP_NAME,	hdr.SWK_TRI_CODE,	t.TRI_NAME,	").append("\n");
		// Stores the constant 1 as TMP_S_GYONO and NULL as TMP_K_DENDATE and TMP_K_DENNO. The same
		// constants repeat in the GROUP BY below.
		sql.append("hdr.SWK_DEN_DATE,	hdr.SWK_DEN_NO,	1,				hdr.SWK_SEI_NO,	hdr.SWK_AR_DATE,	")
			.append("\n");
		sql.append("hdr.SWK_KMK_CODE,	k.KMK_NAME,	NULL,				NULL,		hdr.SWK_DATA_KBN,	").append("\n");
		sql.append("hdr.SWK_CUR_CODE,	").append("\n");
		// Header amounts go into the slip-side columns and are summed, so several headers that
		// share all grouped columns become one '31' row.
		sql.append("SUM(hdr.SWK_IN_KIN),	SUM(hdr.SWK_KIN),	").append("\n");
		sql.append("0,		0,		").append("\n");
		sql.append("0,		0,		0,		0,		t.JIG_NAME	").append("\n");
		sql.append("FROM	AR_SWK_HDR hdr  LEFT OUTER JOIN KMK_MST k  	").append("\n");
		sql.append("ON	hdr.SWK_KMK_CODE	=	k.KMK_CODE ").append("\n");
		sql.append("AND	hdr.KAI_CODE		=	k.KAI_CODE ").append("\n");
		sql.append("LEFT OUTER JOIN TRI_MST t ").append("\n");
		sql.append("ON	hdr.SWK_TRI_CODE =	t.TRI_CODE ").append("\n");
		sql.append("AND	hdr.KAI_CODE =	t.KAI_CODE, ").append("\n");
		sql.append("DPK_MST d LEFT OUTER JOIN BMN_MST b ").append("\n");
		sql.append("ON d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(" =	b.DEP_CODE	").append("\n");
		sql.append("AND	d.KAI_CODE = b.KAI_CODE ").append("\n");
		sql.append("WHERE hdr.SWK_DEP_CODE	=	d.DPK_DEP_CODE	").append("\n");
		sql.append("AND	hdr.KAI_CODE		=	d.KAI_CODE	").append("\n");
		sql.append("AND	d.DPK_SSK		=	?	").append("\n");
		paramList.add(param.getInDPK_SSKCode());						// 部門識別コード
		// Only category '31' headers are taken, giving rows of the same category as the balance
		// rows from insertT_AR0040_WORK1.
		sql.append("AND	hdr.SWK_DATA_KBN=	'31'	").append("\n");
		sql.append("AND	hdr.SWK_DEN_DATE	<=	?	").append("\n");
		paramList.add(param.getInDenDate());							// 日付
		// Together with the upper bound above, headers dated from the close date through the
		// report date are read, both ends inclusive. A header dated exactly on the close date is
		// included.
		sql.append("AND	hdr.SWK_DEN_DATE	>=	?	").append("\n");
		paramList.add(dtmSimeDate);										// 前回の締め日付
		sql.append("AND	hdr.KAI_CODE		=	?	").append("\n");
		paramList.add(param.getInCmpCode());							// 会社コード
		// With "swk", getSqlWhere also appends the SWK_UPD_KBN condition that getCheck placed in
		// SQL_WHERE. That text has no placeholders.
		getSqlWhere("swk", param, SQL_WHERE, paramList, sql);
		sql.append(" GROUP BY	d.DPK_LVL_").append(param.getInDepthLvl()).append("\n");
		sql.append(",hdr.SWK_DEP_CODE, b.DEP_NAME, hdr.SWK_TRI_CODE, t.TRI_NAME, hdr.SWK_DEN_DATE, ").append("\n");
		sql.append(" hdr.SWK_DEN_NO, hdr.SWK_SEI_NO,").append("\n");
		sql.append("hdr.SWK_AR_DATE,k.KMK_NAME, NULL,1 , hdr.SWK_KMK_CODE, ").append("\n");
		sql.append(" hdr.SWK_DATA_KBN, NULL, hdr.SWK_CUR_CODE, NULL, t.JIG_NAME ").append("\n");

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * 指定日付の月初より前に消し込まれ、残高が0円になった伝票を内部ワークテーブルから削除
	 * 
	 * @param param
	 */
	protected void deleteT_AR0040_WORK2(AR0040Param param) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		// Runs after all three loads and before any derived rows exist. At this point TMP_S_KIN
		// holds only the '31' amounts and TMP_K_KIN only the '32' sums.
		sql.append(" DELETE FROM T_AR0040_WORK a").append("\n");
		sql.append(" WHERE ").append("\n");
		// The outer delete is limited by program and user. The subquery ties each candidate row to
		// rows of the same company, program and user.
		sql.append(" a.PRG_ID = ? ").append("\n");
		paramList.add(param.getInProgId());
		sql.append(" AND a.USR_ID = ? ").append("\n");
		paramList.add(param.getInUsrCode());
		// Whole slips are deleted, identified by slip date and slip number. Every work row with
		// that pair goes, including rows whose own TMP_K_DENDATE is on or after the cutoff.
		sql.append(" AND (a.TMP_DENDATE,a.TMP_S_DENNO) IN ").append("\n");
		sql.append(" (SELECT b.TMP_DENDATE,b.TMP_S_DENNO ").append("\n");
		sql.append(" FROM T_AR0040_WORK b ").append("\n");
		sql.append(" WHERE b.KAI_CODE = a.KAI_CODE ").append("\n");
		sql.append(" AND   b.PRG_ID = a.PRG_ID ").append("\n");
		sql.append(" AND   b.USR_ID = a.USR_ID ").append("\n");
		// Only rows with no TMP_K_DENDATE, or one before the cutoff, count toward the sums.
		// Example: a '31' row with null date and TMP_S_KIN 10000 plus a '32' row with TMP_K_KIN
		// 10000 dated before the cutoff gives 10000 - 10000 = 0, so the slip is removed. If the
		// '32' row is dated on or after the cutoff, it is left out, 10000 remains, and the slip
		// stays.
		sql.append(" AND  (b.TMP_K_DENDATE < ? ").append("\n");
		sql.append(" or b.TMP_K_DENDATE IS NULL)").append("\n");
		// The cutoff is the date DateUtil.getFirstDate derives from the report date, converted to
		// a Timestamp for binding.
		paramList.add(DateUtil.toTimestamp(DateUtil.getFirstDate(param.getInDenDate())));
		sql.append(" GROUP BY b.TMP_DENDATE, b.TMP_S_DENNO ").append("\n");
		sql.append(" HAVING SUM(AvoidNull(b.TMP_S_KIN,0)) - SUM(AvoidNull(b.TMP_K_KIN,0)) = 0 ) ").append("\n");

		DBUtil.execute(sql.toString(), paramList);

	}

	/**
	 * 内部ワークテーブルへ消込データを格納
	 * 
	 * @param param
	 */
	protected void insertT_AR0040_WORK4(AR0040Param param) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		// Adds one derived '32' row per slip line, placed on that line's latest '32' row and
		// carrying minus the running total of its '32' amounts. Example: '32' rows of 3000 on the
		// 5th and 2000 on the 20th for the same slip give a single row keyed to the 20th with
		// TMP_KIN of -5000.
		sql.append("INSERT INTO T_AR0040_WORK ( ").append("\n");
		sql.append("KAI_CODE,		PRG_ID,			USR_ID, ").append("\n");
		sql.append("TMP_DPKLVL,		TMP_DEP_CODE,		TMP_DEP_NAME,		TMP_TRI_CODE,		TMP_TRI_NAME, ")
			.append("\n");
		sql.append("TMP_DENDATE,		TMP_S_DENNO,		TMP_S_GYONO,		TMP_SEI_NO,		TMP_AR_DATE, ")
			.append("\n");
		sql.append("TMP_KMK_CODE,		TMP_KMK_NAME,		TMP_K_DENDATE,		TMP_K_DENNO,		TMP_DATA_KBN, ")
			.append("\n");
		sql.append("TMP_CUR_CODE, ").append("\n");
		sql.append("TMP_S_IN_KIN,		TMP_S_KIN,		TMP_K_IN_KIN,		TMP_K_KIN, ").append("\n");
		sql.append("TMP_IN_KIN,		TMP_KIN, ").append("\n");
		sql.append("TMP_IN,			TMP,			TMP_JIGNAME	) ").append("\n");
		sql.append("SELECT ").append("\n");
		sql.append("tmp2.KAI_CODE,		tmp2.PRG_ID,	 	tmp2.USR_ID, ").append("\n");
		sql.append("tmp2.TMP_DPKLVL,	tmp2.TMP_DEP_CODE,	").append("\n");
		sql.append("tmp2.TMP_DEP_NAME,	tmp2.TMP_TRI_CODE,	tmp2.TMP_TRI_NAME, ").append("\n");
		sql.append("tmp2.TMP_DENDATE,	tmp2.TMP_S_DENNO,	").append("\n");
		sql.append("tmp2.TMP_S_GYONO,	tmp2.TMP_SEI_NO,	tmp2.TMP_AR_DATE, ").append("\n");
		sql.append("tmp2.TMP_KMK_CODE,	tmp2.TMP_KMK_NAME,	").append("\n");
		sql.append("tmp1.TMP_K_DENDATE,	tmp1.TMP_K_DENNO,	tmp2.TMP_DATA_KBN, ").append("\n");
		sql.append("tmp2.TMP_CUR_CODE, ").append("\n");
		sql.append("0,			0,			0,			0, ").append("\n");
		// tmp2 supplies the amounts: all '32' rows of the same slip whose date and number are not
		// later than tmp1's, summed and negated. The four slip and '32' amount columns of the new
		// row stay 0.
		sql.append("SUM(tmp2.TMP_K_IN_KIN)*-1,    			SUM(tmp2.TMP_K_KIN)*-1, ").append("\n");
		sql.append("0,			0,			tmp2.TMP_JIGNAME ").append("\n");
		sql.append("FROM ").append("\n");
		sql.append("(SELECT * FROM T_AR0040_WORK WHERE TMP_DATA_KBN = '32') tmp2, ").append("\n");
		sql.append("(SELECT * FROM T_AR0040_WORK WHERE TMP_DATA_KBN = '32') tmp1 ").append("\n");
		sql.append("WHERE ").append("\n");
		sql.append("tmp2.KAI_CODE = tmp1.KAI_CODE AND ").append("\n");
		sql.append("tmp2.PRG_ID = tmp1.PRG_ID AND ").append("\n");
		sql.append("tmp2.USR_ID = tmp1.USR_ID AND ").append("\n");
		sql.append("tmp2.TMP_DEP_CODE = tmp1.TMP_DEP_CODE 		AND ").append("\n");
		sql.append("tmp2.TMP_TRI_CODE = tmp1.TMP_TRI_CODE 		AND ").append("\n");
		sql.append("tmp2.TMP_KMK_CODE = tmp1.TMP_KMK_CODE 		AND ").append("\n");
		// Invoice numbers are compared null-safely, because = alone is never true for two nulls.
		// The same pattern recurs in the later self-joins.
		sql.append("((tmp1.TMP_SEI_NO IS NULL AND tmp2.TMP_SEI_NO IS NULL) ").append("\n");
		sql.append("OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) AND ").append("\n");
		sql.append("tmp2.TMP_DENDATE = tmp1.TMP_DENDATE 		AND ").append("\n");
		sql.append("tmp2.TMP_S_DENNO = tmp1.TMP_S_DENNO         	AND ").append("\n");
		sql.append("tmp2.TMP_DATA_KBN = tmp1.TMP_DATA_KBN 		AND ").append("\n");
		// Orders '32' rows by date and then by number. Equal pairs qualify, so tmp1 always
		// includes its own amount in the total.
		sql.append("(tmp2.TMP_K_DENDATE < tmp1.TMP_K_DENDATE OR (tmp2.TMP_K_DENDATE = ").append("\n");
		sql.append("tmp1.TMP_K_DENDATE AND tmp2.TMP_K_DENNO <= tmp1.TMP_K_DENNO)) AND ").append("\n");
		sql.append("tmp2.KAI_CODE = ? AND ").append("\n");
		paramList.add(param.getInCmpCode());
		sql.append("tmp2.PRG_ID = ? AND ").append("\n");
		paramList.add(param.getInProgId());
		sql.append("tmp2.USR_ID = ? AND ").append("\n");
		paramList.add(param.getInUsrCode());
		// The EXISTS keeps only tmp1 rows that are the latest entry of their slip line, so each
		// running total is written once, at its full value.
		sql.append("EXISTS (SELECT tmp3.KAI_CODE FROM ").append("\n");
		sql.append("(SELECT ").append("\n");
		sql.append("tmp.KAI_CODE,		tmp.PRG_ID,		tmp.USR_ID, ").append("\n");
		sql.append("tmp.TMP_DPKLVL, 	tmp.TMP_DEP_CODE,	tmp.TMP_TRI_CODE, ").append("\n");
		sql.append("tmp.TMP_DENDATE,	tmp.TMP_S_DENNO,	tmp.TMP_S_GYONO, ").append("\n");
		sql.append("tmp.TMP_SEI_NO,		tmp.TMP_AR_DATE,        tmp.TMP_KMK_CODE, ").append("\n");
		sql.append("tmp.TMP_CUR_CODE, ").append("\n");
		// tmp3 builds one key per slip line from the highest category followed by the highest
		// 'YYYYMMDD' date plus number among qualifying rows; the two maxima are taken separately.
		// Function names carry the ServerConfig.getTableSpaceName() prefix. Because '32' sorts
		// above '31', a line with any qualifying '32' row gets a key starting with '32'.
		sql.append(ServerConfig.getTableSpaceName()).append("CONCAT(MAX(tmp.TMP_DATA_KBN), ").append("\n");
		sql.append("MAX(").append(ServerConfig.getTableSpaceName()).append("CONCAT(").append(ServerConfig
			.getTableSpaceName()).append("TODATESTRING(tmp.TMP_K_DENDATE,'YYYYMMDD'), ").append("\n");
		sql.append(" tmp.TMP_K_DENNO))) AS TMP_K_DEN ").append("\n");
		sql.append("FROM   	T_AR0040_WORK tmp ").append("\n");
		// A row qualifies only if its in-amount is nonzero: TMP_S_IN_KIN for '31' rows,
		// TMP_K_IN_KIN otherwise. For example, a '32' row whose TMP_K_IN_KIN is 0 can never be the
		// latest entry.
		sql.append("WHERE CASE tmp.TMP_DATA_KBN WHEN '31' ").append("\n");
		sql.append("THEN tmp.TMP_S_IN_KIN ELSE tmp.TMP_K_IN_KIN END <> 0 AND ").append("\n");
		sql.append("tmp.KAI_CODE = ? 	AND ").append("\n");
		paramList.add(param.getInCmpCode());
		sql.append("tmp.PRG_ID = ? 		AND ").append("\n");
		paramList.add(param.getInProgId());
		sql.append("tmp.USR_ID = ? ").append("\n");
		paramList.add(param.getInUsrCode());
		sql.append("GROUP BY ").append("\n");
		sql.append("tmp.KAI_CODE,		tmp.PRG_ID,		tmp.USR_ID, ").append("\n");
		sql.append("tmp.TMP_DPKLVL, 	tmp.TMP_DEP_CODE,	tmp.TMP_TRI_CODE, ").append("\n");
		sql.append("tmp.TMP_DENDATE,	tmp.TMP_S_DENNO,	tmp.TMP_S_GYONO, ").append("\n");
		sql.append("tmp.TMP_SEI_NO,		tmp.TMP_AR_DATE,        tmp.TMP_KMK_CODE, ").append("\n");
		sql.append("tmp.TMP_CUR_CODE ").append("\n");
		sql.append(") tmp3 ").append("\n");
		sql.append("WHERE ").append("\n");
		sql.append("tmp1.KAI_CODE = tmp3.KAI_CODE AND ").append("\n");
		sql.append("tmp1.PRG_ID = tmp3.PRG_ID AND ").append("\n");
		sql.append("tmp1.USR_ID = tmp3.USR_ID AND ").append("\n");
		sql.append("tmp1.TMP_DPKLVL = tmp3.TMP_DPKLVL AND ").append("\n");
		sql.append("tmp1.TMP_DEP_CODE = tmp3.TMP_DEP_CODE AND ").append("\n");
		sql.append("tmp1.TMP_TRI_CODE = tmp3.TMP_TRI_CODE AND ").append("\n");
		sql.append("tmp1.TMP_DENDATE = tmp3.TMP_DENDATE AND ").append("\n");
		sql.append("tmp1.TMP_S_DENNO = tmp3.TMP_S_DENNO AND ").append("\n");
		sql.append("tmp1.TMP_S_GYONO = tmp3.TMP_S_GYONO AND ").append("\n");
		sql.append(" ( ( tmp1.TMP_SEI_NO IS NULL AND tmp3.TMP_SEI_NO IS NULL) OR ").append("\n");
		sql.append("(tmp1.TMP_SEI_NO = tmp3.TMP_SEI_NO)) AND ").append("\n");
		sql.append("tmp1.TMP_AR_DATE = tmp3.TMP_AR_DATE AND ").append("\n");
		sql.append("tmp1.TMP_KMK_CODE = tmp3.TMP_KMK_CODE AND ").append("\n");
		sql.append("tmp1.TMP_CUR_CODE = tmp3.TMP_CUR_CODE AND ").append("\n");
		// tmp1 must reproduce that key exactly. Because tmp1 is always a '32' row, this holds only
		// for the one carrying the line's highest date and number.
		sql.append(ServerConfig.getTableSpaceName()).append("CONCAT(tmp1.TMP_DATA_KBN,").append(
			ServerConfig.getTableSpaceName()).append("CONCAT(").append(ServerConfig.getTableSpaceName()).append(
			"TODATESTRING(tmp1.TMP_K_DENDATE,'YYYYMMDD'), ").append("\n");
		sql.append("tmp1.TMP_K_DENNO)) = tmp3.TMP_K_DEN AND ").append("\n");
		sql.append("CASE tmp1.TMP_DATA_KBN WHEN '31' ").append("\n");
		sql.append("THEN tmp1.TMP_S_IN_KIN ELSE tmp1.TMP_K_IN_KIN END <> 0) ").append("\n");
		// Grouping includes tmp1's date and number, so each latest tmp1 row yields its own output
		// row.
		sql.append("GROUP BY ").append("\n");
		sql.append("tmp2.KAI_CODE,		tmp2.PRG_ID,		tmp2.USR_ID, ").append("\n");
		sql.append("tmp2.TMP_DPKLVL,	tmp2.TMP_DEP_CODE,	").append("\n");
		sql.append("tmp2.TMP_DEP_NAME,	tmp2.TMP_TRI_CODE,	tmp2.TMP_TRI_NAME, ").append("\n");
		sql.append("tmp2.TMP_KMK_CODE,	tmp2.TMP_KMK_NAME,	").append("\n");
		sql.append("tmp2.TMP_DENDATE,	tmp2.TMP_S_DENNO,	tmp2.TMP_S_GYONO, ").append("\n");
		sql.append("tmp2.TMP_SEI_NO,	tmp2.TMP_AR_DATE,	").append("\n");
		sql.append("tmp2.TMP_KMK_CODE,	tmp2.TMP_KMK_NAME,	tmp1.TMP_K_DENDATE, ").append("\n");
		sql.append("tmp1.TMP_K_DENNO,	tmp2.TMP_DATA_KBN,	tmp2.TMP_CUR_CODE,	tmp2.TMP_JIGNAME ").append("\n");

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * 表示ワークテーブルへ実行データを格納
	 * 
	 * @param param
	 */
	protected void insertT_AR0040_WORK5(AR0040Param param) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		// Adds a derived row per '31' row that copies its slip amounts into TMP_IN_KIN and
		// TMP_KIN. Together with WORK4's negative totals, the final SUM gives what remains.
		// Example: a 10000 slip with '32' totals of 5000 ends with +10000 and -5000 under the same
		// '32' date and number, which sum to 5000 when the other descriptor columns agree.
		sql.append("INSERT INTO T_AR0040_WORK ").append("\n");
		sql.append("(KAI_CODE, PRG_ID, USR_ID, TMP_DPKLVL, ").append("\n");
		sql.append("TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME, ").append("\n");
		sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, ").append("\n");
		sql.append("TMP_SEI_NO, TMP_AR_DATE, TMP_KMK_CODE, TMP_KMK_NAME, ").append("\n");
		sql.append("TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN, ").append("\n");
		sql.append("TMP_CUR_CODE, TMP_S_IN_KIN, TMP_S_KIN, TMP_K_IN_KIN, ").append("\n");
		sql.append("TMP_K_KIN, TMP_IN_KIN, TMP_KIN, TMP_IN, TMP, TMP_JIGNAME) ").append("\n");
		sql.append("SELECT tmp1.KAI_CODE, tmp1.PRG_ID, tmp1.USR_ID, ").append("\n");
		sql.append("tmp1.TMP_DPKLVL, tmp1.TMP_DEP_CODE, tmp1.TMP_DEP_NAME, ").append("\n");
		sql.append("tmp1.TMP_TRI_CODE, tmp1.TMP_TRI_NAME, ").append("\n");
		sql.append("tmp1.TMP_DENDATE, tmp1.TMP_S_DENNO, tmp1.TMP_S_GYONO, ").append("\n");
		sql.append("tmp1.TMP_SEI_NO, tmp1.TMP_AR_DATE, ").append("\n");
		sql.append("tmp1.TMP_KMK_CODE, tmp1.TMP_KMK_NAME, tmp2.TMP_K_DENDATE, ").append("\n");
		sql.append("tmp2.TMP_K_DENNO, tmp2.TMP_DATA_KBN, ").append("\n");
		// The copy keeps 0 in the four slip and '32' amount columns, so it never changes the
		// totals those columns already hold.
		sql.append("tmp1.TMP_CUR_CODE, 0, 0, 0, 0, tmp1.TMP_S_IN_KIN, ").append("\n");
		sql.append("tmp1.TMP_S_KIN, 0, 0, tmp1.TMP_JIGNAME ").append("\n");
		// First branch: '31' rows joined to '32' rows of the same slip. The new row takes the '32'
		// row's date, number and category.
		sql.append("FROM (SELECT * FROM T_AR0040_WORK WHERE TMP_DATA_KBN = '31') tmp1 ").append("\n");
		sql.append("INNER JOIN (SELECT * FROM T_AR0040_WORK ").append("\n");
		sql.append("WHERE TMP_DATA_KBN = '32') tmp2 ON tmp1.KAI_CODE = tmp2.KAI_CODE ").append("\n");
		sql.append("AND tmp1.PRG_ID = tmp2.PRG_ID ").append("\n");
		sql.append("AND tmp1.USR_ID = tmp2.USR_ID ").append("\n");
		sql.append("AND tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE ").append("\n");
		sql.append("AND tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE ").append("\n");
		sql.append("AND tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE ").append("\n");
		sql.append(" AND ( ( tmp1.TMP_SEI_NO IS NULL AND tmp2.TMP_SEI_NO IS NULL) ").append("\n");
		sql.append(" OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) ").append("\n");
		sql.append("AND tmp1.TMP_DENDATE = tmp2.TMP_DENDATE  ").append("\n");
		sql.append("AND tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO ").append("\n");
		sql.append("WHERE tmp1.KAI_CODE = ? AND tmp1.PRG_ID = ? AND tmp1.USR_ID = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		// This EXISTS repeats the join condition under its own tmp2 alias. The next EXISTS, which
		// sits outside it, refers to the joined '32' row.
		sql.append("AND EXISTS (SELECT tmp2.KAI_CODE ").append("\n");
		sql.append("FROM T_AR0040_WORK tmp2 ").append("\n");
		sql.append("WHERE tmp1.KAI_CODE = tmp2.KAI_CODE ").append("\n");
		sql.append("AND tmp1.PRG_ID = tmp2.PRG_ID ").append("\n");
		sql.append("AND tmp1.USR_ID = tmp2.USR_ID ").append("\n");
		sql.append("AND tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE ").append("\n");
		sql.append("AND tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE ").append("\n");
		sql.append("AND tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE ").append("\n");
		sql.append(" AND ( ( tmp1.TMP_SEI_NO IS NULL AND tmp2.TMP_SEI_NO IS NULL) ").append("\n");
		sql.append(" OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) ").append("\n");
		sql.append("AND tmp1.TMP_DENDATE = tmp2.TMP_DENDATE  ").append("\n");
		sql.append("AND tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO  ").append("\n");
		sql.append("AND tmp2.TMP_DATA_KBN = '32') ").append("\n");
		// Restricts the join to '32' rows that are the latest entry of their slip line, using the
		// same key as insertT_AR0040_WORK4. A '31' row is therefore copied once per latest row,
		// not once per '32' row.
		sql.append("AND EXISTS ").append("\n");
		sql.append("(SELECT tmp3.KAI_CODE ").append("\n");
		sql.append("FROM (SELECT tmp.KAI_CODE, tmp.PRG_ID, ").append("\n");
		sql.append("tmp.USR_ID, tmp.TMP_DPKLVL, tmp.TMP_DEP_CODE, tmp.TMP_TRI_CODE, ").append("\n");
		sql.append("tmp.TMP_DENDATE, tmp.TMP_S_DENNO, ").append("\n");
		sql.append("tmp.TMP_S_GYONO, tmp.TMP_SEI_NO, tmp.TMP_AR_DATE, ").append("\n");
		sql.append("tmp.TMP_KMK_CODE, tmp.TMP_CUR_CODE, ").append("\n");
		sql.append(ServerConfig.getTableSpaceName()).append("CONCAT(MAX(tmp.TMP_DATA_KBN), ").append("\n");
		sql.append("MAX(").append(ServerConfig.getTableSpaceName()).append("CONCAT(").append(ServerConfig
			.getTableSpaceName()).append("TODATESTRING(tmp.TMP_K_DENDATE,'YYYYMMDD'), ").append("\n");
		sql.append(" tmp.TMP_K_DENNO))) AS TMP_K_DEN ").append("\n");
		sql.append("FROM T_AR0040_WORK tmp ").append("\n");
		sql.append("WHERE  CASE tmp.TMP_DATA_KBN WHEN '31' ").append("\n");
		sql.append("THEN tmp.TMP_S_IN_KIN ELSE tmp.TMP_K_IN_KIN END <> 0 ").append("\n");
		sql.append("AND tmp.KAI_CODE = ? AND tmp.PRG_ID = ? AND tmp.USR_ID = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		sql.append("GROUP BY tmp.KAI_CODE, tmp.PRG_ID, tmp.USR_ID, ").append("\n");
		sql.append("tmp.TMP_DPKLVL, tmp.TMP_DEP_CODE, tmp.TMP_TRI_CODE, ").append("\n");
		sql.append("tmp.TMP_DENDATE, tmp.TMP_S_DENNO, ").append("\n");
		sql.append("tmp.TMP_S_GYONO, tmp.TMP_SEI_NO, tmp.TMP_AR_DATE, ").append("\n");
		sql.append("tmp.TMP_KMK_CODE, tmp.TMP_CUR_CODE) tmp3 ").append("\n");
		sql.append("WHERE tmp2.KAI_CODE = tmp3.KAI_CODE ").append("\n");
		sql.append("AND tmp2.PRG_ID = tmp3.PRG_ID ").append("\n");
		sql.append("AND tmp2.USR_ID = tmp3.USR_ID ").append("\n");
		sql.append("AND tmp2.TMP_DPKLVL = tmp3.TMP_DPKLVL ").append("\n");
		sql.append("AND tmp2.TMP_DEP_CODE = tmp3.TMP_DEP_CODE ").append("\n");
		sql.append("AND tmp2.TMP_TRI_CODE = tmp3.TMP_TRI_CODE ").append("\n");
		sql.append("AND tmp2.TMP_DENDATE = tmp3.TMP_DENDATE ").append("\n");
		sql.append("AND tmp2.TMP_S_DENNO = tmp3.TMP_S_DENNO ").append("\n");
		sql.append("AND tmp2.TMP_S_GYONO = tmp3.TMP_S_GYONO ").append("\n");
		sql.append(" AND ( ( tmp2.TMP_SEI_NO IS NULL AND tmp3.TMP_SEI_NO IS NULL) ").append("\n");
		sql.append(" OR (tmp2.TMP_SEI_NO = tmp3.TMP_SEI_NO)) ").append("\n");
		sql.append("AND tmp2.TMP_AR_DATE = tmp3.TMP_AR_DATE  ").append("\n");
		sql.append("AND tmp2.TMP_KMK_CODE = tmp3.TMP_KMK_CODE  ").append("\n");
		sql.append("AND tmp2.TMP_CUR_CODE = tmp3.TMP_CUR_CODE  ").append("\n");
		sql.append("AND ").append(ServerConfig.getTableSpaceName()).append("CONCAT(tmp2.TMP_DATA_KBN,").append(
			ServerConfig.getTableSpaceName()).append("CONCAT(").append(ServerConfig.getTableSpaceName()).append(
			"TODATESTRING(tmp2.TMP_K_DENDATE,'YYYYMMDD'), ").append("\n");
		sql.append("tmp2.TMP_K_DENNO)) = tmp3.TMP_K_DEN AND ").append("\n");
		sql.append("CASE tmp2.TMP_DATA_KBN WHEN '31' ").append("\n");
		sql.append("THEN tmp2.TMP_S_IN_KIN ELSE tmp2.TMP_K_IN_KIN END <> 0) ").append("\n");
		// Second branch: rows of slips that have no '32' row at all are copied with their own
		// date, number and category, so these slips also gain TMP_IN_KIN and TMP_KIN values.
		sql.append("UNION ALL ").append("\n");
		sql.append("SELECT tmp1.KAI_CODE, tmp1.PRG_ID, tmp1.USR_ID, ").append("\n");
		sql.append("tmp1.TMP_DPKLVL, tmp1.TMP_DEP_CODE, tmp1.TMP_DEP_NAME, ").append("\n");
		sql.append("tmp1.TMP_TRI_CODE, tmp1.TMP_TRI_NAME, ").append("\n");
		sql.append("tmp1.TMP_DENDATE, tmp1.TMP_S_DENNO, tmp1.TMP_S_GYONO, ").append("\n");
		sql.append("tmp1.TMP_SEI_NO, tmp1.TMP_AR_DATE, ").append("\n");
		sql.append("tmp1.TMP_KMK_CODE, tmp1.TMP_KMK_NAME, tmp1.TMP_K_DENDATE, ").append("\n");
		sql.append("tmp1.TMP_K_DENNO, tmp1.TMP_DATA_KBN, ").append("\n");
		sql.append("tmp1.TMP_CUR_CODE, 0, 0, 0, 0, tmp1.TMP_S_IN_KIN, ").append("\n");
		sql.append("tmp1.TMP_S_KIN, 0, 0, tmp1.TMP_JIGNAME ").append("\n");
		sql.append("FROM T_AR0040_WORK tmp1 ").append("\n");
		sql.append("WHERE tmp1.KAI_CODE = ? AND tmp1.PRG_ID = ? AND tmp1.USR_ID = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		// No category filter applies to tmp1 here. The NOT EXISTS alone decides, matching on
		// department, customer, account, invoice number, slip date and slip number.
		sql.append("AND NOT EXISTS ").append("\n");
		sql.append("(SELECT tmp2.KAI_CODE ").append("\n");
		sql.append("FROM T_AR0040_WORK tmp2 ").append("\n");
		sql.append("WHERE tmp1.KAI_CODE = tmp2.KAI_CODE ").append("\n");
		sql.append("AND tmp1.PRG_ID = tmp2.PRG_ID ").append("\n");
		sql.append("AND tmp1.USR_ID = tmp2.USR_ID ").append("\n");
		sql.append("AND tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE ").append("\n");
		sql.append("AND tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE ").append("\n");
		sql.append("AND tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE ").append("\n");
		sql.append(" AND ( ( tmp1.TMP_SEI_NO IS NULL AND tmp2.TMP_SEI_NO IS NULL) ").append("\n");
		sql.append(" OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) ").append("\n");
		sql.append("AND tmp1.TMP_DENDATE = tmp2.TMP_DENDATE  ").append("\n");
		sql.append("AND tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO  ").append("\n");
		sql.append("AND tmp2.TMP_DATA_KBN = '32') ").append("\n");

		DBUtil.execute(sql.toString(), paramList);

	}

	/**
	 * 表示ワークテーブルへ残高データを格納
	 * 
	 * @param param
	 */
	protected void insertT_AR0040_WORK6(AR0040Param param) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		// Adds rows whose only amounts are TMP_IN and TMP. They are copied from rows that sit on
		// the latest key of their slip line and have a nonzero in-amount.
		sql.append("INSERT INTO T_AR0040_WORK ").append("\n");
		sql.append("(KAI_CODE, PRG_ID, USR_ID, TMP_DPKLVL, TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, ")
			.append("\n");
		sql.append("TMP_TRI_NAME, TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, ").append("\n");
		sql.append("TMP_AR_DATE, TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN, ").append(
			"\n");
		sql.append("TMP_CUR_CODE, TMP_S_IN_KIN, TMP_S_KIN, TMP_K_IN_KIN, TMP_K_KIN, ").append("\n");
		sql.append("TMP_IN_KIN, TMP_KIN, TMP_IN, TMP, TMP_JIGNAME) ").append("\n");
		sql.append("SELECT tmp1.KAI_CODE, tmp1.PRG_ID, tmp1.USR_ID, tmp1.TMP_DPKLVL, ").append("\n");
		sql.append("tmp1.TMP_DEP_CODE, tmp1.TMP_DEP_NAME, tmp1.TMP_TRI_CODE, ").append("\n");
		sql.append("tmp1.TMP_TRI_NAME, tmp1.TMP_DENDATE, tmp1.TMP_S_DENNO, ").append("\n");
		sql.append("tmp1.TMP_S_GYONO, tmp1.TMP_SEI_NO, tmp1.TMP_AR_DATE, ").append("\n");
		sql.append("tmp1.TMP_KMK_CODE, tmp1.TMP_KMK_NAME, tmp1.TMP_K_DENDATE, ").append("\n");
		sql.append("tmp1.TMP_K_DENNO, tmp1.TMP_DATA_KBN, tmp1.TMP_CUR_CODE, ").append("\n");
		// The six amount columns before TMP_IN and TMP are written as 0.
		sql.append("0, 0, 0, 0, 0, 0, ").append("\n");
		// '31' rows use their slip amounts and other rows use the derived TMP_IN_KIN and TMP_KIN;
		// a TMP_AR_DATE on or after the report date gives 0. Example: latest rows with TMP_KIN
		// 10000 and -5000, both with TMP_AR_DATE before the report date, put 10000 and -5000 into
		// TMP, which sum to 5000. With TMP_AR_DATE equal to the report date, both give 0.
		sql.append("CASE WHEN tmp1.TMP_AR_DATE < ? THEN ").append("\n");
		paramList.add(param.getInDenDate());							// 日付
		sql.append("CASE tmp1.TMP_DATA_KBN ").append("\n");
		sql.append("WHEN '31' THEN tmp1.TMP_S_IN_KIN ").append("\n");
		sql.append("ELSE tmp1.TMP_IN_KIN ").append("\n");
		sql.append("END ELSE 0 END, ").append("\n");
		// The report date is bound a second time because the placeholder appears again.
		sql.append("CASE WHEN tmp1.TMP_AR_DATE < ? THEN ").append("\n");
		paramList.add(param.getInDenDate());							// 日付
		sql.append("CASE tmp1.TMP_DATA_KBN ").append("\n");
		sql.append("WHEN '31' THEN tmp1.TMP_S_KIN ").append("\n");
		sql.append("ELSE tmp1.TMP_KIN ").append("\n");
		sql.append("END ELSE 0 END, ").append("\n");
		sql.append("tmp1.TMP_JIGNAME ").append("\n");
		// tmp2 groups rows the same way as in the previous two steps, except that the nonzero test
		// reads TMP_IN_KIN instead of TMP_K_IN_KIN. It therefore picks up the derived rows written
		// by insertT_AR0040_WORK4 and WORK5.
		sql.append("FROM T_AR0040_WORK tmp1, ").append("\n");
		sql.append("(SELECT tmp.KAI_CODE, tmp.PRG_ID, tmp.USR_ID, tmp.TMP_DPKLVL, tmp.TMP_DEP_CODE, ").append("\n");
		sql.append("tmp.TMP_TRI_CODE, tmp.TMP_DENDATE, tmp.TMP_S_DENNO, ").append("\n");
		sql.append("tmp.TMP_S_GYONO, tmp.TMP_SEI_NO,  tmp.TMP_AR_DATE, ").append("\n");
		sql.append("tmp.TMP_KMK_CODE, tmp.TMP_CUR_CODE, ").append("\n");
		sql.append(ServerConfig.getTableSpaceName()).append("CONCAT(MAX(tmp.TMP_DATA_KBN), ").append("\n");
		sql.append("MAX(").append(ServerConfig.getTableSpaceName()).append("CONCAT(").append(ServerConfig
			.getTableSpaceName()).append("TODATESTRING(tmp.TMP_K_DENDATE,'YYYYMMDD'), ").append("\n");
		sql.append(" tmp.TMP_K_DENNO))) AS TMP_K_DEN ").append("\n");
		sql.append("FROM T_AR0040_WORK tmp ").append("\n");
		sql.append("WHERE CASE tmp.TMP_DATA_KBN WHEN '31' ").append("\n");
		sql.append("THEN tmp.TMP_S_IN_KIN ELSE tmp.TMP_IN_KIN END <> 0 ").append("\n");
		sql.append("AND tmp.KAI_CODE = ? AND tmp.PRG_ID = ? AND tmp.USR_ID = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		sql.append("GROUP BY tmp.KAI_CODE, tmp.PRG_ID, tmp.USR_ID, tmp.TMP_DPKLVL, ").append("\n");
		sql.append("tmp.TMP_DEP_CODE, tmp.TMP_TRI_CODE, tmp.TMP_DENDATE, ").append("\n");
		sql.append("tmp.TMP_S_DENNO, tmp.TMP_S_GYONO, tmp.TMP_SEI_NO, ").append("\n");
		sql.append("tmp.TMP_AR_DATE, tmp.TMP_KMK_CODE, tmp.TMP_CUR_CODE) tmp2 ").append("\n");
		sql.append("WHERE tmp1.KAI_CODE = tmp2.KAI_CODE ").append("\n");
		sql.append("AND tmp1.PRG_ID = tmp2.PRG_ID ").append("\n");
		sql.append("AND tmp1.USR_ID = tmp2.USR_ID ").append("\n");
		sql.append("AND tmp1.TMP_DPKLVL = tmp2.TMP_DPKLVL ").append("\n");
		sql.append("AND tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE ").append("\n");
		sql.append("AND tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE ").append("\n");
		sql.append("AND tmp1.TMP_DENDATE = tmp2.TMP_DENDATE ").append("\n");
		sql.append("AND tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO ").append("\n");
		sql.append("AND tmp1.TMP_S_GYONO = tmp2.TMP_S_GYONO ").append("\n");
		sql.append("AND ( ( tmp1.TMP_SEI_NO IS NULL AND tmp2.TMP_SEI_NO IS NULL) ").append("\n");
		sql.append("OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) ").append("\n");
		sql.append("AND tmp1.TMP_AR_DATE = tmp2.TMP_AR_DATE  ").append("\n");
		sql.append("AND tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE  ").append("\n");
		sql.append("AND tmp1.TMP_CUR_CODE = tmp2.TMP_CUR_CODE  ").append("\n");
		sql.append("AND ").append(ServerConfig.getTableSpaceName()).append("CONCAT(tmp1.TMP_DATA_KBN,").append(
			ServerConfig.getTableSpaceName()).append("CONCAT(").append(ServerConfig.getTableSpaceName()).append(
			"TODATESTRING(tmp1.TMP_K_DENDATE,'YYYYMMDD'), ").append("\n");
		sql.append("tmp1.TMP_K_DENNO)) = tmp2.TMP_K_DEN AND ").append("\n");
		sql.append("CASE tmp1.TMP_DATA_KBN WHEN '31' ").append("\n");
		sql.append("THEN tmp1.TMP_S_IN_KIN ELSE tmp1.TMP_IN_KIN END <> 0 ").append("\n");
		// Bind values follow the textual order: the report date twice, then the three keys for
		// tmp2, then the three keys for tmp1.
		sql.append("AND tmp1.KAI_CODE = ? AND tmp1.PRG_ID = ? AND tmp1.USR_ID = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * 明細単位に集約
	 * 
	 * @param param
	 */
	protected void insertT_AR0040(AR0040Param param) {

		List paramList = new LinkedList();
		StringBuilder sql = new StringBuilder();

		// Collapses the caller's work rows into T_AR0040, one row per distinct combination of the
		// descriptor columns, summing the eight amount columns. Rows that differ in any
		// descriptor, such as a name, date or category, stay separate, while nulls in a grouped
		// column group together.
		sql.append("INSERT INTO T_AR0040 ").append("\n");
		sql.append("(KAI_CODE, PRG_ID, USR_ID, TMP_DPKLVL, TMP_DEP_CODE, ").append("\n");
		sql.append("TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME, TMP_DENDATE, ").append("\n");
		sql.append("TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE, ").append("\n");
		sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, ").append("\n");
		sql.append("TMP_DATA_KBN, TMP_CUR_CODE, TMP_S_IN_KIN, TMP_S_KIN, ").append("\n");
		sql.append("TMP_K_IN_KIN, TMP_K_KIN, TMP_IN_KIN, TMP_KIN, ").append("\n");
		sql.append("TMP_IN, TMP, TMP_JIGNAME) ").append("\n");
		sql.append("SELECT KAI_CODE, PRG_ID, USR_ID, TMP_DPKLVL, ").append("\n");
		sql.append("TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME, ").append("\n");
		sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, ").append("\n");
		sql.append("TMP_AR_DATE, TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, ").append("\n");
		sql.append("TMP_K_DENNO, TMP_DATA_KBN, TMP_CUR_CODE, SUM(TMP_S_IN_KIN), ").append("\n");
		sql.append("SUM(TMP_S_KIN), SUM(TMP_K_IN_KIN), SUM(TMP_K_KIN), SUM(TMP_IN_KIN), ")
			.append("\n");
		sql.append("SUM(TMP_KIN), SUM(TMP_IN), SUM(TMP), TMP_JIGNAME ").append("\n");
		sql.append("FROM T_AR0040_WORK ").append("\n");
		sql.append("WHERE KAI_CODE = ? AND PRG_ID = ? AND USR_ID = ? ").append("\n");
		paramList.add(param.getInCmpCode());
		paramList.add(param.getInProgId());
		paramList.add(param.getInUsrCode());
		sql.append("GROUP BY KAI_CODE, PRG_ID, USR_ID, TMP_DPKLVL, TMP_DEP_CODE, ").append("\n");
		sql.append("TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME, TMP_DENDATE, ").append("\n");
		sql.append("TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE, ").append("\n");
		sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, ").append("\n");
		sql.append("TMP_DATA_KBN, TMP_CUR_CODE, TMP_JIGNAME ").append("\n");

		DBUtil.execute(sql.toString(), paramList);
	}

	/**
	 * パラメータのチェック
	 * 
	 * @param whereType
	 * @param param
	 * @param SQL_WHERE
	 * @param paramList
	 * @param sql
	 */
	protected void getSqlWhere(String whereType, AR0040Param param, StringBuilder SQL_WHERE, List paramList,
		StringBuilder sql) {

		// 取引先コード
		if (!Util.isNullOrEmpty(param.getInTRI_CODE())) {
			// whereType selects the table alias: "zan" writes conditions on AR_ZAN (z) and "swk"
			// on AR_SWK_HDR (hdr).
			if (whereType.equals("zan")) {
				sql.append(" AND z.ZAN_TRI_CODE	= ? ").append("\n");
			} else if (whereType.equals("swk")) {
				sql.append(" AND hdr.SWK_TRI_CODE	= ? ").append("\n");
			}
			paramList.add(param.getInTRI_CODE());
		}
		// 科目コード
		if (!Util.isNullOrEmpty(param.getInKMK_CODE())) {
			if (whereType.equals("zan")) {
				sql.append(" AND z.ZAN_KMK_CODE	= ? ").append("\n");
			} else if (whereType.equals("swk")) {
				sql.append(" AND hdr.SWK_KMK_CODE	= ? ").append("\n");
			}
			paramList.add(param.getInKMK_CODE());
		}

		// 配下部門区分が"1"の場合は指定階層のみ、それ以外は指定階層以上
		if (param.getInUdrDepKbn().equals("1")) {
			// A value of "1" keeps only departments exactly at the requested depth; any other
			// value admits every DPK_LVL greater than or equal to it. getInUdrDepKbn() must not
			// return null, because equals is called on it.
			sql.append(" AND d.DPK_LVL = ? ").append("\n");
		} else {
			sql.append(" AND d.DPK_LVL >= ? ").append("\n");
		}

		// The depth level is always bound, because both branches above append exactly one
		// placeholder.
		paramList.add(param.getInDepthLvl()); // 階層レベル

		// 上位部門コード
		if (!Util.isNullOrEmpty(param.getInUprDEP_CODE())) {
			// The upper department is matched one level up: for depth level 3 the condition is
			// d.DPK_LVL_2 = ?. The depth level must be numeric for Integer.valueOf.
			int intDepthLvlTmp = Integer.valueOf(param.getInDepthLvl()).intValue() - 1;
			sql
				.append(new StringBuilder(" AND d.DPK_LVL_").append(intDepthLvlTmp).append(" = ? ").toString())
				.append("\n");
			paramList.add(param.getInUprDEP_CODE());
		}

		// 部門コード
		if (!Util.isNullOrEmpty(param.getInDEP_CODE())) {
			// The department itself is matched on the requested level's column, e.g. d.DPK_LVL_3
			// for level 3.
			sql
				.append(new StringBuilder(" AND d.DPK_LVL_").append(param.getInDepthLvl()).append(" = ? ").toString())
				.append("\n");
			paramList.add(param.getInDEP_CODE());
		}
		// 営業会計の場合は更新区分条件を付加
		if (whereType.equals("swk")) {
			// Appended only for "swk". The builder contains no placeholders, so paramList needs no
			// matching entry.
			sql.append(SQL_WHERE).append("\n");
		}
	}

	/**
	 * getCheck
	 * 
	 * @param param
	 * @param checkSql
	 * @param vSwkFlg
	 * @param dtmSimeDate
	 * @return vSwkFlg
	 */
	protected int getCheck(AR0040Param param, StringBuilder checkSql, int vSwkFlg, Date dtmSimeDate) {
		// 日付 <= 前回の締め日付の場合は営業会計データを収集しない
		if (dtmSimeDate.getTime() >= param.getInDenDate().getTime()) {
			// When the close date is on or after the report date (equal included), the flag is
			// set, no condition is built and insertT_AR0040_WORK3 is skipped.
			vSwkFlg = 1;
		} else {
			// Only the first three characters of the update category are examined, so it must be
			// at least three characters long here. Each recognised prefix maps to a fixed
			// SWK_UPD_KBN list; e.g. a value starting with "023" allows 2 and 3.
			if (param.getInUpdKbn().substring(0, 3).equals("123")) {
				checkSql.append(" AND hdr.SWK_UPD_KBN IN (1, 2, 3, 11, 12) ").append("\n");
			} else if (param.getInUpdKbn().substring(0, 3).equals("023")) {
				checkSql.append(" AND hdr.SWK_UPD_KBN IN (2, 3) ").append("\n");
			} else if (param.getInUpdKbn().substring(0, 3).equals("100")) {
				checkSql.append(" AND hdr.SWK_UPD_KBN IN (1, 11, 12) ").append("\n");
			} else {
				// Any other prefix also sets the flag, so an unrecognised category loads no
				// AR_SWK_HDR rows and leaves checkSql empty.
				vSwkFlg = 1;
			}
		}
		// Returns either the value passed in or 1.
		return vSwkFlg;
	}

	/**
	 * 更新区分による整合性チェック条件を作成
	 * 
	 * @param param
	 * @param simeDate
	 * @return sql
	 */
	protected String getUpdKbnCheck(AR0040Param param, Date simeDate) {

		StringBuilder sql = new StringBuilder();

		// 日付 <= 前回締め日付の場合は条件なし
		if (simeDate.getTime() >= param.getInDenDate().getTime()) {
			// Uses the same date test as getCheck: on or before the close date, no header-based
			// filter is placed on the '32' rows.
			return "";
		}
		// For "123" the result is empty, so AR_ZAN entries are kept whether or not a header
		// matches.
		if (param.getInUpdKbn().substring(0, 3).equals("123")) {
			sql.append("");
		} else if (param.getInUpdKbn().substring(0, 3).equals("023")) {
			// Every non-empty list contains 0, 4, 11 and 12; the lists differ only in which of 1,
			// 2 and 3 they add: "023" adds 2 and 3, and "100" adds 1.
			sql.append(" AND gl.SWK_UPD_KBN IN (0, 2, 3, 4, 11, 12) ").append("\n");
		} else if (param.getInUpdKbn().substring(0, 3).equals("100")) {
			sql.append(" AND gl.SWK_UPD_KBN IN (0, 1, 4, 11, 12) ").append("\n");
		} else {
			// Any other prefix admits only 0, 4, 11 and 12. Each non-empty result also drops
			// entries without a matching header, whose gl.SWK_UPD_KBN is null.
			sql.append(" AND gl.SWK_UPD_KBN IN (0, 4, 11, 12) ").append("\n");
		}
		return sql.toString();
	}

	/**
	 * 前回の締め日付を求める
	 * 
	 * @param inCmpCode
	 * @return Date
	 * @throws ParseException
	 */
	protected Date getSimeDate(String inCmpCode) throws ParseException {
		// BizUtil.getCloseDate supplies the close date as a string, which DateUtil.toYMDDate turns
		// into a Date. A ParseException propagates out through doProcess.
		String closeDate = BizUtil.getCloseDate(0, inCmpCode);
		Date endDate = DateUtil.toYMDDate(closeDate);

		// Wrapping the value in java.sql.Timestamp lets it bind as a timestamp parameter in
		// insertT_AR0040_WORK3. It still serves as a java.util.Date for the getTime comparisons in
		// getCheck and getUpdKbnCheck.
		return new Timestamp(endDate.getTime());
	}
}
