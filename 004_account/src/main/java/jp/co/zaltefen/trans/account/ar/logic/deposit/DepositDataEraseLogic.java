package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.util.List;

/**
 * 入金データ照会ロジックのインターフェース
 */
public interface DepositDataEraseLogic {

    /**
     * 消込
     * 
     * @param cashList
     */
    public void erasingCashData(List cashList);

}
