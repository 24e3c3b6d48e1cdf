/*
 * Declares one repayment rate query that returns a single RepaymentRateListDto, not a List, for a
 * RepaymentRateSearchDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.logic.loans.RepaymentRateListDto;
import jp.co.zaltefen.trans.owner.logic.loans.RepaymentRateSearchDto;

public interface LNRepaymentRateDao {
    
    Class BEAN = RepaymentRateListDto.class;
    
    /**
     * Gives dto as the name of the only argument.
     */
    String getRepaymentRateList_ARGS = "dto";
    
    public abstract RepaymentRateListDto getRepaymentRateList(RepaymentRateSearchDto dto);


}
