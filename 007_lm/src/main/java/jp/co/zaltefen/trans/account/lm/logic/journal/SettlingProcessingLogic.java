package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.io.IOException;
import java.util.Date;

import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 借入処理のロジック
 */
public interface SettlingProcessingLogic {

	/**
	 * 締め処理日取得
	 * 
	 * @param kaiName 会社
	 * @return 締め処理日
	 */
	public String getCloseDate(String kaiName);

	/**
	 * 通貨レートの取得 伝票日付の通貨レートを取得する
	 * 
	 * @param localCurrencyCode 通貨コード
	 * @param baseDate 日付
	 * @param companyCode 会社
	 * @return レート
	 */
	public double getCurrencyRate(String localCurrencyCode, Date baseDate, String companyCode);

	/**
	 * 検索
	 * 
	 * @param stlmtParam 締め処理パラメータ
	 * @param loanInfo 借入先情報
	 * @return マッチしたデータが存在する場合 true
	 * @throws TException
	 */
	public boolean doSearch(SettlementParam stlmtParam, LoanParam loanInfo) throws TException;

	/**
	 * 締め処理(振替通過、見越、実績計上)
	 * 
	 * @return 出力データ
	 * @throws TException
	 */
	public byte[] doSettlement() throws TException;

	/**
	 * EXCELファイル作成
	 * 
	 * @return EXCELデータ
	 * @throws IOException
	 */
	public byte[] doExcel() throws IOException;

	/**
	 * 依頼部門コードを設定します。
	 * 
	 * @param iraiDepCode 依頼部門コード
	 */
	public void setIraiDepCode(String iraiDepCode);
}
