package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_HKM_MST;

/**
 * 部門マスタ DAOインターフェースクラス
 */
public interface PC_HKM_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_HKM_MST.class;

    /**画面内容でデータを取得（画面使用例：部門情報）*/
    public static final String getPC_HKM_MST_ARGS = "KAI_CODE, KMK_CODE,HKM_CODE";

    /**画面内容でデータを取得（画面使用例：部門情報）*/
    public static final String getPcHkmInfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY KMK_CODE,HKM_CODE";

    /**画面内容でデータを取得（画面使用例：部門情報）*/
    public static final String getPcHkmInfoByKaicodeKmkcode_QUERY = "KAI_CODE = ? AND KMK_CODE = ? ORDER BY KMK_CODE";

    /**画面内容でデータを取得（画面使用例：部門情報）*/
    public static final String getPcHkmInfoRange_QUERY = "KAI_CODE = ?" + " AND KMK_CODE = ?" + " AND HKM_CODE BETWEEN ? AND ?" + " ORDER BY HKM_CODE ";

    /**画面内容でデータを取得（画面使用例：部門情報）*/
    public static final String getPcHkmInfoFrom_QUERY = "KAI_CODE = ?" + " AND KMK_CODE = ?" + " AND HKM_CODE >= ?" + " ORDER BY KMK_CODE,HKM_CODE";

    /**画面内容でデータを取得（画面使用例：部門情報）*/
    public static final String getPcHkmInfoTo_QUERY = "KAI_CODE = ?" + " AND KMK_CODE = ?" + " AND HKM_CODE <= ?" + " ORDER BY KMK_CODE,HKM_CODE";

    /** 管理会計条件検索（画面使用例：管理会計範囲条件検索）*/
    public static final String conditionSearch_ARGS= "kaiCode," +
                                                     "kmkCode," +
                                                     "hkmCode," +
                                                     "hkmName_S," +
                                                     "hkmName_K," +
                                                     "beginCode," +
                                                     "endCode," +
                                                     "kind";

    /**
     * 部門マスタ PK検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param hkmCode 部門コード
     * @return PC_HKM_MST 部門マスタ
     */
    public PC_HKM_MST getPC_HKM_MST(String kaiCode, String kmkCode, String hkmCode);

    /**
     * 部門マスタ 新規登録
     * @param pcHkmMst 部門マスタ
     */
    public void insert(PC_HKM_MST pcHkmMst);

    /**
     * 部門マスタ 変更
     * @param pcHkmMst 部門マスタ
     */
    public void update(PC_HKM_MST pcHkmMst);

    /**
     * 部門マスタ 削除
     * @param pcHkmMst 部門マスタ
     */
    public void delete(PC_HKM_MST pcHkmMst);

    /**
     * 会社コードで検索
     * @param kaiCode 会社コード
     * @return 部門マスタリスト
     */
    public List getPcHkmInfoByKaicode(String kaiCode);

    /**
     * 会社コード、科目コードで検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @return 部門マスタリスト
     */
    public List getPcHkmInfoByKaicodeKmkcode(String kaiCode, String kmkCode);

    /**
     * 範囲検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param beginHkmCode 開始部門コード
     * @param endHkmCode 終了部門コード
     * @return 部門マスタリスト
     */
    public List getPcHkmInfoRange(String kaiCode, String kmkCode, String beginHkmCode, String endHkmCode);

    /**
     * 開始範囲検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param beginHkmCode 開始部門コード
     * @return 部門マスタリスト
     */
    public List getPcHkmInfoFrom(String kaiCode, String kmkCode, String beginHkmCode);

    /**
     * 終了範囲検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param endHkmCode 終了部門コード
     * @return 部門マスタリスト
     */
    public List getPcHkmInfoTo(String kaiCode, String kmkCode, String endHkmCode);

    /**
     * 条件検索
     * @param kaiCode  会社コード
     * @param kmkCode  科目コード
     * @param hkmCode  部門コード
     * @param hkmName_S 部門名正式
     * @param hkmName_K 部門名閲覧
     * @param beginCode 開始コード
     * @param endCode  終了コード
     * @param kind 種目
     * @return 部門マスタリスト
     */
    public List conditionSearch(String kaiCode, String kmkCode, String hkmCode, String hkmName_S, String hkmName_K, String beginCode, String endCode, String kind);
}
