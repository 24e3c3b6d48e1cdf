package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.SIM_CTL;

/**
 * SIM_CTL の DAO
 */
public interface SIM_CTLDao {

	/** エンティティ */
	public static final Class BEAN = SIM_CTL.class;

	/** getSIM_CTLByIKaicode の引数 */
	public static final String getSIM_CTLByIKaicode_ARGS = "KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return SIM_CTL
	 */
	public SIM_CTL getSIM_CTLByIKaicode(String kaiCode);

	/** getSIM_CTL の引数 */
	public static final String getSIM_CTL_ARGS = "KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return SIM_CTL
	 */
	public SIM_CTL getSIM_CTL(String kaiCode);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(SIM_CTL bean);
}
