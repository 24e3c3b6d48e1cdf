/*
 * Reads and writes company rows (PC_CMP_MST) keyed by the company code kaiCode, through the DAO
 * passed to the constructor. Lookups take a map of keys. findREF turns search hits into REFEntity
 * code and name pairs. The insert and update hooks stamp INP_DATE and UPD_DATE before handing the
 * row to the DAO, and update keeps the stored input date.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

/**
 *  連結会社情報のLogic
 */

public class ConsolidatedCompanyPolicyLogicImpl extends CommonLogicBaseImpl{
	private  PC_CMP_MSTDao   dao;
	
	public ConsolidatedCompanyPolicyLogicImpl(PC_CMP_MSTDao dao){
		this.dao = dao;
	}
	
	/**
	 * Returns KAI_NAME, or null when no row matches kaiCode.
	 */
	public String findName(Map keys) {
		String kaiCode = (String) keys.get("kaiCode");
		PC_CMP_MST entity = dao.getENV_MST_ByKaicode(kaiCode);
		return (entity == null ? null : entity.getKAI_NAME());
	}
	
	public Object findOne(Map keys){
		String kaiCode = (String) keys.get("kaiCode");
		return dao.getPC_CMP_MSTByKaicode(kaiCode);
	}
	
	/**
	 * Searches by code and name_S, then copies each hit's KAI_CODE and KAI_NAME into a new
	 * REFEntity in the DAO's order; no hits give an empty list.
	 */
	public List findREF(Map conditions){
		String         code       = (String) conditions.get("code");
		String         name_S     = (String) conditions.get("name_S");
		List           info       = dao.conditionSearch(code,name_S);
		List<REFEntity> entities  = new ArrayList<REFEntity>(info.size());
		Iterator       infoIte    = info.iterator();
		while(infoIte.hasNext()){
			PC_CMP_MST e = (PC_CMP_MST)infoIte.next();
			REFEntity e1 = new REFEntity();
			e1.setCode(e.getKAI_CODE());
			e1.setName_S(e.getKAI_NAME());
			entities.add(e1);
		}
		return entities;
	}

	protected Object getOldEntity(Object dto) {
		PC_CMP_MST entity  = (PC_CMP_MST)   dto;
		String kaiCode     = entity.getKAI_CODE();
		return dao.getPC_CMP_MSTByKaicode(kaiCode);
	}

	protected String getPrimaryCode(Object dto) {
		PC_CMP_MST entity = (PC_CMP_MST) dto;
		return entity.getKAI_CODE();
	}
	
	/**
	 * A new row gets the current date as both its input date and its update date.
	 */
	protected void insertImpl(Object dto) {
		PC_CMP_MST entity = (PC_CMP_MST) dto;
		entity.setINP_DATE(Util.getCurrentDate());
		entity.setUPD_DATE(Util.getCurrentDate());
		dao.insert(entity);
	}

	/**
	 * oldDto supplies the original INP_DATE, so an update never changes it and only UPD_DATE moves
	 * to now; oldDto must not be null, or reading its date throws NullPointerException.
	 */
	protected void updateImpl(Object dto, Object oldDto) {
		PC_CMP_MST entity = (PC_CMP_MST) dto;
		PC_CMP_MST oldEntity = (PC_CMP_MST) oldDto;
		entity.setINP_DATE(oldEntity.getINP_DATE());
		entity.setUPD_DATE(Util.getCurrentDate());
		dao.update(entity);
	}
	
}
