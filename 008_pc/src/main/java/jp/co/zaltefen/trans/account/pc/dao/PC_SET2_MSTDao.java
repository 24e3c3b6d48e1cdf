/*
 * Declares data access for PC_SET2_MST rows keyed by company and KNR_CODE_2, with the same shape
 * as the SET1 and SET3 contracts but a different code column: a key lookup, entity writes, and
 * list searches filtered by the WHERE fragments in the _QUERY strings.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SET2_MST;

public interface PC_SET2_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_SET2_MST.class;

    /** PK検索 */
    public static final String getPC_SET2_MST_ARGS = "KAI_CODE, KNR_CODE_2";

    /**画面内容でデータを取得（画面使用例：品目２情報）*/
    public static final String getPcSet2InfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY KNR_CODE_2";

    /**画面内容でデータを取得（画面使用例：品目２情報）*/
    public static final String getPcSet2InfoRange_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_2 BETWEEN ? AND ?" + " ORDER BY KNR_CODE_2 ";

    /**画面内容でデータを取得（画面使用例：品目２情報）*/
    public static final String getPcSet2InfoFrom_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_2 >= ?" + " ORDER BY KNR_CODE_2 ";

    /**画面内容でデータを取得（画面使用例：品目２情報）*/
    public static final String getPcSet2InfoTo_QUERY = "KAI_CODE = ?" + " AND KNR_CODE_2 <= ?" + " ORDER BY KNR_CODE_2 ";

    /** 条件検索（画面使用例：品目２範囲条件検索） */
    public static final String conditionSearch_ARGS = "kaiCode,knrCode,knrName_S,knrName_K,beginKnrCode,endKnrCode";

    /**
     * Key columns come from getPC_SET2_MST_ARGS, company first and then KNR_CODE_2.
     */
    public PC_SET2_MST getPC_SET2_MST(String kaiCode, String knrCode);

    public void insert(PC_SET2_MST pcSet2Mst);

    public void update(PC_SET2_MST pcSet2Mst);

    public void delete(PC_SET2_MST pcSet2Mst);

    public List getPcSet2InfoByKaicode(String kaiCode);

    /**
     * Inclusive range on KNR_CODE_2: begin "20" with end "20" returns only the rows whose code is
     * 20.
     */
    public List getPcSet2InfoRange(String kaiCode, String beginKnrCode, String endKnrCode);

    /**
     * The From and To variants are this range with one side left open, and the bound they keep is
     * inclusive.
     */
    public List getPcSet2InfoFrom(String kaiCode, String beginKnrCode);

    public List getPcSet2InfoTo(String kaiCode, String endKnrCode);

    /**
     * Argument order matches conditionSearch_ARGS.
     */
    public List conditionSearch(String kaiCode,
                                String knrCode,
                                String knrName_S,
                                String knrName_K,
                                String beginKnrCode,
                                String endKnrCode);
}
