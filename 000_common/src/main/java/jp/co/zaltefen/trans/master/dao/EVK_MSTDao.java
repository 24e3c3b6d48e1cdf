package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.EVK_MST;

/**
 * EVK_MST の DAO
 */
public interface EVK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = EVK_MST.class;

	/** getEVK_MST の引数 */
	public static final String getEVK_MST_ARGS = "KAI_CODE, DPK_SSK, DPK_DEP_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param dpkSsk dpkSsk
	 * @param depCode depCode
	 * @return EVK_MST
	 */
	public EVK_MST getEVK_MST(String kaiCode, String dpkSsk, String depCode);

	/** getEVK_MSTByKaicode の条件 */
	public static final String getEVK_MSTByKaicode_QUERY = "KAI_CODE = ? ORDER BY DPK_SSK, DPK_LVL, DPK_DEP_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return List&lt;EVK_MST&gt;
	 */
	public List<EVK_MST> getEVK_MSTByKaicode(String kaiCode);
}
