package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨支払確定処理中ログデータ情報を処理
 */
public interface ExternalAcceptClosePayment {

	/**
	 * 支払確定処理中ログデータ情報を取得する
	 * 
	 * @param map
	 * @return 支払確定処理中ログデータ
	 */
	public List<Object> searchApCtl(Map map);

	/**
	 * 支払確定処理中ログを登録する
	 * 
	 * @param map
	 * @throws TException
	 */
	public void insert(Map map) throws TException;

	/**
	 * 支払確定をキャンセルする
	 * 
	 * @param map
	 * @throws TException
	 */
	public void cancelExternalAcceptClose(Map map) throws TException;

	/**
	 * 支払確定処理中ログを更新する
	 * 
	 * @param map
	 * @throws TException
	 */
	public void update(Map map) throws TException;

	/**
	 * 外貨支払確定処理を行う
	 * 
	 * @param map
	 * @throws TException
	 */
	public void procedure(Map map) throws TException;

	/**
	 * ロジックを行う
	 * 
	 * @param kaiCode
	 * @param userID
	 * @param sihaDate
	 * @param acceptanceNo
	 * @throws TException
	 */
	public void procedurelogic(String kaiCode, String userID, Date sihaDate, String acceptanceNo) throws TException;
}
