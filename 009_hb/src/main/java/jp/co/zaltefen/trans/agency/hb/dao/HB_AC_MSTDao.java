package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.HB_AC_MST;

/**
 * getHbAcInfoAcCode_QUERY is a where clause whose three ? are filled in parameter order. Both
 * range ends are inclusive, so From A01 To A03 returns A01 and A03 as well as A02. A null bound
 * makes its comparison never true in SQL, so the result is empty. update never writes INP_DATE, so
 * the first input date is kept.
 */
public interface HB_AC_MSTDao {
  
  /**
   * Bean type = HB_AC_MST
   */
  public static final Class BEAN = HB_AC_MST.class;
  
  /** Used in Query:getHbAcInfoAcCode Query String */
  public static final String getHbAcInfoAcCode_QUERY = "KAI_CODE = ? AND AC_CODE >= ?  AND AC_CODE <= ? ORDER BY AC_CODE ";
  
  /** Used in Query:getHbAcMSTByKaiCode ARGS String */
  public static final String getHbAcMSTByKaiCode_ARGS = "kAI_CODE";
  
  /** Used in Query:getHbAcMSTByKaiCodeAcCode ARGS String */
  public static final String getHbAcMSTByKaiCodeAcCode_ARGS = "kAI_CODE,AC_CODE";
  
  /** 更新時に永続化しない項目 */
  public static final String update_NO_PERSISTENT_PROPS = "INP_DATE";
  
  /**
   * <p>
   * 指定の会社コードとコード範囲をもとに、データベースからデータを取得します。<br>
   * 結果はコード順に並びます。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param acCodeFrom コード始点
   * @param acCodeTo コード終点
   * @return List
   */
  public List<Object> getHbAcInfoAcCode(String kaiCode, String acCodeFrom, String acCodeTo);
  
  /**
   * <p>
   * 指定の会社コードをもとに、データベースから全てのデータを取得します。<br>
   * </p>
   * 
   * @param kaiCode 会社コード
   * @return List
   */
  public List<Object> getHbAcMSTByKaiCode(String kaiCode);
  
  /**
   * <p>
   * 指定の会社コードとコードをもとに、データベースからデータを取得します。
   * </p>
   * 
   * @param kaiCode 会社コード
   * @param acCode コード
   * @return List
   */
  public List<Object> getHbAcMSTByKaiCodeAcCode(String kaiCode, String acCode);
  
  /**
   * <p>
   * データベースにデータを登録します。
   * </p>
   * 
   * @param entity
   */
  public void insert(HB_AC_MST entity);
  
  /**
   * <p>
   * データベースのデータを更新します。
   * </p>
   * 
   * @param entity
   */
  public void update(HB_AC_MST entity);
  
  /**
   * <p>
   * データベースのデータを削除します。
   * </p>
   * 
   * @param entity
   */
  public void delete(HB_AC_MST entity);
}
