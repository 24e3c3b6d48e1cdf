/*
 * Logic for office master rows (HB_OFFICE_MST). find passes a company code and a begin/end code
 * range to OfficeMasterDao. insertImpl and updateImpl date-stamp the entity under "key" and write
 * it through HB_OFFICE_MSTDao. delete removes a row by company and office code using the injected
 * entity. checkPrimaryCode first validates the department code through CommonSearchDao in DbCheck,
 * then tests by primary key whether the office row exists. checkCode answers the same existence
 * question for any company and code pair.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_OFFICE_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.OfficeMasterDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_OFFICE_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * [详细说明] 事务所MST implement
 *
 */
public class OfficeMasterLogicImpl extends InformationImpl {
    
    /**事务所*/
    private HB_OFFICE_MSTDao hbOfficeMstDao;
    
    /**事务所複合参照*/
    private OfficeMasterDao officeDao;
    
    
    /**共通複合参照dao*/
    private CommonSearchDao commonDao;
    
    /**Entity*/
    private HB_OFFICE_MST entity;
    
    /**constract Method*/
    public OfficeMasterLogicImpl(HB_OFFICE_MSTDao hbOfficeMstDao,OfficeMasterDao officeDao,CommonSearchDao commonDao){
        
        this.hbOfficeMstDao = hbOfficeMstDao;
        
        this.officeDao = officeDao;
        
        this.commonDao = commonDao;
    }
    
    
    
    /** Entity Set Method*/
    public void setEntity_(HB_OFFICE_MST entity){
        
        // delete writes into this entity, so it must be set before any delete call.
        this.entity = entity;
        
    }
    
    
  //Find()------------------------------------------------------------------------
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#find(java.util.Map)
     */
    public List<Object> find(Map conditionMap) {
        
        // The begin and end codes are passed to getOfficeInfo as they are; an absent key becomes
        // null there.
        String strKaiCode = (String) conditionMap.get("strKaiCode");
        String strBeginCode = (String) conditionMap.get("strBeginCode");
        String strEndCode = (String) conditionMap.get("strEndCode");
        
        return this.officeDao.getOfficeInfo(strKaiCode, strBeginCode, strEndCode);
    }
    
    
//  Insert()---------------------------------------------------------------------------------------    
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#insert(java.util.Map)
     */
    
    public void insertImpl(Map conditionMap) {
        
        // The map must hold the entity under "key". Both the input and update dates are
        // overwritten with the current date before the insert.
        HB_OFFICE_MST hbOfficeMst = (HB_OFFICE_MST) conditionMap.get("key");
        
        hbOfficeMst.setINP_DATE(Util.getCurrentDate());
        hbOfficeMst.setUPD_DATE(Util.getCurrentDate());
        
        this.hbOfficeMstDao.insert(hbOfficeMst);
    }
    
    
//    -----------------------------------------------------------------------------------------------------    
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#update(java.util.Map)
     */
    public void updateImpl(Map conditionMap) {
        
        HB_OFFICE_MST hbOfficeMst = (HB_OFFICE_MST) conditionMap.get("key");
        // Only the update date is refreshed here, so the stored input date depends on what the
        // entity carries.
        hbOfficeMst.setUPD_DATE(Util.getCurrentDate());
        
        this.hbOfficeMstDao.update(hbOfficeMst);
    }
    
    
//    Delete()----------------------------------------------------------------------------    
    
    /**
     * (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#delete(java.util.Map)
     */
    public void delete(Map conditionMap) {
        
        // Keys come as strings under "strKaiCode" and "strOfficeCode", not from the "key" entity.
        String strKaiCode = (String)conditionMap.get("strKaiCode");
        String strOfficeCode = (String) conditionMap.get("strOfficeCode");
        // Reuses the entity the container injects by setEntity_; each
        // delete overwrites its key fields.
        this.entity.setKAI_CODE(strKaiCode);
        this.entity.setOFFICE_CODE(strOfficeCode);
        
        this.hbOfficeMstDao.delete(entity);
        
    }
    
//    Common Method---------------------------------------------------------------------------------------------------    
    
    
    /**
     * (non-Javadoc)各画面复查key项检查。必須存在チェック， 以及是否存在。，如果异常抛出TException，如果没有异常就返回null。
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#checkPrimaryCode(boolean, java.util.Map)
     */
    protected String checkPrimaryCode(boolean bFlg, Map conditionMap) throws TException {
        
        // The company and office codes are taken from the entity itself; the map needs no other
        // entries.
        HB_OFFICE_MST hbOfficeMst = (HB_OFFICE_MST) conditionMap.get("key");
        String strKaiCode = hbOfficeMst.getKAI_CODE();
        String strOfficeCode = hbOfficeMst.getOFFICE_CODE();
        
        //DB存在チェック
        String err = DbCheck(hbOfficeMst);
        
        // A department error is returned before the key lookup, so it is reported first.
        if (!"".equals(Util.avoidNull(err))) {

            return err;
        }
        
        // getHB_OFFICE_MSTByKey is read as giving one entity or null, and both branches below test
        // only for null.
        HB_OFFICE_MST entityForCheck = this.hbOfficeMstDao.getHB_OFFICE_MSTByKey(strKaiCode, strOfficeCode);
        
        // Add mode (bFlg false) throws W00005 when the office already exists. Update mode throws
        // W00081 when it does not.
        if (!bFlg) {
            
            if (entityForCheck != null) {
                throw new TException("W00005", new Object[] { strOfficeCode });
            }
            
        }else {
            
            if (entityForCheck == null) {
                throw new TException("W00081", new Object[] { strOfficeCode });
            }
        }
        return null;
    }
    
    /**
     * 事务所MST. 組織／部門．存在チェック
     * @param dto
     * @return
     */
    private String DbCheck(HB_OFFICE_MST dto){
        
        String err = "";
        
        
        //部門MSTRef
        List list = commonDao.getNameByBmnCondition(dto.getKAI_CODE(), dto.getDEP_CODE());
        
        // The department query always runs, but only an empty department code is exempt. For
        // example, DEP_CODE "D1" with no match returns "DepCode'D1", while "" returns null.
        if (!"".equals(dto.getDEP_CODE()) && list.size() == 0) {
            
            err = "DepCode'" + dto.getDEP_CODE();
            return err;
        }
        
        // null, not the "" err started with, signals that the department is valid.
        return null;
    }
    
    /**
     * Dto 存在チェック、存在するとtrueを返す、存在しないとときfalseを返す。
     * @param kaiCode
     * @param checkCode
     * @return
     */
    public boolean checkCode(String kaiCode, String checkCode){
        
        // true exactly when the primary-key lookup returns a non-null entity.
        HB_OFFICE_MST list = this.hbOfficeMstDao.getHB_OFFICE_MSTByKey(kaiCode, checkCode);
        if (list != null) {
            
            return true;
        } else {
            
            return false;
        }
        
    }
    
    
    
    
    
}
