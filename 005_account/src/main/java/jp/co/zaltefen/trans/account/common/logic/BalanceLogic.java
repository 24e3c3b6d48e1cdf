package jp.co.zaltefen.trans.account.common.logic;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 残高管理共通規約サービスクラス
 */
public interface BalanceLogic {

	/**
	 * 対象データを取得
	 * 
	 * @param conditonMap 条件
	 * @exception java.text.ParseException
	 * @return 対象データ
	 * 
	 */
	public List searchApBalanceData(Map conditonMap) throws ParseException;

	/**
	 * 対象データを更新
	 * 
	 * @param conditonMap 条件
	 * @exception java.text.ParseException
	 * 
	 */
	public void updateApBalanceData(Map conditonMap) throws ParseException;

	/**
	 * 対象データを削除
	 * 
	 * @param conditonMap 条件
	 * 
	 */
	public void deleteApBalanceData(Map conditonMap);

	/**
	 * 売掛残高情報を取得
	 * 
	 * @param conditonMap 条件
	 * @return 対象データ
	 * 
	 */
	public List searchArBalanceData(Map conditonMap);

	/**
	 * 売掛残高情報を更新
	 * 
	 * @param conditonMap 条件
	 * @exception java.text.ParseException, java.io.IOException
	 * 
	 */
	public void updateArBalanceData(Map conditonMap) throws ParseException,
		IOException;

    /**
     * 売掛残高情報を更新
     * 
     * @param conditonMap 条件
     * 
     */
    public void updateArBalanceDataBeans(Map conditonMap);

	/**
	 * 売掛残高情報を削除
	 * 
	 * @param conditonMap 条件
	 * 
	 */
	public void deleteArBalanceData(Map conditonMap);
}
