package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.AUTO_CTL;

/**
 * AUTO_CTL の DAO
 */
public interface AUTO_CTLDao {

	/** エンティティ */
	public static final Class BEAN = AUTO_CTL.class;

	/** getAUTO_CTLByKaicodePrifix の引数 */
	public static final String getAUTO_CTLByKaicodePrifix_ARGS = "KAI_CODE, PRIFIX";

	/**
	 * @param kaiCode kaiCode
	 * @param prifix prifix
	 * @return AUTO_CTL
	 */
	public AUTO_CTL getAUTO_CTLByKaicodePrifix(String kaiCode, String prifix);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(AUTO_CTL bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(AUTO_CTL bean);
}
