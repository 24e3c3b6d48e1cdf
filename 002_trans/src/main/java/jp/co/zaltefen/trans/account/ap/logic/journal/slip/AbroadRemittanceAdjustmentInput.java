package jp.co.zaltefen.trans.account.ap.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 海外送金調整伝票入力画面 処理 インターフェース
 * 
 */
public interface AbroadRemittanceAdjustmentInput {

	/**
	 * 内部リストを初期化<br>
	 * <br>
	 * @param param
	 * @return List 内部リスト
	 */
	public List<Object> init(Map<String, String> param);

	/**
	 * 伝票情報を取得する<br>
	 * <br>
	 * @param param
	 * @return List 検索結果(伝票番号, データID)
	 * @throws ParseException
	 */
	public List<Object> find(Map<String, String> param) throws ParseException;

	/**
	 * 延滞消込最終消込データを削除する<br>
	 * <br>
	 * @param param
	 * @throws TException
	 * @throws ParseException
	 */
	public void delete(Map<String, String> param) throws TException,
		ParseException;

	/**
	 * 海外送金調整伝票を振替伝票として確定する<br>
	 * <br>
	 * @param param
	 * @return Map 確定情報
	 * @throws TException
	 * @throws ParseException 
	 * @throws IOException
	 */
	public Map<String, String> confirm(Map<String, String> param)
		throws TException, ParseException, IOException;

	/**
	 * 通貨コードを取得する<br>
	 * <br>
	 * @param param
	 * @return Map 取得結果(通貨コード, 通貨レートリスト)
	 */
	public Map<String, Object> getCurrency(Map<String, String> param);

}
