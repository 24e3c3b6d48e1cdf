package jp.co.zaltefen.trans.master.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;

/**
 * AP_SWK_HDR の DAO
 */
public interface AP_SWK_HDRDao {

	/** エンティティ */
	public static final Class BEAN = AP_SWK_HDR.class;

	/** getAP_SWK_HDRByKaicodeSwkdendateSwkdenno の引数 */
	public static final String getAP_SWK_HDRByKaicodeSwkdendateSwkdenno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denDate denDate
	 * @param denNo denNo
	 * @return AP_SWK_HDR
	 */
	public AP_SWK_HDR getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(String kaiCode, Date denDate, String denNo);

	/** getAP_SWK_HDRByKaicodeSwkdenno の引数 */
	public static final String getAP_SWK_HDRByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return AP_SWK_HDR
	 */
	public AP_SWK_HDR getAP_SWK_HDRByKaicodeSwkdenno(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int updateUpdKbn(AP_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(AP_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(AP_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int updateApEmpPayData(AP_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int updateSwkHdrAcceptClos(AP_SWK_HDR bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int updateApEmpPayCancelData(AP_SWK_HDR bean);

	/** updateKaridrdenno の引数 (SQL: AP_SWK_HDRDao_updateKaridrdenno.sql) */
	public static final String updateKaridrdenno_ARGS = "kariDrDenNo, kaiCode, denNo";

	/**
	 * @param kariDrDenNo kariDrDenNo
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int updateKaridrdenno(String kariDrDenNo, String kaiCode, String denNo);

	/** deleteByKaicodeDenno の条件 */
	public static final String deleteByKaicodeDenno_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByKaicodeDenno(String kaiCode, String denNo);

	/** deleteByDenNo の条件 */
	public static final String deleteByDenNo_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByDenNo(String kaiCode, String denNo);
}
