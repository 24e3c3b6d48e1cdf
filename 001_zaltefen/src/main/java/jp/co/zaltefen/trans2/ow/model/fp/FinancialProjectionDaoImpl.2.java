package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * OW内部統制台帳 DAO Impl.
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

    /** 100万 */
    protected static final BigDecimal MILLION = new BigDecimal("1000000");

    /** 1000 千 */
    protected static final BigDecimal THOUSAND = new BigDecimal("1000");

    /** 条件のインスタンス */
    protected FinancialProjectionGetterCondition condition = null;

    /** 読込みデータへのアクセス用のインスタンス */
    protected FinancialProjectionBook book = null;

    /** 接続情報 */
    protected Connection conn = null;

    /** FPItemの分岐用テーブル */
    private static int[] $SWITCH_TABLE$jp$co$ais$trans2$ow$define$FPItem;

    /** AmountUnitの分岐用テーブル */
    private static int[] $SWITCH_TABLE$jp$co$ais$trans2$ow$define$AmountUnit;

    /**
     * SQL
     */
    protected class FPSQLCreator extends SQLCreator {

        @Override
        public String toSQL() {
            return super.toSQL();
        }
    }

    /**
     * 出力区分
     */
    public static class OUTPUT_KBN {
        /** ヘッダ */
        public static int HEADER = 0;
        /** 損益計算書 */
        public static int PL = 1;
        /** 貸借対照表 */
        public static int BS = 2;
        /** Cash flow */
        public static int CF = 3;
    }

    /**
     * 集計区分
     */
    public static class SUM_KBN {
        /** 入力 */
        public static int INPUT = 0;
        /** 集計 */
        public static int SUM = 1;
        /** 表示 */
        public static int SHOW = 2;
        /** 空白 */
        public static int BLANK = 3;
    }

    /**
     * データ準備
     * 
     * @throws Exception 
     */
    protected void setupBookData() throws Exception {
        // The final query is driven by T_OW0270_HDR, so OTHER totals with no header row would
        // never reach the book. This insert must run before that query.
        debug("最終取得前-OTHER部分の(集計)があれば、ヘッダー登録");
        FPSQLCreator sql = new FPSQLCreator();
        sql.add("");
        sql.add(" INSERT INTO T_OW0270_HDR ");
        sql.add("   (KAI_CODE ");
        sql.add("   ,KAI_NAME ");
        sql.add("   ,VESSEL_CODE ");
        sql.add("   ,VESSEL_NAME ");
        sql.add("   ,CUR_CODE ");
        sql.add("   ,DEC_KETA ");
        sql.add("   ,CMP_KISYU ");
        sql.add("   ) ");
        sql.add(" SELECT ");
        sql.add("    dtl.KAI_CODE ");
        sql.add("   ,env.KAI_NAME ");
        sql.add("   ,'OTHER' VESSEL_CODE ");
        sql.add("   ,'OTHER' VESSEL_NAME ");
        sql.add("   ,dtl.CUR_CODE ");
        sql.add("   ,cur.DEC_KETA ");
        sql.add("   ,cmp.CMP_KISYU ");
        sql.add(" FROM  T_OW0270_TOTAL dtl ");
        sql.add(" INNER JOIN ENV_MST env ON env.KAI_CODE = dtl.KAI_CODE ");
        sql.add(" INNER JOIN CMP_MST cmp ON cmp.KAI_CODE = dtl.KAI_CODE ");
        sql.add(" LEFT JOIN CUR_MST cur ON  cur.KAI_CODE = cmp.KAI_CODE ");
        sql.add("                       AND cur.CUR_CODE = cmp.CUR_CODE ");
        sql.add(" WHERE dtl.VESSEL_CODE = 'OTHER' ");
        // NOT EXISTS stops a second OTHER header for the same company when this runs again over
        // the same work tables.
        sql.add(" AND   NOT EXISTS (SELECT 1 FROM T_OW0270_HDR hdr WHERE hdr.KAI_CODE = dtl.KAI_CODE AND hdr.VESSEL_CODE = 'OTHER') ");
        sql.add(" GROUP BY ");
        sql.add("    dtl.KAI_CODE ");
        sql.add("   ,env.KAI_NAME ");
        sql.add("   ,dtl.CUR_CODE ");
        sql.add("   ,cur.DEC_KETA ");
        sql.add("   ,cmp.CMP_KISYU ");
        sql.add(" HAVING ");
        // A company's OTHER header is kept only if some amount is non-zero. LEAST(0, ...) goes
        // negative when any year is negative, and GREATEST goes positive when any is positive. For
        // example, amounts 0 and -3 give -3, so the header is kept; all zero or null amounts give
        // 0 from both, so it is dropped.
        sql.add("    MIN(LEAST(0 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // The column suffix is the offset from the start year. With start year 2020, year 2022
            // reads AMOUNT_2.
            sql.add("   ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
        }
        sql.add("         )) <> 0 ");
        sql.add(" OR MAX(GREATEST(0 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("   ,NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
        }
        sql.add("          )) <> 0 ");
        execute(conn, sql);

        debug("最終取得-SQL");
        sql = new FPSQLCreator();
        sql.add("");
        sql.add(" SELECT hdr.KAI_CODE ");
        sql.add("       ,hdr.KAI_NAME ");
        sql.add("       ,hdr.VESSEL_CODE ");
        sql.add("       ,hdr.VESSEL_NAME ");
        sql.add("       ,hdr.SHIP_TYPE ");
        sql.add("       ,hdr.SHIP_TYPE_NAME ");
        sql.add("       ,hdr.DELIVERY_DATE ");
        sql.add("       ,hdr.CUR_CODE AS KEY_CUR_CODE ");
        sql.add("       ,hdr.DEC_KETA AS KEY_DEC_KETA ");
        sql.add("       ,hdr.CMP_KISYU ");
        sql.add("       ,hdr.CFP_KMK_CODE ");
        sql.add("       ,hdr.OUTPUT_KBN ");
        sql.add("       ,hdr.SUM_KBN ");
        sql.add("       ,hdr.CFP_KBN ");
        sql.add("       ,hdr.HYJ_KBN ");
        sql.add("       ,hdr.ODR ");
        sql.add("       ,hdr.SIGN_KBN ");
        // Sort order puts real vessels first, then OTHER, and the company-level sheet (null
        // vessel) last.
        sql.add("       ,CASE WHEN hdr.VESSEL_CODE IS NULL THEN 3 ");
        sql.add("             WHEN hdr.VESSEL_CODE = 'OTHER' THEN 2 ");
        sql.add("             ELSE 1 END VESSEL_ODR ");
        sql.add("       ,dtl.CUR_CODE ");
        sql.add("       ,cur.DEC_KETA ");
        sql.add("       ,dtl.CODE_1 ");
        sql.add("       ,dtl.CODE_2 ");
        sql.add("       ,dtl.NAME_1 ");
        sql.add("       ,dtl.NAME_2 ");
        sql.add("       ,dtl.NUM_1 ");
        sql.add("       ,dtl.NUM_2 ");
        sql.add("       ,dtl.DATE_1 ");
        sql.add("       ,dtl.DATE_2 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            // A non-zero SIGN_KBN reverses the sign of the amount; a null SIGN_KBN counts as 0, so
            // no reversal.
            sql.add("       ,CASE WHEN NVL(hdr.SIGN_KBN, 0) = 0 THEN 1 ELSE -1 END ");
            sql.add("       * NVL(dtl.AMOUNT_?, 0) ", year - book.getStartYear());
            sql.add("       AS AMOUNT_? ", year - book.getStartYear());
        }
        sql.add(" FROM   (SELECT hdr.KAI_CODE ");
        sql.add("               ,hdr.KAI_NAME ");
        sql.add("               ,hdr.VESSEL_CODE ");
        sql.add("               ,hdr.VESSEL_NAME ");
        sql.add("               ,hdr.SHIP_TYPE ");
        sql.add("               ,hdr.SHIP_TYPE_NAME ");
        sql.add("               ,hdr.DELIVERY_DATE ");
        sql.add("               ,hdr.CUR_CODE ");
        sql.add("               ,hdr.DEC_KETA ");
        sql.add("               ,hdr.CMP_KISYU ");
        sql.add("               ,kmk.CFP_KMK_CODE ");
        sql.add("               ,kmk.OUTPUT_KBN ");
        sql.add("               ,kmk.SUM_KBN ");
        sql.add("               ,kmk.CFP_KBN ");
        sql.add("               ,kmk.HYJ_KBN ");
        sql.add("               ,kmk.ODR ");
        sql.add("               ,kmk.SIGN_KBN ");
        sql.add("         FROM   T_OW0270_HDR hdr ");
        // The cross join with OW_KMK_MST gives every header every item. The left join then
        // attaches amounts where they exist.
        sql.add("               ,OW_KMK_MST   kmk) hdr ");
        sql.add(" LEFT   JOIN T_OW0270_TOTAL dtl ON  dtl.CFP_KMK_CODE = hdr.CFP_KMK_CODE ");
        sql.add("                                AND dtl.KAI_CODE = hdr.KAI_CODE ");
        // NVL to a blank lets company-level rows, where the vessel code is null, match each other.
        // A plain null = null comparison never joins.
        sql.add("                                AND NVL(dtl.VESSEL_CODE, ' ') = NVL(hdr.VESSEL_CODE, ' ') ");
        sql.add(" LEFT   JOIN CUR_MST cur ON  cur.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                         AND cur.CUR_CODE = dtl.CUR_CODE ");
        // CFP_KBN 1 is used for direct cash flow and 2 otherwise. Items with a null CFP_KBN appear
        // in both.
        sql.add(" WHERE  (hdr.CFP_KBN = ? OR hdr.CFP_KBN IS NULL) ", (book.isDirectCashflow() ? 1 : 2));
        // In the first branch OUTPUT_KBN is always 0, so only header items that have a detail row
        // survive. In the second branch every statement item is listed, even with no detail.
        sql.add(" AND    (hdr.OUTPUT_KBN <> ? OR dtl.CFP_KMK_CODE IS NOT NULL) ", OUTPUT_KBN.HEADER);
        sql.add(" AND    hdr.HYJ_KBN = 1 ");
        sql.add(" AND    hdr.OUTPUT_KBN = 0 ");
        // Any other display level adds no filter, so both company and vessel sheets are returned.
        if (condition.getDisplayLevel() == DisplayLevel.COMPANY) {
            sql.add(" AND    hdr.VESSEL_CODE IS NULL ");
        } else if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
            sql.add(" AND    hdr.VESSEL_CODE IS NOT NULL ");
        }
        // The first branch returns header items row by row with their codes, numbers and dates.
        // The second sums statement items per name.
        sql.add("UNION ALL");
        sql.add(" SELECT hdr.KAI_CODE ");
        sql.add("       ,hdr.KAI_NAME ");
        sql.add("       ,hdr.VESSEL_CODE ");
        sql.add("       ,hdr.VESSEL_NAME ");
        sql.add("       ,hdr.SHIP_TYPE ");
        sql.add("       ,hdr.SHIP_TYPE_NAME ");
        sql.add("       ,hdr.DELIVERY_DATE ");
        sql.add("       ,hdr.CUR_CODE AS KEY_CUR_CODE ");
        sql.add("       ,hdr.DEC_KETA AS KEY_DEC_KETA ");
        sql.add("       ,hdr.CMP_KISYU ");
        sql.add("       ,hdr.CFP_KMK_CODE ");
        sql.add("       ,hdr.OUTPUT_KBN ");
        sql.add("       ,hdr.SUM_KBN ");
        sql.add("       ,hdr.CFP_KBN ");
        sql.add("       ,hdr.HYJ_KBN ");
        sql.add("       ,hdr.ODR ");
        sql.add("       ,hdr.SIGN_KBN ");
        sql.add("       ,CASE WHEN hdr.VESSEL_CODE IS NULL THEN 3 ");
        sql.add("             WHEN hdr.VESSEL_CODE = 'OTHER' THEN 2 ");
        sql.add("             ELSE 1 END VESSEL_ODR ");
        sql.add("       ,dtl.CUR_CODE ");
        sql.add("       ,cur.DEC_KETA ");
        // These NULL placeholders keep the column count and order equal to the first branch, as
        // UNION ALL requires.
        sql.add("       ,NULL CODE_1 ");
        sql.add("       ,NULL CODE_2 ");
        sql.add("       ,dtl.NAME_1 ");
        sql.add("       ,dtl.NAME_2 ");
        sql.add("       ,NULL NUM_1 ");
        sql.add("       ,NULL NUM_2 ");
        sql.add("       ,NULL DATE_1 ");
        sql.add("       ,NULL DATE_2 ");
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            sql.add("       ,CASE WHEN NVL(hdr.SIGN_KBN, 0) = 0 THEN 1 ELSE -1 END ");
            sql.add("       * SUM(NVL(dtl.AMOUNT_?, 0)) ", year - book.getStartYear());
            sql.add("       AS AMOUNT_? ", year - book.getStartYear());
        }
        sql.add(" FROM   (SELECT hdr.KAI_CODE ");
        sql.add("               ,hdr.KAI_NAME ");
        sql.add("               ,hdr.VESSEL_CODE ");
        sql.add("               ,hdr.VESSEL_NAME ");
        sql.add("               ,hdr.SHIP_TYPE ");
        sql.add("               ,hdr.SHIP_TYPE_NAME ");
        sql.add("               ,hdr.DELIVERY_DATE ");
        sql.add("               ,hdr.CUR_CODE ");
        sql.add("               ,hdr.DEC_KETA ");
        sql.add("               ,hdr.CMP_KISYU ");
        sql.add("               ,kmk.CFP_KMK_CODE ");
        sql.add("               ,kmk.OUTPUT_KBN ");
        sql.add("               ,kmk.SUM_KBN ");
        sql.add("               ,kmk.CFP_KBN ");
        sql.add("               ,kmk.HYJ_KBN ");
        sql.add("               ,kmk.ODR ");
        sql.add("               ,kmk.SIGN_KBN ");
        sql.add("         FROM   T_OW0270_HDR hdr ");
        sql.add("               ,OW_KMK_MST   kmk) hdr ");
        sql.add(" LEFT   JOIN T_OW0270_TOTAL dtl ON  dtl.CFP_KMK_CODE = hdr.CFP_KMK_CODE ");
        sql.add("                                AND dtl.KAI_CODE = hdr.KAI_CODE ");
        sql.add("                                AND NVL(dtl.VESSEL_CODE, ' ') = NVL(hdr.VESSEL_CODE, ' ') ");
        sql.add(" LEFT   JOIN CUR_MST cur ON  cur.KAI_CODE = dtl.KAI_CODE ");
        sql.add("                         AND cur.CUR_CODE = dtl.CUR_CODE ");
        sql.add(" WHERE  (hdr.CFP_KBN = ? OR hdr.CFP_KBN IS NULL) ", (book.isDirectCashflow() ? 1 : 2));
        sql.add(" AND    (hdr.OUTPUT_KBN <> ? OR dtl.CFP_KMK_CODE IS NOT NULL) ", OUTPUT_KBN.HEADER);
        sql.add(" AND    hdr.HYJ_KBN = 1 ");
        sql.add(" AND    hdr.OUTPUT_KBN <> 0 ");
        if (condition.getDisplayLevel() == DisplayLevel.COMPANY) {
            sql.add(" AND    hdr.VESSEL_CODE IS NULL ");
        } else if (condition.getDisplayLevel() == DisplayLevel.VESSEL) {
            sql.add(" AND    hdr.VESSEL_CODE IS NOT NULL ");
        }
        sql.add(" GROUP BY ");
        sql.add("        hdr.KAI_CODE ");
        sql.add("       ,hdr.KAI_NAME ");
        sql.add("       ,hdr.VESSEL_CODE ");
        sql.add("       ,hdr.VESSEL_NAME ");
        sql.add("       ,hdr.SHIP_TYPE ");
        sql.add("       ,hdr.SHIP_TYPE_NAME ");
        sql.add("       ,hdr.DELIVERY_DATE ");
        sql.add("       ,hdr.CUR_CODE ");
        sql.add("       ,hdr.DEC_KETA ");
        sql.add("       ,hdr.CMP_KISYU ");
        sql.add("       ,hdr.CFP_KMK_CODE ");
        sql.add("       ,hdr.OUTPUT_KBN ");
        sql.add("       ,hdr.SUM_KBN ");
        sql.add("       ,hdr.CFP_KBN ");
        sql.add("       ,hdr.HYJ_KBN ");
        sql.add("       ,hdr.ODR ");
        sql.add("       ,hdr.SIGN_KBN ");
        sql.add("       ,dtl.CUR_CODE ");
        sql.add("       ,cur.DEC_KETA ");
        sql.add("       ,dtl.NAME_1 ");
        sql.add("       ,dtl.NAME_2 ");
        // This ORDER BY applies to the whole union, not just the second branch.
        sql.add(" ORDER  BY KAI_CODE ");
        sql.add("          ,VESSEL_ODR ");
        sql.add("          ,VESSEL_CODE ");
        sql.add("          ,ODR ");
        sql.add("          ,CODE_1 ");
        sql.add("          ,CODE_2 ");
        sql.add("          ,NAME_1 ");
        sql.add("          ,NAME_2 ");
        sql.add("          ,NUM_1 ");
        sql.add("          ,NUM_2 ");

        List<Integer> years = new ArrayList<Integer>();
        int year = book.getStartYear();
        // The list holds getYearTerm() + 1 years. A term of 4 from 2020 gives 2020 through 2024.
        for (int i = 0; i <= book.getYearTerm(); i++) {
            years.add(year++);
        }

        Statement statement = DBUtil.getStatement(conn);
        ResultSet rs = DBUtil.select(statement, sql);

        String key = "";
        while (rs.next()) {
            // One header is created per company and vessel pair. This works only because the ORDER
            // BY keeps each pair's rows together. A null vessel code gives the key "K01<>null",
            // for example.
            String currentKey = rs.getString("KAI_CODE") + "<>" + rs.getString("VESSEL_CODE");
            if (!key.equals(currentKey)) {
                FinancialProjectionHeader hdr = mappingHeader(rs);
                // Each header gets its own copy of the year list.
                hdr.setYears(new ArrayList<Integer>(years));
                book.addHeader(hdr);
                key = currentKey;
            }
            FinancialProjectionDetail dtl = mappingDetail(rs);
            book.addDetail(dtl);
        }

        DBUtil.close(rs);
        DBUtil.close(statement);
    }

    /**
     * DBから取得した値で、ヘッダーを設定する
     * 
     * @param rs
     * @return OW内部統制ヘッダー
     * @throws Exception 
     */
    protected FinancialProjectionHeader mappingHeader(ResultSet rs) throws Exception {
        FinancialProjectionHeader hdr = createHeader();
        hdr.setSpcCode(rs.getString("KAI_CODE"));
        hdr.setSpcName(rs.getString("KAI_NAME"));
        hdr.setVesselCode(rs.getString("VESSEL_CODE"));
        hdr.setVesselName(rs.getString("VESSEL_NAME"));
        hdr.setVesselTypeCode(rs.getString("SHIP_TYPE"));
        hdr.setVesselTypeName(rs.getString("SHIP_TYPE_NAME"));
        hdr.setDeliveryDate(rs.getDate("DELIVERY_DATE"));
        hdr.setKeyCurrencyCode(rs.getString("KEY_CUR_CODE"));
        hdr.setKeyDecimalPoint(rs.getInt("KEY_DEC_KETA"));
        hdr.setInitialMonth(rs.getInt("CMP_KISYU"));
        // The sheet name is the company code, plus "-" and the vessel code when one is present, as
        // in "K01-V123".
        String sheetName = rs.getString("KAI_CODE");
        if (!Util.isNullOrEmpty(rs.getString("VESSEL_CODE"))) {
            sheetName += "-" + rs.getString("VESSEL_CODE");
        }
        hdr.setSheetName(sheetName);
        return hdr;
    }

    /**
     * DBから取得した値で、詳細データを設定する
     * 
     * @param rs 
     * @return OW内部統制詳細
     * @throws Exception
     */
    protected FinancialProjectionDetail mappingDetail(ResultSet rs) throws Exception {

        FinancialProjectionDetail dtl = createDetail();
        dtl.setTitle(getTitle(rs));
        dtl.setSubTitle(getSubTitle(rs));

        int outputKbn = rs.getInt("OUTPUT_KBN");
        int sumKbn = rs.getInt("SUM_KBN");
        int signKbn = rs.getInt("SIGN_KBN");
        String cfpCode = rs.getString("CFP_KMK_CODE");
        // DEC_KETA comes from the left-joined currency, so a missing currency reads as 0.
        int digits = rs.getInt("DEC_KETA");

        dtl.setDecimalPoint(digits);

        // SHOW rows become titles with the subtitle cleared. INPUT and SUM rows are both treated
        // as detail rows.
        if (sumKbn == SUM_KBN.BLANK) {
            dtl.setRowType(FinancialProjectionDetail.RowType.Blank);
        } else if (sumKbn == SUM_KBN.SHOW) {
            dtl.setRowType(FinancialProjectionDetail.RowType.Title);
            dtl.setSubTitle(null);
        } else {
            dtl.setRowType(FinancialProjectionDetail.RowType.Detail);
        }

        boolean isComputeWithAmountUnit = false;
        List<Object> values = new ArrayList<Object>();
        for (int year = book.getStartYear(); year < book.getEndYear(); year++) {
            int index = year - book.getStartYear();
            BigDecimal amount = rs.getBigDecimal("AMOUNT_" + index);

            // Statement rows are always converted by the amount unit. Header rows are converted
            // only for the listed item cases. Nothing is decided when the amount is null or the
            // code is unknown.
            if (outputKbn != OUTPUT_KBN.HEADER) {
                isComputeWithAmountUnit = true;
            } else {
                FPItem type = FPItem.get(cfpCode);
                if (amount != null && type != null) {
                    // 表紙項目ごとに、小数点位置または金額単位の換算を決める
                    switch ($SWITCH_TABLE$jp$co$ais$trans2$ow$define$FPItem()[type.ordinal()]) {
                        // This item is shown with the fixed rate decimal point instead of the
                        // currency's.
                        case 1:
                            dtl.setDecimalPoint(getHeaderRateDecimalPoint());
                            break;
                        case 3:
                        case 4:
                        case 8:
                        case 9:
                            isComputeWithAmountUnit = true;
                            break;
                        default:
                            break;
                    }
                }
            }

            if (isComputeWithAmountUnit) {
                amount = DecimalUtil.avoidNull(amount);
                // 金額単位で換算する
                switch ($SWITCH_TABLE$jp$co$ais$trans2$ow$define$AmountUnit()[condition.getAmountUnit().ordinal()]) {
                    case 1:
                        // The amount is divided by one million and rounded to 15 places. For
                        // example, 2,500,000 becomes 2.5.
                        amount = DecimalUtil.divideRound(amount, MILLION, 15);
                        break;
                    case 2:
                        amount = DecimalUtil.divideRound(amount, THOUSAND, 15);
                        break;
                    default:
                        break;
                }
            }

            if (FPItem.H1010 == FPItem.get(cfpCode)) {
                values.add(formatLoanRate(DecimalUtil.avoidNull(amount)));
            } else if (outputKbn == OUTPUT_KBN.BS || index != 0) {
                values.add(amount);
            } else {
                values.add(null);
            }
        }

        if (FPItem.D1160 == FPItem.get(cfpCode) || FPItem.D3035 == FPItem.get(cfpCode)) {
            for (int i = 0; i < values.size(); i++) {
                BigDecimal num = (BigDecimal) values.get(i);

                // For these items, values whose sign matches the SIGN_KBN rule are cut to zero.
                // With SIGN_KBN 0, -5 becomes 0 and 5 is kept; with any other SIGN_KBN, 5 becomes
                // 0. The SQL has already flipped the sign for non-zero SIGN_KBN.
                if (DecimalUtil.avoidNull(num).signum() == (signKbn == 0 ? -1 : 1)) {
                    values.set(i, BigDecimal.ZERO);
                }
            }
        }

        dtl.setValues(values);
        return dtl;
    }

    /**
     * 表紙の小数点位置取得
     * 
     * @return 小数点位置
     */
    protected int getHeaderRateDecimalPoint() {
        // Rate items on the header sheet use two decimal places.
        return 2;
    }

}
