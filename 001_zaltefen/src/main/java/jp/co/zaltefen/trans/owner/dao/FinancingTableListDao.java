/*
 * Declares one financing table query that takes a search DTO plus a begin date and an end date,
 * and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableListDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableSearchDto;

public interface FinancingTableListDao {

    Class BEAN = FinancingTableListDto.class;

    /**
     * Lists the three parameter names in the same order as the method signature.
     */
    String getFinancingTableList_ARGS = "dto, beginDate, endDate";

    public List getFinancingTableList(FinancingTableSearchDto dto, Date beginDate, Date endDate);
}
