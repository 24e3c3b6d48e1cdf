/*
 * Declares one lookup of rows for the transaction input detail search window, keyed by company
 * code and slip number, with TransactionDetailInfoSearch as the bean class.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.TransactionDetailInfoSearch;

/**
 * 取引入力・明細検索ウィンドウのエンティティ
 */
public interface TransactionDetailInfoSearchDao {
	
	public static final Class BEAN = TransactionDetailInfoSearch.class;
	
	public static final String getTransactionDetailInfoByDenNo_ARGS = "KaiCode,HddDenNo";
	/**
	 * 取引入力・明細検索ウィンドウ情報を返す
	 * @param kaiCode
	 * @param hddDenNo
	 * @return 検索ウィンドウ情報
	 */
	public List<Object> getTransactionDetailInfoByDenNo(String kaiCode, String hddDenNo);

}
