/*
 * Handles the vessel master keyed by KAI code plus vessel code. find lists rows through
 * VesselListDao, while insert, update, delete and findrecord act on the single entity held in
 * m_OW_VESSEL_MST through OW_VESSEL_MSTDao. setM_OW_VESSEL_MST must be called before insert,
 * update or findrecord, since each reads the held entity's key fields; only delete allows it to be
 * unset.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.OW_VESSEL_MSTDao;
import jp.co.zaltefen.trans.owner.dao.VesselListDao;
import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;

/**
 * ‚u‚d‚r‚r‚d‚k ‚y‚n‚f‚h‚b
 *
 */
public class VesselMstEntryLogicImpl implements VesselMstEntryLogic {
	
	public OW_VESSEL_MST m_OW_VESSEL_MST;

    private OW_VESSEL_MSTDao vesselDao = null;
    private VesselListDao daoVess = null;
	/**
     * DI constructor
     *
     * @param daoVessel
     * @param VesselDao
     */
    public VesselMstEntryLogicImpl(OW_VESSEL_MSTDao daoVessel, VesselListDao VesselDao) {
        this.vesselDao = daoVessel;
        this.daoVess = VesselDao;
    }
    
	/**
     *@param cnd ˆê——æ“¾‚Ég—p‚·‚éŒŸõğŒ
     *@return List ˆê——ƒŠƒXƒg
     */
    public List find(MasterSearchDto cnd) {
    	
    	return daoVess.getVESSEL_MSTList(cnd);
    }

    /**
     * “o˜^‚·‚é
     * @throws TException 
     */
    public void insert() throws TException {
    	// “o˜^“ú
    	m_OW_VESSEL_MST.setINP_DATE(Util.getCurrentDate());
    	// XV“ú
    	m_OW_VESSEL_MST.setUPD_DATE(null);
    	
    	// ’Pƒ}ƒXƒ^‚Ìê‡‚Í“ú•t‚ğİ’è‚È‚µ
    	OW_VESSEL_MST curEntity = findByKey(m_OW_VESSEL_MST.getKAI_CODE() ,m_OW_VESSEL_MST.getVESSEL_CODE());
		// The duplicate check runs after the dates are stamped, so a rejected insert leaves the
		// held entity with a new INP_DATE and a null UPD_DATE.
		if(curEntity!=null){ //Šù‚É“o˜^Ï
			throw new TException("W00005");
		}
        vesselDao.insert(m_OW_VESSEL_MST);
    }

    /**
     *’Pƒ}ƒXƒ^‚Ìê‡
     * @param kaiCode
     * @param vessCode
     * @return OW_VESSEL_MST‚ÌƒGƒ“ƒeƒBƒeƒB
     */
    public OW_VESSEL_MST findByKey(String kaiCode,String vessCode){
    	return vesselDao.getOW_VESSEL_MST(kaiCode ,vessCode);
    }
    
    /**
     * XV‚·‚é
     * @throws TException 
     */
    public void update() throws TException {
    	// ’Pƒ}ƒXƒ^
    	OW_VESSEL_MST entity = findByKey(m_OW_VESSEL_MST.getKAI_CODE() ,m_OW_VESSEL_MST.getVESSEL_CODE());
    	// Rejects with W00081 when no row has this key; otherwise the stored entry date is carried
    	// over, so only UPD_DATE changes, to now.
    	if(entity == null){
			throw new TException("W00081");
		}
    	// “o˜^“ú‚ğŒ³‚Ì“o˜^“ú‚Å‚·‚é
    	m_OW_VESSEL_MST.setINP_DATE(entity.getINP_DATE());
    	// XV“ú
    	m_OW_VESSEL_MST.setUPD_DATE(Util.getCurrentDate());
    	vesselDao.update(m_OW_VESSEL_MST);        
    }

    /**
     * íœ‚·‚é
     */
	public void delete() {
		// With no held entity, delete does nothing instead of failing.
		if(m_OW_VESSEL_MST!=null){
			vesselDao.delete(m_OW_VESSEL_MST);
		}
	}

	/**
	 * æ“¾
     * @return OW_VESSEL„ƒŠƒXƒg
     */
    public List getAll() {
    	return null;
    }
    
    /**
     * @param ow_VESSEL_MST m_OW_VESSEL_MST ƒZƒbƒg
     */
    public void setM_OW_VESSEL_MST(OW_VESSEL_MST ow_VESSEL_MST) {
        this.m_OW_VESSEL_MST = ow_VESSEL_MST;
    }
    
    /**
     * “o˜^‚·‚é
     */
    public void findrecord() throws TException {
		// Makes the same key lookup as insert but stamps no dates and writes nothing, so a
		// duplicate can be caught before insert is called.
		OW_VESSEL_MST curEntity = findByKey(m_OW_VESSEL_MST.getKAI_CODE() ,m_OW_VESSEL_MST.getVESSEL_CODE());
		if(curEntity!=null){ //Šù‚É“o˜^Ï
			throw new TException("W00005");
		}	
	}
}
