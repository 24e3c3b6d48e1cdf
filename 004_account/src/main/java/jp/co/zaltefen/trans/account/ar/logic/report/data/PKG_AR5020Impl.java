/*
 * Builds an accounts-receivable balance report for one company, program and user by running a
 * fixed chain of SQL statements through DBUtil against two scratch tables, T_AR5020_WORK and
 * T_AR5020. doProcess first clears both tables for the caller's key. It then fills the work table
 * from AR_ZAN joined with customer, department, account, voucher-header and employee masters, and
 * drops fully settled invoice groups. Next it adds derived rows: running clearing totals, invoice
 * amounts carried onto each clearing, and amounts dated before the cut-off. The last step sums the
 * work rows into T_AR5020. Each statement confines what it reads and writes in the scratch tables
 * to the given company code, program id and user id, and each step reads rows written by the steps
 * before it, so the call order in doProcess must be kept.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * PKG_AR5020.javaのImpl
 */
public class PKG_AR5020Impl implements PKG_AR5020 {

    /**
     * 帳票処理
     *
     * @param param 実行条件
     * @return 0以外の場合エラー
     */
    @Override
    public String doProcess(AR5020Param param) {
        // Any exception from any step, including the numeric check on the depth level, a null
        // udrDepKbn or a database error, skips all remaining steps and falls through to the catch
        // block.
        try {
            // Both scratch tables are emptied for this key first, so a rerun starts from nothing;
            // otherwise rows left by an earlier run would be summed again by the later aggregation
            // steps.
            this.deleteTempTableT_AR5020(param.getCompanyCode(), param.getProgId(), param.getUsrCode());
            this.deleteTempTableT_AR5020_WORK(param.getCompanyCode(), param.getProgId(), param.getUsrCode());
            // Builds the base work rows from AR_ZAN. Every later step reads these rows, so this
            // must run after the two deletes and before anything else touches T_AR5020_WORK.
            this.insertTempTableT_AR5020_WORK(param.getCompanyCode(), param.getProgId(), param.getUsrCode(), param
                .getDepthLvl(), param.getDPK_SSKCode(), param.getDenDate(), param.getTRI_CODE(), param.getKMK_CODE(),
                                              param.getUdrDepKbn(), param.getUprDEP_CODE(), param.getDEP_CODE());
            // Runs right after the base rows exist and before the derived inserts, so settled
            // invoice groups produce no running-total, carried-amount or before-cut-off rows.
            this.deleteTempTableT_AR5020_WORK1(param.getCompanyCode(), param.getProgId(), param.getUsrCode());
            // Adds the running clearing totals. insertTempTableT_AR5020_WORK2 relies on these
            // rows, which carry '32' and a zero TMP_K_IN_KIN.
            this.insertTempTableT_AR5020_WORK1(param.getCompanyCode(), param.getProgId(), param.getUsrCode());
            this.insertTempTableT_AR5020_WORK2(param.getCompanyCode(), param.getProgId(), param.getUsrCode());
            // The cut-off date is passed again here, because this step compares each row's
            // TMP_AR_DATE with it.
            this.insertTempTableT_AR5020_WORK3(param.getDenDate(), param.getCompanyCode(), param.getProgId(), param
                .getUsrCode());
            // Final aggregation into T_AR5020. It sums every row the earlier steps left in the
            // work table for this key.
            this.insertTempTableT_AR5020(param.getCompanyCode(), param.getProgId(), param.getUsrCode());
            // The string "0" is the only success value; any other return is treated as an error by
            // the contract documented above.
            return "0";

        } catch (Exception e) {
            // The exception is passed to the shared handler before its message is returned. The
            // return can be null when the exception carries no message, and that is still not "0".
            ServerErrorHandler.handledException(e);
            return e.getMessage();
        }
    }

    /**
     * T_AR5020を削除する。
     */
    protected void deleteTempTableT_AR5020(String cmpCode, String prgId, String usrId) {
        StringBuilder sql = new StringBuilder();
        // The argument list is filled in the same order as the three placeholders appended above,
        // because DBUtil binds them by position.
        List<Object> args = new LinkedList<Object>();
        sql.append("DELETE FROM T_AR5020").append("\n");
        sql.append("WHERE KAI_CODE = ?").append("\n");
        sql.append(" AND PRG_ID = ?").append("\n");
        sql.append(" AND USR_ID = ?").append("\n");
        args.add(cmpCode);
        args.add(prgId);
        args.add(usrId);

        // Removes only this company/program/user's report rows; other keys sharing the table are
        // left in place.
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR5020_WORKを削除する。
     */
    protected void deleteTempTableT_AR5020_WORK(String cmpCode, String prgId, String usrId) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM T_AR5020_WORK").append("\n");
        sql.append("WHERE KAI_CODE = ?").append("\n");
        sql.append(" AND PRG_ID = ?").append("\n");
        sql.append(" AND USR_ID = ?").append("\n");
        // Same key filter as the report-table delete, with the three bound values passed as an
        // array in placeholder order.
        DBUtil.execute(sql.toString(), new Object[]{cmpCode, prgId, usrId});
    }

