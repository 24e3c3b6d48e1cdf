/*
 * Logic for ship-assignment rows (HB_SHIP_DTL). find hands six search conditions to
 * MotherShipEntryDao. insertImpl and updateImpl date-stamp the entity passed under "key" and write
 * it through HB_SHIP_DTLDao. delete removes a row by company and ship code using the injected
 * entity. Before an update, checkPrimaryCode runs checkMST, which looks up user, vessel, port and
 * purpose codes through CommonSearchDao and returns text naming the first one not found. Only then
 * does it test whether the key row exists.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_SHIP_DTLDao;
import jp.co.zaltefen.trans.agency.hb.dao.MotherShipEntryDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_SHIP_DTL;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * [详细说明] 配船情报implement
 * 
 */
public class MotherShipEntryLogicImpl extends InformationImpl {
	
	/** 配船情报dto Dao */
	private HB_SHIP_DTLDao hbShipDtlDao;
	
	/** 配船情报　複合参照　Dao */
	private MotherShipEntryDao motherShipEntryDao;
	
	/** 共通　複合参照　Dao */
	private CommonSearchDao commonSearchDao;
	
	/**　配船情報dto Entity */
	private HB_SHIP_DTL entity;
	
	/**Empty*/
	private final static String EMPTY = "";
	
	/**
	 * 
	 * 建立
	 * @param hbShipDtlDao
	 * @param motherShipEntryDao
	 * @param commonSearchDao
	 */
	public MotherShipEntryLogicImpl(HB_SHIP_DTLDao hbShipDtlDao,MotherShipEntryDao motherShipEntryDao,CommonSearchDao commonSearchDao){
		
		this.hbShipDtlDao = hbShipDtlDao;
		this.motherShipEntryDao = motherShipEntryDao;
		this.commonSearchDao = commonSearchDao;
	}
	
	/**
	 * Entity Set
	 * @param entity
	 */
	public void setHbShipDTLEntity_(HB_SHIP_DTL entity){
		// delete dereferences this entity, so it must be set before any delete call.
		this.entity = entity;
	}
	
	/**
	 * Dto 存在チェック、存在するとtrueを返す、存在しないとときfalseを返す。
	 * @param kaiCode
	 * @param checkCode
	 * @return
	 */
	public boolean checkCode(String kaiCode, String checkCode){
		
		List list = this.hbShipDtlDao.getHB_SHIP_DTLByShpkaicodeShpshipcode(
				kaiCode, checkCode);
		// Any matching row, even more than one, gives true; an empty list gives false.
		if (list.size() > 0) {
			
			return true;
		}else {

			return false;
		}
	}
	
	/**
	 * 配船情報複合参照を実行　DAOに代行 <br>
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#find(java.util.Map)
	 */
	
	public List<Object> find(Map conditionMap){

		// Each value is cast to its expected type: the codes to String, the two date bounds to
		// Date. A missing key passes null on to the DAO, and a value of another type throws
		// ClassCastException.
		String strKaiCode = ((String) conditionMap.get("strKaiCode"));
		String strBeginShipCode = (String) conditionMap.get("strBeginShipCode");
		String strEndShipCode =  (String)conditionMap.get("strEndShipCode");
		Date strSalDateFrom = (Date) conditionMap.get("strSalDateFrom");
		Date strSalDateTo = (Date) conditionMap.get("strSalDateTo");
		String strOfficeCode = (String) conditionMap.get("strOfficeCode");
		return this.motherShipEntryDao.getMotherShipEntryInfo(strKaiCode, strBeginShipCode, strEndShipCode, strSalDateFrom, strSalDateTo,strOfficeCode) ;
	}
	
	/**(non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#insertImpl(java.util.Map)
	 */
	
	public void insertImpl(Map conditionMap) {
		
		// The map must hold the entity under "key". Both the input and update dates are
		// overwritten with the current date, whatever the caller put there.
		HB_SHIP_DTL hbShipDtl = (HB_SHIP_DTL) conditionMap.get("key");
		hbShipDtl.setSHP_INP_DATE(Util.getCurrentDate());
		hbShipDtl.setSHP_UPD_DATE(Util.getCurrentDate());
		
		this.hbShipDtlDao.insert(hbShipDtl);
		
	}
	
	/* (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#updateImpl(java.util.Map)
	 */
	public void updateImpl(Map conditionMap) {
		
		HB_SHIP_DTL hbShipDtl = (HB_SHIP_DTL) conditionMap.get("key");
		
		// Only the update date is refreshed; the input date stays as the entity carries it.
		hbShipDtl.setSHP_UPD_DATE(Util.getCurrentDate());
		this.hbShipDtlDao.update(hbShipDtl);
	}
	
