package jp.co.zaltefen.trans.agency.hb.logic.journal;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Journal creation for the automatic journal screen. The facade looks the implementation up under
 * the component name "Journalizing".
 */
public interface Journalizing {

	/**
	 * 仕訳を作成する<br>
	 * 自動仕訳起票画面から、仕訳を作成します。<br>
	 *
	 * @param map 検索条件
	 * @throws ParseException 日付変換エラー
	 * @throws TException 予期する例外
	 */
	public void insertJournal(Map map) throws ParseException, TException;

	/**
	 * 自動仕訳起票データ取得処理<br>
	 * 自動仕訳起票を初期表示時にデータを取出ます。<br>
	 *
	 * @param map 検索条件
	 * @return List 自動仕訳起票データ
	 * @throws ParseException 日付変換エラー
	 */
	public List<Object> getAutoMakingList(Map map) throws ParseException;

}
