package jp.co.zaltefen.trans.account.ap.logic.payment;

/**
 * 海外送金依頼用ロジック（設計書：AP0450）
 * 
 */
public interface AbroadRemittanceRequestDataLogic extends AbroadRemittanceRequestData {

}
