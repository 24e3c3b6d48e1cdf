package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.CUR_RATE_MST;

public interface CUR_RATE_MSTDao {
  
  /**
   * Bean type = CUR_RATE_MST
   */
  public static final Class BEAN = CUR_RATE_MST.class;
  
  /** Used in Query:getNameByCurrency ARGS String */
  public static final String getNameByCurrency_ARGS = "KaiCode,CurCurCode,CurCurNameS,CurCurNameK,SysDate,KeiDate";
  
  /** Used in Query:getNameByCurrencyByCondition ARGS String */
  public static final String getNameByCurrencyByCondition_ARGS = "KaiCode,CurCurCode,SysDate,KeiDate";
  
  /**
   * The currency name is acquired from the database on the basis of the given conditions.
   * @return List
   */
  public List<Object> getNameByCurrency(String kaiCode, String curCurCode, String curCurNameS, String curCurNameK, String sysDate, String keiDate);
  
  /**
   * Narrower form of getNameByCurrency. It drops the short and kana name filters and keeps the
   * code and both dates, in the order of its ARGS string.
   */
  public List<Object> getNameByCurrencyByCondition(String kaiCode, String curCurCode, String sysDate, String keiDate);
}
