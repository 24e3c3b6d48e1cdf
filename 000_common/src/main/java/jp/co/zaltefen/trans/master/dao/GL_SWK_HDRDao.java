package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * GL_SWK_HDR の DAO
 */
public interface GL_SWK_HDRDao {

	/** エンティティ */
	public static final Class BEAN = GL_SWK_HDR.class;

	/** getGL_SWK_HDRByKaicodeSwkdendateSwkdenno の引数 */
	public static final String getGL_SWK_HDRByKaicodeSwkdendateSwkdenno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denDate denDate
	 * @param denNo denNo
	 * @return GL_SWK_HDR
	 */
	public GL_SWK_HDR getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(String kaiCode, Date denDate, String denNo);

	/** getGL_SWK_HDRByKaicodeSwkdenno の引数 */
	public static final String getGL_SWK_HDRByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return GL_SWK_HDR
	 */
	public GL_SWK_HDR getGL_SWK_HDRByKaicodeSwkdenno(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int updateUpdKbn(GL_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(GL_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(GL_SWK_HDR bean);

	/** getGlSwkInfo の引数 (SQL: GL_SWK_HDRDao_getGlSwkInfo.sql) */
	public static final String getGlSwkInfo_ARGS = "kaiCode, denDateFrom, denDateTo, denNoFrom, denNoTo";

	/**
	 * @param kaiCode kaiCode
	 * @param denDateFrom denDateFrom
	 * @param denDateTo denDateTo
	 * @param denNoFrom denNoFrom
	 * @param denNoTo denNoTo
	 * @return List
	 */
	public List getGlSwkInfo(String kaiCode, Date denDateFrom, Date denDateTo, String denNoFrom, String denNoTo);

	/** getGL_SWK_HDRByBeforeDenNo の条件 */
	public static final String getGL_SWK_HDRByBeforeDenNo_QUERY = "KAI_CODE = ? AND SWK_BEFORE_DEN_NO = ? AND SWK_UPD_KBN = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param beforeDenNo beforeDenNo
	 * @param updKbn updKbn
	 * @return GL_SWK_HDR
	 */
	public GL_SWK_HDR getGL_SWK_HDRByBeforeDenNo(String kaiCode, String beforeDenNo, String updKbn);

	/** deleteByKaicodeDenno の条件 */
	public static final String deleteByKaicodeDenno_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByKaicodeDenno(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int delete(GL_SWK_HDR bean);
}
