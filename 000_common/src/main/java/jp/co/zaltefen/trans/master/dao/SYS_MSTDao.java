package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.SYS_MST;

/**
 * SYS_MST の DAO
 */
public interface SYS_MSTDao {

	/** エンティティ */
	public static final Class BEAN = SYS_MST.class;

	/** getSYS_MSTByKaicodeSyskbn の引数 */
	public static final String getSYS_MSTByKaicodeSyskbn_ARGS = "KAI_CODE, SYS_KBN";

	/**
	 * @param kaiCode kaiCode
	 * @param sysKbn sysKbn
	 * @return SYS_MST
	 */
	public SYS_MST getSYS_MSTByKaicodeSyskbn(String kaiCode, String sysKbn);
}
