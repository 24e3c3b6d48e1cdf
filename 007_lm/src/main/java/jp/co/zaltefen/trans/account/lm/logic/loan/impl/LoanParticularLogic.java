package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import javax.transaction.NotSupportedException;

import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * LoanInfoのデータに帳簿データを追加する
 */
public interface LoanParticularLogic {

	/**
	 * 帳簿の情報を生成する
	 * @param loanInfo 帳簿なしのLoanInfo
	 * @return 情報をセットした後のLoanInfo
	 * @throws TException
	 * @throws NotSupportedException
	 */
	public LoanInfo calculateLoanInfo(LoanInfo loanInfo) throws TException, NotSupportedException;
	
	/**
	 * LoanInfoから帳簿情報を生成する
	 * @param loanInfo 借入データ
	 * @return 処理後のLoanInfo
	 * @throws TException
	 * @throws NotSupportedException
	 */
	public LoanInfo calculateParticular(LoanInfo loanInfo)  throws TException, NotSupportedException;
	
	/**
	 * LoanInfoから帳簿情報を生成する
	 * @param loanInfo 借入データ
	 * @param reCalcFlg 再計算フラグ
	 * @return 処理後のLoanInfo
	 * @throws TException
	 * @throws NotSupportedException
	 */
	public LoanInfo calculateParticular(LoanInfo loanInfo, boolean reCalcFlg)  throws TException, NotSupportedException;
	
	/**
	 * 言語コード設定
	 * @param langCode
	 */
	public void setLangCode(String langCode);
	
	/**
	 * 計算時に使わなければならない小数点を設定する
	 * @param digit
	 */
	public void setDigit(int digit);
	
	/**
	 * 再計算フラグを設定する
	 * 
	 * @param flg 再計算フラグ
	 */
	public void setReCalcultateFlag(boolean flg);
	
}
