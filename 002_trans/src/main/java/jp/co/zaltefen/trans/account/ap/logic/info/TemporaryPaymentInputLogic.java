package jp.co.zaltefen.trans.account.ap.logic.info;

import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;

/**
 * Contract for the temporary payment input screen: builds its initial values and checks whether a
 * payment date can be paid.
 */
public interface TemporaryPaymentInputLogic {

    /**
     * 初期情報取得
     * 
     * @param param
     * @return Map
     */
    public Map init(ApHohMstParameter param);

    /**
     * 
     * 支払日が支払い可能かチェック チェック
     * 
     * @param kaiCode
     * @param calDATE
     * @return boolean
     */
    public boolean checkPayDate(String kaiCode, Date calDATE);
}
