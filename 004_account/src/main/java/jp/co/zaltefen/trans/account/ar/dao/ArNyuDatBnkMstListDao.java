package jp.co.zaltefen.trans.account.ar.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto;
import jp.co.zaltefen.trans.account.ar.entity.ArNyuDatBnkMstListDto;

/** 入金データ一覧表兼口座再引当　Dao Interface*/
public interface ArNyuDatBnkMstListDao {

    /** DTO */
    public static final Class BEAN = ArNyuDatBnkMstListDto.class;

    /** 引数のListを取得処理の場合　*/
    public static final String getExceptionList_ARGS = "kaiCode, nYU_KESI_KBN, nYU_UTK_NO, beginTORIKOMI_DATE, endTORIKOMI_DATE, nYU_FROM_DATE, nYU_END_DATE, nYU_CBK_CODE, nYU_JOGAI_KBN";

    /** 引数のListを更新処理の場合　*/
    public static final String updateException_ARGS = "dto";

    /**
     * 入金データ一覧表兼口座再引当リスト取得
     * @param kaiCode
     * @param nYU_KESI_KBN
     * @param nYU_UTK_NO
     * @param beginTORIKOMI_DATE
     * @param endTORIKOMI_DATE
     * @param nYU_FROM_DATE
     * @param nYU_END_DATE
     * @param nYU_CBK_CODE
     * @param nYU_JOGAI_KBN
     * @return
     */
    public List<Object> getExceptionList(String kaiCode, Integer nYU_KESI_KBN, String nYU_UTK_NO, Date beginTORIKOMI_DATE, Date endTORIKOMI_DATE,
        Date nYU_FROM_DATE, Date nYU_END_DATE, String nYU_CBK_CODE, String nYU_JOGAI_KBN);

    /**
     * 入金データ一覧表兼口座再引当更新
     * @param ar_Nyu_DatDto
     */
    public void updateException(AR_NYU_DATDto ar_Nyu_DatDto);

}
