/*
 * Builds an annual fixed-asset depreciation listing by filling the work table T_FA0130 with raw
 * SQL and then querying it through a DAO. getData clears the table and inserts one detail row per
 * asset, selected by company, book, fiscal year, asset-number range and up to three
 * management-code slots. It then adds subtotal rows for each slot level that is set. The private
 * helpers turn each slot's division value into a code column, a name column, a master join and a
 * range filter, and getParam quotes every string spliced into the SQL. The work table is the
 * shared state, so the statements must run in the written order before the DAO is queried, because
 * each roll-up reads the rows written before it.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaAnnualDepreciationDao;
import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産・年間償却費明細情報Manager
 */
public class FaAnnualDepreciationInfoManagerImpl implements FaAnnualDepreciationInfoManager {

    /**
     * @see jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationInfoManager#getData(jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationSearchCondition)
     */
    @Override
    public List<FaAnnualDepreciation> getData(FaAnnualDepreciationSearchCondition condition) throws Exception {
        // sql is reused for every statement in the method. Each DBUtil.execute runs the text built
        // up to that point, and the variable is then reassigned for the next statement.
        String sql = "";

        // T_FA0130ワークテーブルクリア
        sql = " DELETE FROM T_FA0130 ";
        // Empties the whole work table, with no company or book filter, so the detail insert and
        // the roll-ups below see only rows written by this call.
        DBUtil.execute(sql);

        // The fiscal-year filter used by both FA_TRADE_DTL subqueries and by FA_DEPR_DTL is the
        // year part of the condition's date, parsed as an int. A non-numeric year string makes
        // parseInt throw NumberFormatException, which happens after the table has already been
        // cleared.
        int nendo = Integer.parseInt(DateUtil.toYString(condition.getDenDate()));
        // True when any of the three slots holds the value 1. When true, DEP_CODE is added to the
        // latest-trade partition, to the select and GROUP BY lists of both aggregate subqueries,
        // and to their join conditions. An asset spread over several DEP_CODE values then yields
        // one row per DEP_CODE instead of one per asset.
        boolean isKnrDepGroup = (condition.getKnrKbn1() == 1) || (condition.getKnrKbn2() == 1) || (condition.getKnrKbn3() == 1);

        // Starts the single INSERT ... SELECT for the detail rows (ROW_TYPE 0), and the select
        // list must match the insert list column for column. BOOK_NO is the condition's book
        // number as a literal, and an unused slot gives NULL for its code and name. END_BOKA_COST
        // is begin plus increase minus decrease minus the year's depreciation, e.g. 1000 + 200 -
        // 50 - 300 = 850.
        sql = new StringBuilder()
                .append(" INSERT INTO T_FA0130 ")
                .append(" ( ")
                .append(" KAI_CODE, ")
                .append(" BOOK_NO, ")
                .append(" KNR_CODE_1, ")
                .append(" KNR_CODE_2, ")
                .append(" KNR_CODE_3, ")
                .append(" KNR_NAME_1, ")
                .append(" KNR_NAME_2, ")
                .append(" KNR_NAME_3, ")
                .append(" ASSET_NO, ")
                .append(" ASSET_SUB_NO, ")
                .append(" ASSETKIND_CODE, ")
                .append(" DEP_CODE, ")
                .append(" TRANSACT_DATE, ")
                .append(" TRANSACT_KBN, ")
                .append(" ESTIMATED_LIFE, ")
                .append(" DEPR_RATE, ")
                .append(" DEPR_COST_1, ")
                .append(" DEPR_COST_2, ")
                .append(" DEPR_COST_3, ")
                .append(" DEPR_COST_4, ")
                .append(" DEPR_COST_5, ")
                .append(" DEPR_COST_6, ")
                .append(" DEPR_COST_7, ")
                .append(" DEPR_COST_8, ")
                .append(" DEPR_COST_9, ")
                .append(" DEPR_COST_10, ")
                .append(" DEPR_COST_11, ")
                .append(" DEPR_COST_12, ")
                .append(" YEAR_DEPR_COST, ")
                .append(" END_BOKA_COST, ")
                .append(" ROW_TYPE ")
                .append(" ) ")
                .append(" SELECT ")
                .append(" base.KAI_CODE, ").append(Integer.toString(condition.getBookNo())).append(", ")
                .append(getKnrColumnName(condition.getKnrKbn1())).append(", ")
                .append(getKnrColumnName(condition.getKnrKbn2())).append(", ")
                .append(getKnrColumnName(condition.getKnrKbn3())).append(", ")
                .append(getKnrNameColumnName(condition.getKnrKbn1())).append(", ")
                .append(getKnrNameColumnName(condition.getKnrKbn2())).append(", ")
                .append(getKnrNameColumnName(condition.getKnrKbn3())).append(", ")
                .append(" base.ASSET_NO, ")
                .append(" base.ASSET_SUB_NO, ")
                .append(" currenttrade.ASSETKIND_CODE, ")
                .append(" currenttrade.DEP_CODE, ")
                .append(" currenttrade.TRANSACT_DATE, ")
                .append(" currenttrade.TRANSACT_KBN, ")
                .append(" currenttrade.ESTIMATED_LIFE, ")
                .append(" currenttrade.DEPR_RATE, ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_1, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_2, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_3, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_4, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_5, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_6, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_7, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_8, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_9, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_10, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_11, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_12, 0), ")
                .append(" NVL(depr.DEPR_KEIJYO_COST_SUM, 0), ")
                .append(" NVL(trade.BEGIN_BOKA_COST, 0) + NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0) - NVL(depr.DEPR_KEIJYO_COST_SUM, 0), ")
                .append(" 0 ")
                .append(" FROM ")
                .append(" FA_BASE_DTL base ")
                .append(" INNER JOIN ( ")
                .append(" SELECT ")
                .append(" alltrade.* ")
                .append(" FROM ")
                .append(" FA_TRADE_DTL alltrade ")
                .append(" INNER JOIN ( ")
                .append(" SELECT ")
                .append(" KAI_CODE, ")
                .append(" TRADE_NO, ")
                .append(" BOOK_NO, ")
                .append(" ASSET_NO, ")
                .append(" ASSET_SUB_NO, ")
                .append(" ASSETKIND_CODE, ")
                .append(" TRANSACT_KBN, ")
                .append(" DEP_CODE, ")
                .append(" ROW_NUMBER() OVER ( ")
                .append(" PARTITION BY ")
                .append(" KAI_CODE, ")
                .append(" BOOK_NO, ")
                .append(" ASSET_NO, ")
                .append(" ASSET_SUB_NO, ")
                .append(" ASSETKIND_CODE ")
                .toString();

        // Adds DEP_CODE to the PARTITION BY list. The leading comma is required because the list
        // built so far ends with ASSETKIND_CODE and no comma.
        if (isKnrDepGroup) {
            sql += " ,DEP_CODE ";
        }

        // Orders each partition by TRADE_NO and then TRANSACT_KBN, both descending, so ROW_NUMBER
        // 1 is the newest trade. For trades numbered 5, 7 and 7 with TRANSACT_KBN 1 and 2 on the
        // two 7s, the kept row is trade 7 with kind 2. Only undeleted trades of the company and
        // year are ranked. The join back to FA_TRADE_DTL on every key column recovers the full row
        // of the ranked trade. The inner joins that follow keep only the requested book and asset
        // kinds present in both kind masters with USE_KBN 1 for that book.
        sql += new StringBuilder()
                .append(" ORDER BY ")
                .append(" TRADE_NO DESC, ")
                .append(" TRANSACT_KBN DESC ")
                .append(" ) ROW_NUMBER ")
                .append(" FROM ")
                .append(" FA_TRADE_DTL ")
                .append(" WHERE \tKAI_CODE = ").append(getParam(condition.getKaiCode()))
                .append(" AND   \tNENDO = ").append(Integer.toString(nendo))
                .append(" AND\t\tDEL_KBN = 0 ")
                .append(" ) lasttrade ")
                .append(" ON\t\talltrade.KAI_CODE = lasttrade.KAI_CODE ")
                .append(" AND \t\talltrade.TRADE_NO = lasttrade.TRADE_NO ")
                .append(" AND \t\talltrade.BOOK_NO = lasttrade.BOOK_NO ")
                .append(" AND \t\talltrade.ASSET_NO = lasttrade.ASSET_NO ")
                .append(" AND \t\talltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ")
                .append(" AND \t\talltrade.ASSETKIND_CODE = lasttrade.ASSETKIND_CODE ")
                .append(" AND \t\talltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN ")
                .append(" AND \t\talltrade.DEP_CODE = lasttrade.DEP_CODE ")
                .append(" AND \t\tlasttrade.ROW_NUMBER = 1 ")
                .append(" ) currenttrade ")
                .append(" ON\t\tbase.KAI_CODE = currenttrade.KAI_CODE ")
                .append(" AND\t\tbase.ASSET_NO = currenttrade.ASSET_NO ")
                .append(" AND\t\tbase.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO ")
                .append(" AND\t\tcurrenttrade.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))
                .append(" INNER JOIN FA_ASSKIND_MST assetkind ")
                .append(" ON\t\tcurrenttrade.KAI_CODE = assetkind.KAI_CODE ")
                .append(" AND\t\tcurrenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE ")
                .append(" INNER JOIN FA_ASSKIND_BOOK_MST assbook ")
                .append(" ON\t\tcurrenttrade.KAI_CODE = assbook.KAI_CODE ")
                .append(" AND\t\tcurrenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ")
                .append(" AND\t\tassbook.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))
                .append(" AND\t\tassbook.USE_KBN = ").append(Integer.toString(1))
                .append(" INNER JOIN ( ")
                .append(" SELECT ")
                .append(" KAI_CODE, ")
                .append(" ASSET_NO, ")
                .append(" ASSET_SUB_NO, ")
                .append(" ASSETKIND_CODE, ")
                .toString();

        // DEP_CODE enters the trade-totals select list with a trailing comma, because the SUM
        // columns follow it.
        if (isKnrDepGroup) {
            sql += " DEP_CODE, ";
        }

        // Totals the begin, increase and decrease book values per asset over the year's undeleted
        // trades in this book, treating NULL as 0. Because this subquery is inner-joined, an asset
        // with no such trades in the year produces no detail row at all.
        sql += new StringBuilder()
                .append(" SUM(NVL(BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, ")
                .append(" SUM(NVL(INC_BOKA_COST, 0)) INC_BOKA_COST, ")
                .append(" SUM(NVL(DEC_BOKA_COST, 0)) DEC_BOKA_COST ")
                .append(" FROM ")
                .append(" FA_TRADE_DTL ")
                .append(" WHERE \tKAI_CODE = ").append(getParam(condition.getKaiCode()))
                .append(" AND \t\tBOOK_NO = ").append(Integer.toString(condition.getBookNo()))
                .append(" AND   \tNENDO = ").append(Integer.toString(nendo))
                .append(" AND\t\tDEL_KBN = 0 ")
                .append(" GROUP BY ")
                .append(" KAI_CODE, ")
                .append(" ASSET_NO, ")
                .append(" ASSET_SUB_NO, ")
                .append(" ASSETKIND_CODE ")
                .toString();

        // DEP_CODE must be grouped whenever it was selected above; otherwise the subquery would
        // select an ungrouped column.
        if (isKnrDepGroup) {
            sql += ",DEP_CODE ";
        }

        // The totals are matched to the newest trade on company, asset, branch number and kind, so
        // they line up with the attributes taken from currenttrade.
        sql += new StringBuilder()
                .append(" ) trade ")
                .append(" ON  \tcurrenttrade.KAI_CODE = trade.KAI_CODE ")
                .append(" AND \tcurrenttrade.ASSET_NO = trade.ASSET_NO ")
                .append(" AND \tcurrenttrade.ASSET_SUB_NO = trade.ASSET_SUB_NO ")
                .append(" AND \tcurrenttrade.ASSETKIND_CODE = trade.ASSETKIND_CODE ")
                .toString();

        // Under DEP_CODE grouping, only the totals that carry the same DEP_CODE as the newest
        // trade are joined.
        if (isKnrDepGroup) {
            sql += " AND\tcurrenttrade.DEP_CODE = trade.DEP_CODE ";
        }

        // LEFT OUTER join, so an asset with no FA_DEPR_DTL rows in the year is still listed. The
        // NVL calls in the outer select turn its missing monthly and yearly amounts into 0.
        sql += new StringBuilder()
                .append(" LEFT OUTER JOIN ( ")
                .append(" SELECT ")
                .append(" KAI_CODE, ")
                .append(" ASSET_NO, ")
                .append(" ASSET_SUB_NO, ")
                .append(" ASSETKIND_CODE, ")
                .toString();

        // The same DEP_CODE rule as for the trade totals applies here: it is selected here, then
        // grouped and joined below.
        if (isKnrDepGroup) {
            sql += " DEP_CODE, ";
        }

        // With the riron option, the DEPR_RIRON_COST columns are summed but aliased as
        // DEPR_KEIJYO_COST_n. The outer select therefore reads the same names whichever branch
        // runs. The yearly figure adds the twelve monthly columns within each row, then sums those
        // row totals.
        if (condition.isRironBase()) {
            sql += new StringBuilder()
                    .append(" SUM(DEPR_RIRON_COST_1) DEPR_KEIJYO_COST_1, ")
                    .append(" SUM(DEPR_RIRON_COST_2) DEPR_KEIJYO_COST_2, ")
                    .append(" SUM(DEPR_RIRON_COST_3) DEPR_KEIJYO_COST_3, ")
                    .append(" SUM(DEPR_RIRON_COST_4) DEPR_KEIJYO_COST_4, ")
                    .append(" SUM(DEPR_RIRON_COST_5) DEPR_KEIJYO_COST_5, ")
                    .append(" SUM(DEPR_RIRON_COST_6) DEPR_KEIJYO_COST_6, ")
                    .append(" SUM(DEPR_RIRON_COST_7) DEPR_KEIJYO_COST_7, ")
                    .append(" SUM(DEPR_RIRON_COST_8) DEPR_KEIJYO_COST_8, ")
                    .append(" SUM(DEPR_RIRON_COST_9) DEPR_KEIJYO_COST_9, ")
                    .append(" SUM(DEPR_RIRON_COST_10) DEPR_KEIJYO_COST_10, ")
                    .append(" SUM(DEPR_RIRON_COST_11) DEPR_KEIJYO_COST_11, ")
                    .append(" SUM(DEPR_RIRON_COST_12) DEPR_KEIJYO_COST_12, ")
                    .append(" SUM( ").append(" DEPR_RIRON_COST_1 + ")
                    .append(" DEPR_RIRON_COST_2 + ").append(" DEPR_RIRON_COST_3 + ")
                    .append(" DEPR_RIRON_COST_4 + ").append(" DEPR_RIRON_COST_5 + ")
                    .append(" DEPR_RIRON_COST_6 + ").append(" DEPR_RIRON_COST_7 + ")
                    .append(" DEPR_RIRON_COST_8 + ").append(" DEPR_RIRON_COST_9 + ")
                    .append(" DEPR_RIRON_COST_10 + ").append(" DEPR_RIRON_COST_11 + ")
                    .append(" DEPR_RIRON_COST_12 ").append(") DEPR_KEIJYO_COST_SUM ")
                    .toString();
        } else {
            // In the default branch, the recorded DEPR_KEIJYO_COST columns are summed month by
            // month, along with their twelve-month total per asset.
            sql += new StringBuilder()
                    .append(" SUM(DEPR_KEIJYO_COST_1) DEPR_KEIJYO_COST_1, ")
                    .append(" SUM(DEPR_KEIJYO_COST_2) DEPR_KEIJYO_COST_2, ")
                    .append(" SUM(DEPR_KEIJYO_COST_3) DEPR_KEIJYO_COST_3, ")
                    .append(" SUM(DEPR_KEIJYO_COST_4) DEPR_KEIJYO_COST_4, ")
                    .append(" SUM(DEPR_KEIJYO_COST_5) DEPR_KEIJYO_COST_5, ")
                    .append(" SUM(DEPR_KEIJYO_COST_6) DEPR_KEIJYO_COST_6, ")
                    .append(" SUM(DEPR_KEIJYO_COST_7) DEPR_KEIJYO_COST_7, ")
                    .append(" SUM(DEPR_KEIJYO_COST_8) DEPR_KEIJYO_COST_8, ")
                    .append(" SUM(DEPR_KEIJYO_COST_9) DEPR_KEIJYO_COST_9, ")
                    .append(" SUM(DEPR_KEIJYO_COST_10) DEPR_KEIJYO_COST_10, ")
                    .append(" SUM(DEPR_KEIJYO_COST_11) DEPR_KEIJYO_COST_11, ")
                    .append(" SUM(DEPR_KEIJYO_COST_12) DEPR_KEIJYO_COST_12, ")
                    .append(" SUM( ").append(" DEPR_KEIJYO_COST_1 + ")
                    .append(" DEPR_KEIJYO_COST_2 + ").append(" DEPR_KEIJYO_COST_3 + ")
                    .append(" DEPR_KEIJYO_COST_4 + ").append(" DEPR_KEIJYO_COST_5 + ")
                    .append(" DEPR_KEIJYO_COST_6 + ").append(" DEPR_KEIJYO_COST_7 + ")
                    .append(" DEPR_KEIJYO_COST_8 + ").append(" DEPR_KEIJYO_COST_9 + ")
                    .append(" DEPR_KEIJYO_COST_10 + ").append(" DEPR_KEIJYO_COST_11 + ")
                    .append(" DEPR_KEIJYO_COST_12 ").append(") DEPR_KEIJYO_COST_SUM ")
                    .toString();
        }

        // Depreciation rows are limited to the company, book and year only. The asset-number and
        // code ranges are applied later, in the outer WHERE on base.
        sql += new StringBuilder()
                .append(" FROM ")
                .append(" FA_DEPR_DTL ")
                .append(" WHERE \tKAI_CODE = ").append(getParam(condition.getKaiCode()))
                .append(" AND\t\tBOOK_NO = ").append(Integer.toString(condition.getBookNo()))
                .append(" AND\t\tNENDO = ").append(Integer.toString(nendo))
                .append(" GROUP BY ")
                .append(" KAI_CODE, ")
                .append(" ASSET_NO, ")
                .append(" ASSET_SUB_NO, ")
                .append(" ASSETKIND_CODE ")
                .toString();

        // Keeps the depreciation GROUP BY in step with DEP_CODE being selected above.
        if (isKnrDepGroup) {
            sql += ",DEP_CODE ";
        }

        // The depreciation totals are matched to the newest trade on the same keys as the trade
        // totals.
        sql += new StringBuilder()
                .append(") depr ")
                .append(" ON  \tcurrenttrade.KAI_CODE = depr.KAI_CODE ")
                .append(" AND \tcurrenttrade.ASSET_NO = depr.ASSET_NO ")
                .append(" AND \tcurrenttrade.ASSET_SUB_NO = depr.ASSET_SUB_NO ")
                .append(" AND \tcurrenttrade.ASSETKIND_CODE = depr.ASSETKIND_CODE ")
                .toString();

        // Under DEP_CODE grouping, depreciation is also matched by the newest trade's DEP_CODE.
        if (isKnrDepGroup) {
            sql += " AND \tcurrenttrade.DEP_CODE = depr.DEP_CODE ";
        }

        // Appends one master join per slot, in slot order, after all the subquery joins, because
        // those joins refer to currenttrade, assetkind and base. The outer WHERE then starts with
        // the company. An unused slot adds no join.
        sql += new StringBuilder()
                .append(getKnrWhere(condition.getKnrKbn1()))
                .append(getKnrWhere(condition.getKnrKbn2()))
                .append(getKnrWhere(condition.getKnrKbn3()))
                .append(" WHERE \tbase.KAI_CODE = ").append(getParam(condition.getKaiCode()))
                .toString();

        // 固定資産番号（開始）
        if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
            // Lower bound on the asset number alone. When a start branch number is also given, the
            // pair condition below narrows the range further.
            sql += " AND\t\tbase.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
        }

        // 枝番（開始）
        if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom()) && !Util.isNullOrEmpty(condition.getAssetNoFrom())) {
            // Compares (ASSET_NO, ASSET_SUB_NO) as a pair against the start asset number. For
            // example, with a start of A001 / 02, A001-02 and A002-01 are kept and A001-01 is
            // dropped. The branch number applies only together with a start asset number.
            sql += new StringBuilder()
                    .append(" AND\t\t(base.ASSET_NO > ").append(getParam(condition.getAssetNoFrom()))
                    .append(" OR\t\t(base.ASSET_NO = ").append(getParam(condition.getAssetNoFrom()))
                    .append(" AND\t\tbase.ASSET_SUB_NO >= ").append(getParam(condition.getAssetSubNoFrom()))
                    .append("))")
                    .toString();
        }

