/*
 * Logic for ship master rows (HB_SHIP_MST). find passes a company code and a code range to
 * ShipMasterDao. insertImpl and updateImpl date-stamp the entity under "key" and write it through
 * HB_SHIP_MSTDao. delete removes a row by company and vessel code through the injected entity.
 * checkPrimaryCode first confirms in checkMST that the entity's tri code is found through
 * CommonSearchDao, then checks whether the vessel row exists. checkCode is a separate existence
 * test on the same company and vessel columns.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_SHIP_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.ShipMasterDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_SHIP_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * [详细说明] 船ＭＳＴimplement
 * 
 */
public class ShipMasterLogicImpl extends InformationImpl{
    
    /**船マスター*/
    private HB_SHIP_MSTDao hbShipMstDao;
    
    /**船マスター複合参照*/
    private ShipMasterDao shipMasterDao;
    
    /**共通　複合参照　Dao*/
    private CommonSearchDao commonSearchDao;
    
    /** Entity */
    private HB_SHIP_MST entity;
    
    /**Space*/
    private final static String SPACE = " ";
    
    /**
     * コンストラクタ
     * @param hbShipMstDao
     * @param shipMasterDao
     * @param commonSearchDao
     */
    public ShipMasterLogicImpl(HB_SHIP_MSTDao hbShipMstDao,ShipMasterDao shipMasterDao,CommonSearchDao commonSearchDao){
        
        this.hbShipMstDao = hbShipMstDao;
        this.shipMasterDao = shipMasterDao;
        this.commonSearchDao = commonSearchDao;
    }
    
    
    /**
     * Named setEntity here, not setEntity_ as in the office and port classes; the container
     * injects the entity that delete uses.
     */
    public void setEntity(HB_SHIP_MST entity){
        
        // Without this call, delete fails when it writes into entity.
        this.entity = entity;
        
    }
    
    
    /* (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#find(java.util.Map)
     * 船マスター複合参照を実行
     */
    public List<Object> find(Map conditionMap) {
        
        // The codes are read as String; a missing key passes null on to getShipMasterList.
        String strKaiCode = (String) conditionMap.get("strKaiCode");
        String strBeginCode = (String) conditionMap.get("strBeginCode");
        String strEndCode= (String) conditionMap.get("strEndCode");
        
        return this.shipMasterDao.getShipMasterList(strKaiCode, strBeginCode, strEndCode);
    }
    
    /* (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#insert(java.util.Map)
     */
    
    public void insertImpl(Map conditionMap) {
        
        // The map must hold the entity under "key". Both the input and update dates are
        // overwritten with the current date before the insert.
        HB_SHIP_MST hbShipMst = (HB_SHIP_MST) conditionMap.get("key");
        hbShipMst.setINP_DATE(Util.getCurrentDate());
        hbShipMst.setUPD_DATE(Util.getCurrentDate());
        
        this.hbShipMstDao.insert(hbShipMst);
    }
    
    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#update(java.util.Map)
     */
    public void updateImpl(Map conditionMap) {
        
        HB_SHIP_MST hbShipMst = (HB_SHIP_MST) conditionMap.get("key");
        
        // Only the update date is refreshed; the input date the entity carries is written back as
        // it is.
        hbShipMst.setUPD_DATE(Util.getCurrentDate());
        this.hbShipMstDao.update(hbShipMst);
        
    }
    
    /* (non-Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#delete(java.util.Map)
     */
    public void delete(Map conditionMap) {
        
        
        // The keys come as plain strings under "strKaiCode" and "strVesselCode", not from the
        // "key" entity.
        String strKaiCode = (String) conditionMap.get("strKaiCode");
        String strVesselCode = (String) conditionMap.get("strVesselCode");
        
        // Each call overwrites the company and vessel code on the shared entity before the delete.
        this.entity.setKAI_CODE(strKaiCode);
        this.entity.setVESSEL_CODE(strVesselCode);
        
        this.hbShipMstDao.delete(entity);
        
    }
    
    /**
     * Dto 存在チェック、存在するとtrueを返す、存在しないとときfalseを返す。
     * @param kaiCode
     * @param checkCode
     * @return
     */
    public boolean checkCode(String kaiCode, String checkCode){
        
        List list = this.hbShipMstDao.getHB_SHIP_MSTByKaicodeVesselcode(kaiCode, checkCode);
        // Any number of matching rows above zero gives true.
        if (list.size() > 0) {
            
            return true;
        } else {
            
            return false;
        }
    }
    

    
    /**
     * (non-Javadoc) 各画面复查key项检查。必須存在チェック， 以及是否存在。，如果异常抛出TException，如果没有异常就返回null。
     * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#checkPrimaryCode(boolean, java.util.Map)
     */
    protected String checkPrimaryCode(boolean bFlg, Map conditionMap) throws TException{
        
        // The company and vessel codes come from the entity under "key"; nothing else in the map
        // is read.
        HB_SHIP_MST hbShipMst = (HB_SHIP_MST) conditionMap.get("key");
        String strKaiCode = hbShipMst.getKAI_CODE();
        String strVesselCode = hbShipMst.getVESSEL_CODE();
        
        
        String err = checkMST(hbShipMst);
        
        // Text from checkMST such as "TriCode'T3" is returned before the vessel lookup, so an
        // update with an unknown tri code never reaches the key check.
        if(!"".equals(Util.avoidNull(err))){
            
            return err;
        }
        
        List list = hbShipMstDao.getHB_SHIP_MSTByKaicodeVesselcode(strKaiCode, strVesselCode);
        
        // Add mode (bFlg false) throws W00005 when a vessel row exists. Update mode throws W00081
        // when none does.
        if(!bFlg){
            
            if(list.size() > 0){
                throw new TException("W00005", new Object[] { strVesselCode });
            }
            
        }else{
            
            if(list.size() <= 0){
                throw new TException("W00081", new Object[] { strVesselCode });
            }
        }
        
        return null;
    }
    
    
    /**
     * 船マスター複合参照で使うＭＳＴの存在チェック。なければエラー文字列を返す。あればnullを返す。
     * @param dto
     * @return
     */
    private String checkMST(HB_SHIP_MST dto){
        
        // ===船主ＭＳＴRef.
        List list = commonSearchDao.getNameByShipMother(dto.getKAI_CODE(), dto.getTRI_CODE(), SPACE, SPACE, SPACE,"0", SPACE);
        String err = "";
        
        // Unlike the office and port checks, an empty tri code is not exempt here; any empty
        // result returns "TriCode'" followed by the code.
        if (list.size() == 0) {
            
            err = "TriCode'" + dto.getTRI_CODE();
            return err;
        }
        
        // null tells checkPrimaryCode that the owner was found.
        return null;
    }


    
    
    
}
