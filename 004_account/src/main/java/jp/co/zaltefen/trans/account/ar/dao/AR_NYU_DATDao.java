package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto;

/**
 * 入金データDao Interfaceクラス
 */
public interface AR_NYU_DATDao {

    /**
     * Entity class bound to this DAO. insert, update and delete all take an AR_NYU_DATDto.
     */
    public static final Class BEAN = AR_NYU_DATDto.class;

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllAR_NYU_DAT();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(AR_NYU_DATDto dto);

    /**
     * データ 更新処理
     * @param dto
     */
    public abstract void update(AR_NYU_DATDto dto);

    /**
     * データ 削除処理
     * @param dto
     */
    public abstract void delete(AR_NYU_DATDto dto);

}
