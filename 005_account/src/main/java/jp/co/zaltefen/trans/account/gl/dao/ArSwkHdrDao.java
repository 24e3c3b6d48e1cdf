package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;

/**
 * 伝票出力 Dao
 */
public interface ArSwkHdrDao {

	/* よく使うJavaBeans */
	public static final Class BEAN = AR_SWK_HDR.class;
	/**伝票番号の削除*/
	public final static String deleteArSwkHdrEntity_ARGS = "kaiCode,swkDenNo";
	/** 重複チェック */
	public static final String countArSwkHdr_ARGS = "KAI_CODE,SWK_DEN_SYU,SWK_UPD_KBN,SWK_DEN_NO";

	/**
	 * 対象明細データの削除
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票No
	 */
	public void deleteArSwkHdrEntity(String kaiCode, String swkDenNo);

	/**
	 * 重複チェック
	 * @param kaiCode
	 * @param swkDenSyu
	 * @param swkUpdKbn
	 * @param swkDenNo
	 * @return 件数
	 */
	public int countArSwkHdr(String kaiCode, String swkDenSyu, String swkUpdKbn, String swkDenNo);

}
