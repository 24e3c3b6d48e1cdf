/*
 * Delegates slip work to components from the singleton S2Container. For registration it pushes its
 * stored user and program IDs into the SlipEntry just before each call, so the setters must run
 * first. Tax and cancel journal issuers are looked up fresh on every call and used once.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class SlipManagerImpl implements SlipManager {
		
	/** ユーザID */
	private String userId = null;
	
	/** プログラムID */
	private String programId = null;
	
	/** 伝票登録処理 */
	private SlipEntry slipEntry = null;
	
	public void entrySlip(Slip slip) throws Exception {
		
		// An entry set through setSlipEntry is used as is; otherwise one is fetched from the
		// container once and cached in this field.
		if(slipEntry == null){
			S2Container container = SingletonS2ContainerFactory
					.getContainer();
			slipEntry = (SlipEntry) container
					.getComponent(SlipEntry.class);
		}
		// Passed on every call, so the entry always works with this manager's latest IDs, even a
		// shared one.
		slipEntry.setProgramId(programId);
		slipEntry.setUserId(userId);
		slipEntry.entrySlip(slip);		
	}
	
	public void addTaxJournal(Slip slip){
		// Not cached, so each call gets whatever component the container supplies at that moment.
		S2Container container = SingletonS2ContainerFactory
			.getContainer();
		TaxJournalIssuer ti = (TaxJournalIssuer) container
			.getComponent(TaxJournalIssuer.class);
		ti.addTaxJournal(slip);
	}
	
	public void setCancelJournal(Slip slip) throws Exception {
		S2Container container = SingletonS2ContainerFactory
			.getContainer();
		CancelSlipIssuer csi = (CancelSlipIssuer) container
			.getComponent(CancelSlipIssuer.class);
		csi.setCancelJournal(slip);
	}
	
	public void setSlipEntry(SlipEntry slipEntry){
		this.slipEntry = slipEntry;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}
	
	public void setProgramId(String programId){
		this.programId = programId;
	}
}