        // 固定資産番号（終了）
        if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
            // Upper bound on the asset number; it applies even when no end branch number is given.
            sql += " AND\t\tbase.ASSET_NO <= " + getParam(condition.getAssetNoTo());
        }

        // 枝番（終了）
        if (!Util.isNullOrEmpty(condition.getAssetSubNoTo()) && !Util.isNullOrEmpty(condition.getAssetNoTo())) {
            // Pair comparison for the end of the range. With an end of A005 / 03, A004-09 and
            // A005-03 are kept and A005-04 is dropped. As with the start, the end branch number is
            // ignored unless an end asset number is given.
            sql += new StringBuilder()
                    .append(" AND\t\t(base.ASSET_NO < ").append(getParam(condition.getAssetNoTo()))
                    .append(" OR\t\t(base.ASSET_NO = ").append(getParam(condition.getAssetNoTo()))
                    .append(" AND\t\tbase.ASSET_SUB_NO <= ").append(getParam(condition.getAssetSubNoTo()))
                    .append("))")
                    .toString();
        }

        // Each slot adds its own code-range filter on the same expression it writes into
        // KNR_CODE_n. An unused slot, or one with neither bound, adds nothing.
        sql += getKnrKbnWhereSql(condition.getKnrKbn1(), condition.getKnrFrom1(), condition.getKnrTo1());
        sql += getKnrKbnWhereSql(condition.getKnrKbn2(), condition.getKnrFrom2(), condition.getKnrTo2());
        sql += getKnrKbnWhereSql(condition.getKnrKbn3(), condition.getKnrFrom3(), condition.getKnrTo3());

        // Runs the detail insert; every row written by it has ROW_TYPE 0.
        DBUtil.execute(sql);

        // グループ化行を挿入して行く
        if (condition.getKnrKbn1() != 0) {
            // First-level subtotal: one ROW_TYPE 1 row per company, book and KNR_CODE_1, summing
            // the monthly, yearly and ending book values. It needs no ROW_TYPE filter only because
            // it runs while the table holds detail rows alone. Asset, kind and name columns are
            // left NULL in these rows.
            sql = " INSERT INTO T_FA0130  ( " + " KAI_CODE, " + " BOOK_NO, "
                  + " KNR_CODE_1, " + " DEPR_COST_1, " + " DEPR_COST_2, "
                  + " DEPR_COST_3, " + " DEPR_COST_4, " + " DEPR_COST_5, "
                  + " DEPR_COST_6, " + " DEPR_COST_7, " + " DEPR_COST_8, "
                  + " DEPR_COST_9, " + " DEPR_COST_10, " + " DEPR_COST_11, "
                  + " DEPR_COST_12, " + " YEAR_DEPR_COST, "
                  + " END_BOKA_COST, " + " ROW_TYPE " + " ) " + " SELECT "
                  + " KAI_CODE, " + " BOOK_NO, " + " KNR_CODE_1, "
                  + " SUM(DEPR_COST_1), " + " SUM(DEPR_COST_2), "
                  + " SUM(DEPR_COST_3), " + " SUM(DEPR_COST_4), "
                  + " SUM(DEPR_COST_5), " + " SUM(DEPR_COST_6), "
                  + " SUM(DEPR_COST_7), " + " SUM(DEPR_COST_8), "
                  + " SUM(DEPR_COST_9), " + " SUM(DEPR_COST_10), "
                  + " SUM(DEPR_COST_11), " + " SUM(DEPR_COST_12), "
                  + " SUM(YEAR_DEPR_COST), " + " SUM(END_BOKA_COST), "
                  + " 1 " + " FROM " + " T_FA0130 " + " GROUP BY "
                  + " KAI_CODE, " + " BOOK_NO, " + " KNR_CODE_1 ";

            DBUtil.execute(sql);
        }

        // Second-level subtotal per KNR_CODE_1 and KNR_CODE_2, with ROW_TYPE 2. The ROW_TYPE = 0
        // filter keeps the level-1 rows just inserted out of these sums; without it they would be
        // added in a second time.
        if (condition.getKnrKbn2() != 0) {
            sql = " INSERT INTO T_FA0130  ( "
                  + " KAI_CODE, "
                  + " BOOK_NO, "
                  + " KNR_CODE_1, "
                  + " KNR_CODE_2, "
                  + " DEPR_COST_1, "
                  + " DEPR_COST_2, "
                  + " DEPR_COST_3, "
                  + " DEPR_COST_4, "
                  + " DEPR_COST_5, "
                  + " DEPR_COST_6, "
                  + " DEPR_COST_7, "
                  + " DEPR_COST_8, "
                  + " DEPR_COST_9, "
                  + " DEPR_COST_10, "
                  + " DEPR_COST_11, "
                  + " DEPR_COST_12, "
                  + " YEAR_DEPR_COST, "
                  + " END_BOKA_COST, "
                  + " ROW_TYPE "
                  + " ) "
                  + " SELECT "
                  + " KAI_CODE, "
                  + " BOOK_NO, "
                  + " KNR_CODE_1, "
                  + " KNR_CODE_2, "
                  + " SUM(DEPR_COST_1), "
                  + " SUM(DEPR_COST_2), "
                  + " SUM(DEPR_COST_3), "
                  + " SUM(DEPR_COST_4), "
                  + " SUM(DEPR_COST_5), "
                  + " SUM(DEPR_COST_6), "
                  + " SUM(DEPR_COST_7), "
                  + " SUM(DEPR_COST_8), "
                  + " SUM(DEPR_COST_9), "
                  + " SUM(DEPR_COST_10), "
                  + " SUM(DEPR_COST_11), "
                  + " SUM(DEPR_COST_12), "
                  + " SUM(YEAR_DEPR_COST), "
                  + " SUM(END_BOKA_COST), "
                  + " 2 "
                  + " FROM "
                  + " T_FA0130 "
                  + " WHERE\t"
                  + "ROW_TYPE = 0 "
                  + " GROUP BY "
                  + " KAI_CODE, "
                  + " BOOK_NO, "
                  + " KNR_CODE_1, "
                  + " KNR_CODE_2 ";

            DBUtil.execute(sql);
        }

        // Third-level subtotal down to KNR_CODE_3, with ROW_TYPE 3, again reading detail rows
        // only. Each level runs only when its own slot is nonzero. With slots 1 and 3 set and slot
        // 2 zero, for example, levels 1 and 3 are written but level 2 is not.
        if (condition.getKnrKbn3() != 0) {
            sql = " INSERT INTO T_FA0130  ( "
                  + " KAI_CODE, "
                  + " BOOK_NO, "
                  + " KNR_CODE_1, "
                  + " KNR_CODE_2, "
                  + " KNR_CODE_3, "
                  + " DEPR_COST_1, "
                  + " DEPR_COST_2, "
                  + " DEPR_COST_3, "
                  + " DEPR_COST_4, "
                  + " DEPR_COST_5, "
                  + " DEPR_COST_6, "
                  + " DEPR_COST_7, "
                  + " DEPR_COST_8, "
                  + " DEPR_COST_9, "
                  + " DEPR_COST_10, "
                  + " DEPR_COST_11, "
                  + " DEPR_COST_12, "
                  + " YEAR_DEPR_COST, "
                  + " END_BOKA_COST, "
                  + " ROW_TYPE "
                  + " ) "
                  + " SELECT "
                  + " KAI_CODE, "
                  + " BOOK_NO, "
                  + " KNR_CODE_1, "
                  + " KNR_CODE_2, "
                  + " KNR_CODE_3, "
                  + " SUM(DEPR_COST_1), "
                  + " SUM(DEPR_COST_2), "
                  + " SUM(DEPR_COST_3), "
                  + " SUM(DEPR_COST_4), "
                  + " SUM(DEPR_COST_5), "
                  + " SUM(DEPR_COST_6), "
                  + " SUM(DEPR_COST_7), "
                  + " SUM(DEPR_COST_8), "
                  + " SUM(DEPR_COST_9), "
                  + " SUM(DEPR_COST_10), "
                  + " SUM(DEPR_COST_11), "
                  + " SUM(DEPR_COST_12), "
                  + " SUM(YEAR_DEPR_COST), "
                  + " SUM(END_BOKA_COST), "
                  + " 3 "
                  + " FROM "
                  + " T_FA0130 "
                  + " WHERE\t"
                  + "ROW_TYPE = 0 "
                  + " GROUP BY "
                  + " KAI_CODE, "
                  + " BOOK_NO, "
                  + " KNR_CODE_1, "
                  + " KNR_CODE_2, "
                  + " KNR_CODE_3 ";

            DBUtil.execute(sql);
        }

        // Fetches the DAO from the Seasar singleton container on each call, instead of holding it
        // in a field.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaAnnualDepreciationDao dao = (FaAnnualDepreciationDao) container
                .getComponent(FaAnnualDepreciationDao.class);

        List<FaAnnualDepreciation> list = null;

        // No search argument is passed to the DAO. The output type only chooses between the detail
        // method and the method grouped by asset kind.
        if (condition.getOutputType() == FaAnnualDepreciationSearchCondition.YearDepr_DETAIL) {
            list = dao.getData();
        } else {
            list = dao.getDataGroupByAssetKind();
        }

        return list;
    }

    /**
     * SQLに埋め込む為の文字列を生成する
     *
     * @param param String
     * @return String
     */
    private String getParam(String param) {
        // シングルクォートをエスケープして埋め込む
        String escaped = (param == null) ? null : param.replace("'", "''");
        // Wraps the value in single quotes after doubling any embedded quotes, so ab'c becomes
        // 'ab''c'. A null argument yields 'null', because StringBuilder appends null as that word.
        // Every string value spliced into SQL in this class passes through here, while int values
        // are appended directly.
        return new StringBuilder()
                .append("'")
                .append(escaped)
                .append("'")
                .toString();
    }

    /**
     * 管理コードカラム名の取得
     *
     * @param knrKbn int 管理区分
     * @return String カラム名
     */
    private String getKnrColumnName(int knrKbn) {
        // Maps a slot's division value to the SQL expression placed in KNR_CODE_n and used by the
        // range filter. Every alias it returns is joined in each run of the detail insert. NONE
        // yields the literal NULL, so the column list keeps its length.
        if (knrKbn == FaAnnualDepreciationSearchCondition.KNR_KBN_NONE) {
            return "NULL";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_BMN == knrKbn) {
            return "currenttrade.DEP_CODE";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KMK == knrKbn) {
            return "assetkind.KOS_KMK_CODE";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
            return "currenttrade.ASSETKIND_CODE";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_CONS == knrKbn) {
            return "base.CONS_CODE";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_DET == knrKbn) {
            return "base.DET_CODE";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
            return "base.ASSET_GRP_CODE";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR1 == knrKbn) {
            return "base.KNR_CODE_1";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR2 == knrKbn) {
            return "base.KNR_CODE_2";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR3 == knrKbn) {
            return "base.KNR_CODE_3";
        }

        // A value matching no constant returns null, which StringBuilder writes into the SQL as
        // the word null.
        return null;
    }

    /**
     * 管理名称カラム名の取得
     *
     * @param knrKbn int 管理区分
     * @return String カラム名
     */
    private String getKnrNameColumnName(int knrKbn) {
        // Name counterpart of getKnrColumnName. Every alias here except assetkind exists only
        // through the join that getKnrWhere adds for the same division value, so the two methods
        // must change together.
        if (knrKbn == FaAnnualDepreciationSearchCondition.KNR_KBN_NONE) {
            return "NULL";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_BMN == knrKbn) {
            return "bmn.DEP_NAME";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KMK == knrKbn) {
            return "kmk.KMK_NAME";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
            return "assetkind.ASSETKIND_NAME";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_CONS == knrKbn) {
            return "cons.CONS_NAME";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_DET == knrKbn) {
            return "det.DET_NAME";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
            return "assetgroup.ASSET_GRP_NAME";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR1 == knrKbn) {
            return "knr1.KNR_NAME_1";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR2 == knrKbn) {
            return "knr2.KNR_NAME_2";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR3 == knrKbn) {
            return "knr3.KNR_NAME_3";
        }

        // As in getKnrColumnName, an unmatched value returns null and reaches the SQL as the word
        // null.
        return null;
    }

    /**
     * マスタ結合句
     *
     * @param knrKbn int 管理区分
     * @return 結合句
     */
    private String getKnrWhere(int knrKbn) {
        // Returns a LEFT OUTER JOIN, keyed on company and the slot's code, to the master that
        // holds the slot's names. Because the join is outer, an asset whose code has no master row
        // keeps its detail row with a NULL name.
        if (knrKbn == FaAnnualDepreciationSearchCondition.KNR_KBN_NONE) {
            return "";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_BMN == knrKbn) {
            return " LEFT OUTER JOIN BMN_MST bmn  ON\tcurrenttrade.KAI_CODE = bmn.KAI_CODE  AND\tcurrenttrade.DEP_CODE = bmn.DEP_CODE ";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KMK == knrKbn) {
            return " LEFT OUTER JOIN KMK_MST kmk  ON\tassetkind.KAI_CODE = kmk.KAI_CODE  AND\tassetkind.KOS_KMK_CODE = kmk.KMK_CODE ";
        }
        // The asset-kind master is already inner-joined as assetkind in every run, so no extra
        // join is needed here.
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
            return "";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_CONS == knrKbn) {
            return " LEFT OUTER JOIN FA_CONS_MST cons  ON\tbase.KAI_CODE = cons.KAI_CODE  AND\tbase.CONS_CODE = cons.CONS_CODE ";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_DET == knrKbn) {
            return " LEFT OUTER JOIN FA_DET_MST det  ON\tbase.KAI_CODE = det.KAI_CODE  AND\tbase.DET_CODE = det.DET_CODE ";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
            return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup  ON\tbase.KAI_CODE = assetgroup.KAI_CODE  AND\tbase.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE ";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR1 == knrKbn) {
            return " LEFT OUTER JOIN FA_KNR1_MST knr1  ON\tbase.KAI_CODE = knr1.KAI_CODE  AND\tbase.KNR_CODE_1 = knr1.KNR_CODE_1 ";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR2 == knrKbn) {
            return " LEFT OUTER JOIN FA_KNR2_MST knr2  ON\tbase.KAI_CODE = knr2.KAI_CODE  AND\tbase.KNR_CODE_2 = knr2.KNR_CODE_2 ";
        }
        if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR3 == knrKbn) {
            return " LEFT OUTER JOIN FA_KNR3_MST knr3  ON\tbase.KAI_CODE = knr3.KAI_CODE  AND\tbase.KNR_CODE_3 = knr3.KNR_CODE_3 ";
        }

        return null;
    }

    /**
     * where句の追加(管理コード分)
     *
     * @param knrKbn int 管理区分
     * @param codeFrom 管理コード(開始)
     * @param codeTo 管理コード(終了)
     * @return String 追加Sql文
     */
    private String getKnrKbnWhereSql(int knrKbn, String codeFrom, String codeTo) {
        // Builds the AND clauses for one slot's code range, against the same expression
        // getKnrColumnName returns. No clause is added for an unused slot, or when both bounds are
        // null or empty.
        if (knrKbn == FaAnnualDepreciationSearchCondition.KNR_KBN_NONE) {
            return "";
        }
        if (Util.isNullOrEmpty(codeFrom) && Util.isNullOrEmpty(codeTo)) {
            return "";
        }

        String sql = "";
        // Resolved once and shared by both bounds, so the lower and upper filters always test the
        // same column.
        String culumnName = getKnrColumnName(knrKbn);

        // 管理コード（開始）
        if (!Util.isNullOrEmpty(codeFrom)) {
            // Inclusive lower bound. Either bound may be given alone: a from value of 200 with no
            // to value adds only a >= '200' test.
            sql += new StringBuilder()
                    .append(" AND\t\t").append(culumnName).append(" >= ")
                    .append(getParam(codeFrom))
                    .toString();
        }

        // 管理コード（終了）
        if (!Util.isNullOrEmpty(codeTo)) {
            // Inclusive upper bound, quoted through getParam like the lower one.
            sql += new StringBuilder()
                    .append(" AND\t\t").append(culumnName).append(" <= ")
                    .append(getParam(codeTo))
                    .toString();
        }

        // Each returned clause begins with AND, so the result can be appended directly after the
        // WHERE that getData has already started.
        return sql;
    }

}
