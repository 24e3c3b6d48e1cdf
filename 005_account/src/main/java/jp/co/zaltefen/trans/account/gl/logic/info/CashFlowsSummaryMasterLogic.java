package jp.co.zaltefen.trans.account.gl.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.CflSumMst;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金繰集計マスタログック
 */
public interface CashFlowsSummaryMasterLogic extends MasterInfoLogic {

  /**
   * 該当事業所・資金繰コードのをを取得
   * 
   * @param kaiCode
   * @param sum_code
   * @return 該当　事業所・資金繰コードのをを
   */
  public CflSumMst getCflKName(String kaiCode, String sum_code);

  /**
   * 該当事業所・資金繰コードの内容を取得
   * 
   * @param kaiCode
   * @param sum_code
   * @return 該当　事業所・資金繰コードの内容
   */
  public CflSumMst getCflName(String kaiCode, String sum_code);

  /**
   * 該当資金繰コード共通のデータを取得
   * 
   * @param kaiCode
   * @param begin
   * @param end
   * @return 該当資金繰コード・共通のデータ
   */
  public List getCflSumMst(String kaiCode, String begin, String end);

  /**
   * update
   * 
   * @param entity エンティティ
   * @throws TException 
   */
  @Override
  public void update(Object entity) throws TException;
}
