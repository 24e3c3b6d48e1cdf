package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;

/**
 * 伝票出力 Dao
 */
public interface ApSwkHdrDao {

	/* よく使うJavaBeans */
	public static final Class BEAN = AP_SWK_HDR.class;
	/**伝票番号の削除*/
	public final static String deleteApSwkHdrEntity_ARGS = "kaiCode,swkDenNo";
	/** 重複チェック */
	public static final String countApSwkHdr_ARGS = "KAI_CODE,SWK_DEN_SYU,SWK_UPD_KBN,SWK_DEN_NO";

	/**
	 * 対象明細データの削除
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票No
	 */
	public void deleteApSwkHdrEntity(String kaiCode, String swkDenNo);

	/**
	 * 重複チェック
	 * @param kaiCode
	 * @param swkDenSyu
	 * @param swkUpdKbn
	 * @param swkDenNo
	 * @return 件数
	 */
	public int countApSwkHdr(String kaiCode, String swkDenSyu, String swkUpdKbn, String swkDenNo);

}
