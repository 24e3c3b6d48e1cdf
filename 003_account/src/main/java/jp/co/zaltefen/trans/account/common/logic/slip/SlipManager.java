/*
 * Front for slip registration, tax journal lines and cancel journals, with injectable entry logic.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

public interface SlipManager {
	
	public void entrySlip(Slip slip) throws Exception;
	
	public void addTaxJournal(Slip slip);
	
	public void setCancelJournal(Slip slip) throws Exception;
	
	public void setSlipEntry(SlipEntry slipEntry);
	
	public void setUserId(String userId);
	
	public void setProgramId(String programId);
		
}
