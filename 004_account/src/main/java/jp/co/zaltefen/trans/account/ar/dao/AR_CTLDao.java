package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_CTLDto;

/**
 * 売掛管理コントロール情報Dao Interfaceクラス
 */
public interface AR_CTLDao {

    /**
     * Entity class bound to this DAO. insert, update and delete all take an AR_CTLDto.
     */
    public static final Class BEAN = AR_CTLDto.class;

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllAR_CTL();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(AR_CTLDto dto);

    /**
     * データ 更新処理
     * @param dto
     */
    public abstract void update(AR_CTLDto dto);

    /**
     * データ 削除処理
     * @param dto
     */
    public abstract void delete(AR_CTLDto dto);

}
