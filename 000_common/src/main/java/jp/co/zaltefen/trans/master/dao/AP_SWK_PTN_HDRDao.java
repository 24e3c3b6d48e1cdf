package jp.co.zaltefen.trans.master.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;

/**
 * AP_SWK_PTN_HDR の DAO
 */
public interface AP_SWK_PTN_HDRDao {

	/** エンティティ */
	public static final Class BEAN = AP_SWK_PTN_HDR.class;

	/** getAP_SWK_PTN_HDRByKaicodeSwkdenno の引数 */
	public static final String getAP_SWK_PTN_HDRByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return AP_SWK_PTN_HDR
	 */
	public AP_SWK_PTN_HDR getAP_SWK_PTN_HDRByKaicodeSwkdenno(String kaiCode, String denNo);

	/** getAP_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno の引数 */
	public static final String getAP_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denDate denDate
	 * @param denNo denNo
	 * @return AP_SWK_PTN_HDR
	 */
	public AP_SWK_PTN_HDR getAP_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno(String kaiCode, Date denDate, String denNo);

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
	public int insert(AP_SWK_PTN_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(AP_SWK_PTN_HDR bean);
}
