/*
 * Contract for fee detail rows and their commitment lines; update and insert take no arguments and
 * act on the DTO and line list handed over by an earlier init call.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_FEE_DTL;

public interface LNFeeLogic {
	public OW_FEE_DTL getFeeDtl(String str_kai_Code, String str_loan_Data_No) throws Exception;
	public List getOwCommitDtlList(OwCommitDtlSearchDto param) throws Exception;

	public void update() throws TException, Exception;
	
	public OW_FEE_DTL findByKey(String kai_Code, String loan_Data_No) throws Exception;

	public void insert() throws TException, Exception;

	public void init(OW_FEE_DTL dto,List listUpdate);

}
