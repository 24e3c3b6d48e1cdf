package jp.co.zaltefen.trans.account.ar.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR5020Dto;

/** 売掛金回収消込明細表/入出金明細表　Interface*/
public interface AccountsReceivableDtListDao {

    /** Dto */
    public static final Class BEAN = T_AR5020Dto.class;

    /** 引数のListを取得処理の場合 */
    public static final String getResoultEntity_ARGS = "kaiCode, userID, prgID, date, orderKbn";

    /**
     * 売掛金回収消込明細リスト検索
     * @param kaiCode
     * @param userId
     * @param prgId
     * @param date
     * @param orderKbn
     * @return T_AR5020List
     */
    public List<Object> getResoultEntity(String kaiCode, String userId, String prgId, Date date, String orderKbn);

}
