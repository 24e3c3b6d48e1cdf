package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.SearchEntity;

public interface TriSjMstSearchDao {

	/** BEAN */
	Class BEAN = SearchEntity.class;

	String getTriMstByInfo_ARGS = "kaiCode, triCode, code, nameS, nameK";

	/**
	 * TriSjMst共通のSQLを利用してデータを取得
	 * @param kaiCode 検索条件：会社コード
	 * @param triCode 検索条件：取引先コード
	 * @param code 検索条件：コード
	 * @param nameS 検索条件：略称
	 * @param nameK 検索条件：カナ名
	 * @return List<SearchEntity>
	 */
	List<Object> getTriMstByInfo(String kaiCode, String triCode, String code, String nameS, String nameK);

	/**
	 * Drops the name filters; only company, triCode and code narrow the result.
	 */
	String getTriMstByInfoByCondition_ARGS = "kaiCode, triCode, code";

	List<Object> getTriMstByInfoByCondition(String kaiCode, String triCode, String code);
}
