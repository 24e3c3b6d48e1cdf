package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.text.ParseException;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 現預金残高作成パッケージ
 */
public interface PKG_GL0090 {

	/**
	 * 現預金残高抽出処理
	 * 
	 * @param dto
	 * @return 処理結果メッセージ
	 * @throws TException 
	 * @throws ParseException 
	 */
	public String doProcess(CashEquivalentsBalanceDto dto) throws TException, ParseException;

}
