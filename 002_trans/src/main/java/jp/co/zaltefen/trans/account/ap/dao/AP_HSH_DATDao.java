/*
 * Reads and deletes AP_HSH_DAT rows for one company code and HSH_UTK_NO.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_HSH_DAT;

/**
 * テーブル[AP_HSH_DAT]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_HSH_DATDao {
    Class BEAN = AP_HSH_DAT.class;

    /**
     * 検索（条件指定）(支払：国内振込振替FBデータ）)
     * 
     */
    public static final String getDataByAPHSHDAT_QUERY = "KAI_CODE = ? AND HSH_UTK_NO = ?";

    /**
     * The arguments bind by position to the two ? marks, so their order must follow the query.
     */
    List<Object> getDataByAPHSHDAT(final String kaiCode, final String hshUtkNo);

    /** 削除 */
    public static final String delete_SQL = "DELETE FROM AP_HSH_DAT WHERE KAI_CODE = /*kaiCode*/ AND HSH_UTK_NO = /*UtkNo*/";

    public static final String delete_ARGS = "kaiCode,UtkNo";

    /**
     * Returns the number of rows deleted, which is 0 when none match.
     */
    public int delete(final String kaiCode, final String UtkNo);

}
