/*
 * Declares one loan query for the financing table that takes a search DTO plus a begin date and an
 * end date, and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableLoanListDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableSearchDto;

public interface FinancingTableLoanListDao {

	Class BEAN = FinancingTableLoanListDto.class;

	/**
	 * Gives the three parameter names in the order in which the method declares them.
	 */
	String getFinancingTableLoanList_ARGS = "dto, beginDate, endDate";

	public List getFinancingTableLoanList(FinancingTableSearchDto dto, Date beginDate, Date endDate);
}
