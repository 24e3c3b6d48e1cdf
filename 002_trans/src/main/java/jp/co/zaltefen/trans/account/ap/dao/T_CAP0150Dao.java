/*
 * Insert, read and delete over T_CAP0150. The read and the delete are both limited to one company,
 * one user and PRG_ID 'AP0150'.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_CAP0150;

/**
 * AP0150 T_CAP0150 Dao
 */
public interface T_CAP0150Dao {

	/** BEAN */
	Class BEAN = T_CAP0150.class;

	/***** getErrList *********************************************************************************************************/
	String getErrList_ARGS = "kaiCode, usrId";

	String getErrList_QUERY = "KAI_CODE=/*kaiCode*/ AND PRG_ID='AP0150' AND USR_ID=/*usrId*/";

	public List<Object> getErrList(String kaiCode, String usrId);

	/***** insert *********************************************************************************************************/
	int insert(T_CAP0150 t_cap0150);

	/***** delete *********************************************************************************************************/
	String delete_SQL = "DELETE FROM T_CAP0150 WHERE KAI_CODE = /*kaiCode*/ AND PRG_ID='AP0150' AND USR_ID=/*usrId*/";

	String delete_ARGS = "kaiCode, usrId";

	/**
	 * Returns the number of rows the DELETE removed, which is zero when the user has none under
	 * AP0150.
	 */
	int delete(String kaiCode, String usrId);
}
