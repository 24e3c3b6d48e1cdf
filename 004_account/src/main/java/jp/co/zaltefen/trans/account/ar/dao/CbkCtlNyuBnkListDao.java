package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.CbkCtlNyuBnkListDto;

/**
 * 銀行コード一覧表
 */
public interface CbkCtlNyuBnkListDao {

    /** Dto */
    public static final Class BEAN = CbkCtlNyuBnkListDto.class;

    /** 引数のListを取得処理の場合 */
    public static final String getCbkCtlNyuBnkList_ARGS = "kaiCode";

    /**
     * 銀行コード一覧表検索
     * @param kaiCode
     * @return CbkCtlNyuBnkListDto
     */
    public List<Object> getCbkCtlNyuBnkList(String kaiCode);

}
