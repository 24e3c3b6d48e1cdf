/*
 * Contract for loan detail rows and their drawdown lines, plus a loan list search; update and
 * insert act on the state stored by init, and findByKey declares no checked exception.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_LOAN_DTL;

public interface LNLoanLogic {

	public void update() throws TException, Exception;

	public OW_LOAN_DTL findByKey(String kaiCode, String loanDataNo);

	public void insert() throws TException, Exception;

	public void init(OW_LOAN_DTL dto,List listUpdate) ;

	public List getLoanList(LoanSearchDto param) throws Exception;

	public OW_LOAN_DTL getLoanDtl(String str_kai_Code, String str_loan_Data_No) throws Exception;

}
