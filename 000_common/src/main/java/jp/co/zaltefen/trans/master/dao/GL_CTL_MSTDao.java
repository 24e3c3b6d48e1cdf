package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;

/**
 * GL_CTL_MST の DAO
 */
public interface GL_CTL_MSTDao {

	/** エンティティ */
	public static final Class BEAN = GL_CTL_MST.class;

	/** getGL_CTL_MSTByIKaicode の引数 */
	public static final String getGL_CTL_MSTByIKaicode_ARGS = "KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return GL_CTL_MST
	 */
	public GL_CTL_MST getGL_CTL_MSTByIKaicode(String kaiCode);

	/** getGL_CTL_MST の引数 */
	public static final String getGL_CTL_MST_ARGS = "KAI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @return GL_CTL_MST
	 */
	public GL_CTL_MST getGL_CTL_MST(String kaiCode);
}
