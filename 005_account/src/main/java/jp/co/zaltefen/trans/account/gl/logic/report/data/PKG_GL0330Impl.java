/*
 * Builds a year-over-year balance comparison for one company and user in the T_GL0330 work table.
 * doProcess first clears that user's rows from T_GL0330, T2_GL0330 and T2_GL0330_PRE, then calls
 * the container's BalanceTrialBalanceLogic.insertBalanceData twice, with maps from getParameter
 * for the previous and then the current period. It then runs one INSERT ... SELECT that unions
 * T2_GL0330 and T2_GL0330_PRE, signs amounts by the account's DC_KBN, joins up to three
 * management-item masters chosen through getNameColumns, and groups the rows into current, prior,
 * difference and ratio columns. The DTO, bind list and SQL fragments are static fields that
 * doProcess resets under a class lock, and getParameter and getNameColumns read or append to them,
 * so both rely on that reset having run first.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.text.ParseException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * All working state is held in static fields rather than per instance, so every instance shares
 * one DTO, one bind list and one pair of SQL fragment builders.
 */
public class PKG_GL0330Impl implements PKG_GL0330 {

	/**
	 * Set from the caller's DTO at the start of doProcess; getParameter reads every filter and
	 * date from it.
	 */
	private static BalanceCompareListDto dto;

	/** StringBuilder型 　「集計データ取得」SQL文　管理項目名列 */
	private static StringBuilder strSQLNameColumns;

	/** StringBuilder型 　「集計データ取得」SQL文　管理項目マスタ結合条件 */
	private static StringBuilder strSQLNameCondition;

	/**
	 * Bind values for the big INSERT, appended in the same order as the ? placeholders appear in
	 * the SQL text.
	 */
	private static List args;

	/** 管理なし */
	private static int KNR_TYPE_NONE = 0;
	/** 取引先 */
	private static int KNR_TYPE_TRI = 1;
	/** 社員 */
	private static int KNR_TYPE_EMP = 2;
	/** 管理１ */
	private static int KNR_TYPE_KNR1 = 3;
	/** 管理２ */
	private static int KNR_TYPE_KNR2 = 4;
	/** 管理３ */
	private static int KNR_TYPE_KNR3 = 5;
	/** 管理４ */
	private static int KNR_TYPE_KNR4 = 6;
	/** 管理５ */
	private static int KNR_TYPE_KNR5 = 7;
	/** 管理６ */
	private static int KNR_TYPE_KNR6 = 8;

