package jp.co.zaltefen.trans.account.pc.dao;

import jp.co.zaltefen.trans.account.pc.entity.PC_THN_MST;

/**
 * OR Mapping 定義インターフェース（振変単価マスタ）
 */
public interface PC_THN_MSTDao {

    /** PC_THN_MST */
    public static final Class BEAN = PC_THN_MST.class;

    /** getPC_THN_MST */
    public static final String getPC_THN_MST_ARGS = "KAI_CODE, TRI_CODE";

    /** getPC_THN_MST1 */
    public static final String getPC_THN_MST1_ARGS = "KAI_CODE,THN_KAI_CODE,THN_TRI_CODE";

    /**
     * コード指定による検索
     * 
     * @param kaiCode 会社コード
     * @param triCode 取引先コード
     * @return 振変単価マスタEntity
     */
    public PC_THN_MST getPC_THN_MST(String kaiCode, String triCode);

    /**
     * 登録
     * 
     * @param entity 振変単価マスタEntity
     */
    public void insert(PC_THN_MST entity);

    /**
     * 更新
     * 
     * @param entity 振変単価マスタEntity
     */
    public void update(PC_THN_MST entity);

    /**
     * 削除
     * 
     * @param entity 振変単価マスタEntity
     */
    public void delete(PC_THN_MST entity);

    /**
     * 取引先相殺情報を取得
     * 
     * @param kaiCode 会社コード
     * @param thnKaiCode 相殺会社コード
     * @param thnTriCode 相殺取引先コード
     * @return 振変単価マスタEntity
     */
    public PC_THN_MST getPC_THN_MST1(String kaiCode, String thnKaiCode, String thnTriCode);
}
