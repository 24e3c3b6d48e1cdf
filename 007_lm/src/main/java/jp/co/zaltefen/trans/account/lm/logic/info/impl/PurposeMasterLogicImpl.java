/*
 * Implements the use-master logic over two DAOs: dao for keyed reads and writes, and daoSearch for
 * list searches. Single-row operations key on company code plus use code. Insert and update first
 * read the stored row through getOldEntity, raise a TException for a duplicate or a missing row,
 * then stamp the dates. daoSearch and entity arrive through setters after construction:
 * findPurpose and conditionSearch need daoSearch, and deletePurpose needs entity.
 */
package jp.co.zaltefen.trans.account.lm.logic.info.impl;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.dao.LM_USE_MSTDao;
import jp.co.zaltefen.trans.account.lm.dao.LM_USE_MSTSearchDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.account.lm.logic.info.PurposeMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 用途マスタLogicImpl
 */
public class PurposeMasterLogicImpl implements PurposeMasterLogic {

	protected LM_USE_MSTDao dao;

	protected LM_USE_MSTSearchDao daoSearch;

	protected LM_USE_MST entity;

	public PurposeMasterLogicImpl(LM_USE_MSTDao dao) {
		this.dao = dao;
	}

	/**
	 * Despite its name, this sets the search DAO; it must run before findPurpose or
	 * conditionSearch, which call daoSearch.
	 */
	public void setDPK_MSTDao(LM_USE_MSTSearchDao daoSearch) {
		this.daoSearch = daoSearch;
	}

	/**
	 * This one shared instance is reused by every deletePurpose call, which overwrites only its
	 * key fields.
	 */
	public void setEntity(LM_USE_MST entity) {
		this.entity = entity;
	}

	@Override
	public List<LM_USE_MSTSearch> findPurpose(LM_USE_MSTSearch lmUseMst) {
		List<LM_USE_MSTSearch> resultList = new ArrayList<LM_USE_MSTSearch>();
		String kaiCode = lmUseMst.getKaiCode();
		String beginPurCode = lmUseMst.getBeginCode();
		String endPurCode = lmUseMst.getEndCode();
		// Passed unchanged as the class argument to whichever search query runs.
		String classKbn = "";

		// The query depends on which bounds are present. With begin "A01" and end empty, the call
		// is getPurInfoFrom(kaiCode, "A01", ""). With both empty, every row for the company is
		// returned.
		if (Util.isNullOrEmpty(beginPurCode) && Util.isNullOrEmpty(endPurCode)) {
			resultList = daoSearch.getAllLM_USE_MSTSearch(kaiCode,classKbn);
		} else if (Util.isNullOrEmpty(beginPurCode)) {
			resultList = daoSearch.getPurInfoTo(kaiCode,endPurCode,classKbn);
		} else if (Util.isNullOrEmpty(endPurCode)) {
			resultList = daoSearch.getPurInfoFrom(kaiCode,beginPurCode,classKbn);
		} else {
			resultList = daoSearch.getPurInfo(kaiCode,beginPurCode,endPurCode,classKbn);
		}
		return resultList;
	}

	@Override
	public LM_USE_MST findOne(LM_USE_MST lmUseMst) {
		String kaiCode = lmUseMst.getKAI_CODE();
		String useCode = lmUseMst.getUSE_CODE();
		return dao.getLM_USE_MSTByKaicodeRnzrnzcode(kaiCode, useCode);
	}

	@Override
	public void deletePurpose(LM_USE_MST lmUseMst) {
		String kaiCode = lmUseMst.getKAI_CODE();
		String useCode = lmUseMst.getUSE_CODE();
		// Deletes through the injected entity, not the argument; any non-key fields it holds
		// remain from earlier use.
		entity.setKAI_CODE(kaiCode);
		entity.setUSE_CODE(useCode);
		dao.delete(entity);
	}

