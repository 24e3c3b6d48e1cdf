/*
 * Builds per-user report rows in the work table T_AP0240 and then fills total columns on them.
 * doProcess first deletes the caller's earlier rows for program 'AP0240'. It then inserts new rows
 * selected from AP_ZAN and AP_SWK_HDR, with master-table names joined in. Four summing passes
 * follow; each groups the inserted rows by a shorter key and writes the group sum of ZAN_KIN_G
 * into one total column. The table is shared and scoped by company code, user ID and the fixed
 * program ID, so every statement repeats those three conditions and the passes must run after the
 * insert. A TException from any pass goes to ServerErrorHandler and the remaining passes are
 * skipped.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PKG_AP0240Impl implements PKG_AP0240 {

    /** 組織階層読取構造　共通*/
    protected static final String KMK_TK_CODE_STANDARD = "00";

    /**
     * name：doProcess
     * function：プロシージャを呼ぶ。
     * return：プロシージャ実行結果
     * param : PRM        １．パラメータレコード
     */
    @Override
    public Map<String, Object> doProcess(AP0240Param param) {

        // Nothing in this method assigns oMsg, so OMSG is always returned as an empty string;
        // errors are reported through ServerErrorHandler, not through the map.
        String oMsg = "";
        Map<String, Object> map = new HashMap<String, Object>();

        // The delete must come first: the insert only appends, and every summing pass reads all
        // rows for this company and user, so rows left from an earlier run would be counted in the
        // totals.
        deleteT_AP0240(param);
        insertT_AP0240(param);

        // The passes run from finest key to coarsest. Each re-sums ZAN_KIN_G from the inserted
        // rows and writes a different column, so changing their order does not change the values
        // written.
        try {
            doAccount1(param);
            doAccount2(param);
            doAccount3(param);
            // doAccount4 throws W00100 when the table holds no rows for this company and user;
            // that case is handled by the same catch as SQL errors.
            doAccount4(param);
        } catch (TException ex) {
            // The exception is handed to ServerErrorHandler and not rethrown, so doProcess still
            // returns the map normally.
            ServerErrorHandler.handledException(ex);
        }

        map.put("OMSG", oMsg);
        return map;
    }

    /**
     * name：deleteT_AP0240
     * function：削除
     * return：なし
     * param：パラメータ
     */
    protected void deleteT_AP0240(AP0240Param param) {

        List args = new LinkedList();
        StringBuilder sql = new StringBuilder();

        // Scoped to this program, company and user, so report rows of other users in the same
        // table are left alone.
        sql.append(" DELETE FROM T_AP0240 ")
            .append("\n");
        sql.append(" WHERE 	PRG_ID 		= 'AP0240' ")
            .append("\n");
        sql.append(" AND	KAI_CODE	= ? ")
            .append("\n");
        args.add(param.getPKAICODE());
        sql.append(" AND	USR_ID		= ? ")
            .append("\n");
        args.add(param.getPUSER_CODE());
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * name：insertT_AP0240
     * function：未決済未払一覧表印刷
     * return：なし
     * param：パラメータ
     */
    protected void insertT_AP0240(AP0240Param param) {

        // args is filled in step with the SQL text: each appended ? is followed at once by its
        // value, and the values are bound by position. A new condition must add its value at the
        // same point where its text is appended.
        List args = new LinkedList();
        StringBuilder sql = new StringBuilder();

        // SQLに列名として埋め込むため、階層レベルは数字のみ使用する
        String dpkLvl = String.valueOf(param.getPDPKLVL()).replaceAll("[^0-9]", "");

        // 渡す日付より１日後を取得
        Date penDate = DateUtil.addDay(param.getPENDDATE(), 1);
        // jskDate is the end date plus one day. It is formatted into the SQL below as the value
        // used when ZAN_JSK_DATE is null.
        Timestamp jskDate = new Timestamp(penDate.getTime());

        // No column list follows the table name, so the selected expressions fill T_AP0240 by
        // position. Both SELECTs of the UNION ALL must keep the same count and order of
        // expressions.
        sql.append(" INSERT INTO T_AP0240  ")
            .append("\n");
        sql.append(" SELECT")
            .append("\n");
        // Each row starts with the bound company code, the literal program ID and the bound user
        // ID.
        sql.append(" ?, 'AP0240', ?, ")
            .append("\n");
        args.add(param.getPKAICODE());
        args.add(param.getPUSER_CODE());
        // The department column is DPK_LVL_ plus the cleaned level; for example, level 3 selects
        // dpk.DPK_LVL_3.
        sql.append(" dpk.DPK_LVL_");
        sql.append(dpkLvl)
            .append("\n");
        sql.append(" , ")
            .append("\n");
        sql.append(" bmn.DEP_NAME, ")
            .append("\n");
        // PSORT '0' puts the supplier code, TRI_NAME and JIG_NAME first, then the account code,
        // KMK_NAME and an empty string. Any other value swaps the two groups, so the same
        // positions hold account data first. PSORT must not be null, because equals is called on
        // it.
        if (param.getPSORT().equals("0")) {
            sql.append(" zan.ZAN_SIHA_CODE, ")
                .append("\n");
            sql.append(" tri.TRI_NAME, ")
                .append("\n");
            sql.append(" tri.JIG_NAME, ")
                .append("\n");
            sql.append(" zan.ZAN_KMK_CODE, ")
                .append("\n");
            sql.append(" kmk.KMK_NAME, ")
                .append("\n");
            sql.append(" '', ")
                .append("\n");
        }
        else {
            sql.append(" zan.ZAN_KMK_CODE, ")
                .append("\n");
            sql.append(" kmk.KMK_NAME, ")
                .append("\n");
            sql.append(" '', ")
                .append("\n");
            sql.append(" zan.ZAN_SIHA_CODE, ")
                .append("\n");
            sql.append(" tri.TRI_NAME, ")
                .append("\n");
            sql.append(" tri.JIG_NAME, ")
                .append("\n");
        }
        sql.append(" zan.ZAN_CUR_CODE, ")
            .append("\n");
        // A null balance becomes 0, so the row still carries a number for the later sums.
        sql.append(" CASE WHEN zan.ZAN_KIN IS NULL THEN 0 ELSE zan.ZAN_KIN END, ")
            .append("\n");
        sql.append(" CASE WHEN zan.ZAN_IN_SIHA_KIN IS NULL THEN 0 ELSE zan.ZAN_IN_SIHA_KIN END, ")
            .append("\n");
        // The table-space name from ServerConfig qualifies the TODATESTRING function, which
        // renders the date as YYYY/MM/DD text.
        sql.append(ServerConfig.getTableSpaceName() + "TODATESTRING(zan.ZAN_SIHA_DATE,'YYYY/MM/DD'), ")
            .append("\n");
        sql.append(ServerConfig.getTableSpaceName() + " TODATESTRING(zan.ZAN_DEN_DATE,'YYYY/MM/DD'), ")
            .append("\n");
        sql.append(" zan.ZAN_DEN_NO, ")
            .append("\n");
        sql.append(" zan.ZAN_SEI_NO, ")
            .append("\n");
        sql.append(" cur.DEC_KETA, ")
            .append("\n");
        // Four constant '0' values fill the next positional columns of every inserted row.
        sql.append(" '0','0','0','0', ")
            .append("\n");
        sql.append(" zan.ZAN_DATA_KBN ")
            .append("\n");
        sql.append(" FROM  ")
            .append("\n");
        // All joins are LEFT OUTER. However, the WHERE conditions below on kmk and dpk columns
        // drop any row whose account or department has no master match, because those columns are
        // then null.
        sql.append(" AP_ZAN zan LEFT OUTER JOIN KMK_MST kmk ")
            .append("\n");
        sql.append(" ON zan.KAI_CODE = kmk.KAI_CODE ")
            .append("\n");
        sql.append(" AND zan.ZAN_KMK_CODE = kmk.KMK_CODE ")
            .append("\n");
        sql.append(" LEFT OUTER JOIN DPK_MST dpk  ")
            .append("\n");
        sql.append(" ON zan.KAI_CODE = dpk.KAI_CODE ")
            .append("\n");
        sql.append(" AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE ")
            .append("\n");
        // BMN_MST is joined on company alone. The WHERE condition DPK_LVL_n = bmn.DEP_CODE then
        // picks the one BMN_MST row whose name is reported for the chosen level.
        sql.append(" LEFT OUTER JOIN BMN_MST bmn  ")
            .append("\n");
        sql.append(" ON zan.KAI_CODE = bmn.KAI_CODE ")
            .append("\n");
        sql.append(" LEFT OUTER JOIN TRI_MST tri  ")
            .append("\n");
        sql.append(" ON zan.ZAN_SIHA_CODE	= tri.TRI_CODE ")
            .append("\n");
        sql.append(" AND zan.KAI_CODE = tri.KAI_CODE ")
            .append("\n");
        sql.append(" LEFT OUTER JOIN CUR_MST cur  ")
            .append("\n");
        sql.append(" ON zan.KAI_CODE = cur.KAI_CODE ")
            .append("\n");
        sql.append(" AND zan.ZAN_CUR_CODE = cur.CUR_CODE ")
            .append("\n");
        sql.append(" WHERE  ")
            .append("\n");
        sql.append(" zan.KAI_CODE = ? ")
            .append("\n");
        args.add(param.getPKAICODE());
        sql.append(" AND dpk.DPK_SSK = ? ")
            .append("\n");
        args.add(param.getPDPKSSK());
        sql.append(" AND kmk.KMK_CNT_AP	= '01' ")
            .append("\n");
        sql.append(" AND dpk.DPK_LVL_")
            .append(dpkLvl)
            .append("\n");
        sql.append(" = bmn.DEP_CODE ")
            .append("\n");
        // The end date is bound as a date value here, while the settlement test below compares
        // formatted text.
        sql.append(" AND zan.ZAN_DEN_DATE	<= ? ")
            .append("\n");
        args.add(param.getPENDDATE());
        // A row is kept only if its settlement date text is after the end-date text. When
        // ZAN_JSK_DATE is null, the day-after-end literal is compared instead, so such a row is
        // treated as settled one day after the end date. The literal is written into the SQL and
        // adds no entry to args.
        sql.append(" AND CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN '")
        	.append(DateUtil.toYMDString(jskDate))
        	.append("' ELSE ")
        	.append(ServerConfig.getTableSpaceName()+"TODATESTRING(zan.ZAN_JSK_DATE,'YYYY/MM/DD') END ")
            .append("\n");
        sql.append(" > ? ")
            .append("\n");
        args.add(DateUtil.toYMDString(param.getPENDDATE()));
        // The supplier and account filters are added only when a code is given; a null or empty
        // code leaves that dimension unfiltered.
        if (!Util.isNullOrEmpty(param.getPTRICODE())) {
            sql.append(" AND zan.ZAN_SIHA_CODE = ? ")
                .append("\n");
            args.add(param.getPTRICODE());

        }
        if (!Util.isNullOrEmpty(param.getPKMKCODE())) {
            sql.append(" AND zan.ZAN_KMK_CODE = ? ")
                .append("\n");
            args.add(param.getPKMKCODE());
        }
        // 最下位階層
        if (param.getPLOWDEP().equals("1")) {
            // With PLOWDEP '1', a row is kept only when the department's own DPK_LVL equals the
            // raw PDPKLVL value. PLOWDEP must not be null.
            sql.append(" AND dpk.DPK_LVL = ? ")
                .append("\n");
            args.add(param.getPDPKLVL());
        }
        // 人の階層範囲を使用する。
        KJL_MST typKjlMst = getKJL_MST(param.getPKAICODE(), param.getPUSER_CODE(), KMK_TK_CODE_STANDARD, param
            .getPDPKSSK());

        // 上位部門無し、部門無し
        if (Util.isNullOrEmpty(param.getPUPPERDEPCODE()) && Util.isNullOrEmpty(param.getPDEPCODE())) {
            // The hierarchy row fetched above is reused in the second SELECT. It limits the report
            // only when no upper department and no department are given and the row has a
            // department code; for example, KJL_LVL 2 with code X keeps rows whose DPK_LVL_2 is X.
            if (!Util.isNullOrEmpty(typKjlMst)) {
                if (!Util.isNullOrEmpty(typKjlMst.getKJL_DEP_CODE())) {
                    sql.append("  AND   dpk.DPK_LVL_");
                    sql.append(String.valueOf(typKjlMst.getKJL_LVL()))
                        .append("\n");
                    sql.append(" = ? ")
                        .append("\n");
                    args.add(typKjlMst.getKJL_DEP_CODE());
                }
            }
        }
        // 上位部門有り
        if (!Util.isNullOrEmpty(param.getPUPPERDEPCODE())) {
            // The upper department is matched one level above the chosen level: PDPKLVL '3' gives
            // DPK_LVL_2. This parses the raw PDPKLVL, not the cleaned dpkLvl, so the value must be
            // an integer string.
            sql.append("  AND   dpk.DPK_LVL_");
            sql.append(String.valueOf(Integer.parseInt(param.getPDPKLVL()) - 1))
                .append("\n");
            sql.append(" = ? ")
                .append("\n");
            args.add(param.getPUPPERDEPCODE());
        }
        // 部門有り
        if (!Util.isNullOrEmpty(param.getPDEPCODE())) {
            // A given department code is matched at the chosen level itself. The upper-department
            // and department filters can both apply, and either one turns off the hierarchy filter
            // above.
            sql.append("  AND   dpk.DPK_LVL_");
            sql.append(dpkLvl)
                .append("\n");
            sql.append(" = ? ")
                .append("\n");
            args.add(param.getPDEPCODE());
        }

        // UNION ALL appends the AP_SWK_HDR rows without removing duplicates. The second SELECT
        // mirrors the first expression for expression.
        sql.append(" UNION ALL  ")
            .append("\n");

        sql.append(" SELECT")
            .append("\n");
        // The second SELECT binds its own company and user values, because every ? in the combined
        // statement is bound in order from the single args list.
        sql.append(" ?, 'AP0240', ?, ")
            .append("\n");
        args.add(param.getPKAICODE());
        args.add(param.getPUSER_CODE());
        sql.append(" dpk.DPK_LVL_");
        sql.append(dpkLvl)
            .append("\n");
        sql.append(" , ")
            .append("\n");
        sql.append(" bmn.DEP_NAME, ")
            .append("\n");
        if (param.getPSORT().equals("0")) {
            sql.append(" a.SWK_TRI_CODE, ")
                .append("\n");
            sql.append(" tri.TRI_NAME, ")
                .append("\n");
            sql.append(" tri.JIG_NAME, ")
                .append("\n");
            sql.append(" a.SWK_KMK_CODE, ")
                .append("\n");
            sql.append(" kmk.KMK_NAME, ")
                .append("\n");
            sql.append(" '', ")
                .append("\n");
        }
        else {
            sql.append(" a.SWK_KMK_CODE, ")
                .append("\n");
            sql.append(" kmk.KMK_NAME, ")
                .append("\n");
            sql.append(" '', ")
                .append("\n");
            sql.append(" a.SWK_TRI_CODE, ")
                .append("\n");
            sql.append(" tri.TRI_NAME, ")
                .append("\n");
            sql.append(" tri.JIG_NAME, ")
                .append("\n");
        }
        sql.append(" a.SWK_CUR_CODE, ")
            .append("\n");
        // SWK_SIHA_KIN and SWK_IN_SIHA_KIN take the positions of ZAN_KIN and ZAN_IN_SIHA_KIN in
        // the first SELECT; nulls again become 0.
        sql.append(" CASE WHEN a.SWK_SIHA_KIN IS NULL THEN 0 ELSE a.SWK_SIHA_KIN END, ")
            .append("\n");
        sql.append(" CASE WHEN a.SWK_IN_SIHA_KIN IS NULL THEN 0 ELSE a.SWK_IN_SIHA_KIN END, ")
            .append("\n");
        sql.append(ServerConfig.getTableSpaceName() + "TODATESTRING(a.SWK_SIHA_DATE,'YYYY/MM/DD'), ")
            .append("\n");
        sql.append(ServerConfig.getTableSpaceName() + "TODATESTRING(a.SWK_DEN_DATE,'YYYY/MM/DD'), ")
            .append("\n");
        sql.append(" a.SWK_DEN_NO, ")
            .append("\n");
        sql.append(" a.SWK_SEI_NO, ")
            .append("\n");
        sql.append(" cur.DEC_KETA, ")
            .append("\n");
        sql.append(" '0','0','0','0', ")
            .append("\n");
        sql.append(" a.SWK_DATA_KBN  ")
            .append("\n");

        sql.append(" FROM  ")
            .append("\n");
        sql.append(" AP_SWK_HDR a LEFT OUTER JOIN KMK_MST kmk ")
            .append("\n");
        sql.append(" ON a.KAI_CODE		= kmk.KAI_CODE ")
            .append("\n");
        sql.append(" AND a.SWK_KMK_CODE	= kmk.KMK_CODE ")
            .append("\n");
        sql.append(" LEFT OUTER JOIN DPK_MST dpk  ")
            .append("\n");
        sql.append(" ON a.KAI_CODE		= dpk.KAI_CODE ")
            .append("\n");
        sql.append(" AND a.SWK_DEP_CODE	= dpk.DPK_DEP_CODE ")
            .append("\n");
        sql.append(" LEFT OUTER JOIN BMN_MST bmn  ")
            .append("\n");
        sql.append(" ON a.KAI_CODE		= bmn.KAI_CODE ")
            .append("\n");
        sql.append(" LEFT OUTER JOIN TRI_MST tri  ")
            .append("\n");
        sql.append(" ON a.SWK_TRI_CODE	= tri.TRI_CODE ")
            .append("\n");
        sql.append(" AND a.KAI_CODE		= tri.KAI_CODE ")
            .append("\n");
        sql.append(" LEFT OUTER JOIN CUR_MST cur  ")
            .append("\n");
        sql.append(" ON a.KAI_CODE		= cur.KAI_CODE ")
            .append("\n");
        sql.append(" AND a.SWK_CUR_CODE	= cur.CUR_CODE ")
            .append("\n");
        sql.append(" WHERE  ")
            .append("\n");
        sql.append(" a.KAI_CODE = ? ")
            .append("\n");
        args.add(param.getPKAICODE());
        sql.append(" AND dpk.DPK_SSK	= ? ")
            .append("\n");
        args.add(param.getPDPKSSK());
        sql.append(" AND kmk.KMK_CNT_AP	= '01' ")
            .append("\n");
        sql.append(" AND dpk.DPK_LVL_")
            .append(dpkLvl)
            .append("\n");
        sql.append(" = bmn.DEP_CODE ")
            .append("\n");
        // Unlike the AP_ZAN half, this half has no settlement-date condition. Its rows are limited
        // by document date, the optional filters and the update class below.
        sql.append(" AND a.SWK_DEN_DATE	<= ? ")
            .append("\n");
        args.add(param.getPENDDATE());
        if (!Util.isNullOrEmpty(param.getPTRICODE())) {
            sql.append(" AND a.SWK_TRI_CODE = ? ")
                .append("\n");
            args.add(param.getPTRICODE());
        }
        if (!Util.isNullOrEmpty(param.getPKMKCODE())) {
            sql.append(" AND a.SWK_KMK_CODE = ? ")
                .append("\n");
            args.add(param.getPKMKCODE());
        }
        // 最下位階層
        if (param.getPLOWDEP().equals("1")) {
            sql.append(" AND dpk.DPK_LVL = ? ")
                .append("\n");
            args.add(param.getPDPKLVL());
        }
        // 上位部門無し、部門無し
        if (Util.isNullOrEmpty(param.getPUPPERDEPCODE()) && Util.isNullOrEmpty(param.getPDEPCODE())) {
            // This is the same hierarchy limit as in the first SELECT, using the typKjlMst row
            // fetched there.
            if (!Util.isNullOrEmpty(typKjlMst)) {
                if (!Util.isNullOrEmpty(typKjlMst.getKJL_DEP_CODE())) {
                    sql.append("  AND   dpk.DPK_LVL_");
                    sql.append(String.valueOf(typKjlMst.getKJL_LVL()))
                        .append("\n");
                    sql.append(" = ? ")
                        .append("\n");
                    args.add(typKjlMst.getKJL_DEP_CODE());
                }
            }
        }
        // 上位部門有り
        if (!Util.isNullOrEmpty(param.getPUPPERDEPCODE())) {
            sql.append("  AND   dpk.DPK_LVL_");
            sql.append(String.valueOf(Integer.parseInt(param.getPDPKLVL()) - 1))
                .append("\n");
            sql.append(" = ? ")
                .append("\n");
            args.add(param.getPUPPERDEPCODE());
        }
        // 部門有り
        if (!Util.isNullOrEmpty(param.getPDEPCODE())) {
            sql.append("  AND   dpk.DPK_LVL_");
            sql.append(dpkLvl)
                .append("\n");
            sql.append(" = ? ")
                .append("\n");
            args.add(param.getPDEPCODE());
        }
        // PUPDKBN picks which SWK_UPD_KBN values are kept. '1004' keeps 1, 11 and 12; '0234' keeps
        // 2 and 3; '0004' keeps all but 1, 2, 3, 4, 11 and 12; any other value keeps 1, 2, 3, 11
        // and 12. This filter applies only to the AP_SWK_HDR half, and PUPDKBN must not be null.
        if (param.getPUPDKBN().equals("1004")) {
            sql.append(" AND a.SWK_UPD_KBN IN (1,11,12)  ")
                .append("\n");
        }
        else if (param.getPUPDKBN().equals("0234")) {
            sql.append(" AND a.SWK_UPD_KBN IN (2,3)  ")
                .append("\n");
        }
        else if (param.getPUPDKBN().equals("0004")) {
            sql.append(" AND a.SWK_UPD_KBN NOT IN (1,2,3,4,11,12)  ")
                .append("\n");
        }
        else {
            sql.append(" AND a.SWK_UPD_KBN IN (1,2,3,11,12)  ")
                .append("\n");
        }
        // The whole INSERT with both SELECTs runs as one statement, with every collected value
        // bound in order.
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * name：doAccount1
     * function：部門・ソート1・ソート2・通貨ごとの合計(GOU_SORT2)を更新
     * return：なし
     * param :パラメータ
     */
    protected void doAccount1(AP0240Param param) throws TException {
        // The method opens its own connection for the grouped SELECT and issues each UPDATE
        // through DBUtil.execute while the result set is still open. The finally block closes the
        // connection even when an SQLException is rethrown as TException E00015.
        Connection con = null;
        List args = new LinkedList();
        StringBuilder sql = new StringBuilder();
        try {
            // コネクション取得
            con = DBUtil.getConnection();

            // Sums ZAN_KIN_G over the finest key: department, SORTCODE1, SORTCODE2 and currency,
            // for this program, company and user. Result columns are 1 sum, 2 CURCODE, 3 DEPCODE,
            // 4 SORTCODE1 and 5 SORTCODE2.
            sql.append(" SELECT  ")
                .append("\n");
            sql.append(" SUM(ZAN_KIN_G), ")
                .append("\n");
            sql.append(" CURCODE, ")
                .append("\n");
            sql.append(" DEPCODE, ")
                .append("\n");
            sql.append(" SORTCODE1, ")
                .append("\n");
            sql.append(" SORTCODE2 ")
                .append("\n");
            sql.append(" FROM T_AP0240 ")
                .append("\n");
            sql.append(" WHERE PRG_ID = 'AP0240' ")
                .append("\n");
            sql.append(" AND   KAI_CODE = ? ")
                .append("\n");
            args.add(param.getPKAICODE());
            sql.append(" AND   USR_ID = ? ")
                .append("\n");
            args.add(param.getPUSER_CODE());

            sql.append(" GROUP BY DEPCODE, SORTCODE1,	SORTCODE2,	CURCODE ")
                .append("\n");

            // 厳封ステートメント取得
            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            // 検索する
            ResultSet rs = statement.executeQuery();
            // Each group gets one UPDATE that writes its sum into GOU_SORT2 of every row with that
            // key. For example, rows with ZAN_KIN_G 100 and 250 in the same group both get 350.
            while (rs.next()) {

                // sql and args are rebuilt for each group. args.clear() is needed because the list
                // still holds the SELECT's or the previous UPDATE's values, and leftovers would
                // shift the bindings.
                sql = new StringBuilder();
                args.clear();
                sql.append(" UPDATE T_AP0240 ")
                    .append("\n");
                sql.append(" SET GOU_SORT2 = ?  ")
                    .append("\n");
                // The sum is read as a BigDecimal, so an SQL NULL is stored as 0 and decimals and
                // large values are kept.
                args.add(rs.getBigDecimal(1) == null ? BigDecimal.ZERO : rs.getBigDecimal(1));
                // The WHERE values are bound in a different order from the SELECT columns, so
                // DEPCODE is read from column 3 and CURCODE from column 2; change these indexes
                // together with the SELECT list. Each key goes through Util.avoidNull before
                // binding.
                sql.append(" WHERE DEPCODE = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(3)));
                sql.append(" AND	CURCODE = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(2)));
                sql.append(" AND	SORTCODE1 = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(4)));
                sql.append(" AND	SORTCODE2 = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(5)));
                sql.append(" AND   KAI_CODE = ? ")
                    .append("\n");
                args.add(param.getPKAICODE());
                sql.append(" AND	PRG_ID = 'AP0240' ")
                    .append("\n");
                sql.append(" AND	USR_ID = ? ")
                    .append("\n");
                args.add(param.getPUSER_CODE());

                // クエリの実行
                DBUtil.execute(sql.toString(), args);
            }
            // The result set and statement are closed on the normal path; the connection is closed
            // in finally.
            rs.close();
            DBUtil.close(statement);

        } catch (SQLException e) {
            // 例外を捕らえた場合
            throw new TException(e, "E00015");
        } finally {
            // 接続の解放
            DBUtil.close(con);
        }
    }

    /**
     * name：doAccount2
     * function：部門・ソート1・通貨ごとの合計(GOU_SORT1)を更新
     * return：なし
     * param :パラメータ
     */
    protected void doAccount2(AP0240Param param) throws TException {
        Connection con = null;
        List args = new LinkedList();
        StringBuilder sql = new StringBuilder();
        try {
            // コネクション取得
            con = DBUtil.getConnection();

            // Same pattern as doAccount1 with one key column fewer. Rows are grouped by
            // department, SORTCODE1 and currency, and the sum goes into GOU_SORT1, so all rows of
            // a group share it whatever their SORTCODE2.
            sql.append(" SELECT  ")
                .append("\n");
            sql.append(" SUM(ZAN_KIN_G), ")
                .append("\n");
            sql.append(" CURCODE, ")
                .append("\n");
            sql.append(" DEPCODE, ")
                .append("\n");
            sql.append(" SORTCODE1 ")
                .append("\n");
            sql.append(" FROM T_AP0240 ")
                .append("\n");
            sql.append(" WHERE PRG_ID = 'AP0240' ")
                .append("\n");
            sql.append(" AND   KAI_CODE = ? ")
                .append("\n");
            args.add(param.getPKAICODE());
            sql.append(" AND   USR_ID = ? ")
                .append("\n");
            args.add(param.getPUSER_CODE());

            sql.append(" GROUP BY DEPCODE, SORTCODE1, CURCODE ")
                .append("\n");

            // 厳封ステートメント取得
            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            // 検索する
            ResultSet rs = statement.executeQuery();
            // For example, two doAccount1 groups with sums 350 and 40 that differ only in
            // SORTCODE2 merge here, and all their rows get GOU_SORT1 390.
            while (rs.next()) {

                sql = new StringBuilder();
                args.clear();
                sql.append(" UPDATE T_AP0240 ")
                    .append("\n");
                sql.append(" SET GOU_SORT1 = ?  ")
                    .append("\n");
                args.add(rs.getBigDecimal(1) == null ? BigDecimal.ZERO : rs.getBigDecimal(1));
                sql.append(" WHERE DEPCODE = ? ")
                    .append("\n");
                // Column 3 is DEPCODE, column 2 is CURCODE and column 4 is SORTCODE1, matching the
                // SELECT list above.
                args.add(Util.avoidNull(rs.getString(3)));
                sql.append(" AND	CURCODE = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(2)));
                sql.append(" AND	SORTCODE1 = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(4)));
                sql.append(" AND   KAI_CODE = ? ")
                    .append("\n");
                args.add(param.getPKAICODE());
                sql.append(" AND	PRG_ID = 'AP0240' ")
                    .append("\n");
                sql.append(" AND	USR_ID = ? ")
                    .append("\n");
                args.add(param.getPUSER_CODE());

                // クエリの実行
                DBUtil.execute(sql.toString(), args);

            }
            rs.close();
            DBUtil.close(statement);

        } catch (SQLException e) {
            // 例外を捕らえた場合
            throw new TException(e, "E00015");
        } finally {
            // 接続の解放
            DBUtil.close(con);
        }
    }

    /**
     * name：doAccount3
     * function：部門・通貨ごとの合計(GOU_BMN)を更新
     * return：なし
     * param :パラメータ
     */
    protected void doAccount3(AP0240Param param) throws TException {

        Connection con = null;
        List args = new LinkedList();
        StringBuilder sql = new StringBuilder();
        try {
            // コネクション取得
            con = DBUtil.getConnection();

            // Groups only by department and currency and writes GOU_BMN, so rows of any sort codes
            // in one department and currency share the same sum.
            sql.append(" SELECT  ")
                .append("\n");
            sql.append(" SUM(ZAN_KIN_G), ")
                .append("\n");
            sql.append(" CURCODE, ")
                .append("\n");
            sql.append(" DEPCODE ")
                .append("\n");
            sql.append(" FROM T_AP0240 ")
                .append("\n");
            sql.append(" WHERE PRG_ID = 'AP0240' ")
                .append("\n");
            sql.append(" AND   KAI_CODE = ? ")
                .append("\n");
            args.add(param.getPKAICODE());
            sql.append(" AND   USR_ID = ? ")
                .append("\n");
            args.add(param.getPUSER_CODE());

            sql.append(" GROUP BY DEPCODE, CURCODE ")
                .append("\n");

            // 厳封ステートメント取得
            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            // 検索する
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {

                sql = new StringBuilder();
                args.clear();
                sql.append(" UPDATE T_AP0240 ")
                    .append("\n");
                sql.append(" SET GOU_BMN = ?  ")
                    .append("\n");
                args.add(rs.getBigDecimal(1) == null ? BigDecimal.ZERO : rs.getBigDecimal(1));
                sql.append(" WHERE DEPCODE = ? ")
                    .append("\n");
                // Column 3 is DEPCODE and column 2 is CURCODE, matching the SELECT list above.
                args.add(Util.avoidNull(rs.getString(3)));
                sql.append(" AND	CURCODE = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(2)));
                sql.append(" AND	PRG_ID = 'AP0240' ")
                    .append("\n");
                sql.append(" AND   KAI_CODE = ? ")
                    .append("\n");
                args.add(param.getPKAICODE());
                sql.append(" AND	USR_ID = ? ")
                    .append("\n");
                args.add(param.getPUSER_CODE());

                // クエリの実行
                DBUtil.execute(sql.toString(), args);

            }
            rs.close();
            DBUtil.close(statement);

        } catch (SQLException e) {
            // 例外を捕らえた場合
            throw new TException(e, "E00015");
        } finally {
            // 接続の解放
            DBUtil.close(con);
        }
    }

    /**
     * name：doAccount4
     * function：通貨ごとの合計(GOU_ALL)を更新。データが無い場合はW00100
     * return：なし
     * param :パラメータ
     */
    protected void doAccount4(AP0240Param param) throws TException {
        Connection con = null;
        List args = new LinkedList();
        StringBuilder sql = new StringBuilder();
        try {
            // コネクション取得
            con = DBUtil.getConnection();

            // The coarsest level: one sum per currency across all departments for this company and
            // user, written to GOU_ALL.
            sql.append(" SELECT  ")
                .append("\n");
            sql.append(" SUM(ZAN_KIN_G), ")
                .append("\n");
            sql.append(" CURCODE ")
                .append("\n");
            sql.append(" FROM T_AP0240 ")
                .append("\n");
            sql.append(" WHERE PRG_ID = 'AP0240' ")
                .append("\n");
            sql.append(" AND   KAI_CODE = ? ")
                .append("\n");
            args.add(param.getPKAICODE());
            sql.append(" AND   USR_ID = ? ")
                .append("\n");
            args.add(param.getPUSER_CODE());

            sql.append(" GROUP BY CURCODE ")
                .append("\n");

            // 厳封ステートメント取得
            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            // 検索する
            ResultSet rs = statement.executeQuery();
            // An empty result means the insert produced no rows for this user, which is reported
            // as W00100. This rs.next() already moves to the first row, so the loop below is a
            // do-while and does not skip it.
            if (!rs.next()) {
                throw new TException("W00100");
            }
            do {
                sql = new StringBuilder();
                args.clear();
                sql.append(" UPDATE T_AP0240 ")
                    .append("\n");
                sql.append(" SET GOU_ALL = ?  ")
                    .append("\n");
                args.add(rs.getBigDecimal(1) == null ? BigDecimal.ZERO : rs.getBigDecimal(1));
                // Only currency, company, program and user limit the UPDATE, so every row in a
                // currency gets the same GOU_ALL. For example, 390 and 60 in two departments give
                // 450 to both.
                sql.append(" WHERE CURCODE = ? ")
                    .append("\n");
                args.add(Util.avoidNull(rs.getString(2)));
                sql.append(" AND   KAI_CODE = ? ")
                    .append("\n");
                args.add(param.getPKAICODE());
                sql.append(" AND	PRG_ID = 'AP0240' ")
                    .append("\n");
                sql.append(" AND	USR_ID = ? ")
                    .append("\n");
                args.add(param.getPUSER_CODE());

                // クエリの実行
                DBUtil.execute(sql.toString(), args);

            } while (rs.next());

            rs.close();
            DBUtil.close(statement);

        } catch (SQLException e) {
            // 例外を捕らえた場合
            throw new TException(e, "E00015");
        } finally {
            // 接続の解放
            DBUtil.close(con);
        }
    }

    /**
     * 人の階層情報検索
     *
     * @param inCmpCode 会社コード
     * @param inUsrCode ユーザコード
     * @param kmkTkCodeStandard 組織階層読取構造コード
     * @param inDPK_SSKCode 組織コード
     * @return KJL_MST 人の階層情報
     */
    protected KJL_MST getKJL_MST(String inCmpCode,
            String inUsrCode,
            String kmkTkCodeStandard,
            String inDPK_SSKCode) {

        // The DAO is looked up from the application-wide Seasar2 singleton container on each call,
        // not held in a field.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        KJL_MSTDao dao = (KJL_MSTDao) container.getComponent(KJL_MSTDao.class);
        // The DAO result is returned unchanged. insertT_AP0240 applies no hierarchy limit when
        // Util.isNullOrEmpty reports the result, or its department code, as empty.
        return dao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(inCmpCode, inUsrCode,
            kmkTkCodeStandard, inDPK_SSKCode);
    }
}
