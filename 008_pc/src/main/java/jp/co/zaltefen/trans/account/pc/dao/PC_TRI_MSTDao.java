package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_TRI_MST;

/**
 * PC_TRI_MSTDao.
 */
public interface PC_TRI_MSTDao {

    /** PC_TRI_MST */
    public static final Class BEAN = PC_TRI_MST.class;

    /** getPC_TRI_MST */
    public static final String getPC_TRI_MST_ARGS = "KAI_CODE, TRI_CODE";

    /** getPcTriInfoByKaicode */
    public static final String getPcTriInfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY TRI_CODE";

    /** getPcTriInfoRange */
    public static final String getPcTriInfoRange_QUERY = "KAI_CODE = ? AND TRI_CODE BETWEEN ? AND ? ORDER BY TRI_CODE ";

    /** getPcTriInfoFrom */
    public static final String getPcTriInfoFrom_QUERY = "KAI_CODE = ? AND TRI_CODE >= ? ORDER BY TRI_CODE ";

    /** getPcTriInfoTo */
    public static final String getPcTriInfoTo_QUERY = "KAI_CODE = ? AND TRI_CODE <= ? ORDER BY TRI_CODE ";

    /** conditionSearch */
    public static final String conditionSearch_ARGS = "kaiCode, triCode, triName_S, triName_K, beginCode, endCode,kind";

    /**
     * コード指定による検索
     * 
     * @param kaiCode 会社コード
     * @param triCode 取引先コード
     * @return 取引先マスタEntity
     */
    public PC_TRI_MST getPC_TRI_MST(String kaiCode, String triCode);

    /**
     * 登録
     * 
     * @param entity 取引先マスタEntity
     */
    public void insert(PC_TRI_MST entity);

    /**
     * 更新
     * 
     * @param entity 取引先マスタEntity
     */
    public void update(PC_TRI_MST entity);

    /**
     * 削除
     * 
     * @param entity 取引先マスタEntity
     */
    public void delete(PC_TRI_MST entity);

    /**
     * 会社別取引先情報を取得
     * 
     * @param kaiCode 会社コード
     * @return 該当Entityジャーナル情報の抽出
     */
    public List getPcTriInfoByKaicode(String kaiCode);

    /**
     * 科目範囲による科目情報を取得
     * 
     * @param kaiCode 会社コード
     * @param beginCode 取引先開始コード
     * @param endCode 取引先終了コード
     * @return 該当Entity
     */
    public List getPcTriInfoRange(String kaiCode, String beginCode, String endCode);

    /**
     * 科目開始による科目情報を取得
     * 
     * @param kaiCode 会社コード
     * @param beginCode 取引先開始コード
     * @return 該当Entity
     */
    public List getPcTriInfoFrom(String kaiCode, String beginCode);

    /**
     * 科目終了による科目情報を取得
     * 
     * @param kaiCode 会社コード
     * @param endCode 取引先終了コード
     * @return 該当Entity
     */
    public List getPcTriInfoTo(String kaiCode, String endCode);

    /**
     * 条件検索
     * 
     * @param kaiCode 会社コード
     * @param triCodeS 取引先コード
     * @param triNameS 取引先名(漢字)
     * @param triNameK 取引先名(カナ)
     * @param triCodeBegin 取引先開始コード
     * @param triCodeEnd 取引先終了コード
     * @param triKind 取引先種別
     * @return 取引先マスタEntity List
     */
    public List conditionSearch(String kaiCode,
        String triCodeS,
        String triNameS,
        String triNameK,
        String triCodeBegin,
        String triCodeEnd,
        String triKind);
}
