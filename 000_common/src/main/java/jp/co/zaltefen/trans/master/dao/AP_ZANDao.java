package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.AP_ZAN;

/**
 * AP_ZAN の DAO
 */
public interface AP_ZANDao {

	/** エンティティ */
	public static final Class BEAN = AP_ZAN.class;

	/** deleteForPaymentMethodModification の条件 */
	public static final String deleteForPaymentMethodModification_QUERY = "KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_KESAI_KBN = 0";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteForPaymentMethodModification(String kaiCode, String denNo);

	/** deleteByPayeeDateForPaymentMethodModification の条件 */
	public static final String deleteByPayeeDateForPaymentMethodModification_QUERY = "KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_SIHA_DATE = ? AND ZAN_KESAI_KBN = 0";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @param sihaDate sihaDate
	 * @return int
	 */
	public int deleteByPayeeDateForPaymentMethodModification(String kaiCode, String denNo, Date sihaDate);

	/** getAP_ZANByKaicodeZandennoZangyono の引数 */
	public static final String getAP_ZANByKaicodeZandennoZangyono_ARGS = "KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @param gyoNo gyoNo
	 * @return AP_ZAN
	 */
	public AP_ZAN getAP_ZANByKaicodeZandennoZangyono(String kaiCode, String denNo, int gyoNo);

	/** getByKaicodeZansihadenno の条件 */
	public static final String getByKaicodeZansihadenno_QUERY = "KAI_CODE = ? AND ZAN_DEN_NO = ? ORDER BY ZAN_GYO_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return List&lt;AP_ZAN&gt;
	 */
	public List<AP_ZAN> getByKaicodeZansihadenno(String kaiCode, String denNo);

	/** deleteByKaicodeZandenno の条件 */
	public static final String deleteByKaicodeZandenno_QUERY = "KAI_CODE = ? AND ZAN_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByKaicodeZandenno(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(AP_ZAN bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int update(AP_ZAN bean);
}
