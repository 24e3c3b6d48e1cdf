/*
 * Declares two queries that both take a LoansPayableBalanceListSearchDto and return a List of
 * Object, one by anken and one by lender.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.LoansPayableBalanceListDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.LoansPayableBalanceListSearchDto;

public interface LoansPayableBalanceListDao {

  Class BEAN = LoansPayableBalanceListDto.class;

  /**
   * Gives dto as the argument name for getDataByAnken.
   */
  String getDataByAnken_ARGS = "dto";

  public List<Object> getDataByAnken(LoansPayableBalanceListSearchDto loansPayableBalanceList);

  /**
   * Gives the same argument name dto for getDataByLender, which takes the same search DTO type.
   */
  String getDataByLender_ARGS = "dto";
  
  
  public List<Object> getDataByLender(LoansPayableBalanceListSearchDto loansPayableBalanceList);
}
