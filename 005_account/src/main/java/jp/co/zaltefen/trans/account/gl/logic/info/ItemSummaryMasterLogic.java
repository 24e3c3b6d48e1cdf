package jp.co.zaltefen.trans.account.gl.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.KmkSumMst;
import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * 項目集計マスタ サービス
 */
public interface ItemSummaryMasterLogic extends MasterInfoLogic {

  /**
   * 入力行検索結果取得
   * 
   * @param kaiCode 会社コード
   * @param sysCode
   * @param codeStart
   * @param codeEnd
   * @return 集計マスタ一覧
   */
  public List getKmkSumMst(String kaiCode, String sysCode, String codeStart, String codeEnd);

  /**
   * 該当科目コード・集計コードのデータを取得する。
   * 
   * @param kaiCode 会社コード
   * @param sysCode
   * @param code
   * @return 該当科目コード・集計コードのデータ
   */
  public KmkSumMst findByCode(String kaiCode, String sysCode, String code);

  /**
   * 該当会社コード・科目コード・集計コードの科目名（集計用）を取得する。
   * 
   * @param kaiCode 会社コード
   * @param kmkCode 科目コード
   * @param sysCode
   * @return 該当科目コード・集計コードのデータ
   */
  public KmkSumMst getKmkNameS(String kaiCode, String kmkCode, String sysCode);

  /**
   * 該当コード(純利益)の科目名（集計用）を取得する。
   * 
   * @param kaiCode 会社コード
   * @param sysCode
   * @return 該当純利益コードのデータ
   */
  public KmkSumMst getKmtNameS(String kaiCode, String sysCode);

  /**
   * 会社コード・科目コードの科目名（集計用）を取得する。
   * 
   * @param kaiCode
   * @param kmkCode
   * @return 該当会社コード・科目コードの科目名（集計用）
   */
  public KMK_MST getKmkNameSDialog(String kaiCode, String kmkCode);
}
