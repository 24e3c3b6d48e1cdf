package jp.co.zaltefen.trans.account.ap.logic.journal;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票登録、削除Logic
 * 
 */
public interface Journal {
	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票フォーマッの取得</li>
	 * 
	 * @param kubun
	 * @param map
	 * @return List(SWK_DTLのリスト)
	 * */
	public List<Object> find(String kubun, Map<String, String> map) throws ParseException;

	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票ヘッダー削除</li>
	 * 
	 * @param map
	 * @throws TException
	 * @throws ParseException
	 */
	public void deleteSwkHdr(Map<String, String> map) throws TException, ParseException;

	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票明細削除</li>
	 * 
	 * @param map
	 * @throws TException
	 * @throws ParseException
	 */
	public void deleteSwk(Map<String, String> map) throws TException, ParseException;

	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票ヘッダー追加</li>
	 * 
	 * @param map
	 * @throws TException
	 */
	public void insertSwkHdr(Map<String, Object> map) throws TException;

	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票明細追加</li>
	 * 
	 * @param map
	 * @throws TException
	 */
	public void insertSwk(Map<String, Object> map) throws TException;
}
