/*
 * Adds a duplicate check, a list getter and the entity setter to MasterInfoLogic.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_SWK_CTL;

/**
 * ‚c‚v ƒƒWƒbƒNƒCƒ“ƒ^[ƒtƒFƒCƒX
 */
public interface JournalizingControlMasterLogic  extends MasterInfoLogic{
	/**
	 * The shown implementation throws W00005 when a row already exists for the held entity's KAI
	 * code.
	 */
	public void findrecord() throws TException;

	/**
     * æ“¾
     * @return OW_EXAM_DATE_MÈŞƒGƒ“ƒeƒBƒeƒB
     */
    public List getALL();
    
	/*
	 * Šiî•ñ‚ğ\‚·ƒGƒ“ƒeƒBƒeƒBhŠ®—¹”Nú‚Ý”‚h‚ğæ“¾/İ’è‚·‚é
	 * 
	 */
	public void setM_OW_SWK_CTL(OW_SWK_CTL m_OW_SWK_CTL);

}
