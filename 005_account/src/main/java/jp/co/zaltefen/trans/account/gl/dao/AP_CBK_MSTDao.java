package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BankAccountSearch;

/**
 * 銀行口座 Dao
 */
public interface AP_CBK_MSTDao {

	/** Beanクラス */
	public static final Class BEAN = BankAccountSearch.class;
	/** getDataList 引数の順番 */
	public static final String getDataList_ARGS = "kaiCode, cbkCode, bnkKana, bnkStnKana,cbkCodeBegin, cbkCodeEnd";
	/** getBankAccount 引数の順番 */
	public static final String getBankAccount_ARGS = "kaiCode, code, nameS, nameK";

	/**
	 * 照会
	 *
	 * @param kaiCode 会社コード
	 * @param cbkCode CBKコード
	 * @param bnkKana 銀行コード
	 * @param bnkStnKana 支店コード
	 * @param cbkCodeBegin CBKコード(Begin)
	 * @param cbkCodeEnd CBKコード(End)
	 * @return List
	 */
	public List<Object> getDataList(String kaiCode, String cbkCode, String bnkKana, String bnkStnKana, String cbkCodeBegin, String cbkCodeEnd);

	/**
	 * 口座入力用の銀行口座情報取得
	 *
	 * @param kaiCode 会社コード
	 * @param code 銀行コード
	 * @param nameS 略称
	 * @param nameK 口座番号
	 * @return List
	 */
	public List<Object> getBankAccount(String kaiCode, String code, String nameS, String nameK);

}
