package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_KES_DATDto;

/**
 * 売掛消込データDao Interfaceクラス
 */
public interface AR_KES_DATDao {

    /**
     * Entity class bound to this DAO. Only reading all rows and inserting are declared.
     */
    public static final Class BEAN = AR_KES_DATDto.class;

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllAR_KES_DAT();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(AR_KES_DATDto dto);

}
