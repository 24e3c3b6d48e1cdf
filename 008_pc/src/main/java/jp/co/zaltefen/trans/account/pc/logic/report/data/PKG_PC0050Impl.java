/*
 * Builds a per-user cash-flow summary in the work table T_PC0050 for one company, fiscal year,
 * month range and department selection. doProcess checks the company, derives fiscal months and
 * boundary dates, and clears the caller's earlier rows. tempTableT_PC0050_executeSql then runs the
 * steps in a fixed order: balance-based and journal-based amounts for non-cash accounts, opening
 * balances of cash accounts, and pre-tax profit rows taken from account balances. The profit rows
 * are rolled up the account hierarchy, pruned and relabelled with cash-flow codes, and then every
 * row is rolled up the cash-flow hierarchy one level per pass. Rows are keyed by company code and
 * user ID, and ROW_TYPE records the roll-up level each row belongs to.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * PC0050:キャッシュフロー集計 ロジッククラス
 */
public class PKG_PC0050Impl implements PKG_PC0050 {

	/** 下位部門含まない */
	private final int LOWER_DEP_NOT_INCLUDE = 1;

	/** 額補正区分： 純額 */
	private final int GAKU_HYG_KBN_JUNGAKU = 0;

	/** 額補正区分： 総額 */
	private final int GAKU_HYG_KBN_SOUGAKU = 1;

	/** 集計区分： 入力 */
	private final int SUM_KBN_INPUT = 0;

	/** 資金区分： 資金でない */
	private final int CASH_CNT_KBN_NOT_CASH = 0;

	/** 資金区分： 資金 */
	private final int CASH_CNT_KBN_CASH = 1;

