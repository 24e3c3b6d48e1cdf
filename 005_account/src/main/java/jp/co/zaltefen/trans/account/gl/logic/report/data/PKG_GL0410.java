package jp.co.zaltefen.trans.account.gl.logic.report.data;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨評価替伝票作成指示
 */
public interface PKG_GL0410 {

	/**
	 * 処理実行
	 * 
	 * @param dto
	 * @return String 実行・未実行
	 * @throws TException
	 */
	public String doProcess(ForeignEvaluationSlipMakingInstructionDto dto) throws TException;
}
