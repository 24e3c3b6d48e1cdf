package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;

/**
 * SWK_KMK_MST の DAO
 */
public interface SWK_KMK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = SWK_KMK_MST.class;

	/** getSWK_KMK_MSTByKaicodeKmkcnt の引数 */
	public static final String getSWK_KMK_MSTByKaicodeKmkcnt_ARGS = "KAI_CODE, KMK_CNT";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCnt kmkCnt
	 * @return SWK_KMK_MST
	 */
	public SWK_KMK_MST getSWK_KMK_MSTByKaicodeKmkcnt(String kaiCode, int kmkCnt);

	/** getSwkKmkInfoByKaiCode の条件 */
	public static final String getSwkKmkInfoByKaiCode_QUERY = "KAI_CODE = ? ORDER BY KMK_CNT";

	/**
	 * @param kaiCode kaiCode
	 * @return List&lt;SWK_KMK_MST&gt;
	 */
	public List<SWK_KMK_MST> getSwkKmkInfoByKaiCode(String kaiCode);
}
