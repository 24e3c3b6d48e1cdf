package jp.co.zaltefen.trans.account.fa.dao;

import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;

/**
 * 固定資産取引管理サブDTL
 */
public interface FaTradeSubDtlDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaTradeSubDtl.class;

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/**
	 * 固定資産取引管理サブDTLを追加する
	 * 
	 * @param bean
	 */
	public void insertData(FaTradeSubDtl bean);

}
