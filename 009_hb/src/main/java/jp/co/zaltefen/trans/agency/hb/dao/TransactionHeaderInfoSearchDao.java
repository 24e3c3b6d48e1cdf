/*
 * Declares one lookup of rows for the header search window, by company code and slip number, with
 * TransactionHeaderInfoSearch as the bean class.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.TransactionHeaderInfoSearch;

/**
 * 取引入力・ヘッダ検索ウィンドウのエンティティ
 */
public interface TransactionHeaderInfoSearchDao {
	
	public static final Class BEAN = TransactionHeaderInfoSearch.class;
	
	/**
	 * The second entry, HdhDenNo, pairs with the hddDenNo parameter.
	 */
	public static final String getTransactionHeaderInfoByDenNo_ARGS = "KaiCode,HdhDenNo";
	/**
	 * 取引入力・ヘッダ検索ウィンドウ情報を返す
	 * @param kaiCode
	 * @param hddDenNo
	 * @return 検索ウィンドウ情報
	 */
	public List<Object> getTransactionHeaderInfoByDenNo(String kaiCode, String hddDenNo);

}
