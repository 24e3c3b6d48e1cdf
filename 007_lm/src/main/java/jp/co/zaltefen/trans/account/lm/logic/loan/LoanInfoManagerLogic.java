package jp.co.zaltefen.trans.account.lm.logic.loan;

import java.io.IOException;
import java.util.List;

import javax.transaction.NotSupportedException;

import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;

/**
 * 貸付管理登録のロジック
 */
public interface LoanInfoManagerLogic {
	
	/**
	 * 貸付データの検索 主キー単品のみ
	 * 
	 * @param kaiCode
	 * @param borrowingNo
	 * @param loanDivision
	 */
	public LoanInfo findByPrimaryKey(String kaiCode, String borrowingNo, int loanDivision);
	
	/**
	 * 貸付データの検索 ベース
	 * 
	 * @param param
	 */
	public List<LoanInfo> findByBaseParam(LoanParam param);
	
	/**
	 * 貸付データの検索 相殺仕訳
	 * 
	 * @param param
	 */
	public List<LoanInfo> findByDetailParam(LoanParam param);
	
	/**
	 * 貸付データの検索 利息計算ボタン 未事用
	 * 
	 * @param param
	 */
	public List<LoanInfo> findByLoanParam(LoanParam param);
	
	/**
	 * 利息計算ボタンで「追加」の処理 単品のみ
	 * ベースは必ず新規登録となる為 更新、物理削除は無し
	 * 明細のみ追加処理の対応
	 * 
	 * @param loanInfo
	 * @throws TException
	 */
	public void insertLoan(LoanInfo loanInfo) throws TException;

	/**
	 * 貸付情報のExcelファイル作成
	 * 
	 * @param kaiCode
	 * @param usrCode
	 * @param lang
	 * @param information
	 * @return byte[]
	 * @throws IOException
	 */
	public byte[] outputLoanInfo(String kaiCode, String usrCode, String lang, TCompanyInfo information)
		throws IOException;

	/**
	 * 貸付データのヘッダー情報のみ検索
	 * 
	 * @param param
	 * @return マスタ(ヘッダー)リスト(貸付明細は空)
	 */
	public List<LoanInfo> findHeaderListOnly(LoanParam param);
	
	/**
	 * マスタをロック
	 * 
	 * @param loanInfo
	 * @param usrCode
	 * @param prgID
	 * @throws TException
	 */
	public void lock(LoanInfo loanInfo, String usrCode, String prgID) throws TException;
	
	/**
	 * ロックの解除 マスタ単体
	 * 
	 * @param loanInfo
	 * @throws TException
	 */
	public void unlock(LoanInfo loanInfo) throws TException;
	
	/**
	 * この会社によるこのプログラムのロックを全部解除
	 * 
	 * @param kaiCode
	 * @param usrCode
	 * @param prgID
	 */
	public void unlockAll(String kaiCode, String usrCode, String prgID);
	
	/**
	 * リストの物理削除 
	 * 
	 * @param loanInfoList 
	 * @throws TException 
	 */
	public void deleteLoanList(List<LoanInfo> loanInfoList) throws TException;
	
	/**
	 * 複数のロック
	 * 
	 * @param loanInfoList
	 * @param usrCode
	 * @param prgID
	 * @throws TException
	 */
	public void lockAll(List<LoanInfo> loanInfoList, String usrCode, String prgID) throws TException;
	
	/**
	 * 貸付のみの計算（償却なし）
	 * 
	 * @param loanInfo
	 * @throws TException 
	 * @throws NotSupportedException 
	 */
	public LoanInfo calculateDetail(LoanInfo loanInfo, String oldBaseRate) throws TException, NotSupportedException;
	
	/**
	 * 貸付のみの再計算（登録済みMAP:DB反映なし）
	 * 
	 * @param loanInfo
	 * @throws TException 
	 * @throws NotSupportedException 
	 */
	public LoanInfo reCalculateDetail(LoanInfo loanInfo, String oldBaseRate) throws TException, NotSupportedException;
	
	/**
	 * 貸付のみの再計算（登録済みMAP:DB反映なし）<br/>
	 * 金利が変更されていない場合、なるべく手修正を活かす対応
	 * 配当・経過・現在の場合、月末定期の場合は特に対応なし
	 * 
	 * @param loanInfo
	 * @throws TException 
	 * @throws NotSupportedException 
	 */
	public LoanInfo reCalculateDetail(LoanInfo loanInfo, String oldBaseRate, boolean isLockLmdRateEdited) throws TException, NotSupportedException;

	/**
	 * 帳票出力チェック(エラー時Throw) 貸付計算済出力判定
	 * 
	 * @param kaiCode
	 * @param loanDivision
	 * @return true：OK false：貸付計算新規
	 */
	public boolean checkExcelOutput(String kaiCode, String loanDivision);
	
	/**
	 * 貸付管理系の論理削除
	 * 
	 * @param loanInfoList
	 * @throws TException
	 */
	public void deleteLogicalData(List<LoanInfo> loanInfoList) throws TException;

	/**
	 * 会社コードを設定
	 * 
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode);

	/**
	 * 通貨の桁数を取得
	 * 
	 * @param kaiCode
	 * @param curCode
	 * @return 経過通貨コードの小数点取得 <br/>
	 *         他通貨コード無き場合は例外
	 */
	public int getCurrencyDigit(String kaiCode, String curCode);
}
