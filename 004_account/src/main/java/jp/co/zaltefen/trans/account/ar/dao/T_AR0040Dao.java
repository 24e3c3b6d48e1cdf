package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0040Dto;

/**
 * 未消込入金データ開発用Dao Interfaceクラス
 */
public interface T_AR0040Dao {

    /**
     * Entity class bound to this DAO. insert, update and delete all take a T_AR0040Dto.
     */
    public static final Class BEAN = T_AR0040Dto.class;

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllT_AR0040();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(T_AR0040Dto dto);

    /**
     * データ 更新処理
     * @param dto
     */
    public abstract void update(T_AR0040Dto dto);

    /**
     * データ 削除処理
     * @param dto
     */
    public abstract void delete(T_AR0040Dto dto);

}
