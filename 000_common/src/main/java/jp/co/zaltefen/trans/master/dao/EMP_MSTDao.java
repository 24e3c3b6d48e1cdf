package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * EMP_MST の DAO
 */
public interface EMP_MSTDao {

	/** エンティティ */
	public static final Class BEAN = EMP_MST.class;

	/** getEMP_MSTByKaicodeEmpcode の引数 */
	public static final String getEMP_MSTByKaicodeEmpcode_ARGS = "KAI_CODE, EMP_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param empCode empCode
	 * @return EMP_MST
	 */
	public EMP_MST getEMP_MSTByKaicodeEmpcode(String kaiCode, String empCode);

	/** getEmpMstData の引数 (SQL: EMP_MSTDao_getEmpMstData.sql) */
	public static final String getEmpMstData_ARGS = "kaiCode, empCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param empCode empCode
	 * @param slipDate slipDate
	 * @return List
	 */
	public List getEmpMstData(String kaiCode, String empCode, Date slipDate);
}
