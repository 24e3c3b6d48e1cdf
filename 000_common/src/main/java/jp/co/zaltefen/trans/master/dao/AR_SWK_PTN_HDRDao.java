package jp.co.zaltefen.trans.master.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AR_SWK_PTN_HDR;

/**
 * AR_SWK_PTN_HDR の DAO
 */
public interface AR_SWK_PTN_HDRDao {

	/** エンティティ */
	public static final Class BEAN = AR_SWK_PTN_HDR.class;

	/** getAR_SWK_PTN_HDRByKaicodeSwkdenno の引数 */
	public static final String getAR_SWK_PTN_HDRByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return AR_SWK_PTN_HDR
	 */
	public AR_SWK_PTN_HDR getAR_SWK_PTN_HDRByKaicodeSwkdenno(String kaiCode, String denNo);

	/** getAR_SWK_PTN_HDRByKaicodeSwkdendateSwkdennno の引数 */
	public static final String getAR_SWK_PTN_HDRByKaicodeSwkdendateSwkdennno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denDate denDate
	 * @param denNo denNo
	 * @return AR_SWK_PTN_HDR
	 */
	public AR_SWK_PTN_HDR getAR_SWK_PTN_HDRByKaicodeSwkdendateSwkdennno(String kaiCode, Date denDate, String denNo);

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
	public int insert(AR_SWK_PTN_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(AR_SWK_PTN_HDR bean);
}
