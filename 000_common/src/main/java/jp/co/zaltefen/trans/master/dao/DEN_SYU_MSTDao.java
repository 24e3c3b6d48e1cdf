package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

/**
 * DEN_SYU_MST の DAO
 */
public interface DEN_SYU_MSTDao {

	/** エンティティ */
	public static final Class BEAN = DEN_SYU_MST.class;

	/** getDataKbnDenSyu の引数 (SQL: DEN_SYU_MSTDao_getDataKbnDenSyu.sql) */
	public static final String getDataKbnDenSyu_ARGS = "kaiCode, sysKbn, dataKbn";

	/**
	 * @param kaiCode kaiCode
	 * @param sysKbn sysKbn
	 * @param dataKbn dataKbn
	 * @return String
	 */
	public String getDataKbnDenSyu(String kaiCode, String sysKbn, String dataKbn);

	/** getDEN_SYU_MSTByKaicodeDensyucode の引数 */
	public static final String getDEN_SYU_MSTByKaicodeDensyucode_ARGS = "KAI_CODE, DEN_SYU_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param denSyuCode denSyuCode
	 * @return DEN_SYU_MST
	 */
	public DEN_SYU_MST getDEN_SYU_MSTByKaicodeDensyucode(String kaiCode, String denSyuCode);

	/** getDEN_SYU_MSTByKaicodeSyskbnDatakbn の条件 */
	public static final String getDEN_SYU_MSTByKaicodeSyskbnDatakbn_QUERY = "KAI_CODE = ? AND SYS_KBN = ? ORDER BY DATA_KBN, DEN_SYU_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param sysKbn sysKbn
	 * @return List&lt;DEN_SYU_MST&gt;
	 */
	public List<DEN_SYU_MST> getDEN_SYU_MSTByKaicodeSyskbnDatakbn(String kaiCode, String sysKbn);

	/** getOtherSystem の条件 */
	public static final String getOtherSystem_QUERY = "KAI_CODE = ? AND DEN_SYU_CODE = ? AND TA_SYS_KBN = 1";

	/**
	 * @param kaiCode kaiCode
	 * @param denSyuCode denSyuCode
	 * @return DEN_SYU_MST
	 */
	public DEN_SYU_MST getOtherSystem(String kaiCode, String denSyuCode);
}
