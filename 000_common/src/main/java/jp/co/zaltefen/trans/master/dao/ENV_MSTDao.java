package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * ENV_MST の DAO
 */
public interface ENV_MSTDao {

	/** エンティティ */
	public static final Class BEAN = ENV_MST.class;

	/** getENV_MSTByKaicode の引数 */
	public static final String getENV_MSTByKaicode_ARGS = "KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return ENV_MST
	 */
	public ENV_MST getENV_MSTByKaicode(String kaiCode);

	/** getENV_MST の引数 */
	public static final String getENV_MST_ARGS = "KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return ENV_MST
	 */
	public ENV_MST getENV_MST(String kaiCode);

	/** getEnvMstData の引数 (SQL: ENV_MSTDao_getEnvMstData.sql) */
	public static final String getEnvMstData_ARGS = "kaiCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param slipDate slipDate
	 * @return List
	 */
	public List getEnvMstData(String kaiCode, Date slipDate);

	/** findREF の引数 (SQL: ENV_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "code, nameS";

	/**
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @return 参照の一覧(ENV_MST)
	 */
	public List<ENV_MST> findREF(String code, String nameS);
}
