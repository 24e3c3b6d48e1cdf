package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.CUR_MST;

/**
 * CUR_MST の DAO
 */
public interface CUR_MSTDao {

	/** エンティティ */
	public static final Class BEAN = CUR_MST.class;

	/** getCUR_MST の引数 */
	public static final String getCUR_MST_ARGS = "KAI_CODE, CUR_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param curCode curCode
	 * @return CUR_MST
	 */
	public CUR_MST getCUR_MST(String kaiCode, String curCode);

	/** getAllCUR_MST の条件 */
	public static final String getAllCUR_MST_QUERY = "KAI_CODE = ? ORDER BY CUR_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return List&lt;CUR_MST&gt;
	 */
	public List<CUR_MST> getAllCUR_MST(String kaiCode);

	/** searchCurMstInfo の引数 (SQL: CUR_MSTDao_searchCurMstInfo.sql) */
	public static final String searchCurMstInfo_ARGS = "kaiCode, curCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param curCode curCode
	 * @param slipDate slipDate
	 * @return CUR_MST
	 */
	public CUR_MST searchCurMstInfo(String kaiCode, String curCode, Date slipDate);
}
