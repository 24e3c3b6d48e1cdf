package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * condition, book and conn must be set before any method runs. Every method adds rows to
 * T_OW0270_TOTAL, told apart by CFP_KMK_CODE, and later steps read rows that earlier steps wrote.
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

    /** 条件 */
    protected FinancialProjectionGetterCondition condition = null;

    /** 帳票 */
    protected FinancialProjectionBook book = null;

    /** コネクション */
    protected Connection conn = null;

    /**
     * SQL作成
     */
    protected class FPSQLCreator extends SQLCreator {

        @Override
        public String toSQL() {
            return super.toSQL();
        }
    }

    /**
     * ヘッダーOff-Hire情報の作成
     * 
     * @throws Exception
     */
    protected void makeHeaderOffHireDetails() throws Exception {
        debug("ヘッダーOff-Hire情報の作成");

        FPSQLCreator sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // Amount columns are named by offset from the start year, for example start year + 2
            // gives AMOUNT_2. The SELECT must list the same years in the same order, because the
            // insert is by position and its aliases are ignored.
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        sql.add(" SELECT t.KAI_CODE "); // 会社コード
        sql.add("       ,t.VESSEL_CODE "); // 船舶コード
        sql.add("       ,kmk.CFP_KMK_CODE "); // 項目コード
        sql.add("       ,kmk.KOK_NAME "); // 項目名称 OW_KMK_MST
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 金額m
            sql.add(" ,CASE WHEN t.VESSEL_CODE IS NULL ");
            sql.add("       THEN NULL ");
            // Off-hire counts in full for years before the sale year or for unsold vessels. In the
            // sale year only months up to SELL_TUKIDO count, and later years count 0. A vessel
            // with no estimate rows sums to 0.
            sql.add("       ELSE SUM(CASE WHEN hdr.EST_YEAR > t.SELL_NENDO THEN 0 ");
            sql.add("                     WHEN hdr.EST_YEAR = t.SELL_NENDO AND hdr.EST_YEAR = ? THEN 0 ", year);
            for (int month = 1; month <= 12; month++) {
                sql.add("  + (CASE WHEN ? <= t.SELL_TUKIDO ", month); // 売却月以前の月のみ
                sql.add("          THEN hdr.OFF_HIRE_? ", month); // OFF_HIRE_Mo
                sql.add("          ELSE 0 END) ");
            }
            sql.add("                     WHEN (hdr.EST_YEAR < t.SELL_NENDO ");
            sql.add("                       OR  t.SELL_NENDO IS NULL) ");
            sql.add("                       AND hdr.EST_YEAR = ? THEN ", year); // 年度
            sql.add("                 hdr.OFF_HIRE_1 + hdr.OFF_HIRE_2 + hdr.OFF_HIRE_3 + ");
            sql.add("                 hdr.OFF_HIRE_4 + hdr.OFF_HIRE_5 + hdr.OFF_HIRE_6 + ");
            sql.add("                 hdr.OFF_HIRE_7 + hdr.OFF_HIRE_8 + hdr.OFF_HIRE_9 + ");
            sql.add("                 hdr.OFF_HIRE_10 + hdr.OFF_HIRE_11 + hdr.OFF_HIRE_12 ");
            sql.add("                ELSE 0 END) ");
            sql.add("  END " + "AS OFF_HIRE_" + year); // 金額m（年度）
        }
        sql.add(" FROM   T_OW0270_HDR t "); // ヘッダー情報
        // The join condition is a constant, so without an H1040 master entry nothing is inserted.
        sql.add(" INNER  JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.H1040.toString());
        sql.add(" LEFT JOIN OW_SHIP_ESTIMATE_HDR hdr ON  t.KAI_CODE = hdr.KAI_CODE "); // 船舶別Off-Hire情報
        sql.add("                                    AND t.VESSEL_CODE = hdr.VESSEL_CODE ");
        sql.add(" WHERE  1 = 1 ");
        sql.add(" AND    t.VESSEL_CODE IS NOT NULL "); // マルチ以外
        sql.add(" GROUP BY t.KAI_CODE "); // 会社コード
        sql.add("         ,t.VESSEL_CODE "); // 船舶コード
        sql.add("         ,kmk.CFP_KMK_CODE "); // 項目コード
        sql.add("         ,kmk.KOK_NAME "); // 項目名称
        execute(conn, sql);
    }

    /**
     * ヘッダー稼働日数情報の作成
     * 
     * @throws Exception
     */
    protected void makeHeaderYearDaysDetails() throws Exception {
        debug("ヘッダー契約傭船料情報による本稼動日数の作成");

        // 契約のある部分作成
        FPSQLCreator sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,CODE_1 "); // コード1
        sql.add("   ,NAME_1 "); // 名称1
        sql.add("   ,CUR_CODE "); // 通貨コード
        sql.add("   ,DATE_1 "); // 契約の開始日
        sql.add("   ,DATE_2 "); // 契約の終了日
        sql.add("   ,NUM_1 "); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        sql.add(" SELECT hdr.KAI_CODE "); // 会社コード
        sql.add("       ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("       ,? ", FPItem.H1051.toString()); // 本稼動日数
        sql.add("       ,hire.CODE_1 "); // コード1
        sql.add("       ,? ", getWord("COW107")); // 名称1
        sql.add("       ,NVL(hire.CUR_CODE, hdr.CUR_CODE) "); // 通貨コード
        sql.add("       ,NVL(hire.DATE_1, ");
        sql.add("            PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?)    ) AS DATE_1", book.getStartYear()); // 契約の開始日
        sql.add("       ,NVL(hire.DATE_2, ");
        sql.add("            PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) - 1) AS DATE_2 ", book.getEndYear() + 1); // 契約の終了日
        sql.add("       ,hire.NUM_1 "); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            // 金額m
            sql.add(" ,GREATEST(");
            // Days in a year are counted inclusively: the earliest of sale date, day before next
            // year's start and contract end, minus the latest of delivery date, this year's start
            // and contract start, plus 1, and never below 0. Example: from day 11 to day 100 gives
            // 90.
            sql.add("        LEAST(NVL(hdr.SELL_SHIP_YM, TRUNC(hire.DATE_2,'dd')) "); // 売却日
            sql.add("             ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) - 1 ", year + 1); // 来年の起算日 - 1
            sql.add("             ,TRUNC(hire.DATE_2,'dd')) "); // 契約の終了日
            sql.add("      - GREATEST(NVL(hdr.DELIVERY_DATE, TRUNC(hire.DATE_1,'dd')) "); // 引渡日
            sql.add("                ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) ", year); // 今年の起算日
            sql.add("                ,TRUNC(hire.DATE_1, 'dd')) "); // 契約の開始日
            sql.add("      + 1 ");
            sql.add("       ,0) ");
        }
        sql.add(" FROM   T_OW0270_HDR hdr "); // ヘッダー情報
        // The LEFT JOIN keeps a vessel without H1020 hire rows as a single row. Its dates default
        // to the whole range, and its yearly amounts come out NULL because hire.DATE_2 is NULL.
        sql.add(" LEFT JOIN T_OW0270_TOTAL hire ON  hire.KAI_CODE = hdr.KAI_CODE ");
        sql.add("                               AND hire.VESSEL_CODE = hdr.VESSEL_CODE ");
        sql.add("                               AND hire.CFP_KMK_CODE = ? ", FPItem.H1020.toString()); // 傭船料
        sql.add(" WHERE  hdr.VESSEL_CODE IS NOT NULL "); // マルチ以外
        sql.add(" ORDER BY hdr.KAI_CODE "); // 会社コード
        sql.add("         ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("         ,hire.CODE_1 "); // コード1
        sql.add("         ,hire.NUM_1 "); // 行KEY

        execute(conn, sql);

        debug("ヘッダー契約傭船料情報による契約無し部分の予測本稼動日数の作成");

        sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        sql.add("   ,DATE_1 "); // 開始日
        sql.add("   ,DATE_2 "); // 終了日
        sql.add("   ,NUM_1 "); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        sql.add("   SELECT hdr.KAI_CODE "); // 会社コード
        sql.add("         ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("         ,? CFP_KMK_CODE ", FPItem.H1051.toString()); // 本稼動日数
        sql.add("         ,? NAME_1 ", getWord("COW108")); // 名称1
        sql.add("         ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?)     AS DATE_1 ", book.getStartYear()); // 開始日(当年の起算日)
        sql.add("         ,PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) - 1 AS DATE_2 ", book.getEndYear() + 1); // 終了日(来年の起算日 - 1)
        // This fixed row key gives the no-contract row a NUM_1 of its own, apart from the contract
        // rows' keys, for the per-row UPDATE below.
        sql.add("         ,? ", 1000001); // 行KEY
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            // 金額m
            String kisyu = "PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, " + year + ")";
            // A NULL SELL_NENDO matches neither WHEN, so unsold vessels take the full year in the
            // ELSE branch. Years after the sale year get 0.
            sql.add("         ,CASE WHEN ? > hdr.SELL_NENDO THEN 0 ", year); // ヘッダー情報.売却年度
            sql.add("               WHEN ? = hdr.SELL_NENDO THEN ", year); // ヘッダー情報.売却年度
            sql.add("           GREATEST(");
            sql.add("                    hdr.SELL_SHIP_YM "); // 売却日
            sql.add("                  - GREATEST(NVL(hdr.DELIVERY_DATE, " + kisyu + ") "); // 引渡日
            sql.add("                            ," + kisyu + ") "); // 今年の起算日
            // Remaining days equal the days from the later of delivery and year start up to the
            // sale date or next year's start, minus the contract days already inserted, floored at
            // 0. Example: 365 minus 200 gives 165.
            sql.add("                  - SUM(NVL(AMOUNT_?, 0)) ", year - book.getStartYear()); // 契約分の本稼動日数
            sql.add("                   ,0) ");
            sql.add("               ELSE ");
            sql.add("           GREATEST(");
            sql.add("                    PKG_CMP_MST.getKisyuDate(hdr.KAI_CODE, ?) ", year + 1); // 来年の起算日
            sql.add("                  - GREATEST(NVL(hdr.DELIVERY_DATE, " + kisyu + ") "); // 引渡日
            sql.add("                            ," + kisyu + ") "); // 今年の起算日
            sql.add("                  - SUM(NVL(AMOUNT_?, 0)) ", year - book.getStartYear()); // 契約分の本稼動日数
            sql.add("                   ,0) ");
            sql.add("          END ");
        }
        sql.add("   FROM   T_OW0270_TOTAL dtl "); // 合計一時テーブル
        sql.add("   INNER JOIN T_OW0270_HDR hdr ON  dtl.KAI_CODE = hdr.KAI_CODE ");
        sql.add("                              AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");
        sql.add("   WHERE dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
        sql.add("   GROUP BY hdr.KAI_CODE "); // 会社コード
        sql.add("           ,hdr.VESSEL_CODE "); // 船舶コード
        sql.add("           ,hdr.SELL_NENDO "); // 売却年度
        sql.add("           ,hdr.SELL_SHIP_YM "); // 売却月日
        sql.add("           ,hdr.DELIVERY_DATE "); // 引渡完了日

        execute(conn, sql);

        debug("ヘッダー本稼動日数の一番若い日数からOff-Hire日数を減らす");

        sql = new FPSQLCreator();
        sql.add("");
        sql.add(" SELECT ");
        sql.add("        KAI_CODE "); // 会社コード
        sql.add("       ,VESSEL_CODE "); // 船舶コード
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            String col = "AMOUNT_" + (year - book.getStartYear());
            sql.add("       ,NVL(offhire." + col + ", 0) AS " + col);// 金額m
        }
        sql.add(" FROM   T_OW0270_TOTAL offhire ");
        sql.add(" WHERE  offhire.CFP_KMK_CODE = ? ", FPItem.H1040.toString());
        sql.add(" ORDER BY  offhire.KAI_CODE ");
        sql.add("          ,offhire.VESSEL_CODE ");

        Statement statement = DBUtil.getStatement(conn);

        ResultSet rs = DBUtil.select(statement, sql);

        // Each vessel's off-hire days are taken from its H1051 rows in the order the sub-select
        // returns them. This needs the H1040 rows from makeHeaderOffHireDetails and the second
        // H1051 insert above to exist already.
        while (rs.next()) {
            List<BigDecimal> offHireList = mappingDaysList(rs);
            sql = new FPSQLCreator();
            sql.add(" SELECT *  ");
            sql.add(" FROM  T_OW0270_TOTAL dtl");
            sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
            sql.add(" AND   dtl.KAI_CODE = ? ", rs.getString("KAI_CODE"));
            sql.add(" AND   dtl.VESSEL_CODE = ? ", rs.getString("VESSEL_CODE"));
            Statement stSub = DBUtil.getStatement(conn);
            ResultSet rsSub = DBUtil.select(stSub, sql);
            while (rsSub.next()) {
                int rownum = rsSub.getInt("NUM_1");
                List<BigDecimal> daysList1 = mappingDaysList(rsSub);
                // mergeDays overwrites its second list in place, so this copy keeps the row's days
                // before the off-hire is taken off. The remaining off-hire is then the old
                // off-hire minus those original days, floored at 0. Example: off-hire 30 against a
                // row with 20 days leaves the row at 0 and 10 still to take; a next row of 100
                // becomes 90 and nothing is left.
                List<BigDecimal> daysList2 = new ArrayList<BigDecimal>(daysList1);

                daysList1 = mergeDays(offHireList, daysList1);
                offHireList = mergeDays(daysList2, offHireList);

                sql = new FPSQLCreator();
                sql.add("");
                sql.add(" UPDATE T_OW0270_TOTAL dtl ");
                // List index i maps to AMOUNT_(i+1), because the days lists start at start year +
                // 1. With an end year of at most start year + 1 the list is empty and get(0)
                // throws.
                sql.add(" SET dtl.AMOUNT_1 = ? ", daysList1.get(0));
                for (int year = book.getStartYear() + 2; year < book.getEndYear(); year++) {
                    String col = "AMOUNT_" + (year - book.getStartYear());
                    sql.add("    ,dtl." + col + " = ? ", daysList1.get(year - book.getStartYear() - 1));
                }
                sql.add(" WHERE dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
                sql.add(" AND   dtl.KAI_CODE = ? ", rs.getString("KAI_CODE"));
                sql.add(" AND   dtl.VESSEL_CODE = ? ", rs.getString("VESSEL_CODE"));
                sql.add(" AND   dtl.VESSEL_CODE IS NOT NULL "); // マルチ以外
                sql.add(" AND   dtl.NUM_1 = ? ", rownum);

                execute(conn, sql);

                // Once no off-hire is left, later rows of this vessel are left unchanged. rsSub is
                // still closed below.
                if (isAllZero(offHireList)) {
                    break;
                }
            }
            DBUtil.close(rsSub);
            DBUtil.close(stSub);
        }

        DBUtil.close(rs);
        DBUtil.close(statement);

        debug("ヘッダー稼働日数情報の作成");

        sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");

        // 本稼動日数の合計（年間日数を上限とする）
        sql.add("   SELECT KAI_CODE "); // 会社コード
        sql.add("         ,VESSEL_CODE "); // 船舶コード
        sql.add("         ,? CFP_KMK_CODE ", FPItem.H1050.toString()); // 項目コード
        sql.add("         ,kmk.CFP_KMK_NAME AS NAME_1 "); // 名称1

        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 金額m
            int nendo = year - book.getStartYear();
            // Each year's total is capped at the number of days between this year's start and next
            // year's start. Example: rows summing to 370 in a 365-day year give 365. No H1051 row
            // fills AMOUNT_0, so it totals 0.
            sql.add("         ,LEAST(SUM(NVL(dtl.AMOUNT_?, 0)) ", nendo);
            sql.add("                   ,");
            sql.add("          PKG_CMP_MST.getKisyuDate(dtl.KAI_CODE, ?)  ", year + 1); // 来年の起算日
            sql.add("        - PKG_CMP_MST.getKisyuDate(dtl.KAI_CODE, ?)) ", year); // 今年の起算日
        }
        sql.add("   FROM   T_OW0270_TOTAL dtl ");
        // With a LEFT JOIN the total is still inserted when the master has no H1050 entry, with a
        // NULL name.
        sql.add("   LEFT JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = ? ", FPItem.H1050.toString());
        sql.add("   WHERE  dtl.CFP_KMK_CODE = ? ", FPItem.H1051.toString());
        sql.add("   GROUP BY KAI_CODE "); // 会社コード
        sql.add("           ,VESSEL_CODE "); // 船舶コード
        sql.add("           ,kmk.CFP_KMK_NAME "); // 名称1
        execute(conn, sql);
    }

    /**
     * listに変更
     * 
     * @param rs
     * @return list
     * @throws Exception
     */
    protected List<BigDecimal> mappingDaysList(ResultSet rs) throws Exception {
        List<BigDecimal> list = new ArrayList<BigDecimal>();
        // Covers start year + 1 to end year - 1, so element 0 holds AMOUNT_1.
        for (int year = book.getStartYear() + 1; year < book.getEndYear(); year++) {
            list.add(DecimalUtil.avoidNull(rs.getBigDecimal("AMOUNT_" + (year - book.getStartYear()))));
        }
        return list;
    }

    /**
     * toの各要素からfromの同じ位置の要素を減らす（0未満は0）
     * 
     * @param from
     * @param to
     * @return to
     */
    protected List<BigDecimal> mergeDays(List<BigDecimal> from, List<BigDecimal> to) {
        // to must be at least as long as from. Results below 0 are clamped to 0.
        for (int i = 0; i < from.size(); i++) {
            BigDecimal num = to.get(i).subtract(from.get(i));
            if (num.compareTo(BigDecimal.ZERO) == -1) {
                num = BigDecimal.ZERO;
            }
            to.set(i, num);
        }
        return to;
    }

    /**
     * @param list
     * @return true or false
     */
    protected boolean isAllZero(List<BigDecimal> list) {
        // Null counts as zero, so an empty list or one with only nulls gives true.
        for (BigDecimal num : list) {
            if (DecimalUtil.isNullOrZero(num)) continue;
            return false;
        }
        return true;
    }

    /**
     * 販管費（１隻＠）円情報の作成
     * 
     * @throws Exception
     */
    protected void makeHeaderJPYFeeDetails() throws Exception {

        String cfpItemCode = FPItem.H1060.toString();

        debug("ヘッダー販管費（１隻＠）円情報の作成");

        FPSQLCreator sql = new FPSQLCreator();

        sql.add("");
        sql.add(" INSERT INTO T_OW0270_TOTAL "); // 合計一時テーブル
        sql.add(" ( ");
        sql.add("    KAI_CODE "); // 会社コード
        sql.add("   ,VESSEL_CODE "); // 船舶コード
        sql.add("   ,CFP_KMK_CODE "); // 項目コード
        sql.add("   ,NAME_1 "); // 名称1
        sql.add("   ,NAME_2 "); // 名称2（通貨コード）
        sql.add("   ,CUR_CODE "); // 通貨コード
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,AMOUNT_? ", (year - book.getStartYear())); // 金額m
        }
        sql.add(" ) ");
        sql.add(" SELECT t.KAI_CODE "); // 会社コード
        sql.add("       ,t.VESSEL_CODE "); // 船舶コード
        sql.add("       ,kmk.CFP_KMK_CODE ");
        sql.add("       ,kmk.KOK_NAME "); // 項目名称 OW_KMK_MST
        sql.add("       ,'JPY' AS NAME_2 "); // 名称2（通貨コード）
        sql.add("       ,'JPY' AS CUR_CODE ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // 金額m
            sql.add("       ,SUM(CASE WHEN sell.NENDO = ? THEN sell.AMOUNT_JPY ELSE 0 END) AS AMOUNT_" + year, year);// 年度
        }
        // There is no join condition between sell and t, so every vessel gets the same yearly
        // total of all cost rows for the book's version. If that version has no cost rows, nothing
        // is inserted.
        sql.add(" FROM   OW_SELL_COST_MST sell ");
        sql.add("       ,T_OW0270_HDR t "); // ヘッダー情報
        sql.add("       ,OW_KMK_MST kmk ");
        sql.add(" WHERE  kmk.CFP_KMK_CODE = ? ", cfpItemCode);
        sql.add(" AND    sell.VERSION_CODE = ? ", book.getVersionCode());
        // At levels other than VESSEL, header rows without a vessel code get a row too.
        if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
            sql.add(" AND    t.VESSEL_CODE IS NOT NULL "); // マルチ以外
        }
        sql.add(" GROUP BY t.KAI_CODE "); // 会社コード
        sql.add("         ,t.VESSEL_CODE "); // 船舶コード
        sql.add("         ,kmk.CFP_KMK_CODE "); // 項目コード
        sql.add("         ,kmk.KOK_NAME "); // 項目名称

        execute(conn, sql);
    }

}
