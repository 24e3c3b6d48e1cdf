/*
 * Declares one repayment list search that takes a RepaymentSearchDto and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.loans.RepaymentListDto;
import jp.co.zaltefen.trans.owner.logic.loans.RepaymentSearchDto;

public interface LNRepaymentListDao {
    
    Class BEAN = RepaymentListDto.class;
    
    /**
     * Gives dto as the name of the single argument of getRepaymentList.
     */
    String getRepaymentList_ARGS = "dto";
    
    public abstract List getRepaymentList(RepaymentSearchDto dto);
}
