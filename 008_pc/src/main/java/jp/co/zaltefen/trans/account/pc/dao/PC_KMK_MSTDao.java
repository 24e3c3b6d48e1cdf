package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_MST;

/**
 *  PCDB科目マスタ DAOインターフェースクラス
 */
public interface PC_KMK_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_KMK_MST.class;

    /** PK検索 */
    public static final String getPC_KMK_MST_ARGS = "KAI_CODE, KMK_CODE";

    /**画面内容でデータを取得（画面使用例：科目情報）*/
    public static final String getPcKmkInfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY KMK_CODE ";

    /**画面内容でデータを取得（画面使用例：科目情報）*/
    public static final String getPcKmkInfoRange_QUERY = "KAI_CODE = ?" + " AND KMK_CODE BETWEEN ? AND ?" + " ORDER BY KMK_CODE ";

    /**画面内容でデータを取得（画面使用例：科目情報）*/
    public static final String getPcKmkInfoFrom_QUERY = "KAI_CODE = ?" + " AND KMK_CODE >= ?" + " ORDER BY KMK_CODE ";

    /**画面内容でデータを取得（画面使用例：科目情報）*/
    public static final String getPcKmkInfoTo_QUERY = "KAI_CODE = ?" + " AND KMK_CODE <= ?" + " ORDER BY KMK_CODE ";

    /** 管理会計条件検索（画面使用例：管理会計範囲条件検索） */
    public static final String conditionSearch_ARGS = "kaiCode," + "kmkCode," + "kmkName," + "kmkName_K," + "beginCode," + "endCode," + "kind";

    /**
     * 科目マスタ PK検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @return PC_KMK_MST 科目マスタ
     */
    public PC_KMK_MST getPC_KMK_MST(String kaiCode, String kmkCode);

    /**
     * 科目マスタ 新規登録
     * @param pcKmkMst 科目マスタ
     */
    public void insert(PC_KMK_MST pcKmkMst);

    /**
     *  科目マスタ 変更
     * @param pcKmkMst 科目マスタ
     */
    public void update(PC_KMK_MST pcKmkMst);

    /**
     * 科目マスタ 削除
     * @param pcKmkMst 科目マスタ
     */
    public void delete(PC_KMK_MST pcKmkMst);

    /**
     * 会社コードで検索
     * @param kaiCode 会社コード
     * @return 科目マスタリクス
     */
    public List getPcKmkInfoByKaicode(String kaiCode);

    /**
     * 範囲検索
     * @param kaiCode 会社コード
     * @param beginKmkCode 開始科目コード
     * @param endKmkCode 終了科目コード
     * @return 科目マスタリクス
     */
    public List getPcKmkInfoRange(String kaiCode, String beginKmkCode, String endKmkCode);

    /**
     * 開始範囲検索
     * @param kaiCode 会社コード
     * @param beginKmkCode 開始科目コード
     * @return 科目マスタリクス
     */
    public List getPcKmkInfoFrom(String kaiCode, String beginKmkCode);

    /**
     * 終了範囲検索
     * @param kaiCode 会社コード
     * @param endKmkCode 終了科目コード
     * @return 科目マスタリクス
     */
    public List getPcKmkInfoTo(String kaiCode, String endKmkCode);

    /**
     * 条件検索
     * @param kaiCode  会社コード
     * @param kmkCode  科目コード
     * @param kmkName  科目名称(正式)
     * @param kmkName_K 科目名称(閲覧製)
     * @param beginCode 開始コード
     * @param endCode  終了コード
     * @param kind 種目
     * @return 科目マスタリスト
     */
    public List conditionSearch(String kaiCode,
                                String kmkCode,
                                String kmkName,
                                String kmkName_K,
                                String beginCode,
                                String endCode,
                                String kind);
}
