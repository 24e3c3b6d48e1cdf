package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.text.ParseException;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * キャッシュフロー計算書 <br>
 */
public interface PKG_GL0400 {

	/**
	 * 処理実行
	 * 
	 * @param dto
	 * @return String 実行・未実行
	 * @throws TException
	 * @throws ParseException
	 */
	public String doProcess(StatementOfCashFlowsInstructionDto dto) throws TException, ParseException;
}
