/*
 * Registers a slip; call the user and program ID setters before entrySlip.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

public interface SlipEntry {	

	public void setUserId(String userId);
	
	public void setProgramId(String programId);
	
	public void entrySlip(Slip slip) throws Exception;
		
}
