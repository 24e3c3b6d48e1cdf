package jp.co.zaltefen.trans.account.gl.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.CflMst;

/**
 * 資金繰項目マスタログック
 */
public interface CashFlowsMasterLogic extends MasterInfoLogic {

  /**
   * 該当事業所・資金繰のを取得
   * 
   * @param zgnCode 事業所コード
   * @param kmkCode 勘定科目コード
   * @return 該当事業所・資金繰名
   */
  public CflMst getZgnName(String zgnCode, String kmkCode);

  /**
   * 該当資金繰コード・共通のデータを取得
   * 
   * @param zgnCode 事業所コード
   * @param kmkCode 資金繰コード
   * @param subCode
   * @return 該当資金繰コード共通のデータ
   */
  public List getCflMst(String zgnCode, String kmkCode, String subCode);
}
