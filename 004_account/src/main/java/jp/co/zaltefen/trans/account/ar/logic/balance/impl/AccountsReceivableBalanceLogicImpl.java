/*
 * Builds an accounts-receivable balance list by reading search conditions from a map and passing
 * them to a balance DAO. Only the date condition is converted, from text to a Date. The DAO must
 * be injected through setBalanceListDao before any search runs.
 */
package jp.co.zaltefen.trans.account.ar.logic.balance.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.BalanceListDao;
import jp.co.zaltefen.trans.account.ar.logic.balance.AccountsReceivableBalanceLogic;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/*
 * 残高ロジックの実装
 */
public class AccountsReceivableBalanceLogicImpl implements AccountsReceivableBalanceLogic {

    /**
     * DAO
     */
    private BalanceListDao balancedao;

    /**
     * {@link AccountsReceivableBalanceLogic#getBalanceList(Map) }
     */
    @Override
    public List<Object> getBalanceList(Map<String, Object> conditionMap) {

        /*---begin share parameter---*/
        String kaiCode = (String) conditionMap.get("kaiCode");
        // Each value is cast straight to String, so a non-String entry throws ClassCastException,
        // and a missing key passes null on to the DAO.
        String chkErasing = (String) conditionMap.get("chkErasing");
        String cashInAcceptNumber = (String) conditionMap.get("cashInAcceptNumber");
        String sortKey = (String) conditionMap.get("sortKey");
        // Stays null when the date text is absent or empty, so the DAO then receives null for the
        // date.
        Date zAN_AR_DATE = null;

        try {
            // Read inside the try block because only the parse below can throw ParseException.
            String zanArDate = (String) conditionMap.get("zanArDate");

            // Null and empty text both skip parsing, which avoids a ParseException on blank input.
            if (!Util.isNullOrEmpty(zanArDate)) {
                zAN_AR_DATE = DateUtil.toYMDDate(zanArDate);
            }

        } catch (ParseException e) {
            // 想定される例外のみ処理する
            ServerErrorHandler.handledException(e);
        }

        // Read after the date step, so a failed parse that ServerErrorHandler handles without
        // throwing still reaches the DAO call with a null date.
        String zanDepCode = (String) conditionMap.get("zanDepCode");
        /*---end share parameter---*/

        return balancedao.getBalanceList(kaiCode, chkErasing, cashInAcceptNumber, sortKey, zAN_AR_DATE,
                zanDepCode);
    }

    /**
     * DTO消込データ
     * 
     * @param statementData
     */
    @Override
    public void erasingCash(List statementData) {

    }

    /**
     * @param balanceListDao
     */
    public void setBalanceListDao(BalanceListDao balanceListDao) {
        // This is the only assignment of balancedao, so getBalanceList throws NullPointerException
        // if it runs first.
        this.balancedao = balanceListDao;
    }

}
