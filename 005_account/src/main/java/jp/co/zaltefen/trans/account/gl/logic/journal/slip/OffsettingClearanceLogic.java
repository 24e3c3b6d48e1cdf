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
	 * @param triCode 取引先コード
	 * @param sumKbn 集計区分
	 * @param userCode ユーザー
	 */
	public void checkTriLock(String kaiCode, String triCode, String sumKbn, String userCode) throws TException;
	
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
	 * @param usrId ユーザー
	 */
	public void deleteTriLock( String kaiCode, String usrId);
	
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
	 * @param triCode 取引先コード
	 * @return 正常の場合には、上のようなResultMapを返します。<br>
	 * 例外の場合、ExceptionMapを返します。<br>
	 * <br>指定以外の情報を含むＭａｐ情報
	 */
	public Map<String, Object> getEcxelData(String kaiCode, String triCode) throws TException;
		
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
	 * @param kaiCode 会社コード
	 * @param denno 対象伝票番号
	 * @param sakuseiDate 相殺
	 * @param usrcode 社員コード
	 * @param prgId プログラムID
	 */
	public void updClearanceData(String kaiCode, String denno, Date sakuseiDate, String usrcode, String prgId) throws IOException, TException;

	/**
	 * 機能：取引先マスタに登録されているデータを取得(相殺、振込先を除いた)
	 * @param kaiCode 会社コード
	 * @param date 指定された会社に対しての処理年月
	 * @param torihikiCode 取引先コード
	 * @param tuuka 使用通貨コード
	 * @param sumKbn 集計区分
	 * @return list 科目のリスト
	 */
	public List<Object> getCriantData(String kaiCode, Date date, String torihikiCode, String tuuka, String sumKbn) throws IOException, TException;
	/**
	 * 機能：取引先マスタに登録されているデータを取得(相殺、振込先)
	 * @param kaiCode 会社コード
	 * @param slipDate 伝票日付
	 * @param denNo 伝票番号
	 * @param gyoNo 行番号
	 * @return list 科目のリスト
	 */
	public List<Object> getSwkData(String kaiCode, Date slipDate, String denNo, String gyoNo);
	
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
	 * @param curCode 通貨コード
	 * @return 換算結果
	 */
	public String CalculateRate(BigDecimal kingaku, double rate, String curCode, String kaiCode);
	
	/**
	 * 機能：伝票保留未起票用データを取得.
	 * 
	 * @param kaiCode 会社コード
	 * @param denno 伝票番号
	 * @param lang 言語コード
	 * @return 以下の情報を含むＭａｐ情報
	 * 			___BODY___ = 伝票ヘッダボディ情報リスト
	 * 			___HEADER___ = 伝票ヘッダ情報。
	 */
	public Map<String, Object> getHeaderData(String kaiCode, String denno, String lang) throws IOException, TException;
	
	/**
	 * 機能：抱合相殺ﾃｰﾌﾞﾙから取引先情報を取得
	 * 
	 * @param kaiCode 会社コード
	 * @param date 処理年月
	 * @return 科目明細情報のリスト
	 */
	public List<Object> getNonSettlementData(String kaiCode, Date date, String torihikiCode, String tuuka, String sumKbn) throws IOException, TException;

	/**
	 * 機能：抱合相殺SQLテーブルから銀行名、銀行支店、口座番号を取得 
	 * @param kaiCode 会社コード
	 * @param triCode 取引先コード
	 * @param lang 言語コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getTriData(String kaiCode, String triCode, String lang) throws IOException, TException;

	/**
	 * 機能：抱合相殺SQLテーブルから支払日、相殺月、外貨換算レートの初期値を取得 
	 * @param kaiCode 会社コード
	 * @param triCode 取引先コード
	 * @param strCloseDate 締め日
	 * @param lang 言語コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getInitData(String kaiCode, String triCode, String strCloseDate, String lang) throws IOException, TException;

	/**
	 * 機能：「入力した支払日」を取得
	 * @param kaiCode 会社
	 * @param triCode 取引先コード
	 * @param triSjCode 取引先条件コード
	 * @param strCloseDate 締め日
	 */
	public Map<String, Object> getPayDateAppoint(String kaiCode, String triCode, String triSjCode, String strCloseDate) throws IOException, TException;

	/**
	 * 機能：銀行名、支店名を取得
	 * @param kaiCode 会社コード
	 * @param triCode 取引先コード
	 * @param tjkCode 取引先条件コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getTriSjData(String kaiCode, String triCode, String tjkCode, String strCloseDate, String lang) throws IOException, TException;
	
	/**
	 * 機能：抱合相殺ﾃｰﾌﾞﾙから取引先情報を取得
	 * 
	 * @param denNo 伝票番号
	 * @param date 処理年月
	 * @param torihikiCode 取引先コード
	 * @param curCode 通貨コード
	 * @param kaiCode 会社コード
	 * @return 科目明細情報のリスト
	 */
	public List<Object> getSettlementData(String denNo, Date date, String torihikiCode, String curCode, String kaiCode) throws IOException, TException;

	/**
	 * 機能：処理年月の初期値を取得
	 * @param kaiCode 会社コード
	 * @param strDate 伝票日付
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getFiscalDate(String kaiCode, String strDate) throws IOException, TException;
	
	/**
	 * 機能：指定された銀行コード\支店コードに基づき預り金銀行マスタを取得
	 * @param kaiCode 会社コード
	 * @param cbkCode 口座コード
	 * @param lang 言語コード
	 * @return list 科目のリスト
	 */
	public Map<String, Object> getCbkName(String kaiCode, String cbkCode, String lang, String cbkFlg) throws IOException, TException ;
	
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
