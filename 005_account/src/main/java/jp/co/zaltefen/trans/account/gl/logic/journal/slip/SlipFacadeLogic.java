package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.Journal;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票Facadeインターフェース
 */
public interface SlipFacadeLogic {

	/**
	 * AP伝票削除
	 * 
	 * @param kaiCode
	 * @param slipNumber
	 * @param prgId
	 * @param usrId
	 */
	@Deprecated
	public void deleteApSlip(String kaiCode, String slipNumber, String prgId, String usrId);

	/**
	 * AP伝票登録
	 * 
	 * @param params
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public void insertApSlip(Map params) throws TException, ParseException, IOException;

	/**
	 * AP Atracs勘定データの作成
	 * 
	 * @param params
	 * @throws ParseException
	 * @throws IOException
	 * @throws TException
	 */
	@Deprecated
	public void companyTransAccountAp(Map params) throws ParseException, IOException, TException;

	/**
	 * 文字列伝票番号の設定
	 * 
	 * @return strDenNo
	 */
	@Deprecated
	public String getApStrDenNo();

	/**
	 * AR伝票削除
	 * 
	 * @param kaiCode
	 * @param slipNumber
	 * @param prgId
	 * @param usrId
	 */
	@Deprecated
	public void deleteArSlip(String kaiCode, String slipNumber, String prgId, String usrId);

	/**
	 * AR伝票登録
	 * 
	 * @param params
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public void insertArSlip(Map params) throws TException, ParseException, IOException;

	/**
	 * AR Atracs勘定データの作成
	 * 
	 * @param params
	 * @throws ParseException
	 * @throws IOException
	 * @throws TException
	 */
	@Deprecated
	public void companyTransAccountAr(Map params) throws ParseException, IOException, TException;

	/**
	 * 文字列伝票番号の設定
	 * 
	 * @return strDenNo
	 */
	@Deprecated
	public String getArStrDenNo();

	/**
	 * キャッシュフロー伝票削除
	 * 
	 * @param kaiCode
	 * @param slipNumber
	 * @param prgId
	 * @param usrId
	 */
	@Deprecated
	public void deleteInputCashFlowSlip(String kaiCode, String slipNumber, String prgId, String usrId);

	/**
	 * キャッシュフロー伝票登録
	 * 
	 * @param params
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public void insertInputCashFlowSlip(Map params) throws TException, ParseException, IOException;

	/**
	 * キャッシュフロー Atracs勘定データの作成
	 * 
	 * @param params
	 * @throws ParseException
	 * @throws IOException
	 * @throws TException
	 */
	@Deprecated
	public void companyTransAccountInputCashFlow(Map params) throws ParseException, IOException, TException;

	/**
	 * 文字列伝票番号の設定
	 * 
	 * @return strDenNo
	 */
	@Deprecated
	public String getStrInputCashFlowDenNo();

	/**
	 * 振替伝票削除
	 * 
	 * @param params
	 * @throws TException 掛残を戻す際にエラーとなった場合にExceptionがスローされる
	 * @throws ParseException
	 */
	@Deprecated
	public void deleteTransferSlip(Map params) throws TException, ParseException;

	/**
	 * 振替伝票登録
	 * 
	 * @param params
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public void insertTransferSlip(Map params) throws TException, ParseException, IOException;

	/**
	 * 振替 Atracs勘定データの作成
	 * 
	 * @param params
	 * @throws ParseException
	 * @throws IOException
	 * @throws TException
	 */
	@Deprecated
	public void companyTransAccountTransfer(Map params) throws ParseException, IOException, TException;

	/**
	 * 文字列伝票番号の設定
	 * 
	 * @return strDenNo
	 */
	@Deprecated
	public String getStrTransferDenNo();

	/**
	 * 初期処理
	 * 
	 * @param kaiCode
	 * @param usrCode
	 * @param prgId
	 * @param densyuCode
	 * @param dataKbn
	 * @return initial
	 */
	@Deprecated
	public Map<String, Object> initial(String kaiCode, String usrCode, String prgId, String densyuCode,
		String dataKbn);

	/**
	 * AP残情報更新関数
	 * 
	 * @param params
	 * @throws ParseException
	 */
	@Deprecated
	public void updateApBalanceData(Map params) throws ParseException;

	/**
	 * AR残情報更新関数
	 * 
	 * @param params
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public void updateArBalanceData(Map params) throws ParseException, IOException;

	/**
	 * AP残情報削除関数
	 * 
	 * @param params
	 */
	@Deprecated
	public void deleteApBalanceData(Map params);

	/**
	 * AR残情報削除関数
	 * 
	 * @param params
	 */
	@Deprecated
	public void deleteArBalanceData(Map params);

	/**
	 * 伝票番号の設定
	 * 
	 * @return 伝票番号
	 */
	public String getSlipNo();

