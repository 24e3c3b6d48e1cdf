package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

/**
 * SWK_PTN_DTL の DAO
 */
public interface SWK_PTN_DTLDao {

	/** エンティティ */
	public static final Class BEAN = SWK_PTN_DTL.class;

	/** deleteByDenno の条件 */
	public static final String deleteByDenno_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByDenno(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(SWK_PTN_DTL bean);
}
