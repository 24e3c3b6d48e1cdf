package jp.co.zaltefen.trans.agency.hb.logic.journal;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動仕訳作成ファサードインターフェース
 */
public interface JournalizingFacade {

	/**
	 * 登録処理処理<br>
	 * <br>
	 * @param logicName ロジック名
	 * @param map 登録のMAP
	 * @throws TException
	 */
	public void entryJournalizing(String logicName, Map map) throws TException;

	/**
	 * 自動仕訳起票データ取得処理<br>
	 * <br>
	 * @param logicName ロジック名
	 * @param map 検索条件のMAP
	 * @return 自動仕訳起票データ
	 * @throws TException
	 */
	public List<Object> getJournalizing(String logicName, Map map) throws TException;

}
