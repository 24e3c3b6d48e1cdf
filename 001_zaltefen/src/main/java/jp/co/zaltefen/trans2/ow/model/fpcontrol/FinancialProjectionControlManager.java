package jp.co.zaltefen.trans2.ow.model.fpcontrol;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金ｼﾐｭﾚｰｼｮﾝﾏｽﾀServer
 */
public interface FinancialProjectionControlManager {

	/**
	 * データ検索
	 * 
	 * @return データ
	 * @throws TException
	 */
	public FinancialProjectionControl get() throws TException;

	/**
	 * 新規登録処理
	 * 
	 * @param bean 資金ｼﾐｭﾚｰｼｮﾝﾏｽﾀ
	 * @throws TException
	 */
	public void entry(FinancialProjectionControl bean) throws TException;

}
