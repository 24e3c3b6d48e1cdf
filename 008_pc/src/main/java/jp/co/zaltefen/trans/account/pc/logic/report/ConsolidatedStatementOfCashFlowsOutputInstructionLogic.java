package jp.co.zaltefen.trans.account.pc.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 連結キャッシュフロー出力Logic
 */
public interface ConsolidatedStatementOfCashFlowsOutputInstructionLogic {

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
	public Map<String, Object> getHead(Map conditions);

	/**
	 * 引数の必要内容によって、必要なデータを取得する
	 * 
	 * @param conditions 引数(プログラムID,確定区分,会社コード,帳票区分)
	 * @return 戻り値
	 */
	public List<Object> getDetail(Map conditions);

	/**
	 * 引数の必要内容によって、担当者コードと担当者名を取得する
	 * 
	 * @param conditions 引数(会社コード)
	 * @return 戻り値
	 * @throws ParseException
	 */
	public Map<String, Object> doPkg(Map conditions) throws ParseException;

	/**
	 * 引数の必要内容によって、現表様式リストを取得する
	 * 
	 * @param conditions 引数(会社コード)
	 * @return 戻り値
	 */
	public List<Object> findREF(Map conditions);

	/**
	 * 引数の必要内容によって、現表様式表示名を取得する
	 * 
	 * @param conditions 引数(会社コード)
	 * @return 戻り値
	 */
	public String findName(Map conditions);

}
