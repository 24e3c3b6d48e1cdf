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
   * @param kaiCode
   * @param zgn_code
   * @return 該当事業所・資金繰名
   */
  public CflMst getZgnName(String kaiCode, String zgn_code);

  /**
   * 該当資金繰コード・共通のデータを取得
   * 
   * @param kaiCode
   * @param begin
   * @param end
   * @return 該当資金繰コード共通のデータ
   */
  public List getCflMst(String kaiCode, String begin, String end);
}
