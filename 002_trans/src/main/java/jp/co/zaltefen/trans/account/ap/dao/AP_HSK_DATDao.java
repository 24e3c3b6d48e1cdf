/*
 * Reads and deletes AP_HSK_DAT rows for one company code and HSK_UTK_NO.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_HSK_DAT;

/**
 * テーブル[AP_HSK_DAT]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_HSK_DATDao {
    Class BEAN = AP_HSK_DAT.class;

    /**
     * 検索（条件指定）(支払：国内振込依頼FBデータ）)
     * 
     */
    public static final String getDataByAPHSKDAT_QUERY = "KAI_CODE = ? AND HSK_UTK_NO = ?";

    /**
     * The arguments bind by position to the two ? marks, so their order must follow the query.
     */
    List<Object> getDataByAPHSKDAT(final String kaiCode, final String UtkNo);

    /** 削除 */
    public static final String delete_SQL = "DELETE FROM AP_HSK_DAT WHERE KAI_CODE = /*kaiCode*/ AND HSK_UTK_NO = /*UtkNo*/";

    public static final String delete_ARGS = "kaiCode,UtkNo";

    /**
     * Returns the number of rows deleted, which is 0 when none match.
     */
    public int delete(final String kaiCode, final String UtkNo);

}
