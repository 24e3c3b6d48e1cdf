package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.BNK_MST;

/**
 * BNK_MST の DAO
 */
public interface BNK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = BNK_MST.class;

	/** getBNK_MSTByBnkcodeBnkStncode の引数 */
	public static final String getBNK_MSTByBnkcodeBnkStncode_ARGS = "BNK_CODE, BNK_STN_CODE";

	/**
	 * @param bnkCode bnkCode
	 * @param bnkStnCode bnkStnCode
	 * @return BNK_MST
	 */
	public BNK_MST getBNK_MSTByBnkcodeBnkStncode(String bnkCode, String bnkStnCode);
}
