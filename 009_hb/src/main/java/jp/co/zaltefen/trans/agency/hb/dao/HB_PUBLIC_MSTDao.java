package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_PUBLIC_MST;

/**
 * The lookup takes the company code alone and returns a List of rows. update leaves INP_DATE
 * unwritten, so the date stored at insert is kept.
 */
public interface HB_PUBLIC_MSTDao {
  
  /**
   * Bean type = HB_PUBLIC_MST
   */
  public static final Class BEAN = HB_PUBLIC_MST.class;
  
  /** Used in Query:getHB_PUBLIC_MSTByKaiCode ARGS String */
  public static final String getHB_PUBLIC_MSTByKaiCode_ARGS = "kai_code";
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "INP_DATE";
  
  /**
   * <p>
   * 会社コードをもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param kai_code 会社コード
   * @return List
   */
  public List<Object> getHB_PUBLIC_MSTByKaiCode(String kai_code);
  
  /**
   * <p>
   * データベースにデータを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_PUBLIC_MST
   */
  public void insert(HB_PUBLIC_MST BEAN_HB_PUBLIC_MST);
  
  /**
   * <p>
   * データベースのデータを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_PUBLIC_MST
   */
  public void update(HB_PUBLIC_MST BEAN_HB_PUBLIC_MST);
  
  /**
   * <p>
   * データベースのデータを削除します。<br>
   * </p>
   * 
   * @param BEAN_HB_PUBLIC_MST
   */
  public void delete(HB_PUBLIC_MST BEAN_HB_PUBLIC_MST);
}
