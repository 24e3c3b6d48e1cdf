/*
 * Swaps in a DAO that writes slips through SeaCASTOtherSystemSlipDao instead of the slip's own
 * DAO.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

public class SeaCASTOtherSystemSlipEntryImpl extends SlipEntryImpl {
	
	protected SlipDao getSlipDao(Slip slip) {	
		return new SeaCASTOtherSystemSlipDao();
	}
	
}
