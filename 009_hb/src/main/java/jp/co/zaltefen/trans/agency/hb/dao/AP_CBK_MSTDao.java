/*
 * Looks up AP_CBK_MST rows matching one KAI_CODE and one CBK_CBK_CODE.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.AP_CBK_MST;

public interface AP_CBK_MSTDao {
  
  public static final Class BEAN = AP_CBK_MST.class;
  
  /**
   * The two placeholders line up with kaiCode, then cbkCbkCode.
   */
  public static final String getCodeInfo_QUERY = "KAI_CODE = ? AND CBK_CBK_CODE = ? ";
  
  public List<Object> getCodeInfo(String kaiCode, String cbkCbkCode);
}
