package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_TK_MST;

/**
 * PCDB科目特殊・特殊２マスタ DAOインターフェースクラス
 */
public interface PC_KMK_TK_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_KMK_TK_MST.class;

    /** PK検索 */
    public static final String getPC_KMK_TK_MST_ARGS = "kaiCode, kmtCode";

    /** PK検索 */
    public static final String getPC_KMK_TK_MST_BykaiCodekmtCode_ARGS = "kaiCode, kmtCode";

    /**画面内容でデータを取得（画面使用例：科目集計情報）*/
    public static final String getAllPC_KMK_TK_MST_QUERY = "KAI_CODE = ?" + " ORDER BY KMT_CODE ";

    /**画面内容でデータを取得（画面使用例：科目集計情報）*/
    public static final String getPckhnInfoFrom_QUERY = "KAI_CODE = ?" + " AND KMT_CODE >= ?" + " ORDER BY KMT_CODE ";

    /**画面内容でデータを取得（画面使用例：科目集計情報）*/
    public static final String getPckhnInfoTo_QUERY = "KAI_CODE = ?" + " AND KMT_CODE <= ?" + " ORDER BY KMT_CODE ";

    /**画面内容でデータを取得（画面使用例：科目集計情報）*/
    public static final String getPckhnInfo_QUERY = "KAI_CODE = ?" + " AND KMT_CODE BETWEEN ? AND ?" + " ORDER BY KMT_CODE ";

    /** 科目（特殊３～特殊９）条件検索（画面使用例：科目（特殊３～特殊９）範囲条件検索） */
    public static final String conditionSearch_ARGS = "kaiCode," + "kmtCode," + "kmtNameS," + "kmtNameK," + "beginKmtCode," + "endKmtCode";

    /**
     * PK検索
     * @param kaiCode 会社コード
     * @param kmtCode 科目集計パターンコード
     * @return 科目マスタ
     */
    public PC_KMK_TK_MST getPC_KMK_TK_MST(String kaiCode, String kmtCode);

    /**
     * @param kaiCode 会社コード
     * @param kmtCode 科目集計パターンコード
     * @return 科目マスタ
     */
    public PC_KMK_TK_MST getPC_KMK_TK_MST_BykaiCodekmtCode(String kaiCode, String kmtCode);

    /**
     * 科目マスタ 新規登録
     * @param pcKmkTkMst 科目マスタ
     */
    public void insert(PC_KMK_TK_MST pcKmkTkMst);

    /**
     * 科目マスタ 変更
     * @param pcKmkTkMst 科目マスタ
     */
    public void update(PC_KMK_TK_MST pcKmkTkMst);

    /**
     * 科目マスタ 削除
     * @param pcKmkTkMst 科目マスタ
     */
    public void delete(PC_KMK_TK_MST pcKmkTkMst);

    /**
     * @param kaiCode 会社コード
     * @return 科目集計情報(リスト）
     */
    public List getAllPC_KMK_TK_MST(String kaiCode);

    /**
     * @param kaiCode 会社コード
     * @param beginKmtCode 開始科目集計パターンコード
     * @return 科目集計情報(リスト）
     */
    public List getPckhnInfoFrom(String kaiCode, String beginKmtCode);

    /**
     * @param kaiCode 会社コード
     * @param endKmtCode 終了科目集計パターンコード
     * @return 科目集計情報(リスト）
     */
    public List getPckhnInfoTo(String kaiCode, String endKmtCode);

    /**
     * @param kaiCode 会社コード
     * @param beginKmtCode 開始科目集計パターンコード
     * @param endKmtCode 終了科目集計パターンコード
     * @return 科目集計情報(リスト）
     */
    public List getPckhnInfo(String kaiCode, String beginKmtCode, String endKmtCode);

    /**
     * @param kaiCode 会社コード
     * @param kmtCode 集計条件パターンコード
     * @param kmtNameS 集計条件パターン名称（正式）
     * @param kmtNameK 集計条件パターン名称（閲覧）
     * @param beginKmtCode 開始集計条件パターン
     * @param endKmtCode 終了集計条件パターン
     * @return 科目マスタリスト
     */
    public List conditionSearch(String kaiCode,
                                String kmtCode,
                                String kmtNameS,
                                String kmtNameK,
                                String beginKmtCode,
                                String endKmtCode);
}
