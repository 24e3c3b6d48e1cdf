/*
 * Runs single-row insert, update, delete and duplicate checks on OW_SWK_CTL rows keyed only by KAI
 * code, while the list search goes through a separate DAO. Each row operation reads the entity
 * held in m_OW_SWK_CTL, so setM_OW_SWK_CTL must be called first. If it is unset, each of them
 * fails with a NullPointerException on getKAI_CODE.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.JournalizingControlMasterDao;
import jp.co.zaltefen.trans.owner.dao.OW_SWK_CTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_SWK_CTL;

/**
 * ‚c‚v ‚y‚n‚f‚h‚b
 */
public class JournalizingControlMasterLogicImpl implements
		JournalizingControlMasterLogic {

    private OW_SWK_CTLDao ctlDao;

    private JournalizingControlMasterDao masterDao;

    public OW_SWK_CTL m_OW_SWK_CTL;

    /**
     * DI constructor
     */
    public JournalizingControlMasterLogicImpl(OW_SWK_CTLDao daoUser, JournalizingControlMasterDao daoJournalizingControl) {
    	this.ctlDao = daoUser;
    	this.masterDao = daoJournalizingControl;
    }

	public List find(MasterSearchDto cnd) {
		return masterDao.getJourConMstList(cnd);
	}

	/**
	 * “o˜^‚·‚é
	 */
	public void insert() throws TException {
		OW_SWK_CTL curEntity = findByKey(m_OW_SWK_CTL.getKAI_CODE());
		if (curEntity != null) { // Šù‚É“o˜^Ï
			throw new TException("W00005", new Object[] { "" });
		}
		// The entry date is stamped and UPD_DATE is cleared here, so a new row never carries an
		// update date.
		m_OW_SWK_CTL.setINP_DATE(Util.getCurrentDate());
		m_OW_SWK_CTL.setUPD_DATE(null);
		ctlDao.insert(m_OW_SWK_CTL);
	}

	/**
	 * íœ‚·‚é
	 */
	public void delete() {
		// Deletes the row as read back from the table, not the held entity, and does nothing when
		// no row has that KAI code.
		OW_SWK_CTL curEntity = findByKey(m_OW_SWK_CTL.getKAI_CODE());
		if (curEntity != null) { // Šù‚É“o˜^Ï
			ctlDao.delete(curEntity);
		}
	}

	/**
	 * XV‚·‚é
	 */
	public void update() throws TException {
		OW_SWK_CTL curEntity = findByKey(m_OW_SWK_CTL.getKAI_CODE());
		if (curEntity == null) {
			// The KAI code is passed as the message argument, so the error names the missing key.
			throw new TException("W00081", new Object[] { m_OW_SWK_CTL.getKAI_CODE() });
		}
		m_OW_SWK_CTL.setUPD_DATE(Util.getCurrentDate());
		// Copying the stored INP_DATE keeps the original entry date; without it the update would
		// write whatever INP_DATE the caller's entity held.
		m_OW_SWK_CTL.setINP_DATE(curEntity.getINP_DATE());
		ctlDao.update(m_OW_SWK_CTL);
	}

	public OW_SWK_CTL findByKey(String kaiCode) {
		return ctlDao.getOW_SWK_CTL(kaiCode);
	}

	/*
     * (Šp’Pƒpƒbƒ`‚Ì‚İ)
     */
    public List getALL() {
    	return null;
    }

    /**
     * @param ctl m_OW_SWK_CTL ƒZƒbƒg
     */
    public void setM_OW_SWK_CTL(OW_SWK_CTL ctl) {
        this.m_OW_SWK_CTL = ctl;
    }
    /**
     * “o˜^‚·‚é
     */
    public void findrecord() throws TException {
    	OW_SWK_CTL curEntity = findByKey(m_OW_SWK_CTL.getKAI_CODE());
		if(curEntity!=null){ //Šù‚É“o˜^Ï
			throw new TException("W00005", new Object[]{""});
		}
	}

}
