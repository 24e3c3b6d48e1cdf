package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.TRI_MST;

/**
 * TRI_MSTクラス取引先DAOクラス インターフェース<BR>
 * 取引先マスタより、取引先コード・略キー・カナ名該当レコード検索<BR>
 */
public interface TRI_MSTDao {

	/** BEAN */
	Class BEAN = TRI_MST.class;

	/**
	 * The SQL sees these str-prefixed names, so renaming the Java parameters changes nothing
	 * there.
	 */
	String getNameByTri_ARGS = "strKaiCode,strTriCode,strTriNameS,strTriNameK";

	/**
	 * 取引先マスタより、取引先コード・検索用略キー・カナ名該当レコード検索
	 * 
	 * @param kaiCode
	 *            String 会社コード
	 * @param triCode
	 *            String 取引先コード
	 * @param TriNameS
	 *            String 取引先略キー名
	 * @param TriNameK
	 *            String 取引先カナ名
	 * @return List
	 */
	public List<Object> getNameByTri(String kaiCode, String triCode, String TriNameS, String TriNameK);

	/**
	 * Only company and triCode narrow the search; no name filters.
	 */
	String getTriNameByCondition_ARGS = "kaiCode,triCode";

	/**
     * 支払データ入力のグリッドに表示するべき取引先コードを指定された条件でさがす。<br>
	 * @param kaiCode 会社コード
	 * @param triCode 取引先コード
     * @return List<Object>
     */
    public List<Object> getTriNameByCondition(String kaiCode, String triCode);
}
