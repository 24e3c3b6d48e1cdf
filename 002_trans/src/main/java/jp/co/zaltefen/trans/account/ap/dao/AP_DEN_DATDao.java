/*
 * Deletes AP_DEN_DAT rows by company code and DEN_UTK_NO, binding the two arguments in order to
 * the ? marks.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import jp.co.zaltefen.trans.account.ap.entity.AP_DEN_DAT;

/**
 * テーブル[AP_DEN_DAT]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_DEN_DATDao {
    Class BEAN = AP_DEN_DAT.class;

    /**
     * 削除
     * 
     */
    public static final String delete_QUERY = " KAI_CODE = ? AND DEN_UTK_NO = ?";

    public int delete(final String kaiCode, final String denUtkNo);

}
