package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ClientLogger;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {
    
    /**
     * 決算書本体
     */
    protected FinancialProjectionBook book = null;

    /**
     * 船別データを会社データ(船コードなし)としてコピーするSQL。
     * @param isSum 合算かどうか
     * @param where 対象を決めるWhere句
     * @return SQL
     */
    protected String getCompanyCopySQL(boolean isSum, String where) {

        // 指定のデータをすべて「会社」にコピーする
        FPSQLCreator sql = new FPSQLCreator();
        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL ");
        sql.add(" ( ");
        sql.add("    KAI_CODE ");
        sql.add("   ,VESSEL_CODE ");
        sql.add("   ,CFP_KMK_CODE ");
        sql.add("   ,CUR_CODE ");
        sql.add("   ,CODE_1 ");
        sql.add("   ,CODE_2 ");
        sql.add("   ,NAME_1 ");
        sql.add("   ,NAME_2 ");
        sql.add("   ,NUM_1 ");
        sql.add("   ,NUM_2 ");
        sql.add("   ,DATE_1 ");
        sql.add("   ,DATE_2 ");

        // 金額
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", year - book.getStartYear());
        }
        sql.add(" ) ");
        // A NULL vessel code marks the new row as company data.
        sql.add("   SELECT dtl.KAI_CODE ");
        sql.add("         ,NULL VESSEL_CODE ");
        sql.add("         ,dtl.CFP_KMK_CODE ");
        sql.add("         ,dtl.CUR_CODE ");
        sql.add("         ,dtl.CODE_1 ");
        // 社コピー用コード
        sql.add("         ,dtl.CODE_2 || ' COPY' ");
        sql.add("         ,dtl.NAME_1 ");
        sql.add("         ,dtl.NAME_2 ");
        sql.add("         ,dtl.NUM_1 ");
        sql.add("         ,dtl.NUM_2 ");
        sql.add("         ,dtl.DATE_1 ");
        sql.add("         ,dtl.DATE_2 ");

        // 金額
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 合算の場合だけSumする
            if (isSum) {
                sql.add("         ,SUM(AMOUNT_?) ", year - book.getStartYear());
            } else {
                sql.add("         ,AMOUNT_? ", year - book.getStartYear());
            }
        }

        sql.add("   FROM   T_OW0270_TOTAL dtl ");
        // The join makes the item master's columns usable through the kmk alias in the caller's
        // where clause.
        sql.add("   INNER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = dtl.CFP_KMK_CODE ");
        // Only vessel rows are copied, so existing company rows never feed the copy.
        sql.add(" WHERE dtl.VESSEL_CODE IS NOT NULL ");
        // This is appended after the fixed condition, so the clause must start with AND or be
        // empty.
        sql.add(where);

        // 合算の場合のみ以下の追加
        if (isSum) {
            sql.add("   GROUP BY ");
            sql.add("          dtl.KAI_CODE ");
            sql.add("         ,dtl.CFP_KMK_CODE ");
            sql.add("         ,dtl.CUR_CODE ");
            sql.add("         ,dtl.CODE_1 ");
            sql.add("         ,dtl.CODE_2 ");
            sql.add("         ,dtl.NAME_1 ");
            sql.add("         ,dtl.NAME_2 ");
            sql.add("         ,dtl.NUM_1 ");
            sql.add("         ,dtl.NUM_2 ");
            sql.add("         ,dtl.DATE_1 ");
            sql.add("         ,dtl.DATE_2 ");
        }

        return sql.toSQL();
    }

    /**
     * 指定年度の金額を以降の年度へ複写
     * 
     * @param src 複写元年度
     * @param item 項目
     * @param vesselCode 船コード
     * @return 発行するSQLクリエイター
     */
    protected FPSQLCreator getNendoCopy(int src, FPItem item, String vesselCode) {
        String srcCol = "AMOUNT_" + src;

        FPSQLCreator sql = new FPSQLCreator();
        sql.add("");
        sql.add(" UPDATE T_OW0270_TOTAL dtl ");
        sql.add(new StringBuilder(" SET AMOUNT_? = ").append(srcCol).toString(), src + 1);
        for (int i = src + 2; i <= book.getYearTerm(); i++) {
            sql.add(new StringBuilder("       ,AMOUNT_? = ").append(srcCol).toString(), i);
        }
        // The update is limited to one item and one vessel, so company rows and other vessels keep
        // their amounts.
        sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", item.toString());
        sql.add(" AND   dtl.VESSEL_CODE = ? ", vesselCode);

        return sql;
    }

    /**
     * 項目に対して、ある項目を複写
     * 
     * @param src 複写元項目
     * @param target 複写先項目
     * @return 発行するSQL
     */
    protected FPSQLCreator getItemCopy(FPItem src, FPItem target) {
        // Without vessel codes, each target row takes its source from its own vessel, and the
        // update covers every vessel.
        return getItemCopy(src, target, null, null);
    }

    /**
     * 項目に対して、ある項目を複写
     * 
     * @param src 複写元項目
     * @param target 複写先項目
     * @param fromVessel 複写元船コード
     * @param toVessel 複写先船コード
     * @return 発行するSQL
     */
    protected FPSQLCreator getItemCopy(FPItem src, FPItem target, String fromVessel, String toVessel) {
        FPSQLCreator sql = new FPSQLCreator();
        sql.add("");
        // 複写先項目のAMOUNT_1に複写元項目のAMOUNT_0を加算する
        sql.add(" UPDATE T_OW0270_TOTAL dtl ");
        // The carried amount is added to the existing AMOUNT_1 rather than replacing it, so
        // running this twice adds it twice.
        sql.add(" SET AMOUNT_1 = NVL(AMOUNT_1, 0) ");

        // Null source amounts count as 0. Source rows are matched by company, CODE_1 and vessel.
        sql.add("              + (SELECT SUM(NVL(AMOUNT_0, 0)) ");
        sql.add("                 FROM   T_OW0270_TOTAL dtl2 ");
        sql.add("                 WHERE  dtl2.KAI_CODE = dtl.KAI_CODE ");
        if (!Util.isNullOrEmpty(fromVessel)) {
            sql.add("                 AND    dtl2.VESSEL_CODE =  ? ", fromVessel);
        } else {
            sql.add("                 AND    dtl2.VESSEL_CODE =  dtl.VESSEL_CODE ");
        }

        sql.add("                 AND    dtl2.CODE_1 = dtl.CODE_1 ");
        sql.add("                 AND    dtl2.CFP_KMK_CODE = ?) ", src.toString());
        sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", target.toString());

        if (!Util.isNullOrEmpty(toVessel)) {
            sql.add(" AND   dtl.VESSEL_CODE = ? ", toVessel);
        }

        return sql;
    }

    /**
     * インスタンス化のみ
     * 
     * @return FinancialProjectionBook
     */
    protected FinancialProjectionBook createBook() {
        return new FinancialProjectionBook();
    }

    /**
     * インスタンス化のみ
     * 
     * @return FinancialProjectionHeader
     */
    protected FinancialProjectionHeader createHeader() {
        return new FinancialProjectionHeader();
    }

    /**
     * インスタンス化のみ
     * 
     * @return FinancialProjectionDetail
     */
    protected FinancialProjectionDetail createDetail() {
        return new FinancialProjectionDetail();
    }

    /**
     * 非表示・合算・明細で使用するセルのタイトルを取得する<br>
     * CODE_1とNAME_1からタイトルを生成
     * 
     * @param rs ResultSet
     * @return タイトル
     * @throws Exception
     */
    public String getTitle(ResultSet rs) throws Exception {
        // An item code not known to FPItem yields an empty title.
        FPItem fp = FPItem.get(rs.getString("CFP_KMK_CODE"));
        if (fp == null) {
            return "";
        }

        int sumkbn = rs.getInt("SUM_KBN");
        String code1 = Util.avoidNullNT(rs.getString("CODE_1")); // コード
        String name1 = Util.avoidNullNT(rs.getString("NAME_1")); // 名称

        switch (fp) {
            case H1010:
            case H1020:
                // For example, NAME_1 "Loan A" and CODE_1 "01" give "Loan A(01)".
                return name1 + "(" + code1 + ")";

            default:
                if (sumkbn != SUM_KBN.SUM) {
                    // 合算の場合を除き、タイトルは名称のみ
                    return Util.avoidNull(name1);
                } else {
                    // 合算の場合は表示なし
                    return "";
                }
        }
    }

    /**
     * 明細で使用するセルのサブタイトルを取得する<br>
     * NAME_2、NUM_1、DATE_1、DATE_2からサブタイトルを生成
     * 
     * @param rs ResultSet
     * @return サブタイトル
     * @throws Exception
     */
    public String getSubTitle(ResultSet rs) throws Exception {

        FPItem fp = FPItem.get(rs.getString("CFP_KMK_CODE"));
        if (fp == null) {
            return "";
        }

        int sumkbn = rs.getInt("SUM_KBN");

        String name2 = Util.avoidNullNT(rs.getString("NAME_2"));
        BigDecimal num1 = rs.getBigDecimal("NUM_1");
        Date d1 = rs.getDate("DATE_1");
        Date d2 = rs.getDate("DATE_2");

        switch (fp) {
            case H1010:
                // NAME_2 is padded or cut to 20 bytes so that the rates line up across rows.
                return StringUtil.leftBX(StringUtil.fill(name2, 20, ' '), 20) + formatLoanRate(num1);

            case H1020:
                String name = "";
                // 名称2がJPYかどうかで表示する語を切り替える
                if ("JPY".equals(name2)) {
                    name = getWord("COW039");
                } else {
                    name = getWord("COW027");
                }
                // 左詰8バイトで表示
                String left = StringUtil.leftBX(StringUtil.fill(name, 8, ' '), 8);
                // The wording is padded or cut to 8 bytes so that the period starts in the same
                // place on every row.
                return left + "(" + DateUtil.toYMDString(d1) + "～" + DateUtil.toYMDString(d2) + ")";

            case H1030:
                return getWord("COW027");

            case H1060:
            case H1070:
                return name2;

            default:
                if (sumkbn != SUM_KBN.INPUT) {
                    // 入力項目以外は名称2を表示する
                    return name2;
                } else {
                    // 入力項目ではサブタイトル表示なし
                    return "";
                }
        }
    }

    /**
     * 利率をフォーマットする
     * 
     * @param num 利率
     * @return フォーマット後の利率
     */
    protected String formatLoanRate(BigDecimal num) {

        return NumberFormatUtil.formatNumber(num, 6) + "%";
    }

    /**
     * 借入金の接続先となる船コードカラムを取得
     * 
     * @return 借入金の接続先となる船コードカラム
     */
    protected String getLoanVesselColumn() {
        // Returns null for any vessel link other than department or management 1 to 6, so callers
        // must allow for no column.
        switch (book.getVesselLink()) {
            // department
            case Department:
                return "LMH_BMN_CODE";
            // Management
            case Management1:
                return "LMH_KNR_CODE_1";
            case Management2:
                return "LMH_KNR_CODE_2";
            case Management3:
                return "LMH_KNR_CODE_3";
            case Management4:
                return "LMH_KNR_CODE_4";
            case Management5:
                return "LMH_KNR_CODE_5";
            case Management6:
                return "LMH_KNR_CODE_6";
            default:
                return null;
        }
    }

    /**
     * 債権債務残高の接続先となる船コードカラムを取得
     * 
     * @return 債権債務残高の接続先となる船コードカラム
     */
    protected String getBalanceVesselColumn() {
        // Returns null for any vessel link other than department or management 1 to 6, so callers
        // must allow for no column.
        switch (book.getVesselLink()) {
            // department
            case Department:
                return "KRZ_DEP_CODE";
            // Management
            case Management1:
                return "KRZ_KNR_CODE_1";
            case Management2:
                return "KRZ_KNR_CODE_2";
            case Management3:
                return "KRZ_KNR_CODE_3";
            case Management4:
                return "KRZ_KNR_CODE_4";
            case Management5:
                return "KRZ_KNR_CODE_5";
            case Management6:
                return "KRZ_KNR_CODE_6";
            default:
                return null;
        }
    }

    /**
     * Executes the query. 
     * 
     * @param conn
     * @param sql the query
     * @return The count returned by the execution.
     * @throws TException
     */
    protected static int execute(Connection conn, SQLCreator sql) throws TException {
        return execute(conn, sql.toSQL());
    }

    /**
     * Executes the query. 
     * 
     * @param conn
     * @param sql the query string
     * @return The count returned by the execution.
     * @throws TException
     */
    protected static int execute(Connection conn, String sql) throws TException {
        // The row count is logged before it is returned.
        int count = DBUtil.execute(conn, sql);
        debugCount("データ件数＝" + count);
        return count;
    }

    protected static void debug(String str) {
        ClientLogger.debug("■" + str);
    }

    protected static void debugCount(String str) {
        ClientLogger.debug("    □" + str);
    }

    protected class FPSQLCreator extends SQLCreator {

        @Override
        public String toSQL() {
            return super.toSQL();
        }
    }

    /**
     * 決算書種別
     */
    public static class OUTPUT_KBN {

        /** ヘッダーデータ */
        public static int HEADER = 0;

        /** 損益計算書 */
        public static int PL = 1;

        /** 貸借対照表 */
        public static int BS = 2;

        /** キャッシュフロー */
        public static int CF = 3;
    }

    /**
     * 非表示区分
     */
    public static class HYJ_KBN {

        /** 非表示 */
        public static int HIDE = 0;

        /** 表示 */
        public static int SHOW = 1;
    }

    /**
     * 合算区分
     */
    public static class SUM_KBN {

        /** 入力項目 */
        public static int INPUT = 0;

        /** 合算 */
        public static int SUM = 1;

        /** 表示のみ */
        public static int SHOW = 2;

        /** 空白区分 */
        public static int BLANK = 3;
    }

    /**
     * 符号反転区分
     */
    public static class SIGN_KBN {

        /** 通常 */
        public static int NORMAL = 0;

        /** 反転 */
        public static int REVERSE = 1;
    }
}
