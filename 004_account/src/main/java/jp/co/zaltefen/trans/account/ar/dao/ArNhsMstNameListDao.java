package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.ArNhsMstNameListDto;

/** 納品書コード一覧表(名称順)　Dao Interface*/
public interface ArNhsMstNameListDao {

    /** DTO */
    Class BEAN = ArNhsMstNameListDto.class;

    /** 引数のListを取得処理の場合　*/
    String getArNhsMstName_ARGS = "kAI_CODE";

    /**
     * 納品書コード一覧表(名称順)
     * @param kaiCode
     * @return
     */
    List<Object> getArNhsMstName(String kaiCode);

}
