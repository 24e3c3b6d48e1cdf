/*
 * Declares a single procedure call, doProcess, taking four string inputs and returning results as
 * a map.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.util.Map;

/**
 * 仕入実績一覧表(権利関係経常)
 */
public interface AP0170 {

	public Map<String, Object> doProcess(String inCmpCode, String inInpUsrCode, String inZanSihaKbn,
		String inCntUkNo);

}
