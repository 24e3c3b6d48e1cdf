package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.SWK_DEL_DTL;

/**
 * SWK_DEL_DTL の DAO
 */
public interface SWK_DEL_DTLDao {

	/** エンティティ */
	public static final Class BEAN = SWK_DEL_DTL.class;

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(SWK_DEL_DTL bean);
}
