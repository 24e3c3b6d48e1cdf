package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;

/**
 * TRI_SJ_MST の DAO
 */
public interface TRI_SJ_MSTDao {

	/** エンティティ */
	public static final Class BEAN = TRI_SJ_MST.class;

	/** getTRI_SJ_MSTByKaicodeTricodeTjkcode の引数 */
	public static final String getTRI_SJ_MSTByKaicodeTricodeTjkcode_ARGS = "KAI_CODE, TRI_CODE, TJK_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @param tjkCode tjkCode
	 * @return TRI_SJ_MST
	 */
	public TRI_SJ_MST getTRI_SJ_MSTByKaicodeTricodeTjkcode(String kaiCode, String triCode, String tjkCode);

	/** getTriSjMstData の引数 (SQL: TRI_SJ_MSTDao_getTriSjMstData.sql) */
	public static final String getTriSjMstData_ARGS = "kaiCode, triCode, tjkCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @param tjkCode tjkCode
	 * @param slipDate slipDate
	 * @return List&lt;TRI_SJ_MST&gt;
	 */
	public List<TRI_SJ_MST> getTriSjMstData(String kaiCode, String triCode, String tjkCode, Date slipDate);

	/** getTriSjInfo2 の引数 (SQL: TRI_SJ_MSTDao_getTriSjInfo2.sql) */
	public static final String getTriSjInfo2_ARGS = "kaiCode, triCodeFrom, triCodeTo";

	/**
	 * @param kaiCode kaiCode
	 * @param triCodeFrom triCodeFrom
	 * @param triCodeTo triCodeTo
	 * @return List&lt;TRI_SJ_MST&gt;
	 */
	public List<TRI_SJ_MST> getTriSjInfo2(String kaiCode, String triCodeFrom, String triCodeTo);

	/** refDialogSearch の引数 (SQL: TRI_SJ_MSTDao_refDialogSearch.sql) */
	public static final String refDialogSearch_ARGS = "kaiCode, triCode, tjkCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @param tjkCode tjkCode
	 * @param slipDate slipDate
	 * @return List
	 */
	public List refDialogSearch(String kaiCode, String triCode, String tjkCode, Date slipDate);
}
