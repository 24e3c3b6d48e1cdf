/*
 * Provides the data for a journalizing check list screen by passing each request straight to one
 * of its DAOs, keyed by company code. The two single-record lookups return a new empty entity
 * instead of null when no row is found. The DAO fields start null and must be set through the
 * setters before use.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.impl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.dao.JournalizingCheckListDao;
import jp.co.zaltefen.trans.account.pc.dao.JournalizingCheckListUserInfoListDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_TEK_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.JournalizingCheckListUserInfoList;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.logic.report.JournalizingCheckListLogic;

public class JournalizingCheckListLogicImpl implements JournalizingCheckListLogic {

	private PC_TEK_MSTDao pc_TEK_MSTDao = null;

	private JournalizingCheckListDao journalizingCheckListDao = null;
	
	private JournalizingCheckListUserInfoListDao journalizingCheckListUserInfoListDao = null;

	private PC_CMP_MSTDao pc_CMP_MSTDao = null;
	
	public List<Object> getInitData(String kai_code) {
		// Returns the DAO's list for the company unchanged, with no filtering or null handling.
		return pc_TEK_MSTDao.getPcTekInfoByKaicode(kai_code);
	}

	public List<Object> getOutPutData(String strKaiCode, Date strInputBeginDate, Date strInputEndDate,
			Date strBeginSlipDate, Date strEndSlipDate, String[] strTekCode) {

		// Passes the input date range, the slip date range and the code array through unchanged,
		// so all filtering happens in the DAO.
		return journalizingCheckListDao.getOutPutData(strKaiCode, strInputBeginDate,
			strInputEndDate, strBeginSlipDate, strEndSlipDate, strTekCode);
	}

	public PC_CMP_MST getPC_CMP_MST_ByKaicode(String strKaiCode) {
		PC_CMP_MST pcCmpMst = pc_CMP_MSTDao.getPC_CMP_MSTByKaicode(strKaiCode);
		// A missing company row gives a newly built PC_CMP_MST, so callers can read its fields
		// without a null check.
		if (pcCmpMst == null) {
			return new PC_CMP_MST();
		}
		return pcCmpMst;
	}

	public JournalizingCheckListUserInfoList getUserInfo(String kaiCode,String userCode) {
		JournalizingCheckListUserInfoList jcUserInfoList = journalizingCheckListUserInfoListDao.getUserInfo(kaiCode,userCode);
		// Same fallback as above: no matching user row gives an empty
		// JournalizingCheckListUserInfoList rather than null.
		if (jcUserInfoList== null) {
			return new JournalizingCheckListUserInfoList();
		}
		return jcUserInfoList;
	}

	/**
	 * @param journalizingCheckListDao 設定する journalizingCheckListDao
	 */
	public void setJournalizingCheckListDao(JournalizingCheckListDao journalizingCheckListDao) {
		this.journalizingCheckListDao = journalizingCheckListDao;
	}

	/**
	 * @param dao 設定する pc_CMP_MSTDao
	 */
	public void setPc_CMP_MSTDao(PC_CMP_MSTDao dao) {
		pc_CMP_MSTDao = dao;
	}

	/**
	 * @param dao 設定する pc_TEK_MSTDao
	 */
	public void setPc_TEK_MSTDao(PC_TEK_MSTDao dao) {
		pc_TEK_MSTDao = dao;
	}

	public void setJournalizingCheckListUserInfoListDao(JournalizingCheckListUserInfoListDao dao) {
		journalizingCheckListUserInfoListDao = dao;
	}
}
