/*
 * Declares data access for PC_SET3_MST rows keyed by company and KNR_CODE_3: a lookup by that
 * pair, whole-entity insert, update and delete, and company-scoped list searches. Their WHERE
 * fragments are the _QUERY strings, and each search sorts by KNR_CODE_3.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SET3_MST;

/**
 * PC品目補助情報マスタ DAOインターフェースクラス
 */
public interface PC_SET3_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_SET3_MST.class;

    /** PK検索 */
    public static final String getPC_SET3_MST_ARGS = "KAI_CODE, KNR_CODE_3";

    /**画面内容でデータを取得（画面使用例：品目３情報）*/
    public static final String getPcSet3InfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY KNR_CODE_3";

    /**画面内容でデータを取得（画面使用例：品目３情報）*/
    public static final String getPcSet3InfoRange_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_3 BETWEEN ? AND ?" + " ORDER BY KNR_CODE_3 ";

    /**画面内容でデータを取得（画面使用例：品目３情報）*/
    public static final String getPcSet3InfoFrom_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_3 >= ?" + " ORDER BY KNR_CODE_3 ";

    /**画面内容でデータを取得（画面使用例：品目３情報）*/
    public static final String getPcSet3InfoTo_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_3 <= ?" + " ORDER BY KNR_CODE_3 ";

    /** 条件検索（画面使用例：品目３範囲条件検索） */
    public static final String conditionSearch_ARGS = "kaiCode,knrCode,knrName_S,knrName_K,beginKnrCode,endKnrCode";

    /**
     * 品目コードによるデータの取得
     * @param kaiCode 会社コード
     * @param knrCode 品目コード
     * @return 品目マスタ
     */
    public PC_SET3_MST getPC_SET3_MST(String kaiCode, String knrCode);

    /**
     * 新規登録
     * @param pcSet3Mst 品目マスタ
     */
    public void insert(PC_SET3_MST pcSet3Mst);

    /**
     * Update and delete take the whole entity, not separate key values.
     */
    public void update(PC_SET3_MST pcSet3Mst);

    public void delete(PC_SET3_MST pcSet3Mst);

    /**
     * Lists all of a company's rows; its fragment has a single placeholder, for kaiCode.
     */
    public List getPcSet3InfoByKaicode(String kaiCode);

    /**
     * The three placeholders take kaiCode, beginKnrCode and endKnrCode in that order, and both
     * bounds are inclusive, so begin "A" with end "C" covers codes A through C, ends included.
     */
    public List getPcSet3InfoRange(String kaiCode, String beginKnrCode, String endKnrCode);

    /**
     * Lower bound only, inclusive.
     */
    public List getPcSet3InfoFrom(String kaiCode, String beginKnrCode);

    /**
     * Upper bound only, inclusive.
     */
    public List getPcSet3InfoTo(String kaiCode, String endKnrCode);

    /**
     * Parameter names, in call order, are listed in conditionSearch_ARGS.
     */
    public List conditionSearch(String kaiCode,
                                String knrCode,
                                String knrName_S,
                                String knrName_K,
                                String beginKnrCode,
                                String endKnrCode);
}
