package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.text.ParseException;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 決算前・決算後科目残高対照表 <br>
 */
public interface PKG_GL0330 {

	/**
	 * 処理実行
	 * 
	 * @param dto
	 * @return String 実行・未実行
	 * @throws TException
	 * @throws ParseException
	 */
	public String doProcess(BalanceCompareListDto dto) throws TException, ParseException;
}
