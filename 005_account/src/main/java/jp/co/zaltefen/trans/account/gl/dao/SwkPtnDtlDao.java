package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SwkPtnDtl;

public interface SwkPtnDtlDao {

    Class BEAN = SwkPtnDtl.class;

    String getSwkPtnDtlByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

    /**
     * 伝票明細情報を取得
     *
     * @param kaiCode 会社コード
     * @param SwkDenno 伝票ナンバー
     * @return List SwkDtl
     */
    public List<Object> getSwkPtnDtlByKaicodeSwkdenno(String kaiCode, String SwkDenno);

    /**
     * Despite the name, this takes no date. Only company code and slip number are bound.
     */
    String getSwkPtlDtlInfoByKaiCodeSwkDenDateSwkDenNo_ARGS = "kaiCode, swkDenNo";

    /**
     * 伝票明細情報を取得
     *
     * @param kaiCode 会社コード
     * @param swkDenno 伝票ナンバー
     * @return List
     */
    public List<Object> getSwkPtlDtlInfoByKaiCodeSwkDenDateSwkDenNo(String kaiCode,
            String swkDenno);

    /**
     * The placeholders take kaiCode, then dntype, by position, and dntype is matched against
     * SWK_DEN_NO. COUNT(*) gives zero when no row matches.
     */
    String getCount_SQL = "SELECT Count(*) FROM SWK_PTN_DTL WHERE KAI_CODE = ? AND SWK_DEN_NO = ?";

    /**
     * 伝票番号件数を取得 （パターン伝票明細）
     * 
     * @param kaiCode 会社コード
     * @param dntype 伝票番号
     * @return 件数
     */
    public int getCount(String kaiCode, String dntype);
}
