/*
 * Builds a receivables report work table, T_AR0030, for one program, company and user by running a
 * fixed sequence of SQL statements through DBUtil. doProcess reads the company close date once and
 * lets getCheck decide whether journal rows are included; getCheck also writes an update-type
 * filter into a shared StringBuilder. It then deletes the caller's old rows and runs three or five
 * INSERT…SELECT statements, each filling a different set of amount columns. A final UPDATE fills
 * department names. The helper methods assemble matching SELECT, WHERE and GROUP BY fragments, and
 * add bind values to an argument list in the same order as the placeholders they write.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PKG_AR0030Impl implements PKG_AR0030 {

    /** KJL_MST標準の管理科目種別コード:00 */
    protected static final String KMK_TK_CODE_STANDARD = "00";

    /*
     * (非 Javadoc)
     * 
     * @see jp.co.zaltefen.trans.account.ar.logic.report.data.PKG_AR0030#doProcess (jp.co.zaltefen.trans.account.ar.logic.report.data.AR0030Param)
     */
    @Override
    public Map<String, Object> doProcess(AR0030Param param) {

        // Journal switch: it stays 0 (journal inserts run) unless getCheck returns 1.
        int vSwkFlg = 0;
        // Shared between steps: getCheck fills it with an SWK_UPD_KBN IN clause, and getSqlWhere
        // appends it only to the journal ("swk") queries.
        StringBuilder checkSql = new StringBuilder(); // SQL文字列
        String outStatus = ""; // ステータス
        Map<String, Object> map = new HashMap<String, Object>(); // 結果値Map

        // The close date is read once and used both by getCheck and by insertT_AR0030_5, so both
        // see the same value.
        Date dtmSimeDate = getSimeDate(param.getInCmpCode());
        // Must run before any insert, because the journal inserts read the clause it writes into
        // checkSql.
        vSwkFlg = getCheck(param, checkSql, vSwkFlg, dtmSimeDate);

        // T_AR0030削除
        deleteT_AR0030(param);

        // T_AR0030登録
        insertT_AR0030_1(param, checkSql);
        // Each insert adds its own rows, one per grouping key, and fills only its own amount
        // columns, so one key can have several rows with zeros elsewhere. The inserts do not merge
        // these rows.
        insertT_AR0030_2(param, checkSql);
        insertT_AR0030_3(param, checkSql);
        // vSwkFlg is 0 only when getCheck matched an update-type pattern, so the journal inserts
        // always get a non-empty checkSql clause.
        if (vSwkFlg == 0) {
            insertT_AR0030_4(param, checkSql);
            insertT_AR0030_5(param, checkSql, dtmSimeDate);
        }

        // T_AR0030更新
        updateT_AR0030(param);

        // OUTMSG is the only entry in the map, and this method always sets it to the empty string.
        map.put("OUTMSG", outStatus);
        return map;
    }

    /**
     * T_AR0030削除
     * 
     * @param param
     */
    protected void deleteT_AR0030(AR0030Param param) {
        // Removes only this program, company and user's rows, so other users' report data in the
        // shared table stays intact and reruns do not pile up.
        List args = new LinkedList(); // パラメータ
        StringBuilder sql = new StringBuilder();

        sql.append(" DELETE FROM T_AR0030 ").append("\n");
        sql.append(" WHERE PRG_ID = ? ").append("\n");
        args.add(param.getInProgId());
        sql.append(" AND KAI_CODE = ? ").append("\n");
        args.add(param.getInCmpCode());
        sql.append(" AND USR_ID = ? ").append("\n");
        args.add(param.getInUsrCode());

        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR0030登録用INSERT-SQL
     * 
     * @return 登録用INSERT-SQL
     */
    protected String getInsert() {
        // 取引先ごと入金額データ登録用INSERT-SQL
        final String sqlInsert = "INSERT INTO T_AR0030( "
                + "KAI_CODE, PRG_ID, USR_ID,  " + "TMP_DEP_CODE, "
                + "TMP_DEP_NAME, " + "TMP_TRI_CODE,"
                + "\tTMP_TRI_NAME, " + "TMP_JIGNAME, "
                + "TMP_KMK_CODE, TMP_KMK_NAME, TMP_CUR_CODE,"
                + "\tTMP_SUM_CODE, " + "TMP_S_IN_KIN, TMP_S_KIN, "
                + "TMP_K_IN_KIN, TMP_K_KIN, TMP_IN_KIN, TMP_KIN, " + "SWK_FLG" + " ) ";
        // The column list has 19 columns and the SELECTs map to them by position. Columns 1–12
        // come from getSqlGroupSelect, 13–18 are the six amounts, and 19 is SWK_FLG. Every caller
        // must supply exactly this count in this order.
        return sqlInsert;
    }

    /**
     * T_AR0030登録//前繰
     * 
     * @param param
     * @param checkSql
     */
    protected void insertT_AR0030_1(AR0030Param param, StringBuilder checkSql) {
        List args = new LinkedList(); // パラメータ
        StringBuilder sql = new StringBuilder();

        sql.append(getInsert()).append("\n");
        sql.append("SELECT ").append("\n");
        // Called first because its three placeholders come before any WHERE placeholder. Bind
        // values in args must follow placeholder order.
        getSqlGroupSelect("zan", param, args, sql);
        sql.append(", ").append("\n");
        // Signed sum: a row with ZAN_DATA_KBN '31' adds its SEI amounts, and any other row
        // subtracts its KESI amounts. Example: 1000 with kind '31' and 300 with another kind give
        // 700. The result fills TMP_S_IN_KIN and TMP_S_KIN.
        sql.append("SUM(CASE WHEN zan.ZAN_DATA_KBN = '31' THEN zan.ZAN_SEI_IN_KIN ").append(
            "\n");
        sql.append("ELSE - zan.ZAN_KESI_IN_KIN END), ").append("\n");
        sql.append("SUM(CASE WHEN zan.ZAN_DATA_KBN = '31' THEN zan.ZAN_SEI_KIN ").append(
            "\n");
        sql.append("ELSE - zan.ZAN_KESI_KIN END),\t").append("\n");
        // Zeros fill TMP_K_IN_KIN, TMP_K_KIN, TMP_IN_KIN and TMP_KIN. The last zero is SWK_FLG.
        sql.append("0,\t\t\t\t\t0,\t\t\t\t0,\t\t\t\t\t0,\t\t\t\t\t0\t").append(
            "\n");

        // The outer join keeps balance rows whose trading partner is missing from TRI_MST. Their
        // names become NULL and the SUM_CODE CASE falls back to the partner code.
        sql.append("FROM\tAR_ZAN zan LEFT OUTER JOIN\tTRI_MST tri").append("\n");
        sql.append("ON\tzan.ZAN_TRI_CODE\t=\ttri.TRI_CODE ").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t=\ttri.KAI_CODE, ").append("\n");
        sql.append("KMK_MST kmk,DPK_MST dpk\t").append("\n");

        sql.append("WHERE\tzan.ZAN_DEP_CODE\t=\tdpk.DPK_DEP_CODE\t\t").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t=\tdpk.KAI_CODE\t").append("\n");
        sql.append("AND\tzan.ZAN_KMK_CODE\t=\tkmk.KMK_CODE\t").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t=\tkmk.KAI_CODE\t").append("\n");
        sql.append("AND\tkmk.KMK_CNT_AR\t\t=\t'01'\t").append("\n");

        // A row counts as carried forward if it is a '31' row dated before the start date, or if
        // its KESI date is before the start date. Both placeholders bind the same start date.
        sql.append("AND(\t(\t").append("\n");
        sql.append("\t\tzan.ZAN_SEI_DEN_DATE\t<\t?\t").append("\n");
        args.add(param.getInStrDate());
        sql.append("AND\tzan.ZAN_DATA_KBN\t\t=\t'31'\t)\t").append("\n");
        sql.append("OR\t\tzan.ZAN_KESI_DEN_DATE\t<\t?\t").append("\n");
        args.add(param.getInStrDate());
        sql.append("\t)\t").append("\n");

        sql.append("AND\tdpk.DPK_SSK\t\t\t=\t? ").append("\n");
        args.add(param.getInDPK_SSKCode());
        sql.append("AND\tzan.KAI_CODE\t\t=\t? ").append("\n");
        args.add(param.getInCmpCode());

        // With "zan", getSqlWhere adds the partner, subject and department filters but never the
        // checkSql clause.
        getSqlWhere("zan", param, checkSql, args, sql);

        sql.append("GROUP BY ").append("\n");
        // The group-by list must repeat the non-aggregated SELECT columns from getSqlGroupSelect
        // for the same type.
        getSqlGroup("zan", param, sql);
        sql.append(" ").append("\n");

        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR0030登録//本期請求
     * 
     * @param param
     * @param checkSql
     */
    protected void insertT_AR0030_2(AR0030Param param, StringBuilder checkSql) {
        List args = new LinkedList(); // パラメータ
        StringBuilder sql = new StringBuilder();

        sql.append(getInsert()).append("\n");
        sql.append("SELECT ").append("\n");
        getSqlGroupSelect("zan", param, args, sql);
        sql.append(", ").append("\n");
        // The four zeros fill the carried-forward and KESI columns (13–16). The two sums go to
        // TMP_IN_KIN and TMP_KIN, and the final zero is SWK_FLG.
        sql.append("0,\t\t\t\t\t0,\t\t\t\t0,\t\t\t\t\t0,\t").append("\n");
        sql.append("SUM(zan.ZAN_SEI_IN_KIN),\t").append("\n");
        sql.append("SUM(zan.ZAN_SEI_KIN),\t").append("\n");
        sql.append("0\t").append("\n");

        sql.append("FROM\tAR_ZAN zan LEFT OUTER JOIN\tTRI_MST tri").append("\n");
        sql.append("ON\tzan.ZAN_TRI_CODE\t=\ttri.TRI_CODE ").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t=\ttri.KAI_CODE, ").append("\n");
        sql.append("KMK_MST kmk,DPK_MST dpk\t").append("\n");

        sql.append("WHERE\tzan.ZAN_DEP_CODE\t\t=\tdpk.DPK_DEP_CODE\t\t").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t\t=\tdpk.KAI_CODE\t").append("\n");
        sql.append("AND\tzan.ZAN_KMK_CODE\t\t=\tkmk.KMK_CODE\t").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t\t=\tkmk.KAI_CODE\t").append("\n");
        sql.append("AND\tkmk.KMK_CNT_AR\t\t\t=\t'01'\t").append("\n");

        // Only '31' rows whose SEI date lies in the inclusive range from start to end are counted.
        sql.append("AND\tzan.ZAN_DATA_KBN\t\t=\t'31'\t").append("\n");
        sql.append("AND\tzan.ZAN_SEI_DEN_DATE\t>=\t?\t").append("\n");
        args.add(param.getInStrDate());
        sql.append("AND\tzan.ZAN_SEI_DEN_DATE\t<=\t?\t").append("\n");
        args.add(param.getInEndDate());

        sql.append("AND\tdpk.DPK_SSK\t\t\t\t=\t?\t").append("\n");
        args.add(param.getInDPK_SSKCode());
        sql.append("AND\tzan.KAI_CODE\t\t\t=\t?\t").append("\n");
        args.add(param.getInCmpCode());

        getSqlWhere("zan", param, checkSql, args, sql);

        sql.append("GROUP BY ").append("\n");
        getSqlGroup("zan", param, sql);
        sql.append(" ").append("\n");
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR0030登録//本期入金
     * 
     * @param param
     * @param checkSql
     */
    protected void insertT_AR0030_3(AR0030Param param, StringBuilder checkSql) {
        List args = new LinkedList(); // パラメータ
        StringBuilder sql = new StringBuilder();

        sql.append(getInsert()).append("\n");
        sql.append("SELECT ").append("\n");
        getSqlGroupSelect("zan", param, args, sql);
        sql.append(", ").append("\n");
        // The two zeros fill columns 13–14. The KESI sums go to TMP_K_IN_KIN and TMP_K_KIN, and
        // the three zeros fill TMP_IN_KIN, TMP_KIN and SWK_FLG.
        sql.append("0,\t\t\t\t\t0,\t").append("\n");
        sql.append("SUM(zan.ZAN_KESI_IN_KIN),\t").append("\n");
        sql.append("SUM(zan.ZAN_KESI_KIN),\t").append("\n");
        sql.append("0,\t\t\t\t\t0,\t\t\t\t\t0\t").append("\n");

        sql.append("FROM\tAR_ZAN zan LEFT OUTER JOIN\tTRI_MST tri").append("\n");
        sql.append("ON\tzan.ZAN_TRI_CODE\t=\ttri.TRI_CODE ").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t=\ttri.KAI_CODE, ").append("\n");
        sql.append("KMK_MST kmk,DPK_MST dpk\t").append("\n");

        sql.append("WHERE\tzan.ZAN_DEP_CODE\t\t=\tdpk.DPK_DEP_CODE\t\t").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t\t=\tdpk.KAI_CODE\t").append("\n");
        sql.append("AND\tzan.ZAN_KMK_CODE\t\t=\tkmk.KMK_CODE\t").append("\n");
        sql.append("AND\tzan.KAI_CODE\t\t\t=\tkmk.KAI_CODE\t").append("\n");
        sql.append("AND\tkmk.KMK_CNT_AR\t\t\t=\t'01'\t").append("\n");

        // Rows are picked by KESI date within the inclusive period. Unlike insertT_AR0030_2, there
        // is no ZAN_DATA_KBN test here.
        sql.append("AND\tzan.ZAN_KESI_DEN_DATE\t>=\t?\t").append("\n");
        args.add(param.getInStrDate());
        sql.append("AND\tzan.ZAN_KESI_DEN_DATE\t<=\t?\t").append("\n");
        args.add(param.getInEndDate());

        sql.append("AND\tdpk.DPK_SSK\t\t\t\t=\t?\t").append("\n");
        args.add(param.getInDPK_SSKCode());
        sql.append("AND\tzan.KAI_CODE\t\t\t=\t?\t").append("\n");
        args.add(param.getInCmpCode());

        getSqlWhere("zan", param, checkSql, args, sql);

        sql.append("GROUP BY ").append("\n");
        getSqlGroup("zan", param, sql);
        sql.append(" ").append("\n");
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR0030登録//仕訳前繰
     * 
     * @param param
     * @param checkSql
     */
    protected void insertT_AR0030_4(AR0030Param param, StringBuilder checkSql) {
        List args = new LinkedList(); // パラメータ
        StringBuilder sql = new StringBuilder();

        sql.append(getInsert()).append("\n");
        sql.append("SELECT ").append("\n");
        getSqlGroupSelect("swk", param, args, sql);
        // No ", " is appended before this line because the "swk" branch of getSqlGroupSelect
        // already ends with a comma. The sums fill TMP_S_IN_KIN and TMP_S_KIN.
        sql.append("SUM(SWK_IN_KIN),\t").append("\n");
        sql.append("SUM(SWK_KIN),\t\t").append("\n");
        // The journal's SWK_UPD_KBN is stored in SWK_FLG, which is why it also appears in the
        // GROUP BY.
        sql
            .append("0,\t\t\t\t\t0,\t\t\t\t0,\t\t\t\t\t0,\t\t\t\t\tjnl.SWK_UPD_KBN\t")
            .append("\n");

        sql.append("FROM\tAR_SWK_HDR jnl LEFT OUTER JOIN\tTRI_MST tri").append(
            "\n");
        sql.append("ON\tjnl.SWK_TRI_CODE\t=\ttri.TRI_CODE\t").append("\n");
        sql.append("AND\tjnl.KAI_CODE\t\t=\ttri.KAI_CODE,\t").append("\n");
        sql.append("KMK_MST kmk,DPK_MST dpk\t").append("\n");

        sql.append("WHERE\tjnl.SWK_DEP_CODE\t=\tdpk.DPK_DEP_CODE\t").append("\n");
        sql.append("AND\tjnl.KAI_CODE\t\t=\tdpk.KAI_CODE\t\t").append("\n");
        sql.append("AND\tjnl.SWK_KMK_CODE\t=\tkmk.KMK_CODE\t\t").append("\n");
        sql.append("AND\tjnl.KAI_CODE\t\t=\tkmk.KAI_CODE\t\t").append("\n");
        sql.append("AND\tkmk.KMK_CNT_AR\t\t=\t'01'\t").append("\n");
        sql.append("AND\tdpk.DPK_SSK\t\t\t=\t?\t").append("\n");
        args.add(param.getInDPK_SSKCode());
        sql.append("AND\tjnl.SWK_DATA_KBN\t=\t'31'\t").append("\n");

        // Journal rows dated before the start date are taken with no lower bound. The filter also
        // adds the checkSql update-type clause.
        sql.append("AND\tjnl.SWK_DEN_DATE\t<\t?\t").append("\n");
        args.add(param.getInStrDate());
        sql.append("AND\tjnl.KAI_CODE\t\t=\t?\t").append("\n");
        args.add(param.getInCmpCode());

        getSqlWhere("swk", param, checkSql, args, sql);

        sql.append("GROUP BY ").append("\n");
        getSqlGroup("swk", param, sql);
        // The "swk" group list ends with a comma, so SWK_UPD_KBN follows it directly. One row is
        // produced per update kind within each key.
        sql.append("\tjnl.SWK_UPD_KBN\t").append("\n");
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR0030登録//仕訳本期請求
     * 
     * @param param
     * @param checkSql
     * @param dtmSimeDate
     */
    protected void insertT_AR0030_5(AR0030Param param, StringBuilder checkSql,
        Date dtmSimeDate) {
        List args = new LinkedList(); // パラメータ
        StringBuilder sql = new StringBuilder();
        
        //締日に1日足す
        Date addDtmSimeDate = DateUtil.addDay(dtmSimeDate, 1);
        // The day after the close date decides below which lower bound applies.
        Timestamp nextDtmSimeDate = new Timestamp(addDtmSimeDate.getTime());

        sql.append(getInsert()).append("\n");
        sql.append("SELECT ").append("\n");
        getSqlGroupSelect("swk", param, args, sql);
        sql.append("0,\t\t\t\t\t0,\t\t\t\t0,\t\t\t\t\t0, ").append("\n");
        sql.append("SUM(SWK_IN_KIN),\t").append("\n");
        sql.append("SUM(SWK_KIN),\t\t").append("\n");
        sql.append("jnl.SWK_UPD_KBN\t").append("\n");

        sql.append("FROM\tAR_SWK_HDR jnl LEFT OUTER JOIN\tTRI_MST tri").append(
            "\n");
        sql.append("ON\tjnl.SWK_TRI_CODE\t=\ttri.TRI_CODE\t").append("\n");
        sql.append("AND\tjnl.KAI_CODE\t\t=\ttri.KAI_CODE,\t").append("\n");
        sql.append("KMK_MST kmk,DPK_MST dpk\t").append("\n");

        sql.append("WHERE\tjnl.SWK_DEP_CODE\t=\tdpk.DPK_DEP_CODE\t").append("\n");
        sql.append("AND\tjnl.KAI_CODE\t\t=\tdpk.KAI_CODE\t\t").append("\n");
        sql.append("AND\tjnl.SWK_KMK_CODE\t=\tkmk.KMK_CODE\t\t").append("\n");
        sql.append("AND\tjnl.KAI_CODE\t\t=\tkmk.KAI_CODE\t\t").append("\n");
        sql.append("AND\tkmk.KMK_CNT_AR\t=\t'01'\t").append("\n");
        sql.append("AND\tdpk.DPK_SSK\t\t=\t?\t").append("\n");
        args.add(param.getInDPK_SSKCode());
        sql.append("AND\tjnl.SWK_DATA_KBN=\t'31'\t").append("\n");

        // If close+1 is on or after the start date, rows are taken strictly after the close date.
        // Otherwise they are taken from the start date on. Example: close day C and start C+1
        // gives C+1 >= C+1, so the filter is "> C". Start C+5 gives the filter ">= start".
        if (nextDtmSimeDate.getTime()  >= param.getInStrDate().getTime() ) {
            sql.append("AND\tjnl.SWK_DEN_DATE\t>\t?\t").append("\n");
            // Binds the close date itself, not the next day, because the comparison is strict.
            args.add(dtmSimeDate);
        } else {
            sql.append("AND\tjnl.SWK_DEN_DATE\t>=\t?\t").append("\n");
            args.add(param.getInStrDate());
        }
        // The upper bound is always the inclusive end date, and the sums fill TMP_IN_KIN and
        // TMP_KIN.
        sql.append("AND\tjnl.SWK_DEN_DATE\t<=\t?\t").append("\n");
        args.add(param.getInEndDate());

        sql.append("AND\tjnl.KAI_CODE\t\t=\t?\t").append("\n");
        args.add(param.getInCmpCode());

        getSqlWhere("swk", param, checkSql, args, sql);

        sql.append("GROUP BY ").append("\n");
        getSqlGroup("swk", param, sql);
        sql.append("\tjnl.SWK_UPD_KBN\t").append("\n");

        DBUtil.execute(sql.toString(), args);
    }

    /**
     * T_AR0030更新
     * 
     * @param param
     */
    protected void updateT_AR0030(AR0030Param param) {
        List args = new LinkedList(); // パラメータ
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE\tT_AR0030 SET ").append("\n");
        // The inserts leave TMP_DEP_NAME NULL. This correlated subquery looks up the name of each
        // row's department code in BMN_MST for the same company. It yields NULL when there is no
        // match and needs at most one match per code.
        sql.append(" TMP_DEP_NAME = ( ").append("\n");
        sql.append(" SELECT d.DEP_NAME ").append("\n");
        sql.append(" FROM\tBMN_MST d ").append("\n");
        sql.append(" WHERE\td.DEP_CODE = TMP_DEP_CODE ").append("\n");
        sql.append(" AND d.KAI_CODE =\t? ").append("\n");
        args.add(param.getInCmpCode());
        sql.append(" ) ").append("\n");
        // Limited to the caller's own rows, the same scope used by deleteT_AR0030.
        sql.append(" WHERE\tPRG_ID = ? ").append("\n");
        args.add(param.getInProgId());
        sql.append(" AND KAI_CODE = ? ").append("\n");
        args.add(param.getInCmpCode());
        sql.append(" AND USR_ID = ? ").append("\n");
        args.add(param.getInUsrCode());

        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 抽出条件SQL作成_集計部分-SqlGroupSelect追加文字列
     * 
     * @param groupType
     * @param param
     * @param args
     * @param sql
     */
    protected void getSqlGroupSelect(String groupType, AR0030Param param,
        List args, StringBuilder sql) {
        // Any groupType other than "zan" or "swk" appends nothing and adds no args.
        if (groupType.equals("zan")) {
            // The three placeholders fill KAI_CODE, PRG_ID and USR_ID, in the order of the INSERT
            // column list.
            sql.append(" ?, ?, ?, dpk.DPK_LVL_");
            args.add(param.getInCmpCode());
            args.add(param.getInProgId());
            args.add(param.getInUsrCode());
            // The department column is picked by level suffix. A depth level of "2" gives
            // dpk.DPK_LVL_2 as TMP_DEP_CODE.
            sql.append(getDepthLvl(param)).append("\n");
            sql.append(", ").append("\n");
            // NULL is the TMP_DEP_NAME placeholder that updateT_AR0030 fills later.
            sql.append(" NULL, zan.ZAN_TRI_CODE, tri.TRI_NAME, tri.JIG_NAME, ")
                .append("\n");
            sql.append(" zan.ZAN_KMK_CODE, kmk.KMK_NAME, zan.ZAN_CUR_CODE, ")
                .append("\n");
            // TMP_SUM_CODE takes the partner's SUM_CODE, or the partner code itself when SUM_CODE
            // is NULL. This also covers partners missing from TRI_MST.
            sql
                .append(
                    " CASE WHEN tri.SUM_CODE IS NULL THEN zan.ZAN_TRI_CODE ELSE tri.SUM_CODE END ")
                .append("\n");
        } else if (groupType.equals("swk")) {
            sql.append(" ?, ?, ?, dpk.DPK_LVL_");
            args.add(param.getInCmpCode());
            args.add(param.getInProgId());
            args.add(param.getInUsrCode());
            sql.append(getDepthLvl(param)).append("\n");
            sql.append(", ").append("\n");
            sql.append(" NULL, jnl.SWK_TRI_CODE, tri.TRI_NAME, tri.JIG_NAME, ")
                .append("\n");
            sql.append(" jnl.SWK_KMK_CODE,\tkmk.KMK_NAME,\tjnl.SWK_CUR_CODE, ")
                .append("\n");
            // This fragment ends with a comma, unlike the "zan" one. Journal callers rely on that
            // and append their sums directly.
            sql
                .append(
                    " CASE WHEN tri.SUM_CODE IS NULL THEN jnl.SWK_TRI_CODE ELSE tri.SUM_CODE END, ")
                .append("\n");
        }
    }

    /**
     * 抽出条件SQL作成_グループ部分-SqlGroup追加文字列
     * 
     * @param groupType
     * @param param
     * @param sql
     */
    protected void getSqlGroup(String groupType, AR0030Param param,
        StringBuilder sql) {
        // Must stay in step with getSqlGroupSelect: the same columns and CASE, except the constant
        // placeholders and the NULL name, which need no grouping.
        if (groupType.equals("zan")) {
            sql.append(" dpk.DPK_LVL_");
            sql.append(getDepthLvl(param)).append(", ").append("\n");
            sql.append(" zan.ZAN_TRI_CODE, tri.TRI_NAME, tri.JIG_NAME, ")
                .append("\n");
            sql.append(" zan.ZAN_KMK_CODE, kmk.KMK_NAME, zan.ZAN_CUR_CODE, ")
                .append("\n");
            sql
                .append(
                    " CASE WHEN tri.SUM_CODE IS NULL THEN zan.ZAN_TRI_CODE ELSE tri.SUM_CODE END ")
                .append("\n");
        } else if (groupType.equals("swk")) {
            sql.append(" dpk.DPK_LVL_");
            sql.append(getDepthLvl(param)).append(", ").append("\n");
            sql.append(" jnl.SWK_TRI_CODE, tri.TRI_NAME, tri.JIG_NAME, ")
                .append("\n");
            sql.append(" jnl.SWK_KMK_CODE,\tkmk.KMK_NAME,\tjnl.SWK_CUR_CODE, ")
                .append("\n");
            sql
                .append(
                    " CASE WHEN tri.SUM_CODE IS NULL THEN jnl.SWK_TRI_CODE ELSE tri.SUM_CODE END, ")
                .append("\n");
        }
    }

    /**
     * 抽出条件SQL作成_WHERE句-SqlWhere追加文字列
     * 
     * @param whereType
     * @param param
     * @param checkSql
     * @param args
     * @param sql
     */
    protected void getSqlWhere(String whereType, AR0030Param param,
        StringBuilder checkSql, List args, StringBuilder sql) {
        String intDepthLvlTmp;

        // The partner and subject filters are added only when a value is given, each with one bind
        // value after its placeholder.
        if (!Util.isNullOrEmpty(param.getInTRI_CODE())) {
            if (whereType.equals("zan")) {
                sql.append(" AND zan.ZAN_TRI_CODE = ? ").append("\n");
            } else if (whereType.equals("swk")) {
                sql.append(" AND jnl.SWK_TRI_CODE = ? ").append("\n");
            }
            args.add(param.getInTRI_CODE());
        }
        if (!Util.isNullOrEmpty(param.getInKMK_CODE())) {
            if (whereType.equals("zan")) {
                sql.append(" AND zan.ZAN_KMK_CODE = ? ").append("\n");
            } else if (whereType.equals("swk")) {
                sql.append(" AND jnl.SWK_KMK_CODE = ? ").append("\n");
            }
            args.add(param.getInKMK_CODE());
        }
        // getInUdrDepKbn must not be null here. "1" keeps only the selected level, and any other
        // value also takes deeper levels (>=).
        if (param.getInUdrDepKbn().equals("1")) // 配下部門区分('1' = 含まない)
        {
            sql.append(" AND dpk.DPK_LVL = ? ").append("\n");
        } else {
            sql.append(" AND dpk.DPK_LVL >= ? ").append("\n");
        }
        // The level is bound as a parameter here, while elsewhere it is also used as a column-name
        // suffix.
        args.add(param.getInDepthLvl());

        if (!Util.isNullOrEmpty(param.getInUprDepCode())) {
            // The parent department is matched on the level one above. A depth of "3" gives
            // DPK_LVL_2. getSqlGroupSelect has already required the depth to be digits by this
            // point.
            intDepthLvlTmp = String.valueOf((Integer.valueOf(param
                .getInDepthLvl()) - 1));
            sql.append(" AND dpk.DPK_LVL_").append(intDepthLvlTmp).append(" = ? ")
                .append("\n");
            args.add(param.getInUprDepCode());
        }
        // A given department code is matched on the column for the selected depth.
        if (!Util.isNullOrEmpty(param.getInDepCode())) {
            sql.append(" AND dpk.DPK_LVL_").append(getDepthLvl(param))
                .append(" = ? ").append("\n");
            args.add(param.getInDepCode());
        }

        // 部門コード空の場合、DB.自部門コードを自動ｾｯﾄ
        if (Util.isNullOrEmpty(param.getInUprDepCode())
            && Util.isNullOrEmpty(param.getInDepCode())) {
            // With no department given, the KJL_MST entry for this company, user, standard code
            // "00" and department system limits the rows. If there is no entry or no department
            // code, no department filter is added.
            KJL_MST kjlMst = getKJL_MST(param.getInCmpCode(), param
                .getInUsrCode(), KMK_TK_CODE_STANDARD, param.getInDPK_SSKCode());
            if (!Util.isNullOrEmpty(kjlMst)) {
                if (!Util.isNullOrEmpty(kjlMst.getKJL_DEP_CODE())) {
                    // The KJL level becomes the column suffix. KJL level 1 gives DPK_LVL_1 = the
                    // user's department code.
                    sql.append(" AND dpk.DPK_LVL_").append(
                        String.valueOf(kjlMst.getKJL_LVL())).append(" = ? ").append("\n");
                    args.add(kjlMst.getKJL_DEP_CODE());
                    sql.append(" ").append("\n");
                }
            }
        }

        // Only journal queries get the update-type clause, and only after all the bind-using
        // filters above, since checkSql has no placeholders.
        if (whereType.equals("swk")) {
            sql.append(checkSql).append("\n");
        }
    }

    /**
     * 仕訳登録要否の判定と更新区分条件SQLの作成
     * 
     * @param param
     * @param checkSql
     * @param vSwkFlg
     * @param dtmSimeDate
     * @return SWK_FLG
     */
    protected int getCheck(AR0030Param param, StringBuilder checkSql,
        int vSwkFlg, Date dtmSimeDate) {

        // When the close date is on or after the end date, vSwkFlg becomes 1 and doProcess skips
        // both journal inserts.
        if (dtmSimeDate.getTime() >= param.getInEndDate().getTime()) {
            vSwkFlg = 1;
        } else {
            // Only the first three characters are compared, so getInUpdKbn must have at least
            // three; a shorter value throws StringIndexOutOfBoundsException. Example: "023…"
            // limits journals to update kinds 2 and 3.
            if (param.getInUpdKbn().substring(0, 3).equals("123")) {
                checkSql.append(" AND jnl.SWK_UPD_KBN IN (1,11,12,2,3) ")
                    .append("\n");
            } else if (param.getInUpdKbn().substring(0, 3).equals("023")) {
                checkSql.append(" AND jnl.SWK_UPD_KBN\tIN (2,3) ").append("\n");
            } else if (param.getInUpdKbn().substring(0, 3).equals("100")) {
                checkSql.append(" AND jnl.SWK_UPD_KBN IN (1,11,12) ").append(
                    "\n");
            } else {
                // Any other pattern also turns journal inserts off.
                vSwkFlg = 1;
            }
        }
        // When a pattern matches, the incoming value is returned unchanged; doProcess passes 0.
        return vSwkFlg;
    }

    /**
     * S2Container から KJL_MSTDao を取得
     * 
     * @param inCmpCode 会社コード
     * @param inUsrCode ユーザーコード
     * @param kmkTkCodeStandard 管理科目種別コード
     * @param inDPK_SSKCode 部門体系コード
     * @return KJL_MSTEntity
     */
    protected KJL_MST getKJL_MST(String inCmpCode, String inUsrCode,
        String kmkTkCodeStandard, String inDPK_SSKCode) {
        // The DAO is fetched from the singleton Seasar container on every call, and getSqlWhere
        // can call this once per insert.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        KJL_MSTDao dao = (KJL_MSTDao) container.getComponent(KJL_MSTDao.class);

        return dao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(
            inCmpCode, inUsrCode, kmkTkCodeStandard, inDPK_SSKCode);
    }

    /**
     * 締切日付を取得
     * 
     * @param inCmpCode 会社コード
     * @return 締日日付
     */
    protected Date getSimeDate(String inCmpCode) {
        Date date = null;
        
        try {
            // The close date comes from BizUtil as text and is parsed into a year-month-day date.
            // A ParseException goes to ServerErrorHandler.
            date = DateUtil.toYMDDate(BizUtil.getCloseDateForAccountStage(0,inCmpCode));
        } catch (ParseException e) {
            ServerErrorHandler.handledException(e);
        }
        // Returns a java.sql.Timestamp with the same instant, which is still a Date for callers.
        return new Timestamp(date.getTime());
    }

    /**
     * 部門階層レベル(列名の接尾辞)を取得
     * 
     * @param param
     * @return 部門階層レベル
     */
    private static String getDepthLvl(AR0030Param param) {
        String lvl = param.getInDepthLvl();
        // The level is concatenated into column names rather than bound, so only all-digit strings
        // are accepted. null, "" or "2a" throw IllegalArgumentException before any SQL runs.
        if (lvl == null || !lvl.matches("[0-9]+")) {
            throw new IllegalArgumentException("inDepthLvl");
        }
        return lvl;
    }
}
