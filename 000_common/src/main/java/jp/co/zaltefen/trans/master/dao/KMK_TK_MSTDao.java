package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KMK_TK_MST;

/**
 * KMK_TK_MST の DAO
 */
public interface KMK_TK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KMK_TK_MST.class;

	/** getKMK_TK_MST の引数 */
	public static final String getKMK_TK_MST_ARGS = "KAI_CODE, KMT_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param kmtCode kmtCode
	 * @return KMK_TK_MST
	 */
	public KMK_TK_MST getKMK_TK_MST(String kaiCode, String kmtCode);

	/** getKmkTkMst の引数 */
	public static final String getKmkTkMst_ARGS = "KAI_CODE, KMT_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param kmtCode kmtCode
	 * @return KMK_TK_MST
	 */
	public KMK_TK_MST getKmkTkMst(String kaiCode, String kmtCode);
}
