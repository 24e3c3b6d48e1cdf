package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0060Dto;

/** 請求書　Dao Interface*/
public interface T_AR0060Dao {

    /** Dto */
    Class BEAN = T_AR0060Dto.class;

    /** 引数のListを取得処理の場合*/
    String getResoultEntity_ARGS = "kaiCode, userID, prgID";

    /**
     * 請求書に出すようなリスト結果取得する
     * @param kaiCode
     * @param userId
     * @param prgId
     * @return List<Object>
     */
    List<Object> getResoultEntity(String kaiCode, String userId, String prgId);

}
