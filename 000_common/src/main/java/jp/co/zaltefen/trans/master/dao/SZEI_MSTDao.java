package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.SZEI_MST;

/**
 * SZEI_MST の DAO
 */
public interface SZEI_MSTDao {

	/** エンティティ */
	public static final Class BEAN = SZEI_MST.class;

	/** getSZEI_MSTByKaicodeSzeicode の引数 */
	public static final String getSZEI_MSTByKaicodeSzeicode_ARGS = "KAI_CODE, ZEI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param zeiCode zeiCode
	 * @return SZEI_MST
	 */
	public SZEI_MST getSZEI_MSTByKaicodeSzeicode(String kaiCode, String zeiCode);

	/** getSzeiMstData の引数 (SQL: SZEI_MSTDao_getSzeiMstData.sql) */
	public static final String getSzeiMstData_ARGS = "kaiCode, zeiCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param zeiCode zeiCode
	 * @param slipDate slipDate
	 * @return List
	 */
	public List getSzeiMstData(String kaiCode, String zeiCode, Date slipDate);
}
