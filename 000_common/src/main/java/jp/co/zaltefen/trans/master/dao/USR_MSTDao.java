package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * USR_MST の DAO
 */
public interface USR_MSTDao {

	/** エンティティ */
	public static final Class BEAN = USR_MST.class;

	/** getUSR_MSTByKaicodeUsrcode の引数 */
	public static final String getUSR_MSTByKaicodeUsrcode_ARGS = "KAI_CODE, USR_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param usrCode usrCode
	 * @return USR_MST
	 */
	public USR_MST getUSR_MSTByKaicodeUsrcode(String kaiCode, String usrCode);

	/** getUsrInfo の引数 (SQL: USR_MSTDao_getUsrInfo.sql) */
	public static final String getUsrInfo_ARGS = "kaiCode, usrCodeFrom, usrCodeTo";

	/**
	 * @param kaiCode kaiCode
	 * @param usrCodeFrom usrCodeFrom
	 * @param usrCodeTo usrCodeTo
	 * @return List&lt;USR_MST&gt;
	 */
	public List<USR_MST> getUsrInfo(String kaiCode, String usrCodeFrom, String usrCodeTo);
}
