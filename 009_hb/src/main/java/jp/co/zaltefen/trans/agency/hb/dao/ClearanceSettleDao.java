/*
 * Fetches ClearanceSettle rows for one company over a StartDate to EndDate range, narrowed by
 * CompKbn, office code and TriCode.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.ClearanceSettle;

public interface ClearanceSettleDao {
  
  public static final Class BEAN = ClearanceSettle.class;
  
  /**
   * Lists the six parameters in declared order, with a space after each comma.
   */
  public static final String getClearanceSettleInfo_ARGS = "KaiCode, StartDate, EndDate, CompKbn, OfficeCode, TriCode";
  
  public List<Object> getClearanceSettleInfo(String kaiCode, Date StartDate, Date EndDate, String CompKbn, String OfficeCode, String TriCode);
}
