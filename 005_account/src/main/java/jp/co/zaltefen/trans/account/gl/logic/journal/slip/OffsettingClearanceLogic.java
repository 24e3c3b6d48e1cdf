package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース
 */
public interface OffsettingClearanceLogic {

	/**
	 * 機能：対象ヘッダデータのロックを確認 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 * @param sjCode システム時限コード
	 * @param userCode ユーザー
	 */
	public void checkTriLock(String kaiCode, String denNo, String sjCode, String userCode) throws TException;
	
	/**
	 * 機能：対象データのロックを確認 
	 * @param kaiCode 会社コード
	 * @param dataList 操作対象の伝票データ
	 * @param userCode ユーザー
	 */
	public void checkTriLockModify(String kaiCode, List<Object> dataList, String userCode) throws TException;
	
	/**
	 * 機能：対象伝票にロック。
	 * @param triMap 以下の情報を含むＭａｐ<br>
	 * 		kaicode = 会社コード<br>
	 *	 	denNo = 伝票番号<br>
	 *	 	username = ユーザー
	 * @param dataList 
	 */
	public void insertTriLockModify (Map triMap , List<Object> dataList);
	
	/**
	 * 機能：伝票ロックの削除
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 */
	public void deleteTriLock( String kaiCode, String denNo);
	
	/**
	 * 機能：対象伝票にロック。
	 * @param triMap<br>
	 *	kaicode = 会社コード<br>
	 *	denNo = 伝票番号<br>
	 *	username = ユーザー<br>
	 */
	public void insertTriLock(Map triMap);
	
	/**
	 * 機能：伝票情報を取得.
	 * 例外の場合：例外メッセージと例外タイプ
	 *  正常の場合：<br>
	 *  ___BODY___：伝票データ<br>
	 *  ___HEADER___：伝票ヘッダ<br>
	 *  ___DELETE___：削除可能 ("true","false")<br>
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 * @return 正常の場合には、上のようなResultMapを返します。<br>
	 * 例外の場合、ExceptionMapを返します。<br>
	 * <br>指定以外の情報を含むＭａｐ情報
	 */
	public Map<String, Object> getEcxelData(String kaiCode, String denNo) throws TException;
		
	/**
	 * 機能：Excelファイルを出力するための伝票情報(Array)を取得.
	 * 
	 * @param kaiCode 会社コード
	 * @param arrDenNo 伝票番号の配列
	 * @return Excelファイルへ出力するための伝票情報
	 */
	public List<String[]> getEcxelDtlData(String[] arrDenNo, String kaiCode) throws TException;
		
	/**
	 * 機能：対応された伝票データを更新
	 * @param kaikcode 会社コード
	 * @param denno 対象伝票番号
	 * @param sakuseiDate 相殺
	 * @param usrcode 社員コード
	 * @param depcode 部門コード
	 */
	public void updClearanceData(String kaikcode, String denno, Date sakuseiDate, String usrcode, String depcode) throws IOException, TException;

	/**
	 * 機能：取引先マスタに登録されているデータを取得(相殺、振込先を除いた)
	 * @param kaikcode 会社コード
	 * @param date 指定された会社に対しての処理年月
	 * @param torihikiCode 取引先コード
	 * @param tuuka 使用通貨コード
	 * @param depcode 部門コード
	 * @return list 科目のリスト
	 */
	public List<Object> getCriantData(String kaikcode, Date date, String torihikiCode, String tuuka, String depcode) throws IOException, TException;
	/**
	 * 機能：取引先マスタに登録されているデータを取得(相殺、振込先)
	 * @param kaikcode 会社コード
	 * @param date 指定された会社に対しての処理年月
	 * @param torihikiCode 取引先コード
	 * @param tuuka 使用通貨コード
	 * @return list 科目のリスト
	 */
	public List<Object> getSwkData(String kaikcode, Date date, String torihikiCode, String tuuka);
	
	/**
	 * 機能：SwkDenNoを更新する
	 * @param slipMap
	 */
	public void updSwkDenNo(Map slipMap)throws IOException, TException, ParseException;
		
