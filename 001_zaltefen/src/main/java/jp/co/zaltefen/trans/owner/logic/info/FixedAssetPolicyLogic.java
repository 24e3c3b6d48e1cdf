/*
 * Declares fixed asset policy operations on top of MasterInfoLogic: callers hand in the plan
 * record, its plan book record or an update DTO through setters, and findrecord may throw
 * TException.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_PLAN_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_PLAN_MST;

public interface FixedAssetPolicyLogic extends MasterInfoLogic {
	
	public List getAll();

	public void setM_OW_PLAN_MST(OW_PLAN_MST ow_PLAN_MST) ;

	public void setM_OW_PLAN_BOOK_MST(OW_PLAN_BOOK_MST ow_PLAN_BOOK_MST) ;
	
	public void setM_UpdateDto(FixedAssetPolicyUpdateDto fixedAssetPolicyUpdateDto);

	public void findrecord() throws TException;

}
