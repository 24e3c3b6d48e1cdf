/*
 * Logic for port master rows (HB_PORT_MST). find passes a company code and a code range to
 * PortMasterDao. insertImpl and updateImpl date-stamp the entity under "key" and write it through
 * HB_PORT_MSTDao. delete removes a row by company and port code using the injected entity.
 * checkPrimaryCode validates the covering office through CommonSearchDao, then tests by key
 * whether the port row exists. checkCode tests existence for a given pair.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_PORT_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.PortMasterDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_PORT_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * [详细说明] 港MST implement
 * 
 */
public class PortMasterLogicImpl extends InformationImpl {
	
	/** 港MST */
	private HB_PORT_MSTDao hbPortMstDao;
	
	/** 港MST複合参照 */
	private PortMasterDao portMasterDao;
	
	/** 複合参照　dao */
	private CommonSearchDao commonDao;
	
	/** Entity 港MST */
	private HB_PORT_MST entity;
	
	/** 構造メソッド */
	public PortMasterLogicImpl(HB_PORT_MSTDao hbPortMstDao, PortMasterDao portMasterDao, CommonSearchDao commonDao) {
		
		this.hbPortMstDao = hbPortMstDao;
		this.portMasterDao = portMasterDao;
		this.commonDao = commonDao;
	}
	
	/** Set方法 */
	public void setEntity_(HB_PORT_MST entity) {
		// delete writes its key fields into this entity, so it must be set before any delete call.
		this.entity = entity;
	}
	
	/**
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#find(java.util.Map)
	 */
	public List<Object> find(Map conditionMap) {
		
		String strKaiCode = (String) conditionMap.get("strKaiCode");
		String strBeginCode = (String) conditionMap.get("strBeginCode");
		String strEndCode = (String) conditionMap.get("strEndCode");
		
		return this.portMasterDao.getPortInfo(strKaiCode, strBeginCode, strEndCode);
	}
	
	/**
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#insertImpl(java.util.Map)
	 */
	public void insertImpl(Map conditionMap) {
		
		HB_PORT_MST hbPortMst = (HB_PORT_MST) conditionMap.get("key");
		// The entity comes from "key"; both the input and update dates are overwritten with the
		// current date.
		hbPortMst.setINP_DATE(Util.getCurrentDate());
		hbPortMst.setUPD_DATE(Util.getCurrentDate());
		
		this.hbPortMstDao.insert(hbPortMst);
	}
	
	/**
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#update(java.util.Map)
	 */
	protected void updateImpl(Map conditionMap) {
		
		HB_PORT_MST hbPortMst = (HB_PORT_MST) conditionMap.get("key");
		
		// Only the update date changes, so the stored input date stays as the entity carries it.
		hbPortMst.setUPD_DATE(Util.getCurrentDate());
		this.hbPortMstDao.update(hbPortMst);
	}
	
	/**
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#delete(java.util.Map)
	 */
	public void delete(Map conditionMap) {
		
		String strKaiCode = (String) conditionMap.get("strKaiCode");
		String strPortCode = (String) conditionMap.get("strPortCode");
		
		// Reuses the entity the container injects by setEntity_; each
		// delete overwrites its key fields.
		this.entity.setKAI_CODE(strKaiCode);
		this.entity.setPORT_CODE(strPortCode);
		
		this.hbPortMstDao.delete(entity);
	}
	
	/**
	 * (non-Javadoc) 各画面复查key项检查。必須存在チェック， 以及是否存在。，如果异常抛出TException，如果没有异常就返回null。
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#checkPrimaryCode(boolean, java.util.Map)
	 */
	protected String checkPrimaryCode(boolean bFlg, Map conditionMap) throws TException {
		
		HB_PORT_MST hbPortMst = (HB_PORT_MST) conditionMap.get("key");
		String strKaiCode = hbPortMst.getKAI_CODE();
		String strPortCode = hbPortMst.getPORT_CODE();
		
		// The office check runs first and its error text is returned before any key lookup.
		String err = DbCheck(hbPortMst);
		
		if (!"".equals(Util.avoidNull(err))) {
			
			return err;
		}
		
		HB_PORT_MST entityForCheck = this.hbPortMstDao.getHB_PORT_MSTByKey(strKaiCode, strPortCode);
		
		// In add mode an existing port throws W00005. In update mode a missing port throws W00081.
		// Both messages carry the port code.
		if (!bFlg) {
			if (entityForCheck != null) {
				throw new TException("W00005", new Object[] { strPortCode });
			}
		} else {
			
			if (entityForCheck == null) {
				
				throw new TException("W00081", new Object[] { strPortCode });
			}
		}
		
		return null;
	}
	
	/**
	 * 港MSTで使う事务所の存在チェック
	 * @param dto
	 * @return
	 */
	private String DbCheck(HB_PORT_MST dto) {
		
		String err = "";
		// ===事务所ＭＳＴRef
		List list = commonDao.getNameByOfficeByCondition(dto.getKAI_CODE(), dto.getPORT_COVER_OFFICE_CODE());
		
		// An empty covering-office code is never an error. Only a non-empty code with no match,
		// for example "O5", returns "OfficeCode'O5".
		if (!"".equals(dto.getPORT_COVER_OFFICE_CODE()) && list.size() == 0) {
			
			err = "OfficeCode'" + dto.getPORT_COVER_OFFICE_CODE();
			return err;
		}
		
		return null;
	}
	
	public boolean checkCode(String kaiCode, String checkCode) {
		
		// true exactly when the key lookup returns a non-null entity.
		HB_PORT_MST entityForCheck = this.hbPortMstDao.getHB_PORT_MSTByKey(kaiCode, checkCode);
		
		if (entityForCheck != null) {
			
			return true;
			
		}
		
		return false;
	}
	
}
