/*
 * One-method contract that acts on a BalanceParam, returns nothing, and may throw TException.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import jp.co.zaltefen.trans.common.except.TException;

public interface PKG_EXCHANGE_BALANCE {

    public void exchangeBalance(BalanceParam param) throws TException;
}
