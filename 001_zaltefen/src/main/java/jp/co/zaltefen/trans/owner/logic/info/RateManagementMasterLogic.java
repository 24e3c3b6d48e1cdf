/*
 * Adds a list getter and a setter for a list of rows to MasterInfoLogic.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

/**
 * ‚q‚j‚s ƒƒWƒbƒNƒCƒ“ƒ^[ƒtƒFƒCƒX
 */
public interface RateManagementMasterLogic extends MasterInfoLogic{
	/*
     * (Šp’Pƒpƒbƒ`‚Ì‚İ)
     */
    public List getALL();
    
	public void setList(List lstList);
}
