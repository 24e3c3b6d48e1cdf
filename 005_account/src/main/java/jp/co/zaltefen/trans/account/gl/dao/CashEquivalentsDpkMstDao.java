package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.DPK_MST;

/**
 * 現金同等物DAO
 */
public interface CashEquivalentsDpkMstDao {

	/** よく使うJavaBeans */
	public static final Class BEAN = DPK_MST.class;

	/** getDpkSsk SQL 引数:会社コード */
	public static final String getDpkSsk_SQL = "SELECT DISTINCT(T.DPK_SSK) FROM DPK_MST T WHERE T.KAI_CODE = ? ORDER BY T.DPK_SSK";

	/**
	 * 決算期リスト取得
	 * 
	 * @param kaiCode 会社コード
	 * @return List[DPK_MST] リスト
	 */
	public List<Object> getDpkSsk(String kaiCode);

}
