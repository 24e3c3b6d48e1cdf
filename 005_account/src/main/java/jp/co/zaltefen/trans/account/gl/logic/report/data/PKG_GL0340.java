package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.text.ParseException;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 大科目別残高推移表 <br>
 */
public interface PKG_GL0340 {

	/**
	 * 処理実行
	 * 
	 * @param dto
	 * @return String 実行・未実行
	 * @throws TException
	 * @throws ParseException
	 */
	public String doProcess(BalanceTransitListDto dto) throws TException, ParseException;
}
