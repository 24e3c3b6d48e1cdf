/*
 * Declares two import steps on a condition map, called readBalance first, then readJournal.
 */
package jp.co.zaltefen.trans.account.pc.logic.another;

import java.util.Map;

public interface JournalBalanceUptakeLogic {

	public void readBalance(Map conditonMap) throws Exception;

	public void readJournal(Map conditonMap) throws Exception;

}
