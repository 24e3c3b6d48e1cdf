/*
 * Declares one query that returns AdjustmentOutput rows filtered by company, print kind, an HDH
 * date range, office, ship, agency and an array of print values.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.AdjustmentOutput;

public interface AdjustmentOutputDao {
  
  public static final Class BEAN = AdjustmentOutput.class;
  
  /**
   * Names all eight parameters of getOutputInfo in their declared order.
   */
  public static final String getOutputInfo_ARGS = "kai_code,print_kbn,hdh_date,hdh_date_end,"
      + "port_cover_office_code,ship_code,ac_code,print";
  
  public List<Object> getOutputInfo(String kai_code, int print_kbn, Date hdh_date, Date hdh_date_end, String port_cover_office_code, String ship_code, String ac_code, String[] print);
}
