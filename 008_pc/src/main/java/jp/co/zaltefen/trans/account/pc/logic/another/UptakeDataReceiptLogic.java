/*
 * Declares a map-driven delete and a parameterless procedure run.
 */
package jp.co.zaltefen.trans.account.pc.logic.another;

import java.util.Map;

public interface UptakeDataReceiptLogic {
	
	public void deleteData(Map conditonMap);

	public void procedureExcute();

}
