package jp.co.zaltefen.trans.account.gl.logic.info;

import java.util.List;

/**
 * 科目別システム名称マスタ サービス
 */
public interface ItemSystemNameMasterLogic extends MasterInfoLogic {

  /**
   * 会社コードでの検索
   * 
   * @param kaiCode 会社コード
   * @return 該当会社の科目別システム名称一覧
   */
  public List findByCompanyCode(String kaiCode);

  /**
   * 科目コードでの範囲検索
   * 
   * @param kaiCode 会社コード
   * @param fromKmtCode 科目コード開始
   * @param toKmtCode 科目コード終了
   * @return 科目別システム名称一覧
   */
  public List findBetweenKmtCode(String kaiCode, String fromKmtCode, String toKmtCode);

  /**
   * 科目コードでの検索(SQL BETWEEN用)
   * 
   * @param kaiCode 会社コード
   * @param kmtCode 科目コード
   * @return 科目別システム名称一覧
   */
  public List findFromKmtCode(String kaiCode, String kmtCode);

  /**
   * 科目コードでの検索(SQL BETWEEN用)
   * 
   * @param kaiCode 会社コード
   * @param kmtCode 科目コード
   * @return 科目別システム名称一覧
   */
  public List findToKmtCode(String kaiCode, String kmtCode);
}
