package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR5020Dto;

/**
 * 売掛金回収消込明細表/入出金明細表Dao Interfaceクラス。
 */
public interface T_AR5020Dao {

    /**
     * Entity class bound to this DAO. insert, update and delete all take a T_AR5020Dto.
     */
    public static final Class BEAN = T_AR5020Dto.class;

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllT_AR5020();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(T_AR5020Dto dto);

    /**
     * データ 更新処理
     * @param dto
     */
    public abstract void update(T_AR5020Dto dto);

    /**
     * データ 削除処理
     * @param dto
     */
    public abstract void delete(T_AR5020Dto dto);

}