	/**
	 * StringBuilderを組み立てる
	 * 
	 * @param inColIndex 管理区分
	 * @param inGroupIndex 指定した表示レベル：1,2,3
	 */
	private static void getNameColumns(int inColIndex, int inGroupIndex) {

		// 管理項目名称の選択列
		StringBuilder outColumnName = new StringBuilder();
		// 管理項目マスタの結合条件
		StringBuilder outTableCondition = new StringBuilder();
		// tmpの管理コード列名
		StringBuilder strGroupColumn = new StringBuilder();

		// The tmp code column for this display level, e.g. level 2 gives " tmp.TMP_KNR_CODE_2";
		// each master join below matches against it, so a level's name comes from that level's
		// code.
		strGroupColumn.append(" tmp.TMP_KNR_CODE_").append(inGroupIndex);

		// 文字列 「,」を連結
		if (!Util.isNullOrEmpty(outColumnName)) {
			outColumnName.append(", ");
		}

		// Values 0 to 8 are handled; 0 contributes a literal NULL name and no join, and any other
		// value appends nothing to either builder.
		if (inColIndex == KNR_TYPE_NONE) {
			// 　出力なし
			outColumnName.append("NULL");
		} else if (inColIndex == KNR_TYPE_TRI) {
			// 　取引先

			outColumnName.append("tri.TRI_NAME");

			// 取引先
			outTableCondition.append(" LEFT OUTER JOIN TRI_MST tri ");
			outTableCondition.append(" ON  tmp.KAI_CODE = tri.KAI_CODE ");
			// For example inColIndex 1 at level 2 adds the select column tri.TRI_NAME and the join
			// LEFT OUTER JOIN TRI_MST tri ON tmp.KAI_CODE = tri.KAI_CODE AND tmp.TMP_KNR_CODE_2 =
			// tri.TRI_CODE; being an outer join, a code with no master row keeps its row with a
			// NULL name.
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = tri.TRI_CODE ");

		} else if (inColIndex == KNR_TYPE_EMP) {
			// 　社員

			outColumnName.append("emp.EMP_NAME");

			// 社員
			outTableCondition.append(" LEFT OUTER JOIN EMP_MST emp ");
			outTableCondition.append(" ON  tmp.KAI_CODE = emp.KAI_CODE ");
			// Same pattern as the other masters: company code plus the level's code, with the
			// alias fixed per type, so two levels using the same type would add the same alias
			// twice.
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = emp.EMP_CODE ");

		} else if (inColIndex == KNR_TYPE_KNR1) {
			// 　管理１

			outColumnName.append("knr1.KNR_NAME_1");

			// 管理１
			outTableCondition.append(" LEFT OUTER JOIN KNR1_MST knr1 ");
			outTableCondition.append(" ON  tmp.KAI_CODE = knr1.KAI_CODE ");
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr1.KNR_CODE_1 ");

		} else if (inColIndex == KNR_TYPE_KNR2) {
			// 　管理２

			outColumnName.append("knr2.KNR_NAME_2");

			// 管理２
			outTableCondition.append(" LEFT OUTER JOIN KNR2_MST knr2 ");
			outTableCondition.append(" ON  tmp.KAI_CODE = knr2.KAI_CODE ");
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr2.KNR_CODE_2 ");

		} else if (inColIndex == KNR_TYPE_KNR3) {
			// 　管理３

			outColumnName.append("knr3.KNR_NAME_3");

			// 管理３
			outTableCondition.append(" LEFT OUTER JOIN KNR3_MST knr3 ");
			outTableCondition.append(" ON  tmp.KAI_CODE = knr3.KAI_CODE ");
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr3.KNR_CODE_3 ");

		} else if (inColIndex == KNR_TYPE_KNR4) {
			// 　管理４

			outColumnName.append("knr4.KNR_NAME_4");

			// 管理４
			outTableCondition.append(" LEFT OUTER JOIN KNR4_MST knr4 ");
			outTableCondition.append(" ON  tmp.KAI_CODE = knr4.KAI_CODE ");
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr4.KNR_CODE_4 ");

		} else if (inColIndex == KNR_TYPE_KNR5) {
			// 　管理５

			outColumnName.append("knr5.KNR_NAME_5");

			// 管理５
			outTableCondition.append(" LEFT OUTER JOIN KNR5_MST knr5 ");
			outTableCondition.append(" ON  tmp.KAI_CODE = knr5.KAI_CODE ");
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr5.KNR_CODE_5 ");

		} else if (inColIndex == KNR_TYPE_KNR6) {
			// 　管理６

			outColumnName.append("knr6.KNR_NAME_6");

			// 管理６
			outTableCondition.append(" LEFT OUTER JOIN KNR6_MST knr6 ");
			outTableCondition.append(" ON  tmp.KAI_CODE = knr6.KAI_CODE ");
			outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr6.KNR_CODE_6 ");

		}

		// 管理項目名称の選択列を追加する
		strSQLNameColumns.append(outColumnName);
		// 管理項目マスタの結合条件を追加する
		strSQLNameCondition.append(outTableCondition);

	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0330#doProcess(BalanceCompareListDto)
	 */
	@Override
	public String doProcess(BalanceCompareListDto paramDto) throws TException {

		// The static fields below are shared by all callers, so one run at a time builds them.
		synchronized (PKG_GL0330Impl.class) {

		// ParseException raised by any step below is rewrapped as TException in the catch.
		try {
			// パラメータ
			dto = new BalanceCompareListDto();
			// パラメータ
			args = new LinkedList();
			// Both builders are recreated because getNameColumns only appends; keeping the old
			// ones would add the previous call's columns and joins to this run's SQL.
			strSQLNameColumns = new StringBuilder();
			strSQLNameCondition = new StringBuilder();
			// dto must be set here before getParameter is called, since that method reads the
			// static field, not the argument.
			dto = paramDto;

			// Flag
			boolean flag = false;

			// メインとワークテーブルのクリア(Start)
			StringBuilder deleteTGL0330 = new StringBuilder();
			deleteTGL0330.append(" DELETE ");
			deleteTGL0330.append(" FROM  T_GL0330 ");
			deleteTGL0330.append(" WHERE TMP_KAI_CODE = ? ");
			deleteTGL0330.append(" AND TMP_USR_ID = ? ");
			// Clearing by company code and user ID keeps earlier runs' rows for this user out of
			// the later INSERT, which reads T2_GL0330 and T2_GL0330_PRE for the same pair.
			DBUtil.execute(deleteTGL0330.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

			StringBuilder deleteT2GL0330 = new StringBuilder();
			deleteT2GL0330.append(" DELETE ");
			deleteT2GL0330.append(" FROM T2_GL0330");
			deleteT2GL0330.append(" WHERE KAI_CODE = ? ");
			deleteT2GL0330.append(" AND USR_ID = ? ");
			DBUtil.execute(deleteT2GL0330.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

			StringBuilder deleteT2GL0330PRE = new StringBuilder();
			deleteT2GL0330PRE.append(" DELETE ");
			deleteT2GL0330PRE.append(" FROM T2_GL0330_PRE");
			deleteT2GL0330PRE.append(" WHERE KAI_CODE = ? ");
			deleteT2GL0330PRE.append(" AND USR_ID = ? ");
			DBUtil.execute(deleteT2GL0330PRE.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

			// メインとワークテーブルのクリア(End)

			// 試算表情報更新共有ロジック
			final S2Container s2Container = SingletonS2ContainerFactory.getContainer();
			// The shared trial-balance logic is looked up from the Seasar singleton container
			// rather than injected.
			final BalanceTrialBalanceLogic balanceTrialBalanceLogic = (BalanceTrialBalanceLogic) s2Container
				.getComponent(BalanceTrialBalanceLogic.class);

			// [STEP1.1]  試算表情報の更新（前年度）
			// 年度データを表示する時は、見出のワークテーブルへ取得する
			flag = false;
			// flag false selects the previous-period dates and a PrgID with the "_PRE" suffix.
			Map previousParam = getParameter(flag);
			Map previousReturnMap = balanceTrialBalanceLogic.insertBalanceData(previousParam);

			// エラーの時
			String previousStrMsg = (String) previousReturnMap.get("outMsg");
			// An empty or null outMsg means success; any text is thrown as the TException message
			// and stops the run before the current-period step.
			if (!Util.isNullOrEmpty(previousStrMsg)) {
				throw new TException(previousStrMsg);
			}

			// [STEP1.2]  試算表情報の更新（当年度）

			// 年度データを表示する時は、見出のワークテーブルへ取得する
			flag = true;
			// flag true selects the current-period dates and the unmodified PrgID.
			Map param = getParameter(flag);
			Map returnMap = balanceTrialBalanceLogic.insertBalanceData(param);

			// エラーの時
			String strMsg = (String) returnMap.get("outMsg");
			if (!Util.isNullOrEmpty(strMsg)) {
				throw new TException(strMsg);
			}

			// [STEP2] 　管理科目を取得する

			// レベル１：管理項目名の選択列を取得する
			getNameColumns(dto.getKnrCol1(), 1);

			// Commas between the three levels are added here, so after the three calls
			// strSQLNameColumns is e.g. "tri.TRI_NAME, NULL, emp.EMP_NAME" for types 1, 0 and 2.
			strSQLNameColumns.append(", ");

			// レベル２：管理項目名の選択列を取得する
			getNameColumns(dto.getKnrCol2(), 2);

			strSQLNameColumns.append(", ");

			// レベル３：管理項目名の選択列を取得する
			getNameColumns(dto.getKnrCol3(), 3);

			// 比較データのワークテーブルを作成する
			StringBuilder strSQL = new StringBuilder();
			// The column list here and the SELECT list below are matched by position, so adding or
			// moving a column means changing both in the same place.
			strSQL.append(" INSERT INTO T_GL0330 ").append("\n");
			strSQL.append(" ( ").append("\n");

			// 会社コード
			strSQL.append(" TMP_KAI_CODE, ").append("\n");
			// ユーザID
			strSQL.append(" TMP_USR_ID, ").append("\n");

			// 勘定科目コード
			strSQL.append(" TMP_KMK_CODE, ").append("\n");
			// 勘定科目名称
			strSQL.append(" TMP_KMK_NAME, ").append("\n");

			// 補助科目コード
			strSQL.append(" TMP_HKM_CODE, ").append("\n");
			// 補助科目名称
			strSQL.append(" TMP_HKM_NAME, ").append("\n");

			// 内訳科目コード
			strSQL.append(" TMP_UKM_CODE, ").append("\n");
			// 内訳科目名称
			strSQL.append(" TMP_UKM_NAME, ").append("\n");

			// 部門コード
			strSQL.append(" TMP_DEP_CODE, ").append("\n");
			// 部門名称
			strSQL.append(" TMP_DEP_NAME, ").append("\n");

			// 管理「コード」
			strSQL.append(" TMP_KNR_CODE_1, ").append("\n");
			strSQL.append(" TMP_KNR_CODE_2, ").append("\n");
			strSQL.append(" TMP_KNR_CODE_3, ").append("\n");

			// 管理「名称」
			strSQL.append(" TMP_KNR_NAME_1, ").append("\n");
			strSQL.append(" TMP_KNR_NAME_2, ").append("\n");
			strSQL.append(" TMP_KNR_NAME_3, ").append("\n");

			// 今年実績
			strSQL.append(" TMP_NOW_RESULT, ").append("\n");
			// 昨年実績
			strSQL.append(" TMP_BEF_RESULT, ").append("\n");
			// 差額
			strSQL.append(" TMP_DIFFER_1, ").append("\n");
			// 比率
			strSQL.append(" TMP_RATIO_1, ").append("\n");

			// 今年累計
			strSQL.append(" TMP_NOW_TOTAL, ").append("\n");
			// 昨年累計
			strSQL.append(" TMP_BEF_TOTAL, ").append("\n");
			// 差額
			strSQL.append(" TMP_DIFFER_2, ").append("\n");
			// 比率
			strSQL.append(" TMP_RATIO_2, ").append("\n");

			// 小計区分
			strSQL.append(" TMP_SUM_KBN, ").append("\n");
			// 勘定科目コード順
			strSQL.append(" TMP_ODR ").append("\n");

			strSQL.append(" ) ").append("\n");
			strSQL.append(" SELECT ").append("\n");

			// 会社コード
			strSQL.append(" tmp.KAI_CODE, ").append("\n");
			// ユーザID
			strSQL.append(" tmp.USR_ID, ").append("\n");

			// 勘定科目コード
			strSQL.append(" tmp.TMP_KMK_CODE, ").append("\n");
			// 勘定科目名称
			strSQL.append(" tmp.TMP_KMK_NAME, ").append("\n");

			// 補助科目コード
			strSQL.append(" tmp.TMP_HKM_CODE, ").append("\n");
			// 補助科目名称
			strSQL.append(" tmp.TMP_HKM_NAME, ").append("\n");

			// 内訳科目コード
			strSQL.append(" tmp.TMP_UKM_CODE, ").append("\n");
			// 内訳科目名称
			strSQL.append(" tmp.TMP_UKM_NAME, ").append("\n");

			// 部門コード
			strSQL.append(" tmp.TMP_DEP_CODE, ").append("\n");
			// 部門名称
			strSQL.append(" tmp.TMP_DEP_NAME, ").append("\n");

			// 　管理「コード」・名称
			strSQL.append(" tmp.TMP_KNR_CODE_1, ").append("\n");
			strSQL.append(" tmp.TMP_KNR_CODE_2, ").append("\n");
			strSQL.append(" tmp.TMP_KNR_CODE_3, ").append("\n");
			// The three name expressions fill TMP_KNR_NAME_1 to TMP_KNR_NAME_3, since they follow
			// the three code columns in the same order as the target list.
			strSQL.append(strSQLNameColumns).append(", ").append("\n");

			// 今年実績
			strSQL.append(" SUM(AvoidNull(tmp.NOW_RESULT, 0)),").append("\n");
			// 昨年実績
			strSQL.append(" SUM(AvoidNull(tmp.BEFORE_RESULT, 0)), ").append("\n");
			// 差額
			strSQL.append(" SUM(AvoidNull(tmp.NOW_RESULT, 0)) - SUM(AvoidNull(tmp.BEFORE_RESULT, 0)), ").append("\n");
			// 比率
			strSQL.append(" ROUND(CASE WHEN SUM(AvoidNull(tmp.BEFORE_RESULT, 0)) = 0 THEN 0 ");
			// A zero prior sum yields 0 instead of dividing; otherwise the ratio is current over
			// prior times 100, e.g. 150 and 120 give 150 / 120 * 100 = 125.
			strSQL.append(" ELSE SUM(AvoidNull(tmp.NOW_RESULT, 0)) / SUM(AvoidNull(tmp.BEFORE_RESULT, 0)) END * 100),");
			strSQL.append("\n");

			// 今年累計
			strSQL.append(" SUM(AvoidNull(tmp.NOW_TOTAL, 0)), ").append("\n");
			// 昨年累計
			strSQL.append(" SUM(AvoidNull(tmp.BEFORE_TOTAL, 0)), ").append("\n");
			// 差額
			strSQL.append(" SUM(AvoidNull(tmp.NOW_TOTAL, 0)) - SUM(AvoidNull(tmp.BEFORE_TOTAL, 0)), ").append("\n");
			// 比率
			strSQL.append(" ROUND(CASE WHEN SUM(AvoidNull(tmp.BEFORE_TOTAL, 0)) = 0 THEN 0 ");
			strSQL.append(" ELSE SUM(AvoidNull(tmp.NOW_TOTAL, 0)) / SUM(AvoidNull(tmp.BEFORE_TOTAL, 0)) END * 100),");
			strSQL.append("\n");

			// 小計区分
			strSQL.append(" 0, ").append("\n");
			// 勘定科目コード順
			strSQL.append(" tmp.TMP_ODR ").append("\n");

			// The derived table tmp unions current-period rows from T2_GL0330 with prior-period
			// rows from T2_GL0330_PRE under identical column names.
			strSQL.append(" FROM ").append("\n");
			strSQL.append(" ( ").append("\n");
			strSQL.append(" SELECT ").append("\n");

			// 会社コード
			strSQL.append(" now.KAI_CODE, ").append("\n");
			// ユーザID
			strSQL.append(" now.USR_ID, ").append("\n");

			// 勘定科目コード
			strSQL.append(" now.TMP_KMK_CODE, ").append("\n");
			// 勘定科目名称
			strSQL.append(" now.TMP_KMK_NAME, ").append("\n");

			// 補助科目コード
			strSQL.append(" now.TMP_HKM_CODE, ").append("\n");
			// 補助科目名称
			strSQL.append(" now.TMP_HKM_NAME, ").append("\n");

			// 内訳科目コード
			strSQL.append(" now.TMP_UKM_CODE, ").append("\n");
			// 内訳科目名称
			strSQL.append(" now.TMP_UKM_NAME, ").append("\n");

			// 部門コード
			strSQL.append(" now.TMP_DEP_CODE, ").append("\n");
			// 部門名称
			strSQL.append(" now.TMP_DEP_NAME, ").append("\n");

			// 　管理「コード」
			strSQL.append(" now.TMP_KNR_CODE_1, ").append("\n");
			strSQL.append(" now.TMP_KNR_CODE_2, ").append("\n");
			strSQL.append(" now.TMP_KNR_CODE_3, ").append("\n");

			// 勘定科目コード順
			strSQL.append(" now.TMP_ODR, ").append("\n");

			// 今年実績
			strSQL.append(" CASE WHEN kmk.DC_KBN = 0 THEN now.TMP_DR_KIN ELSE -1 * (now.TMP_DR_KIN) END ");
			// DC_KBN 0 counts debits positive and credits negative, DC_KBN 1 the reverse, and any
			// other value negates both; e.g. DR 500 and CR 200 give 300 for DC_KBN 0 and -300 for
			// DC_KBN 1.
			strSQL.append(" + ");
			strSQL.append(" CASE WHEN kmk.DC_KBN = 1 THEN now.TMP_CR_KIN ELSE -1 * (now.TMP_CR_KIN) END ");
			strSQL.append(" NOW_RESULT, ").append("\n");
			// 昨年実績
			strSQL.append(" NULL BEFORE_RESULT, ").append("\n");

			// 今年累計
			strSQL.append(" now.TMP_ZEN_ZAN ");
			// The running total adds the period movement to TMP_ZEN_ZAN, e.g. 1000 plus a movement
			// of 300 gives 1300.
			strSQL.append(" + ");
			strSQL.append(" CASE WHEN kmk.DC_KBN = 0 THEN now.TMP_DR_KIN ELSE -1 * (now.TMP_DR_KIN) END ");
			strSQL.append(" + ");
			strSQL.append(" CASE WHEN kmk.DC_KBN = 1 THEN now.TMP_CR_KIN ELSE -1 * (now.TMP_CR_KIN) END ");
			strSQL.append(" NOW_TOTAL, ").append("\n");
			// 昨年累計
			strSQL.append(" NULL BEFORE_TOTAL ").append("\n");

			strSQL.append(" FROM ").append("\n");
			strSQL.append(" T2_GL0330 now ").append("\n");

			// 科目マスタ
			strSQL.append(" INNER JOIN KMK_MST kmk ").append("\n");
			// Inner join: a work row whose account code has no KMK_MST row for the company is
			// dropped rather than signed.
			strSQL.append(" ON  now.KAI_CODE = kmk.KAI_CODE ").append("\n");
			strSQL.append(" AND  now.TMP_KMK_CODE = kmk.KMK_CODE ").append("\n");

			// 会社コード
			strSQL.append(" WHERE   now.KAI_CODE = ? ").append("\n");
			// First two bind values, for the current-period half of the union.
			args.add(dto.getKaiCode());
			// ユーザＩＤ
			strSQL.append(" AND    now.USR_ID = ? ").append("\n");
			args.add(dto.getUsrId());

			// UNION ALL keeps duplicate rows from both halves so the outer SUM counts every
			// amount.
			strSQL.append(" UNION ALL ").append("\n");
			strSQL.append(" SELECT ").append("\n");

			// 会社コード
			strSQL.append(" pre.KAI_CODE, ").append("\n");
			// ユーザID
			strSQL.append(" pre.USR_ID, ").append("\n");

			// 勘定科目コード
			strSQL.append(" pre.TMP_KMK_CODE, ").append("\n");
			// 勘定科目名称
			strSQL.append(" pre.TMP_KMK_NAME, ").append("\n");

			// 補助科目コード
			strSQL.append(" pre.TMP_HKM_CODE, ").append("\n");
			// 補助科目名称
			strSQL.append(" pre.TMP_HKM_NAME, ").append("\n");

			// 内訳科目コード
			strSQL.append(" pre.TMP_UKM_CODE, ").append("\n");
			// 内訳科目名称
			strSQL.append(" pre.TMP_UKM_NAME, ").append("\n");

			// 部門コード
			strSQL.append(" pre.TMP_DEP_CODE, ").append("\n");
			// 部門名称
			strSQL.append(" pre.TMP_DEP_NAME, ").append("\n");

			// 　管理「コード」
			strSQL.append(" pre.TMP_KNR_CODE_1, ").append("\n");
			strSQL.append(" pre.TMP_KNR_CODE_2, ").append("\n");
			strSQL.append(" pre.TMP_KNR_CODE_3, ").append("\n");

			// 勘定科目コード順
			strSQL.append(" pre.TMP_ODR, ").append("\n");

			// 今年実績
			strSQL.append(" NULL NOW_RESULT, ").append("\n");
			// 昨年実績
			strSQL.append(" CASE WHEN kmkpre.DC_KBN = 0 THEN pre.TMP_DR_KIN ELSE -1 * (pre.TMP_DR_KIN) END ");
			strSQL.append(" + ");
			strSQL.append(" CASE WHEN kmkpre.DC_KBN = 1 THEN pre.TMP_CR_KIN ELSE -1 * (pre.TMP_CR_KIN) END ");
			// Prior-period amounts use the same sign rule, read from the separately aliased kmkpre
			// master.
			strSQL.append(" BEFORE_RESULT, ").append("\n");

			// 今年累計
			strSQL.append(" NULL NOW_TOTAL, ").append("\n");
			// 昨年累計
			strSQL.append(" pre.TMP_ZEN_ZAN ");
			strSQL.append(" + ");
			strSQL.append(" CASE WHEN kmkpre.DC_KBN = 0 THEN pre.TMP_DR_KIN ELSE -1 * (pre.TMP_DR_KIN) END ");
			strSQL.append(" + ");
			strSQL.append(" CASE WHEN kmkpre.DC_KBN = 1 THEN pre.TMP_CR_KIN ELSE -1 * (pre.TMP_CR_KIN) END ");
			strSQL.append(" BEFORE_TOTAL ").append("\n");

			strSQL.append(" FROM ").append("\n");
			strSQL.append(" T2_GL0330_PRE pre ").append("\n");

			// 科目マスタ
			strSQL.append(" INNER JOIN KMK_MST kmkpre ").append("\n");
			strSQL.append(" ON  pre.KAI_CODE = kmkpre.KAI_CODE ").append("\n");
			strSQL.append(" AND  pre.TMP_KMK_CODE = kmkpre.KMK_CODE ").append("\n");

			// WHERE条件
			// 会社コード
			strSQL.append(" WHERE   pre.KAI_CODE = ? ").append("\n");
			// Third and fourth bind values, for the prior-period half.
			args.add(dto.getKaiCode());
			// ユーザＩＤ
			strSQL.append(" AND    pre.USR_ID = ? ").append("\n");
			args.add(dto.getUsrId());

			// The master joins built by getNameColumns attach here to tmp; they carry no
			// placeholders, so the bind order is unaffected.
			strSQL.append(" ) tmp ").append("\n");

			// 管理項目マスタ情報
			strSQL.append(strSQLNameCondition).append("\n");

			// 勘定科目集計マスタ
			strSQL.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
			// Inner join on the account summary master restricts output to accounts in the chosen
			// account system (KMT_CODE) whose HYJ_KBN is 1.
			strSQL.append(" ON  tmp.KAI_CODE = kmksum.KAI_CODE ").append("\n");
			strSQL.append(" AND  tmp.TMP_KMK_CODE = kmksum.KMK_CODE ").append("\n");

			// 　科目体系
			strSQL.append(" AND  kmksum.KMT_CODE = ? ").append("\n");
			// Fifth bind value, for KMT_CODE.
			args.add(dto.getItemSystem());
			// 表示フラグ
			strSQL.append(" AND  kmksum.HYJ_KBN = 1 ").append("\n");

			// 会社コード
			strSQL.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
			// Sixth and last bind value, for the outer company filter.
			args.add(dto.getKaiCode());

			// 管理科目　レベル１
			if (dto.getKnrCol1() != KNR_TYPE_NONE) {
				// A level set to any type drops rows lacking a code at that level, while a level
				// set to 0 keeps them.
				strSQL.append(" AND  tmp.TMP_KNR_CODE_1 IS NOT NULL ").append("\n");
			}
			// 管理科目　レベル２
			if (dto.getKnrCol2() != KNR_TYPE_NONE) {
				strSQL.append(" AND  tmp.TMP_KNR_CODE_2 IS NOT NULL ").append("\n");
			}
			// 管理科目　レベル３
			if (dto.getKnrCol3() != KNR_TYPE_NONE) {
				strSQL.append(" AND  tmp.TMP_KNR_CODE_3 IS NOT NULL ").append("\n");
			}

			// Every non-aggregated select expression appears here, so rows from both years with
			// the same account, department and management codes merge into one.
			strSQL.append(" GROUP BY ").append("\n");

			// 会社コード
			strSQL.append(" tmp.KAI_CODE, ").append("\n");
			// ユーザID
			strSQL.append(" tmp.USR_ID, ").append("\n");

			// 勘定科目コード
			strSQL.append(" tmp.TMP_KMK_CODE, ").append("\n");
			// 勘定科目名称
			strSQL.append(" tmp.TMP_KMK_NAME, ").append("\n");

			// 補助科目コード
			strSQL.append(" tmp.TMP_HKM_CODE, ").append("\n");
			// 補助科目名称
			strSQL.append(" tmp.TMP_HKM_NAME, ").append("\n");

			// 内訳科目コード
			strSQL.append(" tmp.TMP_UKM_CODE, ").append("\n");
			// 内訳科目名称
			strSQL.append(" tmp.TMP_UKM_NAME, ").append("\n");

			// 部門コード
			strSQL.append(" tmp.TMP_DEP_CODE, ").append("\n");
			// 部門名称
			strSQL.append(" tmp.TMP_DEP_NAME, ").append("\n");

			// The name expressions must be grouped too because they appear in the select list
			// unaggregated.
			strSQL.append(strSQLNameColumns).append(", ").append("\n");

			// 　管理「コード」
			strSQL.append(" tmp.TMP_KNR_CODE_1, ").append("\n");
			strSQL.append(" tmp.TMP_KNR_CODE_2, ").append("\n");
			strSQL.append(" tmp.TMP_KNR_CODE_3, ").append("\n");

			// 勘定科目コード順
			strSQL.append(" tmp.TMP_ODR ").append("\n");

			// Six values in placeholder order: company, user, company, user, account system,
			// company.
			Object[] argument = args.toArray(new Object[args.size()]);

			// TMP_SUM_KBN is written as 0 for every inserted row.
			DBUtil.execute(strSQL.toString(), argument);

		} catch (ParseException ex) {
			throw new TException(ex);
		}

		// An empty string is returned on success; failures surface only as TException.
		return "";
		}

	}

	/**
	 * 試算表情報更新共有ロジック—Paramを生成する
	 * 
	 * @param flag falseの場合は前年度PRGのData Set
	 * @return Map
	 */
	private static Map getParameter(boolean flag) {

		// 残高管理項目
		StringBuilder zanKnrCol = new StringBuilder();
		// Joined as comma-separated text, e.g. values 1, 0 and 2 give "1,0,2".
		zanKnrCol.append(dto.getZanKnrCol1()).append(",");
		zanKnrCol.append(dto.getZanKnrCol2()).append(",");
		zanKnrCol.append(dto.getZanKnrCol3());

		// 仕訳管理項目
		StringBuilder swkKnrCol = new StringBuilder();
		swkKnrCol.append(dto.getSwkKnrCol1()).append(",");
		swkKnrCol.append(dto.getSwkKnrCol2()).append(",");
		swkKnrCol.append(dto.getSwkKnrCol3());

		// 試算表情報更新共有ロジック—Param
		Map conditionMap = new HashMap();
		// Keys are passed to insertBalanceData by name, so their spelling must match what that
		// logic reads.
		conditionMap.put("KaiCode", dto.getKaiCode());
		conditionMap.put("UserID", dto.getUsrId());
		conditionMap.put("ItemSystem", dto.getItemSystem());
		conditionMap.put("DpkSsk", dto.getDpkSsk());
		conditionMap.put("DpkLvl", dto.getDpkLvl());
		conditionMap.put("DownDepKbn", dto.getUdrDepKbn());
		conditionMap.put("UpDepCode", dto.getUprDepCode());
		conditionMap.put("DepCode", dto.getDepCode());
		conditionMap.put("DispLvl", dto.getDispLvl());
		conditionMap.put("UpdKbn", dto.getUpdKbn());
		conditionMap.put("KsnKbn", dto.getKsnKbn());
		// The journal-entry columns go under KanriCodeCol1 and the balance columns under
		// KanriCodeCol2.
		conditionMap.put("KanriCodeCol1", swkKnrCol.toString());
		conditionMap.put("KanriCodeCol2", zanKnrCol.toString());
		conditionMap.put("BeginCode0", dto.getBeginCode0());
		conditionMap.put("EndCode0", dto.getEndCode0());
		conditionMap.put("BeginCode1", dto.getBeginCode1());
		conditionMap.put("EndCode1", dto.getEndCode1());
		conditionMap.put("BeginCode2", dto.getBeginCode2());
		conditionMap.put("EndCode2", dto.getEndCode2());
		// Both flags are passed as true for every call from this class.
		conditionMap.put("isOccurGet", true);
		conditionMap.put("isItemSummary", true);

		if (!flag) {
			// The previous-period run uses the program ID with "_PRE" appended, e.g. "X" becomes
			// "X_PRE", together with the prior start and end dates.
			conditionMap.put("PrgID", new StringBuilder(String.valueOf(dto.getPrgId())).append("_PRE").toString());
			conditionMap.put("StrDate", dto.getStringPreStrDate()); // 開始日付
			conditionMap.put("EndDate", dto.getStringPreEndDate()); // 終了日付
		} else {
			conditionMap.put("PrgID", dto.getPrgId());
			conditionMap.put("StrDate", dto.getStringStrDate()); // 開始日付
			conditionMap.put("EndDate", dto.getStringEndDate()); // 終了日付
		}

		// A new map is built on each call, so the two insertBalanceData calls get separate maps
		// that differ only in PrgID, StrDate and EndDate.
		return conditionMap;
	}
}
