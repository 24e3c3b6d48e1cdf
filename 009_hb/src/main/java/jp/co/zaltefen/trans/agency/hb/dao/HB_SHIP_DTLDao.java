package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_SHIP_DTL;

/**
 * The lookup needs company code and ship code, in that order, under the names SHP_KAI_CODE and
 * SHP_SHIP_CODE. update leaves SHP_INP_DATE as stored.
 */
public interface HB_SHIP_DTLDao {
  
  /**
   * Bean type = HB_SHIP_DTL
   */
  public static final Class BEAN = HB_SHIP_DTL.class;
  
  /** Used in Query:getHB_SHIP_DTLByShpkaicodeShpshipcode ARGS String */
  public static final String getHB_SHIP_DTLByShpkaicodeShpshipcode_ARGS = "SHP_KAI_CODE,SHP_SHIP_CODE";
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "SHP_INP_DATE";
  
  /**
   * <p>
   * 会社コードと船舶コードをもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param SHP_KAI_CODE 会社コード
   * @param SHP_SHIP_CODE 船舶コード
   * @return List
   */
  public List<Object> getHB_SHIP_DTLByShpkaicodeShpshipcode(String SHP_KAI_CODE, String SHP_SHIP_CODE);
  
  /**
   * <p>
   * データベースにデータを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_SHIP_DTL
   */
  public void insert(HB_SHIP_DTL BEAN_HB_SHIP_DTL);
  
  /**
   * <p>
   * データベースのデータを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_SHIP_DTL
   */
  public void update(HB_SHIP_DTL BEAN_HB_SHIP_DTL);
  
  /**
   * <p>
   * データベースのデータを削除します。<br>
   * </p>
   * 
   * @param BEAN_HB_SHIP_DTL
   */
  public void delete(HB_SHIP_DTL BEAN_HB_SHIP_DTL);
}
