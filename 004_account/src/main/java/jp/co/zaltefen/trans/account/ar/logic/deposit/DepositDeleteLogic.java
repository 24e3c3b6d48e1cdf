package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.util.List;

/**
 * 入金データ照会ロジックのインターフェース
 */
public interface DepositDeleteLogic {

    /**
     * 入金データを削除する
     * 
     * @param selectList
     */
    public void deleteCashData(List<Object> selectList);

}
