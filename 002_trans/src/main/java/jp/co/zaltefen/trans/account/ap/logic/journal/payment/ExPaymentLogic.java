package jp.co.zaltefen.trans.account.ap.logic.journal.payment;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_ADJ_DAT;
import jp.co.zaltefen.trans.account.ap.entity.AcceptData;
import jp.co.zaltefen.trans.account.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 立替金払・その他支払専用ロジックのインターフェース
 * 
 */
public interface ExPaymentLogic extends PaymentLogic {

	/** 伝票区分コード(立替払) */
	public static final String SIHAKBN_ID = "GKT";

	/** 伝票区分コード(立替払) */
	public static final String SIHAKBN_CODE = "20";

	/**
	 * 受付制御を排他する
	 * 
	 * @param kaiCode
	 * @param utkNo 受付NO
	 * @return null 排他成功<br>
	 *         他 ステータス
	 */
	public String exclusiveApCtl(String kaiCode, String utkNo);

	/**
	 * 起票・FB作成などを行う必要がある支払、明細、銀行、支払方法などのデータの取得.
	 * 
	 * @param param
	 * @return List<ExPaymentUnit>
	 */
	public List<ExPaymentUnit> getPaymentUnit(PaymentParam param);

	/**
	 * 支払データを削除する
	 * 
	 * @param adjList 削除する支払データのリスト
	 * @throws TException
	 */
	public void deleteAdjustData(List<AP_ADJ_DAT> adjList) throws TException;

	/**
	 * 支払データを作り
	 * 
	 * @param list 作る支払データのリスト
	 * @throws TException
	 */
	public void insertAdjustData(List<AP_ADJ_DAT> list) throws TException;

	/**
	 * 起票処理
	 * 
	 * @param param
	 * @throws TException
	 */
	@Override
	public void makeSlip(PaymentParam param) throws TException;

	/**
	 * 立替金払いデータを取得する
	 * 
	 * @param param 支払情報のParam
	 * @param kbn (0：FB、1：総合振り込み)
	 * @return (List<Ap0450DetailData>)
	 */
	public List<Ap0450DetailData> getExRequestData(PaymentParam param, String kbn);

	/**
	 * 処理制御の対象受付NOの確定フラグを1にする
	 * 
	 * @param param DTO
	 * @param dataList
	 */
	public void updateExRequestData(PaymentParam param, List<Ap0450DetailData> dataList);

	/**
	 * 見積依頼CSVデータ取得
	 * 
	 * @param ap0450DetailImpl data list
	 * @return byte[] CSVデータを格納するByteArray
	 */
	public byte[] getExRequestCSVFile(List<Ap0450DetailData> ap0450DetailImpl);

	/**
	 * 受付データを取得する
	 * 
	 * @param param
	 * @return 受付データリスト
	 */
	public List<AcceptData> getAcceptData(PaymentParam param);

	/**
	 * 受付処理
	 * 
	 * @param kaiCode
	 * @param sihaDate 支払日
	 * @param baseCurCode 基軸通貨コード
	 * @param userID ユーザーID
	 * @param depCode 部門コード
	 * @param acceptDataList 支払依頼データリスト
	 * @throws TException
	 */
	public void doAcceptance(String kaiCode, Date sihaDate, String baseCurCode, String userID, String depCode,
		List<AcceptData> acceptDataList) throws TException;

	/**
	 * 受付処理解除
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 支払受付NO
	 * @param userID ユーザーID
	 * @throws TException e
	 */
	@Override
	public void unlockAcceptance(String kaiCode, String cntUtkNo, String userID) throws TException;

	/**
	 * FBデータチェック
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 支払え受付NO
	 * @param sihaDate 支払日
	 * @param userID ユーザーID
	 * @return fbDataダウンロード用区分<br>
	 *         01：読み込みエラーリストあり<br>
	 *         02：チェックエラーあり<br>
	 *         03：問題なし<br>
	 * @throws Exception e
	 */
	public String checkFBData(String kaiCode, String cntUtkNo, String sihaDate, String userID) throws Exception;

	/**
	 * FbData作成
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 処理NO
	 * @param sihaDate 支払日
	 * @param userCode ユーザーコード
	 * @return 作成結果
	 * @throws TException e
	 */
	@Override
	public List<String[]> makeFbData(String kaiCode, String cntUtkNo, Date sihaDate, String userCode) throws TException;

	/**
	 * FBデータチェック(M00120)を取得する
	 * 
	 * @param kaiCode 会社コード
	 * @param userId ユーザID
	 * @return 取り込んだFBデータ戻る
	 */
	public List<Object> getFbDataErrList(String kaiCode, String userId);

	/**
	 * クローズ処理
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 処理NO
	 * @param userID ユーザーID
	 * @throws TException e
	 */
	public void closePaymentData(String kaiCode, String cntUtkNo, String userID) throws TException;

	/**
	 * 立替金支払情報を検索し
	 * 
	 * @param param
	 * @return PAYMENTLIST(支払データ)と明細データを格納したHashMapのリスト
	 * @throws ParseException 日付変換時に発生
	 */
	public List<Object> getPaymentCheckList(PaymentParam param) throws ParseException;

	/**
	 * 支払明細データを取得する
	 * 
	 * @param kaiCode 会社コード
	 * @param utkNoList 処理NOリスト
	 * @return 明細データ
	 */
	public List<Object> getPaymentDetailData(String kaiCode, List utkNoList);

	/**
	 * 立替払合計明細データ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param userID ユーザーID
	 * @param utkNoList 処理NOリスト
	 * @param sihaDateList 支払日リスト
	 * @param SumKbn 合計区分
	 * @return 結果
	 */
	public List<Object> getTotalData(String kaiCode, String userID, List utkNoList, List sihaDateList, String SumKbn);

	/**
	 * 口座振替明細
	 * 
	 * @param kaiCode 会社コード
	 * @param utkNoList 処理NOリスト
	 * @param sihaDateList 支払日リスト
	 * @return List<Object>
	 */
	public List<Object> getBankTransferData(String kaiCode, List utkNoList, List sihaDateList);

	/**
	 * 海外送金明細
	 * 
	 * @param kaiCode 会社コード
	 * @param utkNoList 処理NOリスト
	 * @param sihaDateList 支払日リスト
	 * @return List<Object>
	 */
	public List<Object> getAbroadRemittanceData(String kaiCode, List utkNoList, List sihaDateList);

	/**
	 * 海外送金振替データの取得
	 * 
	 * @param kaiCode
	 * @param strDate 調整日開始
	 * @param endDate 調整日終了
	 * @return 海外送金振替データ
	 * @throws ParseException
	 */
	public List<Object> getAbroadRemittanceAdjustmentData(String kaiCode, String strDate, String endDate)
		throws ParseException;

}
