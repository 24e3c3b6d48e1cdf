/*
 * Builds a per-company, per-user cash-flow work table, T_GL0400, by running a fixed sequence of
 * SQL statements through DBUtil inside doProcess. It first clears the user's old rows. It then
 * inserts base amounts from account balances (KRZ_ZAN) and journal lines (SWK_DTL). Next it climbs
 * two summary hierarchies in loops; each pass inserts rolled-up rows one ROW_TYPE level higher,
 * until a level is empty. Each statement is assembled as text, and its bind values are collected
 * in the static list args in placeholder order, with setstrSqlWhereDpk adding both SQL and values
 * for the optional department filters.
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
import jp.co.zaltefen.trans.common.util.Util;

/**
 * PKG_GL0400 実装.
 */
public class PKG_GL0400Impl implements PKG_GL0400 {

    /** 引数格納 */
    private static StatementOfCashFlowsInstructionDto dto;

    /**
     * Bind values of the statement currently being built, in the order of its ? placeholders. Each
     * step fills it while appending SQL, and setstrSqlWhereDpk adds to it as well. It is cleared
     * after each execute, so the next statement starts from an empty list.
     */
    private static List args;

    /**
     * Column list of the eight-column INSERT INTO T_GL0400 used by steps 2 to 5. ROW_TYPE is not
     * among the columns, so each of those SELECTs must supply exactly eight values in this order.
     */
    private static StringBuilder strSqlInsert;

    /**
     * Department filter fragment produced by setstrSqlWhereDpk for the statement being built. It
     * begins with AND, so it can only follow a WHERE clause or join condition that is already in
     * the text.
     */
    private static StringBuilder strSqlDpk;

