package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * TRI_MST の DAO
 */
public interface TRI_MSTDao {

	/** エンティティ */
	public static final Class BEAN = TRI_MST.class;

	/** getTRI_MSTByKaicodeTricode の引数 */
	public static final String getTRI_MSTByKaicodeTricode_ARGS = "KAI_CODE, TRI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @return TRI_MST
	 */
	public TRI_MST getTRI_MSTByKaicodeTricode(String kaiCode, String triCode);

	/** getTriMstData の引数 (SQL: TRI_MSTDao_getTriMstData.sql) */
	public static final String getTriMstData_ARGS = "kaiCode, triCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @param slipDate slipDate
	 * @return List
	 */
	public List getTriMstData(String kaiCode, String triCode, Date slipDate);

	/** getTriInfoBySumCodeKaiCode の条件 */
	public static final String getTriInfoBySumCodeKaiCode_QUERY = "KAI_CODE = ? AND SUM_CODE = ? ORDER BY TRI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param sumCode sumCode
	 * @return List
	 */
	public List getTriInfoBySumCodeKaiCode(String kaiCode, String sumCode);

	/** conditionTokuiSearch の条件 */
	public static final String conditionTokuiSearch_QUERY = "KAI_CODE = ? AND TRI_CODE = ? AND TOKUI_KBN = 1";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @return TRI_MST
	 */
	public TRI_MST conditionTokuiSearch(String kaiCode, String triCode);

	/** conditionSiireSearch の条件 */
	public static final String conditionSiireSearch_QUERY = "KAI_CODE = ? AND TRI_CODE = ? AND SIIRE_KBN = 1";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @return TRI_MST
	 */
	public TRI_MST conditionSiireSearch(String kaiCode, String triCode);

	/** conditionToOrSiiSearch の条件 */
	public static final String conditionToOrSiiSearch_QUERY = "KAI_CODE = ? AND TRI_CODE = ? AND (TOKUI_KBN = 1 OR SIIRE_KBN = 1)";

	/**
	 * @param kaiCode kaiCode
	 * @param triCode triCode
	 * @return TRI_MST
	 */
	public TRI_MST conditionToOrSiiSearch(String kaiCode, String triCode);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(TRI_MST bean);

	/** findREF の引数 (SQL: TRI_MSTDao_findREF.sql) */
	public static final String findREF_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * @param kaiCode kaiCode
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return 参照の一覧(TRI_MST)
	 */
	public List<TRI_MST> findREF(String kaiCode, String code, String nameS, String nameK);
}
