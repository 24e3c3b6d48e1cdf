/*
 * Declares data access for PC_SET1_MST rows keyed by company and KNR_CODE_1: a key lookup,
 * whole-entity insert, update and delete, and list searches. Their filters sit in the matching
 * _QUERY strings as WHERE fragments, with one ? placeholder per parameter, in parameter order.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SET1_MST;

/**
 * PC品目補助情報マスタ DAOインターフェースクラス
 */
public interface PC_SET1_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_SET1_MST.class;

    /** PK検索 */
    public static final String getPC_SET1_MST_ARGS = "KAI_CODE, KNR_CODE_1";

    /**画面内容でデータを取得（画面使用例：品目１情報）*/
    public static final String getPcSet1InfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY KNR_CODE_1";

    /**画面内容でデータを取得（画面使用例：品目１情報）*/
    public static final String getPcSet1InfoRange_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_1 BETWEEN ? AND ?" + " ORDER BY KNR_CODE_1 ";

    /**画面内容でデータを取得（画面使用例：品目１情報）*/
    public static final String getPcSet1InfoFrom_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_1 >= ?" + " ORDER BY KNR_CODE_1 ";

    /**画面内容でデータを取得（画面使用例：品目１情報）*/
    public static final String getPcSet1InfoTo_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_1 <= ?" + " ORDER BY KNR_CODE_1 ";

    /** 条件検索（画面使用例：品目１範囲条件検索） */
    public static final String conditionSearch_ARGS = "kaiCode,knrCode,knrName_S,knrName_K,beginKnrCode,endKnrCode";

    /**
     * PKでデータ取得
     * @param kaiCode  会社コード
     * @param knrCode 品目１コード
     * @return 品目マスタ
     */
    public PC_SET1_MST getPC_SET1_MST(String kaiCode, String knrCode);

    /**
     * 新規登録
     * @param pcSet1Mst　品目マスタ
     */
    public void insert(PC_SET1_MST pcSet1Mst);

    public void update(PC_SET1_MST pcSet1Mst);

    public void delete(PC_SET1_MST pcSet1Mst);

    /**
     * Returns every row of one company, ordered by KNR_CODE_1 ascending.
     */
    public List getPcSet1InfoByKaicode(String kaiCode);

    /**
     * BETWEEN keeps both ends, so begin "100" with end "150" also returns the rows for 100 and
     * 150; a begin above the end matches no rows.
     */
    public List getPcSet1InfoRange(String kaiCode, String beginKnrCode, String endKnrCode);

    /**
     * Open upper side: returns rows from beginKnrCode onward, beginKnrCode included.
     */
    public List getPcSet1InfoFrom(String kaiCode, String beginKnrCode);

    /**
     * Open lower side: returns rows up to endKnrCode, endKnrCode included.
     */
    public List getPcSet1InfoTo(String kaiCode, String endKnrCode);

    /**
     * Parameter names and their order are listed in conditionSearch_ARGS.
     */
    public List conditionSearch(String kaiCode,
                                String knrCode,
                                String knrName_S,
                                String knrName_K,
                                String beginKnrCode,
                                String endKnrCode);
}
