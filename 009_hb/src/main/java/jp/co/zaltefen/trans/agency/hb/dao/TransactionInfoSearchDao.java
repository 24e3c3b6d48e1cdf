package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.TransactionInfoSearch;

/**
 * 取引入力ヘッダ検索ウィンドウのエンティティ
 */
public interface TransactionInfoSearchDao {
	
	public static final Class BEAN = TransactionInfoSearch.class;
	
	/**
	 * Dates here are passed as String, not Date. searchKbn is the one filter this method has
	 * beyond getTransactionInfo.
	 */
	public static final String getTransactionInfoByUpdKen_ARGS 
		= "KaiCode,UsCode,HdhDenNo,HdhDate,HdhCashDate,TriNameS,TekNameS,DealKbn,SearchKbn";
	/**
	 * 取引入力・ヘッダ検索ウィンドウ情報を返す
	 * @param kaiCode
	 * @param usCode
	 * @param hdhDenNo
	 * @param hdhDate
	 * @param hdhCashDate
	 * @param triNameS
	 * @param tekNameS
	 * @param dealKbn
	 * @param searchKbn
	 * @return 検索ウィンドウ情報
	 */
	public List<Object> getTransactionInfoByUpdKen(String kaiCode,
										   String usCode,
										   String hdhDenNo,
										   String hdhDate,
										   String hdhCashDate,
										   String triNameS,
										   String tekNameS,
										   String dealKbn,
										   String searchKbn);
	/**
	 * 取引入力・ヘッダ検索ウィンドウ情報を返す
	 * @param kaiCode
	 * @param usCode
	 * @param hdhDenNo
	 * @param hdhDate
	 * @param hdhCashDate
	 * @param triNameS
	 * @param tekNameS
	 * @param dealKbn
	 * @return 検索ウィンドウ情報
	 */
	public static final String getTransactionInfo_ARGS 
		= "KaiCode,UsCode,HdhDenNo,HdhDate,HdhCashDate,TriNameS,TekNameS,DealKbn";
	/**
	 * Same filters as getTransactionInfoByUpdKen minus searchKbn. The Javadoc above the bind list
	 * belongs to this method.
	 */
	public List<Object> getTransactionInfo(String kaiCode,
										   String usCode,
										   String hdhDenNo,
										   String hdhDate,
										   String hdhCashDate,
										   String triNameS,
										   String tekNameS,
										   String dealKbn);
}