    /**
     * 
     * @param param 引数
     * @return String ストアド結果
     * @throws TException SQL実行エラー時
     */
    @Override
    public String doProcess(StatementOfCashFlowsInstructionDto param) throws TException {
        // The whole build runs under the class-wide lock because dto, args, strSqlInsert and
        // strSqlDpk are static and shared by every instance. Without the lock, two concurrent
        // calls could interleave bind values and SQL fragments, and each statement would run with
        // another call's arguments.
        synchronized (PKG_GL0400Impl.class) {

        dto = new StatementOfCashFlowsInstructionDto();
        args = new LinkedList();
        strSqlInsert = new StringBuilder();
        strSqlDpk = new StringBuilder();

        // From here on the request is read through the static dto, which setstrSqlWhereDpk also
        // reads. It must therefore be set before any filter fragment is built.
        dto = param;

        // OUT パラメータ
        String outStatus = "";

        // 引数Set

        // 期首月
        int numNendo = dto.getFromMonthNendo();
        // 期首日
        Timestamp strKisyuDate = dto.getInitialDay();
        // 前月月度
        int numPreTukido = dto.getPreviousMonthTukido();
        // 前月末日付
        Timestamp strZenZanLastDate = dto.getPreviousMonthDay();
        // 当期累計月度
        int numToTukido = dto.getEndPreviousMonthTukido();
        // 当期累計末日付
        Timestamp strToLastDate = dto.getEndPreviousMonthDay();

        // ① T_GL0400削除

        StringBuilder deleteTGL0400 = new StringBuilder();
        deleteTGL0400.append(" DELETE ").append("\n");
        deleteTGL0400.append(" FROM  T_GL0400 ").append("\n");
        deleteTGL0400.append(" WHERE KAI_CODE = ? ").append("\n");
        deleteTGL0400.append(" AND USR_ID = ? ").append("\n");

        // Step 1 removes the rows earlier runs left for this company and user, so every later
        // insert and both ROW_TYPE loops start from an empty set for that pair. Rows of other
        // users share the table and are kept apart only by the KAI_CODE and USR_ID conditions on
        // each statement.
        DBUtil.execute(deleteTGL0400.toString(), dto.getKaiCode(), dto.getUsrId());

        // ② T_GL0400の登録1
        // 当期純利益の登録

        StringBuilder strNetSql = new StringBuilder();

        // INSERT文
        setstrSqlInsert();
        // Step 2 inserts balance changes from KRZ_ZAN, one row per department level code,
        // cash-flow code and summary code, for accounts whose CFL_MST row has SUM_KBN,
        // GAKU_HYG_KBN and CASH_CNT_KBN all '0'. Bind values go in as user id, DPK_SSK, company,
        // KRZ_NENDO value, then any department filter values, which is the order their
        // placeholders appear in the text.
        strNetSql.append(strSqlInsert);

        strNetSql.append(" SELECT ").append("\n");
        strNetSql.append(" zan.KAI_CODE, ").append("\n");

        strNetSql.append(" ?, ").append("\n");// 02.USR_ID
        args.add(dto.getUsrId());

        // The department column is chosen by level and spliced into the text, because a
        // placeholder can bind only a value, not a column name. With getDpkLvl() of 2 this reads
        // dpk.DPK_LVL_2, and that code becomes TMP_DEP_CODE. The same column must also appear in
        // the IS NOT NULL join condition and in GROUP BY.
        strNetSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strNetSql.append(" cfl.CFL_CODE, ").append("\n");
        strNetSql.append(" sum.CFL_SUM_CODE, ").append("\n");

        // ・前月月度が12月の場合
        if (numPreTukido == 12) {

            // 当期首残高
            strNetSql.append(" 0, ").append("\n");
            // 資金増加額
            strNetSql.append(new StringBuilder(" SUM((zan.KRZ_ZAN_").append(String.valueOf(numToTukido)).toString())
                .append("- KRZ_STR_SUM) * (1 - cfl.CFL_KBN)), ")
                .append("\n");
            // 資金減少額
            strNetSql.append(new StringBuilder(" SUM((zan.KRZ_ZAN_").append(String.valueOf(numToTukido)).toString())
                .append(" - KRZ_STR_SUM) * cfl.CFL_KBN) ")
                .append("\n");

            // 前月月度が12月以外の場合
        } else {

            // 当期首残高:科目残高マスタ.当期繰越残高
            strNetSql.append(" SUM(( ");
            // When the previous month is 12, the opening is 0 and both movements are
            // KRZ_ZAN_<current> minus KRZ_STR_SUM. Otherwise, as here, the opening is
            // KRZ_ZAN_<previous> minus KRZ_STR_SUM, and the movements are KRZ_ZAN_<current> minus
            // KRZ_ZAN_<previous>. For example, previous month 3 and current month 4 read KRZ_ZAN_3
            // and KRZ_ZAN_4. A movement goes wholly to the increase column when CFL_KBN is 0,
            // because (1 - 0) = 1 and 0 * amount = 0, and wholly to the decrease column when
            // CFL_KBN is 1.
            strNetSql.append(new StringBuilder("CASE WHEN zan.KRZ_ZAN_").append(String.valueOf(numPreTukido)).toString())
                .append(new StringBuilder(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_").append(String.valueOf(numPreTukido))
                    .append(" END ")
                    .toString());

            // Null balances count as 0 only in this opening expression. The movement expressions
            // below use the raw columns, so a null there makes that row's term null, and SUM skips
            // it.
            strNetSql.append(" - CASE WHEN KRZ_STR_SUM ").append("IS NULL THEN 0 ELSE KRZ_STR_SUM END ");
            // The factor (1 - 2 * CFL_KBN) is +1 when CFL_KBN is 0 and -1 when it is 1. An opening
            // of 300 is therefore stored as 300 or as -300.
            strNetSql.append(") * (1 - 2 * cfl.CFL_KBN)) , ").append("\n");
            // 資金増加額 :【<科目残高マスタ.当期繰越残高> - <科目残高マスタ.[前月]月度繰越残高>】* CF科目区分マスタ.資金増加固定値
            strNetSql.append(new StringBuilder(" SUM((zan.KRZ_ZAN_").append(String.valueOf(numToTukido)).toString())
                .append(new StringBuilder(" - KRZ_ZAN_").append(String.valueOf(numPreTukido)).toString())
                .append(" ) * (1 - cfl.CFL_KBN)),")
                .append("\n");

            // 資金減少額 :【<科目残高マスタ.当期繰越残高> - <科目残高マスタ.[前月]月度繰越残高>】* CF科目区分マスタ.資金減少固定値
            strNetSql.append(new StringBuilder(" SUM((zan.KRZ_ZAN_").append(String.valueOf(numToTukido)).toString())
                .append(new StringBuilder(" - KRZ_ZAN_").append(String.valueOf(numPreTukido)).toString())
                .append(" ) * cfl.CFL_KBN) ")
                .append("\n");
        }

        // Only accounts mapped in CFL_MST with all three flags '0' contribute. The inner joins
        // also drop any balance whose cash-flow code lacks a CFL_SUM_MST row.
        strNetSql.append(" FROM ").append("\n");
        strNetSql.append(" KRZ_ZAN zan ").append("\n");
        strNetSql.append(" INNER JOIN CFL_MST cfl ").append("\n");
        strNetSql.append(" ON  zan.KAI_CODE = cfl.KAI_CODE ").append("\n");
        strNetSql.append(" AND  zan.KRZ_KMK_CODE = cfl.KMK_CODE ").append("\n");
        strNetSql.append(" AND  cfl.SUM_KBN = '0' ").append("\n");
        strNetSql.append(" AND  cfl.GAKU_HYG_KBN = '0' ").append("\n");
        strNetSql.append(" AND  cfl.CASH_CNT_KBN = '0' ").append("\n");

        strNetSql.append(" INNER JOIN CFL_SUM_MST sum ").append("\n");
        strNetSql.append(" ON  cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
        strNetSql.append(" AND  cfl.CFL_CODE = sum.CFL_CODE ").append("\n");

        // DPK_MST maps each balance's posting department to its hierarchy under the requested
        // DPK_SSK. A department with no ancestor at the chosen level is excluded by the IS NOT
        // NULL condition that follows.
        strNetSql.append(" INNER JOIN DPK_MST dpk ").append("\n");
        strNetSql.append(" ON  zan.KAI_CODE = dpk.KAI_CODE ").append("\n");
        strNetSql.append(" AND  zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");

        // 44.部門体系
        strNetSql.append(" AND  dpk.DPK_SSK = ? ").append("\n");
        args.add(dto.getDpkSsk());

        strNetSql.append(new StringBuilder(" AND  dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(" IS NOT NULL")
            .append("\n");

        strNetSql.append(" WHERE zan.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード

        strNetSql.append(" AND zan.KRZ_NENDO  = ? ").append("\n");
        args.add(numNendo);// 07.期首月

        // where句部門条件
        setstrSqlWhereDpk();
        // setstrSqlWhereDpk is called exactly here because it adds its bind values to args while
        // building the fragment. Calling it earlier or later would misalign those values with the
        // placeholders already in the text.
        strNetSql.append(strSqlDpk).append("\n");

        // GROUP BY repeats every non-aggregated SELECT column, giving one output row per company,
        // level department code, cash-flow code and summary code.
        strNetSql.append(" GROUP BY ").append("\n");
        strNetSql.append(" zan.KAI_CODE, ").append("\n");
        strNetSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strNetSql.append(" cfl.CFL_CODE, ").append("\n");
        strNetSql.append(" sum.CFL_SUM_CODE ").append("\n");

        // args is copied into an array in insertion order, which is the placeholder order. It is
        // cleared after execution, so step 3 does not inherit these values.
        Object[] argumentNetSql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strNetSql.toString(), argumentNetSql);

        // リストクリア
        args.clear();

        // ③ T_GL0400の登録2
        // 前残高仕訳の登録

        StringBuilder strZanTotalSql = new StringBuilder();

        // INSERT文
        setstrSqlInsert();
        // Step 3 writes net SWK_DTL journal amounts into the opening column, covering the start
        // day up to the end of the previous month. It uses CFL_MST mappings with GAKU_HYG_KBN '1'
        // instead of '0', so these accounts are measured from journal lines rather than balances.
        strZanTotalSql.append(strSqlInsert);

        strZanTotalSql.append(" SELECT ").append("\n");
        strZanTotalSql.append(" swk.KAI_CODE, ").append("\n");

        strZanTotalSql.append(" ?, ").append("\n");// 02.USR_ID
        args.add(dto.getUsrId());

        strZanTotalSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");

        strZanTotalSql.append(" cfl.CFL_CODE, ").append("\n");
        strZanTotalSql.append(" sum.CFL_SUM_CODE, ").append("\n");

        // For any non-null CFL_KBN the two terms reduce to SWK_KIN * (2 * SWK_DC_KBN - 1), because
        // (1 - 2 * DC) equals -(2 * DC - 1). For example, SWK_KIN 100 with SWK_DC_KBN 1 and
        // CFL_KBN 0 gives 100*1*1 - 100*(-1)*0 = 100. With SWK_DC_KBN 0 and CFL_KBN 1 it gives 0 -
        // 100*1*1 = -100.
        strZanTotalSql.append(
            " SUM((swk.SWK_KIN * (2 * SWK_DC_KBN - 1) * (1 - cfl.CFL_KBN)) - (swk.SWK_KIN * (1 - 2 * SWK_DC_KBN) * cfl.CFL_KBN)), ")
            .append("\n");
        // Increase and decrease are 0 here, so these rows carry only an opening amount.
        strZanTotalSql.append(" 0, ").append("\n");
        strZanTotalSql.append(" 0 ").append("\n");
        strZanTotalSql.append(" FROM ").append("\n");
        strZanTotalSql.append(" SWK_DTL swk ").append("\n");
        // A journal line counts only if its SWK_GYO_TEK_CODE matches a ZGN_MST TEK_CODE. CFL_MST
        // must then match both the account and that row's ZGN_CODE, so one account can map to
        // different cash-flow codes per ZGN_CODE.
        strZanTotalSql.append(" INNER JOIN ZGN_MST zgn ").append("\n");
        strZanTotalSql.append(" ON  swk.KAI_CODE = zgn.KAI_CODE ").append("\n");
        strZanTotalSql.append(" AND  swk.SWK_GYO_TEK_CODE = zgn.TEK_CODE ").append("\n");

        strZanTotalSql.append(" INNER JOIN CFL_MST cfl ").append("\n");
        strZanTotalSql.append(" ON  swk.KAI_CODE = cfl.KAI_CODE ").append("\n");
        strZanTotalSql.append(" AND swk.SWK_KMK_CODE = cfl.KMK_CODE ").append("\n");
        strZanTotalSql.append(" AND cfl.KAI_CODE = zgn.KAI_CODE ").append("\n");
        strZanTotalSql.append(" AND cfl.ZGN_CODE = zgn.ZGN_CODE ").append("\n");
        strZanTotalSql.append(" AND cfl.GAKU_HYG_KBN = '1' ").append("\n");
        strZanTotalSql.append(" AND cfl.SUM_KBN  = '0' ").append("\n");
        strZanTotalSql.append(" AND cfl.CASH_CNT_KBN = '0' ").append("\n");

        strZanTotalSql.append(" INNER JOIN CFL_SUM_MST sum  ").append("\n");
        strZanTotalSql.append(" ON  cfl.KAI_CODE = sum.KAI_CODE  ").append("\n");
        strZanTotalSql.append(" AND cfl.CFL_CODE = sum.CFL_CODE  ").append("\n");

        strZanTotalSql.append(" INNER JOIN DPK_MST dpk  ").append("\n");
        strZanTotalSql.append(" ON  swk.KAI_CODE = dpk.KAI_CODE  ").append("\n");
        strZanTotalSql.append(" AND swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE  ").append("\n");

        // 44.部門体系
        strZanTotalSql.append(" AND dpk.DPK_SSK  = ? ").append("\n");
        args.add(dto.getDpkSsk());

        strZanTotalSql.append(new StringBuilder(" AND  dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(" IS NOT NULL")
            .append("\n");

        strZanTotalSql.append(" WHERE swk.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード

        // Only journal lines whose SWK_UPD_KBN equals 4 are read. The value is written into the
        // text as a literal, so it takes no bind value.
        strZanTotalSql.append(" AND  swk.SWK_UPD_KBN = 4 ").append("\n");

        // where句部門条件
        setstrSqlWhereDpk();
        // The fragment's values are added before the two dates because the fragment text comes
        // before the date conditions.
        strZanTotalSql.append(strSqlDpk).append("\n");

        // Both date bounds are inclusive. The lower bound is strKisyuDate and the upper bound is
        // the previous month's end date.
        strZanTotalSql.append(" AND  swk.SWK_DEN_DATE >=  ? ").append("\n");
        args.add(strKisyuDate);// 08.期首日

        strZanTotalSql.append(" AND  swk.SWK_DEN_DATE <=  ? ").append("\n");
        args.add(strZenZanLastDate);// 09.前月末日付

        strZanTotalSql.append(" GROUP BY ").append("\n");
        strZanTotalSql.append(" swk.KAI_CODE, ").append("\n");
        strZanTotalSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strZanTotalSql.append(" cfl.CFL_CODE,  ").append("\n");
        strZanTotalSql.append("sum.CFL_SUM_CODE ").append("\n");

        Object[] argumentZanTotalSql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strZanTotalSql.toString(), argumentZanTotalSql);

        // リストクリア
        args.clear();

        // ④ T_GL0400の登録3
        // 当期累計仕訳の登録
        StringBuilder strTotalSql = new StringBuilder();

        // INSERT文
        setstrSqlInsert();
        // Step 4 sums the same kind of journal lines into the increase and decrease columns, from
        // getFromMonthFirstDay() up to the cumulative end date, and leaves the opening at 0.
        strTotalSql.append(strSqlInsert);

        strTotalSql.append(" SELECT ").append("\n");
        strTotalSql.append(" swk.KAI_CODE, ").append("\n");

        strTotalSql.append(" ?, ").append("\n");// 02.USR_ID
        args.add(dto.getUsrId());

        strTotalSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");

        strTotalSql.append(" cfl.CFL_CODE, ").append("\n").append("\n");
        strTotalSql.append(" sum.CFL_SUM_CODE, ").append("\n");
        strTotalSql.append(" 0, ").append("\n");
        // For CFL_KBN of 0 or 1, DR_KIN is nonzero only when CFL_KBN is 0, and CR_KIN only when it
        // is 1. With SWK_KIN 100: DC 1 and CFL 0 gives DR 100; DC 0 and CFL 1 gives CR 100*(1-0)*1
        // = 100; DC 1 and CFL 1 gives CR -100. The aliases play no part in INSERT ... SELECT,
        // which fills columns by position.
        strTotalSql
            .append(" SUM(swk.SWK_KIN * (2 * SWK_DC_KBN - 1) * (1 - cfl.CFL_KBN)) DR_KIN, ").append("\n");
        strTotalSql
            .append(" SUM(swk.SWK_KIN * (1 - 2 * SWK_DC_KBN) * cfl.CFL_KBN) CR_KIN  ").append("\n");
        strTotalSql.append(" FROM ").append("\n");
        strTotalSql.append(" SWK_DTL swk ").append("\n");
        strTotalSql.append(" INNER JOIN ZGN_MST zgn ").append("\n");
        strTotalSql.append(" ON  swk.KAI_CODE = zgn.KAI_CODE ").append("\n");
        strTotalSql.append(" AND  swk.SWK_GYO_TEK_CODE = zgn.TEK_CODE ").append("\n");

        strTotalSql.append(" INNER JOIN CFL_MST cfl ").append("\n");
        strTotalSql.append(" ON  swk.KAI_CODE = cfl.KAI_CODE ").append("\n");
        strTotalSql.append(" AND swk.SWK_KMK_CODE = cfl.KMK_CODE ").append("\n");
        strTotalSql.append(" AND cfl.KAI_CODE = zgn.KAI_CODE ").append("\n");
        strTotalSql.append(" AND cfl.ZGN_CODE = zgn.ZGN_CODE ").append("\n");
        strTotalSql.append(" AND cfl.GAKU_HYG_KBN = '1' ").append("\n");
        strTotalSql.append(" AND cfl.SUM_KBN  = '0' ").append("\n");
        strTotalSql.append(" AND cfl.CASH_CNT_KBN = '0' ").append("\n");

        strTotalSql.append(" INNER JOIN CFL_SUM_MST sum  ").append("\n");
        strTotalSql.append(" ON  cfl.KAI_CODE = sum.KAI_CODE  ").append("\n");
        strTotalSql.append(" AND cfl.CFL_CODE = sum.CFL_CODE  ").append("\n");

        strTotalSql.append(" INNER JOIN DPK_MST dpk  ").append("\n");
        strTotalSql.append(" ON  swk.KAI_CODE = dpk.KAI_CODE  ").append("\n");
        strTotalSql.append(" AND swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE  ").append("\n");

        // 44.部門体系
        strTotalSql.append(" AND dpk.DPK_SSK  = ?  ").append("\n");
        args.add(dto.getDpkSsk());

        strTotalSql.append(new StringBuilder(" AND  dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(" IS NOT NULL")
            .append("\n");

        strTotalSql.append(" WHERE swk.KAI_CODE = ?  ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード

        strTotalSql.append(" AND  swk.SWK_UPD_KBN = 4 ").append("\n");

        // where句部門条件
        setstrSqlWhereDpk();
        strTotalSql.append(strSqlDpk).append("\n");

        strTotalSql.append(" AND  swk.SWK_DEN_DATE >= ? ").append("\n");
        // Unlike step 3, the lower bound is the first day of the start month, read directly from
        // dto rather than from the strKisyuDate local.
        args.add(dto.getFromMonthFirstDay());// 開始月の初日

        strTotalSql.append(" AND  swk.SWK_DEN_DATE <=  ? ").append("\n");
        args.add(strToLastDate);// 10.当期累計末日付

        strTotalSql.append(" GROUP BY ").append("\n");
        strTotalSql.append(" swk.KAI_CODE, ").append("\n");
        strTotalSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strTotalSql.append(" cfl.CFL_CODE, ").append("\n");
        strTotalSql.append(" sum.CFL_SUM_CODE ").append("\n");

        Object[] argumentTotalSql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strTotalSql.toString(), argumentTotalSql);

        // リストクリア
        args.clear();

        // ⑤ T_GL0400の登録4
        // 当期首残高の発生

        StringBuilder strInitialZanSql = new StringBuilder();

        // INSERT文
        setstrSqlInsert();
        // Step 5 puts SUM(KRZ_STR_SUM) into the opening column for accounts whose CFL_MST
        // CASH_CNT_KBN is '1'. Steps 2 to 4 take only CASH_CNT_KBN '0', so the two sets of
        // accounts do not overlap.
        strInitialZanSql.append(strSqlInsert);

        strInitialZanSql.append(" SELECT ").append("\n");
        strInitialZanSql.append(" zan.KAI_CODE, ").append("\n");

        strInitialZanSql.append(" ?, ").append("\n");// 02.USR_ID
        args.add(dto.getUsrId());

        strInitialZanSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strInitialZanSql.append(" cfl.CFL_CODE, ").append("\n");
        strInitialZanSql.append(" sum.CFL_SUM_CODE, ").append("\n");

        strInitialZanSql.append(" SUM(zan.KRZ_STR_SUM), ").append("\n");
        strInitialZanSql.append(" 0,").append("\n");
        strInitialZanSql.append(" 0 ").append("\n");
        strInitialZanSql.append(" FROM ").append("\n");
        strInitialZanSql.append(" KRZ_ZAN zan ").append("\n");

        strInitialZanSql.append(" INNER JOIN CFL_MST cfl ").append("\n");
        strInitialZanSql.append(" ON  zan.KAI_CODE = cfl.KAI_CODE ").append("\n");
        strInitialZanSql.append(" AND  zan.KRZ_KMK_CODE = cfl.KMK_CODE ").append("\n");
        strInitialZanSql.append(" AND  cfl.SUM_KBN = '0' ").append("\n");
        strInitialZanSql.append(" AND  cfl.GAKU_HYG_KBN = '0' ").append("\n");
        strInitialZanSql.append(" AND  cfl.CASH_CNT_KBN = '1' ").append("\n");

        strInitialZanSql.append(" INNER JOIN CFL_SUM_MST sum ").append("\n");
        strInitialZanSql.append(" ON  cfl.KAI_CODE = sum.KAI_CODE ").append("\n");
        strInitialZanSql.append(" AND  cfl.CFL_CODE = sum.CFL_CODE ").append("\n");

        strInitialZanSql.append(" INNER JOIN DPK_MST dpk ").append("\n");
        strInitialZanSql.append(" ON  zan.KAI_CODE = dpk.KAI_CODE ").append("\n");
        strInitialZanSql.append(" AND  zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");

        // 44.部門体系
        strInitialZanSql.append(" AND  dpk.DPK_SSK = ? ").append("\n");
        args.add(dto.getDpkSsk());

        strInitialZanSql.append(new StringBuilder(" AND  dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(" IS NOT NULL")
            .append("\n");

        strInitialZanSql.append(" WHERE  zan.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード

        strInitialZanSql.append(" AND  zan.KRZ_NENDO  = ? ").append("\n");
        args.add(numNendo);// 07.期首月

        // where句部門条件
        setstrSqlWhereDpk();
        // The fragment is appended without a trailing newline. It still joins correctly because
        // the fragment and the following GROUP BY each start with a space.
        strInitialZanSql.append(strSqlDpk);

        strInitialZanSql.append(" GROUP BY ").append("\n");
        strInitialZanSql.append(" zan.KAI_CODE, ").append("\n");
        strInitialZanSql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strInitialZanSql.append(" cfl.CFL_CODE, ").append("\n");
        strInitialZanSql.append(" sum.CFL_SUM_CODE ").append("\n");

        Object[] argumentInitialZanSql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strInitialZanSql.toString(), argumentInitialZanSql);

        // リストクリア
        args.clear();

        // ⑥ T_GL0400の登録5

        StringBuilder strInsertGl0400Sql = new StringBuilder();

        // Step 6 lists ROW_TYPE explicitly and sets it to 0, so these per-account rows form the
        // level-0 input of the step 7 loop. The statements of steps 2 to 5 do not set ROW_TYPE.
        // Here TMP_CFL_CODE holds an account code (kmk.KMK_CODE), and TMP_CFL_SUM_CODE holds its
        // KMK_SUM_MST parent (sum.SUM_CODE).
        strInsertGl0400Sql.append(" INSERT INTO T_GL0400 ").append("\n");
        strInsertGl0400Sql.append(" ( ").append("\n");
        strInsertGl0400Sql.append(" KAI_CODE, ").append("\n");
        strInsertGl0400Sql.append(" USR_ID, ").append("\n");
        strInsertGl0400Sql.append(" TMP_DEP_CODE, ").append("\n");
        strInsertGl0400Sql.append(" TMP_CFL_CODE, ").append("\n");
        strInsertGl0400Sql.append(" TMP_CFL_SUM_CODE, ").append("\n");
        strInsertGl0400Sql.append(" TMP_ZEN_ZAN, ").append("\n");
        strInsertGl0400Sql.append(" TMP_KASAN_KIN, ").append("\n");
        strInsertGl0400Sql.append(" TMP_GENSAN_KIN, ").append("\n");
        strInsertGl0400Sql.append(" ROW_TYPE ").append("\n");
        strInsertGl0400Sql.append(" ) ").append("\n");

        strInsertGl0400Sql.append(" SELECT ").append("\n");
        strInsertGl0400Sql.append(" zan.KAI_CODE, ").append("\n");

        strInsertGl0400Sql.append(" ?, ").append("\n");// 02.USR_ID
        args.add(dto.getUsrId());

        strInsertGl0400Sql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strInsertGl0400Sql.append(" kmk.KMK_CODE, ").append("\n");
        strInsertGl0400Sql.append(" sum.SUM_CODE, ").append("\n");

        // ・前月月度が12月の場合
        if (numPreTukido == 12) {

            // 当期首残高
            strInsertGl0400Sql.append(" 0, ").append("\n");
            // For previous month 12 the opening is 0, and the increase is the current balance less
            // KRZ_STR_SUM, with nulls counted as 0.
            strInsertGl0400Sql.append(" SUM(( ");
            strInsertGl0400Sql
                .append(new StringBuilder("CASE WHEN zan.KRZ_ZAN_").append(String.valueOf(numToTukido)).toString())
                .append(new StringBuilder(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_").append(String.valueOf(numToTukido))
                    .append(" END ")
                    .toString());

            strInsertGl0400Sql.append(" - CASE WHEN zan.KRZ_STR_SUM  IS NULL THEN 0 ELSE zan.KRZ_STR_SUM  END ");
            // (2 * kmk.DC_KBN - 1) is +1 for DC_KBN 1 and -1 for DC_KBN 0. For example, a balance
            // of 500 less KRZ_STR_SUM 200 on a DC_KBN 0 account gives (500 - 200) * -1 = -300.
            strInsertGl0400Sql.append(" ) * (2 * kmk.DC_KBN - 1)), ").append("\n");
            strInsertGl0400Sql.append(" 0, ").append("\n");

            // 前月月度が12月以外の場合
        } else {

            // 当期首残高:科目残高マスタ.当期繰越残高
            strInsertGl0400Sql.append(" SUM(( ");
            // Otherwise the opening is the previous month's balance less KRZ_STR_SUM, and the
            // increase is the current balance less the previous month's, with nulls counted as 0.
            // The decrease column gets 0 in both branches.
            strInsertGl0400Sql
                .append(new StringBuilder("CASE WHEN zan.KRZ_ZAN_").append(String.valueOf(numPreTukido)).toString())
                .append(new StringBuilder(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_").append(String.valueOf(numPreTukido))
                    .append(" END ")
                    .toString());

            strInsertGl0400Sql.append(" - CASE WHEN zan.KRZ_STR_SUM  IS NULL THEN 0 ELSE zan.KRZ_STR_SUM  END ");
            strInsertGl0400Sql.append(" ) * (2 * kmk.DC_KBN - 1)), ").append("\n");

            strInsertGl0400Sql.append(" SUM(( ");
            strInsertGl0400Sql
                .append(new StringBuilder("CASE WHEN zan.KRZ_ZAN_").append(String.valueOf(numToTukido)).toString())
                .append(new StringBuilder(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_").append(String.valueOf(numToTukido))
                    .append(" END ")
                    .toString());
            strInsertGl0400Sql
                .append(new StringBuilder(" - CASE WHEN zan.KRZ_ZAN_").append(String.valueOf(numPreTukido)).toString())
                .append(new StringBuilder(" IS NULL THEN 0 ELSE zan.KRZ_ZAN_").append(String.valueOf(numPreTukido))
                    .append(" END ")
                    .toString());

            strInsertGl0400Sql.append(" ) * (2 * kmk.DC_KBN - 1)), ").append("\n");
            strInsertGl0400Sql.append(" 0, ").append("\n");

        }

        // ROW_TYPE 0 marks these rows as the starting level for the roll-up loop.
        strInsertGl0400Sql.append(" 0 ").append("\n");
        strInsertGl0400Sql.append(" FROM ").append("\n");
        // Comma joins with conditions in WHERE act as inner joins. An account row is left out
        // unless it has a KMK_SUM_MST entry with KMT_CODE '00', a DPK_MST entry, and a BMN_MST row
        // whose DEP_CODE equals the level department code.
        strInsertGl0400Sql.append(" KRZ_ZAN zan, ").append("\n");
        strInsertGl0400Sql.append(" KMK_MST kmk, ").append("\n");
        strInsertGl0400Sql.append(" KMK_SUM_MST sum, ").append("\n");
        strInsertGl0400Sql.append(" BMN_MST bmn, ").append("\n");
        strInsertGl0400Sql.append(" DPK_MST dpk ").append("\n");
        strInsertGl0400Sql.append(" WHERE  kmk.KMK_CODE = sum.KMK_CODE ").append("\n");
        strInsertGl0400Sql.append(" AND  kmk.KAI_CODE = sum.KAI_CODE ").append("\n");
        strInsertGl0400Sql.append(" AND  zan.KRZ_KMK_CODE = kmk.KMK_CODE ").append("\n");
        strInsertGl0400Sql.append(" AND  zan.KAI_CODE  = kmk.KAI_CODE ").append("\n");
        strInsertGl0400Sql.append(
            new StringBuilder(" AND  dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(" =  bmn.DEP_CODE ")
            .append("\n");
        strInsertGl0400Sql.append(" AND  dpk.KAI_CODE = bmn.KAI_CODE ").append("\n");
        strInsertGl0400Sql.append(" AND  zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
        strInsertGl0400Sql.append(" AND  zan.KAI_CODE  = dpk.KAI_CODE ").append("\n");
        strInsertGl0400Sql.append(" AND  sum.KMT_CODE = '00'  ").append("\n");
        // Only accounts with KMK_SHU other than 0 and SUM_KBN 0 are taken.
        strInsertGl0400Sql.append(" AND  kmk.KMK_SHU  <> 0  ").append("\n");
        strInsertGl0400Sql.append(" AND  kmk.SUM_KBN  = 0   ").append("\n");

        // Bind order here is user id, KRZ_NENDO value, company, DPK_SSK, then the fragment's
        // values, which follows the order of the placeholders in the text.
        strInsertGl0400Sql.append(" AND  zan.KRZ_NENDO = ? ").append("\n");
        args.add(numNendo);// 07.期首月

        strInsertGl0400Sql.append(" AND  zan.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード

        strInsertGl0400Sql.append(" AND  dpk.DPK_SSK = ? ").append("\n");
        args.add(dto.getDpkSsk());// 44.部門体系

        strInsertGl0400Sql.append(
            new StringBuilder(" AND  dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(" IS NOT NULL")
            .append("\n");

        // where句部門条件
        setstrSqlWhereDpk();
        strInsertGl0400Sql.append(strSqlDpk);

        strInsertGl0400Sql.append(" GROUP BY  ").append("\n");
        strInsertGl0400Sql.append(" zan.KAI_CODE, ").append("\n");
        strInsertGl0400Sql.append(new StringBuilder(" dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
            .append(",")
            .append("\n");
        strInsertGl0400Sql.append(" kmk.KMK_CODE, ").append("\n");
        strInsertGl0400Sql.append(" sum.SUM_CODE, ").append("\n");
        strInsertGl0400Sql.append(" kmk.DC_KBN ").append("\n");

        Object[] argumentnsertGl0400Sql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strInsertGl0400Sql.toString(), argumentnsertGl0400Sql);

        // リストクリア
        args.clear();

        // ⑦ T_GL0400の科目別サマリデータ登録処理

        // REPEAT開始

        int numSyukeiNo = 0;
        // Step 7 rolls up KMK_SUM_MST levels, starting at ROW_TYPE 0. Each pass checks for rows at
        // level numSyukeiNo with a non-null summary code; if any exist, their totals are inserted
        // as level numSyukeiNo + 1. The loop ends when a level has no such row. That happens once
        // the chain reaches a code with no KMK_SUM_MST row, or one whose SUM_CODE is null.
        StringBuilder numResultSql = new StringBuilder();
        StringBuilder strInsertTotalSql = new StringBuilder();
        Connection con = null;
        int i = 0;

        while (true) {

            try {
                // A fresh connection is taken for each existence check and closed in finally,
                // which runs on the break as well as on an exception.
                con = DBUtil.getConnection();

                numResultSql.append(" SELECT * FROM T_GL0400 ").append("\n");

                numResultSql.append(" WHERE KAI_CODE = ? ").append("\n");
                args.add(dto.getKaiCode());// 06.会社コード

                numResultSql.append(" AND USR_ID = ? ").append("\n");
                args.add(dto.getUsrId());// 02.USR_ID

                numResultSql.append(" AND ROW_TYPE = ? ").append("\n");
                args.add(numSyukeiNo);// 集計Noセット

                numResultSql.append(" AND TMP_CFL_SUM_CODE IS NOT NULL").append("\n");

                // Only whether a first row exists matters here; the selected columns are not read.
                PreparedStatement statement = DBUtil.createPreparedStatement(con, numResultSql.toString(), args);
                ResultSet rs = statement.executeQuery();

                // リストクリア
                args.clear();
                // The builder is reused on every pass, so it is emptied here. Without this, the
                // next pass would append a second SELECT to the old text.
                numResultSql.setLength(0);

                // データなしの場合、ループを中止
                if (!rs.next()) {
                    // The result set and statement are closed before leaving the loop, and the
                    // connection is then closed by finally.
                    rs.close();
                    DBUtil.close(statement);
                    break;
                }

                rs.close();
                DBUtil.close(statement);

            } catch (SQLException e) {
                throw new TException(e, "E00015");
            } finally {
                DBUtil.close(con);
            }

            // The roll-up insert is built after the check, outside the try, and runs through its
            // own DBUtil.execute call once the check's connection is closed.
            strInsertTotalSql.append(" INSERT INTO T_GL0400 ( ").append("\n");
            strInsertTotalSql.append(" KAI_CODE, ").append("\n");
            strInsertTotalSql.append(" USR_ID, ").append("\n");
            strInsertTotalSql.append(" TMP_DEP_CODE, ").append("\n");
            strInsertTotalSql.append(" TMP_CFL_CODE, ").append("\n");
            strInsertTotalSql.append(" TMP_CFL_SUM_CODE, ").append("\n");
            strInsertTotalSql.append(" TMP_ZEN_ZAN, ").append("\n");
            strInsertTotalSql.append(" TMP_KASAN_KIN, ").append("\n");
            strInsertTotalSql.append(" TMP_GENSAN_KIN, ").append("\n");
            strInsertTotalSql.append(" ROW_TYPE ").append("\n");
            strInsertTotalSql.append(" ) ").append("\n");
            strInsertTotalSql.append(" SELECT ").append("\n");

            strInsertTotalSql.append(" tmp.KAI_CODE, ").append("\n");
            strInsertTotalSql.append(" tmp.USR_ID, ").append("\n");
            strInsertTotalSql.append(" tmp.TMP_DEP_CODE, ").append("\n");
            // The codes shift up one level: the child's summary code becomes the new TMP_CFL_CODE,
            // and its KMK_SUM_MST parent becomes the new TMP_CFL_SUM_CODE. For example, level 0
            // rows with summary code A, where KMK_SUM_MST maps A to B, yield one level 1 row per
            // department with codes A and B and the summed amounts. The next pass turns that row
            // into a level 2 row for B and B's parent.
            strInsertTotalSql.append(" tmp.TMP_CFL_SUM_CODE, ").append("\n");
            strInsertTotalSql.append(" sum.SUM_CODE, ").append("\n");
            strInsertTotalSql.append(" SUM(tmp.TMP_ZEN_ZAN), ").append("\n");
            strInsertTotalSql.append(" SUM(tmp.TMP_KASAN_KIN), ").append("\n");//資金増加額
            strInsertTotalSql.append(" SUM(tmp.TMP_GENSAN_KIN), ").append("\n");//資金減少額
            strInsertTotalSql.append(" ? ").append("\n");
            // The new level number is bound first because its placeholder sits in the SELECT list,
            // before the WHERE placeholders.
            args.add(numSyukeiNo + 1);// 明細集計階層Noをインクリメント

            strInsertTotalSql.append(" FROM ").append("\n");
            strInsertTotalSql.append(" T_GL0400 tmp ").append("\n");
            strInsertTotalSql.append(" INNER JOIN KMK_SUM_MST sum ").append("\n");
            strInsertTotalSql.append(" ON  tmp.KAI_CODE = sum.KAI_CODE ").append("\n");
            // Matching KMK_CODE to the child's summary code, with KMT_CODE '00', picks the parent.
            // A code with no such row produces no parent row, which ends that chain.
            strInsertTotalSql.append(" AND  tmp.TMP_CFL_SUM_CODE = sum.KMK_CODE ").append("\n");
            strInsertTotalSql.append(" AND  sum.KMT_CODE = '00' ").append("\n");

            strInsertTotalSql.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
            args.add(dto.getKaiCode());// 06.会社コード
            strInsertTotalSql.append(" AND tmp.USR_ID = ? ").append("\n");
            args.add(dto.getUsrId());// 02.USR_ID
            strInsertTotalSql.append(" AND tmp.ROW_TYPE = ? ").append("\n");
            args.add(numSyukeiNo);// 集計Noセット

            strInsertTotalSql.append(" AND tmp.TMP_CFL_SUM_CODE IS NOT NULL ").append("\n");

            strInsertTotalSql.append(" GROUP BY ").append("\n");
            strInsertTotalSql.append(" tmp.KAI_CODE, ").append("\n");
            strInsertTotalSql.append(" tmp.USR_ID, ").append("\n");
            strInsertTotalSql.append(" tmp.TMP_DEP_CODE, ").append("\n");
            strInsertTotalSql.append(" tmp.TMP_CFL_SUM_CODE, ").append("\n");
            strInsertTotalSql.append(" sum.SUM_CODE ").append("\n");

            Object[] argumentInsertTotalSql = args.toArray(new Object[args.size()]);
            //実行
            DBUtil.execute(strInsertTotalSql.toString(), argumentInsertTotalSql);

            // リストクリア
            args.clear();
            // Both args and the builder are reset before numSyukeiNo moves to the level just
            // inserted.
            strInsertTotalSql.setLength(0);

            numSyukeiNo++;
            i++;

        }

        // ⑧ T_GL0400 の対象外データを削除

        StringBuilder strDeleteTGl0400Sql = new StringBuilder();

        // Step 8 deletes every row that has a ROW_TYPE and whose TMP_CFL_CODE has no CFL_MST row
        // (matched by KMK_CODE) with ZEI_CNT_KBN 1. Only account and summary codes with such a
        // mapping survive. Rows whose ROW_TYPE is null are not touched.
        strDeleteTGl0400Sql.append(" DELETE ").append("\n");
        strDeleteTGl0400Sql.append(" FROM   T_GL0400 ").append("\n");
        strDeleteTGl0400Sql.append(" WHERE  KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード
        strDeleteTGl0400Sql.append(" AND USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());// 02.USR_ID
        strDeleteTGl0400Sql.append(" AND ROW_TYPE IS NOT NULL ").append("\n");
        strDeleteTGl0400Sql.append(" AND NOT EXISTS ( ").append("\n");
        strDeleteTGl0400Sql.append(" SELECT  1 ").append("\n");
        strDeleteTGl0400Sql.append(" FROM  CFL_MST ").append("\n");
        strDeleteTGl0400Sql.append(" WHERE T_GL0400.KAI_CODE = CFL_MST.KAI_CODE ").append("\n");
        strDeleteTGl0400Sql.append(" AND T_GL0400.TMP_CFL_CODE = CFL_MST.KMK_CODE ").append("\n");
        strDeleteTGl0400Sql.append(" AND T_GL0400.TMP_CFL_CODE = CFL_MST.KMK_CODE ").append("\n");
        strDeleteTGl0400Sql.append(" AND CFL_MST.ZEI_CNT_KBN = 1 ").append("\n");
        strDeleteTGl0400Sql.append(" ) ").append("\n");

        Object[] argumentDeleteTGl0400Sql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strDeleteTGl0400Sql.toString(), argumentDeleteTGl0400Sql);

        // リストクリア
        args.clear();

        // ➒  T_GL0400 のCFコード更新

        StringBuilder strUpdateCflTGl0400Sql = new StringBuilder();

        // UPDATE文
        strUpdateCflTGl0400Sql.append(" UPDATE T_GL0400 ").append("\n");
        // Step 9 rewrites surviving rows from account codes to cash-flow codes. TMP_CFL_CODE
        // becomes the CFL_MST.CFL_CODE mapped by KMK_CODE. TMP_CFL_SUM_CODE becomes the
        // CFL_SUM_MST.CFL_SUM_CODE found through CFL_MST, or null through the left join when there
        // is none. Each scalar subquery may return at most one row per updated row, or the
        // database rejects the statement.
        strUpdateCflTGl0400Sql.append(" SET TMP_CFL_CODE =  ").append("\n");
        strUpdateCflTGl0400Sql.append(" (  ").append("\n");
        strUpdateCflTGl0400Sql.append("   SELECT  ").append("\n");
        strUpdateCflTGl0400Sql.append("   cfl.CFL_CODE ").append("\n");
        strUpdateCflTGl0400Sql.append("   FROM  ").append("\n");
        strUpdateCflTGl0400Sql.append("   CFL_MST cfl  ").append("\n");
        strUpdateCflTGl0400Sql.append("   LEFT OUTER JOIN CFL_SUM_MST sum  ").append("\n");
        strUpdateCflTGl0400Sql.append("   ON  cfl.KAI_CODE = sum.KAI_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   AND  cfl.CFL_CODE = sum.CFL_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   WHERE T_GL0400.KAI_CODE = cfl.KAI_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   AND  T_GL0400.TMP_CFL_CODE = cfl.KMK_CODE  ").append("\n");
        // The company and user conditions appear inside each subquery and again in the outer
        // WHERE. Six bind values therefore go in, in the order their placeholders appear.
        strUpdateCflTGl0400Sql.append("   AND T_GL0400.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード

        strUpdateCflTGl0400Sql.append("   AND T_GL0400.USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());// 02.USR_ID

        strUpdateCflTGl0400Sql.append(" ) , ").append("\n");
        strUpdateCflTGl0400Sql.append(" TMP_CFL_SUM_CODE = ").append("\n");
        strUpdateCflTGl0400Sql.append(" ( ").append("\n");
        strUpdateCflTGl0400Sql.append("   SELECT  ").append("\n");
        strUpdateCflTGl0400Sql.append("   sum.CFL_SUM_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   FROM  ").append("\n");
        strUpdateCflTGl0400Sql.append("   CFL_MST cfl  ").append("\n");
        strUpdateCflTGl0400Sql.append("   LEFT OUTER JOIN CFL_SUM_MST sum  ").append("\n");
        strUpdateCflTGl0400Sql.append("   ON  cfl.KAI_CODE = sum.KAI_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   AND  cfl.CFL_CODE = sum.CFL_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   WHERE T_GL0400.KAI_CODE = cfl.KAI_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   AND  T_GL0400.TMP_CFL_CODE = cfl.KMK_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   AND T_GL0400.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード

        strUpdateCflTGl0400Sql.append("   AND T_GL0400.USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());// 02.USR_ID

        strUpdateCflTGl0400Sql.append(" )  ").append("\n");
        strUpdateCflTGl0400Sql.append(" WHERE T_GL0400.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード
        strUpdateCflTGl0400Sql.append(" AND   T_GL0400.USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());// 02.USR_ID
        strUpdateCflTGl0400Sql.append(" AND  T_GL0400.ROW_TYPE IS NOT NULL ").append("\n");
        strUpdateCflTGl0400Sql.append(" AND  EXISTS ( ").append("\n");
        strUpdateCflTGl0400Sql.append("   SELECT 1  ").append("\n");
        strUpdateCflTGl0400Sql.append("   FROM CFL_MST cfle  ").append("\n");
        strUpdateCflTGl0400Sql.append("   WHERE T_GL0400.KAI_CODE = cfle.KAI_CODE  ").append("\n");
        strUpdateCflTGl0400Sql.append("   AND  T_GL0400.TMP_CFL_CODE = cfle.KMK_CODE  ").append("\n");
        // The EXISTS filter limits the update to rows with a CFL_MST match whose ZEI_CNT_KBN is 1,
        // reading a null as 0.
        strUpdateCflTGl0400Sql.append(
            "   AND CASE WHEN cfle.ZEI_CNT_KBN IS NULL THEN 0 ELSE cfle.ZEI_CNT_KBN END = 1 ) ").append("\n");

        Object[] argumentUpdateCflTGl0400Sql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strUpdateCflTGl0400Sql.toString(), argumentUpdateCflTGl0400Sql);

        // リストクリア
        args.clear();

        // ⑩ T_GL0400 の更新

        StringBuilder strUpdateRowTGl0400Sql = new StringBuilder();

        strUpdateRowTGl0400Sql.append(" UPDATE T_GL0400 ").append("\n");
        // Step 10 resets every row of this company and user to ROW_TYPE 0, including those from
        // steps 2 to 5 and the rows rewritten in step 9. All of them then form the base level for
        // the cash-flow roll-up in step 11.
        strUpdateRowTGl0400Sql.append(" SET ROW_TYPE = 0 ").append("\n");
        strUpdateRowTGl0400Sql.append(" WHERE KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());// 06.会社コード
        strUpdateRowTGl0400Sql.append(" AND USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());// 02.USR_ID

        Object[] argumentUpdateRowTGl0400Sql = args.toArray(new Object[args.size()]);
        //実行
        DBUtil.execute(strUpdateRowTGl0400Sql.toString(), argumentUpdateRowTGl0400Sql);

        // リストクリア
        args.clear();

        // ⑪ T_GL0400 の明細データ登録処理
        // REPEAT開始
        numSyukeiNo = 0;
        // Step 11 repeats the step 7 loop over the cash-flow hierarchy, with the same existence
        // check and the level counter reset to 0. Parents here come from CFL_SUM_MST, matching
        // CFL_CODE to the child's summary code and taking its CFL_SUM_CODE.
        StringBuilder countCashGl0400Sql = new StringBuilder();
        StringBuilder strInsertTotalSql2 = new StringBuilder();
        Connection con2 = null;
        int i2 = 0;

        while (true) {

            try {
                // As in step 7, each check opens its own connection, which finally closes whether
                // the loop continues, breaks or throws.
                con2 = DBUtil.getConnection();

                countCashGl0400Sql.append(" SELECT * ").append("\n");
                countCashGl0400Sql.append(" FROM T_GL0400 ").append("\n");
                countCashGl0400Sql.append(" WHERE KAI_CODE = ? ").append("\n");
                args.add(dto.getKaiCode());// 06.会社コード

                countCashGl0400Sql.append(" AND  USR_ID = ? ").append("\n");
                args.add(dto.getUsrId());// 02.USR_ID

                countCashGl0400Sql.append(" AND  ROW_TYPE = ? ").append("\n");
                args.add(numSyukeiNo);// 集計Noセット

                countCashGl0400Sql.append(" AND TMP_CFL_SUM_CODE IS NOT NULL").append("\n");

                PreparedStatement statement2 = DBUtil.createPreparedStatement(con2, countCashGl0400Sql.toString(), args);
                ResultSet rs2 = statement2.executeQuery();

                // リストクリア
                args.clear();
                // The builder is emptied because it is reused on every pass; otherwise SELECT
                // texts would pile up.
                countCashGl0400Sql.setLength(0);

                // データなしの場合、ループを中止
                if (!rs2.next()) {
                    rs2.close();
                    DBUtil.close(statement2);
                    break;
                }

                rs2.close();
                DBUtil.close(statement2);

            } catch (SQLException e) {
                // A SQLException from the check is rethrown as TException with code E00015, which
                // ends doProcess at this level.
                throw new TException(e, "E00015");
            } finally {
                DBUtil.close(con2);
            }

            strInsertTotalSql2.append(" INSERT INTO T_GL0400 ( ").append("\n");
            strInsertTotalSql2.append(" KAI_CODE, ").append("\n");
            strInsertTotalSql2.append(" USR_ID, ").append("\n");
            strInsertTotalSql2.append(" TMP_DEP_CODE, ").append("\n");
            strInsertTotalSql2.append(" TMP_CFL_CODE, ").append("\n");
            strInsertTotalSql2.append(" TMP_CFL_SUM_CODE, ").append("\n");
            strInsertTotalSql2.append(" TMP_ZEN_ZAN, ").append("\n");
            strInsertTotalSql2.append(" TMP_KASAN_KIN, ").append("\n");
            strInsertTotalSql2.append(" TMP_GENSAN_KIN, ").append("\n");
            strInsertTotalSql2.append(" ROW_TYPE ").append("\n");
            strInsertTotalSql2.append(" ) ").append("\n");
            strInsertTotalSql2.append(" SELECT ").append("\n");

            strInsertTotalSql2.append(" tmp.KAI_CODE, ").append("\n");
            strInsertTotalSql2.append(" tmp.USR_ID, ").append("\n");
            strInsertTotalSql2.append(" tmp.TMP_DEP_CODE, ").append("\n");
            // As in step 7, the child's summary code becomes TMP_CFL_CODE and its CFL_SUM_MST
            // parent becomes the new summary code. Amounts are summed per department and summary
            // code.
            strInsertTotalSql2.append(" tmp.TMP_CFL_SUM_CODE, ").append("\n");
            strInsertTotalSql2.append(" sum.CFL_SUM_CODE, ").append("\n");
            strInsertTotalSql2.append(" SUM(tmp.TMP_ZEN_ZAN), ").append("\n");
            strInsertTotalSql2.append(" SUM(tmp.TMP_KASAN_KIN), ").append("\n");
            strInsertTotalSql2.append(" SUM(tmp.TMP_GENSAN_KIN), ").append("\n");
            strInsertTotalSql2.append(" ? ").append("\n");
            args.add(numSyukeiNo + 1);// 明細集計階層Noをインクリメント

            strInsertTotalSql2.append(" FROM ").append("\n");
            strInsertTotalSql2.append(" T_GL0400 tmp ").append("\n");
            strInsertTotalSql2.append(" INNER JOIN CFL_SUM_MST sum ").append("\n");
            strInsertTotalSql2.append(" ON  tmp.KAI_CODE = sum.KAI_CODE ").append("\n");
            // A summary code with no CFL_SUM_MST row as CFL_CODE yields no parent row. A parent
            // row with a null CFL_SUM_CODE is excluded by the next pass's IS NOT NULL check.
            // Either way the loop ends.
            strInsertTotalSql2.append(" AND  tmp.TMP_CFL_SUM_CODE = sum.CFL_CODE ").append("\n");

            strInsertTotalSql2.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
            args.add(dto.getKaiCode());// 06.会社コード

            strInsertTotalSql2.append(" AND tmp.USR_ID = ? ").append("\n");
            args.add(dto.getUsrId());// 02.USR_ID

            strInsertTotalSql2.append(" AND tmp.ROW_TYPE = ? ").append("\n");
            args.add(numSyukeiNo);// 集計Noセット

            strInsertTotalSql2.append(" AND tmp.TMP_CFL_SUM_CODE IS NOT NULL ").append("\n");

            strInsertTotalSql2.append(" GROUP BY ").append("\n");
            strInsertTotalSql2.append(" tmp.KAI_CODE, ").append("\n");
            strInsertTotalSql2.append(" tmp.USR_ID, ").append("\n");
            strInsertTotalSql2.append(" tmp.TMP_DEP_CODE, ").append("\n");
            strInsertTotalSql2.append(" tmp.TMP_CFL_SUM_CODE, ").append("\n");
            strInsertTotalSql2.append(" sum.CFL_SUM_CODE ").append("\n");

            Object[] argumentInsertTotalSql = args.toArray(new Object[args.size()]);
            //実行
            DBUtil.execute(strInsertTotalSql2.toString(), argumentInsertTotalSql);

            // リストクリア
            args.clear();
            // args and the builder are both reset before the counter moves up to the level just
            // written.
            strInsertTotalSql2.setLength(0);

            numSyukeiNo++;
            i2++;

        }

        // outStatus is never reassigned, so a normal return yields the empty string.
        return outStatus;
        }

    }

    // INSERT文colum句のSet
    private void setstrSqlInsert() {

        // Rebuilds the shared column list as a new builder on each call, so appending it to a
        // statement never carries text from an earlier call. It adds no bind values, so unlike
        // setstrSqlWhereDpk its call position does not affect args.
        strSqlInsert = new StringBuilder();

        strSqlInsert.append(" INSERT INTO T_GL0400 (");
        strSqlInsert.append(" KAI_CODE,");
        strSqlInsert.append(" USR_ID,");
        strSqlInsert.append(" TMP_DEP_CODE,");
        strSqlInsert.append(" TMP_CFL_CODE,");
        strSqlInsert.append(" TMP_CFL_SUM_CODE,");
        strSqlInsert.append(" TMP_ZEN_ZAN,");
        strSqlInsert.append(" TMP_KASAN_KIN,");
        strSqlInsert.append(" TMP_GENSAN_KIN");
        strSqlInsert.append(" )");

    }

    /**
     * Builds the optional department conditions into strSqlDpk and adds their bind values to args
     * in the same order. The caller must therefore append strSqlDpk right after the call, at the
     * spot where those values belong. When no condition applies, the fragment is empty and no
     * values are added.
     */
    private void setstrSqlWhereDpk() {

        strSqlDpk = new StringBuilder();

        // 入力区分
        if (dto.getUdrDepKbn() == 1) {
            // When getUdrDepKbn() is 1, the department's own level must equal getDpkLvl().
            strSqlDpk.append(" AND dpk.DPK_LVL = ").append("?");
            args.add(dto.getDpkLvl());// 45.部門レベル
        }

        // 階層部門コード
        if (!Util.isNullOrEmpty(dto.getDepCode())) {
            // A department code filters on the column of the chosen level, such as DPK_LVL_3 for
            // level 3.
            strSqlDpk.append(new StringBuilder(" AND dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString())
                .append(" = ")
                .append("?");
            args.add(dto.getDepCode());// 04.部門コード
        }

        // 上位部門コード
        if (!Util.isNullOrEmpty(dto.getUprDepCode())) {
            // The upper department code is compared one level up, so level 3 compares DPK_LVL_2.
            strSqlDpk
                .append(new StringBuilder(" AND dpk.DPK_LVL_").append(String.valueOf(dto.getDpkLvl() - 1)).toString())
                .append(" = ")
                .append("?");
            args.add(dto.getUprDepCode());// 上位部門コード
        }

        // 階層部門境界
        if (!Util.isNullOrEmpty(dto.getUprDepCode()) && !Util.isNullOrEmpty(dto.getDepCode()) &&
            !Util.isNullOrEmpty(dto.getKjlDepCode())) {
            // The boundary condition is added only when the upper, department and boundary codes
            // are all non-empty. It compares the column named by getKjlLvl(), which can differ
            // from getDpkLvl().
            strSqlDpk
                .append(new StringBuilder(" AND dpk.DPK_LVL_").append(String.valueOf(dto.getKjlLvl())).toString())
                .append(" = ")
                .append("?");
            args.add(dto.getKjlDepCode());// 階層部門境界コード
        }

    }

}
