package jp.co.zaltefen.trans.account.gl.logic.report.data;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨評価替 PKG_GL0290<br>
 */
public interface PKG_GL0290 {

    /**
     * 処理
     * 
     * @param parameter パラメータ
     * @return 処理結果
     * @throws TException
     */
    String doProcess(ForeignCurrencyRevaluationBalanceInstructionDto parameter) throws TException;

}
