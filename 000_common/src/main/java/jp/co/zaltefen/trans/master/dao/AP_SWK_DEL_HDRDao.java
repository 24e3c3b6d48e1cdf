package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.AP_SWK_DEL_HDR;

/**
 * AP_SWK_DEL_HDR の DAO
 */
public interface AP_SWK_DEL_HDRDao {

	/** エンティティ */
	public static final Class BEAN = AP_SWK_DEL_HDR.class;

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(AP_SWK_DEL_HDR bean);
}
