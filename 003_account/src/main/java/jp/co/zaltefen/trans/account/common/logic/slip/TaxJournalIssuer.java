/*
 * Adds tax journal lines to a given slip.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

public interface TaxJournalIssuer {

	public void addTaxJournal(Slip slip);
	
}
