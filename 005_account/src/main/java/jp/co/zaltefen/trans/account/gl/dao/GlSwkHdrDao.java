package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * GL仕訳ヘッダアクセス処理用クラス
 */
public interface GlSwkHdrDao {

    /** ビーン */
    Class BEAN = GL_SWK_HDR.class;

    /** param definition */
    static final String deleteGlSwkHdrEntity_QUERY = //
    "KAI_CODE = ? AND SWK_DEN_NO = ?"; //
    /**
     * These names are bound by position to countGlSwkHdr's parameters, so the order must stay
     * kaiCode, swkDenSyu, swkUpdKbn, swkDenNo. The three String codes would still compile if
     * swapped.
     */
    static final String countGlSwkHdr_ARGS = //
    "KAI_CODE,SWK_DEN_SYU,SWK_UPD_KBN,SWK_DEN_NO"; //

    /**
     * GL_SWK_HDRのデータを削除
     * 
     * @param kaiCode
     * @param swkDenNo
     */
    public void deleteGlSwkHdrEntity(String kaiCode, String swkDenNo);

    /**
     * 指定コードに対応するデータ件数を戻します。
     * 
     * @param kaiCode
     * @param swkDenSyu
     * @param swkUpdKbn
     * @param swkDenNo
     * @return 件数
     */
    public int countGlSwkHdr(String kaiCode, String swkDenSyu, String swkUpdKbn, String swkDenNo);
}
