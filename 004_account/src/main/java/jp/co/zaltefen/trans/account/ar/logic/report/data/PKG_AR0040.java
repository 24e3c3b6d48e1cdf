package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.text.ParseException;

/**
 * 売掛一覧表(明細)パッケージ
 */
public interface PKG_AR0040 {
	/**
	 * パッケージ：入金明細一覧
	 * 
	 * @param pJpArAR0040Param
	 * @return 処理結果
	 * @throws ParseException 変換例外
	 */
	public String doProcess(AR0040Param pJpArAR0040Param) throws ParseException ;

}
