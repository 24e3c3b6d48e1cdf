package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.TEK_MST;

/**
 * TEK_MST の DAO
 */
public interface TEK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = TEK_MST.class;

	/** getTEK_MSTData の引数 */
	public static final String getTEK_MSTData_ARGS = "KAI_CODE, TEK_KBN, TEK_CODE, DATA_KBN";

	/**
	 * @param kaiCode kaiCode
	 * @param tekKbn tekKbn
	 * @param tekCode tekCode
	 * @param dataKbn dataKbn
	 * @return TEK_MST
	 */
	public TEK_MST getTEK_MSTData(String kaiCode, int tekKbn, String tekCode, String dataKbn);

	/** getTekMstData の引数 (SQL: TEK_MSTDao_getTekMstData.sql) */
	public static final String getTekMstData_ARGS = "kaiCode, tekCode, tekKbn, dataKbn, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param tekCode tekCode
	 * @param tekKbn tekKbn
	 * @param dataKbn dataKbn
	 * @param slipDate slipDate
	 * @return List
	 */
	public List getTekMstData(String kaiCode, String tekCode, int tekKbn, String dataKbn, Date slipDate);
}
