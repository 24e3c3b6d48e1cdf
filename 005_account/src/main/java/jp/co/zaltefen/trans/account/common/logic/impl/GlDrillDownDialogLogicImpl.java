/*
 * Passes general-ledger drill-down searches straight to GlDrillDownDialogDao, one method per
 * query, each keyed by company code, slip date and slip number. No filtering or checks happen
 * here, so results come back exactly as the DAO returns them.
 */
package jp.co.zaltefen.trans.account.common.logic.impl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.dao.GlDrillDownDialogDao;
import jp.co.zaltefen.trans.account.common.logic.GlDrillDownDialogLogic;

public class GlDrillDownDialogLogicImpl implements GlDrillDownDialogLogic {

	private GlDrillDownDialogDao glDrillDownDao = null;
	
	public GlDrillDownDialogLogicImpl(GlDrillDownDialogDao dao) {
		glDrillDownDao = dao;
	}
	
	public List searchGlData(String strKaiCode, Date swkDenDate, String strSwkDenNo) {
		return glDrillDownDao.searchGlData(strKaiCode, swkDenDate, strSwkDenNo);
	}
	
	public List searchGlApData(String strKaiCode, Date swkDenDate, String strSwkDenNo) {
		return glDrillDownDao.searchGlApData(strKaiCode, swkDenDate, strSwkDenNo);
	}
	
	public List searchGlArData(String strKaiCode, Date swkDenDate, String strSwkDenNo) {
		return glDrillDownDao.searchGlArData(strKaiCode, swkDenDate, strSwkDenNo);
	}

	
}
