/*
 * Fetches ClearanceSettleRefer rows for one company, one DenCode and one ShipCode.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.ClearanceSettleRefer;

public interface ClearanceSettleReferDao {
  
  public static final Class BEAN = ClearanceSettleRefer.class;
  
  /**
   * Names the three parameters in their declared order.
   */
  public static final String getClearanceSettleRefer_ARGS = "KaiCode, DenCode,ShipCode";
  
  public List<Object> getClearanceSettleRefer(String kaiCode, String DenCode, String ShipCode);
  
}
