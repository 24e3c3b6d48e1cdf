package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;

/**
 * ヘッダパターン作成アクセス処理用クラス
 */
public interface GlSwkPtnHdrDao {

    /** ビーン */
    Class BEAN = GL_SWK_PTN_HDR.class;

    static final String getGlSwkPtnHdrBykaiCodeswkDenNo_ARGS = //
    "KAI_CODE, SWK_DEN_NO";

    /**
     * Deletes every pattern header row for the company and slip number; the two placeholders take
     * kaiCode then swkDenNo.
     */
    static final String deleteGlSwkPtnHdr_SQL = //
    "DELETE " + //
        "FROM GL_SWK_PTN_HDR " + //
        "WHERE KAI_CODE = ? AND SWK_DEN_NO = ?"; //

    /**
     * GL_SWK_PTN_HDRのデータを削除
     * 
     * @param kaiCode
     * @param swkDenNo
     * @return 件数
     */
    public int deleteGlSwkPtnHdr(String kaiCode, String swkDenNo);

    /**
     * Uses the same key pair on SWK_PTN_DTL, so header and detail rows for one slip are removed by
     * two calls with the same arguments.
     */
    static final String deleteSwkPtnDtl_SQL = //
    "DELETE " + //
        "FROM SWK_PTN_DTL " + //
        "WHERE KAI_CODE = ? AND SWK_DEN_NO = ?"; //

    /**
     * SWK_PTN_DTLのデータを削除
     * 
     * @param kaiCode
     * @param swkDenNo
     * @return 件数
     */
    public int deleteSwkPtnDtl(String kaiCode, String swkDenNo);

    /**
     * GL_SWK_PTN_HDRのデータを取得
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票コード
     * @return GL_SWK_PTN_HDRのデータ
     */
    public GL_SWK_PTN_HDR getGlSwkPtnHdrBykaiCodeswkDenNo(String kaiCode, String swkDenNo);

}
