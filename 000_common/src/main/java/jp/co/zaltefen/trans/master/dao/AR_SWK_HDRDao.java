package jp.co.zaltefen.trans.master.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;

/**
 * AR_SWK_HDR の DAO
 */
public interface AR_SWK_HDRDao {

	/** エンティティ */
	public static final Class BEAN = AR_SWK_HDR.class;

	/** getAR_SWK_HDRByKaicodeSwkdendateSwkdenno の引数 */
	public static final String getAR_SWK_HDRByKaicodeSwkdendateSwkdenno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denDate denDate
	 * @param denNo denNo
	 * @return AR_SWK_HDR
	 */
	public AR_SWK_HDR getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(String kaiCode, Date denDate, String denNo);

	/** getAR_SWK_HDRByKaicodeSwkdenno の引数 */
	public static final String getAR_SWK_HDRByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return AR_SWK_HDR
	 */
	public AR_SWK_HDR getAR_SWK_HDRByKaicodeSwkdenno(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int updateUpdKbn(AR_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(AR_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(AR_SWK_HDR bean);

	/** deleteByDenNo の条件 */
	public static final String deleteByDenNo_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByDenNo(String kaiCode, String denNo);
}
