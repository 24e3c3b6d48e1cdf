/*
 * Declares data access for PC_KMK_SUM_MST rows: a condition search over a KMK code range, a
 * three-part key lookup by company, KMT and KMK code, and insert, update and delete of a whole
 * entity.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_SUM_MST;

public interface PC_KMK_SUM_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_KMK_SUM_MST.class;

    /** 科目集計条件検索 */
    public static final String conditionSearch_ARGS = "kaiCode, beginKmkCode, endKmkCode,kmtCode";

    /** PK検索（画面使用例：科目集計範囲条件検索） */
    public static final String getPC_KMK_SUM_MSTByKaicodeKmtcodeKmkcode_ARGS = "KAI_CODE, KMT_CODE, KMK_CODE";

    /**
     * Parameters follow conditionSearch_ARGS: company, begin and end KMK code, then KMT code.
     */
    public List conditionSearch(String kaiCode, String beginKmkCode, String endKmkCode, String kmtCode);

    /**
     * @param kaiCode
     * @param kmtCode
     * @param kmkCode
     * @return 集計条件マスタ
     */
    public PC_KMK_SUM_MST getPC_KMK_SUM_MSTByKaicodeKmtcodeKmkcode(String kaiCode, String kmtCode, String kmkCode);

    public void insert(PC_KMK_SUM_MST pcKmkSumMst);

    public void update(PC_KMK_SUM_MST pcKmkSumMst);

    public void delete(PC_KMK_SUM_MST pcKmkSumMst);
}
