package jp.co.zaltefen.trans.account.lm.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;

/**
 *LM_USE_MSTテーブルに対するDaoクラス
 */
public interface LM_USE_MSTDao {

    /** エンティティクラス名称 */
    public static final Class BEAN = LM_USE_MST.class;

    /**
     * 資金使途マスタの全件データを取得する
     * @return 資金使途マスタデータリスト
     */
    List getAllLM_USE_MST();

    /**
     * 法人コード、資金使途コードに従って、一件データを返す
     * @param kaiCode 法人コード
     * @param rnzrnzCode 資金使途コード
     * @return マスタデータ
     */
    static final String getLM_USE_MSTByKaicodeRnzrnzcode_ARGS = "KAI_CODE, USE_CODE";
    /**
     * rnzrnzCode is bound under the name USE_CODE, and kaiCode under KAI_CODE, in that order.
     */
    LM_USE_MST getLM_USE_MSTByKaicodeRnzrnzcode(String kaiCode, String rnzrnzCode);

    /**
     * 法人コードに従って全件データを返す
     * @param kaiCode 法人コード
     * @return マスタデータリスト
     */
    static final String searchByKaiCode_ARGS = "KAI_CODE";
    /**
     * Only KAI_CODE is bound, so every row for the company is returned as a list.
     */
    List<LM_USE_MST> searchByKaiCode(String kaiCode);

    /**
     * 資金使途データを挿入する
     * @param entity 資金使途
     */
    void insert(LM_USE_MST entity);

    /**
     * 資金使途データを更新する
     * @param entity 資金使途
     */
    void update(LM_USE_MST entity);
    
    /**
     * 資金使途データを削除する
     * @param entity 資金使途
     */
    void delete(LM_USE_MST entity);
}
