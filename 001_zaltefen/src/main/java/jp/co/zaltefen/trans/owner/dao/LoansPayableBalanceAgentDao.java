/*
 * Declares one lookup keyed by two strings, kaiCode and loanDataNo, that returns a List of Object.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.LoansPayableBalanceAgentDto;

public interface LoansPayableBalanceAgentDao {

  Class BEAN = LoansPayableBalanceAgentDto.class;

  /**
   * Lists the two parameter names in signature order.
   */
  String getMaxAgent_ARGS = "kaiCode, loanDataNo";

  public List<Object> getMaxAgent(String kaiCode, String loanDataNo);
}
