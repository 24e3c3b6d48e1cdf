/*
 * Backs the loan basic settings with LM_CTL_MSTDao, giving a lookup by company code and a save
 * that replaces the stored row.
 */
package jp.co.zaltefen.trans.account.lm.logic.info.impl;

import jp.co.zaltefen.trans.account.lm.dao.LM_CTL_MSTDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;

public class BorrowedMoneyBasicsSettingLogicImpl implements BorrowedMoneyBasicsSettingLogic {

	/** DAO */
	protected LM_CTL_MSTDao lmDao = null;
	protected CMP_MSTDao cmpMstDao = null;

	public BorrowedMoneyBasicsSettingLogicImpl(LM_CTL_MSTDao dao, CMP_MSTDao cmpMstDao) {
		this.lmDao = dao;
		this.cmpMstDao = cmpMstDao;
	}

	@Override
	public LM_CTL_MST find(String kaiCode) {
		return lmDao.getLM_CTL_MST_ByKaicode(kaiCode);
	}

	@Override
	public void insert(LM_CTL_MST entity) {
		// The delete runs first so that insert acts as an overwrite and does not add a second
		// settings row.
		lmDao.deleteData(entity);
		lmDao.insert(entity);
	}

}
