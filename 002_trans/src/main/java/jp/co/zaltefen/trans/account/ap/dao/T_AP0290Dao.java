package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0290;

/**
 * 支払予定表（一覧）Dao<br>
 */
public interface T_AP0290Dao {

	/** BEAN */
	Class BEAN = T_AP0290.class;

	/**
	 * All five summaries take the same company and user conditions.
	 */
	String getDataBySumKoza_ARGS = "kaiCode, usrId";

	/**
	 * 口座別の支払予定表データを取得する。
	 * 
	 * @param kaiCode
	 *            会社コード
	 * @param usrId
	 *            ユーザーID
	 * @return List
	 */
	public List<Object> getDataBySumKoza(String kaiCode, String usrId);

	String getDataBySumHoh_ARGS = "kaiCode, usrId";

	/**
	 * 送金方法別の支払予定表を計算する。
	 * 
	 * @param kaiCode
	 *            会社コード
	 * @param usrId
	 *            ユーザーID
	 * @return List
	 */
	public List<Object> getDataBySumHoh(String kaiCode, String usrId);

	String getDataBySumUtkNo_ARGS = "kaiCode, usrId";

	/**
	 * 発生伝票区分別の支払予定表を計算する。
	 * 
	 * @param kaiCode
	 *            会社コード
	 * @param usrId
	 *            ユーザーID
	 * @return List
	 */
	public List<Object> getDataBySumUtkNo(String kaiCode, String usrId);

	String getDataBySumSihaDate_ARGS = "kaiCode, usrId";

	/**
	 * 支払日別の支払予定表を計算する。
	 * 
	 * @param kaiCode
	 *            会社コード
	 * @param usrId
	 *            ユーザーID
	 * @return List
	 */
	public List<Object> getDataBySumSihaDate(String kaiCode, String usrId);

	String getDataBySumAll_ARGS = "kaiCode, usrId";

	/**
	 * 全体合計の支払予定表を計算する。
	 * 
	 * @param kaiCode
	 *            会社コード
	 * @param usrId
	 *            ユーザーID
	 * @return List
	 */
	public List<Object> getDataBySumAll(String kaiCode, String usrId);

	/***** insert *********************************************************************************************************/
	public int insert(T_AP0290 t_ap0290);

	/**
	 * PRG_ID is fixed to AP0290, so rows other programs keep under the same company and user stay.
	 */
	String delete_SQL = "DELETE FROM T_AP0290 WHERE KAI_CODE = /*kaiCode*/ AND USR_ID = /*usrId*/ AND PRG_ID='AP0290'";

	String delete_ARGS = "kaiCode, usrId";

	/**
	 * 会社コードとユーザーIDに従い、支払予定表データ（T_AP0290）を削除する。
	 * 
	 * @param kaiCode
	 * @param usrId
	 * @return 件数
	 */
	public int delete(String kaiCode, String usrId);
}
