/*
 * Maintains fixed asset policy data held in two tables: a plan record keyed by company code, and a
 * plan book record looked up by the same code with book number 1. The list query goes through the
 * injected list DAO, while update, insert, delete and the duplicate checks fetch the two entity
 * DAOs from the singleton Seasar container on every call. Inputs arrive through public fields set
 * by the setters: update and delete read m_UpdateDto, while insert and findrecord read
 * m_OW_PLAN_MST and m_OW_PLAN_BOOK_MST, so the matching setter must run first. Each write handles
 * the plan record before the book record.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.FixedAssetPolicyListDao;
import jp.co.zaltefen.trans.owner.dao.OW_PLAN_BOOK_MSTDao;
import jp.co.zaltefen.trans.owner.dao.OW_PLAN_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_PLAN_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_PLAN_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FixedAssetPolicyLogicImpl implements FixedAssetPolicyLogic {

	/**
	 * Set only by the constructor and used only by find.
	 */
	private FixedAssetPolicyListDao dao_;

	/**
	 * Supplies the key and new values for update and delete; if it was never set, both fail with a
	 * NullPointerException on the first getKAI_CODE call.
	 */
	public FixedAssetPolicyUpdateDto m_UpdateDto;

	/**
	 * Inserted as given by insert, after insert overwrites its input and update dates.
	 */
	public OW_PLAN_BOOK_MST m_OW_PLAN_BOOK_MST;

	public OW_PLAN_MST m_OW_PLAN_MST;

	public FixedAssetPolicyLogicImpl(final FixedAssetPolicyListDao dao) {
		this.dao_ = dao;
	}

	public List find(MasterSearchDto dto) {

		return dao_.getFixedAssetPolicyList(dto);

	}

	/**
	 * Copies the edited values onto the stored records instead of building new ones, so columns
	 * the DTO does not carry keep their stored values. A missing plan record stops the method with
	 * W00081 before anything is written; the book check comes after the plan update has already
	 * been issued.
	 */
	public void update() throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		OW_PLAN_MSTDao ow_PLAN_MSTDao = (OW_PLAN_MSTDao) container
				.getComponent(OW_PLAN_MSTDao.class);

		OW_PLAN_BOOK_MSTDao ow_PLAN_BOOK_MSTDao = (OW_PLAN_BOOK_MSTDao) container
				.getComponent(OW_PLAN_BOOK_MSTDao.class);


		OW_PLAN_MST pmdt = ow_PLAN_MSTDao.getOW_PLAN_MST(m_UpdateDto.getKAI_CODE());
		if (pmdt == null) {
			throw new TException("W00081", new Object[] { m_UpdateDto.getKAI_CODE() });
		}
		pmdt.setKAI_CODE(m_UpdateDto.getKAI_CODE());
		pmdt.setTRUE_ASSET_NO_KBN(m_UpdateDto.getTRUE_ASSET_NO_KBN());
		pmdt.setTRUE_ASSET_NO_LEN(m_UpdateDto.getTRUE_ASSET_NO_LEN());
		pmdt.setASSET_NO_KBN(m_UpdateDto.getASSET_NO_KBN());
		pmdt.setASSET_NO_LEN(m_UpdateDto.getASSET_NO_LEN());
		pmdt.setFISCAL_YEAR(m_UpdateDto.getFISCAL_YEAR());
		pmdt.setFISCAL_PERIOD(m_UpdateDto.getFISCAL_PERIOD());
		// The update date comes from Util.getCurrentDate, while the program and user ids come from
		// the DTO.
		pmdt.setUPD_DATE(Util.getCurrentDate());
		pmdt.setPRG_ID(m_UpdateDto.getPRG_ID());
		pmdt.setUSR_ID(m_UpdateDto.getUSR_ID());
		ow_PLAN_MSTDao.update(pmdt);


		// Book number 1 is fixed, so only that book is ever read or written for a company.
		OW_PLAN_BOOK_MST bmdt = ow_PLAN_BOOK_MSTDao.getOW_PLAN_BOOK_MST(m_UpdateDto
				.getKAI_CODE(), 1);
		
		if (bmdt == null) {
			throw new TException("W00081", new Object[] { m_UpdateDto.getKAI_CODE() });
		}

		bmdt.setBOOK_NAME(m_UpdateDto.getBOOK_NAME());
		bmdt.setPERIODS_PER_YEAR(m_UpdateDto.getPERIODS_PER_YEAR());
		bmdt.setPRORATE_CODE(m_UpdateDto.getPRORATE_CODE());
		bmdt.setDEPR_METHOD(m_UpdateDto.getDEPR_METHOD());
		bmdt.setDEPR_LIM_RATE(m_UpdateDto.getDEPR_LIM_RATE());
		bmdt.setSALVAGE_RATE(m_UpdateDto.getSALVAGE_RATE());
		bmdt.setUPD_DATE(Util.getCurrentDate());
		bmdt.setPRG_ID(m_UpdateDto.getPRG_ID());
		bmdt.setUSR_ID(m_UpdateDto.getUSR_ID());
		ow_PLAN_BOOK_MSTDao.update(bmdt);


	}

	/**
	 * Rejects a company whose plan record already exists with W00005, then stamps the input date,
	 * clears the update date and inserts. The book record is looked up by its own KAI_CODE, which
	 * nothing here forces to match the plan's.
	 */
	public void insert() throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_PLAN_MSTDao ow_PLAN_MSTDao = (OW_PLAN_MSTDao) container
				.getComponent(OW_PLAN_MSTDao.class);
		OW_PLAN_BOOK_MSTDao ow_PLAN_BOOK_MSTDao = (OW_PLAN_BOOK_MSTDao) container
				.getComponent(OW_PLAN_BOOK_MSTDao.class);
		
		OW_PLAN_MST entity = ow_PLAN_MSTDao.getOW_PLAN_MST(m_OW_PLAN_MST.getKAI_CODE());
		if (entity != null) {
			throw new TException("W00005",new Object[] { "" });
		}
		
		m_OW_PLAN_MST.setINP_DATE(Util.getCurrentDate());
		m_OW_PLAN_MST.setUPD_DATE(null);
		ow_PLAN_MSTDao.insert(m_OW_PLAN_MST);
		
		OW_PLAN_BOOK_MST mst = ow_PLAN_BOOK_MSTDao.getOW_PLAN_BOOK_MST(m_OW_PLAN_BOOK_MST.getKAI_CODE(),1);
		if (mst != null) {
			throw new TException("W00005",new Object[] { "" });
		}
		
		m_OW_PLAN_BOOK_MST.setINP_DATE(Util.getCurrentDate());
		m_OW_PLAN_BOOK_MST.setUPD_DATE(null);
		ow_PLAN_BOOK_MSTDao.insert(m_OW_PLAN_BOOK_MST);
		
		
	}

	/**
	 * Looks up both records by the DTO's company code, with book 1 for the book record, and passes
	 * each lookup result straight to the DAO's delete.
	 */
	public void delete() {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		
		OW_PLAN_MSTDao ow_PLAN_MSTDao = (OW_PLAN_MSTDao) container.getComponent(OW_PLAN_MSTDao.class);
		OW_PLAN_MST entity = ow_PLAN_MSTDao.getOW_PLAN_MST(m_UpdateDto.getKAI_CODE());
		ow_PLAN_MSTDao.delete(entity);
		
		OW_PLAN_BOOK_MSTDao mstDao = (OW_PLAN_BOOK_MSTDao) container.getComponent(OW_PLAN_BOOK_MSTDao.class);
		OW_PLAN_BOOK_MST mst = mstDao.getOW_PLAN_BOOK_MST(m_UpdateDto.getKAI_CODE(),1);
		mstDao.delete(mst);
		
		

		
	}


	/**
	 * Returns normally only when no book 1 record exists for kaiCode; it checks the book table
	 * alone.
	 */
	public void findkaiCode(String kaiCode) throws TException,Exception {
		S2Container container = null;
		container = SingletonS2ContainerFactory
				.getContainer();

		OW_PLAN_BOOK_MSTDao ow_PLAN_BOOK_MSTDao = (OW_PLAN_BOOK_MSTDao) container
				.getComponent(OW_PLAN_BOOK_MSTDao.class);
		OW_PLAN_BOOK_MST entity = ow_PLAN_BOOK_MSTDao
				.getOW_PLAN_BOOK_MST(kaiCode,1);

		if (entity != null) {
			throw new TException("W00005",	new Object[] { "" });
		}
	}

	/**
	 * Returns null rather than an empty list, so callers must check for null.
	 */
	public List getAll() {
		return null;
	}

	public void setM_OW_PLAN_BOOK_MST(
			OW_PLAN_BOOK_MST ow_PLAN_BOOK_MST) {
		m_OW_PLAN_BOOK_MST = ow_PLAN_BOOK_MST;

	}

	public void setM_OW_PLAN_MST(OW_PLAN_MST ow_PLAN_MST) {
		m_OW_PLAN_MST = ow_PLAN_MST;
	}

	public void setM_UpdateDto(FixedAssetPolicyUpdateDto fixedAssetPolicyUpdateDto) {
		m_UpdateDto = fixedAssetPolicyUpdateDto;
		
	}

	/**
	 * Runs the same existence checks as insert without writing anything; the plan record is
	 * checked first, and the first one found throws W00005.
	 */
	public void findrecord() throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_PLAN_MSTDao ow_PLAN_MSTDao = (OW_PLAN_MSTDao) container.getComponent(OW_PLAN_MSTDao.class);
		
		OW_PLAN_MST entity = ow_PLAN_MSTDao.getOW_PLAN_MST(m_OW_PLAN_MST.getKAI_CODE());
		if (entity != null) {
			throw new TException("W00005",new Object[] { "" });
		}
		
		OW_PLAN_BOOK_MSTDao ow_PLAN_BOOK_MSTDao = (OW_PLAN_BOOK_MSTDao) container.getComponent(OW_PLAN_BOOK_MSTDao.class);
		
		OW_PLAN_BOOK_MST mst = ow_PLAN_BOOK_MSTDao.getOW_PLAN_BOOK_MST(m_OW_PLAN_BOOK_MST.getKAI_CODE(),1);
		if (mst != null) {
			throw new TException("W00005",new Object[] { "" });
		}
	}

	
}
