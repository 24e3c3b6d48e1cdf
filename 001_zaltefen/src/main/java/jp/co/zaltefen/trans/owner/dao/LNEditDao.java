/*
 * Declares one query that returns a single EditMaxLoanDataNoDto, not a list, for an
 * EditMaxLoanDataNoSearchDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.logic.loans.EditMaxLoanDataNoDto;
import jp.co.zaltefen.trans.owner.logic.loans.EditMaxLoanDataNoSearchDto;

public interface LNEditDao {

	Class BEAN = EditMaxLoanDataNoDto.class;

	/**
	 * Gives dto as the name of the single argument.
	 */
	String getMaxLoanDataNo_ARGS = "dto";

	public EditMaxLoanDataNoDto getMaxLoanDataNo(
			EditMaxLoanDataNoSearchDto dto);
}
