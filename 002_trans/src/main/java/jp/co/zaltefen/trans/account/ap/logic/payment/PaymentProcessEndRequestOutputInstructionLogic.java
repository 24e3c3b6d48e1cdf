package jp.co.zaltefen.trans.account.ap.logic.payment;

/**
 * 支払処理確認リスト
 */
public interface PaymentProcessEndRequestOutputInstructionLogic extends PaymentProcessEndLogic {

}
