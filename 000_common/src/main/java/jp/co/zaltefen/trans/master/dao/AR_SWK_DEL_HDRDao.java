package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.AR_SWK_DEL_HDR;

/**
 * AR_SWK_DEL_HDR の DAO
 */
public interface AR_SWK_DEL_HDRDao {

	/** エンティティ */
	public static final Class BEAN = AR_SWK_DEL_HDR.class;

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(AR_SWK_DEL_HDR bean);
}
