/*
 * Fetches ClearanceSettlePrint rows for one company and several DenCode values at once, passed in
 * as an array.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.ClearanceSettlePrint;

public interface ClearanceSettlePrintDao {
  
  /** 接続Bean */
  public static final Class BEAN = ClearanceSettlePrint.class;
  
  /**
   * DenCode names the array parameter denCode.
   */
  public static final String getClearanceSettlePrint_ARGS = "KaiCode, DenCode";
  
  /**
   * @param kaiCode
   * @param denCode
   * @return List
   */
  public List<Object> getClearanceSettlePrint(String kaiCode, String[] denCode);
}
