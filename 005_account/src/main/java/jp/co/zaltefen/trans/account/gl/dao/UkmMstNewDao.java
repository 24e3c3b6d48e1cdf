package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.UKM_MST;

public interface UkmMstNewDao {

    Class BEAN = UKM_MST.class;

    /**
     * Unlike the other name lookups, the date comes first here. nyu and shuKin are bound as
     * strNyuKin and strShutsuKin.
     */
    String searchUkmNameS_ARGS = "slipDate, kaiCode, kmkCode, hkmCode, ukmCode, strNyuKin, strShutsuKin";

    /**
     * 内訳科目名称を検索する。
     * 
     * @param iraidte 伝票日付
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param hkmCode 補助科目コード
     * @param ukmCode 内訳科目コード
     * @param nyu 入金フラグ
     * @param shuKin 出金フラグ
     * @return UKM_MST
     */
    public UKM_MST searchUkmNameS(Date iraidte, String kaiCode, String kmkCode,
            String hkmCode, String ukmCode, String nyu, String shuKin);

}
