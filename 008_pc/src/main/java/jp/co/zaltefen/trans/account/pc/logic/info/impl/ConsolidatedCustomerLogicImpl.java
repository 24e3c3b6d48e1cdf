/*
 * Maintains customer rows (PC_TRI_MST) for one company, keyed by kaiCode and triCode, through one
 * DAO. find picks one of four DAO queries by which range bounds are given. findREF maps search
 * hits to REFEntity, and findName returns the short name, with one exclusion that depends on kind.
 * delete reuses the entity passed to setEntity, which must be set first.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_TRI_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_TRI_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

/**
 *  連結取引先情報のLogic
 */
public class ConsolidatedCustomerLogicImpl extends CommonLogicBaseImpl {

	private PC_TRI_MSTDao dao;
	private PC_TRI_MST entity;

	public ConsolidatedCustomerLogicImpl(PC_TRI_MSTDao dao) {
		this.dao = dao;
	}
	public void setEntity(PC_TRI_MST entity){
		this.entity = entity;
	}

	/**
	 * Chooses the query by which bounds Util.isNullOrEmpty reports as given. None gives all rows
	 * of the company, only endTriCode gives rows up to it, only beginTriCode gives rows from it,
	 * and both give the range. For example begin "" and end "500" call getPcTriInfoTo(kaiCode,
	 * "500").
	 */
	public List find(Map conditions){
		String kaiCode = (String)     conditions.get("kaiCode");
		String beginTriCode = (String)conditions.get("beginTriCode");
		String endTriCode = (String)  conditions.get("endTriCode");
		
		if (Util.isNullOrEmpty(beginTriCode) && Util.isNullOrEmpty(endTriCode)){	
		    
		    return dao.getPcTriInfoByKaicode(kaiCode);
		}
		else if (Util.isNullOrEmpty(beginTriCode)){
	
		    return dao.getPcTriInfoTo(kaiCode,endTriCode);
		}
		else if (Util.isNullOrEmpty(endTriCode)){
	
		    return dao.getPcTriInfoFrom(kaiCode,beginTriCode);
		}
		else{
		    return dao.getPcTriInfoRange(kaiCode,beginTriCode,endTriCode);
		}
	}

	public Object findOne(Map keys){
		String kaiCode = (String) keys.get("kaiCode");
		String triCode = (String) keys.get("triCode");
		return dao.getPC_TRI_MST(kaiCode,triCode);
	}
	
	/**
	 * Passes all seven filters, kind included, to the DAO search, then copies TRI_CODE, TRI_NAME_S
	 * and TRI_NAME_K of each hit into a REFEntity; no hits give an empty list.
	 */
	public List findREF(Map conditions){
		String         kind       = (String) conditions.get("kind");
		String         code       = (String) conditions.get("code");
		String         name_S     = (String) conditions.get("name_S");
		String         name_K     = (String) conditions.get("name_K");	
		String         beginCode  = (String) conditions.get("beginCode");
		String         endCode    = (String) conditions.get("endCode");
		String   kaiCode    = (String) conditions.get("kaiCode");
		List           info       = dao.conditionSearch(kaiCode,code,name_S,name_K,beginCode,endCode,kind);
		List<REFEntity> entities  = new ArrayList<REFEntity>(info.size());
		Iterator       infoIte    = info.iterator();
		while(infoIte.hasNext()){
			PC_TRI_MST e = (PC_TRI_MST)infoIte.next();
			REFEntity e1 = new REFEntity();
			e1.setCode(e.getTRI_CODE());
			e1.setName_S(e.getTRI_NAME_S());
			e1.setName_K(e.getTRI_NAME_K());
			
			entities.add(e1);
		}
		return entities;
	}
	
	/**
	 * The lookup uses only kaiCode and code; kind only decides below whether the found name is
	 * withheld.
	 */
	public String findName(Map keys) {
		String kind = (String) keys.get("kind");
		String code = (String) keys.get("code");
		String kaiCode = (String) keys.get("kaiCode");
		PC_TRI_MST entity = dao.getPC_TRI_MST(kaiCode,code);
		// 呼出区分がNotGroupForeignCompanyの場合、取引先区分9は名称を返さない
		if("NotGroupForeignCompany".equals(kind)
				&& entity!=null
				&& entity.getTRI_KBN() == 9){
			// Clearing entity makes the return yield null, the same as a missing row: kind
			// NotGroupForeignCompany with TRI_KBN 9 gives null, while TRI_KBN 1 gives TRI_NAME_S.
			entity = null;
		}
		return (entity == null ? null : entity.getTRI_NAME_S());
	}


	/**
	 * Writes kaiCode and triCode into the shared entity and deletes by it; setEntity must have
	 * been called first, or this throws NullPointerException.
	 */
	public void delete(Map conditions){
		String kaiCode = (String) conditions.get("kaiCode");
		String triCode = (String) conditions.get("triCode");
		entity.setKAI_CODE(kaiCode);
		entity.setTRI_CODE(triCode);
		dao.delete(entity);
	}

	/**
	 * No dates are stamped here; the row goes to the DAO exactly as given, and update does the
	 * same.
	 */
	protected void insertImpl(Object dto) {
		PC_TRI_MST entity = (PC_TRI_MST) dto;
		dao.insert(entity);
	}

	protected void updateImpl(Object dto, Object oldDto) {
		PC_TRI_MST entity = (PC_TRI_MST) dto;
		dao.update(entity);
	}

	protected Object getOldEntity(Object dto) {
		PC_TRI_MST entity = (PC_TRI_MST) dto;
		String kaiCode = entity.getKAI_CODE();
		String triCode = entity.getTRI_CODE();
		return dao.getPC_TRI_MST(kaiCode,triCode);
	}

	protected String getPrimaryCode(Object dto) {
		PC_TRI_MST entity = (PC_TRI_MST) dto;
		return entity.getTRI_CODE();
	}
}
