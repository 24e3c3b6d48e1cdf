package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;

/**
 * 支払パターン登録 Dao
 */
public interface ApSwkPtnHdrDao {

	/* よく使うJavaBeans */
	public static final Class BEAN = AP_SWK_PTN_HDR.class;

	/** 主キーで取得 引数順 */
	public static final String getApSwkPtnHdrBykaiCodeswkDenNo_ARGS = "KAI_CODE, SWK_DEN_NO";

	/**
	 * 主キーで削除
	 *
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票番号
	 * @return 件数
	 */
	public int deleteApSwkPtnHdr(String kaiCode, String swkDenNo);

	/**
	 * 関連仕訳データ削除
	 *
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票番号
	 * @return 件数
	 */
	public int deleteSwkPtnDtl(String kaiCode, String swkDenNo);

	/**
	 * 主キーで取得
	 *
	 * @param kaiCode 会社コード
	 * @param swkDenNo 伝票番号
	 * @return AP_SWK_PTN_HDR
	 */
	public AP_SWK_PTN_HDR getApSwkPtnHdrBykaiCodeswkDenNo(String kaiCode, String swkDenNo);

	/** 主キーで削除 SQL */
	public static final String deleteApSwkPtnHdr_SQL = "DELETE FROM AP_SWK_PTN_HDR WHERE KAI_CODE = ?" + " AND SWK_DEN_NO = ?";

	/** 関連仕訳データ削除 SQL */
	public static final String deleteSwkPtnDtl_SQL = "DELETE FROM SWK_PTN_DTL WHERE KAI_CODE = ?" + " AND SWK_DEN_NO = ?";

}
