/*
 * Declares item setting master operations on top of MasterInfoLogic: setters take paired old and
 * new values, either as whole OW_KMK_LINK_MST entities or as separate KAI, CFP subject, KMK, HKM
 * and UKM codes plus program and user ids. findrecord may throw TException.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_KMK_LINK_MST;

public interface ItemSettingMasterLogic extends MasterInfoLogic {
	
	public void setOld_OW_KMK_LINK_MST(OW_KMK_LINK_MST ow_KMK_LINK_MST);

	public void setNew_OW_KMK_LINK_MST(OW_KMK_LINK_MST ow_KMK_LINK_MST);
	
	public void setNew_KAI_CODE(String kaiCode);
	
	public void setNew_CFP_SUBJECT_CODE(String cfpSubjectCode) ;
	
	public void setNew_KMK_CODE(String kmkCode) ;

	public void setOld_KAI_CODE(String kaiCode) ;
	
	public void setOld_CFP_SUBJECT_CODE(String cfpSubjectCode) ;
	
	public void setOld_KMK_CODE(String kmkCode) ;
	
	public void setOld_HKM_CODE(String hkmCode);
	
	public void setNew_HKM_CODE(String hkmCode);
	
	public void setOld_UKM_CODE(String ukmCode);
	
	public void setNew_UKM_CODE(String ukmCode);
	
	public void setOld_PRG_ID(String prgId);

	public void setNew_PRG_ID(String prgId);
	
	public void setOld_USR_ID(String usrId) ;

	public void setNew_USR_ID(String usrId);

	public void findrecord() throws TException;
 

}