	@Override
	public LM_USE_MST getOldEntity(LM_USE_MST lmUseMstAll) {
		// No copy is made; only the two keys are read to fetch the stored row, or null if none
		// exists.
		LM_USE_MST entityOld = lmUseMstAll;
		String kaiCode = entityOld.getKAI_CODE();
		String purCode = entityOld.getUSE_CODE();
		return dao.getLM_USE_MSTByKaicodeRnzrnzcode(kaiCode, purCode);
	}


	@Override
	public String getPrimaryCode(LM_USE_MST lmUseMstAll) {
		return lmUseMstAll.getUSE_CODE();
	}

	@Override
	public List getREFItems(LM_USE_MST lmUseMstAll) {
		LM_USE_MST entityRef = findOne(lmUseMstAll);
		// Returns [[use code, short name]], with a null name given as "", or an empty list when
		// no row matches (the reference fields test isEmpty()).
		List<Object> list = new ArrayList<Object>(1);
		if (entityRef != null) {
			List<Object> result = new ArrayList<Object>();
			String useCode = entityRef.getUSE_CODE();
			String usrName = entityRef.getUSE_NAME_S();
			result.add(useCode);
			result.add(usrName != null ? entityRef.getUSE_NAME_S() : "");
			list.add(result);
		}
		return list;
	}

	@Override
	public List<LM_USE_MSTSearch> conditionSearch(LM_USE_MSTSearch daoRef) {
		List<LM_USE_MSTSearch> resultList = new ArrayList<LM_USE_MSTSearch>();
		// The caller's search object is changed in place: code is converted with mode 1 and both
		// names with mode 2. Afterwards its fields hold the converted LIKE values.
		daoRef.setCode(DBUtil.getLikeStatement(daoRef.getCode(), 1));
		daoRef.setUseNameK(DBUtil.getLikeStatement(daoRef.getUseNameK(), 2));
		daoRef.setUseNameS(DBUtil.getLikeStatement(daoRef.getUseNameS(), 2));
		resultList = daoSearch.conditionSearch(daoRef);
		return resultList;
	}

	@Override
	public boolean checkCode(LM_USE_MST lmUseMst) {
		LM_USE_MST entityCheckCode = findOne(lmUseMst);
		if (entityCheckCode != null) {
			return true;
		}
		return false;
	}

	@Override
	public void insertPurpose(LM_USE_MST lmUseMstAllDate) throws TException {
		LM_USE_MST oldDto = getOldEntity(lmUseMstAllDate);

		if (oldDto != null) {
			String code = getPrimaryCode(lmUseMstAllDate);

			if (code == null) {
				// Raised when a row with the same company and use code already exists. The use
				// code becomes the message argument when it is not null.
				throw new TException("W00005");
			} else {
				throw new TException("W00005", new Object[] { code });
			}
		}
		
		LM_USE_MST entityInsert = lmUseMstAllDate;
		// A new row gets today's input date and a null update date. The caller's object is stamped
		// in place.
		entityInsert.setINP_DATE(Util.getCurrentDate());
		entityInsert.setUPD_DATE(null);
		dao.insert(entityInsert);
	}

	@Override
	public void updatePurpose(LM_USE_MST lmUseMstAllDate) throws TException {
		LM_USE_MST oldDto = getOldEntity(lmUseMstAllDate);

		if (oldDto == null) {
			String code = getPrimaryCode(lmUseMstAllDate);

			if (code == null) {
				// Raised when no stored row matches the keys, so update never creates a row.
				throw new TException("W00081");
			} else {
				throw new TException("W00081", new Object[] { code });
			}
		}

		LM_USE_MST entityUpd = lmUseMstAllDate;
		// The input date is copied from the stored row, so an input date sent by the caller is
		// discarded; only the update date becomes today.
		entityUpd.setINP_DATE(oldDto.getINP_DATE());
		entityUpd.setUPD_DATE(Util.getCurrentDate());
		dao.update(entityUpd);
	}

}
