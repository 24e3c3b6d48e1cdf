package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.util.Map;

/**
 * 売掛一覧表パッケージ
 */
public interface PKG_AR0060 {
	/**
	 * パッケージ：月次現金入金予定一覧表
	 *          
	 * @param pJpArAR0060Param
	 */
	public Map<String, Object> doProcess(AR0060Param pJpArAR0060Param) ;

}
