package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KJL_MST;

/**
 * KJL_MST の DAO
 */
public interface KJL_MSTDao {

	/** エンティティ */
	public static final Class BEAN = KJL_MST.class;

	/** getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk の引数 */
	public static final String getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk_ARGS = "KAI_CODE, KJL_USR_ID, KJL_KMT_CODE, KJL_DPK_SSK";

	/**
	 * @param kaiCode kaiCode
	 * @param usrId usrId
	 * @param kmtCode kmtCode
	 * @param dpkSsk dpkSsk
	 * @return KJL_MST
	 */
	public KJL_MST getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(String kaiCode, String usrId, String kmtCode, String dpkSsk);
}
