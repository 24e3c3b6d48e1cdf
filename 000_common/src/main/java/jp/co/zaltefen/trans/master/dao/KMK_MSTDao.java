package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * KMK_MST の DAO
 */
public interface KMK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KMK_MST.class;

	/**
	 * @param param param
	 * @return KMK_MST
	 */
	public KMK_MST findByParameter(AccountItemInputParameter param);

	/** getKMK_MSTByKaicodeKmkcode の引数 */
	public static final String getKMK_MSTByKaicodeKmkcode_ARGS = "KAI_CODE, KMK_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param kmkCode kmkCode
	 * @return KMK_MST
	 */
	public KMK_MST getKMK_MSTByKaicodeKmkcode(String kaiCode, String kmkCode);
}
