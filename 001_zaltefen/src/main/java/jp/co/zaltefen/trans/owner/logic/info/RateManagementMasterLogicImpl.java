/*
 * Manages the rate-management master. find searches by a MasterSearchDto, findByKey looks up one
 * row by fiscal year and rate type, and insert and delete act on the entity held in
 * m_OW_RATE_MANAGE_MST. update works differently: it is a bulk replacement driven by the list
 * given to setList, not by the held entity.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.OW_RATE_MANAGE_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * ‚q‚j‚s ‚y‚n‚f‚h‚b
 */
public class RateManagementMasterLogicImpl implements
		RateManagementMasterLogic {

	private OW_RATE_MANAGE_MSTDao rateManageDao;
    public OW_RATE_MANAGE_MST m_OW_RATE_MANAGE_MST;
    /**
     * Stays null until setList is called, and update returns at once while it is null.
     */
    public List list_OW_RATE_MANAGE_MST=null;

    /**
     * DI constructor
     *
     */
    public RateManagementMasterLogicImpl(OW_RATE_MANAGE_MSTDao daoRateManage) {
    	this.rateManageDao = daoRateManage;
    }

	public List find(MasterSearchDto cnd) {
		return rateManageDao.getRatemanageList(cnd);
	}

	public OW_RATE_MANAGE_MST findByKey(Integer fiscalYear,String rateType){
		return rateManageDao.getOW_RATE_MANAGE_MST(fiscalYear, rateType);
	}
	
	/**
	 * “o˜^‚·‚é
	 */
	public void insert(){
		m_OW_RATE_MANAGE_MST.setINP_DATE(Util.getCurrentDate());
		m_OW_RATE_MANAGE_MST.setUPD_DATE(null);
	   	rateManageDao.insert(m_OW_RATE_MANAGE_MST);	   	
    }
	
	public void delete() {
	    rateManageDao.delete(m_OW_RATE_MANAGE_MST);	    
	}
	
    /**
     * XV‚·‚é ˆê“_‚Å‘SƒŒƒR[ƒhSELECT′ INSERTEDEIDELETE‚Ì‚½‚ß
     */
    public void update(){
    	//OW_RATE_MANAGE„VO‚Éƒ}ƒbƒs
    	S2Container container = SingletonS2ContainerFactory.getContainer();
    	if(this.list_OW_RATE_MANAGE_MST == null){
    		return;
    	}
    	//ˆê——,‘I‘ğˆ—
    	OW_RATE_MANAGE_MSTDao m_OW_RATE_MANAGE_MSTDao = (OW_RATE_MANAGE_MSTDao) container
        .getComponent(OW_RATE_MANAGE_MSTDao.class);
    	// Calls delete with a new, unfilled entity, then inserts each list element in list order
    	// through the DAO taken from the singleton Seasar container. An empty list therefore ends
    	// with only that delete call. Elements are cast to OW_RATE_MANAGE_MST, so any other type
    	// fails with ClassCastException.
    	m_OW_RATE_MANAGE_MSTDao.delete(new OW_RATE_MANAGE_MST());
    	for(int i = 0 ; i<list_OW_RATE_MANAGE_MST.size() ; i++){
    		OW_RATE_MANAGE_MST m_OW_RATE_MANAGE_MST = (OW_RATE_MANAGE_MST)list_OW_RATE_MANAGE_MST.get(i);
    		//o˜^
    		m_OW_RATE_MANAGE_MSTDao.insert(m_OW_RATE_MANAGE_MST);	   	
    	}
    }

    /*
     * (Šp’Pƒpƒbƒ`‚Ì‚İ)
     */
    public List getALL() {
    	return null;
    }

    /**
     * @param listOwRateManageMst list_OW_RATE_MANAGE_MST ƒZƒbƒg
     */
    public void setList(List listOwRateManageMst) {
        this.list_OW_RATE_MANAGE_MST = listOwRateManageMst;
    }
}
