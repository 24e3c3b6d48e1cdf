package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.IF_SWK_DAT;

/**
 * IF_SWK_DAT の DAO
 */
public interface IF_SWK_DATDao {

	/** エンティティ */
	public static final Class BEAN = IF_SWK_DAT.class;

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(IF_SWK_DAT bean);
}
