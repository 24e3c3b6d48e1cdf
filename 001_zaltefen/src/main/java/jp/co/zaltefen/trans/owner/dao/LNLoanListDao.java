/*
 * Declares one loan list search that takes a LoanSearchDto and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.loans.LoanListDto;
import jp.co.zaltefen.trans.owner.logic.loans.LoanSearchDto;

public interface LNLoanListDao {

    Class BEAN = LoanListDto.class;

    String getLoanList_ARGS = "dto";

    /**
     * The public and abstract modifiers are implicit on interface methods and change nothing.
     */
    public abstract List getLoanList(LoanSearchDto dto);

}
