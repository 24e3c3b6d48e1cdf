package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;

/**
 * AP_MKT_MST の DAO
 */
public interface AP_MKT_MSTDao {

	/** エンティティ */
	public static final Class BEAN = AP_MKT_MST.class;

	/** getAllAP_MKT_MST の条件 */
	public static final String getAllAP_MKT_MST_QUERY = "ORDER BY MKT_CODE";

	/**
	 * @return List&lt;AP_MKT_MST&gt;
	 */
	public List<AP_MKT_MST> getAllAP_MKT_MST();

	/** getAP_MKT_MST の引数 */
	public static final String getAP_MKT_MST_ARGS = "MKT_CODE";

	/**
	 * @param mktCode mktCode
	 * @return AP_MKT_MST
	 */
	public AP_MKT_MST getAP_MKT_MST(String mktCode);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(AP_MKT_MST bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(AP_MKT_MST bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int delete(AP_MKT_MST bean);
}
