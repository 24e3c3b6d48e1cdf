package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.TRI_MST;

public interface TriMstNewDao {

    Class BEAN = TRI_MST.class;

    /**
     * iraidte is bound as slipDate. Account code comes before supplier code in both lists.
     */
    String searchTriNames_ARGS = "kaiCode, slipDate, kmkCode, triCode";

    /**
     * Triマスタ名称を検索する。
     * 
     * @param kaiCode 会社コード
     * @param iraidte 伝票日付
     * @param swkKmkCode 科目コード
     * @param swkTriCode 取引先コード
     * @return TRI_MST
     */
    public TRI_MST searchTriNames(String kaiCode, Date iraidte,
            String swkKmkCode, String swkTriCode);

}
