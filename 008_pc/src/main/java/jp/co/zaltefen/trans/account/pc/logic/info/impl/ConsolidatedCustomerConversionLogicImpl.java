/*
 * Maintains customer conversion rows (PC_THN_MST) keyed by kaiCode, thnKaiCode and thnTriCode. Two
 * DAOs are used: the constructor's one serves single-row reads, insert, update and delete, and a
 * second one, given through setPC_THN_MSTDao2, serves the list searches in find. delete writes the
 * keys into the entity given through setEntity, so both setters must be called before find or
 * delete is used.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_THN_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_THN_MSTDao2;
import jp.co.zaltefen.trans.account.pc.entity.PC_THN_MST;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedCustomerConversionLogicImpl extends CommonLogicBaseImpl {
	private PC_THN_MSTDao dao;
	private PC_THN_MSTDao2 dao2;
	/**
	 * Template entity whose key fields are overwritten on every delete call.
	 */
	private PC_THN_MST entity;

	public ConsolidatedCustomerConversionLogicImpl(PC_THN_MSTDao dao) {
		this.dao = dao;
	}
	public void setEntity(PC_THN_MST entity){
		this.entity = entity;
	}
	public void setPC_THN_MSTDao2 (PC_THN_MSTDao2 dao){
		this.dao2 = dao;
	}

	public List find(Map conditions){
		String kaiCode = (String)     conditions.get("kaiCode");
		String beginTriCode = (String)conditions.get("beginTriCode");
		String endTriCode = (String)  conditions.get("endTriCode");
		
		// These two values pass through Util.avoidNullNT, and the result is compared with the
		// empty string below.
		String thnKaiCode =  Util.avoidNullNT(conditions.get("thnKaiCode"));
		String thnTriCode =  Util.avoidNullNT(conditions.get("thnTriCode"));
		
		// An empty thnKaiCode means a search on kaiCode with the begin and end tri codes; any
		// other value picks rows by the full three-part key through dao2.findOne, whose result is
		// returned as the list.
		if (thnKaiCode.equals("")){
		    return dao2.query(kaiCode, beginTriCode, endTriCode);
		}
		else{
		    return dao2.findOne(kaiCode, thnKaiCode, thnTriCode);
		}
	}

	public Object findOne(Map keys){
		String kaiCode = (String) keys.get("kaiCode");
		String thnKaiCode = (String) keys.get("thnKaiCode");
		String thnTriCode = (String) keys.get("thnTriCode");
		return dao.getPC_THN_MST1(kaiCode,thnKaiCode,thnTriCode);
	}

	/**
	 * Only the three key fields are set on the shared entity; any other field left on it from
	 * earlier use reaches dao.delete unchanged.
	 */
	public void delete(Map conditions){
		String kaiCode = (String) conditions.get("kaiCode");
		String thnKaiCode = (String) conditions.get("thnKaiCode");
		String thnTriCode = (String) conditions.get("thnTriCode");
		entity.setKAI_CODE(kaiCode);
		entity.setTHN_KAI_CODE(thnKaiCode);
		entity.setTHN_TRI_CODE(thnTriCode);
		dao.delete(entity);
	}

	protected void insertImpl(Object dto) {
		PC_THN_MST entity = (PC_THN_MST) dto;
		dao.insert(entity);
	}

	protected void updateImpl(Object dto, Object oldDto) {
		PC_THN_MST entity = (PC_THN_MST) dto;
		dao.update(entity);
	}

	protected Object getOldEntity(Object dto) {
		PC_THN_MST entity = (PC_THN_MST) dto;
		String kaiCode = entity.getKAI_CODE();
		String thnKaiCode = entity.getTHN_KAI_CODE();
		String thnTriCode = entity.getTHN_TRI_CODE();
		return dao.getPC_THN_MST1(kaiCode,thnKaiCode,thnTriCode);
	}

	protected String getPrimaryCode(Object dto) {
		PC_THN_MST entity = (PC_THN_MST) dto;
		return entity.getTRI_CODE();
	}

}
