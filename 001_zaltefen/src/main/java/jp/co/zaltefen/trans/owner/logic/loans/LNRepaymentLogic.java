/*
 * Contract for repayment work centred on OW_INTEREST_DTL rows, covering several searches, key
 * lookups, single-row insert and update, and an init that takes a DTO and a list as in the fee and
 * loan contracts.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_INTEREST_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_REPAYMENT_DTL;

public interface LNRepaymentLogic {
	public List getRepaymentList(RepaymentSearchDto param) throws Exception;
	
	public OW_INTEREST_DTL getOWINTERESTDTL(String s, String st) throws Exception;

	public OW_REPAYMENT_DTL findOWREPAYMENTDTLKey(String accrual_CODE, String loan_Data_No) throws Exception;

	/**
	 * Unlike the other searches, returns one RepaymentRateListDto rather than a List.
	 */
	public RepaymentRateListDto getRepaymentRateList(RepaymentRateSearchDto param) throws Exception;
	
	public void update(OW_INTEREST_DTL dto) throws TException, Exception;

	public OW_INTEREST_DTL findByKey(String kaiCode, String loanDataNo) throws Exception;

	public void insert(OW_INTEREST_DTL dto) throws TException, Exception;

	public void updateSrefundInfo() throws Exception;

	public List getRepaymentFixList(RepaymentFixSearchDto param) throws Exception;

	public void init(OW_INTEREST_DTL dto,List listUpdate);
}
