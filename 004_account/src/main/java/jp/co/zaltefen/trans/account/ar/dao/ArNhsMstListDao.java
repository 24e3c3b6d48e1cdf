package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.ArNhsMstListDto;

/** 納品書コード一覧表(コード順)　Dao Interface*/
public interface ArNhsMstListDao {

    /** DTO */
    Class BEAN = ArNhsMstListDto.class;

    /** 引数のListを取得処理の場合　*/
    String getArNhsMstList_ARGS = "kAI_CODE";

    /**
     * 納品書コード一覧表(コード順)
     * @param kaiCode
     * @return
     */
    List<Object> getArNhsMstList(String kaiCode);

}
