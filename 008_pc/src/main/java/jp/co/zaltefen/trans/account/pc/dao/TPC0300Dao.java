package jp.co.zaltefen.trans.account.pc.dao;

import jp.co.zaltefen.trans.account.pc.entity.TPC0300;

/**
 * TPC0300Dao.<br>
 * 取引先残高のみ
 */
public interface TPC0300Dao {

    /** TPC0300Dao */
    public static final Class BEAN = TPC0300.class;

    /** delete_SQL */
    public static final String delete_SQL = "DELETE FROM T_PC0300";

    /**
     * 取引先残高削除
     */
    public void delete();
}
