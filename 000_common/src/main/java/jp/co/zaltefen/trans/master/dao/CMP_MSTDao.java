package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * CMP_MST の DAO
 */
public interface CMP_MSTDao {

	/** エンティティ */
	public static final Class BEAN = CMP_MST.class;

	/** getCMP_MST_ByKaicode の引数 */
	public static final String getCMP_MST_ByKaicode_ARGS = "KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return CMP_MST
	 */
	public CMP_MST getCMP_MST_ByKaicode(String kaiCode);
}
