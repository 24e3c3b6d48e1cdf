package jp.co.zaltefen.trans.agency.hb.dao;

import jp.co.zaltefen.trans.agency.hb.entity.HB_OFFICE_MST;

/**
 * update excludes KAI_CODE and OFFICE_CODE as well as INP_DATE, so an update never rewrites the
 * key or the input date. Moving a record to another code takes a delete and an insert. The key
 * lookup returns one entity, not a list.
 */
public interface HB_OFFICE_MSTDao {
  
  /**
   * Bean type = HB_OFFICE_MST
   */
  public static final Class BEAN = HB_OFFICE_MST.class;
  
  /** Used in Query:getHB_OFFICE_MSTByKey(主キーサーチ) ARGS String */
  public static final String getHB_OFFICE_MSTByKey_ARGS = "KAI_CODE,OFFICE_CODE";
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "KAI_CODE,OFFICE_CODE,INP_DATE";
  
  /**
   * <p>
   * 主キーをもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param kai_code 会社コード
   * @param office_code 事業所コード
   * @return HB_OFFICE_MST
   */
  public HB_OFFICE_MST getHB_OFFICE_MSTByKey(String kai_code, String office_code);
  
  /**
   * <p>
   * データベースにデータを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_OFFICE_MST
   */
  public void insert(HB_OFFICE_MST BEAN_HB_OFFICE_MST);
  
  /**
   * <p>
   * データベースのデータを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_OFFICE_MST
   */
  public void update(HB_OFFICE_MST BEAN_HB_OFFICE_MST);
  
  /**
   * <p>
   * データベースのデータを削除します。<br>
   * </p>
   * 
   * @param BEAN_HB_OFFICE_MST
   */
  public void delete(HB_OFFICE_MST BEAN_HB_OFFICE_MST);
}
