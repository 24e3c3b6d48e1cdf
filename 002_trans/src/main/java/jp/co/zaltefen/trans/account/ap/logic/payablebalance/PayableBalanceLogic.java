package jp.co.zaltefen.trans.account.ap.logic.payablebalance;

/**
 * 買掛残高のlogicのinterface
 */
public interface PayableBalanceLogic extends PayableBalance {
	
}
