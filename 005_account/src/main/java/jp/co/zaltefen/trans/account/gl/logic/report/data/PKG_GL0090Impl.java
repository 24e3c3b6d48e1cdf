/*
 * Builds and runs a series of SQL statements that fill a per-user print table with cash-equivalent
 * balance rows for one company. doProcess first clears the user's rows from a work table and the
 * print table. It then loads opening balances from the balance table, adds journal amounts between
 * the balance date and the start date when needed, and stores period debit and credit totals, all
 * in the work table. Next it joins the work rows to the account, department and sub-account
 * masters to write detail rows, and finally derives currency total rows and account total rows
 * from them. The helpers share the static dto and the positional list args, so each '?' must be
 * added to args in the order it appears in the SQL text.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * class name: PKG_GL0090Impl<br>
 * description: 現預金残高表実装<br>
 */
public class PKG_GL0090Impl implements PKG_GL0090 {

	/** dto */
	private static CashEquivalentsBalanceDto dto;

	/** パラメーターの動的配列 */
	private static List args;

	/**
	 * set sql where dpk<br>
	 * @param sqlWhereDpk StringBuilder
	 */
	public static void setSqlWhereDpk(StringBuilder sqlWhereDpk) {

		// Appends the department hierarchy filters for alias dpk, reading dto and adding one value
		// to args per placeholder. It must run after doProcess has set both fields, and the caller
		// must place this text where its parameters fall in order. The conditions are built in a
		// local builder and appended to the caller's builder at the end.
		StringBuilder strSqlWhereDpk = new StringBuilder();

		// 部門レベルの条件
		if (dto.getUdrDepKbn() == 1) {

			// When udrDepKbn is 1, only departments exactly at the requested level match; any
			// other value keeps that level and every deeper one.
			strSqlWhereDpk.append(" AND dpk.DPK_LVL = ? ").append("\n");
			args.add(dto.getDpkLvl());
		} else {

			strSqlWhereDpk.append(" AND dpk.DPK_LVL >= ? ").append("\n");
			args.add(dto.getDpkLvl());
		}

		// 部門レベル 部門コード
		if (!Util.isNullOrEmpty(dto.getDepCode())) {

			// The column name is built from the level number, so with dpkLvl 3 this compares
			// DPK_LVL_3 against the department code; a column name cannot be a placeholder, so the
			// level is concatenated rather than bound.
			strSqlWhereDpk.append(" AND dpk.DPK_LVL_" + dto.getDpkLvl()).append(" = ? ").append("\n");
			args.add(dto.getDepCode());
		}

		// 部門レベル 1つ上の部門レベル
		if (!Util.isNullOrEmpty(dto.getUprDepCode())) {

			// The parent code is checked one level up: with dpkLvl 3 the column is DPK_LVL_2.
			strSqlWhereDpk.append(" AND dpk.DPK_LVL_" + (dto.getDpkLvl() - 1)).append(" = ? ").append("\n");
			args.add(dto.getUprDepCode());
		}

		// 部門レベル 指定レベルの部門コード
		if (!Util.isNullOrEmpty(dto.getUprDepCode()) && !Util.isNullOrEmpty(dto.getDepCode()) &&
				!Util.isNullOrEmpty(dto.getKjlDepCode())) {

			// Added only when parent, department and kjlDepCode are all non-empty, and it compares
			// the column for kjlLvl. Unlike the other clauses it ends without a newline, so
			// whatever the caller appends next must start with a space.
			strSqlWhereDpk.append(" AND dpk.DPK_LVL_" + dto.getKjlLvl()).append(" = ").append("?");
			args.add(dto.getKjlDepCode());
		}

		sqlWhereDpk.append(strSqlWhereDpk);
	}

