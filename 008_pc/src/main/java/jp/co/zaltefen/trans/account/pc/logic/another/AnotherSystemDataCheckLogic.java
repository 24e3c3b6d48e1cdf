/*
 * Declares three row checks that each return a message; callers treat a null or empty result as a
 * pass.
 */
package jp.co.zaltefen.trans.account.pc.logic.another;

import jp.co.zaltefen.trans.account.pc.entity.PC_IF_SWK_DAT;

public interface AnotherSystemDataCheckLogic {

	public String inputCheck(String[] strData, int lin);

	public String depBeingCheck(PC_IF_SWK_DAT pcSwkDat, int lin);

	public String subjectBeingCheck(PC_IF_SWK_DAT pcSwkDat, int lin);

}
