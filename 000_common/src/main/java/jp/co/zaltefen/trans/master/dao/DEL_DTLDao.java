package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.DEL_DTL;

/**
 * DEL_DTL の DAO
 */
public interface DEL_DTLDao {

	/** エンティティ */
	public static final Class BEAN = DEL_DTL.class;

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(DEL_DTL bean);
}
