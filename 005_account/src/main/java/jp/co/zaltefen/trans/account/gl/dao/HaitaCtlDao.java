package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 配賦作成確定
 */
public interface HaitaCtlDao {

    /** ビーン */
    Class BEAN = SWK_DTL.class;

    /** parameter */
    static final String deleteHaitaCtlEntity_ARGS = "KaiCode,UsrId";

    /**
     * HAITA_CTL テーブル内のデータを一括削除する
     * 
     * @param KaiCode 会社コード
     * @param UsrId ログインユーザコード
     */
    public void deleteHaitaCtlEntity(String KaiCode, String UsrId);
}
