package jp.co.zaltefen.trans.account.pc.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 連結試算表出力
 */
public interface ConsolidatedTrialBalanceOutputInstructionLogic {

	/**
	 * 引数のカレント会社コードによってデータ初期化を行う
	 * 
	 * @param conditions 引数(カレント会社コード)
	 * @return 戻り値
	 */
	public Map<String, Object> getInit(Map conditions);

	/**
	 * 引数のカレント会社コードによって、必要なデータを取得する
	 * 
	 * @param conditions 引数(カレント会社コード)
	 * @return 戻り値
	 */
	public Map<String, Object> getHeadData(Map conditions);

	/**
	 * 引数の必要内容によって、現表様式リストを取得する
	 * 
	 * @param conditions 引数(会社コード)
	 * @return 戻り値
	 */
	public Map<String, Object> doPkg(Map conditions) throws TException, ParseException;

	/**
	 * 引数の必要内容によって、データを取得する
	 * 
	 * @param conditions 引数(プログラムID,確定区分,会社コード,帳票区分)
	 * @return 戻り値
	 */
	public List<Object> doSearch(Map conditions);

	/**
	 * 引数の必要内容によって、担当者コードと担当者名を取得する
	 * 
	 * @param conditions 引数(会社コード)
	 * @return 戻り値
	 * @throws ParseException
	 */
	public List findREF(Map conditions) throws ParseException;

	/**
	 * 引数の必要内容によって、勘定科目名を取得する
	 * 
	 * @param conditions 引数(会社コード)
	 * @return 戻り値
	 * @throws ParseException
	 */
	public String findName(Map conditions) throws ParseException;

}
