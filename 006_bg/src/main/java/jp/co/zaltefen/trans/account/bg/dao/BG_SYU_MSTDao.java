/*
 * Declares reads and writes on BG_SYU_MST rows of one kaiCode. The three range lookups differ only
 * in their BG_SYU_CODE bound: an upper limit, a lower limit, or both. Each returns rows ordered by
 * BG_SYU_CODE. A single row is fetched by kaiCode and BG_SYU_CODE, and conditionSearch takes an
 * entity as its filter.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;

public interface BG_SYU_MSTDao {

    public static final Class BEAN = BG_SYU_MST.class;

    public static final String getAllBG_SYU_MST_QUERY = "KAI_CODE = ? ORDER BY BG_SYU_CODE";

    public List<BG_SYU_MST> getAllBG_SYU_MST(String kaiCode);

    /**
     * The bound is inclusive, so a row whose BG_SYU_CODE equals syuTo is returned along with all
     * lower codes.
     */
    public static final String getSyuInfoTo_QUERY = "KAI_CODE = ? AND BG_SYU_CODE <= ? ORDER BY BG_SYU_CODE ";

    /**
     * syuTo
     * @param kaiCode 会社コード
     * @param syuTo 集計コード
     * @return リスト
     */
    public List<BG_SYU_MST> getSyuInfoTo(String kaiCode, String syuTo);

    public static final String getSyuInfoFrom_QUERY = "KAI_CODE = ? AND BG_SYU_CODE >= ? ORDER BY BG_SYU_CODE ";

    /**
     * syuFrom
     * @param kaiCode 会社コード
     * @param syuFrom 集計コード
     * @return リスト
     */
    public List<BG_SYU_MST> getSyuInfoFrom(String kaiCode, String syuFrom);

    /**
     * BETWEEN includes both ends, so getSyuInfo(k, "10", "20") also returns codes "10" and "20";
     * if syuFrom sorts above syuTo, no rows match.
     */
    public static final String getSyuInfo_QUERY = "KAI_CODE = ? AND BG_SYU_CODE BETWEEN ? AND ? ORDER BY BG_SYU_CODE ";

    /**
     * syutoからsyufromまで
     * @param kaiCode 会社コード
     * @param syuFrom 集計コード
     * @param syuTo 集計コード
     * @return リスト
     */
    public List<BG_SYU_MST> getSyuInfo(String kaiCode, String syuFrom, String syuTo);

    void insert(BG_SYU_MST bg_syu_mst);

    public void update(BG_SYU_MST bg_syu_mst);

    public void delete(BG_SYU_MST bg_syu_mst);

    public static final String getBG_SYU_MSTByKaicodeBgsyucode_ARGS = "KAI_CODE, BG_SYU_CODE";

    public BG_SYU_MST getBG_SYU_MSTByKaicodeBgsyucode(final String kaiCode, final String bgSyuCode);

    public static final String conditionSearch_ARGS = "dao";

    public List<BG_SYU_MST> conditionSearch(BG_SYU_MST dao);

}
