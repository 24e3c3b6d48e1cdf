package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_ZANDto;

/**
 * 売掛残高データDao Interfaceクラス
 */
public interface AR_ZANDao {

    /**
     * Entity class bound to this DAO. Only reading all rows and inserting are declared.
     */
    public static final Class BEAN = AR_ZANDto.class;

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllAR_ZAN();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(AR_ZANDto dto);

}
