/*
 * Declares doProcess: takes an ItemSeparateManagementCodeDto, returns a String, may throw
 * TException.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import jp.co.zaltefen.trans.common.except.TException;

public interface PKG_GL0280 {

    String doProcess(ItemSeparateManagementCodeDto itemSaparateItemCodeDto) throws TException;

}
