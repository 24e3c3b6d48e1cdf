/*
 * Declares one query for monthly financing table totals that takes the shared search DTO and a
 * begin and end date, and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableSumByMonthListDto;

public interface FinancingTableSumByMonthDao {

	Class BEAN = FinancingTableSumByMonthListDto.class;

	/**
	 * Gives the three parameter names in signature order, the same as in the other financing table
	 * queries.
	 */
	String getFinancingTableSumByMonth_ARGS = "dto, beginDate, endDate";

	public List getFinancingTableSumByMonth(FinancingTableSearchDto dto, Date beginDate, Date endDate);
}