	/**
	 * 機能：レートを取得
	 * @param kaicode 会社コード
	 * @param code 通貨コード
	 * @param date 指定された会社に対しての処理年月
	 * @return レート
	 */
	public Double getRate(String kaicode, String code, Date date) throws IOException, TException; 

	
	/**
	 * 機能：レートを換算
	 * @param kingaku 金額
	 * @param rate レート
	 * @param tuukaKeta 通貨桁数
	 * @return 換算結果
	 */
	public String CalculateRate(BigDecimal kingaku, double rate, String tuukaKeta, String kessanKm);
	
	/**
	 * 機能：伝票保留未起票用データを取得.
	 * 
	 * @param kaiCode 会社コード
	 * @param denno 伝票番号
	 * @param userCode 社員コード
	 * @return 以下の情報を含むＭａｐ情報
	 * 			___BODY___ = 伝票ヘッダボディ情報リスト
	 * 			___HEADER___ = 伝票ヘッダ情報。
	 */
	public Map<String, Object> getHeaderData(String kaiCode, String denno, String userCode) throws IOException, TException;
	
	/**
	 * 機能：抱合相殺ﾃｰﾌﾞﾙから取引先情報を取得
	 * 
	 * @param kaikcode 会社コード
	 * @param date 処理年月
	 * @return 科目明細情報のリスト
	 */
	public List<Object> getNonSettlementData(String kaikcode, Date date, String torihikiCode, String tuuka, String combo) throws IOException, TException;

	/**
	 * 機能：抱合相殺SQLテーブルから銀行名、銀行支店、口座番号を取得 
	 * @param kaiCode 会社コード
	 * @param bankCode 銀行コード
	 * @param shitenCode 支店コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getTriData(String kaiCode, String bankCode, String shitenCode) throws IOException, TException;

	/**
	 * 機能：抱合相殺SQLテーブルから支払日、相殺月、外貨換算レートの初期値を取得 
	 * @param kaiCode 会社コード
	 * @param date 指定された会社に対しての処理年月
	 * @param torihikiCode 取引先コード
	 * @param shitenCode 支店コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getInitData(String kaiCode, String date, String torihikiCode, String shitenCode) throws IOException, TException;

	/**
	 * 機能：「入力した支払日」を取得
	 * @param kaiCode 会社
	 * @param date 指定された会社に対しての処理年月
	 * @param torihikiCode 取引先コード
	 * @param shitenCode 支店コード
	 */
	public Map<String, Object> getPayDateAppoint(String kaiCode, String date, String torihikiCode, String shitenCode) throws IOException, TException;

	/**
	 * 機能：銀行名、支店名を取得
	 * @param kaiCode 会社コード
	 * @param bankCode 銀行コード
	 * @param shitenCode 支店コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getTriSjData(String kaiCode, String bankCode, String shitenCode, String code, String usercode) throws IOException, TException;
	
	/**
	 * 機能：抱合相殺ﾃｰﾌﾞﾙから取引先情報を取得
	 * 
	 * @param kaiCode 会社コード
	 * @param date 処理年月
	 * @param depcode 部門コード
	 * @param torihikiCode 取引先コード
	 * @param tuuka 使用通貨コード
	 * @return 科目明細情報のリスト
	 */
	public List<Object> getSettlementData(String kaiCode, Date date, String torihikiCode, String depcode, String tuuka) throws IOException, TException;

	/**
	 * 機能：処理年月の初期値を取得
	 * @param kaiCode 会社コード
	 * @param usercode ユーザーコード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getFiscalDate(String kaiCode, String usercode) throws IOException, TException;
	
	/**
	 * 機能：指定された銀行コード\支店コードに基づき預り金銀行マスタを取得
	 * @param kaiCode 会社コード
	 * @param bankCode 銀行コード
	 * @param shitenCode 支店コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getCbkName(String kaiCode, String bankCode, String shitenCode, String code) throws IOException, TException ;
	
	/**
	 * 機能：該当会社の会計期間を取得
	 * @param kaiCode 会社コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getInitData(String kaiCode) throws IOException, TException;
	
	/**
	 * 機能：抱合相殺一時ﾃｰﾌﾞﾙを更新
	 * @param slipMap
	 */
	public void updSwkData(Map slipMap)throws IOException, TException, ParseException;

}
