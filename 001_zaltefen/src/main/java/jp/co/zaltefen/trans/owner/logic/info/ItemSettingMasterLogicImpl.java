package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.ItemSettingMasterDao;
import jp.co.zaltefen.trans.owner.dao.OW_KMK_LINK_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_KMK_LINK_MST;

/**
 * ‚c‚v ‚y‚n‚f‚h‚b
 */
public class ItemSettingMasterLogicImpl implements
		ItemSettingMasterLogic {
	/**
	 * ‰ïŽÐŠ®—¹”Nú‚Ý”
	 */
	public OW_KMK_LINK_MST new_OW_KMK_LINK_MST = new OW_KMK_LINK_MST();
	/**
	 * new_OW_KMK_LINK_MST holds the values to write and old_OW_KMK_LINK_MST the key of the row as
	 * it stood. The setters below fill both, so each instance carries state from one call to the
	 * next.
	 */
	public OW_KMK_LINK_MST old_OW_KMK_LINK_MST = new OW_KMK_LINK_MST();

	/**
	 * linkMstDao reads and writes single rows; itemSettingDao serves only the list search in find.
	 */
	private OW_KMK_LINK_MSTDao linkMstDao = null;
	private ItemSettingMasterDao itemSettingDao = null;
    /**
     * DI constructor
     *
     * @param daoUser
     * @param daoItemSetting
     */
    public ItemSettingMasterLogicImpl(OW_KMK_LINK_MSTDao daoUser, ItemSettingMasterDao daoItemSetting) {
    	this.linkMstDao = daoUser;
    	this.itemSettingDao = daoItemSetting;
    }

	public List find(MasterSearchDto cnd) {
    	return itemSettingDao.getItemSetList(cnd);
	}

	/**
	 * “o˜^‚·‚é
	 */
    public void insert() throws TException{
    	// Existence is checked against the old key, while the row written is the new one. Any
    	// existing row aborts with W00005 and an empty-string argument.
    	OW_KMK_LINK_MST curEntity = findByKey(old_OW_KMK_LINK_MST);
		if(curEntity!=null){ //Šù‚É“o˜^Ï
			throw new TException("W00005", new Object[]{""});
		}
		// A fresh row gets the current date as INP_DATE and no UPD_DATE.
		new_OW_KMK_LINK_MST.setINP_DATE(Util.getCurrentDate());
		new_OW_KMK_LINK_MST.setUPD_DATE(null);
	   	linkMstDao.insert(new_OW_KMK_LINK_MST);
    }
    
	/**
	 * “o˜^‚·‚é
	 */
    public void findrecord() throws TException {
    	// Runs the same duplicate check as insert but writes nothing, so callers can validate
    	// before committing.
    	OW_KMK_LINK_MST curEntity = findByKey(old_OW_KMK_LINK_MST);
		if(curEntity!=null){ //Šù‚É“o˜^Ï
			throw new TException("W00005", new Object[]{""});
		}
	}
    
    /**
	 * íœ‚·‚é
	 */
	public void delete() {
		// When no row matches the old key, this returns quietly without an exception.
		OW_KMK_LINK_MST curEntity = findByKey(old_OW_KMK_LINK_MST);
	    if(curEntity!=null){
	    	linkMstDao.delete(old_OW_KMK_LINK_MST);
	    }
	}
	
    /**
     * XV‚·‚é
     */
    public void update(){
    	// Every failure, including the not-found case, goes to
    	// ServerErrorHandler.handledException, so update declares no checked exception to its
    	// callers.
    	try{
	    	OW_KMK_LINK_MST curEntity = findByKey(old_OW_KMK_LINK_MST);
	    	if(curEntity == null){
	    		// The message argument joins the five old key parts with single spaces, e.g. "K1
	    		// S1 M1 H1 U1". A null part prints as "null".
	    		throw new TException("W00081",new Object[]{
	    							old_OW_KMK_LINK_MST.getKAI_CODE()+" "
	    							+old_OW_KMK_LINK_MST.getCFP_SUBJECT_CODE()+" "
	    							+old_OW_KMK_LINK_MST.getKMK_CODE()+" "
	    							+old_OW_KMK_LINK_MST.getHKM_CODE()+" "
	    							+old_OW_KMK_LINK_MST.getUKM_CODE()});
			}
	    	// The stored row's INP_DATE is carried over so that an edit keeps the original entry
	    	// date; only UPD_DATE is stamped now.
	    	new_OW_KMK_LINK_MST.setUPD_DATE(Util.getCurrentDate());
	    	new_OW_KMK_LINK_MST.setINP_DATE(curEntity.getINP_DATE());
	    	// Delete comes before insert because the key fields themselves may change. When the
	    	// key is unchanged, inserting first would meet the old row under the same key.
	    	linkMstDao.delete(old_OW_KMK_LINK_MST);
	    	linkMstDao.insert(new_OW_KMK_LINK_MST);
    	}catch(Exception e){
    		ServerErrorHandler.handledException(e);
    	}
    }
    
    /**
     * Looks up by the key fields of the given entity; callers treat null as "no such row".
     */
    public OW_KMK_LINK_MST findByKey(OW_KMK_LINK_MST entity ){
    	return linkMstDao.getOW_KMK_LINK_MST(entity);
    }
	/**
	 * @param new_KAI_CODE
	 *            The new_KAI_CODE to set.
	 */
	public void setNew_KAI_CODE(String new_KAI_CODE) {
		this.new_OW_KMK_LINK_MST.setKAI_CODE(new_KAI_CODE);
	}

	/**
	 * @param new_CFP_SUBJECT_CODE
	 *            The new_CFP_SUBJECT_CODE to set.
	 */
	public void setNew_CFP_SUBJECT_CODE(String new_CFP_SUBJECT_CODE) {
		this.new_OW_KMK_LINK_MST.setCFP_SUBJECT_CODE(new_CFP_SUBJECT_CODE);
	}

	/**
	 * @param new_KMK_CODE
	 *            The new_KMK_CODE to set.
	 */
	public void setNew_KMK_CODE(String new_KMK_CODE) {
		this.new_OW_KMK_LINK_MST.setKMK_CODE(new_KMK_CODE);
	}

	/**
	 * @param new_HKM_CODE
	 *            The new_HKM_CODE to set.
	 */
	public void setNew_HKM_CODE(String new_HKM_CODE) {
		this.new_OW_KMK_LINK_MST.setHKM_CODE(new_HKM_CODE);
	}

	/**
	 * @param new_PRG_ID
	 *            The new_PRG_ID to set.
	 */
	public void setNew_PRG_ID(String new_PRG_ID) {
		this.new_OW_KMK_LINK_MST.setPRG_ID(new_PRG_ID);		
	}

	/**
	 * @param new_UKM_CODE
	 *            The new_UKM_CODE to set.
	 */
	public void setNew_UKM_CODE(String new_UKM_CODE) {
		this.new_OW_KMK_LINK_MST.setUKM_CODE(new_UKM_CODE);		
	}

	/**
	 * @param new_USR_ID
	 *            The new_USR_ID to set.
	 */
	public void setNew_USR_ID(String new_USR_ID) {
		this.new_OW_KMK_LINK_MST.setUSR_ID(new_USR_ID);		
	}

	/**
	 * @param old_CFP_SUBJECT_CODE
	 *            The old_CFP_SUBJECT_CODE to set.
	 */
	public void setOld_CFP_SUBJECT_CODE(String old_CFP_SUBJECT_CODE) {
		this.old_OW_KMK_LINK_MST.setCFP_SUBJECT_CODE(old_CFP_SUBJECT_CODE);
	}

	/**
	 * @param old_HKM_CODE
	 *            The old_HKM_CODE to set.
	 */
	public void setOld_HKM_CODE(String old_HKM_CODE) {
		this.old_OW_KMK_LINK_MST.setHKM_CODE(old_HKM_CODE);
	}

	/**
	 * @param old_KAI_CODE
	 *            The old_KAI_CODE to set.
	 */
	public void setOld_KAI_CODE(String old_KAI_CODE) {
		this.old_OW_KMK_LINK_MST.setKAI_CODE(old_KAI_CODE);
	}

	/**
	 * @param old_KMK_CODE
	 *            The old_KMK_CODE to set.
	 */
	public void setOld_KMK_CODE(String old_KMK_CODE) {
		this.old_OW_KMK_LINK_MST.setKMK_CODE(old_KMK_CODE);
	}

	/**
	 * @param old_OW_KMK_LINK_MST
	 *            The old_OW_KMK_LINK_MST to set.
	 */
	public void setOld_OW_KMK_LINK_MST(OW_KMK_LINK_MST old_OW_KMK_LINK_MST) {
		// Replacing the whole entity drops any values set earlier through the setOld_ setters.
		this.old_OW_KMK_LINK_MST = old_OW_KMK_LINK_MST;
	}

	/**
	 * @param old_PRG_ID
	 *            The old_PRG_ID to set.
	 */
	public void setOld_PRG_ID(String old_PRG_ID) {
		this.old_OW_KMK_LINK_MST.setPRG_ID(old_PRG_ID);
	}

	/**
	 * @param old_UKM_CODE
	 *            The old_UKM_CODE to set.
	 */
	public void setOld_UKM_CODE(String old_UKM_CODE) {
		this.old_OW_KMK_LINK_MST.setUKM_CODE(old_UKM_CODE);
	}

	/**
	 * @param old_USR_ID
	 *            The old_USR_ID to set.
	 */
	public void setOld_USR_ID(String old_USR_ID) {
		this.old_OW_KMK_LINK_MST.setUSR_ID(old_USR_ID);
	}

	/**
	 * @param new_OW_KMK_LINK_MST the new_OW_KMK_LINK_MST to set
	 */
	public void setNew_OW_KMK_LINK_MST(OW_KMK_LINK_MST new_OW_KMK_LINK_MST) {
		// Replacing the whole entity drops any values set earlier through the setNew_ setters.
		this.new_OW_KMK_LINK_MST = new_OW_KMK_LINK_MST;
	}

}
