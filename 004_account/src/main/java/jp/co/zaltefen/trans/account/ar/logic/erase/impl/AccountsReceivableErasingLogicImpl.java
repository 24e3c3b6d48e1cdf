/*
 * Reads, updates and deletes receivables-collection erasing data by unpacking a condition map into
 * typed arguments and handing them to one injected DAO. Each map value passes through
 * Util.avoidNull before use, and date strings go through DateUtil.toYMDDate. The DAO field starts
 * as null and must be set through its setter before any method runs.
 */
package jp.co.zaltefen.trans.account.ar.logic.erase.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.AccountsReceivableCollectionDao;
import jp.co.zaltefen.trans.account.ar.logic.erase.AccountsReceivableErasingLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 
 * 売掛消込情報処理
 *   
 */
public class AccountsReceivableErasingLogicImpl implements AccountsReceivableErasingLogic {
	
	/**
	 * Injected through the setter below; every method calls through this field, so using the class
	 * before injection throws NullPointerException.
	 */
	private AccountsReceivableCollectionDao accountsReceivableCollectionDao = null;

	public void setAccountsReceivableCollectionDao(AccountsReceivableCollectionDao	dao) {
		this.accountsReceivableCollectionDao = dao;
	}
	
	/**
	 * 消込データの取得
	 * @param conditonMap
	 * @return List
	 */
	@Override
	public List getData(Map<String, Object> conditonMap) {
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String triCodeBegin = Util.avoidNull(conditonMap.get("triCodeBegin"));
		String triCodeEnd = Util.avoidNull(conditonMap.get("triCodeEnd"));
		String depCodeBegin = Util.avoidNull(conditonMap.get("depCodeBegin"));
		String depCodeEnd = Util.avoidNull(conditonMap.get("depCodeEnd"));
		Date kaiDateBegin = null;
		Date kaiDateEnd = null;

		// If either date fails to parse, the method returns null instead of a list, so callers
		// must check for null before iterating.
		try {
			kaiDateBegin = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("kaiDateBegin")));
			kaiDateEnd = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("kaiDateEnd")));
		} catch (ParseException e) {
			return null;
		}
		String	mode			= Util.avoidNull(conditonMap.get("mode"));
		
		// The DAO takes department bounds before customer bounds, which is the reverse of the
		// order the map values are read above.
		return accountsReceivableCollectionDao.getAccountsReceivableCollectionData(
		                                                    kaiCode,
		                                                    kaiDateBegin,
		                                                    kaiDateEnd,
		                                                    depCodeBegin,
		                                                    depCodeEnd,
		                                                    triCodeBegin,
		                                                    triCodeEnd,mode);

	}
	
	/**
	 * 消込データの更新
	 * @param conditonMap
	 * @throws ParseException 
	 */
	@Override
	public void updateData(Map<String, Object> conditonMap) throws ParseException {
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String prgId = Util.avoidNull(conditonMap.get("prgId"));
		String usrId = Util.avoidNull(conditonMap.get("usrId"));
		// Unlike getData, a bad date here is not caught and reaches the caller as ParseException.
		Date	denDate	= DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("denDate")));
		String denNo = Util.avoidNull(conditonMap.get("denNo"));
		// The update timestamp always comes from Util.getCurrentDate, never from the map, so
		// callers cannot choose it.
		Date updDate = Util.getCurrentDate();
		Date	kaiDenDate	= DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("kaiDenDate")));	
		String kaiDenNo	= Util.avoidNull(conditonMap.get("kaiDenNo"));
		int kaiGyoNo = Util.avoidNullAsInt(conditonMap.get("kaiGyoNo"));
		
		accountsReceivableCollectionDao.updateAccountsReceivableCollectionData(
                kaiCode,
                prgId,
                usrId,
                denDate,
                denNo,
                updDate,
                kaiDenDate,
                kaiDenNo,
                kaiGyoNo);
		
		return;

	}
	
	/**
	 * 消込データの削除
	 * @param conditonMap
	 */
	@Override
	public void deleteData(Map<String, Object> conditonMap) {
		// Deletion reads no dates from the map; only company code, program, user and slip number
		// are used, plus the current time.
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String prgId = Util.avoidNull(conditonMap.get("prgId"));
		String usrId = Util.avoidNull(conditonMap.get("usrId"));
		String denNo = Util.avoidNull(conditonMap.get("denNo"));
		Date updDate = Util.getCurrentDate();
		
		accountsReceivableCollectionDao.deleteAccountsReceivableCollectionData(
                kaiCode,
                prgId,
                usrId,
                denNo,
                updDate);
		
		return;
	}

}
