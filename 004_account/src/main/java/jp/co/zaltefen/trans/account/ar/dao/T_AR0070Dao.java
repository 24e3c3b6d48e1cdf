package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0070Dto;

/**
 * 未消込集金データ開発用Dao Interfaceクラス
 */
public interface T_AR0070Dao {

    /**
     * Entity class bound to this DAO. Adding and removing use insertDto and deleteDto, and there
     * is no update.
     */
    public static final Class BEAN = T_AR0070Dto.class;

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllT_AR0070();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insertDto(T_AR0070Dto dto);

    /**
     * データ 削除処理
     * @param dto
     */
    public abstract void deleteDto(T_AR0070Dto dto);

}
