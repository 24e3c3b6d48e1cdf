package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.ErasingResultList;

/** 取込・消込明細表　Dao Interface*/
public interface ErasingResultListDao {

    /** Dto */
    Class BEAN = ErasingResultList.class;

    /** 引数のListを取得処理の場合*/
    String getDataList_ARGS = "KAI_CODE, NYU_UTK_NO";

    /**
     * 取込結果リスト取得
     * @param KAI_CODE
     * @param NYU_UTK_NO
     * @return List<Object>
     */
    List<Object> getDataList(String KAI_CODE, String NYU_UTK_NO);

}
