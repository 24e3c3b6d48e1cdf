package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0030Dto;

/** 未消込入金一覧　Dao Interface*/
public interface T_AR0030Dao {

    /** DTO */
    public static final Class BEAN = T_AR0030Dto.class;

    /** 引数用の変数 */
    public static final String getAR0030Entity_ARGS = "kaiCode, userID, prgID, sortByKey";

    /**
     * 未消込入金一覧検索
     * @param kaiCode
     * @param userId
     * @param prgId
     * @param orderKbn
     * @return
     */
    public List<Object> getAR0030Entity(String kaiCode, String userId, String prgId, String orderKbn);

}
