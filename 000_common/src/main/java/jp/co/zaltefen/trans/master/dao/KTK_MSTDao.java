package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KTK_MST;

/**
 * KTK_MST の DAO
 */
public interface KTK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KTK_MST.class;

	/** getKTK_MSTByKaicodeKtkkaicode の引数 */
	public static final String getKTK_MSTByKaicodeKtkkaicode_ARGS = "KAI_CODE, KTK_KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param ktkKaiCode ktkKaiCode
	 * @return KTK_MST
	 */
	public KTK_MST getKTK_MSTByKaicodeKtkkaicode(String kaiCode, String ktkKaiCode);
}
