/*
 * Contract for reading, inserting and updating one OW_MEMO_DTL row keyed by KAI_CODE and loan data
 * number.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_MEMO_DTL;

public interface LNMemoLogic {
	public OW_MEMO_DTL getMemoDtl(String str_kai_Code, String str_loan_Data_No) throws Exception;

	public void update(OW_MEMO_DTL dto) throws TException, Exception;

	public OW_MEMO_DTL findByKey(String kaiCode, String loanDataNo) throws Exception;

	public void insert(OW_MEMO_DTL dto) throws TException, Exception;

}
