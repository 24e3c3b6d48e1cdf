/*
 * Delete, select and insert over T_CAP0110 for one company and user. Both query fragments bind
 * kaiCode, then usrId, by position.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_CAP0110;

/**
 * 社員マスタテーブル論理削除DAOクラス インターフェース<BR>
 **/
public interface T_CAP0110Dao {

	/** BEAN */
	Class BEAN = T_CAP0110.class;

	String delete_QUERY = " KAI_CODE = ? AND USR_ID= ? AND PRG_ID ='AP0110'";

	/** 一時テーブルから削除 */
	void delete(String tempKaiCode, String usrId);

	/**
	 * Unlike delete_QUERY, this has no PRG_ID condition, and it returns rows ordered by EMP_CODE.
	 */
	String select_QUERY = "KAI_CODE = ? AND USR_ID = ? ORDER BY EMP_CODE";

	/** データ取得 */
	List<T_CAP0110> select(String kaiCode, String usrId);

	/** パラメータなしでEntityを挿入します。 */
	void insert(T_CAP0110 t_Cap0110);
}
