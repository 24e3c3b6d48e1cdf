package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.TPC0050;

/**
 * TPC0050Dao.<br>
 */
public interface TPC0050Dao {

    /** TPC0050Dao */
    public static final Class BEAN = TPC0050.class;

    /** getData_SQL */
    public static final String getData_SQL = "SELECT " + "TMP.TMP_DEP_CODE AS TMP_DEP_CODE" + ", TMP.TMP_DEP_NAME AS TMP_DEP_NAME" + ", TMP.TMP_CFL_CODE AS TMP_CFL_CODE" + ", TMP.TMP_CFL_NAME AS TMP_CFL_NAME" + ", SUM(TMP_ZEN_ZAN) AS TMP_ZEN_ZAN" + ", SUM(TMP_KASAN_KIN) AS TMP_KASAN_KIN" + ", SUM(TMP_GENSAN_KIN) AS TMP_GENSAN_KIN" + ", SUM(TMP_KASAN_KIN - TMP_GENSAN_KIN) AS SUB_KIN" + ", SUM(TMP_ZEN_ZAN + (TMP_KASAN_KIN - TMP_GENSAN_KIN)) AS ADD_KIN" + ", TMP.TMP_CUR_CODE AS TMP_CUR_CODE" + ", TMP.TMP_DEC_KETA AS TMP_DEC_KETA"
        + " FROM T_PC0050 TMP WHERE TMP.KAI_CODE = ? AND TMP.USR_ID =  ? AND TMP_HYJ_KBN = '1'"
        + " GROUP BY TMP.TMP_DEP_CODE, TMP.TMP_DEP_NAME, TMP.TMP_CFL_CODE, TMP.TMP_CFL_NAME, TMP.TMP_CUR_CODE, TMP.TMP_DEC_KETA, TMP.TMP_ODR"
        + " ORDER BY TMP_DEP_CODE, TMP_ODR";

    /** delete_SQL */
    public static final String delete_SQL = "DELETE FROM T_PC0050 T WHERE T.KAI_CODE = ? AND T.USR_ID = ? AND TMP_HYJ_KBN = '1'";

    /**
     * 残高一覧表をセットする
     * 
     * @param kaiCode 会社コード
     * @param userId ユーザーＩＤ
     * @return TPC0050List
     */
    public List<Object> getData(String kaiCode, String userId);

    /**
     * データー削除
     * 
     * @param kaiCode 会社コード
     * @param userId ユーザーＩＤ
     * @return true:成功 false:失敗
     */
    public boolean delData(String kaiCode, String userId);
}
