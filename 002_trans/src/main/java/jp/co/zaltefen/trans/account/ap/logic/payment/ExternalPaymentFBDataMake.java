package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

/**
 * 外国送金FB作成ロジックIF
 */
public interface ExternalPaymentFBDataMake {

	/**
	 * 一覧データ取得
	 * @param kaiCode
	 * @return List<Object>
	 */
	public List<Object> getInitData(String kaiCode);

	/**
	 * データ削除
	 * @param kaiCode
	 * @param utkNo
	 */
	public void delete (String kaiCode,String utkNo);

	/**
	 * 送金先チェック&FBデータ取得
	 * @param map
	 * @return FBデータ
	 * @throws Exception
	 */
	public Map<String, Object> checkData (Map map) throws Exception;

	/**
	 * エラーメッセージ取得
	 * @param kaiCode
	 * @param utkNo
	 * @return List<Object>
	 */
	public List<Object> getErrMsg(String kaiCode, String utkNo);

	/**
	 * 会社正式名称を取得
	 * @param kaiCode
	 * @return String
	 */
	public String getKaiName (String kaiCode);

	/**
	 * ファイルメイク
	 * @param map
	 * @return Map<String, Object>
	 */
	public Map<String, Object> makeFile (Map map);

	/**
	 * ERRマスタ登録
	 * @param map
	 */
	public void insertErrMsg(Map map);
}
