package jp.co.zaltefen.trans.account.lm.dao;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;

/**
 *LM_CTL_MSTテーブルに対するDaoクラス
 */
public interface LM_CTL_MSTDao {
    
    /** エンティティクラス名称 */
    public static final Class BEAN = LM_CTL_MST.class;
    
   /**
     * LM_CTL_MSTのINSERT文
     * @param entity
     */
    void insert (LM_CTL_MST entity);
    
    /**
     * LM_CTL_MSTから法人コードに従って、指定したレコードを削除
     * @param entity LM_CTL_MST
     */
    void deleteData (LM_CTL_MST entity);
    
    /**
     * LM_CTL_MST_LOGICから法人コードに従って、レコードの数を検索する
     * @param kaicode
     * @return 指定した法人コードのレコードの数
     */
    int getRowCount (String kaicode);
    
    /**
     * LM_CTL_MST_LOGICから法人コードに従って、OBJECTを返す
     * @param kaicode
     * @return LM_CTL_MST_LOGIC OBJECT
     */
    static final String getLM_CTL_MST_ByKaicode_ARGS = 
        "KAI_CODE";
    /**
     * Each _ARGS string names the method's parameters in order. Here kaicode is bound as KAI_CODE,
     * so the query for this method must use that name.
     */
    LM_CTL_MST getLM_CTL_MST_ByKaicode(String kaicode);

}
