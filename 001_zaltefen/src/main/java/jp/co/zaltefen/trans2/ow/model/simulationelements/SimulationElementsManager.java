package jp.co.zaltefen.trans2.ow.model.simulationelements;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Simulation要素マスターマネージャー
 */
public interface SimulationElementsManager {

	/**
	 * 年期取得
	 * 
	 * @return 年期
	 * @throws TException
	 */
	public int getTerm() throws TException;

	/**
	 * 為替レートの取得
	 * 
	 * @param condition Simulation要素マスター検索条件
	 * @return 取得データの格納リスト
	 * @throws TException
	 */
	public List<SimulationElements> getRate(SimulationElementsSearchCondition condition) throws TException;

	/**
	 * Sell Costの取得
	 * 
	 * @param condition Simulation要素マスター検索条件
	 * @return 取得データの格納リスト
	 * @throws TException
	 */
	public List<SimulationElements> getSellCost(SimulationElementsSearchCondition condition) throws TException;

	/**
	 * 用品高レートの取得
	 * 
	 * @param condition Simulation要素マスター検索条件
	 * @return 取得データの格納リスト
	 * @throws TException
	 */
	public List<SimulationElements> getHrRate(SimulationElementsSearchCondition condition) throws TException;

	/**
	 * 上下負担率の取得
	 * 
	 * @param condition Simulation要素マスター検索条件
	 * @return 取得データの格納リスト
	 * @throws TException
	 */
	public List<SimulationElements> getUpRate(SimulationElementsSearchCondition condition) throws TException;

	/**
	 * 船日の取得
	 * 
	 * @param condition Simulation要素マスター検索条件
	 * @return 取得データの格納リスト
	 * @throws TException
	 */
	public List<SimulationElements> getBaseRate(SimulationElementsSearchCondition condition) throws TException;

	/**
	 * 登録日時取得
	 * 
	 * @param versionCode 計算版コード
	 * @return 登録日時
	 * @throws TException
	 */
	public Date getVersionInpDate(String versionCode) throws TException;

	/**
	 * 実行名取得
	 * 
	 * @param versionCode 計算版コード
	 * @return 実行名
	 * @throws TException
	 */
	public String getVersionName(String versionCode) throws TException;

	/**
	 * 計算版の登録処理
	 * 
	 * @param bean
	 * @param inpDate 登録日時
	 * @throws TException
	 */
	public void entryVersion(SimulationElements bean, Date inpDate) throws TException;

	/**
	 * 登録処理(為替レート)
	 * 
	 * @param beans
	 * @param inpDate 登録日時
	 * @throws TException
	 */
	public void entryRate(List<SimulationElements> beans, Date inpDate) throws TException;

	/**
	 * 登録処理(Sell Cost)
	 * 
	 * @param beans
	 * @param inpDate 登録日時
	 * @throws TException
	 */
	public void entrySellCost(List<SimulationElements> beans, Date inpDate) throws TException;

	/**
	 * 登録処理(用品高レート)
	 * 
	 * @param beans
	 * @param inpDate 登録日時
	 * @throws TException
	 */
	public void entryHrRate(List<SimulationElements> beans, Date inpDate) throws TException;

	/**
	 * 登録処理(上下負担率)
	 * 
	 * @param beans
	 * @param inpDate 登録日時
	 * @throws TException
	 */
	public void entryUpRate(List<SimulationElements> beans, Date inpDate) throws TException;

	/**
	 * 登録処理(船日)
	 * 
	 * @param beans
	 * @param inpDate 登録日時
	 * @throws TException
	 */
	public void entryBaseRate(List<SimulationElements> beans, Date inpDate) throws TException;

	/**
	 * 削除処理(為替レート)
	 * 
	 * @param versionCode 計算版コード
	 * @throws TException
	 */
	public void deleteRate(String versionCode) throws TException;

	/**
	 * 削除処理(Sell Cost)
	 * 
	 * @param versionCode 計算版コード
	 * @throws TException
	 */
	public void deleteSellCost(String versionCode) throws TException;

	/**
	 * 削除処理(用品高レート)
	 * 
	 * @param versionCode 計算版コード
	 * @throws TException
	 */
	public void deleteHrRate(String versionCode) throws TException;

	/**
	 * 削除処理(上下負担率)
	 * 
	 * @param versionCode 計算版コード
	 * @throws TException
	 */
	public void deleteUpRate(String versionCode) throws TException;

	/**
	 * 削除処理(船日)
	 * 
	 * @param versionCode 計算版コード
	 * @throws TException
	 */
	public void deleteBaseRate(String versionCode) throws TException;

	/**
	 * 計算版の削除処理
	 * 
	 * @param versionCode 計算版コード
	 * @throws TException
	 */
	public void deleteVersion(String versionCode) throws TException;

	/**
	 * 画面検索条件をもとに、エクセルを得る。
	 * 
	 * @param condition Simulation要素マスター検索条件
	 * @return エクセルバイナリ
	 * @throws TException
	 */
	public byte[] getExcel(SimulationElementsSearchCondition condition) throws TException;

}
