package jp.co.zaltefen.trans.agency.hb.dao;

import jp.co.zaltefen.trans.agency.hb.entity.HB_PORT_MST;

/**
 * update excludes KAI_CODE, PORT_CODE and INP_DATE, so neither the key nor the input date changes
 * on update. Changing a port code needs a delete and an insert. The key lookup returns a single
 * entity.
 */
public interface HB_PORT_MSTDao {
  
  /**
   * Bean type = HB_PORT_MST
   */
  public static final Class BEAN = HB_PORT_MST.class;
  
  /** Used in Query:getHB_PORT_MSTByKey(主キーサーチ) ARGS String */
  public static final String getHB_PORT_MSTByKey_ARGS = "KAI_CODE,PORT_CODE";
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "KAI_CODE,PORT_CODE,INP_DATE";
  
  /**
   * <p>
   * 主キーをもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param kai_code 会社コード
   * @param port_code 港コード
   * @return HB_PORT_MST
   */
  public HB_PORT_MST getHB_PORT_MSTByKey(String kai_code, String port_code);
  
  /**
   * <p>
   * データベースにデータを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_PORT_MST
   */
  public void insert(HB_PORT_MST BEAN_HB_PORT_MST);
  
  /**
   * <p>
   * データベースのデータを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_PORT_MST
   */
  public void update(HB_PORT_MST BEAN_HB_PORT_MST);
  
  /**
   * <p>
   * データベースのデータを削除します。<br>
   * </p>
   * 
   * @param BEAN_HB_PORT_MST
   */
  public void delete(HB_PORT_MST BEAN_HB_PORT_MST);
}
