/*
 * Declares USR_MST lookups by company and user code: one returns a count, the other the row
 * itself.
 */
package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * 伝票参照－"伝票入力/伝票検索"から入力される社員コードをチェック
 */
public interface SlipUsrEmpDao {

    Class BEAN = USR_MST.class;

    /**
     * User code comes first here, the reverse of getUsrMstByKaicodeUsrCode's order.
     */
    String getCount_ARGS = "usrCode, kaiCode";

    public int getCount(String usrCode, String kaiCode);

    String getUsrMstByKaicodeUsrCode_ARGS = "KAI_CODE, USR_CODE";

    public USR_MST getUsrMstByKaicodeUsrCode(String kaiCode, String userCode);

}
