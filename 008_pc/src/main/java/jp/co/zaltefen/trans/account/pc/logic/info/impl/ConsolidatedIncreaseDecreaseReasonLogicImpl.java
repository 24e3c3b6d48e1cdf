/*
 * Maintains increase/decrease reason rows (PC_RNZ_MST) per company, keyed by kaiCode and
 * RNZ_RNZ_CODE, through one DAO. find chooses a query by which range bounds are given, and findREF
 * and findName serve lookups. The insert and update hooks stamp the input and update dates. delete
 * fills the entity given through setEntity, so setEntity must come first.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_RNZ_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_RNZ_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedIncreaseDecreaseReasonLogicImpl extends CommonLogicBaseImpl{
    private PC_RNZ_MSTDao dao;
	/**
	 * Template entity reused by every delete call; only its key fields are rewritten each time.
	 */
	private PC_RNZ_MST entity;
    public ConsolidatedIncreaseDecreaseReasonLogicImpl(PC_RNZ_MSTDao    dao){
        this.dao=dao;
    }
    public void setEntity(PC_RNZ_MST entity){
    	this.entity = entity;
    }
	
	/**
	 * Four-way choice by which bounds Util.isNullOrEmpty reports as given. No bounds gives every
	 * row of the company through getAllPC_RNZ_MST2, only endRnzCode gives an upper-bounded query,
	 * only beginRnzCode gives a lower-bounded one, and both give the closed range. For example
	 * begin "010" and end null call getPcRnzInfoFrom(kaiCode, "010").
	 */
	public List find(Map conditions){
		String kaiCode = (String) conditions.get("kaiCode");
		String beginRnzCode = (String) conditions.get("beginRnzCode");
		String endRnzCode = (String) conditions.get("endRnzCode");
		
		if (Util.isNullOrEmpty(beginRnzCode) && Util.isNullOrEmpty(endRnzCode)){		    
		    return dao.getAllPC_RNZ_MST2(kaiCode);		    
		}
		else if (Util.isNullOrEmpty(beginRnzCode)){	
		    return dao.getPcRnzInfoTo(kaiCode,endRnzCode);
		}
		else if (Util.isNullOrEmpty(endRnzCode)){
		    return dao.getPcRnzInfoFrom(kaiCode,beginRnzCode);
		}
		else{	
		    return dao.getPcRnzInfo(kaiCode,beginRnzCode,endRnzCode);
		}
	}
    /**
     * Reads the reason code from the "rnzCode" key, while findName reads the same lookup key from
     * "code".
     */
    public Object findOne(Map keys){
    	String kaiCode = (String) keys.get("kaiCode");
    	String rnzCode = (String) keys.get("rnzCode");
    	
    	return dao.getPC_RNZ_MSTByKaicodeRnzrnzcode(kaiCode,rnzCode);    	
    }
    /**
     * Passes six filters to the DAO search and copies each hit's reason code and its S and K names
     * into a REFEntity, keeping the DAO's order; no hits give an empty list.
     */
    public List findREF(Map conditions){
    	String         code           = (String) conditions.get("code");
    	String         name_S           = (String) conditions.get("name_S");
    	String         name_K           = (String) conditions.get("name_K");
    	String   kaiCode = (String) conditions.get("kaiCode");
    	String         beginCode     = (String) conditions.get("beginCode");
    	String         endCode       = (String) conditions.get("endCode");
 
    	
    	List list =dao.conditionSearch(kaiCode,code,name_S,name_K,beginCode,endCode);
    	
    	List<REFEntity> entities =new ArrayList<REFEntity>(list.size()); 
    	Iterator ite= list.iterator();
    	while(ite.hasNext()){
    		PC_RNZ_MST e=(PC_RNZ_MST)ite.next();
    		REFEntity e1=new REFEntity();
    		e1.setCode(e.getRNZ_RNZ_CODE());
    		e1.setName_S(e.getRNZ_RNZ_NAME_S());
    		e1.setName_K(e.getRNZ_RNZ_NAME_K());
    		
    		entities.add(e1);
    	}
    	return entities;
 }
    /**
     * Returns the short reason name, or null when no row matches kaiCode and code.
     */
    public String findName(Map keys){
    	String code= (String) keys.get("code");
    	String kaiCode= (String) keys.get("kaiCode");
    	PC_RNZ_MST entity = dao.getPC_RNZ_MSTByKaicodeRnzrnzcode(kaiCode,code);
    	return entity==null ? null:entity.getRNZ_RNZ_NAME_S();
    }
    /**
     * Sets only the two key fields on the shared entity before passing it to dao.delete; setEntity
     * must have been called first.
     */
    public void delete(Map conditions){
    	String kaiCode = (String) conditions.get("kaiCode");
		String rnzCode = (String) conditions.get("rnzCode");
		entity.setKAI_CODE(kaiCode);
		entity.setRNZ_RNZ_CODE(rnzCode);
		dao.delete(entity);
    }
    /**
     * A new row gets the current date as both its input date and its update date.
     */
    protected void insertImpl(Object dto){
    	PC_RNZ_MST entity=(PC_RNZ_MST)dto;
    	entity.setINP_DATE(Util.getCurrentDate());
        entity.setUPD_DATE(Util.getCurrentDate());
    	dao.insert(entity);
    }
    /**
     * INP_DATE is taken from oldDto, so the first input date survives edits; oldDto must not be
     * null.
     */
    protected void updateImpl(Object dto, Object oldDto){
    	PC_RNZ_MST entity=(PC_RNZ_MST)dto;
    	PC_RNZ_MST oldEntity=(PC_RNZ_MST)oldDto;
    	entity.setINP_DATE(oldEntity.getINP_DATE());
    	entity.setUPD_DATE(Util.getCurrentDate());
    	dao.update(entity);
    }
	/**
	 * Looks up the stored row by the same two-part key that findOne uses.
	 */
	protected Object getOldEntity(Object dto){
		PC_RNZ_MST entity=(PC_RNZ_MST)dto;
		String kaiCode = entity.getKAI_CODE();
		String rnzCode = entity.getRNZ_RNZ_CODE();
		return dao.getPC_RNZ_MSTByKaicodeRnzrnzcode(kaiCode, rnzCode);
	}
	protected String getPrimaryCode(Object dto){
		PC_RNZ_MST entity=(PC_RNZ_MST)dto;
		return entity.getRNZ_RNZ_CODE();
	}
}
