package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;

/**
 * AP_HOH_MST の DAO
 */
public interface AP_HOH_MSTDao {

	/** エンティティ */
	public static final Class BEAN = AP_HOH_MST.class;

	/**
	 * @param param param
	 * @return List&lt;AP_HOH_MST&gt;
	 */
	public List<AP_HOH_MST> getApHohMst(ApHohMstParameter param);

	/** getAP_HOH_MSTByKaicodehohhohcode の引数 */
	public static final String getAP_HOH_MSTByKaicodehohhohcode_ARGS = "KAI_CODE, HOH_HOH_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param hohCode hohCode
	 * @return AP_HOH_MST
	 */
	public AP_HOH_MST getAP_HOH_MSTByKaicodehohhohcode(String kaiCode, String hohCode);

	/** searchHohHohMst の引数 (SQL: AP_HOH_MSTDao_searchHohHohMst.sql) */
	public static final String searchHohHohMst_ARGS = "kaiCode, hohCode, hohName, hohNameS";

	/**
	 * @param kaiCode kaiCode
	 * @param hohCode hohCode
	 * @param hohName hohName
	 * @param hohNameS hohNameS
	 * @return List
	 */
	public List searchHohHohMst(String kaiCode, String hohCode, String hohName, String hohNameS);
}
