package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.AgencyAccount;

/**
 * The names in getAgencyInfo_ARGS are listed in the same order as the parameters of getAgencyInfo,
 * so keep both aligned.
 */
public interface AgencyAccountDao {
  
  public static final Class BEAN = AgencyAccount.class;
  
  /** Used in Query:getAgencyInfo ARGS String */
  public static final String getAgencyInfo_ARGS = "KaiCode,BeginCode,EndCode";
  
  /**
   * 指定の会社コードとコード範囲をもとに、データベースから代理店情報リストを取得します。
   * 
   * @param kaiCode 会社コード
   * @param beginCode コード始点
   * @param endCode コード終点
   * @return データベースから取得した代理店情報リスト
   */
  public List<Object> getAgencyInfo(String kaiCode, String beginCode, String endCode);
  
}
