/*
 * Declares two searches that both take a LoansPayableMasterSearchDto and return raw Lists, one
 * plain and one narrowed by condition.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.loans.LoansPayableMasterListDto;
import jp.co.zaltefen.trans.owner.logic.loans.LoansPayableMasterSearchDto;

public interface LoansPayableMasterListDao {

	Class BEAN = LoansPayableMasterListDto.class;

	/**
	 * Each of the two searches has its own argument name constant, and both use dto.
	 */
	String getLoansPayableMasterList_ARGS = "dto";

	public List getLoansPayableMasterList(LoansPayableMasterSearchDto dto);

	String getLoansPayableMasterListByCondition_ARGS = "dto";

	public List getLoansPayableMasterListByCondition(LoansPayableMasterSearchDto dto);
}
