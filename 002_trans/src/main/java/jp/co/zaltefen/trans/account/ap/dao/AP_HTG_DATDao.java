/*
 * Deletes AP_HTG_DAT rows by company code and HTG_UTK_NO, binding both arguments in order to the ?
 * marks.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import jp.co.zaltefen.trans.account.ap.entity.AP_HTG_DAT;

/**
 * テーブル[AP_HTG_DAT]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_HTG_DATDao {

    Class BEAN = AP_HTG_DAT.class;

    /** 削除 */
    public static final String delete_QUERY = "KAI_CODE =  ? AND HTG_UTK_NO =  ?";

    public int delete(final String kaiCode, final String htgUtkNo);

}