	/**
	 * 付け替え伝票か。
	 * 
	 * @return 付け替えか。TRUE:付け替え
	 */
	public boolean isTukeSlip();

	/**
	 * 伝票を登録
	 * 
	 * @param slipData 伝票情報
	 * @throws TException
	 * @throws ParseException
	 */
	public void insertSlip(SlipData slipData) throws TException, ParseException;

	/**
	 * 伝票パターンを登録
	 * 
	 * @param slipData 伝票情報
	 * @throws TException
	 */
	public void insertPattern(SlipData slipData) throws TException;

	/**
	 * 伝票を削除
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void deleteSlip(String kaiCode, String denNo);

	/**
	 * 伝票パターンを削除
	 * 
	 * @param kaiCode
	 * @param patternNo
	 */
	public void deletePattern(String kaiCode, String patternNo);

	/**
	 * AP伝票を取得
	 * 
	 * @param param
	 * @return 伝票情報
	 */
	public SlipData getApSlip(SlipUnitParameter param);

	/**
	 * AR伝票を取得
	 * 
	 * @param param
	 * @return 伝票情報
	 */
	public SlipData getArSlip(SlipUnitParameter param);

	/**
	 * GL伝票を取得
	 * 
	 * @param param
	 * @return 伝票情報
	 */
	public SlipData getGlSlip(SlipUnitParameter param);

	/**
	 * 伝票明細を取得
	 * 
	 * @param param
	 * @return 伝票明細リスト
	 */
	public List<Journal> getJournalList(SlipUnitParameter param);

	/**
	 * GL伝票を検索
	 * 
	 * @param param
	 * @return 伝票リスト
	 */
	public List<SlipData> getGlSlipList(SlipUnitParameter param);

	/**
	 * AP伝票を検索
	 * 
	 * @param param
	 * @return 伝票リスト
	 */
	public List<SlipData> getApSlipList(SlipUnitParameter param);

	/**
	 * AR伝票を検索
	 * 
	 * @param param
	 * @return 伝票リスト
	 */
	public List<SlipData> getArSlipList(SlipUnitParameter param);

	/**
	 * GL伝票ヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票ヘッダーリスト
	 */
	public List<GlHeader> getGlHeader(SlipUnitParameter param);

	/**
	 * AP伝票ヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票ヘッダーリスト
	 */
	public List<ApHeader> getApHeader(SlipUnitParameter param);

	/**
	 * AR伝票ヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票ヘッダーリスト
	 */
	public List<ArHeader> getArHeader(SlipUnitParameter param);

	/**
	 * GL伝票パターンヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票パターンヘッダーリスト
	 */
	public List<GlHeader> getGlPtnHdr(SlipUnitParameter param);

	/**
	 * AP伝票パターンヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票パターンヘッダーリスト
	 */
	public List<ApHeader> getApPtnHdr(SlipUnitParameter param);

	/**
	 * AR伝票パターンヘッダーを検索
	 * 
	 * @param param
	 * @return 伝票パターンヘッダーリスト
	 */
	public List<ArHeader> getArPtnHdr(SlipUnitParameter param);

	/**
	 * GL伝票パターンを取得
	 * 
	 * @param param
	 * @return 伝票パターン情報
	 */
	public SlipData getGlPattern(SlipUnitParameter param);

	/**
	 * AP伝票パターンを取得
	 * 
	 * @param param
	 * @return 伝票パターン情報
	 */
	public SlipData getApPattern(SlipUnitParameter param);

	/**
	 * AR伝票パターンを取得
	 * 
	 * @param param
	 * @return 伝票パターン情報
	 */
	public SlipData getArPattern(SlipUnitParameter param);

	/**
	 * 伝票をロック
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 * @param usrCode ユーザーコード
	 * @param prgID
	 */
	public void lockSlip(String kaiCode, String denNo, String usrCode, String prgID);

	/**
	 * 伝票を解除
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 * @param usrCode ユーザーコード
	 * @param prgID
	 */
	public void unlockSlip(String kaiCode, String denNo, String usrCode, String prgID);

	/**
	 * 振替伝票を登録し、残高を更新
	 * 
	 * @param mode
	 * @param params
	 * @throws Exception
	 */
	public void setTransferSlipAndUpdBalance(String mode, Map params) throws Exception;

	/**
	 * キャッシュフロー伝票を登録し、残高を更新
	 * 
	 * @param mode
	 * @param params
	 * @throws Exception
	 */
	public void setCashFlowSlipAndUpdBalance(String mode, Map params) throws Exception;

	/**
	 * AP伝票を登録し、残高を更新
	 * 
	 * @param mode
	 * @param params
	 * @throws Exception
	 */
	public void setApSlipAndUpdBalance(String mode, Map params) throws Exception;

	/**
	 * AR伝票を登録し、残高を更新
	 * 
	 * @param mode
	 * @param params
	 * @throws Exception
	 */
	public void setArSlipAndUpdBalance(String mode, Map params) throws Exception;

}
