package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_HDR;

/**
 * Headers are looked up by HDH_KAI_CODE with either HDH_DEN_NO or HDH_ALT_DEN_NO.
 * getHB_DEAL_HDRByKey binds by ARGS names and returns a raw List, while the two _QUERY lookups
 * fill their ? in parameter order. update leaves HDH_INP_DATE as stored.
 */
public interface HB_DEAL_HDRDao {
  
  /**
   * Bean type = HB_DEAL_HDR
   */
  public static final Class BEAN = HB_DEAL_HDR.class;
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "HDH_INP_DATE";
  
  /** Used in Query:getHB_DEAL_HDRByKey(主キーサーチ) ARGS String */
  public static final String getHB_DEAL_HDRByKey_ARGS = "HDH_KAI_CODE,HDH_DEN_NO";
  
  /** Used in Query:getHbDealHdrInfo(指定の主キーサーチ) Query String */
  public static final String getHbDealHdrInfo_QUERY = "HDH_KAI_CODE = ? AND HDH_DEN_NO = ? ORDER BY HDH_DEN_NO";
  
  /** Used in Query:getHbDealHdrAltInfo Query String */
  public static final String getHbDealHdrAltInfo_QUERY = "HDH_KAI_CODE = ? AND HDH_ALT_DEN_NO = ? ORDER BY HDH_DEN_NO";
  
  /** Used in delete ARGS String */
  public static final String delete_ARGS = "KAICODE,DENNO";
  
  /**
   * The markers take their values from delete_ARGS, as in the detail delete. All headers for the
   * company and slip number are removed, and the count is zero when none match.
   */
  public static final String delete_SQL = "DELETE FROM HB_DEAL_HDR WHERE HDH_KAI_CODE = /*KAICODE*/ "
      + "AND HDH_DEN_NO = /*DENNO*/";
  
  /**
   * <p>
   * 会社コードと伝票番号をもとに、ヘッダデータを取得します。<br>
   * </p>
   * 
   * @param hdh_kai_code
   * @param hdh_den_no
   * @return List
   */
  public List getHB_DEAL_HDRByKey(String hdh_kai_code, String hdh_den_no);
  
  /**
   * <p>
   * 会社コードと伝票番号をもとに、ヘッダデータを取得します。<br>
   * </p>
   * 
   * @param hdh_kai_code
   * @return List
   */
  public List<Object> getHbDealHdrInfo(String hdh_kai_code, String hdh_den_no);
  
  /**
   * <p>
   * 会社コードと代替伝票番号をもとに、ヘッダデータを取得します。<br>
   * </p>
   * 
   * @param hdh_kai_code
   * @param hdh_alt_den_no
   * @return List
   */
  public List<Object> getHbDealHdrAltInfo(String hdh_kai_code, String hdh_alt_den_no);
  
  /**
   * <p>
   * 指定の会社コードと伝票番号のヘッダデータをすべて削除する<br>
   * </p>
   * 
   * @param hdh_kai_code
   * @param hdh_den_no
   * @return count
   */
  public int delete(String hdh_kai_code, String hdh_den_no);
  
  /**
   * <p>
   * ヘッダデータを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_DEAL_HDR
   */
  public void insert(HB_DEAL_HDR BEAN_HB_DEAL_HDR);
  
  /**
   * <p>
   * ヘッダデータを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_DEAL_HDR
   */
  public void update(HB_DEAL_HDR BEAN_HB_DEAL_HDR);
  
  /**
   * <p>
   * ヘッダデータを一括で更新し、更新件数を返します。<br>
   * </p>
   * 
   * @param BEAN_HB_DEAL_HDR
   * @return updated record count
   */
  public int updateBatch(HB_DEAL_HDR[] BEAN_HB_DEAL_HDR);
}
