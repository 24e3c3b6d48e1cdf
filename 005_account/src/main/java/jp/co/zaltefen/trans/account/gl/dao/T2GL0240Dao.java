package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.T2GL0240;

/**
 * @see jp.co.zaltefen.trans.account.gl.entity.T2GL0240
 */
public interface T2GL0240Dao {

    Class BEAN = T2GL0240.class;

    /**
     * Parameter order is company, program, user. prgId and userId are bound as prgID and usrID.
     */
    String getAllData_ARGS = "kaiCode, prgID, usrID";

    /**
     * 全登録データを取得
     * 
     * @param kaiCode 会社コード
     * @param prgId プログラム
     * @param userId ユーザコード
     * @return delT2GL0240List
     */
    public List<T2GL0240> getAllData(String kaiCode, String prgId, String userId);
}
