package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_DTL;

/**
 * Both detail queries fix HDD_DEN_NO in the where clause, so ORDER BY HDD_DEN_NO does not decide
 * the order among the rows returned. update leaves HDD_INP_DATE as stored.
 */
public interface HB_DEAL_DTLDao {
  
  /**
   * Bean type = HB_DEAL_DTL
   */
  public static final Class BEAN = HB_DEAL_DTL.class;
  
  /** Used in Query:getHbDealDtlInfo Query String */
  public static final String getHbDealDtlInfo_QUERY = "HDD_KAI_CODE = ? AND HDD_DEN_NO = ? AND HDD_GYO_NO = ? ORDER BY HDD_DEN_NO";
  
  /**
   * Same shape as getHbDealDtlInfo, but the third key is HDD_SHIP_CODE instead of HDD_GYO_NO.
   */
  public static final String getHbDealDtlInfo1_QUERY = "HDD_KAI_CODE = ? AND HDD_DEN_NO = ? AND HDD_SHIP_CODE = ? ORDER BY HDD_DEN_NO";
  
  /** Used in delete ARGS String */
  public static final String delete_ARGS = "KAICODE,DENNO";
  
  public static final String delete_SQL = "DELETE FROM HB_DEAL_DTL WHERE HDD_KAI_CODE = /*KAICODE*/ "
      + "AND HDD_DEN_NO = /*DENNO*/";
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "HDD_INP_DATE";
  
  /**
   * <p>
   * 会社コード、伝票番号、行番号をもとに、明細データを取得します。<br>
   * </p>
   * 
   * @param hdr_kai_code
   * @return List
   */
  public List<Object> getHbDealDtlInfo(String hdr_kai_code, String hdr_den_no, String hdr_gyo_no);
  
  /**
   * <p>
   * 会社コード、伝票番号、船舶コードをもとに、明細データを取得します。<br>
   * </p>
   * 
   * @param hdr_kai_code
   * @return List
   */
  public List<Object> getHbDealDtlInfo1(String hdr_kai_code, String hdr_den_no, String hdd_ship_code);
  
  /**
   * <p>
   * 指定の会社コードと伝票番号の明細データをすべて削除する<br>
   * </p>
   * 
   * @param hdh_kai_code
   * @param hdh_den_no
   * @return count
   */
  public int delete(String hdh_kai_code, String hdh_den_no);
  
  /**
   * <p>
   * 明細データを登録します。<br>
   * </p>
   * 
   * @param BEAN_HB_DEAL_DTL
   */
  public void insert(HB_DEAL_DTL BEAN_HB_DEAL_DTL);
  
  /**
   * <p>
   * 明細データを更新します。<br>
   * </p>
   * 
   * @param BEAN_HB_DEAL_DTL
   */
  public void update(HB_DEAL_DTL BEAN_HB_DEAL_DTL);
  
  /**
   * <p>
   * 明細データを一括で更新し、更新件数を返します。<br>
   * </p>
   * 
   * @param BEAN_HB_DEAL_DTL
   * @return updated record count
   */
  public int updateBatch(HB_DEAL_DTL[] BEAN_HB_DEAL_DTL);
}