    /**
     * T_AR5020_WORK を作成する。
     */
    protected void insertTempTableT_AR5020_WORK(String cmpCode, String prgId, String usrId, String depthLvl,
        String dPK_SSKCode, java.sql.Timestamp denDate, String tRI_CODE, String kMK_CODE, String udrDepKbn,
        String uprDEP_CODE, String dEP_CODE) {
        // 階層レベルは列名の一部としてSQLに埋め込むため、数字のみ許可する
        if (depthLvl == null || !depthLvl.matches("\\d+")) {
            // The check runs before any SQL is built, so a bad level reaches doProcess as this
            // message after the two deletes have already run.
            throw new IllegalArgumentException("depthLvl must be numeric");
        }
        // args collects bound values in the exact order their placeholders are appended, including
        // the optional conditions added below, so every new condition must add its value at the
        // point its "?" is written.
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO T_AR5020_WORK").append("(").append("\n");
        sql.append("KAI_CODE,").append("\n");
        sql.append("PRG_ID,").append("\n");
        sql.append("USR_ID,").append("\n");
        sql.append("TMP_DPK_LVL,").append("\n");
        sql.append("TMP_DEP_CODE,").append("\n");
        sql.append("TMP_DEP_NAME,").append("\n");
        sql.append("TMP_TRI_CODE,").append("\n");
        sql.append("TMP_TRI_NAME,").append("\n");
        sql.append("TMP_DENDATE,").append("\n");
        sql.append("TMP_S_DENNO,").append("\n");
        sql.append("TMP_S_GYONO,").append("\n");
        sql.append("TMP_SEI_NO,").append("\n");
        sql.append("TMP_AR_DATE,").append("\n");
        sql.append("TMP_KMK_CODE,").append("\n");
        sql.append("TMP_KMK_NAME,").append("\n");
        sql.append("TMP_K_DENDATE,").append("\n");
        sql.append("TMP_K_DENNO,").append("\n");
        sql.append("TMP_DATA_KBN,").append("\n");
        sql.append("TMP_CUR_CODE,").append("\n");
        sql.append("TMP_S_IN_KIN,").append("\n");
        sql.append("TMP_S_KIN,").append("\n");
        sql.append("TMP_K_IN_KIN,").append("\n");
        sql.append("TMP_K_KIN,").append("\n");
        sql.append("TMP_IN_KIN,").append("\n");
        sql.append("TMP_KIN,").append("\n");
        sql.append("TMP_IN,").append("\n");
        sql.append("TMP,").append("\n");
        sql.append("TMP_JIG_NAME,").append("\n");
        sql.append("TMP_IRAI_EMP_CODE,").append("\n");
        sql.append("TMP_EMP_NAME,").append("\n");
        sql.append("TMP_TEK").append("\n");
        sql.append(")").append("\n");
        sql.append("SELECT").append("\n");
        // The first four selected values are bound constants, so every inserted row is stamped
        // with the caller's company, program, user and the requested depth level as text.
        sql.append("?,").append("\n");
        args.add(cmpCode);
        sql.append("?,").append("\n");
        args.add(prgId);
        sql.append("?,").append("\n");
        args.add(usrId);
        sql.append("?,").append("\n");
        args.add(depthLvl);
        // The level number picks which ancestor column of DPK_MST becomes the department. For
        // example, depthLvl "2" selects d.DPK_LVL_2 into TMP_DEP_CODE.
        sql.append("d.DPK_LVL_").append(depthLvl).append(",").append("\n");
        sql.append("b.DEP_NAME,").append("\n");
        sql.append("z.ZAN_TRI_CODE,").append("\n");
        sql.append("t.TRI_NAME,").append("\n");
        sql.append("z.ZAN_SEI_DEN_DATE,").append("\n");
        sql.append("z.ZAN_SEI_DEN_NO,").append("\n");
        sql.append("z.ZAN_SEI_GYO_NO,").append("\n");
        sql.append("z.ZAN_SEI_NO,").append("\n");
        sql.append("z.ZAN_AR_DATE,").append("\n");
        sql.append("z.ZAN_KMK_CODE,").append("\n");
        sql.append("k.KMK_NAME,").append("\n");
        sql.append("z.ZAN_KESI_DEN_DATE,").append("\n");
        sql.append("z.ZAN_KESI_DEN_NO,").append("\n");
        // Data kind '31' is kept as is and every other kind is stored as '32'. The later steps
        // only recognise these two values.
        sql.append("(CASE WHEN z.ZAN_DATA_KBN = '31' THEN z.ZAN_DATA_KBN ELSE '32' END),").append("\n");
        sql.append("z.ZAN_CUR_CODE,").append("\n");
        // Null amounts are counted as 0, so a group whose amounts are all null sums to 0 rather
        // than null.
        sql.append("SUM(CASE WHEN z.ZAN_SEI_IN_KIN  IS NULL THEN 0 ELSE z.ZAN_SEI_IN_KIN END ),").append("\n");
        sql.append("SUM(CASE WHEN z.ZAN_SEI_KIN  IS NULL THEN 0 ELSE z.ZAN_SEI_KIN END),").append("\n");
        sql.append("SUM(CASE WHEN z.ZAN_KESI_IN_KIN  IS NULL THEN 0 ELSE z.ZAN_KESI_IN_KIN END),").append("\n");
        sql.append("SUM(CASE WHEN z.ZAN_KESI_KIN  IS NULL THEN 0 ELSE z.ZAN_KESI_KIN END),").append("\n");
        // TMP_IN_KIN, TMP_KIN, TMP_IN and TMP start at zero here. They are filled only by the rows
        // that the WORK1, WORK2 and WORK3 inserts add later.
        sql.append("0,").append("\n");
        sql.append("0,").append("\n");
        sql.append("0,").append("\n");
        sql.append("0,").append("\n");
        sql.append("t.JIG_NAME,").append("\n");
        sql.append("r.SWK_IRAI_EMP_CODE,").append("\n");
        sql.append("e.EMP_NAME,").append("\n");
        sql.append("r.SWK_TEK").append("\n");
        // All joins are left joins, but the WHERE clause below tests columns of d and b directly,
        // so rows without a matching hierarchy or department record are dropped anyway.
        sql.append("FROM AR_ZAN z left join TRI_MST t on ").append("\n");
        sql.append("(z.KAI_CODE = t.KAI_CODE AND z.ZAN_TRI_CODE = t.TRI_CODE)").append("\n");
        // DPK_MST and BMN_MST are joined on company only. They are narrowed later by
        // z.ZAN_DEP_CODE = d.DPK_DEP_CODE and by the chosen level column equalling b.DEP_CODE.
        sql.append("left join DPK_MST d on(z.KAI_CODE = d.KAI_CODE)").append("\n");
        sql.append("left join BMN_MST b on(d.KAI_CODE = b.KAI_CODE)").append("\n");
        sql.append("left join KMK_MST k on(z.KAI_CODE = k.KAI_CODE AND z.ZAN_KMK_CODE = k.KMK_CODE)").append("\n");
        sql.append("left join AR_SWK_HDR r on(z.KAI_CODE = r.KAI_CODE AND ").append("\n");
        sql.append("z.ZAN_SEI_DEN_DATE = r.SWK_DEN_DATE AND z.ZAN_SEI_DEN_NO = r.SWK_DEN_NO )").append("\n");
        sql.append("left join EMP_MST e on(r.KAI_CODE = e.KAI_CODE AND r.SWK_IRAI_EMP_CODE = e.EMP_CODE)").append("\n");
        // Company and organisation code are the two mandatory filters; their values are added to
        // args in this order right after the four select constants.
        sql.append("WHERE z.KAI_CODE = ?").append("\n");
        args.add(cmpCode);
        sql.append(" AND d.DPK_SSK = ?").append("\n");
        args.add(dPK_SSKCode);
        sql.append(" AND z.ZAN_DEP_CODE = d.DPK_DEP_CODE").append("\n");
        sql.append(" AND d.DPK_LVL_").append(depthLvl).append(" = b.DEP_CODE").append("\n");
        // Rows whose hierarchy has no department at the requested level are excluded, so
        // TMP_DEP_CODE is never null in the base rows.
        sql.append(" AND d.DPK_LVL_").append(depthLvl).append("  IS NOT NULL").append("\n");
        // Acts as an as-of filter. The invoice date must be on or before denDate, and for '31'
        // rows the invoice date, otherwise the clearing date, must also be on or before it. The
        // same date is therefore bound twice.
        sql.append(" AND z.ZAN_SEI_DEN_DATE <= ").append("\n");
        sql.append("?").append("\n");
        args.add(denDate);
        sql.append(" AND (CASE WHEN z.ZAN_DATA_KBN = '31' THEN z.ZAN_SEI_DEN_DATE ELSE ").append("\n");
        sql.append("z.ZAN_KESI_DEN_DATE END)<= ?").append("\n");
        args.add(denDate);
        // Each optional filter is appended only for a non-empty value, and its value is added to
        // args at that moment, so the placeholder order stays aligned whatever combination is
        // supplied.
        if (!Util.isNullOrEmpty(tRI_CODE)) {
            // Each SQL line ends with "\n" because "--" starts a comment that runs to the end of
            // the line; without the newline, the condition after it would be swallowed into the
            // comment.
            sql.append("--取引先コードの条件").append("\n");
            sql.append(" AND z.ZAN_TRI_CODE = ?").append("\n");
            args.add(tRI_CODE);
        }
        if (!Util.isNullOrEmpty(kMK_CODE)) {
            sql.append("--科目コードの条件").append("\n");
            sql.append(" AND z.ZAN_KMK_CODE = ?").append("\n");
            args.add(kMK_CODE);
        }
        // udrDepKbn must be non-null, because equals is called on it; a null throws
        // NullPointerException, which doProcess returns as an error. With "1", only hierarchy rows
        // whose own level equals depthLvl are kept.
        if (udrDepKbn.equals("1")) {
            sql.append("--下位部門の条件").append("\n");
            sql.append(" AND d.DPK_LVL = ?").append("\n");
            args.add(depthLvl);
        }
        if (!Util.isNullOrEmpty(uprDEP_CODE)) {
            sql.append("--上位部門の条件").append("\n");
            // The upper-department filter uses the column one level up. For example, depthLvl "3"
            // with uprDEP_CODE "A10" appends d.DPK_LVL_2 = ? bound to "A10". A digit string too
            // large for int throws NumberFormatException here.
            sql.append(" AND d.DPK_LVL_").append((Integer.parseInt(depthLvl) - 1)).append(" = ?").append("\n");
            args.add(uprDEP_CODE);
        }
        if (!Util.isNullOrEmpty(dEP_CODE)) {
            sql.append("--部門コードの条件").append("\n");
            sql.append(" AND d.DPK_LVL_").append(depthLvl).append(" = ?").append("\n");
            args.add(dEP_CODE);
        }
        // When the caller gives neither an upper nor a specific department, a default restriction
        // is looked up in KJL_MST for this company, user, code "00" and organisation code.
        if (Util.isNullOrEmpty(uprDEP_CODE) && Util.isNullOrEmpty(dEP_CODE)) {
            S2Container container = SingletonS2ContainerFactory.getContainer();
            KJL_MSTDao kjlMstDao = (KJL_MSTDao) container.getComponent(KJL_MSTDao.class);
            KJL_MST typKjlMst = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(cmpCode,
                usrId,
                "00",
                dPK_SSKCode);
            // The restriction is applied only when a record is found and it has a department code.
            // Its level is spliced into the column name and its department code is bound as a
            // value.
            if (!Util.isNullOrEmpty(typKjlMst) && !Util.isNullOrEmpty(typKjlMst.getKJL_DEP_CODE())) {
                sql.append(" AND d.DPK_LVL_").append(typKjlMst.getKJL_LVL()).append("\n");
                sql.append(" = ?").append("\n");
                args.add(typKjlMst.getKJL_DEP_CODE());
            }
        }
        // One work row is produced per distinct combination of the listed columns. The raw
        // z.ZAN_DATA_KBN is grouped on, so two different non-'31' kinds yield separate rows that
        // are both labelled '32'.
        sql.append("GROUP BY").append("\n");
        sql.append("d.DPK_LVL_").append(depthLvl).append(",").append("\n");
        sql.append("b.DEP_NAME,").append("\n");
        sql.append("z.ZAN_TRI_CODE,").append("\n");
        sql.append("t.TRI_NAME,").append("\n");
        sql.append("z.ZAN_SEI_DEN_DATE,").append("\n");
        sql.append("z.ZAN_SEI_DEN_NO,").append("\n");
        sql.append("z.ZAN_SEI_NO,").append("\n");
        sql.append("z.ZAN_AR_DATE,").append("\n");
        sql.append("k.KMK_NAME,").append("\n");
        sql.append("z.ZAN_KESI_DEN_NO,").append("\n");
        sql.append("z.ZAN_SEI_GYO_NO,").append("\n");
        sql.append("z.ZAN_KMK_CODE,").append("\n");
        sql.append("z.ZAN_DATA_KBN,").append("\n");
        sql.append("z.ZAN_KESI_DEN_DATE,").append("\n");
        sql.append("z.ZAN_CUR_CODE,").append("\n");
        sql.append("z.ZAN_KESI_DEN_DATE,").append("\n");
        sql.append("t.JIG_NAME,").append("\n");
        sql.append("r.SWK_IRAI_EMP_CODE,").append("\n");
        sql.append("e.EMP_NAME,").append("\n");
        sql.append("r.SWK_TEK").append("\n");
        // DBUtil receives the finished text and the args list, whose length matches the number of
        // "?" placeholders appended along the way.
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR5020_WORK削除する。
     */
    protected void deleteTempTableT_AR5020_WORK1(String cmpCode, String prgId, String usrId) {
        // Removes base rows that belong to settled invoices. A group, keyed by department,
        // customer, invoice number, invoice date and invoice voucher number, counts as settled
        // when its summed TMP_S_KIN minus summed TMP_K_KIN is zero or less.
        StringBuilder sql = new StringBuilder();
        List<Object> list = new LinkedList<Object>();
        sql.append(" DELETE FROM T_AR5020_WORK ").append("\n");
        sql.append(" WHERE ").append("\n");
        sql.append(" TMP_DEP_CODE IN ").append("\n");
        sql.append(" (SELECT TMP_DEP_CODE ").append("\n");
        sql.append(" FROM T_AR5020_WORK ").append("\n");
        sql.append(" WHERE KAI_CODE = ? ").append("\n");
        sql.append(" AND PRG_ID = ? ").append("\n");
        sql.append(" AND USR_ID = ? ").append("\n");
        list.add(cmpCode);
        list.add(prgId);
        list.add(usrId);
        // Worked example: a group with TMP_S_KIN 1000 and clearing rows of TMP_K_KIN 600 and 400
        // gives 1000 - 1000 = 0, so it is settled. With only the 600 clearing row it gives 400,
        // and its rows stay.
        sql.append(" GROUP BY TMP_DEP_CODE, TMP_TRI_CODE, ").append("\n");
        sql.append(" TMP_SEI_NO, TMP_DENDATE, TMP_S_DENNO ").append("\n");
        sql.append(" HAVING ").append("\n");
        // Nulls are read as 0 in both sums, so a group with no clearing amounts compares its
        // invoice total against 0.
        sql.append(" SUM(CASE WHEN TMP_S_KIN  IS NULL THEN 0 ELSE TMP_S_KIN END) -  ").append("\n");
        sql.append(" SUM(CASE WHEN TMP_K_KIN  IS NULL THEN 0 ELSE TMP_K_KIN END) ").append("\n");
        sql.append(" <= 0) ").append("\n");
        sql.append(" \tAND ").append("\n");
        // The same settled-group subquery is repeated for each of the five key columns, each
        // scoped to this company, program and user.
        sql.append(" TMP_TRI_CODE IN ").append("\n");
        sql.append(" (SELECT TMP_TRI_CODE ").append("\n");
        sql.append(" FROM T_AR5020_WORK ").append("\n");
        sql.append(" WHERE KAI_CODE = ? ").append("\n");
        sql.append(" AND PRG_ID = ? ").append("\n");
        sql.append(" AND USR_ID = ? ").append("\n");
        list.add(cmpCode);
        list.add(prgId);
        list.add(usrId);
        sql.append(" GROUP BY TMP_DEP_CODE, TMP_TRI_CODE, ").append("\n");
        sql.append(" TMP_SEI_NO, TMP_DENDATE, TMP_S_DENNO ").append("\n");
        sql.append(" HAVING ").append("\n");
        sql.append("   SUM(CASE WHEN TMP_S_KIN  IS NULL THEN 0 ELSE TMP_S_KIN END) -  ").append("\n");
        sql.append("   SUM(CASE WHEN TMP_K_KIN  IS NULL THEN 0 ELSE TMP_K_KIN END) ").append("\n");
        sql.append("   <= 0) ").append("\n");
        sql.append(" AND ").append("\n");
        sql.append(" TMP_SEI_NO IN ").append("\n");
        sql.append(" (SELECT TMP_SEI_NO ").append("\n");
        sql.append(" FROM T_AR5020_WORK ").append("\n");
        sql.append(" WHERE KAI_CODE = ? ").append("\n");
        sql.append(" AND PRG_ID = ? ").append("\n");
        sql.append(" AND USR_ID = ? ").append("\n");
        list.add(cmpCode);
        list.add(prgId);
        list.add(usrId);
        sql.append(" GROUP BY TMP_DEP_CODE, TMP_TRI_CODE, ").append("\n");
        sql.append(" TMP_SEI_NO, TMP_DENDATE, TMP_S_DENNO ").append("\n");
        sql.append(" HAVING ").append("\n");
        sql.append("   SUM(CASE WHEN TMP_S_KIN  IS NULL THEN 0 ELSE TMP_S_KIN END) -  ").append("\n");
        sql.append("   SUM(CASE WHEN TMP_K_KIN  IS NULL THEN 0 ELSE TMP_K_KIN END) ").append("\n");
        sql.append("   <= 0) ").append("\n");
        sql.append(" AND ").append("\n");
        sql.append(" TMP_DENDATE IN ").append("\n");
        sql.append(" (SELECT TMP_DENDATE ").append("\n");
        sql.append(" FROM T_AR5020_WORK ").append("\n");
        sql.append(" WHERE KAI_CODE = ? ").append("\n");
        sql.append("     AND PRG_ID = ? ").append("\n");
        sql.append("     AND USR_ID = ? ").append("\n");
        list.add(cmpCode);
        list.add(prgId);
        list.add(usrId);
        sql.append(" GROUP BY TMP_DEP_CODE, TMP_TRI_CODE, ").append("\n");
        sql.append(" TMP_SEI_NO, TMP_DENDATE, TMP_S_DENNO ").append("\n");
        sql.append(" HAVING ").append("\n");
        sql.append(" SUM(CASE WHEN TMP_S_KIN  IS NULL THEN 0 ELSE TMP_S_KIN END) -  ").append("\n");
        sql.append(" SUM(CASE WHEN TMP_K_KIN  IS NULL THEN 0 ELSE TMP_K_KIN END) ").append("\n");
        sql.append(" <= 0) ").append("\n");
        sql.append(" \tAND ").append("\n");
        sql.append(" TMP_S_DENNO IN ").append("\n");
        sql.append(" (SELECT TMP_S_DENNO ").append("\n");
        sql.append(" FROM T_AR5020_WORK ").append("\n");
        sql.append(" WHERE KAI_CODE = ? ").append("\n");
        sql.append("  AND PRG_ID = ? ").append("\n");
        sql.append("  AND USR_ID = ? ").append("\n");
        list.add(cmpCode);
        list.add(prgId);
        list.add(usrId);
        sql.append(" GROUP BY TMP_DEP_CODE, TMP_TRI_CODE, ").append("\n");
        sql.append(" TMP_SEI_NO, TMP_DENDATE, TMP_S_DENNO ").append("\n");
        sql.append(" HAVING ").append("\n");
        sql.append(" SUM(CASE WHEN TMP_S_KIN  IS NULL THEN 0 ELSE TMP_S_KIN END) -  ").append("\n");
        sql.append(" SUM(CASE WHEN TMP_K_KIN  IS NULL THEN 0 ELSE TMP_K_KIN END) ").append("\n");
        sql.append(" <= 0) ").append("\n");
        // The outer key filter limits deletion to this caller's rows. The subqueries only decide
        // which key values count as settled.
        sql.append(" AND KAI_CODE = ? ").append("\n");
        sql.append(" AND PRG_ID = ? ").append("\n");
        sql.append(" AND USR_ID = ? ").append("\n");
        list.add(cmpCode);
        list.add(prgId);
        list.add(usrId);
        // list holds 18 values, three for each of the five subqueries and three for this outer
        // filter, added in the same order as the placeholders.
        DBUtil.execute(sql.toString(), list);
    }

    /**
     * T_AR5020_WORKにデータを追加する。
     */
    protected void insertTempTableT_AR5020_WORK1(String cmpCode, String prgId, String usrId) {
        // Adds one running-total row per clearing voucher of kind '32'. For each clearing row
        // tmp1, it sums the TMP_K_IN_KIN and TMP_K_KIN of every clearing row tmp2 in the same
        // invoice group dated on or before it. For example, clearings of 300 then 200 give rows
        // with TMP_KIN -300 and -500.
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO T_AR5020_WORK (").append("\n");
        sql.append("KAI_CODE,  PRG_ID, USR_ID,").append("\n");
        sql.append("TMP_DPK_LVL, TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME,").append("\n");
        sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE,").append("\n");
        sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN,").append("\n");
        sql.append("TMP_CUR_CODE, TMP_S_IN_KIN, TMP_S_KIN, TMP_K_IN_KIN, TMP_K_KIN,").append("\n");
        sql.append("TMP_IN_KIN, TMP_KIN, TMP_IN,  TMP,").append("\n");
        sql.append("TMP_JIG_NAME, TMP_IRAI_EMP_CODE, TMP_EMP_NAME, TMP_TEK)").append("\n");
        sql.append("SELECT tmp2.KAI_CODE, tmp2.PRG_ID,   tmp2.USR_ID,").append("\n");
        sql.append("tmp2.TMP_DPK_LVL, tmp2.TMP_DEP_CODE, tmp2.TMP_DEP_NAME, tmp2.TMP_TRI_CODE, ")
            .append("\n");
        sql.append("tmp2.TMP_TRI_NAME,tmp2.TMP_DENDATE, tmp2.TMP_S_DENNO, tmp2.TMP_S_GYONO, ")
            .append("\n");
        sql.append("tmp2.TMP_SEI_NO, tmp2.TMP_AR_DATE,tmp2.TMP_KMK_CODE, tmp2.TMP_KMK_NAME, ")
            .append("\n");
        sql.append("tmp1.TMP_K_DENDATE, tmp1.TMP_K_DENNO, tmp2.TMP_DATA_KBN,tmp2.TMP_CUR_CODE,  ")
            .append("\n");
        // Only TMP_IN_KIN and TMP_KIN receive values, negated so that adding the invoice amount
        // later yields the balance remaining after that clearing. The other six amount columns are
        // zero.
        sql.append("0, 0, 0, 0, SUM(tmp2.TMP_K_IN_KIN)*-1,   SUM(tmp2.TMP_K_KIN)*-1, 0, 0, ")
            .append("\n");
        sql.append("tmp2.TMP_JIG_NAME, tmp2.TMP_IRAI_EMP_CODE, tmp2.TMP_EMP_NAME, tmp2.TMP_TEK")
            .append("\n");
        // Self-join of the work table's '32' rows. Only tmp2 is filtered by key in the WHERE
        // clause, and the equality conditions tie tmp1 to the same company, program and user.
        sql.append("FROM (SELECT * FROM T_AR5020_WORK WHERE TMP_DATA_KBN = '32') tmp2,")
            .append("\n");
        sql.append("(SELECT * FROM T_AR5020_WORK WHERE TMP_DATA_KBN = '32') tmp1").append("\n");
        sql.append("WHERE tmp2.KAI_CODE = tmp1.KAI_CODE AND ").append("\n");
        sql.append("tmp2.PRG_ID = tmp1.PRG_ID AND ").append("\n");
        sql.append("tmp2.USR_ID = tmp1.USR_ID AND ").append("\n");
        sql.append("tmp2.TMP_DEP_CODE = tmp1.TMP_DEP_CODE AND ").append("\n");
        sql.append("tmp2.TMP_TRI_CODE = tmp1.TMP_TRI_CODE AND ").append("\n");
        sql.append("tmp2.TMP_KMK_CODE = tmp1.TMP_KMK_CODE AND ").append("\n");
        // Invoice numbers are compared so that two nulls count as a match, because a plain = with
        // a null is never true.
        sql.append("((tmp1.TMP_SEI_NO  IS NULL AND tmp2.TMP_SEI_NO  IS NULL) ").append("\n");
        sql.append("OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) AND ").append("\n");
        sql.append("tmp2.TMP_DENDATE = tmp1.TMP_DENDATE AND ").append("\n");
        sql.append("tmp2.TMP_S_DENNO = tmp1.TMP_S_DENNO AND ").append("\n");
        sql.append("tmp2.TMP_DATA_KBN = tmp1.TMP_DATA_KBN AND ").append("\n");
        // Orders clearings by date and then voucher number. tmp2 takes part when it is earlier, or
        // on the same date with a number not greater, so each clearing includes itself in its own
        // total.
        sql.append("(tmp2.TMP_K_DENDATE < tmp1.TMP_K_DENDATE OR (tmp2.TMP_K_DENDATE = ")
            .append("\n");
        sql.append("tmp1.TMP_K_DENDATE AND tmp2.TMP_K_DENNO <= tmp1.TMP_K_DENNO)) AND ")
            .append("\n");
        sql.append("tmp2.KAI_CODE = ? AND ").append("\n");
        sql.append("tmp2.PRG_ID = ? AND ").append("\n");
        sql.append("tmp2.USR_ID = ?").append("\n");
        // tmp1's clearing date and number are in the grouping, so each clearing voucher of tmp1
        // produces its own cumulative row.
        sql.append("GROUP BY").append("\n");
        sql.append("tmp2.KAI_CODE, tmp2.PRG_ID, tmp2.USR_ID,").append("\n");
        sql.append("tmp2.TMP_DPK_LVL, tmp2.TMP_DEP_CODE, tmp2.TMP_DEP_NAME, tmp2.TMP_TRI_CODE,")
            .append("\n");
        sql.append("tmp2.TMP_TRI_NAME,tmp2.TMP_KMK_CODE, tmp2.TMP_KMK_NAME, tmp2.TMP_DENDATE,")
            .append("\n");
        sql.append(" tmp2.TMP_S_DENNO, tmp2.TMP_S_GYONO,tmp2.TMP_SEI_NO, tmp2.TMP_AR_DATE,")
            .append("\n");
        sql.append("tmp2.TMP_KMK_CODE, tmp2.TMP_KMK_NAME, tmp1.TMP_K_DENDATE,tmp1.TMP_K_DENNO,")
            .append("\n");
        sql.append("tmp2.TMP_DATA_KBN, tmp2.TMP_CUR_CODE, tmp2.TMP_JIG_NAME,").append("\n");
        sql.append("tmp2.TMP_IRAI_EMP_CODE, tmp2.TMP_EMP_NAME, tmp2.TMP_TEK").append("\n");
        // The three bound values match the placeholders on tmp2's key columns.
        DBUtil.execute(sql.toString(), new Object[]{cmpCode, prgId, usrId});
    }

    /**
     * T_AR5020_WORKにデータを追加する。
     */
    protected void insertTempTableT_AR5020_WORK2(String cmpCode, String prgId, String usrId) {
        // Copies each invoice's amounts into TMP_IN_KIN and TMP_KIN so they can be set against the
        // negative running totals from the previous step. The first branch pairs '31' rows with
        // matching '32' rows. The second branch takes rows that have no '32' counterpart.
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO T_AR5020_WORK (").append("\n");
        sql.append("KAI_CODE, PRG_ID,  USR_ID,").append("\n");
        sql.append("TMP_DPK_LVL, TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME,")
            .append("\n");
        sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE,").append("\n");
        sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN,")
            .append("\n");
        sql.append("TMP_CUR_CODE, TMP_S_IN_KIN, TMP_S_KIN, TMP_K_IN_KIN,").append("\n");
        sql.append("TMP_K_KIN, TMP_IN_KIN, TMP_KIN, TMP_IN,  TMP,").append("\n");
        sql.append("TMP_JIG_NAME, TMP_IRAI_EMP_CODE, TMP_EMP_NAME, TMP_TEK)").append("\n");
        sql.append("SELECT  tmp1.KAI_CODE, tmp1.PRG_ID, tmp1.USR_ID,").append("\n");
        sql.append("tmp1.TMP_DPK_LVL, tmp1.TMP_DEP_CODE, tmp1.TMP_DEP_NAME, tmp1.TMP_TRI_CODE,")
            .append("\n");
        sql.append("tmp1.TMP_TRI_NAME,tmp1.TMP_DENDATE, tmp1.TMP_S_DENNO,tmp1.TMP_S_GYONO,")
            .append("\n");
        sql.append("tmp1.TMP_SEI_NO,tmp1.TMP_AR_DATE,tmp1.TMP_KMK_CODE, tmp1.TMP_KMK_NAME, ")
            .append("\n");
        // In the first branch, the clearing date, number and kind come from the matched '32' row,
        // so the invoice amount lands on the same key as that clearing's running total.
        sql.append("tmp2.TMP_K_DENDATE, tmp2.TMP_K_DENNO,tmp2.TMP_DATA_KBN,tmp1.TMP_CUR_CODE, 0, 0, 0,0,")
            .append("\n");
        // The invoice amounts TMP_S_IN_KIN and TMP_S_KIN are written into the TMP_IN_KIN and
        // TMP_KIN positions. All other amount columns are zero.
        sql.append("tmp1.TMP_S_IN_KIN, tmp1.TMP_S_KIN,    0,  0,").append("\n");
        sql.append("tmp1.TMP_JIG_NAME, tmp1.TMP_IRAI_EMP_CODE, tmp1.TMP_EMP_NAME, tmp1.TMP_TEK")
            .append("\n");
        sql.append("FROM (SELECT * FROM T_AR5020_WORK WHERE TMP_DATA_KBN = '31') tmp1")
            .append("\n");
        sql.append("LEFT JOIN (SELECT * FROM T_AR5020_WORK WHERE TMP_DATA_KBN = '32') tmp2")
            .append("\n");
        sql.append("ON  tmp1.KAI_CODE = tmp2.KAI_CODE").append("\n");
        sql.append(" AND tmp1.PRG_ID = tmp2.PRG_ID").append("\n");
        sql.append(" AND tmp1.USR_ID = tmp2.USR_ID").append("\n");
        sql.append(" AND tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE").append("\n");
        sql.append(" AND tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE").append("\n");
        sql.append(" AND tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE").append("\n");
        sql.append(" AND ((tmp1.TMP_SEI_NO  IS NULL AND tmp2.TMP_SEI_NO  IS NULL)").append("\n");
        sql.append("OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO))").append("\n");
        sql.append(" AND tmp1.TMP_DENDATE = tmp2.TMP_DENDATE").append("\n");
        sql.append(" AND tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO").append("\n");
        // A condition on the left-joined side means only '31' rows that found a matching '32' row
        // with TMP_K_IN_KIN = 0 pass, which includes the rows the running-total step inserted.
        sql.append("WHERE  tmp2.TMP_K_IN_KIN = 0 AND ").append("\n");
        sql.append("tmp1.KAI_CODE = ? AND ").append("\n");
        sql.append("tmp1.PRG_ID = ? AND ").append("\n");
        sql.append("tmp1.USR_ID = ? AND ").append("\n");
        // This EXISTS repeats the join keys against any '32' row of the work table.
        sql.append("EXISTS (SELECT * FROM T_AR5020_WORK tmp2").append("\n");
        sql.append("WHERE tmp1.KAI_CODE = tmp2.KAI_CODE").append("\n");
        sql.append(" AND tmp1.PRG_ID = tmp2.PRG_ID").append("\n");
        sql.append(" AND tmp1.USR_ID = tmp2.USR_ID").append("\n");
        sql.append(" AND tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE").append("\n");
        sql.append(" AND tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE").append("\n");
        sql.append(" AND tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE").append("\n");
        sql.append(" AND ((tmp1.TMP_SEI_NO  IS NULL AND tmp2.TMP_SEI_NO  IS NULL)").append("\n");
        sql.append("OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO))").append("\n");
        sql.append(" AND tmp1.TMP_DENDATE = tmp2.TMP_DENDATE").append("\n");
        sql.append(" AND tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO").append("\n");
        sql.append(" AND tmp2.TMP_DATA_KBN = '32')").append("\n");
        // UNION ALL keeps duplicates, so both branches add rows even if identical; the final
        // aggregation sums them.
        sql.append("UNION ALL").append("\n");
        sql.append("SELECT    tmp1.KAI_CODE, tmp1.PRG_ID, tmp1.USR_ID,").append("\n");
        sql.append("tmp1.TMP_DPK_LVL, tmp1.TMP_DEP_CODE, tmp1.TMP_DEP_NAME, tmp1.TMP_TRI_CODE,")
            .append("\n");
        sql.append("tmp1.TMP_TRI_NAME,tmp1.TMP_DENDATE, tmp1.TMP_S_DENNO, tmp1.TMP_S_GYONO, ")
            .append("\n");
        sql.append("tmp1.TMP_SEI_NO, tmp1.TMP_AR_DATE,tmp1.TMP_KMK_CODE, tmp1.TMP_KMK_NAME, ")
            .append("\n");
        sql.append("tmp1.TMP_K_DENDATE, tmp1.TMP_K_DENNO, tmp1.TMP_DATA_KBN,tmp1.TMP_CUR_CODE, ")
            .append("\n");
        sql.append("  0, 0, 0, 0,tmp1.TMP_S_IN_KIN, tmp1.TMP_S_KIN,     0,  0,").append("\n");
        sql.append("tmp1.TMP_JIG_NAME, tmp1.TMP_IRAI_EMP_CODE, tmp1.TMP_EMP_NAME, tmp1.TMP_TEK")
            .append("\n");
        // The second branch reads every work row for this key, whatever its kind, and keeps its
        // own clearing date, number and kind.
        sql.append(" FROM     T_AR5020_WORK tmp1").append("\n");
        sql.append(" WHERE    tmp1.KAI_CODE = ? AND ").append("\n");
        sql.append(" tmp1.PRG_ID = ? AND ").append("\n");
        sql.append(" tmp1.USR_ID = ? AND ").append("\n");
        // A '32' row with non-null keys matches itself here, so this branch yields rows that have
        // no clearing counterpart in their invoice group.
        sql.append(" NOT EXISTS (SELECT * FROM T_AR5020_WORK tmp2").append("\n");
        sql.append("WHERE tmp1.KAI_CODE = tmp2.KAI_CODE").append("\n");
        sql.append(" AND tmp1.PRG_ID = tmp2.PRG_ID").append("\n");
        sql.append(" AND tmp1.USR_ID = tmp2.USR_ID").append("\n");
        sql.append(" AND tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE").append("\n");
        sql.append(" AND tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE").append("\n");
        sql.append(" AND tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE").append("\n");
        sql.append(" AND ((tmp1.TMP_SEI_NO  IS NULL AND tmp2.TMP_SEI_NO  IS NULL) ").append("\n");
        sql.append("OR (tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) ").append("\n");
        sql.append(" AND tmp1.TMP_DENDATE = tmp2.TMP_DENDATE").append("\n");
        sql.append(" AND tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO").append("\n");
        sql.append(" AND tmp2.TMP_DATA_KBN = '32')").append("\n");
        // Six values: the first three bind the first branch's key filter and the last three bind
        // the second branch's.
        DBUtil.execute(sql.toString(), new Object[]{cmpCode, prgId, usrId, cmpCode, prgId, usrId});
    }

    /**
     * T_AR5020_WORKにデータを追加する。
     */
    protected void insertTempTableT_AR5020_WORK3(java.sql.Timestamp denDate, String cmpCode, String prgId, String usrId) {
        // For each group with a non-zero carried amount, this step picks the latest row and copies
        // that amount into TMP_IN and TMP when the row's TMP_AR_DATE is before denDate. The
        // carried amount is TMP_S_IN_KIN for '31' rows and TMP_IN_KIN for the others.
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO T_AR5020_WORK (").append("\n");
        sql.append("KAI_CODE, PRG_ID,  USR_ID,").append("\n");
        sql.append("TMP_DPK_LVL, TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME,")
            .append("\n");
        sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE,").append("\n");
        sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN,")
            .append("\n");
        sql.append("TMP_CUR_CODE, TMP_S_IN_KIN, TMP_S_KIN, TMP_K_IN_KIN, TMP_K_KIN,").append("\n");
        sql.append("  TMP_IN_KIN, TMP_KIN,  TMP_IN,  TMP,").append("\n");
        sql.append("TMP_JIG_NAME, TMP_IRAI_EMP_CODE, TMP_EMP_NAME, TMP_TEK)").append("\n");
        sql.append(" SELECT      tmp1.KAI_CODE, tmp1.PRG_ID, tmp1.USR_ID,").append("\n");
        sql.append(" tmp1.TMP_DPK_LVL, tmp1.TMP_DEP_CODE, tmp1.TMP_DEP_NAME, tmp1.TMP_TRI_CODE, ")
            .append("\n");
        sql.append("tmp1.TMP_TRI_NAME,tmp1.TMP_DENDATE, tmp1.TMP_S_DENNO, tmp1.TMP_S_GYONO, ")
            .append("\n");
        sql.append("tmp1.TMP_SEI_NO, tmp1.TMP_AR_DATE,tmp1.TMP_KMK_CODE, tmp1.TMP_KMK_NAME, ")
            .append("\n");
        sql.append("tmp1.TMP_K_DENDATE, tmp1.TMP_K_DENNO, tmp1.TMP_DATA_KBN, tmp1.TMP_CUR_CODE,")
            .append("\n");
        // Every amount column except TMP_IN and TMP is written as zero, so the added row
        // contributes only to those two sums.
        sql.append("0,  0, 0, 0, 0, 0,").append("\n");
        // The amount is kept only when TMP_AR_DATE is strictly earlier than denDate; on or after
        // the cut-off, 0 is written. Both CASE expressions bind denDate.
        sql.append("CASE WHEN tmp1.TMP_AR_DATE < ? THEN CASE tmp1.TMP_DATA_KBN ")
            .append("\n");
        sql.append("WHEN '31' THEN tmp1.TMP_S_IN_KIN ELSE tmp1.TMP_IN_KIN END  ELSE 0 END,")
            .append("\n");
        sql.append("CASE WHEN tmp1.TMP_AR_DATE < ? THEN CASE tmp1.TMP_DATA_KBN WHEN '31' ")
            .append("\n");
        sql.append("THEN tmp1.TMP_S_KIN ELSE tmp1.TMP_KIN END  ELSE 0 END,tmp1.TMP_JIG_NAME, ")
            .append("\n");
        sql.append("tmp1.TMP_IRAI_EMP_CODE, tmp1.TMP_EMP_NAME, tmp1.TMP_TEK").append("\n");
        // tmp2 finds, per invoice key, the highest kind and the highest clearing date-plus-number
        // string, and tmp1 is then matched against that combined value.
        sql.append("FROM   T_AR5020_WORK tmp1,").append("\n");
        sql.append("(SELECT tmp.KAI_CODE, tmp.PRG_ID, tmp.USR_ID,").append("\n");
        sql.append("tmp.TMP_DPK_LVL,  tmp.TMP_DEP_CODE, tmp.TMP_TRI_CODE,").append("\n");
        sql.append("tmp.TMP_DENDATE, tmp.TMP_S_DENNO, tmp.TMP_S_GYONO,").append("\n");
        sql.append("tmp.TMP_SEI_NO, tmp.TMP_AR_DATE, tmp.TMP_KMK_CODE,").append("\n");
        sql.append("tmp.TMP_CUR_CODE,").append("\n");
        // The tablespace prefix from ServerConfig is put before the Concat and TODATESTRING
        // function names. Dates are formatted as YYYYMMDD so that string order follows date order.
        // For example, kinds '31' and '32' with clearings on 20240105 and 20240210 give the value
        // '32' + '20240210' + voucher number.
        sql.append(ServerConfig.getTableSpaceName()).append("Concat(MAX(tmp.TMP_DATA_KBN),MAX(");
        sql.append(ServerConfig.getTableSpaceName()).append("Concat(");
        sql.append(ServerConfig.getTableSpaceName()).append("TODATESTRING(tmp.TMP_K_DENDATE,'YYYYMMDD'),")
            .append("\n");
        sql.append("tmp.TMP_K_DENNO))) AS TMP_K_DEN").append("\n");
        sql.append("FROM    T_AR5020_WORK tmp").append("\n");
        // Rows whose carried amount is zero are ignored both here and in the outer query, so they
        // neither define the latest row nor receive a copy.
        sql.append("WHERE   CASE tmp.TMP_DATA_KBN WHEN '31' THEN tmp.TMP_S_IN_KIN ELSE ")
            .append("\n");
        sql.append("tmp.TMP_IN_KIN END <> 0 AND tmp.KAI_CODE = ? AND ").append("\n");
        sql.append("tmp.PRG_ID = ? AND ").append("\n");
        sql.append("tmp.USR_ID = ?").append("\n");
        sql.append(" GROUP BY tmp.KAI_CODE, tmp.PRG_ID, tmp.USR_ID,").append("\n");
        sql.append("tmp.TMP_DPK_LVL,  tmp.TMP_DEP_CODE, tmp.TMP_TRI_CODE,").append("\n");
        sql.append("tmp.TMP_DENDATE, tmp.TMP_S_DENNO, tmp.TMP_S_GYONO,").append("\n");
        sql.append("tmp.TMP_SEI_NO, tmp.TMP_AR_DATE, tmp.TMP_KMK_CODE,").append("\n");
        sql.append(" tmp.TMP_CUR_CODE) tmp2").append("\n");
        sql.append("WHERE   tmp1.KAI_CODE = tmp2.KAI_CODE AND ").append("\n");
        sql.append("tmp1.PRG_ID = tmp2.PRG_ID AND ").append("\n");
        sql.append("tmp1.USR_ID = tmp2.USR_ID AND ").append("\n");
        sql.append("tmp1.TMP_DPK_LVL = tmp2.TMP_DPK_LVL AND ").append("\n");
        sql.append("tmp1.TMP_DPK_LVL = tmp2.TMP_DPK_LVL AND ").append("\n");
        sql.append("tmp1.TMP_DEP_CODE = tmp2.TMP_DEP_CODE AND ").append("\n");
        sql.append("tmp1.TMP_TRI_CODE = tmp2.TMP_TRI_CODE AND ").append("\n");
        sql.append("tmp1.TMP_DENDATE = tmp2.TMP_DENDATE AND ").append("\n");
        sql.append("tmp1.TMP_S_DENNO = tmp2.TMP_S_DENNO AND ").append("\n");
        sql.append("tmp1.TMP_S_GYONO = tmp2.TMP_S_GYONO AND ").append("\n");
        sql.append("((tmp1.TMP_SEI_NO  IS NULL AND tmp2.TMP_SEI_NO  IS NULL) OR ").append("\n");
        sql.append("(tmp1.TMP_SEI_NO = tmp2.TMP_SEI_NO)) AND ").append("\n");
        sql.append("tmp1.TMP_AR_DATE = tmp2.TMP_AR_DATE AND ").append("\n");
        sql.append("tmp1.TMP_KMK_CODE = tmp2.TMP_KMK_CODE AND ").append("\n");
        sql.append("tmp1.TMP_CUR_CODE = tmp2.TMP_CUR_CODE AND ").append("\n");
        // A tmp1 row matches only when its own kind and date-plus-number string equal tmp2's
        // combined maximum, which picks the latest row of each group.
        sql.append(ServerConfig.getTableSpaceName()).append("Concat(tmp1.TMP_DATA_KBN,");
        sql.append(ServerConfig.getTableSpaceName()).append("Concat(");
        sql.append(ServerConfig.getTableSpaceName()).append("TODATESTRING(tmp1.TMP_K_DENDATE,'YYYYMMDD'), ")
            .append("\n");
        sql.append("tmp1.TMP_K_DENNO)) = tmp2.TMP_K_DEN AND").append("\n");
        sql.append("CASE tmp1.TMP_DATA_KBN WHEN '31' THEN tmp1.TMP_S_IN_KIN ELSE tmp1.TMP_IN_KIN END ")
            .append("\n");
        sql.append("<> 0 AND tmp1.KAI_CODE = ? AND ").append("\n");
        sql.append("tmp1.PRG_ID = ? AND ").append("\n");
        sql.append("tmp1.USR_ID = ?").append("\n");
        // Eight values in placeholder order: denDate twice for the two CASE expressions, the key
        // for the inner subquery, then the key for the outer filter.
        DBUtil.execute(sql.toString(), new Object[]{denDate, denDate, cmpCode, prgId, usrId, cmpCode, prgId, usrId});
    }

    /**
     * T_AR5020を作成する。
     */
    protected void insertTempTableT_AR5020(String cmpCode, String prgId, String usrId) {
        // Collapses all work rows for this key into T_AR5020. It groups by every non-amount column
        // and sums the eight amount columns, so base, running-total, carried and before-cut-off
        // rows with identical descriptive columns merge into one report row.
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO T_AR5020 (").append("\n");
        sql.append("KAI_CODE, PRG_ID,  USR_ID,").append("\n");
        sql.append("TMP_DPK_LVL, TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME,")
            .append("\n");
        sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE,").append("\n");
        sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN,")
            .append("\n");
        sql.append("TMP_CUR_CODE,").append("\n");
        sql.append("TMP_S_IN_KIN, TMP_S_KIN, TMP_K_IN_KIN, TMP_K_KIN,").append("\n");
        sql.append("TMP_IN_KIN, TMP_KIN,").append("\n");
        sql.append("TMP_IN,  TMP,").append("\n");
        sql.append("TMP_JIG_NAME, TMP_IRAI_EMP_CODE, TMP_EMP_NAME, TMP_TEK)").append("\n");

        sql.append("SELECT KAI_CODE, PRG_ID,  USR_ID,").append("\n");
        sql.append("TMP_DPK_LVL, TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME,")
            .append("\n");
        sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE,").append("\n");
        sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN,")
            .append("\n");
        sql.append("TMP_CUR_CODE,").append("\n");
        // Each amount column is summed separately. Because each derived row filled only its own
        // columns, the sums combine, for example, an invoice amount and a negative running total
        // into one remaining balance.
        sql.append("SUM(TMP_S_IN_KIN), SUM(TMP_S_KIN), SUM(TMP_K_IN_KIN), SUM(TMP_K_KIN),")
            .append("\n");
        sql.append("SUM(TMP_IN_KIN), SUM(TMP_KIN),").append("\n");
        sql.append("SUM(TMP_IN), SUM(TMP),").append("\n");
        sql.append("TMP_JIG_NAME, TMP_IRAI_EMP_CODE, TMP_EMP_NAME, TMP_TEK").append("\n");
        sql.append("FROM T_AR5020_WORK").append("\n");
        sql.append("WHERE  KAI_CODE = ? AND ").append("\n");
        sql.append("PRG_ID = ? AND ").append("\n");
        sql.append("USR_ID = ?").append("\n");
        // The grouping list holds every non-summed column of the select list, so each of them may
        // differ between report rows.
        sql.append("GROUP BY KAI_CODE, PRG_ID,  USR_ID,").append("\n");
        sql.append("TMP_DPK_LVL, TMP_DEP_CODE, TMP_DEP_NAME, TMP_TRI_CODE, TMP_TRI_NAME,")
            .append("\n");
        sql.append("TMP_DENDATE, TMP_S_DENNO, TMP_S_GYONO, TMP_SEI_NO, TMP_AR_DATE,").append("\n");
        sql.append("TMP_KMK_CODE, TMP_KMK_NAME, TMP_K_DENDATE, TMP_K_DENNO, TMP_DATA_KBN,")
            .append("\n");
        sql.append("TMP_CUR_CODE, TMP_JIG_NAME, TMP_IRAI_EMP_CODE, TMP_EMP_NAME, TMP_TEK")
            .append("\n");
        // These lines start with "--", so they are SQL comments and apply no ordering to the
        // inserted rows.
        sql.append("--ORDER BY").append("\n");
        sql
            .append("-- TMP_DEP_CODE, TMP_TRI_CODE, TMP_SEI_NO, TMP_DENDATE, TMP_S_DENNO,")
            .append("\n");
        sql.append("-- TMP_DATA_KBN, TMP_K_DENDATE, TMP_K_DENNO").append("\n");

        // The three bound values are the key filter of the WHERE clause.
        DBUtil.execute(sql.toString(), new Object[]{cmpCode, prgId, usrId});
    }

}
