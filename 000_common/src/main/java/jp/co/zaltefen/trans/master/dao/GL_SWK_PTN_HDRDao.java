package jp.co.zaltefen.trans.master.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;

/**
 * GL_SWK_PTN_HDR の DAO
 */
public interface GL_SWK_PTN_HDRDao {

	/** エンティティ */
	public static final Class BEAN = GL_SWK_PTN_HDR.class;

	/** getGL_SWK_PTN_HDRByKaicodeSwkdenno の引数 */
	public static final String getGL_SWK_PTN_HDRByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return GL_SWK_PTN_HDR
	 */
	public GL_SWK_PTN_HDR getGL_SWK_PTN_HDRByKaicodeSwkdenno(String kaiCode, String denNo);

	/** getGL_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno の引数 */
	public static final String getGL_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denDate denDate
	 * @param denNo denNo
	 * @return GL_SWK_PTN_HDR
	 */
	public GL_SWK_PTN_HDR getGL_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno(String kaiCode, Date denDate, String denNo);

	/** deleteByKaiCodeDenNo の条件 */
	public static final String deleteByKaiCodeDenNo_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByKaiCodeDenNo(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(GL_SWK_PTN_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(GL_SWK_PTN_HDR bean);
}
