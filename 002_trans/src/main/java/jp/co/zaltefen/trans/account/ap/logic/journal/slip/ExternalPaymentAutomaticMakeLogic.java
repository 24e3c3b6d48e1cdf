package jp.co.zaltefen.trans.account.ap.logic.journal.slip;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 海外送金自動作成で使うロジック
 */
public interface ExternalPaymentAutomaticMakeLogic {

	/**
	 * 相殺データ取得
	 * 
	 * @param strSearchTerms
	 *            involve search for the condition
	 * @return List<Object> dataList
	 */
	public List<Object> find(Map<String, Object> strSearchTerms);

	/**
	 * 振込仕訳を作成する処理
	 * 
	 * @param insertMap
	 * @return String status
	 * @throws TException
	 *             error information
	 * @throws ParseException
	 */
	public String procedure(Map insertMap) throws TException, ParseException;

	/**
	 * 振込仕訳のファイル出力処理
	 * 
	 * @param updateMap
	 * @return String status
	 * @throws TException
	 *             error information
	 * @throws ParseException
	 */
	public String update(Map updateMap) throws TException, ParseException;

	/**
	 * primary keyの存在チェック
	 * 
	 * @param checkMap
	 * @return String check result
	 * @throws TException
	 *             error information
	 */
	public String checkPrimaryCode(Map checkMap) throws TException;

}
