package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_ADJ_HDR;

/**
 * The lookup matches company code, slip date and slip number together and returns a raw List. Its
 * ARGS names carry the AD_ prefix and must stay in that order to pair with ad_kai_code,
 * ad_den_date and ad_den_no.
 */
public interface HB_ADJ_HDRDao {
  
  /**
   * Bean type = HB_ADJ_HDR
   */
  public static final Class BEAN = HB_ADJ_HDR.class;
  
  /** Used in Query:getHB_ADJ_HDRByKaicodeDendateDenno ARGS String */
  public static final String getHB_ADJ_HDRByKaicodeDendateDenno_ARGS = "AD_KAI_CODE,AD_DEN_DATE,AD_DEN_NO";
  
  /**
   * <p>
   * 会社コード、伝票日付、伝票番号をもとに、データベースからデータを取得します。<br>
   * </p>
   * 
   * @param ad_kai_code 会社コード
   * @param ad_den_date
   * @param ad_den_no
   * @return List
   */
  public List getHB_ADJ_HDRByKaicodeDendateDenno(String ad_kai_code, Date ad_den_date, String ad_den_no);
  
  /**
   * <p>
   * データベースにデータを登録します。<br>
   * </p>
   * 
   * @param entity
   */
  public void insert(HB_ADJ_HDR entity);
  
  /**
   * <p>
   * データベースのデータを更新します。<br>
   * </p>
   * 
   * @param entity
   */
  public void update(HB_ADJ_HDR entity);
  
  /**
   * <p>
   * データベースのデータを削除します。<br>
   * </p>
   * 
   * @param entity
   */
  public void delete(HB_ADJ_HDR entity);
}
