/*
 * Declares one package run that turns an AR0120Param into a result map.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.util.Map;

public interface PKG_AR0120 {
    /**
	 * パッケージ：現金入金明細一覧
	 *
	 * @return
	 */
	public Map<String, Object> doProcess(AR0120Param params);
}
