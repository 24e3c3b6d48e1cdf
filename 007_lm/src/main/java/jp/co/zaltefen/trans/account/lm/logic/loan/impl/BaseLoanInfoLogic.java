package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 貸付のベースDB操作のLogic
 */
public interface BaseLoanInfoLogic {
	
	/**
	 * 主キーから１件を検索
	 * 
	 * @param kaiCode
	 * @param borrowingNo
	 * @param loanDivision
	 * @return BaseLoan
	 */
	public LM_LOAN_HDR findByPrimaryKey(String kaiCode, String borrowingNo, int loanDivision);
	
	/**
	 * Paramの条件からを検索
	 * 
	 * @param param
	 * @return BaseLoanList
	 */
	public List<LM_LOAN_HDR> findByCondition(LoanParam param);
	
	/**
	 * 単品の登録
	 * 
	 * @param baseLoan
	 * @throws TException
	 */
	public void insertBaseLoan(LM_LOAN_HDR baseLoan) throws TException;
	
	/**
	 * 単品の更新
	 * 
	 * @param baseLoan
	 * @throws TException
	 */
	public void updateBaseLoan(LM_LOAN_HDR baseLoan) throws TException;
	
	/**
	 * 伝票修正区分 シングルモード
	 * 
	 * @param loanHdr
	 * @throws TException
	 */
	public void updateSlipData(LM_LOAN_HDR loanHdr) throws TException;
	
	/**
	 * LM_LOAN_HDRの１行目を物理削除
	 * 
	 * @param loanHdr
	 * @throws TException
	 */
	public void deleteBaseLoan(LM_LOAN_HDR loanHdr) throws TException;
	
	/**
	 * 稟議起票のロック
	 * 
	 * @param loanHdr
	 * @param usrCode
	 * @param prgID
	 * @throws TException
	 */
	public void setHaita(LM_LOAN_HDR loanHdr, String usrCode, String prgID) throws TException;
	
	/**
	 * 稟議起票のロック解除
	 * 
	 * @param loanHdr
	 * @throws TException
	 */
	public void delHaita(LM_LOAN_HDR loanHdr) throws TException;
	
	/**
	 * 稟議起票のロック全解除
	 * 
	 * @param kaiCode
	 * @param usrCode
	 * @param prgID
	 */
	public void delAllHaita(String kaiCode, String usrCode, String prgID);

	/**
	 * 貸付ベースの論理削除
	 * 
	 * @param loanHdr
	 * @throws TException
	 */
	public void deleteLogicalData(LM_LOAN_HDR loanHdr) throws TException;
	
	
	/**
	 * manageNoは未設定 ヘッダー情報のみ検索
	 * 
	 * @param param
	 * @return Loan基本マスタList
	 */
	public List<LM_LOAN_HDR> findHeaderOnly(LoanParam param);
}
