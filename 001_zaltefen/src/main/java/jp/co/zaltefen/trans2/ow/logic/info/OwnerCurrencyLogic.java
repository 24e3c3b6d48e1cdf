package jp.co.zaltefen.trans2.ow.logic.info;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 通貨のドメイン、ロジック
 */
public interface OwnerCurrencyLogic {

	/**
	 * 基軸通貨を取得
	 * 
	 * @return 基軸通貨
	 * @throws TException
	 */
	public Currency getKeyCurrency() throws TException;

	/**
	 * 機能通貨を取得<br>
	 * 
	 * @return 機能通貨
	 * @throws TException
	 */
	public Currency getFunctionalCurrency() throws TException;

	/**
	 * 日本円を取得
	 * 
	 * @return 日本円
	 * @throws TException
	 */
	public Currency getJPYInfo() throws TException;

	/**
	 * 米ドルを取得
	 * 
	 * @return 米ドル
	 * @throws TException
	 */
	public Currency getUSDInfo() throws TException;
}
