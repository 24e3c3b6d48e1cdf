package jp.co.zaltefen.trans.master.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AP_CAL_MST;

/**
 * AP_CAL_MST の DAO
 */
public interface AP_CAL_MSTDao {

	/** エンティティ */
	public static final Class BEAN = AP_CAL_MST.class;

	/** getAP_CAL_MSTByKaicodeCalcode の引数 */
	public static final String getAP_CAL_MSTByKaicodeCalcode_ARGS = "KAI_CODE, CAL_DATE";

	/**
	 * @param kaiCode kaiCode
	 * @param calDate calDate
	 * @return AP_CAL_MST
	 */
	public AP_CAL_MST getAP_CAL_MSTByKaicodeCalcode(String kaiCode, Date calDate);

	/** getAPEmpPayDayCount の引数 (SQL: AP_CAL_MSTDao_getAPEmpPayDayCount.sql) */
	public static final String getAPEmpPayDayCount_ARGS = "kaiCode, payDate";

	/**
	 * @param kaiCode kaiCode
	 * @param payDate payDate
	 * @return int
	 */
	public int getAPEmpPayDayCount(String kaiCode, Date payDate);
}