	/** 標準 */
	private final String KMK_TK_CODE_STANDARD = "00";

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.account.pc.logic.report.data.PKG_PC0050#doProcess(jp.co
	 * .ais.trans.account.pc.logic.report.data.PKG_PC0050Param)
	 */
	@Override
	public Map<String, Object> doProcess(PKG_PC0050Param data) {

		// The returned map carries OUTSTATUS: null after a full run, or the message of the
		// exception that stopped it.
		Map<String, Object> mapMsg = new HashMap();

		// All work, including every SQL step, sits in one try, so the first Exception of any kind
		// ends the run at that step and becomes the OUTSTATUS message; this method issues no
		// rollback of steps already executed.
		try {

			// The company DAO is fetched from the singleton Seasar2 S2Container rather than
			// injected.
			S2Container container = SingletonS2ContainerFactory.getContainer();
			CMP_MSTDao mstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);

			// 会社取得
			CMP_MST bean = mstDao.getCMP_MST_ByKaicode(data.getStrKaiCode());

			// 企業コードが存在しない場合
			if (bean == null) {
				// A missing company ends the run before the work table is touched, with message
				// W00084 and the company code as its arguments.
				throw new TException("W00084", new Object[] { "C00910", data.getStrKaiCode() });
			}

			// 会社の基軸通貨
			String curCode = BizUtil.getBaseCurrency(data.getStrKaiCode());
			// 会社の基軸通貨小数点
			int curDigit = BizUtil.getBaseCurrencyDigit(data.getStrKaiCode());

			// T_PC0050テーブル内のログインユーザのデータを削除
			this.deleteTempTable(data.getStrKaiCode(), data.getStrUserID());

			// 年度
			int numNendo = BizUtil.getFiscalYear(DateUtil.toYMDate(data.getStrSimStrDate()), data.getStrKaiCode());

			// 月度
			// 期首月への対応
			int numPreTukido = BizUtil.getFiscalMonth(DateUtil.addMonth(DateUtil.toYMDate(data.getStrSimStrDate()), -1),
					data.getStrKaiCode());

			// Fiscal year comes from the start month only, and the fiscal month numbers (1 to 12)
			// later pick balance columns KRZ_ZAN_n. numPreTukido is the fiscal month of the month
			// before the start: a start in fiscal month 4 gives 3, while a start in fiscal month 1
			// gives 12, which the balance steps treat as having no earlier month in the year.
			int numToTukido = BizUtil.getFiscalMonth(DateUtil.toYMDate(data.getStrSimEndDate()), data.getStrKaiCode());

			// 会社マスタから期首を取得
			String strKaiYu = this.getKisyuDate(data.getStrKaiCode());
			// CMP_KISYU is used as month text; the numNendo year is put in front and day 01 after
			// it, giving a year/month/01 string for the first day of the fiscal year.
			strKaiYu = String.valueOf(numNendo).toString().concat("/").concat(strKaiYu).concat("/01");
			// Parsed and reformatted with DateUtil so strKisyuDate has the same text form as
			// strZenZanLastDate and strToLastDate, which are built the same way and bound against
			// SWK_DEN_DATE.
			String strKisyuDate = DateUtil.toYMDString(DateUtil.toYMDDate(strKaiYu));

			// 抽出条件の開始日の1日前が、抽出条件の開始日の前月末日
			Date date = DateUtil.toYMDDate(data.getStrSimStrDate().concat("/01"));
			// strSimStrDate is a year/month string; "/01" makes it the first day of the start
			// month, and one day earlier is the last day of the previous month, the upper bound
			// for step 3-1. If strKisyuDate is later than this date, the 3-1 range is empty.
			String strZenZanLastDate = DateUtil.toYMDString(DateUtil.addDay(date, -1));

			//抽出条件の 終了年月 の最終日(末日)を求める
			date = DateUtil.getLastDate(DateUtil.toYMDDate(data.getStrSimEndDate().concat("/01")));
			// The last calendar day of the end month, used as the inclusive upper bound in step
			// 3-2 so that the whole end month is counted.
			String strToLastDate = DateUtil.toYMDString(date);

			//========== キャッシュフロー集計 ==========

			this.tempTableT_PC0050_executeSql(data, numPreTukido, numNendo, numToTukido, strKisyuDate,
					strZenZanLastDate, strToLastDate, curCode, curDigit);

		} catch (Exception e) {
			// Only the message text reaches the caller; the exception object is not kept in the
			// map.
			mapMsg.put("OUTSTATUS", e.getMessage());
			return mapMsg;
		}
		// A null OUTSTATUS is how success is reported.
		mapMsg.put("OUTSTATUS", null);
		return mapMsg;

	}

	/**
	 * 集計処理
	 * @param data
	 * @param numPreTukido
	 * @param numNendo
	 * @param numToTukido
	 * @param strKisyuDate
	 * @param strZenZanLastDate
	 * @param strToLastDate
	 * @param curCode
	 * @param curDigit
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql(PKG_PC0050Param data, int numPreTukido, int numNendo, int numToTukido,
			String strKisyuDate, String strZenZanLastDate, String strToLastDate, String curCode, int curDigit)
			throws TException {

		// 純額の前月残高・加算減算を抽出
		this.tempTableT_PC0050_executeSql1(data, numNendo, numPreTukido, numToTukido);

		//  3-1)前月残高(総額)
		this.tempTableT_PC0050_executeSql2(data, strZenZanLastDate, strKisyuDate);

		// 3-2)対象期間の加算減算(総額)
		this.tempTableT_PC0050_executeSql3(data, strToLastDate);

		// 4.期首残高を抽出
		this.tempTableT_PC0050_executeSql4(data, numNendo);

		// 2)税引前当期純利益の取得
		this.tempTableT_PC0050_executeSql5(numNendo, data, numPreTukido, numToTukido);

		// 科目の集計
		this.tempTableT_PC0050_executeSql6(data);

		// 「税引前当期純利益」以外の不要データを削除
		this.tempTableT_PC0050_executeSql6Del(data);

		// 科目コードをキャッシュフローコードに変換
		this.tempTableT_PC0050_executeSql6Upd(data);

		// 7-1) 小計金額を集計
		this.tempTableT_PC0050_executeSql7(data, curCode, curDigit);
	}

	/**
	 * 会社マスタから期首月を取得
	 * @param strKaiCode
	 * @return strKisYu
	 * @throws TException
	 */
	protected String getKisyuDate(String strKaiCode) throws TException {

		StringBuilder sql = new StringBuilder();
		// Returned unchanged, as a single space, when the company has no PC_CMP_MST row.
		String strKisYu = " ";

		sql.append(" SELECT CMP_KISYU FROM PC_CMP_MST WHERE KAI_CODE = ?");

		PreparedStatement statement = null;
		Connection con = null;

		try {
			con = DBUtil.getConnection();
			// DBUtil binds the company code to the only placeholder.
			statement = DBUtil.createPreparedStatement(con, sql.toString(), new Object[] { strKaiCode });
			ResultSet rs = statement.executeQuery();

			// Only the first row is read if several match.
			if (rs.next()) {
				strKisYu = rs.getString("CMP_KISYU");
			}

			rs.close();
			DBUtil.close(statement);
			return strKisYu;

		} catch (SQLException ex) {
			// SQL errors become TException E00015 with the SQLException attached as cause.
			throw new TException(ex, "E00015", new Object[0]);
		} finally {
			// The connection is released in finally on both the success and the error path.
			DBUtil.close(con);
		}
	}

	/**
	 * 純額の前月残高・加算減算を抽出
	 * @param data
	 * @param numNendo
	 * @param numPreTukido
	 * @param numToTukido
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql1(PKG_PC0050Param data, int numNendo, int numPreTukido, int numToTukido)
			throws TException {

		try {

			// args holds bind values in the exact order their ? markers are appended; because
			// several filters are optional, each append must stay paired with its args.add or
			// values shift onto the wrong markers.
			List<Object> args = new LinkedList();
			StringBuilder sql = new StringBuilder();

			// Every first-stage insert writes this same column list, so balance, journal and
			// profit rows line up and can be summed together by the roll-up steps; ROW_TYPE is not
			// among these columns.
			sql.append("INSERT INTO T_PC0050").append(" (").append("\n");
			sql.append(" KAI_CODE, ").append("\n");
			sql.append("USR_ID, ").append("\n");
			sql.append("TMP_DEP_CODE, ").append("\n");
			sql.append(" TMP_DEP_NAME, ").append("\n");
			sql.append("TMP_CFL_CODE,").append("\n");
			sql.append("TMP_CFL_NAME,").append("\n");
			sql.append("TMP_CFL_SUM_CODE, ").append("\n");
			sql.append("TMP_ODR,").append("\n");
			sql.append("TMP_HYJ_KBN, ").append("\n");
			sql.append("TMP_ZEN_ZAN, ").append("\n");
			sql.append(" TMP_KASAN_KIN,").append("\n");
			sql.append("TMP_GENSAN_KIN ").append("\n");
			sql.append(" )").append("\n");

			sql.append("SELECT ").append("\n");
			sql.append(" zan.KAI_CODE, ").append("\n");
			// The first marker is the caller's user ID, which tags every inserted row.
			sql.append("    ?,").append("\n");
			args.add(data.getStrUserID());
			// The department column name is built from getBigDpkLvl: with level 3 the query reads
			// evk.DPK_LVL_3 from each posting department's EVK_MST row, so amounts are reported
			// under that level-3 code.
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" ,").append("\n");
			sql.append(" bmn.DEP_NAME, ").append("\n");
			sql.append(" cfl.CFL_CODE, ").append("\n");
			sql.append(" cfl.CFL_NAME, ").append("\n");
			sql.append(" sum.CFL_SUM_CODE, ").append("\n");
			sql.append(" sum.CFL_ODR, ").append("\n");
			sql.append(" sum.CFL_HYJ_KBN, ").append("\n");

			//当月が期首月の場合
			if (numPreTukido == 12) {
				// Previous month is fiscal month 12, so there is no earlier balance in this year:
				// the previous-month amount is 0 and the change is measured from the opening
				// balance KRZ_STR_SUM to KRZ_ZAN_<end month>.
				sql.append(" 0, ").append("\n"); // TMP_ZEN_ZAN
				//到達月 － 期首残高
				sql.append(" SUM((zan.KRZ_ZAN_").append(numToTukido).append(" - KRZ_STR_SUM) * (1 - cfl.CFL_KBN)),")
						.append("\n");
				// CFL_KBN picks the target column: with CFL_KBN 0 the factor (1 - CFL_KBN) is 1
				// and the change goes to TMP_KASAN_KIN, while with 1 it goes to TMP_GENSAN_KIN.
				// For example, opening 100, end balance 160 and CFL_KBN 1 give KASAN 0 and GENSAN
				// 60.
				sql.append("  SUM((zan.KRZ_ZAN_").append(numToTukido).append(" - KRZ_STR_SUM) * cfl.CFL_KBN)")
						.append("\n");

				//当月が期首月ではない場合
			} else {

				// Previous-month amount = balance at month numPreTukido minus opening balance,
				// with nulls read as 0, signed by (1 - 2 * CFL_KBN), which is +1 for CFL_KBN 0 and
				// -1 for 1. For example, KRZ_ZAN_3 = 150, opening 100 and CFL_KBN 1 give -50.
				sql.append(" SUM(( (CASE WHEN zan.KRZ_ZAN_").append(numPreTukido).append(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_")
						.append(numPreTukido).append(" END)");
				sql.append("- (CASE WHEN KRZ_STR_SUM IS NULL THEN 0 ELSE KRZ_STR_SUM END)   ) * (1 - 2 * cfl.CFL_KBN)) ,")
						.append("\n");
				//到達月 -　前月
				sql.append(" SUM((zan.KRZ_ZAN_").append(numToTukido).append(" - KRZ_ZAN_").append(numPreTukido)
						.append(") * (1 - cfl.CFL_KBN)), ").append("\n");
				// The period change is the end-month balance minus the previous-month balance,
				// split by CFL_KBN as in the first-month case; numPreTukido 3 and numToTukido 5
				// give KRZ_ZAN_5 - KRZ_ZAN_3.
				sql.append(" SUM((zan.KRZ_ZAN_").append(numToTukido).append(" - KRZ_ZAN_").append(numPreTukido)
						.append(") * cfl.CFL_KBN) ").append("\n");

			}

			sql.append(" FROM ").append("\n");
			sql.append(" PC_KRZ_ZAN zan ").append("\n");

			// Only accounts mapped in PC_CFL_MST survive the inner join, and the three bound flags
			// limit this step to input, net-amount, non-cash mappings. Gross-amount mappings are
			// taken from journals in 3-1 and 3-2, and cash mappings from step 4.
			sql.append(" INNER JOIN PC_CFL_MST cfl").append("\n");
			sql.append(" ON    zan.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append(" AND   zan.KRZ_KMK_CODE = cfl.KMK_CODE ").append("\n");

			// 集計区分 = 入力
			sql.append("  AND   cfl.SUM_KBN = ?").append("\n");
			args.add(SUM_KBN_INPUT);
			// 額補正区分 = 純額
			sql.append("  AND   cfl.GAKU_HYG_KBN= ?").append("\n");
			args.add(GAKU_HYG_KBN_JUNGAKU);
			// 資金区分 = 資金でない
			sql.append("  AND  cfl.CASH_CNT_KBN  = ?").append("\n");
			args.add(CASH_CNT_KBN_NOT_CASH);

			// PC_CFL_SUM_MST supplies the parent summary code, display order and display flag of
			// each cash-flow code; a cash-flow code without a row there is dropped by this inner
			// join.
			sql.append(" INNER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("ON    cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append("AND   cfl.CFL_CODE = sum.CFL_CODE ").append("\n");

			// Only EVK_MST rows of the department tree given by getStrDpkSsk are joined.
			sql.append(" INNER JOIN EVK_MST evk ").append("\n");
			sql.append(" ON    zan.KAI_CODE = evk.KAI_CODE ").append("\n");
			sql.append(" AND   zan.KRZ_DEP_CODE = evk.DPK_DEP_CODE ").append("\n");
			sql.append("  AND  evk.DPK_SSK  = ?").append("\n");
			args.add(data.getStrDpkSsk());

			// The department name comes from the node at the chosen level, not from the posting
			// department itself.
			sql.append(" INNER JOIN PC_BMN_MST bmn ").append("\n");
			sql.append(" ON    evk.KAI_CODE = bmn.KAI_CODE ").append("\n");
			sql.append(" AND   evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = bmn.DEP_CODE ").append("\n");

			sql.append("  WHERE zan.KAI_CODE = ?").append("\n");
			args.add(data.getStrKaiCode());
			// Balances are read for fiscal year numNendo only.
			sql.append("  AND   zan.KRZ_NENDO  = ?").append("\n");
			args.add(numNendo);

			//「下位部門を含まない」の場合は、抽出条件の部門ツリーレベルの部門のみを抽出する
			if (data.getBigDownDep() == LOWER_DEP_NOT_INCLUDE) {
				// evk.DPK_LVL, the department's own level, is compared here, unlike the DPK_LVL_n
				// columns used elsewhere.
				sql.append("  AND evk.DPK_LVL =  ?").append("\n");
				args.add(data.getBigDpkLvl());

			}

			//上位部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrUpDepCode())) {
				// The upper-department filter reads the column one level above the chosen one;
				// level 3 compares DPK_LVL_2.
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl() - 1).append(" = ?").append("\n");
				args.add(data.getStrUpDepCode());
			}

			//部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrDepCode())) {
				// Limits output to a single department code at the chosen level.
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = ?").append("\n");
				args.add(data.getStrDepCode());
			}

			// The non-aggregated SELECT columns must match this list exactly, giving one row per
			// department node and cash-flow code.
			sql.append("GROUP BY ").append("\n");
			sql.append(" zan.KAI_CODE, ").append("\n");
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(", ").append("\n");
			sql.append("bmn.DEP_NAME, ").append("\n");
			sql.append(" cfl.CFL_CODE, ").append("\n");
			sql.append(" cfl.CFL_NAME, ").append("\n");
			sql.append("sum.CFL_SUM_CODE, ").append("\n");
			sql.append(" sum.CFL_ODR, ").append("\n");
			sql.append("sum.CFL_HYJ_KBN ").append("\n");

			// Runs the INSERT with args bound in list order.
			DBUtil.execute(sql.toString(), args);

		} catch (Exception e) {
			// Any failure, including SQL errors, is rethrown as a TException built from this
			// step's label only.
			throw new TException("純額の前月残高・加算減算を抽出");
		}

	}

	/**
	 * 3-1)前月残高(総額)
	 * @param data
	 * @param strZenZanLastDate
	 * @param strKisyuDate
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql2(PKG_PC0050Param data, String strZenZanLastDate, String strKisyuDate)
			throws TException {

		try {

			// Same rule as step 1: args order must follow the order of the ? markers.
			List<Object> args = new LinkedList();
			StringBuilder sql = new StringBuilder();
			// 期首～抽出条件の開始年月の前月末までの仕訳情報
			sql.append("INSERT INTO T_PC0050").append(" (").append("\n");
			sql.append(" KAI_CODE, ").append("\n");
			sql.append("USR_ID, ").append("\n");
			sql.append("TMP_DEP_CODE, ").append("\n");
			sql.append(" TMP_DEP_NAME, ").append("\n");
			sql.append("TMP_CFL_CODE,").append("\n");
			sql.append("TMP_CFL_NAME,").append("\n");
			sql.append("TMP_CFL_SUM_CODE, ").append("\n");
			sql.append("TMP_ODR,").append("\n");
			sql.append("TMP_HYJ_KBN, ").append("\n");
			sql.append("TMP_ZEN_ZAN, ").append("\n");
			sql.append(" TMP_KASAN_KIN,").append("\n");
			sql.append("TMP_GENSAN_KIN ").append("\n");
			sql.append(" )").append("\n");

			sql.append(" SELECT ").append("\n");
			sql.append("swk.KAI_CODE, ").append("\n");
			sql.append("    ?,").append("\n");
			args.add(data.getStrUserID());
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(",").append("\n");
			sql.append(" bmn.DEP_NAME, ").append("\n");
			sql.append(" cfl.CFL_CODE,").append("\n");
			sql.append(" cfl.CFL_NAME, ").append("\n");
			sql.append(" sum.CFL_SUM_CODE, ").append("\n");
			sql.append(" sum.CFL_ODR, ").append("\n");
			// The next column works out to SWK_KIN * (2 * SWK_DC_KBN - 1) whenever CFL_KBN is 0 or
			// 1. SWK_KIN 100 gives +100 with SWK_DC_KBN 1 and -100 with 0, for either CFL_KBN.
			// This total goes to TMP_ZEN_ZAN, and both period columns are 0.
			sql.append(" sum.CFL_HYJ_KBN, ").append("\n");
			// ---------------------- 前月残高 -------------------
			sql.append(" SUM((swk.SWK_KIN * (2 * SWK_DC_KBN - 1) * (1 - cfl.CFL_KBN)) - (swk.SWK_KIN * (1 - 2 * SWK_DC_KBN) * cfl.CFL_KBN)), ").append("\n");
			// ---------------------- 加算金額初期化 -------------------
			sql.append("0, ").append("\n");
			// ---------------------- 減算金額初期化 ----------------
			sql.append(" 0 ").append("\n");

			sql.append(" FROM ").append("\n");
			// Amounts come from individual journal lines, not from the monthly balances used in
			// steps 1, 4 and 5.
			sql.append(" PC_SWK_DTL swk ").append("\n");
			// A journal line counts only when its account's PC_CFL_MST mapping has an RNZ_CODE
			// that matches a PC_RNZ_MST RNZ_RNZ_CODE of the same company.
			sql.append("INNER JOIN PC_RNZ_MST rnz ").append("\n");
			sql.append("ON    swk.KAI_CODE = rnz.KAI_CODE ").append("\n");
			sql.append(" INNER JOIN PC_CFL_MST cfl ").append("\n");
			sql.append("ON    swk.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append(" AND   swk.SWK_KMK_CODE = cfl.KMK_CODE ").append("\n");
			sql.append("AND   cfl.KAI_CODE = rnz.KAI_CODE ").append("\n");
			sql.append(" AND   cfl.RNZ_CODE = rnz.RNZ_RNZ_CODE ").append("\n");

			// 額補正区分 = 総額
			sql.append("  AND    cfl.GAKU_HYG_KBN = ?").append("\n");
			// Gross-amount mappings only, the opposite of step 1's net-amount filter.
			args.add(GAKU_HYG_KBN_SOUGAKU);
			// 集計区分 = 入力
			sql.append("  AND    cfl.SUM_KBN = ?").append("\n");
			args.add(SUM_KBN_INPUT);
			// 資金区分 = 資金でない
			sql.append("  AND   cfl.CASH_CNT_KBN = ?").append("\n");
			args.add(CASH_CNT_KBN_NOT_CASH);

			sql.append(" INNER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("ON    cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append(" AND   cfl.CFL_CODE = sum.CFL_CODE ").append("\n");

			sql.append(" INNER JOIN EVK_MST evk ").append("\n");
			sql.append(" ON    swk.KAI_CODE = evk.KAI_CODE ").append("\n");
			sql.append(" AND   swk.SWK_DEP_CODE = evk.DPK_DEP_CODE ").append("\n");
			sql.append("  AND   evk.DPK_SSK = ?").append("\n");
			args.add(data.getStrDpkSsk());

			sql.append("INNER JOIN PC_BMN_MST bmn ").append("\n");
			sql.append(" ON    evk.KAI_CODE = bmn.KAI_CODE ").append("\n");
			sql.append(" AND   evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = bmn.DEP_CODE ").append("\n");

			sql.append(" WHERE swk.KAI_CODE = ?").append("\n");
			args.add(data.getStrKaiCode());
			// 更新区分 = 4 のみ
			sql.append(" AND   swk.SWK_UPD_KBN = 4 ").append("\n");

			//「下位部門を含まない」の場合は、抽出条件の部門ツリーレベルの部門のみを抽出する
			if (data.getBigDownDep() == LOWER_DEP_NOT_INCLUDE) {
				sql.append("  AND evk.DPK_LVL =  ?").append("\n");
				args.add(data.getBigDpkLvl());

			}

			//上位部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrUpDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl() - 1).append(" = ?").append("\n");
				args.add(data.getStrUpDepCode());
			}

			//部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = ?").append("\n");
				args.add(data.getStrDepCode());
			}

			// Both bounds are inclusive: from the first day of the fiscal year through the last
			// day of the month before the start month.
			sql.append(" AND   swk.SWK_DEN_DATE >= ?").append("\n");
			args.add(strKisyuDate);
			sql.append(" AND   swk.SWK_DEN_DATE <= ?").append("\n");
			args.add(strZenZanLastDate);

			// Same grouping as step 1, giving one row per department node and cash-flow code.
			sql.append(" GROUP BY ").append("\n");
			sql.append(" swk.KAI_CODE, ").append("\n");
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" ,").append("\n");
			sql.append(" bmn.DEP_NAME, ").append("\n");
			sql.append(" cfl.CFL_CODE,").append("\n");
			sql.append("cfl.CFL_NAME, ").append("\n");
			sql.append(" sum.CFL_SUM_CODE, ").append("\n");
			sql.append(" sum.CFL_ODR, ").append("\n");
			sql.append("sum.CFL_HYJ_KBN ").append("\n");

			DBUtil.execute(sql.toString(), args);

		} catch (Exception e) {
			// Failures are rethrown with this fixed label only.
			throw new TException("総額の抽出 -- 3.01.前月残高(総額)を仕訳ジャーナルから抽出");
		}

	}

	/**
	 * 3-2)対象期間の加算減算(総額)
	 * @param data
	 * @param strToLastDate
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql3(PKG_PC0050Param data, String strToLastDate) throws TException {

		try {

			// Same bind-order rule as the other insert steps.
			List<Object> args = new LinkedList();
			StringBuilder sql = new StringBuilder();

			sql.append("INSERT INTO T_PC0050").append(" (").append("\n");
			sql.append(" KAI_CODE, ").append("\n");
			sql.append("USR_ID, ").append("\n");
			sql.append("TMP_DEP_CODE, ").append("\n");
			sql.append(" TMP_DEP_NAME, ").append("\n");
			sql.append("TMP_CFL_CODE,").append("\n");
			sql.append("TMP_CFL_NAME,").append("\n");
			sql.append("TMP_CFL_SUM_CODE, ").append("\n");
			sql.append("TMP_ODR,").append("\n");
			sql.append("TMP_HYJ_KBN, ").append("\n");
			sql.append("TMP_ZEN_ZAN, ").append("\n");
			sql.append(" TMP_KASAN_KIN,").append("\n");
			sql.append("TMP_GENSAN_KIN ").append("\n");
			sql.append(" )").append("\n");

			sql.append(" SELECT ").append("\n");
			sql.append(" swk.KAI_CODE, ").append("\n");
			sql.append("    ?,").append("\n");
			args.add(data.getStrUserID());
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(",").append("\n");
			sql.append(" bmn.DEP_NAME,").append("\n");
			sql.append(" cfl.CFL_CODE, ").append("\n");
			sql.append(" cfl.CFL_NAME, ").append("\n");
			sql.append(" sum.CFL_SUM_CODE,").append("\n");
			sql.append(" sum.CFL_ODR, ").append("\n");
			// The previous-month column is 0 here. TMP_KASAN_KIN adds SWK_KIN * (2 * SWK_DC_KBN -
			// 1) for CFL_KBN 0, and TMP_GENSAN_KIN adds SWK_KIN * (1 - 2 * SWK_DC_KBN) for CFL_KBN
			// 1. For example, 100 with SWK_DC_KBN 1 on CFL_KBN 0 adds +100 to KASAN, 100 with
			// SWK_DC_KBN 0 on CFL_KBN 1 adds +100 to GENSAN, and 100 with SWK_DC_KBN 1 on CFL_KBN
			// 1 adds -100 to GENSAN.
			sql.append(" sum.CFL_HYJ_KBN, ").append("\n");
			// -------------- 前月残高項目初期化 ------
			sql.append(" 0, ").append("\n");
			// -------------- 借方加算項目判定 ------
			sql.append(" SUM(swk.SWK_KIN * (2 * SWK_DC_KBN - 1) * (1 - cfl.CFL_KBN)) DR_KIN, ").append("\n");
			// -------------- 貸方減算項目判定 ------
			sql.append("SUM(swk.SWK_KIN * (1 - 2 * SWK_DC_KBN) * cfl.CFL_KBN) CR_KIN ").append("\n");

			sql.append(" FROM ").append("\n");
			sql.append(" PC_SWK_DTL swk ").append("\n");
			// The joins and flags match step 3-1, so both steps cover the same gross-amount
			// mappings and differ only in date range and target columns.
			sql.append("INNER JOIN PC_RNZ_MST rnz ").append("\n");
			sql.append("ON    swk.KAI_CODE = rnz.KAI_CODE ").append("\n");
			sql.append(" INNER JOIN PC_CFL_MST cfl ").append("\n");
			sql.append("ON    swk.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append(" AND   swk.SWK_KMK_CODE = cfl.KMK_CODE ").append("\n");
			sql.append("AND   cfl.KAI_CODE = rnz.KAI_CODE ").append("\n");
			sql.append(" AND   cfl.RNZ_CODE = rnz.RNZ_RNZ_CODE ").append("\n");

			// 額補正区分 = 総額
			sql.append("  AND    cfl.GAKU_HYG_KBN = ?").append("\n");
			args.add(GAKU_HYG_KBN_SOUGAKU);
			// 集計区分 = 入力
			sql.append("  AND    cfl.SUM_KBN = ?").append("\n");
			args.add(SUM_KBN_INPUT);
			// 資金区分 = 資金でない
			sql.append("  AND   cfl.CASH_CNT_KBN = ?").append("\n");
			args.add(CASH_CNT_KBN_NOT_CASH);

			sql.append(" INNER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("ON    cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append(" AND   cfl.CFL_CODE = sum.CFL_CODE ").append("\n");

			sql.append(" INNER JOIN EVK_MST evk ").append("\n");
			sql.append(" ON    swk.KAI_CODE = evk.KAI_CODE ").append("\n");
			sql.append(" AND   swk.SWK_DEP_CODE = evk.DPK_DEP_CODE ").append("\n");
			sql.append("  AND   evk.DPK_SSK = ?").append("\n");
			args.add(data.getStrDpkSsk());

			sql.append("INNER JOIN PC_BMN_MST bmn ").append("\n");
			sql.append(" ON    evk.KAI_CODE = bmn.KAI_CODE ").append("\n");
			sql.append(" AND   evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = bmn.DEP_CODE ").append("\n");

			sql.append(" WHERE swk.KAI_CODE = ?").append("\n");
			args.add(data.getStrKaiCode());
			// 更新区分 = 4 のみ
			sql.append(" AND   swk.SWK_UPD_KBN = 4 ").append("\n");

			//「下位部門を含まない」の場合は、抽出条件の部門ツリーレベルの部門のみを抽出する
			if (data.getBigDownDep() == LOWER_DEP_NOT_INCLUDE) {
				sql.append("  AND evk.DPK_LVL =  ?").append("\n");
				args.add(data.getBigDpkLvl());

			}

			//上位部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrUpDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl() - 1).append(" = ?").append("\n");
				args.add(data.getStrUpDepCode());
			}

			//部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = ?").append("\n");
				args.add(data.getStrDepCode());
			}

			sql.append(" AND   swk.SWK_DEN_DATE >= ?").append("\n");
			// The period starts on the first day of the start month, the day after 3-1's upper
			// bound, so a journal line can fall into at most one of the two steps.
			args.add(data.getStrSimStrDate().concat("/01"));
			sql.append(" AND   swk.SWK_DEN_DATE <= ?").append("\n");
			// Inclusive upper bound: the last day of the end month.
			args.add(strToLastDate);

			sql.append(" GROUP BY ").append("\n");
			sql.append(" swk.KAI_CODE, ").append("\n");
			sql.append("evk.DPK_LVL_").append(data.getBigDpkLvl()).append(",").append("\n");
			sql.append(" bmn.DEP_NAME, ").append("\n");
			sql.append("cfl.CFL_CODE, ").append("\n");
			sql.append("cfl.CFL_NAME, ").append("\n");
			sql.append(" sum.CFL_SUM_CODE, ").append("\n");
			sql.append("sum.CFL_ODR, ").append("\n");
			sql.append("sum.CFL_HYJ_KBN ").append("\n");

			DBUtil.execute(sql.toString(), args);

		} catch (Exception e) {
			// Failures are rethrown with this fixed label only.
			throw new TException("3.01.前月残高(総額)を仕訳ジャーナルから抽出");
		}

	}

	/**
	 * 4.期首残高を抽出
	 * @param data
	 * @param numNendo
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql4(PKG_PC0050Param data, int numNendo) throws TException {
		try {

			// Same bind-order rule as the other insert steps.
			List<Object> args = new LinkedList();
			StringBuilder sql = new StringBuilder();

			sql.append("INSERT INTO T_PC0050").append(" (").append("\n");
			sql.append(" KAI_CODE, ").append("\n");
			sql.append("USR_ID, ").append("\n");
			sql.append("TMP_DEP_CODE, ").append("\n");
			sql.append(" TMP_DEP_NAME, ").append("\n");
			sql.append("TMP_CFL_CODE,").append("\n");
			sql.append("TMP_CFL_NAME,").append("\n");
			sql.append("TMP_CFL_SUM_CODE, ").append("\n");
			sql.append("TMP_ODR,").append("\n");
			sql.append("TMP_HYJ_KBN, ").append("\n");
			sql.append("TMP_ZEN_ZAN, ").append("\n");
			sql.append(" TMP_KASAN_KIN,").append("\n");
			sql.append("TMP_GENSAN_KIN ").append("\n");
			sql.append(" )").append("\n");

			sql.append(" SELECT ").append("\n");
			sql.append(" zan.KAI_CODE, ").append("\n");
			sql.append("    ?,").append("\n");
			args.add(data.getStrUserID());
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(",").append("\n");
			sql.append(" bmn.DEP_NAME, ").append("\n");
			// キャッシュフローコード
			sql.append(" cfl.CFL_CODE, ").append("\n");
			sql.append(" cfl.CFL_NAME, ").append("\n");
			sql.append(" sum.CFL_SUM_CODE, ").append("\n");
			sql.append(" sum.CFL_ODR, ").append("\n");
			// The summed opening balance KRZ_STR_SUM goes to TMP_ZEN_ZAN unsigned, with no CFL_KBN
			// factor, and both period amounts are 0.
			sql.append("sum.CFL_HYJ_KBN, ").append("\n");
			// 期首残項目
			sql.append(" SUM(zan.KRZ_STR_SUM), ").append("\n");
			// 加算金額初期化
			sql.append(" 0, ").append("\n");
			// 減算金額初期化
			sql.append(" 0 ").append("\n");

			sql.append(" FROM ").append("\n");
			sql.append(" PC_KRZ_ZAN zan ").append("\n");
			sql.append(" INNER JOIN PC_CFL_MST cfl ").append("\n");
			sql.append(" ON    zan.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append(" AND   zan.KRZ_KMK_CODE = cfl.KMK_CODE ").append("\n");

			// 集計区分 = 入力
			sql.append(" AND   cfl.SUM_KBN =   ?").append("\n");
			args.add(SUM_KBN_INPUT);

			// 額補正区分 = 純額
			sql.append(" AND    cfl.GAKU_HYG_KBN =   ?").append("\n");
			args.add(GAKU_HYG_KBN_JUNGAKU);

			// 資金区分 = 資金
			sql.append(" AND    cfl.CASH_CNT_KBN =   ?").append("\n");
			// Cash mappings only (CASH_CNT_KBN 1); steps 1 to 3 take the non-cash ones.
			args.add(CASH_CNT_KBN_CASH);

			sql.append(" INNER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append(" ON    cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append(" AND   cfl.CFL_CODE = sum.CFL_CODE ").append("\n");

			sql.append(" INNER JOIN EVK_MST evk ").append("\n");
			sql.append(" ON    zan.KAI_CODE = evk.KAI_CODE ").append("\n");
			sql.append(" AND   zan.KRZ_DEP_CODE = evk.DPK_DEP_CODE ").append("\n");
			sql.append(" AND   evk.DPK_SSK  = ?").append("\n");
			args.add(data.getStrDpkSsk());

			sql.append("INNER JOIN PC_BMN_MST bmn ").append("\n");
			sql.append(" ON    evk.KAI_CODE = bmn.KAI_CODE ").append("\n");
			sql.append(" AND   evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = bmn.DEP_CODE ").append("\n");
			sql.append(" WHERE zan.KAI_CODE = ?").append("\n");
			args.add(data.getStrKaiCode());
			sql.append(" AND   zan.KRZ_NENDO  = ?").append("\n");
			// Opening balances of fiscal year numNendo only.
			args.add(numNendo);

			//「下位部門を含まない」の場合は、抽出条件の部門ツリーレベルの部門のみを抽出する
			if (data.getBigDownDep() == LOWER_DEP_NOT_INCLUDE) {
				sql.append("  AND evk.DPK_LVL =  ?").append("\n");
				args.add(data.getBigDpkLvl());

			}

			//上位部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrUpDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl() - 1).append(" = ?").append("\n");
				args.add(data.getStrUpDepCode());
			}

			//部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = ?").append("\n");
				args.add(data.getStrDepCode());
			}
			sql.append(" GROUP BY").append("\n");
			sql.append(" zan.KAI_CODE, ").append("\n");
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(",").append("\n");
			sql.append(" bmn.DEP_NAME,").append("\n");
			// キャッシュフローコード
			sql.append(" cfl.CFL_CODE, ").append("\n");
			sql.append(" cfl.CFL_NAME,").append("\n");
			sql.append("sum.CFL_SUM_CODE,").append("\n");
			sql.append(" sum.CFL_ODR, ").append("\n");
			sql.append("sum.CFL_HYJ_KBN ").append("\n");

			DBUtil.execute(sql.toString(), args);

		} catch (Exception e) {
			// Failures are rethrown with this fixed label only.
			throw new TException("4.期首残高を抽出 ");
		}
	}

	/**
	 * 2)税引前当期純利益の取得
	 * @param data
	 * @param numNendo
	 * @param numPreTukido
	 * @param numToTukido
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql5(int numNendo, PKG_PC0050Param data, int numPreTukido, int numToTukido)
			throws TException {

		try {

			// Same bind-order rule as the other insert steps.
			List<Object> args = new LinkedList();
			StringBuilder sql = new StringBuilder();

			// 税引前当期純利益を抽出
			sql.append("  INSERT INTO T_PC0050 ").append("\n");
			sql.append("  ( ").append("\n");
			sql.append("  KAI_CODE, ").append("\n");
			sql.append("  USR_ID, ").append("\n");
			sql.append("  TMP_DEP_CODE, ").append("\n");
			sql.append("  TMP_DEP_NAME, ").append("\n");
			sql.append("  TMP_CFL_CODE,").append("\n");
			sql.append("  TMP_CFL_SUM_CODE, ").append("\n");
			sql.append("  TMP_ZEN_ZAN, ").append("\n");
			sql.append("  TMP_KASAN_KIN, ").append("\n");
			sql.append("  TMP_GENSAN_KIN, ").append("\n");
			// Only this first-stage insert lists ROW_TYPE; the trailing literal 0 fills it, and
			// steps 6Del and 6Upd select these rows and their roll-ups by ROW_TYPE IS NOT NULL.
			sql.append("  ROW_TYPE ").append("\n");
			sql.append("  )").append("\n");
			// Profit rows keep account codes: TMP_CFL_CODE is the account and TMP_CFL_SUM_CODE is
			// its parent until steps 6 and 6Upd. DPK_SSK and the same level and department-code
			// filters as the other steps narrow departments here.
			sql.append("  SELECT ").append("\n");
			sql.append("  zan.KAI_CODE, ").append("\n");
			sql.append("    ?,").append("\n");
			args.add(data.getStrUserID());
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(",").append("\n");
			sql.append("  bmn.DEP_NAME, ").append("\n");
			// TMP_CFL_NAME, TMP_ODR and TMP_HYJ_KBN are not written here; 6Upd fills them for the
			// rows it relabels.
			sql.append("  kmk.KMK_CODE, ").append("\n");
			sql.append("  sum.SUM_CODE, ").append("\n");

			//当月が期首月の場合
			if (numPreTukido == 12) {
				// The amounts below are signed by the account's (2 * DC_KBN - 1): +1 when DC_KBN
				// is 1 and -1 when it is 0.
				sql.append(" 0, ").append("\n"); // TMP_ZEN_ZAN

				// Opening-to-end change with nulls read as 0, all put in TMP_KASAN_KIN. For
				// example, opening 0, KRZ_ZAN_5 = 300 and DC_KBN 0 give -300.
				sql.append(" SUM(((CASE WHEN zan.KRZ_ZAN_").append(numToTukido).append(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_")
						.append(numToTukido).append(" END)");
				sql.append(" - (CASE WHEN zan.KRZ_STR_SUM IS NULL THEN 0 ELSE zan.KRZ_STR_SUM END) ) * (2 * kmk.DC_KBN - 1)), ").append("\n");
				sql.append(" 0, ");

				//当月が期首月ではない場合
			} else {

				// Previous-month amount = month numPreTukido balance minus opening balance, nulls
				// as 0, signed by DC_KBN.
				sql.append(" SUM((  (CASE WHEN zan.KRZ_ZAN_").append(numPreTukido).append(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_")
						.append(numPreTukido).append(" END)");
				sql.append(" - (CASE WHEN zan.KRZ_STR_SUM IS NULL THEN 0 ELSE zan.KRZ_STR_SUM END))*(2 * kmk.DC_KBN - 1)), ").append("\n");

				// Period change = end-month balance minus previous-month balance. For example,
				// KRZ_ZAN_3 = 200, KRZ_ZAN_5 = 260 and DC_KBN 1 give KASAN 60.
				sql.append(" SUM(((CASE WHEN zan.KRZ_ZAN_").append(numToTukido).append(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_")
						.append(numToTukido).append(" END)  ");
				sql.append(" - (CASE WHEN zan.KRZ_ZAN_").append(numPreTukido).append(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_")
						.append(numPreTukido).append(" END)   )");
				sql.append(" * (2 * kmk.DC_KBN - 1)),").append("\n");

				// Profit never goes to TMP_GENSAN_KIN.
				sql.append(" 0,  ").append("\n");

			}
			// This literal is ROW_TYPE 0, the level step 6 starts from.
			sql.append(" 0 ").append("\n");

			sql.append(" FROM ").append("\n");
			// Comma-separated tables; all join conditions are in the WHERE clause below.
			sql.append(" PC_KRZ_ZAN zan, ").append("\n");
			sql.append(" PC_KMK_MST kmk, ").append("\n");
			sql.append(" PC_KMK_SUM_MST sum, ").append("\n");
			sql.append(" PC_BMN_MST bmn, ").append("\n");
			sql.append(" EVK_MST evk ").append("\n");

			sql.append(" WHERE kmk.KMK_CODE = sum.KMK_CODE ").append("\n");
			sql.append(" AND   kmk.KAI_CODE = sum.KAI_CODE ").append("\n");

			sql.append(" AND   zan.KRZ_KMK_CODE = kmk.KMK_CODE ").append("\n");
			sql.append("AND   zan.KAI_CODE    = kmk.KAI_CODE ").append("\n");
			sql.append(" AND   evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = bmn.DEP_CODE ").append("\n");
			sql.append(" AND   evk.KAI_CODE = bmn.KAI_CODE ").append("\n");
			sql.append(" AND   zan.KRZ_DEP_CODE = evk.DPK_DEP_CODE").append("\n");
			sql.append(" AND   zan.KAI_CODE    = evk.KAI_CODE ").append("\n");

			// KMK_TK_CODE_STANDARD selects which PC_KMK_SUM_MST structure supplies each account's
			// parent SUM_CODE. This fragment ends without a newline, and the next one starts with
			// a space.
			sql.append(" AND   sum.KMT_CODE = ?");
			args.add(KMK_TK_CODE_STANDARD);

			// Only accounts with KMK_SHU other than 0 and SUM_KBN 0 are taken.
			sql.append(" AND   kmk.KMK_SHU <> 0").append("\n");
			sql.append(" AND   kmk.SUM_KBN = 0 ").append("\n");

			// Balances for fiscal year numNendo only.
			sql.append("  AND   zan.KRZ_NENDO = ?");
			args.add(numNendo);
			sql.append(" AND   zan.KAI_CODE    = ?").append("\n");
			args.add(data.getStrKaiCode());
			// The same department tree as the other steps.
			sql.append(" AND   evk.DPK_SSK = ?").append("\n");
			args.add(data.getStrDpkSsk());

			//「下位部門を含まない」の場合は、抽出条件の部門ツリーレベルの部門のみを抽出する
			if (data.getBigDownDep() == LOWER_DEP_NOT_INCLUDE) {
				sql.append("  AND evk.DPK_LVL =  ?").append("\n");
				args.add(data.getBigDpkLvl());
			}

			//上位部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrUpDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl() - 1).append(" = ?").append("\n");
				args.add(data.getStrUpDepCode());
			}

			//部門コードが存在する場合
			if (!Util.isNullOrEmpty(data.getStrDepCode())) {
				sql.append(" AND evk.DPK_LVL_").append(data.getBigDpkLvl()).append(" = ?").append("\n");
				args.add(data.getStrDepCode());
			}

			sql.append(" GROUP BY ").append("\n");
			sql.append(" zan.KAI_CODE, ").append("\n");
			sql.append(" evk.DPK_LVL_").append(data.getBigDpkLvl()).append(", ").append("\n");
			sql.append(" bmn.DEP_NAME, ").append("\n");
			sql.append(" kmk.KMK_CODE, ").append("\n");
			sql.append(" sum.SUM_CODE, ").append("\n");
			// DC_KBN is in GROUP BY because it is used inside the SUM expressions, which is
			// allowed since each KMK_CODE group carries a single DC_KBN.
			sql.append(" kmk.DC_KBN ").append("\n");
			DBUtil.execute(sql.toString(), args);

		} catch (Exception e) {
			// Failures are rethrown with this fixed label only.
			throw new TException("税引前当期純利益の取得 ");
		}

	}

	/**
	 * 7-1) 小計金額を集計
	 * @param data
	 * @param curCode
	 * @param curDigit
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql7(PKG_PC0050Param data, String curCode, int curDigit) throws TException {
		try {
			// Starts at level 0, which after 6Upd holds every row of this user.
			int numSyukeiNo = 0;
			boolean boolExe = true;

			// Each pass inserts the next level. If rows at levels 0 and 1 have parent codes and
			// level-2 rows do not, the calls with 0 and 1 insert levels 1 and 2, and the call with
			// 2 returns false.
			while (boolExe) {
				//集計した内容をテンポラリテーブルにコピー
				boolExe = this.rsExecuteSql2(numSyukeiNo, data.getStrKaiCode(), data.getStrUserID(), curCode, curDigit);
				numSyukeiNo++;
			}

		} catch (Exception e) {
			// Failures in any pass are rethrown with this fixed label only.
			throw new TException("キャッシュフロー科目の集計 ");
		}

	}

	/**
	 * 科目マスタの科目コードをキャッシュフローコードに変換
	 * @param data
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql6Upd(PKG_PC0050Param data) throws TException {
		try {

			// Two statements with separate bind lists: args serves the relabelling UPDATE and
			// args1 serves the stamping UPDATE.
			List<Object> args = new LinkedList();
			StringBuilder sql = new StringBuilder();
			List<Object> args1 = new LinkedList();
			StringBuilder sql1 = new StringBuilder();

			// 会社の基軸通貨
			String curCode = BizUtil.getBaseCurrency(data.getStrKaiCode());
			// 会社の基軸通貨小数点
			int curDigit = BizUtil.getBaseCurrencyDigit(data.getStrKaiCode());

			// For rows with ROW_TYPE set whose account code has a PC_CFL_MST mapping with
			// ZEI_CNT_KBN 1, this replaces the account code with the cash-flow code and copies
			// name, parent code, order and display flag. Each scalar subquery may return at most
			// one row, so one account code per company should map to one PC_CFL_MST row.
			sql.append("UPDATE  T_PC0050  SET ").append("\n");
			sql.append("TMP_CFL_CODE = ( \t ").append("\n");
			sql.append("\tSELECT cfl.CFL_CODE ").append("\n");
			// The LEFT OUTER JOIN keeps the cash-flow code and name even when PC_CFL_SUM_MST has
			// no row; the parent code, order and display flag are then null.
			sql.append("\tFROM PC_CFL_MST cfl  LEFT OUTER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("\tON  cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append("\tAND cfl.CFL_CODE = sum.CFL_CODE ").append("\n");
			sql.append("\tWHERE T_PC0050.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append("\tAND T_PC0050.TMP_CFL_CODE = cfl.KMK_CODE ").append("\n");
			// Each of the five subqueries repeats the company and user filters with its own pair
			// of bind values, so args gets the pair five times before the outer WHERE pair, ten
			// values in all.
			sql.append("\tAND T_PC0050.KAI_CODE = ? ").append("\n");
			sql.append("\tAND T_PC0050.USR_ID = ? ").append("\n");
			args.add(data.getStrKaiCode());
			args.add(data.getStrUserID());
			sql.append(") ").append("\n");
			sql.append(", ").append("\n");
			sql.append("TMP_CFL_NAME = ( ").append("\n");
			sql.append("\tSELECT cfl.CFL_NAME ").append("\n");
			sql.append("\tFROM PC_CFL_MST cfl  LEFT OUTER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("\tON  cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append("\tAND cfl.CFL_CODE = sum.CFL_CODE ").append("\n");
			sql.append("\tWHERE T_PC0050.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append("\tAND T_PC0050.TMP_CFL_CODE = cfl.KMK_CODE ").append("\n");
			sql.append("\tAND T_PC0050.KAI_CODE = ? ").append("\n");
			sql.append("\tAND T_PC0050.USR_ID = ? ").append("\n");
			args.add(data.getStrKaiCode());
			args.add(data.getStrUserID());
			sql.append("), ").append("\n");
			sql.append(" ").append("\n");
			sql.append("TMP_CFL_SUM_CODE = ( ").append("\n");
			sql.append("\tSELECT sum.CFL_SUM_CODE ").append("\n");
			sql.append("\tFROM PC_CFL_MST cfl  LEFT OUTER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("\tON  cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append("\tAND cfl.CFL_CODE = sum.CFL_CODE ").append("\n");
			sql.append("\tWHERE T_PC0050.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append("\tAND T_PC0050.TMP_CFL_CODE = cfl.KMK_CODE ").append("\n");
			sql.append("\tAND T_PC0050.KAI_CODE = ? ").append("\n");
			sql.append("\tAND T_PC0050.USR_ID = ? ").append("\n");
			args.add(data.getStrKaiCode());
			args.add(data.getStrUserID());
			sql.append(" ").append("\n");
			sql.append("), ").append("\n");
			sql.append("TMP_ODR = ( ").append("\n");
			sql.append("\tSELECT sum.CFL_ODR ").append("\n");
			sql.append("\tFROM PC_CFL_MST cfl  LEFT OUTER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("\tON  cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append("\tAND cfl.CFL_CODE = sum.CFL_CODE ").append("\n");
			sql.append("\tWHERE T_PC0050.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append("\tAND T_PC0050.TMP_CFL_CODE = cfl.KMK_CODE ").append("\n");
			sql.append("\tAND T_PC0050.KAI_CODE = ? ").append("\n");
			sql.append("\tAND T_PC0050.USR_ID = ? ").append("\n");
			args.add(data.getStrKaiCode());
			args.add(data.getStrUserID());
			sql.append("), ").append("\n");
			sql.append("TMP_HYJ_KBN = ( ").append("\n");
			sql.append("\tSELECT sum.CFL_HYJ_KBN ").append("\n");
			sql.append("\tFROM PC_CFL_MST cfl  LEFT OUTER JOIN PC_CFL_SUM_MST sum ").append("\n");
			sql.append("\tON  cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
			sql.append("\tAND cfl.CFL_CODE = sum.CFL_CODE ").append("\n");
			sql.append("\tWHERE T_PC0050.KAI_CODE = cfl.KAI_CODE ").append("\n");
			sql.append("\tAND T_PC0050.TMP_CFL_CODE = cfl.KMK_CODE ").append("\n");
			sql.append("\tAND T_PC0050.KAI_CODE = ? ").append("\n");
			sql.append("\tAND T_PC0050.USR_ID = ? ").append("\n");
			args.add(data.getStrKaiCode());
			args.add(data.getStrUserID());
			sql.append(") ").append("\n");
			sql.append("WHERE   T_PC0050.KAI_CODE = ? ").append("\n");
			args.add(data.getStrKaiCode());
			sql.append("  AND     T_PC0050.USR_ID = ? ").append("\n");
			args.add(data.getStrUserID());
			// Rows from steps 1 to 4 are excluded; only profit rows and their step 6 roll-ups are
			// relabelled.
			sql.append("  AND     T_PC0050.ROW_TYPE IS NOT NULL  ").append("\n");

			// 税区分 = 1
			sql.append("  AND     EXISTS (  ").append("\n");
			// Requires a mapping with ZEI_CNT_KBN 1, reading null as 0, so that every subquery
			// above finds a row for each updated row.
			sql.append("\tSELECT  1  ").append("\n");
			sql.append("\tFROM    PC_CFL_MST cfle  ").append("\n");
			sql.append("\tWHERE   T_PC0050.KAI_CODE = cfle.KAI_CODE  ").append("\n");
			sql.append("\tAND     T_PC0050.TMP_CFL_CODE = cfle.KMK_CODE  ").append("\n");
			sql.append("\tAND    (CASE WHEN cfle.ZEI_CNT_KBN IS NULL THEN 0 ELSE cfle.ZEI_CNT_KBN END) = 1 )  ").append("\n");
			DBUtil.execute(sql.toString(), args);

			// Covers every row of this user, including rows from steps 1 to 4 and profit roll-ups
			// already at higher levels. All are reset to ROW_TYPE 0 and stamped with the base
			// currency code and decimal digits, so step 7's first pass starts from the whole set
			// at level 0.
			sql1.append(" UPDATE  T_PC0050").append("\n");
			sql1.append("SET     ROW_TYPE = 0,").append("\n");
			sql1.append("       TMP_CUR_CODE = ? ,");
			args1.add(curCode);
			sql1.append("       TMP_DEC_KETA = ?");
			args1.add(curDigit);
			sql1.append(" WHERE   KAI_CODE = ?").append("\n");
			args1.add(data.getStrKaiCode());
			sql1.append(" AND     USR_ID = ?").append("\n");
			args1.add(data.getStrUserID());
			DBUtil.execute(sql1.toString(), args1);

		} catch (Exception e) {
			// Failures are rethrown with this fixed label only.
			throw new TException("科目マスタの科目コードをキャッシュフローコードに変換 ");
		}

	}

	/**
	 * 「税引前当期純利益」以外の不要データを削除
	 * @param data
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql6Del(PKG_PC0050Param data) throws TException {
		try {

			List<Object> args = new LinkedList();
			StringBuilder sql = new StringBuilder();

			// Deletes rows with ROW_TYPE set whose code has no PC_CFL_MST mapping with ZEI_CNT_KBN
			// 1, and leaves rows from steps 1 to 4 alone. If step 6 produced rows for summary
			// accounts A, B and C and only B has such a mapping, only B's rows remain.
			sql.append("   DELETE   FROM    T_PC0050 ").append("\n");
			// These fragments have no newline after the markers, but each following fragment
			// starts with spaces.
			sql.append("    WHERE   KAI_CODE = ?");
			args.add(data.getStrKaiCode());
			sql.append("    AND     USR_ID = ?");
			args.add(data.getStrUserID());
			sql.append("   AND     ROW_TYPE IS NOT NULL ").append("\n");
			sql.append("   AND     NOT EXISTS (SELECT  1  FROM    PC_CFL_MST ").append("\n");
			sql.append("   WHERE   T_PC0050.KAI_CODE = PC_CFL_MST.KAI_CODE    ").append("\n");
			sql.append("   AND     T_PC0050.TMP_CFL_CODE = PC_CFL_MST.KMK_CODE ").append("\n");
			// A null ZEI_CNT_KBN does not equal 1, so such mappings give no match, as with 6Upd's
			// null-as-0 reading.
			sql.append("   AND     PC_CFL_MST.ZEI_CNT_KBN = 1  )").append("\n");

			DBUtil.execute(sql.toString(), args);

		} catch (Exception e) {
			throw new TException("税引前当期純利益以外の不要データを削除  ");
		}

	}

	/**
	 * 科目集計マスタに従い集計行を追加
	 * @param data
	 * @throws TException
	 */
	protected void tempTableT_PC0050_executeSql6(PKG_PC0050Param data) throws TException {
		try {
			// Starts from level 0, the level step 5 writes.
			int numSyukeiNo = 0;
			boolean boolExe = true;

			// Each pass rolls level n up into n+1 through PC_KMK_SUM_MST, and the loop ends when
			// level n has no row with a parent code.
			while (boolExe) {
				//集計した内容をテンポラリテーブルにコピー
				boolExe = this.rsExecuteSql1(numSyukeiNo, data.getStrKaiCode(), data.getStrUserID());
				numSyukeiNo++;
			}

		} catch (Exception e) {
			// Failures in any pass are rethrown with this fixed label only.
			throw new TException("税引前当期純利益以外の不要データを削除  ");
		}

	}

	/**
	 * 行区分 numSyukeiNo の行を科目集計マスタで集計し、次の行区分で追加する
	 * @param numSyukeiNo
	 * @param strKaiCode
	 * @param strUserID
	 * @return 対象行が存在しない場合は false
	 * @throws TException
	 */
	protected boolean rsExecuteSql1(int numSyukeiNo, String strKaiCode, String strUserID) throws TException {

		PreparedStatement statement = null;
		Connection con = null;

		try {
			// Each pass opens its own connection, released in finally.
			con = DBUtil.getConnection();
			StringBuilder sql = new StringBuilder();
			StringBuilder sql1 = new StringBuilder();

			// Counts rows at this level that still have a parent code; a zero count or no result
			// row returns false without inserting.
			sql.append(" SELECT  COUNT(1) as con FROM    T_PC0050 ").append("\n");
			sql.append(" WHERE   KAI_CODE = ? ");
			sql.append(" AND     USR_ID = ? ");
			sql.append(" AND     ROW_TYPE = ? ");
			sql.append(" AND     TMP_CFL_SUM_CODE IS NOT NULL");

			statement = DBUtil.createPreparedStatement(con, sql.toString(),
					new Object[] { strKaiCode, strUserID, numSyukeiNo });

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				if (rs.getInt(1) == 0) {
					return false;
				}

			} else {
				return false;
			}

			rs.close();

			// Each new row takes the parent code as TMP_CFL_CODE and the parent's own SUM_CODE as
			// TMP_CFL_SUM_CODE, with amounts summed per department at ROW_TYPE n+1. Two level-0
			// rows under parent P in one department with KASAN 40 and 60 give one level-1 row P
			// with KASAN 100.
			sql1.append("   INSERT INTO T_PC0050 (KAI_CODE, USR_ID,TMP_DEP_CODE, TMP_DEP_NAME, TMP_CFL_CODE,");
			sql1.append("\tTMP_CFL_SUM_CODE,TMP_ZEN_ZAN,TMP_KASAN_KIN,TMP_GENSAN_KIN,ROW_TYPE )").append("\n");

			sql1.append(" SELECT tmp.KAI_CODE, tmp.USR_ID, tmp.TMP_DEP_CODE, tmp.TMP_DEP_NAME,").append("\n");
			sql1.append(" tmp.TMP_CFL_SUM_CODE, sum.SUM_CODE, SUM(tmp.TMP_ZEN_ZAN),").append("\n");
			sql1.append("SUM(tmp.TMP_KASAN_KIN), SUM(tmp.TMP_GENSAN_KIN),?   FROM T_PC0050 tmp  ").append("\n");
			sql1.append("  INNER JOIN PC_KMK_SUM_MST sum  ON  tmp.KAI_CODE = sum.KAI_CODE ").append("\n");
			// The standard structure code is written inline here. Parents without a PC_KMK_SUM_MST
			// row are dropped by the inner join.
			sql1.append("AND tmp.TMP_CFL_SUM_CODE = sum.KMK_CODE  AND sum.KMT_CODE = '00'").append("\n");
			sql1.append(" WHERE tmp.KAI_CODE = ?  AND tmp.USR_ID = ?  AND tmp.ROW_TYPE = ?").append("\n");
			sql1.append("AND tmp.TMP_CFL_SUM_CODE IS NOT NULL  GROUP BY  tmp.KAI_CODE, tmp.USR_ID,").append("\n");
			sql1.append("tmp.TMP_DEP_CODE,tmp.TMP_DEP_NAME, tmp.TMP_CFL_SUM_CODE,sum.SUM_CODE").append("\n");

			// The ? for the new ROW_TYPE comes first because it sits in the SELECT list, followed
			// by company, user and current level.
			DBUtil.execute(sql1.toString(),
					new Object[] { (numSyukeiNo + 1), strKaiCode, strUserID, numSyukeiNo });

		} catch (SQLException e) {
			throw new TException(e, "E00015", new Object[0]);
		} finally {
			DBUtil.close(con);
		}

		// True means this level had candidate rows and the insert ran, even if the join produced
		// nothing; the next call then counts zero and stops the loop.
		return true;
	}

	/**
	 * 行区分 numSyukeiNo の行をキャッシュフロー集計マスタで集計し、次の行区分で追加する
	 * @param numSyukeiNo
	 * @param strKaiCode
	 * @param strUserID
	 * @param curCode
	 * @param curDigit
	 * @return 対象行が存在しない場合は false
	 * @throws TException
	 */
	protected boolean rsExecuteSql2(int numSyukeiNo, String strKaiCode, String strUserID, String curCode, int curDigit)
			throws TException {

		PreparedStatement statement = null;
		Connection con = null;

		try {
			con = DBUtil.getConnection();
			StringBuilder sql = new StringBuilder();
			StringBuilder sql1 = new StringBuilder();

			// The same stop check as rsExecuteSql1: no row at this level with a parent code means
			// false.
			sql.append(" SELECT  COUNT(1) as con FROM    T_PC0050 ").append("\n");
			sql.append(" WHERE   KAI_CODE = ? ");
			sql.append(" AND     USR_ID = ? ");
			sql.append(" AND     ROW_TYPE = ? ");
			sql.append(" AND     TMP_CFL_SUM_CODE IS NOT NULL");

			statement = DBUtil.createPreparedStatement(con, sql.toString(),
					new Object[] { strKaiCode, strUserID, numSyukeiNo });

			ResultSet rs = statement.executeQuery();

			if (rs.next()) {
				if (rs.getInt(1) == 0) {
					return false;
				}

			} else {
				return false;
			}

			rs.close();

			// Like rsExecuteSql1 but through the cash-flow masters. The new row's code is the
			// parent cash-flow code, its name comes from the PC_CFL_MST row whose KMK_CODE equals
			// that code, and its parent code, order and display flag come from PC_CFL_SUM_MST. The
			// currency code and digits are stamped again.
			sql1.append("  INSERT INTO T_PC0050 (  KAI_CODE,    USR_ID, TMP_DEP_CODE,").append("\n");
			sql1.append("  TMP_DEP_NAME, TMP_CFL_CODE, TMP_CFL_NAME,TMP_CFL_SUM_CODE, TMP_ODR,").append("\n");
			sql1.append("      TMP_HYJ_KBN, TMP_ZEN_ZAN,TMP_KASAN_KIN, TMP_GENSAN_KIN,").append("\n");
			sql1.append("      ROW_TYPE,TMP_CUR_CODE,TMP_DEC_KETA )").append("\n");

			sql1.append("  SELECT").append("\n");
			sql1.append("     tmp.KAI_CODE,tmp.USR_ID, tmp.TMP_DEP_CODE, tmp.TMP_DEP_NAME,").append("\n");
			sql1.append("     tmp.TMP_CFL_SUM_CODE, cfl.CFL_NAME, sum.CFL_SUM_CODE,sum.CFL_ODR,").append("\n");
			sql1.append("     sum.CFL_HYJ_KBN, SUM(tmp.TMP_ZEN_ZAN), SUM(tmp.TMP_KASAN_KIN),").append("\n");
			sql1.append("     SUM(tmp.TMP_GENSAN_KIN), ? , ? , ? ").append("\n");
			sql1.append("   FROM").append("\n");
			// Both joins are inner, so a parent code without a PC_CFL_SUM_MST row, or without a
			// PC_CFL_MST row keyed by KMK_CODE, produces no next-level row.
			sql1.append("     T_PC0050 tmp   INNER JOIN PC_CFL_SUM_MST sum").append("\n");
			sql1.append("  ON tmp.KAI_CODE = sum.KAI_CODE AND tmp.TMP_CFL_SUM_CODE = sum.CFL_CODE").append("\n");
			sql1.append("    INNER JOIN PC_CFL_MST cfl ON  tmp.KAI_CODE = cfl.KAI_CODE").append("\n");
			sql1.append("    AND tmp.TMP_CFL_SUM_CODE = cfl.KMK_CODE").append("\n");
			sql1.append(" WHERE tmp.KAI_CODE = ?");
			sql1.append(" AND tmp.USR_ID = ?");
			sql1.append(" AND tmp.ROW_TYPE = ?");
			sql1.append("    AND     tmp.TMP_CFL_SUM_CODE IS NOT NULL").append("\n");
			sql1.append("  GROUP BY").append("\n");
			sql1.append("      tmp.KAI_CODE, tmp.USR_ID, tmp.TMP_DEP_CODE,").append("\n");
			sql1.append("      tmp.TMP_DEP_NAME, tmp.TMP_CFL_SUM_CODE, cfl.CFL_NAME,").append("\n");
			sql1.append("      sum.CFL_SUM_CODE, sum.CFL_ODR,  sum.CFL_HYJ_KBN").append("\n");
			// The three SELECT-list values (new level, currency code, digits) come before the
			// three WHERE values, following the order of the ? markers.
			DBUtil.execute(sql1.toString(),
					new Object[] { (numSyukeiNo + 1), curCode, curDigit, strKaiCode, strUserID, numSyukeiNo });

		} catch (SQLException e) {
			throw new TException(e, "E00015", new Object[0]);
		} finally {
			DBUtil.close(con);
		}

		// True whenever candidates existed at this level; the caller stops on the next call that
		// finds none.
		return true;
	}

	/**
	 * データを削除
	 * @param compCode
	 * @param userCode
	 */
	protected void deleteTempTable(String compCode, String userCode) {

		StringBuilder sql = new StringBuilder();

		// Removes only this company and user's rows, so each run starts empty for that pair and
		// other users' rows stay; leftover rows would otherwise be summed again by the level
		// loops.
		sql.append("DELETE FROM T_PC0050");
		sql.append(" WHERE KAI_CODE = ?");
		sql.append(" AND USR_ID = ?");

		// No try here: whatever DBUtil.execute throws goes up to doProcess, which reports it as
		// OUTSTATUS.
		DBUtil.execute(sql.toString(), new Object[] { compCode, userCode });
	}

}
