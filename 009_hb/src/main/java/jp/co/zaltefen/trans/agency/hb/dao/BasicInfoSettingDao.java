/*
 * Fetches BasicInfoSetting rows for one company code through a single query.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.BasicInfoSetting;

public interface BasicInfoSettingDao {
  
  public static final Class BEAN = BasicInfoSetting.class;
  
  /**
   * Names the lone kaiCode parameter.
   */
  public static final String getBasicInfoSetting_ARGS = "kaiCode";
  
  public List<Object> getBasicInfoSetting(String kaiCode);
}
