package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.HAITA_CTL;

/**
 * HAITA_CTL の DAO
 */
public interface HAITA_CTLDao {

	/** エンティティ */
	public static final Class BEAN = HAITA_CTL.class;

	/** getHAITA_CTLByKaicodeShorikbnTricode の引数 */
	public static final String getHAITA_CTLByKaicodeShorikbnTricode_ARGS = "KAI_CODE, SHORI_KBN, TRI_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param shoriKbn shoriKbn
	 * @param triCode triCode
	 * @return HAITA_CTL
	 */
	public HAITA_CTL getHAITA_CTLByKaicodeShorikbnTricode(String kaiCode, String shoriKbn, String triCode);

	/** deleteByKaicodeShorikbnUsrID の条件 */
	public static final String deleteByKaicodeShorikbnUsrID_QUERY = "KAI_CODE = ? AND SHORI_KBN = ? AND USR_ID = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param shoriKbn shoriKbn
	 * @param usrId usrId
	 * @return int
	 */
	public int deleteByKaicodeShorikbnUsrID(String kaiCode, String shoriKbn, String usrId);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(HAITA_CTL bean);
}
