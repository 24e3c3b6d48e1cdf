/*
 * Adds a list getter, the entity setter and a duplicate check to MasterInfoLogic.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;

/**
 * ‚u‚d‚r‚r‚d‚k ƒƒWƒbƒNƒCƒ“ƒ^[ƒtƒFƒCƒX
 */
public interface VesselMstEntryLogic extends MasterInfoLogic{

	/**
     * æ“¾
     * @return OW_OPR_CODE_MEÈŞƒGƒ“ƒeƒBƒeƒB
     */
    public List getAll();
    
	/*
     * “`•ú‚ğ\‚·ƒGƒ“ƒeƒBƒeƒBhƒ}ƒXƒ^iVessel info åtime charterj‚h‚ğæ“¾/İ’è‚·‚é
     */
    public void setM_OW_VESSEL_MST(OW_VESSEL_MST m_OW_VESSEL_MST);
    
   	/**
   	 * The shown implementation throws W00005 when a row exists for the held KAI and vessel codes.
   	 */
   	public void findrecord() throws TException;
}
