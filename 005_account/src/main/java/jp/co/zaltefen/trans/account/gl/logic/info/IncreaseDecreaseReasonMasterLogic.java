package jp.co.zaltefen.trans.account.gl.logic.info;

import jp.co.zaltefen.trans.account.gl.entity.ZgnMst;

/**
 * 増減要因マスタ(財務-勘定系) サービス
 */
public interface IncreaseDecreaseReasonMasterLogic extends MasterInfoLogic {

  /**
   * findByTekCode
   * 
   * @param kaiCode
   * @param tekCode 摘要コード
   * @return ZgnMst
   */
  public ZgnMst findByTekCode(String kaiCode, String tekCode);
}
