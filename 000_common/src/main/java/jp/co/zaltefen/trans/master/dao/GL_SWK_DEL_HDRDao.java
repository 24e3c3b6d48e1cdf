package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.GL_SWK_DEL_HDR;

/**
 * GL_SWK_DEL_HDR の DAO
 */
public interface GL_SWK_DEL_HDRDao {

	/** エンティティ */
	public static final Class BEAN = GL_SWK_DEL_HDR.class;

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(GL_SWK_DEL_HDR bean);
}
