/*
 * Maintains item conversion rows (PC_KHN_MST) keyed by kaiCode, khnKaiCode, kmkCode, hkmCode and
 * ukmCode. Reads, inserts, updates and deletes go to the conversion DAO as separate key and column
 * values rather than whole entities, and a second DAO serves only getPC_CMP_MST. update is public
 * and passes the old key values held on the entity along with the new ones. getKbn picks one of
 * four classification queries by which codes are filled in.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_KHN_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_KHN_MST;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedItemConversionLogicImpl extends CommonLogicBaseImpl implements ConsolidatedItemConversionLogic{
	private PC_KHN_MSTDao       dao;
	private PC_CMP_MSTDao       pcCmpMstDao;
	public ConsolidatedItemConversionLogicImpl(PC_KHN_MSTDao dao,PC_CMP_MSTDao    pcCmpMstDao){
		this.dao = dao;
		this.pcCmpMstDao = pcCmpMstDao;
		
	}
	/**
	 * When khnKaiCode is empty after Util.avoidNullNT, the search runs on kaiCode between
	 * beginCode and endCode. Any other value selects rows by the full key, using the kmk, hkm and
	 * ukm codes as given.
	 */
	public List find(Map conditions){
		String kaiCode = (String)    conditions.get("kaiCode");
		String beginCode = (String)  conditions.get("beginCode");
		String endCode = (String)    conditions.get("endCode");
		String khnKaiCode =  Util.avoidNullNT(conditions.get("khnKaiCode"));
		String kmkCode =  Util.avoidNullNT(conditions.get("kmkCode"));
		String hkmCode =  Util.avoidNullNT(conditions.get("hkmCode"));
		String ukmCode =  Util.avoidNullNT(conditions.get("ukmCode"));

		if (khnKaiCode.equals("")){
			return dao.getPckhnInfobyCode(kaiCode, beginCode, endCode);
		}
		else{
			return dao.getPckhnInfobyPkCode(kaiCode, khnKaiCode, kmkCode, hkmCode, ukmCode);
		}
	}
	/**
	 * Empty kaiCode, kmkCode, hkmCode and ukmCode become null before the lookup, so the DAO sees
	 * null rather than ""; khnKaiCode is passed as given. Each of those four keys must be present
	 * in the map, since equals on a missing one throws NullPointerException.
	 */
	public Object findOne(Map keys){
        String kaiCode = (String) keys.get("kaiCode");
        String khnKaiCode = (String) keys.get("khnKaiCode");
        String kmkCode = (String) keys.get("kmkCode");
        String hkmCode = (String) keys.get("hkmCode");
        String ukmCode = (String) keys.get("ukmCode");

        if (kaiCode.equals("")){
        	kaiCode = null;
        }
        if (kmkCode.equals("")){
        	kmkCode = null;
        }
        if (hkmCode.equals("")){
        	hkmCode = null;
        }
        if (ukmCode.equals("")){
        	ukmCode = null;
        }
		return dao.getPC_KHN_MSTByKaicodeKmkcode(kaiCode, khnKaiCode, kmkCode, hkmCode, ukmCode);
	}

	public List findREF(Map conditions){ return null;}

	public String findName(Map keys){ return null;}

	/**
	 * Deletes by the five key values taken straight from the map, with no empty-to-null step as in
	 * findOne.
	 */
	public void delete(Map conditions){
        String kaiCode = (String) conditions.get("kaiCode");
        String khnKaiCode = (String) conditions.get("khnKaiCode");
        String kmkCode = (String) conditions.get("kmkCode");
        String hkmCode = (String) conditions.get("hkmCode");
        String ukmCode = (String) conditions.get("ukmCode");
        dao.deleteInfo(kaiCode, khnKaiCode, kmkCode, hkmCode, ukmCode);
	}

	/**
	 * Unpacks every column and passes them one by one to insertInfo. INP_DATE and UPD_DATE are
	 * both set to the current date here, and any dates already on the entity are not used.
	 */
	protected void insertImpl(Object dto) {
		PC_KHN_MST entity = (PC_KHN_MST) dto;
    	String       kaiCode            = entity.getKAI_CODE();
    	String       khnKmkCode         = entity.getKHN_KMK_CODE();
    	String       khnHkmCode         = entity.getKHN_HKM_CODE();
    	String       khnUkmCode         = entity.getKHN_UKM_CODE();
    	String       khnKaiCode         = entity.getKHN_KAI_CODE();
    	String       kmkCode            = entity.getKMK_CODE();
    	String       hkmCode            = entity.getHKM_CODE();
    	String       ukmCode            = entity.getUKM_CODE();
    	Date         strDate            = entity.getSTR_DATE();
    	Date         endDate            = entity.getEND_DATE();
    	Date         inpdate            = Util.getCurrentDate();
    	Date         updDate            = Util.getCurrentDate();
    	String       prgID              = entity.getPRG_ID();
    	String       userID             = entity.getUSR_ID();
		dao.insertInfo(kaiCode, khnKmkCode, khnHkmCode, khnUkmCode, khnKaiCode, kmkCode, hkmCode, ukmCode, strDate, endDate, inpdate, updDate, prgID, userID);
	}

	/**
	 * Takes the entity alone, with no stored row. UPD_DATE becomes now and INP_DATE is not passed.
	 * The old khnKaiCode, kmk, hkm and ukm values carried on the entity go to updateInfo next to
	 * the new key values.
	 */
	public void update(Object dto) {
		PC_KHN_MST entity = (PC_KHN_MST) dto;
    	String       kaiCode            = entity.getKAI_CODE();
    	String       khnKmkCode         = entity.getKHN_KMK_CODE();
    	String       khnHkmCode         = entity.getKHN_HKM_CODE();
    	String       khnUkmCode         = entity.getKHN_UKM_CODE();
    	String       khnKaiCode         = entity.getKHN_KAI_CODE();
    	String       kmkCode            = entity.getKMK_CODE();
    	String       hkmCode            = entity.getHKM_CODE();
    	String       ukmCode            = entity.getUKM_CODE();
    	Date         strDate            = entity.getSTR_DATE();
    	Date         endDate            = entity.getEND_DATE();
    	Date         updDate            = Util.getCurrentDate();
    	String       prgID              = entity.getPRG_ID();
    	String       userID             = entity.getUSR_ID();
    	String       oldkhnKaiCode            = entity.getOldkhnKaiCode();
    	String       oldkmkCode            = entity.getOldkmkCode();
    	String       oldhkmCode            = entity.getOldhkmCode();
    	String       oldukmCode            = entity.getOldukmCode();
    	dao.updateInfo(kaiCode, khnKmkCode, khnHkmCode, khnUkmCode, khnKaiCode, kmkCode, hkmCode, ukmCode, strDate, endDate, updDate, prgID, userID, oldkhnKaiCode, oldkmkCode, oldhkmCode, oldukmCode);
	}

	protected Object getOldEntity(Object dto) {
		return null;
	}

	/**
	 * Returns the company code KAI_CODE, not one of the conversion codes.
	 */
	protected String getPrimaryCode(Object dto) {
		PC_KHN_MST entity = (PC_KHN_MST) dto;
		return entity.getKAI_CODE();
	}

	/**
	 * Reads the company row for kaiCode through the second DAO.
	 */
	public PC_CMP_MST getPC_CMP_MST (String kaiCode) {
		return pcCmpMstDao.getPC_CMP_MSTByKaicode(kaiCode);
	}
	
	/**
	 * The khn codes take precedence. A non-empty khnKmkCode runs a PC_ query, narrowed by
	 * khnHkmCode when that is non-empty. Otherwise a non-empty kmkCode runs the matching MG_
	 * query, narrowed by hkmCode. For example khnKmkCode "100" and khnHkmCode "" call
	 * getKbnPC_KMK_MST(kaiCode, "100"). Each compared key must be present, since equals on null
	 * throws NullPointerException.
	 */
	public List getKbn(Map conditions){
        String kaiCode        = (String) conditions.get("kaiCode");
        String khnKmkCode     = (String) conditions.get("khnKmkCode");
        String khnHkmCode     = (String) conditions.get("khnHkmCode");
        String kmkCode        = (String) conditions.get("kmkCode");
        String hkmCode        = (String) conditions.get("hkmCode");
        
        if (!khnKmkCode.equals("")){		    
		    if (!khnHkmCode.equals("")){
		    	return dao.getKbnPC_HKM_MST(kaiCode,khnKmkCode,khnHkmCode);
		    }
		    else{
		    	return dao.getKbnPC_KMK_MST(kaiCode,khnKmkCode);
		    }
		}
		else if (!kmkCode.equals("")){
		    if (!hkmCode.equals("")){
		    	return dao.getKbnMG_HKM_MST(kaiCode,kmkCode,hkmCode);
		    }
		    else{
		    	return dao.getKbnMG_KMK_MST(kaiCode,kmkCode);
		    }
		}
		else {
			// When neither code is given the caller receives null, not an empty list.
			return null;
		}
	}

}
