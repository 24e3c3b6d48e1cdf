package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_PURP_MST;

/**
 * There are two lookups: by company code alone, or narrowed by a kind value. The query sees that
 * value as Pp_kbn, not ppKbn, so edit the ARGS string if the query side changes. update leaves
 * INP_DATE as stored.
 */
public interface HB_PURP_MSTDao {
  
  /**
   * Bean type = HB_PURP_MST
   */
  public static final Class BEAN = HB_PURP_MST.class;
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "INP_DATE";
  
  /** Used in Query:getHB_PURP_MSTByKaiCode ARGS String */
  public static final String getHB_PURP_MSTByKaiCode_ARGS = "kai_code";
  
  /** Used in Query:getHB_PURP_MSTByKaicodePpkbn ARGS String */
  public static final String getHB_PURP_MSTByKaicodePpkbn_ARGS = "kai_code,Pp_kbn";
  
  /**
   * <p>
   * 会社コードをもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param kai_code 会社コード
   * @return List
   */
  public List<Object> getHB_PURP_MSTByKaiCode(String kai_code);
  
  /**
   * <p>
   * 会社コードと区分をもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param kai_code 会社コード
   * @param ppKbn 区分
   * @return List
   */
  public List<Object> getHB_PURP_MSTByKaicodePpkbn(String kai_code, String ppKbn);
  
  /**
   * <p>
   * データベースにデータを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_PURP_MST
   */
  public void insert(HB_PURP_MST BEAN_HB_PURP_MST);
  
  /**
   * <p>
   * データベースのデータを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_PURP_MST
   */
  public void update(HB_PURP_MST BEAN_HB_PURP_MST);
  
  /**
   * <p>
   * データベースのデータを削除します。<br>
   * </p>
   * 
   * @param BEAN_HB_PURP_MST
   */
  public void delete(HB_PURP_MST BEAN_HB_PURP_MST);
}
