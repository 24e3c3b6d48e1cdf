package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.util.Map;

/**
 * 売掛一覧表(明細)パッケージ
 */
public interface PKG_AR0030 {
	/**
	 * パッケージ：請求一覧
	 */
	public Map<String, Object> doProcess(AR0030Param pJpArAR0030Param) ;

}
