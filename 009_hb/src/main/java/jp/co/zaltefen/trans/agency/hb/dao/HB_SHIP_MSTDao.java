package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_SHIP_MST;

/**
 * getAllHB_SHIP_MST returns every ship for one company, and the second lookup narrows it by
 * VESSEL_CODE. Both return raw Lists, so callers cast elements. update leaves INP_DATE as stored.
 */
public interface HB_SHIP_MSTDao {
  
  /**
   * Bean type = HB_SHIP_MST
   */
  public static final Class BEAN = HB_SHIP_MST.class;
  
  /** Used in Query:getAllHB_SHIP_MST ARGS String */
  public static final String getAllHB_SHIP_MST_ARGS = "KAI_CODE";
  
  /** Used in Query:getHB_SHIP_MSTByKaicodeVesselcode ARGS String */
  public static final String getHB_SHIP_MSTByKaicodeVesselcode_ARGS = "KAI_CODE,VESSEL_CODE";
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "INP_DATE";
  
  /**
   * <p>
   * 会社コードをもとに、全ての船舶データを取得します。<br>
   * </p>
   * 
   * @param kai_code 会社コード
   * @return List
   */
  public List getAllHB_SHIP_MST(String kai_code);
  
  /**
   * <p>
   * 会社コードと船舶コードをもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param kai_code 会社コード
   * @param vessel_code 船舶コード
   * @return List
   */
  public List getHB_SHIP_MSTByKaicodeVesselcode(String kai_code, String vessel_code);
  
  /**
   * <p>
   * データベースにデータを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_SHIP_MST
   */
  public void insert(HB_SHIP_MST BEAN_HB_SHIP_MST);
  
  /**
   * <p>
   * データベースのデータを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_SHIP_MST
   */
  public void update(HB_SHIP_MST BEAN_HB_SHIP_MST);
  
  /**
   * <p>
   * データベースのデータを削除します。<br>
   * </p>
   * 
   * @param BEAN_HB_SHIP_MST
   */
  public void delete(HB_SHIP_MST BEAN_HB_SHIP_MST);
}
