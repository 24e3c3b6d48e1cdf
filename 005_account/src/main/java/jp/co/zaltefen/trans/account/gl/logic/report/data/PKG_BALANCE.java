/*
 * One-method contract that maps a BalanceSearchDto to a String and may throw TException or
 * ParseException.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.text.ParseException;

import jp.co.zaltefen.trans.common.except.TException;

public interface PKG_BALANCE {

    public String doProcess(BalanceSearchDto searchDto) throws TException, ParseException;
}
