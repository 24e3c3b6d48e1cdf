/*
 * Inserts AP_SFR_DAT entities and deletes rows by company code and SFR_UTK_NO. The delete returns
 * nothing, so callers cannot tell whether any rows existed.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import jp.co.zaltefen.trans.account.ap.entity.AP_SFR_DAT;

/**
 * テーブル[AP_SFR_DAT]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_SFR_DATDao {
    Class BEAN = AP_SFR_DAT.class;

    /**
     * 登録 (支払：支払伝票修正：登録)
     * 
     */
    void insert(AP_SFR_DAT sfrDat);

    /** 削除 (支払：支払伝票修正：登録) */
    public static final String delete_QUERY = "KAI_CODE = ? AND SFR_UTK_NO = ?";

    void delete(final String kaiCode, final String sfrUtkNo);

}
