package jp.co.zaltefen.trans.account.ar.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.CashInDetailList;

/** 取込・消込明細表　Dao Interface*/
public interface CashInDetailListDao {

    /** Dto */
    Class BEAN = CashInDetailList.class;

    /** 引数のListを取得処理の場合*/
    String getDataList_ARGS = "KAI_CODE, NYU_UTK_NO, NYU_CBK_CODE, NYU_TORIKOMI_FROM_DATE, NYU_TORIKOMI_END_DATE, NYU_FROM_DATE, NYU_END_DATE, NU_KESI_FLAG, "
            + "HAS_KESI_FLAG, JOGAI_FLAG";

    /**
     * 取込・消込明細リスト取得
     * @param KAI_CODE
     * @param NYU_UTK_NO
     * @param NYU_CBK_CODE
     * @param NYU_TORIKOMI_FROM_DATE
     * @param NYU_TORIKOMI_END_DATE
     * @param NYU_FROM_DATE
     * @param NYU_END_DATE
     * @param NU_KESI_FLAG
     * @param HAS_KESI_FLAG
     * @param JOGAI_FLAG
     * @return List<Object>
     */
    List<Object> getDataList(String KAI_CODE, String NYU_UTK_NO, String NYU_CBK_CODE, Date NYU_TORIKOMI_FROM_DATE, Date NYU_TORIKOMI_END_DATE, Date NYU_FROM_DATE,
        Date NYU_END_DATE, String NU_KESI_FLAG, String HAS_KESI_FLAG, String JOGAI_FLAG);

}