	/**
	 * 配船情報削除を実行　DAOに代行 <br>
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#delete(java.util.Map)
	 */
	public void delete(Map conditionMap){
		
		// delete reads plain string keys, not the "key" entity that insert and update use.
		String strKaiCode = (String) conditionMap.get("strKaiCode");
		String strShipCode = (String) conditionMap.get("strShipCode");
		// Reuses the entity the container injects by setHbShipDTLEntity_;
		// each delete overwrites its key fields.
		this.entity.setSHP_KAI_CODE(strKaiCode);
		this.entity.setSHP_SHIP_CODE(strShipCode);

		this.hbShipDtlDao.delete(entity);
		
	}
	
	/**
	 * key项和关联MST检查 (non-Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#checkPrimaryCode(boolean,
	 *      java.util.Map)
	 */
	protected String checkPrimaryCode(boolean bFlg, Map conditionMap) throws TException {
		
		// The office code is read from the map, not from the entity, and checkMST uses it only for
		// the user and port lookups.
		HB_SHIP_DTL hbShipDtl = (HB_SHIP_DTL) conditionMap.get("key");
		
		String strKaiCode = hbShipDtl.getSHP_KAI_CODE();
		String strShipCode = hbShipDtl.getSHP_SHIP_CODE();
		String strOfficeCode = (String) conditionMap.get("officeCode");
		
		
		
		//DBチェック
		String err = checkMST(hbShipDtl,strOfficeCode);
		
		// Master errors are returned before the key lookup. A row with an unknown vessel therefore
		// gets "VesselCode'..." text even if its key check would also fail.
		if(!"".equals(Util.avoidNull(err))){
			
			return err;
		}
		
		List list = this.hbShipDtlDao.getHB_SHIP_DTLByShpkaicodeShpshipcode(strKaiCode, strShipCode);
		
		// bFlg false (add mode): an existing row throws W00005 with the ship code. bFlg true
		// (update mode): no row throws W00081.
		if (!bFlg) {
			
			if (list.size() > 0) {
				throw new TException("W00005", new Object[] { strShipCode });
			}
			
		} else {
			
			if (list.size() <= 0) {
				throw new TException("W00081", new Object[] { strShipCode });
			}
		}
		
		return null;
	}
	
	
	/**
	 * 配船情報で使うＭＳＴの存在チェック。なければエラー文字列を返す。あればnullを返す。
	 * @param dto
	 * @param officeCode
	 * @return
	 */
	private String checkMST(HB_SHIP_DTL dto,String officeCode){
		
		// ===入力者Ref.
		List list = commonSearchDao.getNameByInputFlagInfoByCondition(dto.getSHP_KAI_CODE(), dto.getSHP_USR_CODE(), officeCode);
		// err starts as EMPTY. Each failing branch overwrites it and returns it; the all-found
		// path returns null instead.
		String err = EMPTY;
		
		// The lookups run in the order user, vessel, port, purpose, and the first empty result
		// ends the check. For example, if user U1 is found but vessel V7 is not, the result is
		// "VesselCode'V7" and the port and purpose queries never run.
		if (list.size() == 0) {

			err = "UsrCode'" + dto.getSHP_USR_CODE();
			return err;
		}
		
		// ===船ＭＳＴRef.
		list = commonSearchDao.getNameByVesselShipByCondition(dto.getSHP_KAI_CODE(), dto.getSHP_VESSEL_CODE());
		
		if (list.size() == 0) {
			
			err = "VesselCode'" + dto.getSHP_VESSEL_CODE();
			
			return err;
		}
		
		// ===港ＭＳＴRef.
		list = commonSearchDao.getNameByPortByCondition(dto.getSHP_KAI_CODE(),dto.getSHP_PORT_CODE(), officeCode);
		
		if (list.size() == 0) {
			
			err = "PortCode'" + dto.getSHP_PORT_CODE();
			return err;
		}
		
		// ===配船用途Ref.
		list = commonSearchDao.getNameByEnterPortPurposeByCondition(dto.getSHP_KAI_CODE(), dto.getSHP_PP_KBN(), EMPTY);
		
		// An empty purpose code passes even with no match; only a non-empty code that is not found
		// is an error.
		if (list.size() == 0 && !EMPTY.equals(Util.avoidNull(dto.getSHP_PP_KBN()))) {
			
			err = "PpCode'" + dto.getSHP_PP_KBN();
			return err;
		}
		
		return null;
	}
	
	
}
