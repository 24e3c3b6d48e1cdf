package jp.co.zaltefen.trans.account.ar.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.ErasingResultViewList;

/** 消込後明細表　Dao Interface*/
public interface ErasingResultViewListDao {

    /** Dto */
    Class BEAN = ErasingResultViewList.class;

    /** 引数のListを取得処理の場合*/
    String getViewDataList_ARGS = "KAI_CODE, CNT_NYU_UTK_NO, CNT_FROM_DATE, CNT_TO_DATE, DENPYOCODE1, DENPYOCODE2";

    /**
     * 消込後リスト取得
     * @param KAI_CODE
     * @param CNT_NYU_UTK_NO
     * @param CNT_FROM_DATE
     * @param CNT_TO_DATE
     * @param DENPYOCODE1
     * @param DENPYOCODE2
     * @return List<Object>
     */
    List<Object> getViewDataList(String KAI_CODE, String CNT_NYU_UTK_NO, Date CNT_FROM_DATE, Date CNT_TO_DATE, String DENPYOCODE1, String DENPYOCODE2);

}
