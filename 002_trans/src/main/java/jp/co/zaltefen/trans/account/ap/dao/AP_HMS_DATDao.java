/*
 * Reads and deletes AP_HMS_DAT rows for one company code and HMS_UTK_NO.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_HMS_DAT;

/**
 * テーブル[AP_HMS_DAT]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_HMS_DATDao {
    Class BEAN = AP_HMS_DAT.class;

    /**
     * 検索（条件指定）(支払：外為振込依頼（被仕向機関）)
     * 
     */
    public static final String getDataByAPHMSDAT_QUERY = "KAI_CODE = ? AND HMS_UTK_NO = ?";

    /**
     * The arguments bind by position to the two ? marks, so their order must follow the query.
     */
    List<Object> getDataByAPHMSDAT(final String kaiCode, final String hmsUtkNo);

    /** 削除 */
    public static final String delete_SQL = "DELETE FROM AP_HMS_DAT WHERE KAI_CODE = /*kaiCode*/ AND HMS_UTK_NO = /*utkNo*/";

    public static final String delete_ARGS = "kaiCode,utkNo";

    /**
     * Returns the number of rows deleted, which is 0 when none match.
     */
    public int delete(final String kaiCode, final String utkNo);
}
