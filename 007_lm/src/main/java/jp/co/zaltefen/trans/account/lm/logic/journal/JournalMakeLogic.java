package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳Logic(フロント側)
 */

public interface JournalMakeLogic {

	/** 伝票の種類(借入実行) */
	public static final int TARGET_SLIP_LOAN = 1;

	/** 伝票の種類(返済実行) */
	public static final int TARGET_SLIP_REFUND = 2;

	/** 伝票の種類(長短付替) */
	public static final int TARGET_SLIP_TRANSFER = 3;

	/** 伝票の種類(利息引当) */
	public static final int TARGET_SLIP_SETTLEMENT = 4;

	/**
	 * @param lang 言語
	 */
	public void setLang(String lang);

	/**
	 * 管理区分を使うフラグを設定します。
	 * 
	 * @param useManageDivs 管理区分を使うフラグ
	 */
	public abstract void setUseManageDivs(String[] useManageDivs);

	/**
	 * 会社コードを設定します。
	 * 
	 * @param kaiCode 会社コード
	 */
	public abstract void setKaiCode(String kaiCode);

	/**
	 * 部門コードを設定します。
	 * 
	 * @param depCode 部門コード
	 */
	public abstract void setDepCode(String depCode);

	/**
	 * 社員コードを設定します。
	 * 
	 * @param empCode 社員コード
	 */
	public abstract void setEmpCode(String empCode);

	/**
	 * ユーザIDを設定します。
	 * 
	 * @param usrId ユーザID
	 */
	public abstract void setUsrID(String usrId);

	/**
	 * プログラムIDを設定します。
	 * 
	 * @param prgId プログラムID
	 */
	public abstract void setPrgID(String prgId);

	/**
	 * @param kaiName 会社名
	 */
	public abstract void setKaiName(String kaiName);

	/**
	 * 依頼部門コードを設定します。
	 * 
	 * @param iraiDepCode 依頼部門コード
	 */
	public abstract void setIraiDepCode(String iraiDepCode);

	/**
	 * 借入による仕訳データの作成します。<br>
	 * 1-02 借入金の仕訳データの作成<br>
	 * 1-02-01 借入引当(負債計上)
	 * 
	 * @param list 借入実行データ
	 * @param slipDate 仕訳伝票の送り仕訳日付
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 借入実行データより生成された支払依頼情報
	 * @throws TException
	 */
	public abstract List<Slip> createLosPayJournal(List<JournalExtractionKey> list, Date slipDate, boolean outPutFlg)
		throws TException;

	/**
	 * <br>
	 * 返済(返済済)データを抽出<br>
	 * 返済(返済済)データより、振戻、費用配賦各仕訳データの作成の仕訳を行う。<br>
	 * 戻り値としては処理成功．失敗を返す
	 * 
	 * @param list 返済実行データ
	 * @param slipDate 仕訳伝票の送り仕訳日付
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 仕訳伝票情報
	 * @throws TException
	 */
	public List<Slip> createRefundJournal(List<JournalExtractionKey> list, Date slipDate, boolean outPutFlg)
		throws TException;

	/**
	 * <br>
	 * 業務内容 引当通過仕訳データ作成処理を行う 返済処理況が完了済の仕訳のみ作成。
	 * 
	 * @param list 振替対象ID
	 * @param slipDate 伝票日付
	 * @param settlementStage 締め処理対象者（利息引当・長短付替）
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 仕訳伝票情報
	 * @throws TException
	 */
	public List<Slip> createSettleInterestJournal(List<JournalExtractionKey> list, Date slipDate, int settlementStage,
		boolean outPutFlg) throws TException;

	/**
	 * <br>
	 * 業務内容 引当通過仕訳データ作成処理を行う 振替未済分の仕訳を抽出を行う
	 * 
	 * @param list 振替対象ID
	 * @param slipDate 伝票日付
	 * @param settlementStage 締め処理対象者（利息引当・長短付替）
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 仕訳伝票情報
	 * @throws TException
	 */
	public List<Slip> createLongShortTrsferJournal(List<JournalExtractionKey> list, Date slipDate, int settlementStage,
		boolean outPutFlg) throws TException;

	/**
	 * 業務内容 帳票を出力する
	 * 
	 * @param kind 伝票種類
	 * @param loanInfoList 借入金情報リスト
	 * @return Excel出力
	 * @throws IOException 業務障害
	 */
	public byte[] getLoanExcel(int kind, List<LoanInfo> loanInfoList) throws IOException;

	/**
	 * 伝票詳細レポートの取得
	 * 
	 * @param kind 伝票種類
	 * @param slipList List(Slip) 伝票リスト
	 * @return レポートデータ
	 * @throws TException
	 */
	public byte[] getSlipDetailReport(List<Slip> slipList, int kind) throws TException;

	/**
	 * 伝票詳細レポートの取得
	 * 
	 * @param slipListA List(Slip)
	 * @param slipListB List(Slip)
	 * @return レポートデータ
	 * @throws TException
	 */
	public byte[] getSlipDetailReport(List<Slip> slipListA, List<Slip> slipListB) throws TException;

	/**
	 * @return listLoanInfo
	 */
	public List<LoanInfo> getListLoanInfo();

	/**
	 * @param listLoanInfo セットする listLoanInfo
	 */
	public void setListLoanInfo(List<LoanInfo> listLoanInfo);

}
