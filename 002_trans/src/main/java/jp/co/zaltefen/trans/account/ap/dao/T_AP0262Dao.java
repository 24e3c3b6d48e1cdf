package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0262;

/**
 * 消込チェックリストDao
 */
public interface T_AP0262Dao {

	/** BEAN */
	Class BEAN = T_AP0262.class;

	/**
	 * The three placeholders take prgId, kaiCode and usrId in that order, matching the method
	 * parameters.
	 */
	String getCheckListInfo_QUERY = " PRG_ID = ? AND KAI_CODE = ? AND USR_ID = ? " + " ORDER BY SIHA_DATE,SIHA_CODE,TJKCODE,"
		+ "KESAI_KBN,DENNO,KMKCODE,GOUKEI_FLG,KIN";

	/**
	 * 消込チェックリストデータを取得する。
	 * SQL条件により、取引先支払データ（T_AP0262）の検索
	 * @param prgId
	 * @param kaiCode
	 * @param usrId
	 * @return List<Object> 消込チェックリストデータ
	 */
	public List<Object> getCheckListInfo(String prgId, String kaiCode, String usrId);
}