	/**
	 * setSQLSwkComWhere<br>
	 * @param sqlSwkComWhere StringBuilder
	 */
	private static void setSQLSwkComWhere(StringBuilder sqlSwkComWhere) {

		// Joins journal details (alias swk) to the account, account summary and department
		// masters, then appends the department filters. DPK_SSK is added to args before
		// setSqlWhereDpk adds its own values, matching the order of their placeholders.
		StringBuilder strSQLSwkComWhere = new StringBuilder();

		// 結合
		strSQLSwkComWhere.append("  INNER JOIN KMK_MST kmk ").append("\n");
		strSQLSwkComWhere.append("  ON  swk.KAI_CODE = kmk.KAI_CODE ").append("\n");
		strSQLSwkComWhere.append("  AND  swk.SWK_KMK_CODE = kmk.KMK_CODE ").append("\n");
		// Only accounts whose KMK_CNT_GL is '04' take part; the balance join and the final print
		// insert use the same literal, so the steps only agree while all three match.
		strSQLSwkComWhere.append("  AND  kmk.KMK_CNT_GL = '04' ").append("\n");
		strSQLSwkComWhere.append("  INNER JOIN KMK_SUM_MST kmksum ").append("\n");
		strSQLSwkComWhere.append("  ON  swk.KAI_CODE = kmksum.KAI_CODE ").append("\n");
		strSQLSwkComWhere.append("  AND  swk.SWK_KMK_CODE = kmksum.KMK_CODE ").append("\n");
		// The KMT_CODE filter is part of an inner join, so an account with no '00' summary row
		// drops out of the sums entirely.
		strSQLSwkComWhere.append("  AND   kmksum.KMT_CODE = '00' ").append("\n");
		strSQLSwkComWhere.append("  INNER JOIN DPK_MST dpk ").append("\n");
		strSQLSwkComWhere.append("  ON  swk.KAI_CODE = dpk.KAI_CODE ").append("\n");
		strSQLSwkComWhere.append("  AND  swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		strSQLSwkComWhere.append("  AND  dpk.DPK_SSK = ? ").append("\n");
		args.add(dto.getDpkSsk());

		// dpksql
		setSqlWhereDpk(strSQLSwkComWhere);
		sqlSwkComWhere.append(strSQLSwkComWhere);
	}

	/**
	 * setSQLZanComWhere<br>
	 * @param sqlZanComWhere StringBuilder
	 */
	private static void setSQLZanComWhere(StringBuilder sqlZanComWhere) {

		// Same joins as setSQLSwkComWhere, but keyed on the balance alias zan and its KRZ_
		// columns; DPK_SSK and then the department filter values are added to args in that order.
		StringBuilder strSqlZanComWhere = new StringBuilder();

		// 結合
		strSqlZanComWhere.append(" INNER JOIN KMK_MST kmk ").append("\n");
		strSqlZanComWhere.append(" ON  zan.KAI_CODE = kmk.KAI_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  zan.KRZ_KMK_CODE = kmk.KMK_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  kmk.KMK_CNT_GL = '04' ").append("\n");
		strSqlZanComWhere.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
		strSqlZanComWhere.append(" ON  zan.KAI_CODE = kmksum.KAI_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  zan.KRZ_KMK_CODE = kmksum.KMK_CODE ").append("\n");
		strSqlZanComWhere.append(" AND   kmksum.KMT_CODE = '00' ").append("\n");
		strSqlZanComWhere.append(" INNER JOIN DPK_MST dpk ").append("\n");
		strSqlZanComWhere.append(" ON  zan.KAI_CODE = dpk.KAI_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  dpk.DPK_SSK = ? ").append("\n");
		args.add(dto.getDpkSsk());

		// dpksql
		setSqlWhereDpk(strSqlZanComWhere);
		sqlZanComWhere.append(strSqlZanComWhere);
	}

	/**
	 * doProcess override
	 * @param parameter CashEquivalentsBalanceDto
	 * @return String
	 */
	@Override
	public String doProcess(CashEquivalentsBalanceDto parameter) {

		// dto and args are static and shared by every instance, so the whole build-and-execute
		// sequence runs under the class lock; without it two callers could interleave values in
		// args and bind the wrong parameters.
		synchronized (PKG_GL0090Impl.class) {
		dto = new CashEquivalentsBalanceDto();
		// A fresh list per call; it is cleared after each statement runs, so every statement
		// starts binding from an empty list.
		args = new LinkedList();

		// From here on the helpers read the caller's object.
		dto = parameter;

		StringBuilder strSQLSwkUpdWhere = new StringBuilder();
		StringBuilder deleteTGL0090Work = new StringBuilder();

		// 前回のデータを削除
		deleteTGL0090Work.append(" DELETE ");
		deleteTGL0090Work.append(" FROM  T_GL0090_WORK ");
		deleteTGL0090Work.append(" WHERE KAI_CODE = ? ");
		deleteTGL0090Work.append(" AND USR_ID = ? ");
		// Removes this company and user's earlier work rows so the sums below see only this run;
		// this delete binds its own array and leaves args untouched.
		DBUtil.execute(deleteTGL0090Work.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

		// 印刷ワークから前回のデータを削除
		StringBuilder deleteTGL0090 = new StringBuilder();
		deleteTGL0090.append(" DELETE ");
		deleteTGL0090.append(" FROM  T_GL0090 ");
		deleteTGL0090.append(" WHERE KAICODE = ? ");
		deleteTGL0090.append(" AND USR_ID = ? ");
		// The print table names its company column KAICODE, not KAI_CODE as in the work table.
		DBUtil.execute(deleteTGL0090.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

		// The update-kind filter has no placeholders, so it is built once and appended to both
		// journal queries; the three known codes pick their kinds and any other value falls back
		// to kind 4 alone.
		if (Util.avoidNull(dto.getUpdKbn()).equals("100")) {
			// 確定伝票＋繰越
			strSQLSwkUpdWhere.append(" AND swk.SWK_UPD_KBN IN (1, 4, 11, 12) ");

		} else if (Util.avoidNull(dto.getUpdKbn()).equals("023")) {

			// 未確定伝票＋繰越
			strSQLSwkUpdWhere.append(" AND swk.SWK_UPD_KBN IN (2, 3, 4) ");

		} else if (Util.avoidNull(dto.getUpdKbn()).equals("123")) {

			// 確定伝票＋未確定伝票＋繰越
			strSQLSwkUpdWhere.append(" AND swk.SWK_UPD_KBN IN (1, 11, 12, 2, 3, 4) ");

		} else {
			// 繰越のみ
			strSQLSwkUpdWhere.append(" AND swk.SWK_UPD_KBN = 4");
		}

		// 残高テーブルより月末残高の取込
		StringBuilder insertTGL0090WORK = new StringBuilder();
		insertTGL0090WORK.append(" INSERT INTO T_GL0090_WORK ").append("\n");
		insertTGL0090WORK.append(" ( ").append("\n");
		insertTGL0090WORK.append(" KAI_CODE, ").append("\n");
		insertTGL0090WORK.append(" USR_ID, ").append("\n");
		insertTGL0090WORK.append(" DEP_CODE, ").append("\n");
		insertTGL0090WORK.append(" KMK_CODE, ").append("\n");
		insertTGL0090WORK.append(" HKM_CODE, ").append("\n");
		insertTGL0090WORK.append(" CUR_CODE, ").append("\n");
		insertTGL0090WORK.append(" PREVIOUS_BALANCE, ").append("\n");
		insertTGL0090WORK.append(" PREVIOUS_BALANCE_G, ").append("\n");
		insertTGL0090WORK.append(" ROW_TYPE ").append("\n");
		insertTGL0090WORK.append(" ) ").append("\n");
		insertTGL0090WORK.append(" SELECT ").append("\n");
		insertTGL0090WORK.append(" ? , ").append("\n");
		args.add(dto.getKaiCode());
		insertTGL0090WORK.append(" ?, ").append("\n");
		args.add(dto.getUsrId());
		// DEP_CODE receives the ancestor code at the requested level, which the print insert later
		// joins to dpk.DPK_DEP_CODE; rows from deeper departments therefore roll up to their
		// ancestor at dpkLvl.
		insertTGL0090WORK.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
		insertTGL0090WORK.append(" zan.KRZ_KMK_CODE, ").append("\n");
		insertTGL0090WORK.append(" zan.KRZ_HKM_CODE, ").append("\n");
		insertTGL0090WORK.append(" zan.KRZ_CUR_CODE, ").append("\n");

		StringBuilder strZanColumnName = new StringBuilder();
		StringBuilder strZanGColumnName = new StringBuilder();
		int strZanNendo = 0;

		// Chooses which month-end balance column to read. If the previous month's last day is on
		// or before simDate, the previous month's fiscal year and month number are used; otherwise
		// the close day's are. With a month number of 5 the columns become KRZ_ZAN_5 and
		// KRZ_ZAN_G_5. Both dates must be non-null, as getTime is called on them.
		if (dto.getPreviousMonthLastDay().getTime() <= dto.getSimDate().getTime()) {

			strZanNendo = dto.getPreviousMonthNendo();
			strZanColumnName.append(" zan.KRZ_ZAN_").append(dto.getPreviousMonthTukido());
			strZanGColumnName.append(" zan.KRZ_ZAN_G_").append(dto.getPreviousMonthTukido());
		} else {

			strZanNendo = dto.getCloseDayNendo();
			strZanColumnName.append(" zan.KRZ_ZAN_").append(dto.getCloseDayTukido());
			strZanGColumnName.append(" zan.KRZ_ZAN_G_").append(dto.getCloseDayTukido());
		}

		insertTGL0090WORK.append(strZanColumnName).append(", ").append("\n");
		insertTGL0090WORK.append(strZanGColumnName).append(", ").append("\n");
		// ROW_TYPE 0 marks balance rows; the period-movement insert below writes 1.
		insertTGL0090WORK.append("0").append("\n");

		insertTGL0090WORK.append(" FROM ").append("\n");
		insertTGL0090WORK.append(" KRZ_ZAN zan ").append("\n");
		// The join text adds DPK_SSK and the department filter values to args here, after kaiCode
		// and usrId and before the WHERE values, matching placeholder order.
		setSQLZanComWhere(insertTGL0090WORK);
		insertTGL0090WORK.append(" WHERE zan.KAI_CODE = ? ").append("\n");
		args.add(dto.getKaiCode());
		insertTGL0090WORK.append(" AND  zan.KRZ_NENDO = ? ").append("\n");
		// The fiscal year is bound as a parameter, while the month is part of the column name
		// chosen above.
		args.add(strZanNendo);

		// The collected values are copied in insertion order, which equals placeholder order in
		// the text.
		Object[] argumentInsertTGL0090WORK = args.toArray(new Object[args.size()]);
		DBUtil.execute(insertTGL0090WORK.toString(), argumentInsertTGL0090WORK);
		// Cleared so the next statement's values start at its first placeholder.
		args.clear();

		// 設定日＜前月末日の場合、設定日から開始日までの仕訳を印刷ワークにインサート
		if (dto.getSimDate().getTime() < dto.getPreviousMonthLastDay().getTime()) {

			StringBuilder insertTGL0090_WORK = new StringBuilder();
			insertTGL0090_WORK.append(" INSERT INTO T_GL0090_WORK ").append("\n");
			insertTGL0090_WORK.append(" ( ").append("\n");
			insertTGL0090_WORK.append(" KAI_CODE, ").append("\n");
			insertTGL0090_WORK.append(" USR_ID, ").append("\n");
			insertTGL0090_WORK.append(" DEP_CODE, ").append("\n");
			insertTGL0090_WORK.append(" KMK_CODE, ").append("\n");
			insertTGL0090_WORK.append(" HKM_CODE, ").append("\n");
			insertTGL0090_WORK.append(" CUR_CODE, ").append("\n");
			insertTGL0090_WORK.append(" PREVIOUS_BALANCE, ").append("\n");
			insertTGL0090_WORK.append(" PREVIOUS_BALANCE_G, ").append("\n");
			insertTGL0090_WORK.append(" ROW_TYPE ").append("\n");
			insertTGL0090_WORK.append(" ) ").append("\n");
			insertTGL0090_WORK.append(" SELECT ").append("\n");
			insertTGL0090_WORK.append(" ?, ").append("\n");
			args.add(dto.getKaiCode());
			insertTGL0090_WORK.append(" ?, ").append("\n");
			args.add(dto.getUsrId());
			insertTGL0090_WORK.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
			insertTGL0090_WORK.append(" swk.SWK_KMK_CODE, ").append("\n");
			insertTGL0090_WORK.append(" swk.SWK_HKM_CODE, ").append("\n");
			insertTGL0090_WORK.append(" swk.SWK_CUR_CODE, ").append("\n");

			// Signs each amount by the account's side: an entry whose SWK_DC_KBN equals kmk.DC_KBN
			// adds, any other subtracts. For an account with DC_KBN 0, an entry with SWK_DC_KBN 1
			// and amount 500 contributes -500. The second sum does the same with SWK_IN_KIN into
			// PREVIOUS_BALANCE_G.
			insertTGL0090_WORK.append(" SUM(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ");
			insertTGL0090_WORK.append(" ELSE -1 * swk.SWK_KIN END), ").append("\n");
			insertTGL0090_WORK.append(" SUM(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_IN_KIN ");
			insertTGL0090_WORK.append(" ELSE -1 * swk.SWK_IN_KIN END), ").append("\n");
			insertTGL0090_WORK.append(" 0 ").append("\n");

			insertTGL0090_WORK.append(" FROM ").append("\n");
			insertTGL0090_WORK.append(" SWK_DTL swk ").append("\n");
			setSQLSwkComWhere(insertTGL0090_WORK);
			insertTGL0090_WORK.append(" WHERE swk.KAI_CODE = ? ").append("\n");
			args.add(dto.getKaiCode());
			// Both bounds are exclusive: with simDate the 10th and strDate the 20th, entries dated
			// the 11th through the 19th are added, and the period insert below starts at strDate
			// itself, so no day is counted twice.
			insertTGL0090_WORK.append(" AND  swk.SWK_DEN_DATE > ? ").append("\n");
			args.add(dto.getSimDate());
			insertTGL0090_WORK.append(" AND  swk.SWK_DEN_DATE < ? ").append("\n");
			args.add(dto.getStrDate());
			insertTGL0090_WORK.append(strSQLSwkUpdWhere).append("\n");
			insertTGL0090_WORK.append(" GROUP BY ").append("\n");
			insertTGL0090_WORK.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
			insertTGL0090_WORK.append(" swk.SWK_KMK_CODE, ").append("\n");
			insertTGL0090_WORK.append(" swk.SWK_HKM_CODE, ").append("\n");
			insertTGL0090_WORK.append(" swk.SWK_CUR_CODE, ").append("\n");
			// kmk.DC_KBN is grouped because the CASE expressions read it; since kmk is joined on
			// company and account code, it does not split an account's rows further.
			insertTGL0090_WORK.append(" kmk.DC_KBN ");

			Object[] argumentInsertTGL0090_WORK = args.toArray(new Object[args.size()]);
			DBUtil.execute(insertTGL0090_WORK.toString(), argumentInsertTGL0090_WORK);
			args.clear();
		}

		// 期間内の借方・貸方金額を印刷ワークに保存
		StringBuilder insertT_GL0090_WORK = new StringBuilder();
		insertT_GL0090_WORK.append(" INSERT INTO T_GL0090_WORK ").append("\n");
		insertT_GL0090_WORK.append(" ( ").append("\n");
		insertT_GL0090_WORK.append(" KAI_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" USR_ID, ").append("\n");
		insertT_GL0090_WORK.append(" DEP_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" KMK_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" HKM_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" CUR_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" DEBIT, ").append("\n");
		insertT_GL0090_WORK.append(" CREDIT, ").append("\n");
		insertT_GL0090_WORK.append(" DEBIT_G, ").append("\n");
		insertT_GL0090_WORK.append(" CREDIT_G, ").append("\n");
		insertT_GL0090_WORK.append(" ROW_TYPE ").append("\n");
		insertT_GL0090_WORK.append(" ) ").append("\n");
		insertT_GL0090_WORK.append(" SELECT ").append("\n");

		insertT_GL0090_WORK.append(" ?, ").append("\n");
		args.add(dto.getKaiCode());
		insertT_GL0090_WORK.append(" ?, ").append("\n");
		args.add(dto.getUsrId());
		insertT_GL0090_WORK.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
		insertT_GL0090_WORK.append(" swk.SWK_KMK_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" swk.SWK_HKM_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" swk.SWK_CUR_CODE, ").append("\n");
		// SWK_DC_KBN 0 amounts go to DEBIT and 1 to CREDIT, each sum adding 0 for the other side,
		// so a line counts in one column at most; the next two sums split SWK_IN_KIN the same way
		// into the _G columns.
		insertT_GL0090_WORK.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END), ").append("\n");
		insertT_GL0090_WORK.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END), ").append("\n");
		insertT_GL0090_WORK.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_IN_KIN ELSE 0 END), ").append("\n");
		insertT_GL0090_WORK.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_IN_KIN ELSE 0 END), ").append("\n");
		// ROW_TYPE 1 marks movement rows; their previous-balance columns are not supplied by this
		// insert.
		insertT_GL0090_WORK.append(" 1 ").append("\n");

		insertT_GL0090_WORK.append(" FROM ").append("\n");
		insertT_GL0090_WORK.append(" SWK_DTL swk ").append("\n");
		setSQLSwkComWhere(insertT_GL0090_WORK);
		insertT_GL0090_WORK.append(" WHERE swk.KAI_CODE = ? ").append("\n");
		args.add(dto.getKaiCode());
		// Both ends are inclusive, covering strDate through endDate.
		insertT_GL0090_WORK.append(" AND  swk.SWK_DEN_DATE >= ? ").append("\n");
		args.add(dto.getStrDate());
		insertT_GL0090_WORK.append(" AND  swk.SWK_DEN_DATE <= ? ").append("\n");
		args.add(dto.getEndDate());
		// Lines whose SWK_KSN_KBN is above ksnKbn are left out of the period totals; this filter
		// is not applied in the earlier top-up insert.
		insertT_GL0090_WORK.append(" AND  swk.SWK_KSN_KBN <= ? ").append("\n");
		args.add(dto.getKsnKbn());
		insertT_GL0090_WORK.append(strSQLSwkUpdWhere).append("\n");
		insertT_GL0090_WORK.append(" GROUP BY ").append("\n");
		insertT_GL0090_WORK.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
		insertT_GL0090_WORK.append(" swk.SWK_KMK_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" swk.SWK_HKM_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" swk.SWK_CUR_CODE, ").append("\n");
		insertT_GL0090_WORK.append(" kmk.DC_KBN ");

		Object[] argumentInsertT_GL0090_WORK = args.toArray(new Object[args.size()]);
		DBUtil.execute(insertT_GL0090_WORK.toString(), argumentInsertT_GL0090_WORK);
		args.clear();

		StringBuilder insertT_GL0090 = new StringBuilder();
		// Pass 0 writes rows with TMP_CUR_KBN 0 from the _G work columns; pass 1 writes
		// TMP_CUR_KBN 1 from the plain columns. args is rebuilt in each pass, so both statements
		// bind the same sequence of values.
		for (int numSequence = 0; numSequence < 2; numSequence++) {

			insertT_GL0090.append(" INSERT INTO T_GL0090 ").append("\n");
			insertT_GL0090.append(" ( ").append("\n");
			insertT_GL0090.append(" KAICODE, ").append("\n");
			insertT_GL0090.append(" PRG_ID, ").append("\n");
			insertT_GL0090.append(" USR_ID, ").append("\n");
			insertT_GL0090.append(" TMP_DATA_KBN, ").append("\n");
			insertT_GL0090.append(" TMP_SUM_KBN, ").append("\n");
			insertT_GL0090.append(" TMP_DEP_CODE, ").append("\n");
			insertT_GL0090.append(" TMP_DEP_NAME, ").append("\n");
			insertT_GL0090.append(" TMP_KMK_CODE, ").append("\n");
			insertT_GL0090.append(" TMP_KMK_NAME, ").append("\n");
			insertT_GL0090.append(" TMP_HKM_CODE, ").append("\n");
			insertT_GL0090.append(" TMP_HKM_NAME, ").append("\n");
			insertT_GL0090.append(" TMP_CUR_KBN, ").append("\n");
			insertT_GL0090.append(" TMP_CUR_CODE, ").append("\n");
			insertT_GL0090.append(" TMP_ZEN_ZAN, ").append("\n");
			insertT_GL0090.append(" TMP_DR_KIN, ").append("\n");
			insertT_GL0090.append(" TMP_CR_KIN ").append("\n");
			insertT_GL0090.append(" ) ").append("\n");
			insertT_GL0090.append(" SELECT ").append("\n");

			insertT_GL0090.append(" ?, ").append("\n");
			args.add(dto.getKaiCode());
			insertT_GL0090.append(" ?, ").append("\n");
			args.add(dto.getPrgId());
			insertT_GL0090.append(" ?, ").append("\n");
			args.add(dto.getUsrId());
			// TMP_DATA_KBN 1 and TMP_SUM_KBN 1 mark detail rows; the total inserts below select on
			// TMP_SUM_KBN = 1 and write other values.
			insertT_GL0090.append(" 1, ").append("\n");
			insertT_GL0090.append(" 1, ").append("\n");
			insertT_GL0090.append(" dpk.DPK_DEP_CODE, ").append("\n");
			insertT_GL0090.append(" bmn.DEP_NAME, ").append("\n");
			insertT_GL0090.append(" kmk.KMK_CODE, ").append("\n");
			insertT_GL0090.append(" kmk.KMK_NAME, ").append("\n");
			// A missing sub-account becomes a single space, the same substitute used in the
			// work-table join below.
			insertT_GL0090.append(" CASE WHEN hkm.HKM_CODE IS NULL THEN ' ' ELSE hkm.HKM_CODE END, ").append("\n");
			insertT_GL0090.append(" CASE WHEN hkm.HKM_NAME IS NULL THEN NULL ELSE hkm.HKM_NAME END, ").append("\n");

			if (numSequence == 0) {

				insertT_GL0090.append(" 0, ").append("\n");
				// Rows with no work currency code get the base currency code, bound here because
				// this placeholder comes before the FROM clause.
				insertT_GL0090.append(" CASE WHEN tmp.CUR_CODE IS NULL THEN ?");
				args.add(dto.getBaseCurCode());
				insertT_GL0090.append(" ELSE tmp.CUR_CODE END, ").append("\n");
				insertT_GL0090.append(" SUM(tmp.PREVIOUS_BALANCE_G), ").append("\n");
				insertT_GL0090.append(" SUM(tmp.DEBIT_G), ").append("\n");
				insertT_GL0090.append(" SUM(tmp.CREDIT_G) ");
			} else {

				insertT_GL0090.append(" 1, ").append("\n");
				insertT_GL0090.append(" CASE WHEN tmp.CUR_CODE IS NULL THEN ?");
				args.add(dto.getBaseCurCode());
				insertT_GL0090.append(" ELSE tmp.CUR_CODE END, ").append("\n");
				insertT_GL0090.append(" SUM(tmp.PREVIOUS_BALANCE), ").append("\n");
				insertT_GL0090.append(" SUM(tmp.DEBIT), ").append("\n");
				insertT_GL0090.append(" SUM(tmp.CREDIT) ").append("\n");
			}

			insertT_GL0090.append(" FROM ").append("\n");
			insertT_GL0090.append(" KMK_MST kmk ").append("\n");
			insertT_GL0090.append(" INNER JOIN DPK_MST dpk ").append("\n");
			insertT_GL0090.append(" ON  kmk.KAI_CODE = dpk.KAI_CODE ").append("\n");
			// dpkSsk is bound before setSqlWhereDpk adds its values and before the level value
			// below, in the order their placeholders appear.
			insertT_GL0090.append(" AND dpk.DPK_SSK = ? ").append("\n");
			args.add(dto.getDpkSsk());
			setSqlWhereDpk(insertT_GL0090);
			// Pins the department to exactly dpkLvl even when udrDepKbn allowed deeper levels
			// above, so each printed department sits at the requested level, matching the ancestor
			// code stored in the work rows.
			insertT_GL0090.append(" AND dpk.DPK_LVL = ? ").append("\n");
			args.add(dto.getDpkLvl());
			// Left join, so a department with no BMN_MST row still prints, with a NULL name.
			insertT_GL0090.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
			insertT_GL0090.append(" ON  dpk.KAI_CODE = bmn.KAI_CODE ").append("\n");
			insertT_GL0090.append(" AND dpk.DPK_DEP_CODE = bmn.DEP_CODE ").append("\n");
			insertT_GL0090.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
			insertT_GL0090.append(" ON  kmk.KAI_CODE = kmksum.KAI_CODE ").append("\n");
			insertT_GL0090.append(" AND kmk.KMK_CODE = kmksum.KMK_CODE ").append("\n");
			insertT_GL0090.append(" AND kmksum.KMT_CODE = '00' ").append("\n");

			insertT_GL0090.append(" LEFT OUTER JOIN HKM_MST hkm ").append("\n");
			insertT_GL0090.append(" ON  kmk.KAI_CODE = hkm.KAI_CODE ").append("\n");
			insertT_GL0090.append(" AND   kmk.KMK_CODE = hkm.KMK_CODE ").append("\n");

			// Left join on the work table, limited to this user; the company is matched through
			// kmk.KAI_CODE, and the department through dpk.DPK_DEP_CODE against the ancestor code
			// stored in DEP_CODE.
			insertT_GL0090.append(" LEFT OUTER JOIN T_GL0090_WORK tmp ").append("\n");
			insertT_GL0090.append(" ON  kmk.KAI_CODE = tmp.KAI_CODE ").append("\n");
			insertT_GL0090.append(" AND  kmk.KMK_CODE = tmp.KMK_CODE ").append("\n");
			// Compares sub-account codes with NULL mapped to a space on both sides, so an account
			// with no HKM_MST row still matches work rows whose HKM_CODE is NULL or a space.
			insertT_GL0090.append(" AND CASE WHEN hkm.HKM_CODE IS NULL THEN ' '");
			insertT_GL0090.append(" ELSE hkm.HKM_CODE END = ");
			insertT_GL0090.append(" CASE WHEN tmp.HKM_CODE IS NULL THEN ' '");
			insertT_GL0090.append(" ELSE tmp.HKM_CODE END ");
			insertT_GL0090.append(" AND  dpk.DPK_DEP_CODE = tmp.DEP_CODE ").append("\n");
			insertT_GL0090.append(" AND  tmp.USR_ID = ? ").append("\n");
			args.add(dto.getUsrId());

			insertT_GL0090.append(" WHERE kmk.KAI_CODE = ? ").append("\n");
			args.add(dto.getKaiCode());
			insertT_GL0090.append(" AND  kmk.KMK_CNT_GL = '04' ").append("\n");
			insertT_GL0090.append(" AND  kmk.SUM_KBN = 0 ").append("\n");
			insertT_GL0090.append(" GROUP BY ").append("\n");
			insertT_GL0090.append(" dpk.DPK_DEP_CODE, ").append("\n");
			insertT_GL0090.append(" bmn.DEP_NAME, ").append("\n");
			insertT_GL0090.append(" kmk.KMK_CODE, ").append("\n");
			insertT_GL0090.append(" kmk.KMK_NAME, ").append("\n");
			insertT_GL0090.append(" hkm.HKM_CODE, ").append("\n");
			insertT_GL0090.append(" hkm.HKM_NAME, ").append("\n");
			insertT_GL0090.append(" tmp.CUR_CODE ").append("\n");
			// A department, account and sub-account combination is written only when at least one
			// plain-column sum is non-zero, and both passes use this test. A combination with no
			// matching work rows gives NULL sums and is dropped, since NULL <> 0 is not true.
			insertT_GL0090.append(" HAVING  SUM(tmp.PREVIOUS_BALANCE) <> 0 ").append("\n");
			insertT_GL0090.append(" OR    SUM(tmp.DEBIT) <> 0 ").append("\n");
			insertT_GL0090.append(" OR    SUM(tmp.CREDIT) <> 0 ");

			Object[] argumentInsertT_GL0090 = args.toArray(new Object[args.size()]);
			DBUtil.execute(insertT_GL0090.toString(), argumentInsertT_GL0090);
			args.clear();
			// Emptied so pass 1 builds a fresh statement instead of appending to the text of pass
			// 0.
			insertT_GL0090.setLength(0);
		}

		// 通貨区分ごとの合計行を作成
		StringBuilder insertTGL0090 = new StringBuilder();
		// Currency total rows are derived from the detail rows already written for this company
		// and user, leaving out kind-0 rows in the base currency. Kind-0 rows get TMP_SUM_KBN 2
		// and are grouped per currency code; kind-1 rows get 3 and, as the CASE yields NULL for
		// them, form one group per department and sub-account code.
		insertTGL0090.append(" INSERT INTO T_GL0090 ").append("\n");
		insertTGL0090.append("( ").append("\n");
		insertTGL0090.append(" KAICODE, ").append("\n");
		insertTGL0090.append(" PRG_ID, ").append("\n");
		insertTGL0090.append(" USR_ID, ").append("\n");
		insertTGL0090.append(" TMP_DATA_KBN, ").append("\n");
		insertTGL0090.append(" TMP_SUM_KBN, ").append("\n");
		insertTGL0090.append(" TMP_DEP_CODE, ").append("\n");
		insertTGL0090.append(" TMP_DEP_NAME, ").append("\n");
		// TMP_KMK_CODE is absent from the column list, so these rows get no account code;
		// TMP_KMK_NAME and TMP_HKM_NAME both receive the same fixed literal, chosen by currency
		// kind.
		insertTGL0090.append(" TMP_KMK_NAME, ").append("\n");
		insertTGL0090.append(" TMP_HKM_CODE, ").append("\n");
		insertTGL0090.append(" TMP_HKM_NAME, ").append("\n");
		insertTGL0090.append(" TMP_CUR_KBN, ").append("\n");
		insertTGL0090.append(" TMP_CUR_CODE, ").append("\n");
		insertTGL0090.append(" TMP_ZEN_ZAN, ").append("\n");
		insertTGL0090.append(" TMP_DR_KIN, ").append("\n");
		insertTGL0090.append(" TMP_CR_KIN ").append("\n");
		insertTGL0090.append(" ) ").append("\n");
		insertTGL0090.append(" SELECT ").append("\n");
		insertTGL0090.append(" KAICODE, ").append("\n");
		insertTGL0090.append(" PRG_ID, ").append("\n");
		insertTGL0090.append(" USR_ID, ").append("\n");
		insertTGL0090.append(" 1, ").append("\n");
		insertTGL0090.append(" CASE WHEN TMP_CUR_KBN = 0 THEN 2 ELSE 3 END, ").append("\n");
		insertTGL0090.append(" TMP_DEP_CODE, ").append("\n");
		insertTGL0090.append(" TMP_DEP_NAME, ").append("\n");
		insertTGL0090.append(" CASE WHEN TMP_CUR_KBN = 0 THEN 'C01957' ELSE 'C01958' END, ").append("\n");
		insertTGL0090.append(" TMP_HKM_CODE, ").append("\n");
		insertTGL0090.append(" CASE WHEN TMP_CUR_KBN = 0 THEN 'C01957' ELSE 'C01958' END, ").append("\n");
		insertTGL0090.append(" TMP_CUR_KBN, ").append("\n");
		// Within a kind-0 group the currency code is constant, so MAX returns it; kind-1 groups
		// take the base currency code, the first value bound for this statement.
		insertTGL0090.append(" MAX(CASE WHEN TMP_CUR_KBN = 0 THEN TMP_CUR_CODE ");
		insertTGL0090.append(" ELSE ?  END),").append("\n");
		args.add(dto.getBaseCurCode());
		insertTGL0090.append(" SUM(TMP_ZEN_ZAN), ").append("\n");
		insertTGL0090.append(" SUM(TMP_DR_KIN), ").append("\n");
		insertTGL0090.append(" SUM(TMP_CR_KIN) ").append("\n");
		insertTGL0090.append(" FROM ").append("\n");
		insertTGL0090.append(" T_GL0090 ").append("\n");
		insertTGL0090.append(" WHERE KAICODE = ? ").append("\n");
		args.add(dto.getKaiCode());
		insertTGL0090.append(" AND  USR_ID = ? ").append("\n");
		args.add(dto.getUsrId());
		// The base currency code is bound again, after kaiCode and usrId, because its placeholder
		// appears a second time.
		insertTGL0090.append(" AND NOT (TMP_CUR_KBN = 0 AND TMP_CUR_CODE = ? )").append("\n");
		args.add(dto.getBaseCurCode());
		insertTGL0090.append(" GROUP BY ").append("\n");
		insertTGL0090.append(" KAICODE, ").append("\n");
		insertTGL0090.append(" PRG_ID, ").append("\n");
		insertTGL0090.append(" USR_ID, ").append("\n");
		insertTGL0090.append(" TMP_DEP_CODE, ").append("\n");
		insertTGL0090.append(" TMP_DEP_NAME, ").append("\n");
		insertTGL0090.append(" TMP_CUR_KBN, ").append("\n");
		insertTGL0090.append(" TMP_HKM_CODE, ").append("\n");
		// TMP_CUR_KBN is listed twice in the GROUP BY; repeating it does not change the groups.
		insertTGL0090.append(" TMP_CUR_KBN, ").append("\n");
		insertTGL0090.append(" CASE WHEN TMP_CUR_KBN = 0 THEN TMP_CUR_CODE ");
		insertTGL0090.append(" END");

		Object[] argumentInsertTGL0090 = args.toArray(new Object[args.size()]);
		DBUtil.execute(insertTGL0090.toString(), argumentInsertTGL0090);
		args.clear();

		// 科目ごとの合計行を作成
		StringBuilder insertTgl0090 = new StringBuilder();
		insertTgl0090.append("INSERT INTO T_GL0090 ").append("\n");
		insertTgl0090.append("( ").append("\n");
		insertTgl0090.append(" KAICODE, ").append("\n");
		insertTgl0090.append(" PRG_ID, ").append("\n");
		insertTgl0090.append(" USR_ID, ").append("\n");
		insertTgl0090.append(" TMP_DATA_KBN, ").append("\n");
		insertTgl0090.append(" TMP_SUM_KBN, ").append("\n");
		insertTgl0090.append(" TMP_DEP_CODE, ").append("\n");
		insertTgl0090.append(" TMP_DEP_NAME, ").append("\n");
		insertTgl0090.append(" TMP_KMK_CODE, ").append("\n");
		insertTgl0090.append(" TMP_KMK_NAME, ").append("\n");
		insertTgl0090.append(" TMP_HKM_CODE, ").append("\n");
		insertTgl0090.append(" TMP_HKM_NAME, ").append("\n");
		insertTgl0090.append(" TMP_CUR_KBN, ").append("\n");
		insertTgl0090.append(" TMP_CUR_CODE, ").append("\n");
		insertTgl0090.append(" TMP_ZEN_ZAN, ").append("\n");
		insertTgl0090.append(" TMP_DR_KIN, ").append("\n");
		insertTgl0090.append(" TMP_CR_KIN ").append("\n");
		insertTgl0090.append(" ) ").append("\n");
		insertTgl0090.append(" SELECT ").append("\n");
		insertTgl0090.append(" KAICODE, ").append("\n");
		insertTgl0090.append(" PRG_ID, ").append("\n");
		insertTgl0090.append(" USR_ID, ").append("\n");
		// Account total rows carry TMP_DATA_KBN 9 and TMP_SUM_KBN 0, one per department, account,
		// currency kind and currency code, summed over sub-accounts.
		insertTgl0090.append(" 9, ").append("\n");
		insertTgl0090.append(" 0, ").append("\n");
		insertTgl0090.append(" TMP_DEP_CODE, ").append("\n");
		insertTgl0090.append(" TMP_DEP_NAME, ").append("\n");
		insertTgl0090.append(" TMP_KMK_CODE, ").append("\n");
		insertTgl0090.append(" TMP_KMK_NAME, ").append("\n");
		// The sub-account code and name columns are filled with the account code and name.
		insertTgl0090.append(" TMP_KMK_CODE, ").append("\n");
		insertTgl0090.append(" TMP_KMK_NAME, ").append("\n");
		insertTgl0090.append(" TMP_CUR_KBN, ").append("\n");
		insertTgl0090.append(" TMP_CUR_CODE, ").append("\n");
		insertTgl0090.append(" SUM(TMP_ZEN_ZAN), ").append("\n");
		insertTgl0090.append(" SUM(TMP_DR_KIN), ").append("\n");
		insertTgl0090.append(" SUM(TMP_CR_KIN) ");
		insertTgl0090.append(" FROM ").append("\n");
		insertTgl0090.append(" T_GL0090 ").append("\n");
		insertTgl0090.append(" WHERE KAICODE = ? ").append("\n");
		args.add(dto.getKaiCode());
		insertTgl0090.append(" AND USR_ID = ? ").append("\n");
		args.add(dto.getUsrId());
		// Only detail rows are summed, so the currency total rows just inserted with TMP_SUM_KBN 2
		// or 3 are not counted again.
		insertTgl0090.append(" AND TMP_SUM_KBN = 1 ").append("\n");
		insertTgl0090.append(" GROUP BY ").append("\n");
		insertTgl0090.append(" KAICODE, ").append("\n");
		insertTgl0090.append(" PRG_ID, ").append("\n");
		insertTgl0090.append(" USR_ID, ").append("\n");
		insertTgl0090.append(" TMP_DEP_CODE, ").append("\n");
		insertTgl0090.append(" TMP_DEP_NAME, ").append("\n");
		insertTgl0090.append(" TMP_KMK_CODE, ").append("\n");
		insertTgl0090.append(" TMP_KMK_NAME, ").append("\n");
		insertTgl0090.append(" TMP_CUR_KBN, ").append("\n");
		insertTgl0090.append(" TMP_CUR_CODE ").append("\n");

		Object[] argumentInsertTgl0090 = args.toArray(new Object[args.size()]);
		DBUtil.execute(insertTgl0090.toString(), argumentInsertTgl0090);
		args.clear();

		// Returns an empty string; the report rows are left in T_GL0090 under this company and
		// user.
		return "";
		}
	}
}
