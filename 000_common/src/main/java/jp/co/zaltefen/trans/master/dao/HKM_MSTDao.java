package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.HKM_MST;

/**
 * HKM_MST の DAO
 */
public interface HKM_MSTDao {

	/** エンティティ */
	public static final Class BEAN = HKM_MST.class;

	/**
	 * @param param param
	 * @return HKM_MST
	 */
	public HKM_MST findByParameter(AccountItemInputParameter param);

	/** getHKM_MSTByKaicodeKmkcodeHkmcode の引数 */
	public static final String getHKM_MSTByKaicodeKmkcodeHkmcode_ARGS = "KAI_CODE, KMK_CODE, HKM_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCode kmkCode
	 * @param hkmCode hkmCode
	 * @return HKM_MST
	 */
	public HKM_MST getHKM_MSTByKaicodeKmkcodeHkmcode(String kaiCode, String kmkCode, String hkmCode);
}
