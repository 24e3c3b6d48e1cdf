package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TGL0400A;

public interface TGL0400ADao {

    Class BEAN = TGL0400A.class;

    /**
     * userCode is bound under the name userID. Rows come back as List<Object>.
     */
    String getTGL0400AData_ARGS = "kaiCode, userID";

    /**
     * T履歴管理機能_T_GL0400A テーブルから値取得
     * 
     * @param kaiCode 会社コード
     * @param userCode ユーザーコード
     * @return list<TGL0400A>
     */
    public List<Object> getTGL0400AData(String kaiCode, String userCode);
}
