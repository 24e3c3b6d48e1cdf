/*
 * Declares doProcess, which turns a LedgerSearchDto into a raw Map.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.util.Map;

public interface PKG_GL0240 {

    Map doProcess(LedgerSearchDto dto);
}
